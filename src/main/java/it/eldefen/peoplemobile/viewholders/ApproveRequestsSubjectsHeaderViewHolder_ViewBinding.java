/*
 * Looks up the single header text view by id in the row view, assigns it to the holder's mUnitName
 * and clears it again on unbind.
 */
package it.eldefen.peoplemobile.viewholders;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;

public class ApproveRequestsSubjectsHeaderViewHolder_ViewBinding implements Unbinder {
  private ApproveRequestsSubjectsHeaderViewHolder target;

  @UiThread
  public ApproveRequestsSubjectsHeaderViewHolder_ViewBinding(
      ApproveRequestsSubjectsHeaderViewHolder target, View source) {
    this.target = target;

    // Throws with the quoted field description when the layout lacks this id or holds another view
    // type there.
    target.mUnitName = Utils.findRequiredViewAsType(source, R.id.approve_requests_subject_header_name, "field 'mUnitName'", MaterialTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApproveRequestsSubjectsHeaderViewHolder target = this.target;
    // A binding can be cleared only once; a repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUnitName = null;
  }
}
