// Stand-in for the door-lock vendor SDK's V364 lock log entry (not available from any registry).
package com.valmerel.v364sdk.core.keychain;

import java.util.Date;

public class LogLock {

    private final String plantAddress;
    private final Date eventDate;
    private final int eventDateSeconds;
    private final int gateId;
    private final int operation;
    private final int result;
    private final int credentialId;
    private final int copyNumber;

    public LogLock(String plantAddress, Date eventDate, int eventDateSeconds, int gateId, int operation, int result, int credentialId, int copyNumber) {
        this.plantAddress = plantAddress;
        this.eventDate = eventDate;
        this.eventDateSeconds = eventDateSeconds;
        this.gateId = gateId;
        this.operation = operation;
        this.result = result;
        this.credentialId = credentialId;
        this.copyNumber = copyNumber;
    }
}
