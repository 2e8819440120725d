/*
 * Shows a summary screen: a swipe-refreshable list of items for one selected report, arrows to
 * step between reports, a date-range picker in the options menu, and a delete button for users
 * whose profile grants WRITE on the summary module. All data lives in
 * VistaSummaryFragmentPresenter, a ViewModel; the fragment observes its LiveData (selected report
 * id, full payload, filtered items, selector title, arrow visibility, profile) and sends user
 * actions back to it. onCreate builds the presenter, onViewCreated binds observers and widgets,
 * and onResume sets the toolbar title and date subtitle. Picking dates, swiping to refresh and a
 * successful delete all end by calling the presenter's updateTimestamp.
 */
package it.eldefen.peoplemobile.fragments;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.transition.ChangeBounds;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mikepenz.itemanimators.BaseItemAnimator;
import com.mikepenz.itemanimators.SlideInOutLeftAnimator;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.activities.MainActivity;
import it.eldefen.peoplemobile.adapters.VistaSummaryAdapter;
import it.eldefen.peoplemobile.decorators.VerticalSpaceItemDecoration;
import it.eldefen.peoplemobile.enums.ModuleStatus;
import it.eldefen.peoplemobile.misc_objects.SingleClickListener;
import it.eldefen.peoplemobile.models.ProfileModel;
import it.eldefen.peoplemobile.models.VistaSummaryGroupModel;
import it.eldefen.peoplemobile.models.VistaSummaryItemModel;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.presenters.VistaSummaryFragmentPresenter;
import it.eldefen.peoplemobile.utils.DateUtils;

import java.util.List;

public class VistaSummaryFragment extends Fragment {

    /**
     * Filled by ButterKnife in setupLayout, so these are null until onCreateView has run.
     */
    @BindView(R.id.events) RecyclerView mEvents;
    @BindView(R.id.vista_summary_swipe_layout)  SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.fab) FloatingActionButton mFab;
    @BindView(R.id.arrow_left) ShapeableImageView mPrevious;
    @BindView(R.id.arrow_right) ShapeableImageView mNext;
    @BindView(R.id.title) MaterialTextView mSelectorTitle;
    @BindView(R.id.subtitle) MaterialTextView mSelectorSubtitle;
    @BindView(R.id.zero_reports) MaterialTextView mZeroReports;
    private VistaSummaryFragmentPresenter mPresenter;
    /**
     * Stays null unless the first profile payload reports WRITE for the summary; setupFab does
     * nothing for any other value.
     */
    ModuleStatus mModuleStatus;
    private VistaSummaryAdapter mAdapter;
    /**
     * Hash of the last successful payload content; starting at 0 means the first SUCCESS whose
     * hash differs from 0 resets the selection to report 0.
     */
    int mDataHash = 0;

    /**
     * The adapter built here is replaced by a new one in onCreate before any view exists.
     */
    public VistaSummaryFragment() {
        // Required empty public constructor
        mAdapter = new VistaSummaryAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdapter = new VistaSummaryAdapter();
        // The presenter must exist before onViewCreated, whose observers and listeners all use it.
        setupPresenter();
        setupBasics();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return setupLayout(inflater, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupTransitions();
        // Observers use the view lifecycle owner, so they stop with the view and are registered
        // again each time the view is recreated.
        setupObservables();
        setupUI();
        setupSwipeRefresh();
    }

    @Override
    public void onDestroyView() {
        // Detaching lets the destroyed RecyclerView drop the adapter; mAdapter itself survives and
        // setupUI attaches it to the next view.
        mEvents.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, this.getClass().getSimpleName());
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, this.getClass().getSimpleName());
        // Masking leaves UI_MODE_NIGHT_YES, UI_MODE_NIGHT_NO or UI_MODE_NIGHT_UNDEFINED;
        // everything but YES, including UNDEFINED, is logged as DAY.
        int nightModeFlags =
                getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

        String modeDayNight;
        if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
            modeDayNight = "NIGHT";
        } else {
            modeDayNight = "DAY";
        }
        bundle.putString("UI_MODE", modeDayNight);
        FirebaseAnalytics.getInstance(getContext()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        // Run on every resume so the toolbar shows this screen's title and the presenter's current
        // date range after returning from elsewhere.
        setupToolbar();
        updateTitle();
    }

    /**
     * Does nothing unless a report is selected and mModuleStatus is WRITE. Each call with a report
     * replaces the scroll listeners on the list with a single one.
     */
    private void setupFab(String reportId) {
        // show the delete button only with WRITE access to the summary
        if (reportId != null
                && mModuleStatus == ModuleStatus.WRITE)
        {
            mEvents.clearOnScrollListeners();
            mEvents.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    // hide the button while scrolling down
                    if (dy > 0) {
                        mFab.hide();
                    } else {
                        mFab.show();
                    }
                }
            });
            mFab.show();
            // setOnClickListener replaces any earlier listener, and the new one captures this
            // call's reportId, so the dialog always targets the most recently selected report.
            mFab.setOnClickListener(new SingleClickListener() {
                @Override
                public void performClick(View v) {
                    showDeleteConfirmationDialog(reportId);
                }
            });
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        setupOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        return executeOptionItemSelected(item);
    }

    /**
     * Only menu_options_dates is handled; false is returned in every case, so the selection is not
     * reported as consumed here.
     */
    private boolean executeOptionItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_options_dates:
                showDatePicker();
                break;
            default:
                break;
        }
        return false;
    }

    private void setupOptionsMenu(Menu menu, MenuInflater inflater) {
        // clear removes every item already in the menu, including any added by the host activity,
        // so only this screen's actions are shown.
        menu.clear();
        inflater.inflate(R.menu.actions_vista_summary, menu);
    }

    private void setupPresenter() {
        // Scoping the ViewModel to this fragment keeps the presenter, and its selection and dates,
        // across configuration changes.
        mPresenter = ViewModelProviders.of(this).get(VistaSummaryFragmentPresenter.class);
    }

    private void setupBasics() {
        setHasOptionsMenu(true);
    }

    private View setupLayout(LayoutInflater inflater, ViewGroup container) {
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.fragment_vista_summary, container, false);
        // Fills every @BindView field from the inflated layout; it must run before any of those
        // fields are touched in onViewCreated.
        ButterKnife.bind(this, layout);
        return layout;
    }

    private void setupTransitions(){
        // ChangeBounds animates the position and size of shared elements when entering and
        // returning.
        setSharedElementEnterTransition(new ChangeBounds());
        setSharedElementReturnTransition(new ChangeBounds());
    }

    private void setupObservables() {
        mPresenter.getSelectedReportId().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String reportId) {
                // A null id means there is no report to show: the empty-state text appears, the
                // button hides and the scroll listener is dropped so scrolling up cannot show it
                // again.
                if(reportId != null){
                    setupFab(reportId);
                    mZeroReports.setVisibility(View.GONE);
                } else {
                    mZeroReports.setVisibility(View.VISIBLE);
                    mFab.hide();
                    mEvents.clearOnScrollListeners();
                }
            }
        });
        mPresenter.getFullData().observe(getViewLifecycleOwner(), new Observer<Payload<List<VistaSummaryGroupModel>>>() {
            @Override
            public void onChanged(Payload<List<VistaSummaryGroupModel>> listPayload) {
                // Each status of the full payload drives the refresh spinner; statuses not listed
                // here change nothing.
                switch (listPayload.getStatus()){
                    case IN_PROGRESS:
                        mSwipeRefresh.setRefreshing(true);
                        break;
                    case FAILED:
                        ((MainActivity) getActivity()).showSnackbar(getResources().getString(R.string.snackbar_error_network));
                        mSwipeRefresh.setRefreshing(false);
                        break;
                    case SUCCESS:
                        // Example: the first SUCCESS with content hash 123 differs from 0, so
                        // report 0 is selected and 123 stored; a later refresh whose content has
                        // the same hash keeps the current selection.
                        if(mDataHash != listPayload.getContent().hashCode()){
                            mPresenter.setSelectedReport(0);
                        }
                        mDataHash = listPayload.getContent().hashCode();
                        mSwipeRefresh.setRefreshing(false);
                        break;
                }
            }
        });
        mPresenter.getFilteredData().observe(getViewLifecycleOwner(), new Observer<List<VistaSummaryItemModel>>() {
            @Override
            public void onChanged(List<VistaSummaryItemModel> vistaSummaryItemModels) {
                // Each filtered list replaces the adapter's data; the list is fed only from this
                // observer.
                mAdapter.setData(vistaSummaryItemModels);
            }
        });
        mPresenter.getTitleData().observe(getViewLifecycleOwner(), new Observer<Pair<String, String>>() {
            @Override
            public void onChanged(Pair<String, String> stringStringPair) {
                mSelectorTitle.setText(stringStringPair.first);
                mSelectorSubtitle.setText(stringStringPair.second);
            }
        });
        // INVISIBLE, unlike GONE, keeps the arrow's layout space while hidden.
        mPresenter.getPreviousButton().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isAlive) {
                if(isAlive){
                    mNext.setVisibility(View.VISIBLE);
                } else {
                    mNext.setVisibility(View.INVISIBLE);
                }
            }
        });
        mPresenter.getNextButton().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isAlive) {
                if(isAlive){
                    mPrevious.setVisibility(View.VISIBLE);
                } else {
                    mPrevious.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    private void setupUI() {
        mEvents.setAdapter(mAdapter);
        mEvents.setLayoutManager(new LinearLayoutManager(getContext()));
        mEvents.addItemDecoration(new VerticalSpaceItemDecoration(1));
        // set the user module
        mPresenter.getProfile().observe(getViewLifecycleOwner(), new Observer<Payload<ProfileModel>>() {
            @Override
            public void onChanged(Payload<ProfileModel> profile) {
                // Removing itself on first delivery means only the first profile payload is read;
                // if it lacks content, modules or the vista config, mModuleStatus keeps its
                // previous value.
                mPresenter.getProfile().removeObserver(this);
                if(profile.getContent() != null){
                    if(profile.getContent().getUserModulesModel() != null){
                        if(profile.getContent().getUserModulesModel().getVistaConfig() != null){
                            ModuleStatus status = profile.getContent().getUserModulesModel().getVistaConfig().getSummary();
                            // Only WRITE is stored, so any other status leaves mModuleStatus
                            // unchanged.
                            if(status == ModuleStatus.WRITE){
                                mModuleStatus = status;
                            }
                        }
                    }
                }
            }
        });

        // Added, removed, moved and changed items all animate over 250 ms with an
        // accelerate-then-decelerate curve, sliding in and out from the left.
        BaseItemAnimator<SlideInOutLeftAnimator> animator = new SlideInOutLeftAnimator(mEvents);
        animator.withInterpolator(new AccelerateDecelerateInterpolator());
        animator.setAddDuration(250);
        animator.setRemoveDuration(250);
        animator.setMoveDuration(250);
        animator.setChangeDuration(250);
        mEvents.setItemAnimator(animator);
        mEvents.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        mNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrows only ask the presenter to move; whether each arrow is visible is set
                // by the observers in setupObservables.
                mPresenter.setSelectedReportNext();
            }
        });
        mPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.setSelectedReportPrevious();
            }
        });
    }

    private void setupSwipeRefresh() {
        mSwipeRefresh.setProgressBackgroundColorSchemeResource(R.color.app_primary);
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once; it comes back only if the full-data observer
                // receives IN_PROGRESS.
                mPresenter.updateTimestamp();
                mSwipeRefresh.setRefreshing(false);
            }
        });
    }

    private void showDatePicker() {
        MaterialDatePicker.Builder<androidx.core.util.Pair<Long, Long>> builder = MaterialDatePicker.Builder.dateRangePicker();
        // Default constraints put no bounds on the selectable dates.
        builder.setCalendarConstraints(new CalendarConstraints.Builder().build());
        // in order to persists selected dates
        if(mPresenter.getSelectedDates() != null) {
            builder.setSelection(new androidx.core.util.Pair<>(
                    mPresenter.getSelectedDates().first,
                    mPresenter.getSelectedDates().second));
        }
        final MaterialDatePicker<androidx.core.util.Pair<Long, Long>> picker = builder
                .build();
        picker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<androidx.core.util.Pair<Long, Long>>() {
            @Override
            public void onPositiveButtonClick(androidx.core.util.Pair<Long, Long> selection) {
                // Both ends of the range are stored before updateTimestamp, and updateTitle then
                // shows the new range in the toolbar right away.
                mPresenter.setStartDate(selection.first);
                mPresenter.setEndDate(selection.second);
                mPresenter.updateTimestamp();
                updateTitle();
            }
        });
        picker.show(getParentFragmentManager(), "");
    }

    private void setupToolbar() {
        ((MainActivity) getActivity()).setDrawerSelectedItem(R.id.vistaSummaryFragment);
        ((MainActivity) getActivity()).setToolbarTitle(getContext().getString(R.string.summary));
    }

    private void updateTitle() {
        // Requires getSelectedDates() to be non-null, as both ends are read directly; each is
        // formatted as two-digit day, month and year separated by slashes.
        String start = DateUtils.getStringFormat(mPresenter.getSelectedDates().first, "dd/MM/yy");
        String end = DateUtils.getStringFormat(mPresenter.getSelectedDates().second, "dd/MM/yy");
        ((MainActivity) getActivity()).setToolbarSubtitle(String.format("%s %s %s %s", getResources().getString(R.string.from), start, getResources().getString(R.string.to), end));
    }

    /**
     * Deletes the given report only after the user confirms; the result is shown as a snackbar.
     */
    private void showDeleteConfirmationDialog(String reportId) {
        new MaterialAlertDialogBuilder(getContext())
                .setTitle(getContext().getResources().getString(R.string.dialog_general_confirmation_title))
                .setMessage(getContext().getResources().getString(R.string.dialog_delete_summary_message))
                .setPositiveButton(getContext().getResources().getString(R.string.delete), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Each confirmation observes a new LiveData from deleteSummary; SUCCESS
                        // reports success and updates the timestamp, FAILED reports failure, and
                        // other statuses are ignored.
                        mPresenter.deleteSummary(reportId).observe(getViewLifecycleOwner(), new Observer<Payload<Void>>() {
                            @Override
                            public void onChanged(Payload<Void> voidPayload) {
                                switch (voidPayload.getStatus()){
                                    case SUCCESS:
                                        ((MainActivity) getActivity()).showSnackbar(getResources().getString(R.string.snackbar_operation_succeded));
                                        mPresenter.updateTimestamp();
                                        break;
                                    case FAILED:
                                        ((MainActivity) getActivity()).showSnackbar(getResources().getString(R.string.snackbar_operation_failed));
                                        break;
                                }
                            }
                        });
                    }
                }).setNegativeButton(getContext().getResources().getString(R.string.do_not_delete), new DialogInterface.OnClickListener() {
            // Declining only closes the dialog; nothing is sent to the presenter.
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        })
                .show();
    }
}
