/*
 * Looks up the request list and the two floating buttons of an ApprovalPendingRequestsFragment in
 * its inflated view and stores them in its fields, then nulls them on unbind. A missing id, or a
 * view of another class under one of these ids, fails in the constructor.
 */
package it.eldefen.peoplemobile.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import it.eldefen.peoplemobile.R;

public class ApprovalPendingRequestsFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private ApprovalPendingRequestsFragment target;

  @UiThread
  public ApprovalPendingRequestsFragment_ViewBinding(ApprovalPendingRequestsFragment target,
      View source) {
    this.target = target;

    target.mPendingRequests = Utils.findRequiredViewAsType(source, R.id.pending_requests_list, "field 'mPendingRequests'", RecyclerView.class);
    target.mFabAccept = Utils.findRequiredViewAsType(source, R.id.pending_requests_list_accept, "field 'mFabAccept'", FloatingActionButton.class);
    target.mFabRefuse = Utils.findRequiredViewAsType(source, R.id.pending_requests_list_refuse, "field 'mFabRefuse'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalPendingRequestsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because the target is nulled before the fields, any later unbind call hits the check above
    // and throws.
    this.target = null;

    target.mPendingRequests = null;
    target.mFabAccept = null;
    target.mFabRefuse = null;
  }
}
