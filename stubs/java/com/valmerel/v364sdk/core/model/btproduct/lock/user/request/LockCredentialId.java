// Stand-in for the door-lock vendor SDK's credential id of a lock request (not available from any registry).
package com.valmerel.v364sdk.core.model.btproduct.lock.user.request;

public class LockCredentialId {

    private final String value;

    public LockCredentialId(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
