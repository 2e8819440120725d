/*
 * Shows the details of one timecard day passed in the fragment arguments: date, day type,
 * processing status, planned and actual shift, shift hours, holiday planning and a list of
 * anomalies. onCreate reads the day and obtains a presenter through a ViewModel factory,
 * onCreateView inflates the layout and binds its views, and onViewCreated fills the fields and the
 * list from the presenter's day. This order matters because filling needs both the presenter and
 * the bound views. onResume logs a screen view with the day/night mode and sets the activity
 * toolbar, and onDestroyView releases the view bindings.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mikepenz.itemanimators.SlideRightAlphaAnimator;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.activities.MainActivity;
import it.eldefen.peoplemobile.adapters.TimecardsAdapter;
import it.eldefen.peoplemobile.decorators.VerticalSpaceItemDecoration;
import it.eldefen.peoplemobile.models.TimeCardDay;
import it.eldefen.peoplemobile.models.TimeCardItem;
import it.eldefen.peoplemobile.presenters.TimecardDayDetailFragmentPresenter;
import it.eldefen.peoplemobile.presenters.factories.TimecardDayDetailFragmentPresenterFactory;
import it.eldefen.peoplemobile.utils.DateUtils;
import it.eldefen.peoplemobile.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class TimecardDayDetailFragment extends Fragment {

    //region butterknife
    @BindView(R.id.anomalies)
    RecyclerView mAnomalies;
    @BindView(R.id.timecard_detail_date)
    TextInputLayout mDate;
    @BindView(R.id.timecard_detail_daytype)
    TextInputLayout mDayType;
    @BindView(R.id.timecard_detail_theoretical_turn)
    TextInputLayout mTurnTheory;
    @BindView(R.id.timecard_detail_real_turn)
    TextInputLayout mTurnReal;
    @BindView(R.id.timecard_detail_turn_duration)
    TextInputLayout mTurnDuration;
    @BindView(R.id.timecard_detail_planning)
    TextInputLayout mPlanning;
    @BindView(R.id.timecard_detail_planning_status)
    TextInputLayout mPlanningStatus;
    @BindView(R.id.linearlayout)
    LinearLayoutCompat mLinearLayout;
    @BindView(R.id.timecard_elab_status)
    TextInputLayout mElabStatus;
    @BindView(R.id.requests_title)
    MaterialTextView mAnomaliesTitle;
    //endregion

    //region fields
    private TimecardsAdapter mAnomaliesAdapter;
    /**
     * Read from the arguments in setupPresenter and handed to the presenter factory; the rest of
     * the fragment reads the day through the presenter.
     */
    private TimeCardDay mTimecardDay;
    /**
     * Retained as a ViewModel, so after a configuration change the existing presenter is returned
     * rather than a new one built.
     */
    private TimecardDayDetailFragmentPresenter mPresenter;
    /**
     * Returned by ButterKnife.bind in setupLayout and released in onDestroyView; null when no view
     * is bound.
     */
    private Unbinder mUnbinder;
    //endregion

    //region lifecycle methods
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any view setup because setupContent and setupRecyclerView read the day
        // from this presenter.
        setupPresenter();
        setupBasics();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return setupLayout(inflater, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so every bound field is already set when content and list are
        // filled.
        setupTransitions();
        setupContent();
        setupRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, this.getClass().getSimpleName());
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, this.getClass().getSimpleName());
        // Masks the night bits of the current configuration; only an explicit night mode gives
        // NIGHT, while day or undefined mode both log DAY.
        bundle.putString("UI_MODE", (this.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES ? "NIGHT" : "DAY");
        FirebaseAnalytics.getInstance(this.getContext()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        // Done on every resume so the toolbar shows this screen's title again when returning from
        // another screen.
        setupToolbar();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind() throws on a second call, so the binder is called once and then forgotten.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        setupOptionsMenu(menu, inflater);
    }
    //endregion methods

    //region private methods
    private void setupRecyclerView() {
        mAnomalies.setLayoutManager(new LinearLayoutManager(getContext()));
        mAnomalies.setLayoutManager(new LinearLayoutManager(getContext()));
        // Every item animation (add, remove, move, change) lasts 250 ms and eases in and out.
        SlideRightAlphaAnimator animator = new SlideRightAlphaAnimator();
        animator.withInterpolator(new AccelerateDecelerateInterpolator());
        animator.setAddDuration(250);
        animator.setRemoveDuration(250);
        animator.setMoveDuration(250);
        animator.setChangeDuration(250);
        mAnomalies.setItemAnimator(animator);
        mAnomalies.addItemDecoration(new VerticalSpaceItemDecoration(1));

        mAnomaliesAdapter = new TimecardsAdapter(null, false);
        mAnomalies.setAdapter(mAnomaliesAdapter);
        // The adapter gets its own list built from the day's anomalies; getAnomalies must not
        // return null since addAll throws on null.
        List<TimeCardItem> timeCardItemList = new ArrayList<>();
        timeCardItemList.addAll(mPresenter.getTimecardDay().getAnomalies());
        // The anomalies title is hidden when there are none, so an empty list shows no heading.
        if (timeCardItemList.isEmpty()) {
            mAnomaliesTitle.setVisibility(View.GONE);
        } else {
            mAnomaliesTitle.setVisibility(View.VISIBLE);
        }
        mAnomaliesAdapter.setData(timeCardItemList,null);

    }

    private void setupContent() {
        // Reformats the stored date string from an ISO-like date-time pattern into weekday, day,
        // month name and year.
        mDate.getEditText().setText(DateUtils.getStringDate(mPresenter.getTimecardDay().getDate(), "yyyy-MM-dd'T'HH:mm:ss",  "EEEE dd MMMM yyyy"));
        // A resting day takes precedence over a festivity; only when neither flag is set is the
        // day shown as a workday.
        if(mPresenter.getTimecardDay().mIsRestingDay) {
            mDayType.getEditText().setText(getResources().getString(R.string.rest_day));
            mDayType.setStartIconDrawable(R.drawable.sofa_single);
        } else if(mPresenter.getTimecardDay().mIsFestivity) {
            mDayType.getEditText().setText(getResources().getString(R.string.festivity));
            mDayType.setStartIconDrawable(R.drawable.balloon);
        }else {
            mDayType.getEditText().setText(getResources().getString(R.string.workday));
            mDayType.setStartIconDrawable(R.drawable.briefcase);
        }
        // A null or empty processing description is treated as not processed, shown with the help
        // icon instead of the check icon.
        if(mPresenter.getTimecardDay().getElabDescr() == null || mPresenter.getTimecardDay().getElabDescr().isEmpty()){
            mElabStatus.getEditText().setText(getResources().getString(R.string.no_elab));
            mElabStatus.setStartIconDrawable(R.drawable.help);
        }else{
            mElabStatus.getEditText().setText(mPresenter.getTimecardDay().getElabDescr());
            mElabStatus.setStartIconDrawable(R.drawable.check);
        }
        // The theoretical shift is shown only when its code differs from the real one; the real
        // shift code must be non-null for equals to run.
        if(mPresenter.getTimecardDay().getTurnCodeReal().equals(mPresenter.getTimecardDay().getTurnCodeSupposed())){
            mTurnTheory.setVisibility(View.GONE);
        }else {
            mTurnTheory.setVisibility(View.VISIBLE);
            // Both shift fields display code and description joined by a dash.
            mTurnTheory.getEditText().setText(String.format("%s - %s",
                    mPresenter.getTimecardDay().getTurnCodeSupposed(),
                    mPresenter.getTimecardDay().getTurnDescriptionSupposed()));
        }
        mTurnReal.getEditText().setText(String.format("%s - %s",
                mPresenter.getTimecardDay().getTurnCodeReal(),
                mPresenter.getTimecardDay().getTurnDescriptionReal()));
        mTurnDuration.getEditText().setText(mPresenter.getTimecardDay().getTurnHours());
        // No holiday plan value, null or empty, shows the no-plan text and hides the status field
        // entirely; otherwise the value is mapped to text and the plan status label is shown.
        if(mPresenter.getTimecardDay().mHolidayPlanValue == null || mPresenter.getTimecardDay().mHolidayPlanValue.isEmpty()) {
            mPlanning.getEditText().setText(getResources().getString(R.string.no_plan));
            mPlanningStatus.setVisibility(View.GONE);
        } else{
            mPlanning.getEditText().setText(StringUtils.holydayPlanningMapping(mPresenter.getTimecardDay().getHolidayPlanValue(), getContext()));
            mPlanningStatus.getEditText().setText(mPresenter.getTimecardDay().getHolydayPlanStatus().getLabel());
            mPlanningStatus.setVisibility(View.VISIBLE);
        }
    }

    private void setupOptionsMenu(Menu menu, MenuInflater inflater) {
        // Removes every item already in the menu, including those added by the activity, so this
        // screen shows no options.
        menu.clear();
    }

    private void setupPresenter() {
        // The arguments must contain a Parcelable TimeCardDay under this key, since getArguments()
        // is dereferenced directly.
        mTimecardDay=getArguments().getParcelable("ARG_SELECTED_TIMECARD_DAY");
        TimecardDayDetailFragmentPresenterFactory timecardDayDetailFragmentPresenterFactory =
                new TimecardDayDetailFragmentPresenterFactory(getActivity().getApplication(),
                        mTimecardDay);
        // The factory is used only when no presenter exists yet for this fragment; on recreation
        // the stored presenter, and its day, are reused.
        mPresenter = ViewModelProviders.of(this,
                timecardDayDetailFragmentPresenterFactory)
                .get(TimecardDayDetailFragmentPresenter.class);
    }

    private void setupBasics() {
        setHasOptionsMenu(true);
    }

    private View setupLayout(LayoutInflater inflater, ViewGroup container) {
        // Not attached to the container here because the fragment manager adds the returned view
        // itself.
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_timecard_day_detail, container, false);
        mUnbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    private void setupTransitions() {
        // ChangeBounds animates a shared element's size and position both when entering and when
        // returning.
        this.setSharedElementEnterTransition(new ChangeBounds());
        this.setSharedElementReturnTransition(new ChangeBounds());
    }

    /**
     * Casts the host to MainActivity, so this fragment can only be shown inside that activity.
     */
    private void setupToolbar() {
        ((MainActivity)getActivity()).setToolbarTitle(getResources().getString(R.string.timecard_day_details));
        ((MainActivity)getActivity()).setToolbarSubtitle(getResources().getString(R.string.timecard));
    }
    //endregion private methods

}
