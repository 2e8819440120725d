/*
 * Connects the five views of an attendance row to AttendanceSubjectsViewHolder by finding each id
 * under the row's root view, and releases them on unbind. The holder's fields hold views only
 * between this constructor and unbind, and bind dereferences them, so it needs that window.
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

public class AttendanceSubjectsViewHolder_ViewBinding implements Unbinder {
  private AttendanceSubjectsViewHolder target;

  @UiThread
  public AttendanceSubjectsViewHolder_ViewBinding(AttendanceSubjectsViewHolder target,
      View source) {
    this.target = target;

    // Any missing id or mismatched view class throws with the quoted field name, which stops
    // construction before later fields are set.
    target.mName = Utils.findRequiredViewAsType(source, R.id.attendance_subject_item_name, "field 'mName'", MaterialTextView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.attendance_subject_item_avatar, "field 'mAvatar'", ShapeableImageView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.attendance_subject_item_status, "field 'mStatus'", MaterialTextView.class);
    target.mStampings = Utils.findRequiredViewAsType(source, R.id.attendance_subject_item_stampings, "field 'mStampings'", MaterialTextView.class);
    target.mDot = Utils.findRequiredViewAsType(source, R.id.attendance_subject_item_dot, "field 'mDot'", ShapeableImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceSubjectsViewHolder target = this.target;
    // Throws on a second unbind because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mAvatar = null;
    target.mStatus = null;
    target.mStampings = null;
    target.mDot = null;
  }
}
