// Stand-in for the door-lock vendor SDK's V364 error codes (not available from any registry).
package com.valmerel.v364sdk.services.exception;

public enum V364SdkErrorCode {
    BT_CMD_FAILED,
    BT_DEVICE_NOT_FOUND,
    KEYCHAIN_CREDENTIAL_NOT_FOUND,
    MOBILE_SCAN_ERROR,
    SDK_INTERNAL_ERROR,
    V364_API_CMD_FAILED
}
