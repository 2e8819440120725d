/*
 * Pairs each shift position (mid, start, end) with an integer code and a string resource label;
 * NULL carries code -1 and the error label.
 */
package it.eldefen.peoplemobile.enums;

import it.eldefen.peoplemobile.R;

public enum PendingRequestDurationType {
    SHIFT_MID(0, R.string.mid_shift),
    SHIFT_START(1, R.string.shift_start),
    SHIFT_END(2, R.string.shift_end),
    NULL(-1, R.string.error);

    private int mCode;
    private int mLabel;

    private PendingRequestDurationType(int code, int label){
        mCode = code;
        mLabel = label;
    }

    public int getCode() {
        return mCode;
    }
    public int getLabel() {
        return mLabel;
    }
}
