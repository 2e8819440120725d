/*
 * Downloads one document from the docks API and delivers the server's reply to the caller through
 * a LiveData. A lazily created singleton holds a Retrofit service. fetch waits for the base
 * class's initialize step, then reads the company, user and subject identifiers from shared
 * preferences and wraps them with the caller's arguments in a request. It sends that request with
 * the shared header values. The returned LiveData receives one value: the decoded body, or null
 * when initialization fails, the call fails or Retrofit yields no body.
 */
package it.eldefen.peoplemobile.sources.net;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import it.eldefen.peoplemobile.network.CommonRetrofitClient;
import it.eldefen.peoplemobile.network.apis.RetrofitDocksApi;
import it.eldefen.peoplemobile.network.callbacks.InitializationCallback;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperDocksDownloadDocument;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperDocksDownloadDocument;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.sources.sharedprefs.CommonSharedPrefSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DocksDownloadDocumentNetworkSource extends BaseNetworkSource {

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * constructed instance.
     */
    private static volatile DocksDownloadDocumentNetworkSource sInstance = null;

    private RetrofitDocksApi mRemoteApi;

    /**
     * Private so instances come only from getInstance; the service is created once here and reused
     * by every fetch.
     */
    private DocksDownloadDocumentNetworkSource(Application application) {
        super(application);
        mRemoteApi = CommonRetrofitClient.getInstance().create(RetrofitDocksApi.class);
    }

    /**
     * Only the first call's application is kept; later calls return the existing instance and
     * ignore the argument.
     */
    public static DocksDownloadDocumentNetworkSource getInstance(Application application) {
        if (sInstance == null) {
            synchronized (DocksDownloadDocumentNetworkSource.class) {
                if (sInstance == null) {
                    sInstance = new DocksDownloadDocumentNetworkSource(application);
                }
            }
        }
        return sInstance;
    }

    /**
     * Returns at once with an empty LiveData that is filled asynchronously, so callers must
     * observe it rather than read its value right after the call. Each call sends a new request
     * and returns a new LiveData.
     */
    public MutableLiveData<ResponseWrapperRoot<ResponseWrapperDocksDownloadDocument>> fetch(String OID, String docType, boolean signFlag) {
        final MutableLiveData<ResponseWrapperRoot<ResponseWrapperDocksDownloadDocument>> result = new MutableLiveData<>();

        initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {
                // Identifiers are read when the request is built, so values saved to shared
                // preferences later apply to the next fetch without recreating the singleton.
                String company = CommonSharedPrefSource.getInstance(mApplication).readWorkArea();
                String user = CommonSharedPrefSource.getInstance(mApplication).readProfileId();
                String subjectId = CommonSharedPrefSource.getInstance(mApplication).readSubjectId();

                RequestWrapperDocksDownloadDocument item = new RequestWrapperDocksDownloadDocument(company, user, subjectId, OID, docType, signFlag);

                mRemoteApi.downloadDocument(
                        item,
                        mHeaders.getAppName(),
                        mHeaders.getAppVersion(),
                        mHeaders.getLanguage(),
                        mHeaders.getFormat(),
                        mHeaders.getAuthorization(),
                        mHeaders.getEncoding(),
                        mHeaders.getCharset(),
                        mHeaders.getActivationCode()
                ).enqueue(new Callback<ResponseWrapperRoot<ResponseWrapperDocksDownloadDocument>>() {
                    @Override
                    public void onResponse(Call<ResponseWrapperRoot<ResponseWrapperDocksDownloadDocument>> call,
                                           Response<ResponseWrapperRoot<ResponseWrapperDocksDownloadDocument>> response) {

                        // Retrofit gives a null body for non-2xx responses, so an HTTP error
                        // reaches observers as null, just like a network failure.
                        ResponseWrapperRoot<ResponseWrapperDocksDownloadDocument> body = response.body();
                        // postValue works from any thread and delivers on the main thread.
                        result.postValue(body);
                    }

                    @Override
                    public void onFailure(Call<ResponseWrapperRoot<ResponseWrapperDocksDownloadDocument>> call, Throwable t) {
                        result.postValue(null);
                        t.printStackTrace();
                    }
                });
            }

            @Override
            public void onInitializationFailed() {
                // Posting null lets observers end their wait instead of never hearing back when
                // setup fails.
                result.postValue(null);
            }
        });

        return result;
    }

}
