/*
 * Bound service that hands the system a fresh EldefenAuthenticator's binder each time a client
 * binds.
 */
package it.eldefen.peoplemobile.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class EldefenAuthServiceBinder extends Service {

    @Override
    public IBinder onBind(Intent intent) {

        EldefenAuthenticator auth = new EldefenAuthenticator(this);
        return auth.getIBinder();
    }

}
