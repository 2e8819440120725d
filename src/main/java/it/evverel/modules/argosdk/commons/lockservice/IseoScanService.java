/*
 * Runs Bluetooth legacy scans through the V364 scan manager and turns found locks into
 * IseoLegacyScanLock objects for one registered listener. The constructor creates the key chain
 * and scan manager, then registers this object as the scan event receiver. startScan records which
 * vendor types are wanted. Each legacy advertisement is classified as Argo or V364 from its
 * service UUID data. Argo results are decoded on the event's thread, while V364 ones get a mobile
 * credential from the key chain and are decoded on a new thread.
 */
package it.evverel.modules.argosdk.commons.lockservice;

import com.valmerel.v364droidsdk.AndroidContext;
import com.valmerel.v364droidsdk.core.keychain.KeyChainRepository;
import com.valmerel.v364droidsdk.service.scanservice.DroidScanManagerServiceFactory;
import com.valmerel.v364sdk.core.keychain.IKeyChain;
import com.valmerel.v364sdk.core.keychain.MobileCredential;
import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.scanservice.IScanManagerService;
import com.valmerel.v364sdk.services.scanservice.model.IKeyScanInfo;
import com.valmerel.v364sdk.services.scanservice.model.ILegacyScanInfo;
import com.valmerel.v364sdk.services.scanservice.model.ILockScanInfo;
import com.valmerel.v364sdk.services.scanservice.model.IMobileCredentialScanInfo;
import com.valmerel.v364sdk.services.scanservice.model.IScanBTManagerEvent;

import it.evverel.modules.argosdk.commons.lockservice.callbacks.LockFoundCallback;
import it.evverel.modules.argosdk.commons.lockservice.callbacks.LockServiceScanCallback;
import it.evverel.modules.argosdk.commons.lockservice.codec.impl.IseoDeviceCodecProvider;
import it.evverel.modules.argosdk.commons.lockservice.enums.DeviceIoFailureCode;
import it.evverel.modules.argosdk.commons.lockservice.exception.DeviceIOException;
import it.evverel.modules.argosdk.commons.lockservice.model.IseoDeviceVendor;
import it.evverel.modules.argosdk.commons.lockservice.model.IseoLegacyScanLock;
import it.evverel.modules.argosdk.commons.lockservice.model.IseoLegacyScanMobileCredential;

import java.util.ArrayList;
import java.util.List;

public class IseoScanService implements IScanBTManagerEvent {

    private final IseoDeviceCodecProvider codecProvider;
    private IScanManagerService scanManagerService;
    private IKeyChain keyChain;

    /**
     * Starts empty, so no device passes the vendor filter until startScan supplies a list. Each
     * startScan replaces the list rather than adding to it.
     */
    private List<IseoDeviceVendor> deviceTypeList = new ArrayList<>();

    /**
     * Only one listener is held; a later registration replaces the earlier one. While it is null,
     * found devices are ignored.
     */
    private LockFoundCallback lockFoundCallback;

    public IseoScanService() {
        this.codecProvider = IseoDeviceCodecProvider.getInstance();
        // If the SDK throws here, the exception is only printed, and the key chain or scan manager
        // stays null.
        try {
            this.keyChain = new KeyChainRepository(AndroidContext.getContext());
            this.scanManagerService = new DroidScanManagerServiceFactory().createScanManager();
            this.scanManagerService.setScanBTManagerEvent(this);
        } catch (V364SdkException e) {
            e.printStackTrace();
        }
    }

    public IScanManagerService getScanManagerService() {
        return scanManagerService;
    }

    public void addLockFoundCallback(LockFoundCallback lockFoundCallback) {
    this.lockFoundCallback = lockFoundCallback;
    }

    public void startScan(List<IseoDeviceVendor> deviceTypeList, LockServiceScanCallback callback) {
        try {
            this.deviceTypeList = deviceTypeList;
            this.scanManagerService.startLegacyScan();
            // onSuccess means scanning started, not that anything was found; found locks arrive
            // later through lockFoundCallback.
            callback.onSuccess();
        } catch (V364SdkException e) {
            callback.onFailure(e);
        }
    }

    /**
     * The callback may be null. SDK errors are wrapped as GENERIC_ERROR with the original
     * exception kept as the cause.
     */
    public void stopScan(LockServiceScanCallback callback) {
        try {
            this.scanManagerService.stopScan();
            if (callback != null) {
                callback.onSuccess();
            }
        } catch (V364SdkException e) {
            if (callback != null) {
                callback.onFailure(new DeviceIOException(DeviceIoFailureCode.GENERIC_ERROR, e.getMessage(), e));
            }
        }
    }

    @Override
    public void onF9000Found(IKeyScanInfo keyScanInfo) {
        // Empty implementation of IScanBTManagerEvent interface
    }

    @Override
    public void onLockFound(ILockScanInfo lockScanInfo, IMobileCredentialScanInfo mobileCredentialScanInfo) {
        // Empty implementation of IScanBTManagerEvent interface
    }

    @Override
    public void onLegacyDeviceFound(final ILegacyScanInfo legacyScanInfo) {

        if (this.lockFoundCallback == null) {
            return;
        }

        if (!this.isSupportedLock(legacyScanInfo)) {
            return;
        }

        final IseoDeviceVendor lockDeviceVendor = getLockDeviceVendor(legacyScanInfo);
        // A vendor is handled only if it is both detected in the advertisement and present in the
        // list given to startScan; otherwise the event is dropped.
        if(lockDeviceVendor.equals(IseoDeviceVendor.ISEO_VEGA) && this.deviceTypeList.contains(IseoDeviceVendor.ISEO_VEGA)) {
            // The key chain lookup and decoding run off the scan event thread. The listener is
            // then called from this new thread, once for each decoded lock.
            new Thread() {
                @Override
                public void run() {
                    final MobileCredential mobileCredential = keyChain.getMobileCredential(legacyScanInfo.getDeviceName());
                    // The decoder's result is cast unchecked through a raw List, so one
                    // advertisement can yield several locks.
                    final List<IseoLegacyScanLock> decodedData = (List<IseoLegacyScanLock>) (List) codecProvider.getLegacyScanV364LockDecoder()
                            .decode(new IseoLegacyScanMobileCredential(legacyScanInfo, mobileCredential));
                    for (final IseoLegacyScanLock lock: decodedData) {
                        lockFoundCallback.onSmartLockFound(lock);
                    }
                }
            }.start();
        } else if(lockDeviceVendor.equals(IseoDeviceVendor.ISEO_ARGO) && this.deviceTypeList.contains(IseoDeviceVendor.ISEO_ARGO)) {
            // Argo decoding runs on the scan event thread and yields exactly one lock per
            // advertisement.
            final IseoLegacyScanLock decodedData = (IseoLegacyScanLock) codecProvider.getLegacyScanArgoLockDecoder()
                    .decode(legacyScanInfo);
            lockFoundCallback.onSmartLockFound(decodedData);
        }
    }

    private boolean isSupportedLock(ILegacyScanInfo legacyScanInfo) {
        boolean isArgoLock = isArgoLock(legacyScanInfo.getServiceUuid16Arr());
        boolean isV364Lock = isV364Lock(legacyScanInfo.getServiceDataUuid16Arr());
        // A device is supported when either check passes; the vendor choice comes later, in
        // getLockDeviceVendor.
        return isArgoLock || isV364Lock;
    }

    private boolean isV364Lock(byte[] serviceDataUuid16Arr) {
        if(serviceDataUuid16Arr == null || serviceDataUuid16Arr.length < 2) {
            return false;
        }
        // Reads the second byte of the service data. Java bytes are signed, so values 0x80 and
        // above are negative and fail the range. For example 0x1A passes and 0x30 does not.
        int b0 = serviceDataUuid16Arr[1];
        return b0 >= 0x10 && b0 <= 0x2F;
    }

    private boolean isArgoLock(int[] serviceUuid16Arr) {
        // Exactly five 16-bit service UUIDs mark an Argo lock; lists of four or six fail.
        return serviceUuid16Arr != null && serviceUuid16Arr.length == 5;
    }

    private IseoDeviceVendor getLockDeviceVendor(ILegacyScanInfo legacyScanInfo) {
        boolean isV364Lock = isV364Lock(legacyScanInfo.getServiceDataUuid16Arr());
        boolean isArgoLock = isArgoLock(legacyScanInfo.getServiceUuid16Arr());
        // Argo is checked first, so an advertisement matching both tests counts as Argo. The final
        // fallback is also Argo.
        if(isArgoLock) return IseoDeviceVendor.ISEO_ARGO;
        else if (isV364Lock) return IseoDeviceVendor.ISEO_VEGA;
        return IseoDeviceVendor.ISEO_ARGO;
    }

}
