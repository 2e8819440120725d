// Stand-in for the door-lock vendor SDK's advertisement paired with its mobile key (not available from any registry).
package it.evverel.modules.argosdk.commons.lockservice.model;

import com.valmerel.v364sdk.core.keychain.MobileCredential;
import com.valmerel.v364sdk.services.scanservice.model.ILegacyScanInfo;

public class IseoLegacyScanMobileCredential {

    private final ILegacyScanInfo legacyScanInfo;
    private final MobileCredential mobileCredential;

    /**
     * mobileCredential is null when the keychain has no key for the device.
     */
    public IseoLegacyScanMobileCredential(ILegacyScanInfo legacyScanInfo, MobileCredential mobileCredential) {
        this.legacyScanInfo = legacyScanInfo;
        this.mobileCredential = mobileCredential;
    }

    public ILegacyScanInfo getLegacyScanInfo() {
        return legacyScanInfo;
    }

    public MobileCredential getMobileCredential() {
        return mobileCredential;
    }
}
