/*
 * Holds an operation's outcome status, a message and a typed result, all set once in the
 * constructor and read back through getters; toString prints all three.
 */
package it.eldefen.peoplemobile.payloads;

/**
 * Type is the result's type; the constructor stores each argument as given, so any field may be
 * null.
 */
public class Payload<Type> {

    private OperationStatus mStatus;
    private String mMessage;
    private Type mPayload;

    public Payload(OperationStatus status, String message, Type payload) {
        mStatus = status;
        mMessage = message;
        mPayload = payload;
    }

    public OperationStatus getStatus() {
        return mStatus;
    }

    public String getMessage() {
        return mMessage;
    }

    public Type getContent() {
        return mPayload;
    }

    @Override
    public String toString() {
        return "Payload{" +
                "mStatus=" + mStatus +
                ", mMessage='" + mMessage + '\'' +
                ", mPayload=" + mPayload +
                '}';
    }
}
