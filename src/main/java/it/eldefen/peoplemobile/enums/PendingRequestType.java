/*
 * Gives each pending-request kind an integer code and a drawable icon resource, with no label.
 */
package it.eldefen.peoplemobile.enums;

import it.eldefen.peoplemobile.R;

public enum PendingRequestType {
    RECORD(1, R.drawable.file_document),
    STAMPING(2, R.drawable.credit_card),
    SHIFT(3, R.drawable.clock_fast),
    MULTI_SHIFT(4, R.drawable.clock_fast),
    OVERTIME(5, R.drawable.alarm_bell),
    CERTIFICATE_DAYS(6, R.drawable.stethoscope),
    CERTIFICATE_HOURS(7, R.drawable.stethoscope),
    OVERTIME_PREEMPTIVE(8, R.drawable.alarm_bell),
    OVERTIME_FORCED(9, R.drawable.alarm_bell),
    RECORD_FORCED(90, R.drawable.file_document),
    NULL(-1, R.drawable.help);

    /**
     * Codes run 1–9, jump to 90 for RECORD_FORCED and use -1 for NULL; icons repeat across related
     * kinds, e.g. all three OVERTIME variants use alarm_bell.
     */
    private int mCode;
    private int mIcon;

    private PendingRequestType(int code, int icon){
        mCode = code;
        mIcon = icon;
    }

    public int getCode() {
        return mCode;
    }
    public int getIcon() {return mIcon;}
}
