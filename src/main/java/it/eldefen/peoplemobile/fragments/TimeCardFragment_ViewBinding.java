/*
 * Connects a TimeCardFragment to twenty views of its layout: a calendar, three lists, titles,
 * header texts, week navigation arrows and three action buttons. The constructor resolves each id
 * under the given root view and assigns it to the fragment field of the same name, failing at once
 * on any missing or differently typed view. unbind() reverses every assignment, and a second call
 * is rejected because the stored target is already null. The binding must be created after the
 * layout is inflated and unbound before the fragment outlives that view hierarchy.
 */
package it.eldefen.peoplemobile.fragments;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.kizitonwose.calendarview.CalendarView;

import it.eldefen.peoplemobile.R;

public class TimeCardFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind(); unbind() tests it for null to
   * detect repeated calls.
   */
  private TimeCardFragment target;

  @UiThread
  public TimeCardFragment_ViewBinding(TimeCardFragment target, View source) {
    this.target = target;

    target.mTimecardCalendar = Utils.findRequiredViewAsType(source, R.id.timecard_calendar, "field 'mTimecardCalendar'", CalendarView.class);
    // Three separate lists share the screen: requests, stampings and records, each bound to its
    // own RecyclerView id.
    target.mAnomalies = Utils.findRequiredViewAsType(source, R.id.timecard_recyclerview_requests, "field 'mAnomalies'", RecyclerView.class);
    target.mStampings = Utils.findRequiredViewAsType(source, R.id.timecard_recyclerview_stampings, "field 'mStampings'", RecyclerView.class);
    target.mRecords = Utils.findRequiredViewAsType(source, R.id.timecard_recyclerview_records, "field 'mRecords'", RecyclerView.class);
    // Ids such as progressbar, previous_week, next_week, year, month and nothing_to_show are
    // looked up only under this fragment's root, so other layouts may use the same names.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
    target.mPrevWeek = Utils.findRequiredViewAsType(source, R.id.previous_week, "field 'mPrevWeek'", ShapeableImageView.class);
    target.mNothingToShow = Utils.findRequiredViewAsType(source, R.id.nothing_to_show, "field 'mNothingToShow'", MaterialTextView.class);
    target.mNextWeek = Utils.findRequiredViewAsType(source, R.id.next_week, "field 'mNextWeek'", ShapeableImageView.class);
    target.mYear = Utils.findRequiredViewAsType(source, R.id.year, "field 'mYear'", MaterialTextView.class);
    target.mMonth = Utils.findRequiredViewAsType(source, R.id.month, "field 'mMonth'", MaterialTextView.class);
    target.mDayType = Utils.findRequiredViewAsType(source, R.id.timecard_daytype, "field 'mDayType'", MaterialTextView.class);
    target.mDayShift = Utils.findRequiredViewAsType(source, R.id.timecard_shift, "field 'mDayShift'", MaterialTextView.class);
    target.mAnyAnomay = Utils.findRequiredViewAsType(source, R.id.timecard_status, "field 'mAnyAnomay'", MaterialTextView.class);
    target.mRequestsTitle = Utils.findRequiredViewAsType(source, R.id.requests_title, "field 'mRequestsTitle'", MaterialTextView.class);
    target.mRecordsTitle = Utils.findRequiredViewAsType(source, R.id.records_title, "field 'mRecordsTitle'", MaterialTextView.class);
    target.mStampingsTitle = Utils.findRequiredViewAsType(source, R.id.stampings_title, "field 'mStampingsTitle'", MaterialTextView.class);
    // The first button is a plain FloatingActionButton while the second and third are the extended
    // kind, so the fields must be declared with these matching types or the typed lookup fails.
    target.mFab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'mFab'", FloatingActionButton.class);
    target.mFab2 = Utils.findRequiredViewAsType(source, R.id.fab2, "field 'mFab2'", ExtendedFloatingActionButton.class);
    target.mFab3 = Utils.findRequiredViewAsType(source, R.id.fab3, "field 'mFab3'", ExtendedFloatingActionButton.class);
    target.mDayHeader = Utils.findRequiredViewAsType(source, R.id.timecard_day_header, "field 'mDayHeader'", LinearLayoutCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeCardFragment target = this.target;
    // Throws when bindings were already cleared, so each binding supports exactly one unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, then every field below is nulled in the same set as
    // the constructor assigned.
    this.target = null;

    target.mTimecardCalendar = null;
    target.mAnomalies = null;
    target.mStampings = null;
    target.mRecords = null;
    target.mProgressBar = null;
    target.mPrevWeek = null;
    target.mNothingToShow = null;
    target.mNextWeek = null;
    target.mYear = null;
    target.mMonth = null;
    target.mDayType = null;
    target.mDayShift = null;
    target.mAnyAnomay = null;
    target.mRequestsTitle = null;
    target.mRecordsTitle = null;
    target.mStampingsTitle = null;
    target.mFab = null;
    target.mFab2 = null;
    target.mFab3 = null;
    target.mDayHeader = null;
  }
}
