/*
 * Persists the token record through a singleton over the Room DAO: getLatest exposes the stored
 * token as LiveData, insert swaps the table contents using two background tasks, and delete and
 * deleteAll run the DAO call on whatever thread invokes them.
 */
package it.eldefen.peoplemobile.sources.db;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import it.eldefen.peoplemobile.models.TokenModel;
import it.eldefen.peoplemobile.persistance.RoomClient;
import it.eldefen.peoplemobile.persistance.daos.TokenDao;

public class TokenPersistenceSource {

    /**
     * Volatile is needed for the double-checked locking in getInstance to publish the instance
     * safely.
     */
    private static volatile TokenPersistenceSource sInstance;
    private TokenDao mDao;

    private TokenPersistenceSource(Context context) {
        mDao = RoomClient.getInstance(context.getApplicationContext()).tokenDao();
    }

    /**
     * Only the first call builds the instance; the Application passed on later calls is ignored.
     */
    public static TokenPersistenceSource getInstance(Application application) {
        if (sInstance == null) {
            synchronized (TokenPersistenceSource.class) {
                if (sInstance == null) {
                    sInstance = new TokenPersistenceSource(application);
                }
            }
        }
        return sInstance;
    }

    public LiveData<TokenModel> getLatest() {
        return mDao.getLatest();
    }

    public void insert(final TokenModel token) {
        // Clearing before inserting leaves the new token in place of the old rows; AsyncTask's
        // default serial executor runs this task to completion before the insert task starts.
        new AsyncTask<Void, Void, Void>(){
            @Override
            protected Void doInBackground(Void... voids) {
                mDao.nukeTable();
                return null;
            }
        }.execute();
        new AsyncTask<TokenModel, Void, Long>(){

            @Override
            protected Long doInBackground(TokenModel... token) {
                return mDao.insert(token[0]);
            }
        }.execute(token);
    }

    public int delete(final TokenModel token){
        return mDao.delete(token);
    }

    /**
     * Unlike insert, this runs synchronously on the caller's thread.
     */
    public void deleteAll(){
        mDao.nukeTable();
    }
}
