/*
 * Retrofit POST of a raw Gson JsonObject body to driveSaveType5, answered with a JsonElement.
 */
package com.solvefen.Networking;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface POSTVehicleType {
    @POST("/wx24api/driveSaveType5/")
    Call<JsonElement> createTask(@Body JsonObject msg);
}
