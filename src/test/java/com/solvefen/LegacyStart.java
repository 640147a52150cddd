package com.solvefen;

import static com.solvefen.LegacyTestRunner.agreeAndChooseUs;
import static com.solvefen.LegacyTestRunner.map;
import static com.solvefen.LegacyTestRunner.searchRoute;
import static com.solvefen.LegacyTestRunner.selectFirstRoute;
import static com.solvefen.LegacyTestRunner.startProgram;
import static com.solvefen.LegacyTestRunner.texts;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.solvefen.MapView.MapActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * The start of program 2 (README, "Starting the programs"): SplashScreen under MyApplication opens
 * MapActivity; the disclaimer is agreed, the US chosen, a route searched in the search pop-up and
 * route A selected; the screen and the map's contents are printed at each step.
 */
@RunWith(LegacyTestRunner.class)
@Config(application = LegacyTestRunner.App.class)
public class LegacyStart {

    @Test
    public void start() throws Exception {
        MapActivity activity = startProgram();
        print(activity, "SplashScreen started MapActivity");
        agreeAndChooseUs(activity);
        print(activity, "Disclaimer agreed, US chosen");
        searchRoute(activity, "Philadelphia, PA", new LatLng(39.95, -75.16), "Pittsburgh, PA", new LatLng(40.44, -79.99));
        print(activity, "Route searched (Philadelphia, PA - Pittsburgh, PA)");
        selectFirstRoute(activity);
        print(activity, "Route A selected");
        for (Marker marker : map(activity).markers) {
            System.out.println("  marker " + marker.getPosition() + (marker.getTitle() != null ? " " + marker.getTitle() : ""));
        }
    }

    static void print(MapActivity activity, String step) {
        GoogleMap map = map(activity);
        System.out.println("== " + step + ": " + activity.getClass().getSimpleName());
        System.out.println("   texts: " + texts(activity.getWindow().getDecorView()));
        System.out.println("   map: " + map.markers.size() + " markers, " + map.polylines.size() + " polylines, "
                + map.polygons.size() + " polygons, " + map.groundOverlays.size() + " overlays");
    }
}
