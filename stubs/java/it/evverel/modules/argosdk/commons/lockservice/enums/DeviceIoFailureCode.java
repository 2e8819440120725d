// Stand-in for the door-lock vendor SDK's lock command failure codes (not available from any registry).
package it.evverel.modules.argosdk.commons.lockservice.enums;

public enum DeviceIoFailureCode {
    GENERIC_ERROR,
    IO_INTERRUPTED,
    MC_V364_API_CMD_FAILED
}
