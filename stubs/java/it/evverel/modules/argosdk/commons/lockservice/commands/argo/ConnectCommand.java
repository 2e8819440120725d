// Stand-in for the door-lock vendor SDK's Argo connect command (not available from any registry).
package it.evverel.modules.argosdk.commons.lockservice.commands.argo;

import com.valmerel.droid.argo.sdk.api.ArgoSdkMgr;
import com.valmerel.droid.argo.sdk.api.device.ArgoDevice;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceConnectionSettings;

import it.evverel.modules.argosdk.commons.lockservice.callbacks.LockServiceCommandCallback;
import it.evverel.modules.argosdk.commons.lockservice.enums.DeviceIoFailureCode;
import it.evverel.modules.argosdk.commons.lockservice.exception.DeviceIOException;

import java.io.IOException;

public class ConnectCommand implements Runnable {

    private final ArgoSdkMgr sdk;
    private final String mac;
    private final ArgoDeviceConnectionSettings connectionSettings;
    private final LockServiceCommandCallback<ArgoDevice> callback;

    public ConnectCommand(ArgoSdkMgr sdk, String mac, ArgoDeviceConnectionSettings connectionSettings, LockServiceCommandCallback<ArgoDevice> callback) {
        this.sdk = sdk;
        this.mac = mac;
        this.connectionSettings = connectionSettings;
        this.callback = callback;
    }

    @Override
    public void run() {
        ArgoDevice device;
        try {
            device = sdk.connect(mac, connectionSettings);
        } catch (IOException e) {
            callback.onFailure(new DeviceIOException(DeviceIoFailureCode.GENERIC_ERROR, e.getMessage(), e));
            return;
        }
        callback.onSuccess(device);
    }
}
