/*
 * Shows the justifiable detail of one time-card day. onCreate builds the presenter from the
 * fragment arguments before any view exists. onCreateView inflates and binds the views, and
 * onViewCreated configures the list, fills the code and description from the record passed in,
 * then subscribes to the presenter's detail payload. A SUCCESS payload fills the date, the
 * brackets list and an optional all-day entry. Tapping a bracket or the all-day entry navigates to
 * the new pending-request screen with the day in millis and an insert type, plus the bracket
 * itself when one was tapped.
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
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mikepenz.itemanimators.BaseItemAnimator;
import com.mikepenz.itemanimators.SlideRightAlphaAnimator;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.activities.MainActivity;
import it.eldefen.peoplemobile.adapters.BracketsAdapter;
import it.eldefen.peoplemobile.decorators.VerticalSpaceItemDecoration;
import it.eldefen.peoplemobile.enums.PendingRequestInsertType;
import it.eldefen.peoplemobile.interfaces.OnTimeCardBracketClick;
import it.eldefen.peoplemobile.misc_objects.SingleClickListener;
import it.eldefen.peoplemobile.models.TimeCardBracket;
import it.eldefen.peoplemobile.models.TimeCardRecord;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperTimeCardJustifiableDetail;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.presenters.TimecardJustifiableFragmentPresenter;
import it.eldefen.peoplemobile.presenters.factories.TimecardJustifiableFragmentPresenterFactory;
import it.eldefen.peoplemobile.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class TimecardJustifiableFragment extends Fragment {
    /**
     * Obtained through ViewModelProviders scoped to this fragment, so the same presenter, and any
     * detail it already loaded, is returned again when the fragment is recreated.
     */
    private TimecardJustifiableFragmentPresenter mPresenter;
    
    /**
     * The bound view fields are filled by ButterKnife.bind in setupLayout and are set to null
     * again by unbind in onDestroyView, so they may only be touched while a view exists.
     */
    @BindView(R.id.linearlayout) LinearLayoutCompat mRoot;
    @BindView(R.id.no_brackets) MaterialTextView mNoBrackets;
    @BindView(R.id.progressbar) ProgressBar mProgressBar;
    @BindView(R.id.timecard_justifiable_date) TextInputLayout mDate;
    @BindView(R.id.timecard_justifiable_codename) TextInputLayout mCodeName;
    @BindView(R.id.timecard_justifiable_description) TextInputLayout mDescription;
    @BindView(R.id.timecard_justifiable_brackets) RecyclerView mBrackets;
    @BindView(R.id.all_day) ConstraintLayout mAllDay;
    @BindView(R.id.all_day_item_background) ShapeableImageView mAllDayElement;
    @BindView(R.id.all_day_label) MaterialTextView mAllDayLabel;
    @BindView(R.id.all_day_line_1) MaterialTextView mAllDayLine1;
    /**
     * Replaced by a new adapter on every SUCCESS payload and dropped in onDestroyView together
     * with the views it served.
     */
    private BracketsAdapter mBracketsAdapter;
    /**
     * Kept so onDestroyView can release the bound views; it is nulled after use because a second
     * unbind call on the same binding throws IllegalStateException.
     */
    private Unbinder mUnbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter is created here, before onViewCreated, because setupContent and
        // setupObservers both read it.
        super.onCreate(savedInstanceState);
        setupPresenter();
        setupBasics();
    }
    
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return setupLayout(inflater, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Order matters: the list is configured before the observer can attach an adapter to it,
        // and the content and observers need the presenter that onCreate built.
        super.onViewCreated(view, savedInstanceState);
        setupTransitions();
        setupRecyclerView();
        setupContent();
        setupObservers();
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls every bound view field, so observer callbacks must not arrive after this
        // point; they are tied to the view lifecycle for that reason.
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        mBracketsAdapter = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a screen-view event on every resume, tagged with the UI mode.
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, getClass().getSimpleName());
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, getClass().getSimpleName());
        // Masking keeps only the night-mode bits, so any value other than UI_MODE_NIGHT_YES,
        // including undefined, is logged as DAY.
        int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        switch (nightModeFlags) {
            case Configuration.UI_MODE_NIGHT_YES:
                params.putString("UI_MODE", "NIGHT");
                break;
            default:
                params.putString("UI_MODE", "DAY");
                break;
        }
        FirebaseAnalytics.getInstance(getContext()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
        setupToolbar();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // This screen adds no items of its own; setupOptionsMenu only empties the menu.
        setupOptionsMenu(menu, inflater);
    }
    
    /**
     * No adapter is attached here; the list stays empty until a SUCCESS payload creates one. Add,
     * remove, move and change animations all run for 250 ms.
     */
    private void setupRecyclerView() {
        mBrackets.setLayoutManager(new LinearLayoutManager(getContext()));
        mBrackets.setLayoutManager(new LinearLayoutManager(getContext()));
        BaseItemAnimator itemAnimator = new SlideRightAlphaAnimator();
        itemAnimator.withInterpolator(new AccelerateDecelerateInterpolator());
        itemAnimator.setAddDuration(250);
        itemAnimator.setRemoveDuration(250);
        itemAnimator.setMoveDuration(250);
        itemAnimator.setChangeDuration(250);
        mBrackets.setItemAnimator(itemAnimator);
        mBrackets.addItemDecoration(new VerticalSpaceItemDecoration(1));
    }

    /**
     * Code and description come from the record passed in the arguments, not from the network
     * response, so they show even while the detail is loading.
     */
    private void setupContent() {
        mCodeName.getEditText().setText(mPresenter.getTimeCardRecord().mCode);
        mDescription.getEditText().setText(mPresenter.getTimeCardRecord().mDescription);
    }

    private void setupObservers() {
        // Observing with the view lifecycle owner stops delivery when the view is destroyed, and a
        // recreated view receives the latest payload again.
        mPresenter.getJustifiable().observe(getViewLifecycleOwner(), new Observer<Payload<ResponseWrapperTimeCardJustifiableDetail>>() {
            @Override
            public void onChanged(final Payload<ResponseWrapperTimeCardJustifiableDetail> response) {
                // A fresh list is built for each payload, so brackets from an earlier response are
                // never mixed in.
                List<TimeCardBracket> data = new ArrayList<>();
                // Only SUCCESS carries content; IN_PROGRESS and FAILED come without it.
                if (response != null){
                    switch (response.getStatus()) {
                        case FAILED:
                            mProgressBar.setVisibility(View.GONE);
                            mRoot.setVisibility(View.VISIBLE);
                            ((MainActivity) getActivity()).showSnackbar(response.getMessage());
                            break;
                        case IN_PROGRESS:
                            // Content stays hidden while loading and is shown again on SUCCESS
                            // or FAILED.
                            mProgressBar.setVisibility(View.VISIBLE);
                            mRoot.setVisibility(View.GONE);
                            break;
                        case SUCCESS:
                            mProgressBar.setVisibility(View.GONE);
                            mRoot.setVisibility(View.VISIBLE);
                            // Brackets are copied into data before the adapter is created, so the
                            // empty check at the end sees the same items the adapter shows.
                            data.addAll(response.getContent().mTimeCardBrackets);
                            // Converts the server timestamp, which includes a time part, into a
                            // long form with weekday, day, month name and year.
                            mDate.getEditText().setText(DateUtils.getStringDate(response.getContent().mDate, "yyyy-MM-dd'T'HH:mm:ss", "EEEE dd MMMM yyyy"));
                            // The click callback captures this response, so every tap uses the
                            // date of the payload that built the adapter.
                            mBracketsAdapter = new BracketsAdapter(new OnTimeCardBracketClick() {
                                @Override
                                public void onClick(TimeCardBracket selected) {
                                    FragmentActivity activity = getActivity();
                                    if (activity != null) {
                                        try {
                                            Bundle arguments = new Bundle();
                                            // The date is parsed here with only the date pattern,
                                            // so the time part of the timestamp is not used in the
                                            // day sent on.
                                            arguments.putLong("ARG_NEW_REQEUEST_DAY", DateUtils.getMillis(response.getContent().mDate, "yyyy-MM-dd"));
                                            // A bracket with a start minute becomes a from-to
                                            // request; one without becomes a duration request.
                                            arguments.putSerializable("ARG_TIMECARD_BRACKET_JUSTIFICATION_FILTER", (selected.mStartMin != null) ? PendingRequestInsertType.FROM_TO : PendingRequestInsertType.DURATION);
                                            arguments.putParcelable("ARG_TIMECARD_BRACKET_TO_JUSTIFY", selected);
                                            ((MainActivity) activity).getNavController().navigate(R.id.action_timeCardFragmentJustifiable_to_newPendingRequestFragment, arguments, null, null);
                                        } catch (IllegalArgumentException ie) {
                                            // NavController.navigate throws
                                            // IllegalArgumentException when the action is not
                                            // valid from the current destination, for example
                                            // after a second tap once navigation has already left
                                            // this screen; such taps are only logged.
                                            ie.printStackTrace();
                                        }
                                    }
                                }
                            });
                            mBrackets.setAdapter(mBracketsAdapter);
                            mBracketsAdapter.setData(data);
                            // The all-day entry is shown only when the response allows justifying
                            // the whole day, and it reuses the record's description as its text.
                            if (response.getContent().mAllDayJustifiable) {
                                mAllDay.setVisibility(View.VISIBLE);
                                mAllDayLabel.setVisibility(View.VISIBLE);
                                mAllDayLine1.setText(mPresenter.getTimeCardRecord().mDescription);
                                mAllDayElement.setOnClickListener(new SingleClickListener() {
                                    @Override
                                    public void performClick(View v) {
                                        FragmentActivity activity = getActivity();
                                        if (activity != null) {
                                            try {
                                                Bundle arguments = new Bundle();
                                                arguments.putLong("ARG_NEW_REQEUEST_DAY", DateUtils.getMillis(response.getContent().mDate, "yyyy-MM-dd"));
                                                // No bracket is passed for the all-day case; the
                                                // insert type alone tells the next screen to cover
                                                // the whole day.
                                                arguments.putSerializable("ARG_TIMECARD_BRACKET_JUSTIFICATION_FILTER", PendingRequestInsertType.ALL_DAY);
                                                ((MainActivity) activity).getNavController().navigate(R.id.action_timeCardFragmentJustifiable_to_newPendingRequestFragment, arguments, null, null);
                                            } catch (IllegalArgumentException ie) {
                                                ie.printStackTrace();
                                            }
                                        }
                                    }
                                });
                            } else {
                                // Both the container and its label are hidden so no leftover
                                // all-day entry remains when a later payload turns it off.
                                mAllDay.setVisibility(View.GONE);
                                mAllDayLabel.setVisibility(View.GONE);
                            } 
                            // An empty bracket list shows the no-brackets message instead of a
                            // blank list.
                            if(data.isEmpty()) {
                                mNoBrackets.setVisibility(View.VISIBLE);
                            } else {
                                mNoBrackets.setVisibility(View.GONE);
                            }
                            break;
                    }
                }

            }
        });
    }

    private void setupOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Removes every item already in the menu, so this screen shows none.
        menu.clear();
    }

    private void setupPresenter() {
        // Requires both the day id and the record in the arguments; getArguments is used without a
        // null check.
        String id = getArguments().getString("ARG_TIMECARD_DAY_ID_FOR_JUSTIFIABLE");
        TimeCardRecord timeCardRecord = getArguments().getParcelable("ARG_TIMECARD_JUSTIFIABLE");
        TimecardJustifiableFragmentPresenterFactory factory = new TimecardJustifiableFragmentPresenterFactory(getActivity().getApplication(), timeCardRecord, id);
        mPresenter = ViewModelProviders.of(this, factory).get(TimecardJustifiableFragmentPresenter.class);
    }

    private void setupBasics() {
        // Needed so onCreateOptionsMenu is called and the menu can be emptied.
        setHasOptionsMenu(true);
    }
    
    private View setupLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_timecard_justifiable_detail, container, false);
        // The Unbinder is stored so onDestroyView can release the views.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }
    
    private void setupTransitions() {
        // ChangeBounds animates the shared elements' position and size on entering and returning.
        setSharedElementEnterTransition(new ChangeBounds());
        setSharedElementReturnTransition(new ChangeBounds());
    }
    
    private void setupToolbar() {
        ((MainActivity)getActivity()).setToolbarTitle(getResources().getString(R.string.justify));
    }

}
