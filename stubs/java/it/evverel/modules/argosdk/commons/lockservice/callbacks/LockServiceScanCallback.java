// Stand-in for the door-lock vendor SDK's scan start/stop callback (not available from any registry).
package it.evverel.modules.argosdk.commons.lockservice.callbacks;

public interface LockServiceScanCallback {

    void onSuccess();

    void onFailure(Exception e);
}
