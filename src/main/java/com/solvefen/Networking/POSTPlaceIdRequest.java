/*
 * Retrofit interface for the two place-id POST calls. APIHandler fills the path with savePlaceId
 * or lookupPlaceId and sends the JSON body.
 */
package com.solvefen.Networking;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface POSTPlaceIdRequest {
    /**
     * Posts place-id data; endpoint is savePlaceId or lookupPlaceId.
     */
    @POST("/wx24api/{endpoint}/")
    Call<JsonElement> createTask(@Body JsonObject msg, @Path("endpoint") String endpoint);
}
