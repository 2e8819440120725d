/*
 * Shows a list of bulletin articles that the user can narrow by free-text search and by category
 * checkboxes. A presenter obtained from ViewModelProviders holds the articles payload and the set
 * of disabled categories. The fragment observes that payload and passes its content, together with
 * the disabled set, into the adapter; search text and checkbox changes are passed to the adapter
 * as they happen. Each resume logs a screen-view analytics event, marks the drawer item, sets the
 * toolbar and asks the presenter to reload, and swipe-to-refresh does the same reload. The
 * presenter is created in onCreate, so it exists before onViewCreated subscribes to it.
 */
package it.eldefen.peoplemobile.fragments;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.transition.ChangeBounds;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mikepenz.itemanimators.SlideRightAlphaAnimator;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.activities.MainActivity;
import it.eldefen.peoplemobile.adapters.BulletinArticlesAdapter;
import it.eldefen.peoplemobile.decorators.VerticalSpaceItemDecoration;
import it.eldefen.peoplemobile.models.BulletinArticleModel;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.presenters.BulletinFragmentPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter state lives in the presenter rather than in this fragment, so the disabled categories
 * survive a recreation of the view.
 */
public class BulletinFragment extends Fragment {

    //<editor-fold desc="Private properties">
    private BulletinFragmentPresenter mPresenter;
    //</editor-fold>

    //<editor-fold desc="UI Bindings">
    @BindView(R.id.articles_recyclerview)
    RecyclerView mArticles;

    /**
     * Its spinner is driven by the payload status: on while IN_PROGRESS, off on SUCCESS or FAILED.
     */
    @BindView(R.id.bulletin_swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Becomes visible only on FAILED and is hidden again by SUCCESS or IN_PROGRESS.
     */
    @BindView(R.id.articles_none_message)
    AppCompatTextView mNone;
    //</editor-fold>

    //<editor-fold desc="Internal Adapters">
    BulletinArticlesAdapter mArticlesAdapter;
    //</editor-fold>

    //<editor-fold desc="Fragment methods">
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu is never invoked, and neither the search nor the
        // filter action would appear.
        setHasOptionsMenu(true);
        // Built here, before any view exists, so that setupObservables and onResume can both rely
        // on mPresenter being set.
        setupPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, @Nullable Bundle savedInstanceState) {
        return setupLayout(inflater, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupTransitions();
        // Observers are registered before the adapter is created in setupRecyclerViews. This is
        // workable because LiveData delivers only once the view lifecycle reaches STARTED, and by
        // then mArticlesAdapter is set.
        setupObservables();
        setupRecyclerViews();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        setupOptionsMenu(menu, inflater);
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, this.getClass().getSimpleName());
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, this.getClass().getSimpleName());
        // Masks uiMode down to its night bits. NIGHT_YES gives "NIGHT"; NIGHT_NO or undefined
        // gives "DAY".
        params.putString("UI_MODE", ((getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) ? "NIGHT" : "DAY");
        FirebaseAnalytics.getInstance(getContext()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
        ((MainActivity) getActivity()).setDrawerSelectedItem(R.id.bulletinFragment);
        setupBottomBar();
        setupToolbar();
        // The list reloads on every resume, including a return from another screen, and the
        // observer shows the spinner during the IN_PROGRESS phase.
        mPresenter.updateBulletin();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem menuItem) {
        return executeOptionItemSelected(menuItem);
    }
    //</editor-fold>

    //<editor-fold desc="Private methods">
    private View setupLayout(LayoutInflater inflater, final ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.fragment_bulletin, parent, false);
        // Binding happens immediately after inflation so the annotated fields are non-null before
        // onViewCreated runs.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Builds and shows a bottom sheet with one checkbox per distinct article category. The method
     * returns false for every item, including the filter action, so selection is never reported as
     * consumed here.
     */
    private boolean executeOptionItemSelected(MenuItem menuItem) {

        switch (menuItem.getItemId()) {
            case R.id.menu_options_filter: {
                final View sheetView = getLayoutInflater().inflate(R.layout.bottomsheet_filter_bulletin, null);

                final BottomSheetDialog dialog = new BottomSheetDialog(getContext());

                LinearLayoutCompat parentLayout = sheetView.findViewById(R.id.bottom_sheet);
                LayoutInflater inflater = LayoutInflater.from(getContext());
                // Records which categories already have a checkbox, so repeated categories get
                // only one. Example: articles in categories A, B, A produce two checkboxes, A then
                // B.
                List<String> mCatList = new ArrayList<>();

                // If the payload or its content is null, tapping the filter opens no sheet at all.
                if (mPresenter.getArticles() != null && mPresenter.getArticles().getValue() != null && mPresenter.getArticles().getValue().getContent() != null) {
                    for (final BulletinArticleModel article : mPresenter.getArticles().getValue().getContent()) {
                        if (!mCatList.contains(article.getCategory())) {
                            mCatList.add(article.getCategory());
                            View chk_layout = inflater.inflate(R.layout.bottomsheet_checkbox_bulletin, parentLayout, false);
                            CheckBox chkBox = chk_layout.findViewById(R.id.checkbox);

                            // A checkbox starts unchecked only when its category is in the
                            // presenter's disabled set, so reopening the sheet shows the current
                            // filter.
                            if (mPresenter.getDisabledCategories().contains(article.getCategory())) {
                                chkBox.setChecked(false);
                            } else {
                                chkBox.setChecked(true);
                            }
                            chkBox.setText(article.getCategory());
                            if (article.getColor() != null && !article.getColor().isEmpty()) {
                                // The stored colour carries no leading '#', so one is prepended;
                                // for example "FF0000" becomes "#FF0000". Color.parseColor throws
                                // IllegalArgumentException if the result is not a valid colour.
                                chkBox.setTextColor(Color.parseColor("#" + article.getColor()));
                            }
                            // The listener captures this article's category. Each toggle updates
                            // the presenter first and then hands the adapter the whole disabled
                            // set, not just the change.
                            chkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                                    if (isChecked) {
                                        mPresenter.enableCategory(article.getCategory());
                                        mArticlesAdapter.setCategoriesFilter(mPresenter.getDisabledCategories());
                                    } else {
                                        mPresenter.disableCategory(article.getCategory());
                                        mArticlesAdapter.setCategoriesFilter(mPresenter.getDisabledCategories());
                                    }
                                }
                            });
                            // Each row is added to the sheet's own container, not to the fragment
                            // layout, with full width and wrapped height.
                            parentLayout.addView(chk_layout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        }
                    }
                    // The content is set only after every checkbox row has been added, then the
                    // dialog is shown.
                    dialog.setContentView(sheetView);
                    dialog.show();
                }
                break;
            }
        }
        return false;
    }

    private void setupOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears existing items before inflating, so the actions are not added twice when the menu
        // is rebuilt.
        menu.clear();

        inflater.inflate(R.menu.actions_bulletin, menu);

        MenuItem searchItem = menu.findItem(R.id.menu_options_search);
        final SearchView searchView = (SearchView) searchItem.getActionView();

        searchView.setQueryHint(getResources().getString(R.string.search));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Filters on every keystroke; returning true marks the change as handled. Submit
                // returns false, so the SearchView's default submit handling still runs.
                mArticlesAdapter.setQueryFilter(s);
                return true;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Collapses the search field itself. Returning true replaces SearchView's default
                // close behaviour.
                searchView.onActionViewCollapsed();
                return true;
            }
        });
    }

    private void setupPresenter() {
        // Scoped to this fragment, so the same presenter instance is returned across configuration
        // changes for as long as the fragment lives.
        mPresenter = ViewModelProviders.of(this).get(BulletinFragmentPresenter.class);
    }

    private void setupTransitions() {
        // ChangeBounds animates the position and size of shared elements when this screen is
        // entered and when it is returned from.
        setSharedElementEnterTransition(new ChangeBounds());
        setSharedElementReturnTransition(new ChangeBounds());
    }

    private void setupToolbar() {
        ((MainActivity) getActivity()).setToolbarTitle(getResources().getString(R.string.bulletin));
        ((MainActivity) getActivity()).setToolbarSubtitle(null);
    }

    private void setupRecyclerViews() {
        mArticles.setLayoutManager(new LinearLayoutManager(getContext()));
        mArticles.setLayoutManager(new LinearLayoutManager(getContext()));
        // Every item animation (add, remove, move, change) lasts 250 ms, with acceleration and
        // deceleration at the ends.
        SlideRightAlphaAnimator animator = new SlideRightAlphaAnimator();
        animator.withInterpolator(new AccelerateDecelerateInterpolator());
        animator.setAddDuration(250);
        animator.setRemoveDuration(250);
        animator.setMoveDuration(250);
        animator.setChangeDuration(250);
        mArticles.setItemAnimator(animator);
        mArticles.addItemDecoration(new VerticalSpaceItemDecoration(1));
        // This is the only place the adapter is created; the observer and the search and filter
        // callbacks all depend on it being set.
        mArticlesAdapter = new BulletinArticlesAdapter();
        mArticles.setAdapter(mArticlesAdapter);

        mSwipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.app_primary);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.updateBulletin();
                // The spinner is cleared immediately after the reload request; it comes back on
                // only if the presenter then emits IN_PROGRESS.
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void setupBottomBar() {
    }

    //</editor-fold>

    //<editor-fold desc="Private methods - UI Setup">
    private void setupObservables() {
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed and a
        // recreated view does not receive duplicate callbacks.
        mPresenter.getArticles().observe(getViewLifecycleOwner(), new Observer<Payload<List<BulletinArticleModel>>>() {
            @Override
            public void onChanged(Payload<List<BulletinArticleModel>> articlePayload) {
                switch (articlePayload.getStatus()) {
                    case SUCCESS: {
                        mNone.setVisibility(View.GONE);
                        // Passing the disabled set with each new list keeps the category filter in
                        // effect across reloads.
                        mArticlesAdapter.setData(articlePayload.getContent(), mPresenter.getDisabledCategories());
                        mSwipeRefreshLayout.setRefreshing(false);
                        mArticles.setVisibility(View.VISIBLE);
                        break;
                    }
                    case FAILED: {
                        mNone.setVisibility(View.VISIBLE);
                        // Empties the list so stale articles are not shown beside the error
                        // message, and shows a generic error snackbar.
                        mArticlesAdapter.setData(new ArrayList<BulletinArticleModel>(), mPresenter.getDisabledCategories());
                        ((MainActivity) getActivity()).showSnackbar(getResources().getString(R.string.snackbar_error_generic));
                        mSwipeRefreshLayout.setRefreshing(false);
                        mArticles.setVisibility(View.VISIBLE);
                        break;
                    }
                    case IN_PROGRESS: {
                        // While loading, the list is emptied and hidden, and only the refresh
                        // spinner is visible.
                        mArticlesAdapter.setData(new ArrayList<BulletinArticleModel>(), mPresenter.getDisabledCategories());
                        mNone.setVisibility(View.GONE);
                        mArticles.setVisibility(View.GONE);
                        mSwipeRefreshLayout.setRefreshing(true);
                        break;
                    }
                }
            }
        });
    }
    //</editor-fold>
}
