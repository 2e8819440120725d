/*
 * Stores, deletes and reads OriginalStampingModel rows in the original_stampings table of a Room
 * database. Each write runs in its own transaction: an adapter or shared statement built once in
 * the constructor does the work, the transaction is marked successful only after it finishes, and
 * endTransaction runs in a finally block, so an exception rolls back. Each read walks a cursor and
 * builds one model per row, converting status and type between enums and integers through the
 * single RoomAdapters instance. getAll and getFromTo return LiveData that reruns its query on the
 * database's query executor whenever the invalidation tracker reports a change to
 * original_stampings. getAllSync runs the same query once on the caller's thread.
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

import it.eldefen.peoplemobile.enums.OriginalStampingStatus;
import it.eldefen.peoplemobile.enums.StampingOrigin;
import it.eldefen.peoplemobile.models.OriginalStampingModel;
import it.eldefen.peoplemobile.persistance.room_adapters.RoomAdapters;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The adapter fields below use raw types, so unchecked calls on them would otherwise raise
 * warnings.
 */
@SuppressWarnings("unchecked")
public final class OriginalStampingsDao_Impl implements OriginalStampingsDao {
    /**
     * Every adapter and statement in this class is tied to this database, which also supplies the
     * transactions, the query executor and the invalidation tracker the methods rely on.
     */
    private final RoomDatabase __db;

    /**
     * Turns insert and bulkInsert calls into the INSERT OR REPLACE statement, binding all 17
     * columns from one model.
     */
    private final EntityInsertionAdapter __insertionAdapterOfOriginalStampingModel;

    /**
     * Used by delete and bulkDelete, and matches rows by _id alone.
     */
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfOriginalStampingModel;

    /**
     * The statement is shared, so each use must pair acquire with release, as deleteById does in
     * its finally block.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    /**
     * Shared statement for nukeTable, with the same acquire and release rule as the one above.
     */
    private final SharedSQLiteStatement __preparedStmtOfNukeTable;

    /**
     * Converts OriginalStampingStatus and StampingOrigin to integers when writing and back when
     * reading, and both directions use this one instance.
     */
    private final RoomAdapters __roomAdapters = new RoomAdapters();

    /**
     * Only builds the adapters and statements and keeps the database, without running any SQL
     * itself.
     */
    public OriginalStampingsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfOriginalStampingModel = new EntityInsertionAdapter<OriginalStampingModel>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means that when a row breaks a uniqueness constraint, such as a
                // repeated key, the old row is removed and the new one is written, instead of the
                // insert failing. The 17 placeholders are filled by index in bind below, so the
                // column list and the bind indexes must change together.
                return "INSERT OR REPLACE INTO `original_stampings`(`_id`,`_status`,`_workarea`,`_profile`,`_subject`,`_type`,`_timestamp`,`_direction`,`_terminal`,`_causal`,`_causal_quantity`,`_note`,`_offset_hours`,`_offset_minutes`,`_timezone_iana`,`_timezone_win`,`_date_control`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OriginalStampingModel value) {
                // Each nullable text field is bound with bindNull when it is null, because
                // bindString does not accept a null value.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                // Status is always stored as the integer the adapter returns, with no NULL branch,
                // and type at index 6 is handled the same way.
                stmt.bindLong(2, __roomAdapters.toIntegerOriginalStampingStatus(value.getStatus()));
                if (value.getWorkArea() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getWorkArea());
                }
                if (value.getProfile() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getProfile());
                }
                if (value.getSubject() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getSubject());
                }
                stmt.bindLong(6, __roomAdapters.toIntegerStampingOrigin(value.getType()));
                if (value.getTimestamp() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTimestamp());
                }
                if (value.getDirection() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getDirection());
                }
                if (value.getTerminal() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getTerminal());
                }
                if (value.getCausal() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getCausal());
                }
                // The quantity is an Integer unboxed into bindLong, so this null check also keeps
                // unboxing from throwing a NullPointerException.
                if (value.getCasualQuantity() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.getCasualQuantity());
                }
                if (value.getNote() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getNote());
                }
                // The hour and minute offsets follow the same rule as the quantity: either NULL or
                // a long widened from the Integer.
                if (value.getOffsetHours() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.getOffsetHours());
                }
                if (value.getOffsetMinutes() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, value.getOffsetMinutes());
                }
                if (value.getTimezoneIana() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getTimezoneIana());
                }
                if (value.getTimezoneWin() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getTimezoneWin());
                }
                if (value.getDateTimeControl() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getDateTimeControl());
                }
            }
        };
        this.__deletionAdapterOfOriginalStampingModel = new EntityDeletionOrUpdateAdapter<OriginalStampingModel>(__db) {
            @Override
            public String createQuery() {
                // The delete matches on _id only, so any other field of the model may differ from
                // the stored row and the row is still removed.
                return "DELETE FROM `original_stampings` WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OriginalStampingModel value) {
                // A null id binds NULL, and in SQL `_id = NULL` is never true, so deleting such a
                // model removes nothing.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Does the same as delete(entity) but takes the id directly, so the caller needs
                // no model object. In SQLite `==` is plain equality.
                final String _query = "DELETE FROM original_stampings WHERE _id == ?";
                return _query;
            }
        };
        this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // With no WHERE clause this removes every row of original_stampings.
                final String _query = "DELETE FROM original_stampings";
                return _query;
            }
        };
    }

    @Override
    public long insert(OriginalStampingModel entity) {
        // The transaction wraps even a single insert so that a failed insert leaves nothing
        // behind.
        __db.beginTransaction();
        try {
            // Returns the row id that executeInsert reports for the inserted row.
            long _result = __insertionAdapterOfOriginalStampingModel.insertAndReturnId(entity);
            // Must run before endTransaction to commit. If the insert throws, this line is skipped
            // and endTransaction in the finally block rolls back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Long> bulkInsert(List<OriginalStampingModel> entities) {
        __db.beginTransaction();
        try {
            // All entities are inserted inside one transaction, and the ids come back in input
            // order. If any insert throws, none of the rows are kept.
            List<Long> _result = __insertionAdapterOfOriginalStampingModel.insertAndReturnIdsList(entities);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(OriginalStampingModel entity) {
        __db.beginTransaction();
        try {
            // Runs the _id delete for this model and discards the count of removed rows.
            __deletionAdapterOfOriginalStampingModel.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int bulkDelete(List<OriginalStampingModel> entities) {
        __db.beginTransaction();
        try {
            int _total = 0;
            // handleMultiple returns the total of rows removed for each entity. For example, three
            // entities of which two ids exist in the table give 2. An empty list gives 0.
            _total += __deletionAdapterOfOriginalStampingModel.handleMultiple(entities);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteById(String id) {
        // The acquired statement belongs to this call until it is released in the finally block
        // below. Without that release the shared statement could not be handed out again.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        // A null id is bound as NULL, which matches no row, so the call then deletes nothing.
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
            // The number of deleted rows is ignored, so a missing id ends quietly.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Release comes after endTransaction in the same finally block, so the statement is
            // returned even when the delete throws.
            __preparedStmtOfDeleteById.release(_stmt);
        }
    }

    @Override
    public void nukeTable() {
        // Uses the same acquire, transaction and release order as deleteById, but binds no
        // arguments.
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
    public LiveData<List<OriginalStampingModel>> getAll() {
        // Rows come back sorted by _id. The list is rebuilt from scratch on each recompute.
        final String _sql = "SELECT * FROM original_stampings ORDER BY _id";
        // The query has no arguments and lives as long as the returned LiveData. Its release is in
        // finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // compute runs on the database's query executor, not on the caller's thread, and it runs
        // again whenever invalidate is called.
        return new ComputableLiveData<List<OriginalStampingModel>>(__db.getQueryExecutor()) {
            // Holds the observer strongly, because the tracker keeps only a weak reference to it
            // and would otherwise lose it.
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<OriginalStampingModel> compute() {
                // The observer is registered once, on the first compute, and later recomputes
                // reuse it. Because it is weak, the tracker does not keep this LiveData alive.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("original_stampings") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            // Any write to original_stampings, including the inserts and deletes
                            // in this class, marks the data stale and schedules a new compute.
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // The same statement object is queried on every recompute, since it is never
                // released while the LiveData exists.
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Column positions are looked up by name, so the order of columns in SELECT *
                    // does not matter. A missing column throws IllegalArgumentException.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
                    final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("_status");
                    final int _cursorIndexOfWorkArea = _cursor.getColumnIndexOrThrow("_workarea");
                    final int _cursorIndexOfProfile = _cursor.getColumnIndexOrThrow("_profile");
                    final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("_subject");
                    final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("_type");
                    final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("_timestamp");
                    final int _cursorIndexOfDirection = _cursor.getColumnIndexOrThrow("_direction");
                    final int _cursorIndexOfTerminal = _cursor.getColumnIndexOrThrow("_terminal");
                    final int _cursorIndexOfCausal = _cursor.getColumnIndexOrThrow("_causal");
                    final int _cursorIndexOfCasualQuantity = _cursor.getColumnIndexOrThrow("_causal_quantity");
                    final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("_note");
                    final int _cursorIndexOfOffsetHours = _cursor.getColumnIndexOrThrow("_offset_hours");
                    final int _cursorIndexOfOffsetMinutes = _cursor.getColumnIndexOrThrow("_offset_minutes");
                    final int _cursorIndexOfTimezoneIana = _cursor.getColumnIndexOrThrow("_timezone_iana");
                    final int _cursorIndexOfTimezoneWin = _cursor.getColumnIndexOrThrow("_timezone_win");
                    final int _cursorIndexOfDateTimeControl = _cursor.getColumnIndexOrThrow("_date_control");
                    // The list is sized up front from the row count, which is 0 for an empty
                    // table, so an empty table gives an empty list and never null.
                    final List<OriginalStampingModel> _result = new ArrayList<OriginalStampingModel>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final OriginalStampingModel _item;
                        final String _tmpId;
                        // getString gives null for a NULL column, so nullable text fields need no
                        // isNull check.
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final OriginalStampingStatus _tmpStatus;
                        final int _tmp;
                        // getInt has no null result, so status and type are read as plain ints and
                        // then passed to the adapter for conversion to the enum.
                        _tmp = _cursor.getInt(_cursorIndexOfStatus);
                        _tmpStatus = __roomAdapters.toEnumOriginalStampingStatus(_tmp);
                        final String _tmpWorkArea;
                        _tmpWorkArea = _cursor.getString(_cursorIndexOfWorkArea);
                        final String _tmpProfile;
                        _tmpProfile = _cursor.getString(_cursorIndexOfProfile);
                        final String _tmpSubject;
                        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
                        final StampingOrigin _tmpType;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfType);
                        _tmpType = __roomAdapters.toEnumStampingOrigin(_tmp_1);
                        final String _tmpTimestamp;
                        _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
                        final String _tmpDirection;
                        _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
                        final String _tmpTerminal;
                        _tmpTerminal = _cursor.getString(_cursorIndexOfTerminal);
                        final String _tmpCausal;
                        _tmpCausal = _cursor.getString(_cursorIndexOfCausal);
                        final Integer _tmpCasualQuantity;
                        // The nullable integer columns are checked with isNull first, because
                        // getInt cannot return null. This keeps a stored NULL apart from a stored
                        // 0.
                        if (_cursor.isNull(_cursorIndexOfCasualQuantity)) {
                            _tmpCasualQuantity = null;
                        } else {
                            _tmpCasualQuantity = _cursor.getInt(_cursorIndexOfCasualQuantity);
                        }
                        final String _tmpNote;
                        _tmpNote = _cursor.getString(_cursorIndexOfNote);
                        final Integer _tmpOffsetHours;
                        if (_cursor.isNull(_cursorIndexOfOffsetHours)) {
                            _tmpOffsetHours = null;
                        } else {
                            _tmpOffsetHours = _cursor.getInt(_cursorIndexOfOffsetHours);
                        }
                        final Integer _tmpOffsetMinutes;
                        if (_cursor.isNull(_cursorIndexOfOffsetMinutes)) {
                            _tmpOffsetMinutes = null;
                        } else {
                            _tmpOffsetMinutes = _cursor.getInt(_cursorIndexOfOffsetMinutes);
                        }
                        final String _tmpTimezoneIana;
                        _tmpTimezoneIana = _cursor.getString(_cursorIndexOfTimezoneIana);
                        final String _tmpTimezoneWin;
                        _tmpTimezoneWin = _cursor.getString(_cursorIndexOfTimezoneWin);
                        final String _tmpDateTimeControl;
                        _tmpDateTimeControl = _cursor.getString(_cursorIndexOfDateTimeControl);
                        // The arguments must stay in the model constructor's parameter order. Many
                        // of them are Strings, so a swap would still compile and put values in the
                        // wrong fields.
                        _item = new OriginalStampingModel(_tmpId,_tmpStatus,_tmpWorkArea,_tmpProfile,_tmpSubject,_tmpType,_tmpTimestamp,_tmpDirection,_tmpTerminal,_tmpCausal,_tmpCasualQuantity,_tmpNote,_tmpOffsetHours,_tmpOffsetMinutes,_tmpTimezoneIana,_tmpTimezoneWin,_tmpDateTimeControl);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed even when mapping throws. The statement stays open for
                    // the next recompute.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query is returned only when this LiveData source is garbage
                // collected, and not after each compute.
                _statement.release();
            }
        }.getLiveData();
    }

    @Override
    public LiveData<List<OriginalStampingModel>> getFromTo(String from, String to) {
        // BETWEEN includes both ends, so a row whose _timestamp equals from or to is returned. The
        // arguments are bound as text, so the comparison is between strings.
        final String _sql = "SELECT * FROM original_stampings WHERE _timestamp BETWEEN ? AND ? ORDER BY _id";
        // The two slots are bound once here, so every later recompute of this LiveData uses the
        // same from and to values.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null bound is stored as NULL, and BETWEEN with a NULL bound is never true, so a null
        // from or to yields an empty list.
        if (from == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, from);
        }
        _argIndex = 2;
        if (to == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, to);
        }
        // Observation and recompute work exactly as in getAll: one weak observer on
        // original_stampings, and a requery after each invalidation.
        return new ComputableLiveData<List<OriginalStampingModel>>(__db.getQueryExecutor()) {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<OriginalStampingModel> compute() {
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("original_stampings") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // The statement already carries its arguments, so each compute only requeries it
                // and maps the rows just as getAll does.
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
                    final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("_status");
                    final int _cursorIndexOfWorkArea = _cursor.getColumnIndexOrThrow("_workarea");
                    final int _cursorIndexOfProfile = _cursor.getColumnIndexOrThrow("_profile");
                    final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("_subject");
                    final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("_type");
                    final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("_timestamp");
                    final int _cursorIndexOfDirection = _cursor.getColumnIndexOrThrow("_direction");
                    final int _cursorIndexOfTerminal = _cursor.getColumnIndexOrThrow("_terminal");
                    final int _cursorIndexOfCausal = _cursor.getColumnIndexOrThrow("_causal");
                    final int _cursorIndexOfCasualQuantity = _cursor.getColumnIndexOrThrow("_causal_quantity");
                    final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("_note");
                    final int _cursorIndexOfOffsetHours = _cursor.getColumnIndexOrThrow("_offset_hours");
                    final int _cursorIndexOfOffsetMinutes = _cursor.getColumnIndexOrThrow("_offset_minutes");
                    final int _cursorIndexOfTimezoneIana = _cursor.getColumnIndexOrThrow("_timezone_iana");
                    final int _cursorIndexOfTimezoneWin = _cursor.getColumnIndexOrThrow("_timezone_win");
                    final int _cursorIndexOfDateTimeControl = _cursor.getColumnIndexOrThrow("_date_control");
                    final List<OriginalStampingModel> _result = new ArrayList<OriginalStampingModel>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final OriginalStampingModel _item;
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final OriginalStampingStatus _tmpStatus;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfStatus);
                        _tmpStatus = __roomAdapters.toEnumOriginalStampingStatus(_tmp);
                        final String _tmpWorkArea;
                        _tmpWorkArea = _cursor.getString(_cursorIndexOfWorkArea);
                        final String _tmpProfile;
                        _tmpProfile = _cursor.getString(_cursorIndexOfProfile);
                        final String _tmpSubject;
                        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
                        final StampingOrigin _tmpType;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfType);
                        _tmpType = __roomAdapters.toEnumStampingOrigin(_tmp_1);
                        final String _tmpTimestamp;
                        _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
                        final String _tmpDirection;
                        _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
                        final String _tmpTerminal;
                        _tmpTerminal = _cursor.getString(_cursorIndexOfTerminal);
                        final String _tmpCausal;
                        _tmpCausal = _cursor.getString(_cursorIndexOfCausal);
                        final Integer _tmpCasualQuantity;
                        if (_cursor.isNull(_cursorIndexOfCasualQuantity)) {
                            _tmpCasualQuantity = null;
                        } else {
                            _tmpCasualQuantity = _cursor.getInt(_cursorIndexOfCasualQuantity);
                        }
                        final String _tmpNote;
                        _tmpNote = _cursor.getString(_cursorIndexOfNote);
                        final Integer _tmpOffsetHours;
                        if (_cursor.isNull(_cursorIndexOfOffsetHours)) {
                            _tmpOffsetHours = null;
                        } else {
                            _tmpOffsetHours = _cursor.getInt(_cursorIndexOfOffsetHours);
                        }
                        final Integer _tmpOffsetMinutes;
                        if (_cursor.isNull(_cursorIndexOfOffsetMinutes)) {
                            _tmpOffsetMinutes = null;
                        } else {
                            _tmpOffsetMinutes = _cursor.getInt(_cursorIndexOfOffsetMinutes);
                        }
                        final String _tmpTimezoneIana;
                        _tmpTimezoneIana = _cursor.getString(_cursorIndexOfTimezoneIana);
                        final String _tmpTimezoneWin;
                        _tmpTimezoneWin = _cursor.getString(_cursorIndexOfTimezoneWin);
                        final String _tmpDateTimeControl;
                        _tmpDateTimeControl = _cursor.getString(_cursorIndexOfDateTimeControl);
                        _item = new OriginalStampingModel(_tmpId,_tmpStatus,_tmpWorkArea,_tmpProfile,_tmpSubject,_tmpType,_tmpTimestamp,_tmpDirection,_tmpTerminal,_tmpCausal,_tmpCasualQuantity,_tmpNote,_tmpOffsetHours,_tmpOffsetMinutes,_tmpTimezoneIana,_tmpTimezoneWin,_tmpDateTimeControl);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The bound statement is returned to the pool only when this LiveData source is
                // collected.
                _statement.release();
            }
        }.getLiveData();
    }

    @Override
    public List<OriginalStampingModel> getAllSync() {
        // Runs the same query and mapping as getAll, but once and on the calling thread, and it
        // returns a plain list with no observation.
        final String _sql = "SELECT * FROM original_stampings ORDER BY _id";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The cursor is read right away and is not kept, so the statement has no use after this
        // method returns.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("_status");
            final int _cursorIndexOfWorkArea = _cursor.getColumnIndexOrThrow("_workarea");
            final int _cursorIndexOfProfile = _cursor.getColumnIndexOrThrow("_profile");
            final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("_subject");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("_type");
            final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("_timestamp");
            final int _cursorIndexOfDirection = _cursor.getColumnIndexOrThrow("_direction");
            final int _cursorIndexOfTerminal = _cursor.getColumnIndexOrThrow("_terminal");
            final int _cursorIndexOfCausal = _cursor.getColumnIndexOrThrow("_causal");
            final int _cursorIndexOfCasualQuantity = _cursor.getColumnIndexOrThrow("_causal_quantity");
            final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("_note");
            final int _cursorIndexOfOffsetHours = _cursor.getColumnIndexOrThrow("_offset_hours");
            final int _cursorIndexOfOffsetMinutes = _cursor.getColumnIndexOrThrow("_offset_minutes");
            final int _cursorIndexOfTimezoneIana = _cursor.getColumnIndexOrThrow("_timezone_iana");
            final int _cursorIndexOfTimezoneWin = _cursor.getColumnIndexOrThrow("_timezone_win");
            final int _cursorIndexOfDateTimeControl = _cursor.getColumnIndexOrThrow("_date_control");
            final List<OriginalStampingModel> _result = new ArrayList<OriginalStampingModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final OriginalStampingModel _item;
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final OriginalStampingStatus _tmpStatus;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfStatus);
                _tmpStatus = __roomAdapters.toEnumOriginalStampingStatus(_tmp);
                final String _tmpWorkArea;
                _tmpWorkArea = _cursor.getString(_cursorIndexOfWorkArea);
                final String _tmpProfile;
                _tmpProfile = _cursor.getString(_cursorIndexOfProfile);
                final String _tmpSubject;
                _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
                final StampingOrigin _tmpType;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfType);
                _tmpType = __roomAdapters.toEnumStampingOrigin(_tmp_1);
                final String _tmpTimestamp;
                _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
                final String _tmpDirection;
                _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
                final String _tmpTerminal;
                _tmpTerminal = _cursor.getString(_cursorIndexOfTerminal);
                final String _tmpCausal;
                _tmpCausal = _cursor.getString(_cursorIndexOfCausal);
                final Integer _tmpCasualQuantity;
                if (_cursor.isNull(_cursorIndexOfCasualQuantity)) {
                    _tmpCasualQuantity = null;
                } else {
                    _tmpCasualQuantity = _cursor.getInt(_cursorIndexOfCasualQuantity);
                }
                final String _tmpNote;
                _tmpNote = _cursor.getString(_cursorIndexOfNote);
                final Integer _tmpOffsetHours;
                if (_cursor.isNull(_cursorIndexOfOffsetHours)) {
                    _tmpOffsetHours = null;
                } else {
                    _tmpOffsetHours = _cursor.getInt(_cursorIndexOfOffsetHours);
                }
                final Integer _tmpOffsetMinutes;
                if (_cursor.isNull(_cursorIndexOfOffsetMinutes)) {
                    _tmpOffsetMinutes = null;
                } else {
                    _tmpOffsetMinutes = _cursor.getInt(_cursorIndexOfOffsetMinutes);
                }
                final String _tmpTimezoneIana;
                _tmpTimezoneIana = _cursor.getString(_cursorIndexOfTimezoneIana);
                final String _tmpTimezoneWin;
                _tmpTimezoneWin = _cursor.getString(_cursorIndexOfTimezoneWin);
                final String _tmpDateTimeControl;
                _tmpDateTimeControl = _cursor.getString(_cursorIndexOfDateTimeControl);
                _item = new OriginalStampingModel(_tmpId,_tmpStatus,_tmpWorkArea,_tmpProfile,_tmpSubject,_tmpType,_tmpTimestamp,_tmpDirection,_tmpTerminal,_tmpCausal,_tmpCasualQuantity,_tmpNote,_tmpOffsetHours,_tmpOffsetMinutes,_tmpTimezoneIana,_tmpTimezoneWin,_tmpDateTimeControl);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Unlike the LiveData queries, the statement is released as soon as the cursor closes,
            // because nothing reuses it.
            _statement.release();
        }
    }
}
