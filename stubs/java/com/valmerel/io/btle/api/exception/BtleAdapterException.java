// Stand-in for the door-lock vendor SDK's Bluetooth LE adapter error (not available from any registry).
package com.valmerel.io.btle.api.exception;

import java.io.IOException;

public class BtleAdapterException extends IOException {

    public BtleAdapterException(String message) {
        super(message);
    }
}
