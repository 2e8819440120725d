/*
 * Connects the views of a request-detail screen to MyPendingRequestDetailFragment's fields. The
 * constructor looks up each one by id in the source view, checks it against the expected widget
 * type and assigns it directly. unbind nulls every one of those fields and can run only once.
 * Fields are written from outside the fragment, so they must stay visible within this package.
 * Adding a view to the fragment means adding a lookup here and a matching clear in unbind.
 */
package it.eldefen.peoplemobile.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;

public class MyPendingRequestDetailFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private MyPendingRequestDetailFragment target;

  @UiThread
  public MyPendingRequestDetailFragment_ViewBinding(MyPendingRequestDetailFragment target, View source) {
    // Each lookup below fails, naming its field, if the id is missing from the layout or the view
    // is not of the stated class. A layout must therefore contain every one of these ids.
    this.target = target;

    // The progress bar and scroll view are bound separately from the content container further
    // down.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'mScrollView'", ScrollView.class);
    // Header text fields, all MaterialTextView; changing one in the layout to another widget type
    // would fail the type check.
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", MaterialTextView.class);
    target.mDates = Utils.findRequiredViewAsType(source, R.id.dates, "field 'mDates'", MaterialTextView.class);
    target.mDetails = Utils.findRequiredViewAsType(source, R.id.details, "field 'mDetails'", MaterialTextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", MaterialTextView.class);
    // Both notes fields are TextInputLayout, so the text is reached through the layout's inner
    // edit field, not set on the field directly.
    target.mEmployeeNotes = Utils.findRequiredViewAsType(source, R.id.notes_employee, "field 'mEmployeeNotes'", TextInputLayout.class);
    target.mNotesSupervisor = Utils.findRequiredViewAsType(source, R.id.notes_supervisor, "field 'mNotesSupervisor'", TextInputLayout.class);
    // mDot is an image view, not a text view.
    target.mDot = Utils.findRequiredViewAsType(source, R.id.dot, "field 'mDot'", ShapeableImageView.class);
    // Three related-item fields, each bound as a TextInputLayout.
    target.mExpense = Utils.findRequiredViewAsType(source, R.id.related_expense, "field 'mExpense'", TextInputLayout.class);
    target.mCommission = Utils.findRequiredViewAsType(source, R.id.related_commission, "field 'mCommission'", TextInputLayout.class);
    target.mRecord = Utils.findRequiredViewAsType(source, R.id.related_record, "field 'mRecord'", TextInputLayout.class);
    // Two lists bound as RecyclerView; adapters and layout managers are not set here.
    target.mWorkflow = Utils.findRequiredViewAsType(source, R.id.workflow, "field 'mWorkflow'", RecyclerView.class);
    target.mReservations = Utils.findRequiredViewAsType(source, R.id.reservations, "field 'mReservations'", RecyclerView.class);
    // The cert_* ids map to TextInputLayout fields. mFiscalCode breaks the naming pattern but uses
    // the cert_fiscal_code id.
    target.mVariableEndDate = Utils.findRequiredViewAsType(source, R.id.cert_variable_end_date, "field 'mVariableEndDate'", TextInputLayout.class);
    target.mCertRelapse = Utils.findRequiredViewAsType(source, R.id.cert_relapse, "field 'mCertRelapse'", TextInputLayout.class);
    target.mCertPrevious = Utils.findRequiredViewAsType(source, R.id.cert_previous, "field 'mCertPrevious'", TextInputLayout.class);
    target.mCertOrigin = Utils.findRequiredViewAsType(source, R.id.cert_origin, "field 'mCertOrigin'", TextInputLayout.class);
    target.mCertDeficiency = Utils.findRequiredViewAsType(source, R.id.cert_deficiency, "field 'mCertDeficiency'", TextInputLayout.class);
    target.mCertSpecialTreatment = Utils.findRequiredViewAsType(source, R.id.cert_special_treatment, "field 'mCertSpecialTreatment'", TextInputLayout.class);
    target.mFiscalCode = Utils.findRequiredViewAsType(source, R.id.cert_fiscal_code, "field 'mFiscalCode'", TextInputLayout.class);
    target.mCertReceivedDate = Utils.findRequiredViewAsType(source, R.id.cert_received_date, "field 'mCertReceivedDate'", TextInputLayout.class);
    // Three separate date fields, bound to ids ending in _1, _2 and _3.
    target.mCertHospitalizationDates1 = Utils.findRequiredViewAsType(source, R.id.cert_hospitalization_dates_1, "field 'mCertHospitalizationDates1'", TextInputLayout.class);
    target.mCertHospitalizationDates2 = Utils.findRequiredViewAsType(source, R.id.cert_hospitalization_dates_2, "field 'mCertHospitalizationDates2'", TextInputLayout.class);
    target.mCertHospitalizationDates3 = Utils.findRequiredViewAsType(source, R.id.cert_hospitalization_dates_3, "field 'mCertHospitalizationDates3'", TextInputLayout.class);
    target.mCertBirthPresumed = Utils.findRequiredViewAsType(source, R.id.cert_birth_presumed, "field 'mCertBirthPresumed'", TextInputLayout.class);
    target.mCertBirthReal = Utils.findRequiredViewAsType(source, R.id.cert_birth_real, "field 'mCertBirthReal'", TextInputLayout.class);
    // The stamp_* ids map to TextInputLayout fields in the same way as the cert group.
    target.mStampGeoAddr = Utils.findRequiredViewAsType(source, R.id.stamp_geo_addr, "field 'mStampGeoAddr'", TextInputLayout.class);
    target.mStampGeoCoords = Utils.findRequiredViewAsType(source, R.id.stamp_geo_coords, "field 'mStampGeoCoords'", TextInputLayout.class);
    target.mStampGeoAccuracy = Utils.findRequiredViewAsType(source, R.id.stamp_geo_accuracy, "field 'mStampGeoAccuracy'", TextInputLayout.class);
    target.mStampWorkarea = Utils.findRequiredViewAsType(source, R.id.stamp_workarea, "field 'mStampWorkarea'", TextInputLayout.class);
    target.mStampCausal = Utils.findRequiredViewAsType(source, R.id.stamp_causal, "field 'mStampCausal'", TextInputLayout.class);
    target.mStampCausalQt = Utils.findRequiredViewAsType(source, R.id.stamp_causal_qt, "field 'mStampCausalQt'", TextInputLayout.class);
    // Bound as a LinearLayout; a layout that uses another container type for content_container
    // fails the cast.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'mContent'", LinearLayout.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.code, "field 'mCode'", MaterialTextView.class);
    // Despite its name, mType is bound to an image view, not a text view.
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", ShapeableImageView.class);
    // Cards are MaterialCardView. mAttachmentCard uses the id attachment, without a _card suffix.
    target.mReservationsCard = Utils.findRequiredViewAsType(source, R.id.reservations_card, "field 'mReservationsCard'", MaterialCardView.class);
    target.mOtherInfoCard = Utils.findRequiredViewAsType(source, R.id.other_info_card, "field 'mOtherInfoCard'", MaterialCardView.class);
    target.mAttachmentCard = Utils.findRequiredViewAsType(source, R.id.attachment, "field 'mAttachmentCard'", MaterialCardView.class);
    target.mWorkflowCard = Utils.findRequiredViewAsType(source, R.id.workflow_card, "field 'mWorkflowCard'", MaterialCardView.class);
    // mFabBase is a plain FloatingActionButton; the fab_* views after it are
    // ExtendedFloatingActionButton, so a layout must keep those two classes apart.
    target.mFabBase = Utils.findRequiredViewAsType(source, R.id.fab_base, "field 'mFabBase'", FloatingActionButton.class);
    target.mFabCancelRequest = Utils.findRequiredViewAsType(source, R.id.fab_cancel, "field 'mFabCancelRequest'", ExtendedFloatingActionButton.class);
    target.mFabDeleteAttachment = Utils.findRequiredViewAsType(source, R.id.fab_delete_attachment, "field 'mFabDeleteAttachment'", ExtendedFloatingActionButton.class);
    target.mFabChangePeriod = Utils.findRequiredViewAsType(source, R.id.fab_change_period, "field 'mFabChangePeriod'", ExtendedFloatingActionButton.class);
    target.mFabInvertStamping = Utils.findRequiredViewAsType(source, R.id.fab_invert_stamping, "field 'mFabInvertStamping'", ExtendedFloatingActionButton.class);
    target.mFabRestoreRequest = Utils.findRequiredViewAsType(source, R.id.fab_restore_request, "field 'mFabRestoreRequest'", ExtendedFloatingActionButton.class);
    target.mFabInvertStampingRequest = Utils.findRequiredViewAsType(source, R.id.fab_invert_stamping_request, "field 'mFabInvertStampingRequest'", ExtendedFloatingActionButton.class);
    target.mFabNewAttachment = Utils.findRequiredViewAsType(source, R.id.fab_new_attachment, "field 'mFabNewAttachment'", ExtendedFloatingActionButton.class);
    target.mFabDeleteRequest = Utils.findRequiredViewAsType(source, R.id.fab_delete_request, "field 'mFabDeleteRequest'", ExtendedFloatingActionButton.class);
    // The expiration date is an input layout, while its status is a plain MaterialTextView.
    target.mAttachmentExpirationDate = Utils.findRequiredViewAsType(source, R.id.attachment_expiration, "field 'mAttachmentExpirationDate'", TextInputLayout.class);
    target.mAttachmentExpirationStatus = Utils.findRequiredViewAsType(source, R.id.attachment_expiration_status, "field 'mAttachmentExpirationStatus'", MaterialTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPendingRequestDetailFragment target = this.target;
    // A second unbind throws instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so any later unbind call hits
    // the check above.
    this.target = null;

    // Clears the same fields the constructor set, so the fragment holds no references to the
    // destroyed views. Any field added above needs a matching line here.
    target.mProgressBar = null;
    target.mScrollView = null;
    target.mDescription = null;
    target.mDates = null;
    target.mDetails = null;
    target.mStatus = null;
    target.mEmployeeNotes = null;
    target.mNotesSupervisor = null;
    target.mDot = null;
    target.mExpense = null;
    target.mCommission = null;
    target.mRecord = null;
    target.mWorkflow = null;
    target.mReservations = null;
    target.mVariableEndDate = null;
    target.mCertRelapse = null;
    target.mCertPrevious = null;
    target.mCertOrigin = null;
    target.mCertDeficiency = null;
    target.mCertSpecialTreatment = null;
    target.mFiscalCode = null;
    target.mCertReceivedDate = null;
    target.mCertHospitalizationDates1 = null;
    target.mCertHospitalizationDates2 = null;
    target.mCertHospitalizationDates3 = null;
    target.mCertBirthPresumed = null;
    target.mCertBirthReal = null;
    target.mStampGeoAddr = null;
    target.mStampGeoCoords = null;
    target.mStampGeoAccuracy = null;
    target.mStampWorkarea = null;
    target.mStampCausal = null;
    target.mStampCausalQt = null;
    target.mContent = null;
    target.mCode = null;
    target.mType = null;
    target.mReservationsCard = null;
    target.mOtherInfoCard = null;
    target.mAttachmentCard = null;
    target.mWorkflowCard = null;
    target.mFabBase = null;
    target.mFabCancelRequest = null;
    target.mFabDeleteAttachment = null;
    target.mFabChangePeriod = null;
    target.mFabInvertStamping = null;
    target.mFabRestoreRequest = null;
    target.mFabInvertStampingRequest = null;
    target.mFabNewAttachment = null;
    target.mFabDeleteRequest = null;
    target.mAttachmentExpirationDate = null;
    target.mAttachmentExpirationStatus = null;
  }
}
