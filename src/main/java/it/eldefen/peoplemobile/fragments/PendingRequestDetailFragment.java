/*
 * Shows the read-only details of one pending request passed in the fragment arguments. onCreate
 * hands the request to the presenter through a factory; onViewCreated reads it back through the
 * presenter to fill description, duration or time, status, code name, type icon, status dot,
 * period and approval notes. The options menu is cleared so this screen shows no items, and each
 * resume logs a screen view with the day or night mode and sets the toolbar title.
 */
package it.eldefen.peoplemobile.fragments;

import android.content.res.Configuration;
import android.os.Bundle;
import android.transition.ChangeBounds;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.activities.MainActivity;
import it.eldefen.peoplemobile.enums.PendingRequestType;
import it.eldefen.peoplemobile.models.PendingRequestModel;
import it.eldefen.peoplemobile.presenters.PendingRequestDetailFragmentPresenter;
import it.eldefen.peoplemobile.presenters.factories.PendingRequestDetailPresenterFactory;

public class PendingRequestDetailFragment extends Fragment {
    @BindView(R.id.codename)
    TextInputLayout mCodename;
    @BindView(R.id.description)
    TextInputLayout mDescription;
    @BindView(R.id.details)
    TextInputLayout mDetails;
    @BindView(R.id.note)
    TextInputLayout mNote;
    @BindView(R.id.period)
    TextInputLayout mTimestamp;
    @BindView(R.id.dot)
    ShapeableImageView mDot;
    @BindView(R.id.status)
    TextInputLayout mStatus;
    @BindView(R.id.type)
    ShapeableImageView mType;

    /**
     * Holds the request; all content below is read through getRequest, not from the arguments.
     */
    private PendingRequestDetailFragmentPresenter mPresenter;



    //region Overridden methods

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the view is built, because setupContent reads the request from the
        // presenter.
        setupPresenter();
        setupBasics();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setupLayout(inflater, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupTransitions();
        setupContent();
        setupFab();
    }

    @Override
    public void onResume() {
        super.onResume();

        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, this.getClass().getSimpleName());
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, this.getClass().getSimpleName());
        params.putString("UI_MODE", (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)==Configuration.UI_MODE_NIGHT_YES?"NIGHT":"DAY");
        FirebaseAnalytics.getInstance(this.getContext()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);

        setupToolbar();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        setupOptionsMenu(menu, inflater);
    }

    //endregion

    //region Setup methods

    private void setupContent() {
        mDescription.getEditText().setText(mPresenter.getRequest().getDescription());
        mDetails.getEditText().setText(mPresenter.getRequest().getDuration());
        // The same duration value is shown either way; only the hint changes, reading "time" for
        // STAMPING requests and "duration" for every other type.
        mDetails.setHint(mPresenter.getRequest().getType()==PendingRequestType.STAMPING?getResources().getString(R.string.time):getResources().getString(R.string.duration));
        mStatus.getEditText().setText(mPresenter.getRequest().getStringStatus());
        mCodename.getEditText().setText(mPresenter.getRequest().getCodeName());

        mType.setImageResource(mPresenter.getRequest().getType().getIcon());
        // The dot is coloured for canceling when getCancel is true, otherwise for approving.
        if (mPresenter.getRequest().getCancel()) {
            mDot.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_request_canceling));
        } else {
            mDot.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_request_approving));
        }

        String timestamp;
        // Both strings must be at least four characters long or substring throws. Equal start and
        // end give a single value; otherwise the text is start.substring(4) + " > " +
        // end.substring(4).
        if (mPresenter.getRequest().getStart().equals(mPresenter.getRequest().getEnd())) {
            timestamp = mPresenter.getRequest().getStart().substring(4);
        } else {
            timestamp =
                    mPresenter.getRequest().getStart().substring(4) + " > "
                            + mPresenter.getRequest().getEnd().substring(4);
        }
        mTimestamp.getEditText().setText(timestamp);

        // Two or more notes become bullet lines, e.g. notes "a" and "b" give "• a" newline "• b";
        // exactly one note is shown plain without a bullet; a null or empty list shows "-".
        if (mPresenter.getRequest().getApprovalNotes() != null && mPresenter.getRequest().getApprovalNotes().size() > 1) {
            StringBuilder builder = new StringBuilder();
            for (int i=0;i<mPresenter.getRequest().getApprovalNotes().size(); i++) {
                String bullet = "• " + mPresenter.getRequest().getApprovalNotes().get(i);
                // A newline goes before every bullet but the first, so the text has no trailing
                // line break.
                if (i > 0) builder.append("\n");
                builder.append(bullet);
            }
            mNote.getEditText().setText(builder);
        } else if (mPresenter.getRequest().getApprovalNotes() != null && mPresenter.getRequest().getApprovalNotes().size() == 1) {
            mNote.getEditText().setText(mPresenter.getRequest().getApprovalNotes().get(0));
        } else {
            mNote.getEditText().setText("-");
        }
    }

    private void setupOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        menu.clear();

    }

    private void setupPresenter() {
        // The key must match the one used by whoever opens this fragment; a missing argument
        // passes null to the factory.
        PendingRequestModel request = getArguments().getParcelable("ARG_SELECTED_REQUEST");
        // The factory runs only when no presenter exists yet for this fragment, so a recreated
        // fragment keeps the request it first got.
        mPresenter = ViewModelProviders.of(this, new PendingRequestDetailPresenterFactory(getActivity().getApplication(), request))
                .get(PendingRequestDetailFragmentPresenter.class);

    }

    private void setupBasics() {
        setHasOptionsMenu(true);
    }

    private View setupLayout(LayoutInflater inflater, ViewGroup container) {

        // Not attached to container here; the fragment manager adds the returned view itself.
        ViewGroup v = (ViewGroup) inflater.inflate(R.layout.fragment_pending_request_detail, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    private void setupTransitions() {
        setSharedElementEnterTransition(new ChangeBounds());
        setSharedElementReturnTransition(new ChangeBounds());

    }

    private void setupFab() {

    }

    /**
     * The host activity must be a MainActivity; the subtitle is cleared so none is left over from
     * the previous screen.
     */
    private void setupToolbar() {
        ((MainActivity)getActivity()).setToolbarTitle(getResources().getString(R.string.request_stamping_details));
        ((MainActivity)getActivity()).setToolbarSubtitle(null);
    }

    //endregion
}
