/*
 * Holds the state for a week-based stamping history screen: a week range, a selected calendar day
 * and the cached profile. The range lives in a triple of from, to and last-update time. Two
 * switchMap streams watch that triple, and whenever a new one is posted they ask
 * StampingsRepository for the server stampings and the locally stored original stampings of the
 * range. Apart from the constructor's default, setTriggers and forceUpdate are the only writers of
 * the triple, so they drive every refetch.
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
import it.eldefen.peoplemobile.models.OriginalStampingModel;
import it.eldefen.peoplemobile.models.ProfileModel;
import it.eldefen.peoplemobile.models.StampingModel;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.repositories.ProfileRepository;
import it.eldefen.peoplemobile.repositories.StampingsRepository;
import it.eldefen.peoplemobile.utils.DateUtils;

import java.time.ZoneId;
import java.util.Date;
import java.util.List;

import kotlin.Triple;

public class StampingHistoryFragmentPresenter extends AndroidViewModel {

    private final Application mApplication;
    private LiveData<Payload<List<StampingModel>>> mStampings; //Stampings
    private LiveData<List<OriginalStampingModel>> mLocalOriginalStampings; //Stampings
    private MutableLiveData<Triple<Long, Long, Long>> mWeekDates; //From,to,lastupdate
    private MutableLiveData<CalendarDay> mSelectedDate; //Calendar selected Date
    private LiveData<Payload<ProfileModel>> mProfile; //Profile

    public StampingHistoryFragmentPresenter(Application application) {
        super(application);
        mApplication = application;
        mWeekDates = new MutableLiveData<>();
        mSelectedDate = new MutableLiveData<>();
        //Set a default value for selected day:
        setSelectedDate(new CalendarDay(new Date( System.currentTimeMillis() ).toInstant().atZone(ZoneId.systemDefault()).toLocalDate(), DayOwner.THIS_MONTH));
        //Set a default value for fromDate, toDate and lastUpdate:
        mWeekDates.postValue(new Triple<>(
                DateUtils.getFirstDayOfThisWeek(System.currentTimeMillis()),
                DateUtils.getLastDayOfThisWeek(System.currentTimeMillis())
                , System.currentTimeMillis()));

        // Fetches only when both bounds are non-null and non-zero. Otherwise it switches to
        // AbsentLiveData instead of fetching.
        mStampings = Transformations.switchMap(mWeekDates,datesTriple -> {
            if(datesTriple!=null && datesTriple.component1()!=null && datesTriple.component2()!=null
                    && datesTriple.component1() != 0L && datesTriple.component2() != 0L) {
                return StampingsRepository.getInstance(mApplication).fetchStampings(datesTriple.component1(), datesTriple.component2());
            }else{
                return AbsentLiveData.create();
            }
        });
        // Unlike the stream above, this one checks only for nulls, so a zero bound still reaches
        // the local query.
        mLocalOriginalStampings = Transformations.switchMap(mWeekDates, triple -> {
            if(triple != null && triple.component1()!=null && triple.component2()!=null){
                return StampingsRepository.getInstance(mApplication).
                        getOriginalStampingsFromTo(triple.component1(), triple.component2());
            }else {
                return AbsentLiveData.create();
            }
        });
        mProfile = ProfileRepository.getInstance(application).getFromDb();
    }


    /**
     * Returns false and posts nothing when from equals the stored start and either to equals the
     * stored end or the current millisecond equals the stored update time. Otherwise it posts
     * (from, to, now) and returns true. Example: with stored (1000, 2000, t), setTriggers(1000,
     * 2000) gives false, while setTriggers(1000, 3000) gives true. It reads getValue(), which
     * postValue updates only later on the main thread, so back-to-back calls compare against the
     * last delivered triple.
     */
    public boolean setTriggers(long from, long to){
        if(mWeekDates.getValue().component1()==from && (mWeekDates.getValue().component2()==to
                || System.currentTimeMillis()==mWeekDates.getValue().component3())){
            return false;
        }
        mWeekDates.postValue(new Triple<>(from, to, System.currentTimeMillis()));
        return true;
    }

    public LiveData<Payload<List<StampingModel>>> getStampings() {
        return mStampings;
    }

    public void setSelectedDate(CalendarDay date){
        mSelectedDate.postValue(date);
    }

    public MutableLiveData<CalendarDay> getSelectedDate(){
        return mSelectedDate;
    }

    /**
     * Keeps the current range and renews only the time, which re-runs both switchMap fetches for
     * the same week. It does nothing while no triple has been delivered yet.
     */
    public void forceUpdate(){
        if(mWeekDates!=null && mWeekDates.getValue()!=null)
            mWeekDates.postValue(new Triple<>(mWeekDates.getValue().component1(), mWeekDates.getValue().component2(), System.currentTimeMillis()));
    }

    public LiveData<Payload<ProfileModel>> getProfile(){
        return mProfile;
    }

    public LiveData<List<OriginalStampingModel>> getLocalOriginalStampings() {
        return mLocalOriginalStampings;
    }
}
