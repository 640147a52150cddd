/*
 * Room data-access interface over the route_data table. It reads rows by search_id or route_id,
 * inserts and deletes rows, and rewrites the stop-point and way columns of a search. Room
 * generates the implementation, and the methods share only the table, keeping no state between
 * calls.
 */
package com.solvefen.Database.Dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.solvefen.Database.DBModels.RouteData;

import java.util.List;

@Dao
public interface RouteDataDao {
    @Query("SELECT * FROM route_data")
    List<RouteData> getAllRouteResults();

    @Query("SELECT * FROM route_data WHERE search_id = :id")
    List<RouteData> getItemById(int id);

    @Query("SELECT * FROM route_data WHERE route_id = :routeId")
    List<RouteData> getSpecifcRouteData(int routeId);

    /**
     * Returns one row even when several share the route_id, and Room returns null when none match.
     */
    @Query("SELECT * FROM route_data WHERE route_id = :routeId LIMIT 1")
    RouteData getSingleRouteData(int routeId);

    /**
     * ABORT throws on a key conflict and leaves the existing row, unlike insertAll, which replaces
     * it.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(RouteData routeData);

    /**
     * Returns the new rowids, one per argument, in argument order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertAll(RouteData... routeData);

    @Delete
    void delete(RouteData routeData);

    // wipe db
    @Query("DELETE FROM route_data")
    void nukeTable();

    @Query("DELETE FROM route_data WHERE search_id = :id")
    void deleteSearchOnId(int id);

    @Query("DELETE FROM route_data WHERE route_id = :routeId")
    void deleteSearchOnRouteId(int routeId);

    @Query("UPDATE route_data SET stop_points = :stopWayPts, way = :way, selected_route_way = :selected_route_way WHERE search_id = :id")
    void updateStopWayPoints(int id, String stopWayPts, String way, String selected_route_way);

    /**
     * Removes every copy of a repeated stop_points-plus-way pair and keeps none. When either
     * column is null the concatenation is null and coalesce turns it into '', so all such rows
     * fall into one group.
     */
    @Query("DELETE FROM route_data WHERE coalesce(stop_points || way ,'') in (SELECT coalesce(stop_points || way,'') FROM route_data GROUP BY coalesce(stop_points || way,'') HAVING count(*) > 1)")
    void deleteDuplicates();
}
