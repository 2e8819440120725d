/*
 * Each constant holds a short status string read through getStringStatus, so matching a stored
 * string must compare that value, not name().
 */
package it.eldefen.peoplemobile.enums;

public enum ModuleStatus {
    READ("R"),
    WRITE("W"),
    DISABLED(""),
    SOFIA_LOCKS("A"), // Aprire - chiudere
    SOFIA_ALL("X"), // Tutto
    SOFIA_STAMPINGS("P"); // Presenze

    private String mString;

    ModuleStatus (String status) {
        mString = status;
    }

    public String getStringStatus() {
        return mString;
    }
}
