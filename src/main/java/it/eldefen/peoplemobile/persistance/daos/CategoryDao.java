/*
 * Room data access for the categories table: replace-on-conflict inserts, deletes by entity, a
 * full wipe, and LiveData reads.
 */
package it.eldefen.peoplemobile.persistance.daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import it.eldefen.peoplemobile.models.CategoryModel;

import java.util.List;

@Dao
public interface CategoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(CategoryModel user);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> bulkInsert(List<CategoryModel> list);

    @Delete
    int delete(CategoryModel user);

    @Delete
    int bulkDelete(List<CategoryModel> list);

    @Query("DELETE FROM categories")
    void nukeTable();

    /**
     * LIKE treats % and _ in categoryId as wildcards, so several rows can match; the single-model
     * LiveData then carries the first one, or null when none match.
     */
    @Query("SELECT * FROM categories WHERE _id LIKE :categoryId")
    LiveData<CategoryModel> getById(String categoryId);

    @Query("SELECT * From categories")
    LiveData<List<CategoryModel>> getAll();

    @Query("SELECT * FROM categories WHERE _id in (:ids)")
    LiveData<List<CategoryModel>> getSubsetByIds(List<String> ids);
}
