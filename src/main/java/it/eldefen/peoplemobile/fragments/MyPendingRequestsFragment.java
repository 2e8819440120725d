/*
 * Shows the user's pending requests in a list fed by a presenter's LiveData, with search, sort and
 * date-range controls. onCreate gets the ViewModel presenter, onViewCreated binds views and wires
 * the observers, and onResume applies date-range arguments once, calls updateTimestamp and
 * refreshes the toolbar subtitle. The presenter holds the selected date range and the request
 * payloads, while the adapter holds the list data, sort mode and description filter, which the
 * menu, search box and observer all change. The add button appears only when the profile marks the
 * requests module as WRITE, and updateTimestamp is the refresh trigger used on resume, on
 * pull-to-refresh and after a date pick.
 */
package it.eldefen.peoplemobile.fragments;

import android.content.res.Configuration;
import android.os.Bundle;
import android.transition.ChangeBounds;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.activities.MainActivity;
import it.eldefen.peoplemobile.adapters.MyPendingRequestsAdapter;
import it.eldefen.peoplemobile.decorators.VerticalSpaceItemDecoration;
import it.eldefen.peoplemobile.enums.ModuleStatus;
import it.eldefen.peoplemobile.enums.SortMode;
import it.eldefen.peoplemobile.models.PendingRequestModel;
import it.eldefen.peoplemobile.models.ProfileModel;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.presenters.MyPendingRequestsFragmentPresenter;
import it.eldefen.peoplemobile.utils.DateUtils;

import java.util.List;

public class MyPendingRequestsFragment extends Fragment {

    /**
     * ViewModel scoped to this fragment, created in onCreate; it survives configuration changes
     * together with its selected dates.
     */
    private MyPendingRequestsFragmentPresenter mPresenter;

    /**
     * Created once per fragment instance rather than per view, so data, sort mode and filter
     * persist across view recreation.
     */
    private MyPendingRequestsAdapter mMyPendingRequestsAdapter = new MyPendingRequestsAdapter();

    /**
     * Lives only in the fragment instance and is not written to savedInstanceState.
     */
    private boolean mDatesFromArgumentsApplied = false;

    /**
     * These fields are filled by ButterKnife.bind in setupLayout and must not be touched before
     * onCreateView has run.
     */
    @BindView(R.id.my_requests_recyclerview)
    RecyclerView mMyRequests;
    @BindView(R.id.my_requests_swipe_layout)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.my_requests_fab_new)
    FloatingActionButton mFab;

    public MyPendingRequestsFragment() {
        // Required empty public constructor
    }

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before onViewCreated and onResume, which both use it.
        setupPresenter();
        // Without this, onCreateOptionsMenu is never called and the search, sort and date actions
        // do not appear.
        setupBasics();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setupLayout(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All of these need the bound views, and the observers use getViewLifecycleOwner, so they
        // can only run once the view exists.
        setupTransitions();
        setupFab();
        setupObservables();
        setupRecyclerViews();
        setupSwipeRefresh();
    }

    @Override
    public void onDestroyView() {
        // The adapter outlives the view, so it is detached here; otherwise the adapter and the
        // destroyed RecyclerView keep references to each other.
        mMyRequests.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, getClass().getSimpleName());
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, getClass().getSimpleName());
        // The masked uiMode equal to UI_MODE_NIGHT_YES gives "NIGHT"; any other value, including
        // UI_MODE_NIGHT_UNDEFINED, gives "DAY".
        bundle.putString("UI_MODE",
                ((getResources().getConfiguration().uiMode
                        & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) ? "NIGHT" : "DAY");
        FirebaseAnalytics.getInstance(getContext()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

        setupToolbar();

        // get args
        if (getArguments() != null) {
            // Deltas are milliseconds and a missing key reads as 0; for example, a start delta of
            // 604800000 and an end delta of 0 give a range from seven days ago to now.
            long startDateDelta = getArguments().getLong("MY_REQUESTS_START_DATE_DELTA");
            long endDateDelta = getArguments().getLong("MY_REQUESTS_END_DATE_DELTA");

            // The range from the arguments is applied only once, so a range picked later in the
            // date picker is kept across resumes.
            long startDate = System.currentTimeMillis() - startDateDelta;
            // Both bounds are recomputed on every resume but used only on the first one.
            long endDate = System.currentTimeMillis() + endDateDelta;

            if (!mDatesFromArgumentsApplied) {
                mPresenter.setDates(startDate, endDate);
                mDatesFromArgumentsApplied = true;
            }

            // Unlike the date range, this is applied on every resume while the flag is set.
            if (getArguments().getBoolean("PRESORT_BY_STATUS")) {
                mMyPendingRequestsAdapter.setSortMode(SortMode.STATUS);
            }
        }

        // Runs on every resume, so returning to the screen asks the presenter for fresh data.
        mPresenter.updateTimestamp();

        // updateTitle reads getSelectedDates without a null check, so the presenter must hold a
        // range by this point.
        updateTitle();

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        setupOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return executeOptionItemSelected(item);
    }

    /**
     * Returns false in every case, so the selection is still passed on to other handlers.
     */
    private boolean executeOptionItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_options_dates:
                showDatePicker();
                break;

            case R.id.menu_options_sort:
                // Inflated with no parent because the dialog supplies the container through
                // setContentView.
                View bottomSheetView = getLayoutInflater().inflate(R.layout.bottomsheet_sort_requests, null);
                BottomSheetDialog dialog = new BottomSheetDialog(getContext());

                RelativeLayout sortByDay = bottomSheetView.findViewById(R.id.sort_by_day);
                RelativeLayout sortByMonth = bottomSheetView.findViewById(R.id.sort_by_month);
                RelativeLayout sortByStatus = bottomSheetView.findViewById(R.id.sort_by_status);
                RelativeLayout sortByCode = bottomSheetView.findViewById(R.id.sort_by_code);

                // Only the row of the current mode gets the surface-variant background, marking
                // the active choice.
                switch ( mMyPendingRequestsAdapter.getSortMode() ){
                    case DAY:
                        sortByDay.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_surface_variant));
                        break;
                    case MONTH:
                        sortByMonth.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_surface_variant));
                        break;
                    case STATUS:
                        sortByStatus.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_surface_variant));
                        break;
                    case CODE:
                        sortByCode.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_surface_variant));
                        break;
                }

                // Each row sets its mode on the adapter and closes the sheet; the dialog is
                // captured from the enclosing method.
                sortByDay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mMyPendingRequestsAdapter.setSortMode(SortMode.DAY);
                        dialog.dismiss();
                    }
                });

                sortByMonth.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mMyPendingRequestsAdapter.setSortMode(SortMode.MONTH);
                        dialog.dismiss();
                    }
                });

                sortByStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mMyPendingRequestsAdapter.setSortMode(SortMode.STATUS);
                        dialog.dismiss();
                    }
                });

                sortByCode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mMyPendingRequestsAdapter.setSortMode(SortMode.CODE);
                        dialog.dismiss();
                    }
                });

                dialog.setContentView(bottomSheetView);
                dialog.show();

                break;

            default:
                break;
        }
        return false;
    }

    private void setupOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Clearing first prevents duplicate items if the menu is created again.
        menu.clear();
        menuInflater.inflate(R.menu.actions_my_pending_requests, menu);

        // SEARCH VIEW
        final SearchView searchView = (SearchView) menu.findItem(R.id.menu_options_search).getActionView();

        searchView.setQueryHint(getResources().getString(R.string.search));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Submitting adds nothing, because filtering already happens on each text change.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Every keystroke is forwarded, so clearing the box passes an empty string.
                mMyPendingRequestsAdapter.setDescriptionFilter(s);
                return true;
            }
        });

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Returning true replaces SearchView's default close handling with collapsing the
                // action view.
                searchView.onActionViewCollapsed();
                return true;
            }

        });
    }

    private void setupPresenter() {
        // Scoped with of(this), so it is tied to this fragment.
        mPresenter = ViewModelProviders.of(this).get(MyPendingRequestsFragmentPresenter.class);
    }

    private void setupBasics() {
        setHasOptionsMenu(true);
    }

    private View setupLayout(LayoutInflater inflater, ViewGroup container){
        // Inflate the layout for this fragment
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_my_pending_requests, container, false);
        // Binding must happen before onViewCreated, whose setup methods use the bound fields.
        ButterKnife.bind(this, view);
        return view;
    }

    private void setupTransitions() {
        // ChangeBounds animates the position and size of shared elements on enter and return.
        setSharedElementEnterTransition(new ChangeBounds());
        setSharedElementReturnTransition(new ChangeBounds());
    }

    private void setupObservables() {
        // Bound to the view lifecycle, so it stops with the view and is registered again when the
        // view is recreated.
        mPresenter.getMyRequests().observe(getViewLifecycleOwner(), new Observer<Payload<List<PendingRequestModel>>>() {
            @Override
            public void onChanged(Payload<List<PendingRequestModel>> listPayload) {
                switch (listPayload.getStatus()) {

                    case SUCCESS:
                        mMyPendingRequestsAdapter.setData(listPayload.getContent());
                        mSwipeRefresh.setRefreshing(false);
                        mMyRequests.setVisibility(View.VISIBLE);
                        break;

                    case FAILED:
                        ((MainActivity)getActivity()).showSnackbar(getResources().getString(R.string.snackbar_error_generic));
                        mSwipeRefresh.setRefreshing(false);
                        mMyRequests.setVisibility(View.VISIBLE);
                        break;

                    case IN_PROGRESS:
                        // While loading, the list is hidden and the swipe spinner stands in as the
                        // progress indicator.
                        mSwipeRefresh.setRefreshing(true);
                        mMyRequests.setVisibility(View.GONE);
                        break;
                }
            }
        });

    }

    private void setupFab() {
        mPresenter.getProfile().observe(getViewLifecycleOwner(), new Observer<Payload<ProfileModel>>() {
            @Override
            public void onChanged(Payload<ProfileModel> profileModelPayload) {

                // Removes itself on the first delivered payload, so only that payload decides
                // whether the button appears.
                mPresenter.getProfile().removeObserver(this);

                if (profileModelPayload.getContent() != null &&
                        profileModelPayload.getContent().getUserModulesModel() != null &&
                        profileModelPayload.getContent().getUserModulesModel().getTimeConfig().getMyRequests() == ModuleStatus.WRITE) {
                    // The button stays hidden unless the content, its modules model and WRITE
                    // status are all present.
                    mFab.show();

                    mMyRequests.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                            // Scrolling down (dy > 0) hides the button; scrolling up or a zero
                            // delta shows it.
                            if (dy > 0)
                                mFab.hide();
                            else
                                mFab.show();
                        }
                    });

                    mFab.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            final FragmentActivity fragmentActivity = getActivity();
                            // getActivity is null once the fragment is detached, so a late click
                            // does nothing.
                            if (fragmentActivity != null) {
                                try {
                                    ((MainActivity) fragmentActivity).getNavController().navigate(R.id.action_myPendingRequestsFragment_to_newPendingRequestFragment, null, null, null);
                                } catch (IllegalArgumentException e) {
                                    // NavController.navigate throws IllegalArgumentException when
                                    // the action is unknown from the current destination, such as
                                    // after a fast second tap.
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    private void setupRecyclerViews() {
        mMyRequests.setLayoutManager(new LinearLayoutManager(getContext()));
        mMyRequests.addItemDecoration(new VerticalSpaceItemDecoration(1));
        mMyRequests.setAdapter(mMyPendingRequestsAdapter);
    }

    private void setupSwipeRefresh() {
        mSwipeRefresh.setProgressBackgroundColorSchemeResource(R.color.app_primary);
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once; if the observer then receives IN_PROGRESS it
                // turns the spinner back on.
                mPresenter.updateTimestamp();
                mSwipeRefresh.setRefreshing(false);
            }
        });
    }

    private void showDatePicker() {
        MaterialDatePicker.Builder<Pair<Long, Long>> builder = MaterialDatePicker.Builder.dateRangePicker();
        final CalendarConstraints.Builder calendarConstraintBuilder = new CalendarConstraints.Builder();
        // Empty constraints leave the picker's default selectable bounds.
        builder.setCalendarConstraints(calendarConstraintBuilder.build());

        // Preselects the current range so the picker opens on it.
        if (mPresenter.getSelectedDates() != null) {
            builder.setSelection(new Pair<>(mPresenter.getSelectedDates().first, mPresenter.getSelectedDates().second));
        }

        MaterialDatePicker picker = builder.build();
        picker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>>() {
            @Override
            public void onPositiveButtonClick(Pair<Long, Long> selection) {
                // The picker returns the bounds as UTC milliseconds, which the presenter stores
                // directly.
                mPresenter.setStartDate(selection.first);
                mPresenter.setEndDate(selection.second);
                mPresenter.updateTimestamp();
                updateTitle();
            }
        });

        // Shown with the parent fragment manager and an empty tag.
        picker.show(getParentFragmentManager(), "");
    }

    private void setupToolbar(){
        ((MainActivity)getActivity()).setDrawerSelectedItem(R.id.myPendingRequestsFragment);
        ((MainActivity)getActivity()).setToolbarTitle(getResources().getString(R.string.my_requests));
    }

    private void updateTitle() {
        String startDate = DateUtils.getStringFormat(mPresenter.getSelectedDates().first, "dd MMM yy");
        String endDate = DateUtils.getStringFormat(mPresenter.getSelectedDates().second, "dd MMM yy");
        ((MainActivity)getActivity()).setToolbarSubtitle(String.format("%s %s %s %s", getResources().getString(R.string.from), startDate, getResources().getString(R.string.to), endDate));
    }

}
