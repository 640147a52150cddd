/*
 * Implements DirectionsRouteDao with Room against the directions_route_data table. The constructor
 * prepares the insert, delete and table-clearing statements once. Each write borrows or uses one
 * of them inside a transaction that commits only on success. Each read takes a pooled query, binds
 * the id, walks the cursor and maps every row into a DirectionsRouteDBData through its
 * three-argument constructor. Every DAO method runs synchronously on the calling thread through
 * the one RoomDatabase passed in.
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

import com.solvefen.Database.DBModels.DirectionsRouteDBData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DirectionsRouteDao_Impl implements DirectionsRouteDao {
  // The single database behind every method; each transaction begins and ends on it.
  private final RoomDatabase __db;

  // Shared by insertAll and insert; its bind step below fills the three columns from one record.
  private final EntityInsertionAdapter<DirectionsRouteDBData> __insertionAdapterOfDirectionsRouteDBData;

  private final EntityDeletionOrUpdateAdapter<DirectionsRouteDBData> __deletionAdapterOfDirectionsRouteDBData;

  // Each SharedSQLiteStatement compiles its SQL once and is lent out through acquire. Callers must
  // release it after use so it can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSearchOnRouteId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSearchOnId;

  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  public DirectionsRouteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDirectionsRouteDBData = new EntityInsertionAdapter<DirectionsRouteDBData>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a new row that breaks a uniqueness constraint does not fail: SQLite
        // removes the conflicting existing row and inserts this one in its place.
        return "INSERT OR REPLACE INTO `directions_route_data` (`id`,`directionRoutesList`,`timeStamp`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DirectionsRouteDBData value) {
        // Indexes are 1-based and follow the column list above. id is always bound as a number, so
        // a record whose id was never set binds 0.
        stmt.bindLong(1, value.getId());
        // Null Strings go through bindNull, so the column stores SQL NULL; the reads below turn
        // NULL back into null.
        if (value.getDirectionRoutesList() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDirectionRoutesList());
        }
        if (value.getTimeStamp() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTimeStamp());
        }
      }
    };
    this.__deletionAdapterOfDirectionsRouteDBData = new EntityDeletionOrUpdateAdapter<DirectionsRouteDBData>(__db) {
      @Override
      public String createQuery() {
        // Deletes by id alone: only getId() is bound, so the record's other fields play no part. A
        // record whose id matches no row deletes nothing.
        return "DELETE FROM `directions_route_data` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DirectionsRouteDBData value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteSearchOnRouteId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // LIKE with a bound integer and no wildcards compares the text forms, so binding 42
        // matches id 42 but not 420.
        final String _query = "DELETE FROM directions_route_data WHERE id LIKE?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSearchOnId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same SQL as the route-id statement above, kept as its own shared statement so each
        // method acquires and releases its own.
        final String _query = "DELETE FROM directions_route_data WHERE id LIKE?";
        return _query;
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so it removes every row of the table.
        final String _query = "DELETE FROM directions_route_data";
        return _query;
      }
    };
  }

  @Override
  public long[] insertAll(final DirectionsRouteDBData... search_history_data_array) {
    // Room's guard that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole batch. If any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row of the batch.
    __db.beginTransaction();
    try {
      // Returns the new row ids in argument order, e.g. three records give an array of three ids.
      // With no arguments the array is empty.
      long[] _result = __insertionAdapterOfDirectionsRouteDBData.insertAndReturnIdsArray(search_history_data_array);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Ending the transaction in finally keeps it from staying open when an insert throws.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final DirectionsRouteDBData products) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single insert still runs in its own transaction and follows the same commit-or-rollback
      // path as insertAll.
      __insertionAdapterOfDirectionsRouteDBData.insert(products);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DirectionsRouteDBData model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the record's id and runs the DELETE. This method returns void, so the count
      // of removed rows goes unused.
      __deletionAdapterOfDirectionsRouteDBData.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSearchOnRouteId(final int ID) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and its only placeholder, index 1, is bound before the transaction
    // begins.
    SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSearchOnRouteId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, ID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction and inside finally, so the shared statement goes back
      // for reuse even when the delete throws.
      __preparedStmtOfDeleteSearchOnRouteId.release(_stmt);
    }
  }

  @Override
  public void deleteSearchOnId(final int id) {
    __db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSearchOnId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the affected row count, which goes unused here, so deleting an
      // id that does not exist is silent.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSearchOnId.release(_stmt);
    }
  }

  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    // Nothing to bind. The table is cleared inside a transaction that rolls back if execution
    // throws.
    SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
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
  public List<DirectionsRouteDBData> getAllDirectionsRouteResults() {
    // Highest id first, e.g. rows with ids 1, 2 and 3 come back as 3, 2, 1.
    final String _sql = "SELECT * FROM directions_route_data ORDER BY id DESC";
    // The 0 is the number of bind arguments. The query object comes from a pool and goes back
    // through release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for no copied cursor and null passes no cancellation signal, so the returned
    // cursor stays open on the database until it is closed below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop. A missing column throws
      // rather than reading the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDirectionRoutesList = CursorUtil.getColumnIndexOrThrow(_cursor, "directionRoutesList");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      // Sized from the row count up front. An empty table gives an empty list, never null.
      final List<DirectionsRouteDBData> _result = new ArrayList<DirectionsRouteDBData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DirectionsRouteDBData _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpDirectionRoutesList;
        // isNull is checked first so that a NULL column becomes a null field.
        if (_cursor.isNull(_cursorIndexOfDirectionRoutesList)) {
          _tmpDirectionRoutesList = null;
        } else {
          _tmpDirectionRoutesList = _cursor.getString(_cursorIndexOfDirectionRoutesList);
        }
        final String _tmpTimeStamp;
        if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
          _tmpTimeStamp = null;
        } else {
          _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
        }
        _item = new DirectionsRouteDBData(_tmpId,_tmpDirectionRoutesList,_tmpTimeStamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to its pool even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DirectionsRouteDBData getSingleDirectionsRouteData(final int ID) {
    // Among rows matching the id, sorts by the stored timeStamp values from largest to smallest
    // and keeps only the first. Text stamps compare character by character.
    final String _sql = "SELECT * FROM directions_route_data WHERE id LIKE ? ORDER BY timestamp DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDirectionRoutesList = CursorUtil.getColumnIndexOrThrow(_cursor, "directionRoutesList");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final DirectionsRouteDBData _result;
      // moveToFirst is false when nothing matches; the method then returns null instead of
      // throwing.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpDirectionRoutesList;
        if (_cursor.isNull(_cursorIndexOfDirectionRoutesList)) {
          _tmpDirectionRoutesList = null;
        } else {
          _tmpDirectionRoutesList = _cursor.getString(_cursorIndexOfDirectionRoutesList);
        }
        final String _tmpTimeStamp;
        if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
          _tmpTimeStamp = null;
        } else {
          _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
        }
        _result = new DirectionsRouteDBData(_tmpId,_tmpDirectionRoutesList,_tmpTimeStamp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DirectionsRouteDBData> getSpecifcRouteData(final int ID) {
    // Uses the same id match as the single-row read but returns every match, in ascending
    // timeStamp order. No match gives an empty list.
    final String _sql = "SELECT * FROM directions_route_data WHERE id LIKE ? ORDER BY timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDirectionRoutesList = CursorUtil.getColumnIndexOrThrow(_cursor, "directionRoutesList");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final List<DirectionsRouteDBData> _result = new ArrayList<DirectionsRouteDBData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DirectionsRouteDBData _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpDirectionRoutesList;
        if (_cursor.isNull(_cursorIndexOfDirectionRoutesList)) {
          _tmpDirectionRoutesList = null;
        } else {
          _tmpDirectionRoutesList = _cursor.getString(_cursorIndexOfDirectionRoutesList);
        }
        final String _tmpTimeStamp;
        if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
          _tmpTimeStamp = null;
        } else {
          _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
        }
        _item = new DirectionsRouteDBData(_tmpId,_tmpDirectionRoutesList,_tmpTimeStamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DirectionsRouteDBData> getItemById(final int route) {
    // Plain equality on id, unlike the LIKE used by the other id queries. The list is empty when
    // no row has this id.
    final String _sql = "SELECT * from directions_route_data WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, route);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDirectionRoutesList = CursorUtil.getColumnIndexOrThrow(_cursor, "directionRoutesList");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final List<DirectionsRouteDBData> _result = new ArrayList<DirectionsRouteDBData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DirectionsRouteDBData _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpDirectionRoutesList;
        if (_cursor.isNull(_cursorIndexOfDirectionRoutesList)) {
          _tmpDirectionRoutesList = null;
        } else {
          _tmpDirectionRoutesList = _cursor.getString(_cursorIndexOfDirectionRoutesList);
        }
        final String _tmpTimeStamp;
        if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
          _tmpTimeStamp = null;
        } else {
          _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
        }
        _item = new DirectionsRouteDBData(_tmpId,_tmpDirectionRoutesList,_tmpTimeStamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list: every column here maps to an int or a String, types Room stores without
  // a converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
