/*
 * Declares the Room operations on user_registry: REPLACE inserts returning row ids, deletes by
 * primary key returning row counts, a table clear, and two single-row lookups that rerun whenever
 * the table changes.
 */
package it.eldefen.peoplemobile.persistance.daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import it.eldefen.peoplemobile.models.UserRegistryModel;

import java.util.List;

@Dao
public interface UserRegistryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public long insert(UserRegistryModel user);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public List<Long> bulkInsert(List<UserRegistryModel> users);

    @Delete
    public int delete(UserRegistryModel user);

    @Delete
    public int bulkDelete(List<UserRegistryModel> users);

    /**
     * Matching uses LIKE, so % and _ in id act as wildcards; with several matches only the first
     * row is delivered, and null when there are none.
     */
    @Query("SELECT * FROM user_registry WHERE _id LIKE :id")
    public LiveData<UserRegistryModel> getById(String id);

    /**
     * The same LIKE rules apply, so e-mail comparison ignores ASCII case.
     */
    @Query("SELECT * FROM user_registry WHERE _email LIKE :email")
    public LiveData<UserRegistryModel> getByEmail(String email);

    @Query("DELETE FROM user_registry")
    public void nukeTable();

}
