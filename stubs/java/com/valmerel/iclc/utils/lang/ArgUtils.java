// Stand-in for the door-lock vendor SDK's argument checks (not available from any registry).
package com.valmerel.iclc.utils.lang;

public final class ArgUtils {

    private ArgUtils() {
    }

    public static void assertNotNull(Object arg) {
        if (arg == null)
            throw new IllegalArgumentException("Argument must not be null");
    }
}
