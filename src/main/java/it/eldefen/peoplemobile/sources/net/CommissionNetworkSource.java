/*
 * Loads commissions from the expenses API through a lazily created singleton, filtered by a date
 * and a query from the caller. fetch defers to the inherited initialize step, then joins the
 * caller's values with the stored work area, profile id and subject id into one request sent with
 * the inherited headers. The returned LiveData later receives either the response body or null.
 */
package it.eldefen.peoplemobile.sources.net;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import it.eldefen.peoplemobile.network.CommonRetrofitClient;
import it.eldefen.peoplemobile.network.apis.RetrofitExpensesApi;
import it.eldefen.peoplemobile.network.callbacks.InitializationCallback;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperCommissions;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperCommissions;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.sources.sharedprefs.CommonSharedPrefSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommissionNetworkSource extends BaseNetworkSource {
    //region Attributes
    private static volatile CommissionNetworkSource sInstance;

    private RetrofitExpensesApi mRemoteApi;
    //endregion

    //region Constructor
    private CommissionNetworkSource(Application application) {
        super(application);
        mRemoteApi = CommonRetrofitClient.getInstance().create(RetrofitExpensesApi.class);
    }
    //endregion

    //region Get Instance
    public static CommissionNetworkSource getInstance(Application application) {
        // The outer check avoids the lock after creation, and the inner one prevents a second
        // instance when two threads race. Only the Application from the first call is kept.
        if (sInstance == null) {
            synchronized (CommissionNetworkSource.class) {
                if (sInstance == null) {
                    sInstance = new CommissionNetworkSource(application);
                }
            }
        }
        return sInstance;
    }
    //endregion

    public MutableLiveData<ResponseWrapperRoot<ResponseWrapperCommissions>> fetch(String date, String query){
        // A fresh LiveData per call, so separate fetches with different filters never share
        // results.
        final MutableLiveData<ResponseWrapperRoot<ResponseWrapperCommissions>> commissions = new MutableLiveData<>();
        initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {
                String workArea = CommonSharedPrefSource.getInstance(mApplication).readWorkArea();
                String profileId = CommonSharedPrefSource.getInstance(mApplication).readProfileId();
                String subjectId = CommonSharedPrefSource.getInstance(mApplication).readSubjectId();
                // date and query are captured by the anonymous callback, so they must stay
                // effectively final. In the constructor call, date sits between profileId and
                // subjectId, and query comes last.
                RequestWrapperCommissions requestWrapperTrips = new RequestWrapperCommissions(workArea, profileId, date, subjectId, query);
                mRemoteApi.getCommissions(requestWrapperTrips, mHeaders.getAppName(), mHeaders.getAppVersion(), mHeaders.getLanguage(), mHeaders.getFormat(), mHeaders.getAuthorization(),
                                mHeaders.getEncoding(), mHeaders.getCharset(), mHeaders.getActivationCode())
                        .enqueue(new Callback<ResponseWrapperRoot<ResponseWrapperCommissions>>() {
                            @Override
                            public void onResponse(Call<ResponseWrapperRoot<ResponseWrapperCommissions>> call, Response<ResponseWrapperRoot<ResponseWrapperCommissions>> response) {
                                // A body is present only for a successful HTTP status; otherwise
                                // null is posted.
                                ResponseWrapperRoot<ResponseWrapperCommissions> responseWrapperRoot = response.body();
                                commissions.postValue(responseWrapperRoot);
                            }

                            @Override
                            public void onFailure(Call<ResponseWrapperRoot<ResponseWrapperCommissions>> call, Throwable t) {
                                // The stack trace is logged, but observers only receive null.
                                t.printStackTrace();
                                commissions.postValue(null);
                            }
                        });
            }

            @Override
            public void onInitializationFailed() {
                // With no initialization, no request is made and observers get null.
                commissions.postValue(null);
            }
        });
        return commissions;
    }

}
