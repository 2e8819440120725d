/*
 * Shows the detail of one pending request or stamping taken from the fragment arguments, and lets
 * the user run the operations the server lists for it. A presenter, obtained as a fragment-scoped
 * ViewModel, supplies LiveData payloads. The profile payload decides once whether the screen is
 * writable, and the detail payload fills the cards and wires one click handler per operation
 * button. Every operation goes through the same IN_PROGRESS, SUCCESS, FAILED cycle: the content is
 * swapped for a progress bar, and the screen navigates back on success. Adding an attachment runs
 * through the camera or gallery, then onActivityResult, then a background task that rotates,
 * resizes and encodes the image, and ends in an expiry dialog that submits it.
 */
package it.eldefen.peoplemobile.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.transition.ChangeBounds;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.activities.MainActivity;
import it.eldefen.peoplemobile.adapters.RequestDetailReservationsAdapter;
import it.eldefen.peoplemobile.adapters.RequestDetailWorkflowAdapter;
import it.eldefen.peoplemobile.decorators.VerticalSpaceItemDecoration;
import it.eldefen.peoplemobile.enums.ModuleStatus;
import it.eldefen.peoplemobile.enums.PendingRequestType;
import it.eldefen.peoplemobile.misc_objects.SingleClickListener;
import it.eldefen.peoplemobile.models.AttachmentModel;
import it.eldefen.peoplemobile.models.PendingRequestDetailModel;
import it.eldefen.peoplemobile.models.PendingRequestModel;
import it.eldefen.peoplemobile.models.ProfileModel;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperMyPendingRequestOperation;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.presenters.MyPendingRequestDetailFragmentPresenter;
import it.eldefen.peoplemobile.presenters.factories.MyPendingRequestDetailPresenterFactory;
import it.eldefen.peoplemobile.utils.AttachmentUtils;
import it.eldefen.peoplemobile.utils.BitmapUtil;
import it.eldefen.peoplemobile.utils.DateUtils;
import it.eldefen.peoplemobile.utils.RealPathUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The lifecycle order matters here. onCreate builds the presenter, onCreateView inflates and binds
 * the views, and onViewCreated registers the observers that read both. The detail observer
 * attaches every button handler inside its SUCCESS branch, so no operation can be started before a
 * detail has loaded. Bound fields, mPresenter and the state fields below are all shared between
 * these callbacks and the nested listeners, which run later on the main thread.
 */
public class MyPendingRequestDetailFragment extends Fragment {
    /**
     * Every view field below is injected by ButterKnife.bind in setupLayout, so it stays null
     * until onCreateView has run. mContent is the area swapped with mProgressBar while a load or
     * an operation is in progress. mScrollView is hidden only when loading the detail fails.
     */
    @BindView(R.id.content_container)
    LinearLayout mContent;
    @BindView(R.id.scroll_layout)
    ScrollView mScrollView;
    @BindView(R.id.progressbar)
    ProgressBar mProgressBar;
    @BindView(R.id.notes_employee)
    TextInputLayout mEmployeeNotes;
    @BindView(R.id.notes_supervisor)
    TextInputLayout mNotesSupervisor;
    @BindView(R.id.workflow)
    RecyclerView mWorkflow;
    @BindView(R.id.workflow_card)
    MaterialCardView mWorkflowCard;
    @BindView(R.id.reservations_card)
    MaterialCardView mReservationsCard;
    @BindView(R.id.reservations)
    RecyclerView mReservations;

    /**
     * The detail observer only switches these optional fields and most of those below to VISIBLE
     * when the model carries a value, and never sets them back to GONE. Their hidden state
     * therefore comes from the layout itself.
     */
    @BindView(R.id.other_info_card)
    MaterialCardView mOtherInfoCard;
    @BindView(R.id.related_expense)
    TextInputLayout mExpense;
    @BindView(R.id.related_commission)
    TextInputLayout mCommission;
    @BindView(R.id.related_record)
    TextInputLayout mRecord;
    @BindView(R.id.code)
    MaterialTextView mCode;
    @BindView(R.id.type)
    ShapeableImageView mType;
    @BindView(R.id.description)
    MaterialTextView mDescription;
    @BindView(R.id.dates)
    MaterialTextView mDates;
    @BindView(R.id.details)
    MaterialTextView mDetails;
    @BindView(R.id.status)
    MaterialTextView mStatus;
    @BindView(R.id.dot)
    ShapeableImageView mDot;
    /**
     * mFabBase toggles the eight extended buttons that follow. Each extended button is shown only
     * when its action code is present in the model's available actions, and its click handler is
     * attached in setupContent.
     */
    @BindView(R.id.fab_base)
    FloatingActionButton mFabBase;
    @BindView(R.id.fab_change_period)
    ExtendedFloatingActionButton mFabChangePeriod;
    @BindView(R.id.fab_invert_stamping)
    ExtendedFloatingActionButton mFabInvertStamping;
    @BindView(R.id.fab_cancel)
    ExtendedFloatingActionButton mFabCancelRequest;
    @BindView(R.id.fab_restore_request)
    ExtendedFloatingActionButton mFabRestoreRequest;
    @BindView(R.id.fab_invert_stamping_request)
    ExtendedFloatingActionButton mFabInvertStampingRequest;
    @BindView(R.id.fab_new_attachment)
    ExtendedFloatingActionButton mFabNewAttachment;
    @BindView(R.id.fab_delete_attachment)
    ExtendedFloatingActionButton mFabDeleteAttachment;
    @BindView(R.id.fab_delete_request)
    ExtendedFloatingActionButton mFabDeleteRequest;
    @BindView(R.id.attachment)
    MaterialCardView mAttachmentCard;
    @BindView(R.id.attachment_expiration)
    TextInputLayout mAttachmentExpirationDate;
    @BindView(R.id.attachment_expiration_status)
    MaterialTextView mAttachmentExpirationStatus;

    /**
     * The certificate fields are filled only for CERTIFICATE_DAYS and CERTIFICATE_HOURS requests.
     * mVariableEndDate is the exception and is filled for any type that has the value.
     */
    @BindView(R.id.cert_relapse)
    TextInputLayout mCertRelapse;
    @BindView(R.id.cert_previous)
    TextInputLayout mCertPrevious;
    @BindView(R.id.cert_origin)
    TextInputLayout mCertOrigin;
    @BindView(R.id.cert_deficiency)
    TextInputLayout mCertDeficiency;
    @BindView(R.id.cert_special_treatment)
    TextInputLayout mCertSpecialTreatment;
    @BindView(R.id.cert_fiscal_code)
    TextInputLayout mFiscalCode;
    @BindView(R.id.cert_received_date)
    TextInputLayout mCertReceivedDate;
    @BindView(R.id.cert_hospitalization_dates_1)
    TextInputLayout mCertHospitalizationDates1;
    @BindView(R.id.cert_hospitalization_dates_2)
    TextInputLayout mCertHospitalizationDates2;
    @BindView(R.id.cert_hospitalization_dates_3)
    TextInputLayout mCertHospitalizationDates3;
    @BindView(R.id.cert_birth_presumed)
    TextInputLayout mCertBirthPresumed;
    @BindView(R.id.cert_birth_real)
    TextInputLayout mCertBirthReal;
    @BindView(R.id.cert_variable_end_date)
    TextInputLayout mVariableEndDate;
    /**
     * The stamping location, work area and causal fields are filled whenever the detail model has
     * a value for them, whatever the request type.
     */
    @BindView(R.id.stamp_geo_addr)
    TextInputLayout mStampGeoAddr;
    @BindView(R.id.stamp_geo_coords)
    TextInputLayout mStampGeoCoords;
    @BindView(R.id.stamp_geo_accuracy)
    TextInputLayout mStampGeoAccuracy;
    @BindView(R.id.stamp_workarea)
    TextInputLayout mStampWorkarea;
    @BindView(R.id.stamp_causal)
    TextInputLayout mStampCausal;
    @BindView(R.id.stamp_causal_qt)
    TextInputLayout mStampCausalQt;

    /**
     * True while the extended buttons are shown. It is flipped by the base button's click handler
     * and reset by collapseFab, which every operation handler calls first.
     */
    boolean mIsFabExtended = false;
    /**
     * Created in onCreate through a factory, and scoped to this fragment by ViewModelProviders. It
     * holds the detail, the request, the attachment id and the selected image, so that state is
     * shared by every handler in this class.
     */
    private MyPendingRequestDetailFragmentPresenter mPresenter;
    /**
     * Set by createImageFile just before the camera is launched. In onActivityResult for request
     * code 1 it is read twice: to load the photo and to read its EXIF orientation.
     */
    private String mCurrentPhotoPath;
    /**
     * Starts as READ and is raised to WRITE at most once, by the profile observer in setupFab. It
     * is checked each time the base button could reappear, on a detail SUCCESS or an operation
     * FAILED.
     */
    private ModuleStatus mModuleStatus = ModuleStatus.READ;

    /**
     * The framework needs a public no-argument constructor to re-create the fragment, so the
     * selected request and the origin flags arrive through getArguments instead.
     */
    public MyPendingRequestDetailFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter must exist before onViewCreated, because setupFab and setupContent observe
        // its LiveData there.
        setupPresenter();
        // This enables the options-menu callback, which then clears the menu for this screen.
        setupBasics();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // setupLayout also binds the ButterKnife fields, so they are usable from onViewCreated
        // onward.
        return setupLayout(inflater, container);
    }

    /**
     * Views are bound by now. The profile observer is registered before the detail observer.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The shared-element transitions use ChangeBounds for both enter and return, animating a
        // shared view's bounds between this screen and the one that opened it.
        setupTransitions();
        setupFab();
        setupContent();
    }

    @Override
    public void onResume() {
        // Each time the screen resumes it logs a SCREEN_VIEW event, using the class's simple name
        // as both the screen name and the screen class.
        super.onResume();
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, this.getClass().getSimpleName());
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, this.getClass().getSimpleName());
        // UI_MODE_NIGHT_MASK isolates the night bits of uiMode. Only UI_MODE_NIGHT_YES yields
        // "NIGHT"; night-no and undefined both yield "DAY".
        bundle.putString("UI_MODE", (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES ? "NIGHT" : "DAY");
        FirebaseAnalytics.getInstance(getContext()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

        // This clears the toolbar title and subtitle; the detail observer sets the title once a
        // SUCCESS payload arrives.
        setupToolbar();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // setupOptionsMenu clears the menu, so this screen contributes no menu items of its own.
        setupOptionsMenu(menu, inflater);
    }

    /**
     * Shows a base64-encoded image full size in a dialog whose single negative button only
     * dismisses it. The layout is inflated with a null parent because the dialog supplies its own
     * container.
     */
    private void showLargeAttachmentDialog(String base64) {
        View content = getLayoutInflater().inflate(R.layout.attachment_large, null);
        AppCompatImageView image = content.findViewById(R.id.attachment_large_image);
        // BitmapUtil.stringToBitmap turns the base64 text back into the bitmap shown in the image
        // view.
        image.setImageBitmap(BitmapUtil.stringToBitmap(base64));

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext())
                .setView(content)
                .setNegativeButton(getContext().getResources().getString(R.string.close), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        builder.show();
    }

    /**
     * Decides the write permission for this screen from the user's profile, choosing which module
     * setting applies from the argument flags that say where the user came from.
     */
    private void setupFab() {
        mPresenter.getProfile().observe(getViewLifecycleOwner(), new Observer<Payload<ProfileModel>>() {
            @Override
            public void onChanged(Payload<ProfileModel> profileModelPayload) {
                // The observer removes itself on the first payload it receives, so only that
                // payload decides mModuleStatus and later profile updates are ignored.
                mPresenter.getProfile().removeObserver(this);

                // With no profile content or no modules model, nothing changes and the status
                // stays READ. The later getTimeConfig calls assume a time config is present once
                // the modules model is.
                if (profileModelPayload.getContent() != null && profileModelPayload.getContent().getUserModulesModel() != null) {
                    // The flags are checked in order: timecard first, then stampings, otherwise
                    // my-requests. If both flags are true, only the timecard setting counts. Each
                    // branch can only raise the status to WRITE and never lowers it.
                    if (getArguments().getBoolean("ARG_CAME_FROM_TIMECARD", false)) {
                        if (profileModelPayload.getContent().getUserModulesModel().getTimeConfig().getMyTimeCard() == ModuleStatus.WRITE)
                            mModuleStatus = ModuleStatus.WRITE;
                    } else if (getArguments().getBoolean("ARG_CAME_FROM_STAMPINGS", false)) {
                        if (profileModelPayload.getContent().getUserModulesModel().getTimeConfig().getStampings() == ModuleStatus.WRITE)
                            mModuleStatus = ModuleStatus.WRITE;
                    } else {
                        if (profileModelPayload.getContent().getUserModulesModel().getTimeConfig().getMyRequests() == ModuleStatus.WRITE)
                            mModuleStatus = ModuleStatus.WRITE;
                    }
                }
            }
        });
    }

    /**
     * Renders the detail payload and wires every operation button. The observer runs again for
     * each new payload on the presenter's detail LiveData, so the SUCCESS branch re-attaches
     * listeners each time.
     */
    private void setupContent() {
        mPresenter.getDetail().observe(getViewLifecycleOwner(), new Observer<Payload<PendingRequestDetailModel>>() {
            @Override
            public void onChanged(Payload<PendingRequestDetailModel> response) {
                // SUCCESS fills the screen, IN_PROGRESS shows the spinner, and FAILED hides the
                // whole scroll view. Any other status leaves the views unchanged.
                switch (response.getStatus()) {
                    case SUCCESS:
                        // The base button appears only for WRITE access. Further down it is hidden
                        // again when the model lists no available actions.
                        if (mModuleStatus == ModuleStatus.WRITE)
                            mFabBase.show();
                        mProgressBar.setVisibility(View.GONE);
                        mContent.setVisibility(View.VISIBLE);

                        PendingRequestDetailModel model = response.getContent();

                        // The attachment id, which may be null, is handed to the presenter here,
                        // before any attachment operation can be clicked.
                        mPresenter.setAttachmentId(model.getAttachmentId());

                        // A stamping without a code is titled as a stamping, and every other case
                        // as a request. The same no-code test also hides the workflow card further
                        // down.
                        if (model.getType() == PendingRequestType.STAMPING && model.getCode() == null)
                            ((MainActivity) getActivity()).setToolbarTitle(getResources().getString(R.string.stamping_details));
                        else
                            ((MainActivity) getActivity()).setToolbarTitle(getResources().getString(R.string.request_details));

                        // Cancel asks for an optional note and sends it with doOperationCancel.
                        // The delete-request, reverse-stamping and reverse-stamping-request
                        // buttons below repeat this same dialog-then-observe shape with a
                        // different presenter call.
                        mFabCancelRequest.setOnClickListener(new SingleClickListener() {
                            @Override
                            public void performClick(View v) {
                                // The extended buttons are collapsed first so the menu is closed
                                // behind the dialog.
                                collapseFab();
                                // The note layout is inflated per click, so each dialog starts
                                // empty. The note text is read only when the OK button is pressed,
                                // and an empty note is sent as an empty string.
                                View content = getLayoutInflater().inflate(R.layout.dialog_request_operations_note, null);
                                new MaterialAlertDialogBuilder(getContext())
                                        .setTitle(R.string.add_note)
                                        .setView(content)
                                        .setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                String note = ((AppCompatEditText) content.findViewById(R.id.note)).getText().toString();
                                                // Each press obtains a new LiveData from the
                                                // presenter and observes it with the view lifecycle,
                                                // so results stop arriving once the view is
                                                // destroyed.
                                                mPresenter.doOperationCancel(note).observe(getViewLifecycleOwner(), new Observer<Payload<ResponseWrapperMyPendingRequestOperation>>() {
                                                    @Override
                                                    public void onChanged(Payload<ResponseWrapperMyPendingRequestOperation> responseWrapperMyPendingRequestOperation) {
                                                        switch (responseWrapperMyPendingRequestOperation.getStatus()) {
                                                            // On success a snackbar confirms the operation and
                                                            // onBackPressed leaves this detail screen.
                                                            case SUCCESS:
                                                                ((MainActivity) getActivity()).showSnackbar(getResources().getString(R.string.snackbar_operation_succeded));
                                                                getActivity().onBackPressed();
                                                                break;

                                                            // While the call runs, the base button is hidden and
                                                            // the content is replaced by the progress bar, so no
                                                            // second operation can start.
                                                            case IN_PROGRESS:
                                                                mFabBase.hide();
                                                                mProgressBar.setVisibility(View.VISIBLE);
                                                                mContent.setVisibility(View.GONE);
                                                                break;

                                                            // On failure the content comes back, the base button
                                                            // returns only for WRITE access, and a generic
                                                            // failure text is shown. The server message is not
                                                            // shown in this branch.
                                                            case FAILED:
                                                                if (mModuleStatus == ModuleStatus.WRITE)
                                                                    mFabBase.show();
                                                                mProgressBar.setVisibility(View.GONE);
                                                                mContent.setVisibility(View.VISIBLE);
                                                                ((MainActivity) getActivity()).showSnackbar(getResources().getString(R.string.snackbar_operation_failed));
                                                                break;
                                                        }
                                                    }
                                                });
                                                dialog.dismiss();
                                            }
                                        }).show();
                            }
                        });

                        // Delete asks for a note and calls doOperationDelete. Success, progress
                        // and failure are handled exactly as for cancel.
                        mFabDeleteRequest.setOnClickListener(new SingleClickListener() {
                            @Override
                            public void performClick(View v) {
                                collapseFab();
                                View content = getLayoutInflater().inflate(R.layout.dialog_request_operations_note, null);
                                new MaterialAlertDialogBuilder(getContext())
                                        .setTitle(R.string.add_note)
                                        .setView(content)
                                        .setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                String note = ((AppCompatEditText) content.findViewById(R.id.note)).getText().toString();
                                                mPresenter.doOperationDelete(note).observe(getViewLifecycleOwner(), new Observer<Payload<ResponseWrapperMyPendingRequestOperation>>() {
                                                    @Override
                                                    public void onChanged(Payload<ResponseWrapperMyPendingRequestOperation> responseWrapperMyPendingRequestOperation) {
                                                        switch (responseWrapperMyPendingRequestOperation.getStatus()) {
                                                            case SUCCESS:
                                                                ((MainActivity) getActivity()).showSnackbar(getResources().getString(R.string.snackbar_operation_succeded));
                                                                getActivity().onBackPressed();
                                                                break;

                                                            case IN_PROGRESS:
                                                                mFabBase.hide();
                                                                mProgressBar.setVisibility(View.VISIBLE);
                                                                mContent.setVisibility(View.GONE);
                                                                break;

                                                            case FAILED:
                                                                if (mModuleStatus == ModuleStatus.WRITE)
                                                                    mFabBase.show();
                                                                mProgressBar.setVisibility(View.GONE);
                                                                mContent.setVisibility(View.VISIBLE);
                                                                ((MainActivity) getActivity()).showSnackbar(getResources().getString(R.string.snackbar_operation_failed));
                                                                break;
                                                        }
                                                    }
                                                });
                                                dialog.dismiss();
                                            }
                                        }).show();
                            }
                        });

                        // Opens a chooser with two buttons. The chooser is dismissed right after
                        // starting the file picker or the camera, and the flow continues in
                        // onActivityResult.
                        mFabNewAttachment.setOnClickListener(new SingleClickListener() {
                            @Override
                            public void performClick(View v) {
                                collapseFab();
                                View content = getLayoutInflater().inflate(R.layout.dialog_request_attachment_add, null);
                                AlertDialog dialog = new MaterialAlertDialogBuilder(getContext())
                                        .setView(content).create();
                                MaterialButton file = content.findViewById(R.id.file);
                                MaterialButton photo = content.findViewById(R.id.photo);

                                file.setOnClickListener(new SingleClickListener() {
                                    @Override
                                    public void performClick(View v) {
                                        showFilePicker();
                                        dialog.dismiss();
                                    }
                                });

                                photo.setOnClickListener(new SingleClickListener() {
                                    @Override
                                    public void performClick(View v) {
                                        takePhoto();
                                        dialog.dismiss();
                                    }
                                });

                                dialog.show();
                            }
                        });

                        // Asks for confirmation, then calls doOperationDeleteAttachment without
                        // arguments. The only attachment state this class gives the presenter is
                        // the id passed to setAttachmentId earlier.
                        mFabDeleteAttachment.setOnClickListener(new SingleClickListener() {
                            @Override
                            public void performClick(View v) {
                                collapseFab();
                                new MaterialAlertDialogBuilder(getContext())
                                        .setTitle(R.string.delete_attachment)
                                        .setMessage(R.string.dialog_confirmation_delete_attachment_message)
                                        .setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                mPresenter.doOperationDeleteAttachment().observe(getViewLifecycleOwner(), new Observer<Payload<ResponseWrapperMyPendingRequestOperation>>() {
                                                    @Override
                                                    public void onChanged(Payload<ResponseWrapperMyPendingRequestOperation> responseWrapperMyPendingRequestOperation) {
                                                        switch (responseWrapperMyPendingRequestOperation.getStatus()) {
                                                            case SUCCESS:
                                                                ((MainActivity) getActivity()).showSnackbar(getResources().getString(R.string.snackbar_operation_succeded));
                                                                getActivity().onBackPressed();
                                                                break;

                                                            case IN_PROGRESS:
                                                                mFabBase.hide();
                                                                mProgressBar.setVisibility(View.VISIBLE);
                                                                mContent.setVisibility(View.GONE);
                                                                break;

                                                            case FAILED:
                                                                if (mModuleStatus == ModuleStatus.WRITE)
                                                                    mFabBase.show();
                                                                mProgressBar.setVisibility(View.GONE);
                                                                mContent.setVisibility(View.VISIBLE);
                                                                ((MainActivity) getActivity()).showSnackbar(getResources().getString(R.string.snackbar_operation_failed));
                                                                break;
                                                        }
                                                    }
                                                });
                                                dialog.dismiss();
                                            }
                                        }).show();
                            }
                        });

                        // Builds the change-period form from dialog_request_change_period. The
                        // insert type decides which of the hour fields and the duration field
                        // appear, and the request type decides how the date fields behave. All
                        // fields start empty, unlike the restore form.
                        mFabChangePeriod.setOnClickListener(new SingleClickListener() {
                            @Override
                            public void performClick(View v) {
                                collapseFab();
                                View content = getLayoutInflater().inflate(R.layout.dialog_request_change_period, null);
                                AppCompatEditText from = content.findViewById(R.id.date_from);
                                from.setOnClickListener(new SingleClickListener() {
                                    @Override
                                    public void performClick(View v) {
                                        // The date pickers open on the model's current dates,
                                        // which are expected in yyyy-MM-dd form by showDatePicker.
                                        showDatePicker(from, model.getDateFrom());
                                    }
                                });
                                AppCompatEditText to = content.findViewById(R.id.date_to);
                                to.setOnClickListener(new SingleClickListener() {
                                    @Override
                                    public void performClick(View v) {
                                        showDatePicker(to, model.getDateTo());
                                    }
                                });
                                AppCompatEditText hourFrom = content.findViewById(R.id.hour_from);

                                // The three text watchers mark a field with an error after each
                                // edit that check24h rejects. A valid edit does not clear an error
                                // that was set earlier.
                                hourFrom.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                    }

                                    @Override
                                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                                    }

                                    @Override
                                    public void afterTextChanged(Editable s) {
                                        if (!check24h(s.toString())) {
                                            hourFrom.setError(getResources().getString(R.string.invalid_hour_format));
                                        }
                                    }
                                });

                                hourFrom.setOnClickListener(new SingleClickListener() {
                                    @Override
                                    public void performClick(View v) {
                                        // The picker opens on the model's start hour, read as
                                        // HHmm. For "0830", substring(0,2) gives 8 and
                                        // substring(2,4) gives 30. A null value or one shorter
                                        // than four characters throws here.
                                        showHourPicker(hourFrom, Integer.parseInt(model.getStartHour().substring(0, 2)), Integer.parseInt(model.getStartHour().substring(2, 4)));
                                    }
                                });
                                AppCompatEditText hourTo = content.findViewById(R.id.hour_to);
                                hourTo.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                    }

                                    @Override
                                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                                    }

                                    @Override
                                    public void afterTextChanged(Editable s) {
                                        if (!check24h(s.toString())) {
                                            hourTo.setError(getResources().getString(R.string.invalid_hour_format));
                                        }
                                    }
                                });
                                hourTo.setOnClickListener(new SingleClickListener() {
                                    @Override
                                    public void performClick(View v) {
                                        showHourPicker(hourTo, Integer.parseInt(model.getEndHour().substring(0, 2)), Integer.parseInt(model.getEndHour().substring(2, 4)));
                                    }
                                });
                                // The duration is checked with the same HHmm pattern as the hours,
                                // so it must also be 0000 to 2359 or empty. A value such as "2430"
                                // is flagged.
                                AppCompatEditText duration = content.findViewById(R.id.duration);
                                duration.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                    }

                                    @Override
                                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                                    }

                                    @Override
                                    public void afterTextChanged(Editable s) {
                                        if (!check24h(s.toString())) {
                                            duration.setError(getResources().getString(R.string.invalid_period_format));
                                        }
                                    }
                                });

                                // FROM_TO shows both hour fields, DURATION shows only the
                                // duration, and any other insert type hides all three. Validation
                                // on OK only considers visible fields.
                                switch (model.getInsertType()) {
                                    case FROM_TO:
                                        hourFrom.setVisibility(View.VISIBLE);
                                        hourTo.setVisibility(View.VISIBLE);
                                        duration.setVisibility(View.GONE);
                                        break;

                                    case DURATION:
                                        hourFrom.setVisibility(View.GONE);
                                        hourTo.setVisibility(View.GONE);
                                        duration.setVisibility(View.VISIBLE);
                                        break;

                                    default:
                                        hourFrom.setVisibility(View.GONE);
                                        hourTo.setVisibility(View.GONE);
                                        duration.setVisibility(View.GONE);
                                        break;
                                }

                                // Through fall-through, every listed type ends with both date
                                // fields visible. Types not listed keep the visibility the layout
                                // gives the date fields.
                                switch (mPresenter.getRequest().getType()) {
                                    case CERTIFICATE_HOURS:
                                        from.setVisibility(View.VISIBLE);
                                        to.setVisibility(View.VISIBLE);
                                        break;

                                    case RECORD:
                                    case RECORD_FORCED:
                                        from.setVisibility(View.VISIBLE);
                                        to.setVisibility(View.VISIBLE);
                                    case SHIFT:
                                        from.setVisibility(View.VISIBLE);
                                        to.setVisibility(View.VISIBLE);
                                    case MULTI_SHIFT:
                                        from.setVisibility(View.VISIBLE);
                                        to.setVisibility(View.VISIBLE);
                                    case OVERTIME:
                                    case OVERTIME_FORCED:
                                        from.setVisibility(View.VISIBLE);
                                        to.setVisibility(View.VISIBLE);
                                    case CERTIFICATE_DAYS:
                                    case STAMPING:
                                        from.setVisibility(View.VISIBLE);
                                        to.setVisibility(View.VISIBLE);
                                        break;

                                    // Preemptive overtime shows the dates but disables them, so
                                    // their click listeners cannot open a picker.
                                    case OVERTIME_PREEMPTIVE:
                                        from.setEnabled(false);
                                        to.setEnabled(false);
                                        from.setVisibility(View.VISIBLE);
                                        to.setVisibility(View.VISIBLE);
                                        break;
                                }

                                new MaterialAlertDialogBuilder(getContext())
                                        .setTitle(R.string.change_period)
                                        .setView(content)
                                        .setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // The fields hold display text. Dates are in the
                                                // long "EEEE dd MMMM yyyy" form written by
                                                // showDatePicker, and hours and duration in HHmm
                                                // form.
                                                String dateFrom = from.getText().toString();
                                                String dateTo = to.getText().toString();
                                                String starthour = hourFrom.getText().toString();
                                                String endhour = hourTo.getText().toString();
                                                String fullduration = duration.getText().toString();

                                                // Empty inputs become null so the presenter receives
                                                // null rather than "" for anything not filled in.
                                                if (fullduration == null || fullduration.isEmpty())
                                                    fullduration = null;

                                                // A non-empty date is converted back from the
                                                // display pattern to yyyy-MM-dd before sending.
                                                if (dateFrom != null && !dateFrom.isEmpty())
                                                    dateFrom = DateUtils.getStringDate(dateFrom, "EEEE dd MMMM yyyy", "yyyy-MM-dd");
                                                else
                                                    dateFrom = null;

                                                if (dateTo != null && !dateTo.isEmpty())
                                                    dateTo = DateUtils.getStringDate(dateTo, "EEEE dd MMMM yyyy", "yyyy-MM-dd");
                                                else
                                                    dateTo = null;

                                                if (starthour == null || starthour.isEmpty())
                                                    starthour = null;

                                                if (endhour == null || endhour.isEmpty())
                                                    endhour = null;

                                                // Only visible fields are mandatory. For a DURATION
                                                // request, for example, both hours are hidden and
                                                // may stay empty, while an empty duration sets
                                                // isErrors.
                                                boolean isErrors = false;

                                                if (from.getVisibility() == View.VISIBLE) {
                                                    if (dateFrom == null) {
                                                        from.setError(getResources().getString(R.string.mandatory_field));
                                                        isErrors = true;
                                                    }
                                                }
                                                if (to.getVisibility() == View.VISIBLE) {
                                                    if (dateTo == null) {
                                                        to.setError(getResources().getString(R.string.mandatory_field));
                                                        isErrors = true;
                                                    }
                                                }
                                                if (hourFrom.getVisibility() == View.VISIBLE) {
                                                    if (starthour == null) {
                                                        hourFrom.setError(getResources().getString(R.string.mandatory_field));
                                                        isErrors = true;
                                                    }
                                                }
                                                if (hourTo.getVisibility() == View.VISIBLE) {
                                                    if (endhour == null) {
                                                        hourTo.setError(getResources().getString(R.string.mandatory_field));
                                                        isErrors = true;
                                                    }
                                                }
                                                if (duration.getVisibility() == View.VISIBLE) {
                                                    if (fullduration == null) {
                                                        duration.setError(getResources().getString(R.string.mandatory_field));
                                                        isErrors = true;
                                                    }
                                                }

                                                // With any missing field, nothing is sent and a
                                                // snackbar lists the problem instead.
                                                if (isErrors) {
                                                    ((MainActivity) getActivity()).showSnackbar(getResources().getString(R.string.snackbar_mandatory_fields));
                                                } else {
                                                    // dodOperationChangePeriod receives only nulls or
                                                    // converted values. On FAILED this branch shows the
                                                    // message carried by the payload rather than a
                                                    // generic text.
                                                    mPresenter.dodOperationChangePeriod(dateFrom, dateTo, starthour, endhour, fullduration).observe(getViewLifecycleOwner(), new Observer<Payload<ResponseWrapperMyPendingRequestOperation>>() {
                                                        @Override
                                                        public void onChanged(Payload<ResponseWrapperMyPendingRequestOperation> responseWrapperMyPendingRequestOperation) {
                                                            switch (responseWrapperMyPendingRequestOperation.getStatus()) {
                                                                case SUCCESS:
                                                                    ((MainActivity) getActivity()).showSnackbar(getResources().getString(R.string.snackbar_operation_succeded));
                                                                    getActivity().onBackPressed();
                                                                    break;

                                                                case IN_PROGRESS:
                                                                    mFabBase.hide();
                                                                    mProgressBar.setVisibility(View.VISIBLE);
                                                                    mContent.setVisibility(View.GONE);
                                                                    break;

                                                                case FAILED:
                                                                    if (mModuleStatus == ModuleStatus.WRITE)
                                                                        mFabBase.show();
                                                                    mProgressBar.setVisibility(View.GONE);
                                                                    mContent.setVisibility(View.VISIBLE);
                                                                    ((MainActivity) getActivity()).showSnackbar(responseWrapperMyPendingRequestOperation.getMessage());
                                                                    break;
                                                            }
                                                        }
                                                    });

                                                    dialog.dismiss();
                                                }
                                            }
                                        }).show();
                            }
                        });

                        // Restore uses the same form as change period but pre-fills it from the
                        // model. It sends the values without the mandatory-field check.
                        mFabRestoreRequest.setOnClickListener(new SingleClickListener() {
                            @Override
                            public void performClick(View v) {
                                collapseFab();
                                View content = getLayoutInflater().inflate(R.layout.dialog_request_change_period, null);
                                AppCompatEditText from = content.findViewById(R.id.date_from);
                                // The model's yyyy-MM-dd dates are converted to the long display
                                // form, which the OK handler converts back.
                                from.setText(DateUtils.getStringDate(model.getDateFrom(), "yyyy-MM-dd", "EEEE dd MMMM yyyy"));
                                from.setOnClickListener(new SingleClickListener() {
                                    @Override
                                    public void performClick(View v) {
                                        showDatePicker(from, model.getDateFrom());
                                    }
                                });
                                AppCompatEditText to = content.findViewById(R.id.date_to);
                                to.setText(DateUtils.getStringDate(model.getDateTo(), "yyyy-MM-dd", "EEEE dd MMMM yyyy"));
                                to.setOnClickListener(new SingleClickListener() {
                                    @Override
                                    public void performClick(View v) {
                                        showDatePicker(to, model.getDateTo());
                                    }
                                });
                                AppCompatEditText hourFrom = content.findViewById(R.id.hour_from);

                                hourFrom.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                    }

                                    @Override
                                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                                    }

                                    @Override
                                    public void afterTextChanged(Editable s) {
                                        if (!check24h(s.toString())) {
                                            hourFrom.setError(getResources().getString(R.string.invalid_hour_format));
                                        }
                                    }
                                });
                                // The watcher is attached before the text is set, so the
                                // pre-filled hour is checked against check24h immediately.
                                hourFrom.setText(model.getStartHour());
                                hourFrom.setOnClickListener(new SingleClickListener() {
                                    @Override
                                    public void performClick(View v) {
                                        showHourPicker(hourFrom, Integer.parseInt(model.getStartHour().substring(0, 2)), Integer.parseInt(model.getStartHour().substring(2, 4)));
                                    }
                                });
                                AppCompatEditText hourTo = content.findViewById(R.id.hour_to);
                                hourTo.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                    }

                                    @Override
                                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                                    }

                                    @Override
                                    public void afterTextChanged(Editable s) {
                                        if (!check24h(s.toString())) {
                                            hourTo.setError(getResources().getString(R.string.invalid_hour_format));
                                        }
                                    }
                                });
                                hourTo.setText(model.getEndHour());
                                hourTo.setOnClickListener(new SingleClickListener() {
                                    @Override
                                    public void performClick(View v) {
                                        showHourPicker(hourTo, Integer.parseInt(model.getEndHour().substring(0, 2)), Integer.parseInt(model.getEndHour().substring(2, 4)));
                                    }
                                });
                                AppCompatEditText duration = content.findViewById(R.id.duration);
                                duration.setText(model.getStartHour());
                                duration.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                    }

                                    @Override
                                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                                    }

                                    @Override
                                    public void afterTextChanged(Editable s) {
                                        if (!check24h(s.toString())) {
                                            duration.setError(getResources().getString(R.string.invalid_period_format));
                                        }
                                    }
                                });

                                switch (model.getInsertType()) {
                                    case FROM_TO:
                                        hourFrom.setVisibility(View.VISIBLE);
                                        hourTo.setVisibility(View.VISIBLE);
                                        duration.setVisibility(View.GONE);
                                        break;

                                    case DURATION:
                                        hourFrom.setVisibility(View.GONE);
                                        hourTo.setVisibility(View.GONE);
                                        duration.setVisibility(View.VISIBLE);
                                        break;

                                    default:
                                        hourFrom.setVisibility(View.GONE);
                                        hourTo.setVisibility(View.GONE);
                                        duration.setVisibility(View.GONE);
                                        break;
                                }

                                // As in change period, every listed type ends with both dates
                                // visible, and preemptive overtime disables them.
                                switch (mPresenter.getRequest().getType()) {
                                    case CERTIFICATE_HOURS:
                                        from.setVisibility(View.VISIBLE);
                                        to.setVisibility(View.VISIBLE);
                                    case RECORD:
                                    case RECORD_FORCED:
                                        from.setVisibility(View.VISIBLE);
                                        to.setVisibility(View.VISIBLE);
                                    case SHIFT:
                                        from.setVisibility(View.VISIBLE);
                                        to.setVisibility(View.VISIBLE);
                                    case MULTI_SHIFT:
                                        from.setVisibility(View.VISIBLE);
                                        to.setVisibility(View.VISIBLE);
                                    case OVERTIME:
                                    case OVERTIME_FORCED:
                                        from.setVisibility(View.VISIBLE);
                                        to.setVisibility(View.VISIBLE);
                                    case CERTIFICATE_DAYS:
                                        from.setVisibility(View.VISIBLE);
                                        to.setVisibility(View.VISIBLE);
                                    case STAMPING:
                                        from.setVisibility(View.VISIBLE);
                                        to.setVisibility(View.VISIBLE);
                                        break;

                                    case OVERTIME_PREEMPTIVE:
                                        from.setEnabled(false);
                                        to.setEnabled(false);
                                        from.setVisibility(View.VISIBLE);
                                        to.setVisibility(View.VISIBLE);
                                        break;
                                }

                                new MaterialAlertDialogBuilder(getContext())
                                        .setTitle(R.string.restore_request)
                                        .setView(content)
                                        .setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                String dateFrom = from.getText().toString();
                                                String dateTo = to.getText().toString();
                                                String starthour = hourFrom.getText().toString();
                                                String endhour = hourTo.getText().toString();
                                                String fullduration = duration.getText().toString();

                                                // Empty values are normalised to null the same way
                                                // as in change period, but unlike there no visible
                                                // field is checked for emptiness before the call.
                                                if (fullduration == null || fullduration.isEmpty())
                                                    fullduration = null;

                                                if (dateFrom != null && !dateFrom.isEmpty())
                                                    dateFrom = DateUtils.getStringDate(dateFrom, "EEEE dd MMMM yyyy", "yyyy-MM-dd");
                                                else
                                                    dateFrom = null;

                                                if (dateTo != null && !dateTo.isEmpty())
                                                    dateTo = DateUtils.getStringDate(dateTo, "EEEE dd MMMM yyyy", "yyyy-MM-dd");
                                                else
                                                    dateTo = null;

                                                if (starthour == null || starthour.isEmpty())
                                                    starthour = null;

                                                if (endhour == null || endhour.isEmpty())
                                                    endhour = null;

                                                // doOperationRestore reports failures with the
                                                // payload's own message, the same as change period.
                                                mPresenter.doOperationRestore(dateFrom, dateTo, starthour, endhour, fullduration).observe(getViewLifecycleOwner(), new Observer<Payload<ResponseWrapperMyPendingRequestOperation>>() {
                                                    @Override
                                                    public void onChanged(Payload<ResponseWrapperMyPendingRequestOperation> responseWrapperMyPendingRequestOperation) {
                                                        switch (responseWrapperMyPendingRequestOperation.getStatus()) {
                                                            case SUCCESS:
                                                                ((MainActivity) getActivity()).showSnackbar(getResources().getString(R.string.snackbar_operation_succeded));
                                                                getActivity().onBackPressed();
                                                                break;

                                                            case IN_PROGRESS:
                                                                mFabBase.hide();
                                                                mProgressBar.setVisibility(View.VISIBLE);
                                                                mContent.setVisibility(View.GONE);
                                                                break;

                                                            case FAILED:
                                                                if (mModuleStatus == ModuleStatus.WRITE)
                                                                    mFabBase.show();
                                                                mProgressBar.setVisibility(View.GONE);
                                                                mContent.setVisibility(View.VISIBLE);
                                                                ((MainActivity) getActivity()).showSnackbar(responseWrapperMyPendingRequestOperation.getMessage());
                                                                break;
                                                        }
                                                    }
                                                });
                                                dialog.dismiss();
                                            }
                                        }).show();
                            }
                        });

                        // The reverse-stamping and reverse-stamping-request buttons both collect a
                        // note. They differ only in the presenter call and show the payload's
                        // message on failure.
                        mFabInvertStamping.setOnClickListener(new SingleClickListener() {
                            @Override
                            public void performClick(View v) {
                                collapseFab();
                                View content = getLayoutInflater().inflate(R.layout.dialog_request_operations_note, null);
                                new MaterialAlertDialogBuilder(getContext())
                                        .setTitle(R.string.add_note)
                                        .setView(content)
                                        .setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                String note = ((AppCompatEditText) content.findViewById(R.id.note)).getText().toString();
                                                mPresenter.doOperationReverseStamping(note).observe(getViewLifecycleOwner(), new Observer<Payload<ResponseWrapperMyPendingRequestOperation>>() {
                                                    @Override
                                                    public void onChanged(Payload<ResponseWrapperMyPendingRequestOperation> responseWrapperMyPendingRequestOperation) {
                                                        switch (responseWrapperMyPendingRequestOperation.getStatus()) {
                                                            case SUCCESS:
                                                                ((MainActivity) getActivity()).showSnackbar(getResources().getString(R.string.snackbar_operation_succeded));
                                                                getActivity().onBackPressed();
                                                                break;

                                                            case IN_PROGRESS:
                                                                mFabBase.hide();
                                                                mProgressBar.setVisibility(View.VISIBLE);
                                                                mContent.setVisibility(View.GONE);
                                                                break;

                                                            case FAILED:
                                                                if (mModuleStatus == ModuleStatus.WRITE)
                                                                    mFabBase.show();
                                                                mProgressBar.setVisibility(View.GONE);
                                                                mContent.setVisibility(View.VISIBLE);
                                                                ((MainActivity) getActivity()).showSnackbar(responseWrapperMyPendingRequestOperation.getMessage());
                                                                break;
                                                        }
                                                    }
                                                });
                                                dialog.dismiss();
                                            }
                                        }).show();
                            }
                        });

                        mFabInvertStampingRequest.setOnClickListener(new SingleClickListener() {
                            @Override
                            public void performClick(View v) {
                                collapseFab();
                                View content = getLayoutInflater().inflate(R.layout.dialog_request_operations_note, null);
                                new MaterialAlertDialogBuilder(getContext())
                                        .setTitle(R.string.add_note)
                                        .setView(content)
                                        .setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                String note = ((AppCompatEditText) content.findViewById(R.id.note)).getText().toString();
                                                mPresenter.doOperationReverseStampingRequest(note).observe(getViewLifecycleOwner(), new Observer<Payload<ResponseWrapperMyPendingRequestOperation>>() {
                                                    @Override
                                                    public void onChanged(Payload<ResponseWrapperMyPendingRequestOperation> responseWrapperMyPendingRequestOperation) {
                                                        switch (responseWrapperMyPendingRequestOperation.getStatus()) {
                                                            case SUCCESS:
                                                                ((MainActivity) getActivity()).showSnackbar(getResources().getString(R.string.snackbar_operation_succeded));
                                                                getActivity().onBackPressed();
                                                                break;

                                                            case IN_PROGRESS:
                                                                mFabBase.hide();
                                                                mProgressBar.setVisibility(View.VISIBLE);
                                                                mContent.setVisibility(View.GONE);
                                                                break;

                                                            case FAILED:
                                                                if (mModuleStatus == ModuleStatus.WRITE)
                                                                    mFabBase.show();
                                                                mProgressBar.setVisibility(View.GONE);
                                                                mContent.setVisibility(View.VISIBLE);
                                                                ((MainActivity) getActivity()).showSnackbar(responseWrapperMyPendingRequestOperation.getMessage());
                                                                break;
                                                        }
                                                    }
                                                });
                                                dialog.dismiss();
                                            }
                                        }).show();
                            }
                        });

                        // The attachment card is shown only when the model has an attachment id.
                        // Its expiry text is copied as is.
                        if (model.getAttachmentId() != null) {
                            mAttachmentCard.setVisibility(View.VISIBLE);
                            mAttachmentExpirationDate.getEditText().setText(response.getContent().getAttachmentExpiryText());

                            // A status of 1 shows a yellow expiring badge and -1 a red expired
                            // badge. 0, any other value and null hide the badge.
                            if (response.getContent().getAttachmentExpiryStatus() != null) {
                                switch (response.getContent().getAttachmentExpiryStatus()) {
                                    case 1:
                                        mAttachmentExpirationStatus.setText(getResources().getString(R.string.expiring));
                                        mAttachmentExpirationStatus.setBackground(getResources().getDrawable(R.drawable.rounded_background_yellow));
                                        mAttachmentExpirationStatus.setVisibility(View.VISIBLE);
                                        break;

                                    case -1:
                                        mAttachmentExpirationStatus.setText(getResources().getString(R.string.expired));
                                        mAttachmentExpirationStatus.setBackground(getResources().getDrawable(R.drawable.rounded_background_red));
                                        mAttachmentExpirationStatus.setVisibility(View.VISIBLE);
                                        break;

                                    case 0:
                                    default:
                                        mAttachmentExpirationStatus.setVisibility(View.GONE);
                                        break;
                                }
                            } else
                                mAttachmentExpirationStatus.setVisibility(View.GONE);

                            // Each tap fetches the attachment through the presenter. On SUCCESS
                            // the base64 content is written and opened by AttachmentUtils, and on
                            // FAILED the payload's message is shown. IN_PROGRESS is not handled
                            // here.
                            mAttachmentCard.setOnClickListener(new SingleClickListener() {
                                @Override
                                public void performClick(View v) {
                                    mPresenter.getAttachment().observe(getViewLifecycleOwner(), new Observer<Payload<AttachmentModel>>() {
                                        @Override
                                        public void onChanged(Payload<AttachmentModel> attachmentModelPayload) {
                                            switch (attachmentModelPayload.getStatus()) {
                                                case SUCCESS:
                                                    // The file name is "peopleMobile", the current
                                                    // millis and the extension concatenated, so the
                                                    // extension has to carry its own dot, for example
                                                    // ".pdf". A non-null return value is an error
                                                    // message to show.
                                                    String errorMessage = AttachmentUtils.openAttachment(getContext(), "peopleMobile" + System.currentTimeMillis() + attachmentModelPayload.getContent().getExtension(), attachmentModelPayload.getContent().getBase64());
                                                    if (errorMessage != null)
                                                        ((MainActivity) getActivity()).showSnackbar(errorMessage);
                                                    break;

                                                case FAILED:
                                                    ((MainActivity) getActivity()).showSnackbar(attachmentModelPayload.getMessage());
                                                    break;
                                            }
                                        }
                                    });
                                }
                            });
                        }

                        // Type-specific fields. Certificates fill their own cards, while overtime,
                        // record, shift and multi-shift all reuse mRecord with a different hint.
                        switch (mPresenter.getRequest().getType()) {
                            case CERTIFICATE_DAYS:
                            case CERTIFICATE_HOURS:
                                // Relapse is shown only for a non-empty value other than "no",
                                // compared ignoring case.
                                if (model.getCertificateIsRelapse() != null && !model.getCertificateIsRelapse().isEmpty() && !model.getCertificateIsRelapse().equalsIgnoreCase("no")) {
                                    mCertRelapse.getEditText().setText(model.getCertificateIsRelapse());
                                    mCertRelapse.setVisibility(View.VISIBLE);
                                }

                                if (model.getCertificatePreviousCertificate() != null) {
                                    mCertPrevious.getEditText().setText(model.getCertificatePreviousCertificate());
                                    mCertPrevious.setVisibility(View.VISIBLE);
                                }

                                if (model.getCertificateOriginDay() != null) {
                                    mCertOrigin.getEditText().setText(model.getCertificateOriginDay());
                                    mCertOrigin.setVisibility(View.VISIBLE);
                                }

                                // Deficiency excludes only null and "no", ignoring case, so an
                                // empty string still makes the field visible.
                                if (model.getCertificateIsDeficiency() != null && !model.getCertificateIsDeficiency().equalsIgnoreCase("no")) {
                                    mCertDeficiency.getEditText().setText(model.getCertificateIsDeficiency());
                                    mCertDeficiency.setVisibility(View.VISIBLE);
                                }

                                // The special-treatment field is hidden when it holds that exact
                                // literal, compared ignoring case, and shown for any other
                                // non-null value.
                                if (model.getCertificateSpecialTreatment() != null && !model.getCertificateSpecialTreatment().equalsIgnoreCase("Nessun tratt.speciale")) {
                                    mCertSpecialTreatment.getEditText().setText(model.getCertificateSpecialTreatment());
                                    mCertSpecialTreatment.setVisibility(View.VISIBLE);
                                }

                                if (model.getCertificateFiscalCode() != null) {
                                    mFiscalCode.getEditText().setText(model.getCertificateFiscalCode());
                                    mFiscalCode.setVisibility(View.VISIBLE);
                                }

                                if (model.getCertificateReceivedOriginal() != null && !model.getCertificateReceivedOriginal().isEmpty()) {
                                    mCertReceivedDate.getEditText().setText(model.getCertificateReceivedOriginal());
                                    mCertReceivedDate.setVisibility(View.VISIBLE);
                                }

                                // Each hospitalization range is shown as "start - end" when its
                                // start is non-null, non-empty and not "-". The end value is
                                // printed as is, even if null.
                                if (model.getCertificateHospitalization1Start() != null && !model.getCertificateHospitalization1Start().equalsIgnoreCase("-") && !model.getCertificateHospitalization1Start().isEmpty()) {
                                    mCertHospitalizationDates1.getEditText().setText(String.format("%s - %s", model.getCertificateHospitalization1Start(), model.getCertificateHospitalization1End()));
                                    mCertHospitalizationDates1.setVisibility(View.VISIBLE);
                                }

                                if (model.getCertificateHospitalization2Start() != null && !model.getCertificateHospitalization2Start().equalsIgnoreCase("-") && !model.getCertificateHospitalization2Start().isEmpty()) {
                                    mCertHospitalizationDates2.getEditText().setText(String.format("%s - %s", model.getCertificateHospitalization2Start(), model.getCertificateHospitalization2End()));
                                    mCertHospitalizationDates2.setVisibility(View.VISIBLE);
                                }

                                if (model.getCertificateHospitalization3Start() != null && !model.getCertificateHospitalization3Start().equalsIgnoreCase("-") && !model.getCertificateHospitalization3Start().isEmpty()) {
                                    mCertHospitalizationDates3.getEditText().setText(String.format("%s - %s", model.getCertificateHospitalization3Start(), model.getCertificateHospitalization3End()));
                                    mCertHospitalizationDates3.setVisibility(View.VISIBLE);
                                }

                                // Both birth fields also require the first hospitalization start
                                // to differ from "-". That start is dereferenced, so it must be
                                // non-null whenever a birth date is present.
                                if (model.getCertificateBirthPresumed() != null && !model.getCertificateBirthPresumed().isEmpty() && !model.getCertificateHospitalization1Start().equals("-")) {
                                    mCertBirthPresumed.getEditText().setText(model.getCertificateBirthPresumed());
                                    mCertBirthPresumed.setVisibility(View.VISIBLE);
                                }

                                if (model.getCertificateBirthReal() != null && !model.getCertificateBirthReal().isEmpty() && !model.getCertificateHospitalization1Start().equals("-")) {
                                    mCertBirthReal.getEditText().setText(model.getCertificateBirthReal());
                                    mCertBirthReal.setVisibility(View.VISIBLE);
                                }
                                break;

                            // All three overtime types show the overtime type in mRecord,
                            // relabelled through its hint.
                            case OVERTIME_PREEMPTIVE:
                            case OVERTIME:
                            case OVERTIME_FORCED:
                                if (model.getOvertimeType() != null) {
                                    mRecord.getEditText().setText(model.getOvertimeType());
                                    mRecord.setVisibility(View.VISIBLE);
                                    mRecord.setHint(getResources().getString(R.string.related_overtime));
                                }
                                break;

                            case RECORD:
                            case RECORD_FORCED:
                                if (model.getRecordCode() != null) {
                                    // Record, shift and multi-shift show "[code] description". For
                                    // example, code "R1" with description "Night" gives "[R1]
                                    // Night".
                                    mRecord.getEditText().setText(String.format("[%s] %s", model.getRecordCode(), model.getRecordDescription()));
                                    mRecord.setVisibility(View.VISIBLE);
                                    mRecord.setHint(getResources().getString(R.string.related_record));
                                }
                                break;

                            case SHIFT:
                                if (model.getTurnCode() != null) {
                                    mRecord.getEditText().setText(String.format("[%s] %s", model.getTurnCode(), model.getTurnDescription()));
                                    mRecord.setVisibility(View.VISIBLE);
                                    mRecord.setHint(getResources().getString(R.string.related_turn));
                                }
                                break;

                            case MULTI_SHIFT:
                                if (model.getMultiTurnCode() != null) {
                                    mRecord.getEditText().setText(String.format("[%s] %s", model.getMultiTurnCode(), model.getMultiTurnDescription()));
                                    mRecord.setVisibility(View.VISIBLE);
                                    mRecord.setHint(getResources().getString(R.string.related_multiturn));
                                }
                                break;
                        }

                        // The type's icon resource, code and description fill the header. For
                        // stampings, an empty code or description is replaced just below.
                        mType.setImageResource(model.getType().getIcon());
                        mCode.setText(model.getCode());
                        mDescription.setText(model.getDescription());

                        if (model.getType() == PendingRequestType.STAMPING) {
                            if (model.getCode() == null || model.getCode().isEmpty()) {
                                // The placeholder code is the first four characters of the
                                // stamping string, upper-cased. That string must be at least four
                                // characters long, or substring throws.
                                mCode.setText(getResources().getString(R.string.stamping).substring(0, 4).toUpperCase());
                            }

                            if (model.getDescription() == null || model.getDescription().isEmpty()) {
                                mDescription.setText(getResources().getString(R.string.stamping));
                            }

                            mDetails.setHint(getResources().getString(R.string.time));
                            // Stampings show the direction followed by the timestamp under a time
                            // hint. Other types show the start-end text under a duration hint.
                            mDetails.setText(String.format("%s %s", model.getStampingDirection(), model.getStampingTimestamp()));
                        } else {
                            mDetails.setHint(getResources().getString(R.string.duration));
                            mDetails.setText(model.getStartEndText());
                        }

                        mStatus.setText(model.getStatusText());
                        // The status enum provides a color resource that is resolved through
                        // ContextCompat for the dot.
                        mDot.setBackgroundColor(ContextCompat.getColor(getContext(), model.getStatus().getColor()));

                        // Equal dates give one date in long weekday form. Different dates give
                        // "Dal … al …" using the shorter day-month-year pattern. getDateFrom must
                        // not be null here, since equals is called on it.
                        String datesText = model.getDateFrom().equals(model.getDateTo()) ?
                                DateUtils.getStringDate(model.getDateFrom(), "yyyy-MM-dd", "EEEE dd MMMM yyyy") :
                                String.format("Dal %s al %s", DateUtils.getStringDate(model.getDateFrom(), "yyyy-MM-dd", "dd MMMM yyyy"), DateUtils.getStringDate(model.getDateTo(), "yyyy-MM-dd", "dd MMMM yyyy"));

                        mDates.setText(String.format("%s", datesText));

                        // Notes with more than one entry become bullet lines joined by newlines,
                        // with no trailing newline. A single entry is shown plain, and a null or
                        // empty list shows "-".
                        if (model.getNotesEmployee() != null && model.getNotesEmployee().size() > 1) {
                            StringBuilder sb = new StringBuilder();

                            for (int i = 0; i < model.getNotesEmployee().size(); i++) {
                                String s = "\u2022 " + model.getNotesEmployee().get(i);
                                if (i > 0)
                                    sb.append("\n");
                                sb.append(s);
                            }

                            mEmployeeNotes.getEditText().setText(sb);
                        } else if (model.getNotesEmployee() != null && model.getNotesEmployee().size() == 1)
                            mEmployeeNotes.getEditText().setText(model.getNotesEmployee().get(0));
                        else
                            mEmployeeNotes.getEditText().setText("-");

                        // Supervisor notes follow the same rule as employee notes: bullets for two
                        // or more entries, plain text for one, and "-" otherwise.
                        if (model.getNotesSupervisor() != null && model.getNotesSupervisor().size() > 1) {
                            StringBuilder sb = new StringBuilder();

                            for (int i = 0; i < model.getNotesSupervisor().size(); i++) {
                                String s = "\u2022 " + model.getNotesSupervisor().get(i);
                                if (i > 0)
                                    sb.append("\n");
                                sb.append(s);
                            }

                            mNotesSupervisor.getEditText().setText(sb);
                        } else if (model.getNotesSupervisor() != null && model.getNotesSupervisor().size() == 1)
                            mNotesSupervisor.getEditText().setText(model.getNotesSupervisor().get(0));
                        else
                            mNotesSupervisor.getEditText().setText("-");

                        // The related expense and commission appear only when present, whatever
                        // the request type.
                        if (model.getRelatedExpense() != null) {
                            mExpense.getEditText().setText(model.getRelatedExpense());
                            mExpense.setVisibility(View.VISIBLE);
                        }

                        if (model.getRelatedCommission() != null) {
                            mCommission.getEditText().setText(model.getRelatedCommission());
                            mCommission.setVisibility(View.VISIBLE);
                        }

                        // The workflow list is shown unless the model is a stamping without a code
                        // or has no workflow steps. Vertical spacing of 32 is passed to the item
                        // decoration.
                        if (!(model.getType() == PendingRequestType.STAMPING && model.getCode() == null) && model.getWorkflowDetail() != null && model.getWorkflowDetail().size() != 0) {
                            RequestDetailWorkflowAdapter workflowAdapter = new RequestDetailWorkflowAdapter(model.getWorkflowDetail());
                            mWorkflow.setAdapter(workflowAdapter);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
                            mWorkflow.setLayoutManager(layoutManager);
                            mWorkflow.addItemDecoration(new VerticalSpaceItemDecoration(32));
                            mWorkflowCard.setVisibility(View.VISIBLE);
                        } else
                            mWorkflowCard.setVisibility(View.GONE);

                        // Reservations get their own list when at least one is present; otherwise
                        // the card is hidden.
                        if (model.getReservations() != null && model.getReservations().size() > 0) {
                            mReservationsCard.setVisibility(View.VISIBLE);
                            RequestDetailReservationsAdapter reservationsAdapter = new RequestDetailReservationsAdapter(model.getReservations());
                            mReservations.setAdapter(reservationsAdapter);
                            LinearLayoutManager reservationsLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
                            mReservations.setLayoutManager(reservationsLayoutManager);
                            mReservations.addItemDecoration(new VerticalSpaceItemDecoration(32));
                        } else
                            mReservationsCard.setVisibility(View.GONE);

                        // The variable end date is shown only when non-empty. The geo address just
                        // below only has to be non-null.
                        if (model.getVariableEndDate() != null && !model.getVariableEndDate().isEmpty()) {
                            mVariableEndDate.getEditText().setText(model.getVariableEndDate());
                            mVariableEndDate.setVisibility(View.VISIBLE);
                        }

                        if (model.getStampingGeoAddress() != null) {
                            mStampGeoAddr.getEditText().setText(model.getStampingGeoAddress());
                            mStampGeoAddr.setVisibility(View.VISIBLE);
                        }

                        // Coordinates appear when the latitude is non-null and are printed as "lat
                        // - lon". A null longitude would print as "null".
                        if (model.getStampingGeoLatitude() != null) {
                            mStampGeoCoords.getEditText().setText(String.format("%s - %s", model.getStampingGeoLatitude(), model.getStampingGeoLongitude()));
                            mStampGeoCoords.setVisibility(View.VISIBLE);
                        }

                        if (model.getStampingGeoAccuracy() != null) {
                            // Accuracy is printed with a metre suffix, so 12.5 becomes "12.5 m".
                            mStampGeoAccuracy.getEditText().setText(String.format("%s m", model.getStampingGeoAccuracy()));
                            mStampGeoAccuracy.setVisibility(View.VISIBLE);
                        }

                        if (model.getStampingWorkareaDescription() != null) {
                            // The work area prints as "description(code)" with no space, for
                            // example "Office(A1)".
                            mStampWorkarea.getEditText().setText(String.format("%s(%s)", model.getStampingWorkareaDescription(), model.getStampingWorkareaCode()));
                            mStampWorkarea.setVisibility(View.VISIBLE);
                        }

                        if (model.getStampingCausal() != null && !model.getStampingCausal().isEmpty()) {
                            mStampCausal.getEditText().setText(model.getStampingCausal());
                            mStampCausal.setVisibility(View.VISIBLE);
                        }

                        if (model.getStampingCausalQuantity() != null && !model.getStampingCausalQuantity().isEmpty()) {
                            mStampCausalQt.getEditText().setText(model.getStampingCausalQuantity());
                            mStampCausalQt.setVisibility(View.VISIBLE);
                        }

                        // This runs after the WRITE check at the top of SUCCESS, so a request with
                        // no available actions keeps the base button hidden even for WRITE access.
                        if (model.getAvailableActions().isEmpty())
                            mFabBase.hide();

                        // The base button toggles the menu. Its first branch does the same work as
                        // collapseFab; its second shows only the buttons whose action codes the
                        // model lists.
                        mFabBase.setOnClickListener(new SingleClickListener(250) {
                            @Override
                            public void performClick(View v) {
                                if (mIsFabExtended) {
                                    mFabInvertStamping.hide();
                                    mFabChangePeriod.hide();
                                    mFabDeleteAttachment.hide();
                                    mFabCancelRequest.hide();
                                    mFabRestoreRequest.hide();
                                    mFabInvertStampingRequest.hide();
                                    mFabNewAttachment.hide();
                                    mFabDeleteRequest.hide();
                                    mFabBase.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.pencil));
                                    mIsFabExtended = false;
                                } else {
                                    // The action codes map to buttons as follows: versorich to
                                    // reverse-stamping request, versoorig to reverse stamping,
                                    // changeperiod, delattach, uplattach, undoall to cancel,
                                    // restoreall to restore, and delall to delete. Unknown codes
                                    // show nothing.
                                    if (model.getAvailableActions().contains("versorich"))
                                        mFabInvertStampingRequest.show();

                                    if (model.getAvailableActions().contains("versoorig"))
                                        mFabInvertStamping.show();

                                    if (model.getAvailableActions().contains("changeperiod"))
                                        mFabChangePeriod.show();

                                    if (model.getAvailableActions().contains("delattach"))
                                        mFabDeleteAttachment.show();

                                    if (model.getAvailableActions().contains("uplattach"))
                                        mFabNewAttachment.show();

                                    if (model.getAvailableActions().contains("undoall"))
                                        mFabCancelRequest.show();

                                    if (model.getAvailableActions().contains("restoreall"))
                                        mFabRestoreRequest.show();

                                    if (model.getAvailableActions().contains("delall"))
                                        mFabDeleteRequest.show();


                                    // The icon switches to close while the menu is open, and
                                    // collapseFab switches it back to the pencil.
                                    mFabBase.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.close));
                                    mIsFabExtended = true;
                                }
                            }
                        });
                        break;

                    case IN_PROGRESS:
                        // While the detail loads, the base button is hidden and the spinner
                        // replaces the content.
                        mFabBase.hide();
                        mProgressBar.setVisibility(View.VISIBLE);
                        mContent.setVisibility(View.GONE);
                        break;

                    case FAILED:
                        // On load failure the whole scroll view is hidden, not just the content,
                        // and a network error snackbar appears.
                        mFabBase.hide();
                        mProgressBar.setVisibility(View.GONE);
                        mScrollView.setVisibility(View.GONE);
                        ((MainActivity) getActivity()).showSnackbar(getResources().getString(R.string.snackbar_error_network));
                        break;
                }
            }
        });
    }

    private void setupPresenter() {
        // The selected request is read from the ARG_SELECTED_REQUEST parcelable argument. The
        // factory is used only when no presenter exists yet for this fragment, so a recreated
        // fragment keeps the existing one and its state.
        PendingRequestModel model = getArguments().getParcelable("ARG_SELECTED_REQUEST");
        mPresenter = ViewModelProviders.of(this, new MyPendingRequestDetailPresenterFactory(getActivity().getApplication(), model)).get(MyPendingRequestDetailFragmentPresenter.class);
    }

    private void setupBasics() {
        // Without this call onCreateOptionsMenu would not run for this fragment, and the menu
        // would not be cleared.
        setHasOptionsMenu(true);

    }

    private View setupLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // The layout is inflated without attaching it to the container, as onCreateView requires,
        // and the views are then bound to this fragment's fields.
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_my_pending_request_detail, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    private void setupTransitions() {
        setSharedElementEnterTransition(new ChangeBounds());
        setSharedElementReturnTransition(new ChangeBounds());
    }

    private void setupOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Clearing the menu removes any items already inflated into it, so this screen shows an
        // empty options menu.
        menu.clear();
    }

    private void setupToolbar() {
        ((MainActivity) getActivity()).setToolbarTitle(null);
        ((MainActivity) getActivity()).setToolbarSubtitle(null);
    }

    /**
     * Opens a date picker preselected on a yyyy-MM-dd value. On confirmation it writes the chosen
     * day into the calling field in the long "EEEE dd MMMM yyyy" display form.
     */
    private void showDatePicker(EditText calling, String from) {
        long millis = DateUtils.getMillis(from, "yyyy-MM-dd");
        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
        builder.setCalendarConstraints(
                new CalendarConstraints.Builder().build()
        );
        // The default zone's offset at that instant is added before the value is used as the
        // selection. For example, with an offset of one hour, 3,600,000 ms are added.
        builder.setSelection(millis + TimeZone.getDefault().getOffset(millis));

        MaterialDatePicker<Long> newPicker = builder.build();
        newPicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Long>() {
            @Override
            public void onPositiveButtonClick(Long selection) {
                // The selection is formatted with the same display pattern that the OK handlers
                // convert back to yyyy-MM-dd.
                calling.setText(DateUtils.getStringFormat(selection, "EEEE dd MMMM yyyy"));
            }
        });

        newPicker.show(getParentFragmentManager(), "");
    }

    /**
     * Opens a 24-hour clock picker at the given hour and minute. On confirmation it writes the
     * result into the calling field as HHmm.
     */
    private void showHourPicker(EditText calling, int hour, int minute) {
        MaterialTimePicker.Builder builder = new MaterialTimePicker.Builder()
                .setTimeFormat(TimeFormat.CLOCK_24H)
                .setInputMode(MaterialTimePicker.INPUT_MODE_CLOCK);
        builder.setHour(hour);
        builder.setMinute(minute);

        MaterialTimePicker newPicker = builder.build();
        newPicker.addOnPositiveButtonClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                // Both parts are zero-padded to two digits, so 9:05 becomes "0905", which passes
                // check24h.
                calling.setText(String.format("%02d%02d", newPicker.getHour(), newPicker.getMinute()));
            }
        });

        newPicker.show(getParentFragmentManager(), "");
    }

    /**
     * Asks for the expiry date of the image just prepared in onActivityResult, then submits it.
     * The dialog cannot be dismissed by tapping outside; only OK or cancel close it.
     */
    private void showExpirationDialog() {
        View content = getLayoutInflater().inflate(R.layout.dialog_request_attachment_expiration, null);
        AppCompatEditText expiryDate = content.findViewById(R.id.expiry);
        expiryDate.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                // The picker opens on today's date, taken as a yyyy-MM-dd string.
                showDatePicker(expiryDate, DateUtils.getTodayDateString());
            }
        });

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext())
                .setView(content)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The chosen date is converted from the display pattern to yyyy-MM-dd for
                        // the presenter.
                        String expiry = DateUtils.getStringDate(expiryDate.getText().toString(), "EEEE dd MMMM yyyy", "yyyy-MM-dd");
                        // doOperationNewAttachment receives only the expiry. The base64 image and
                        // its format were stored in the presenter by onActivityResult before this
                        // dialog opened.
                        mPresenter.doOperationNewAttachment(expiry).observe(getViewLifecycleOwner(), new Observer<Payload<ResponseWrapperMyPendingRequestOperation>>() {
                            @Override
                            public void onChanged(Payload<ResponseWrapperMyPendingRequestOperation> responseWrapperMyPendingRequestOperation) {
                                switch (responseWrapperMyPendingRequestOperation.getStatus()) {
                                    case SUCCESS:
                                        ((MainActivity) getActivity()).showSnackbar(getResources().getString(R.string.snackbar_operation_succeded));
                                        getActivity().onBackPressed();
                                        break;

                                    case IN_PROGRESS:
                                        mFabBase.hide();
                                        mProgressBar.setVisibility(View.VISIBLE);
                                        mContent.setVisibility(View.GONE);
                                        break;

                                    case FAILED:
                                        if (mModuleStatus == ModuleStatus.WRITE)
                                            mFabBase.show();
                                        mProgressBar.setVisibility(View.GONE);
                                        mContent.setVisibility(View.VISIBLE);
                                        ((MainActivity) getActivity()).showSnackbar(getResources().getString(R.string.snackbar_operation_failed));
                                        break;
                                }
                            }
                        });
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * Asks for the image read permission and, once it is granted, launches the gallery picker. The
     * result arrives in onActivityResult with request code 2.
     */
    private void showFilePicker() {
        // From API 33 onward the image-specific media permission is requested; older versions use
        // the general external-storage read permission.
        String readPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ?
                Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;

        TedPermission.with(getContext())
                .setPermissionListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        Intent intent = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        // Request code 2 routes the picked image to the gallery branch of
                        // onActivityResult.
                        startActivityForResult(intent, 2);
                    }

                    @Override
                    public void onPermissionDenied(List<String> deniedPermissions) {
                        ((MainActivity) getActivity()).showSnackbar(getResources().getString(R.string.no_permission_read));
                    }
                })
                .setDeniedMessage(getResources().getString(R.string.no_permission_read))
                .setPermissions(readPermission)
                .check();
    }

    /**
     * Turns a camera photo (request code 1) or a gallery image (request code 2) into a rotated,
     * resized base64 JPEG stored in the presenter, then opens the expiry dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed activity result is ignored, and the current selection is left
        // untouched.
        if (resultCode == Activity.RESULT_OK) {
            try {
                if (requestCode == 1) {
                    File photo = new File(mCurrentPhotoPath);
                    // The photo is read from the file the camera wrote to, at mCurrentPhotoPath,
                    // and is decoded on the calling thread.
                    Bitmap bm = MediaStore.Images.Media
                            .getBitmap(getContext().getContentResolver(), Uri.fromFile(photo));
                    if (bm != null) {
                        // Rotation, resizing and encoding run in doInBackground, off the main
                        // thread. onPostExecute then updates the presenter and opens the dialog on
                        // the main thread.
                        new AsyncTask<Bitmap, Void, String>() {
                            @Override
                            protected void onPreExecute() {
                                super.onPreExecute();
                            }

                            @Override
                            protected String doInBackground(Bitmap... bitmaps) {
                                // EXIF orientation is read from the photo file itself, then the
                                // image is resized with BitmapUtil.resizeBitmap and 720 before
                                // being encoded as base64 text.
                                Bitmap out = rotatePhotoIfNecessary(bitmaps[0], mCurrentPhotoPath);
                                out = BitmapUtil.resizeBitmap(out, 720);
                                return BitmapUtil.bitmapToString(out);
                            }

                            @Override
                            protected void onPostExecute(String b64) {
                                // The format is always ".jpg", including the dot, whatever the
                                // source was.
                                mPresenter.setSelectedFileB64(b64);
                                mPresenter.setSelectedFileFormat(".jpg");
                                showExpirationDialog();
                            }
                        }.execute(bm);
                    }
                } else if (requestCode == 2 && data != null && data.getData() != null) {

                    // The picked content Uri is passed to a background task, which resolves it to
                    // a file path.
                    Uri imageUri = data.getData();

                    new AsyncTask<Uri, Void, String>() {
                        @Override
                        protected void onPreExecute() {
                        }

                        @Override
                        protected String doInBackground(Uri... imageUri) {
                            // When RealPathUtil cannot resolve a path, the task returns null, and
                            // onPostExecute clears the selection and shows an error.
                            String realPath = RealPathUtil.getRealPath(getContext(), imageUri[0]);
                            if (realPath != null) {
                                // The image is decoded from the resolved file and rotated by its
                                // EXIF orientation. It then goes through the same 720 resize and
                                // base64 encoding as a photo.
                                Bitmap bm = BitmapFactory.decodeFile(realPath);
                                Bitmap out = rotatePhotoIfNecessary(bm, realPath);
                                out = BitmapUtil.resizeBitmap(out, 720);
                                return BitmapUtil.bitmapToString(out);
                            }
                            return null;
                        }

                        @Override
                        protected void onPostExecute(String b64) {
                            if (b64 != null) {
                                mPresenter.setSelectedFileB64(b64);
                                mPresenter.setSelectedFileFormat(".jpg");
                                showExpirationDialog();
                            } else {
                                // Both the data and the format are reset to null so no stale image
                                // is kept after a failed pick.
                                mPresenter.setSelectedFileB64(null);
                                mPresenter.setSelectedFileFormat(null);
                                ((MainActivity) getActivity()).showSnackbar(getResources().getString(R.string.snackbar_photo_error));
                            }
                        }
                    }.execute(imageUri);
                }
            } catch (Exception e) {
                // The catch covers only the work done before the tasks start, such as loading the
                // camera file. Exceptions inside doInBackground are not routed here.
                e.printStackTrace();
                ((MainActivity) getActivity()).showSnackbar(getResources().getString(R.string.snackbar_photo_error));
            }

        }
    }

    /**
     * Opens the Uri read-only through the content resolver and decodes a bitmap from its file
     * descriptor. The descriptor is closed before returning, and open failures surface as
     * IOException.
     */
    private Bitmap getBitmapFromUri(Uri uri) throws IOException {
        ParcelFileDescriptor parcelFileDescriptor =
                getContext().getContentResolver().openFileDescriptor(uri, "r");
        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
        Bitmap image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
        parcelFileDescriptor.close();
        return image;
    }

    /**
     * Reads the file at the Uri's path into an array sized to the file's length. If opening or
     * reading throws, the exception is printed and the array is still returned, with its bytes
     * left at zero.
     */
    private byte[] getBytesFromUri(Uri uri) {
        byte[] b = null;
        File file = new File(uri.getPath());
        b = new byte[(int) file.length()];
        try {
            BufferedInputStream buf = new BufferedInputStream(new FileInputStream(file));
            buf.read(b, 0, b.length);
            buf.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return b;
    }

    /**
     * Hides all eight extended buttons, restores the pencil icon and clears mIsFabExtended. Every
     * operation handler calls it before opening its dialog.
     */
    private void collapseFab() {
        mFabInvertStamping.hide();
        mFabChangePeriod.hide();
        mFabDeleteAttachment.hide();
        mFabCancelRequest.hide();
        mFabRestoreRequest.hide();
        mFabInvertStampingRequest.hide();
        mFabNewAttachment.hide();
        mFabDeleteRequest.hide();
        mFabBase.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.pencil));
        mIsFabExtended = false;
    }

    /**
     * Asks for the camera permission, creates a target file and launches the camera to write into
     * it. The result arrives in onActivityResult with request code 1.
     */
    private void takePhoto() {
        TedPermission.with(getContext())
                .setPermissionListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // Nothing happens when no activity can handle the capture intent.
                        if (takePictureIntent.resolveActivity(getContext().getPackageManager()) != null) {
                            // Create the File where the photo should go
                            File photoFile = null;
                            try {
                                // Creating the file also records its path in mCurrentPhotoPath,
                                // which onActivityResult reads later.
                                photoFile = createImageFile();
                            } catch (IOException ex) {
                                ex.printStackTrace();
                                ((MainActivity) getActivity()).showSnackbar(getResources().getString(R.string.camera_error));
                            }
                            // Continue only if the File was successfully created
                            if (photoFile != null) {
                                // The authority string must match the FileProvider declared for
                                // the app. The content Uri lets the camera app write into the
                                // app's private pictures folder.
                                Uri photoURI = FileProvider.getUriForFile(getContext(),
                                        "it.eldefen.peoplemobile.fileprovider",
                                        photoFile);
                                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                                // Request code 1 routes the result to the camera branch of
                                // onActivityResult.
                                startActivityForResult(takePictureIntent, 1);
                            }
                        }
                    }

                    @Override
                    public void onPermissionDenied(List<String> deniedPermissions) {
                        ((MainActivity) getActivity()).showSnackbar(getResources().getString(R.string.no_permission_camera));
                    }
                })
                .setDeniedMessage(getResources().getString(R.string.no_permission_camera))
                .setPermissions(Manifest.permission.CAMERA)
                .check();
    }

    /**
     * Rotates the bitmap by 90, 180 or 270 degrees to match the file's EXIF orientation. Other
     * orientation values, including normal, undefined and mirrored ones, return the bitmap
     * unchanged.
     */
    private Bitmap rotatePhotoIfNecessary(Bitmap image, String selectedImagePath) {
        try {
            ExifInterface ei = new ExifInterface(selectedImagePath);
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    image = BitmapUtil.rotateImage(image, 90);
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    image = BitmapUtil.rotateImage(image, 180);
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    image = BitmapUtil.rotateImage(image, 270);
                    break;
            }
        } catch (IOException e) {
            // If the EXIF data cannot be read, the error is printed and the unrotated image is
            // returned.
            e.printStackTrace();
        }

        return image;
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The file name prefix carries a second-resolution timestamp, formatted with
        // yyyyMMdd_HHmmss.
        String imageFileName = "People_mobile-" + timeStamp;
        File storageDir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile appends random characters between the prefix and ".jpg", so two photos in
        // the same second still get distinct files. With a null directory it falls back to the
        // system temp directory.
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // The absolute path is kept for onActivityResult, because the camera result carries no
        // path back.
        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Returns true for text in HHmm form from 0000 to 2359, and also for an empty string. For
     * example, "0930" and "2359" pass, while "930", "2400" and "0960" fail.
     */
    private boolean check24h(String in) {
        // The first alternative matches only the empty string. The second allows 00 to 19 or 20 to
        // 23 as the hour, followed by minutes 00 to 59.
        String regex24h = "^$|^(([01][0-9])|(2[0-3]))[0-5][0-9]$";
        Pattern pattern = Pattern.compile(regex24h);
        Matcher matcher = pattern.matcher(in);
        return matcher.matches();
    }
}
