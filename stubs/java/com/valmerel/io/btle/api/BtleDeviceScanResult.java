// Stand-in for the door-lock vendor SDK's Bluetooth LE scan result (not available from any registry).
package com.valmerel.io.btle.api;

import com.valmerel.iclc.utils.lang.array.UBytes;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * One advertisement seen by the adapter: the device address, the signal and the advertising data.
 */
public class BtleDeviceScanResult {

    private final DeviceAddress deviceAddress;
    private final int rssi;
    private final AdvData advData;

    public BtleDeviceScanResult(String address, int rssi, byte[] advertisement) {
        this.deviceAddress = new DeviceAddress(address);
        this.rssi = rssi;
        this.advData = new AdvData(advertisement);
    }

    public DeviceAddress getDeviceAddress() {
        return deviceAddress;
    }

    public int getRssi() {
        return rssi;
    }

    public AdvData getAdvData() {
        return advData;
    }

    public static class DeviceAddress {
        private final String address;

        DeviceAddress(String address) {
            this.address = address;
        }

        public String getAddress() {
            return address;
        }
    }

    public static class ServiceData {
        private final UBytes value;

        ServiceData(UBytes value) {
            this.value = value;
        }

        /**
         * The service data that follows the 16-bit service UUID.
         */
        public UBytes getValue() {
            return value;
        }
    }

    /**
     * The AD structures of the advertisement (length, type, data; Bluetooth Core Specification Supplement,
     * part A): 16-bit service UUID lists (0x02, 0x03), 16-bit service data (0x16) and the local name (0x08,
     * 0x09). 16-bit values are little-endian.
     */
    public static class AdvData {
        private String deviceName;
        private int[] serviceUuid16s;
        private ServiceData serviceDataUuid16;

        AdvData(byte[] adv) {
            for (int i = 0; i + 1 < adv.length && adv[i] != 0; i += (adv[i] & 0xFF) + 1) {
                int type = adv[i + 1] & 0xFF, start = i + 2, end = i + 1 + (adv[i] & 0xFF);
                if (type == 0x02 || type == 0x03) {
                    serviceUuid16s = new int[(end - start) / 2];
                    for (int k = 0; k < serviceUuid16s.length; k++)
                        serviceUuid16s[k] = (adv[start + 2 * k] & 0xFF) | (adv[start + 2 * k + 1] & 0xFF) << 8;
                } else if (type == 0x16) {
                    serviceDataUuid16 = new ServiceData(UBytes.createUnsafe(Arrays.copyOfRange(adv, start + 2, end)));
                } else if (type == 0x08 || type == 0x09) {
                    deviceName = new String(adv, start, end - start, StandardCharsets.UTF_8);
                }
            }
        }

        public String getDeviceName() {
            return deviceName;
        }

        public int[] getServiceUuid16s() {
            return serviceUuid16s;
        }

        public ServiceData getServiceDataUuid16() {
            return serviceDataUuid16;
        }
    }
}
