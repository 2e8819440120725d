/*
 * Connects a NewExpenseFragment to the views of its inflated layout, and later detaches it from
 * them. The constructor finds each view by its resource id under the given root and assigns it to
 * the matching fragment field. unbind sets every one of those fields back to null. Keep the two
 * lists in step: a field bound in the constructor but not cleared in unbind keeps its view
 * referenced after the fragment's view is gone. The required order is construct, then unbind once;
 * a second unbind throws.
 */
package it.eldefen.peoplemobile.fragments;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;

import it.eldefen.peoplemobile.R;

/**
 * Implements Butter Knife's Unbinder, so the caller keeps this object as the handle it later calls
 * to release the bindings.
 */
public class NewExpenseFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards is the marker that the bindings were
   * already cleared.
   */
  private NewExpenseFragment target;

  /**
   * source must be the root of the inflated layout, because every lookup searches beneath it. A
   * missing id, or a view that is not of the requested class, makes the lookup throw with the
   * quoted field text in the message. Construction then stops at the first bad view; fields
   * assigned before it stay set.
   */
  public NewExpenseFragment_ViewBinding(NewExpenseFragment target, View source) {
    this.target = target;

    // Each quoted string names the field it fills and is used only in the error text. If a field
    // is renamed, update its string so failures still point at the right member.
    target.mContainerWrapper = Utils.findRequiredViewAsType(source, R.id.container_input_layout, "field 'mContainerWrapper'", TextInputLayout.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container_autocomplete, "field 'mContainer'", AppCompatAutoCompleteTextView.class);
    // Some fields are bound to ids whose names differ from the field, as here timestamp_expense
    // for mDateWrapper. Changing either side means checking the other against the layout.
    target.mDateWrapper = Utils.findRequiredViewAsType(source, R.id.timestamp_expense, "field 'mDateWrapper'", TextInputLayout.class);
    target.mCategoryWrapper = Utils.findRequiredViewAsType(source, R.id.category_input_layout, "field 'mCategoryWrapper'", TextInputLayout.class);
    target.mCategory = Utils.findRequiredViewAsType(source, R.id.category_autocomplete, "field 'mCategory'", AppCompatAutoCompleteTextView.class);
    // The requested class must be the view's actual class or a supertype of it. A plain
    // ImageButton is asked for here, which an AppCompatImageButton in the layout also satisfies,
    // since that class extends ImageButton.
    target.mCategoryInfo = Utils.findRequiredViewAsType(source, R.id.category_info, "field 'mCategoryInfo'", ImageButton.class);
    target.mDescriptionWrapper = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescriptionWrapper'", TextInputLayout.class);
    target.mPaymentTypeWrapper = Utils.findRequiredViewAsType(source, R.id.payment_type_input_layout, "field 'mPaymentTypeWrapper'", TextInputLayout.class);
    target.mPaymentType = Utils.findRequiredViewAsType(source, R.id.payment_type_autocomplete, "field 'mPaymentType'", AppCompatAutoCompleteTextView.class);
    target.mCreditCardWrapper = Utils.findRequiredViewAsType(source, R.id.credit_card_input_layout, "field 'mCreditCardWrapper'", TextInputLayout.class);
    target.mCreditCard = Utils.findRequiredViewAsType(source, R.id.credit_card_autocomplete, "field 'mCreditCard'", AppCompatAutoCompleteTextView.class);
    target.mInvoiceTypeWrapper = Utils.findRequiredViewAsType(source, R.id.receipt_type_input_layout, "field 'mInvoiceTypeWrapper'", TextInputLayout.class);
    target.mInvoiceType = Utils.findRequiredViewAsType(source, R.id.receipt_type_autocomplete, "field 'mInvoiceType'", AppCompatAutoCompleteTextView.class);
    target.mCurrencyWrapper = Utils.findRequiredViewAsType(source, R.id.currency_input_layout, "field 'mCurrencyWrapper'", TextInputLayout.class);
    target.mCurrency = Utils.findRequiredViewAsType(source, R.id.currency_autocomplete, "field 'mCurrency'", AppCompatAutoCompleteTextView.class);
    target.mInvoiceIdWrapper = Utils.findRequiredViewAsType(source, R.id.receipt_id, "field 'mInvoiceIdWrapper'", TextInputLayout.class);
    target.mAdvancePayment = Utils.findRequiredViewAsType(source, R.id.advance_payment, "field 'mAdvancePayment'", TextInputLayout.class);
    target.mCostWrapper = Utils.findRequiredViewAsType(source, R.id.cost, "field 'mCostWrapper'", TextInputLayout.class);
    target.mReimbursableWrapper = Utils.findRequiredViewAsType(source, R.id.reimbursable, "field 'mReimbursableWrapper'", TextInputLayout.class);
    target.mKmParent = Utils.findRequiredViewAsType(source, R.id.km_parent, "field 'mKmParent'", LinearLayout.class);
    target.mKmWrapper = Utils.findRequiredViewAsType(source, R.id.km_wrapper, "field 'mKmWrapper'", TextInputLayout.class);
    target.mVehicleWrapper = Utils.findRequiredViewAsType(source, R.id.vehicle_input_layout, "field 'mVehicleWrapper'", TextInputLayout.class);
    // The three manual vehicle entries are bound only as TextInputLayout wrappers, with no
    // separate inner text field. Code that reads their text has to reach it through the wrapper.
    target.mManualVehicleBrand = Utils.findRequiredViewAsType(source, R.id.manual_vehicle_brand_input_layout, "field 'mManualVehicleBrand'", TextInputLayout.class);
    target.mManualVehicleModel = Utils.findRequiredViewAsType(source, R.id.manual_vehicle_model_input_layout, "field 'mManualVehicleModel'", TextInputLayout.class);
    target.mManualVehiclePlate = Utils.findRequiredViewAsType(source, R.id.manual_vehicle_plate_input_layout, "field 'mManualVehiclePlate'", TextInputLayout.class);
    target.mVehicle = Utils.findRequiredViewAsType(source, R.id.vehicle_autocomplete, "field 'mVehicle'", AppCompatAutoCompleteTextView.class);
    target.mCostPerKmWrapper = Utils.findRequiredViewAsType(source, R.id.cost_per_km, "field 'mCostPerKmWrapper'", TextInputLayout.class);
    target.mLocationWrapper = Utils.findRequiredViewAsType(source, R.id.location_input_layout, "field 'mLocationWrapper'", TextInputLayout.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.location_autocomplete, "field 'mLocation'", AppCompatAutoCompleteTextView.class);
    target.mDaysWrapper = Utils.findRequiredViewAsType(source, R.id.days, "field 'mDaysWrapper'", TextInputLayout.class);
    target.mNumberOfColleaguesWrapper = Utils.findRequiredViewAsType(source, R.id.ncolleagues, "field 'mNumberOfColleaguesWrapper'", TextInputLayout.class);
    // Bound as a ChipGroup container; the chips inside it are not bound, so they can be added or
    // removed at runtime without touching this class.
    target.mColleaguesChips = Utils.findRequiredViewAsType(source, R.id.colleagues_chip, "field 'mColleaguesChips'", ChipGroup.class);
    target.mSpecifyColleaguesWrapper = Utils.findRequiredViewAsType(source, R.id.specify_colleagues_wrapper, "field 'mSpecifyColleaguesWrapper'", TextInputLayout.class);
    target.mSpecifyColleagues = Utils.findRequiredViewAsType(source, R.id.specify_colleagues_autocomplete, "field 'mSpecifyColleagues'", AppCompatAutoCompleteTextView.class);
    target.mNumberOfGuestsWrapper = Utils.findRequiredViewAsType(source, R.id.nguests, "field 'mNumberOfGuestsWrapper'", TextInputLayout.class);
    target.mSpecifyGuestsWrapper = Utils.findRequiredViewAsType(source, R.id.specify_guests_wrapper, "field 'mSpecifyGuestsWrapper'", TextInputLayout.class);
    target.mCostCentreParentView = Utils.findRequiredViewAsType(source, R.id.cost_centre_parent, "field 'mCostCentreParentView'", LinearLayout.class);
    target.mCostCentreWrapper = Utils.findRequiredViewAsType(source, R.id.cost_centre_input_layout, "field 'mCostCentreWrapper'", TextInputLayout.class);
    target.mCostCentre = Utils.findRequiredViewAsType(source, R.id.cost_centre_autocomplete, "field 'mCostCentre'", AppCompatAutoCompleteTextView.class);
    target.mClientCommissionParentView = Utils.findRequiredViewAsType(source, R.id.client_commission_parent, "field 'mClientCommissionParentView'", LinearLayout.class);
    target.mClientCommissionWrapper = Utils.findRequiredViewAsType(source, R.id.client_commission_input_layout, "field 'mClientCommissionWrapper'", TextInputLayout.class);
    target.mClientCommission = Utils.findRequiredViewAsType(source, R.id.client_commission_autocomplete, "field 'mClientCommission'", AppCompatAutoCompleteTextView.class);
    target.mCommissionClear = Utils.findRequiredViewAsType(source, R.id.client_commission_clear, "field 'mCommissionClear'", AppCompatImageButton.class);
    target.mCommissionProgressBar = Utils.findRequiredViewAsType(source, R.id.client_commission_progressbar, "field 'mCommissionProgressBar'", ProgressBar.class);
    target.mToReimburse = Utils.findRequiredViewAsType(source, R.id.to_reimburse, "field 'mToReimburse'", SwitchMaterial.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'mScrollView'", ScrollView.class);
    target.mAttachmentThumbnail = Utils.findRequiredViewAsType(source, R.id.attachment_thumbnail, "field 'mAttachmentThumbnail'", AppCompatImageView.class);
    target.mAttachmentDelete = Utils.findRequiredViewAsType(source, R.id.attachment_delete, "field 'mAttachmentDelete'", AppCompatImageButton.class);
    target.mAttachmentAdd = Utils.findRequiredViewAsType(source, R.id.attachment_add, "field 'mAttachmentAdd'", AppCompatImageButton.class);
    target.mAttachmentLabel = Utils.findRequiredViewAsType(source, R.id.attachment_label, "field 'mAttachmentLabel'", AppCompatTextView.class);
    target.mContainerDescription = Utils.findRequiredViewAsType(source, R.id.container_description, "field 'mContainerDescription'", TextInputLayout.class);
    target.mAttachmentProgressBar = Utils.findRequiredViewAsType(source, R.id.attachment_progressbar, "field 'mAttachmentProgressBar'", ProgressBar.class);
    target.mCostCentreClear = Utils.findRequiredViewAsType(source, R.id.cost_centre_clear, "field 'mCostCentreClear'", AppCompatImageButton.class);
    target.mAttachmentButtons = Utils.findRequiredViewAsType(source, R.id.attachment_buttons, "field 'mAttachmentButtons'", LinearLayout.class);
    target.mAttachmentLabels = Utils.findRequiredViewAsType(source, R.id.attachment_labels, "field 'mAttachmentLabels'", LinearLayout.class);
    target.mNoteAdmin = Utils.findRequiredViewAsType(source, R.id.note_admin, "field 'mNoteAdmin'", TextInputLayout.class);
    // The swipe layout is found under source like every other view, so the root passed in must
    // contain it rather than be it.
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.new_expense_swipe_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.mExchangeRateWrapper = Utils.findRequiredViewAsType(source, R.id.exchange_rate_wrapper, "field 'mExchangeRateWrapper'", TextInputLayout.class);
    target.mExchangeRateParent = Utils.findRequiredViewAsType(source, R.id.exchange_rate_parent, "field 'mExchangeRateParent'", LinearLayout.class);
    target.mFindExchangeRate = Utils.findRequiredViewAsType(source, R.id.exchange_rate_auto, "field 'mFindExchangeRate'", AppCompatImageButton.class);
    target.mFindKm = Utils.findRequiredViewAsType(source, R.id.km_auto, "field 'mFindKm'", AppCompatImageButton.class);
    // Bound as SwitchCompat, while mToReimburse above asks for SwitchMaterial. Each lookup accepts
    // only views of its own requested class or a subclass.
    target.mRoundTrip = Utils.findRequiredViewAsType(source, R.id.round_trip, "field 'mRoundTrip'", SwitchCompat.class);
    target.mKmLayout = Utils.findRequiredViewAsType(source, R.id.km_layout, "field 'mKmLayout'", LinearLayoutCompat.class);
    target.mKmAddMilestone = Utils.findRequiredViewAsType(source, R.id.km_add_milestone, "field 'mKmAddMilestone'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    NewExpenseFragment target = this.target;
    // A repeated call throws IllegalStateException instead of doing nothing, so a caller that
    // unbinds twice finds out at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding object no longer holds the fragment, and any
    // later call hits the check above.
    this.target = null;

    // Every field assigned in the constructor is nulled here, in the same order. After this the
    // fragment must not use these views until a new binding is made.
    target.mContainerWrapper = null;
    target.mContainer = null;
    target.mDateWrapper = null;
    target.mCategoryWrapper = null;
    target.mCategory = null;
    target.mCategoryInfo = null;
    target.mDescriptionWrapper = null;
    target.mPaymentTypeWrapper = null;
    target.mPaymentType = null;
    target.mCreditCardWrapper = null;
    target.mCreditCard = null;
    target.mInvoiceTypeWrapper = null;
    target.mInvoiceType = null;
    target.mCurrencyWrapper = null;
    target.mCurrency = null;
    target.mInvoiceIdWrapper = null;
    target.mAdvancePayment = null;
    target.mCostWrapper = null;
    target.mReimbursableWrapper = null;
    target.mKmParent = null;
    target.mKmWrapper = null;
    target.mVehicleWrapper = null;
    target.mManualVehicleBrand = null;
    target.mManualVehicleModel = null;
    target.mManualVehiclePlate = null;
    target.mVehicle = null;
    target.mCostPerKmWrapper = null;
    target.mLocationWrapper = null;
    target.mLocation = null;
    target.mDaysWrapper = null;
    target.mNumberOfColleaguesWrapper = null;
    target.mColleaguesChips = null;
    target.mSpecifyColleaguesWrapper = null;
    target.mSpecifyColleagues = null;
    target.mNumberOfGuestsWrapper = null;
    target.mSpecifyGuestsWrapper = null;
    target.mCostCentreParentView = null;
    target.mCostCentreWrapper = null;
    target.mCostCentre = null;
    target.mClientCommissionParentView = null;
    target.mClientCommissionWrapper = null;
    target.mClientCommission = null;
    target.mCommissionClear = null;
    target.mCommissionProgressBar = null;
    target.mToReimburse = null;
    target.mScrollView = null;
    target.mAttachmentThumbnail = null;
    target.mAttachmentDelete = null;
    target.mAttachmentAdd = null;
    target.mAttachmentLabel = null;
    target.mContainerDescription = null;
    target.mAttachmentProgressBar = null;
    target.mCostCentreClear = null;
    target.mAttachmentButtons = null;
    target.mAttachmentLabels = null;
    target.mNoteAdmin = null;
    target.mSwipeLayout = null;
    target.mExchangeRateWrapper = null;
    target.mExchangeRateParent = null;
    target.mFindExchangeRate = null;
    target.mFindKm = null;
    target.mRoundTrip = null;
    target.mKmLayout = null;
    // Last field cleared. A field added to the constructor needs a matching line in this list, or
    // its view stays referenced.
    target.mKmAddMilestone = null;
  }
}
