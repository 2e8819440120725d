/*
 * Loads the user's pending requests for a selectable date range, together with the profile. Both
 * LiveData fields are switchMaps on mTimestamp, so nothing is fetched until updateTimestamp()
 * posts a value. Each post re-runs both lookups. The request query reads whatever range is stored
 * at that moment, so the date setters only take effect after the next updateTimestamp().
 */
package it.eldefen.peoplemobile.presenters;

import android.app.Application;
import android.util.Pair;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import it.eldefen.peoplemobile.misc_objects.AbsentLiveData;
import it.eldefen.peoplemobile.models.PendingRequestModel;
import it.eldefen.peoplemobile.models.ProfileModel;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.repositories.PendingRequestsRepository;
import it.eldefen.peoplemobile.repositories.ProfileRepository;
import it.eldefen.peoplemobile.utils.DateUtils;

import java.util.List;

public class MyPendingRequestsFragmentPresenter extends AndroidViewModel {

    private LiveData<Payload<ProfileModel>> mProfile;

    private LiveData<Payload<List<PendingRequestModel>>> mMyRequests;

    private MutableLiveData<Long> mTimestamp;

    private Pair<Long, Long> mSelectedDates;
    private Application mApplication;

    public MyPendingRequestsFragmentPresenter(Application application) {
        super(application);
        this.mApplication = application;
        // The default range uses the bounds returned by DateUtils.getFistDayOfLastMonth and
        // DateUtils.getLastDayOfNextMonth.
        mSelectedDates = new Pair<>(DateUtils.getFistDayOfLastMonth(), DateUtils.getLastDayOfNextMonth());
        mTimestamp = new MutableLiveData<>();

        // A null timestamp maps to AbsentLiveData. Every new timestamp swaps in a fresh database
        // LiveData.
        mProfile = Transformations.switchMap(mTimestamp, input -> {
            if (input != null) {
                return ProfileRepository.getInstance(application).getFromDb();
            } else {
                return AbsentLiveData.create();
            }
        });

        mMyRequests = Transformations.switchMap(mTimestamp, input -> {
            if (input != null) {
                // mSelectedDates is read when the switch fires, not when a setter is called. For
                // example, setDates(a, b) followed by updateTimestamp() queries a to b.
                return PendingRequestsRepository.getInstance(application).fetchMyPendingRequests(mSelectedDates.first, mSelectedDates.second);
            } else {
                return AbsentLiveData.create();
            }
        });
    }

    public LiveData<Payload<List<PendingRequestModel>>> getMyRequests() {
        return mMyRequests;
    }

    public Pair<Long, Long> getSelectedDates() {
        return mSelectedDates;
    }

    public void setStartDate(long startDate) {
        mSelectedDates = Pair.create(startDate, mSelectedDates.second);
    }

    public void setEndDate(long endDate) {
        mSelectedDates = Pair.create(mSelectedDates.first, endDate);
    }
    public void setDates(long startDate, long endDate) {
        mSelectedDates = Pair.create(startDate, endDate);
    }

    public void updateTimestamp(long from, long to) {
        // Only stores the range and posts nothing, so the list is not reloaded until
        // updateTimestamp() is called.
        setDates(from, to);
    }

    public void updateTimestamp() {
        // postValue may be called from any thread, and the value is dispatched on the main thread.
        // Each call triggers both switchMaps.
        mTimestamp.postValue(System.currentTimeMillis());
    }

    public LiveData<Payload<ProfileModel>> getProfile() {
        return mProfile;
    }
}
