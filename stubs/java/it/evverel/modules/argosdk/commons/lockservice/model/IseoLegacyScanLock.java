// Stand-in for the door-lock vendor SDK's lock decoded from an advertisement (not available from any registry).
package it.evverel.modules.argosdk.commons.lockservice.model;

public class IseoLegacyScanLock {

    private final String serialNumber;
    private final String name;
    private final String macAddress;
    private final int rssi;
    private final IseoDeviceVendor deviceVendor;
    private final String deviceType;
    private final int batteryPercentage;
    private final IseoBatteryLevel batteryLevel;

    public IseoLegacyScanLock(String serialNumber, String name, String macAddress, int rssi, IseoDeviceVendor deviceVendor,
                              String deviceType, int batteryPercentage, IseoBatteryLevel batteryLevel) {
        this.serialNumber = serialNumber;
        this.name = name;
        this.macAddress = macAddress;
        this.rssi = rssi;
        this.deviceVendor = deviceVendor;
        this.deviceType = deviceType;
        this.batteryPercentage = batteryPercentage;
        this.batteryLevel = batteryLevel;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getName() {
        return name;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public int getRssi() {
        return rssi;
    }

    public IseoDeviceVendor getDeviceVendor() {
        return deviceVendor;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public int getBatteryPercentage() {
        return batteryPercentage;
    }

    public IseoBatteryLevel getBatteryLevel() {
        return batteryLevel;
    }
}
