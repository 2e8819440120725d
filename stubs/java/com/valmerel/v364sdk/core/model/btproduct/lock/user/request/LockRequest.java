// Stand-in for the door-lock vendor SDK's lock user request (not available from any registry).
package com.valmerel.v364sdk.core.model.btproduct.lock.user.request;

public class LockRequest {

    private final LockMobileUID mobileUID;
    private final LockRandomValue randomValue;
    private final LockCredentialId credentialId;
    private final String parameter;

    /**
     * parameter is the command's argument, null for OPEN.
     */
    public LockRequest(LockMobileUID mobileUID, LockRandomValue randomValue, LockCredentialId credentialId, String parameter) {
        this.mobileUID = mobileUID;
        this.randomValue = randomValue;
        this.credentialId = credentialId;
        this.parameter = parameter;
    }

    public LockMobileUID getMobileUID() {
        return mobileUID;
    }

    public LockRandomValue getRandomValue() {
        return randomValue;
    }

    public LockCredentialId getCredentialId() {
        return credentialId;
    }

    public String getParameter() {
        return parameter;
    }
}
