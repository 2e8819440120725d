/*
 * Connects the title and avatar views of a summary row to the holder's package-visible fields by
 * id, and releases them again. Both lookups fail if the id is absent from source or the view has
 * another type. unbind clears target first and then nulls both fields.
 */
package it.eldefen.peoplemobile.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;

public class VistaSummaryViewHolder_ViewBinding implements Unbinder {
  private VistaSummaryViewHolder target;

  public VistaSummaryViewHolder_ViewBinding(VistaSummaryViewHolder target, View source) {
    this.target = target;

    target.mDescription = Utils.findRequiredViewAsType(source, R.id.summary_item_title, "field 'mDescription'", MaterialTextView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.summary_item_avatar, "field 'mAvatar'", ShapeableImageView.class);
  }

  @Override
  public void unbind() {
    VistaSummaryViewHolder target = this.target;
    // A repeated unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDescription = null;
    target.mAvatar = null;
  }
}
