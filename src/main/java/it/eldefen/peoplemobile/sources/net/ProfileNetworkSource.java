/*
 * Fetches profile data, avatars and widget counters from the remote profile API through one shared
 * instance. Each public method creates a new LiveData and asks the base class to initialize the
 * connection. Only if initialization succeeds does it build a request and send it with the common
 * header values from mHeaders. The Retrofit callback then posts the response body. Every failure
 * posts null: failed initialization, a failed call, or a response with no body (Retrofit gives a
 * null body for a non-success status). Observers therefore see the same null for all of these
 * cases.
 */
package it.eldefen.peoplemobile.sources.net;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import it.eldefen.peoplemobile.models.AvatarModel;
import it.eldefen.peoplemobile.models.ProfileModel;
import it.eldefen.peoplemobile.network.CommonRetrofitClient;
import it.eldefen.peoplemobile.network.apis.RetrofitProfileApi;
import it.eldefen.peoplemobile.network.callbacks.InitializationCallback;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperAvatar;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperProfile;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperWidgetCounters;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperWidgetCounters;
import it.eldefen.peoplemobile.sources.sharedprefs.CommonSharedPrefSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends BaseNetworkSource, which supplies the initialize method and the mHeaders and
 * mApplication fields used by every request below.
 */
public class ProfileNetworkSource extends BaseNetworkSource{

    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully constructed
     * instance to threads that read the field without taking the lock.
     */
    private static volatile ProfileNetworkSource sInstance;

    /**
     * Retrofit proxy for the profile endpoints, created once when the single instance is built.
     */
    private RetrofitProfileApi mRemoteApi;

    private ProfileNetworkSource(Application application) {
        super(application);
        mRemoteApi = CommonRetrofitClient.getInstance().create(RetrofitProfileApi.class);
    }

    /**
     * Double-checked locking. The outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from building two instances. The
     * Application passed on any later call is ignored.
     */
    public static ProfileNetworkSource getInstance(Application application) {
        if (sInstance == null) {
            synchronized (ProfileNetworkSource.class) {
                if (sInstance == null) {
                    sInstance = new ProfileNetworkSource(application);
                }
            }
        }
        return sInstance;
    }

    /**
     * Returns at once, before any network work finishes. The returned LiveData later receives one
     * value: the response body, or null if initialization fails, the call fails, or the server
     * answers with a non-success status. Callers must observe the returned object to get the
     * result.
     */
    public MutableLiveData<ResponseWrapperRoot<ProfileModel>> getById(String workArea, String userId){
        MutableLiveData<ResponseWrapperRoot<ProfileModel>> result = new MutableLiveData<>();

        // inizializza la connessione
        this.initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {

                //costruisco l'oggetto e lo invio al server
                RequestWrapperProfile post = new RequestWrapperProfile(workArea,userId,"",true);

                // Unlike the avatar and counter requests in this class, this call also sends the
                // activation code header.
                mRemoteApi.getProfile(
                        post,
                        mHeaders.getAppName(),
                        mHeaders.getAppVersion(),
                        mHeaders.getLanguage(),
                        mHeaders.getFormat(),
                        mHeaders.getAuthorization(),
                        mHeaders.getEncoding(),
                        mHeaders.getCharset(),
                        mHeaders.getActivationCode()

                ).enqueue(new Callback<ResponseWrapperRoot<ProfileModel>>() {

                    @Override
                    public void onResponse(@NonNull Call<ResponseWrapperRoot<ProfileModel>> call, @NonNull Response<ResponseWrapperRoot<ProfileModel>> response) {
                        ResponseWrapperRoot<ProfileModel> res = response.body();
                        // postValue hands the value over to the main thread, so it can be called
                        // from whatever thread Retrofit uses to run this callback.
                        result.postValue(res);
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseWrapperRoot<ProfileModel>> call, @NonNull Throwable t) {
                        result.postValue(null);
                    }
                });

            }
            @Override
            public void onInitializationFailed() {
                result.postValue(null);
            }
        });
        return result;
    }

    /**
     * The work area, profile id and subject id are read from shared preferences inside the success
     * callback. The request therefore carries the values stored when initialization completes, not
     * when this method was called.
     */
    public MutableLiveData<ResponseWrapperRoot<AvatarModel>> getAvatarBySha(String sha){
        MutableLiveData<ResponseWrapperRoot<AvatarModel>> obj = new MutableLiveData<>();

        // inizializza la connessione
        initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {

                //costruisco l'oggetto e lo invio al server
                String workarea = CommonSharedPrefSource.getInstance(mApplication).readWorkArea();
                String userid = CommonSharedPrefSource.getInstance(mApplication).readProfileId();
                String subjectId = CommonSharedPrefSource.getInstance(mApplication).readSubjectId();
                RequestWrapperAvatar post = new RequestWrapperAvatar(workarea,userid,subjectId,sha);

                mRemoteApi.getAvatar(
                        post,
                        mHeaders.getAppName(),
                        mHeaders.getAppVersion(),
                        mHeaders.getLanguage(),
                        mHeaders.getFormat(),
                        mHeaders.getAuthorization(),
                        mHeaders.getEncoding(),
                        mHeaders.getCharset()

                        ).enqueue(new Callback<ResponseWrapperRoot<AvatarModel>>() {
                    @Override
                    public void onResponse(Call<ResponseWrapperRoot<AvatarModel>> call, Response<ResponseWrapperRoot<AvatarModel>> response) {
                        ResponseWrapperRoot<AvatarModel> res = response.body();
                        // A null body, as on a non-success HTTP status, is posted as is and looks
                        // the same to observers as the failure paths below.
                        obj.postValue(res);

                    }
                    @Override
                    public void onFailure(Call<ResponseWrapperRoot<AvatarModel>> call, Throwable t) {
                        obj.postValue(null);
                    }
                });

            }

            @Override
            public void onInitializationFailed() {
                obj.postValue(null);
            }
        });
        return obj;
    }

    /**
     * Posts the counters response, or null on any failure, to the returned LiveData exactly as the
     * other methods in this class do.
     */
    public MutableLiveData<ResponseWrapperRoot<ResponseWrapperWidgetCounters>> getAllCounters(){
        MutableLiveData<ResponseWrapperRoot<ResponseWrapperWidgetCounters>> obj = new MutableLiveData<>();

        // Unlike getAvatarBySha, the stored identifiers are read here, before initialization. The
        // request uses the values present at call time, even if preferences change while
        // initialization is pending.
        String workArea = CommonSharedPrefSource.getInstance(mApplication).readWorkArea();
        String userId = CommonSharedPrefSource.getInstance(mApplication).readProfileId();
        String subjectId = CommonSharedPrefSource.getInstance(mApplication).readSubjectId();

        // inizializza la connessione
        initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {

                //costruisco l'oggetto e lo invio al server
                RequestWrapperWidgetCounters post = new RequestWrapperWidgetCounters(workArea,userId,subjectId, true, true, true);

                mRemoteApi.getWidgetCounters(
                        post,
                        mHeaders.getAppName(),
                        mHeaders.getAppVersion(),
                        mHeaders.getLanguage(),
                        mHeaders.getFormat(),
                        mHeaders.getAuthorization(),
                        mHeaders.getEncoding(),
                        mHeaders.getCharset()

                ).enqueue(new Callback<ResponseWrapperRoot<ResponseWrapperWidgetCounters>>() {
                    @Override
                    public void onResponse(Call<ResponseWrapperRoot<ResponseWrapperWidgetCounters>> call, Response<ResponseWrapperRoot<ResponseWrapperWidgetCounters>> response) {
                        ResponseWrapperRoot<ResponseWrapperWidgetCounters> res = response.body();
                        // As in the other requests, a missing body and a transport failure both
                        // reach observers as null.
                        obj.postValue(res);

                    }
                    @Override
                    public void onFailure(Call<ResponseWrapperRoot<ResponseWrapperWidgetCounters>> call, Throwable t) {
                        obj.postValue(null);
                    }
                });

            }

            @Override
            public void onInitializationFailed() {
                obj.postValue(null);
            }
        });
        return obj;
    }

}
