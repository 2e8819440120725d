/*
 * Reads and writes stored containers through one lazily created instance. Queries select all rows,
 * a limited number, one id, a status or a period, and each returns the DAO's LiveData unchanged.
 * insert swaps the whole table for a new list. The delete overloads remove one container or a list
 * and leave the other rows in place. Every write runs in an AsyncTask, and tasks go to AsyncTask's
 * serial executor in the order they were started.
 */
package it.eldefen.peoplemobile.sources.db;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import it.eldefen.peoplemobile.enums.ContainerStatus;
import it.eldefen.peoplemobile.models.ContainerModel;
import it.eldefen.peoplemobile.persistance.RoomClient;
import it.eldefen.peoplemobile.persistance.daos.ContainerDao;

import java.util.List;

public class ContainerPersistenceSource
{
    private ContainerDao mDao;

    /**
     * volatile, so the double-checked lock in getInstance never hands out a partly built object.
     */
    private static volatile ContainerPersistenceSource sInstance = null;

    private ContainerPersistenceSource(Application pApplication)
    {
        mDao = RoomClient.getInstance(pApplication).containerDao();
    }

    /**
     * The first caller's Application builds the DAO; later arguments are ignored.
     */
    public static ContainerPersistenceSource getInstance(Application pApplication)
    {
        if(sInstance == null)
        {
            synchronized(ContainerPersistenceSource.class)
            {
                if(sInstance == null)
                {
                    sInstance = new ContainerPersistenceSource(pApplication);
                }
            }
        }

        return sInstance;
    }

    public LiveData<List<ContainerModel>> getAll()
    {
        return mDao.getAll();
    }

    /**
     * pAmount goes to the DAO untouched. How many rows come back, and in what order, depends on
     * its query.
     */
    public LiveData<List<ContainerModel>> getSome(int pAmount)
    {
        return mDao.getSome(pAmount);
    }

    public LiveData<ContainerModel> getById(String pContainerId)
    {
        return mDao.getById(pContainerId);
    }

    public LiveData<List<ContainerModel>> getByStatus(ContainerStatus pStatus)
    {
        return mDao.getByStatus(pStatus);
    }

    /**
     * Both bounds are longs passed to the DAO as given. Whether they are inclusive depends on its
     * query.
     */
    public LiveData<List<ContainerModel>> getByPeriod(long pStartDate, long pEndDate)
    {
        return mDao.getByPeriod(pStartDate, pEndDate);
    }

    /**
     * Clears the table and then writes pContainers in a second task on the same serial executor.
     * Afterwards only the new list is stored, and an empty list leaves none.
     */
    public void insert(List<ContainerModel> pContainers)
    {
        new AsyncTask<Void, Void, Void>()
        {
            @Override
            protected Void doInBackground(Void... voids) {
                mDao.nukeTable();
                return null;
            }
        }.execute();

        new AsyncTask<List<ContainerModel>, Void, Void>()
        {
            @Override
            protected Void doInBackground(List<ContainerModel>... containers)
            {
                mDao.bulkInsert(containers[0]);
                return null;
            }
        }.execute(pContainers);
    }

    /**
     * Removes a single container in the background and returns at once. The list overload below
     * does the same for several containers with one DAO call.
     */
    public void delete(ContainerModel pContainer)
    {
        new AsyncTask<ContainerModel, Void, Void>()
        {
            @Override
            protected Void doInBackground(ContainerModel... pContainer)
            {
                mDao.delete(pContainer[0]);
                return null;
            }
        }.execute(pContainer);
    }

    public void delete(List<ContainerModel> pContainers)
    {
        new AsyncTask<List<ContainerModel>, Void, Void>()
        {
            @Override
            protected Void doInBackground(List<ContainerModel>... pContainers)
            {
                mDao.bulkDelete(pContainers[0]);
                return null;
            }
        }.execute(pContainers);
    }
}
