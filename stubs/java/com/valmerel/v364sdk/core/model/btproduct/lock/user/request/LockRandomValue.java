// Stand-in for the door-lock vendor SDK's random value of a lock request (not available from any registry).
package com.valmerel.v364sdk.core.model.btproduct.lock.user.request;

public class LockRandomValue {

    private final String value;

    public LockRandomValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
