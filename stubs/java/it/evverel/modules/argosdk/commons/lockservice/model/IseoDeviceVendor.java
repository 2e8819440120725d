// Stand-in for the door-lock vendor SDK's lock vendor (not available from any registry).
package it.evverel.modules.argosdk.commons.lockservice.model;

public enum IseoDeviceVendor {
    ISEO_ARGO,
    ISEO_VEGA
}
