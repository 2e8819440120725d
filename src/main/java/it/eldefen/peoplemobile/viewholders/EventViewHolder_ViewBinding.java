/*
 * Binds the twelve views of an EventViewHolder row by resource id and later releases them. The
 * constructor fills the holder's package-visible fields. unbind nulls them and can run only once.
 */
package it.eldefen.peoplemobile.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;

public class EventViewHolder_ViewBinding implements Unbinder {
  private EventViewHolder target;

  /**
   * Utils.findRequiredViewAsType fails with an exception naming the field if an id is missing from
   * the layout or the view has another type. A layout change that drops any of these ids breaks
   * construction.
   */
  public EventViewHolder_ViewBinding(EventViewHolder target, View source) {
    this.target = target;

    target.mSuperTitle = Utils.findRequiredViewAsType(source, R.id.supertitle, "field 'mSuperTitle'", MaterialTextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", MaterialTextView.class);
    target.mExpiration = Utils.findRequiredViewAsType(source, R.id.expiration, "field 'mExpiration'", MaterialTextView.class);
    target.mAdvanced1 = Utils.findRequiredViewAsType(source, R.id.advanced_1, "field 'mAdvanced1'", MaterialTextView.class);
    target.mAdvanced2 = Utils.findRequiredViewAsType(source, R.id.advanced_2, "field 'mAdvanced2'", MaterialTextView.class);
    target.mAdvanced3 = Utils.findRequiredViewAsType(source, R.id.advanced_3, "field 'mAdvanced3'", MaterialTextView.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", MaterialTextView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.icon_avatar, "field 'mAvatar'", ShapeableImageView.class);
    target.mIconAttachment = Utils.findRequiredViewAsType(source, R.id.icon_attachment, "field 'mIconAttachment'", ShapeableImageView.class);
    target.mIconRead = Utils.findRequiredViewAsType(source, R.id.icon_read, "field 'mIconRead'", ShapeableImageView.class);
    target.mIconNew = Utils.findRequiredViewAsType(source, R.id.icon_new, "field 'mIconNew'", ShapeableImageView.class);
    target.mIconIncomplete = Utils.findRequiredViewAsType(source, R.id.icon_incomplete, "field 'mIconIncomplete'", ShapeableImageView.class);
  }

  @Override
  public void unbind() {
    EventViewHolder target = this.target;
    // target is cleared after the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the holder from keeping references to views after unbinding.
    target.mSuperTitle = null;
    target.mTitle = null;
    target.mExpiration = null;
    target.mAdvanced1 = null;
    target.mAdvanced2 = null;
    target.mAdvanced3 = null;
    target.mText = null;
    target.mAvatar = null;
    target.mIconAttachment = null;
    target.mIconRead = null;
    target.mIconNew = null;
    target.mIconIncomplete = null;
  }
}
