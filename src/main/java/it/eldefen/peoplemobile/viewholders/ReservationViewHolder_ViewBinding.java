/*
 * Links the seven views of ReservationViewHolder by finding each one by id in the item view and
 * storing it in the holder's package-visible fields. unbind() nulls all seven and fails if it is
 * called a second time.
 */
package it.eldefen.peoplemobile.viewholders;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;

public class ReservationViewHolder_ViewBinding implements Unbinder {
  private ReservationViewHolder target;

  @UiThread
  public ReservationViewHolder_ViewBinding(ReservationViewHolder target, View source) {
    this.target = target;

    // Each lookup throws at once when the id is missing from the layout or the view is not the
    // expected type, with the field name in the message.
    target.mWhen = Utils.findRequiredViewAsType(source, R.id.reservation_item_when, "field 'mWhen'", MaterialTextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.reservation_item_status, "field 'mStatus'", MaterialTextView.class);
    target.mWhat = Utils.findRequiredViewAsType(source, R.id.reservation_item_what, "field 'mWhat'", MaterialTextView.class);
    target.mWhere = Utils.findRequiredViewAsType(source, R.id.reservation_item_where, "field 'mWhere'", MaterialTextView.class);
    target.mEmployeeNotes = Utils.findRequiredViewAsType(source, R.id.reservation_item_employee_notes, "field 'mEmployeeNotes'", MaterialTextView.class);
    target.mBossNotes = Utils.findRequiredViewAsType(source, R.id.reservation_item_boss_notes, "field 'mBossNotes'", MaterialTextView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.reservation_item_avatar, "field 'mAvatar'", ShapeableImageView.class);
  }

  @Override
  public void unbind() {
    ReservationViewHolder target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared through the local copy, because this.target was already set to null.
    target.mWhen = null;
    target.mStatus = null;
    target.mWhat = null;
    target.mWhere = null;
    target.mEmployeeNotes = null;
    target.mBossNotes = null;
    target.mAvatar = null;
  }
}
