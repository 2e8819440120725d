// Stand-in for the door-lock vendor SDK's Argo model manager (not available from any registry).
// Only named by IseoArgoService.
package com.valmerel.droid.argo.sdk.api.model;

public class ArgoModelMgr {
}
