/*
 * Copies eight views from the detail screen's inflated layout onto PendingRequestDetailFragment's
 * fields, then clears them again. The constructor looks each id up in the given root view and
 * writes the result straight onto the fragment, so those fields must stay reachable from this
 * package. unbind() nulls every field it set, and a single instance can be unbound only once.
 */
package it.eldefen.peoplemobile.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputLayout;

import it.eldefen.peoplemobile.R;

public class PendingRequestDetailFragment_ViewBinding implements Unbinder {
  private PendingRequestDetailFragment target;

  @UiThread
  public PendingRequestDetailFragment_ViewBinding(PendingRequestDetailFragment target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from source or the view has
    // another class, so the layout must contain all eight views.
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", TextInputLayout.class);
    target.mCodename = Utils.findRequiredViewAsType(source, R.id.codename, "field 'mCodename'", TextInputLayout.class);
    // The field mTimestamp is filled from the view with id period, so the field and the id names
    // do not match here.
    target.mTimestamp = Utils.findRequiredViewAsType(source, R.id.period, "field 'mTimestamp'", TextInputLayout.class);
    target.mDetails = Utils.findRequiredViewAsType(source, R.id.details, "field 'mDetails'", TextInputLayout.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", ShapeableImageView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", TextInputLayout.class);
    target.mNote = Utils.findRequiredViewAsType(source, R.id.note, "field 'mNote'", TextInputLayout.class);
    target.mDot = Utils.findRequiredViewAsType(source, R.id.dot, "field 'mDot'", ShapeableImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PendingRequestDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields means a second unbind() reaches the null check above
    // and throws IllegalStateException.
    this.target = null;

    target.mDescription = null;
    target.mCodename = null;
    target.mTimestamp = null;
    target.mDetails = null;
    target.mType = null;
    target.mStatus = null;
    target.mNote = null;
    target.mDot = null;
  }
}
