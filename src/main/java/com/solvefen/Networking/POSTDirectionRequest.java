package com.solvefen.Networking;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Despite the POST prefix in its name, this request uses GET. The caller supplies origin,
 * destination, waypoints and key.
 */
public interface POSTDirectionRequest {
    @GET("json?origin={origin}&destination={dest}&sensor=true&mode=driving{waypoints}&key={key}")
    Call<JSONObject> callDestination(@Query("origin") String origin, @Query("dest") String dest, @Query("waypoints") String waypoints, @Query("key") String key);
}
