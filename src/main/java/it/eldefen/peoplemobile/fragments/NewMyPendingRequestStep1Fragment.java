/*
 * Shows a searchable, pull-to-refresh list of request types loaded through a ViewModel presenter.
 * onCreate gets the presenter and turns on the options menu, and onCreateView inflates and binds
 * the layout. onViewCreated builds the adapter from the fragment arguments, hides the list and
 * starts observing the presenter's payload. Each onResume logs a screen view, sets the toolbar and
 * asks the presenter to update; the observer then sets the spinner and list visibility from the
 * payload status. The toolbar search filters the adapter on every text change.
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mikepenz.itemanimators.AlphaCrossFadeAnimator;
import com.mikepenz.itemanimators.BaseItemAnimator;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.activities.MainActivity;
import it.eldefen.peoplemobile.adapters.NewPendingRequestStep1Adapter;
import it.eldefen.peoplemobile.models.RequestConfigModel;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.presenters.NewPendingRequestStep1FragmentPresenter;

import java.util.List;

public class NewMyPendingRequestStep1Fragment extends Fragment {

    /**
     * Obtained through ViewModelProviders for this fragment, so the same instance is returned
     * across configuration changes.
     */
    private NewPendingRequestStep1FragmentPresenter mPresenter;

    /**
     * Created in onViewCreated. The search listener and the payload observer both call it, so
     * neither may run before the view exists.
     */
    private NewPendingRequestStep1Adapter mNewPendingRequestStep1Adapter;

    /**
     * Filled by ButterKnife.bind in setupLayout; null until onCreateView has run.
     */
    @BindView(R.id.new_request_types) RecyclerView mRequests;
    @BindView(R.id.new_request_swipe_layout) SwipeRefreshLayout mSwipeRefreshLayout;


    public NewMyPendingRequestStep1Fragment() {

    }

    /**
     * Replaces whatever the menu already held with this fragment's own actions. It then wires the
     * search item's action view to the adapter's filter.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        super.onCreateOptionsMenu(menu, inflater);

        // Clearing first keeps items added by the host or other fragments out of the toolbar while
        // this one is shown.
        menu.clear();
        /* Inflate the options menu for this fragment */
        inflater.inflate(R.menu.actions_new_request_step1, menu);
        final SearchView searchView = (SearchView) menu.findItem(R.id.menu_options_search).getActionView();
        searchView.setQueryHint(getResources().getString(R.string.search));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {

                // Returning false leaves submit to the SearchView's default handling; filtering
                // already happens on each keystroke.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {

                // Every change is passed on, including the empty string when the field is emptied,
                // so the adapter decides what an empty filter shows.
                mNewPendingRequestStep1Adapter.setQueryFilter(query);
                return true;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {

                // Collapses the action view and returns true, which tells the SearchView the close
                // was handled, so its default close behaviour does not also run.
                searchView.onActionViewCollapsed();
                return true;
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Without this call the fragment's onCreateOptionsMenu is not invoked.
        setHasOptionsMenu(true);
        // Done here, before any view exists, because onViewCreated, onResume and the refresh
        // listener all use mPresenter.
        setupPresenter();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return setupLayout(inflater, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        setupRecyclerView();
        setupSwipeRefresh();
        // Kept hidden until the observer gets a successful payload with non-null content.
        mRequests.setVisibility(View.INVISIBLE);

        // The observer is tied to getViewLifecycleOwner, so it is removed when the view is
        // destroyed and re-added on the next onViewCreated without stacking duplicates.
        setupObservers();
    }

    @Override
    public void onResume() {

        super.onResume();

        /* Log a new screen view event to firebase to track the navigation */
        Bundle logView = new Bundle();
        logView.putString(FirebaseAnalytics.Param.SCREEN_NAME, getClass().getSimpleName());
        logView.putString(FirebaseAnalytics.Param.SCREEN_CLASS, getClass().getSimpleName());
        // Masks the night-mode bits of uiMode; any value other than night-yes, including
        // undefined, is logged as DAY.
        logView.putString("UI_MODE",(getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES ? "NIGHT" : "DAY");
        FirebaseAnalytics.getInstance(getContext()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, logView);

        setupToolbar();
        setupFab();

        // Requests data again on every resume, so returning to the screen reloads the list.
        mPresenter.update();
    }

    /* Create an instance of the correct presenter, so that it will match the fragment lifecycle */
    private void setupPresenter() {

        mPresenter = ViewModelProviders.of(this).get(NewPendingRequestStep1FragmentPresenter.class);
    }

    /* Setup the toolbar content, e.g. Title and Subtitle, for the current fragment */
    private void setupToolbar() {

        ((MainActivity)getActivity()).setToolbarTitle(getResources().getString(R.string.new_request));
        ((MainActivity)getActivity()).setToolbarSubtitle(getResources().getString(R.string.type));
    }

    private void setupFab() {

    }

    private View setupLayout(LayoutInflater inflater, ViewGroup container) {

        // Inflated with attachToRoot false, because the fragment framework adds the returned view
        // to container itself.
        ViewGroup root = (ViewGroup)inflater.inflate(R.layout.fragment_new_request_step_1, container, false);
        ButterKnife.bind(this, root);
        return root;

    }

    private void setupSwipeRefresh() {

        mSwipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.app_primary);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // A pull triggers the same update as onResume. The observer then turns the spinner
                // off when a SUCCESS payload has content or when a FAILED payload arrives.
                mPresenter.update();
                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            }
        });

    }

    private void setupRecyclerView() {

        // The fragment arguments are handed straight to the adapter; they are null when the
        // fragment was created without any.
        mNewPendingRequestStep1Adapter = new NewPendingRequestStep1Adapter(getArguments());

        mRequests.setAdapter(mNewPendingRequestStep1Adapter);
        // All four durations are 250 ms, so adds, removals, moves and changes cross-fade at the
        // same pace.
        BaseItemAnimator<AlphaCrossFadeAnimator> animator = new AlphaCrossFadeAnimator();
        animator.withInterpolator(new AccelerateDecelerateInterpolator());
        animator.setAddDuration(250);
        animator.setRemoveDuration(250);
        animator.setMoveDuration(250);
        animator.setChangeDuration(250);
        mRequests.setItemAnimator(animator);


        mRequests.setLayoutManager( new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false ) );
    }

    private void setupObservers() {

        mPresenter.getRequests().observe(getViewLifecycleOwner(), new Observer<Payload<List<RequestConfigModel>>>() {
            @Override
            public void onChanged(Payload<List<RequestConfigModel>> listPayload) {

                // Only non-null payloads are handled; a null emission leaves the spinner and list
                // as they were.
                if (listPayload != null) {
                    switch (listPayload.getStatus()) {
                        case SUCCESS:

                            // A success with no content is treated like loading: the spinner stays
                            // on and the list stays hidden.
                            if(listPayload.getContent() != null) {
                                mNewPendingRequestStep1Adapter.setData(listPayload.getContent());
                                mSwipeRefreshLayout.setRefreshing(false);
                                mRequests.setVisibility(View.VISIBLE);
                            } else {
                                mSwipeRefreshLayout.setRefreshing(true);
                                mRequests.setVisibility(View.INVISIBLE);
                            }

                            break;

                        case IN_PROGRESS:
                            mSwipeRefreshLayout.setRefreshing(true);
                            mRequests.setVisibility(View.INVISIBLE);
                            break;

                        // On failure the list is shown again with whatever the adapter already
                        // held, and a generic error appears through the activity's snackbar.
                        case FAILED:
                            ((MainActivity)getActivity()).showSnackbar(getResources().getString(R.string.snackbar_error_generic));
                            mSwipeRefreshLayout.setRefreshing(false);
                            mRequests.setVisibility(View.VISIBLE);
                            break;

                        // Any other status leaves the spinner and list unchanged.
                        default:

                            break;

                    }
                }

            }
        });

    }

}
