// Stand-in for the door-lock vendor SDK's mobile UID of a lock request (not available from any registry).
package com.valmerel.v364sdk.core.model.btproduct.lock.user.request;

public class LockMobileUID {

    private final String value;

    public LockMobileUID(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
