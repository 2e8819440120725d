/*
 * Maps CategoryModel objects to and from rows of the SQLite table category through Room,
 * implementing CategoryDao. The constructor builds three reusable statement holders on the shared
 * RoomDatabase: an INSERT OR REPLACE binder covering 32 columns, a delete-by-_id binder and a
 * table-wide DELETE. The write methods wrap each holder in its own transaction. The three read
 * methods return LiveData whose compute step runs on the database query executor, maps every
 * cursor row to a CategoryModel column by column, and runs again whenever the invalidation tracker
 * reports a change to category. Writing and reading share one RoomAdapters instance, which turns
 * enum fields and the payment type list into stored integers and a string, and back.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import it.eldefen.peoplemobile.models.CategoryModel;
import it.eldefen.peoplemobile.persistance.room_adapters.RoomAdapters;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The insertion and deletion adapter fields below are declared with raw types, so calls on them
 * pass CategoryModel without generic checks. This annotation keeps unchecked and deprecation
 * warnings silent for the whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDao_Impl implements CategoryDao {
  // Every statement, transaction, query and invalidation observer in this class goes through this
  // database. It is set once by the constructor and never replaced.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and its 32-column binder, and is shared by insert and
  // bulkInsert. The column list in its query, the placeholder count and the bind indices must
  // therefore always change together.
  private final EntityInsertionAdapter __insertionAdapterOfCategoryModel;

  // Binds only the _id of a CategoryModel into a DELETE, and is shared by delete and bulkDelete.
  // Its handle methods return how many rows were removed.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCategoryModel;

  // Wraps the parameterless DELETE FROM category so that nukeTable can reuse one statement object.
  // Each use must pair acquire with release.
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  // One converter instance per DAO, used when binding enum, icon and list fields for writes and
  // when the three readers decode stored values. Each toInteger or toJson call must stay the
  // inverse of its toEnum counterpart, or values will not survive a round trip through the table.
  private final RoomAdapters __roomAdapters = new RoomAdapters();

  // No SQL runs here. The constructor only creates the three statement holders tied to __db, which
  // the write methods below use.
  public CategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoryModel = new EntityInsertionAdapter<CategoryModel>(__db) {
      @Override
      public String createQuery() {
        // The 32 column names appear in the same order as bind indices 1 to 32 below, so adding,
        // removing or moving a column means editing this list, the placeholders and every index in
        // bind together. OR REPLACE makes SQLite delete any existing row that clashes on a primary
        // key or unique constraint and insert this one instead. Re-inserting a category with an
        // existing key therefore overwrites it rather than failing.
        return "INSERT OR REPLACE INTO `category`(`_id`,`_codename`,`_description`,`_lock_mileage_cost`,`_lock_reimbursement`,`_manage_currency`,`_manage_guests`,`_manage_location`,`_manage_mileage_cost`,`_strict_ceiling`,`_trim_ceiling`,`_force_attachment`,`_ceiling`,`_default_mileage_cost`,`_daily_limit`,`_guest_type`,`_vehicle_type`,`_payment_types`,`_default_payment`,`_default_invoice`,`_commission_type`,`_fixed_cost`,`_per_person_ceiling`,`_show_number_of_days`,`_reimbursable_is_per_day`,`_icon`,`_is_negative`,`_color`,`_start_end`,`_public_note`,`_colleagues_mode`,`_guests_mode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryModel value) {
        // Each nullable string field binds SQL NULL when its getter returns null instead of
        // passing null to bindString. The same pattern repeats for codename, description, color
        // and public note.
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

        // The three Boolean wrapper fields (lock mileage cost, lock reimbursement, manage
        // currency) keep a third state. True binds 1, false binds 0 and null binds NULL, so the
        // readers can later tell an unset flag from false.
        final Integer _tmp;
        if (value.getLockMileageCost() == null) {
          _tmp = null;
        } else {
          _tmp = value.getLockMileageCost() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }

        final Integer _tmp_1;
        if (value.getLockReimbursable() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getLockReimbursable() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }

        final Integer _tmp_2;
        if (value.getManageCurrency() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getManageCurrency() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_2);
        }
        // From here on, the primitive boolean flags always bind 1 or 0 and never NULL, because
        // their getters return boolean. For example, isManageGuests() returning true stores 1 in
        // column 7.
        final int _tmp_3;
        _tmp_3 = value.isManageGuests() ? 1 : 0;
        stmt.bindLong(7, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isManageLocation() ? 1 : 0;
        stmt.bindLong(8, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isManageMileageCost() ? 1 : 0;
        stmt.bindLong(9, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isStrictCeiling() ? 1 : 0;
        stmt.bindLong(10, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isTrimCeiling() ? 1 : 0;
        stmt.bindLong(11, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isForceAttachment() ? 1 : 0;
        stmt.bindLong(12, _tmp_8);
        // Ceiling and default mileage cost bind as REAL through bindDouble, while the daily limit
        // Integer is unboxed into bindLong. Each binds NULL when its getter returns null, and the
        // readers turn that NULL back into null.
        if (value.getCeiling() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getCeiling());
        }
        if (value.getDefaultMileageCost() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getDefaultMileageCost());
        }
        if (value.getDailyLimit() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getDailyLimit());
        }
        // Guest and vehicle types are stored as the integer codes RoomAdapters returns, and the
        // readers decode them with the matching toEnum methods. Changing a code mapping therefore
        // changes the meaning of rows already stored.
        stmt.bindLong(16, __roomAdapters.toIntegerGuestType(value.getGuestType()));
        stmt.bindLong(17, __roomAdapters.toIntegerVehicleType(value.getVehicleType()));
        // The payment type list is turned into one string by RoomAdapters. NULL is bound only when
        // that call returns null; otherwise the text goes into column 18.
        final String _tmp_9;
        _tmp_9 = __roomAdapters.toJsonPaymentTypesList(value.getPaymentTypes());
        if (_tmp_9 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_9);
        }
        // Default payment, default invoice and commission types use the same integer-code scheme
        // as columns 16 and 17. Their return values go straight to bindLong, with no NULL branch.
        stmt.bindLong(19, __roomAdapters.toIntegerPaymentType(value.getDefaultPaymentType()));
        stmt.bindLong(20, __roomAdapters.toIntegerInvoiceType(value.getDefaultInvoiceType()));
        stmt.bindLong(21, __roomAdapters.toIntegerCommissionType(value.getCommissionType()));
        final int _tmp_10;
        _tmp_10 = value.isFixedCost() ? 1 : 0;
        stmt.bindLong(22, _tmp_10);
        final int _tmp_11;
        _tmp_11 = value.isPerPersonCeiling() ? 1 : 0;
        stmt.bindLong(23, _tmp_11);
        final int _tmp_12;
        _tmp_12 = value.isShowDays() ? 1 : 0;
        stmt.bindLong(24, _tmp_12);
        final int _tmp_13;
        _tmp_13 = value.isReimbursableIsPerDay() ? 1 : 0;
        stmt.bindLong(25, _tmp_13);
        // The icon is stored as an integer code from RoomAdapters and read back through
        // toEnumCategoryIcon.
        stmt.bindLong(26, __roomAdapters.toIntegerCategoryIcon(value.getIcon()));
        final int _tmp_14;
        _tmp_14 = value.isNegativeExpense() ? 1 : 0;
        stmt.bindLong(27, _tmp_14);
        if (value.getColor() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getColor());
        }
        final int _tmp_15;
        _tmp_15 = value.isStartEnd() ? 1 : 0;
        stmt.bindLong(29, _tmp_15);
        if (value.getPublicNote() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getPublicNote());
        }
        // Colleagues mode and guests mode also go through RoomAdapters as integer codes. Column 32
        // is the last placeholder in the INSERT, so any new column must extend both the query and
        // these indices.
        stmt.bindLong(31, __roomAdapters.toIntegerColleaguesMode(value.getColleaguesMode()));
        stmt.bindLong(32, __roomAdapters.toIntegerGuestsMode(value.getGuestsMode()));
      }
    };
    // Built on the same database, but only the key column is bound. Every other field of the
    // passed CategoryModel is ignored when deleting.
    this.__deletionAdapterOfCategoryModel = new EntityDeletionOrUpdateAdapter<CategoryModel>(__db) {
      @Override
      public String createQuery() {
        // Matches by _id with =. A model whose id is null binds NULL, and because NULL = NULL is
        // not true in SQL, such a model deletes no row.
        return "DELETE FROM `category` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // This holder has no bind step because its DELETE takes no arguments.
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, every row of category is removed while the table itself stays.
        final String _query = "DELETE FROM category";
        return _query;
      }
    };
  }

  // Runs the insert inside its own transaction. If insertAndReturnId throws,
  // setTransactionSuccessful is skipped and endTransaction in finally rolls the write back. The
  // returned value is the rowid SQLite reports for the inserted row, which under OR REPLACE is
  // that of the new row even when an old one was replaced.
  @Override
  public long insert(CategoryModel entity) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCategoryModel.insertAndReturnId(entity);
      // The transaction must be marked successful before endTransaction runs in finally; otherwise
      // the insert is rolled back even though an id was already obtained.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // All rows are written in one transaction, so either every model is stored or, if an exception
  // occurs, none is. The returned list holds one rowid per model, in the order of entities. Two
  // models sharing a conflicting key leave only the later one stored.
  @Override
  public List<Long> bulkInsert(List<CategoryModel> entities) {
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfCategoryModel.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes rows whose _id equals the model's id and returns how many were removed, which is 0
  // when no row matched. _total starts at 0, so the count from handle is returned unchanged.
  @Override
  public int delete(CategoryModel entity) {
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfCategoryModel.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each model by id inside one transaction, with handleMultiple summing the removed rows.
  // For example, a list of three models of which one is absent from the table returns 2. An
  // exception rolls back every deletion in the batch.
  @Override
  public int bulkDelete(List<CategoryModel> entities) {
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfCategoryModel.handleMultiple(entities);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Acquires the shared statement before the transaction and releases it in finally after
  // endTransaction. The statement is therefore given back to its holder whether or not the DELETE
  // succeeds.
  @Override
  public void nukeTable() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, but this method returns nothing,
      // so that count is dropped.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  // Nothing is queried at call time. The returned LiveData runs compute on the query executor and
  // runs it again after each invalidation, emitting a fresh list of all category rows.
  @Override
  public LiveData<List<CategoryModel>> getAll() {
    final String _sql = "SELECT * FROM category";
    // The 0 is the number of bind arguments. This query object is reused by every compute run and
    // is released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<CategoryModel>>(__db.getQueryExecutor()) {
      // Stays null until the first compute. This field holds a strong reference to the observer,
      // which the tracker keeps only weakly, so the observer lives as long as this LiveData does.
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<CategoryModel> compute() {
        // Registers the observer on the first run only. Later runs find the field set and skip
        // this block, so each LiveData adds exactly one observer.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("category") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any write to category, including those made by insert, delete and nukeTable in
              // this class, marks the data stale and makes ComputableLiveData run compute again.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Each run executes the same prepared query. The cursor is closed in finally even if a
        // column lookup or a converter throws.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once per query rather than once per row.
          // getColumnIndexOrThrow throws IllegalArgumentException if any of these columns is
          // missing, for instance after a schema change that renames one.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
          final int _cursorIndexOfCodename = _cursor.getColumnIndexOrThrow("_codename");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("_description");
          final int _cursorIndexOfLockMileageCost = _cursor.getColumnIndexOrThrow("_lock_mileage_cost");
          final int _cursorIndexOfLockReimbursable = _cursor.getColumnIndexOrThrow("_lock_reimbursement");
          final int _cursorIndexOfManageCurrency = _cursor.getColumnIndexOrThrow("_manage_currency");
          final int _cursorIndexOfManageGuests = _cursor.getColumnIndexOrThrow("_manage_guests");
          final int _cursorIndexOfManageLocation = _cursor.getColumnIndexOrThrow("_manage_location");
          final int _cursorIndexOfManageMileageCost = _cursor.getColumnIndexOrThrow("_manage_mileage_cost");
          final int _cursorIndexOfStrictCeiling = _cursor.getColumnIndexOrThrow("_strict_ceiling");
          final int _cursorIndexOfTrimCeiling = _cursor.getColumnIndexOrThrow("_trim_ceiling");
          final int _cursorIndexOfForceAttachment = _cursor.getColumnIndexOrThrow("_force_attachment");
          final int _cursorIndexOfCeiling = _cursor.getColumnIndexOrThrow("_ceiling");
          final int _cursorIndexOfDefaultMileageCost = _cursor.getColumnIndexOrThrow("_default_mileage_cost");
          final int _cursorIndexOfDailyLimit = _cursor.getColumnIndexOrThrow("_daily_limit");
          final int _cursorIndexOfGuestType = _cursor.getColumnIndexOrThrow("_guest_type");
          final int _cursorIndexOfVehicleType = _cursor.getColumnIndexOrThrow("_vehicle_type");
          final int _cursorIndexOfPaymentTypes = _cursor.getColumnIndexOrThrow("_payment_types");
          final int _cursorIndexOfDefaultPaymentType = _cursor.getColumnIndexOrThrow("_default_payment");
          final int _cursorIndexOfDefaultInvoiceType = _cursor.getColumnIndexOrThrow("_default_invoice");
          final int _cursorIndexOfCommissionType = _cursor.getColumnIndexOrThrow("_commission_type");
          final int _cursorIndexOfFixedCost = _cursor.getColumnIndexOrThrow("_fixed_cost");
          final int _cursorIndexOfPerPersonCeiling = _cursor.getColumnIndexOrThrow("_per_person_ceiling");
          final int _cursorIndexOfShowDays = _cursor.getColumnIndexOrThrow("_show_number_of_days");
          final int _cursorIndexOfReimbursableIsPerDay = _cursor.getColumnIndexOrThrow("_reimbursable_is_per_day");
          final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("_icon");
          final int _cursorIndexOfNegativeExpense = _cursor.getColumnIndexOrThrow("_is_negative");
          final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("_color");
          final int _cursorIndexOfStartEnd = _cursor.getColumnIndexOrThrow("_start_end");
          final int _cursorIndexOfPublicNote = _cursor.getColumnIndexOrThrow("_public_note");
          final int _cursorIndexOfColleaguesMode = _cursor.getColumnIndexOrThrow("_colleagues_mode");
          final int _cursorIndexOfGuestsMode = _cursor.getColumnIndexOrThrow("_guests_mode");
          // The list is presized to the cursor's row count, so an empty table yields an empty list
          // rather than null.
          final List<CategoryModel> _result = new ArrayList<CategoryModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // A new CategoryModel is created for every row, so emitted lists never share model
            // objects with earlier emissions.
            final CategoryModel _item;
            _item = new CategoryModel();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpCodename;
            _tmpCodename = _cursor.getString(_cursorIndexOfCodename);
            _item.setCodename(_tmpCodename);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            // For the three nullable flags, NULL reads back as null and any non-zero integer reads
            // back as true. So a stored 1 gives true, 0 gives false, and even a stored 5 gives
            // true.
            final Boolean _tmpLockMileageCost;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfLockMileageCost)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfLockMileageCost);
            }
            _tmpLockMileageCost = _tmp == null ? null : _tmp != 0;
            _item.setLockMileageCost(_tmpLockMileageCost);
            final Boolean _tmpLockReimbursable;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLockReimbursable)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfLockReimbursable);
            }
            _tmpLockReimbursable = _tmp_1 == null ? null : _tmp_1 != 0;
            _item.setLockReimbursable(_tmpLockReimbursable);
            final Boolean _tmpManageCurrency;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfManageCurrency)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfManageCurrency);
            }
            _tmpManageCurrency = _tmp_2 == null ? null : _tmp_2 != 0;
            _item.setManageCurrency(_tmpManageCurrency);
            // Primitive flags are read with getInt and compared with 0 without an isNull check,
            // relying on insert always writing 1 or 0 into these columns.
            final boolean _tmpManageGuests;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfManageGuests);
            _tmpManageGuests = _tmp_3 != 0;
            _item.setManageGuests(_tmpManageGuests);
            final boolean _tmpManageLocation;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfManageLocation);
            _tmpManageLocation = _tmp_4 != 0;
            _item.setManageLocation(_tmpManageLocation);
            final boolean _tmpManageMileageCost;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfManageMileageCost);
            _tmpManageMileageCost = _tmp_5 != 0;
            _item.setManageMileageCost(_tmpManageMileageCost);
            final boolean _tmpStrictCeiling;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfStrictCeiling);
            _tmpStrictCeiling = _tmp_6 != 0;
            _item.setStrictCeiling(_tmpStrictCeiling);
            final boolean _tmpTrimCeiling;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfTrimCeiling);
            _tmpTrimCeiling = _tmp_7 != 0;
            _item.setTrimCeiling(_tmpTrimCeiling);
            final boolean _tmpForceAttachment;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfForceAttachment);
            _tmpForceAttachment = _tmp_8 != 0;
            _item.setForceAttachment(_tmpForceAttachment);
            // Ceiling, default mileage cost and daily limit check isNull first, so a NULL column
            // becomes a null wrapper rather than 0.
            final Double _tmpCeiling;
            if (_cursor.isNull(_cursorIndexOfCeiling)) {
              _tmpCeiling = null;
            } else {
              _tmpCeiling = _cursor.getDouble(_cursorIndexOfCeiling);
            }
            _item.setCeiling(_tmpCeiling);
            final Double _tmpDefaultMileageCost;
            if (_cursor.isNull(_cursorIndexOfDefaultMileageCost)) {
              _tmpDefaultMileageCost = null;
            } else {
              _tmpDefaultMileageCost = _cursor.getDouble(_cursorIndexOfDefaultMileageCost);
            }
            _item.setDefaultMileageCost(_tmpDefaultMileageCost);
            final Integer _tmpDailyLimit;
            if (_cursor.isNull(_cursorIndexOfDailyLimit)) {
              _tmpDailyLimit = null;
            } else {
              _tmpDailyLimit = _cursor.getInt(_cursorIndexOfDailyLimit);
            }
            _item.setDailyLimit(_tmpDailyLimit);
            // Enum-backed columns are read as raw integers and passed to the RoomAdapters decoder
            // that mirrors the encoder used in bind. What an unknown code turns into is decided by
            // those decoders, not here.
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfGuestType);
            _item.setGuestType(__roomAdapters.toEnumGuestType(_tmp_9));
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfVehicleType);
            _item.setVehicleType(__roomAdapters.toEnumVehicleType(_tmp_10));
            // The payment types text, which may be null, goes straight to toEnumPaymentTypesList;
            // this method adds no null handling of its own.
            final String _tmp_11;
            _tmp_11 = _cursor.getString(_cursorIndexOfPaymentTypes);
            _item.setPaymentTypes(__roomAdapters.toEnumPaymentTypesList(_tmp_11));
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfDefaultPaymentType);
            _item.setDefaultPaymentType(__roomAdapters.toEnumPaymentType(_tmp_12));
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfDefaultInvoiceType);
            _item.setDefaultInvoiceType(__roomAdapters.toEnumInvoiceType(_tmp_13));
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfCommissionType);
            _item.setCommissionType(__roomAdapters.toEnumCommissionType(_tmp_14));
            final boolean _tmpFixedCost;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfFixedCost);
            _tmpFixedCost = _tmp_15 != 0;
            _item.setFixedCost(_tmpFixedCost);
            final boolean _tmpPerPersonCeiling;
            final int _tmp_16;
            _tmp_16 = _cursor.getInt(_cursorIndexOfPerPersonCeiling);
            _tmpPerPersonCeiling = _tmp_16 != 0;
            _item.setPerPersonCeiling(_tmpPerPersonCeiling);
            final boolean _tmpShowDays;
            final int _tmp_17;
            _tmp_17 = _cursor.getInt(_cursorIndexOfShowDays);
            _tmpShowDays = _tmp_17 != 0;
            _item.setShowDays(_tmpShowDays);
            final boolean _tmpReimbursableIsPerDay;
            final int _tmp_18;
            _tmp_18 = _cursor.getInt(_cursorIndexOfReimbursableIsPerDay);
            _tmpReimbursableIsPerDay = _tmp_18 != 0;
            _item.setReimbursableIsPerDay(_tmpReimbursableIsPerDay);
            final int _tmp_19;
            _tmp_19 = _cursor.getInt(_cursorIndexOfIcon);
            _item.setIcon(__roomAdapters.toEnumCategoryIcon(_tmp_19));
            final boolean _tmpNegativeExpense;
            final int _tmp_20;
            _tmp_20 = _cursor.getInt(_cursorIndexOfNegativeExpense);
            _tmpNegativeExpense = _tmp_20 != 0;
            _item.setNegativeExpense(_tmpNegativeExpense);
            final String _tmpColor;
            _tmpColor = _cursor.getString(_cursorIndexOfColor);
            _item.setColor(_tmpColor);
            final boolean _tmpStartEnd;
            final int _tmp_21;
            _tmp_21 = _cursor.getInt(_cursorIndexOfStartEnd);
            _tmpStartEnd = _tmp_21 != 0;
            _item.setStartEnd(_tmpStartEnd);
            final String _tmpPublicNote;
            _tmpPublicNote = _cursor.getString(_cursorIndexOfPublicNote);
            _item.setPublicNote(_tmpPublicNote);
            final int _tmp_22;
            _tmp_22 = _cursor.getInt(_cursorIndexOfColleaguesMode);
            _item.setColleaguesMode(__roomAdapters.toEnumColleaguesMode(_tmp_22));
            final int _tmp_23;
            _tmp_23 = _cursor.getInt(_cursorIndexOfGuestsMode);
            _item.setGuestsMode(__roomAdapters.toEnumGuestsMode(_tmp_23));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query only when this LiveData is garbage collected. Every compute run
      // reuses _statement, so it cannot be released after a single query.
      @Override
      protected void finalize() {
        _statement.release();
      }

    }.getLiveData();
  }

  // Builds a one-argument query and binds it once, at call time. Later compute runs reuse that
  // binding, so each id needs its own call and its own LiveData.
  @Override
  public LiveData<CategoryModel> getById(String id) {
    // Matches with LIKE rather than =, so % and _ in id act as wildcards, and under SQLite's
    // default rules ASCII letters match regardless of case. For example, an id of a_c also matches
    // a row whose _id is ABC.
    final String _sql = "SELECT * FROM category WHERE _id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL. Because _id LIKE NULL is never true, the LiveData then emits null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return new ComputableLiveData<CategoryModel>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected CategoryModel compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("category") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Each run executes the statement holding the id bound above; the observer block before it
        // follows the same one-time registration rule as in getAll.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
          final int _cursorIndexOfCodename = _cursor.getColumnIndexOrThrow("_codename");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("_description");
          final int _cursorIndexOfLockMileageCost = _cursor.getColumnIndexOrThrow("_lock_mileage_cost");
          final int _cursorIndexOfLockReimbursable = _cursor.getColumnIndexOrThrow("_lock_reimbursement");
          final int _cursorIndexOfManageCurrency = _cursor.getColumnIndexOrThrow("_manage_currency");
          final int _cursorIndexOfManageGuests = _cursor.getColumnIndexOrThrow("_manage_guests");
          final int _cursorIndexOfManageLocation = _cursor.getColumnIndexOrThrow("_manage_location");
          final int _cursorIndexOfManageMileageCost = _cursor.getColumnIndexOrThrow("_manage_mileage_cost");
          final int _cursorIndexOfStrictCeiling = _cursor.getColumnIndexOrThrow("_strict_ceiling");
          final int _cursorIndexOfTrimCeiling = _cursor.getColumnIndexOrThrow("_trim_ceiling");
          final int _cursorIndexOfForceAttachment = _cursor.getColumnIndexOrThrow("_force_attachment");
          final int _cursorIndexOfCeiling = _cursor.getColumnIndexOrThrow("_ceiling");
          final int _cursorIndexOfDefaultMileageCost = _cursor.getColumnIndexOrThrow("_default_mileage_cost");
          final int _cursorIndexOfDailyLimit = _cursor.getColumnIndexOrThrow("_daily_limit");
          final int _cursorIndexOfGuestType = _cursor.getColumnIndexOrThrow("_guest_type");
          final int _cursorIndexOfVehicleType = _cursor.getColumnIndexOrThrow("_vehicle_type");
          final int _cursorIndexOfPaymentTypes = _cursor.getColumnIndexOrThrow("_payment_types");
          final int _cursorIndexOfDefaultPaymentType = _cursor.getColumnIndexOrThrow("_default_payment");
          final int _cursorIndexOfDefaultInvoiceType = _cursor.getColumnIndexOrThrow("_default_invoice");
          final int _cursorIndexOfCommissionType = _cursor.getColumnIndexOrThrow("_commission_type");
          final int _cursorIndexOfFixedCost = _cursor.getColumnIndexOrThrow("_fixed_cost");
          final int _cursorIndexOfPerPersonCeiling = _cursor.getColumnIndexOrThrow("_per_person_ceiling");
          final int _cursorIndexOfShowDays = _cursor.getColumnIndexOrThrow("_show_number_of_days");
          final int _cursorIndexOfReimbursableIsPerDay = _cursor.getColumnIndexOrThrow("_reimbursable_is_per_day");
          final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("_icon");
          final int _cursorIndexOfNegativeExpense = _cursor.getColumnIndexOrThrow("_is_negative");
          final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("_color");
          final int _cursorIndexOfStartEnd = _cursor.getColumnIndexOrThrow("_start_end");
          final int _cursorIndexOfPublicNote = _cursor.getColumnIndexOrThrow("_public_note");
          final int _cursorIndexOfColleaguesMode = _cursor.getColumnIndexOrThrow("_colleagues_mode");
          final int _cursorIndexOfGuestsMode = _cursor.getColumnIndexOrThrow("_guests_mode");
          final CategoryModel _result;
          // Only the first row is mapped, and any further rows LIKE matches are ignored. With no
          // matching row the result stays null, and observers receive null.
          if (_cursor.moveToFirst()) {
            _result = new CategoryModel();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpCodename;
            _tmpCodename = _cursor.getString(_cursorIndexOfCodename);
            _result.setCodename(_tmpCodename);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _result.setDescription(_tmpDescription);
            // The column mapping below repeats getAll's per-row code, so a change to one column's
            // decoding must be made in all three readers.
            final Boolean _tmpLockMileageCost;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfLockMileageCost)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfLockMileageCost);
            }
            _tmpLockMileageCost = _tmp == null ? null : _tmp != 0;
            _result.setLockMileageCost(_tmpLockMileageCost);
            final Boolean _tmpLockReimbursable;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLockReimbursable)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfLockReimbursable);
            }
            _tmpLockReimbursable = _tmp_1 == null ? null : _tmp_1 != 0;
            _result.setLockReimbursable(_tmpLockReimbursable);
            final Boolean _tmpManageCurrency;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfManageCurrency)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfManageCurrency);
            }
            _tmpManageCurrency = _tmp_2 == null ? null : _tmp_2 != 0;
            _result.setManageCurrency(_tmpManageCurrency);
            final boolean _tmpManageGuests;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfManageGuests);
            _tmpManageGuests = _tmp_3 != 0;
            _result.setManageGuests(_tmpManageGuests);
            final boolean _tmpManageLocation;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfManageLocation);
            _tmpManageLocation = _tmp_4 != 0;
            _result.setManageLocation(_tmpManageLocation);
            final boolean _tmpManageMileageCost;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfManageMileageCost);
            _tmpManageMileageCost = _tmp_5 != 0;
            _result.setManageMileageCost(_tmpManageMileageCost);
            final boolean _tmpStrictCeiling;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfStrictCeiling);
            _tmpStrictCeiling = _tmp_6 != 0;
            _result.setStrictCeiling(_tmpStrictCeiling);
            final boolean _tmpTrimCeiling;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfTrimCeiling);
            _tmpTrimCeiling = _tmp_7 != 0;
            _result.setTrimCeiling(_tmpTrimCeiling);
            final boolean _tmpForceAttachment;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfForceAttachment);
            _tmpForceAttachment = _tmp_8 != 0;
            _result.setForceAttachment(_tmpForceAttachment);
            final Double _tmpCeiling;
            if (_cursor.isNull(_cursorIndexOfCeiling)) {
              _tmpCeiling = null;
            } else {
              _tmpCeiling = _cursor.getDouble(_cursorIndexOfCeiling);
            }
            _result.setCeiling(_tmpCeiling);
            final Double _tmpDefaultMileageCost;
            if (_cursor.isNull(_cursorIndexOfDefaultMileageCost)) {
              _tmpDefaultMileageCost = null;
            } else {
              _tmpDefaultMileageCost = _cursor.getDouble(_cursorIndexOfDefaultMileageCost);
            }
            _result.setDefaultMileageCost(_tmpDefaultMileageCost);
            final Integer _tmpDailyLimit;
            if (_cursor.isNull(_cursorIndexOfDailyLimit)) {
              _tmpDailyLimit = null;
            } else {
              _tmpDailyLimit = _cursor.getInt(_cursorIndexOfDailyLimit);
            }
            _result.setDailyLimit(_tmpDailyLimit);
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfGuestType);
            _result.setGuestType(__roomAdapters.toEnumGuestType(_tmp_9));
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfVehicleType);
            _result.setVehicleType(__roomAdapters.toEnumVehicleType(_tmp_10));
            final String _tmp_11;
            _tmp_11 = _cursor.getString(_cursorIndexOfPaymentTypes);
            _result.setPaymentTypes(__roomAdapters.toEnumPaymentTypesList(_tmp_11));
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfDefaultPaymentType);
            _result.setDefaultPaymentType(__roomAdapters.toEnumPaymentType(_tmp_12));
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfDefaultInvoiceType);
            _result.setDefaultInvoiceType(__roomAdapters.toEnumInvoiceType(_tmp_13));
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfCommissionType);
            _result.setCommissionType(__roomAdapters.toEnumCommissionType(_tmp_14));
            final boolean _tmpFixedCost;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfFixedCost);
            _tmpFixedCost = _tmp_15 != 0;
            _result.setFixedCost(_tmpFixedCost);
            final boolean _tmpPerPersonCeiling;
            final int _tmp_16;
            _tmp_16 = _cursor.getInt(_cursorIndexOfPerPersonCeiling);
            _tmpPerPersonCeiling = _tmp_16 != 0;
            _result.setPerPersonCeiling(_tmpPerPersonCeiling);
            final boolean _tmpShowDays;
            final int _tmp_17;
            _tmp_17 = _cursor.getInt(_cursorIndexOfShowDays);
            _tmpShowDays = _tmp_17 != 0;
            _result.setShowDays(_tmpShowDays);
            final boolean _tmpReimbursableIsPerDay;
            final int _tmp_18;
            _tmp_18 = _cursor.getInt(_cursorIndexOfReimbursableIsPerDay);
            _tmpReimbursableIsPerDay = _tmp_18 != 0;
            _result.setReimbursableIsPerDay(_tmpReimbursableIsPerDay);
            final int _tmp_19;
            _tmp_19 = _cursor.getInt(_cursorIndexOfIcon);
            _result.setIcon(__roomAdapters.toEnumCategoryIcon(_tmp_19));
            final boolean _tmpNegativeExpense;
            final int _tmp_20;
            _tmp_20 = _cursor.getInt(_cursorIndexOfNegativeExpense);
            _tmpNegativeExpense = _tmp_20 != 0;
            _result.setNegativeExpense(_tmpNegativeExpense);
            final String _tmpColor;
            _tmpColor = _cursor.getString(_cursorIndexOfColor);
            _result.setColor(_tmpColor);
            final boolean _tmpStartEnd;
            final int _tmp_21;
            _tmp_21 = _cursor.getInt(_cursorIndexOfStartEnd);
            _tmpStartEnd = _tmp_21 != 0;
            _result.setStartEnd(_tmpStartEnd);
            final String _tmpPublicNote;
            _tmpPublicNote = _cursor.getString(_cursorIndexOfPublicNote);
            _result.setPublicNote(_tmpPublicNote);
            final int _tmp_22;
            _tmp_22 = _cursor.getInt(_cursorIndexOfColleaguesMode);
            _result.setColleaguesMode(__roomAdapters.toEnumColleaguesMode(_tmp_22));
            final int _tmp_23;
            _tmp_23 = _cursor.getInt(_cursorIndexOfGuestsMode);
            _result.setGuestsMode(__roomAdapters.toEnumGuestsMode(_tmp_23));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same rule as in getAll: the single bound query outlives each compute run and is released
      // only on finalization.
      @Override
      protected void finalize() {
        _statement.release();
      }

    }.getLiveData();
  }

  // The SQL text depends on how many ids there are, so placeholders are counted and the ids bound
  // once, now. Because the list is read here, later changes to it do not reach the returned
  // LiveData.
  @Override
  public LiveData<List<CategoryModel>> getSubsetByIds(List<String> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM category WHERE _id IN (");
    // A null list throws NullPointerException here, before any query is built.
    final int _inputSize = ids.size();
    // Appends one comma-separated ? per id. For three ids, the SQL becomes SELECT * FROM category
    // WHERE _id IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The query has no fixed arguments, so the count is just the number of ids, which is 3 in the
    // example above.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds ids in list order to indices 1 to n. A null entry binds NULL, which IN never matches.
    // A repeated id still matches its row only once, so the result can be shorter than ids.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Uses getAll's invalidation and mapping logic. The emitted list holds matching rows in
    // whatever order SQLite returns them, not in the order of ids.
    return new ComputableLiveData<List<CategoryModel>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<CategoryModel> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("category") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Each run uses the same bound id list, so rows inserted later under one of these ids
        // appear on the next run without rebinding.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
          final int _cursorIndexOfCodename = _cursor.getColumnIndexOrThrow("_codename");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("_description");
          final int _cursorIndexOfLockMileageCost = _cursor.getColumnIndexOrThrow("_lock_mileage_cost");
          final int _cursorIndexOfLockReimbursable = _cursor.getColumnIndexOrThrow("_lock_reimbursement");
          final int _cursorIndexOfManageCurrency = _cursor.getColumnIndexOrThrow("_manage_currency");
          final int _cursorIndexOfManageGuests = _cursor.getColumnIndexOrThrow("_manage_guests");
          final int _cursorIndexOfManageLocation = _cursor.getColumnIndexOrThrow("_manage_location");
          final int _cursorIndexOfManageMileageCost = _cursor.getColumnIndexOrThrow("_manage_mileage_cost");
          final int _cursorIndexOfStrictCeiling = _cursor.getColumnIndexOrThrow("_strict_ceiling");
          final int _cursorIndexOfTrimCeiling = _cursor.getColumnIndexOrThrow("_trim_ceiling");
          final int _cursorIndexOfForceAttachment = _cursor.getColumnIndexOrThrow("_force_attachment");
          final int _cursorIndexOfCeiling = _cursor.getColumnIndexOrThrow("_ceiling");
          final int _cursorIndexOfDefaultMileageCost = _cursor.getColumnIndexOrThrow("_default_mileage_cost");
          final int _cursorIndexOfDailyLimit = _cursor.getColumnIndexOrThrow("_daily_limit");
          final int _cursorIndexOfGuestType = _cursor.getColumnIndexOrThrow("_guest_type");
          final int _cursorIndexOfVehicleType = _cursor.getColumnIndexOrThrow("_vehicle_type");
          final int _cursorIndexOfPaymentTypes = _cursor.getColumnIndexOrThrow("_payment_types");
          final int _cursorIndexOfDefaultPaymentType = _cursor.getColumnIndexOrThrow("_default_payment");
          final int _cursorIndexOfDefaultInvoiceType = _cursor.getColumnIndexOrThrow("_default_invoice");
          final int _cursorIndexOfCommissionType = _cursor.getColumnIndexOrThrow("_commission_type");
          final int _cursorIndexOfFixedCost = _cursor.getColumnIndexOrThrow("_fixed_cost");
          final int _cursorIndexOfPerPersonCeiling = _cursor.getColumnIndexOrThrow("_per_person_ceiling");
          final int _cursorIndexOfShowDays = _cursor.getColumnIndexOrThrow("_show_number_of_days");
          final int _cursorIndexOfReimbursableIsPerDay = _cursor.getColumnIndexOrThrow("_reimbursable_is_per_day");
          final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("_icon");
          final int _cursorIndexOfNegativeExpense = _cursor.getColumnIndexOrThrow("_is_negative");
          final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("_color");
          final int _cursorIndexOfStartEnd = _cursor.getColumnIndexOrThrow("_start_end");
          final int _cursorIndexOfPublicNote = _cursor.getColumnIndexOrThrow("_public_note");
          final int _cursorIndexOfColleaguesMode = _cursor.getColumnIndexOrThrow("_colleagues_mode");
          final int _cursorIndexOfGuestsMode = _cursor.getColumnIndexOrThrow("_guests_mode");
          // The list is presized to the row count. A list of ids none of which exist yields an
          // empty list, not null.
          final List<CategoryModel> _result = new ArrayList<CategoryModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CategoryModel _item_1;
            _item_1 = new CategoryModel();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item_1.setId(_tmpId);
            final String _tmpCodename;
            _tmpCodename = _cursor.getString(_cursorIndexOfCodename);
            _item_1.setCodename(_tmpCodename);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item_1.setDescription(_tmpDescription);
            final Boolean _tmpLockMileageCost;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfLockMileageCost)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfLockMileageCost);
            }
            _tmpLockMileageCost = _tmp == null ? null : _tmp != 0;
            _item_1.setLockMileageCost(_tmpLockMileageCost);
            final Boolean _tmpLockReimbursable;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLockReimbursable)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfLockReimbursable);
            }
            _tmpLockReimbursable = _tmp_1 == null ? null : _tmp_1 != 0;
            _item_1.setLockReimbursable(_tmpLockReimbursable);
            final Boolean _tmpManageCurrency;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfManageCurrency)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfManageCurrency);
            }
            _tmpManageCurrency = _tmp_2 == null ? null : _tmp_2 != 0;
            _item_1.setManageCurrency(_tmpManageCurrency);
            final boolean _tmpManageGuests;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfManageGuests);
            _tmpManageGuests = _tmp_3 != 0;
            _item_1.setManageGuests(_tmpManageGuests);
            final boolean _tmpManageLocation;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfManageLocation);
            _tmpManageLocation = _tmp_4 != 0;
            _item_1.setManageLocation(_tmpManageLocation);
            final boolean _tmpManageMileageCost;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfManageMileageCost);
            _tmpManageMileageCost = _tmp_5 != 0;
            _item_1.setManageMileageCost(_tmpManageMileageCost);
            final boolean _tmpStrictCeiling;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfStrictCeiling);
            _tmpStrictCeiling = _tmp_6 != 0;
            _item_1.setStrictCeiling(_tmpStrictCeiling);
            final boolean _tmpTrimCeiling;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfTrimCeiling);
            _tmpTrimCeiling = _tmp_7 != 0;
            _item_1.setTrimCeiling(_tmpTrimCeiling);
            final boolean _tmpForceAttachment;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfForceAttachment);
            _tmpForceAttachment = _tmp_8 != 0;
            _item_1.setForceAttachment(_tmpForceAttachment);
            final Double _tmpCeiling;
            if (_cursor.isNull(_cursorIndexOfCeiling)) {
              _tmpCeiling = null;
            } else {
              _tmpCeiling = _cursor.getDouble(_cursorIndexOfCeiling);
            }
            _item_1.setCeiling(_tmpCeiling);
            final Double _tmpDefaultMileageCost;
            if (_cursor.isNull(_cursorIndexOfDefaultMileageCost)) {
              _tmpDefaultMileageCost = null;
            } else {
              _tmpDefaultMileageCost = _cursor.getDouble(_cursorIndexOfDefaultMileageCost);
            }
            _item_1.setDefaultMileageCost(_tmpDefaultMileageCost);
            final Integer _tmpDailyLimit;
            if (_cursor.isNull(_cursorIndexOfDailyLimit)) {
              _tmpDailyLimit = null;
            } else {
              _tmpDailyLimit = _cursor.getInt(_cursorIndexOfDailyLimit);
            }
            _item_1.setDailyLimit(_tmpDailyLimit);
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfGuestType);
            _item_1.setGuestType(__roomAdapters.toEnumGuestType(_tmp_9));
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfVehicleType);
            _item_1.setVehicleType(__roomAdapters.toEnumVehicleType(_tmp_10));
            final String _tmp_11;
            _tmp_11 = _cursor.getString(_cursorIndexOfPaymentTypes);
            _item_1.setPaymentTypes(__roomAdapters.toEnumPaymentTypesList(_tmp_11));
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfDefaultPaymentType);
            _item_1.setDefaultPaymentType(__roomAdapters.toEnumPaymentType(_tmp_12));
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfDefaultInvoiceType);
            _item_1.setDefaultInvoiceType(__roomAdapters.toEnumInvoiceType(_tmp_13));
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfCommissionType);
            _item_1.setCommissionType(__roomAdapters.toEnumCommissionType(_tmp_14));
            final boolean _tmpFixedCost;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfFixedCost);
            _tmpFixedCost = _tmp_15 != 0;
            _item_1.setFixedCost(_tmpFixedCost);
            final boolean _tmpPerPersonCeiling;
            final int _tmp_16;
            _tmp_16 = _cursor.getInt(_cursorIndexOfPerPersonCeiling);
            _tmpPerPersonCeiling = _tmp_16 != 0;
            _item_1.setPerPersonCeiling(_tmpPerPersonCeiling);
            final boolean _tmpShowDays;
            final int _tmp_17;
            _tmp_17 = _cursor.getInt(_cursorIndexOfShowDays);
            _tmpShowDays = _tmp_17 != 0;
            _item_1.setShowDays(_tmpShowDays);
            final boolean _tmpReimbursableIsPerDay;
            final int _tmp_18;
            _tmp_18 = _cursor.getInt(_cursorIndexOfReimbursableIsPerDay);
            _tmpReimbursableIsPerDay = _tmp_18 != 0;
            _item_1.setReimbursableIsPerDay(_tmpReimbursableIsPerDay);
            final int _tmp_19;
            _tmp_19 = _cursor.getInt(_cursorIndexOfIcon);
            _item_1.setIcon(__roomAdapters.toEnumCategoryIcon(_tmp_19));
            final boolean _tmpNegativeExpense;
            final int _tmp_20;
            _tmp_20 = _cursor.getInt(_cursorIndexOfNegativeExpense);
            _tmpNegativeExpense = _tmp_20 != 0;
            _item_1.setNegativeExpense(_tmpNegativeExpense);
            final String _tmpColor;
            _tmpColor = _cursor.getString(_cursorIndexOfColor);
            _item_1.setColor(_tmpColor);
            final boolean _tmpStartEnd;
            final int _tmp_21;
            _tmp_21 = _cursor.getInt(_cursorIndexOfStartEnd);
            _tmpStartEnd = _tmp_21 != 0;
            _item_1.setStartEnd(_tmpStartEnd);
            final String _tmpPublicNote;
            _tmpPublicNote = _cursor.getString(_cursorIndexOfPublicNote);
            _item_1.setPublicNote(_tmpPublicNote);
            final int _tmp_22;
            _tmp_22 = _cursor.getInt(_cursorIndexOfColleaguesMode);
            _item_1.setColleaguesMode(__roomAdapters.toEnumColleaguesMode(_tmp_22));
            final int _tmp_23;
            _tmp_23 = _cursor.getInt(_cursorIndexOfGuestsMode);
            _item_1.setGuestsMode(__roomAdapters.toEnumGuestsMode(_tmp_23));
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the query holding all bound ids once this LiveData has been garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }

    }.getLiveData();
  }
}
