/*
 * Implements the WorkAreaDao queries for the work_area table on the RoomDatabase passed to the
 * constructor. The constructor builds three reusable statements: an insert-or-replace, a delete
 * keyed on _id, and a delete of every row. Each write method runs one of them inside its own
 * transaction. getById returns a LiveData that re-runs its SELECT on the database's query executor
 * whenever the invalidation tracker reports a change to work_area. It maps the first returned row
 * onto a WorkAreaModel.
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

import it.eldefen.peoplemobile.models.WorkAreaModel;

import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WorkAreaDao_Impl implements WorkAreaDao {
  // Every method below uses this database for transactions, the query executor and the
  // invalidation tracker, and the three statements are created against it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfWorkAreaModel;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfWorkAreaModel;

  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  public WorkAreaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The five placeholders follow the column order in the INSERT, so index 1 is _id and index 5
    // is _sofia_url. Because of OR REPLACE, a row that clashes on a unique key is deleted and the
    // new one is written instead of the insert failing.
    this.__insertionAdapterOfWorkAreaModel = new EntityInsertionAdapter<WorkAreaModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `work_area`(`_id`,`_codename`,`_business_name`,`mBusinessNameAlt`,`_sofia_url`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkAreaModel value) {
        // bindString cannot take null, so a null property is bound as SQL NULL instead; the same
        // check repeats for each of the five columns.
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
        if (value.getBusinessName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBusinessName());
        }
        if (value.getBusinessNameAlt() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBusinessNameAlt());
        }
        if (value.getSofiaUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSofiaUrl());
        }
      }
    };
    // Only _id is bound, so a delete matches rows by id alone and ignores the other fields of the
    // passed model.
    this.__deletionAdapterOfWorkAreaModel = new EntityDeletionOrUpdateAdapter<WorkAreaModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `work_area` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkAreaModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // This statement has no arguments. nukeTable acquires and releases it so the compiled
    // statement can be reused across calls.
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM work_area";
        return _query;
      }
    };
  }

  @Override
  public long insert(WorkAreaModel itemToSave) {
    // The work is committed only if setTransactionSuccessful is reached; if the insert throws,
    // endTransaction rolls it back. The value returned is the row id of the written row.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfWorkAreaModel.insertAndReturnId(itemToSave);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> bulkInsert(List<WorkAreaModel> itemToSaveList) {
    __db.beginTransaction();
    try {
      // All items are written in one transaction, so an exception part-way leaves none of them
      // stored. The result holds one row id per input item, in input order.
      List<Long> _result = __insertionAdapterOfWorkAreaModel.insertAndReturnIdsList(itemToSaveList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(WorkAreaModel entity) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, which is 0 when no row has that _id.
      _total +=__deletionAdapterOfWorkAreaModel.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int bulkDelete(List<WorkAreaModel> entities) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per entity and adds up the affected counts. For
      // example, three entities of which one is absent from the table give 2.
      _total +=__deletionAdapterOfWorkAreaModel.handleMultiple(entities);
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
      // The statement is released after the transaction ends, even when the delete failed, so the
      // next call can acquire it again.
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  @Override
  public LiveData<WorkAreaModel> getById(String id) {
    // With LIKE instead of =, SQLite compares ASCII letters without regard to case and treats %
    // and _ inside id as wildcards. Only the first matching row is used.
    final String _sql = "SELECT * FROM work_area WHERE _id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // compute runs on the query executor when the LiveData becomes active, and again after each
    // invalidate().
    return new ComputableLiveData<WorkAreaModel>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected WorkAreaModel compute() {
        // The tracker holds the observer only weakly, so it is kept in this field to stay alive as
        // long as this object. The null check registers it on the first compute only.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("work_area") {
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
          final int _cursorIndexOfCodename = _cursor.getColumnIndexOrThrow("_codename");
          final int _cursorIndexOfBusinessName = _cursor.getColumnIndexOrThrow("_business_name");
          final int _cursorIndexOfBusinessNameAlt = _cursor.getColumnIndexOrThrow("mBusinessNameAlt");
          final int _cursorIndexOfSofiaUrl = _cursor.getColumnIndexOrThrow("_sofia_url");
          final WorkAreaModel _result;
          // When no row matches, the LiveData emits null rather than throwing.
          if(_cursor.moveToFirst()) {
            _result = new WorkAreaModel();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpCodename;
            _tmpCodename = _cursor.getString(_cursorIndexOfCodename);
            _result.setCodename(_tmpCodename);
            final String _tmpBusinessName;
            _tmpBusinessName = _cursor.getString(_cursorIndexOfBusinessName);
            _result.setBusinessName(_tmpBusinessName);
            final String _tmpBusinessNameAlt;
            _tmpBusinessNameAlt = _cursor.getString(_cursorIndexOfBusinessNameAlt);
            _result.setBusinessNameAlt(_tmpBusinessNameAlt);
            final String _tmpSofiaUrl;
            _tmpSofiaUrl = _cursor.getString(_cursorIndexOfSofiaUrl);
            _result.setSofiaUrl(_tmpSofiaUrl);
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
        // The pooled query is returned only when this object is collected, because compute may
        // re-run the same bound statement at any time before then.
        _statement.release();
      }
    }.getLiveData();
  }
}
