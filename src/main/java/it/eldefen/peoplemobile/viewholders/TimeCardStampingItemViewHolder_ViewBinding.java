/*
 * Connects the five views of a stamping row to the holder's package-visible fields by id, and
 * releases them again. Each required lookup in the constructor fails if the id is absent from
 * source or the view has another type. unbind sets target to null before nulling the fields, so a
 * repeated call is detected. After unbind, the holder's views must no longer be touched.
 */
package it.eldefen.peoplemobile.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;

public class TimeCardStampingItemViewHolder_ViewBinding implements Unbinder {
  private TimeCardStampingItemViewHolder target;

  public TimeCardStampingItemViewHolder_ViewBinding(TimeCardStampingItemViewHolder target,
      View source) {
    this.target = target;

    target.mCode = Utils.findRequiredViewAsType(source, R.id.stamping_code, "field 'mCode'", MaterialTextView.class);
    target.mDuration = Utils.findRequiredViewAsType(source, R.id.stamping_duration, "field 'mDuration'", MaterialTextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.stamping_icon, "field 'mIcon'", ShapeableImageView.class);
    target.mDot = Utils.findRequiredViewAsType(source, R.id.stamping_dot, "field 'mDot'", ShapeableImageView.class);
    target.mChip = Utils.findRequiredViewAsType(source, R.id.chip, "field 'mChip'", Chip.class);
  }

  @Override
  public void unbind() {
    TimeCardStampingItemViewHolder target = this.target;
    // A second unbind throws IllegalStateException, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCode = null;
    target.mDuration = null;
    target.mIcon = null;
    target.mDot = null;
    target.mChip = null;
  }
}
