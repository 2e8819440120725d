/*
 * Stores SofiaTokenModel objects in the sofia_token table, one access token and one refresh token
 * per row. The constructor prepares an insert-or-replace over both columns, a delete matched on
 * _access_token, and a statement that clears the table. insert, delete, bulkDelete and nukeTable
 * each run their statement inside a single transaction, so a failure leaves the table unchanged.
 * getLatest returns a LiveData that queries again on the database's query executor whenever the
 * invalidation tracker reports a change to sofia_token, and emits the first row or null.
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

import it.eldefen.peoplemobile.models.SofiaTokenModel;

import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class SofiaTokenDao_Impl implements SofiaTokenDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfSofiaTokenModel;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSofiaTokenModel;

  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  public SofiaTokenDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSofiaTokenModel = new EntityInsertionAdapter<SofiaTokenModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE replaces a row that conflicts on a unique or primary key instead of failing;
        // null tokens are written as NULL.
        return "INSERT OR REPLACE INTO `sofia_token`(`_access_token`,`_refresh_token`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SofiaTokenModel value) {
        if (value.getAccessToken() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccessToken());
        }
        if (value.getRefreshToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRefreshToken());
        }
      }
    };
    this.__deletionAdapterOfSofiaTokenModel = new EntityDeletionOrUpdateAdapter<SofiaTokenModel>(__db) {
      @Override
      public String createQuery() {
        // Only the access token picks the row. A model whose access token is null matches nothing,
        // because NULL = NULL is never true in SQL.
        return "DELETE FROM `sofia_token` WHERE `_access_token` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SofiaTokenModel value) {
        if (value.getAccessToken() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccessToken());
        }
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sofia_token";
        return _query;
      }
    };
  }

  @Override
  public long insert(final SofiaTokenModel sofiaToken) {
    __db.beginTransaction();
    try {
      // Returns the new row id. If the insert throws, setTransactionSuccessful is never reached
      // and endTransaction rolls it back.
      long _result = __insertionAdapterOfSofiaTokenModel.insertAndReturnId(sofiaToken);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final SofiaTokenModel sofiaToken) {
    __db.beginTransaction();
    try {
      int _total = 0;
      _total +=__deletionAdapterOfSofiaTokenModel.handle(sofiaToken);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int bulkDelete(final List<SofiaTokenModel> tokens) {
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple runs the delete once per list element and sums the rows changed, so
      // deleting three stored tokens returns 3. All of them run in one transaction, so a failure
      // part way through also undoes the earlier deletes.
      _total +=__deletionAdapterOfSofiaTokenModel.handleMultiple(tokens);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTable() {
    // Acquired before the transaction and released in finally after it ends, so the shared
    // statement is returned even when the delete throws.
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
  public LiveData<SofiaTokenModel> getLatest() {
    final String _sql = "SELECT * FROM sofia_token LIMIT 1";
    // Pooled query with no bind arguments, held until finalize runs on this object.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<SofiaTokenModel>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected SofiaTokenModel compute() {
        // The table observer is registered once, on the first compute; the weak reference keeps
        // the tracker from holding this LiveData alive.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("sofia_token") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfAccessToken = _cursor.getColumnIndexOrThrow("_access_token");
          final int _cursorIndexOfRefreshToken = _cursor.getColumnIndexOrThrow("_refresh_token");
          final SofiaTokenModel _result;
          // Only the first row is read, and an empty table yields null.
          if(_cursor.moveToFirst()) {
            _result = new SofiaTokenModel();
            final String _tmpAccessToken;
            _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
            _result.setAccessToken(_tmpAccessToken);
            final String _tmpRefreshToken;
            _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
            _result.setRefreshToken(_tmpRefreshToken);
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
