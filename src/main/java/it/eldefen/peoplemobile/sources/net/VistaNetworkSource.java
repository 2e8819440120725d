/*
 * Wraps the remote calls of one service behind a process-wide singleton that hands each caller a
 * fresh LiveData. Every public method runs initialize first and, in its success callback, reads
 * the work area, profile and subject identifiers from shared preferences. It builds a request
 * wrapper from those plus its own arguments and enqueues a Retrofit call that carries the same
 * eight header values. Results arrive asynchronously through postValue, with null standing for
 * failures. Only markEventAsSeen chains two calls: it fetches an IP string from a second client,
 * then sends that string with the event id.
 */
package it.eldefen.peoplemobile.sources.net;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import it.eldefen.peoplemobile.models.AttachmentModel;
import it.eldefen.peoplemobile.models.VistaEventModel;
import it.eldefen.peoplemobile.network.CommonRetrofitClient;
import it.eldefen.peoplemobile.network.MyIpRetrofitClient;
import it.eldefen.peoplemobile.network.apis.RetrofitIpApi;
import it.eldefen.peoplemobile.network.apis.RetrofitVistaApi;
import it.eldefen.peoplemobile.network.callbacks.InitializationCallback;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperDeleteSummary;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperEventValue;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperFetchEvent;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperFetchEventAttachment;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperFetchEvents;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperFetchLegends;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperFetchSummary;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperMarkEventAsSeen;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperDeleteSummary;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperEventValue;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperEvents;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperFetchSummary;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperLegends;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperMarkEventAsSeen;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.payloads.OperationStatus;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.sources.sharedprefs.CommonSharedPrefSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relies on the base class for initialize, the mHeaders holder and the mApplication context used
 * to reach shared preferences.
 */
public class VistaNetworkSource extends BaseNetworkSource {
    /**
     * Volatile so that a thread reading it outside the lock in getInstance sees a fully
     * constructed instance, not a partly published one.
     */
    private static volatile VistaNetworkSource sInstance;

    /**
     * Proxy for the main service endpoints, created once in the constructor and reused by every
     * request method.
     */
    private RetrofitVistaApi mRemoteApi;
    /**
     * Proxy on a separate Retrofit client, used only by markEventAsSeen to obtain the string that
     * is sent along with the seen mark.
     */
    private RetrofitIpApi mIpiftApi;

    /**
     * Private so instances come only from getInstance, which keeps one source per process.
     */
    private VistaNetworkSource(Application application) {
        super(application);
        // Both proxies are built eagerly, so constructing the singleton already depends on the two
        // client singletons being available.
        mRemoteApi = CommonRetrofitClient.getInstance().create(RetrofitVistaApi.class);
        mIpiftApi = MyIpRetrofitClient.getInstance().create(RetrofitIpApi.class);
    }

    /**
     * The application argument matters only on the first call that creates the instance; later
     * calls return the existing source and ignore whatever is passed.
     */
    public static VistaNetworkSource getInstance(Application application) {
        // First, unlocked check keeps the common path free of synchronization once the instance
        // exists.
        if (sInstance == null) {
            synchronized (VistaNetworkSource.class) {
                // Second check inside the lock stops two threads that both passed the first check
                // from each building an instance.
                if (sInstance == null) {
                    sInstance = new VistaNetworkSource(application);
                }
            }
        }
        return sInstance;
    }

    /**
     * Fetches the summary for the given start and end strings, which are passed through unchanged
     * to the request wrapper. The returned LiveData stays empty until the asynchronous call
     * completes, then holds the response body or null.
     */
    public MutableLiveData<ResponseWrapperRoot<ResponseWrapperFetchSummary>> getSummary(final String dateStart, final String dateEnd) {
        // A new LiveData per call, so concurrent callers never see each other's results.
        final MutableLiveData<ResponseWrapperRoot<ResponseWrapperFetchSummary>> result = new MutableLiveData<>();
        // The request is sent only from the success callback; if initialization fails no network
        // call is made and observers receive null.
        initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {
                // Identifiers are read when initialization succeeds, not when getSummary is
                // called, so values saved during initialization are already picked up.
                String workArea = CommonSharedPrefSource.getInstance(VistaNetworkSource.this.mApplication).readWorkArea();
                String profileId = CommonSharedPrefSource.getInstance(VistaNetworkSource.this.mApplication).readProfileId();
                String subjectId = CommonSharedPrefSource.getInstance(VistaNetworkSource.this.mApplication).readSubjectId();
                RequestWrapperFetchSummary requestWrapper = new RequestWrapperFetchSummary(workArea, profileId, subjectId, dateStart, dateEnd);
                // The eight header arguments must stay in this order to match the parameter order
                // of the API method; every other request in this class passes them the same way.
                mRemoteApi.fetchSummary(requestWrapper, mHeaders.getAppName(), mHeaders.getAppVersion(), mHeaders.getLanguage(), mHeaders.getFormat(), mHeaders.getAuthorization(), mHeaders.getEncoding(), mHeaders.getCharset(), mHeaders.getActivationCode()).enqueue(new Callback<ResponseWrapperRoot<ResponseWrapperFetchSummary>>() {
                    @Override
                    public void onResponse(Call<ResponseWrapperRoot<ResponseWrapperFetchSummary>> call, Response<ResponseWrapperRoot<ResponseWrapperFetchSummary>> response) {
                        // Retrofit gives a null body for an unsuccessful HTTP status, so an error
                        // reply reaches observers as null, just like a transport failure.
                        ResponseWrapperRoot<ResponseWrapperFetchSummary> root = response.body();
                        result.postValue(root);

                    }

                    @Override
                    public void onFailure(Call<ResponseWrapperRoot<ResponseWrapperFetchSummary>> call, Throwable t) {
                        // Network or conversion failure: observers get null and the cause is only
                        // printed, not passed on.
                        result.postValue(null);
                        t.printStackTrace();
                    }
                });
            }

            @Override
            public void onInitializationFailed() {
                // Same null as the other failure paths, so a caller cannot tell an initialization
                // failure from a failed request.
                result.postValue(null);
            }
        });
        // Returned before any result exists; callers must observe it rather than read its value
        // right away.
        return result;
    }

    /**
     * Asks the server to delete the summary entry with the given id, scoped by the stored work
     * area, profile and subject.
     */
    public MutableLiveData<ResponseWrapperRoot<ResponseWrapperDeleteSummary>> deleteSummary(final String id) {
        final MutableLiveData<ResponseWrapperRoot<ResponseWrapperDeleteSummary>> result = new MutableLiveData<>();
        initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {
                String workArea = CommonSharedPrefSource.getInstance(VistaNetworkSource.this.mApplication).readWorkArea();
                String profileId = CommonSharedPrefSource.getInstance(VistaNetworkSource.this.mApplication).readProfileId();
                String subjectId = CommonSharedPrefSource.getInstance(VistaNetworkSource.this.mApplication).readSubjectId();
                // The id is the only caller-supplied field; the other three come from preferences
                // as in every request here.
                RequestWrapperDeleteSummary requestWrapper = new RequestWrapperDeleteSummary(workArea, profileId, subjectId, id);
                mRemoteApi.deleteSummary(requestWrapper, mHeaders.getAppName(), mHeaders.getAppVersion(), mHeaders.getLanguage(), mHeaders.getFormat(), mHeaders.getAuthorization(), mHeaders.getEncoding(), mHeaders.getCharset(), mHeaders.getActivationCode()).enqueue(new Callback<ResponseWrapperRoot<ResponseWrapperDeleteSummary>>() {
                    @Override
                    public void onResponse(Call<ResponseWrapperRoot<ResponseWrapperDeleteSummary>> call, Response<ResponseWrapperRoot<ResponseWrapperDeleteSummary>> response) {
                        // A null body here means the server replied with an error status, not that
                        // the deletion succeeded.
                        ResponseWrapperRoot<ResponseWrapperDeleteSummary> root = response.body();
                        result.postValue(root);

                    }

                    @Override
                    public void onFailure(Call<ResponseWrapperRoot<ResponseWrapperDeleteSummary>> call, Throwable t) {
                        // Failures post null, the same value as a missing body.
                        result.postValue(null);
                        t.printStackTrace();
                    }
                });
            }

            @Override
            public void onInitializationFailed() {
                // Initialization failure posts null without contacting the server.
                result.postValue(null);
            }
        });
        return result;
    }

    /**
     * Loads the event list; the request has no caller arguments and is built only from the stored
     * identifiers.
     */
    public MutableLiveData<ResponseWrapperRoot<ResponseWrapperEvents>> getEvents() {
        final MutableLiveData<ResponseWrapperRoot<ResponseWrapperEvents>> result = new MutableLiveData<>();
        initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {
                String workArea = CommonSharedPrefSource.getInstance(VistaNetworkSource.this.mApplication).readWorkArea();
                String profileId = CommonSharedPrefSource.getInstance(VistaNetworkSource.this.mApplication).readProfileId();
                String subjectId = CommonSharedPrefSource.getInstance(VistaNetworkSource.this.mApplication).readSubjectId();
                // The wrapper carries just the three stored identifiers.
                RequestWrapperFetchEvents requestWrapper = new RequestWrapperFetchEvents(workArea, profileId, subjectId);
                mRemoteApi.fetchEvents(requestWrapper, mHeaders.getAppName(), mHeaders.getAppVersion(), mHeaders.getLanguage(), mHeaders.getFormat(), mHeaders.getAuthorization(), mHeaders.getEncoding(), mHeaders.getCharset(), mHeaders.getActivationCode()).enqueue(new Callback<ResponseWrapperRoot<ResponseWrapperEvents>>() {
                    @Override
                    public void onResponse(Call<ResponseWrapperRoot<ResponseWrapperEvents>> call, Response<ResponseWrapperRoot<ResponseWrapperEvents>> response) {
                        ResponseWrapperRoot<ResponseWrapperEvents> root = response.body();
                        // Posting works from any thread; if two posts happen before the main
                        // thread dispatches, only the later value is delivered.
                        result.postValue(root);

                    }

                    @Override
                    public void onFailure(Call<ResponseWrapperRoot<ResponseWrapperEvents>> call, Throwable t) {
                        // Null on transport failure, with the stack trace printed.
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
     * Loads the legend data with the same identifier-only request shape as getEvents.
     */
    public MutableLiveData<ResponseWrapperRoot<ResponseWrapperLegends>> getLegends() {
        final MutableLiveData<ResponseWrapperRoot<ResponseWrapperLegends>> result = new MutableLiveData<>();
        initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {
                String workArea = CommonSharedPrefSource.getInstance(VistaNetworkSource.this.mApplication).readWorkArea();
                String profileId = CommonSharedPrefSource.getInstance(VistaNetworkSource.this.mApplication).readProfileId();
                String subjectId = CommonSharedPrefSource.getInstance(VistaNetworkSource.this.mApplication).readSubjectId();
                // Built from the three stored identifiers alone.
                RequestWrapperFetchLegends requestWrapper = new RequestWrapperFetchLegends(workArea, profileId, subjectId);
                mRemoteApi.fetchLegends(requestWrapper, mHeaders.getAppName(), mHeaders.getAppVersion(), mHeaders.getLanguage(), mHeaders.getFormat(), mHeaders.getAuthorization(), mHeaders.getEncoding(), mHeaders.getCharset(), mHeaders.getActivationCode()).enqueue(new Callback<ResponseWrapperRoot<ResponseWrapperLegends>>() {
                    @Override
                    public void onResponse(Call<ResponseWrapperRoot<ResponseWrapperLegends>> call, Response<ResponseWrapperRoot<ResponseWrapperLegends>> response) {
                        ResponseWrapperRoot<ResponseWrapperLegends> root = response.body();
                        // The body is posted as is, including null for an error status.
                        result.postValue(root);

                    }

                    @Override
                    public void onFailure(Call<ResponseWrapperRoot<ResponseWrapperLegends>> call, Throwable t) {
                        // Transport failures post null.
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
     * Loads a single event by id; the body type is the event model itself inside the common root
     * wrapper.
     */
    public MutableLiveData<ResponseWrapperRoot<VistaEventModel>> getEvent(final String id) {
        final MutableLiveData<ResponseWrapperRoot<VistaEventModel>> result = new MutableLiveData<>();
        initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {
                String workArea = CommonSharedPrefSource.getInstance(VistaNetworkSource.this.mApplication).readWorkArea();
                String profileId = CommonSharedPrefSource.getInstance(VistaNetworkSource.this.mApplication).readProfileId();
                String subjectId = CommonSharedPrefSource.getInstance(VistaNetworkSource.this.mApplication).readSubjectId();
                // The id is captured by the anonymous callback, which is why the parameter is
                // final.
                RequestWrapperFetchEvent requestWrapper = new RequestWrapperFetchEvent(workArea, profileId, subjectId, id);
                mRemoteApi.fetchEvent(requestWrapper, mHeaders.getAppName(), mHeaders.getAppVersion(), mHeaders.getLanguage(), mHeaders.getFormat(), mHeaders.getAuthorization(), mHeaders.getEncoding(), mHeaders.getCharset(), mHeaders.getActivationCode()).enqueue(new Callback<ResponseWrapperRoot<VistaEventModel>>() {
                    @Override
                    public void onResponse(Call<ResponseWrapperRoot<VistaEventModel>> call, Response<ResponseWrapperRoot<VistaEventModel>> response) {
                        ResponseWrapperRoot<VistaEventModel> root = response.body();
                        // Null reaches observers when the server replies with an error status.
                        result.postValue(root);

                    }

                    @Override
                    public void onFailure(Call<ResponseWrapperRoot<VistaEventModel>> call, Throwable t) {
                        // Transport failures post null after printing the cause.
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
     * Loads one attachment of an event, identified by both the event id and the attachment id.
     */
    public MutableLiveData<ResponseWrapperRoot<AttachmentModel>> getEventAttachment(final String eventId, final String attachmentId) {
        final MutableLiveData<ResponseWrapperRoot<AttachmentModel>> result = new MutableLiveData<>();
        initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {
                String workArea = CommonSharedPrefSource.getInstance(VistaNetworkSource.this.mApplication).readWorkArea();
                String profileId = CommonSharedPrefSource.getInstance(VistaNetworkSource.this.mApplication).readProfileId();
                String subjectId = CommonSharedPrefSource.getInstance(VistaNetworkSource.this.mApplication).readSubjectId();
                // Both caller ids follow the three stored identifiers in the wrapper's
                // constructor.
                RequestWrapperFetchEventAttachment requestWrapper = new RequestWrapperFetchEventAttachment(workArea, profileId, subjectId, eventId, attachmentId);
                mRemoteApi.fetchEventAttachment(requestWrapper, mHeaders.getAppName(), mHeaders.getAppVersion(), mHeaders.getLanguage(), mHeaders.getFormat(), mHeaders.getAuthorization(), mHeaders.getEncoding(), mHeaders.getCharset(), mHeaders.getActivationCode()).enqueue(new Callback<ResponseWrapperRoot<AttachmentModel>>() {
                    @Override
                    public void onResponse(Call<ResponseWrapperRoot<AttachmentModel>> call, Response<ResponseWrapperRoot<AttachmentModel>> response) {
                        ResponseWrapperRoot<AttachmentModel> root = response.body();
                        // Posts the body or null, like the other single-step requests.
                        result.postValue(root);
                    }

                    @Override
                    public void onFailure(Call<ResponseWrapperRoot<AttachmentModel>> call, Throwable t) {
                        // Null on failure, with the stack trace printed.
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
     * Marks an event as seen in two chained calls and reports progress as a Payload status instead
     * of a bare body. Each step can end the flow with FAILED, and SUCCESS is posted whenever the
     * second call gets any HTTP reply.
     */
    public MutableLiveData<Payload<ResponseWrapperRoot<ResponseWrapperMarkEventAsSeen>>> markEventAsSeen(final String eventId) {
        final MutableLiveData<Payload<ResponseWrapperRoot<ResponseWrapperMarkEventAsSeen>>> result = new MutableLiveData<>();
        // IN_PROGRESS is posted before initialization starts; because postValue keeps only the
        // latest pending value, observers may see FAILED or SUCCESS without ever seeing
        // IN_PROGRESS if the flow ends quickly.
        result.postValue(new Payload<ResponseWrapperRoot<ResponseWrapperMarkEventAsSeen>>(OperationStatus.IN_PROGRESS, null, null));
        // On success the IP call runs first and the seen-mark request is sent only from its
        // response callback, so the two requests never overlap.
        initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {
                // Uses the second client, but sends the same eight header values in the same order
                // as the main API calls.
                mIpiftApi.getIp(mHeaders.getAppName(), mHeaders.getAppVersion(), mHeaders.getLanguage(), mHeaders.getFormat(), mHeaders.getAuthorization(), mHeaders.getEncoding(), mHeaders.getCharset(), mHeaders.getActivationCode()).enqueue(new Callback<ResponseWrapperRoot<String>>() {
                    @Override
                    public void onResponse(Call<ResponseWrapperRoot<String>> ipCall, Response<ResponseWrapperRoot<String>> response) {
                        // The body is checked before its nested result is read, so an error reply
                        // or an empty result cannot throw here.
                        ResponseWrapperRoot<String> body = response.body();
                        // Error responses carry no body
                        if (body == null || body.mResult == null) {
                            result.postValue(new Payload<ResponseWrapperRoot<ResponseWrapperMarkEventAsSeen>>(OperationStatus.FAILED, null, null));
                            return;
                        }
                        // The string in the result's response field is what gets forwarded with
                        // the seen mark.
                        String mResponse = body.mResult.mResponse;
                        // Example: a body whose response string is "" fails isEmpty and skips
                        // straight to FAILED, so the second request is never sent.
                        if (mResponse != null && !mResponse.isEmpty()) {
                            String workArea = CommonSharedPrefSource.getInstance(VistaNetworkSource.this.mApplication).readWorkArea();
                            String profileId = CommonSharedPrefSource.getInstance(VistaNetworkSource.this.mApplication).readProfileId();
                            String subjectId = CommonSharedPrefSource.getInstance(VistaNetworkSource.this.mApplication).readSubjectId();
                            // The fetched string is the last constructor argument, after the event
                            // id.
                            RequestWrapperMarkEventAsSeen requestWrapper = new RequestWrapperMarkEventAsSeen(workArea, profileId, subjectId, eventId, mResponse);
                            // Nested inside the IP callback, so it always uses the string from
                            // this same flow.
                            mRemoteApi.markEventAsSeen(requestWrapper, mHeaders.getAppName(), mHeaders.getAppVersion(), mHeaders.getLanguage(), mHeaders.getFormat(), mHeaders.getAuthorization(), mHeaders.getEncoding(), mHeaders.getCharset(), mHeaders.getActivationCode()).enqueue(new Callback<ResponseWrapperRoot<ResponseWrapperMarkEventAsSeen>>() {
                                @Override
                                public void onResponse(Call<ResponseWrapperRoot<ResponseWrapperMarkEventAsSeen>> call, Response<ResponseWrapperRoot<ResponseWrapperMarkEventAsSeen>> response) {
                                    ResponseWrapperRoot<ResponseWrapperMarkEventAsSeen> root = response.body();
                                    // SUCCESS is set for any HTTP reply, so root may be null when
                                    // the server answered with an error status; observers should
                                    // check the data as well as the status.
                                    result.postValue(new Payload<>(OperationStatus.SUCCESS, null, root));
                                }

                                @Override
                                public void onFailure(Call<ResponseWrapperRoot<ResponseWrapperMarkEventAsSeen>> call, Throwable t) {
                                    // Failure of the second request is reported as FAILED with no
                                    // data, and its cause is printed.
                                    result.postValue(new Payload<ResponseWrapperRoot<ResponseWrapperMarkEventAsSeen>>(OperationStatus.FAILED, null, null));
                                    t.printStackTrace();
                                }
                            });

                        } else {
                            // Reached when the response string is null or empty; no seen-mark
                            // request is sent.
                            result.postValue(new Payload<ResponseWrapperRoot<ResponseWrapperMarkEventAsSeen>>(OperationStatus.FAILED, null, null));
                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseWrapperRoot<String>> ipCall, Throwable t) {
                        // A failed IP request ends the flow as FAILED; its cause is not printed.
                        result.postValue(new Payload<ResponseWrapperRoot<ResponseWrapperMarkEventAsSeen>>(OperationStatus.FAILED, null, null));
                    }
                });
            }

            @Override
            public void onInitializationFailed() {
                // Unlike the other failure paths of this method, observers receive null here
                // instead of a FAILED Payload, so they must handle both.
                result.postValue(null);
            }
        });
        return result;
    }

    /**
     * Looks up values for the given category id and key, filtered by the query string; all three
     * are forwarded unchanged.
     */
    public MutableLiveData<ResponseWrapperRoot<ResponseWrapperEventValue>> getValues(final String catId, final String key, final String query) {
        final MutableLiveData<ResponseWrapperRoot<ResponseWrapperEventValue>> result = new MutableLiveData<>();
        initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {
                String workArea = CommonSharedPrefSource.getInstance(VistaNetworkSource.this.mApplication).readWorkArea();
                String profileId = CommonSharedPrefSource.getInstance(VistaNetworkSource.this.mApplication).readProfileId();
                String subjectId = CommonSharedPrefSource.getInstance(VistaNetworkSource.this.mApplication).readSubjectId();
                // The three caller arguments follow the stored identifiers, in the same order as
                // this method's parameters.
                RequestWrapperEventValue requestWrapper = new RequestWrapperEventValue(workArea, profileId, subjectId, catId, key, query);
                mRemoteApi.fetchValues(requestWrapper, mHeaders.getAppName(), mHeaders.getAppVersion(), mHeaders.getLanguage(), mHeaders.getFormat(), mHeaders.getAuthorization(), mHeaders.getEncoding(), mHeaders.getCharset(), mHeaders.getActivationCode()).enqueue(new Callback<ResponseWrapperRoot<ResponseWrapperEventValue>>() {
                    @Override
                    public void onResponse(Call<ResponseWrapperRoot<ResponseWrapperEventValue>> call, Response<ResponseWrapperRoot<ResponseWrapperEventValue>> response) {
                        ResponseWrapperRoot<ResponseWrapperEventValue> root = response.body();
                        // Body or null, posted from the response callback.
                        result.postValue(root);
                    }

                    @Override
                    public void onFailure(Call<ResponseWrapperRoot<ResponseWrapperEventValue>> call, Throwable t) {
                        // Null on failure, with the stack trace printed.
                        result.postValue(null);
                        t.printStackTrace();
                    }
                });
            }

            @Override
            public void onInitializationFailed() {
                // Initialization failure ends with null, like every single-step request in this
                // class.
                result.postValue(null);
            }
        });
        // Returned at once; the value arrives later through the callbacks.
        return result;
    }
}
