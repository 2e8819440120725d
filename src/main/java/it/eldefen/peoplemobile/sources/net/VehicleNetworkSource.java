/*
 * Fetches the vehicle list from a remote expenses API and hands it back as LiveData. One shared
 * instance is created lazily with double-checked locking. fetchAll first runs the inherited
 * initialize step. On success it reads work area, profile and subject IDs from shared preferences
 * and builds a request with a reference date. It then enqueues an asynchronous Retrofit call
 * carrying the header values held in mHeaders. The returned LiveData starts empty and later
 * receives either the response body or null.
 */
package it.eldefen.peoplemobile.sources.net;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import it.eldefen.peoplemobile.network.CommonRetrofitClient;
import it.eldefen.peoplemobile.network.apis.RetrofitExpensesApi;
import it.eldefen.peoplemobile.network.callbacks.InitializationCallback;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperVehicles;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperVehicles;
import it.eldefen.peoplemobile.sources.sharedprefs.CommonSharedPrefSource;
import it.eldefen.peoplemobile.utils.DateUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VehicleNetworkSource extends BaseNetworkSource {

    /**
     * Volatile so that the unlocked first check in getInstance never sees a partly constructed
     * instance published by another thread.
     */
    private static volatile VehicleNetworkSource sInstance = null;
    private RetrofitExpensesApi mRemoteApi;

    //region Constructors
    private VehicleNetworkSource(Application application) {
        super(application);
        // The API proxy is built once per instance, so every fetchAll call reuses it.
        mRemoteApi = CommonRetrofitClient.getInstance().create(RetrofitExpensesApi.class);
    }
    //endregion

    //region Singleton
    public static VehicleNetworkSource getInstance(Application application) {
        if (sInstance == null) {
            synchronized (VehicleNetworkSource.class) {
                // The second check under the lock stops two threads that both passed the first
                // check from each creating an instance; the Application passed on later calls is
                // ignored.
                if (sInstance == null) {
                    sInstance = new VehicleNetworkSource(application);
                }
            }
        }
        return sInstance;
    }
    //endregion

    public MutableLiveData<ResponseWrapperRoot<ResponseWrapperVehicles>> fetchAll() {
        // Returned straight away and still empty; observers see a value only once one of the
        // asynchronous branches below posts it.
        final MutableLiveData<ResponseWrapperRoot<ResponseWrapperVehicles>> vehicles = new MutableLiveData<>();
        initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {
                String workArea = CommonSharedPrefSource.getInstance(mApplication).readWorkArea();
                String profileID = CommonSharedPrefSource.getInstance(mApplication).readProfileId();
                String subjectID = CommonSharedPrefSource.getInstance(mApplication).readSubjectId();
                String refDate = DateUtils.getOldDateString();
                RequestWrapperVehicles requestWrapperVehicles = new RequestWrapperVehicles(workArea, profileID, subjectID, refDate);

                Call<ResponseWrapperRoot<ResponseWrapperVehicles>> call = mRemoteApi.getVehicles(
                        requestWrapperVehicles,
                        mHeaders.getAppName(),
                        mHeaders.getAppVersion(),
                        mHeaders.getLanguage(),
                        mHeaders.getFormat(),
                        mHeaders.getAuthorization(),
                        mHeaders.getEncoding(),
                        mHeaders.getCharset(),
                        mHeaders.getActivationCode()
                );
                // The request runs asynchronously, so results are delivered with postValue, which
                // may be called from any thread.
                call.enqueue(new Callback<ResponseWrapperRoot<ResponseWrapperVehicles>>() {
                    @Override
                    public void onResponse(Call<ResponseWrapperRoot<ResponseWrapperVehicles>> call, Response<ResponseWrapperRoot<ResponseWrapperVehicles>> response) {
                        // Retrofit gives a null body for non-2xx responses, so an HTTP error also
                        // reaches observers as null.
                        ResponseWrapperRoot<ResponseWrapperVehicles> root = response.body();
                        vehicles.postValue(root);
                    }

                    @Override
                    public void onFailure(Call<ResponseWrapperRoot<ResponseWrapperVehicles>> call, Throwable t) {
                        t.printStackTrace();
                        vehicles.postValue(null);
                    }
                });
            }

            @Override
            public void onInitializationFailed() {
                // Initialization failure also posts null, so observers cannot tell it apart from a
                // network or HTTP error.
                vehicles.postValue(null);
            }
        });
        return vehicles;
    }
}
