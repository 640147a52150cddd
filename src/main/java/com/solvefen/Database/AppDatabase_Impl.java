package com.solvefen.Database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.solvefen.Database.Dao.SearchHistoryDao;
import com.solvefen.Database.Dao.SearchHistoryDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete database with the single table search_history_data at schema version 1.
 */
public final class AppDatabase_Impl extends AppDatabase {
  private volatile SearchHistoryDao _searchHistoryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 must match the identity hash written in createAllTables and passed as the first
    // hash below. If they disagree, opening treats the schema as changed.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The columns here must match the TableInfo built in validateMigration exactly, or opening
        // after a migration throws.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search_history_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `startName` TEXT, `startAddress` TEXT, `endName` TEXT, `endAddress` TEXT, `compareRoutes` INTEGER, `fromAdapter` INTEGER, `waypoints` TEXT, `result` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Fixed row id 42 holds the schema identity hash that RoomOpenHelper compares on every
        // open.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"ebba3ec08f2349f1ef4c38aa0563fed8\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when tables are rebuilt through destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `search_history_data`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker and the callbacks run, so both see the
        // open database.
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
        // Column arguments are name, type, not-null and primary-key position. Only id is NOT NULL
        // and is key column 1. A 0 means the column is not in the key.
        final HashMap<String, TableInfo.Column> _columnsSearchHistoryData = new HashMap<String, TableInfo.Column>(9);
        _columnsSearchHistoryData.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSearchHistoryData.put("startName", new TableInfo.Column("startName", "TEXT", false, 0));
        _columnsSearchHistoryData.put("startAddress", new TableInfo.Column("startAddress", "TEXT", false, 0));
        _columnsSearchHistoryData.put("endName", new TableInfo.Column("endName", "TEXT", false, 0));
        _columnsSearchHistoryData.put("endAddress", new TableInfo.Column("endAddress", "TEXT", false, 0));
        _columnsSearchHistoryData.put("compareRoutes", new TableInfo.Column("compareRoutes", "INTEGER", false, 0));
        _columnsSearchHistoryData.put("fromAdapter", new TableInfo.Column("fromAdapter", "INTEGER", false, 0));
        _columnsSearchHistoryData.put("waypoints", new TableInfo.Column("waypoints", "TEXT", false, 0));
        _columnsSearchHistoryData.put("result", new TableInfo.Column("result", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistoryData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchHistoryData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchHistoryData = new TableInfo("search_history_data", _columnsSearchHistoryData, _foreignKeysSearchHistoryData, _indicesSearchHistoryData);
        final TableInfo _existingSearchHistoryData = TableInfo.read(_db, "search_history_data");
        // Any schema difference fails the open with an IllegalStateException that lists the
        // expected and found tables.
        if (!_infoSearchHistoryData.equals(_existingSearchHistoryData)) {
          throw new IllegalStateException("Migration didn't properly handle search_history_data(com.solvefen.Database.DBModels.SearchHistoryDBData).\n"
                  + " Expected:\n" + _infoSearchHistoryData + "\n"
                  + " Found:\n" + _existingSearchHistoryData);
        }
      }
    }, "ebba3ec08f2349f1ef4c38aa0563fed8", "6a06d909c9b8cb38524f926f3a1b41c7");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Observers are notified only about changes to search_history_data.
    return new InvalidationTracker(this, "search_history_data");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `search_history_data`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after endTransaction, and VACUUM runs only when no outer transaction is open, because
      // SQLite refuses VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SearchHistoryDao searchHistoryDao() {
    // Double-checked locking on the volatile field, so concurrent callers share a single DAO
    // instance.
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
}
