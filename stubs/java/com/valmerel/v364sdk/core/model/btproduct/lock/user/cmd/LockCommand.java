// Stand-in for the door-lock vendor SDK's lock user command (not available from any registry).
package com.valmerel.v364sdk.core.model.btproduct.lock.user.cmd;

public enum LockCommand {
    OPEN(0x01);

    private final int value;

    LockCommand(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
