/*
 * Pairs each status with a numeric code, a color resource and a label resource, all read through
 * getters. Codes 0 to 2 match the ordinals of the first three constants, and NULL holds -1 instead
 * of 3.
 */
package it.eldefen.peoplemobile.enums;

import it.eldefen.peoplemobile.R;

public enum HolidayPlannerStatus {
    CANCELING(0, R.color.app_request_approving, R.string.waiting),      // waiting for approve
    APPROVED(1, R.color.app_request_approved, R.string.approved),
    REFUSED(2, R.color.app_request_refused, R.string.refused),
    NULL(-1, R.color.app_request_to_resend, R.string.error);

    private int mCode;
    private int mColor;
    private int mLabel;

    HolidayPlannerStatus(int codice, int colore, int label) {
        mCode = codice;
        mColor = colore;
        mLabel = label;
    }

    public int getCode() {
        return mCode;
    }

    public int getColor() {
        return mColor;
    }

    public int getLabel() {
        return mLabel;
    }
}
