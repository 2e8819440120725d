/*
 * Shows a selectable list of organisational units for attendance and lets the user go on to the
 * subjects screen with the units they chose. onCreate builds the presenter, the adapter and a
 * selection callback; onViewCreated wires the list, pull-to-refresh, the FAB and an observer on
 * the presenter's unit list; onResume logs a screen view, sets the shared toolbar and asks the
 * presenter to refresh. Selection changes flow from the adapter through the callback to
 * invalidateOptionsMenu, and onPrepareOptionsMenu then shows or hides both the first menu item and
 * the FAB. A FAB click passes the selected unit ids and a mode flag to the navigation action.
 */
package it.eldefen.peoplemobile.fragments;

import android.content.res.Configuration;
import android.os.Bundle;
import android.transition.ChangeBounds;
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
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mikepenz.itemanimators.BaseItemAnimator;
import com.mikepenz.itemanimators.ScaleYAnimator;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.activities.MainActivity;
import it.eldefen.peoplemobile.adapters.AttendanceUnitsAdapter;
import it.eldefen.peoplemobile.interfaces.SelectionChangedCallback;
import it.eldefen.peoplemobile.misc_objects.SingleClickListener;
import it.eldefen.peoplemobile.presenters.AttendanceUnitsFragmentPresenter;

public class AttendanceUnitsFragment extends Fragment
{
    /**
     * Fragment-scoped ViewModel obtained in setupPresenter; the same instance comes back while
     * this fragment's ViewModel store lives, including across rotation.
     */
    private AttendanceUnitsFragmentPresenter mPresenter;
    /**
     * Created once in onCreate and kept when the view is destroyed and rebuilt; it holds the
     * selection that the menu, the FAB, the scroll listener and the navigation arguments all read.
     */
    private AttendanceUnitsAdapter           mAttendanceUnitsAdapter;
    /**
     * Fired by the adapter on selection changes and by onOptionsItemSelected; its only effect is
     * to invalidate the options menu so onPrepareOptionsMenu runs again.
     */
    private SelectionChangedCallback         mSelectionChangedCallback;
    /**
     * These three fields are filled by ButterKnife.bind in setupLayout, so they stay null until
     * onCreateView has run and only view-stage callbacks may touch them.
     */
    @BindView(R.id.units) RecyclerView       mUnits;
    @BindView(R.id.attendance_units_swipe_layout) SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.ext_fab_1) FloatingActionButton mExtFab1;

    /*----------------------------------------------------------------------------------------------
     FRAGMENT LIFECYCLE
     --------------------------------------------------------------------------------------------*/
   /*----------------------------------------------------------------------------------------------
     -----------------------------------------------------------------------------------------------
     -----------------------------------------------------------------------------------------------
     FRAGMENT CREATION LOGIC
     ---------------------------------------------------------------------------------------------
     ---------------------------------------------------------------------------------------------
     --------------------------------------------------------------------------------------------*/

    /*----------------------------------------------------------------------------------------------
     ON CREATE
     --------------------------------------------------------------------------------------------*/
    @Override public void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setupPresenter();
        setupBasics();
        // The lambda calls getActivity() when it fires, not now, so it relies on the fragment
        // being attached at that moment; it must exist before the adapter, which receives it.
        mSelectionChangedCallback = () -> getActivity().invalidateOptionsMenu();
        mAttendanceUnitsAdapter = new AttendanceUnitsAdapter(mSelectionChangedCallback);
    }

    /*----------------------------------------------------------------------------------------------
     ON CREATE VIEW
     --------------------------------------------------------------------------------------------*/
    @Override public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflation and binding happen here so that every setup step in onViewCreated finds its
        // views already bound.
        return setupLayout(inflater, container);
    }

    /*----------------------------------------------------------------------------------------------
     ON VIEW CREATED
     --------------------------------------------------------------------------------------------*/
    @Override public void onViewCreated (@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        setupTransitions();
        setupFab();
        setupObservables();
        setupRecyclerViews();
        setupSwipeRefresh();
        setupButtons();
    }

    /*----------------------------------------------------------------------------------------------
     ON RESUME
     --------------------------------------------------------------------------------------------*/
    @Override public void onResume ()
    {
        super.onResume();
        Bundle bundle = new Bundle();
        // Screen name and class are both the simple class name, here "AttendanceUnitsFragment".
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, this.getClass().getSimpleName());
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, this.getClass().getSimpleName());
        // uiMode is masked down to its night bits: UI_MODE_NIGHT_YES gives "NIGHT", while NIGHT_NO
        // and NIGHT_UNDEFINED both fall through to "DAY".
        bundle.putString("UI_MODE", (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES ? "NIGHT" : "DAY");
        FirebaseAnalytics.getInstance(getContext()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        // Re-applied on every resume because the drawer and toolbar belong to the host and other
        // screens change them; the host must be a MainActivity or the cast throws
        // ClassCastException.
        setupToolbar();
        // A refresh is requested on every resume, not only on first creation; its results arrive
        // through the observer registered in setupObservables.
        mPresenter.update();
    }

    /*----------------------------------------------------------------------------------------------
     ON CREATE OPTIONS MENU
     --------------------------------------------------------------------------------------------*/
    @Override public void onCreateOptionsMenu (Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        // Only called because setHasOptionsMenu(true) was set in onCreate.
        setupOptionsMenu(menu, inflater);
    }

    /*----------------------------------------------------------------------------------------------
     ON PREPARE OPTIONS MENU
     --------------------------------------------------------------------------------------------*/
    @Override public void onPrepareOptionsMenu (Menu menu)
    {
        super.onPrepareOptionsMenu(menu);
        // Runs after each invalidateOptionsMenu. Example: one unit selected gives size 1 > 0, so
        // item 0 and the FAB appear; after deselectAll the size is 0 and both are hidden. Item 0
        // is the first item of actions_attendance_units, which setupOptionsMenu inflated into an
        // emptied menu.
        if(mAttendanceUnitsAdapter.getSelectedItems().size()>0){
            menu.getItem(0).setVisible(true);
            this.mExtFab1.show();
        }
        else{
            menu.getItem(0).setVisible(false);
            this.mExtFab1.hide();
        }
    }

    /*----------------------------------------------------------------------------------------------
     ON OPTIONS ITEM SELECTED
     --------------------------------------------------------------------------------------------*/
    @Override public boolean onOptionsItemSelected (@NonNull MenuItem item)
    {
        // Any id other than these two leaves the selection unchanged.
        switch(item.getItemId()){
            case R.id.menu_options_select_all:{
                mAttendanceUnitsAdapter.selectAll();
                break;
            }
            case R.id.menu_options_clear_selection:{
                mAttendanceUnitsAdapter.deselectAll();
                break;
            }
        }
        // Called for every item, matched or not, so the menu and FAB are re-evaluated even when
        // nothing changed.
        mSelectionChangedCallback.selectionChanged();
        // False reports the item as not consumed, so the framework keeps dispatching it to other
        // menu handlers.
        return false;
    }

    /****************************************************************************************************
     ***************************************************************************************************
     ***************************************************************************************************
     **************************************************************************************************/

    /*----------------------------------------------------------------------------------------------
     SETUP OPTION MENU
     --------------------------------------------------------------------------------------------*/
    private void setupOptionsMenu (Menu menu, MenuInflater inflater)
    {
        // Drops items already placed by the activity or a previous fragment so only this screen's
        // actions remain.
        menu.clear();
        inflater.inflate(R.menu.actions_attendance_units, menu);
    }

    /*----------------------------------------------------------------------------------------------
     SETUP PRESENTER
     --------------------------------------------------------------------------------------------*/
    private void setupPresenter ()
    {
        mPresenter = ViewModelProviders.of(this).get(AttendanceUnitsFragmentPresenter.class);
    }

    /*----------------------------------------------------------------------------------------------
     SETUP BASICS
     --------------------------------------------------------------------------------------------*/
    private void setupBasics ()
    {
        // Without this, neither onCreateOptionsMenu nor onPrepareOptionsMenu is called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    /*----------------------------------------------------------------------------------------------
     SETUP LAYOUT
     --------------------------------------------------------------------------------------------*/
    private View setupLayout (LayoutInflater inflater, ViewGroup container)
    {
        // attachToRoot is false: the container only supplies layout params, and the fragment
        // manager attaches the view itself.
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_attendance_units, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /*----------------------------------------------------------------------------------------------
     SETUP TRANSITIONS
     --------------------------------------------------------------------------------------------*/
    private void setupTransitions ()
    {
        // ChangeBounds animates the position and size of shared elements both on entry and on
        // return.
        setSharedElementEnterTransition(new ChangeBounds());
        setSharedElementReturnTransition(new ChangeBounds());
    }

    /*----------------------------------------------------------------------------------------------
     SETUP OBSERVABLES
     --------------------------------------------------------------------------------------------*/
    private void setupObservables ()
    {

        // Bound to the view lifecycle owner rather than the fragment, so a rebuilt view registers
        // a fresh observer instead of one tied to the old views.
        mPresenter.getUnits().observe(getViewLifecycleOwner(), listPayload -> {
            switch(listPayload.getStatus()){
                // Fresh data replaces the adapter contents, the spinner stops and the list becomes
                // visible again.
                case SUCCESS:{
                    mAttendanceUnitsAdapter.setData(listPayload.getContent());
                    mSwipeRefresh.setRefreshing(false);
                    mUnits.setVisibility(View.VISIBLE);
                    break;
                }
                // The adapter keeps whatever data it already had; the list is shown again
                // alongside a generic error snackbar.
                case FAILED:{
                    ((MainActivity) getActivity()).showSnackbar(getResources().getString(R.string.snackbar_error_generic));
                    mSwipeRefresh.setRefreshing(false);
                    mUnits.setVisibility(View.VISIBLE);
                    break;
                }
                // GONE, not INVISIBLE, so the hidden list takes no space while the swipe spinner
                // runs.
                case IN_PROGRESS:{
                    mSwipeRefresh.setRefreshing(true);
                    mUnits.setVisibility(View.GONE);
                    break;
                }
            }
        });
    }

    /*----------------------------------------------------------------------------------------------
     SETUP RECYCLERVIEW
     --------------------------------------------------------------------------------------------*/
    private void setupRecyclerViews ()
    {
        // Vertical list with a divider between rows.
        mUnits.setLayoutManager(new LinearLayoutManager(getContext()));
        mUnits.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        final BaseItemAnimator animator = new ScaleYAnimator();
        animator.withInterpolator(new AccelerateDecelerateInterpolator());
        // Add, remove, move and change animations all last 250 ms, the unit ItemAnimator durations
        // use.
        animator.setAddDuration(250);
        animator.setRemoveDuration(250);
        animator.setMoveDuration(250);
        animator.setChangeDuration(250);
        mUnits.setItemAnimator(animator);
        mUnits.setAdapter(mAttendanceUnitsAdapter);
        mUnits.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled (@NonNull RecyclerView recyclerView, int dx, int dy)
            {
                // With a selection, scrolling down (dy > 0) hides the FAB and scrolling up or dy
                // == 0 shows it; with no selection nothing happens, so the FAB stays hidden as
                // onPrepareOptionsMenu left it.
                if(mAttendanceUnitsAdapter.getSelectedItems().size()>0) {
                    if(dy > 0) mExtFab1.hide();
                    else mExtFab1.show();
                }
            }
        });
    }

    /*----------------------------------------------------------------------------------------------
     SETUP SWIPE REFRESH
     --------------------------------------------------------------------------------------------*/
    private void setupSwipeRefresh ()
    {
        mSwipeRefresh.setProgressBackgroundColorSchemeResource(R.color.app_primary);
        // The spinner is cleared right after the request; if the presenter then reports
        // IN_PROGRESS, the observer turns it back on.
        mSwipeRefresh.setOnRefreshListener(() -> {
            mPresenter.update();
            mSwipeRefresh.setRefreshing(false);
        });
    }

    /*----------------------------------------------------------------------------------------------
     SETUP TOOLBAR
     --------------------------------------------------------------------------------------------*/
    private void setupToolbar ()
    {
        ((MainActivity) getActivity()).setDrawerSelectedItem(R.id.attendanceUnitsFragment);
        ((MainActivity) getActivity()).setToolbarTitle(getResources().getString(R.string.attendance));
        ((MainActivity) getActivity()).setToolbarSubtitle(getResources().getString(R.string.organisational_units));
    }

    /*----------------------------------------------------------------------------------------------
     SETUP BUTTONS
     --------------------------------------------------------------------------------------------*/
    private void setupButtons ()
    {
        // Builds the navigation arguments at click time, so they reflect the selection as it is at
        // that tap.
        mExtFab1.setOnClickListener(new SingleClickListener() {
            @Override public void performClick(View v) {
                Bundle args = new Bundle();
                // "0" when the presenter reports simple attendance as on, "1" otherwise; these key
                // strings must match exactly what the destination reads.
                args.putString("ARG_ATTTENDANCE_SELECTED_MODE", mPresenter.isSimpleAttendanceOn() ? "0" : "1");
                // Ids of every selected unit, taken from the adapter as a string list.
                args.putStringArrayList("ARG_ATTTENDANCE_SELECTED_UNITS", mAttendanceUnitsAdapter.getSelectedItemsIds());
                try{
                    // NavController.navigate throws IllegalArgumentException when the action is
                    // not reachable from the current destination, such as a tap arriving after
                    // navigation already happened; it is caught and printed, so that tap does
                    // nothing.
                    Navigation.findNavController(getView()).navigate(R.id.action_attendanceUnitsFragment_to_attendanceSubjectsFragment, args, null, null);
                }
                catch(IllegalArgumentException e){e.printStackTrace();}
            }
        });
    }

    private void setupFab(){
    }
}
