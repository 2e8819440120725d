// Stand-in for the door-lock vendor SDK's Jago lock (not available from any registry).
package it.evverel.modules.jagosdk.dto;

import it.evverel.modules.argosdk.commons.lockservice.model.IseoBatteryLevel;
import it.evverel.modules.argosdk.commons.lockservice.model.IseoDeviceVendor;
import it.evverel.modules.argosdk.commons.lockservice.model.IseoLegacyScanLock;

/**
 * A lock seen by the scan.
 */
public class SmartLockIseo {

    private final IseoLegacyScanLock lock;

    public SmartLockIseo(IseoLegacyScanLock lock) {
        this.lock = lock;
    }

    public String getSerialNumber() {
        return lock.getSerialNumber();
    }

    public String getName() {
        return lock.getName();
    }

    public String getMacAddress() {
        return lock.getMacAddress();
    }

    public int getRssi() {
        return lock.getRssi();
    }

    public IseoDeviceVendor getDeviceVendor() {
        return lock.getDeviceVendor();
    }

    public String getDeviceType() {
        return lock.getDeviceType();
    }

    public int getBatteryPercentage() {
        return lock.getBatteryPercentage();
    }

    public IseoBatteryLevel getBatteryLevel() {
        return lock.getBatteryLevel();
    }
}
