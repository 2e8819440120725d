/*
 * Persists one UserModulesModel per user in the user_modules table, flattening its optional module
 * configs, the stamping settings under the time config and the options under the Sofia config into
 * one row. Inserting binds every config or a run of NULLs in its place, deleting matches on _user,
 * and nukeTable clears the table, each in its own transaction. getByUser returns LiveData that the
 * query executor recomputes whenever the invalidation tracker reports a change to user_modules,
 * rebuilding each config only when its columns hold data. Static helpers give every column the
 * same null handling on bind and read.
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

import it.eldefen.peoplemobile.enums.ModuleStatus;
import it.eldefen.peoplemobile.models.CoreModuleConfigModel;
import it.eldefen.peoplemobile.models.DocksModuleConfigModel;
import it.eldefen.peoplemobile.models.ExpensesModuleConfigModel;
import it.eldefen.peoplemobile.models.SofiaModuleConfigModel;
import it.eldefen.peoplemobile.models.SofiaOptions;
import it.eldefen.peoplemobile.models.StampingConfig;
import it.eldefen.peoplemobile.models.TaskModuleConfigModel;
import it.eldefen.peoplemobile.models.TimeModuleConfigModel;
import it.eldefen.peoplemobile.models.UserModulesModel;
import it.eldefen.peoplemobile.models.VistaModuleConfigModel;
import it.eldefen.peoplemobile.persistance.room_adapters.RoomAdapters;

import java.util.List;
import java.util.Set;

/**
 * The module configs are embedded objects: their columns sit flat in the user_modules row. A null
 * config is written as NULL in each of its columns, and a config whose columns are all NULL reads
 * back as null. Module statuses are stored as text through RoomAdapters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserModulesDao_Impl implements UserModulesDao {
  // Shared by the adapters and the query; every transaction goes through it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfUserModulesModel;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfUserModulesModel;

  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  // Converts each ModuleStatus to text in bind and back in __status, so both directions share one
  // mapping.
  private final RoomAdapters __roomAdapters = new RoomAdapters();

  public UserModulesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserModulesModel = new EntityInsertionAdapter<UserModulesModel>(__db) {
      @Override
      public String createQuery() {
        // 34 columns in schema order; the bind indexes below follow it.
        return "INSERT OR REPLACE INTO `user_modules`(`_user`,`_core_bacheca`,`_core_messaggi`,`_core_todo`,`_role_employee`,`_role_manager`,`_transactions`,`_crossmap`,`crosslogin`,`_mie_timbrature`,`_approvaz_richieste`,`_mie_richieste`,`_mio_cartellino`,`_presenti_assenti`,`_mandatory_causal`,`c1`,`c2`,`c3`,`c4`,`c5`,`c6`,`c1opz`,`c2opz`,`c3opz`,`c4opz`,`c5opz`,`c6opz`,`_my`,`temp`,`_task`,`_summary`,`_events`,`_integration`,`_min_signal`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserModulesModel value) {
        // _user is the value the delete adapter matches on; a null user binds NULL.
        __bindString(stmt, 1, value.getUser());
        final CoreModuleConfigModel _core = value.getCoreConfig();
        if (_core != null) {
          stmt.bindString(2, __roomAdapters.toStringModuleStatus(_core.getBoard()));
          stmt.bindString(3, __roomAdapters.toStringModuleStatus(_core.getMessages()));
          stmt.bindString(4, __roomAdapters.toStringModuleStatus(_core.getTodo()));
        } else {
          // A missing core config nulls exactly its three columns, 2 to 4, so later indexes stay
          // aligned.
          __bindNulls(stmt, 2, 4);
        }
        final ExpensesModuleConfigModel _expenses = value.getExpensesConfig();
        if (_expenses != null) {
          stmt.bindString(5, __roomAdapters.toStringModuleStatus(_expenses.getRoleEmployee()));
          stmt.bindString(6, __roomAdapters.toStringModuleStatus(_expenses.getRoleManager()));
          stmt.bindString(7, __roomAdapters.toStringModuleStatus(_expenses.getTransactions()));
        } else {
          __bindNulls(stmt, 5, 7);
        }
        final TimeModuleConfigModel _time = value.getTimeConfig();
        if (_time != null) {
          stmt.bindString(8, __roomAdapters.toStringModuleStatus(_time.getCrossMap()));
          stmt.bindString(9, __roomAdapters.toStringModuleStatus(_time.getCrossLogin()));
          stmt.bindString(10, __roomAdapters.toStringModuleStatus(_time.getStampings()));
          stmt.bindString(11, __roomAdapters.toStringModuleStatus(_time.getApproveRequests()));
          stmt.bindString(12, __roomAdapters.toStringModuleStatus(_time.getMyRequests()));
          stmt.bindString(13, __roomAdapters.toStringModuleStatus(_time.getMyTimeCard()));
          stmt.bindString(14, __roomAdapters.toStringModuleStatus(_time.getAttendance()));
        } else {
          __bindNulls(stmt, 8, 14);
        }
        // Stamping hangs off the time config, so a null time config also leaves the stamping
        // columns NULL, even though they are bound in a separate block.
        final StampingConfig _stamping = _time == null ? null : _time.getStamping();
        if (_stamping != null) {
          final Boolean _mandatory = _stamping.getMandatoryCausal();
          // The Boolean is stored as 1 or 0, with null kept as NULL; reading maps any nonzero back
          // to true.
          __bindInteger(stmt, 15, _mandatory == null ? null : (_mandatory ? 1 : 0));
          __bindString(stmt, 16, _stamping.getCausal1());
          __bindString(stmt, 17, _stamping.getCausal2());
          __bindString(stmt, 18, _stamping.getCausal3());
          __bindString(stmt, 19, _stamping.getCausal4());
          __bindString(stmt, 20, _stamping.getCausal5());
          __bindString(stmt, 21, _stamping.getCausal6());
          // Option counts bind as integers, or NULL when absent, through __bindInteger.
          __bindInteger(stmt, 22, _stamping.getCausal1Options());
          __bindInteger(stmt, 23, _stamping.getCausal2Options());
          __bindInteger(stmt, 24, _stamping.getCausal3Options());
          __bindInteger(stmt, 25, _stamping.getCausal4Options());
          __bindInteger(stmt, 26, _stamping.getCausal5Options());
          __bindInteger(stmt, 27, _stamping.getCausal6Options());
        } else {
          // Indexes 15 to 27 inclusive are 13 slots, one per stamping column from
          // _mandatory_causal to c6opz.
          __bindNulls(stmt, 15, 27);
        }
        final DocksModuleConfigModel _docks = value.getDocksConfig();
        if (_docks != null) {
          stmt.bindString(28, __roomAdapters.toStringModuleStatus(_docks.getMy()));
          stmt.bindString(29, __roomAdapters.toStringModuleStatus(_docks.getTemp()));
        } else {
          __bindNulls(stmt, 28, 29);
        }
        final TaskModuleConfigModel _task = value.getTaskConfig();
        if (_task != null) {
          stmt.bindString(30, __roomAdapters.toStringModuleStatus(_task.getTask()));
        } else {
          stmt.bindNull(30);
        }
        final VistaModuleConfigModel _vista = value.getVistaConfig();
        if (_vista != null) {
          stmt.bindString(31, __roomAdapters.toStringModuleStatus(_vista.getSummary()));
          stmt.bindString(32, __roomAdapters.toStringModuleStatus(_vista.getEvents()));
        } else {
          __bindNulls(stmt, 31, 32);
        }
        final SofiaModuleConfigModel _sofia = value.getSofiaConfig();
        if (_sofia != null) {
          stmt.bindString(33, __roomAdapters.toStringModuleStatus(_sofia.getIntegration()));
        } else {
          stmt.bindNull(33);
        }
        // Column 34 is NULL unless both the Sofia config and its options are present, e.g. a Sofia
        // config without options writes its status at 33 and NULL at 34.
        final SofiaOptions _options = _sofia == null ? null : _sofia.getOptions();
        __bindInteger(stmt, 34, _options == null ? null : _options.getMinSignal());
      }
    };
    // Deletes with = rather than LIKE, so unlike getByUser the _user match is exact.
    this.__deletionAdapterOfUserModulesModel = new EntityDeletionOrUpdateAdapter<UserModulesModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `user_modules` WHERE `_user` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserModulesModel value) {
        __bindString(stmt, 1, value.getUser());
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_modules";
        return _query;
      }
    };
  }

  @Override
  public long insert(UserModulesModel um) {
    __db.beginTransaction();
    try {
      // Returns SQLite's rowid of the written row, not the _user value.
      long _result = __insertionAdapterOfUserModulesModel.insertAndReturnId(um);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> bulkInsert(List<UserModulesModel> ums) {
    __db.beginTransaction();
    try {
      // One transaction for the list; an exception on any model rolls back all earlier ones, and
      // the rowids come back in list order.
      List<Long> _result = __insertionAdapterOfUserModulesModel.insertAndReturnIdsList(ums);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(UserModulesModel um) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // Counts rows removed: 0 when no row has this _user or the user is null, since `_user =
      // NULL` never matches.
      _total += __deletionAdapterOfUserModulesModel.handle(um);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int bulkDelete(List<UserModulesModel> ums) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple adds up the rows removed for every model in the list.
      _total += __deletionAdapterOfUserModulesModel.handleMultiple(ums);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<UserModulesModel> getByUser(String email) {
    // LIKE matches ASCII letters case-insensitively and treats % or _ in the email as wildcards; a
    // null email binds NULL, so no row matches and the LiveData emits null.
    final String _sql = "SELECT * FROM user_modules WHERE _user LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (email == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, email);
    }
    return new ComputableLiveData<UserModulesModel>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected UserModulesModel compute() {
        // Added on the first compute only and held weakly by the tracker; this field keeps the
        // observer alive with the LiveData.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("user_modules") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any write to user_modules reruns compute on the query executor.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final UserModulesModel _result;
          // Only the first matching row is mapped.
          if (_cursor.moveToFirst()) {
            // Each config is set only when its check below passes, so an absent one is left unset
            // on the new model.
            _result = new UserModulesModel();
            _result.setUser(_cursor.getString(_cursor.getColumnIndexOrThrow("_user")));
            if (__anyNotNull(_cursor, "_core_bacheca", "_core_messaggi", "_core_todo")) {
              final CoreModuleConfigModel _core = new CoreModuleConfigModel();
              _core.setBoard(__status(_cursor, "_core_bacheca"));
              _core.setMessages(__status(_cursor, "_core_messaggi"));
              _core.setTodo(__status(_cursor, "_core_todo"));
              _result.setCoreConfig(_core);
            }
            if (__anyNotNull(_cursor, "_role_employee", "_role_manager", "_transactions")) {
              final ExpensesModuleConfigModel _expenses = new ExpensesModuleConfigModel();
              _expenses.setRoleEmployee(__status(_cursor, "_role_employee"));
              _expenses.setRoleManager(__status(_cursor, "_role_manager"));
              _expenses.setTransactions(__status(_cursor, "_transactions"));
              _result.setExpensesConfig(_expenses);
            }
            // Reused for two checks: whether a time config exists at all, and whether it carries a
            // stamping config.
            final String[] _stampingColumns = {"_mandatory_causal", "c1", "c2", "c3", "c4", "c5", "c6", "c1opz", "c2opz", "c3opz", "c4opz", "c5opz", "c6opz"};
            // A time config is rebuilt when either its own status columns or any stamping column
            // holds data, so stamping settings come back even if every time status column is NULL.
            if (__anyNotNull(_cursor, "_crossmap", "crosslogin", "_mie_timbrature", "_approvaz_richieste", "_mie_richieste", "_mio_cartellino", "_presenti_assenti")
                    || __anyNotNull(_cursor, _stampingColumns)) {
              final TimeModuleConfigModel _time = new TimeModuleConfigModel();
              _time.setCrossMap(__status(_cursor, "_crossmap"));
              _time.setCrossLogin(__status(_cursor, "crosslogin"));
              _time.setStampings(__status(_cursor, "_mie_timbrature"));
              _time.setApproveRequests(__status(_cursor, "_approvaz_richieste"));
              _time.setMyRequests(__status(_cursor, "_mie_richieste"));
              _time.setMyTimeCard(__status(_cursor, "_mio_cartellino"));
              _time.setAttendance(__status(_cursor, "_presenti_assenti"));
              if (__anyNotNull(_cursor, _stampingColumns)) {
                final StampingConfig _stamping = new StampingConfig();
                final Integer _mandatory = __integer(_cursor, "_mandatory_causal");
                // Reverses the 1/0 encoding from bind: any nonzero value reads as true, and NULL
                // stays null.
                _stamping.setMandatoryCausal(_mandatory == null ? null : _mandatory != 0);
                _stamping.setCausal1(_cursor.getString(_cursor.getColumnIndexOrThrow("c1")));
                _stamping.setCausal2(_cursor.getString(_cursor.getColumnIndexOrThrow("c2")));
                _stamping.setCausal3(_cursor.getString(_cursor.getColumnIndexOrThrow("c3")));
                _stamping.setCausal4(_cursor.getString(_cursor.getColumnIndexOrThrow("c4")));
                _stamping.setCausal5(_cursor.getString(_cursor.getColumnIndexOrThrow("c5")));
                _stamping.setCausal6(_cursor.getString(_cursor.getColumnIndexOrThrow("c6")));
                _stamping.setCausal1Options(__integer(_cursor, "c1opz"));
                _stamping.setCausal2Options(__integer(_cursor, "c2opz"));
                _stamping.setCausal3Options(__integer(_cursor, "c3opz"));
                _stamping.setCausal4Options(__integer(_cursor, "c4opz"));
                _stamping.setCausal5Options(__integer(_cursor, "c5opz"));
                _stamping.setCausal6Options(__integer(_cursor, "c6opz"));
                _time.setStamping(_stamping);
              }
              _result.setTimeConfig(_time);
            }
            if (__anyNotNull(_cursor, "_my", "temp")) {
              final DocksModuleConfigModel _docks = new DocksModuleConfigModel();
              _docks.setMy(__status(_cursor, "_my"));
              _docks.setTemp(__status(_cursor, "temp"));
              _result.setDocksConfig(_docks);
            }
            // A single-column check: _task alone decides whether a task config exists.
            if (__anyNotNull(_cursor, "_task")) {
              final TaskModuleConfigModel _task = new TaskModuleConfigModel();
              _task.setTask(__status(_cursor, "_task"));
              _result.setTaskConfig(_task);
            }
            if (__anyNotNull(_cursor, "_summary", "_events")) {
              final VistaModuleConfigModel _vista = new VistaModuleConfigModel();
              _vista.setSummary(__status(_cursor, "_summary"));
              _vista.setEvents(__status(_cursor, "_events"));
              _result.setVistaConfig(_vista);
            }
            // _min_signal also counts, so options stored without an integration status still bring
            // back a Sofia config holding them.
            if (__anyNotNull(_cursor, "_integration", "_min_signal")) {
              final SofiaModuleConfigModel _sofia = new SofiaModuleConfigModel();
              _sofia.setIntegration(__status(_cursor, "_integration"));
              // Options exist only when _min_signal holds data; a Sofia config saved with options
              // whose minSignal is null reads back with no options.
              if (__anyNotNull(_cursor, "_min_signal")) {
                final SofiaOptions _options = new SofiaOptions();
                _options.setMinSignal(__integer(_cursor, "_min_signal"));
                _sofia.setOptions(_options);
              }
              _result.setSofiaConfig(_sofia);
            }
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
        // Returns the pooled query when this object is collected; every recompute reuses it until
        // then.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public void nukeTable() {
    // The shared statement goes back in finally after endTransaction, even if the delete throws.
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

  // Binds null as SQL NULL so callers need no check of their own; other strings bind as text.
  private static void __bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  // Integer values widen to long for bindLong; null becomes SQL NULL.
  private static void __bindInteger(SupportSQLiteStatement stmt, int index, Integer value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, value);
    }
  }

  // Both bounds are inclusive: from 8 to 14 binds 7 NULLs, one per time status column.
  private static void __bindNulls(SupportSQLiteStatement stmt, int from, int to) {
    for (int _i = from; _i <= to; _i++) {
      stmt.bindNull(_i);
    }
  }

  // Stops at the first column holding data; an empty column list returns false, and a name missing
  // from the cursor throws IllegalArgumentException through getColumnIndexOrThrow.
  private static boolean __anyNotNull(Cursor _cursor, String... columns) {
    for (String _column : columns) {
      if (!_cursor.isNull(_cursor.getColumnIndexOrThrow(_column))) {
        return true;
      }
    }
    return false;
  }

  // Checks isNull first because getInt returns 0 for NULL, which would make a missing option count
  // look like zero.
  private static Integer __integer(Cursor _cursor, String column) {
    final int _index = _cursor.getColumnIndexOrThrow(column);
    return _cursor.isNull(_index) ? null : _cursor.getInt(_index);
  }

  // An instance method, unlike the other helpers, because it needs the shared RoomAdapters; the
  // column's text, or null, goes straight to toEnumModuleStatus.
  private ModuleStatus __status(Cursor _cursor, String column) {
    return __roomAdapters.toEnumModuleStatus(_cursor.getString(_cursor.getColumnIndexOrThrow(column)));
  }
}
