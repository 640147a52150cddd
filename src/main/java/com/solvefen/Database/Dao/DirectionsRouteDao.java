/*
 * Declares the operations on stored directions route records: batch and single insert, deletes by
 * record, by id or of all rows, and reads of all rows, one row or rows matching an id.
 */
package com.solvefen.Database.Dao;

import com.solvefen.Database.DBModels.DirectionsRouteDBData;

import java.util.List;

/**
 * DAO interface to access the stored directions route data
 */
public interface DirectionsRouteDao {
    public long[] insertAll(DirectionsRouteDBData... search_history_data_array);

    public void insert(DirectionsRouteDBData search_history_data);

    public void delete(DirectionsRouteDBData search_history_data);

    public void deleteSearchOnRouteId(int ID);

    public void deleteSearchOnId(int ID);

    public void nukeTable();

    public List<DirectionsRouteDBData> getAllDirectionsRouteResults();

    /**
     * Returns null when no row matches.
     */
    public DirectionsRouteDBData getSingleDirectionsRouteData(int ID);

    public List<DirectionsRouteDBData> getSpecifcRouteData(int ID);

    public List<DirectionsRouteDBData> getItemById(final int route);
}
