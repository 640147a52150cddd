/*
 * Stores and reads route requests in the direction_request table of a RoomDatabase, mapping each
 * row to a RoomDirectionRequest of 25 fields and back. The four write methods (insert,
 * deleteRoute, disableEnableRoute, deleteAll) are Kotlin suspend functions. Each binds its values
 * into a reusable statement, runs it inside a begin/commit/end transaction and returns when the
 * coroutine resumes. The four reads all order by updatedAt, newest first, and repeat the same
 * column-by-column row mapping. getAllRoutes and getFavouriteRoutes return Flows that re-run their
 * query whenever direction_request changes, while getLastRoute and getAllRoutesList are one-shot
 * suspending reads. One Converters instance turns RoomCity values and waypoint lists into text on
 * the way in and back into objects on the way out.
 */
package com.solvefen.android.data.data_source.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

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
import com.solvefen.android.data.data_source.local.model.RoomDirectionRequest;
import com.solvefen.android.data.db.Converters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements RouteDao against the RoomDatabase passed to the constructor. Every statement object
 * is built once there and reused by each call, so the class holds no per-call state apart from
 * pooled statements that it acquires and releases.
 */
@SuppressWarnings({"unchecked", "deprecation", "all"})
public final class RouteDao_Impl implements RouteDao {
  // Database that every method runs against. Its beginTransaction/endTransaction pair brackets
  // each write, and DBUtil.query reads through it.
  private final RoomDatabase __db;

  // Writes a whole RoomDirectionRequest with INSERT OR REPLACE. Both insert and the column order
  // of the read mappers depend on its 25-placeholder layout.
  private final EntityInsertionAdapter<RoomDirectionRequest> __insertionAdapterOfRoomDirectionRequest;

  // Single converter instance shared by bind and by all four readers, so a city or waypoint list
  // is serialised and parsed by the same object in both directions.
  private final Converters __converters = new Converters();

  // Deletes by primary key only, and is used by deleteRoute.
  private final EntityDeletionOrUpdateAdapter<RoomDirectionRequest> __deletionAdapterOfRoomDirectionRequest;

  // Pooled UPDATE for the enable flag. Callers must acquire it before binding and release it
  // afterwards, or it cannot be handed out again for reuse.
  private final SharedSQLiteStatement __preparedStmtOfDisableEnableRoute;

  // Pooled statement that empties the table, with the same acquire/release contract as the
  // enable-flag statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only creates the statement holders; no SQL runs against the database until one of the DAO
  // methods is called.
  public RouteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomDirectionRequest = new EntityInsertionAdapter<RoomDirectionRequest>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so the database picks a new key. For example, id
        // 0 inserts a fresh row, while id 7 replaces whatever row already has id 7 because of OR
        // REPLACE. The 25 placeholders map one-to-one, in order, onto the column list.
        return "INSERT OR REPLACE INTO `direction_request` (`id`,`createdAt`,`updatedAt`,`fromLatitude`,`fromLongitude`,`toLatitude`,`toLongitude`,`avoidTolls`,`avoidHighWays`,`waypoints`,`searchByAddress`,`startAddress`,`endAddress`,`startCity`,`endCity`,`favourite`,`routeRequestType`,`routeType`,`selectedRouteIndex`,`uflPerformTime`,`uflLat`,`uflLng`,`uflCity`,`enable`,`previousRouteRequestType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomDirectionRequest value) {
        // Indexes are 1-based and follow the column list in createQuery exactly. Adding or moving
        // a column means changing that list, this bind order and all four read mappings together.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCreatedAt());
        stmt.bindLong(3, value.getUpdatedAt());
        // These four coordinates are stored as text, unlike uflLat/uflLng further down. The null
        // check makes a missing value become SQL NULL instead of being passed to bindString.
        if (value.getFromLatitude() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFromLatitude());
        }
        if (value.getFromLongitude() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFromLongitude());
        }
        if (value.getToLatitude() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getToLatitude());
        }
        if (value.getToLongitude() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getToLongitude());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0. The readers turn any nonzero integer back into true, so a
        // stored 1 reads back as true and a stored 0 as false.
        _tmp = value.getAvoidTolls() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getAvoidHighWays() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        // The whole waypoint list goes into one text column through the converter. A null string
        // from the converter is stored as NULL, and deserializeCities reverses it when reading.
        final String _tmp_2 = __converters.serializeCities(value.getWaypoints());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        final int _tmp_3;
        _tmp_3 = value.getSearchByAddress() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        if (value.getStartAddress() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getStartAddress());
        }
        if (value.getEndAddress() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEndAddress());
        }
        // Start, end and ufl cities all use serializeCity, so each city column holds the same text
        // form and is read back with deserializeCity.
        final String _tmp_4 = __converters.serializeCity(value.getStartCity());
        if (_tmp_4 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_4);
        }
        final String _tmp_5 = __converters.serializeCity(value.getEndCity());
        if (_tmp_5 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_5);
        }
        final int _tmp_6;
        _tmp_6 = value.getFavourite() ? 1 : 0;
        stmt.bindLong(16, _tmp_6);
        // Plain numeric fields are bound without a null check, and the readers fetch them with
        // getInt, so their values must fit in an int to read back unchanged.
        stmt.bindLong(17, value.getRouteRequestType());
        stmt.bindLong(18, value.getRouteType());
        stmt.bindLong(19, value.getSelectedRouteIndex());
        // uflPerformTime goes in as a long, and uflLat/uflLng are bound as doubles rather than as
        // text like the from/to coordinates.
        stmt.bindLong(20, value.getUflPerformTime());
        stmt.bindDouble(21, value.getUflLat());
        stmt.bindDouble(22, value.getUflLng());
        final String _tmp_7 = __converters.serializeCity(value.getUflCity());
        if (_tmp_7 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_7);
        }
        final int _tmp_8;
        _tmp_8 = value.getEnable() ? 1 : 0;
        stmt.bindLong(24, _tmp_8);
        // previousRouteRequestType is the one nullable number. A null is stored as NULL, and the
        // readers' isNull check turns it back into a null Integer.
        if (value.getPreviousRouteRequestType() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getPreviousRouteRequestType());
        }
      }
    };
    // Deletion adapter whose statement only needs the entity's id. Every other field of the passed
    // object is ignored.
    this.__deletionAdapterOfRoomDirectionRequest = new EntityDeletionOrUpdateAdapter<RoomDirectionRequest>(__db) {
      @Override
      public String createQuery() {
        // If no row has this id, the DELETE affects zero rows and no error is raised.
        return "DELETE FROM `direction_request` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomDirectionRequest value) {
        // The id is the statement's only placeholder.
        stmt.bindLong(1, value.getId());
      }
    };
    // UPDATE that flips just the enable column of one row and leaves every other column and
    // updatedAt untouched.
    this.__preparedStmtOfDisableEnableRoute = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the enable flag as 0 or 1 and placeholder 2 is the row id, and
        // disableEnableRoute binds them in that order.
        final String _query = "UPDATE direction_request SET enable = ? WHERE  id= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so this removes every route, favourites included.
        final String _query = "DELETE FROM direction_request";
        return _query;
      }
    };
  }

  // The Object return type and the Continuation parameter are how a Kotlin suspend function looks
  // from Java. The caller receives the Long row id once the Callable finishes on a database
  // executor.
  @Override
  public Object insert(final RoomDirectionRequest directionRequest,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction in
        // the finally block rolls the insert back.
        __db.beginTransaction();
        try {
          // Returns the id of the written row. For an entity with id 0 this is the newly chosen
          // key, which the caller needs because the passed object still holds 0.
          long _result = __insertionAdapterOfRoomDirectionRequest.insertAndReturnId(directionRequest);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Suspends until the row with the entity's id is removed. The affected-row count is not
  // reported, so a missing row looks the same as a deleted one.
  @Override
  public Object deleteRoute(final RoomDirectionRequest directionRequest,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the id via the adapter's bind and executes the DELETE. Its row-count
          // result is discarded here.
          __deletionAdapterOfRoomDirectionRequest.handle(directionRequest);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Sets the enable column of the row with this id to 1 or 0 and suspends until the transaction
  // commits.
  @Override
  public Object disableEnableRoute(final int id, final boolean enable,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is taken from the pool before binding. The finally block below must
        // return it even when the update fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDisableEnableRoute.acquire();
        int _argIndex = 1;
        final int _tmp;
        // true is bound as 1 and false as 0, matching how bind stores the enable field on insert.
        _tmp = enable ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        // The id fills the WHERE clause. An id with no matching row updates nothing and still
        // completes normally.
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // The transaction is ended before the statement goes back to the pool, and both happen
          // in the same finally block so a failed update leaks neither.
          __db.endTransaction();
          __preparedStmtOfDisableEnableRoute.release(_stmt);
        }
      }
    }, continuation);
  }

  // Suspends until every row is deleted in one transaction. Collectors of the two Flows then
  // receive a re-queried, empty list.
  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the deleted-row count, which is dropped here.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  // Returns without touching the database. The query runs when the Flow is collected and runs
  // again after each write to direction_request, always newest updatedAt first.
  @Override
  public Flow<List<RoomDirectionRequest>> getAllRoutes() {
    final String _sql = "SELECT * from direction_request ORDER BY updatedAt DESC";
    // Zero bind arguments. The pooled query is not released after each run because the Flow reuses
    // it, and it is only freed in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the read is not wrapped in a transaction. The table-name array decides which
    // table changes make the Flow emit again.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"direction_request"}, new Callable<List<RoomDirectionRequest>>() {
      @Override
      public List<RoomDirectionRequest> call() throws Exception {
        // No cancellation signal is passed for Flow reads, unlike the one-shot getLastRoute and
        // getAllRoutesList.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before the row loop.
          // getColumnIndexOrThrow fails the whole query if any of the 25 names is missing, instead
          // of returning partial rows.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfFromLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLatitude");
          final int _cursorIndexOfFromLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLongitude");
          final int _cursorIndexOfToLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "toLatitude");
          final int _cursorIndexOfToLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "toLongitude");
          final int _cursorIndexOfAvoidTolls = CursorUtil.getColumnIndexOrThrow(_cursor, "avoidTolls");
          final int _cursorIndexOfAvoidHighWays = CursorUtil.getColumnIndexOrThrow(_cursor, "avoidHighWays");
          final int _cursorIndexOfWaypoints = CursorUtil.getColumnIndexOrThrow(_cursor, "waypoints");
          final int _cursorIndexOfSearchByAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "searchByAddress");
          final int _cursorIndexOfStartAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "startAddress");
          final int _cursorIndexOfEndAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "endAddress");
          final int _cursorIndexOfStartCity = CursorUtil.getColumnIndexOrThrow(_cursor, "startCity");
          final int _cursorIndexOfEndCity = CursorUtil.getColumnIndexOrThrow(_cursor, "endCity");
          final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
          final int _cursorIndexOfRouteRequestType = CursorUtil.getColumnIndexOrThrow(_cursor, "routeRequestType");
          final int _cursorIndexOfRouteType = CursorUtil.getColumnIndexOrThrow(_cursor, "routeType");
          final int _cursorIndexOfSelectedRouteIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedRouteIndex");
          final int _cursorIndexOfUflPerformTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uflPerformTime");
          final int _cursorIndexOfUflLat = CursorUtil.getColumnIndexOrThrow(_cursor, "uflLat");
          final int _cursorIndexOfUflLng = CursorUtil.getColumnIndexOrThrow(_cursor, "uflLng");
          final int _cursorIndexOfUflCity = CursorUtil.getColumnIndexOrThrow(_cursor, "uflCity");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final int _cursorIndexOfPreviousRouteRequestType = CursorUtil.getColumnIndexOrThrow(_cursor, "previousRouteRequestType");
          // The list is sized to the row count, so an empty table yields an empty list, never
          // null.
          final List<RoomDirectionRequest> _result = new ArrayList<RoomDirectionRequest>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RoomDirectionRequest _item;
            final int _tmpId;
            // id is read as an int to match the int first parameter of the RoomDirectionRequest
            // constructor.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final String _tmpFromLatitude;
            // Each nullable text column becomes a Java null when the cell is NULL, which reverses
            // the bindNull calls in bind.
            if (_cursor.isNull(_cursorIndexOfFromLatitude)) {
              _tmpFromLatitude = null;
            } else {
              _tmpFromLatitude = _cursor.getString(_cursorIndexOfFromLatitude);
            }
            final String _tmpFromLongitude;
            if (_cursor.isNull(_cursorIndexOfFromLongitude)) {
              _tmpFromLongitude = null;
            } else {
              _tmpFromLongitude = _cursor.getString(_cursorIndexOfFromLongitude);
            }
            final String _tmpToLatitude;
            if (_cursor.isNull(_cursorIndexOfToLatitude)) {
              _tmpToLatitude = null;
            } else {
              _tmpToLatitude = _cursor.getString(_cursorIndexOfToLatitude);
            }
            final String _tmpToLongitude;
            if (_cursor.isNull(_cursorIndexOfToLongitude)) {
              _tmpToLongitude = null;
            } else {
              _tmpToLongitude = _cursor.getString(_cursorIndexOfToLongitude);
            }
            final boolean _tmpAvoidTolls;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAvoidTolls);
            // Any nonzero integer counts as true. For example, a stored 1 gives true and a stored
            // 0 gives false.
            _tmpAvoidTolls = _tmp != 0;
            final boolean _tmpAvoidHighWays;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfAvoidHighWays);
            _tmpAvoidHighWays = _tmp_1 != 0;
            final List<RoomCity> _tmpWaypoints;
            final String _tmp_2;
            // A NULL waypoints cell is passed on to deserializeCities as null rather than as an
            // empty string.
            if (_cursor.isNull(_cursorIndexOfWaypoints)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfWaypoints);
            }
            _tmpWaypoints = __converters.deserializeCities(_tmp_2);
            final boolean _tmpSearchByAddress;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSearchByAddress);
            _tmpSearchByAddress = _tmp_3 != 0;
            final String _tmpStartAddress;
            if (_cursor.isNull(_cursorIndexOfStartAddress)) {
              _tmpStartAddress = null;
            } else {
              _tmpStartAddress = _cursor.getString(_cursorIndexOfStartAddress);
            }
            final String _tmpEndAddress;
            if (_cursor.isNull(_cursorIndexOfEndAddress)) {
              _tmpEndAddress = null;
            } else {
              _tmpEndAddress = _cursor.getString(_cursorIndexOfEndAddress);
            }
            final RoomCity _tmpStartCity;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfStartCity)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfStartCity);
            }
            // City columns are decoded with the same converter that wrote them.
            _tmpStartCity = __converters.deserializeCity(_tmp_4);
            final RoomCity _tmpEndCity;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfEndCity)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfEndCity);
            }
            _tmpEndCity = __converters.deserializeCity(_tmp_5);
            final boolean _tmpFavourite;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfFavourite);
            _tmpFavourite = _tmp_6 != 0;
            final int _tmpRouteRequestType;
            _tmpRouteRequestType = _cursor.getInt(_cursorIndexOfRouteRequestType);
            final int _tmpRouteType;
            _tmpRouteType = _cursor.getInt(_cursorIndexOfRouteType);
            final int _tmpSelectedRouteIndex;
            _tmpSelectedRouteIndex = _cursor.getInt(_cursorIndexOfSelectedRouteIndex);
            final long _tmpUflPerformTime;
            _tmpUflPerformTime = _cursor.getLong(_cursorIndexOfUflPerformTime);
            final double _tmpUflLat;
            // uflLat and uflLng are read back as doubles, the same type bindDouble stored.
            _tmpUflLat = _cursor.getDouble(_cursorIndexOfUflLat);
            final double _tmpUflLng;
            _tmpUflLng = _cursor.getDouble(_cursorIndexOfUflLng);
            final RoomCity _tmpUflCity;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfUflCity)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfUflCity);
            }
            _tmpUflCity = __converters.deserializeCity(_tmp_7);
            final boolean _tmpEnable;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfEnable);
            _tmpEnable = _tmp_8 != 0;
            final Integer _tmpPreviousRouteRequestType;
            // Without this isNull check, a NULL would come back from getInt as a number instead of
            // a null Integer.
            if (_cursor.isNull(_cursorIndexOfPreviousRouteRequestType)) {
              _tmpPreviousRouteRequestType = null;
            } else {
              _tmpPreviousRouteRequestType = _cursor.getInt(_cursorIndexOfPreviousRouteRequestType);
            }
            // Arguments are positional and follow the column order. Swapping two same-typed ones,
            // such as routeType and selectedRouteIndex, would still compile but silently mix up
            // the fields.
            _item = new RoomDirectionRequest(_tmpId,_tmpCreatedAt,_tmpUpdatedAt,_tmpFromLatitude,_tmpFromLongitude,_tmpToLatitude,_tmpToLongitude,_tmpAvoidTolls,_tmpAvoidHighWays,_tmpWaypoints,_tmpSearchByAddress,_tmpStartAddress,_tmpEndAddress,_tmpStartCity,_tmpEndCity,_tmpFavourite,_tmpRouteRequestType,_tmpRouteType,_tmpSelectedRouteIndex,_tmpUflPerformTime,_tmpUflLat,_tmpUflLng,_tmpUflCity,_tmpEnable,_tmpPreviousRouteRequestType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, including runs that throw during mapping.
          _cursor.close();
        }
      }

      // Returns the pooled query only when this Callable is finalized, so the statement lives as
      // long as the Flow that re-runs it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot read of the route with the greatest updatedAt. An empty table resumes the caller with
  // null.
  @Override
  public Object getLastRoute(final Continuation<? super RoomDirectionRequest> continuation) {
    // LIMIT 1 together with ORDER BY updatedAt DESC picks a single newest row. Ties on updatedAt
    // are not broken by any other column.
    final String _sql = "SELECT * from direction_request ORDER BY updatedAt DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets a cancelled coroutine cancel the running query instead of waiting for it to finish.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read runs outside a transaction, and the signal is passed along so
    // cancellation reaches the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RoomDirectionRequest>() {
      @Override
      public RoomDirectionRequest call() throws Exception {
        // The same query helper as the Flow reads. Here it runs once, and its statement is
        // released afterwards.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfFromLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLatitude");
          final int _cursorIndexOfFromLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLongitude");
          final int _cursorIndexOfToLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "toLatitude");
          final int _cursorIndexOfToLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "toLongitude");
          final int _cursorIndexOfAvoidTolls = CursorUtil.getColumnIndexOrThrow(_cursor, "avoidTolls");
          final int _cursorIndexOfAvoidHighWays = CursorUtil.getColumnIndexOrThrow(_cursor, "avoidHighWays");
          final int _cursorIndexOfWaypoints = CursorUtil.getColumnIndexOrThrow(_cursor, "waypoints");
          final int _cursorIndexOfSearchByAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "searchByAddress");
          final int _cursorIndexOfStartAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "startAddress");
          final int _cursorIndexOfEndAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "endAddress");
          final int _cursorIndexOfStartCity = CursorUtil.getColumnIndexOrThrow(_cursor, "startCity");
          final int _cursorIndexOfEndCity = CursorUtil.getColumnIndexOrThrow(_cursor, "endCity");
          final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
          final int _cursorIndexOfRouteRequestType = CursorUtil.getColumnIndexOrThrow(_cursor, "routeRequestType");
          final int _cursorIndexOfRouteType = CursorUtil.getColumnIndexOrThrow(_cursor, "routeType");
          final int _cursorIndexOfSelectedRouteIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedRouteIndex");
          final int _cursorIndexOfUflPerformTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uflPerformTime");
          final int _cursorIndexOfUflLat = CursorUtil.getColumnIndexOrThrow(_cursor, "uflLat");
          final int _cursorIndexOfUflLng = CursorUtil.getColumnIndexOrThrow(_cursor, "uflLng");
          final int _cursorIndexOfUflCity = CursorUtil.getColumnIndexOrThrow(_cursor, "uflCity");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final int _cursorIndexOfPreviousRouteRequestType = CursorUtil.getColumnIndexOrThrow(_cursor, "previousRouteRequestType");
          final RoomDirectionRequest _result;
          // moveToFirst returns false when the query matched no rows, which leads to the null
          // result below.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final String _tmpFromLatitude;
            if (_cursor.isNull(_cursorIndexOfFromLatitude)) {
              _tmpFromLatitude = null;
            } else {
              _tmpFromLatitude = _cursor.getString(_cursorIndexOfFromLatitude);
            }
            final String _tmpFromLongitude;
            if (_cursor.isNull(_cursorIndexOfFromLongitude)) {
              _tmpFromLongitude = null;
            } else {
              _tmpFromLongitude = _cursor.getString(_cursorIndexOfFromLongitude);
            }
            final String _tmpToLatitude;
            if (_cursor.isNull(_cursorIndexOfToLatitude)) {
              _tmpToLatitude = null;
            } else {
              _tmpToLatitude = _cursor.getString(_cursorIndexOfToLatitude);
            }
            final String _tmpToLongitude;
            if (_cursor.isNull(_cursorIndexOfToLongitude)) {
              _tmpToLongitude = null;
            } else {
              _tmpToLongitude = _cursor.getString(_cursorIndexOfToLongitude);
            }
            final boolean _tmpAvoidTolls;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAvoidTolls);
            _tmpAvoidTolls = _tmp != 0;
            final boolean _tmpAvoidHighWays;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfAvoidHighWays);
            _tmpAvoidHighWays = _tmp_1 != 0;
            final List<RoomCity> _tmpWaypoints;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfWaypoints)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfWaypoints);
            }
            _tmpWaypoints = __converters.deserializeCities(_tmp_2);
            final boolean _tmpSearchByAddress;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSearchByAddress);
            _tmpSearchByAddress = _tmp_3 != 0;
            final String _tmpStartAddress;
            if (_cursor.isNull(_cursorIndexOfStartAddress)) {
              _tmpStartAddress = null;
            } else {
              _tmpStartAddress = _cursor.getString(_cursorIndexOfStartAddress);
            }
            final String _tmpEndAddress;
            if (_cursor.isNull(_cursorIndexOfEndAddress)) {
              _tmpEndAddress = null;
            } else {
              _tmpEndAddress = _cursor.getString(_cursorIndexOfEndAddress);
            }
            final RoomCity _tmpStartCity;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfStartCity)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfStartCity);
            }
            // Decoding is identical to the list readers. A change to the column mapping has to be
            // repeated here as well.
            _tmpStartCity = __converters.deserializeCity(_tmp_4);
            final RoomCity _tmpEndCity;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfEndCity)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfEndCity);
            }
            _tmpEndCity = __converters.deserializeCity(_tmp_5);
            final boolean _tmpFavourite;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfFavourite);
            _tmpFavourite = _tmp_6 != 0;
            final int _tmpRouteRequestType;
            _tmpRouteRequestType = _cursor.getInt(_cursorIndexOfRouteRequestType);
            final int _tmpRouteType;
            _tmpRouteType = _cursor.getInt(_cursorIndexOfRouteType);
            final int _tmpSelectedRouteIndex;
            _tmpSelectedRouteIndex = _cursor.getInt(_cursorIndexOfSelectedRouteIndex);
            final long _tmpUflPerformTime;
            _tmpUflPerformTime = _cursor.getLong(_cursorIndexOfUflPerformTime);
            final double _tmpUflLat;
            _tmpUflLat = _cursor.getDouble(_cursorIndexOfUflLat);
            final double _tmpUflLng;
            _tmpUflLng = _cursor.getDouble(_cursorIndexOfUflLng);
            final RoomCity _tmpUflCity;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfUflCity)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfUflCity);
            }
            _tmpUflCity = __converters.deserializeCity(_tmp_7);
            final boolean _tmpEnable;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfEnable);
            _tmpEnable = _tmp_8 != 0;
            final Integer _tmpPreviousRouteRequestType;
            if (_cursor.isNull(_cursorIndexOfPreviousRouteRequestType)) {
              _tmpPreviousRouteRequestType = null;
            } else {
              _tmpPreviousRouteRequestType = _cursor.getInt(_cursorIndexOfPreviousRouteRequestType);
            }
            // Builds the one entity from the first row. Any further rows could not appear because
            // of LIMIT 1.
            _result = new RoomDirectionRequest(_tmpId,_tmpCreatedAt,_tmpUpdatedAt,_tmpFromLatitude,_tmpFromLongitude,_tmpToLatitude,_tmpToLongitude,_tmpAvoidTolls,_tmpAvoidHighWays,_tmpWaypoints,_tmpSearchByAddress,_tmpStartAddress,_tmpEndAddress,_tmpStartCity,_tmpEndCity,_tmpFavourite,_tmpRouteRequestType,_tmpRouteType,_tmpSelectedRouteIndex,_tmpUflPerformTime,_tmpUflLat,_tmpUflLng,_tmpUflCity,_tmpEnable,_tmpPreviousRouteRequestType);
          } else {
            // The caller must handle null, for instance before any route has been inserted or
            // after deleteAll.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // A one-shot query is released right after its single run, in the same finally block as
          // the cursor.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Flow of rows whose favourite column is 1, newest first. It re-runs after any write to
  // direction_request, even one that changes no favourite.
  @Override
  public Flow<List<RoomDirectionRequest>> getFavouriteRoutes() {
    // favourite is stored as 1 or 0 by bind, so only rows saved with favourite true match. For
    // example, a route saved with favourite false is left out of every emission.
    final String _sql = "SELECT * from direction_request WHERE favourite = 1 ORDER BY updatedAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tables watched are the same as in getAllRoutes, so deleteAll also refreshes this Flow.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"direction_request"}, new Callable<List<RoomDirectionRequest>>() {
      @Override
      public List<RoomDirectionRequest> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfFromLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLatitude");
          final int _cursorIndexOfFromLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLongitude");
          final int _cursorIndexOfToLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "toLatitude");
          final int _cursorIndexOfToLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "toLongitude");
          final int _cursorIndexOfAvoidTolls = CursorUtil.getColumnIndexOrThrow(_cursor, "avoidTolls");
          final int _cursorIndexOfAvoidHighWays = CursorUtil.getColumnIndexOrThrow(_cursor, "avoidHighWays");
          final int _cursorIndexOfWaypoints = CursorUtil.getColumnIndexOrThrow(_cursor, "waypoints");
          final int _cursorIndexOfSearchByAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "searchByAddress");
          final int _cursorIndexOfStartAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "startAddress");
          final int _cursorIndexOfEndAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "endAddress");
          final int _cursorIndexOfStartCity = CursorUtil.getColumnIndexOrThrow(_cursor, "startCity");
          final int _cursorIndexOfEndCity = CursorUtil.getColumnIndexOrThrow(_cursor, "endCity");
          final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
          final int _cursorIndexOfRouteRequestType = CursorUtil.getColumnIndexOrThrow(_cursor, "routeRequestType");
          final int _cursorIndexOfRouteType = CursorUtil.getColumnIndexOrThrow(_cursor, "routeType");
          final int _cursorIndexOfSelectedRouteIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedRouteIndex");
          final int _cursorIndexOfUflPerformTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uflPerformTime");
          final int _cursorIndexOfUflLat = CursorUtil.getColumnIndexOrThrow(_cursor, "uflLat");
          final int _cursorIndexOfUflLng = CursorUtil.getColumnIndexOrThrow(_cursor, "uflLng");
          final int _cursorIndexOfUflCity = CursorUtil.getColumnIndexOrThrow(_cursor, "uflCity");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final int _cursorIndexOfPreviousRouteRequestType = CursorUtil.getColumnIndexOrThrow(_cursor, "previousRouteRequestType");
          // An empty list means no favourites, including when the table is empty.
          final List<RoomDirectionRequest> _result = new ArrayList<RoomDirectionRequest>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RoomDirectionRequest _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final String _tmpFromLatitude;
            if (_cursor.isNull(_cursorIndexOfFromLatitude)) {
              _tmpFromLatitude = null;
            } else {
              _tmpFromLatitude = _cursor.getString(_cursorIndexOfFromLatitude);
            }
            final String _tmpFromLongitude;
            if (_cursor.isNull(_cursorIndexOfFromLongitude)) {
              _tmpFromLongitude = null;
            } else {
              _tmpFromLongitude = _cursor.getString(_cursorIndexOfFromLongitude);
            }
            final String _tmpToLatitude;
            if (_cursor.isNull(_cursorIndexOfToLatitude)) {
              _tmpToLatitude = null;
            } else {
              _tmpToLatitude = _cursor.getString(_cursorIndexOfToLatitude);
            }
            final String _tmpToLongitude;
            if (_cursor.isNull(_cursorIndexOfToLongitude)) {
              _tmpToLongitude = null;
            } else {
              _tmpToLongitude = _cursor.getString(_cursorIndexOfToLongitude);
            }
            final boolean _tmpAvoidTolls;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAvoidTolls);
            _tmpAvoidTolls = _tmp != 0;
            final boolean _tmpAvoidHighWays;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfAvoidHighWays);
            _tmpAvoidHighWays = _tmp_1 != 0;
            final List<RoomCity> _tmpWaypoints;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfWaypoints)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfWaypoints);
            }
            // Waypoint text is parsed back into a list of RoomCity, the reverse of serializeCities
            // in bind.
            _tmpWaypoints = __converters.deserializeCities(_tmp_2);
            final boolean _tmpSearchByAddress;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSearchByAddress);
            _tmpSearchByAddress = _tmp_3 != 0;
            final String _tmpStartAddress;
            if (_cursor.isNull(_cursorIndexOfStartAddress)) {
              _tmpStartAddress = null;
            } else {
              _tmpStartAddress = _cursor.getString(_cursorIndexOfStartAddress);
            }
            final String _tmpEndAddress;
            if (_cursor.isNull(_cursorIndexOfEndAddress)) {
              _tmpEndAddress = null;
            } else {
              _tmpEndAddress = _cursor.getString(_cursorIndexOfEndAddress);
            }
            final RoomCity _tmpStartCity;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfStartCity)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfStartCity);
            }
            _tmpStartCity = __converters.deserializeCity(_tmp_4);
            final RoomCity _tmpEndCity;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfEndCity)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfEndCity);
            }
            _tmpEndCity = __converters.deserializeCity(_tmp_5);
            final boolean _tmpFavourite;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfFavourite);
            _tmpFavourite = _tmp_6 != 0;
            final int _tmpRouteRequestType;
            _tmpRouteRequestType = _cursor.getInt(_cursorIndexOfRouteRequestType);
            final int _tmpRouteType;
            _tmpRouteType = _cursor.getInt(_cursorIndexOfRouteType);
            final int _tmpSelectedRouteIndex;
            _tmpSelectedRouteIndex = _cursor.getInt(_cursorIndexOfSelectedRouteIndex);
            final long _tmpUflPerformTime;
            _tmpUflPerformTime = _cursor.getLong(_cursorIndexOfUflPerformTime);
            final double _tmpUflLat;
            _tmpUflLat = _cursor.getDouble(_cursorIndexOfUflLat);
            final double _tmpUflLng;
            _tmpUflLng = _cursor.getDouble(_cursorIndexOfUflLng);
            final RoomCity _tmpUflCity;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfUflCity)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfUflCity);
            }
            _tmpUflCity = __converters.deserializeCity(_tmp_7);
            final boolean _tmpEnable;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfEnable);
            _tmpEnable = _tmp_8 != 0;
            final Integer _tmpPreviousRouteRequestType;
            if (_cursor.isNull(_cursorIndexOfPreviousRouteRequestType)) {
              _tmpPreviousRouteRequestType = null;
            } else {
              _tmpPreviousRouteRequestType = _cursor.getInt(_cursorIndexOfPreviousRouteRequestType);
            }
            // Same positional constructor call as the other readers. Changing the entity's
            // parameter order means updating all four copies.
            _item = new RoomDirectionRequest(_tmpId,_tmpCreatedAt,_tmpUpdatedAt,_tmpFromLatitude,_tmpFromLongitude,_tmpToLatitude,_tmpToLongitude,_tmpAvoidTolls,_tmpAvoidHighWays,_tmpWaypoints,_tmpSearchByAddress,_tmpStartAddress,_tmpEndAddress,_tmpStartCity,_tmpEndCity,_tmpFavourite,_tmpRouteRequestType,_tmpRouteType,_tmpSelectedRouteIndex,_tmpUflPerformTime,_tmpUflLat,_tmpUflLng,_tmpUflCity,_tmpEnable,_tmpPreviousRouteRequestType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed on every re-run so that repeated emissions do not hold cursors open.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // As with getAllRoutes, the pooled query is only freed when this Callable is finalized.
        _statement.release();
      }
    });
  }

  // Same query and ordering as getAllRoutes, but returns one snapshot list and does not follow
  // later changes.
  @Override
  public Object getAllRoutesList(final Continuation<? super List<RoomDirectionRequest>> continuation) {
    final String _sql = "SELECT * from direction_request ORDER BY updatedAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Cancelling the calling coroutine cancels this query through the signal.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction. The signal ties the query to the caller's cancellation.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RoomDirectionRequest>>() {
      @Override
      public List<RoomDirectionRequest> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfFromLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLatitude");
          final int _cursorIndexOfFromLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLongitude");
          final int _cursorIndexOfToLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "toLatitude");
          final int _cursorIndexOfToLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "toLongitude");
          final int _cursorIndexOfAvoidTolls = CursorUtil.getColumnIndexOrThrow(_cursor, "avoidTolls");
          final int _cursorIndexOfAvoidHighWays = CursorUtil.getColumnIndexOrThrow(_cursor, "avoidHighWays");
          final int _cursorIndexOfWaypoints = CursorUtil.getColumnIndexOrThrow(_cursor, "waypoints");
          final int _cursorIndexOfSearchByAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "searchByAddress");
          final int _cursorIndexOfStartAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "startAddress");
          final int _cursorIndexOfEndAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "endAddress");
          final int _cursorIndexOfStartCity = CursorUtil.getColumnIndexOrThrow(_cursor, "startCity");
          final int _cursorIndexOfEndCity = CursorUtil.getColumnIndexOrThrow(_cursor, "endCity");
          final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
          final int _cursorIndexOfRouteRequestType = CursorUtil.getColumnIndexOrThrow(_cursor, "routeRequestType");
          final int _cursorIndexOfRouteType = CursorUtil.getColumnIndexOrThrow(_cursor, "routeType");
          final int _cursorIndexOfSelectedRouteIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedRouteIndex");
          final int _cursorIndexOfUflPerformTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uflPerformTime");
          final int _cursorIndexOfUflLat = CursorUtil.getColumnIndexOrThrow(_cursor, "uflLat");
          final int _cursorIndexOfUflLng = CursorUtil.getColumnIndexOrThrow(_cursor, "uflLng");
          final int _cursorIndexOfUflCity = CursorUtil.getColumnIndexOrThrow(_cursor, "uflCity");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final int _cursorIndexOfPreviousRouteRequestType = CursorUtil.getColumnIndexOrThrow(_cursor, "previousRouteRequestType");
          // Sized to the cursor's row count, so an empty table resumes the caller with an empty
          // list.
          final List<RoomDirectionRequest> _result = new ArrayList<RoomDirectionRequest>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RoomDirectionRequest _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final String _tmpFromLatitude;
            if (_cursor.isNull(_cursorIndexOfFromLatitude)) {
              _tmpFromLatitude = null;
            } else {
              _tmpFromLatitude = _cursor.getString(_cursorIndexOfFromLatitude);
            }
            final String _tmpFromLongitude;
            if (_cursor.isNull(_cursorIndexOfFromLongitude)) {
              _tmpFromLongitude = null;
            } else {
              _tmpFromLongitude = _cursor.getString(_cursorIndexOfFromLongitude);
            }
            final String _tmpToLatitude;
            if (_cursor.isNull(_cursorIndexOfToLatitude)) {
              _tmpToLatitude = null;
            } else {
              _tmpToLatitude = _cursor.getString(_cursorIndexOfToLatitude);
            }
            final String _tmpToLongitude;
            if (_cursor.isNull(_cursorIndexOfToLongitude)) {
              _tmpToLongitude = null;
            } else {
              _tmpToLongitude = _cursor.getString(_cursorIndexOfToLongitude);
            }
            final boolean _tmpAvoidTolls;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAvoidTolls);
            _tmpAvoidTolls = _tmp != 0;
            final boolean _tmpAvoidHighWays;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfAvoidHighWays);
            _tmpAvoidHighWays = _tmp_1 != 0;
            final List<RoomCity> _tmpWaypoints;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfWaypoints)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfWaypoints);
            }
            // A NULL cell reaches deserializeCities as null, exactly as in the Flow readers.
            _tmpWaypoints = __converters.deserializeCities(_tmp_2);
            final boolean _tmpSearchByAddress;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSearchByAddress);
            _tmpSearchByAddress = _tmp_3 != 0;
            final String _tmpStartAddress;
            if (_cursor.isNull(_cursorIndexOfStartAddress)) {
              _tmpStartAddress = null;
            } else {
              _tmpStartAddress = _cursor.getString(_cursorIndexOfStartAddress);
            }
            final String _tmpEndAddress;
            if (_cursor.isNull(_cursorIndexOfEndAddress)) {
              _tmpEndAddress = null;
            } else {
              _tmpEndAddress = _cursor.getString(_cursorIndexOfEndAddress);
            }
            final RoomCity _tmpStartCity;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfStartCity)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfStartCity);
            }
            _tmpStartCity = __converters.deserializeCity(_tmp_4);
            final RoomCity _tmpEndCity;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfEndCity)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfEndCity);
            }
            _tmpEndCity = __converters.deserializeCity(_tmp_5);
            final boolean _tmpFavourite;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfFavourite);
            _tmpFavourite = _tmp_6 != 0;
            final int _tmpRouteRequestType;
            _tmpRouteRequestType = _cursor.getInt(_cursorIndexOfRouteRequestType);
            final int _tmpRouteType;
            _tmpRouteType = _cursor.getInt(_cursorIndexOfRouteType);
            final int _tmpSelectedRouteIndex;
            _tmpSelectedRouteIndex = _cursor.getInt(_cursorIndexOfSelectedRouteIndex);
            final long _tmpUflPerformTime;
            _tmpUflPerformTime = _cursor.getLong(_cursorIndexOfUflPerformTime);
            final double _tmpUflLat;
            _tmpUflLat = _cursor.getDouble(_cursorIndexOfUflLat);
            final double _tmpUflLng;
            _tmpUflLng = _cursor.getDouble(_cursorIndexOfUflLng);
            final RoomCity _tmpUflCity;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfUflCity)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfUflCity);
            }
            _tmpUflCity = __converters.deserializeCity(_tmp_7);
            final boolean _tmpEnable;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfEnable);
            _tmpEnable = _tmp_8 != 0;
            final Integer _tmpPreviousRouteRequestType;
            if (_cursor.isNull(_cursorIndexOfPreviousRouteRequestType)) {
              _tmpPreviousRouteRequestType = null;
            } else {
              _tmpPreviousRouteRequestType = _cursor.getInt(_cursorIndexOfPreviousRouteRequestType);
            }
            // Rows arrive newest-updated first, so the list keeps that order as it is filled.
            _item = new RoomDirectionRequest(_tmpId,_tmpCreatedAt,_tmpUpdatedAt,_tmpFromLatitude,_tmpFromLongitude,_tmpToLatitude,_tmpToLongitude,_tmpAvoidTolls,_tmpAvoidHighWays,_tmpWaypoints,_tmpSearchByAddress,_tmpStartAddress,_tmpEndAddress,_tmpStartCity,_tmpEndCity,_tmpFavourite,_tmpRouteRequestType,_tmpRouteType,_tmpSelectedRouteIndex,_tmpUflPerformTime,_tmpUflLat,_tmpUflLng,_tmpUflCity,_tmpEnable,_tmpPreviousRouteRequestType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released after the single run, unlike the Flow readers, which release only in
          // finalize.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Reports that no type converters have to be supplied from outside, since this class creates its
  // own Converters instance in the field above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
