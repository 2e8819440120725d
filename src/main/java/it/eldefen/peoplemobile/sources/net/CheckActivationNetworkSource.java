/*
 * Sends an activation check to the profile API through a lazily created singleton. checkActivation
 * waits for the inherited initialize step, then builds the request from the work area, profile id
 * and subject id stored in CommonSharedPrefSource and enqueues it with the inherited headers. The
 * answer arrives later through the returned LiveData: the response body on success, or null after
 * an initialization failure, a transport failure or a reply without a body.
 */
package it.eldefen.peoplemobile.sources.net;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import it.eldefen.peoplemobile.network.CommonRetrofitClient;
import it.eldefen.peoplemobile.network.apis.RetrofitProfileApi;
import it.eldefen.peoplemobile.network.callbacks.InitializationCallback;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperCheckActivation;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperCheckActivation;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.sources.sharedprefs.CommonSharedPrefSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckActivationNetworkSource extends BaseNetworkSource {

    //region Attributes
    private static volatile CheckActivationNetworkSource sInstance;

    private RetrofitProfileApi mRemoteApi;
    //endregion

    //region Constructor
    private CheckActivationNetworkSource(Application application) {
        super(application);
        // Unlike the expenses sources, this one builds its proxy from the shared Retrofit client
        // with the profile API interface.
        mRemoteApi = CommonRetrofitClient.getInstance().create(RetrofitProfileApi.class);
    }
    //endregion

    //region Get Instance
    public static CheckActivationNetworkSource getInstance(Application application) {
        // The first check avoids locking once the singleton exists. The second check, inside the
        // lock, keeps two racing threads from each building one. Later Application arguments have
        // no effect.
        if (sInstance == null) {
            synchronized (CheckActivationNetworkSource.class) {
                if (sInstance == null) {
                    sInstance = new CheckActivationNetworkSource(application);
                }
            }
        }
        return sInstance;
    }
    //endregion

    public MutableLiveData<ResponseWrapperRoot<ResponseWrapperCheckActivation>> checkActivation(){
        // Returned at once; it holds no value until one of the callbacks below posts.
        final MutableLiveData<ResponseWrapperRoot<ResponseWrapperCheckActivation>> result = new MutableLiveData<>();
        initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {
                String workArea = CommonSharedPrefSource.getInstance(mApplication).readWorkArea();
                String profileId = CommonSharedPrefSource.getInstance(mApplication).readProfileId();
                // All three ids are read when the request is built, not when the singleton is
                // made, so values saved after getInstance are still used.
                String subjectId = CommonSharedPrefSource.getInstance(mApplication).readSubjectId();
                RequestWrapperCheckActivation requestWrapperCheckActivation = new RequestWrapperCheckActivation(workArea, profileId, subjectId);
                mRemoteApi.checkActivation(requestWrapperCheckActivation,
                                mHeaders.getAppName(),
                                mHeaders.getAppVersion(),
                                mHeaders.getLanguage(),
                                mHeaders.getFormat(),
                                mHeaders.getAuthorization(),
                                mHeaders.getEncoding(),
                                mHeaders.getCharset(),
                                mHeaders.getActivationCode())
                        .enqueue(new Callback<ResponseWrapperRoot<ResponseWrapperCheckActivation>>() {
                            @Override
                            public void onResponse(Call<ResponseWrapperRoot<ResponseWrapperCheckActivation>> call, Response<ResponseWrapperRoot<ResponseWrapperCheckActivation>> response) {
                                // A non-success HTTP status yields a null body here, so observers
                                // get null without any log.
                                ResponseWrapperRoot<ResponseWrapperCheckActivation> responseWrapperRoot = response.body();
                                result.postValue(responseWrapperRoot);
                            }

                            @Override
                            public void onFailure(Call<ResponseWrapperRoot<ResponseWrapperCheckActivation>> call, Throwable t) {
                                // The throwable is logged, but observers still only see null and
                                // cannot tell a transport failure from an HTTP error.
                                t.printStackTrace();
                                result.postValue(null);
                            }
                        });
            }

            @Override
            public void onInitializationFailed() {
                // Initialization failed, so the check is never sent.
                result.postValue(null);
            }
        });
        return result;
    }
}
