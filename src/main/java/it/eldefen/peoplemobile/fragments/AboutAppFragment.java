/*
 * Shows the app version and a status label for each feature module (disabled, read only, enabled
 * and, for access control, locks or stampings only), worked out from the user's profile. A
 * fragment-scoped presenter exposes the profile as observable data. Once the view exists,
 * setupObservables subscribes to it and rewrites the labels on every new payload by switching on
 * each module's permission enum. onCreate must obtain the presenter and onCreateView must bind the
 * views before any payload is delivered. onResume logs a screen-view event and updates the host
 * activity's drawer, toolbar and version text.
 */
package it.eldefen.peoplemobile.fragments;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.transition.ChangeBounds;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.card.MaterialCardView;
import com.google.firebase.analytics.FirebaseAnalytics;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.activities.MainActivity;
import it.eldefen.peoplemobile.models.ProfileModel;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.presenters.VistaLegendsFragmentPresenter;

/**
 * Display-only screen: nothing here writes to the profile, and the one user action wired up is
 * opening the privacy notice.
 */
public class AboutAppFragment extends Fragment
{

    /**
     * Assigned in onCreate before the view exists; setupObservables dereferences it, so the
     * onCreate-then-onViewCreated order is what keeps it non-null there.
     */
    VistaLegendsFragmentPresenter mPresenter;

    /**
     * ButterKnife assigns these fields in onCreateView; the generated binder writes them directly,
     * so they cannot be private, and they remain null until bind has run.
     */
    @BindView(R.id.version)
    public TextView mVersion;

    @BindView(R.id.module_status_vista_summary)
    public TextView mVistaSummary;

    @BindView(R.id.module_status_peopletimemap)
    public TextView mPeopleTimeMap;

    @BindView(R.id.module_status_peopletask)
    public TextView mPeopleTask;

    @BindView(R.id.module_status_peoplelogin)
    public TextView mPeopleLogin;

    @BindView(R.id.module_status_docks)
    public TextView mDocuments;

    @BindView(R.id.module_status_docks_temp)
    public TextView mDocumentsTemp;

    @BindView(R.id.module_status_timecard)
    public TextView mTimecard;

    @BindView(R.id.module_status_myexpenses)
    public TextView mMyExpenses;

    @BindView(R.id.module_status_approve_expenses)
    public TextView mApproveExpenses;

    @BindView(R.id.module_status_bulletin)
    public TextView mBulletin;

    /**
     * Filled from the expenses config's transactions permission rather than from a config object
     * of its own.
     */
    @BindView(R.id.module_status_nexxi)
    public TextView mNexxi;

    /**
     * Bound to the access-control status view and filled from the Sofia config's integration
     * value, the only label here with four possible texts.
     */
    @BindView(R.id.module_status_access_control)
    public TextView mSofia;

    @BindView(R.id.module_status_attendance)
    public TextView mAttendance;

    @BindView(R.id.module_status_approve_requests)
    public TextView mApproveRequests;

    @BindView(R.id.module_status_my_requests)
    public TextView mMyRequests;

    @BindView(R.id.module_status_stampings)
    public TextView mStampings;

    /**
     * The click listener set in onViewCreated turns this card into a link that opens the privacy
     * notice outside the app.
     */
    @BindView(R.id.privacy)
    public MaterialCardView mPrivacy;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // ViewModelProviders.of(this) keys the presenter to this fragment, so a fragment recreated
        // after a configuration change such as rotation receives the same instance and its data.
        mPresenter = ViewModelProviders.of(this).get(VistaLegendsFragmentPresenter.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching it here as well would give the view two parents.
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_about_app, container, false);
        // Binding must come before setupObservables runs in onViewCreated, because the observer
        // writes straight into these views.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // ChangeBounds animates the position and size of shared views when this screen is entered,
        // or left, through a shared-element transition.
        setSharedElementEnterTransition(new ChangeBounds());
        setSharedElementReturnTransition(new ChangeBounds());
        // Subscribing here rather than in onCreate is required because getViewLifecycleOwner is
        // only available once the view exists; the observer is removed when the view is destroyed,
        // so a view recreated from the back stack subscribes afresh without stacking observers.
        setupObservables();
        mPrivacy.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // An implicit ACTION_VIEW intent with only a URI lets the system choose any
                // installed app that can open the link.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse("https://www.vendor.example/privacy/app-privacy-notice.pdf"));
                startActivity(browserIntent);
            }
        });
    }

    /**
     * Runs on every return to the foreground, not only on first display, so the analytics event
     * and toolbar setup below repeat each time.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        // Screen name and screen class both get the class's simple name, so both analytics fields
        // report the same value.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, this.getClass().getSimpleName());
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, this.getClass().getSimpleName());
        // Masking uiMode keeps only the night-mode bits: UI_MODE_NIGHT_YES gives "NIGHT", while
        // UI_MODE_NIGHT_NO and UI_MODE_NIGHT_UNDEFINED both fall through to "DAY".
        bundle.putString("UI_MODE", ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) ? "NIGHT" : "DAY");
        // Because the event is logged on every resume, coming back from another app counts as a
        // new screen view. The three calls that follow cast the host to MainActivity and throw
        // ClassCastException under any other activity; they highlight this entry in the drawer and
        // set the toolbar to the profile title with the app subtitle.
        FirebaseAnalytics.getInstance(getContext()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        ((MainActivity) getActivity()).setDrawerSelectedItem(R.id.aboutAppFragment);
        ((MainActivity) getActivity()).setToolbarTitle(getResources().getString(R.string.profile));
        ((MainActivity) getActivity()).setToolbarSubtitle(getResources().getString(R.string.app));
        // String.format prepends "v" to a fixed literal; the text does not come from the installed
        // package's version information.
        mVersion.setText(String.format("v%s", "0.6.2.4"));
    }

    private void setupObservables()
    {
        // If the data already holds a value, LiveData delivers it as soon as the view lifecycle is
        // started, then each later value, so every label set below is rewritten from the newest
        // payload rather than merged with older ones.
        mPresenter.getProfile().observe(getViewLifecycleOwner(), new Observer<Payload<ProfileModel>>()
        {
            @Override
            public void onChanged(Payload<ProfileModel> profileModelPayload)
            {
                // A null payload or null content skips all module logic and goes to the last else
                // branch, which resets six labels.
                if (profileModelPayload != null && profileModelPayload.getContent() != null)
                {
                    // Each block below checks its own config object before switching and has an
                    // else branch that shows disabled when that object, or in the later blocks the
                    // value itself, is missing.
                    if (profileModelPayload.getContent().getUserModulesModel() != null)
                    {
                        if (profileModelPayload.getContent().getUserModulesModel().getExpensesConfig() != null)
                        {
                            // The manager role maps three ways: DISABLED shows disabled, READ
                            // shows read only, WRITE shows enabled. Only the config object is
                            // checked here, so getRoleManager() must return a value, since
                            // switching on a null enum throws NullPointerException.
                            switch (profileModelPayload.getContent().getUserModulesModel().getExpensesConfig().getRoleManager())
                            {
                                case DISABLED:
                                    mApproveExpenses.setText(getResources().getString(R.string.disabled));
                                    break;
                                case READ:
                                    mApproveExpenses.setText(getResources().getString(R.string.read_only));
                                    break;
                                case WRITE:
                                    mApproveExpenses.setText(getResources().getString(R.string.enabled));
                                    break;
                            }
                        }
                        else
                        {
                            mApproveExpenses.setText(getResources().getString(R.string.disabled));
                        }
                        if (profileModelPayload.getContent().getUserModulesModel().getCoreConfig() != null)
                        {
                            // The bulletin has no read-only state: READ and WRITE both show
                            // enabled. A board value of READ therefore reads "enabled", while the
                            // same READ on the expenses manager role reads "read only".
                            switch (profileModelPayload.getContent().getUserModulesModel().getCoreConfig().getBoard())
                            {
                                case DISABLED:
                                    mBulletin.setText(getResources().getString(R.string.disabled));
                                    break;
                                case READ:
                                case WRITE:
                                    mBulletin.setText(getResources().getString(R.string.enabled));
                                    break;
                            }
                        }
                        else
                        {
                            mBulletin.setText(getResources().getString(R.string.disabled));
                        }
                        // The expenses config is checked a second time for the employee role,
                        // which keeps the manager role's three-way mapping; for example, WRITE
                        // shows enabled.
                        if (profileModelPayload.getContent().getUserModulesModel().getExpensesConfig() != null)
                        {
                            switch (profileModelPayload.getContent().getUserModulesModel().getExpensesConfig().getRoleEmployee())
                            {
                                case DISABLED:
                                    mMyExpenses.setText(getResources().getString(R.string.disabled));
                                    break;
                                case READ:
                                    mMyExpenses.setText(getResources().getString(R.string.read_only));
                                    break;
                                case WRITE:
                                    mMyExpenses.setText(getResources().getString(R.string.enabled));
                                    break;
                            }
                        }
                        else
                        {
                            mMyExpenses.setText(getResources().getString(R.string.disabled));
                        }
                        // getMy and getTemp both come from the docks config but fill two separate
                        // labels, and each folds READ and WRITE into enabled.
                        if (profileModelPayload.getContent().getUserModulesModel().getDocksConfig() != null)
                        {
                            switch (profileModelPayload.getContent().getUserModulesModel().getDocksConfig().getMy())
                            {
                                case DISABLED:
                                    mDocuments.setText(getResources().getString(R.string.disabled));
                                    break;
                                case READ:
                                case WRITE:
                                    mDocuments.setText(getResources().getString(R.string.enabled));
                                    break;
                            }
                        }
                        else
                        {
                            mDocuments.setText(getResources().getString(R.string.disabled));
                        }

                        // A null docks config sends both document labels to disabled,
                        // independently of each other's blocks.
                        if (profileModelPayload.getContent().getUserModulesModel().getDocksConfig() != null)
                        {
                            switch (profileModelPayload.getContent().getUserModulesModel().getDocksConfig().getTemp())
                            {
                                case DISABLED:
                                    mDocumentsTemp.setText(getResources().getString(R.string.disabled));
                                    break;
                                case READ:
                                case WRITE:
                                    mDocumentsTemp.setText(getResources().getString(R.string.enabled));
                                    break;
                            }
                        }
                        else
                        {
                            mDocumentsTemp.setText(getResources().getString(R.string.disabled));
                        }

                        // Stampings keep the read-only distinction, unlike the cross-module
                        // entries that follow, which only ever show enabled or disabled.
                        if (profileModelPayload.getContent().getUserModulesModel().getTimeConfig() != null)
                        {
                            switch (profileModelPayload.getContent().getUserModulesModel().getTimeConfig().getStampings())
                            {
                                case DISABLED:
                                    mStampings.setText(getResources().getString(R.string.disabled));
                                    break;
                                case READ:
                                    mStampings.setText(getResources().getString(R.string.read_only));
                                    break;
                                case WRITE:
                                    mStampings.setText(getResources().getString(R.string.enabled));
                                    break;
                            }
                        }
                        else
                        {
                            mStampings.setText(getResources().getString(R.string.disabled));
                        }

                        // From here on, the getter's result is null-checked as well. A time config
                        // that exists but has no cross-map value goes to the else branch and shows
                        // disabled instead of reaching the switch.
                        if (profileModelPayload.getContent().getUserModulesModel().getTimeConfig() != null && profileModelPayload.getContent().getUserModulesModel().getTimeConfig().getCrossMap() != null)
                        {
                            switch (profileModelPayload.getContent().getUserModulesModel().getTimeConfig().getCrossMap())
                            {
                                case DISABLED:
                                    mPeopleTimeMap.setText(getResources().getString(R.string.disabled));
                                    break;
                                case READ:
                                case WRITE:
                                    mPeopleTimeMap.setText(getResources().getString(R.string.enabled));
                                    break;
                            }
                        }
                        else
                        {
                            mPeopleTimeMap.setText(getResources().getString(R.string.disabled));
                        }

                        if (profileModelPayload.getContent().getUserModulesModel().getTimeConfig() != null && profileModelPayload.getContent().getUserModulesModel().getTimeConfig().getCrossLogin() != null)
                        {
                            switch (profileModelPayload.getContent().getUserModulesModel().getTimeConfig().getCrossLogin())
                            {
                                case DISABLED:
                                    mPeopleLogin.setText(getResources().getString(R.string.disabled));
                                    break;
                                case READ:
                                case WRITE:
                                    mPeopleLogin.setText(getResources().getString(R.string.enabled));
                                    break;
                            }
                        }
                        else
                        {
                            mPeopleLogin.setText(getResources().getString(R.string.disabled));
                        }
                        // The task label needs both the task config and its task value to be
                        // present; if either is missing it shows disabled.
                        if (profileModelPayload.getContent().getUserModulesModel().getTaskConfig() != null && profileModelPayload.getContent().getUserModulesModel().getTaskConfig().getTask() != null)
                        {
                            switch (profileModelPayload.getContent().getUserModulesModel().getTaskConfig().getTask())
                            {
                                case DISABLED:
                                    mPeopleTask.setText(getResources().getString(R.string.disabled));
                                    break;
                                case READ:
                                case WRITE:
                                    mPeopleTask.setText(getResources().getString(R.string.enabled));
                                    break;
                            }
                        }
                        else
                        {
                            mPeopleTask.setText(getResources().getString(R.string.disabled));
                        }

                        // The transactions value lives on the same expenses config used by both
                        // expense roles above, but a null transactions value only affects this
                        // label.
                        if (profileModelPayload.getContent().getUserModulesModel().getExpensesConfig() != null && profileModelPayload.getContent().getUserModulesModel().getExpensesConfig().getTransactions() != null)
                        {
                            switch (profileModelPayload.getContent().getUserModulesModel().getExpensesConfig().getTransactions())
                            {
                                case DISABLED:
                                    mNexxi.setText(getResources().getString(R.string.disabled));
                                    break;
                                case READ:
                                case WRITE:
                                    mNexxi.setText(getResources().getString(R.string.enabled));
                                    break;
                            }
                        }
                        else
                        {
                            mNexxi.setText(getResources().getString(R.string.disabled));
                        }

                        // The Vista summary follows the same two-level null check, so a summary
                        // config without a summary value shows disabled.
                        if (profileModelPayload.getContent().getUserModulesModel().getVistaConfig() != null && profileModelPayload.getContent().getUserModulesModel().getVistaConfig().getSummary() != null)
                        {
                            switch (profileModelPayload.getContent().getUserModulesModel().getVistaConfig().getSummary())
                            {
                                case DISABLED:
                                    mVistaSummary.setText(getResources().getString(R.string.disabled));
                                    break;
                                case READ:
                                case WRITE:
                                    mVistaSummary.setText(getResources().getString(R.string.enabled));
                                    break;
                            }
                        }
                        else
                        {
                            mVistaSummary.setText(getResources().getString(R.string.disabled));
                        }

                        // Integration is a scope rather than a read/write permission: SOFIA_ALL
                        // shows enabled, while SOFIA_LOCKS and SOFIA_STAMPINGS show their own
                        // "only" labels. As in the first blocks, only the config is checked, so
                        // getIntegration() must return a value.
                        if (profileModelPayload.getContent().getUserModulesModel().getSofiaConfig() != null)
                        {
                            switch (profileModelPayload.getContent().getUserModulesModel().getSofiaConfig().getIntegration())
                            {
                                case DISABLED:
                                    mSofia.setText(getResources().getString(R.string.disabled));
                                    break;
                                case SOFIA_ALL:
                                    mSofia.setText(getResources().getString(R.string.enabled));
                                    break;
                                case SOFIA_LOCKS:
                                    mSofia.setText(getResources().getString(R.string.locks_only));
                                    break;
                                case SOFIA_STAMPINGS:
                                    mSofia.setText(getResources().getString(R.string.stampings_only));
                                    break;
                            }
                        }
                        else
                        {
                            mSofia.setText(getResources().getString(R.string.disabled));
                        }

                        // The remaining four blocks all read from the time config and check only
                        // the config object. Timecard, approve requests and my requests keep the
                        // read-only state, while attendance folds READ and WRITE into enabled.
                        if (profileModelPayload.getContent().getUserModulesModel().getTimeConfig() != null)
                        {
                            switch (profileModelPayload.getContent().getUserModulesModel().getTimeConfig().getMyTimeCard())
                            {
                                case DISABLED:
                                    mTimecard.setText(getResources().getString(R.string.disabled));
                                    break;
                                case READ:
                                    mTimecard.setText(getResources().getString(R.string.read_only));
                                    break;
                                case WRITE:
                                    mTimecard.setText(getResources().getString(R.string.enabled));
                                    break;
                            }
                        }
                        else
                        {
                            mTimecard.setText(getResources().getString(R.string.disabled));
                        }

                        if (profileModelPayload.getContent().getUserModulesModel().getTimeConfig() != null)
                        {
                            switch (profileModelPayload.getContent().getUserModulesModel().getTimeConfig().getAttendance())
                            {
                                case DISABLED:
                                    mAttendance.setText(getResources().getString(R.string.disabled));
                                    break;
                                case READ:
                                case WRITE:
                                    mAttendance.setText(getResources().getString(R.string.enabled));
                                    break;
                            }
                        }
                        else
                        {
                            mAttendance.setText(getResources().getString(R.string.disabled));
                        }

                        if (profileModelPayload.getContent().getUserModulesModel().getTimeConfig() != null)
                        {
                            switch (profileModelPayload.getContent().getUserModulesModel().getTimeConfig().getApproveRequests())
                            {
                                case DISABLED:
                                    mApproveRequests.setText(getResources().getString(R.string.disabled));
                                    break;
                                case READ:
                                    mApproveRequests.setText(getResources().getString(R.string.read_only));
                                    break;
                                case WRITE:
                                    mApproveRequests.setText(getResources().getString(R.string.enabled));
                                    break;
                            }
                        }
                        else
                        {
                            mApproveRequests.setText(getResources().getString(R.string.disabled));
                        }

                        if (profileModelPayload.getContent().getUserModulesModel().getTimeConfig() != null)
                        {
                            switch (profileModelPayload.getContent().getUserModulesModel().getTimeConfig().getMyRequests())
                            {
                                case DISABLED:
                                    mMyRequests.setText(getResources().getString(R.string.disabled));
                                    break;
                                case READ:
                                    mMyRequests.setText(getResources().getString(R.string.read_only));
                                    break;
                                case WRITE:
                                    mMyRequests.setText(getResources().getString(R.string.enabled));
                                    break;
                            }
                        }
                        else
                        {
                            mMyRequests.setText(getResources().getString(R.string.disabled));
                        }

                    }
                    else
                    {
                        // With content present but no user modules model, only these six labels
                        // are reset. The other module labels keep whatever text they already had,
                        // either the layout's initial text or a value from an earlier payload.
                        mApproveRequests.setText(getResources().getString(R.string.disabled));
                        mMyExpenses.setText(getResources().getString(R.string.disabled));
                        mBulletin.setText(getResources().getString(R.string.disabled));
                        mDocuments.setText(getResources().getString(R.string.disabled));
                        mDocumentsTemp.setText(getResources().getString(R.string.disabled));
                        mStampings.setText(getResources().getString(R.string.disabled));
                    }
                }
                else
                {
                    // The same six-label reset applies for a null payload or null content, so both
                    // fallbacks leave the screen in the same state.
                    mApproveRequests.setText(getResources().getString(R.string.disabled));
                    mMyExpenses.setText(getResources().getString(R.string.disabled));
                    mBulletin.setText(getResources().getString(R.string.disabled));
                    mDocuments.setText(getResources().getString(R.string.disabled));
                    mDocumentsTemp.setText(getResources().getString(R.string.disabled));
                    mStampings.setText(getResources().getString(R.string.disabled));
                }
            }
        });
    }
}
