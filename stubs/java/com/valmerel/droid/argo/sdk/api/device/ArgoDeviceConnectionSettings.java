// Stand-in for the door-lock vendor SDK's Argo connection settings (the defaults) (not available from any registry).
package com.valmerel.droid.argo.sdk.api.device;

public class ArgoDeviceConnectionSettings {
}
