/*
 * Implements CurrencyDao on a RoomDatabase for the currency table, with columns _codename and
 * _description. Writes use statements built once in the constructor: an insert-or-replace adapter,
 * a delete adapter matched on _codename, and a reusable clear-table statement. Each write runs in
 * its own transaction. Reads return LiveData that re-runs its query on the database's query
 * executor whenever the invalidation tracker reports a change to currency.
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

import it.eldefen.peoplemobile.models.CurrencyModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class CurrencyDao_Impl implements CurrencyDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCurrencyModel;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCurrencyModel;

  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  public CurrencyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE removes an existing row that clashes on a key and writes the new one,
    // instead of failing.
    this.__insertionAdapterOfCurrencyModel = new EntityInsertionAdapter<CurrencyModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `currency`(`_codename`,`_description`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurrencyModel value) {
        // Nulls are bound as SQL NULL rather than passed to bindString; parameter 1 is _codename
        // and 2 is _description, matching the column order in the query.
        if (value.getCodename() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCodename());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
      }
    };
    // Rows are matched on _codename alone, so the description of the passed model plays no part in
    // what is removed.
    this.__deletionAdapterOfCurrencyModel = new EntityDeletionOrUpdateAdapter<CurrencyModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `currency` WHERE `_codename` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurrencyModel value) {
        if (value.getCodename() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCodename());
        }
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM currency";
        return _query;
      }
    };
  }

  @Override
  public long insert(CurrencyModel currencyModel) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCurrencyModel.insertAndReturnId(currencyModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs even when the insert throws; without the success mark set, the transaction is rolled
      // back.
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> bulkInsert(List<CurrencyModel> currencyModel) {
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on any item rolls back every
      // item; the ids come back in input order.
      List<Long> _result = __insertionAdapterOfCurrencyModel.insertAndReturnIdsList(currencyModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(CurrencyModel currencyModel) {
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the number of rows removed, 0 when no row has that codename.
      _total += __deletionAdapterOfCurrencyModel.handle(currencyModel);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int bulkDelete(List<CurrencyModel> currencyModel) {
    __db.beginTransaction();
    try {
      int _total = 0;
      // The counts for each model are summed; for example, three models of which one is absent
      // give 2.
      _total += __deletionAdapterOfCurrencyModel.handleMultiple(currencyModel);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTable() {
    // The shared statement is acquired before the transaction and released in the finally after it
    // ends, so it goes back even if the delete throws.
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
  public LiveData<List<CurrencyModel>> getAll() {
    final String _sql = "SELECT * FROM currency ORDER BY _codename";
    // One query object is acquired per getAll call and reused by every recompute; it is released
    // only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<CurrencyModel>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<CurrencyModel> compute() {
        // The observer is registered lazily on the first compute, on the query executor, and only
        // once per LiveData.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("currency") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any write to currency, including the insert, delete and nukeTable methods here,
              // marks the data stale so compute runs again and posts a fresh list.
              invalidate();
            }
          };
          // Registered weakly, so the tracker does not keep this LiveData alive.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are looked up by name, so the column order of SELECT * does not matter; a
          // missing column throws IllegalArgumentException.
          final int _cursorIndexOfCodename = _cursor.getColumnIndexOrThrow("_codename");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("_description");
          final List<CurrencyModel> _result = new ArrayList<CurrencyModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CurrencyModel _item;
            _item = new CurrencyModel();
            final String _tmpCodename;
            _tmpCodename = _cursor.getString(_cursorIndexOfCodename);
            _item.setCodename(_tmpCodename);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on both return and exception; the query object stays bound for
          // the next recompute.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<CurrencyModel>> getByCodename(String codename) {
    // LIKE treats % and _ in codename as wildcards and, in SQLite, ignores ASCII case, so "eur"
    // matches EUR.
    final String _sql = "SELECT * FROM currency WHERE _codename LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and LIKE NULL matches no row, so the LiveData holds an empty
    // list.
    if (codename == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, codename);
    }
    return new ComputableLiveData<List<CurrencyModel>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<CurrencyModel> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("currency") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfCodename = _cursor.getColumnIndexOrThrow("_codename");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("_description");
          final List<CurrencyModel> _result = new ArrayList<CurrencyModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CurrencyModel _item;
            _item = new CurrencyModel();
            final String _tmpCodename;
            _tmpCodename = _cursor.getString(_cursorIndexOfCodename);
            _item.setCodename(_tmpCodename);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            _result.add(_item);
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
