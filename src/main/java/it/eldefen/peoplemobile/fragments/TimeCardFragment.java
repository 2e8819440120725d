/*
 * Shows one week of a personal time card: a swipeable single-row calendar on top and, below it,
 * the requests, stampings and records of the selected day, with a header for day type, shift and
 * anomaly status. A fragment-scoped presenter holds the profile, the selected date and the loaded
 * days as LiveData. The fragment observes them and sends week ranges back through setTriggers.
 * Setup runs as a fixed chain: the profile observer decides editability, then builds the three
 * adapters, then the calendar, then the selected-date observer, so each step can use what the one
 * before it set. Scrolling to a new week clears the lists and, after a one-second pause, asks the
 * presenter for that week; choosing a day filters the loaded week down to that day.
 */
package it.eldefen.peoplemobile.fragments;

import android.animation.ObjectAnimator;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.transition.ChangeBounds;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.kizitonwose.calendarview.CalendarView;
import com.kizitonwose.calendarview.model.CalendarDay;
import com.kizitonwose.calendarview.model.CalendarMonth;
import com.kizitonwose.calendarview.model.DayOwner;
import com.kizitonwose.calendarview.model.InDateStyle;
import com.kizitonwose.calendarview.model.OutDateStyle;
import com.kizitonwose.calendarview.ui.DayBinder;
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder;
import com.kizitonwose.calendarview.ui.ViewContainer;
import com.kizitonwose.calendarview.utils.Size;
import com.mikepenz.itemanimators.SlideRightAlphaAnimator;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.activities.MainActivity;
import it.eldefen.peoplemobile.adapters.TimecardsAdapter;
import it.eldefen.peoplemobile.enums.ModuleStatus;
import it.eldefen.peoplemobile.interfaces.OnTimeCardElementClick;
import it.eldefen.peoplemobile.misc_objects.SingleClickListener;
import it.eldefen.peoplemobile.models.ProfileModel;
import it.eldefen.peoplemobile.models.TimeCardDay;
import it.eldefen.peoplemobile.models.TimeCardItem;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.presenters.TimeCardFragmentPresenter;
import it.eldefen.peoplemobile.utils.DateUtils;
import it.eldefen.peoplemobile.utils.DisplayUtils;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.TextStyle;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

/**
 * Views in the UI region are injected by ButterKnife.bind in setupLayout, so none of them can be
 * used before onCreateView has run.
 */
public class TimeCardFragment extends Fragment {

    //region Members


    //region UI

    @BindView(R.id.progressbar)
    ProgressBar mProgressBar;

    /**
     * Main button, shown only when the profile grants WRITE on the time card module; tapping it
     * rotates it and toggles mFab2 and mFab3 together.
     */
    @BindView(R.id.fab)
    FloatingActionButton mFab;

    /**
     * Opens the new pending request screen for the selected day.
     */
    @BindView(R.id.fab2)
    ExtendedFloatingActionButton mFab2;

    /**
     * Opens the new stamping screen for the selected day.
     */
    @BindView(R.id.fab3)
    ExtendedFloatingActionButton mFab3;

    /**
     * Configured in setupCalendar to page one week at a time; its scroll callback starts every
     * data load.
     */
    @BindView(R.id.timecard_calendar)
    CalendarView mTimecardCalendar;

    @BindView(R.id.requests_title)
    MaterialTextView mRequestsTitle;

    /**
     * This list is backed by the requests adapter and shows the selected day's requests.
     */
    @BindView(R.id.timecard_recyclerview_requests)
    RecyclerView mAnomalies;

    @BindView(R.id.records_title)
    MaterialTextView mRecordsTitle;

    @BindView(R.id.timecard_recyclerview_records)
    RecyclerView mRecords;

    @BindView(R.id.nothing_to_show)
    MaterialTextView mNothingToShow;

    @BindView(R.id.stampings_title)
    MaterialTextView mStampingsTitle;

    @BindView(R.id.timecard_recyclerview_stampings)
    RecyclerView mStampings;


    /**
     * Header for day type, shift and anomaly status; once a day is loaded, tapping it opens that
     * day's detail screen.
     */
    @BindView(R.id.timecard_day_header)
    LinearLayoutCompat mDayHeader;

    /**
     * Status line saying whether the selected day has anomalies, tinted to match.
     */
    @BindView(R.id.timecard_status)
    MaterialTextView mAnyAnomay;

    @BindView(R.id.timecard_shift)
    MaterialTextView mDayShift;

    @BindView(R.id.timecard_daytype)
    MaterialTextView mDayType;



    /**
     * mMonth and mYear label the visible week and are written by the calendar's scroll listener,
     * not by the month header binder.
     */
    @BindView(R.id.month)
    MaterialTextView mMonth;

    @BindView(R.id.year)
    MaterialTextView mYear;

    /**
     * mPrevWeek and mNextWeek move the selected date one week back or forward; the calendar then
     * scrolls and reloads.
     */
    @BindView(R.id.previous_week)
    ShapeableImageView mPrevWeek;

    @BindView(R.id.next_week)
    ShapeableImageView mNextWeek;



    //endregion

    //region Other

    private TimeCardFragmentPresenter mPresenter;

    /**
     * One adapter per list, created in setupRecyclerView with the current mEditable. They stay
     * null until the profile first emits, and the calendar callbacks that use them are set up only
     * after they exist.
     */
    private TimecardsAdapter mTimecardsAdapterRequests;
    private TimecardsAdapter mTimecardsAdapterRecords;
    private TimecardsAdapter mTimecardsAdapterStampings;

    /**
     * Main-thread handler used to debounce week loads: only the last setTriggers call posted
     * within one second of scrolling runs.
     */
    private Handler mCallThrottler;
    /**
     * Epoch millis of the first day of the week last handled by the scroll listener, so repeated
     * callbacks for the same week do nothing. Setting it to -1 makes the next callback count as a
     * new week; the click handlers do this before navigating away so the week reloads on return.
     */
    private long mPreviousFirstVisualizedDay = -1;

    /**
     * True when the profile grants WRITE on the time card module. The adapters read it when they
     * are built, so it must be set before setupRecyclerView runs.
     */
    private boolean mEditable;

    //endregion

    //region Options Menu

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        return executeOptionItemSelected(menuItem);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull final Menu menu, @NonNull final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The menu is cleared inside setupOptionsMenu, so items added by the activity or by
        // earlier fragments do not stay next to this screen's actions.
        setupOptionsMenu(menu, inflater);
    }

    /**
     * Opens the date picker for the stamping-date action. It returns false in every case, so the
     * framework keeps offering the item to other handlers even when it was used here.
     */
    private boolean executeOptionItemSelected(MenuItem menuItem) {

        if (menuItem.getItemId() == R.id.menu_options_stamping_date) {
            showDatePicker();
        }

        return false;
    }

    //endregion


    //region Life Cycle

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu is never invoked for this fragment.
        setHasOptionsMenu(true);

        // ViewModelProviders scopes the presenter to this fragment, so the selected date and
        // loaded days survive a configuration change; setupCalendar relies on this to scroll back
        // to a kept date.
        setupPresenter();

        // The no-argument Handler binds to the calling thread's Looper. onCreate runs on the main
        // thread, so the posted loads run on the UI thread.
        mCallThrottler = new Handler();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return setupLayout(inflater, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupTransitions();
        // Observers are tied to getViewLifecycleOwner, which exists only from onCreateView on, so
        // content setup happens here rather than in onCreate.
        setupContent();
    }

    @Override
    public void onResume() {
        super.onResume();

        //region Logging Event

        Bundle bundle = new Bundle();
        // Screen name and class both use the simple class name; UI_MODE records NIGHT when the
        // night bit of the current configuration is set and DAY otherwise.
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, getClass().getSimpleName());
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, getClass().getSimpleName());
        bundle.putString("UI_MODE", (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES ? "NIGHT" : "DAY");
        FirebaseAnalytics.getInstance(getContext()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

        //endregion

        ((MainActivity) getActivity()).setDrawerSelectedItem(R.id.timeCardFragment);

        // Runs on every resume, so the title is restored after coming back from another screen.
        // The subtitle is cleared here and later filled with the date by the selected-date
        // observer.
        setupToolbar();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    //endregion

    //region General Setup

    private void setupPresenter() {
        mPresenter = ViewModelProviders.of(this).get(TimeCardFragmentPresenter.class);
    }

    private View setupLayout(LayoutInflater layoutInflater, ViewGroup container) {
        // Inflated without attaching to the container, as onCreateView requires; the fragment
        // manager adds the returned view itself.
        ViewGroup view = (ViewGroup) layoutInflater.inflate(R.layout.fragment_timecard, container, false);

        ButterKnife.bind(this, view);

        return view;
    }

    private void setupTransitions() {
        // ChangeBounds animates the size and position of shared elements when navigating into and
        // back out of this screen.
        setSharedElementEnterTransition(new ChangeBounds());
        setSharedElementReturnTransition(new ChangeBounds());
    }

    private void setupToolbar() {
        ((MainActivity)getActivity()).setToolbarTitle(getResources().getString(R.string.timecard));
        ((MainActivity)getActivity()).setToolbarSubtitle(null);
    }

    private void setupRecyclerView() {

        // All three adapters get the same click callback. It passes a 0 to 0 range to the
        // presenter's triggers and resets mPreviousFirstVisualizedDay, so when this screen shows
        // again the scroll listener treats the current week as new and reloads it.
        mTimecardsAdapterRequests = new TimecardsAdapter(new OnTimeCardElementClick() {
            @Override
            public void onClick() {
                mPresenter.setTriggers(0,0);
                mPreviousFirstVisualizedDay = -1;
            }
        }, mEditable);
        mTimecardsAdapterStampings = new TimecardsAdapter(new OnTimeCardElementClick() {
            @Override
            public void onClick() {
                mPresenter.setTriggers(0,0);
                mPreviousFirstVisualizedDay = -1;
            }
        }, mEditable);
        mTimecardsAdapterRecords = new TimecardsAdapter(new OnTimeCardElementClick() {
            @Override
            public void onClick() {
                mPresenter.setTriggers(0,0);
                mPreviousFirstVisualizedDay = -1;
            }
        }, mEditable);

        // The requests adapter goes to the mAnomalies list. All three lists use the same 250 ms
        // slide-and-fade animation and a vertical two-column staggered grid, which places each
        // item in the shorter column.
        mAnomalies.setAdapter(mTimecardsAdapterRequests);
        SlideRightAlphaAnimator animator = new SlideRightAlphaAnimator();
        animator.withInterpolator(new AccelerateDecelerateInterpolator());
        animator.setAddDuration(250);
        animator.setRemoveDuration(250);
        animator.setMoveDuration(250);
        animator.setChangeDuration(250);
        mAnomalies.setItemAnimator(animator);
        mAnomalies.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        mStampings.setAdapter(mTimecardsAdapterStampings);
        SlideRightAlphaAnimator animator2 = new SlideRightAlphaAnimator();
        animator2.withInterpolator(new AccelerateDecelerateInterpolator());
        animator2.setAddDuration(250);
        animator2.setRemoveDuration(250);
        animator2.setMoveDuration(250);
        animator2.setChangeDuration(250);
        mStampings.setItemAnimator(animator2);
        mStampings.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        mRecords.setAdapter(mTimecardsAdapterRecords);
        SlideRightAlphaAnimator animator3 = new SlideRightAlphaAnimator();
        animator3.withInterpolator(new AccelerateDecelerateInterpolator());
        animator3.setAddDuration(250);
        animator3.setRemoveDuration(250);
        animator3.setMoveDuration(250);
        animator3.setChangeDuration(250);
        mRecords.setItemAnimator(animator3);
        mRecords.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        // The calendar is set up only after the adapters exist, because its scroll listener and
        // the observers registered from setupCalendar write into them.
        setupCalendar();
    }

    private void setupContent() {

        // Every profile emission rebuilds the adapters, calendar and observers through
        // setupRecyclerView. Editability comes from the time card entry of the profile's time
        // configuration; any status other than WRITE, or no entry at all, hides the FAB.
        mPresenter.getProfile().observe(getViewLifecycleOwner(), new Observer<Payload<ProfileModel>>() {
            @Override
            public void onChanged(Payload<ProfileModel> profileModelPayload) {

                if (profileModelPayload != null && profileModelPayload.getContent().getUserModulesModel().getTimeConfig().getMyTimeCard() != null) {
                    if (profileModelPayload.getContent().getUserModulesModel().getTimeConfig().getMyTimeCard() == ModuleStatus.WRITE) {
                        mEditable = true;
                        mFab.show();
                        mFab.setOnClickListener(new SingleClickListener(250) {
                            @Override
                            public void performClick(View v) {
                                // A tap when both secondary buttons are shown closes them and
                                // turns the main button back to 0 degrees; otherwise it opens them
                                // and turns it to 45 degrees, each over 100 ms.
                                if (mFab2.isShown() && mFab3.isShown()) {
                                    mFab2.hide();
                                    mFab3.hide();
                                    ObjectAnimator animation = ObjectAnimator.ofFloat(mFab, "rotation", 0f);
                                    animation.setDuration(100);
                                    animation.start();
                                } else {
                                    mFab2.show();
                                    mFab3.show();
                                    ObjectAnimator animation = ObjectAnimator.ofFloat(mFab, "rotation", 45f);
                                    animation.setDuration(100);
                                    animation.start();
                                }
                            }
                        });

                    } else {
                        mFab.hide();
                        mEditable = false;
                    }
                } else {
                    mFab.hide();
                    mEditable = false;
                }

                setupRecyclerView();
            }
        });


        mFab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is selected until the user taps a day or picks a date, so until then the
                // button does nothing.
                if (mPresenter.getSelectedDate().getValue() == null) return;

                // Reset before navigating so the current week reloads when this screen comes back.
                mPresenter.setTriggers(0,0);
                mPreviousFirstVisualizedDay = -1;

                FragmentActivity activity = getActivity();
                if (activity != null) {
                    try {
                        Bundle bundle = new Bundle();
                        // The day is sent as the epoch millis of its midnight in the device time
                        // zone.
                        bundle.putLong("ARG_NEW_REQEUEST_DAY",
                                mPresenter.getSelectedDate().getValue().getDate().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
                        ((MainActivity) activity).getNavController().navigate(R.id.action_timeCardFragment_to_newPendingRequestFragment, bundle, null, null);
                    } catch (IllegalArgumentException e) {
                        // NavController.navigate throws IllegalArgumentException when the action
                        // is not reachable from the current destination; here it is only logged.
                        e.printStackTrace();
                    }
                }
            }
        });

        mFab3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPresenter.getSelectedDate().getValue() == null) return;
                // Navigation happens inside a profile observer. LiveData calls it with the latest
                // profile value once the view owner is active, which it is when this tap arrives.
                mPresenter.getProfile().observe(getViewLifecycleOwner(), new Observer<Payload<ProfileModel>>() {
                    @Override
                    public void onChanged(Payload<ProfileModel> profileModelPayload) {


                        mPresenter.setTriggers(0,0);
                        mPresenter.setTriggers(0,0);
                        mPreviousFirstVisualizedDay = -1;

                        FragmentActivity activity = getActivity();
                        if (activity != null) {

                            try {
                                Bundle bundle = new Bundle();
                                // Sent under the key date, as midnight millis in the device time
                                // zone.
                                bundle.putLong("date", mPresenter.getSelectedDate().getValue().getDate().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());



                                ((MainActivity) activity).getNavController().navigate(R.id.action_timeCardFragment_to_newStampingFragment, bundle, null, null);
                            } catch (IllegalArgumentException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                });

            }
        });
    }

    private void setupObservers() {
        // Each change of the selected date rewires the days observer for that date and then
        // refreshes the calendar.
        mPresenter.getSelectedDate().observe(getViewLifecycleOwner(), new Observer<CalendarDay>() {
            @Override
            public void onChanged(CalendarDay calendarDay) {

                // Local midnight of the selected day, used both to filter the loaded days and to
                // write the toolbar subtitle.
                long selectedDate = calendarDay.getDate().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
                // removeObservers drops every days observer tied to the view owner, including the
                // ones the day binder added for anomaly dots. The notifyCalendarChanged call below
                // rebinds every day cell, which registers them again and moves the selection dot.
                mPresenter.getTimeCardDays().removeObservers(getViewLifecycleOwner());
                // LiveData delivers its current value straight away to the new observer, so a day
                // chosen inside an already loaded week is shown without a new load.
                mPresenter.getTimeCardDays().observe(getViewLifecycleOwner(), new Observer<Payload<List<TimeCardDay>>>() {
                    @Override
                    public void onChanged(Payload<List<TimeCardDay>> listPayload) {
                        if (listPayload != null) {
                            switch (listPayload.getStatus()) {
                                case FAILED:
                                    // On failure the progress bar hides and the header and titles
                                    // come back with whatever they last held.
                                    mProgressBar.setVisibility(View.INVISIBLE);
                                    mDayHeader.setVisibility(View.VISIBLE);
                                    mRecordsTitle.setVisibility(View.VISIBLE);
                                    mStampingsTitle.setVisibility(View.VISIBLE);
                                    break;

                                case IN_PROGRESS:
                                    // While loading, the progress bar shows and the header and
                                    // titles are hidden.
                                    mProgressBar.setVisibility(View.VISIBLE);
                                    mDayHeader.setVisibility(View.GONE);
                                    mRecordsTitle.setVisibility(View.GONE);
                                    mStampingsTitle.setVisibility(View.GONE);
                                    break;

                                case SUCCESS:
                                    mProgressBar.setVisibility(View.INVISIBLE);

                                    // Collects the selected day's items. Anomalies only decide the
                                    // status line and are not put in any list.
                                    List<TimeCardItem> anomalies = new ArrayList<>();
                                    List<TimeCardItem> stampings = new ArrayList<>();
                                    List<TimeCardItem> records = new ArrayList<>();
                                    List<TimeCardItem> requests = new ArrayList<>();

                                    if (listPayload != null && mTimecardCalendar.findFirstVisibleDay() != null) {
                                        long firstVisibleDayInMonthMillis = mTimecardCalendar.findFirstVisibleDay().component1().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();

                                        // Items are filled in only when DateUtils.isWithinThisWeek
                                        // places the selected day in the same week as the
                                        // calendar's first visible day; otherwise the lists stay
                                        // as the scroll listener left them.
                                        if (DateUtils.isWithinThisWeek(selectedDate, firstVisibleDayInMonthMillis)) {
                                            if (listPayload.getContent() != null && listPayload.getContent().size() > 0) {
                                                for (TimeCardDay timeCardDay : listPayload.getContent()) {
                                                    // Day dates are parsed with the pattern yyyy-MM-dd
                                                    // and matched by calendar day against the selected
                                                    // midnight.
                                                    if (DateUtils.isSameDay(DateUtils.getMillis(timeCardDay.getDate(), "yyyy-MM-dd"), selectedDate)) {
                                                        anomalies.addAll(timeCardDay.getAnomalies());
                                                        stampings.addAll(timeCardDay.getStampings());
                                                        records.addAll(timeCardDay.getRecords());
                                                        requests.addAll(timeCardDay.getRequests());
                                                        // The header listener is replaced for each matched
                                                        // day, so tapping it opens the detail screen for the
                                                        // day that is shown.
                                                        mDayHeader.setOnClickListener(new SingleClickListener() {
                                                            @Override
                                                            public void performClick(View v) {
                                                                mPresenter.setTriggers(0,0);
                                                                mPreviousFirstVisualizedDay = -1;

                                                                FragmentActivity activity = getActivity();
                                                                if (activity != null) {
                                                                    try {
                                                                        Bundle bundle = new Bundle();
                                                                        bundle.putParcelable("ARG_SELECTED_TIMECARD_DAY", timeCardDay);
                                                                        ((MainActivity) activity).getNavController().navigate(R.id.action_timeCardFragment_to_timeCardFragmentDetail, bundle, null, null);
                                                                    } catch (IllegalArgumentException e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                }
                                                            }
                                                        });
                                                        // Festivity takes precedence over rest day, and any
                                                        // other day is a workday; each case sets its own
                                                        // text and icon.
                                                        if (timeCardDay.mIsFestivity) {
                                                            mDayType.setText(getContext().getResources().getString(R.string.festivity));
                                                            mDayType.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.balloon), null, null, null);
                                                        } else if (timeCardDay.mIsRestingDay) {
                                                            mDayType.setText(getContext().getResources().getString(R.string.rest_day));
                                                            mDayType.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.sofa_single), null, null, null);
                                                        } else {
                                                            mDayType.setText(getContext().getResources().getString(R.string.workday));
                                                            mDayType.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.briefcase), null, null, null);
                                                        }
                                                        // When the supposed and real turn descriptions
                                                        // match, the shift label and real code go on two
                                                        // lines with a check icon; otherwise they go on one
                                                        // line with a remove icon.
                                                        if (timeCardDay.getTurnDescriptionSupposed().equals(timeCardDay.getTurnDescriptionReal())) {
                                                            mDayShift.setText(String.format("%s\n%s", getResources().getString(R.string.shift), timeCardDay.getTurnCodeReal()));
                                                            mDayShift.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.clock_check), null, null, null);
                                                        } else {
                                                            mDayShift.setText(String.format("%s %s", getResources().getString(R.string.shift), timeCardDay.getTurnCodeReal()));
                                                            mDayShift.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.clock_remove), null, null, null);
                                                            mAnyAnomay.setCompoundDrawableTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.md_deep_orange_400)));
                                                        }

                                                        // Text and tint follow whether the day has at least
                                                        // one anomaly.
                                                        if (anomalies.size() > 0) {
                                                            mAnyAnomay.setText(getResources().getString(R.string.day_with_anomalies));
                                                            mAnyAnomay.setCompoundDrawableTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.md_deep_purple_400)));
                                                        } else {
                                                            mAnyAnomay.setText(getResources().getString(R.string.day_without_anomalies));
                                                            mAnyAnomay.setCompoundDrawableTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.app_on_surface_variant)));
                                                        }

                                                        // The empty message counts records, stampings and
                                                        // requests only, so a day with anomalies and nothing
                                                        // else still shows it.
                                                        if (records.size() == 0 && stampings.size() == 0 && requests.size() == 0) {
                                                            mNothingToShow.setVisibility(View.VISIBLE);
                                                        } else {
                                                            mNothingToShow.setVisibility(View.GONE);
                                                        }

                                                        if (records.size() > 0) {
                                                            mRecordsTitle.setVisibility(View.VISIBLE);
                                                        } else {
                                                            mRecordsTitle.setVisibility(View.GONE);
                                                        }

                                                        if (requests.size() > 0) {
                                                            mRequestsTitle.setVisibility(View.VISIBLE);
                                                        } else {
                                                            mRequestsTitle.setVisibility(View.GONE);
                                                        }

                                                        if (stampings.size() > 0) {
                                                            mStampingsTitle.setVisibility(View.VISIBLE);
                                                        } else {
                                                            mStampingsTitle.setVisibility(View.GONE);
                                                        }

                                                        // Only the records adapter gets the day's id; the
                                                        // other two get null.
                                                        mTimecardsAdapterRequests.setData(requests, null);
                                                        mTimecardsAdapterStampings.setData(stampings, null);
                                                        mTimecardsAdapterRecords.setData(records, timeCardDay.mId);

                                                        mDayHeader.setVisibility(View.VISIBLE);
                                                        mProgressBar.setVisibility(View.INVISIBLE);

                                                    }
                                                }

                                            }
                                        }
                                    }
                                    break;
                            }

                        }
                    }
                });

                mTimecardCalendar.notifyCalendarChanged();
                ((MainActivity) getActivity()).setToolbarSubtitle(DateUtils.getStringFormat(selectedDate, "EEEE dd MMMM yyyy"));

            }
        });
    }

    private void showDatePicker() {

        // The constraints builder gets no bounds, so any date can be picked.
        MaterialDatePicker.Builder<Long> builder =
                MaterialDatePicker.Builder.datePicker();

        CalendarConstraints.Builder constraintBuilder = new CalendarConstraints.Builder();
        CalendarConstraints date = constraintBuilder.build();
        builder.setCalendarConstraints(date);
        MaterialDatePicker<Long> picker = builder.build();

        picker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Long>() {
            @Override
            public void onPositiveButtonClick(Long selection) {
                // MaterialDatePicker returns the chosen day as UTC midnight millis, so reading it
                // back in UTC gives the same calendar date in any device zone; converting in a
                // zone west of UTC would land on the day before.
                Date newDate = new Date(selection);

                LocalDate localDate = newDate.toInstant().atZone(ZoneOffset.UTC).toLocalDate();
                // Scrolling loads the week through the scroll listener, while setting the date
                // fills the day lists and places the selection dot.
                mTimecardCalendar.smoothScrollToDate(localDate);
                mPresenter.setSelectedDate(new CalendarDay(localDate, DayOwner.THIS_MONTH));
            }
        });

        // Shown through the parent fragment manager with an empty tag.
        picker.show(getParentFragmentManager(), "");
    }

    private void setupOptionsMenu(final Menu menu, final MenuInflater inflater) {

        menu.clear();

        inflater.inflate(R.menu.actions_stampings, menu);
    }

    private void setupCalendar() {

        // Day cell width is the screen width minus 24 (twice 6+3+3) converted by
        // DisplayUtils.getPixels, split into 7 columns. For example, 1080 px wide with 72 px taken
        // off gives (1080-72)/7 = 144 px, and the day size set below makes the cell 144 by 302 px
        // (144*2.1 = 302.4, truncated).
        int sizeOfDay = (((MainActivity) getActivity()).getDisplayMetrics().widthPixels - DisplayUtils.getPixels((6 + 3 + 3) * 2, getContext()))/7;

        // Intercepting touches while the calendar is being dragged keeps a swipe from also
        // counting as a tap on a day cell.
        mTimecardCalendar.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                return rv.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

        mPrevWeek.setOnClickListener(new SingleClickListener(250) {
            @Override
            public void performClick(View v) {
                // Moves the selection by exactly seven days, for example from a Wednesday to the
                // Wednesday before, then scrolls so the new week comes into view and the scroll
                // listener loads it.
                if (mPresenter.getSelectedDate().getValue() == null) return;
                LocalDate firstVisibleDiff = mPresenter.getSelectedDate().getValue().getDate().minusWeeks(1);
                mPresenter.setSelectedDate(new CalendarDay(firstVisibleDiff, DayOwner.THIS_MONTH));
                mTimecardCalendar.smoothScrollToDate(firstVisibleDiff);
            }
        });

        mNextWeek.setOnClickListener(new SingleClickListener(250) {
            @Override
            public void performClick(View v) {
                // Same as the previous-week handler, seven days forward.
                if (mPresenter.getSelectedDate().getValue() == null) return;
                LocalDate firstVisibleDiff = mPresenter.getSelectedDate().getValue().getDate().plusWeeks(1);
                mPresenter.setSelectedDate(new CalendarDay(firstVisibleDiff, DayOwner.THIS_MONTH));
                mTimecardCalendar.smoothScrollToDate(firstVisibleDiff);
            }
        });


        // Binds each visible day cell: the day number, the short weekday name in the default
        // locale, the selection dot, and an anomaly dot driven by the cell's own observer on the
        // loaded days.
        mTimecardCalendar.setDayBinder(new DayBinder<ViewContainer>() {
            @Override
            public ViewContainer create(@NonNull View view) {
                return new ViewContainer(view);
            }

            @Override
            public void bind(@NonNull ViewContainer viewContainer, @NonNull CalendarDay calendarDay) {

                AppCompatImageView dot = viewContainer.getView().findViewById(R.id.calendar_day_dot);
                TextView dayText = viewContainer.getView().findViewById(R.id.calendar_day_text);
                TextView dayOfTheWeekText = viewContainer.getView().findViewById(R.id.calendar_weekday);

                ImageView anomalyDot = viewContainer.getView().findViewById(R.id.anomaly_dot);

                dayText.setText(String.valueOf(calendarDay.getDay()));
                dayOfTheWeekText.setText(calendarDay.getDate().getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.getDefault()));

                // The selection dot is shown only on the cell that CalendarDay.equals matches
                // against the presenter's selected day.
                CalendarDay selectedDay = mPresenter.getSelectedDate().getValue();
                if (selectedDay != null && selectedDay.equals(calendarDay)) {
                    dot.setVisibility(View.VISIBLE);
                } else {
                    dot.setVisibility(View.INVISIBLE);
                }

                // Cells are recycled, so the observer from the previous bind is kept in the view's
                // tag and removed first; without this a reused cell would keep reacting to days it
                // no longer shows.
                Observer<Payload<List<TimeCardDay>>> previousObserver = (Observer<Payload<List<TimeCardDay>>>) viewContainer.getView().getTag(R.id.anomaly_dot);
                if (previousObserver != null) {
                    mPresenter.getTimeCardDays().removeObserver(previousObserver);
                }
                // Stays hidden until a loaded payload reports anomalies for this day.
                anomalyDot.setVisibility(View.INVISIBLE);

                Observer<Payload<List<TimeCardDay>>> anomalyObserver = new Observer<Payload<List<TimeCardDay>>>() {
                    @Override
                    public void onChanged(Payload<List<TimeCardDay>> listPayload) {
                        if (listPayload != null) {
                            switch (listPayload.getStatus()) {
                                case SUCCESS:
                                    if (listPayload.getContent() != null) {
                                        for (TimeCardDay timeCardDay : listPayload.getContent()) {
                                            // Here day dates are parsed with the pattern
                                            // yyyy-MM-dd'T'HH:mm:ss before they are matched by
                                            // calendar day.
                                            if (DateUtils.isSameDay(calendarDay.getDate().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(), DateUtils.getMillis(timeCardDay.getDate(), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                if (timeCardDay.getAnomalies().size() > 0) {
                                                    anomalyDot.setVisibility(View.VISIBLE);
                                                } else {
                                                    anomalyDot.setVisibility(View.INVISIBLE);
                                                }
                                            }
                                        }
                                    }

                                    break;
                            }
                        }
                    }
                };
                viewContainer.getView().setTag(R.id.anomaly_dot, anomalyObserver);
                // Observed with the view owner, so all these observers are removed together with
                // the view.
                mPresenter.getTimeCardDays().observe(getViewLifecycleOwner(), anomalyObserver);

                viewContainer.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap only sets the selected date; the selected-date observer then
                        // refreshes the lists and the calendar.
                        mPresenter.setSelectedDate(calendarDay);
                    }
                });

            }
        });

        // With one row per page, visibleMonth holds a single week and its first cell is the first
        // day of that week. The callback can run more than once for the same week, so the stored
        // millis make those repeats do nothing.
        mTimecardCalendar.setMonthScrollListener(visibleMonth -> {
            long firstDayInWeekMillis = visibleMonth.getWeekDays().get(0).get(0).getDate().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            if (mPreviousFirstVisualizedDay != firstDayInWeekMillis) {
                mPreviousFirstVisualizedDay = firstDayInWeekMillis;
                // The lists are cleared and the spinner shown straight away, so the screen
                // responds while the load waits out the debounce.
                mTimecardsAdapterRequests.setData(new ArrayList<>(), null);
                mTimecardsAdapterRecords.setData(new ArrayList<>(), null);
                mTimecardsAdapterStampings.setData(new ArrayList<>(), null);
                mRecordsTitle.setVisibility(View.GONE);
                mNothingToShow.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.VISIBLE);
                mStampingsTitle.setVisibility(View.GONE);
                mDayHeader.setVisibility(View.GONE);

                long firstDayMillis = visibleMonth.getWeekDays().get(0).get(0).getDate().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();

                // DateUtils gives the week bounds from the first visible day; they set the labels
                // and form the range sent to the presenter.
                long fistDayOfWeek = DateUtils.getFirstDayOfThisWeek(firstDayMillis);
                long lastDayOfWeek = DateUtils.getLastDayOfThisWeek(firstDayMillis);

                String firstMonthName = DateUtils.getStringFormat(fistDayOfWeek, "MMMM");
                String lastMonthName = DateUtils.getStringFormat(lastDayOfWeek, "MMMM");
                // A week inside one month shows its full name; a week across two months shows the
                // first three letters of each, so January and February give Jan - Feb.
                if (firstMonthName.equals(lastMonthName)) {
                    mMonth.setText(String.format("%s", firstMonthName));
                } else {
                    mMonth.setText(String.format("%s - %s", firstMonthName.substring(0, 3), lastMonthName.substring(0, 3)));
                }

                String firstYear = DateUtils.getStringFormat(fistDayOfWeek, "yyyy");
                String lastYear = DateUtils.getStringFormat(lastDayOfWeek, "yyyy");
                // Likewise, two different years are joined with a dash.
                if (firstYear.equals(lastYear)) {
                    mYear.setText(String.format("%s", firstYear));
                } else {
                    mYear.setText(String.format("%s - %s", firstYear, lastYear));
                }

                // Cancels any load still pending, so swiping through several weeks within one
                // second loads only the last of them.
                mCallThrottler.removeCallbacksAndMessages(null);
                mCallThrottler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.setTriggers(fistDayOfWeek, lastDayOfWeek);
                    }
                }, 1000);
            }

            // The listener is a Kotlin function type, so it has to return Unit.
            return Unit.INSTANCE;
        });

        mTimecardCalendar.setMonthHeaderBinder(new MonthHeaderFooterBinder<ViewContainer>() {
            @Override
            public ViewContainer create(@NonNull View view) {
                return new ViewContainer(view);
            }

            @Override
            public void bind(@NonNull ViewContainer viewContainer, @NonNull CalendarMonth calendarMonth) {

                TextView calendarYearText = viewContainer.getView().findViewById(R.id.calendarYearText);
                TextView calendarMonthText = viewContainer.getView().findViewById(R.id.calendarMonthText);

                calendarYearText.setText(String.valueOf(calendarMonth.getYear()));

                // Each bind takes a new calendar, so the month and year set here do not carry over
                // between headers.
                final GregorianCalendar gc = (GregorianCalendar) GregorianCalendar.getInstance();
                // CalendarMonth counts months 1 to 12 while Calendar.MONTH counts 0 to 11, hence
                // the minus one: March, 3, becomes 2.
                gc.set(Calendar.MONTH, calendarMonth.getMonth() - 1);
                gc.set(Calendar.YEAR, calendarMonth.getYear());

                // Full month name in the default locale, upper-cased.
                calendarMonthText.setText(gc.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()).toUpperCase());
            }
        });

        // In-dates for every month, out-dates to the end of the row, at most one row per page and
        // month boundaries kept; the single row is what makes each page one week.
        mTimecardCalendar.updateMonthConfiguration(InDateStyle.ALL_MONTHS, OutDateStyle.END_OF_ROW, 1, true);

        // The calendar scrolls from 30 years before to 2 years after the current month, and weeks
        // start on the default locale's first day, for example Monday for Italy and Sunday for the
        // United States.
        YearMonth currentMonth = YearMonth.now();
        YearMonth startMonth = currentMonth.minusYears(30);
        YearMonth endMonth = currentMonth.plusYears(2);
        DayOfWeek firstDayOfWeek = WeekFields.of(Locale.getDefault()).getFirstDayOfWeek();

        mTimecardCalendar.setup(startMonth, endMonth, firstDayOfWeek);
        // Cell height is 2.1 times the width, leaving room for the weekday, the number and both
        // dots.
        mTimecardCalendar.setDaySize(new Size(sizeOfDay, (int)(sizeOfDay*2.1)));

        LocalDate now = LocalDate.now();
        CalendarDay calendarDay = new CalendarDay(now, DayOwner.THIS_MONTH);

        // A date kept by the presenter, as after a rotation, is scrolled back into view; otherwise
        // the calendar opens on today without selecting it.
        if (mPresenter.getSelectedDate().getValue() == null) {
            mTimecardCalendar.scrollToDay(calendarDay);
        } else {
            mTimecardCalendar.scrollToDate(mPresenter.getSelectedDate().getValue().getDate());
        }

        // Registered last, once the adapters and the calendar exist; when a kept date is
        // delivered, the observer reloads the lists and rebinds the calendar.
        setupObservers();
    }

    private void setupOtherStuff() {

    }
    //endregion

}
