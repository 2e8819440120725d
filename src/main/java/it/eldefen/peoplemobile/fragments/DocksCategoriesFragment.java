/*
 * Shows the list of document categories in a swipe-to-refresh RecyclerView, with loading and error
 * states driven by a presenter. The presenter, a ViewModel, and the adapter are created once in
 * onCreate and outlive any single view. The view is inflated and bound with ButterKnife in
 * onCreateView, connected to the adapter and refresh gesture in onViewCreated, and detached in
 * onDestroyView. Each onResume logs a screen_view analytics event, updates the host MainActivity's
 * drawer and toolbar, asks for fresh data and re-attaches the observer that turns each payload
 * status into list visibility, spinner state and adapter contents.
 */
package it.eldefen.peoplemobile.fragments;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mikepenz.itemanimators.BaseItemAnimator;
import com.mikepenz.itemanimators.SlideRightAlphaAnimator;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.activities.MainActivity;
import it.eldefen.peoplemobile.adapters.DocksCategoriesAdapter;
import it.eldefen.peoplemobile.models.DocksCategory;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.presenters.DocksCategoriesFragmentPresenter;

import java.util.ArrayList;
import java.util.List;

public class DocksCategoriesFragment extends Fragment {
  /**
   * Set by ButterKnife.bind in setupLayout and nulled by mUnbinder.unbind in onDestroyView, so
   * they are usable only while the view exists.
   */
  @BindView(R.id.docks_categories) RecyclerView mCategories;
  @BindView(R.id.docks_categories_swipe_layout) SwipeRefreshLayout mSwipeRefreshLayout;

  /**
   * Comes from ViewModelProviders with this fragment as scope, so the same instance is returned
   * when the fragment is recreated for a configuration change.
   */
  private DocksCategoriesFragmentPresenter mPresenter;
  /**
   * Created in onCreate before any view exists, so it keeps its data when the view is recreated;
   * onDestroyView only detaches it from the list.
   */
  private DocksCategoriesAdapter mAdapter;
  /**
   * Holds the binding made in setupLayout; null when no view is bound.
   */
  private Unbinder mUnbinder;

  // LIFECYCLE

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupPresenter();
    setupAdapers();
  }

  private void setupAdapers() {
    mAdapter = new DocksCategoriesAdapter();
  }

  @Nullable @Override public View onCreateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState)
  {
    return setupLayout(inflater, container);
  }

  /**
   * Runs after setupLayout has bound the views, so mCategories and mSwipeRefreshLayout are
   * non-null here.
   */
  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    setupSwipeRefresh();
    BaseItemAnimator itemAnimator = new SlideRightAlphaAnimator();
    itemAnimator.withInterpolator(new AccelerateDecelerateInterpolator());
    // All four kinds of item animation (add, remove, move, change) last the same 250 ms.
    itemAnimator.setAddDuration(250);
    itemAnimator.setRemoveDuration(250);
    itemAnimator.setMoveDuration(250);
    itemAnimator.setChangeDuration(250);
    mCategories.setItemAnimator(itemAnimator);
    mCategories.setAdapter(mAdapter);
  }

  @Override public void onDestroyView() {
    // Must come before unbind, which nulls mCategories. Clearing the adapter also unregisters the
    // RecyclerView from an adapter that outlives this view.
    mCategories.setAdapter(null);
    super.onDestroyView();
    if (mUnbinder != null) {
      mUnbinder.unbind();
      mUnbinder = null;
    }
  }

  @Override public void onResume() {
    super.onResume();
    Bundle bundle = new Bundle();
    bundle.putString("screen_name", getClass().getSimpleName());
    bundle.putString("screen_class", getClass().getSimpleName());
    // The night bits of uiMode are masked and compared with UI_MODE_NIGHT_YES, so both an
    // undefined and a day setting report DAY.
    bundle.putString("UI_MODE", (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES ? "NIGHT" : "DAY");
    FirebaseAnalytics.getInstance(getContext()).logEvent("screen_view", bundle);
    ((MainActivity)getActivity()).setDrawerSelectedItem(R.id.docksCategoriesFragment);
    setupToolbar();
    setupFab();
    setupObservers();
  }

  // PRIVATE

  private void setupSwipeRefresh() {
    mSwipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.app_primary);
    mSwipeRefreshLayout.setOnRefreshListener(
        new SwipeRefreshLayout.OnRefreshListener() {
          // The gesture asks the presenter to reload; the spinner stops only when the observer
          // receives a SUCCESS or FAILED payload.
          @Override public void onRefresh() {
            mPresenter.update();
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
          }
        }
    );
  }

  private View setupLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
    ViewGroup layout = (ViewGroup)inflater.inflate(R.layout.fragment_docks_categories, container, false);
    mUnbinder = ButterKnife.bind(this, layout);
    return layout;
  }

  private void setupPresenter() {
    mPresenter = ViewModelProviders.of(this).get(DocksCategoriesFragmentPresenter.class);
  }

  private void setupToolbar() {
    ((MainActivity)getActivity()).setDrawerSelectedItem(R.id.docksCategoriesFragment);
    ((MainActivity)getActivity()).setToolbarTitle(getResources().getString(R.string.my_documents));
    ((MainActivity)getActivity()).setToolbarSubtitle(null);
  }

  private void setupFab() {}

  private void setupObservers() {
    // The reload is requested on every resume; its result reaches the list only through the
    // observer attached below.
    mPresenter.update();
    // onResume can run many times for one view. Removing the observers tied to the view lifecycle
    // first keeps a single observer, so each payload is handled once.
    mPresenter.getCategories().removeObservers(getViewLifecycleOwner());
    mPresenter.getCategories().observe(getViewLifecycleOwner(), new Observer<Payload<List<DocksCategory>>>() {
      @Override public void onChanged(Payload<List<DocksCategory>> listedPayload) {
        // Any status not listed leaves the views as they are.
        switch (listedPayload.getStatus()) {
          case SUCCESS:
            mCategories.setVisibility(View.VISIBLE);
            mAdapter.setData(listedPayload.getContent());
            mSwipeRefreshLayout.setRefreshing(false);
            break;
          case IN_PROGRESS:
            // While loading, the list is hidden and only the refresh spinner shows.
            mCategories.setVisibility(View.GONE);
            mSwipeRefreshLayout.setRefreshing(true);
            break;
          case FAILED:
            ((MainActivity)getActivity()).showSnackbar(getResources().getString(R.string.snackbar_error_generic));
            mCategories.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setRefreshing(false);
            // On failure the adapter is emptied rather than keeping stale categories, after the
            // host activity shows a generic error snackbar.
            mAdapter.setData(new ArrayList<>());
            break;
        }
      }
    });
  }
}
