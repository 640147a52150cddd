/*
 * Retrofit POST of a SubscriptionSuccesfulModel body to the purchaseDriveWeather endpoint,
 * returning the reply as a Gson tree.
 */
package com.solvefen.Networking;

import com.solvefen.Models.SubscriptionSuccesfulModel;
import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface POSTSubRequest {
    @POST("/wx24api/purchaseDriveWeather/")
    Call<JsonElement> createTask(@Body SubscriptionSuccesfulModel msg);
}
