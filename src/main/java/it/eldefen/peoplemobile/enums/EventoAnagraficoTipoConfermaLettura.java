/*
 * Holds one real constant with code 1, plus NULL with code -1.
 */
package it.eldefen.peoplemobile.enums;

public enum EventoAnagraficoTipoConfermaLettura {
    SEMPLICE(1),
    NULL(-1);

    private int mCode;

    EventoAnagraficoTipoConfermaLettura(int code) {
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }
}
