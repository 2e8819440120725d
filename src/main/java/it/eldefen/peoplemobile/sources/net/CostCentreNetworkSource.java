/*
 * Fetches the cost-centre list from the expenses API and hands it to callers through a LiveData
 * that is filled later. One process-wide instance is created lazily. Each fetchAll call first runs
 * the inherited initialize step. On success it reads the work area, profile and subject ids from
 * shared preferences, builds the request and enqueues it with the inherited header values. The
 * returned LiveData then receives either the parsed response body or null.
 */
package it.eldefen.peoplemobile.sources.net;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import it.eldefen.peoplemobile.network.CommonRetrofitClient;
import it.eldefen.peoplemobile.network.apis.RetrofitExpensesApi;
import it.eldefen.peoplemobile.network.callbacks.InitializationCallback;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperCostCentre;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperCostCentre;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.sources.sharedprefs.CommonSharedPrefSource;
import it.eldefen.peoplemobile.utils.DateUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CostCentreNetworkSource extends BaseNetworkSource {

    /**
     * Volatile, so a thread that sees a non-null reference through the unlocked first check also
     * sees a fully constructed object.
     */
    private static volatile CostCentreNetworkSource sInstance;

    private RetrofitExpensesApi mRemoteApi;

    private CostCentreNetworkSource(Application application) {
        super(application);
        mRemoteApi = CommonRetrofitClient.getInstance().create(RetrofitExpensesApi.class);
    }

    /**
     * Double-checked locking: only the first call creates the instance, so the Application passed
     * on any later call is ignored.
     */
    public static CostCentreNetworkSource getInstance(Application application) {
        if (sInstance == null) {
            synchronized (CostCentreNetworkSource.class) {
                if (sInstance == null) {
                    sInstance = new CostCentreNetworkSource(application);
                }
            }
        }

        return sInstance;
    }

    public MutableLiveData<ResponseWrapperRoot<ResponseWrapperCostCentre>> fetchAll() {
        // A new LiveData is made per call, so each fetch has its own result and callers must
        // observe the object this call returns.
        final MutableLiveData<ResponseWrapperRoot<ResponseWrapperCostCentre>> commissions = new MutableLiveData<>();

        initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {
                String workArea = CommonSharedPrefSource.getInstance(mApplication).readWorkArea();
                String profileId = CommonSharedPrefSource.getInstance(mApplication).readProfileId();
                String userId = CommonSharedPrefSource.getInstance(mApplication).readSubjectId();

                RequestWrapperCostCentre request = new RequestWrapperCostCentre(workArea, profileId, DateUtils.getOldDateString(), userId);

                mRemoteApi.getCostCentres(request, mHeaders.getAppName(),
                        mHeaders.getAppVersion(),
                        mHeaders.getLanguage(),
                        mHeaders.getFormat(),
                        mHeaders.getAuthorization(),
                        mHeaders.getEncoding(),
                        mHeaders.getCharset(),
                        mHeaders.getActivationCode())
                        .enqueue(new Callback<ResponseWrapperRoot<ResponseWrapperCostCentre>>() {
                            @Override
                            public void onResponse(Call<ResponseWrapperRoot<ResponseWrapperCostCentre>> call, Response<ResponseWrapperRoot<ResponseWrapperCostCentre>> response) {
                                // Retrofit returns a null body for non-success HTTP codes, so an
                                // error response also reaches observers as null.
                                ResponseWrapperRoot<ResponseWrapperCostCentre> allCostCentre = response.body();

                                commissions.postValue(allCostCentre);
                            }

                            @Override
                            public void onFailure(Call<ResponseWrapperRoot<ResponseWrapperCostCentre>> call, Throwable t) {
                                t.printStackTrace();
                                commissions.postValue(null);

                            }
                        });
            }

            @Override
            public void onInitializationFailed() {
                // When initialization fails, no request is sent, but the LiveData still receives
                // null so observers are not left waiting.
                commissions.postValue(null);
            }
        });

        return commissions;
    }

}
