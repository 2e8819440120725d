/*
 * Stores the parameters as one row behind a lazily created singleton. get returns the DAO's
 * LiveData for that row. insert clears the table and then writes the new parameters, leaving them
 * as the only stored row. delete removes a given parameters model. All writes run in AsyncTasks,
 * which the serial executor applies in the order they were started.
 */
package it.eldefen.peoplemobile.sources.db;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import it.eldefen.peoplemobile.models.ParametersModel;
import it.eldefen.peoplemobile.persistance.RoomClient;
import it.eldefen.peoplemobile.persistance.daos.ParametersDao;

public class ParametersPersistenceSource
{
    private ParametersDao mDao;

    /**
     * volatile makes getInstance's double-checked locking publish a fully constructed instance.
     */
    private static volatile ParametersPersistenceSource sInstance = null;

    private ParametersPersistenceSource(Application pApplication)
    {
        mDao = RoomClient.getInstance(pApplication).mParametersDao();
    }

    /**
     * The first call's application builds the DAO; any later argument is unused.
     */
    public static ParametersPersistenceSource getInstance(Application application)
    {
        if(sInstance == null)
        {
            synchronized(ParametersPersistenceSource.class)
            {
                if(sInstance == null)
                {
                    sInstance = new ParametersPersistenceSource(application);
                }
            }
        }

        return sInstance;
    }

    public LiveData<ParametersModel> get()
    {
        return mDao.get();
    }

    /**
     * The clearing task and the insert task share AsyncTask's serial executor. The clear always
     * runs first, so an earlier row never survives next to the new one.
     */
    public void insert(ParametersModel pParameters)
    {
        new AsyncTask<Void, Void, Void>()
        {
            @Override
            protected Void doInBackground(Void... voids) {
                mDao.nukeTable();
                return null;
            }
        }.execute();

        new AsyncTask<ParametersModel, Void, Void>()
        {
            @Override
            protected Void doInBackground(ParametersModel... pParameters)
            {
                mDao.insert(pParameters[0]);
                return null;
            }
        }.execute(pParameters);
    }

    /**
     * Removes the given parameters in the background and returns at once. It runs after any
     * earlier insert, because the tasks are queued in order.
     */
    public void delete(ParametersModel pParameters)
    {
        new AsyncTask<ParametersModel, Void, Void>()
        {
            @Override
            protected Void doInBackground(ParametersModel... pParameters)
            {
                mDao.delete(pParameters[0]);
                return null;
            }
        }.execute(pParameters);
    }
}
