// Stand-in for the door-lock vendor SDK's V364 keychain interface (not available from any registry).
package com.valmerel.v364sdk.core.keychain;

import java.util.List;

public interface IKeyChain {

    MobileCredential getMobileCredential(String gateUid);

    Plant getPlant(String plantAddress);

    /**
     * Replaces the plant and its mobile keys.
     */
    boolean storePlant(Plant plant);

    void storeLogHistory(List<LogLock> logs);
}
