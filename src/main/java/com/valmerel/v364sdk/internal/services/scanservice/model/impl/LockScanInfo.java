/*
 * Holds what one Bluetooth scan reported about a lock: the constructor stores name, address,
 * decoded state, always-open flag, initialized flag and signal strength, and each getter hands one
 * of them back unchanged, with nothing checked or copied.
 */
package com.valmerel.v364sdk.internal.services.scanservice.model.impl;

import com.valmerel.v364sdk.core.model.btproduct.lock.LockState;
import com.valmerel.v364sdk.services.scanservice.model.ILockScanInfo;

public class LockScanInfo implements ILockScanInfo {
	
    private String lockName;
	
    private String macAddress;
	
    private LockState lockState;
	
    private boolean isAlwaysOpenActive;
	
    private boolean initialized;
	
    private int rssi;

    /**
     * The Boolean argument is unboxed into a primitive field, so passing null throws
     * NullPointerException here.
     */
    public LockScanInfo(String lockName, String macAddress, LockState lockState, Boolean isAlwaysOpenActive, boolean initialized, int rssi) {
        this.lockName = lockName;
        this.macAddress = macAddress;
        this.lockState = lockState;
        this.isAlwaysOpenActive = isAlwaysOpenActive;
        this.initialized = initialized;
        this.rssi = rssi;
    }

    @Override
    public String getLockName() {
        return lockName;
    }

    @Override
    public String getMacAddress() {
        return macAddress;
    }

    @Override
    public LockState getLockState() {
        return lockState;
    }

    @Override
    public int getRssi() {
        return rssi;
    }

    @Override
    public boolean isAlwaysOpenActive() {
        return isAlwaysOpenActive;
    }

    @Override
    public boolean isInitialized() {
        return initialized;
    }

}
