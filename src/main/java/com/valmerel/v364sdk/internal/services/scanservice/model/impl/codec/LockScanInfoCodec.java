/*
 * Turns a Bluetooth scan result into lock scan entries by reading the 16-bit-UUID service data.
 * Byte 1 marks whether the lock is initialized, and byte 2 is a status byte: its low nibble gives
 * the lock state and its top bit the always-open flag. The list holds at most one entry, and it is
 * empty when byte 1 exists but byte 2 does not.
 */
package com.valmerel.v364sdk.internal.services.scanservice.model.impl.codec;

import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.btle.api.BtleDeviceScanResult;
import com.valmerel.v364sdk.core.model.btproduct.lock.LockState;
import com.valmerel.v364sdk.internal.services.scanservice.model.impl.LockScanInfo;
import com.valmerel.v364sdk.services.scanservice.model.ILockScanInfo;

import java.util.ArrayList;
import java.util.List;

public class LockScanInfoCodec {
	
	private final static byte INITIALIZED_LOCK_VALUE = 0x11;

	private static final int ADV_VERSION_INDEX = 1;
	
	private static final int ADV_INDEX_OFFSET = 2;

	public static List<ILockScanInfo> encoding(BtleDeviceScanResult btleScanResult) {
		
		final List<ILockScanInfo> result = new ArrayList<ILockScanInfo>();

		byte[] advData = ((UBytes) btleScanResult.getAdvData().getServiceDataUuid16().getValue()).toArray();
		// the version byte tells whether the lock is initialized
		final boolean initialized = (advData[ADV_VERSION_INDEX] == INITIALIZED_LOCK_VALUE);

		// ASSUMING TO USE ONLY THE FIRST 3 BYTES CONTAINING THE INFORMATION ABOUT ONE APPLIANCE ONLY
		for (int i = 0; i < 1; i++) {

			if (!canGetAppStatus(advData, i))
				continue;

			byte lockCurrentStatus = advData[i + ADV_INDEX_OFFSET];

			result.add(
					new LockScanInfo(
							btleScanResult.getAdvData().getDeviceName(),
							btleScanResult.getDeviceAddress().getAddress().toString(),
							getStatus(lockCurrentStatus),
							isAlwaysOpenActive(lockCurrentStatus),
							initialized,
							btleScanResult.getRssi()));
		}
		return result;
	}

	private static boolean canGetAppStatus(byte[] advData, int i) {
		// True when index i plus 2 lies inside the array; for i = 0 that needs at least three
		// bytes.
		return (advData.length > (i + ADV_INDEX_OFFSET));
	}

	private static LockState getStatus(byte statusCode) {
		// Masking keeps only the low nibble, so a status of 0x82 yields 2, ALWAYS_OPEN_ON, while
		// nibbles 5 to 15 give null.
		switch (statusCode & 0x0F) {
		case 0x00:
			return LockState.IDLE;
		case 0x01:
			return LockState.PRIVACY_ON;			
		case 0x02:
			return LockState.ALWAYS_OPEN_ON;
		case 0x03:
			return LockState.EMERGENCY_ON;
		case 0x04:
			return LockState.LOCKOUT_ON;
		default:
			return null;
		}
	}

	private static boolean isAlwaysOpenActive(byte statusCode) {
		// Sign extension before the shift is harmless because the mask keeps one bit: 0x82 gives
		// 1, true, and 0x02 gives 0, false.
		return ((statusCode >> 7) & 0x1) == 0x01;
	}

}
