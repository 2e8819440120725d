/*
 * Drives the second step of a new request: it shows the form for the chosen request config, checks
 * it and sends it through the presenter. onCreate obtains a fragment-scoped presenter from the
 * config in the arguments and may seed it with a day. onViewCreated fills the dropdowns, restores
 * the date text and prefills from the arguments. selectInsertType shows or hides the hour,
 * end-hour and duration-type fields, and that visibility decides both what isInputOk checks and
 * what saveRequest sends. The chosen dates live in the presenter as millisecond values, where 0
 * means none; the chosen insert and duration types live in the two adapters.
 */
package it.eldefen.peoplemobile.fragments;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.activities.MainActivity;
import it.eldefen.peoplemobile.adapters.InsertTypeSpinnerAdapter;
import it.eldefen.peoplemobile.adapters.RequestDurationTypeSpinnerAdapter;
import it.eldefen.peoplemobile.enums.PendingRequestDurationType;
import it.eldefen.peoplemobile.enums.PendingRequestInsertType;
import it.eldefen.peoplemobile.models.RequestConfigModel;
import it.eldefen.peoplemobile.models.TimeCardBracket;
import it.eldefen.peoplemobile.presenters.NewPendingRequestStep2FragmentPresenter;
import it.eldefen.peoplemobile.presenters.factories.NewPendingRequestStep2FragmentPresenterFactory;
import it.eldefen.peoplemobile.utils.DateUtils;
import it.eldefen.peoplemobile.utils.PresentationUtils;

/**
 * Second step of a new request: the form for the request type chosen in step 1
 * (ARG_SELECTED_REQUEST_CONFIG). The step-1 bundle may also carry a day (ARG_NEW_REQEUEST_DAY), an
 * insert type and a timecard bracket to justify, which prefill the form. Hours and durations are
 * typed as four digits, HHmm.
 */
public class NewMyPendingRequestStep2Fragment extends Fragment {

    /**
     * ButterKnife.bind in onCreateView assigns these fields, so they can be used only after that
     * call.
     */
    @BindView(R.id.scroll_layout) ScrollView mScrollView;
    @BindView(R.id.new_request_step2_type_wrapper) TextInputLayout mTypeWrapper;
    @BindView(R.id.new_request_step2_type) AppCompatAutoCompleteTextView mType;
    /**
     * Its text is written only by showDates, and a click on its edit text opens the date picker.
     */
    @BindView(R.id.new_request_step2_start_date_wrapper) TextInputLayout mDatesWrapper;
    @BindView(R.id.new_request_step2_multi_days) SwitchMaterial mMultiDays;
    /**
     * This field also holds the duration when the insert type is DURATION; selectInsertType swaps
     * its hint.
     */
    @BindView(R.id.new_request_step2_start_hour_wrapper) TextInputLayout mStartHourWrapper;
    @BindView(R.id.new_request_step2_end_hour_wrapper) TextInputLayout mEndHourWrapper;
    @BindView(R.id.new_request_step2_note_wrapper) TextInputLayout mNoteWrapper;
    @BindView(R.id.new_request_step2_insert_type_wrapper) TextInputLayout mInsertTypeWrapper;
    @BindView(R.id.new_request_step2_insert_type) AppCompatAutoCompleteTextView mInsertType;
    @BindView(R.id.new_request_step2_duration_type_wrapper) TextInputLayout mDurationTypeWrapper;
    @BindView(R.id.new_request_step2_duration_type) AppCompatAutoCompleteTextView mDurationType;
    @BindView(R.id.progressbar) ProgressBar mProgressBar;
    @BindView(R.id.duration_info) AppCompatImageButton mDurationInfo;

    /**
     * A ViewModel scoped to this fragment, so it and its selected dates outlive a configuration
     * change; onCreate relies on this when it checks for 0 before seeding.
     */
    private NewPendingRequestStep2FragmentPresenter mPresenter;
    /**
     * Each adapter keeps the current selection that validation and saving read, and both are
     * rebuilt with every new view.
     */
    private InsertTypeSpinnerAdapter mInsertTypeSpinnerAdapter;
    private RequestDurationTypeSpinnerAdapter mDurationTypeSpinnerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The arguments must carry the chosen config; without a bundle, getArguments() returns
        // null and this line throws.
        RequestConfigModel config = getArguments().getParcelable("ARG_SELECTED_REQUEST_CONFIG");
        // The factory's config is used only when a new presenter is created; a retained presenter
        // keeps the config it was built with.
        mPresenter = ViewModelProviders.of(this, new NewPendingRequestStep2FragmentPresenterFactory(getActivity().getApplication(), config)).get(NewPendingRequestStep2FragmentPresenter.class);
        // The day picked on the timecard, if any, is the first choice; a kept presenter keeps its own.
        if (mPresenter.getSelectedStartDate() == 0 && getArguments().containsKey("ARG_NEW_REQEUEST_DAY")) {
            // Start and end get the same day, a single-day range, so the multi-day switch starts
            // off.
            mPresenter.setSelectedStartDate(getArguments().getLong("ARG_NEW_REQEUEST_DAY"));
            mPresenter.setSelectedEndDate(getArguments().getLong("ARG_NEW_REQEUEST_DAY"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_new_request_step_2, container, false);
        ButterKnife.bind(this, layout);
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RequestConfigModel config = mPresenter.getConfig();
        // Passing false stops the text from filtering or opening the dropdown.
        mType.setText(config.getDescription(), false);

        mInsertTypeSpinnerAdapter = new InsertTypeSpinnerAdapter(getContext(), R.layout.spinner_dropdown_layout, R.id.spinner_dropdown_text);
        mInsertTypeSpinnerAdapter.setData(config.getInsertTypes());
        mInsertType.setAdapter(mInsertTypeSpinnerAdapter);
        // A click opens the full list, so the field behaves as a dropdown rather than a search
        // box.
        mInsertType.setOnClickListener(v -> mInsertType.showDropDown());
        // Picking goes through selectInsertType, so the visible fields follow the choice.
        mInsertType.setOnItemClickListener((parent, v, position, id) -> selectInsertType(mInsertTypeSpinnerAdapter.getItem(position)));

        mDurationTypeSpinnerAdapter = new RequestDurationTypeSpinnerAdapter(getContext(), R.layout.spinner_dropdown_layout, R.id.spinner_dropdown_text);
        mDurationTypeSpinnerAdapter.setData(config.getDurationTypes());
        mDurationType.setAdapter(mDurationTypeSpinnerAdapter);
        mDurationType.setOnClickListener(v -> mDurationType.showDropDown());
        mDurationType.setOnItemClickListener((parent, v, position, id) -> selectDurationType(mDurationTypeSpinnerAdapter.getItem(position)));

        // The info button is shown only for DURATION (see selectInsertType).
        mDurationInfo.setOnClickListener(v -> new MaterialAlertDialogBuilder(getContext())
                .setTitle(R.string.info)
                .setMessage(R.string.new_request_duration_info)
                .setPositiveButton(R.string.ok, null)
                .show());

        // The state is set before the listener is attached, so restoring it neither collapses the
        // range nor redraws; it is on only when the presenter holds two different days.
        mMultiDays.setChecked(mPresenter.getSelectedEndDate() != mPresenter.getSelectedStartDate());
        mMultiDays.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Back to a single day: the range collapses onto its first day.
            if (!isChecked) mPresenter.setSelectedEndDate(mPresenter.getSelectedStartDate());
            showDates();
        });
        // Dates are entered only through the picker.
        mDatesWrapper.getEditText().setOnClickListener(v -> showDatePicker());
        // Shows the presenter's dates, or an empty field when none is chosen.
        showDates();

        // Prefill from the timecard: the insert type to justify with and the bracket's hours.
        PendingRequestInsertType insertType = (PendingRequestInsertType) getArguments().getSerializable("ARG_TIMECARD_BRACKET_JUSTIFICATION_FILTER");
        // With no type passed in and exactly one allowed by the config, that single type is
        // preselected.
        if (insertType == null && config.getInsertTypes() != null && config.getInsertTypes().size() == 1)
            insertType = config.getInsertTypes().get(0);
        // A type the adapter does not list (position -1) is not selected.
        if (insertType != null && mInsertTypeSpinnerAdapter.findPosition(insertType.getCode()) != -1)
            selectInsertType(insertType);
        TimeCardBracket bracket = getArguments().getParcelable("ARG_TIMECARD_BRACKET_TO_JUSTIFY");
        if (bracket != null) {
            // FROM_TO takes the bracket's start and end; for example, "08:30" becomes "0830" in
            // setHour.
            if (insertType == PendingRequestInsertType.FROM_TO) {
                setHour(mStartHourWrapper, bracket.mStart);
                setHour(mEndHourWrapper, bracket.mEnd);
            } else if (insertType == PendingRequestInsertType.DURATION) {
                // DURATION puts the bracket's length into the start field, which then carries the
                // duration hint.
                setHour(mStartHourWrapper, bracket.mDuration);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, this.getClass().getSimpleName());
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, this.getClass().getSimpleName());
        // Records "NIGHT" only when the night bits of uiMode equal UI_MODE_NIGHT_YES, and "DAY"
        // otherwise.
        bundle.putString("UI_MODE", (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES ? "NIGHT" : "DAY");
        // Logged on every resume, not only on the first display.
        FirebaseAnalytics.getInstance(getContext()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        ((MainActivity) getActivity()).setToolbarTitle(getResources().getString(R.string.new_request));
        ((MainActivity) getActivity()).setToolbarSubtitle(mPresenter.getConfig().getDescription());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first drops items inflated by others, so only this form's save action shows.
        menu.clear();
        // The same single save action as the new stamping form.
        inflater.inflate(R.menu.actions_new_stamping, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item is reported as handled, including items other than save.
        if (item.getItemId() == R.id.menu_options_save) saveRequest();
        return true;
    }

    private void saveRequest() {
        // isInputOk has already marked the failing field, and the snackbar adds a general hint.
        if (!isInputOk()) {
            ((MainActivity) getActivity()).showSnackbar(getResources().getString(R.string.snackbar_mandatory_fields));
            return;
        }
        RequestConfigModel config = mPresenter.getConfig();
        // isInputOk has passed, so this selection is not null.
        PendingRequestInsertType insertType = mInsertTypeSpinnerAdapter.getCurrentSelection();
        // A single day sends the same string as start and end.
        String startDate = DateUtils.getStringFormat(mPresenter.getSelectedStartDate(), "yyyy-MM-dd");
        String endDate = DateUtils.getStringFormat(mPresenter.getSelectedEndDate(), "yyyy-MM-dd");
        // Hidden fields send null: FROM_TO sends both hours, DURATION the duration in the first one.
        String hourFrom = mStartHourWrapper.getVisibility() == View.VISIBLE ? text(mStartHourWrapper) : null;
        String hourTo = mEndHourWrapper.getVisibility() == View.VISIBLE ? text(mEndHourWrapper) : null;
        // Only DURATION shows the duration type, so every other insert type sends null.
        PendingRequestDurationType durationType = mDurationTypeWrapper.getVisibility() == View.VISIBLE ? mDurationTypeSpinnerAdapter.getCurrentSelection() : null;
        // The note is always sent, as an empty string when blank; the trailing arguments are fixed
        // for this form.
        mPresenter.saveRequest(config.getType(), config.getId(), config.getHistoryId(), config.getCompany(), startDate, endDate, insertType, text(mNoteWrapper), hourFrom, hourTo, durationType, null, false, null, null)
                .observe(getViewLifecycleOwner(), payload -> {
                    switch (payload.getStatus()) {
                        case IN_PROGRESS:
                            // The progress bar replaces the form until a final status arrives.
                            mProgressBar.setVisibility(View.VISIBLE);
                            mScrollView.setVisibility(View.GONE);
                            break;
                        case SUCCESS:
                            ((MainActivity) getActivity()).showSnackbar(payload.getMessage());
                            // Leaves both steps, back to the screen the new request started from.
                            ((MainActivity) getActivity()).getNavController().popBackStack(R.id.newPendingRequestFragment, true);
                            break;
                        case FAILED:
                            // The form stays, so the user can correct it and save again.
                            mProgressBar.setVisibility(View.GONE);
                            mScrollView.setVisibility(View.VISIBLE);
                            ((MainActivity) getActivity()).showSnackbar(payload.getMessage());
                            break;
                    }
                });
    }

    /**
     * Checks the fields in order and stops at the first failure, which gets the error.
     */
    private boolean isInputOk() {
        // Read once, so the start-hour error can name a period or an hour.
        PendingRequestInsertType insertType = mInsertTypeSpinnerAdapter.getCurrentSelection();
        // Every old error is cleared first, so at most one field shows an error after this check.
        for (TextInputLayout wrapper : new TextInputLayout[]{mDatesWrapper, mInsertTypeWrapper, mStartHourWrapper, mEndHourWrapper, mDurationTypeWrapper, mNoteWrapper})
            wrapper.setError(null);
        TextInputLayout failed = null;
        // The default message for a missing value; the hour checks swap in format messages.
        int error = R.string.mandatory_field;
        // 0 means no date has been picked.
        if (mPresenter.getSelectedStartDate() == 0) {
            failed = mDatesWrapper;
        } else if (insertType == null) {
            failed = mInsertTypeWrapper;
        } else if (mStartHourWrapper.getVisibility() == View.VISIBLE && !check24h(text(mStartHourWrapper))) {
            failed = mStartHourWrapper;
            error = insertType == PendingRequestInsertType.DURATION ? R.string.invalid_period_format : R.string.invalid_hour_format;
        } else if (mEndHourWrapper.getVisibility() == View.VISIBLE && !check24h(text(mEndHourWrapper))) {
            failed = mEndHourWrapper;
            error = R.string.invalid_hour_format;
        } else if (mDurationTypeWrapper.getVisibility() == View.VISIBLE && mDurationTypeSpinnerAdapter.getCurrentSelection() == null) {
            failed = mDurationTypeWrapper;
        } else if (Boolean.TRUE.equals(mPresenter.getConfig().getHasNote()) && text(mNoteWrapper).isEmpty()) {
            failed = mNoteWrapper;
        }
        // Only the first failing field in the chain gets the message.
        if (failed != null) failed.setError(getResources().getString(error));
        return failed == null;
    }

    /**
     * FROM_TO asks for a start and an end hour, DURATION for a duration placed in the shift by the
     * duration type; every other insert type needs the dates only.
     */
    private void selectInsertType(PendingRequestInsertType insertType) {
        mInsertTypeWrapper.setError(null);
        // Callers pass only types the adapter lists: dropdown items, or prefills checked for -1.
        mInsertTypeSpinnerAdapter.setCurrentSelection(mInsertTypeSpinnerAdapter.findPosition(insertType.getCode()));
        mInsertType.setText(PresentationUtils.getInsertTypeString(insertType, getContext()), false);
        boolean fromTo = insertType == PendingRequestInsertType.FROM_TO;
        boolean duration = insertType == PendingRequestInsertType.DURATION;
        // The start field is reused for the duration, so only its hint changes.
        mStartHourWrapper.setHint(getResources().getString(duration ? R.string.duration : R.string.new_request_start_hour));
        mStartHourWrapper.setVisibility(fromTo || duration ? View.VISIBLE : View.GONE);
        mEndHourWrapper.setVisibility(fromTo ? View.VISIBLE : View.GONE);
        mDurationTypeWrapper.setVisibility(duration ? View.VISIBLE : View.GONE);
        mDurationInfo.setVisibility(duration ? View.VISIBLE : View.GONE);
        // The config's default length mode is applied only when no duration type is chosen yet and
        // the adapter lists it, so an earlier choice survives switching back to DURATION.
        if (duration && mDurationTypeSpinnerAdapter.getCurrentSelection() == null && mPresenter.getConfig().getDefaultLengthMode() != null
                && mDurationTypeSpinnerAdapter.findPosition(mPresenter.getConfig().getDefaultLengthMode().getCode()) != -1)
            selectDurationType(mPresenter.getConfig().getDefaultLengthMode());
    }

    private void selectDurationType(PendingRequestDurationType durationType) {
        mDurationTypeWrapper.setError(null);
        // The adapter's selection, not the field text, is what saving and validation read.
        mDurationTypeSpinnerAdapter.setCurrentSelection(mDurationTypeSpinnerAdapter.findPosition(durationType.getCode()));
        // getLabel() is a string resource id, resolved here.
        mDurationType.setText(getResources().getString(durationType.getLabel()), false);
    }

    /**
     * One day with the switch off, a range with it on. The picker gives UTC midnights, which
     * DateUtils.getStringFormat formats back to the same day.
     */
    private void showDatePicker() {
        // The switch decides between a range picker and a single-day picker.
        if (mMultiDays.isChecked()) {
            MaterialDatePicker.Builder<Pair<Long, Long>> builder = MaterialDatePicker.Builder.dateRangePicker();
            // The current range is preselected only when a date exists; otherwise the picker opens
            // empty.
            if (mPresenter.getSelectedStartDate() != 0)
                builder.setSelection(new Pair<>(mPresenter.getSelectedStartDate(), mPresenter.getSelectedEndDate()));
            MaterialDatePicker<Pair<Long, Long>> picker = builder.build();
            picker.addOnPositiveButtonClickListener(selection -> {
                // The range picker returns a pair whose first and second values become start and
                // end.
                mPresenter.setSelectedStartDate(selection.first);
                mPresenter.setSelectedEndDate(selection.second);
                showDates();
            });
            picker.show(getParentFragmentManager(), "");
        } else {
            MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
            if (mPresenter.getSelectedStartDate() != 0) builder.setSelection(mPresenter.getSelectedStartDate());
            MaterialDatePicker<Long> picker = builder.build();
            picker.addOnPositiveButtonClickListener(selection -> {
                mPresenter.setSelectedStartDate(selection);
                // One pick sets both ends, which keeps the single-day rule the switch depends on.
                mPresenter.setSelectedEndDate(selection);
                showDates();
            });
            picker.show(getParentFragmentManager(), "");
        }
    }

    private void showDates() {
        long start = mPresenter.getSelectedStartDate();
        long end = mPresenter.getSelectedEndDate();
        // Stays empty when no start date is set, which clears the field.
        String dates = "";
        if (start != 0) {
            dates = DateUtils.getStringFormat(start, DateUtils.PATTERN_HR_READABLE_LONG);
            // A range is shown as "start - end" only when the days differ; equal ends show one
            // date.
            if (end != start)
                dates = String.format("%s - %s", dates, DateUtils.getStringFormat(end, DateUtils.PATTERN_HR_READABLE_LONG));
            // The date error goes away as soon as a date exists.
            mDatesWrapper.setError(null);
        }
        mDatesWrapper.getEditText().setText(dates);
    }

    /**
     * Timecard hours may come as "HH:mm"; the form takes them as HHmm.
     */
    private void setHour(TextInputLayout wrapper, String hour) {
        // A null hour leaves the field untouched; a value without a colon is copied unchanged.
        if (hour != null) wrapper.getEditText().setText(hour.replace(":", ""));
    }

    private String text(TextInputLayout wrapper) {
        // Each wrapper passed here must contain an edit text.
        return wrapper.getEditText().getText().toString();
    }

    /**
     * Exactly four digits, a 24-hour HHmm time: "0930" and "2359" pass, "2400" and "9:30" fail.
     */
    private boolean check24h(String in) {
        // Hours 00–23 come from [01][0-9] or 2[0-3], and minutes 00–59 from [0-5][0-9]; "1975"
        // fails on its minutes, and an empty string fails too.
        return java.util.regex.Pattern.compile("^(([01][0-9])|(2[0-3]))[0-5][0-9]$").matcher(in).matches();
    }
}
