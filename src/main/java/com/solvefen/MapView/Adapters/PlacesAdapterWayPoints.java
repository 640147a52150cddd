/*
 * Supplies place suggestions to an autocomplete field by asking a Places client for predictions
 * limited to one country. The filter returned by getFilter runs getPredictions, which waits for
 * the request and then hands the converted predictions to a callback. That callback stores them in
 * mResultList and publishes them, and getCount and getItem read the same list. Each time results
 * are published, the adapter calls updateAdapterPlacesApi on the supplied interface with the
 * fromAdapter flag given at construction. A failed request shows its message in a toast and leaves
 * the list null, so the adapter then reports zero rows.
 */
package com.solvefen.MapView.Adapters;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.Toast;

import com.solvefen.MapView.SearchHistoryTabs.Interfaces.PlacesAdapterInterface;
import com.solvefen.Utils.LogsAndToasts;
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
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class PlacesAdapterWayPoints extends ArrayAdapter<PlacesAdapterWayPoints.PlaceAutocomplete> implements Filterable {

    private static final String TAG = "PlaceArrayAdapter";
    Context context;
    private ArrayList<PlaceAutocomplete> resultList;
    private PlacesClient mPlacesClient;
    private String appCountry;
    /**
     * Holds the current suggestions read by getCount and getItem. Each request's callback replaces
     * the whole list, and a failed request sets it to null.
     */
    private ArrayList<PlaceAutocomplete> mResultList = new ArrayList<PlaceAutocomplete>();
    PlacesAdapterInterface placesAdapterInterface;
    /**
     * Passed unchanged to updateAdapterPlacesApi whenever results are published.
     */
    boolean fromAdapter;

    public PlacesAdapterWayPoints(boolean fromAdapter, Context context, int resource, LatLngBounds bounds, PlacesClient placesClient, String appCountry, PlacesAdapterInterface placesAdapterInterface) {
        super(context, resource);
        this.context = context;
        mPlacesClient = placesClient;
        this.appCountry = appCountry;
        this.fromAdapter = fromAdapter;
        this.placesAdapterInterface = placesAdapterInterface;
    }

    @Override
    public int getCount() {
        // The list is null after a failed prediction request
        return mResultList != null ? mResultList.size() : 0;
    }

    @Override
    public PlaceAutocomplete getItem(int position) {
        try {
            // An out-of-range position gives null instead of throwing; for example, position 3 on
            // a two-item list returns null.
            return mResultList != null && !mResultList.isEmpty() && mResultList.size() > position ? mResultList.get(position) : null;
        } catch (Exception e) {
            LogsAndToasts.showLogE("issue", e.getLocalizedMessage());
            return null;
        }
    }

    /**
     * Receives the prediction list from getPredictions, or null when the request failed.
     */
    public interface PlaceApiCallback {
        void onSuccess(ArrayList<PlaceAutocomplete> resultList);
    }

    /**
     * Returns the filter for the current set of autocomplete results.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(final CharSequence constraint) {
                final FilterResults results = new FilterResults();
                if (constraint != null) {
                    // getPredictions blocks this filtering call for up to 60 seconds. The results
                    // object is filled in only when the callback runs, so it may still be empty
                    // when it is returned below.
                    getPredictions(constraint, new PlaceApiCallback() {
                        @Override
                        public void onSuccess(ArrayList<PlaceAutocomplete> resultList) {
                            mResultList = resultList;
                            if (mResultList != null) {
                                //Results Prepared
                                results.values = mResultList;
                                results.count = mResultList.size();
                                // Publishes from the callback using the same results object that
                                // the framework also publishes; lastResult below stops that second
                                // call from notifying again.
                                publishResults(constraint, results);
                            }
                        }
                    });
                }

                return results;
            }

            // Holds the last results instance published. Publishing that same instance again still
            // calls updateAdapterPlacesApi but skips notifyDataSetChanged.
            Filter.FilterResults lastResult;

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                if (results != null && results.count > 0) {
                    // The API returned at least one result, update the data.
                    placesAdapterInterface.updateAdapterPlacesApi(fromAdapter);
                    if (results != lastResult) {
                        notifyDataSetChanged();
                    }
                    lastResult = results;
                } else {
                    // The API did not return any results, invalidate the data set.
                    notifyDataSetInvalidated();
                }
            }
        };
    }

    /**
     * Builds a request limited to appCountry in upper case, so "us" becomes "US", with the typed
     * text as the query; appCountry must be non-null.
     */
    private void getPredictions(final CharSequence constraint, final PlaceApiCallback apiCallback) {
        final ArrayList<PlaceAutocomplete> predictionList = new ArrayList<>();

        // Use the builder to create a FindAutocompletePredictionsRequest.
        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                .setCountry(appCountry.toUpperCase())
                .setQuery(constraint.toString())
                .build();

        Task<FindAutocompletePredictionsResponse> task =
                mPlacesClient.findAutocompletePredictions(request);

        try {
            // Waits on the calling thread for at most 60 seconds. A timeout, interruption or
            // failure is only printed, and the listeners below are still attached.
            Tasks.await(task, 60, TimeUnit.SECONDS);
        } catch (ExecutionException | InterruptedException | TimeoutException e) {
            e.printStackTrace();
        }


        task.addOnSuccessListener(new OnSuccessListener<FindAutocompletePredictionsResponse>() {
            @Override
            public void onSuccess(FindAutocompletePredictionsResponse findAutocompletePredictionsResponse) {

                // Null predictions are skipped. Each kept prediction stores its place ID and its
                // full text with no styling applied.
                for (AutocompletePrediction prediction : findAutocompletePredictionsResponse.getAutocompletePredictions()) {
                    if (prediction != null) {
                        predictionList.add(new PlaceAutocomplete(prediction.getPlaceId(), prediction.getFullText(null)));
                    }
                }
                apiCallback.onSuccess(predictionList);
            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Passes a failure on as a null list through the same onSuccess callback, which
                // stores the null and skips publishing.
                resultList = null;
                Toast.makeText(getContext(), e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                apiCallback.onSuccess(resultList);
            }
        });
    }

    /**
     * One suggestion. Its toString returns the description, which ArrayAdapter shows as the row
     * text.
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
