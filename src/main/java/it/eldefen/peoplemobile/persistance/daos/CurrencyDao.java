/*
 * Declares the Room operations on currency rows: replace-on-conflict inserts returning rowids,
 * deletes by primary key returning the count removed, clearing the table, and LiveData reads.
 */
package it.eldefen.peoplemobile.persistance.daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import it.eldefen.peoplemobile.models.CurrencyModel;

import java.util.List;

@Dao
public interface CurrencyDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(CurrencyModel currencyModel);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> bulkInsert(List<CurrencyModel> currencyModel);

    @Delete
    int delete(CurrencyModel currencyModel);

    @Delete
    int bulkDelete(List<CurrencyModel> currencyModel);

    @Query("DELETE FROM currency")
    void nukeTable();

    /**
     * Sorted by _codename, so observers get rows in a stable order.
     */
    @Query("SELECT * FROM currency ORDER BY _codename")
    LiveData<List<CurrencyModel>> getAll();

    /**
     * Returns a list because LIKE can match several rows, e.g. when the codename contains % or _.
     */
    @Query("SELECT * FROM currency WHERE _codename LIKE :codename")
    LiveData<List<CurrencyModel>> getByCodename(String codename);
}
