/*
 * Each constant carries an int code; codes 0 to 3 match declaration order, while NULL holds -1
 * rather than 4.
 */
package it.eldefen.peoplemobile.enums;

public enum EventoAnagraficoCategoriaTipoPeriodo {
    DATE_START(0),
    DATE_TIME_START(1),
    DATE_START_END(2),
    DATE_TIME_START_END(3),
    NULL(-1);

    private int mCode;

    EventoAnagraficoCategoriaTipoPeriodo(int code) {
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }
}
