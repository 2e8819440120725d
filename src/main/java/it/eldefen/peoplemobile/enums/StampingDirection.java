/*
 * Maps a stamping direction to an integer code and a one-letter string.
 */
package it.eldefen.peoplemobile.enums;

public enum StampingDirection
{
    IN(0, "E"), OUT(1, "U"), NULL(-1, "");

    private int mCode;
    private String mString;

    StampingDirection(int code, String string)
    {
        mCode = code;
        mString = string;
    }

    public int getCode()
    {
        return mCode;
    }
    /**
     * Returns the letter form, "E" for IN and "U" for OUT.
     */
    public String getString() {return mString;}
}
