// Stand-in for the door-lock vendor SDK's Argo scheduled passage mode command (not available from any registry).
// No job of the app runs it.
package it.evverel.modules.argosdk.commons.lockservice.commands.argo;

import com.valmerel.droid.argo.sdk.api.ArgoSdkMgr;
import com.valmerel.droid.argo.sdk.api.device.ArgoDevice;

import it.evverel.modules.argosdk.commons.lockservice.callbacks.LockServiceCommandCallback;
import it.evverel.modules.argosdk.commons.lockservice.model.IseoOfficeModeData;

public class SetScheduledPassageModeCommand extends UnsupportedArgoCommand {

    public SetScheduledPassageModeCommand(ArgoSdkMgr sdk, ArgoDevice device, String oemPassword, IseoOfficeModeData officeModeData, LockServiceCommandCallback<Void> callback) {
        super(callback);
    }
}
