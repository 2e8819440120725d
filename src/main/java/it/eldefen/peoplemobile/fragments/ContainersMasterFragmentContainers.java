/*
 * Shows the user's containers in a swipe-to-refresh list, filtered by a search box, reordered from
 * a sort sheet and bounded by a date range. All data flows through a ViewModel presenter: the date
 * picker and swipe gesture store dates or call updateTimestamp, and the presenter answers through
 * LiveData payloads that this fragment turns into list content, a spinner or an error snackbar.
 * The presenter is created in onCreate, before any view exists, and view observers are attached
 * from onViewCreated and onResume with the view lifecycle owner. Floating buttons appear according
 * to the presenter's write and transaction flags and open the transaction or expense screen with a
 * new container.
 */
package it.eldefen.peoplemobile.fragments;

import android.animation.ObjectAnimator;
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
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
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
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.activities.MainActivity;
import it.eldefen.peoplemobile.adapters.ContainersAdapter;
import it.eldefen.peoplemobile.decorators.VerticalSpaceItemDecoration;
import it.eldefen.peoplemobile.enums.SortMode;
import it.eldefen.peoplemobile.misc_objects.SingleClickListener;
import it.eldefen.peoplemobile.models.ContainerModel;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.presenters.ContainersMasterFragmentPresenter;
import it.eldefen.peoplemobile.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A list screen whose view can be destroyed and rebuilt while the fragment instance, its presenter
 * and its adapter survive.
 */
public class ContainersMasterFragmentContainers extends Fragment {
    // #################################################################################################################
    // VARIABLES
    // #################################################################################################################
    // resources
    private ContainersMasterFragmentPresenter mPresenter;

    // views
    @BindView(R.id.root_layout) CoordinatorLayout mCoordinatorLayout;
    /**
     * Filled by ButterKnife in setupLayout, so it is null until onCreateView has run.
     */
    @BindView(R.id.recyclerview_containers) RecyclerView mContainers;
    @BindView(R.id.recyclerview_containers_swipe_layout) SwipeRefreshLayout mContainersSwipeRefresh;
    /**
     * Main button: it either toggles the two extended buttons or navigates directly, depending on
     * the presenter's flags.
     */
    @BindView(R.id.fab) FloatingActionButton mFab;
    /**
     * Secondary button that opens the transaction screen; shown only through the main button.
     */
    @BindView(R.id.fab2) ExtendedFloatingActionButton mFab2;
    /**
     * Secondary button that opens the expense screen; shown only through the main button.
     */
    @BindView(R.id.fab3) ExtendedFloatingActionButton mFab3;

    // recyclerview
    private ContainersAdapter mContainersAdapter = new ContainersAdapter();


    // #################################################################################################################
    // FRAGMENT LIFECYCLE
    // #################################################################################################################
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter must exist before onCreateView, onViewCreated and onResume, because each
        // of those uses it.
        super.onCreate(savedInstanceState);
        // init
        setupPresenter();
        // Without this call Android never invokes onCreateOptionsMenu, and the search, sort and
        // date actions do not appear.
        setupBasics();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating here also binds the annotated view fields, so they are usable from
        // onViewCreated on.
        return setupLayout(inflater, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Observers are attached here rather than in onCreate so they follow the view lifecycle
        // and stop with the view.
        super.onViewCreated(view, savedInstanceState);
        // init
        setupTransitions();
        // setData on the adapter works before setRecyclerViews attaches it, because the adapter is
        // a field created with the fragment.
        setupObservables();
        setupBottomBar();
        setupRecyclerViews();
        setupSwipeRefresh();
    }

    @Override
    public void onDestroyView() {
        // The adapter is a fragment field that outlives each view; detaching it ends the
        // registration that setAdapter made between the adapter and the old RecyclerView.
        mContainers.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // analytics
        Bundle params = new Bundle();
        // Logs the screen under the fragment's simple class name for both the screen name and the
        // screen class.
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, getClass().getSimpleName());
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, getClass().getSimpleName());
        // Masking uiMode with UI_MODE_NIGHT_MASK keeps only the night bits; any value except
        // UI_MODE_NIGHT_YES, including "undefined", is logged as DAY.
        params.putString("UI_MODE", (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES ? "NIGHT" : "DAY");
        FirebaseAnalytics.getInstance(getContext()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
        // init
        setupToolbar();
        // Runs on every resume, so the toolbar dates and button permissions are rebuilt each time
        // the screen comes back.
        setupFab();
        // refresh
        mPresenter.updateTimestamp();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The menu is filled by setupOptionsMenu after the default behaviour of the superclass.
        setupOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Dispatches to the menu handler below, whose return value is passed straight back to
        // Android.
        return executeOptionItemSelected(item);
    }


    // #################################################################################################################
    // OPTIONS MENU
    // #################################################################################################################
    private boolean executeOptionItemSelected(@NonNull MenuItem item) {
        // Only the dates and sort items open something here; the search item works through its
        // SearchView set up in setupOptionsMenu.
        switch (item.getItemId()) {
            case R.id.menu_options_dates:
                showDatePicker();
                break;
            case R.id.menu_options_sort:
                // init
                View bottomSheetLayout = getLayoutInflater().inflate(R.layout.bottomsheet_sort_expenses, null);
                // The dialog is created before the listeners because each row's listener closes
                // over it to dismiss it after a choice.
                final BottomSheetDialog dialog = new BottomSheetDialog(getContext());
                final RelativeLayout sort_date_descending = bottomSheetLayout.findViewById(R.id.sort_date_descending);
                final RelativeLayout sort_date_ascending = bottomSheetLayout.findViewById(R.id.sort_date_ascending);
                final RelativeLayout sort_cost_descending = bottomSheetLayout.findViewById(R.id.sort_cost_descending);
                final RelativeLayout sort_cost_ascending = bottomSheetLayout.findViewById(R.id.sort_cost_ascending);
                final RelativeLayout sort_name_descending = bottomSheetLayout.findViewById(R.id.sort_name_descending);
                final RelativeLayout sort_name_ascending = bottomSheetLayout.findViewById(R.id.sort_name_ascending);
                // Marks the row that matches the adapter's current sort mode with the
                // surface-variant colour, so the user sees the active ordering.
                switch (mContainersAdapter.getSortMode()) {
                    case DATE_DESCENDING: sort_date_descending.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_surface_variant)); break;
                    case DATE_ASCENDING: sort_date_ascending.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_surface_variant)); break;
                    case COST_DESCENDING: sort_cost_descending.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_surface_variant)); break;
                    case COST_ASCENDING: sort_cost_ascending.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_surface_variant)); break;
                    case NAME_DESCENDING: sort_name_descending.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_surface_variant)); break;
                    case NAME_ASCENDING: sort_name_ascending.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_surface_variant)); break;
                }
                // listeners
                sort_date_descending.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each row stores its SortMode in the adapter and then closes the sheet;
                        // the adapter does the reordering.
                        mContainersAdapter.setSortMode(SortMode.DATE_DESCENDING);
                        dialog.dismiss();
                    }
                });
                sort_date_ascending.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mContainersAdapter.setSortMode(SortMode.DATE_ASCENDING);
                        dialog.dismiss();
                    }
                });
                sort_cost_descending.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mContainersAdapter.setSortMode(SortMode.COST_DESCENDING);
                        dialog.dismiss();
                    }
                });
                sort_cost_ascending.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mContainersAdapter.setSortMode(SortMode.COST_ASCENDING);
                        dialog.dismiss();
                    }
                });
                sort_name_descending.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mContainersAdapter.setSortMode(SortMode.NAME_DESCENDING);
                        dialog.dismiss();
                    }
                });
                sort_name_ascending.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mContainersAdapter.setSortMode(SortMode.NAME_ASCENDING);
                        dialog.dismiss();
                    }
                });
                // show
                dialog.setContentView(bottomSheetLayout);
                // The content view must be set before show, otherwise the sheet opens empty.
                dialog.show();
                break;
        }
        // Every item is reported as not consumed, including the two handled above.
        return false;
    }

    /**
     * Builds the toolbar menu with a live search field wired to the adapter's description filter.
     */
    private void setupOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // clear
        menu.clear();
        // init
        inflater.inflate(R.menu.actions_containers_options, menu);
        // config search
        final SearchView searchView = (SearchView) menu.findItem(R.id.menu_options_search).getActionView();
        // The hint comes from the search string resource.
        searchView.setQueryHint(getResources().getString(R.string.search));
        // Filtering happens on every keystroke; submitting is consumed and does nothing more,
        // because the list is already filtered.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // An empty query string is passed to the adapter just like any other text.
                mContainersAdapter.setDescriptionFilter(newText);
                return true;
            }
            @Override
            public boolean onQueryTextSubmit(String query) {
                return true;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Collapses the search field when it is closed; returning true tells SearchView
                // that the close has been handled here.
                searchView.onActionViewCollapsed();
                return true;
            }
        });
    }


    // #################################################################################################################
    // INIT FRAGMENT
    // #################################################################################################################
    private void setupPresenter() {
        // init presenter
        mPresenter = ViewModelProviders.of(this)
                .get(ContainersMasterFragmentPresenter.class);
    }

    /**
     * Runs in onCreate so that the options menu is requested before the fragment first becomes
     * visible.
     */
    private void setupBasics() {
        // fragment basics
        setHasOptionsMenu(true);
    }

    /**
     * Passing false for attachToRoot leaves attaching the view to the fragment manager, which adds
     * the returned view itself.
     */
    private View setupLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // raise layout
        ViewGroup mLayout = (ViewGroup) inflater.inflate(R.layout.fragment_containers_master_containers, container, false);
        // Binds every @BindView field to the views of this inflated layout.
        ButterKnife.bind(this, mLayout);
        // return reference
        return mLayout;
    }


    // #################################################################################################################
    // TRANSITIONS
    // #################################################################################################################
    private void setupTransitions() {
        // change bounds
        setSharedElementEnterTransition(new ChangeBounds());
        // Shared elements animate their size and position both when this screen is entered and
        // when it is left.
        setSharedElementReturnTransition(new ChangeBounds());
    }


    // #################################################################################################################
    // OBSERVABLES
    // #################################################################################################################
    private void setupObservables() {
        // observe containers
        mPresenter.getContainers().observe(getViewLifecycleOwner(), new Observer<Payload<List<ContainerModel>>>() {
            @Override
            public void onChanged(Payload<List<ContainerModel>> payload) {
                // Each payload status sets the list and the refresh spinner together, so the two
                // never disagree.
                switch (payload.getStatus()) {
                    case SUCCESS:
                        // On success the new list replaces the adapter's data, and the list is
                        // shown again.
                        mContainersAdapter.setData(payload.getContent());
                        mContainersSwipeRefresh.setRefreshing(false);
                        mContainers.setVisibility(View.VISIBLE);
                        break;
                    // On failure the old list stays visible and a generic error snackbar is shown
                    // through the host activity.
                    case FAILED:
                        ((MainActivity) getActivity()).showSnackbar(getResources().getString(R.string.snackbar_error_generic));
                        mContainersSwipeRefresh.setRefreshing(false);
                        mContainers.setVisibility(View.VISIBLE);
                        break;
                    case IN_PROGRESS:
                        mContainersSwipeRefresh.setRefreshing(true);
                        // While loading, the list is removed from layout and only the spinner
                        // shows.
                        mContainers.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        });
    }


    // #################################################################################################################
    // FAB
    // #################################################################################################################
    private void setupFab() {
        // init
        mFab2.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                // init
                Bundle args = new Bundle();
                // The presenter supplies a list whose first element becomes the selected
                // container; an empty list would make get(0) throw.
                ArrayList<ContainerModel> mContainerSelected = mPresenter.getNewContainer();
                // The whole list and its first element are passed to the destination under these
                // two argument keys.
                args.putParcelableArrayList("ARG_OPEN_CONTAINERS", mContainerSelected);
                args.putParcelable("ARG_SELECTED_CONTAINER", mContainerSelected.get(0));
                // navigate
                FragmentActivity activity = getActivity();
                // The activity is null once the fragment is detached, so a late click then does
                // nothing.
                if (activity != null) {
                    try {
                        ((MainActivity) activity).getNavController()
                                .navigate(R.id.action_containerMasterFragment_to_transactionFragment, args, null, null);
                    } catch (IllegalArgumentException ex) {
                        // NavController throws IllegalArgumentException when the action cannot be
                        // taken from the current destination, for example after a fast second tap;
                        // it is caught and only printed.
                        ex.printStackTrace();
                    }
                }
            }
        });
        mFab3.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                // init
                Bundle args = new Bundle();
                ArrayList<ContainerModel> mContainerSelected = mPresenter.getNewContainer();
                args.putParcelableArrayList("ARG_OPEN_CONTAINERS", mContainerSelected);
                args.putParcelable("ARG_SELECTED_CONTAINER", mContainerSelected.get(0));
                // navigate
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    try {
                        ((MainActivity) activity).getNavController()
                                .navigate(R.id.action_containerMasterFragment_to_expenseFragment, args, null, null);
                    } catch (IllegalArgumentException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
        // setupFab runs on every onResume, so older observers are removed first; without this,
        // each resume would add one more observer.
        mPresenter.getRefreshUI().removeObservers(getViewLifecycleOwner());
        mPresenter.getRefreshUI().observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                // show/hide based on permissions
                if (mPresenter.getWriteEnabled()) {
                    mFab.show();
                    if (mPresenter.getTransEnabled()) {
                        // animate
                        mFab.setOnClickListener(new SingleClickListener(250) {
                            @Override
                            public void performClick(View view) {
                                // show
                                if (!mFab2.isShown() || !mFab3.isShown()) {
                                    mFab2.show();
                                    mFab3.show();
                                    // The rotation is animated on the button's "rotation" property
                                    // over 100 ms.
                                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mFab, "rotation", 45);
                                    objectAnimator.setDuration(100);
                                    objectAnimator.start();
                                } else {
                                    mFab2.hide();
                                    mFab3.hide();
                                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mFab, "rotation", 0);
                                    objectAnimator.setDuration(100);
                                    objectAnimator.start();
                                }
                            }
                        });
                    } else {
                        // hide fab2 and fab3
                        mFab2.hide();
                        mFab3.hide();
                        // onclick
                        mFab.setOnClickListener(new SingleClickListener() {
                            @Override
                            public void performClick(View view) {
                                // init
                                Bundle args = new Bundle();
                                // Same navigation as the expense button: a new container list,
                                // with its first element as the selection.
                                ArrayList<ContainerModel> mContainerSelected = mPresenter.getNewContainer();
                                args.putParcelableArrayList("ARG_OPEN_CONTAINERS", mContainerSelected);
                                args.putParcelable("ARG_SELECTED_CONTAINER", mContainerSelected.get(0));
                                // navigate
                                FragmentActivity activity = getActivity();
                                if (activity != null) {
                                    try {
                                        ((MainActivity) activity).getNavController()
                                                .navigate(R.id.action_containerMasterFragment_to_expenseFragment, args, null, null);
                                    } catch (IllegalArgumentException ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            }
                        });
                    }
                } else {
                    // Without write permission none of the three buttons is visible.
                    mFab.hide();
                    mFab2.hide();
                    mFab3.hide();
                }
            }
        });
    }


    // #################################################################################################################
    // RECYCLERVIEWS
    // #################################################################################################################
    private void setupBottomBar() {
        // Hides or shows the buttons as the list scrolls, so they do not cover content.
        mContainers.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // hide
                if (dy > 0 ) {
                    mFab.hide();
                    mFab2.hide();
                    mFab3.hide();
                }
                // show
                else {
                    // show main only if it's enabled
                    if (mPresenter.getWriteEnabled()) {
                        mFab.show();
                        if (mPresenter.getTransEnabled()) {
                            mFab.show();
                        }
                    }
                }
            }
        });
    }

    private void setupRecyclerViews() {
        // adapter
        mContainers.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds spacing between rows; the value passed is 1.
        mContainers.addItemDecoration(new VerticalSpaceItemDecoration(1));
        // Attaching the adapter field here pairs with its removal in onDestroyView.
        mContainers.setAdapter(mContainersAdapter);
    }


    // #################################################################################################################
    // SWIPE REFRESH VIEWS
    // #################################################################################################################
    private void setupSwipeRefresh() {
        // The spinner's background uses the app's primary colour.
        mContainersSwipeRefresh.setProgressBackgroundColorSchemeResource(R.color.app_primary);
        mContainersSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe asks the presenter for fresh data; the spinner is stopped at once, and
                // an IN_PROGRESS payload from the observer turns it back on while loading.
                mPresenter.updateTimestamp();
                mContainersSwipeRefresh.setRefreshing(false);
            }
        });
    }


    // #################################################################################################################
    // OTHER METHODS
    // #################################################################################################################
    private void showDatePicker() {
        // init builder
        MaterialDatePicker.Builder <Pair<Long, Long>> dateRangePickerBuilder = MaterialDatePicker.Builder.dateRangePicker();
        // constraints
        CalendarConstraints constraints = new CalendarConstraints.Builder()
                .build();
        dateRangePickerBuilder.setCalendarConstraints(constraints);
        // set dates
        if (mPresenter.getSelectedDates() != null) {
            Pair<Long, Long> pairDate = new Pair<>(mPresenter.getSelectedDates().first, mPresenter.getSelectedDates().second);
            dateRangePickerBuilder.setSelection(pairDate);
        }
        // init picker
        MaterialDatePicker <Pair<Long, Long>>materialDatePicker = dateRangePickerBuilder.build();
        materialDatePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>>() {
            @Override
            public void onPositiveButtonClick(Pair<Long, Long> dateSelected) {
                // set new dates in view model
                mPresenter.setStartDate(dateSelected.first);
                mPresenter.setEndDate(dateSelected.second);
                // refresh
                mPresenter.updateTimestamp();
            }
        });
        // The picker is shown through the parent fragment manager with an empty tag.
        materialDatePicker.show(getParentFragmentManager(), "");
    }

    /**
     * Sets the title and a subtitle built from the presenter's selected range.
     */
    private void setupToolbar() {
        // toolbar
        ((MainActivity) getActivity()).setToolbarTitle(getResources().getString(R.string.my_expense_reports));
        // subtitle
        String startDate = DateUtils.getStringFormat( mPresenter.getSelectedDates().first, "dd MMM yy");
        String endDate = DateUtils.getStringFormat( mPresenter.getSelectedDates().second, "dd MMM yy");
        // The four parts are joined with single spaces: the "from" string, the start date, the
        // "to" string and the end date.
        String subtitle = String.format("%s %s %s %s", getResources().getString(R.string.from), startDate, getResources().getString(R.string.to), endDate);
        ((MainActivity) getActivity()).setToolbarSubtitle(subtitle);
    }

}
