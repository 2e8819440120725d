/*
 * Connects a TimecardDayDetailFragment to eleven views of its inflated layout: the text input
 * fields showing day details, the layout holding them, the anomalies list and its title. The
 * constructor resolves each id under the given root and assigns it to the same-named fragment
 * field, failing fast on a missing or mistyped view. unbind() nulls every one of those fields and
 * may run once only.
 */
package it.eldefen.peoplemobile.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;

public class TimecardDayDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses the null state to reject repeated calls.
   */
  private TimecardDayDetailFragment target;

  @UiThread
  public TimecardDayDetailFragment_ViewBinding(TimecardDayDetailFragment target, View source) {
    this.target = target;

    target.mDate = Utils.findRequiredViewAsType(source, R.id.timecard_detail_date, "field 'mDate'", TextInputLayout.class);
    target.mDayType = Utils.findRequiredViewAsType(source, R.id.timecard_detail_daytype, "field 'mDayType'", TextInputLayout.class);
    target.mTurnTheory = Utils.findRequiredViewAsType(source, R.id.timecard_detail_theoretical_turn, "field 'mTurnTheory'", TextInputLayout.class);
    target.mTurnReal = Utils.findRequiredViewAsType(source, R.id.timecard_detail_real_turn, "field 'mTurnReal'", TextInputLayout.class);
    target.mTurnDuration = Utils.findRequiredViewAsType(source, R.id.timecard_detail_turn_duration, "field 'mTurnDuration'", TextInputLayout.class);
    target.mPlanning = Utils.findRequiredViewAsType(source, R.id.timecard_detail_planning, "field 'mPlanning'", TextInputLayout.class);
    target.mPlanningStatus = Utils.findRequiredViewAsType(source, R.id.timecard_detail_planning_status, "field 'mPlanningStatus'", TextInputLayout.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearlayout, "field 'mLinearLayout'", LinearLayoutCompat.class);
    // The anomalies list and its title are bound here too, and setupRecyclerView relies on both
    // being set.
    target.mAnomalies = Utils.findRequiredViewAsType(source, R.id.anomalies, "field 'mAnomalies'", RecyclerView.class);
    // The anomalies title uses the requests_title id, matching the id used for the requests title
    // in the time card layout.
    target.mAnomaliesTitle = Utils.findRequiredViewAsType(source, R.id.requests_title, "field 'mAnomaliesTitle'", MaterialTextView.class);
    target.mElabStatus = Utils.findRequiredViewAsType(source, R.id.timecard_elab_status, "field 'mElabStatus'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimecardDayDetailFragment target = this.target;
    // Rejects a second unbind(); the fragment guards against this by clearing its Unbinder after
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released before its fields, which are then nulled in the same order they were
    // assigned.
    this.target = null;

    target.mDate = null;
    target.mDayType = null;
    target.mTurnTheory = null;
    target.mTurnReal = null;
    target.mTurnDuration = null;
    target.mPlanning = null;
    target.mPlanningStatus = null;
    target.mLinearLayout = null;
    target.mAnomalies = null;
    target.mAnomaliesTitle = null;
    target.mElabStatus = null;
  }
}
