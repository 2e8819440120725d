/*
 * Declares the Room operations on work_area: REPLACE inserts returning row ids, deletes by primary
 * key returning counts, a table clear, and an id lookup as LiveData.
 */
package it.eldefen.peoplemobile.persistance.daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import it.eldefen.peoplemobile.models.WorkAreaModel;

import java.util.List;

@Dao
public interface WorkAreaDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public long insert(WorkAreaModel wam);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public List<Long> bulkInsert(List<WorkAreaModel> wams);

    @Delete
    public int delete(WorkAreaModel wam);

    @Delete
    public int bulkDelete(List<WorkAreaModel> wams);

    /**
     * LIKE treats % and _ in id as wildcards and ignores ASCII case; the first match is delivered,
     * or null when no row matches.
     */
    @Query("SELECT * FROM work_area WHERE _id LIKE :id")
    public LiveData<WorkAreaModel> getById(String id);

    @Query("DELETE FROM work_area")
    public void nukeTable();

}
