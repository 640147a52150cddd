/*
 * Collects a route request (a start, a destination and up to six named waypoints with wait times)
 * and turns it into a Directions API query whose routes are handed to the host through
 * RoutesDataInterface. Paid users outside routing mode 1 resolve a field through Places
 * autocomplete, whose pick is then fetched for coordinates; the other users prefix-match a station
 * list kept in preferences, and their pick arrives through updateTextField. Both paths write start
 * and end picks into the *Temp coordinates and waypoint picks into the selected row. The drive and
 * compare buttons copy the temp coordinates into startCoords/endCoords, check them, and then call
 * runSearch, getDirections and the FilterDirections task in turn. Form state is mirrored in
 * searchFragmentData, which is written on pause to the application object and an activity-scoped
 * view model and read back when the view is created.
 */
package com.solvefen.MapView.SearchHistoryTabs.Fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvefen.Base.Constants;
import com.solvefen.Base.Converters;
import com.solvefen.Base.MyApplication;
import com.solvefen.Base.PreferenceManager;
import com.solvefen.Database.AppDatabase;
import com.solvefen.Database.DBModels.SearchHistoryDBData;
import com.solvefen.Enums.UserActivityType;
import com.solvefen.Helpers.DialogManager;
import com.solvefen.Helpers.GPSTracker;
import com.solvefen.MapView.Adapters.FilteredCitiesAdapter;
import com.solvefen.MapView.Adapters.PlaceArrayAdapter;
import com.solvefen.MapView.Adapters.PlacesAdapterWayPoints;
import com.solvefen.MapView.Adapters.WayPointsAdapter;
import com.solvefen.MapView.CustomAutoCompleteTextView;
import com.solvefen.MapView.CustomVerticalDaySlider;
import com.solvefen.MapView.DaysHoursSlider.ScrollHmsPicker;
import com.solvefen.MapView.MapActivity;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.FilteredCitiesInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.PlacesAdapterInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.RoutesDataInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.WayPointsInterface;
import com.solvefen.MapView.SearchHistoryTabs.ViewModel.SearchHistoryDataViewModel;
import com.solvefen.Models.CustomStopPointsModel;
import com.solvefen.Models.CustomWayPointsModel;
import com.solvefen.Models.JsonStation;
import com.solvefen.Models.MultipleRoutesModel;
import com.solvefen.Models.SearchFragmentDataModel;
import com.solvefen.Networking.APIHandler;
import com.solvefen.Networking.RadarImageLoader;
import com.solvefen.R;
import com.solvefen.SettingsPackage.SubscriptionsNew;
import com.solvefen.Utils.LogsAndToasts;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.maps.DirectionsApi;
import com.google.maps.DirectionsApiRequest;
import com.google.maps.GeoApiContext;
import com.google.maps.errors.ApiException;
import com.google.maps.model.DirectionsResult;
import com.google.maps.model.DirectionsRoute;
import com.google.maps.model.LatLng;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Acts as its own callback for the filtered city list, the waypoint rows and the Places adapters,
 * since onCreateView stores this in the three interface fields that those adapters receive. The
 * host's RoutesDataInterface comes in through the arguments and is given every result of a
 * successful search.
 */
public class AddStationFragment extends Fragment implements View.OnClickListener, FilteredCitiesInterface, WayPointsInterface, PlacesAdapterInterface, Serializable {

    /**
     * Bundle keys shared by newInstance and onCreate. The callback is stored as a Serializable,
     * and the optional nested bundle carries a saved route id and serialized waypoint and
     * stop-point lists.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "callback";
    private static final String ARG_PARAM3 = "bundle";
    /**
     * The two main entry fields. Their text is checked for length before a search and cleared once
     * a search starts, while startCity/endCity keep the names that are sent to the Directions
     * request.
     */
    private CustomAutoCompleteTextView startAddress, endAddress;
    /**
     * Ordered waypoint rows shown by wayPointsAdapter. The waypoint button caps the list at six,
     * and the list is replaced from the arguments in onCreate, from the view model in
     * onViewCreated, from the database in getRoute, and with an empty list in settingsApplied.
     */
    private List<CustomWayPointsModel> wayPoints = new ArrayList<>();
    /**
     * Stop points passed to the host after a successful search. They can come from the arguments
     * or the saved route, and resetLists empties them whenever a field popup opens.
     */
    private List<CustomStopPointsModel> stopPoints = new ArrayList<>();
    /**
     * Waypoint row currently being edited through a popup. The Places click handler and the
     * fromAdapter branch of updateTextField write the picked name and coordinates into it.
     */
    private CustomWayPointsModel selectedWaypointModel = null;
    private RecyclerView recyclerViewWayPoints, recyclerViewWayPointsSuggestion;
    private Context context;
    private Activity activity;
    private TextView driveButton, compareRoutesButton, wayPointsButton;
    private WayPointsAdapter wayPointsAdapter;
    private ProgressBar startStationLoader, endStationLoader;
    private RelativeLayout parent, startStationLayout, waypointButtonLayout;
    /**
     * fromAdapter makes updateTextField write a picked city into the selected waypoint instead of
     * a start or end field. isStartAddress decides whether a pick goes to the start field (true)
     * or to the end or waypoint field (false).
     */
    private boolean fromAdapter = false, isStartAddress = true;
    /**
     * The *Temp values hold the latest pick or GPS fix. The drive and compare buttons copy them
     * into the committed startCoords/endCoords, and a failed check clears them through
     * clearTempCoordinates so the user has to pick again.
     */
    private com.google.android.gms.maps.model.LatLng startCoords, startCoordsTemp;
    private com.google.android.gms.maps.model.LatLng endCoords, endCoordsTemp;
    /**
     * Last GPS position read by getCurrentLocation.
     */
    private com.google.android.gms.maps.model.LatLng currentLatLongs;
    private PreferenceManager preferenceManager;
    private MyApplication globals;
    /**
     * Names used as the origin and destination of the Directions request. An empty startCity, or
     * one equal to yourLocation, makes FilterDirections send the start coordinates instead.
     */
    private String startCity = "", endCity = "";
    /**
     * Values taken from the picked JsonStation in the station-list path and passed to the host
     * with the place ids after a search.
     */
    private String startIcao, endIcao;
    private PlaceArrayAdapter mPlaceArrayAdapter;
    private FilteredCitiesAdapter citiesAdapterStart, citiesAdapterEnd, citiesAdapterWaypoints;
    private FilteredCitiesInterface filteredCitiesInterface;
    private WayPointsInterface wayPointsInterface;
    private PlacesAdapterInterface placesAdapterInterface;
    private PlacesAdapterWayPoints placesAdapterWayPoints;
    private ScrollView verticalScrollViewStation;
    private RelativeLayout verticalScrollViewLayoutStation;
    private LinearLayout linearLayoutVerticalHoursStation;
    private TextView update_from_location, verticalTimetextStation;
    private TextWatcher startTextWatcher, endTextWatcher;
    private LinearLayout linearLayout_update_from_location;
    /**
     * filterList is rebuilt by getFilterList on every keystroke and shared by all the city
     * adapters, so updateTextField indexes into whatever list was built last. responseList is the
     * full station list that saveList loads from preferences.
     */
    private List<JsonStation> filterList;
    private List<JsonStation> responseList;
    /**
     * Text field inside the field popup that is currently or was last shown. Lifecycle methods
     * hide its keyboard and the pick handlers read it to dismiss the popup.
     */
    private CustomAutoCompleteTextView station;
    private RecyclerView filteredRecyclerViewStart, filteredRecyclerViewEnd;
    /**
     * Filled from string arrays each time the Canada popup opens. They are transient, so they are
     * left out of the fragment's serialized form.
     */
    private transient String[] countries;
    private transient String[] countrycodes;
    /**
     * Pseudo-station built from a successful GPS fix with id 999 and the yourLocation label. The
     * start-field popup puts it at the top of the local suggestions.
     */
    private JsonStation currentLocationData = null;
    /**
     * Retry counter for getCurrentLocation, which allows two zero readings before giving up.
     */
    private double currLocCount = 0.0;
    /**
     * Label shown when the start is the device position. listeners switches it to a city wording
     * for free users or routing mode 1 when GPS is on.
     */
    private String yourLocation = "Starting at Your Location";
    /**
     * Set in listeners from the subscription access level. It decides the drive button text, the
     * Places or local lookup in popups, and the flags sent to the host.
     */
    private Boolean paidUser = true;
    private boolean compareRoutesFlag = false;
    private MultipleRoutesModel selectedRouteModel = null;
    private String timezoneString = "";

    private String startPlaceId;
    private String endPlaceId;
    private SearchHistoryDataViewModel searchHistoryDataViewModel;
    /**
     * Current form state: names, place ids, coordinates and serialized waypoints. It is saved on
     * pause and set to null after a successful search so that the next open starts blank.
     */
    private SearchFragmentDataModel searchFragmentData;
    private Switch avoidTollsSwitch;
    private RoutesDataInterface routesDataInterface;
    private PlacesClient placesClient;
    private AppDatabase appDatabase;
    private AlertDialog alert;
    private Bundle bundle;
    private TimeZone timezone;
    /**
     * Row index of the waypoint whose wait time is being set with the vertical slider.
     * AddTimeToHashMapAsync writes the updated model back at this position.
     */
    private Integer wayPointListPosition = null;
    private boolean isEdit = false;
    private Dialog hmTimerDialog;
    /**
     * searchProcessCompleted becomes true only after a Places fetch succeeds, and in routing mode
     * 0 paid users cannot drive or compare until then. The two city flags are raised when the
     * first typed character is a digit or underscore and lowered by the error dialog's Ok button.
     */
    private boolean searchProcessCompleted = false, cityRouteMessageFlagStart = false, cityRouteMessageFlagEnd = false;
    /**
     * Wait time to scroll the slider to when editing, first in minutes and then in slider pixels.
     */
    private double editWaitTime = 0.0;
    private boolean fastestRouteEnabled = false;
    private Integer routeId = null;
    private boolean waypointScenario = false;
    private boolean popupForStationField = false;
    private Integer selectedWayPointPosition = null;
    private SearchHistoryDBData searchHistoryDBData;
    /**
     * Press counters for free users, used to decide when to show the upgrade prompt.
     * delayExtraTime is added to the seconds stored in the shared wait-time map.
     */
    private int compareRouteButtonCounter = 0, driveButtonCounter = 0, delayExtraTime = 0;
    private CustomWayPointsModel selectedWaypointForVerticalSlider = null;
    /**
     * Persisted under CANADA_POPUP_SHOWN so that the country-database choice is offered only until
     * it has been shown once.
     */
    private boolean canadaPopupShown = false;
    private String enterLocation = "Enter Location";

    /**
     * Restores the form from the activity-scoped view model. The observer is registered before the
     * stored string is posted, so the posted value reaches the observer.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // region Set start/end locations if previously selected from ViewModel
        searchFragmentData = new SearchFragmentDataModel();
        //One ViewModel would be shared across activity and corresponding fragments
        searchHistoryDataViewModel = new ViewModelProvider(requireActivity()).get(SearchHistoryDataViewModel.class);
        //setting on ViewModel observer to get searchBox linked data
        searchHistoryDataViewModel.getSelectedSearchBox().observe(getViewLifecycleOwner(), new Observer<SearchFragmentDataModel>() {
            // Copies only non-empty fields, so a model with blank start data leaves values already
            // typed in this fragment as they are.
            @Override
            public void onChanged(SearchFragmentDataModel data) {
               if (data != null) {
                    searchFragmentData = data;
                    if(searchFragmentData.getStartLocation() != null && !searchFragmentData.getStartLocation().isEmpty()){
                        startCity = searchFragmentData.getStartLocation();
                        startAddress.setText(startCity);
                    }
                    if(searchFragmentData.getStartIcao() != null && !searchFragmentData.getStartIcao().isEmpty()){
                       startIcao = searchFragmentData.getStartIcao();
                    }
                    if(searchFragmentData.getStartPlaceId() != null && !searchFragmentData.getStartPlaceId().isEmpty()){
                       startPlaceId = searchFragmentData.getStartPlaceId();
                    }
                    // Both the committed and temp coordinates are set, so a restored form can be
                    // searched without picking the places again.
                    if(searchFragmentData.getStartCoords() != null){
                        startCoords = searchFragmentData.getStartCoords();
                        startCoordsTemp = searchFragmentData.getStartCoords();
                    }
                   if(searchFragmentData.getEndLocation() != null && !searchFragmentData.getEndLocation().isEmpty()){
                       endCity = searchFragmentData.getEndLocation();
                       endAddress.setText(endCity);
                   }
                   if(searchFragmentData.getEndIcao() != null && !searchFragmentData.getEndIcao().isEmpty()){
                      endIcao = searchFragmentData.getEndIcao();
                   }
                   if(searchFragmentData.getEndPlaceId() != null && !searchFragmentData.getEndPlaceId().isEmpty()){
                      endPlaceId = searchFragmentData.getEndPlaceId();
                   }
                   if(searchFragmentData.getEndCoords() != null){
                       endCoords = searchFragmentData.getEndCoords();
                       endCoordsTemp = searchFragmentData.getEndCoords();
                   }
                   if(searchFragmentData.getWaypoints() != null && !searchFragmentData.getWaypoints().isEmpty()){
                       /* WAYPOINTS */
                       List<CustomWayPointsModel> wpList = Converters.fromStringToWaypointsList(searchFragmentData.getWaypoints());
                       // Waypoints are renumbered 0..n-1 from list order, which replaces any
                       // indexes stored in the serialized string.
                       if (wpList != null && !wpList.isEmpty()) {
                           for (int i = 0; i < wpList.size(); i++) {
                               wpList.get(i).setIndex(i);
                           }
                       }
                       if(wayPoints != null && !wayPoints.isEmpty()){
                           wayPoints.clear();
                       }
                       wayPoints.addAll(wpList);
                       wayPointsAdapter = new WayPointsAdapter(context, wayPoints, globals, wayPointsInterface);
                       recyclerViewWayPoints.setLayoutManager(new LinearLayoutManager(context));
                       recyclerViewWayPoints.setAdapter(wayPointsAdapter);
                       wayPointsAdapter.update(wayPoints);
                       // More than two rows fixes the list at 300 pixels so that it scrolls; with
                       // two or fewer it wraps its content. The same rule is repeated wherever the
                       // waypoint list changes.
                       if (wayPoints.size() > 2) {
                           recyclerViewWayPoints.getLayoutParams().height = 300;
                       } else {
                           recyclerViewWayPoints.getLayoutParams().height = RecyclerView.LayoutParams.WRAP_CONTENT;
                       }
                       recyclerViewWayPoints.requestLayout();
                       if (recyclerViewWayPoints.getAdapter().getItemCount() > 0) {
                           recyclerViewWayPoints.smoothScrollToPosition(recyclerViewWayPoints.getAdapter().getItemCount() - 1);
                       }
                       wayPointsAdapter.notifyDataSetChanged();
                   }
               }
            }
        });
        // State saved by onPause in the application object survives the fragment itself. Posting
        // it to the view model triggers the observer above.
        String data = globals.getSearchboxData();
        if(data != null) {
            SearchFragmentDataModel fragmentDataModel = Converters.fromStringToSearchboxData(data);
           searchHistoryDataViewModel.setSelectedSearchBox(fragmentDataModel);
        }
        // endregion
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogsAndToasts.showLogI("lifecycle_AddStationFragment","onDetach");
        try{
            // Drops the application reference when detached. FilterDirections.onPostExecute checks
            // globals for null because a search can finish after this point.
            globals = null;
            if (this.isRemoving()) {
                getParentFragmentManager().beginTransaction().remove(new AddStationFragment()).commit();
            }
        }catch (Exception e){
            LogsAndToasts.showLogE("issue", e.getLocalizedMessage());
        }
    }

    /**
     * Stores the callback as a Serializable, so any RoutesDataInterface passed here must be
     * serializable for the arguments to be saved and restored.
     */
    public static AddStationFragment newInstance(String param1, RoutesDataInterface clickHandler) {
        AddStationFragment fragment = new AddStationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putSerializable(ARG_PARAM2, clickHandler);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the two-argument form plus a nested bundle. onCreate reads Constants.ROUTEID and the
     * optional "wlist" and "slist" entries from it.
     */
    public static AddStationFragment newInstance(String param1, RoutesDataInterface clickHandler, Bundle bundle) {
        AddStationFragment fragment = new AddStationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putSerializable(ARG_PARAM2, clickHandler);
        args.putBundle(ARG_PARAM3, bundle);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Calls the superclass only when a bundle is supplied; no extra state is written, since form
     * data is kept through onPause instead.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            super.onSaveInstanceState(outState);
            LogsAndToasts.showLogI("lifecycle_AddStationFragment", "onSaveInstanceState_bundlenotnull");
        } else{
            LogsAndToasts.showLogI("lifecycle_AddStationFragment", "onSaveInstanceState");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            try {
                // A failed cast is logged and leaves routesDataInterface null.
                routesDataInterface = (RoutesDataInterface) getArguments().getSerializable(ARG_PARAM2);
            } catch (Exception e) {
                LogsAndToasts.showLogE("issue", e.getLocalizedMessage());
            }
            try {
                if (getArguments().getBundle(ARG_PARAM3) != null) {
                    bundle = getArguments().getBundle(ARG_PARAM3);
                    // Bundle.getInt returns 0 when the key is missing, so any nested bundle sets
                    // routeId to a non-null value, and onCreateView then starts getRoute for that
                    // id.
                    routeId = bundle.getInt(Constants.ROUTEID);
                    if (bundle.containsKey("wlist")) {
                        wayPoints = (List<CustomWayPointsModel>) bundle.getSerializable("wlist");
                    } else {
                        wayPoints = new ArrayList<>();
                    }
                    if (bundle.containsKey("slist")) {
                        stopPoints = (List<CustomStopPointsModel>) bundle.getSerializable("slist");
                    } else {
                        stopPoints = new ArrayList<>();
                    }
                }
            } catch (Exception e) {
                // Any failure while reading the nested bundle falls back to empty waypoint and
                // stop lists.
                wayPoints = new ArrayList<>();
                stopPoints = new ArrayList<>();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_station, container, false);
        // Context, application object and interface references are set here before initViews and
        // listeners, which both read globals and these callbacks.
        context = getContext();
        activity = getActivity();
        preferenceManager = PreferenceManager.getInstance(context);
        globals = (MyApplication) getActivity().getApplication();
        filteredCitiesInterface = this;
        placesAdapterInterface = this;
        wayPointsInterface = this;
        placesClient = Places.createClient(context);
        appDatabase = AppDatabase.getAppDatabase(context);
        canadaPopupShown = preferenceManager.getPrefBoolean("CANADA_POPUP_SHOWN", false);
        try {
            // Local broadcasts named SETTINGSAPPLIED reach settingsApplied, which rebuilds the
            // autocomplete behaviour and clears the waypoints.
            LocalBroadcastManager.getInstance(context).registerReceiver(broadcastReceiver, new IntentFilter("SETTINGSAPPLIED"));
        } catch (Exception e) {
        }
        initViews(view);
        listeners();
        // Without GPS the start field shows the enter-location prompt and the user is offered the
        // system location settings.
        boolean gpsEnabled = globals.checkGps(context);
        if (!gpsEnabled) {
            startAddress.setHint(enterLocation);
            startAddress.setText(enterLocation);
            buildAlertMessageNoGps();
        }
        if(gpsEnabled){
            // With GPS on and no start yet, the device position becomes the start;
            // getCurrentLocation also writes the yourLocation label into the field.
            if(startCoordsTemp == null || startAddress.getText().toString().length() == 0) {
                startCoordsTemp = getCurrentLocation();
            }
        }
        // A route id from the arguments loads that saved route on a background thread and fills
        // the form when it returns.
        if (routeId != null) {
            new getRoute().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        // The station list must be loaded before any local suggestion lookup, because
        // getFilterList reads responseList.
        saveList();
        // Routing mode 0 requires a paid user's fresh place pick before the drive and compare
        // buttons respond.
        if (globals.getRouting() == 0) {
            // Clears the place-lookup flag; see the drive and compare checks in onClick.
            searchProcessCompleted = false;
        }
        return view;
    }

    /**
     * Not cancelable, so the user has to answer. Yes opens the system location-source settings
     * screen, and a failure to start it is ignored.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        try {
                            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        } catch (Exception e) {
                        }
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds the start and end field behaviour on every resume, choosing between Places
        // autocomplete and the local station list from the current subscription and routing mode.
        setAutoCompleteAdapters();
        // The update-from-location row stays hidden when forced off or when automatic location
        // updating is on; otherwise its visibility is left as it was.
        if (Constants.hideUpdateForcefully) {
            update_from_location.setVisibility(View.GONE);
        } else if (globals.isAutoLocationFlag()) {
            update_from_location.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the station list stored as JSON under Constants.JSONSTATION. A missing value or a
     * parse failure leaves an empty list, so local suggestions then find nothing.
     */
    private void saveList() {
        try {
            responseList = new ArrayList<>();
            String list = preferenceManager.getPrefString(Constants.JSONSTATION, "");
            if (list != null && !list.isEmpty()) {
                responseList = Converters.fromStringToJsonStationList(list);
            }
        } catch (Exception e) {
            LogsAndToasts.showLogE("issue", e.getLocalizedMessage());
        }
    }

    private void listeners() {
        startAddress.setLoadingIndicator(startStationLoader);
        endAddress.setLoadingIndicator(endStationLoader);
        // Autocomplete suggestions start after three typed characters.
        startAddress.setThreshold(3);
        endAddress.setThreshold(3);

        // The toll preference lives on the application object; FilterDirections reads it when it
        // builds the request.
        avoidTollsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                globals.setAvoidTolls(isChecked);
            }
        });

        // When the start field loses focus while empty or without coordinates, it falls back to
        // the GPS position or to the enter-location prompt.
        startAddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    isStartAddress = hasFocus;
                } else{
                    if(startCoordsTemp == null || startAddress.getText().toString().length() == 0) {
                        if(globals.checkGps(context)) {
                            startCoordsTemp = getCurrentLocation();
                            startAddress.setText(yourLocation);
                        } else {
                            startAddress.setText(enterLocation);
                        }
                    }
                }
                fromAdapter = false;
            }
        });
        // Focusing the end field also fills an empty start from GPS, so a user who goes straight
        // to the destination still has an origin.
        endAddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    isStartAddress = !hasFocus;
                    if(startCoordsTemp == null || startAddress.getText().toString().length() == 0) {
                        if (globals.checkGps(context)) {
                            startCoordsTemp = getCurrentLocation();
                            startAddress.setText(yourLocation);
                        } else {
                            startAddress.setText(enterLocation);
                        }
                    }
                }
                fromAdapter = false;
            }
        });
        // Each slider row is 3 pixels, so scrollY/3 is minutes, and only whole multiples of 15
        // minutes update the waypoint. For example, scrollY 270 or 272 gives 90 minutes and
        // updates it, while 276 gives 92 and is skipped.
        verticalScrollViewStation.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //each minute takes 3 pixels of the slider
                int dividedMinutes = scrollY / 3;
                //for moving slider by 15 minutes time
                if (dividedMinutes % 15 == 0) {
                    if (selectedWaypointForVerticalSlider != null) {
                        String value = MapActivity.formatHoursAndMinutes(dividedMinutes);
                        // A zero reading resets the waypoint's wait time and marks it unmodified,
                        // so it is treated as having no stop delay.
                        if (value.equalsIgnoreCase("0:00")) {
                            selectedWaypointForVerticalSlider.setDoubleWaitTime(0.0);
                            selectedWaypointForVerticalSlider.setWaitTime("0:00");
                            selectedWaypointForVerticalSlider.setModified(false);
                        } else {
                            selectedWaypointForVerticalSlider.setWaitTime(value);
                            selectedWaypointForVerticalSlider.setModified(true);
                        }
                        // execute() runs these tasks one at a time in call order on the default
                        // serial executor, so quick scrolling applies the 15-minute steps in
                        // sequence.
                        new AddTimeToHashMapAsync(dividedMinutes).execute();
                    }
                }
            }
        });

        // Free users and routing mode 1 enter cities only. The letter filter is inserted at
        // position 0 so that it runs before any filters already on the field.
        if (globals.checkSubscrptionAccess() == 0 || globals.getRouting() == 1) {
            if(globals.checkGps(context)){
                yourLocation = "Starting at your City";
                startAddress.setHint("Enter Start City");
            }
            endAddress.setHint("Enter Destination City");
            List<InputFilter> filterList = new ArrayList<>(Arrays.<InputFilter>asList(startAddress.getFilters()));
            filterList.add(0, new AlphaInputFilter());
            InputFilter[] newFilter = new InputFilter[filterList.size()];
            filterList.toArray(newFilter);
            startAddress.setFilters(newFilter);
        }
        LogsAndToasts.showLogI("---!", " Setting paid user " + "globals.checkSubscrptionAccess()" + globals.checkSubscrptionAccess());
        // Free users get the grey compare button and the drive-weather label; everyone else gets
        // the fastest-route label.
        if (globals.checkSubscrptionAccess() == 0) {
            paidUser = false;
            compareRoutesButton.setBackground(context.getDrawable(R.drawable.greyroundback));
            driveButton.setText(getString(R.string.get_drive_weather));
        } else {
            paidUser = true;
            driveButton.setText(getString(R.string.get_fastest_route));
        }

        startAddress.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    isStartAddress = true;
                    fromAdapter = false;
                }
                // Returning false lets the normal touch handling (focus, cursor and click) go on
                // after the flags are set.
                return false;
            }
        });
        startAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isStartAddress = true;
                fromAdapter = false;
                String countryCode = globals.getDeviceCountry();
                String caLocale = getString(R.string.ca_locale);
                // On a device whose country matches the Canada locale, the first tap offers the
                // country-database choice instead of opening the field popup.
                if (!canadaPopupShown && countryCode != null && !countryCode.isEmpty() && countryCode.equalsIgnoreCase(caLocale)) {
                    chooseCAorUSCApopup();
                } else {
                    startFieldClicked();   //To show popup
                }
            }
        });
        endAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isStartAddress = false;
                fromAdapter = false;
                String countryCode = globals.getDeviceCountry();
                String caLocale = getString(R.string.ca_locale);
                if (!canadaPopupShown && countryCode != null && !countryCode.isEmpty() && countryCode.equalsIgnoreCase(caLocale)) {
                    chooseCAorUSCApopup();
                } else {
                    endFieldClicked();     //To show popup
                }
                // Tapping the end field fills an empty start with the GPS position, or clears the
                // start coordinates and shows the prompt when GPS is off.
                if (startCoordsTemp == null || startAddress.getText().toString().length() == 0) {
                    if (globals.checkGps(context)) {
                        startCoordsTemp = getCurrentLocation();
                        startAddress.setText(yourLocation);
                    } else {
                        startCoordsTemp = null;
                        startAddress.setText(enterLocation);
                    }
                }
            }
        });
        linearLayout_update_from_location.setOnClickListener(this);
        update_from_location.setOnClickListener(this);
        wayPointsButton.setOnClickListener(this);
        driveButton.setOnClickListener(this);
        compareRoutesButton.setOnClickListener(this);
        verticalTimetextStation.setOnClickListener(this);

        // Initial adapter over the list set in onCreate. getRoute, settingsApplied and the
        // view-model observer later replace it with a new adapter.
        wayPointsAdapter = new WayPointsAdapter(context, wayPoints, globals, wayPointsInterface);
        recyclerViewWayPoints.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewWayPoints.setAdapter(wayPointsAdapter);
    }

    /**
     * Called by the waypoint adapter for a row. It records the row and sets waypointScenario with
     * isStartAddress false, which sends the next pick to this row instead of to the start or end
     * field.
     */
    @Override
    public void openPopupForWaypoint(int position, CustomWayPointsModel item) {
        selectedWayPointPosition = position;
        selectedWaypointModel = item;
        waypointScenario = true;
        isStartAddress = false; // Just to differentiate between Endaddress & Waypoint scenario
        try {
            String countryCode = globals.getDeviceCountry();
            String caLocale = getString(R.string.ca_locale);
            if (!canadaPopupShown && countryCode != null && !countryCode.isEmpty() && countryCode.equalsIgnoreCase(caLocale)) {
                chooseCAorUSCApopup();
            } else {
                EditFieldPopup(waypointScenario, isStartAddress);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void setAutoCompleteAdapters(CustomAutoCompleteTextView station) {
        // Paid users outside routing mode 1 get Places suggestions on a waypoint field. Otherwise
        // a watcher shows prefix matches from the station list, sorted by population, in the
        // suggestion list.
        if (globals.checkSubscrptionAccess() != 0 && globals.getRouting() != 1) {
            placesAdapterWayPoints = new PlacesAdapterWayPoints(true, context, android.R.layout.simple_list_item_1, null, placesClient, globals.getSearchCountry(), placesAdapterInterface);
            station.setAdapter(placesAdapterWayPoints);
            station.setOnItemClickListener(mAutocompleteClickListenerWayPoints);
        } else {
            station.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (charSequence.toString().length() > 0) {
                        recyclerViewWayPointsSuggestion.setVisibility(View.VISIBLE);
                        getFilterList(charSequence.toString());
                        sortList();
                        if (citiesAdapterWaypoints == null) {
                            citiesAdapterWaypoints = new FilteredCitiesAdapter(context, filterList, filteredCitiesInterface);
                            recyclerViewWayPointsSuggestion.setLayoutManager(new LinearLayoutManager(context));
                            recyclerViewWayPointsSuggestion.setAdapter(citiesAdapterWaypoints);
                        } else {
                            citiesAdapterWaypoints.update(filterList);
                        }
                    } else {
                        recyclerViewWayPointsSuggestion.setVisibility(View.GONE);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
        }
    }

    private void setAutoCompleteAdapters() {
        // Same split as the waypoint version. The Places adapter also receives yourLocation, and
        // the local path adds watchers to both fields that show matching stations under each.
        if (globals.checkSubscrptionAccess() != 0 && globals.getRouting() != 1) {
            mPlaceArrayAdapter = new PlaceArrayAdapter(false, context, android.R.layout.simple_list_item_1, null, placesClient, globals.getSearchCountry(), placesAdapterInterface, yourLocation);
            startAddress.setAdapter(mPlaceArrayAdapter);
            startAddress.setOnItemClickListener(mAutocompleteClickListener);
        } else {
            startTextWatcher = new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (charSequence.toString().length() > 0) {
                        filteredRecyclerViewStart.setVisibility(View.VISIBLE);
                        getFilterList(charSequence.toString());
                        sortList();
                        if (citiesAdapterStart == null) {
                            citiesAdapterStart = new FilteredCitiesAdapter(context, filterList, filteredCitiesInterface);
                            filteredRecyclerViewStart.setLayoutManager(new LinearLayoutManager(context));
                            filteredRecyclerViewStart.setAdapter(citiesAdapterStart);
                        } else {
                            citiesAdapterStart.update(filterList);
                        }
                    } else {
                        filteredRecyclerViewStart.setVisibility(View.GONE);
                    }
                }
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }
                @Override
                public void afterTextChanged(Editable editable) {
                    // Only a single leading digit or underscore raises the flag; substring(0) is
                    // the whole text. For example, typing "7" into an empty field sets it, while
                    // "a7" does not.
                    if (editable.toString().length() == 1 && editable.toString().substring(0).matches("[0-9_]")) {
                       cityRouteMessageFlagStart = true;
                    }
                }
            };
            // The watchers are kept in fields so settingsApplied can remove them before binding
            // new ones.
            startAddress.addTextChangedListener(startTextWatcher);

            endTextWatcher = new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (charSequence.toString().length() > 0) {
                        filteredRecyclerViewEnd.setVisibility(View.VISIBLE);
                        getFilterList(charSequence.toString());
                        sortList();
                        if (citiesAdapterEnd == null) {
                            citiesAdapterEnd = new FilteredCitiesAdapter(context, filterList, filteredCitiesInterface);
                            filteredRecyclerViewEnd.setLayoutManager(new LinearLayoutManager(context));
                            filteredRecyclerViewEnd.setAdapter(citiesAdapterEnd);
                        } else {
                            citiesAdapterEnd.update(filterList);
                        }
                    } else {
                        filteredRecyclerViewEnd.setVisibility(View.GONE);
                    }
                }
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }
                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable.toString().length() == 1 && editable.toString().substring(0).matches("[0-9_]")) {
                      cityRouteMessageFlagEnd = true;
                    }
                }
            };
            endAddress.addTextChangedListener(endTextWatcher);
        }
    }

    /**
     * Local suggestion path for waypoint fields when the caller supplies the text; it is the same
     * logic as the waypoint watcher.
     */
    @Override
    public void updateAdapterFromLocal(CharSequence charSequence) {
        if (charSequence.toString().length() > 0) {
            recyclerViewWayPointsSuggestion.setVisibility(View.VISIBLE);
            getFilterList(charSequence.toString());
            sortList();
            if (citiesAdapterWaypoints == null) {
                citiesAdapterWaypoints = new FilteredCitiesAdapter(context, filterList, filteredCitiesInterface);
                recyclerViewWayPointsSuggestion.setLayoutManager(new LinearLayoutManager(context));
                recyclerViewWayPointsSuggestion.setAdapter(citiesAdapterWaypoints);
            } else {
                citiesAdapterWaypoints.update(filterList);
            }
        } else {
            recyclerViewWayPointsSuggestion.setVisibility(View.GONE);
        }
    }

    /**
     * Reverse-geocodes a position with the saved language code, falling back to the device locale
     * for NONE or caus. It returns the first result's locality, or "" when the position is null,
     * the lookup throws IOException, or nothing is found.
     */
    private String getCityName(com.google.android.gms.maps.model.LatLng currentLatLongs) {
        String langCode = preferenceManager.getPrefString(Constants.SAVED_LOCALE, "NONE");
        Geocoder gcd = new Geocoder(context, Locale.getDefault());
        if (!langCode.equalsIgnoreCase("NONE") && !langCode.toLowerCase().equalsIgnoreCase("caus")) {
            gcd = new Geocoder(context, new Locale(langCode));
        } else {
            gcd = new Geocoder(context, Locale.getDefault());
        }
            List<Address> addresses = null;
            if (currentLatLongs != null) {
                try {
                    addresses = gcd.getFromLocation(currentLatLongs.latitude, currentLatLongs.longitude, 1);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (addresses != null && addresses.size() > 0) {
                    String cityName = addresses.get(0).getLocality();
                    return cityName;
                }
            }
            return "";
    }

    @Override
    public void updateAdapter(boolean fromAdapter) {
        this.fromAdapter = fromAdapter;
    }

    /**
     * Opens the wait-time slider for a waypoint. It builds 5761 rows of 3 pixels, one per minute
     * from 0 to 5760 (four days), and after layout scrolls to the waypoint's stored time or to the
     * default.
     */
    @Override
    public void populateVerticalSliderForWaitPoint(CustomWayPointsModel item, int position) {
        selectedWaypointForVerticalSlider = item;
        wayPointListPosition = position;
        // A stored wait time in seconds turns into minutes here. For example, 5400 seconds gives
        // 90, which the post below turns into a 270-pixel scroll.
        if (item.getDoubleWaitTime() != null && item.getDoubleWaitTime() != 0.0) {
            isEdit = true;
            editWaitTime = (item.getDoubleWaitTime() / 60);
        } else {
            editWaitTime = Double.valueOf((globals.getDefaultWaitTime() * 60) - delayExtraTime) / 60;
            editWaitTime = editWaitTime * 3;
        }
        // Rows from any previous opening are removed before the 5761 new ones are added.
        linearLayoutVerticalHoursStation.removeAllViews();
        verticalSliderVisibility(true);
        // Top and bottom margins of 70 dp and 50 dp are converted to pixels with the screen
        // density, so the first and last minutes can reach the slider's marker area.
        int userDefaultValue = (int) (70 * getResources().getDisplayMetrics().density);
        int userDefaultWidth = (int) (120 * getResources().getDisplayMetrics().density);

        for (int i = 0; i <= 5760; i++) {

            CustomVerticalDaySlider item2 = new CustomVerticalDaySlider(context);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(userDefaultWidth, 3);

            if (i == 0) {
                params.setMargins(0, userDefaultValue, 0, 0);
            }
            if (i == 5760) {
                userDefaultValue = (int) (50 * getResources().getDisplayMetrics().density);
                params.setMargins(0, 0, 0, userDefaultValue);
            }
            item2.setLayoutParams(params);
            item2.setData(i);
            linearLayoutVerticalHoursStation.addView(item2);
        }
        // A null wait time is set to 0.0 seconds on the model; otherwise the minute value is taken
        // again from the stored seconds.
        if (item.getDoubleWaitTime() == null) {
            item.setDoubleWaitTime(0.0);
        } else {
            editWaitTime = (item.getDoubleWaitTime() / 60);
        }
        // Posted so it runs after the rows are laid out. The default is read as hours at 180
        // pixels each (60 minutes times 3 pixels), so a default of 1 scrolls to 180, which the
        // scroll listener reads as 60 minutes.
        verticalScrollViewStation.post(new Runnable() {
            @Override
            public void run() {
                if (!isEdit) {
                    verticalScrollViewStation.smoothScrollTo(0, (int) (globals.getDefaultWaitTime() * 180));
                } else {
                    verticalScrollViewStation.smoothScrollTo(0, (int) (editWaitTime * 3));
                }
                // Reset after scrolling, so the next opening decides edit or default from the
                // waypoint again.
                isEdit = false;
            }
        });
    }

    private void verticalSliderVisibility(boolean visible) {
        if (visible)
            verticalScrollViewLayoutStation.setVisibility(View.VISIBLE);
        else
            verticalScrollViewLayoutStation.setVisibility(View.GONE);
    }

    /**
     * Case-insensitive prefix match on the station name, rebuilt into a new list each call. For
     * example, "bo" matches "Boston" but not "Lisbon"; a null station list gives an empty result.
     */
    private void getFilterList(String searchString) {
        filterList = new ArrayList<>();
        if(responseList != null) {
            for (int j = 0; j < responseList.size(); j++) {
                if (responseList.get(j).getName().toLowerCase().startsWith(searchString.toLowerCase())) {
                    filterList.add(responseList.get(j));
                }
            }
        }
    }

    private void sortList() {
        Collections.sort(filterList, new Comparator<JsonStation>() {
            @Override
            public int compare(JsonStation o1, JsonStation o2) {
                // Orders by population, largest first, parsing the strings as integers. For
                // example, "2000" comes before "500", and a non-numeric value throws
                // NumberFormatException.
                return Integer.parseInt(o2.getPop()) - Integer.parseInt(o1.getPop());
            }
        });
    }

    @Override
    public void closeWaitTimeSlider() {
        verticalSliderVisibility(false);
    }

    /**
     * Finds the next index to use for a waypoint wait time. It starts at one past the waypoint
     * count, or one past waypoints plus stop points of a selected route, and steps past any index
     * already in the shared wait-time map.
     */
    @Override
    public int getLatestCurrentWaitValue() {
        int latestValue = 0;
        // Rows without an index get their list position, and the loop leaves latestValue equal to
        // the row count.
        if (wayPoints != null && !wayPoints.isEmpty() && wayPoints.size() > 0) {
             int i = 0;
            while (i < wayPoints.size()) {
                if (wayPoints.get(i).getIndex() == null) {
                    wayPoints.get(i).setIndex(i);
                }
                i++;
            }
            latestValue = i;
        }
        if (selectedRouteModel != null) {
            latestValue = 0;
            latestValue = selectedRouteModel.getCustomWayPoints().size();
            latestValue = latestValue + selectedRouteModel.getCustomStopPoints().size();
        }
        // Both branches add one, so an empty list gives 1 and two waypoints give 3.
        if (latestValue == 0) {
            latestValue++;
        } else {
            latestValue = latestValue + 1;
        }
        HashMap<Integer, Double> hashMap = globals.getWaitTimes();
        if (hashMap != null && !hashMap.isEmpty() && hashMap.size() > 0) {
            // skip indexes that already have a wait time
            Map<Integer, Double> treeMap = new TreeMap<>(hashMap);
            // Each key allows one step, so the result moves past consecutive taken indexes. For
            // example, with a start of 3 and keys {3, 4}, it moves to 4, then 5, and returns 5.
            for (Integer index : treeMap.keySet()) {
                if (globals.getWaitTimes() != null) {
                    if (globals.getWaitTimes().containsKey(latestValue)) {
                        latestValue++;
                    } else {
                        return latestValue;
                    }
                }
            }
        }
        return latestValue;
    }

    /**
     * Binds the views and sets the toll switch from the stored preference; globals must already be
     * set.
     */
    private void initViews(View rootView) {
        startAddress = (CustomAutoCompleteTextView) rootView.findViewById(R.id.startStation);
        endAddress = (CustomAutoCompleteTextView) rootView.findViewById(R.id.endStation);
        recyclerViewWayPoints = (RecyclerView) rootView.findViewById(R.id.recyclerViewWayPoints);
        recyclerViewWayPointsSuggestion = (RecyclerView) rootView.findViewById(R.id.recyclerViewWayPointsSuggestion);
        startStationLoader = (ProgressBar) rootView.findViewById(R.id.progressBarStartStation);
        endStationLoader = (ProgressBar) rootView.findViewById(R.id.progressBarEndStation);
        driveButton = (TextView) rootView.findViewById(R.id.driveButton);
        compareRoutesButton = (TextView) rootView.findViewById(R.id.compareRoutesButton);
        wayPointsButton = (TextView) rootView.findViewById(R.id.waypointButton);
        waypointButtonLayout = (RelativeLayout) rootView.findViewById(R.id.waypointButtonLayout);
        parent = (RelativeLayout) rootView.findViewById(R.id.parent);
        startStationLayout = (RelativeLayout) rootView.findViewById(R.id.startStationLayout);

        //vertical printing start point
        verticalScrollViewStation = (ScrollView) rootView.findViewById(R.id.verticalScrollViewSearchbox);
        verticalScrollViewLayoutStation = (RelativeLayout) rootView.findViewById(R.id.verticalScrollViewLayoutSearchbox);
        linearLayoutVerticalHoursStation = (LinearLayout) rootView.findViewById(R.id.linearLayoutVerticalHoursSearchbox);
        verticalTimetextStation = (TextView) rootView.findViewById(R.id.verticalTimetextSearchbox);
        //vertical printing end point

        linearLayout_update_from_location = (LinearLayout) rootView.findViewById(R.id.linearLayout_update_from_location);
        update_from_location = (TextView) rootView.findViewById(R.id.update_from_location);
        filteredRecyclerViewStart = (RecyclerView) rootView.findViewById(R.id.filteredListStart);
        filteredRecyclerViewEnd = (RecyclerView) rootView.findViewById(R.id.filteredListEnd);
        avoidTollsSwitch = (Switch) rootView.findViewById(R.id.avoidTollsSwitch);
        boolean isSelected = globals.getAvoidTolls();
        avoidTollsSwitch.setChecked(isSelected);
        recyclerViewWayPoints.setNestedScrollingEnabled(false);
        filteredRecyclerViewStart.setNestedScrollingEnabled(false);
        filteredRecyclerViewEnd.setNestedScrollingEnabled(false);

        //Focus on end address if startAddress is not blank
        if (startAddress.getText().toString().isEmpty()) {
            // The start field gets focus when empty, otherwise the end field. The keyboard is then
            // requested for the end field in both cases.
            startAddress.requestFocus();
        } else {
            endAddress.requestFocus();
        }
        Constants.showKeyboard(endAddress);

        if (Constants.hideUpdateForcefully) {
            update_from_location.setVisibility(View.GONE);
        } else if (globals.isAutoLocationFlag()) {
            update_from_location.setVisibility(View.GONE);
        }
    }

    private void subscriptionAlertMessage(String message) {
        // Builds the upgrade text with 5 forecast days for search country gb and 7 for any other
        // country.
        String freeVersionMessage = message + "\nUpgrade today to get more features\n\n\u2022 " +
                (globals.getSearchCountry().equalsIgnoreCase("gb") ? "5" : "7") +
                "  Days of Weather\n\u2022 Unlimited Trip Length\n\u2022 Address to Address Routing\n\u2022 Wind Speed and Directions\n\u2022 No Ads\n\u2022 Add Waypoints\n\u2022 Add Stop Points\n\u2022 Compare Routes";
        try {
            final Handler handler = new Handler();
            // Shown after 500 ms. Upgrade Now opens the subscriptions screen and Use Free Version
            // only closes the dialog.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    DialogManager dialogManager = new DialogManager(getActivity());
                    dialogManager.setCustomButtonListener(new DialogManager.ButtonListener() {
                        @Override
                        public void yesButtonListener() {
                            dialogManager.dismissDialog();
                            Intent i = new Intent(context, SubscriptionsNew.class);
                            context.startActivity(i);
                        }
                        @Override
                        public void noButtonListener() {
                            dialogManager.dismissDialog();
                        }
                    });
                    dialogManager.showAlertDialog("", freeVersionMessage, "Use Free Version", "Upgrade Now", 3, getActivity());
                }
            }, 500);
        } catch (Exception e) {
            LogsAndToasts.showLogE("issue", e.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View view) {
        // Remains true through the waypoint loop below, because an unnamed waypoint row ends the
        // handler with return instead.
        Boolean finishFlag = true;
        switch (view.getId()) {
            case R.id.update_from_location:
            case R.id.linearLayout_update_from_location:
                // Both the row and its text ask the host to refresh the route from the current
                // location.
                routesDataInterface.updateRouteManualCall();
                break;
            case R.id.waypointButton:
                //vertical print
                verticalSliderVisibility(false);
                // Sets waypointScenario before the free-tier and limit checks, so the flag stays
                // set even when no row is added.
                wayFieldClicked();
                if (globals.checkSubscrptionAccess() == 0) {
                    subscriptionAlertMessage("Waypoints are not available in the free version.\n");
                    return;
                }
                // Six is also the largest count that FilterDirections passes to the Directions
                // request.
                if (wayPoints.size() == 6) {
                    errorDialog("Alert", "Way point limit of 6");
                    return;
                }
                // An existing row without a usable name stops a new row from being added, so the
                // user must fill the current one first.
                if (wayPoints.size() > 0) {
                    for (int i = 0; i < wayPoints.size(); i++) {
                        if (wayPoints.get(i).getName() == null || wayPoints.get(i).getName().isEmpty() || wayPoints.get(i).getName().equalsIgnoreCase(" ")) {
                            finishFlag = false;
                            return;
                        }
                    }
                }
                if (finishFlag) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Replaces the shared wait-time map with a single entry of 0.0 keyed
                            // by the new row's index, which drops entries for earlier rows.
                            HashMap<Integer, Double> hashMap = new HashMap<>();
                            hashMap.put(wayPoints.size(), 0.0);
                            globals.setWaitTimes(hashMap);
                            CustomWayPointsModel item = new CustomWayPointsModel();
                            item.setIndex(wayPoints.size());
                            item.setDoubleWaitTime(0.0);
                            item.setWaitTime("0:00");
                            wayPoints.add(item);
                            wayPointsAdapter.update(wayPoints);
                            if (wayPoints.size() > 2) {
                                recyclerViewWayPoints.getLayoutParams().height = 300;
                            } else {
                                recyclerViewWayPoints.getLayoutParams().height = RecyclerView.LayoutParams.WRAP_CONTENT;
                            }
                            recyclerViewWayPoints.requestLayout();
                            if (recyclerViewWayPoints.getAdapter().getItemCount() > 0) {
                                recyclerViewWayPoints.smoothScrollToPosition(recyclerViewWayPoints.getAdapter().getItemCount() - 1);
                            }
                            wayPointsAdapter.notifyDataSetChanged();
                            // Runs once after the new row has been laid out, then removes itself.
                            // At that point the new row and the button height can be read safely.
                            recyclerViewWayPoints.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    recyclerViewWayPoints.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    selectedWayPointPosition = wayPoints.size() - 1;
                                    selectedWaypointModel = wayPointsAdapter.getPoints().get(selectedWayPointPosition);
                                    // The host tab grows by the button height times the row count,
                                    // with a limit of three. With a 48-pixel button, two rows ask
                                    // for 96 and five rows for 144.
                                    int height = waypointButtonLayout.getHeight();
                                    if (wayPoints.size() > 1) {
                                        if (wayPoints.size() > 3) {
                                            height = height * 3;
                                        } else {
                                            height = height * wayPoints.size();
                                        }
                                    }
                                    routesDataInterface.resetTabHeight(height);
                                    openPopupForWaypoint(selectedWayPointPosition, selectedWaypointModel);
                                }
                            });
                        }
                    });
                    // The start row is hidden while the new waypoint is being entered; a waypoint
                    // pick or removal shows it again.
                    startStationLayout.setVisibility(View.GONE);
                } else {
                    Toast.makeText(context, "fill waypoint field", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.driveButton:
                // Records a route search before any check, so the activity type is set even when
                // the search is refused.
                globals.setUserActivityType(UserActivityType.ROUTE_SEARCH);
                // When routing mode is 0, the button does nothing for a paid user until a place
                // lookup has completed.
                if (globals.getRouting() == 0 && paidUser && !searchProcessCompleted) {
                    return;
                }
                // Paid users get the fastest route. Free users are marked for comparison with
                // fastest off, which later makes the host show route selection.
                if (paidUser) {
                    compareRoutesFlag = false;
                    fastestRouteEnabled = true;
                } else {
                    compareRoutesFlag = true;
                    fastestRouteEnabled = false;
                }
                // Clears the host's previous alternatives and turns demo mode off before any
                // check, so old results are cleared even when validation fails.
                routesDataInterface.clearAlternativeDataAndTooltip();
                globals.setDemoMode(0);
                // Commits the latest picks. Typed text with no pick leaves the temp coordinates
                // null, which fails the check below.
                startCoords = startCoordsTemp;
                endCoords = endCoordsTemp;
                routesDataInterface.hideVerticalScrollView();
                verticalSliderVisibility(false);

                String endAddressErrorMsg = "Please enter valid End Address from list";
                String startAddressErrorMsg = "Please enter valid Start Address from list";
                if (globals.checkSubscrptionAccess() == 0) {
                    endAddressErrorMsg = "Please select a location from the suggestion table.";
                    startAddressErrorMsg = "Please select a location from the suggestion table.";
                }
                // Needs coordinates and more than two characters in each field. On failure the
                // temp coordinates are cleared, so the user must pick again from the list.
                if (startCoords != null && startAddress.getText().toString().length() > 2) {
                    if (endCoords != null && endAddress.getText().toString().length() > 2) {
                        hideAddStationPopUp();
                        // Counts every search that passes validation in a persisted preference.
                        int searchCounter = preferenceManager.getPrefInt(Constants.SEARCHCOUNTER, 0);
                        searchCounter++;
                        preferenceManager.savePrefInt(Constants.SEARCHCOUNTER, searchCounter);
                        if (paidUser) {
                            fastestRouteEnabled = true;
                        } else {
                            // Prompts free users on every tenth press after the tenth: 20, 30 and
                            // so on, but not 10.
                            driveButtonCounter++;
                            if (driveButtonCounter > 10 && driveButtonCounter % 10 == 0) {
                                subscriptionAlertMessage("");
                            }
                        }
                        runSearch();
                    } else {
                        errorDialog("Alert", endAddressErrorMsg);
                        clearTempCoordinates();
                    }
                } else {
                    errorDialog("Alert", startAddressErrorMsg);
                    clearTempCoordinates();
                }
                break;
            // Same flow as drive, but it sends fastest off and compare on. Free users never search
            // from here.
            case R.id.compareRoutesButton:
                globals.setUserActivityType(UserActivityType.ROUTE_SEARCH);
                if (globals.getRouting() == 0 && paidUser && !searchProcessCompleted) {
                    return;
                }
                compareRoutesFlag = true;
                LogsAndToasts.showLogI("---!", "compareRoutesButton  paidUser  " + paidUser);
                if (paidUser) {
                    routesDataInterface.clearAlternativeDataAndTooltip();
                    globals.setDemoMode(0);
                    startCoords = startCoordsTemp;
                    endCoords = endCoordsTemp;
                    String endAddressErrorMsg1 = "Please enter valid End Address from list";
                    String startAddressErrorMsg1 = "Please enter valid Start Address from list";
                    if (globals.checkSubscrptionAccess() == 0) {
                        endAddressErrorMsg1 = "Please select a location from the suggestion table.";
                        startAddressErrorMsg1 = "Please select a location from the suggestion table.";
                    }
                    routesDataInterface.hideVerticalScrollView();
                    verticalSliderVisibility(false);
                    if (startCoords != null && startAddress.getText().toString().length() > 2) {
                        if (endCoords != null && endAddress.getText().toString().length() > 2) {
                            hideAddStationPopUp();
                            fastestRouteEnabled = false;
                            int searchCounter = preferenceManager.getPrefInt(Constants.SEARCHCOUNTER, 0);
                            searchCounter++;
                            preferenceManager.savePrefInt(Constants.SEARCHCOUNTER, searchCounter);
                            runSearch();
                        } else {
                            errorDialog("Alert", endAddressErrorMsg1);
                            clearTempCoordinates();
                        }
                    } else {
                        errorDialog("Alert", startAddressErrorMsg1);
                        clearTempCoordinates();
                    }
                } else {
                    // Presses 1 to 3 only increase the counter; the fourth press and every later
                    // one show the upgrade prompt, since the counter stays at 3.
                    if (compareRouteButtonCounter == 3) {
                        subscriptionAlertMessage("");
                    } else {
                        compareRouteButtonCounter++;
                    }
                }
                break;
            // Tapping the time label closes the wait-time slider.
            case R.id.verticalTimetextSearchbox:
                verticalSliderVisibility(false);
                break;
        }
    }

    private com.google.android.gms.maps.model.LatLng getCurrentLocation() {
            // Without fine or coarse location permission it returns null and leaves the start
            // field untouched.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
            try {
                GPSTracker gps = new GPSTracker(context);
                if (gps.canGetLocation()) {
                    // A reading of 0 for latitude or longitude is retried. Counting from 0, two
                    // zero readings raise the counter to 2, and the third call resets it and
                    // returns null.
                    if (currLocCount > 1) {
                        currLocCount = 0;
                        return null;
                    } else {
                        if (gps.getLatitude() != 0 && gps.getLongitude() != 0) {
                            currentLatLongs = new com.google.android.gms.maps.model.LatLng(gps.getLatitude(), gps.getLongitude());
                            startAddress.setText(yourLocation);
                            currLocCount = 0;
                            String lat = String.valueOf(currentLatLongs.latitude);
                            String lng = String.valueOf(currentLatLongs.longitude);
                            // Keeps the fix as a pseudo-station, so the start-field popup can
                            // offer it above the local suggestions.
                            currentLocationData = new JsonStation(999, lat, lng, yourLocation, "", "");
                            return currentLatLongs;
                        } else {
                            // retry once
                            currLocCount++;
                            // Recursion depth is bounded by the counter. StackOverflowError is
                            // caught anyway, and the method then returns null.
                            return getCurrentLocation();
                        }
                    }
                }
                return null;
            } catch (StackOverflowError e) {
                e.getLocalizedMessage();
            } catch (Exception e) {
                e.getLocalizedMessage();
            }
            return null;
    }

    /**
     * Callback from FilteredCitiesAdapter with a position in filterList. It closes any popup and
     * keyboards, then writes the picked station into the selected waypoint, the start, a waypoint
     * row, or the end, in that order of checks.
     */
    @Override
    public void updateTextField(int adapterPos) {
        startStationLayout.setVisibility(View.VISIBLE);
        // Taken before the branches, so every branch can store the pick's value.
        String icao = "" + filterList.get(adapterPos).getIcao();
        if(popupForStationField && alert != null){
            if(station != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(station.getWindowToken(), 0);
            }
            alert.dismiss();
            popupForStationField = false;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(startAddress.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(endAddress.getWindowToken(), 0);
        filteredRecyclerViewStart.setVisibility(View.GONE);
        filteredRecyclerViewEnd.setVisibility(View.GONE);
        // fromAdapter is set through updateAdapter by an adapter callback; in that case the pick
        // goes to the waypoint chosen with openPopupForWaypoint.
        if (fromAdapter) {
            String lat = filterList.get(adapterPos).getLat();
            String lng = filterList.get(adapterPos).getLng();
            LatLng wayPointLatLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
            // Names read "name, state", or "name, UK" when the search country is gb.
            String name = filterList.get(adapterPos).getName() + ", " + filterList.get(adapterPos).getState();
            if(globals.getSearchCountry().toLowerCase().equalsIgnoreCase("gb")){
                name =  filterList.get(adapterPos).getName() + ", UK";
            }
            if(name.equalsIgnoreCase(yourLocation)){
                name.replace(",", "");
            }
            if (selectedWaypointModel != null) {
                selectedWaypointModel.setName(name);
                selectedWaypointModel.setLatLng(wayPointLatLng);
                selectedWaypointModel.setIcao(icao);
                // A row without an index gets the current list size and a zero wait time.
                if (selectedWaypointModel.getIndex() == null) {
                    selectedWaypointModel.setIndex(wayPoints.size());
                    selectedWaypointModel.setDoubleWaitTime(0.0);
                }
                wayPoints.set(selectedWayPointPosition, selectedWaypointModel);
                wayPointsAdapter.update(wayPoints);
                if (wayPoints.size() > 2) {
                    recyclerViewWayPoints.getLayoutParams().height = 300;
                } else {
                    recyclerViewWayPoints.getLayoutParams().height = RecyclerView.LayoutParams.WRAP_CONTENT;
                }
                recyclerViewWayPoints.requestLayout();
                if (recyclerViewWayPoints.getAdapter().getItemCount() > 0) {
                    recyclerViewWayPoints.smoothScrollToPosition(recyclerViewWayPoints.getAdapter().getItemCount() - 1);
                }
                wayPointsAdapter.notifyDataSetChanged();
            }
            // Update to View Model Fragment
            String wps = Converters.fromWaypointsListToString(wayPoints);
            // The serialized list is kept in the form state, so onPause saves the change.
            searchFragmentData.setWaypoints(wps);
        } else {
            if (isStartAddress) {
                String lat = filterList.get(adapterPos).getLat();
                String lng = filterList.get(adapterPos).getLng();
                // Local station coordinates are strings; a value that is not a number throws
                // NumberFormatException here.
                startCoordsTemp = new com.google.android.gms.maps.model.LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
                startIcao = icao;
                // The gb country uses the ", UK" suffix, and a pick equal to the location label is
                // shown without a state.
                if(globals.getSearchCountry().equalsIgnoreCase("gb")){
                    startAddress.setText(filterList.get(adapterPos).getName() + ", UK");
                } else if(filterList.get(adapterPos).getName().equalsIgnoreCase(yourLocation)){
                    startAddress.setText(filterList.get(adapterPos).getName());
                } else {
                    startAddress.setText(filterList.get(adapterPos).getName() + ", " + filterList.get(adapterPos).getState());
                }
                startAddress.setSelection(startAddress.getText().length());
                startCity = startAddress.getText().toString();
                searchFragmentData.setStartLocation(startCity);
                searchFragmentData.setStartIcao(startIcao);
                searchFragmentData.setStartCoords(startCoordsTemp);
                // Marks the start as picked by the user rather than filled by an API lookup.
                globals.setStartCityFromAPI(false);
                LogsAndToasts.showLogI("=--", "startAddress " + startAddress.getText());
            } else if(waypointScenario) {
                String lat = filterList.get(adapterPos).getLat();
                String lng = filterList.get(adapterPos).getLng();
                LatLng wayPointLatLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
                String name = filterList.get(adapterPos).getName() + ", " + filterList.get(adapterPos).getState();
                if(globals.getSearchCountry().toLowerCase().equalsIgnoreCase("gb")){
                    name =  filterList.get(adapterPos).getName() + ", UK";
                }
                if(name.equalsIgnoreCase(yourLocation)){
                    name.replace(",", "");
                }
                CustomWayPointsModel wayPontModel = wayPoints.get(wayPointsAdapter.getCurrentPosition());
                wayPontModel.setName(name);
                wayPontModel.setLatLng(wayPointLatLng);
                wayPontModel.setIcao(icao);
                if (wayPontModel.getIndex() == null) {
                    wayPontModel.setIndex(wayPoints.size());
                    wayPontModel.setDoubleWaitTime(0.0);
                }
                wayPoints.set(selectedWayPointPosition, wayPontModel);
                wayPointsAdapter.update(wayPoints);
                if (wayPoints.size() > 2) {
                    recyclerViewWayPoints.getLayoutParams().height = 300;
                } else {
                    recyclerViewWayPoints.getLayoutParams().height = RecyclerView.LayoutParams.WRAP_CONTENT;
                }
                recyclerViewWayPoints.requestLayout();
                if (recyclerViewWayPoints.getAdapter().getItemCount() > 0) {
                    recyclerViewWayPoints.smoothScrollToPosition(recyclerViewWayPoints.getAdapter().getItemCount() - 1);
                }
                wayPointsAdapter.notifyDataSetChanged();
                // Update to View Model Fragment
                String wps = Converters.fromWaypointsListToString(wayPoints);
                searchFragmentData.setWaypoints(wps);
            } else {
                // End-field pick: stores its value and coordinates, shows the formatted name, and
                // records it in the form state for onPause.
                String lat = filterList.get(adapterPos).getLat();
                String lng = filterList.get(adapterPos).getLng();
                endIcao = icao;
                endCoordsTemp = new com.google.android.gms.maps.model.LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
                if(globals.getSearchCountry().equalsIgnoreCase("gb")){
                    endAddress.setText(filterList.get(adapterPos).getName() + ", UK");
                } else{
                    endAddress.setText(filterList.get(adapterPos).getName() + ", " + filterList.get(adapterPos).getState());
                }
                endAddress.setSelection(endAddress.getText().length());
                endCity = endAddress.getText().toString();
                searchFragmentData.setEndLocation(endCity);
                searchFragmentData.setEndIcao(endIcao);
                searchFragmentData.setEndCoords(endCoordsTemp);
                LogsAndToasts.showLogI("=--", "endAddress " + endAddress.getText());
            }
        }
    }

    @Override
    public void removeWayPoint(int adapterPos) {
        startStationLayout.setVisibility(View.VISIBLE);
        // After removal, the remaining rows keep their index values; only their list positions
        // change.
        if (adapterPos >= 0 && wayPoints.size() >= adapterPos) {
            wayPoints.remove(adapterPos);
            wayPointsAdapter.update(wayPoints);
            if (wayPoints.size() > 2) {
                recyclerViewWayPoints.getLayoutParams().height = 300;
            } else {
                recyclerViewWayPoints.getLayoutParams().height = RecyclerView.LayoutParams.WRAP_CONTENT;
            }
            recyclerViewWayPoints.requestLayout();
            if (recyclerViewWayPoints.getAdapter().getItemCount() > 0) {
                recyclerViewWayPoints.smoothScrollToPosition(recyclerViewWayPoints.getAdapter().getItemCount() - 1);
            }
        }
        wayPointsAdapter.notifyDataSetChanged();
        // Shrinks the host tab by half the button height. For example, a 48-pixel button gives
        // -24.
        int height = (waypointButtonLayout.getHeight() / 2);
        height = height * -1;
        routesDataInterface.resetTabHeight(height);
    }

    /**
     * Switches a waypoint field to Places suggestions, whose clicks are handled by
     * mAutocompleteClickListenerWayPoints.
     */
    @Override
    public void updateAdapterFromPlacesApi(CustomAutoCompleteTextView station) {
        placesAdapterWayPoints = new PlacesAdapterWayPoints(true, context, android.R.layout.simple_list_item_1, null, placesClient, globals.getSearchCountry(), placesAdapterInterface);
        station.setAdapter(placesAdapterWayPoints);
        station.setOnItemClickListener(mAutocompleteClickListenerWayPoints);
    }

    /**
     * Same as updateAdapter, for callbacks from the Places adapters.
     */
    @Override
    public void updateAdapterPlacesApi(boolean fromAdapter) {
        this.fromAdapter = fromAdapter;
    }

    /**
     * Handles a pick from a Places suggestion list. It first stores the shortened name for the
     * target field, then fetches the place's id, name and coordinates and applies them when the
     * fetch succeeds.
     */
    private AdapterView.OnItemClickListener mAutocompleteClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            final int adapterPos = position;
            // Positions outside the adapter's current results are ignored.
            if (mPlaceArrayAdapter.getCount() > 0 && mPlaceArrayAdapter.getCount() > adapterPos) {
                final PlaceArrayAdapter.PlaceAutocomplete item = mPlaceArrayAdapter.getItem(adapterPos);
                String placeId = String.valueOf(item.placeId);
                Constants.hideKeyboard(getActivity());
                if (isStartAddress) {
                    startCity = item.toString();
                    if (!globals.getSearchCountry().equalsIgnoreCase("gb")) {
                        // Outside gb, the label is cut to its first two comma parts, with spacing
                        // kept. For example, "Springfield, IL, USA" becomes "Springfield, IL".
                        String[] splitArr = startCity.split(",");
                        if (splitArr != null && splitArr.length > 1) {
                            startCity = splitArr[0] + "," + splitArr[1];
                        }
                    }
                } else if (waypointScenario) {
                    String res = item.toString();
                    if (!globals.getSearchCountry().equalsIgnoreCase("gb")) {
                        String[] splitArr = res.split(",");
                        if (splitArr != null && splitArr.length > 1) {
                            res = splitArr[0] + "," + splitArr[1];
                        }
                    }
                    // Only the name is set now; coordinates follow in the success callback below.
                    if (wayPoints != null && selectedWayPointPosition != null && selectedWaypointModel != null) {
                        if (wayPoints.size() > selectedWayPointPosition) {
                            selectedWaypointModel.setName(res);
                            wayPoints.set(selectedWayPointPosition, selectedWaypointModel);
                        }
                    }
                } else {
                    endCity = item.toString();
                    if (!globals.getSearchCountry().equalsIgnoreCase("gb")) {
                        String[] splitArr = endCity.split(",");
                        if (splitArr != null && splitArr.length > 1) {
                            endCity = splitArr[0] + "," + splitArr[1];
                        }
                    }
                }
                // Requests only the fields used below. No failure listener is attached, so a
                // failed fetch leaves the coordinates and the completion flag as they were.
                final FetchPlaceRequest request = FetchPlaceRequest.builder(placeId, Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG)).build();
                placesClient.fetchPlace(request).addOnSuccessListener(new OnSuccessListener<FetchPlaceResponse>() {
                    @Override
                    public void onSuccess(FetchPlaceResponse fetchPlaceResponse) {
                        if (fetchPlaceResponse != null) {
                            Place place = fetchPlaceResponse.getPlace();
                            // The callback reads isStartAddress and waypointScenario when the
                            // fetch returns, not when the item was clicked.
                            if (isStartAddress) {
                                startCoordsTemp = place.getLatLng();
                                startPlaceId = placeId;
                                if(startCity == ""){
                                    startCity = place.getName();
                                }
                                // Only picks made inside a field popup copy the name into the main
                                // field and close the popup.
                                if(popupForStationField && alert != null){
                                    startAddress.setText(startCity);
                                    if(station != null) {
                                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                        imm.hideSoftInputFromWindow(station.getWindowToken(), 0);
                                    }
                                    searchFragmentData.setStartLocation(startCity);
                                    searchFragmentData.setStartPlaceId(startPlaceId);
                                    searchFragmentData.setStartCoords(startCoordsTemp);
                                    alert.dismiss();
                                    popupForStationField = false;
                                }
                            } else if (waypointScenario) {
                                if (selectedWayPointPosition == null) {
                                    selectedWayPointPosition = wayPointsAdapter.getItemCount();
                                    selectedWaypointModel = wayPoints.get(selectedWayPointPosition);
                                }
                                if (wayPoints != null && selectedWayPointPosition != null && selectedWaypointModel != null) {
                                    if (wayPoints.size() > selectedWayPointPosition) {
                                        // The Places coordinates are copied into the Directions
                                        // library's LatLng type that the waypoint model stores.
                                        com.google.android.gms.maps.model.LatLng wayPointLatLng = new com.google.android.gms.maps.model.LatLng(place.getLatLng().latitude, place.getLatLng().longitude);
                                        LatLng latLng = new LatLng(wayPointLatLng.latitude, wayPointLatLng.longitude);
                                        selectedWaypointModel.setLatLng(latLng);
                                        wayPoints.set(selectedWayPointPosition, selectedWaypointModel);
                                        fromAdapter = false;
                                        wayPointsAdapter.notifyDataSetChanged();
                                        if(popupForStationField && alert != null){
                                            if(station != null) {
                                                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                                imm.hideSoftInputFromWindow(station.getWindowToken(), 0);
                                            }
                                            alert.dismiss();
                                            popupForStationField = false;
                                        }
                                        startStationLayout.setVisibility(View.VISIBLE);
                                    }
                                }
                                // Waypoints are serialized into the form state whether or not a
                                // row was updated above.
                                String wps = Converters.fromWaypointsListToString(wayPoints);
                                searchFragmentData.setWaypoints(wps);
                            } else {
                                // End pick: store the coordinates and place id, use the place name
                                // when the label is empty, then fill the main field and close the
                                // popup.
                                endCoordsTemp = place.getLatLng();
                                endPlaceId = placeId;
                                if(endCity == ""){
                                    endCity = place.getName();
                                }
                                if(popupForStationField && alert != null){
                                    endAddress.setText(endCity);
                                    if(station != null) {
                                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                        imm.hideSoftInputFromWindow(station.getWindowToken(), 0);
                                    }
                                    alert.dismiss();
                                    popupForStationField = false;
                                }
                            }
                            // Marks a completed lookup, which lets routing-mode-0 paid users use
                            // drive and compare.
                            searchProcessCompleted = true;
                            // The end values are copied to the form state on every successful
                            // fetch, whichever field was picked.
                            searchFragmentData.setEndLocation(endCity);
                            searchFragmentData.setEndPlaceId(endPlaceId);
                            searchFragmentData.setEndCoords(endCoordsTemp);
                            Constants.hideKeyboard(getActivity());
                        }
                    }
                });
            }
        }
    };

    /**
     * Handles picks in a waypoint field bound through updateAdapterFromPlacesApi or the waypoint
     * setAutoCompleteAdapters. The fetched name and coordinates go into the row at the adapter's
     * current position.
     */
    private AdapterView.OnItemClickListener mAutocompleteClickListenerWayPoints = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            final int adapterPos = position;
            // Items without a place id are skipped, so nothing is fetched for them.
            final PlacesAdapterWayPoints.PlaceAutocomplete item = placesAdapterWayPoints.getItem(adapterPos);
            if (item != null) {
                if (item.placeId != null) {
                    String placeId = String.valueOf(item.placeId);
                    Constants.hideKeyboard(getActivity());
                    final FetchPlaceRequest request = FetchPlaceRequest.builder(placeId, Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG)).build();
                    placesClient.fetchPlace(request).addOnSuccessListener(new OnSuccessListener<FetchPlaceResponse>() {
                        @Override
                        public void onSuccess(FetchPlaceResponse fetchPlaceResponse) {
                            // Without a failure listener, a failed fetch leaves the row unchanged.
                            Place place = fetchPlaceResponse.getPlace();
                            CustomWayPointsModel wayPontModel = wayPoints.get(wayPointsAdapter.getCurrentPosition());
                            com.google.android.gms.maps.model.LatLng wayPointLatLng = new com.google.android.gms.maps.model.LatLng(place.getLatLng().latitude, place.getLatLng().longitude);
                            wayPontModel.setLatLng(new LatLng(wayPointLatLng.latitude, wayPointLatLng.longitude));
                            wayPontModel.setName(place.getName());
                            wayPoints.set(wayPointsAdapter.getCurrentPosition(), wayPontModel);
                            fromAdapter = false;
                            startStationLayout.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        }
    };

    /**
     * One-button dialog. Ok lowers the start digit flag, or the end one when the start flag is
     * already down, and hides both host loaders that a search may have shown.
     */
    private void errorDialog(String title, String message) {
        DialogManager dialogManager = new DialogManager(context);
        dialogManager.setCustomButtonListener(new DialogManager.ButtonListener() {
            @Override
            public void yesButtonListener() {
                if(cityRouteMessageFlagStart){
                    cityRouteMessageFlagStart = false;
                } else if(cityRouteMessageFlagEnd){
                    cityRouteMessageFlagEnd = false;
                }
                dialogManager.dismissDialog();
                routesDataInterface.displayFullLoader(false);
                routesDataInterface.displaySimpleLoader(false);
            }
            @Override
            public void noButtonListener() {
            }
        });
        dialogManager.showAlertDialog(title, message, "", "Ok", 1, getActivity());
    }

    /**
     * Both temp values are cleared after any failed check, so both fields need a fresh pick.
     */
    private void clearTempCoordinates() {
        startCoordsTemp = null;
        endCoordsTemp = null;
    }

    /**
     * Hides the keyboard and both local suggestion lists before a search starts.
     */
    private void hideAddStationPopUp() {
        Constants.hideKeyboard(getActivity());
        filteredRecyclerViewStart.setVisibility(View.GONE);
        filteredRecyclerViewEnd.setVisibility(View.GONE);
    }

    /**
     * Runs a search
     */
    private void runSearch() {
        // Keyboards are hidden before the end text is read, so the special values below can be
        // typed into the end field.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(startAddress.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(endAddress.getWindowToken(), 0);
        // Special end-field text: this value opens the host's consent flow and shortens a stored
        // value longer than 20 characters to its first 10; "tutorial" clears the shown flag and
        // starts the demo drive.
        if (endAddress.getText().toString().equalsIgnoreCase("ad7")) {
            if(globals.getSim().length() > 20) {
                globals.setSim(globals.getSim().substring(0, 10));
                LogsAndToasts.showLogI("---!", "strange ad7 check=> sim : " + globals.getSim().substring(0, 10));
            }
            routesDataInterface.showEUAdConsent();
        } else if (endAddress.getText().toString().equalsIgnoreCase("tutorial")){
            preferenceManager.savePrefBoolean(Constants.ISTUTORIALSHOWN, false);
            routesDataInterface.showLoadDemoDrive();
        } else {
            // Old markers and routes are cleared before the start check and the network check, so
            // they are gone even when the search stops here.
            routesDataInterface.clearMapMarkersRoutes();
            routesDataInterface.setCurrentStartloc();
            if (startCoords == null) {
                Toast.makeText(context, "Please try again or select a start location from the list.", Toast.LENGTH_LONG).show();
                return;
            }
            if (!isInternetConnected())
                return;
            // Clears both fields before the request. The names used for the request stay in
            // startCity and endCity.
            startAddress.setText("");
            endAddress.setText("");
            // The loader stays until the host takes the routes, or until an error dialog's Ok or a
            // failed request hides it.
            routesDataInterface.displayFullLoader(true);
            getDirections();
        }
    }

    private void getDirections() {
        if (isInternetConnected()) {
            if (startCoords != null && endCoords != null) {
                // The daily count goes up and is saved before the limit check, so refused requests
                // also count. Free users are refused from the 76th request onward.
                int dailyRequestCount = globals.getDailyDirectionCount();
                dailyRequestCount++;
                globals.setDailyDirectionCount(dailyRequestCount);
                preferenceManager.savePrefInt("dailyDirectionCount", dailyRequestCount);
                if (globals.checkSubscrptionAccess() == 0 && dailyRequestCount > 75) {
                    Toast.makeText(context, "Your Daily Request Limit has expired", Toast.LENGTH_LONG).show();
                } else {
                    // Runs on the thread pool, so directions are not queued behind other tasks on
                    // the serial executor.
                    new FilterDirections().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }
        }
    }

    private GeoApiContext getGeoContext() {
        // A new context is built for each request, and FilterDirections shuts it down after the
        // request finishes.
        GeoApiContext.Builder geoApiContextBuilder = new GeoApiContext.Builder()
                .apiKey("YOUR_GOOGLE_MAPS_API_KEY")
                .queryRateLimit(100)
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES)
                .writeTimeout(1, TimeUnit.MINUTES);
        // A local stand-in server, when set, answers the Directions requests.
        if (APIHandler.localServer() != null) {
            // Removes one trailing slash from the override base; any other text is kept.
            geoApiContextBuilder.baseUrlOverride(APIHandler.localServer().replaceAll("/$", ""));
            // with it, the setting's Directions key (solvefen.maps.key): the client checks a key's form before sending
            if (System.getProperty("solvefen.maps.key") != null) {
                geoApiContextBuilder.apiKey(System.getProperty("solvefen.maps.key"));
            }
        }
        // Rate limit of 100 queries per second and one-minute connect, read and write timeouts
        // apply to this request's context.
        GeoApiContext geoApiContext = geoApiContextBuilder.build();
        return geoApiContext;
    }

    /**
     * Shows the network error dialog when offline, so callers only need to stop.
     */
    private boolean isInternetConnected() {
        if (globals.haveNetworkConnection())
            return true;
        else {
            errorDialog("Network connection Error", "Unable to connect to the internet.");
            return false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The wait-time picker dialog is closed so that it does not outlive the paused screen.
        if(hmTimerDialog != null && hmTimerDialog.isShowing())
            hmTimerDialog.dismiss();

        // Form state goes to the application object as a string and to the view model.
        // onViewCreated reads the string back when the view is created again.
        String sd = Converters.fromSearchboxDataToString(searchFragmentData);
        globals.setSearchboxData(sd);
        searchHistoryDataViewModel.setSelectedSearchBox(searchFragmentData);
        LogsAndToasts.showLogI("lifecycle_AddStationFragment", "onPause");
        // The field popup is closed on pause, after hiding its keyboard.
        if(alert != null){
            if(station != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(station.getWindowToken(), 0);
            }
            alert.dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Unregistering first keeps the receiver from being registered twice, since
            // onCreateView has already registered it once.
            if(broadcastReceiver  != null) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver);
                LocalBroadcastManager.getInstance(context).registerReceiver(broadcastReceiver, new IntentFilter("SETTINGSAPPLIED"));
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        LogsAndToasts.showLogI("lifecycle_AddStationFragment", "onStop");
        // Keyboard and popup are closed on stop, and the settings receiver is unregistered until
        // onStart registers it again.
        if(station != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(station.getWindowToken(), 0);
        }
        if(alert != null) {
            alert.dismiss();
        }
        try {
            if(broadcastReceiver  != null) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Final cleanup: the receiver is unregistered, the popup keyboard hidden and the popup closed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LogsAndToasts.showLogI("lifecycle_AddStationFragment", "onDestroy");
        try {
            if(broadcastReceiver  != null) {
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);
            }
        } catch (Exception e) {
            LogsAndToasts.showLogE("issue", e.getLocalizedMessage());
        }
        if(station != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(station.getWindowToken(), 0);
        }
        if(alert != null) {
            alert.dismiss();
        }
    }

    /**
     * Any local SETTINGSAPPLIED broadcast resets the field behaviour through settingsApplied.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            settingsApplied();
        }
    };

    /**
     * Removes the watchers, adapters and click listeners of the old mode before
     * setAutoCompleteAdapters binds new ones, so each field ends with one lookup path for the
     * current settings.
     */
    private void settingsApplied() {
        if(startTextWatcher != null){
            startAddress.removeTextChangedListener(startTextWatcher);
        }
        if(endTextWatcher != null){
            endAddress.removeTextChangedListener(endTextWatcher);
        }
        startAddress.setAdapter(null);
        endAddress.setAdapter(null);
        startAddress.setOnItemClickListener(null);
        endAddress.setOnItemClickListener(null);
        // Settings changes discard all waypoints by replacing the list and its adapter.
        wayPoints = new ArrayList<>();
        wayPointsAdapter = new WayPointsAdapter(context, wayPoints, globals, wayPointsInterface);
        recyclerViewWayPoints.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewWayPoints.setAdapter(wayPointsAdapter);
        setAutoCompleteAdapters();
    }

    /**
     * Sets the flags the pick handlers read, then opens the start popup. Errors while building the
     * popup are printed and ignored.
     */
    private void startFieldClicked() {
        waypointScenario = false;
        isStartAddress = true;
        try{
            EditFieldPopup(false, true);

        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Only sets the flag; the waypoint button goes on to add a row and open its popup.
     */
    private void wayFieldClicked() {
        waypointScenario = true;
    }

    /**
     * Sets the flags for an end pick and opens the destination popup.
     */
    private void endFieldClicked() {
        waypointScenario = false;
        isStartAddress = false;
        try{
            EditFieldPopup(false, false);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Keeps the context from attach time, so it is available before onCreateView runs.
        this.context = context;
    }

    /**
     * Opens a full-screen popup with one input field for the start, the destination or a waypoint.
     * alert, station and popupForStationField are shared with the pick handlers, which close the
     * popup once a pick is applied.
     */
    private void EditFieldPopup(boolean waypoint, boolean startstation) throws Exception {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View layout = getActivity().getLayoutInflater().inflate(R.layout.textfield_suggestionslist_popup, null);
        builder.setCancelable(true);
        builder.setView(layout);
        alert = builder.create();

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(alert.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        // The full-screen layout is applied after show(), so it replaces the size the dialog
        // window has when shown.
        alert.show();
        alert.getWindow().setAttributes(lp);
        // Tells the pick handlers that a popup is open and should be closed after a pick.
        popupForStationField = true;

        ImageView dismissPopUp = layout.findViewById(R.id.dismissPopUp);
        RecyclerView filteredList = layout.findViewById(R.id.filteredList);
        station = (CustomAutoCompleteTextView) layout.findViewById(R.id.station);
        if(waypoint) {
            station.setHint("Enter WayPoint");
        } else if(startstation) {
            station.setHint("Enter Start City");
        } else {
            station.setHint("Enter Destination City");
        }
        String nullString = "null";
        // Forces the soft keyboard after 200 ms, once the dialog has focus.
        new Handler().postDelayed(() -> {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        }, 200);
        station.requestFocus();
        station.setText("");
        // Paid users outside routing mode 1 get Places suggestions; only the start popup's adapter
        // also receives the location label.
        if (paidUser && globals.getRouting() != 1) {
            station.setThreshold(3);

            if (waypoint) {
                mPlaceArrayAdapter = new PlaceArrayAdapter(false, context,
                        android.R.layout.simple_list_item_1, null, placesClient,
                        globals.getSearchCountry(), placesAdapterInterface);

            } else if (startstation) {
                mPlaceArrayAdapter = new PlaceArrayAdapter(false, context,
                        android.R.layout.simple_list_item_1, null, placesClient,
                        globals.getSearchCountry(), placesAdapterInterface, yourLocation);
            } else {
                mPlaceArrayAdapter = new PlaceArrayAdapter(false, context,
                        android.R.layout.simple_list_item_1, null, placesClient,
                        globals.getSearchCountry(), placesAdapterInterface);
            }
            station.setAdapter(mPlaceArrayAdapter);
            station.setOnItemClickListener(mAutocompleteClickListener);
        } else {
            // In the local path the letter filter goes first, and each keystroke rebuilds the list
            // and a new adapter.
            List<InputFilter> inputFilters = new ArrayList<>(Arrays.<InputFilter>asList(station.getFilters()));
            inputFilters.add(0, new AlphaInputFilter());
            InputFilter[] newFilter = new InputFilter[inputFilters.size()];
            inputFilters.toArray(newFilter);
            station.setFilters(newFilter);

            TextWatcher filterTextWatcher = new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (charSequence.toString().length() > 0) {
                        filteredList.setVisibility(View.VISIBLE);
                        getFilterList(charSequence.toString());
                        sortList();
                        // For the start popup, the GPS pseudo-station is added at the top of the
                        // matches, after the population sort.
                        if (startstation && currentLocationData != null) {
                            List<JsonStation> myList = new ArrayList<>();
                            myList.add(currentLocationData);
                            myList.addAll(filterList);
                            filterList.clear();
                            filterList.addAll(myList);
                        }
                        FilteredCitiesAdapter cityAdapter = new FilteredCitiesAdapter(context, filterList, filteredCitiesInterface);
                        filteredList.setLayoutManager(new LinearLayoutManager(context));
                        filteredList.setAdapter(cityAdapter);
                    } else {
                        filteredList.setVisibility(View.GONE);
                    }
                }
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }
                @Override
                public void afterTextChanged(Editable editable) {
                    // A leading digit or underscore empties the field and sets the start flag to
                    // whether this is the start popup.
                    if (editable.toString().length() == 1 && editable.toString().substring(0).matches("[0-9_]")) {
                        cityRouteMessageFlagStart = startstation;
                        station.setText("");
                    }
                }
            };
            station.addTextChangedListener(filterTextWatcher);
        }
        dismissPopUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               if(startstation) {
                   String start = station.getText().toString().trim();
                   // Closing the start popup with empty text, or with the text "null", falls back
                   // to the GPS position or to the enter-location prompt.
                   if(start == null || start.isEmpty() || start.equalsIgnoreCase("") || start.equalsIgnoreCase(nullString)) {
                       if(globals.checkGps(context)) {
                           startCoordsTemp = getCurrentLocation();
                           startAddress.setText(yourLocation);
                       } else {
                           startCoordsTemp = null;
                           startAddress.setText(enterLocation);
                       }
                   }
               }
               try{
                   if(station != null) {
                       InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                       imm.hideSoftInputFromWindow(station.getWindowToken(), 0);
                   }
               }catch(Exception e){
                   e.getLocalizedMessage();
               }
                // The popup closes whatever the field holds, so an unpicked entry is dropped.
                alert.dismiss();
            }
        });
        station.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    // Each tap clears the field and resets the target flags. A destination tap
                    // also takes the GPS start when none is set.
                    station.setText("");
                    if(startstation){
                        isStartAddress = true;
                        fromAdapter = false;
                    } else if(!waypoint){
                        isStartAddress = false;
                        if(startCoordsTemp == null || startAddress.getText().toString().length() == 0) {
                            startCoordsTemp = getCurrentLocation();
                        }
                    }
                }
                return false;
            }
        });
        // Gaining focus sets the target again; losing it hides the keyboard and closes the popup.
        station.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    if (!waypoint) {
                        if(startstation){
                            isStartAddress = true;
                        } else{
                            isStartAddress = false;
                            if(startCoordsTemp == null || startAddress.getText().toString().length() == 0) {
                                startCoordsTemp = getCurrentLocation();
                            }
                        }
                    }
                } else{
                    if(station != null) {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(station.getWindowToken(), 0);
                    }
                    alert.dismiss();
                }
            }
        });
        station.requestFocus();
        // Each popup opening clears the stop-point list.
        resetLists();
    }

    /**
     * Empties the stop points in place when there are any, otherwise sets a new list; callers
     * never see null.
     */
    private void resetLists() {
        if(stopPoints != null && !stopPoints.isEmpty()){
            stopPoints.clear();
        }  else {
            stopPoints = new ArrayList<>();
        }
    }

    /**
     * Opens the hours-and-minutes picker prefilled with the row's current wait time string.
     */
    @Override
    public void openTimePicker(CustomWayPointsModel item, int adapterPos) {
        String value = item.getWaitTime();
        hmPicker(value, item, adapterPos);
    }

    /**
     * Picker dialog for a waypoint wait time in days, hours and ten-minute steps. Set writes the
     * "H:MM" text and the seconds to the row, the shared wait-time map under adapterPos, and the
     * form state.
     */
    public void hmPicker(String time, CustomWayPointsModel waypointModel, int adapterPos) {
        hmTimerDialog = new Dialog(context);
        hmTimerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        hmTimerDialog.setCancelable(true);
        hmTimerDialog.setContentView(R.layout.custom_hm_picker_dialog);
        Window window = hmTimerDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Sits at the bottom, full width, without dimming the screen behind it.
        wlp.gravity = Gravity.BOTTOM;
        wlp.width= WindowManager.LayoutParams.MATCH_PARENT;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        RelativeLayout cancel = hmTimerDialog.findViewById(R.id.cancel);
        Button btnSetTime = hmTimerDialog.findViewById(R.id.btn_set_time);
        ScrollHmsPicker scrollHmsPickerTwentyFour = hmTimerDialog.findViewById(R.id.scrollHmsPicker);
        TextView errorText = hmTimerDialog.findViewById(R.id.error_text);
        // Prefilled Time in Waypoint
        if(time != null && !time.isEmpty()) {
            // Expects "H:MM". Hours above 22 are split into days: "50:30" gives 2 days, 2 hours
            // and minute step 3, while "23:00" stays 0 days and 23 hours.
            String[] parts = time.split(":");
            String hours = parts[0];
            String minutes = parts[1];
            Integer hrs = Integer.parseInt(hours);
            Integer mins = Integer.parseInt(minutes);
            int days = 0;
            if (hrs != null) {
                if (hrs > 22) {
                    days = hrs / 24;
                    hrs = Constants.mod(hrs, 24);
                }
                scrollHmsPickerTwentyFour.setDays(days);
                scrollHmsPickerTwentyFour.setHours(hrs);
            }
            if (mins != null)
                scrollHmsPickerTwentyFour.setMinutes(mins / 10);
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                hmTimerDialog.dismiss();
            }
        });

        btnSetTime.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The picker's minute value is a step of ten, so step 2 means 20 minutes.
                int daysSelected = scrollHmsPickerTwentyFour.getDays();
                int hourSelected = scrollHmsPickerTwentyFour.getHours();
                int minSelected = scrollHmsPickerTwentyFour.getMinutes();
                minSelected = minSelected * 10;

                // Days fold back into hours. For example, 1 day, 3 hours and step 2 give "27:20".
                hourSelected = daysSelected * 24 + hourSelected;
                String waitTime = hourSelected + ":" + minSelected;
                // To make it 10 as 10 and not 1, updating format of time
                if(minSelected < 10){
                    // A single-digit minute can only be 0 here, so it is padded: "27:0" becomes
                    // "27:00".
                    waitTime +=  "0";
                }
                waypointModel.setWaitTime(waitTime);
                HashMap<Integer, Double> hashMap = new HashMap<>();
                hashMap = globals.getWaitTimes();
                if (hashMap == null) {
                    hashMap = new HashMap<>();
                }
                String[] parts = waitTime.split(":");
                Double hours = Double.parseDouble(parts[0]);
                Double minutes = Double.parseDouble(parts[1]);
                // Stored as seconds. For example, "27:20" is 1640 minutes, which is 98400 seconds.
                double totalMinutes = hours * 60 + minutes;
                hashMap.put(adapterPos, Constants.roundOffDouble(totalMinutes*60));
                globals.setWaitTimes(hashMap);
                waypointModel.setDoubleWaitTime(Constants.roundOffDouble(totalMinutes*60));
                wayPoints.set(adapterPos, waypointModel);
                wayPointsAdapter.update(wayPoints);

                // Update to ViewModelFragment
                String wps = Converters.fromWaypointsListToString(wayPoints);
                searchFragmentData.setWaypoints(wps);
                hmTimerDialog.dismiss();
            }
        });
        hmTimerDialog.show();
    }

    /*************** To choose between the Canada and the Canada + US country database ****************/
    private void chooseCAorUSCApopup() {
        // Lets a user in Canada pick the Canada-only or the Canada-plus-US database. Either choice
        // saves the locale and country, sets the search country, reloads the city list and stores
        // the update flag.
        countries = getResources().getStringArray(R.array.countries);
        countrycodes = getResources().getStringArray(R.array.country_code);

        final DialogManager dialogManager = new DialogManager(context);
        dialogManager.setCustomButtonListener(new DialogManager.ButtonListener() {
            @Override
            public void yesButtonListener() {
                String countryCode = countrycodes[3]; //  Canada
                Locale locale = new Locale(countryCode);
                // Changes the process-wide default locale, so later Locale.getDefault() calls,
                // such as in getCityName, use it.
                Locale.setDefault(locale);
                Configuration configuration = new Configuration();
                configuration.setLocale(locale);
                context.createConfigurationContext(configuration);

                String cntName = countries[3]; //  Canada
                preferenceManager.savePrefString(Constants.SAVED_LOCALE, countryCode);
                preferenceManager.savePrefString(Constants.SAVED_COUNTRY, cntName);
                globals.setSearchCountry(countryCode);
                new GetJson().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                // Stored so that other screens can see the country change.
                preferenceManager.savePrefBoolean("COUNTRY_UPDATED_BROADCAST", true);
                dialogManager.dismissDialog();
            }

            @Override
            public void noButtonListener() {
                String countryCode = countrycodes[2]; //  US + Canada
                Locale locale = new Locale("US"); //  US + Canada
                Locale.setDefault(locale);
                Configuration configuration = new Configuration();
                configuration.setLocale(locale);
                context.createConfigurationContext(configuration);

                String cntName = countries[2]; //  US + Canada
                preferenceManager.savePrefString(Constants.SAVED_LOCALE, countryCode);
                preferenceManager.savePrefString(Constants.SAVED_COUNTRY, cntName);
                globals.setSearchCountry(countryCode);
                new GetJson().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                preferenceManager.savePrefBoolean("COUNTRY_UPDATED_BROADCAST", true);
                dialogManager.dismissDialog();
            }
        });
        dialogManager.showAlertDialog("Select Country", "Select the country database.  This can also be changed in the settings.",
                "Canada", "Canada + US", 2, activity);
        // Marked as shown as soon as the dialog opens, so closing it without a choice still stops
        // it from appearing again.
        canadaPopupShown = true;
        preferenceManager.savePrefBoolean("CANADA_POPUP_SHOWN", true);
    }

    /**
     * Requests directions: the request is built on the UI thread, awaited in the background, and
     * its routes and search state are sent to the host on success.
     */
    private class FilterDirections extends AsyncTask<String, Integer, String> {
        DirectionsApiRequest req;
        DirectionsResult directionsResult;
        GeoApiContext geoApiContext;
        /**
         * Filled from the result in onPostExecute and given to the host last.
         */
        ArrayList<DirectionsRoute> directionsRoutesList = new ArrayList<>();

        public FilterDirections() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Waypoints are sent by name and rows without a name are skipped, so their stored
            // coordinates do not reach the request.
            List<String> wayPointsList = new ArrayList<>();
            for(int i = 0; i < wayPoints.size(); i++){
                if(wayPoints.get(i).getName() != null) {
                    wayPointsList.add(wayPoints.get(i).getName());
                }
            }

            String origin = startCity;
            String dest = endCity;

            // use coordinates when there is no start city name
            boolean insteadOfName = false;
            // An empty start or the location label means the origin is sent as
            // "latitude,longitude" built from startCoords.
            if(startCity == null || startCity.isEmpty() || startCity.equalsIgnoreCase(yourLocation)) {
                insteadOfName = true;
            }
            if(insteadOfName){
                origin = startCoords.latitude + "," + startCoords.longitude;
            }

            geoApiContext = getGeoContext();
            req = DirectionsApi.getDirections(geoApiContext, origin, dest);
            // One branch per count from 1 to 6, which matches the waypoint button's limit; a
            // longer list would add no waypoints.
            if(wayPointsList.size() > 0){
                if(wayPointsList.size() == 1) {
                    req.waypoints(wayPointsList.get(0));
                } else if(wayPointsList.size() == 2) {
                    req.waypoints(wayPointsList.get(0), wayPointsList.get(1));
                } else if(wayPointsList.size() == 3) {
                    req.waypoints(wayPointsList.get(0), wayPointsList.get(1), wayPointsList.get(2));
                } else if(wayPointsList.size() == 4) {
                    req.waypoints(wayPointsList.get(0), wayPointsList.get(1), wayPointsList.get(2), wayPointsList.get(3));
                } else if(wayPointsList.size() == 5) {
                    req.waypoints(wayPointsList.get(0), wayPointsList.get(1), wayPointsList.get(2), wayPointsList.get(3), wayPointsList.get(4));
                } else if(wayPointsList.size() == 6) {
                    req.waypoints(wayPointsList.get(0), wayPointsList.get(1), wayPointsList.get(2), wayPointsList.get(3), wayPointsList.get(4), wayPointsList.get(5));
                }
            }
            // Alternatives are always requested, which gives the compare flow more than one route
            // when the service has them.
            req.alternatives(true);
            // Tolls are avoided only when the switch is on and the search country is us, ca or
            // caus; highways follow their own setting.
            if(globals.getAvoidTolls() && (globals.getSearchCountry().equalsIgnoreCase("us") || globals.getSearchCountry().equalsIgnoreCase("ca") || globals.getSearchCountry().equalsIgnoreCase("caus"))){
                req.avoid(DirectionsApi.RouteRestriction.TOLLS);
            }
            if(globals.isAvoidHighways()){
                req.avoid(DirectionsApi.RouteRestriction.HIGHWAYS);
            }
            // Keyboards are hidden again in case a field got focus after runSearch.
            Constants.hideKeyboard(getActivity());
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(startAddress.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(endAddress.getWindowToken(), 0);
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // Failures are printed. directionsResult stays null, and onPostExecute then
                // hides the loader and shows an error.
                directionsResult = req.await();
            } catch (ApiException | InterruptedException | IOException e) {
                // A failure leaves directionsResult null, and shutdown runs either way.
                e.printStackTrace();
            } finally {
                geoApiContext.shutdown();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // When there are no routes, the loader shown by runSearch is hidden, an error is
            // shown, and the search-box data is kept.
            if (directionsResult != null && directionsResult.routes != null && directionsResult.routes.length > 0) {
                // All returned routes are kept in service order.
                for (int i = 0; i < directionsResult.routes.length; i++) {
                    directionsRoutesList.add(directionsResult.routes[i]);
                }
                // A successful search clears the saved form everywhere, so the next open starts
                // blank.
                searchFragmentData = null;
                if(globals != null) {
                    globals.setSearchboxData(null);
                }
                searchHistoryDataViewModel.setSelectedSearchBox(searchFragmentData);
                routesDataInterface.closeSearchPopup();
                preferenceManager.savePrefBoolean("onehourerrorpopupdisplayed", false);
                routesDataInterface.freshSearch(true);
                routesDataInterface.clearRouteHistory();
                routesDataInterface.clearPreviousWeatherArray();
                routesDataInterface.resetForecastMode();
                // Free users are shown route selection; paid users are not.
                if(!paidUser){
                    routesDataInterface.showSelectRoute(true);
                } else {
                    routesDataInterface.showSelectRoute(false);
                }

                routesDataInterface.updateWayPoints(wayPoints);

                //region get startCoordsTemp & EndCoordsTemp from routes/legs
                try {
                    if (directionsResult.routes != null && directionsResult.routes.length > 0) {
                        if (directionsResult.routes[0].legs != null && directionsResult.routes[0].legs.length > 0) {
                            // Only the literal label, compared case-insensitively, is replaced by
                            // the first leg's start address; the city label is kept.
                            if(startCity.equalsIgnoreCase("Starting at Your Location")) {
                                startCity = directionsResult.routes[0].legs[0].startAddress;
                            }
                            // Start from the first route's first leg; end from the last route's
                            // last leg. Both the committed and temp coordinates take these values.
                            LatLng latLng = directionsResult.routes[0].legs[0].startLocation;
                            startCoordsTemp = new com.google.android.gms.maps.model.LatLng(latLng.lat, latLng.lng);
                            startCoords = new com.google.android.gms.maps.model.LatLng(latLng.lat, latLng.lng);
                            latLng = directionsResult.routes[directionsResult.routes.length - 1].legs[directionsResult.routes[directionsResult.routes.length - 1].legs.length - 1].endLocation;
                            endCoordsTemp = new com.google.android.gms.maps.model.LatLng(latLng.lat, latLng.lng);
                            endCoords = new com.google.android.gms.maps.model.LatLng(latLng.lat, latLng.lng);
                        }
                    }
                } catch (Exception e){
                }
                //endregion

                //region get start/End PlaceIds from geocodedWaypoints
               if(directionsResult != null && directionsResult.geocodedWaypoints != null && directionsResult.geocodedWaypoints.length > 0) {
                    // Place ids from the first and last geocoded waypoints replace any picked ids.
                    startPlaceId = directionsResult.geocodedWaypoints[0].placeId;
                    endPlaceId = directionsResult.geocodedWaypoints[directionsResult.geocodedWaypoints.length-1].placeId;
                }
                //endregion

                routesDataInterface.updateRemovedAndSelectedFromDB("", "A", false);
                routesDataInterface.lastSavedWeatherData("", "0");
                // The host gets identifiers, coordinates, flags, route id and stop points before
                // the routes, so it has the full state when directionRoutesFromGoogle runs.
                routesDataInterface.saveIcaoPlaceId(startIcao, endIcao, startPlaceId, endPlaceId);
                routesDataInterface.updateCoordinates(startCity, startCoords, startCoordsTemp, endCity, endCoords, endCoordsTemp);
                routesDataInterface.updateFlags(compareRoutesFlag, fastestRouteEnabled);
                routesDataInterface.updateRouteID(routeId);
                routesDataInterface.updateStopPointsList(stopPoints);
                routesDataInterface.callSavePlaceApi(true);
                preferenceManager.savePrefBoolean("trunc_route_status", false);
                routesDataInterface.directionRoutesFromGoogle(directionsRoutesList);
            } else {
                // No routes: the full loader is hidden and an error is shown, and the form state
                // is kept for another try.
                routesDataInterface.displayFullLoader(false);
                errorDialog("Alert", "Unable to get directions. Please try again.");
            }
        }
    }

    /**
     * Saves a slider position, in minutes, as a waypoint wait time. The work is done by a runnable
     * queued on the main thread, followed by an adapter refresh in onPostExecute.
     */
    private class AddTimeToHashMapAsync extends AsyncTask<String, Integer, String> {
          int pos = 0;

        public AddTimeToHashMapAsync(int pos) {
            this.pos = pos;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            // The runnable is queued before doInBackground returns, so it is ahead of
            // onPostExecute on the main thread.
            activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            try {
                int wpIndex = 0;
                if (selectedWaypointForVerticalSlider != null) {
                    // A waypoint without an index is given index 0, and that index becomes its key
                    // in the wait-time map.
                    if (selectedWaypointForVerticalSlider.getIndex() == null) {
                        wpIndex = 0;
                        selectedWaypointForVerticalSlider.setIndex(wpIndex);
                    } else {
                        wpIndex = selectedWaypointForVerticalSlider.getIndex();
                    }

                    HashMap < Integer, Double > hashMap = new HashMap < > ();
                    hashMap = globals.getWaitTimes();
                    if (hashMap == null) {
                        hashMap = new HashMap < > ();
                    }
                    // Minutes become seconds. For example, 90 gives 5400; the map value also
                    // includes delayExtraTime, while the model keeps the plain seconds.
                    Double secondsSelectedForDelay = Double.valueOf(pos * 60);
                    selectedWaypointForVerticalSlider.setDoubleWaitTime(secondsSelectedForDelay);
                    secondsSelectedForDelay = secondsSelectedForDelay + delayExtraTime;
                    hashMap.put(wpIndex, secondsSelectedForDelay);
                    globals.setWaitTimes(hashMap);
                    // Exceptions here, such as a missing row position, are ignored, and the map
                    // and list are left as far as they got.
                    wayPoints.set(wayPointListPosition, selectedWaypointForVerticalSlider);
                }
            } catch (Exception e) {
            }
            }
            });
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            if(wayPointsAdapter != null) {
                // The list height is adjusted only when the adapter reports it has not bound rows
                // yet; the row at the slider's position is refreshed either way.
                if (!wayPointsAdapter.isBindViewCalled()) {
                    wayPointsAdapter.updateAtIndex(wayPoints, wayPointListPosition);
                    if (wayPoints.size() > 2) {
                        recyclerViewWayPoints.getLayoutParams().height = 300;
                    } else {
                        recyclerViewWayPoints.getLayoutParams().height = RecyclerView.LayoutParams.WRAP_CONTENT;
                    }
                    recyclerViewWayPoints.requestLayout();
                }
                wayPointsAdapter.updateAtIndex(wayPoints, wayPointListPosition);
            }
        }
    }

    /**
     * Keeps letters, spaces, commas and hyphens. Returning null accepts the input unchanged;
     * otherwise the reduced text replaces it, so pasting "St. Louis 2" gives "St Louis ".
     */
    private class AlphaInputFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder filteredStringBuilder = new StringBuilder();
            for (int i = start; i < end; i++) {
                char currentChar = source.charAt(i);
                if (Character.isLetter(currentChar) || currentChar == ' ' || currentChar == ',' || currentChar == '-') {
                    filteredStringBuilder.append(currentChar);
                }
            }
            return filteredStringBuilder.length() == end - start ? null : filteredStringBuilder.toString();
        }
    }

    private class getRoute extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected Void doInBackground(Void... voids) {
            // Loads the saved route by id off the main thread; the result is used in
            // onPostExecute.
            searchHistoryDBData = appDatabase.searchHistoryDao().getSpecifcRouteData(routeId);
            return null;
        }
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            searchHistoryDBData.getId();
            String activityType = searchHistoryDBData.getActivityType();
            // Area searches are not loaded into this form; any other or missing activity type is.
            if (activityType == null || activityType.isEmpty() || !activityType.equalsIgnoreCase(UserActivityType.AREA_SEARCH.getUserActivityType())) {
                String startName = searchHistoryDBData.getStartName();
                String startLatLngString = searchHistoryDBData.getStartAddress();
                String endName = searchHistoryDBData.getEndName();
                String endLatLngString = searchHistoryDBData.getEndAddress();
                compareRoutesFlag = searchHistoryDBData.getCompareRoutes();
                fromAdapter = searchHistoryDBData.getFromAdapter();
                String waypoints = searchHistoryDBData.getWaypoints();
                String stopPointJson = searchHistoryDBData.getStoppoints();

                List<CustomWayPointsModel> wpList = new ArrayList<>();
                // Waypoints passed in the arguments take priority; the stored ones are used only
                // when none were given, and they are renumbered from 0.
                if(wayPoints == null || wayPoints.isEmpty()) {
                    // Use the waypoints stored with the route
                    wpList = Converters.fromStringToWaypointsList(waypoints);
                    if (wpList != null && !wpList.isEmpty()) {
                        for (int i = 0; i < wpList.size(); i++) {
                            wpList.get(i).setIndex(i);
                        }
                    }
                    if(wayPoints != null && !wayPoints.isEmpty()){
                        wayPoints.clear();
                    }
                    wayPoints.addAll(wpList);
                }

                if (stopPoints == null || stopPoints.isEmpty()) {
                    // Stored stop points are used only when none were given and the text is
                    // neither empty nor "null".
                    if (stopPointJson != null && !stopPointJson.isEmpty() && !stopPointJson.contentEquals("null") && !stopPointJson.contentEquals("")) {
                        stopPoints = Converters.fromStringToStoppointsList(stopPointJson);
                    }
                }
                // Coordinates are parsed from the stored strings and copied to the temp values, so
                // the form can be searched without new picks.
                startCoords = Converters.fromStringToLatLng(startLatLngString);
                endCoords = Converters.fromStringToLatLng(endLatLngString);
                startCity = startName;
                endCity = endName;
                startCoordsTemp = startCoords;
                endCoordsTemp = endCoords;
                wayPointsAdapter = new WayPointsAdapter(context, wayPoints, globals, wayPointsInterface);
                recyclerViewWayPoints.setLayoutManager(new LinearLayoutManager(context));
                recyclerViewWayPoints.setAdapter(wayPointsAdapter);
                wayPointsAdapter.update(wayPoints);
                if (wayPoints.size() > 2) {
                    recyclerViewWayPoints.getLayoutParams().height = 300;
                } else {
                    recyclerViewWayPoints.getLayoutParams().height = RecyclerView.LayoutParams.WRAP_CONTENT;
                }
                recyclerViewWayPoints.requestLayout();
                if (recyclerViewWayPoints.getAdapter().getItemCount() > 0) {
                    recyclerViewWayPoints.smoothScrollToPosition(recyclerViewWayPoints.getAdapter().getItemCount() - 1);
                }
                wayPointsAdapter.notifyDataSetChanged();
                // The fields show the stored names, which also become startCity and endCity for
                // the request.
                startAddress.setText(startCity);
                endAddress.setText(endCity);
            }
        }
    }

    /**
     * Reloads the cities JSON from assets
     */
    private class GetJson extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // A parse failure is logged and leaves the city list as it was.
                globals.setCitiesJson(new JSONArray(globals.loadJSONFromAsset()));
            } catch (JSONException e) {
                e.printStackTrace();
                LogsAndToasts.showLogE("issue", e.getLocalizedMessage());
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void aVoid) {
            // Radar images are downloaded after the reload, whether or not the parse succeeded.
            RadarImageLoader imageLoader = new RadarImageLoader(getActivity(),globals);
            imageLoader.downloadImagesWithTimeStamp();
        }
    }

}
