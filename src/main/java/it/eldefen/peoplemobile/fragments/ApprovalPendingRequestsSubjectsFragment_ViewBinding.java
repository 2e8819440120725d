/*
 * Connects the fragment's list and swipe-layout fields to views found by id in the inflated
 * layout, and clears them on unbind. The constructor fails if either view is missing or has the
 * wrong type. unbind may run only once; a second call throws.
 */
package it.eldefen.peoplemobile.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.eldefen.peoplemobile.R;

public class ApprovalPendingRequestsSubjectsFragment_ViewBinding implements Unbinder {
    private ApprovalPendingRequestsSubjectsFragment target;

    public ApprovalPendingRequestsSubjectsFragment_ViewBinding(ApprovalPendingRequestsSubjectsFragment target, View source) {
        this.target = target;

        target.mSubjects = Utils.findRequiredViewAsType(source, R.id.subjects_list, "field 'mSubjects'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pending_requests_subjects_swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ApprovalPendingRequestsSubjectsFragment target = this.target;
        // A null target means unbind already ran; throwing makes a double unbind visible instead
        // of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSubjects = null;
        target.mSwipeRefreshLayout = null;
    }
}
