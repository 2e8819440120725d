/*
 * Binds the twenty-three views that SignUpFragment uses, from the email and activation-code inputs
 * through the account list, cards, buttons and legal section, directly onto the fragment's fields.
 * The constructor resolves each id in the given root view and casts it to the declared widget
 * type. unbind() releases every reference so the fragment no longer holds the view tree. The
 * constructor's assignments and unbind()'s nulling are matching lists, so a field added to one
 * must also be added to the other.
 */
package it.eldefen.peoplemobile.fragments;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;

public class SignUpFragment_ViewBinding implements Unbinder {
  private SignUpFragment target;

  @UiThread
  public SignUpFragment_ViewBinding(SignUpFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from source or the view is not of
    // the requested class, so the layout must provide every one of them.
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmail'", TextInputLayout.class);
    target.mWorkarea = Utils.findRequiredViewAsType(source, R.id.workarea, "field 'mWorkarea'", TextInputLayout.class);
    // The work area is bound twice: once as a TextInputLayout and once, under its own id, as an
    // AppCompatAutoCompleteTextView.
    target.mWorkareaAutocomplete = Utils.findRequiredViewAsType(source, R.id.workarea_autocomplete, "field 'mWorkareaAutocomplete'", AppCompatAutoCompleteTextView.class);
    target.mActivationCode = Utils.findRequiredViewAsType(source, R.id.activation_code, "field 'mActivationCode'", TextInputLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollView'", ScrollView.class);
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'mLogo'", AppCompatImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", AppCompatTextView.class);
    target.mSurname = Utils.findRequiredViewAsType(source, R.id.surname, "field 'mSurname'", AppCompatTextView.class);
    target.mProfile = Utils.findRequiredViewAsType(source, R.id.profile, "field 'mProfile'", MaterialCardView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", ShapeableImageView.class);
    target.mProceed = Utils.findRequiredViewAsType(source, R.id.proceed_button, "field 'mProceed'", MaterialButton.class);
    target.mLegalLink = Utils.findRequiredViewAsType(source, R.id.legal_link, "field 'mLegalLink'", TextView.class);
    // Field names differ from ids here: legal_checkbox fills mCheckBox, proceed_button above fills
    // mProceed, and account_manager_users below fills mAccounts.
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.legal_checkbox, "field 'mCheckBox'", CheckBox.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
    target.mLegal = Utils.findRequiredViewAsType(source, R.id.legal, "field 'mLegal'", LinearLayout.class);
    target.mAccounts = Utils.findRequiredViewAsType(source, R.id.account_manager_users, "field 'mAccounts'", RecyclerView.class);
    // The ids card1 and card2 map to mCardNew and mCardExisting. Swapping them in the layout would
    // swap the fields without any error, since both are MaterialCardView.
    target.mCardNew = Utils.findRequiredViewAsType(source, R.id.card1, "field 'mCardNew'", MaterialCardView.class);
    target.mCardExisting = Utils.findRequiredViewAsType(source, R.id.card2, "field 'mCardExisting'", MaterialCardView.class);
    // The three profile buttons and the reset button share the MaterialButton type, so the type
    // check does not catch a mix-up between their ids either.
    target.mButtonNewProfile = Utils.findRequiredViewAsType(source, R.id.button_new_profile, "field 'mButtonNewProfile'", MaterialButton.class);
    target.mButtonNewProfileQr = Utils.findRequiredViewAsType(source, R.id.button_new_profile_qr, "field 'mButtonNewProfileQr'", MaterialButton.class);
    target.mButtonSavedProfile = Utils.findRequiredViewAsType(source, R.id.button_saved_profile, "field 'mButtonSavedProfile'", MaterialButton.class);
    target.mButtonReset = Utils.findRequiredViewAsType(source, R.id.button_reset, "field 'mButtonReset'", MaterialButton.class);
    target.mExplanation = Utils.findRequiredViewAsType(source, R.id.explanation, "field 'mExplanation'", MaterialTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind() hits the check above and throws
    // IllegalStateException.
    this.target = null;

    target.mEmail = null;
    target.mWorkarea = null;
    target.mWorkareaAutocomplete = null;
    target.mActivationCode = null;
    target.mScrollView = null;
    target.mLogo = null;
    target.mName = null;
    target.mSurname = null;
    target.mProfile = null;
    target.mAvatar = null;
    target.mProceed = null;
    target.mLegalLink = null;
    target.mCheckBox = null;
    target.mProgressBar = null;
    target.mLegal = null;
    target.mAccounts = null;
    target.mCardNew = null;
    target.mCardExisting = null;
    target.mButtonNewProfile = null;
    target.mButtonNewProfileQr = null;
    target.mButtonSavedProfile = null;
    target.mButtonReset = null;
    target.mExplanation = null;
  }
}
