/*
 * Stores gate credentials, plant records and lock log entries in the SQLite tables mobile_key,
 * plant and log_lock through Room, implementing the abstract methods of IKeyChainDao. The
 * constructor prepares insert adapters and delete statements that are reused and share the one
 * RoomDatabase. Each insert, delete and resetKeychain call runs in its own transaction, which is
 * marked successful only after the work returns, so a thrown exception rolls the change back.
 * Reads bind their arguments into a pooled RoomSQLiteQuery, walk a cursor, find columns by name
 * and rebuild model objects. Once the cursor is open, a finally block closes it and releases the
 * query. Booleans are stored as 1 or 0, and log dates pass through DateConverter in both
 * directions.
 */
package com.valmerel.v364droidsdk.core.keychain;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valmerel.v364droidsdk.core.keychain.codec.DateConverter;
import com.valmerel.v364droidsdk.core.keychain.model.DroidLogLock;
import com.valmerel.v364droidsdk.core.keychain.model.DroidMobileCredential;
import com.valmerel.v364droidsdk.core.keychain.model.DroidPlant;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The class holds no state of its own beyond the database handle and the prepared statement
 * objects built in the constructor. It is safe to keep one instance for as long as the database is
 * open, because each method acquires what it needs and gives it back before returning.
 */
@SuppressWarnings("unchecked")
public class IKeyChainDao_Impl extends IKeyChainDao {
  /**
   * The database handle shared by every adapter and statement below. All transactions begin and
   * end on it, and all SELECTs run through its query method, so these methods must only be called
   * while it is open.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole DroidMobileCredential row. The adapter compiles its INSERT once and reuses it,
   * and each call binds the 24 values again before it executes.
   */
  private final EntityInsertionAdapter<DroidMobileCredential> __insertionAdapterOfDroidMobileCredential;

  /**
   * Writes a whole DroidPlant row into the plant table using the 19-column INSERT built in the
   * constructor.
   */
  private final EntityInsertionAdapter<DroidPlant> __insertionAdapterOfDroidPlant;

  /**
   * Writes DroidLogLock rows into log_lock. It is used only in batches through insertLogHistory.
   */
  private final EntityInsertionAdapter<DroidLogLock> __insertionAdapterOfDroidLogLock;

  /**
   * Prepared DELETE for a single mobile_key row, matched on the gateUidKey column.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteMobileKey;

  /**
   * Prepared DELETE of every mobile_key row whose plantAddress equals the bound value, so it
   * removes the keys of one plant and not the whole table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMobileKeys;

  /**
   * Prepared DELETE of the plant row or rows whose address equals the bound value.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletePlant;

  /**
   * Prepared DELETE of the log_lock rows that belong to one plantAddress.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteLogs;

  /**
   * Prepared DELETE with no WHERE clause, so it empties log_lock.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllLogs;

  /**
   * Prepared DELETE with no WHERE clause, so it empties the plant table. It does not touch
   * mobile_key or log_lock.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPlants;

  /**
   * Only builds the adapter and statement objects here; no SQL runs yet. Each createQuery is
   * called when its statement is first compiled. The column names inside these strings have to
   * match the entity tables, or the first compile fails at run time.
   */
  public IKeyChainDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDroidMobileCredential = new EntityInsertionAdapter<DroidMobileCredential>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that when a row clashes with an existing one on a unique or primary
        // key, SQLite deletes the old row and inserts this one, so saving a credential again
        // overwrites it instead of failing. The 24 column names must stay in the same order as the
        // bind indices 1 to 24 in bind below.
        return "INSERT OR REPLACE INTO `mobile_key`(`gateUidKey`,`gateUid`,`gateId`,`gateName`,`gateDescription`,`emergency`,`alwaysOpen`,`openOnPrivacy`,`takeOwnership`,`resetOwnership`,`keyRawData`,`gateType`,`plantAddress`,`open`,`maintenance`,`maintGateSignatureRawData`,`maintGateInitRawData`,`maintGateInitIdx`,`maintGateSettingsRawData`,`maintGateSettingsIdx`,`maintGateResetRawData`,`maintBlackListRawData`,`gateMacAddress`,`gateInitialized`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DroidMobileCredential value) {
        // Index 1 is the gateUidKey column, and it is filled from getGateUid. getMobileKey and
        // deleteMobileKey look rows up by this column.
        if (value.getGateUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGateUid());
        }
        // Index 2 is the gateUid column, filled from getGateUidUnused. When the row is read back,
        // this same column is returned through setGateUidUnused, so the value makes the round trip
        // unchanged.
        if (value.getGateUidUnused() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGateUidUnused());
        }
        // gateId is a primitive int, so it is bound without a null check.
        stmt.bindLong(3, value.getGateId());
        if (value.getGateName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGateName());
        }
        if (value.getGateDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGateDescription());
        }
        final int _tmp;
        // Booleans are stored as integers. For example, emergency true binds 1 and false binds 0,
        // and the read methods turn them back with a test for non-zero.
        _tmp = value.isEmergency() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isAlwaysOpen() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isOpenOnPrivacy() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isTakeOwnership() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isResetOwnership() ? 1 : 0;
        stmt.bindLong(10, _tmp_4);
        if (value.getKeyRawData() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getKeyRawData());
        }
        if (value.getGateType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getGateType());
        }
        if (value.getPlantAddress() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPlantAddress());
        }
        final int _tmp_5;
        _tmp_5 = value.isOpen() ? 1 : 0;
        stmt.bindLong(14, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isMaintenance() ? 1 : 0;
        stmt.bindLong(15, _tmp_6);
        if (value.getMaintGateSignatureRawData() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMaintGateSignatureRawData());
        }
        if (value.getMaintGateInitRawData() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMaintGateInitRawData());
        }
        // The Idx fields are primitive ints and are bound directly. A credential built without
        // setting them stores whatever default the model gives them.
        stmt.bindLong(18, value.getMaintGateInitIdx());
        if (value.getMaintGateSettingsRawData() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMaintGateSettingsRawData());
        }
        stmt.bindLong(20, value.getMaintGateSettingsIdx());
        if (value.getMaintGateResetRawData() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getMaintGateResetRawData());
        }
        if (value.getMaintBlackListRawData() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getMaintBlackListRawData());
        }
        if (value.getGateMacAddress() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getGateMacAddress());
        }
        final int _tmp_7;
        // gateInitialized is the last column and takes index 24. This matches the count of 24
        // placeholders in createQuery, so adding a column means extending both the SQL and this
        // method.
        _tmp_7 = value.isGateInitialized() ? 1 : 0;
        stmt.bindLong(24, _tmp_7);
      }
    };
    this.__insertionAdapterOfDroidPlant = new EntityInsertionAdapter<DroidPlant>(__db) {
      @Override
      public String createQuery() {
        // This uses the same OR REPLACE rule as mobile_key, so inserting a plant whose key already
        // exists replaces the stored row, including its maintenance fields. It has 19
        // placeholders, and their order must match the indices in bind.
        return "INSERT OR REPLACE INTO `plant`(`address`,`plantName`,`rndCredential`,`resCode`,`resultDetails`,`lastUpdate`,`ValidityStart`,`ValidityEnd`,`ValidationEnd`,`maintPlantSignatureRawData`,`maintClockRawData`,`maintDSTRawData`,`maintDSTIdx`,`maintHolidaysRawData`,`maintHolidaysIdx`,`maintTimeProfilesRawData`,`maintTimeProfilesIdx`,`maintCardConfigRawData`,`maintCardConfigIdx`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DroidPlant value) {
        if (value.getAddress() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAddress());
        }
        if (value.getPlantName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPlantName());
        }
        if (value.getRndCredential() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRndCredential());
        }
        // resCode is bound with bindLong. Its int value is widened, so a negative code is stored
        // as the same negative number.
        stmt.bindLong(4, value.getResCode());
        if (value.getResultDetails() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getResultDetails());
        }
        // lastUpdate and the ValidityStart, ValidityEnd and ValidationEnd times are longs. They
        // are stored as they are, with no date conversion, unlike eventDate in log_lock.
        stmt.bindLong(6, value.getLastUpdate());
        stmt.bindLong(7, value.getValidityStart());
        stmt.bindLong(8, value.getValidityEnd());
        stmt.bindLong(9, value.getValidationEnd());
        if (value.getMaintPlantSignatureRawData() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMaintPlantSignatureRawData());
        }
        if (value.getMaintClockRawData() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMaintClockRawData());
        }
        if (value.getMaintDSTRawData() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMaintDSTRawData());
        }
        // Each maintenance raw-data column is followed by its Idx column (DST, holidays, time
        // profiles, card config). The pairs sit at indices 12/13, 14/15, 16/17 and 18/19.
        stmt.bindLong(13, value.getMaintDSTIdx());
        if (value.getMaintHolidaysRawData() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMaintHolidaysRawData());
        }
        stmt.bindLong(15, value.getMaintHolidaysIdx());
        if (value.getMaintTimeProfilesRawData() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMaintTimeProfilesRawData());
        }
        stmt.bindLong(17, value.getMaintTimeProfilesIdx());
        if (value.getMaintCardConfigRawData() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getMaintCardConfigRawData());
        }
        // Index 19 is the last placeholder. It matches the maintCardConfigIdx column at the end of
        // the column list.
        stmt.bindLong(19, value.getMaintCardConfigIdx());
      }
    };
    this.__insertionAdapterOfDroidLogLock = new EntityInsertionAdapter<DroidLogLock>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so a log entry whose id is still 0 is
        // inserted without an explicit id and the database chooses one. A non-zero id is kept as
        // it is, and through OR REPLACE it overwrites any row that clashes on that id.
        return "INSERT OR REPLACE INTO `log_lock`(`id`,`plantAddress`,`eventDate`,`eventDateSeconds`,`gateId`,`operation`,`result`,`credentialId`,`copyNumber`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DroidLogLock value) {
        // The id is bound even when it is 0. The nullif in the SQL, not this code, decides whether
        // it reaches the table.
        stmt.bindLong(1, value.getId());
        if (value.getPlantAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPlantAddress());
        }
        final Long _tmp;
        // DateConverter turns the event Date into a Long. When it yields null, for example for a
        // missing date, the column gets SQL NULL. The read methods reverse this with
        // DateConverter.fromTimestamp.
        _tmp = DateConverter.dateToTimestamp(value.getEventDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        // The remaining log fields are primitive ints, bound in column order: eventDateSeconds,
        // gateId, operation, result, credentialId, copyNumber.
        stmt.bindLong(4, value.getEventDateSeconds());
        stmt.bindLong(5, value.getGateId());
        stmt.bindLong(6, value.getOperation());
        stmt.bindLong(7, value.getResult());
        stmt.bindLong(8, value.getCredentialId());
        stmt.bindLong(9, value.getCopyNumber());
      }
    };
    // Each SharedSQLiteStatement compiles its query once and hands the same statement to callers
    // that acquire it one after another, so every acquire must be matched by a release.
    this.__preparedStmtOfDeleteMobileKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mobile_key WHERE gateUidKey = ?";
        return _query;
      }
    };
    // This filters on plantAddress, not on the key column. Despite the name, only the keys of the
    // given plant are removed.
    this.__preparedStmtOfDeleteAllMobileKeys = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mobile_key WHERE plantAddress = ?";
        return _query;
      }
    };
    // Matches on the address column, the same column the plant adapter binds at index 1.
    this.__preparedStmtOfDeletePlant = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM plant WHERE address = ?";
        return _query;
      }
    };
    // Removes only the given plant's log entries. The plant and mobile_key rows of that plant are
    // left alone.
    this.__preparedStmtOfDeleteLogs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM log_lock WHERE plantAddress = ?";
        return _query;
      }
    };
    // There is no placeholder, so deleteAllLogs binds nothing before it executes.
    this.__preparedStmtOfDeleteAllLogs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM log_lock";
        return _query;
      }
    };
    // This statement also has no placeholder. Log rows and keys of the deleted plants stay in
    // their own tables.
    this.__preparedStmtOfDeleteAllPlants = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM plant";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one credential and returns the row id that SQLite reports for the new row.
   * The insert runs in its own transaction, so if it throws, nothing is written and the exception
   * reaches the caller.
   */
  @Override
  long insertMobileCredential(final DroidMobileCredential value) {
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfDroidMobileCredential.insertAndReturnId(value);
      // The transaction must be marked successful before endTransaction. Otherwise endTransaction
      // rolls the insert back, even though a row id was already returned by the adapter.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction runs on every path. It commits when the transaction was marked successful
      // and rolls back when the insert threw before that point.
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces one plant row inside a transaction and returns its row id, with the same
   * commit and rollback rules as insertMobileCredential.
   */
  @Override
  long insertPlant(final DroidPlant plant) {
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfDroidPlant.insertAndReturnId(plant);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list in one transaction, so either every entry is written or, if one insert
   * throws, none are. The returned array holds one row id per list element in list order. For a
   * list of three logs, it has three ids, and an empty list gives an empty array.
   */
  @Override
  long[] insertLogHistory(final List<DroidLogLock> logs) {
    __db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfDroidLogLock.insertAndReturnIdsArray(logs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the inherited resetKeychain in one transaction. Calls that the inherited body makes on
   * this database on the same thread join that transaction, so they commit together when it
   * returns, or roll back together if it throws.
   */
  @Override
  boolean resetKeychain() {
    __db.beginTransaction();
    try {
      // The result of the inherited method is passed through unchanged. The transaction is
      // committed whether that result is true or false, as long as no exception is thrown.
      boolean _result = super.resetKeychain();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the mobile_key row whose gateUidKey equals key and returns how many rows were removed.
   * That is 0 when nothing matched.
   */
  @Override
  int deleteMobileKey(final String key) {
    // The statement is acquired before the transaction starts and released only in the finally
    // block. This keeps it out of other callers' hands while it is bound and executing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMobileKey.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null key binds SQL NULL. Since NULL = NULL is not true in SQL, the WHERE clause then
      // matches no rows and the method returns 0.
      if (key == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, key);
      }
      // executeUpdateDelete returns the number of rows the DELETE changed, and that count becomes
      // the method's result.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction, so it is returned for reuse whether the
      // delete committed or threw.
      __preparedStmtOfDeleteMobileKey.release(_stmt);
    }
  }

  /**
   * Removes every key stored for one plant and returns the number of rows deleted. A null
   * plantAddress matches no rows, so it deletes nothing and returns 0.
   */
  @Override
  int deleteAllMobileKeys(final String plantAddress) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMobileKeys.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (plantAddress == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, plantAddress);
      }
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllMobileKeys.release(_stmt);
    }
  }

  /**
   * Deletes the plant row whose address matches and returns the count. The plant's keys and logs
   * are not removed here; deleteAllMobileKeys and deleteLogs take the same address for that.
   */
  @Override
  int deletePlant(final String address) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePlant.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (address == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, address);
      }
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePlant.release(_stmt);
    }
  }

  /**
   * Deletes the log entries of one plant in a transaction and returns how many went. For example,
   * a plant with five stored entries returns 5, and a second call then returns 0.
   */
  @Override
  int deleteLogs(final String plantAddress) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLogs.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (plantAddress == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, plantAddress);
      }
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteLogs.release(_stmt);
    }
  }

  /**
   * Empties log_lock and returns the number of rows removed. Nothing is bound because the
   * statement has no placeholder.
   */
  @Override
  int deleteAllLogs() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllLogs.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllLogs.release(_stmt);
    }
  }

  /**
   * Empties the plant table inside a transaction and returns the number of plants deleted. It
   * follows the same acquire, transaction and release order as the other deletes.
   */
  @Override
  int deleteAllPlants() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPlants.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllPlants.release(_stmt);
    }
  }

  /**
   * Looks up one credential by gateUidKey and returns null when no row matches. The read runs
   * without an explicit transaction.
   */
  @Override
  DroidMobileCredential getMobileKey(final String key) {
    final String _sql = "SELECT * FROM mobile_key WHERE gateUidKey = ?";
    // RoomSQLiteQuery.acquire takes a pooled query object sized for one argument. It must be
    // released after use, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // If query throws, the finally block below is never entered, because the cursor is opened
    // before the try.
    final Cursor _cursor = __db.query(_statement);
    try {
      // The column indices are resolved by name, because SELECT * does not fix the column order in
      // code. If a name is missing from the table, getColumnIndexOrThrow throws instead of
      // returning a wrong index.
      final int _cursorIndexOfGateUidKey = _cursor.getColumnIndexOrThrow("gateUidKey");
      final int _cursorIndexOfGateUid = _cursor.getColumnIndexOrThrow("gateUid");
      final int _cursorIndexOfGateId = _cursor.getColumnIndexOrThrow("gateId");
      final int _cursorIndexOfGateName = _cursor.getColumnIndexOrThrow("gateName");
      final int _cursorIndexOfGateDescription = _cursor.getColumnIndexOrThrow("gateDescription");
      final int _cursorIndexOfEmergency = _cursor.getColumnIndexOrThrow("emergency");
      final int _cursorIndexOfAlwaysOpen = _cursor.getColumnIndexOrThrow("alwaysOpen");
      final int _cursorIndexOfOpenOnPrivacy = _cursor.getColumnIndexOrThrow("openOnPrivacy");
      final int _cursorIndexOfTakeOwnership = _cursor.getColumnIndexOrThrow("takeOwnership");
      final int _cursorIndexOfResetOwnership = _cursor.getColumnIndexOrThrow("resetOwnership");
      final int _cursorIndexOfKeyRawData = _cursor.getColumnIndexOrThrow("keyRawData");
      final int _cursorIndexOfGateType = _cursor.getColumnIndexOrThrow("gateType");
      final int _cursorIndexOfPlantAddress = _cursor.getColumnIndexOrThrow("plantAddress");
      final int _cursorIndexOfOpen = _cursor.getColumnIndexOrThrow("open");
      final int _cursorIndexOfMaintenance = _cursor.getColumnIndexOrThrow("maintenance");
      final int _cursorIndexOfMaintGateSignatureRawData = _cursor.getColumnIndexOrThrow("maintGateSignatureRawData");
      final int _cursorIndexOfMaintGateInitRawData = _cursor.getColumnIndexOrThrow("maintGateInitRawData");
      final int _cursorIndexOfMaintGateInitIdx = _cursor.getColumnIndexOrThrow("maintGateInitIdx");
      final int _cursorIndexOfMaintGateSettingsRawData = _cursor.getColumnIndexOrThrow("maintGateSettingsRawData");
      final int _cursorIndexOfMaintGateSettingsIdx = _cursor.getColumnIndexOrThrow("maintGateSettingsIdx");
      final int _cursorIndexOfMaintGateResetRawData = _cursor.getColumnIndexOrThrow("maintGateResetRawData");
      final int _cursorIndexOfMaintBlackListRawData = _cursor.getColumnIndexOrThrow("maintBlackListRawData");
      final int _cursorIndexOfGateMacAddress = _cursor.getColumnIndexOrThrow("gateMacAddress");
      final int _cursorIndexOfGateInitialized = _cursor.getColumnIndexOrThrow("gateInitialized");
      final DroidMobileCredential _result;
      // Only the first row is read. If several rows matched, the rest are ignored, and with no
      // rows the result is null.
      if (_cursor.moveToFirst()) {
        final String _tmpGateUidKey;
        _tmpGateUidKey = _cursor.getString(_cursorIndexOfGateUidKey);
        final int _tmpGateId;
        _tmpGateId = _cursor.getInt(_cursorIndexOfGateId);
        final String _tmpGateName;
        _tmpGateName = _cursor.getString(_cursorIndexOfGateName);
        final String _tmpGateDescription;
        _tmpGateDescription = _cursor.getString(_cursorIndexOfGateDescription);
        // Any non-zero stored value reads as true. A 1 written by the adapter gives true, and 0
        // gives false.
        final boolean _tmpEmergency;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEmergency);
        _tmpEmergency = _tmp != 0;
        final boolean _tmpAlwaysOpen;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAlwaysOpen);
        _tmpAlwaysOpen = _tmp_1 != 0;
        final boolean _tmpOpenOnPrivacy;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfOpenOnPrivacy);
        _tmpOpenOnPrivacy = _tmp_2 != 0;
        final boolean _tmpTakeOwnership;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfTakeOwnership);
        _tmpTakeOwnership = _tmp_3 != 0;
        final boolean _tmpResetOwnership;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfResetOwnership);
        _tmpResetOwnership = _tmp_4 != 0;
        final String _tmpKeyRawData;
        _tmpKeyRawData = _cursor.getString(_cursorIndexOfKeyRawData);
        final String _tmpGateType;
        _tmpGateType = _cursor.getString(_cursorIndexOfGateType);
        final String _tmpPlantAddress;
        _tmpPlantAddress = _cursor.getString(_cursorIndexOfPlantAddress);
        final boolean _tmpOpen;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfOpen);
        _tmpOpen = _tmp_5 != 0;
        final boolean _tmpMaintenance;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfMaintenance);
        _tmpMaintenance = _tmp_6 != 0;
        final String _tmpMaintGateSignatureRawData;
        _tmpMaintGateSignatureRawData = _cursor.getString(_cursorIndexOfMaintGateSignatureRawData);
        final String _tmpMaintGateInitRawData;
        _tmpMaintGateInitRawData = _cursor.getString(_cursorIndexOfMaintGateInitRawData);
        final int _tmpMaintGateInitIdx;
        _tmpMaintGateInitIdx = _cursor.getInt(_cursorIndexOfMaintGateInitIdx);
        final String _tmpMaintGateSettingsRawData;
        _tmpMaintGateSettingsRawData = _cursor.getString(_cursorIndexOfMaintGateSettingsRawData);
        final int _tmpMaintGateSettingsIdx;
        _tmpMaintGateSettingsIdx = _cursor.getInt(_cursorIndexOfMaintGateSettingsIdx);
        final String _tmpMaintGateResetRawData;
        _tmpMaintGateResetRawData = _cursor.getString(_cursorIndexOfMaintGateResetRawData);
        final String _tmpMaintBlackListRawData;
        _tmpMaintBlackListRawData = _cursor.getString(_cursorIndexOfMaintBlackListRawData);
        final String _tmpGateMacAddress;
        _tmpGateMacAddress = _cursor.getString(_cursorIndexOfGateMacAddress);
        final boolean _tmpGateInitialized;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfGateInitialized);
        _tmpGateInitialized = _tmp_7 != 0;
        // The constructor takes gateMacAddress and gateInitialized right after gateType and ahead
        // of plantAddress, so the arguments do not follow the column order. Any change to the
        // constructor's parameters must be mirrored in all three credential read methods.
        _result = new DroidMobileCredential(_tmpGateUidKey,_tmpGateId,_tmpGateName,_tmpGateDescription,_tmpEmergency,_tmpAlwaysOpen,_tmpOpenOnPrivacy,_tmpTakeOwnership,_tmpResetOwnership,_tmpKeyRawData,_tmpGateType,_tmpGateMacAddress,_tmpGateInitialized,_tmpPlantAddress,_tmpOpen,_tmpMaintenance,_tmpMaintGateSignatureRawData,_tmpMaintGateInitRawData,_tmpMaintGateInitIdx,_tmpMaintGateSettingsRawData,_tmpMaintGateSettingsIdx,_tmpMaintGateResetRawData,_tmpMaintBlackListRawData);
        // The gateUid column is not a constructor argument. It is copied in afterwards through
        // setGateUidUnused, the counterpart of index 2 in the insert adapter.
        final String _tmpGateUidUnused;
        _tmpGateUidUnused = _cursor.getString(_cursorIndexOfGateUid);
        _result.setGateUidUnused(_tmpGateUidUnused);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both happen even when building the
      // object throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every key stored for one plant, in the order the cursor gives them. When nothing
   * matches, or plantAddress is null, the list is empty rather than null.
   */
  @Override
  List<DroidMobileCredential> getMobileKeys(final String plantAddress) {
    final String _sql = "SELECT * FROM mobile_key WHERE plantAddress = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (plantAddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, plantAddress);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfGateUidKey = _cursor.getColumnIndexOrThrow("gateUidKey");
      final int _cursorIndexOfGateUid = _cursor.getColumnIndexOrThrow("gateUid");
      final int _cursorIndexOfGateId = _cursor.getColumnIndexOrThrow("gateId");
      final int _cursorIndexOfGateName = _cursor.getColumnIndexOrThrow("gateName");
      final int _cursorIndexOfGateDescription = _cursor.getColumnIndexOrThrow("gateDescription");
      final int _cursorIndexOfEmergency = _cursor.getColumnIndexOrThrow("emergency");
      final int _cursorIndexOfAlwaysOpen = _cursor.getColumnIndexOrThrow("alwaysOpen");
      final int _cursorIndexOfOpenOnPrivacy = _cursor.getColumnIndexOrThrow("openOnPrivacy");
      final int _cursorIndexOfTakeOwnership = _cursor.getColumnIndexOrThrow("takeOwnership");
      final int _cursorIndexOfResetOwnership = _cursor.getColumnIndexOrThrow("resetOwnership");
      final int _cursorIndexOfKeyRawData = _cursor.getColumnIndexOrThrow("keyRawData");
      final int _cursorIndexOfGateType = _cursor.getColumnIndexOrThrow("gateType");
      final int _cursorIndexOfPlantAddress = _cursor.getColumnIndexOrThrow("plantAddress");
      final int _cursorIndexOfOpen = _cursor.getColumnIndexOrThrow("open");
      final int _cursorIndexOfMaintenance = _cursor.getColumnIndexOrThrow("maintenance");
      final int _cursorIndexOfMaintGateSignatureRawData = _cursor.getColumnIndexOrThrow("maintGateSignatureRawData");
      final int _cursorIndexOfMaintGateInitRawData = _cursor.getColumnIndexOrThrow("maintGateInitRawData");
      final int _cursorIndexOfMaintGateInitIdx = _cursor.getColumnIndexOrThrow("maintGateInitIdx");
      final int _cursorIndexOfMaintGateSettingsRawData = _cursor.getColumnIndexOrThrow("maintGateSettingsRawData");
      final int _cursorIndexOfMaintGateSettingsIdx = _cursor.getColumnIndexOrThrow("maintGateSettingsIdx");
      final int _cursorIndexOfMaintGateResetRawData = _cursor.getColumnIndexOrThrow("maintGateResetRawData");
      final int _cursorIndexOfMaintBlackListRawData = _cursor.getColumnIndexOrThrow("maintBlackListRawData");
      final int _cursorIndexOfGateMacAddress = _cursor.getColumnIndexOrThrow("gateMacAddress");
      final int _cursorIndexOfGateInitialized = _cursor.getColumnIndexOrThrow("gateInitialized");
      // The list is sized from the cursor's row count, so it does not grow while rows are added. A
      // plant with 12 keys gets a list with room for 12.
      final List<DroidMobileCredential> _result = new ArrayList<DroidMobileCredential>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both advances and ends the loop once
      // no rows are left.
      while (_cursor.moveToNext()) {
        final DroidMobileCredential _item;
        final String _tmpGateUidKey;
        _tmpGateUidKey = _cursor.getString(_cursorIndexOfGateUidKey);
        final int _tmpGateId;
        _tmpGateId = _cursor.getInt(_cursorIndexOfGateId);
        final String _tmpGateName;
        _tmpGateName = _cursor.getString(_cursorIndexOfGateName);
        final String _tmpGateDescription;
        _tmpGateDescription = _cursor.getString(_cursorIndexOfGateDescription);
        final boolean _tmpEmergency;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEmergency);
        _tmpEmergency = _tmp != 0;
        final boolean _tmpAlwaysOpen;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAlwaysOpen);
        _tmpAlwaysOpen = _tmp_1 != 0;
        final boolean _tmpOpenOnPrivacy;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfOpenOnPrivacy);
        _tmpOpenOnPrivacy = _tmp_2 != 0;
        final boolean _tmpTakeOwnership;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfTakeOwnership);
        _tmpTakeOwnership = _tmp_3 != 0;
        final boolean _tmpResetOwnership;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfResetOwnership);
        _tmpResetOwnership = _tmp_4 != 0;
        final String _tmpKeyRawData;
        _tmpKeyRawData = _cursor.getString(_cursorIndexOfKeyRawData);
        final String _tmpGateType;
        _tmpGateType = _cursor.getString(_cursorIndexOfGateType);
        final String _tmpPlantAddress;
        _tmpPlantAddress = _cursor.getString(_cursorIndexOfPlantAddress);
        final boolean _tmpOpen;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfOpen);
        _tmpOpen = _tmp_5 != 0;
        final boolean _tmpMaintenance;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfMaintenance);
        _tmpMaintenance = _tmp_6 != 0;
        final String _tmpMaintGateSignatureRawData;
        _tmpMaintGateSignatureRawData = _cursor.getString(_cursorIndexOfMaintGateSignatureRawData);
        final String _tmpMaintGateInitRawData;
        _tmpMaintGateInitRawData = _cursor.getString(_cursorIndexOfMaintGateInitRawData);
        final int _tmpMaintGateInitIdx;
        _tmpMaintGateInitIdx = _cursor.getInt(_cursorIndexOfMaintGateInitIdx);
        final String _tmpMaintGateSettingsRawData;
        _tmpMaintGateSettingsRawData = _cursor.getString(_cursorIndexOfMaintGateSettingsRawData);
        final int _tmpMaintGateSettingsIdx;
        _tmpMaintGateSettingsIdx = _cursor.getInt(_cursorIndexOfMaintGateSettingsIdx);
        final String _tmpMaintGateResetRawData;
        _tmpMaintGateResetRawData = _cursor.getString(_cursorIndexOfMaintGateResetRawData);
        final String _tmpMaintBlackListRawData;
        _tmpMaintBlackListRawData = _cursor.getString(_cursorIndexOfMaintBlackListRawData);
        final String _tmpGateMacAddress;
        _tmpGateMacAddress = _cursor.getString(_cursorIndexOfGateMacAddress);
        final boolean _tmpGateInitialized;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfGateInitialized);
        _tmpGateInitialized = _tmp_7 != 0;
        // Each row is turned into a credential in the same way as in getMobileKey, with the same
        // constructor argument order.
        _item = new DroidMobileCredential(_tmpGateUidKey,_tmpGateId,_tmpGateName,_tmpGateDescription,_tmpEmergency,_tmpAlwaysOpen,_tmpOpenOnPrivacy,_tmpTakeOwnership,_tmpResetOwnership,_tmpKeyRawData,_tmpGateType,_tmpGateMacAddress,_tmpGateInitialized,_tmpPlantAddress,_tmpOpen,_tmpMaintenance,_tmpMaintGateSignatureRawData,_tmpMaintGateInitRawData,_tmpMaintGateInitIdx,_tmpMaintGateSettingsRawData,_tmpMaintGateSettingsIdx,_tmpMaintGateResetRawData,_tmpMaintBlackListRawData);
        final String _tmpGateUidUnused;
        _tmpGateUidUnused = _cursor.getString(_cursorIndexOfGateUid);
        // The gateUid value is set after construction, as in getMobileKey, before the item is
        // added to the list.
        _item.setGateUidUnused(_tmpGateUidUnused);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row of mobile_key across all plants, or an empty list when the table is empty.
   */
  @Override
  List<DroidMobileCredential> getMobileKeys() {
    final String _sql = "SELECT * FROM mobile_key";
    // The query has no placeholders, so it is acquired with zero arguments and nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfGateUidKey = _cursor.getColumnIndexOrThrow("gateUidKey");
      final int _cursorIndexOfGateUid = _cursor.getColumnIndexOrThrow("gateUid");
      final int _cursorIndexOfGateId = _cursor.getColumnIndexOrThrow("gateId");
      final int _cursorIndexOfGateName = _cursor.getColumnIndexOrThrow("gateName");
      final int _cursorIndexOfGateDescription = _cursor.getColumnIndexOrThrow("gateDescription");
      final int _cursorIndexOfEmergency = _cursor.getColumnIndexOrThrow("emergency");
      final int _cursorIndexOfAlwaysOpen = _cursor.getColumnIndexOrThrow("alwaysOpen");
      final int _cursorIndexOfOpenOnPrivacy = _cursor.getColumnIndexOrThrow("openOnPrivacy");
      final int _cursorIndexOfTakeOwnership = _cursor.getColumnIndexOrThrow("takeOwnership");
      final int _cursorIndexOfResetOwnership = _cursor.getColumnIndexOrThrow("resetOwnership");
      final int _cursorIndexOfKeyRawData = _cursor.getColumnIndexOrThrow("keyRawData");
      final int _cursorIndexOfGateType = _cursor.getColumnIndexOrThrow("gateType");
      final int _cursorIndexOfPlantAddress = _cursor.getColumnIndexOrThrow("plantAddress");
      final int _cursorIndexOfOpen = _cursor.getColumnIndexOrThrow("open");
      final int _cursorIndexOfMaintenance = _cursor.getColumnIndexOrThrow("maintenance");
      final int _cursorIndexOfMaintGateSignatureRawData = _cursor.getColumnIndexOrThrow("maintGateSignatureRawData");
      final int _cursorIndexOfMaintGateInitRawData = _cursor.getColumnIndexOrThrow("maintGateInitRawData");
      final int _cursorIndexOfMaintGateInitIdx = _cursor.getColumnIndexOrThrow("maintGateInitIdx");
      final int _cursorIndexOfMaintGateSettingsRawData = _cursor.getColumnIndexOrThrow("maintGateSettingsRawData");
      final int _cursorIndexOfMaintGateSettingsIdx = _cursor.getColumnIndexOrThrow("maintGateSettingsIdx");
      final int _cursorIndexOfMaintGateResetRawData = _cursor.getColumnIndexOrThrow("maintGateResetRawData");
      final int _cursorIndexOfMaintBlackListRawData = _cursor.getColumnIndexOrThrow("maintBlackListRawData");
      final int _cursorIndexOfGateMacAddress = _cursor.getColumnIndexOrThrow("gateMacAddress");
      final int _cursorIndexOfGateInitialized = _cursor.getColumnIndexOrThrow("gateInitialized");
      final List<DroidMobileCredential> _result = new ArrayList<DroidMobileCredential>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DroidMobileCredential _item;
        final String _tmpGateUidKey;
        _tmpGateUidKey = _cursor.getString(_cursorIndexOfGateUidKey);
        final int _tmpGateId;
        _tmpGateId = _cursor.getInt(_cursorIndexOfGateId);
        final String _tmpGateName;
        _tmpGateName = _cursor.getString(_cursorIndexOfGateName);
        final String _tmpGateDescription;
        _tmpGateDescription = _cursor.getString(_cursorIndexOfGateDescription);
        final boolean _tmpEmergency;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEmergency);
        _tmpEmergency = _tmp != 0;
        final boolean _tmpAlwaysOpen;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAlwaysOpen);
        _tmpAlwaysOpen = _tmp_1 != 0;
        final boolean _tmpOpenOnPrivacy;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfOpenOnPrivacy);
        _tmpOpenOnPrivacy = _tmp_2 != 0;
        final boolean _tmpTakeOwnership;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfTakeOwnership);
        _tmpTakeOwnership = _tmp_3 != 0;
        final boolean _tmpResetOwnership;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfResetOwnership);
        _tmpResetOwnership = _tmp_4 != 0;
        final String _tmpKeyRawData;
        _tmpKeyRawData = _cursor.getString(_cursorIndexOfKeyRawData);
        final String _tmpGateType;
        _tmpGateType = _cursor.getString(_cursorIndexOfGateType);
        final String _tmpPlantAddress;
        _tmpPlantAddress = _cursor.getString(_cursorIndexOfPlantAddress);
        final boolean _tmpOpen;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfOpen);
        _tmpOpen = _tmp_5 != 0;
        final boolean _tmpMaintenance;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfMaintenance);
        _tmpMaintenance = _tmp_6 != 0;
        final String _tmpMaintGateSignatureRawData;
        _tmpMaintGateSignatureRawData = _cursor.getString(_cursorIndexOfMaintGateSignatureRawData);
        final String _tmpMaintGateInitRawData;
        _tmpMaintGateInitRawData = _cursor.getString(_cursorIndexOfMaintGateInitRawData);
        final int _tmpMaintGateInitIdx;
        _tmpMaintGateInitIdx = _cursor.getInt(_cursorIndexOfMaintGateInitIdx);
        final String _tmpMaintGateSettingsRawData;
        _tmpMaintGateSettingsRawData = _cursor.getString(_cursorIndexOfMaintGateSettingsRawData);
        final int _tmpMaintGateSettingsIdx;
        _tmpMaintGateSettingsIdx = _cursor.getInt(_cursorIndexOfMaintGateSettingsIdx);
        final String _tmpMaintGateResetRawData;
        _tmpMaintGateResetRawData = _cursor.getString(_cursorIndexOfMaintGateResetRawData);
        final String _tmpMaintBlackListRawData;
        _tmpMaintBlackListRawData = _cursor.getString(_cursorIndexOfMaintBlackListRawData);
        final String _tmpGateMacAddress;
        _tmpGateMacAddress = _cursor.getString(_cursorIndexOfGateMacAddress);
        final boolean _tmpGateInitialized;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfGateInitialized);
        _tmpGateInitialized = _tmp_7 != 0;
        _item = new DroidMobileCredential(_tmpGateUidKey,_tmpGateId,_tmpGateName,_tmpGateDescription,_tmpEmergency,_tmpAlwaysOpen,_tmpOpenOnPrivacy,_tmpTakeOwnership,_tmpResetOwnership,_tmpKeyRawData,_tmpGateType,_tmpGateMacAddress,_tmpGateInitialized,_tmpPlantAddress,_tmpOpen,_tmpMaintenance,_tmpMaintGateSignatureRawData,_tmpMaintGateInitRawData,_tmpMaintGateInitIdx,_tmpMaintGateSettingsRawData,_tmpMaintGateSettingsIdx,_tmpMaintGateResetRawData,_tmpMaintBlackListRawData);
        final String _tmpGateUidUnused;
        _tmpGateUidUnused = _cursor.getString(_cursorIndexOfGateUid);
        _item.setGateUidUnused(_tmpGateUidUnused);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every stored plant as a DroidPlant. The list is empty, not null, when the table has no
   * rows.
   */
  @Override
  List<DroidPlant> getPlants() {
    final String _sql = "SELECT * FROM plant";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfPlantName = _cursor.getColumnIndexOrThrow("plantName");
      final int _cursorIndexOfRndCredential = _cursor.getColumnIndexOrThrow("rndCredential");
      final int _cursorIndexOfResCode = _cursor.getColumnIndexOrThrow("resCode");
      final int _cursorIndexOfResultDetails = _cursor.getColumnIndexOrThrow("resultDetails");
      final int _cursorIndexOfLastUpdate = _cursor.getColumnIndexOrThrow("lastUpdate");
      final int _cursorIndexOfValidityStart = _cursor.getColumnIndexOrThrow("ValidityStart");
      final int _cursorIndexOfValidityEnd = _cursor.getColumnIndexOrThrow("ValidityEnd");
      final int _cursorIndexOfValidationEnd = _cursor.getColumnIndexOrThrow("ValidationEnd");
      final int _cursorIndexOfMaintPlantSignatureRawData = _cursor.getColumnIndexOrThrow("maintPlantSignatureRawData");
      final int _cursorIndexOfMaintClockRawData = _cursor.getColumnIndexOrThrow("maintClockRawData");
      final int _cursorIndexOfMaintDSTRawData = _cursor.getColumnIndexOrThrow("maintDSTRawData");
      final int _cursorIndexOfMaintDSTIdx = _cursor.getColumnIndexOrThrow("maintDSTIdx");
      final int _cursorIndexOfMaintHolidaysRawData = _cursor.getColumnIndexOrThrow("maintHolidaysRawData");
      final int _cursorIndexOfMaintHolidaysIdx = _cursor.getColumnIndexOrThrow("maintHolidaysIdx");
      final int _cursorIndexOfMaintTimeProfilesRawData = _cursor.getColumnIndexOrThrow("maintTimeProfilesRawData");
      final int _cursorIndexOfMaintTimeProfilesIdx = _cursor.getColumnIndexOrThrow("maintTimeProfilesIdx");
      final int _cursorIndexOfMaintCardConfigRawData = _cursor.getColumnIndexOrThrow("maintCardConfigRawData");
      final int _cursorIndexOfMaintCardConfigIdx = _cursor.getColumnIndexOrThrow("maintCardConfigIdx");
      // The list capacity equals the row count, just as in the credential list methods.
      final List<DroidPlant> _result = new ArrayList<DroidPlant>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DroidPlant _item;
        final String _tmpAddress;
        // Unlike the credential reads, plant String columns are tested with isNull first, so a
        // NULL stored by the adapter comes back as a Java null.
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpPlantName;
        if (_cursor.isNull(_cursorIndexOfPlantName)) {
          _tmpPlantName = null;
        } else {
          _tmpPlantName = _cursor.getString(_cursorIndexOfPlantName);
        }
        final String _tmpRndCredential;
        if (_cursor.isNull(_cursorIndexOfRndCredential)) {
          _tmpRndCredential = null;
        } else {
          _tmpRndCredential = _cursor.getString(_cursorIndexOfRndCredential);
        }
        final int _tmpResCode;
        _tmpResCode = _cursor.getInt(_cursorIndexOfResCode);
        final String _tmpResultDetails;
        if (_cursor.isNull(_cursorIndexOfResultDetails)) {
          _tmpResultDetails = null;
        } else {
          _tmpResultDetails = _cursor.getString(_cursorIndexOfResultDetails);
        }
        final long _tmpLastUpdate;
        // lastUpdate and the validity times are read with getLong to keep their full range. The
        // Idx and resCode fields use getInt, matching their int types in the model.
        _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate);
        final long _tmpValidityStart;
        _tmpValidityStart = _cursor.getLong(_cursorIndexOfValidityStart);
        final long _tmpValidityEnd;
        _tmpValidityEnd = _cursor.getLong(_cursorIndexOfValidityEnd);
        final long _tmpValidationEnd;
        _tmpValidationEnd = _cursor.getLong(_cursorIndexOfValidationEnd);
        final String _tmpMaintPlantSignatureRawData;
        if (_cursor.isNull(_cursorIndexOfMaintPlantSignatureRawData)) {
          _tmpMaintPlantSignatureRawData = null;
        } else {
          _tmpMaintPlantSignatureRawData = _cursor.getString(_cursorIndexOfMaintPlantSignatureRawData);
        }
        final String _tmpMaintClockRawData;
        if (_cursor.isNull(_cursorIndexOfMaintClockRawData)) {
          _tmpMaintClockRawData = null;
        } else {
          _tmpMaintClockRawData = _cursor.getString(_cursorIndexOfMaintClockRawData);
        }
        final String _tmpMaintDSTRawData;
        if (_cursor.isNull(_cursorIndexOfMaintDSTRawData)) {
          _tmpMaintDSTRawData = null;
        } else {
          _tmpMaintDSTRawData = _cursor.getString(_cursorIndexOfMaintDSTRawData);
        }
        final int _tmpMaintDSTIdx;
        _tmpMaintDSTIdx = _cursor.getInt(_cursorIndexOfMaintDSTIdx);
        final String _tmpMaintHolidaysRawData;
        if (_cursor.isNull(_cursorIndexOfMaintHolidaysRawData)) {
          _tmpMaintHolidaysRawData = null;
        } else {
          _tmpMaintHolidaysRawData = _cursor.getString(_cursorIndexOfMaintHolidaysRawData);
        }
        final int _tmpMaintHolidaysIdx;
        _tmpMaintHolidaysIdx = _cursor.getInt(_cursorIndexOfMaintHolidaysIdx);
        final String _tmpMaintTimeProfilesRawData;
        if (_cursor.isNull(_cursorIndexOfMaintTimeProfilesRawData)) {
          _tmpMaintTimeProfilesRawData = null;
        } else {
          _tmpMaintTimeProfilesRawData = _cursor.getString(_cursorIndexOfMaintTimeProfilesRawData);
        }
        final int _tmpMaintTimeProfilesIdx;
        _tmpMaintTimeProfilesIdx = _cursor.getInt(_cursorIndexOfMaintTimeProfilesIdx);
        final String _tmpMaintCardConfigRawData;
        if (_cursor.isNull(_cursorIndexOfMaintCardConfigRawData)) {
          _tmpMaintCardConfigRawData = null;
        } else {
          _tmpMaintCardConfigRawData = _cursor.getString(_cursorIndexOfMaintCardConfigRawData);
        }
        final int _tmpMaintCardConfigIdx;
        _tmpMaintCardConfigIdx = _cursor.getInt(_cursorIndexOfMaintCardConfigIdx);
        // The constructor arguments follow the column order of the plant insert exactly, from
        // address through maintCardConfigIdx.
        _item = new DroidPlant(_tmpAddress,_tmpPlantName,_tmpRndCredential,_tmpResCode,_tmpResultDetails,_tmpLastUpdate,_tmpValidityStart,_tmpValidityEnd,_tmpValidationEnd,_tmpMaintPlantSignatureRawData,_tmpMaintClockRawData,_tmpMaintDSTRawData,_tmpMaintDSTIdx,_tmpMaintHolidaysRawData,_tmpMaintHolidaysIdx,_tmpMaintTimeProfilesRawData,_tmpMaintTimeProfilesIdx,_tmpMaintCardConfigRawData,_tmpMaintCardConfigIdx);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one plant by address. It returns null when the address is unknown or null, and reads
   * only the first row when more than one matches.
   */
  @Override
  DroidPlant getPlant(final String address) {
    final String _sql = "SELECT * FROM plant WHERE address = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfPlantName = _cursor.getColumnIndexOrThrow("plantName");
      final int _cursorIndexOfRndCredential = _cursor.getColumnIndexOrThrow("rndCredential");
      final int _cursorIndexOfResCode = _cursor.getColumnIndexOrThrow("resCode");
      final int _cursorIndexOfResultDetails = _cursor.getColumnIndexOrThrow("resultDetails");
      final int _cursorIndexOfLastUpdate = _cursor.getColumnIndexOrThrow("lastUpdate");
      final int _cursorIndexOfValidityStart = _cursor.getColumnIndexOrThrow("ValidityStart");
      final int _cursorIndexOfValidityEnd = _cursor.getColumnIndexOrThrow("ValidityEnd");
      final int _cursorIndexOfValidationEnd = _cursor.getColumnIndexOrThrow("ValidationEnd");
      final int _cursorIndexOfMaintPlantSignatureRawData = _cursor.getColumnIndexOrThrow("maintPlantSignatureRawData");
      final int _cursorIndexOfMaintClockRawData = _cursor.getColumnIndexOrThrow("maintClockRawData");
      final int _cursorIndexOfMaintDSTRawData = _cursor.getColumnIndexOrThrow("maintDSTRawData");
      final int _cursorIndexOfMaintDSTIdx = _cursor.getColumnIndexOrThrow("maintDSTIdx");
      final int _cursorIndexOfMaintHolidaysRawData = _cursor.getColumnIndexOrThrow("maintHolidaysRawData");
      final int _cursorIndexOfMaintHolidaysIdx = _cursor.getColumnIndexOrThrow("maintHolidaysIdx");
      final int _cursorIndexOfMaintTimeProfilesRawData = _cursor.getColumnIndexOrThrow("maintTimeProfilesRawData");
      final int _cursorIndexOfMaintTimeProfilesIdx = _cursor.getColumnIndexOrThrow("maintTimeProfilesIdx");
      final int _cursorIndexOfMaintCardConfigRawData = _cursor.getColumnIndexOrThrow("maintCardConfigRawData");
      final int _cursorIndexOfMaintCardConfigIdx = _cursor.getColumnIndexOrThrow("maintCardConfigIdx");
      final DroidPlant _result;
      // The row is mapped with the same null-checked reads as getPlants; only the single-row
      // handling differs.
      if (_cursor.moveToFirst()) {
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpPlantName;
        if (_cursor.isNull(_cursorIndexOfPlantName)) {
          _tmpPlantName = null;
        } else {
          _tmpPlantName = _cursor.getString(_cursorIndexOfPlantName);
        }
        final String _tmpRndCredential;
        if (_cursor.isNull(_cursorIndexOfRndCredential)) {
          _tmpRndCredential = null;
        } else {
          _tmpRndCredential = _cursor.getString(_cursorIndexOfRndCredential);
        }
        final int _tmpResCode;
        _tmpResCode = _cursor.getInt(_cursorIndexOfResCode);
        final String _tmpResultDetails;
        if (_cursor.isNull(_cursorIndexOfResultDetails)) {
          _tmpResultDetails = null;
        } else {
          _tmpResultDetails = _cursor.getString(_cursorIndexOfResultDetails);
        }
        final long _tmpLastUpdate;
        _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate);
        final long _tmpValidityStart;
        _tmpValidityStart = _cursor.getLong(_cursorIndexOfValidityStart);
        final long _tmpValidityEnd;
        _tmpValidityEnd = _cursor.getLong(_cursorIndexOfValidityEnd);
        final long _tmpValidationEnd;
        _tmpValidationEnd = _cursor.getLong(_cursorIndexOfValidationEnd);
        final String _tmpMaintPlantSignatureRawData;
        if (_cursor.isNull(_cursorIndexOfMaintPlantSignatureRawData)) {
          _tmpMaintPlantSignatureRawData = null;
        } else {
          _tmpMaintPlantSignatureRawData = _cursor.getString(_cursorIndexOfMaintPlantSignatureRawData);
        }
        final String _tmpMaintClockRawData;
        if (_cursor.isNull(_cursorIndexOfMaintClockRawData)) {
          _tmpMaintClockRawData = null;
        } else {
          _tmpMaintClockRawData = _cursor.getString(_cursorIndexOfMaintClockRawData);
        }
        final String _tmpMaintDSTRawData;
        if (_cursor.isNull(_cursorIndexOfMaintDSTRawData)) {
          _tmpMaintDSTRawData = null;
        } else {
          _tmpMaintDSTRawData = _cursor.getString(_cursorIndexOfMaintDSTRawData);
        }
        final int _tmpMaintDSTIdx;
        _tmpMaintDSTIdx = _cursor.getInt(_cursorIndexOfMaintDSTIdx);
        final String _tmpMaintHolidaysRawData;
        if (_cursor.isNull(_cursorIndexOfMaintHolidaysRawData)) {
          _tmpMaintHolidaysRawData = null;
        } else {
          _tmpMaintHolidaysRawData = _cursor.getString(_cursorIndexOfMaintHolidaysRawData);
        }
        final int _tmpMaintHolidaysIdx;
        _tmpMaintHolidaysIdx = _cursor.getInt(_cursorIndexOfMaintHolidaysIdx);
        final String _tmpMaintTimeProfilesRawData;
        if (_cursor.isNull(_cursorIndexOfMaintTimeProfilesRawData)) {
          _tmpMaintTimeProfilesRawData = null;
        } else {
          _tmpMaintTimeProfilesRawData = _cursor.getString(_cursorIndexOfMaintTimeProfilesRawData);
        }
        final int _tmpMaintTimeProfilesIdx;
        _tmpMaintTimeProfilesIdx = _cursor.getInt(_cursorIndexOfMaintTimeProfilesIdx);
        final String _tmpMaintCardConfigRawData;
        if (_cursor.isNull(_cursorIndexOfMaintCardConfigRawData)) {
          _tmpMaintCardConfigRawData = null;
        } else {
          _tmpMaintCardConfigRawData = _cursor.getString(_cursorIndexOfMaintCardConfigRawData);
        }
        final int _tmpMaintCardConfigIdx;
        _tmpMaintCardConfigIdx = _cursor.getInt(_cursorIndexOfMaintCardConfigIdx);
        _result = new DroidPlant(_tmpAddress,_tmpPlantName,_tmpRndCredential,_tmpResCode,_tmpResultDetails,_tmpLastUpdate,_tmpValidityStart,_tmpValidityEnd,_tmpValidationEnd,_tmpMaintPlantSignatureRawData,_tmpMaintClockRawData,_tmpMaintDSTRawData,_tmpMaintDSTIdx,_tmpMaintHolidaysRawData,_tmpMaintHolidaysIdx,_tmpMaintTimeProfilesRawData,_tmpMaintTimeProfilesIdx,_tmpMaintCardConfigRawData,_tmpMaintCardConfigIdx);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every log entry for all plants, with each item's id filled in from the table.
   */
  @Override
  List<DroidLogLock> getLogs() {
    final String _sql = "SELECT * FROM log_lock";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPlantAddress = _cursor.getColumnIndexOrThrow("plantAddress");
      final int _cursorIndexOfEventDate = _cursor.getColumnIndexOrThrow("eventDate");
      final int _cursorIndexOfEventDateSeconds = _cursor.getColumnIndexOrThrow("eventDateSeconds");
      final int _cursorIndexOfGateId = _cursor.getColumnIndexOrThrow("gateId");
      final int _cursorIndexOfOperation = _cursor.getColumnIndexOrThrow("operation");
      final int _cursorIndexOfResult = _cursor.getColumnIndexOrThrow("result");
      final int _cursorIndexOfCredentialId = _cursor.getColumnIndexOrThrow("credentialId");
      final int _cursorIndexOfCopyNumber = _cursor.getColumnIndexOrThrow("copyNumber");
      final List<DroidLogLock> _result = new ArrayList<DroidLogLock>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DroidLogLock _item;
        final String _tmpPlantAddress;
        _tmpPlantAddress = _cursor.getString(_cursorIndexOfPlantAddress);
        final Date _tmpEventDate;
        final Long _tmp;
        // eventDate is checked for NULL first, so DateConverter.fromTimestamp receives null
        // instead of a 0 read from an empty column.
        if (_cursor.isNull(_cursorIndexOfEventDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfEventDate);
        }
        _tmpEventDate = DateConverter.fromTimestamp(_tmp);
        final int _tmpEventDateSeconds;
        _tmpEventDateSeconds = _cursor.getInt(_cursorIndexOfEventDateSeconds);
        final int _tmpGateId;
        _tmpGateId = _cursor.getInt(_cursorIndexOfGateId);
        final int _tmpOperation;
        _tmpOperation = _cursor.getInt(_cursorIndexOfOperation);
        final int _tmpResult;
        _tmpResult = _cursor.getInt(_cursorIndexOfResult);
        final int _tmpCredentialId;
        _tmpCredentialId = _cursor.getInt(_cursorIndexOfCredentialId);
        final int _tmpCopyNumber;
        _tmpCopyNumber = _cursor.getInt(_cursorIndexOfCopyNumber);
        // The id is not a constructor argument. The entry is built from the other eight columns,
        // and the id is set below.
        _item = new DroidLogLock(_tmpPlantAddress,_tmpEventDate,_tmpEventDateSeconds,_tmpGateId,_tmpOperation,_tmpResult,_tmpCredentialId,_tmpCopyNumber);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // Setting the id from the row means that re-inserting this item keeps its id. Because the
        // value is then non-zero, the nullif in the insert leaves it in place, and OR REPLACE
        // overwrites the stored entry.
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the log entries of one plant, mapped the same way as getLogs(). A null plantAddress
   * binds NULL, so the list is empty.
   */
  @Override
  List<DroidLogLock> getLogs(final String plantAddress) {
    final String _sql = "SELECT * FROM log_lock WHERE plantAddress = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (plantAddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, plantAddress);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPlantAddress = _cursor.getColumnIndexOrThrow("plantAddress");
      final int _cursorIndexOfEventDate = _cursor.getColumnIndexOrThrow("eventDate");
      final int _cursorIndexOfEventDateSeconds = _cursor.getColumnIndexOrThrow("eventDateSeconds");
      final int _cursorIndexOfGateId = _cursor.getColumnIndexOrThrow("gateId");
      final int _cursorIndexOfOperation = _cursor.getColumnIndexOrThrow("operation");
      final int _cursorIndexOfResult = _cursor.getColumnIndexOrThrow("result");
      final int _cursorIndexOfCredentialId = _cursor.getColumnIndexOrThrow("credentialId");
      final int _cursorIndexOfCopyNumber = _cursor.getColumnIndexOrThrow("copyNumber");
      final List<DroidLogLock> _result = new ArrayList<DroidLogLock>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DroidLogLock _item;
        final String _tmpPlantAddress;
        _tmpPlantAddress = _cursor.getString(_cursorIndexOfPlantAddress);
        final Date _tmpEventDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfEventDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfEventDate);
        }
        _tmpEventDate = DateConverter.fromTimestamp(_tmp);
        final int _tmpEventDateSeconds;
        _tmpEventDateSeconds = _cursor.getInt(_cursorIndexOfEventDateSeconds);
        final int _tmpGateId;
        _tmpGateId = _cursor.getInt(_cursorIndexOfGateId);
        final int _tmpOperation;
        _tmpOperation = _cursor.getInt(_cursorIndexOfOperation);
        final int _tmpResult;
        _tmpResult = _cursor.getInt(_cursorIndexOfResult);
        final int _tmpCredentialId;
        _tmpCredentialId = _cursor.getInt(_cursorIndexOfCredentialId);
        final int _tmpCopyNumber;
        _tmpCopyNumber = _cursor.getInt(_cursorIndexOfCopyNumber);
        _item = new DroidLogLock(_tmpPlantAddress,_tmpEventDate,_tmpEventDateSeconds,_tmpGateId,_tmpOperation,_tmpResult,_tmpCredentialId,_tmpCopyNumber);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the log entries that match both the plant and the gate. Both values are bound as
   * strings into a two-argument query.
   */
  @Override
  List<DroidLogLock> getLogs(final String plantAddress, final String gateId) {
    final String _sql = "SELECT * FROM log_lock WHERE plantAddress = ? AND gateId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (plantAddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, plantAddress);
    }
    // The index moves to the second placeholder for gateId. The order of the two binds must follow
    // the order of the ? marks in the SQL.
    _argIndex = 2;
    if (gateId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // A null gateId binds SQL NULL, which matches no rows, so the result is empty whatever
      // plantAddress was given.
      _statement.bindString(_argIndex, gateId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPlantAddress = _cursor.getColumnIndexOrThrow("plantAddress");
      final int _cursorIndexOfEventDate = _cursor.getColumnIndexOrThrow("eventDate");
      final int _cursorIndexOfEventDateSeconds = _cursor.getColumnIndexOrThrow("eventDateSeconds");
      final int _cursorIndexOfGateId = _cursor.getColumnIndexOrThrow("gateId");
      final int _cursorIndexOfOperation = _cursor.getColumnIndexOrThrow("operation");
      final int _cursorIndexOfResult = _cursor.getColumnIndexOrThrow("result");
      final int _cursorIndexOfCredentialId = _cursor.getColumnIndexOrThrow("credentialId");
      final int _cursorIndexOfCopyNumber = _cursor.getColumnIndexOrThrow("copyNumber");
      final List<DroidLogLock> _result = new ArrayList<DroidLogLock>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DroidLogLock _item;
        final String _tmpPlantAddress;
        _tmpPlantAddress = _cursor.getString(_cursorIndexOfPlantAddress);
        final Date _tmpEventDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfEventDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfEventDate);
        }
        _tmpEventDate = DateConverter.fromTimestamp(_tmp);
        final int _tmpEventDateSeconds;
        _tmpEventDateSeconds = _cursor.getInt(_cursorIndexOfEventDateSeconds);
        final int _tmpGateId;
        _tmpGateId = _cursor.getInt(_cursorIndexOfGateId);
        final int _tmpOperation;
        _tmpOperation = _cursor.getInt(_cursorIndexOfOperation);
        final int _tmpResult;
        _tmpResult = _cursor.getInt(_cursorIndexOfResult);
        final int _tmpCredentialId;
        _tmpCredentialId = _cursor.getInt(_cursorIndexOfCredentialId);
        final int _tmpCopyNumber;
        _tmpCopyNumber = _cursor.getInt(_cursorIndexOfCopyNumber);
        _item = new DroidLogLock(_tmpPlantAddress,_tmpEventDate,_tmpEventDateSeconds,_tmpGateId,_tmpOperation,_tmpResult,_tmpCredentialId,_tmpCopyNumber);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
