// Stand-in for the door-lock vendor SDK's V364 connect command (not available from any registry).
package it.evverel.modules.argosdk.commons.lockservice.commands.v364;

import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.mobilecredentialservice.IMobileConnLockService;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.ILock;

import it.evverel.modules.argosdk.commons.lockservice.callbacks.LockServiceCommandCallback;
import it.evverel.modules.argosdk.commons.lockservice.exception.DeviceIOException;
import it.evverel.modules.argosdk.commons.lockservice.util.DeviceIoFailureCodeManager;

public class V364ConnectCommand implements Runnable {

    private final IMobileConnLockService service;
    private final String lockSerialNumber;
    private final String lockAdminPassword;
    private final LockServiceCommandCallback<ILock> callback;

    public V364ConnectCommand(IMobileConnLockService service, String lockSerialNumber, String lockAdminPassword, LockServiceCommandCallback<ILock> callback) {
        this.service = service;
        this.lockSerialNumber = lockSerialNumber;
        this.lockAdminPassword = lockAdminPassword;
        this.callback = callback;
    }

    @Override
    public void run() {
        ILock lock;
        try {
            lock = service.connect(lockSerialNumber, lockAdminPassword);
        } catch (V364SdkException e) {
            callback.onFailure(new DeviceIOException(DeviceIoFailureCodeManager.createFromMobileCredentialErrorCode(e.getV364SdkErrorCode()), e.getMessage(), e));
            return;
        }
        callback.onSuccess(lock);
    }
}
