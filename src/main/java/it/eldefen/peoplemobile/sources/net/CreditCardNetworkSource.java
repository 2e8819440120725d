/*
 * Loads the user's credit cards from the expenses API and delivers them asynchronously through a
 * LiveData. A lazily created singleton holds one Retrofit service. Each fetchAll runs the
 * inherited initialize step first. Only on success does it read the stored work area, profile and
 * subject ids and enqueue the request with the shared header values. Observers of the returned
 * LiveData get the response body, or null on any failure.
 */
package it.eldefen.peoplemobile.sources.net;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import it.eldefen.peoplemobile.network.CommonRetrofitClient;
import it.eldefen.peoplemobile.network.apis.RetrofitExpensesApi;
import it.eldefen.peoplemobile.network.callbacks.InitializationCallback;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperCreditCards;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperCreditCards;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.sources.sharedprefs.CommonSharedPrefSource;
import it.eldefen.peoplemobile.utils.DateUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreditCardNetworkSource extends BaseNetworkSource {

    private static volatile CreditCardNetworkSource sInstance;

    private RetrofitExpensesApi mRemoteApi;

    private CreditCardNetworkSource(Application application) {
        super(application);
        // The Retrofit service proxy is built once, in the constructor, and reused by every fetch
        // on this instance.
        mRemoteApi = CommonRetrofitClient.getInstance().create(RetrofitExpensesApi.class);
    }

    /**
     * The class lock is taken only while the instance is still null, so calls after the first
     * return without synchronizing.
     */
    public static CreditCardNetworkSource getInstance(Application application) {
        if (sInstance == null) {
            synchronized (CreditCardNetworkSource.class) {
                if (sInstance == null) {
                    sInstance = new CreditCardNetworkSource(application);
                }
            }
        }

        return sInstance;
    }

    public MutableLiveData<ResponseWrapperRoot<ResponseWrapperCreditCards>> fetchAll() {
        // A fresh LiveData per call, so results from separate fetches never overwrite each other.
        final MutableLiveData<ResponseWrapperRoot<ResponseWrapperCreditCards>> creditCards = new MutableLiveData<>();

        initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {
                String workArea = CommonSharedPrefSource.getInstance(mApplication).readWorkArea();
                String profileId = CommonSharedPrefSource.getInstance(mApplication).readProfileId();
                String userId = CommonSharedPrefSource.getInstance(mApplication).readSubjectId();

                // Here the user id comes before the date string, while the cost-centre request
                // takes the date first; keep each constructor's own argument order.
                RequestWrapperCreditCards request = new RequestWrapperCreditCards(workArea, profileId, userId,DateUtils.getOldDateString());

                mRemoteApi.getCreditCards(request, mHeaders.getAppName(),
                        mHeaders.getAppVersion(),
                        mHeaders.getLanguage(),
                        mHeaders.getFormat(),
                        mHeaders.getAuthorization(),
                        mHeaders.getEncoding(),
                        mHeaders.getCharset(),
                        mHeaders.getActivationCode())
                        .enqueue(new Callback<ResponseWrapperRoot<ResponseWrapperCreditCards>>() {
                            @Override
                            public void onResponse(Call<ResponseWrapperRoot<ResponseWrapperCreditCards>> call, Response<ResponseWrapperRoot<ResponseWrapperCreditCards>> response) {
                                ResponseWrapperRoot<ResponseWrapperCreditCards> allCreditCards = response.body();

                                // postValue can be called from any thread; if several values are
                                // posted before the main thread runs, observers see only the last
                                // one.
                                creditCards.postValue(allCreditCards);
                            }

                            @Override
                            public void onFailure(Call<ResponseWrapperRoot<ResponseWrapperCreditCards>> call, Throwable t) {
                                // The throwable is not logged here, so the only sign of a network
                                // or parsing failure is the null value.
                                creditCards.postValue(null);
                            }
                        });
            }

            @Override
            public void onInitializationFailed() {
                creditCards.postValue(null);
            }
        });

        return creditCards;
    }

}
