/*
 * Declares Room access to the ORIGINALSTAMPINGS table, with both observable and blocking reads
 * alongside replace-on-conflict inserts.
 */
package it.eldefen.peoplemobile.persistance.daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import it.eldefen.peoplemobile.models.OriginalStampingModel;

import java.util.List;

@Dao
public interface OriginalStampingsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(OriginalStampingModel originalStampingModel);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> bulkInsert(List<OriginalStampingModel> originalStampingModelList);

    @Delete
    void delete(OriginalStampingModel originalStampingModel);

    @Delete
    int bulkDelete(List<OriginalStampingModel> originalStampingModelList);

    @Query("SELECT * FROM ORIGINALSTAMPINGS")
    LiveData<List<OriginalStampingModel>> getAll();

    /**
     * Runs the query on the calling thread and returns one snapshot instead of LiveData updates.
     */
    @Query("SELECT * FROM ORIGINALSTAMPINGS")
    List<OriginalStampingModel> getAllSync();

    /**
     * from and to are bound as text; against text values BETWEEN compares lexicographically and
     * includes both ends.
     */
    @Query("SELECT * FROM ORIGINALSTAMPINGS WHERE _date BETWEEN :from AND :to")
    LiveData<List<OriginalStampingModel>> getFromTo(String from, String to);

    @Query("DELETE FROM ORIGINALSTAMPINGS WHERE _daySlot = :day")
    void deleteById(String day);

    @Query("DELETE FROM ORIGINALSTAMPINGS")
    void nukeTable();
}
