package com.solvefen;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.solvefen.Base.Converters;
import com.solvefen.Base.MyApplication;
import com.solvefen.Base.PreferenceManager;
import com.solvefen.Database.AppDatabase;
import com.solvefen.MapView.MapActivity;
import com.solvefen.MapView.SearchHistoryTabs.Fragments.AddStationFragment;
import com.solvefen.MapView.SearchHistoryTabs.ViewModel.SearchHistoryDataViewModel;
import com.solvefen.Models.CustomWayPointsModel;
import com.solvefen.Models.JsonStation;
import com.solvefen.Models.SearchFragmentDataModel;
import com.solvefen.stubs.server.LocalServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.runner.notification.RunNotifier;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * Runs a test as program 2, the older Java app: its own manifest and resources
 * (test_config_legacy.properties), MyApplication (App below, named in each test class's @Config),
 * and the local stand-in server (started here unless -Dsolvefen.server names one; one server class
 * for the runner and the sandbox, so tests may set its paid flag).
 */
public class LegacyTestRunner extends RobolectricTestRunner {

    private static String server;

    public LegacyTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    /** Runs the class with the settings that point program 2 at the stand-in server, then restores them. */
    @Override
    public void run(RunNotifier notifier) {
        String givenServer = System.getProperty("solvefen.server"), givenKey = System.getProperty("solvefen.maps.key");
        try {
            if (givenServer == null) {
                System.setProperty("solvefen.server", server());
            }
            // google-maps-services accepts only keys of the Directions key's form
            if (givenKey == null) {
                System.setProperty("solvefen.maps.key", "AIzaLocalStandIn");
            }
            super.run(notifier);
        } finally {
            if (givenServer == null) {
                System.clearProperty("solvefen.server");
            }
            if (givenKey == null) {
                System.clearProperty("solvefen.maps.key");
            }
        }
    }

    private static synchronized String server() {
        try {
            if (server == null) {
                server = LocalServer.start();
            }
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    protected Properties getBuildSystemApiProperties() {
        Properties properties = new Properties();
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("com/android/tools/test_config_legacy.properties")) {
            properties.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return properties;
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // the class as well: sandboxes are shared by configurations equal in their classes (not
        // packages) left out, so without it a sandbox of another class's tests may be reused
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.solvefen.stubs.server")
                .doNotAcquireClass("com.solvefen.stubs.server.LocalServer").build();
    }

    /**
     * MyApplication on a device with a connected Wi-Fi network (Robolectric's networks have no type
     * name), in a fresh process: the app's singletons are dropped, as each test builds a new application.
     */
    public static class App extends MyApplication {
        @Override
        public void onCreate() {
            ReflectionHelpers.setStaticField(PreferenceManager.class, "mInstance", null);
            AppDatabase.destroyInstance();
            ShadowConnectivityManager cm = Shadows.shadowOf((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE));
            NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
            ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
            NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED);
            ReflectionHelpers.setField(mobile, "mTypeName", "MOBILE");
            cm.setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
            cm.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
            cm.setActiveNetworkInfo(wifi);
            Shadows.shadowOf(this).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION);
            super.onCreate();
        }
    }

    /** SplashScreen under MyApplication up to the MapActivity it starts, shown with its disclaimer. */
    public static MapActivity startProgram() throws InterruptedException {
        MapActivity activity = splashToMap();
        idleUntil(() -> findText(activity.getWindow().getDecorView(), "Agree") != null, 30);
        return activity;
    }

    /** SplashScreen under MyApplication up to the MapActivity it starts. */
    public static MapActivity splashToMap() throws InterruptedException {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = Shadows.shadowOf(splash).getNextStartedActivity()) != null, 30);
        return open(Robolectric.buildActivity(MapActivity.class, next[0]));
    }

    private static final List<ActivityController<MapActivity>> OPEN = new ArrayList<>();

    /** Sets up a MapActivity that {@link #closeAll()} closes after the test. */
    public static MapActivity open(ActivityController<MapActivity> controller) {
        OPEN.add(controller);
        return controller.setup().get();
    }

    /**
     * Closes the test's MapActivity screens as the ending process would, with the route-update
     * timer that the screen leaves running (its ticks would land in the next test).
     */
    public static void closeAll() {
        for (ActivityController<MapActivity> controller : OPEN) {
            ReflectionHelpers.callInstanceMethod(controller.get(), "stopTimerForRouteUpdateWithoutAPI");
            controller.pause().stop().destroy();
        }
        OPEN.clear();
    }

    /** Test code makes the user a subscriber: the key a purchase leaves (the billing stand-in itself answers unpaid). */
    public static void subscribe() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        app.saveAllToken("SUBSCRIBED-BY-THE-TEST-0123456789", PreferenceManager.getInstance(app));
    }

    /** Agrees to the disclaimer and picks the US on the first-launch country choice. */
    public static void agreeAndChooseUs(MapActivity activity) throws InterruptedException {
        findText(activity.getWindow().getDecorView(), "Agree").performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null, 10);
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "United States").performClick();
        idleUntil(() -> false, 1);
    }

    /**
     * Searches a route in the search pop-up's route tab, adding the waypoints with its waypoint
     * button first, until the map shows its routes (a free user's to choose from) or a paid user's
     * fastest route with its stations.
     */
    public static void searchRoute(MapActivity activity, String start, LatLng startAt, String end, LatLng endAt,
            CustomWayPointsModel... waypoints) throws InterruptedException {
        activity.findViewById(R.id.click_set_route).performClick();
        View[] popUp = new View[1];
        idleUntil(() -> (popUp[0] = searchPopUp(activity)) != null, 10);
        for (CustomWayPointsModel ignored : waypoints) {
            popUp[0].findViewById(R.id.waypointButton).performClick();
            idleUntil(() -> false, 1);
        }
        // the place lists hand a picked start, end and waypoints to the tab through this view model
        SearchFragmentDataModel data = new SearchFragmentDataModel();
        if (waypoints.length > 0) {
            data.setWaypoints(Converters.fromWaypointsListToString(Arrays.asList(waypoints)));
        }
        data.setStartLocation(start);
        data.setStartIcao(icao(start));
        data.setStartCoords(startAt);
        data.setEndLocation(end);
        data.setEndIcao(icao(end));
        data.setEndCoords(endAt);
        new ViewModelProvider(activity).get(SearchHistoryDataViewModel.class).setSelectedSearchBox(data);
        popUp[0].findViewById(R.id.driveButton).performClick();
        GoogleMap map = map(activity);
        idleUntil(() -> routes(map) > 0 || map.markers.size() > 2, 60);
    }

    /** The icao that the city list hands on with a city of the loaded country file, as "city, state" ("" when not in it). */
    private static String icao(String place) throws InterruptedException {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        idleUntil(() -> app.getResponseList() != null, 20);
        for (JsonStation city : app.getResponseList()) {
            if (place.equals(city.getName() + ", " + city.getState())) {
                return String.valueOf(city.getIcao());
            }
        }
        return "";
    }

    /** Taps the first route line and "Select route", until the route's stations are drawn. */
    public static void selectFirstRoute(MapActivity activity) throws InterruptedException {
        GoogleMap map = map(activity);
        for (Polyline line : map.polylines) {
            if (line.getTag() != null) {
                map.polylineClickListener.onPolylineClick(line);
                break;
            }
        }
        idleUntil(() -> activity.findViewById(R.id.selectRoute).isShown(), 20);
        activity.findViewById(R.id.selectRoute).performClick();
        idleUntil(() -> map.markers.size() > 2, 60);
        idleUntil(() -> false, 2);
    }

    /** The view of the search pop-up's route tab (AddStationFragment), or null while it has none. */
    public static View searchPopUp(MapActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AddStationFragment && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        return null;
    }

    /** The map that the map fragment hands to the activity. */
    public static GoogleMap map(MapActivity activity) {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        ShadowLooper.idleMainLooper();
        return map[0];
    }

    /** The route lines on the map (the ones tagged with their route). */
    public static int routes(GoogleMap map) {
        int n = 0;
        for (Polyline line : map.polylines) {
            n += line.getTag() != null ? 1 : 0;
        }
        return n;
    }

    /** Runs the main looper while the app's background work answers, until done holds or seconds pass. */
    public static boolean idleUntil(BooleanSupplier done, int seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(30);
        }
        return false;
    }

    /** The visible texts under v, joined by " | ". */
    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        texts(v, sb);
        return sb.toString();
    }

    private static void texts(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(sb.length() > 0 ? " | " : "").append(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /** The shown view under v whose text is text, or null. */
    public static View findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
