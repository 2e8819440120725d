/*
 * Drives one connected lock through the Argo SDK. connect stops any running scan, then runs a
 * ConnectCommand on a cached thread pool. On success it stores the device that every other command
 * then targets. The other lock operations wrap the stored device in a command object and submit
 * it, so their callbacks fire from pool threads. disconnect runs on the caller's thread and clears
 * the stored device only when the device reports success. Every method except the two getters and
 * connect first checks the stored device with ArgUtils.assertNotNull, so a successful connect must
 * come first.
 */
package it.evverel.modules.argosdk.commons.lockservice;

import com.valmerel.droid.argo.sdk.api.ArgoSdkMgr;
import com.valmerel.droid.argo.sdk.api.device.ArgoDevice;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceConnectionSettings;
import com.valmerel.droid.argo.sdk.api.model.ArgoModelMgr;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceOpenType;
import com.valmerel.droid.argo.sdk.api.model.log.ArgoLogEntriesBlock;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUser;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserId;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserOptions;
import com.valmerel.iclc.utils.lang.ArgUtils;

import it.evverel.modules.argosdk.commons.lockservice.callbacks.LockServiceCommandCallback;
import it.evverel.modules.argosdk.commons.lockservice.commands.argo.ConnectCommand;
import it.evverel.modules.argosdk.commons.lockservice.commands.argo.DisableOemLoginCommand;
import it.evverel.modules.argosdk.commons.lockservice.commands.argo.EnableOemLoginCommand;
import it.evverel.modules.argosdk.commons.lockservice.commands.argo.EraseUsersBlockCommand;
import it.evverel.modules.argosdk.commons.lockservice.commands.argo.OpenCommand;
import it.evverel.modules.argosdk.commons.lockservice.commands.argo.ReadLogsCommand;
import it.evverel.modules.argosdk.commons.lockservice.commands.argo.SetAndLockNameCommand;
import it.evverel.modules.argosdk.commons.lockservice.commands.argo.SetScheduledPassageModeCommand;
import it.evverel.modules.argosdk.commons.lockservice.commands.argo.SetUsersBlockCommand;
import it.evverel.modules.argosdk.commons.lockservice.commands.argo.UnlockAndSetDeviceNameCommand;
import it.evverel.modules.argosdk.commons.lockservice.enums.DeviceIoFailureCode;
import it.evverel.modules.argosdk.commons.lockservice.exception.DeviceIOException;
import it.evverel.modules.argosdk.commons.lockservice.model.IseoOfficeModeData;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class IseoArgoService {

    private ArgoSdkMgr sdk;
    /**
     * A cached pool creates threads on demand, so commands submitted back to back can run at the
     * same time, in no fixed order.
     */
    private ExecutorService es = Executors.newCachedThreadPool();
    private IseoScanService scanService;

    /**
     * Null until connect succeeds and again after a successful disconnect. It is written from a
     * pool thread inside the connect callback.
     */
    private ArgoDevice connectedDevice;

    public IseoArgoService(ArgoSdkMgr sdk, IseoScanService scanService) {
        this.sdk = sdk;
        this.scanService = scanService;
    }

    public ArgoModelMgr getIseoModelManager() {
        return sdk.getModelMgr();
    }

    public ArgoDevice getConnectedDevice() {
        return this.connectedDevice;
    }

    public void connect(final String mac, final ArgoDeviceConnectionSettings connectionSettings, final LockServiceCommandCallback<ArgoDevice> callback) {
        // Scanning is stopped before connecting. The null callback means the scan service reports
        // neither success nor failure of the stop.
        this.scanService.stopScan(null);
        ConnectCommand command = new ConnectCommand(sdk, mac, connectionSettings, new LockServiceCommandCallback<ArgoDevice>() {
            @Override
            public void onSuccess(ArgoDevice device) {
                // Stored before the caller is told, so the caller's onSuccess can already issue
                // open or other commands against this device.
                connectedDevice = device;
                callback.onSuccess(device);
            }

            @Override
            public void onFailure(DeviceIOException error) {
                callback.onFailure(error);
            }
        });
        // Returns at once; the outcome reaches the caller only through the callback, on a pool
        // thread.
        es.submit(command);
    }

    public void open(String mac, String offlinePswd, ArgoUserOptions options, ArgoDeviceOpenType type, LockServiceCommandCallback<Void> callback) {
        ArgUtils.assertNotNull(this.connectedDevice);
        // The mac, offline password, user options and open type are passed unchanged to the
        // command; this method does no validation of them.
        OpenCommand command = new OpenCommand(sdk, this.connectedDevice, mac, offlinePswd, options, type, callback);
        es.submit(command);
    }

    public void disconnect(LockServiceCommandCallback<Void> callback) {
        ArgUtils.assertNotNull(this.connectedDevice);

        try {
            // The disconnect runs on the caller's thread. A false result becomes a GENERIC_ERROR
            // failure, and the stored device is kept in that case.
            if(this.connectedDevice.disconnect()) {
                this.connectedDevice = null;
                callback.onSuccess(null);
            } else {
                throw new DeviceIOException(DeviceIoFailureCode.GENERIC_ERROR, "Could not disconnect from device");
            }
        } catch (DeviceIOException e) {
            callback.onFailure(e);
        } catch (InterruptedException e) {
            // An interruption is reported as IO_INTERRUPTED instead of being rethrown.
            callback.onFailure(new DeviceIOException(DeviceIoFailureCode.IO_INTERRUPTED, "Could not disconnect from device"));
        }
    }

    public void setOemPassword(Boolean enable, String oemPassword, LockServiceCommandCallback<Void> callback) {
        ArgUtils.assertNotNull(this.connectedDevice);
        // Both commands are built, but only one is submitted, chosen by enable. Since enable is a
        // Boolean, a null value throws on unboxing in the if.
        DisableOemLoginCommand command1 = new DisableOemLoginCommand(sdk, this.connectedDevice, callback);
        EnableOemLoginCommand command2 = new EnableOemLoginCommand(sdk, this.connectedDevice, oemPassword, callback);
        if (enable) {
            es.submit(command2);
        } else {
            es.submit(command1);
        }
    }

    public void setUsersBlock(String oemPassword, List<ArgoUser> users, LockServiceCommandCallback<Void> callback) {
        ArgUtils.assertNotNull(this.connectedDevice);
        // The whole user list goes to one command, so the block is written in a single submitted
        // task.
        SetUsersBlockCommand command = new SetUsersBlockCommand(sdk, this.connectedDevice, oemPassword, users, callback);
        es.submit(command);
    }

    public void eraseUsersBlock(String oemPassword, List<ArgoUserId> users, LockServiceCommandCallback<Void> callback) {
        ArgUtils.assertNotNull(this.connectedDevice);
        // Takes user ids rather than full users, since only the ids are needed to erase entries.
        EraseUsersBlockCommand command = new EraseUsersBlockCommand(sdk, this.connectedDevice, oemPassword, users, callback);
        es.submit(command);
    }

    public void setAndLockDeviceName(String oemPassword, String name, LockServiceCommandCallback<Void> callback) {
        ArgUtils.assertNotNull(this.connectedDevice);
        // The name and OEM password travel together in one command for the stored device.
        SetAndLockNameCommand command = new SetAndLockNameCommand(sdk, this.connectedDevice, oemPassword, name, callback);
        es.submit(command);
    }

    public void unlockAndSetDeviceNameInMaster(String oemPassword, LockServiceCommandCallback<Void> callback) {
        ArgUtils.assertNotNull(this.connectedDevice);
        // Unlike setAndLockDeviceName, this takes no name; only the OEM password goes to the
        // command.
        UnlockAndSetDeviceNameCommand command = new UnlockAndSetDeviceNameCommand(sdk, this.connectedDevice, oemPassword, callback);
        es.submit(command);
    }

    public void readLogs(String oemPassword, int start, int end, LockServiceCommandCallback<ArgoLogEntriesBlock> callback) {
        ArgUtils.assertNotNull(this.connectedDevice);
        // start and end are forwarded as given; no range or ordering check is made here. The log
        // block arrives through the callback.
        ReadLogsCommand command = new ReadLogsCommand(sdk, this.connectedDevice, oemPassword, start, end, callback);
        es.submit(command);
    }

    public void setScheduledPassageMode(String oemPassword, IseoOfficeModeData officeModeData, LockServiceCommandCallback<Void> callback) {
        ArgUtils.assertNotNull(this.connectedDevice);
        // The office-mode data object is passed unchanged to the command for the stored device.
        SetScheduledPassageModeCommand command = new SetScheduledPassageModeCommand(sdk, this.connectedDevice, oemPassword, officeModeData, callback);
        es.submit(command);
    }

}
