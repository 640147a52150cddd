/*
 * Retrofit GET to the json path with fixed sensor and driving-mode parameters plus origin,
 * destination, waypoints and key query values.
 */
package com.solvefen.Networking;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface POSTDirectionRequest {
    @GET("json?sensor=true&mode=driving")
    Call<JSONObject> callDestination(@Query("origin") String origin, @Query("destination") String dest, @Query("waypoints") String waypoints, @Query("key") String key);
}
