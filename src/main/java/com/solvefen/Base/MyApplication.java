/*
 * Application object that holds the state the app's screens share: the current route and its
 * stations, cached station JSON, user settings, personal-minimum thresholds, subscription token
 * fields and the theme colours written into the static Colors fields. onCreate builds the helpers,
 * then checkSettings loads each setting from PreferenceManager, writing the in-memory default for
 * any key that is absent. The subscription checks then run, and a background thread starts that
 * calls updateWx every 60 seconds. Pause and stop callbacks from ActivityLifecycleHandler call
 * saveValues, which writes the in-memory values back and asks BackupManager for a backup. Some
 * settings skip the in-memory copy and go straight to preferences on each get and set.
 */
package com.solvefen.Base;

import android.app.Application;
import android.app.backup.BackupManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.TextView;

import com.solvefen.Enums.FieldType;
import com.solvefen.Enums.Filter;
import com.solvefen.Enums.Page;
import com.solvefen.Enums.Search;
import com.solvefen.Enums.TafPages;
import com.solvefen.Enums.ThresholdType;
import com.solvefen.Enums.UserActivityType;
import com.solvefen.Models.AllMinsThresholdModel;
import com.solvefen.Models.CalendarEventModel;
import com.solvefen.Models.FilterOptionsModel;
import com.solvefen.Models.HorizontalObjects;
import com.solvefen.Models.JsonStation;
import com.solvefen.Models.MinSegmentThresholdModel;
import com.solvefen.Models.Stations;
import com.solvefen.Models.Tripe;
import com.solvefen.Networking.DataStore;
import com.solvefen.Networking.RadarImageLoader;
import com.solvefen.BuildConfig;
import com.solvefen.R;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.stetho.Stetho;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the listener of its own ActivityLifecycleHandler in onCreate, so the pause
 * and stop callbacks below reach this instance.
 */
public class MyApplication extends Application implements ActivityLifecycleHandler.LifecycleListener {

    /**
     * Shared formatters use the default time zone and locale; the time getters format
     * flightStarttime with them and then lower-case "AM" and "PM".
     */
    public static final SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("h:mm a  EEE");
    public static final SimpleDateFormat dayOnlyFormat = new SimpleDateFormat("EEE");
    public static final SimpleDateFormat dateOnlyFormat = new SimpleDateFormat("MMM dd");
    BackupManager backupManager;
    Gson gson;
    PreferenceManager preferenceManager;
    DataStore dataStore;
    /**
     * Read from a string resource in onCreate; the value "debug", in any case, switches opt from
     * "A" to "X".
     */
    String mode;
    String device;
    private FirebaseAnalytics mFirebaseAnalytics;

    boolean isFirstCallRunning = false;

    @Override
    public void onApplicationStarted() {
    }

    @Override
    public void onApplicationStopped() {
        // Stop and pause both write the settings back through saveValues, so values changed in
        // memory reach preferences each time either callback fires.
        saveValues();
    }

    @Override
    public void onApplicationPaused() {
        saveValues();
    }

    @Override
    public void onApplicationResumed() {

    }

    /**
     * Loaded from and saved under the "defaultWaitTime" key; it passes through savePrefDouble as a
     * float, so it can lose precision.
     */
    double defaultWaitTime = 2.0;
    RadarImageLoader radarImageLoader;

    /**
     * Seconds since the epoch, in the same unit as getNow(); updateWx divides the gap to now by 60
     * to get minutes.
     */
    int lastUpdate = 0;
    int styleVal = 0;
    int lastAreaUpdate = 0;
    /**
     * Departure time in epoch seconds. onCreate moves it to two hours ahead when the stored value
     * is more than a day and an hour old; the time getters format it.
     */
    int flightStarttime = 0;
    int showRateAppCount = 0;
    int lastShownRateMessage = 0;

    /**
     * The route lists below are filled by other code through the setters. clearRoute replaces each
     * one with a new list rather than emptying it.
     */
    private List<Tripe> trip = new ArrayList<>();
    private List<Stations> stationsExtra = new ArrayList<>();
    private List<Stations> stationsOrig = new ArrayList<>();
    private List<Stations> stations = new ArrayList<>();
    private List<String> circleViewStationList = new ArrayList<>();
    private List<String> stationList = new ArrayList<>();

    private List<String> stationWM = new ArrayList<>();
    private List<String> tripAry = new ArrayList<>();
    private List<String> fixes = new ArrayList<>();
    private HashMap<String, List<Stations>> stationsMapView = new HashMap<>();
    private HashMap<String, Stations> stationsCircleView = new HashMap<>();
    /**
     * Keyed by station; persisted as JSON under "savedJsonCircle". checkSettings turns the keys
     * whose value is not empty into circleViewStationList.
     */
    private HashMap<String, String> savedJsonCircle = new HashMap<>();
    private HashMap<String, Object> savedJsonMap = new HashMap<>();
    /**
     * Rebuilt at the end of checkSettings from the filter and colour values loaded there.
     */
    private HashMap<Filter, FilterOptionsModel> filterOptions = new HashMap<>();
    List<CalendarEventModel> allAtmosphereEvents = new ArrayList<>();

    private int eventStyleVal = 1;
    /**
     * 60 * 60 * 24 = 86400 seconds.
     */
    double DAY_SECONDS = 60 * 60 * 24;
    private HashMap<String, List<HorizontalObjects>> horizantalLineObjectsMap = new HashMap<>();
    TafPages tafPage = TafPages.WX;
    /**
     * "#.##" keeps at most two fraction digits; checkSettings uses it to round timeTweakerValue
     * when it is loaded.
     */
    DecimalFormat df = new DecimalFormat("#.##");
    boolean downgraded = false;
    private double totalMiles = 0;
    private double hg_threshold = 0.05;
    private int gustType = 1;
    private int metarData = 1;
    private int curPageIdx = 0;
    private int tempMode1 = 0;
    private int shares = 0;
    private int dailyDirectionCount = 0;
    private int dataTextColor = -1;
    /**
     * Start of the current day in epoch seconds, set from getLatestSoD in onCreate and again by
     * setSOD().
     */
    private int SOD = 0;
    private int cutTime = 0;
    private int radius = 35;
    private int tzdst = 0;
    private int endTzsdt = 0;
    private int day = 0;
    private int curWidth = 0;
    private int curHeight = 0;
    private int windToFrom = 0;
    /**
     * Overwritten at the end of checkSettings with circleRadarZoomVal * 1609.34, truncated, so the
     * initial value is replaced before first use; with the default 75 it becomes 120700.
     */
    private int circleRadarZoom = 651600;
    private int circleRadarZoomVal = 75;

    /**
     * Persisted under "wxTimeRange"; 900 is the value written on first run.
     */
    private int wxTimeRange = 900;
    private int wxtext = 0;
    private int iconset = 1;
    private int arrowMode = 0;
    private double boundary = 25;
    private double mapBoundary = 30;
    private double angleOffset = -90;
    private String lastSavedDate = "";
    private String routeStart = "";
    private String routeEnd = "";
    private String lastSearch = "";
    /**
     * Default value returned by getCurrentIcao; nothing in this class assigns another.
     */
    private String currentIcao = "DRIVE";
    private String nearest = "";
    private Page page = Page.CV;
    private Search searchType = Search.NONE;
    private boolean avoidTolls = false;
    private boolean expired = false;
    private boolean sliderRuleForSevenDays = true;
    private boolean inappPage = false;
    private boolean isTab = false;
    private boolean filterLikley = true;
    private boolean filterChance = true;
    private boolean outlook = true;
    private boolean ifrAirmet = true;
    private boolean firstRun = true;
    private boolean startUp = true;
    private boolean firstMessage = true;
    private boolean zuluTimerRunning = false;
    private boolean running = false;
    private boolean runningBar = false;

    private double deptTime = 0;
    private double deptTimeInitial = 0;
    private double totalTime = 0;

    //Sizes
    private double planeRadius = 0;
    private double sz = 0;
    private double airmetWidth = 0;
    private double metarRadius = 0;
    private double tafThickness = 0;
    private double tfrThickness = 0;
    private double tafRadius = 0;
    private double tfrRadius = 0;
    private double tafOuterPadding = 0;
    private double airmetPadding = 0;
    private double tafMiddle = 0;
    private double tempMiddle = 0;
    private double tempoThickness = 0;
    private double airmetIFRRadius = 0;
    private double airmetCONVRadius = 0;
    /**
     * These hex strings are replaced in onCreate by decimal ARGB strings before checkSettings
     * reads or writes them, so the values stored in preferences use the decimal form.
     */
    private String defColor = "000000";
    private String likelyColor = "505050";
    private String chanceColor = "828282";
    boolean showCloud = false;
    boolean showWind = true;
    boolean showLocation = true;
    /**
     * getDayLimit returns a value derived from the device country and does not read this field.
     */
    private int dayLimit = 2;
    HashMap<String, List<CalendarEventModel>> atmosphereEventsHashmap = new HashMap<>();
    /**
     * updateWx skips radar downloads unless this is 0 or below; clearRoute(false) resets it to 0.
     */
    int demoMode = 0;
    int routing = 1;
    int readerValue = 1;
    int presentationValue = 0;
    double timeTweakerValue = 1;
    long lastPrognosisUpdate = 0;
    long lastRadarUpdate;
    List<Integer> radarTimestamps = new ArrayList<>();
    /**
     * Subscription token state: parseKeyParts fills installSecs, expireSecs and sim from a dotted
     * key. sim starts as "Y", which checkSubscriptionOld treats as "no token loaded yet".
     */
    int xrt = 3;
    int installSecs = 0;
    int expireSecs = 0;
    int cycle = -1;
    String sim = "Y";
    /**
     * Entries are in seconds; getLocalArriveTime adds (value - 900) for each one, so a value of
     * 900 adds nothing.
     */
    HashMap<Integer, Double> waitTimes = new HashMap<>();
    List<AllMinsThresholdModel> allMinsThresholds = new ArrayList<>();
    /**
     * List form of the per-segment thresholds, loaded from "UserDefinedThresholds". checkSettings
     * ensures it holds at least one map, so index 0 can be read.
     */
    List<HashMap<String, MinSegmentThresholdModel>> minimumSegmentThresholds = new ArrayList<>();
    /**
     * Each of these five maps is loaded from its own "UserDefinedThresholds0" to
     * "UserDefinedThresholds4" key when that key exists, and otherwise stays empty.
     */
    HashMap<String, MinSegmentThresholdModel> minimumSegment0Thresholds = new HashMap<>();
    HashMap<String, MinSegmentThresholdModel> minimumSegment1Thresholds = new HashMap<>();
    HashMap<String, MinSegmentThresholdModel> minimumSegment2Thresholds = new HashMap<>();
    HashMap<String, MinSegmentThresholdModel> minimumSegment3Thresholds = new HashMap<>();
    HashMap<String, MinSegmentThresholdModel> minimumSegment4Thresholds = new HashMap<>();

    boolean isInAppEnabled = true;
    private List<LatLng> coordinatesOfDrivePath = new ArrayList<>();
    HashMap<String, Object> drivePathRequestParameters = new HashMap<>();
    List<LatLng> fullPath = new ArrayList<>();
    private String opt = "A";
    boolean forceUpdate = false;
    boolean isRadarDownloading = false;
    /**
     * Dotted key string. It is loaded from the "key" preference and saved back by saveValues.
     */
    String key = "X";
    String deviceCountry = "";
    String appCountry = "";
    boolean startCityFromAPI = true;
    boolean renderNightSetting = true;
    private JSONObject jcSave;
    private int windSpeedLimit = 0;
    private JSONArray citiesJson;
    List<JsonStation> responseList;

    @Override
    public void onCreate() {
        super.onCreate();
        // The handler reports foreground changes back through the LifecycleListener methods above,
        // which is how saveValues gets triggered.
        registerActivityLifecycleCallbacks(new ActivityLifecycleHandler(this));
        // Initialize the SDK
        Places.initialize(getApplicationContext(), "YOUR_PLACES_API_KEY");
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Stetho.initializeWithDefaults(this);
        AudienceNetworkAds.initialize(this);
        // String resources read here feed getDevice(), the debug check below and legalText.
        device = getString(R.string.device);
        mode = getString(R.string.mode);
        legalText = getString(R.string.legal_text);
        // Must be set before checkSettings, checkSubscription5 and checkSubscriptionOld, which all
        // read preferences through it.
        preferenceManager = PreferenceManager.getInstance(this);
        // Screen size is measured once here; isLandscape, by contrast, is checked on each call.
        isTab = isTabLet();
        SOD = getLatestSoD();
        // gson must exist before checkSettings, which decodes the saved maps and threshold lists
        // with it, and before DataStore, which receives it.
        gson = new Gson();
        dataStore = new DataStore(this, this, gson);
        backupManager = new BackupManager(this);
        radarImageLoader = new RadarImageLoader(this, this);
        // Color.argb(255, 0, 0, 0) is 0xFF000000, so defColor becomes "-16777216". Setting these
        // before checkSettings means any default it writes for a missing key is in this decimal
        // form.
        defColor = String.valueOf(Color.argb(255, 0, 0, 0));
        likelyColor = String.valueOf(Color.argb(255, 80, 80, 80));
        chanceColor = String.valueOf(Color.argb(255, 130, 130, 130));
        checkSettings();
        String locCountry  = getResources().getConfiguration().getLocales().get(0).getCountry();

        String country =  preferenceManager.getPrefString(Constants.SAVED_COUNTRY,"NONE");
        String savedLocale =  preferenceManager.getPrefString(Constants.SAVED_LOCALE,"NONE");

        // With no saved locale, the country code of the device's first locale is used, such as
        // "GB".
        if(savedLocale.equalsIgnoreCase("NONE")){ savedLocale = getCurrentLocale(this).getCountry(); }

        // Only a GB or UK value gives "gb"; anything else gives "us" for both deviceCountry and
        // appCountry.
        saveCountry(savedLocale);
        // searchCountry keeps the raw code lower-cased (for example "GB" becomes "gb") even when
        // saveCountry mapped it to "us".
        searchCountry = savedLocale.toLowerCase();
        // Radar images are requested at start-up whatever the running flag is; later refreshes
        // come from updateWx, which checks it.
        radarImageLoader.downloadImagesWithTimeStamp();
        // Order matters: checkSubscription5 loads any saved "sim" first, and checkSubscriptionOld
        // only acts while sim is still "Y" and a "key" preference is present.
        checkSubscription5();
        checkSubscriptionOld();

        if (mode.equalsIgnoreCase("debug")) {
            opt = "X";
        }
        // If the saved departure is more than Constants.DAYSECONDS plus an hour in the past, it
        // moves to two hours from now; deptTime then becomes (7200) / 60 = 120 minutes, using
        // integer division.
        if (getNow() > flightStarttime + Constants.DAYSECONDS + 3600) {
            flightStarttime = (int) (getNow() + 60 * 60 * 2);
            deptTime = (int) (flightStarttime - getNow()) / 60;
        }
        // Plain thread with no stored reference: it sleeps 60 seconds, calls updateWx off the main
        // thread, and repeats until it is interrupted.
        Thread thread = new Thread() {
            public void run() {
                try {
                    while (!Thread.currentThread().isInterrupted()) {
                        Thread.sleep(60000);
                        updateWx();
                    }
                } catch (InterruptedException e) {
                }
            }
        };
        thread.start();
    }

    /**
     * From API 24 on, the first entry of the locale list is used; older versions read the single
     * deprecated locale field.
     */
    Locale getCurrentLocale(Context context) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            return context.getResources().getConfiguration().getLocales().get(0);
        } else {
            //noinspection deprecation
            return context.getResources().getConfiguration().locale;
        }
    }

    /**
     * Derives the nested ring radii of the circle view from the view size. Phone, portrait, width
     * 1000: sz 1000, metarRadius 170, tafThickness 220, tfrRadius 185, tafRadius 405, planeRadius
     * 450, airmetIFRRadius 24, tafMiddle 295, airmetCONVRadius 435.
     */
    public void updateData(int width, int height) {
        airmetWidth = 10;

        // In landscape the height sets the scale, at 75 percent, so the circle fits the shorter
        // side.
        if (isLandscape()) {
            sz = height * 0.75;
        } else {
            sz = width;
        }

        // Deterime sizes around compass and Color TAF,TFR,CONV,SIGMET regions
        if (isTab()) {
            if (isLandscape()) {
                metarRadius = 0.20 * sz;
                tafThickness = metarRadius - 20;
            } else {
                metarRadius = 0.165 * sz;
                tafThickness = metarRadius;
            }
        } else {
            metarRadius = 0.17 * sz;
        }
        if (!isTab()) {
            // On phones the TAF ring is 50 px thicker than the metar radius, unless the landscape
            // branch below overrides both values.
            tafThickness = metarRadius + 50; // Taf color ring size
        }
        if (!isTab) {
            if (isLandscape()) {
                metarRadius = 0.20 * sz;
                tafThickness = metarRadius;
            }
        }

        //TFR color ring to the outside of TAF color ring and it includes ALL circles
        tfrThickness = isTab() ? 20 : 15;
        // Ring thickness: tablets 20, phones 15, and 12 for phones in landscape.
        tfrThickness = !isTab() && isLandscape() ? 12 : tfrThickness;

        //tempList Color ring size to the outside of TAF color ring and it includes ONLY the outer circle
        tempoThickness = 20;

        tempoThickness = !isTab() ? 15 : tempoThickness;
        //airmet Color ring size Inside the TFR color ring size but not include ALL circles
        airmetWidth = 12;
        // Airmet width: tablets 12, phones 10, and 6 for phones in landscape. These lines replace
        // the 10 set at the top of the method.
        airmetWidth = !isTab() ? 10 : airmetWidth;

        airmetWidth = !isTab() && isLandscape() ? 6 : airmetWidth;

        tafOuterPadding = 4;
        airmetPadding = 4;

        // Each radius builds on the one before it: the metar circle, then the TFR ring, then the
        // TAF ring, and the plane sits 45 px outside that.
        tfrRadius = metarRadius + tfrThickness;
        tafRadius = tfrRadius + tafThickness;
        planeRadius = tafRadius + 45;
        // Unlike the other radii, this does not depend on metarRadius; with phone sizes it is 10 +
        // 4 + 10 = 24.
        airmetIFRRadius = 10 + tafOuterPadding + airmetWidth;
        // Midpoint of the TAF ring: tfrRadius plus half the ring thickness.
        tafMiddle = tfrRadius + (tafRadius - tfrRadius) / 2;
        airmetCONVRadius = tafOuterPadding + airmetWidth + tafRadius + 16;
    }


    /**
     * Lists are replaced, not cleared, so a list already handed out through a getter keeps its old
     * contents. With onlyRouteClear true, demoMode is left as it is.
     */
    public void clearRoute(boolean onlyRouteClear) {

        totalMiles = 0;

        trip = new ArrayList<>();
        stationsExtra = new ArrayList<>();
        stationsOrig = new ArrayList<>();
        stations = new ArrayList<>();
        stationWM = new ArrayList<>();
        curPageIdx = 0;
        fixes = new ArrayList<>();
        routeStart = "";
        routeEnd = "";
        tripAry = new ArrayList<>();
        if (!onlyRouteClear) {
            demoMode = 0;
        }
    }

    // Util

    public long getNow() {
        // Epoch seconds, truncated; the values this class stores as epoch seconds are compared
        // against it.
        return System.currentTimeMillis() / 1000;
    }

    public long getNowMill() {
        return System.currentTimeMillis();
    }

    /**
     * For a drive search, lastSearch is a colon-separated route, for example "A:B:C:D": routeStart
     * A, routeEnd D, fixes B and C. With "A:B" the fixes list ends up empty.
     */
    public void setRouteDetails() {
        if (searchType == Search.DRIVE) {
            List<String> list = new ArrayList<String>(Arrays.asList(lastSearch.split(":")));
            // A value with fewer than two parts, such as a single name, returns early and leaves
            // the route fields as they were.
            if (list.size() < 2) {
                return;
            }
            if (list.get(list.size() - 1).length() == 0) {
                list.remove(list.size() - 1);
            }
            routeStart = list.get(0);
            routeEnd = list.get(list.size() - 1);
            list.remove(0);
            list.remove(list.size() - 1);
            fixes = new ArrayList<>();
            for (String str : list) {
                fixes.add(str);
            }
        } else {
            fixes = new ArrayList<>();
            routeStart = "";
            routeEnd = "";
        }
    }

    /**
     * Matches names regardless of case; an unknown name gives opaque dark grey (60, 60, 60), and
     * "none" gives 0, which is fully transparent.
     */
    public int getColorWithName(String color) {
        int colorToReturn = Color.argb(255, 60, 60, 60);
        if (color.equalsIgnoreCase("grey")) {
            colorToReturn = Color.GRAY;
        } else if (color.equalsIgnoreCase("green")) {
            colorToReturn = Colors.VFR;
        } else if (color.equalsIgnoreCase("dark green")) {
            colorToReturn = Colors.DARK_GREEN;
        } else if (color.equalsIgnoreCase("light green")) {
            colorToReturn = Colors.LIGHT_GREEN;
        } else if (color.equalsIgnoreCase("pink")) {
            colorToReturn = Colors.PINK;
        } else if (color.equalsIgnoreCase("blue")) {
            colorToReturn = Colors.MVFR;
        } else if (color.equalsIgnoreCase("light blue")) {
            colorToReturn = Colors.LIGHT_BLUE;
        } else if (color.equalsIgnoreCase("dark blue")) {
            colorToReturn = Colors.DARK_BLUE;
        } else if (color.equalsIgnoreCase("purple")) {
            colorToReturn = Colors.PURPLE;
        } else if (color.equalsIgnoreCase("scarlet")) {
            colorToReturn = Colors.SCARLET;
        } else if (color.equalsIgnoreCase("red")) {
            colorToReturn = Colors.IFR;
        } else if (color.equalsIgnoreCase("dark red")) {
            colorToReturn = Colors.DARK_RED;
        } else if (color.equalsIgnoreCase("magenta")) {
            colorToReturn = Colors.LIFR;
        } else if (color.equalsIgnoreCase("orange")) {
            colorToReturn = Colors.ORANGE;
        }
        else if (color.equalsIgnoreCase("none")) {
            colorToReturn = 0;
        }
        return colorToReturn;
    }

    /**
     * Reads the sky gradient at column num - 1 on a 0 to 850 scale, so num 1 maps to the left
     * edge.
     */
    public int calculateSkyColor(Context context, int num) {
        Bitmap bitmap = Constants.drawableToBitmap(context.getResources().getDrawable(R.drawable.skyimage));
        int height = bitmap.getHeight();
        return getPixelColor(new Point(num - 1, height / 2), bitmap, 850);
    }

    /**
     * Same sampling over the wind gradient, using num - 1 on a 0 to 853 scale.
     */
    public int calculateWindColor(Context context, int num) {
        Bitmap bitmap = Constants.drawableToBitmap(context.getResources().getDrawable(R.drawable.windcolor));
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        return getPixelColor(new Point(num - 1, height / 2), bitmap, 853.0);
    }

    /**
     * Unlike the sky and wind versions, num is not shifted by one here; the scale is 0 to 853.
     */
    public int calculateDayTempColors(Context context, int num) {
        Bitmap bitmap = Constants.drawableToBitmap(context.getResources().getDrawable(R.drawable.daytempcolor));
        int height = bitmap.getHeight();
        return getPixelColor(new Point(num, height / 2), bitmap, 853);
    }

    public int calculateColor(Context context, int num) {
        Bitmap bitmap = Constants.drawableToBitmap(context.getResources().getDrawable(R.drawable.tempcolor));
        int height = bitmap.getHeight();
        return getPixelColor(new Point(num, height / 2), bitmap, 853);
    }

    /**
     * Haversine distance. The radius 3959 * 0.869 is about 3440.4, so the result is in nautical
     * miles, truncated to int; one degree of latitude gives 3440.4 * 0.017453, about 60.
     * Parameters come longitude first.
     */
    public int calculateMiles(double lon1, double lat1, double lon2, double lat2) {
        double radius = 3959*0.869;//3959 for miles;
        double dLat = (lat2 - lat1) * Math.PI / 180;
        double dLon = (lon2 - lon1) * Math.PI / 180;
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(degree2radian(lat1)) * Math.cos(degree2radian(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        return (int) ((radius * c));
    }

    /**
     * Maps a value onto a horizontal gradient. x is first clamped to max, then scaled by max to the
     * bitmap width. For example, with a width of 400, max 853 and x 426, the scaled column is 426 / 853
     * * 400, which truncates to 199. The colour is read from the middle row.
     */
    public int getPixelColor(Point point, Bitmap bitmap, double max) {
        Point loc = point;
        // x is clamped to the range 0 to max before scaling, so values out of range take the
        // colour at the end of the gradient.
        if (loc.x >= max) {
            loc = new Point((int) max, loc.y);
        }
        if (loc.x <= 0) {
            loc = new Point(0, loc.y);
        }
        loc = new Point((int) (((double) loc.x / max) * (double) bitmap.getWidth()), loc.y);
        int pixel = 0;
        // x equal to max scales to exactly the bitmap width, one past the last column, so the last
        // column is read instead.
        if (loc.x >= bitmap.getWidth()) {
            pixel = bitmap.getPixel(bitmap.getWidth() - 1, bitmap.getHeight() / 2);
        } else {
            pixel = bitmap.getPixel(loc.x, bitmap.getHeight() / 2);
        }
        int redValue = Color.red(pixel);
        int blueValue = Color.blue(pixel);
        int greenValue = Color.green(pixel);
        int alphaValue = Color.alpha(pixel);
        // A transparent sample is made opaque and keeps its RGB, so the colour returned is never
        // fully transparent.
        if (alphaValue == 0) {
            alphaValue = 255;
        }
        return Color.argb(alphaValue, redValue, greenValue, blueValue);
    }


    public int getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(int lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void saveLastJsonResult(JSONObject json) {
        // Stored as text under "saveLastJsonResult"; getLastJsonResultStr returns the raw form.
        preferenceManager.savePrefString("saveLastJsonResult", json.toString());
    }

    /**
     * Returns null when the saved text does not parse. An empty string is not valid JSON, so when
     * nothing was saved the exception is logged and null is returned.
     */
    public JSONObject getLastJsonResult() {
        String lastJsonResult = preferenceManager.getPrefString("saveLastJsonResult", "");
        if (lastJsonResult != null) {
            try {
                return new JSONObject(lastJsonResult);
            } catch (JSONException e) {
                Log.d("issue", e.getLocalizedMessage());
            }
        }
        return null;
    }

    /**
     * Appends to the current list instance, which clearRoute or setTrip may later replace.
     */
    public void addTrip(Tripe trip) {
        this.trip.add(trip);
    }

    public void setTotalMiles(double totalMiles) {
        this.totalMiles = totalMiles;
    }

    public String getRouteEnd() {
        return routeEnd;
    }

    public void setRouteEnd(String routeEnd) {
        this.routeEnd = routeEnd;
    }

    public List<Stations> getStationsExtra() {
        return stationsExtra;
    }

    public void setStationsExtra(List<Stations> stationsExtra) {
        this.stationsExtra = stationsExtra;
    }

    public List<Stations> getStationsOrig() {
        return stationsOrig;
    }

    public List<Stations> getStations() {
        return stations;
    }

    public void setStations(List<Stations> stations) {
        this.stations = stations;
    }

    public List<String> getStationWM() {
        return stationWM;
    }

    public List<String> getTripAry() {
        return tripAry;
    }

    public void setTripAry(List<String> tripAry) {
        this.tripAry = tripAry;
    }

    public List<String> getFixes() {
        return fixes;
    }

    public String getRouteStart() {
        return routeStart;
    }

    public void setRouteStart(String routeStart) {
        this.routeStart = routeStart;
    }

    public String getCurrentIcao() {
        return currentIcao;
    }

    public List<Tripe> getTrip() {
        return trip;
    }

    public void setTrip(List<Tripe> trip) {
        this.trip = trip;
    }

    public int getWindToFrom() {
        return windToFrom;
    }

    public double getDeptTime() {
        return deptTime;
    }

    public void setDeptTime(double deptTime) {
        this.deptTime = deptTime;
    }

    public double getMapBoundary() {
        return mapBoundary;
    }

    public void setMapBoundary(double mapBoundary) {
        this.mapBoundary = mapBoundary;
    }

    public int getSOD() {
        return SOD;
    }

    public void setSOD(int SOD) {
        this.SOD = SOD;
    }

    /**
     * Formats today's local calendar date, appends midnight and parses the result as UTC. The
     * value is therefore 00:00 UTC of the local date, not local midnight, in whole epoch seconds.
     */
    public int getLatestSoD() {
        String currentDate = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
        currentDate = currentDate + " 00:00:00";
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = null;
        try {
            date = simpleDateFormat.parse(currentDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return (int) (date.getTime() / 1000);
    }

    /**
     * Integer linear rescale from one range to another: mapnumber(5, 0, 10, 0, 100) gives 50, and
     * mapnumber(3, 0, 7, 0, 10) gives 30 / 7, truncated to 4. An empty source range returns 0.
     */
    public int mapnumber(int num, int min1, int max1, int min2, int max2) {
        int range1 = max1 - min1;
        if (range1 == 0) {
            return 0;
        }
        return (num - min1) * (max2 - min2) / range1 + min2;
    }

    /**
     * Returns the versionName from this package's PackageInfo.
     */
    public String getVersion() {
        String versionNumber = "";
        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = pInfo.versionName;
        versionNumber = version;
        return versionNumber;

    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public HashMap<String, List<Stations>> getStationsMapView() {
        return stationsMapView;
    }

    public HashMap<String, Stations> getStationsCircleView() {
        return stationsCircleView;
    }

    public int getTzdst() {
        return tzdst;
    }

    public void setTzdst(int tzdst) {
        this.tzdst = tzdst;
    }

    public HashMap<String, String> getSavedJsonCircle() {
        return savedJsonCircle;
    }

    public HashMap<String, Object> getSavedJsonMap() {
        return savedJsonMap;
    }

    public List<String> getCircleViewStationList() {
        return circleViewStationList;
    }

    /**
     * Diagonal in inches from pixels divided by dpi on each axis; 1080 x 1920 at 420 dpi gives
     * sqrt(2.571^2 + 4.571^2), about 5.2, so not a tablet. The cut-off is 6.5 inches.
     */
    private boolean isTabLet() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
        double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
        double screenInches = Math.sqrt(x + y);
        return screenInches >= 6.5;
    }

    public boolean isTab() {
        return isTab;
    }

    /**
     * Reads the current configuration on each call, so it follows rotation.
     */
    public boolean isLandscape() {
        int orientation = getResources().getConfiguration().orientation;
        return orientation == Configuration.ORIENTATION_LANDSCAPE ? true : false;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setMetarData(int metarData) {
        this.metarData = metarData;
    }

    public boolean isFilterLikley() {
        return filterLikley;
    }

    public void setFilterLikley(boolean filterLikley) {
        this.filterLikley = filterLikley;
    }

    public boolean isFilterChance() {
        return filterChance;
    }

    public void setFilterChance(boolean filterChance) {
        this.filterChance = filterChance;
    }

    public String getLikelyColor() {
        return likelyColor;
    }

    public String getChanceColor() {
        return chanceColor;
    }

    public String getOpt() {
        return opt;
    }

    /**
     * Each setting follows one pattern: read it when the key exists, otherwise write the current
     * in-memory default. After the first run every key handled here exists.
     */
    private void checkSettings() {
        if (preferenceManager.contains("key")) {
            key = preferenceManager.getPrefString("key", "");
        }

        if (preferenceManager.contains("lastSavedDate")) {
            lastSavedDate = preferenceManager.getPrefString("lastSavedDate", "");
        }

        // reset the daily direction count on a new day
        String currentDate = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
        // The saved direction count is kept only when lastSavedDate is today, so it starts again
        // from 0 on a new calendar day.
        if (currentDate.equalsIgnoreCase(lastSavedDate)) {
            if (preferenceManager.contains("dailyDirectionCount")) {
                dailyDirectionCount = preferenceManager.getPrefInt("dailyDirectionCount", 0);
            }
        } else {
            dailyDirectionCount = 0;
        }
        // Today's date is stored at once, so a second launch on the same day keeps the count that
        // saveValues wrote.
        lastSavedDate = currentDate;
        preferenceManager.savePrefString("lastSavedDate", currentDate);

        if (preferenceManager.contains("key")) {
            key = preferenceManager.getPrefString("key", "");
        }
        if (preferenceManager.contains("wxTimeRange")) {
            wxTimeRange = preferenceManager.getPrefInt("wxTimeRange", 0);
        } else {
            preferenceManager.savePrefInt("wxTimeRange", wxTimeRange);
        }
        if (preferenceManager.contains("tzdst")) {
            tzdst = preferenceManager.getPrefInt("tzdst", 0);
        } else {
            preferenceManager.savePrefInt("tzdst", tzdst);
        }
        if (preferenceManager.contains("outlook")) {
            outlook = preferenceManager.getPrefBoolean("outlook", false);
        } else {
            preferenceManager.savePrefBoolean("outlook", outlook);
        }
        if (preferenceManager.contains("ifrAirmet")) {
            ifrAirmet = preferenceManager.getPrefBoolean("ifrAirmet", false);
        } else {
            preferenceManager.savePrefBoolean("ifrAirmet", ifrAirmet);
        }
        if (preferenceManager.contains("tempMode1")) {
            tempMode1 = preferenceManager.getPrefInt("tempMode1", 0);
        } else {
            preferenceManager.savePrefInt("tempMode1", tempMode1);
        }

        if (preferenceManager.contains("firstRun")) {
            firstRun = preferenceManager.getPrefBoolean("firstRun", true);
        } else {
            preferenceManager.savePrefBoolean("firstRun", firstRun);
        }


        if (preferenceManager.contains("curPageIdx")) {
            curPageIdx = preferenceManager.getPrefInt("curPageIdx", 0);
        } else {
            preferenceManager.savePrefInt("curPageIdx", curPageIdx);
        }

        if (preferenceManager.contains("routing")) {
            routing = preferenceManager.getPrefInt("routing", 1);
        } else {
            preferenceManager.savePrefInt("routing", routing);
        }
        if (preferenceManager.contains("avoidTolls")) {
            avoidTolls = preferenceManager.getPrefBoolean("avoidTolls", false);
        } else {
            preferenceManager.savePrefBoolean("avoidTolls", avoidTolls);
        }
        if (preferenceManager.contains("showCloud")) {
            showCloud = preferenceManager.getPrefBoolean("showCloud", false);
        } else {
            preferenceManager.savePrefBoolean("showCloud", showCloud);
        }
        if (preferenceManager.contains("showWind")) {
            showWind = preferenceManager.getPrefBoolean("showWind", false);
        } else {
            preferenceManager.savePrefBoolean("showWind", showWind);
        }
        if (preferenceManager.contains("wxtext")) {
            wxtext = preferenceManager.getPrefInt("wxtext", 0);
        } else {
            preferenceManager.savePrefInt("wxtext", wxtext);
        }

        if (preferenceManager.contains("iconset")) {
            iconset = preferenceManager.getPrefInt("iconset", 0);
        } else {
            preferenceManager.savePrefInt("iconset", iconset);
        }

        if (preferenceManager.contains("arrowMode")) {
            arrowMode = preferenceManager.getPrefInt("arrowMode", 0);
        } else {
            preferenceManager.savePrefInt("arrowMode", arrowMode);
        }
        // Doubles go through savePrefDouble as float, so a value read back can differ slightly
        // from the one saved.
        if (preferenceManager.contains("deptTime")) {
            deptTime = (double) preferenceManager.getPrefDouble("deptTime", 0);
        } else {
            preferenceManager.savePrefDouble("deptTime", (float) deptTime);
        }

        if (preferenceManager.contains("timeTweakerValue")) {
            try {
                timeTweakerValue = (double) preferenceManager.getPrefDouble("timeTweakerValue", 1);
                if (df != null) {
                    // Rounds to at most two decimals through "#.##", so 1.2345 becomes 1.23.
                    // DecimalFormat uses the default locale, and the text is parsed back with the
                    // same format, so a comma decimal separator is accepted.
                    timeTweakerValue = df.parse(df.format(timeTweakerValue)).doubleValue();
                }
            } catch (Exception e) {
                // Any read or rounding failure falls back to 1.
                Log.d("issue", e.getLocalizedMessage());
                timeTweakerValue = 1;
            }
        } else {
            preferenceManager.savePrefDouble("timeTweakerValue", (float) timeTweakerValue);
        }
        if (preferenceManager.contains("readerValue")) {
            readerValue = preferenceManager.getPrefInt("readerValue", 1);
        } else {
            preferenceManager.savePrefInt("readerValue", readerValue);
        }
        if (preferenceManager.contains("presentationValue")) {
            presentationValue = preferenceManager.getPrefInt("presentationValue", 0);
        } else {
            preferenceManager.savePrefInt("presentationValue", presentationValue);
        }
        if (preferenceManager.contains("flightStarttime")) {
            flightStarttime = preferenceManager.getPrefInt("flightStarttime", 0);
        } else {
            preferenceManager.savePrefInt("flightStarttime", flightStarttime);
        }
        if (preferenceManager.contains("nearest")) {
            nearest = preferenceManager.getPrefString("nearest", "");
        } else {
            preferenceManager.savePrefString("nearest", nearest);
        }
        if (preferenceManager.contains("showLocation")) {
            showLocation = preferenceManager.getPrefBoolean("showLocation", false);
        } else {
            preferenceManager.savePrefBoolean("showLocation", showLocation);
        }
        if (preferenceManager.contains("firstMessage")) {
            firstMessage = preferenceManager.getPrefBoolean("firstMessage", false);
        } else {
            preferenceManager.savePrefBoolean("firstMessage", firstMessage);
        }
        if (preferenceManager.contains("showRateAppCount")) {
            showRateAppCount = preferenceManager.getPrefInt("showRateAppCount", 0);
        } else {
            preferenceManager.savePrefInt("showRateAppCount", showRateAppCount);
        }
        if (preferenceManager.contains("lastShownRateMessage")) {
            lastShownRateMessage = preferenceManager.getPrefInt("lastShownRateMessage", 0);
        } else {
            preferenceManager.savePrefInt("lastShownRateMessage", lastShownRateMessage);
        }

        if (preferenceManager.contains("windToFrom")) {
            windToFrom = preferenceManager.getPrefInt("windToFrom", 0);
        } else {
            preferenceManager.savePrefInt("windToFrom", windToFrom);
        }

        if (preferenceManager.contains("lastSearch")) {
            lastSearch = preferenceManager.getPrefString("lastSearch", "");
        } else {
            preferenceManager.savePrefString("lastSearch", lastSearch);
        }
        if (preferenceManager.contains("lastUpdate")) {
            lastUpdate = preferenceManager.getPrefInt("lastUpdate", 0);
        } else {
            preferenceManager.savePrefInt("lastUpdate", lastUpdate);
        }
        if (preferenceManager.contains("defaultWaitTime")) {
            defaultWaitTime = (double) preferenceManager.getPrefDouble("defaultWaitTime", 2);
        } else {
            preferenceManager.savePrefDouble("defaultWaitTime", (float) defaultWaitTime);
        }
        if (preferenceManager.contains("lastAreaUpdate")) {
            lastAreaUpdate = preferenceManager.getPrefInt("lastAreaUpdate", 0);
        } else {
            preferenceManager.savePrefInt("lastAreaUpdate", lastAreaUpdate);
        }

        if (preferenceManager.contains("savedJsonCircle")) {
            String jsonCircle = preferenceManager.getPrefString("savedJsonCircle", "");
            Type type = new TypeToken<HashMap<String, String>>() {
            }.getType();
            // Decoded into a HashMap of String to String; the result replaces the empty map
            // created with the field.
            savedJsonCircle = gson.fromJson(jsonCircle, type);
            int sz2 = savedJsonCircle.size();
        } else {
            String jsonCircle = gson.toJson(savedJsonCircle);
            preferenceManager.savePrefString("savedJsonCircle", jsonCircle);
        }

        if (preferenceManager.contains("mapBoundary")) {
            mapBoundary = (double) preferenceManager.getPrefDouble("mapBoundary", 0);
        } else {
            preferenceManager.savePrefDouble("mapBoundary", (float) mapBoundary);
        }
        // Rebuilt from scratch; HashMap iteration order is unspecified, so the order of this list
        // is not guaranteed to repeat.
        circleViewStationList = new ArrayList<>();
        for (Map.Entry<String, String> item : savedJsonCircle.entrySet()) {
            String key = item.getKey();
            int size1 = item.getValue().length();
            if (size1 > 0) {
                if (!circleViewStationList.contains(key)) {
                    circleViewStationList.add(key);
                }
            }
        }

        if (preferenceManager.contains("savedJsonMap")) {
            String jsonMap = preferenceManager.getPrefString("savedJsonMap", "");
            Type type = new TypeToken<HashMap<String, Object>>() {
            }.getType();
            savedJsonMap = gson.fromJson(jsonMap, type);
        } else {
            String jsonMap = gson.toJson(savedJsonMap);
            preferenceManager.savePrefString("savedJsonMap", jsonMap);
        }

        if (preferenceManager.contains("gustType")) {
            gustType = preferenceManager.getPrefInt("gustType", 0);
        } else {
            preferenceManager.savePrefInt("gustType", gustType);
        }

        // Loaded only if present; no default is written, so the key appears only once other code
        // saves it.
        if (preferenceManager.contains("atmosphereEventsHashmap")) {
            String events = preferenceManager.getPrefString("atmosphereEventsHashmap", "");
            Type type = new TypeToken<HashMap<String, List<CalendarEventModel>>>() {
            }.getType();
            atmosphereEventsHashmap = gson.fromJson(events, type);
        }

        if (preferenceManager.contains("allatmosphereevents")) {
            String events = preferenceManager.getPrefString("allatmosphereevents", "");
            Type type = new TypeToken<List<CalendarEventModel>>() {
            }.getType();
            allAtmosphereEvents = gson.fromJson(events, type);
        } else {
            String json = gson.toJson(allAtmosphereEvents);
            preferenceManager.savePrefString("allatmosphereevents", json);
        }

        if (preferenceManager.contains("UserDefinedThresholds")) {
            String jsonMap = preferenceManager.getPrefString("UserDefinedThresholds", "");
            Type type = new TypeToken<List<HashMap<String, MinSegmentThresholdModel>>>() {
            }.getType();
            minimumSegmentThresholds = gson.fromJson(jsonMap, type);
        }

        // Makes sure index 0 exists when nothing was stored or the stored list was empty.
        if (minimumSegmentThresholds.size() == 0) {
            HashMap<String, MinSegmentThresholdModel> model = new HashMap<>();
            minimumSegmentThresholds.add(model);
        }

        if (preferenceManager.contains("UserDefinedThresholds0")) {
            String jsonMap = preferenceManager.getPrefString("UserDefinedThresholds0", "");
            Type type = new TypeToken<HashMap<String, MinSegmentThresholdModel>>() {
            }.getType();
            minimumSegment0Thresholds = gson.fromJson(jsonMap, type);
        }

        if (preferenceManager.contains("UserDefinedThresholds1")) {
            String jsonMap = preferenceManager.getPrefString("UserDefinedThresholds1", "");
            Type type = new TypeToken<HashMap<String, MinSegmentThresholdModel>>() {
            }.getType();
            minimumSegment1Thresholds = gson.fromJson(jsonMap, type);
        }
        if (preferenceManager.contains("UserDefinedThresholds2")) {
            String jsonMap = preferenceManager.getPrefString("UserDefinedThresholds2", "");
            Type type = new TypeToken<HashMap<String, MinSegmentThresholdModel>>() {
            }.getType();
            minimumSegment2Thresholds = gson.fromJson(jsonMap, type);
        }
        if (preferenceManager.contains("UserDefinedThresholds3")) {
            String jsonMap = preferenceManager.getPrefString("UserDefinedThresholds3", "");
            Type type = new TypeToken<HashMap<String, MinSegmentThresholdModel>>() {
            }.getType();
            minimumSegment3Thresholds = gson.fromJson(jsonMap, type);
        }
        if (preferenceManager.contains("UserDefinedThresholds4")) {
            String jsonMap = preferenceManager.getPrefString("UserDefinedThresholds4", "");
            Type type = new TypeToken<HashMap<String, MinSegmentThresholdModel>>() {
            }.getType();
            minimumSegment4Thresholds = gson.fromJson(jsonMap, type);
        }
        // When the key is absent, a single "Activity 1" entry in green is created in memory; it is
        // not written back here.
        if (preferenceManager.contains("UserDefinedAllMinsThresholds")) {
            String jsonMap = preferenceManager.getPrefString("UserDefinedAllMinsThresholds", "");
            Type type = new TypeToken<List<AllMinsThresholdModel>>() {
            }.getType();
            allMinsThresholds = gson.fromJson(jsonMap, type);
        } else {
            AllMinsThresholdModel allMinsTresholdModel = new AllMinsThresholdModel("Activity 1", Color.GREEN);
            allMinsThresholds.add(allMinsTresholdModel);
        }

        if (preferenceManager.contains("filterLikley")) {
            filterLikley = preferenceManager.getPrefBoolean("filterLikley", false);
        } else {
            preferenceManager.savePrefBoolean("filterLikley", filterLikley);
        }
        if (preferenceManager.contains("filterChance")) {
            filterChance = preferenceManager.getPrefBoolean("filterChance", false);
        } else {
            preferenceManager.savePrefBoolean("filterChance", filterChance);
        }
        if (preferenceManager.contains("circleRadarZoomVal")) {
            circleRadarZoomVal = preferenceManager.getPrefInt("circleRadarZoomVal", 0);
        } else {
            preferenceManager.savePrefInt("circleRadarZoomVal", circleRadarZoomVal);
        }

        if (preferenceManager.contains("styleVal")) {
            styleVal = preferenceManager.getPrefInt("styleVal", 0);
        } else {
            preferenceManager.savePrefInt("styleVal", styleVal);
        }
        if (preferenceManager.contains("eventStyleVal")) {
            eventStyleVal = preferenceManager.getPrefInt("eventStyleVal", 0);
        } else {
            preferenceManager.savePrefInt("eventStyleVal", eventStyleVal);
        }


        // -1 is the value written on first run.
        if (preferenceManager.contains("cycle")) {
            cycle = preferenceManager.getPrefInt("cycle", -1);
        } else {
            preferenceManager.savePrefInt("cycle", cycle);
        }

        if (preferenceManager.contains("defColor")) {
            defColor = preferenceManager.getPrefString("defColor", defColor);
        } else {
            preferenceManager.savePrefString("defColor", defColor);
        }

        if (preferenceManager.contains("likelyColor")) {
            likelyColor = preferenceManager.getPrefString("likelyColor", likelyColor);
        } else {
            preferenceManager.savePrefString("likelyColor", likelyColor);
        }

        if (preferenceManager.contains("chanceColor")) {
            chanceColor = preferenceManager.getPrefString("chanceColor", chanceColor);
        } else {
            preferenceManager.savePrefString("chanceColor", chanceColor);
        }

        if (preferenceManager.contains(Constants.RENDERNIGHTSETTINGS)) {
            renderNightSetting = preferenceManager.getPrefBoolean(Constants.RENDERNIGHTSETTINGS, true);
        } else {
            preferenceManager.savePrefBoolean(Constants.RENDERNIGHTSETTINGS, renderNightSetting);
        }

        if (preferenceManager.contains(Constants.WINDSPEEDLIMIT)) {
            windSpeedLimit = preferenceManager.getPrefInt(Constants.WINDSPEEDLIMIT, 0);
        } else {
            preferenceManager.savePrefInt(Constants.WINDSPEEDLIMIT, windSpeedLimit);
        }

        // Each option holds strings: the switch state as "true" or "false" and the colour as its
        // decimal ARGB string. They are snapshots, so later setter calls do not change them until
        // checkSettings runs again.
        filterOptions.put(Filter.DEFINITE, new FilterOptionsModel(0, FieldType.SWITCH, "Definite", new String[]{"true", defColor}, new String[]{}));
        filterOptions.put(Filter.LIKELY, new FilterOptionsModel(1, FieldType.SWITCH, "Likely", new String[]{String.valueOf(filterLikley), likelyColor}, new String[]{}));
        filterOptions.put(Filter.CHANCE, new FilterOptionsModel(2, FieldType.SWITCH, "Chance", new String[]{String.valueOf(filterChance), chanceColor}, new String[]{}));
        // Radar range is a segment control labelled from 10 to 500 mi, initialised from
        // circleRadarZoomVal.
        filterOptions.put(Filter.CIRCLE_RADAR, new FilterOptionsModel(3, FieldType.SEGMENT, "Radar Range", new String[]{String.valueOf(circleRadarZoomVal)}, new String[]{"10 mi", "500 mi"}));
        filterOptions.put(Filter.CLOUD_COVER, new FilterOptionsModel(5, FieldType.SWITCH, "Show Cloud Cover %", new String[]{String.valueOf(showCloud)}, new String[]{}));
        // Converts the range in miles to metres at 1609.34 m per mile: 75 gives 120700.
        circleRadarZoom = (int) (circleRadarZoomVal * 1609.34);
    }

    /**
     * Writes the static Colors fields for background styles 0 to 3. A style that assigns only some
     * fields, such as 1, leaves the others as the previous theme set them. Any other value changes
     * only inactivePageIndx and resets curPageIdx to 0.
     */
    public void makeTheme1(int curBg) {

        // Set before the switch so each style starts from this value; only style 2 replaces it.
        Colors.inactivePageIndx = Color.argb(76, 255, 255, 255);
        switch (curBg) {
            case 0:
                Colors.CURRENT_BACKGROUND = Color.argb(255, 42, 42, 42);
                Colors.NIGHT = Color.argb(255, 0, 0, 0);
                Colors.CURIDX = Colors.VFR;
                dataTextColor = Color.WHITE;
                Colors.TOP = Color.BLACK;
                Colors.BOT = Color.BLACK;
                Colors.BACKGROOUND_UPDATE = Color.argb(76, 21, 21, 21);
                Colors.TICKMARK_GREY = Color.argb(102, 0, 0, 0);
                Colors.NOONMARK = Colors.NIGHT;
                Colors.BACKGROUND_NO_CONNECTION = Colors.BOT;
                break;
            case 1:
                Colors.CURRENT_BACKGROUND = Color.argb(255, 105, 101, 99);
                Colors.NIGHT = Color.argb(255, 80, 76, 74);
                Colors.CURIDX = Color.BLACK;
                Colors.TICKMARK_GREY = Color.argb(204, 70, 70, 70);
                Colors.NOONMARK = Color.BLACK;
                dataTextColor = Color.WHITE;
                break;
            case 2:
                Colors.CURRENT_BACKGROUND = Color.WHITE;
                Colors.NIGHT = Color.argb(56, 0, 0, 0);
                // This takes Colors.BOT as it stood before this case assigns BOT below.
                Colors.BACKGROUND_NO_CONNECTION = Colors.BOT;
                Colors.TOP = Color.argb(255, 105, 105, 105);
                Colors.BOT = Colors.TOP;

                Colors.BACKGROOUND_UPDATE = Color.argb(255, 242, 241, 213);
                dataTextColor = Color.WHITE;
                Colors.TICKMARK_GREY = Color.argb(165, 250, 250, 250);
                Colors.NOONMARK = Color.WHITE;
                Colors.CURIDX = Colors.MVFR;
                Colors.inactivePageIndx = Colors.LIGHT_GREY;
                break;
            case 3:
                Colors.CURRENT_BACKGROUND = Color.argb(255, 105, 148, 195);
                Colors.NIGHT = Color.argb(255, 39, 58, 97);
                Colors.TOP = Color.argb(102, 162, 162, 162);
                Colors.BOT = Color.argb(255, 143, 176, 213);
                Colors.CURIDX = Colors.VERY_DARK_GREY;
                dataTextColor = Color.WHITE;
                Colors.TICKMARK_GREY = Color.argb(153, 255, 255, 255);
                Colors.NOONMARK = Color.WHITE;
                dataTextColor = Color.WHITE;
                break;
            default:
                curPageIdx = 0;
                break;
        }
        // Runs for every style, including the default branch, copying whatever CURRENT_BACKGROUND
        // now holds.
        Colors.ORIG_BACKGROUND = Colors.CURRENT_BACKGROUND;
    }

    public int getWxTimeRange() {
        return wxTimeRange;
    }

    /**
     * Writes the in-memory values back under the same keys that checkSettings reads, then asks
     * BackupManager to schedule a backup. Some keys written here, such as "shares", "boundary" and
     * "inappPage", are not read back by checkSettings.
     */
    private void saveValues() {
        preferenceManager.savePrefInt("dailyDirectionCount", dailyDirectionCount);
        preferenceManager.savePrefBoolean("outlook", outlook);
        preferenceManager.savePrefBoolean("ifrAirmet", ifrAirmet);
        preferenceManager.savePrefInt("tempMode1", tempMode1);
        preferenceManager.savePrefInt("curPageIdx", curPageIdx);
        preferenceManager.savePrefBoolean("showWind", showWind);
        preferenceManager.savePrefBoolean("showCloud", showCloud);
        preferenceManager.savePrefBoolean("inappPage", inappPage);
        preferenceManager.savePrefInt("wxtext", wxtext);
        preferenceManager.savePrefInt("arrowMode", arrowMode);
        preferenceManager.savePrefInt("iconset", iconset);

        preferenceManager.savePrefDouble("deptTime", (float) deptTime);
        preferenceManager.savePrefDouble("timeTweakerValue", (float) timeTweakerValue);
        preferenceManager.savePrefInt("readerValue", readerValue);
        preferenceManager.savePrefInt("presentationValue", presentationValue);
        preferenceManager.savePrefInt("flightStarttime", flightStarttime);
        preferenceManager.savePrefString("nearest", nearest);
        preferenceManager.savePrefBoolean("showLocation", showLocation);
        preferenceManager.savePrefInt("showRateAppCount", showRateAppCount);
        preferenceManager.savePrefBoolean("firstMessage", firstMessage);
        preferenceManager.savePrefInt("lastShownRateMessage", lastShownRateMessage);
        preferenceManager.savePrefInt("windToFrom", windToFrom);
        preferenceManager.savePrefInt("lastUpdate", lastUpdate);
        preferenceManager.savePrefInt("gustType", gustType);
        preferenceManager.savePrefInt("shares", shares);
        preferenceManager.savePrefDouble("boundary", (float) boundary);
        preferenceManager.savePrefDouble("mapBoundary", (float) mapBoundary);
        preferenceManager.savePrefBoolean("avoidTolls", avoidTolls);
        preferenceManager.savePrefInt("routing", routing);
        preferenceManager.savePrefDouble("defaultWaitTime", (float) defaultWaitTime);
        preferenceManager.savePrefInt("wxTimeRange", wxTimeRange);
        preferenceManager.savePrefBoolean("firstRun", firstRun);
        preferenceManager.savePrefBoolean("filterLikley", filterLikley);
        preferenceManager.savePrefBoolean("filterChance", filterChance);
        preferenceManager.savePrefInt("circleRadarZoomVal", circleRadarZoomVal);
        preferenceManager.savePrefInt("eventStyleVal", eventStyleVal);
        preferenceManager.savePrefInt("styleVal", styleVal);

        preferenceManager.savePrefInt("tzdst", tzdst);

        String jsonCircle = gson.toJson(savedJsonCircle);
        preferenceManager.savePrefString("savedJsonCircle", jsonCircle);
        String jsonMap = gson.toJson(savedJsonMap);
        preferenceManager.savePrefString("savedJsonMap", jsonMap);
        preferenceManager.savePrefInt("lastAreaUpdate", lastAreaUpdate);
        preferenceManager.savePrefString("key", key);
        backupManager.dataChanged();
    }

    public int getFlightStarttime() {
        return flightStarttime;
    }

    public void setFlightStarttime(int flightStarttime) {
        this.flightStarttime = flightStarttime;
    }

    public HashMap<Filter, FilterOptionsModel> getFilterOptions() {
        return filterOptions;
    }

    public boolean isZuluTimerRunning() {
        return zuluTimerRunning;
    }

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public boolean isRunningBar() {
        return runningBar;
    }


    /**
     * Counts only networks whose type name is WIFI or MOBILE, in any case, and that are connected;
     * other network types give false.
     */
    public boolean haveNetworkConnection() {
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfo = cm.getAllNetworkInfo();
        for (NetworkInfo ni : netInfo) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI")) {
                if (ni.isConnected()) {
                    haveConnectedWifi = true;
                }
            }
            if (ni.getTypeName().equalsIgnoreCase("MOBILE")) {
                if (ni.isConnected()) {
                    haveConnectedMobile = true;
                }
            }
        }
        return haveConnectedWifi || haveConnectedMobile;
    }

    public long getLastRadarUpdate() {
        return lastRadarUpdate;
    }

    public void setLastRadarUpdate(long lastRadarUpdate) {
        this.lastRadarUpdate = lastRadarUpdate;
    }

    public List<Integer> getRadarTimestamps() {
        return radarTimestamps;
    }

    public void setRadarTimestamps(List<Integer> radarTimestamps) {
        this.radarTimestamps = radarTimestamps;
    }

    /**
     * Integer.parseInt throws NumberFormatException for null, empty, non-numeric or out-of-range
     * input such as "3000000000", so all of these give false.
     */
    public static boolean isParsable(String input) {
        boolean parsable = true;
        try {
            Integer.parseInt(input);
        } catch (NumberFormatException e) {
            parsable = false;
        }
        return parsable;
    }

    /**
     * A key such as "100.200.abc" gives installSecs 100, expireSecs 200 and sim "abc". Non-numeric
     * first or second parts throw NumberFormatException to the caller, and the expiry check runs
     * even when the key has fewer than three parts.
     */
    public void parseKeyParts(String key) {

        String sx[] = key.split("\\.");
        if (sx.length >= 3) {
            installSecs = Integer.parseInt(sx[0]);
            expireSecs = Integer.parseInt(sx[1]);
            sim = sx[2];
        }
        checkDidExpire();
    }

    public int getInstallSecs() {
        return installSecs;
    }

    public void setInstallSecs(int installSecs) {
        this.installSecs = installSecs;
    }

    public int getExpireSecs() {
        return expireSecs;
    }

    public void setExpireSecs(int expireSecs) {
        this.expireSecs = expireSecs;
    }

    public String getSim() {
        return sim;
    }

    /**
     * Keeps the token in memory and under "sim", then notifies BackupManager, creating it first
     * when the call comes before onCreate set it.
     */
    public void saveAllToken(String simInput, PreferenceManager preferenceManager
    ) {
        sim = simInput;
        preferenceManager.savePrefString("sim", simInput);
        if (backupManager == null) {
            backupManager = new BackupManager(this);
        }
        backupManager.dataChanged();
    }

    public void setSim(String sim) {
        this.sim = sim;
    }

    /**
     * Tokens longer than 10 characters are cut to 10; a token of 40 characters becomes 10, so
     * checkSubscrptionAccess then returns 0.
     */
    public void saveFreeToken() {
        if (sim.length() >= 10) {
            sim = sim.substring(0, 10);
        }
        downgraded = true;
        saveAllToken(sim, preferenceManager);
    }

    public List<AllMinsThresholdModel> getAllMinsThresholds() {
        return allMinsThresholds;
    }

    public HashMap<String, MinSegmentThresholdModel> getMinimumSegment0Thresholds() {
        return minimumSegment0Thresholds;
    }

    public HashMap<String, MinSegmentThresholdModel> getMinimumSegment1Thresholds() {
        return minimumSegment1Thresholds;
    }

    public HashMap<String, MinSegmentThresholdModel> getMinimumSegment2Thresholds() {
        return minimumSegment2Thresholds;
    }

    public HashMap<String, MinSegmentThresholdModel> getMinimumSegment3Thresholds() {
        return minimumSegment3Thresholds;
    }

    public HashMap<String, MinSegmentThresholdModel> getMinimumSegment4Thresholds() {
        return minimumSegment4Thresholds;
    }

    public List<HashMap<String, MinSegmentThresholdModel>> getMinimumSegmentThresholds() {
        return minimumSegmentThresholds;
    }

    public HashMap<String, List<HorizontalObjects>> getHorizantalLineObjectsMap() {
        return horizantalLineObjectsMap;
    }

    public void setHorizantalLineObjectsMap(HashMap<String, List<HorizontalObjects>> horizantalLineObjectsMap) {
        this.horizantalLineObjectsMap = horizantalLineObjectsMap;
    }

    public boolean getStartCityFromAPI() {
        return startCityFromAPI;
    }

    public void setStartCityFromAPI(boolean startCityFromAPI) {
        this.startCityFromAPI = startCityFromAPI;
    }

    public JSONObject getJcSave() {
        return jcSave;
    }

    public void setJcSave(JSONObject jcSave) {
        this.jcSave = jcSave;
    }

    /**
     * Called every minute from the thread started in onCreate. Radar images are refreshed only
     * while running is true and demoMode is 0 or below.
     */
    public void updateWx() {
        SOD = getSOD();
        if (demoMode <= 0 && running) {
            radarImageLoader.downloadImagesWithTimeStamp();
            long gap = (getNow() - lastUpdate) / 60;
        }
    }

    public void setInAppEnabled(boolean inAppEnabled) {
        isInAppEnabled = inAppEnabled;
    }

    public List<LatLng> getCoordinatesOfDrivePath() {
        return coordinatesOfDrivePath;
    }

    public void setCoordinatesOfDrivePath(List<LatLng> coordinatesOfDrivePath) {
        this.coordinatesOfDrivePath = coordinatesOfDrivePath;
    }

    public HashMap<String, Object> getDrivePathRequestParameters() {
        return drivePathRequestParameters;
    }

    public void setDrivePathRequestParameters(HashMap<String, Object> drivePathRequestParameters) {
        this.drivePathRequestParameters = drivePathRequestParameters;
    }

    public double getETAtime(Double etaSeconds) {
        if (etaSeconds == 0) {

        }
        return 0;
    }


    /**
     * Fraction of a day until time w, scaled by d and m, and capped at d: w 43200 seconds ahead, d
     * 200, m 1 gives 100; m 2 gives 200. There is no lower bound, so a w in the past gives a
     * negative value.
     */
    public double toBarTime(int w, double d, int m) {
        double f = ((w - getNow()) * d / 86400.0) * m;
        f = (f > d) ? d : f;
        return f;
    }

    public double getDeptTimeInitial() {
        return deptTimeInitial;
    }

    public void setDeptTimeInitial(double deptTimeInitial) {
        this.deptTimeInitial = deptTimeInitial;
    }

    public boolean isSliderRuleForSevenDays() {
        return sliderRuleForSevenDays;
    }

    /**
     * Formats the departure with the shared pattern, for example "2:30 pm  Tue"; the replace only
     * affects the English "AM" and "PM" markers.
     */
    public String getLocalTimeOnly() {
        String timReturn = "";
        Date date = new Date(((long) flightStarttime) * 1000L);
        String dat = hourMinuteFormat.format(date);
        String time = dat.replace("AM", "am").replace("PM", "pm");
        timReturn = time;
        return timReturn;
    }

    /**
     * Arrival is departure plus the extra wait time plus travel time divided by timeTweakerValue.
     * Waits of 1200 and 900 add 300 s; a totalTime of 3600 with a tweak of 1.5 adds 2400 s.
     */
    public String getLocalArriveTime() {
        String timReturn = "";
        // Uses the field as getWaitTimes or setWaitTimes last left it, not a fresh read from
        // preferences.
        if (waitTimes != null) {

            double totalAdded = 0;
            for (Map.Entry<Integer, Double> item : waitTimes.entrySet()) {
                totalAdded = totalAdded + item.getValue() - 900;
            }
            Date date = new Date((long) (totalAdded * 1000.0 + ((long) flightStarttime) * 1000L + ((int) totalTime) * 1000L * ((1 / timeTweakerValue))));
            String dat = hourMinuteFormat.format(date);
            String time = dat.replace("AM", "am").replace("PM", "pm");
            timReturn = time;
        }
        return timReturn != null ? timReturn : "";
    }

    /**
     * Weekday of departure plus totalTime only; neither wait times nor timeTweakerValue are
     * applied here.
     */
    public String getLocalAriveDay() {
        String timReturn = "";
        Date date = new Date((flightStarttime + (int) totalTime) * 1000L);
        String dat = dayOnlyFormat.format(date);
        timReturn = dat;
        return timReturn;
    }

    /**
     * This and getLocalLeaveDate both give the departure weekday with the same "EEE" pattern.
     */
    public String getLocalDayMonthDay() {
        String timReturn = "";
        Date date = new Date(((long) flightStarttime) * 1000L);
        String dat = dayOnlyFormat.format(date);
        timReturn = dat;
        return timReturn;
    }

    public String getLocalLeaveDate() {
        String timReturn = "";
        Date date = new Date(((long) flightStarttime) * 1000L);
        String dat = dayOnlyFormat.format(date);
        timReturn = dat;
        return timReturn;
    }

    /**
     * Applies timeTweakerValue to totalTime but, unlike getLocalArriveTime, adds no wait time.
     */
    public String getLocalAriveDate() {
        String timReturn = "";
        Date date = new Date((long) (((long) flightStarttime) * 1000L + ((int) (totalTime * 1000.0)) * ((1 / timeTweakerValue))));
        String dat = dayOnlyFormat.format(date);
        timReturn = dat;
        return timReturn;
    }

    public void setTotalTime(double totalTime) {
        this.totalTime = totalTime;
    }

    public void setEndTzsdt(int endTzsdt) {
        this.endTzsdt = endTzsdt;
    }

    public List<String> getStationList() {
        return stationList;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public int getDailyDirectionCount() {
        return dailyDirectionCount;
    }

    public void setDailyDirectionCount(int dailyDirectionCount) {
        this.dailyDirectionCount = dailyDirectionCount;
    }

    /**
     * Compares now with expireSecs in epoch seconds. Expiry also clears running, which stops the
     * radar refresh in updateWx; a key that has not expired does not set running back to true.
     */
    public boolean checkDidExpire() {
        if (getNow() > expireSecs) {
            expired = true;
            running = false;
            return true;
        }
        expired = false;
        return false;
    }


    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    /**
     * Reads the "key" preference into key and parses its dotted parts through parseKeyParts.
     */
    private void checkSubscription() {
        if (preferenceManager.contains("key")) {
            key = preferenceManager.getPrefString("key", "");
            parseKeyParts(key);
        }
    }

    public boolean isRadarDownloading() {
        return isRadarDownloading;
    }

    public void setRadarDownloading(boolean radarDownloading) {
        isRadarDownloading = radarDownloading;
    }

    public List<LatLng> getFullPath() {
        return fullPath;
    }

    public void setFullPath(List<LatLng> fullPath) {
        this.fullPath = fullPath;
    }

    /**
     * Only the GB and UK forms, as codes or full names in any case, give "gb". Every other value,
     * including unknown ones, gives "us" for both fields.
     */
    private void saveCountry(String country) {
        if (country.equalsIgnoreCase("united kingdom") || country.equalsIgnoreCase("GB") || country.equalsIgnoreCase("UK")) {
            deviceCountry = "gb";
            appCountry = "gb";
        } else if (country.equalsIgnoreCase("united states") || country.equalsIgnoreCase("US")) {
            deviceCountry ="us";
            appCountry = "us";
        } else {
            deviceCountry ="us";
            appCountry = "us";
        }
    }

    public void setAppCountry(String appCountry) {
        this.appCountry = appCountry;
    }

    public void setDeviceCountry(String deviceCountry) {
        this.deviceCountry = deviceCountry;
    }

    public String getDeviceCountry() {
        return deviceCountry;
    }

    public String getDevice() {
        return device;
    }

    public boolean isFirstCallRunning() {
        return isFirstCallRunning;
    }

    public void setFirstCallRunning(boolean firstCallRunning) {
        isFirstCallRunning = firstCallRunning;
    }

    /**
     * Reloads a saved token and saves it again through saveAllToken, which also notifies
     * BackupManager; an empty preference leaves sim as "Y".
     */
    private void checkSubscription5() {
        String simString = preferenceManager.getPrefString("sim", "");
        if (simString.length() > 0) {
            sim = preferenceManager.getPrefString("sim", "");
            saveAllToken(sim, preferenceManager);
        }
    }

    private void checkSubscriptionOld() {
        if (sim.equalsIgnoreCase("Y") && !preferenceManager.getPrefString("key", "").isEmpty()) {
            key = preferenceManager.getPrefString("key", "");
            parseKeyPartsOrig(key);
        }
    }

    /**
     * Needs at least three dotted parts with an all-digit first part; "123.456.abc" makes sim
     * "abc", which is then saved. Other keys leave sim unchanged.
     */
    private void parseKeyPartsOrig(String vx) {
        String sx[] = vx.split("\\.");
        if (sx.length > 2) {
            if(sx[0].matches("[0-9]+")) {
                sim = sx[2];
                saveAllToken(sim, preferenceManager);
            }
        }
    }


    /**
     * Returns 1 only when the token is longer than 30 characters, so a token cut to 10 by
     * saveFreeToken gives 0.
     */
    public int checkSubscrptionAccess() {
        if (sim.length() > 30) {
            return 1;
        }
        return 0;
    }

    public int getCutTime() {
        return cutTime;
    }

    public void setCutTime(int cutTime) {
        this.cutTime = cutTime;
    }

    /**
     * Maps appCountry to the city asset for the US, GB (also "uk"), CA or AU. Any other value is
     * reset to "us" and gets the US file.
     */
    public String getJsonName() {
        String myJson = "cities-app-us.json";
        if (appCountry.equalsIgnoreCase("us")) {
            myJson = "cities-app-us.json";
        } else if (appCountry.equalsIgnoreCase("gb") || appCountry.equalsIgnoreCase("uk")) {
            myJson = "cities-app-gb.json";
        } else if (appCountry.equalsIgnoreCase("ca")) {
            myJson = "cities-app-ca.json";
        } else if (appCountry.equalsIgnoreCase("au")) {
            myJson = "cities-app-au.json";
        } else {
            appCountry = "us";
        }
        return myJson;
    }

    /**
     * Reads the whole city asset named by getJsonName into a buffer sized by available() and
     * decodes it as UTF-8; an IOException gives null.
     */
    public String loadJSONFromAsset() {
        String json = null;
        String jsoName = getJsonName();
        try {

            InputStream is = getAssets().open(jsoName);

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;

    }

    /**
     * Never null: when no array was set, an empty one is created and cached.
     */
    public JSONArray getCitiesJson() {
        if (citiesJson == null) {
            citiesJson = new JSONArray();
        }
        return citiesJson;
    }

    /**
     * Decodes the array into responseList with Gson. On failure, or when citiesJson is null,
     * responseList keeps its previous value, and that value is still written under
     * Constants.JSONSTATION.
     */
    public void setCitiesJson(JSONArray citiesJson) {
        this.citiesJson = citiesJson;
        if (citiesJson != null) {
            try {
                responseList = gson.fromJson(citiesJson.toString(), new TypeToken<List<JsonStation>>() {
                }.getType());
            } catch (Exception e) {
                Log.d("issue", e.getLocalizedMessage());
            }
        }

        String responseListString = Converters.fromJsonStationListToString(responseList);
        preferenceManager.savePrefString(Constants.JSONSTATION, responseListString);
    }

    public List<JsonStation> getResponseList() {
        return responseList;
    }

    public double getDefaultWaitTime() {
        return defaultWaitTime;
    }

    public void setDefaultWaitTime(double defaultWaitTime) {
        this.defaultWaitTime = defaultWaitTime;
    }

    public int getDemoMode() {
        return demoMode;
    }

    public void setDemoMode(int demoMode) {
        this.demoMode = demoMode;
    }

    public boolean getAvoidTolls() {
        return avoidTolls;
    }

    public void setAvoidTolls(boolean avoidTolls) {
        this.avoidTolls = avoidTolls;
    }

    public double getTimeTweakerValue() {
        return timeTweakerValue;
    }

    public void setTimeTweakerValue(double timeTweakerValue) {
        this.timeTweakerValue = timeTweakerValue;
    }

    /**
     * Reads the preference each time and refreshes the field; if the read throws, the last
     * in-memory value is returned.
     */
    public int getRouting() {
        try {
            routing = preferenceManager.getPrefInt("routing", 1);
        } catch (Exception e) {
            Log.d("issue", e.getLocalizedMessage());
        }
        return routing;
    }

    /**
     * Written to preferences at once, not only when saveValues runs.
     */
    public void setRouting(int routing) {
        this.routing = routing;
        try {
            preferenceManager.savePrefInt("routing", routing);
        } catch (Exception e) {
            Log.d("issue", e.getLocalizedMessage());
        }
    }

    /**
     * Reloads from preferences on each call; any failure replaces the field with an empty map, so
     * the result is never null.
     */
    public HashMap<Integer, Double> getWaitTimes() {
        try {
            waitTimes = preferenceManager.getWaitTimeList();
        } catch (Exception e) {
            waitTimes = new HashMap<>();
        }
        return waitTimes;
    }

    /**
     * Also updates the field that getLocalArriveTime reads.
     */
    public void setWaitTimes(HashMap<Integer, Double> waitTimes) {
        this.waitTimes = waitTimes;
        preferenceManager.saveWaitTimeList(waitTimes);
    }

    public int getReaderValue() {
        return readerValue;
    }

    public void setReaderValue(int readerValue) {
        this.readerValue = readerValue;
    }

    public int getPresentationValue() {
        return presentationValue;
    }

    public void setPresentationValue(int presentationValue) {
        this.presentationValue = presentationValue;
    }

    /**
     * Reader values 0, 1 and 2 give the factors 1, 1.5 and 2; any other value gives 1.
     */
    public double getReaderFactor() {
        switch (readerValue) {
            case 0:
                return 1;
            case 1:
                return 1.5;
            case 2:
                return 2;
            default:
                return 1;
        }

    }

    /**
     * Reads the preference on each call, defaulting to true, and refreshes the field.
     */
    public boolean isRenderNightSetting() {
        renderNightSetting=preferenceManager.getPrefBoolean(Constants.RENDERNIGHTSETTINGS, true);
        return renderNightSetting;
    }

    public void setRenderNightSetting(boolean renderNightSetting) {
        this.renderNightSetting = renderNightSetting;
        preferenceManager.savePrefBoolean(Constants.RENDERNIGHTSETTINGS, renderNightSetting);
    }

    /**
     * Read from preferences on each call, defaulting to 0.
     */
    public int getWindSpeedLimit() {
        windSpeedLimit=preferenceManager.getPrefInt(Constants.WINDSPEEDLIMIT, 0);
        return windSpeedLimit;
    }

    public void setWindSpeedLimit(int windSpeedLimit) {
        this.windSpeedLimit = windSpeedLimit;
        preferenceManager.savePrefInt(Constants.WINDSPEEDLIMIT, windSpeedLimit);
    }

    /**
     * Returns 2 for a "us" device country, in any case, and 1 for anything else.
     */
    public int getDayLimit() {
        String countryToUse = getDeviceCountry();
       if(countryToUse.equalsIgnoreCase("us")){
           return 2;
       }
       else{
            return  1;
       }
    }
    public double degree2radian(double degree)
    {
        return (degree*Math.PI)/180.0;
    }

    // Route, search and screen state shared between the screens, kept in memory.
    public String legalText = "";
    /**
     * Set in onCreate to the lower-cased saved or device country code.
     */
    private String searchCountry = "us";
    /**
     * The string fields without an initialiser start as null; only the ICAO getters turn null into
     * "".
     */
    private String startIcao = "", endIcao = "", simBackup = "", searchboxData, areaTabData, icaoLastStation;
    /**
     * freeIndexDistanceThreshold starts at -1 and freeMileLimit at 700; the other ints start at 0
     * unless set.
     */
    private int startTz, endTz, freeMileLimit = 700, freeIndexDistanceThreshold = -1, lastUpdateDrive5,
            currentViewPagerPage, forcastCalculateTimeDistance, truncateMiles, tabSelectedIndex,
            subscriptionSecs, downgradeDate, windFormat, transparancyPercentage = 80;
    private Integer keyToBeRemoved;
    private boolean lastRouteLoaded, freeuserRouteSelected, searchBoxOpened, mapActivityShowing;
    private UserActivityType userActivityType = UserActivityType.ROUTE_SEARCH;
    private List<Stations> truncatedStations = new ArrayList<>();
    private List<HashMap<String, MinSegmentThresholdModel>> backupThresholds = new ArrayList<>();

    /**
     * Refreshes the start of day and stores the default zone's current offset in seconds, DST
     * included; a zone at UTC-5 gives -18000.
     */
    public void setSOD() {
        SOD = getLatestSoD();
        tzdst = TimeZone.getDefault().getOffset(getNowMill()) / 1000;
    }

    public String getSearchCountry() {
        return searchCountry;
    }

    /** A country choice also picks the city file that getJsonName reads. */
    public void setSearchCountry(String searchCountry) {
        // deviceCountry is not changed, so getDayLimit is unaffected by this choice.
        this.searchCountry = searchCountry;
        appCountry = searchCountry;
    }

    /**
     * Never null: a search without a start station gives "".
     */
    public String getStartIcao() {
        return startIcao == null ? "" : startIcao;
    }

    public void setStartIcao(String startIcao) {
        this.startIcao = startIcao;
    }

    public String getEndIcao() {
        // Same null-to-empty rule as getStartIcao.
        return endIcao == null ? "" : endIcao;
    }

    public void setEndIcao(String endIcao) {
        this.endIcao = endIcao;
    }

    public int getStartTz() {
        return startTz;
    }

    public void setStartTz(int startTz) {
        this.startTz = startTz;
    }

    public void setEndTz(int endTz) {
        this.endTz = endTz;
    }

    public String getSimBackup() {
        return simBackup;
    }

    public void setSimBackup(String simBackup) {
        this.simBackup = simBackup;
    }

    public int getSubscriptionSecs() {
        return subscriptionSecs;
    }

    public void setSubscriptionSecs(int subscriptionSecs) {
        this.subscriptionSecs = subscriptionSecs;
    }

    public int getDowngradeDate() {
        return downgradeDate;
    }

    public int getFreeMileLimit() {
        return freeMileLimit;
    }

    public void setFreeMileLimit(int freeMileLimit) {
        this.freeMileLimit = freeMileLimit;
    }

    public int getFreeIndexDistanceThreshold() {
        return freeIndexDistanceThreshold;
    }

    public void setFreeIndexDistanceThreshold(int freeIndexDistanceThreshold) {
        this.freeIndexDistanceThreshold = freeIndexDistanceThreshold;
    }

    public int getLastUpdateDrive5() {
        return lastUpdateDrive5;
    }

    public void setLastUpdateDrive5(int lastUpdateDrive5) {
        this.lastUpdateDrive5 = lastUpdateDrive5;
    }

    /**
     * Raw text of the last saved result, without parsing; getLastJsonResult gives the parsed form.
     */
    public String getLastJsonResultStr() {
        return preferenceManager.getPrefString("saveLastJsonResult", "");
    }

    public double getTotalTime() {
        return totalTime;
    }

    public UserActivityType getUserActivityType() {
        return userActivityType;
    }

    public void setUserActivityType(UserActivityType userActivityType) {
        this.userActivityType = userActivityType;
    }

    public List<Stations> getTruncatedStations() {
        return truncatedStations;
    }

    public void setTruncatedStations(List<Stations> truncatedStations) {
        this.truncatedStations = truncatedStations;
    }

    public void setTruncateMiles(int truncateMiles) {
        this.truncateMiles = truncateMiles;
    }

    public Integer getKeyToBeRemoved() {
        return keyToBeRemoved;
    }

    public void setKeyToBeRemoved(Integer keyToBeRemoved) {
        this.keyToBeRemoved = keyToBeRemoved;
    }

    public String getSearchboxData() {
        return searchboxData;
    }

    public void setSearchboxData(String searchboxData) {
        this.searchboxData = searchboxData;
    }

    public String getAreaTabData() {
        return areaTabData;
    }

    public void setAreaTabData(String areaTabData) {
        this.areaTabData = areaTabData;
    }

    public void setIcaoLastStation(String icaoLastStation) {
        this.icaoLastStation = icaoLastStation;
    }

    public int getCurrentViewPagerPage() {
        return currentViewPagerPage;
    }

    public void setCurrentViewPagerPage(int currentViewPagerPage) {
        this.currentViewPagerPage = currentViewPagerPage;
    }

    public int getForcastCalculateTimeDistance() {
        return forcastCalculateTimeDistance;
    }

    public void setForcastCalculateTimeDistance(int forcastCalculateTimeDistance) {
        this.forcastCalculateTimeDistance = forcastCalculateTimeDistance;
    }

    public boolean isLastRouteLoaded() {
        return lastRouteLoaded;
    }

    public void setLastRouteLoaded(boolean lastRouteLoaded) {
        this.lastRouteLoaded = lastRouteLoaded;
    }

    public boolean isFreeuserRouteSelected() {
        return freeuserRouteSelected;
    }

    public void setFreeuserRouteSelected(boolean freeuserRouteSelected) {
        this.freeuserRouteSelected = freeuserRouteSelected;
    }

    public boolean isSearchBoxOpened() {
        return searchBoxOpened;
    }

    public void setSearchBoxOpened(boolean searchBoxOpened) {
        this.searchBoxOpened = searchBoxOpened;
    }

    public void setMapActivityShowing(boolean mapActivityShowing) {
        this.mapActivityShowing = mapActivityShowing;
    }

    public int getTabSelectedIndex() {
        return tabSelectedIndex;
    }

    public void setTabSelectedIndex(int tabSelectedIndex) {
        this.tabSelectedIndex = tabSelectedIndex;
    }

    public List<HashMap<String, MinSegmentThresholdModel>> getBackupThresholds() {
        return backupThresholds;
    }

    public int getWindFormat() {
        return windFormat;
    }

    public void setWindFormat(int windFormat) {
        this.windFormat = windFormat;
    }

    /**
     * Fill alpha (0-255) of the SIGMET polygons.
     */
    public int getTransparancyPercentage() {
        return transparancyPercentage;
    }

    public int getVersionCode() {
        return BuildConfig.VERSION_CODE;
    }

    public int getTempMode1() {
        return tempMode1;
    }

    public void setTempMode1(int tempMode1) {
        this.tempMode1 = tempMode1;
    }

    // User settings, stored in preferences as they are set.
    public int getTimeformat() {
        // Read from preferences on each call; 0, the default, is the 12-hour format.
        return preferenceManager.getPrefInt(Constants.USERTIMEFORMATSETIING, 0);
    }

    public void setTimeformat(int timeformat) {
        preferenceManager.savePrefInt(Constants.USERTIMEFORMATSETIING, timeformat);
    }

    /**
     * The clock pattern of the time format setting: 0 is 12-hour, otherwise 24-hour.
     */
    public String getTimeformatString() {
        return getTimeformat() == 0 ? "h:mm a" : "HH:mm";
    }

    public int getDistanceUnit() {
        // Defaults to 0 when never set.
        return preferenceManager.getPrefInt("distanceUnit", 0);
    }

    public void setDistanceUnit(int distanceUnit) {
        preferenceManager.savePrefInt("distanceUnit", distanceUnit);
    }

    public int getWxLevel() {
        // Defaults to level 2 when never set.
        return preferenceManager.getPrefInt(Constants.WEATHERLEVEL, 2);
    }

    public void setWxLevel(int wxLevel) {
        preferenceManager.savePrefInt(Constants.WEATHERLEVEL, wxLevel);
    }

    public int getRouteWidth() {
        // Defaults to width 2 when never set.
        return preferenceManager.getPrefInt(Constants.ROUTEWIDTH, 2);
    }

    public void setRouteWidth(int routeWidth) {
        preferenceManager.savePrefInt(Constants.ROUTEWIDTH, routeWidth);
    }

    public boolean isAutoLocationFlag() {
        // Defaults to true, so location is used automatically until the user turns it off.
        return preferenceManager.getPrefBoolean(Constants.AUTOLOCATIONFLAG, true);
    }

    public void setAutoLocationFlag(boolean autoLocationFlag) {
        preferenceManager.savePrefBoolean(Constants.AUTOLOCATIONFLAG, autoLocationFlag);
    }

    public boolean isAvoidHighways() {
        return preferenceManager.getPrefBoolean("avoidHighways", false);
    }

    public void setAvoidHighways(boolean avoidHighways) {
        preferenceManager.savePrefBoolean("avoidHighways", avoidHighways);
    }

    public boolean isMarkertime() {
        return preferenceManager.getPrefBoolean(Constants.MARKERTIME, false);
    }

    public void setMarkertime(boolean markertime) {
        preferenceManager.savePrefBoolean(Constants.MARKERTIME, markertime);
    }

    public int getMarkerMilesValue() {
        // Defaults to 400 when never set.
        return preferenceManager.getPrefInt(Constants.MARKERMILESVALUE, 400);
    }

    public void setMarkerMilesValue(int markerMilesValue) {
        preferenceManager.savePrefInt(Constants.MARKERMILESVALUE, markerMilesValue);
    }

    public int getMarkerTimeValue() {
        // Defaults to 11 when never set.
        return preferenceManager.getPrefInt(Constants.MARKERTIMEVALUE, 11);
    }

    public void setMarkerTimeValue(int markerTimeValue) {
        preferenceManager.savePrefInt(Constants.MARKERTIMEVALUE, markerTimeValue);
    }

    public int getSavedThresholdType() {
        // Falls back to the code of ThresholdType.ShowAll when no type was saved.
        return preferenceManager.getPrefInt(Constants.SAVED_THRESHOLD_TYPE, ThresholdType.ShowAll.getCode());
    }

    public void setSavedThresholdType(int savedThresholdType) {
        preferenceManager.savePrefInt(Constants.SAVED_THRESHOLD_TYPE, savedThresholdType);
    }

    /**
     * The personal minimums saved by the user; null when none were saved.
     */
    public HashMap<String, MinSegmentThresholdModel> getSavedThreshold() {
        // Gson returns null for an empty string, which is the default read when nothing was saved.
        return gson.fromJson(preferenceManager.getPrefString(Constants.SAVED_THRESHOLDS, ""),
                new TypeToken<HashMap<String, MinSegmentThresholdModel>>() {
                }.getType());
    }

    public void setSavedThreshold(HashMap<String, MinSegmentThresholdModel> savedThreshold) {
        // Passing null stores the text "null", which getSavedThreshold reads back as null.
        preferenceManager.savePrefString(Constants.SAVED_THRESHOLDS, gson.toJson(savedThreshold));
    }

    /**
     * True when the GPS provider is switched on.
     */
    public boolean checkGps(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public TextView applyLightFont(TextView textView) {
        // Uses the system "sans-serif-light" family; each of these helpers returns the same
        // TextView, so calls can be chained.
        textView.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
        return textView;
    }

    public TextView applyAvenirMediumFont(TextView textView) {
        // Uses the system "sans-serif-medium" family.
        textView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        return textView;
    }

    public TextView applyAvenirRegularFont(TextView textView) {
        // Uses the system "sans-serif" family in its normal style.
        textView.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
        return textView;
    }
}
