// Stand-in for the door-lock vendor SDK's Bluetooth LE scan listener (not available from any registry).
package com.valmerel.io.btle.api;

public interface IBtleScanListener {

    void onBtScanStarted(IBtleAdapter btleAdapter);

    void onBtDeviceFound(IBtleAdapter btleAdapter, BtleDeviceScanResult btleDeviceScanResult);

    void onBtScanStopped(IBtleAdapter btleAdapter);
}
