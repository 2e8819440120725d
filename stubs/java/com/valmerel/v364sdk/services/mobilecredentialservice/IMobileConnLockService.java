// Stand-in for the door-lock vendor SDK's V364 lock connection service (not available from any registry).
package com.valmerel.v364sdk.services.mobilecredentialservice;

import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.ILock;

public interface IMobileConnLockService {

    ILock connect(String lockName, String adminPassword) throws V364SdkException;
}
