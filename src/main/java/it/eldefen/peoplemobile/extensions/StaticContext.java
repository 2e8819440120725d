package it.eldefen.peoplemobile.extensions;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application. It keeps the application context so that code without a Context of its
 * own (enum labels, view holders, workers) can reach resources and services.
 */
public class StaticContext extends Application {

    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
