/*
 * Links the three views of NewPendingRequestStep1ViewHolder by finding each one by id in the item
 * view and storing it in the holder's package-visible fields. unbind() clears those fields again
 * and may be called only once.
 */
package it.eldefen.peoplemobile.viewholders;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;

public class NewPendingRequestStep1ViewHolder_ViewBinding implements Unbinder {
  private NewPendingRequestStep1ViewHolder target;

  @UiThread
  public NewPendingRequestStep1ViewHolder_ViewBinding(NewPendingRequestStep1ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type, so a
    // layout that does not match fails here and not later in bind().
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.new_request_item_description, "field 'mDescription'", MaterialTextView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.new_request_item_avatar, "field 'mAvatar'", ShapeableImageView.class);
    target.mCodeName = Utils.findRequiredViewAsType(source, R.id.new_request_item_codename, "field 'mCodeName'", MaterialTextView.class);
  }

  @Override
  public void unbind() {
    NewPendingRequestStep1ViewHolder target = this.target;
    // A second unbind() finds target already null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared through the local copy, because this.target was nulled on the line
    // above.
    target.mDescription = null;
    target.mAvatar = null;
    target.mCodeName = null;
  }
}
