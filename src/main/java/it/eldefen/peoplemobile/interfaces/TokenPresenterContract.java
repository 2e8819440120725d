/*
 * Two token refresh entry points that share one callback type, which reports the start, the new
 * token on success, or the operation that failed.
 */
package it.eldefen.peoplemobile.interfaces;

public interface TokenPresenterContract {

    void refreshToken(RefreshTokenCallback callback);
    void refreshTokenAlt(RefreshTokenCallback callback);

    interface RefreshTokenCallback {
        void onStart();
        void onSuccess(String newToken);
        void onFailure(String errorOperation);
    }
}
