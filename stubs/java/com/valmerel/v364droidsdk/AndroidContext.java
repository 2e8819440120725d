// Stand-in for the door-lock vendor SDK's Android context holder (not available from any registry).
package com.valmerel.v364droidsdk;

import android.content.Context;

public class AndroidContext {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        AndroidContext.context = context;
    }
}
