/*
 * Implements CommissionDao by binding CommissionModel fields to SQL against a RoomDatabase. Each
 * write wraps its statement in beginTransaction, setTransactionSuccessful and endTransaction, so
 * an exception skips the success mark and the work rolls back. Each read returns LiveData backed
 * by a ComputableLiveData. That object runs the query on the database's query executor and
 * registers an invalidation observer on the commission table, so any later write to that table
 * triggers a fresh query. The insert binding and the cursor reads share one column order: id,
 * description, customer id, customer description.
 */
package it.eldefen.peoplemobile.persistance.daos;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import it.eldefen.peoplemobile.models.CommissionModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class CommissionDao_Impl implements CommissionDao {
  /**
   * Database whose transactions, query executor and invalidation tracker every method here uses.
   */
  private final RoomDatabase __db;

  /**
   * Prepares the INSERT OR REPLACE statement and binds one model at a time into it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCommissionModel;

  /**
   * Binds only the id, so a delete matches on _id alone, whatever the other fields hold.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCommissionModel;

  /**
   * Shared DELETE statement; each acquire must be paired with a release so the statement can be
   * handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  public CommissionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommissionModel = new EntityInsertionAdapter<CommissionModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `commission`(`_id`,`_description`,`_customer_id`,`_customer_description`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommissionModel value) {
        // Each null getter value is bound with bindNull because bindString does not accept null;
        // the column is then stored as NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        if (value.getCustomerId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCustomerId());
        }
        if (value.getCustomerDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCustomerDescription());
        }
      }
    };
    this.__deletionAdapterOfCommissionModel = new EntityDeletionOrUpdateAdapter<CommissionModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `commission` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommissionModel value) {
        // A model with a null id binds NULL, and _id = NULL matches no row, so deleting it removes
        // nothing and returns 0.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM commission";
        return _query;
      }
    };
  }

  @Override
  public long insert(CommissionModel user) {
    // Returns the SQLite rowid of the inserted row, not the string _id.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCommissionModel.insertAndReturnId(user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> bulkInsert(List<CommissionModel> list) {
    // All models go in under one transaction, so a failure part way through leaves none of them
    // written; the list holds one rowid per model, in input order.
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfCommissionModel.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(CommissionModel user) {
    __db.beginTransaction();
    try {
      // handle returns the number of rows the DELETE removed, so 0 means no row had that id.
      int total = 0;
      total += __deletionAdapterOfCommissionModel.handle(user);
      __db.setTransactionSuccessful();
      return total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int bulkDelete(List<CommissionModel> list) {
    __db.beginTransaction();
    try {
      int total = 0;
      // handleMultiple binds and runs the delete once per model and sums the rows removed.
      total += __deletionAdapterOfCommissionModel.handleMultiple(list);
      __db.setTransactionSuccessful();
      return total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTable() {
    // The statement is released in finally after endTransaction, so it goes back to the shared
    // slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  @Override
  public LiveData<List<CommissionModel>> getAll() {
    final String _sql = "SELECT * FROM commission";
    // The statement takes no arguments and lives as long as the returned LiveData; finalize
    // releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<CommissionModel>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<CommissionModel> compute() {
        // The observer is created on the first compute only and kept in a field, because
        // addWeakObserver holds it weakly and an unreferenced observer could be collected.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("commission") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // invalidate makes ComputableLiveData run compute again on the executor and publish
              // the new list.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Runs on the query executor, not the caller's thread; the cursor is closed in finally
        // even if a column lookup throws.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column indexes are looked up by name once per query; getColumnIndexOrThrow fails if
          // the result lacks a column.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("_description");
          final int _cursorIndexOfCustomerId = _cursor.getColumnIndexOrThrow("_customer_id");
          final int _cursorIndexOfCustomerDescription = _cursor.getColumnIndexOrThrow("_customer_description");
          // Sized to the row count; an empty table yields an empty list, never null.
          final List<CommissionModel> _result = new ArrayList<CommissionModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CommissionModel _item;
            _item = new CommissionModel();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final String _tmpCustomerId;
            _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
            _item.setCustomerId(_tmpCustomerId);
            final String _tmpCustomerDescription;
            _tmpCustomerDescription = _cursor.getString(_cursorIndexOfCustomerDescription);
            _item.setCustomerDescription(_tmpCustomerDescription);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled statement when this object is finalized.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<CommissionModel> getById(String commissionId) {
    // LIKE makes % and _ in commissionId act as wildcards, as in the interface query.
    final String _sql = "SELECT * FROM commission WHERE _id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and LIKE NULL matches nothing, so the LiveData value is null.
    if (commissionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, commissionId);
    }
    return new ComputableLiveData<CommissionModel>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected CommissionModel compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("commission") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("_description");
          final int _cursorIndexOfCustomerId = _cursor.getColumnIndexOrThrow("_customer_id");
          final int _cursorIndexOfCustomerDescription = _cursor.getColumnIndexOrThrow("_customer_description");
          final CommissionModel _result;
          // Only the first matching row is read; with no match the LiveData value is null.
          if(_cursor.moveToFirst()) {
            _result = new CommissionModel();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _result.setDescription(_tmpDescription);
            final String _tmpCustomerId;
            _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
            _result.setCustomerId(_tmpCustomerId);
            final String _tmpCustomerDescription;
            _tmpCustomerDescription = _cursor.getString(_cursorIndexOfCustomerDescription);
            _result.setCustomerDescription(_tmpCustomerDescription);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
