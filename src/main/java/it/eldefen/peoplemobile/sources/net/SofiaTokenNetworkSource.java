/*
 * Requests a token from the remote Sofia API, stores a successful result locally, and reports the
 * outcome through a NetworkCallback instead of LiveData. After the base class initializes the
 * connection, getToken builds the request from identifiers in shared preferences. It sends that
 * request with the common headers, including the activation code, and then inspects the wrapped
 * result. The token is inserted into the persistence source before the caller's onSuccess runs.
 * Server-reported errors go to onManagedError, and missing or incomplete results go to
 * onHttpError.
 */
package it.eldefen.peoplemobile.sources.net;

import android.app.Application;

import androidx.annotation.NonNull;

import it.eldefen.peoplemobile.enums.ManagedStatusCodes;
import it.eldefen.peoplemobile.models.SofiaTokenModel;
import it.eldefen.peoplemobile.network.CommonRetrofitClient;
import it.eldefen.peoplemobile.network.apis.RetrofitSofiaApi;
import it.eldefen.peoplemobile.network.callbacks.InitializationCallback;
import it.eldefen.peoplemobile.network.callbacks.NetworkCallback;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperSofiaToken;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.sources.db.SofiaTokenPersistenceSource;
import it.eldefen.peoplemobile.sources.sharedprefs.CommonSharedPrefSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SofiaTokenNetworkSource extends BaseNetworkSource {

    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built instance.
     */
    private static volatile SofiaTokenNetworkSource sInstance;

    private RetrofitSofiaApi mRemoteApi;
    /**
     * Local store that receives each successfully fetched token, obtained once in the constructor.
     */
    private SofiaTokenPersistenceSource mSofiaTokenPersistenceSource;

    private SofiaTokenNetworkSource(Application application) {
        super(application);
        mRemoteApi = CommonRetrofitClient.getInstance().create(RetrofitSofiaApi.class);
        mSofiaTokenPersistenceSource = SofiaTokenPersistenceSource.getInstance(application);
    }

    /**
     * Double-checked locking creates the instance at most once. The Application given on any later
     * call is ignored.
     */
    public static SofiaTokenNetworkSource getInstance(Application application) {
        if (sInstance == null) {
            synchronized (SofiaTokenNetworkSource.class) {
                if (sInstance == null) {
                    sInstance = new SofiaTokenNetworkSource(application);
                }
            }
        }
        return sInstance;
    }

    /**
     * Each path below invokes exactly one callback method.
     */
    public void getToken(NetworkCallback<SofiaTokenModel> callback) {
        // inizializza la connessione
        this.initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {

                //costruisco l'oggetto e lo invio al server
                String workarea = CommonSharedPrefSource.getInstance(mApplication).readWorkArea();
                String userid = CommonSharedPrefSource.getInstance(mApplication).readProfileId();
                String subjectId = CommonSharedPrefSource.getInstance(mApplication).readSubjectId();
                RequestWrapperSofiaToken post = new RequestWrapperSofiaToken(workarea, userid, subjectId);

                mRemoteApi.getToken(
                        post,
                        mHeaders.getAppName(),
                        mHeaders.getAppVersion(),
                        mHeaders.getLanguage(),
                        mHeaders.getFormat(),
                        mHeaders.getAuthorization(),
                        mHeaders.getEncoding(),
                        mHeaders.getCharset(),
                        mHeaders.getActivationCode()

                ).enqueue(new Callback<ResponseWrapperRoot<SofiaTokenModel>>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseWrapperRoot<SofiaTokenModel>> call, @NonNull Response<ResponseWrapperRoot<SofiaTokenModel>> response) {

                        if (response.body() != null) {

                            ResponseWrapperRoot<SofiaTokenModel> res = response.body();

                            // The result takes one of four paths. A missing mResult gives
                            // onHttpError. An OK status with a response stores it and calls
                            // onSuccess. Any non-OK status calls onManagedError with the server's
                            // message, whether or not a response is present. An OK status with a
                            // null response fails the outer test and goes to onHttpError.
                            if(res.mResult != null && (res.mResult.mResponse != null || res.mResult.mStatusCode != ManagedStatusCodes.OK.getCode())){
                                if(res.mResult.mStatusCode == ManagedStatusCodes.OK.getCode()) {
                                    mSofiaTokenPersistenceSource.insert(response.body().mResult.mResponse);
                                    callback.onSuccess(res.mResult.mResponse);
                                }
                                else
                                    callback.onManagedError(res.mResult.mErrorMessage);
                            } else {
                                callback.onHttpError();
                            }

                        } else {
                            // Retrofit gives a null body for a non-success HTTP status, and that
                            // case is reported as an HTTP error.
                            callback.onHttpError();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseWrapperRoot<SofiaTokenModel>> call, @NonNull Throwable t) {
                        // Transport failures are reported as managed errors carrying the
                        // exception's localized message, which may be null.
                        callback.onManagedError(t.getLocalizedMessage());
                    }
                });

            }

            @Override
            public void onInitializationFailed() {
                // Initialization failure is reported the same way as a missing body.
                callback.onHttpError();
            }
        });
    }

}
