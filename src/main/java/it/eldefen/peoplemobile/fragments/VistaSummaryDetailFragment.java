/*
 * Displays one summary item's HTML body inside a WebView, wrapped in a fixed page that loads a
 * stylesheet from the app assets. onCreate reads the selected item from the fragment arguments and
 * passes it, together with the application, to a factory that builds the presenter; it also
 * enables the options menu, which this fragment then empties. After the view is bound,
 * onViewCreated sets shared-element transitions and loads the page built from the presenter's
 * data. onResume logs a screen-view analytics event with the day/night mode and sets the host
 * toolbar title.
 */
package it.eldefen.peoplemobile.fragments;

import android.content.res.Configuration;
import android.os.Bundle;
import android.transition.ChangeBounds;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.activities.MainActivity;
import it.eldefen.peoplemobile.models.VistaSummaryItemModel;
import it.eldefen.peoplemobile.presenters.VistaSummaryDetailFragmentPresenter;
import it.eldefen.peoplemobile.presenters.factories.VistaSummaryDetailPresenterFactory;

public class VistaSummaryDetailFragment extends Fragment {

    private VistaSummaryDetailFragmentPresenter mPresenter;

    @BindView(R.id.content)
    WebView mContent;

    // Lifecycle
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupPresenter();
        setupBasics();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return setupLayout(inflater, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupTransitions();
        setupContent();
    }

    @Override
    public void onResume() {
        super.onResume();

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, getClass().getSimpleName());
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, getClass().getSimpleName());
        int nightModeFlags =
                getResources().getConfiguration().uiMode &
                        Configuration.UI_MODE_NIGHT_MASK;
        String uiMode = nightModeFlags == Configuration.UI_MODE_NIGHT_YES ? "NIGHT" : "DAY";
        bundle.putString("UI_MODE", uiMode);

        FirebaseAnalytics.getInstance(getContext()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

        setupToolbar();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        setupOptionsMenu(menu, inflater);
    }

    // Setup
    private void setupPresenter() {
        // The arguments must hold a VistaSummaryItemModel parcel under
        // "ARG_SELECTED_SUMMARY_ITEM"; if getArguments() returns null, this line throws
        // NullPointerException.
        VistaSummaryItemModel selectedSummaryItem = getArguments().getParcelable("ARG_SELECTED_SUMMARY_ITEM");
        // A factory is needed because the presenter takes constructor arguments; once the
        // presenter exists for this fragment's scope, later calls return that same instance, so
        // the item passed at first creation is kept across configuration changes.
        mPresenter = ViewModelProviders.of(this, new VistaSummaryDetailPresenterFactory(getActivity().getApplication(), selectedSummaryItem)).get(VistaSummaryDetailFragmentPresenter.class);
    }

    private View setupLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_vista_summary_detail, container, false);
        ButterKnife.bind(this, root);

        return root;
    }

    private void setupBasics() {
        // Enabling the options menu makes the system call onCreateOptionsMenu, where
        // setupOptionsMenu clears the menu, so this screen shows no items, including any the
        // activity already added.
        setHasOptionsMenu(true);
    }

    private void setupTransitions() {
        setSharedElementEnterTransition(new ChangeBounds());
        setSharedElementReturnTransition(new ChangeBounds());
    }

    private void setupContent() {
        // The item's HTML is placed inside a div with the fr-view class, which the linked
        // stylesheet styles; the body has no margin, and a rounded light wrapper with 10px padding
        // surrounds the content.
        String content = "<!DOCTYPE html>" +
                "<html>" +
                "<head>" +
                "<meta charset=\"utf-8\">" +
                "<title></title>" +
                "<link href=\"froala_style.min.css\" rel=\"stylesheet\" type=\"text/css\" />" +
                "</head>" +
                "<body style=\"margin:0; padding:0;\">" +
                "<div style=\"padding:10px; box-sizing:border-box; border-radius:6px; background-color:#fbfafa; margin: auto; width: 100%;\"> " +
                "<div class=\"fr-view\">" + mPresenter.getData().getHtml() + "</div>" +
                "</div>" +
                "</body></html>";

        mContent.loadDataWithBaseURL("file:///android_asset/", content, "text/html", "utf-8", null);
        // A color value of 0 is fully transparent, so the fragment's own background shows around
        // the wrapper.
        mContent.setBackgroundColor(0);
    }

    private void setupToolbar() {
        ((MainActivity) getActivity()).setToolbarTitle(getResources().getString(R.string.summary_details));
        ((MainActivity) getActivity()).setToolbarSubtitle(null);
    }

    private void setupOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Clear default menu
        menu.clear();
    }

}
