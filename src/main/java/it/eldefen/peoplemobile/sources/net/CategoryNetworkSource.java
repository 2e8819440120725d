/*
 * Fetches the category list from the expenses API through a lazily created singleton. fetchAll
 * first runs the inherited initialize step, and only when that succeeds does it read the work area
 * and profile id from CommonSharedPrefSource, build the request and enqueue it with the inherited
 * headers. Each path ends in one postValue on the LiveData handed to the caller, carrying either
 * the response body or null.
 */
package it.eldefen.peoplemobile.sources.net;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import it.eldefen.peoplemobile.network.CommonRetrofitClient;
import it.eldefen.peoplemobile.network.apis.RetrofitExpensesApi;
import it.eldefen.peoplemobile.network.callbacks.InitializationCallback;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperCategories;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperCategories;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.sources.sharedprefs.CommonSharedPrefSource;
import it.eldefen.peoplemobile.utils.DateUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryNetworkSource extends BaseNetworkSource {

    //region Attributes
    private static volatile CategoryNetworkSource sInstance;

    private RetrofitExpensesApi mRemoteApi;
    //endregion

    //region Constructor
    private CategoryNetworkSource(Application application) {
        super(application);
        mRemoteApi = CommonRetrofitClient.getInstance().create(RetrofitExpensesApi.class);
    }
    //endregion

    //region Get Instance
    public static CategoryNetworkSource getInstance(Application application) {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from each creating one. The Application
        // passed on later calls is ignored.
        if (sInstance == null) {
            synchronized (CategoryNetworkSource.class) {
                if (sInstance == null) {
                    sInstance = new CategoryNetworkSource(application);
                }
            }
        }
        return sInstance;
    }
    //endregion

    public MutableLiveData<ResponseWrapperRoot<ResponseWrapperCategories>> fetchAll (){
        // A new LiveData is made on each call and returned before the request finishes, so the
        // caller only gets a value by observing it.
        final MutableLiveData<ResponseWrapperRoot<ResponseWrapperCategories>> categories = new MutableLiveData<>();
        initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {
                String workArea = CommonSharedPrefSource.getInstance(mApplication).readWorkArea();
                String profileId = CommonSharedPrefSource.getInstance(mApplication).readProfileId();
                // The date comes from DateUtils.getOldDateString(), not from the caller, so
                // fetchAll takes no filter arguments.
                RequestWrapperCategories request = new RequestWrapperCategories(workArea, profileId, DateUtils.getOldDateString());
                mRemoteApi.getCategories(request, mHeaders.getAppName(), mHeaders.getAppVersion(), mHeaders.getLanguage(), mHeaders.getFormat(), mHeaders.getAuthorization(), mHeaders.getEncoding(), mHeaders.getCharset(), mHeaders.getActivationCode())
                        .enqueue(new Callback<ResponseWrapperRoot<ResponseWrapperCategories>>() {
                            @Override
                            public void onResponse(Call<ResponseWrapperRoot<ResponseWrapperCategories>> call, Response<ResponseWrapperRoot<ResponseWrapperCategories>> response) {
                                // Retrofit gives a null body for a non-success HTTP status, so
                                // such a reply reaches observers as null, just like a network
                                // failure.
                                ResponseWrapperRoot<ResponseWrapperCategories> responseWrapperRoot = response.body();
                                // postValue hands the value to the main thread and may be called
                                // from whatever thread runs this callback.
                                categories.postValue(responseWrapperRoot);
                            }

                            @Override
                            public void onFailure(Call<ResponseWrapperRoot<ResponseWrapperCategories>> call, Throwable t) {
                                categories.postValue(null);
                            }
                        });
            }

            @Override
            public void onInitializationFailed() {
                // No request is sent when initialization fails.
                categories.postValue(null);
            }
        });
        return categories;
    }
}
