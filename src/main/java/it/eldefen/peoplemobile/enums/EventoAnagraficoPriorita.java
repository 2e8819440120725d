/*
 * Gives each priority a numeric code and a string resource id. Codes run 1, 2, 5, 8 and 9 rather
 * than consecutively, so a code cannot be used as an index. toString looks the label up through
 * StaticContext.
 */
package it.eldefen.peoplemobile.enums;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.extensions.StaticContext;

public enum EventoAnagraficoPriorita {
    MOLTO_BASSA(1, R.string.priority_very_low),
    BASSA(2, R.string.priority_low),
    NORMALE(5,R.string.priority_normal),
    ALTA(8,R.string.priority_high),
    MOLTO_ALTA(9,R.string.priority_very_high),
    NULL(-1,R.string.error);

    private int mCode;
    private int mLabel;

    EventoAnagraficoPriorita(int code, int label) {
        mCode = code;
        mLabel = label;
    }

    public int getCode() {
        return mCode;
    }

    public int getLabel() {
        return mLabel;
    }

    @Override
    public String toString() {
        // StaticContext must already hold a context before any constant is printed; the text comes
        // from the current locale's resources.
        return StaticContext.getContext().getResources().getString(getLabel());
    }
}
