/*
 * Connects the view fields of TimecardJustifiableFragment to an inflated layout and releases them
 * again. The constructor looks up each of the eleven views by id in the given root and assigns it
 * to the fragment. unbind sets the same fields back to null and forgets the fragment, so a single
 * binding can be cleared only once.
 */
package it.eldefen.peoplemobile.fragments;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;

public class TimecardJustifiableFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; null after unbind, which is how a second unbind is detected.
   */
  private TimecardJustifiableFragment target;

  @UiThread
  public TimecardJustifiableFragment_ViewBinding(TimecardJustifiableFragment target, View source) {
    this.target = target;

    target.mRoot = Utils.findRequiredViewAsType(source, R.id.linearlayout, "field 'mRoot'", LinearLayoutCompat.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.timecard_justifiable_date, "field 'mDate'", TextInputLayout.class);
    target.mCodeName = Utils.findRequiredViewAsType(source, R.id.timecard_justifiable_codename, "field 'mCodeName'", TextInputLayout.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.timecard_justifiable_description, "field 'mDescription'", TextInputLayout.class);
    target.mBrackets = Utils.findRequiredViewAsType(source, R.id.timecard_justifiable_brackets, "field 'mBrackets'", RecyclerView.class);
    target.mAllDayLabel = Utils.findRequiredViewAsType(source, R.id.all_day_label, "field 'mAllDayLabel'", MaterialTextView.class);
    target.mAllDay = Utils.findRequiredViewAsType(source, R.id.all_day, "field 'mAllDay'", ConstraintLayout.class);
    target.mAllDayElement = Utils.findRequiredViewAsType(source, R.id.all_day_item_background, "field 'mAllDayElement'", ShapeableImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
    target.mNoBrackets = Utils.findRequiredViewAsType(source, R.id.no_brackets, "field 'mNoBrackets'", MaterialTextView.class);
    target.mAllDayLine1 = Utils.findRequiredViewAsType(source, R.id.all_day_line_1, "field 'mAllDayLine1'", MaterialTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimecardJustifiableFragment target = this.target;
    // A repeated unbind throws IllegalStateException, which is why the fragment nulls its Unbinder
    // after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding no longer holds the
    // fragment after this call.
    this.target = null;

    target.mRoot = null;
    target.mDate = null;
    target.mCodeName = null;
    target.mDescription = null;
    target.mBrackets = null;
    target.mAllDayLabel = null;
    target.mAllDay = null;
    target.mAllDayElement = null;
    target.mProgressBar = null;
    target.mNoBrackets = null;
    target.mAllDayLine1 = null;
  }
}
