// Stand-in for the door-lock vendor SDK's Argo disable OEM login command (not available from any registry).
// No job of the app runs it.
package it.evverel.modules.argosdk.commons.lockservice.commands.argo;

import com.valmerel.droid.argo.sdk.api.ArgoSdkMgr;
import com.valmerel.droid.argo.sdk.api.device.ArgoDevice;

import it.evverel.modules.argosdk.commons.lockservice.callbacks.LockServiceCommandCallback;

public class DisableOemLoginCommand extends UnsupportedArgoCommand {

    public DisableOemLoginCommand(ArgoSdkMgr sdk, ArgoDevice device, LockServiceCommandCallback<Void> callback) {
        super(callback);
    }
}
