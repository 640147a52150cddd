/*
 * Provides one shared Room database and two helpers that run raw SQL through its open helper.
 * getAppDatabase builds the instance lazily under a class lock and returns it until
 * destroyInstance clears it. createDynamicTable builds a table from a map of sample values, and
 * addValue then inserts a row whose keys should match those columns.
 */
package com.solvefen.Database;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.solvefen.Database.Dao.DirectionsRouteDao;
import com.solvefen.Database.Dao.RouteDataDao;
import com.solvefen.Database.Dao.SearchHistoryDao;

import java.util.HashMap;

public abstract class AppDatabase extends RoomDatabase {

    private static final String TAG = "drive-android-database";
    private static AppDatabase INSTANCE;

    public static synchronized AppDatabase getAppDatabase(Context context) {
        if (INSTANCE == null){
            // The application context keeps the shared instance from holding an activity; TAG is
            // also the file name, and a version change with no migration drops and recreates the
            // tables.
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                    AppDatabase.class, TAG)
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return INSTANCE;
    }

    public static void destroyInstance() {
        INSTANCE = null;
    }

    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE message_draft_data (id INTEGER NOT NULL, user_id TEXT, inmate_id TEXT, message_type TEXT,text TEXT, PRIMARY KEY(id))");
        }
    };

    public void addValue(String tableName, HashMap<String,Object> dataList) {
        SupportSQLiteDatabase db = this.getOpenHelper().getWritableDatabase();
        ContentValues values = new ContentValues();
        for(String key: dataList.keySet()){
            // Every value is stored as its toString text, and a null value throws
            // NullPointerException.
            String value = dataList.get(key).toString();
            Log.d("db_key : ", key + "value : " + value);
            values.put(key, value);
        }
        // 5 = SQLiteDatabase.CONFLICT_REPLACE
        db.insert(tableName, 5, values);
    }

    public void createDynamicTable(String tableName, HashMap<String,Object> fieldVsType) {
        StringBuilder sbQuery = new StringBuilder();
        sbQuery.append("CREATE TABLE IF NOT EXISTS ")
                .append(tableName)
                .append(" ").append("(id TEXT PRIMARY KEY,");
        for(String key: fieldVsType.keySet()){
            // id is always the TEXT primary key, so a map entry for it is skipped.
            if (key.equals("id"))
                continue;
            sbQuery.append(key);
            Object type = fieldVsType.get(key);
            if (type instanceof String){
                sbQuery.append(" TEXT,");
            }
            else if (type instanceof Double){
                sbQuery.append(" REAL,");
            }
            else if (type instanceof Integer){
                sbQuery.append(" INTEGER,");
            }
            else {
                // Other value types give a column with no declared type.
                sbQuery.append(",");
            }
        }
        // These two tables expect walkthrough_log_id among the map keys.
        if (tableName.equals("switchboard_log") ||
                tableName.equals("engine_log")){
            sbQuery.append("FOREIGN KEY (walkthrough_log_id) REFERENCES ")
                    .append("walkthrough_logs").append(" (id),");
        }
        // Replace the trailing comma with the closing parenthesis
        if (sbQuery.toString().endsWith(",")) {
            // Example: an empty map gives "CREATE TABLE IF NOT EXISTS t (id TEXT PRIMARY KEY," and
            // the trailing comma becomes ")".
            sbQuery.replace(sbQuery.length() - 1, sbQuery.length(), ")");
        }
        SupportSQLiteDatabase db = this.getOpenHelper().getWritableDatabase();
        Log.d("db:", sbQuery.toString());
        // Dropping first discards any old table and its rows, so IF NOT EXISTS never keeps an old
        // schema.
        db.execSQL("DROP TABLE IF EXISTS '"+tableName+"'");
        db.execSQL(sbQuery.toString());
    }

    public abstract SearchHistoryDao searchHistoryDao();

    public abstract RouteDataDao routeDataDao();

    public abstract DirectionsRouteDao directionsRouteDao();
}
