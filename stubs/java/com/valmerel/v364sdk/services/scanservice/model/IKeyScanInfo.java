// Stand-in for the door-lock vendor SDK's F9000 key scan data (not available from any registry).
// Not used by the app's jobs.
package com.valmerel.v364sdk.services.scanservice.model;

public interface IKeyScanInfo {

    KeySwState getKeySwState();

    String getUuid();
}
