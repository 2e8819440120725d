/*
 * Wraps four stamping-related remote calls (stamping history, request configuration, saving a
 * request, saving a stamping) in a process-wide singleton that hands back LiveData. Each public
 * method creates a fresh MutableLiveData and calls the inherited initialize step. Only inside its
 * success callback does it build the Retrofit call, with the header values from mHeaders, and
 * enqueue it. Callers receive the LiveData immediately and observe it for the outcome. That
 * outcome is the response body, or null when initialization fails, the transport fails or Retrofit
 * yields no body; observers cannot tell those failure cases apart.
 */
package it.eldefen.peoplemobile.sources.net;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import it.eldefen.peoplemobile.models.OriginalStampingModel;
import it.eldefen.peoplemobile.network.CommonRetrofitClient;
import it.eldefen.peoplemobile.network.apis.RetrofitStampingsApi;
import it.eldefen.peoplemobile.network.callbacks.InitializationCallback;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperRequestsConfig;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperSaveRequest;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperStampingHistory;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRequestsConfig;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperSaveRequest;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperSaveStamping;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperStampingHistory;
import it.eldefen.peoplemobile.sources.sharedprefs.CommonSharedPrefSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StampingsNetworkSource extends BaseNetworkSource {
    /**
     * Marked volatile so a thread that sees a non-null reference also sees a fully constructed
     * object, which the double-checked locking in getInstance relies on.
     */
    private static volatile StampingsNetworkSource sInstance;
    /**
     * Retrofit proxy built once per instance from the client returned by
     * CommonRetrofitClient.getInstance(); all four calls in this class go through it.
     */
    private RetrofitStampingsApi mRemoteApi = CommonRetrofitClient.getInstance().create(RetrofitStampingsApi.class);

    private StampingsNetworkSource(Application application) {
        super(application);
    }

    /**
     * Double-checked lazy creation: the outer unsynchronized check avoids locking once the
     * instance exists, and the inner check stops two racing threads from both constructing one.
     * The application argument is used only on the first call; later calls return the existing
     * instance and ignore it.
     */
    public static StampingsNetworkSource getInstance(Application application) {
        if (sInstance == null) {
            synchronized (StampingsNetworkSource.class) {
                if (sInstance == null) {
                    sInstance = new StampingsNetworkSource(application);
                }
            }
        }

        return sInstance;
    }


    /**
     * dateStart and dateEnd go into the request body unchanged; no format or ordering is checked
     * here. The method returns at once and the value arrives asynchronously.
     */
    public MutableLiveData<ResponseWrapperRoot<ResponseWrapperStampingHistory>> fetchStampings(final String dateStart, final String dateEnd){
        final MutableLiveData<ResponseWrapperRoot<ResponseWrapperStampingHistory>> result = new MutableLiveData<>();
        initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {
                // Work area, profile and subject ids are read from shared preferences when
                // initialization succeeds, not when fetchStampings is called, so they reflect what
                // is stored at that moment.
                String workArea = CommonSharedPrefSource.getInstance(mApplication).readWorkArea();
                String profileId = CommonSharedPrefSource.getInstance(mApplication).readProfileId();
                String subjectId = CommonSharedPrefSource.getInstance(mApplication).readSubjectId();
                RequestWrapperStampingHistory requestWrapperStampingHistory = new RequestWrapperStampingHistory(workArea, profileId, subjectId, dateStart, dateEnd);
                // Header getters are also read inside the success callback, after initialize has
                // reported success, and the activation code is sent as the last header value.
                mRemoteApi.getStampings(requestWrapperStampingHistory, mHeaders.getAppName(), mHeaders.getAppVersion(), mHeaders.getLanguage(), mHeaders.getFormat(), mHeaders.getAuthorization(), mHeaders.getEncoding(), mHeaders.getCharset(), mHeaders.getActivationCode()).enqueue(new Callback<ResponseWrapperRoot<ResponseWrapperStampingHistory>>() {
                    @Override
                    public void onResponse(Call<ResponseWrapperRoot<ResponseWrapperStampingHistory>> call, Response<ResponseWrapperRoot<ResponseWrapperStampingHistory>> response) {
                        // Retrofit leaves body() null for a non-2xx HTTP response, so an HTTP
                        // error reaches observers as the same null as a network failure.
                        ResponseWrapperRoot<ResponseWrapperStampingHistory> responseWrapperRoot = response.body();

                        // postValue is used because this callback may run off the main thread; if
                        // several posts happen before the main thread handles them, observers see
                        // only the last.
                        result.postValue(responseWrapperRoot);
                    }

                    @Override
                    public void onFailure(Call<ResponseWrapperRoot<ResponseWrapperStampingHistory>> call, Throwable t) {
                        // Null is the only failure signal; the exception is printed and not
                        // forwarded to observers.
                        result.postValue(null);
                        t.printStackTrace();
                    }
                });
            }

            @Override
            public void onInitializationFailed() {
                // When initialization fails no network call is made and null is posted straight
                // away.
                result.postValue(null);
            }
        });
        return result;
    }


    /**
     * Same flow as fetchStampings but without a date range: the request body carries only the
     * three stored identifiers.
     */
    public MutableLiveData<ResponseWrapperRoot<ResponseWrapperRequestsConfig>> fetchConfiguration(){
        final MutableLiveData<ResponseWrapperRoot<ResponseWrapperRequestsConfig>> result = new MutableLiveData<>();
        initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {
                String workArea = CommonSharedPrefSource.getInstance(mApplication).readWorkArea();
                String profileId = CommonSharedPrefSource.getInstance(mApplication).readProfileId();
                String subjectId = CommonSharedPrefSource.getInstance(mApplication).readSubjectId();
                RequestWrapperRequestsConfig requestWrapperRequestsConfig = new RequestWrapperRequestsConfig(workArea, profileId, subjectId);
                mRemoteApi.getConfiguration(requestWrapperRequestsConfig, mHeaders.getAppName(), mHeaders.getAppVersion(), mHeaders.getLanguage(), mHeaders.getFormat(), mHeaders.getAuthorization(), mHeaders.getEncoding(), mHeaders.getCharset(), mHeaders.getActivationCode()).enqueue(new Callback<ResponseWrapperRoot<ResponseWrapperRequestsConfig>>() {
                    @Override
                    public void onResponse(Call<ResponseWrapperRoot<ResponseWrapperRequestsConfig>> call, Response<ResponseWrapperRoot<ResponseWrapperRequestsConfig>> response) {
                        ResponseWrapperRoot<ResponseWrapperRequestsConfig> responseWrapperRoot = response.body();

                        result.postValue(responseWrapperRoot);
                    }

                    @Override
                    public void onFailure(Call<ResponseWrapperRoot<ResponseWrapperRequestsConfig>> call, Throwable t) {
                        result.postValue(null);
                        t.printStackTrace();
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
     * The caller builds the whole request body; unlike the fetch methods, no stored identifiers
     * are read here, so whatever identifiers the body needs must already be in request.
     */
    public MutableLiveData<ResponseWrapperRoot<ResponseWrapperSaveRequest>> saveRequest(final RequestWrapperSaveRequest request){
        final MutableLiveData<ResponseWrapperRoot<ResponseWrapperSaveRequest>> result = new MutableLiveData<>();
        initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {
                mRemoteApi.saveRequest(request, mHeaders.getAppName(),mHeaders.getAppVersion(), mHeaders.getLanguage(),mHeaders.getFormat(), mHeaders.getAuthorization(), mHeaders.getEncoding(),mHeaders.getCharset(), mHeaders.getActivationCode()).enqueue(new Callback<ResponseWrapperRoot<ResponseWrapperSaveRequest>>() {
                    @Override
                    public void onResponse(Call<ResponseWrapperRoot<ResponseWrapperSaveRequest>> call, Response<ResponseWrapperRoot<ResponseWrapperSaveRequest>> response) {
                        ResponseWrapperRoot<ResponseWrapperSaveRequest> responseWrapperRoot = response.body();
                        result.postValue(responseWrapperRoot);
                    }

                    @Override
                    public void onFailure(Call<ResponseWrapperRoot<ResponseWrapperSaveRequest>> call, Throwable t) {
                        result.postValue(null);
                        t.printStackTrace();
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
     * Sends the caller's OriginalStampingModel as the body unchanged; the response wrapper, or
     * null on any failure path, is posted just as in the other methods.
     */
    public MutableLiveData<ResponseWrapperRoot<ResponseWrapperSaveStamping>> saveStamping(final OriginalStampingModel  stamping){
        final MutableLiveData<ResponseWrapperRoot<ResponseWrapperSaveStamping>> result = new MutableLiveData<>();
        initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {
                mRemoteApi.saveStamping(stamping, mHeaders.getAppName(),mHeaders.getAppVersion(), mHeaders.getLanguage(),mHeaders.getFormat(), mHeaders.getAuthorization(), mHeaders.getEncoding(),mHeaders.getCharset(), mHeaders.getActivationCode()).enqueue(new Callback<ResponseWrapperRoot<ResponseWrapperSaveStamping>>() {
                    @Override
                    public void onResponse(Call<ResponseWrapperRoot<ResponseWrapperSaveStamping>> call, Response<ResponseWrapperRoot<ResponseWrapperSaveStamping>> response) {
                        ResponseWrapperRoot<ResponseWrapperSaveStamping> responseWrapperRoot = response.body();
                        result.postValue(responseWrapperRoot);
                    }

                    @Override
                    public void onFailure(Call<ResponseWrapperRoot<ResponseWrapperSaveStamping>> call, Throwable t) {
                        result.postValue(null);
                        t.printStackTrace();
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
