/*
 * Holds the state of a map screen and, in its constructor, sets the starting values of that state
 * and builds the callbacks that react to outside events. Three receivers are one-shot: each
 * unregisters itself on its first delivery. One handles a finished radar download and reloads the
 * radar files for the current search country. One hides the loaders after a first search. One
 * reapplies settings and rebroadcasts that they were applied. A fourth receiver clears the map and
 * relaunches the activity with its own intent after a country change. A result launcher restores a
 * saved day-slider scroll position and reinitialises the screen when a started activity returns
 * code 111.
 */
package com.solvefen.MapView;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.solvefen.Base.MyApplication;
import com.solvefen.Base.PreferenceManager;
import com.solvefen.Enums.HeadingMode;
import com.solvefen.Enums.WeatherMode;
import com.solvefen.Helpers.CustomHSV;
import com.solvefen.Helpers.TouchableWrapper;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.AreaWeatherInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.PlacesAdapterInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.RoutesDataInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.WayPointsInterface;
import com.solvefen.Models.CustomStopPointsModel;
import com.solvefen.Models.CustomWayPointsModel;
import com.solvefen.Models.MultipleRoutesModel;
import com.solvefen.Models.Stations;
import com.solvefen.Models.StepDecodedModel;
import com.solvefen.Models.SummaryViewModel;
import com.solvefen.Models.TimeMarker;
import com.solvefen.Networking.SearchModel;
import com.solvefen.ToolTip.SimpleTooltip;
import com.solvefen.Utils.LogsAndToasts;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serializable, but most view, map and list fields are transient, so Java serialization skips them
 * and they come back as null or false; the non-transient fields are the ones carried in serialized
 * form.
 */
public class MapActivity extends FragmentActivity implements OnMapReadyCallback,
        TouchableWrapper.UpdateMapAfterUserInterection, View.OnClickListener, WayPointsInterface,
        PlacesAdapterInterface, RoutesDataInterface, Serializable, AreaWeatherInterface {

    private transient RelativeLayout downloadradarLayout;
    private MyApplication globals;
    private transient CustomHSV horizontalScrollView;
    private transient GoogleMap mMap;
    private transient PreferenceManager preferenceManager;
    private transient File[] radarFiles;
    public final int MY_PERMISSIONS_REQUEST_LOCATION = 1;
    private transient List<Polyline> alternatePolyline = new ArrayList<>();
    private transient List<TimeMarker> alternateLengths = new ArrayList<>();
    private transient List<PolylineOptions> alternatePolyoptions = new ArrayList<>();
    /**
     * Pattern "EEE" formats a date as the short day-of-week name in the default locale, for
     * example "Mon".
     */
    private transient SimpleDateFormat dayFormat = new SimpleDateFormat("EEE");
    private transient HashMap<String, Object> parameters = new HashMap<>();
    private transient List<Stations> path = new ArrayList<>();
    private transient HeadingMode headingMode = HeadingMode.north;
    private transient List<LatLng> filteredPath = new ArrayList<>();
    private transient List<StepDecodedModel> stepDecodedModelList = new ArrayList<>();
    private transient List<StepDecodedModel> filteredModelList = new ArrayList<>();
    private float routeWidth = 20.0f;
    double totalDuration = 0;
    double initialZoom = 0;
    int currentRadarIndex = 0;
    int timeInterval = 200;
    int currentImageIndex = 0;
    int prevDay = 0;
    int counter = 0;
    int delay = 600;
    private WeatherMode weatherMode = WeatherMode.Wx;
    private transient HashMap<String, Marker> stationMarkers = new HashMap<>();
    private transient List<Stations> allStations = new ArrayList<>();
    private transient Stations selectedStation = null;
    private transient List<Integer> apiDistances = new ArrayList<>();
    private transient List<Integer> apiDurations = new ArrayList<>();
    private transient List<HashMap<String, Object>> apiCooords = new ArrayList<>();
    double offset = 0;
    double currLocCount = 0;
    double myValue = 0;
    int delayExtraTime = 0;
    private transient SearchModel searchModel = null;
    int day = 0;
    int lastDay = 0;
    int filterType = 0;
    long lastUpdate = 0;
    long currentUpdate = 0;
    long lastScrollUpdate = 0;
    private String startCity = "";
    private String endCity = "";
    private String areaICAO = "";
    boolean loadingLastSaved = false;
    boolean weatherAlreadyLoaded = false;
    boolean isImageShowing = false;
    boolean isRouteLoaded = false;
    boolean isDisclaimerShowing = false;
    boolean isTimerRunning = false;
    boolean isOrientationChange = false;
    boolean firstTime = true;
    boolean isAPICall = false;
    boolean isAutoStart = true;
    boolean hasData = false;
    boolean isZoom = false;
    boolean isStartAddress = true;
    boolean isTutorial = false;
    int selectedRoute = 0;
    private transient List<Marker> draggableMarkerList = new ArrayList<>();
    private transient List<Marker> draggableMarkerCircleList = new ArrayList<>();
    /**
     * Starts at -1, which is outside every list index, so no waypoint index is set until one is
     * assigned.
     */
    int currentWaitPointIndex = -1;
    boolean isEdit = false;
    double editWaitTime = 0;
    private CustomWayPointsModel waypointToBeEdited = null;
    private CustomStopPointsModel stoppointToBeEdited = null;
    private boolean updateStopPtLocation = false;
    private boolean updateWayStopLocation = false;
    private transient HashMap<Integer, SimpleTooltip> viewTooltipMap = new HashMap<>();
    private String yourLocation = "Starting at Your Location";
    private transient List<CustomWayPointsModel> wayPoints = new ArrayList<>();
    private transient List<CustomStopPointsModel> stopPoints = new ArrayList<>();
    public boolean updateDB = false;
    private Integer routeDBID = null;
    boolean addPlusVisible = false;
    boolean changeInMarkerVisibility = true;
    private Integer currentMarkerIndex = null;
    private List<MultipleRoutesModel> multipleRoutesArrayList = new ArrayList<>();
    private MultipleRoutesModel selectedRouteModel = null;
    private Integer selectedMultipleRouteArrayIndex = null;
    private Boolean paidUser = true;
    /**
     * Letters indexed 0 to 25, so index 0 gives 'A' and index 2 gives 'C'.
     */
    private char[] alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
    private boolean fastestRouteEnabled = false;
    private boolean mannualScrollChange = true;
    private boolean newSearch = false;
    private int daySliderX = 0;
    private int daySliderY = 0;
    private String oldLeaveTime = "";
    private boolean compareRoutesFlag = false;
    private boolean verticalTimeSliderChanged = false;
    private String[] titles = new String[]{""};
    private boolean showDepartureTime = false;
    private boolean routeRemoved = false;
    private boolean settingsClicked = false;
    private boolean radarImagesDisplayed = false;
    private double endLocationIndividualMiles = 0;
    private transient boolean cumulative = true;
    private transient boolean isSummaryViewOpened = false;
    private transient boolean addflagtwo = false;
    private transient boolean freeUserRouteSelection = false;
    private Integer keyToBeUpdated = null;
    private boolean callUpdateWeatherAPI = false;
    private boolean markerDragged = false;
    private int firstTabHeight = 0;
    private int initialSearchViewHeight = 0;
    private int highResTotalPathMinutes = 0;
    private long totalDist = 0;
    private long totalDur = 0;
    private long originalDist = 0;
    private long originalDur = 0;
    private double coveredDistanceThresholdMiles = 0;
    private String timeStr = "";
    private int indexThread = 0;
    private double waittim = 0;
    private transient LatLng latLngThread = null;
    private boolean waittimeSnipThread = false;
    private boolean draggablethread = false;
    private long timeZoneConvertedTimeThread = 0;
    private int delayTimeThread = 0;
    private boolean timeAssigned = false;
    private transient List<SummaryViewModel> summaryViewVerticalSliderList = new ArrayList<>();
    private transient SummaryViewModel summaryViewVerticalSliderModel = null;
    private int summaryViewIndex = 0;
    private int verticalSliderPositon = 0;
    private boolean verticalSliderMoving = false;
    private boolean callSaveplaceApi = false;
    private transient List<LatLng> routePoints = new ArrayList<>();
    private boolean canChangeMarkerLocation = true;
    private boolean weatherCallInProgress = false;
    private boolean callOnce = true;
    /**
     * Defaults to "A", the first letter in the alphabet array above.
     */
    private transient String selectedRouteFromDB = "A";
    private transient String removedRoutesFromDB = null;

    /**
     * Runs before onCreate, so it only assigns values and builds callbacks; views, the map and
     * preferenceManager are used only inside the callbacks, which fire later.
     */
    public MapActivity() {
        lastSavedDataFlag = false;
        lastSavedWeatherJson = "";
        weatherApiTimer = null;
        // Interval in minutes, so weather refresh timing is based on 40 minutes unless changed
        // later.
        weatherTimeIntervalMinutes = 40;
        directionsRouteList = new ArrayList<>();
        saveFirstRecord = true;
        scrollNotAllowed = false;
        updateRouteWithAPI = false;
        offlineStationsUpdated = false;
        // A Handler built without arguments binds to the Looper of the constructing thread.
        mHandlerUpdateRouteWithoutAPI = new Handler();
        mTimerUpdateRouteWithoutAPI = null;
        // 60000 milliseconds, which is one minute between route updates that skip the API.
        notify_interval_update_route = 60000L;
        pathUpdated = false;
        routeTruncated = false;
        truncateInProgress = false;
        keepStopDialog = null;
        weatherTruncateNeeded = false;
        freeMilesDialogPopupShowing = false;
        defaultSpeed = 10.0;
        selectedArea = null;
        radius = 0;
        removeStopFlag = false;
        freshSearch = true;
        ignoreAreaWeatherApi = false;
        areaWeatherCalling = false;
        removeAreaTab = false;
        freeUserExceedMilesPopupDisplayed = false;
        fragmentsList = new ArrayList<>();
        currentPage = 0;
        sigmentList = new ArrayList<>();
        polygon = null;
        polygonList = new ArrayList<>();
        polygonMarkerList = new ArrayList<>();
        resetDaySlider = false;
        isMapMoving = true;

        // Radar download finished: reload the radar images for the current search country
        mMessageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Defaults to false when the sender omits the extra, so the download banner is
                // hidden but the files are not reloaded.
                boolean updatefiles = intent.getBooleanExtra("updatefiles", false);
                downloadradarLayout.setVisibility(View.GONE);
                LogsAndToasts.showLogI("---!", "broadcast received");
                if (updatefiles) {
                    // The country code is lower-cased to match the folder name, and "caus" in any
                    // case shares the "us" folder; for example "CAUS" gives "us" and "CA" gives
                    // "ca".
                    String country = MapActivity.this.globals.getSearchCountry().toLowerCase();
                    if (MapActivity.this.globals.getSearchCountry().equalsIgnoreCase("caus")) {
                        country = "us";
                    }
                    // Radar images are read from the app's internal files directory, for example
                    // <filesDir>/radar/us.
                    File racarfiles = new File(getFilesDir() + File.separator + "radar" + File.separator
                            + country);
                    // listFiles returns null when the folder is missing or cannot be read, which
                    // the next check guards against.
                    radarFiles = racarfiles.listFiles();
                    if (radarFiles != null && radarFiles.length > 0) {
                        // The files are ordered by sortByNumber before display. The radar is
                        // redrawn only when radar images are already on screen; otherwise the
                        // sorted list waits until it is next used.
                        sortByNumber();
                        if (radarImagesDisplayed) {
                            showRadar();
                        }
                    }
                }
                // Removing itself through LocalBroadcastManager makes this receiver fire at most
                // once per registration.
                LocalBroadcastManager.getInstance(MapActivity.this).unregisterReceiver(mMessageReceiver);
            }
        };

        firstSearchReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Both the full-screen and the simple loader are turned off, whichever was
                // showing, before the receiver removes itself.
                fullScreenLoader(false);
                simpleLoader(false);
                LocalBroadcastManager.getInstance(MapActivity.this).unregisterReceiver(firstSearchReceiver);
            }
        };

        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Unregistering first makes this a one-shot receiver; Context.unregisterReceiver
                // throws if the receiver is not currently registered.
                unregisterReceiver(broadcastReceiver);
                // Settings are reapplied before the "SETTINGSAPPLIED" broadcast goes out, so
                // listeners see it only after reInit returns.
                reInit();
                // Any exception from sending the broadcast is swallowed, so settingsClicked is
                // still reset below.
                try {
                    Intent intenttwo = new Intent("SETTINGSAPPLIED");
                    sendBroadcast(intenttwo);
                } catch (Exception e) {
                }
                settingsClicked = false;
            }
        };

        // Country changed: clear the map and restart the activity
        broadcastReceiverCountryUpdate = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                unregisterReceiver(broadcastReceiverCountryUpdate);
                // The map may still be null if onMapReady has not run, hence the check before
                // clearing.
                if (mMap != null) {
                    mMap.clear();
                }
                // The route list is emptied, or recreated if null, so it is never left null or
                // holding routes from the old country.
                if (MapActivity.this.multipleRoutesArrayList != null) {
                    MapActivity.this.multipleRoutesArrayList.clear();
                } else {
                    MapActivity.this.multipleRoutesArrayList = new ArrayList<>();
                }
                // The current intent is kept before finish so the relaunched activity starts with
                // the same action and extras.
                Intent intent2 = getIntent();
                finish();
                startActivity(intent2);

                // Reset even though the activity is finishing, so this instance does not keep the
                // settings flag set.
                settingsClicked = false;
            }
        };

        // Result code 111: restore the saved day slider position and reload
        someActivityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Only result code 111 is handled; any other code, including a cancel,
                        // leaves the slider and screen as they are.
                        if (result.getResultCode() == 111) {
                            // Saved positions default to 0 when absent, which scrolls the day
                            // slider back to its start.
                            daySliderX = preferenceManager.getPrefInt("slider_x", 0);
                            daySliderY = preferenceManager.getPrefInt("slider_y", 0);
                            // Copied into a local so the anonymous Runnable captures the value
                            // read now; daySliderY is a field and is read when the Runnable runs.
                            int check = daySliderX;
                            // post defers the scroll to the UI thread's queue, so it runs after
                            // work already queued for the view rather than at once.
                            horizontalScrollView.post(new Runnable() {

                                @Override
                                public void run() {
                                    horizontalScrollView.smoothScrollTo(check, daySliderY);
                                }
                            });

                            // reInit runs right away, before the posted scroll executes, so the
                            // scroll is applied to the slider after reinitialisation.
                            reInit();
                        }
                    }
                });
    }
}
