/*
 * Declares the Room queries for the EXPENSES table; Room supplies the implementation, and each
 * LiveData result is queried again when the table changes.
 */
package it.eldefen.peoplemobile.persistance.daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import it.eldefen.peoplemobile.models.ExpenseModel;

import java.util.List;

@Dao
public interface ExpenseDao {

    /**
     * REPLACE overwrites a row whose key clashes with the inserted one instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(ExpenseModel expenseModel);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> bulkInsert(List<ExpenseModel> expenseModelList);

    @Delete
    int delete(ExpenseModel expenseModel);

    @Delete
    int bulkDelete(List<ExpenseModel> expenseModelList);

    @Query("DELETE FROM EXPENSES")
    void nukeTable();

    @Query("SELECT * FROM EXPENSES")
    LiveData<List<ExpenseModel>> getAll();

    /**
     * Newest first by _expenseDate; the count and sum queries below filter on the same _cId, and a
     * SUM over no matching rows yields null rather than 0.
     */
    @Query("SELECT * FROM EXPENSES WHERE _cId = :idContainer ORDER BY _expenseDate DESC")
    LiveData<List<ExpenseModel>> getByContainerId(String idContainer);

    /**
     * BETWEEN includes both ends: from 100 to 200 returns rows dated 100 and 200.
     */
    @Query("SELECT * FROM EXPENSES WHERE _expenseDate BETWEEN :from AND :to ORDER BY _expenseDate DESC")
    LiveData<List<ExpenseModel>> getByPeriod(long from, long to);

    /**
     * Emits null when no row has that codename.
     */
    @Query("SELECT * FROM EXPENSES WHERE _codename = :codename")
    LiveData<ExpenseModel> getById(String codename);

    //COUNT

    @Query("SELECT COUNT(_codename) FROM EXPENSES WHERE _cId = :containerId")
    LiveData<Integer> getCountByContainerId(String containerId);

    //SUM AMOUNT

    @Query("SELECT SUM(_amount) FROM EXPENSES WHERE _cId = :containerId")
    LiveData<Double> getSumByContainerId(String containerId);

    //SUM REIMBURSABLE

    @Query("SELECT SUM(_amount) FROM EXPENSES WHERE _cId = :containerId AND _isReimbursable = 1")
    LiveData<Double> getReimbursableSumByContainerId(String containerId);

}
