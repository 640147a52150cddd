/*
 * Drives the main map screen. onCreate loads saved search and preference values, picks a route
 * line width, sets the forecast cut-off time, restores rotation state, wires the tab pager and
 * decides whether to start the first-run flow and show the ad area. A background count of the
 * search history can update the search counter and trigger startScreenFlow(false) a second time on
 * the UI thread. runAfterGettingScreenSizes then builds the views, location, map bounds and radar
 * receiver. onAttachedToWindow adds a delayed reload of saved data once the map exists.
 */
package com.solvefen.MapView;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.widget.ViewPager2;
import com.solvefen.Base.Constants;
import com.solvefen.Base.MyApplication;
import com.solvefen.Base.PreferenceManager;
import com.solvefen.Database.AppDatabase;
import com.solvefen.Enums.WeatherMode;
import com.solvefen.Helpers.GPSTracker;
import com.solvefen.Helpers.TouchableWrapper;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.AreaWeatherInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.PlacesAdapterInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.RoutesDataInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.WayPointsInterface;
import com.solvefen.MapView.SearchHistoryTabs.ViewModel.FragmentsListViewModel;
import com.solvefen.Models.MultipleRoutesModel;
import com.solvefen.Networking.DataStore;
import com.solvefen.Networking.SearchModel;
import com.solvefen.R;
import com.solvefen.Utils.LogsAndToasts;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import java.io.Serializable;

/**
 * Map screen activity: startup sequence, restoring saved state,
 * page-change handling for the tabs, and the post-layout setup.
 */
public class MapActivity
        extends FragmentActivity
        implements
        OnMapReadyCallback,
        TouchableWrapper.UpdateMapAfterUserInterection,
        PlacesAdapterInterface,
        WayPointsInterface,
        View.OnClickListener,
        AreaWeatherInterface,
        RoutesDataInterface,
        Serializable {
    /**
     * The activity is Serializable, so Java serialization skips fields marked transient like this
     * one and those below.
     */
    private transient ViewPager2 viewPager;

    private FragmentsListViewModel fragmentsListViewModel;

    private transient PreferenceManager preferenceManager;
    private transient AppDatabase appDatabase;
    private transient DataStore dataStore;
    private transient RelativeLayout adViewLayout;
    private transient Gson gson;
    private transient SearchModel searchModel;
    private PlacesAdapterInterface placesAdapterInterface;
    private RoutesDataInterface routesDataInterface;

    private GPSTracker gpsTracker;
    private transient GoogleMap mMap;
    private transient LatLng startCoords;
    private transient LatLng endCoords;
    private MultipleRoutesModel selectedRouteModel;
    private boolean settingsClicked;
    private double defaultSpeed;
    double myValue;

    int isHelpVisible;
    int currentSelectedLayout = 0;
    double scrollval;
    private String startCity;
    private String endCity;
    boolean isOrientationChange;
    boolean hasData;

    private MyApplication globals;
    private transient String[] countries;
    private transient String[] countrycodes;
    private TextView sustainedBtn;

    private WeatherMode weatherMode;

    private int firstTabHeight;
    private int initialSearchViewHeight;
    private boolean routeTruncated;

    /**
     * Restored from the saved-state bundle on recreation; it is not set from anywhere else in
     * onCreate.
     */
    private long timeZoneConvertedTimeThread;

    /**
     * Slider coordinates come back from the bundle so the day slider keeps its place across a
     * rotation.
     */
    private int daySliderX;
    private int daySliderY;

    private float routeWidth;

    private BroadcastReceiver mMessageReceiver;

    /**
     * The steps run in a fixed order: preferences and globals first, then state restore, then
     * pager wiring, then the screen flow that depends on the search counter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        globals = ((MyApplication) getApplication());

        gson = new Gson();

        // Runs before the cut-time math below, which reads getSOD().
        globals.setSOD();

        gpsTracker = new GPSTracker(MapActivity.this);

        appDatabase = AppDatabase.getAppDatabase(this);
        preferenceManager = PreferenceManager.getInstance(this);
        // Both interface fields point back to this activity.
        placesAdapterInterface = this;
        routesDataInterface = this;
        fragmentsListViewModel = new ViewModelProvider(this).get(FragmentsListViewModel.class);
        dataStore = new DataStore(this, globals, gson);

        searchModel = preferenceManager.getSearchModel();
        // Falls back to 10.0 when no average_speed preference exists.
        defaultSpeed = preferenceManager.getPrefDouble("average_speed", 10.0F);
        if (searchModel != null) {
            startCity = searchModel.getStart();
            endCity = searchModel.getEnd();
            if (searchModel.getStartcoords() != null)
                startCoords = searchModel.getStartcoords();
            if (searchModel.getEndcoords() != null)
                endCoords = searchModel.getEndcoords();
        }
        // Line width comes from the route-width setting, thicker on phones. A setting of 2 gives
        // 8f on a tablet and 15f on a phone; any value other than 1 or 2 gives the widest line.
        if (globals.isTab()) {
            if (globals.getRouteWidth() == 1) {
                routeWidth = 5f;
            } else if (globals.getRouteWidth() == 2) {
                routeWidth = 8f;
            } else {
                routeWidth = 15f;
            }

        } else {

            if (globals.getRouteWidth() == 1) {
                routeWidth = 10f;
            } else if (globals.getRouteWidth() == 2) {
                routeWidth = 15f;
            } else {
                routeWidth = 30f;
            }

        }

        // If SOD lies before now, the cut-off spans dayLimit days from SOD, so a dayLimit of 3
        // gives SOD plus three DAYSECONDS, minus tzdst. Otherwise it spans a single day. In both
        // cases tzdst is subtracted.
        if (globals.getSOD() < globals.getNow()) {
            globals.setCutTime(globals.getSOD() + Constants.DAYSECONDS * globals.getDayLimit() - globals.getTzdst());
        } else {
            globals.setCutTime(globals.getSOD() + Constants.DAYSECONDS - globals.getTzdst());
        }

        // Only a recreated activity has a bundle. hasData is set to true only on this path.
        if (savedInstanceState != null) {
            isOrientationChange = savedInstanceState.getBoolean("ORIENTATION_CHANGE", false);
            // Stored as an int and widened into the double field.
            scrollval = savedInstanceState.getInt("scrollval", 0);
            myValue = savedInstanceState.getDouble("myval", 0);
            isHelpVisible = savedInstanceState.getInt("isHelpVisible", -1);
            settingsClicked = savedInstanceState.getBoolean("settingsClicked");
            currentSelectedLayout = savedInstanceState.getInt("currentSelectedLayout", 0);

            // A failed read is only logged, so weatherMode keeps whatever value it already had.
            try {
                weatherMode = (WeatherMode) savedInstanceState.getSerializable("weatherMode");
            } catch (Exception e) {
                LogsAndToasts.showLogE("issue", e.getLocalizedMessage());
            }
            hasData = true;
            timeZoneConvertedTimeThread = savedInstanceState.getLong("timeZoneConvertedTimeThread");

            daySliderX = savedInstanceState.getInt("daySliderX");
            daySliderY = savedInstanceState.getInt("daySliderY");
        }

        screenSizes();

        // viewPager is not assigned in onCreate's own lines, so it must already be non-null by the
        // time this callback is registered.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);

            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // A zero height means the first tab has not been measured yet, so the height of
                // child 0 is captured once, on the first selection. It also becomes the initial
                // search-view height.
                if (firstTabHeight == 0) {
                    firstTabHeight = viewPager.getChildAt(0).getHeight();
                    initialSearchViewHeight = firstTabHeight;
                }
                // Runs on every page selection, whatever the position.
                resetTabHeight(1);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);

            }
        });

        // The low-memory warning appears only when the selected route has at least one point. Any
        // exception from the memory query is swallowed.
        if (selectedRouteModel != null && selectedRouteModel.getPoints() != null && !selectedRouteModel.getPoints().isEmpty()) {
            try {
                if (Constants.getAvailableMemory(this).lowMemory) {
                    errorDialog("Alert", "You have low memory, Some features of " + getString(R.string.app_name) + " might not work perfect.");
                }
            } catch (Exception e) {
                e.getLocalizedMessage();
            }
        }

        countries = getResources().getStringArray(R.array.countries);
        countrycodes = getResources().getStringArray(R.array.country_code);
        // Runs only after both string arrays are loaded.
        checkCountry();

        // This value is read before the background count below runs, so the branching further down
        // uses the stored counter, not the fresh one.
        int prefInt = preferenceManager.getPrefInt(Constants.SEARCHCOUNTER, 0);

        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // A count above zero overwrites the stored counter and calls
                    // startScreenFlow(false) on the UI thread. A failure also calls it. Because
                    // the synchronous branch below calls startScreenFlow too, it can run twice.
                    int count = appDatabase.searchHistoryDao().getCount();
                    if (count > 0) {
                        preferenceManager.savePrefInt(Constants.SEARCHCOUNTER, count);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                startScreenFlow(false);
                            }
                        });

                    }
                } catch (Exception e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            startScreenFlow(false);
                        }
                    });
                }
            }
        });

        // A zero counter means no earlier searches, so the first-run flow starts. The ad area is
        // shown only for three or more searches with no subscription access and demo mode off. For
        // example, a counter of 5 with both flags at 0 shows ads and asks for EU consent, while a
        // counter of 2 hides the area.
        if (prefInt == 0) {
            startScreenFlow(true);
        } else {
            startScreenFlow(false);
            if (prefInt >= 3) {
                if (globals.checkSubscrptionAccess() == 0 && globals.getDemoMode() == 0) {
                    if (adViewLayout != null) {
                        adViewLayout.setVisibility(View.VISIBLE);
                        EUAdConsent();
                    }

                } else {
                    adViewLayout.setVisibility(View.GONE);
                }
            } else {
                adViewLayout.setVisibility(View.GONE);
            }
        }
        sustainedBtn.setText("Sustained");
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        routeTruncated = preferenceManager.getPrefBoolean("trunc_route_status", false);
        // The no-argument Handler posts to the attaching thread's looper. If mMap is still null
        // after one second, the saved data and settings are not loaded here, and nothing retries.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mMap != null) {
                    lastSavedData();
                    getSettingsAPI();
                }
            }
        }, 1000);
    }

    /**
     * initViews runs first so later steps find their views. The current location is requested only
     * when permission is already granted.
     */
    private void runAfterGettingScreenSizes() {
        initViews();

        if (isLocationPermissionGranted()) {
            getCurrentLocation();
        }

        setImagesMapBounds();
        // Listens for local broadcasts with the action radarreceiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("radarreceiver"));
        if (globals.checkSubscrptionAccess() == 0 && globals.getDemoMode() == 0) {
            if (adViewLayout != null) {
                // Repeats onCreate's ad rule but reads the counter fresh from preferences, which
                // the background count may already have updated.
                if (preferenceManager.getPrefInt(Constants.SEARCHCOUNTER, 0) >= 3) {
                    adViewLayout.setVisibility(View.VISIBLE);
                    EUAdConsent();
                } else {
                    adViewLayout.setVisibility(View.GONE);
                }

            }
        } else {
            adViewLayout.setVisibility(View.GONE);
        }

        // The running flag is set before the radar files are refreshed.
        globals.setRunning(true);
        updateRadarFiles();
    }

}
