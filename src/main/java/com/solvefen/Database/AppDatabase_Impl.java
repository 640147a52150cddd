/*
 * Implements the database declared by AppDatabase with three fixed tables at schema version 2.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops and validates the tables
 * and stamps an identity hash, then asks the configured factory for the SQLite helper that
 * getOpenHelper later returns. The invalidation tracker watches the same three table names,
 * clearAllTables empties them, and each DAO getter creates its DAO once per database instance
 * behind double-checked locking.
 */
package com.solvefen.Database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.solvefen.Database.Dao.DirectionsRouteDao;
import com.solvefen.Database.Dao.DirectionsRouteDao_Impl;
import com.solvefen.Database.Dao.RouteDataDao;
import com.solvefen.Database.Dao.RouteDataDao_Impl;
import com.solvefen.Database.Dao.SearchHistoryDao;
import com.solvefen.Database.Dao.SearchHistoryDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete database with the tables search_history_data, route_data and directions_route_data at
 * schema version 2.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so a DAO set inside the synchronized block is seen fully built by threads that read
   * it without the lock.
   */
  private volatile SearchHistoryDao _searchHistoryDao;
  private volatile RouteDataDao _routeDataDao;
  private volatile DirectionsRouteDao _directionsRouteDao;

  /**
   * Called by Room when the database is initialized; the returned helper opens the file lazily,
   * and its callback runs create, upgrade and validation on first open.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 2 must match the identity hash written in createAllTables and passed as the first
    // hash below. If they disagree, opening treats the schema as changed.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // Runs when the file is new and after a destructive migration; IF NOT EXISTS keeps it
      // harmless on a table that already exists.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each table here must match the column map checked in validateMigration; radius is the
        // only NOT NULL column besides id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search_history_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `startName` TEXT, `startAddress` TEXT, `endName` TEXT, `endAddress` TEXT, `compareRoutes` INTEGER, `fromAdapter` INTEGER, `waypoints` TEXT, `stoppoints` TEXT, `result` TEXT, `routesList` TEXT, `favorite` INTEGER, `removedRoutes` TEXT, `selectedRoute` TEXT, `weatherJson` TEXT, `timeStamp` TEXT, `startPlaceID` TEXT, `endPlaceId` TEXT, `startIcao` TEXT, `endIcao` TEXT, `activityType` TEXT, `jsonStation` TEXT, `radius` INTEGER NOT NULL)");
        // routeId is NOT NULL, so inserts must supply it; AUTOINCREMENT ids are never reused, even
        // after rows are deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `route_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `routeId` INTEGER NOT NULL, `pathName` TEXT, `originalDistance` TEXT, `originalDuration` TEXT, `distance` TEXT, `duration` TEXT, `highResPoints` TEXT, `stepsCoords` TEXT, `singleRoute` TEXT, `waypoints` TEXT, `stoppoints` TEXT, `timeStamp` TEXT, `routeTruncated` INTEGER, `startPlaceID` TEXT, `startIcao` TEXT)");
        // Unlike the other two tables, id has no AUTOINCREMENT, so a freed key value can be
        // reused.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `directions_route_data` (`id` INTEGER NOT NULL, `directionRoutesList` TEXT, `timeStamp` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id 42 keeps a single row, replaced rather than duplicated when this runs
        // again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"10ff52525a29373b5a7d6fc3c0580ea9\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Room calls this during a destructive migration, before createAllTables;
        // room_master_table is left for createAllTables to overwrite.
        _db.execSQL("DROP TABLE IF EXISTS `search_history_data`");
        _db.execSQL("DROP TABLE IF EXISTS `route_data`");
        _db.execSQL("DROP TABLE IF EXISTS `directions_route_data`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Forwards to callbacks registered on the builder, in registration order, once the tables
        // exist.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set before user callbacks run, so queries
        // made from an onOpen callback are tracked and use this connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Column arguments are name, type, not-null and primary-key position. id is key column 1.
        // A 0 means the column is not in the key.
        final HashMap<String, TableInfo.Column> _columnsSearchHistoryData = new HashMap<String, TableInfo.Column>(23);
        _columnsSearchHistoryData.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSearchHistoryData.put("startName", new TableInfo.Column("startName", "TEXT", false, 0));
        _columnsSearchHistoryData.put("startAddress", new TableInfo.Column("startAddress", "TEXT", false, 0));
        _columnsSearchHistoryData.put("endName", new TableInfo.Column("endName", "TEXT", false, 0));
        _columnsSearchHistoryData.put("endAddress", new TableInfo.Column("endAddress", "TEXT", false, 0));
        _columnsSearchHistoryData.put("compareRoutes", new TableInfo.Column("compareRoutes", "INTEGER", false, 0));
        _columnsSearchHistoryData.put("fromAdapter", new TableInfo.Column("fromAdapter", "INTEGER", false, 0));
        _columnsSearchHistoryData.put("waypoints", new TableInfo.Column("waypoints", "TEXT", false, 0));
        _columnsSearchHistoryData.put("stoppoints", new TableInfo.Column("stoppoints", "TEXT", false, 0));
        _columnsSearchHistoryData.put("result", new TableInfo.Column("result", "TEXT", false, 0));
        _columnsSearchHistoryData.put("routesList", new TableInfo.Column("routesList", "TEXT", false, 0));
        _columnsSearchHistoryData.put("favorite", new TableInfo.Column("favorite", "INTEGER", false, 0));
        _columnsSearchHistoryData.put("removedRoutes", new TableInfo.Column("removedRoutes", "TEXT", false, 0));
        _columnsSearchHistoryData.put("selectedRoute", new TableInfo.Column("selectedRoute", "TEXT", false, 0));
        _columnsSearchHistoryData.put("weatherJson", new TableInfo.Column("weatherJson", "TEXT", false, 0));
        _columnsSearchHistoryData.put("timeStamp", new TableInfo.Column("timeStamp", "TEXT", false, 0));
        _columnsSearchHistoryData.put("startPlaceID", new TableInfo.Column("startPlaceID", "TEXT", false, 0));
        _columnsSearchHistoryData.put("endPlaceId", new TableInfo.Column("endPlaceId", "TEXT", false, 0));
        _columnsSearchHistoryData.put("startIcao", new TableInfo.Column("startIcao", "TEXT", false, 0));
        _columnsSearchHistoryData.put("endIcao", new TableInfo.Column("endIcao", "TEXT", false, 0));
        _columnsSearchHistoryData.put("activityType", new TableInfo.Column("activityType", "TEXT", false, 0));
        _columnsSearchHistoryData.put("jsonStation", new TableInfo.Column("jsonStation", "TEXT", false, 0));
        // Example: if a migration left radius nullable, the read column has not-null false, equals
        // fails and the exception prints both definitions.
        _columnsSearchHistoryData.put("radius", new TableInfo.Column("radius", "INTEGER", true, 0));
        // Empty sets mean the table must have no foreign keys or indices; an extra index in the
        // database fails the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistoryData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchHistoryData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchHistoryData = new TableInfo("search_history_data", _columnsSearchHistoryData, _foreignKeysSearchHistoryData, _indicesSearchHistoryData);
        // Reads the live schema from the open database, so this checks what the migration actually
        // produced.
        final TableInfo _existingSearchHistoryData = TableInfo.read(_db, "search_history_data");
        // A failed check stops opening with IllegalStateException before any DAO can use a
        // mismatched table.
        if (!_infoSearchHistoryData.equals(_existingSearchHistoryData)) {
          throw new IllegalStateException("Migration didn't properly handle search_history_data(com.solvefen.Database.DBModels.SearchHistoryDBData).\n"
                  + " Expected:\n" + _infoSearchHistoryData + "\n"
                  + " Found:\n" + _existingSearchHistoryData);
        }
        final HashMap<String, TableInfo.Column> _columnsRouteData = new HashMap<String, TableInfo.Column>(16);
        _columnsRouteData.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        // routeId is NOT NULL with key position 0, so it is required but not part of the key.
        _columnsRouteData.put("routeId", new TableInfo.Column("routeId", "INTEGER", true, 0));
        _columnsRouteData.put("pathName", new TableInfo.Column("pathName", "TEXT", false, 0));
        _columnsRouteData.put("originalDistance", new TableInfo.Column("originalDistance", "TEXT", false, 0));
        _columnsRouteData.put("originalDuration", new TableInfo.Column("originalDuration", "TEXT", false, 0));
        _columnsRouteData.put("distance", new TableInfo.Column("distance", "TEXT", false, 0));
        _columnsRouteData.put("duration", new TableInfo.Column("duration", "TEXT", false, 0));
        _columnsRouteData.put("highResPoints", new TableInfo.Column("highResPoints", "TEXT", false, 0));
        _columnsRouteData.put("stepsCoords", new TableInfo.Column("stepsCoords", "TEXT", false, 0));
        _columnsRouteData.put("singleRoute", new TableInfo.Column("singleRoute", "TEXT", false, 0));
        _columnsRouteData.put("waypoints", new TableInfo.Column("waypoints", "TEXT", false, 0));
        _columnsRouteData.put("stoppoints", new TableInfo.Column("stoppoints", "TEXT", false, 0));
        _columnsRouteData.put("timeStamp", new TableInfo.Column("timeStamp", "TEXT", false, 0));
        _columnsRouteData.put("routeTruncated", new TableInfo.Column("routeTruncated", "INTEGER", false, 0));
        _columnsRouteData.put("startPlaceID", new TableInfo.Column("startPlaceID", "TEXT", false, 0));
        _columnsRouteData.put("startIcao", new TableInfo.Column("startIcao", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRouteData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRouteData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRouteData = new TableInfo("route_data", _columnsRouteData, _foreignKeysRouteData, _indicesRouteData);
        final TableInfo _existingRouteData = TableInfo.read(_db, "route_data");
        // The route_data check works like the one above, keyed on its own sixteen columns.
        if (!_infoRouteData.equals(_existingRouteData)) {
          throw new IllegalStateException("Migration didn't properly handle route_data(com.solvefen.Database.DBModels.RouteData).\n"
                  + " Expected:\n" + _infoRouteData + "\n"
                  + " Found:\n" + _existingRouteData);
        }
        final HashMap<String, TableInfo.Column> _columnsDirectionsRouteData = new HashMap<String, TableInfo.Column>(3);
        _columnsDirectionsRouteData.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsDirectionsRouteData.put("directionRoutesList", new TableInfo.Column("directionRoutesList", "TEXT", false, 0));
        _columnsDirectionsRouteData.put("timeStamp", new TableInfo.Column("timeStamp", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDirectionsRouteData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDirectionsRouteData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDirectionsRouteData = new TableInfo("directions_route_data", _columnsDirectionsRouteData, _foreignKeysDirectionsRouteData, _indicesDirectionsRouteData);
        // directions_route_data is checked last; any of the three failing aborts the upgrade.
        final TableInfo _existingDirectionsRouteData = TableInfo.read(_db, "directions_route_data");
        if (!_infoDirectionsRouteData.equals(_existingDirectionsRouteData)) {
          throw new IllegalStateException("Migration didn't properly handle directions_route_data(com.solvefen.Database.DBModels.DirectionsRouteDBData).\n"
                  + " Expected:\n" + _infoDirectionsRouteData + "\n"
                  + " Found:\n" + _existingDirectionsRouteData);
        }
      }
    }, "10ff52525a29373b5a7d6fc3c0580ea9", "6a06d909c9b8cb38524f926f3a1b41c7");
    // The database name and the callback above go to the factory from the builder configuration,
    // which returns the SQLite helper used by getOpenHelper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Only tables named here can be observed; a table added to createAllTables but not here would
   * not trigger observers.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Observers are notified about changes to the three tables.
    return new InvalidationTracker(this, "search_history_data", "route_data", "directions_route_data");
  }

  @Override
  public void clearAllTables() {
    // Throws IllegalStateException on the main thread unless the builder allowed main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction, so a failure leaves every table unchanged.
      super.beginTransaction();
      // DELETE keeps the tables and does not reset AUTOINCREMENT counters, so new ids continue
      // after the old maximum.
      _db.execSQL("DELETE FROM `search_history_data`");
      _db.execSQL("DELETE FROM `route_data`");
      _db.execSQL("DELETE FROM `directions_route_data`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // These run in finally even after a failure; the full checkpoint writes the write-ahead log
      // back into the main file so VACUUM can shrink it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SearchHistoryDao searchHistoryDao() {
    // Fast path without the lock once the DAO exists; the second null check inside the lock stops
    // two threads from each building one.
    if (_searchHistoryDao != null) {
      return _searchHistoryDao;
    } else {
      synchronized(this) {
        if(_searchHistoryDao == null) {
          _searchHistoryDao = new SearchHistoryDao_Impl(this);
        }
        return _searchHistoryDao;
      }
    }
  }

  @Override
  public RouteDataDao routeDataDao() {
    // Same double-checked pattern as searchHistoryDao.
    if (_routeDataDao != null) {
      return _routeDataDao;
    } else {
      synchronized(this) {
        if(_routeDataDao == null) {
          _routeDataDao = new RouteDataDao_Impl(this);
        }
        return _routeDataDao;
      }
    }
  }

  @Override
  public DirectionsRouteDao directionsRouteDao() {
    // Same pattern; each DAO is built with this database instance.
    if (_directionsRouteDao != null) {
      return _directionsRouteDao;
    } else {
      synchronized(this) {
        if(_directionsRouteDao == null) {
          _directionsRouteDao = new DirectionsRouteDao_Impl(this);
        }
        return _directionsRouteDao;
      }
    }
  }
}
