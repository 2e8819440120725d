/*
 * Stores and reads rows of the token table through Room. The constructor builds three reusable
 * statements over one RoomDatabase: an INSERT OR REPLACE adapter, a delete matched on _token, and
 * a whole-table delete. Each write method wraps its statement in a transaction, so an exception
 * rolls the change back. getLatest returns a LiveData whose value is recomputed on the database's
 * query executor whenever the invalidation tracker reports a change to token.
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

import it.eldefen.peoplemobile.models.TokenModel;

import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TokenDao_Impl implements TokenDao {
  // Shared by every statement below; all writes use its transactions and all reads use its query
  // executor and invalidation tracker.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfTokenModel;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTokenModel;

  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  public TokenDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTokenModel = new EntityInsertionAdapter<TokenModel>(__db) {
      @Override
      public String createQuery() {
        // REPLACE means a row that breaks a uniqueness constraint is removed first and the new row
        // is then inserted, rather than the insert failing.
        return "INSERT OR REPLACE INTO `token`(`_token`,`_expire`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TokenModel value) {
        // Parameter 1 is _token and parameter 2 is _expire, matching the column list in the SQL; a
        // null getter value is stored as SQL NULL.
        if (value.getToken() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getToken());
        }
        if (value.getExpire() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExpire());
        }
      }
    };
    this.__deletionAdapterOfTokenModel = new EntityDeletionOrUpdateAdapter<TokenModel>(__db) {
      @Override
      public String createQuery() {
        // A model whose token is null binds NULL here, and `_token = NULL` is never true, so such
        // a delete removes 0 rows.
        return "DELETE FROM `token` WHERE `_token` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TokenModel value) {
        if (value.getToken() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getToken());
        }
      }
    };
    // One compiled statement reused across calls; each acquire must be paired with a release.
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM token";
        return _query;
      }
    };
  }

  @Override
  public long insert(TokenModel entity) {
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the new row, or -1 if the insert failed without throwing.
      long _result = __insertionAdapterOfTokenModel.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // If setTransactionSuccessful was not reached, for instance after an exception, ending the
      // transaction rolls the insert back.
      __db.endTransaction();
    }
  }

  @Override
  public int delete(TokenModel entity) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns how many rows the DELETE changed, 0 or 1 per distinct stored token.
      _total +=__deletionAdapterOfTokenModel.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int bulkDelete(List<TokenModel> entities) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per entity and sums the counts, so two models with
      // distinct stored tokens give 2; all of them commit or roll back together.
      _total +=__deletionAdapterOfTokenModel.handleMultiple(entities);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTable() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after the transaction has ended, so it is not handed to
      // another caller while still in use.
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  @Override
  public LiveData<TokenModel> getLatest() {
    // Keeps only the row whose _expire sorts highest under SQLite's comparison of the stored
    // values.
    final String _sql = "SELECT * FROM token ORDER BY _expire DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // compute runs on the query executor, not the caller's thread, when the LiveData is active and
    // its value is invalid, and again after each invalidate().
    return new ComputableLiveData<TokenModel>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected TokenModel compute() {
        if (_observer == null) {
          // Registered on the first compute only; the tracker holds it weakly, so this field is
          // what keeps it reachable while the computation object lives.
          _observer = new InvalidationTracker.Observer("token") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfToken = _cursor.getColumnIndexOrThrow("_token");
          final int _cursorIndexOfExpire = _cursor.getColumnIndexOrThrow("_expire");
          final TokenModel _result;
          // An empty table yields null instead of a model.
          if(_cursor.moveToFirst()) {
            _result = new TokenModel();
            _result.setToken(_cursor.getString(_cursorIndexOfToken));
            _result.setExpire(_cursor.getString(_cursorIndexOfExpire));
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
        // The query is acquired once per getLatest call and reused by every recompute, so it goes
        // back to Room's pool only when this object is collected.
        _statement.release();
      }
    }.getLiveData();
  }
}
