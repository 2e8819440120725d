package it.eldefen.peoplemobile.utils;

// utility class to display debug messages only if LOGGINGENABLED is true

public class CLogger {

    /**
     * A compile-time false constant, so log never prints.
     */
    private static final boolean LOGGINGENABLED = false;

    static	public	void log(String classname) {
        if (LOGGINGENABLED) {
            System.out.printf("CLOGGER: %s%n",classname);
        }
    }
}
