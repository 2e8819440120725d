/*
 * Shows the access-control screen for Sofia locks. Each onResume requests any missing location and
 * Bluetooth permissions, then setupObservables observes the presenter's profile. If the work area
 * has a Sofia URL, it initializes Jago, builds a SofiaAdapter and fills the recycler view from the
 * presenter's device list. Row actions return through SofiaCallbacks: opening a lock pauses the
 * Jago scan until the success or fail callback restarts it, and the stamping action opens a dialog
 * that checks the chosen causal against the profile's stamping config before sending an "E" or "U"
 * stamping. onPause stops the scan and dismisses that dialog.
 */
package it.eldefen.peoplemobile.fragments;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.transition.ChangeBounds;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mikepenz.itemanimators.BaseItemAnimator;
import com.mikepenz.itemanimators.SlideInOutLeftAnimator;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.activities.MainActivity;
import it.eldefen.peoplemobile.adapters.SofiaAdapter;
import it.eldefen.peoplemobile.adapters.StampingCausalSpinnerAdapter;
import it.eldefen.peoplemobile.enums.ModuleStatus;
import it.eldefen.peoplemobile.interfaces.SofiaCallbacks;
import it.eldefen.peoplemobile.misc_objects.SingleClickListener;
import it.eldefen.peoplemobile.models.ProfileModel;
import it.eldefen.peoplemobile.models.SofiaLockModel;
import it.eldefen.peoplemobile.models.StampingCausalModel;
import it.eldefen.peoplemobile.models.StampingConfig;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperSaveStamping;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.presenters.SofiaFragmentPresenter;
import it.eldefen.peoplemobile.presenters.factories.SofiaFragmentPresenterFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * The host must be a MainActivity, since the toolbar, drawer and snackbar calls all cast
 * getActivity() to it.
 */
public class SofiaFragment extends Fragment{

    /**
     * Both view fields are assigned by ButterKnife.bind in setupLayout, so they can be used only
     * from onCreateView on.
     */
    @BindView(R.id.sofia_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.sofia_progressbar)
    ProgressBar mProgressBar;
    /**
     * Created once in onCreate through the factory; every profile, device, lock and stamping
     * request in this class goes through it.
     */
    SofiaFragmentPresenter mPresenter;

    /**
     * Replaced by a new adapter on each profile emission that carries a Sofia URL; the search
     * listener and setupObservables check it for null before use.
     */
    private SofiaAdapter mSofiaAdapter;
    /**
     * The last stamping dialog shown, kept so onPause can dismiss it; it is never cleared after
     * dismissal, which is why onPause also checks isShowing.
     */
    private Dialog mSofiaDialog;
    /**
     * View lifecycle owner the observers were last attached to.
     */
    private LifecycleOwner mObservedViewOwner;

    /**
     * The presenter is set up before any view exists, so setupObservables, which runs later from
     * onResume, can rely on it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupPresenter();
        setupBasics();
    }

    /**
     * Delegates to setupLayout, which also binds the view fields.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return setupLayout(inflater, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shared-element transitions are set once the view exists.
        setupTransitions();
    }

    /**
     * Runs on every return to the screen in this order: toolbar, then a screen_view analytics
     * event, then the permission flow, which ends in setupObservables.
     */
    @Override
    public void onResume() {
        super.onResume();
        setupToolbar();

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, getClass().getSimpleName());
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, getClass().getSimpleName());
        // Masking uiMode keeps only the night bits, so UI_MODE_NIGHT_YES gives "NIGHT", while
        // UI_MODE_NIGHT_NO and UI_MODE_NIGHT_UNDEFINED both give "DAY".
        int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        bundle.putString("UI_MODE", nightModeFlags == Configuration.UI_MODE_NIGHT_YES ? "NIGHT" : "DAY");
        FirebaseAnalytics.getInstance(getContext()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

        setupPermissions();
    }

    @Override
    public void onPause() {
        // The scan is stopped before super.onPause; setupObservables starts it again on the next
        // resume if the adapter exists.
        mPresenter.stopJagoScan();
        if(mSofiaDialog != null && mSofiaDialog.isShowing()) mSofiaDialog.dismiss();
        super.onPause();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // setupOptionsMenu clears the menu first, so whatever super or the host put there is
        // replaced by actions_sofia.
        setupOptionsMenu(menu, inflater);
    }

    private void setupPresenter(){
        // ViewModelProviders scopes the presenter to this fragment, so the same instance comes
        // back across configuration changes. The factory receives both the Application and the
        // Activity; getActivity() is non-null here because the fragment is attached before
        // onCreate.
        mPresenter = ViewModelProviders.of(this, new SofiaFragmentPresenterFactory(getActivity().getApplication(), getActivity())).get(SofiaFragmentPresenter.class);
    }

    private void setupBasics() {
        // Without this, onCreateOptionsMenu is never called and the search view is never
        // installed.
        setHasOptionsMenu(true);
    }

    /**
     * Called after the request made in setupPermissions. The grant results are not inspected, so
     * setupObservables runs whether the user granted or denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        setupObservables();
    }

    /**
     * Collects only the permissions not yet granted and asks for all of them in one request with
     * code 1000; when none are missing it goes straight to setupObservables. For example, on API
     * 30 with both location permissions granted and BLUETOOTH missing, the list is [BLUETOOTH],
     * the system dialog appears, and setupObservables waits for onRequestPermissionsResult.
     */
    private void setupPermissions() {
        List<String> permissions = new ArrayList<>();

        // Location
        if(getActivity().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED){
            permissions.add( Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        if(getActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED){
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        // Bluetooth
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            if(getActivity().checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED){
                permissions.add(Manifest.permission.BLUETOOTH_SCAN);
            }

            if(getActivity().checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED){
                permissions.add(Manifest.permission.BLUETOOTH_CONNECT);
            }
        } else {
            if(getActivity().checkSelfPermission(Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED){
                permissions.add(Manifest.permission.BLUETOOTH);
            }
        }

        if(!permissions.isEmpty()){
            requestPermissions(permissions.toArray(new String[0]), 1000);
            return; // Wait for user response
        }

        setupObservables();
    }

    private View setupLayout(LayoutInflater inflater, ViewGroup container) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself; ButterKnife then fills mRecyclerView and mProgressBar from it.
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.fragment_sofia, container, false);
        ButterKnife.bind(this, layout);
        return layout;
    }

    private void setupTransitions() {
        // ChangeBounds animates the shared elements' size and position both when entering this
        // screen and when returning from it.
        setSharedElementEnterTransition(new ChangeBounds());
        setSharedElementReturnTransition(new ChangeBounds());
    }

    /**
     * Marks this screen in the drawer and sets the title on every resume, and it clears any
     * subtitle.
     */
    private void setupToolbar(){
        ((MainActivity)getActivity()).setDrawerSelectedItem(R.id.sofiaFragment);
        ((MainActivity)getActivity()).setToolbarTitle(getResources().getString(R.string.access_control));
        ((MainActivity)getActivity()).setToolbarSubtitle(null);
    }

    private void setupOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater){
        // Clearing first leaves only the actions_sofia items, even if the menu already held
        // others.
        menu.clear();
        inflater.inflate(R.menu.actions_sofia, menu);

        // actions_sofia must give the search item a SearchView action view, or this lookup and
        // cast fail.
        SearchView searchView = (SearchView) menu.findItem(R.id.menu_options_search).getActionView();
        searchView.setQueryHint(getResources().getString(R.string.search));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // Returning false leaves submit to the SearchView's default handling; filtering
            // already happens on every keystroke below.
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            // Each keystroke re-filters the adapter, so clearing the field passes an empty string
            // to setQueryFilter.
            @Override
            public boolean onQueryTextChange(String newText) {
                // mSofiaAdapter exists only once the profile arrived with a Sofia URL.
                if(mSofiaAdapter != null) mSofiaAdapter.setQueryFilter(newText);
                return true;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Collapsing by hand and returning true consumes the close event, so the
                // SearchView skips its own close handling.
                searchView.onActionViewCollapsed();
                return true;
            }
        });
    }

    /**
     * Attaches the profile observer once per view lifecycle owner. A resume on the same view takes
     * the early return. A recreated view has a new owner and gets fresh observers, while LiveData
     * drops the old ones when the old owner is destroyed.
     */
    private void setupObservables() {
        if(mObservedViewOwner == getViewLifecycleOwner()) {
            // The observers are in place; only the scan stopped in onPause starts again.
            if(mSofiaAdapter != null) mPresenter.startJagoScan();
            return;
        }
        // Recorded before observing, so a second call during the same view never adds a duplicate
        // observer.
        mObservedViewOwner = getViewLifecycleOwner();

        // Runs on every profile emission. It expects the profile content, its user modules and its
        // work area to be non-null.
        mPresenter.getProfile().observe(getViewLifecycleOwner(), new Observer<Payload<ProfileModel>>() {
            @Override
            public void onChanged(Payload<ProfileModel> profile) {
                // The integration defaults to DISABLED when the profile has no Sofia config or the
                // config has no integration; the result is handed to the adapter.
                ModuleStatus instId = ModuleStatus.DISABLED;

                if(profile.getContent().getUserModulesModel().getSofiaConfig() != null){
                    if(profile.getContent().getUserModulesModel().getSofiaConfig().getIntegration() != null){
                        instId = profile.getContent().getUserModulesModel().getSofiaConfig().getIntegration();
                    }
                }

                // Without a Sofia URL only a generic error snackbar is shown: Jago is not
                // initialized and no adapter is built, so mSofiaAdapter keeps its previous value.
                if(profile.getContent().getWorkAreaModel().getSofiaUrl() != null){
                    // Jago is initialized with the URL before the adapter exists; lock results
                    // come back through getDevices, which is observed below.
                    mPresenter.initializeJago(getActivity(), profile.getContent().getWorkAreaModel().getSofiaUrl());

                    // These callbacks route row actions from the adapter back through this
                    // fragment to the presenter.
                    mSofiaAdapter = new SofiaAdapter(new SofiaCallbacks() {
                        @Override
                        public void openLock(SofiaLockModel sofiaLock) {
                            // Scanning pauses while a lock is opened. Passing this callbacks
                            // object lets the presenter report the outcome to onLockOpenSuccess or
                            // onLockOpenFail, and both of those restart the scan.
                            mPresenter.stopJagoScan();
                            mPresenter.openLock(sofiaLock, this);
                        }

                        // On success it shows the lock name taken from the credential's smart lock
                        // and vibrates for 300 ms.
                        @Override
                        public void onLockOpenSuccess(SofiaLockModel sofiaLock) {
                            // Lock opened
                            mPresenter.startJagoScan();
                            ((MainActivity)getActivity()).showSnackbar(String.format("%s (%s)", getResources().getString(R.string.sofia_lock_opened), sofiaLock.getCredential().smartLock.getName()));
                            ((Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(300);
                        }

                        @Override
                        public void onLockOpenFail(SofiaLockModel sofiaLock) {
                            // Lock failed
                            mPresenter.startJagoScan();
                            ((MainActivity)getActivity()).showSnackbar(String.format("%s (%s)", getResources().getString(R.string.sofia_lock_fail), sofiaLock.getCredential().smartLock.getName()));
                        }

                        // allStampingsAvailable only changes the dialog title; both the in and the
                        // out buttons are built either way.
                        @Override
                        public void stamping(SofiaLockModel sofiaLock, boolean allStampingsAvailable) {
                            showStampingDialog(sofiaLock, allStampingsAvailable);
                        }

                        @Override
                        public void switchFavorite(SofiaLockModel lock) {
                            // Toggling is delegated to the presenter; the list is not changed
                            // here.
                            mPresenter.switchFavorite(lock);
                        }
                    }, instId, mPresenter.getIsUseAverageSignal());

                    // Recyclerview setup
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    mRecyclerView.setAdapter(mSofiaAdapter);

                    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

                    // Rows slide in from and out to the left with an accelerate-then-decelerate
                    // curve, and all four animation kinds last 250 ms.
                    BaseItemAnimator<SlideInOutLeftAnimator> animator = new SlideInOutLeftAnimator(mRecyclerView);
                    animator.withInterpolator(new AccelerateDecelerateInterpolator());

                    animator.setAddDuration(250);
                    animator.setRemoveDuration(250);
                    animator.setMoveDuration(250);
                    animator.setChangeDuration(250);

                    mRecyclerView.setItemAnimator(animator);

                    // Observed with the view's lifecycle, so updates stop when the view is
                    // destroyed; the callback reads mSofiaAdapter at the time each update arrives.
                    mPresenter.getDevices().observe(getViewLifecycleOwner(), new Observer<Payload<List<SofiaLockModel>>>() {
                        @Override
                        public void onChanged(Payload<List<SofiaLockModel>> payload) {
                            // The status decides which views are visible. IN_PROGRESS shows only
                            // the bar. FAILED shows only the list plus an error snackbar. SUCCESS
                            // shows the list and keeps the bar visible too while the list is
                            // empty.
                            switch (payload.getStatus()){
                                case SUCCESS:
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                    mProgressBar.setVisibility(View.GONE);

                                    List<SofiaLockModel> devices = payload.getContent();
                                    // Example: a SUCCESS with zero devices leaves both the
                                    // recycler view and the progress bar visible, and one or more
                                    // devices hide the bar.
                                    if(devices.isEmpty()){
                                        mProgressBar.setVisibility(View.VISIBLE);
                                    } else {
                                        mProgressBar.setVisibility(View.GONE);
                                    }
                                    // Every SUCCESS list is passed on, empty ones included.
                                    mSofiaAdapter.setData(devices);

                                    break;
                                // setData is not called on failure, so the rows already shown stay
                                // in place; only the visibility changes and a snackbar appears.
                                case FAILED:
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                    mProgressBar.setVisibility(View.GONE);

                                    ((MainActivity)getActivity()).showSnackbar(getResources().getString(R.string.snackbar_error_generic));

                                    break;
                                case IN_PROGRESS:
                                    mRecyclerView.setVisibility(View.GONE);
                                    mProgressBar.setVisibility(View.VISIBLE);
                                    break;
                            }
                        }
                    });
                } else {
                    ((MainActivity)getActivity()).showSnackbar(String.format("%s", getResources().getString(R.string.snackbar_error_generic)));
                }
            }
        });

    }

    /**
     * Sends one stamping for the given lock and shows the message of each emission that carries
     * one. The presenter takes the arguments in a different order: type, lock serial, causal,
     * null, notes, null.
     */
    public void stamping(String stampingType, String stampingCausal, String stampingNotes, String lockSerialNumber) {

        mPresenter.stamping(stampingType, lockSerialNumber, stampingCausal, null, stampingNotes, null).observe(getViewLifecycleOwner(), new Observer<Payload<ResponseWrapperSaveStamping>>() {
            @Override
            public void onChanged(Payload<ResponseWrapperSaveStamping> payload) {
                // Emissions with no payload or no message are ignored, so an emission without a
                // message shows nothing.
                if(payload != null){
                    if(payload.getMessage() != null){
                        ((MainActivity)getActivity()).showSnackbar(String.format("%s", payload.getMessage()));
                    }
                }
            }
        });

    }

    /**
     * Builds the stamping dialog for one lock. The dialog is created and shown only inside the
     * profile observer, so it appears once the profile LiveData delivers a value.
     */
    private void showStampingDialog(SofiaLockModel model, boolean allStampingsAvailable){

        // Show dialog asking for user input
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext());

        if(allStampingsAvailable){
            builder.setTitle(getResources().getString(R.string.title_stamping_combined));
        } else {
            builder.setTitle(getResources().getString(R.string.title_stamping));
        }

        // Inflated with no parent because the dialog builder hosts the view; its children are
        // looked up here and wired inside the observer.
        View stampingDialogView = getLayoutInflater().inflate(R.layout.dialog_stamping, null);
        builder.setView(stampingDialogView);

        TextInputLayout noteInputLayout = stampingDialogView.findViewById(R.id.dialog_stamping_note);
        MaterialButton entraTxt = stampingDialogView.findViewById(R.id.dialog_stamping_button_in);
        MaterialButton esciTxt = stampingDialogView.findViewById(R.id.dialog_stamping_button_out);
        AppCompatAutoCompleteTextView causalSpinner = stampingDialogView.findViewById(R.id.dialog_stamping_causal);
        // Not focusable, so no keyboard input reaches the field; the selection is set only through
        // onItemClick below.
        causalSpinner.setFocusable(false);
        TextInputLayout causalInputLayout = stampingDialogView.findViewById(R.id.dialog_stamping_causal_wrapper);

        mPresenter.getProfile().observe(getViewLifecycleOwner(), new Observer<Payload<ProfileModel>>() {
            @Override
            public void onChanged(Payload<ProfileModel> profile) {
                // Up to six causal slots are read in order 1 to 6, and each non-null causal
                // becomes one entry together with its options. Example: if only causal1 and
                // causal4 are set, the list has two entries in that order. With no time config or
                // no stamping config the list stays empty.
                ArrayList<StampingCausalModel> stampingCausals = new ArrayList<>();

                if(profile.getContent().getUserModulesModel().getTimeConfig() != null){
                    if(profile.getContent().getUserModulesModel().getTimeConfig().getStamping() != null){
                        if(profile.getContent().getUserModulesModel().getTimeConfig().getStamping().getCausal1() != null){
                            stampingCausals.add(new StampingCausalModel(profile.getContent().getUserModulesModel().getTimeConfig().getStamping().getCausal1(), profile.getContent().getUserModulesModel().getTimeConfig().getStamping().getCausal1Options()));
                        }

                        if(profile.getContent().getUserModulesModel().getTimeConfig().getStamping().getCausal2() != null){
                            stampingCausals.add(new StampingCausalModel(profile.getContent().getUserModulesModel().getTimeConfig().getStamping().getCausal2(), profile.getContent().getUserModulesModel().getTimeConfig().getStamping().getCausal2Options()));
                        }

                        if(profile.getContent().getUserModulesModel().getTimeConfig().getStamping().getCausal3() != null){
                            stampingCausals.add(new StampingCausalModel(profile.getContent().getUserModulesModel().getTimeConfig().getStamping().getCausal3(), profile.getContent().getUserModulesModel().getTimeConfig().getStamping().getCausal3Options()));
                        }

                        if(profile.getContent().getUserModulesModel().getTimeConfig().getStamping().getCausal4() != null){
                            stampingCausals.add(new StampingCausalModel(profile.getContent().getUserModulesModel().getTimeConfig().getStamping().getCausal4(), profile.getContent().getUserModulesModel().getTimeConfig().getStamping().getCausal4Options()));
                        }

                        if(profile.getContent().getUserModulesModel().getTimeConfig().getStamping().getCausal5() != null){
                            stampingCausals.add(new StampingCausalModel(profile.getContent().getUserModulesModel().getTimeConfig().getStamping().getCausal5(), profile.getContent().getUserModulesModel().getTimeConfig().getStamping().getCausal5Options()));
                        }

                        if(profile.getContent().getUserModulesModel().getTimeConfig().getStamping().getCausal6() != null){
                            stampingCausals.add(new StampingCausalModel(profile.getContent().getUserModulesModel().getTimeConfig().getStamping().getCausal6(), profile.getContent().getUserModulesModel().getTimeConfig().getStamping().getCausal6Options()));
                        }
                    }
                }

                // Spinner adapter
                StampingCausalSpinnerAdapter stampingCausalSpinnerAdapter = new StampingCausalSpinnerAdapter(getContext(), R.layout.spinner_dropdown_layout, R.id.spinner_dropdown_text);
                // The adapter's constructor receives spinner_dropdown_layout and its text id,
                // while the dropdown rows use the platform's simple spinner item.
                stampingCausalSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                stampingCausalSpinnerAdapter.setData(stampingCausals);

                causalSpinner.setAdapter(stampingCausalSpinnerAdapter);

                // With no causals the whole causal field is hidden, so no item can be clicked; the
                // buttons then take the paths that have no selection.
                if(stampingCausals.isEmpty()){
                    causalInputLayout.setVisibility(View.GONE);
                }

                // The builder already holds the inflated view, so this dialog and the buttons
                // found above share it; the builder defines no dialog buttons, so each button
                // dismisses the dialog itself.
                AlertDialog trackingDialog = builder.create();

                // The in button sends type "E". With no stamping config it sends the selected
                // causal, or null. With a config, a null mandatoryCausal counts as false. When the
                // causal is mandatory, having no selection shows the mandatory snackbar. In both
                // modes a selected causal whose rule is 2 is refused with the invalid-causal
                // snackbar. Example: mandatory with a rule 1 causal is sent and the dialog closes;
                // a rule 2 causal shows a snackbar and the dialog stays open.
                entraTxt.setOnClickListener(new SingleClickListener() {
                    @Override
                    public void performClick(View v) {
                        StampingConfig stampingConfig = profile.getContent().getUserModulesModel().getTimeConfig() != null ? profile.getContent().getUserModulesModel().getTimeConfig().getStamping() : null;
                        if(stampingConfig == null){
                            // Procedi certamente
                            String causalServerId = stampingCausalSpinnerAdapter.getCurrentSelection() != null ? stampingCausalSpinnerAdapter.getCurrentSelection().getCausal() : null;

                            stamping("E", causalServerId, noteInputLayout.getEditText().getText().toString(), model.getLock().getSerialNumber());

                            trackingDialog.dismiss();
                        } else {
                            // A null Boolean is treated as false instead of being unboxed, which
                            // would throw a NullPointerException.
                            if(stampingConfig.getMandatoryCausal() != null ? stampingConfig.getMandatoryCausal() : false){
                                if(stampingCausalSpinnerAdapter.getCurrentSelection() == null){
                                    ((MainActivity)getActivity()).showSnackbar(String.format("%s", getResources().getString(R.string.stamping_mandatory_causal)));
                                } else {
                                    if(stampingCausalSpinnerAdapter.getCurrentSelection().getRule() == 2){
                                        ((MainActivity)getActivity()).showSnackbar(String.format("%s", getResources().getString(R.string.stamping_invalid_causal)));
                                    } else {
                                        String causalServerId = stampingCausalSpinnerAdapter.getCurrentSelection() != null ? stampingCausalSpinnerAdapter.getCurrentSelection().getCausal() : null;

                                        stamping("E", causalServerId, noteInputLayout.getEditText().getText().toString(), model.getLock().getSerialNumber());

                                        trackingDialog.dismiss();
                                    }
                                }
                            } else {
                                if(stampingCausalSpinnerAdapter.getCurrentSelection() != null) {
                                    if (stampingCausalSpinnerAdapter.getCurrentSelection().getRule() == 2) {
                                        ((MainActivity) getActivity()).showSnackbar(String.format("%s", getResources().getString(R.string.stamping_invalid_causal)));
                                    } else {
                                        String causalServerId = stampingCausalSpinnerAdapter.getCurrentSelection() != null ? stampingCausalSpinnerAdapter.getCurrentSelection().getCausal() : null;

                                        stamping("E", causalServerId, noteInputLayout.getEditText().getText().toString(), model.getLock().getSerialNumber());

                                        trackingDialog.dismiss();
                                    }
                                } else { // mandatory false, no causal selected
                                    // The selection is null on this path, so causalServerId is
                                    // always null here.
                                    String causalServerId = stampingCausalSpinnerAdapter.getCurrentSelection() != null ? stampingCausalSpinnerAdapter.getCurrentSelection().getCausal() : null;

                                    stamping("E", causalServerId, noteInputLayout.getEditText().getText().toString(), model.getLock().getSerialNumber());

                                    trackingDialog.dismiss();
                                }
                            }
                        }
                    }
                });

                // Mirrors the in button with type "U", except that rule 1 is the refused value
                // instead of rule 2. Example: a causal with rule 2 is accepted for exit but
                // refused for entry.
                esciTxt.setOnClickListener(new SingleClickListener() {
                    @Override
                    public void performClick(View v) {
                        StampingConfig stampingConfig = profile.getContent().getUserModulesModel().getTimeConfig() != null ? profile.getContent().getUserModulesModel().getTimeConfig().getStamping() : null;
                        if(stampingConfig == null){
                            // Procedi certamente
                            String causalServerId = stampingCausalSpinnerAdapter.getCurrentSelection() != null ? stampingCausalSpinnerAdapter.getCurrentSelection().getCausal() : null;

                            stamping("U", causalServerId, noteInputLayout.getEditText().getText().toString(), model.getLock().getSerialNumber());

                            trackingDialog.dismiss();
                        } else {
                            if(stampingConfig.getMandatoryCausal() != null ? stampingConfig.getMandatoryCausal() : false){
                                if(stampingCausalSpinnerAdapter.getCurrentSelection() == null){
                                    ((MainActivity)getActivity()).showSnackbar(String.format("%s", getResources().getString(R.string.stamping_mandatory_causal)));
                                } else {
                                    if(stampingCausalSpinnerAdapter.getCurrentSelection().getRule() == 1){
                                        ((MainActivity)getActivity()).showSnackbar(String.format("%s", getResources().getString(R.string.stamping_invalid_causal)));
                                    } else {
                                        String causalServerId = stampingCausalSpinnerAdapter.getCurrentSelection() != null ? stampingCausalSpinnerAdapter.getCurrentSelection().getCausal() : null;

                                        stamping("U", causalServerId, noteInputLayout.getEditText().getText().toString(), model.getLock().getSerialNumber());

                                        trackingDialog.dismiss();
                                    }
                                }
                            } else {
                                if(stampingCausalSpinnerAdapter.getCurrentSelection() != null){
                                    if(stampingCausalSpinnerAdapter.getCurrentSelection().getRule() == 1){
                                        ((MainActivity)getActivity()).showSnackbar(String.format("%s", getResources().getString(R.string.stamping_invalid_causal)));
                                    } else {
                                        String causalServerId = stampingCausalSpinnerAdapter.getCurrentSelection() != null ? stampingCausalSpinnerAdapter.getCurrentSelection().getCausal() : null;

                                        stamping("U", causalServerId, noteInputLayout.getEditText().getText().toString(), model.getLock().getSerialNumber());

                                        trackingDialog.dismiss();
                                    }
                                } else { // mandatory false, no causal selected
                                    String causalServerId = stampingCausalSpinnerAdapter.getCurrentSelection() != null ? stampingCausalSpinnerAdapter.getCurrentSelection().getCausal() : null;

                                    stamping("U", causalServerId, noteInputLayout.getEditText().getText().toString(), model.getLock().getSerialNumber());

                                    trackingDialog.dismiss();
                                }
                            }
                        }
                    }
                });

                // The position indexes into the stampingCausals list set on the adapter above, and
                // it becomes the selection both buttons read.
                causalSpinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                        stampingCausalSpinnerAdapter.setCurrentSelection(position);
                    }
                });

                // Stored after show so that onPause can dismiss the dialog if it is still open
                // when the screen is left.
                trackingDialog.show();
                mSofiaDialog = trackingDialog;
            }
        });

    }

}
