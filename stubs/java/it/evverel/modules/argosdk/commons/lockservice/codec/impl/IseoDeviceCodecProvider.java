// Stand-in for the door-lock vendor SDK's advertisement decoders (not available from any registry).
package it.evverel.modules.argosdk.commons.lockservice.codec.impl;

import com.valmerel.v364sdk.core.keychain.MobileCredential;
import com.valmerel.v364sdk.services.scanservice.model.ILegacyScanInfo;

import it.evverel.modules.argosdk.commons.lockservice.model.IseoBatteryLevel;
import it.evverel.modules.argosdk.commons.lockservice.model.IseoDeviceVendor;
import it.evverel.modules.argosdk.commons.lockservice.model.IseoLegacyScanLock;
import it.evverel.modules.argosdk.commons.lockservice.model.IseoLegacyScanMobileCredential;

import java.util.Collections;

/**
 * Decodes legacy advertisements into locks. The layout is this stand-in's own, built on what IseoScanService
 * checks (five 16-bit service UUIDs for Argo; the version in byte 1 of the service data for Vega):
 * <ul>
 * <li>Argo: the five 16-bit service UUIDs are the service, the device type code, the battery percentage
 * (0xFFFF: permanently powered) and the serial number's high and low halves (serial = 8 hex digits). The local
 * name is the lock name.</li>
 * <li>Vega: the service data holds the product code, the version (0x10-0x2F), the state (low nibble, bit 7
 * always open) and the battery percentage (0xFF: permanently powered). The local name is the gate UID, which is
 * the serial number; the lock name is the gate name of its mobile key, or the serial number without one.</li>
 * </ul>
 */
public class IseoDeviceCodecProvider {

    private static final IseoDeviceCodecProvider INSTANCE = new IseoDeviceCodecProvider();

    public static IseoDeviceCodecProvider getInstance() {
        return INSTANCE;
    }

    public interface ILegacyDecoder {
        Object decode(Object input);
    }

    /**
     * Decodes an ILegacyScanInfo into one IseoLegacyScanLock.
     */
    public ILegacyDecoder getLegacyScanArgoLockDecoder() {
        return input -> {
            ILegacyScanInfo info = (ILegacyScanInfo) input;
            int[] uuids = info.getServiceUuid16Arr();
            boolean permanent = uuids[2] == 0xFFFF;
            return new IseoLegacyScanLock(String.format("%04X%04X", uuids[3], uuids[4]), info.getDeviceName(), info.getMacAddress(),
                    info.getRssi(), IseoDeviceVendor.ISEO_ARGO, String.format("ARGO-%02X", uuids[1]),
                    permanent ? 100 : uuids[2], batteryLevel(uuids[2], permanent));
        };
    }

    /**
     * Decodes an IseoLegacyScanMobileCredential into a list of IseoLegacyScanLock; the stand-in advertisement
     * describes one lock.
     */
    public ILegacyDecoder getLegacyScanV364LockDecoder() {
        return input -> {
            ILegacyScanInfo info = ((IseoLegacyScanMobileCredential) input).getLegacyScanInfo();
            MobileCredential mobileCredential = ((IseoLegacyScanMobileCredential) input).getMobileCredential();
            byte[] data = info.getServiceDataUuid16Arr();
            int battery = data[3] & 0xFF;
            boolean permanent = battery == 0xFF;
            return Collections.singletonList(new IseoLegacyScanLock(info.getDeviceName(),
                    mobileCredential == null ? info.getDeviceName() : mobileCredential.getGateName(), info.getMacAddress(),
                    info.getRssi(), IseoDeviceVendor.ISEO_VEGA, String.format("V364-%02X", data[0] & 0xFF),
                    permanent ? 100 : battery, batteryLevel(battery, permanent)));
        };
    }

    private static IseoBatteryLevel batteryLevel(int percentage, boolean permanent) {
        if (permanent)
            return IseoBatteryLevel.PERMANENT_POWERED_DEVICE;
        return percentage < 20 ? IseoBatteryLevel.LOW : percentage < 60 ? IseoBatteryLevel.MEDIUM : IseoBatteryLevel.HIGH;
    }
}
