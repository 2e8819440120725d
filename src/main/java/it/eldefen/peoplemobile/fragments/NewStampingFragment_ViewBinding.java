/*
 * Binds the sixteen view fields of NewStampingFragment to views found by id under a given root
 * view, and clears them again on unbind. The constructor fills every field at once, and each
 * lookup must find a view of the stated class or binding stops with an error. The target is kept
 * only until unbind, which may run once; after it, all sixteen fields on the fragment are null.
 */
package it.eldefen.peoplemobile.fragments;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import it.eldefen.peoplemobile.R;

public class NewStampingFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; null once unbind has run, which is how a second unbind is
   * detected.
   */
  private NewStampingFragment target;

  /**
   * source is the root the ids are searched under, normally the fragment's inflated layout, so
   * every id below must exist in it.
   */
  public NewStampingFragment_ViewBinding(NewStampingFragment target, View source) {
    this.target = target;

    // The quoted field name is used only in the error raised when the id is not found or the view
    // is not a MaterialCardView.
    target.mCard1 = Utils.findRequiredViewAsType(source, R.id.new_stamping_card_1, "field 'mCard1'", MaterialCardView.class);
    target.mCard2 = Utils.findRequiredViewAsType(source, R.id.new_stamping_card_2, "field 'mCard2'", MaterialCardView.class);
    target.mCard3 = Utils.findRequiredViewAsType(source, R.id.new_stamping_card_3, "field 'mCard3'", MaterialCardView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
    // Each text input is bound twice, once as the inner edit or autocomplete view and once as its
    // TextInputLayout wrapper, so the fragment can read text from one and set hints or errors on
    // the other.
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date_edittext, "field 'mDate'", TextInputEditText.class);
    target.mDateWrapper = Utils.findRequiredViewAsType(source, R.id.new_stamping_date, "field 'mDateWrapper'", TextInputLayout.class);
    target.mHour = Utils.findRequiredViewAsType(source, R.id.hour_edittext, "field 'mHour'", TextInputEditText.class);
    target.mHourWrapper = Utils.findRequiredViewAsType(source, R.id.new_stamping_hour, "field 'mHourWrapper'", TextInputLayout.class);
    target.mInsertType = Utils.findRequiredViewAsType(source, R.id.insert_type_autocomplete, "field 'mInsertType'", AppCompatAutoCompleteTextView.class);
    target.mInsertTypeWrapper = Utils.findRequiredViewAsType(source, R.id.new_stamping_insert_type, "field 'mInsertTypeWrapper'", TextInputLayout.class);
    target.mDirection = Utils.findRequiredViewAsType(source, R.id.direction_autocomplete, "field 'mDirection'", AppCompatAutoCompleteTextView.class);
    target.mDirectionWrapper = Utils.findRequiredViewAsType(source, R.id.new_stamping_direction, "field 'mDirectionWrapper'", TextInputLayout.class);
    target.mNote = Utils.findRequiredViewAsType(source, R.id.note_edittext, "field 'mNote'", TextInputEditText.class);
    target.mNoteWrapper = Utils.findRequiredViewAsType(source, R.id.new_stamping_note, "field 'mNoteWrapper'", TextInputLayout.class);
    target.mStampingRequest = Utils.findRequiredViewAsType(source, R.id.request_autocomplete, "field 'mStampingRequest'", AppCompatAutoCompleteTextView.class);
    target.mStampingRequestWrapper = Utils.findRequiredViewAsType(source, R.id.new_stamping_request, "field 'mStampingRequestWrapper'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    // Read into a local and clear the field first, so a repeated call sees null and throws instead
    // of clearing twice.
    NewStampingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references stops the fragment from keeping views of a layout that is no
    // longer shown.
    target.mCard1 = null;
    target.mCard2 = null;
    target.mCard3 = null;
    target.mProgressBar = null;
    target.mDate = null;
    target.mDateWrapper = null;
    target.mHour = null;
    target.mHourWrapper = null;
    target.mInsertType = null;
    target.mInsertTypeWrapper = null;
    target.mDirection = null;
    target.mDirectionWrapper = null;
    target.mNote = null;
    target.mNoteWrapper = null;
    target.mStampingRequest = null;
    target.mStampingRequestWrapper = null;
  }
}
