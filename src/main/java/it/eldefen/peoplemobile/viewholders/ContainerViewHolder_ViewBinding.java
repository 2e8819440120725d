/*
 * Connects a ContainerViewHolder to its six row views and disconnects it again. The constructor
 * finds each required view by id and checks its type, and it throws if one is missing or is of
 * another type. It then stores the view in the holder's field. unbind nulls those same six fields
 * and refuses to run a second time.
 */
package it.eldefen.peoplemobile.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;

public class ContainerViewHolder_ViewBinding implements Unbinder {
  private ContainerViewHolder target;

  public ContainerViewHolder_ViewBinding(ContainerViewHolder target, View source) {
    this.target = target;

    target.mDescription = Utils.findRequiredViewAsType(source, R.id.expense_container_item_description, "field 'mDescription'", MaterialTextView.class);
    target.mDates = Utils.findRequiredViewAsType(source, R.id.expense_container_item_date, "field 'mDates'", MaterialTextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.expense_container_item_status, "field 'mStatus'", MaterialTextView.class);
    target.mReimbursable = Utils.findRequiredViewAsType(source, R.id.expense_container_sum, "field 'mReimbursable'", MaterialTextView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.expense_container_item_avatar, "field 'mAvatar'", ShapeableImageView.class);
    target.mDot = Utils.findRequiredViewAsType(source, R.id.expense_container_item_dot, "field 'mDot'", ShapeableImageView.class);
  }

  @Override
  public void unbind() {
    ContainerViewHolder target = this.target;
    // Throws on a repeat unbind, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDescription = null;
    target.mDates = null;
    target.mStatus = null;
    target.mReimbursable = null;
    target.mAvatar = null;
    target.mDot = null;
  }
}
