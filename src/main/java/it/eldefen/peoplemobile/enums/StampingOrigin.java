/*
 * Gives each stamping origin an integer code; NULL (-1) is declared first, followed by codes 1 and
 * 2.
 */
package it.eldefen.peoplemobile.enums;

public enum StampingOrigin
{
    NULL(-1),
    OTHER(1),
    SOFIA(2);

    private int mCode;

    StampingOrigin(int code)
    {
        mCode = code;
    }

    public int getCode()
    {
        return mCode;
    }
}
