/*
 * Lists the events passed in its arguments in a RecyclerView, with a toolbar search box that
 * filters the list as the user types. The EventsAdapter is created with the fragment and kept
 * across view recreations. setupContent hands it the argument list each time the view is built,
 * and the search listener forwards every query change to it. A lifecycle-scoped
 * EventsFragmentPresenter has its timestamp updated on every resume and on every pull-to-refresh.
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.analytics.FirebaseAnalytics;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.activities.MainActivity;
import it.eldefen.peoplemobile.adapters.EventsAdapter;
import it.eldefen.peoplemobile.decorators.VerticalSpaceItemDecoration;
import it.eldefen.peoplemobile.models.VistaEventModel;
import it.eldefen.peoplemobile.presenters.EventsFragmentPresenter;

import java.util.ArrayList;

public class VistaEventsFragment extends Fragment {

    @BindView(R.id.events_recyclerview)
    RecyclerView mEvents;

    @BindView(R.id.events_swipe_layout)
    SwipeRefreshLayout mSwipeRefresh;

    @BindView(R.id.zero_events)
    MaterialTextView mZeroEvents;

    private EventsFragmentPresenter mPresenter;

    /**
     * Created in the constructor, so one adapter serves every view this fragment creates.
     */
    private EventsAdapter mEventsAdapter;

    public VistaEventsFragment() {
        mEventsAdapter = new EventsAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        setupTransitions();
        setupContent();
        setupRecyclerViews();
        setupSwipeRefresh();
    }

    @Override
    public void onDestroyView() {
        // The adapter outlives the view; detaching it lets the destroyed RecyclerView be released
        // instead of staying referenced through the adapter.
        mEvents.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle payload = new Bundle();
        payload.putString(FirebaseAnalytics.Param.SCREEN_NAME, getClass().getSimpleName());
        payload.putString(FirebaseAnalytics.Param.SCREEN_CLASS, getClass().getSimpleName());
        payload.putString("UI_MODE", ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) ? "NIGHT" : "DAY");
        FirebaseAnalytics.getInstance(getContext()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, payload);
        setupToolbar();
        mPresenter.updateTimestamp();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        setupOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return executeOptionItemSelected(item);
    }

    /**
     * Always returns false, so every menu item, including the search action, is left to the
     * default handling.
     */
    private boolean executeOptionItemSelected(MenuItem item) {
        item.getItemId();
        return false;
    }

    private void setupOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first leaves only this fragment's actions in the menu, even if the menu already
        // holds items.
        menu.clear();
        inflater.inflate(R.menu.actions_events, menu);

        SearchView searchView = (SearchView) menu.findItem(R.id.menu_options_search).getActionView();
        searchView.setQueryHint(getResources().getString(R.string.search));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filtering runs on every text change; submitting returns true without further
                // action, so the submit is consumed.
                mEventsAdapter.setQueryFilter(newText);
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
        // Uses the default factory; the same presenter instance is returned for as long as this
        // fragment's ViewModel store lives.
        mPresenter = ViewModelProviders.of(this).get(EventsFragmentPresenter.class);
    }

    private void setupBasics() {
        setHasOptionsMenu(true);
    }

    private View setupLayout(LayoutInflater inflater, ViewGroup container) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_events, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    private void setupTransitions() {
        setSharedElementEnterTransition(new ChangeBounds());
        setSharedElementReturnTransition(new ChangeBounds());
    }

    private void setupContent() {
        // Requires a parcelable list under "ARG_EVENTS"; it is given to the adapter again each
        // time the view is created.
        ArrayList<VistaEventModel> events = getArguments().getParcelableArrayList("ARG_EVENTS");
        mEventsAdapter.setData(events);
    }

    private void setupRecyclerViews() {
        mEvents.setLayoutManager(new LinearLayoutManager(getContext()));
        // The RecyclerView is inflated fresh with each view, so the decoration is not stacked on
        // repeated view creation.
        mEvents.addItemDecoration(new VerticalSpaceItemDecoration(1));
        mEvents.setAdapter(mEventsAdapter);
    }

    private void setupSwipeRefresh() {
        mSwipeRefresh.setProgressBackgroundColorSchemeResource(R.color.app_primary);
        mSwipeRefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        mPresenter.updateTimestamp();
                        // The spinner is stopped right after the presenter call, without waiting
                        // for any result.
                        mSwipeRefresh.setRefreshing(false);
                    }
                });
    }

    private void setupToolbar() {
        ((MainActivity) getActivity()).setDrawerSelectedItem(R.id.vistaEventsFragment);
        ((MainActivity) getActivity()).setToolbarTitle(getResources().getString(R.string.events));

        // "ARG_EVENTS_TITLE" must be present, because the default is null and equals would then
        // throw. The value "-" is shown as the localized no-grouping label, and any other value is
        // used as given.
        String subtitle = getArguments().getString("ARG_EVENTS_TITLE", null);
        if (subtitle.equals("-")) {
            ((MainActivity) getActivity()).setToolbarSubtitle(getResources().getString(R.string.no_grouping));
        } else {
            ((MainActivity) getActivity()).setToolbarSubtitle(subtitle);
        }
    }
}
