package com.solvefen.MapView;

import static com.solvefen.LegacyTestRunner.agreeAndChooseUs;
import static com.solvefen.LegacyTestRunner.findText;
import static com.solvefen.LegacyTestRunner.idleUntil;
import static com.solvefen.LegacyTestRunner.map;
import static com.solvefen.LegacyTestRunner.routes;
import static com.solvefen.LegacyTestRunner.searchRoute;
import static com.solvefen.LegacyTestRunner.selectFirstRoute;
import static com.solvefen.LegacyTestRunner.splashToMap;
import static com.solvefen.LegacyTestRunner.startProgram;
import static com.solvefen.LegacyTestRunner.subscribe;
import static com.solvefen.LegacyTestRunner.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;
import com.google.maps.android.SphericalUtil;
import com.solvefen.Base.Constants;
import com.solvefen.Base.MyApplication;
import com.solvefen.Base.PreferenceManager;
import com.solvefen.Database.AppDatabase;
import com.solvefen.Models.CustomWayPointsModel;
import com.solvefen.LegacyTestRunner;
import com.solvefen.MapView.SearchHistoryTabs.Fragments.AreaFragment;
import com.solvefen.MapView.SearchHistoryTabs.Fragments.HistoryFragment;
import com.solvefen.R;
import com.solvefen.SplashScreen;
import com.solvefen.stubs.server.LocalServer;
import org.joda.time.DateTimeZone;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowLooper;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.IntSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.LongStream;

/** Program 2's map screen jobs, each from the program's start. */
@RunWith(LegacyTestRunner.class)
@Config(application = LegacyTestRunner.App.class)
public class MapActivityJobsTest {
    private static final LatLng PHILADELPHIA = new LatLng(39.95, -75.16), PITTSBURGH = new LatLng(40.44, -79.99),
            BOSTON = new LatLng(42.36, -71.06), BUFFALO = new LatLng(42.89, -78.88), TORONTO = new LatLng(43.65, -79.38),
            OTTAWA = new LatLng(45.42, -75.70), LEEDS = new LatLng(53.80, -1.55), GLASGOW = new LatLng(55.86, -4.25);

    private final TimeZone zone = TimeZone.getDefault();
    private final Locale locale = Locale.getDefault();

    @After
    public void closeScreens() {
        LegacyTestRunner.closeAll();
        TimeZone.setDefault(zone);
        Locale.setDefault(locale);
        DateTimeZone.setDefault(DateTimeZone.forTimeZone(zone));
    }

    private MyApplication app() {
        return (MyApplication) RuntimeEnvironment.getApplication();
    }

    private MapActivity routeSelected() throws InterruptedException {
        MapActivity activity = startProgram();
        agreeAndChooseUs(activity);
        searchRoute(activity, "Philadelphia, PA", PHILADELPHIA, "Pittsburgh, PA", PITTSBURGH);
        selectFirstRoute(activity);
        return activity;
    }

    private static View fragmentView(MapActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        return null;
    }

    /** The splash opens the map with the disclaimer; agreeing stores it, hides it, and it stays hidden after a restart. */
    @Test
    public void splashOpensMapAndDisclaimerAgreeIsKept() throws Exception {
        MapActivity activity = startProgram();
        assertTrue(texts(activity.getWindow().getDecorView()).contains("Disagree"));
        findText(activity.getWindow().getDecorView(), "Agree").performClick();
        idleUntil(() -> false, 1);
        assertFalse(PreferenceManager.getInstance(app()).getPrefBoolean(Constants.LEGALFIRSTTIME, true));
        assertFalse(texts(activity.getWindow().getDecorView()).contains("Disagree"));
        LegacyTestRunner.closeAll();
        MapActivity again = splashToMap();
        idleUntil(() -> false, 2);
        assertFalse(texts(again.getWindow().getDecorView()).contains("Disagree"));
    }

    /** Test code gives the device a GPS fix at the point. */
    private void locatedAt(LatLng point) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(point.latitude);
        fix.setLongitude(point.longitude);
        fix.setTime(System.currentTimeMillis());
        Shadows.shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    /** Taps a place field of the route tab and, once its pop-up has opened the keyboard, types the city and taps its row of the city list. */
    private static void pickCity(View field, String city) throws InterruptedException {
        ShadowInputMethodManager keyboard = Shadows.shadowOf((InputMethodManager) field.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
        boolean shown = keyboard.isSoftInputVisible();
        field.performClick();
        View popUp = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        idleUntil(() -> keyboard.isSoftInputVisible() != shown, 5);
        ((TextView) popUp.findViewById(R.id.station)).setText(city);
        RecyclerView list = popUp.findViewById(R.id.filteredList);
        View[] row = new View[1];
        assertTrue(city, idleUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).startsWith(city + ",")) return (row[0] = list.getChildAt(i)) != null;
            }
            return false;
        }, 10));
        row[0].performClick();
    }

    /**
     * The first-launch country choice stores the country it names, loads its cities and keeps English times.
     * There, a route picked from the UK's city list (Leeds -> Glasgow, named "Leeds, UK" and "Glasgow, UK") runs
     * between the two cities, and its stations lie in the UK.
     */
    @Test
    public void firstLaunchCountryChoiceLoadsCities() throws Exception {
        MapActivity activity = startProgram();
        findText(activity.getWindow().getDecorView(), "Agree").performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null, 10);
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "United Kingdom").performClick();
        assertTrue(idleUntil(() -> app().getCitiesJson().toString().contains("London"), 20));
        assertEquals("gb", app().getSearchCountry());
        assertEquals("gb", PreferenceManager.getInstance(app()).getPrefString(Constants.SAVED_LOCALE, ""));
        assertEquals("4:00 PM", new SimpleDateFormat("h:mm a").format(new GregorianCalendar(2026, 0, 1, 16, 0).getTime()));
        // on the next start (the first screen's route tab keeps the city list that it was built with)
        LegacyTestRunner.closeAll();
        MapActivity again = splashToMap();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the screen's first second, in which it loads the last search
        again.findViewById(R.id.click_set_route).performClick();
        View[] popUp = new View[1];
        assertTrue(idleUntil(() -> (popUp[0] = LegacyTestRunner.searchPopUp(again)) != null, 10));
        pickCity(popUp[0].findViewById(R.id.startStation), "Leeds");
        pickCity(popUp[0].findViewById(R.id.endStation), "Glasgow");
        assertEquals("Glasgow, UK", ((TextView) popUp[0].findViewById(R.id.endStation)).getText().toString());
        popUp[0].findViewById(R.id.driveButton).performClick();
        GoogleMap map = map(again);
        assertTrue(idleUntil(() -> routes(map) > 0, 60));
        for (Polyline line : map.polylines) {
            if (line.getTag() == null) continue;
            LatLng start = line.getPoints().get(0), end = line.getPoints().get(line.getPoints().size() - 1);
            assertTrue("route " + start + " - " + end, SphericalUtil.computeDistanceBetween(start, LEEDS) < 10_000 && SphericalUtil.computeDistanceBetween(end, GLASGOW) < 10_000);
        }
        selectFirstRoute(again);
        assertTrue("stations: " + map.markers.size(), map.markers.size() > 3);
        for (Marker marker : map.markers) {
            LatLng p = marker.getPosition();
            assertTrue(p.toString(), p.latitude > 49.9 && p.latitude < 58.7 && p.longitude > -8.2 && p.longitude < 1.8); // the UK
        }
    }

    /** The minutes that a shown time or trip time holds ("8:00 a", "12:36 p", "14:05", "A: 4:35"). */
    private static int minutes(CharSequence shown) {
        Matcher m = Pattern.compile("(\\d+):(\\d\\d) ?([ap])?").matcher(shown);
        assertTrue(shown.toString(), m.find());
        int hours = Integer.parseInt(m.group(1));
        return (m.group(3) == null ? hours : hours % 12 + (m.group(3).equals("p") ? 12 : 0)) * 60 + Integer.parseInt(m.group(2));
    }

    /**
     * A search draws the free user's alternative routes; the chosen one gets its stations and is saved.
     * From a start north of 41.3 N: the leave time is the start's local time, and the arrival the leave time plus
     * the trip time its route button showed.
     */
    @Test
    public void routeSearchDrawsAlternativesThenStationsAndSavesIt() throws Exception {
        MapActivity activity = startProgram();
        agreeAndChooseUs(activity);
        searchRoute(activity, "Boston, MA", BOSTON, "Buffalo, NY", BUFFALO);
        GoogleMap map = map(activity);
        assertTrue("alternative routes: " + routes(map), routes(map) > 1);
        // the search asks Directions by the names: each route runs from Boston to Buffalo
        for (Polyline line : map.polylines) {
            if (line.getTag() == null) continue;
            LatLng start = line.getPoints().get(0), end = line.getPoints().get(line.getPoints().size() - 1);
            assertTrue("route " + start + " - " + end, Math.abs(start.latitude - BOSTON.latitude) < 0.1 && Math.abs(start.longitude - BOSTON.longitude) < 0.1
                    && Math.abs(end.latitude - BUFFALO.latitude) < 0.1 && Math.abs(end.longitude - BUFFALO.longitude) < 0.1);
        }
        // route A, the one selected, heads the route buttons with its trip time
        CharSequence trip = ((TextView) ((RecyclerView) activity.findViewById(R.id.routesButtonsRecyclerView)).getChildAt(0).findViewById(R.id.routeButton)).getText();
        selectFirstRoute(activity);
        assertTrue("stations: " + map.markers.size(), map.markers.size() > 10);
        CharSequence leave = ((TextView) activity.findViewById(R.id.leaveTime)).getText(), arrival = ((TextView) activity.findViewById(R.id.arrivalTime)).getText();
        // the departure on Boston's clock (the stand-in's zone there is UTC-5), not in UTC
        assertEquals(leave.toString(), minutes(new SimpleDateFormat("H:mm").format(new Date((app().getFlightStarttime() - 5 * 3600) * 1000L))), minutes(leave));
        assertArrivesAfterTrip(leave, trip, arrival);
        int[] saved = new int[1];
        Thread read = new Thread(() -> saved[0] = AppDatabase.getAppDatabase(app()).searchHistoryDao().getCount());
        read.start();
        read.join();
        assertTrue(saved[0] > 0);
    }

    /** Opens the search pop-up's route tab once the cities are loaded, and picks the start and end from its city lists. */
    private View routeTabWithCities(MapActivity activity, String start, String end) throws InterruptedException {
        assertTrue(idleUntil(() -> app().getCitiesJson().length() > 0, 20));
        activity.findViewById(R.id.click_set_route).performClick();
        View[] popUp = new View[1];
        assertTrue(idleUntil(() -> (popUp[0] = LegacyTestRunner.searchPopUp(activity)) != null, 10));
        pickCity(popUp[0].findViewById(R.id.startStation), start);
        pickCity(popUp[0].findViewById(R.id.endStation), end);
        return popUp[0];
    }

    /** A search whose Directions request finds no server takes its loader away and says so. */
    @Test
    public void routeSearchWithoutDirectionsSaysSo() throws Exception {
        MapActivity activity = startProgram();
        agreeAndChooseUs(activity);
        View popUp = routeTabWithCities(activity, "Boston", "Buffalo");
        String server = System.getProperty("solvefen.server");
        System.setProperty("solvefen.server", "http://127.0.0.1:1/"); // where the search's Directions request goes: nothing answers
        try {
            popUp.findViewById(R.id.driveButton).performClick();
        } finally {
            System.setProperty("solvefen.server", server);
        }
        assertTrue(idleUntil(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Unable to get directions"), 20));
        assertEquals(View.GONE, activity.findViewById(R.id.loaderViewCircle).getVisibility());
    }

    /** A route search by a free user who chose address routing while subscribed: the cities picked from the list run the search. */
    @Test
    public void freeUserWithAddressRoutingSearches() throws Exception {
        MapActivity activity = startProgram();
        agreeAndChooseUs(activity);
        app().setRouting(0);
        routeTabWithCities(activity, "Boston", "Buffalo").findViewById(R.id.driveButton).performClick();
        GoogleMap map = map(activity);
        assertTrue(idleUntil(() -> routes(map) > 0, 60));
    }

    /** The Area tab's "Area weather" for a listed city asks for the city's station and draws the stations around it. */
    @Test
    public void areaWeatherDrawsStations() throws Exception {
        MapActivity activity = startProgram();
        agreeAndChooseUs(activity);
        idleUntil(() -> app().getCitiesJson().length() > 0, 20);
        activity.findViewById(R.id.click_set_route).performClick();
        ((ViewPager2) activity.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        View[] tab = new View[1];
        idleUntil(() -> (tab[0] = fragmentView(activity, AreaFragment.class)) != null, 10);
        ((TextView) tab[0].findViewById(R.id.areaAddress)).setText("Phila");
        RecyclerView list = tab[0].findViewById(R.id.filteredListArea);
        // with no location fix there is no current-location entry: row 0 is the city
        assertTrue(idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null, 10));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        tab[0].findViewById(R.id.addAreaButton).performClick();
        GoogleMap map = map(activity);
        assertTrue(idleUntil(() -> map.markers.size() > 3, 30));
        assertTrue(LocalServer.received.stream().anyMatch(r -> r.contains("driveArea?") && r.contains("icao=138819&"))); // the stand-in's station at Philadelphia
        for (Marker marker : map.markers) {
            assertTrue(marker.getPosition().toString(), SphericalUtil.computeDistanceBetween(marker.getPosition(), PHILADELPHIA) < 80_000);
        }
    }

    /** The History tab lists the searched route. */
    @Test
    public void historyTabListsTheSearch() throws Exception {
        MapActivity activity = routeSelected();
        activity.findViewById(R.id.click_set_route).performClick();
        ((ViewPager2) activity.findViewById(R.id.viewpager)).setCurrentItem(3, false);
        RecyclerView[] list = new RecyclerView[1];
        assertTrue(idleUntil(() -> {
            View tab = fragmentView(activity, HistoryFragment.class);
            list[0] = tab == null ? null : tab.findViewById(R.id.recyclerViewHistory);
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() > 0;
        }, 20));
    }

    /** The last search comes back on the next start. */
    @Test
    public void lastSearchIsRestoredOnStart() throws Exception {
        routeSelected().finish();
        MapActivity again = LegacyTestRunner.open(Robolectric.buildActivity(MapActivity.class));
        GoogleMap map = map(again);
        assertTrue(idleUntil(() -> map.markers.size() > 10, 60));
    }

    /** A free user's wind layer is locked behind the upgrade prompt; the map keeps its stations. */
    @Test
    public void windLayerIsPaidOnly() throws Exception {
        MapActivity activity = routeSelected();
        int stations = map(activity).markers.size();
        activity.findViewById(R.id.windLayout).performClick();
        idleUntil(() -> false, 1);
        assertTrue(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(stations, map(activity).markers.size());
    }

    /** Moving the departure-time slider moves the leave and arrival times. */
    @Test
    public void departureSliderMovesTheTrip() throws Exception {
        MapActivity activity = routeSelected();
        TextView leave = activity.findViewById(R.id.leaveTime);
        String before = leave.getText().toString();
        activity.findViewById(R.id.horizontalScrollView1).scrollTo(600, 0);
        assertTrue(idleUntil(() -> !before.contentEquals(leave.getText()), 10));
    }

    /** For a subscriber: a route through a waypoint, then a stop point on it whose wait, set with its slider, moves the arrival. */
    @Test
    public void paidRouteThroughAWaypointTakesAStopPoint() throws Exception {
        subscribe();
        MapActivity activity = startProgram();
        agreeAndChooseUs(activity);
        CustomWayPointsModel harrisburg = new CustomWayPointsModel();
        harrisburg.setName("Harrisburg, PA");
        harrisburg.setLatLng(new com.google.maps.model.LatLng(40.27, -76.89));
        searchRoute(activity, "Philadelphia, PA", PHILADELPHIA, "Pittsburgh, PA", PITTSBURGH, harrisburg);
        GoogleMap map = map(activity);
        assertTrue(idleUntil(() -> map.markers.size() > 10, 60));
        assertTrue(LocalServer.received.stream().anyMatch(r -> r.contains("directions/json") && r.contains("waypoints=Harrisburg")));
        idleUntil(() -> false, 2);
        TextView arrival = activity.findViewById(R.id.arrivalTime);
        String before = arrival.getText().toString();
        int markers = map.markers.size();
        LocalServer.received.clear();
        activity.findViewById(R.id.stopPointLayout).performClick();
        IntSupplier waited = () -> Math.floorMod(minutes(arrival.getText()) - minutes(before), 1440);
        assertTrue(idleUntil(() -> waited.getAsInt() == 120, 10)); // the default wait, 2 hours
        assertEquals(markers + 2, map.markers.size()); // the stop and its wait-time circle
        assertTrue(idleUntil(() -> LocalServer.received.stream().anyMatch(r -> r.contains("wx24api/find_city?")), 10));
        // its marker opens the wait-time slider (3 px a minute) at the stop's wait; a drag to 3:00 adds 3 hours to the trip
        map.markerClickListener.onMarkerClick(map.markers.stream().filter(m -> "DraggableMarker".equals(m.getTag())).findFirst().get());
        View slider = activity.findViewById(R.id.verticalScrollView);
        assertTrue(idleUntil(() -> slider.getScrollY() / 3 == 120, 10));
        slider.scrollTo(0, 3 * 180);
        assertTrue(idleUntil(() -> waited.getAsInt() == 180, 10));
    }

    /**
     * A route search by a subscriber on a device whose numbers take a decimal comma (German), which the app's country choice
     * overrides only until the next start: a route through a waypoint with no wait time set still draws its stations.
     */
    @Test
    public void paidRouteThroughAWaypointOnACommaLocale() throws Exception {
        subscribe();
        agreeAndChooseUs(startProgram());
        LegacyTestRunner.closeAll();
        Locale.setDefault(Locale.GERMANY);
        MapActivity activity = splashToMap();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the screen's first second, in which it loads the last search
        CustomWayPointsModel harrisburg = new CustomWayPointsModel();
        harrisburg.setName("Harrisburg, PA");
        harrisburg.setLatLng(new com.google.maps.model.LatLng(40.27, -76.89));
        searchRoute(activity, "Philadelphia, PA", PHILADELPHIA, "Pittsburgh, PA", PITTSBURGH, harrisburg);
        GoogleMap map = map(activity);
        assertTrue("stations: " + map.markers.size(), idleUntil(() -> map.markers.size() > 10, 60));
    }

    /** The header's arrival comes from the route's points at Directions' speed, the button's time from Directions: a minute apart at most. */
    private static void assertArrivesAfterTrip(CharSequence leave, CharSequence trip, CharSequence arrival) {
        int late = Math.floorMod(minutes(arrival) - minutes(leave) - minutes(trip) + 720, 1440) - 720;
        assertTrue(leave + " + " + trip + " -> " + arrival, Math.abs(late) <= 1);
    }

    /**
     * The trip summary names the start and end with their leave and arrival times, the arrival the leave time
     * plus the trip time of the route's button, also on a route whose distance over its duration is no whole speed
     * (Canada chosen, Toronto -> Ottawa), with the device in Denver: the leave time is now on Toronto's clock.
     */
    @Test
    public void tripSummaryShowsLeaveAndArrival() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("America/Denver"));
        MapActivity activity = startProgram();
        findText(activity.getWindow().getDecorView(), "Agree").performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null, 10);
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Canada").performClick();
        assertTrue(idleUntil(() -> app().getCitiesJson().toString().contains("Ottawa"), 20));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the screen's first second, in which it loads the last search
        searchRoute(activity, "Toronto, ON", TORONTO, "Ottawa, ON", OTTAWA);
        CharSequence trip = ((TextView) ((RecyclerView) activity.findViewById(R.id.routesButtonsRecyclerView)).getChildAt(0).findViewById(R.id.routeButton)).getText();
        long hour = System.currentTimeMillis() / 3_600_000;
        selectFirstRoute(activity);
        assertEquals("Toronto, ON", ((TextView) activity.findViewById(R.id.leave)).getText().toString());
        assertEquals("Ottawa, ON", ((TextView) activity.findViewById(R.id.arrive)).getText().toString());
        CharSequence leave = ((TextView) activity.findViewById(R.id.leaveTime)).getText();
        // the slider's hour for now, on Toronto's clock (the stand-in's zone there is UTC-5)
        assertTrue(leave.toString(), LongStream.rangeClosed(hour, System.currentTimeMillis() / 3_600_000).anyMatch(h -> minutes(leave) == Math.floorMod(h - 5, 24) * 60));
        assertArrivesAfterTrip(leave, trip, ((TextView) activity.findViewById(R.id.arrivalTime)).getText());
    }

    /**
     * For a subscriber: only the fastest route is kept; when the driver has moved
     * along it, the next redraw of its stations (here the temperature layer) restarts the
     * follow-the-driver timer, which cuts the route at the driver's position, and the weather
     * refresh then asks wx24api/driveUpdate7 for what is left.
     */
    @Test
    public void followTheDriverCutsTheRouteAndUpdatesItsWeather() throws Exception {
        subscribe();
        MapActivity activity = startProgram();
        agreeAndChooseUs(activity);
        searchRoute(activity, "Philadelphia, PA", PHILADELPHIA, "Pittsburgh, PA", PITTSBURGH);
        GoogleMap map = map(activity);
        assertTrue(idleUntil(() -> map.markers.size() > 10, 60));
        idleUntil(() -> false, 2);
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.routesButtonsRecyclerView)).getAdapter().getItemCount());
        int stations = map.markers.size();
        List<LatLng> route = map.polylines.get(0).getPoints();
        LatLng driver = route.get(route.size() / 3);
        locatedAt(driver);
        LocalServer.received.clear();
        activity.findViewById(R.id.tempLayout).performClick();
        assertTrue(idleUntil(() -> LocalServer.received.stream().anyMatch(r -> r.contains("wx24api/find_city?") && r.contains("lat=" + driver.latitude)), 10));
        assertTrue(idleUntil(() -> !"Philadelphia, PA".contentEquals(((TextView) activity.findViewById(R.id.leave)).getText()), 10));
        // the rest of the route, with fewer stations, once the cut is done
        assertTrue(idleUntil(() -> activity.findViewById(R.id.waitingLayout).getVisibility() != View.VISIBLE && map.markers.size() > 3 && map.markers.size() < stations, 20));
        app().setLastUpdateDrive5(0);
        ShadowLooper.idleMainLooper(41, TimeUnit.MINUTES);
        assertTrue(idleUntil(() -> app().getLastUpdateDrive5() > 0, 30));
        assertTrue(LocalServer.received.stream().anyMatch(r -> r.contains("wx24api/driveUpdate7?")));
    }

    /**
     * A subscriber's area weather at the device's position draws the warning areas (wx24api/sigmets) where the
     * server places them (the stand-in's lie over the US, 35..46 N, 110..71.5 W); the radar layer lays the downloaded
     * frames over the map.
     */
    @Test
    public void radarLayerShowsFrames() throws Exception {
        subscribe();
        locatedAt(PHILADELPHIA);
        MapActivity activity = startProgram();
        agreeAndChooseUs(activity);
        activity.findViewById(R.id.click_set_route).performClick();
        ((ViewPager2) activity.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        View[] tab = new View[1];
        idleUntil(() -> (tab[0] = fragmentView(activity, AreaFragment.class)) != null, 10);
        tab[0].findViewById(R.id.addAreaButton).performClick();
        GoogleMap map = map(activity);
        assertTrue(idleUntil(() -> !map.polygons.isEmpty(), 30));
        for (Polygon area : map.polygons) {
            for (LatLng p : area.getPoints()) {
                assertTrue(p.toString(), p.latitude > 34.9 && p.latitude < 46.1 && p.longitude > -110.1 && p.longitude < -71.4);
            }
        }
        activity.findViewById(R.id.radarLayout).performClick();
        assertTrue(idleUntil(() -> map.groundOverlays.size() > 0, 30));
    }

    /** The route opens in Google Maps. */
    @Test
    public void routeOpensInGoogleMaps() throws Exception {
        MapActivity activity = routeSelected();
        activity.findViewById(R.id.externalMaps).performClick();
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertTrue(opened != null && String.valueOf(opened.getData()).startsWith("http://maps.google.com/maps?saddr="));
    }

    /** Where the decimal separator is a comma, a step of the speed adjustment's slider sets the value it shows. */
    @Test
    public void speedAdjustmentStepsWhereTheDecimalSeparatorIsAComma() throws Exception {
        Locale.setDefault(Locale.GERMANY); // closeScreens() restores it
        MapActivity activity = startProgram();
        agreeAndChooseUs(activity);
        activity.findViewById(R.id.filters).performClick();
        SeekBar slider = activity.findViewById(R.id.timeTweakerSeekbar);
        slider.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        assertEquals("0.99", ((TextView) activity.findViewById(R.id.timeTweakerValue)).getText().toString());
        assertEquals(0.99, app().getTimeTweakerValue(), 1e-9);
    }

    /** With the GPS off, after "Yes" and the location settings, the splash opens one map, also when it is left and shown again while it loads the cities. */
    @Test
    public void splashOpensOneMapAfterTheLocationSettings() throws Exception {
        Shadows.shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        splash.pause().resume(); // back from the location settings
        splash.pause().resume(); // left and shown again
        List<String> opened = new ArrayList<>();
        BooleanSupplier finished = () -> {
            for (Intent next; (next = Shadows.shadowOf(splash.get()).getNextStartedActivity()) != null; ) {
                opened.add(String.valueOf(next.getComponent()));
            }
            return splash.get().isFinishing();
        };
        assertTrue(idleUntil(finished, 30));
        idleUntil(() -> !finished.getAsBoolean(), 3); // and 3 s more, in which a second load would open a second map
        assertEquals(opened.toString(), 1, opened.stream().filter(c -> c.contains(MapActivity.class.getName())).count());
    }
}
