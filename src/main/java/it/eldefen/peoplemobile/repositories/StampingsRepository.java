/*
 * Turns the network source's LiveData replies about stampings into Payload LiveData for callers,
 * and keeps a local store of the stampings this device creates. Each fetch or save method makes
 * its own MutableLiveData, posts IN_PROGRESS at once, then observes the network source and posts
 * SUCCESS or FAILED with a string resource or server message. saveStamping builds a stamping with
 * a random UUID and TO_BE_UPLOADED status and, once the server answers, persists it either as
 * UPLOADED under the server id or, on any failure, as TO_BE_UPLOADED under a fresh UUID.
 * reuploadStamping sends such a stored stamping again, and the getOriginalStampings queries read
 * the store back. A single shared instance comes from getInstance.
 */
package it.eldefen.peoplemobile.repositories;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.enums.ManagedStatusCodes;
import it.eldefen.peoplemobile.enums.OriginalStampingStatus;
import it.eldefen.peoplemobile.enums.StampingOrigin;
import it.eldefen.peoplemobile.models.OriginalStampingModel;
import it.eldefen.peoplemobile.models.RequestConfigModel;
import it.eldefen.peoplemobile.models.StampingModel;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperSaveRequest;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRequestsConfig;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperSaveRequest;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperSaveStamping;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperStampingHistory;
import it.eldefen.peoplemobile.payloads.OperationStatus;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.sources.db.OriginalStampingsPersistenceSource;
import it.eldefen.peoplemobile.sources.net.StampingsNetworkSource;
import it.eldefen.peoplemobile.sources.sharedprefs.CommonSharedPrefSource;
import it.eldefen.peoplemobile.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.UUID;

public class StampingsRepository
        extends BaseRepository {

    // Network source.
    private StampingsNetworkSource mStampingsNetworkSource;

    // Persistence source.
    private OriginalStampingsPersistenceSource mOriginalStampingsPersistenceSource;

    // Singleton.
    private volatile static StampingsRepository sInstance;

    /**
     * Private, so instances come only from getInstance; both sources are taken from their own
     * getInstance with the same Application.
     */
    private StampingsRepository(Application application) {
        super(application);
        this.mStampingsNetworkSource = StampingsNetworkSource.getInstance(application);
        mOriginalStampingsPersistenceSource = OriginalStampingsPersistenceSource.getInstance(application);
    }

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from building two repositories. volatile on
     * sInstance makes the finished object visible to other threads. The Application from the first
     * call is kept, and later arguments are ignored.
     */
    public static StampingsRepository getInstance(Application application) {
        if (sInstance == null) {
            synchronized (StampingsRepository.class) {
                if (sInstance == null) {
                    sInstance = new StampingsRepository(application);
                }
            }
        }
        return sInstance;
    }

    /**
     * Returns a new LiveData on each call that starts at IN_PROGRESS and then moves to SUCCESS
     * with the stamping list or FAILED with the generic error text. Both bounds are cut to
     * yyyy-MM-dd, so only the calendar day of each value is sent; two values on the same day give
     * the same string.
     */
    public LiveData<Payload<List<StampingModel>>> fetchStampings(
            long dateStart,
            long dateEnd) {
        MutableLiveData<Payload<List<StampingModel>>> stampingsMutableLiveData =
                new MutableLiveData<>();
        // postValue rather than setValue lets this run on any thread; LiveData delivers the value
        // later on the main thread.
        stampingsMutableLiveData.postValue(
                new Payload<>(OperationStatus.IN_PROGRESS, null, null));

        // Convert dates.
        String startDate = DateUtils.getStringFormat(dateStart, "yyyy-MM-dd");
        String endDate = DateUtils.getStringFormat(dateEnd, "yyyy-MM-dd");

        // Call network source.
        mStampingsNetworkSource.fetchStampings(startDate, endDate).observeForever(
                new Observer<ResponseWrapperRoot<ResponseWrapperStampingHistory>>() {
                    // Registered with observeForever and never removed, so this observer stays
                    // attached and posts again for each later value the source emits.
                    @Override
                    public void onChanged(ResponseWrapperRoot<ResponseWrapperStampingHistory> response) {
                        // Success is decided only by the presence of a body; mStatusCode is not
                        // read on this path, so a reply with any status that carries a body is
                        // reported as SUCCESS.
                        if (response == null || response.mResult == null || response.mResult.mResponse == null) {
                            stampingsMutableLiveData.postValue(
                                    new Payload<>(
                                            OperationStatus.FAILED,
                                            mApplication.getResources().getString(
                                                    R.string.snackbar_error_generic),
                                            null));
                        } else {
                            stampingsMutableLiveData.postValue(
                                    new Payload<>(
                                            OperationStatus.SUCCESS,
                                            null,
                                            response.mResult.mResponse.mStampings));
                        }
                    }
                });
        return stampingsMutableLiveData;
    }

    /**
     * Same flow as fetchStampings, with no parameters; on success the payload carries the
     * mRequests list from the configuration response.
     */
    public LiveData<Payload<List<RequestConfigModel>>> fetchConfiguration() {
        MutableLiveData<Payload<List<RequestConfigModel>>> stampingConfigurationLiveData =
                new MutableLiveData<>();
        stampingConfigurationLiveData.postValue(
                new Payload<>(OperationStatus.IN_PROGRESS, null, null));
        mStampingsNetworkSource.fetchConfiguration().observeForever(
                new Observer<ResponseWrapperRoot<ResponseWrapperRequestsConfig>>() {
                    @Override
                    public void onChanged(ResponseWrapperRoot<ResponseWrapperRequestsConfig> response) {
                        if (response == null || response.mResult == null || response.mResult.mResponse == null) {
                            stampingConfigurationLiveData.postValue(
                                    new Payload<>(
                                            OperationStatus.FAILED,
                                            mApplication.getResources().getString(
                                                    R.string.snackbar_error_generic),
                                            null));
                        } else {
                            stampingConfigurationLiveData.postValue(
                                    new Payload<>(
                                            OperationStatus.SUCCESS,
                                            null,
                                            response.mResult.mResponse.mRequests));
                        }
                    }
                });
        return stampingConfigurationLiveData;
    }

    /**
     * Unlike the fetches, success here needs mStatusCode equal to ManagedStatusCodes.OK's code.
     * The payload data is null in every branch, so only the status and message tell the outcome
     * apart.
     */
    public LiveData<Payload<ResponseWrapperSaveRequest>> saveRequest(RequestWrapperSaveRequest requestWrapper) {
        MutableLiveData<Payload<ResponseWrapperSaveRequest>> finalResult =
                new MutableLiveData<>();
        finalResult.postValue(new Payload<>(OperationStatus.IN_PROGRESS, null, null));

        // Create call source.
        mStampingsNetworkSource.saveRequest(requestWrapper).observeForever(
                new Observer<ResponseWrapperRoot<ResponseWrapperSaveRequest>>() {
                    @Override
                    public void onChanged(ResponseWrapperRoot<ResponseWrapperSaveRequest> response) {
                        // A missing wrapper or result is reported with the network error text. A
                        // present result with another status passes the server's own mErrorMessage
                        // through unchanged.
                        if (response != null && response.mResult != null) {
                            if (response.mResult.mStatusCode == ManagedStatusCodes.OK.getCode()) {
                                // Return a snackbar message signalling success
                                finalResult.postValue(
                                        new Payload<>(OperationStatus.SUCCESS,
                                                mApplication.getResources().getString(
                                                        R.string.snackbar_stamping_request_saved),
                                                null));
                            } else {
                                finalResult.postValue(
                                        new Payload<>(OperationStatus.FAILED,
                                                response.mResult.mErrorMessage, null));
                            }
                        } else {
                            finalResult.postValue(
                                    new Payload<>(OperationStatus.FAILED,
                                            mApplication.getResources().getString(
                                                    R.string.snackbar_error_network), null));
                        }
                    }
                });
        return finalResult;
    }

    /**
     * Sends a stored stamping again and reports nothing back to the caller. The local copy changes
     * only on an OK status; other statuses and missing replies leave the stored row as it was.
     */
    public void reuploadStamping(OriginalStampingModel stamping) {
        mStampingsNetworkSource
                .saveStamping(stamping)
                .observeForever(new Observer<ResponseWrapperRoot<ResponseWrapperSaveStamping>>() {
                    @Override
                    public void onChanged(ResponseWrapperRoot<ResponseWrapperSaveStamping> response) {
                        if (response != null && response.mResult != null) {
                            // deleteStamping is called while the model still holds its local id,
                            // before setId replaces it with the server's. The same object then
                            // gets UPLOADED status and is inserted again.
                            if (response.mResult.mStatusCode == ManagedStatusCodes.OK.getCode()) {
                                // Remove to-be-uploaded model.
                                deleteStamping(stamping);

                                // Get new ID.
                                stamping.setId(response.mResult.mResponse.mId);
                                // Set uploaded status.
                                stamping.setStatus(OriginalStampingStatus.UPLOADED);
                                // Persist.
                                persistStamping(stamping);
                            }
                        }
                    }
                });
    }

    /**
     * Builds the stamping locally before any network call. It gets a random UUID, TO_BE_UPLOADED
     * status, the work area, profile id and subject id read from shared preferences, and
     * StampingOrigin.SOFIA, followed by the caller's values. Every branch of the reply handler
     * persists it once: as UPLOADED under the server id on OK, otherwise as TO_BE_UPLOADED so
     * reuploadStamping can send it later.
     */
    public LiveData<Payload<ResponseWrapperSaveStamping>> saveStamping(
            final String timestamp,
            final String direction,
            final String terminal,
            final String causal,
            final Integer causalQuantity,
            final String note,
            final int offsetHours,
            final int offsetMinutes,
            final String timezoneIana,
            final String timezoneWin,
            final String controlDate) {
        // Create original stamping.
        final OriginalStampingModel newStamping =
                new OriginalStampingModel(
                        UUID.randomUUID().toString(),
                        OriginalStampingStatus.TO_BE_UPLOADED,
                        CommonSharedPrefSource.getInstance(mApplication).readWorkArea(),
                        CommonSharedPrefSource.getInstance(mApplication).readProfileId(),
                        CommonSharedPrefSource.getInstance(mApplication).readSubjectId(),
                        StampingOrigin.SOFIA,
                        timestamp,
                        direction,
                        terminal,
                        causal,
                        causalQuantity,
                        note,
                        offsetHours,
                        offsetMinutes,
                        timezoneIana,
                        timezoneWin,
                        controlDate);

        final MutableLiveData<Payload<ResponseWrapperSaveStamping>> finalResult =
                new MutableLiveData<>();
        // Callers see IN_PROGRESS first. The final SUCCESS or FAILED comes from the observer
        // below, which stays registered after its first value.
        finalResult.postValue(
                new Payload<>(
                        OperationStatus.IN_PROGRESS,
                        null,
                        null));

        // Send to network source.
        mStampingsNetworkSource
                .saveStamping(newStamping)
                .observeForever(new Observer<ResponseWrapperRoot<ResponseWrapperSaveStamping>>() {
                    @Override
                    public void onChanged(ResponseWrapperRoot<ResponseWrapperSaveStamping> response) {
                        if (response != null && response.mResult != null) {
                            // On OK the payload carries the whole server response. The result is
                            // posted before the id and status change and before persistStamping is
                            // called.
                            if (response.mResult
                                    .mStatusCode == ManagedStatusCodes.OK.getCode()) {
                                finalResult.postValue(
                                        new Payload<>(
                                                OperationStatus.SUCCESS,
                                                mApplication.getResources().getString(
                                                        R.string.stamping_success),
                                                response.mResult.mResponse));

                                // Get new ID.
                                newStamping.setId(response.mResult.mResponse.mId);

                                // Set uploaded status.
                                newStamping.setStatus(OriginalStampingStatus.UPLOADED);

                                // Persist.
                                persistStamping(newStamping);
                            } else {
                                // A non-OK status and a missing reply both end in local storage.
                                // The only difference is the message: here it is the server's
                                // mErrorMessage, and in the outer else branch it is the network
                                // error text.
                                finalResult.postValue(
                                        new Payload<>(
                                                OperationStatus.FAILED,
                                                response.mResult.mErrorMessage,
                                                null));

                                // Get new to-be-uploaded ID.
                                String id = UUID.randomUUID().toString();
                                // The id set at construction is replaced by another random UUID
                                // before the insert.
                                newStamping.setId(id);

                                // Set to-be-uploaded status.
                                newStamping.setStatus(OriginalStampingStatus.TO_BE_UPLOADED);

                                // Persist.
                                persistStamping(newStamping);
                            }
                        } else {
                            finalResult.postValue(
                                    new Payload<>(
                                            OperationStatus.FAILED,
                                            mApplication.getResources().getString(
                                                    R.string.snackbar_error_network),
                                            null));

                            // Get new to-be-uploaded ID.
                            String id = UUID.randomUUID().toString();
                            newStamping.setId(id);

                            // Set to-be-uploaded status.
                            newStamping.setStatus(OriginalStampingStatus.TO_BE_UPLOADED);

                            // Persist.
                            persistStamping(newStamping);
                        }
                    }
                });
        return finalResult;
    }

    /**
     * Wraps the single model in a one-element list, which is copied once more into a new ArrayList
     * before being handed to insert.
     */
    private void persistStamping(OriginalStampingModel newStamping) {
        List<OriginalStampingModel> stampingList = new ArrayList<>();
        stampingList.add(newStamping);
        mOriginalStampingsPersistenceSource.insert(new ArrayList<>(stampingList));
    }

    /**
     * Public so callers can drop a stored stamping; reuploadStamping also uses it before
     * re-inserting under the server id.
     */
    public void deleteStamping(OriginalStampingModel model) {
        mOriginalStampingsPersistenceSource.delete(model);
    }

    /**
     * Returns the persistence source's LiveData directly, with no Payload wrapper or status.
     */
    public LiveData<List<OriginalStampingModel>> getOriginalStampings() {
        return mOriginalStampingsPersistenceSource.getAll();
    }

    /**
     * Both bounds are formatted as yyyy-MM-dd'T'HH:mm:ss, the form the timestamps are stored in,
     * from 00:00:00 of the first day to 23:59:59 of the last.
     */
    public LiveData<List<OriginalStampingModel>> getOriginalStampingsFromTo(long dateStart, long dateEnd) {
        // Set the start to 00:00:00.
        GregorianCalendar c = new GregorianCalendar();
        c.setTimeInMillis(dateStart);
        // GregorianCalendar uses the default time zone, so the bounds are local days. For example,
        // a dateStart of 14:30:15 becomes 00:00:00 of that same day. Milliseconds are not reset,
        // but the pattern stops at seconds, so they do not appear in the string.
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        String startDate = DateUtils.getStringFormat(c.getTimeInMillis(), DateUtils.PATTERN_ISO_UP_TO_SECONDS);

        // Set the end to 23:59:59.
        c.setTimeInMillis(dateEnd);
        // The same calendar is reused; setTimeInMillis replaces its time, so nothing from the
        // start bound carries over. A dateEnd of 09:00 on the same day becomes 23:59:59, so a
        // one-day range spans the whole day.
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        String endDate = DateUtils.getStringFormat(c.getTimeInMillis(), DateUtils.PATTERN_ISO_UP_TO_SECONDS);

        // The bounds are passed to the persistence source as strings, so they are compared with
        // the stored timestamps in the same yyyy-MM-dd'T'HH:mm:ss form.
        return mOriginalStampingsPersistenceSource.getFromTo(startDate, endDate);
    }
}
