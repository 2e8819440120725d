/*
 * Shares one process-wide handle on the stored commissions. The read methods return the DAO's
 * LiveData for all rows or for one id. insert replaces the table's contents with a new list
 * through two background tasks that run in order. The singleton is created lazily and keeps only
 * the DAO taken from the application context.
 */
package it.eldefen.peoplemobile.sources.db;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import it.eldefen.peoplemobile.models.CommissionModel;
import it.eldefen.peoplemobile.persistance.RoomClient;
import it.eldefen.peoplemobile.persistance.daos.CommissionDao;

import java.util.List;

public class CommissionPersistenceSource
{
    private CommissionDao mDao;

    /**
     * volatile makes the instance built inside the lock visible to threads that read it without
     * locking.
     */
    private static volatile CommissionPersistenceSource sInstance = null;

    private CommissionPersistenceSource (Application pApplication)
    {
        mDao = RoomClient.getInstance(pApplication.getApplicationContext()).commissionDao();
    }

    /**
     * The argument matters only on the first call, which creates the instance; later calls ignore
     * it.
     */
    public static CommissionPersistenceSource getInstance(Application application)
    {
        if(sInstance == null)
        {
            synchronized(CommissionPersistenceSource.class)
            {
                if(sInstance == null)
                {
                    sInstance = new CommissionPersistenceSource(application);
                }
            }
        }

        return sInstance;
    }

    public LiveData<List<CommissionModel>> getAll()
    {
        return mDao.getAll();
    }

    public LiveData<CommissionModel> getById(String pCommissionId)
    {
        return mDao.getById(pCommissionId);
    }

    /**
     * Replaces everything stored with pCommissions and returns before any database work is done.
     */
    public void insert(List<CommissionModel> pCommissions)
    {
        new AsyncTask<Void, Void, Void>()
        {
            @Override
            protected Void doInBackground(Void... voids) {
                mDao.nukeTable();
                return null;
            }
        }.execute();

        // This task runs after the clearing task because both share AsyncTask's serial executor.
        // The list is read only when the task runs, so changes made to it in the meantime are
        // written too.
        new AsyncTask<List<CommissionModel>, Void, Void>()
        {
            @Override
            protected Void doInBackground(List<CommissionModel>... commissions) {
                mDao.bulkInsert(commissions[0]);
                return null;
            }
        }.execute(pCommissions);
    }
}
