/*
 * Caches the vehicle list in Room behind a singleton: reads return LiveData for the whole list or
 * one vehicle looked up by license plate, and insert replaces the whole table with a new list by
 * clearing it and bulk inserting in two background tasks queued in that order.
 */
package it.eldefen.peoplemobile.sources.db;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import it.eldefen.peoplemobile.models.VehicleModel;
import it.eldefen.peoplemobile.persistance.RoomClient;
import it.eldefen.peoplemobile.persistance.daos.VehicleDao;

import java.util.List;

public class VehiclePersistenceSource {

    /**
     * Volatile so the double-checked locking in getInstance never exposes a partially built
     * instance.
     */
    private static volatile VehiclePersistenceSource sInstance;
    private VehicleDao mDao;

    private VehiclePersistenceSource(Context context) {
        mDao = RoomClient.getInstance(context.getApplicationContext()).vehicleDao();
    }

    /**
     * The first caller's Application builds the instance; later arguments have no effect.
     */
    public static VehiclePersistenceSource getInstance(Application application) {
        if (sInstance == null) {
            synchronized (VehiclePersistenceSource.class) {
                if (sInstance == null) {
                    sInstance = new VehiclePersistenceSource(application);
                }
            }
        }
        return sInstance;
    }

    public LiveData<List<VehicleModel>> getAll(){
        return mDao.getAll();
    }

    /**
     * The plate string is handed to the DAO lookup unchanged.
     */
    public LiveData<VehicleModel> getById(String licenseplate){
        return mDao.getById(licenseplate);
    }

    public void insert(final List<VehicleModel> vehicles) {
        // The table is emptied before the bulk insert, so the stored vehicles become exactly the
        // new list; AsyncTask's default serial executor keeps the two tasks in this order.
        new AsyncTask<Void, Void, Void>(){
            @Override
            protected Void doInBackground(Void... voids) {
                mDao.nukeTable();
                return null;
            }
        }.execute();
        new AsyncTask<List<VehicleModel>, Void, Void>(){

            @Override
            protected Void doInBackground(List<VehicleModel>... vehicles) {
                // The list arrives as the first varargs element because it was passed as the
                // single execute argument.
                mDao.bulkInsert(vehicles[0]);
                return null;
            }
        }.execute(vehicles);
    }
}
