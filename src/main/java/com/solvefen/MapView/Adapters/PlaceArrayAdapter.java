/*
 * Supplies place suggestions to an autocomplete view by querying the Places SDK with the typed
 * text, limited to one country or to the US and Canada together. The filter's background step
 * blocks on the prediction task. The task's success listener then builds a list headed by a fixed
 * current-location entry, stores it as the adapter's data and publishes it. publishResults tells
 * the caller through the interface and redraws. getCount and getItem read mResultList, so the
 * dropdown shows whatever the last successful query produced.
 */
package com.solvefen.MapView.Adapters;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.Toast;

import com.solvefen.MapView.SearchHistoryTabs.Interfaces.PlacesAdapterInterface;
import com.solvefen.R;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class PlaceArrayAdapter extends ArrayAdapter<PlaceArrayAdapter.PlaceAutocomplete> implements Filterable {

    private static final String TAG = "PlaceArrayAdapter";
    private ArrayList<PlaceAutocomplete> resultList;
    private PlacesClient placesClient;
    /**
     * Backs getCount and getItem, and is replaced as a whole by each successful query.
     */
    private ArrayList<PlaceAutocomplete> mResultList = new ArrayList<>();
    private String searchCountry;
    /**
     * Fixed place id of the current-location entry that heads every successful result.
     */
    private String placeIdForCurrentLoc = "999";
    /**
     * Label of that entry; it stays "" when the seven-argument constructor is used.
     */
    private String myLocation = "";
    Context context;
    boolean fromAdapter;
    PlacesAdapterInterface placesAdapterInterface;

    public PlaceArrayAdapter(boolean fromAdapter, Context context, int resource, LatLngBounds bounds, PlacesClient placesClient, String country, PlacesAdapterInterface placesAdapterInterface, String s) {
        super(context, resource);
        this.context = context;
        this.placesClient = placesClient;
        searchCountry = country;
        this.fromAdapter = fromAdapter;
        this.placesAdapterInterface = placesAdapterInterface;
        myLocation = s;
    }

    public PlaceArrayAdapter(boolean fromAdapter, Context context, int resource, LatLngBounds bounds, PlacesClient placesClient, String country, PlacesAdapterInterface placesAdapterInterface) {
        super(context, resource);
        this.context = context;
        this.placesClient = placesClient;
        searchCountry = country;
        this.fromAdapter = fromAdapter;
        this.placesAdapterInterface = placesAdapterInterface;
    }

    @Override
    public int getCount() {
        return mResultList.size();
    }

    @Override
    public PlaceAutocomplete getItem(int position) {
        return mResultList.get(position);
    }

    private void getPredictions(CharSequence search, final PlaceApiCallback apiCallback) {

        resultList = new ArrayList<>();

        FindAutocompletePredictionsRequest request;
        // When the country matches the caus_locale string, both the US and Canada are searched.
        // Otherwise the single country is uppercased, for example "gb" becomes "GB".
        if (searchCountry.equalsIgnoreCase(context.getString(R.string.caus_locale))) {
            request = FindAutocompletePredictionsRequest.builder()
                    .setCountries(Arrays.asList("US", "CA"))
                    .setQuery(search.toString())
                    .build();
        } else {
            request = FindAutocompletePredictionsRequest.builder()
                    .setCountry(searchCountry.toUpperCase())
                    .setQuery(search.toString())
                    .build();
        }
        Task<FindAutocompletePredictionsResponse> task =
                placesClient.findAutocompletePredictions(request);

        try {
            // Blocks the calling thread for up to 60 seconds. An error or timeout is only printed,
            // and the listeners below are still added and run whenever the task completes.
            Tasks.await(task, 60, TimeUnit.SECONDS);
        } catch (ExecutionException | InterruptedException | TimeoutException e) {
            e.printStackTrace();
        }
        task.addOnSuccessListener(new OnSuccessListener<FindAutocompletePredictionsResponse>() {
            @Override
            public void onSuccess(FindAutocompletePredictionsResponse findAutocompletePredictionsResponse) {
                ArrayList<PlaceAutocomplete> resultList = new ArrayList<>();
                // Null predictions are skipped; getFullText(null) returns the text without styling
                // spans.
                for (AutocompletePrediction prediction : findAutocompletePredictionsResponse.getAutocompletePredictions()) {
                    if (prediction != null) {
                        resultList.add(new PlaceAutocomplete(prediction.getPlaceId(), prediction.getFullText(null)));
                    }
                }

                // the current-location entry always comes first
                ArrayList<PlaceAutocomplete> updatedResultList = new ArrayList<>();
                // For example, predictions A and B become [current location, A, B].
                updatedResultList.add(new PlaceAutocomplete(placeIdForCurrentLoc, myLocation));
                updatedResultList.addAll(resultList);
                resultList.clear();
                resultList.addAll(updatedResultList);

                apiCallback.onSuccess(resultList);

            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // On failure the error is shown as a toast and an empty list is reported, with no
                // current-location entry. publishResults treats that as no results.
                resultList = new ArrayList<>();
                Toast.makeText(getContext(), e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                apiCallback.onSuccess(resultList);
            }
        });
    }

    @Override
    public Filter getFilter() {


        return new Filter() {
            // Holds the last FilterResults object published by this filter. A new filter is built
            // on every getFilter call, so this memory lasts only for one filter object.
            FilterResults lastResult;

            @Override
            protected FilterResults performFiltering(final CharSequence charSequence) {

                // On success, the callback fills this same object and calls publishResults itself,
                // and the framework also publishes the returned object. lastResult stops the same
                // object from being redrawn twice.
                final FilterResults results = new FilterResults();
                // Null text skips the query and returns empty results.
                if (charSequence != null) {
                    getPredictions(charSequence, new PlaceApiCallback() {
                        @Override
                        public void onSuccess(ArrayList<PlaceAutocomplete> resultList) {
                            mResultList = resultList;
                            if (mResultList != null) {
                                results.values = mResultList;
                                results.count = mResultList.size();

                                publishResults(charSequence, results);
                            }
                        }
                    });
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults results) {
                // Non-empty results notify the caller with fromAdapter and redraw. Empty or null
                // ones invalidate the dropdown.
                if (results != null && results.count > 0) {
                    try {
                        if (placesAdapterInterface != null) {
                            placesAdapterInterface.updateAdapterPlacesApi(fromAdapter);
                            if (results != lastResult) {
                                notifyDataSetChanged();
                            }
                            lastResult = results;
                        }
                    } catch (Exception e) {
                    }
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }


    /**
     * Reports getPredictions' outcome; it is called with a list on both success and failure.
     */
    public interface PlaceApiCallback {
        void onSuccess(ArrayList<PlaceAutocomplete> resultList);
    }

    /**
     * ArrayAdapter shows toString as the row text, so each suggestion's description is what the
     * dropdown displays.
     */
    public class PlaceAutocomplete {

        public CharSequence placeId;
        CharSequence description;

        PlaceAutocomplete(CharSequence placeId, CharSequence description) {
            this.placeId = placeId;
            this.description = description;
        }

        @Override
        public String toString() {
            return description.toString();
        }
    }
}
