// Stand-in for the door-lock vendor SDK's Argo set and lock name command (not available from any registry).
// No job of the app runs it.
package it.evverel.modules.argosdk.commons.lockservice.commands.argo;

import com.valmerel.droid.argo.sdk.api.ArgoSdkMgr;
import com.valmerel.droid.argo.sdk.api.device.ArgoDevice;

import it.evverel.modules.argosdk.commons.lockservice.callbacks.LockServiceCommandCallback;

public class SetAndLockNameCommand extends UnsupportedArgoCommand {

    public SetAndLockNameCommand(ArgoSdkMgr sdk, ArgoDevice device, String oemPassword, String name, LockServiceCommandCallback<Void> callback) {
        super(callback);
    }
}
