// Stand-in for the door-lock vendor SDK's Jago exception (not available from any registry).
package it.evverel.modules.jagosdk.exception;

/**
 * The cause tells the kind: a JagoRestException for the lock cloud, a JagoLockException for the lock.
 */
public class JagoException extends Exception {

    public JagoException(String message, Throwable cause) {
        super(message, cause);
    }
}
