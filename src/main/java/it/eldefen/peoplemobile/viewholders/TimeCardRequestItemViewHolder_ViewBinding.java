/*
 * Connects the four views of a request row to the holder's package-visible fields by id, and
 * releases them again. The constructor looks each view up once and fails if the id is missing from
 * source or the view has another type. unbind clears the target reference first and then nulls
 * every field, so the holder's views cannot be used after it.
 */
package it.eldefen.peoplemobile.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;

public class TimeCardRequestItemViewHolder_ViewBinding implements Unbinder {
  private TimeCardRequestItemViewHolder target;

  public TimeCardRequestItemViewHolder_ViewBinding(TimeCardRequestItemViewHolder target,
      View source) {
    this.target = target;

    target.mCode = Utils.findRequiredViewAsType(source, R.id.request_code, "field 'mCode'", MaterialTextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.request_icon, "field 'mIcon'", ShapeableImageView.class);
    target.mDot = Utils.findRequiredViewAsType(source, R.id.request_dot, "field 'mDot'", ShapeableImageView.class);
    target.mChip = Utils.findRequiredViewAsType(source, R.id.chip, "field 'mChip'", Chip.class);
  }

  @Override
  public void unbind() {
    TimeCardRequestItemViewHolder target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCode = null;
    target.mIcon = null;
    target.mDot = null;
    target.mChip = null;
  }
}
