// Stand-in for the door-lock vendor SDK's Argo user (not available from any registry).
// Only named by IseoArgoService.
package com.valmerel.droid.argo.sdk.api.model.user;

public class ArgoUser {
}
