/*
 * Loads the recent news list and marks single items as read through the news API, served by one
 * shared instance. Both methods follow the same order. Each returns a fresh LiveData and waits for
 * the base source's initialize callback. On success it reads the work area, profile id and subject
 * id from shared preferences, then enqueues the call with the header values from mHeaders. No
 * activation code header is passed here. The response body, or null when initialization or the
 * call fails, is posted to the returned LiveData.
 */
package it.eldefen.peoplemobile.sources.net;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import it.eldefen.peoplemobile.network.CommonRetrofitClient;
import it.eldefen.peoplemobile.network.apis.RetrofitNewsApi;
import it.eldefen.peoplemobile.network.callbacks.InitializationCallback;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperGetNews;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperSetReadNews;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperFakeVoid;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperNews;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.sources.sharedprefs.CommonSharedPrefSource;
import it.eldefen.peoplemobile.utils.DateUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsNetworkSource extends BaseNetworkSource {
    /**
     * Volatile makes the instance written inside the synchronized block visible to threads that
     * read it without the lock.
     */
    private static volatile NewsNetworkSource sInstance;

    private NewsNetworkSource(Application application) {
        super(application);
    }

    /**
     * Lazily creates the single instance with double-checked locking, so the application argument
     * only matters on the first call.
     */
    public static NewsNetworkSource getInstance(Application application) {
        if (sInstance == null) {
            synchronized (NewsNetworkSource.class) {
                if (sInstance == null) {
                    sInstance = new NewsNetworkSource(application);
                }
            }
        }
        return sInstance;
    }

    /**
     * Created through the shared Retrofit client once, when the singleton is built.
     */
    private RetrofitNewsApi mRemoteApi = CommonRetrofitClient.getInstance().create(RetrofitNewsApi.class);

    /**
     * Fetches the news from the last 30 days for the current subject.
     */
    public MutableLiveData<ResponseWrapperRoot<ResponseWrapperNews>> fetchAll() {
        final MutableLiveData<ResponseWrapperRoot<ResponseWrapperNews>> news = new MutableLiveData<>();
        initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {
                String workArea  = CommonSharedPrefSource.getInstance(mApplication).readWorkArea();
                String profileId = CommonSharedPrefSource.getInstance(mApplication).readProfileId();
                String subjectId  = CommonSharedPrefSource.getInstance(mApplication).readSubjectId();
                // The cutoff is now minus 1000L*60*60*24*30 = 2,592,000,000 ms, which is 30 days.
                // The L suffix makes the product a long. In int arithmetic it would pass
                // 2,147,483,647 and wrap to -1,702,967,296, and subtracting that would push the
                // cutoff about 19.7 days into the future.
                String date = DateUtils.getStringFormat(System.currentTimeMillis() - (1000L*60*60*24*30),"yyyy-MM-dd");
                RequestWrapperGetNews request = new RequestWrapperGetNews(workArea,profileId,subjectId,date,true);
                mRemoteApi.getNews(request,mHeaders.getAppName(),mHeaders.getAppVersion(),mHeaders.getLanguage(),mHeaders.getFormat(),mHeaders.getAuthorization(),mHeaders.getEncoding(),mHeaders.getCharset()).enqueue(new Callback<ResponseWrapperRoot<ResponseWrapperNews>>() {
                    @Override
                    public void onResponse(Call<ResponseWrapperRoot<ResponseWrapperNews>> call, Response<ResponseWrapperRoot<ResponseWrapperNews>> response) {
                        // body() is null for non-2xx statuses, so observers also see null in that
                        // case.
                        ResponseWrapperRoot<ResponseWrapperNews> root = response.body();
                        news.postValue(root);
                    }

                    @Override
                    public void onFailure(Call<ResponseWrapperRoot<ResponseWrapperNews>> call, Throwable t) {
                        news.postValue(null);
                        t.printStackTrace();
                    }
                });
            }

            @Override
            public void onInitializationFailed() {
                news.postValue(null);
            }
        });
        return news;
    }

    /**
     * Marks the news item with the given id as read. The id goes to the server unchanged inside
     * the request wrapper.
     */
    public MutableLiveData<ResponseWrapperRoot<ResponseWrapperFakeVoid>> setRead(final String id) {
        final MutableLiveData<ResponseWrapperRoot<ResponseWrapperFakeVoid>> result = new MutableLiveData<>();
        initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {
                String workArea  = CommonSharedPrefSource.getInstance(mApplication).readWorkArea();
                String profileId = CommonSharedPrefSource.getInstance(mApplication).readProfileId();
                // The subject id is read again here instead of being shared with fetchAll, so each
                // request uses the current stored value.
                String subjectId  = CommonSharedPrefSource.getInstance(mApplication).readSubjectId();
                RequestWrapperSetReadNews request = new RequestWrapperSetReadNews(workArea,profileId,subjectId,id);
                mRemoteApi.setAsRead(request,mHeaders.getAppName(),mHeaders.getAppVersion(),mHeaders.getLanguage(),mHeaders.getFormat(),mHeaders.getAuthorization(),mHeaders.getEncoding(),mHeaders.getCharset()).enqueue(new Callback<ResponseWrapperRoot<ResponseWrapperFakeVoid>>() {
                    @Override
                    public void onResponse(Call<ResponseWrapperRoot<ResponseWrapperFakeVoid>> call, Response<ResponseWrapperRoot<ResponseWrapperFakeVoid>> response) {
                        // Observers can tell success from failure only by whether this root is
                        // null or by its own contents.
                        result.postValue(response.body());
                    }

                    @Override
                    public void onFailure(Call<ResponseWrapperRoot<ResponseWrapperFakeVoid>> call, Throwable t) {
                        result.postValue(null);
                        t.printStackTrace();
                    }
                });
            }

            @Override
            public void onInitializationFailed() {
                // Same null signal as a network failure, so the two cases cannot be told apart
                // downstream.
                result.postValue(null);
            }
        });
        return result;
    }
}
