/*
 * Loads time card data from the network source, either for a range of days or for a single
 * justifiable item, and exposes each reply as a Payload LiveData. Both methods make a fresh
 * MutableLiveData, post IN_PROGRESS, and observe the source's LiveData without ever removing the
 * observer. They post SUCCESS with the body, or FAILED with the generic error text when the
 * wrapper, result or body is null. The status code is not read, so any reply that carries a body
 * is reported as SUCCESS. One instance is shared through getInstance.
 */
package it.eldefen.peoplemobile.repositories;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.models.TimeCardDay;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperTimeCard;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperTimeCardJustifiableDetail;
import it.eldefen.peoplemobile.payloads.OperationStatus;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.sources.net.TimeCardNetworkSource;
import it.eldefen.peoplemobile.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class TimeCardRepository
        extends BaseRepository {

    // Network source.
    private TimeCardNetworkSource mTimeCardNetworkSource;

    // Singleton.
    private volatile static TimeCardRepository sInstance;

    private TimeCardRepository(Application application) {
        super(application);
        this.mTimeCardNetworkSource = TimeCardNetworkSource.getInstance(application);
    }

    /**
     * Double-checked locking on the class, with a volatile field, so concurrent first calls still
     * build one repository; the Application from the first call is the one kept.
     */
    public static TimeCardRepository getInstance(Application application) {
        if (sInstance == null) {
            synchronized (TimeCardRepository.class) {
                if (sInstance == null) {
                    sInstance = new TimeCardRepository(application);
                }
            }
        }
        return sInstance;
    }

    /**
     * The two millisecond values are cut to yyyy-MM-dd strings, so only the calendar day of each
     * reaches the network source. On success the payload data is the mDays list from the response.
     */
    public LiveData<Payload<List<TimeCardDay>>> fetchTimeCard(long dateStart, long dateEnd) {
        MutableLiveData<Payload<List<TimeCardDay>>> mutableLiveData = new MutableLiveData<>();
        mutableLiveData.postValue(
                new Payload<>(OperationStatus.IN_PROGRESS, null, null));

        // Convert dates.
        String startDate = DateUtils.getStringFormat(dateStart, "yyyy-MM-dd");
        String endDate = DateUtils.getStringFormat(dateEnd, "yyyy-MM-dd");

        mTimeCardNetworkSource.fetchTimeCard(startDate, endDate).observeForever(
                new Observer<ResponseWrapperRoot<ResponseWrapperTimeCard>>() {
                    // Because this observer stays registered, each further value the source emits
                    // posts a new SUCCESS or FAILED to the same LiveData.
                    @Override
                    public void onChanged(ResponseWrapperRoot<ResponseWrapperTimeCard> response) {
                        if (response == null || response.mResult == null || response.mResult.mResponse == null) {
                            mutableLiveData.postValue(
                                    new Payload<>(
                                            OperationStatus.FAILED,
                                            mApplication.getResources().getString(
                                                    R.string.snackbar_error_generic),
                                            null));
                        } else {
                            mutableLiveData.postValue(
                                    new Payload<>(
                                            OperationStatus.SUCCESS,
                                            null,
                                            response.mResult.mResponse.mDays));
                        }
                    }
                });
        return mutableLiveData;
    }

    /**
     * On success the payload holds the whole response wrapper rather than a list taken from it.
     */
    public LiveData<Payload<ResponseWrapperTimeCardJustifiableDetail>> fetchTimeCardJustifiable(
            boolean asng,
            boolean extra,
            String id,
            ArrayList<String> results) {
        MutableLiveData<Payload<ResponseWrapperTimeCardJustifiableDetail>> mutableLiveData =
                new MutableLiveData<>();
        mutableLiveData.postValue(
                new Payload<>(OperationStatus.IN_PROGRESS, null, null));
        // asng, extra, id and results are forwarded to fetchTimeCardDetail unchanged and in the
        // same order.
        mTimeCardNetworkSource.fetchTimeCardDetail(
                asng,
                extra,
                id,
                results).observeForever(
                new Observer<ResponseWrapperRoot<ResponseWrapperTimeCardJustifiableDetail>>() {
                    @Override
                    public void onChanged(ResponseWrapperRoot<ResponseWrapperTimeCardJustifiableDetail> response) {
                        // The check is the same as in fetchTimeCard: a missing wrapper, result or
                        // body is the only failure case.
                        if (response == null || response.mResult == null || response.mResult.mResponse == null) {
                            mutableLiveData.postValue(
                                    new Payload<>(
                                            OperationStatus.FAILED,
                                            mApplication.getResources().getString(
                                                    R.string.snackbar_error_generic),
                                            null));
                        } else {
                            mutableLiveData.postValue(
                                    new Payload<>(
                                            OperationStatus.SUCCESS,
                                            null,
                                            response.mResult.mResponse));
                        }
                    }
                });
        return mutableLiveData;
    }
}
