// Stand-in for the door-lock vendor SDK's V364 service factory interface (not available from any registry).
package com.valmerel.v364sdk.services.mobilecredentialservice;

public interface IMobileCredentialServiceFactory {

    IMobileCredentialService createMobileCredentialService();

    IMobileConnLockService createMobileConnLockService();

    IMobileUserCmdService createMobileUserCmdService();
}
