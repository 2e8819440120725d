/*
 * Fetches one image record identified by a sha string through a singleton that hands back
 * LiveData. fetchBySha runs the inherited initialize step and, on success, builds a request from
 * the stored work area, profile and subject ids plus the sha. It sends that request through
 * getAvatar and posts either the response body or null to the returned LiveData.
 */
package it.eldefen.peoplemobile.sources.net;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import it.eldefen.peoplemobile.models.StaticImageModel;
import it.eldefen.peoplemobile.network.CommonRetrofitClient;
import it.eldefen.peoplemobile.network.apis.RetrofitPendingRequestsApi;
import it.eldefen.peoplemobile.network.callbacks.InitializationCallback;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperStaticImage;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.sources.sharedprefs.CommonSharedPrefSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StaticImagesNetworkSource extends BaseNetworkSource {
    private static volatile StaticImagesNetworkSource sInstance;
    /**
     * Built from RetrofitPendingRequestsApi rather than an image-specific interface; the image
     * lookup is that interface's getAvatar call.
     */
    private RetrofitPendingRequestsApi mRemoteApi = CommonRetrofitClient.getInstance().create(RetrofitPendingRequestsApi.class);

    private StaticImagesNetworkSource(Application application) {
        super(application);
    }

    /**
     * Double-checked locking on the volatile sInstance, as in the other sources; the application
     * is used only when the first instance is created.
     */
    public static StaticImagesNetworkSource getInstance(Application application) {
        if (sInstance == null) {
            synchronized (StaticImagesNetworkSource.class) {
                if (sInstance == null) {
                    sInstance = new StaticImagesNetworkSource(application);
                }
            }
        }

        return sInstance;
    }

    /**
     * The sha is passed through unchecked. The LiveData receives the wrapped StaticImageModel, or
     * null when initialization fails, the call fails or the response has no body.
     */
    public MutableLiveData<ResponseWrapperRoot<StaticImageModel>> fetchBySha(final String sha) {
        final MutableLiveData<ResponseWrapperRoot<StaticImageModel>> attachment = new MutableLiveData<>();
        initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {
                String workArea = CommonSharedPrefSource.getInstance(mApplication).readWorkArea();
                String profileId = CommonSharedPrefSource.getInstance(mApplication).readProfileId();
                String subjectId = CommonSharedPrefSource.getInstance(mApplication).readSubjectId();
                RequestWrapperStaticImage requestWrapperStaticImage = new RequestWrapperStaticImage( workArea, profileId,subjectId, sha);
                mRemoteApi.getAvatar(requestWrapperStaticImage, mHeaders.getAppName(), mHeaders.getAppVersion(), mHeaders.getLanguage(), mHeaders.getFormat(), mHeaders.getAuthorization(), mHeaders.getEncoding(), mHeaders.getCharset(), mHeaders.getActivationCode()).enqueue(new Callback<ResponseWrapperRoot<StaticImageModel>>() {
                    @Override
                    public void onResponse(Call<ResponseWrapperRoot<StaticImageModel>> call, Response<ResponseWrapperRoot<StaticImageModel>> response) {
                        ResponseWrapperRoot<StaticImageModel> responseWrapperRoot = response.body();
                        attachment.postValue(responseWrapperRoot);
                    }

                    @Override
                    public void onFailure(Call<ResponseWrapperRoot<StaticImageModel>> call, Throwable t) {
                        // The stack trace is printed before null is posted, the reverse order of
                        // the other sources; observers see the same null either way.
                        t.printStackTrace();
                        attachment.postValue(null);
                    }
                });
            }

            @Override
            public void onInitializationFailed() {
                attachment.postValue(null);
            }
        });
        return attachment;
    }
}
