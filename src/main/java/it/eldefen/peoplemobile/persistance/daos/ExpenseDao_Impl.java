/*
 * Maps ExpenseModel objects to and from the `expense` table of a Room database and exposes its
 * reads as observable LiveData. Writes go through three prepared statements set up in the
 * constructor: an INSERT OR REPLACE adapter, a delete-by-`_id` adapter and a whole-table delete.
 * Each write runs inside its own transaction. Every read binds its arguments once, then lets
 * ComputableLiveData run the query on the database's query executor and rerun it whenever the
 * invalidation tracker reports a change to `expense`. Enum, list and text-encoded fields pass
 * through one shared RoomAdapters instance in both directions, so the write and read paths must
 * use matching converter pairs.
 */
package it.eldefen.peoplemobile.persistance.daos;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker.Observer;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import it.eldefen.peoplemobile.models.ExpenseModel;
import it.eldefen.peoplemobile.persistance.room_adapters.RoomAdapters;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * All fields are final and set at construction. Per-query state, meaning the bound arguments and
 * the table observer, lives inside each LiveData a read method returns. Two calls to the same read
 * method therefore yield independent LiveData objects with their own pooled query.
 */
public final class ExpenseDao_Impl implements ExpenseDao {
  /**
   * The database that every statement, transaction and query here runs against. It also supplies
   * the query executor and the invalidation tracker on which all LiveData reads depend.
   */
  private final RoomDatabase __db;

  /**
   * Holds the 59-placeholder INSERT OR REPLACE statement used by both insert and bulkInsert.
   * Changing the column list in createQuery requires changing bind in step, one bind index per
   * listed column.
   */
  private final EntityInsertionAdapter __insertionAdapterOfExpenseModel;

  /**
   * One converter instance shared by bind and every read method. Writes call its toInteger and
   * toJson methods; reads call the matching toEnum, toObjects and toList methods. A value produced
   * by one converter must therefore be accepted by its partner.
   */
  private final RoomAdapters __roomAdapters = new RoomAdapters();

  /**
   * Wraps the delete-by-`_id` statement. Its bind writes only the entity's id, so every other
   * field of the ExpenseModel passed to delete or bulkDelete is ignored.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfExpenseModel;

  /**
   * Shared statement behind nukeTable. It is acquired and released around each call rather than
   * rebuilt every time.
   */
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  /**
   * Wires the three write statements to the given database. No SQL runs here: each statement
   * object compiles its query only when first acquired.
   */
  public ExpenseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExpenseModel = new EntityInsertionAdapter<ExpenseModel>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the meaning of each `?`: the Nth listed column receives the
        // value bound at index N in bind. For example, `_icon_id` is 4th and gets bindLong(4,
        // ...), and `mTransactionCategories` is 59th and gets index 59. With OR REPLACE, a new row
        // that clashes with an existing one on a unique or primary-key constraint removes the old
        // row first, so insert also works as an overwrite.
        return "INSERT OR REPLACE INTO `expense`(`_id`,`_container_id`,`_description`,`_icon_id`,`_color`,`_is_negative`,`_timestamp`,`_date`,`_cost`,`_default_cost`,`_reimbursable`,`_request_reimbursement`,`_attachment`,`_thumbnail`,`_employee`,`_category_id`,`_category_codename`,`_category_description`,`_location`,`_payment_type`,`_invoice_type`,`_invoice_serial`,`_mileage`,`_mileage_cost`,`_currency`,`_exchange_ratio`,`_guests`,`_colleagues`,`_guests_specified`,`_colleagues_specified`,`_commission_id`,`_commission_codename`,`_commission_description`,`_commission_customer_id`,`_commission_customer_codename`,`_commission_customer_description`,`_credit_card_id`,`_credit_card_codename`,`_credit_card_description`,`_vehicle_id`,`_vehicle_codename`,`_vehicle_description`,`_cost_centre_id`,`_cost_centre_codename`,`_cost_centre_description`,`_days`,`_note_admin`,`_geo_start`,`_geo_end`,`_geo_round_trip`,`_geo_time`,`_geo_km_calc`,`_transaction`,`_car_brand`,`_car_model`,`_car_plate`,`_owner_id`,`_milestones`,`mTransactionCategories`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExpenseModel value) {
        // Index 1 is `_id`, the column that delete matches with `=` and getById with LIKE. A null
        // id binds NULL, and neither comparison is ever true against NULL, so neither method can
        // reach such a row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getContainerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContainerId());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        // Bound with no null branch, so toIntegerCategoryIcon must return a number that unboxes.
        // The read side mirrors this with a plain getInt followed by toEnumCategoryIcon. The same
        // holds for indexes 19 to 21.
        stmt.bindLong(4, __roomAdapters.toIntegerCategoryIcon(value.getCategoryIcon()));
        if (value.getColor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getColor());
        }
        // Booleans are stored as INTEGER with three states: null becomes NULL, true becomes 1 and
        // false becomes 0. The readers turn NULL back into null and any nonzero value into true,
        // so a stored 1, or even 5, reads back as true.
        final Integer _tmp;
        if (value.getNegativeCategory() == null) {
          _tmp = null;
        } else {
          _tmp = value.getNegativeCategory() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        // Timestamp and date are bound as INTEGER via bindLong. getByPeriod compares `_date`
        // numerically with BETWEEN, so the bounds passed there must use the same scale as the
        // values stored here.
        if (value.getTimestamp() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getTimestamp());
        }
        if (value.getDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getDate());
        }
        // Cost and default cost go in as REAL. getSumByContainerId adds up `_cost` only, so the
        // value bound at index 10 takes no part in that total.
        if (value.getCost() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getCost());
        }
        if (value.getDefaultCurrencyCost() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getDefaultCurrencyCost());
        }
        // The reimbursable value is a nullable number bound as REAL, not a flag.
        // getReimbursableSumByContainerId sums this column, and a null here stores NULL, which SUM
        // skips rather than counting as zero.
        if (value.getReimbursable() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getReimbursable());
        }
        // Uses the same three-state boolean encoding as index 6, applied to the
        // request-reimbursement value at index 12.
        final Integer _tmp_1;
        if (value.getRequestReimbursement() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getRequestReimbursement() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_1);
        }
        if (value.getAttachment() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAttachment());
        }
        if (value.getThumbnail() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getThumbnail());
        }
        if (value.getEmployeeId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getEmployeeId());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCategoryId());
        }
        if (value.getCategoryCodename() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCategoryCodename());
        }
        if (value.getCategoryDescription() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCategoryDescription());
        }
        // Location, payment and invoice types are turned into integers by their converters. Like
        // index 4 they bind without a null branch. Reads convert the stored int back with
        // toEnumLocationType, toEnumPaymentType and toEnumInvoiceType.
        stmt.bindLong(19, __roomAdapters.toIntegerLocationType(value.getLocationType()));
        stmt.bindLong(20, __roomAdapters.toIntegerPaymentType(value.getPaymentType()));
        stmt.bindLong(21, __roomAdapters.toIntegerInvoiceType(value.getInvoiceType()));
        if (value.getInvoiceSerial() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getInvoiceSerial());
        }
        if (value.getMileage() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindDouble(23, value.getMileage());
        }
        if (value.getMileageCost() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindDouble(24, value.getMileageCost());
        }
        // Currency is stored as text and the exchange ratio as REAL. Nothing in this class
        // combines them with cost or default cost; both are stored and returned exactly as given.
        if (value.getCurrency() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getCurrency());
        }
        if (value.getExchangeRatio() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindDouble(26, value.getExchangeRatio());
        }
        // The guest and colleague counts land in the columns named `_guests` and `_colleagues`.
        // The guest text and the colleague list go to `_guests_specified` and
        // `_colleagues_specified`. The readers use the same pairing, so `_guests` feeds
        // setNumberOfGuests and `_guests_specified` feeds setGuests.
        if (value.getNumberOfGuests() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getNumberOfGuests());
        }
        if (value.getNumberOfColleagues() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getNumberOfColleagues());
        }
        if (value.getGuests() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getGuests());
        }
        // The colleague list is turned into a String by toJsonEmployeesList before binding. When
        // the converter returns null the column gets NULL. Reads pass the stored text back through
        // toObjectsEmployeesList.
        final String _tmp_2;
        _tmp_2 = __roomAdapters.toJsonEmployeesList(value.getColleagues());
        if (_tmp_2 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_2);
        }
        if (value.getCommissionId() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getCommissionId());
        }
        if (value.getCommissionCodename() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getCommissionCodename());
        }
        if (value.getCommissionDescription() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getCommissionDescription());
        }
        if (value.getCommissionClientId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getCommissionClientId());
        }
        if (value.getCommissionClientCodename() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getCommissionClientCodename());
        }
        if (value.getCommissionClientDescription() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getCommissionClientDescription());
        }
        if (value.getCreditCardId() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getCreditCardId());
        }
        if (value.getCreditCardCodename() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getCreditCardCodename());
        }
        if (value.getCreditCardDescription() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getCreditCardDescription());
        }
        if (value.getVehicleId() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getVehicleId());
        }
        if (value.getVehicleCodename() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getVehicleCodename());
        }
        if (value.getVehicleDescription() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getVehicleDescription());
        }
        if (value.getCostCentreId() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getCostCentreId());
        }
        if (value.getCostCentreCodename() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getCostCentreCodename());
        }
        if (value.getCostCentreDescription() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getCostCentreDescription());
        }
        // Days is bound as INTEGER with the usual null branch, so a missing value stays NULL
        // rather than becoming 0.
        if (value.getDays() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindLong(46, value.getDays());
        }
        if (value.getNoteAdmin() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getNoteAdmin());
        }
        // From here to index 57 the values come from fields read directly on the model rather than
        // through getters. The read methods assign the same fields directly, so renaming any of
        // them means changing bind and all four row-mapping blocks together.
        if (value.mGeoStart == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.mGeoStart);
        }
        if (value.mGeoEnd == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.mGeoEnd);
        }
        // The round-trip flag uses the three-state boolean encoding: null to NULL, true to 1,
        // false to 0.
        final Integer _tmp_3;
        if (value.mGeoRoundTrip == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.mGeoRoundTrip ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindLong(50, _tmp_3);
        }
        // Stored as INTEGER. The readers restore it with getInt after an isNull check, so a NULL
        // column comes back as null rather than 0.
        if (value.mGeoTimeLenght == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindLong(51, value.mGeoTimeLenght);
        }
        // mGeoKm is bound as REAL via bindDouble, but the readers fetch it with getFloat. A value
        // read back therefore has float precision: 12.3456789012 returns as roughly 12.345679.
        if (value.mGeoKm == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindDouble(52, value.mGeoKm);
        }
        if (value.mTransaction == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.mTransaction);
        }
        if (value.mCarBrand == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.mCarBrand);
        }
        if (value.mCarModel == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.mCarModel);
        }
        if (value.mCarPlate == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.mCarPlate);
        }
        if (value.mOwnerId == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.mOwnerId);
        }
        // The milestone list is passed through toJsonMilestoneList. A null result stores NULL at
        // index 58, and reads restore the list with toObjectsMilestoneList.
        final String _tmp_4;
        _tmp_4 = __roomAdapters.toJsonMilestoneList(value.mKmMilestones);
        if (_tmp_4 == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, _tmp_4);
        }
        // Last placeholder. The transaction-category value goes through toJsonEnabledCategories
        // into `mTransactionCategories`, the only column in the list without a leading underscore,
        // so any SQL naming it must use exactly that spelling.
        final String _tmp_5;
        _tmp_5 = __roomAdapters.toJsonEnabledCategories(value.getTransactionCategories());
        if (_tmp_5 == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, _tmp_5);
        }
      }
    };
    // Delete adapter. Only the id is read from the entity, so a model whose other fields differ
    // from the stored row still deletes the row with that `_id`.
    this.__deletionAdapterOfExpenseModel = new EntityDeletionOrUpdateAdapter<ExpenseModel>(__db) {
      @Override
      public String createQuery() {
        // Matches `_id` with `=`, whereas getById uses LIKE. A delete therefore removes only rows
        // equal to the id under the column's comparison rules, with no wildcard matching.
        return "DELETE FROM `expense` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExpenseModel value) {
        // A null id binds NULL, and `_id = NULL` is never true in SQL, so deleting such an entity
        // affects 0 rows.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Removes every row of `expense` with one statement. The table and its schema stay in place.
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause and no parameter, so nothing is bound before execution.
        final String _query = "DELETE FROM expense";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one expense in its own transaction and returns the rowid SQLite reports
   * for the written row.
   */
  @Override
  public long insert(ExpenseModel entity) {
    // Because the write sits inside a transaction, it only becomes visible, and only reaches the
    // observers of `expense`, once endTransaction commits it.
    __db.beginTransaction();
    try {
      // insertAndReturnId acquires the shared insert statement, calls bind with the entity, runs
      // executeInsert and releases the statement. An exception here skips the success mark below.
      long _result = __insertionAdapterOfExpenseModel.insertAndReturnId(entity);
      // Marking success is what makes endTransaction commit. If the insert threw, this line never
      // runs and the finally block rolls the change back before the exception propagates.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on every path, so the transaction is always closed even when the insert fails, and
      // later calls can open their own.
      __db.endTransaction();
    }
  }

  /**
   * Writes the whole list in one transaction: every entity is stored or, if any insert throws,
   * none are. The returned list holds one rowid per entity in input order, so three entities give
   * three ids.
   */
  @Override
  public List<Long> bulkInsert(List<ExpenseModel> entities) {
    __db.beginTransaction();
    try {
      // The insert statement is acquired once and rebound for each entity, which is why bind must
      // set all 59 indexes each time.
      List<Long> _result = __insertionAdapterOfExpenseModel.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose `_id` equals the entity's id and returns the number of rows removed: 1
   * when such a row exists, 0 when none does.
   */
  @Override
  public int delete(ExpenseModel entity) {
    __db.beginTransaction();
    try {
      // Starts at 0 and adds the adapter's count, so an entity with no stored row yields 0 rather
      // than an error.
      int _total = 0;
      _total += __deletionAdapterOfExpenseModel.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each listed entity by id in one transaction and returns the total count. For ids A and
   * B that exist and a C that does not, the result is 2. A failure on any entity rolls back all
   * deletions made so far in this call.
   */
  @Override
  public int bulkDelete(List<ExpenseModel> entities) {
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple runs the delete statement once per entity and sums the rows each run
      // affects. An empty list returns 0 without touching the table.
      _total += __deletionAdapterOfExpenseModel.handleMultiple(entities);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every expense row in a single transaction. Observers of `expense` learn of the change
   * once the transaction ends, so every LiveData below recomputes, to empty lists, null models, a
   * zero count or null sums.
   */
  @Override
  public void nukeTable() {
    // The statement is taken before the transaction opens, and the finally block hands it back
    // only after endTransaction, so the statement is never returned while its work is uncommitted.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    __db.beginTransaction();
    try {
      // The affected-row count returned here is discarded, so callers cannot tell how many rows
      // were removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the shared statement for reuse. If it stayed marked as in use, the next acquire
      // would have to compile a fresh copy instead.
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  /**
   * Returns a LiveData holding every expense row, in whatever order SQLite yields them, since the
   * query has no ORDER BY. The list is rebuilt from scratch after any change to `expense`.
   */
  @Override
  public LiveData<List<ExpenseModel>> getAll() {
    final String _sql = "SELECT * FROM expense";
    // Takes a pooled query object sized for zero arguments. It stays tied to this SQL for the
    // LiveData's whole life and goes back to the pool only from finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // ComputableLiveData runs compute on the database's query executor when the LiveData gains an
    // active observer and again after each invalidate call. Each returned list is posted as the
    // new value.
    return new ComputableLiveData<List<ExpenseModel>>(__db.getQueryExecutor()) {
      // Holds the only strong reference to the table observer, since the invalidation tracker
      // keeps just a weak one. The observer therefore stays registered exactly as long as this
      // object is reachable.
      private Observer _observer;

      @Override
      protected List<ExpenseModel> compute() {
        // Registration happens on the first compute and only once, because the field is checked
        // for null before a new observer is made.
        if (_observer == null) {
          _observer = new Observer("expense") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Any reported change to `expense` marks the value stale. The set of changed tables
              // is not inspected, because this observer watches only that one table.
              invalidate();
            }
          };
          // Registering weakly means a LiveData that callers drop can be collected without first
          // being unregistered from the tracker.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Runs the SELECT on the executor thread. The finally block closes the cursor whether
        // mapping succeeds or throws.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once per query, not per row.
          // getColumnIndexOrThrow throws IllegalArgumentException when a name is absent from the
          // result, so any schema change must keep every name in this block.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
          final int _cursorIndexOfContainerId = _cursor.getColumnIndexOrThrow("_container_id");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("_description");
          final int _cursorIndexOfCategoryIcon = _cursor.getColumnIndexOrThrow("_icon_id");
          final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("_color");
          final int _cursorIndexOfNegativeCategory = _cursor.getColumnIndexOrThrow("_is_negative");
          final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("_timestamp");
          final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("_date");
          final int _cursorIndexOfCost = _cursor.getColumnIndexOrThrow("_cost");
          final int _cursorIndexOfDefaultCurrencyCost = _cursor.getColumnIndexOrThrow("_default_cost");
          final int _cursorIndexOfReimbursable = _cursor.getColumnIndexOrThrow("_reimbursable");
          final int _cursorIndexOfRequestReimbursement = _cursor.getColumnIndexOrThrow("_request_reimbursement");
          final int _cursorIndexOfAttachment = _cursor.getColumnIndexOrThrow("_attachment");
          final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("_thumbnail");
          final int _cursorIndexOfEmployeeId = _cursor.getColumnIndexOrThrow("_employee");
          final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("_category_id");
          final int _cursorIndexOfCategoryCodename = _cursor.getColumnIndexOrThrow("_category_codename");
          final int _cursorIndexOfCategoryDescription = _cursor.getColumnIndexOrThrow("_category_description");
          final int _cursorIndexOfLocationType = _cursor.getColumnIndexOrThrow("_location");
          final int _cursorIndexOfPaymentType = _cursor.getColumnIndexOrThrow("_payment_type");
          final int _cursorIndexOfInvoiceType = _cursor.getColumnIndexOrThrow("_invoice_type");
          final int _cursorIndexOfInvoiceSerial = _cursor.getColumnIndexOrThrow("_invoice_serial");
          final int _cursorIndexOfMileage = _cursor.getColumnIndexOrThrow("_mileage");
          final int _cursorIndexOfMileageCost = _cursor.getColumnIndexOrThrow("_mileage_cost");
          final int _cursorIndexOfCurrency = _cursor.getColumnIndexOrThrow("_currency");
          final int _cursorIndexOfExchangeRatio = _cursor.getColumnIndexOrThrow("_exchange_ratio");
          // This is the read side of the count-versus-text split: `_guests` holds the number and
          // `_guests_specified` the text, matching indexes 27 and 29 of bind.
          final int _cursorIndexOfNumberOfGuests = _cursor.getColumnIndexOrThrow("_guests");
          final int _cursorIndexOfNumberOfColleagues = _cursor.getColumnIndexOrThrow("_colleagues");
          final int _cursorIndexOfGuests = _cursor.getColumnIndexOrThrow("_guests_specified");
          final int _cursorIndexOfColleagues = _cursor.getColumnIndexOrThrow("_colleagues_specified");
          final int _cursorIndexOfCommissionId = _cursor.getColumnIndexOrThrow("_commission_id");
          final int _cursorIndexOfCommissionCodename = _cursor.getColumnIndexOrThrow("_commission_codename");
          final int _cursorIndexOfCommissionDescription = _cursor.getColumnIndexOrThrow("_commission_description");
          final int _cursorIndexOfCommissionClientId = _cursor.getColumnIndexOrThrow("_commission_customer_id");
          final int _cursorIndexOfCommissionClientCodename = _cursor.getColumnIndexOrThrow("_commission_customer_codename");
          final int _cursorIndexOfCommissionClientDescription = _cursor.getColumnIndexOrThrow("_commission_customer_description");
          final int _cursorIndexOfCreditCardId = _cursor.getColumnIndexOrThrow("_credit_card_id");
          final int _cursorIndexOfCreditCardCodename = _cursor.getColumnIndexOrThrow("_credit_card_codename");
          final int _cursorIndexOfCreditCardDescription = _cursor.getColumnIndexOrThrow("_credit_card_description");
          final int _cursorIndexOfVehicleId = _cursor.getColumnIndexOrThrow("_vehicle_id");
          final int _cursorIndexOfVehicleCodename = _cursor.getColumnIndexOrThrow("_vehicle_codename");
          final int _cursorIndexOfVehicleDescription = _cursor.getColumnIndexOrThrow("_vehicle_description");
          final int _cursorIndexOfCostCentreId = _cursor.getColumnIndexOrThrow("_cost_centre_id");
          final int _cursorIndexOfCostCentreCodename = _cursor.getColumnIndexOrThrow("_cost_centre_codename");
          final int _cursorIndexOfCostCentreDescription = _cursor.getColumnIndexOrThrow("_cost_centre_description");
          final int _cursorIndexOfDays = _cursor.getColumnIndexOrThrow("_days");
          final int _cursorIndexOfNoteAdmin = _cursor.getColumnIndexOrThrow("_note_admin");
          final int _cursorIndexOfGeoStart = _cursor.getColumnIndexOrThrow("_geo_start");
          final int _cursorIndexOfGeoEnd = _cursor.getColumnIndexOrThrow("_geo_end");
          final int _cursorIndexOfGeoRoundTrip = _cursor.getColumnIndexOrThrow("_geo_round_trip");
          final int _cursorIndexOfGeoTimeLenght = _cursor.getColumnIndexOrThrow("_geo_time");
          final int _cursorIndexOfGeoKm = _cursor.getColumnIndexOrThrow("_geo_km_calc");
          final int _cursorIndexOfTransaction = _cursor.getColumnIndexOrThrow("_transaction");
          final int _cursorIndexOfCarBrand = _cursor.getColumnIndexOrThrow("_car_brand");
          final int _cursorIndexOfCarModel = _cursor.getColumnIndexOrThrow("_car_model");
          final int _cursorIndexOfCarPlate = _cursor.getColumnIndexOrThrow("_car_plate");
          final int _cursorIndexOfOwnerId = _cursor.getColumnIndexOrThrow("_owner_id");
          final int _cursorIndexOfKmMilestones = _cursor.getColumnIndexOrThrow("_milestones");
          final int _cursorIndexOfTransactionCategories = _cursor.getColumnIndexOrThrow("mTransactionCategories");
          // Presized to the row count so the list never has to grow while rows are added. An empty
          // table gives an empty list, never null.
          final List<ExpenseModel> _result = new ArrayList<ExpenseModel>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once and the
          // loop body never runs for an empty result.
          while(_cursor.moveToNext()) {
            final ExpenseModel _item;
            _item = new ExpenseModel();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpContainerId;
            _tmpContainerId = _cursor.getString(_cursorIndexOfContainerId);
            _item.setContainerId(_tmpContainerId);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final int _tmpCategoryIcon;
            // Read with getInt and no isNull check, then converted by toEnumCategoryIcon,
            // mirroring the unconditional bindLong at index 4.
            _tmpCategoryIcon = _cursor.getInt(_cursorIndexOfCategoryIcon);
            _item.setCategoryIcon(__roomAdapters.toEnumCategoryIcon(_tmpCategoryIcon));
            final String _tmpColor;
            _tmpColor = _cursor.getString(_cursorIndexOfColor);
            _item.setColor(_tmpColor);
            final Boolean _tmpNegativeCategory;
            final Integer _tmp;
            // Nullable INTEGER flags are checked with isNull first, so NULL stays null instead of
            // being read as 0. The ternary that follows maps 0 to false and any other value to
            // true.
            if (_cursor.isNull(_cursorIndexOfNegativeCategory)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfNegativeCategory);
            }
            _tmpNegativeCategory = _tmp == null ? null : _tmp != 0;
            _item.setNegativeCategory(_tmpNegativeCategory);
            final Long _tmpTimestamp;
            // Long fields use the same isNull-then-get pattern, keeping a stored NULL timestamp
            // distinct from 0.
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _item.setTimestamp(_tmpTimestamp);
            final Long _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            }
            _item.setDate(_tmpDate);
            final Double _tmpCost;
            if (_cursor.isNull(_cursorIndexOfCost)) {
              _tmpCost = null;
            } else {
              _tmpCost = _cursor.getDouble(_cursorIndexOfCost);
            }
            _item.setCost(_tmpCost);
            final Double _tmpDefaultCurrencyCost;
            if (_cursor.isNull(_cursorIndexOfDefaultCurrencyCost)) {
              _tmpDefaultCurrencyCost = null;
            } else {
              _tmpDefaultCurrencyCost = _cursor.getDouble(_cursorIndexOfDefaultCurrencyCost);
            }
            _item.setDefaultCurrencyCost(_tmpDefaultCurrencyCost);
            final Double _tmpReimbursable;
            if (_cursor.isNull(_cursorIndexOfReimbursable)) {
              _tmpReimbursable = null;
            } else {
              _tmpReimbursable = _cursor.getDouble(_cursorIndexOfReimbursable);
            }
            _item.setReimbursable(_tmpReimbursable);
            final Boolean _tmpRequestReimbursement;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRequestReimbursement)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfRequestReimbursement);
            }
            _tmpRequestReimbursement = _tmp_1 == null ? null : _tmp_1 != 0;
            _item.setRequestReimbursement(_tmpRequestReimbursement);
            final String _tmpAttachment;
            _tmpAttachment = _cursor.getString(_cursorIndexOfAttachment);
            _item.setAttachment(_tmpAttachment);
            final String _tmpThumbnail;
            _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            _item.setThumbnail(_tmpThumbnail);
            final String _tmpEmployeeId;
            _tmpEmployeeId = _cursor.getString(_cursorIndexOfEmployeeId);
            _item.setEmployeeId(_tmpEmployeeId);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            _item.setCategoryId(_tmpCategoryId);
            final String _tmpCategoryCodename;
            _tmpCategoryCodename = _cursor.getString(_cursorIndexOfCategoryCodename);
            _item.setCategoryCodename(_tmpCategoryCodename);
            final String _tmpCategoryDescription;
            _tmpCategoryDescription = _cursor.getString(_cursorIndexOfCategoryDescription);
            _item.setCategoryDescription(_tmpCategoryDescription);
            final int _tmpLocationType;
            _tmpLocationType = _cursor.getInt(_cursorIndexOfLocationType);
            _item.setLocationType(__roomAdapters.toEnumLocationType(_tmpLocationType));
            final int _tmpPaymentType;
            _tmpPaymentType = _cursor.getInt(_cursorIndexOfPaymentType);
            _item.setPaymentType(__roomAdapters.toEnumPaymentType(_tmpPaymentType));
            final int _tmpInvoiceType;
            _tmpInvoiceType = _cursor.getInt(_cursorIndexOfInvoiceType);
            _item.setInvoiceType(__roomAdapters.toEnumInvoiceType(_tmpInvoiceType));
            final String _tmpInvoiceSerial;
            _tmpInvoiceSerial = _cursor.getString(_cursorIndexOfInvoiceSerial);
            _item.setInvoiceSerial(_tmpInvoiceSerial);
            final Double _tmpMileage;
            if (_cursor.isNull(_cursorIndexOfMileage)) {
              _tmpMileage = null;
            } else {
              _tmpMileage = _cursor.getDouble(_cursorIndexOfMileage);
            }
            _item.setMileage(_tmpMileage);
            final Double _tmpMileageCost;
            if (_cursor.isNull(_cursorIndexOfMileageCost)) {
              _tmpMileageCost = null;
            } else {
              _tmpMileageCost = _cursor.getDouble(_cursorIndexOfMileageCost);
            }
            _item.setMileageCost(_tmpMileageCost);
            final String _tmpCurrency;
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            _item.setCurrency(_tmpCurrency);
            final Double _tmpExchangeRatio;
            if (_cursor.isNull(_cursorIndexOfExchangeRatio)) {
              _tmpExchangeRatio = null;
            } else {
              _tmpExchangeRatio = _cursor.getDouble(_cursorIndexOfExchangeRatio);
            }
            _item.setExchangeRatio(_tmpExchangeRatio);
            // Counts are read as Integer with a null check, so an expense with no recorded guest
            // count keeps null rather than showing zero guests.
            final Integer _tmpNumberOfGuests;
            if (_cursor.isNull(_cursorIndexOfNumberOfGuests)) {
              _tmpNumberOfGuests = null;
            } else {
              _tmpNumberOfGuests = _cursor.getInt(_cursorIndexOfNumberOfGuests);
            }
            _item.setNumberOfGuests(_tmpNumberOfGuests);
            final Integer _tmpNumberOfColleagues;
            if (_cursor.isNull(_cursorIndexOfNumberOfColleagues)) {
              _tmpNumberOfColleagues = null;
            } else {
              _tmpNumberOfColleagues = _cursor.getInt(_cursorIndexOfNumberOfColleagues);
            }
            _item.setNumberOfColleagues(_tmpNumberOfColleagues);
            final String _tmpGuests;
            _tmpGuests = _cursor.getString(_cursorIndexOfGuests);
            _item.setGuests(_tmpGuests);
            final String _tmpColleagues;
            _tmpColleagues = _cursor.getString(_cursorIndexOfColleagues);
            // The stored colleague text is handed to toObjectsEmployeesList, the counterpart of
            // toJsonEmployeesList in bind.
            _item.setColleagues(__roomAdapters.toObjectsEmployeesList(_tmpColleagues));
            final String _tmpCommissionId;
            _tmpCommissionId = _cursor.getString(_cursorIndexOfCommissionId);
            _item.setCommissionId(_tmpCommissionId);
            final String _tmpCommissionCodename;
            _tmpCommissionCodename = _cursor.getString(_cursorIndexOfCommissionCodename);
            _item.setCommissionCodename(_tmpCommissionCodename);
            final String _tmpCommissionDescription;
            _tmpCommissionDescription = _cursor.getString(_cursorIndexOfCommissionDescription);
            _item.setCommissionDescription(_tmpCommissionDescription);
            final String _tmpCommissionClientId;
            _tmpCommissionClientId = _cursor.getString(_cursorIndexOfCommissionClientId);
            _item.setCommissionClientId(_tmpCommissionClientId);
            final String _tmpCommissionClientCodename;
            _tmpCommissionClientCodename = _cursor.getString(_cursorIndexOfCommissionClientCodename);
            _item.setCommissionClientCodename(_tmpCommissionClientCodename);
            final String _tmpCommissionClientDescription;
            _tmpCommissionClientDescription = _cursor.getString(_cursorIndexOfCommissionClientDescription);
            _item.setCommissionClientDescription(_tmpCommissionClientDescription);
            final String _tmpCreditCardId;
            _tmpCreditCardId = _cursor.getString(_cursorIndexOfCreditCardId);
            _item.setCreditCardId(_tmpCreditCardId);
            final String _tmpCreditCardCodename;
            _tmpCreditCardCodename = _cursor.getString(_cursorIndexOfCreditCardCodename);
            _item.setCreditCardCodename(_tmpCreditCardCodename);
            final String _tmpCreditCardDescription;
            _tmpCreditCardDescription = _cursor.getString(_cursorIndexOfCreditCardDescription);
            _item.setCreditCardDescription(_tmpCreditCardDescription);
            final String _tmpVehicleId;
            _tmpVehicleId = _cursor.getString(_cursorIndexOfVehicleId);
            _item.setVehicleId(_tmpVehicleId);
            final String _tmpVehicleCodename;
            _tmpVehicleCodename = _cursor.getString(_cursorIndexOfVehicleCodename);
            _item.setVehicleCodename(_tmpVehicleCodename);
            final String _tmpVehicleDescription;
            _tmpVehicleDescription = _cursor.getString(_cursorIndexOfVehicleDescription);
            _item.setVehicleDescription(_tmpVehicleDescription);
            final String _tmpCostCentreId;
            _tmpCostCentreId = _cursor.getString(_cursorIndexOfCostCentreId);
            _item.setCostCentreId(_tmpCostCentreId);
            final String _tmpCostCentreCodename;
            _tmpCostCentreCodename = _cursor.getString(_cursorIndexOfCostCentreCodename);
            _item.setCostCentreCodename(_tmpCostCentreCodename);
            final String _tmpCostCentreDescription;
            _tmpCostCentreDescription = _cursor.getString(_cursorIndexOfCostCentreDescription);
            _item.setCostCentreDescription(_tmpCostCentreDescription);
            final Integer _tmpDays;
            if (_cursor.isNull(_cursorIndexOfDays)) {
              _tmpDays = null;
            } else {
              _tmpDays = _cursor.getInt(_cursorIndexOfDays);
            }
            _item.setDays(_tmpDays);
            final String _tmpNoteAdmin;
            _tmpNoteAdmin = _cursor.getString(_cursorIndexOfNoteAdmin);
            _item.setNoteAdmin(_tmpNoteAdmin);
            final String _tmpGeoStart;
            _tmpGeoStart = _cursor.getString(_cursorIndexOfGeoStart);
            // Fields without setters are assigned directly on the new item, matching the direct
            // reads in bind.
            _item.mGeoStart = _tmpGeoStart;
            final String _tmpGeoEnd;
            _tmpGeoEnd = _cursor.getString(_cursorIndexOfGeoEnd);
            _item.mGeoEnd = _tmpGeoEnd;
            final Boolean _tmpGeoRT;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfGeoRoundTrip)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfGeoRoundTrip);
            }
            _tmpGeoRT = _tmp_2 == null ? null : _tmp_2 != 0;
            _item.mGeoRoundTrip = _tmpGeoRT;
            // Writes straight into the model field, choosing null or the int value inside the
            // branch rather than through a temporary variable.
            if (_cursor.isNull(_cursorIndexOfGeoTimeLenght)) {
              _item.mGeoTimeLenght = null;
            } else {
              _item.mGeoTimeLenght = _cursor.getInt(_cursorIndexOfGeoTimeLenght);
            }
            // The null check keeps a missing value as null. Otherwise the REAL column is fetched
            // with getFloat.
            if (_cursor.isNull(_cursorIndexOfGeoKm)) {
              _item.mGeoKm = null;
            } else {
              _item.mGeoKm = _cursor.getFloat(_cursorIndexOfGeoKm);
            }
            final String _tmpMTransaction;
            _tmpMTransaction = _cursor.getString(_cursorIndexOfTransaction);
            _item.mTransaction = _tmpMTransaction;
            final String _tmpMCarBrand;
            _tmpMCarBrand = _cursor.getString(_cursorIndexOfCarBrand);
            _item.mCarBrand = _tmpMCarBrand;
            final String _tmpMCarModel;
            _tmpMCarModel = _cursor.getString(_cursorIndexOfCarModel);
            _item.mCarModel = _tmpMCarModel;
            final String _tmpMCarPlate;
            _tmpMCarPlate = _cursor.getString(_cursorIndexOfCarPlate);
            _item.mCarPlate = _tmpMCarPlate;
            final String _tmpMOwnerId;
            _tmpMOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            _item.mOwnerId = _tmpMOwnerId;
            final String _tmpKmMilestones;
            _tmpKmMilestones = _cursor.getString(_cursorIndexOfKmMilestones);
            // Milestones come back through toObjectsMilestoneList, the partner of
            // toJsonMilestoneList in bind.
            _item.mKmMilestones = __roomAdapters.toObjectsMilestoneList(_tmpKmMilestones);
            final String _tmpTransactionCategories;
            _tmpTransactionCategories = _cursor.getString(_cursorIndexOfTransactionCategories);
            // The `mTransactionCategories` text is turned back into a value by
            // toListEnabledCategories before being set on the item.
            _item.setTransactionCategories(__roomAdapters.toListEnabledCategories(_tmpTransactionCategories));
            _result.add(_item);
          }
          // The list goes back to ComputableLiveData, which posts it, so observers see a new list
          // object after every recompute.
          return _result;
        } finally {
          // Closing here frees the cursor even when a converter throws partway through a row.
          _cursor.close();
        }
      }

      // Releases the pooled query only when this object is finalized, because the same bound query
      // is needed for every recompute until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns a LiveData holding the first expense whose `_id` matches the given text, or null when
   * nothing matches. It re-queries after every change to `expense`.
   */
  @Override
  public LiveData<ExpenseModel> getById(String id) {
    // LIKE follows SQLite pattern rules: ASCII letters match regardless of case, and `%` or `_`
    // inside the argument act as wildcards. An argument "ab_1" would therefore also match a stored
    // "abX1".
    final String _sql = "SELECT * FROM expense WHERE _id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound once, before the LiveData exists, and every recompute reuses it. A
    // null id binds NULL, and `_id LIKE NULL` never matches, so the value is null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Uses the same recompute scheme as getAll, but compute yields a single model instead of a
    // list.
    return new ComputableLiveData<ExpenseModel>(__db.getQueryExecutor()) {
      private Observer _observer;

      @Override
      protected ExpenseModel compute() {
        if (_observer == null) {
          _observer = new Observer("expense") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The cursor may hold several rows when the pattern matches more than one id. Only the
        // first is mapped below.
        final Cursor _cursor = __db.query(_statement);
        try {
          // The same column-name lookup as in getAll. The two blocks must list identical names, or
          // one method will throw where the other works.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
          final int _cursorIndexOfContainerId = _cursor.getColumnIndexOrThrow("_container_id");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("_description");
          final int _cursorIndexOfCategoryIcon = _cursor.getColumnIndexOrThrow("_icon_id");
          final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("_color");
          final int _cursorIndexOfNegativeCategory = _cursor.getColumnIndexOrThrow("_is_negative");
          final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("_timestamp");
          final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("_date");
          final int _cursorIndexOfCost = _cursor.getColumnIndexOrThrow("_cost");
          final int _cursorIndexOfDefaultCurrencyCost = _cursor.getColumnIndexOrThrow("_default_cost");
          final int _cursorIndexOfReimbursable = _cursor.getColumnIndexOrThrow("_reimbursable");
          final int _cursorIndexOfRequestReimbursement = _cursor.getColumnIndexOrThrow("_request_reimbursement");
          final int _cursorIndexOfAttachment = _cursor.getColumnIndexOrThrow("_attachment");
          final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("_thumbnail");
          final int _cursorIndexOfEmployeeId = _cursor.getColumnIndexOrThrow("_employee");
          final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("_category_id");
          final int _cursorIndexOfCategoryCodename = _cursor.getColumnIndexOrThrow("_category_codename");
          final int _cursorIndexOfCategoryDescription = _cursor.getColumnIndexOrThrow("_category_description");
          final int _cursorIndexOfLocationType = _cursor.getColumnIndexOrThrow("_location");
          final int _cursorIndexOfPaymentType = _cursor.getColumnIndexOrThrow("_payment_type");
          final int _cursorIndexOfInvoiceType = _cursor.getColumnIndexOrThrow("_invoice_type");
          final int _cursorIndexOfInvoiceSerial = _cursor.getColumnIndexOrThrow("_invoice_serial");
          final int _cursorIndexOfMileage = _cursor.getColumnIndexOrThrow("_mileage");
          final int _cursorIndexOfMileageCost = _cursor.getColumnIndexOrThrow("_mileage_cost");
          final int _cursorIndexOfCurrency = _cursor.getColumnIndexOrThrow("_currency");
          final int _cursorIndexOfExchangeRatio = _cursor.getColumnIndexOrThrow("_exchange_ratio");
          final int _cursorIndexOfNumberOfGuests = _cursor.getColumnIndexOrThrow("_guests");
          final int _cursorIndexOfNumberOfColleagues = _cursor.getColumnIndexOrThrow("_colleagues");
          final int _cursorIndexOfGuests = _cursor.getColumnIndexOrThrow("_guests_specified");
          final int _cursorIndexOfColleagues = _cursor.getColumnIndexOrThrow("_colleagues_specified");
          final int _cursorIndexOfCommissionId = _cursor.getColumnIndexOrThrow("_commission_id");
          final int _cursorIndexOfCommissionCodename = _cursor.getColumnIndexOrThrow("_commission_codename");
          final int _cursorIndexOfCommissionDescription = _cursor.getColumnIndexOrThrow("_commission_description");
          final int _cursorIndexOfCommissionClientId = _cursor.getColumnIndexOrThrow("_commission_customer_id");
          final int _cursorIndexOfCommissionClientCodename = _cursor.getColumnIndexOrThrow("_commission_customer_codename");
          final int _cursorIndexOfCommissionClientDescription = _cursor.getColumnIndexOrThrow("_commission_customer_description");
          final int _cursorIndexOfCreditCardId = _cursor.getColumnIndexOrThrow("_credit_card_id");
          final int _cursorIndexOfCreditCardCodename = _cursor.getColumnIndexOrThrow("_credit_card_codename");
          final int _cursorIndexOfCreditCardDescription = _cursor.getColumnIndexOrThrow("_credit_card_description");
          final int _cursorIndexOfVehicleId = _cursor.getColumnIndexOrThrow("_vehicle_id");
          final int _cursorIndexOfVehicleCodename = _cursor.getColumnIndexOrThrow("_vehicle_codename");
          final int _cursorIndexOfVehicleDescription = _cursor.getColumnIndexOrThrow("_vehicle_description");
          final int _cursorIndexOfCostCentreId = _cursor.getColumnIndexOrThrow("_cost_centre_id");
          final int _cursorIndexOfCostCentreCodename = _cursor.getColumnIndexOrThrow("_cost_centre_codename");
          final int _cursorIndexOfCostCentreDescription = _cursor.getColumnIndexOrThrow("_cost_centre_description");
          final int _cursorIndexOfDays = _cursor.getColumnIndexOrThrow("_days");
          final int _cursorIndexOfNoteAdmin = _cursor.getColumnIndexOrThrow("_note_admin");
          final int _cursorIndexOfGeoStart = _cursor.getColumnIndexOrThrow("_geo_start");
          final int _cursorIndexOfGeoEnd = _cursor.getColumnIndexOrThrow("_geo_end");
          final int _cursorIndexOfGeoRoundTrip = _cursor.getColumnIndexOrThrow("_geo_round_trip");
          final int _cursorIndexOfGeoTimeLenght = _cursor.getColumnIndexOrThrow("_geo_time");
          final int _cursorIndexOfGeoKm = _cursor.getColumnIndexOrThrow("_geo_km_calc");
          final int _cursorIndexOfTransaction = _cursor.getColumnIndexOrThrow("_transaction");
          final int _cursorIndexOfCarBrand = _cursor.getColumnIndexOrThrow("_car_brand");
          final int _cursorIndexOfCarModel = _cursor.getColumnIndexOrThrow("_car_model");
          final int _cursorIndexOfCarPlate = _cursor.getColumnIndexOrThrow("_car_plate");
          final int _cursorIndexOfOwnerId = _cursor.getColumnIndexOrThrow("_owner_id");
          final int _cursorIndexOfKmMilestones = _cursor.getColumnIndexOrThrow("_milestones");
          final int _cursorIndexOfTransactionCategories = _cursor.getColumnIndexOrThrow("mTransactionCategories");
          final ExpenseModel _result;
          // moveToFirst returns false for an empty result, which leads to the else branch.
          // Otherwise only the first row becomes a model, and any further rows are ignored.
          if(_cursor.moveToFirst()) {
            _result = new ExpenseModel();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpContainerId;
            _tmpContainerId = _cursor.getString(_cursorIndexOfContainerId);
            _result.setContainerId(_tmpContainerId);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _result.setDescription(_tmpDescription);
            final int _tmpCategoryIcon;
            _tmpCategoryIcon = _cursor.getInt(_cursorIndexOfCategoryIcon);
            _result.setCategoryIcon(__roomAdapters.toEnumCategoryIcon(_tmpCategoryIcon));
            final String _tmpColor;
            _tmpColor = _cursor.getString(_cursorIndexOfColor);
            _result.setColor(_tmpColor);
            final Boolean _tmpNegativeCategory;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfNegativeCategory)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfNegativeCategory);
            }
            _tmpNegativeCategory = _tmp == null ? null : _tmp != 0;
            _result.setNegativeCategory(_tmpNegativeCategory);
            final Long _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _result.setTimestamp(_tmpTimestamp);
            final Long _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            }
            _result.setDate(_tmpDate);
            final Double _tmpCost;
            if (_cursor.isNull(_cursorIndexOfCost)) {
              _tmpCost = null;
            } else {
              _tmpCost = _cursor.getDouble(_cursorIndexOfCost);
            }
            _result.setCost(_tmpCost);
            final Double _tmpDefaultCurrencyCost;
            if (_cursor.isNull(_cursorIndexOfDefaultCurrencyCost)) {
              _tmpDefaultCurrencyCost = null;
            } else {
              _tmpDefaultCurrencyCost = _cursor.getDouble(_cursorIndexOfDefaultCurrencyCost);
            }
            _result.setDefaultCurrencyCost(_tmpDefaultCurrencyCost);
            final Double _tmpReimbursable;
            if (_cursor.isNull(_cursorIndexOfReimbursable)) {
              _tmpReimbursable = null;
            } else {
              _tmpReimbursable = _cursor.getDouble(_cursorIndexOfReimbursable);
            }
            _result.setReimbursable(_tmpReimbursable);
            final Boolean _tmpRequestReimbursement;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRequestReimbursement)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfRequestReimbursement);
            }
            _tmpRequestReimbursement = _tmp_1 == null ? null : _tmp_1 != 0;
            _result.setRequestReimbursement(_tmpRequestReimbursement);
            final String _tmpAttachment;
            _tmpAttachment = _cursor.getString(_cursorIndexOfAttachment);
            _result.setAttachment(_tmpAttachment);
            final String _tmpThumbnail;
            _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            _result.setThumbnail(_tmpThumbnail);
            final String _tmpEmployeeId;
            _tmpEmployeeId = _cursor.getString(_cursorIndexOfEmployeeId);
            _result.setEmployeeId(_tmpEmployeeId);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            _result.setCategoryId(_tmpCategoryId);
            final String _tmpCategoryCodename;
            _tmpCategoryCodename = _cursor.getString(_cursorIndexOfCategoryCodename);
            _result.setCategoryCodename(_tmpCategoryCodename);
            final String _tmpCategoryDescription;
            _tmpCategoryDescription = _cursor.getString(_cursorIndexOfCategoryDescription);
            _result.setCategoryDescription(_tmpCategoryDescription);
            final int _tmpLocationType;
            _tmpLocationType = _cursor.getInt(_cursorIndexOfLocationType);
            _result.setLocationType(__roomAdapters.toEnumLocationType(_tmpLocationType));
            final int _tmpPaymentType;
            _tmpPaymentType = _cursor.getInt(_cursorIndexOfPaymentType);
            _result.setPaymentType(__roomAdapters.toEnumPaymentType(_tmpPaymentType));
            final int _tmpInvoiceType;
            _tmpInvoiceType = _cursor.getInt(_cursorIndexOfInvoiceType);
            _result.setInvoiceType(__roomAdapters.toEnumInvoiceType(_tmpInvoiceType));
            final String _tmpInvoiceSerial;
            _tmpInvoiceSerial = _cursor.getString(_cursorIndexOfInvoiceSerial);
            _result.setInvoiceSerial(_tmpInvoiceSerial);
            final Double _tmpMileage;
            if (_cursor.isNull(_cursorIndexOfMileage)) {
              _tmpMileage = null;
            } else {
              _tmpMileage = _cursor.getDouble(_cursorIndexOfMileage);
            }
            _result.setMileage(_tmpMileage);
            final Double _tmpMileageCost;
            if (_cursor.isNull(_cursorIndexOfMileageCost)) {
              _tmpMileageCost = null;
            } else {
              _tmpMileageCost = _cursor.getDouble(_cursorIndexOfMileageCost);
            }
            _result.setMileageCost(_tmpMileageCost);
            final String _tmpCurrency;
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            _result.setCurrency(_tmpCurrency);
            final Double _tmpExchangeRatio;
            if (_cursor.isNull(_cursorIndexOfExchangeRatio)) {
              _tmpExchangeRatio = null;
            } else {
              _tmpExchangeRatio = _cursor.getDouble(_cursorIndexOfExchangeRatio);
            }
            _result.setExchangeRatio(_tmpExchangeRatio);
            final Integer _tmpNumberOfGuests;
            if (_cursor.isNull(_cursorIndexOfNumberOfGuests)) {
              _tmpNumberOfGuests = null;
            } else {
              _tmpNumberOfGuests = _cursor.getInt(_cursorIndexOfNumberOfGuests);
            }
            _result.setNumberOfGuests(_tmpNumberOfGuests);
            final Integer _tmpNumberOfColleagues;
            if (_cursor.isNull(_cursorIndexOfNumberOfColleagues)) {
              _tmpNumberOfColleagues = null;
            } else {
              _tmpNumberOfColleagues = _cursor.getInt(_cursorIndexOfNumberOfColleagues);
            }
            _result.setNumberOfColleagues(_tmpNumberOfColleagues);
            final String _tmpGuests;
            _tmpGuests = _cursor.getString(_cursorIndexOfGuests);
            _result.setGuests(_tmpGuests);
            final String _tmpColleagues;
            _tmpColleagues = _cursor.getString(_cursorIndexOfColleagues);
            // Colleagues are rebuilt with the same converter used by the list queries, so a single
            // fetched model carries the same list shape as an item of getAll.
            _result.setColleagues(__roomAdapters.toObjectsEmployeesList(_tmpColleagues));
            final String _tmpCommissionId;
            _tmpCommissionId = _cursor.getString(_cursorIndexOfCommissionId);
            _result.setCommissionId(_tmpCommissionId);
            final String _tmpCommissionCodename;
            _tmpCommissionCodename = _cursor.getString(_cursorIndexOfCommissionCodename);
            _result.setCommissionCodename(_tmpCommissionCodename);
            final String _tmpCommissionDescription;
            _tmpCommissionDescription = _cursor.getString(_cursorIndexOfCommissionDescription);
            _result.setCommissionDescription(_tmpCommissionDescription);
            final String _tmpCommissionClientId;
            _tmpCommissionClientId = _cursor.getString(_cursorIndexOfCommissionClientId);
            _result.setCommissionClientId(_tmpCommissionClientId);
            final String _tmpCommissionClientCodename;
            _tmpCommissionClientCodename = _cursor.getString(_cursorIndexOfCommissionClientCodename);
            _result.setCommissionClientCodename(_tmpCommissionClientCodename);
            final String _tmpCommissionClientDescription;
            _tmpCommissionClientDescription = _cursor.getString(_cursorIndexOfCommissionClientDescription);
            _result.setCommissionClientDescription(_tmpCommissionClientDescription);
            final String _tmpCreditCardId;
            _tmpCreditCardId = _cursor.getString(_cursorIndexOfCreditCardId);
            _result.setCreditCardId(_tmpCreditCardId);
            final String _tmpCreditCardCodename;
            _tmpCreditCardCodename = _cursor.getString(_cursorIndexOfCreditCardCodename);
            _result.setCreditCardCodename(_tmpCreditCardCodename);
            final String _tmpCreditCardDescription;
            _tmpCreditCardDescription = _cursor.getString(_cursorIndexOfCreditCardDescription);
            _result.setCreditCardDescription(_tmpCreditCardDescription);
            final String _tmpVehicleId;
            _tmpVehicleId = _cursor.getString(_cursorIndexOfVehicleId);
            _result.setVehicleId(_tmpVehicleId);
            final String _tmpVehicleCodename;
            _tmpVehicleCodename = _cursor.getString(_cursorIndexOfVehicleCodename);
            _result.setVehicleCodename(_tmpVehicleCodename);
            final String _tmpVehicleDescription;
            _tmpVehicleDescription = _cursor.getString(_cursorIndexOfVehicleDescription);
            _result.setVehicleDescription(_tmpVehicleDescription);
            final String _tmpCostCentreId;
            _tmpCostCentreId = _cursor.getString(_cursorIndexOfCostCentreId);
            _result.setCostCentreId(_tmpCostCentreId);
            final String _tmpCostCentreCodename;
            _tmpCostCentreCodename = _cursor.getString(_cursorIndexOfCostCentreCodename);
            _result.setCostCentreCodename(_tmpCostCentreCodename);
            final String _tmpCostCentreDescription;
            _tmpCostCentreDescription = _cursor.getString(_cursorIndexOfCostCentreDescription);
            _result.setCostCentreDescription(_tmpCostCentreDescription);
            final Integer _tmpDays;
            if (_cursor.isNull(_cursorIndexOfDays)) {
              _tmpDays = null;
            } else {
              _tmpDays = _cursor.getInt(_cursorIndexOfDays);
            }
            _result.setDays(_tmpDays);
            final String _tmpNoteAdmin;
            _tmpNoteAdmin = _cursor.getString(_cursorIndexOfNoteAdmin);
            _result.setNoteAdmin(_tmpNoteAdmin);
            final String _tmpGeoStart;
            _tmpGeoStart = _cursor.getString(_cursorIndexOfGeoStart);
            _result.mGeoStart = _tmpGeoStart;
            final String _tmpGeoEnd;
            _tmpGeoEnd = _cursor.getString(_cursorIndexOfGeoEnd);
            _result.mGeoEnd = _tmpGeoEnd;
            final Boolean _tmpGeoRT;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfGeoRoundTrip)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfGeoRoundTrip);
            }
            _tmpGeoRT = _tmp_2 == null ? null : _tmp_2 != 0;
            _result.mGeoRoundTrip = _tmpGeoRT;
            if (_cursor.isNull(_cursorIndexOfGeoTimeLenght)) {
              _result.mGeoTimeLenght = null;
            } else {
              _result.mGeoTimeLenght = _cursor.getInt(_cursorIndexOfGeoTimeLenght);
            }
            if (_cursor.isNull(_cursorIndexOfGeoKm)) {
              _result.mGeoKm = null;
            } else {
              _result.mGeoKm = _cursor.getFloat(_cursorIndexOfGeoKm);
            }
            final String _tmpMTransaction;
            _tmpMTransaction = _cursor.getString(_cursorIndexOfTransaction);
            _result.mTransaction = _tmpMTransaction;
            final String _tmpMCarBrand;
            _tmpMCarBrand = _cursor.getString(_cursorIndexOfCarBrand);
            _result.mCarBrand = _tmpMCarBrand;
            final String _tmpMCarModel;
            _tmpMCarModel = _cursor.getString(_cursorIndexOfCarModel);
            _result.mCarModel = _tmpMCarModel;
            final String _tmpMCarPlate;
            _tmpMCarPlate = _cursor.getString(_cursorIndexOfCarPlate);
            _result.mCarPlate = _tmpMCarPlate;
            final String _tmpMOwnerId;
            _tmpMOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            _result.mOwnerId = _tmpMOwnerId;
            final String _tmpKmMilestones;
            _tmpKmMilestones = _cursor.getString(_cursorIndexOfKmMilestones);
            _result.mKmMilestones = __roomAdapters.toObjectsMilestoneList(_tmpKmMilestones);
            final String _tmpTransactionCategories;
            _tmpTransactionCategories = _cursor.getString(_cursorIndexOfTransactionCategories);
            _result.setTransactionCategories(__roomAdapters.toListEnabledCategories(_tmpTransactionCategories));
          } else {
            // With no matching row the LiveData value is null, so observers must handle a null
            // model.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Hands the one-argument query object back to the pool once this LiveData is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns a LiveData list of every expense whose `_container_id` matches the given value. It is
   * refreshed after any change to `expense`, including changes to rows of other containers.
   */
  @Override
  public LiveData<List<ExpenseModel>> getByContainerId(String containerId) {
    // LIKE makes the match ASCII case-insensitive and treats `%` and `_` as wildcards. Passing "%"
    // matches every row whose container id is not NULL.
    final String _sql = "SELECT * FROM expense WHERE _container_id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null container id binds NULL, and the query then yields an empty list, because LIKE
    // against NULL is never true.
    if (containerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, containerId);
    }
    // Recomputes are triggered per table rather than per container. Adding an expense to container
    // A also reruns this query for container B, even though B's list does not change.
    return new ComputableLiveData<List<ExpenseModel>>(__db.getQueryExecutor()) {
      private Observer _observer;

      @Override
      protected List<ExpenseModel> compute() {
        if (_observer == null) {
          _observer = new Observer("expense") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Executes the query with the container argument bound earlier. The rows come in no
        // defined order, since there is no ORDER BY.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
          final int _cursorIndexOfContainerId = _cursor.getColumnIndexOrThrow("_container_id");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("_description");
          final int _cursorIndexOfCategoryIcon = _cursor.getColumnIndexOrThrow("_icon_id");
          final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("_color");
          final int _cursorIndexOfNegativeCategory = _cursor.getColumnIndexOrThrow("_is_negative");
          final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("_timestamp");
          final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("_date");
          final int _cursorIndexOfCost = _cursor.getColumnIndexOrThrow("_cost");
          final int _cursorIndexOfDefaultCurrencyCost = _cursor.getColumnIndexOrThrow("_default_cost");
          final int _cursorIndexOfReimbursable = _cursor.getColumnIndexOrThrow("_reimbursable");
          final int _cursorIndexOfRequestReimbursement = _cursor.getColumnIndexOrThrow("_request_reimbursement");
          final int _cursorIndexOfAttachment = _cursor.getColumnIndexOrThrow("_attachment");
          final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("_thumbnail");
          final int _cursorIndexOfEmployeeId = _cursor.getColumnIndexOrThrow("_employee");
          final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("_category_id");
          final int _cursorIndexOfCategoryCodename = _cursor.getColumnIndexOrThrow("_category_codename");
          final int _cursorIndexOfCategoryDescription = _cursor.getColumnIndexOrThrow("_category_description");
          final int _cursorIndexOfLocationType = _cursor.getColumnIndexOrThrow("_location");
          final int _cursorIndexOfPaymentType = _cursor.getColumnIndexOrThrow("_payment_type");
          final int _cursorIndexOfInvoiceType = _cursor.getColumnIndexOrThrow("_invoice_type");
          final int _cursorIndexOfInvoiceSerial = _cursor.getColumnIndexOrThrow("_invoice_serial");
          final int _cursorIndexOfMileage = _cursor.getColumnIndexOrThrow("_mileage");
          final int _cursorIndexOfMileageCost = _cursor.getColumnIndexOrThrow("_mileage_cost");
          final int _cursorIndexOfCurrency = _cursor.getColumnIndexOrThrow("_currency");
          final int _cursorIndexOfExchangeRatio = _cursor.getColumnIndexOrThrow("_exchange_ratio");
          final int _cursorIndexOfNumberOfGuests = _cursor.getColumnIndexOrThrow("_guests");
          final int _cursorIndexOfNumberOfColleagues = _cursor.getColumnIndexOrThrow("_colleagues");
          final int _cursorIndexOfGuests = _cursor.getColumnIndexOrThrow("_guests_specified");
          final int _cursorIndexOfColleagues = _cursor.getColumnIndexOrThrow("_colleagues_specified");
          final int _cursorIndexOfCommissionId = _cursor.getColumnIndexOrThrow("_commission_id");
          final int _cursorIndexOfCommissionCodename = _cursor.getColumnIndexOrThrow("_commission_codename");
          final int _cursorIndexOfCommissionDescription = _cursor.getColumnIndexOrThrow("_commission_description");
          final int _cursorIndexOfCommissionClientId = _cursor.getColumnIndexOrThrow("_commission_customer_id");
          final int _cursorIndexOfCommissionClientCodename = _cursor.getColumnIndexOrThrow("_commission_customer_codename");
          final int _cursorIndexOfCommissionClientDescription = _cursor.getColumnIndexOrThrow("_commission_customer_description");
          final int _cursorIndexOfCreditCardId = _cursor.getColumnIndexOrThrow("_credit_card_id");
          final int _cursorIndexOfCreditCardCodename = _cursor.getColumnIndexOrThrow("_credit_card_codename");
          final int _cursorIndexOfCreditCardDescription = _cursor.getColumnIndexOrThrow("_credit_card_description");
          final int _cursorIndexOfVehicleId = _cursor.getColumnIndexOrThrow("_vehicle_id");
          final int _cursorIndexOfVehicleCodename = _cursor.getColumnIndexOrThrow("_vehicle_codename");
          final int _cursorIndexOfVehicleDescription = _cursor.getColumnIndexOrThrow("_vehicle_description");
          final int _cursorIndexOfCostCentreId = _cursor.getColumnIndexOrThrow("_cost_centre_id");
          final int _cursorIndexOfCostCentreCodename = _cursor.getColumnIndexOrThrow("_cost_centre_codename");
          final int _cursorIndexOfCostCentreDescription = _cursor.getColumnIndexOrThrow("_cost_centre_description");
          final int _cursorIndexOfDays = _cursor.getColumnIndexOrThrow("_days");
          final int _cursorIndexOfNoteAdmin = _cursor.getColumnIndexOrThrow("_note_admin");
          final int _cursorIndexOfGeoStart = _cursor.getColumnIndexOrThrow("_geo_start");
          final int _cursorIndexOfGeoEnd = _cursor.getColumnIndexOrThrow("_geo_end");
          final int _cursorIndexOfGeoRoundTrip = _cursor.getColumnIndexOrThrow("_geo_round_trip");
          final int _cursorIndexOfGeoTimeLenght = _cursor.getColumnIndexOrThrow("_geo_time");
          final int _cursorIndexOfGeoKm = _cursor.getColumnIndexOrThrow("_geo_km_calc");
          final int _cursorIndexOfTransaction = _cursor.getColumnIndexOrThrow("_transaction");
          final int _cursorIndexOfCarBrand = _cursor.getColumnIndexOrThrow("_car_brand");
          final int _cursorIndexOfCarModel = _cursor.getColumnIndexOrThrow("_car_model");
          final int _cursorIndexOfCarPlate = _cursor.getColumnIndexOrThrow("_car_plate");
          final int _cursorIndexOfOwnerId = _cursor.getColumnIndexOrThrow("_owner_id");
          final int _cursorIndexOfKmMilestones = _cursor.getColumnIndexOrThrow("_milestones");
          final int _cursorIndexOfTransactionCategories = _cursor.getColumnIndexOrThrow("mTransactionCategories");
          // No matching rows give an empty list, never null, so callers can iterate without a null
          // check.
          final List<ExpenseModel> _result = new ArrayList<ExpenseModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ExpenseModel _item;
            _item = new ExpenseModel();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpContainerId;
            _tmpContainerId = _cursor.getString(_cursorIndexOfContainerId);
            _item.setContainerId(_tmpContainerId);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final int _tmpCategoryIcon;
            _tmpCategoryIcon = _cursor.getInt(_cursorIndexOfCategoryIcon);
            _item.setCategoryIcon(__roomAdapters.toEnumCategoryIcon(_tmpCategoryIcon));
            final String _tmpColor;
            _tmpColor = _cursor.getString(_cursorIndexOfColor);
            _item.setColor(_tmpColor);
            final Boolean _tmpNegativeCategory;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfNegativeCategory)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfNegativeCategory);
            }
            _tmpNegativeCategory = _tmp == null ? null : _tmp != 0;
            _item.setNegativeCategory(_tmpNegativeCategory);
            final Long _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _item.setTimestamp(_tmpTimestamp);
            final Long _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            }
            _item.setDate(_tmpDate);
            final Double _tmpCost;
            if (_cursor.isNull(_cursorIndexOfCost)) {
              _tmpCost = null;
            } else {
              _tmpCost = _cursor.getDouble(_cursorIndexOfCost);
            }
            _item.setCost(_tmpCost);
            final Double _tmpDefaultCurrencyCost;
            if (_cursor.isNull(_cursorIndexOfDefaultCurrencyCost)) {
              _tmpDefaultCurrencyCost = null;
            } else {
              _tmpDefaultCurrencyCost = _cursor.getDouble(_cursorIndexOfDefaultCurrencyCost);
            }
            _item.setDefaultCurrencyCost(_tmpDefaultCurrencyCost);
            final Double _tmpReimbursable;
            if (_cursor.isNull(_cursorIndexOfReimbursable)) {
              _tmpReimbursable = null;
            } else {
              _tmpReimbursable = _cursor.getDouble(_cursorIndexOfReimbursable);
            }
            _item.setReimbursable(_tmpReimbursable);
            final Boolean _tmpRequestReimbursement;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRequestReimbursement)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfRequestReimbursement);
            }
            _tmpRequestReimbursement = _tmp_1 == null ? null : _tmp_1 != 0;
            _item.setRequestReimbursement(_tmpRequestReimbursement);
            final String _tmpAttachment;
            _tmpAttachment = _cursor.getString(_cursorIndexOfAttachment);
            _item.setAttachment(_tmpAttachment);
            final String _tmpThumbnail;
            _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            _item.setThumbnail(_tmpThumbnail);
            final String _tmpEmployeeId;
            _tmpEmployeeId = _cursor.getString(_cursorIndexOfEmployeeId);
            _item.setEmployeeId(_tmpEmployeeId);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            _item.setCategoryId(_tmpCategoryId);
            final String _tmpCategoryCodename;
            _tmpCategoryCodename = _cursor.getString(_cursorIndexOfCategoryCodename);
            _item.setCategoryCodename(_tmpCategoryCodename);
            final String _tmpCategoryDescription;
            _tmpCategoryDescription = _cursor.getString(_cursorIndexOfCategoryDescription);
            _item.setCategoryDescription(_tmpCategoryDescription);
            final int _tmpLocationType;
            _tmpLocationType = _cursor.getInt(_cursorIndexOfLocationType);
            _item.setLocationType(__roomAdapters.toEnumLocationType(_tmpLocationType));
            final int _tmpPaymentType;
            _tmpPaymentType = _cursor.getInt(_cursorIndexOfPaymentType);
            _item.setPaymentType(__roomAdapters.toEnumPaymentType(_tmpPaymentType));
            final int _tmpInvoiceType;
            _tmpInvoiceType = _cursor.getInt(_cursorIndexOfInvoiceType);
            _item.setInvoiceType(__roomAdapters.toEnumInvoiceType(_tmpInvoiceType));
            final String _tmpInvoiceSerial;
            _tmpInvoiceSerial = _cursor.getString(_cursorIndexOfInvoiceSerial);
            _item.setInvoiceSerial(_tmpInvoiceSerial);
            final Double _tmpMileage;
            if (_cursor.isNull(_cursorIndexOfMileage)) {
              _tmpMileage = null;
            } else {
              _tmpMileage = _cursor.getDouble(_cursorIndexOfMileage);
            }
            _item.setMileage(_tmpMileage);
            final Double _tmpMileageCost;
            if (_cursor.isNull(_cursorIndexOfMileageCost)) {
              _tmpMileageCost = null;
            } else {
              _tmpMileageCost = _cursor.getDouble(_cursorIndexOfMileageCost);
            }
            _item.setMileageCost(_tmpMileageCost);
            final String _tmpCurrency;
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            _item.setCurrency(_tmpCurrency);
            final Double _tmpExchangeRatio;
            if (_cursor.isNull(_cursorIndexOfExchangeRatio)) {
              _tmpExchangeRatio = null;
            } else {
              _tmpExchangeRatio = _cursor.getDouble(_cursorIndexOfExchangeRatio);
            }
            _item.setExchangeRatio(_tmpExchangeRatio);
            final Integer _tmpNumberOfGuests;
            if (_cursor.isNull(_cursorIndexOfNumberOfGuests)) {
              _tmpNumberOfGuests = null;
            } else {
              _tmpNumberOfGuests = _cursor.getInt(_cursorIndexOfNumberOfGuests);
            }
            _item.setNumberOfGuests(_tmpNumberOfGuests);
            final Integer _tmpNumberOfColleagues;
            if (_cursor.isNull(_cursorIndexOfNumberOfColleagues)) {
              _tmpNumberOfColleagues = null;
            } else {
              _tmpNumberOfColleagues = _cursor.getInt(_cursorIndexOfNumberOfColleagues);
            }
            _item.setNumberOfColleagues(_tmpNumberOfColleagues);
            final String _tmpGuests;
            _tmpGuests = _cursor.getString(_cursorIndexOfGuests);
            _item.setGuests(_tmpGuests);
            final String _tmpColleagues;
            _tmpColleagues = _cursor.getString(_cursorIndexOfColleagues);
            _item.setColleagues(__roomAdapters.toObjectsEmployeesList(_tmpColleagues));
            final String _tmpCommissionId;
            _tmpCommissionId = _cursor.getString(_cursorIndexOfCommissionId);
            _item.setCommissionId(_tmpCommissionId);
            final String _tmpCommissionCodename;
            _tmpCommissionCodename = _cursor.getString(_cursorIndexOfCommissionCodename);
            _item.setCommissionCodename(_tmpCommissionCodename);
            final String _tmpCommissionDescription;
            _tmpCommissionDescription = _cursor.getString(_cursorIndexOfCommissionDescription);
            _item.setCommissionDescription(_tmpCommissionDescription);
            final String _tmpCommissionClientId;
            _tmpCommissionClientId = _cursor.getString(_cursorIndexOfCommissionClientId);
            _item.setCommissionClientId(_tmpCommissionClientId);
            final String _tmpCommissionClientCodename;
            _tmpCommissionClientCodename = _cursor.getString(_cursorIndexOfCommissionClientCodename);
            _item.setCommissionClientCodename(_tmpCommissionClientCodename);
            final String _tmpCommissionClientDescription;
            _tmpCommissionClientDescription = _cursor.getString(_cursorIndexOfCommissionClientDescription);
            _item.setCommissionClientDescription(_tmpCommissionClientDescription);
            final String _tmpCreditCardId;
            _tmpCreditCardId = _cursor.getString(_cursorIndexOfCreditCardId);
            _item.setCreditCardId(_tmpCreditCardId);
            final String _tmpCreditCardCodename;
            _tmpCreditCardCodename = _cursor.getString(_cursorIndexOfCreditCardCodename);
            _item.setCreditCardCodename(_tmpCreditCardCodename);
            final String _tmpCreditCardDescription;
            _tmpCreditCardDescription = _cursor.getString(_cursorIndexOfCreditCardDescription);
            _item.setCreditCardDescription(_tmpCreditCardDescription);
            final String _tmpVehicleId;
            _tmpVehicleId = _cursor.getString(_cursorIndexOfVehicleId);
            _item.setVehicleId(_tmpVehicleId);
            final String _tmpVehicleCodename;
            _tmpVehicleCodename = _cursor.getString(_cursorIndexOfVehicleCodename);
            _item.setVehicleCodename(_tmpVehicleCodename);
            final String _tmpVehicleDescription;
            _tmpVehicleDescription = _cursor.getString(_cursorIndexOfVehicleDescription);
            _item.setVehicleDescription(_tmpVehicleDescription);
            final String _tmpCostCentreId;
            _tmpCostCentreId = _cursor.getString(_cursorIndexOfCostCentreId);
            _item.setCostCentreId(_tmpCostCentreId);
            final String _tmpCostCentreCodename;
            _tmpCostCentreCodename = _cursor.getString(_cursorIndexOfCostCentreCodename);
            _item.setCostCentreCodename(_tmpCostCentreCodename);
            final String _tmpCostCentreDescription;
            _tmpCostCentreDescription = _cursor.getString(_cursorIndexOfCostCentreDescription);
            _item.setCostCentreDescription(_tmpCostCentreDescription);
            final Integer _tmpDays;
            if (_cursor.isNull(_cursorIndexOfDays)) {
              _tmpDays = null;
            } else {
              _tmpDays = _cursor.getInt(_cursorIndexOfDays);
            }
            _item.setDays(_tmpDays);
            final String _tmpNoteAdmin;
            _tmpNoteAdmin = _cursor.getString(_cursorIndexOfNoteAdmin);
            _item.setNoteAdmin(_tmpNoteAdmin);
            final String _tmpGeoStart;
            _tmpGeoStart = _cursor.getString(_cursorIndexOfGeoStart);
            _item.mGeoStart = _tmpGeoStart;
            final String _tmpGeoEnd;
            _tmpGeoEnd = _cursor.getString(_cursorIndexOfGeoEnd);
            _item.mGeoEnd = _tmpGeoEnd;
            final Boolean _tmpGeoRT;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfGeoRoundTrip)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfGeoRoundTrip);
            }
            _tmpGeoRT = _tmp_2 == null ? null : _tmp_2 != 0;
            _item.mGeoRoundTrip = _tmpGeoRT;
            if (_cursor.isNull(_cursorIndexOfGeoTimeLenght)) {
              _item.mGeoTimeLenght = null;
            } else {
              _item.mGeoTimeLenght = _cursor.getInt(_cursorIndexOfGeoTimeLenght);
            }
            if (_cursor.isNull(_cursorIndexOfGeoKm)) {
              _item.mGeoKm = null;
            } else {
              _item.mGeoKm = _cursor.getFloat(_cursorIndexOfGeoKm);
            }
            final String _tmpMTransaction;
            _tmpMTransaction = _cursor.getString(_cursorIndexOfTransaction);
            _item.mTransaction = _tmpMTransaction;
            final String _tmpMCarBrand;
            _tmpMCarBrand = _cursor.getString(_cursorIndexOfCarBrand);
            _item.mCarBrand = _tmpMCarBrand;
            final String _tmpMCarModel;
            _tmpMCarModel = _cursor.getString(_cursorIndexOfCarModel);
            _item.mCarModel = _tmpMCarModel;
            final String _tmpMCarPlate;
            _tmpMCarPlate = _cursor.getString(_cursorIndexOfCarPlate);
            _item.mCarPlate = _tmpMCarPlate;
            final String _tmpMOwnerId;
            _tmpMOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            _item.mOwnerId = _tmpMOwnerId;
            final String _tmpKmMilestones;
            _tmpKmMilestones = _cursor.getString(_cursorIndexOfKmMilestones);
            _item.mKmMilestones = __roomAdapters.toObjectsMilestoneList(_tmpKmMilestones);
            final String _tmpTransactionCategories;
            _tmpTransactionCategories = _cursor.getString(_cursorIndexOfTransactionCategories);
            _item.setTransactionCategories(__roomAdapters.toListEnabledCategories(_tmpTransactionCategories));
            _result.add(_item);
          }
          // The finished list replaces the LiveData's previous value as a whole, not just the rows
          // that changed.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query object to the pool, so it must not be touched after this LiveData
        // becomes unreachable.
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns the expenses whose `_date` lies in the closed range from startDate to endDate,
   * refreshed after any change to `expense`.
   */
  @Override
  public LiveData<List<ExpenseModel>> getByPeriod(long startDate, long endDate) {
    // BETWEEN includes both ends. With startDate 100 and endDate 200, rows dated 100, 150 and 200
    // are returned, while 99 and 201 are not. If startDate is larger than endDate no row matches,
    // and a row with a NULL `_date` is never returned.
    final String _sql = "SELECT * FROM expense WHERE _date BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Both bounds are primitive longs, so there is no null branch as in the string queries. They
    // are bound once and reused on every recompute.
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    // Follows the same observation scheme as the other list queries: the weakly registered table
    // observer triggers a full re-read.
    return new ComputableLiveData<List<ExpenseModel>>(__db.getQueryExecutor()) {
      private Observer _observer;

      @Override
      protected List<ExpenseModel> compute() {
        if (_observer == null) {
          _observer = new Observer("expense") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
          final int _cursorIndexOfContainerId = _cursor.getColumnIndexOrThrow("_container_id");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("_description");
          final int _cursorIndexOfCategoryIcon = _cursor.getColumnIndexOrThrow("_icon_id");
          final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("_color");
          final int _cursorIndexOfNegativeCategory = _cursor.getColumnIndexOrThrow("_is_negative");
          final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("_timestamp");
          final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("_date");
          final int _cursorIndexOfCost = _cursor.getColumnIndexOrThrow("_cost");
          final int _cursorIndexOfDefaultCurrencyCost = _cursor.getColumnIndexOrThrow("_default_cost");
          final int _cursorIndexOfReimbursable = _cursor.getColumnIndexOrThrow("_reimbursable");
          final int _cursorIndexOfRequestReimbursement = _cursor.getColumnIndexOrThrow("_request_reimbursement");
          final int _cursorIndexOfAttachment = _cursor.getColumnIndexOrThrow("_attachment");
          final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("_thumbnail");
          final int _cursorIndexOfEmployeeId = _cursor.getColumnIndexOrThrow("_employee");
          final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("_category_id");
          final int _cursorIndexOfCategoryCodename = _cursor.getColumnIndexOrThrow("_category_codename");
          final int _cursorIndexOfCategoryDescription = _cursor.getColumnIndexOrThrow("_category_description");
          final int _cursorIndexOfLocationType = _cursor.getColumnIndexOrThrow("_location");
          final int _cursorIndexOfPaymentType = _cursor.getColumnIndexOrThrow("_payment_type");
          final int _cursorIndexOfInvoiceType = _cursor.getColumnIndexOrThrow("_invoice_type");
          final int _cursorIndexOfInvoiceSerial = _cursor.getColumnIndexOrThrow("_invoice_serial");
          final int _cursorIndexOfMileage = _cursor.getColumnIndexOrThrow("_mileage");
          final int _cursorIndexOfMileageCost = _cursor.getColumnIndexOrThrow("_mileage_cost");
          final int _cursorIndexOfCurrency = _cursor.getColumnIndexOrThrow("_currency");
          final int _cursorIndexOfExchangeRatio = _cursor.getColumnIndexOrThrow("_exchange_ratio");
          final int _cursorIndexOfNumberOfGuests = _cursor.getColumnIndexOrThrow("_guests");
          final int _cursorIndexOfNumberOfColleagues = _cursor.getColumnIndexOrThrow("_colleagues");
          final int _cursorIndexOfGuests = _cursor.getColumnIndexOrThrow("_guests_specified");
          final int _cursorIndexOfColleagues = _cursor.getColumnIndexOrThrow("_colleagues_specified");
          final int _cursorIndexOfCommissionId = _cursor.getColumnIndexOrThrow("_commission_id");
          final int _cursorIndexOfCommissionCodename = _cursor.getColumnIndexOrThrow("_commission_codename");
          final int _cursorIndexOfCommissionDescription = _cursor.getColumnIndexOrThrow("_commission_description");
          final int _cursorIndexOfCommissionClientId = _cursor.getColumnIndexOrThrow("_commission_customer_id");
          final int _cursorIndexOfCommissionClientCodename = _cursor.getColumnIndexOrThrow("_commission_customer_codename");
          final int _cursorIndexOfCommissionClientDescription = _cursor.getColumnIndexOrThrow("_commission_customer_description");
          final int _cursorIndexOfCreditCardId = _cursor.getColumnIndexOrThrow("_credit_card_id");
          final int _cursorIndexOfCreditCardCodename = _cursor.getColumnIndexOrThrow("_credit_card_codename");
          final int _cursorIndexOfCreditCardDescription = _cursor.getColumnIndexOrThrow("_credit_card_description");
          final int _cursorIndexOfVehicleId = _cursor.getColumnIndexOrThrow("_vehicle_id");
          final int _cursorIndexOfVehicleCodename = _cursor.getColumnIndexOrThrow("_vehicle_codename");
          final int _cursorIndexOfVehicleDescription = _cursor.getColumnIndexOrThrow("_vehicle_description");
          final int _cursorIndexOfCostCentreId = _cursor.getColumnIndexOrThrow("_cost_centre_id");
          final int _cursorIndexOfCostCentreCodename = _cursor.getColumnIndexOrThrow("_cost_centre_codename");
          final int _cursorIndexOfCostCentreDescription = _cursor.getColumnIndexOrThrow("_cost_centre_description");
          final int _cursorIndexOfDays = _cursor.getColumnIndexOrThrow("_days");
          final int _cursorIndexOfNoteAdmin = _cursor.getColumnIndexOrThrow("_note_admin");
          final int _cursorIndexOfGeoStart = _cursor.getColumnIndexOrThrow("_geo_start");
          final int _cursorIndexOfGeoEnd = _cursor.getColumnIndexOrThrow("_geo_end");
          final int _cursorIndexOfGeoRoundTrip = _cursor.getColumnIndexOrThrow("_geo_round_trip");
          final int _cursorIndexOfGeoTimeLenght = _cursor.getColumnIndexOrThrow("_geo_time");
          final int _cursorIndexOfGeoKm = _cursor.getColumnIndexOrThrow("_geo_km_calc");
          final int _cursorIndexOfTransaction = _cursor.getColumnIndexOrThrow("_transaction");
          final int _cursorIndexOfCarBrand = _cursor.getColumnIndexOrThrow("_car_brand");
          final int _cursorIndexOfCarModel = _cursor.getColumnIndexOrThrow("_car_model");
          final int _cursorIndexOfCarPlate = _cursor.getColumnIndexOrThrow("_car_plate");
          final int _cursorIndexOfOwnerId = _cursor.getColumnIndexOrThrow("_owner_id");
          final int _cursorIndexOfKmMilestones = _cursor.getColumnIndexOrThrow("_milestones");
          final int _cursorIndexOfTransactionCategories = _cursor.getColumnIndexOrThrow("mTransactionCategories");
          // Presizing uses the number of rows inside the range, not the table size.
          final List<ExpenseModel> _result = new ArrayList<ExpenseModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ExpenseModel _item;
            _item = new ExpenseModel();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpContainerId;
            _tmpContainerId = _cursor.getString(_cursorIndexOfContainerId);
            _item.setContainerId(_tmpContainerId);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final int _tmpCategoryIcon;
            _tmpCategoryIcon = _cursor.getInt(_cursorIndexOfCategoryIcon);
            _item.setCategoryIcon(__roomAdapters.toEnumCategoryIcon(_tmpCategoryIcon));
            final String _tmpColor;
            _tmpColor = _cursor.getString(_cursorIndexOfColor);
            _item.setColor(_tmpColor);
            final Boolean _tmpNegativeCategory;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfNegativeCategory)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfNegativeCategory);
            }
            _tmpNegativeCategory = _tmp == null ? null : _tmp != 0;
            _item.setNegativeCategory(_tmpNegativeCategory);
            final Long _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _item.setTimestamp(_tmpTimestamp);
            final Long _tmpDate;
            // Since BETWEEN never matches a NULL `_date`, this null branch is not taken for rows
            // of this query, and every item receives a non-null date.
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            }
            _item.setDate(_tmpDate);
            final Double _tmpCost;
            if (_cursor.isNull(_cursorIndexOfCost)) {
              _tmpCost = null;
            } else {
              _tmpCost = _cursor.getDouble(_cursorIndexOfCost);
            }
            _item.setCost(_tmpCost);
            final Double _tmpDefaultCurrencyCost;
            if (_cursor.isNull(_cursorIndexOfDefaultCurrencyCost)) {
              _tmpDefaultCurrencyCost = null;
            } else {
              _tmpDefaultCurrencyCost = _cursor.getDouble(_cursorIndexOfDefaultCurrencyCost);
            }
            _item.setDefaultCurrencyCost(_tmpDefaultCurrencyCost);
            final Double _tmpReimbursable;
            if (_cursor.isNull(_cursorIndexOfReimbursable)) {
              _tmpReimbursable = null;
            } else {
              _tmpReimbursable = _cursor.getDouble(_cursorIndexOfReimbursable);
            }
            _item.setReimbursable(_tmpReimbursable);
            final Boolean _tmpRequestReimbursement;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRequestReimbursement)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfRequestReimbursement);
            }
            _tmpRequestReimbursement = _tmp_1 == null ? null : _tmp_1 != 0;
            _item.setRequestReimbursement(_tmpRequestReimbursement);
            final String _tmpAttachment;
            _tmpAttachment = _cursor.getString(_cursorIndexOfAttachment);
            _item.setAttachment(_tmpAttachment);
            final String _tmpThumbnail;
            _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            _item.setThumbnail(_tmpThumbnail);
            final String _tmpEmployeeId;
            _tmpEmployeeId = _cursor.getString(_cursorIndexOfEmployeeId);
            _item.setEmployeeId(_tmpEmployeeId);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            _item.setCategoryId(_tmpCategoryId);
            final String _tmpCategoryCodename;
            _tmpCategoryCodename = _cursor.getString(_cursorIndexOfCategoryCodename);
            _item.setCategoryCodename(_tmpCategoryCodename);
            final String _tmpCategoryDescription;
            _tmpCategoryDescription = _cursor.getString(_cursorIndexOfCategoryDescription);
            _item.setCategoryDescription(_tmpCategoryDescription);
            final int _tmpLocationType;
            _tmpLocationType = _cursor.getInt(_cursorIndexOfLocationType);
            _item.setLocationType(__roomAdapters.toEnumLocationType(_tmpLocationType));
            final int _tmpPaymentType;
            _tmpPaymentType = _cursor.getInt(_cursorIndexOfPaymentType);
            _item.setPaymentType(__roomAdapters.toEnumPaymentType(_tmpPaymentType));
            final int _tmpInvoiceType;
            _tmpInvoiceType = _cursor.getInt(_cursorIndexOfInvoiceType);
            _item.setInvoiceType(__roomAdapters.toEnumInvoiceType(_tmpInvoiceType));
            final String _tmpInvoiceSerial;
            _tmpInvoiceSerial = _cursor.getString(_cursorIndexOfInvoiceSerial);
            _item.setInvoiceSerial(_tmpInvoiceSerial);
            final Double _tmpMileage;
            if (_cursor.isNull(_cursorIndexOfMileage)) {
              _tmpMileage = null;
            } else {
              _tmpMileage = _cursor.getDouble(_cursorIndexOfMileage);
            }
            _item.setMileage(_tmpMileage);
            final Double _tmpMileageCost;
            if (_cursor.isNull(_cursorIndexOfMileageCost)) {
              _tmpMileageCost = null;
            } else {
              _tmpMileageCost = _cursor.getDouble(_cursorIndexOfMileageCost);
            }
            _item.setMileageCost(_tmpMileageCost);
            final String _tmpCurrency;
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            _item.setCurrency(_tmpCurrency);
            final Double _tmpExchangeRatio;
            if (_cursor.isNull(_cursorIndexOfExchangeRatio)) {
              _tmpExchangeRatio = null;
            } else {
              _tmpExchangeRatio = _cursor.getDouble(_cursorIndexOfExchangeRatio);
            }
            _item.setExchangeRatio(_tmpExchangeRatio);
            final Integer _tmpNumberOfGuests;
            if (_cursor.isNull(_cursorIndexOfNumberOfGuests)) {
              _tmpNumberOfGuests = null;
            } else {
              _tmpNumberOfGuests = _cursor.getInt(_cursorIndexOfNumberOfGuests);
            }
            _item.setNumberOfGuests(_tmpNumberOfGuests);
            final Integer _tmpNumberOfColleagues;
            if (_cursor.isNull(_cursorIndexOfNumberOfColleagues)) {
              _tmpNumberOfColleagues = null;
            } else {
              _tmpNumberOfColleagues = _cursor.getInt(_cursorIndexOfNumberOfColleagues);
            }
            _item.setNumberOfColleagues(_tmpNumberOfColleagues);
            final String _tmpGuests;
            _tmpGuests = _cursor.getString(_cursorIndexOfGuests);
            _item.setGuests(_tmpGuests);
            final String _tmpColleagues;
            _tmpColleagues = _cursor.getString(_cursorIndexOfColleagues);
            _item.setColleagues(__roomAdapters.toObjectsEmployeesList(_tmpColleagues));
            final String _tmpCommissionId;
            _tmpCommissionId = _cursor.getString(_cursorIndexOfCommissionId);
            _item.setCommissionId(_tmpCommissionId);
            final String _tmpCommissionCodename;
            _tmpCommissionCodename = _cursor.getString(_cursorIndexOfCommissionCodename);
            _item.setCommissionCodename(_tmpCommissionCodename);
            final String _tmpCommissionDescription;
            _tmpCommissionDescription = _cursor.getString(_cursorIndexOfCommissionDescription);
            _item.setCommissionDescription(_tmpCommissionDescription);
            final String _tmpCommissionClientId;
            _tmpCommissionClientId = _cursor.getString(_cursorIndexOfCommissionClientId);
            _item.setCommissionClientId(_tmpCommissionClientId);
            final String _tmpCommissionClientCodename;
            _tmpCommissionClientCodename = _cursor.getString(_cursorIndexOfCommissionClientCodename);
            _item.setCommissionClientCodename(_tmpCommissionClientCodename);
            final String _tmpCommissionClientDescription;
            _tmpCommissionClientDescription = _cursor.getString(_cursorIndexOfCommissionClientDescription);
            _item.setCommissionClientDescription(_tmpCommissionClientDescription);
            final String _tmpCreditCardId;
            _tmpCreditCardId = _cursor.getString(_cursorIndexOfCreditCardId);
            _item.setCreditCardId(_tmpCreditCardId);
            final String _tmpCreditCardCodename;
            _tmpCreditCardCodename = _cursor.getString(_cursorIndexOfCreditCardCodename);
            _item.setCreditCardCodename(_tmpCreditCardCodename);
            final String _tmpCreditCardDescription;
            _tmpCreditCardDescription = _cursor.getString(_cursorIndexOfCreditCardDescription);
            _item.setCreditCardDescription(_tmpCreditCardDescription);
            final String _tmpVehicleId;
            _tmpVehicleId = _cursor.getString(_cursorIndexOfVehicleId);
            _item.setVehicleId(_tmpVehicleId);
            final String _tmpVehicleCodename;
            _tmpVehicleCodename = _cursor.getString(_cursorIndexOfVehicleCodename);
            _item.setVehicleCodename(_tmpVehicleCodename);
            final String _tmpVehicleDescription;
            _tmpVehicleDescription = _cursor.getString(_cursorIndexOfVehicleDescription);
            _item.setVehicleDescription(_tmpVehicleDescription);
            final String _tmpCostCentreId;
            _tmpCostCentreId = _cursor.getString(_cursorIndexOfCostCentreId);
            _item.setCostCentreId(_tmpCostCentreId);
            final String _tmpCostCentreCodename;
            _tmpCostCentreCodename = _cursor.getString(_cursorIndexOfCostCentreCodename);
            _item.setCostCentreCodename(_tmpCostCentreCodename);
            final String _tmpCostCentreDescription;
            _tmpCostCentreDescription = _cursor.getString(_cursorIndexOfCostCentreDescription);
            _item.setCostCentreDescription(_tmpCostCentreDescription);
            final Integer _tmpDays;
            if (_cursor.isNull(_cursorIndexOfDays)) {
              _tmpDays = null;
            } else {
              _tmpDays = _cursor.getInt(_cursorIndexOfDays);
            }
            _item.setDays(_tmpDays);
            final String _tmpNoteAdmin;
            _tmpNoteAdmin = _cursor.getString(_cursorIndexOfNoteAdmin);
            _item.setNoteAdmin(_tmpNoteAdmin);
            final String _tmpGeoStart;
            _tmpGeoStart = _cursor.getString(_cursorIndexOfGeoStart);
            _item.mGeoStart = _tmpGeoStart;
            final String _tmpGeoEnd;
            _tmpGeoEnd = _cursor.getString(_cursorIndexOfGeoEnd);
            _item.mGeoEnd = _tmpGeoEnd;
            final Boolean _tmpGeoRT;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfGeoRoundTrip)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfGeoRoundTrip);
            }
            _tmpGeoRT = _tmp_2 == null ? null : _tmp_2 != 0;
            _item.mGeoRoundTrip = _tmpGeoRT;
            if (_cursor.isNull(_cursorIndexOfGeoTimeLenght)) {
              _item.mGeoTimeLenght = null;
            } else {
              _item.mGeoTimeLenght = _cursor.getInt(_cursorIndexOfGeoTimeLenght);
            }
            if (_cursor.isNull(_cursorIndexOfGeoKm)) {
              _item.mGeoKm = null;
            } else {
              _item.mGeoKm = _cursor.getFloat(_cursorIndexOfGeoKm);
            }
            final String _tmpMTransaction;
            _tmpMTransaction = _cursor.getString(_cursorIndexOfTransaction);
            _item.mTransaction = _tmpMTransaction;
            final String _tmpMCarBrand;
            _tmpMCarBrand = _cursor.getString(_cursorIndexOfCarBrand);
            _item.mCarBrand = _tmpMCarBrand;
            final String _tmpMCarModel;
            _tmpMCarModel = _cursor.getString(_cursorIndexOfCarModel);
            _item.mCarModel = _tmpMCarModel;
            final String _tmpMCarPlate;
            _tmpMCarPlate = _cursor.getString(_cursorIndexOfCarPlate);
            _item.mCarPlate = _tmpMCarPlate;
            final String _tmpMOwnerId;
            _tmpMOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            _item.mOwnerId = _tmpMOwnerId;
            final String _tmpKmMilestones;
            _tmpKmMilestones = _cursor.getString(_cursorIndexOfKmMilestones);
            _item.mKmMilestones = __roomAdapters.toObjectsMilestoneList(_tmpKmMilestones);
            final String _tmpTransactionCategories;
            _tmpTransactionCategories = _cursor.getString(_cursorIndexOfTransactionCategories);
            _item.setTransactionCategories(__roomAdapters.toListEnabledCategories(_tmpTransactionCategories));
            _result.add(_item);
          }
          // The returned list reflects the range as of the last recompute. A later change to any
          // row's date reruns the query and can move that row in or out.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the two-argument query object when this LiveData is finalized.
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns a LiveData count of expenses whose `_container_id` matches, updated after any change
   * to `expense`.
   */
  @Override
  public LiveData<Integer> getCountByContainerId(String containerId) {
    // Count(*) with no GROUP BY always yields exactly one row, holding 0 when nothing matches. A
    // null containerId binds NULL and therefore also gives 0.
    final String _sql = "SELECT Count(*) FROM expense WHERE _container_id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (containerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, containerId);
    }
    return new ComputableLiveData<Integer>(__db.getQueryExecutor()) {
      private Observer _observer;

      @Override
      protected Integer compute() {
        if (_observer == null) {
          _observer = new Observer("expense") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Runs the count on the executor thread and reads the single aggregate column without any
        // column-name lookup.
        final Cursor _cursor = __db.query(_statement);
        try {
          final Integer _result;
          // Because of that single row, moveToFirst succeeds and the else branch is not reached
          // for this query.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // Column 0 is the only column of the result. Count(*) is never NULL, so the value read
            // is the plain count.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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

  /**
   * Returns a LiveData with the total of `_cost` over the matching container's expenses,
   * recomputed after any change to `expense`.
   */
  @Override
  public LiveData<Double> getSumByContainerId(String containerId) {
    // SUM skips NULL costs and yields NULL when no non-null cost matches. Costs 12.5, NULL and 7.5
    // give 20.0, while a container with no rows gives NULL, which becomes a null LiveData value.
    final String _sql = "SELECT Sum(_cost) FROM expense WHERE _container_id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (containerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, containerId);
    }
    return new ComputableLiveData<Double>(__db.getQueryExecutor()) {
      private Observer _observer;

      @Override
      protected Double compute() {
        if (_observer == null) {
          _observer = new Observer("expense") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Executes the aggregate once per recompute. The result always has one row, possibly
        // holding NULL.
        final Cursor _cursor = __db.query(_statement);
        try {
          final Double _result;
          if (_cursor.moveToFirst()) {
            final Double _tmp;
            // This check turns the no-match case into null rather than 0.0. Callers that need zero
            // must map null themselves.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getDouble(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          // The value may be null even when the container exists but all its costs are NULL.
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

  /**
   * Has the same shape as getSumByContainerId, but totals `_reimbursable` instead of `_cost`.
   */
  @Override
  public LiveData<Double> getReimbursableSumByContainerId(String containerId) {
    // With reimbursable values 30.0, NULL and 10.0 in the matched rows the result is 40.0. Rows
    // whose value is NULL add nothing, and no matching rows give NULL.
    final String _sql = "SELECT Sum(_reimbursable) FROM expense WHERE _container_id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (containerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, containerId);
    }
    return new ComputableLiveData<Double>(__db.getQueryExecutor()) {
      private Observer _observer;

      @Override
      protected Double compute() {
        if (_observer == null) {
          _observer = new Observer("expense") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final Double _result;
          if (_cursor.moveToFirst()) {
            final Double _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              // Reads the total as a double from the only result column.
              _tmp = _cursor.getDouble(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          // As with the cost sum, observers receive null rather than zero when nothing is
          // reimbursable or nothing matches.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releasing the pooled query in finalize ties its lifetime to this LiveData, so the query
        // object stays reserved until collection.
        _statement.release();
      }
    }.getLiveData();
  }
}
