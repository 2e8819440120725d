/*
 * Wires a TimeCardBracketViewHolder to its two text lines and its background shape. The
 * constructor finds each id in source, requires the expected class and stores the view, and unbind
 * nulls all three fields. The holder's constructor reads the colours of mLine1 and mLine2 right
 * after this step, so those two must be found here first.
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

public class TimeCardBracketViewHolder_ViewBinding implements Unbinder {
  private TimeCardBracketViewHolder target;

  @UiThread
  public TimeCardBracketViewHolder_ViewBinding(TimeCardBracketViewHolder target, View source) {
    this.target = target;

    target.mLine1 = Utils.findRequiredViewAsType(source, R.id.bracket_line_1, "field 'mLine1'", MaterialTextView.class);
    target.mLine2 = Utils.findRequiredViewAsType(source, R.id.bracket_line_2, "field 'mLine2'", MaterialTextView.class);
    target.mShape = Utils.findRequiredViewAsType(source, R.id.timecard_item_background, "field 'mShape'", ShapeableImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeCardBracketViewHolder target = this.target;
    // Throws on a second call because the target was already dropped by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLine1 = null;
    target.mLine2 = null;
    target.mShape = null;
  }
}
