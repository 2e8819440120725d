/*
 * Pairs each request entry mode with an integer code and a string resource label.
 */
package it.eldefen.peoplemobile.enums;

import it.eldefen.peoplemobile.R;

public enum PendingRequestInsertType {
    ALL_DAY(0, R.string.all_day),
    DURATION(1, R.string.duration),
    FROM_TO(2, R.string.from_to),
    FIRST_FRACTION(3, R.string.first_portion),
    SECOND_FRACTION(4, R.string.second_portion),
    ALL_DAY_COMPENSATION(10, R.string.all_day_adjustment),
    STAMPING_SINGLE(11, R.string.single_stamping),
    STAMPING_THEORETICAL(12, R.string.theoretical_stamping),
    NULL(-1, R.string.error);

    /**
     * Codes are not contiguous (0–4, then 10–12, then -1 for NULL), so a code cannot serve as an
     * index or be derived from ordinal(); for example ALL_DAY_COMPENSATION has ordinal 5 but code
     * 10.
     */
    private int mCode;
    private int mLabel;

    private PendingRequestInsertType(int code, int label){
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
