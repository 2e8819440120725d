/*
 * Provides two asynchronous lookups against the expenses API: the full currency list and the
 * exchange rates for a given date and ISO code. A lazily created singleton owns one Retrofit
 * service. Each method returns its own LiveData, runs the inherited initialize step, and only
 * after it succeeds builds its request and enqueues it with the inherited header values. Every
 * outcome ends in exactly one posted value: the response body on success, or null for an
 * initialization failure, a network or parsing failure, or a non-success HTTP response.
 */
package it.eldefen.peoplemobile.sources.net;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import it.eldefen.peoplemobile.network.CommonRetrofitClient;
import it.eldefen.peoplemobile.network.apis.RetrofitExpensesApi;
import it.eldefen.peoplemobile.network.callbacks.InitializationCallback;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperCurrencies;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperExchangeRates;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperCurrencies;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperExchangeRates;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.sources.sharedprefs.CommonSharedPrefSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CurrencyNetworkSource extends BaseNetworkSource {

    private static volatile CurrencyNetworkSource sInstance;

    /**
     * Created once in the constructor and shared by both fetch methods.
     */
    private RetrofitExpensesApi mRemoteApi;

    private CurrencyNetworkSource(Application application) {
        super(application);
        mRemoteApi = CommonRetrofitClient.getInstance().create(RetrofitExpensesApi.class);
    }

    /**
     * Double-checked locking on the class; the Application argument matters only on the first
     * call, which creates the instance.
     */
    public static CurrencyNetworkSource getInstance(Application application) {
        if (sInstance == null) {
            synchronized (CurrencyNetworkSource.class) {
                if (sInstance == null) {
                    sInstance = new CurrencyNetworkSource(application);
                }
            }
        }

        return sInstance;
    }

    public MutableLiveData<ResponseWrapperRoot<ResponseWrapperCurrencies>> fetchAll() {
        // A new LiveData per call; callers must observe this returned object, since nothing else
        // holds it.
        final MutableLiveData<ResponseWrapperRoot<ResponseWrapperCurrencies>> currencies = new MutableLiveData<>();

        initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {
                String workArea = CommonSharedPrefSource.getInstance(mApplication).readWorkArea();
                String profileId = CommonSharedPrefSource.getInstance(mApplication).readProfileId();
                String userId = CommonSharedPrefSource.getInstance(mApplication).readSubjectId();

                // Built with the no-argument constructor, so none of the three preference values
                // read above are placed in this request.
                RequestWrapperCurrencies request = new RequestWrapperCurrencies();

                mRemoteApi.getCurrencies(request, mHeaders.getAppName(),
                        mHeaders.getAppVersion(),
                        mHeaders.getLanguage(),
                        mHeaders.getFormat(),
                        mHeaders.getAuthorization(),
                        mHeaders.getEncoding(),
                        mHeaders.getCharset(),
                        mHeaders.getActivationCode())
                        .enqueue(new Callback<ResponseWrapperRoot<ResponseWrapperCurrencies>>() {
                            @Override
                            public void onResponse(Call<ResponseWrapperRoot<ResponseWrapperCurrencies>> call, Response<ResponseWrapperRoot<ResponseWrapperCurrencies>> response) {
                                ResponseWrapperRoot<ResponseWrapperCurrencies> allCurrencies = response.body();

                                // Retrofit gives a null body for non-success HTTP codes, so an
                                // error reply reaches observers as null, the same as a failure.
                                currencies.postValue(allCurrencies);
                            }

                            @Override
                            public void onFailure(Call<ResponseWrapperRoot<ResponseWrapperCurrencies>> call, Throwable t) {
                                t.printStackTrace();
                                // After logging the stack trace, null is posted so observers still
                                // receive exactly one value for this call.
                                currencies.postValue(null);
                            }
                        });
            }

            @Override
            public void onInitializationFailed() {
                // If initialization fails, no request is sent and the LiveData gets null.
                currencies.postValue(null);
            }
        });

        return currencies;
    }

    /**
     * The date and ISO code are passed unchanged into the request; their format is not checked
     * here, so callers must supply what the API expects.
     */
    public MutableLiveData<ResponseWrapperRoot<ResponseWrapperExchangeRates>> fetchExchangeRate(String date, String codeIso) {
        // Each call gets its own LiveData, so rate lookups for different dates or currencies do
        // not share results.
        final MutableLiveData<ResponseWrapperRoot<ResponseWrapperExchangeRates>> exchangeRates = new MutableLiveData<>();

        initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {
                String workArea = CommonSharedPrefSource.getInstance(mApplication).readWorkArea();
                String profileId = CommonSharedPrefSource.getInstance(mApplication).readProfileId();
                String userId = CommonSharedPrefSource.getInstance(mApplication).readSubjectId();

                // Of the stored values, only the work area goes into this request, together with
                // the caller's date and code.
                RequestWrapperExchangeRates request = new RequestWrapperExchangeRates(workArea, date, codeIso);

                mRemoteApi.getExchangeRates(request, mHeaders.getAppName(),
                        mHeaders.getAppVersion(),
                        mHeaders.getLanguage(),
                        mHeaders.getFormat(),
                        mHeaders.getAuthorization(),
                        mHeaders.getEncoding(),
                        mHeaders.getCharset(),
                        mHeaders.getActivationCode())
                        .enqueue(new Callback<ResponseWrapperRoot<ResponseWrapperExchangeRates>>() {
                            @Override
                            public void onResponse(Call<ResponseWrapperRoot<ResponseWrapperExchangeRates>> call, Response<ResponseWrapperRoot<ResponseWrapperExchangeRates>> response) {
                                ResponseWrapperRoot<ResponseWrapperExchangeRates> currencies = response.body();

                                // The local name reuses "currencies", but it holds the
                                // exchange-rate body; a null here also means the HTTP call did not
                                // succeed.
                                exchangeRates.postValue(currencies);
                            }

                            @Override
                            public void onFailure(Call<ResponseWrapperRoot<ResponseWrapperExchangeRates>> call, Throwable t) {
                                t.printStackTrace();
                                exchangeRates.postValue(null);
                            }
                        });
            }

            @Override
            public void onInitializationFailed() {
                // An initialization failure skips the request and posts null, which observers
                // cannot tell apart from a failed call.
                exchangeRates.postValue(null);
            }
        });

        return exchangeRates;
    }

}
