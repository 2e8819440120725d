/*
 * Wraps a raw integer operation code from a log record and turns it into a LogOperationDescription
 * constant. The constructor stores the code as given, and getLogOperationDescription decodes it
 * again on every call. The same object can therefore be read as a number through getValue or as a
 * named operation.
 */
package com.valmerel.v364sdk.services.mobilecredentialservice.model.log;

import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;

/**
 * 
 * Raw log operation code, mapped to a log description operation.
 *
 */
public class LogOperation {
	/**
	 * Holds the full raw code, upper bits included; nothing masks it here, so getValue returns
	 * exactly what the constructor received.
	 */
	private int value;

	public LogOperation(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
	
    /**
     * Decodes by masking to the lower six bits and matching the result against a fixed table, so
     * the upper bits never change the outcome: 0x41 & 0x3F = 0x01 gives OPEN, and 0xC2 gives
     * ALWAYSOPEN_ON. A negative value such as -1 masks to 0x3F and yields OPEN_UNKNOWN_KEY.
     */
    public LogOperationDescription getLogOperationDescription() throws V364SdkException {
        // only the lower 6 bits carry the operation code
        switch (value & 0x3F) {
            case 0x01: return LogOperationDescription.OPEN;
            case 0x02: return LogOperationDescription.ALWAYSOPEN_ON;
            case 0x03: return LogOperationDescription.ALWAYSOPEN_OFF;
            case 0x04: return LogOperationDescription.EMERGENCY_ON;
            case 0x05: return LogOperationDescription.EMERGENCY_OFF;
            case 0x06: return LogOperationDescription.EMERGENCY_ON_INVDATE;
            case 0x07: return LogOperationDescription.EMERGENCY_OPEN;
            case 0x08: return LogOperationDescription.EMERGENCY_OPEN_INVDATE;
                case 0x0A: return LogOperationDescription.FIRE_OPEN;
                case 0x0B: return LogOperationDescription.LOCKOUT_ON;
                case 0x0C: return LogOperationDescription.LOCKOUT_OFF;
                case 0x0D: return LogOperationDescription.ENABLE_4_EYES;
            case 0x10: return LogOperationDescription.BLACKLIST;
                case 0x20: return LogOperationDescription.TIMEDALWAYSOPEN_ON;
                case 0x21: return LogOperationDescription.TIMEDALWAYSOPEN_OFF;
                case 0x22: return LogOperationDescription.PRIVACY_ON;
                case 0x23: return LogOperationDescription.PRIVACY_OFF;
                case 0x24: return LogOperationDescription.RESETOWNERSHIP;
                case 0x25: return LogOperationDescription.VALINHIBIT_ON;
                case 0x26: return LogOperationDescription.VALINHIBIT_OFF;
                case 0x27: return LogOperationDescription.VALINHIBIT_END;
                case 0x28: return LogOperationDescription.MAINTENANCE;
                case 0x29: return LogOperationDescription.SETUP;
                case 0x2A: return LogOperationDescription.KEYALWAYSOPEN_OFF;
                case 0x2B: return LogOperationDescription.MAINTENANCE_INVDATE;
                case 0x30: return LogOperationDescription.MECHANICALOPEN;
                case 0x31: return LogOperationDescription.KEY_REMOVED_FROM_CYLINDER;
                case 0x32: return LogOperationDescription.REMOTEOPEN;
                case 0x33: return LogOperationDescription.SWITCHON;
                case 0x34: return LogOperationDescription.GATE_INIT;
                case 0x35: return LogOperationDescription.GATE_RESETTOFACTORY;
                case 0x36: return LogOperationDescription.GATE_UPDATE;
                case 0x3D: return LogOperationDescription.GENERICSERVICE;
                case 0x3E: return LogOperationDescription.LOWBATTERY;
                case 0x3F: return LogOperationDescription.OPEN_UNKNOWN_KEY;
                // Masked codes with no entry (0x00, 0x09, 0x0E to 0x0F, 0x11 to 0x1F, 0x2C to 0x2F
                // and 0x37 to 0x3C) raise SDK_INTERNAL_ERROR instead of returning null, so callers
                // must handle the exception.
                default: throw new V364SdkException(V364SdkErrorCode.SDK_INTERNAL_ERROR, "LOG OPERATION NOT MAPPED");
        }
    }
}
