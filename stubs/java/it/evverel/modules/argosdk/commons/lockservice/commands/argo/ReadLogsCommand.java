// Stand-in for the door-lock vendor SDK's Argo read logs command (not available from any registry).
// No job of the app runs it.
package it.evverel.modules.argosdk.commons.lockservice.commands.argo;

import com.valmerel.droid.argo.sdk.api.ArgoSdkMgr;
import com.valmerel.droid.argo.sdk.api.device.ArgoDevice;
import com.valmerel.droid.argo.sdk.api.model.log.ArgoLogEntriesBlock;

import it.evverel.modules.argosdk.commons.lockservice.callbacks.LockServiceCommandCallback;

public class ReadLogsCommand extends UnsupportedArgoCommand {

    public ReadLogsCommand(ArgoSdkMgr sdk, ArgoDevice device, String oemPassword, int start, int end, LockServiceCommandCallback<ArgoLogEntriesBlock> callback) {
        super(callback);
    }
}
