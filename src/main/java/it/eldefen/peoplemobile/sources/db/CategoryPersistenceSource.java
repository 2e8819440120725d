/*
 * Gives the app a single access point to stored categories. getInstance builds it once from the
 * database client, the read methods pass the DAO's LiveData queries through unchanged, and insert
 * swaps the whole table for a new list. Writes run in AsyncTasks, so the calling thread never
 * waits on the database.
 */
package it.eldefen.peoplemobile.sources.db;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import it.eldefen.peoplemobile.models.CategoryModel;
import it.eldefen.peoplemobile.persistance.RoomClient;
import it.eldefen.peoplemobile.persistance.daos.CategoryDao;

import java.util.List;

public class CategoryPersistenceSource
{
    /**
     * Set once in the constructor and shared by every caller of the singleton.
     */
    private CategoryDao mDao;

    /**
     * volatile, so a thread that skips the synchronized block still sees a fully built instance.
     */
    private static volatile CategoryPersistenceSource sInstance = null;

    private CategoryPersistenceSource (Application pApplication)
    {
        mDao = RoomClient.getInstance(pApplication).categoryDao();
    }

    /**
     * Only the first call uses pApplication; later calls return the same instance whatever they
     * pass.
     */
    public static CategoryPersistenceSource getInstance(Application pApplication)
    {
        if(sInstance == null)
        {
            synchronized(CategoryPersistenceSource.class)
            {
                if(sInstance == null)
                {
                    sInstance = new CategoryPersistenceSource(pApplication);
                }
            }
        }

        return sInstance;
    }

    public LiveData<List<CategoryModel>> getAll()
    {
        return mDao.getAll();
    }

    public LiveData<List<CategoryModel>> getSubsetByIds(List<String> pIds)
    {
        return mDao.getSubsetByIds(pIds);
    }

    public LiveData<CategoryModel> getById(String pId)
    {
        return mDao.getById(pId);
    }

    /**
     * Two tasks go to AsyncTask's default serial executor, so the table is cleared before
     * pCategories is written. Afterwards only the new list remains, and an empty list leaves the
     * table empty.
     */
    public void insert(List<CategoryModel> pCategories)
    {
        new AsyncTask<Void, Void, Void>()
        {
            @Override
            protected Void doInBackground(Void... pVoid) {
                mDao.nukeTable();
                return null;
            }
        }.execute();

        new AsyncTask<List<CategoryModel>, Void, Void>()
        {
            @Override
            protected Void doInBackground(List<CategoryModel>... pLists) {
                mDao.bulkInsert(pLists[0]);
                return null;
            }
        }.execute(pCategories);
    }
}
