/*
 * Wires a TimeCardAnomalyItemViewHolder to its code text and icon. The constructor requires both
 * ids to exist in source with the expected classes and stores them, and unbind nulls them. A
 * second unbind throws because the first one clears the target reference.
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

public class TimeCardAnomalyItemViewHolder_ViewBinding implements Unbinder {
  private TimeCardAnomalyItemViewHolder target;

  @UiThread
  public TimeCardAnomalyItemViewHolder_ViewBinding(TimeCardAnomalyItemViewHolder target,
      View source) {
    this.target = target;

    target.mCode = Utils.findRequiredViewAsType(source, R.id.anomaly_code, "field 'mCode'", MaterialTextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.anomaly_icon, "field 'mIcon'", ShapeableImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeCardAnomalyItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCode = null;
    target.mIcon = null;
  }
}
