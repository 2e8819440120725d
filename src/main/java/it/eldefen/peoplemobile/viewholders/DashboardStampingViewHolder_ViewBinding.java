/*
 * Connects a DashboardStampingViewHolder to its shape, icon and label views. Each view is looked
 * up by id with a type check, which throws if the view is absent or of the wrong class. unbind
 * clears the three fields and throws if the bindings were already cleared.
 */
package it.eldefen.peoplemobile.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;

import it.eldefen.peoplemobile.R;

public class DashboardStampingViewHolder_ViewBinding implements Unbinder {
  private DashboardStampingViewHolder target;

  public DashboardStampingViewHolder_ViewBinding(DashboardStampingViewHolder target, View source) {
    this.target = target;

    target.mShape = Utils.findRequiredViewAsType(source, R.id.today_stamping_shape, "field 'mShape'", ShapeableImageView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.today_stamping_icon, "field 'mIcon'", ImageView.class);
    target.mLabel = Utils.findRequiredViewAsType(source, R.id.today_stamping_label, "field 'mLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    DashboardStampingViewHolder target = this.target;
    // target is nulled on the first unbind, so this check makes a second call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShape = null;
    target.mIcon = null;
    target.mLabel = null;
  }
}
