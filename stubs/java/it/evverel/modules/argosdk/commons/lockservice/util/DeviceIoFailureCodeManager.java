// Stand-in for the door-lock vendor SDK's V364 error mapping (not available from any registry).
package it.evverel.modules.argosdk.commons.lockservice.util;

import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;

import it.evverel.modules.argosdk.commons.lockservice.enums.DeviceIoFailureCode;

public class DeviceIoFailureCodeManager {

    public static DeviceIoFailureCode createFromMobileCredentialErrorCode(V364SdkErrorCode code) {
        return code == V364SdkErrorCode.V364_API_CMD_FAILED ? DeviceIoFailureCode.MC_V364_API_CMD_FAILED : DeviceIoFailureCode.GENERIC_ERROR;
    }
}
