/*
 * Keeps the state of a screen that pages through summary reports for a date range. Posting a
 * timestamp with updateTimestamp() makes mFullData switch to a new repository query built from the
 * current mSelectedDates, so the date setters must run before that post to affect the request.
 * Once data has arrived, setSelectedReport(int) picks one report by index and derives its sorted
 * items, the local start and end title strings, the report guid and both navigation flags, all
 * published with postValue. The profile stream is obtained once, from the local repository, in the
 * constructor.
 */
package it.eldefen.peoplemobile.presenters;

import android.app.Application;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.misc_objects.AbsentLiveData;
import it.eldefen.peoplemobile.models.ProfileModel;
import it.eldefen.peoplemobile.models.VistaSummaryGroupModel;
import it.eldefen.peoplemobile.models.VistaSummaryItemModel;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.repositories.ProfileRepository;
import it.eldefen.peoplemobile.repositories.VistaRepository;
import it.eldefen.peoplemobile.utils.DateUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class VistaSummaryFragmentPresenter extends AndroidViewModel {

    private Application mApplication;
    /**
     * Only its changes matter: each new value re-runs the switchMap below, and the millisecond
     * value itself is never sent to the repository.
     */
    private MutableLiveData<Long> mTimestamp;
    /**
     * Start and end of the query range in epoch milliseconds; changing it alone does not reload,
     * because only a timestamp post triggers the query.
     */
    private Pair<Long, Long> mSelectedDates;

    private LiveData<Payload<List<VistaSummaryGroupModel>>> mFullData;
    private MutableLiveData<List<VistaSummaryItemModel>> mFilteredData;
    /**
     * Index into the report list held by mFullData; nothing here checks it against the list size.
     */
    private int mSelectedReport;
    private MutableLiveData<Pair<String, String>> mTitleData;
    private MutableLiveData<String> mSelectedReportId;
    private MutableLiveData<Boolean> mNextButton;
    private MutableLiveData<Boolean> mPreviousButton;

    private LiveData<Payload<ProfileModel>> mProfile;

    public VistaSummaryFragmentPresenter(@NonNull Application application) {
        super(application);
        mApplication = application;

        // The default range runs from the value of DateUtils.get7daysAgo() up to the moment the
        // presenter is built.
        mSelectedDates = new Pair<>(DateUtils.get7daysAgo(), System.currentTimeMillis());
        mTitleData = new MutableLiveData<>();
        mTimestamp = new MutableLiveData<>();
        mNextButton = new MutableLiveData<>();
        mPreviousButton = new MutableLiveData<>();
        mSelectedReportId = new MutableLiveData<>();
        mFilteredData = new MutableLiveData<>();

        // switchMap drops the previous repository LiveData whenever a new timestamp arrives, so
        // only the latest query feeds observers, and it is evaluated only while mFullData has an
        // active observer. Both ends are formatted as yyyy-MM-dd, so the time of day is discarded.
        mFullData = Transformations.switchMap(mTimestamp, timestamp -> {
            if (timestamp != null) {
                return VistaRepository.getInstance(mApplication).getSummary(
                        DateUtils.getStringFormat(mSelectedDates.first, "yyyy-MM-dd"),
                        DateUtils.getStringFormat(mSelectedDates.second, "yyyy-MM-dd")
                );
            }
            // A null timestamp falls back to AbsentLiveData.create() instead of querying the
            // repository.
            return AbsentLiveData.create();
        });

        mProfile = ProfileRepository.getInstance(mApplication).getFromDb();

        // This post starts the first fetch for the default range as soon as mFullData is observed.
        updateTimestamp();
    }

    public LiveData<Payload<List<VistaSummaryGroupModel>>> getFullData() {
        return mFullData;
    }

    public Pair<Long, Long> getSelectedDates() {
        return mSelectedDates;
    }

    public void setStartDate(long startDate) {
        this.mSelectedDates = Pair.create(startDate, mSelectedDates.second);
    }

    public void setEndDate(long endDate) {
        this.mSelectedDates = Pair.create(mSelectedDates.first, endDate);
    }

    public void setDates(long startDate, long endDate) {
        this.mSelectedDates = Pair.create(startDate, endDate);
    }

    /**
     * Only stores the new range; nothing is fetched again until updateTimestamp() without
     * arguments is called.
     */
    public void updateTimestamp(long startDate, long endDate) {
        setDates(startDate, endDate);
    }

    /**
     * postValue hands the value to the main thread, so this may be called from any thread; several
     * posts before delivery collapse into the last one, giving a single query.
     */
    public void updateTimestamp() {
        this.mTimestamp.postValue(System.currentTimeMillis());
    }

    public MutableLiveData<Boolean> getNextButton() {
        return mNextButton;
    }

    public MutableLiveData<Boolean> getPreviousButton() {
        return mPreviousButton;
    }

    public MutableLiveData<String> getSelectedReportId() {
        return mSelectedReportId;
    }

    public LiveData<Payload<Void>> deleteSummary(String id) {
        return VistaRepository.getInstance(mApplication).deleteSummary(id);
    }

    /**
     * Moves to index + 1, while setSelectedReportNext moves to index - 1; no bounds are checked
     * here, and setSelectedReport indexes the list with whatever value results.
     */
    public void setSelectedReportPrevious() {
        this.setSelectedReport(mSelectedReport + 1);
    }

    public void setSelectedReportNext() {
        this.setSelectedReport(mSelectedReport - 1);
    }

    /**
     * Reads the current value of mFullData synchronously, so it sees reports only after the query
     * has delivered; calling it earlier publishes the empty state.
     */
    public void setSelectedReport(int report) {
        this.mSelectedReport = report;

        // if no reports are present
        if (mFullData.getValue() == null ||
                mFullData.getValue().getContent() == null ||
                mFullData.getValue().getContent().size() <= 0) {
            // Empty state: no items, a blank title pair, a null report id and both navigation
            // flags off.
            mFilteredData.postValue(new ArrayList<>());
            mTitleData.postValue(new Pair<>("", ""));
            mSelectedReportId.postValue(null);
            mNextButton.postValue(false);
            mPreviousButton.postValue(false);
        }
        else {

            // Indexes with the stored value; an index outside 0..size-1 throws
            // IndexOutOfBoundsException.
            List<VistaSummaryItemModel> items = mFullData.getValue().getContent().get(mSelectedReport).getItems();
            // Sorts the report's own item list in place, so the new order also stays in the
            // payload. Items are ordered by categoryId, then title: (2,"A"), (1,"Z"), (1,"B")
            // becomes (1,"B"), (1,"Z"), (2,"A").
            Collections.sort(items, new Comparator<VistaSummaryItemModel>() {
                @Override
                public int compare(VistaSummaryItemModel o1, VistaSummaryItemModel o2) {
                    int categoryIdComparison = o1.getCategoryId().compareTo(o2.getCategoryId());
                    if (categoryIdComparison == 0)
                        return o1.getTitle().compareTo(o2.getTitle());

                    return categoryIdComparison;
                }
            });
            mFilteredData.postValue(items);
            String date = mFullData.getValue().getContent().get(mSelectedReport).getDt();
            String startDateString, endDateString;
            // The report's dt string goes through DateUtils.UTCtoLocal; element 0 becomes the
            // title start and element 1 the end, and each try falls back to the R.string.error
            // text on its own ParseException.
            try {
                startDateString = DateUtils.UTCtoLocal(date)[0];
            } catch (ParseException e) {
                e.printStackTrace();
                startDateString = mApplication.getResources().getString(R.string.error);
            }
            try {
                endDateString = DateUtils.UTCtoLocal(date)[1];
            } catch (ParseException e) {
                e.printStackTrace();
                endDateString = mApplication.getResources().getString(R.string.error);
            }
            mTitleData.postValue(new Pair<>(startDateString, endDateString));
            mSelectedReportId.postValue(mFullData.getValue().getContent().get(mSelectedReport).getGuid());

            // With 3 reports, index 0 turns the previous flag off and next on, index 2 turns
            // previous on and next off, and a single report turns both off.
            if (mSelectedReport == 0) {
                mPreviousButton.postValue(false);
            }
            else {
                mPreviousButton.postValue(true);
            }

            if (mSelectedReport == mFullData.getValue().getContent().size() - 1) {
                mNextButton.postValue(false);
            }
            else {
                mNextButton.postValue(true);
            }

        }
    }

    public MutableLiveData<List<VistaSummaryItemModel>> getFilteredData() {
        return mFilteredData;
    }

    public MutableLiveData<Pair<String, String>> getTitleData() {
        return mTitleData;
    }

    public LiveData<Payload<ProfileModel>> getProfile() {
        return mProfile;
    }
}
