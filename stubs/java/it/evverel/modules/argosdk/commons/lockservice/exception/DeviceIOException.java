// Stand-in for the door-lock vendor SDK's lock command exception (not available from any registry).
package it.evverel.modules.argosdk.commons.lockservice.exception;

import it.evverel.modules.argosdk.commons.lockservice.enums.DeviceIoFailureCode;

public class DeviceIOException extends Exception {

    public DeviceIOException(DeviceIoFailureCode code) {
        this(code, null, null);
    }

    public DeviceIOException(DeviceIoFailureCode code, String message) {
        this(code, message, null);
    }

    public DeviceIOException(DeviceIoFailureCode code, String message, Throwable cause) {
        super(message == null ? code.name() : code + ": " + message, cause);
    }
}
