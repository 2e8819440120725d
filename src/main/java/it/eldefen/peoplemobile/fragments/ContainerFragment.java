/*
 * Hosts a two-page ViewPager2 for one container, switched by a bottom navigation bar rather than
 * by swiping. onCreate reads the selected container id and the list of open containers from the
 * arguments and passes them through a factory to build the presenter. onViewCreated observes the
 * presenter's container payload and, on success, installs a pager adapter built from that content,
 * the open containers and the ARG_ALLOW_DETAIL flag. Each resume logs a screen-view event, rewires
 * the bottom bar and calls update. Both onCreate and the observer read getArguments() directly, so
 * arguments must be supplied.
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.activities.MainActivity;
import it.eldefen.peoplemobile.adapters.ContainerViewPagerAdapter;
import it.eldefen.peoplemobile.models.ContainerModel;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.presenters.ContainerFragmentPresenter;
import it.eldefen.peoplemobile.presenters.factories.ContainerFragmentPagePresenterFactory;

import java.util.ArrayList;

public class ContainerFragment extends Fragment {

    /**
     * Page indexes passed to setCurrentItem: expenses is page 0 and details is page 1.
     */
    public static final int DETAILS = 1;
    public static final int EXPENSES = 0;

    //<editor-fold desc="Private properties">
    private ContainerFragmentPresenter mPresenter;
    //</editor-fold>

    //<editor-fold desc="UI Bindings">
    @BindView(R.id.root_layout)
    CoordinatorLayout mRootLayout;

    @BindView(R.id.view_pager)
    ViewPager2 mViewPager;

    @BindView(R.id.fab)
    FloatingActionButton mFab;

    @BindView(R.id.fab2)
    ExtendedFloatingActionButton mFab2;

    @BindView(R.id.fab3)
    ExtendedFloatingActionButton mFab3;

    @BindView(R.id.bottom_app_bar)
    BottomAppBar mBottomAppBar;

    @BindView(R.id.bottom_app_bar_nav)
    BottomNavigationView mBottomNavigationView;
    //</editor-fold>

    //<editor-fold desc="Fragment methods">
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        return setupLayout(inflater, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupTransitions();
        // Registered with the view lifecycle owner, so a recreated view gets exactly one observer.
        setupObservables();
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, this.getClass().getSimpleName());
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, this.getClass().getSimpleName());
        params.putString("UI_MODE", ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) ? "NIGHT" : "DAY");
        FirebaseAnalytics.getInstance(getContext()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
        setupBottomBar();
        // Refreshes the presenter on every resume, not only on the first creation.
        update();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
    //</editor-fold>

    //<editor-fold desc="Private methods">
    private View setupLayout(LayoutInflater inflater, final ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.fragment_container, parent, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    private void setupTransitions() {
        setSharedElementEnterTransition(new ChangeBounds());
        setSharedElementReturnTransition(new ChangeBounds());
    }

    private void setupObservables() {
        mPresenter.getContainer().observe(getViewLifecycleOwner(), new Observer<Payload<ContainerModel>>() {
            @Override
            public void onChanged(Payload<ContainerModel> containerPayload) {
                switch (containerPayload.getStatus()) {
                    case SUCCESS:
                        // Every SUCCESS installs a brand-new adapter, which rebuilds the pages.
                        // ARG_ALLOW_DETAIL defaults to true when it is absent.
                        mViewPager.setAdapter(new ContainerViewPagerAdapter(ContainerFragment.this, containerPayload.getContent(), mPresenter.getOpenContainers(), getArguments().getBoolean("ARG_ALLOW_DETAIL", true)));
                        break;
                    case FAILED:
                        ((MainActivity)getActivity()).showSnackbar(containerPayload.getMessage());
                        break;
                }
            }
        });
    }

    private void setupBottomBar() {
        // With swiping disabled, the bottom navigation is the only way to move between pages.
        mViewPager.setUserInputEnabled(false);
        mBottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // The item is checked by hand because the listener returns false, which would
                // otherwise leave the previous tab shown as selected.
                item.setChecked(true);
                switch (item.getItemId()) {
                    case R.id.tab_container_details: {
                        // Example: tapping the details tab calls setCurrentItem(1), the second
                        // page.
                        mViewPager.setCurrentItem(DETAILS);
                        break;
                    }
                    case R.id.tab_container_expenses: {
                        mViewPager.setCurrentItem(EXPENSES);
                        break;
                    }
                }
                return false;
            }
        });
    }

    private void setupPresenter() {
        String selectedContainerId = getArguments().getString("ARG_SELECTED_CONTAINER_ID");
        // The list is raw-typed and passed to the factory exactly as read; it is null if the
        // argument is absent.
        ArrayList openContainerInfoModels = getArguments().getParcelableArrayList("ARG_OPEN_CONTAINERS");
        // A factory is needed because this presenter takes constructor arguments: the Application,
        // the selected id and the open containers.
        mPresenter = ViewModelProviders.of(this, new ContainerFragmentPagePresenterFactory(getActivity().getApplication(), selectedContainerId, openContainerInfoModels)).get(ContainerFragmentPresenter.class);
    }
    //</editor-fold>

    //<editor-fold desc="Public methods">
    public void update() {
        // Public so that callers outside the fragment can trigger the same refresh that onResume
        // does.
        mPresenter.updateTimestamp();
    }
    //</editor-fold>
}
