// Stand-in for the door-lock vendor SDK's lock cloud error (not available from any registry).
package it.evverel.modules.jagosdk.exception;

public class JagoRestException extends Exception {

    public JagoRestException(int httpCode, String message) {
        super("HTTP " + httpCode + " " + message);
    }
}
