/*
 * Connects the four views of a record row to the holder's package-visible fields by id, and
 * releases them again. The constructor does each lookup once. A lookup fails if the id is absent
 * from source or the view has another type. unbind drops the target before nulling each field, so
 * the holder's views are unusable afterwards.
 */
package it.eldefen.peoplemobile.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;

public class TimeCardRecordItemViewHolder_ViewBinding implements Unbinder {
  private TimeCardRecordItemViewHolder target;

  public TimeCardRecordItemViewHolder_ViewBinding(TimeCardRecordItemViewHolder target,
      View source) {
    this.target = target;

    target.mCode = Utils.findRequiredViewAsType(source, R.id.record_code, "field 'mCode'", MaterialTextView.class);
    target.mDuration = Utils.findRequiredViewAsType(source, R.id.record_duration, "field 'mDuration'", MaterialTextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.record_icon, "field 'mIcon'", ShapeableImageView.class);
    target.mChip = Utils.findRequiredViewAsType(source, R.id.chip, "field 'mChip'", Chip.class);
  }

  @Override
  public void unbind() {
    TimeCardRecordItemViewHolder target = this.target;
    // A second unbind throws instead of silently succeeding, because the target was already
    // cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCode = null;
    target.mDuration = null;
    target.mIcon = null;
    target.mChip = null;
  }
}
