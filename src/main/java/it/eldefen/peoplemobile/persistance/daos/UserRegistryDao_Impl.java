/*
 * Maps UserRegistryModel objects to rows of the user_profile table through Room's adapter classes.
 * The constructor builds three reusable statements: an INSERT OR REPLACE adapter, a delete-by-_id
 * adapter and a shared delete-all statement. Each public write wraps its statement in
 * beginTransaction, setTransactionSuccessful and endTransaction, so a thrown exception rolls the
 * work back. Both lookups go through __queryOne, which binds one LIKE argument and returns
 * LiveData. That LiveData is recomputed on the database's query executor whenever the invalidation
 * tracker reports a change to user_profile.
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

import it.eldefen.peoplemobile.models.UserRegistryModel;

import java.util.List;
import java.util.Set;

/**
 * The interface's queries name a `user_registry` table; the entity's table in the schema is
 * `user_profile`.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserRegistryDao_Impl implements UserRegistryDao {
  // Source of the transactions, the query executor and the invalidation tracker; every adapter and
  // shared statement built below is bound to it.
  private final RoomDatabase __db;

  // Used by both insert and bulkInsert; its bind fills all ten columns from one model.
  private final EntityInsertionAdapter __insertionAdapterOfUserRegistryModel;

  // Keyed only on _id, so the other fields of a model passed to delete play no part in which row
  // goes.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfUserRegistryModel;

  // Used only by nukeTable, which acquires it before use and releases it afterwards.
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  public UserRegistryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserRegistryModel = new EntityInsertionAdapter<UserRegistryModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing one on the primary key or a unique
        // constraint replaces it instead of aborting the insert.
        return "INSERT OR REPLACE INTO `user_profile`(`_id`,`_surname`,`_nome`,`_email`,`_avatar`,`_gender`,`_profile_timezone`,`_work_area_timezone`,`_work_area`,`_vcard`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserRegistryModel value) {
        // Placeholders follow the column order of the query above. Each getter is checked first,
        // so a null value is bound as SQL NULL rather than passed to bindString or bindLong.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getSurname() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSurname());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAvatar());
        }
        if (value.getGender() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGender());
        }
        if (value.getTimezoneProfile() == null) {
          stmt.bindNull(7);
        } else {
          // The two timezone values are stored as integers and read back with getInt in
          // __queryOne.
          stmt.bindLong(7, value.getTimezoneProfile());
        }
        if (value.getTimezoneWorkArea() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getTimezoneWorkArea());
        }
        if (value.getWorkArea() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getWorkArea());
        }
        if (value.getVcard() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVcard());
        }
      }
    };
    this.__deletionAdapterOfUserRegistryModel = new EntityDeletionOrUpdateAdapter<UserRegistryModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `user_profile` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserRegistryModel value) {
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
        // There is no WHERE clause, so every row of user_profile is removed.
        final String _query = "DELETE FROM user_profile";
        return _query;
      }
    };
  }

  @Override
  public long insert(UserRegistryModel user) {
    __db.beginTransaction();
    try {
      // Returns the row id that SQLite reports for the written row.
      long _result = __insertionAdapterOfUserRegistryModel.insertAndReturnId(user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> bulkInsert(List<UserRegistryModel> users) {
    __db.beginTransaction();
    try {
      // Gives one id per model, in the order of the input list; all are written in one
      // transaction, so a failure part way leaves none of them.
      List<Long> _result = __insertionAdapterOfUserRegistryModel.insertAndReturnIdsList(users);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(UserRegistryModel user) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is 0 when no row has the model's _id.
      _total += __deletionAdapterOfUserRegistryModel.handle(user);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int bulkDelete(List<UserRegistryModel> users) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple adds up the rows deleted for each model, and the transaction makes the
      // whole batch succeed or roll back together.
      _total += __deletionAdapterOfUserRegistryModel.handleMultiple(users);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<UserRegistryModel> getById(String id) {
    // LIKE is used rather than =, so % and _ in the argument act as wildcards and ASCII case is
    // ignored; an id of "a_1" also matches a row whose _id is "AB1".
    return __queryOne("SELECT * FROM user_profile WHERE _id LIKE ?", id);
  }

  @Override
  public LiveData<UserRegistryModel> getByEmail(String email) {
    return __queryOne("SELECT * FROM user_profile WHERE _email LIKE ?", email);
  }

  @Override
  public void nukeTable() {
    // The statement is acquired before the transaction and released last in finally, so it goes
    // back to its pool even when the delete throws.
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

  // getById and getByEmail differ only in the column they match, so they share this body.
  private LiveData<UserRegistryModel> __queryOne(String _sql, String _arg) {
    // The query has one argument slot; it is bound once here, and every later compute runs the
    // same bound statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as NULL; LIKE NULL matches no row, so the LiveData then holds null.
    if (_arg == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _arg);
    }
    // compute runs on the query executor, off the main thread, and getLiveData hands out the
    // LiveData it feeds.
    return new ComputableLiveData<UserRegistryModel>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected UserRegistryModel compute() {
        // The observer is created and registered on the first compute only. It is kept in
        // _observer because the tracker holds just a weak reference to it.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("user_profile") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any change to user_profile, including inserts, deletes and nukeTable, triggers a
              // new compute and a fresh value for observers.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final UserRegistryModel _result;
          // Only the first matching row is mapped.
          if (_cursor.moveToFirst()) {
            _result = new UserRegistryModel();
            _result.setId(_cursor.getString(_cursor.getColumnIndexOrThrow("_id")));
            _result.setSurname(_cursor.getString(_cursor.getColumnIndexOrThrow("_surname")));
            _result.setName(_cursor.getString(_cursor.getColumnIndexOrThrow("_nome")));
            _result.setEmail(_cursor.getString(_cursor.getColumnIndexOrThrow("_email")));
            _result.setAvatar(_cursor.getString(_cursor.getColumnIndexOrThrow("_avatar")));
            _result.setGender(_cursor.getString(_cursor.getColumnIndexOrThrow("_gender")));
            final int _cursorIndexOfTimezoneProfile = _cursor.getColumnIndexOrThrow("_profile_timezone");
            // isNull is checked first because getInt returns 0 for NULL, so a missing timezone
            // stays null instead of becoming 0.
            _result.setTimezoneProfile(_cursor.isNull(_cursorIndexOfTimezoneProfile) ? null : _cursor.getInt(_cursorIndexOfTimezoneProfile));
            final int _cursorIndexOfTimezoneWorkArea = _cursor.getColumnIndexOrThrow("_work_area_timezone");
            _result.setTimezoneWorkArea(_cursor.isNull(_cursorIndexOfTimezoneWorkArea) ? null : _cursor.getInt(_cursorIndexOfTimezoneWorkArea));
            _result.setWorkArea(_cursor.getString(_cursor.getColumnIndexOrThrow("_work_area")));
            _result.setVcard(_cursor.getString(_cursor.getColumnIndexOrThrow("_vcard")));
          } else {
            // When no row matches, observers receive null.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after every run; only the bound statement lives on between runs.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is released only when this object is collected, because every
        // compute run reuses it.
        _statement.release();
      }
    }.getLiveData();
  }
}
