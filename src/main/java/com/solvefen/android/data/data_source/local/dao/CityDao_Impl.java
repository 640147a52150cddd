/*
 * Runs every CityDao operation on the `city` table of the given RoomDatabase as a suspend call
 * through CoroutinesRoom.execute. All six write methods pass the transaction flag and also open
 * their own transaction, so a failure part-way rolls back everything that call wrote. Every read
 * acquires a pooled RoomSQLiteQuery, runs it in a Callable, turns the cursor into RoomCity objects
 * or a count, and then closes the cursor and releases the query in finally. The insert and update
 * adapters bind the same 20 columns in one order, and the read mapping passes those columns to the
 * RoomCity constructor in that same order.
 */
package com.solvefen.android.data.data_source.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvefen.android.data.data_source.local.model.RoomCity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of CityDao for the `city` table, in the form room-compiler 2.6.1 gives. Query
 * values are bound as parameters; rows are read column by column by name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CityDao_Impl implements CityDao {
  // Every adapter and shared statement below runs against this database.
  private final RoomDatabase __db;

  // Adapter that writes a RoomCity with INSERT OR REPLACE. Both insertCities and insertCity use
  // it, so both replace an existing row on a key conflict.
  private final EntityInsertionAdapter<RoomCity> __insertionAdapterOfRoomCity;

  // Adapter that updates a whole row matched by id. Only updateCities uses it.
  private final EntityDeletionOrUpdateAdapter<RoomCity> __updateAdapterOfRoomCity;

  // Shared statement for deleteByCountry, reused across calls instead of being compiled each time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByCountry;

  // Shared statement for updateCityLatLngByPlaceId. Its three placeholders are lat, lng and
  // placeId, in that order.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCityLatLngByPlaceId;

  // Shared statement for deleteAll. It has no placeholders.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // The constructor only creates the adapter and statement objects. Each one compiles its SQL when
  // it is first acquired.
  public CityDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomCity = new EntityInsertionAdapter<RoomCity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, a row that clashes on the id or on any other unique constraint is
        // deleted and written again instead of making the insert fail. nullif(?, 0) sends an id of
        // 0 as NULL, so a RoomCity that still has id 0 is not stored under key 0. For an integer
        // primary key, SQLite then picks the key itself.
        return "INSERT OR REPLACE INTO `city` (`id`,`country`,`icao`,`lat`,`lng`,`name`,`pop`,`state`,`tz`,`tzId`,`time`,`isRecentCity`,`isFavoriteCity`,`createdAt`,`stopDateTime`,`isDuration`,`isFloating`,`isFavoriteCityArea`,`isRecentCityArea`,`placeId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RoomCity entity) {
        // Parameter numbers follow the column list above, from 1 for id to 20 for placeId.
        // Changing that list means renumbering every bind here and in the update adapter.
        statement.bindLong(1, entity.getId());
        // A nullable text column binds NULL explicitly, because Android's bindString rejects a
        // null value.
        if (entity.getCountry() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCountry());
        }
        // icao and pop are primitive ints, so they need no null check.
        statement.bindLong(3, entity.getIcao());
        // lat and lng are stored as text, just like the values that updateCityLatLngByPlaceId
        // binds.
        if (entity.getLat() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLat());
        }
        if (entity.getLng() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getLng());
        }
        if (entity.getName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getName());
        }
        // pop is the value getCities sorts on, largest first.
        statement.bindLong(7, entity.getPop());
        if (entity.getState() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getState());
        }
        if (entity.getTz() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getTz());
        }
        if (entity.getTzId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getTzId());
        }
        if (entity.getTime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getTime());
        }
        // Booleans are stored as 1 or 0, and the read side treats any non-zero value as true.
        final int _tmp_isRecentCity = entity.isRecentCity() ? 1 : 0;
        statement.bindLong(12, _tmp_isRecentCity);
        final int _tmp_isFavoriteCity = entity.isFavoriteCity() ? 1 : 0;
        statement.bindLong(13, _tmp_isFavoriteCity);
        // createdAt is a primitive long, so it is never NULL. Both recent-and-favourite queries
        // order by it.
        statement.bindLong(14, entity.getCreatedAt());
        // stopDateTime is a boxed Long and the only numeric column that can hold NULL.
        if (entity.getStopDateTime() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getStopDateTime());
        }
        final int _tmp_isDuration = entity.isDuration() ? 1 : 0;
        statement.bindLong(16, _tmp_isDuration);
        final int _tmp_isFloating = entity.isFloating() ? 1 : 0;
        statement.bindLong(17, _tmp_isFloating);
        final int _tmp_isFavoriteCityArea = entity.isFavoriteCityArea() ? 1 : 0;
        statement.bindLong(18, _tmp_isFavoriteCityArea);
        final int _tmp_isRecentCityArea = entity.isRecentCityArea() ? 1 : 0;
        statement.bindLong(19, _tmp_isRecentCityArea);
        // A row stored with a null placeId never matches the `placeID = ?` lookups, because a
        // comparison with NULL is never true.
        if (entity.getPlaceId() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getPlaceId());
        }
      }
    };
    // Adapter behind updateCities. It rewrites every column of the row that has the entity's id.
    this.__updateAdapterOfRoomCity = new EntityDeletionOrUpdateAdapter<RoomCity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The id appears twice: once as the first SET value and once as the WHERE value, bound
        // last. OR REPLACE deletes any other row that the new values clash with on a unique
        // constraint. If no row has the id, nothing changes.
        return "UPDATE OR REPLACE `city` SET `id` = ?,`country` = ?,`icao` = ?,`lat` = ?,`lng` = ?,`name` = ?,`pop` = ?,`state` = ?,`tz` = ?,`tzId` = ?,`time` = ?,`isRecentCity` = ?,`isFavoriteCity` = ?,`createdAt` = ?,`stopDateTime` = ?,`isDuration` = ?,`isFloating` = ?,`isFavoriteCityArea` = ?,`isRecentCityArea` = ?,`placeId` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RoomCity entity) {
        // The 20 SET bindings use the same order as the insert adapter, but the id is bound
        // directly, without nullif.
        statement.bindLong(1, entity.getId());
        if (entity.getCountry() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCountry());
        }
        statement.bindLong(3, entity.getIcao());
        if (entity.getLat() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLat());
        }
        if (entity.getLng() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getLng());
        }
        if (entity.getName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getName());
        }
        statement.bindLong(7, entity.getPop());
        if (entity.getState() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getState());
        }
        if (entity.getTz() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getTz());
        }
        if (entity.getTzId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getTzId());
        }
        if (entity.getTime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getTime());
        }
        final int _tmp_isRecentCity = entity.isRecentCity() ? 1 : 0;
        statement.bindLong(12, _tmp_isRecentCity);
        final int _tmp_isFavoriteCity = entity.isFavoriteCity() ? 1 : 0;
        statement.bindLong(13, _tmp_isFavoriteCity);
        statement.bindLong(14, entity.getCreatedAt());
        if (entity.getStopDateTime() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getStopDateTime());
        }
        final int _tmp_isDuration = entity.isDuration() ? 1 : 0;
        statement.bindLong(16, _tmp_isDuration);
        final int _tmp_isFloating = entity.isFloating() ? 1 : 0;
        statement.bindLong(17, _tmp_isFloating);
        final int _tmp_isFavoriteCityArea = entity.isFavoriteCityArea() ? 1 : 0;
        statement.bindLong(18, _tmp_isFavoriteCityArea);
        final int _tmp_isRecentCityArea = entity.isRecentCityArea() ? 1 : 0;
        statement.bindLong(19, _tmp_isRecentCityArea);
        if (entity.getPlaceId() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getPlaceId());
        }
        // Parameter 21 is the WHERE id and takes the same value as parameter 1, so this update
        // never changes a row's key.
        statement.bindLong(21, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteByCountry = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes every row for the country, including rows flagged as recent or favourite. CITY
        // in upper case names the same table, because SQLite ignores case in table names.
        final String _query = "DELETE FROM CITY WHERE country = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCityLatLngByPlaceId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no LIMIT, so every row with this placeId gets the new coordinates. placeID
        // matches the placeId column because SQLite ignores case in column names.
        final String _query = "UPDATE city SET lat = ?, lng = ? WHERE placeID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every row, including recent and favourite cities.
        final String _query = "DELETE FROM city";
        return _query;
      }
    };
  }

  // Inserts the whole list in one transaction. An empty list commits without writing anything.
  @Override
  public Object insertCities(final List<RoomCity> city,
      final Continuation<? super Unit> $completion) {
    // The true flag runs the block on Room's transaction dispatcher instead of the query executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // insert binds and executes the statement once for each element, in list order. Later
          // elements with an id already used earlier in the list replace those earlier rows.
          __insertionAdapterOfRoomCity.insert(city);
          // The transaction is marked successful only after every row has been written. If any row
          // throws, endTransaction rolls back the whole call, so a list of three whose third row
          // fails leaves the table unchanged.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction sits in finally, so the transaction always ends, with a commit or a
          // rollback, even when an exception is thrown.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Single-row version of insertCities, with the same replace-on-conflict behaviour and its own
  // transaction.
  @Override
  public Object insertCity(final RoomCity city, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRoomCity.insert(city);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Rewrites the stored row that has this entity's id.
  @Override
  public Object updateCities(final RoomCity city, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of affected rows, which is dropped here. An id with no
          // matching row therefore finishes silently.
          __updateAdapterOfRoomCity.handle(city);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The parameter c is the country code or name stored in the row, and it is matched exactly.
  @Override
  public Object deleteByCountry(final String c, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // acquire lends out the compiled statement created in the constructor.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCountry.acquire();
        // A null country binds NULL. `country = NULL` is never true, so nothing is deleted.
        if (c == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, c);
        }
        // The inner try ends the transaction first, and the outer finally then returns the
        // statement to the shared statement.
        try {
          __db.beginTransaction();
          try {
            // The number of deleted rows is not passed back to the caller.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByCountry.release(_stmt);
        }
      }
    }, $completion);
  }


  // The parameters arrive as placeId, lat, lng but are bound as lat (1), lng (2), placeId (3) to
  // match the SQL. CityDataSource supplies the coordinates already converted to text.
  @Override
  public Object updateCityLatLngByPlaceId(final String placeId, final String lat, final String lng, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCityLatLngByPlaceId.acquire();
        // A null latitude or longitude stores NULL in that column.
        if (lat == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, lat);
        }
        if (lng == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, lng);
        }
        // A null placeId binds NULL, which matches no row, so nothing is updated.
        if (placeId == null) {
          _stmt.bindNull(3);
        } else {
          _stmt.bindString(3, placeId);
        }
        try {
          __db.beginTransaction();
          try {
            // The update runs inside a transaction, so all rows sharing the placeId change
            // together or not at all.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // The statement is released in the outer finally, so it goes back even when the update
          // throws.
          __preparedStmtOfUpdateCityLatLngByPlaceId.release(_stmt);
        }
      }
    }, $completion);
  }


  // Empties the city table in one transaction.
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // This statement has no parameters, so it runs straight after being acquired.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // A single statement removes every row. If it fails, the transaction leaves the table
            // as it was.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }


  // Prefix search on city names that returns at most 50 rows.
  @Override
  public Object getCities(final String query, final Continuation<? super List<RoomCity>> $completion) {
    // The query is followed by %, so "San" finds "San Jose". SQLite's LIKE ignores ASCII case, so
    // "san" finds the same rows, and a % or _ inside the query acts as a wildcard. The 50 matches
    // with the largest pop come back, largest first.
    final String _sql = "SELECT * FROM city WHERE name LIKE ?||'%' ORDER BY pop DESC LIMIT 50";
    // The second argument is the number of ? placeholders. acquire takes a pooled query object,
    // which release returns in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null query makes NULL||'%' NULL, and LIKE NULL matches nothing, so the result is an empty
    // list.
    if (query == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, query);
    }
    // The signal is passed to CoroutinesRoom.execute, which ties the read to the caller's
    // coroutine.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag makes this a plain read on Room's query executor, without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RoomCity>>() {
      @Override
      @NonNull
      public List<RoomCity> call() throws Exception {
        // The bindings are already on the statement, so the Callable only runs it. The false
        // argument skips copying the cursor into memory.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per query and reused for every row. If a
          // column is missing, getColumnIndexOrThrow throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfIcao = CursorUtil.getColumnIndexOrThrow(_cursor, "icao");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPop = CursorUtil.getColumnIndexOrThrow(_cursor, "pop");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfTz = CursorUtil.getColumnIndexOrThrow(_cursor, "tz");
          final int _cursorIndexOfTzId = CursorUtil.getColumnIndexOrThrow(_cursor, "tzId");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfIsRecentCity = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecentCity");
          final int _cursorIndexOfIsFavoriteCity = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavoriteCity");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfStopDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stopDateTime");
          final int _cursorIndexOfIsDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "isDuration");
          final int _cursorIndexOfIsFloating = CursorUtil.getColumnIndexOrThrow(_cursor, "isFloating");
          final int _cursorIndexOfIsFavoriteCityArea = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavoriteCityArea");
          final int _cursorIndexOfIsRecentCityArea = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecentCityArea");
          final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "placeId");
          // The list is sized to the cursor's row count, which the LIMIT keeps at 50 or fewer.
          final List<RoomCity> _result = new ArrayList<RoomCity>(_cursor.getCount());
          // Rows are added in cursor order, so the list keeps the ORDER BY of the SQL.
          while (_cursor.moveToNext()) {
            final RoomCity _item;
            // id, icao and pop are read without a null check because RoomCity takes them as
            // primitives.
            final int _tmpId = _cursor.getInt(_cursorIndexOfId);
            // Nullable text columns check isNull first, so an SQL NULL stays null instead of being
            // read through getString.
            final String _tmpCountry = _cursor.isNull(_cursorIndexOfCountry) ? null : _cursor.getString(_cursorIndexOfCountry);
            final int _tmpIcao = _cursor.getInt(_cursorIndexOfIcao);
            final String _tmpLat = _cursor.isNull(_cursorIndexOfLat) ? null : _cursor.getString(_cursorIndexOfLat);
            final String _tmpLng = _cursor.isNull(_cursorIndexOfLng) ? null : _cursor.getString(_cursorIndexOfLng);
            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
            // pop is read back as the same int that the insert adapter bound.
            final int _tmpPop = _cursor.getInt(_cursorIndexOfPop);
            final String _tmpState = _cursor.isNull(_cursorIndexOfState) ? null : _cursor.getString(_cursorIndexOfState);
            final String _tmpTz = _cursor.isNull(_cursorIndexOfTz) ? null : _cursor.getString(_cursorIndexOfTz);
            final String _tmpTzId = _cursor.isNull(_cursorIndexOfTzId) ? null : _cursor.getString(_cursorIndexOfTzId);
            final String _tmpTime = _cursor.isNull(_cursorIndexOfTime) ? null : _cursor.getString(_cursorIndexOfTime);
            // Each stored 1 or 0 flag becomes a boolean, and any value other than 0 counts as
            // true.
            final boolean _tmpIsRecentCity = _cursor.getInt(_cursorIndexOfIsRecentCity) != 0;
            final boolean _tmpIsFavoriteCity = _cursor.getInt(_cursorIndexOfIsFavoriteCity) != 0;
            // createdAt is read as a long, matching the bindLong on the write side.
            final long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            // stopDateTime keeps NULL as a null Long. Every other numeric column is read as a
            // primitive.
            final Long _tmpStopDateTime = _cursor.isNull(_cursorIndexOfStopDateTime) ? null : _cursor.getLong(_cursorIndexOfStopDateTime);
            final boolean _tmpIsDuration = _cursor.getInt(_cursorIndexOfIsDuration) != 0;
            final boolean _tmpIsFloating = _cursor.getInt(_cursorIndexOfIsFloating) != 0;
            final boolean _tmpIsFavoriteCityArea = _cursor.getInt(_cursorIndexOfIsFavoriteCityArea) != 0;
            final boolean _tmpIsRecentCityArea = _cursor.getInt(_cursorIndexOfIsRecentCityArea) != 0;
            final String _tmpPlaceId = _cursor.isNull(_cursorIndexOfPlaceId) ? null : _cursor.getString(_cursorIndexOfPlaceId);
            // The constructor arguments follow the column order of the insert binding and must
            // stay in step with RoomCity's constructor.
            _item = new RoomCity(_tmpId,_tmpCountry,_tmpIcao,_tmpLat,_tmpLng,_tmpName,_tmpPop,_tmpState,_tmpTz,_tmpTzId,_tmpTime,_tmpIsRecentCity,_tmpIsFavoriteCity,_tmpCreatedAt,_tmpStopDateTime,_tmpIsDuration,_tmpIsFloating,_tmpIsFavoriteCityArea,_tmpIsRecentCityArea,_tmpPlaceId);
            _result.add(_item);
          }
          // An empty table or a query with no match gives an empty list, never null.
          return _result;
        } finally {
          // The cursor is closed and the pooled query released even if mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }


  // Returns the cities flagged as recently used or favourite, newest first.
  @Override
  public Object getRecentFavoriteCity(final Continuation<? super List<RoomCity>> $completion) {
    // A row qualifies if either flag is 1. The rows come back with the newest createdAt first, at
    // most 30 of them. With 40 flagged rows, the 30 with the largest createdAt are returned. A row
    // flagged only through the area flags is not included.
    final String _sql = "SELECT * FROM city WHERE isRecentCity = 1 OR isFavoriteCity = 1 ORDER BY createdAt DESC LIMIT 30";
    // There are no placeholders, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RoomCity>>() {
      @Override
      @NonNull
      public List<RoomCity> call() throws Exception {
        // The read runs on the query executor with no transaction, like getCities.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfIcao = CursorUtil.getColumnIndexOrThrow(_cursor, "icao");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPop = CursorUtil.getColumnIndexOrThrow(_cursor, "pop");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfTz = CursorUtil.getColumnIndexOrThrow(_cursor, "tz");
          final int _cursorIndexOfTzId = CursorUtil.getColumnIndexOrThrow(_cursor, "tzId");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfIsRecentCity = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecentCity");
          final int _cursorIndexOfIsFavoriteCity = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavoriteCity");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfStopDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stopDateTime");
          final int _cursorIndexOfIsDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "isDuration");
          final int _cursorIndexOfIsFloating = CursorUtil.getColumnIndexOrThrow(_cursor, "isFloating");
          final int _cursorIndexOfIsFavoriteCityArea = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavoriteCityArea");
          final int _cursorIndexOfIsRecentCityArea = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecentCityArea");
          final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "placeId");
          // The list holds at most 30 entries because of the LIMIT.
          final List<RoomCity> _result = new ArrayList<RoomCity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RoomCity _item;
            final int _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCountry = _cursor.isNull(_cursorIndexOfCountry) ? null : _cursor.getString(_cursorIndexOfCountry);
            final int _tmpIcao = _cursor.getInt(_cursorIndexOfIcao);
            final String _tmpLat = _cursor.isNull(_cursorIndexOfLat) ? null : _cursor.getString(_cursorIndexOfLat);
            final String _tmpLng = _cursor.isNull(_cursorIndexOfLng) ? null : _cursor.getString(_cursorIndexOfLng);
            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
            final int _tmpPop = _cursor.getInt(_cursorIndexOfPop);
            final String _tmpState = _cursor.isNull(_cursorIndexOfState) ? null : _cursor.getString(_cursorIndexOfState);
            final String _tmpTz = _cursor.isNull(_cursorIndexOfTz) ? null : _cursor.getString(_cursorIndexOfTz);
            final String _tmpTzId = _cursor.isNull(_cursorIndexOfTzId) ? null : _cursor.getString(_cursorIndexOfTzId);
            final String _tmpTime = _cursor.isNull(_cursorIndexOfTime) ? null : _cursor.getString(_cursorIndexOfTime);
            final boolean _tmpIsRecentCity = _cursor.getInt(_cursorIndexOfIsRecentCity) != 0;
            final boolean _tmpIsFavoriteCity = _cursor.getInt(_cursorIndexOfIsFavoriteCity) != 0;
            final long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final Long _tmpStopDateTime = _cursor.isNull(_cursorIndexOfStopDateTime) ? null : _cursor.getLong(_cursorIndexOfStopDateTime);
            final boolean _tmpIsDuration = _cursor.getInt(_cursorIndexOfIsDuration) != 0;
            final boolean _tmpIsFloating = _cursor.getInt(_cursorIndexOfIsFloating) != 0;
            final boolean _tmpIsFavoriteCityArea = _cursor.getInt(_cursorIndexOfIsFavoriteCityArea) != 0;
            final boolean _tmpIsRecentCityArea = _cursor.getInt(_cursorIndexOfIsRecentCityArea) != 0;
            final String _tmpPlaceId = _cursor.isNull(_cursorIndexOfPlaceId) ? null : _cursor.getString(_cursorIndexOfPlaceId);
            // Each row becomes a RoomCity with all 20 columns, including the area flags that this
            // query does not filter on.
            _item = new RoomCity(_tmpId,_tmpCountry,_tmpIcao,_tmpLat,_tmpLng,_tmpName,_tmpPop,_tmpState,_tmpTz,_tmpTzId,_tmpTime,_tmpIsRecentCity,_tmpIsFavoriteCity,_tmpCreatedAt,_tmpStopDateTime,_tmpIsDuration,_tmpIsFloating,_tmpIsFavoriteCityArea,_tmpIsRecentCityArea,_tmpPlaceId);
            _result.add(_item);
          }
          // Returns an empty list when no row has either flag set.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }


  // Returns the cities flagged through the area flags, newest first.
  @Override
  public Object getRecentFavoriteCityArea(final Continuation<? super List<RoomCity>> $completion) {
    // This is the same query as the recent-and-favourite one, but on isRecentCityArea and
    // isFavoriteCityArea. A row flagged both ways appears in both lists.
    final String _sql = "SELECT * FROM city WHERE isRecentCityArea = 1 OR isFavoriteCityArea = 1 ORDER BY createdAt DESC LIMIT 30";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RoomCity>>() {
      @Override
      @NonNull
      public List<RoomCity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfIcao = CursorUtil.getColumnIndexOrThrow(_cursor, "icao");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPop = CursorUtil.getColumnIndexOrThrow(_cursor, "pop");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfTz = CursorUtil.getColumnIndexOrThrow(_cursor, "tz");
          final int _cursorIndexOfTzId = CursorUtil.getColumnIndexOrThrow(_cursor, "tzId");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfIsRecentCity = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecentCity");
          final int _cursorIndexOfIsFavoriteCity = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavoriteCity");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfStopDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stopDateTime");
          final int _cursorIndexOfIsDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "isDuration");
          final int _cursorIndexOfIsFloating = CursorUtil.getColumnIndexOrThrow(_cursor, "isFloating");
          final int _cursorIndexOfIsFavoriteCityArea = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavoriteCityArea");
          final int _cursorIndexOfIsRecentCityArea = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecentCityArea");
          final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "placeId");
          // The list holds at most 30 entries, in the order of createdAt descending.
          final List<RoomCity> _result = new ArrayList<RoomCity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RoomCity _item;
            final int _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCountry = _cursor.isNull(_cursorIndexOfCountry) ? null : _cursor.getString(_cursorIndexOfCountry);
            final int _tmpIcao = _cursor.getInt(_cursorIndexOfIcao);
            final String _tmpLat = _cursor.isNull(_cursorIndexOfLat) ? null : _cursor.getString(_cursorIndexOfLat);
            final String _tmpLng = _cursor.isNull(_cursorIndexOfLng) ? null : _cursor.getString(_cursorIndexOfLng);
            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
            final int _tmpPop = _cursor.getInt(_cursorIndexOfPop);
            final String _tmpState = _cursor.isNull(_cursorIndexOfState) ? null : _cursor.getString(_cursorIndexOfState);
            final String _tmpTz = _cursor.isNull(_cursorIndexOfTz) ? null : _cursor.getString(_cursorIndexOfTz);
            final String _tmpTzId = _cursor.isNull(_cursorIndexOfTzId) ? null : _cursor.getString(_cursorIndexOfTzId);
            final String _tmpTime = _cursor.isNull(_cursorIndexOfTime) ? null : _cursor.getString(_cursorIndexOfTime);
            final boolean _tmpIsRecentCity = _cursor.getInt(_cursorIndexOfIsRecentCity) != 0;
            final boolean _tmpIsFavoriteCity = _cursor.getInt(_cursorIndexOfIsFavoriteCity) != 0;
            final long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final Long _tmpStopDateTime = _cursor.isNull(_cursorIndexOfStopDateTime) ? null : _cursor.getLong(_cursorIndexOfStopDateTime);
            final boolean _tmpIsDuration = _cursor.getInt(_cursorIndexOfIsDuration) != 0;
            final boolean _tmpIsFloating = _cursor.getInt(_cursorIndexOfIsFloating) != 0;
            final boolean _tmpIsFavoriteCityArea = _cursor.getInt(_cursorIndexOfIsFavoriteCityArea) != 0;
            final boolean _tmpIsRecentCityArea = _cursor.getInt(_cursorIndexOfIsRecentCityArea) != 0;
            final String _tmpPlaceId = _cursor.isNull(_cursorIndexOfPlaceId) ? null : _cursor.getString(_cursorIndexOfPlaceId);
            _item = new RoomCity(_tmpId,_tmpCountry,_tmpIcao,_tmpLat,_tmpLng,_tmpName,_tmpPop,_tmpState,_tmpTz,_tmpTzId,_tmpTime,_tmpIsRecentCity,_tmpIsFavoriteCity,_tmpCreatedAt,_tmpStopDateTime,_tmpIsDuration,_tmpIsFloating,_tmpIsFavoriteCityArea,_tmpIsRecentCityArea,_tmpPlaceId);
            _result.add(_item);
          }
          // Returns an empty list when no row carries an area flag.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }


  // Returns up to five non-recent rows for a country. CityDataSource only checks whether this list
  // is empty.
  @Override
  public Object isCountryAlreadyInserted(final String c, final Continuation<? super List<RoomCity>> $completion) {
    // Rows with isRecentCity = 1 are skipped, so a country present only through recently used
    // cities counts as not inserted. LIMIT 5 stops the read after five rows.
    final String _sql = "SELECT * FROM city WHERE isRecentCity = 0 AND country = ? LIMIT 5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null country binds NULL. `country = NULL` matches nothing, so the list is empty and
    // CityDataSource reports the country as not inserted.
    if (c == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, c);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RoomCity>>() {
      @Override
      @NonNull
      public List<RoomCity> call() throws Exception {
        // The query runs outside a transaction, so the answer reflects the table at the moment of
        // the read.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfIcao = CursorUtil.getColumnIndexOrThrow(_cursor, "icao");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPop = CursorUtil.getColumnIndexOrThrow(_cursor, "pop");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfTz = CursorUtil.getColumnIndexOrThrow(_cursor, "tz");
          final int _cursorIndexOfTzId = CursorUtil.getColumnIndexOrThrow(_cursor, "tzId");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfIsRecentCity = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecentCity");
          final int _cursorIndexOfIsFavoriteCity = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavoriteCity");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfStopDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stopDateTime");
          final int _cursorIndexOfIsDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "isDuration");
          final int _cursorIndexOfIsFloating = CursorUtil.getColumnIndexOrThrow(_cursor, "isFloating");
          final int _cursorIndexOfIsFavoriteCityArea = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavoriteCityArea");
          final int _cursorIndexOfIsRecentCityArea = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecentCityArea");
          final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "placeId");
          // The list holds at most five entries.
          final List<RoomCity> _result = new ArrayList<RoomCity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RoomCity _item;
            final int _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCountry = _cursor.isNull(_cursorIndexOfCountry) ? null : _cursor.getString(_cursorIndexOfCountry);
            final int _tmpIcao = _cursor.getInt(_cursorIndexOfIcao);
            final String _tmpLat = _cursor.isNull(_cursorIndexOfLat) ? null : _cursor.getString(_cursorIndexOfLat);
            final String _tmpLng = _cursor.isNull(_cursorIndexOfLng) ? null : _cursor.getString(_cursorIndexOfLng);
            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
            final int _tmpPop = _cursor.getInt(_cursorIndexOfPop);
            final String _tmpState = _cursor.isNull(_cursorIndexOfState) ? null : _cursor.getString(_cursorIndexOfState);
            final String _tmpTz = _cursor.isNull(_cursorIndexOfTz) ? null : _cursor.getString(_cursorIndexOfTz);
            final String _tmpTzId = _cursor.isNull(_cursorIndexOfTzId) ? null : _cursor.getString(_cursorIndexOfTzId);
            final String _tmpTime = _cursor.isNull(_cursorIndexOfTime) ? null : _cursor.getString(_cursorIndexOfTime);
            final boolean _tmpIsRecentCity = _cursor.getInt(_cursorIndexOfIsRecentCity) != 0;
            final boolean _tmpIsFavoriteCity = _cursor.getInt(_cursorIndexOfIsFavoriteCity) != 0;
            final long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final Long _tmpStopDateTime = _cursor.isNull(_cursorIndexOfStopDateTime) ? null : _cursor.getLong(_cursorIndexOfStopDateTime);
            final boolean _tmpIsDuration = _cursor.getInt(_cursorIndexOfIsDuration) != 0;
            final boolean _tmpIsFloating = _cursor.getInt(_cursorIndexOfIsFloating) != 0;
            final boolean _tmpIsFavoriteCityArea = _cursor.getInt(_cursorIndexOfIsFavoriteCityArea) != 0;
            final boolean _tmpIsRecentCityArea = _cursor.getInt(_cursorIndexOfIsRecentCityArea) != 0;
            final String _tmpPlaceId = _cursor.isNull(_cursorIndexOfPlaceId) ? null : _cursor.getString(_cursorIndexOfPlaceId);
            _item = new RoomCity(_tmpId,_tmpCountry,_tmpIcao,_tmpLat,_tmpLng,_tmpName,_tmpPop,_tmpState,_tmpTz,_tmpTzId,_tmpTime,_tmpIsRecentCity,_tmpIsFavoriteCity,_tmpCreatedAt,_tmpStopDateTime,_tmpIsDuration,_tmpIsFloating,_tmpIsFavoriteCityArea,_tmpIsRecentCityArea,_tmpPlaceId);
            _result.add(_item);
          }
          // An empty list means there is no non-recent row for this country.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns the number of rows in the city table. The result is boxed and may be null, which
  // CityDataSource turns into 0.
  @Override
  public Object getCitiesCount(final Continuation<? super Integer> $completion) {
    // COUNT(id) counts rows with a non-null id and always yields exactly one row, so an empty
    // table gives 0 rather than no row.
    final String _sql = "SELECT COUNT(id) FROM city";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // moveToFirst is false only when the cursor has no row. In that case the result is null.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // The single count column is read at index 0, and a NULL there becomes a null Integer.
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

  // Looks up one city by its id and returns null when there is none.
  @Override
  public Object getCity(final int id, final Continuation<? super RoomCity> $completion) {
    // LIMIT 1 means a single row comes back even if several rows share the id.
    final String _sql = "SELECT * FROM city WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The id is a primitive int, so it is bound directly with no null branch.
    _statement.bindLong(1, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RoomCity>() {
      @Override
      @Nullable
      public RoomCity call() throws Exception {
        // Column indexes are resolved before moveToFirst, so a missing column throws even when no
        // row matches.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfIcao = CursorUtil.getColumnIndexOrThrow(_cursor, "icao");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPop = CursorUtil.getColumnIndexOrThrow(_cursor, "pop");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfTz = CursorUtil.getColumnIndexOrThrow(_cursor, "tz");
          final int _cursorIndexOfTzId = CursorUtil.getColumnIndexOrThrow(_cursor, "tzId");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfIsRecentCity = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecentCity");
          final int _cursorIndexOfIsFavoriteCity = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavoriteCity");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfStopDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stopDateTime");
          final int _cursorIndexOfIsDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "isDuration");
          final int _cursorIndexOfIsFloating = CursorUtil.getColumnIndexOrThrow(_cursor, "isFloating");
          final int _cursorIndexOfIsFavoriteCityArea = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavoriteCityArea");
          final int _cursorIndexOfIsRecentCityArea = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecentCityArea");
          final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "placeId");
          final RoomCity _result;
          // Only the first row is mapped. With no row the result is null, which CityDataSource
          // turns into RequestResult.Error.
          if (_cursor.moveToFirst()) {
            final RoomCity _item;
            final int _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCountry = _cursor.isNull(_cursorIndexOfCountry) ? null : _cursor.getString(_cursorIndexOfCountry);
            final int _tmpIcao = _cursor.getInt(_cursorIndexOfIcao);
            final String _tmpLat = _cursor.isNull(_cursorIndexOfLat) ? null : _cursor.getString(_cursorIndexOfLat);
            final String _tmpLng = _cursor.isNull(_cursorIndexOfLng) ? null : _cursor.getString(_cursorIndexOfLng);
            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
            final int _tmpPop = _cursor.getInt(_cursorIndexOfPop);
            final String _tmpState = _cursor.isNull(_cursorIndexOfState) ? null : _cursor.getString(_cursorIndexOfState);
            final String _tmpTz = _cursor.isNull(_cursorIndexOfTz) ? null : _cursor.getString(_cursorIndexOfTz);
            final String _tmpTzId = _cursor.isNull(_cursorIndexOfTzId) ? null : _cursor.getString(_cursorIndexOfTzId);
            final String _tmpTime = _cursor.isNull(_cursorIndexOfTime) ? null : _cursor.getString(_cursorIndexOfTime);
            final boolean _tmpIsRecentCity = _cursor.getInt(_cursorIndexOfIsRecentCity) != 0;
            final boolean _tmpIsFavoriteCity = _cursor.getInt(_cursorIndexOfIsFavoriteCity) != 0;
            final long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final Long _tmpStopDateTime = _cursor.isNull(_cursorIndexOfStopDateTime) ? null : _cursor.getLong(_cursorIndexOfStopDateTime);
            final boolean _tmpIsDuration = _cursor.getInt(_cursorIndexOfIsDuration) != 0;
            final boolean _tmpIsFloating = _cursor.getInt(_cursorIndexOfIsFloating) != 0;
            final boolean _tmpIsFavoriteCityArea = _cursor.getInt(_cursorIndexOfIsFavoriteCityArea) != 0;
            final boolean _tmpIsRecentCityArea = _cursor.getInt(_cursorIndexOfIsRecentCityArea) != 0;
            final String _tmpPlaceId = _cursor.isNull(_cursorIndexOfPlaceId) ? null : _cursor.getString(_cursorIndexOfPlaceId);
            _item = new RoomCity(_tmpId,_tmpCountry,_tmpIcao,_tmpLat,_tmpLng,_tmpName,_tmpPop,_tmpState,_tmpTz,_tmpTzId,_tmpTime,_tmpIsRecentCity,_tmpIsFavoriteCity,_tmpCreatedAt,_tmpStopDateTime,_tmpIsDuration,_tmpIsFloating,_tmpIsFavoriteCityArea,_tmpIsRecentCityArea,_tmpPlaceId);
            _result = _item;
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


  // Looks up one city by its placeId and returns null when none is found.
  @Override
  public Object getCityByPlaceId(final String placeId, final Continuation<? super RoomCity> $completion) {
    // placeID matches the placeId column, because SQLite ignores case in column names. There is no
    // ORDER BY, so when several rows share a placeId, the row returned is whichever one SQLite
    // reads first.
    final String _sql = "SELECT * FROM city WHERE placeID = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null placeId binds NULL, which matches no row, so the result is null.
    if (placeId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, placeId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RoomCity>() {
      @Override
      @Nullable
      public RoomCity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfIcao = CursorUtil.getColumnIndexOrThrow(_cursor, "icao");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPop = CursorUtil.getColumnIndexOrThrow(_cursor, "pop");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfTz = CursorUtil.getColumnIndexOrThrow(_cursor, "tz");
          final int _cursorIndexOfTzId = CursorUtil.getColumnIndexOrThrow(_cursor, "tzId");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfIsRecentCity = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecentCity");
          final int _cursorIndexOfIsFavoriteCity = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavoriteCity");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfStopDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stopDateTime");
          final int _cursorIndexOfIsDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "isDuration");
          final int _cursorIndexOfIsFloating = CursorUtil.getColumnIndexOrThrow(_cursor, "isFloating");
          final int _cursorIndexOfIsFavoriteCityArea = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavoriteCityArea");
          final int _cursorIndexOfIsRecentCityArea = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecentCityArea");
          final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "placeId");
          final RoomCity _result;
          // Only the first row is mapped into a RoomCity.
          if (_cursor.moveToFirst()) {
            final RoomCity _item;
            final int _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCountry = _cursor.isNull(_cursorIndexOfCountry) ? null : _cursor.getString(_cursorIndexOfCountry);
            final int _tmpIcao = _cursor.getInt(_cursorIndexOfIcao);
            final String _tmpLat = _cursor.isNull(_cursorIndexOfLat) ? null : _cursor.getString(_cursorIndexOfLat);
            final String _tmpLng = _cursor.isNull(_cursorIndexOfLng) ? null : _cursor.getString(_cursorIndexOfLng);
            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
            final int _tmpPop = _cursor.getInt(_cursorIndexOfPop);
            final String _tmpState = _cursor.isNull(_cursorIndexOfState) ? null : _cursor.getString(_cursorIndexOfState);
            final String _tmpTz = _cursor.isNull(_cursorIndexOfTz) ? null : _cursor.getString(_cursorIndexOfTz);
            final String _tmpTzId = _cursor.isNull(_cursorIndexOfTzId) ? null : _cursor.getString(_cursorIndexOfTzId);
            final String _tmpTime = _cursor.isNull(_cursorIndexOfTime) ? null : _cursor.getString(_cursorIndexOfTime);
            final boolean _tmpIsRecentCity = _cursor.getInt(_cursorIndexOfIsRecentCity) != 0;
            final boolean _tmpIsFavoriteCity = _cursor.getInt(_cursorIndexOfIsFavoriteCity) != 0;
            final long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final Long _tmpStopDateTime = _cursor.isNull(_cursorIndexOfStopDateTime) ? null : _cursor.getLong(_cursorIndexOfStopDateTime);
            final boolean _tmpIsDuration = _cursor.getInt(_cursorIndexOfIsDuration) != 0;
            final boolean _tmpIsFloating = _cursor.getInt(_cursorIndexOfIsFloating) != 0;
            final boolean _tmpIsFavoriteCityArea = _cursor.getInt(_cursorIndexOfIsFavoriteCityArea) != 0;
            final boolean _tmpIsRecentCityArea = _cursor.getInt(_cursorIndexOfIsRecentCityArea) != 0;
            final String _tmpPlaceId = _cursor.isNull(_cursorIndexOfPlaceId) ? null : _cursor.getString(_cursorIndexOfPlaceId);
            _item = new RoomCity(_tmpId,_tmpCountry,_tmpIcao,_tmpLat,_tmpLng,_tmpName,_tmpPop,_tmpState,_tmpTz,_tmpTzId,_tmpTime,_tmpIsRecentCity,_tmpIsFavoriteCity,_tmpCreatedAt,_tmpStopDateTime,_tmpIsDuration,_tmpIsFloating,_tmpIsFavoriteCityArea,_tmpIsRecentCityArea,_tmpPlaceId);
            _result = _item;
          } else {
            // The result is null when no row has this placeId, and CityDataSource passes that null
            // on unchanged.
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

  // No type converters are needed, because every column maps directly to an int, long, Long,
  // String or a 0/1 boolean.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
