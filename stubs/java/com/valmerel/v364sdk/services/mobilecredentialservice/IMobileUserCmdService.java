// Stand-in for the door-lock vendor SDK's V364 user command service (not available from any registry).
package com.valmerel.v364sdk.services.mobilecredentialservice;

import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.ILock;

public interface IMobileUserCmdService {

    /**
     * Opens the connected lock with the user's mobile key and disconnects it.
     */
    void open(ILock lock) throws V364SdkException;
}
