/*
 * Serves the dashboard: open or empty containers, this month's containers, and today's remote and
 * local stampings. It also covers saving a new stamping, lock control through the Sofia
 * repository, widget preference flags and widget counters. A single timestamp LiveData,
 * mLastUpdate, drives all four data sources, so one update() call refreshes every widget together.
 * Until update() is first called, none of these sources loads.
 */
package it.eldefen.peoplemobile.presenters;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import it.eldefen.peoplemobile.interfaces.SofiaCallbacks;
import it.eldefen.peoplemobile.misc_objects.AbsentLiveData;
import it.eldefen.peoplemobile.models.ContainerModel;
import it.eldefen.peoplemobile.models.OriginalStampingModel;
import it.eldefen.peoplemobile.models.ProfileModel;
import it.eldefen.peoplemobile.models.SofiaLockModel;
import it.eldefen.peoplemobile.models.StampingModel;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperSaveStamping;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperWidgetCounters;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.repositories.ContainerRepository;
import it.eldefen.peoplemobile.repositories.PreferencesRepository;
import it.eldefen.peoplemobile.repositories.ProfileRepository;
import it.eldefen.peoplemobile.repositories.SofiaRepository;
import it.eldefen.peoplemobile.repositories.StampingsRepository;
import it.eldefen.peoplemobile.utils.DateUtils;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class DashboardFragmentPresenter extends AndroidViewModel {

    private Application mApplication;

    /**
     * Kept for the lifetime of the presenter; the lock, favorite, scan and device methods all
     * forward to this one repository instance.
     */
    private SofiaRepository mSofiaRepository;

    private LiveData<Payload<List<ContainerModel>>> mRecentContainers;
    private LiveData<Payload<List<ContainerModel>>> mThisMonthContainers;

    private LiveData<Payload<List<StampingModel>>> mTodayStampings;
    private LiveData<List<OriginalStampingModel>> mLocalTodayStampings;

    private MutableLiveData<Long> mLastUpdate;

    private StampingsRepository mStampingsRepository;

    private PreferencesRepository mPreferencesRepository;

    private ProfileRepository mProfileRepository;


    public DashboardFragmentPresenter(@NonNull final Application application, int nRecents) {
        super(application);
        mApplication = application;

        mSofiaRepository = SofiaRepository.getInstance(application);
        mStampingsRepository = StampingsRepository.getInstance(application);

        mPreferencesRepository = PreferencesRepository.getInstance(application);

        mProfileRepository = ProfileRepository.getInstance(application);

        mLastUpdate = new MutableLiveData<>();

        // Each non-null timestamp replaces the source with a new repository query. A null
        // timestamp gives an empty placeholder source.
        mRecentContainers = Transformations.switchMap(mLastUpdate, (input) -> {
            if(input != null)
                return ContainerRepository.getInstance(application).getOpenOrEmptyContainers();
            else
                return AbsentLiveData.create();
        });

        mThisMonthContainers = Transformations.switchMap(mLastUpdate, (input) -> {
            if(input != null)
                return ContainerRepository.getInstance(application).getThisMonthsContainers();
            else
                return AbsentLiveData.create();
        });

        // Passes the current time as both the start and the end, and leaves it to the repository
        // to turn that into today's range. The time is taken when the trigger fires, not when the
        // presenter is built.
        mTodayStampings = Transformations.switchMap(mLastUpdate, (input) -> {
            if(input != null)
                return StampingsRepository.getInstance(application).fetchStampings(System.currentTimeMillis(), System.currentTimeMillis());
            else
                return AbsentLiveData.create();
        });

        // This is the locally stored counterpart of the remote stampings above. It also re-reads
        // the time on each trigger, so a refresh after midnight queries the new day.
        mLocalTodayStampings = Transformations.switchMap(mLastUpdate, (input) -> {
            if(input != null)
                return StampingsRepository.getInstance(application).getOriginalStampingsFromTo(System.currentTimeMillis(), System.currentTimeMillis());
            else
                return AbsentLiveData.create();
        });

    }

    /**
     * Stamps the current moment and sends the local zone's offset and id with it, so the server
     * can interpret the formatted time.
     */
    public LiveData<Payload<ResponseWrapperSaveStamping>> stamping(String direction, String terminal, String causal, Integer causalQuantity, String note, String controlDate){

        Calendar cal = new GregorianCalendar();
        long currentTimeMillis  = cal.getTime().getTime();
        String date = DateUtils.getStringFormat(currentTimeMillis, "yyyy-MM-dd'T'HH:mm:ss");
        int offsetMillis = cal.getTimeZone().getOffset(currentTimeMillis);
        // The offset is split with truncating division. For example, 19800000 ms gives 5 hours and
        // 30 minutes, and -12600000 ms gives -3 hours and -30 minutes, so both parts carry the
        // sign.
        int offsetHours = offsetMillis / (60*60*1000);
        int offsetMinutes = (offsetMillis % (60*60*1000)) / (60*1000);
        String timeZoneId = cal.getTimeZone().getID();


       // The null passed here fills a parameter of the repository call that this screen does not
       // supply.
       return mStampingsRepository.saveStamping(date, direction, terminal, causal, causalQuantity, note, offsetHours, offsetMinutes, timeZoneId, null, controlDate);
    }


    /**
     * Calls the repository on every invocation instead of caching the result, unlike the sources
     * built in the constructor.
     */
    public MutableLiveData<Payload<ProfileModel>> getProfile() {
        return mProfileRepository.getFromDb();
    }

    public void openLock(SofiaLockModel lockModel, SofiaCallbacks callbacks) {
        mSofiaRepository.openLock(lockModel, callbacks);
    }

    public void switchFavorite(SofiaLockModel model) {
        mSofiaRepository.switchFavorite(model);
    }

    public void initializeJago(Activity activity, String sofiaUrl) {
        mSofiaRepository.initializeJago(activity,true , sofiaUrl);
    }

    public void stopJagoScan() {
        mSofiaRepository.stopJagoScan();
    }

    public void startJagoScan() {
        mSofiaRepository.startJagoScan();
    }

    public MutableLiveData<Payload<List<SofiaLockModel>>> getDevices() {
        return mSofiaRepository.getDevices();
    }

    public LiveData<Payload<List<ContainerModel>>> getRecentContainers() {
        return mRecentContainers;
    }
    public LiveData<Payload<List<StampingModel>>> getTodayStampings() {
        return mTodayStampings;
    }
    public LiveData<List<OriginalStampingModel>> getLocalTodayStampings() {return mLocalTodayStampings;}
    public LiveData<Payload<List<ContainerModel>>> getThisMonthContainers() {
        return mThisMonthContainers;
    }

    /**
     * The current time guarantees a new trigger value, so every call refetches all four sources.
     */
    public void update() {
        mLastUpdate.postValue(System.currentTimeMillis());
    }

    public boolean isExpenseRecentWidgetEnabled() {
        // Widget switches are read from preferences on each call, so a change in settings shows up
        // the next time the dashboard asks.
        return PreferencesRepository.getInstance(mApplication).isExpenseRecentWidgetOn();
    }
    public boolean isStampingsWidgetEnabled() {
        return PreferencesRepository.getInstance(mApplication).isStampingsWidgetOn();
    }
    public boolean isSofiaWidgetEnabled() {
        return PreferencesRepository.getInstance(mApplication).isSofiaWidgetOn();
    }
    public boolean areThereAnyFavorites() {
        // Returns true as soon as at least one Sofia favorite is stored.
        return !PreferencesRepository.getInstance(mApplication).getSofiaFavorites().isEmpty();
    }
    public boolean isCountersEmployeeWidgetEnabled () {
        return (PreferencesRepository.getInstance(mApplication).isCountersEmployeeWidgetEnabled());
    }

    public boolean getIsUseAverageSignal() {
        return mPreferencesRepository.isUseAverageSignal();
    }

    /**
     * Not tied to mLastUpdate; each call asks the profile repository for counters directly.
     */
    public MutableLiveData<Payload<ResponseWrapperWidgetCounters>> getAllWidgetCounters() {
        return ProfileRepository.getInstance(mApplication).getAllCounters();
    }
}
