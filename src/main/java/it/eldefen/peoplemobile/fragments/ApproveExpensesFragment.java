/*
 * Lists one subject's expense containers so the user can select them and accept or refuse them,
 * with a note. The subject and an edit-enabled flag come from the fragment arguments, and a
 * factory builds the presenter that owns the containers and the selection. Row taps reach the
 * presenter through a selection callback. Each container update refills the adapter and
 * invalidates the options menu, whose prepare step shows or hides the menu items and both FABs.
 * The accept and refuse actions wait for the parameters, which decide whether a note is mandatory,
 * before opening a confirmation dialog.
 */
package it.eldefen.peoplemobile.fragments;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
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
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mikepenz.itemanimators.BaseItemAnimator;
import com.mikepenz.itemanimators.ScaleYAnimator;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.activities.MainActivity;
import it.eldefen.peoplemobile.adapters.ApproveExpensesAdapter;
import it.eldefen.peoplemobile.interfaces.ChangeSelectionCallbackApproveExpenses;
import it.eldefen.peoplemobile.misc_objects.SingleClickListener;
import it.eldefen.peoplemobile.models.ApproveExpenseErrorModel;
import it.eldefen.peoplemobile.models.ContainerModel;
import it.eldefen.peoplemobile.models.ParametersModel;
import it.eldefen.peoplemobile.models.SubjectModel;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.presenters.ApproveExpensesFragmentPresenter;
import it.eldefen.peoplemobile.presenters.factories.ApproveExpensesPresenterFactory;

import java.util.ArrayList;
import java.util.List;

public class ApproveExpensesFragment extends Fragment {

    /**
     * Handed to the adapter in onCreate; it turns a single tapped container into a one-item list
     * for invertSelection.
     */
    private ChangeSelectionCallbackApproveExpenses mSelectionChangedCallback;
    private ApproveExpensesAdapter mApproveExpensesAdapter;
    @BindView(R.id.approve_expenses_list_refuse)
    FloatingActionButton mFabRefuse;
    @BindView(R.id.approve_expenses_list_accept)
    FloatingActionButton mFabAccept;
    @BindView(R.id.approve_expenses_list)
    RecyclerView mExpenses;

    private ApproveExpensesFragmentPresenter mPresenter;
    /**
     * Created in onCreate, so it posts to the main thread; it delays menu actions so that only the
     * last one of a quick burst runs.
     */
    private Handler mActionsThrottler;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        menu.clear();
        inflater.inflate(R.menu.actions_approve_expenses, menu);

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Read again on each prepare; if the key is absent, Bundle returns false and editing is
        // off.
        boolean editEnabled = getArguments().getBoolean("ARG_APPROVE_EXPENSES_EDIT_ENABLED");

        // Relies on the item order in actions_approve_expenses: index 0 shows only when something
        // is selected and editing is enabled, and index 1 shows whenever editing is enabled.
        if (mPresenter.getSelectedItems().size() > 0) {

            menu.getItem(0).setVisible(editEnabled);
            menu.getItem(1).setVisible(editEnabled);

            // The accept and refuse buttons are visible only while at least one container is
            // selected.
            mFabRefuse.show();
            mFabAccept.show();

        } else {

            menu.getItem(0).setVisible(false);
            menu.getItem(1).setVisible(editEnabled);

            mFabRefuse.hide();
            mFabAccept.hide();

        }

    }

    private void acceptSelectedContainers() {

        // Fetched when the button is tapped, before the parameters arrive, and later passed to
        // approveContainers.
        List<ContainerModel> selectedContainers = mPresenter.getSelectedItems();
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext());

        builder.setTitle(getResources().getString(R.string.dialog_general_confirmation_title));
        builder.setMessage(getResources().getString(R.string.dialog_approve_expenses_message));

        LayoutInflater inflater = this.getLayoutInflater();
        // Inflated without a parent because the dialog builder attaches it. A fresh layout is
        // inflated on each tap, so the hint suffix below is appended only once per dialog.
        final View customLayout = inflater.inflate(R.layout.dialog_approve_expenses, null);

        TextInputLayout mNote = customLayout.findViewById(R.id.approve_expenses_note);

        // The dialog is built only after the parameters are delivered. The observer removes itself
        // on its first call, so later parameter updates don't open more dialogs.
        mPresenter.getParameters().observe(getViewLifecycleOwner(), new Observer<ParametersModel>() {

            @Override
            public void onChanged(ParametersModel parametersModel) {

                mPresenter.getParameters().removeObservers(getViewLifecycleOwner());

                // Missing parameters count as an optional note. For example, with forceApproval
                // true the hint becomes the original hint, a space, and the mandatory label.
                if (parametersModel != null && parametersModel.getForceApproval()) {
                    mNote.setHint(String.format("%s %s", mNote.getHint(), getResources().getString(R.string.mandatory)));
                } else {
                    mNote.setHint(String.format("%s %s", mNote.getHint(), getResources().getString(R.string.optional)));
                }

                builder.setView(customLayout);
                builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The selection is cleared on OK only once the note check passes.

                        // A note of only whitespace counts as empty for this check.
                        if (parametersModel != null && parametersModel.getForceApproval() && mNote.getEditText().getText().toString().trim().isEmpty()) {
                            // The error is shown both on the note field and in a snackbar; neither
                            // deselection nor the request happens on this path.
                            mNote.setError(getResources().getString(R.string.snackbar_mandatory_note_expenses_approval));
                            ((MainActivity) getActivity()).showSnackbar(getResources().getString(R.string.snackbar_mandatory_note_expenses_approval));
                        } else {
                            mNote.setError(null);
                            // Deselects before sending the request; the containers to approve were
                            // already captured in selectedContainers.
                            mPresenter.deselectAll();
                            mPresenter.approveContainers(selectedContainers, mNote.getEditText().getText().toString()).observe(getViewLifecycleOwner(), new Observer<Payload<List<ApproveExpenseErrorModel>>>() {
                                @Override
                                public void onChanged(Payload<List<ApproveExpenseErrorModel>> listPayload) {

                                }
                            });
                            dialog.dismiss();
                        }

                    }
                });
                builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();

            }

        });

    }

    private void refuseSelectedContainers() {

        // Mirrors acceptSelectedContainers, but uses the refuse layout and forceRefusal, and looks
        // the note field up inside the observer.
        List<ContainerModel> selectedContainers = mPresenter.getSelectedItems();
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext());

        builder.setTitle(getResources().getString(R.string.dialog_general_confirmation_title));
        builder.setMessage(getResources().getString(R.string.dialog_refuse_expenses_message));

        LayoutInflater inflater = this.getLayoutInflater();
        final View customLayout = inflater.inflate(R.layout.dialog_refuse_expenses, null);

        mPresenter.getParameters().observe(getViewLifecycleOwner(), new Observer<ParametersModel>() {

            @Override
            public void onChanged(ParametersModel parametersModel) {

                // Same one-shot pattern as accept: it removes itself so that only one dialog is
                // built per tap.
                mPresenter.getParameters().removeObservers(getViewLifecycleOwner());

                TextInputLayout mNote = customLayout.findViewById(R.id.refuse_expenses_note);
                if (parametersModel != null && parametersModel.getForceRefusal()) {
                    mNote.setHint(String.format("%s %s", mNote.getHint(), getResources().getString(R.string.mandatory)));
                } else {
                    mNote.setHint(String.format("%s %s", mNote.getHint(), getResources().getString(R.string.optional)));
                }

                builder.setView(customLayout);
                builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // A note of only spaces fails the check when refusal requires a note;
                        // missing parameters make the note optional.
                        if (parametersModel != null && parametersModel.getForceRefusal() && mNote.getEditText().getText().toString().trim().isEmpty()) {
                            mNote.setError(getResources().getString(R.string.snackbar_mandatory_note_expenses_refusal));
                            ((MainActivity) getActivity()).showSnackbar(getResources().getString(R.string.snackbar_mandatory_note_expenses_refusal));
                        } else {
                            mNote.setError(null);
                            mPresenter.deselectAll();
                            mPresenter.refuseContainers(selectedContainers, mNote.getEditText().getText().toString()).observe(getViewLifecycleOwner(), new Observer<Payload<List<ApproveExpenseErrorModel>>>() {
                                @Override
                                public void onChanged(Payload<List<ApproveExpenseErrorModel>> listPayload) {

                                }
                            });
                            dialog.dismiss();
                        }

                    }
                });
                builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();

            }

        });

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull final MenuItem item) {

        // Only the last menu action within the delay is executed
        mActionsThrottler.removeCallbacksAndMessages(null);
        // For example, tapping select-all and then clear-selection within 150 ms leaves only the
        // clear running, 150 ms after the second tap.
        mActionsThrottler.postDelayed(new Runnable() {
            @Override
            public void run() {

                int itemId = item.getItemId();
                if (itemId == R.id.menu_options_clear_selection) {
                    mPresenter.deselectAll();
                } else if (itemId == R.id.menu_options_select_all) {
                    mPresenter.selectAll();
                }

            }
        }, 150);

        // Returns true for every item, including ones the runnable ignores, so no other handler
        // receives menu selections.
        return true;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        setupPresenter();

        // Uses the calling thread's looper, which is the main thread during onCreate.
        mActionsThrottler = new Handler();

        mSelectionChangedCallback = new ChangeSelectionCallbackApproveExpenses() {

            @Override
            public void selectionChanged(ContainerModel container) {

                List<ContainerModel> containers = new ArrayList<>();
                containers.add(container);
                // invertSelection toggles each listed container, so a second tap on the same row
                // undoes the first.
                mPresenter.invertSelection(containers);

            }

        };

        // The adapter is created once per fragment instance and reattached to each new
        // RecyclerView in setupRecyclerView.
        boolean editEnabled = getArguments().getBoolean("ARG_APPROVE_EXPENSES_EDIT_ENABLED");
        mApproveExpensesAdapter = new ApproveExpensesAdapter(mSelectionChangedCallback, editEnabled);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setupLayout(inflater, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs for every new view; the RecyclerView is fresh each time, so adding its divider here
        // doesn't stack decorations.
        setupRecyclerView();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();

        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, this.getClass().getSimpleName());
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, this.getClass().getSimpleName());

        String mode = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES ? "NIGHT" : "DAY";
        params.putString("UI_MODE", mode);
        FirebaseAnalytics.getInstance(getContext()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);

        setupToolbar();
        setupFab();
        // Subscribes on every resume; setupContent removes the previous observer first so
        // callbacks don't pile up.
        setupContent();

    }

    @Override
    public void onDestroy() {
        onSaveInstanceState(new Bundle());
        super.onDestroy();
    }

    private void setupPresenter() {

        SubjectModel mSubject = getArguments().getParcelable("ARG_APPROVE_EXPENSES_SUBJECT");
        // The factory passes the Application and the subject from the arguments; the presenter is
        // scoped to this fragment.
        mPresenter = ViewModelProviders.of(this, new ApproveExpensesPresenterFactory(getActivity().getApplication(), mSubject)).get(ApproveExpensesFragmentPresenter.class);

    }

    private void setupToolbar() {
        ((MainActivity) getActivity()).setDrawerSelectedItem(R.id.approveExpensesFragment);
        ((MainActivity) getActivity()).setToolbarTitle(getResources().getString(R.string.approve_expenses));
        ((MainActivity) getActivity()).setToolbarSubtitle(String.format("%s - %s", getString(R.string.expense_reports_of), mPresenter.getSubjectName()));
    }


    /**
     * Listeners are set on every resume, and each call replaces the previous listener on the same
     * button.
     */
    private void setupFab() {

        mFabAccept.setOnClickListener(new SingleClickListener() {

            @Override
            public void performClick(View v) {
                acceptSelectedContainers();
            }

        });

        mFabRefuse.setOnClickListener(new SingleClickListener() {

            @Override
            public void performClick(View v) {
                refuseSelectedContainers();
            }

        });

    }


    private View setupLayout(LayoutInflater inflater, ViewGroup container) {

        View layout = inflater.inflate(R.layout.fragment_approve_expenses, container, false);
        ButterKnife.bind(this, layout);

        return layout;

    }

    private void setupRecyclerView() {

        mExpenses.setAdapter(mApproveExpensesAdapter);
        mExpenses.setLayoutManager(new LinearLayoutManager(getContext()));
        mExpenses.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        BaseItemAnimator animator = new ScaleYAnimator();
        animator.withInterpolator(new AccelerateDecelerateInterpolator());
        animator.setAddDuration(250);
        animator.setRemoveDuration(250);
        animator.setMoveDuration(250);
        animator.setChangeDuration(250);
        mExpenses.setItemAnimator(animator);
        mExpenses.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                // Scrolling down (dy > 0) or having no selection hides both FABs. Scrolling up, or
                // dy == 0 with a selection, shows them; for example, dy = -12 with two selected
                // shows them.
                if (dy > 0 || mPresenter.getSelectedItems().size() == 0) {
                    mFabAccept.hide();
                    mFabRefuse.hide();
                } else {
                    mFabAccept.show();
                    mFabRefuse.show();
                }

            }

        });

    }

    private void setupContent() {

        // onResume reuses the same view lifecycle, so the old observer must go first or each
        // resume would add another one.
        mPresenter.getContainers().removeObservers(getViewLifecycleOwner());
        mPresenter.getContainers().observe(getViewLifecycleOwner(), new Observer<List<ContainerModel>>() {

            @Override
            public void onChanged(List<ContainerModel> containers) {

                mApproveExpensesAdapter.setData(containers);
                // Makes the host call onPrepareOptionsMenu again, so the menu items and FABs
                // follow the new selection count.
                getActivity().invalidateOptionsMenu();

            }

        });

    }

}
