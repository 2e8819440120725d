// Stand-in for the door-lock vendor SDK's Bluetooth LE adapter interface (not available from any registry).
package com.valmerel.io.btle.api;

import com.valmerel.io.btle.api.exception.BtleAdapterException;

/**
 * The phone's Bluetooth LE adapter: one scan at a time, reported to its listener, and connections to
 * devices by address.
 */
public interface IBtleAdapter {

    boolean isEnabled();

    boolean canStartAsyncScan();

    boolean isScanning();

    /**
     * Replaces any running scan.
     */
    void startAsyncScan(IBtleScanListener listener, boolean lowPower) throws BtleAdapterException;

    void stopAsyncScan() throws BtleAdapterException;

    Connection connect(String address) throws BtleAdapterException;

    /**
     * A link to one device: each request frame gets one answer frame.
     */
    interface Connection {

        byte[] transceive(byte[] request) throws BtleAdapterException;

        void close();
    }
}
