/*
 * Fetches the parameter set for the current work area, profile and subject from the expenses API,
 * served by one shared instance. getAll returns a new LiveData straight away and sends the request
 * only after the base source's initialize callback reports success. The request carries the same
 * header values from mHeaders as the map calls, activation code included. The response body
 * arrives later on that LiveData, and null stands for a failed initialization, a network failure
 * or a non-successful HTTP status.
 */
package it.eldefen.peoplemobile.sources.net;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import it.eldefen.peoplemobile.models.ParametersModel;
import it.eldefen.peoplemobile.network.CommonRetrofitClient;
import it.eldefen.peoplemobile.network.apis.RetrofitExpensesApi;
import it.eldefen.peoplemobile.network.callbacks.InitializationCallback;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperParameters;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperParameters;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.sources.sharedprefs.CommonSharedPrefSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ParametersNetworkSource extends BaseNetworkSource {
    /**
     * Volatile so that an instance created under the lock is seen fully built by threads that skip
     * the lock.
     */
    private static volatile ParametersNetworkSource sInstance;

    /**
     * Double-checked locking creates the instance once, so only the first caller's application is
     * used.
     */
    public static ParametersNetworkSource getInstance(Application application) {
        if (sInstance == null) {
            synchronized (ParametersNetworkSource.class) {
                if (sInstance == null) {
                    sInstance = new ParametersNetworkSource(application);
                }
            }
        }
        return sInstance;
    }

    /**
     * Initialized when the singleton is constructed and reused for every getAll call.
     */
    private RetrofitExpensesApi mRemoteApi = CommonRetrofitClient.getInstance().create(RetrofitExpensesApi.class);

    private ParametersNetworkSource(Application application) {
        super(application);
    }

    private MutableLiveData<ParametersModel> mParameters = new MutableLiveData<>();

    /**
     * A new LiveData per call means callers never share results, and getAll keeps nothing between
     * calls.
     */
    public MutableLiveData<ResponseWrapperRoot<ResponseWrapperParameters>> getAll() {
        final MutableLiveData<ResponseWrapperRoot<ResponseWrapperParameters>> parameters = new MutableLiveData<>();

        initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {
                String workArea  = CommonSharedPrefSource.getInstance(mApplication).readWorkArea();
                String profileId = CommonSharedPrefSource.getInstance(mApplication).readProfileId();
                // The ids are read at request time, so whatever is stored in shared preferences at
                // that moment is sent.
                String subjectId = CommonSharedPrefSource.getInstance(mApplication).readSubjectId();

                RequestWrapperParameters request = new RequestWrapperParameters(workArea,profileId,subjectId);
                mRemoteApi.getParameters(request,mHeaders.getAppName(),mHeaders.getAppVersion(),mHeaders.getLanguage(),mHeaders.getFormat(),mHeaders.getAuthorization(),mHeaders.getEncoding(),mHeaders.getCharset(),mHeaders.getActivationCode()).enqueue(new Callback<ResponseWrapperRoot<ResponseWrapperParameters>>() {
                    @Override
                    public void onResponse(Call<ResponseWrapperRoot<ResponseWrapperParameters>> call, Response<ResponseWrapperRoot<ResponseWrapperParameters>> response) {
                        ResponseWrapperRoot<ResponseWrapperParameters> root = response.body();
                        // postValue works from whichever thread delivers this callback, where
                        // setValue would require the main thread.
                        parameters.postValue(root);
                    }

                    @Override
                    public void onFailure(Call<ResponseWrapperRoot<ResponseWrapperParameters>> call, Throwable t) {
                        t.printStackTrace();
                        parameters.postValue(null);
                    }
                });
            }

            @Override
            public void onInitializationFailed() {
                // Posting null tells the observer that the request was never sent.
                parameters.postValue(null);
            }
        });
        return parameters;
    }
}
