/*
 * Connects a StampingHistoryFragment to nine views of its inflated layout and later disconnects
 * it. The constructor looks up each view by id under the given root and stores it in the matching
 * fragment field; the ButterKnife lookup raises an error if a view is missing or has another type.
 * unbind() nulls the same fields so the fragment no longer holds views once its view is gone, and
 * it may be called only once per binding.
 */
package it.eldefen.peoplemobile.fragments;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.kizitonwose.calendarview.CalendarView;

import it.eldefen.peoplemobile.R;

public class StampingHistoryFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(), so null here means the bindings were already
   * cleared.
   */
  private StampingHistoryFragment target;

  @UiThread
  public StampingHistoryFragment_ViewBinding(StampingHistoryFragment target, View source) {
    this.target = target;

    target.mStampingsCalendar = Utils.findRequiredViewAsType(source, R.id.stampings_calendar, "field 'mStampingsCalendar'", CalendarView.class);
    target.mStampingsRecyclerView = Utils.findRequiredViewAsType(source, R.id.stampings_recyclerview, "field 'mStampingsRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
    target.mFab = Utils.findRequiredViewAsType(source, R.id.ext_fab_1, "field 'mFab'", FloatingActionButton.class);
    target.mPrevWeek = Utils.findRequiredViewAsType(source, R.id.previous_week, "field 'mPrevWeek'", ShapeableImageView.class);
    target.mNextWeek = Utils.findRequiredViewAsType(source, R.id.next_week, "field 'mNextWeek'", ShapeableImageView.class);
    target.mYear = Utils.findRequiredViewAsType(source, R.id.year, "field 'mYear'", MaterialTextView.class);
    target.mMonth = Utils.findRequiredViewAsType(source, R.id.month, "field 'mMonth'", MaterialTextView.class);
    target.mNothingToShow = Utils.findRequiredViewAsType(source, R.id.nothing_to_show, "field 'mNothingToShow'", MaterialTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StampingHistoryFragment target = this.target;
    // A second unbind() fails here instead of silently repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding itself also stops referencing the fragment.
    this.target = null;

    target.mStampingsCalendar = null;
    target.mStampingsRecyclerView = null;
    target.mProgressBar = null;
    target.mFab = null;
    target.mPrevWeek = null;
    target.mNextWeek = null;
    target.mYear = null;
    target.mMonth = null;
    target.mNothingToShow = null;
  }
}
