// Stand-in for the door-lock vendor SDK's lock-found callback (not available from any registry).
package it.evverel.modules.argosdk.commons.lockservice.callbacks;

import it.evverel.modules.argosdk.commons.lockservice.model.IseoLegacyScanLock;

public interface LockFoundCallback {

    void onSmartLockFound(IseoLegacyScanLock lock);
}
