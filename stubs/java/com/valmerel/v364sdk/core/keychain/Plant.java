// Stand-in for the door-lock vendor SDK's V364 plant (not available from any registry).
package com.valmerel.v364sdk.core.keychain;

import java.util.List;

public class Plant {

    private final String address;
    private final String rndCredential;
    private final List<MobileCredential> mobileCredentials;

    public Plant(String address, String rndCredential, List<MobileCredential> mobileCredentials) {
        this.address = address;
        this.rndCredential = rndCredential;
        this.mobileCredentials = mobileCredentials;
    }

    public String getAddress() {
        return address;
    }

    public String getRndCredential() {
        return rndCredential;
    }

    public List<MobileCredential> getMobileCredentials() {
        return mobileCredentials;
    }
}
