/*
 * Links the four views of NewsViewHolder by finding each one by id in the item view and storing it
 * in the holder's package-visible fields. unbind() clears those fields again and may be called
 * only once.
 */
package it.eldefen.peoplemobile.viewholders;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;

public class NewsViewHolder_ViewBinding implements Unbinder {
  private NewsViewHolder target;

  @UiThread
  public NewsViewHolder_ViewBinding(NewsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws at once if the layout has no view with that id or the view has a
    // different type.
    target.mText = Utils.findRequiredViewAsType(source, R.id.notification_text, "field 'mText'", MaterialTextView.class);
    target.mTimestamp = Utils.findRequiredViewAsType(source, R.id.notification_date, "field 'mTimestamp'", MaterialTextView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", ShapeableImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.notification_category, "field 'mTitle'", MaterialTextView.class);
  }

  @Override
  public void unbind() {
    NewsViewHolder target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared through the local copy, because this.target was already nulled.
    target.mText = null;
    target.mTimestamp = null;
    target.mAvatar = null;
    target.mTitle = null;
  }
}
