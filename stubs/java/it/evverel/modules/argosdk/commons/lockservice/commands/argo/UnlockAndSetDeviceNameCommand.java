// Stand-in for the door-lock vendor SDK's Argo unlock and set device name command (not available from any registry).
// No job of the app runs it.
package it.evverel.modules.argosdk.commons.lockservice.commands.argo;

import com.valmerel.droid.argo.sdk.api.ArgoSdkMgr;
import com.valmerel.droid.argo.sdk.api.device.ArgoDevice;

import it.evverel.modules.argosdk.commons.lockservice.callbacks.LockServiceCommandCallback;

public class UnlockAndSetDeviceNameCommand extends UnsupportedArgoCommand {

    public UnlockAndSetDeviceNameCommand(ArgoSdkMgr sdk, ArgoDevice device, String oemPassword, LockServiceCommandCallback<Void> callback) {
        super(callback);
    }
}
