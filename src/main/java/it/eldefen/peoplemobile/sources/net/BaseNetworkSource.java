/*
 * Shared base for the network sources. It makes sure a bearer token is available and builds the
 * request headers before each subclass request. initialize takes the latest stored token. When
 * there is none or it has expired, it asks TokenNetworkSource for a new one and stores it with the
 * "Bearer " prefix. It then rebuilds mHeaders and reports success, or reports failure so the
 * caller can post null.
 */
package it.eldefen.peoplemobile.sources.net;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import it.eldefen.peoplemobile.models.TokenModel;
import it.eldefen.peoplemobile.network.apis.ApiHeaders;
import it.eldefen.peoplemobile.network.callbacks.InitializationCallback;
import it.eldefen.peoplemobile.network.callbacks.NetworkCallback;
import it.eldefen.peoplemobile.sources.db.TokenPersistenceSource;
import it.eldefen.peoplemobile.sources.sharedprefs.CommonSharedPrefSource;

import java.util.Locale;

public abstract class BaseNetworkSource {

    /**
     * Null until the first successful initialize, then replaced on every success; subclasses
     * should read it only inside onInitializationSuccess.
     */
    protected ApiHeaders mHeaders;
    protected Application mApplication;

    private TokenPersistenceSource mTokenPersistenceSource;
    private TokenNetworkSource mTokenNetworkSource;
    private CommonSharedPrefSource mCommonSharedPrefSource;

    public BaseNetworkSource(Application mApplication) {
        this.mTokenPersistenceSource = TokenPersistenceSource.getInstance(mApplication);
        this.mTokenNetworkSource = TokenNetworkSource.getInstance();
        this.mCommonSharedPrefSource = CommonSharedPrefSource.getInstance(mApplication);
        this.mApplication = mApplication;
    }

    /**
     * Uses observeForever, which LiveData only allows on the main thread. The activation code is
     * read once, at call time, and used in whichever branch builds the headers.
     */
    protected void initialize(InitializationCallback callback) {
        final String activationCode = this.mCommonSharedPrefSource.readActivationCode();

        final LiveData<TokenModel> localTokenMutableLiveData = this.mTokenPersistenceSource.getLatest();
        localTokenMutableLiveData.observeForever(new Observer<TokenModel>() {
            @Override
            public void onChanged(TokenModel localToken) {
                // Removing the observer first means only the first emitted token is handled; any
                // later emission would otherwise rerun this logic and invoke the callback again.
                localTokenMutableLiveData.removeObserver(this);

                if (localToken == null || localToken.isExpired()) {
                    mTokenNetworkSource.getNew(new NetworkCallback<TokenModel>() {
                        @Override
                        public void onManagedError(String errorMessage) {
                            callback.onInitializationFailed();
                        }

                        @Override
                        public void onHttpError() {
                            callback.onInitializationFailed();
                        }

                        @Override
                        public void onSuccess(TokenModel newToken) {
                            // The prefix is added before storing, so a fetched "abc" is saved and
                            // sent as "Bearer abc", and the stored-token branch can use the value
                            // as it is.
                            newToken.setToken("Bearer " + newToken.getToken());
                            mTokenPersistenceSource.insert(newToken);
                            buildHeaders(newToken.getToken(), activationCode);
                            callback.onInitializationSuccess();
                        }
                    });
                } else {
                    // A stored token that has not expired is used with no network call.
                    buildHeaders(localToken.getToken(), activationCode);
                    callback.onInitializationSuccess();
                }
            }
        });
    }

    private void buildHeaders(String token, String activationCode) {
        // The language header joins language and country: an Italian locale for Italy gives
        // "it-IT".
        Locale locale = mApplication.getResources().getConfiguration().locale;

        // The values are positional and must follow the parameter order of the ApiHeaders
        // constructor.
        mHeaders = new ApiHeaders(
                "PEOPLE@MOBILE",
                "0.6.2.4",
                token,
                String.format("%s-%s", locale.getLanguage(), locale.getCountry()),
                "application/json",
                "utf-8",
                "nocompression",
                activationCode
        );
    }
}
