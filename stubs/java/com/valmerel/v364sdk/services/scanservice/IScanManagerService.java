// Stand-in for the door-lock vendor SDK's V364 scan manager interface (not available from any registry).
package com.valmerel.v364sdk.services.scanservice;

import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.scanservice.model.IScanBTManagerEvent;

public interface IScanManagerService {

    void setRssiFilter(int rssiFilter) throws IllegalArgumentException;

    int getRssiFilter();

    boolean isBtleEnabled();

    void setLowPower(boolean lowPower);

    boolean isLowPower();

    boolean canStartScan();

    void setScanBTManagerEvent(IScanBTManagerEvent scanBTManagerEvent);

    void startScanLock(Boolean onlyUserEnabled) throws V364SdkException;

    void startScanKey(Boolean keyRefresh) throws V364SdkException;

    void startScanAll(Boolean onlyUserEnabled) throws V364SdkException;

    void startLegacyScan() throws V364SdkException;

    void stopScan() throws V364SdkException;

    boolean isScanning();
}
