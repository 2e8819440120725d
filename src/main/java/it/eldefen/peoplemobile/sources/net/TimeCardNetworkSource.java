/*
 * Fetches time-card data in two forms, a date-range summary and a detail lookup, through a
 * singleton that hands back LiveData. Each method runs the inherited initialize step, and on
 * success reads the stored work area, profile and subject ids, builds the matching request wrapper
 * and enqueues the Retrofit call. The response body is posted to the returned LiveData, and null
 * is posted when initialization fails, the call fails or the response carries no body. Unlike the
 * stampings and image calls, these requests pass no activation code header value.
 */
package it.eldefen.peoplemobile.sources.net;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import it.eldefen.peoplemobile.network.CommonRetrofitClient;
import it.eldefen.peoplemobile.network.apis.RetrofitTimeCardApi;
import it.eldefen.peoplemobile.network.callbacks.InitializationCallback;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperTimeCard;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperTimeCardDetail;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperTimeCard;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperTimeCardJustifiableDetail;
import it.eldefen.peoplemobile.sources.sharedprefs.CommonSharedPrefSource;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TimeCardNetworkSource extends BaseNetworkSource {
    private static volatile TimeCardNetworkSource sInstance;
    /**
     * Proxy for the time-card endpoints, created once per instance from the client returned by
     * CommonRetrofitClient.getInstance().
     */
    private RetrofitTimeCardApi mRemoteApi = CommonRetrofitClient.getInstance().create(RetrofitTimeCardApi.class);
    private TimeCardNetworkSource(Application application){
        super(application);
    }
    /**
     * Double-checked locking on the volatile sInstance; the application argument matters only on
     * the first call, when the instance is created.
     */
    public static TimeCardNetworkSource getInstance(Application application) {
        if (sInstance == null) {
            synchronized (TimeCardNetworkSource.class) {
                if (sInstance == null) {
                    sInstance = new TimeCardNetworkSource(application);
                }
            }
        }

        return sInstance;
    }

    /**
     * Returns the LiveData at once; the value arrives later through postValue, which delivers it
     * to observers on the main thread.
     */
    public MutableLiveData<ResponseWrapperRoot<ResponseWrapperTimeCard>> fetchTimeCard(final String dateStart, final String dateEnd){
        final MutableLiveData<ResponseWrapperRoot<ResponseWrapperTimeCard>> result = new MutableLiveData<>();
        initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {
                String workArea = CommonSharedPrefSource.getInstance(mApplication).readWorkArea();
                String profileId = CommonSharedPrefSource.getInstance(mApplication).readProfileId();
                String subjectId = CommonSharedPrefSource.getInstance(mApplication).readSubjectId();
                // The trailing true is hard-coded, so every summary request sends that flag and
                // callers cannot change it.
                RequestWrapperTimeCard requestWrapperTimeCard = new RequestWrapperTimeCard(workArea, profileId, subjectId, dateStart, dateEnd, true);

                // The header list ends with the charset value; no activation code is passed here.
                mRemoteApi.getTimeCard(requestWrapperTimeCard, mHeaders.getAppName(), mHeaders.getAppVersion(), mHeaders.getLanguage(), mHeaders.getFormat(), mHeaders.getAuthorization(), mHeaders.getEncoding(), mHeaders.getCharset())
                        .enqueue(new Callback<ResponseWrapperRoot<ResponseWrapperTimeCard>>() {
                            @Override
                            public void onResponse(Call<ResponseWrapperRoot<ResponseWrapperTimeCard>> call, Response<ResponseWrapperRoot<ResponseWrapperTimeCard>> response) {
                                // body() is null for a non-2xx response, and observers receive it
                                // as null like any other failure.
                                ResponseWrapperRoot<ResponseWrapperTimeCard> responseWrapperRoot = response.body();
                                result.postValue(responseWrapperRoot);
                            }

                            @Override
                            public void onFailure(Call<ResponseWrapperRoot<ResponseWrapperTimeCard>> call, Throwable t) {
                                result.postValue(null);
                                t.printStackTrace();
                            }
                        });
            }

            @Override
            public void onInitializationFailed() {
                result.postValue(null);
            }
        });
        return result;
    }


    /**
     * The four caller arguments are forwarded unchanged alongside the stored identifiers; they are
     * effectively final, which lets the anonymous callback read them without the final modifier.
     */
    public MutableLiveData<ResponseWrapperRoot<ResponseWrapperTimeCardJustifiableDetail>> fetchTimeCardDetail(boolean asng, boolean extra, String id, ArrayList<String> resIds){
        final MutableLiveData<ResponseWrapperRoot<ResponseWrapperTimeCardJustifiableDetail>> result = new MutableLiveData<>();
        initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {
                // Identifiers are read when initialization succeeds, so a value stored before that
                // point is picked up.
                String workArea = CommonSharedPrefSource.getInstance(mApplication).readWorkArea();
                String profileId = CommonSharedPrefSource.getInstance(mApplication).readProfileId();
                String subjectId = CommonSharedPrefSource.getInstance(mApplication).readSubjectId();
                RequestWrapperTimeCardDetail requestWrapperTimeCardDetail = new RequestWrapperTimeCardDetail(workArea, profileId, subjectId, asng, extra, id, resIds);
                mRemoteApi.getTimeCardDetail(requestWrapperTimeCardDetail, mHeaders.getAppName(), mHeaders.getAppVersion(), mHeaders.getLanguage(), mHeaders.getFormat(),mHeaders.getAuthorization(),mHeaders.getEncoding(),mHeaders.getCharset()).enqueue(new Callback<ResponseWrapperRoot<ResponseWrapperTimeCardJustifiableDetail>>() {
                    @Override
                    public void onResponse(Call<ResponseWrapperRoot<ResponseWrapperTimeCardJustifiableDetail>> call, Response<ResponseWrapperRoot<ResponseWrapperTimeCardJustifiableDetail>> response) {
                        ResponseWrapperRoot<ResponseWrapperTimeCardJustifiableDetail> responseWrapperRoot = response.body();
                        result.postValue(responseWrapperRoot);
                    }

                    @Override
                    public void onFailure(Call<ResponseWrapperRoot<ResponseWrapperTimeCardJustifiableDetail>> call, Throwable t) {
                        // A transport failure yields null; the throwable is only printed.
                        result.postValue(null);
                        t.printStackTrace();
                    }
                });
            }

            @Override
            public void onInitializationFailed() {
                // No request is sent when initialization fails; observers get null.
                result.postValue(null);
            }
        });
        return result;
    }
}
