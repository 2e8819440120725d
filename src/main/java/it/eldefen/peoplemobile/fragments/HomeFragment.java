/*
 * Shows the dashboard as a ViewPager2 whose pages come from DashboardViewPagerAdapter.
 * onCreateView inflates the layout and binds the root layout and pager. onViewCreated installs
 * ChangeBounds shared-element transitions for entering and returning. Each onResume sets a new
 * adapter on the pager and turns off swiping, so only code can change the page.
 */
package it.eldefen.peoplemobile.fragments;

import android.os.Bundle;
import android.transition.ChangeBounds;
import android.transition.Transition;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.adapters.DashboardViewPagerAdapter;

public class HomeFragment extends Fragment {

    private static final int DASHBOARD = 0;
    private static final int NEWS = 1;

    /**
     * Filled by ButterKnife.bind in setupLayout, so they are null until onCreateView has run.
     */
    @BindView(R.id.root_layout) CoordinatorLayout mRootLayout;
    @BindView(R.id.view_pager) ViewPager2 mViewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        return setupLayout(inflater, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set once the view exists, so the transitions are in place before any shared-element
        // animation runs.
        setupTransitions();
    }

    @Override
    public void onResume() {
        super.onResume();
        setupBottomBar();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private View setupLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    private void setupTransitions() {
        Transition transition;

        // Enter and return get separate ChangeBounds instances, so each can be configured without
        // affecting the other.
        transition = new ChangeBounds();
        setSharedElementEnterTransition(transition);

        transition = new ChangeBounds();
        setSharedElementReturnTransition(transition);
    }

    private void setupBottomBar() {
        // A new adapter is created on every resume and passed this fragment, so the pages are
        // rebuilt each time the screen comes back.
        mViewPager.setAdapter(new DashboardViewPagerAdapter(this));
        // Turns off swipe gestures; setting the page programmatically still works.
        mViewPager.setUserInputEnabled(false);
    }
}
