/*
 * Marks whether a stamping is original, inserted or edited, with codes 0–2 and -1 for NULL.
 */
package it.eldefen.peoplemobile.enums;

public enum StampingEditType
{
    ORIGINAL(0),
    INSERTED(1),
    EDITED(2),
    NULL(-1);

    private int mCode;

    StampingEditType(int code)
    {
        mCode = code;
    }

    public int getCode()
    {
        return mCode;
    }
}
