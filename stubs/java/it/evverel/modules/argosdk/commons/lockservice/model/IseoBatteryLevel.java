// Stand-in for the door-lock vendor SDK's lock battery level (not available from any registry).
package it.evverel.modules.argosdk.commons.lockservice.model;

public enum IseoBatteryLevel {
    LOW,
    MEDIUM,
    HIGH,
    PERMANENT_POWERED_DEVICE
}
