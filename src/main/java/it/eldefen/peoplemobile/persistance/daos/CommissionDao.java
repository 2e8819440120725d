/*
 * Room data access for the commission table, implemented by CommissionDao_Impl, which runs each
 * write in a transaction and reruns LiveData reads when the table changes.
 */
package it.eldefen.peoplemobile.persistance.daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import it.eldefen.peoplemobile.models.CommissionModel;

import java.util.List;

@Dao
public interface CommissionDao {

    /**
     * REPLACE removes any row with the same primary key before inserting, so inserting an existing
     * id overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(CommissionModel user);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> bulkInsert(List<CommissionModel> list);

    @Delete
    int delete(CommissionModel user);

    @Delete
    int bulkDelete(List<CommissionModel> list);

    @Query("DELETE FROM commission")
    void nukeTable();

    @Query("SELECT * FROM commission WHERE _id LIKE :commissionId")
    LiveData<CommissionModel> getById(String commissionId);

    @Query("SELECT * FROM commission")
    LiveData<List<CommissionModel>> getAll();
}
