/*
 * Declares the Room schema: five entity tables at version 24, type conversion through Converters,
 * and one accessor per DAO.
 */
package com.solvefen.android.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.solvefen.android.data.data_source.local.dao.CityDao
import com.solvefen.android.data.data_source.local.dao.FilterDao
import com.solvefen.android.data.data_source.local.dao.RouteDao
import com.solvefen.android.data.data_source.local.dao.SettingDao
import com.solvefen.android.data.data_source.local.dao.TokenDao
import com.solvefen.android.data.data_source.local.model.RoomCity
import com.solvefen.android.data.data_source.local.model.RoomDirectionRequest
import com.solvefen.android.data.data_source.local.model.RoomFilter
import com.solvefen.android.data.data_source.local.model.RoomSetting
import com.solvefen.android.data.data_source.local.model.RoomToken

/**
 * The app's Room database. Its implementation is AppDatabase_Impl; a new schema version needs a
 * step in Migrations.
 */
@Database(
    entities = [RoomCity::class, RoomFilter::class, RoomDirectionRequest::class, RoomSetting::class, RoomToken::class],
    version = 24,
    exportSchema = false
)
/**
 * Declared at database level, so Converters serves every entity and DAO in this database.
 */
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {
    /**
     * Each accessor returns one DAO instance per database object, created on the first call.
     */
    abstract fun cityDao(): CityDao
    abstract fun filterDao(): FilterDao
    abstract fun routeDao(): RouteDao
    abstract fun settingDao(): SettingDao
    abstract fun userDao(): TokenDao
}
