/*
 * Declares the operations on the sofia_token table: insert or replace one row, delete one row or a
 * list of rows, clear the table, and observe a single row as LiveData.
 */
package it.eldefen.peoplemobile.persistance.daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import it.eldefen.peoplemobile.models.SofiaTokenModel;

import java.util.List;

@Dao
public interface SofiaTokenDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(SofiaTokenModel token);

    @Delete
    int delete(SofiaTokenModel token);

    @Delete
    int bulkDelete(List<SofiaTokenModel> tokens);

    // IMPORTANT: !!! PREPARE A NUKE METHOD FOR YOUR TABLE!!!
    @Query( "DELETE FROM sofia_token" )
    void nukeTable();

    /**
     * Reads at most one row, with no ordering applied; an empty table gives a null value.
     */
    @Query("SELECT * FROM sofia_token LIMIT 1")
    LiveData<SofiaTokenModel> getLatest();
}
