/*
 * Holds the state for a time card screen: a date range, a selected calendar day and access to the
 * cached profile. Posting a new from/to/last-update triple to the range makes the switchMap in the
 * constructor ask TimeCardRepository for the time card days of that range. getTimeCardDays exposes
 * the result. The constructor posts the current week as the default range, and setTriggers changes
 * it afterwards.
 */
package it.eldefen.peoplemobile.presenters;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.kizitonwose.calendarview.model.CalendarDay;
import com.kizitonwose.calendarview.model.DayOwner;

import it.eldefen.peoplemobile.misc_objects.AbsentLiveData;
import it.eldefen.peoplemobile.models.ProfileModel;
import it.eldefen.peoplemobile.models.TimeCardDay;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.repositories.ProfileRepository;
import it.eldefen.peoplemobile.repositories.TimeCardRepository;
import it.eldefen.peoplemobile.utils.DateUtils;

import java.time.ZoneId;
import java.util.Date;
import java.util.List;

import kotlin.Triple;

public class TimeCardFragmentPresenter extends AndroidViewModel {

    private final Application mApplication;
    private LiveData<Payload<List<TimeCardDay>>> mTimeCardDays; //Time card days
    private MutableLiveData<Triple<Long, Long, Long>> mDatesRange; //From,to,lastupdate
    private MutableLiveData<CalendarDay> mSelectedDate; //Calendar selected Date

    public TimeCardFragmentPresenter(Application application) {
        super(application);
        mApplication = application;
        mDatesRange = new MutableLiveData<>();
        mSelectedDate = new MutableLiveData<>();
        //Set a default value for fromDate, toDate and lastUpdate:
        mDatesRange.postValue(new Triple<>(
                DateUtils.getFirstDayOfThisWeek(System.currentTimeMillis()),
                DateUtils.getLastDayOfThisWeek(System.currentTimeMillis())
                , System.currentTimeMillis()));
        //Set a default value for selected day:
        setSelectedDate(new CalendarDay(new Date( System.currentTimeMillis() ).toInstant().atZone(ZoneId.systemDefault()).toLocalDate(), DayOwner.THIS_MONTH));

        // A range with a null or zero bound yields AbsentLiveData instead of a fetch. The default
        // was posted with postValue, so the first fetch happens only once that value is delivered
        // on the main thread and the result is being observed.
        mTimeCardDays = Transformations.switchMap(mDatesRange,datesTriple -> {
            if(datesTriple!=null && datesTriple.component1()!=null && datesTriple.component2()!=null
                    && datesTriple.component1() != 0L && datesTriple.component2() != 0L) {
                return TimeCardRepository.getInstance(mApplication).fetchTimeCard(datesTriple.component1(), datesTriple.component2());
            }else{
                return AbsentLiveData.create();
            }
        });
    }


    /**
     * Skips the post and returns false when from matches the stored start and either to matches
     * the stored end or the current time equals the stored update time. Otherwise it posts (from,
     * to, now) and returns true, which triggers a new fetch. Example: with stored (1000, 2000, t),
     * setTriggers(1000, 2000) returns false.
     */
    public boolean setTriggers(long from, long to){
        if(mDatesRange.getValue().component1()==from && (mDatesRange.getValue().component2()==to
                || System.currentTimeMillis()==mDatesRange.getValue().component3())){
            return false;
        }
        mDatesRange.postValue(new Triple<>(from, to, System.currentTimeMillis()));
        return true;
    }

    public LiveData<Payload<List<TimeCardDay>>> getTimeCardDays() {
        return mTimeCardDays;
    }

    public void setSelectedDate(CalendarDay date){
        mSelectedDate.postValue(date);
    }

    public MutableLiveData<CalendarDay> getSelectedDate(){
        return mSelectedDate;
    }

    /**
     * Provides the profile model stored in the local database
     * @return MutableLiveData containing Payload of {@link it.eldefen.peoplemobile.models.ProfileModel}
     */
    public MutableLiveData<Payload<ProfileModel>> getProfile(){
        return ProfileRepository.getInstance(mApplication).getFromDb();
    }
}
