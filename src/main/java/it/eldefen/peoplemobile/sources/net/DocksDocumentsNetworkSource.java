/*
 * Loads one page of documents for a category from the docks API and delivers it through a LiveData
 * filled asynchronously. A lazily created singleton holds one Retrofit service. Each fetchAll runs
 * the inherited initialize step. On success it reads the stored work area, profile and subject ids
 * and merges them with the caller's category, sort, paging and filter values into a single
 * request. It then enqueues the request with the inherited header values, and the returned
 * LiveData receives the body, or null on any failure.
 */
package it.eldefen.peoplemobile.sources.net;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import it.eldefen.peoplemobile.models.DockDocumentFilter;
import it.eldefen.peoplemobile.network.CommonRetrofitClient;
import it.eldefen.peoplemobile.network.apis.RetrofitDocksApi;
import it.eldefen.peoplemobile.network.callbacks.InitializationCallback;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperDocksDocuments;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperDocksDocuments;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.sources.sharedprefs.CommonSharedPrefSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DocksDocumentsNetworkSource extends BaseNetworkSource {

    private static volatile DocksDocumentsNetworkSource sInstance;

    private RetrofitDocksApi mRemoteApi;

    private DocksDocumentsNetworkSource(Application application) {
        super(application);
        mRemoteApi = CommonRetrofitClient.getInstance().create(RetrofitDocksApi.class);
    }

    /**
     * Double-checked locking: the class lock is taken only until the first instance exists, and
     * the Application is used only then.
     */
    public static DocksDocumentsNetworkSource getInstance(Application application) {
        if (sInstance == null) {
            synchronized (DocksDocumentsNetworkSource.class) {
                if (sInstance == null) {
                    sInstance = new DocksDocumentsNetworkSource(application);
                }
            }
        }
        return sInstance;
    }

    /**
     * Paging and sorting values are passed through without checks; startFrom is the offset and
     * resultCount the page size, as the request constructor receives them.
     */
    public MutableLiveData<ResponseWrapperRoot<ResponseWrapperDocksDocuments>> fetchAll(String categoryId,
                                                                                        String propertyType,
                                                                                        String orderType,
                                                                                        int startFrom,
                                                                                        int resultCount,
                                                                                        DockDocumentFilter docksDocumentFilter) {
        // Each call creates its own LiveData, so paging through results gives each page its own
        // observable.
        final MutableLiveData<ResponseWrapperRoot<ResponseWrapperDocksDocuments>> result = new MutableLiveData<>();

        initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {
                String workArea = CommonSharedPrefSource.getInstance(mApplication).readWorkArea();
                String profileId = CommonSharedPrefSource.getInstance(mApplication).readProfileId();
                String subjectId = CommonSharedPrefSource.getInstance(mApplication).readSubjectId();

                // The request takes resultCount before startFrom, the reverse of this method's
                // parameters. For example, fetchAll(cat, prop, order, 0, 20, filter) builds a
                // request with null, 20, 0 after the category, so the offset and count must not be
                // swapped when editing.
                RequestWrapperDocksDocuments request = new RequestWrapperDocksDocuments(workArea,
                        profileId,
                        subjectId,
                        categoryId,
                        null,
                        resultCount,
                        startFrom,
                        propertyType,
                        orderType,
                        docksDocumentFilter);

                mRemoteApi.getDocuments(request, mHeaders.getAppName(),
                        mHeaders.getAppVersion(),
                        mHeaders.getLanguage(),
                        mHeaders.getFormat(),
                        mHeaders.getAuthorization(),
                        mHeaders.getEncoding(),
                        mHeaders.getCharset(),
                        mHeaders.getActivationCode())
                        .enqueue(new Callback<ResponseWrapperRoot<ResponseWrapperDocksDocuments>>() {
                            @Override
                            public void onResponse(Call<ResponseWrapperRoot<ResponseWrapperDocksDocuments>> call, Response<ResponseWrapperRoot<ResponseWrapperDocksDocuments>> response) {
                                // A non-success HTTP response gives a null body, so observers see
                                // null for server errors as well as failures.
                                ResponseWrapperRoot<ResponseWrapperDocksDocuments> docks = response.body();

                                result.postValue(docks);
                            }

                            @Override
                            public void onFailure(Call<ResponseWrapperRoot<ResponseWrapperDocksDocuments>> call, Throwable t) {
                                // Null is posted first and the stack trace printed after;
                                // observers receive the value later on the main thread either way.
                                result.postValue(null);
                                t.printStackTrace();
                            }
                        });
            }

            @Override
            public void onInitializationFailed() {
                // On initialization failure no request is sent, and null is posted so observers
                // still get one value.
                result.postValue(null);
            }
        });

        // Returned right away, before the request has run, so its value stays unset until one of
        // the callbacks posts.
        return result;
    }

}
