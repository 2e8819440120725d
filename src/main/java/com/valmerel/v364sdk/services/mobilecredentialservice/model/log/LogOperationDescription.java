/*
 * Names the log operations that LogOperation can decode, one constant for each mapped code.
 */
package com.valmerel.v364sdk.services.mobilecredentialservice.model.log;

/**
 * 
 * List of possible log description operation.
 *
 */
public enum LogOperationDescription {
    /**
     * Constants follow the ascending code order of the switch in LogOperation, but the mapping
     * there is explicit, so ordinal() is not the code: FIRE_OPEN has ordinal 8 while its code is
     * 0x0A.
     */
    OPEN,
    ALWAYSOPEN_ON,
    ALWAYSOPEN_OFF,
    EMERGENCY_ON,
    EMERGENCY_OFF,
    EMERGENCY_ON_INVDATE,
    EMERGENCY_OPEN,
    EMERGENCY_OPEN_INVDATE,
    FIRE_OPEN,
    LOCKOUT_ON,
    LOCKOUT_OFF,
    ENABLE_4_EYES,
    BLACKLIST,
    TIMEDALWAYSOPEN_ON,
    TIMEDALWAYSOPEN_OFF,
    PRIVACY_ON,
    PRIVACY_OFF,
    RESETOWNERSHIP,
    VALINHIBIT_ON,
    VALINHIBIT_OFF,
    VALINHIBIT_END,
    MAINTENANCE,
    SETUP,
    KEYALWAYSOPEN_OFF,
    MAINTENANCE_INVDATE,
    MECHANICALOPEN,
    KEY_REMOVED_FROM_CYLINDER,
    REMOTEOPEN,
    SWITCHON,
    GATE_INIT,
    GATE_RESETTOFACTORY,
    GATE_UPDATE,
    GENERICSERVICE,
    LOWBATTERY,
    OPEN_UNKNOWN_KEY,
}
