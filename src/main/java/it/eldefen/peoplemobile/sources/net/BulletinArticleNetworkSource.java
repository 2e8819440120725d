/*
 * Fetches bulletin articles through RetrofitBulletinApi, built from BulletinRetrofitClient instead
 * of the common client the other sources use. The single fetch method waits for the inherited
 * initialize to resolve a token and build mHeaders. Then it creates a
 * RequestWrapperBulletinArticles from the stored work area, profile id and subject id plus today's
 * date from DateUtils and fixed extra arguments, and enqueues the call. The returned LiveData
 * receives one value: the response body, or null when initialization fails, the call fails or the
 * reply has no body.
 */
package it.eldefen.peoplemobile.sources.net;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import it.eldefen.peoplemobile.network.BulletinRetrofitClient;
import it.eldefen.peoplemobile.network.MyIpRetrofitClient;
import it.eldefen.peoplemobile.network.apis.RetrofitBulletinApi;
import it.eldefen.peoplemobile.network.apis.RetrofitIpApi;
import it.eldefen.peoplemobile.network.callbacks.InitializationCallback;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperBulletinArticles;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperBulletinArticle;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.sources.sharedprefs.CommonSharedPrefSource;
import it.eldefen.peoplemobile.utils.DateUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BulletinArticleNetworkSource extends BaseNetworkSource {

    /**
     * Volatile so the double-checked locking in getInstance publishes a complete instance across
     * threads.
     */
    private static volatile BulletinArticleNetworkSource sInstance = null;

    /**
     * Bulletin service taken from BulletinRetrofitClient, so these requests go through that
     * client's configuration instead of CommonRetrofitClient's.
     */
    private RetrofitBulletinApi mRemoteApi;
    private RetrofitIpApi mIpiftApi;

    /**
     * Public, so code can also build separate instances outside getInstance; each one builds its
     * own Retrofit services.
     */
    public BulletinArticleNetworkSource(Application mApplication) {
        super(mApplication);
        this.mRemoteApi = BulletinRetrofitClient.getInstance().create(RetrofitBulletinApi.class);
        this.mIpiftApi = MyIpRetrofitClient.getInstance().create(RetrofitIpApi.class);
    }

    /**
     * Creates the shared instance on first use; the application argument is ignored once an
     * instance exists.
     */
    public static BulletinArticleNetworkSource getInstance(Application application) {
        if (sInstance == null) {
            synchronized (BulletinArticleNetworkSource.class) {
                if (sInstance == null) {
                    sInstance = new BulletinArticleNetworkSource(application);
                }
            }
        }

        return sInstance;
    }

    /**
     * Takes no arguments: which articles are returned depends only on the stored identity and the
     * date of the day the request is built.
     */
    public MutableLiveData<ResponseWrapperRoot<ResponseWrapperBulletinArticle>> fetch() {
        final MutableLiveData<ResponseWrapperRoot<ResponseWrapperBulletinArticle>> bulletin = new MutableLiveData<>();

        // mHeaders is filled inside initialize, so the request has to be built in the success
        // callback.
        initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {
                // Read after initialization succeeds, so the values match the preferences at that
                // moment.
                String workArea = CommonSharedPrefSource.getInstance(mApplication).readWorkArea();
                String profileId = CommonSharedPrefSource.getInstance(mApplication).readProfileId();
                String subjectId = CommonSharedPrefSource.getInstance(mApplication).readSubjectId();

                // The date is computed when initialization succeeds, so a call that waits on a
                // token refresh still uses the day the request is actually sent.
                RequestWrapperBulletinArticles articles =
                    new RequestWrapperBulletinArticles(workArea, profileId, subjectId, DateUtils.getTodayDateString(), null, 100, true);

                // The header arguments go by position and must follow getArticles' parameter
                // order.
                mRemoteApi.getArticles(
                        articles,
                        mHeaders.getAppName(),
                        mHeaders.getAppVersion(),
                        mHeaders.getLanguage(),
                        mHeaders.getFormat(),
                        mHeaders.getAuthorization(),
                        mHeaders.getEncoding(),
                        mHeaders.getCharset(),
                        mHeaders.getActivationCode())
                        .enqueue(new Callback<ResponseWrapperRoot<ResponseWrapperBulletinArticle>>() {
                            @Override
                            public void onResponse(Call<ResponseWrapperRoot<ResponseWrapperBulletinArticle>> call,
                                                   Response<ResponseWrapperRoot<ResponseWrapperBulletinArticle>> response) {
                                // A non-2xx reply yields a null body, which observers receive like
                                // any other null.
                                ResponseWrapperRoot<ResponseWrapperBulletinArticle> root = response.body();
                                bulletin.postValue(root);
                            }

                            @Override
                            public void onFailure(Call<ResponseWrapperRoot<ResponseWrapperBulletinArticle>> call, Throwable t) {
                                t.printStackTrace();
                                // Transport or parsing failures give the same null as an
                                // initialization failure.
                                bulletin.postValue(null);
                            }
                        });
            }

            @Override
            public void onInitializationFailed() {
                // No request is made without a token; observers are still given a null value.
                bulletin.postValue(null);
            }
        });

        return bulletin;
    }
}
