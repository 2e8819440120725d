/*
 * Manages containers on the expenses API through a lazily created singleton that holds two
 * Retrofit proxies: one for the expenses endpoints, and one from MyIpRetrofitClient for an IP
 * lookup. deleteContainer and fetch each wait for the inherited initialize step and then send a
 * single request. changeStatus chains two calls: first the IP lookup, then the status endpoint
 * chosen by the requested ContainerStatus, with the address in the request. Each method returns a
 * fresh LiveData that later gets the response body, or null for every kind of failure, including
 * an empty IP answer or a status with no endpoint.
 */
package it.eldefen.peoplemobile.sources.net;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import it.eldefen.peoplemobile.enums.ContainerStatus;
import it.eldefen.peoplemobile.network.CommonRetrofitClient;
import it.eldefen.peoplemobile.network.MyIpRetrofitClient;
import it.eldefen.peoplemobile.network.apis.RetrofitExpensesApi;
import it.eldefen.peoplemobile.network.apis.RetrofitIpApi;
import it.eldefen.peoplemobile.network.callbacks.InitializationCallback;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperChangeItem;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperContainers;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperDeleteItem;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperChangeItemStatus;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperContainers;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperDeleteItem;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.sources.sharedprefs.CommonSharedPrefSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContainerNetworkSource extends BaseNetworkSource {

    //region Attributes
    private static volatile ContainerNetworkSource sInstance;

    private RetrofitExpensesApi mRemoteApi;
    /**
     * Proxy for the IP lookup, built from its own client, separate from the expenses one.
     */
    private RetrofitIpApi mIpiftApi;
    //endregion

    //region Constructor
    private ContainerNetworkSource(Application application) {
        super(application);
        mRemoteApi = CommonRetrofitClient.getInstance().create(RetrofitExpensesApi.class);
        mIpiftApi = MyIpRetrofitClient.getInstance().create(RetrofitIpApi.class);
    }
    //endregion

    //region Get Instance
    public static ContainerNetworkSource getInstance(Application application) {
        // Double-checked locking: the second null test inside the lock keeps racing threads from
        // each creating an instance. Later Application arguments are ignored.
        if (sInstance == null) {
            synchronized (ContainerNetworkSource.class) {
                if (sInstance == null) {
                    sInstance = new ContainerNetworkSource(application);
                }
            }
        }
        return sInstance;
    }
    //endregion

    public MutableLiveData<ResponseWrapperRoot<ResponseWrapperDeleteItem>> deleteContainer(String containerId){
        // Returned before anything is sent; a value arrives only after initialization and the
        // delete call complete.
        final MutableLiveData<ResponseWrapperRoot<ResponseWrapperDeleteItem>> deleteResponse = new MutableLiveData<>();
        initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {
                String workArea = CommonSharedPrefSource.getInstance(mApplication).readWorkArea();
                String profileId = CommonSharedPrefSource.getInstance(mApplication).readProfileId();
                String subjectId = CommonSharedPrefSource.getInstance(mApplication).readSubjectId();
                // containerId is the only caller input; work area, profile id and subject id come
                // from the stored preferences at call time.
                RequestWrapperDeleteItem request = new RequestWrapperDeleteItem(workArea, profileId, subjectId, containerId);
                mRemoteApi.deleteContainer(request, mHeaders.getAppName(), mHeaders.getAppVersion(), mHeaders.getLanguage(), mHeaders.getFormat(), mHeaders.getAuthorization(),
                        mHeaders.getEncoding(), mHeaders.getCharset(), mHeaders.getActivationCode())
                        .enqueue(new Callback<ResponseWrapperRoot<ResponseWrapperDeleteItem>>() {
                            @Override
                            public void onResponse(Call<ResponseWrapperRoot<ResponseWrapperDeleteItem>> call, Response<ResponseWrapperRoot<ResponseWrapperDeleteItem>> response) {
                                // A non-success HTTP status gives a null body, which observers see
                                // the same way as onFailure.
                                ResponseWrapperRoot<ResponseWrapperDeleteItem> responseWrapperRoot = response.body();
                                deleteResponse.postValue(responseWrapperRoot);
                            }

                            @Override
                            public void onFailure(Call<ResponseWrapperRoot<ResponseWrapperDeleteItem>> call, Throwable t) {
                                deleteResponse.postValue(null);
                            }
                        });
            }

            @Override
            public void onInitializationFailed() {
                deleteResponse.postValue(null);
            }
        });
        return deleteResponse;
    }

    /**
     * Needs two round trips, and the status request is never made unless the IP lookup returns a
     * non-empty address.
     */
    public MutableLiveData<ResponseWrapperRoot<ResponseWrapperChangeItemStatus>> changeStatus(ContainerStatus newStatus, String containerId){
        final MutableLiveData<ResponseWrapperRoot<ResponseWrapperChangeItemStatus>> changeStatusResult = new MutableLiveData<>();
        initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {
                // The preference values are read before the IP call and captured as locals by the
                // nested callbacks.
                String workArea = CommonSharedPrefSource.getInstance(mApplication).readWorkArea();
                String profileId = CommonSharedPrefSource.getInstance(mApplication).readProfileId();
                String subjectId = CommonSharedPrefSource.getInstance(mApplication).readSubjectId();
                // The device IP is fetched first and sent along with the status change
                mIpiftApi.getIp(mHeaders.getAppName(), mHeaders.getAppVersion(), mHeaders.getLanguage(), mHeaders.getFormat(), mHeaders.getAuthorization(), mHeaders.getEncoding(), mHeaders.getCharset(), mHeaders.getActivationCode())
                        .enqueue(new Callback<ResponseWrapperRoot<String>>() {
                            @Override
                            public void onResponse(Call<ResponseWrapperRoot<String>> call, Response<ResponseWrapperRoot<String>> response) {
                                ResponseWrapperRoot<String> ipObject = response.body();
                                // Null-safe walk to the address: a null body (for example after an
                                // HTTP error from the lookup) or a null mResult both give null.
                                // The next line treats an empty string the same way, so when
                                // mResponse is "" no status request is sent and null is posted.
                                String ipAddress = ipObject != null && ipObject.mResult != null ? ipObject.mResult.mResponse : null;
                                if (ipAddress != null && !ipAddress.isEmpty()) {
                                    RequestWrapperChangeItem request = new RequestWrapperChangeItem(workArea, profileId, subjectId, containerId, ipAddress);
                                    // Starts as null so that a status without a case below can be
                                    // detected after the switch.
                                    Call<ResponseWrapperRoot<ResponseWrapperChangeItemStatus>> call2 = null;
                                    // Only UNSENT and WAITING_APPROVAL select an endpoint. Both
                                    // use the same request and headers and differ only in the API
                                    // method called.
                                    switch (newStatus) {
                                        case UNSENT:
                                            call2 = mRemoteApi.setStatusToUnsent(request, mHeaders.getAppName(), mHeaders.getAppVersion(), mHeaders.getLanguage(), mHeaders.getFormat(), mHeaders.getAuthorization(),
                                                    mHeaders.getEncoding(), mHeaders.getCharset(), mHeaders.getActivationCode());
                                            break;
                                        case WAITING_APPROVAL:
                                            call2 = mRemoteApi.setStatusToWaitingApproval(request, mHeaders.getAppName(), mHeaders.getAppVersion(), mHeaders.getLanguage(), mHeaders.getFormat(), mHeaders.getAuthorization(),
                                                    mHeaders.getEncoding(), mHeaders.getCharset(), mHeaders.getActivationCode());
                                            break;
                                    }
                                    // Reached for any status that the switch does not map; nothing
                                    // is sent and observers get null.
                                    if (call2 == null) {
                                        changeStatusResult.postValue(null);
                                        return;
                                    }
                                    // The second call is enqueued from inside the first callback,
                                    // so its result is posted on the same LiveData that was
                                    // returned at the start.
                                    call2.enqueue(new Callback<ResponseWrapperRoot<ResponseWrapperChangeItemStatus>>() {
                                        @Override
                                        public void onResponse(Call<ResponseWrapperRoot<ResponseWrapperChangeItemStatus>> call, Response<ResponseWrapperRoot<ResponseWrapperChangeItemStatus>> response) {
                                            // A null body from a non-success HTTP status reaches
                                            // observers as null.
                                            ResponseWrapperRoot<ResponseWrapperChangeItemStatus> responseWrapperRoot = response.body();
                                            changeStatusResult.postValue(responseWrapperRoot);
                                        }
                                        @Override
                                        public void onFailure(Call<ResponseWrapperRoot<ResponseWrapperChangeItemStatus>> call, Throwable t) {
                                            changeStatusResult.postValue(null);
                                        }
                                    });
                                } else {
                                    // No usable address, so the status change is dropped.
                                    changeStatusResult.postValue(null);
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseWrapperRoot<String>> call, Throwable t) {
                                // The IP lookup failed in transport, so the status endpoint is
                                // never reached.
                                changeStatusResult.postValue(null);
                            }
                        });
            }

            @Override
            public void onInitializationFailed() {
                // If initialization fails, neither the IP lookup nor the status call is made.
                changeStatusResult.postValue(null);
            }
        });
        return changeStatusResult;
    }

    /**
     * Every filter argument goes into the request unchanged; none is checked or defaulted here.
     */
    public MutableLiveData<ResponseWrapperRoot<ResponseWrapperContainers>> fetch(String startDate, String endDate, String status, boolean toBeEdited, boolean onlyUnregistered, String id){
        final MutableLiveData<ResponseWrapperRoot<ResponseWrapperContainers>> containers = new MutableLiveData<>();
        initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {
                String workArea = CommonSharedPrefSource.getInstance(mApplication).readWorkArea();
                String profileId = CommonSharedPrefSource.getInstance(mApplication).readProfileId();
                String subjectId = CommonSharedPrefSource.getInstance(mApplication).readSubjectId();
                // Caller filters follow the three stored ids, in the order startDate, endDate,
                // status, toBeEdited, onlyUnregistered, id.
                RequestWrapperContainers request = new RequestWrapperContainers(workArea, profileId, subjectId, startDate, endDate, status, toBeEdited, onlyUnregistered, id);
                mRemoteApi.getContainers(request, mHeaders.getAppName(), mHeaders.getAppVersion(), mHeaders.getLanguage(), mHeaders.getFormat(), mHeaders.getAuthorization(),
                        mHeaders.getEncoding(), mHeaders.getCharset(), mHeaders.getActivationCode()).enqueue(new Callback<ResponseWrapperRoot<ResponseWrapperContainers>>() {
                    @Override
                    public void onResponse(Call<ResponseWrapperRoot<ResponseWrapperContainers>> call, Response<ResponseWrapperRoot<ResponseWrapperContainers>> response) {
                        // The body is null for a non-success HTTP status, and that null is posted
                        // as is.
                        ResponseWrapperRoot<ResponseWrapperContainers> responseWrapperRoot = response.body();
                        containers.postValue(responseWrapperRoot);
                    }

                    @Override
                    public void onFailure(Call<ResponseWrapperRoot<ResponseWrapperContainers>> call, Throwable t) {
                        // Transport failures are not logged here; observers just get null.
                        containers.postValue(null);
                    }
                });
            }

            @Override
            public void onInitializationFailed() {
                // Initialization failed, so no container request is sent.
                containers.postValue(null);
            }
        });
        return containers;
    }
}
