// Stand-in for the door-lock vendor SDK's lock command callback (not available from any registry).
package it.evverel.modules.argosdk.commons.lockservice.callbacks;

import it.evverel.modules.argosdk.commons.lockservice.exception.DeviceIOException;

public interface LockServiceCommandCallback<T> {

    void onSuccess(T data);

    void onFailure(DeviceIOException error);
}
