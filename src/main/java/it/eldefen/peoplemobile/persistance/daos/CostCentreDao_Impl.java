/*
 * Stores and reads CostCentreModel rows in the cost_centre table through Room's RoomDatabase.
 * Writes (single and bulk insert, delete by _id, clearing the table) each run in their own
 * transaction on the calling thread, using adapters and a shared statement built once in the
 * constructor. Reads return LiveData whose value is computed on the database's query executor and
 * recomputed whenever Room's invalidation tracker reports a change to cost_centre. Both reads turn
 * cursor rows into models through the same private converter.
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

import it.eldefen.peoplemobile.models.CostCentreModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The interface's queries name a `costcentre` table and a `_code` column; the schema has
 * `cost_centre` keyed by `_id`, which getById matches.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CostCentreDao_Impl implements CostCentreDao {
  // Shared by every adapter and query; all transactions and reads go through it.
  private final RoomDatabase __db;

  // Writes with INSERT OR REPLACE, so a row whose _id already exists is replaced instead of
  // failing the insert.
  private final EntityInsertionAdapter __insertionAdapterOfCostCentreModel;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCostCentreModel;

  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  // Only builds the adapters and the shared delete statement; no SQL runs until a DAO method is
  // called.
  public CostCentreDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCostCentreModel = new EntityInsertionAdapter<CostCentreModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `cost_centre`(`_id`,`_codename`,`_description`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CostCentreModel value) {
        // Each nullable field binds NULL explicitly; indexes 1 to 3 follow the column order in
        // createQuery.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCodename() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCodename());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
      }
    };
    this.__deletionAdapterOfCostCentreModel = new EntityDeletionOrUpdateAdapter<CostCentreModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `cost_centre` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CostCentreModel value) {
        // Deletion matches on _id alone; a model whose id is null binds NULL, and since `_id =
        // NULL` is never true in SQL it deletes nothing and returns 0.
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
        final String _query = "DELETE FROM cost_centre";
        return _query;
      }
    };
  }

  @Override
  public long insert(CostCentreModel user) {
    // The returned long is SQLite's rowid of the written row, not the text _id; the write commits
    // only if setTransactionSuccessful ran before endTransaction.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCostCentreModel.insertAndReturnId(user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> bulkInsert(List<CostCentreModel> list) {
    // All rows go in one transaction, so if any insert throws, endTransaction rolls back every
    // earlier row of the list too; the result holds one rowid per list entry, in order.
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfCostCentreModel.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(CostCentreModel user) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, 0 or 1 for one model keyed by _id.
      _total += __deletionAdapterOfCostCentreModel.handle(user);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int bulkDelete(List<CostCentreModel> list) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple sums the rows removed across the list, e.g. three models of which one has
      // no stored row gives 2.
      _total += __deletionAdapterOfCostCentreModel.handleMultiple(list);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTable() {
    // The shared statement is acquired before the transaction and released in finally after it
    // ends, so it goes back for reuse even when the delete throws.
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
  public LiveData<CostCentreModel> getById(String costCentreId) {
    // LIKE without wildcards still matches ASCII letters case-insensitively, and any % or _ in the
    // id acts as a wildcard; a null id binds NULL, which matches no row, so the LiveData holds
    // null.
    final String _sql = "SELECT * FROM cost_centre WHERE _id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (costCentreId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, costCentreId);
    }
    // Nothing is queried yet; compute runs on the query executor once the LiveData is active.
    return new ComputableLiveData<CostCentreModel>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected CostCentreModel compute() {
        // The observer is registered on the first compute only; the tracker holds it weakly, so
        // this field is what keeps it alive as long as the LiveData.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("cost_centre") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // invalidate() reruns compute on the query executor, so any write to cost_centre
              // pushes a fresh value.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final CostCentreModel _result;
          // Only the first matching row is mapped; no match yields null rather than an exception.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter(_cursor);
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
        // Returns the pooled query to RoomSQLiteQuery when this object is collected; every compute
        // reuses the same statement until then.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<CostCentreModel>> getAll() {
    final String _sql = "SELECT * FROM cost_centre";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<CostCentreModel>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<CostCentreModel> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("cost_centre") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Presized to the row count; an empty table yields an empty list, never null.
          final List<CostCentreModel> _result = new ArrayList<CostCentreModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter(_cursor));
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

  // Reads columns by name with getColumnIndexOrThrow, so a cursor lacking any of the three columns
  // throws IllegalArgumentException.
  private CostCentreModel __entityCursorConverter(Cursor _cursor) {
    final CostCentreModel _entity = new CostCentreModel();
    _entity.setId(_cursor.getString(_cursor.getColumnIndexOrThrow("_id")));
    _entity.setCodename(_cursor.getString(_cursor.getColumnIndexOrThrow("_codename")));
    _entity.setDescription(_cursor.getString(_cursor.getColumnIndexOrThrow("_description")));
    return _entity;
  }
}
