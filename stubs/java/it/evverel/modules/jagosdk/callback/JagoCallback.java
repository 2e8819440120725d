// Stand-in for the door-lock vendor SDK's Jago result callback (not available from any registry).
package it.evverel.modules.jagosdk.callback;

import it.evverel.modules.jagosdk.exception.JagoException;

public interface JagoCallback<T> {

    void onResponse(T data);

    void onFailure(JagoException e);
}
