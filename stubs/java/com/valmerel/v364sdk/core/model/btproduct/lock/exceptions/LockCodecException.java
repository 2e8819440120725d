// Stand-in for the door-lock vendor SDK's lock frame codec error (not available from any registry).
package com.valmerel.v364sdk.core.model.btproduct.lock.exceptions;

public class LockCodecException extends Exception {

    public LockCodecException(String message) {
        super(message);
    }
}
