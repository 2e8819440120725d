/*
 * Lists event categories loaded through a fragment-scoped presenter and opens a filtered event
 * list when a category or group is tapped. The presenter's events LiveData drives the UI: each
 * Payload status switches between the list, an empty message, a spinner and an error snackbar.
 * Resuming or pulling to refresh calls updateTimestamp on the presenter, and the observer turns
 * the spinner off again when the result arrives. The options menu adds a search box that filters
 * the adapter as the user types. The view fields are bound in onCreateView and released in
 * onDestroyView, so they are only valid between those two calls.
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
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mikepenz.itemanimators.BaseItemAnimator;
import com.mikepenz.itemanimators.SlideRightAlphaAnimator;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.activities.MainActivity;
import it.eldefen.peoplemobile.adapters.EventsCategoriesAdapter;
import it.eldefen.peoplemobile.decorators.VerticalSpaceItemDecoration;
import it.eldefen.peoplemobile.interfaces.OnEventCategoryClick;
import it.eldefen.peoplemobile.models.VistaEventModel;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperEvents;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.presenters.EventCategoriesFragmentPresenter;

import java.util.ArrayList;
import java.util.List;

public class VistaEventCategoriesFragment extends Fragment {

    /**
     * Obtained through ViewModelProviders scoped to this fragment, so the same instance and its
     * loaded data survive configuration changes.
     */
    private EventCategoriesFragmentPresenter mPresenter;

    @BindView(R.id.events_swipe_layout)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.events_recyclerview)
    RecyclerView mCategories;
    @BindView(R.id.zero_events)
    MaterialTextView mZeroEvents;

    private EventsCategoriesAdapter mCategoriesAdapter;

    /**
     * Kept so onDestroyView can null the bound view fields; it is set in setupLayout.
     */
    private Unbinder mUnbinder;

    public VistaEventCategoriesFragment() {}

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupBasics enables the options menu here, before any view exists, so
        // onCreateOptionsMenu is later called for this fragment.
        setupPresenter();
        setupBasics();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return setupLayout(inflater, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupTransitions();
        // The observer uses mCategoriesAdapter, which setupRecyclerViews assigns a line later;
        // LiveData only delivers once the view lifecycle is started, after this method has
        // returned.
        setupObservables();
        setupRecyclerViews();
        setupSwipeRefresh();
    }

    @Override
    public void onDestroyView() {
        // The adapter is detached before unbinding because unbind nulls mCategories, and after
        // this point any bound field is null.
        mCategories.setAdapter(null);
        mUnbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, getClass().getSimpleName());
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, getClass().getSimpleName());
        // Records whether the night UI mode is active by masking the configuration's uiMode bits.
        bundle.putString("UI_MODE",
                (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES ? "NIGHT" : "DAY");
        FirebaseAnalytics.getInstance(getContext()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        setupToolbar();
        // The same call the pull-to-refresh listener makes, so each resume goes through the
        // presenter's update path.
        mPresenter.updateTimestamp();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        setupOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        return executeOptionItemSelected(item);
    }

    private boolean executeOptionItemSelected(MenuItem item) {
        item.getItemId();
        // Returns false for every item, so no selection is consumed here and other handlers still
        // receive it.
        return false;
    }

    private void setupOptionsMenu(Menu menu, MenuInflater inflater) {
        // Menu items added earlier by the activity or other fragments are removed so only the
        // events actions appear.
        menu.clear();
        inflater.inflate(R.menu.actions_events, menu);

        MenuItem searchItem = menu.findItem(R.id.menu_options_search);
        final SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setQueryHint(getResources().getString(R.string.search));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting is consumed with no further action; filtering already happens on each
                // text change.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters on every keystroke; an empty string is passed through as typed.
                mCategoriesAdapter.setQueryFilter(newText);
                return true;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Returning true overrides SearchView's default close behaviour, so the view is
                // collapsed explicitly here.
                searchView.onActionViewCollapsed();
                return true;
            }
        });
    }

    private void setupPresenter() {
        mPresenter = ViewModelProviders.of(this).get(EventCategoriesFragmentPresenter.class);
    }

    private void setupBasics() {
        setHasOptionsMenu(true);
    }

    private View setupLayout(LayoutInflater inflater, ViewGroup container) {
        ViewGroup layout = (ViewGroup)inflater.inflate(R.layout.fragment_event_categories, container, false);
        mUnbinder = ButterKnife.bind(this, layout);

        return layout;
    }

    private void setupTransitions() {
        setSharedElementEnterTransition(new ChangeBounds());
        setSharedElementReturnTransition(new ChangeBounds());
    }

    private void setupObservables() {
        mPresenter.getEvents().observe(getViewLifecycleOwner(), new Observer<Payload<ResponseWrapperEvents>>() {
            @Override
            public void onChanged(Payload<ResponseWrapperEvents> response) {
                switch (response.getStatus()) {
                    case SUCCESS: {
                        // Emptiness is judged on the events list while the adapter is fed the
                        // categories; INVISIBLE hides the list but keeps its layout space.
                        if(response.getContent().getEvents().isEmpty()) {
                            mZeroEvents.setVisibility(View.VISIBLE);
                            mSwipeRefresh.setVisibility(View.INVISIBLE);
                        } else {
                            mZeroEvents.setVisibility(View.GONE);
                            mSwipeRefresh.setVisibility(View.VISIBLE);
                        }
                        mCategoriesAdapter.setData(response.getContent().getCategories());
                        mSwipeRefresh.setRefreshing(false);
                        break;
                    }
                    case FAILED: {
                        ((MainActivity)getActivity()).showSnackbar(getResources().getString(R.string.snackbar_error_generic));
                        mSwipeRefresh.setRefreshing(false);
                        mSwipeRefresh.setVisibility(View.INVISIBLE);
                        break;
                    }
                    case IN_PROGRESS: {
                        // Covers the first load as well as pull-to-refresh; the list stays hidden
                        // until a SUCCESS arrives.
                        mSwipeRefresh.setRefreshing(true);
                        mSwipeRefresh.setVisibility(View.INVISIBLE);
                        break;
                    }
                }
            }
        });
    }

    private void setupRecyclerViews() {
        mCategoriesAdapter = new EventsCategoriesAdapter(new OnEventCategoryClick() {
            @Override
            public void onCategoryClick(String code, boolean isGroup) {
                Bundle bundle = new Bundle();
                List<VistaEventModel> mEvents = mPresenter.getEvents().getValue().getContent().mEvents;
                List<VistaEventModel> EventsInCurrentCategory = new ArrayList<>();
                if (isGroup) {
                    for (VistaEventModel e : mEvents) {
                        if (e.getGruppoCodice().equals(code)) EventsInCurrentCategory.add(e);
                    }
                    bundle.putString("ARG_EVENTS_TITLE", EventsInCurrentCategory.get(0).getGruppoDescrizione());
                } else {
                    for (VistaEventModel e : mEvents) {
                        if (e.getCategoriaCodice().equals(code)) EventsInCurrentCategory.add(e);
                    }
                    bundle.putString("ARG_EVENTS_TITLE", EventsInCurrentCategory.get(0).getCategoriaDescrizione());
                }
                // The filtered events go into the navigation arguments as a Parcelable list under
                // ARG_EVENTS, with the title under ARG_EVENTS_TITLE, for the destination to read.
                bundle.putParcelableArrayList("ARG_EVENTS", new ArrayList<>(EventsInCurrentCategory));
                ((MainActivity)requireActivity()).getNavController().navigate(R.id.action_vistaEventCategoriesFragment_to_vistaEventsFragment, bundle, null, null);
            }
        });
        mCategories.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds vertical spacing of 1 between rows, in whatever unit VerticalSpaceItemDecoration
        // uses.
        mCategories.addItemDecoration(new VerticalSpaceItemDecoration(1));
        BaseItemAnimator<SlideRightAlphaAnimator> animator = new SlideRightAlphaAnimator();
        animator.withInterpolator(new AccelerateDecelerateInterpolator());
        // ItemAnimator durations are in milliseconds, so adds, removes, moves and changes all
        // animate for a quarter second.
        animator.setAddDuration(250);
        animator.setRemoveDuration(250);
        animator.setMoveDuration(250);
        animator.setChangeDuration(250);
        mCategories.setItemAnimator(animator);
        // The adapter is attached last, after the layout manager, decoration and animator are in
        // place.
        mCategories.setAdapter(mCategoriesAdapter);

    }

    private void setupSwipeRefresh() {
        mSwipeRefresh.setProgressBackgroundColorSchemeResource(R.color.app_primary);
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.updateTimestamp();
                // The spinner is set here explicitly; it is turned off only by the observer's
                // SUCCESS or FAILED branch.
                mSwipeRefresh.setRefreshing(true);
            }
        });
    }

    /**
     * Highlights the events drawer entry, titles the toolbar with events and sets categories as
     * the subtitle; the casts need MainActivity as host.
     */
    private void setupToolbar() {
        ((MainActivity)getActivity()).setDrawerSelectedItem(R.id.vistaEventsFragment);
        ((MainActivity)getActivity()).setToolbarTitle(getResources().getString(R.string.events));
        ((MainActivity)getActivity()).setToolbarSubtitle(getResources().getString(R.string.categories));
    }

}
