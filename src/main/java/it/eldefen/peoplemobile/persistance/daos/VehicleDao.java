/*
 * Declares the Room operations on vehicle: REPLACE inserts, deletes matched on the primary key, a
 * table clear, and two LiveData reads that are recomputed whenever the table changes.
 */
package it.eldefen.peoplemobile.persistance.daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import it.eldefen.peoplemobile.models.VehicleModel;

import java.util.List;

@Dao
public interface VehicleDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public long insert(VehicleModel vm);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public List<Long> bulkInsert(List<VehicleModel> vms);

    @Delete
    public int delete(VehicleModel vm);

    @Delete
    public int bulkDelete(List<VehicleModel> vms);

    /**
     * Delivers every row; an empty table gives an empty list, not null.
     */
    @Query("SELECT * FROM vehicle")
    public LiveData<List<VehicleModel>> getAll();

    /**
     * LIKE treats % and _ in id as wildcards; only the first matching row is delivered, or null.
     */
    @Query("SELECT * FROM vehicle WHERE _id LIKE :id")
    public LiveData<VehicleModel> getById(String id);

    @Query("DELETE FROM vehicle")
    public void nukeTable();

}
