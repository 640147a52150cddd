/*
 * Fetches a text list of prognosis timestamps over Retrofit and keeps them in memory, and can hand
 * image downloading to PrognosisDownloadService. The request runs asynchronously, so timestamps
 * stays empty until the callback succeeds.
 */
package com.solvefen.Networking;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.solvefen.Base.MyApplication;
import com.solvefen.Services.PrognosisDownloadService;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrognosisImageLoader {


    MyApplication globals;

    Context context;
    // Making global variables
    List<String> timestamps = new ArrayList<>();
    String mainFileName = "";
    List<String> currentFileName = new ArrayList<>();
    List<String> currentImagePaths = new ArrayList<>();
    ArrayList<Long> list = new ArrayList<>();
    File[] filesToDelete;
    List<String> filesAlreadyDownloaded= new ArrayList<>();


    public PrognosisImageLoader(Context context, MyApplication globalVariable) {
        this.context = context;
        globals = globalVariable;

    }

    /**
     * Returns at once when there is no network connection; otherwise it queues the request and
     * returns before any response arrives.
     */
    public void downloadImagesWithTimeStamp() {
        if (!globals.haveNetworkConnection()) return;
        ChartGetRequest dataDownloadRequest = ChartAPIHandler.initRetrofit().create(ChartGetRequest.class);
        Call<String> call = dataDownloadRequest.getData ("prognosis.txt");

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String result;

                if (response.isSuccessful()) {
                    result = response.body();
                    // The body is split on colons, so "a:b:c" gives three entries. Arrays.asList
                    // yields a fixed-size list, so any later add or remove on timestamps throws.
                    timestamps = Arrays.asList(result.split(":"));
                } else {
                    // On a failed status here, or a network failure below, timestamps keeps its
                    // previous value.
                    Log.e("PrognosisImageLoader", "Timestamp request failed with status " + response.code());
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

                Log.e("PrognosisImageLoader", "Timestamp request failed", t);
            }
        });
    }

    /**
     * Delegates downloading to the service through startService; nothing here waits for or checks
     * the result.
     */
    private void downloadMapImages() {

        Intent intent = new Intent(context, PrognosisDownloadService.class);
        context.startService(intent);




    }


}
