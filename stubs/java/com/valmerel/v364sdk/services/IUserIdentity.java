// Stand-in for the door-lock vendor SDK's V364 user identity (not available from any registry).
package com.valmerel.v364sdk.services;

public interface IUserIdentity {

    String getMobileCredentialUUID();
}
