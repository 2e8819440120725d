// Stand-in for the door-lock vendor SDK's Argo open command (not available from any registry).
package it.evverel.modules.argosdk.commons.lockservice.commands.argo;

import com.valmerel.droid.argo.sdk.api.ArgoSdkMgr;
import com.valmerel.droid.argo.sdk.api.device.ArgoDevice;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceOpenType;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserOptions;

import it.evverel.modules.argosdk.commons.lockservice.callbacks.LockServiceCommandCallback;
import it.evverel.modules.argosdk.commons.lockservice.enums.DeviceIoFailureCode;
import it.evverel.modules.argosdk.commons.lockservice.exception.DeviceIOException;

import java.io.IOException;

public class OpenCommand implements Runnable {

    private final ArgoDevice device;
    private final String offlinePassword;
    private final ArgoUserOptions options;
    private final ArgoDeviceOpenType type;
    private final LockServiceCommandCallback<Void> callback;

    public OpenCommand(ArgoSdkMgr sdk, ArgoDevice device, String mac, String offlinePassword, ArgoUserOptions options,
                       ArgoDeviceOpenType type, LockServiceCommandCallback<Void> callback) {
        this.device = device;
        this.offlinePassword = offlinePassword;
        this.options = options;
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            device.open(offlinePassword, options, type);
        } catch (IOException e) {
            callback.onFailure(new DeviceIOException(DeviceIoFailureCode.GENERIC_ERROR, e.getMessage(), e));
            return;
        }
        callback.onSuccess(null);
    }
}
