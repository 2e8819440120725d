// Stand-in helper for the door-lock vendor SDK's Argo commands (not available from any registry): the base of
// the commands that no job of the app runs. They answer with a failure.
package it.evverel.modules.argosdk.commons.lockservice.commands.argo;

import it.evverel.modules.argosdk.commons.lockservice.callbacks.LockServiceCommandCallback;
import it.evverel.modules.argosdk.commons.lockservice.enums.DeviceIoFailureCode;
import it.evverel.modules.argosdk.commons.lockservice.exception.DeviceIOException;

public abstract class UnsupportedArgoCommand implements Runnable {

    private final LockServiceCommandCallback<?> callback;

    protected UnsupportedArgoCommand(LockServiceCommandCallback<?> callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onFailure(new DeviceIOException(DeviceIoFailureCode.GENERIC_ERROR, getClass().getSimpleName() + " is not part of the stand-in"));
    }
}
