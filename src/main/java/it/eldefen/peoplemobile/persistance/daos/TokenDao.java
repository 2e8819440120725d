/*
 * Declares the operations on the token table: insert or replace one TokenModel, delete one row or
 * a list of rows, clear the table, and observe at most one row as LiveData.
 */
package it.eldefen.peoplemobile.persistance.daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import it.eldefen.peoplemobile.models.TokenModel;

import java.util.List;

@Dao
public interface TokenDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(TokenModel token);

    @Delete
    int delete(TokenModel token);

    @Delete
    int bulkDelete(List<TokenModel> tokens);

    // IMPORTANT: !!! PREPARE A NUKE METHOD FOR YOUR TABLE!!!
    @Query( "DELETE FROM token" )
    void nukeTable();

    /**
     * No ordering is applied to the single row returned.
     */
    @Query("SELECT * FROM token LIMIT 1")
    LiveData<TokenModel> getLatest();
}
