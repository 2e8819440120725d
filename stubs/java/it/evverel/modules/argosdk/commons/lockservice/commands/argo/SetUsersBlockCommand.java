// Stand-in for the door-lock vendor SDK's Argo store users command (not available from any registry).
// No job of the app runs it.
package it.evverel.modules.argosdk.commons.lockservice.commands.argo;

import com.valmerel.droid.argo.sdk.api.ArgoSdkMgr;
import com.valmerel.droid.argo.sdk.api.device.ArgoDevice;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUser;

import it.evverel.modules.argosdk.commons.lockservice.callbacks.LockServiceCommandCallback;

import java.util.List;

public class SetUsersBlockCommand extends UnsupportedArgoCommand {

    public SetUsersBlockCommand(ArgoSdkMgr sdk, ArgoDevice device, String oemPassword, List<ArgoUser> users, LockServiceCommandCallback<Void> callback) {
        super(callback);
    }
}
