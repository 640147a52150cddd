/*
 * Implements AppDatabase on Room's runtime. createOpenHelper hands Room a RoomOpenHelper whose
 * delegate creates, drops and checks the five tables city, filter, direction_request, setting and
 * token, then builds the SQLite open helper from the builder's configuration. Table names, columns
 * and index names are listed separately in createAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables, and all of them must agree. The hash written into
 * room_master_table is the same string passed to RoomOpenHelper, and the delegate's version must
 * equal the @Database version. The DAO getters create each DAO implementation on first use and
 * return that instance afterwards.
 */
package com.solvefen.android.data.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.solvefen.android.data.data_source.local.dao.CityDao;
import com.solvefen.android.data.data_source.local.dao.CityDao_Impl;
import com.solvefen.android.data.data_source.local.dao.FilterDao;
import com.solvefen.android.data.data_source.local.dao.FilterDao_Impl;
import com.solvefen.android.data.data_source.local.dao.RouteDao;
import com.solvefen.android.data.data_source.local.dao.RouteDao_Impl;
import com.solvefen.android.data.data_source.local.dao.SettingDao;
import com.solvefen.android.data.data_source.local.dao.SettingDao_Impl;
import com.solvefen.android.data.data_source.local.dao.TokenDao;
import com.solvefen.android.data.data_source.local.dao.TokenDao_Impl;

import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of AppDatabase at schema version 24, written in the form room-compiler 2.6.1
 * gives (it cannot read the Kotlin entities here). The tables below must match the entities and
 * the statements in Migrations.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // These five fields stay null until their getter first runs. volatile lets the double-checked
  // locking in the getters hand a fully constructed DAO to other threads.
  private volatile CityDao _cityDao;

  private volatile FilterDao _filterDao;

  private volatile RouteDao _routeDao;

  private volatile SettingDao _settingDao;

  private volatile TokenDao _userDao;

  // Room calls this once when the database object is built. The delegate's methods run later, when
  // the helper first opens the file.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 24 must match the @Database version. RoomOpenHelper creates the tables when the file
    // has no schema and runs the builder's migrations when the file's version is lower. On each
    // open it also compares the stored identity hash with the one passed to it.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(24) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only stopDateTime and placeId are nullable here, and the validation below gives exactly
        // those two a false NOT NULL flag. Changing a column means changing this statement, the
        // expected TableInfo and a migration together.
        db.execSQL("CREATE TABLE IF NOT EXISTS `city` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `country` TEXT NOT NULL, `icao` INTEGER NOT NULL, `lat` TEXT NOT NULL, `lng` TEXT NOT NULL, `name` TEXT NOT NULL, `pop` INTEGER NOT NULL, `state` TEXT NOT NULL, `tz` TEXT NOT NULL, `tzId` TEXT NOT NULL, `time` TEXT NOT NULL, `isRecentCity` INTEGER NOT NULL, `isFavoriteCity` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `stopDateTime` INTEGER, `isDuration` INTEGER NOT NULL, `isFloating` INTEGER NOT NULL, `isFavoriteCityArea` INTEGER NOT NULL, `isRecentCityArea` INTEGER NOT NULL, `placeId` TEXT)");
        // The index names index_city_name and index_city_state are part of the schema check, so
        // renaming one here means renaming its TableInfo.Index entry too.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_city_name` ON `city` (`name`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_city_state` ON `city` (`state`)");
        // filter, setting and token declare their INTEGER key without AUTOINCREMENT. city and
        // direction_request use AUTOINCREMENT, so SQLite never reuses their ids after a delete.
        db.execSQL("CREATE TABLE IF NOT EXISTS `filter` (`id` INTEGER NOT NULL, `weatherIcon` INTEGER NOT NULL, `heavyPrecipitation` INTEGER NOT NULL, `windSpeedAbove` INTEGER NOT NULL, `windSpeedAboveValue` TEXT NOT NULL, `tempBelow` INTEGER NOT NULL, `tempBelowValue` TEXT NOT NULL, `tempAbove` INTEGER NOT NULL, `tempAboveValue` TEXT NOT NULL, `enableCluster` INTEGER NOT NULL, `chanceOf` INTEGER NOT NULL, `lightPrecipitation` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // previousRouteRequestType is the one nullable column of direction_request. uflLat and
        // uflLng are stored as REAL, while the from and to coordinates are TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `direction_request` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `fromLatitude` TEXT NOT NULL, `fromLongitude` TEXT NOT NULL, `toLatitude` TEXT NOT NULL, `toLongitude` TEXT NOT NULL, `avoidTolls` INTEGER NOT NULL, `avoidHighWays` INTEGER NOT NULL, `waypoints` TEXT NOT NULL, `searchByAddress` INTEGER NOT NULL, `startAddress` TEXT NOT NULL, `endAddress` TEXT NOT NULL, `startCity` TEXT NOT NULL, `endCity` TEXT NOT NULL, `favourite` INTEGER NOT NULL, `routeRequestType` INTEGER NOT NULL, `routeType` INTEGER NOT NULL, `selectedRouteIndex` INTEGER NOT NULL, `uflPerformTime` INTEGER NOT NULL, `uflLat` REAL NOT NULL, `uflLng` REAL NOT NULL, `uflCity` TEXT NOT NULL, `enable` INTEGER NOT NULL, `previousRouteRequestType` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `setting` (`id` INTEGER NOT NULL, `showNight` INTEGER NOT NULL, `avoidHighway` INTEGER NOT NULL, `readers` TEXT NOT NULL, `windSpeed` INTEGER NOT NULL, `windFormat` TEXT NOT NULL, `routing` TEXT NOT NULL, `vehicleType` TEXT NOT NULL, `weatherDisplayLevel` TEXT NOT NULL, `updateFromLocation` INTEGER NOT NULL, `selectedCountry` TEXT NOT NULL, `timeFormat` TEXT NOT NULL, `temperatureUnit` TEXT NOT NULL, `distanceUnit` TEXT NOT NULL, `mode` TEXT NOT NULL, `speedProgress` INTEGER NOT NULL, `sliderValue` REAL NOT NULL, `firstTime` INTEGER NOT NULL, `paidUser` INTEGER NOT NULL, `showDateOnSlider` INTEGER NOT NULL, `selectedTemperatureTab` TEXT NOT NULL, `windSpeedFormat` TEXT NOT NULL, `stopPointTime` TEXT NOT NULL, `windDirectionMode` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `token` (`id` INTEGER NOT NULL, `accessToken` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds a single row whose identity_hash Room reads on open and compares
        // with the identity hash given to RoomOpenHelper. INSERT OR REPLACE overwrites that row
        // instead of adding a second one.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '928c7a3379746ab325c1ac232aa5a78e')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // No table declares a foreign key, so the drop order does not matter.
        db.execSQL("DROP TABLE IF EXISTS `city`");
        db.execSQL("DROP TABLE IF EXISTS `filter`");
        db.execSQL("DROP TABLE IF EXISTS `direction_request`");
        db.execSQL("DROP TABLE IF EXISTS `setting`");
        db.execSQL("DROP TABLE IF EXISTS `token`");
        // RoomOpenHelper calls this, and then createAllTables, when it falls back to a destructive
        // migration. Each builder callback is then told of it; the list is null-checked because no
        // callbacks may have been registered.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs after createAllTables on a fresh file and passes the new database to each
        // registered callback.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set before the invalidation tracker is initialised and before any callback
        // runs, so both already work against this open connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Drops any FTS content-sync triggers Room left in the file before the migrations run.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Checks each table in turn against the schema the entities expect and stops at the first
      // mismatch. RoomOpenHelper uses the result after creating or migrating the file and throws
      // with the returned message when it is false.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // The map's capacity of 20 equals the column count. Each Column gives the name, type
        // affinity, NOT NULL flag, position in the primary key (1 for id, 0 for the rest) and
        // default value, where null means none.
        final HashMap<String, TableInfo.Column> _columnsCity = new HashMap<String, TableInfo.Column>(20);
        _columnsCity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCity.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCity.put("icao", new TableInfo.Column("icao", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCity.put("lat", new TableInfo.Column("lat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCity.put("lng", new TableInfo.Column("lng", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCity.put("pop", new TableInfo.Column("pop", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCity.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCity.put("tz", new TableInfo.Column("tz", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCity.put("tzId", new TableInfo.Column("tzId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCity.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCity.put("isRecentCity", new TableInfo.Column("isRecentCity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCity.put("isFavoriteCity", new TableInfo.Column("isFavoriteCity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // stopDateTime and placeId carry false for NOT NULL, matching the two columns without NOT
        // NULL in the CREATE statement. A mismatch in either direction fails validation.
        _columnsCity.put("stopDateTime", new TableInfo.Column("stopDateTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCity.put("isDuration", new TableInfo.Column("isDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCity.put("isFloating", new TableInfo.Column("isFloating", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCity.put("isFavoriteCityArea", new TableInfo.Column("isFavoriteCityArea", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCity.put("isRecentCityArea", new TableInfo.Column("isRecentCityArea", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCity.put("placeId", new TableInfo.Column("placeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCity = new HashSet<TableInfo.ForeignKey>(0);
        // Both expected indices are non-unique, single-column and ascending. TableInfo equality
        // includes indices, so a file missing one of them fails the city check.
        final HashSet<TableInfo.Index> _indicesCity = new HashSet<TableInfo.Index>(2);
        _indicesCity.add(new TableInfo.Index("index_city_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
        _indicesCity.add(new TableInfo.Index("index_city_state", false, Arrays.asList("state"), Arrays.asList("ASC")));
        final TableInfo _infoCity = new TableInfo("city", _columnsCity, _foreignKeysCity, _indicesCity);
        // TableInfo.read reads the live table from SQLite's metadata. equals then compares its
        // columns, foreign keys and indices with the expected info.
        final TableInfo _existingCity = TableInfo.read(db, "city");
        if (!_infoCity.equals(_existingCity)) {
          // The message names the table and its entity class and prints both schemas, so a failed
          // open shows which columns differ.
          return new RoomOpenHelper.ValidationResult(false, "city(com.solvefen.android.data.data_source.local.model.RoomCity).\n"
                  + " Expected:\n" + _infoCity + "\n"
                  + " Found:\n" + _existingCity);
        }
        // filter has 12 columns, no foreign keys and no indices, with id as its only primary-key
        // column.
        final HashMap<String, TableInfo.Column> _columnsFilter = new HashMap<String, TableInfo.Column>(12);
        _columnsFilter.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilter.put("weatherIcon", new TableInfo.Column("weatherIcon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilter.put("heavyPrecipitation", new TableInfo.Column("heavyPrecipitation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilter.put("windSpeedAbove", new TableInfo.Column("windSpeedAbove", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilter.put("windSpeedAboveValue", new TableInfo.Column("windSpeedAboveValue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilter.put("tempBelow", new TableInfo.Column("tempBelow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilter.put("tempBelowValue", new TableInfo.Column("tempBelowValue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilter.put("tempAbove", new TableInfo.Column("tempAbove", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilter.put("tempAboveValue", new TableInfo.Column("tempAboveValue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilter.put("enableCluster", new TableInfo.Column("enableCluster", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilter.put("chanceOf", new TableInfo.Column("chanceOf", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilter.put("lightPrecipitation", new TableInfo.Column("lightPrecipitation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFilter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFilter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFilter = new TableInfo("filter", _columnsFilter, _foreignKeysFilter, _indicesFilter);
        final TableInfo _existingFilter = TableInfo.read(db, "filter");
        if (!_infoFilter.equals(_existingFilter)) {
          return new RoomOpenHelper.ValidationResult(false, "filter(com.solvefen.android.data.data_source.local.model.RoomFilter).\n"
                  + " Expected:\n" + _infoFilter + "\n"
                  + " Found:\n" + _existingFilter);
        }
        // direction_request has 25 columns, which must match its CREATE statement one for one.
        final HashMap<String, TableInfo.Column> _columnsDirectionRequest = new HashMap<String, TableInfo.Column>(25);
        _columnsDirectionRequest.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirectionRequest.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirectionRequest.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirectionRequest.put("fromLatitude", new TableInfo.Column("fromLatitude", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirectionRequest.put("fromLongitude", new TableInfo.Column("fromLongitude", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirectionRequest.put("toLatitude", new TableInfo.Column("toLatitude", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirectionRequest.put("toLongitude", new TableInfo.Column("toLongitude", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirectionRequest.put("avoidTolls", new TableInfo.Column("avoidTolls", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirectionRequest.put("avoidHighWays", new TableInfo.Column("avoidHighWays", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirectionRequest.put("waypoints", new TableInfo.Column("waypoints", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirectionRequest.put("searchByAddress", new TableInfo.Column("searchByAddress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirectionRequest.put("startAddress", new TableInfo.Column("startAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirectionRequest.put("endAddress", new TableInfo.Column("endAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirectionRequest.put("startCity", new TableInfo.Column("startCity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirectionRequest.put("endCity", new TableInfo.Column("endCity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirectionRequest.put("favourite", new TableInfo.Column("favourite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirectionRequest.put("routeRequestType", new TableInfo.Column("routeRequestType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirectionRequest.put("routeType", new TableInfo.Column("routeType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirectionRequest.put("selectedRouteIndex", new TableInfo.Column("selectedRouteIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirectionRequest.put("uflPerformTime", new TableInfo.Column("uflPerformTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirectionRequest.put("uflLat", new TableInfo.Column("uflLat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirectionRequest.put("uflLng", new TableInfo.Column("uflLng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirectionRequest.put("uflCity", new TableInfo.Column("uflCity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirectionRequest.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // This is the only column of direction_request with NOT NULL set to false.
        _columnsDirectionRequest.put("previousRouteRequestType", new TableInfo.Column("previousRouteRequestType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDirectionRequest = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDirectionRequest = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDirectionRequest = new TableInfo("direction_request", _columnsDirectionRequest, _foreignKeysDirectionRequest, _indicesDirectionRequest);
        final TableInfo _existingDirectionRequest = TableInfo.read(db, "direction_request");
        if (!_infoDirectionRequest.equals(_existingDirectionRequest)) {
          return new RoomOpenHelper.ValidationResult(false, "direction_request(com.solvefen.android.data.data_source.local.model.RoomDirectionRequest).\n"
                  + " Expected:\n" + _infoDirectionRequest + "\n"
                  + " Found:\n" + _existingDirectionRequest);
        }
        // setting has 24 columns; sliderValue is the only REAL one and id the only key column.
        final HashMap<String, TableInfo.Column> _columnsSetting = new HashMap<String, TableInfo.Column>(24);
        _columnsSetting.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("showNight", new TableInfo.Column("showNight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("avoidHighway", new TableInfo.Column("avoidHighway", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("readers", new TableInfo.Column("readers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("windSpeed", new TableInfo.Column("windSpeed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("windFormat", new TableInfo.Column("windFormat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("routing", new TableInfo.Column("routing", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("vehicleType", new TableInfo.Column("vehicleType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("weatherDisplayLevel", new TableInfo.Column("weatherDisplayLevel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("updateFromLocation", new TableInfo.Column("updateFromLocation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("selectedCountry", new TableInfo.Column("selectedCountry", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("timeFormat", new TableInfo.Column("timeFormat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("temperatureUnit", new TableInfo.Column("temperatureUnit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("distanceUnit", new TableInfo.Column("distanceUnit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("mode", new TableInfo.Column("mode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("speedProgress", new TableInfo.Column("speedProgress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("sliderValue", new TableInfo.Column("sliderValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("firstTime", new TableInfo.Column("firstTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("paidUser", new TableInfo.Column("paidUser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("showDateOnSlider", new TableInfo.Column("showDateOnSlider", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("selectedTemperatureTab", new TableInfo.Column("selectedTemperatureTab", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("windSpeedFormat", new TableInfo.Column("windSpeedFormat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("stopPointTime", new TableInfo.Column("stopPointTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("windDirectionMode", new TableInfo.Column("windDirectionMode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSetting = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSetting = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSetting = new TableInfo("setting", _columnsSetting, _foreignKeysSetting, _indicesSetting);
        final TableInfo _existingSetting = TableInfo.read(db, "setting");
        if (!_infoSetting.equals(_existingSetting)) {
          return new RoomOpenHelper.ValidationResult(false, "setting(com.solvefen.android.data.data_source.local.model.RoomSetting).\n"
                  + " Expected:\n" + _infoSetting + "\n"
                  + " Found:\n" + _existingSetting);
        }
        // token holds id plus the two text columns, all NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsToken = new HashMap<String, TableInfo.Column>(3);
        _columnsToken.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsToken.put("accessToken", new TableInfo.Column("accessToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsToken.put("refreshToken", new TableInfo.Column("refreshToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysToken = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesToken = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoToken = new TableInfo("token", _columnsToken, _foreignKeysToken, _indicesToken);
        final TableInfo _existingToken = TableInfo.read(db, "token");
        if (!_infoToken.equals(_existingToken)) {
          return new RoomOpenHelper.ValidationResult(false, "token(com.solvefen.android.data.data_source.local.model.RoomToken).\n"
                  + " Expected:\n" + _infoToken + "\n"
                  + " Found:\n" + _existingToken);
        }
        // Reached only when all five tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "928c7a3379746ab325c1ac232aa5a78e", "b952058f1a1d564a42dfdb35084a24d9");
    // config.name is the file name from the builder. For an in-memory database it is null, and the
    // helper then keeps the database in memory.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the builder, so any SQLite implementation configured there is used
    // for every connection.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps stay empty. The table names that
    // follow are what observable queries can watch, so a new table must be added to this list.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "city","filter","direction_request","setting","token");
  }

  @Override
  public void clearAllTables() {
    // Room throws here when this is called on the main thread, unless the builder allowed
    // main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five DELETEs share one transaction. If one fails, setTransactionSuccessful is skipped
      // and endTransaction rolls back the others.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `city`");
      _db.execSQL("DELETE FROM `filter`");
      _db.execSQL("DELETE FROM `direction_request`");
      _db.execSQL("DELETE FROM `setting`");
      _db.execSQL("DELETE FROM `token`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, the WAL checkpoint moves the deletions into the main file and
      // the cursor is closed right away. VACUUM then shrinks the file, but SQLite rejects VACUUM
      // inside a transaction, so it is skipped when clearAllTables ran inside an outer transaction
      // that is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports needing. Room
    // uses this map when the database is built to match type converters supplied through the
    // builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CityDao.class, CityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FilterDao.class, FilterDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RouteDao.class, RouteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SettingDao.class, SettingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TokenDao.class, TokenDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // There are no AutoMigrationSpec classes here and no auto migrations below, so every schema
    // upgrade depends on Migration objects passed to the builder.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public CityDao cityDao() {
    // Once the DAO exists, this returns it without locking. Otherwise the null check is repeated
    // under the lock, so two threads that both saw null build only one CityDao_Impl and both
    // return it.
    if (_cityDao != null) {
      return _cityDao;
    } else {
      synchronized(this) {
        if(_cityDao == null) {
          _cityDao = new CityDao_Impl(this);
        }
        return _cityDao;
      }
    }
  }

  @Override
  public FilterDao filterDao() {
    // Same one-time creation as cityDao, here for FilterDao_Impl.
    if (_filterDao != null) {
      return _filterDao;
    } else {
      synchronized(this) {
        if(_filterDao == null) {
          _filterDao = new FilterDao_Impl(this);
        }
        return _filterDao;
      }
    }
  }

  @Override
  public RouteDao routeDao() {
    // Same one-time creation for RouteDao_Impl.
    if (_routeDao != null) {
      return _routeDao;
    } else {
      synchronized(this) {
        if(_routeDao == null) {
          _routeDao = new RouteDao_Impl(this);
        }
        return _routeDao;
      }
    }
  }

  @Override
  public SettingDao settingDao() {
    // Same one-time creation for SettingDao_Impl.
    if (_settingDao != null) {
      return _settingDao;
    } else {
      synchronized(this) {
        if(_settingDao == null) {
          _settingDao = new SettingDao_Impl(this);
        }
        return _settingDao;
      }
    }
  }

  @Override
  public TokenDao userDao() {
    // Returns the single TokenDao_Impl held in _userDao, built once in the same way.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new TokenDao_Impl(this);
        }
        return _userDao;
      }
    }
  }
}
