/*
 * Sends the app's requests through one lazily built Retrofit client whose callbacks are posted to
 * the main looper, so every APICallback and SigmentAPICallback method runs on the main thread.
 * Each public method builds a call from its request interface, enqueues it and routes the reply
 * through jsonCallback, or for SIGMETs through an array-parsing callback. Both map an HTTP error
 * to its parsed error body, and a transport or parse failure to an empty object. Search calls are
 * also kept in a shared list so they can be cancelled together.
 */
package com.solvefen.Networking;

import android.os.Handler;
import android.os.Looper;

import com.solvefen.Base.Constants;
import com.solvefen.Helpers.Obfuscate;
import com.solvefen.Models.RestoreModel;
import com.solvefen.Models.SubscriptionSuccesfulModel;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The backend calls of the app over one Retrofit client. Replies come back on the main thread as
 * JSON: onSuccess with the body, onFail with the parsed error body, or an empty object when the
 * request did not get through.
 */
public class APIHandler {

    public interface APICallback {
        void onSuccess(JSONObject result);

        void onFail(JSONObject result);
    }

    public interface SigmentAPICallback {
        void onSuccess(JSONArray result);

        void onFail(JSONObject result);
    }

    /**
     * Built by initRetrofit on first use and reused after that. The base URL is read only then, so
     * a later change to solvefen.server has no effect.
     */
    private static Retrofit retrofit;
    /**
     * Search calls still in flight: each is added on enqueue, removed in either callback, and the
     * list is emptied by cancelPOSTSEARCHMODELCalls.
     */
    private static final List<Call<JsonElement>> searchModelCalls = new ArrayList<>();

    /**
     * The base URL of a local stand-in server, from the JVM system property solvefen.server and
     * ending in "/", or null when the property is not set.
     */
    public static String localServer() {
        String server = System.getProperty("solvefen.server");
        // A blank or whitespace-only value counts as unset.
        if (server == null || server.trim().isEmpty()) {
            return null;
        }
        server = server.trim();
        // Retrofit rejects a base URL whose path does not end in a slash. So a value given with
        // spaces around it and no final slash is trimmed and given one.
        return server.endsWith("/") ? server : server + "/";
    }

    /**
     * The backend's base URL; a local stand-in server takes its place when set.
     */
    static String baseUrl() {
        String server = localServer();
        // Otherwise the address kept in Constants.baseUrl is used, after it goes through the
        // helper's decrypt call.
        return server != null ? server : new Obfuscate().decrypt(Constants.baseUrl);
    }

    public static Retrofit initRetrofit() {
        if (retrofit == null) {
            // The callback executor posts every Retrofit callback onto the main looper, so callers
            // can touch views from onSuccess and onFail.
            retrofit = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(baseUrl())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }

    public static void GET(String urlEndPoint, final APICallback callback) {
        // The endpoint is resolved against the base URL. The reply must be a JSON object, or
        // onFail receives an empty one.
        initRetrofit().create(GetRequest.class).getData(urlEndPoint).enqueue(jsonCallback(callback));
    }

    public static void GETSigment(String sim, final SigmentAPICallback callback) {
        // Uses the same client as GET, but the reply is parsed as a JSON array instead of an
        // object.
        initRetrofit().create(GetRequest.class).getData("wx24api/sigmets?ska=" + sim).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    // A successful reply with no body goes to onFail. errorObject then finds no
                    // error body and returns an empty object.
                    if (response.isSuccessful() && response.body() != null) {
                        callback.onSuccess(new JSONArray(response.body().toString()));
                    } else {
                        callback.onFail(errorObject(response));
                    }
                } catch (JSONException e) {
                    // A body that is not a JSON array, such as an object, ends here as an
                    // empty-object failure.
                    callback.onFail(new JSONObject());
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                callback.onFail(new JSONObject());
            }
        });
    }

    /**
     * The call is kept until it ends so that cancelPOSTSEARCHMODELCalls can stop it.
     */
    public static void POSTSEARCHMODEL(SearchModel searchModel, String endpoint, final APICallback callback) {
        final Call<JsonElement> call = initRetrofit().create(POSTSearchRequest.class).createTask(searchModel, endpoint);
        // Added before enqueue, so a cancel issued right after this method returns still reaches
        // the call.
        searchModelCalls.add(call);
        final Callback<JsonElement> inner = jsonCallback(callback);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> c, Response<JsonElement> response) {
                // Removed before the reply is delivered, so the list holds only calls that are
                // still pending.
                searchModelCalls.remove(call);
                inner.onResponse(c, response);
            }

            @Override
            public void onFailure(Call<JsonElement> c, Throwable t) {
                searchModelCalls.remove(call);
                // A cancelled search reports nothing.
                if (!c.isCanceled()) {
                    inner.onFailure(c, t);
                }
            }
        });
    }

    public static void cancelPOSTSEARCHMODELCalls() {
        // Cancelled calls still reach onFailure, where the isCanceled check keeps them silent.
        // clear() drops them from the list at once.
        for (Call<JsonElement> call : new ArrayList<>(searchModelCalls)) {
            call.cancel();
        }
        searchModelCalls.clear();
    }

    public static void POSTVEHICLETYPE(JsonObject jsonObject, final APICallback callback) {
        initRetrofit().create(POSTVehicleType.class).createTask(jsonObject).enqueue(jsonCallback(callback));
    }

    public static void POSTSubscription(SubscriptionSuccesfulModel model, final APICallback callback) {
        initRetrofit().create(POSTSubRequest.class).createTask(model).enqueue(jsonCallback(callback));
    }

    public static void POSTRestore(RestoreModel model, final APICallback callback) {
        initRetrofit().create(PostRequestRestore.class).createTask(model).enqueue(jsonCallback(callback));
    }

    public static void POSTSAVEPLACEID(JsonObject jsonObject, final APICallback callback) {
        // savePlaceId and lookupPlaceId share one interface and differ only in the path segment.
        initRetrofit().create(POSTPlaceIdRequest.class).createTask(jsonObject, "savePlaceId").enqueue(jsonCallback(callback));
    }

    public static void POSTLOOKUPPLACEID(JsonObject jsonObject, final APICallback callback) {
        initRetrofit().create(POSTPlaceIdRequest.class).createTask(jsonObject, "lookupPlaceId").enqueue(jsonCallback(callback));
    }

    /**
     * The shared reply handler for every call that expects a JSON object back.
     */
    private static Callback<JsonElement> jsonCallback(final APICallback callback) {
        return new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (response.isSuccessful()) {
                    try {
                        // A successful reply with an empty body reaches onSuccess as null, so
                        // callers must check for null. A body that is not a JSON object, such as
                        // an array, becomes an empty-object onFail.
                        callback.onSuccess(response.body() == null ? null : new JSONObject(response.body().toString()));
                    } catch (JSONException e) {
                        callback.onFail(new JSONObject());
                    }
                } else {
                    callback.onFail(errorObject(response));
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // Network errors, timeouts and cancelled non-search calls land here. Callers
                // cannot tell them apart from an unreadable error body, because both give an empty
                // object.
                callback.onFail(new JSONObject());
            }
        };
    }

    private static JSONObject errorObject(Response<?> response) {
        try {
            // Any failure, including a missing error body or one that is not a JSON object, gives
            // an empty object instead of throwing.
            return new JSONObject(response.errorBody().string());
        } catch (Exception e) {
            return new JSONObject();
        }
    }
}
