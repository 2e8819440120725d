/*
 * Room data access for the containers table: replace-on-conflict writes, deletes, a full wipe, and
 * LiveData reads filtered by id, status or time, with the filtered and limited reads ordered
 * newest _datetime first.
 */
package it.eldefen.peoplemobile.persistance.daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import it.eldefen.peoplemobile.enums.ContainerStatus;
import it.eldefen.peoplemobile.models.ContainerModel;

import java.util.List;

@Dao
public interface ContainerDao {

    /**
     * REPLACE overwrites any row with the same primary key instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(ContainerModel user);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> bulkInsert(List<ContainerModel> list);

    @Delete
    int delete(ContainerModel user);

    @Delete
    int bulkDelete(List<ContainerModel> list);

    @Query("DELETE FROM containers")
    void nukeTable();

    /**
     * LIKE lets % and _ in containerId match several rows; the LiveData carries only the first, or
     * null when none match.
     */
    @Query("SELECT * FROM containers WHERE _id LIKE :containerId")
    LiveData<ContainerModel> getById(String containerId);

    @Query("SELECT * From containers")
    LiveData<List<ContainerModel>> getAll();

    //sort by datetime in desc order + limit
    @Query("SELECT * From containers order by _datetime desc limit :limit")
    LiveData<List<ContainerModel>> getSome(int limit);

    @Query("SELECT * FROM containers WHERE _status= :status order by _datetime desc ")
    LiveData<List<ContainerModel>> getByStatus(ContainerStatus status);

    /**
     * BETWEEN includes both ends, so rows at exactly from or to are returned; the filter uses
     * _startdatetime while the ordering uses _datetime.
     */
    @Query("SELECT * FROM containers WHERE _startdatetime between :from and :to order by _datetime desc ")
    LiveData<List<ContainerModel>> getByPeriod(long from, long to);

    // the status and period filters are applied only when their parameters are not null
    @Query("SELECT * FROM containers WHERE ( case when :status is not null then _status= :status else 1 end) AND (case when :from is not null then _datetime between  :from and :to else 1 end) order by _datetime desc  ")
    LiveData<List<ContainerModel>> getByStatusAndPeriod(Integer status, String from, String to);

}
