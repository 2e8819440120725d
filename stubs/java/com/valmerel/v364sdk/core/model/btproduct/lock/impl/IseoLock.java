// Stand-in for the door-lock vendor SDK's connected V364 lock (not available from any registry).
package com.valmerel.v364sdk.core.model.btproduct.lock.impl;

import com.valmerel.io.btle.api.IBtleAdapter;
import com.valmerel.io.btle.api.exception.BtleAdapterException;
import com.valmerel.v364sdk.core.model.btproduct.lock.LockState;
import com.valmerel.v364sdk.core.model.btproduct.lock.user.cmd.LockCommand;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.ILock;
import com.valmerel.v364sdk.services.scanservice.model.ILockScanInfo;

/**
 * A V364 lock connected over Bluetooth LE, described by the advertisement it was found with.
 */
public class IseoLock implements ILock {

    private final ILockScanInfo scanInfo;
    private final IBtleAdapter.Connection connection;
    private boolean connected = true;

    public IseoLock(ILockScanInfo scanInfo, IBtleAdapter.Connection connection) {
        this.scanInfo = scanInfo;
        this.connection = connection;
    }

    /**
     * Sends the command byte followed by data and returns the lock's answer.
     */
    public byte[] sendUserCommand(LockCommand command, byte[] data) throws BtleAdapterException {
        byte[] frame = new byte[data.length + 1];
        frame[0] = (byte) command.getValue();
        System.arraycopy(data, 0, frame, 1, data.length);
        return connection.transceive(frame);
    }

    public void disconnect() {
        connection.close();
        connected = false;
    }

    @Override
    public LockState getStatus() {
        return scanInfo.getLockState();
    }

    @Override
    public String getMacAddress() {
        return scanInfo.getMacAddress();
    }

    @Override
    public boolean isAlwaysOpenActive() {
        return scanInfo.isAlwaysOpenActive();
    }

    @Override
    public String getLockName() {
        return scanInfo.getLockName();
    }

    @Override
    public boolean isConnected() {
        return connected;
    }
}
