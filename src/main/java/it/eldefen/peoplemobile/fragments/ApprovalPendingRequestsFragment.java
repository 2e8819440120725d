/*
 * Shows a subject's pending requests as a selectable list, and approves or refuses the selected
 * ones through two floating buttons, each behind a confirmation dialog. The request list and the
 * selection live in a presenter from the ViewModel provider. The adapter reports taps through a
 * callback that inverts one item's selection in the presenter. Every new list from the presenter
 * goes into the adapter and triggers a menu refresh, and onPrepareOptionsMenu then sets menu items
 * and buttons from the current selection. The arguments must carry the subject and the edit flag,
 * because onCreate, setupPresenter and onPrepareOptionsMenu read them without checking.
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
import androidx.appcompat.app.AlertDialog;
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
import it.eldefen.peoplemobile.adapters.ApproveRequestsPendingRequestsAdapter;
import it.eldefen.peoplemobile.interfaces.ChangeSelectionCallbackApproveRequests;
import it.eldefen.peoplemobile.misc_objects.SingleClickListener;
import it.eldefen.peoplemobile.models.PendingRequestModel;
import it.eldefen.peoplemobile.models.RequestErrorModel;
import it.eldefen.peoplemobile.models.SubjectModel;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.presenters.PendingRequestsFragmentPresenter;
import it.eldefen.peoplemobile.presenters.factories.ApproveRequestsPendingRequestsPresenterFactory;

import java.util.ArrayList;
import java.util.List;

public class ApprovalPendingRequestsFragment extends Fragment {
    /**
     * Filled by ButterKnife in setupLayout, so these are null before a view exists.
     */
    @BindView(R.id.pending_requests_list)
    RecyclerView mPendingRequests;
    @BindView(R.id.pending_requests_list_accept)
    FloatingActionButton mFabAccept;
    @BindView(R.id.pending_requests_list_refuse)
    FloatingActionButton mFabRefuse;

    /**
     * Delays menu actions and drops any still waiting, so of several quick taps only the last one
     * runs.
     */
    private Handler mActionsThrottler;

    /**
     * Built once in onCreate and attached to each new RecyclerView, so it outlives view
     * recreation.
     */
    private ApproveRequestsPendingRequestsAdapter mApproveRequestsPendingRequestsAdapter;
    private ChangeSelectionCallbackApproveRequests mSelectionChangedCallback;

    private PendingRequestsFragmentPresenter mPresenter;

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first stops items already in the menu from being doubled when this inflation
        // adds its own.
        menu.clear();
        inflater.inflate(R.menu.actions_pending_requests, menu);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Reruns after every invalidateOptionsMenu from setupContent, so visibility always follows
        // the latest selection. Items are addressed by position, so the order in the menu resource
        // matters.
        boolean mEditEnabled = getArguments().getBoolean("ARG_PENDING_REQUESTS_EDIT_ENABLED");
        // Item 0 is shown only when something is selected and editing is enabled; item 1 depends
        // on the edit flag alone. The buttons follow the selection only, not the edit flag.
        if (mPresenter.getSelectedItems().size() > 0) {
            menu.getItem(0).setVisible(mEditEnabled);
            menu.getItem(1).setVisible(mEditEnabled);
            mFabRefuse.show();
            mFabAccept.show();
        } else {
            menu.getItem(0).setVisible(false);
            menu.getItem(1).setVisible(mEditEnabled);
            mFabRefuse.hide();
            mFabAccept.hide();
        }
    }

    private void acceptSelectedRequests() {
        // The list to approve is taken when the dialog opens, before deselectAll runs on
        // confirmation.
        final List<PendingRequestModel> selectedRequests = mPresenter.getSelectedItems();
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext());
        builder.setTitle(getResources().getString(R.string.dialog_general_confirmation_title));
        builder.setMessage(getResources().getString(R.string.dialog_approve_requests_message));
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.deselectAll();
                // Approval sends no note. The returned error list is not inspected; the observer
                // is tied to the view lifecycle, so it goes away with the view.
                mPresenter.approveRequests(selectedRequests, null).observe(getViewLifecycleOwner(), new Observer<Payload<List<RequestErrorModel>>>() {
                    @Override
                    public void onChanged(Payload<List<RequestErrorModel>> listPayload) {

                    }
                });
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // Cancelling only closes the dialog and leaves the selection as it was.
        builder.show();
    }

    private void refuseSelectedRequests() {
        final List<PendingRequestModel> selectedRequests = mPresenter.getSelectedItems();
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext());
        builder.setTitle(getResources().getString(R.string.dialog_general_confirmation_title));
        builder.setMessage(getResources().getString(R.string.dialog_refuse_requests_message));
        View view = getLayoutInflater().inflate(R.layout.dialog_approve_requests, null);
        final TextInputLayout mNote = view.findViewById(R.id.approve_requests_note);
        // The note is mandatory if at least one selected request reports getHasNote; the loop
        // stops at the first such request. With an empty selection the note stays optional.
        boolean mandatoryNote = false;
        for (PendingRequestModel pendingRequestModel : selectedRequests) {
            if (pendingRequestModel.getHasNote()) {
                mandatoryNote = true;
                break;
            }
        }
        if (mandatoryNote) {
            // The layout's hint gets a space and a mandatory or optional label appended, so the
            // user sees which rule applies before typing.
            mNote.setHint(String.format("%s %s", mNote.getHint(), getResources().getString(R.string.mandatory)));
        } else {
            mNote.setHint(String.format("%s %s", mNote.getHint(), getResources().getString(R.string.optional)));
        }
        // mandatoryNote is reassigned above, so the anonymous listener needs this final copy to
        // capture it.
        final boolean finalMandatoryNote = mandatoryNote;
        builder.setView(view);
        // Kept in a variable so the same logic can run from the button's own click listener,
        // installed once the dialog is shown.
        final DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // With a mandatory note and empty text, the error is shown on the field and as a
                // snackbar, and nothing is sent. A note of only whitespace counts as empty.
                if (finalMandatoryNote && mNote.getEditText().getText().toString().trim().isEmpty()) {
                    mNote.setError(getResources().getString(R.string.snackbar_mandatory_note_requests));
                    ((MainActivity) getActivity()).showSnackbar(getResources().getString(R.string.snackbar_mandatory_note_requests));
                } else {
                    // Clears any earlier error once a note is present. The note is sent as typed,
                    // without trimming.
                    mNote.setError(null);
                    mPresenter.deselectAll();
                    mPresenter.refuseRequests(selectedRequests, mNote.getEditText().getText().toString()).observe(getViewLifecycleOwner(), new Observer<Payload<List<RequestErrorModel>>>() {
                        @Override
                        public void onChanged(Payload<List<RequestErrorModel>> listPayload) {

                        }
                    });
                    dialog.dismiss();
                }
            }
        };
        builder.setPositiveButton(R.string.ok, positiveListener);
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        final AlertDialog alertDialog = builder.show();
        // The default handler of an AlertDialog button dismisses the dialog after it runs.
        // Replacing the click listener after show keeps the dialog open when a mandatory note is
        // missing, and positiveListener dismisses it itself on success.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positiveListener.onClick(alertDialog, DialogInterface.BUTTON_POSITIVE);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull final MenuItem item) {
        // At most one action waits at a time: a new tap within 150 ms cancels the previous one.
        // The method returns true at once for every item, including ones the switch does not
        // handle.
        mActionsThrottler.removeCallbacksAndMessages(null);
        mActionsThrottler.postDelayed(new Runnable() {
            @Override
            public void run() {
                switch (item.getItemId()) {
                    case R.id.menu_options_clear_selection:
                        mPresenter.deselectAll();
                        break;
                    case R.id.menu_options_select_all:
                        mPresenter.selectAll();
                        break;
                }
            }
        }, 150L);
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu and onPrepareOptionsMenu would not be called for
        // this fragment.
        setHasOptionsMenu(true);
        // Setup presenter
        setupPresenter();
        // Setup throttler
        mActionsThrottler = new Handler();
        // The presenter inverts a list, so each tapped item is wrapped in a one-element list.
        mSelectionChangedCallback = new ChangeSelectionCallbackApproveRequests() {
            @Override
            public void selectionChanged(PendingRequestModel pendingRequestModel) {
                List<PendingRequestModel> pendingRequestModelList = new ArrayList<>();
                pendingRequestModelList.add(pendingRequestModel);
                mPresenter.invertSelection(pendingRequestModelList);
            }
        };
        boolean mEditEnabled = getArguments().getBoolean("ARG_PENDING_REQUESTS_EDIT_ENABLED");
        // The edit flag is passed to the adapter when it is built and stays fixed for this
        // fragment.
        mApproveRequestsPendingRequestsAdapter = new ApproveRequestsPendingRequestsAdapter(mSelectionChangedCallback, mEditEnabled);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setupLayout(inflater, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after setupLayout has bound the views, so mPendingRequests is set here.
        setupRecyclerView();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Firebase analytics
        Bundle analyticsBundle = new Bundle();
        analyticsBundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, getClass().getSimpleName());
        analyticsBundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, getClass().getSimpleName());
        // Reports NIGHT only when the night bits equal UI_MODE_NIGHT_YES; an undefined night mode
        // counts as DAY.
        analyticsBundle.putString("UI_MODE", ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) ? "NIGHT" : "DAY");
        FirebaseAnalytics.getInstance(getContext()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, analyticsBundle);
        // Toolbar, buttons and content observer are set up again on every resume, not once per
        // view.
        setupToolbar();
        setupFab();
        setupContent();
    }

    @Override
    public void onDestroy() {
        // Data to save before destroy
        Bundle dataToSave = new Bundle();
        onSaveInstanceState(dataToSave);
        super.onDestroy();
    }

    private void setupPresenter() {
        SubjectModel subjectModel = getArguments().getParcelable("ARG_PENDING_REQUESTS_SUBJECT");
        // The factory passes the application and the subject from the arguments. The provider
        // returns an existing presenter for this fragment if there is one, so the subject is only
        // used when the presenter is first created.
        mPresenter = ViewModelProviders.of(this, new ApproveRequestsPendingRequestsPresenterFactory(getActivity().getApplication(), subjectModel)).get(PendingRequestsFragmentPresenter.class);
    }

    /**
     * Each call casts the host to MainActivity, so this fragment works only inside that activity.
     */
    private void setupToolbar() {
        // Setup checked item
        ((MainActivity) getActivity()).setDrawerSelectedItem(R.id.approveRequestsPendingRequestsFragment);
        // Setup toolbar
        ((MainActivity) getActivity()).setToolbarTitle(getResources().getString(R.string.approve_requests));
        ((MainActivity) getActivity()).setToolbarSubtitle(mPresenter.getSubjectName());
    }

    private void setupFab() {
        // Accept and refuse each open a confirmation dialog for the current selection.
        mFabAccept.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                acceptSelectedRequests();
            }
        });
        mFabRefuse.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                refuseSelectedRequests();
            }
        });
    }

    private View setupLayout(LayoutInflater inflater, ViewGroup container) {
        // Layout inflate
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_pending_requests, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    private void setupRecyclerView() {
        // Adapter
        mPendingRequests.setAdapter(mApproveRequestsPendingRequestsAdapter);
        // LayoutManager
        mPendingRequests.setLayoutManager(new LinearLayoutManager(getContext()));
        // Divider
        mPendingRequests.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // Animator
        BaseItemAnimator animator = new ScaleYAnimator();
        // All four animations last 250 ms and ease in and out.
        animator.withInterpolator(new AccelerateDecelerateInterpolator());
        animator.setAddDuration(250);
        animator.setRemoveDuration(250);
        animator.setMoveDuration(250);
        animator.setChangeDuration(250);
        mPendingRequests.setItemAnimator(animator);
        // Scroll listener
        mPendingRequests.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // If scroll up and there is minimum one selected item, show fab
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
        // setupContent runs on every resume; without removing earlier observers, each resume would
        // add one more and setData would run several times per change.
        mPresenter.getRequests().removeObservers(getViewLifecycleOwner());
        mPresenter.getRequests().observe(getViewLifecycleOwner(), new Observer<List<PendingRequestModel>>() {
            @Override
            public void onChanged(List<PendingRequestModel> pendingRequestModels) {
                // Each new list replaces the adapter's data, then invalidateOptionsMenu reruns
                // onPrepareOptionsMenu so menu items and buttons match the presenter's selection
                // after the change.
                mApproveRequestsPendingRequestsAdapter.setData(pendingRequestModels);
                // Refresh menu for selected items
                getActivity().invalidateOptionsMenu();
            }
        });
    }

}
