/*
 * Reads and writes stored stampings through a lazily created singleton. Reads return the DAO's
 * LiveData for all stampings or for a range bounded by two strings. insert adds a list in a
 * background task without clearing what is already stored. delete calls the DAO directly on the
 * caller's thread.
 */
package it.eldefen.peoplemobile.sources.db;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import it.eldefen.peoplemobile.models.OriginalStampingModel;
import it.eldefen.peoplemobile.persistance.RoomClient;
import it.eldefen.peoplemobile.persistance.daos.OriginalStampingsDao;

import java.util.List;

public class OriginalStampingsPersistenceSource
{
    private OriginalStampingsDao mDao;

    /**
     * volatile, so the instance created under the lock is seen whole by threads that do not lock.
     */
    private static volatile OriginalStampingsPersistenceSource sInstance = null;

    private OriginalStampingsPersistenceSource(Context pContext)
    {
        mDao = RoomClient.getInstance(pContext.getApplicationContext()).originalStampingsDao();
    }

    /**
     * Only the first call's application is used to build the DAO.
     */
    public static OriginalStampingsPersistenceSource getInstance(Application application)
    {
        if(sInstance == null)
        {
            synchronized(OriginalStampingsPersistenceSource.class)
            {
                if(sInstance == null)
                {
                    sInstance = new OriginalStampingsPersistenceSource(application);
                }
            }
        }

        return sInstance;
    }

    public LiveData<List<OriginalStampingModel>> getAll()
    {
        return mDao.getAll();
    }

    /**
     * The bounds are strings passed through unchanged; how they compare is set by the DAO's query.
     */
    public LiveData<List<OriginalStampingModel>> getFromTo(String pStartDate, String pEndDate)
    {
        return mDao.getFromTo(pStartDate, pEndDate);
    }

    /**
     * No clearing task comes first, so existing rows stay. Duplicates are handled however the
     * DAO's bulk insert handles them.
     */
    public void insert(List<OriginalStampingModel> pStampings)
    {
        new AsyncTask<List<OriginalStampingModel>, Void, Void>()
        {
            @Override
            protected Void doInBackground(List<OriginalStampingModel>... stampings)
            {
                mDao.bulkInsert(stampings[0]);
                return null;
            }
        }.execute(pStampings);
    }

    /**
     * Calls the DAO on the calling thread and returns only after it finishes, unlike insert, which
     * returns before its task runs.
     */
    public void delete(OriginalStampingModel pModel)
    {
        mDao.delete(pModel);
    }
}
