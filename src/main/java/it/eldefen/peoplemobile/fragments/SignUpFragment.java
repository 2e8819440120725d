/*
 * Runs the sign-up screen, or skips straight to the dashboard when the shared preferences already
 * mark the device as registered. Each sign-up path is gated by the legal checkbox. A new profile
 * goes through email (performStep1, optionally repeated with a work area), then activation code
 * (performStep2). A scanned QR code or a tap on a saved account performs sign-up in one call.
 * Every successful path ends in performStep3, which loads the profile, saves it, registers for
 * notifications and shows the profile card. The single mProceed button is the shared state tying
 * the stages together: its click listener is replaced at each stage, so the same button drives
 * step 1, the work-area retry, step 2, the profile reload and finally the app restart.
 */
package it.eldefen.peoplemobile.fragments;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.transition.ChangeBounds;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.activities.MainActivity;
import it.eldefen.peoplemobile.adapters.SignUpAccountsAdapter;
import it.eldefen.peoplemobile.adapters.WorkAreaSpinnerAdapter;
import it.eldefen.peoplemobile.enums.ManagedStatusCodes;
import it.eldefen.peoplemobile.interfaces.OnAccountClick;
import it.eldefen.peoplemobile.misc_objects.SingleClickListener;
import it.eldefen.peoplemobile.models.AccountModel;
import it.eldefen.peoplemobile.models.ProfileModel;
import it.eldefen.peoplemobile.models.SignUpModel;
import it.eldefen.peoplemobile.models.WorkAreaModel;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.other.QrCapture;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.presenters.SignUpFragmentPresenter;
import it.eldefen.peoplemobile.sources.sharedprefs.CommonSharedPrefSource;
import it.eldefen.peoplemobile.utils.BitmapUtil;

import java.util.ArrayList;
import java.util.List;

public class SignUpFragment extends Fragment{

    /**
     * Obtained in onCreate through ViewModelProviders scoped to this fragment, so it outlives view
     * recreation. Every sign-up call and the observed LiveData come from it.
     */
    private SignUpFragmentPresenter mPresenter;

    // UI
    @BindView(R.id.logo)
    public AppCompatImageView mLogo;
    @BindView(R.id.avatar)
    public ShapeableImageView mAvatar;
    @BindView(R.id.profile)
    public MaterialCardView mProfile;
    @BindView(R.id.name)
    public AppCompatTextView mName;
    @BindView(R.id.surname)
    public AppCompatTextView mSurname;
    @BindView(R.id.email)
    public TextInputLayout mEmail;
    @BindView(R.id.legal_checkbox)
    public CheckBox mCheckBox;
    @BindView(R.id.legal_link)
    public TextView mLegalLink;
    @BindView(R.id.legal)
    public LinearLayout mLegal;
    @BindView(R.id.workarea)
    public TextInputLayout mWorkarea;
    @BindView(R.id.workarea_autocomplete)
    public AppCompatAutoCompleteTextView mWorkareaAutocomplete;
    @BindView(R.id.activation_code)
    public TextInputLayout mActivationCode;
    @BindView(R.id.proceed_button)
    public MaterialButton mProceed;
    /**
     * Scrolled to the email field whenever that field gains focus (see setupUI).
     */
    @BindView(R.id.scrollview)
    public ScrollView mScrollView;
    @BindView(R.id.progressbar)
    public ProgressBar mProgressBar;
    /**
     * Lists the saved accounts returned by the presenter; a row tap goes to
     * mOnAccountClickCallback. Hidden once the profile has loaded.
     */
    @BindView(R.id.account_manager_users)
    RecyclerView mAccounts;
    @BindView(R.id.button_new_profile)
    MaterialButton mButtonNewProfile;
    @BindView(R.id.button_new_profile_qr)
    MaterialButton mButtonNewProfileQr;
    @BindView(R.id.button_saved_profile)
    MaterialButton mButtonSavedProfile;
    @BindView(R.id.button_reset)
    MaterialButton mButtonReset;
    @BindView(R.id.explanation)
    MaterialTextView mExplanation;
    /**
     * Card holding the new-profile inputs, shown by the new-profile button; card2 below holds the
     * saved-accounts list and is shown by the saved-profile button.
     */
    @BindView(R.id.card1)
    MaterialCardView mCardNew;
    @BindView(R.id.card2)
    MaterialCardView mCardExisting;

    /**
     * Holds the work areas offered by the server plus the user's current pick. Both the work-area
     * retry of step 1 and step 2 read the pick through getCurrentSelection.
     */
    private WorkAreaSpinnerAdapter mWorkAreaSpinnerAdapter;

    // on click listener defined on an account
    private OnAccountClick mOnAccountClickCallback = new OnAccountClick() {
        // Tapping a saved account signs up in a single request using that account's email and
        // profile id, then jumps directly to step 3. It skips the email, work-area and
        // activation-code stages.
        @Override
        public void onClick(String email, String profileId) {
            if(mCheckBox.isChecked()) {
                // The returned LiveData is observed against the view lifecycle, so the observer is
                // dropped when the view is destroyed.
                LiveData<ResponseWrapperRoot<SignUpModel>> signUp = mPresenter.signUpStepSingle(email, profileId);
                signUp.observe(getViewLifecycleOwner(), new Observer<ResponseWrapperRoot<SignUpModel>>() {
                    @Override
                    public void onChanged(ResponseWrapperRoot<SignUpModel> response) {
                        // A null response or null result is reported as a network error. A result
                        // whose status is not OK shows the server's own error message instead.
                        if (response != null && response.mResult != null) {
                            if (response.mResult.mStatusCode == ManagedStatusCodes.OK.getCode()) {
                                // we are now registered and we request the profile data
                                // (useful to have name, surname and avatar to complete the UI)
                                performStep3();
                            } else
                                ((MainActivity) getActivity()).showSnackbar(response.mResult.mErrorMessage);
                        } else
                            ((MainActivity) getActivity()).showSnackbar(getResources().getString(R.string.snackbar_error_network));
                    }
                });
            }else{
                ((MainActivity)getActivity()).showSnackbar(getResources().getString(R.string.mandatory_legal));
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setupPresenter so the presenter is ready by the time onViewCreated builds
        // the UI.
        setHasOptionsMenu(false);
        setupPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setupLayout(inflater, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupRegistrationCheck must run after onCreateView has bound the views, because setupUI
        // touches every bound field.
        setupTransitions();
        setupRegistrationCheck();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Logs a screen_view analytics event on every resume, carrying the class name as both
        // screen name and class plus the current day/night mode.
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", this.getClass().getSimpleName());
        bundle.putString("screen_class", this.getClass().getSimpleName());
        // Masks out the night bits and compares them with UI_MODE_NIGHT_YES. For example, a uiMode
        // of NORMAL|NIGHT_YES gives "NIGHT", while NIGHT_NO or NIGHT_UNDEFINED both give "DAY".
        bundle.putString("UI_MODE",
                (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES ? "NIGHT" : "DAY");
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

        // The toolbar title, subtitle and home button are reset on every resume, not only when the
        // view is first created.
        setupToolbar();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Receives the result of the QR scan launched in setupUI. A cancelled scan has no
        // contents, so nothing is sent.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result.getContents() != null) {
            // now let's start the enrollment process (all steps)

            LiveData<ResponseWrapperRoot<SignUpModel>> signupStepSingleQr = mPresenter.signUpStepSingleQr(result.getContents());
            // The scanned text is sent as-is to the single-step QR sign-up. On OK, the choice
            // buttons, explanation and legal row are hidden before the profile is loaded.
            signupStepSingleQr.observe(getViewLifecycleOwner(), new Observer<ResponseWrapperRoot<SignUpModel>>() {
                @Override
                public void onChanged(ResponseWrapperRoot<SignUpModel> response) {
                    if (response != null && response.mResult != null) {
                        if (response.mResult.mStatusCode == ManagedStatusCodes.OK.getCode()) {
                            // hide buttons and other inputs
                            mButtonNewProfile.setVisibility(View.GONE);
                            mButtonSavedProfile.setVisibility(View.GONE);
                            mExplanation.setVisibility(View.GONE);
                            mLegal.setVisibility(View.GONE);
                            mButtonNewProfileQr.setVisibility(View.GONE);

                            // we are now registered and we request the profile data
                            // (useful to have name, surname and avatar to complete the UI)
                            performStep3();
                        } else
                            ((MainActivity) getActivity()).showSnackbar(response.mResult.mErrorMessage);
                    } else
                        ((MainActivity) getActivity()).showSnackbar(getResources().getString(R.string.snackbar_error_network));
                }
            });
        }
    }

    private void setupPresenter() {
        // ViewModelProviders returns the same presenter instance for this fragment across
        // configuration changes, instead of creating a new one.
        mPresenter = ViewModelProviders.of(this).get(SignUpFragmentPresenter.class);
    }

    private void setupTransitions() {
        // ChangeBounds animates the position and size of shared elements both when this screen is
        // entered and when navigating back from it.
        setSharedElementEnterTransition(new ChangeBounds());
        setSharedElementReturnTransition(new ChangeBounds());
    }

    private View setupLayout(LayoutInflater inflater, ViewGroup container) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_sign_up, container, false);
        // Binds every @BindView field to views inside the inflated layout. The layout is inflated
        // without attaching, because the fragment manager attaches it.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    private void setupRegistrationCheck() {
        // A registered device never gets setupUI, so none of the listeners or adapters are created
        // and the screen only navigates away.
        if (CommonSharedPrefSource.getInstance(getActivity().getApplication()).readIsRegistered()) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // navigate throws IllegalArgumentException when the action is not valid from the
                // current destination. The exception is only printed, so the screen stays put.
                try {
                    // we already registered, so navigate straight to the dashboard
                    ((MainActivity) activity).getNavController().navigate(R.id.action_signUpFragment_to_dashboardFragment,
                            null, null, null);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        } else{
            // Unregistered devices get the full sign-up UI.
            setupUI();
        }
    }

    private void setupUI() {

        // setup buttons and other views
        mButtonNewProfileQr.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                if(mCheckBox.isChecked()) {
                    // Launches a portrait-locked scan in the QrCapture activity. The result comes
                    // back to this fragment's onActivityResult because the integrator was created
                    // for this fragment.
                    IntentIntegrator integrator = IntentIntegrator.forSupportFragment(SignUpFragment.this);
                    integrator.setOrientationLocked(true);
                    integrator.setCaptureActivity(QrCapture.class);
                    integrator.initiateScan();
                }else{
                    ((MainActivity)getActivity()).showSnackbar(getResources().getString(R.string.mandatory_legal));
                }
            }
        });

        // Switches to the new-profile form: shows card1 and the proceed button (still wired to
        // performStep1), shows reset, and hides every other choice button plus the legal row.
        mButtonNewProfile.setOnClickListener(new SingleClickListener(250) {
            @Override
            public void performClick(View view) {
                if(mCheckBox.isChecked()) {
                    // show new user registration
                    mCardNew.setVisibility(View.VISIBLE);
                    mCardExisting.setVisibility(View.GONE);
                    mProceed.setVisibility(View.VISIBLE);
                    mButtonNewProfile.setVisibility(View.GONE);
                    mButtonNewProfileQr.setVisibility(View.GONE);
                    mButtonSavedProfile.setVisibility(View.GONE);
                    mButtonReset.setVisibility(View.VISIBLE);
                    mLegal.setVisibility(View.GONE);
                    mExplanation.setVisibility(View.GONE);
                }else{
                    ((MainActivity)getActivity()).showSnackbar(getResources().getString(R.string.mandatory_legal));
                }
            }
        });

        // Switches to the saved-accounts list. The proceed button is hidden here, because choosing
        // an account in the list performs the sign-up itself.
        mButtonSavedProfile.setOnClickListener(new SingleClickListener(250) {
            @Override
            public void performClick(View view) {
                if(mCheckBox.isChecked()) {
                    // show existing user registration
                    mCardNew.setVisibility(View.GONE);
                    mCardExisting.setVisibility(View.VISIBLE);
                    mProceed.setVisibility(View.GONE);
                    mExplanation.setVisibility(View.GONE);
                    mButtonNewProfile.setVisibility(View.GONE);
                    mButtonNewProfileQr.setVisibility(View.GONE);
                    mButtonSavedProfile.setVisibility(View.GONE);
                    mButtonReset.setVisibility(View.VISIBLE);
                    mLegal.setVisibility(View.GONE);
                }else{
                    ((MainActivity)getActivity()).showSnackbar(getResources().getString(R.string.mandatory_legal));
                }
            }
        });

        // Clears the three inputs and returns to the initial choice screen with the legal box
        // unchecked. It then runs setupUI again, which re-creates every listener, rebuilds the
        // accounts list and re-evaluates the saved-profile button. Among other things, this
        // restores the proceed button's step 1 listener that later steps replaced.
        mButtonReset.setOnClickListener(new SingleClickListener(250) {
            @Override
            public void performClick(View view) {
                // reset all UIs
                mEmail.getEditText().setText("");
                mWorkarea.getEditText().setText("");
                mActivationCode.getEditText().setText("");

                mCardNew.setVisibility(View.GONE);
                mCardExisting.setVisibility(View.GONE);
                mProceed.setVisibility(View.GONE);
                mButtonNewProfile.setVisibility(View.VISIBLE);
                mButtonNewProfileQr.setVisibility(View.VISIBLE);
                mButtonReset.setVisibility(View.GONE);
                mCheckBox.setChecked(false);
                mLegal.setVisibility(View.VISIBLE);

                // setupUI also pushes the work-area and activation-code fields back off-screen,
                // ready to slide in again.
                setupUI();
            }
        });

        // Once the email field has focus, its scroll offsets are passed to smoothScrollTo.
        mEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus)
                    mScrollView.smoothScrollTo(mEmail.getScrollX(), mEmail.getScrollY());
            }
        });

        // The accounts are read once per setupUI call. A later change to the saved accounts is
        // only picked up on reset or on a new view.
        List<AccountModel> accounts = mPresenter.getAccounts(getActivity());
        SignUpAccountsAdapter adapter = new SignUpAccountsAdapter(accounts, mOnAccountClickCallback);
        mAccounts.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAccounts.setAdapter(adapter);

        // show the saved profile option only when there are saved accounts
        setupButtons(accounts.size());

        // Created empty. Its data is filled only after step 1 returns the available work areas or
        // the assigned one.
        mWorkAreaSpinnerAdapter = new WorkAreaSpinnerAdapter(getContext(), R.layout.spinner_dropdown_layout, R.id.spinner_dropdown_text);
        mWorkareaAutocomplete.setAdapter(mWorkAreaSpinnerAdapter);

        // Legal disclaimer ------------------------------------------------------------------------
        SpannableString part1 = new SpannableString(getResources().getString(R.string.terms_conditions_part_1));
        SpannableString part2 = new SpannableString(getResources().getString(R.string.terms_conditions_part_2));
        // Only the second part is coloured and underlined so it reads as a link. The range
        // 0..length covers the whole second string.
        part2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.app_primary_variant)), 0, part2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        part2.setSpan(new UnderlineSpan(), 0, part2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // concat keeps the spans of both parts, and the result is copied into a new
        // SpannableString before display.
        Spannable termsText = new SpannableString(TextUtils.concat(part1, " ", part2));
        mLegalLink.setText(termsText);
        // Returning true consumes the touch, so the TextView does no handling of its own. Each
        // release of a touch opens the privacy notice in a browser.
        mLegalLink.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the release of the finger opens the link, so one tap starts one browser
                // activity rather than one per move event.
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://www.company.example/privacy/app-privacy-notice.pdf"));
                    startActivity(browserIntent);
                }

                return true;
            }
        });

        // hide the other views and prepare for animations
        DisplayMetrics displayMetrics = ((MainActivity) getActivity()).getDisplayMetrics();
        // Places the activation-code and work-area fields with their left edge at the screen
        // width, just past the right edge. For example, on a 1080px-wide display their x becomes
        // 1080. performStep1 later animates them in.
        mActivationCode.setX(displayMetrics.widthPixels);
        mWorkarea.setX(displayMetrics.widthPixels);
        mWorkarea.clearFocus();
        mEmail.clearFocus();
        mActivationCode.clearFocus();

        // Initial proceed action: sends the trimmed email to step 1 with no work area.
        // performStep1 and performStep2 later overwrite this listener.
        mProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = mEmail.getEditText().getText().toString().trim();
                performStep1(null, email);
            }
        });

        mWorkareaAutocomplete.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen row index is stored in the adapter; getCurrentSelection returns it
                // when proceed is pressed.
                mWorkAreaSpinnerAdapter.setCurrentSelection(position);
            }
        });
    }

    /**
     * The size passed in is the number of saved accounts. Zero hides the saved-profile option, and
     * any positive count shows it.
     */
    private void setupButtons(int size) {
        if (size > 0) {
            mButtonSavedProfile.setVisibility(View.VISIBLE);
            mExplanation.setVisibility(View.VISIBLE);
        }
        else {
            mButtonSavedProfile.setVisibility(View.GONE);
            mExplanation.setVisibility(View.GONE);
        }
    }

    /**
     * Used around the step 1 request. Unlocking re-enables all three inputs so the user can
     * correct the email or pick a work area.
     */
    private void lockUIstep1(boolean lock) {
        if (lock) {
            ((MainActivity) getActivity()).enableUserInteraction(false);
            mProgressBar.setVisibility(View.VISIBLE);
            mActivationCode.setEnabled(false);
            mEmail.setEnabled(false);
            mWorkarea.setEnabled(false);
            mProceed.setEnabled(false);
        } else {
            ((MainActivity) getActivity()).enableUserInteraction(true);
            mProgressBar.setVisibility(View.INVISIBLE);
            mActivationCode.setEnabled(true);
            mEmail.setEnabled(true);
            mWorkarea.setEnabled(true);
            mProceed.setEnabled(true);
        }
    }

    /**
     * Unlike step 1, unlocking leaves email and work area disabled, because both were fixed by
     * step 1. Only the activation code and proceed become usable again.
     */
    private void lockUIstep2(boolean lock) {
        if (lock) {
            ((MainActivity) getActivity()).enableUserInteraction(false);
            mProgressBar.setVisibility(View.VISIBLE);
            mActivationCode.setEnabled(false);
            mEmail.setEnabled(false);
            mWorkarea.setEnabled(false);
            mProceed.setEnabled(false);
        } else {
            ((MainActivity) getActivity()).enableUserInteraction(true);
            mProgressBar.setVisibility(View.INVISIBLE);
            mActivationCode.setEnabled(true);
            mEmail.setEnabled(false);
            mWorkarea.setEnabled(false);
            mProceed.setEnabled(true);
        }
    }

    /**
     * Touches only proceed, activity interaction and the progress bar. The inputs are hidden
     * anyway once the profile loads.
     */
    private void lockUIstep3(boolean lock) {
        if (lock) {
            mProceed.setEnabled(false);
            ((MainActivity) getActivity()).enableUserInteraction(false);
            mProgressBar.setVisibility(View.VISIBLE);
        } else {
            mProceed.setEnabled(true);
            ((MainActivity) getActivity()).enableUserInteraction(true);
            mProgressBar.setVisibility(View.INVISIBLE);
        }
    }

    // first step (we provide the work area in case of multitenancy)
    private void performStep1(String workarea, String email) {
        // Without the legal checkbox ticked, nothing is sent and only a snackbar appears.
        if(mCheckBox.isChecked()) {
            lockUIstep1(true);

            // A null workarea asks the server for the email alone. The retry from the work-area
            // branch passes the chosen codename.
            final LiveData<ResponseWrapperRoot<SignUpModel>> signup = mPresenter.signUpStep1OnlyEmail(workarea, email);
            signup.observe(getViewLifecycleOwner(), new Observer<ResponseWrapperRoot<SignUpModel>>() {
                @Override
                public void onChanged(ResponseWrapperRoot<SignUpModel> response) {
                    // The UI is unlocked before the result is examined, so every outcome,
                    // including errors, leaves the inputs usable.
                    lockUIstep1(false);

                    // A null response means a network failure, and ERROR shows the server's
                    // message. Any other status falls through to the work-area/activation-code
                    // decision below.
                    if (response == null)
                        ((MainActivity) getActivity()).showSnackbar(getResources().getString(R.string.snackbar_error_network));
                    else if (response.mResult.mStatusCode == ManagedStatusCodes.ERROR.getCode())
                        ((MainActivity) getActivity()).showSnackbar(response.mResult.mErrorMessage);
                    else {
                        mEmail.setEnabled(false);
                        // Branches on which work-area fields the server filled. No assigned work
                        // area but a list of options means the user must pick one. An assigned
                        // work area with no list means the code can be entered. Both null, or both
                        // set, fall to the generic error snackbar.
                        if (response.mResult.mResponse.getWorkArea() == null && response.mResult.mResponse.getAvailableWorkareas() != null) {
                            // second step of registration(with workarea)
                            mWorkarea.setVisibility(View.VISIBLE);
                            // Slides the work-area field from off-screen to the email field's x
                            // over 500 ms. The overshoot interpolator makes it pass the target
                            // slightly before settling.
                            mWorkarea.animate().translationX(mEmail.getX()).setDuration(500L).setInterpolator(new OvershootInterpolator());
                            mWorkarea.setEnabled(true);

                            // create possible options (if more than 1 workarea)
                            mWorkAreaSpinnerAdapter.setData(response.mResult.mResponse.getAvailableWorkareas());
                            // Re-runs step 1 with the picked codename. The email captured from the
                            // first press is reused, since the email field is now disabled.
                            mProceed.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // we call step 1 again, this time with the workarea defined
                                    performStep1(mWorkAreaSpinnerAdapter.getCurrentSelection().getCodename(), email);
                                }
                            });
                        } else if (response.mResult.mResponse.getWorkArea() != null && response.mResult.mResponse.getAvailableWorkareas() == null) {
                            ((MainActivity) getActivity()).showSnackbar(getResources().getString(R.string.snackbar_signup_step_1));

                            // The server already chose the work area, so the field only displays
                            // it and cannot be edited.
                            mWorkarea.setEnabled(false);

                            // second step of registration(with activation code)
                            mActivationCode.setVisibility(View.VISIBLE);
                            mActivationCode.animate().translationX(mEmail.getX()).setDuration(500L).setInterpolator(new OvershootInterpolator());
                            mActivationCode.setEnabled(true);
                            // Proceed now leads to step 2. The codename comes from the
                            // single-entry list built just below.
                            mProceed.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    performStep2(mWorkAreaSpinnerAdapter.getCurrentSelection().getCodename(), email);
                                }
                            });

                            // Example: the server returns one assigned work area. A list with one
                            // WorkAreaModel is built from it and selected at index 0, so
                            // getCurrentSelection in the proceed listener returns that entry.
                            List<WorkAreaModel> workAreas = new ArrayList<>();
                            workAreas.add(new WorkAreaModel(response.mResult.mResponse.getWorkArea()));
                            mWorkAreaSpinnerAdapter.setData(workAreas);
                            mWorkAreaSpinnerAdapter.setCurrentSelection(0);
                            // Filling the text also satisfies the non-empty check at the start of
                            // performStep2.
                            mWorkarea.getEditText().setText(response.mResult.mResponse.getWorkArea());
                        }
                        else
                            ((MainActivity) getActivity()).showSnackbar(getResources().getString(R.string.snackbar_error_network));    // unknown error
                    }
                }
            });
        }else{
            ((MainActivity)getActivity()).showSnackbar(getResources().getString(R.string.mandatory_legal));
        }
    }

    // second step (we provide the activation code)
    private void performStep2(String workarea, String email) {
        // Step 2 refuses to run while the work-area field is empty and asks for it instead.
        if (mWorkarea.getEditText().getText().toString().length() > 0) {
            lockUIstep2(true);
            String acode = mActivationCode.getEditText().getText().toString();
            // The activation code is sent exactly as typed, together with the work area and email
            // settled in step 1.
            final LiveData<ResponseWrapperRoot<SignUpModel>> signUpStep2 = mPresenter.signUpStep2(workarea, email, acode);
            signUpStep2.observe(getViewLifecycleOwner(), new Observer<ResponseWrapperRoot<SignUpModel>>() {
                @Override
                public void onChanged(ResponseWrapperRoot<SignUpModel> response) {
                    // lockUIstep2(false) keeps email and work area disabled even after an error,
                    // so a failed code can be re-entered without redoing step 1.
                    lockUIstep2(false);

                    if (response == null)
                        ((MainActivity) getActivity()).showSnackbar(getResources().getString(R.string.snackbar_error_network));
                    else if (response.mResult.mStatusCode == ManagedStatusCodes.ERROR.getCode())
                        ((MainActivity) getActivity()).showSnackbar(response.mResult.mErrorMessage);
                    else {

                        // we are now registered and we request the profile data
                        // (useful to have name, surname and avatar to complete the UI)
                        performStep3();

                        // After a successful step 2, proceed only retries the profile load. This
                        // lets a failed step 3 be repeated without sending the activation code
                        // again.
                        mProceed.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // we are now registered and we request the profile data
                                // (useful to have name, surname and avatar to complete the UI)
                                performStep3();
                            }
                        });
                    }
                }
            });
        } else
            ((MainActivity) getActivity()).showSnackbar(getResources().getString(R.string.snackbar_mandatory_workarea));
    }

    // third step (we load profile data)
    private void performStep3() {
        // Every successful sign-up path reaches this method. The payload reports its loading
        // state, so one observer handles progress, success and failure.
        final LiveData<Payload<ProfileModel>> profile = mPresenter.getProfile();
        profile.observe(getViewLifecycleOwner(), new Observer<Payload<ProfileModel>>() {
            @Override
            public void onChanged(Payload<ProfileModel> payload) {
                // IN_PROGRESS locks the screen, SUCCESS finishes sign-up, and any other status
                // shows the payload's message and unlocks.
                switch (payload.getStatus()) {
                    case IN_PROGRESS: {
                        lockUIstep3(true);
                        break;
                    }
                    // On success, the presenter stores the user data and then registers for
                    // notifications, before the UI is touched.
                    case SUCCESS: {
                        // save user data to DB
                        mPresenter.updateDB();
                        lockUIstep3(false);

                        // register to notifications
                        mPresenter.registerNotifications();

                        ProfileModel data = payload.getContent();
                        // The avatar is decoded from its string form only when present. Otherwise
                        // the avatar view keeps whatever the layout set.
                        if (data.getUserRegistryModel().getAvatar() != null) {
                            Bitmap mImage = BitmapUtil.stringToBitmap(data.getUserRegistryModel().getAvatar());
                            mAvatar.setImageBitmap(mImage);
                        }

                        mName.setText(data.getUserRegistryModel().getName());
                        mSurname.setText(data.getUserRegistryModel().getSurname());

                        // Hides every sign-up input and list and shows only the avatar, the
                        // profile card with name and surname, and the proceed button.
                        mCardNew.setVisibility(View.GONE);
                        mCardExisting.setVisibility(View.GONE);
                        mExplanation.setVisibility(View.GONE);
                        mEmail.setVisibility(View.GONE);
                        mWorkarea.setVisibility(View.GONE);
                        mActivationCode.setVisibility(View.GONE);
                        mLegal.setVisibility(View.GONE);
                        mAccounts.setVisibility(View.GONE);
                        mAvatar.setVisibility(View.VISIBLE);
                        mProfile.setVisibility(View.VISIBLE);
                        mButtonReset.setVisibility(View.GONE);

                        // allow user to navigate to dashboard by proceeding
                        mProceed.setVisibility(View.VISIBLE);
                        // Final proceed action: restarts the app into a fresh MainActivity.
                        mProceed.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (getActivity() != null) {
                                    try {
                                        // we have saved the session so we restart the main activity
                                        Intent intent = new Intent(getActivity(), MainActivity.class);
                                        // NEW_TASK lets the new MainActivity start outside the
                                        // current task. finish then closes the current one.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        getActivity().startActivity(intent);
                                        getActivity().finish();
                                        // exit(0) ends the whole process right after the restart
                                        // is requested, so no code after it runs.
                                        Runtime.getRuntime().exit(0);
                                    } catch (IllegalArgumentException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                        break;
                    }
                    // Any status other than IN_PROGRESS or SUCCESS shows the payload's message and
                    // releases the lock taken during IN_PROGRESS.
                    default:
                        ((MainActivity) getActivity()).showSnackbar(payload.getMessage());
                        lockUIstep3(false);
                        break;
                }
            }
        });
    }

    /**
     * Sets the sign-up title, clears the subtitle and shows the home button through MainActivity.
     * This assumes the fragment is hosted by MainActivity, like the snackbar calls throughout.
     */
    private void setupToolbar() {
        ((MainActivity) getActivity()).setToolbarTitle(getResources().getString(R.string.sign_up));
        ((MainActivity) getActivity()).setToolbarSubtitle(null);
        ((MainActivity) getActivity()).setHomeButton();
    }
}
