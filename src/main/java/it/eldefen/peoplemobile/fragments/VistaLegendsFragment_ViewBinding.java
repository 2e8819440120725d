/*
 * Connects VistaLegendsFragment's view fields to the views of an inflated layout and releases them
 * again, implementing ButterKnife's Unbinder. The constructor looks up each id in the source view
 * and assigns the view, checked against the field's type, to the matching field of the target.
 * unbind sets those same fields to null and drops the target so the views can be
 * garbage-collected, and it may run only once per instance.
 */
package it.eldefen.peoplemobile.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputLayout;

import it.eldefen.peoplemobile.R;

public class VistaLegendsFragment_ViewBinding implements Unbinder {
  private VistaLegendsFragment target;

  @UiThread
  public VistaLegendsFragment_ViewBinding(VistaLegendsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has the wrong view type, using the
    // quoted field description in the message, so a mismatch between layout and field fails at
    // bind time.
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRoot'", LinearLayout.class);
    target.mLegendsLayout = Utils.findRequiredViewAsType(source, R.id.legends_layout, "field 'mLegendsLayout'", LinearLayout.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.legend_fixed_name, "field 'mName'", TextInputLayout.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.legend_fixed_email, "field 'mEmail'", TextInputLayout.class);
    target.mImpianto = Utils.findRequiredViewAsType(source, R.id.legend_fixed_impianto, "field 'mImpianto'", TextInputLayout.class);
    target.mProfileAvatar = Utils.findRequiredViewAsType(source, R.id.legend_fixex_avatar, "field 'mProfileAvatar'", ShapeableImageView.class);
    target.mVcard = Utils.findRequiredViewAsType(source, R.id.vcard, "field 'mVcard'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VistaLegendsFragment target = this.target;
    // A second unbind throws IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoot = null;
    target.mLegendsLayout = null;
    target.mName = null;
    target.mEmail = null;
    target.mImpianto = null;
    target.mProfileAvatar = null;
    target.mVcard = null;
    target.mProgressBar = null;
  }
}
