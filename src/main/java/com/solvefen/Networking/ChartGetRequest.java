/*
 * Retrofit GET to a caller-supplied URL, returning the body as a String.
 */
package com.solvefen.Networking;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ChartGetRequest {
    @GET
    Call<String> getData(@Url String url);
}
