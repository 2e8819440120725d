/*
 * Shows the expense list of one selected container with live search, a sort bottom sheet and
 * swipe-to-refresh, and drives the parent ContainerFragment's three floating action buttons from
 * this page. The presenter is built in onCreate from the "ARG_SELECTED_CONTAINER" and
 * "ARG_OPEN_CONTAINERS" arguments, and the views are bound in onCreateView. The adapter is created
 * in onViewCreated, and onResume then logs the screen view, rewires the buttons, sets the toolbar
 * and fills the adapter. The search box, sort sheet, content refresh and scroll listener all act
 * on the one shared mExpensesAdapter, so setupRecyclerViews must have run before setupContent
 * writes into it.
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
import androidx.core.content.ContextCompat;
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
import com.google.firebase.analytics.FirebaseAnalytics;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.activities.MainActivity;
import it.eldefen.peoplemobile.adapters.ExpensesAdapter;
import it.eldefen.peoplemobile.decorators.VerticalSpaceItemDecoration;
import it.eldefen.peoplemobile.enums.SortMode;
import it.eldefen.peoplemobile.misc_objects.SingleClickListener;
import it.eldefen.peoplemobile.models.ContainerModel;
import it.eldefen.peoplemobile.presenters.ContainerFragmentExpensesPagePresenter;
import it.eldefen.peoplemobile.presenters.factories.ContainerFragmentExpensesPagePresenterFactory;

import java.util.ArrayList;

public class ContainerPageExpensesFragment extends Fragment {

    /**
     * Assigned by the companion ContainerPageExpensesFragment_ViewBinding when setupLayout calls
     * ButterKnife.bind, and set back to null by its unbind; non-private so that class can write
     * it.
     */
    @BindView(R.id.expenses_recyclerview)
    RecyclerView mExpenses;
    @BindView(R.id.recyclerview_expenses_swipe_layout)
    SwipeRefreshLayout mExpensesSwipeRefresh;
    /**
     * Created in setupRecyclerViews; it holds the expense data, the current search filter and the
     * current sort mode, which the sort sheet reads back to highlight the active row.
     */
    private ExpensesAdapter mExpensesAdapter;
    /**
     * Obtained through ViewModelProviders for this fragment, so a later lookup returns the same
     * instance; it supplies the container, the open containers, the write and trans flags and the
     * refresh signal.
     */
    private ContainerFragmentExpensesPagePresenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is needed before onViewCreated, because setupRecyclerViews builds the
        // adapter from its container and open containers.
        setupPresenter();
        setupBasics();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return setupLayout(inflater, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound mExpenses and mExpensesSwipeRefresh; the adapter built
        // here is the one setupContent fills on each resume.
        setupTransitions();
        setupRecyclerViews();
        setupSwipeRefresh();
        setupBottomBar();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Screen name and screen class both carry the simple class name,
        // "ContainerPageExpensesFragment".
        Bundle mBundle = new Bundle();
        mBundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, this.getClass().getSimpleName());
        mBundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, this.getClass().getSimpleName());

        // Masking uiMode with UI_MODE_NIGHT_MASK isolates the night bits, so the extra "UI_MODE"
        // parameter is "NIGHT" only when the dark theme is active and "DAY" otherwise, including
        // when the mode is undefined.
        boolean nightMode = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        mBundle.putString("UI_MODE", nightMode ? "NIGHT" : "DAY");
        FirebaseAnalytics.getInstance(getContext()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, mBundle);

        // These run on every resume, so the parent's button listeners and the toolbar are
        // reassigned and the list is reloaded from the presenter's container each time the page
        // returns to the foreground.
        setupFab();
        setupToolbar();
        setupContent();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        setupOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Delegates to executeOptionsItemSelected, which returns false for every item.
        return executeOptionsItemSelected(item);
    }

    /**
     * The adapter always gets the list; the RecyclerView is hidden with GONE when the list is
     * empty and shown again when it has entries.
     */
    private void setupContent() {
        mExpensesAdapter.setData(mPresenter.getContainer().getExpenses());
        if (mPresenter.getContainer().getExpenses().isEmpty())
            mExpenses.setVisibility(View.GONE);
        else
            mExpenses.setVisibility(View.VISIBLE);
    }

    private void setupOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Clearing first leaves only this page's actions in the menu, whatever items were added
        // before.
        menu.clear();
        inflater.inflate(R.menu.actions_container_expenses, menu);

        final MenuItem searchItem = menu.findItem(R.id.menu_options_search);
        final SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setQueryHint(getResources().getString(R.string.search));
        // Every text change is passed straight to the adapter as its filter, so the list narrows
        // as the user types; returning false on submit leaves submit handling to the SearchView.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                mExpensesAdapter.setQueryFilter(newText);
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Collapses the search field itself and returns true, so the SearchView's own
                // close handling is skipped.
                searchView.onActionViewCollapsed();
                return true;
            }
        });
    }

    private View setupLayout(LayoutInflater inflater, ViewGroup container) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_container_page_expenses, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    private void setupPresenter() {
        // getArguments() must be non-null here; both values are passed unchanged into the factory.
        ContainerModel mContainer = getArguments().getParcelable("ARG_SELECTED_CONTAINER");
        ArrayList<ContainerModel> mOpenContainers = getArguments().getParcelableArrayList("ARG_OPEN_CONTAINERS");
        // The factory hands the application, the selected container and the open containers to the
        // presenter; if a presenter of this class already exists for this fragment, it is returned
        // instead of a new one.
        mPresenter = ViewModelProviders.of(this, new ContainerFragmentExpensesPagePresenterFactory(
                        getActivity().getApplication(),
                        mContainer,
                        mOpenContainers)).get(ContainerFragmentExpensesPagePresenter.class);
    }

    private boolean executeOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.menu_options_sort) {
            // Inflated without a parent, because the BottomSheetDialog becomes its container
            // through setContentView.
            View sheetView = getLayoutInflater().inflate(R.layout.bottomsheet_sort_expenses, null);
            final BottomSheetDialog dialog = new BottomSheetDialog(getContext());
            RelativeLayout sortDateDescending = sheetView.findViewById(R.id.sort_date_descending);
            RelativeLayout sortDateAscending = sheetView.findViewById(R.id.sort_date_ascending);
            RelativeLayout sortCostDescending = sheetView.findViewById(R.id.sort_cost_descending);
            RelativeLayout sortCostAscending = sheetView.findViewById(R.id.sort_cost_ascending);
            RelativeLayout sortNameDescending = sheetView.findViewById(R.id.sort_name_descending);
            RelativeLayout sortNameAscending = sheetView.findViewById(R.id.sort_name_ascending);

            // Only the row matching the adapter's current sort mode gets the app_surface_variant
            // background, e.g. COST_ASCENDING highlights sortCostAscending; the other rows keep
            // their layout background.
            switch (mExpensesAdapter.getSortMode()) {
                case DATE_DESCENDING:
                    sortDateDescending.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_surface_variant));
                    break;
                case DATE_ASCENDING:
                    sortDateAscending.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_surface_variant));
                    break;
                case COST_DESCENDING:
                    sortCostDescending.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_surface_variant));
                    break;
                case COST_ASCENDING:
                    sortCostAscending.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_surface_variant));
                    break;
                case NAME_DESCENDING:
                    sortNameDescending.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_surface_variant));
                    break;
                case NAME_ASCENDING:
                    sortNameAscending.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_surface_variant));
                    break;
            }


            // Each row sets its sort mode on the adapter and closes the sheet, so a choice takes
            // effect with one tap.
            sortDateDescending.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mExpensesAdapter.setSortMode(SortMode.DATE_DESCENDING);
                    dialog.dismiss();
                }
            });
            sortDateAscending.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mExpensesAdapter.setSortMode(SortMode.DATE_ASCENDING);
                    dialog.dismiss();
                }
            });
            sortCostDescending.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mExpensesAdapter.setSortMode(SortMode.COST_DESCENDING);
                    dialog.dismiss();
                }
            });
            sortCostAscending.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mExpensesAdapter.setSortMode(SortMode.COST_ASCENDING);
                    dialog.dismiss();
                }
            });
            sortNameDescending.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mExpensesAdapter.setSortMode(SortMode.NAME_DESCENDING);
                    dialog.dismiss();
                }
            });
            sortNameAscending.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mExpensesAdapter.setSortMode(SortMode.NAME_ASCENDING);
                    dialog.dismiss();
                }
            });

            dialog.setContentView(sheetView);
            dialog.show();
        }
        // False is returned even after the sort sheet is shown.
        return false;
    }

    private void setupBasics() {
        setHasOptionsMenu(true);
    }

    /**
     * mFab2 opens the transaction page and mFab3 opens the expense page; each builds a new Bundle
     * from this fragment's own container and open-container arguments, so the target page receives
     * the same selection.
     */
    private void setupFab() {
        ((ContainerFragment) getParentFragment()).mFab2.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                ContainerModel mContainer = getArguments().getParcelable("ARG_SELECTED_CONTAINER");
                ArrayList<ContainerModel> mOpenContainers = getArguments().getParcelableArrayList("ARG_OPEN_CONTAINERS");
                Bundle args = new Bundle();
                args.putParcelable("ARG_SELECTED_CONTAINER", mContainer);
                args.putParcelableArrayList("ARG_OPEN_CONTAINERS", mOpenContainers);
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    // NavController.navigate throws IllegalArgumentException when the action
                    // cannot start from the current destination; it is caught and printed, so the
                    // tap does nothing instead of crashing.
                    try {
                        ((MainActivity) activity).getNavController().navigate(R.id.action_containerFragment_to_transactionFragment, args, null, null);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        ((ContainerFragment) getParentFragment()).mFab3.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                ContainerModel mContainer = getArguments().getParcelable("ARG_SELECTED_CONTAINER");
                ArrayList<ContainerModel> mOpenContainers = getArguments().getParcelableArrayList("ARG_OPEN_CONTAINERS");
                Bundle args = new Bundle();
                args.putParcelable("ARG_SELECTED_CONTAINER", mContainer);
                args.putParcelableArrayList("ARG_OPEN_CONTAINERS", mOpenContainers);
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    try {
                        ((MainActivity) activity).getNavController().navigate(R.id.action_containerFragment_to_expenseFragment, args, null, null);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // setupFab runs on every onResume, so old observers are removed before a new one is added;
        // without this, each resume would stack another observer that rewires the buttons again.
        mPresenter.getRefreshUI().removeObservers(getViewLifecycleOwner());
        // On each refresh signal the main button gets the plus icon and one of three layouts is
        // chosen: write disabled hides all three buttons, write and trans enabled make the main
        // button toggle the two extra buttons, and write enabled alone makes it open the expense
        // page directly.
        mPresenter.getRefreshUI().observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                ((ContainerFragment) getParentFragment()).mFab.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.plus));

                if (mPresenter.getWriteEnabled()) {
                    ((ContainerFragment) getParentFragment()).mFab.show();

                    if (mPresenter.getTransEnabled()) {

                        ((ContainerFragment) getParentFragment()).mFab.setOnClickListener(new SingleClickListener(250) {
                            @Override
                            public void performClick(View v) {
                                // The toggle treats the extra buttons as open only when both are
                                // shown: then it hides them and rotates the main button back to 0
                                // degrees, otherwise it shows both and rotates it to 45 degrees,
                                // each over 100 ms.
                                if (((ContainerFragment) getParentFragment()).mFab2.isShown() && ((ContainerFragment) getParentFragment()).mFab3.isShown()) {
                                    ((ContainerFragment) getParentFragment()).mFab2.hide();
                                    ((ContainerFragment) getParentFragment()).mFab3.hide();

                                    // An ObjectAnimator given one value on "rotation" animates
                                    // from the button's current rotation to that value, so
                                    // repeated taps move between 0 and 45 degrees.
                                    ObjectAnimator animation = ObjectAnimator.ofFloat(((ContainerFragment) getParentFragment()).mFab, "rotation", 0f);
                                    animation.setDuration(100);
                                    animation.start();
                                } else {
                                    ((ContainerFragment) getParentFragment()).mFab2.show();
                                    ((ContainerFragment) getParentFragment()).mFab3.show();

                                    ObjectAnimator animation = ObjectAnimator.ofFloat(((ContainerFragment) getParentFragment()).mFab, "rotation", 45f);
                                    animation.setDuration(100);
                                    animation.start();
                                }
                            }
                        });
                    } else {
                        ((ContainerFragment) getParentFragment()).mFab2.hide();
                        ((ContainerFragment) getParentFragment()).mFab3.hide();

                        ((ContainerFragment) getParentFragment()).mFab.setOnClickListener(new SingleClickListener() {
                            @Override
                            public void performClick(View v) {
                                ContainerModel mContainer = getArguments().getParcelable("ARG_SELECTED_CONTAINER");
                                ArrayList<ContainerModel> mOpenContainers = getArguments().getParcelableArrayList("ARG_OPEN_CONTAINERS");
                                Bundle args = new Bundle();
                                args.putParcelable("ARG_SELECTED_CONTAINER", mContainer);
                                args.putParcelableArrayList("ARG_OPEN_CONTAINERS", mOpenContainers);
                                FragmentActivity activity = getActivity();
                                if (activity != null) {
                                    try {
                                        ((MainActivity) activity).getNavController().navigate(R.id.action_containerFragment_to_expenseFragment, args, null, null);
                                    } catch (IllegalArgumentException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    }
                } else {
                    ((ContainerFragment) getParentFragment()).mFab.hide();
                    ((ContainerFragment) getParentFragment()).mFab2.hide();
                    ((ContainerFragment) getParentFragment()).mFab3.hide();
                }
            }
        });
    }

    /**
     * Scrolling down (dy above 0) hides all three buttons; any other dy, including 0, shows the
     * main button only when writing is enabled, and the two extra buttons stay hidden until the
     * main button is tapped again.
     */
    private void setupBottomBar() {
        mExpenses.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    ((ContainerFragment) getParentFragment()).mFab.hide();
                    ((ContainerFragment) getParentFragment()).mFab2.hide();
                    ((ContainerFragment) getParentFragment()).mFab3.hide();
                } else {
                    if (mPresenter.getWriteEnabled()) {
                        ((ContainerFragment) getParentFragment()).mFab.show();

                        if (mPresenter.getTransEnabled()) {
                            ((ContainerFragment) getParentFragment()).mFab.show();
                        }
                    }
                }
            }
        });
    }

    private void setupRecyclerViews() {
        mExpenses.setLayoutManager(new LinearLayoutManager(getContext()));
        mExpenses.addItemDecoration(new VerticalSpaceItemDecoration(1));
        // "ARG_ALLOW_DETAIL" defaults to true when the argument is missing; the presenter's
        // container and open containers are given to the adapter as well as its data.
        mExpensesAdapter = new ExpensesAdapter(mPresenter.getContainer(), mPresenter.getOpenContainers(), getArguments().getBoolean("ARG_ALLOW_DETAIL", true));
        mExpenses.setAdapter(mExpensesAdapter);
    }

    /**
     * The parent's update is called and the spinner is stopped right after that call returns,
     * whether or not the data has arrived.
     */
    private void setupSwipeRefresh() {
        mExpensesSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((ContainerFragment) getParentFragment()).update();
                mExpensesSwipeRefresh.setRefreshing(false);
            }
        });
    }

    private void setupTransitions() {
        // ChangeBounds animates the size and position of shared elements both when entering and
        // returning.
        setSharedElementEnterTransition(new ChangeBounds());
        setSharedElementReturnTransition(new ChangeBounds());
    }

    /**
     * The title is the fixed expenses string and the subtitle is the selected container's
     * description; getActivity() must be a MainActivity.
     */
    private void setupToolbar() {
        ((MainActivity) getActivity()).setToolbarTitle(getResources().getString(R.string.note_expenses));
        ((MainActivity) getActivity()).setToolbarSubtitle(mPresenter.getContainer().getDescription());
    }
}
