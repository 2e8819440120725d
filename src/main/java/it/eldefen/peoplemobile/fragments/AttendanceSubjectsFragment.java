/*
 * Lists subjects with their attendance state for the units and mode handed over in the arguments,
 * at a day and time kept in the presenter. onCreate builds the presenter through its factory, and
 * the view setup feeds the presenter's subjects LiveData into the adapter, switching the list and
 * the refresh spinner by payload status. Pull to refresh, every resume and every confirmed date
 * and time call updateTimestamp on the presenter to reload. The toolbar search filters the adapter
 * locally, and the date menu item chains a date picker into a time picker.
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
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mikepenz.itemanimators.BaseItemAnimator;
import com.mikepenz.itemanimators.ScaleYAnimator;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.activities.MainActivity;
import it.eldefen.peoplemobile.adapters.AttendanceSubjectsAdapter;
import it.eldefen.peoplemobile.presenters.AttendanceSubjectsFragmentPresenter;
import it.eldefen.peoplemobile.presenters.factories.AttendanceSubjectsFragmentPresenterFactory;
import it.eldefen.peoplemobile.utils.DateUtils;

import java.util.ArrayList;

/**
 * Who is present or absent in the units picked on the previous screen, at a day and time the user
 * can change from the toolbar (now by default).
 */
public class AttendanceSubjectsFragment extends Fragment {

    /**
     * Obtained through ViewModelProviders, so it outlives view recreation and holds the selected
     * date, hour and minutes between visits.
     */
    private AttendanceSubjectsFragmentPresenter mPresenter;
    /**
     * Built once in onCreate around the presenter and reattached to every new RecyclerView in
     * onViewCreated.
     */
    private AttendanceSubjectsAdapter mAdapter;
    @BindView(R.id.attendance_subjects_list) RecyclerView mSubjects;
    @BindView(R.id.attendance_subjects_swipe_layout) SwipeRefreshLayout mSwipeRefresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Keys as AttendanceUnitsFragment writes them.
        ArrayList<String> units = getArguments().getStringArrayList("ARG_ATTTENDANCE_SELECTED_UNITS");
        // The mode travels with the units into the factory and is not read anywhere else here.
        String mode = getArguments().getString("ARG_ATTTENDANCE_SELECTED_MODE");
        // The factory is needed because the presenter takes the application, units and mode. On a
        // later onCreate for the same fragment, ViewModelProviders returns the existing instance,
        // so the arguments only count the first time.
        mPresenter = ViewModelProviders.of(this, new AttendanceSubjectsFragmentPresenterFactory(getActivity().getApplication(), units, mode)).get(AttendanceSubjectsFragmentPresenter.class);
        // The adapter receives the presenter itself rather than a list; its rows come in later
        // through setData.
        mAdapter = new AttendanceSubjectsAdapter(mPresenter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_attendance_subjects, container, false);
        // Binding must happen before onViewCreated, which uses mSubjects and mSwipeRefresh.
        ButterKnife.bind(this, layout);
        return layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSubjects.setLayoutManager(new LinearLayoutManager(getContext()));
        mSubjects.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // Adds, removes, moves and changes all animate as a 250 ms vertical scale with an
        // accelerate-then-decelerate curve.
        BaseItemAnimator animator = new ScaleYAnimator();
        animator.withInterpolator(new AccelerateDecelerateInterpolator());
        animator.setAddDuration(250);
        animator.setRemoveDuration(250);
        animator.setMoveDuration(250);
        animator.setChangeDuration(250);
        mSubjects.setItemAnimator(animator);
        mSubjects.setAdapter(mAdapter);

        mSwipeRefresh.setProgressBackgroundColorSchemeResource(R.color.app_primary);
        // The spinner is not stopped here; it stops when the observer below receives SUCCESS or
        // FAILED.
        mSwipeRefresh.setOnRefreshListener(() -> mPresenter.updateTimestamp());

        // Observing with the view lifecycle drops this observer when the view is destroyed, so
        // recreated views do not stack observers.
        mPresenter.getSubjects().observe(getViewLifecycleOwner(), listPayload -> {
            switch (listPayload.getStatus()) {
                case SUCCESS:
                    // Only a successful payload replaces the adapter data; a failure keeps the
                    // rows already shown.
                    mAdapter.setData(listPayload.getContent());
                    mSwipeRefresh.setRefreshing(false);
                    mSubjects.setVisibility(View.VISIBLE);
                    break;
                case FAILED:
                    ((MainActivity) getActivity()).showSnackbar(getResources().getString(R.string.snackbar_error_generic));
                    mSwipeRefresh.setRefreshing(false);
                    mSubjects.setVisibility(View.VISIBLE);
                    break;
                case IN_PROGRESS:
                    mSwipeRefresh.setRefreshing(true);
                    // While loading, the list is removed from the layout and only the spinner
                    // shows.
                    mSubjects.setVisibility(View.GONE);
                    break;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, this.getClass().getSimpleName());
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, this.getClass().getSimpleName());
        // Only the night bits of uiMode are compared, so the event records NIGHT or DAY.
        bundle.putString("UI_MODE", (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES ? "NIGHT" : "DAY");
        FirebaseAnalytics.getInstance(getContext()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        setupToolbar();
        // Reloads on each resume, so coming back to the screen always asks for fresh data at the
        // selected instant.
        mPresenter.updateTimestamp();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears whatever the activity or another fragment put in the menu before this screen's
        // actions are inflated.
        menu.clear();
        inflater.inflate(R.menu.actions_attendance_subjects, menu);
        final SearchView searchView = (SearchView) menu.findItem(R.id.menu_options_search).getActionView();
        searchView.setQueryHint(getResources().getString(R.string.search));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Filtering already happens on every keystroke, so submit is left to the
                // SearchView's own handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The filter runs inside the adapter on the rows it already has; no new request is
                // made.
                mAdapter.setQueryFilter(newText);
                return true;
            }
        });
        searchView.setOnCloseListener(() -> {
            // Collapses the search field back to its icon, and returning true marks the close as
            // handled.
            searchView.onActionViewCollapsed();
            return true;
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.menu_options_dates) {
            showDatePicker();
            return true;
        }
        // Other items are left to the activity or other fragments.
        return false;
    }

    /**
     * The subtitle shows the instant sent to the server, formatted as AttendanceRepository does.
     */
    private void setupToolbar() {
        ((MainActivity) getActivity()).setDrawerSelectedItem(R.id.attendanceSubjectsFragment);
        ((MainActivity) getActivity()).setToolbarTitle(getResources().getString(R.string.attendance));
        // The selected day's start plus the hour and minute offsets; with hour 14 and minutes 30,
        // the millisecond equivalents of 14 h and 30 min are added to the day value.
        long when = mPresenter.getSelectedDate() + DateUtils.hoursInMs(mPresenter.getSelectedHour()) + DateUtils.minsInMs(mPresenter.getSelectedMinutes());
        ((MainActivity) getActivity()).setToolbarSubtitle(DateUtils.getStringFormat(when, DateUtils.PATTERN_HR_READABLE_LONGEST));
    }

    /**
     * Day first, then the time; the list reloads once both are chosen.
     */
    private void showDatePicker() {
        // The picker opens on the day already held in the presenter.
        MaterialDatePicker<Long> datePicker = MaterialDatePicker.Builder.datePicker()
                .setSelection(mPresenter.getSelectedDate())
                .build();
        // The picked day is only kept in the lambda; if the time picker is cancelled, the
        // presenter keeps its previous date.
        datePicker.addOnPositiveButtonClickListener(selection -> {
            // A 24-hour time picker preset to the presenter's current hour and minutes.
            MaterialTimePicker timePicker = new MaterialTimePicker.Builder()
                    .setTimeFormat(TimeFormat.CLOCK_24H)
                    .setHour(mPresenter.getSelectedHour())
                    .setMinute(mPresenter.getSelectedMinutes())
                    .build();
            timePicker.addOnPositiveButtonClickListener(v -> {
                // The three setters must run before setupToolbar, which reads them back, and
                // before updateTimestamp, which reloads with them.
                mPresenter.setSelectedDate(selection);
                mPresenter.setSelectedHour(timePicker.getHour());
                mPresenter.setSelectedMinutes(timePicker.getMinute());
                setupToolbar();
                mPresenter.updateTimestamp();
            });
            timePicker.show(getParentFragmentManager(), "");
        });
        datePicker.show(getParentFragmentManager(), "");
    }
}
