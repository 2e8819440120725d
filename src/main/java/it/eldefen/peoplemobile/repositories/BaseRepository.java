/*
 * Holds the Application that repository subclasses use to reach resources such as error strings.
 */
package it.eldefen.peoplemobile.repositories;

import android.app.Application;

public abstract class BaseRepository
{
    // Fields
    protected Application mApplication;

    // Constructors
    public BaseRepository(Application application)
    {
        mApplication = application;
    }
}
