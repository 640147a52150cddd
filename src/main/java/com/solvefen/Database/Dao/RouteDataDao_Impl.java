/*
 * Stores and reads RouteData objects in the route_data table through a Room database. An insertion
 * adapter and a deletion adapter copy entity fields into statement parameters, five reusable
 * shared statements hold fixed delete and update SQL, and four query methods turn cursor rows back
 * into RouteData objects. Each write method begins a transaction on __db, marks it successful only
 * after the statement ran, and ends it in a finally block. Each shared statement is acquired
 * before binding and released after the transaction ends, so the next call can reuse it. Reads
 * resolve all sixteen columns by name and map nullable text columns to Strings, routeId and id to
 * ints, and routeTruncated between 0/1 and a nullable Boolean.
 */
package com.solvefen.Database.Dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvefen.Database.DBModels.RouteData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements RouteDataDao over the one RoomDatabase given to the constructor. Every adapter and
 * shared statement below is built against that same database, so all transactions here are begun
 * and ended on the same object.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RouteDataDao_Impl implements RouteDataDao {
  // Database that owns the transactions and executes every statement and query in this class; set
  // once in the constructor and never replaced.
  private final RoomDatabase __db;

  // Writes whole RouteData rows with INSERT OR REPLACE; used by both insertAll and insert.
  private final EntityInsertionAdapter<RouteData> __insertionAdapterOfRouteData;

  // Deletes a single row matched only by the entity's id; used by delete.
  private final EntityDeletionOrUpdateAdapter<RouteData> __deletionAdapterOfRouteData;

  // Reusable DELETE keyed on routeId with one integer parameter; acquired and released on each
  // deleteSearchOnRouteId call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSearchOnRouteId;

  // Reusable DELETE keyed on id with one integer parameter; acquired and released on each
  // deleteSearchOnId call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSearchOnId;

  // Reusable parameterless DELETE that keeps one routeId per distance/duration group; used by
  // deleteDuplicates.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDuplicates;

  // Reusable parameterless DELETE of every row; used by nukeTable.
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  // Reusable UPDATE that rewrites stoppoints and waypoints for rows matching both routeId and
  // pathName; used by updateStopWayPoints.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStopWayPoints;

  // Only builds the adapters and statement holders. Their SQL comes from createQuery when a
  // statement is acquired, not at construction.
  public RouteDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRouteData = new EntityInsertionAdapter<RouteData>(__db) {
      @Override
      public String createQuery() {
        // The sixteen placeholders follow the column list in order, and bind must fill them in
        // that same order. nullif(?, 0) turns a bound id of 0 into NULL, so an entity whose id was
        // never set is inserted without an explicit key. OR REPLACE makes an insert that collides
        // with an existing key overwrite that row instead of failing.
        return "INSERT OR REPLACE INTO `route_data` (`id`,`routeId`,`pathName`,`originalDistance`,`originalDuration`,`distance`,`duration`,`highResPoints`,`stepsCoords`,`singleRoute`,`waypoints`,`stoppoints`,`timeStamp`,`routeTruncated`,`startPlaceID`,`startIcao`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RouteData value) {
        // The id goes to the nullif placeholder. With id 0 the column receives NULL; with id 7 it
        // receives 7 and replaces any row already holding 7.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRouteId());
        // Each nullable String field follows the same rule: null is bound as SQL NULL and any
        // other value as text. Placeholders 3 to 16 must stay aligned with the column list in
        // createQuery, so adding or moving a column means changing both.
        if (value.getPathName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPathName());
        }
        if (value.getOriginalDistance() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOriginalDistance());
        }
        if (value.getOriginalDuration() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOriginalDuration());
        }
        if (value.getDistance() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDistance());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDuration());
        }
        if (value.getHighResPoints() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHighResPoints());
        }
        if (value.getStepsCoords() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStepsCoords());
        }
        if (value.getSingleRoute() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSingleRoute());
        }
        if (value.getWaypoints() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getWaypoints());
        }
        if (value.getStoppoints() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getStoppoints());
        }
        if (value.getTimeStamp() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTimeStamp());
        }
        // The nullable Boolean is stored as an integer: true becomes 1, false becomes 0 and null
        // stays NULL. Reads undo this by treating any nonzero value as true.
        final Integer _tmp;
        if (value.getRouteTruncated() == null) {
          _tmp = null;
        } else {
          _tmp = value.getRouteTruncated() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp);
        }
        if (value.getStartPlaceID() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getStartPlaceID());
        }
        if (value.getStartIcao() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getStartIcao());
        }
      }
    };
    this.__deletionAdapterOfRouteData = new EntityDeletionOrUpdateAdapter<RouteData>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id alone, so every other field of the passed object is ignored when
        // deleting.
        return "DELETE FROM `route_data` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RouteData value) {
        // An object whose id is still 0 matches no row here unless a row with id 0 exists.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteSearchOnRouteId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The integer parameter is compared with LIKE. In SQLite both sides are compared as text,
        // and the bound number contains no wildcard, so 12 matches a routeId of 12 but not 123 or
        // 112.
        final String _query = "DELETE FROM route_data WHERE routeId LIKE?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSearchOnId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same LIKE comparison as the routeId delete, applied to the id column: binding 5 removes
        // only the row whose id reads as "5".
        final String _query = "DELETE FROM route_data WHERE id LIKE?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDuplicates = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // For each group of rows sharing the same distance and duration text, the smallest routeId
        // is kept. Rows whose routeId is not one of those minimums are deleted. Example: rows
        // (routeId 1, 10, 5), (2, 10, 5) and (3, 20, 7) give minimums {1, 3}, so only the row with
        // routeId 2 is removed. A routeId that is the minimum of any group keeps all of its rows,
        // and rows with NULL distance or duration form one group together.
        final String _query = "DELETE FROM route_data WHERE routeId NOT IN (SELECT MIN(routeId) FROM route_data GROUP BY distance, duration)";
        return _query;
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row in route_data. It has no parameters, so nukeTable acquires and runs it
        // without binding anything.
        final String _query = "DELETE FROM route_data";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStopWayPoints = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter order is stoppoints, waypoints, routeId, pathName; updateStopWayPoints binds
        // stopPoints first even though its own argument list puts wayPoints first.
        final String _query = "UPDATE route_data SET stoppoints =?, waypoints =? WHERE routeId =? AND pathName =?";
        return _query;
      }
    };
  }

  @Override
  public long[] insertAll(final RouteData... model) {
    // Rejects the call when it runs inside a suspending transaction. The blocking transaction
    // calls below must not be mixed with one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per element, in the order of the varargs array; an empty array inserts
      // nothing and yields an empty result.
      long[] _result = __insertionAdapterOfRouteData.insertAndReturnIdsArray(model);
      // Reached only if every insert succeeded. If any insert throws, the flag is never set and
      // endTransaction rolls back all rows of this call together.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final RouteData products) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same write as insertAll for a single object, but the new row id is not returned to the
      // caller.
      __insertionAdapterOfRouteData.insert(products);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final RouteData model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the id-keyed DELETE; the number of rows removed is discarded, so deleting an object
      // with no matching row completes silently.
      __deletionAdapterOfRouteData.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSearchOnRouteId(final int routeId) {
    __db.assertNotSuspendingTransaction();
    // The statement must be acquired before its parameter is bound. The finally block releases it
    // after the transaction ends so the holder can hand it out again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSearchOnRouteId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, routeId);
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded; zero matches is not treated as an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement stays reserved until the transaction
      // is fully finished, even when the delete throws.
      __preparedStmtOfDeleteSearchOnRouteId.release(_stmt);
    }
  }

  @Override
  public void deleteSearchOnId(final int id) {
    __db.assertNotSuspendingTransaction();
    // Same acquire, bind, execute and release sequence as deleteSearchOnRouteId, with the value
    // bound to the id comparison.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSearchOnId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSearchOnId.release(_stmt);
    }
  }

  @Override
  public void deleteDuplicates() {
    __db.assertNotSuspendingTransaction();
    // No parameters to bind, so the statement is acquired and executed directly within the
    // transaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDuplicates.acquire();
    __db.beginTransaction();
    try {
      // The whole duplicate removal is one SQL statement, and the transaction makes it commit or
      // roll back as a unit.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDuplicates.release(_stmt);
    }
  }

  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    // Clears the table in one statement inside a transaction. Nothing is returned, so callers
    // cannot tell how many rows were removed.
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
  public void updateStopWayPoints(final int routeId, final String pathName,
      final String wayPoints, final String stopPoints) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStopWayPoints.acquire();
    int _argIndex = 1;
    // Binds the new stoppoints value to placeholder 1; a null argument writes SQL NULL into the
    // column.
    if (stopPoints == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, stopPoints);
    }
    _argIndex = 2;
    // Binds the new waypoints value to placeholder 2; a null argument clears the column to NULL.
    if (wayPoints == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, wayPoints);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, routeId);
    _argIndex = 4;
    // A null pathName binds NULL, and since "pathName = NULL" is never true in SQL, that call
    // updates no rows at all.
    if (pathName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pathName);
    }
    __db.beginTransaction();
    try {
      // Rows matching both routeId and pathName are all updated; zero matching rows leaves the
      // table unchanged without error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStopWayPoints.release(_stmt);
    }
  }

  @Override
  public List<RouteData> getAllRouteResults() {
    // Highest id first. This is the only read here ordered by id instead of timestamp.
    final String _sql = "SELECT * FROM route_data ORDER BY id DESC";
    // The query takes no parameters, so the statement is acquired with an argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Passing false asks DBUtil not to copy the cursor, so the loop below reads the database
    // cursor directly and must close it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop. A missing column makes
      // getColumnIndexOrThrow throw instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeId");
      final int _cursorIndexOfPathName = CursorUtil.getColumnIndexOrThrow(_cursor, "pathName");
      final int _cursorIndexOfOriginalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "originalDistance");
      final int _cursorIndexOfOriginalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "originalDuration");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfHighResPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "highResPoints");
      final int _cursorIndexOfStepsCoords = CursorUtil.getColumnIndexOrThrow(_cursor, "stepsCoords");
      final int _cursorIndexOfSingleRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "singleRoute");
      final int _cursorIndexOfWaypoints = CursorUtil.getColumnIndexOrThrow(_cursor, "waypoints");
      final int _cursorIndexOfStoppoints = CursorUtil.getColumnIndexOrThrow(_cursor, "stoppoints");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfRouteTruncated = CursorUtil.getColumnIndexOrThrow(_cursor, "routeTruncated");
      final int _cursorIndexOfStartPlaceID = CursorUtil.getColumnIndexOrThrow(_cursor, "startPlaceID");
      final int _cursorIndexOfStartIcao = CursorUtil.getColumnIndexOrThrow(_cursor, "startIcao");
      // Sized from the cursor's row count; an empty table gives an empty list, never null.
      final List<RouteData> _result = new ArrayList<RouteData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _tmpRouteId;
        // routeId is read as a plain int with no null check, so a NULL in that column would come
        // back as 0.
        _tmpRouteId = _cursor.getInt(_cursorIndexOfRouteId);
        final String _tmpPathName;
        if (_cursor.isNull(_cursorIndexOfPathName)) {
          _tmpPathName = null;
        } else {
          _tmpPathName = _cursor.getString(_cursorIndexOfPathName);
        }
        final String _tmpOriginalDistance;
        if (_cursor.isNull(_cursorIndexOfOriginalDistance)) {
          _tmpOriginalDistance = null;
        } else {
          _tmpOriginalDistance = _cursor.getString(_cursorIndexOfOriginalDistance);
        }
        final String _tmpOriginalDuration;
        if (_cursor.isNull(_cursorIndexOfOriginalDuration)) {
          _tmpOriginalDuration = null;
        } else {
          _tmpOriginalDuration = _cursor.getString(_cursorIndexOfOriginalDuration);
        }
        final String _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getString(_cursorIndexOfDistance);
        }
        final String _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        }
        final String _tmpHighResPoints;
        if (_cursor.isNull(_cursorIndexOfHighResPoints)) {
          _tmpHighResPoints = null;
        } else {
          _tmpHighResPoints = _cursor.getString(_cursorIndexOfHighResPoints);
        }
        final String _tmpStepsCoords;
        if (_cursor.isNull(_cursorIndexOfStepsCoords)) {
          _tmpStepsCoords = null;
        } else {
          _tmpStepsCoords = _cursor.getString(_cursorIndexOfStepsCoords);
        }
        final String _tmpSingleRoute;
        if (_cursor.isNull(_cursorIndexOfSingleRoute)) {
          _tmpSingleRoute = null;
        } else {
          _tmpSingleRoute = _cursor.getString(_cursorIndexOfSingleRoute);
        }
        final String _tmpWaypoints;
        if (_cursor.isNull(_cursorIndexOfWaypoints)) {
          _tmpWaypoints = null;
        } else {
          _tmpWaypoints = _cursor.getString(_cursorIndexOfWaypoints);
        }
        final String _tmpStoppoints;
        if (_cursor.isNull(_cursorIndexOfStoppoints)) {
          _tmpStoppoints = null;
        } else {
          _tmpStoppoints = _cursor.getString(_cursorIndexOfStoppoints);
        }
        final String _tmpTimeStamp;
        if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
          _tmpTimeStamp = null;
        } else {
          _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
        }
        final Boolean _tmpRouteTruncated;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfRouteTruncated)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfRouteTruncated);
        }
        // Any nonzero stored value maps to true, 0 to false, and NULL to a null Boolean.
        _tmpRouteTruncated = _tmp == null ? null : _tmp != 0;
        final String _tmpStartPlaceID;
        if (_cursor.isNull(_cursorIndexOfStartPlaceID)) {
          _tmpStartPlaceID = null;
        } else {
          _tmpStartPlaceID = _cursor.getString(_cursorIndexOfStartPlaceID);
        }
        final String _tmpStartIcao;
        if (_cursor.isNull(_cursorIndexOfStartIcao)) {
          _tmpStartIcao = null;
        } else {
          _tmpStartIcao = _cursor.getString(_cursorIndexOfStartIcao);
        }
        // The row id is not a constructor argument; it is applied with setId right after
        // construction.
        final RouteData _item = new RouteData(_tmpRouteId,_tmpPathName,_tmpDistance,_tmpDuration,_tmpOriginalDistance,_tmpOriginalDuration,_tmpHighResPoints,_tmpStepsCoords,_tmpSingleRoute,_tmpWaypoints,_tmpStoppoints,_tmpTimeStamp,_tmpStartIcao,_tmpStartPlaceID,_tmpRouteTruncated);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query statement returned for reuse even if reading a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RouteData getSingleRouteData(final int routeID) {
    // Returns at most one row: the match with the greatest timestamp. timeStamp is written as
    // text, so the ordering compares strings character by character. SQLite matches the column
    // name case-insensitively, so timestamp refers to timeStamp.
    final String _sql = "SELECT * FROM route_data WHERE routeId LIKE ? ORDER BY timestamp DESC LIMIT 1";
    // One parameter is declared here and bound just below before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, routeID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeId");
      final int _cursorIndexOfPathName = CursorUtil.getColumnIndexOrThrow(_cursor, "pathName");
      final int _cursorIndexOfOriginalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "originalDistance");
      final int _cursorIndexOfOriginalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "originalDuration");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfHighResPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "highResPoints");
      final int _cursorIndexOfStepsCoords = CursorUtil.getColumnIndexOrThrow(_cursor, "stepsCoords");
      final int _cursorIndexOfSingleRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "singleRoute");
      final int _cursorIndexOfWaypoints = CursorUtil.getColumnIndexOrThrow(_cursor, "waypoints");
      final int _cursorIndexOfStoppoints = CursorUtil.getColumnIndexOrThrow(_cursor, "stoppoints");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfRouteTruncated = CursorUtil.getColumnIndexOrThrow(_cursor, "routeTruncated");
      final int _cursorIndexOfStartPlaceID = CursorUtil.getColumnIndexOrThrow(_cursor, "startPlaceID");
      final int _cursorIndexOfStartIcao = CursorUtil.getColumnIndexOrThrow(_cursor, "startIcao");
      final RouteData _result;
      // moveToFirst is false when nothing matched, which leads to the null return below.
      if(_cursor.moveToFirst()) {
        final int _tmpRouteId;
        _tmpRouteId = _cursor.getInt(_cursorIndexOfRouteId);
        final String _tmpPathName;
        if (_cursor.isNull(_cursorIndexOfPathName)) {
          _tmpPathName = null;
        } else {
          _tmpPathName = _cursor.getString(_cursorIndexOfPathName);
        }
        final String _tmpOriginalDistance;
        if (_cursor.isNull(_cursorIndexOfOriginalDistance)) {
          _tmpOriginalDistance = null;
        } else {
          _tmpOriginalDistance = _cursor.getString(_cursorIndexOfOriginalDistance);
        }
        final String _tmpOriginalDuration;
        if (_cursor.isNull(_cursorIndexOfOriginalDuration)) {
          _tmpOriginalDuration = null;
        } else {
          _tmpOriginalDuration = _cursor.getString(_cursorIndexOfOriginalDuration);
        }
        final String _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getString(_cursorIndexOfDistance);
        }
        final String _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        }
        final String _tmpHighResPoints;
        if (_cursor.isNull(_cursorIndexOfHighResPoints)) {
          _tmpHighResPoints = null;
        } else {
          _tmpHighResPoints = _cursor.getString(_cursorIndexOfHighResPoints);
        }
        final String _tmpStepsCoords;
        if (_cursor.isNull(_cursorIndexOfStepsCoords)) {
          _tmpStepsCoords = null;
        } else {
          _tmpStepsCoords = _cursor.getString(_cursorIndexOfStepsCoords);
        }
        final String _tmpSingleRoute;
        if (_cursor.isNull(_cursorIndexOfSingleRoute)) {
          _tmpSingleRoute = null;
        } else {
          _tmpSingleRoute = _cursor.getString(_cursorIndexOfSingleRoute);
        }
        final String _tmpWaypoints;
        if (_cursor.isNull(_cursorIndexOfWaypoints)) {
          _tmpWaypoints = null;
        } else {
          _tmpWaypoints = _cursor.getString(_cursorIndexOfWaypoints);
        }
        final String _tmpStoppoints;
        if (_cursor.isNull(_cursorIndexOfStoppoints)) {
          _tmpStoppoints = null;
        } else {
          _tmpStoppoints = _cursor.getString(_cursorIndexOfStoppoints);
        }
        final String _tmpTimeStamp;
        if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
          _tmpTimeStamp = null;
        } else {
          _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
        }
        final Boolean _tmpRouteTruncated;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfRouteTruncated)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfRouteTruncated);
        }
        _tmpRouteTruncated = _tmp == null ? null : _tmp != 0;
        final String _tmpStartPlaceID;
        if (_cursor.isNull(_cursorIndexOfStartPlaceID)) {
          _tmpStartPlaceID = null;
        } else {
          _tmpStartPlaceID = _cursor.getString(_cursorIndexOfStartPlaceID);
        }
        final String _tmpStartIcao;
        if (_cursor.isNull(_cursorIndexOfStartIcao)) {
          _tmpStartIcao = null;
        } else {
          _tmpStartIcao = _cursor.getString(_cursorIndexOfStartIcao);
        }
        // Built from the single row that LIMIT 1 leaves, using the same argument order as the list
        // readers.
        _result = new RouteData(_tmpRouteId,_tmpPathName,_tmpDistance,_tmpDuration,_tmpOriginalDistance,_tmpOriginalDuration,_tmpHighResPoints,_tmpStepsCoords,_tmpSingleRoute,_tmpWaypoints,_tmpStoppoints,_tmpTimeStamp,_tmpStartIcao,_tmpStartPlaceID,_tmpRouteTruncated);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        // No row has this routeId, so callers get null rather than an empty object.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RouteData> getSpecifcRouteData(final int routeID) {
    // Returns every row whose routeId matches as text, ordered by timestamp ascending by string
    // comparison, so the oldest text value comes first.
    final String _sql = "SELECT * FROM route_data WHERE routeId LIKE ? ORDER BY timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, routeID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeId");
      final int _cursorIndexOfPathName = CursorUtil.getColumnIndexOrThrow(_cursor, "pathName");
      final int _cursorIndexOfOriginalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "originalDistance");
      final int _cursorIndexOfOriginalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "originalDuration");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfHighResPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "highResPoints");
      final int _cursorIndexOfStepsCoords = CursorUtil.getColumnIndexOrThrow(_cursor, "stepsCoords");
      final int _cursorIndexOfSingleRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "singleRoute");
      final int _cursorIndexOfWaypoints = CursorUtil.getColumnIndexOrThrow(_cursor, "waypoints");
      final int _cursorIndexOfStoppoints = CursorUtil.getColumnIndexOrThrow(_cursor, "stoppoints");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfRouteTruncated = CursorUtil.getColumnIndexOrThrow(_cursor, "routeTruncated");
      final int _cursorIndexOfStartPlaceID = CursorUtil.getColumnIndexOrThrow(_cursor, "startPlaceID");
      final int _cursorIndexOfStartIcao = CursorUtil.getColumnIndexOrThrow(_cursor, "startIcao");
      // Like the other list readers, an absent routeId yields an empty list rather than null.
      final List<RouteData> _result = new ArrayList<RouteData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _tmpRouteId;
        _tmpRouteId = _cursor.getInt(_cursorIndexOfRouteId);
        final String _tmpPathName;
        if (_cursor.isNull(_cursorIndexOfPathName)) {
          _tmpPathName = null;
        } else {
          _tmpPathName = _cursor.getString(_cursorIndexOfPathName);
        }
        final String _tmpOriginalDistance;
        if (_cursor.isNull(_cursorIndexOfOriginalDistance)) {
          _tmpOriginalDistance = null;
        } else {
          _tmpOriginalDistance = _cursor.getString(_cursorIndexOfOriginalDistance);
        }
        final String _tmpOriginalDuration;
        if (_cursor.isNull(_cursorIndexOfOriginalDuration)) {
          _tmpOriginalDuration = null;
        } else {
          _tmpOriginalDuration = _cursor.getString(_cursorIndexOfOriginalDuration);
        }
        final String _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getString(_cursorIndexOfDistance);
        }
        final String _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        }
        final String _tmpHighResPoints;
        if (_cursor.isNull(_cursorIndexOfHighResPoints)) {
          _tmpHighResPoints = null;
        } else {
          _tmpHighResPoints = _cursor.getString(_cursorIndexOfHighResPoints);
        }
        final String _tmpStepsCoords;
        if (_cursor.isNull(_cursorIndexOfStepsCoords)) {
          _tmpStepsCoords = null;
        } else {
          _tmpStepsCoords = _cursor.getString(_cursorIndexOfStepsCoords);
        }
        final String _tmpSingleRoute;
        if (_cursor.isNull(_cursorIndexOfSingleRoute)) {
          _tmpSingleRoute = null;
        } else {
          _tmpSingleRoute = _cursor.getString(_cursorIndexOfSingleRoute);
        }
        final String _tmpWaypoints;
        if (_cursor.isNull(_cursorIndexOfWaypoints)) {
          _tmpWaypoints = null;
        } else {
          _tmpWaypoints = _cursor.getString(_cursorIndexOfWaypoints);
        }
        final String _tmpStoppoints;
        if (_cursor.isNull(_cursorIndexOfStoppoints)) {
          _tmpStoppoints = null;
        } else {
          _tmpStoppoints = _cursor.getString(_cursorIndexOfStoppoints);
        }
        final String _tmpTimeStamp;
        if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
          _tmpTimeStamp = null;
        } else {
          _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
        }
        final Boolean _tmpRouteTruncated;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfRouteTruncated)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfRouteTruncated);
        }
        _tmpRouteTruncated = _tmp == null ? null : _tmp != 0;
        final String _tmpStartPlaceID;
        if (_cursor.isNull(_cursorIndexOfStartPlaceID)) {
          _tmpStartPlaceID = null;
        } else {
          _tmpStartPlaceID = _cursor.getString(_cursorIndexOfStartPlaceID);
        }
        final String _tmpStartIcao;
        if (_cursor.isNull(_cursorIndexOfStartIcao)) {
          _tmpStartIcao = null;
        } else {
          _tmpStartIcao = _cursor.getString(_cursorIndexOfStartIcao);
        }
        // Each row becomes its own RouteData, with id set afterwards from the id column.
        final RouteData _item = new RouteData(_tmpRouteId,_tmpPathName,_tmpDistance,_tmpDuration,_tmpOriginalDistance,_tmpOriginalDuration,_tmpHighResPoints,_tmpStepsCoords,_tmpSingleRoute,_tmpWaypoints,_tmpStoppoints,_tmpTimeStamp,_tmpStartIcao,_tmpStartPlaceID,_tmpRouteTruncated);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RouteData> getItemById(final int route) {
    // Uses plain equality rather than LIKE and has no ORDER BY, so the row order is whatever
    // SQLite returns.
    final String _sql = "SELECT * from route_data WHERE routeId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, route);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeId");
      final int _cursorIndexOfPathName = CursorUtil.getColumnIndexOrThrow(_cursor, "pathName");
      final int _cursorIndexOfOriginalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "originalDistance");
      final int _cursorIndexOfOriginalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "originalDuration");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfHighResPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "highResPoints");
      final int _cursorIndexOfStepsCoords = CursorUtil.getColumnIndexOrThrow(_cursor, "stepsCoords");
      final int _cursorIndexOfSingleRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "singleRoute");
      final int _cursorIndexOfWaypoints = CursorUtil.getColumnIndexOrThrow(_cursor, "waypoints");
      final int _cursorIndexOfStoppoints = CursorUtil.getColumnIndexOrThrow(_cursor, "stoppoints");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfRouteTruncated = CursorUtil.getColumnIndexOrThrow(_cursor, "routeTruncated");
      final int _cursorIndexOfStartPlaceID = CursorUtil.getColumnIndexOrThrow(_cursor, "startPlaceID");
      final int _cursorIndexOfStartIcao = CursorUtil.getColumnIndexOrThrow(_cursor, "startIcao");
      // The returned list holds every row with that routeId; none matching gives an empty list.
      final List<RouteData> _result = new ArrayList<RouteData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _tmpRouteId;
        _tmpRouteId = _cursor.getInt(_cursorIndexOfRouteId);
        final String _tmpPathName;
        if (_cursor.isNull(_cursorIndexOfPathName)) {
          _tmpPathName = null;
        } else {
          _tmpPathName = _cursor.getString(_cursorIndexOfPathName);
        }
        final String _tmpOriginalDistance;
        if (_cursor.isNull(_cursorIndexOfOriginalDistance)) {
          _tmpOriginalDistance = null;
        } else {
          _tmpOriginalDistance = _cursor.getString(_cursorIndexOfOriginalDistance);
        }
        final String _tmpOriginalDuration;
        if (_cursor.isNull(_cursorIndexOfOriginalDuration)) {
          _tmpOriginalDuration = null;
        } else {
          _tmpOriginalDuration = _cursor.getString(_cursorIndexOfOriginalDuration);
        }
        final String _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getString(_cursorIndexOfDistance);
        }
        final String _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        }
        final String _tmpHighResPoints;
        if (_cursor.isNull(_cursorIndexOfHighResPoints)) {
          _tmpHighResPoints = null;
        } else {
          _tmpHighResPoints = _cursor.getString(_cursorIndexOfHighResPoints);
        }
        final String _tmpStepsCoords;
        if (_cursor.isNull(_cursorIndexOfStepsCoords)) {
          _tmpStepsCoords = null;
        } else {
          _tmpStepsCoords = _cursor.getString(_cursorIndexOfStepsCoords);
        }
        final String _tmpSingleRoute;
        if (_cursor.isNull(_cursorIndexOfSingleRoute)) {
          _tmpSingleRoute = null;
        } else {
          _tmpSingleRoute = _cursor.getString(_cursorIndexOfSingleRoute);
        }
        final String _tmpWaypoints;
        if (_cursor.isNull(_cursorIndexOfWaypoints)) {
          _tmpWaypoints = null;
        } else {
          _tmpWaypoints = _cursor.getString(_cursorIndexOfWaypoints);
        }
        final String _tmpStoppoints;
        if (_cursor.isNull(_cursorIndexOfStoppoints)) {
          _tmpStoppoints = null;
        } else {
          _tmpStoppoints = _cursor.getString(_cursorIndexOfStoppoints);
        }
        final String _tmpTimeStamp;
        if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
          _tmpTimeStamp = null;
        } else {
          _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
        }
        final Boolean _tmpRouteTruncated;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfRouteTruncated)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfRouteTruncated);
        }
        _tmpRouteTruncated = _tmp == null ? null : _tmp != 0;
        final String _tmpStartPlaceID;
        if (_cursor.isNull(_cursorIndexOfStartPlaceID)) {
          _tmpStartPlaceID = null;
        } else {
          _tmpStartPlaceID = _cursor.getString(_cursorIndexOfStartPlaceID);
        }
        final String _tmpStartIcao;
        if (_cursor.isNull(_cursorIndexOfStartIcao)) {
          _tmpStartIcao = null;
        } else {
          _tmpStartIcao = _cursor.getString(_cursorIndexOfStartIcao);
        }
        // Same field mapping as the other readers, so a column change must be mirrored in all four
        // of them.
        final RouteData _item = new RouteData(_tmpRouteId,_tmpPathName,_tmpDistance,_tmpDuration,_tmpOriginalDistance,_tmpOriginalDuration,_tmpHighResPoints,_tmpStepsCoords,_tmpSingleRoute,_tmpWaypoints,_tmpStoppoints,_tmpTimeStamp,_tmpStartIcao,_tmpStartPlaceID,_tmpRouteTruncated);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      // The cursor and query statement are released in the finally block before the caller uses
      // this list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column is mapped inline here: strings as text, ints as
  // longs and the Boolean as 0/1. No type converter class is involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
