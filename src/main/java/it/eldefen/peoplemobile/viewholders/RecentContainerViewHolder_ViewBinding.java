/*
 * Links the five views of RecentContainerViewHolder by finding each one by id in the item view and
 * storing it in the holder's package-visible fields. Only these five fields are set here. unbind()
 * nulls them again and fails if it is called a second time.
 */
package it.eldefen.peoplemobile.viewholders;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;

public class RecentContainerViewHolder_ViewBinding implements Unbinder {
  private RecentContainerViewHolder target;

  @UiThread
  public RecentContainerViewHolder_ViewBinding(RecentContainerViewHolder target, View source) {
    this.target = target;

    // Each lookup throws at once when the id is missing from the layout or the view is not the
    // expected type, with the field name in the message.
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.expense_container_item_description, "field 'mDescription'", MaterialTextView.class);
    target.mDates = Utils.findRequiredViewAsType(source, R.id.expense_container_item_date, "field 'mDates'", MaterialTextView.class);
    target.mTotal = Utils.findRequiredViewAsType(source, R.id.expense_container_item_total, "field 'mTotal'", MaterialTextView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.expense_container_item_avatar, "field 'mAvatar'", ShapeableImageView.class);
    target.mDot = Utils.findRequiredViewAsType(source, R.id.expense_container_item_dot, "field 'mDot'", ShapeableImageView.class);
  }

  @Override
  public void unbind() {
    RecentContainerViewHolder target = this.target;
    // target being null means unbind() already ran, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared through the local copy, because this.target was nulled just above.
    target.mDescription = null;
    target.mDates = null;
    target.mTotal = null;
    target.mAvatar = null;
    target.mDot = null;
  }
}
