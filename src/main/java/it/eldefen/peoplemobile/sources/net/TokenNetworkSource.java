/*
 * Requests a new authentication token and reports the outcome through a NetworkCallback instead of
 * LiveData. getNew sends two fixed credential strings through the auth Retrofit client and maps
 * the reply to one of three callbacks: success with the token, a server-reported error message, or
 * an HTTP-level error. Unlike the data sources it takes no application and runs no initialize
 * step.
 */
package it.eldefen.peoplemobile.sources.net;

import it.eldefen.peoplemobile.enums.ManagedStatusCodes;
import it.eldefen.peoplemobile.models.TokenModel;
import it.eldefen.peoplemobile.network.AuthRetrofitClient;
import it.eldefen.peoplemobile.network.apis.RetrofitAuthApi;
import it.eldefen.peoplemobile.network.callbacks.NetworkCallback;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TokenNetworkSource {
    private static volatile TokenNetworkSource sInstance;
    /**
     * Built from AuthRetrofitClient, not the common client used by the data sources.
     */
    private RetrofitAuthApi mRemoteApi = AuthRetrofitClient.getInstance().create(RetrofitAuthApi.class);
    private TokenNetworkSource() {
        // Do nothing
    }

    public static TokenNetworkSource getInstance() {
        if (sInstance == null) {
            synchronized (TokenNetworkSource.class) {
                if (sInstance == null) {
                    sInstance = new TokenNetworkSource();
                }
            }
        }

        return sInstance;
    }

    public void getNew(final NetworkCallback<TokenModel> callback) {
        mRemoteApi.getToken("API_USER_PLACEHOLDER","API_PASSWORD_PLACEHOLDER").enqueue(new Callback<ResponseWrapperRoot<TokenModel>>() {
            @Override
            public void onResponse(Call<ResponseWrapperRoot<TokenModel>> call, Response<ResponseWrapperRoot<TokenModel>> response) {
                // A missing response, body or mResult all count as an HTTP error; Retrofit returns
                // a null body for non-2xx status codes, so those also end up here.
                if (response != null && response.body() != null && response.body().mResult != null) {
                    ResponseWrapperRoot<TokenModel> responseWrapperRoot = response.body();

                    // Only a status code equal to ManagedStatusCodes.OK yields a token; any other
                    // code passes the server's mErrorMessage to onManagedError.
                    if (responseWrapperRoot.mResult.mStatusCode == ManagedStatusCodes.OK.getCode()) {
                        callback.onSuccess(responseWrapperRoot.mResult.mResponse);
                    } else {
                        String message = responseWrapperRoot.mResult.mErrorMessage;

                        callback.onManagedError(message);
                    }
                } else {
                    callback.onHttpError();
                }
            }

            @Override
            public void onFailure(Call<ResponseWrapperRoot<TokenModel>> call, Throwable t) {
                // Transport failures also map to onHttpError, so the callback cannot tell them
                // apart from a reply without a usable body.
                callback.onHttpError();
            }
        });
    }
}
