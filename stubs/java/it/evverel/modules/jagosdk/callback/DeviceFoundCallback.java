// Stand-in for the door-lock vendor SDK's Jago lock-found callback (not available from any registry).
package it.evverel.modules.jagosdk.callback;

import it.evverel.modules.jagosdk.dto.SmartLockIseo;

public interface DeviceFoundCallback {

    void onSmartLockFound(SmartLockIseo smartLockIseo);
}
