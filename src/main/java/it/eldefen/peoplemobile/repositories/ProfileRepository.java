/*
 * Loads the user's profile from the server and caches it in the local database, reads the cached
 * copy back, and fetches avatars and widget counters. Each method returns a fresh LiveData of
 * Payload and fills it by observing a source LiveData. The profile request, the counters request
 * and the database read stop observing after the first emission; the avatar request keeps its
 * observer. The work area and profile id kept in shared preferences are read at call time to
 * select which profile is requested or read.
 */
package it.eldefen.peoplemobile.repositories;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.enums.ManagedStatusCodes;
import it.eldefen.peoplemobile.models.AvatarModel;
import it.eldefen.peoplemobile.models.ProfileModel;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperWidgetCounters;
import it.eldefen.peoplemobile.payloads.OperationStatus;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.sources.db.ProfilePersistenceSource;
import it.eldefen.peoplemobile.sources.net.ProfileNetworkSource;
import it.eldefen.peoplemobile.sources.sharedprefs.CommonSharedPrefSource;

public class ProfileRepository extends BaseRepository {

    /*
     * For Singleton instantiation
     */
    private static volatile ProfileRepository sInstance;

    /**
     * Database source - the profile fetched from the network is saved here
     * and can then be read back locally
     */
    private ProfilePersistenceSource mProfilePersistenceSource;

    /**
     * Nework source
     */
    private ProfileNetworkSource mProfileNetworkSource;

    /**
     * Shared preferences needed to retrieve some constants stored in it
     */
    private CommonSharedPrefSource mCommonSharedPrefSource;

    /*
     * Prevent direct instantiation.
     */
    private ProfileRepository(Application application) {
        super(application);

        mProfilePersistenceSource = ProfilePersistenceSource.getInstance(application);
        mProfileNetworkSource = ProfileNetworkSource.getInstance(application);
        mCommonSharedPrefSource = CommonSharedPrefSource.getInstance(application);
    }

    /**
     * Double-checked locking on the volatile instance: only the first call builds the three
     * sources.
     */
    public static ProfileRepository getInstance(Application application) {
        if (sInstance == null) {
            synchronized (ProfileRepository.class) {
                if (sInstance == null) {
                    sInstance = new ProfileRepository(application);
                }
            }
        }
        return sInstance;
    }


    /**
     * Posts IN_PROGRESS, then requests the profile for the stored work area and person code. On an
     * OK reply the profile is sent to the database first and then posted as SUCCESS with the
     * snackbar_profile_updated text, so here the message field is filled on success, unlike in the
     * other methods.
     */
    public MutableLiveData<Payload<ProfileModel>> getFromNetwork(){

        final MutableLiveData<Payload<ProfileModel>> profilePayload = new MutableLiveData<>();

        profilePayload.postValue(new Payload<ProfileModel>(OperationStatus.IN_PROGRESS, null, null));

        String client = mCommonSharedPrefSource.readWorkArea();
        String codicePersona = mCommonSharedPrefSource.readProfileId();


        final LiveData<ResponseWrapperRoot<ProfileModel>> responseNetworkLiveData =  mProfileNetworkSource.getById(client,codicePersona);

        responseNetworkLiveData.observeForever(new Observer<ResponseWrapperRoot<ProfileModel>>() {
            @Override
            public void onChanged(ResponseWrapperRoot<ProfileModel> profileModelResponseWrapperRoot) {
                // Only the first reply is handled, because the observer is removed before any
                // branch runs.
                responseNetworkLiveData.removeObserver(this);

                if(profileModelResponseWrapperRoot==null || profileModelResponseWrapperRoot.mResult==null){
                    profilePayload.postValue(new Payload<>(OperationStatus.FAILED, mApplication.getResources().getString(R.string.snackbar_error_generic), null));
                }

                else if(profileModelResponseWrapperRoot.mResult.mStatusCode != ManagedStatusCodes.OK.getCode()){
                    profilePayload.postValue(new Payload<>(OperationStatus.FAILED, profileModelResponseWrapperRoot.mResult.mErrorMessage,null));

                }



                else {
                    // The downloaded profile is handed to the persistence source before SUCCESS is
                    // posted.
                    mProfilePersistenceSource.insert(profileModelResponseWrapperRoot.mResult.mResponse);
                    profilePayload.postValue(new Payload<>(OperationStatus.SUCCESS, mApplication.getResources().getString(R.string.snackbar_profile_updated), profileModelResponseWrapperRoot.mResult.mResponse));
                }
            }
        });



        return profilePayload;

    }

    /**
     * No IN_PROGRESS or FAILED value is ever posted. If the first value read is null, for example
     * when no profile is cached for this person code, the observer is removed and the returned
     * LiveData stays without a value.
     */
    public MutableLiveData<Payload<ProfileModel>> getFromDb(){

        final MutableLiveData<Payload<ProfileModel>> profilePayload = new MutableLiveData<>();

        String personCode = mCommonSharedPrefSource.readProfileId();

        // The lookup uses only the person code from shared preferences; the work area plays no
        // part in the local read.
        final LiveData<ProfileModel> responseLocalLiveData =  mProfilePersistenceSource.get(personCode);

        responseLocalLiveData.observeForever(new Observer<ProfileModel>() {
            @Override
            public void onChanged(ProfileModel profileModel) {
                responseLocalLiveData.removeObserver(this);
                if(profileModel!=null){
                    profilePayload.postValue(new Payload<>(OperationStatus.SUCCESS, null, profileModel));

                }




            }
        });

        return profilePayload;


    }

    /**
     * Unlike the other requests, no status code is checked. Any reply with a non-null response
     * body counts as SUCCESS, and anything missing gives FAILED with the generic text. The
     * observer stays registered, so each further emission posts another Payload.
     */
    public LiveData<Payload<AvatarModel>> fetchAvatar(String sha){
        MutableLiveData<Payload<AvatarModel>> finalResult = new MutableLiveData<>();
        finalResult.postValue(new Payload<>(OperationStatus.IN_PROGRESS,null,null));
        mProfileNetworkSource.getAvatarBySha(sha).observeForever(new Observer<ResponseWrapperRoot<AvatarModel>>() {
            @Override
            public void onChanged(ResponseWrapperRoot<AvatarModel> responseWrapperNullableRoot) {
                if(responseWrapperNullableRoot==null || responseWrapperNullableRoot.mResult==null || responseWrapperNullableRoot.mResult.mResponse==null){
                    finalResult.postValue(new Payload<>(OperationStatus.FAILED, mApplication.getResources().getString(R.string.snackbar_error_generic), null));

                }
                else {
                    finalResult.postValue(new Payload<>(OperationStatus.SUCCESS, null, responseWrapperNullableRoot.mResult.mResponse));

                }
            }
        });
        return finalResult;
    }

    /**
     * Same flow as getFromNetwork, without caching. The first reply gives FAILED with the generic
     * text when the result is missing, FAILED with the server message on a non-OK code, or SUCCESS
     * with the counters wrapper unchanged.
     */
    public MutableLiveData<Payload<ResponseWrapperWidgetCounters>> getAllCounters(){
        final MutableLiveData<Payload<ResponseWrapperWidgetCounters>> profilePayload = new MutableLiveData<>();

        // As elsewhere, postValue may merge this value with a fast reply, so observers may see
        // only the final result.
        profilePayload.postValue(new Payload<ResponseWrapperWidgetCounters>(OperationStatus.IN_PROGRESS, null, null));




        final LiveData<ResponseWrapperRoot<ResponseWrapperWidgetCounters>> responseNetworkLiveData =  mProfileNetworkSource.getAllCounters();

        responseNetworkLiveData.observeForever(new Observer<ResponseWrapperRoot<ResponseWrapperWidgetCounters>>() {
            @Override
            public void onChanged(ResponseWrapperRoot<ResponseWrapperWidgetCounters> counters) {
                responseNetworkLiveData.removeObserver(this);

                if(counters==null || counters.mResult==null){
                    profilePayload.postValue(new Payload<>(OperationStatus.FAILED, mApplication.getResources().getString(R.string.snackbar_error_generic), null));
                }

                else if(counters.mResult.mStatusCode != ManagedStatusCodes.OK.getCode()){
                    profilePayload.postValue(new Payload<>(OperationStatus.FAILED, counters.mResult.mErrorMessage,null));

                }



                else {

                    profilePayload.postValue(new Payload<>(OperationStatus.SUCCESS, null, counters.mResult.mResponse));
                }
            }
        });



        return profilePayload;
    }


}
