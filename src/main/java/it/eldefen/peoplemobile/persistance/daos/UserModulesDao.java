/*
 * Declares the Room operations on user_modules: REPLACE inserts returning row ids, deletes by
 * primary key returning counts, a table clear, and a lookup by user.
 */
package it.eldefen.peoplemobile.persistance.daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import it.eldefen.peoplemobile.models.UserModulesModel;

import java.util.List;

@Dao
public interface UserModulesDao {


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public long insert(UserModulesModel um);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public List<Long> bulkInsert(List<UserModulesModel> ums);

    @Delete
    public int delete(UserModulesModel um);

    @Delete
    public int bulkDelete(List<UserModulesModel> ums);

    /**
     * LIKE matches ASCII letters case-insensitively and treats % and _ in email as wildcards; the
     * LiveData holds only the first matching row, or null if none match.
     */
    @Query("SELECT * FROM user_modules WHERE _user LIKE :email")
    public LiveData<UserModulesModel> getByUser(String email);

    @Query("DELETE FROM user_modules")
    public void nukeTable();

}
