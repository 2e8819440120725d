/*
 * Copies the list and swipe layout of an AttendanceSubjectsFragment layout into that fragment's
 * fields and clears them on unbind. Each lookup fails when its id is missing or the view has
 * another type. A second unbind throws, because the target is nulled by the first.
 */
package it.eldefen.peoplemobile.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.eldefen.peoplemobile.R;

public class AttendanceSubjectsFragment_ViewBinding implements Unbinder {
    private AttendanceSubjectsFragment target;

    public AttendanceSubjectsFragment_ViewBinding(AttendanceSubjectsFragment target, View source) {
        this.target = target;

        // The quoted field name only appears in the error raised when the view cannot be bound.
        target.mSubjects = Utils.findRequiredViewAsType(source, R.id.attendance_subjects_list, "field 'mSubjects'", RecyclerView.class);
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.attendance_subjects_swipe_layout, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        AttendanceSubjectsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSubjects = null;
        target.mSwipeRefresh = null;
    }
}
