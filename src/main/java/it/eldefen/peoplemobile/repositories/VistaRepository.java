/*
 * Turns each Vista request from the network source into a LiveData of Payload that callers can
 * watch for progress, success or failure. Each request method makes a new MutableLiveData and
 * posts IN_PROGRESS. It then asks the shared VistaNetworkSource for its LiveData and observes it
 * with no lifecycle. Each response is mapped to SUCCESS carrying the inner mResponse, or to FAILED
 * carrying the generic error string from the Application's resources. The repository is a lazily
 * built, process-wide instance. markEventAsSeen is the exception and hands back the network
 * source's LiveData unchanged.
 */
package it.eldefen.peoplemobile.repositories;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.models.AttachmentModel;
import it.eldefen.peoplemobile.models.VistaEventModel;
import it.eldefen.peoplemobile.models.VistaSummaryGroupModel;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperDeleteSummary;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperEventValue;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperEvents;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperFetchSummary;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperLegends;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperMarkEventAsSeen;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.payloads.OperationStatus;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.sources.net.VistaNetworkSource;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class VistaRepository extends BaseRepository {

    /**
     * Marked volatile so that a thread reading it outside the lock in getInstance never sees a
     * half-built instance.
     */
    private static volatile VistaRepository sInstance = null;
    private VistaNetworkSource mVistaNetworkSource;

    /**
     * Private, so getInstance is the only way to build the repository; the network source is
     * obtained once here and reused by every request.
     */
    private VistaRepository(Application application) {
        super(application);

        this.mVistaNetworkSource = VistaNetworkSource.getInstance(application);
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each building one. After the first
     * call the Application argument is ignored.
     */
    public static VistaRepository getInstance(Application application) {

        if (sInstance == null) {
            synchronized (VistaRepository.class) {
                if (sInstance == null) {
                    sInstance = new VistaRepository(application);
                }
            }
        }
        return sInstance;
    }

    /**
     * Delivers the summary groups sorted newest first by getDt. Example: groups whose dt values
     * order as x < y < z arrive as z, y, x.
     */
    public LiveData<Payload<List<VistaSummaryGroupModel>>> getSummary(String timestampStart, String timestampEnd) {

        final MutableLiveData<Payload<List<VistaSummaryGroupModel>>> data = new MutableLiveData<>();

        // postValue can be called from any thread and delivers on the main thread. Only the latest
        // pending value is kept, so an observer may skip IN_PROGRESS if the result is posted
        // before dispatch.
        data.postValue(new Payload<>(OperationStatus.IN_PROGRESS, null ,null));

        LiveData<ResponseWrapperRoot<ResponseWrapperFetchSummary>> remoteData = mVistaNetworkSource.getSummary(timestampStart, timestampEnd);

        // observeForever has no lifecycle owner, so this observer stays registered and translates
        // every later emission of remoteData as well, not just the first.
        remoteData.observeForever(new Observer<ResponseWrapperRoot<ResponseWrapperFetchSummary>>() {
            @Override
            public void onChanged(ResponseWrapperRoot<ResponseWrapperFetchSummary> response) {

                // A missing level anywhere in the chain (no response, no result, or no inner
                // response) is reported as FAILED. Any server-side detail is replaced by the
                // generic snackbar string.
                if (response != null && response.mResult != null && response.mResult.mResponse != null) {

                    // Newest groups first
                    Collections.sort(response.mResult.mResponse.mSummaryGroups, new Comparator<VistaSummaryGroupModel>() {
                        @Override
                        public int compare(VistaSummaryGroupModel o1, VistaSummaryGroupModel o2) {
                            // Swapping the arguments gives descending order. Every group needs a
                            // non-null getDt and mSummaryGroups must be non-null, otherwise
                            // sorting throws NullPointerException.
                            return o2.getDt().compareTo(o1.getDt());
                        }
                    });

                    // The list is sorted in place, so the content delivered is the same list
                    // object held inside the response.
                    data.postValue(new Payload<>(OperationStatus.SUCCESS, null , response.mResult.mResponse.mSummaryGroups));
                } else {
                    data.postValue(new Payload<>(OperationStatus.FAILED, VistaRepository.this.mApplication.getResources().getString(R.string.snackbar_error_generic) ,null));
                }
            }
        });

        return data;
    }

    /**
     * Success carries no content; only the presence of the inner response decides between SUCCESS
     * and FAILED.
     */
    public LiveData<Payload<Void>> deleteSummary(String summaryId) {

        final MutableLiveData<Payload<Void>> data = new MutableLiveData<>();

        data.postValue(new Payload<>(OperationStatus.IN_PROGRESS, null ,null));

        LiveData<ResponseWrapperRoot<ResponseWrapperDeleteSummary>> remoteData = mVistaNetworkSource.deleteSummary(summaryId);

        remoteData.observeForever(new Observer<ResponseWrapperRoot<ResponseWrapperDeleteSummary>>() {
            @Override
            public void onChanged(ResponseWrapperRoot<ResponseWrapperDeleteSummary> response) {

                if (response != null && response.mResult != null && response.mResult.mResponse != null) {
                    data.postValue(new Payload<>(OperationStatus.SUCCESS, null , null));
                } else {
                    data.postValue(new Payload<>(OperationStatus.FAILED, VistaRepository.this.mApplication.getResources().getString(R.string.snackbar_error_generic) ,null));
                }
            }
        });

        return data;
    }

    /**
     * Hands back the whole ResponseWrapperEvents object as content rather than unpacking a list
     * from it.
     */
    public LiveData<Payload<ResponseWrapperEvents>> getEvents() {

        final MutableLiveData<Payload<ResponseWrapperEvents>> data = new MutableLiveData<>();

        data.postValue(new Payload<>(OperationStatus.IN_PROGRESS, null ,null));

        LiveData<ResponseWrapperRoot<ResponseWrapperEvents>> remoteData = mVistaNetworkSource.getEvents();

        remoteData.observeForever(new Observer<ResponseWrapperRoot<ResponseWrapperEvents>>() {
            @Override
            public void onChanged(ResponseWrapperRoot<ResponseWrapperEvents> response) {

                if (response != null && response.mResult != null && response.mResult.mResponse != null) {
                    data.postValue(new Payload<>(OperationStatus.SUCCESS, null , response.mResult.mResponse));
                } else {
                    data.postValue(new Payload<>(OperationStatus.FAILED, VistaRepository.this.mApplication.getResources().getString(R.string.snackbar_error_generic) ,null));
                }
            }
        });

        return data;
    }

    /**
     * Same translation as the other requests, with the event model from the response as content on
     * success.
     */
    public LiveData<Payload<VistaEventModel>> getEvent(String eventId) {

        final MutableLiveData<Payload<VistaEventModel>> data = new MutableLiveData<>();

        data.postValue(new Payload<>(OperationStatus.IN_PROGRESS, null ,null));

        LiveData<ResponseWrapperRoot<VistaEventModel>> remoteData = mVistaNetworkSource.getEvent(eventId);

        remoteData.observeForever(new Observer<ResponseWrapperRoot<VistaEventModel>>() {
            @Override
            public void onChanged(ResponseWrapperRoot<VistaEventModel> response) {

                if (response != null && response.mResult != null && response.mResult.mResponse != null) {
                    data.postValue(new Payload<>(OperationStatus.SUCCESS, null , response.mResult.mResponse));
                } else {
                    data.postValue(new Payload<>(OperationStatus.FAILED, VistaRepository.this.mApplication.getResources().getString(R.string.snackbar_error_generic) ,null));
                }
            }
        });

        return data;
    }

    /**
     * Both ids go to the network source unchanged; the attachment model becomes the content on
     * success.
     */
    public LiveData<Payload<AttachmentModel>> getEventAttachment(String eventId, String attachmentId) {

        final MutableLiveData<Payload<AttachmentModel>> data = new MutableLiveData<>();

        data.postValue(new Payload<>(OperationStatus.IN_PROGRESS, null ,null));

        LiveData<ResponseWrapperRoot<AttachmentModel>> remoteData = mVistaNetworkSource.getEventAttachment(eventId, attachmentId);

        remoteData.observeForever(new Observer<ResponseWrapperRoot<AttachmentModel>>() {
            @Override
            public void onChanged(ResponseWrapperRoot<AttachmentModel> response) {

                if (response != null && response.mResult != null && response.mResult.mResponse != null) {
                    data.postValue(new Payload<>(OperationStatus.SUCCESS, null , response.mResult.mResponse));
                } else {
                    data.postValue(new Payload<>(OperationStatus.FAILED, VistaRepository.this.mApplication.getResources().getString(R.string.snackbar_error_generic) ,null));
                }
            }
        });

        return data;
    }

    /**
     * Returns the network source's LiveData directly, so the status and error text callers see are
     * whatever that source posts; this method does no translation.
     */
    public MutableLiveData<Payload<ResponseWrapperRoot<ResponseWrapperMarkEventAsSeen>>> markEventAsSeen(String eventId) {

        final MutableLiveData<Payload<AttachmentModel>> data = new MutableLiveData<>();

        data.postValue(new Payload<>(OperationStatus.IN_PROGRESS, null ,null));

        return mVistaNetworkSource.markEventAsSeen(eventId);
    }

    /**
     * Legends follow the same pattern: IN_PROGRESS first, then SUCCESS with the wrapper or FAILED
     * with the generic message.
     */
    public LiveData<Payload<ResponseWrapperLegends>> getLegends() {

        final MutableLiveData<Payload<ResponseWrapperLegends>> data = new MutableLiveData<>();

        data.postValue(new Payload<>(OperationStatus.IN_PROGRESS, null ,null));

        LiveData<ResponseWrapperRoot<ResponseWrapperLegends>> remoteData = mVistaNetworkSource.getLegends();

        remoteData.observeForever(new Observer<ResponseWrapperRoot<ResponseWrapperLegends>>() {
            @Override
            public void onChanged(ResponseWrapperRoot<ResponseWrapperLegends> response) {

                if (response != null && response.mResult != null && response.mResult.mResponse != null) {
                    data.postValue(new Payload<>(OperationStatus.SUCCESS, null , response.mResult.mResponse));
                } else {
                    data.postValue(new Payload<>(OperationStatus.FAILED, VistaRepository.this.mApplication.getResources().getString(R.string.snackbar_error_generic) ,null));
                }
            }
        });

        return data;
    }

    /**
     * catId, key and query are passed through unchanged; the whole ResponseWrapperEventValue
     * becomes the content on success.
     */
    public LiveData<Payload<ResponseWrapperEventValue>> getValues(String catId, String key, String query) {

        final MutableLiveData<Payload<ResponseWrapperEventValue>> data = new MutableLiveData<>();

        data.postValue(new Payload<>(OperationStatus.IN_PROGRESS, null ,null));

        LiveData<ResponseWrapperRoot<ResponseWrapperEventValue>> remoteData = mVistaNetworkSource.getValues(catId, key, query);

        remoteData.observeForever(new Observer<ResponseWrapperRoot<ResponseWrapperEventValue>>() {
            @Override
            public void onChanged(ResponseWrapperRoot<ResponseWrapperEventValue> response) {

                if (response != null && response.mResult != null && response.mResult.mResponse != null) {
                    data.postValue(new Payload<>(OperationStatus.SUCCESS, null , response.mResult.mResponse));
                } else {
                    data.postValue(new Payload<>(OperationStatus.FAILED, VistaRepository.this.mApplication.getResources().getString(R.string.snackbar_error_generic) ,null));
                }
            }
        });

        return data;
    }
}
