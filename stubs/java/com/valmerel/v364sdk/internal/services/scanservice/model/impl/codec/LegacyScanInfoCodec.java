// Stand-in for the door-lock vendor SDK's legacy advertisement codec (not available from any registry).
package com.valmerel.v364sdk.internal.services.scanservice.model.impl.codec;

import com.valmerel.io.btle.api.BtleDeviceScanResult;
import com.valmerel.v364sdk.services.scanservice.model.ILegacyScanInfo;

public class LegacyScanInfoCodec {

    public static ILegacyScanInfo encode(BtleDeviceScanResult result) {
        BtleDeviceScanResult.AdvData adv = result.getAdvData();
        return new ILegacyScanInfo() {
            @Override
            public String getDeviceName() {
                return adv.getDeviceName();
            }

            @Override
            public String getMacAddress() {
                return result.getDeviceAddress().getAddress();
            }

            @Override
            public int getRssi() {
                return result.getRssi();
            }

            @Override
            public int[] getServiceUuid16Arr() {
                return adv.getServiceUuid16s();
            }

            @Override
            public byte[] getServiceDataUuid16Arr() {
                return adv.getServiceDataUuid16() == null ? null : adv.getServiceDataUuid16().getValue().toArray();
            }
        };
    }
}
