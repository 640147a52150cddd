/*
 * Stores and reads saved route searches in the search_history_data table, turning each DAO call
 * into SQL on the RoomDatabase passed to the constructor. Writes go through an insertion adapter,
 * a deletion adapter and a set of reusable update and delete statements. Each write runs in its
 * own transaction, which is marked successful only after its statement executes. Reads take a
 * pooled query, look up column indexes by name, and map every row into a SearchHistoryDBData,
 * turning stored 0/1 integers back into nullable Booleans. Two reads return LiveData that re-run
 * their query while observed, whenever this database reports a change to the table, so writes made
 * here refresh those observers.
 */
package com.solvefen.Database.Dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvefen.Database.DBModels.SearchHistoryDBData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Unchecked and deprecation warnings are silenced for the whole class, so a new unchecked cast or
 * deprecated call added here will not be flagged by the compiler.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchHistoryDao_Impl implements SearchHistoryDao {
  // Every adapter, shared statement and query below is bound to this one database. Its transaction
  // calls and its invalidation tracker are also what the LiveData reads depend on to notice
  // changes.
  private final RoomDatabase __db;

  // Used only by insertAll. It maps all 23 columns of a SearchHistoryDBData to statement
  // parameters, in the column order written in its INSERT text.
  private final EntityInsertionAdapter<SearchHistoryDBData> __insertionAdapterOfSearchHistoryDBData;

  // Despite the update-capable type, it serves only delete(), and it matches rows on the id column
  // alone.
  private final EntityDeletionOrUpdateAdapter<SearchHistoryDBData> __deletionAdapterOfSearchHistoryDBData;

  // Single-column startName update keyed by id. Both updateSearch(int, String) and
  // updateStartLocSearch use it. If both run at once, Room hands the second caller a freshly
  // compiled statement instead of making it wait.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSearch;

  // Backs only the six-argument updateSearch, which changes five columns of one row in a single
  // statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSearch_1;

  // Backs only the three-argument updateSearch. It touches nothing but stoppoints and waypoints.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSearch_2;

  // Unfiltered delete shared by deleteAll and nukeTable, so the two methods have the same effect
  // on the table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSearch;

  // Updates the removed and selected route columns together, so one call never leaves just one of
  // them changed.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSelectedAndRemoved;

  // Writes weatherJson and timeStamp as a pair for one id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateWeatherJson;

  // Writes both ICAO columns for one id in a single statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateIcao;

  // Builds every adapter and shared statement up front, but no SQL is compiled yet. Each
  // createQuery is only asked for its text when its statement is first acquired, so building this
  // object does not touch the database.
  public SearchHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchHistoryDBData = new EntityInsertionAdapter<SearchHistoryDBData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `search_history_data` (`id`,`startName`,`startAddress`,`endName`,`endAddress`,`compareRoutes`,`fromAdapter`,`waypoints`,`stoppoints`,`result`,`routesList`,`favorite`,`removedRoutes`,`selectedRoute`,`weatherJson`,`timeStamp`,`startPlaceID`,`endPlaceId`,`startIcao`,`endIcao`,`activityType`,`jsonStation`,`radius`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistoryDBData value) {
        // Parameter numbers here must stay in step with the column list in createQuery, one
        // position per column. The id goes first with no null branch; 0 is the value the nullif
        // above turns into NULL.
        stmt.bindLong(1, value.getId());
        if (value.getStartName() == null) {
          // A null String has to be bound with bindNull. Each optional text column below makes the
          // same null-or-string choice, so a null field is stored as SQL NULL and not as an empty
          // string.
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStartName());
        }
        if (value.getStartAddress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStartAddress());
        }
        if (value.getEndName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEndName());
        }
        if (value.getEndAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEndAddress());
        }
        final Integer _tmp;
        // Nullable Booleans are stored as 1, 0 or NULL, so a row can keep "unknown" apart from
        // false. The read paths reverse this, with any non-zero value meaning true.
        _tmp = value.getCompareRoutes() == null ? null : (value.getCompareRoutes() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        final Integer _tmp_1;
        _tmp_1 = value.getFromAdapter() == null ? null : (value.getFromAdapter() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        // Waypoints and stoppoints are stored as the exact strings given. The LIKE lookups in
        // getSearchResults, getSpecifcRouteData and getCurrentId only find this row if callers
        // pass matching text later.
        if (value.getWaypoints() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getWaypoints());
        }
        if (value.getStoppoints() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStoppoints());
        }
        if (value.getResult() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getResult());
        }
        // routesList is written here like any other column. On the read side it is not a
        // constructor argument and is applied through setRoutesList after the object is built.
        if (value.getRoutesList() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRoutesList());
        }
        final Integer _tmp_2;
        // Favorite uses the same 1/0/NULL encoding. The favourites queries filter on favorite = 1,
        // so a NULL here keeps the row out of them just as false does.
        _tmp_2 = value.getFavorite() == null ? null : (value.getFavorite() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_2);
        }
        if (value.getRemovedRoutes() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRemovedRoutes());
        }
        if (value.getSelectedRoute() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSelectedRoute());
        }
        // weatherJson and timeStamp are written here on insert and can later be overwritten as a
        // pair by updateWeatherJson without touching the other columns.
        if (value.getWeatherJson() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getWeatherJson());
        }
        if (value.getTimeStamp() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTimeStamp());
        }
        if (value.getStartPlaceID() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getStartPlaceID());
        }
        if (value.getEndPlaceId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getEndPlaceId());
        }
        // The ICAO codes stored here can be replaced afterwards by updateIcao, which always sets
        // both columns at once.
        if (value.getStartIcao() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getStartIcao());
        }
        if (value.getEndIcao() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getEndIcao());
        }
        if (value.getActivityType() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getActivityType());
        }
        if (value.getJsonStation() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getJsonStation());
        }
        // Radius is bound as a number with no null branch, unlike the other optional fields, so it
        // is always written as a value.
        stmt.bindLong(23, value.getRadius());
      }
    };
    // Only the id of the object passed in matters: every other field is ignored. An object whose
    // id matches no row deletes nothing.
    this.__deletionAdapterOfSearchHistoryDBData = new EntityDeletionOrUpdateAdapter<SearchHistoryDBData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `search_history_data` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistoryDBData value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfUpdateSearch = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE search_history_data SET startName =? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSearch_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order for the six-argument updateSearch: 1 startName, 2 startAddress, 3
        // stoppoints, 4 waypoints, 5 result, 6 id.
        final String _query = "UPDATE search_history_data SET startName =?,startAddress =? , stoppoints =?, waypoints =?, result =? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSearch_2 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is stoppoints and 2 is waypoints, then the id. The binding method has to
        // follow this order, not its own parameter order.
        final String _query = "UPDATE search_history_data SET stoppoints =?, waypoints =? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Having no WHERE clause, this removes every row in one statement. Its text is fixed, so
        // the shared statement needs no binding.
        final String _query = "DELETE FROM search_history_data";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSearch = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM search_history_data WHERE id LIKE?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSelectedAndRemoved = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE search_history_data SET removedRoutes =?, selectedRoute =? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWeatherJson = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE search_history_data SET weatherJson =?, timeStamp =? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIcao = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE search_history_data SET startIcao =?, endIcao =? WHERE id = ?";
        return _query;
      }
    };
  }

  // Inserts all given models in one transaction, so either every row is written or, if any insert
  // throws, none is kept. The returned array holds one row id per model in argument order. Called
  // with no models, it returns an empty array.
  @Override
  public long[] insertAll(final SearchHistoryDBData... models) {
    // Room fails fast here if this blocking method is called inside a suspending transaction. Each
    // public method in this class starts with the same check.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each model is bound through the adapter's bind and executed with OR REPLACE. The returned
      // ids are SQLite row ids as longs, while reads below hand ids back as int.
      long[] _result = __insertionAdapterOfSearchHistoryDBData.insertAndReturnIdsArray(models);
      // Success is marked only after every insert has run. An exception skips this line, and
      // endTransaction then rolls the whole batch back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs whatever happens, committing if marked successful and rolling back otherwise. Once
      // the outermost transaction ends, Room's invalidation tracker checks for changed tables, and
      // that is what refreshes the LiveData queries.
      __db.endTransaction();
    }
  }

  // Deletes the row with the model's id inside a transaction. The affected-row count from handle
  // is thrown away, so deleting a row that is already gone is silently a no-op.
  @Override
  public void delete(final SearchHistoryDBData model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSearchHistoryDBData.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Sets only startName on the row with the given id. A null startCity writes SQL NULL and does
  // not leave the column as it was.
  @Override
  public void updateSearch(final int id, final String startCity) {
    __db.assertNotSuspendingTransaction();
    // acquire gives out the shared compiled statement, or a fresh one if another caller holds it.
    // The finally block must release it, or every later caller keeps getting newly compiled
    // copies.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSearch.acquire();
    int _argIndex = 1;
    if (startCity == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, startCity);
    }
    // The id is bound last because it fills the WHERE placeholder, which comes after the SET
    // values.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // The row count from executeUpdateDelete is ignored, so an id with no row changes nothing
      // and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after endTransaction, so it stays owned by this call for
      // the whole transaction and its bindings cannot be changed by another caller midway.
      __preparedStmtOfUpdateSearch.release(_stmt);
    }
  }

  // Rewrites start name, start address, stoppoints, waypoints and result of one row together. The
  // end names and addresses, the flags, the JSON columns and radius stay as they were.
  @Override
  public void updateSearch(final int id, final String startCity, final String startCoords,
      final String waypts, final String stppts, final String response) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSearch_1.acquire();
    int _argIndex = 1;
    if (startCity == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, startCity);
    }
    _argIndex = 2;
    if (startCoords == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, startCoords);
    }
    // stppts is bound to placeholder 3 (stoppoints) and waypts to 4 (waypoints), although the Java
    // parameters list waypts first. Any change to the SQL must keep this mapping by column name.
    _argIndex = 3;
    if (stppts == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, stppts);
    }
    _argIndex = 4;
    if (waypts == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, waypts);
    }
    // The response argument is stored in the result column; null clears it.
    _argIndex = 5;
    if (response == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, response);
    }
    _argIndex = 6;
    // With five SET values ahead of it, the id takes placeholder 6.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSearch_1.release(_stmt);
    }
  }

  // Replaces just the waypoints and stoppoints of one row. SQL placeholder 1 takes stppts and 2
  // takes waypts, the reverse of the argument order, and the id is bound third.
  @Override
  public void updateSearch(final int id, final String waypts, final String stppts) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSearch_2.acquire();
    int _argIndex = 1;
    if (stppts == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, stppts);
    }
    _argIndex = 2;
    if (waypts == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, waypts);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSearch_2.release(_stmt);
    }
  }

  // Runs the same startName update as updateSearch(int, String) on the same shared statement, so
  // for equal arguments both calls leave the table in the same state.
  @Override
  public void updateStartLocSearch(final int id, final String startCity) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSearch.acquire();
    int _argIndex = 1;
    if (startCity == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, startCity);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSearch.release(_stmt);
    }
  }

  // Empties the table in one statement. On an already empty table the DELETE just affects zero
  // rows, and the call still commits normally.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Removes the single row with this id inside its own transaction. An id with no row leaves the
  // table unchanged without error.
  @Override
  public void deleteSearch(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSearch.acquire();
    int _argIndex = 1;
    // The int id is bound as a long, and it is the only parameter of this statement.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSearch.release(_stmt);
    }
  }

  // Writes removedRoutes and selectedRoute together for one id, so readers never see one changed
  // without the other. A null argument stores NULL in that column.
  @Override
  public void updateSelectedAndRemoved(final int id, final String removedRoutes,
      final String selctedROute) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSelectedAndRemoved.acquire();
    int _argIndex = 1;
    if (removedRoutes == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, removedRoutes);
    }
    _argIndex = 2;
    if (selctedROute == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, selctedROute);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSelectedAndRemoved.release(_stmt);
    }
  }

  // Stores a weather payload together with the timestamp string passed in. Nothing is generated
  // here, so callers must supply the timeStamp format that readers of that column expect.
  @Override
  public void updateWeatherJson(final int id, final String weatherJson, final String dataTimeStamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWeatherJson.acquire();
    int _argIndex = 1;
    if (weatherJson == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, weatherJson);
    }
    _argIndex = 2;
    if (dataTimeStamp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dataTimeStamp);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateWeatherJson.release(_stmt);
    }
  }

  // Sets both ICAO columns for one id at once. Passing null for either one clears that column and
  // does not keep its old value.
  @Override
  public void updateIcao(final int id, final String startIcao, final String endIcao) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIcao.acquire();
    int _argIndex = 1;
    if (startIcao == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, startIcao);
    }
    _argIndex = 2;
    if (endIcao == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, endIcao);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateIcao.release(_stmt);
    }
  }

  // Uses the same shared unfiltered DELETE as deleteAll, so it also removes every row. Since both
  // share one statement object, a call that overlaps with deleteAll gets its own freshly compiled
  // copy.
  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Reads every row, highest id first, blocking the calling thread, and maps each into a
  // SearchHistoryDBData. An empty table yields an empty list, never null.
  @Override
  public List<SearchHistoryDBData> getAllSearchResults() {
    final String _sql = "SELECT * FROM search_history_data ORDER BY id DESC";
    // No arguments are bound. The pooled query object must be released in finally so the pool can
    // reuse it for later queries.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for no in-memory copy of the cursor, and null means no cancellation signal. The
    // method therefore walks the live cursor, which the finally block must close.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop. A renamed or missing column
      // makes getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStartName = CursorUtil.getColumnIndexOrThrow(_cursor, "startName");
      final int _cursorIndexOfStartAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "startAddress");
      final int _cursorIndexOfEndName = CursorUtil.getColumnIndexOrThrow(_cursor, "endName");
      final int _cursorIndexOfEndAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "endAddress");
      final int _cursorIndexOfCompareRoutes = CursorUtil.getColumnIndexOrThrow(_cursor, "compareRoutes");
      final int _cursorIndexOfFromAdapter = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAdapter");
      final int _cursorIndexOfWaypoints = CursorUtil.getColumnIndexOrThrow(_cursor, "waypoints");
      final int _cursorIndexOfStoppoints = CursorUtil.getColumnIndexOrThrow(_cursor, "stoppoints");
      final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
      final int _cursorIndexOfRoutesList = CursorUtil.getColumnIndexOrThrow(_cursor, "routesList");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfRemovedRoutes = CursorUtil.getColumnIndexOrThrow(_cursor, "removedRoutes");
      final int _cursorIndexOfSelectedRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedRoute");
      final int _cursorIndexOfWeatherJson = CursorUtil.getColumnIndexOrThrow(_cursor, "weatherJson");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfStartPlaceID = CursorUtil.getColumnIndexOrThrow(_cursor, "startPlaceID");
      final int _cursorIndexOfEndPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "endPlaceId");
      final int _cursorIndexOfStartIcao = CursorUtil.getColumnIndexOrThrow(_cursor, "startIcao");
      final int _cursorIndexOfEndIcao = CursorUtil.getColumnIndexOrThrow(_cursor, "endIcao");
      final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
      final int _cursorIndexOfJsonStation = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonStation");
      final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
      // The list is sized from getCount to avoid regrowth. The cursor starts before its first row,
      // so each moveToNext lands on the next row until it returns false.
      final List<SearchHistoryDBData> _result = new ArrayList<SearchHistoryDBData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchHistoryDBData _item;
        final String _tmpStartName;
        // Each text column is checked with isNull first, so SQL NULL becomes Java null explicitly.
        // The same pattern repeats for every optional column below.
        if (_cursor.isNull(_cursorIndexOfStartName)) {
          _tmpStartName = null;
        } else {
          _tmpStartName = _cursor.getString(_cursorIndexOfStartName);
        }
        final String _tmpStartAddress;
        if (_cursor.isNull(_cursorIndexOfStartAddress)) {
          _tmpStartAddress = null;
        } else {
          _tmpStartAddress = _cursor.getString(_cursorIndexOfStartAddress);
        }
        final String _tmpEndName;
        if (_cursor.isNull(_cursorIndexOfEndName)) {
          _tmpEndName = null;
        } else {
          _tmpEndName = _cursor.getString(_cursorIndexOfEndName);
        }
        final String _tmpEndAddress;
        if (_cursor.isNull(_cursorIndexOfEndAddress)) {
          _tmpEndAddress = null;
        } else {
          _tmpEndAddress = _cursor.getString(_cursorIndexOfEndAddress);
        }
        final Boolean _tmpCompareRoutes;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfCompareRoutes)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfCompareRoutes);
        }
        // A stored 2 would still read as true, 0 as false and NULL as null, because any non-zero
        // value counts as true.
        _tmpCompareRoutes = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpFromAdapter;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfFromAdapter)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfFromAdapter);
        }
        _tmpFromAdapter = _tmp_1 == null ? null : _tmp_1 != 0;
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
        final String _tmpResult;
        if (_cursor.isNull(_cursorIndexOfResult)) {
          _tmpResult = null;
        } else {
          _tmpResult = _cursor.getString(_cursorIndexOfResult);
        }
        final Boolean _tmpFavorite;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfFavorite)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfFavorite);
        }
        _tmpFavorite = _tmp_2 == null ? null : _tmp_2 != 0;
        final String _tmpRemovedRoutes;
        if (_cursor.isNull(_cursorIndexOfRemovedRoutes)) {
          _tmpRemovedRoutes = null;
        } else {
          _tmpRemovedRoutes = _cursor.getString(_cursorIndexOfRemovedRoutes);
        }
        final String _tmpSelectedRoute;
        if (_cursor.isNull(_cursorIndexOfSelectedRoute)) {
          _tmpSelectedRoute = null;
        } else {
          _tmpSelectedRoute = _cursor.getString(_cursorIndexOfSelectedRoute);
        }
        final String _tmpWeatherJson;
        if (_cursor.isNull(_cursorIndexOfWeatherJson)) {
          _tmpWeatherJson = null;
        } else {
          _tmpWeatherJson = _cursor.getString(_cursorIndexOfWeatherJson);
        }
        final String _tmpTimeStamp;
        if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
          _tmpTimeStamp = null;
        } else {
          _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
        }
        final String _tmpStartPlaceID;
        if (_cursor.isNull(_cursorIndexOfStartPlaceID)) {
          _tmpStartPlaceID = null;
        } else {
          _tmpStartPlaceID = _cursor.getString(_cursorIndexOfStartPlaceID);
        }
        final String _tmpEndPlaceId;
        if (_cursor.isNull(_cursorIndexOfEndPlaceId)) {
          _tmpEndPlaceId = null;
        } else {
          _tmpEndPlaceId = _cursor.getString(_cursorIndexOfEndPlaceId);
        }
        final String _tmpStartIcao;
        if (_cursor.isNull(_cursorIndexOfStartIcao)) {
          _tmpStartIcao = null;
        } else {
          _tmpStartIcao = _cursor.getString(_cursorIndexOfStartIcao);
        }
        final String _tmpEndIcao;
        if (_cursor.isNull(_cursorIndexOfEndIcao)) {
          _tmpEndIcao = null;
        } else {
          _tmpEndIcao = _cursor.getString(_cursorIndexOfEndIcao);
        }
        final String _tmpActivityType;
        if (_cursor.isNull(_cursorIndexOfActivityType)) {
          _tmpActivityType = null;
        } else {
          _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
        }
        final String _tmpJsonStation;
        if (_cursor.isNull(_cursorIndexOfJsonStation)) {
          _tmpJsonStation = null;
        } else {
          _tmpJsonStation = _cursor.getString(_cursorIndexOfJsonStation);
        }
        final int _tmpRadius;
        // Radius is read with getInt and has no isNull branch, matching the insert side, which
        // always binds it as a number.
        _tmpRadius = _cursor.getInt(_cursorIndexOfRadius);
        // The constructor takes its fields in its own order, not column order. weatherJson comes
        // after jsonStation, then radius, then timeStamp last. Changing the SearchHistoryDBData
        // constructor means updating every such call in this class.
        _item = new SearchHistoryDBData(_tmpStartName,_tmpStartAddress,_tmpEndName,_tmpEndAddress,_tmpCompareRoutes,_tmpFromAdapter,_tmpWaypoints,_tmpStoppoints,_tmpResult,_tmpFavorite,_tmpRemovedRoutes,_tmpSelectedRoute,_tmpStartPlaceID,_tmpEndPlaceId,_tmpStartIcao,_tmpEndIcao,_tmpActivityType,_tmpJsonStation,_tmpWeatherJson,_tmpRadius,_tmpTimeStamp);
        // id and routesList are not constructor arguments, so they are filled through setters
        // after construction. The id is read as int, while insertAll returns row ids as long.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpRoutesList;
        if (_cursor.isNull(_cursorIndexOfRoutesList)) {
          _tmpRoutesList = null;
        } else {
          _tmpRoutesList = _cursor.getString(_cursorIndexOfRoutesList);
        }
        _item.setRoutesList(_tmpRoutesList);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, so the query object goes back to
      // the pool only once nothing reads from it.
      _cursor.close();
      _statement.release();
    }
  }

  // Counts rows through COUNT(id), which skips any row whose id is NULL. An aggregate always
  // returns one row, so the 0 fallback covers only an empty cursor.
  @Override
  public int getCount() {
    final String _sql = "SELECT COUNT(id) FROM search_history_data";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Nothing is queried at call time; only the LiveData is built. The callable below runs off the
  // caller's thread while the LiveData is observed, and runs again each time the tracker reports
  // search_history_data as changed.
  @Override
  public LiveData<List<SearchHistoryDBData>> getAllLiveSearchResults() {
    final String _sql = "SELECT * FROM search_history_data ORDER BY id DESC";
    // The query object is acquired once here and reused by every run of the callable, so it cannot
    // be released in the callable's finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array names what the tracker watches. false means each run of the callable is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"search_history_data"}, false, new Callable<List<SearchHistoryDBData>>() {
      @Override
      public List<SearchHistoryDBData> call() throws Exception {
        // Each run opens a new cursor on the shared statement and closes it in finally, while the
        // statement itself lives on for the next run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStartName = CursorUtil.getColumnIndexOrThrow(_cursor, "startName");
          final int _cursorIndexOfStartAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "startAddress");
          final int _cursorIndexOfEndName = CursorUtil.getColumnIndexOrThrow(_cursor, "endName");
          final int _cursorIndexOfEndAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "endAddress");
          final int _cursorIndexOfCompareRoutes = CursorUtil.getColumnIndexOrThrow(_cursor, "compareRoutes");
          final int _cursorIndexOfFromAdapter = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAdapter");
          final int _cursorIndexOfWaypoints = CursorUtil.getColumnIndexOrThrow(_cursor, "waypoints");
          final int _cursorIndexOfStoppoints = CursorUtil.getColumnIndexOrThrow(_cursor, "stoppoints");
          final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
          final int _cursorIndexOfRoutesList = CursorUtil.getColumnIndexOrThrow(_cursor, "routesList");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final int _cursorIndexOfRemovedRoutes = CursorUtil.getColumnIndexOrThrow(_cursor, "removedRoutes");
          final int _cursorIndexOfSelectedRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedRoute");
          final int _cursorIndexOfWeatherJson = CursorUtil.getColumnIndexOrThrow(_cursor, "weatherJson");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfStartPlaceID = CursorUtil.getColumnIndexOrThrow(_cursor, "startPlaceID");
          final int _cursorIndexOfEndPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "endPlaceId");
          final int _cursorIndexOfStartIcao = CursorUtil.getColumnIndexOrThrow(_cursor, "startIcao");
          final int _cursorIndexOfEndIcao = CursorUtil.getColumnIndexOrThrow(_cursor, "endIcao");
          final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
          final int _cursorIndexOfJsonStation = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonStation");
          final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
          final List<SearchHistoryDBData> _result = new ArrayList<SearchHistoryDBData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SearchHistoryDBData _item;
            final String _tmpStartName;
            if (_cursor.isNull(_cursorIndexOfStartName)) {
              _tmpStartName = null;
            } else {
              _tmpStartName = _cursor.getString(_cursorIndexOfStartName);
            }
            final String _tmpStartAddress;
            if (_cursor.isNull(_cursorIndexOfStartAddress)) {
              _tmpStartAddress = null;
            } else {
              _tmpStartAddress = _cursor.getString(_cursorIndexOfStartAddress);
            }
            final String _tmpEndName;
            if (_cursor.isNull(_cursorIndexOfEndName)) {
              _tmpEndName = null;
            } else {
              _tmpEndName = _cursor.getString(_cursorIndexOfEndName);
            }
            final String _tmpEndAddress;
            if (_cursor.isNull(_cursorIndexOfEndAddress)) {
              _tmpEndAddress = null;
            } else {
              _tmpEndAddress = _cursor.getString(_cursorIndexOfEndAddress);
            }
            final Boolean _tmpCompareRoutes;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfCompareRoutes)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfCompareRoutes);
            }
            _tmpCompareRoutes = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpFromAdapter;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFromAdapter)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfFromAdapter);
            }
            _tmpFromAdapter = _tmp_1 == null ? null : _tmp_1 != 0;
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
            final String _tmpResult;
            if (_cursor.isNull(_cursorIndexOfResult)) {
              _tmpResult = null;
            } else {
              _tmpResult = _cursor.getString(_cursorIndexOfResult);
            }
            final Boolean _tmpFavorite;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFavorite)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfFavorite);
            }
            _tmpFavorite = _tmp_2 == null ? null : _tmp_2 != 0;
            final String _tmpRemovedRoutes;
            if (_cursor.isNull(_cursorIndexOfRemovedRoutes)) {
              _tmpRemovedRoutes = null;
            } else {
              _tmpRemovedRoutes = _cursor.getString(_cursorIndexOfRemovedRoutes);
            }
            final String _tmpSelectedRoute;
            if (_cursor.isNull(_cursorIndexOfSelectedRoute)) {
              _tmpSelectedRoute = null;
            } else {
              _tmpSelectedRoute = _cursor.getString(_cursorIndexOfSelectedRoute);
            }
            final String _tmpWeatherJson;
            if (_cursor.isNull(_cursorIndexOfWeatherJson)) {
              _tmpWeatherJson = null;
            } else {
              _tmpWeatherJson = _cursor.getString(_cursorIndexOfWeatherJson);
            }
            final String _tmpTimeStamp;
            if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
              _tmpTimeStamp = null;
            } else {
              _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
            }
            final String _tmpStartPlaceID;
            if (_cursor.isNull(_cursorIndexOfStartPlaceID)) {
              _tmpStartPlaceID = null;
            } else {
              _tmpStartPlaceID = _cursor.getString(_cursorIndexOfStartPlaceID);
            }
            final String _tmpEndPlaceId;
            if (_cursor.isNull(_cursorIndexOfEndPlaceId)) {
              _tmpEndPlaceId = null;
            } else {
              _tmpEndPlaceId = _cursor.getString(_cursorIndexOfEndPlaceId);
            }
            final String _tmpStartIcao;
            if (_cursor.isNull(_cursorIndexOfStartIcao)) {
              _tmpStartIcao = null;
            } else {
              _tmpStartIcao = _cursor.getString(_cursorIndexOfStartIcao);
            }
            final String _tmpEndIcao;
            if (_cursor.isNull(_cursorIndexOfEndIcao)) {
              _tmpEndIcao = null;
            } else {
              _tmpEndIcao = _cursor.getString(_cursorIndexOfEndIcao);
            }
            final String _tmpActivityType;
            if (_cursor.isNull(_cursorIndexOfActivityType)) {
              _tmpActivityType = null;
            } else {
              _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
            }
            final String _tmpJsonStation;
            if (_cursor.isNull(_cursorIndexOfJsonStation)) {
              _tmpJsonStation = null;
            } else {
              _tmpJsonStation = _cursor.getString(_cursorIndexOfJsonStation);
            }
            final int _tmpRadius;
            _tmpRadius = _cursor.getInt(_cursorIndexOfRadius);
            _item = new SearchHistoryDBData(_tmpStartName,_tmpStartAddress,_tmpEndName,_tmpEndAddress,_tmpCompareRoutes,_tmpFromAdapter,_tmpWaypoints,_tmpStoppoints,_tmpResult,_tmpFavorite,_tmpRemovedRoutes,_tmpSelectedRoute,_tmpStartPlaceID,_tmpEndPlaceId,_tmpStartIcao,_tmpEndIcao,_tmpActivityType,_tmpJsonStation,_tmpWeatherJson,_tmpRadius,_tmpTimeStamp);
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            final String _tmpRoutesList;
            if (_cursor.isNull(_cursorIndexOfRoutesList)) {
              _tmpRoutesList = null;
            } else {
              _tmpRoutesList = _cursor.getString(_cursorIndexOfRoutesList);
            }
            _item.setRoutesList(_tmpRoutesList);
            _result.add(_item);
          }
          // The returned list becomes the LiveData's new value. Each run builds a new list instead
          // of changing the one observers already hold.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is handed back only when this callable is garbage-collected, which ties
      // the statement's lifetime to the LiveData holding the callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same newest-first mapping as getAllSearchResults, restricted to rows whose favorite column is
  // exactly 1. Rows with favorite 0 or NULL are left out.
  @Override
  public List<SearchHistoryDBData> getAllFavSearchResults() {
    final String _sql = "SELECT * FROM search_history_data WHERE favorite = 1 ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStartName = CursorUtil.getColumnIndexOrThrow(_cursor, "startName");
      final int _cursorIndexOfStartAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "startAddress");
      final int _cursorIndexOfEndName = CursorUtil.getColumnIndexOrThrow(_cursor, "endName");
      final int _cursorIndexOfEndAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "endAddress");
      final int _cursorIndexOfCompareRoutes = CursorUtil.getColumnIndexOrThrow(_cursor, "compareRoutes");
      final int _cursorIndexOfFromAdapter = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAdapter");
      final int _cursorIndexOfWaypoints = CursorUtil.getColumnIndexOrThrow(_cursor, "waypoints");
      final int _cursorIndexOfStoppoints = CursorUtil.getColumnIndexOrThrow(_cursor, "stoppoints");
      final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
      final int _cursorIndexOfRoutesList = CursorUtil.getColumnIndexOrThrow(_cursor, "routesList");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfRemovedRoutes = CursorUtil.getColumnIndexOrThrow(_cursor, "removedRoutes");
      final int _cursorIndexOfSelectedRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedRoute");
      final int _cursorIndexOfWeatherJson = CursorUtil.getColumnIndexOrThrow(_cursor, "weatherJson");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfStartPlaceID = CursorUtil.getColumnIndexOrThrow(_cursor, "startPlaceID");
      final int _cursorIndexOfEndPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "endPlaceId");
      final int _cursorIndexOfStartIcao = CursorUtil.getColumnIndexOrThrow(_cursor, "startIcao");
      final int _cursorIndexOfEndIcao = CursorUtil.getColumnIndexOrThrow(_cursor, "endIcao");
      final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
      final int _cursorIndexOfJsonStation = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonStation");
      final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
      final List<SearchHistoryDBData> _result = new ArrayList<SearchHistoryDBData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchHistoryDBData _item;
        final String _tmpStartName;
        if (_cursor.isNull(_cursorIndexOfStartName)) {
          _tmpStartName = null;
        } else {
          _tmpStartName = _cursor.getString(_cursorIndexOfStartName);
        }
        final String _tmpStartAddress;
        if (_cursor.isNull(_cursorIndexOfStartAddress)) {
          _tmpStartAddress = null;
        } else {
          _tmpStartAddress = _cursor.getString(_cursorIndexOfStartAddress);
        }
        final String _tmpEndName;
        if (_cursor.isNull(_cursorIndexOfEndName)) {
          _tmpEndName = null;
        } else {
          _tmpEndName = _cursor.getString(_cursorIndexOfEndName);
        }
        final String _tmpEndAddress;
        if (_cursor.isNull(_cursorIndexOfEndAddress)) {
          _tmpEndAddress = null;
        } else {
          _tmpEndAddress = _cursor.getString(_cursorIndexOfEndAddress);
        }
        final Boolean _tmpCompareRoutes;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfCompareRoutes)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfCompareRoutes);
        }
        _tmpCompareRoutes = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpFromAdapter;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfFromAdapter)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfFromAdapter);
        }
        _tmpFromAdapter = _tmp_1 == null ? null : _tmp_1 != 0;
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
        final String _tmpResult;
        if (_cursor.isNull(_cursorIndexOfResult)) {
          _tmpResult = null;
        } else {
          _tmpResult = _cursor.getString(_cursorIndexOfResult);
        }
        final Boolean _tmpFavorite;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfFavorite)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfFavorite);
        }
        _tmpFavorite = _tmp_2 == null ? null : _tmp_2 != 0;
        final String _tmpRemovedRoutes;
        if (_cursor.isNull(_cursorIndexOfRemovedRoutes)) {
          _tmpRemovedRoutes = null;
        } else {
          _tmpRemovedRoutes = _cursor.getString(_cursorIndexOfRemovedRoutes);
        }
        final String _tmpSelectedRoute;
        if (_cursor.isNull(_cursorIndexOfSelectedRoute)) {
          _tmpSelectedRoute = null;
        } else {
          _tmpSelectedRoute = _cursor.getString(_cursorIndexOfSelectedRoute);
        }
        final String _tmpWeatherJson;
        if (_cursor.isNull(_cursorIndexOfWeatherJson)) {
          _tmpWeatherJson = null;
        } else {
          _tmpWeatherJson = _cursor.getString(_cursorIndexOfWeatherJson);
        }
        final String _tmpTimeStamp;
        if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
          _tmpTimeStamp = null;
        } else {
          _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
        }
        final String _tmpStartPlaceID;
        if (_cursor.isNull(_cursorIndexOfStartPlaceID)) {
          _tmpStartPlaceID = null;
        } else {
          _tmpStartPlaceID = _cursor.getString(_cursorIndexOfStartPlaceID);
        }
        final String _tmpEndPlaceId;
        if (_cursor.isNull(_cursorIndexOfEndPlaceId)) {
          _tmpEndPlaceId = null;
        } else {
          _tmpEndPlaceId = _cursor.getString(_cursorIndexOfEndPlaceId);
        }
        final String _tmpStartIcao;
        if (_cursor.isNull(_cursorIndexOfStartIcao)) {
          _tmpStartIcao = null;
        } else {
          _tmpStartIcao = _cursor.getString(_cursorIndexOfStartIcao);
        }
        final String _tmpEndIcao;
        if (_cursor.isNull(_cursorIndexOfEndIcao)) {
          _tmpEndIcao = null;
        } else {
          _tmpEndIcao = _cursor.getString(_cursorIndexOfEndIcao);
        }
        final String _tmpActivityType;
        if (_cursor.isNull(_cursorIndexOfActivityType)) {
          _tmpActivityType = null;
        } else {
          _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
        }
        final String _tmpJsonStation;
        if (_cursor.isNull(_cursorIndexOfJsonStation)) {
          _tmpJsonStation = null;
        } else {
          _tmpJsonStation = _cursor.getString(_cursorIndexOfJsonStation);
        }
        final int _tmpRadius;
        _tmpRadius = _cursor.getInt(_cursorIndexOfRadius);
        // Mapping matches the other reads: the same constructor order, with id and routesList set
        // afterwards.
        _item = new SearchHistoryDBData(_tmpStartName,_tmpStartAddress,_tmpEndName,_tmpEndAddress,_tmpCompareRoutes,_tmpFromAdapter,_tmpWaypoints,_tmpStoppoints,_tmpResult,_tmpFavorite,_tmpRemovedRoutes,_tmpSelectedRoute,_tmpStartPlaceID,_tmpEndPlaceId,_tmpStartIcao,_tmpEndIcao,_tmpActivityType,_tmpJsonStation,_tmpWeatherJson,_tmpRadius,_tmpTimeStamp);
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpRoutesList;
        if (_cursor.isNull(_cursorIndexOfRoutesList)) {
          _tmpRoutesList = null;
        } else {
          _tmpRoutesList = _cursor.getString(_cursorIndexOfRoutesList);
        }
        _item.setRoutesList(_tmpRoutesList);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // LiveData form of the favourites query. It watches the whole table, so a change to any row,
  // favourite or not, re-runs the query and hands observers a new list.
  @Override
  public LiveData<List<SearchHistoryDBData>> getAllLiveFavSearchResults() {
    final String _sql = "SELECT * FROM search_history_data WHERE favorite = 1 ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"search_history_data"}, false, new Callable<List<SearchHistoryDBData>>() {
      @Override
      public List<SearchHistoryDBData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStartName = CursorUtil.getColumnIndexOrThrow(_cursor, "startName");
          final int _cursorIndexOfStartAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "startAddress");
          final int _cursorIndexOfEndName = CursorUtil.getColumnIndexOrThrow(_cursor, "endName");
          final int _cursorIndexOfEndAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "endAddress");
          final int _cursorIndexOfCompareRoutes = CursorUtil.getColumnIndexOrThrow(_cursor, "compareRoutes");
          final int _cursorIndexOfFromAdapter = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAdapter");
          final int _cursorIndexOfWaypoints = CursorUtil.getColumnIndexOrThrow(_cursor, "waypoints");
          final int _cursorIndexOfStoppoints = CursorUtil.getColumnIndexOrThrow(_cursor, "stoppoints");
          final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
          final int _cursorIndexOfRoutesList = CursorUtil.getColumnIndexOrThrow(_cursor, "routesList");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final int _cursorIndexOfRemovedRoutes = CursorUtil.getColumnIndexOrThrow(_cursor, "removedRoutes");
          final int _cursorIndexOfSelectedRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedRoute");
          final int _cursorIndexOfWeatherJson = CursorUtil.getColumnIndexOrThrow(_cursor, "weatherJson");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfStartPlaceID = CursorUtil.getColumnIndexOrThrow(_cursor, "startPlaceID");
          final int _cursorIndexOfEndPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "endPlaceId");
          final int _cursorIndexOfStartIcao = CursorUtil.getColumnIndexOrThrow(_cursor, "startIcao");
          final int _cursorIndexOfEndIcao = CursorUtil.getColumnIndexOrThrow(_cursor, "endIcao");
          final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
          final int _cursorIndexOfJsonStation = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonStation");
          final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
          final List<SearchHistoryDBData> _result = new ArrayList<SearchHistoryDBData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SearchHistoryDBData _item;
            final String _tmpStartName;
            if (_cursor.isNull(_cursorIndexOfStartName)) {
              _tmpStartName = null;
            } else {
              _tmpStartName = _cursor.getString(_cursorIndexOfStartName);
            }
            final String _tmpStartAddress;
            if (_cursor.isNull(_cursorIndexOfStartAddress)) {
              _tmpStartAddress = null;
            } else {
              _tmpStartAddress = _cursor.getString(_cursorIndexOfStartAddress);
            }
            final String _tmpEndName;
            if (_cursor.isNull(_cursorIndexOfEndName)) {
              _tmpEndName = null;
            } else {
              _tmpEndName = _cursor.getString(_cursorIndexOfEndName);
            }
            final String _tmpEndAddress;
            if (_cursor.isNull(_cursorIndexOfEndAddress)) {
              _tmpEndAddress = null;
            } else {
              _tmpEndAddress = _cursor.getString(_cursorIndexOfEndAddress);
            }
            final Boolean _tmpCompareRoutes;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfCompareRoutes)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfCompareRoutes);
            }
            _tmpCompareRoutes = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpFromAdapter;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFromAdapter)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfFromAdapter);
            }
            _tmpFromAdapter = _tmp_1 == null ? null : _tmp_1 != 0;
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
            final String _tmpResult;
            if (_cursor.isNull(_cursorIndexOfResult)) {
              _tmpResult = null;
            } else {
              _tmpResult = _cursor.getString(_cursorIndexOfResult);
            }
            final Boolean _tmpFavorite;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFavorite)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfFavorite);
            }
            _tmpFavorite = _tmp_2 == null ? null : _tmp_2 != 0;
            final String _tmpRemovedRoutes;
            if (_cursor.isNull(_cursorIndexOfRemovedRoutes)) {
              _tmpRemovedRoutes = null;
            } else {
              _tmpRemovedRoutes = _cursor.getString(_cursorIndexOfRemovedRoutes);
            }
            final String _tmpSelectedRoute;
            if (_cursor.isNull(_cursorIndexOfSelectedRoute)) {
              _tmpSelectedRoute = null;
            } else {
              _tmpSelectedRoute = _cursor.getString(_cursorIndexOfSelectedRoute);
            }
            final String _tmpWeatherJson;
            if (_cursor.isNull(_cursorIndexOfWeatherJson)) {
              _tmpWeatherJson = null;
            } else {
              _tmpWeatherJson = _cursor.getString(_cursorIndexOfWeatherJson);
            }
            final String _tmpTimeStamp;
            if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
              _tmpTimeStamp = null;
            } else {
              _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
            }
            final String _tmpStartPlaceID;
            if (_cursor.isNull(_cursorIndexOfStartPlaceID)) {
              _tmpStartPlaceID = null;
            } else {
              _tmpStartPlaceID = _cursor.getString(_cursorIndexOfStartPlaceID);
            }
            final String _tmpEndPlaceId;
            if (_cursor.isNull(_cursorIndexOfEndPlaceId)) {
              _tmpEndPlaceId = null;
            } else {
              _tmpEndPlaceId = _cursor.getString(_cursorIndexOfEndPlaceId);
            }
            final String _tmpStartIcao;
            if (_cursor.isNull(_cursorIndexOfStartIcao)) {
              _tmpStartIcao = null;
            } else {
              _tmpStartIcao = _cursor.getString(_cursorIndexOfStartIcao);
            }
            final String _tmpEndIcao;
            if (_cursor.isNull(_cursorIndexOfEndIcao)) {
              _tmpEndIcao = null;
            } else {
              _tmpEndIcao = _cursor.getString(_cursorIndexOfEndIcao);
            }
            final String _tmpActivityType;
            if (_cursor.isNull(_cursorIndexOfActivityType)) {
              _tmpActivityType = null;
            } else {
              _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
            }
            final String _tmpJsonStation;
            if (_cursor.isNull(_cursorIndexOfJsonStation)) {
              _tmpJsonStation = null;
            } else {
              _tmpJsonStation = _cursor.getString(_cursorIndexOfJsonStation);
            }
            final int _tmpRadius;
            _tmpRadius = _cursor.getInt(_cursorIndexOfRadius);
            _item = new SearchHistoryDBData(_tmpStartName,_tmpStartAddress,_tmpEndName,_tmpEndAddress,_tmpCompareRoutes,_tmpFromAdapter,_tmpWaypoints,_tmpStoppoints,_tmpResult,_tmpFavorite,_tmpRemovedRoutes,_tmpSelectedRoute,_tmpStartPlaceID,_tmpEndPlaceId,_tmpStartIcao,_tmpEndIcao,_tmpActivityType,_tmpJsonStation,_tmpWeatherJson,_tmpRadius,_tmpTimeStamp);
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            final String _tmpRoutesList;
            if (_cursor.isNull(_cursorIndexOfRoutesList)) {
              _tmpRoutesList = null;
            } else {
              _tmpRoutesList = _cursor.getString(_cursorIndexOfRoutesList);
            }
            _item.setRoutesList(_tmpRoutesList);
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
    });
  }

  // Returns rows whose startName, endName and waypoints match the given values with SQL LIKE. In
  // SQLite, LIKE ignores ASCII case and treats % and _ as wildcards. The SQL has no ORDER BY, so
  // the order of results is not fixed.
  @Override
  public List<SearchHistoryDBData> getSearchResults(final String startCity, final String endCity,
      final String waypoints) {
    final String _sql = "SELECT * FROM search_history_data WHERE startName LIKE? AND endName LIKE? AND waypoints LIKE?";
    // The declared argument count, 3, must equal the number of ? marks in the SQL, since the query
    // object holds exactly that many bindings.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null argument is bound as NULL, and LIKE NULL is never true, so any null input yields an
    // empty list. Rows holding NULL in one of these columns never match either.
    if (startCity == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startCity);
    }
    _argIndex = 2;
    if (endCity == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endCity);
    }
    _argIndex = 3;
    if (waypoints == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, waypoints);
    }
    // The check comes after binding but still before any database work, so a misuse is reported
    // before the cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStartName = CursorUtil.getColumnIndexOrThrow(_cursor, "startName");
      final int _cursorIndexOfStartAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "startAddress");
      final int _cursorIndexOfEndName = CursorUtil.getColumnIndexOrThrow(_cursor, "endName");
      final int _cursorIndexOfEndAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "endAddress");
      final int _cursorIndexOfCompareRoutes = CursorUtil.getColumnIndexOrThrow(_cursor, "compareRoutes");
      final int _cursorIndexOfFromAdapter = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAdapter");
      final int _cursorIndexOfWaypoints = CursorUtil.getColumnIndexOrThrow(_cursor, "waypoints");
      final int _cursorIndexOfStoppoints = CursorUtil.getColumnIndexOrThrow(_cursor, "stoppoints");
      final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
      final int _cursorIndexOfRoutesList = CursorUtil.getColumnIndexOrThrow(_cursor, "routesList");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfRemovedRoutes = CursorUtil.getColumnIndexOrThrow(_cursor, "removedRoutes");
      final int _cursorIndexOfSelectedRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedRoute");
      final int _cursorIndexOfWeatherJson = CursorUtil.getColumnIndexOrThrow(_cursor, "weatherJson");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfStartPlaceID = CursorUtil.getColumnIndexOrThrow(_cursor, "startPlaceID");
      final int _cursorIndexOfEndPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "endPlaceId");
      final int _cursorIndexOfStartIcao = CursorUtil.getColumnIndexOrThrow(_cursor, "startIcao");
      final int _cursorIndexOfEndIcao = CursorUtil.getColumnIndexOrThrow(_cursor, "endIcao");
      final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
      final int _cursorIndexOfJsonStation = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonStation");
      final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
      final List<SearchHistoryDBData> _result = new ArrayList<SearchHistoryDBData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchHistoryDBData _item;
        final String _tmpStartName;
        if (_cursor.isNull(_cursorIndexOfStartName)) {
          _tmpStartName = null;
        } else {
          _tmpStartName = _cursor.getString(_cursorIndexOfStartName);
        }
        final String _tmpStartAddress;
        if (_cursor.isNull(_cursorIndexOfStartAddress)) {
          _tmpStartAddress = null;
        } else {
          _tmpStartAddress = _cursor.getString(_cursorIndexOfStartAddress);
        }
        final String _tmpEndName;
        if (_cursor.isNull(_cursorIndexOfEndName)) {
          _tmpEndName = null;
        } else {
          _tmpEndName = _cursor.getString(_cursorIndexOfEndName);
        }
        final String _tmpEndAddress;
        if (_cursor.isNull(_cursorIndexOfEndAddress)) {
          _tmpEndAddress = null;
        } else {
          _tmpEndAddress = _cursor.getString(_cursorIndexOfEndAddress);
        }
        final Boolean _tmpCompareRoutes;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfCompareRoutes)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfCompareRoutes);
        }
        _tmpCompareRoutes = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpFromAdapter;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfFromAdapter)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfFromAdapter);
        }
        _tmpFromAdapter = _tmp_1 == null ? null : _tmp_1 != 0;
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
        final String _tmpResult;
        if (_cursor.isNull(_cursorIndexOfResult)) {
          _tmpResult = null;
        } else {
          _tmpResult = _cursor.getString(_cursorIndexOfResult);
        }
        final Boolean _tmpFavorite;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfFavorite)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfFavorite);
        }
        _tmpFavorite = _tmp_2 == null ? null : _tmp_2 != 0;
        final String _tmpRemovedRoutes;
        if (_cursor.isNull(_cursorIndexOfRemovedRoutes)) {
          _tmpRemovedRoutes = null;
        } else {
          _tmpRemovedRoutes = _cursor.getString(_cursorIndexOfRemovedRoutes);
        }
        final String _tmpSelectedRoute;
        if (_cursor.isNull(_cursorIndexOfSelectedRoute)) {
          _tmpSelectedRoute = null;
        } else {
          _tmpSelectedRoute = _cursor.getString(_cursorIndexOfSelectedRoute);
        }
        final String _tmpWeatherJson;
        if (_cursor.isNull(_cursorIndexOfWeatherJson)) {
          _tmpWeatherJson = null;
        } else {
          _tmpWeatherJson = _cursor.getString(_cursorIndexOfWeatherJson);
        }
        final String _tmpTimeStamp;
        if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
          _tmpTimeStamp = null;
        } else {
          _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
        }
        final String _tmpStartPlaceID;
        if (_cursor.isNull(_cursorIndexOfStartPlaceID)) {
          _tmpStartPlaceID = null;
        } else {
          _tmpStartPlaceID = _cursor.getString(_cursorIndexOfStartPlaceID);
        }
        final String _tmpEndPlaceId;
        if (_cursor.isNull(_cursorIndexOfEndPlaceId)) {
          _tmpEndPlaceId = null;
        } else {
          _tmpEndPlaceId = _cursor.getString(_cursorIndexOfEndPlaceId);
        }
        final String _tmpStartIcao;
        if (_cursor.isNull(_cursorIndexOfStartIcao)) {
          _tmpStartIcao = null;
        } else {
          _tmpStartIcao = _cursor.getString(_cursorIndexOfStartIcao);
        }
        final String _tmpEndIcao;
        if (_cursor.isNull(_cursorIndexOfEndIcao)) {
          _tmpEndIcao = null;
        } else {
          _tmpEndIcao = _cursor.getString(_cursorIndexOfEndIcao);
        }
        final String _tmpActivityType;
        if (_cursor.isNull(_cursorIndexOfActivityType)) {
          _tmpActivityType = null;
        } else {
          _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
        }
        final String _tmpJsonStation;
        if (_cursor.isNull(_cursorIndexOfJsonStation)) {
          _tmpJsonStation = null;
        } else {
          _tmpJsonStation = _cursor.getString(_cursorIndexOfJsonStation);
        }
        final int _tmpRadius;
        _tmpRadius = _cursor.getInt(_cursorIndexOfRadius);
        _item = new SearchHistoryDBData(_tmpStartName,_tmpStartAddress,_tmpEndName,_tmpEndAddress,_tmpCompareRoutes,_tmpFromAdapter,_tmpWaypoints,_tmpStoppoints,_tmpResult,_tmpFavorite,_tmpRemovedRoutes,_tmpSelectedRoute,_tmpStartPlaceID,_tmpEndPlaceId,_tmpStartIcao,_tmpEndIcao,_tmpActivityType,_tmpJsonStation,_tmpWeatherJson,_tmpRadius,_tmpTimeStamp);
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpRoutesList;
        if (_cursor.isNull(_cursorIndexOfRoutesList)) {
          _tmpRoutesList = null;
        } else {
          _tmpRoutesList = _cursor.getString(_cursorIndexOfRoutesList);
        }
        _item.setRoutesList(_tmpRoutesList);
        _result.add(_item);
      }
      // An empty list comes back when nothing matches; callers never get null from this method.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the row for this id, or null if there is none. Only the first row the cursor gives is
  // mapped.
  @Override
  public SearchHistoryDBData getSpecifcRouteData(final int ID) {
    final String _sql = "SELECT * FROM search_history_data WHERE id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is bound as a long into the only placeholder.
    _statement.bindLong(_argIndex, ID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStartName = CursorUtil.getColumnIndexOrThrow(_cursor, "startName");
      final int _cursorIndexOfStartAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "startAddress");
      final int _cursorIndexOfEndName = CursorUtil.getColumnIndexOrThrow(_cursor, "endName");
      final int _cursorIndexOfEndAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "endAddress");
      final int _cursorIndexOfCompareRoutes = CursorUtil.getColumnIndexOrThrow(_cursor, "compareRoutes");
      final int _cursorIndexOfFromAdapter = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAdapter");
      final int _cursorIndexOfWaypoints = CursorUtil.getColumnIndexOrThrow(_cursor, "waypoints");
      final int _cursorIndexOfStoppoints = CursorUtil.getColumnIndexOrThrow(_cursor, "stoppoints");
      final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
      final int _cursorIndexOfRoutesList = CursorUtil.getColumnIndexOrThrow(_cursor, "routesList");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfRemovedRoutes = CursorUtil.getColumnIndexOrThrow(_cursor, "removedRoutes");
      final int _cursorIndexOfSelectedRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedRoute");
      final int _cursorIndexOfWeatherJson = CursorUtil.getColumnIndexOrThrow(_cursor, "weatherJson");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfStartPlaceID = CursorUtil.getColumnIndexOrThrow(_cursor, "startPlaceID");
      final int _cursorIndexOfEndPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "endPlaceId");
      final int _cursorIndexOfStartIcao = CursorUtil.getColumnIndexOrThrow(_cursor, "startIcao");
      final int _cursorIndexOfEndIcao = CursorUtil.getColumnIndexOrThrow(_cursor, "endIcao");
      final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
      final int _cursorIndexOfJsonStation = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonStation");
      final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
      final SearchHistoryDBData _result;
      // moveToFirst returns false on an empty result, which leads to the null branch below.
      if(_cursor.moveToFirst()) {
        final String _tmpStartName;
        if (_cursor.isNull(_cursorIndexOfStartName)) {
          _tmpStartName = null;
        } else {
          _tmpStartName = _cursor.getString(_cursorIndexOfStartName);
        }
        final String _tmpStartAddress;
        if (_cursor.isNull(_cursorIndexOfStartAddress)) {
          _tmpStartAddress = null;
        } else {
          _tmpStartAddress = _cursor.getString(_cursorIndexOfStartAddress);
        }
        final String _tmpEndName;
        if (_cursor.isNull(_cursorIndexOfEndName)) {
          _tmpEndName = null;
        } else {
          _tmpEndName = _cursor.getString(_cursorIndexOfEndName);
        }
        final String _tmpEndAddress;
        if (_cursor.isNull(_cursorIndexOfEndAddress)) {
          _tmpEndAddress = null;
        } else {
          _tmpEndAddress = _cursor.getString(_cursorIndexOfEndAddress);
        }
        final Boolean _tmpCompareRoutes;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfCompareRoutes)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfCompareRoutes);
        }
        _tmpCompareRoutes = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpFromAdapter;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfFromAdapter)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfFromAdapter);
        }
        _tmpFromAdapter = _tmp_1 == null ? null : _tmp_1 != 0;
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
        final String _tmpResult;
        if (_cursor.isNull(_cursorIndexOfResult)) {
          _tmpResult = null;
        } else {
          _tmpResult = _cursor.getString(_cursorIndexOfResult);
        }
        final Boolean _tmpFavorite;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfFavorite)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfFavorite);
        }
        _tmpFavorite = _tmp_2 == null ? null : _tmp_2 != 0;
        final String _tmpRemovedRoutes;
        if (_cursor.isNull(_cursorIndexOfRemovedRoutes)) {
          _tmpRemovedRoutes = null;
        } else {
          _tmpRemovedRoutes = _cursor.getString(_cursorIndexOfRemovedRoutes);
        }
        final String _tmpSelectedRoute;
        if (_cursor.isNull(_cursorIndexOfSelectedRoute)) {
          _tmpSelectedRoute = null;
        } else {
          _tmpSelectedRoute = _cursor.getString(_cursorIndexOfSelectedRoute);
        }
        final String _tmpWeatherJson;
        if (_cursor.isNull(_cursorIndexOfWeatherJson)) {
          _tmpWeatherJson = null;
        } else {
          _tmpWeatherJson = _cursor.getString(_cursorIndexOfWeatherJson);
        }
        final String _tmpTimeStamp;
        if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
          _tmpTimeStamp = null;
        } else {
          _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
        }
        final String _tmpStartPlaceID;
        if (_cursor.isNull(_cursorIndexOfStartPlaceID)) {
          _tmpStartPlaceID = null;
        } else {
          _tmpStartPlaceID = _cursor.getString(_cursorIndexOfStartPlaceID);
        }
        final String _tmpEndPlaceId;
        if (_cursor.isNull(_cursorIndexOfEndPlaceId)) {
          _tmpEndPlaceId = null;
        } else {
          _tmpEndPlaceId = _cursor.getString(_cursorIndexOfEndPlaceId);
        }
        final String _tmpStartIcao;
        if (_cursor.isNull(_cursorIndexOfStartIcao)) {
          _tmpStartIcao = null;
        } else {
          _tmpStartIcao = _cursor.getString(_cursorIndexOfStartIcao);
        }
        final String _tmpEndIcao;
        if (_cursor.isNull(_cursorIndexOfEndIcao)) {
          _tmpEndIcao = null;
        } else {
          _tmpEndIcao = _cursor.getString(_cursorIndexOfEndIcao);
        }
        final String _tmpActivityType;
        if (_cursor.isNull(_cursorIndexOfActivityType)) {
          _tmpActivityType = null;
        } else {
          _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
        }
        final String _tmpJsonStation;
        if (_cursor.isNull(_cursorIndexOfJsonStation)) {
          _tmpJsonStation = null;
        } else {
          _tmpJsonStation = _cursor.getString(_cursorIndexOfJsonStation);
        }
        final int _tmpRadius;
        _tmpRadius = _cursor.getInt(_cursorIndexOfRadius);
        _result = new SearchHistoryDBData(_tmpStartName,_tmpStartAddress,_tmpEndName,_tmpEndAddress,_tmpCompareRoutes,_tmpFromAdapter,_tmpWaypoints,_tmpStoppoints,_tmpResult,_tmpFavorite,_tmpRemovedRoutes,_tmpSelectedRoute,_tmpStartPlaceID,_tmpEndPlaceId,_tmpStartIcao,_tmpEndIcao,_tmpActivityType,_tmpJsonStation,_tmpWeatherJson,_tmpRadius,_tmpTimeStamp);
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpRoutesList;
        if (_cursor.isNull(_cursorIndexOfRoutesList)) {
          _tmpRoutesList = null;
        } else {
          _tmpRoutesList = _cursor.getString(_cursorIndexOfRoutesList);
        }
        _result.setRoutesList(_tmpRoutesList);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one saved search by start and end names, the compareRoutes flag and waypoints, all
  // compared with LIKE. If several rows match, the SQL has no ORDER BY, so which one is returned
  // is not fixed.
  @Override
  public SearchHistoryDBData getSpecifcRouteData(final String startLocation,
      final String endLocation, final boolean compareRoutes, final String waypts) {
    final String _sql = "SELECT * FROM search_history_data WHERE startName LIKE ? AND endName LIKE? AND compareRoutes LIKE? AND waypoints LIKE?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (startLocation == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startLocation);
    }
    _argIndex = 2;
    if (endLocation == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endLocation);
    }
    _argIndex = 3;
    // The boolean is bound as 1 or 0, the same encoding the insert adapter writes, so it lines up
    // with stored values. A row whose compareRoutes is NULL never matches.
    _statement.bindLong(_argIndex, compareRoutes ? 1L : 0L);
    _argIndex = 4;
    if (waypts == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, waypts);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStartName = CursorUtil.getColumnIndexOrThrow(_cursor, "startName");
      final int _cursorIndexOfStartAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "startAddress");
      final int _cursorIndexOfEndName = CursorUtil.getColumnIndexOrThrow(_cursor, "endName");
      final int _cursorIndexOfEndAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "endAddress");
      final int _cursorIndexOfCompareRoutes = CursorUtil.getColumnIndexOrThrow(_cursor, "compareRoutes");
      final int _cursorIndexOfFromAdapter = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAdapter");
      final int _cursorIndexOfWaypoints = CursorUtil.getColumnIndexOrThrow(_cursor, "waypoints");
      final int _cursorIndexOfStoppoints = CursorUtil.getColumnIndexOrThrow(_cursor, "stoppoints");
      final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
      final int _cursorIndexOfRoutesList = CursorUtil.getColumnIndexOrThrow(_cursor, "routesList");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfRemovedRoutes = CursorUtil.getColumnIndexOrThrow(_cursor, "removedRoutes");
      final int _cursorIndexOfSelectedRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedRoute");
      final int _cursorIndexOfWeatherJson = CursorUtil.getColumnIndexOrThrow(_cursor, "weatherJson");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfStartPlaceID = CursorUtil.getColumnIndexOrThrow(_cursor, "startPlaceID");
      final int _cursorIndexOfEndPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "endPlaceId");
      final int _cursorIndexOfStartIcao = CursorUtil.getColumnIndexOrThrow(_cursor, "startIcao");
      final int _cursorIndexOfEndIcao = CursorUtil.getColumnIndexOrThrow(_cursor, "endIcao");
      final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
      final int _cursorIndexOfJsonStation = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonStation");
      final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
      final SearchHistoryDBData _result;
      if(_cursor.moveToFirst()) {
        final String _tmpStartName;
        if (_cursor.isNull(_cursorIndexOfStartName)) {
          _tmpStartName = null;
        } else {
          _tmpStartName = _cursor.getString(_cursorIndexOfStartName);
        }
        final String _tmpStartAddress;
        if (_cursor.isNull(_cursorIndexOfStartAddress)) {
          _tmpStartAddress = null;
        } else {
          _tmpStartAddress = _cursor.getString(_cursorIndexOfStartAddress);
        }
        final String _tmpEndName;
        if (_cursor.isNull(_cursorIndexOfEndName)) {
          _tmpEndName = null;
        } else {
          _tmpEndName = _cursor.getString(_cursorIndexOfEndName);
        }
        final String _tmpEndAddress;
        if (_cursor.isNull(_cursorIndexOfEndAddress)) {
          _tmpEndAddress = null;
        } else {
          _tmpEndAddress = _cursor.getString(_cursorIndexOfEndAddress);
        }
        final Boolean _tmpCompareRoutes;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfCompareRoutes)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfCompareRoutes);
        }
        _tmpCompareRoutes = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpFromAdapter;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfFromAdapter)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfFromAdapter);
        }
        _tmpFromAdapter = _tmp_1 == null ? null : _tmp_1 != 0;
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
        final String _tmpResult;
        if (_cursor.isNull(_cursorIndexOfResult)) {
          _tmpResult = null;
        } else {
          _tmpResult = _cursor.getString(_cursorIndexOfResult);
        }
        final Boolean _tmpFavorite;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfFavorite)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfFavorite);
        }
        _tmpFavorite = _tmp_2 == null ? null : _tmp_2 != 0;
        final String _tmpRemovedRoutes;
        if (_cursor.isNull(_cursorIndexOfRemovedRoutes)) {
          _tmpRemovedRoutes = null;
        } else {
          _tmpRemovedRoutes = _cursor.getString(_cursorIndexOfRemovedRoutes);
        }
        final String _tmpSelectedRoute;
        if (_cursor.isNull(_cursorIndexOfSelectedRoute)) {
          _tmpSelectedRoute = null;
        } else {
          _tmpSelectedRoute = _cursor.getString(_cursorIndexOfSelectedRoute);
        }
        final String _tmpWeatherJson;
        if (_cursor.isNull(_cursorIndexOfWeatherJson)) {
          _tmpWeatherJson = null;
        } else {
          _tmpWeatherJson = _cursor.getString(_cursorIndexOfWeatherJson);
        }
        final String _tmpTimeStamp;
        if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
          _tmpTimeStamp = null;
        } else {
          _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
        }
        final String _tmpStartPlaceID;
        if (_cursor.isNull(_cursorIndexOfStartPlaceID)) {
          _tmpStartPlaceID = null;
        } else {
          _tmpStartPlaceID = _cursor.getString(_cursorIndexOfStartPlaceID);
        }
        final String _tmpEndPlaceId;
        if (_cursor.isNull(_cursorIndexOfEndPlaceId)) {
          _tmpEndPlaceId = null;
        } else {
          _tmpEndPlaceId = _cursor.getString(_cursorIndexOfEndPlaceId);
        }
        final String _tmpStartIcao;
        if (_cursor.isNull(_cursorIndexOfStartIcao)) {
          _tmpStartIcao = null;
        } else {
          _tmpStartIcao = _cursor.getString(_cursorIndexOfStartIcao);
        }
        final String _tmpEndIcao;
        if (_cursor.isNull(_cursorIndexOfEndIcao)) {
          _tmpEndIcao = null;
        } else {
          _tmpEndIcao = _cursor.getString(_cursorIndexOfEndIcao);
        }
        final String _tmpActivityType;
        if (_cursor.isNull(_cursorIndexOfActivityType)) {
          _tmpActivityType = null;
        } else {
          _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
        }
        final String _tmpJsonStation;
        if (_cursor.isNull(_cursorIndexOfJsonStation)) {
          _tmpJsonStation = null;
        } else {
          _tmpJsonStation = _cursor.getString(_cursorIndexOfJsonStation);
        }
        final int _tmpRadius;
        _tmpRadius = _cursor.getInt(_cursorIndexOfRadius);
        _result = new SearchHistoryDBData(_tmpStartName,_tmpStartAddress,_tmpEndName,_tmpEndAddress,_tmpCompareRoutes,_tmpFromAdapter,_tmpWaypoints,_tmpStoppoints,_tmpResult,_tmpFavorite,_tmpRemovedRoutes,_tmpSelectedRoute,_tmpStartPlaceID,_tmpEndPlaceId,_tmpStartIcao,_tmpEndIcao,_tmpActivityType,_tmpJsonStation,_tmpWeatherJson,_tmpRadius,_tmpTimeStamp);
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpRoutesList;
        if (_cursor.isNull(_cursorIndexOfRoutesList)) {
          _tmpRoutesList = null;
        } else {
          _tmpRoutesList = _cursor.getString(_cursorIndexOfRoutesList);
        }
        _result.setRoutesList(_tmpRoutesList);
      } else {
        _result = null;
      }
      // Null when nothing matched, otherwise the first matching row fully mapped, with routesList
      // and id applied.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds one row by id and both addresses, all compared with LIKE. The id arrives as a String and
  // is bound as text. Returns null when no row matches.
  @Override
  public SearchHistoryDBData getDraftMessage(final String massageID, final String startAddress,
      final String endAddress) {
    final String _sql = "SELECT * FROM search_history_data WHERE id LIKE ? AND startAddress LIKE? AND endAddress LIKE?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null id binds NULL, and since LIKE NULL is never true, the lookup then finds nothing and
    // returns null.
    if (massageID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, massageID);
    }
    _argIndex = 2;
    if (startAddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startAddress);
    }
    _argIndex = 3;
    if (endAddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endAddress);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStartName = CursorUtil.getColumnIndexOrThrow(_cursor, "startName");
      final int _cursorIndexOfStartAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "startAddress");
      final int _cursorIndexOfEndName = CursorUtil.getColumnIndexOrThrow(_cursor, "endName");
      final int _cursorIndexOfEndAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "endAddress");
      final int _cursorIndexOfCompareRoutes = CursorUtil.getColumnIndexOrThrow(_cursor, "compareRoutes");
      final int _cursorIndexOfFromAdapter = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAdapter");
      final int _cursorIndexOfWaypoints = CursorUtil.getColumnIndexOrThrow(_cursor, "waypoints");
      final int _cursorIndexOfStoppoints = CursorUtil.getColumnIndexOrThrow(_cursor, "stoppoints");
      final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
      final int _cursorIndexOfRoutesList = CursorUtil.getColumnIndexOrThrow(_cursor, "routesList");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfRemovedRoutes = CursorUtil.getColumnIndexOrThrow(_cursor, "removedRoutes");
      final int _cursorIndexOfSelectedRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedRoute");
      final int _cursorIndexOfWeatherJson = CursorUtil.getColumnIndexOrThrow(_cursor, "weatherJson");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfStartPlaceID = CursorUtil.getColumnIndexOrThrow(_cursor, "startPlaceID");
      final int _cursorIndexOfEndPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "endPlaceId");
      final int _cursorIndexOfStartIcao = CursorUtil.getColumnIndexOrThrow(_cursor, "startIcao");
      final int _cursorIndexOfEndIcao = CursorUtil.getColumnIndexOrThrow(_cursor, "endIcao");
      final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
      final int _cursorIndexOfJsonStation = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonStation");
      final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
      final SearchHistoryDBData _result;
      if(_cursor.moveToFirst()) {
        final String _tmpStartName;
        if (_cursor.isNull(_cursorIndexOfStartName)) {
          _tmpStartName = null;
        } else {
          _tmpStartName = _cursor.getString(_cursorIndexOfStartName);
        }
        final String _tmpStartAddress;
        if (_cursor.isNull(_cursorIndexOfStartAddress)) {
          _tmpStartAddress = null;
        } else {
          _tmpStartAddress = _cursor.getString(_cursorIndexOfStartAddress);
        }
        final String _tmpEndName;
        if (_cursor.isNull(_cursorIndexOfEndName)) {
          _tmpEndName = null;
        } else {
          _tmpEndName = _cursor.getString(_cursorIndexOfEndName);
        }
        final String _tmpEndAddress;
        if (_cursor.isNull(_cursorIndexOfEndAddress)) {
          _tmpEndAddress = null;
        } else {
          _tmpEndAddress = _cursor.getString(_cursorIndexOfEndAddress);
        }
        final Boolean _tmpCompareRoutes;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfCompareRoutes)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfCompareRoutes);
        }
        _tmpCompareRoutes = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpFromAdapter;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfFromAdapter)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfFromAdapter);
        }
        _tmpFromAdapter = _tmp_1 == null ? null : _tmp_1 != 0;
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
        final String _tmpResult;
        if (_cursor.isNull(_cursorIndexOfResult)) {
          _tmpResult = null;
        } else {
          _tmpResult = _cursor.getString(_cursorIndexOfResult);
        }
        final Boolean _tmpFavorite;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfFavorite)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfFavorite);
        }
        _tmpFavorite = _tmp_2 == null ? null : _tmp_2 != 0;
        final String _tmpRemovedRoutes;
        if (_cursor.isNull(_cursorIndexOfRemovedRoutes)) {
          _tmpRemovedRoutes = null;
        } else {
          _tmpRemovedRoutes = _cursor.getString(_cursorIndexOfRemovedRoutes);
        }
        final String _tmpSelectedRoute;
        if (_cursor.isNull(_cursorIndexOfSelectedRoute)) {
          _tmpSelectedRoute = null;
        } else {
          _tmpSelectedRoute = _cursor.getString(_cursorIndexOfSelectedRoute);
        }
        final String _tmpWeatherJson;
        if (_cursor.isNull(_cursorIndexOfWeatherJson)) {
          _tmpWeatherJson = null;
        } else {
          _tmpWeatherJson = _cursor.getString(_cursorIndexOfWeatherJson);
        }
        final String _tmpTimeStamp;
        if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
          _tmpTimeStamp = null;
        } else {
          _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
        }
        final String _tmpStartPlaceID;
        if (_cursor.isNull(_cursorIndexOfStartPlaceID)) {
          _tmpStartPlaceID = null;
        } else {
          _tmpStartPlaceID = _cursor.getString(_cursorIndexOfStartPlaceID);
        }
        final String _tmpEndPlaceId;
        if (_cursor.isNull(_cursorIndexOfEndPlaceId)) {
          _tmpEndPlaceId = null;
        } else {
          _tmpEndPlaceId = _cursor.getString(_cursorIndexOfEndPlaceId);
        }
        final String _tmpStartIcao;
        if (_cursor.isNull(_cursorIndexOfStartIcao)) {
          _tmpStartIcao = null;
        } else {
          _tmpStartIcao = _cursor.getString(_cursorIndexOfStartIcao);
        }
        final String _tmpEndIcao;
        if (_cursor.isNull(_cursorIndexOfEndIcao)) {
          _tmpEndIcao = null;
        } else {
          _tmpEndIcao = _cursor.getString(_cursorIndexOfEndIcao);
        }
        final String _tmpActivityType;
        if (_cursor.isNull(_cursorIndexOfActivityType)) {
          _tmpActivityType = null;
        } else {
          _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
        }
        final String _tmpJsonStation;
        if (_cursor.isNull(_cursorIndexOfJsonStation)) {
          _tmpJsonStation = null;
        } else {
          _tmpJsonStation = _cursor.getString(_cursorIndexOfJsonStation);
        }
        final int _tmpRadius;
        _tmpRadius = _cursor.getInt(_cursorIndexOfRadius);
        _result = new SearchHistoryDBData(_tmpStartName,_tmpStartAddress,_tmpEndName,_tmpEndAddress,_tmpCompareRoutes,_tmpFromAdapter,_tmpWaypoints,_tmpStoppoints,_tmpResult,_tmpFavorite,_tmpRemovedRoutes,_tmpSelectedRoute,_tmpStartPlaceID,_tmpEndPlaceId,_tmpStartIcao,_tmpEndIcao,_tmpActivityType,_tmpJsonStation,_tmpWeatherJson,_tmpRadius,_tmpTimeStamp);
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpRoutesList;
        if (_cursor.isNull(_cursorIndexOfRoutesList)) {
          _tmpRoutesList = null;
        } else {
          _tmpRoutesList = _cursor.getString(_cursorIndexOfRoutesList);
        }
        _result.setRoutesList(_tmpRoutesList);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads only startName for an id. null comes back both when no row has that id and when the
  // row's startName is NULL, so callers cannot tell these two cases apart from the result.
  @Override
  public String getStartName(final int ID) {
    final String _sql = "SELECT startName FROM search_history_data WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is the only column selected, so no lookup by name is needed.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the id of the first row whose start and end names, waypoints and stoppoints all match
  // by LIKE, or 0 when none does. The insert turns an id of 0 into NULL, so 0 is not expected as a
  // stored key and works as the not-found value.
  @Override
  public int getCurrentId(final String startLoc, final String endLoc, final String wayPts,
      final String stpPts) {
    // stoppoints is part of this match, unlike in getSearchResults, so two searches that differ
    // only in stoppoints get different ids.
    final String _sql = "SELECT id FROM search_history_data WHERE startName LIKE? AND endName LIKE? AND waypoints LIKE? AND stoppoints LIKE?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (startLoc == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startLoc);
    }
    _argIndex = 2;
    if (endLoc == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endLoc);
    }
    _argIndex = 3;
    if (wayPts == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, wayPts);
    }
    _argIndex = 4;
    if (stpPts == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stpPts);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Takes the row with the highest id, which is the most recently added one as long as ids grow
  // with each insert. Returns null on an empty table.
  @Override
  public SearchHistoryDBData getLastAddedDBObject() {
    // LIMIT 1 lets SQLite stop after the top row, so at most one row is mapped.
    final String _sql = "SELECT * FROM search_history_data ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStartName = CursorUtil.getColumnIndexOrThrow(_cursor, "startName");
      final int _cursorIndexOfStartAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "startAddress");
      final int _cursorIndexOfEndName = CursorUtil.getColumnIndexOrThrow(_cursor, "endName");
      final int _cursorIndexOfEndAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "endAddress");
      final int _cursorIndexOfCompareRoutes = CursorUtil.getColumnIndexOrThrow(_cursor, "compareRoutes");
      final int _cursorIndexOfFromAdapter = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAdapter");
      final int _cursorIndexOfWaypoints = CursorUtil.getColumnIndexOrThrow(_cursor, "waypoints");
      final int _cursorIndexOfStoppoints = CursorUtil.getColumnIndexOrThrow(_cursor, "stoppoints");
      final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
      final int _cursorIndexOfRoutesList = CursorUtil.getColumnIndexOrThrow(_cursor, "routesList");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfRemovedRoutes = CursorUtil.getColumnIndexOrThrow(_cursor, "removedRoutes");
      final int _cursorIndexOfSelectedRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedRoute");
      final int _cursorIndexOfWeatherJson = CursorUtil.getColumnIndexOrThrow(_cursor, "weatherJson");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfStartPlaceID = CursorUtil.getColumnIndexOrThrow(_cursor, "startPlaceID");
      final int _cursorIndexOfEndPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "endPlaceId");
      final int _cursorIndexOfStartIcao = CursorUtil.getColumnIndexOrThrow(_cursor, "startIcao");
      final int _cursorIndexOfEndIcao = CursorUtil.getColumnIndexOrThrow(_cursor, "endIcao");
      final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
      final int _cursorIndexOfJsonStation = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonStation");
      final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
      final SearchHistoryDBData _result;
      if(_cursor.moveToFirst()) {
        final String _tmpStartName;
        if (_cursor.isNull(_cursorIndexOfStartName)) {
          _tmpStartName = null;
        } else {
          _tmpStartName = _cursor.getString(_cursorIndexOfStartName);
        }
        final String _tmpStartAddress;
        if (_cursor.isNull(_cursorIndexOfStartAddress)) {
          _tmpStartAddress = null;
        } else {
          _tmpStartAddress = _cursor.getString(_cursorIndexOfStartAddress);
        }
        final String _tmpEndName;
        if (_cursor.isNull(_cursorIndexOfEndName)) {
          _tmpEndName = null;
        } else {
          _tmpEndName = _cursor.getString(_cursorIndexOfEndName);
        }
        final String _tmpEndAddress;
        if (_cursor.isNull(_cursorIndexOfEndAddress)) {
          _tmpEndAddress = null;
        } else {
          _tmpEndAddress = _cursor.getString(_cursorIndexOfEndAddress);
        }
        final Boolean _tmpCompareRoutes;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfCompareRoutes)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfCompareRoutes);
        }
        _tmpCompareRoutes = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpFromAdapter;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfFromAdapter)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfFromAdapter);
        }
        _tmpFromAdapter = _tmp_1 == null ? null : _tmp_1 != 0;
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
        final String _tmpResult;
        if (_cursor.isNull(_cursorIndexOfResult)) {
          _tmpResult = null;
        } else {
          _tmpResult = _cursor.getString(_cursorIndexOfResult);
        }
        final Boolean _tmpFavorite;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfFavorite)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfFavorite);
        }
        _tmpFavorite = _tmp_2 == null ? null : _tmp_2 != 0;
        final String _tmpRemovedRoutes;
        if (_cursor.isNull(_cursorIndexOfRemovedRoutes)) {
          _tmpRemovedRoutes = null;
        } else {
          _tmpRemovedRoutes = _cursor.getString(_cursorIndexOfRemovedRoutes);
        }
        final String _tmpSelectedRoute;
        if (_cursor.isNull(_cursorIndexOfSelectedRoute)) {
          _tmpSelectedRoute = null;
        } else {
          _tmpSelectedRoute = _cursor.getString(_cursorIndexOfSelectedRoute);
        }
        final String _tmpWeatherJson;
        if (_cursor.isNull(_cursorIndexOfWeatherJson)) {
          _tmpWeatherJson = null;
        } else {
          _tmpWeatherJson = _cursor.getString(_cursorIndexOfWeatherJson);
        }
        final String _tmpTimeStamp;
        if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
          _tmpTimeStamp = null;
        } else {
          _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
        }
        final String _tmpStartPlaceID;
        if (_cursor.isNull(_cursorIndexOfStartPlaceID)) {
          _tmpStartPlaceID = null;
        } else {
          _tmpStartPlaceID = _cursor.getString(_cursorIndexOfStartPlaceID);
        }
        final String _tmpEndPlaceId;
        if (_cursor.isNull(_cursorIndexOfEndPlaceId)) {
          _tmpEndPlaceId = null;
        } else {
          _tmpEndPlaceId = _cursor.getString(_cursorIndexOfEndPlaceId);
        }
        final String _tmpStartIcao;
        if (_cursor.isNull(_cursorIndexOfStartIcao)) {
          _tmpStartIcao = null;
        } else {
          _tmpStartIcao = _cursor.getString(_cursorIndexOfStartIcao);
        }
        final String _tmpEndIcao;
        if (_cursor.isNull(_cursorIndexOfEndIcao)) {
          _tmpEndIcao = null;
        } else {
          _tmpEndIcao = _cursor.getString(_cursorIndexOfEndIcao);
        }
        final String _tmpActivityType;
        if (_cursor.isNull(_cursorIndexOfActivityType)) {
          _tmpActivityType = null;
        } else {
          _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
        }
        final String _tmpJsonStation;
        if (_cursor.isNull(_cursorIndexOfJsonStation)) {
          _tmpJsonStation = null;
        } else {
          _tmpJsonStation = _cursor.getString(_cursorIndexOfJsonStation);
        }
        final int _tmpRadius;
        _tmpRadius = _cursor.getInt(_cursorIndexOfRadius);
        _result = new SearchHistoryDBData(_tmpStartName,_tmpStartAddress,_tmpEndName,_tmpEndAddress,_tmpCompareRoutes,_tmpFromAdapter,_tmpWaypoints,_tmpStoppoints,_tmpResult,_tmpFavorite,_tmpRemovedRoutes,_tmpSelectedRoute,_tmpStartPlaceID,_tmpEndPlaceId,_tmpStartIcao,_tmpEndIcao,_tmpActivityType,_tmpJsonStation,_tmpWeatherJson,_tmpRadius,_tmpTimeStamp);
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpRoutesList;
        if (_cursor.isNull(_cursorIndexOfRoutesList)) {
          _tmpRoutesList = null;
        } else {
          _tmpRoutesList = _cursor.getString(_cursorIndexOfRoutesList);
        }
        _result.setRoutesList(_tmpRoutesList);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports no type converters: every column maps to a String, a 0/1 integer Boolean or an int,
  // and each is handled inline in this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
