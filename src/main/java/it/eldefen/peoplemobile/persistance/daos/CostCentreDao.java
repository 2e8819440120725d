/*
 * Room data access for the costcentre table: replace-on-conflict inserts, deletes, a full wipe,
 * and LiveData reads.
 */
package it.eldefen.peoplemobile.persistance.daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import it.eldefen.peoplemobile.models.CostCentreModel;

import java.util.List;

@Dao
public interface CostCentreDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(CostCentreModel user);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> bulkInsert(List<CostCentreModel> list);

    @Delete
    int delete(CostCentreModel user);

    @Delete
    int bulkDelete(List<CostCentreModel> list);

    @Query("DELETE FROM costcentre")
    void nukeTable();

    /**
     * Matches on the _code column, not an id column; LIKE wildcards can match several rows, and
     * the LiveData carries only the first.
     */
    @Query("SELECT * FROM costcentre WHERE _code LIKE :costCentreId")
    LiveData<CostCentreModel> getById(String costCentreId);

    @Query("SELECT * From costcentre")
    LiveData<List<CostCentreModel>> getAll();
}
