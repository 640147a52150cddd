/*
 * Implements the filter table's data access with Room: an insert-or-replace write, a row count,
 * and a single-row read offered both as a blocking call and as a Flow. The insertion adapter built
 * in the constructor binds each RoomFilter to twelve parameters, storing booleans as 1 or 0 and
 * the three value strings as text or NULL. Both reads turn a row back into a RoomFilter the same
 * way. The suspending methods take a Kotlin Continuation and hand their work to CoroutinesRoom,
 * while getFilter runs on the caller's thread.
 */
package com.solvefen.android.data.data_source.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvefen.android.data.data_source.local.model.RoomFilter;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FilterDao_Impl implements FilterDao {
  // Every statement, cursor and transaction in this class goes through this database.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for each insert; it holds the INSERT text and the
  // binding from a RoomFilter to that statement.
  private final EntityInsertionAdapter<RoomFilter> __insertionAdapterOfRoomFilter;

  public FilterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomFilter = new EntityInsertionAdapter<RoomFilter>(__db) {
      @Override
      public String createQuery() {
        // Under OR REPLACE, a row that conflicts on a unique or primary key is deleted and the new
        // row is inserted, so the insert overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `filter` (`id`,`weatherIcon`,`heavyPrecipitation`,`windSpeedAbove`,`windSpeedAboveValue`,`tempBelow`,`tempBelowValue`,`tempAbove`,`tempAboveValue`,`enableCluster`,`chanceOf`,`lightPrecipitation`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomFilter value) {
        // Parameter indices start at 1 and follow the column order in createQuery; changing the
        // order on only one side would store values in the wrong columns.
        stmt.bindLong(1, value.getId());
        final int _tmp;
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false; the
        // reads map any non-zero value back to true.
        _tmp = value.getWeatherIcon() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getHeavyPrecipitation() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getWindSpeedAbove() ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
        // The three value columns are nullable text, and a null string is bound as SQL NULL so the
        // reads can return null again.
        if (value.getWindSpeedAboveValue() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getWindSpeedAboveValue());
        }
        final int _tmp_3;
        _tmp_3 = value.getTempBelow() ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        if (value.getTempBelowValue() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTempBelowValue());
        }
        final int _tmp_4;
        _tmp_4 = value.getTempAbove() ? 1 : 0;
        stmt.bindLong(8, _tmp_4);
        if (value.getTempAboveValue() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTempAboveValue());
        }
        final int _tmp_5;
        _tmp_5 = value.getEnableCluster() ? 1 : 0;
        stmt.bindLong(10, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.getChanceOf() ? 1 : 0;
        stmt.bindLong(11, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.getLightPrecipitation() ? 1 : 0;
        stmt.bindLong(12, _tmp_7);
      }
    };
  }

  @Override
  public Object insertFilter(final RoomFilter entity, final Continuation<? super Unit> p1) {
    // The true argument tells Room that the callable runs inside a transaction; the Object result
    // is either Unit or the coroutine suspension marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Only setTransactionSuccessful commits the work, so an exception from insert skips it,
        // and endTransaction in the finally block then rolls the insert back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfRoomFilter.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object getCount(final Continuation<? super Integer> p0) {
    // COUNT(id) counts the rows whose id is not NULL and always yields one row, so an empty table
    // gives 0 rather than no result.
    final String _sql = "SELECT COUNT(id) FROM filter";
    // The query has no bound arguments. The object comes from Room's pool and goes back to it
    // through release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets a cancelled coroutine abort the query while it is running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // The null branches only cover a missing row or a NULL value; a table with three rows
          // returns 3.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Both cleanup steps run even when reading throws, so the pooled query object always
          // goes back to the pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, p0);
  }

  @Override
  public RoomFilter getFilter() {
    // LIMIT 1 has no ORDER BY, so if the table holds several rows the query does not fix which of
    // them is returned.
    final String _sql = "SELECT * FROM filter LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This is a blocking read on the calling thread. The check throws if the method is called
    // inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the read does not depend on the table's column order; a
      // missing column throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWeatherIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "weatherIcon");
      final int _cursorIndexOfHeavyPrecipitation = CursorUtil.getColumnIndexOrThrow(_cursor, "heavyPrecipitation");
      final int _cursorIndexOfWindSpeedAbove = CursorUtil.getColumnIndexOrThrow(_cursor, "windSpeedAbove");
      final int _cursorIndexOfWindSpeedAboveValue = CursorUtil.getColumnIndexOrThrow(_cursor, "windSpeedAboveValue");
      final int _cursorIndexOfTempBelow = CursorUtil.getColumnIndexOrThrow(_cursor, "tempBelow");
      final int _cursorIndexOfTempBelowValue = CursorUtil.getColumnIndexOrThrow(_cursor, "tempBelowValue");
      final int _cursorIndexOfTempAbove = CursorUtil.getColumnIndexOrThrow(_cursor, "tempAbove");
      final int _cursorIndexOfTempAboveValue = CursorUtil.getColumnIndexOrThrow(_cursor, "tempAboveValue");
      final int _cursorIndexOfEnableCluster = CursorUtil.getColumnIndexOrThrow(_cursor, "enableCluster");
      final int _cursorIndexOfChanceOf = CursorUtil.getColumnIndexOrThrow(_cursor, "chanceOf");
      final int _cursorIndexOfLightPrecipitation = CursorUtil.getColumnIndexOrThrow(_cursor, "lightPrecipitation");
      final RoomFilter _result;
      // On an empty table moveToFirst returns false, and the method returns null.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final boolean _tmpWeatherIcon;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfWeatherIcon);
        // A stored 1 reads as true and 0 as false; any other non-zero value also reads as true.
        _tmpWeatherIcon = _tmp != 0;
        final boolean _tmpHeavyPrecipitation;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHeavyPrecipitation);
        _tmpHeavyPrecipitation = _tmp_1 != 0;
        final boolean _tmpWindSpeedAbove;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfWindSpeedAbove);
        _tmpWindSpeedAbove = _tmp_2 != 0;
        final String _tmpWindSpeedAboveValue;
        // isNull is checked first so that a stored NULL comes back as a Java null.
        if (_cursor.isNull(_cursorIndexOfWindSpeedAboveValue)) {
          _tmpWindSpeedAboveValue = null;
        } else {
          _tmpWindSpeedAboveValue = _cursor.getString(_cursorIndexOfWindSpeedAboveValue);
        }
        final boolean _tmpTempBelow;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfTempBelow);
        _tmpTempBelow = _tmp_3 != 0;
        final String _tmpTempBelowValue;
        if (_cursor.isNull(_cursorIndexOfTempBelowValue)) {
          _tmpTempBelowValue = null;
        } else {
          _tmpTempBelowValue = _cursor.getString(_cursorIndexOfTempBelowValue);
        }
        final boolean _tmpTempAbove;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfTempAbove);
        _tmpTempAbove = _tmp_4 != 0;
        final String _tmpTempAboveValue;
        if (_cursor.isNull(_cursorIndexOfTempAboveValue)) {
          _tmpTempAboveValue = null;
        } else {
          _tmpTempAboveValue = _cursor.getString(_cursorIndexOfTempAboveValue);
        }
        final boolean _tmpEnableCluster;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfEnableCluster);
        _tmpEnableCluster = _tmp_5 != 0;
        final boolean _tmpChanceOf;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfChanceOf);
        _tmpChanceOf = _tmp_6 != 0;
        final boolean _tmpLightPrecipitation;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfLightPrecipitation);
        _tmpLightPrecipitation = _tmp_7 != 0;
        // The argument order must match RoomFilter's constructor; it follows the same column order
        // as the insert.
        _result = new RoomFilter(_tmpId,_tmpWeatherIcon,_tmpHeavyPrecipitation,_tmpWindSpeedAbove,_tmpWindSpeedAboveValue,_tmpTempBelow,_tmpTempBelowValue,_tmpTempAbove,_tmpTempAboveValue,_tmpEnableCluster,_tmpChanceOf,_tmpLightPrecipitation);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query goes back to the pool even if the mapping throws.
      _statement.release();
    }
  }

  @Override
  public Flow<RoomFilter> getFilterFLow() {
    final String _sql = "SELECT * FROM filter LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room runs call again whenever the filter table changes through this database. Each run emits
    // the first row, or null if the table is empty; false means the query runs outside a
    // transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"filter"}, new Callable<RoomFilter>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public RoomFilter call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWeatherIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "weatherIcon");
          final int _cursorIndexOfHeavyPrecipitation = CursorUtil.getColumnIndexOrThrow(_cursor, "heavyPrecipitation");
          final int _cursorIndexOfWindSpeedAbove = CursorUtil.getColumnIndexOrThrow(_cursor, "windSpeedAbove");
          final int _cursorIndexOfWindSpeedAboveValue = CursorUtil.getColumnIndexOrThrow(_cursor, "windSpeedAboveValue");
          final int _cursorIndexOfTempBelow = CursorUtil.getColumnIndexOrThrow(_cursor, "tempBelow");
          final int _cursorIndexOfTempBelowValue = CursorUtil.getColumnIndexOrThrow(_cursor, "tempBelowValue");
          final int _cursorIndexOfTempAbove = CursorUtil.getColumnIndexOrThrow(_cursor, "tempAbove");
          final int _cursorIndexOfTempAboveValue = CursorUtil.getColumnIndexOrThrow(_cursor, "tempAboveValue");
          final int _cursorIndexOfEnableCluster = CursorUtil.getColumnIndexOrThrow(_cursor, "enableCluster");
          final int _cursorIndexOfChanceOf = CursorUtil.getColumnIndexOrThrow(_cursor, "chanceOf");
          final int _cursorIndexOfLightPrecipitation = CursorUtil.getColumnIndexOrThrow(_cursor, "lightPrecipitation");
          final RoomFilter _result;
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final boolean _tmpWeatherIcon;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfWeatherIcon);
            _tmpWeatherIcon = _tmp != 0;
            final boolean _tmpHeavyPrecipitation;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHeavyPrecipitation);
            _tmpHeavyPrecipitation = _tmp_1 != 0;
            final boolean _tmpWindSpeedAbove;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfWindSpeedAbove);
            _tmpWindSpeedAbove = _tmp_2 != 0;
            final String _tmpWindSpeedAboveValue;
            if (_cursor.isNull(_cursorIndexOfWindSpeedAboveValue)) {
              _tmpWindSpeedAboveValue = null;
            } else {
              _tmpWindSpeedAboveValue = _cursor.getString(_cursorIndexOfWindSpeedAboveValue);
            }
            final boolean _tmpTempBelow;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfTempBelow);
            _tmpTempBelow = _tmp_3 != 0;
            final String _tmpTempBelowValue;
            if (_cursor.isNull(_cursorIndexOfTempBelowValue)) {
              _tmpTempBelowValue = null;
            } else {
              _tmpTempBelowValue = _cursor.getString(_cursorIndexOfTempBelowValue);
            }
            final boolean _tmpTempAbove;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfTempAbove);
            _tmpTempAbove = _tmp_4 != 0;
            final String _tmpTempAboveValue;
            if (_cursor.isNull(_cursorIndexOfTempAboveValue)) {
              _tmpTempAboveValue = null;
            } else {
              _tmpTempAboveValue = _cursor.getString(_cursorIndexOfTempAboveValue);
            }
            final boolean _tmpEnableCluster;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfEnableCluster);
            _tmpEnableCluster = _tmp_5 != 0;
            final boolean _tmpChanceOf;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfChanceOf);
            _tmpChanceOf = _tmp_6 != 0;
            final boolean _tmpLightPrecipitation;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfLightPrecipitation);
            _tmpLightPrecipitation = _tmp_7 != 0;
            _result = new RoomFilter(_tmpId,_tmpWeatherIcon,_tmpHeavyPrecipitation,_tmpWindSpeedAbove,_tmpWindSpeedAboveValue,_tmpTempBelow,_tmpTempBelowValue,_tmpTempAbove,_tmpTempAboveValue,_tmpEnableCluster,_tmpChanceOf,_tmpLightPrecipitation);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because the statement stays in use for the next
          // emission.
          _cursor.close();
        }
      }
    });
  }

  // Every column maps to an int, a boolean or a string, which Room handles without a converter, so
  // the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
