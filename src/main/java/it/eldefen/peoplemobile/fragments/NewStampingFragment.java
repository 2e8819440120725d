/*
 * Screen for entering a stamping request for one day, which is passed in the arguments as a long
 * under "date". Once the view exists, it watches the presenter's stamping configuration, fills the
 * request dropdown from it and shows the date. Picking a request fills the direction and insert
 * type dropdowns, and picking an insert type decides which fields are shown. The three spinner
 * adapters hold the current selections that validation and saving read back. The save menu item
 * validates the input and sends it through the presenter; on success or failure it shows the
 * returned message and leaves the screen. The fragment must be hosted by MainActivity, which it
 * casts to for the toolbar and snackbar.
 */
package it.eldefen.peoplemobile.fragments;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.transition.ChangeBounds;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.activities.MainActivity;
import it.eldefen.peoplemobile.adapters.DirectionSpinnerAdapter;
import it.eldefen.peoplemobile.adapters.InsertTypeSpinnerAdapter;
import it.eldefen.peoplemobile.adapters.StampingRequestSpinnerAdapter;
import it.eldefen.peoplemobile.enums.PendingRequestDurationType;
import it.eldefen.peoplemobile.enums.PendingRequestInsertType;
import it.eldefen.peoplemobile.enums.PendingRequestType;
import it.eldefen.peoplemobile.enums.StampingDirection;
import it.eldefen.peoplemobile.models.RequestConfigModel;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperSaveRequest;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.presenters.NewStampingFragmentPresenter;
import it.eldefen.peoplemobile.utils.DateUtils;
import it.eldefen.peoplemobile.utils.PresentationUtils;

import java.util.ArrayList;
import java.util.List;

public class NewStampingFragment extends Fragment {

    /**
     * Dropdown for the request type; clicks go to selectStampingRequest, and its adapter holds the
     * chosen RequestConfigModel.
     */
    @BindView(R.id.request_autocomplete) AppCompatAutoCompleteTextView mStampingRequest;
    @BindView(R.id.direction_autocomplete) AppCompatAutoCompleteTextView mDirection;
    @BindView(R.id.insert_type_autocomplete) AppCompatAutoCompleteTextView mInsertType;
    @BindView(R.id.new_stamping_request) TextInputLayout mStampingRequestWrapper;
    @BindView(R.id.new_stamping_insert_type) TextInputLayout mInsertTypeWrapper;
    @BindView(R.id.new_stamping_date) TextInputLayout mDateWrapper;
    @BindView(R.id.new_stamping_hour) TextInputLayout mHourWrapper;
    @BindView(R.id.hour_edittext) TextInputEditText mHour;
    @BindView(R.id.new_stamping_note) TextInputLayout mNoteWrapper;
    @BindView(R.id.note_edittext) TextInputEditText mNote;
    @BindView(R.id.new_stamping_direction) TextInputLayout mDirectionWrapper;

    @BindView(R.id.date_edittext) TextInputEditText mDate;
    @BindView(R.id.progressbar)
    ProgressBar mProgressBar;
    /**
     * The three cards holding the form; they are hidden while a save is in progress and shown
     * again when it ends.
     */
    @BindView(R.id.new_stamping_card_1) MaterialCardView mCard1;
    @BindView(R.id.new_stamping_card_2) MaterialCardView mCard2;
    @BindView(R.id.new_stamping_card_3) MaterialCardView mCard3;

    /**
     * Each adapter keeps its current selection, or none after setCurrentSelection(-1). They are
     * created in setupSpinners, so they are null before onViewCreated.
     */
    private StampingRequestSpinnerAdapter mStampingRequestSpinnerAdapter;
    private InsertTypeSpinnerAdapter mInsertTypeSpinnerAdapter;
    private DirectionSpinnerAdapter mDirectionSpinnerAdapter;
    private NewStampingFragmentPresenter mPresenter;

    /**
     * Reads the request type, id, history id and company from the selected configuration and sends
     * them with fixed values: the same day as start and end date, no end hour, SHIFT_MID duration
     * and not multi-day. Nothing is sent unless isInputOk passes; otherwise a snackbar asks for
     * the mandatory fields.
     */
    private void saveStampingRequest(){
        if(isInputOk()){
            PendingRequestType type = mStampingRequestSpinnerAdapter.getCurrentSelection().getType();
            String requestType = mStampingRequestSpinnerAdapter.getCurrentSelection().getId();
            String requestSubType = mStampingRequestSpinnerAdapter.getCurrentSelection().getHistoryId();
            String companyId = mStampingRequestSpinnerAdapter.getCurrentSelection().getCompany();
            // getLong returns 0 when the argument is absent, so the caller must supply "date".
            String startDate = DateUtils.getStringFormat(getArguments().getLong("date"), "yyyy-MM-dd");
            String endDate = DateUtils.getStringFormat(getArguments().getLong("date"), "yyyy-MM-dd");
            PendingRequestInsertType insertType = mInsertTypeSpinnerAdapter.getCurrentSelection();
            String note = mNote.getText().toString();

            String startHour = mHour.getText().toString();
            String endHour = null;
            PendingRequestDurationType durationType = PendingRequestDurationType.SHIFT_MID;
            // Direction can be missing here because theoretical stampings skip it in validation;
            // null is then sent.
            String direction = mDirectionSpinnerAdapter.getCurrentSelection() == null ? null : mDirectionSpinnerAdapter.getCurrentSelection().getString();
            boolean multidays = false;
            // The observer is tied to the view lifecycle, so updates stop reaching it once the
            // view is destroyed.
            mPresenter.saveStampingRequest(type, requestType, requestSubType, companyId, startDate, endDate, insertType, note, startHour, endHour, durationType, direction, multidays, null, null).observe(getViewLifecycleOwner(), new Observer<Payload<ResponseWrapperSaveRequest>>() {
                @Override
                public void onChanged(Payload<ResponseWrapperSaveRequest> responseWrapperSaveRequestPayload) {
                    switch (responseWrapperSaveRequestPayload.getStatus()){
                        case IN_PROGRESS:
                            mProgressBar.setVisibility(View.VISIBLE);
                            mCard1.setVisibility(View.GONE);
                            mCard2.setVisibility(View.GONE);
                            mCard3.setVisibility(View.GONE);
                            break;
                        // Success and failure share one path: the form is restored, the payload's
                        // message is shown, and the screen is left through onBackPressed.
                        case SUCCESS:
                        case FAILED:
                            mCard1.setVisibility(View.VISIBLE);
                            mCard2.setVisibility(View.VISIBLE);
                            mCard3.setVisibility(View.VISIBLE);
                            mProgressBar.setVisibility(View.GONE);
                            ((MainActivity)getActivity()).showSnackbar(responseWrapperSaveRequestPayload.getMessage());
                            getActivity().onBackPressed();
                            break;
                    }
                }
            });
        }else{
            ((MainActivity)getActivity()).showSnackbar(getResources().getString(R.string.snackbar_mandatory_fields));
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, so each call sets at most
     * one error. For example, with no request chosen, an empty required note is not flagged yet.
     * Errors are cleared later by the selection methods and text watchers.
     */
    private boolean isInputOk(){
        boolean isOk = true;
        if(mStampingRequestSpinnerAdapter.getCurrentSelection() == null){
            mStampingRequestWrapper.setError(getResources().getString(R.string.mandatory_field));
            isOk = false;
        }
        else if(mInsertTypeSpinnerAdapter.getCurrentSelection() == null){
            mInsertTypeWrapper.setError(getResources().getString(R.string.mandatory_field));
            isOk = false;
        }
        else if(mStampingRequestSpinnerAdapter.getCurrentSelection().getHasNote() && (mNote.getText().toString() == null || mNote.getText().toString().isEmpty())){
            mNoteWrapper.setError(getResources().getString(R.string.mandatory_field));
            isOk = false;
        }
        else if(!check24h(mHour.getText().toString()) && mInsertTypeSpinnerAdapter.getCurrentSelection() != PendingRequestInsertType.STAMPING_THEORETICAL){
            mHourWrapper.setError(getResources().getString(R.string.invalid_hour_format));
            isOk = false;
        }
        else if(mDirectionSpinnerAdapter.getCurrentSelection() == null && mInsertTypeSpinnerAdapter.getCurrentSelection() != PendingRequestInsertType.STAMPING_THEORETICAL){
            mDirectionWrapper.setError(getResources().getString(R.string.mandatory_field));
            isOk = false;
        }

        return isOk;
    }

    /**
     * Accepts exactly four digits in HHMM form with no separator: "0930" and "2359" pass, while
     * "2400", "930" and "09:30" fail. Null or empty input returns false before the pattern runs,
     * so the pattern's empty alternative is never reached.
     */
    private boolean check24h(String in) {
        if (in == null || in.isEmpty())
            return false;
        else
            return java.util.regex.Pattern.compile("^$|^(([01][0-9])|(2[0-3]))[0-5][0-9]$").matcher(in).matches();
    }

    /**
     * With a configuration, it selects that configuration by id and shows its text without
     * triggering the dropdown's filtering. It then offers IN and OUT as directions and loads the
     * configuration's insert types. With null, it clears the request, direction and insert type
     * selections and hides the insert type field.
     */
    private void selectStampingRequest(RequestConfigModel requestConfigModel){
        if(requestConfigModel != null){
            mStampingRequestSpinnerAdapter .setCurrentSelection(mStampingRequestSpinnerAdapter.findPosition(requestConfigModel.getId()));
            mStampingRequest.setText(requestConfigModel.toString(), false);
            List<StampingDirection> directions = new ArrayList<>();
            directions.add(StampingDirection.IN);
            directions.add(StampingDirection.OUT);
            mDirectionSpinnerAdapter.setData(directions);
            mInsertTypeSpinnerAdapter.setData(requestConfigModel.getInsertTypes());
            mInsertTypeWrapper.setVisibility(View.VISIBLE);
            mStampingRequestWrapper.setError(null);
        }else{
            mStampingRequestSpinnerAdapter.setCurrentSelection(-1);
            mStampingRequest.setText("", false);
            mDirectionSpinnerAdapter.setCurrentSelection(-1);
            mInsertTypeSpinnerAdapter.setCurrentSelection(-1);
            mInsertTypeWrapper.setVisibility(View.GONE);
        }
    }

    /**
     * Always shows the note field; hour and direction are shown only for STAMPING_SINGLE and
     * hidden for every other insert type.
     */
    private void selectInsertType(PendingRequestInsertType insertType){
        mInsertTypeWrapper.setError(null);
        mInsertTypeSpinnerAdapter.setCurrentSelection(mInsertTypeSpinnerAdapter.findPosition(insertType.getCode()));
        mInsertType.setText(PresentationUtils.getInsertTypeString(insertType, getContext()), false);
        mNoteWrapper.setVisibility(View.VISIBLE);
        switch (insertType){
            case STAMPING_SINGLE:
                mHourWrapper.setVisibility(View.VISIBLE);
                mDirectionWrapper.setVisibility(View.VISIBLE);
                break;
            default:
                mHourWrapper.setVisibility(View.GONE);
                mDirectionWrapper.setVisibility(View.GONE);
        }
    }

    /**
     * The direction is selected by its code, so the adapter must contain a matching entry, which
     * selectStampingRequest provides.
     */
    private void selectDirection(StampingDirection stampingDirection){
        mDirectionWrapper.setError(null);
        mDirectionSpinnerAdapter.setCurrentSelection(mDirectionSpinnerAdapter.findPosition(stampingDirection.getCode()));
        mDirection.setText(stampingDirection.getString(), false);
    }

    /**
     * The menu is cleared first, so items inflated elsewhere do not appear next to the save
     * action.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
        inflater.inflate(R.menu.actions_new_stamping, menu);
    }

    /**
     * Returns true for every item, so each menu event is reported as handled here, not only the
     * save action.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.menu_options_save:
                saveStampingRequest();
        }

        return true;
    }

    /**
     * Fragment lifecycle
     * **/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setHasOptionsMenu makes the host call onCreateOptionsMenu. The presenter is created
        // here, before the view exists, because setupObservers needs it.
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        setupPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setupLayout(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // setupObservers runs before setupSpinners creates the adapters. This works because
        // LiveData delivers to an observer only once the view lifecycle is started, which is after
        // onViewCreated returns.
        super.onViewCreated(view, savedInstanceState);
        setupTransitions();
        setupObservers();
        setupClickListeners();
        setupSpinners();
    }

    /**
     * The item listeners resolve the clicked position through the adapters, which exist by the
     * time a user can click.
     */
    private void setupClickListeners(){
        mStampingRequest.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectStampingRequest(mStampingRequestSpinnerAdapter.getItem(position));
            }
        });

        mInsertType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectInsertType(mInsertTypeSpinnerAdapter.getItem(position));
            }
        });

        mDirection.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectDirection(mDirectionSpinnerAdapter.getItem(position));
            }
        });

        mHour.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Validates while typing, so an empty field also shows the format error.
                if(!check24h(s.toString()))
                    mHourWrapper.setError(getResources().getString(R.string.invalid_hour_format));
                else
                    mHourWrapper.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        mNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit of the note clears its mandatory-field error.
                mNoteWrapper.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    /**
     * All three adapters use the same item layout and text view id.
     */
    private void setupSpinners(){
        mInsertTypeSpinnerAdapter = new InsertTypeSpinnerAdapter(getContext(), R.layout.spinner_dropdown_layout, R.id.spinner_dropdown_text);
        mInsertTypeSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mInsertType.setAdapter(mInsertTypeSpinnerAdapter);

        mStampingRequestSpinnerAdapter = new StampingRequestSpinnerAdapter(getContext(), R.layout.spinner_dropdown_layout, R.id.spinner_dropdown_text);
        mStampingRequestSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mStampingRequest.setAdapter(mStampingRequestSpinnerAdapter);

        mDirectionSpinnerAdapter = new DirectionSpinnerAdapter(getContext(), R.layout.spinner_dropdown_layout, R.id.spinner_dropdown_text);
        mDirectionSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mDirection.setAdapter(mDirectionSpinnerAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a screen view named after the class, adding whether night mode is active, read from
        // the uiMode night bits.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, this.getClass().getSimpleName());
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, this.getClass().getSimpleName());
        bundle.putString("UI_MODE", (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES ? "NIGHT" : "DAY");
        FirebaseAnalytics.getInstance(getContext()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        // The toolbar is set on each resume, so the title is reapplied whenever the screen becomes
        // visible again.
        setupToolbar();
        setupBottomBar();
    }

    private void setupPresenter(){
        // ViewModelProviders scopes the presenter to this fragment, so it and its data survive
        // configuration changes.
        mPresenter = ViewModelProviders.of(this).get(NewStampingFragmentPresenter.class);
    }

    private View setupLayout(LayoutInflater inflater, ViewGroup container){
        // The view is inflated without attaching it, since the fragment framework adds the
        // returned view to the container; ButterKnife then fills the @BindView fields.
        ViewGroup fragmentView = (ViewGroup) inflater.inflate(R.layout.fragment_new_stamping, container, false);
        ButterKnife.bind(this, fragmentView);
        return fragmentView;
    }

    private void setupTransitions(){
        // ChangeBounds animates the size and position of shared elements on entry and return.
        setSharedElementEnterTransition(new ChangeBounds());
        setSharedElementReturnTransition(new ChangeBounds());
    }

    /**
     * Passing null as the subtitle clears any subtitle left by a previous screen.
     */
    private void setupToolbar(){
        ((MainActivity)getActivity()).setToolbarTitle(getResources().getString(R.string.stamping_request));
        ((MainActivity)getActivity()).setToolbarSubtitle(null);
    }

    private void setupObservers(){
        // On success with content, shows the "date" argument in long form (weekday, day, month
        // name, year) and fills the request dropdown; a list of exactly one configuration is
        // selected automatically. Null payloads are ignored, and a successful payload with null
        // content only hides the progress bar.
        mPresenter.getStampingConfiguration().observe(getViewLifecycleOwner(), new Observer<Payload<List<RequestConfigModel>>>() {
            @Override
            public void onChanged(Payload<List<RequestConfigModel>> stampingModelPayload) {
                if(stampingModelPayload != null){
                    switch (stampingModelPayload.getStatus()){
                        case SUCCESS:
                            mProgressBar.setVisibility(View.GONE);
                            if (stampingModelPayload.getContent() != null) {
                                long date = getArguments().getLong("date");
                                mDate.setText(DateUtils.getStringFormat(date, "EEEE dd MMMM yyyy"));
                                mStampingRequestSpinnerAdapter.setData(stampingModelPayload.getContent());
                                if(stampingModelPayload.getContent().size() == 1){
                                    selectStampingRequest(stampingModelPayload.getContent().get(0));
                                }
                            }
                            break;
                        case FAILED:
                            mProgressBar.setVisibility(View.GONE);
                            break;
                        case IN_PROGRESS:
                            mProgressBar.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            }
        });
    }

    private void setupBottomBar(){
    }
}
