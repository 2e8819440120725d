/*
 * Shows the subjects that have pending approval requests, with a toolbar search that filters as
 * the user types and swipe-to-refresh. A ViewModel-scoped presenter holds the data, and onResume
 * logs a screen view and asks it to update. The presenter's edit-enabled value arrives first: each
 * emission builds a new adapter, attaches it to the RecyclerView and re-subscribes to the
 * pending-requests payload. That payload's status then drives the refresh spinner, the list's
 * visibility and an error snackbar.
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
import androidx.lifecycle.Observer;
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
import it.eldefen.peoplemobile.adapters.ApproveRequestsSubjectsAdapter;
import it.eldefen.peoplemobile.models.SubjectModel;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.presenters.PendingRequestsSubjectsFragmentPresenter;

import java.util.List;

public class ApprovalPendingRequestsSubjectsFragment extends Fragment {

    /**
     * Obtained in onCreate, before any view exists, so the observers, the refresh listener and
     * onResume can all use it.
     */
    private PendingRequestsSubjectsFragmentPresenter mPresenter;
    /**
     * Null until the presenter's edit-enabled value is first delivered, and replaced on every
     * later delivery. The search listener dereferences it, so filtering assumes that delivery has
     * already happened.
     */
    private ApproveRequestsSubjectsAdapter mApproveRequestsSubjectsAdapter;
    /**
     * Both view fields are assigned by ButterKnife.bind in setupLayout, so they can be used only
     * from onCreateView onwards.
     */
    @BindView(R.id.pending_requests_subjects_swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.subjects_list)
    RecyclerView mSubjects;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Empties whatever the menu already holds before inflating, so only this screen's actions
        // appear.
        menu.clear();
        inflater.inflate(R.menu.actions_pending_requests_subjects, menu);

        MenuItem searchItem = menu.findItem(R.id.menu_options_search);
        final SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setQueryHint(getResources().getString(R.string.search));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; the filter
                // is already applied on every keystroke.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Runs on every edit, including the empty string when the field is cleared, so the
                // filter always matches the field's text.
                mApproveRequestsSubjectsAdapter.setQueryFilter(newText);
                return true;
            }
        });


        searchView.setOnCloseListener(new androidx.appcompat.widget.SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Collapses the search field back to its icon; returning true marks the close as
                // handled.
                searchView.onActionViewCollapsed();
                return true;
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu is not invoked for this fragment.
        setHasOptionsMenu(true);

        setupPresenter();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setupLayout(inflater, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupSwipeRefresh();
        // The list stays hidden until the first SUCCESS or FAILED payload makes it visible.
        mSubjects.setVisibility(View.INVISIBLE);

        // Runs after setupSwipeRefresh because the payload observer toggles the refreshing state
        // of the layout configured there.
        setupObservers();
    }

    @Override
    public void onResume() {
        super.onResume();

        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, this.getClass().getSimpleName());
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, this.getClass().getSimpleName());

        // Keeps only the night bits of uiMode: UI_MODE_NIGHT_YES gives "NIGHT", while NO or
        // UNDEFINED give "DAY".
        String mode = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES ? "NIGHT" : "DAY";
        params.putString("UI_MODE", mode);
        FirebaseAnalytics.getInstance(getContext()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);

        setupToolbar();
        setupFab();

        // Reloads on every resume; the result arrives through the pending-requests observer rather
        // than as a return value.
        mPresenter.update();

    }

    private void setupPresenter() {

        // The ViewModel is scoped to this fragment, so repeated calls for the same fragment return
        // the same presenter.
        mPresenter = ViewModelProviders.of(this).get(PendingRequestsSubjectsFragmentPresenter.class);

    }

    /**
     * Casts the host to MainActivity, so this fragment works only inside that activity.
     */
    private void setupToolbar() {
        ((MainActivity) getActivity()).setDrawerSelectedItem(R.id.approveRequestsSubjectsFragment);
        ((MainActivity) getActivity()).setToolbarTitle(getResources().getString(R.string.approve_requests));
        ((MainActivity) getActivity()).setToolbarSubtitle(getResources().getString(R.string.subjects));
    }


    private View setupLayout(LayoutInflater inflater, ViewGroup container) {

        View layout = inflater.inflate(R.layout.fragment_pending_requests_subjects, container, false);
        ButterKnife.bind(this, layout);

        return layout;

    }

    private void setupSwipeRefresh() {

        mSwipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.app_primary);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Triggers the same reload as onResume; the spinner is later stopped by the
                // SUCCESS or FAILED branch.
                mPresenter.update();
                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            }
        });

    }

    private void setupFab() {


    }

    private void setupRecyclerView() {

        mSubjects.setAdapter(mApproveRequestsSubjectsAdapter);
        mSubjects.setLayoutManager(new LinearLayoutManager(getContext()));
        // setupRecyclerView runs again on every edit-enabled emission, and without this check each
        // run would stack another divider.
        if (mSubjects.getItemDecorationCount() == 0) {
            mSubjects.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        }
        // All four animation kinds use 250 ms with an accelerate-decelerate curve.
        BaseItemAnimator animator = new ScaleYAnimator();
        animator.withInterpolator(new AccelerateDecelerateInterpolator());
        animator.setAddDuration(250);
        animator.setRemoveDuration(250);
        animator.setMoveDuration(250);
        animator.setChangeDuration(250);
        mSubjects.setItemAnimator(animator);

    }

    private void setupObservers() {

        // Bound to the view lifecycle, so the observer is dropped when the view is destroyed and
        // re-added in the next onViewCreated.
        mPresenter.getEditEnabled().observe(getViewLifecycleOwner(), new Observer<Boolean>() {

            @Override
            public void onChanged(Boolean editEnabled) {

                // The flag is fixed when the adapter is constructed, so a changed flag needs a new
                // adapter. The re-registered observer below receives the latest payload and
                // refills this new adapter.
                mApproveRequestsSubjectsAdapter = new ApproveRequestsSubjectsAdapter(editEnabled, mPresenter);

                setupRecyclerView();

                // Removes the observer left by an earlier emission, so exactly one observer
                // remains and it writes into the current adapter.
                mPresenter.getPendingRequests().removeObservers(getViewLifecycleOwner());
                mPresenter.getPendingRequests().observe(getViewLifecycleOwner(), new Observer<Payload<List<SubjectModel>>>() {

                    @Override
                    public void onChanged(Payload<List<SubjectModel>> listPayload) {

                        switch (listPayload.getStatus()) {

                            case SUCCESS:
                                // Data is set before the list is shown, so the user never sees the
                                // previous adapter's rows flash.
                                mApproveRequestsSubjectsAdapter.setData(listPayload.getContent());
                                mSwipeRefreshLayout.setRefreshing(false);
                                mSubjects.setVisibility(View.VISIBLE);
                                break;

                            case IN_PROGRESS:
                                mSwipeRefreshLayout.setRefreshing(true);
                                // Hides the list while loading; it stays hidden until a SUCCESS or
                                // FAILED status arrives.
                                mSubjects.setVisibility(View.INVISIBLE);
                                break;

                            case FAILED:
                                ((MainActivity) getActivity()).showSnackbar(getResources().getString(R.string.snackbar_error_generic));
                                // On failure the list is shown again with whatever data the
                                // adapter already holds, alongside the snackbar.
                                mSwipeRefreshLayout.setRefreshing(false);
                                mSubjects.setVisibility(View.VISIBLE);
                                break;

                        }

                    }

                });

            }

        });

    }

}
