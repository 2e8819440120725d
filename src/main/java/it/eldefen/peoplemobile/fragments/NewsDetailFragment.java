/*
 * Shows one news item taken from the fragment arguments and lets the user mark it as read with the
 * floating button. onCreate reads the item and builds the presenter with it; onCreateView inflates
 * and binds the layout; onViewCreated fills the date, category and HTML body and sets up the
 * button. A tap calls the presenter's setAsRead and observes its result on the view lifecycle: in
 * progress swaps the content for the progress bar, success goes back, failure restores the content
 * and shows a snackbar. Each resume logs a screen view with the day or night mode and sets the
 * toolbar title.
 */
package it.eldefen.peoplemobile.fragments;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.transition.ChangeBounds;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.analytics.FirebaseAnalytics;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.activities.MainActivity;
import it.eldefen.peoplemobile.misc_objects.SingleClickListener;
import it.eldefen.peoplemobile.models.NewsModel;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperFakeVoid;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.presenters.NewsDetailFragmentPresenter;
import it.eldefen.peoplemobile.presenters.factories.NewsDetailFragmentPresenterFactory;
import it.eldefen.peoplemobile.utils.DateUtils;

public class NewsDetailFragment extends Fragment {
    @BindView(R.id.news_detail_category)
    TextInputLayout mCategory;
    @BindView(R.id.news_detail_timestamp)
    TextInputLayout mDate;
    @BindView(R.id.fab)
    FloatingActionButton mFab;
    @BindView(R.id.news_detail_text)
    MaterialTextView mFullText;
    @BindView(R.id.root_layout)
    CoordinatorLayout mRootLayout;
    @BindView(R.id.progressbar)
    ProgressBar mProgressBar;

    /**
     * Set in onCreate from the arguments and read by setupContent and the button handler; if the
     * argument is missing it stays null and setupContent fails.
     */
    private NewsModel mNews;
    private NewsDetailFragmentPresenter mPresenter;


    //region [Overridden methods]

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the view is built, because setupContent reads mNews, which is set here.
        setupPresenter();
        // setHasOptionsMenu(true) is what makes onCreateOptionsMenu run, so the menu can be
        // cleared.
        setupBasics();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setupLayout(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupTransitions();
        setupContent();
    }

    @Override
    public void onResume() {
        super.onResume();

        Bundle params = new Bundle();
        // Screen name and screen class are both the simple class name.
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, this.getClass().getSimpleName());
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, this.getClass().getSimpleName());
        // uiMode is masked to its night bits; only UI_MODE_NIGHT_YES logs NIGHT, and both "no" and
        // "undefined" log DAY.
        params.putString("UI_MODE", (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)==Configuration.UI_MODE_NIGHT_YES?"NIGHT":"DAY");
        FirebaseAnalytics.getInstance(this.getContext()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);

        // Set on every resume so the title is right again after coming back from another screen;
        // the host activity must be a MainActivity or the cast throws.
        setupToolbar();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // The menu passed in is emptied, so no items from the activity or other fragments show on
        // this screen.
        setupOptionsMenu(menu, inflater);
    }

    //endregion

    //region [Setup methods]

    private void setupContent() {
        // The timestamp string is parsed to milliseconds by DateUtils and shown as a time relative
        // to now.
        long millis = DateUtils.getMillisAutoPattern(mNews.getTimestamp());
        mDate.getEditText().setText(DateUtils.getRelativeTime(millis));

        mCategory.getEditText().setText(mNews.getOrigin().getLabel());
        // The origin supplies both the label text and the start icon of the category field.
        mCategory.setStartIconDrawable(mNews.getOrigin().getIcon());

        // The message is parsed as HTML, so its markup is rendered as formatting, not shown as
        // text.
        mFullText.setText(Html.fromHtml(mNews.getMessage()));


        mFab.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                // Each tap gets a new LiveData from setAsRead and observes it with the view's
                // lifecycle, so the observer is dropped when this view is destroyed.
                mPresenter.setAsRead(mNews.getId()).observe(getViewLifecycleOwner(), new Observer<Payload<ResponseWrapperFakeVoid>>() {
                    @Override
                    public void onChanged(Payload<ResponseWrapperFakeVoid> responseWrapperFakeVoidPayload) {
                        // Content and progress bar are always shown opposite each other:
                        // IN_PROGRESS hides the content, and SUCCESS and FAILED bring it back.
                        switch (responseWrapperFakeVoidPayload.getStatus()) {
                            case SUCCESS:
                                mProgressBar.setVisibility(View.GONE);
                                mRootLayout.setVisibility(View.VISIBLE);
                                // After a successful mark-as-read the screen closes with a back
                                // press.
                                getActivity().onBackPressed();
                                break;
                            // On failure the user stays on the screen with the content visible and
                            // gets a generic failure snackbar.
                            case FAILED:
                                mRootLayout.setVisibility(View.VISIBLE);
                                mProgressBar.setVisibility(View.GONE);

                                ((MainActivity)getActivity()).showSnackbar(getResources().getString(R.string.snackbar_operation_failed));


                                break;
                            case IN_PROGRESS:
                                mProgressBar.setVisibility(View.VISIBLE);
                                mRootLayout.setVisibility(View.GONE);
                                break;
                        }
                    }
                });
            }
        });
    }

    private void setupOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        menu.clear();

    }

    private void setupPresenter() {
        // The key must match the one used by whoever opens this fragment.
        mNews = getArguments().getParcelable("ARG_SELECTED_NEWS");
        // The presenter is scoped to this fragment, so the factory runs only when no presenter
        // exists yet; on a later create the existing one, holding the first news item, is reused.
        mPresenter = ViewModelProviders.of(this, new NewsDetailFragmentPresenterFactory(getActivity().getApplication(), mNews))
                .get(NewsDetailFragmentPresenter.class);
    }

    private void setupBasics() {
        setHasOptionsMenu(true);
    }

    private View setupLayout(LayoutInflater inflater, ViewGroup container) {
        // Not attached to container here; the fragment manager adds the returned view itself.
        ViewGroup v =  (ViewGroup)inflater.inflate(R.layout.fragment_news_detail, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    private void setupTransitions() {
        // ChangeBounds animates shared elements' position and size when entering and returning.
        setSharedElementEnterTransition(new ChangeBounds());
        setSharedElementReturnTransition(new ChangeBounds());

    }

    private void setupToolbar() {
        ((MainActivity)getActivity()).setToolbarTitle(getResources().getString(R.string.news_details));
        ((MainActivity)getActivity()).setToolbarSubtitle(null);
    }

    //endregion
}
