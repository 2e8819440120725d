/*
 * Shows the user's stampings as a one-week calendar strip with per-day badges, plus a list of the
 * stampings of the selected day. The presenter obtained in onCreate holds the shared state: the
 * selected date, the stampings payload, the profile and the locally saved stampings. Scrolling the
 * strip posts setTriggers with that week's first and last day after a one-second pause. Every day
 * cell and the selected-day list observe getStampings. Tapping a cell, using the week arrows or
 * using the date picker sets the presenter's selected date, whose observer rebuilds the list
 * observer and rebinds the cells. The profile decides whether the button for a new stamping is
 * shown.
 */
package it.eldefen.peoplemobile.fragments;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.transition.ChangeBounds;
import android.util.DisplayMetrics;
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
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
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
import com.kizitonwose.calendarview.ui.ViewContainer;
import com.kizitonwose.calendarview.utils.Size;
import com.mikepenz.itemanimators.BaseItemAnimator;
import com.mikepenz.itemanimators.SlideRightAlphaAnimator;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.activities.MainActivity;
import it.eldefen.peoplemobile.adapters.StampingsAdapter;
import it.eldefen.peoplemobile.enums.ModuleStatus;
import it.eldefen.peoplemobile.enums.OriginalStampingStatus;
import it.eldefen.peoplemobile.enums.StampingType;
import it.eldefen.peoplemobile.misc_objects.SingleClickListener;
import it.eldefen.peoplemobile.models.OriginalStampingModel;
import it.eldefen.peoplemobile.models.ProfileModel;
import it.eldefen.peoplemobile.models.StampingModel;
import it.eldefen.peoplemobile.payloads.OperationStatus;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.presenters.StampingHistoryFragmentPresenter;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Views are bound in onCreateView and set up in onViewCreated. The presenter, adapter and handler
 * are created once in onCreate, so they outlive any single view.
 */
public class StampingHistoryFragment extends Fragment {
    private StampingHistoryFragmentPresenter mPresenter;
    private StampingsAdapter mStampingsAdapter;
    /**
     * Set only by the profile observer, and read by the list scroll listener to decide whether the
     * FAB may reappear after being hidden.
     */
    private boolean mWriteEnabled;
    /**
     * Created in onCreate on the main thread's looper. It delays setTriggers by one second after
     * each strip scroll, and it drops any earlier pending call so only the last resting week is
     * requested.
     */
    private Handler mCallThrottler;
    /**
     * Epoch millis of the first day of the week last seen by the month scroll listener. The value
     * -1 matches no real week, so the next scroll callback always empties the list; the FAB resets
     * it for that reason.
     */
    private long mPreviousFirstVisualizedDay = -1;

    /**
     * These fields are filled by ButterKnife.bind in setupLayout and refer to the current view
     * only, between onCreateView and onDestroyView.
     */
    @BindView(R.id.stampings_recyclerview)
    RecyclerView mStampingsRecyclerView;
    @BindView(R.id.stampings_calendar)
    CalendarView mStampingsCalendar;
    @BindView(R.id.previous_week)
    ShapeableImageView mPrevWeek;
    @BindView(R.id.next_week)
    ShapeableImageView mNextWeek;
    @BindView(R.id.month)
    MaterialTextView mMonth;
    @BindView(R.id.year)
    MaterialTextView mYear;
    @BindView(R.id.ext_fab_1)
    FloatingActionButton mFab;
    @BindView(R.id.progressbar)
    ProgressBar mProgressBar;
    @BindView(R.id.nothing_to_show)
    MaterialTextView mNothingToShow;

    /**
     * Delegates to executeOptionItemSelected, which returns false for every item, including the
     * date item it handles.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return executeOptionItemSelected(item);
    }

    /**
     * The menu is cleared and then refilled with the stampings actions by setupOptionsMenu.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        setupOptionsMenu(menu, inflater);
    }

    /**
     * setHasOptionsMenu makes the framework call onCreateOptionsMenu for this fragment. The
     * presenter comes from ViewModelProviders scoped to this fragment, so it and its selected date
     * survive view recreation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        setupPresenter();
        mCallThrottler = new Handler();
        mStampingsAdapter = new StampingsAdapter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return setupLayout(inflater, container);
    }

    /**
     * Each step here uses views bound in onCreateView. setupObservers uses getViewLifecycleOwner,
     * so none of these calls may move earlier in the lifecycle.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupTransitions();
        setupCalendar();
        setupRecyclerView();
        setupObservers();
        setupFab();
    }

    @Override
    public void onDestroyView() {
        // The adapter is a fragment field reused by the next view, so it is detached from the
        // RecyclerView that is about to be discarded.
        mStampingsRecyclerView.setAdapter(null);
        super.onDestroyView();
    }

    /**
     * Logs a screen-view event, marks the drawer entry, resets the toolbar and asks the presenter
     * to refresh, on every return to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, this.getClass().getSimpleName());
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, this.getClass().getSimpleName());
        // Only an exact NIGHT_YES counts as night after masking, so an undefined night mode is
        // reported as DAY.
        String uiMode = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES ? "NIGHT" : "DAY";
        bundle.putString("UI_MODE", uiMode + "");

        FirebaseAnalytics.getInstance(getContext()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        ((MainActivity) getActivity()).setDrawerSelectedItem(R.id.stampingsHistoryFragment);
        setupToolbar();
        mPresenter.forceUpdate();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Only the date menu item does anything, by opening the date picker.
     */
    private boolean executeOptionItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.menu_options_stamping_date) {
            showDatePicker();
        }
        return false;
    }

    private void setupPresenter() {
        mPresenter = ViewModelProviders.of(this).get(StampingHistoryFragmentPresenter.class);
    }

    /**
     * The FAB opens the new-stamping screen for the selected day, passing that day's midnight in
     * the system zone as "date" millis. The click is only acted on when a date is selected;
     * otherwise a snackbar asks for one.
     */
    private void setupFab() {
        mFab.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                // setTriggers(0, 0) is sent and the last-week marker is reset before leaving, so
                // the first scroll callback after returning clears the list and posts a fresh
                // range.
                mPresenter.setTriggers(0, 0);
                mPreviousFirstVisualizedDay = -1;
                Bundle bundle = new Bundle();
                if (mPresenter.getSelectedDate() != null && mPresenter.getSelectedDate().getValue() != null) {
                    LocalDate localDate = mPresenter.getSelectedDate().getValue().getDate();
                    bundle.putLong("date", localDate.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
                    try {
                        ((MainActivity) requireActivity()).getNavController().navigate(R.id.action_stampingsHistoryFragment_to_newStampingFragment, bundle, null, null);
                    } catch (IllegalArgumentException e) {
                        // The navigation exception is printed rather than thrown, so a click the
                        // NavController cannot route does not end the app.
                        e.printStackTrace();
                    }
                } else {
                    ((MainActivity) getActivity()).showSnackbar(getResources().getString(R.string.snackbar_select_a_date));
                }
            }
        });
    }

    private View setupLayout(LayoutInflater inflater, ViewGroup container) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_stamping_history, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Shared elements animate their bounds both when this screen is entered and when it is
     * returned to.
     */
    private void setupTransitions() {
        setSharedElementEnterTransition(new ChangeBounds());
        setSharedElementReturnTransition(new ChangeBounds());
    }

    /**
     * The subtitle is cleared here. The selected-date observer later sets it to the formatted date
     * of the selection.
     */
    private void setupToolbar() {
        ((MainActivity) getActivity()).setToolbarTitle(getResources().getString(R.string.my_stampings));
        ((MainActivity) getActivity()).setToolbarSubtitle(null);
    }

    /**
     * The list uses a slide-right fade animator with 250 ms for add, remove, move and change, in a
     * vertical linear layout.
     */
    private void setupRecyclerView() {
        mStampingsRecyclerView.setAdapter(mStampingsAdapter);
        BaseItemAnimator<SlideRightAlphaAnimator> itemAnimator = new SlideRightAlphaAnimator();
        itemAnimator.withInterpolator(new AccelerateDecelerateInterpolator());
        itemAnimator.setAddDuration(250);
        itemAnimator.setRemoveDuration(250);
        itemAnimator.setMoveDuration(250);
        itemAnimator.setChangeDuration(250);
        mStampingsRecyclerView.setItemAnimator(itemAnimator);
        mStampingsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mStampingsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // A positive dy, meaning the list scrolled toward later items, hides the FAB. Any
                // other dy, zero included, brings it back only when the profile allowed writing.
                if (dy > 0) {
                    mFab.hide();
                } else {
                    if(mWriteEnabled)
                        mFab.show();
                }
            }
        });
    }

    /**
     * Registers the profile observer and the selected-date observer. The selected-date observer in
     * turn re-registers the list's stampings observer and the local-stampings observer on each new
     * selection.
     */
    private void setupObservers() {
        // Profile observer. Setups module config
        mPresenter.getProfile().observe(getViewLifecycleOwner(), new Observer<Payload<ProfileModel>>() {
            @Override
            public void onChanged(Payload<ProfileModel> payload) {
                // The FAB and mWriteEnabled change only for a SUCCESS payload whose content,
                // modules model and time config are all present. A failed or partial payload
                // leaves both as they were, so the FAB stays hidden only if the stampings module
                // is not WRITE.
                if (payload.getStatus() == OperationStatus.SUCCESS) {
                    if (payload.getContent() != null) {
                        if (payload.getContent().getUserModulesModel() != null) {
                            if (payload.getContent().getUserModulesModel().getTimeConfig() != null) {
                                if (payload.getContent().getUserModulesModel().getTimeConfig().getStampings() == ModuleStatus.WRITE) {
                                    mFab.setVisibility(View.VISIBLE);
                                    mWriteEnabled = true;
                                } else {
                                    mFab.setVisibility(View.GONE);
                                    mWriteEnabled = false;
                                }
                            }
                        }
                    }
                }
            }
        });
        // Date selection observer
        mPresenter.getSelectedDate().observe(getViewLifecycleOwner(), new Observer<CalendarDay>() {
            @Override
            public void onChanged(CalendarDay calendarDay) {
                // The one-element array lets the nested anonymous observers read the selected
                // day's midnight in the system zone.
                final long[] calendarDayMillis = { calendarDay.getDate().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() };
                // removeObservers(owner) drops every stampings observer tied to the view
                // lifecycle, including the one each day cell added in bind. That is why
                // notifyCalendarChanged below rebinds the cells and lets them register again.
                mPresenter.getStampings().removeObservers(getViewLifecycleOwner());
                // A LiveData hands its current value to a new active observer, so the list fills
                // from the last payload at once and again on each later one.
                mPresenter.getStampings().observe(getViewLifecycleOwner(), new Observer<Payload<List<StampingModel>>>() {
                    @Override
                    public void onChanged(Payload<List<StampingModel>> listPayload) {
                        final List<StampingModel> dayStampings = new ArrayList<>();
                        if (listPayload != null) {
                            // SUCCESS hides the progress bar and builds the list. IN_PROGRESS
                            // shows the bar. FAILED only hides it, leaving the list as it was.
                            switch (listPayload.getStatus()) {
                                case SUCCESS:
                                    mProgressBar.setVisibility(ProgressBar.INVISIBLE);
                                    if (listPayload.getContent() != null) {
                                        if (listPayload.getContent().size() > 0) {
                                            List<StampingModel> stampingsToBeFiltered = listPayload.getContent();
                                            for (StampingModel s : stampingsToBeFiltered) {
                                                // Each server timestamp is parsed with the
                                                // yyyy-MM-dd'T'HH:mm:ss pattern and kept only if it
                                                // falls on the selected day. A payload may therefore
                                                // cover more days than the one shown.
                                                if (DateUtils.isSameDay(DateUtils.getMillis(s.getTimestamp(), "yyyy-MM-dd'T'HH:mm:ss"), calendarDayMillis[0])) {
                                                    dayStampings.add(s);
                                                }
                                            }
                                        }
                                    }
                                    // Check for locally saved stampings, which are not yet uploaded
                                    mPresenter.getLocalOriginalStampings().removeObservers(getViewLifecycleOwner());
                                    // This observer is replaced on every SUCCESS, so only one copy
                                    // merges local stampings into the list at a time. It captures
                                    // dayStampings from that payload.
                                    mPresenter.getLocalOriginalStampings().observe(getViewLifecycleOwner(), new Observer<List<OriginalStampingModel>>() {
                                        @Override
                                        public void onChanged(List<OriginalStampingModel> originalStampingModels) {
                                            // The selected day's local stampings with any status except
                                            // UPLOADED are added to a copy of the day's server stampings.
                                            final List<StampingModel> shownStampings = new ArrayList<>(dayStampings);
                                            for (OriginalStampingModel o : originalStampingModels) {
                                                if (o.getStatus() != OriginalStampingStatus.UPLOADED && DateUtils.isSameDay(DateUtils.getMillis(o.getTimestamp(), "yyyy-MM-dd'T'HH:mm:ss"), calendarDayMillis[0])) {
                                                    shownStampings.add(new StampingModel(o));
                                                }
                                            }
                                            // Server and local entries are merged by comparing
                                            // their timestamp strings. For timestamps in the
                                            // fixed-width yyyy-MM-dd'T'HH:mm:ss form, this string
                                            // order is time order.
                                            Collections.sort(shownStampings, new Comparator<StampingModel>() {
                                                @Override
                                                public int compare(StampingModel o1, StampingModel o2) {
                                                    return o1.getTimestamp().compareTo(o2.getTimestamp());
                                                }
                                            });
                                            mStampingsAdapter.setData(shownStampings);
                                            // An empty merged list, with neither server nor
                                            // pending local stampings for the day, shows the
                                            // "nothing to show" text instead.
                                            if (shownStampings.isEmpty()) {
                                                mNothingToShow.setVisibility(MaterialTextView.VISIBLE);
                                            } else {
                                                mNothingToShow.setVisibility(MaterialTextView.GONE);
                                            }
                                        }
                                    });
                                    break;
                                case IN_PROGRESS:
                                    mProgressBar.setVisibility(ProgressBar.VISIBLE);
                                    break;
                                case FAILED:
                                    mProgressBar.setVisibility(ProgressBar.INVISIBLE);
                                    break;
                            }
                        }
                    }
                });
                // Rebinding every cell moves the selection dot to the new day. It also restores
                // the cell observers removed above.
                mStampingsCalendar.notifyCalendarChanged();
                ((MainActivity) getActivity()).setToolbarSubtitle(DateUtils.getStringFormat(calendarDayMillis[0], "EEEE dd MMMM yyyy"));
            }
        });
    }

    /**
     * Opens a date picker with default constraints. A confirmed pick scrolls the strip to that day
     * and selects it.
     */
    private void showDatePicker() {
        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
        CalendarConstraints.Builder constrainsBuilder = new CalendarConstraints.Builder();
        CalendarConstraints constraints = constrainsBuilder.build();
        builder.setCalendarConstraints(constraints);

        MaterialDatePicker<Long> datePicker = builder.build();

        datePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Long>() {
            @Override
            public void onPositiveButtonClick(Long selection) {
                Date selectedDate = new Date(selection);
                // The picker's millis are the UTC midnight of the picked day, so they are read in
                // UTC. The strip and the selection are then updated to that date.
                LocalDate localDate = selectedDate.toInstant().atZone(ZoneOffset.UTC).toLocalDate();
                // Scrolling first lets the month scroll listener post the range of the new week.
                // Setting the selection then rebuilds the day list.
                mStampingsCalendar.smoothScrollToDate(localDate);
                mPresenter.setSelectedDate(new CalendarDay(localDate, DayOwner.THIS_MONTH));
            }
        });

        datePicker.show(getParentFragmentManager(), "");
    }

    /**
     * Clearing first keeps items already in the menu from piling up with this fragment's actions.
     */
    private void setupOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.actions_stampings, menu);
    }

    /**
     * Sets up the strip: drag handling, the week arrows, the day binder, the week scroll listener,
     * then the layout, range, cell size and starting position.
     */
    private void setupCalendar() {
        MainActivity activity = (MainActivity) getActivity();
        DisplayMetrics displayMetrics = activity.getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int padding = DisplayUtils.getPixels(24, getContext());
        // The cell width is the screen width minus 24 dp of padding, split into seven. For
        // example, 1080 px minus a 72 px padding gives 1008, so cells are 144 px wide.
        int totalWidth = screenWidth - padding;
        int _7boxesRowWidth = totalWidth / 7;

        // While the strip is being dragged, touches are taken by this listener, which ignores
        // them. A swipe therefore does not reach a day cell as a tap.
        mStampingsCalendar.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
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
                // The week arrows need a selected date, so the user is asked to pick one first.
                if (mPresenter.getSelectedDate().getValue() == null) {
                    ((MainActivity) getActivity()).showSnackbar(getResources().getString(R.string.snackbar_select_a_date));
                    return;
                }
                // The selection moves back exactly seven days to the same weekday, and the strip
                // scrolls to show it.
                LocalDate localDate = mPresenter.getSelectedDate().getValue().getDate().minusWeeks(1);
                mPresenter.setSelectedDate(new CalendarDay(localDate, DayOwner.THIS_MONTH));
                mStampingsCalendar.smoothScrollToDate(localDate);
            }
        });

        mNextWeek.setOnClickListener(new SingleClickListener(250) {
            @Override
            public void performClick(View v) {
                if (mPresenter.getSelectedDate().getValue() == null) {
                    ((MainActivity) getActivity()).showSnackbar(getResources().getString(R.string.snackbar_select_a_date));
                    return;
                }
                // This is the forward counterpart of the previous-week arrow: seven days ahead,
                // with the same guard when no date is selected.
                LocalDate localDate = mPresenter.getSelectedDate().getValue().getDate().plusWeeks(1);
                mPresenter.setSelectedDate(new CalendarDay(localDate, DayOwner.THIS_MONTH));
                mStampingsCalendar.smoothScrollToDate(localDate);
            }
        });
        // The binder fills each day cell with its number, its short weekday name and the enter,
        // exit and dining counts. It also shows the selection dot and sets the tap handler.
        mStampingsCalendar.setDayBinder(new DayBinder<ViewContainer>() {
            @NonNull
            @Override
            public ViewContainer create(@NonNull View view) {
                return new ViewContainer(view);
            }

            @Override
            public void bind(@NonNull ViewContainer viewContainer, CalendarDay calendarDay) {
                TextView day = viewContainer.getView().findViewById(R.id.calendar_day_text);
                TextView weekday = viewContainer.getView().findViewById(R.id.calendar_weekday);
                AppCompatImageView dot = viewContainer.getView().findViewById(R.id.calendar_day_dot);
                TextView enter = viewContainer.getView().findViewById(R.id.enter_text);
                TextView exit = viewContainer.getView().findViewById(R.id.exit_text);
                TextView dining = viewContainer.getView().findViewById(R.id.dining_text);
                ImageView enterDot = viewContainer.getView().findViewById(R.id.enter_dot);
                ImageView exitDot = viewContainer.getView().findViewById(R.id.exit_dot);
                ImageView diningDot = viewContainer.getView().findViewById(R.id.dining_dot);

                day.setText(String.valueOf(calendarDay.getDay()));
                // The weekday name is short and localized with the default locale.
                weekday.setText(calendarDay.getDate().getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.getDefault()));
                final long[] calendarDayMillis = { calendarDay.getDate().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() };
                // A recycled cell drops the stampings observer of the day it showed before.
                Object previousObserver = viewContainer.getView().getTag(R.id.calendar_day_dot);
                // The observer is stored on the cell's own view under the calendar_day_dot id as a
                // tag key. A rebind of that view can then find it and unregister it, so one view
                // never updates for two days.
                if (previousObserver instanceof Observer) {
                    mPresenter.getStampings().removeObserver((Observer<Payload<List<StampingModel>>>) previousObserver);
                }

                // Counts are shown only for days in the week of the strip's first visible day. Any
                // other day has all six badge views hidden.
                Observer<Payload<List<StampingModel>>> dayObserver = new Observer<Payload<List<StampingModel>>>() {
                    @Override
                    public void onChanged(Payload<List<StampingModel>> listPayload) {
                        final List<StampingModel> dayStampings = new ArrayList<>();
                        if (listPayload != null) {
                            final List<StampingModel> weekStampings = listPayload.getContent();
                            if (weekStampings != null) {
                                // When the strip reports no visible day, the badges keep whatever
                                // state they had.
                                if (mStampingsCalendar.findFirstVisibleDay() != null) {
                                    long millis = mStampingsCalendar.findFirstVisibleDay().component1().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
                                    if (DateUtils.isWithinThisWeek(calendarDayMillis[0], millis)) {
                                        enterDot.setVisibility(View.VISIBLE);
                                        exitDot.setVisibility(View.VISIBLE);
                                        diningDot.setVisibility(View.VISIBLE);
                                        enter.setVisibility(View.VISIBLE);
                                        exit.setVisibility(View.VISIBLE);
                                        dining.setVisibility(View.VISIBLE);
                                        // These three stamping types count as dining. Every other
                                        // type counts toward enter or exit.
                                        final List<StampingType> diningType = new ArrayList<>();
                                        diningType.add(StampingType.DINING);
                                        diningType.add(StampingType.DINING_ITEM);
                                        diningType.add(StampingType.DINING_RESERVATION);

                                        for (StampingModel s : weekStampings) {
                                            if (DateUtils.isSameDay(DateUtils.getMillis(s.getTimestamp(), "yyyy-MM-dd'T'HH:mm:ss"), calendarDayMillis[0])) {
                                                dayStampings.add(s);
                                            }
                                        }
                                        Collections.sort(dayStampings, new Comparator<StampingModel>() {
                                            @Override
                                            public int compare(StampingModel o1, StampingModel o2) {
                                                return o1.getTimestamp().compareTo(o2.getTimestamp());
                                            }
                                        });
                                        // A non-dining stamping counts as an exit for direction
                                        // "U" and an entry for "E", and any other direction is not
                                        // counted. Dining types count as dining whatever their
                                        // direction. For example, E, U and a DINING stamping give
                                        // 1, 1 and 1.
                                        int _enter = 0, _exit = 0, _dining = 0;
                                        for (int i = 0; i < dayStampings.size(); i++) {
                                            if (!diningType.contains(dayStampings.get(i).getType())) {
                                                if (dayStampings.get(i).getDirection().equals("U")) {
                                                    _exit++;
                                                } else if (dayStampings.get(i).getDirection().equals("E")) {
                                                    _enter++;
                                                }
                                            }
                                            if (diningType.contains(dayStampings.get(i).getType())) {
                                                _dining++;
                                            }
                                        }

                                        enter.setText(String.valueOf(_enter));
                                        exit.setText(String.valueOf(_exit));
                                        dining.setText(String.valueOf(_dining));

                                        // A badge and its dot are hidden whenever the count is
                                        // zero, so a day without stampings shows no badges at all.
                                        if (_dining == 0) {
                                            diningDot.setVisibility(View.GONE);
                                            dining.setVisibility(View.GONE);
                                        } else {
                                            diningDot.setVisibility(View.VISIBLE);
                                            dining.setVisibility(View.VISIBLE);
                                        }
                                        if (_enter == 0) {
                                            enterDot.setVisibility(View.GONE);
                                            enter.setVisibility(View.GONE);
                                        } else {
                                            enterDot.setVisibility(View.VISIBLE);
                                            enter.setVisibility(View.VISIBLE);
                                        }
                                        if (_exit == 0) {
                                            exitDot.setVisibility(View.GONE);
                                            exit.setVisibility(View.GONE);
                                        } else {
                                            exitDot.setVisibility(View.VISIBLE);
                                            exit.setVisibility(View.VISIBLE);
                                        }

                                    } else {
                                        enterDot.setVisibility(View.GONE);
                                        exitDot.setVisibility(View.GONE);
                                        diningDot.setVisibility(View.GONE);
                                        enter.setVisibility(View.GONE);
                                        exit.setVisibility(View.GONE);
                                        dining.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }

                    }
                };
                // The tag is saved before observe so the next bind of this view can remove exactly
                // this observer.
                viewContainer.getView().setTag(R.id.calendar_day_dot, dayObserver);
                // Bound to the view lifecycle, and fed the current payload at once if the view is
                // active.
                mPresenter.getStampings().observe(getViewLifecycleOwner(), dayObserver);

                // The dot appears only on the cell whose CalendarDay equals the selection.
                // INVISIBLE keeps its space so the cell layout does not shift.
                if (mPresenter.getSelectedDate().getValue() != null && mPresenter.getSelectedDate().getValue().equals(calendarDay)) {
                    dot.setVisibility(View.VISIBLE);
                } else {
                    dot.setVisibility(View.INVISIBLE);
                }

                viewContainer.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Selecting the tapped day fires the selected-date observer, which
                        // rebuilds the list, rebinds cells and sets the subtitle.
                        mPresenter.setSelectedDate(calendarDay);
                    }
                });
            }
        });

        // Runs each time the strip settles on a row, which is one week given the configuration
        // below. It updates the month and year labels and posts the range request.
        mStampingsCalendar.setMonthScrollListener(new Function1<CalendarMonth, Unit>() {
            @Override
            public Unit invoke(CalendarMonth calendarMonth) {
                final long firstVisualizedDay = calendarMonth.getWeekDays().get(0).get(0).getDate().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
                // The list is emptied only when the week actually changed. A repeated callback for
                // the same week keeps the current rows.
                if (mPreviousFirstVisualizedDay != firstVisualizedDay) {
                    mPreviousFirstVisualizedDay = firstVisualizedDay;
                    mStampingsAdapter.setData(new ArrayList<>());
                }

                mProgressBar.setVisibility(View.VISIBLE);
                mNothingToShow.setVisibility(View.GONE);
                // Takes the first cell of the row, from which DateUtils derives the first and last
                // day of that week.
                long thisDay = calendarMonth.getWeekDays().get(0).get(0).getDate().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
                long firstDayOfThisWeek = DateUtils.getFirstDayOfThisWeek(thisDay);
                long lastDayOfThisWeek = DateUtils.getLastDayOfThisWeek(thisDay);
                String firstWeekDayMonthName = DateUtils.getStringFormat(firstDayOfThisWeek, "MMMM");
                String lastWeekDayMonthName = DateUtils.getStringFormat(lastDayOfThisWeek, "MMMM");
                // A week inside one month shows the full month name. A week spanning two months
                // shows the first three letters of each, joined by " - ".
                if (firstWeekDayMonthName.equals(lastWeekDayMonthName)) {
                    mMonth.setText(String.format("%s", firstWeekDayMonthName));
                } else {
                    mMonth.setText(String.format("%s - %s", firstWeekDayMonthName.substring(0, 3), lastWeekDayMonthName.substring(0, 3)));
                }
                String firstWeekDayYear = DateUtils.getStringFormat(firstDayOfThisWeek, "yyyy");
                String lastWeekDayYear = DateUtils.getStringFormat(lastDayOfThisWeek, "yyyy");
                // The year label works the same way, showing both years only for a week that
                // crosses a year boundary.
                if (firstWeekDayYear.equals(lastWeekDayYear)) {
                    mYear.setText(String.format("%s", firstWeekDayYear));
                } else {
                    mYear.setText(String.format("%s - %s", firstWeekDayYear, lastWeekDayYear));
                }

                // Throttle reloads while the calendar is being scrolled
                mCallThrottler.removeCallbacksAndMessages(null);
                // removeCallbacksAndMessages(null) above cancels every pending post. Only a week
                // the strip stays on for 1000 ms sends its first and last day to setTriggers.
                mCallThrottler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.setTriggers(firstDayOfThisWeek, lastDayOfThisWeek);
                    }
                }, 1000);
                return Unit.INSTANCE;
            }
        });

        // One row per month page means each scroll position of the strip is a single week, which
        // the month scroll listener relies on.
        mStampingsCalendar.updateMonthConfiguration(InDateStyle.ALL_MONTHS, OutDateStyle.END_OF_ROW, 1, true);
        final YearMonth currentMonth = YearMonth.now();
        // The strip can reach from thirty years before the current month to two years after it.
        final YearMonth startMonth = currentMonth.minusYears(30);
        final YearMonth endMonth = currentMonth.plusYears(2);
        // The week starts on the default locale's first weekday, which is the same rule DateUtils'
        // week bounds are compared against in the cells.
        final DayOfWeek firstDOW = WeekFields.of(Locale.getDefault()).getFirstDayOfWeek();
        mStampingsCalendar.setup(startMonth, endMonth, firstDOW);
        // Cells are 2.1 times as tall as they are wide, truncated. A 144 px wide cell is therefore
        // 302 px tall.
        final Size newSize = new Size(_7boxesRowWidth, ((int) (_7boxesRowWidth * 2.1)));
        mStampingsCalendar.setDaySize(newSize);
        LocalDate today = LocalDate.now();
        CalendarDay todayDate = new CalendarDay(today, DayOwner.THIS_MONTH);
        // The strip first opens on today. After view recreation, when the presenter still holds a
        // selection, it returns to that date instead.
        if (mPresenter.getSelectedDate().getValue() == null) {
            mStampingsCalendar.scrollToDay(todayDate);

        } else {
            mStampingsCalendar.scrollToDate(mPresenter.getSelectedDate().getValue().getDate());
        }
    }
}
