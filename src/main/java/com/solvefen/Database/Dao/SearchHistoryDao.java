/*
 * Room data-access interface over search_history_table, which holds saved searches keyed by
 * search_id. Most reads and the full updateSearch add hsr_route > 0, so rows with hsr_route of
 * zero or less stay out of those lists, counts and lookups. getAllLiveSearchResults,
 * getSearchResults, getStartName and the getSpecifcRouteData lookups do not filter that way. Room
 * re-runs the two LiveData queries when the table changes, so observers receive fresh lists after
 * writes. Updates target rows by search_id, some also narrowed by way.
 */
package com.solvefen.Database.Dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.solvefen.Database.DBModels.SearchHistoryDBData;

import java.util.List;

@Dao
public interface SearchHistoryDao {
    /**
     * Matches hsr_route exactly rather than using the > 0 filter, so a caller can fetch rows of
     * one hsr_route value.
     */
    @Query("SELECT * FROM search_history_table WHERE search_id = :searchId AND end_search = :endSearch AND (hsr_route = :hsrRoute)")
    List<SearchHistoryDBData> getSearchResults(String searchId, String endSearch, String hsrRoute);

    /**
     * Returns null when no row matches, and LIMIT 1 keeps an arbitrary row when several do.
     */
    @Query("SELECT * FROM search_history_table WHERE search_id = :searchId AND end_search = :endSearch AND start_search = :startSearch AND (hsr_route > 0) LIMIT 1")
    SearchHistoryDBData getDraftMessage(String searchId, String endSearch, String startSearch);

    @Query("SELECT * FROM search_history_table")
    LiveData<List<SearchHistoryDBData>>getAllLiveSearchResults();

    /**
     * Gives the newest row by lastUpdatedDate, or null when no row passes the filter.
     */
    @Query("SELECT * FROM search_history_table WHERE hsr_route > 0 ORDER BY lastUpdatedDate DESC LIMIT 1")
    SearchHistoryDBData getLastAddedDBObject();

    @Query("SELECT * FROM search_history_table WHERE hsr_route > 0")
    List<SearchHistoryDBData> getAllSearchResults();

    @Query("SELECT COUNT(*) from search_history_table WHERE hsr_route > 0")
    int getCount();

    @Query("SELECT * FROM search_history_table WHERE fav = 1 AND hsr_route > 0")
    LiveData<List<SearchHistoryDBData>>getAllLiveFavSearchResults();

    @Query("SELECT * FROM search_history_table WHERE fav = 1 AND hsr_route > 0")
    List<SearchHistoryDBData>getAllFavSearchResults();

    /**
     * REPLACE deletes any row with a clashing key before inserting the new one, and the returned
     * rowids follow argument order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertAll(SearchHistoryDBData... searchData);

    @Delete
    void delete(SearchHistoryDBData searchData);

    /**
     * fav and way must both equal the arguments as text for a row to match.
     */
    @Query("SELECT search_id FROM search_history_table WHERE start_search = :startSearch AND end_search = :endSearch AND fav = :fav AND way = :way AND (hsr_route > 0) LIMIT 1")
    int getCurrentId(String startSearch, String endSearch, String fav, String way);

    @Query("SELECT * FROM search_history_table WHERE search_id = :searchId LIMIT 1")
    SearchHistoryDBData getSpecifcRouteData(int searchId);

    /**
     * fav is bound as a boolean, which Room writes as 1 or 0.
     */
    @Query("SELECT * FROM search_history_table WHERE search_id = :searchId AND way = :way AND fav = :fav AND end_search = :endSearch")
    SearchHistoryDBData getSpecifcRouteData(String searchId, String way, boolean fav, String endSearch);

    @Query("SELECT start_search FROM search_history_table WHERE search_id = :searchId LIMIT 1")
    String getStartName(int searchId);

    // wipe db
    @Query("DELETE FROM search_history_table")
    void nukeTable();

    /**
     * Only the row with this way changes, so other ways of the same search keep their fav.
     */
    @Query("UPDATE search_history_table SET fav = :fav WHERE search_id = :searchId AND way = :way")
    void updateIcao(int searchId, String fav, String way);

    @Query("UPDATE search_history_table SET fav = :fav, routingData_selection = :routingData_selection WHERE search_id = :searchId")
    void updateSearch(int searchId, String fav, String routingData_selection);

    @Query("UPDATE search_history_table SET routingData = :routingData WHERE search_id = :searchId")
    void updateSearch(int searchId, String routingData);

    /**
     * Unlike the other updateSearch overloads, this one skips rows whose hsr_route is not above
     * zero.
     */
    @Query("UPDATE search_history_table SET routingData = :routingData, stop_points = :wayPts, way = :way, selected_route_way = :selected_route_way, synced = :synced WHERE search_id = :searchId AND (hsr_route > 0)")
    void updateSearch(int searchId, String routingData, String wayPts, String way, String selected_route_way, String synced);

    @Query("UPDATE search_history_table SET selected_route_way = :selected_route_way, routingFeatures = :routingFeatures WHERE search_id = :searchId")
    void updateSelectedAndRemoved(int searchId, String selected_route_way, String routingFeatures);

    @Query("UPDATE search_history_table SET current_route_gps_coord = :current_route_gps_coord WHERE search_id = :searchId")
    void updateStartLocSearch(int searchId, String current_route_gps_coord);

    @Query("UPDATE search_history_table SET weather_json = :weather_json WHERE search_id = :searchId AND way = :way")
    void updateWeatherJson(int searchId, String weather_json, String way);

    @Query("DELETE FROM search_history_table WHERE search_id = :searchId")
    void deleteSearch(int searchId);

    /**
     * Removes rows whose fav equals '0', so rows marked as favourites remain.
     */
    @Query("DELETE FROM search_history_table WHERE fav = '0'")
    void deleteAll();
}
