/*
 * Edits one expense in a single scrolling form whose widgets mirror the presenter's state.
 * onCreate builds the presenter from the arguments and decides once whether the form can be
 * changed; onViewCreated then installs adapters, listeners, initial content and presenter
 * observers, in that order. Each pick goes through a select method that updates the adapter
 * selection, the text, the error and the fields depending on it, while text watchers chain km
 * times cost per km into the cost and the cost into the reimbursable amount. Saving validates the
 * visible mandatory fields and sends only shown values in one presenter call; photos are encoded
 * in the background and passed to OCR.
 */
package it.eldefen.peoplemobile.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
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
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.activities.MainActivity;
import it.eldefen.peoplemobile.adapters.CategoriesSpinnerAdapter;
import it.eldefen.peoplemobile.adapters.ColleaguesSpinnerAdapter;
import it.eldefen.peoplemobile.adapters.CommissionsSpinnerAdapter;
import it.eldefen.peoplemobile.adapters.ContainerSpinnerAdapter;
import it.eldefen.peoplemobile.adapters.CostCentresSpinnerAdapter;
import it.eldefen.peoplemobile.adapters.CreditCardSpinnerAdapter;
import it.eldefen.peoplemobile.adapters.CurrencySpinnerAdapter;
import it.eldefen.peoplemobile.adapters.InvoiceTypesSpinnerAdapter;
import it.eldefen.peoplemobile.adapters.LocationSpinnerAdapter;
import it.eldefen.peoplemobile.adapters.PaymentTypesSpinnerAdapter;
import it.eldefen.peoplemobile.adapters.VehiclesSpinnerAdapter;
import it.eldefen.peoplemobile.enums.ColleaguesMode;
import it.eldefen.peoplemobile.enums.CommissionType;
import it.eldefen.peoplemobile.enums.ContainerStatus;
import it.eldefen.peoplemobile.enums.GuestType;
import it.eldefen.peoplemobile.enums.GuestsMode;
import it.eldefen.peoplemobile.enums.InvoiceType;
import it.eldefen.peoplemobile.enums.LocationType;
import it.eldefen.peoplemobile.enums.PaymentType;
import it.eldefen.peoplemobile.enums.VehicleType;
import it.eldefen.peoplemobile.models.AdvancePayment;
import it.eldefen.peoplemobile.models.AttachmentModel;
import it.eldefen.peoplemobile.models.CategoryModel;
import it.eldefen.peoplemobile.models.CommissionModel;
import it.eldefen.peoplemobile.models.ColleagueModel;
import it.eldefen.peoplemobile.models.ContainerModel;
import it.eldefen.peoplemobile.models.CostCentreModel;
import it.eldefen.peoplemobile.models.CreditCardModel;
import it.eldefen.peoplemobile.models.CurrencyModel;
import it.eldefen.peoplemobile.models.EmployeeModel;
import it.eldefen.peoplemobile.models.ExchangeRateModel;
import it.eldefen.peoplemobile.models.ExpenseModel;
import it.eldefen.peoplemobile.models.MileageCostModel;
import it.eldefen.peoplemobile.models.Milestone;
import it.eldefen.peoplemobile.models.ParametersModel;
import it.eldefen.peoplemobile.models.VehicleModel;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperGeoCode;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperMapKm;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperOcr;
import it.eldefen.peoplemobile.payloads.OperationStatus;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.presenters.NewExpenseFragmentPresenter;
import it.eldefen.peoplemobile.presenters.factories.ExpenseFragmentPresenterFactory;
import it.eldefen.peoplemobile.utils.AttachmentUtils;
import it.eldefen.peoplemobile.utils.BitmapUtil;
import it.eldefen.peoplemobile.utils.DateUtils;
import it.eldefen.peoplemobile.utils.MyUtils;
import it.eldefen.peoplemobile.utils.RealPathUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Form for a new expense or an existing one (destination expenseFragment). Arguments:
 * ARG_SELECTED_CONTAINER, ARG_OPEN_CONTAINERS, and optionally ARG_SELECTED_EXPENSE (an expense to
 * edit, or one prefilled from a transaction, whose id is "") and ARG_ALLOW_DETAIL. Which fields
 * show follows the selected category and the expense parameters; every lookup and the save,
 * delete, attachment, OCR, km and exchange rate jobs go through NewExpenseFragmentPresenter.
 */
public class NewExpenseFragment extends Fragment {

    // Id of the placeholder that ContainersMasterFragmentPresenter.getNewContainer builds.
    private static final String NEW_CONTAINER_ID = "newContainer";
    /**
     * Request codes for startActivityForResult: the camera result is read from mCurrentPhotoPath,
     * a gallery result from the returned intent.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_GALLERY = 2;

    @BindView(R.id.container_input_layout) TextInputLayout mContainerWrapper;
    @BindView(R.id.container_autocomplete) AppCompatAutoCompleteTextView mContainer;
    @BindView(R.id.timestamp_expense) TextInputLayout mDateWrapper;
    @BindView(R.id.category_input_layout) TextInputLayout mCategoryWrapper;
    @BindView(R.id.category_autocomplete) AppCompatAutoCompleteTextView mCategory;
    @BindView(R.id.category_info) ImageButton mCategoryInfo;
    @BindView(R.id.description) TextInputLayout mDescriptionWrapper;
    @BindView(R.id.payment_type_input_layout) TextInputLayout mPaymentTypeWrapper;
    @BindView(R.id.payment_type_autocomplete) AppCompatAutoCompleteTextView mPaymentType;
    @BindView(R.id.credit_card_input_layout) TextInputLayout mCreditCardWrapper;
    @BindView(R.id.credit_card_autocomplete) AppCompatAutoCompleteTextView mCreditCard;
    @BindView(R.id.receipt_type_input_layout) TextInputLayout mInvoiceTypeWrapper;
    @BindView(R.id.receipt_type_autocomplete) AppCompatAutoCompleteTextView mInvoiceType;
    @BindView(R.id.currency_input_layout) TextInputLayout mCurrencyWrapper;
    @BindView(R.id.currency_autocomplete) AppCompatAutoCompleteTextView mCurrency;
    @BindView(R.id.receipt_id) TextInputLayout mInvoiceIdWrapper;
    /**
     * Read-only display of the advance payment balance for the selected currency, filled by
     * updateAdvancePayment.
     */
    @BindView(R.id.advance_payment) TextInputLayout mAdvancePayment;
    @BindView(R.id.cost) TextInputLayout mCostWrapper;
    /**
     * Written by the cost watcher on every cost change and editable only when the category does
     * not lock it.
     */
    @BindView(R.id.reimbursable) TextInputLayout mReimbursableWrapper;
    @BindView(R.id.km_parent) LinearLayout mKmParent;
    @BindView(R.id.km_wrapper) TextInputLayout mKmWrapper;
    @BindView(R.id.vehicle_input_layout) TextInputLayout mVehicleWrapper;
    @BindView(R.id.manual_vehicle_brand_input_layout) TextInputLayout mManualVehicleBrand;
    @BindView(R.id.manual_vehicle_model_input_layout) TextInputLayout mManualVehicleModel;
    @BindView(R.id.manual_vehicle_plate_input_layout) TextInputLayout mManualVehiclePlate;
    @BindView(R.id.vehicle_autocomplete) AppCompatAutoCompleteTextView mVehicle;
    @BindView(R.id.cost_per_km) TextInputLayout mCostPerKmWrapper;
    @BindView(R.id.location_input_layout) TextInputLayout mLocationWrapper;
    @BindView(R.id.location_autocomplete) AppCompatAutoCompleteTextView mLocation;
    @BindView(R.id.days) TextInputLayout mDaysWrapper;
    @BindView(R.id.ncolleagues) TextInputLayout mNumberOfColleaguesWrapper;
    @BindView(R.id.colleagues_chip) ChipGroup mColleaguesChips;
    @BindView(R.id.specify_colleagues_wrapper) TextInputLayout mSpecifyColleaguesWrapper;
    @BindView(R.id.specify_colleagues_autocomplete) AppCompatAutoCompleteTextView mSpecifyColleagues;
    @BindView(R.id.nguests) TextInputLayout mNumberOfGuestsWrapper;
    @BindView(R.id.specify_guests_wrapper) TextInputLayout mSpecifyGuestsWrapper;
    @BindView(R.id.cost_centre_parent) LinearLayout mCostCentreParentView;
    @BindView(R.id.cost_centre_input_layout) TextInputLayout mCostCentreWrapper;
    @BindView(R.id.cost_centre_autocomplete) AppCompatAutoCompleteTextView mCostCentre;
    @BindView(R.id.client_commission_parent) LinearLayout mClientCommissionParentView;
    @BindView(R.id.client_commission_input_layout) TextInputLayout mClientCommissionWrapper;
    @BindView(R.id.client_commission_autocomplete) AppCompatAutoCompleteTextView mClientCommission;
    @BindView(R.id.client_commission_clear) AppCompatImageButton mCommissionClear;
    @BindView(R.id.client_commission_progressbar) ProgressBar mCommissionProgressBar;
    /**
     * Whether reimbursement is requested, sent as is with the expense.
     */
    @BindView(R.id.to_reimburse) SwitchMaterial mToReimburse;
    @BindView(R.id.scroll_layout) ScrollView mScrollView;
    @BindView(R.id.attachment_thumbnail) AppCompatImageView mAttachmentThumbnail;
    @BindView(R.id.attachment_delete) AppCompatImageButton mAttachmentDelete;
    @BindView(R.id.attachment_add) AppCompatImageButton mAttachmentAdd;
    @BindView(R.id.attachment_label) AppCompatTextView mAttachmentLabel;
    /**
     * Shown only for the new-report placeholder, where it holds the new report's description.
     */
    @BindView(R.id.container_description) TextInputLayout mContainerDescription;
    @BindView(R.id.attachment_progressbar) ProgressBar mAttachmentProgressBar;
    @BindView(R.id.cost_centre_clear) AppCompatImageButton mCostCentreClear;
    @BindView(R.id.attachment_buttons) LinearLayout mAttachmentButtons;
    @BindView(R.id.attachment_labels) LinearLayout mAttachmentLabels;
    @BindView(R.id.note_admin) TextInputLayout mNoteAdmin;
    @BindView(R.id.new_expense_swipe_layout) SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.exchange_rate_wrapper) TextInputLayout mExchangeRateWrapper;
    @BindView(R.id.exchange_rate_parent) LinearLayout mExchangeRateParent;
    @BindView(R.id.exchange_rate_auto) AppCompatImageButton mFindExchangeRate;
    @BindView(R.id.km_auto) AppCompatImageButton mFindKm;
    @BindView(R.id.round_trip) SwitchCompat mRoundTrip;
    @BindView(R.id.km_layout) LinearLayoutCompat mKmLayout;
    @BindView(R.id.km_add_milestone) MaterialButton mKmAddMilestone;

    private NewExpenseFragmentPresenter mPresenter;
    private ContainerSpinnerAdapter mContainerAdapter;
    private CategoriesSpinnerAdapter mCategoriesAdapter;
    private PaymentTypesSpinnerAdapter mPaymentTypesAdapter;
    private CreditCardSpinnerAdapter mCreditCardAdapter;
    private InvoiceTypesSpinnerAdapter mInvoiceTypesAdapter;
    private CurrencySpinnerAdapter mCurrencyAdapter;
    private VehiclesSpinnerAdapter mVehiclesAdapter;
    private LocationSpinnerAdapter mLocationAdapter;
    private ColleaguesSpinnerAdapter mColleaguesAdapter;
    private CostCentresSpinnerAdapter mCostCentresAdapter;
    private CommissionsSpinnerAdapter mCommissionsAdapter;

    // One entry per leg between two consecutive stops of mKmLayout; a null duration means the
    // leg's km are not known.
    private List<Milestone> mLegs = new ArrayList<>();
    /**
     * Path of the file the camera writes into; set in takePhoto just before the camera is launched
     * and read in onActivityResult.
     */
    private String mCurrentPhotoPath;
    /**
     * Computed once in setupPresenter; it decides the menu, which fields are enabled, chip close
     * icons and whether OCR may fill fields.
     */
    private boolean mEditable;

    /**
     * Fragment lifecycle
     **/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar carries the save and delete actions when the expense can be changed.
        setHasOptionsMenu(true);
        // The presenter must exist before the view is built, since setupContent and the observers
        // read it.
        setupPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_expense, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listeners go on before the content is filled in, so the cost and km watchers also
        // see the prefilled values.
        setupSpinners();
        setupClickListeners();
        setupContent();
        setupObservers();
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, this.getClass().getSimpleName());
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, this.getClass().getSimpleName());
        bundle.putString("UI_MODE", (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES ? "NIGHT" : "DAY");
        FirebaseAnalytics.getInstance(getContext()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        ((MainActivity) getActivity()).setToolbarTitle(getString(isNewExpense() ? R.string.expense_new : R.string.expense_detail));
        ((MainActivity) getActivity()).setToolbarSubtitle(null);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes actions put there by the activity or other fragments before deciding on this
        // screen's own.
        menu.clear();
        // A read-only expense has no actions; a new one cannot be deleted.
        if (mEditable) {
            inflater.inflate(R.menu.actions_new_expense, menu);
            menu.findItem(R.id.menu_options_delete).setVisible(!isNewExpense());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_options_save)
            saveExpense();
        else if (item.getItemId() == R.id.menu_options_delete)
            showDeleteConfirmationDialog();
        // Returns true for any item, including ones not matched above.
        return true;
    }

    private void setupPresenter() {
        ContainerModel container = getArguments().getParcelable("ARG_SELECTED_CONTAINER");
        ArrayList<ContainerModel> openContainers = getArguments().getParcelableArrayList("ARG_OPEN_CONTAINERS");
        // Null for a brand new expense; otherwise an expense to edit or one prefilled from a
        // transaction.
        ExpenseModel expense = getArguments().getParcelable("ARG_SELECTED_EXPENSE");
        // The factory hands the expense, current report and open reports to the presenter; for a
        // later onCreate of the same fragment the existing presenter is returned.
        mPresenter = ViewModelProviders.of(this, new ExpenseFragmentPresenterFactory(getActivity().getApplication(), expense, container, openContainers)).get(NewExpenseFragmentPresenter.class);
        // Only an open expense report, or the placeholder for a new one (no status), can change.
        ContainerStatus status = mPresenter.getContainer() == null ? null : mPresenter.getContainer().getStatus();
        // Example: with ARG_ALLOW_DETAIL absent (taken as true) and an UNSENT report the form is
        // editable; with any other report status, or ARG_ALLOW_DETAIL false, it is read-only.
        mEditable = getArguments().getBoolean("ARG_ALLOW_DETAIL", true) && (status == null || status == ContainerStatus.UNSENT);
    }

    /**
     * An expense with no id, or the empty id of one built from a transaction, is saved as new.
     */
    private boolean isNewExpense() {
        ExpenseModel expense = mPresenter.getExpense();
        // Null expense, null id and "" all count as new, so a transaction-based expense is created
        // rather than updated.
        return expense == null || expense.getId() == null || expense.getId().isEmpty();
    }

    private void setupSpinners() {
        mContainerAdapter = new ContainerSpinnerAdapter(getContext(), android.R.layout.simple_dropdown_item_1line);
        mContainer.setAdapter(mContainerAdapter);
        mCategoriesAdapter = new CategoriesSpinnerAdapter(getContext(), R.layout.spinner_dropdown_layout, R.id.spinner_dropdown_text);
        mCategory.setAdapter(mCategoriesAdapter);
        mPaymentTypesAdapter = new PaymentTypesSpinnerAdapter(getContext(), R.layout.spinner_dropdown_layout, R.id.spinner_dropdown_text);
        // Payment types start with every value; selectCategory narrows the list once a category is
        // picked.
        mPaymentTypesAdapter.setData(PaymentType.getValues());
        mPaymentType.setAdapter(mPaymentTypesAdapter);
        mCreditCardAdapter = new CreditCardSpinnerAdapter(getContext(), android.R.layout.simple_dropdown_item_1line);
        mCreditCard.setAdapter(mCreditCardAdapter);
        mInvoiceTypesAdapter = new InvoiceTypesSpinnerAdapter(getContext(), R.layout.spinner_dropdown_layout, R.id.spinner_dropdown_text);
        mInvoiceType.setAdapter(mInvoiceTypesAdapter);
        mCurrencyAdapter = new CurrencySpinnerAdapter(getContext(), R.layout.spinner_dropdown_layout, R.id.spinner_dropdown_text);
        mCurrency.setAdapter(mCurrencyAdapter);
        mVehiclesAdapter = new VehiclesSpinnerAdapter(getContext(), R.layout.spinner_dropdown_layout, R.id.spinner_dropdown_text);
        mVehicle.setAdapter(mVehiclesAdapter);
        mLocationAdapter = new LocationSpinnerAdapter(getContext(), R.layout.spinner_dropdown_layout, R.id.spinner_dropdown_text);
        mLocation.setAdapter(mLocationAdapter);
        mColleaguesAdapter = new ColleaguesSpinnerAdapter(getContext(), R.layout.spinner_dropdown_layout, R.id.spinner_dropdown_text);
        mSpecifyColleagues.setAdapter(mColleaguesAdapter);
        mCostCentresAdapter = new CostCentresSpinnerAdapter(getContext(), R.layout.spinner_dropdown_layout, R.id.spinner_dropdown_text);
        mCostCentre.setAdapter(mCostCentresAdapter);
        mCommissionsAdapter = new CommissionsSpinnerAdapter(getContext(), R.layout.spinner_dropdown_layout, R.id.spinner_dropdown_text);
        mClientCommission.setAdapter(mCommissionsAdapter);
    }

    private void setupClickListeners() {
        // Item clicks pass the adapter item or position on to the matching select method.
        mContainer.setOnItemClickListener((parent, view, position, id) -> selectContainer(mContainerAdapter.getItem(position)));
        // Clicking the date field opens the picker.
        mDateWrapper.getEditText().setOnClickListener(v -> showDatePicker());
        // A category the user picks applies its defaults; the one restored from the expense does
        // not.
        mCategory.setOnItemClickListener((parent, view, position, id) -> selectCategory(mCategoriesAdapter.getItem(position), true));
        mCategoryInfo.setOnClickListener(v -> showCategoryInfo());
        mPaymentType.setOnItemClickListener((parent, view, position, id) -> selectPaymentType(mPaymentTypesAdapter.getItem(position)));
        mCreditCard.setOnItemClickListener((parent, view, position, id) -> selectCreditCard(position));
        mInvoiceType.setOnItemClickListener((parent, view, position, id) -> selectInvoiceType(mInvoiceTypesAdapter.getItem(position)));
        mCurrency.setOnItemClickListener((parent, view, position, id) -> selectCurrency(mCurrencyAdapter.getItem(position)));
        // Picking a vehicle by hand also fills its cost per km.
        mVehicle.setOnItemClickListener((parent, view, position, id) -> selectVehicle(position, true));
        mLocation.setOnItemClickListener((parent, view, position, id) -> selectLocation(mLocationAdapter.getItem(position)));
        mCostCentre.setOnItemClickListener((parent, view, position, id) -> selectCostCentre(position));
        // Position -1 clears the cost centre selection and its text.
        mCostCentreClear.setOnClickListener(v -> selectCostCentre(-1));

        // The two search fields query the server only while the user types in them; the text a
        // completion writes in is not a query.
        mClientCommission.addTextChangedListener(watcher(() -> {
            if (mClientCommission.hasFocus() && !mClientCommission.isPerformingCompletion()) {
                // Typing drops the previous selection, so edited text never saves the old
                // commission.
                mCommissionsAdapter.setCurrentSelection(-1);
                mPresenter.setCurrentCommissionQuery(mClientCommission.getText().toString());
            }
        }));
        mClientCommission.setOnItemClickListener((parent, view, position, id) -> {
            // Selecting from the list fixes the commission by its position and clears the
            // mandatory error.
            mCommissionsAdapter.setCurrentSelection(position);
            mClientCommissionWrapper.setError(null);
        });
        mCommissionClear.setOnClickListener(v -> {
            // Clears both the text and the selection, so nothing is saved for this field.
            mClientCommission.setText("");
            mCommissionsAdapter.setCurrentSelection(-1);
        });
        mSpecifyColleagues.addTextChangedListener(watcher(() -> {
            if (mSpecifyColleagues.hasFocus() && !mSpecifyColleagues.isPerformingCompletion())
                mPresenter.setCurrentColleaguesQuery(mSpecifyColleagues.getText().toString());
        }));
        mSpecifyColleagues.setOnItemClickListener((parent, view, position, id) -> {
            // The picked colleague joins the selection and the text is cleared for the next
            // search; the chips follow from the selection observer.
            mColleaguesAdapter.addToCurrentSelection(position);
            mSpecifyColleagues.setText("");
            mSpecifyColleaguesWrapper.setError(null);
        });

        // Km times cost per km gives the cost, and the cost gives the reimbursable amount, capped
        // at the category ceiling when the category trims it.
        TextWatcher mileage = watcher(() -> {
            Double km = parse(mKmWrapper);
            Double costPerKm = parse(mCostPerKmWrapper);
            // Only while the km section shows; e.g. 120 km at 0,35 per km writes 42.0 into the
            // cost, which in turn fires the cost watcher.
            if (mKmParent.getVisibility() == View.VISIBLE && km != null && costPerKm != null)
                setText(mCostWrapper, MyUtils.roundDouble(km * costPerKm, 2));
        });
        mKmWrapper.getEditText().addTextChangedListener(mileage);
        mCostPerKmWrapper.getEditText().addTextChangedListener(mileage);
        mCostWrapper.getEditText().addTextChangedListener(watcher(() -> {
            Double cost = parse(mCostWrapper);
            CategoryModel category = mCategoriesAdapter.getCurrentSelection();
            // Example: cost 42 with a trimming category of ceiling 30 gives a reimbursable of 30;
            // without trimming it stays 42. A hand-edited reimbursable is overwritten on each cost
            // change.
            if (cost != null && category != null && category.isTrimCeiling() && category.getCeiling() != null)
                cost = Math.min(cost, category.getCeiling());
            // A cost that does not parse clears the reimbursable amount.
            setText(mReimbursableWrapper, cost);
        }));

        mFindExchangeRate.setOnClickListener(v -> fetchExchangeRate());
        mFindKm.setOnClickListener(v -> computeKm());
        // Adds an empty "to" stop at the end of the route.
        mKmAddMilestone.setOnClickListener(v -> addStop(null));
        // Toggling the round trip recomputes the km total from the legs already known, without
        // asking the maps service again.
        mRoundTrip.setOnCheckedChangeListener((buttonView, isChecked) -> updateKm());

        mAttachmentAdd.setOnClickListener(v -> new MaterialAlertDialogBuilder(getContext())
                .setItems(new CharSequence[]{getString(R.string.expense_take_photo), getString(R.string.expense_choose_image)}, (dialog, which) -> {
                    // Item 0 takes a photo; item 1 picks an image from the gallery.
                    if (which == 0) takePhoto();
                    else showFilePicker();
                })
                .show());
        // The presenter clears the attachment and its observer hides the thumbnail and delete
        // button.
        mAttachmentDelete.setOnClickListener(v -> mPresenter.removeCurrentAttachment());
        mAttachmentThumbnail.setOnClickListener(v -> {
            AttachmentModel attachment = currentAttachment();
            // A name made from the current time and the attachment's extension is used to open it;
            // a non-null result is an error message to show.
            String error = attachment == null ? null : AttachmentUtils.openAttachment(getContext(), "peopleMobile" + System.currentTimeMillis() + attachment.getExtension(), attachment.getBase64());
            if (error != null) snackbar(error);
        });
    }

    /**
     * Fills the form from the arguments: the container list, the date (today for a new expense),
     * and every stored value of the expense. Category-driven rules are applied later, when the
     * categories arrive.
     */
    private void setupContent() {
        // The swipe layout only shows progress while saving.
        mSwipeLayout.setEnabled(false);

        List<ContainerModel> containers = new ArrayList<>();
        // The open reports are copied so the list can be extended without touching the
        // presenter's.
        if (mPresenter.getOpenContainers() != null) containers.addAll(mPresenter.getOpenContainers());
        mContainerAdapter.setData(containers);
        ContainerModel container = mPresenter.getContainer();
        if (container != null) {
            // A current report that is not among the open ones is put at the head of the list
            // before it is selected.
            if (mContainerAdapter.findPosition(container.getId()) < 0) containers.add(0, container);
            selectContainer(container);
        }

        ExpenseModel expense = mPresenter.getExpense();
        // A new expense starts on today's UTC midnight, the same form the date picker returns.
        setDate(expense != null && expense.getDate() != null ? expense.getDate() : MaterialDatePicker.todayInUtcMilliseconds());
        // Reimbursement is requested unless the expense explicitly says false; null counts as yes.
        mToReimburse.setChecked(expense == null || !Boolean.FALSE.equals(expense.getRequestReimbursement()));
        if (expense != null) {
            setText(mDescriptionWrapper, expense.getDescription());
            // Setting the cost fires the cost watcher and fills the reimbursable field; for an
            // existing expense the stored reimbursable written below replaces it.
            setText(mCostWrapper, expense.getCost());
        }
        // The form always starts with two stops, from and to; a new expense, including one built
        // from a transaction, starts with both empty.
        addStop(isNewExpense() ? null : expense.getGeoStart());
        addStop(isNewExpense() ? null : expense.getGeoEnd());

        if (!isNewExpense()) {
            // Watchers may recompute cost and reimbursable while km and cost per km are set; the
            // stored reimbursable written next restores the saved amount.
            setText(mKmWrapper, expense.getMileage());
            setText(mCostPerKmWrapper, expense.getMileageCost());
            // The server keeps the reimbursable amount in the default currency; the field shows it in the expense's own
            setText(mReimbursableWrapper, expense.getReimbursable() == null || expense.getExchangeRatio() == null ? expense.getReimbursable()
                    : MyUtils.roundDouble(expense.getReimbursable() / expense.getExchangeRatio(), 2));
            // E.g. a stored reimbursable of 100 with exchange ratio 1.25 shows above as 80.0, and
            // the ratio fills the exchange rate field.
            setText(mExchangeRateWrapper, expense.getExchangeRatio());
            setText(mInvoiceIdWrapper, expense.getInvoiceSerial());
            setText(mDaysWrapper, expense.getDays());
            setText(mNumberOfColleaguesWrapper, expense.getNumberOfColleagues());
            if (expense.getColleagues() != null)
                for (ColleagueModel colleague : expense.getColleagues()) mColleaguesAdapter.addToCurrentSelection(colleague);
            setText(mNumberOfGuestsWrapper, expense.getNumberOfGuests());
            setText(mSpecifyGuestsWrapper, expense.getGuests());
            setText(mManualVehicleBrand, expense.getCarBrand());
            setText(mManualVehicleModel, expense.getCarModel());
            setText(mManualVehiclePlate, expense.getCarPlate());
            setText(mNoteAdmin, expense.getNoteAdmin());
            mRoundTrip.setChecked(Boolean.TRUE.equals(expense.getGeoRoundTrip()));
            // The NULL enum values count as unset, like null, and leave the field empty.
            if (expense.getPaymentType() != null && expense.getPaymentType() != PaymentType.NULL) selectPaymentType(expense.getPaymentType());
            if (expense.getInvoiceType() != null && expense.getInvoiceType() != InvoiceType.NULL) selectInvoiceType(expense.getInvoiceType());
            if (expense.getLocationType() != null && expense.getLocationType() != LocationType.NULL) selectLocation(expense.getLocationType());
            if (expense.getCommissionId() != null) {
                // A one-item commission list built from the stored fields lets the saved
                // commission show without a search.
                mCommissionsAdapter.setData(new ArrayList<>(Collections.singletonList(new CommissionModel(expense.getCommissionId(), expense.getCommissionDescription(), expense.getCommissionClientId(), expense.getCommissionClientDescription()))));
                mCommissionsAdapter.setCurrentSelection(0);
                // Passing false sets the text without filtering or opening the dropdown.
                mClientCommission.setText(mCommissionsAdapter.getItem(0).toString(), false);
            }
            // The first leg is stored on the expense itself, the next ones as its milestones.
            mLegs.add(new Milestone(0, expense.getGeoStart(), expense.getGeoEnd(), expense.getGeoTimeLenght(), (float) expense.getGeoKm()));
            if (expense.getKmMilestones() != null) {
                for (Milestone milestone : expense.getKmMilestones()) {
                    mLegs.add(milestone);
                    // Each milestone appends its destination as a new stop; one milestone gives
                    // three stops A, B, C with legs A–B and B–C.
                    addStop(milestone.getDestination());
                }
            }
        }
        // The administrator's note only shows when it has text.
        mNoteAdmin.setVisibility(mNoteAdmin.getEditText().length() > 0 ? View.VISIBLE : View.GONE);

        if (!mEditable) {
            // Disables the whole form recursively, hides the attachment buttons, then re-enables
            // the thumbnail so the attachment can still be opened.
            disable(mScrollView);
            mAttachmentButtons.setVisibility(View.GONE);
            mAttachmentThumbnail.setEnabled(true);
        }
    }

    private void setupObservers() {
        // Captured once; the observers below use it to restore the stored choices as their lists
        // arrive.
        ExpenseModel expense = mPresenter.getExpense();

        mPresenter.getParameters().observe(getViewLifecycleOwner(), parameters -> {
            if (parameters == null) return;
            mCostCentreParentView.setVisibility(Boolean.TRUE.equals(parameters.getCostCentre()) ? View.VISIBLE : View.GONE);
            boolean lockDescription = Boolean.TRUE.equals(parameters.getLockDescription());
            // The default description overwrites the field when the description is locked,
            // otherwise it only fills an empty one.
            if (parameters.getDefaultDescription() != null && (lockDescription || mDescriptionWrapper.getEditText().length() == 0))
                setText(mDescriptionWrapper, parameters.getDefaultDescription());
            mDescriptionWrapper.setEnabled(mEditable && !lockDescription);
            // The default currency lives in the parameters, so the currency may only be resolvable
            // now.
            initCurrency();
        });

        mPresenter.getEnabledCategories().observe(getViewLifecycleOwner(), categories -> {
            mCategoriesAdapter.setData(categories);
            // Once a category is selected, later emissions only refresh the list and keep the
            // user's choice.
            if (categories == null || mCategoriesAdapter.getCurrentSelection() != null) return;
            // The expense's own category, or the only one offered.
            int position = expense != null && expense.getCategoryId() != null ? mCategoriesAdapter.findPosition(expense.getCategoryId()) : categories.size() == 1 ? 0 : -1;
            // Defaults apply only for a new expense; an existing one keeps its own payment type,
            // costs and invoice type.
            if (position >= 0) selectCategory(mCategoriesAdapter.getItem(position), isNewExpense());
        });

        mPresenter.getAvailableCurrencies().observe(getViewLifecycleOwner(), currencies -> {
            mCurrencyAdapter.setData(currencies);
            // Both this observer and the parameters observer call initCurrency, since either may
            // arrive first.
            initCurrency();
        });

        mPresenter.getAvailableCreditCards().observe(getViewLifecycleOwner(), creditCards -> {
            mCreditCardAdapter.setData(creditCards);
            // Restores the stored credit card only while nothing is selected, so a later list does
            // not undo a user pick.
            if (creditCards != null && mCreditCardAdapter.getCurrentSelection() == null && expense != null && expense.getCreditCardId() != null)
                selectCreditCard(mCreditCardAdapter.findPosition(expense.getCreditCardId()));
        });

        mPresenter.getAvailableVehicles().observe(getViewLifecycleOwner(), vehicles -> {
            mVehiclesAdapter.setData(vehicles);
            if (vehicles != null && mVehiclesAdapter.getCurrentSelection() == null && expense != null && expense.getVehicleId() != null)
                selectVehicle(mVehiclesAdapter.findPosition(expense.getVehicleId()), false);
        });

        mPresenter.getAvailableCostCentres().observe(getViewLifecycleOwner(), costCentres -> {
            mCostCentresAdapter.setData(costCentres);
            if (costCentres != null && mCostCentresAdapter.getCurrentSelection() == null && expense != null && expense.getCostCentreId() != null)
                selectCostCentre(mCostCentresAdapter.findPosition(expense.getCostCentreId()));
        });

        mPresenter.getAvailableCommissions().observe(getViewLifecycleOwner(), payload -> {
            // Spinner shows while a commission search runs.
            mCommissionProgressBar.setVisibility(payload != null && payload.getStatus() == OperationStatus.IN_PROGRESS ? View.VISIBLE : View.GONE);
            if (payload != null && payload.getStatus() == OperationStatus.SUCCESS && payload.getContent() != null) {
                mCommissionsAdapter.setData(payload.getContent());
                // The results are offered only if the user is still in the field.
                if (mClientCommission.hasFocus()) mClientCommission.showDropDown();
            }
        });

        mPresenter.getAvailableColleagues().observe(getViewLifecycleOwner(), payload -> {
            if (payload != null && payload.getStatus() == OperationStatus.SUCCESS && payload.getContent() != null) {
                // setData drops the colleagues already chosen from the list it is given.
                mColleaguesAdapter.setData(new ArrayList<>(payload.getContent()));
                if (mSpecifyColleagues.hasFocus()) mSpecifyColleagues.showDropDown();
            }
        });

        mColleaguesAdapter.getCurrentSelection().observe(getViewLifecycleOwner(), colleagues -> {
            // Chips are rebuilt from the whole selection on every change.
            mColleaguesChips.removeAllViews();
            for (EmployeeModel colleague : colleagues) {
                Chip chip = new Chip(getContext());
                chip.setText(colleague.getName());
                chip.setCloseIconVisible(mEditable);
                // Closing a chip removes that colleague by id, which makes this observer rebuild
                // the chips.
                chip.setOnCloseIconClickListener(v -> mColleaguesAdapter.deleteFromCurrentSelection(colleague.getId()));
                mColleaguesChips.addView(chip);
            }
            // The colleague count follows the chips; an empty selection leaves whatever number was
            // typed.
            if (!colleagues.isEmpty()) setText(mNumberOfColleaguesWrapper, colleagues.size());
        });

        mPresenter.getCurrentAttachment().observe(getViewLifecycleOwner(), payload -> {
            // Only a successful payload counts as an attachment; in-progress and failure show the
            // no-attachment state.
            AttachmentModel attachment = payload != null && payload.getStatus() == OperationStatus.SUCCESS ? payload.getContent() : null;
            mAttachmentProgressBar.setVisibility(payload != null && payload.getStatus() == OperationStatus.IN_PROGRESS ? View.VISIBLE : View.GONE);
            mAttachmentThumbnail.setVisibility(attachment != null ? View.VISIBLE : View.GONE);
            mAttachmentDelete.setVisibility(attachment != null ? View.VISIBLE : View.GONE);
            mAttachmentLabel.setText(attachment != null ? R.string.expense_attachment : R.string.expense_no_attachment);
            if (attachment != null) {
                mAttachmentLabel.setError(null);
                // The thumbnail is preferred, falling back to the full data; anything that does
                // not decode as a bitmap shows a document icon.
                Bitmap thumbnail = BitmapUtil.stringToBitmap(attachment.getThumbnail() != null ? attachment.getThumbnail() : attachment.getBase64());
                if (thumbnail != null) mAttachmentThumbnail.setImageBitmap(thumbnail);
                else mAttachmentThumbnail.setImageResource(R.drawable.file_document);
            }
        });

        // The geocoded addresses replace what was typed in the stops of the leg they belong to.
        mPresenter.getGeoCodeFrom().observe(getViewLifecycleOwner(), payload -> setStopAddress(payload, 0));
        // A payload for leg p writes its origin into stop p and its destination into stop p + 1.
        mPresenter.getGeoCodeTo().observe(getViewLifecycleOwner(), payload -> setStopAddress(payload, 1));
    }

    /**
     * Selections
     **/

    private void selectContainer(ContainerModel container) {
        // The selection is found by id, so an equal report built elsewhere still matches.
        mContainerAdapter.setCurrentSelection(mContainerAdapter.findPosition(container.getId()));
        mContainer.setText(container.getDescription(), false);
        mContainerWrapper.setError(null);
        mPresenter.setContainer(container);
        // The description field only shows for the new-report placeholder.
        mContainerDescription.setVisibility(NEW_CONTAINER_ID.equals(container.getId()) ? View.VISIBLE : View.GONE);
    }

    private void setDate(long date) {
        // The presenter keeps the date; the vehicle cost, exchange rate and save read it from
        // there.
        mPresenter.setSelectedDate(date);
        mDateWrapper.getEditText().setText(DateUtils.getStringFormat(date, DateUtils.PATTERN_HR_READABLE_LONG));
    }

    /**
     * MaterialDatePicker works on UTC midnights, the same instants DateUtils formats in UTC.
     */
    private void showDatePicker() {
        // The picker opens on the date currently held in the presenter.
        MaterialDatePicker<Long> picker = MaterialDatePicker.Builder.datePicker().setSelection(mPresenter.getSelectedDate().getValue()).build();
        picker.addOnPositiveButtonClickListener(this::setDate);
        picker.show(getParentFragmentManager(), "");
    }

    /**
     * Shows the fields the category asks for. applyDefaults is true when the user picks a
     * category, and then its default payment and invoice type, cost per km and fixed cost are
     * filled in; an existing expense opened with its own category keeps its own values.
     */
    private void selectCategory(CategoryModel category, boolean applyDefaults) {
        mCategoriesAdapter.setCurrentSelection(mCategoriesAdapter.findPosition(category.getId()));
        mCategory.setText(category.getDescription(), false);
        mCategoryWrapper.setError(null);
        mPresenter.setSelectedCategory(category);
        // The info button shows only when the category has a non-empty public note.
        show(mCategoryInfo, category.getPublicNote() != null && !category.getPublicNote().isEmpty());

        VehicleType vehicleType = category.getVehicleType();
        show(mKmParent, category.isManageMileageCost());
        // Company and personal vehicles are picked from a list, a MANUAL type shows brand, model
        // and plate fields, and other types show neither.
        show(mVehicleWrapper, vehicleType == VehicleType.COMPANY || vehicleType == VehicleType.PERSONAL);
        show(mManualVehicleBrand, vehicleType == VehicleType.MANUAL);
        show(mManualVehicleModel, vehicleType == VehicleType.MANUAL);
        show(mManualVehiclePlate, vehicleType == VehicleType.MANUAL);
        // Start and end addresses, with the km worked out from them.
        show(mKmLayout, category.isStartEnd());
        show(mKmAddMilestone, category.isStartEnd());
        show(mFindKm, category.isStartEnd());
        show(mRoundTrip, category.isStartEnd());
        show(mLocationWrapper, category.isManageLocation());
        show(mDaysWrapper, category.isShowDays());
        show(mCurrencyWrapper, Boolean.TRUE.equals(category.getManageCurrency()));
        GuestType guestType = category.getGuestType();
        show(mNumberOfGuestsWrapper, guestType == GuestType.GUESTS || guestType == GuestType.BOTH);
        show(mNumberOfColleaguesWrapper, guestType == GuestType.COLLEAGUES || guestType == GuestType.BOTH);
        // Guest names and colleague picking show when their mode is optional or mandatory; the
        // mandatory check happens in isInputOk.
        show(mSpecifyGuestsWrapper, category.getGuestsMode() == GuestsMode.OPTIONAL || category.getGuestsMode() == GuestsMode.MANDATORY);
        boolean colleagues = category.getColleaguesMode() == ColleaguesMode.OPTIONAL || category.getColleaguesMode() == ColleaguesMode.MANDATORY;
        show(mSpecifyColleaguesWrapper, colleagues);
        show(mColleaguesChips, colleagues);
        show(mClientCommissionParentView, category.getCommissionType() == CommissionType.OPTIONAL || category.getCommissionType() == CommissionType.MANDATORY);
        // Locks from the category disable the reimbursable and cost per km fields, and a fixed
        // cost disables the cost field.
        mReimbursableWrapper.setEnabled(mEditable && !Boolean.TRUE.equals(category.getLockReimbursable()));
        mCostPerKmWrapper.setEnabled(mEditable && !Boolean.TRUE.equals(category.getLockMileageCost()));
        mCostWrapper.setEnabled(mEditable && !category.isFixedCost());

        // An empty or missing list from the category offers every payment type.
        mPaymentTypesAdapter.setData(category.getPaymentTypes() == null || category.getPaymentTypes().isEmpty() ? PaymentType.getValues() : category.getPaymentTypes());
        // Without defaults the current payment type is selected again; if the new list lacks it,
        // positionOf gives -1 and the selection is cleared.
        selectPaymentType(applyDefaults ? category.getDefaultPaymentType() : mPaymentTypesAdapter.getCurrentSelection());
        if (applyDefaults) {
            if (category.getDefaultInvoiceType() != null && category.getDefaultInvoiceType() != InvoiceType.NULL) selectInvoiceType(category.getDefaultInvoiceType());
            if (category.getDefaultMileageCost() != null) setText(mCostPerKmWrapper, category.getDefaultMileageCost());
            // A fixed-cost category sets the cost to its ceiling, which the cost watcher then
            // copies into the reimbursable amount.
            if (category.isFixedCost() && category.getCeiling() != null) setText(mCostWrapper, category.getCeiling());
        }
    }

    private void showCategoryInfo() {
        CategoryModel category = mCategoriesAdapter.getCurrentSelection();
        if (category != null)
            new MaterialAlertDialogBuilder(getContext()).setTitle(category.getDescription()).setMessage(category.getPublicNote()).setPositiveButton(R.string.ok, null).show();
    }

    /**
     * A payment type the adapter does not offer, or null, clears the selection.
     */
    private void selectPaymentType(PaymentType paymentType) {
        // Null, or a type the adapter does not hold, gives position -1 and clears the selection.
        mPaymentTypesAdapter.setCurrentSelection(positionOf(mPaymentTypesAdapter, paymentType));
        PaymentType selected = mPaymentTypesAdapter.getCurrentSelection();
        mPaymentType.setText(selected == null ? "" : selected.toString(), false);
        if (selected != null) mPaymentTypeWrapper.setError(null);
        mPresenter.setSelectedPaymentType(selected);
        // The card field shows only for the company credit card and the balance only for advance
        // payments.
        show(mCreditCardWrapper, selected == PaymentType.CREDIT_CARD_COMPANY);
        show(mAdvancePayment, selected == PaymentType.ADVANCE_PAYMENT);
        // The balance refreshes whether or not it shows.
        updateAdvancePayment();
    }

    private void selectCreditCard(int position) {
        mCreditCardAdapter.setCurrentSelection(position);
        CreditCardModel creditCard = mCreditCardAdapter.getCurrentSelection();
        // A position of -1, e.g. from a stored card not in the list, leaves the field empty.
        mCreditCard.setText(creditCard == null ? "" : creditCard.getDescription(), false);
        mCreditCardWrapper.setError(null);
    }

    private void selectInvoiceType(InvoiceType invoiceType) {
        mInvoiceTypesAdapter.setCurrentSelection(positionOf(mInvoiceTypesAdapter, invoiceType));
        // Callers pass a non-null type; toString of the enum is the displayed text.
        mInvoiceType.setText(invoiceType.toString(), false);
        mInvoiceTypeWrapper.setError(null);
        // The document number is hidden when the invoice type is NONE.
        show(mInvoiceIdWrapper, invoiceType != InvoiceType.NONE);
    }

    /**
     * The exchange rate shows for any currency other than the parameters' default one.
     */
    private void selectCurrency(CurrencyModel currency) {
        mCurrencyAdapter.setCurrentSelection(mCurrencyAdapter.findPosition(currency.getCodename()));
        mCurrency.setText(currency.toString(), false);
        ParametersModel parameters = mPresenter.getParameters().getValue();
        // Example: with a default currency of EUR, picking USD shows the exchange rate row and
        // picking EUR hides it.
        show(mExchangeRateParent, parameters != null && parameters.getDefaultCurrency() != null && !parameters.getDefaultCurrency().equals(currency.getCodename()));
        updateAdvancePayment();
    }

    /**
     * Called as currencies and parameters arrive: keeps the current currency, or picks the
     * expense's own, or the default one.
     */
    private void initCurrency() {
        CurrencyModel currency = mCurrencyAdapter.getCurrentSelection();
        if (currency == null && mCurrencyAdapter.getCount() > 0) {
            ExpenseModel expense = mPresenter.getExpense();
            ParametersModel parameters = mPresenter.getParameters().getValue();
            // The expense's own currency wins over the parameters' default.
            String codename = expense != null && expense.getCurrency() != null ? expense.getCurrency() : parameters != null ? parameters.getDefaultCurrency() : null;
            currency = mCurrencyAdapter.getItem(codename == null ? -1 : mCurrencyAdapter.findPosition(codename));
        }
        if (currency != null) selectCurrency(currency);
    }

    /**
     * Shows the advance payment balance the parameters hold for the selected currency.
     */
    private void updateAdvancePayment() {
        ParametersModel parameters = mPresenter.getParameters().getValue();
        CurrencyModel currency = mCurrencyAdapter.getCurrentSelection();
        String balance = null;
        // Scans the balances and keeps the last one in the selected currency, written as the
        // amount rounded to two decimals and the currency code.
        if (parameters != null && parameters.getAdvancePayments() != null && currency != null)
            for (AdvancePayment advancePayment : parameters.getAdvancePayments())
                if (currency.getCodename().equals(advancePayment.getCurrency()))
                    balance = MyUtils.roundString(advancePayment.getAmount(), 2) + " " + advancePayment.getCurrency();
        // With no matching balance the field is emptied.
        setText(mAdvancePayment, balance);
    }

    /**
     * When the user picks the vehicle, its mileage cost valid on the expense date becomes the
     * cost per km.
     */
    private void selectVehicle(int position, boolean applyCost) {
        mVehiclesAdapter.setCurrentSelection(position);
        VehicleModel vehicle = mVehiclesAdapter.getCurrentSelection();
        mVehicle.setText(vehicle == null ? "" : vehicle.getDescription(), false);
        Long date = mPresenter.getSelectedDate().getValue();
        // A bound left null counts as open; each matching period overwrites the cost per km, so
        // the last match in the list wins.
        if (applyCost && vehicle != null && vehicle.getMileageCostModels() != null && date != null)
            for (MileageCostModel cost : vehicle.getMileageCostModels())
                if ((cost.getStart() == null || cost.getStart() <= date) && (cost.getEnd() == null || date <= cost.getEnd()))
                    setText(mCostPerKmWrapper, cost.getCost());
    }

    private void selectLocation(LocationType locationType) {
        mLocationAdapter.setCurrentSelection(positionOf(mLocationAdapter, locationType));
        mLocation.setText(locationType.toString(), false);
    }

    private void selectCostCentre(int position) {
        mCostCentresAdapter.setCurrentSelection(position);
        CostCentreModel costCentre = mCostCentresAdapter.getCurrentSelection();
        mCostCentre.setText(costCentre == null ? "" : costCentre.getDescription(), false);
    }

    /**
     * Exchange rate, km and attachment
     **/

    private void fetchExchangeRate() {
        CurrencyModel currency = mCurrencyAdapter.getCurrentSelection();
        Long date = mPresenter.getSelectedDate().getValue();
        // Nothing is requested without a currency or a date.
        if (currency == null || date == null) return;
        LiveData<Payload<List<ExchangeRateModel>>> rate = mPresenter.fetchExchangeRate(DateUtils.getStringFormat(date, DateUtils.PATTERN_ISO_UP_TO_DAY), currency.getCodename());
        rate.observe(getViewLifecycleOwner(), payload -> {
            // The observer removes itself on the first value it receives, so only that value is
            // used.
            rate.removeObservers(getViewLifecycleOwner());
            if (payload.getStatus() == OperationStatus.SUCCESS && payload.getContent() != null && !payload.getContent().isEmpty())
                setText(mExchangeRateWrapper, payload.getContent().get(0).getValue());
            else
                snackbar(payload.getMessage());
        });
    }

    private void addStop(String address) {
        // Stops are built in code, one text field per address, in route order.
        TextInputLayout stop = new TextInputLayout(getContext());
        stop.addView(new TextInputEditText(stop.getContext()));
        stop.getEditText().setText(address);
        // The first stop gets the "from" hint and every later one the "to" hint.
        stop.setHint(getString(mKmLayout.getChildCount() == 0 ? R.string.expense_km_from : R.string.expense_km_to));
        // Stops are disabled on a read-only form.
        stop.setEnabled(mEditable);
        mKmLayout.addView(stop);
    }

    private String stop(int position) {
        return ((TextInputLayout) mKmLayout.getChildAt(position)).getEditText().getText().toString().trim();
    }

    private void setStopAddress(Payload<ResponseWrapperGeoCode> payload, int offset) {
        // The leg index carried by the payload plus the offset gives the stop to update.
        int position = payload.getContent().getPosition() + offset;
        // A position past the last stop, e.g. after stops changed, is ignored.
        if (payload.getStatus() == OperationStatus.SUCCESS && payload.getContent().mAddress != null && position < mKmLayout.getChildCount())
            ((TextInputLayout) mKmLayout.getChildAt(position)).getEditText().setText(payload.getContent().mAddress);
    }

    /**
     * Asks the maps service for every leg between consecutive stops; the km field gets the total
     * once all legs have answered.
     */
    private void computeKm() {
        // Old legs are discarded, so the total waits until each new leg answers.
        mLegs = new ArrayList<>();
        // One leg per pair of neighbouring stops; three stops give legs 0 and 1.
        for (int i = 0; i + 1 < mKmLayout.getChildCount(); i++) {
            Milestone leg = new Milestone(i, stop(i), stop(i + 1), null, null);
            mLegs.add(leg);
            LiveData<Payload<ResponseWrapperMapKm>> km = mPresenter.fetchMapKm(leg.getOrigin(), leg.getDestination(), i);
            km.observe(getViewLifecycleOwner(), payload -> {
                // Null until both addresses are geocoded.
                if (payload == null) return;
                // Each leg's observer removes itself after its first non-null answer.
                km.removeObservers(getViewLifecycleOwner());
                if (payload.getStatus() == OperationStatus.SUCCESS && payload.getContent() != null) {
                    // A leg with km but no duration gets duration 0; one without km keeps a null
                    // duration, so updateKm holds back the total.
                    leg.setDuration(payload.getContent().mKm == null ? null : payload.getContent().mDuration != null ? payload.getContent().mDuration : 0);
                    leg.setKm(payload.getContent().mKm != null ? payload.getContent().mKm.floatValue() : null);
                    updateKm();
                } else {
                    snackbar(payload.getMessage());
                }
            });
        }
    }

    private void updateKm() {
        int total = 0;
        for (Milestone leg : mLegs) {
            // While any leg still lacks a duration, the field is left untouched.
            if (leg.getDuration() == null) return;
            // The compound assignment truncates: 12.6 then 7.7 give 12 and then 19, not 20.3.
            total += leg.getKm();
        }
        // A round trip doubles the total; e.g. 19 becomes 38.
        if (!mLegs.isEmpty()) setText(mKmWrapper, mRoundTrip.isChecked() ? total * 2 : total);
    }

    /**
     * The legs as the stops read now, with the km and duration last worked out for each.
     */
    private List<Milestone> readLegs() {
        List<Milestone> legs = new ArrayList<>();
        // With the stops hidden, no legs are read and no route is saved.
        for (int i = 0; mKmLayout.isShown() && i + 1 < mKmLayout.getChildCount(); i++) {
            // Stops beyond the known legs get an empty Milestone, so their duration and km stay
            // null.
            Milestone known = i < mLegs.size() ? mLegs.get(i) : new Milestone();
            // Km are only kept for legs with a known duration.
            legs.add(new Milestone(i, stop(i), stop(i + 1), known.getDuration(), known.getDuration() == null ? null : known.getKm().floatValue()));
        }
        return legs;
    }

    private AttachmentModel currentAttachment() {
        Payload<AttachmentModel> payload = mPresenter.getCurrentAttachment().getValue();
        // Only a successful payload counts as the current attachment.
        return payload != null && payload.getStatus() == OperationStatus.SUCCESS ? payload.getContent() : null;
    }

    private void takePhoto() {
        TedPermission.with(getContext())
                .setPermissionListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // Without an app that can take pictures, nothing happens.
                        if (intent.resolveActivity(getContext().getPackageManager()) == null) return;
                        try {
                            // The camera writes the full-size image into this file, and
                            // onActivityResult reads it back through mCurrentPhotoPath.
                            File photo = File.createTempFile("People_mobile-" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()), ".jpg", getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES));
                            mCurrentPhotoPath = photo.getAbsolutePath();
                            // The file is handed to the camera as a content URI through the app's
                            // FileProvider.
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getContext(), "it.eldefen.peoplemobile.fileprovider", photo));
                            startActivityForResult(intent, REQUEST_CAMERA);
                        } catch (IOException e) {
                            snackbar(getString(R.string.camera_error));
                        }
                    }

                    @Override
                    public void onPermissionDenied(List<String> deniedPermissions) {
                        snackbar(getString(R.string.no_permission_camera));
                    }
                })
                .setDeniedMessage(getString(R.string.no_permission_camera))
                .setPermissions(Manifest.permission.CAMERA)
                .check();
    }

    private void showFilePicker() {
        TedPermission.with(getContext())
                .setPermissionListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_GALLERY);
                    }

                    @Override
                    public void onPermissionDenied(List<String> deniedPermissions) {
                        snackbar(getString(R.string.no_permission_read));
                    }
                })
                .setDeniedMessage(getString(R.string.no_permission_read))
                .setPermissions(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE)
                .check();
    }

    /**
     * The photo or picked image is turned upright, scaled to 720 px and encoded off the main
     * thread, then becomes the attachment and is sent to OCR.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pickers are ignored and the progress bar is not shown.
        if (resultCode != Activity.RESULT_OK) return;
        // A gallery result without data, or a URI with no resolvable path, gives a null path,
        // which ends in the photo error message.
        String path = requestCode == REQUEST_CAMERA ? mCurrentPhotoPath : data != null && data.getData() != null ? RealPathUtil.getRealPath(getContext(), data.getData()) : null;
        mAttachmentProgressBar.setVisibility(View.VISIBLE);
        new AsyncTask<String, Void, String>() {
            @Override
            protected String doInBackground(String... paths) {
                Bitmap bitmap = paths[0] == null ? null : BitmapFactory.decodeFile(paths[0]);
                // Decode, turn upright from the EXIF orientation, scale to 720 px, then encode as
                // a string for the attachment.
                return bitmap == null ? null : BitmapUtil.bitmapToString(BitmapUtil.resizeBitmap(rotatePhotoIfNecessary(bitmap, paths[0]), 720));
            }

            @Override
            protected void onPostExecute(String base64) {
                // Runs back on the main thread, where views and the presenter can be touched.
                onImageEncoded(base64);
            }
        }.execute(path);
    }

    private void onImageEncoded(String base64) {
        if (base64 == null) {
            mAttachmentProgressBar.setVisibility(View.GONE);
            snackbar(getString(R.string.snackbar_photo_error));
            return;
        }
        // The new image replaces any current attachment and is always stored with a .jpg
        // extension.
        mPresenter.setCurrentAttachment(new Payload<>(OperationStatus.SUCCESS, null, new AttachmentModel(".jpg", base64, null)));
        // OCR fills only the amount, document number and date that are still empty or unchanged.
        LiveData<Payload<ResponseWrapperOcr>> ocr = mPresenter.processOcr(base64);
        ocr.observe(getViewLifecycleOwner(), payload -> {
            // Waits until the OCR request has finished.
            if (payload.getStatus() == OperationStatus.IN_PROGRESS) return;
            ocr.removeObservers(getViewLifecycleOwner());
            ResponseWrapperOcr result = payload.getContent();
            // A read-only form takes no OCR values.
            if (result == null || !mEditable) return;
            // The amount and document number only fill empty fields, so typed values are never
            // overwritten.
            if (result.mValue != null && mCostWrapper.getEditText().length() == 0) setText(mCostWrapper, MyUtils.roundDouble(result.mValue.doubleValue(), 2));
            if (result.mSerial != null && mInvoiceIdWrapper.getEditText().length() == 0) setText(mInvoiceIdWrapper, result.mSerial);
            long date = result.mDate == null ? -1 : DateUtils.getMillis(result.mDate, DateUtils.PATTERN_ISO_UP_TO_DAY);
            // Parsed as local midnight; the offset moves it to the UTC midnight of the same day.
            if (date != -1 && isNewExpense()) setDate(date + TimeZone.getDefault().getOffset(date));
        });
    }

    private static Bitmap rotatePhotoIfNecessary(Bitmap image, String path) {
        try {
            // Only the three rotation values are handled; any other orientation leaves the image
            // as decoded.
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return BitmapUtil.rotateImage(image, 90);
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return BitmapUtil.rotateImage(image, 180);
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return BitmapUtil.rotateImage(image, 270);
            }
        } catch (IOException e) {
            // An unreadable EXIF block leaves the image unrotated.
            e.printStackTrace();
        }
        return image;
    }

    /**
     * Save and delete
     **/

    private boolean check(TextInputLayout wrapper, boolean ok) {
        // Sets or clears the field's mandatory error and passes the result through, so checks can
        // be chained.
        wrapper.setError(ok ? null : getString(R.string.mandatory_field));
        return ok;
    }

    /**
     * Marks every missing mandatory field, not only the first. Fields the category hides are not
     * checked.
     */
    private boolean isInputOk() {
        CategoryModel category = mCategoriesAdapter.getCurrentSelection();
        ParametersModel parameters = mPresenter.getParameters().getValue();
        boolean forceCreditCard = parameters != null && Boolean.TRUE.equals(parameters.getForceCreditCard());
        // The non-short-circuit & runs every check, so all missing fields are marked at once
        // instead of stopping at the first.
        boolean ok = check(mContainerWrapper, mContainerAdapter.getCurrentSelection() != null)
                & check(mContainerDescription, !mContainerDescription.isShown() || text(mContainerDescription) != null)
                & check(mCategoryWrapper, category != null)
                & check(mDescriptionWrapper, text(mDescriptionWrapper) != null)
                & check(mPaymentTypeWrapper, mPaymentTypesAdapter.getCurrentSelection() != null)
                & check(mInvoiceTypeWrapper, mInvoiceTypesAdapter.getCurrentSelection() != null)
                & check(mCostWrapper, number(mCostWrapper) != null)
                & check(mCreditCardWrapper, !mCreditCardWrapper.isShown() || !forceCreditCard || mCreditCardAdapter.getCurrentSelection() != null)
                & check(mClientCommissionWrapper, !mClientCommissionWrapper.isShown() || category.getCommissionType() != CommissionType.MANDATORY || mCommissionsAdapter.getCurrentSelection() != null)
                & check(mSpecifyColleaguesWrapper, !mSpecifyColleaguesWrapper.isShown() || category.getColleaguesMode() != ColleaguesMode.MANDATORY || !mColleaguesAdapter.getCurrentSelection().getValue().isEmpty())
                & check(mSpecifyGuestsWrapper, !mSpecifyGuestsWrapper.isShown() || category.getGuestsMode() != GuestsMode.MANDATORY || text(mSpecifyGuestsWrapper) != null);
        // The attachment is checked apart from the fields because its error goes on the label, not
        // on an input layout.
        boolean attachmentOk = category == null || !category.isForceAttachment() || currentAttachment() != null;
        mAttachmentLabel.setError(attachmentOk ? null : getString(R.string.mandatory_field));
        return ok && attachmentOk;
    }

    /**
     * Values of hidden fields are sent as null. The first leg travels in the geo fields, the
     * further ones as extra milestones.
     */
    private void saveExpense() {
        if (!isInputOk()) {
            snackbar(getString(R.string.snackbar_mandatory_fields));
            return;
        }
        ContainerModel container = mContainerAdapter.getCurrentSelection();
        // The placeholder report is created with the expense, so no report id is sent for it.
        boolean newContainer = NEW_CONTAINER_ID.equals(container.getId());
        ExpenseModel expense = mPresenter.getExpense();
        CurrencyModel currency = mCurrencyAdapter.getCurrentSelection();
        // Hidden sections send null even if they still hold a selection.
        CostCentreModel costCentre = mCostCentreParentView.isShown() ? mCostCentresAdapter.getCurrentSelection() : null;
        CommissionModel commission = mClientCommissionParentView.isShown() ? mCommissionsAdapter.getCurrentSelection() : null;
        VehicleModel vehicle = mVehicleWrapper.isShown() ? mVehiclesAdapter.getCurrentSelection() : null;
        CreditCardModel creditCard = mCreditCardWrapper.isShown() ? mCreditCardAdapter.getCurrentSelection() : null;
        List<String> colleagues = new ArrayList<>();
        if (mSpecifyColleaguesWrapper.isShown())
            for (EmployeeModel colleague : mColleaguesAdapter.getCurrentSelection().getValue()) colleagues.add(colleague.getId());
        List<Milestone> legs = readLegs();
        // The first leg goes in the geo fields and is removed from the list; the rest travel as
        // milestones, so three stops give one geo leg and one milestone.
        Milestone first = legs.isEmpty() ? new Milestone() : legs.remove(0);

        // The arguments are positional; their order must match the presenter's saveExpense
        // signature.
        mPresenter.saveExpense(newContainer, newContainer ? null : container.getId(), text(mContainerDescription), null,
                isNewExpense() ? null : expense.getId(),
                DateUtils.getStringFormat(mPresenter.getSelectedDate().getValue(), DateUtils.PATTERN_ISO_UP_TO_DAY),
                mCategoriesAdapter.getCurrentSelection().getId(), text(mDescriptionWrapper),
                mInvoiceTypesAdapter.getCurrentSelection(), text(mInvoiceIdWrapper),
                costCentre == null ? null : costCentre.getId(),
                mPaymentTypesAdapter.getCurrentSelection(),
                currency == null ? null : currency.getCodename(),
                number(mExchangeRateWrapper), number(mCostPerKmWrapper), integer(mKmWrapper),
                number(mCostWrapper), number(mReimbursableWrapper),
                integer(mNumberOfGuestsWrapper), integer(mNumberOfColleaguesWrapper), integer(mDaysWrapper),
                commission == null ? null : commission.getId(),
                mToReimburse.isChecked(),
                vehicle == null ? null : vehicle.getId(),
                mLocationWrapper.isShown() ? mLocationAdapter.getCurrentSelection() : null,
                creditCard == null ? null : creditCard.getId(),
                currentAttachment(),
                first.getOrigin(), first.getDestination(), mRoundTrip.isShown() ? mRoundTrip.isChecked() : null,
                first.getDuration(), first.getDuration() == null ? null : first.getKm(),
                text(mManualVehicleBrand), text(mManualVehicleModel), text(mManualVehiclePlate),
                expense == null ? null : expense.getTransaction(),
                colleagues, text(mSpecifyGuestsWrapper), legs)
                .observe(getViewLifecycleOwner(), payload -> {
                    // The swipe spinner shows while the save runs.
                    mSwipeLayout.setRefreshing(payload.getStatus() == OperationStatus.IN_PROGRESS);
                    if (payload.getStatus() == OperationStatus.IN_PROGRESS) return;
                    snackbar(payload.getMessage());
                    // A successful save leaves the form; a failure keeps it open with the message
                    // shown.
                    if (payload.getStatus() == OperationStatus.SUCCESS) getActivity().onBackPressed();
                });
    }

    private void showDeleteConfirmationDialog() {
        new MaterialAlertDialogBuilder(getContext())
                .setTitle(R.string.dialog_general_confirmation_title)
                .setMessage(R.string.expense_delete_message)
                .setPositiveButton(R.string.delete, (dialog, which) -> mPresenter.deleteExpense().observe(getViewLifecycleOwner(), payload -> {
                    snackbar(payload.getMessage());
                    if (payload.getStatus() == OperationStatus.SUCCESS) {
                        // After the server deletes it, the presenter also drops the expense before
                        // the form closes.
                        mPresenter.removeExpense();
                        getActivity().onBackPressed();
                    }
                }))
                .setNegativeButton(R.string.do_not_delete, null)
                .show();
    }

    /**
     * Helpers
     **/

    private void snackbar(String message) {
        ((MainActivity) getActivity()).showSnackbar(message != null ? message : getString(R.string.snackbar_error_generic));
    }

    private static void show(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private static void disable(View view) {
        view.setEnabled(false);
        // Recurses through view groups so every nested field is disabled.
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) disable(((ViewGroup) view).getChildAt(i));
    }

    private static void setText(TextInputLayout wrapper, Object value) {
        // Null writes an empty field; anything else is written through toString.
        wrapper.getEditText().setText(value == null ? "" : value.toString());
    }

    /**
     * The field as a number whether or not it shows; a comma is taken as the decimal point.
     */
    private static Double parse(TextInputLayout wrapper) {
        try {
            // Example: "12,50" becomes 12.5, while an empty or non-numeric field gives null.
            return Double.valueOf(wrapper.getEditText().getText().toString().trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // text, number and integer give null for an empty field or one that does not show.
    private static String text(TextInputLayout wrapper) {
        String text = wrapper.getEditText().getText().toString().trim();
        // isShown also fails when a parent is hidden, so text in a hidden section counts as empty.
        return wrapper.isShown() && !text.isEmpty() ? text : null;
    }

    private static Double number(TextInputLayout wrapper) {
        return wrapper.isShown() ? parse(wrapper) : null;
    }

    private static Integer integer(TextInputLayout wrapper) {
        Double number = number(wrapper);
        // Rounded half up: 2.5 becomes 3 and 2.4 becomes 2.
        return number == null ? null : (int) Math.round(number);
    }

    /**
     * The enum adapters have no findPosition; their items are compared by identity.
     */
    private static <T> int positionOf(ArrayAdapter<T> adapter, T item) {
        for (int i = 0; i < adapter.getCount(); i++)
            if (adapter.getItem(i) == item) return i;
        return -1;
    }

    private static TextWatcher watcher(Runnable afterTextChanged) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Only afterTextChanged does anything, so each callback sees the full new text.
                afterTextChanged.run();
            }
        };
    }
}
