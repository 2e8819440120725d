/*
 * Connects ContainerPageGeneralFragment's twelve view fields to the views in an inflated layout
 * and later clears them. The constructor looks up each field's view by id in the source view and
 * casts it to the declared type, failing if a view is absent or of another type. unbind nulls all
 * the fields and may run only once.
 */
package it.eldefen.peoplemobile.fragments;

import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import it.eldefen.peoplemobile.R;

public class ContainerPageGeneralFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private ContainerPageGeneralFragment target;

  public ContainerPageGeneralFragment_ViewBinding(ContainerPageGeneralFragment target,
      View source) {
    this.target = target;

    // The quoted field description appears in the error raised when the id is missing or the view
    // has the wrong type.
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", TextInputLayout.class);
    target.mTrip = Utils.findRequiredViewAsType(source, R.id.trip, "field 'mTrip'", TextInputLayout.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'mLocation'", TextInputLayout.class);
    target.mTimestampStart = Utils.findRequiredViewAsType(source, R.id.timestamp_start, "field 'mTimestampStart'", TextInputLayout.class);
    target.mTimestampEnd = Utils.findRequiredViewAsType(source, R.id.timestamp_end, "field 'mTimestampEnd'", TextInputLayout.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", TextInputLayout.class);
    target.mExpensesCount = Utils.findRequiredViewAsType(source, R.id.nexpenses, "field 'mExpensesCount'", TextInputLayout.class);
    target.mExpensesSum = Utils.findRequiredViewAsType(source, R.id.sum_costs, "field 'mExpensesSum'", TextInputLayout.class);
    target.mReimbursable = Utils.findRequiredViewAsType(source, R.id.sum_reimbursable, "field 'mReimbursable'", TextInputLayout.class);
    target.mNoteSupervisor = Utils.findRequiredViewAsType(source, R.id.note_supervisor, "field 'mNoteSupervisor'", TextInputLayout.class);
    target.mPayrollDue = Utils.findRequiredViewAsType(source, R.id.payroll_due, "field 'mPayrollDue'", TextInputLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'mScrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    ContainerPageGeneralFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeat call is caught by the check above.
    this.target = null;

    target.mDescription = null;
    target.mTrip = null;
    target.mLocation = null;
    target.mTimestampStart = null;
    target.mTimestampEnd = null;
    target.mStatus = null;
    target.mExpensesCount = null;
    target.mExpensesSum = null;
    target.mReimbursable = null;
    target.mNoteSupervisor = null;
    target.mPayrollDue = null;
    target.mScrollView = null;
  }
}
