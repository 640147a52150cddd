/*
 * Retrofit POST of a SearchModel body to a chosen endpoint under /wx24api, resolved from the host
 * root.
 */
package com.solvefen.Networking;

import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface POSTSearchRequest {
    @POST("/wx24api/{endpoint}")
    Call<JsonElement> createTask(@Body SearchModel msg, @Path("endpoint") String endpoint);
}
