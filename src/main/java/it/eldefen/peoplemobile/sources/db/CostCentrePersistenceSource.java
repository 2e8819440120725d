/*
 * Wraps the cost-centre DAO in a lazily built singleton. Reads return the DAO's LiveData for all
 * cost centres or one id. insert overwrites the stored set by clearing the table in one background
 * task and writing the new list in the next. Those two tasks run one after the other on
 * AsyncTask's serial executor.
 */
package it.eldefen.peoplemobile.sources.db;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import it.eldefen.peoplemobile.models.CostCentreModel;
import it.eldefen.peoplemobile.persistance.RoomClient;
import it.eldefen.peoplemobile.persistance.daos.CostCentreDao;

import java.util.List;

public class CostCentrePersistenceSource
{
    private CostCentreDao mDao;

    /**
     * volatile keeps the unsynchronized first check in getInstance from seeing a half-initialised
     * object.
     */
    private static volatile CostCentrePersistenceSource sInstance = null;

    /**
     * Accepts any Context but keeps only the DAO, which is built from the application context. The
     * singleton therefore holds no reference to the context it was given.
     */
    private CostCentrePersistenceSource (Context pContext)
    {
        mDao = RoomClient.getInstance(pContext.getApplicationContext()).costCentreDao();
    }

    /**
     * Only the first call builds the instance; the application passed later is not used.
     */
    public static CostCentrePersistenceSource getInstance(Application application)
    {
        if(sInstance == null)
        {
            synchronized(CostCentrePersistenceSource.class)
            {
                if(sInstance == null)
                {
                    sInstance = new CostCentrePersistenceSource(application);
                }
            }
        }

        return sInstance;
    }

    public LiveData<List<CostCentreModel>> getAll()
    {
        return mDao.getAll();
    }

    public LiveData<CostCentreModel> getById(String pWorkAreaId)
    {
        return mDao.getById(pWorkAreaId);
    }

    /**
     * Clears the table and then inserts pCostCentres. Both tasks share one serial executor, so the
     * insert always follows the clear, and an empty list leaves the table empty.
     */
    public void insert(List<CostCentreModel> pCostCentres)
    {
        new AsyncTask<Void, Void, Void>()
        {
            @Override
            protected Void doInBackground(Void... voids) {
                mDao.nukeTable();
                return null;
            }
        }.execute();

        new AsyncTask<List<CostCentreModel>, Void, Void>()
        {
            @Override
            protected Void doInBackground(List<CostCentreModel>... costCentres) {
                mDao.bulkInsert(costCentres[0]);
                return null;
            }
        }.execute(pCostCentres);
    }
}
