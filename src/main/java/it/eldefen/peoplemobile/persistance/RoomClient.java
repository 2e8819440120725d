/*
 * Declares the app's single Room database over fifteen entity tables, with one DAO accessor per
 * table that Room implements. Callers take the shared instance from getInstance and then call a
 * DAO accessor such as commissionDao() to reach a table. Every DAO obtained from that instance
 * works on the same database file, so writes through one DAO are seen by reads through another.
 */
package it.eldefen.peoplemobile.persistance;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import it.eldefen.peoplemobile.models.CategoryModel;
import it.eldefen.peoplemobile.models.CommissionModel;
import it.eldefen.peoplemobile.models.ContainerModel;
import it.eldefen.peoplemobile.models.CostCentreModel;
import it.eldefen.peoplemobile.models.CreditCardModel;
import it.eldefen.peoplemobile.models.CurrencyModel;
import it.eldefen.peoplemobile.models.ExpenseModel;
import it.eldefen.peoplemobile.models.OriginalStampingModel;
import it.eldefen.peoplemobile.models.ParametersModel;
import it.eldefen.peoplemobile.models.SofiaTokenModel;
import it.eldefen.peoplemobile.models.TokenModel;
import it.eldefen.peoplemobile.models.UserModulesModel;
import it.eldefen.peoplemobile.models.UserRegistryModel;
import it.eldefen.peoplemobile.models.VehicleModel;
import it.eldefen.peoplemobile.models.WorkAreaModel;
import it.eldefen.peoplemobile.persistance.daos.CategoryDao;
import it.eldefen.peoplemobile.persistance.daos.CommissionDao;
import it.eldefen.peoplemobile.persistance.daos.ContainerDao;
import it.eldefen.peoplemobile.persistance.daos.CostCentreDao;
import it.eldefen.peoplemobile.persistance.daos.CreditCardDao;
import it.eldefen.peoplemobile.persistance.daos.CurrencyDao;
import it.eldefen.peoplemobile.persistance.daos.ExpenseDao;
import it.eldefen.peoplemobile.persistance.daos.OriginalStampingsDao;
import it.eldefen.peoplemobile.persistance.daos.ParametersDao;
import it.eldefen.peoplemobile.persistance.daos.SofiaTokenDao;
import it.eldefen.peoplemobile.persistance.daos.TokenDao;
import it.eldefen.peoplemobile.persistance.daos.UserModulesDao;
import it.eldefen.peoplemobile.persistance.daos.UserRegistryDao;
import it.eldefen.peoplemobile.persistance.daos.VehicleDao;
import it.eldefen.peoplemobile.persistance.daos.WorkAreaDao;

/**
 * Version 1 is the stored schema version; when it differs from the version on the device and no
 * migration is given, the destructive fallback in getInstance applies.
 */
@Database(entities = {CommissionModel.class, CategoryModel.class, UserRegistryModel.class, VehicleModel.class, CreditCardModel.class, CurrencyModel.class, ExpenseModel.class, CostCentreModel.class, WorkAreaModel.class, OriginalStampingModel.class, TokenModel.class, ParametersModel.class, UserModulesModel.class, SofiaTokenModel.class, ContainerModel.class}, version = 1,exportSchema = true)
public abstract class RoomClient extends RoomDatabase {

    // File name of the SQLite database; a different name opens a separate, empty database.
    private static final String DBNAME = "db-peoplemobile";

    public abstract CommissionDao commissionDao();

    public abstract CategoryDao categoryDao();

    public abstract UserRegistryDao userRegistryDao();

    public abstract VehicleDao vehicleDao();

    public abstract ExpenseDao expenseDao();

    public abstract CreditCardDao creditCardDao();

    public abstract CurrencyDao currencyDao();

    public abstract CostCentreDao costCentreDao();

    public abstract WorkAreaDao workAreaDao();

    public abstract OriginalStampingsDao originalStampingsDao();

    public abstract TokenDao tokenDao();

    public abstract ParametersDao mParametersDao();

    public abstract UserModulesDao userModulesDao();

    public abstract SofiaTokenDao sofiaTokenDao();

    public abstract ContainerDao containerDao();

    // volatile so a thread that reads a non-null reference also sees the fully built database in
    // the double-checked lock below.
    private static volatile RoomClient sInstance;

    // Builds the database lazily, once: the unlocked check keeps later calls cheap, and the second
    // check inside the lock stops two threads that both saw null from each building an instance.
    // After the first call, the context argument is ignored.
    public static RoomClient getInstance(final Context context) {
        if (sInstance == null) {
            synchronized (RoomClient.class) {
                if (sInstance == null) {
                    // allowMainThreadQueries lets DAO calls run on the UI thread without Room
                    // throwing; fallbackToDestructiveMigration drops and recreates the tables,
                    // losing stored rows, when the stored version differs and no migration exists.
                    sInstance = Room.databaseBuilder(context, RoomClient.class, DBNAME).allowMainThreadQueries().fallbackToDestructiveMigration().build();
                }
            }
        }
        return sInstance;
    }

}
