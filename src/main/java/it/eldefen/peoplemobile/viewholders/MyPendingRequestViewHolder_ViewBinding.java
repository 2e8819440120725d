/*
 * Binds the six views of a MyPendingRequestViewHolder row by resource id and releases them on
 * unbind. The fields are assigned in a different order from their declarations, which has no
 * effect because each lookup is independent.
 */
package it.eldefen.peoplemobile.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;

public class MyPendingRequestViewHolder_ViewBinding implements Unbinder {
  private MyPendingRequestViewHolder target;

  /**
   * Each lookup throws if its id is missing from the layout or the view is not of the stated type.
   * The holder's fields are only usable once every lookup has succeeded.
   */
  public MyPendingRequestViewHolder_ViewBinding(MyPendingRequestViewHolder target, View source) {
    this.target = target;

    target.mDescription = Utils.findRequiredViewAsType(source, R.id.my_requests_item_description, "field 'mDescription'", MaterialTextView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.my_requests_item_avatar, "field 'mAvatar'", ShapeableImageView.class);
    target.mDates = Utils.findRequiredViewAsType(source, R.id.my_requests_item_dates, "field 'mDates'", MaterialTextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.my_requests_item_status, "field 'mStatus'", MaterialTextView.class);
    target.mDot = Utils.findRequiredViewAsType(source, R.id.my_requests_item_dot, "field 'mDot'", ShapeableImageView.class);
    target.mDetails = Utils.findRequiredViewAsType(source, R.id.my_requests_item_details, "field 'mDetails'", MaterialTextView.class);
  }

  @Override
  public void unbind() {
    MyPendingRequestViewHolder target = this.target;
    // Unbinding is one-shot: after target is cleared, any further call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDescription = null;
    target.mAvatar = null;
    target.mDates = null;
    target.mStatus = null;
    target.mDot = null;
    target.mDetails = null;
  }
}
