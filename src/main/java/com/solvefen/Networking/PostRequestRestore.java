/*
 * Retrofit POST of a RestoreModel body to restoreDriveWeather, returning the reply as a
 * JsonElement.
 */
package com.solvefen.Networking;

import com.solvefen.Models.RestoreModel;
import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PostRequestRestore {
    @POST("/wx24api/restoreDriveWeather/")
    Call<JsonElement> createTask(@Body RestoreModel msg);
}
