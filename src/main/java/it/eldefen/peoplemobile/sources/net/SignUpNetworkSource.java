/*
 * Drives the sign-up steps and logout against the remote profile API through one shared instance.
 * Every method follows the same path: create a LiveData, initialize the connection through the
 * base class, build the request only after initialization succeeds, send it with the common
 * headers from mHeaders, and post the response body. Any failure, including a non-success HTTP
 * status where Retrofit gives a null body, posts null. Callers therefore cannot tell the kinds of
 * failure apart from the value alone. The class keeps no state between calls and does not enforce
 * any order of steps. Logout takes its identifiers from shared preferences rather than from
 * arguments.
 */
package it.eldefen.peoplemobile.sources.net;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import it.eldefen.peoplemobile.models.SignUpModel;
import it.eldefen.peoplemobile.network.CommonRetrofitClient;
import it.eldefen.peoplemobile.network.apis.RetrofitProfileApi;
import it.eldefen.peoplemobile.network.callbacks.InitializationCallback;
import it.eldefen.peoplemobile.network.constants.Constants;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperLogout;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperSignUp;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperLogout;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.sources.sharedprefs.CommonSharedPrefSource;
import it.eldefen.peoplemobile.utils.DateUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relies on the base class for initialize, mHeaders and mApplication.
 */
public class SignUpNetworkSource extends BaseNetworkSource{

    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built instance.
     */
    private static volatile SignUpNetworkSource sInstance;

    /**
     * Uses the same profile API interface as ProfileNetworkSource, here for the sign-up and logout
     * endpoints.
     */
    private RetrofitProfileApi mRemoteApi;

    private SignUpNetworkSource(Application application) {
        super(application);
        mRemoteApi = CommonRetrofitClient.getInstance().create(RetrofitProfileApi.class);
    }

    /**
     * Double-checked locking creates the instance at most once. The Application given on any later
     * call is ignored.
     */
    public static SignUpNetworkSource getInstance(Application application) {
        if (sInstance == null) {
            synchronized (SignUpNetworkSource.class) {
                if (sInstance == null) {
                    sInstance = new SignUpNetworkSource(application);
                }
            }
        }
        return sInstance;
    }

    /**
     * Returns immediately. The LiveData later gets the response body, or null on initialization
     * failure, transport failure or a non-success status.
     */
    public MutableLiveData<ResponseWrapperRoot<SignUpModel>> signUpStep1(String workarea, String email){
        MutableLiveData<ResponseWrapperRoot<SignUpModel>> result = new MutableLiveData<>();

        // inizializza la connessione
        this.initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {

                //costruisco l'oggetto e lo invio al server
                RequestWrapperSignUp post = new RequestWrapperSignUp(workarea, email, false);

                mRemoteApi.signUpStep1(
                        post,
                        mHeaders.getAppName(),
                        mHeaders.getAppVersion(),
                        mHeaders.getLanguage(),
                        mHeaders.getFormat(),
                        mHeaders.getAuthorization(),
                        mHeaders.getEncoding(),
                        mHeaders.getCharset()

                ).enqueue(new Callback<ResponseWrapperRoot<SignUpModel>>() {

                    @Override
                    public void onResponse(@NonNull Call<ResponseWrapperRoot<SignUpModel>> call, @NonNull Response<ResponseWrapperRoot<SignUpModel>> response) {
                        ResponseWrapperRoot<SignUpModel> res = response.body();
                        // postValue can be called from any thread and delivers the value to
                        // observers on the main thread.
                        result.postValue(res);
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseWrapperRoot<SignUpModel>> call, @NonNull Throwable t) {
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
     * Sends the same request body as signUpStep1, and only the remote method differs. A change to
     * the request fields stays consistent between the two only if both methods are edited
     * together.
     */
    public MutableLiveData<ResponseWrapperRoot<SignUpModel>> signUpStep1OnlyEmail(String workarea, String email){
        MutableLiveData<ResponseWrapperRoot<SignUpModel>> result = new MutableLiveData<>();

        // inizializza la connessione
        this.initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {

                //costruisco l'oggetto e lo invio al server
                RequestWrapperSignUp post = new RequestWrapperSignUp(workarea, email, false);

                mRemoteApi.signUpStep1OnlyEmail(
                        post,
                        mHeaders.getAppName(),
                        mHeaders.getAppVersion(),
                        mHeaders.getLanguage(),
                        mHeaders.getFormat(),
                        mHeaders.getAuthorization(),
                        mHeaders.getEncoding(),
                        mHeaders.getCharset()

                ).enqueue(new Callback<ResponseWrapperRoot<SignUpModel>>() {

                    @Override
                    public void onResponse(@NonNull Call<ResponseWrapperRoot<SignUpModel>> call, @NonNull Response<ResponseWrapperRoot<SignUpModel>> response) {
                        ResponseWrapperRoot<SignUpModel> res = response.body();
                        result.postValue(res);
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseWrapperRoot<SignUpModel>> call, @NonNull Throwable t) {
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
     * Sends the activation code together with platform details. The result and failure handling
     * match the other steps.
     */
    public MutableLiveData<ResponseWrapperRoot<SignUpModel>> signUpStep2(String workarea, String email, String activationCode){
        MutableLiveData<ResponseWrapperRoot<SignUpModel>> result = new MutableLiveData<>();

        // inizializza la connessione
        this.initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {

                //costruisco l'oggetto e lo invio al server
                RequestWrapperSignUp post = new RequestWrapperSignUp(workarea, email, false, "android", Constants.OPERATING_SYSTEM_VERSION, mHeaders.getAppVersion(), activationCode, null);

                mRemoteApi.signUpStep2(
                        post,
                        mHeaders.getAppName(),
                        mHeaders.getAppVersion(),
                        mHeaders.getLanguage(),
                        mHeaders.getFormat(),
                        mHeaders.getAuthorization(),
                        mHeaders.getEncoding(),
                        mHeaders.getCharset()

                ).enqueue(new Callback<ResponseWrapperRoot<SignUpModel>>() {

                    @Override
                    public void onResponse(@NonNull Call<ResponseWrapperRoot<SignUpModel>> call, @NonNull Response<ResponseWrapperRoot<SignUpModel>> response) {
                        ResponseWrapperRoot<SignUpModel> res = response.body();
                        result.postValue(res);
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseWrapperRoot<SignUpModel>> call, @NonNull Throwable t) {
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
     * Takes only an email and a profile id and needs no work area. It still sends the platform and
     * version details.
     */
    public MutableLiveData<ResponseWrapperRoot<SignUpModel>> signUpStepSingle(String email, String profileId){
        MutableLiveData<ResponseWrapperRoot<SignUpModel>> result = new MutableLiveData<>();

        // inizializza la connessione
        this.initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {

                //costruisco l'oggetto e lo invio al server
                RequestWrapperSignUp post = new RequestWrapperSignUp(null, email, false, "android", Constants.OPERATING_SYSTEM_VERSION, mHeaders.getAppVersion(), null, profileId);

                mRemoteApi.signUpStepSingle(
                        post,
                        mHeaders.getAppName(),
                        mHeaders.getAppVersion(),
                        mHeaders.getLanguage(),
                        mHeaders.getFormat(),
                        mHeaders.getAuthorization(),
                        mHeaders.getEncoding(),
                        mHeaders.getCharset()
                ).enqueue(new Callback<ResponseWrapperRoot<SignUpModel>>() {

                    @Override
                    public void onResponse(@NonNull Call<ResponseWrapperRoot<SignUpModel>> call, @NonNull Response<ResponseWrapperRoot<SignUpModel>> response) {
                        ResponseWrapperRoot<SignUpModel> res = response.body();
                        result.postValue(res);
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseWrapperRoot<SignUpModel>> call, @NonNull Throwable t) {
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
     * Sends only a qr value with platform details. As with the other steps, the LiveData gets the
     * body or null.
     */
    public MutableLiveData<ResponseWrapperRoot<SignUpModel>> signUpStepSingleQr(String qr){
        MutableLiveData<ResponseWrapperRoot<SignUpModel>> result = new MutableLiveData<>();

        // inizializza la connessione
        this.initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {

                //costruisco l'oggetto e lo invio al server
                RequestWrapperSignUp post = new RequestWrapperSignUp(qr, "android", Constants.OPERATING_SYSTEM_VERSION, mHeaders.getAppVersion());

                mRemoteApi.signUpStepSingleQr(
                        post,
                        mHeaders.getAppName(),
                        mHeaders.getAppVersion(),
                        mHeaders.getLanguage(),
                        mHeaders.getFormat(),
                        mHeaders.getAuthorization(),
                        mHeaders.getEncoding(),
                        mHeaders.getCharset()
                ).enqueue(new Callback<ResponseWrapperRoot<SignUpModel>>() {

                    @Override
                    public void onResponse(@NonNull Call<ResponseWrapperRoot<SignUpModel>> call, @NonNull Response<ResponseWrapperRoot<SignUpModel>> response) {
                        ResponseWrapperRoot<SignUpModel> res = response.body();
                        result.postValue(res);
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseWrapperRoot<SignUpModel>> call, @NonNull Throwable t) {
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
     * Sends a logout request built from stored identifiers and posts the body or null. This method
     * does not clear any stored values itself.
     */
    public MutableLiveData<ResponseWrapperRoot<ResponseWrapperLogout>> logout(){
        MutableLiveData<ResponseWrapperRoot<ResponseWrapperLogout>> result = new MutableLiveData<>();

        // inizializza la connessione
        this.initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {

                //costruisco l'oggetto e lo invio al server
                String workArea = CommonSharedPrefSource.getInstance(mApplication).readWorkArea();
                String profileId = CommonSharedPrefSource.getInstance(mApplication).readProfileId();
                String subjectId = CommonSharedPrefSource.getInstance(mApplication).readSubjectId();
                // Records the moment the request is built, using a pattern of date and time joined
                // by a literal T, to whole seconds, with no zone offset in the text.
                String timeStamp = DateUtils.getStringFormat(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss");
                RequestWrapperLogout req = new RequestWrapperLogout(workArea, profileId, subjectId, timeStamp);

                mRemoteApi.logout(
                        req,
                        mHeaders.getAppName(),
                        mHeaders.getAppVersion(),
                        mHeaders.getLanguage(),
                        mHeaders.getFormat(),
                        mHeaders.getAuthorization(),
                        mHeaders.getEncoding(),
                        mHeaders.getCharset()

                ).enqueue(new Callback<ResponseWrapperRoot<ResponseWrapperLogout>>() {

                    @Override
                    public void onResponse(@NonNull Call<ResponseWrapperRoot<ResponseWrapperLogout>> call, @NonNull Response<ResponseWrapperRoot<ResponseWrapperLogout>> response) {
                        ResponseWrapperRoot<ResponseWrapperLogout> res = response.body();
                        // A non-success status yields a null body here, which observers cannot
                        // tell apart from onFailure.
                        result.postValue(res);
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseWrapperRoot<ResponseWrapperLogout>> call, @NonNull Throwable t) {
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

}
