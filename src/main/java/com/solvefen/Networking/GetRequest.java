/*
 * Retrofit endpoints that GET whatever full URL is passed in; one parses the body into
 * SigmentResponseModel and the other returns raw JSON.
 */
package com.solvefen.Networking;

import com.solvefen.Models.SigmentResponseModel;
import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface GetRequest {

    @GET
    Call<SigmentResponseModel> getSigmentData(@Url String obfuscated);

    @GET
    Call<JsonElement> getData(@Url String obfuscated);
}
