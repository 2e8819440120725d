/*
 * Codes 0 to 3 follow declaration order, so ordinal() equals getCode except for NULL, which holds
 * -1.
 */
package it.eldefen.peoplemobile.enums;

public enum EventPeriodType {
    START_DATE(0),
    START_DATE_AND_HOUR(1),
    END_DATE(2),
    END_DATE_AND_HOUR(3),
    NULL(-1);

    private int mCode;

    EventPeriodType(int code) {
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }
}
