// Stand-in for the door-lock vendor SDK's connected Argo device (not available from any registry).
package com.valmerel.droid.argo.sdk.api.device;

import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceOpenType;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserOptions;

import java.io.IOException;

public interface ArgoDevice {

    void open(String offlinePassword, ArgoUserOptions options, ArgoDeviceOpenType type) throws IOException;

    boolean disconnect() throws InterruptedException;
}
