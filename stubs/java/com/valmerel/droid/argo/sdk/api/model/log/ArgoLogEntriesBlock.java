// Stand-in for the door-lock vendor SDK's Argo log block (not available from any registry).
// Only named by IseoArgoService.
package com.valmerel.droid.argo.sdk.api.model.log;

public class ArgoLogEntriesBlock {
}
