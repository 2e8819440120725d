/*
 * Keeps one Room-backed store for the Sofia token record: a lazily created singleton wraps the
 * DAO, reads come back as LiveData, and insert replaces the stored rows on background threads,
 * while delete and deleteAll call the DAO directly on the caller's thread.
 */
package it.eldefen.peoplemobile.sources.db;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import it.eldefen.peoplemobile.models.SofiaTokenModel;
import it.eldefen.peoplemobile.persistance.RoomClient;
import it.eldefen.peoplemobile.persistance.daos.SofiaTokenDao;

public class SofiaTokenPersistenceSource {

    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile SofiaTokenPersistenceSource sInstance;
    private SofiaTokenDao mDao;

    private SofiaTokenPersistenceSource(Context context) {
        // The DAO comes from the shared Room client built on the application context, so the
        // singleton holds no reference to a shorter-lived context.
        mDao = RoomClient.getInstance(context.getApplicationContext()).sofiaTokenDao();
    }

    public static SofiaTokenPersistenceSource getInstance(Application application) {
        if (sInstance == null) {
            synchronized (SofiaTokenPersistenceSource.class) {
                if (sInstance == null) {
                    sInstance = new SofiaTokenPersistenceSource(application);
                }
            }
        }
        return sInstance;
    }

    public LiveData<SofiaTokenModel> getLatest() {
        return mDao.getLatest();
    }

    public void insert(final SofiaTokenModel token) {
        // The table is cleared first and the token inserted afterwards, so the new token replaces
        // what was stored; both tasks use AsyncTask's default serial executor, which runs them one
        // at a time in submission order.
        new AsyncTask<Void, Void, Void>(){
            @Override
            protected Void doInBackground(Void... voids) {
                mDao.nukeTable();
                return null;
            }
        }.execute();
        new AsyncTask<SofiaTokenModel, Void, Long>(){

            @Override
            protected Long doInBackground(SofiaTokenModel... token) {
                // The row id returned by the DAO ends as the task's result and is not passed back
                // to the caller.
                return mDao.insert(token[0]);
            }
        }.execute(token);
    }

    /**
     * Runs synchronously on the calling thread and returns the DAO's count of deleted rows.
     */
    public int delete(final SofiaTokenModel token){
        return mDao.delete(token);
    }

    public void deleteAll(){
        mDao.nukeTable();
    }
}
