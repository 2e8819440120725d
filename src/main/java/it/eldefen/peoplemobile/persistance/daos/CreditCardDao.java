/*
 * Declares the Room operations on credit_card rows: a replace-on-conflict bulk insert, clearing
 * the table, and LiveData reads of one card by id or of all cards.
 */
package it.eldefen.peoplemobile.persistance.daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import it.eldefen.peoplemobile.models.CreditCardModel;

import java.util.List;

@Dao
public interface CreditCardDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> bulkInsert(List<CreditCardModel> list);

    @Query("DELETE FROM credit_card")
    void nukeTable();

    /**
     * LIKE makes the id match case-insensitive for ASCII letters.
     */
    @Query("SELECT * FROM credit_card WHERE _id LIKE :creditCardId")
    LiveData<CreditCardModel> getById(String creditCardId);

    @Query("SELECT * FROM credit_card")
    LiveData<List<CreditCardModel>> getAll();
}
