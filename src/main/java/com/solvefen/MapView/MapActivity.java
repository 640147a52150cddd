/*
 * Declares the state of a map screen built on FragmentActivity: the views of its bars, pop-ups,
 * sliders and legends, the Google Map objects drawn on it (route polylines, station and mile
 * markers, polygons, ground overlays), the route, waypoint, stop-point and weather data behind
 * them, and many boolean flags that steer its behaviour. Control comes in through the interfaces
 * the class implements: the map-ready callback, map-touch updates, view clicks, and the waypoint,
 * places, routes-data and area-weather callbacks. Fields marked transient, which include most
 * views and map objects, are left out of Java serialization, while flags, strings, enums and
 * several collaborators stay in it. A group of fields carries values from the main thread to
 * background route-update work.
 */
package com.solvefen.MapView;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.solvefen.Base.MyApplication;
import com.solvefen.Base.PreferenceManager;
import com.solvefen.Database.AppDatabase;
import com.solvefen.Enums.HeadingMode;
import com.solvefen.Enums.ThresholdType;
import com.solvefen.Enums.WeatherMode;
import com.solvefen.Helpers.CustomHSV;
import com.solvefen.Helpers.GPSTracker;
import com.solvefen.Helpers.MySupportMapFragment;
import com.solvefen.Helpers.TouchableWrapper;
import com.solvefen.MapView.Adapters.RouteButtonsAdapter;
import com.solvefen.MapView.SearchHistoryTabs.Adapters.SummaryViewAdapter;
import com.solvefen.MapView.SearchHistoryTabs.Enum.FragmentName;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.AreaWeatherInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.PlacesAdapterInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.RoutesDataInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.WayPointsInterface;
import com.solvefen.MapView.SearchHistoryTabs.ViewModel.FragmentsListViewModel;
import com.solvefen.MapView.SearchHistoryTabs.ViewPager.ViewPagerAdapter;
import com.solvefen.Models.CustomStopPointsModel;
import com.solvefen.Models.CustomWayPointsModel;
import com.solvefen.Models.JsonStation;
import com.solvefen.Models.MultipleRoutesModel;
import com.solvefen.Models.SigmentResponseModel;
import com.solvefen.Models.Stations;
import com.solvefen.Models.StepDecodedModel;
import com.solvefen.Models.SummaryViewModel;
import com.solvefen.Models.TimeMarker;
import com.solvefen.Models.WeatherLegendModel;
import com.solvefen.Networking.DataStore;
import com.solvefen.Networking.SearchModel;
import com.solvefen.ToolTip.SimpleTooltip;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.maps.model.DirectionsRoute;

import java.io.File;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

/**
 * Because the class implements Serializable, default Java serialization writes every non-static,
 * non-transient field, and each object those fields reach must itself be serializable for that to
 * succeed. Transient fields come back with default values (null, false or zero), and their
 * declaration initializers do not run again.
 */
public class MapActivity extends FragmentActivity implements

        OnMapReadyCallback, TouchableWrapper.UpdateMapAfterUserInterection, View.OnClickListener,
        WayPointsInterface, PlacesAdapterInterface,
        RoutesDataInterface, Serializable, AreaWeatherInterface {

    /**
     * Static, so it belongs to the class rather than to any instance and is never part of the
     * serialized state.
     */
    private static final String TAG = "MapsActivity";

    private transient DataStore dataStore;
    /**
     * Has no access modifier, like several other fields here, so any class in
     * com.solvefen.MapView can read and write it directly.
     */
    double width, height;
    private transient ImageView currentLocation;
    private transient ImageView currentModeAddStation, dismissSearchHistoryPopUp, addStation;
    private transient ConstraintLayout addStationPopUpNew;
    boolean isEdit;
    private boolean updateStopPtLocation, updateWayStopLocation;

    private transient ImageView tempImageView;

    int isHelpVisible;
    private transient CustomHSV horizontalScrollView;
    private transient ImageView externalMap;
    private transient ImageView hideVerticalLayout, hideVerticalLayoutStation;
    private transient ConstraintLayout markersLayout, disableUI;
    private transient RelativeLayout mapWxLayout, dimBackground;
    private transient ConstraintLayout bottomBar, weatherIconsPopUp, weatherIconsPopUpImage;
    private transient ImageView legendImage;
    private transient ImageView dismissWeatherIconPopUp, dismissPopUp;
    private transient TextView currentForecast;
    private transient TextView driveForecast;
    private transient ImageView atmosWx;
    private transient EditText markervalue;
    private transient TextView size0;
    private transient TextView size1;
    private transient TextView size2;
    private transient TextView textmiles;
    private transient TextView texttime;
    private transient ImageView showMarkersSwitchImageView;
    private transient View redLine;
    private transient RelativeLayout stopPointLayout, stopCancelLayout;
    private transient ImageView stopPointImageView, stopCancelImageView;
    private transient LinearLayout leaveLayout, arrivalLayout;
    private transient TextView leaveTime, arrivalTime;
    private transient TextView leaveDest, verticalLeaveTime;
    private transient TextView arriveDest, verticalArriveTime;
    private transient TextView routeWeather, verticalTimetext;
    private transient TextView routeAreaLeave;
    private transient TextView routeAreaArrive;
    private transient TextView verticalTimetextStation;
    private transient TextView stopTime;
    private transient ScrollView verticalScrollViewStation, verticalScrollView;
    private transient RelativeLayout verticalScrollViewLayout, verticalScrollViewLayoutStation;
    private transient ScrollView buttonScrollViewUpdateRoute;
    private transient TextView endDayTimeTextView;
    private transient TextView startDayTimeTextView;
    private transient TextView endMilesTextView;
    private transient TextView startNameTextView;
    private transient TextView endNameTextView;
    private transient RelativeLayout lessTimeLayout, tempLayout;
    private transient RelativeLayout addTimeLayout;
    private transient RecyclerView weatherLegendRecyclerView;

    private transient RelativeLayout cancelLegend, windLayout;
    private transient RelativeLayout radarLayout, prognosisLayout;
    private transient LinearLayout linearLayoutNames;
    private transient LinearLayout linearLayoutDaysCheck;
    private transient LinearLayout linearLayoutHours;
    private transient LinearLayout linearLayoutVerticalHours, linearLayoutVerticalHoursStation;

    private transient LinearLayout linearLayoutDays;

    private transient LinearLayout currentModeTopbar;
    private transient ImageView minsImageView;
    private transient RelativeLayout loaderView, loaderViewCircle;
    private transient ProgressBar progressBar;
    /**
     * Unlike most object fields in this class, this one is not transient, so default serialization
     * follows the reference and writes the object it points to.
     */
    private GPSTracker gpsTracker;
    private transient ImageView legends, filters, start_screen_bg;
    private transient ImageView settings, share;
    private transient ImageView mapWxIamgeview;
    private transient ImageView mins;
    private transient ImageView hideFilterPopUp;
    private transient ConstraintLayout filterLayoutPopUp;
    private transient RelativeLayout helpLayout;
    private transient RelativeLayout downloadradarLayout;
    private transient ConstraintLayout waitingLayout;
    private transient Button nextTutorial;
    private transient TextView startTutorial;
    private transient Switch definiteSwitch, likeSwitch, chanceSwitch;
    private transient Switch showMarkersSwitch;
    private transient ImageView video_tutorial_btn, quick_guide_btn;
    private transient TextView quickStartGuide;
    private transient TextView quickVideoGuide;
    private transient TextView agree, disagree;
    private transient TextView disclaimerText;
    private transient ConstraintLayout disclaimerLayout;
    private PlacesAdapterInterface placesAdapterInterface;
    private transient TextView drivePath;
    /**
     * A Polyline is a line already on the map, while PolylineOptions only describes one. Editing
     * an options object afterwards does not change a line that was already added, so changes must
     * go through the Polyline handle or replace the line.
     */
    private transient Polyline geoDesicPolyline, geoDesicPolylineTrans;
    private transient PolylineOptions polylineOptionsGeoDesic, polylineOptionsGeoDesicTrans;
    private transient PreferenceManager preferenceManager;
    /**
     * A GroundOverlay is an image pinned to map coordinates that scales with zoom. It stays drawn
     * until remove() is called on this handle, so losing the reference leaves no way to take the
     * image off the map.
     */
    private transient GroundOverlay imageOverlay;
    private transient Marker draggableMarker, draggableMarkerCircle;
    LatLng markerInitialPosition;
    /**
     * False is already the default for boolean fields, so this initializer only makes the starting
     * state explicit; after Java deserialization the value comes from the stream instead.
     */
    private boolean showMarker = false;
    private boolean isMarkerRotating = false;
    /**
     * LatLngBounds holds a southwest and a northeast corner. Its constructor rejects a southwest
     * latitude above the northeast one: passing corners at latitude 20 and then 10 throws
     * IllegalArgumentException.
     */
    private transient LatLngBounds newarkBoundsPrognosis;
    private transient LatLngBounds newarkBoundsRadar;
    private transient ImageView loadingAnimation;
    private transient TextView blueSky;
    private transient TextView wxOnly;
    private TextView gustBtn;
    private TextView sustainedBtn;
    private transient TextView all;
    private transient RelativeLayout recalculateLocationLayout;
    /**
     * If these arrays are filled from File.listFiles, that call returns null when the path is not
     * a readable directory and guarantees no order, so any frame order has to come from sorting.
     */
    private transient File[] radarFiles;
    private transient File[] prognosisFiles;
    private transient List<Stations> path;
    private transient List<Stations> allStations;
    /**
     * The only collection here given a value at declaration; the others stay null until assigned.
     * Because it is transient, Java deserialization leaves it null instead of running this
     * initializer again.
     */
    private transient List<Marker> milesMarkersList = new ArrayList<>();
    /**
     * Holds one Marker per String key. Putting a key that is already present replaces the earlier
     * entry, but the replaced Marker stays on the map unless remove() was called on it first.
     */
    private transient HashMap<String, Marker> stationMarkers;
    private transient GroundOverlayOptions newarkMap;
    private transient RelativeLayout minsLayout;
    private transient RelativeLayout minsNew;
    /**
     * Int fields already default to 0, so the explicit 0 only states the starting value.
     */
    int currentSelectedLayout = 0;
    double margin = 0, endMargin = 0;
    private transient LinearLayout windFormatButtonsLayout;
    private transient TextView timeTweakerValue;
    private transient SeekBar timetweakerSeekbar;
    private transient ImageView windImageView;
    private transient ConstraintLayout summaryViewLayout, userNavigationLayout, topBar, toolTipLayout;
    private transient List<LatLng> filteredPath;
    private transient List<StepDecodedModel> stepDecodedModelList;
    private transient List<StepDecodedModel> filteredModelList;
    private transient List<LatLng> routePoints;
    private transient List<WeatherLegendModel> weatherLegendModels;
    private transient AdView adView;
    private transient RelativeLayout adViewLayout;
    private transient RelativeLayout adChoicesContainer;
    private transient TextView toolTip;
    private transient ConstraintLayout selectRouteLayout, departureTime;
    /**
     * A blank final: Java requires every constructor to assign it exactly once, and it cannot
     * change afterwards.
     */
    public final int MY_PERMISSIONS_REQUEST_LOCATION;
    private String startCity, endCity;
    private String startPlaceId, endPlaceId;
    private String startIcao, endIcao;
    /**
     * The Maps LatLng is immutable and normalizes values when it is built. Latitude is clamped to
     * the range -90 to 90 and longitude is wrapped into -180 to 180, so new LatLng(0, 190) holds
     * longitude -170.
     */
    private transient LatLng startCoords, endCoords, endCoordsTemp, startCoordsTemp;
    private transient LatLng circlePosition;
    private double endLocationIndividualMiles;
    private double endLocationIndividualMinutes;
    private String areaICAO;
    private transient String[] countries;
    private transient String[] countrycodes;
    private transient TextView selectRoute, selectRouteX;
    private transient TextView searchRoute;
    private transient ImageView click_set_route;
    private transient ConstraintLayout dismissAlternateRoutesLayout;
    private transient ConstraintLayout routesButtonsLayout;
    private transient RecyclerView routesButtonsRecyclerView;
    private transient RouteButtonsAdapter adapter;
    private transient List<Polyline> alternatePolyline;
    private transient List<TimeMarker> alternateLengths;
    private transient List<PolylineOptions> alternatePolyoptions;
    /**
     * DirectionsRoute objects from the Google Maps Services client; each carries its legs, with
     * distance and duration values, and an overview polyline.
     */
    private transient ArrayList<DirectionsRoute> directionsRouteList;
    /**
     * Map shapes and markers stay drawn until remove() is called on their own handles; clearing
     * these lists alone does not take anything off the map.
     */
    private List<Polygon> polygonList;
    private List<Marker> polygonMarkerList;
    private transient SummaryViewAdapter summaryViewAdapter;
    private transient RelativeLayout summaryViewLoader;
    private transient RecyclerView summaryViewRecyclerView;
    private transient TextView summaryviewSave, summaryviewEdit, summaryviewFormat;
    private transient LinearLayout summaryviewEndLayout, summaryviewStartLayout;
    private transient TabLayout tabLayout;
    private transient ViewPager2 viewPager;
    private transient ViewPagerAdapter viewPagerAdapter;
    /**
     * SimpleDateFormat keeps mutable state while it formats and parses, and it is not safe for use
     * from two threads at once.
     */
    private transient SimpleDateFormat dayFormat;
    /**
     * Null until a GoogleMap is delivered through onMapReady, from the OnMapReadyCallback the
     * class implements; every map call depends on that delivery having happened.
     */
    private transient GoogleMap mMap;
    private transient MySupportMapFragment mapFragment;
    private transient LatLng midRouteCoords;
    double totalDistance, scrollval, totalDuration;
    double currLocCount, offset;
    private transient StationViewRefectored stationView;
    private MyApplication globals;
    private transient HashMap<String, Object> parameters;
    /**
     * Enum constants are serialized by name alone, so the non-transient thresholdType and
     * weatherMode come back as the same constants after deserialization, while the transient
     * headingMode comes back as null.
     */
    private transient HeadingMode headingMode;
    private ThresholdType thresholdType;
    private WeatherMode weatherMode;
    double initialZoom;
    /**
     * Named as bottom-left and top-right corners, which correspond to the southwest and northeast
     * arguments of LatLngBounds.
     */
    private transient LatLng radarbottomLeftCoordinate, radartopRightCoordinate;
    private transient LinearLayout changeStopTimeLayout;
    double myValue;
    int delayExtraTime;

    private transient SearchModel searchModel;
    int currentImageIndex;
    int counter;
    int timeInterval;
    int prevDay;
    int day;
    int lastDay;
    int selectedRoute;

    int delay;
    private int daySliderX, daySliderY;
    private transient Stations selectedStation;
    private transient List<Integer> apiDistances;
    private transient List<Integer> apiDurations;
    private transient List<HashMap<String, Object>> apiCooords;
    private transient SummaryViewModel summaryViewVerticalSliderModel;
    private transient List<SummaryViewModel> summaryViewVerticalSliderList;
    private int summaryViewIndex, verticalSliderPositon;
    private boolean verticalSliderMoving, callSaveplaceApi;
    /**
     * A receiver registered with registerReceiver has to be unregistered with the same instance,
     * so each receiver is kept in a field for that call.
     */
    BroadcastReceiver broadcastReceiver;
    BroadcastReceiver broadcastReceiverCountryUpdate;
    /**
     * Handler.removeCallbacks finds a posted task by reference, so cancelling posted work requires
     * the very Runnable object that was posted, which updater can hold.
     */
    private transient Handler timerHandler;
    private transient Gson gson;
    private transient Runnable updater;
    /**
     * Boxed Integer, so null can mean "no value", distinct from index 0. Unboxing it while it is
     * null, for example in arithmetic or as a list index, throws NullPointerException. The same
     * holds for routeDBID, keyToBeUpdated, selectedMultipleRouteArrayIndex and paidUser.
     */
    private Integer currentMarkerIndex;
    int currentWaitPointIndex;
    double editWaitTime;
    private CustomWayPointsModel waypointToBeEdited;
    private transient AppDatabase appDatabase;
    private CustomStopPointsModel stoppointToBeEdited;
    private Integer routeDBID;
    private String yourLocation;
    private boolean fastestRouteEnabled, mannualScrollChange, newSearch;

    private transient List<Marker> draggableMarkerList;
    private transient List<Marker> draggableMarkerCircleList;
    private transient List<CustomWayPointsModel> wayPoints;
    private transient List<CustomStopPointsModel> stopPoints;
    /**
     * Tooltips keyed by Integer; HashMap compares boxed keys with equals, so two Integer objects
     * with the same value find the same entry.
     */
    private transient HashMap<Integer, SimpleTooltip> viewTooltipMap;
    public boolean updateDB;
    private Integer keyToBeUpdated;
    boolean addPlusVisible, changeInMarkerVisibility;
    private List<MultipleRoutesModel> multipleRoutesArrayList;
    private MultipleRoutesModel selectedRouteModel;
    /**
     * When used as an index into multipleRoutesArrayList, it must lie between 0 and size minus 1;
     * with three routes, only 0, 1 and 2 are valid.
     */
    private Integer selectedMultipleRouteArrayIndex;
    private Boolean paidUser;
    private transient boolean cumulative;
    private char[] alphabet;
    private transient TextView textviewCumulative, textviewPerLeg;
    private transient boolean isSummaryViewOpened;
    private transient boolean addflagtwo;
    private transient boolean freeUserRouteSelection;
    private double waittim;
    boolean hasData, isZoom;
    private String oldLeaveTime;

    private boolean compareRoutesFlag, verticalTimeSliderChanged;
    boolean isStartAddress;
    private String[] titles;

    private boolean showDepartureTime, routeRemoved;
    private boolean settingsClicked;
    int currentRadarIndex;
    private transient TextView leaveDay, arrivalDay;
    private boolean radarImagesDisplayed;

    private RoutesDataInterface routesDataInterface;
    private transient File screenShot;
    private transient Dialog keepStopDialog;

    private transient Handler mHandlerUpdateRouteWithoutAPI;
    /**
     * java.util.Timer runs its tasks one after another on a single background thread of its own.
     * Android views may be changed only on the main thread, so UI work from a Timer task has to be
     * posted to a Handler, which runs it on its Looper's thread.
     */
    private transient Timer mTimerUpdateRouteWithoutAPI;
    private transient long notify_interval_update_route;

    private int highResTotalPathMinutes;
    private long totalDist, totalDur, originalDist, originalDur;
    private String timeStr;

    // State handed over to background route-update work
    private int indexThread;
    /**
     * These fields are plain, neither volatile nor guarded by a lock here, so a value written on
     * one thread is guaranteed visible on another only after a hand-off that creates a
     * happens-before edge.
     */
    private transient LatLng latLngThread;
    private boolean waittimeSnipThread, draggablethread;
    private long timeZoneConvertedTimeThread;
    private int delayTimeThread;
    private boolean timeAssigned;

    private boolean pathUpdated;

    private boolean saveFirstRecord;

    private boolean scrollNotAllowed;

    private boolean updateRouteWithAPI, offlineStationsUpdated;

    private boolean callUpdateWeatherAPI;

    private boolean markerDragged;

    private boolean canChangeMarkerLocation, weatherCallInProgress;

    private int firstTabHeight, initialSearchViewHeight;
    long lastUpdate, currentUpdate, lastScrollUpdate;
    int filterType;
    private double coveredDistanceThresholdMiles;

    private boolean lastSavedDataFlag;
    boolean firstTime;
    /**
     * CountDownTimer calls onTick at each interval and onFinish once at the end, delivering both
     * on the thread that created it; it keeps running until cancel() is called or it finishes.
     */
    private transient CountDownTimer weatherApiTimer;
    /**
     * CountDownTimer measures time in milliseconds, so a minute count must be multiplied by 60,000
     * before use: 15 minutes becomes 900,000 ms.
     */
    private transient int weatherTimeIntervalMinutes;
    private transient String lastSavedWeatherJson, selectedRouteFromDB, removedRoutesFromDB;

    boolean isAPICall;

    /**
     * The pattern "#.##" prints at most two decimals and drops trailing zeros, with half-even
     * rounding by default: 3.14159 gives "3.14", 2.50 gives "2.5" and 7.0 gives "7".
     */
    DecimalFormat df = new DecimalFormat("#.##");

    boolean loadingLastSaved, weatherAlreadyLoaded, isAutoStart;

    boolean isTutorial, isOrientationChange, isTimerRunning, isDisclaimerShowing, isImageShowing, isRouteLoaded;

    private boolean isMapMoving, routeTruncated, truncateInProgress, weatherTruncateNeeded,
            freeMilesDialogPopupShowing;

    /**
     * When applied as a polyline width, the Maps SDK reads this value as screen pixels, not
     * meters, so the line keeps the same on-screen thickness at every zoom level.
     */
    private float routeWidth;

    private double defaultSpeed;

    private transient JsonStation selectedArea;

    private int radius;

    private boolean removeStopFlag;

    private boolean freshSearch, ignoreAreaWeatherApi, areaWeatherCalling, removeAreaTab;

    private boolean freeUserExceedMilesPopupDisplayed;

    private ArrayList<FragmentName> fragmentsList;

    private FragmentsListViewModel fragmentsListViewModel;

    private int currentPage;

    private transient TextView areaWeatherLeaveTimeArea, areaWeatherLeaveTime;

    private List<SigmentResponseModel> sigmentList;
    private boolean resetDaySlider;

    private boolean callOnce;

    private Polygon polygon;

    private BroadcastReceiver mMessageReceiver;


    private BroadcastReceiver firstSearchReceiver;


    /**
     * An ActivityResultLauncher must come from registerForActivityResult before the activity
     * reaches the STARTED state. Calling launch on it then sends an Intent and delivers the result
     * to the callback given at registration.
     */
    ActivityResultLauncher<Intent> someActivityResultLauncher;

    /**
     * A BillingClient is built with a PurchasesUpdatedListener, and it must finish startConnection
     * with an OK setup result before purchase queries or purchase flows can run on it.
     */
    private BillingClient billingClient;
    /**
     * Listener to the updates that happen when purchases list was updated or when
     * the user's purchase has been canceled.
     */
    private PurchasesUpdatedListener purchasesUpdatedListener;

}
