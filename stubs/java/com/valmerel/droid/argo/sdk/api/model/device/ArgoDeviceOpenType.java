// Stand-in for the door-lock vendor SDK's Argo open type (not available from any registry).
package com.valmerel.droid.argo.sdk.api.model.device;

public enum ArgoDeviceOpenType {
    STANDARD
}
