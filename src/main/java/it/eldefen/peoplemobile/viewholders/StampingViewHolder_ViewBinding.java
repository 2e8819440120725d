/*
 * Wires a StampingViewHolder to its row views. The constructor finds each of the five ids in
 * source, checks that each has the expected class and stores it in the matching field, and unbind
 * clears all five.
 */
package it.eldefen.peoplemobile.viewholders;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;

public class StampingViewHolder_ViewBinding implements Unbinder {
  private StampingViewHolder target;

  @UiThread
  public StampingViewHolder_ViewBinding(StampingViewHolder target, View source) {
    this.target = target;

    target.mDescription = Utils.findRequiredViewAsType(source, R.id.stamping_item_description, "field 'mDescription'", MaterialTextView.class);
    target.mTerminal = Utils.findRequiredViewAsType(source, R.id.stamping_item_terminal, "field 'mTerminal'", MaterialTextView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.stamping_item_avatar, "field 'mAvatar'", ShapeableImageView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.stamping_item_status, "field 'mStatus'", MaterialTextView.class);
    target.mDot = Utils.findRequiredViewAsType(source, R.id.stamping_item_dot, "field 'mDot'", ShapeableImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StampingViewHolder target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind throws instead of
    // touching a holder that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDescription = null;
    target.mTerminal = null;
    target.mAvatar = null;
    target.mStatus = null;
    target.mDot = null;
  }
}
