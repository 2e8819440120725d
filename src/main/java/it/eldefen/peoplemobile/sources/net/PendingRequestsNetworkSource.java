/*
 * Wraps the remote pending-requests API as a single shared object that turns each call into a
 * LiveData holding the server's response. Each public method creates a fresh MutableLiveData and
 * asks the base class to initialize. Only on success does it build the request body, add the
 * header values from mHeaders and enqueue the Retrofit call. Most bodies also carry the work area,
 * profile id and subject id read from shared preferences. The response body is posted to the
 * LiveData, or null if initialization fails, the transport fails or the body is missing, and the
 * LiveData is returned before any of that happens. The state shared across calls is the single
 * instance, its API proxy, and the inherited mApplication and mHeaders fields.
 */
package it.eldefen.peoplemobile.sources.net;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import it.eldefen.peoplemobile.enums.PendingRequestType;
import it.eldefen.peoplemobile.models.AttachmentModel;
import it.eldefen.peoplemobile.models.PendingRequestDetailModel;
import it.eldefen.peoplemobile.models.PendingRequestModel;
import it.eldefen.peoplemobile.models.RequestOperationModel;
import it.eldefen.peoplemobile.network.CommonRetrofitClient;
import it.eldefen.peoplemobile.network.apis.RetrofitPendingRequestsApi;
import it.eldefen.peoplemobile.network.callbacks.InitializationCallback;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperMyPendingRequestAttachment;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperMyPendingRequestDetail;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperMyPendingRequestOperation;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperMyPendingRequests;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperPendingRequests;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperPendingRequestsOperation;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperRequestsConfig;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperSaveRequest;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperMyPendingRequestOperation;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperMyPendingRequests;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperPendingRequests;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperPendingRequestsOperation;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRequestsConfig;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperSaveRequest;
import it.eldefen.peoplemobile.sources.sharedprefs.CommonSharedPrefSource;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relies on BaseNetworkSource for initialize, mHeaders and mApplication. Every endpoint method
 * here has the same initialize-then-enqueue shape and posts null on each failure branch, so a new
 * endpoint should copy one of them whole, failure branches included, or observers may wait
 * forever.
 */
public class PendingRequestsNetworkSource extends  BaseNetworkSource {

    /**
     * Volatile so that a thread reading this field outside the synchronized block in getInstance
     * sees a fully constructed object rather than one whose fields are still being written.
     */
    private static volatile PendingRequestsNetworkSource sInstance;
    /**
     * Retrofit proxy for the pending-requests endpoints. It is created once in the constructor and
     * reused by every call, so all requests go through the client that
     * CommonRetrofitClient.getInstance returns at construction time.
     */
    private RetrofitPendingRequestsApi mRemoteApi;


    /** constructor **/
    private PendingRequestsNetworkSource(Application application) {
        // Private so instances come only from getInstance; the Application is handed to
        // BaseNetworkSource.
        super(application);
        // create builds a proxy from the interface's annotations; it is done once per instance,
        // not per request.
        this.mRemoteApi = CommonRetrofitClient.getInstance().create(RetrofitPendingRequestsApi.class);
    }


    /**
     * Double-checked locking: the unsynchronized check keeps later calls cheap, and the check
     * inside the lock stops two threads that both saw null from each building an instance. Only
     * the Application passed on the call that actually constructs the instance is used; arguments
     * to later calls are ignored.
     */
    public static PendingRequestsNetworkSource getInstance(Application application) {
        if (sInstance == null) {
            synchronized (PendingRequestsNetworkSource.class) {
                // A thread that was blocked on the lock finds the instance another thread just
                // created here and skips construction.
                if (sInstance == null) {
                    sInstance = new PendingRequestsNetworkSource(application);
                }
            }
        }
        // Nothing in this class resets sInstance, so every caller gets the same object for the
        // life of the process.
        return sInstance;
    }


    /**
     * Sends the caller's body exactly as given. Unlike the other methods, it adds no work area,
     * profile id or subject id from shared preferences, so any such fields must already be set by
     * the caller.
     */
    public MutableLiveData<ResponseWrapperRoot<ResponseWrapperSaveRequest>> saveRequest(RequestWrapperSaveRequest request){
        // A new LiveData per call: an observer must subscribe to the object this call returns, and
        // results of earlier calls are not replayed to it.
        final MutableLiveData<ResponseWrapperRoot<ResponseWrapperSaveRequest>> result = new MutableLiveData<>();
        // The request is built and sent only from onInitializationSuccess, so the header values
        // are read after initialization has reported success, and no network call is made at all
        // if it fails.
        this.initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {
                // The header values are passed as separate arguments in a fixed order that must
                // match the parameter order of the API interface method. enqueue runs the call
                // asynchronously and reports through exactly one of the two callbacks below.
                mRemoteApi.saveRequest(request,
                        mHeaders.getAppName(),
                        mHeaders.getAppVersion(),
                        mHeaders.getLanguage(),
                        mHeaders.getFormat(),
                        mHeaders.getAuthorization(),
                        mHeaders.getEncoding(),
                        mHeaders.getCharset(),
                        mHeaders.getActivationCode()).enqueue(new Callback<ResponseWrapperRoot<ResponseWrapperSaveRequest>>() {
                    @Override
                    public void onResponse(Call<ResponseWrapperRoot<ResponseWrapperSaveRequest>> call, Response<ResponseWrapperRoot<ResponseWrapperSaveRequest>> response) {
                        // Retrofit's body() is null when the HTTP status is not successful, so an
                        // error status reaches observers as null, exactly like a network failure;
                        // the error body is never read here.
                        ResponseWrapperRoot<ResponseWrapperSaveRequest> wrapperRoot = response.body();
                        result.postValue(wrapperRoot);
                    }

                    @Override
                    public void onFailure(Call<ResponseWrapperRoot<ResponseWrapperSaveRequest>> call, Throwable t) {
                        // postValue may be called from any thread and hands the value to the main
                        // thread. Null tells observers only that the call failed; the Throwable
                        // itself is printed and not passed on.
                        result.postValue(null);
                        t.printStackTrace();
                    }
                });
            }

            @Override
            public void onInitializationFailed() {
                // An initialization failure is reported the same way as a network or HTTP failure,
                // so observers cannot tell the three cases apart from the value alone.
                result.postValue(null);
            }
        });
        // Returned at once, before any value is posted, so the LiveData has no value until one of
        // the callbacks runs.
        return result;
    }

    /**
     * Lists the pending requests for the stored work area, profile and subject. It takes no
     * parameters because all three values come from shared preferences.
     */
    public MutableLiveData<ResponseWrapperRoot<ResponseWrapperPendingRequests>> fetchPendingRequests(){
        final MutableLiveData<ResponseWrapperRoot<ResponseWrapperPendingRequests>> requests = new MutableLiveData<>();
        this.initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {
                // The three values are read on every call, not cached in this object, so a change
                // to any of them takes effect on the next request.
                String workArea = CommonSharedPrefSource.getInstance((mApplication)).readWorkArea();
                String profileId = CommonSharedPrefSource.getInstance((mApplication)).readProfileId();
                String subjectId = CommonSharedPrefSource.getInstance((mApplication)).readSubjectId();
                // All three arguments are Strings, so passing them in a different order than the
                // wrapper constructor expects would still compile and silently send the wrong
                // identifiers.
                RequestWrapperPendingRequests body = new RequestWrapperPendingRequests(workArea, profileId, subjectId);
                // Uses the getAllRequests endpoint; apart from the body, the header handling is
                // the same as in saveRequest.
                mRemoteApi.getAllRequests(body,
                        mHeaders.getAppName(),
                        mHeaders.getAppVersion(),
                        mHeaders.getLanguage(),
                        mHeaders.getFormat(),
                        mHeaders.getAuthorization(),
                        mHeaders.getEncoding(),
                        mHeaders.getCharset(),
                        mHeaders.getActivationCode()).enqueue(new Callback<ResponseWrapperRoot<ResponseWrapperPendingRequests>>() {
                    @Override
                    public void onResponse(Call<ResponseWrapperRoot<ResponseWrapperPendingRequests>> call, Response<ResponseWrapperRoot<ResponseWrapperPendingRequests>> response) {
                        // As in the other methods, an unsuccessful HTTP status yields a null body
                        // here.
                        ResponseWrapperRoot<ResponseWrapperPendingRequests> wrapperRoot = response.body();
                        requests.postValue(wrapperRoot);
                    }

                    @Override
                    public void onFailure(Call<ResponseWrapperRoot<ResponseWrapperPendingRequests>> call, Throwable t) {
                        t.printStackTrace();
                        // Posted after the stack trace is printed; the order has no effect on what
                        // observers receive.
                        requests.postValue(null);
                    }
                });
            }

            @Override
            public void onInitializationFailed() {
                requests.postValue(null);
            }
        });
        return requests;
    }


    /**
     * Same identity fields as fetchPendingRequests plus start and end. These are passed through
     * unchanged, with no parsing or validation here, so their format is whatever the server
     * expects.
     */
    public MutableLiveData<ResponseWrapperRoot<ResponseWrapperMyPendingRequests>> fetchMyPendingRequests(String start, String end){
        final MutableLiveData<ResponseWrapperRoot<ResponseWrapperMyPendingRequests>> requests = new MutableLiveData<>();
        this.initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {
                String workArea = CommonSharedPrefSource.getInstance((mApplication)).readWorkArea();
                String profileId = CommonSharedPrefSource.getInstance((mApplication)).readProfileId();
                String subjectId = CommonSharedPrefSource.getInstance((mApplication)).readSubjectId();
                // The start and end values go in after the three identity values; all five are
                // Strings, so the argument order is the only thing tying each value to its field.
                RequestWrapperMyPendingRequests body = new RequestWrapperMyPendingRequests(workArea, profileId, subjectId, start, end);
                mRemoteApi.getMyRequests(body,
                        mHeaders.getAppName(),
                        mHeaders.getAppVersion(),
                        mHeaders.getLanguage(),
                        mHeaders.getFormat(),
                        mHeaders.getAuthorization(),
                        mHeaders.getEncoding(),
                        mHeaders.getCharset(),
                        mHeaders.getActivationCode()).enqueue(new Callback<ResponseWrapperRoot<ResponseWrapperMyPendingRequests>>() {
                    @Override
                    public void onResponse(Call<ResponseWrapperRoot<ResponseWrapperMyPendingRequests>> call, Response<ResponseWrapperRoot<ResponseWrapperMyPendingRequests>> response) {
                        ResponseWrapperRoot<ResponseWrapperMyPendingRequests> wrapperRoot = response.body();
                        requests.postValue(wrapperRoot);
                    }

                    @Override
                    public void onFailure(Call<ResponseWrapperRoot<ResponseWrapperMyPendingRequests>> call, Throwable t) {
                        t.printStackTrace();
                        requests.postValue(null);
                    }
                });
            }

            @Override
            public void onInitializationFailed() {
                requests.postValue(null);
            }
        });
        return requests;
    }

    /**
     * Requests configuration for the stored work area, profile and subject. No caller input is
     * involved, so repeated calls differ only if the stored values change.
     */
    public MutableLiveData<ResponseWrapperRoot<ResponseWrapperRequestsConfig>> fetchConfiguration(){
        final MutableLiveData<ResponseWrapperRoot<ResponseWrapperRequestsConfig>> result = new MutableLiveData<>();
        this.initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {
                String workArea = CommonSharedPrefSource.getInstance((mApplication)).readWorkArea();
                String profileId = CommonSharedPrefSource.getInstance((mApplication)).readProfileId();
                String subjectId = CommonSharedPrefSource.getInstance((mApplication)).readSubjectId();
                // Built from the same three preference values as the list requests, in the same
                // order.
                RequestWrapperRequestsConfig config = new RequestWrapperRequestsConfig(
                        workArea,
                        profileId,
                        subjectId
                );
                mRemoteApi.getConfiguration(
                        config,
                        mHeaders.getAppName(),
                        mHeaders.getAppVersion(),
                        mHeaders.getLanguage(),
                        mHeaders.getFormat(),
                        mHeaders.getAuthorization(),
                        mHeaders.getEncoding(),
                        mHeaders.getCharset(),
                        mHeaders.getActivationCode()
                ).enqueue(new Callback<ResponseWrapperRoot<ResponseWrapperRequestsConfig>>() {
                    @Override
                    public void onResponse(Call<ResponseWrapperRoot<ResponseWrapperRequestsConfig>> call, Response<ResponseWrapperRoot<ResponseWrapperRequestsConfig>> response) {
                        // A null body from an error status is posted here just like a real
                        // configuration.
                        final ResponseWrapperRoot<ResponseWrapperRequestsConfig> wrapperRoot = response.body();
                        result.postValue(wrapperRoot);
                    }

                    @Override
                    public void onFailure(Call<ResponseWrapperRoot<ResponseWrapperRequestsConfig>> call, Throwable t) {
                        result.postValue(null);
                        t.printStackTrace();
                    }
                });
            }

            @Override
            public void onInitializationFailed() {
                // Posting null keeps the "no result" contract identical to the failure callback
                // above.
                result.postValue(null);
            }
        });
        return result;
    }

    /**
     * Batch approval. Every selected request is sent in one call with the same note. An empty list
     * still sends a request, with an empty operation list. A null list makes the for-each below
     * throw NullPointerException inside the success callback, so nothing is sent and nothing is
     * posted from that branch.
     */
    public MutableLiveData<ResponseWrapperRoot<ResponseWrapperPendingRequestsOperation>> approvePendingRequest(final List<PendingRequestModel> pendingRequests, final String note){
        final MutableLiveData<ResponseWrapperRoot<ResponseWrapperPendingRequestsOperation>> operationResults = new MutableLiveData<>();
        this.initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {
                String workArea = CommonSharedPrefSource.getInstance((mApplication)).readWorkArea();
                String profileId = CommonSharedPrefSource.getInstance((mApplication)).readProfileId();
                String subjectId = CommonSharedPrefSource.getInstance((mApplication)).readSubjectId();
                // Holds one operation per selected request, in the input order.
                List<RequestOperationModel> takenCharge = new ArrayList<>();
                // Only id, type and the shared note are copied from each PendingRequestModel; none
                // of its other data is sent. For example, two selected requests and the note "ok"
                // produce two operations, each carrying its own id and type and the same "ok".
                for(PendingRequestModel requestModel : pendingRequests){
                    RequestOperationModel operationModel = new RequestOperationModel(requestModel.getId(), requestModel.getType(), note);
                    takenCharge.add(operationModel);
                }
                // The body pairs the three identity values with the operation list.
                RequestWrapperPendingRequestsOperation request = new RequestWrapperPendingRequestsOperation(
                        workArea,
                        profileId,
                        subjectId,
                        takenCharge
                );
                // The approve endpoint returns the same response type as the refuse and canceling
                // endpoints, so observers handle all four batch results alike.
                mRemoteApi.approveRequest(
                        request,
                        mHeaders.getAppName(),
                        mHeaders.getAppVersion(),
                        mHeaders.getLanguage(),
                        mHeaders.getFormat(),
                        mHeaders.getAuthorization(),
                        mHeaders.getEncoding(),
                        mHeaders.getCharset(),
                        mHeaders.getActivationCode()
                ).enqueue(new Callback<ResponseWrapperRoot<ResponseWrapperPendingRequestsOperation>>() {
                    @Override
                    public void onResponse(Call<ResponseWrapperRoot<ResponseWrapperPendingRequestsOperation>> call, Response<ResponseWrapperRoot<ResponseWrapperPendingRequestsOperation>> response) {
                        ResponseWrapperRoot<ResponseWrapperPendingRequestsOperation> wrapperRoot = response.body();
                        // The posted value is the whole wrapper for the batch; this method does
                        // not split it per request.
                        operationResults.postValue(wrapperRoot);
                    }

                    @Override
                    public void onFailure(Call<ResponseWrapperRoot<ResponseWrapperPendingRequestsOperation>> call, Throwable t) {
                        t.printStackTrace();
                        operationResults.postValue(null);
                    }
                });
            }

            @Override
            public void onInitializationFailed() {
                operationResults.postValue(null);
            }
        });
        return operationResults;
    }

    /**
     * Identical to approvePendingRequest except for the endpoint it calls. The four batch methods
     * duplicate the same body-building code, so a change to one usually has to be made in all
     * four.
     */
    public MutableLiveData<ResponseWrapperRoot<ResponseWrapperPendingRequestsOperation>> refusePendingRequest(final List<PendingRequestModel> pendingRequests, final String note){
        final MutableLiveData<ResponseWrapperRoot<ResponseWrapperPendingRequestsOperation>> operationResults = new MutableLiveData<>();
        this.initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {
                String workArea = CommonSharedPrefSource.getInstance((mApplication)).readWorkArea();
                String profileId = CommonSharedPrefSource.getInstance((mApplication)).readProfileId();
                String subjectId = CommonSharedPrefSource.getInstance((mApplication)).readSubjectId();
                List<RequestOperationModel> takenCharge = new ArrayList<>();
                // Same per-request mapping as in approval: each selected request gets the one
                // shared note.
                for(PendingRequestModel requestModel : pendingRequests){
                    RequestOperationModel operationModel = new RequestOperationModel(requestModel.getId(), requestModel.getType(), note);
                    takenCharge.add(operationModel);
                }
                RequestWrapperPendingRequestsOperation request = new RequestWrapperPendingRequestsOperation(
                        workArea,
                        profileId,
                        subjectId,
                        takenCharge
                );
                // The only line that differs from approvePendingRequest is this endpoint call.
                mRemoteApi.refuseRequest(
                        request,
                        mHeaders.getAppName(),
                        mHeaders.getAppVersion(),
                        mHeaders.getLanguage(),
                        mHeaders.getFormat(),
                        mHeaders.getAuthorization(),
                        mHeaders.getEncoding(),
                        mHeaders.getCharset(),
                        mHeaders.getActivationCode()
                ).enqueue(new Callback<ResponseWrapperRoot<ResponseWrapperPendingRequestsOperation>>() {
                    @Override
                    public void onResponse(Call<ResponseWrapperRoot<ResponseWrapperPendingRequestsOperation>> call, Response<ResponseWrapperRoot<ResponseWrapperPendingRequestsOperation>> response) {
                        ResponseWrapperRoot<ResponseWrapperPendingRequestsOperation> wrapperRoot = response.body();
                        operationResults.postValue(wrapperRoot);
                    }

                    @Override
                    public void onFailure(Call<ResponseWrapperRoot<ResponseWrapperPendingRequestsOperation>> call, Throwable t) {
                        t.printStackTrace();
                        operationResults.postValue(null);
                    }
                });
            }

            @Override
            public void onInitializationFailed() {
                operationResults.postValue(null);
            }
        });
        return operationResults;
    }

    /**
     * Batch approval of cancellation requests. The body is built exactly like the other batch
     * operations, and only the endpoint differs.
     */
    public MutableLiveData<ResponseWrapperRoot<ResponseWrapperPendingRequestsOperation>> approvePendingRequestCanceling(final List<PendingRequestModel> pendingRequests, final String note){
        final MutableLiveData<ResponseWrapperRoot<ResponseWrapperPendingRequestsOperation>> operationResults = new MutableLiveData<>();
        this.initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {
                String workArea = CommonSharedPrefSource.getInstance((mApplication)).readWorkArea();
                String profileId = CommonSharedPrefSource.getInstance((mApplication)).readProfileId();
                String subjectId = CommonSharedPrefSource.getInstance((mApplication)).readSubjectId();
                List<RequestOperationModel> takenCharge = new ArrayList<>();
                // Same mapping: each selected request gets its id, its type and the shared note.
                for(PendingRequestModel requestModel : pendingRequests){
                    RequestOperationModel operationModel = new RequestOperationModel(requestModel.getId(), requestModel.getType(), note);
                    takenCharge.add(operationModel);
                }
                RequestWrapperPendingRequestsOperation request = new RequestWrapperPendingRequestsOperation(
                        workArea,
                        profileId,
                        subjectId,
                        takenCharge
                );
                // Sent to approveRequestCanceling; the response type matches the other three batch
                // methods.
                mRemoteApi.approveRequestCanceling(
                        request,
                        mHeaders.getAppName(),
                        mHeaders.getAppVersion(),
                        mHeaders.getLanguage(),
                        mHeaders.getFormat(),
                        mHeaders.getAuthorization(),
                        mHeaders.getEncoding(),
                        mHeaders.getCharset(),
                        mHeaders.getActivationCode()
                ).enqueue(new Callback<ResponseWrapperRoot<ResponseWrapperPendingRequestsOperation>>() {
                    @Override
                    public void onResponse(Call<ResponseWrapperRoot<ResponseWrapperPendingRequestsOperation>> call, Response<ResponseWrapperRoot<ResponseWrapperPendingRequestsOperation>> response) {
                        ResponseWrapperRoot<ResponseWrapperPendingRequestsOperation> wrapperRoot = response.body();
                        operationResults.postValue(wrapperRoot);
                    }

                    @Override
                    public void onFailure(Call<ResponseWrapperRoot<ResponseWrapperPendingRequestsOperation>> call, Throwable t) {
                        t.printStackTrace();
                        operationResults.postValue(null);
                    }
                });
            }

            @Override
            public void onInitializationFailed() {
                operationResults.postValue(null);
            }
        });
        return operationResults;
    }

    /**
     * Batch refusal of cancellation requests. It calls refuseRequestsCanceling, named as it stands
     * in the API interface, with the same body shape as the other batch methods.
     */
    public MutableLiveData<ResponseWrapperRoot<ResponseWrapperPendingRequestsOperation>> refusePendingRequestCanceling(final List<PendingRequestModel> pendingRequests, final String note){
        final MutableLiveData<ResponseWrapperRoot<ResponseWrapperPendingRequestsOperation>> operationResults = new MutableLiveData<>();
        this.initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {
                String workArea = CommonSharedPrefSource.getInstance((mApplication)).readWorkArea();
                String profileId = CommonSharedPrefSource.getInstance((mApplication)).readProfileId();
                String subjectId = CommonSharedPrefSource.getInstance((mApplication)).readSubjectId();
                List<RequestOperationModel> takenCharge = new ArrayList<>();
                // Same per-request mapping; a null list fails here just as in the other batch
                // methods.
                for(PendingRequestModel requestModel : pendingRequests){
                    RequestOperationModel operationModel = new RequestOperationModel(requestModel.getId(), requestModel.getType(), note);
                    takenCharge.add(operationModel);
                }
                RequestWrapperPendingRequestsOperation request = new RequestWrapperPendingRequestsOperation(
                        workArea,
                        profileId,
                        subjectId,
                        takenCharge
                );
                // Differs from approvePendingRequestCanceling only in this endpoint.
                mRemoteApi.refuseRequestsCanceling(
                        request,
                        mHeaders.getAppName(),
                        mHeaders.getAppVersion(),
                        mHeaders.getLanguage(),
                        mHeaders.getFormat(),
                        mHeaders.getAuthorization(),
                        mHeaders.getEncoding(),
                        mHeaders.getCharset(),
                        mHeaders.getActivationCode()
                ).enqueue(new Callback<ResponseWrapperRoot<ResponseWrapperPendingRequestsOperation>>() {
                    @Override
                    public void onResponse(Call<ResponseWrapperRoot<ResponseWrapperPendingRequestsOperation>> call, Response<ResponseWrapperRoot<ResponseWrapperPendingRequestsOperation>> response) {
                        ResponseWrapperRoot<ResponseWrapperPendingRequestsOperation> wrapperRoot = response.body();
                        operationResults.postValue(wrapperRoot);
                    }

                    @Override
                    public void onFailure(Call<ResponseWrapperRoot<ResponseWrapperPendingRequestsOperation>> call, Throwable t) {
                        t.printStackTrace();
                        operationResults.postValue(null);
                    }
                });
            }

            @Override
            public void onInitializationFailed() {
                operationResults.postValue(null);
            }
        });
        return operationResults;
    }

    /**
     * Fetches one request's detail. requestType is an int here, while getAttachment takes a
     * PendingRequestType, so callers supply the type in a different form for each method.
     */
    public MutableLiveData<ResponseWrapperRoot<PendingRequestDetailModel>> fetchMyPendingRequestDetail(final String requestId, final int requestType){
        final MutableLiveData<ResponseWrapperRoot<PendingRequestDetailModel>> detail = new MutableLiveData<>();
        this.initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {
                String workArea = CommonSharedPrefSource.getInstance((mApplication)).readWorkArea();
                String profileId = CommonSharedPrefSource.getInstance((mApplication)).readProfileId();
                String subjectId = CommonSharedPrefSource.getInstance((mApplication)).readSubjectId();
                // The three identity values come first, followed by the caller's id and type, in
                // the order the wrapper constructor takes them.
                RequestWrapperMyPendingRequestDetail body = new RequestWrapperMyPendingRequestDetail(
                        workArea,
                        profileId,
                        subjectId,
                        requestId,
                        requestType
                );
                // The response is typed directly as PendingRequestDetailModel inside the root
                // wrapper, with no intermediate response wrapper.
                mRemoteApi.getMyRequestDetail(body,
                        mHeaders.getAppName(),
                        mHeaders.getAppVersion(),
                        mHeaders.getLanguage(),
                        mHeaders.getFormat(),
                        mHeaders.getAuthorization(),
                        mHeaders.getEncoding(),
                        mHeaders.getCharset(),
                        mHeaders.getActivationCode())
                        .enqueue(new Callback<ResponseWrapperRoot<PendingRequestDetailModel>>() {
                            @Override
                            public void onResponse(Call<ResponseWrapperRoot<PendingRequestDetailModel>> call, Response<ResponseWrapperRoot<PendingRequestDetailModel>> response) {
                                ResponseWrapperRoot<PendingRequestDetailModel> wrapperRoot = response.body();
                                // Posted as received; a null body from an error status reaches
                                // observers the same as a failure.
                                detail.postValue(wrapperRoot);
                            }

                            @Override
                            public void onFailure(Call<ResponseWrapperRoot<PendingRequestDetailModel>> call, Throwable t) {
                                t.printStackTrace();
                                detail.postValue(null);
                            }
                        });
            }

            @Override
            public void onInitializationFailed() {
                detail.postValue(null);
            }
        });
        return detail;
    }

    /**
     * Sends one operation on a single request along with any edited dates, times and attachment
     * data. All fifteen values are passed through unchanged, with no checks here. Many of them are
     * neighbouring Strings, such as dateStart and dateEnd or timeStart and timeEnd, so a call that
     * swaps two of them still compiles and sends wrong data.
     */
    public MutableLiveData<ResponseWrapperRoot<ResponseWrapperMyPendingRequestOperation>> doOperation(
            final String requestId,
            final int requestType,
            final String operation,
            final String approverNote,
            final String day,
            final String dateStart,
            final String dateEnd,
            final String dateDuration,
            final String timeStart,
            final String timeEnd,
            final String attachmentValue,
            final String attachmentExtension,
            final String attachmentExpiry,
            final String attachmentExpiryTime,
            final int timeOffset){
        // A fresh LiveData per call, like every other method; repeated operations do not share
        // results.
        final MutableLiveData<ResponseWrapperRoot<ResponseWrapperMyPendingRequestOperation>> detail = new MutableLiveData<>();
        this.initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {
                String workArea = CommonSharedPrefSource.getInstance((mApplication)).readWorkArea();
                String profileId = CommonSharedPrefSource.getInstance((mApplication)).readProfileId();
                String subjectId = CommonSharedPrefSource.getInstance((mApplication)).readSubjectId();
                // The fifteen parameters follow the three identity values in the same order as
                // this method's own parameter list. Keep the two lists aligned whenever the
                // wrapper constructor changes.
                RequestWrapperMyPendingRequestOperation body = new RequestWrapperMyPendingRequestOperation(
                        workArea,
                        profileId,
                        subjectId,
                        requestId,
                        requestType,
                        operation,
                        approverNote,
                        day,
                        dateStart,
                        dateEnd,
                        dateDuration,
                        timeStart,
                        timeEnd,
                        attachmentValue,
                        attachmentExtension,
                        attachmentExpiry,
                        attachmentExpiryTime,
                        timeOffset);
                // Sent to the requestOperation endpoint with the same header arguments as every
                // other call.
                mRemoteApi.requestOperation(body,
                        mHeaders.getAppName(),
                        mHeaders.getAppVersion(),
                        mHeaders.getLanguage(),
                        mHeaders.getFormat(),
                        mHeaders.getAuthorization(),
                        mHeaders.getEncoding(),
                        mHeaders.getCharset(),
                        mHeaders.getActivationCode())
                        .enqueue(new Callback<ResponseWrapperRoot<ResponseWrapperMyPendingRequestOperation>>() {
                            @Override
                            public void onResponse(Call<ResponseWrapperRoot<ResponseWrapperMyPendingRequestOperation>> call, Response<ResponseWrapperRoot<ResponseWrapperMyPendingRequestOperation>> response) {
                                ResponseWrapperRoot<ResponseWrapperMyPendingRequestOperation> wrapperRoot = response.body();
                                // The posted wrapper is the only signal to callers that the
                                // operation happened; null means it failed or its outcome is
                                // unknown.
                                detail.postValue(wrapperRoot);
                            }

                            @Override
                            public void onFailure(Call<ResponseWrapperRoot<ResponseWrapperMyPendingRequestOperation>> call, Throwable t) {
                                t.printStackTrace();
                                detail.postValue(null);
                            }
                        });
            }

            @Override
            public void onInitializationFailed() {
                detail.postValue(null);
            }
        });
        return detail;
    }

    /**
     * Fetches one attachment. id and requestId are both Strings and both sent, so their positions
     * in the call are the only thing that tells them apart.
     */
    public MutableLiveData<ResponseWrapperRoot<AttachmentModel>> getAttachment(final String id, final PendingRequestType requestType, final String requestId){
        final MutableLiveData<ResponseWrapperRoot<AttachmentModel>> attachment = new MutableLiveData<>();
        this.initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {
                String workArea = CommonSharedPrefSource.getInstance((mApplication)).readWorkArea();
                String profileId = CommonSharedPrefSource.getInstance((mApplication)).readProfileId();
                String subjectId = CommonSharedPrefSource.getInstance((mApplication)).readSubjectId();
                // The arguments go in the order id, requestType, requestId after the identity
                // values, matching this method's parameter order.
                RequestWrapperMyPendingRequestAttachment body = new RequestWrapperMyPendingRequestAttachment(
                        workArea,
                        profileId,
                        subjectId,
                        id,
                        requestType,
                        requestId
                );
                // The attachment comes back whole inside the root wrapper; nothing here streams it
                // or saves it to storage.
                mRemoteApi.getAttachment(body,
                        mHeaders.getAppName(),
                        mHeaders.getAppVersion(),
                        mHeaders.getLanguage(),
                        mHeaders.getFormat(),
                        mHeaders.getAuthorization(),
                        mHeaders.getEncoding(),
                        mHeaders.getCharset(),
                        mHeaders.getActivationCode())
                        .enqueue(new Callback<ResponseWrapperRoot<AttachmentModel>>() {
                            @Override
                            public void onResponse(Call<ResponseWrapperRoot<AttachmentModel>> call, Response<ResponseWrapperRoot<AttachmentModel>> response) {
                                ResponseWrapperRoot<AttachmentModel> wrapperRoot = response.body();
                                // Posted as received; a null body from an error status is
                                // indistinguishable from a failure.
                                attachment.postValue(wrapperRoot);
                            }

                            @Override
                            public void onFailure(Call<ResponseWrapperRoot<AttachmentModel>> call, Throwable t) {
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
        // Returned before the request runs, like every method here.
        return attachment;
    }

}
