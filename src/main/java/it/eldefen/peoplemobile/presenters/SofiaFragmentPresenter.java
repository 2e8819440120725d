/*
 * Serves a screen that records a clock stamping and controls locks, as a ViewModel over four
 * repository singletons fetched in the constructor. stamping captures the current instant and time
 * zone and splits the zone offset into hours and minutes. It passes these with the caller's fields
 * to the stampings repository and returns that repository's LiveData. The lock methods forward
 * straight to SofiaRepository, which owns scanning, device lists and favourites. The profile comes
 * from the local database and a preference flag comes from the preferences repository.
 */
package it.eldefen.peoplemobile.presenters;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import it.eldefen.peoplemobile.interfaces.SofiaCallbacks;
import it.eldefen.peoplemobile.models.ProfileModel;
import it.eldefen.peoplemobile.models.SofiaLockModel;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperSaveStamping;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.repositories.PreferencesRepository;
import it.eldefen.peoplemobile.repositories.ProfileRepository;
import it.eldefen.peoplemobile.repositories.SofiaRepository;
import it.eldefen.peoplemobile.repositories.StampingsRepository;
import it.eldefen.peoplemobile.utils.DateUtils;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class SofiaFragmentPresenter extends AndroidViewModel {

    private SofiaRepository mSofiaRepository;
    private StampingsRepository mStampingsRepository;
    private ProfileRepository mProfileRepository;
    private PreferencesRepository mPreferencesRepository;

    public SofiaFragmentPresenter(Application application, Activity activity) {
        super(application);
        mSofiaRepository = SofiaRepository.getInstance(application);
        mStampingsRepository = StampingsRepository.getInstance(application);
        mProfileRepository = ProfileRepository.getInstance(application);
        mPreferencesRepository = PreferencesRepository.getInstance(application);
    }

    /**
     * Returns the repository's LiveData for the save. Direction, terminal, causal, quantity, note
     * and controlDate are passed through untouched.
     */
    public LiveData<Payload<ResponseWrapperSaveStamping>> stamping(String direction, String terminal, String causal, Integer causalQuantity, String note, String controlDate){

        Calendar clock = new GregorianCalendar();
        long millis = clock.getTime().getTime ();
        // The pattern carries no zone offset, which is why the offset and the zone ID are sent as
        // separate values below.
        String date = DateUtils.getStringFormat (millis, "yyyy-MM-dd'T'HH:mm:ss");

        // The offset is taken at that instant, so it includes daylight saving. Whole hours go to
        // tza and the remaining minutes go to ola. Example: UTC+5:30 gives 19,800,000 ms, which
        // yields tza 5 and ola 30. For -3:30 both values come out negative, because integer
        // division truncates toward zero.
        int offsetInMillis = clock.getTimeZone().getOffset(millis);
        int tza = offsetInMillis / (60 * 60 * 1000);
        int ola = (offsetInMillis % (60 * 60 * 1000)) / (60 * 1000);
        // The zone ID comes from the calendar's time zone, which for a new GregorianCalendar is
        // the device default, for example "Europe/Rome".
        String tnz = clock.getTimeZone().getID();

        return mStampingsRepository.saveStamping (date, direction, terminal, causal, causalQuantity, note, tza, ola, tnz, null, controlDate);
    }

    public MutableLiveData<Payload<ProfileModel>> getProfile(){
        return mProfileRepository.getFromDb();
    }

    public void openLock(SofiaLockModel lock, SofiaCallbacks callbacks){
        mSofiaRepository.openLock (lock, callbacks);
    }

    public void switchFavorite (SofiaLockModel sofiaLockModel){
        mSofiaRepository.switchFavorite (sofiaLockModel);
    }

    public void initializeJago(Activity activity, String sofiaUrl) {
        // The false flag is fixed here, so callers can choose only the Activity and the URL.
        mSofiaRepository.initializeJago (activity, false, sofiaUrl);
    }

    public void stopJagoScan(){
        mSofiaRepository.stopJagoScan ();
    }

    public void startJagoScan(){
        mSofiaRepository.startJagoScan ();
    }

    public MutableLiveData<Payload<List<SofiaLockModel>>> getDevices(){
        return mSofiaRepository.getDevices ();
    }

    public boolean getIsUseAverageSignal(){
        // Reads the preference on every call, because nothing is cached in the presenter.
        return mPreferencesRepository.isUseAverageSignal();
    }
}
