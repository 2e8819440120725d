/*
 * Fetches containers from the server and wraps each answer in a Payload for the UI. Most queries
 * end in getFiltered, which turns millisecond bounds into yyyy-MM-dd strings and turns a status
 * list into a comma-separated code string. The preset queries build UTC calendar ranges and status
 * lists and then call it. getById, deleteContainer and changeStatus call the network source
 * directly. Fetches post IN_PROGRESS first and keep observing the source. Delete and status change
 * detach after their first answer.
 */
package it.eldefen.peoplemobile.repositories;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.enums.ContainerStatus;
import it.eldefen.peoplemobile.enums.ManagedStatusCodes;
import it.eldefen.peoplemobile.models.ContainerModel;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperChangeItemStatus;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperContainers;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperDeleteItem;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.payloads.OperationStatus;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.sources.net.ContainerNetworkSource;
import it.eldefen.peoplemobile.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.SimpleTimeZone;

public class ContainerRepository extends BaseRepository {

    private ContainerNetworkSource mContainerNetworkSource;

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed
     * repository.
     */
    private static volatile ContainerRepository sInstance = null;

    public static ContainerRepository getInstance(Application application) {
        if (sInstance == null) {
            synchronized (ContainerRepository.class) {
                if (sInstance == null) {
                    sInstance = new ContainerRepository(application);
                }
            }
        }
        return sInstance;
    }

    private ContainerRepository(Application application) {
        super(application);
        this.mContainerNetworkSource = ContainerNetworkSource.getInstance(application);
    }

    /**
     * Both bounds become day strings, so the time of day in startDate and endDate is dropped.
     * Status codes are joined in list order with commas. For example, codes 1 and 3 give "1,3". A
     * null list leaves status null, while an empty list sends "". The comma is added only when
     * another element follows, so the string never ends with one.
     */
    public LiveData<Payload<List<ContainerModel>>> getFiltered(long startDate, long endDate, List<ContainerStatus> containerStatusList, boolean getHistory, boolean onlyUninvoicedContainers) {
        final MutableLiveData<Payload<List<ContainerModel>>> payloadContainers = new MutableLiveData<>();
        payloadContainers.postValue(new Payload<List<ContainerModel>>(OperationStatus.IN_PROGRESS, null, null));
        String strStartDate = DateUtils.getStringFormat(startDate, "yyyy-MM-dd");
        String strEndDate = DateUtils.getStringFormat(endDate, "yyyy-MM-dd");
        String status = null;
        if (containerStatusList != null) {
            status = "";
            for (int i = 0; i < containerStatusList.size(); i++) {
                status = status.concat(String.valueOf(containerStatusList.get(i).getCode()));
                if (i + 1 < containerStatusList.size()) {
                    status = status.concat(",");
                }
            }
        }
        // Passes null where getById passes a container id, so this is a query over the date range
        // and statuses rather than a lookup of one container.
        final LiveData<ResponseWrapperRoot<ResponseWrapperContainers>> containersResult = mContainerNetworkSource.fetch(strStartDate, strEndDate, status, getHistory, onlyUninvoicedContainers, null);
        containersResult.observeForever(new Observer<ResponseWrapperRoot<ResponseWrapperContainers>>() {
            @Override
            public void onChanged(ResponseWrapperRoot<ResponseWrapperContainers> response) {
                if (response == null || response.mResult == null) {
                    payloadContainers.postValue(new Payload<List<ContainerModel>>(OperationStatus.FAILED, mApplication.getString(R.string.snackbar_error_generic), null));
                }
                else if (response.mResult.mStatusCode != ManagedStatusCodes.OK.getCode()) {
                    payloadContainers.postValue(new Payload<List<ContainerModel>>(OperationStatus.FAILED, response.mResult.mErrorMessage, null));
                } else {
                    payloadContainers.postValue(new Payload<List<ContainerModel>>(OperationStatus.SUCCESS, null, response.mResult.mResponse.mContainers));
                }
            }
        });
        return payloadContainers;
    }

    /**
     * Looks up one container by id, using the widest date range DateUtils supplies and no status
     * filter.
     */
    public LiveData<Payload<ContainerModel>> getById(String id) {
        final MutableLiveData<Payload<ContainerModel>> payloadContainers = new MutableLiveData<>();
        payloadContainers.postValue(new Payload<ContainerModel>(OperationStatus.IN_PROGRESS, null, null));
        String strStartDate = DateUtils.getOldDateString();
        String strEndDate = DateUtils.getFutureDateString();
        final LiveData<ResponseWrapperRoot<ResponseWrapperContainers>> containerResult = mContainerNetworkSource.fetch(strStartDate, strEndDate, null, false, false, id);
        containerResult.observeForever(new Observer<ResponseWrapperRoot<ResponseWrapperContainers>>() {
            @Override
            public void onChanged(ResponseWrapperRoot<ResponseWrapperContainers> response) {
                if (response == null || response.mResult == null) {
                    payloadContainers.postValue(new Payload<ContainerModel>(OperationStatus.FAILED, mApplication.getString(R.string.snackbar_error_generic), null));
                }
                else if (response.mResult.mStatusCode != ManagedStatusCodes.OK.getCode()) {
                    payloadContainers.postValue(new Payload<ContainerModel>(OperationStatus.FAILED, response.mResult.mErrorMessage, null));
                } else if (response.mResult.mResponse.mContainers.size() != 1) {
                    payloadContainers.postValue(new Payload<ContainerModel>(OperationStatus.FAILED, mApplication.getString(R.string.snackbar_error_generic), null));
                } else {
                    payloadContainers.postValue(new Payload<ContainerModel>(OperationStatus.SUCCESS, null, response.mResult.mResponse.mContainers.get(0)));
                }
            }
        });
        return payloadContainers;
    }

    public LiveData<Payload<List<ContainerModel>>> getRecentlyEditedContainers() {
        // 864000000 ms is 10 × 24 × 60 × 60 × 1000, so the range runs from ten days ago to now,
        // both taken in UTC.
        Calendar startDate = GregorianCalendar.getInstance(new SimpleTimeZone(0, "UTC"));
        startDate.setTimeInMillis(startDate.getTimeInMillis() - 864000000L); // 10 days
        Calendar endDate = GregorianCalendar.getInstance(new SimpleTimeZone(0, "UTC"));

        startDate.set(Calendar.MILLISECOND, 0);
        endDate.set(Calendar.MILLISECOND, 0);

        // getHistory is true here, unlike every other preset in this class.
        return getFiltered(startDate.getTimeInMillis(),
                endDate.getTimeInMillis(),
                null,
                true,
                false);
    }

    /**
     * Start 0 is the epoch, so every UNSENT container up to the last day of next month is
     * returned.
     */
    public LiveData<Payload<List<ContainerModel>>> getOpenContainers() {
        return getFiltered(0, DateUtils.getLastDayOfNextMonth(), new ArrayList<ContainerStatus>() {{
            add(ContainerStatus.UNSENT);
        }}, false, false);
    }

    /**
     * Same range as getOpenContainers, but INVALID containers are included too, giving the status
     * string for two codes.
     */
    public LiveData<Payload<List<ContainerModel>>> getOpenOrEmptyContainers() {
        return getFiltered(0, DateUtils.getLastDayOfNextMonth(), new ArrayList<ContainerStatus>() {{
            add(ContainerStatus.UNSENT);
            add(ContainerStatus.INVALID);
        }}, false, false);
    }

    /**
     * Builds the current UTC month. The first day is set to 00:00:00.000. The last day is set to
     * its maximum day and hour and minute, but its seconds use getActualMinimum, giving
     * 23:59:00.000. In April, for example, the range runs from the 1st to the 30th. Only the day
     * reaches the server after formatting.
     */
    public LiveData<Payload<List<ContainerModel>>> getThisMonthsContainers() {
        Calendar firstDay = GregorianCalendar.getInstance(new SimpleTimeZone(0, "UTC"));
        Calendar lastDay = GregorianCalendar.getInstance(new SimpleTimeZone(0, "UTC"));
        firstDay.set(firstDay.get(Calendar.YEAR),
                firstDay.get(Calendar.MONTH),
                firstDay.getActualMinimum(Calendar.DAY_OF_MONTH),
                firstDay.getActualMinimum(Calendar.HOUR_OF_DAY),
                firstDay.getActualMinimum(Calendar.MINUTE),
                firstDay.getActualMinimum(Calendar.SECOND));
        firstDay.set(Calendar.MILLISECOND, 0);
        lastDay.set(lastDay.get(Calendar.YEAR),
                lastDay.get(Calendar.MONTH),
                lastDay.getActualMaximum(Calendar.DAY_OF_MONTH),
                lastDay.getActualMaximum(Calendar.HOUR_OF_DAY),
                lastDay.getActualMaximum(Calendar.MINUTE),
                lastDay.getActualMinimum(Calendar.SECOND));
        lastDay.set(Calendar.MILLISECOND, 0);
        return getFiltered(firstDay.getTimeInMillis(),
                lastDay.getTimeInMillis(),
                null,
                false,
                false);
    }

    /**
     * Returns a single-shot result with no data. On OK the payload carries the container_deleted
     * text. A server error carries the server's message. A missing response or result gets the
     * network error text rather than the generic one. No IN_PROGRESS is posted first.
     */
    public MutableLiveData<Payload<Void>> deleteContainer(String containerId) {
        final MutableLiveData<Payload<Void>> liveData = new MutableLiveData<>();
        final LiveData<ResponseWrapperRoot<ResponseWrapperDeleteItem>> result = this.mContainerNetworkSource.deleteContainer(containerId);
        result.observeForever(new Observer<ResponseWrapperRoot<ResponseWrapperDeleteItem>>() {
            @Override
            public void onChanged(ResponseWrapperRoot<ResponseWrapperDeleteItem> response) {
                result.removeObserver(this);
                if (response != null && response.mResult != null) {
                    if (response.mResult.mStatusCode == ManagedStatusCodes.OK.getCode()) {
                        liveData.postValue(new Payload<Void>(OperationStatus.SUCCESS, mApplication.getResources().getString(R.string.container_deleted), null));
                    } else {
                        liveData.postValue(new Payload<Void>(OperationStatus.FAILED, response.mResult.mErrorMessage, null));
                    }
                } else {
                    liveData.postValue(new Payload<Void>(OperationStatus.FAILED, mApplication.getResources().getString(R.string.snackbar_error_network), null));
                }
            }
        });
        return liveData;
    }

    /**
     * Follows the same pattern as deleteContainer. The Payload type names
     * ResponseWrapperChangeItemStatus, but its data is always null, and success is reported only
     * through the status_change_succeded text.
     */
    public MutableLiveData<Payload<ResponseWrapperChangeItemStatus>> changeStatus(ContainerStatus newStatus, String containerId) {
        final MutableLiveData<Payload<ResponseWrapperChangeItemStatus>> liveData = new MutableLiveData<>();
        final LiveData<ResponseWrapperRoot<ResponseWrapperChangeItemStatus>> result = this.mContainerNetworkSource.changeStatus(newStatus, containerId);
        result.observeForever(new Observer<ResponseWrapperRoot<ResponseWrapperChangeItemStatus>>() {
            @Override
            public void onChanged(ResponseWrapperRoot<ResponseWrapperChangeItemStatus> response) {
                result.removeObserver(this);
                if (response != null && response.mResult != null) {
                    if (response.mResult.mStatusCode == ManagedStatusCodes.OK.getCode()) {
                        liveData.postValue(new Payload<ResponseWrapperChangeItemStatus>(OperationStatus.SUCCESS, mApplication.getResources().getString(R.string.status_change_succeded), null));
                    } else {
                        liveData.postValue(new Payload<ResponseWrapperChangeItemStatus>(OperationStatus.FAILED, response.mResult.mErrorMessage, null));
                    }
                } else {
                    liveData.postValue(new Payload<ResponseWrapperChangeItemStatus>(OperationStatus.FAILED, mApplication.getResources().getString(R.string.snackbar_error_network), null));
                }
            }
        });
        return liveData;
    }
}
