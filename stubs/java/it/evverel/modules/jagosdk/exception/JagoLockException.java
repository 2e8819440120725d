// Stand-in for the door-lock vendor SDK's lock error (not available from any registry).
package it.evverel.modules.jagosdk.exception;

public class JagoLockException extends Exception {

    public JagoLockException(Throwable cause) {
        super(cause);
    }
}
