// Stand-in for the door-lock vendor SDK's key and lock advertisement decoder (not available from any registry).
// Only the legacy scan is part of the stand-in.
package com.valmerel.v364sdk.internal.services.scanservice.impl.codec;

import com.valmerel.io.btle.api.BtleDeviceScanResult;

import java.util.List;

public class BtleDeviceScanResultCodec {

    public List<?> decode(BtleDeviceScanResult btleDeviceScanResult) {
        throw new UnsupportedOperationException("Only legacy scans are part of the stand-in");
    }
}
