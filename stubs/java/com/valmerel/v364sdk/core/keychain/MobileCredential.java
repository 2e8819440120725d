// Stand-in for the door-lock vendor SDK's V364 mobile key (not available from any registry).
package com.valmerel.v364sdk.core.keychain;

public class MobileCredential {

    private final String gateUid;
    private final String gateName;
    private final String keyRawData;
    private final String plantAddress;

    public MobileCredential(String gateUid, String gateName, String keyRawData, String plantAddress) {
        this.gateUid = gateUid;
        this.gateName = gateName;
        this.keyRawData = keyRawData;
        this.plantAddress = plantAddress;
    }

    public String getGateUid() {
        return gateUid;
    }

    public String getGateName() {
        return gateName;
    }

    public String getKeyRawData() {
        return keyRawData;
    }

    public String getPlantAddress() {
        return plantAddress;
    }
}
