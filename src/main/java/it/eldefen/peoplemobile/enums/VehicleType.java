/*
 * Gives each vehicle option an integer code and a string resource label: NONE 0, COMPANY 1,
 * PERSONAL 2, MANUAL 3, and NULL -1 with the error label.
 */
package it.eldefen.peoplemobile.enums;

import it.eldefen.peoplemobile.R;

public enum VehicleType {
    NONE(0, R.string.none),
    COMPANY(1, R.string.business_vehicle),
    PERSONAL(2, R.string.personal_vehicle),
    MANUAL(3, R.string.manual_insert),
    NULL(-1, R.string.error);

    private int mCode;
    private int mLabel;

    private VehicleType(int code, int label){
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
