/*
 * Stores ContainerModel rows in the container table and reads them back through Room. Every write
 * runs inside its own transaction and returns once that transaction has ended. Every read returns
 * LiveData whose query runs on the database's query executor, first when the LiveData becomes
 * active and again whenever the container table is invalidated. All reads map rows through one
 * cursor converter, and writes and reads share one RoomAdapters instance, so the status enum and
 * its integer column stay in step. The insert binding and the converter both depend on the nine
 * column names listed in the INSERT text.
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

import it.eldefen.peoplemobile.enums.ContainerStatus;
import it.eldefen.peoplemobile.models.ContainerModel;
import it.eldefen.peoplemobile.persistance.room_adapters.RoomAdapters;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The interface's queries name a `containers` table with `_datetime` and `_startdatetime`
 * columns. The schema's table is `container`, and its only date a container is sorted or filtered
 * by is `_start_date`, which stands for both. The expense list is not stored.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContainerDao_Impl implements ContainerDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfContainerModel;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfContainerModel;

  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  // A single converter is shared by the insert binding, the status queries and the cursor
  // converter, so a status maps to the same integer in both directions.
  private final RoomAdapters __roomAdapters = new RoomAdapters();

  public ContainerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // With INSERT OR REPLACE, a model whose _id is already stored removes the old row and inserts
    // this one in its place instead of failing.
    this.__insertionAdapterOfContainerModel = new EntityInsertionAdapter<ContainerModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `container`(`_id`,`_description`,`_location`,`_start_date`,`_end_date`,`_status`,`_payment_date`,`_note_supervisor`,`_is_trip`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContainerModel value) {
        // Bind indices 1 to 9 follow the column order in the INSERT text. Reordering one side
        // without the other puts values into the wrong columns.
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
        if (value.getLocation() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocation());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getEndDate());
        }
        // Status has no null branch. Whatever integer the converter returns for the model's status
        // is written.
        stmt.bindLong(6, __roomAdapters.toIntegerExpenseStatus(value.getStatus()));
        if (value.getPaymentDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPaymentDate());
        }
        if (value.getNoteSupervisor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNoteSupervisor());
        }
        // Tri-state Boolean: null as NULL, true as 1, false as 0.
        if (value.getTrip() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getTrip() ? 1 : 0);
        }
      }
    };
    // Deletes match only on _id and ignore the model's other fields. A model whose id is not
    // stored deletes nothing and counts 0.
    this.__deletionAdapterOfContainerModel = new EntityDeletionOrUpdateAdapter<ContainerModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `container` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContainerModel value) {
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
        final String _query = "DELETE FROM container";
        return _query;
      }
    };
  }

  @Override
  public long insert(ContainerModel user) {
    __db.beginTransaction();
    try {
      // This returns the rowid of the inserted row, or -1 when SQLite reports the insert as failed
      // without throwing.
      long _result = __insertionAdapterOfContainerModel.insertAndReturnId(user);
      // If this line is not reached, endTransaction in the finally block rolls the write back. An
      // exception skips it, so a failed insert leaves the table unchanged.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> bulkInsert(List<ContainerModel> list) {
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so one failure rolls back every row. The ids come
      // back in list order, and an empty list gives an empty result.
      List<Long> _result = __insertionAdapterOfContainerModel.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(ContainerModel user) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows the DELETE changed for this model's id.
      _total += __deletionAdapterOfContainerModel.handle(user);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int bulkDelete(List<ContainerModel> list) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per model and sums the counts. For example, three
      // models of which one is not stored give 2.
      _total += __deletionAdapterOfContainerModel.handleMultiple(list);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTable() {
    // The shared statement is taken from Room's pool before the transaction starts and given back
    // in finally after it ends, so it is released even when the delete throws.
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
  public LiveData<ContainerModel> getById(String containerId) {
    // Only the first row of the cursor becomes the result. When nothing matches, the LiveData
    // holds null.
    final String _sql = "SELECT * FROM container WHERE _id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (containerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, containerId);
    }
    // The statement stays acquired for the LiveData's whole life because compute runs it again on
    // every invalidation. finalize returns it to the pool once the LiveData object is collected.
    return new ComputableLiveData<ContainerModel>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected ContainerModel compute() {
        // The observer is registered on the first compute rather than at construction, so nothing
        // is watched until the LiveData is first active. It is added as a weak observer, so the
        // tracker does not keep this object alive.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("container") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // invalidate schedules compute again on the query executor, so observers receive the
              // re-read row.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final ContainerModel _result;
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
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<ContainerModel>> getAll() {
    final String _sql = "SELECT * From container";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __queryList(_statement);
  }

  @Override
  public LiveData<List<ContainerModel>> getSome(int limit) {
    final String _sql = "SELECT * From container order by _start_date desc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Here 5 returns the five containers with the latest _start_date. In SQLite a negative limit
    // means no limit.
    _statement.bindLong(1, limit);
    return __queryList(_statement);
  }

  @Override
  public LiveData<List<ContainerModel>> getByStatus(ContainerStatus status) {
    final String _sql = "SELECT * FROM container WHERE _status= ? order by _start_date desc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The enum goes through the same converter used on insert, so it matches the stored integer.
    _statement.bindLong(1, __roomAdapters.toIntegerExpenseStatus(status));
    return __queryList(_statement);
  }

  @Override
  public LiveData<List<ContainerModel>> getByPeriod(long from, long to) {
    // BETWEEN includes both ends: from 100 and to 200 keeps rows whose _start_date is 100, 150 or
    // 200. A from value greater than to returns an empty list.
    final String _sql = "SELECT * FROM container WHERE _start_date between ? and ? order by _start_date desc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, from);
    _statement.bindLong(2, to);
    return __queryList(_statement);
  }

  @Override
  public LiveData<List<ContainerModel>> getByStatusAndPeriod(Integer status, String from, String to) {
    // Each use of a named parameter in the query is its own placeholder, bound to the same value.
    final String _sql = "SELECT * FROM container WHERE ( case when ? is not null then _status= ? else 1 end) AND (case when ? is not null then _start_date between  ? and ? else 1 end) order by _start_date desc  ";
    // The five placeholders are paired for the two CASE tests: 1 and 2 for status, 3 and 4 for
    // from, and 5 for to.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    // A null status makes the first CASE yield 1, so status does not filter. For example, status 2
    // with from null keeps every row whose _status is 2, over any period.
    if (status == null) {
      _statement.bindNull(1);
      _statement.bindNull(2);
    } else {
      _statement.bindLong(1, status);
      _statement.bindLong(2, status);
    }
    // Only from switches the period filter on. With from set and to null, BETWEEN against NULL
    // yields NULL, which WHERE treats as false, so no row matches.
    if (from == null) {
      _statement.bindNull(3);
      _statement.bindNull(4);
    } else {
      _statement.bindString(3, from);
      _statement.bindString(4, from);
    }
    if (to == null) {
      _statement.bindNull(5);
    } else {
      _statement.bindString(5, to);
    }
    return __queryList(_statement);
  }

  // Runs a list query and reruns it whenever the container table changes.
  private LiveData<List<ContainerModel>> __queryList(final RoomSQLiteQuery _statement) {
    // Every list query uses this method. It follows the same observe-and-recompute scheme as
    // getById, but yields an empty list rather than null when no row matches.
    return new ComputableLiveData<List<ContainerModel>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<ContainerModel> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("container") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // The list is presized to the cursor's row count. Starting before the first row,
          // moveToNext visits each row once.
          final List<ContainerModel> _result = new ArrayList<ContainerModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter(_cursor));
          }
          return _result;
        } finally {
          // Closing the cursor in finally frees it even when the converter throws partway through.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  private ContainerModel __entityCursorConverter(Cursor _cursor) {
    final ContainerModel _entity = new ContainerModel();
    // getColumnIndexOrThrow throws IllegalArgumentException if a column is absent from the result,
    // which ties this converter to the table's column names.
    _entity.setId(_cursor.getString(_cursor.getColumnIndexOrThrow("_id")));
    _entity.setDescription(_cursor.getString(_cursor.getColumnIndexOrThrow("_description")));
    _entity.setLocation(_cursor.getString(_cursor.getColumnIndexOrThrow("_location")));
    final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("_start_date");
    // isNull is checked first because getLong reads NULL as 0, which would turn a missing date
    // into 0.
    _entity.setStartDate(_cursor.isNull(_cursorIndexOfStartDate) ? null : _cursor.getLong(_cursorIndexOfStartDate));
    final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("_end_date");
    _entity.setEndDate(_cursor.isNull(_cursorIndexOfEndDate) ? null : _cursor.getLong(_cursorIndexOfEndDate));
    // Status has no isNull check, so a NULL column reaches the converter as 0.
    _entity.setStatus(__roomAdapters.toEnumExpenseStatus(_cursor.getInt(_cursor.getColumnIndexOrThrow("_status"))));
    _entity.setPaymentDate(_cursor.getString(_cursor.getColumnIndexOrThrow("_payment_date")));
    _entity.setNoteSupervisor(_cursor.getString(_cursor.getColumnIndexOrThrow("_note_supervisor")));
    final int _cursorIndexOfTrip = _cursor.getColumnIndexOrThrow("_is_trip");
    // Any non-zero integer reads as true and 0 as false, while NULL stays null, mirroring the
    // tri-state binding on insert.
    _entity.setTrip(_cursor.isNull(_cursorIndexOfTrip) ? null : _cursor.getInt(_cursorIndexOfTrip) != 0);
    return _entity;
  }
}
