/*
 * Fetches document categories from the docks API and delivers them through a LiveData filled
 * asynchronously. A lazily created singleton holds one Retrofit service. Each fetchAll runs the
 * inherited initialize step. On success it combines the stored work area, profile and subject ids
 * with the caller's flag into a request, and enqueues it with the inherited header values. The
 * returned LiveData later holds the response body, or null if initialization, the network call or
 * the HTTP response fails.
 */
package it.eldefen.peoplemobile.sources.net;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import it.eldefen.peoplemobile.network.CommonRetrofitClient;
import it.eldefen.peoplemobile.network.apis.RetrofitDocksApi;
import it.eldefen.peoplemobile.network.callbacks.InitializationCallback;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperDocksCategories;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperDocksCategories;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.sources.sharedprefs.CommonSharedPrefSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DocksCategoriesNetworkSource extends BaseNetworkSource {

    /**
     * Volatile keeps the unlocked null check in getInstance from seeing a partly constructed
     * object.
     */
    private static volatile DocksCategoriesNetworkSource sInstance;

    private RetrofitDocksApi mRemoteApi;

    private DocksCategoriesNetworkSource(Application application) {
        super(application);
        // Unlike the expense sources, this one builds the docks API service, once per instance.
        mRemoteApi = CommonRetrofitClient.getInstance().create(RetrofitDocksApi.class);
    }

    /**
     * Only the first call constructs the instance; the Application passed on later calls is
     * ignored.
     */
    public static DocksCategoriesNetworkSource getInstance(Application application) {
        if (sInstance == null) {
            synchronized (DocksCategoriesNetworkSource.class) {
                if (sInstance == null) {
                    sInstance = new DocksCategoriesNetworkSource(application);
                }
            }
        }
        return sInstance;
    }

    /**
     * The calculateExpire flag is not used locally; it is forwarded as is in the request.
     */
    public MutableLiveData<ResponseWrapperRoot<ResponseWrapperDocksCategories>> fetchAll(boolean calculateExpire) {
        // A new LiveData per call, so separate fetches with different flags keep separate results.
        final MutableLiveData<ResponseWrapperRoot<ResponseWrapperDocksCategories>> resultLiveData = new MutableLiveData<>();

        initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {
                String workArea = CommonSharedPrefSource.getInstance(mApplication).readWorkArea();
                String profileId = CommonSharedPrefSource.getInstance(mApplication).readProfileId();
                String subjectId = CommonSharedPrefSource.getInstance(mApplication).readSubjectId();

                RequestWrapperDocksCategories request = new RequestWrapperDocksCategories(workArea, profileId, subjectId, calculateExpire);

                mRemoteApi.getCategories(request, mHeaders.getAppName(),
                        mHeaders.getAppVersion(),
                        mHeaders.getLanguage(),
                        mHeaders.getFormat(),
                        mHeaders.getAuthorization(),
                        mHeaders.getEncoding(),
                        mHeaders.getCharset(),
                        mHeaders.getActivationCode())
                        .enqueue(new Callback<ResponseWrapperRoot<ResponseWrapperDocksCategories>>() {
                            @Override
                            public void onResponse(Call<ResponseWrapperRoot<ResponseWrapperDocksCategories>> call, Response<ResponseWrapperRoot<ResponseWrapperDocksCategories>> response) {
                                ResponseWrapperRoot<ResponseWrapperDocksCategories> categories = response.body();

                                // A non-success HTTP code leaves the body null, so observers see
                                // null for server errors too.
                                resultLiveData.postValue(categories);
                            }

                            @Override
                            public void onFailure(Call<ResponseWrapperRoot<ResponseWrapperDocksCategories>> call, Throwable t) {
                                // Null is posted before the stack trace is printed; since
                                // postValue delivers later on the main thread, this order does not
                                // change what observers see.
                                resultLiveData.postValue(null);
                                t.printStackTrace();
                            }
                        });
            }

            @Override
            public void onInitializationFailed() {
                // No request is made after a failed initialization; observers get null.
                resultLiveData.postValue(null);
            }
        });

        return resultLiveData;
    }

}
