/*
 * Maps the parameters table to ParametersModel objects and back. The constructor builds three
 * reusable statements against the given database: an insert-or-replace that writes all sixteen
 * columns, a delete matched on the _work_area column, and a delete of every row. insert, delete
 * and nukeTable each run one of these statements inside its own transaction, so a failure rolls
 * the write back. get returns a LiveData that reruns the select on the database's query executor
 * whenever the invalidation tracker reports a change to parameters, and emits the first row or
 * null.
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

import it.eldefen.peoplemobile.models.ParametersModel;
import it.eldefen.peoplemobile.persistance.room_adapters.RoomAdapters;

import java.util.Set;

@SuppressWarnings("unchecked")
public final class ParametersDao_Impl implements ParametersDao {
  /**
   * Database that every statement and query here is compiled against; it also supplies the
   * transactions and the invalidation tracker used below.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole ParametersModel as one row; it is built once in the constructor and reused by
   * every insert call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfParametersModel;

  /**
   * Removes rows by the model's work area alone; the model's other fields are never read by this
   * adapter.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfParametersModel;

  /**
   * Compiled statement shared between calls, so users must acquire it and then release it, as
   * nukeTable does.
   */
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  /**
   * Converts the model's enum, list and object fields to and from integer or JSON text columns;
   * the same instance serves writing in bind and reading in get.
   */
  private final RoomAdapters __roomAdapters = new RoomAdapters();

  public ParametersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfParametersModel = new EntityInsertionAdapter<ParametersModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes SQLite remove any existing row that conflicts on a unique or primary
        // key before inserting, so saving again overwrites instead of failing. The column order
        // here fixes bind indexes 1 to 16 below.
        return "INSERT OR REPLACE INTO `parameters`(`_work_area`,`_default_currency`,`_workflow`,`_pre_approval`,`_lock_description`,`_default_description`,`_force_credit_card`,`_cost_centre`,`_force_approval`,`_force_refusal`,`_hide_client`,`_period`,`_enabled_categories`,`_credit_card_assignment_mode`,`_vehicle_assignment_mode`,`_advance_payments`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ParametersModel value) {
        if (value.getWorkArea() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWorkArea());
        }
        if (value.getDefaultCurrency() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDefaultCurrency());
        }
        final Integer _tmp;
        // Booleans are stored as integers: true becomes 1, false becomes 0 and null stays NULL, so
        // all three states survive a round trip. The same pattern repeats for every flag column
        // below.
        _tmp = value.getWorkFlow() == null ? null : (value.getWorkFlow() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Integer _tmp_1;
        _tmp_1 = value.getPreApproval() == null ? null : (value.getPreApproval() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        final Integer _tmp_2;
        _tmp_2 = value.getLockDescription() == null ? null : (value.getLockDescription() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        if (value.getDefaultDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDefaultDescription());
        }
        final Integer _tmp_3;
        _tmp_3 = value.getForceCreditCard() == null ? null : (value.getForceCreditCard() ? 1 : 0);
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_3);
        }
        final Integer _tmp_4;
        _tmp_4 = value.getCostCentre() == null ? null : (value.getCostCentre() ? 1 : 0);
        if (_tmp_4 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_4);
        }
        final Integer _tmp_5;
        _tmp_5 = value.getForceApproval() == null ? null : (value.getForceApproval() ? 1 : 0);
        if (_tmp_5 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_5);
        }
        final Integer _tmp_6;
        _tmp_6 = value.getForceRefusal() == null ? null : (value.getForceRefusal() ? 1 : 0);
        if (_tmp_6 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_6);
        }
        final Integer _tmp_7;
        _tmp_7 = value.getHideClient() == null ? null : (value.getHideClient() ? 1 : 0);
        if (_tmp_7 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_7);
        }
        // The period here and the two assignment-mode columns below are converted to numbers by
        // the adapters and bound with no NULL branch, unlike the flag columns.
        stmt.bindLong(12, __roomAdapters.toIntegerContainerPeriod(value.getPeriod()));
        final String _tmp_8;
        // The category list is turned into JSON text by the adapter; if the adapter returns null,
        // the column is set to NULL.
        _tmp_8 = __roomAdapters.toJsonEnabledCategories(value.getEnabledCategories());
        if (_tmp_8 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_8);
        }
        stmt.bindLong(14, __roomAdapters.toIntegerExpenseStatus(value.getCreditCardAssignmentMode()));
        stmt.bindLong(15, __roomAdapters.toIntegerExpenseStatus(value.getVehicleAssignmentMode()));
        final String _tmp_9;
        _tmp_9 = __roomAdapters.toJsonAdvancePaymentBalance(value.getAdvancePayments());
        if (_tmp_9 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_9);
        }
      }
    };
    this.__deletionAdapterOfParametersModel = new EntityDeletionOrUpdateAdapter<ParametersModel>(__db) {
      @Override
      public String createQuery() {
        // Matches on _work_area only. A model with a null work area binds NULL, and since NULL =
        // NULL is never true in SQL, such a delete removes nothing and returns 0.
        return "DELETE FROM `parameters` WHERE `_work_area` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ParametersModel value) {
        if (value.getWorkArea() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWorkArea());
        }
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row is removed whatever its key.
        final String _query = "DELETE FROM parameters";
        return _query;
      }
    };
  }

  @Override
  public long insert(final ParametersModel parameters) {
    // Returns the SQLite row id of the written row. If insertAndReturnId throws,
    // setTransactionSuccessful is skipped and endTransaction in finally rolls the insert back.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfParametersModel.insertAndReturnId(parameters);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final ParametersModel parameters) {
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns how many rows the delete changed, so 0 means no row had that work area.
      _total +=__deletionAdapterOfParametersModel.handle(parameters);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTable() {
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it returns to the shared holder even when the delete throws.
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
  public LiveData<ParametersModel> get() {
    final String _sql = "SELECT * FROM parameters";
    // Pooled query with no bind arguments; it is kept for the lifetime of the returned LiveData
    // and released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<ParametersModel>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected ParametersModel compute() {
        // The observer is created and registered on the first compute only. The weak registration
        // lets the tracker drop it once this LiveData is no longer referenced.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("parameters") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any write to parameters marks the value stale, which schedules compute to run
              // again and push a fresh result to active observers.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are looked up by name on each compute, so the mapping does not depend on the
          // column order of SELECT *. A missing column throws IllegalArgumentException.
          final int _cursorIndexOfWorkArea = _cursor.getColumnIndexOrThrow("_work_area");
          final int _cursorIndexOfDefaultCurrency = _cursor.getColumnIndexOrThrow("_default_currency");
          final int _cursorIndexOfWorkFlow = _cursor.getColumnIndexOrThrow("_workflow");
          final int _cursorIndexOfPreApproval = _cursor.getColumnIndexOrThrow("_pre_approval");
          final int _cursorIndexOfLockDescription = _cursor.getColumnIndexOrThrow("_lock_description");
          final int _cursorIndexOfDefaultDescription = _cursor.getColumnIndexOrThrow("_default_description");
          final int _cursorIndexOfForceCreditCard = _cursor.getColumnIndexOrThrow("_force_credit_card");
          final int _cursorIndexOfCostCentre = _cursor.getColumnIndexOrThrow("_cost_centre");
          final int _cursorIndexOfForceApproval = _cursor.getColumnIndexOrThrow("_force_approval");
          final int _cursorIndexOfForceRefusal = _cursor.getColumnIndexOrThrow("_force_refusal");
          final int _cursorIndexOfHideClient = _cursor.getColumnIndexOrThrow("_hide_client");
          final int _cursorIndexOfPeriod = _cursor.getColumnIndexOrThrow("_period");
          final int _cursorIndexOfEnabledCategories = _cursor.getColumnIndexOrThrow("_enabled_categories");
          final int _cursorIndexOfCreditCardAssignmentMode = _cursor.getColumnIndexOrThrow("_credit_card_assignment_mode");
          final int _cursorIndexOfVehicleAssignmentMode = _cursor.getColumnIndexOrThrow("_vehicle_assignment_mode");
          final int _cursorIndexOfAdvancePayments = _cursor.getColumnIndexOrThrow("_advance_payments");
          final ParametersModel _result;
          // Only the first row is mapped and any further rows are ignored; an empty table yields
          // null.
          if(_cursor.moveToFirst()) {
            _result = new ParametersModel();
            final String _tmpWorkArea;
            _tmpWorkArea = _cursor.getString(_cursorIndexOfWorkArea);
            _result.setWorkArea(_tmpWorkArea);
            final String _tmpDefaultCurrency;
            _tmpDefaultCurrency = _cursor.getString(_cursorIndexOfDefaultCurrency);
            _result.setDefaultCurrency(_tmpDefaultCurrency);
            final Boolean _tmpWorkFlow;
            final Integer _tmp;
            // Reading reverses the flag encoding: NULL becomes null, 0 becomes false and any other
            // integer becomes true, so a stored 2 still reads as true.
            _tmp = _cursor.isNull(_cursorIndexOfWorkFlow) ? null : _cursor.getInt(_cursorIndexOfWorkFlow);
            _tmpWorkFlow = _tmp == null ? null : _tmp != 0;
            _result.setWorkFlow(_tmpWorkFlow);
            final Boolean _tmpPreApproval;
            final Integer _tmp_1;
            _tmp_1 = _cursor.isNull(_cursorIndexOfPreApproval) ? null : _cursor.getInt(_cursorIndexOfPreApproval);
            _tmpPreApproval = _tmp_1 == null ? null : _tmp_1 != 0;
            _result.setPreApproval(_tmpPreApproval);
            final Boolean _tmpLockDescription;
            final Integer _tmp_2;
            _tmp_2 = _cursor.isNull(_cursorIndexOfLockDescription) ? null : _cursor.getInt(_cursorIndexOfLockDescription);
            _tmpLockDescription = _tmp_2 == null ? null : _tmp_2 != 0;
            _result.setLockDescription(_tmpLockDescription);
            final String _tmpDefaultDescription;
            _tmpDefaultDescription = _cursor.getString(_cursorIndexOfDefaultDescription);
            _result.setDefaultDescription(_tmpDefaultDescription);
            final Boolean _tmpForceCreditCard;
            final Integer _tmp_3;
            _tmp_3 = _cursor.isNull(_cursorIndexOfForceCreditCard) ? null : _cursor.getInt(_cursorIndexOfForceCreditCard);
            _tmpForceCreditCard = _tmp_3 == null ? null : _tmp_3 != 0;
            _result.setForceCreditCard(_tmpForceCreditCard);
            final Boolean _tmpCostCentre;
            final Integer _tmp_4;
            _tmp_4 = _cursor.isNull(_cursorIndexOfCostCentre) ? null : _cursor.getInt(_cursorIndexOfCostCentre);
            _tmpCostCentre = _tmp_4 == null ? null : _tmp_4 != 0;
            _result.setCostCentre(_tmpCostCentre);
            final Boolean _tmpForceApproval;
            final Integer _tmp_5;
            _tmp_5 = _cursor.isNull(_cursorIndexOfForceApproval) ? null : _cursor.getInt(_cursorIndexOfForceApproval);
            _tmpForceApproval = _tmp_5 == null ? null : _tmp_5 != 0;
            _result.setForceApproval(_tmpForceApproval);
            final Boolean _tmpForceRefusal;
            final Integer _tmp_6;
            _tmp_6 = _cursor.isNull(_cursorIndexOfForceRefusal) ? null : _cursor.getInt(_cursorIndexOfForceRefusal);
            _tmpForceRefusal = _tmp_6 == null ? null : _tmp_6 != 0;
            _result.setForceRefusal(_tmpForceRefusal);
            final Boolean _tmpHideClient;
            final Integer _tmp_7;
            _tmp_7 = _cursor.isNull(_cursorIndexOfHideClient) ? null : _cursor.getInt(_cursorIndexOfHideClient);
            _tmpHideClient = _tmp_7 == null ? null : _tmp_7 != 0;
            _result.setHideClient(_tmpHideClient);
            final int _tmp_8;
            // Period and the two assignment-mode columns are read as plain ints and mapped back
            // through the adapters.
            _tmp_8 = _cursor.getInt(_cursorIndexOfPeriod);
            _result.setPeriod(__roomAdapters.toEnumContainerPeriod(_tmp_8));
            final String _tmp_9;
            // JSON text columns go back through the adapters to rebuild the category list here and
            // the advance payment object below.
            _tmp_9 = _cursor.getString(_cursorIndexOfEnabledCategories);
            _result.setEnabledCategories(__roomAdapters.toListEnabledCategories(_tmp_9));
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfCreditCardAssignmentMode);
            _result.setCreditCardAssignmentMode(__roomAdapters.toEnumCreditCardAssignmentMode(_tmp_10));
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfVehicleAssignmentMode);
            _result.setVehicleAssignmentMode(__roomAdapters.toEnumCreditCardAssignmentMode(_tmp_11));
            final String _tmp_12;
            _tmp_12 = _cursor.getString(_cursorIndexOfAdvancePayments);
            _result.setAdvancePayments(__roomAdapters.toModelAdvancePaymentBalance(_tmp_12));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if a column lookup or a conversion throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query when this object is garbage collected, matching the acquire
        // made when get was called.
        _statement.release();
      }
    }.getLiveData();
  }
}
