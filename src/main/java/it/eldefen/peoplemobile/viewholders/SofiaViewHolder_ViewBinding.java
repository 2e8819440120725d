/*
 * Connects a SofiaViewHolder to its row views. The constructor looks up each id in source, checks
 * its class and stores the view in the matching field, and unbind clears those fields. unbind may
 * run only once per instance because the target reference is dropped first, so a second call
 * fails.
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

public class SofiaViewHolder_ViewBinding implements Unbinder {
  private SofiaViewHolder target;

  @UiThread
  public SofiaViewHolder_ViewBinding(SofiaViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another class fails here with a
    // message naming the field, rather than leaving a null that fails later in bind.
    target.mName = Utils.findRequiredViewAsType(source, R.id.sofia_lock_name, "field 'mName'", MaterialTextView.class);
    target.mModel = Utils.findRequiredViewAsType(source, R.id.sofia_lock_model, "field 'mModel'", MaterialTextView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.sofia_lock_avatar, "field 'mAvatar'", ShapeableImageView.class);
    target.mFavIcon = Utils.findRequiredViewAsType(source, R.id.sofia_lock_favicon, "field 'mFavIcon'", ShapeableImageView.class);
    target.mSignalText = Utils.findRequiredViewAsType(source, R.id.sofia_lock_signal_text, "field 'mSignalText'", MaterialTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SofiaViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mModel = null;
    target.mAvatar = null;
    target.mFavIcon = null;
    target.mSignalText = null;
  }
}
