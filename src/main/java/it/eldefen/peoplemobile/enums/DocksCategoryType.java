/*
 * Each constant holds two strings read by separate getters, one internal and one for display;
 * COMPANY uses the same text for both.
 */
package it.eldefen.peoplemobile.enums;

public enum DocksCategoryType {
    PRIVATE("my","privati"),
    PUBLIC("public","pubblici"),
    SHARED("shared","condivisi"),
    COMPANY("aziendali","aziendali"),
    NULL("null","errore");

    private String mInternalLabel;
    private String mLabel;

    DocksCategoryType(String internal, String lab) {
        mInternalLabel = internal;
        mLabel = lab;
    }

    public String getInternalLabel() {
        return mInternalLabel;
    }

    public String getLabel() {
        return mLabel;
    }
}
