/*
 * Loads the justifiable detail of one time card record once, in the constructor, and keeps the
 * record and the day ID for the screen.
 */
package it.eldefen.peoplemobile.presenters;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import it.eldefen.peoplemobile.models.TimeCardRecord;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperTimeCardJustifiableDetail;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.repositories.TimeCardRepository;

import java.util.ArrayList;

public class TimecardJustifiableFragmentPresenter extends AndroidViewModel {

    Application mApplication;
    LiveData<Payload<ResponseWrapperTimeCardJustifiableDetail>> mJustifiable;
    TimeCardRecord mTimeCardRecord;
    String mDayId;

    public TimecardJustifiableFragmentPresenter(Application application, TimeCardRecord timeCardRecord, String dayId) {
        super(application);
        mApplication = application;
        mDayId = dayId;
        mTimeCardRecord = timeCardRecord;

        // The repository takes a list of record IDs, and here that list always holds exactly this
        // one record's ID.
        ArrayList<String> ids = new ArrayList<>();
        ids.add(timeCardRecord.getId());

        // The record's asng and extra flags and the day ID go with the request. The LiveData is
        // kept in a field, so getJustifiable returns the same instance for the presenter's
        // lifetime and nothing here refetches.
        mJustifiable = TimeCardRepository.getInstance(mApplication).fetchTimeCardJustifiable(timeCardRecord.isAsng(), timeCardRecord.isExtra(), dayId, ids);
    }

    public TimeCardRecord getTimeCardRecord() {
        return mTimeCardRecord;
    }

    public LiveData<Payload<ResponseWrapperTimeCardJustifiableDetail>> getJustifiable() {
        return mJustifiable;
    }

    public String getDayId() {
        return mDayId;
    }
}
