/*
 * Shows the general details of one expense container passed in the fragment arguments, and sets up
 * the parent fragment's floating action button to offer the status change or deletion allowed for
 * it. onCreate builds the presenter from the parcelable argument. onCreateView inflates and binds
 * the layout, and onViewCreated fills the fields from the presenter's container. onResume logs a
 * screen view, sets the toolbar title and configures the button. The button's behaviour waits for
 * the presenter's profile and then depends on the user's expenses-module role, the container's
 * status and whether the current user inserted it. Confirmed actions call the presenter, navigate
 * back on success and show the returned message in a snackbar.
 */
package it.eldefen.peoplemobile.fragments;

import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.transition.ChangeBounds;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.activities.MainActivity;
import it.eldefen.peoplemobile.enums.ContainerStatus;
import it.eldefen.peoplemobile.enums.ModuleStatus;
import it.eldefen.peoplemobile.misc_objects.SingleClickListener;
import it.eldefen.peoplemobile.models.ContainerModel;
import it.eldefen.peoplemobile.models.ProfileModel;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperChangeItemStatus;
import it.eldefen.peoplemobile.payloads.OperationStatus;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.presenters.ContainerFragmentGeneralPagePresenter;
import it.eldefen.peoplemobile.presenters.factories.ContainerFragmentGeneralPagePresenterFactory;
import it.eldefen.peoplemobile.utils.DateUtils;
import it.eldefen.peoplemobile.utils.PresentationUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class ContainerPageGeneralFragment extends Fragment{

    /**
     * ViewModel scoped to this fragment and created in onCreate. Every later step reads the
     * container from it, so setupPresenter must run before any view setup.
     */
    private ContainerFragmentGeneralPagePresenter mPresenter;

    /**
     * Read-only display fields bound by ButterKnife in setupLayout. They stay null until
     * onCreateView has run.
     */
    @BindView(R.id.description) TextInputLayout mDescription;
    @BindView(R.id.trip) TextInputLayout mTrip;
    @BindView(R.id.location) TextInputLayout mLocation;
    @BindView(R.id.timestamp_start) TextInputLayout mTimestampStart;
    @BindView(R.id.timestamp_end) TextInputLayout mTimestampEnd;
    @BindView(R.id.status) TextInputLayout mStatus;
    @BindView(R.id.sum_reimbursable) TextInputLayout mReimbursable;
    @BindView(R.id.nexpenses) TextInputLayout mExpensesCount;
    @BindView(R.id.sum_costs) TextInputLayout mExpensesSum;
    @BindView(R.id.note_supervisor) TextInputLayout mNoteSupervisor;
    @BindView(R.id.payroll_due) TextInputLayout mPayrollDue;
    @BindView(R.id.scroll_layout) ScrollView mScrollView;

    public ContainerPageGeneralFragment(){}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter must exist before onViewCreated and onResume, because setupContent and
        // setupFab both read the container through it.
        setupPresenter();

        setupBasics();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return setupLayout(inflater,container);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupTransitions();

        // Runs after setupLayout has bound the fields, so setupContent can dereference them. The
        // fields are refilled each time the view is recreated.
        setupContent();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Log screen to analytics
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, this.getClass().getSimpleName());
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, this.getClass().getSimpleName());
        // Masking uiMode keeps only the night bits, so the event records NIGHT only when night
        // mode is active. Night mode off or undefined both record DAY.
        bundle.putString("UI_MODE", (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES ? "NIGHT" : "DAY");
        FirebaseAnalytics.getInstance(this.getContext()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW,bundle);

        // The toolbar title and the parent's shared buttons are re-applied each time this page
        // returns to the foreground.
        setupToolbar();

        setupFab();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes every item already in the menu, so this page shows an empty options menu. The
        // callback fires because setupBasics enables options menus.
        menu.clear();
    }

    /**
     * Asks for confirmation before deletion. Only the positive button calls the presenter; the
     * negative one just closes the dialog.
     */
    private void showDeleteConfirmationDialog(){
        new MaterialAlertDialogBuilder(getContext())
                .setTitle(getContext().getResources().getString(R.string.dialog_general_confirmation_title))
                .setMessage(getContext().getResources().getString(R.string.dialog_delete_container_message))
                .setPositiveButton(getContext().getResources().getString(R.string.delete), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();

                        // This observer stays attached for this view's lifetime. On SUCCESS it
                        // navigates back first, and the snackbar then shows the payload message
                        // for success and failure alike.
                        mPresenter.deleteContainer().observe(getViewLifecycleOwner(), new Observer<Payload<Void>>() {
                            @Override
                            public void onChanged(Payload<Void> voidPayload) {

                                if (voidPayload.getStatus() == OperationStatus.SUCCESS){
                                    getActivity().onBackPressed();
                                }

                                ((MainActivity) getActivity()).showSnackbar(voidPayload.getMessage());
                            }
                        });
                    }
                })
                .setNegativeButton(getContext().getResources().getString(R.string.do_not_delete), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Chooses the dialog text from the target status. Only WAITING_APPROVAL and UNSENT have texts;
     * any other status gets an empty title and message.
     */
    private void showChangeStatusConfirmationDialog(ContainerStatus newStatus){

        String message;
        String title;

        switch (newStatus){
            case WAITING_APPROVAL:
                title = getContext().getResources().getString(R.string.dialog_general_confirmation_title);
                message = getContext().getResources().getString(R.string.dialog_expense_report_change_status_to_sent_message);
                break;
            case UNSENT:
                title = getContext().getResources().getString(R.string.dialog_general_confirmation_title);
                message = getContext().getResources().getString(R.string.dialog_expense_report_change_status_to_open_message);
                break;
            default:
                title = "";
                message = "";
                break;
        }

        new MaterialAlertDialogBuilder(getContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(getContext().getResources().getString(R.string.change_state), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();


                        // Kept in a final local so the anonymous observer below can detach itself
                        // from this exact LiveData.
                        final MutableLiveData<Payload<ResponseWrapperChangeItemStatus>> result = mPresenter.setStatus(newStatus);

                        // Observed with the parent fragment's view lifecycle rather than this
                        // page's, so the callback lives as long as the enclosing container view.
                        result.observe(getParentFragment().getViewLifecycleOwner(), new Observer<Payload<ResponseWrapperChangeItemStatus>>() {
                            @Override
                            public void onChanged(Payload<ResponseWrapperChangeItemStatus> responseWrapperChangeItemStatusPayload) {

                                // Detaches on the first result, so one confirmation produces a
                                // single back navigation and a single snackbar.
                                result.removeObserver(this);

                                if (responseWrapperChangeItemStatusPayload.getStatus() == OperationStatus.SUCCESS){

                                    getActivity().onBackPressed();
                                }

                                ((MainActivity) getActivity()).showSnackbar(responseWrapperChangeItemStatusPayload.getMessage());
                            }
                        });
                    }
                })
                .setNegativeButton(getContext().getResources().getString(R.string.do_not_change_state), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }


    private View setupLayout(LayoutInflater inflater, ViewGroup container){
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_container_page_general,container, false);

        // Binding has to happen here, because setupContent in onViewCreated reads the bound
        // fields.
        ButterKnife.bind(this,rootView);

        return rootView;
    }

    private void setupPresenter(){
        // Requires a ContainerModel parcelable under ARG_SELECTED_CONTAINER in the arguments. The
        // factory hands it to the presenter, and ViewModelProviders returns the same presenter
        // instance to this fragment across configuration changes.
        ContainerModel containerModel = getArguments().getParcelable("ARG_SELECTED_CONTAINER");

        mPresenter = ViewModelProviders.of(this, new ContainerFragmentGeneralPagePresenterFactory(getActivity().getApplication(), containerModel)).get(ContainerFragmentGeneralPagePresenter.class);
    }

    private void setupBasics(){

        // Makes the fragment receive onCreateOptionsMenu, which then clears the menu.
        setHasOptionsMenu(true);
    }

    private void setupTransitions(){

        // Both directions use ChangeBounds, so shared elements animate their size and position on
        // enter and on return.
        setSharedElementEnterTransition(new ChangeBounds());
        setSharedElementReturnTransition(new ChangeBounds());
    }

    /**
     * Always hides the parent's two secondary buttons and resets the main button's rotation. The
     * main button's icon, click action and visibility are decided once the profile arrives.
     */
    private void setupFab(){

        // Setup fab
        ((ContainerFragment) getParentFragment()).mFab2.hide();
        ((ContainerFragment) getParentFragment()).mFab3.hide();
        // A 1 ms animation to the single value 0 snaps the main button's rotation back to zero
        // almost immediately.
        ObjectAnimator animator = ObjectAnimator.ofFloat(((ContainerFragment) getParentFragment()).mFab, "rotation", new float []{0f});
        animator.setDuration(1);
        animator.start();

        mPresenter.getProfile().observe(getViewLifecycleOwner(), new Observer<Payload<ProfileModel>>() {
            @Override
            public void onChanged(Payload<ProfileModel> payload) {

                // One-shot: the button is configured only from the first profile delivered.
                mPresenter.getProfile().removeObserver(this);

                // If the profile, its modules or its expenses config is null, nothing below runs
                // and the button keeps whatever state it already had.
                if (payload.getContent()!=null && payload.getContent().getUserModulesModel()!=null && payload.getContent().getUserModulesModel().getExpensesConfig() != null) {

                    // Only employees with WRITE access to expenses get an action. Any other role
                    // leaves the main button untouched.
                    if (payload.getContent().getUserModulesModel().getExpensesConfig().getRoleEmployee() == ModuleStatus.WRITE) {
                        switch (mPresenter.getContainer().getStatus()) {

                            // A submitted, canceled or refused container can be reopened to
                            // UNSENT, but only by the user who inserted it. For anyone else the
                            // button loses its listener and is hidden.
                            case WAITING_APPROVAL:
                            case CANCELED:
                            case REFUSED:

                                if (mPresenter.getContainer().hasBeenInsertedByCurrentUser(payload.getContent().getUserRegistryModel().getId())) {

                                    ((ContainerFragment) getParentFragment()).mFab.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.state_machine));

                                    ((ContainerFragment) getParentFragment()).mFab.hide(new FloatingActionButton.OnVisibilityChangedListener() {
                                        // The button is shown again only when the hide animation
                                        // ends, so the new icon appears as a hide-and-reappear
                                        // swap.
                                        @Override
                                        public void onHidden(FloatingActionButton fab) {
                                            super.onHidden(fab);

                                            ((ContainerFragment) getParentFragment()).mFab.show();
                                        }
                                    });

                                    ((ContainerFragment) getParentFragment()).mFab.setOnClickListener(new SingleClickListener() {
                                        @Override
                                        public void performClick(View v) {

                                            showChangeStatusConfirmationDialog(ContainerStatus.UNSENT);
                                        }
                                    });

                                    ((ContainerFragment) getParentFragment()).mFab.show();
                                } else {
                                    ((ContainerFragment) getParentFragment()).mFab.setOnClickListener(null);

                                    ((ContainerFragment) getParentFragment()).mFab.hide();
                                }

                                break;
                            // An open container gets the same icon swap, but the button asks to
                            // send it for approval (WAITING_APPROVAL).
                            case UNSENT:

                                ((ContainerFragment) getParentFragment()).mFab.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.state_machine));

                                ((ContainerFragment) getParentFragment()).mFab.hide(new FloatingActionButton.OnVisibilityChangedListener() {
                                    @Override
                                    public void onHidden(FloatingActionButton fab) {
                                        super.onHidden(fab);

                                        ((ContainerFragment) getParentFragment()).mFab.show();
                                    }
                                });

                                ((ContainerFragment) getParentFragment()).mFab.setOnClickListener(new SingleClickListener() {
                                    @Override
                                    public void performClick(View v) {

                                        showChangeStatusConfirmationDialog(ContainerStatus.WAITING_APPROVAL);
                                    }
                                });

                                ((ContainerFragment) getParentFragment()).mFab.show();

                                break;
                            // INVALID containers get a delete icon and the delete dialog instead
                            // of a status change, and the button is shown without the
                            // hide-and-show swap.
                            case INVALID:
                                ((ContainerFragment) getParentFragment()).mFab.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.delete));

                                ((ContainerFragment) getParentFragment()).mFab.show();

                                ((ContainerFragment) getParentFragment()).mFab.setOnClickListener(new SingleClickListener() {
                                    @Override
                                    public void performClick(View v) {

                                        showDeleteConfirmationDialog();
                                    }
                                });
                                break;
                            // Every other status, for example IN_PAYMENT, has no action, so the
                            // listener is removed and the button hidden.
                            default:

                                ((ContainerFragment) getParentFragment()).mFab.setOnClickListener(null);

                                ((ContainerFragment) getParentFragment()).mFab.hide();

                                break;

                        }
                    }
                }
            }
        });
    }

    private void setupToolbar(){

        ((MainActivity) getActivity()).setToolbarTitle(getResources().getString(R.string.note_detail));
    }

    /**
     * Copies the presenter's container into the bound fields and shows or hides the optional rows.
     */
    private void setupContent(){

        mExpensesCount.getEditText().setText(Integer.toString(mPresenter.getContainer().getExpenses().size()));
        // The single container is wrapped in a one-element list so the multi-container total
        // helpers can be reused for this page.
        mExpensesSum.getEditText().setText(PresentationUtils.getContainersTotalCost(new ArrayList<>(Arrays.asList(mPresenter.getContainer()))));
        mReimbursable.getEditText().setText(PresentationUtils.getContainersTotalReimbursable(new ArrayList<>(Arrays.asList(mPresenter.getContainer()))));

        // The payment row is visible only while IN_PAYMENT. Its text is still set whenever a
        // payment date exists, even if the row stays hidden.
        if (mPresenter.getContainer().getStatus()==ContainerStatus.IN_PAYMENT){
            mPayrollDue.setVisibility(View.VISIBLE);
        }else{
            mPayrollDue.setVisibility(View.GONE);
        }

        if (mPresenter.getContainer().getPaymentDate()!=null){
            mPayrollDue.getEditText().setText(mPresenter.getContainer().getPaymentDate());
        }

        mDescription.getEditText().setText(mPresenter.getContainer().getDescription());
        // The pattern gives the full weekday name, a two-digit day, the full month name and a
        // four-digit year.
        mTimestampStart.getEditText().setText(DateUtils.getStringFormat(mPresenter.getContainer().getStartDate().longValue(), "EEEE dd MMMM yyyy"));
        mTimestampEnd.getEditText().setText(DateUtils.getStringFormat(mPresenter.getContainer().getEndDate().longValue(), "EEEE dd MMMM yyyy"));
        mStatus.getEditText().setText(mPresenter.getContainer().getStatus().getLabel());
        mNoteSupervisor.getEditText().setText(mPresenter.getContainer().getNoteSupervisor());
        // A null supervisor note hides the row entirely instead of showing an empty field.
        mNoteSupervisor.setVisibility(mPresenter.getContainer().getNoteSupervisor()==null ? View.GONE : View.VISIBLE);

        // Trip and location appear only for trips. Inside this branch getTrip() is true, so the
        // trip field always reads yes, and a null location shows the dash string.
        if (mPresenter.getContainer().getTrip()){

            mTrip.getEditText().setText(mPresenter.getContainer().getTrip() ? getResources().getString(R.string.yes) : getResources().getString(R.string.no));
            mLocation.getEditText().setText(mPresenter.getContainer().getLocation()!=null ? mPresenter.getContainer().getLocation() : getContext().getResources().getString(R.string.dash));

            mTrip.setVisibility(View.VISIBLE);
            mLocation.setVisibility(View.VISIBLE);
        } else {
            mTrip.setVisibility(View.GONE);
            mLocation.setVisibility(View.GONE);
        }

    }
}
