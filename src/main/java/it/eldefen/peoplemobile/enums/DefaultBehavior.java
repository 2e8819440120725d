/*
 * Each constant carries an int code; the four real values run 0 to 3 in declaration order, and
 * NULL holds -1.
 */
package it.eldefen.peoplemobile.enums;

public enum DefaultBehavior {
    DISABLED(0),
    ENABLED(1),
    ENABLED_WITH_EDITABLE_DEFAULT(2),
    ENABLED_WITH_FIXED_VALUE(3),
    NULL(-1);

    private int mCode;

    DefaultBehavior(int code) {
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }
}
