/*
 * Fetches JSON from the chart server with Retrofit and hands it to the caller as an org.json
 * JSONObject through a two-method callback. One Retrofit client is built lazily and kept in a
 * static field, so every GET after the first reuses it. GET only enqueues the request; the
 * callback runs later, with onSuccess for a successful body and onFail for an error body or a
 * transport failure.
 */
package com.solvefen.Networking;

import com.solvefen.Base.Constants;
import com.solvefen.Base.MyApplication;
import com.solvefen.Helpers.Obfuscate;
import com.google.gson.JsonElement;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ChartAPIHandler {

    /**
     * onSuccess gets the parsed body of a successful reply; onFail gets the parsed error body, or
     * an empty object when no reply arrived.
     */
    public interface APICallback{
        void onSuccess(JSONObject successObject);
        void onFail(JSONObject errorObject);
    }


    /**
     * Shared client, null until the first initRetrofit call.
     */
    public static Retrofit builder;
    public static MyApplication globals;


    public static Retrofit initRetrofit(){
        if (builder == null) {
            Obfuscate ob = new Obfuscate();
            ob.decrypt(Constants.chartBaseUrl);

            // Scalars is registered before Gson, so String responses are read as plain text and
            // other types such as JsonElement fall through to Gson.
            builder = new Retrofit.Builder()
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl("https://radar-images.example/")
                    .build();
        }
        return builder;
    }



    public static void GET(String urlEndPoint, final APICallback callback){
        Retrofit retrofit = initRetrofit();
        GetRequest getRequest = retrofit.create(GetRequest.class);
        Call<com.google.gson.JsonElement> call = getRequest.getData(urlEndPoint);
        call.enqueue(new Callback<com.google.gson.JsonElement>() {
            @Override
            public void onResponse(Call<com.google.gson.JsonElement> call, Response<com.google.gson.JsonElement> response) {
                if (response.isSuccessful()) {
                    try {
                        // The Gson tree is printed back to text and reparsed by org.json; a JSON
                        // array or primitive body throws here, and then neither callback runs.
                        String responseData = response.body().toString();
                        JSONObject successObject = null;
                        successObject = new JSONObject(responseData);
                        callback.onSuccess(successObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // If the error body is not a JSON object, the exception is only printed
                        // and the caller hears nothing.
                        String errorBodyStr = response.errorBody().string();
                        JSONObject errorObject = new JSONObject(errorBodyStr);
                        callback.onFail(errorObject);
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<com.google.gson.JsonElement> call, Throwable t) {
                // Transport or conversion failures carry no detail: the caller gets an empty
                // JSONObject.
                JSONObject downloadError = new JSONObject();
                callback.onFail(downloadError);
            }
        });
    }



}
