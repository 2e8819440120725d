/*
 * Sets up the SQLite store behind the key chain through Room. The open helper's delegate creates
 * the plant, mobile_key and log_lock tables, turns on foreign keys on every open, and, after a
 * migration, checks that each table's columns, keys and indices still match the expected layout.
 * The same three table names appear in the create and drop statements, the validation, the
 * invalidation tracker and clearAllTables, so a table change must be made in all of them together.
 * The DAO is built lazily, once per database instance.
 */
package com.valmerel.v364droidsdk.core.keychain;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class KeyChainDatabase_Impl extends KeyChainDatabase {
  /**
   * Volatile so that a DAO published by one thread inside the synchronized block is fully visible
   * to threads that read it without locking in keyChainDao.
   */
  private volatile IKeyChainDao _iKeyChainDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate receives the schema version, and the two hash strings passed after it are what
    // RoomOpenHelper checks against the hash stored in room_master_table when an existing file is
    // opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `plant` (`address` TEXT NOT NULL, `plantName` TEXT, `rndCredential` TEXT, `resCode` INTEGER NOT NULL, `resultDetails` TEXT, `lastUpdate` INTEGER NOT NULL, `ValidityStart` INTEGER NOT NULL, `ValidityEnd` INTEGER NOT NULL, `ValidationEnd` INTEGER NOT NULL, `maintPlantSignatureRawData` TEXT, `maintClockRawData` TEXT, `maintDSTRawData` TEXT, `maintDSTIdx` INTEGER NOT NULL, `maintHolidaysRawData` TEXT, `maintHolidaysIdx` INTEGER NOT NULL, `maintTimeProfilesRawData` TEXT, `maintTimeProfilesIdx` INTEGER NOT NULL, `maintCardConfigRawData` TEXT, `maintCardConfigIdx` INTEGER NOT NULL, PRIMARY KEY(`address`))");
        // plantAddress may be null and points at plant.address, so deleting a plant row deletes
        // its mobile keys through ON DELETE CASCADE, but only while foreign keys are enabled on
        // the connection.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mobile_key` (`gateUidKey` TEXT NOT NULL, `gateUid` TEXT, `gateId` INTEGER NOT NULL, `gateName` TEXT, `gateDescription` TEXT, `emergency` INTEGER NOT NULL, `alwaysOpen` INTEGER NOT NULL, `openOnPrivacy` INTEGER NOT NULL, `takeOwnership` INTEGER NOT NULL, `resetOwnership` INTEGER NOT NULL, `keyRawData` TEXT, `gateType` TEXT, `plantAddress` TEXT, `open` INTEGER NOT NULL, `maintenance` INTEGER NOT NULL, `maintGateSignatureRawData` TEXT, `maintGateInitRawData` TEXT, `maintGateInitIdx` INTEGER NOT NULL, `maintGateSettingsRawData` TEXT, `maintGateSettingsIdx` INTEGER NOT NULL, `maintGateResetRawData` TEXT, `maintBlackListRawData` TEXT, `gateMacAddress` TEXT, `gateInitialized` INTEGER NOT NULL, PRIMARY KEY(`gateUidKey`), FOREIGN KEY(`plantAddress`) REFERENCES `plant`(`address`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_mobile_key_plantAddress` ON `mobile_key` (`plantAddress`)");
        // log_lock holds plantAddress as well but declares no foreign key, so its rows stay behind
        // when their plant is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `log_lock` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `plantAddress` TEXT, `eventDate` INTEGER, `eventDateSeconds` INTEGER NOT NULL, `gateId` INTEGER NOT NULL, `operation` INTEGER NOT NULL, `result` INTEGER NOT NULL, `credentialId` INTEGER NOT NULL, `copyNumber` INTEGER NOT NULL)");
        _db.execSQL("CREATE  INDEX `index_log_lock_plantAddress` ON `log_lock` (`plantAddress`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must stay equal to the first hash string given to RoomOpenHelper, or opening
        // an existing database will fail its identity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"32cf0130c9dbfa0413092467363615ba\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // room_master_table is not dropped here, so only the three data tables are removed.
        _db.execSQL("DROP TABLE IF EXISTS `plant`");
        _db.execSQL("DROP TABLE IF EXISTS `mobile_key`");
        _db.execSQL("DROP TABLE IF EXISTS `log_lock`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks may be null when no callbacks were registered, so it is checked before the
        // loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // SQLite starts each connection with foreign keys off, so without this line the cascade
        // from plant to mobile_key would never fire.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the tracking state on this connection so that later writes to the three tables
        // can notify observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each expected table is rebuilt in memory and compared with what TableInfo.read finds in
        // the file; the first table that differs throws, and the message prints both layouts.
        final HashMap<String, TableInfo.Column> _columnsPlant = new HashMap<String, TableInfo.Column>(19);
        // The last argument is the column's position in the primary key, 1 for the single key
        // column and 0 for every other column; the boolean marks NOT NULL.
        _columnsPlant.put("address", new TableInfo.Column("address", "TEXT", true, 1));
        _columnsPlant.put("plantName", new TableInfo.Column("plantName", "TEXT", false, 0));
        _columnsPlant.put("rndCredential", new TableInfo.Column("rndCredential", "TEXT", false, 0));
        _columnsPlant.put("resCode", new TableInfo.Column("resCode", "INTEGER", true, 0));
        _columnsPlant.put("resultDetails", new TableInfo.Column("resultDetails", "TEXT", false, 0));
        _columnsPlant.put("lastUpdate", new TableInfo.Column("lastUpdate", "INTEGER", true, 0));
        _columnsPlant.put("ValidityStart", new TableInfo.Column("ValidityStart", "INTEGER", true, 0));
        _columnsPlant.put("ValidityEnd", new TableInfo.Column("ValidityEnd", "INTEGER", true, 0));
        _columnsPlant.put("ValidationEnd", new TableInfo.Column("ValidationEnd", "INTEGER", true, 0));
        _columnsPlant.put("maintPlantSignatureRawData", new TableInfo.Column("maintPlantSignatureRawData", "TEXT", false, 0));
        _columnsPlant.put("maintClockRawData", new TableInfo.Column("maintClockRawData", "TEXT", false, 0));
        _columnsPlant.put("maintDSTRawData", new TableInfo.Column("maintDSTRawData", "TEXT", false, 0));
        _columnsPlant.put("maintDSTIdx", new TableInfo.Column("maintDSTIdx", "INTEGER", true, 0));
        _columnsPlant.put("maintHolidaysRawData", new TableInfo.Column("maintHolidaysRawData", "TEXT", false, 0));
        _columnsPlant.put("maintHolidaysIdx", new TableInfo.Column("maintHolidaysIdx", "INTEGER", true, 0));
        _columnsPlant.put("maintTimeProfilesRawData", new TableInfo.Column("maintTimeProfilesRawData", "TEXT", false, 0));
        _columnsPlant.put("maintTimeProfilesIdx", new TableInfo.Column("maintTimeProfilesIdx", "INTEGER", true, 0));
        _columnsPlant.put("maintCardConfigRawData", new TableInfo.Column("maintCardConfigRawData", "TEXT", false, 0));
        _columnsPlant.put("maintCardConfigIdx", new TableInfo.Column("maintCardConfigIdx", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlant = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlant = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlant = new TableInfo("plant", _columnsPlant, _foreignKeysPlant, _indicesPlant);
        final TableInfo _existingPlant = TableInfo.read(_db, "plant");
        if (! _infoPlant.equals(_existingPlant)) {
          // Because this throws, a migration that leaves even one column with the wrong type or
          // nullability stops the database from opening, rather than letting it run with a layout
          // the DAO does not expect.
          throw new IllegalStateException("Migration didn't properly handle plant(com.valmerel.v364droidsdk.core.keychain.model.DroidPlant).\n"
                  + " Expected:\n" + _infoPlant + "\n"
                  + " Found:\n" + _existingPlant);
        }
        final HashMap<String, TableInfo.Column> _columnsMobileKey = new HashMap<String, TableInfo.Column>(24);
        _columnsMobileKey.put("gateUidKey", new TableInfo.Column("gateUidKey", "TEXT", true, 1));
        _columnsMobileKey.put("gateUid", new TableInfo.Column("gateUid", "TEXT", false, 0));
        _columnsMobileKey.put("gateId", new TableInfo.Column("gateId", "INTEGER", true, 0));
        _columnsMobileKey.put("gateName", new TableInfo.Column("gateName", "TEXT", false, 0));
        _columnsMobileKey.put("gateDescription", new TableInfo.Column("gateDescription", "TEXT", false, 0));
        _columnsMobileKey.put("emergency", new TableInfo.Column("emergency", "INTEGER", true, 0));
        _columnsMobileKey.put("alwaysOpen", new TableInfo.Column("alwaysOpen", "INTEGER", true, 0));
        _columnsMobileKey.put("openOnPrivacy", new TableInfo.Column("openOnPrivacy", "INTEGER", true, 0));
        _columnsMobileKey.put("takeOwnership", new TableInfo.Column("takeOwnership", "INTEGER", true, 0));
        _columnsMobileKey.put("resetOwnership", new TableInfo.Column("resetOwnership", "INTEGER", true, 0));
        _columnsMobileKey.put("keyRawData", new TableInfo.Column("keyRawData", "TEXT", false, 0));
        _columnsMobileKey.put("gateType", new TableInfo.Column("gateType", "TEXT", false, 0));
        _columnsMobileKey.put("plantAddress", new TableInfo.Column("plantAddress", "TEXT", false, 0));
        _columnsMobileKey.put("open", new TableInfo.Column("open", "INTEGER", true, 0));
        _columnsMobileKey.put("maintenance", new TableInfo.Column("maintenance", "INTEGER", true, 0));
        _columnsMobileKey.put("maintGateSignatureRawData", new TableInfo.Column("maintGateSignatureRawData", "TEXT", false, 0));
        _columnsMobileKey.put("maintGateInitRawData", new TableInfo.Column("maintGateInitRawData", "TEXT", false, 0));
        _columnsMobileKey.put("maintGateInitIdx", new TableInfo.Column("maintGateInitIdx", "INTEGER", true, 0));
        _columnsMobileKey.put("maintGateSettingsRawData", new TableInfo.Column("maintGateSettingsRawData", "TEXT", false, 0));
        _columnsMobileKey.put("maintGateSettingsIdx", new TableInfo.Column("maintGateSettingsIdx", "INTEGER", true, 0));
        _columnsMobileKey.put("maintGateResetRawData", new TableInfo.Column("maintGateResetRawData", "TEXT", false, 0));
        _columnsMobileKey.put("maintBlackListRawData", new TableInfo.Column("maintBlackListRawData", "TEXT", false, 0));
        _columnsMobileKey.put("gateMacAddress", new TableInfo.Column("gateMacAddress", "TEXT", false, 0));
        _columnsMobileKey.put("gateInitialized", new TableInfo.Column("gateInitialized", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMobileKey = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are the referenced table, the ON DELETE action, the ON UPDATE action, the
        // local columns and the referenced columns, so this mirrors the CREATE TABLE clause for
        // mobile_key.
        _foreignKeysMobileKey.add(new TableInfo.ForeignKey("plant", "CASCADE", "NO ACTION",Arrays.asList("plantAddress"), Arrays.asList("address")));
        final HashSet<TableInfo.Index> _indicesMobileKey = new HashSet<TableInfo.Index>(1);
        // The false flag marks the index as not unique, matching the plain CREATE INDEX statement.
        _indicesMobileKey.add(new TableInfo.Index("index_mobile_key_plantAddress", false, Arrays.asList("plantAddress")));
        final TableInfo _infoMobileKey = new TableInfo("mobile_key", _columnsMobileKey, _foreignKeysMobileKey, _indicesMobileKey);
        final TableInfo _existingMobileKey = TableInfo.read(_db, "mobile_key");
        if (! _infoMobileKey.equals(_existingMobileKey)) {
          throw new IllegalStateException("Migration didn't properly handle mobile_key(com.valmerel.v364droidsdk.core.keychain.model.DroidMobileCredential).\n"
                  + " Expected:\n" + _infoMobileKey + "\n"
                  + " Found:\n" + _existingMobileKey);
        }
        final HashMap<String, TableInfo.Column> _columnsLogLock = new HashMap<String, TableInfo.Column>(9);
        _columnsLogLock.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsLogLock.put("plantAddress", new TableInfo.Column("plantAddress", "TEXT", false, 0));
        _columnsLogLock.put("eventDate", new TableInfo.Column("eventDate", "INTEGER", false, 0));
        _columnsLogLock.put("eventDateSeconds", new TableInfo.Column("eventDateSeconds", "INTEGER", true, 0));
        _columnsLogLock.put("gateId", new TableInfo.Column("gateId", "INTEGER", true, 0));
        _columnsLogLock.put("operation", new TableInfo.Column("operation", "INTEGER", true, 0));
        _columnsLogLock.put("result", new TableInfo.Column("result", "INTEGER", true, 0));
        _columnsLogLock.put("credentialId", new TableInfo.Column("credentialId", "INTEGER", true, 0));
        _columnsLogLock.put("copyNumber", new TableInfo.Column("copyNumber", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLogLock = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLogLock = new HashSet<TableInfo.Index>(1);
        _indicesLogLock.add(new TableInfo.Index("index_log_lock_plantAddress", false, Arrays.asList("plantAddress")));
        final TableInfo _infoLogLock = new TableInfo("log_lock", _columnsLogLock, _foreignKeysLogLock, _indicesLogLock);
        final TableInfo _existingLogLock = TableInfo.read(_db, "log_lock");
        if (! _infoLogLock.equals(_existingLogLock)) {
          throw new IllegalStateException("Migration didn't properly handle log_lock(com.valmerel.v364droidsdk.core.keychain.model.DroidLogLock).\n"
                  + " Expected:\n" + _infoLogLock + "\n"
                  + " Found:\n" + _existingLogLock);
        }
      }
    }, "32cf0130c9dbfa0413092467363615ba", "e1b3a1f5f4d60213435a3dd37e93021a");
    // The helper is named after the configured database name and uses the callback above, so table
    // creation and validation run whenever the file is created, upgraded or opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Observers are notified only for these table names, so a new table must be added here as well
    // as in the schema.
    return new InvalidationTracker(this, "plant","mobile_key","log_lock");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because deleting all rows and vacuuming can take a
    // long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Deferring moves the foreign key checks to commit time, so the order of the deletes below
        // cannot cause a constraint failure part way through.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Deleting plant first also cascades to mobile_key while foreign keys are on; the explicit
      // delete then clears any rows that have no plant.
      _db.execSQL("DELETE FROM `plant`");
      _db.execSQL("DELETE FROM `mobile_key`");
      _db.execSQL("DELETE FROM `log_lock`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even if a delete throws, so the transaction is always closed and, on older devices,
      // foreign keys are always switched back on.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // The checkpoint writes the write-ahead log back into the main file, so the following VACUUM
      // can shrink the file with the deleted rows gone.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped when the caller still holds an outer
      // transaction on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  IKeyChainDao keyChainDao() {
    // Fast path without locking once the DAO exists; later calls return the same instance.
    if (_iKeyChainDao != null) {
      return _iKeyChainDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so that two threads arriving together build only one DAO.
        if(_iKeyChainDao == null) {
          _iKeyChainDao = new IKeyChainDao_Impl(this);
        }
        return _iKeyChainDao;
      }
    }
  }
}
