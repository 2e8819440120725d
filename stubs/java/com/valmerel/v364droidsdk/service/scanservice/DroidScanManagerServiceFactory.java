// Stand-in for the door-lock vendor SDK's Android scan manager factory (not available from any registry).
package com.valmerel.v364droidsdk.service.scanservice;

import com.valmerel.io.btle.device.StandInBtleAdapter;
import com.valmerel.v364droidsdk.AndroidContext;
import com.valmerel.v364droidsdk.core.keychain.KeyChainRepository;
import com.valmerel.v364sdk.internal.services.scanservice.impl.BTScanManagerService;
import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.scanservice.IScanManagerService;

public class DroidScanManagerServiceFactory {

    /**
     * A scan manager over the phone's Bluetooth LE adapter (here the stand-in adapter) and the keychain.
     * The exception is declared for a phone without Bluetooth; the stand-in adapter is always there.
     */
    public IScanManagerService createScanManager() throws V364SdkException {
        return new BTScanManagerService() {
            {
                iBtleAdapter = StandInBtleAdapter.getDefault();
                keyChain = new KeyChainRepository(AndroidContext.getContext());
            }
        };
    }
}
