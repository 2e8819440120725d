/*
 * Holds the app's one handle on stored credit cards, created on first request from the application
 * context. Reads pass through the DAO's LiveData for the full list or a single id. insert makes
 * the table hold exactly the given list: one background task clears it and a second writes the
 * list. AsyncTask's serial executor runs these two tasks in submission order.
 */
package it.eldefen.peoplemobile.sources.db;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import it.eldefen.peoplemobile.models.CreditCardModel;
import it.eldefen.peoplemobile.persistance.RoomClient;
import it.eldefen.peoplemobile.persistance.daos.CreditCardDao;

import java.util.List;

public class CreditCardPersistenceSource
{
    private CreditCardDao mDao;

    /**
     * volatile is what makes the double-checked locking in getInstance publish the instance
     * correctly.
     */
    private static volatile CreditCardPersistenceSource sInstance = null;

    private CreditCardPersistenceSource(Context pContext)
    {
        mDao = RoomClient.getInstance(pContext.getApplicationContext()).creditCardDao();
    }

    /**
     * Whatever application is passed after the first call is ignored, because the existing
     * instance is returned.
     */
    public static CreditCardPersistenceSource getInstance(Application application)
    {
        if(sInstance == null)
        {
            synchronized(CreditCardPersistenceSource.class)
            {
                if(sInstance == null)
                {
                    sInstance = new CreditCardPersistenceSource(application);
                }
            }
        }

        return sInstance;
    }

    public LiveData<List<CreditCardModel>> getAll()
    {
        return mDao.getAll();
    }

    public LiveData<CreditCardModel> getById(String pCreditCardId)
    {
        return mDao.getById(pCreditCardId);
    }

    /**
     * Returns right away, and the table is replaced later in two ordered steps. A read observed in
     * between may briefly see an empty table.
     */
    public void insert(List<CreditCardModel> pCreditCards)
    {
        new AsyncTask<Void, Void, Void>()
        {
            @Override
            protected Void doInBackground(Void... voids) {
                mDao.nukeTable();
                return null;
            }
        }.execute();

        new AsyncTask<List<CreditCardModel>, Void, Void>()
        {
            @Override
            protected Void doInBackground(List<CreditCardModel>... creditCards)
            {
                // Writes the list captured at execute time as a single bulk call.
                mDao.bulkInsert(creditCards[0]);
                return null;
            }
        }.execute(pCreditCards);
    }
}
