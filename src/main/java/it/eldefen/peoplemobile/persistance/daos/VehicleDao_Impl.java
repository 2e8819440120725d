/*
 * Persists vehicle rows and reads them back through Room, using a RoomAdapters instance for fields
 * SQLite cannot hold directly. Type and fuel type are stored as integers and the mileage-cost and
 * assignment lists as JSON text; both query methods convert them back while building each
 * VehicleModel. Every write runs inside a transaction, so a failure rolls back all rows touched by
 * that call. getAll and getById return LiveData recomputed on the query executor whenever the
 * invalidation tracker reports a change to the vehicle table.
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

import it.eldefen.peoplemobile.models.VehicleModel;
import it.eldefen.peoplemobile.persistance.room_adapters.RoomAdapters;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VehicleDao_Impl implements VehicleDao {
  private final RoomDatabase __db;

  // Shared by insert and bulkInsert; the INSERT statement is compiled once and reused.
  private final EntityInsertionAdapter __insertionAdapterOfVehicleModel;

  // Shared by delete and bulkDelete; both match on _id only.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfVehicleModel;

  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  // Converts values in both directions; bind and the two compute methods must use matching pairs,
  // such as toIntegerFuelType on write with toEnumFuelType on read, or a stored value will not
  // come back as it went in.
  private final RoomAdapters __roomAdapters = new RoomAdapters();

  public VehicleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVehicleModel = new EntityInsertionAdapter<VehicleModel>(__db) {
      @Override
      public String createQuery() {
        // Twelve placeholders in this column order; the bind indices 1 to 12 below follow it, so
        // adding or reordering a column means renumbering every later bind.
        return "INSERT OR REPLACE INTO `vehicle`(`_id`,`_codename`,`_description`,`_type`,`_brand`,`_model`,`_series`,`_power`,`_engine`,`_fueltype`,`_mileage_costs`,`_assignments`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VehicleModel value) {
        // Each plain string field becomes SQL NULL when its getter returns null; the enum-backed
        // columns 4 and 10 have no such branch.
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
        // The converter's int result goes straight into column 4; the queries read it back with
        // getInt and toEnumVehicleType.
        stmt.bindLong(4, __roomAdapters.toIntegerVehicleType(value.getType()));
        if (value.getBrand() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBrand());
        }
        if (value.getModel() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getModel());
        }
        if (value.getSeries() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSeries());
        }
        if (value.getPower() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPower());
        }
        if (value.getEngine() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEngine());
        }
        stmt.bindLong(10, __roomAdapters.toIntegerFuelType(value.getFuelType()));
        final String _tmp;
        // The mileage-cost list is stored as JSON text; a null result from the converter is
        // written as SQL NULL in column 11.
        _tmp = __roomAdapters.toJsonMileageCostsList(value.getMileageCostModels());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
        final String _tmp_1;
        // The assignment list is handled the same way, landing in column 12.
        _tmp_1 = __roomAdapters.toJsonAssignmentList(value.getAssignments());
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfVehicleModel = new EntityDeletionOrUpdateAdapter<VehicleModel>(__db) {
      @Override
      public String createQuery() {
        // Only _id identifies the row; every other field of the model passed in is ignored.
        return "DELETE FROM `vehicle` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VehicleModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Deletes every row in one statement; the compiled statement is reused across calls.
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM vehicle";
        return _query;
      }
    };
  }

  @Override
  public long insert(VehicleModel vm) {
    __db.beginTransaction();
    try {
      // Returns the new row's SQLite row id, or -1 if the insert failed without throwing.
      long _result = __insertionAdapterOfVehicleModel.insertAndReturnId(vm);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> bulkInsert(List<VehicleModel> vms) {
    __db.beginTransaction();
    try {
      // Returns one row id per element in list order, so three vehicles give three ids. A row that
      // throws stops setTransactionSuccessful from running, so the whole batch is rolled back.
      List<Long> _result = __insertionAdapterOfVehicleModel.insertAndReturnIdsList(vms);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(VehicleModel vm) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns how many rows the DELETE changed; a model with a null id matches nothing,
      // because `_id = NULL` is never true.
      _total +=__deletionAdapterOfVehicleModel.handle(vm);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int bulkDelete(List<VehicleModel> vms) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple deletes each model in turn and sums the counts; all deletions commit or
      // roll back together.
      _total +=__deletionAdapterOfVehicleModel.handleMultiple(vms);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTable() {
    // Acquire before the transaction and release after it ends, so no other caller shares the
    // statement while it runs.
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
  public LiveData<List<VehicleModel>> getAll() {
    final String _sql = "SELECT * FROM vehicle";
    // The query takes no arguments; this one pooled query is rerun by every recompute and returned
    // to the pool in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<VehicleModel>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<VehicleModel> compute() {
        if (_observer == null) {
          // Registered on the first compute only; the tracker holds it weakly, so this field keeps
          // it alive while the LiveData's computation object exists.
          _observer = new InvalidationTracker.Observer("vehicle") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The query runs on the query executor thread; the cursor is closed in the finally block
        // even if mapping a row throws.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Indexes are looked up by name, so they do not depend on the table's column order; a
          // missing column makes getColumnIndexOrThrow throw.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
          final int _cursorIndexOfCodename = _cursor.getColumnIndexOrThrow("_codename");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("_description");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("_type");
          final int _cursorIndexOfBrand = _cursor.getColumnIndexOrThrow("_brand");
          final int _cursorIndexOfModel = _cursor.getColumnIndexOrThrow("_model");
          final int _cursorIndexOfSeries = _cursor.getColumnIndexOrThrow("_series");
          final int _cursorIndexOfPower = _cursor.getColumnIndexOrThrow("_power");
          final int _cursorIndexOfEngine = _cursor.getColumnIndexOrThrow("_engine");
          final int _cursorIndexOfFuelType = _cursor.getColumnIndexOrThrow("_fueltype");
          final int _cursorIndexOfMileageCostModels = _cursor.getColumnIndexOrThrow("_mileage_costs");
          final int _cursorIndexOfAssignments = _cursor.getColumnIndexOrThrow("_assignments");
          // The list is sized from the row count; an empty table gives an empty list, never null.
          final List<VehicleModel> _result = new ArrayList<VehicleModel>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once.
          while(_cursor.moveToNext()) {
            final VehicleModel _item;
            _item = new VehicleModel();
            _item.setId(_cursor.getString(_cursorIndexOfId));
            _item.setCodename(_cursor.getString(_cursorIndexOfCodename));
            _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
            final int _tmp;
            // The stored integer for _type is turned back into the enum by the converter paired
            // with toIntegerVehicleType.
            _tmp = _cursor.getInt(_cursorIndexOfType);
            _item.setType(__roomAdapters.toEnumVehicleType(_tmp));
            _item.setBrand(_cursor.getString(_cursorIndexOfBrand));
            _item.setModel(_cursor.getString(_cursorIndexOfModel));
            _item.setSeries(_cursor.getString(_cursorIndexOfSeries));
            _item.setPower(_cursor.getString(_cursorIndexOfPower));
            _item.setEngine(_cursor.getString(_cursorIndexOfEngine));
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFuelType);
            _item.setFuelType(__roomAdapters.toEnumFuelType(_tmp_1));
            final String _tmp_2;
            // _mileage_costs holds the JSON written by toJsonMileageCostsList;
            // toEnumMileageCostList rebuilds the list from it.
            _tmp_2 = _cursor.getString(_cursorIndexOfMileageCostModels);
            _item.setMileageCostModels(__roomAdapters.toEnumMileageCostList(_tmp_2));
            final String _tmp_3;
            // _assignments is rebuilt from the JSON that toJsonAssignmentList wrote.
            _tmp_3 = _cursor.getString(_cursorIndexOfAssignments);
            _item.setAssignments(__roomAdapters.toEnumAssignmentsList(_tmp_3));
            _result.add(_item);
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
  public LiveData<VehicleModel> getById(String id) {
    // LIKE matches ASCII letters case-insensitively and treats % and _ in id as wildcards, so more
    // than one row can match.
    final String _sql = "SELECT * FROM vehicle WHERE _id LIKE ?";
    // The id is bound once here, so every later recompute reruns the lookup for this same id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and `_id LIKE NULL` is never true, so the LiveData then holds null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return new ComputableLiveData<VehicleModel>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected VehicleModel compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("vehicle") {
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
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("_description");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("_type");
          final int _cursorIndexOfBrand = _cursor.getColumnIndexOrThrow("_brand");
          final int _cursorIndexOfModel = _cursor.getColumnIndexOrThrow("_model");
          final int _cursorIndexOfSeries = _cursor.getColumnIndexOrThrow("_series");
          final int _cursorIndexOfPower = _cursor.getColumnIndexOrThrow("_power");
          final int _cursorIndexOfEngine = _cursor.getColumnIndexOrThrow("_engine");
          final int _cursorIndexOfFuelType = _cursor.getColumnIndexOrThrow("_fueltype");
          final int _cursorIndexOfMileageCostModels = _cursor.getColumnIndexOrThrow("_mileage_costs");
          final int _cursorIndexOfAssignments = _cursor.getColumnIndexOrThrow("_assignments");
          final VehicleModel _result;
          // Only the first matching row is mapped; when no row matches, the result is null.
          if(_cursor.moveToFirst()) {
            _result = new VehicleModel();
            _result.setId(_cursor.getString(_cursorIndexOfId));
            _result.setCodename(_cursor.getString(_cursorIndexOfCodename));
            _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfType);
            _result.setType(__roomAdapters.toEnumVehicleType(_tmp));
            _result.setBrand(_cursor.getString(_cursorIndexOfBrand));
            _result.setModel(_cursor.getString(_cursorIndexOfModel));
            _result.setSeries(_cursor.getString(_cursorIndexOfSeries));
            _result.setPower(_cursor.getString(_cursorIndexOfPower));
            _result.setEngine(_cursor.getString(_cursorIndexOfEngine));
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFuelType);
            _result.setFuelType(__roomAdapters.toEnumFuelType(_tmp_1));
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfMileageCostModels);
            _result.setMileageCostModels(__roomAdapters.toEnumMileageCostList(_tmp_2));
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfAssignments);
            _result.setAssignments(__roomAdapters.toEnumAssignmentsList(_tmp_3));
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
        // Returns the pooled query, which stays bound to this id until the object is collected.
        _statement.release();
      }
    }.getLiveData();
  }
}
