/*
 * Geocoding and distance lookups against the expenses API, served by one shared instance. Each
 * public method returns a new LiveData straight away and asks the base source to initialize. Only
 * when initialization succeeds does it read the work area and profile id from shared preferences.
 * It then builds a request wrapper and enqueues it with the header values from mHeaders,
 * activation code included. The response body, or null on any failure path, is posted to that
 * LiveData later, so callers must observe it rather than read it at once.
 */
package it.eldefen.peoplemobile.sources.net;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import it.eldefen.peoplemobile.network.CommonRetrofitClient;
import it.eldefen.peoplemobile.network.apis.RetrofitExpensesApi;
import it.eldefen.peoplemobile.network.callbacks.InitializationCallback;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperGeoCode;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperMapKm;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperGeoCode;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperMapKm;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.sources.sharedprefs.CommonSharedPrefSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MapsNetworkSource extends BaseNetworkSource {
    /**
     * Volatile so that the double-checked locking in getInstance never gives another thread a
     * reference to a half-built object.
     */
    private static volatile MapsNetworkSource sInstance;

    private MapsNetworkSource(Application application) {
        super(application);
    }

    /**
     * Builds the instance on the first call only, and the application passed on later calls is
     * ignored. The outer null check skips the lock once the instance exists. The inner check stops
     * two threads that both passed the outer check from each building an instance.
     */
    public static MapsNetworkSource getInstance(Application application) {
        if (sInstance == null) {
            synchronized (MapsNetworkSource.class) {
                if (sInstance == null) {
                    sInstance = new MapsNetworkSource(application);
                }
            }
        }
        return sInstance;
    }

    /**
     * Field initializers run after the super constructor returns, so the API proxy is created once
     * for the singleton and shared by both fetch methods.
     */
    private RetrofitExpensesApi mRemoteApi = CommonRetrofitClient.getInstance().create(RetrofitExpensesApi.class);

    /**
     * Resolves a free-text address through getGeoCode. The address is captured by the anonymous
     * callbacks, so it must be final.
     */
    public MutableLiveData<ResponseWrapperRoot<ResponseWrapperGeoCode>> fetchGeoCode(final String address) {
        final MutableLiveData<ResponseWrapperRoot<ResponseWrapperGeoCode>> geoCode = new MutableLiveData<>();
        initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {
                // Read on every call rather than cached, so a change of work area or profile in
                // shared preferences applies to the next request.
                String workArea  = CommonSharedPrefSource.getInstance(mApplication).readWorkArea();
                String profileId = CommonSharedPrefSource.getInstance(mApplication).readProfileId();

                RequestWrapperGeoCode request = new RequestWrapperGeoCode(workArea,profileId,address);
                // Retrofit calls onResponse for every HTTP reply, including error statuses, where
                // body() is null. Observers therefore get null for a non-successful status, the
                // same as for a network failure or a failed initialization.
                mRemoteApi.getGeoCode(request,mHeaders.getAppName(),mHeaders.getAppVersion(),mHeaders.getLanguage(),mHeaders.getFormat(),mHeaders.getAuthorization(),mHeaders.getEncoding(),mHeaders.getCharset(),mHeaders.getActivationCode()).enqueue(new Callback<ResponseWrapperRoot<ResponseWrapperGeoCode>>() {
                    @Override
                    public void onResponse(Call<ResponseWrapperRoot<ResponseWrapperGeoCode>> call, Response<ResponseWrapperRoot<ResponseWrapperGeoCode>> response) {
                        ResponseWrapperRoot<ResponseWrapperGeoCode> root = response.body();
                        geoCode.postValue(root);
                    }

                    @Override
                    public void onFailure(Call<ResponseWrapperRoot<ResponseWrapperGeoCode>> call, Throwable t) {
                        t.printStackTrace();
                        geoCode.postValue(null);
                    }
                });

            }

            @Override
            public void onInitializationFailed() {
                // Posting null tells the observer about the failure instead of leaving it waiting
                // for a value that will not come.
                geoCode.postValue(null);
            }
        });
        return geoCode;
    }

    /**
     * Asks for the distance between two points given as coordinate strings, which are passed
     * through unparsed inside the request wrapper. The local variable is named geoCode but holds
     * the km result.
     */
    public MutableLiveData<ResponseWrapperRoot<ResponseWrapperMapKm>> fetchMapKm(final String fromLat, final String fromLng, final String toLat, final String toLng) {
        final MutableLiveData<ResponseWrapperRoot<ResponseWrapperMapKm>> geoCode = new MutableLiveData<>();
        initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {
                String workArea  = CommonSharedPrefSource.getInstance(mApplication).readWorkArea();
                String profileId = CommonSharedPrefSource.getInstance(mApplication).readProfileId();

                RequestWrapperMapKm request = new RequestWrapperMapKm(workArea,profileId,fromLat,fromLng,toLat,toLng);
                mRemoteApi.getMapKm(request,mHeaders.getAppName(),mHeaders.getAppVersion(),mHeaders.getLanguage(),mHeaders.getFormat(),mHeaders.getAuthorization(),mHeaders.getEncoding(),mHeaders.getCharset(),mHeaders.getActivationCode()).enqueue(new Callback<ResponseWrapperRoot<ResponseWrapperMapKm>>() {
                    @Override
                    public void onResponse(Call<ResponseWrapperRoot<ResponseWrapperMapKm>> call, Response<ResponseWrapperRoot<ResponseWrapperMapKm>> response) {
                        ResponseWrapperRoot<ResponseWrapperMapKm> root = response.body();
                        // postValue works from whichever thread delivers this callback, whereas
                        // setValue would need the main thread.
                        geoCode.postValue(root);
                    }

                    @Override
                    public void onFailure(Call<ResponseWrapperRoot<ResponseWrapperMapKm>> call, Throwable t) {
                        t.printStackTrace();
                        geoCode.postValue(null);
                    }
                });

            }

            @Override
            public void onInitializationFailed() {
                geoCode.postValue(null);
            }
        });
        return geoCode;
    }
}
