// Stand-in for the Places SDK at the old API the code calls (only Places 6.x is served, without it):
// the client answers from the local server's Photon search (JVM property solvefen.server), else fails
// its tasks like an offline client.
package com.google.android.libraries.places.api;

import android.content.Context;
import com.google.android.libraries.places.api.net.PlacesClient;
import java.util.Locale;

public final class Places {
    private static String apiKey;

    private Places() {}

    public static void initialize(Context context, String key) { apiKey = key; }
    public static void initialize(Context context, String key, Locale locale) { apiKey = key; }
    public static void initializeWithNewPlacesApiEnabled(Context context, String key, Locale locale) { apiKey = key; }
    public static boolean isInitialized() { return apiKey != null; }

    public static PlacesClient createClient(Context context) {
        if (apiKey == null) throw new IllegalStateException("Places must be initialized first.");
        return new PlacesClient.Local(System.getProperty("solvefen.server"));
    }
}
