// Stand-in for the door-lock vendor SDK's lock state (not available from any registry).
package com.valmerel.v364sdk.core.model.btproduct.lock;

public enum LockState {
    IDLE,
    PRIVACY_ON,
    ALWAYS_OPEN_ON,
    EMERGENCY_ON,
    LOCKOUT_ON
}
