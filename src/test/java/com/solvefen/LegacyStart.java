package com.solvefen;

import static com.solvefen.LegacyTestRunner.findText;
import static com.solvefen.LegacyTestRunner.idleUntil;
import static com.solvefen.LegacyTestRunner.texts;

import android.content.Intent;
import android.view.View;
import androidx.lifecycle.ViewModelProvider;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.solvefen.MapView.MapActivity;
import com.solvefen.MapView.SearchHistoryTabs.ViewModel.SearchHistoryDataViewModel;
import com.solvefen.Models.SearchFragmentDataModel;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start of program 2 (README, "Starting the programs"): SplashScreen under MyApplication opens
 * MapActivity; the disclaimer is agreed, a route is searched in the search pop-up, route A selected,
 * and the screen and the map's contents are printed.
 */
@RunWith(LegacyTestRunner.class)
@Config(application = LegacyTestRunner.App.class)
public class LegacyStart {

    public static void main(String[] args) {
        JUnitCore.main(LegacyStart.class.getName());
    }

    @Test
    public void start() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = Shadows.shadowOf(splash).getNextStartedActivity()) != null, 30);
        System.out.println("SplashScreen started: " + next[0]);
        MapActivity activity = Robolectric.buildActivity(MapActivity.class, next[0]).setup().get();
        idleUntil(() -> findText(activity.getWindow().getDecorView(), "Agree") != null, 30);
        print(activity, "MapActivity opened");

        findText(activity.getWindow().getDecorView(), "Agree").performClick();
        GoogleMap map = map(activity);
        activity.findViewById(R.id.click_set_route).performClick();
        idleUntil(() -> activity.findViewById(R.id.driveButton) != null, 10);
        search(activity, "Philadelphia, PA", new LatLng(39.95, -75.16), "Pittsburgh, PA", new LatLng(40.44, -79.99));
        activity.findViewById(R.id.driveButton).performClick();
        idleUntil(() -> routes(map) > 0, 60);
        print(activity, "Route searched (Philadelphia, PA - Pittsburgh, PA)");

        for (Polyline line : map.polylines) {
            if (line.getTag() != null) {
                map.polylineClickListener.onPolylineClick(line);
                break;
            }
        }
        idleUntil(() -> activity.findViewById(R.id.selectRoute).isShown(), 20);
        activity.findViewById(R.id.selectRoute).performClick();
        idleUntil(() -> map.markers.size() > 2, 60);
        idleUntil(() -> false, 3);
        print(activity, "Route A selected");
        for (Marker marker : map.markers) {
            System.out.println("  marker " + marker.getPosition() + (marker.getTitle() != null ? " " + marker.getTitle() : ""));
        }
    }

    /** Hands the start and end places to the search pop-up as the pop-up's place lists do. */
    static void search(MapActivity activity, String start, LatLng startAt, String end, LatLng endAt) {
        SearchFragmentDataModel data = new SearchFragmentDataModel();
        data.setStartLocation(start);
        data.setStartCoords(startAt);
        data.setEndLocation(end);
        data.setEndCoords(endAt);
        new ViewModelProvider(activity).get(SearchHistoryDataViewModel.class).setSelectedSearchBox(data);
    }

    /** The map the map fragment hands to the activity. */
    static GoogleMap map(MapActivity activity) {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        ShadowLooper.idleMainLooper();
        return map[0];
    }

    static int routes(GoogleMap map) {
        int n = 0;
        for (Polyline line : map.polylines) {
            n += line.getTag() != null ? 1 : 0;
        }
        return n;
    }

    static void print(MapActivity activity, String step) {
        GoogleMap map = map(activity);
        System.out.println("== " + step + ": " + activity.getClass().getSimpleName());
        System.out.println("   texts: " + texts(activity.getWindow().getDecorView()));
        System.out.println("   map: " + map.markers.size() + " markers, " + map.polylines.size() + " polylines, "
                + map.polygons.size() + " polygons, " + map.groundOverlays.size() + " overlays");
    }
}
