/*
 * Shows a two-page profile screen in a ViewPager2 whose page changes only through a bottom
 * navigation bar. onCreateView inflates the layout and binds the views with ButterKnife, and
 * onViewCreated sets shared-element transitions. On each onResume it logs an analytics screen view
 * and then wires the pager and the bar. setupBottomBar depends on the bound fields, so it only
 * works after onCreateView has run for the current view.
 */
package it.eldefen.peoplemobile.fragments;

import android.content.res.Configuration;
import android.os.Bundle;
import android.transition.ChangeBounds;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.adapters.ProfileViewPagerAdapter;

public class ProfileFragment extends Fragment {

    /**
     * Page positions passed to setCurrentItem when a bottom bar tab is chosen.
     */
    public static final int GENERAL = 0;
    public static final int EVENTS = 1;

    @BindView(R.id.root_layout)
    CoordinatorLayout mRootLayout;
    @BindView(R.id.bottom_app_bar_nav)
    BottomNavigationView mBottomNavigationView;
    @BindView(R.id.view_pager)
    ViewPager2 mViewPager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setupLayout(inflater, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupTransitions();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Masking uiMode keeps only the night bits. UI_MODE_NIGHT_YES is logged as NIGHT, and both
        // NIGHT_NO and UI_MODE_NIGHT_UNDEFINED fall to DAY.
        final int currentNightModeOn = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, getClass().getSimpleName());
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, getClass().getSimpleName());
        params.putString("UI_MODE", currentNightModeOn == Configuration.UI_MODE_NIGHT_YES? "NIGHT" : "DAY");
        // getContext() is non-null here because a resumed fragment is attached.
        FirebaseAnalytics fba = FirebaseAnalytics.getInstance(getContext());
        fba.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);

        // Runs on every resume. The adapter is installed once per view, and the listener is set
        // again each time the screen returns.
        setupBottomBar();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    private View setupLayout(final LayoutInflater inflater, final ViewGroup container) {
        ViewGroup viewGroup = (ViewGroup) inflater.inflate(R.layout.fragment_profile, container, false);
        // Binding must happen before the view is returned, because onResume reads mViewPager and
        // mBottomNavigationView through these fields.
        ButterKnife.bind(this, viewGroup);
        return viewGroup;
    }

    private void setupTransitions() {
        setSharedElementEnterTransition(new ChangeBounds());
        setSharedElementReturnTransition(new ChangeBounds());
    }

    private void setupBottomBar() {
        // A fresh view from onCreateView starts with no adapter, so one is created per view. Later
        // resumes on the same view keep the existing adapter and its pages.
        if (mViewPager.getAdapter() == null) {
            mViewPager.setAdapter(new ProfileViewPagerAdapter(this));
        }

        // Swiping is turned off, so the page changes only through the listener below.
        mViewPager.setUserInputEnabled(false);

        mBottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Set item as selected to persist highlight
                item.setChecked(true);
                switch (item.getItemId()) {
                    case R.id.tab_profile_events:
                        mViewPager.setCurrentItem(EVENTS);
                        break;
                    case R.id.tab_profile_general:
                        mViewPager.setCurrentItem(GENERAL);
                        break;
                }
                // Returning false tells BottomNavigationView not to mark the item selected itself,
                // which is why setChecked(true) is called above. An id matching neither tab is
                // still checked but leaves the page unchanged.
                return false;
            }
        });

    }

}
