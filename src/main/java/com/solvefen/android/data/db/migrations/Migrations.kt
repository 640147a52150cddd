package com.solvefen.android.data.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The schema steps from version 14 on. Each step brings the tables to the current schema (the one
 * AppDatabase_Impl creates): a missing table is created, a missing column is added (NOT NULL
 * columns with 0 or '' as default) and the indices are made; stored rows are kept.
 */
object Migrations {
    /**
     * All ten steps share one body, so an upgrade from 14 to 24 changes the schema in its first
     * step. The other nine only query the columns again and rerun CREATE INDEX IF NOT EXISTS.
     */
    val MIGRATION_14_15: Migration = SchemaMigration(14, 15)
    val MIGRATION_15_16: Migration = SchemaMigration(15, 16)
    val MIGRATION_16_17: Migration = SchemaMigration(16, 17)
    val MIGRATION_17_18: Migration = SchemaMigration(17, 18)
    val MIGRATION_18_19: Migration = SchemaMigration(18, 19)
    val MIGRATION_19_20: Migration = SchemaMigration(19, 20)
    val MIGRATION_20_21: Migration = SchemaMigration(20, 21)
    val MIGRATION_21_22: Migration = SchemaMigration(21, 22)
    val MIGRATION_22_23: Migration = SchemaMigration(22, 23)
    val MIGRATION_23_24: Migration = SchemaMigration(23, 24)

    /**
     * These strings are used both to create a table whole and to list its columns. A new column
     * reaches existing tables only when it is written as `name` TYPE, with an optional NOT NULL,
     * directly before a comma or the closing parenthesis.
     */
    private val TABLES = listOf(
        "CREATE TABLE IF NOT EXISTS `city` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `country` TEXT NOT NULL, `icao` INTEGER NOT NULL, `lat` TEXT NOT NULL, `lng` TEXT NOT NULL, `name` TEXT NOT NULL, `pop` INTEGER NOT NULL, `state` TEXT NOT NULL, `tz` TEXT NOT NULL, `tzId` TEXT NOT NULL, `time` TEXT NOT NULL, `isRecentCity` INTEGER NOT NULL, `isFavoriteCity` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `stopDateTime` INTEGER, `isDuration` INTEGER NOT NULL, `isFloating` INTEGER NOT NULL, `isFavoriteCityArea` INTEGER NOT NULL, `isRecentCityArea` INTEGER NOT NULL, `placeId` TEXT)",
        "CREATE TABLE IF NOT EXISTS `filter` (`id` INTEGER NOT NULL, `weatherIcon` INTEGER NOT NULL, `heavyPrecipitation` INTEGER NOT NULL, `windSpeedAbove` INTEGER NOT NULL, `windSpeedAboveValue` TEXT NOT NULL, `tempBelow` INTEGER NOT NULL, `tempBelowValue` TEXT NOT NULL, `tempAbove` INTEGER NOT NULL, `tempAboveValue` TEXT NOT NULL, `enableCluster` INTEGER NOT NULL, `chanceOf` INTEGER NOT NULL, `lightPrecipitation` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `direction_request` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `fromLatitude` TEXT NOT NULL, `fromLongitude` TEXT NOT NULL, `toLatitude` TEXT NOT NULL, `toLongitude` TEXT NOT NULL, `avoidTolls` INTEGER NOT NULL, `avoidHighWays` INTEGER NOT NULL, `waypoints` TEXT NOT NULL, `searchByAddress` INTEGER NOT NULL, `startAddress` TEXT NOT NULL, `endAddress` TEXT NOT NULL, `startCity` TEXT NOT NULL, `endCity` TEXT NOT NULL, `favourite` INTEGER NOT NULL, `routeRequestType` INTEGER NOT NULL, `routeType` INTEGER NOT NULL, `selectedRouteIndex` INTEGER NOT NULL, `uflPerformTime` INTEGER NOT NULL, `uflLat` REAL NOT NULL, `uflLng` REAL NOT NULL, `uflCity` TEXT NOT NULL, `enable` INTEGER NOT NULL, `previousRouteRequestType` INTEGER)",
        "CREATE TABLE IF NOT EXISTS `setting` (`id` INTEGER NOT NULL, `showNight` INTEGER NOT NULL, `avoidHighway` INTEGER NOT NULL, `readers` TEXT NOT NULL, `windSpeed` INTEGER NOT NULL, `windFormat` TEXT NOT NULL, `routing` TEXT NOT NULL, `vehicleType` TEXT NOT NULL, `weatherDisplayLevel` TEXT NOT NULL, `updateFromLocation` INTEGER NOT NULL, `selectedCountry` TEXT NOT NULL, `timeFormat` TEXT NOT NULL, `temperatureUnit` TEXT NOT NULL, `distanceUnit` TEXT NOT NULL, `mode` TEXT NOT NULL, `speedProgress` INTEGER NOT NULL, `sliderValue` REAL NOT NULL, `firstTime` INTEGER NOT NULL, `paidUser` INTEGER NOT NULL, `showDateOnSlider` INTEGER NOT NULL, `selectedTemperatureTab` TEXT NOT NULL, `windSpeedFormat` TEXT NOT NULL, `stopPointTime` TEXT NOT NULL, `windDirectionMode` TEXT NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `token` (`id` INTEGER NOT NULL, `accessToken` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, PRIMARY KEY(`id`))"
    )

    private val INDICES = listOf(
        "CREATE INDEX IF NOT EXISTS `index_city_name` ON `city` (`name`)",
        "CREATE INDEX IF NOT EXISTS `index_city_state` ON `city` (`state`)"
    )

    private val TABLE_NAME = Regex("^CREATE TABLE IF NOT EXISTS `(\\w+)`")
    /**
     * The lookahead requires that nothing but NOT NULL follows the type. So the AUTOINCREMENT `id`
     * columns of city and direction_request and the PRIMARY KEY(`id`) clauses do not match and are
     * never added by ALTER TABLE.
     */
    private val COLUMN = Regex("`(\\w+)` (INTEGER|TEXT|REAL)( NOT NULL)?(?=,|\\))")

    private class SchemaMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
        override fun migrate(db: SupportSQLiteDatabase) {
            TABLES.forEach { create ->
                val table = TABLE_NAME.find(create)!!.groupValues[1]
                val existing = mutableSetOf<String>()
                // table_info gives one row per column and no rows for a table that does not exist,
                // which is how a missing table is detected.
                db.query("PRAGMA table_info(`$table`)").use { cursor ->
                    while (cursor.moveToNext()) existing.add(cursor.getString(cursor.getColumnIndexOrThrow("name")))
                }
                // A table that was not there gets its full CREATE statement, with keys and all
                // columns, and the column loop is skipped.
                if (existing.isEmpty()) {
                    db.execSQL(create)
                    return@forEach
                }
                // Only absent names are added. A column that exists with another type or
                // nullability is left as it is.
                COLUMN.findAll(create).filter { it.groupValues[1] !in existing }.forEach { column ->
                    val (name, type, notNull) = column.destructured
                    // SQLite rejects an added NOT NULL column without a non-null default, hence
                    // the defaults. For example `placeId` TEXT becomes ADD COLUMN `placeId` TEXT,
                    // `uflCity` TEXT NOT NULL gets DEFAULT '' and `uflLat` REAL NOT NULL gets
                    // DEFAULT 0.
                    val default = if (notNull.isEmpty()) "" else if (type == "TEXT") " NOT NULL DEFAULT ''" else " NOT NULL DEFAULT 0"
                    db.execSQL("ALTER TABLE `$table` ADD COLUMN `$name` $type$default")
                }
            }
            // Runs after all tables exist, so `city` is there to index; IF NOT EXISTS keeps
            // repeated steps harmless.
            INDICES.forEach { db.execSQL(it) }
        }
    }
}
