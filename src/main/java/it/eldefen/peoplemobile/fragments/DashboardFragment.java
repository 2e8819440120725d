/*
 * Drives the home dashboard, whose widgets are shown or hidden from the profile's module settings
 * and the presenter's widget switches. On every resume the profile is observed; each emission sets
 * visibility, rebuilds the stampings adapter, starts the lock scanner when its widget shows, and
 * reloads the data. Server stampings and local ones not yet uploaded are kept in two fields and
 * merged, sorted, into one list when either changes. Stamping, stamping requests, drawer shortcuts
 * and lock actions all go through the presenter or MainActivity's navigation, and the lock scan is
 * stopped on pause once it has been started.
 */
package it.eldefen.peoplemobile.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.transition.ChangeBounds;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.activities.MainActivity;
import it.eldefen.peoplemobile.adapters.DashboardStampingsAdapter;
import it.eldefen.peoplemobile.adapters.RecentContainersAdapter;
import it.eldefen.peoplemobile.adapters.SofiaAdapter;
import it.eldefen.peoplemobile.enums.ModuleStatus;
import it.eldefen.peoplemobile.enums.OriginalStampingStatus;
import it.eldefen.peoplemobile.interfaces.SofiaCallbacks;
import it.eldefen.peoplemobile.misc_objects.SingleClickListener;
import it.eldefen.peoplemobile.models.OriginalStampingModel;
import it.eldefen.peoplemobile.models.ProfileModel;
import it.eldefen.peoplemobile.models.SofiaLockModel;
import it.eldefen.peoplemobile.models.StampingModel;
import it.eldefen.peoplemobile.models.TimeModuleConfigModel;
import it.eldefen.peoplemobile.models.UserModulesModel;
import it.eldefen.peoplemobile.payloads.OperationStatus;
import it.eldefen.peoplemobile.presenters.DashboardFragmentPresenter;
import it.eldefen.peoplemobile.presenters.factories.DashboardFragmentPresenterFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Page 0 of HomeFragment. Each widget shows when both its setting and its module allow it: the
 * counters leading to notifications, bulletin and requests, today's stampings with the quick
 * stamping and stamping request, the open expense reports, and the favourite locks in range.
 */
public class DashboardFragment extends Fragment {

    /**
     * Number of recent expense reports the presenter factory is asked to load for the recent
     * widget.
     */
    private static final int RECENT_CONTAINERS = 3;
    /**
     * Request code for the lock permissions; onRequestPermissionsResult does not check it and
     * reruns setupSofia for any result.
     */
    private static final int SOFIA_PERMISSIONS_REQUEST = 1000;

    @BindView(R.id.widget_expenses_recent) LinearLayout mRecentWidget;
    @BindView(R.id.widget_counters_employee) ConstraintLayout mCountersEmployeeWidget;
    @BindView(R.id.widget_stampings) ConstraintLayout mStampingsWidget;
    @BindView(R.id.widget_sofia) LinearLayout mSofiaWidget;
    @BindView(R.id.root_layout) CoordinatorLayout mRootLayout;
    @BindView(R.id.scroll_layout) ScrollView mScrollView;
    @BindView(R.id.recent_containers_none_message) AppCompatTextView mContainersNone;
    @BindView(R.id.dashboard_swipe_layout) SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.recyclerview_recent) RecyclerView mRecent;
    @BindView(R.id.stampings_recyclerview) RecyclerView mStampings;
    @BindView(R.id.stampings_none) TextView mStampingsNone;
    @BindView(R.id.dash_new_stamping_request) ShapeableImageView mQuickNewStampingRequest;
    @BindView(R.id.dash_new_stamping) ShapeableImageView mQuickNewStamping;
    @BindView(R.id.sofia_recyclerview) RecyclerView mSofia;
    @BindView(R.id.sofia_permissions) MaterialButton mSofiaPermissions;
    @BindView(R.id.sofia_none) AppCompatTextView mSofiaNone;
    @BindView(R.id.sofia_progressbar) ProgressBar mSofiaProgressbar;
    @BindView(R.id.subwidget_bulletin) ConstraintLayout mSubwidgetBulletin;
    @BindView(R.id.subwidget_news) ConstraintLayout mSubwidgetNews;
    @BindView(R.id.subwidget_requests) ConstraintLayout mSubwidgetRequests;
    @BindView(R.id.text_1) MaterialTextView mTextNotifications;
    @BindView(R.id.text_2) MaterialTextView mTextBulletin;
    @BindView(R.id.text_3) MaterialTextView mTextRequests;
    @BindView(R.id.icon_1) ShapeableImageView mIconNotifications;
    @BindView(R.id.icon_2) ShapeableImageView mIconBulletin;
    @BindView(R.id.icon_3) ShapeableImageView mIconRequests;

    private DashboardFragmentPresenter mPresenter;
    private ProfileModel mProfile;
    private DashboardStampingsAdapter mStampingsAdapter;
    private SofiaAdapter mSofiaAdapter;
    /**
     * Set once setupSofia has initialised the scanner, so onPause only stops a scan that was
     * actually started.
     */
    private boolean mSofiaStarted;
    /**
     * Today's stampings from the server and the local ones not yet uploaded, shown together.
     */
    private List<StampingModel> mServerStampings = new ArrayList<>();
    /**
     * Rebuilt from scratch on each emission of local stampings, leaving out the ones already
     * uploaded.
     */
    private List<StampingModel> mLocalStampings = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The factory passes the recent-report count on to the presenter it builds.
        mPresenter = ViewModelProviders.of(this, new DashboardFragmentPresenterFactory(getActivity().getApplication(), RECENT_CONTAINERS)).get(DashboardFragmentPresenter.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views shared with the previous or next screen animate their bounds on enter and return.
        setSharedElementEnterTransition(new ChangeBounds());
        setSharedElementReturnTransition(new ChangeBounds());
        // Layout managers must be set before the observers, which attach adapters as data arrives.
        setupRecyclerViews();
        setupClicks();
        setupObservers();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setDrawerSelectedItem(R.id.dashboardFragment);
        ((MainActivity) getActivity()).setToolbarTitle(getResources().getString(R.string.dashboard));
        ((MainActivity) getActivity()).setToolbarSubtitle(null);
        // The profile is read again on every resume, so module changes show; the widgets reload
        // once it is in.
        mPresenter.getProfile().observe(getViewLifecycleOwner(), payload -> {
            // mProfile has to be set before setupWidgets, which reads the module configuration
            // from it.
            mProfile = payload.getContent();
            setupWidgets();
            refresh();
        });
    }

    @Override
    public void onPause() {
        // Stops the lock scan so it does not keep running while the dashboard is not in the
        // foreground.
        if (mSofiaStarted) mPresenter.stopJagoScan();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs the whole lock setup again whatever the answer; if permissions are still missing,
        // the permission button simply shows again.
        setupSofia();
    }

    private void setupRecyclerViews() {
        mRecent.setLayoutManager(new LinearLayoutManager(getContext()));
        // Today's stampings scroll horizontally in a single row.
        mStampings.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mSofia.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void setupClicks() {
        mSwipeLayout.setOnRefreshListener(() -> {
            refresh();
            // The spinner is cleared at once; the refreshed data arrives later through the
            // observers.
            mSwipeLayout.setRefreshing(false);
        });
        mSubwidgetNews.setOnClickListener(navigateOnClick(R.id.newsFragment));
        mSubwidgetBulletin.setOnClickListener(navigateOnClick(R.id.bulletinFragment));
        mSubwidgetRequests.setOnClickListener(navigateOnClick(R.id.myPendingRequestsFragment));
        mQuickNewStamping.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                // A stamping started from the dashboard has no lock, so no terminal is passed.
                showStampingDialog(null);
            }
        });
        mQuickNewStampingRequest.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                // A stamping request for today, as the stamping history screen opens it.
                Bundle bundle = new Bundle();
                // The current time in milliseconds stands for today on the new stamping screen.
                bundle.putLong("date", System.currentTimeMillis());
                ((MainActivity) getActivity()).getNavController().navigate(R.id.newStampingFragment, bundle);
            }
        });
        mSofiaPermissions.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                // Only the permissions still missing are requested; the answer comes back in
                // onRequestPermissionsResult.
                requestPermissions(missingSofiaPermissions().toArray(new String[0]), SOFIA_PERMISSIONS_REQUEST);
            }
        });
    }

    /**
     * Opens a drawer destination.
     */
    private View.OnClickListener navigateOnClick(int destination) {
        // Each call builds its own listener bound to the given destination id.
        return new SingleClickListener() {
            @Override
            public void performClick(View v) {
                ((MainActivity) getActivity()).getNavController().navigate(destination);
            }
        };
    }

    private void setupObservers() {
        mPresenter.getRecentContainers().observe(getViewLifecycleOwner(), payload -> {
            // In-progress and failed payloads leave the previous adapter and message in place.
            if (payload.getStatus() == OperationStatus.SUCCESS) {
                // The adapter sorts the list it gets, so it gets its own copy.
                mRecent.setAdapter(new RecentContainersAdapter(new ArrayList<>(payload.getContent())));
                // The empty message shows only when the load succeeded with no reports.
                mContainersNone.setVisibility(payload.getContent().isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
        mPresenter.getTodayStampings().observe(getViewLifecycleOwner(), payload -> {
            if (payload.getStatus() == OperationStatus.SUCCESS) {
                // Only the server half is replaced; showStampings merges it with the local half.
                mServerStampings = payload.getContent();
                showStampings();
            }
        });
        mPresenter.getLocalTodayStampings().observe(getViewLifecycleOwner(), originalStampings -> {
            // Uploaded ones already come from the server.
            mLocalStampings = new ArrayList<>();
            for (OriginalStampingModel o : originalStampings) {
                // Each pending local record is converted to the stamping model the adapter
                // displays.
                if (o.getStatus() != OriginalStampingStatus.UPLOADED) mLocalStampings.add(new StampingModel(o));
            }
            showStampings();
        });
    }

    /**
     * Shows each widget whose setting is on and whose module is not disabled, as the drawer
     * decides its entries.
     */
    private void setupWidgets() {
        // Assumes the profile has been loaded, since this runs only from the profile observer.
        UserModulesModel modules = mProfile.getUserModulesModel();
        TimeModuleConfigModel time = modules.getTimeConfig();

        // Example: with no time configuration, both stampings and requests are false; the lock
        // widget also needs a Sofia URL in the work area.
        boolean expenses = modules.getExpensesConfig() != null && modules.getExpensesConfig().getRoleEmployee() != ModuleStatus.DISABLED;
        boolean stampings = time != null && time.getStampings() != null && time.getStampings() != ModuleStatus.DISABLED;
        boolean bulletin = modules.getCoreConfig() != null && modules.getCoreConfig().getBoard() != ModuleStatus.DISABLED;
        boolean requests = time != null && time.getMyRequests() != null && time.getMyRequests() != ModuleStatus.DISABLED;
        boolean sofia = modules.getSofiaConfig() != null && modules.getSofiaConfig().getIntegration() != null
                && modules.getSofiaConfig().getIntegration() != ModuleStatus.DISABLED && mProfile.getWorkAreaModel().getSofiaUrl() != null;

        mRecentWidget.setVisibility(expenses && mPresenter.isExpenseRecentWidgetEnabled() ? View.VISIBLE : View.GONE);
        mStampingsWidget.setVisibility(stampings && mPresenter.isStampingsWidgetEnabled() ? View.VISIBLE : View.GONE);
        // Stamping and asking for a stamping both need write access, as in the stamping history.
        int quick = stampings && time.getStampings() == ModuleStatus.WRITE ? View.VISIBLE : View.GONE;
        mQuickNewStamping.setVisibility(quick);
        mQuickNewStampingRequest.setVisibility(quick);
        // The counters widget depends only on the user's widget setting, not on a module.
        mCountersEmployeeWidget.setVisibility(mPresenter.isCountersEmployeeWidgetEnabled() ? View.VISIBLE : View.GONE);
        mSubwidgetBulletin.setVisibility(bulletin ? View.VISIBLE : View.GONE);
        mSubwidgetRequests.setVisibility(requests ? View.VISIBLE : View.GONE);
        mSofiaWidget.setVisibility(sofia && mPresenter.isSofiaWidgetEnabled() ? View.VISIBLE : View.GONE);

        // The adapter takes the profile, so a new one is built on each profile emission and
        // refilled right after.
        mStampingsAdapter = new DashboardStampingsAdapter(mProfile);
        mStampings.setAdapter(mStampingsAdapter);
        showStampings();

        // The scanner is only set up when the lock widget ended up visible.
        if (mSofiaWidget.getVisibility() == View.VISIBLE) setupSofia();
    }

    private void refresh() {
        // Reloads the presenter's data; the observers registered in setupObservers pick up the
        // results.
        mPresenter.update();
        // Counters are only fetched while their widget shows.
        if (mCountersEmployeeWidget.getVisibility() != View.VISIBLE) return;
        mPresenter.getAllWidgetCounters().observe(getViewLifecycleOwner(), payload -> {
            if (payload.getStatus() == OperationStatus.SUCCESS) {
                mTextNotifications.setText(counter(payload.getContent().getNotifications()));
                mTextBulletin.setText(counter(payload.getContent().getBulletin()));
                mTextRequests.setText(counter(payload.getContent().getRequests()));
            }
        });
    }

    private String counter(Integer value) {
        // A missing counter shows as "0".
        return String.valueOf(value != null ? value : 0);
    }

    private void showStampings() {
        // Stamping data can arrive before the first profile; until setupWidgets creates the
        // adapter the lists are only kept, and they are shown once it exists.
        if (mStampingsAdapter == null) return;
        // Copying keeps mServerStampings untouched by the addAll and the sort.
        List<StampingModel> stampings = new ArrayList<>(mServerStampings);
        stampings.addAll(mLocalStampings);
        // The timestamps are yyyy-MM-dd'T'HH:mm:ss, so text order is time order.
        stampings.sort((s1, s2) -> s1.getTimestamp().compareTo(s2.getTimestamp()));
        mStampingsAdapter.setData(stampings);
        mStampingsNone.setVisibility(stampings.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Scans for the favourite locks once the permissions are granted; with no favourite stored it
     * only says so.
     */
    private void setupSofia() {
        // Checked in order: no favourites ends with the empty message, missing permissions end
        // with the permission button, otherwise the scanner is built.
        if (!mPresenter.areThereAnyFavorites()) {
            mSofiaNone.setVisibility(View.VISIBLE);
            return;
        }
        if (!missingSofiaPermissions().isEmpty()) {
            mSofiaPermissions.setVisibility(View.VISIBLE);
            return;
        }
        // The permission button goes away once every permission is granted.
        mSofiaPermissions.setVisibility(View.GONE);

        mSofiaAdapter = new SofiaAdapter(new SofiaCallbacks() {
            @Override
            public void openLock(SofiaLockModel sofiaLock) {
                // Scanning is paused while a lock is being opened and restarted in both outcome
                // callbacks.
                mPresenter.stopJagoScan();
                mPresenter.openLock(sofiaLock, this);
            }

            @Override
            public void onLockOpenSuccess(SofiaLockModel sofiaLock) {
                mPresenter.startJagoScan();
                ((MainActivity) getActivity()).showSnackbar(String.format("%s (%s)", getResources().getString(R.string.sofia_lock_opened), sofiaLock.getCredential().smartLock.getName()));
            }

            @Override
            public void onLockOpenFail(SofiaLockModel sofiaLock) {
                mPresenter.startJagoScan();
                ((MainActivity) getActivity()).showSnackbar(String.format("%s (%s)", getResources().getString(R.string.sofia_lock_fail), sofiaLock.getCredential().smartLock.getName()));
            }

            @Override
            public void stamping(SofiaLockModel sofiaLock, boolean allStampingsAvailable) {
                // A stamping from a lock row passes the lock's serial number as the terminal.
                showStampingDialog(sofiaLock.getLock().getSerialNumber());
            }

            @Override
            public void switchFavorite(SofiaLockModel lock) {
                mPresenter.switchFavorite(lock);
            }
        }, mProfile.getUserModulesModel().getSofiaConfig().getIntegration(), mPresenter.getIsUseAverageSignal());
        mSofia.setAdapter(mSofiaAdapter);

        // The repository keeps one device list for every screen: observe it once per adapter.
        mPresenter.getDevices().removeObservers(getViewLifecycleOwner());
        mPresenter.getDevices().observe(getViewLifecycleOwner(), payload -> {
            // The progress bar shows only while the device list is loading.
            mSofiaProgressbar.setVisibility(payload.getStatus() == OperationStatus.IN_PROGRESS ? View.VISIBLE : View.GONE);
            if (payload.getStatus() == OperationStatus.SUCCESS) {
                mSofiaAdapter.setData(payload.getContent());
                // An empty successful scan shows the same empty message used when there are no
                // favourites.
                mSofiaNone.setVisibility(payload.getContent().isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
        // The scanner starts after the observer is attached, so the first device lists reach the
        // new adapter.
        mPresenter.initializeJago(getActivity(), mProfile.getWorkAreaModel().getSofiaUrl());
        mSofiaStarted = true;
    }

    private List<String> missingSofiaPermissions() {
        List<String> wanted = new ArrayList<>();
        wanted.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        wanted.add(Manifest.permission.ACCESS_FINE_LOCATION);
        // From Android 12 on, scanning and connecting to Bluetooth are separate runtime
        // permissions; older versions use the legacy BLUETOOTH one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            wanted.add(Manifest.permission.BLUETOOTH_SCAN);
            wanted.add(Manifest.permission.BLUETOOTH_CONNECT);
        } else {
            wanted.add(Manifest.permission.BLUETOOTH);
        }
        List<String> missing = new ArrayList<>();
        for (String permission : wanted) {
            // Every permission not granted is listed; an empty result means the scan can start.
            if (getActivity().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) missing.add(permission);
        }
        return missing;
    }

    /**
     * Asks in or out and records the stamping now; terminal is the lock's serial number when it
     * comes from a lock, else null.
     */
    private void showStampingDialog(String terminal) {
        // Item 0 is entrance and item 1 is exit; the order must match the codes chosen in the
        // click lambda.
        String[] directions = {getResources().getString(R.string.entrance), getResources().getString(R.string.exiting)};
        new MaterialAlertDialogBuilder(getContext())
                .setTitle(R.string.title_stamping)
                .setItems(directions, (dialog, which) -> stamping(which == 0 ? "E" : "U", terminal))
                .show();
    }

    private void stamping(String direction, String terminal) {
        // Only direction and terminal are given; the other four stamping arguments are null.
        mPresenter.stamping(direction, terminal, null, null, null, null).observe(getViewLifecycleOwner(), payload -> {
            // Once the request has finished, in success or failure, the message is shown and the
            // data reloaded so the new stamping appears.
            if (payload.getStatus() != OperationStatus.IN_PROGRESS) {
                ((MainActivity) getActivity()).showSnackbar(payload.getMessage());
                mPresenter.update();
            }
        });
    }
}
