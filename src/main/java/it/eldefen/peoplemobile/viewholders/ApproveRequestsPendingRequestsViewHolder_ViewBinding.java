/*
 * Wires the five views of one pending-request row into the fields of
 * ApproveRequestsPendingRequestsViewHolder and clears them again. The constructor looks up each
 * view by id inside the row's root view and stores it in the holder. unbind later sets the same
 * fields to null, and it can run only once per binding.
 */
package it.eldefen.peoplemobile.viewholders;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;

public class ApproveRequestsPendingRequestsViewHolder_ViewBinding implements Unbinder {
  private ApproveRequestsPendingRequestsViewHolder target;

  @UiThread
  public ApproveRequestsPendingRequestsViewHolder_ViewBinding(
      ApproveRequestsPendingRequestsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class,
    // and the quoted field description names the culprit, so the layout must contain all five ids.
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.approve_requests_item_description, "field 'mDescription'", AppCompatTextView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.approve_requests_item_avatar, "field 'mAvatar'", AppCompatImageView.class);
    target.mDetails = Utils.findRequiredViewAsType(source, R.id.approve_requests_item_details, "field 'mDetails'", AppCompatTextView.class);
    target.mDot = Utils.findRequiredViewAsType(source, R.id.approve_requests_item_dot, "field 'mDot'", ShapeableImageView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.approve_requests_item_status, "field 'mStatus'", MaterialTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApproveRequestsPendingRequestsViewHolder target = this.target;
    // Because target is dropped first, a second unbind throws instead of silently nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDescription = null;
    target.mAvatar = null;
    target.mDetails = null;
    target.mDot = null;
    target.mStatus = null;
  }
}
