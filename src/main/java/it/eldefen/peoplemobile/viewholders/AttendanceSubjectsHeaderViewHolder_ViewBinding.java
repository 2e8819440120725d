/*
 * Binds the header view holder's name field to its text view in the row layout, and clears it
 * again when unbound. Each binding object may be unbound only once.
 */
package it.eldefen.peoplemobile.viewholders;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;

public class AttendanceSubjectsHeaderViewHolder_ViewBinding implements Unbinder {
  private AttendanceSubjectsHeaderViewHolder target;

  @UiThread
  public AttendanceSubjectsHeaderViewHolder_ViewBinding(AttendanceSubjectsHeaderViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the layout has no such view or it is not a
    // MaterialTextView.
    target.mName = Utils.findRequiredViewAsType(source, R.id.attendance_subject_header_name, "field 'mName'", MaterialTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceSubjectsHeaderViewHolder target = this.target;
    // A second unbind throws here, because the first one already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
  }
}
