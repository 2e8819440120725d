// Stand-in for the door-lock vendor SDK's Argo user options (the defaults) (not available from any registry).
package com.valmerel.droid.argo.sdk.api.model.user;

public class ArgoUserOptions {
}
