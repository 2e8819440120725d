/*
 * Assigns the description text and avatar image of a unit row to AttendanceUnitViewHolder by id,
 * and nulls both again in unbind, which may run only once.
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

public class AttendanceUnitViewHolder_ViewBinding implements Unbinder {
  private AttendanceUnitViewHolder target;

  @UiThread
  public AttendanceUnitViewHolder_ViewBinding(AttendanceUnitViewHolder target, View source) {
    this.target = target;

    // Throws with the field's quoted name if the row layout lacks the id or the view there is of
    // another type.
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.attendance_units_item_description, "field 'mDescription'", MaterialTextView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.attendance_units_item_avatar, "field 'mAvatar'", ShapeableImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceUnitViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDescription = null;
    target.mAvatar = null;
  }
}
