/*
 * Maps each record state to a code (0, 10, 90 or 99, with -1 for NULL) and a string resource.
 * Codes are spaced out, so lookups must compare getCode.
 */
package it.eldefen.peoplemobile.enums;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.extensions.StaticContext;

public enum EventoAnagraficoStato  {
    UNITARIO(0, R.string.unitary),
    PROGRAMMATO(10, R.string.planned),
    CONCLUSO(90,R.string.concluded),
    INCOMPLETO(99,R.string.incomplete),
    NULL(-1,R.string.error);

    private int mCode;
    private int mLabel;


    EventoAnagraficoStato(int codice, int label) {
        mCode = codice;
        mLabel = label;
    }

    public int getLabel() {
        return mLabel;
    }

    public int getCode() {
        return mCode;
    }

    @Override
    public String toString() {
        // Shows the localized label instead of the constant name, and needs StaticContext to have
        // a context already.
        return StaticContext.getContext().getResources().getString(getLabel());
    }
}
