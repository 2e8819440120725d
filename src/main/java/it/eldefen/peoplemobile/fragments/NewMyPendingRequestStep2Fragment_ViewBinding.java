/*
 * Attaches the views of the second step of a new pending request screen to the fields of
 * NewMyPendingRequestStep2Fragment, and detaches them again. The constructor looks up each view by
 * id in the given root and assigns it, cast to its expected type, straight into the fragment's
 * fields. unbind must follow the constructor and can run only once. After unbind the fragment
 * holds no view references.
 */
package it.eldefen.peoplemobile.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;

import it.eldefen.peoplemobile.R;

public class NewMyPendingRequestStep2Fragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private NewMyPendingRequestStep2Fragment target;

  /**
   * Every lookup in source must succeed before the constructor returns, so the layout must contain
   * all fourteen ids.
   */
  public NewMyPendingRequestStep2Fragment_ViewBinding(NewMyPendingRequestStep2Fragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error message.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'mScrollView'", ScrollView.class);
    target.mTypeWrapper = Utils.findRequiredViewAsType(source, R.id.new_request_step2_type_wrapper, "field 'mTypeWrapper'", TextInputLayout.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.new_request_step2_type, "field 'mType'", AppCompatAutoCompleteTextView.class);
    target.mDatesWrapper = Utils.findRequiredViewAsType(source, R.id.new_request_step2_start_date_wrapper, "field 'mDatesWrapper'", TextInputLayout.class);
    target.mMultiDays = Utils.findRequiredViewAsType(source, R.id.new_request_step2_multi_days, "field 'mMultiDays'", SwitchMaterial.class);
    target.mStartHourWrapper = Utils.findRequiredViewAsType(source, R.id.new_request_step2_start_hour_wrapper, "field 'mStartHourWrapper'", TextInputLayout.class);
    target.mEndHourWrapper = Utils.findRequiredViewAsType(source, R.id.new_request_step2_end_hour_wrapper, "field 'mEndHourWrapper'", TextInputLayout.class);
    target.mNoteWrapper = Utils.findRequiredViewAsType(source, R.id.new_request_step2_note_wrapper, "field 'mNoteWrapper'", TextInputLayout.class);
    target.mInsertTypeWrapper = Utils.findRequiredViewAsType(source, R.id.new_request_step2_insert_type_wrapper, "field 'mInsertTypeWrapper'", TextInputLayout.class);
    target.mInsertType = Utils.findRequiredViewAsType(source, R.id.new_request_step2_insert_type, "field 'mInsertType'", AppCompatAutoCompleteTextView.class);
    target.mDurationTypeWrapper = Utils.findRequiredViewAsType(source, R.id.new_request_step2_duration_type_wrapper, "field 'mDurationTypeWrapper'", TextInputLayout.class);
    target.mDurationType = Utils.findRequiredViewAsType(source, R.id.new_request_step2_duration_type, "field 'mDurationType'", AppCompatAutoCompleteTextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
    target.mDurationInfo = Utils.findRequiredViewAsType(source, R.id.duration_info, "field 'mDurationInfo'", AppCompatImageButton.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and clearing the field first means a second call finds null and throws
    // instead of nulling the fields twice.
    NewMyPendingRequestStep2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the fragment's references to the old view tree, so that
    // tree can be collected after the view is destroyed.
    target.mScrollView = null;
    target.mTypeWrapper = null;
    target.mType = null;
    target.mDatesWrapper = null;
    target.mMultiDays = null;
    target.mStartHourWrapper = null;
    target.mEndHourWrapper = null;
    target.mNoteWrapper = null;
    target.mInsertTypeWrapper = null;
    target.mInsertType = null;
    target.mDurationTypeWrapper = null;
    target.mDurationType = null;
    target.mProgressBar = null;
    target.mDurationInfo = null;
  }
}
