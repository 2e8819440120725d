/*
 * Maps numeric result codes to named constants, each carrying its own code, and finds the constant
 * for a raw number.
 */
package com.valmerel.v364sdk.services.mobilecredentialservice.model.user.state;

/**
 * Error codes with their numeric values.
 */
public enum ErrorCode {
	
    SUCCESS(0x00),
    WRONGCUSTOMERID(0x01),
    WRONGSITECODE(0x02),
    GATEINVALID(0x03),
    OUTOFDATEVALIDITY(0x05),
    NOTVALIDATED(0x06),
    SUSPENDED(0x07),
    UNKNOWNVALIDATION(0x08),
    OUTOFTIMERANGE(0x09),
    PRIVACYON(0x0A),
    PROFILEOUTOFDATEVALIDITY(0x0B),
    INVALIDFUNCTION(0x0D),
    INHIBITEDFUNCTION(0x0E),
    USELESSFUNCTION(0x0F),
    BLACKLISTED(0x10),
    BLACKLISTFULL(0x11),
    WRONGOWNERSHIP(0x12),
    INVALIDATEDCARD(0x14),
    LOGERROR(0x64),
    LOGFULL(0x65),
    INVALIDCREDENTIAL(0x81),
    UNKNOWNCREDENTIAL(0x82),
    GENERICERROR(0xFF);

    private int value;

    ErrorCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Scans all constants in declaration order and returns the one whose code equals value, so
     * 0x0A gives PRIVACYON. A number with no constant, such as 0x04 or 0x13, returns null, so
     * callers must check the result.
     */
    public static ErrorCode getErrorCode(int value) {
        for (ErrorCode e : values()) {
            if (e.getValue() == value)
                return e;
        }
        return null;
    }
}
