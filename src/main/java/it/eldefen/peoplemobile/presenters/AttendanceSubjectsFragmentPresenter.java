/*
 * Keeps the chosen units, mode and point in time for the attendance screen and fetches the
 * matching attendance on request. The date, hour and minutes start at the current day and time.
 * The setters change them without fetching. updateTimestamp triggers a fetch that reads their
 * values at that moment.
 */
package it.eldefen.peoplemobile.presenters;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import it.eldefen.peoplemobile.misc_objects.AbsentLiveData;
import it.eldefen.peoplemobile.models.AttendanceModel;
import it.eldefen.peoplemobile.models.AvatarModel;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.repositories.AttendanceRepository;
import it.eldefen.peoplemobile.repositories.ProfileRepository;
import it.eldefen.peoplemobile.utils.DateUtils;

import java.util.List;

public class AttendanceSubjectsFragmentPresenter extends AndroidViewModel {
    private List<String> mSelectedUnits;
    private String mSelectedMode;
    /**
     * Day part of the query time. The hour and minutes are added as separate offsets when the
     * fetch runs.
     */
    private long mSelectedDate;
    private int mSelectedHour;
    private int mSelectedMinutes;
    private MutableLiveData<Long> mTimestamp;
    private LiveData<Payload<List<AttendanceModel>>> mSubjects;
    private Application mApplication;


    public AttendanceSubjectsFragmentPresenter(Application application, List<String> selectedUnits, String selectedMode) {
        super(application);
        mApplication = application;
        mSelectedUnits = selectedUnits;
        mSelectedMode = selectedMode;
        mSelectedDate = DateUtils.getTodayDateLong();
        mSelectedHour = DateUtils.getTodayHour();
        mSelectedMinutes = DateUtils.getTodayMinute();
        mTimestamp = new MutableLiveData<>();
        mSubjects = Transformations.switchMap(mTimestamp, input -> {
            if (input != null) {
                // The query time is the selected date plus the DateUtils offsets for the selected
                // hour and minutes. These are read when this lambda runs, so setters called before
                // updateTimestamp are included.
                return AttendanceRepository.getInstance(application).fetchAttendance(mSelectedUnits, mSelectedDate + DateUtils.hoursInMs(mSelectedHour) + DateUtils.minsInMs(mSelectedMinutes), mSelectedMode);
            }
            return AbsentLiveData.create();

        });
    }

    public LiveData<Payload<List<AttendanceModel>>> getSubjects() {
        return mSubjects;
    }

    public Long getSelectedDate() {
        return mSelectedDate;
    }

    public void setSelectedDate(long selectedDate) {
        mSelectedDate = selectedDate;
    }

    public int getSelectedHour() {
        return mSelectedHour;
    }

    public void setSelectedHour(int selectedHour) {
        this.mSelectedHour = selectedHour;
    }

    public int getSelectedMinutes() {
        return mSelectedMinutes;
    }

    public void setSelectedMinutes(int selectedMinutes) {
        this.mSelectedMinutes = selectedMinutes;
    }

    /**
     * Needed after changing the date or time. Each call posts a new value, so switchMap starts a
     * fresh fetch and drops the previous one.
     */
    public void updateTimestamp() {
        mTimestamp.postValue(System.currentTimeMillis());
    }

    public LiveData<Payload<AvatarModel>> getAvatar(String sha) {
        return ProfileRepository.getInstance(mApplication).fetchAvatar(sha);
    }
}
