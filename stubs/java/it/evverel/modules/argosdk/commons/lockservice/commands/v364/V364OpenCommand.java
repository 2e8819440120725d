// Stand-in for the door-lock vendor SDK's V364 open command (not available from any registry).
package it.evverel.modules.argosdk.commons.lockservice.commands.v364;

import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.mobilecredentialservice.IMobileUserCmdService;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.ILock;

import it.evverel.modules.argosdk.commons.lockservice.callbacks.LockServiceCommandCallback;
import it.evverel.modules.argosdk.commons.lockservice.exception.DeviceIOException;
import it.evverel.modules.argosdk.commons.lockservice.util.DeviceIoFailureCodeManager;

public class V364OpenCommand implements Runnable {

    private final IMobileUserCmdService service;
    private final ILock lock;
    private final LockServiceCommandCallback<Void> callback;

    public V364OpenCommand(IMobileUserCmdService service, ILock lock, LockServiceCommandCallback<Void> callback) {
        this.service = service;
        this.lock = lock;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            service.open(lock);
        } catch (V364SdkException e) {
            callback.onFailure(new DeviceIOException(DeviceIoFailureCodeManager.createFromMobileCredentialErrorCode(e.getV364SdkErrorCode()), e.getMessage(), e));
            return;
        }
        callback.onSuccess(null);
    }
}
