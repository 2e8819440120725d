/*
 * Assigns each type an int code in three runs, 1 to 3, 10 to 20 and 30 to 31, with NULL at -1.
 * Because codes skip values, a code lookup must compare getCode, never ordinal().
 */
package it.eldefen.peoplemobile.enums;

public enum EventoAnagraficoTipologiaAvanzata {
    IMPORTO_SEMPLICE(1),
    IMPORTO_CON_DATA_ADDEBITO(2),
    IMPORTO_RIPETITIVO(3),
    TITOLO_DI_STUDIO(10),
    DATI_BANCARI(11),
    CURRICULUM(12),
    CERTIFICAZIONE(13),
    PREMIO_DI_PRODUZIONE(14),
    INDIRIZZO(15),
    RAL(16),
    COSTO_ORARIO(17),
    FAMILIARE(18),
    VISITA_MEDICA(19),
    NETTO_MENSILE(20),
    VESTIARIO_ACCESSORI(30),
    DOCUMENTO_SEMPLIFICATO(31),
    NULL(-1);

    private int mCode;

    EventoAnagraficoTipologiaAvanzata(int code) {
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }
}
