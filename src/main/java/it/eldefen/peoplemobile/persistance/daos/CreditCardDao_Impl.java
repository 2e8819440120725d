/*
 * Stores and reads CreditCardModel rows in the credit_card table through RoomDatabase. Writes are
 * a replace-on-conflict bulk insert and a full-table delete, each in its own transaction on the
 * calling thread; there is no single-row insert or delete. Reads return LiveData recomputed on the
 * query executor whenever the invalidation tracker reports a change to credit_card. One
 * RoomAdapters instance converts the assignments list to text on write and back on read, so both
 * directions share its encoding.
 */
package it.eldefen.peoplemobile.persistance.daos;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import it.eldefen.peoplemobile.models.CreditCardModel;
import it.eldefen.peoplemobile.persistance.room_adapters.RoomAdapters;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CreditCardDao_Impl implements CreditCardDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCreditCardModel;

  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  // One instance serves both bind and the cursor converter.
  private final RoomAdapters __roomAdapters = new RoomAdapters();

  public CreditCardDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Built once; INSERT OR REPLACE means a card whose _id already exists replaces the stored row.
    this.__insertionAdapterOfCreditCardModel = new EntityInsertionAdapter<CreditCardModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `credit_card`(`_id`,`_codename`,`_description`,`_issue_date`,`_expiry_date`,`_note`,`_assignments`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CreditCardModel value) {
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
        // Dates are bound as integers; a null date becomes SQL NULL rather than 0, and the
        // converter restores it as null.
        if (value.getIssueDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getIssueDate());
        }
        if (value.getExpiryDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getExpiryDate());
        }
        if (value.getNote() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNote());
        }
        // Assignments are stored as JSON text.
        final String _tmp;
        // Whatever the adapter returns for the list, null included, decides between binding text
        // and NULL at index 7.
        _tmp = __roomAdapters.toJsonAssignmentList(value.getAssignments());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
      }
    };
    // Compiled once and reused by every nukeTable call.
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM credit_card";
        return _query;
      }
    };
  }

  @Override
  public List<Long> bulkInsert(List<CreditCardModel> list) {
    // One transaction for the whole list: an exception from any row rolls back all of them; the
    // result has one rowid per card in list order.
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfCreditCardModel.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTable() {
    // Released in finally after endTransaction, so the pooled statement returns even when the
    // delete throws.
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
  public LiveData<CreditCardModel> getById(String creditCardId) {
    // A null id binds NULL, which matches no row, so the LiveData emits null; any % or _ inside an
    // id acts as a LIKE wildcard.
    final String _sql = "SELECT * FROM credit_card WHERE _id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (creditCardId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, creditCardId);
    }
    return new ComputableLiveData<CreditCardModel>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected CreditCardModel compute() {
        // Registered on the first compute only and held weakly by the tracker, so this field keeps
        // it alive with the LiveData.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("credit_card") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Reruns compute on the query executor after any write to credit_card.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final CreditCardModel _result;
          // Only the first matching row is mapped.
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
        // Hands the pooled query back when this object is collected; until then every recompute
        // reuses it.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<CreditCardModel>> getAll() {
    final String _sql = "SELECT * FROM credit_card";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<CreditCardModel>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<CreditCardModel> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("credit_card") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Capacity is the row count; an empty table yields an empty list, not null.
          final List<CreditCardModel> _result = new ArrayList<CreditCardModel>(_cursor.getCount());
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

  // Maps the cursor's current row; both queries select every column of credit_card.
  private CreditCardModel __entityCursorConverter(Cursor _cursor) {
    final CreditCardModel _entity = new CreditCardModel();
    _entity.setId(_cursor.getString(_cursor.getColumnIndexOrThrow("_id")));
    _entity.setCodename(_cursor.getString(_cursor.getColumnIndexOrThrow("_codename")));
    _entity.setDescription(_cursor.getString(_cursor.getColumnIndexOrThrow("_description")));
    final int _cursorIndexOfIssueDate = _cursor.getColumnIndexOrThrow("_issue_date");
    // isNull is checked first because getLong returns 0 for NULL, which would turn a missing date
    // into a real value of zero.
    _entity.setIssueDate(_cursor.isNull(_cursorIndexOfIssueDate) ? null : _cursor.getLong(_cursorIndexOfIssueDate));
    final int _cursorIndexOfExpiryDate = _cursor.getColumnIndexOrThrow("_expiry_date");
    _entity.setExpiryDate(_cursor.isNull(_cursorIndexOfExpiryDate) ? null : _cursor.getLong(_cursorIndexOfExpiryDate));
    _entity.setNote(_cursor.getString(_cursor.getColumnIndexOrThrow("_note")));
    // Uses the adapter paired with toJsonAssignmentList in bind, so stored text reads back through
    // the same encoding.
    _entity.setAssignments(__roomAdapters.toEnumAssignmentsList(_cursor.getString(_cursor.getColumnIndexOrThrow("_assignments"))));
    return _entity;
  }
}
