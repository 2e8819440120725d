// Stand-in for the door-lock vendor SDK's Argo device manager (not available from any registry).
package com.valmerel.droid.argo.sdk.api;

import com.valmerel.droid.argo.sdk.api.device.ArgoDevice;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceConnectionSettings;
import com.valmerel.droid.argo.sdk.api.model.ArgoModelMgr;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceOpenType;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserOptions;
import com.valmerel.io.btle.api.IBtleAdapter;
import com.valmerel.io.btle.device.StandInBtleAdapter;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Connects to Argo devices over the phone's Bluetooth LE adapter (here the stand-in adapter). Open frame: the
 * command byte 0x01, then the offline password as one length byte and its ASCII text; the answer is one byte,
 * 0x00 for success.
 */
public class ArgoSdkMgr {

    private static final byte OPEN = 0x01;
    private static final byte SUCCESS = 0x00;

    private final IBtleAdapter btleAdapter = StandInBtleAdapter.getDefault();

    /**
     * The device model catalogue is not part of the stand-in.
     */
    public ArgoModelMgr getModelMgr() {
        throw new UnsupportedOperationException("The Argo model catalogue is not part of the stand-in");
    }

    public ArgoDevice connect(String mac, ArgoDeviceConnectionSettings connectionSettings) throws IOException {
        IBtleAdapter.Connection connection = btleAdapter.connect(mac);
        return new ArgoDevice() {
            @Override
            public void open(String offlinePassword, ArgoUserOptions options, ArgoDeviceOpenType type) throws IOException {
                byte[] password = offlinePassword.getBytes(StandardCharsets.US_ASCII);
                byte[] frame = new byte[password.length + 2];
                frame[0] = OPEN;
                frame[1] = (byte) password.length;
                System.arraycopy(password, 0, frame, 2, password.length);
                byte[] answer = connection.transceive(frame);
                if (answer[0] != SUCCESS)
                    throw new IOException(String.format("The device refused the open: 0x%02X", answer[0] & 0xFF));
            }

            @Override
            public boolean disconnect() {
                connection.close();
                return true;
            }
        };
    }
}
