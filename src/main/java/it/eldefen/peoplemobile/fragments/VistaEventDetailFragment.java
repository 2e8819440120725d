/*
 * Shows the details of one event passed in the fragment arguments and lets the user mark it as
 * seen. onCreate builds an EventDetailFragmentPresenter from the parcelable event, and
 * onCreateView inflates and binds the layout. onViewCreated then fills the fixed fields, appends
 * one row per advanced field and per attachment, and sets the floating button's visibility from
 * the user's profile. The presenter is the shared state: every later step reads the event from it
 * and routes attachment downloads, profile loading and the mark-as-seen request through it as
 * observed payloads. Confirming the button's dialog and getting a successful result closes the
 * screen.
 */
package it.eldefen.peoplemobile.fragments;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.transition.ChangeBounds;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.activities.MainActivity;
import it.eldefen.peoplemobile.enums.EventPeriodType;
import it.eldefen.peoplemobile.enums.EventoAnagraficoTipoConfermaLettura;
import it.eldefen.peoplemobile.enums.ModuleStatus;
import it.eldefen.peoplemobile.misc_objects.SingleClickListener;
import it.eldefen.peoplemobile.models.ProfileModel;
import it.eldefen.peoplemobile.models.VistaEventAdvancedField;
import it.eldefen.peoplemobile.models.VistaEventAttachment;
import it.eldefen.peoplemobile.models.VistaEventModel;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperMarkEventAsSeen;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.payloads.OperationStatus;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.presenters.EventDetailFragmentPresenter;
import it.eldefen.peoplemobile.presenters.factories.EventDetailPresenterFactory;
import it.eldefen.peoplemobile.utils.DateUtils;
import it.eldefen.peoplemobile.utils.StringUtils;

public class VistaEventDetailFragment extends Fragment {

    /**
     * Shown instead of mLayout while an attachment request reports IN_PROGRESS; every other status
     * swaps the two back.
     */
    @BindView(R.id.progressbar)
    ProgressBar mProgressBar;

    /**
     * Container of the detail fields; setupContent appends advanced-field and attachment rows
     * after the views the layout already holds. It is inflated fresh in each onCreateView, so rows
     * are not duplicated when the view is recreated.
     */
    @BindView(R.id.content)
    LinearLayout mLayout;

    @BindView(R.id.description)
    TextInputLayout mDescription;

    @BindView(R.id.category)
    TextInputLayout mCategory;

    @BindView(R.id.period)
    TextInputLayout mPeriod;

    @BindView(R.id.expiration)
    TextInputLayout mExpiration;

    @BindView(R.id.status)
    TextInputLayout mStatus;

    @BindView(R.id.priority)
    TextInputLayout mPriority;

    /**
     * Visible only when the event needs a simple read confirmation that is not yet given and the
     * user has write access to events; see setupFab.
     */
    @BindView(R.id.fab)
    FloatingActionButton mFab;

    /**
     * Set in onCreate, before any view callback, so onViewCreated, onResume and the click handlers
     * can all read the event from it.
     */
    private EventDetailFragmentPresenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creating the presenter here, before onCreateView, guarantees that setupContent, setupFab
        // and setupToolbar find it set.
        setupPresenter();
        setupBasics();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setupLayout(inflater, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These steps need the bound views, so they run only after onCreateView has returned the
        // bound layout.
        setupTransitions();
        setupContent();
        setupFab();
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle payload = new Bundle();
        payload.putString(FirebaseAnalytics.Param.SCREEN_NAME, getClass().getSimpleName());
        payload.putString(FirebaseAnalytics.Param.SCREEN_CLASS, getClass().getSimpleName());
        // Masks the night bits of uiMode, so NIGHT is recorded only when the night flag is set and
        // DAY otherwise, including when the mode is undefined.
        payload.putString("UI_MODE", ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) ? "NIGHT" : "DAY");
        FirebaseAnalytics.getInstance(getContext()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, payload);
        // Runs on every resume, so the activity's shared toolbar shows this screen's title again
        // whenever the fragment returns to the foreground.
        setupToolbar();
        mPresenter.getValues("AvanzImportoIniziale", "");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void setupContent() {
        VistaEventModel event = mPresenter.getEvent();

        mDescription.getEditText().setText(event.getEventoTesto());

        // The period is written only when a start date exists; both ends use the category's period
        // type, so the shown precision follows the category.
        if (event.getEventoInizio() != null) {
            if (event.getEventoFine() != null) {
                String start = DateUtils.getStringDateSpecialEvents(event.getEventoInizio(), "yyyy-MM-dd'T'HH:mm:ss", event.getCategoriaTipoPeriodo());
                String end = DateUtils.getStringDateSpecialEvents(event.getEventoFine(), "yyyy-MM-dd'T'HH:mm:ss", event.getCategoriaTipoPeriodo());

                // If start and end format to the same text, for instance two times on one day
                // under a format that shows only the day, a single value is shown; otherwise the
                // field reads "start -> end".
                if (start.equals(end)) {
                    mPeriod.getEditText().setText(start);
                } else {
                    mPeriod.getEditText().setText(String.format("%s -> %s", start, end));
                }
            } else {
                mPeriod.getEditText().setText(DateUtils.getStringDateSpecialEvents(event.getEventoInizio(), "yyyy-MM-dd'T'HH:mm:ss", event.getCategoriaTipoPeriodo()));
            }
        }
        mCategory.getEditText().setText(event.getCategoriaDescrizione());

        // Expiration always uses the date-and-hour format, whatever the category's period type; a
        // missing expiration shows "-".
        if (event.getEventoScadenza() != null) {
            mExpiration.getEditText().setText(DateUtils.getStringDateSpecialEvents(event.getEventoScadenza(),
                    "yyyy-MM-dd'T'HH:mm:ss", EventPeriodType.START_DATE_AND_HOUR));
        } else {
            mExpiration.getEditText().setText("-");
        }
        // Status and priority are expected to be non-null; their toString text is shown as is.
        mStatus.getEditText().setText(event.getEventoStato().toString());
        mPriority.getEditText().setText(event.getEventoPriorita().toString());

        // Rows are added only when the list exists; an empty list adds nothing.
        if (event.getCampiAvanzati() != null) {
            for (VistaEventAdvancedField field : event.getCampiAvanzati()) {

                // Inflating with mLayout as parent but without attaching gives the row
                // LinearLayout params; it is attached once below with explicit width and height.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.events_field, mLayout, false);

                TextInputLayout textInputLayout = (TextInputLayout) view.findViewById(R.id.label);
                textInputLayout.setHint(field.getLabel());

                // Type "D" marks a date, formatted with the category's period type like the event
                // period; any other type shows the value joined with its note through
                // StringUtils.mergeWithSuffix.
                if (field.getType().equals("D")) {
                    textInputLayout.getEditText().setText(String.format("%s", DateUtils.getStringDateSpecialEvents(field.getValue(), "yyyy-MM-dd'T'HH:mm:ss", event.getCategoriaTipoPeriodo())));
                } else {
                    textInputLayout.getEditText().setText(StringUtils.mergeWithSuffix(field.getValue(), field.getNote()));
                }

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

                mLayout.addView(view, lp);
            }
        }

        if (event.getAllegati() != null) {
            for (VistaEventAttachment attachment : event.getAllegati()) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.bulletin_attachment, mLayout, false);
                AppCompatTextView name = view.findViewById(R.id.article_attachment_name);
                name.setText(attachment.getName());

                AppCompatImageView icon = view.findViewById(R.id.file_type_icon);

                // The icon is chosen from the lowercased extension, so "PDF" and "pdf" match
                // alike; any extension not listed falls back to the generic file icon.
                switch (attachment.getExtension().toLowerCase()) {
                    case "doc":
                    case "docx":
                    case "txt":
                        icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.file_word_box));
                        break;
                    case "png":
                    case "jpg":
                    case "gif":
                    case "webp":
                        icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.image));
                        break;
                    case "pdf":
                        icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.file_pdf_box));
                        break;
                    case "rar":
                    case "zip":
                    case "7zip":
                    case "7z":
                        icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.zip_box));
                        break;
                    case "xls":
                    case "xlsx":
                        icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.file_excel_box));
                        break;
                    default:
                        icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.file_outline));
                        break;
                }

                // Each click the listener passes on starts a new attachment request through the
                // presenter.
                view.setOnClickListener(new SingleClickListener(250) {
                    @Override
                    public void performClick(View v) {
                        // The observer is bound to the view lifecycle, so its updates stop once
                        // the fragment's view is destroyed.
                        mPresenter.getAttachment(attachment.getId()).observe(getViewLifecycleOwner(), new Observer<Payload<Void>>() {
                            @Override
                            public void onChanged(Payload<Void> response) {
                                // While the download runs the content is hidden behind the
                                // progress bar; a failure restores the content and shows the
                                // payload's message in a snackbar.
                                switch (response.getStatus()) {
                                    case FAILED:
                                        mProgressBar.setVisibility(View.GONE);
                                        mLayout.setVisibility(View.VISIBLE);
                                        ((MainActivity) getActivity()).showSnackbar(response.getMessage());
                                        break;
                                    case IN_PROGRESS:
                                        mProgressBar.setVisibility(View.VISIBLE);
                                        mLayout.setVisibility(View.GONE);
                                        break;
                                    case SUCCESS:
                                    // SUCCESS and any status not listed restore the content the
                                    // same way, without a message.
                                    default:
                                        mProgressBar.setVisibility(View.GONE);
                                        mLayout.setVisibility(View.VISIBLE);
                                        break;
                                }
                            }
                        });
                    }
                });

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

                mLayout.addView(view, lp);
            }
        }
    }

    private void setupPresenter() {
        // Requires the event parcelable under "ARG_SELECTED_EVENT"; the factory hands it, with the
        // application, to the presenter.
        VistaEventModel event = getArguments().getParcelable("ARG_SELECTED_EVENT");
        EventDetailPresenterFactory factory = new EventDetailPresenterFactory(getActivity().getApplication(), event);
        // ViewModelProviders returns the presenter already stored for this fragment when one
        // exists, for example after a rotation, so the factory and its event matter only on first
        // creation.
        mPresenter = ViewModelProviders.of(this, factory).get(EventDetailFragmentPresenter.class);

    }

    private void setupBasics() {
        setHasOptionsMenu(true);
    }

    private View setupLayout(LayoutInflater inflater, ViewGroup container) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_event_detail, container, false);
        // Binding assigns the @BindView fields of this fragment from the newly inflated layout.
        ButterKnife.bind(this, view);
        return view;
    }

    private void setupTransitions() {
        // ChangeBounds animates the position and size of shared elements when entering and
        // returning.
        setSharedElementEnterTransition(new ChangeBounds());
        setSharedElementReturnTransition(new ChangeBounds());
    }

    private void showSetSeenConfirmationDialog() {
        (new MaterialAlertDialogBuilder(getContext()))
                .setTitle(getContext().getResources().getString(R.string.dialog_general_confirmation_title))
                .setMessage(getContext().getResources().getString(R.string.dialog_set_seen_message))
                .setPositiveButton(getContext().getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mPresenter.setSeen().observe(getViewLifecycleOwner(), new Observer<Payload<ResponseWrapperRoot<ResponseWrapperMarkEventAsSeen>>>() {
                            @Override
                            public void onChanged(Payload<ResponseWrapperRoot<ResponseWrapperMarkEventAsSeen>> response) {
                                switch (response.getStatus()) {
                                    case IN_PROGRESS:
                                        // Hiding the button while the request runs prevents a
                                        // second tap from sending it again.
                                        mFab.hide();
                                        break;
                                    case SUCCESS:
                                        ((MainActivity) getActivity()).showSnackbar(getResources().getString(R.string.snackbar_event_marked));
                                        // After success the screen is left through the activity's
                                        // back handling.
                                        getActivity().onBackPressed();
                                        break;
                                    case FAILED:
                                        // On failure the button comes back so the user can retry.
                                        mFab.show();
                                        ((MainActivity) getActivity()).showSnackbar(getResources().getString(R.string.snackbar_error_generic));
                                        break;
                                }
                            }
                        });
                        // Navigation back waits for a successful result, because the observer is
                        // tied to the view lifecycle.
                    }
                })
                .setNegativeButton(getContext().getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void setupFab() {
        // Only a non-null SUCCESS payload changes anything; other statuses leave the button as it
        // is.
        mPresenter.getProfile().observe(getViewLifecycleOwner(), new Observer<Payload<ProfileModel>>() {
            @Override
            public void onChanged(Payload<ProfileModel> response) {
                if (response != null && response.getStatus() == OperationStatus.SUCCESS) {
                    ModuleStatus status = response.getContent().getUserModulesModel().getVistaConfig().getEvents();

                    // Example: a SEMPLICE category whose confirmation is not yet OK shows the
                    // button only when the events module is WRITE; an already confirmed event, a
                    // module other than WRITE, or any other confirmation type hides it.
                    if (mPresenter.getEvent().getCategoriaConfermaLettura() == EventoAnagraficoTipoConfermaLettura.SEMPLICE && !mPresenter.getEvent().getConfermaLetturaIsOk() && status == ModuleStatus.WRITE) {
                        mFab.show();
                    } else {
                        mFab.hide();
                    }

                    // The listener is attached after every successful profile result, even when
                    // the button was just hidden.
                    mFab.setOnClickListener(new SingleClickListener() {
                        @Override
                        public void performClick(View v) {
                            showSetSeenConfirmationDialog();
                        }
                    });
                }
            }
        });


    }

    /**
     * Assumes the host activity is MainActivity; the subtitle is the event's category description.
     */
    private void setupToolbar() {
        ((MainActivity) getActivity()).setToolbarTitle(getResources().getString(R.string.event_details));
        ((MainActivity) getActivity()).setToolbarSubtitle(mPresenter.getEvent().getCategoriaDescrizione());
    }
}
