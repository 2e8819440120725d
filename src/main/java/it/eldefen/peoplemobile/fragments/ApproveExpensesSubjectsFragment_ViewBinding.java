/*
 * Copies the list and swipe layout of an ApproveExpensesSubjectsFragment layout into the
 * fragment's fields, and later clears them. The constructor looks up each view by id in the given
 * root and casts it, failing when the view is absent or of another type. unbind drops both
 * references and the target.
 */
package it.eldefen.peoplemobile.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.eldefen.peoplemobile.R;

public class ApproveExpensesSubjectsFragment_ViewBinding implements Unbinder {
    private ApproveExpensesSubjectsFragment target;

    public ApproveExpensesSubjectsFragment_ViewBinding(ApproveExpensesSubjectsFragment target, View source) {
        this.target = target;

        // The description string names the field in the error raised when the id is missing or the
        // view is not a RecyclerView.
        target.mSubjects = Utils.findRequiredViewAsType(source, R.id.subjects_list, "field 'mSubjects'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.approve_expenses_subjects_swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ApproveExpensesSubjectsFragment target = this.target;
        // A second unbind on the same binding throws, because the target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSubjects = null;
        target.mSwipeRefreshLayout = null;
    }
}
