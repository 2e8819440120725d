/*
 * Fetches the current user's temporary documents from the docks API and exposes the reply as
 * LiveData. A singleton built on first use keeps one Retrofit service. fetchAll first runs the
 * base class's initialize step, and only on success builds a request from the work area, profile
 * and subject identifiers stored in shared preferences. It then enqueues the request with the
 * shared headers. The LiveData gets the response body, or null on initialization failure,
 * transport failure or a response without a decodable body.
 */
package it.eldefen.peoplemobile.sources.net;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import it.eldefen.peoplemobile.network.CommonRetrofitClient;
import it.eldefen.peoplemobile.network.apis.RetrofitDocksApi;
import it.eldefen.peoplemobile.network.callbacks.InitializationCallback;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperDocksTemporaryDocuments;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperDocksTemporaryDocuments;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.sources.sharedprefs.CommonSharedPrefSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DocksTemporaryDocumentsNetworkSource extends BaseNetworkSource {

    /**
     * Volatile so the second null check in getInstance sees a fully published object across
     * threads.
     */
    private static volatile DocksTemporaryDocumentsNetworkSource sInstance = null;

    private RetrofitDocksApi mRemoteApi;

    /**
     * The constructor is private, so getInstance is the only way in; the service proxy is made
     * once and shared by all calls.
     */
    private DocksTemporaryDocumentsNetworkSource(Application application) {
        super(application);
        mRemoteApi = CommonRetrofitClient.getInstance().create(RetrofitDocksApi.class);
    }

    /**
     * Double-checked locking: the unsynchronized check keeps later calls lock-free, and the inner
     * check stops two threads that both saw null from building two instances.
     */
    public static DocksTemporaryDocumentsNetworkSource getInstance(Application application) {
        if (sInstance == null) {
            synchronized (DocksTemporaryDocumentsNetworkSource.class) {
                if (sInstance == null) {
                    sInstance = new DocksTemporaryDocumentsNetworkSource(application);
                }
            }
        }
        return sInstance;
    }

    /**
     * Takes no filters; the scope of the list comes entirely from the identifiers stored in shared
     * preferences. The LiveData is returned empty and filled later.
     */
    public MutableLiveData<ResponseWrapperRoot<ResponseWrapperDocksTemporaryDocuments>> fetchAll() {
        final MutableLiveData<ResponseWrapperRoot<ResponseWrapperDocksTemporaryDocuments>> result = new MutableLiveData<>();

        initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {
                // Read inside the success callback rather than earlier, so a value updated during
                // initialization is picked up.
                String company = CommonSharedPrefSource.getInstance(mApplication).readWorkArea();
                String user = CommonSharedPrefSource.getInstance(mApplication).readProfileId();
                String subjectId = CommonSharedPrefSource.getInstance(mApplication).readSubjectId();

                RequestWrapperDocksTemporaryDocuments item = new RequestWrapperDocksTemporaryDocuments(company, user, subjectId);

                mRemoteApi.getTemporaryDocuments(
                        item,
                        mHeaders.getAppName(),
                        mHeaders.getAppVersion(),
                        mHeaders.getLanguage(),
                        mHeaders.getFormat(),
                        mHeaders.getAuthorization(),
                        mHeaders.getEncoding(),
                        mHeaders.getCharset(),
                        mHeaders.getActivationCode()
                ).enqueue(new Callback<ResponseWrapperRoot<ResponseWrapperDocksTemporaryDocuments>>() {
                    @Override
                    public void onResponse(Call<ResponseWrapperRoot<ResponseWrapperDocksTemporaryDocuments>> call,
                                           Response<ResponseWrapperRoot<ResponseWrapperDocksTemporaryDocuments>> response) {

                        // A non-2xx reply yields a null body from Retrofit, so observers cannot
                        // tell it apart from a failed call.
                        ResponseWrapperRoot<ResponseWrapperDocksTemporaryDocuments> body = response.body();
                        result.postValue(body);
                    }

                    @Override
                    public void onFailure(Call<ResponseWrapperRoot<ResponseWrapperDocksTemporaryDocuments>> call, Throwable t) {
                        // Null is posted before the trace is printed, so observers are notified
                        // even if logging is slow.
                        result.postValue(null);
                        t.printStackTrace();
                    }
                });
            }

            @Override
            public void onInitializationFailed() {
                // Without this post, observers of a call whose setup failed would never receive a
                // value.
                result.postValue(null);
            }
        });

        return result;
    }

}
