/*
 * Receives one request's outcome: typed data, an HTTP error, or a message-carrying managed error.
 */
package it.eldefen.peoplemobile.network.callbacks;

public interface NetworkCallback<ReturnType> {

    void onSuccess(ReturnType data);

    void onHttpError();

    void onManagedError(String errorMessage);
}
