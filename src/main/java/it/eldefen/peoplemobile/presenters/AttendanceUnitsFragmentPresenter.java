/*
 * Loads the unit list for the attendance screen on demand and reads the simple attendance
 * preference.
 */
package it.eldefen.peoplemobile.presenters;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import it.eldefen.peoplemobile.misc_objects.AbsentLiveData;
import it.eldefen.peoplemobile.models.UnitModel;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.repositories.AttendanceRepository;
import it.eldefen.peoplemobile.repositories.PreferencesRepository;

import java.util.List;

public class AttendanceUnitsFragmentPresenter extends AndroidViewModel {
    private final Application mApplication;
    private MutableLiveData<Long> mLastUpdate;
    private LiveData<Payload<List<UnitModel>>> mUnits;

    public AttendanceUnitsFragmentPresenter(Application application) {
        super(application);
        mApplication = application;
        mLastUpdate = new MutableLiveData<>();
        // No fetch happens until update() posts a value. Each later update() makes switchMap call
        // fetchOrganogram again and drop the previous source.
        mUnits = Transformations.switchMap(mLastUpdate, input -> {
            if (input != null) {
                return AttendanceRepository.getInstance(application).fetchOrganogram(true, true);
            }
            return AbsentLiveData.create();

        });
    }

    /**
     * Read from preferences on every call, so a changed setting shows up without recreating the
     * presenter.
     */
    public boolean isSimpleAttendanceOn() {
        return PreferencesRepository.getInstance(mApplication).isSimpleAttendanceOn();
    }

    public LiveData<Payload<List<UnitModel>>> getUnits() {
        return mUnits;
    }

    /**
     * The posted time only serves as a new value for the switchMap above.
     */
    public void update() {
        mLastUpdate.postValue(System.currentTimeMillis());
    }
}
