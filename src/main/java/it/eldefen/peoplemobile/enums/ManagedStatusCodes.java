/*
 * Two constants carrying the HTTP-style status numbers 200 and 400, read through getCode.
 */
package it.eldefen.peoplemobile.enums;

public enum ManagedStatusCodes {
    OK(200),
    ERROR(400);

    private int mCode;

    ManagedStatusCodes(int code) {
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }
}
