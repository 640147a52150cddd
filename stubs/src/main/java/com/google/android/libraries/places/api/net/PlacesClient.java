// Stand-in for the Places SDK's PlacesClient: predictions and places from the local server's Photon
// search (GET <server>/api?q=..), a place id carrying its own position ("lat,lng|name").
package com.google.android.libraries.places.api.net;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;
import org.json.JSONArray;
import org.json.JSONObject;

public interface PlacesClient {
    Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request);
    Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request);

    final class Local implements PlacesClient {
        private final String server;

        public Local(String server) { this.server = server; }

        @Override public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
            return run(() -> {
                List<AutocompletePrediction> list = new ArrayList<>();
                // Asks for up to 10 results; the Places SDK returns at most five, and the session
                // token is ignored here.
                String url = server + (server.endsWith("/") ? "" : "/") + "api?limit=10&q=" + URLEncoder.encode(request.getQuery(), "UTF-8");
                try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                    JSONArray features = new JSONObject(s.next()).getJSONArray("features");
                    for (int i = 0; i < features.length(); i++) {
                        JSONObject f = features.getJSONObject(i), p = f.getJSONObject("properties");
                        JSONArray c = f.getJSONObject("geometry").getJSONArray("coordinates");
                        String country = p.optString("countrycode").toUpperCase();
                        if (!request.getCountries().isEmpty() && !request.getCountries().contains(country)) continue;
                        String name = p.optString("name"), place = p.optString("state", p.optString("country"));
                        list.add(new AutocompletePrediction(c.getDouble(1) + "," + c.getDouble(0) + "|" + name, name, place));
                    }
                }
                return new FindAutocompletePredictionsResponse(list);
            });
        }

        @Override public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
            return run(() -> {
                // The requested fields are ignored: the place always has id, name and position,
                // where the Places SDK fills only the fields asked for.
                String[] idName = request.getPlaceId().split("\\|", 2), ll = idName[0].split(",");
                LatLng latLng = new LatLng(Double.parseDouble(ll[0]), Double.parseDouble(ll[1]));
                return new FetchPlaceResponse(new Place(request.getPlaceId(), idName.length > 1 ? idName[1] : null, latLng));
            });
        }

        private <T> Task<T> run(Callable<T> job) {
            TaskCompletionSource<T> source = new TaskCompletionSource<>();
            new Thread(() -> {
                try {
                    if (server == null) throw new IOException("Places API is not reachable (no solvefen.server)");
                    source.setResult(job.call());
                } catch (Exception e) {
                    // Failures arrive as thrown, not wrapped in the Places SDK's ApiException.
                    source.setException(e);
                }
            }).start();
            return source.getTask();
        }
    }
}
