/*
 * Holds the details of one gate offered for mobile-credential access. The constructor copies ten
 * values into fields: an identifier, name, type, description, five behaviour flags and a plant
 * address. Each overriding getter returns one of them unchanged. No value is checked, so any
 * reference may be null and the flags are independent of each other.
 */
package com.valmerel.v364sdk.internal.services.scanservice.model.impl;

import com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl.GateType;
import com.valmerel.v364sdk.services.scanservice.model.IMobileCredentialScanInfo;

public class MobileCredentialScanInfo implements IMobileCredentialScanInfo {

    private String gateUid;
    
    private String gateName;
	
    private GateType gateType;
	
    private String gateDescription;
	
    private boolean emergency;
	
    private boolean alwaysOpen;
	
    private boolean openOnPrivacy;
	
    private boolean takeOwnership;
	
    private boolean resetOwnership;
	
    /**
     * Only stored here and returned by getPlantAddress; nothing else in this class reads it.
     */
    private String plantAddress;


    /**
     * Argument order matters: the five boolean parameters share one type, so swapping emergency,
     * alwaysOpen, openOnPrivacy, takeOwnership or resetOwnership at a call site still compiles but
     * makes the matching getter return the wrong flag later.
     */
    public MobileCredentialScanInfo(String gateUid, String gateName, GateType gateType, String gateDescription, boolean emergency, boolean alwaysOpen, boolean openOnPrivacy, boolean takeOwnership, boolean resetOwnership, String plantAddress) {
        this.gateUid = gateUid;
        this.gateName = gateName;
        this.gateType = gateType;
        this.gateDescription = gateDescription;
        this.emergency = emergency;
        this.alwaysOpen = alwaysOpen;
        this.openOnPrivacy = openOnPrivacy;
        this.takeOwnership = takeOwnership;
        this.resetOwnership = resetOwnership;
        this.plantAddress = plantAddress;
    }

    @Override
    public String getGateUid() {
        return gateUid;
    }

    @Override
    public String getGateName() {
        return gateName;
    }

    @Override
    public GateType getGateType() {
        return gateType;
    }

    @Override
    public String getGateDescription() {
        return gateDescription;
    }

    @Override
    public boolean isEmergency() {
        return emergency;
    }

    @Override
    public boolean isAlwaysOpen() {
        return alwaysOpen;
    }

    @Override
    public boolean isOpenOnPrivacy() {
        return openOnPrivacy;
    }

    @Override
    public boolean isTakeOwnership() {
        return takeOwnership;
    }

    @Override
    public boolean isResetOwnership() {
        return resetOwnership;
    }

    @Override
    public String getPlantAddress() {
        return plantAddress;
    }
}
