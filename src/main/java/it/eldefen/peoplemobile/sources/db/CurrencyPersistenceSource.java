/*
 * Keeps stored currencies behind a singleton that is built once from the application context.
 * getAll exposes the DAO's LiveData of every row. insert replaces the table contents in two
 * background steps, a clear and then a bulk write, which run in that order on AsyncTask's serial
 * executor.
 */
package it.eldefen.peoplemobile.sources.db;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import it.eldefen.peoplemobile.models.CurrencyModel;
import it.eldefen.peoplemobile.persistance.RoomClient;
import it.eldefen.peoplemobile.persistance.daos.CurrencyDao;

import java.util.List;

public class CurrencyPersistenceSource
{
    private CurrencyDao mDao;

    /**
     * volatile is needed so threads reading without the lock see the constructed instance.
     */
    private static volatile CurrencyPersistenceSource sInstance = null;

    private CurrencyPersistenceSource(Context pContext)
    {
        mDao = RoomClient.getInstance(pContext.getApplicationContext()).currencyDao();
    }

    /**
     * Creates the instance on the first call only; pApplication is ignored afterwards.
     */
    public static CurrencyPersistenceSource getInstance(Application pApplication)
    {
        if(sInstance == null)
        {
            synchronized(CurrencyPersistenceSource.class)
            {
                if(sInstance == null)
                {
                    sInstance = new CurrencyPersistenceSource(pApplication);
                }
            }
        }

        return sInstance;
    }

    public LiveData<List<CurrencyModel>> getAll()
    {
        return mDao.getAll();
    }

    /**
     * After both tasks run, the table holds exactly pCurrencies. An empty list clears it.
     */
    public void insert(List<CurrencyModel> pCurrencies)
    {
        new AsyncTask<Void, Void, Void>()
        {
            @Override
            protected Void doInBackground(Void... voids) {
                mDao.nukeTable();
                return null;
            }
        }.execute();

        new AsyncTask<List<CurrencyModel>, Void, Void>()
        {
            @Override
            protected Void doInBackground(List<CurrencyModel>... currencies)
            {
                // Runs after the clearing task, so the new rows are not removed by it.
                mDao.bulkInsert(currencies[0]);
                return null;
            }
        }.execute(pCurrencies);
    }
}
