/*
 * Scans for Bluetooth LE devices and reports the recognised ones to a registered
 * IScanBTManagerEvent. Each start method sets the scan mode and filters, then startScan stops any
 * previous task and submits a new ScanTask on a single-thread executor. The adapter reports
 * results back through the IBtleScanListener callbacks. onBtDeviceFound routes each result through
 * searchProduct, which applies the RSSI threshold and, depending on the scan type, reports legacy
 * devices, keys or locks. The adapter and keychain are protected fields that this class never
 * assigns itself. Key results can be deduplicated by UUID within one scan, while each lock result
 * is reported from its own new thread after a keychain lookup.
 */
package com.valmerel.v364sdk.internal.services.scanservice.impl;

import com.valmerel.io.btle.api.BtleDeviceScanResult;
import com.valmerel.io.btle.api.IBtleAdapter;
import com.valmerel.io.btle.api.IBtleScanListener;
import com.valmerel.io.btle.api.exception.BtleAdapterException;
import com.valmerel.v364sdk.core.keychain.IKeyChain;
import com.valmerel.v364sdk.core.keychain.MobileCredential;
import com.valmerel.v364sdk.internal.services.scanservice.impl.codec.BtleDeviceScanResultCodec;
import com.valmerel.v364sdk.internal.services.scanservice.model.impl.codec.LegacyScanInfoCodec;
import com.valmerel.v364sdk.internal.services.scanservice.model.impl.codec.MobileLockProductScanInfoCodec;
import com.valmerel.v364sdk.internal.services.scanservice.task.ScanTask;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.scanservice.IScanManagerService;
import com.valmerel.v364sdk.services.scanservice.model.IKeyScanInfo;
import com.valmerel.v364sdk.services.scanservice.model.ILegacyScanInfo;
import com.valmerel.v364sdk.services.scanservice.model.ILockScanInfo;
import com.valmerel.v364sdk.services.scanservice.model.IScanBTManagerEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class BTScanManagerService implements IScanManagerService, IBtleScanListener {
    private static final String TAG = "BTScanManagerService";

    protected IBtleAdapter iBtleAdapter;
    protected IKeyChain keyChain;
    /**
     * checkRssi ignores scan results whose RSSI is below this value; setRssiFilter accepts zero or
     * any negative value.
     */
    protected int rssiFilter = -100;
    private IScanBTManagerEvent scanBTManagerEvent;
    /**
     * When false, a key UUID is reported only the first time it is seen in a scan; keysFound holds
     * those UUIDs and is cleared by each startScan.
     */
    private Boolean keyRefresh = false;
    /**
     * When true, a lock is reported only if the keychain has a mobile credential for its name;
     * when false, every lock is reported with whatever the lookup returned.
     */
    private Boolean onlyUserEnabled = false;
    private ScanType scanType;
    private Boolean lowPower = false;

    private ArrayList<String> keysFound = new ArrayList<>();
    private ScanTask keyScanTask;
    private Future<Void> keyScanFuture;
    /**
     * With one worker thread, at most one ScanTask runs at a time; stopScan waits for the previous
     * task to finish before startScan submits another.
     */
    private ExecutorService btScanExecutor = Executors.newSingleThreadExecutor();

    private BtleDeviceScanResultCodec btleDeviceScanResultCodec = new BtleDeviceScanResultCodec();
    private MobileLockProductScanInfoCodec mobileCredentialScanInfoCodec = new MobileLockProductScanInfoCodec();


    private final Logger logger = Logger.getLogger(TAG);

    public IBtleAdapter getiBtleAdapter() {
        return iBtleAdapter;
    }

    public IKeyChain getKeyChain() {
        return keyChain;
    }

    @Override
    public void setRssiFilter(int rssiFilter) throws IllegalArgumentException {
        logger.log(Level.INFO, "setRssiFilter");
        // Zero is allowed and any positive value is rejected: -70 is stored, while 5 throws.
        if (rssiFilter > 0) {
            throw new IllegalArgumentException("Rssi Value must be a negative value");
        }
        this.rssiFilter = rssiFilter;
    }

    @Override
    public int getRssiFilter() {
        logger.log(Level.INFO, "getRssiFilter");
        return this.rssiFilter;
    }

    @Override
    public boolean isBtleEnabled() {
        logger.log(Level.INFO, "isBtleEnabled");
        return this.iBtleAdapter.isEnabled();
    }

    @Override
    public void setLowPower(boolean lowPower) {
        logger.log(Level.INFO, "setLowPower");
        this.lowPower = lowPower;
    }

    @Override
    public boolean isLowPower() {
        logger.log(Level.INFO, "isLowPower");
        return this.lowPower;
    }

    @Override
    public boolean canStartScan() {
        logger.log(Level.INFO, "canStartScan");
        return this.iBtleAdapter.canStartAsyncScan();
    }

    @Override
    public void setScanBTManagerEvent(IScanBTManagerEvent scanBTManagerEvent) {
        logger.log(Level.INFO, "setScanBTManagerEvent");
        this.scanBTManagerEvent = scanBTManagerEvent;
    }

    @Override
    public void startScanLock(Boolean onlyUserEnabled) throws V364SdkException {
        logger.log(Level.INFO, "startScanLock");
        this.onlyUserEnabled = onlyUserEnabled;
        this.keyRefresh = true;
        this.scanType = ScanType.LOCK;
        startScan();
    }

    @Override
    public void startScanKey(Boolean keyRefresh) throws V364SdkException {
        logger.log(Level.INFO, "startScanKey");
        this.keyRefresh = keyRefresh;
        // Only key scans leave onlyUserEnabled as an earlier call set it; the flag is never read
        // for key results.
        this.scanType = ScanType.KEY;
        startScan();
    }

    @Override
    public void startScanAll(Boolean onlyUserEnabled) throws V364SdkException {
        logger.log(Level.INFO, "startScanAll");
        this.onlyUserEnabled = onlyUserEnabled;
        this.keyRefresh = true;
        this.scanType = ScanType.ALL;
        startScan();
    }

    @Override
    public void startLegacyScan() throws V364SdkException {
        logger.log(Level.INFO, "startLegacyScan");
        // In legacy mode every result that passes the RSSI filter is reported; onlyUserEnabled and
        // keyRefresh are set but not read on that path.
        this.onlyUserEnabled = true;
        this.keyRefresh = true;
        this.scanType = ScanType.LEGACY;
        startScan();
    }

    private void startScan() throws V364SdkException {
        try {
            // Stopping first blocks until the previous task ends, so two ScanTasks never run
            // together; if that stop throws, the exception propagates and no new task is started.
            if (this.keyScanTask != null) {
                stopScan();
            }
            // An adapter that is still scanning is stopped so the new task starts from an idle
            // adapter.
            if (this.iBtleAdapter != null && this.iBtleAdapter.isScanning()) {
                this.iBtleAdapter.stopAsyncScan();
            }
            // Clearing the set makes deduplication last for one scan only, so a key seen in the
            // previous scan is reported again once.
            keysFound.clear();
            this.keyScanTask = new ScanTask(iBtleAdapter, this, lowPower);
            this.keyScanFuture = btScanExecutor.submit(this.keyScanTask);
        } catch (BtleAdapterException e) {
            throw new V364SdkException(V364SdkErrorCode.MOBILE_SCAN_ERROR, e.getMessage());
        }
    }

    @Override
    public void stopScan() throws V364SdkException {
        logger.log(Level.INFO, "stopScan");
        if (this.keyScanTask != null && this.keyScanFuture != null) {
            try {
                this.keyScanTask.stopTask();
                // Blocks until the old task finishes. The references are cleared on success or
                // when the task itself ended with an error; after any other failed stop the next
                // startScan tries to stop the same task again.
                this.keyScanFuture.get();
                this.keyScanTask = null;
                this.keyScanFuture = null;
            } catch (ExecutionException e) {
                this.keyScanTask = null;
                this.keyScanFuture = null;
                throw new V364SdkException(V364SdkErrorCode.MOBILE_SCAN_ERROR, e.getMessage());
            } catch (InterruptedException | BtleAdapterException e) {
                throw new V364SdkException(V364SdkErrorCode.MOBILE_SCAN_ERROR, e.getMessage());
            }
        }
    }

    @Override
    public boolean isScanning() {
        logger.log(Level.INFO, "isScanning");
        return this.iBtleAdapter.isScanning();
    }

    private void searchProduct(BtleDeviceScanResult btleDeviceScanResult) {
        if (this.scanBTManagerEvent == null) {
            return;
        }
        if (!checkRssi(btleDeviceScanResult.getRssi())) {
            return;
        }
        // ALL turns on both key and lock handling; LEGACY turns on neither and is handled before
        // any decoding.
        boolean isKeySearchActive = (this.scanType == ScanType.KEY || this.scanType == ScanType.ALL);
        boolean isLockSearchActive = (this.scanType == ScanType.LOCK || this.scanType == ScanType.ALL);
        if (this.scanType == ScanType.LEGACY) {
            ILegacyScanInfo l = LegacyScanInfoCodec.encode(btleDeviceScanResult);
            if (this.scanBTManagerEvent != null) {
                this.scanBTManagerEvent.onLegacyDeviceFound(l);
            }
            return;
        }
        List<?> lockProductList = btleDeviceScanResultCodec.decode(btleDeviceScanResult);
        if (lockProductList == null) {
            return;
        }
        // An element that is neither a key nor a lock ends processing of the whole list, and so
        // does a handled key, so later elements of the same result are skipped. A key element met
        // while key search is off falls through to the lock check.
        for (Object aLockProductList : lockProductList) {
            if (!(aLockProductList instanceof IKeyScanInfo) && !(aLockProductList instanceof ILockScanInfo)) {
                return;
            }
            if (aLockProductList instanceof IKeyScanInfo) {
                if (isKeySearchActive) {
                    final IKeyScanInfo i = (IKeyScanInfo) aLockProductList;
                    // a handled key ends the processing of this scan result
                    switch (i.getKeySwState()) {
                        case APPLICATION:
                        case BOOTLOADER:
                            // Example: a key advertised ten times in one scan fires onF9000Found
                            // once when keyRefresh is false and ten times when it is true. Keys in
                            // any other software state are dropped without a callback.
                            if (!keyRefresh) {
                                if (!keysFound.contains(i.getUuid())) {
                                    this.keysFound.add(i.getUuid());
                                    this.scanBTManagerEvent.onF9000Found(i);
                                }
                            } else {
                                this.scanBTManagerEvent.onF9000Found(i);
                            }
                            return;
                        default:
                            return;
                    }
                }
            }
            // Locks are skipped when no keychain is set, because reporting them needs a credential
            // lookup.
            if (aLockProductList instanceof ILockScanInfo && keyChain != null) {
                if (isLockSearchActive) {
                    final ILockScanInfo l = (ILockScanInfo) aLockProductList;
                    // The keychain lookup and the callback run on a new thread for each lock, so
                    // onLockFound arrives off the scan callback and in no fixed order. When
                    // onlyUserEnabled is false, a null credential is passed to the codec as it is.
                    new Thread(() -> {
                        MobileCredential mc = keyChain.getMobileCredential(l.getLockName());
                        if (onlyUserEnabled) {
                            if (mc != null) {
                                scanBTManagerEvent.onLockFound(l, mobileCredentialScanInfoCodec.encode(mc));
                            }
                        } else {
                            scanBTManagerEvent.onLockFound(l, mobileCredentialScanInfoCodec.encode(mc));
                        }
                    }).start();
                }
            }
        }
    }

    private Boolean checkRssi(int rssi) {
        // The comparison is inclusive: with a filter of -80, an RSSI of -80 passes and -81 is
        // dropped.
        return (rssi >= this.rssiFilter);
    }

    @Override
    public void onBtScanStarted(IBtleAdapter btleAdapter) {
        logger.log(Level.INFO, "onBtScanStarted");
    }

    @Override
    public void onBtDeviceFound(IBtleAdapter iBtleAdapter, BtleDeviceScanResult btleDeviceScanResult) {
        // Each device report goes through searchProduct; the scan start and stop callbacks only
        // log.
        searchProduct(btleDeviceScanResult);
    }

    @Override
    public void onBtScanStopped(IBtleAdapter btleAdapter) {
        logger.log(Level.INFO, "onBtScanStopped");
    }

    enum ScanType {
        KEY,
        LOCK,
        LEGACY,
        ALL
    }
}
