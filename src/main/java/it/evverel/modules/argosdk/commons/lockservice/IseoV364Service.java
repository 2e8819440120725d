/*
 * Wraps the V364 mobile credential SDK. Credential refresh, credential deletion and log upload run
 * on the caller's thread, while connect and open run as command objects on a cached thread pool.
 * The constructor sets the SDK's Android context and builds three SDK services from one factory
 * that shares the scan service's scan manager. connect stores the lock it reaches, and open needs
 * that stored lock. SDK failures reach callbacks as DeviceIOException, with a code mapped from the
 * SDK error code.
 */
package it.evverel.modules.argosdk.commons.lockservice;

import android.content.Context;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.v364droidsdk.AndroidContext;
import com.valmerel.v364droidsdk.service.mobilecredentialservice.DroidMobileCredentialServiceFactory;
import com.valmerel.v364sdk.services.IUserIdentity;
import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.mobilecredentialservice.IMobileConnLockService;
import com.valmerel.v364sdk.services.mobilecredentialservice.IMobileCredentialService;
import com.valmerel.v364sdk.services.mobilecredentialservice.IMobileCredentialServiceFactory;
import com.valmerel.v364sdk.services.mobilecredentialservice.IMobileUserCmdService;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.ILock;

import it.evverel.modules.argosdk.commons.lockservice.callbacks.LockServiceCommandCallback;
import it.evverel.modules.argosdk.commons.lockservice.commands.v364.V364ConnectCommand;
import it.evverel.modules.argosdk.commons.lockservice.commands.v364.V364OpenCommand;
import it.evverel.modules.argosdk.commons.lockservice.enums.DeviceIoFailureCode;
import it.evverel.modules.argosdk.commons.lockservice.exception.DeviceIOException;
import it.evverel.modules.argosdk.commons.lockservice.util.DeviceIoFailureCodeManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class IseoV364Service {

    private IMobileCredentialService mobileCredentialService;
    private IMobileConnLockService mobileConnLockService;
    private IMobileUserCmdService mobileUserCmdService;

    /**
     * Set from a pool thread when connect succeeds. Nothing in this class clears it, so open keeps
     * using the last connected lock.
     */
    private ILock connectedDevice;

    private ExecutorService es = Executors.newCachedThreadPool();

    public IseoV364Service(Context context, IseoScanService scanService) {
        try {
            // The context is set before the factory is built, so the services are created after it
            // is in place.
            setAndroidContext(context);
            IMobileCredentialServiceFactory mobileCredentialServiceFactory = new DroidMobileCredentialServiceFactory(scanService.getScanManagerService());
            mobileCredentialService = mobileCredentialServiceFactory.createMobileCredentialService();
            mobileConnLockService = mobileCredentialServiceFactory.createMobileConnLockService();
            mobileUserCmdService = mobileCredentialServiceFactory.createMobileUserCmdService();
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setAndroidContext(Context context) {
        AndroidContext.setContext(context);
    }

    public IUserIdentity getUserIdentity() {
        return mobileCredentialService.getUserIdentity();
    }

    /**
     * There is one retry path. An MC_V364_API_CMD_FAILED error deletes the credentials and
     * refreshes once more. Other SDK codes fail at once, and non-SDK exceptions become
     * GENERIC_ERROR.
     */
    public void refreshCredentials(String clientId, String plantUuid, LockServiceCommandCallback<Void> callback) {
        try {
            mobileCredentialService.refreshMobileCredential(clientId, plantUuid);
            callback.onSuccess(null);
        } catch (V364SdkException e) {
            DeviceIoFailureCode ioError = DeviceIoFailureCodeManager.createFromMobileCredentialErrorCode(e.getV364SdkErrorCode());
            if (ioError.equals(DeviceIoFailureCode.MC_V364_API_CMD_FAILED)) {
                // The retry happens at most once; a failure of the second refresh is reported
                // without trying again.
                deleteCredentialsAndRefreshAgain(clientId, plantUuid, callback);
            } else {
                callback.onFailure(new DeviceIOException(ioError, e.getMessage()));
            }
        } catch (Exception e) {
            callback.onFailure(new DeviceIOException(DeviceIoFailureCode.GENERIC_ERROR, e.getMessage()));
        }
    }

    private void deleteCredentialsAndRefreshAgain(String clientId, String plantUuid, LockServiceCommandCallback<Void> callback) {
        // deleteCredentials calls back before returning, so the second refresh runs synchronously
        // on this same thread.
        deleteCredentials(clientId, new LockServiceCommandCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                try {
                    mobileCredentialService.refreshMobileCredential(clientId, plantUuid);
                    callback.onSuccess(null);
                } catch (V364SdkException e) {
                    DeviceIoFailureCode ioError = DeviceIoFailureCodeManager.createFromMobileCredentialErrorCode(e.getV364SdkErrorCode());
                    DeviceIOException de = new DeviceIOException(ioError, e.getMessage());
                    callback.onFailure(de);
                }
            }

            @Override
            public void onFailure(DeviceIOException error) {
                callback.onFailure(error);
            }
        });
    }


    /**
     * Delete mobile credentials
     * @param clientId Client ID.
     * @param callback Using this interface you'll be able to handle the result of this method through a callback.
     */
    public void deleteCredentials(String clientId, LockServiceCommandCallback<Void> callback) {
        try {
            mobileCredentialService.deleteCredentials(clientId);
            callback.onSuccess(null);
        } catch (V364SdkException e) {
            // The SDK error code is mapped to a DeviceIoFailureCode; non-SDK exceptions below fall
            // back to GENERIC_ERROR.
            DeviceIoFailureCode ioError = DeviceIoFailureCodeManager.createFromMobileCredentialErrorCode(e.getV364SdkErrorCode());
            callback.onFailure(new DeviceIOException(ioError, e.getMessage()));
        } catch (Exception e) {
            callback.onFailure(new DeviceIOException(DeviceIoFailureCode.GENERIC_ERROR, e.getMessage()));
        }
    }

    /**
     * Method used to connect to lock devices.
     *
     * @param lockSerialnumber Lock serial number.
     * @param lockAdminPassword Lock admin password.
     * @param callback Using this interface you'll be able to handle the result of this method through a callback.
     */
    public void connect(String lockSerialnumber, String lockAdminPassword, LockServiceCommandCallback<ILock> callback) {
        // The command receives the caller's serial number and admin password together with a
        // wrapping callback that records the lock.
        V364ConnectCommand command = new V364ConnectCommand(
            mobileConnLockService,
            lockSerialnumber,
            lockAdminPassword,
            new LockServiceCommandCallback<ILock>() {
                @Override
                public void onSuccess(ILock lock) {
                    // Stored before the caller is told, so the caller's onSuccess can call open
                    // straight away.
                    connectedDevice = lock;
                    callback.onSuccess(lock);
                }

                @Override
                public void onFailure(DeviceIOException error) {
                    callback.onFailure(error);
                }
            }
        );
        es.submit(command);
    }

    public void open(LockServiceCommandCallback<Void> callback) {
        // Requires an earlier successful connect; the stored lock goes to the open command, whose
        // result arrives on a pool thread.
        ArgUtils.assertNotNull(this.connectedDevice);
        V364OpenCommand command = new V364OpenCommand(mobileUserCmdService, connectedDevice, callback);
        es.submit(command);
    }

    public void uploadLogs(String plantUuid, LockServiceCommandCallback<Void> callback) {
        try {
            // The upload runs on the caller's thread and only V364SdkException is caught, so other
            // exceptions reach the caller.
            mobileCredentialService.uploadLogs(plantUuid);
            callback.onSuccess(null);
        } catch (V364SdkException ex) {
            // Built from the mapped code alone, so unlike the other failures this one carries no
            // SDK message.
            DeviceIOException ioError = new DeviceIOException(
                DeviceIoFailureCodeManager.createFromMobileCredentialErrorCode(ex.getV364SdkErrorCode())
            );
            callback.onFailure(ioError);
        }
    }

}
