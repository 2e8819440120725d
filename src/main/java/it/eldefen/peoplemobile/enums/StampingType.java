/*
 * Assigns integer codes to stamping kinds; NORMAL through MOTIVE use the powers of two from 1 to
 * 64, MANPOWER uses 65 and NULL uses -1.
 */
package it.eldefen.peoplemobile.enums;

public enum StampingType
{
    NORMAL(1),
    DINING(2),
    ACCESS(4),
    DINING_ITEM(8),
    DINING_RESERVATION(16),
    PRODUCTION(32),
    MOTIVE(64),
    MANPOWER(65),
    NULL(-1);

    private int mCode;

    StampingType(int code)
    {
        mCode = code;
    }

    public int getCode()
    {
        return mCode;
    }
}
