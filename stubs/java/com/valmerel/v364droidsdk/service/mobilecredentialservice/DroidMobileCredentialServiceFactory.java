// Stand-in for the door-lock vendor SDK's Android V364 service factory (not available from any registry).
package com.valmerel.v364droidsdk.service.mobilecredentialservice;

import com.valmerel.io.btle.api.BtleDeviceScanResult;
import com.valmerel.io.btle.api.IBtleAdapter;
import com.valmerel.io.btle.api.IBtleScanListener;
import com.valmerel.io.btle.api.exception.BtleAdapterException;
import com.valmerel.v364sdk.core.model.btproduct.lock.impl.IseoLock;
import com.valmerel.v364sdk.core.model.btproduct.lock.user.cmd.LockCommand;
import com.valmerel.v364sdk.core.model.btproduct.lock.user.response.LockResponse;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.user.UserCommandTask;
import com.valmerel.v364sdk.internal.services.scanservice.impl.BTScanManagerService;
import com.valmerel.v364sdk.internal.services.scanservice.model.impl.codec.LockScanInfoCodec;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.mobilecredentialservice.IMobileConnLockService;
import com.valmerel.v364sdk.services.mobilecredentialservice.IMobileCredentialService;
import com.valmerel.v364sdk.services.mobilecredentialservice.IMobileCredentialServiceFactory;
import com.valmerel.v364sdk.services.mobilecredentialservice.IMobileUserCmdService;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.ILock;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.user.state.ErrorCode;
import com.valmerel.v364sdk.services.scanservice.IScanManagerService;
import com.valmerel.v364sdk.services.scanservice.model.ILockScanInfo;

import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Builds the V364 services over the scan manager's adapter and keychain.
 */
public class DroidMobileCredentialServiceFactory implements IMobileCredentialServiceFactory {

    /**
     * The phone's mobile identity, one per process.
     */
    private static final String MOBILE_UUID = UUID.randomUUID().toString();
    private static final int FIND_LOCK_SECONDS = 10;

    private final BTScanManagerService scanManagerService;

    public DroidMobileCredentialServiceFactory(IScanManagerService scanManagerService) {
        this.scanManagerService = (BTScanManagerService) scanManagerService;
    }

    /**
     * The V364 platform (credential refresh and log upload over SOAP) is not part of the stand-in, and no
     * job of the app calls it.
     */
    @Override
    public IMobileCredentialService createMobileCredentialService() {
        return null;
    }

    @Override
    public IMobileConnLockService createMobileConnLockService() {
        return this::connect;
    }

    @Override
    public IMobileUserCmdService createMobileUserCmdService() {
        return lock -> {
            LockResponse response;
            try {
                response = new UserCommandTask(scanManagerService.getKeyChain(), () -> MOBILE_UUID, lock, LockCommand.OPEN).call();
            } catch (V364SdkException e) {
                throw e;
            } catch (Exception e) {
                throw new V364SdkException(V364SdkErrorCode.SDK_INTERNAL_ERROR, e.getMessage());
            }
            if (response.getResult() != ErrorCode.SUCCESS)
                throw new V364SdkException(V364SdkErrorCode.BT_CMD_FAILED, "The lock answered " + response.getResult());
        };
    }

    /**
     * The lock's address is not in the mobile key, so a short scan looks for the advertised name first.
     * A user connection needs no admin password.
     */
    private ILock connect(String lockName, String adminPassword) throws V364SdkException {
        IBtleAdapter adapter = scanManagerService.getiBtleAdapter();
        CompletableFuture<ILockScanInfo> found = new CompletableFuture<>();
        try {
            adapter.startAsyncScan(new IBtleScanListener() {
                @Override
                public void onBtScanStarted(IBtleAdapter btleAdapter) {
                }

                @Override
                public void onBtDeviceFound(IBtleAdapter btleAdapter, BtleDeviceScanResult result) {
                    if (lockName.equals(result.getAdvData().getDeviceName()))
                        for (ILockScanInfo lockScanInfo : LockScanInfoCodec.encoding(result))
                            found.complete(lockScanInfo);
                }

                @Override
                public void onBtScanStopped(IBtleAdapter btleAdapter) {
                }
            }, false);
            ILockScanInfo lockScanInfo;
            try {
                lockScanInfo = found.get(FIND_LOCK_SECONDS, TimeUnit.SECONDS);
            } finally {
                adapter.stopAsyncScan();
            }
            return new IseoLock(lockScanInfo, adapter.connect(lockScanInfo.getMacAddress()));
        } catch (TimeoutException e) {
            throw new V364SdkException(V364SdkErrorCode.BT_DEVICE_NOT_FOUND, lockName + " not found");
        } catch (BtleAdapterException | InterruptedException | ExecutionException e) {
            throw new V364SdkException(V364SdkErrorCode.BT_CMD_FAILED, e.getMessage());
        }
    }
}
