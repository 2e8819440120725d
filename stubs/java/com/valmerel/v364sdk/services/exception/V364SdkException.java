// Stand-in for the door-lock vendor SDK's V364 exception (not available from any registry).
package com.valmerel.v364sdk.services.exception;

public class V364SdkException extends Exception {

    private final V364SdkErrorCode v364SdkErrorCode;

    public V364SdkException(V364SdkErrorCode v364SdkErrorCode, String message) {
        super(v364SdkErrorCode + ": " + message);
        this.v364SdkErrorCode = v364SdkErrorCode;
    }

    public V364SdkErrorCode getV364SdkErrorCode() {
        return v364SdkErrorCode;
    }
}
