/*
 * Stores and reads app settings in the `setting` table of a Room database, mapping each row to a
 * RoomSetting with 24 columns. insertSetting writes a row through a reusable insertion adapter,
 * inside an explicit transaction, with INSERT OR REPLACE. getSetting reads at most one row once,
 * getSettingFlow re-runs the same read whenever the table changes, and getCount counts rows. Every
 * method shares the one RoomDatabase passed to the constructor. The column order in the insert SQL
 * must match the bind indices, and both read paths must build RoomSetting with arguments in the
 * constructor's order.
 */
package com.solvefen.android.data.data_source.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvefen.android.data.data_source.local.model.RoomSetting;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements SettingDao on top of one RoomDatabase. The suspending methods take a Continuation and
 * return Object, because CoroutinesRoom.execute suspends the caller and delivers the real result
 * through that continuation.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SettingDao_Impl implements SettingDao {
    // Database shared by every query, by the transaction calls in insertSetting and by the
    // insertion adapter built below.
    private final RoomDatabase __db;

    // Created once in the constructor and reused for every insert, so the insert SQL and binding
    // logic are defined in one place.
    private final EntityInsertionAdapter<RoomSetting> __insertionAdapterOfRoomSetting;

    // The adapter is bound to the same database instance as the queries, so writes and reads
    // always hit the same tables.
    public SettingDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        // createQuery supplies the SQL with 24 placeholders, and bind fills them from one
        // RoomSetting each time insert is called.
        this.__insertionAdapterOfRoomSetting = new EntityInsertionAdapter<RoomSetting>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // OR REPLACE makes a constraint conflict (for example a row with an existing
                // unique key) delete the old row and write this one, so saving settings again
                // overwrites instead of failing. The column list fixes placeholder positions 1 to
                // 24, which bind must follow exactly.
                return "INSERT OR REPLACE INTO `setting` (`id`,`showNight`,`avoidHighway`,`readers`,`windSpeed`,`windFormat`,`routing`,`vehicleType`,`weatherDisplayLevel`,`updateFromLocation`,`selectedCountry`,`timeFormat`,`temperatureUnit`,`distanceUnit`,`mode`,`speedProgress`,`sliderValue`,`firstTime`,`paidUser`,`showDateOnSlider`,`selectedTemperatureTab`,`windSpeedFormat`,`stopPointTime`,`windDirectionMode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills placeholders by position in the column-list order. Booleans become 1 or 0,
            // numbers are bound directly, and every String is checked first so that a null value
            // is stored as SQL NULL through bindNull.
            @Override
            public void bind(
                    @NonNull final SupportSQLiteStatement statement,
                    @NonNull final RoomSetting value) {
                // The int id widens to the long that bindLong expects, and it fills placeholder 1,
                // which is the `id` column.
                statement.bindLong(1, value.getId());
                // SQLite has no boolean type, so true is stored as 1 and false as 0. The read
                // paths turn any nonzero value back into true.
                final int _tmp = value.getShowNight() ? 1 : 0;
                statement.bindLong(2, _tmp);
                final int _tmp_1 = value.getAvoidHighway() ? 1 : 0;
                statement.bindLong(3, _tmp_1);
                // readers may be null; binding NULL keeps it null when read back, because the
                // reader checks isNull before getString.
                if (value.getReaders() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getReaders());
                }
                // windSpeed is a primitive int, so it needs no null check and always binds a
                // number.
                statement.bindLong(5, value.getWindSpeed());
                if (value.getWindFormat() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getWindFormat());
                }
                if (value.getRouting() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getRouting());
                }
                if (value.getVehicleType() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getVehicleType());
                }
                // Each nullable String column follows the same pattern: NULL when absent,
                // otherwise the text, at the index of its place in the column list.
                if (value.getWeatherDisplayLevel() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getWeatherDisplayLevel());
                }
                // updateFromLocation goes to placeholder 10 as 1 or 0, the same boolean encoding
                // as showNight.
                final int _tmp_2 = value.getUpdateFromLocation() ? 1 : 0;
                statement.bindLong(10, _tmp_2);
                if (value.getSelectedCountry() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getSelectedCountry());
                }
                if (value.getTimeFormat() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getTimeFormat());
                }
                if (value.getTemperatureUnit() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getTemperatureUnit());
                }
                if (value.getDistanceUnit() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getDistanceUnit());
                }
                if (value.getMode() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getMode());
                }
                // speedProgress is an int bound as a long, and sliderValue below is a double bound
                // as a REAL, read back with getDouble.
                statement.bindLong(16, value.getSpeedProgress());
                statement.bindDouble(17, value.getSliderValue());
                // firstTime, paidUser and showDateOnSlider use the same 1/0 encoding, at
                // placeholders 18, 19 and 20.
                final int _tmp_3 = value.getFirstTime() ? 1 : 0;
                statement.bindLong(18, _tmp_3);
                final int _tmp_4 = value.getPaidUser() ? 1 : 0;
                statement.bindLong(19, _tmp_4);
                final int _tmp_5 = value.getShowDateOnSlider() ? 1 : 0;
                statement.bindLong(20, _tmp_5);
                if (value.getSelectedTemperatureTab() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, value.getSelectedTemperatureTab());
                }
                if (value.getWindSpeedFormat() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, value.getWindSpeedFormat());
                }
                if (value.getStopPointTime() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, value.getStopPointTime());
                }
                // windDirectionMode fills the last placeholder, 24. Adding a column means changing
                // the SQL list, these indices, both readers and the RoomSetting constructor call
                // together.
                if (value.getWindDirectionMode() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, value.getWindDirectionMode());
                }
            }
        };
    }

    // Counts the rows with a non-null id. COUNT always returns exactly one row, so an empty table
    // gives 0 rather than null. The null branches only cover an empty cursor or a NULL value.
    @Override
    public Object getCount(@NonNull final Continuation<? super Integer> $completion) {
        final String _sql = "SELECT COUNT(id) FROM setting";
        // Takes a pooled query object with no bind arguments. It must be released once the
        // callable finishes, which the finally block below does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The signal lets Room cancel the running query when the calling coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false means the read is not wrapped in a transaction. The caller stays suspended until
        // call() returns the count.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            @Nullable
            public Integer call() throws Exception {
                // The cursor is opened inside the callable, so the query runs where CoroutinesRoom
                // executes it and not on the caller's thread.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    // moveToFirst returns false only for an empty result. Column 0 is the only
                    // column, the COUNT value.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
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
                    _statement.release();
                }
            }
        }, $completion);
    }

    // Saves one RoomSetting through the insertion adapter and suspends until the write has been
    // committed or rolled back.
    @Override
    public Object insertSetting(@NonNull final RoomSetting entity,
            @NonNull final Continuation<? super Unit> $completion) {
        // true asks Room to run the callable in a transaction context. The callable still opens
        // its own transaction below.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // The transaction groups the insert so that a failure partway leaves the table
                // unchanged.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfRoomSetting.insert(entity);
                    // Marks the transaction to commit. It is reached only if insert did not throw.
                    // Without it, endTransaction would roll the insert back.
                    __db.setTransactionSuccessful();
                    // Unit.INSTANCE is the Kotlin Unit value that the suspending caller receives
                    // once the insert is done.
                    return Unit.INSTANCE;
                } finally {
                    // endTransaction in finally commits when marked successful and rolls back
                    // otherwise, including when insert throws.
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // Reads one settings row once, or null when the table is empty. With LIMIT 1 and no ORDER BY,
    // the row returned is not defined if several rows exist.
    @Override
    public Object getSetting(@NonNull final Continuation<? super RoomSetting> $completion) {
        final String _sql = "SELECT * FROM setting LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The cancellation signal lets a cancelled coroutine stop this read, as in getCount.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RoomSetting>() {
            @Override
            @Nullable
            public RoomSetting call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indices are looked up by name before reading, so the mapping does not
                    // depend on the column order returned by SELECT *. A missing column makes
                    // getColumnIndexOrThrow throw instead of reading the wrong data.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfShowNight = CursorUtil.getColumnIndexOrThrow(_cursor, "showNight");
                    final int _cursorIndexOfAvoidHighway = CursorUtil.getColumnIndexOrThrow(_cursor, "avoidHighway");
                    final int _cursorIndexOfReaders = CursorUtil.getColumnIndexOrThrow(_cursor, "readers");
                    final int _cursorIndexOfWindSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "windSpeed");
                    final int _cursorIndexOfWindFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "windFormat");
                    final int _cursorIndexOfRouting = CursorUtil.getColumnIndexOrThrow(_cursor, "routing");
                    final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleType");
                    final int _cursorIndexOfWeatherDisplayLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "weatherDisplayLevel");
                    final int _cursorIndexOfUpdateFromLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "updateFromLocation");
                    final int _cursorIndexOfSelectedCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedCountry");
                    final int _cursorIndexOfTimeFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "timeFormat");
                    final int _cursorIndexOfTemperatureUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureUnit");
                    final int _cursorIndexOfDistanceUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceUnit");
                    final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
                    final int _cursorIndexOfSpeedProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "speedProgress");
                    final int _cursorIndexOfSliderValue = CursorUtil.getColumnIndexOrThrow(_cursor, "sliderValue");
                    final int _cursorIndexOfFirstTime = CursorUtil.getColumnIndexOrThrow(_cursor, "firstTime");
                    final int _cursorIndexOfPaidUser = CursorUtil.getColumnIndexOrThrow(_cursor, "paidUser");
                    final int _cursorIndexOfShowDateOnSlider = CursorUtil.getColumnIndexOrThrow(_cursor, "showDateOnSlider");
                    final int _cursorIndexOfSelectedTemperatureTab = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedTemperatureTab");
                    final int _cursorIndexOfWindSpeedFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "windSpeedFormat");
                    final int _cursorIndexOfStopPointTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stopPointTime");
                    final int _cursorIndexOfWindDirectionMode = CursorUtil.getColumnIndexOrThrow(_cursor, "windDirectionMode");
                    final RoomSetting _result;
                    // Only the first row is read. If moveToFirst fails, the table is empty and the
                    // method returns null.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final boolean _tmpShowNight;
                        final int _tmp;
                        // The stored integer becomes a boolean by comparing with zero. For example
                        // 1 gives true, 0 gives false, and any other nonzero value also gives
                        // true.
                        _tmp = _cursor.getInt(_cursorIndexOfShowNight);
                        _tmpShowNight = _tmp != 0;
                        final boolean _tmpAvoidHighway;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfAvoidHighway);
                        _tmpAvoidHighway = _tmp_1 != 0;
                        final String _tmpReaders;
                        // String columns are checked with isNull first, so a stored NULL comes
                        // back as a Java null, matching how bind wrote it.
                        if (_cursor.isNull(_cursorIndexOfReaders)) {
                            _tmpReaders = null;
                        } else {
                            _tmpReaders = _cursor.getString(_cursorIndexOfReaders);
                        }
                        final int _tmpWindSpeed;
                        // windSpeed is read with getInt and no null check, mirroring the primitive
                        // int that bind wrote.
                        _tmpWindSpeed = _cursor.getInt(_cursorIndexOfWindSpeed);
                        final String _tmpWindFormat;
                        if (_cursor.isNull(_cursorIndexOfWindFormat)) {
                            _tmpWindFormat = null;
                        } else {
                            _tmpWindFormat = _cursor.getString(_cursorIndexOfWindFormat);
                        }
                        final String _tmpRouting;
                        if (_cursor.isNull(_cursorIndexOfRouting)) {
                            _tmpRouting = null;
                        } else {
                            _tmpRouting = _cursor.getString(_cursorIndexOfRouting);
                        }
                        final String _tmpVehicleType;
                        if (_cursor.isNull(_cursorIndexOfVehicleType)) {
                            _tmpVehicleType = null;
                        } else {
                            _tmpVehicleType = _cursor.getString(_cursorIndexOfVehicleType);
                        }
                        final String _tmpWeatherDisplayLevel;
                        if (_cursor.isNull(_cursorIndexOfWeatherDisplayLevel)) {
                            _tmpWeatherDisplayLevel = null;
                        } else {
                            _tmpWeatherDisplayLevel = _cursor.getString(_cursorIndexOfWeatherDisplayLevel);
                        }
                        final boolean _tmpUpdateFromLocation;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfUpdateFromLocation);
                        _tmpUpdateFromLocation = _tmp_2 != 0;
                        final String _tmpSelectedCountry;
                        if (_cursor.isNull(_cursorIndexOfSelectedCountry)) {
                            _tmpSelectedCountry = null;
                        } else {
                            _tmpSelectedCountry = _cursor.getString(_cursorIndexOfSelectedCountry);
                        }
                        final String _tmpTimeFormat;
                        if (_cursor.isNull(_cursorIndexOfTimeFormat)) {
                            _tmpTimeFormat = null;
                        } else {
                            _tmpTimeFormat = _cursor.getString(_cursorIndexOfTimeFormat);
                        }
                        final String _tmpTemperatureUnit;
                        if (_cursor.isNull(_cursorIndexOfTemperatureUnit)) {
                            _tmpTemperatureUnit = null;
                        } else {
                            _tmpTemperatureUnit = _cursor.getString(_cursorIndexOfTemperatureUnit);
                        }
                        final String _tmpDistanceUnit;
                        if (_cursor.isNull(_cursorIndexOfDistanceUnit)) {
                            _tmpDistanceUnit = null;
                        } else {
                            _tmpDistanceUnit = _cursor.getString(_cursorIndexOfDistanceUnit);
                        }
                        final String _tmpMode;
                        if (_cursor.isNull(_cursorIndexOfMode)) {
                            _tmpMode = null;
                        } else {
                            _tmpMode = _cursor.getString(_cursorIndexOfMode);
                        }
                        final int _tmpSpeedProgress;
                        _tmpSpeedProgress = _cursor.getInt(_cursorIndexOfSpeedProgress);
                        final double _tmpSliderValue;
                        // sliderValue is read as a double, the counterpart of bindDouble at
                        // placeholder 17.
                        _tmpSliderValue = _cursor.getDouble(_cursorIndexOfSliderValue);
                        final boolean _tmpFirstTime;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfFirstTime);
                        _tmpFirstTime = _tmp_3 != 0;
                        final boolean _tmpPaidUser;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfPaidUser);
                        _tmpPaidUser = _tmp_4 != 0;
                        final boolean _tmpShowDateOnSlider;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfShowDateOnSlider);
                        _tmpShowDateOnSlider = _tmp_5 != 0;
                        final String _tmpSelectedTemperatureTab;
                        if (_cursor.isNull(_cursorIndexOfSelectedTemperatureTab)) {
                            _tmpSelectedTemperatureTab = null;
                        } else {
                            _tmpSelectedTemperatureTab = _cursor.getString(_cursorIndexOfSelectedTemperatureTab);
                        }
                        final String _tmpWindSpeedFormat;
                        if (_cursor.isNull(_cursorIndexOfWindSpeedFormat)) {
                            _tmpWindSpeedFormat = null;
                        } else {
                            _tmpWindSpeedFormat = _cursor.getString(_cursorIndexOfWindSpeedFormat);
                        }
                        final String _tmpStopPointTime;
                        if (_cursor.isNull(_cursorIndexOfStopPointTime)) {
                            _tmpStopPointTime = null;
                        } else {
                            _tmpStopPointTime = _cursor.getString(_cursorIndexOfStopPointTime);
                        }
                        final String _tmpWindDirectionMode;
                        if (_cursor.isNull(_cursorIndexOfWindDirectionMode)) {
                            _tmpWindDirectionMode = null;
                        } else {
                            _tmpWindDirectionMode = _cursor.getString(_cursorIndexOfWindDirectionMode);
                        }
                        // Arguments are positional and must stay in the RoomSetting constructor's
                        // order. Swapping two values of the same type, such as two Strings, would
                        // compile but store data in the wrong fields.
                        _result = new RoomSetting(_tmpId,_tmpShowNight,_tmpAvoidHighway,_tmpReaders,_tmpWindSpeed,_tmpWindFormat,_tmpRouting,_tmpVehicleType,_tmpWeatherDisplayLevel,_tmpUpdateFromLocation,_tmpSelectedCountry,_tmpTimeFormat,_tmpTemperatureUnit,_tmpDistanceUnit,_tmpMode,_tmpSpeedProgress,_tmpSliderValue,_tmpFirstTime,_tmpPaidUser,_tmpShowDateOnSlider,_tmpSelectedTemperatureTab,_tmpWindSpeedFormat,_tmpStopPointTime,_tmpWindDirectionMode);
                    } else {
                        // An empty table yields null, so callers must handle no saved settings
                        // yet.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The statement is used only once here, so it is released together with
                    // closing the cursor.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    // Returns a Flow that runs the same one-row read as getSetting and runs it again whenever the
    // `setting` table is changed through this database. It emits null while the table is empty.
    @Override
    public Flow<RoomSetting> getSettingFlow() {
        final String _sql = "SELECT * FROM setting LIMIT 1";
        // The statement is acquired once and reused for every re-run of the query, so it is not
        // released after each read.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table-name array lists what Room watches. Writes to `setting`, such as
        // insertSetting, trigger a new emission.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"setting"}, new Callable<RoomSetting>() {
            @Override
            @Nullable
            public RoomSetting call() throws Exception {
                // Each emission opens a new cursor over the shared statement.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // As in getSetting, the indices are looked up by name for each run, so column
                    // order does not matter.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfShowNight = CursorUtil.getColumnIndexOrThrow(_cursor, "showNight");
                    final int _cursorIndexOfAvoidHighway = CursorUtil.getColumnIndexOrThrow(_cursor, "avoidHighway");
                    final int _cursorIndexOfReaders = CursorUtil.getColumnIndexOrThrow(_cursor, "readers");
                    final int _cursorIndexOfWindSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "windSpeed");
                    final int _cursorIndexOfWindFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "windFormat");
                    final int _cursorIndexOfRouting = CursorUtil.getColumnIndexOrThrow(_cursor, "routing");
                    final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleType");
                    final int _cursorIndexOfWeatherDisplayLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "weatherDisplayLevel");
                    final int _cursorIndexOfUpdateFromLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "updateFromLocation");
                    final int _cursorIndexOfSelectedCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedCountry");
                    final int _cursorIndexOfTimeFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "timeFormat");
                    final int _cursorIndexOfTemperatureUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureUnit");
                    final int _cursorIndexOfDistanceUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceUnit");
                    final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
                    final int _cursorIndexOfSpeedProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "speedProgress");
                    final int _cursorIndexOfSliderValue = CursorUtil.getColumnIndexOrThrow(_cursor, "sliderValue");
                    final int _cursorIndexOfFirstTime = CursorUtil.getColumnIndexOrThrow(_cursor, "firstTime");
                    final int _cursorIndexOfPaidUser = CursorUtil.getColumnIndexOrThrow(_cursor, "paidUser");
                    final int _cursorIndexOfShowDateOnSlider = CursorUtil.getColumnIndexOrThrow(_cursor, "showDateOnSlider");
                    final int _cursorIndexOfSelectedTemperatureTab = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedTemperatureTab");
                    final int _cursorIndexOfWindSpeedFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "windSpeedFormat");
                    final int _cursorIndexOfStopPointTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stopPointTime");
                    final int _cursorIndexOfWindDirectionMode = CursorUtil.getColumnIndexOrThrow(_cursor, "windDirectionMode");
                    final RoomSetting _result;
                    // The null check on moveToFirst lets the flow emit null instead of failing
                    // when no row exists.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final boolean _tmpShowNight;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfShowNight);
                        _tmpShowNight = _tmp != 0;
                        final boolean _tmpAvoidHighway;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfAvoidHighway);
                        _tmpAvoidHighway = _tmp_1 != 0;
                        final String _tmpReaders;
                        if (_cursor.isNull(_cursorIndexOfReaders)) {
                            _tmpReaders = null;
                        } else {
                            _tmpReaders = _cursor.getString(_cursorIndexOfReaders);
                        }
                        final int _tmpWindSpeed;
                        _tmpWindSpeed = _cursor.getInt(_cursorIndexOfWindSpeed);
                        final String _tmpWindFormat;
                        if (_cursor.isNull(_cursorIndexOfWindFormat)) {
                            _tmpWindFormat = null;
                        } else {
                            _tmpWindFormat = _cursor.getString(_cursorIndexOfWindFormat);
                        }
                        final String _tmpRouting;
                        if (_cursor.isNull(_cursorIndexOfRouting)) {
                            _tmpRouting = null;
                        } else {
                            _tmpRouting = _cursor.getString(_cursorIndexOfRouting);
                        }
                        final String _tmpVehicleType;
                        if (_cursor.isNull(_cursorIndexOfVehicleType)) {
                            _tmpVehicleType = null;
                        } else {
                            _tmpVehicleType = _cursor.getString(_cursorIndexOfVehicleType);
                        }
                        final String _tmpWeatherDisplayLevel;
                        if (_cursor.isNull(_cursorIndexOfWeatherDisplayLevel)) {
                            _tmpWeatherDisplayLevel = null;
                        } else {
                            _tmpWeatherDisplayLevel = _cursor.getString(_cursorIndexOfWeatherDisplayLevel);
                        }
                        final boolean _tmpUpdateFromLocation;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfUpdateFromLocation);
                        _tmpUpdateFromLocation = _tmp_2 != 0;
                        final String _tmpSelectedCountry;
                        if (_cursor.isNull(_cursorIndexOfSelectedCountry)) {
                            _tmpSelectedCountry = null;
                        } else {
                            _tmpSelectedCountry = _cursor.getString(_cursorIndexOfSelectedCountry);
                        }
                        final String _tmpTimeFormat;
                        if (_cursor.isNull(_cursorIndexOfTimeFormat)) {
                            _tmpTimeFormat = null;
                        } else {
                            _tmpTimeFormat = _cursor.getString(_cursorIndexOfTimeFormat);
                        }
                        final String _tmpTemperatureUnit;
                        if (_cursor.isNull(_cursorIndexOfTemperatureUnit)) {
                            _tmpTemperatureUnit = null;
                        } else {
                            _tmpTemperatureUnit = _cursor.getString(_cursorIndexOfTemperatureUnit);
                        }
                        final String _tmpDistanceUnit;
                        if (_cursor.isNull(_cursorIndexOfDistanceUnit)) {
                            _tmpDistanceUnit = null;
                        } else {
                            _tmpDistanceUnit = _cursor.getString(_cursorIndexOfDistanceUnit);
                        }
                        final String _tmpMode;
                        if (_cursor.isNull(_cursorIndexOfMode)) {
                            _tmpMode = null;
                        } else {
                            _tmpMode = _cursor.getString(_cursorIndexOfMode);
                        }
                        final int _tmpSpeedProgress;
                        _tmpSpeedProgress = _cursor.getInt(_cursorIndexOfSpeedProgress);
                        final double _tmpSliderValue;
                        _tmpSliderValue = _cursor.getDouble(_cursorIndexOfSliderValue);
                        final boolean _tmpFirstTime;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfFirstTime);
                        _tmpFirstTime = _tmp_3 != 0;
                        final boolean _tmpPaidUser;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfPaidUser);
                        _tmpPaidUser = _tmp_4 != 0;
                        final boolean _tmpShowDateOnSlider;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfShowDateOnSlider);
                        _tmpShowDateOnSlider = _tmp_5 != 0;
                        final String _tmpSelectedTemperatureTab;
                        if (_cursor.isNull(_cursorIndexOfSelectedTemperatureTab)) {
                            _tmpSelectedTemperatureTab = null;
                        } else {
                            _tmpSelectedTemperatureTab = _cursor.getString(_cursorIndexOfSelectedTemperatureTab);
                        }
                        final String _tmpWindSpeedFormat;
                        if (_cursor.isNull(_cursorIndexOfWindSpeedFormat)) {
                            _tmpWindSpeedFormat = null;
                        } else {
                            _tmpWindSpeedFormat = _cursor.getString(_cursorIndexOfWindSpeedFormat);
                        }
                        final String _tmpStopPointTime;
                        if (_cursor.isNull(_cursorIndexOfStopPointTime)) {
                            _tmpStopPointTime = null;
                        } else {
                            _tmpStopPointTime = _cursor.getString(_cursorIndexOfStopPointTime);
                        }
                        final String _tmpWindDirectionMode;
                        if (_cursor.isNull(_cursorIndexOfWindDirectionMode)) {
                            _tmpWindDirectionMode = null;
                        } else {
                            _tmpWindDirectionMode = _cursor.getString(_cursorIndexOfWindDirectionMode);
                        }
                        // Uses the same positional construction as getSetting. The two readers
                        // must be changed together, or the flow and the one-shot read will
                        // disagree.
                        _result = new RoomSetting(_tmpId,_tmpShowNight,_tmpAvoidHighway,_tmpReaders,_tmpWindSpeed,_tmpWindFormat,_tmpRouting,_tmpVehicleType,_tmpWeatherDisplayLevel,_tmpUpdateFromLocation,_tmpSelectedCountry,_tmpTimeFormat,_tmpTemperatureUnit,_tmpDistanceUnit,_tmpMode,_tmpSpeedProgress,_tmpSliderValue,_tmpFirstTime,_tmpPaidUser,_tmpShowDateOnSlider,_tmpSelectedTemperatureTab,_tmpWindSpeedFormat,_tmpStopPointTime,_tmpWindDirectionMode);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here. The statement stays open because later table
                    // changes run the callable again.
                    _cursor.close();
                }
            }

            // Releases the shared statement when the callable object is finalized. That happens
            // only when garbage collection reclaims it, not when a collector stops.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    // Returns an empty list because every column maps directly to an int, double, boolean or
    // String, so no type converters are needed.
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
