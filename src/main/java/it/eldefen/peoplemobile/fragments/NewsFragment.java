/*
 * Lists news items in a RecyclerView with pull-to-refresh, driven by the presenter's news
 * LiveData. onCreate gets the presenter; onViewCreated sets transitions, the observer and then the
 * list and swipe layout; each resume logs a screen view, marks the drawer item, sets the title and
 * asks the presenter to reload. The observer turns each Payload status into progress bar and
 * refresh indicator states, and on success hands the list to the adapter and shows the empty
 * message when there are no items.
 */
package it.eldefen.peoplemobile.fragments;

import android.content.res.Configuration;
import android.os.Bundle;
import android.transition.ChangeBounds;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.activities.MainActivity;
import it.eldefen.peoplemobile.adapters.NewsAdapter;
import it.eldefen.peoplemobile.decorators.VerticalSpaceItemDecoration;
import it.eldefen.peoplemobile.models.NewsModel;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.presenters.NewsFragmentPresenter;

import java.util.List;

public class NewsFragment extends Fragment {

    @BindView(R.id.news_recyclerview)
    RecyclerView mNews;
    @BindView(R.id.news_none_message)
    AppCompatTextView mNone;
    @BindView(R.id.news_progressbar)
    ProgressBar mProgressBar;
    @BindView(R.id.news_swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;


    /*
    region [Variables]
     */

    NewsFragmentPresenter mPresenter;
    /**
     * Created in setupRecyclerViews each time the view is built; the observer writes into it.
     */
    NewsAdapter mNewsAdapter;

    /*
    region [Overridden methods]
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Default provider, so the presenter is kept across configuration changes for this
        // fragment.
        mPresenter = ViewModelProviders.of(this).get(NewsFragmentPresenter.class);
    }

    

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup v = (ViewGroup) inflater.inflate(R.layout.fragment_news, container, false);
        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setSharedElementEnterTransition(new ChangeBounds());
        setSharedElementReturnTransition(new ChangeBounds());
        // Registered before the adapter exists, which holds because LiveData delivers values only
        // once the view lifecycle is started, after setupRecyclerViews has run.
        setupObservables();
        setupRecyclerViews();
    }

    @Override
    public void onResume() {
        super.onResume();

        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, this.getClass().getSimpleName());
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, this.getClass().getSimpleName());
        params.putString("UI_MODE", (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)==Configuration.UI_MODE_NIGHT_YES?"NIGHT":"DAY");
        FirebaseAnalytics.getInstance(this.getContext()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);

        ((MainActivity) getActivity()).setDrawerSelectedItem(R.id.newsFragment);
        ((MainActivity) getActivity()).setToolbarTitle(getResources().getString(R.string.notifications));
        // Reloads on every resume, so the list is fetched again whenever the screen comes back to
        // the foreground.
        mPresenter.updateNews();

    }

    /*
    region [Setup methods]
     */

    private void setupObservables() {
        mPresenter.getNews().observe(getViewLifecycleOwner(), new Observer<Payload<List<NewsModel>>>() {
            @Override
            public void onChanged(Payload<List<NewsModel>> listPayload) {
                switch (listPayload.getStatus()) {
                    case SUCCESS:
                        mProgressBar.setVisibility(View.GONE);
                        mSwipeRefreshLayout.setRefreshing(false);

                        // A null content leaves the adapter data and the empty message as they
                        // were; an empty list is still passed on, so old rows are removed.
                        if (listPayload.getContent() != null) {
                            mNewsAdapter.setData(listPayload.getContent());
                            // Example: zero items shows the "none" message over the empty list;
                            // one or more hides it.
                            if (listPayload.getContent().isEmpty()) {
                                mNone.setVisibility(View.VISIBLE);
                            } else {
                                mNone.setVisibility(View.GONE);
                            }
                        }

                        break;
                    // On failure the previous list stays and only the indicators are stopped.
                    case FAILED:
                        mProgressBar.setVisibility(View.GONE);
                        ((MainActivity)getActivity()).showSnackbar(getResources().getString(R.string.snackbar_error_generic));
                        mSwipeRefreshLayout.setRefreshing(false);

                        break;
                    case IN_PROGRESS:
                        mProgressBar.setVisibility(View.VISIBLE);
                        // Both the progress bar and the swipe spinner are shown while loading.
                        mSwipeRefreshLayout.setRefreshing(true);
                        break;
                }
            }
        });
    }

    private void setupRecyclerViews() {
        mNews.setLayoutManager(new LinearLayoutManager(getContext()));
        mNews.addItemDecoration(new VerticalSpaceItemDecoration(1));
        mNewsAdapter = new NewsAdapter();
        mNews.setAdapter(mNewsAdapter);

        mSwipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.app_primary);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped right after asking for news; later changes to it come
                // from the statuses the observer receives.
                mPresenter.updateNews();
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

    }

}
