/*
 * Shows the approvable subjects in a pull-to-refresh list with a search box. The presenter holds
 * two LiveData streams, read through getEditEnabled and getSubjects. The edit flag builds the
 * adapter, and the subject payload fills it and drives the refresh spinner and list visibility.
 * onResume logs a screen view, sets the activity's drawer item and toolbar texts, and asks the
 * presenter to reload; a swipe triggers the same reload. The search box filters through the
 * adapter, which exists only after the first edit flag for the current view.
 */
package it.eldefen.peoplemobile.fragments;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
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

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mikepenz.itemanimators.BaseItemAnimator;
import com.mikepenz.itemanimators.ScaleYAnimator;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.activities.MainActivity;
import it.eldefen.peoplemobile.adapters.ApproveExpensesSubjectsAdapter;
import it.eldefen.peoplemobile.presenters.ApproveExpensesSubjectsFragmentPresenter;

/**
 * Lists the subjects, grouped by unit, whose expense reports the manager can approve. A tap on a
 * subject opens its reports (see ApproveExpensesSubjectsItemViewHolder).
 */
public class ApproveExpensesSubjectsFragment extends Fragment {

    /**
     * Obtained through ViewModelProviders in onCreate, scoped to this fragment. The same instance
     * is passed to every adapter built in setupObservers.
     */
    private ApproveExpensesSubjectsFragmentPresenter mPresenter;
    /**
     * Null until the edit flag first arrives for the current view; replaced by a new adapter
     * whenever the flag is delivered again.
     */
    private ApproveExpensesSubjectsAdapter mAdapter;
    /**
     * Assigned by ButterKnife.bind in onCreateView, so it is usable from onViewCreated on.
     */
    @BindView(R.id.approve_expenses_subjects_swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.subjects_list)
    RecyclerView mSubjects;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing drops items already inflated into this menu, so only this screen's actions
        // show.
        menu.clear();
        // Same search action as the request approval subjects screen.
        inflater.inflate(R.menu.actions_pending_requests_subjects, menu);
        // The menu resource must give menu_options_search an androidx SearchView as its action
        // view, or this cast fails.
        final SearchView searchView = (SearchView) menu.findItem(R.id.menu_options_search).getActionView();
        searchView.setQueryHint(getResources().getString(R.string.search));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; filtering
                // already runs on every text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The adapter exists once the edit flag has arrived (setupObservers).
                if (mAdapter != null) mAdapter.setQueryFilter(newText);
                return true;
            }
        });
        // Collapsing the action view and returning true replaces the default close handling.
        searchView.setOnCloseListener(() -> {
            searchView.onActionViewCollapsed();
            return true;
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu is not invoked and the search action never
        // appears.
        setHasOptionsMenu(true);
        // Scoped to the fragment rather than its view, so the presenter and its last loaded data
        // survive view recreation.
        mPresenter = ViewModelProviders.of(this).get(ApproveExpensesSubjectsFragmentPresenter.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_approve_expenses_subjects, container, false);
        // Binds the @BindView fields; they are null before this runs.
        ButterKnife.bind(this, layout);
        return layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSwipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.app_primary);
        // A swipe reloads through the same presenter call as onResume; the subjects observer then
        // stops the spinner.
        mSwipeRefreshLayout.setOnRefreshListener(() -> mPresenter.update());
        // Stays hidden until the first SUCCESS or FAILED payload makes it visible.
        mSubjects.setVisibility(View.INVISIBLE);
        // Sets up the layout manager, dividers and item animator before any adapter is attached.
        setupRecyclerView();
        setupObservers();
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, this.getClass().getSimpleName());
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, this.getClass().getSimpleName());
        // Masks the night bits of uiMode so the event records whether the night theme is active.
        params.putString("UI_MODE", (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES ? "NIGHT" : "DAY");
        FirebaseAnalytics.getInstance(getContext()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);

        ((MainActivity) getActivity()).setDrawerSelectedItem(R.id.approveExpensesSubjectsFragment);
        ((MainActivity) getActivity()).setToolbarTitle(getResources().getString(R.string.approve_expenses));
        ((MainActivity) getActivity()).setToolbarSubtitle(getResources().getString(R.string.subjects));

        // Reloaded on every resume, so approvals made on the next screen show up on return.
        mPresenter.update();
    }

    private void setupRecyclerView() {
        mSubjects.setLayoutManager(new LinearLayoutManager(getContext()));
        mSubjects.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // All four animation kinds use a 250 ms scale with ease-in-out timing.
        BaseItemAnimator animator = new ScaleYAnimator();
        animator.withInterpolator(new AccelerateDecelerateInterpolator());
        animator.setAddDuration(250);
        animator.setRemoveDuration(250);
        animator.setMoveDuration(250);
        animator.setChangeDuration(250);
        mSubjects.setItemAnimator(animator);
    }

    private void setupObservers() {
        // The adapter takes the edit flag, so it is built when the flag arrives; the list is
        // observed once a view, the first time.
        mAdapter = null;
        // Tied to the view's lifecycle, so this observer is removed when the view is destroyed and
        // a new one registers for the next view.
        mPresenter.getEditEnabled().observe(getViewLifecycleOwner(), editEnabled -> {
            // True only for the first flag after this view was created, because setupObservers
            // resets mAdapter to null.
            boolean first = mAdapter == null;
            // The flag is a constructor argument, so a change means building a new adapter that
            // shares the same presenter.
            mAdapter = new ApproveExpensesSubjectsAdapter(editEnabled, mPresenter);
            // Swapping adapters drops the old rows, so a rebuild relies on the setData below to
            // show them again.
            mSubjects.setAdapter(mAdapter);
            if (!first) {
                // A new flag rebuilds the rows from the last loaded list.
                if (mPresenter.getSubjects().getValue() != null && mPresenter.getSubjects().getValue().getContent() != null)
                    mAdapter.setData(mPresenter.getSubjects().getValue().getContent());
                // Returning here keeps the subjects observer from being registered twice for the
                // same view, which would apply each payload twice.
                return;
            }
            // Registered inside the first flag callback, so no payload is handled before an
            // adapter exists. mAdapter is non-null for every payload this observer receives.
            mPresenter.getSubjects().observe(getViewLifecycleOwner(), listPayload -> {
                // The status picks the branch. SUCCESS fills the list and shows it, IN_PROGRESS
                // shows the spinner and hides the list, and FAILED shows a snackbar and the list
                // as it was.
                switch (listPayload.getStatus()) {
                    case SUCCESS:
                        // mAdapter is read at each call, so the content goes to whichever adapter
                        // is current, even one rebuilt after this observer was registered.
                        mAdapter.setData(listPayload.getContent());
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSubjects.setVisibility(View.VISIBLE);
                        break;
                    case IN_PROGRESS:
                        // The list stays hidden while loading, so only the spinner shows.
                        mSwipeRefreshLayout.setRefreshing(true);
                        mSubjects.setVisibility(View.INVISIBLE);
                        break;
                    case FAILED:
                        ((MainActivity) getActivity()).showSnackbar(getResources().getString(R.string.snackbar_error_generic));
                        // On failure the list shows the rows it already held, and the error goes
                        // to the activity's snackbar.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSubjects.setVisibility(View.VISIBLE);
                        break;
                }
            });
        });
    }
}
