// Stand-in for the door-lock vendor SDK's byte array holder (not available from any registry).
package com.valmerel.iclc.utils.lang.array;

public final class UBytes {

    private final byte[] bytes;

    private UBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * Wraps the array without copying it.
     */
    public static UBytes createUnsafe(byte[] bytes) {
        return new UBytes(bytes);
    }

    public byte[] toArray() {
        return bytes.clone();
    }
}
