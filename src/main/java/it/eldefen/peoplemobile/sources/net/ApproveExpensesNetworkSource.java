/*
 * Issues expense-approval requests to the backend and hands each result back through a fresh
 * LiveData. Every public fetch or operation first runs the base class initialize step; on success
 * it reads work area, profile and subject ids from shared preferences, builds a request wrapper
 * and enqueues a Retrofit call carrying the header values from mHeaders. Approve and refuse add a
 * preceding call that fetches the client's public IP, and the operation request is sent only from
 * inside that call's success callback. A response body or null is posted as the result.
 */
package it.eldefen.peoplemobile.sources.net;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import it.eldefen.peoplemobile.network.CommonRetrofitClient;
import it.eldefen.peoplemobile.network.MyIpRetrofitClient;
import it.eldefen.peoplemobile.network.apis.RetrofitApproveExpensesApi;
import it.eldefen.peoplemobile.network.apis.RetrofitIpApi;
import it.eldefen.peoplemobile.network.callbacks.InitializationCallback;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperApproveExpensesApproveOperation;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperApproveExpensesContainers;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperApproveExpensesRefuseOperation;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperApproveExpensesUnits;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperApproveExpensesContainers;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperApproveExpensesUnits;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperFakeVoid;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.sources.sharedprefs.CommonSharedPrefSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApproveExpensesNetworkSource extends BaseNetworkSource{

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile ApproveExpensesNetworkSource sInstance;
    private RetrofitApproveExpensesApi mRemoteApi;
    /**
     * A separate Retrofit client serves the IP lookup that approve and refuse perform before their
     * main request.
     */
    private RetrofitIpApi mIpiftApi;

    private ApproveExpensesNetworkSource(Application application) {
        super(application);
        mRemoteApi = CommonRetrofitClient.getInstance().create(RetrofitApproveExpensesApi.class);
        mIpiftApi = MyIpRetrofitClient.getInstance().create(RetrofitIpApi.class);
    }

    /**
     * Only the first call constructs the source; the Application passed later is ignored.
     */
    public static ApproveExpensesNetworkSource getInstance(Application application) {
        if (sInstance == null) {
            synchronized (ApproveExpensesNetworkSource.class) {
                if (sInstance == null) {
                    sInstance = new ApproveExpensesNetworkSource(application);
                }
            }
        }
        return sInstance;
    }

    public MutableLiveData<ResponseWrapperRoot<ResponseWrapperApproveExpensesUnits>> fetchUnits(){
        // The LiveData is returned at once with no value; the callback chain posts to it later,
        // and each branch below posts exactly one value.
        final MutableLiveData<ResponseWrapperRoot<ResponseWrapperApproveExpensesUnits>> units = new MutableLiveData<>();
        initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {

                // Ids are read when initialization succeeds, not when fetchUnits is called, so
                // they reflect the preferences at that moment.
                String workArea = CommonSharedPrefSource.getInstance(mApplication).readWorkArea();
                String profile = CommonSharedPrefSource.getInstance(mApplication).readProfileId();
                String subject = CommonSharedPrefSource.getInstance(mApplication).readSubjectId();

                RequestWrapperApproveExpensesUnits request = new RequestWrapperApproveExpensesUnits(
                        workArea, profile, subject);

                // The header values are passed as separate arguments in this fixed order, which
                // has to match the parameter order of the API method.
                mRemoteApi.getUnits(request, mHeaders.getAppName(), mHeaders.getAppVersion(), mHeaders.getLanguage(),
                        mHeaders.getFormat(), mHeaders.getAuthorization(), mHeaders.getEncoding(),
                        mHeaders.getCharset(), mHeaders.getActivationCode()).enqueue(new Callback<ResponseWrapperRoot<ResponseWrapperApproveExpensesUnits>>(){
                    @Override
                    public void onResponse(Call<ResponseWrapperRoot<ResponseWrapperApproveExpensesUnits>> call, Response<ResponseWrapperRoot<ResponseWrapperApproveExpensesUnits>> response) {
                        // Retrofit gives a null body for non-2xx responses, so an HTTP error also
                        // posts null here and observers cannot tell it apart from a transport
                        // failure.
                        ResponseWrapperRoot<ResponseWrapperApproveExpensesUnits> root = response.body();

                        // postValue can be called from any thread; if several values are posted
                        // before the main thread handles them, only the last is delivered.
                        units.postValue(root);
                    }

                    @Override
                    public void onFailure(Call<ResponseWrapperRoot<ResponseWrapperApproveExpensesUnits>> call, Throwable t) {
                        // Only this method logs the failure; the other methods post null silently.
                        t.printStackTrace();
                        units.postValue(null);
                    }
                });

            }

            @Override
            public void onInitializationFailed() {
                units.postValue(null);
            }
        });
        return units;
    }

    /**
     * Same flow as fetchUnits, with subjectTarget added to the request to choose whose containers
     * are returned.
     */
    public MutableLiveData<ResponseWrapperRoot<ResponseWrapperApproveExpensesContainers>> fetchContainers(String subjectTarget){
        final MutableLiveData<ResponseWrapperRoot<ResponseWrapperApproveExpensesContainers>> containers = new MutableLiveData<>();
        initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {

                String workArea = CommonSharedPrefSource.getInstance(mApplication).readWorkArea();
                String profile = CommonSharedPrefSource.getInstance(mApplication).readProfileId();
                String subject = CommonSharedPrefSource.getInstance(mApplication).readSubjectId();

                RequestWrapperApproveExpensesContainers request = new RequestWrapperApproveExpensesContainers(
                        workArea, profile, subject, subjectTarget);

                mRemoteApi.getContainers(request, mHeaders.getAppName(), mHeaders.getAppVersion(), mHeaders.getLanguage(),
                        mHeaders.getFormat(), mHeaders.getAuthorization(), mHeaders.getEncoding(),
                        mHeaders.getCharset(), mHeaders.getActivationCode()).enqueue(new Callback<ResponseWrapperRoot<ResponseWrapperApproveExpensesContainers>>(){
                    @Override
                    public void onResponse(Call<ResponseWrapperRoot<ResponseWrapperApproveExpensesContainers>> call, Response<ResponseWrapperRoot<ResponseWrapperApproveExpensesContainers>> response) {
                        ResponseWrapperRoot<ResponseWrapperApproveExpensesContainers> root = response.body();

                        // A null body from a non-2xx response is posted as is.
                        containers.postValue(root);
                    }

                    @Override
                    public void onFailure(Call<ResponseWrapperRoot<ResponseWrapperApproveExpensesContainers>> call, Throwable t) {
                        containers.postValue(null);
                    }
                });
            }

            @Override
            public void onInitializationFailed() {
                containers.postValue(null);
            }
        });
        return containers;
    }

    /**
     * Two-step call: the public IP is fetched first and sent inside the approve request. If the IP
     * body, its result or the address is missing or empty, or the IP call fails, null is posted,
     * as for the other failures.
     */
    public MutableLiveData<ResponseWrapperRoot<ResponseWrapperFakeVoid>> approveExpense(String subjectTarget, String note, String guid){
        // Despite its name, this LiveData carries the approval result, not containers.
        final MutableLiveData<ResponseWrapperRoot<ResponseWrapperFakeVoid>> containers = new MutableLiveData<>();
        initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {

                // These ids are captured by the nested callbacks and used only after the IP lookup
                // returns.
                String workArea = CommonSharedPrefSource.getInstance(mApplication).readWorkArea();
                String profile = CommonSharedPrefSource.getInstance(mApplication).readProfileId();
                String subject = CommonSharedPrefSource.getInstance(mApplication).readSubjectId();

                // The operation is sent together with the client's public IP
                mIpiftApi.getIp(mHeaders.getAppName(), mHeaders.getAppVersion(), mHeaders.getLanguage(),
                        mHeaders.getFormat(), mHeaders.getAuthorization(), mHeaders.getEncoding(),
                        mHeaders.getCharset(), mHeaders.getActivationCode())
                .enqueue(new Callback<ResponseWrapperRoot<String>>(){
                    @Override
                    public void onResponse(Call<ResponseWrapperRoot<String>> ipCall, Response<ResponseWrapperRoot<String>> response) {
                        // The checks short-circuit left to right, so each later access is made
                        // only when the earlier ones were non-null; for example, a body whose
                        // mResult is null posts null and the approve request is never sent.
                        if (response.body() == null || response.body().mResult == null
                                || response.body().mResult.mResponse == null || response.body().mResult.mResponse.isEmpty()) {
                            containers.postValue(null);
                            return;
                        }
                        String mResponse = response.body().mResult.mResponse;
                        if(mResponse != null && !mResponse.isEmpty()){
                            // The fetched IP goes into the request beside the ids, target, note
                            // and guid, followed by a fixed string literal.
                            RequestWrapperApproveExpensesApproveOperation request = new RequestWrapperApproveExpensesApproveOperation(workArea, profile, subject, subjectTarget, note, guid, mResponse, "Acme/MobileAndroid");
                            // This second request starts only after the IP call succeeded, so an
                            // approval takes two network calls in sequence, both using the same
                            // mHeaders values.
                            mRemoteApi.approveExpense(request, mHeaders.getAppName(), mHeaders.getAppVersion(), mHeaders.getLanguage(),
                                    mHeaders.getFormat(), mHeaders.getAuthorization(), mHeaders.getEncoding(),
                                    mHeaders.getCharset(), mHeaders.getActivationCode()).enqueue(new Callback<ResponseWrapperRoot<ResponseWrapperFakeVoid>>(){
                                @Override
                                public void onResponse(Call<ResponseWrapperRoot<ResponseWrapperFakeVoid>> call, Response<ResponseWrapperRoot<ResponseWrapperFakeVoid>> response) {
                                    ResponseWrapperRoot<ResponseWrapperFakeVoid> root = response.body();

                                    // A non-2xx response yields a null body, which is posted just
                                    // like a failure.
                                    containers.postValue(root);
                                }

                                @Override
                                public void onFailure(Call<ResponseWrapperRoot<ResponseWrapperFakeVoid>> call, Throwable t) {
                                    containers.postValue(null);
                                }
                            });
                        }
                    }

                    // A failed IP lookup ends the operation and posts null.
                    @Override
                    public void onFailure(Call<ResponseWrapperRoot<String>> ipCall, Throwable t) {
                        containers.postValue(null);
                    }
                });
            }

            @Override
            public void onInitializationFailed() {
                // If initialization fails, neither the IP lookup nor the approve request is made.
                containers.postValue(null);
            }
        });
        return containers;
    }

    /**
     * Mirrors approveExpense with the refuse request and endpoint; the same IP step and the same
     * cases posting null apply.
     */
    public MutableLiveData<ResponseWrapperRoot<ResponseWrapperFakeVoid>> refuseExpense(String subjectTarget, String note, String guid){
        // Despite its name, this LiveData carries the refusal result.
        final MutableLiveData<ResponseWrapperRoot<ResponseWrapperFakeVoid>> containers = new MutableLiveData<>();
        initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {

                // Read before the IP call and captured for use in its callback.
                String workArea = CommonSharedPrefSource.getInstance(mApplication).readWorkArea();
                String profile = CommonSharedPrefSource.getInstance(mApplication).readProfileId();
                String subject = CommonSharedPrefSource.getInstance(mApplication).readSubjectId();

                // The operation is sent together with the client's public IP
                mIpiftApi.getIp(mHeaders.getAppName(), mHeaders.getAppVersion(), mHeaders.getLanguage(),
                        mHeaders.getFormat(), mHeaders.getAuthorization(), mHeaders.getEncoding(),
                        mHeaders.getCharset(), mHeaders.getActivationCode())
                        .enqueue(new Callback<ResponseWrapperRoot<String>>(){
                            @Override
                            public void onResponse(Call<ResponseWrapperRoot<String>> ipCall, Response<ResponseWrapperRoot<String>> response) {
                                // The same short-circuit checks as in approveExpense; any missing
                                // piece posts null and stops before the refuse request.
                                if (response.body() == null || response.body().mResult == null
                                        || response.body().mResult.mResponse == null || response.body().mResult.mResponse.isEmpty()) {
                                    containers.postValue(null);
                                    return;
                                }
                                String mResponse = response.body().mResult.mResponse;
                                if(mResponse != null && !mResponse.isEmpty()){
                                    // The refuse wrapper takes the same arguments in the same
                                    // order as the approve wrapper, including the IP and the
                                    // trailing fixed literal.
                                    RequestWrapperApproveExpensesRefuseOperation request = new RequestWrapperApproveExpensesRefuseOperation(workArea, profile, subject, subjectTarget, note, guid, mResponse, "Acme/MobileAndroid");
                                    mRemoteApi.refuseExpense(request, mHeaders.getAppName(), mHeaders.getAppVersion(), mHeaders.getLanguage(),
                                            mHeaders.getFormat(), mHeaders.getAuthorization(), mHeaders.getEncoding(),
                                            mHeaders.getCharset(), mHeaders.getActivationCode()).enqueue(new Callback<ResponseWrapperRoot<ResponseWrapperFakeVoid>>(){
                                        @Override
                                        public void onResponse(Call<ResponseWrapperRoot<ResponseWrapperFakeVoid>> call, Response<ResponseWrapperRoot<ResponseWrapperFakeVoid>> response) {
                                            ResponseWrapperRoot<ResponseWrapperFakeVoid> root = response.body();

                                            // As with approval, a non-2xx response posts a null
                                            // body.
                                            containers.postValue(root);
                                        }

                                        @Override
                                        public void onFailure(Call<ResponseWrapperRoot<ResponseWrapperFakeVoid>> call, Throwable t) {
                                            // A transport failure of the refuse call posts null
                                            // without logging.
                                            containers.postValue(null);
                                        }
                                    });
                                }
                            }

                            // Null is posted here as well.
                            @Override
                            public void onFailure(Call<ResponseWrapperRoot<String>> ipCall, Throwable t) {
                                containers.postValue(null);
                            }
                        });
            }

            @Override
            public void onInitializationFailed() {
                // Initialization failure skips both network calls and posts null.
                containers.postValue(null);
            }
        });
        return containers;
    }
}
