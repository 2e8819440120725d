/*
 * Fetches one bulletin attachment by id through RetrofitBulletinApi, built from
 * BulletinRetrofitClient. fetch waits for the inherited initialize to make sure a token exists and
 * mHeaders is built. Then it wraps the stored work area, profile id, subject id and the caller's
 * id in a RequestWrapperBulletinAttachment and enqueues the call. The LiveData it returns right
 * away later receives a single value: the response body, or null if initialization fails, the call
 * fails or there is no body.
 */
package it.eldefen.peoplemobile.sources.net;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import it.eldefen.peoplemobile.models.BulletinAttachmentModel;
import it.eldefen.peoplemobile.network.BulletinRetrofitClient;
import it.eldefen.peoplemobile.network.MyIpRetrofitClient;
import it.eldefen.peoplemobile.network.apis.RetrofitBulletinApi;
import it.eldefen.peoplemobile.network.apis.RetrofitIpApi;
import it.eldefen.peoplemobile.network.callbacks.InitializationCallback;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperBulletinAttachment;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.sources.sharedprefs.CommonSharedPrefSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BulletinAttachmentNetworkSource extends BaseNetworkSource {

    /**
     * Volatile so threads racing through getInstance see a fully constructed singleton.
     */
    private static volatile BulletinAttachmentNetworkSource sInstance = null;

    /**
     * Bulletin API built from BulletinRetrofitClient, shared with nothing outside this instance.
     */
    private RetrofitBulletinApi mRemoteApi;
    private RetrofitIpApi mIpiftApi;

    /**
     * Public constructor: instances made here directly are separate from the singleton and create
     * their own services.
     */
    public BulletinAttachmentNetworkSource(Application mApplication) {
        super(mApplication);
        this.mRemoteApi = BulletinRetrofitClient.getInstance().create(RetrofitBulletinApi.class);
        this.mIpiftApi = MyIpRetrofitClient.getInstance().create(RetrofitIpApi.class);
    }

    /**
     * Double-checked locking takes the lock only while no instance exists; the first caller's
     * application is the one kept.
     */
    public static BulletinAttachmentNetworkSource getInstance(Application application) {
        if (sInstance == null) {
            synchronized (BulletinAttachmentNetworkSource.class) {
                if (sInstance == null) {
                    sInstance = new BulletinAttachmentNetworkSource(application);
                }
            }
        }

        return sInstance;
    }

    /**
     * The id is passed through unchanged; a null or unknown id still sends a request, and whatever
     * the server answers is posted.
     */
    public MutableLiveData<ResponseWrapperRoot<BulletinAttachmentModel>> fetch(String id) {
        final MutableLiveData<ResponseWrapperRoot<BulletinAttachmentModel>> bulletinAttachment = new MutableLiveData<>();

        // Initialization must finish before the request is built, because mHeaders is only set on
        // the success path.
        initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {
                // Read once initialization succeeds, not when fetch is called.
                String workArea = CommonSharedPrefSource.getInstance(mApplication).readWorkArea();
                String profileId = CommonSharedPrefSource.getInstance(mApplication).readProfileId();
                String subjectId = CommonSharedPrefSource.getInstance(mApplication).readSubjectId();

                RequestWrapperBulletinAttachment attachment =
                        new RequestWrapperBulletinAttachment(workArea, profileId, subjectId, id);

                // Positional header arguments must match getAttachment's parameter order in
                // RetrofitBulletinApi.
                mRemoteApi.getAttachment(
                        attachment,
                        mHeaders.getAppName(),
                        mHeaders.getAppVersion(),
                        mHeaders.getLanguage(),
                        mHeaders.getFormat(),
                        mHeaders.getAuthorization(),
                        mHeaders.getEncoding(),
                        mHeaders.getCharset(),
                        mHeaders.getActivationCode())
                        .enqueue(new Callback<ResponseWrapperRoot<BulletinAttachmentModel>>() {
                            @Override
                            public void onResponse(Call<ResponseWrapperRoot<BulletinAttachmentModel>> call,
                                                   Response<ResponseWrapperRoot<BulletinAttachmentModel>> response) {
                                // The body is posted directly and is null for a non-2xx reply, so
                                // observers have to null-check it.
                                bulletinAttachment.postValue(response.body());
                            }

                            @Override
                            public void onFailure(Call<ResponseWrapperRoot<BulletinAttachmentModel>> call, Throwable t) {
                                t.printStackTrace();
                                // Failure is reported only as null after the stack trace; the
                                // Throwable itself never reaches observers.
                                bulletinAttachment.postValue(null);
                            }
                        });
            }

            @Override
            public void onInitializationFailed() {
                // With no usable token no request is sent, and observers get null.
                bulletinAttachment.postValue(null);
            }
        });

        return bulletinAttachment;
    }
}
