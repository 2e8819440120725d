/*
 * Pairs each record kind with an integer code, 1–6 plus -1 for NULL, and a string resource label.
 */
package it.eldefen.peoplemobile.enums;

import it.eldefen.peoplemobile.R;

public enum RecordType
{
    ABSENCE(1, R.string.absence),
    REST(2, R.string.rest),
    PRESENCE(3, R.string.presence),
    EXTRA_TIME(4, R.string.extra_time),
    NONE(5, R.string.none),
    PRESENCE_NO_STAMP(6, R.string.presence_no_stamp),
    NULL(-1, R.string.error);

    private int mCode;
    private int mLabel;

    RecordType(int code, int label)
    {
        mCode = code;
        mLabel = label;
    }

    public int getCode()
    {
        return mCode;
    }

    /**
     * Changes the label on the shared constant itself, so every user of that constant sees the new
     * value for the rest of the process.
     */
    public void setLabel(int label){
        this.mLabel = label;
    }
}
