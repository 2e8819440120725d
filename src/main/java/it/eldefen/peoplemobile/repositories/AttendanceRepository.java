/*
 * Singleton that fetches attendance and organogram data through the attendance network source and
 * exposes it as Payload LiveData. Each method posts IN_PROGRESS and then observes the source's
 * LiveData with observeForever. If the response, its result or its body is missing, it posts
 * FAILED with the generic error string; otherwise it posts SUCCESS with the list taken from the
 * body. fetchAttendance turns its numeric date into a formatted string before calling the source.
 */
package it.eldefen.peoplemobile.repositories;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.models.AttendanceModel;
import it.eldefen.peoplemobile.models.UnitModel;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperAttendance;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperOrganogram;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.payloads.OperationStatus;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.sources.net.AttendanceNetworkSource;
import it.eldefen.peoplemobile.utils.DateUtils;

import java.util.List;

public class AttendanceRepository extends BaseRepository
{
    // Fields
    private static volatile AttendanceRepository sInstance;
    /**
     * Set once in the constructor and used by both fetch methods.
     */
    private AttendanceNetworkSource mAttendanceNetworkSource;

    // Constructors
    private AttendanceRepository(Application application)
    {
        super(application);

        mAttendanceNetworkSource = AttendanceNetworkSource.getInstance(application);
    }

    // Static methods
    public static AttendanceRepository getInstance(Application application)
    {
        // Double-checked locking on the volatile sInstance; later calls return the first instance
        // whatever Application they pass.
        if(sInstance == null)
        {
            synchronized(AttendanceRepository.class)
            {
                if(sInstance == null)
                {
                    sInstance = new AttendanceRepository(application);
                }
            }
        }

        return sInstance;
    }

    public LiveData<Payload<List<AttendanceModel>>> fetchAttendance(List<String> units, long date, String mode)
    {
        MutableLiveData<Payload<List<AttendanceModel>>> data = new MutableLiveData<>();
        data.postValue(new Payload<>(OperationStatus.IN_PROGRESS, null, null));
        // Formats the date with the pattern year-month-day, a literal T, then hours and minutes,
        // so seconds are dropped before the request is sent.
        String dateString = DateUtils.getStringFormat(date, "yyyy-MM-dd'T'HH:mm");
        mAttendanceNetworkSource.fetchAttendance(units, dateString, mode).observeForever(new Observer<ResponseWrapperRoot<ResponseWrapperAttendance>>()
        {
            @Override
            public void onChanged(ResponseWrapperRoot<ResponseWrapperAttendance> response)
            {
                // No status code is checked here; only whether a body arrived decides between
                // FAILED and SUCCESS.
                if(response == null || response.mResult == null || response.mResult.mResponse == null)
                {

                    data.postValue(new Payload<>(OperationStatus.FAILED, mApplication.getResources().getString(R.string.snackbar_error_generic), null));
                }
                else
                {

                    // mSubjects is passed on as it is, so a SUCCESS payload can still hold a null
                    // list.
                    data.postValue(new Payload<>(OperationStatus.SUCCESS, null, response.mResult.mResponse.mSubjects));
                }
            }
        });
        return data;
    }

    public LiveData<Payload<List<UnitModel>>> fetchOrganogram(boolean flat, boolean direct)
    {
        MutableLiveData<Payload<List<UnitModel>>> data = new MutableLiveData<>();
        data.postValue(new Payload<>(OperationStatus.IN_PROGRESS, null, null));
        // The flat and direct flags are forwarded unchanged to the network source.
        mAttendanceNetworkSource.fetchOrganogram(flat, direct).observeForever(new Observer<ResponseWrapperRoot<ResponseWrapperOrganogram>>()
        {
            @Override
            public void onChanged(ResponseWrapperRoot<ResponseWrapperOrganogram> response)
            {
                if(response == null || response.mResult == null || response.mResult.mResponse == null)
                {
                    data.postValue(new Payload<>(OperationStatus.FAILED, mApplication.getResources().getString(R.string.snackbar_error_generic), null));
                }
                else
                {
                    // The payload carries the body's mUnits list without any further processing.
                    data.postValue(new Payload<>(OperationStatus.SUCCESS, null, response.mResult.mResponse.mUnits));
                }
            }
        });
        return data;
    }
}
