/*
 * Drives the main weather map screen: it draws station markers and a route on a Google map,
 * switches between weather layers, and keeps the route and forecast current while the user drives.
 * On resume it reloads preferences and global state, then picks one path: re-plot the route from
 * the current GPS fix, refresh the weather, or reuse the last saved response. Much state lives in
 * the shared MyApplication instance and in PreferenceManager. A java.util.Timer and a Handler
 * runnable repeat background work, and each hands the work back through a Handler before touching
 * the map.
 */
package com.solvefen.MapView;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Layout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;
import com.solvefen.Base.Constants;
import com.solvefen.Base.MyApplication;
import com.solvefen.Base.PreferenceManager;
import com.solvefen.Base.UpdateLocationPresets;
import com.solvefen.Enums.ThresholdType;
import com.solvefen.Enums.WeatherMode;
import com.solvefen.Helpers.CustomHSV;
import com.solvefen.Helpers.GPSTracker;
import com.solvefen.Helpers.TouchableWrapper;
import com.solvefen.MapView.Adapters.RouteButtonsAdapter;
import com.solvefen.MapView.SearchHistoryTabs.Enum.FragmentName;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.AreaWeatherInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.PlacesAdapterInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.RoutesDataInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.WayPointsInterface;
import com.solvefen.MapView.SearchHistoryTabs.ViewModel.FragmentsListViewModel;
import com.solvefen.MapView.SearchHistoryTabs.ViewPager.ViewPagerAdapter;
import com.solvefen.Models.Stations;
import com.solvefen.Networking.SearchModel;
import com.solvefen.R;
import com.solvefen.Utils.LogsAndToasts;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import org.json.JSONObject;

/**
 * Marked Serializable, so every field flagged transient (views, map, timers, adapters) is left out
 * of serialization, and only the plain flags and models are kept.
 */
public class MapActivity extends FragmentActivity implements OnMapReadyCallback, TouchableWrapper.UpdateMapAfterUserInterection, View.OnClickListener,
        WayPointsInterface, PlacesAdapterInterface, RoutesDataInterface, Serializable, AreaWeatherInterface {

    /**
     * Resumed only for users whose subscription check returns 0; see onResume.
     */
    private transient AdView adView;
    private transient RouteButtonsAdapter adapter;


    private transient PreferenceManager preferenceManager;

    /**
     * Null until the map is ready, so code that uses it, such as addMarker and
     * onSaveInstanceState, checks for null first.
     */
    private transient GoogleMap mMap;
    private transient RelativeLayout windLayout;
    private transient ImageView windImageView;
    private transient ConstraintLayout selectRouteLayout;
    private transient RelativeLayout radarLayout;
    private transient ImageView tempImageView;

    private boolean settingsClicked;
    private transient Handler timerHandler;
    private boolean radarImagesDisplayed;
    private transient Runnable updater;
    private MyApplication globals;

    /**
     * Stroke width for the drawn route, chosen in onResume from globals.getRouteWidth() and
     * whether the device is a tablet.
     */
    private float routeWidth;
    /**
     * Delay in milliseconds between runs of the radar updater runnable posted to timerHandler.
     */
    int timeInterval;

    private transient ImageView mapWxIamgeview;

    private GPSTracker gpsTracker;

    private WeatherMode weatherMode;

    private transient RelativeLayout prognosisLayout;
    private transient RelativeLayout mapWxLayout;
    private transient RelativeLayout tempLayout;

    private transient ConstraintLayout weatherIconsPopUpImage;

    /**
     * Saved and restored across configuration changes through onSaveInstanceState under the same
     * key name.
     */
    private long timeZoneConvertedTimeThread;

    private transient String lastSavedWeatherJson;

    /**
     * Map of station code to its marker. Filled by addMarker; getTimeOffset reads its size.
     */
    private transient HashMap<String, Marker> stationMarkers;

    private boolean updateRouteWithAPI;
    /**
     * At most one instance is live: startTimerForRouteUpdateWithoutAPI always stops the old timer
     * before it creates a new one.
     */
    private transient Timer mTimerUpdateRouteWithoutAPI;
    /**
     * Multiplied by UpdateLocationPresets.forceRouteUpdateTimeInterval to get the timer period.
     */
    private transient long notify_interval_update_route;

    private boolean pathUpdated;
    private boolean routeTruncated;
    private double defaultSpeed;

    private ArrayList<FragmentName> fragmentsList;

    private FragmentsListViewModel fragmentsListViewModel;

    private RoutesDataInterface routesDataInterface;
    private transient LatLng startCoords;
    private ThresholdType thresholdType;
    private transient ViewPager2 viewPager;
    private transient ViewPagerAdapter viewPagerAdapter;
    private transient SearchModel searchModel;
    boolean isTimerRunning;
    boolean firstTime;
    /**
     * A boxed Boolean that onResume unboxes with !paidUser, so it must be assigned before the
     * first resume.
     */
    private Boolean paidUser;
    private transient boolean freeUserRouteSelection;
    private boolean callUpdateWeatherAPI;
    private boolean removeAreaTab;
    private int currentPage;
    BroadcastReceiver broadcastReceiver;

    @Override
    protected void onResume() {
        // Runs the framework resume first, then restores ads, billing state and the saved route
        // settings before deciding how to refresh the map.
        super.onResume();

        // Ads are resumed only when an ad view exists and the subscription check reports 0.
        if(adView != null && globals.checkSubscrptionAccess() == 0) {
            adView.resume();
        }

        checkBillingSubscription();
        olderVerionCheck();

        // Preferences are re-read on every resume because another screen may have changed them
        // while this one was paused.
        routeTruncated = preferenceManager.getPrefBoolean("trunc_route_status", false);


        globals.setMapActivityShowing(true);
        gpsTracker = new GPSTracker(MapActivity.this);
        pathUpdated = preferenceManager.getPrefBoolean("PATH_UPDATED", false);
        defaultSpeed = preferenceManager.getPrefDouble("average_speed", 10f);
        // Clearing this flag on every resume makes sure a blocked scroll from before the pause
        // never carries over.
        scrollNotAllowed = false;

        // Maps the width setting 1, 2 or anything else to a stroke width: 5, 8 or 15 on tablets,
        // and 10, 15 or 30 on phones. For example, setting 2 on a phone gives 15.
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
                routeWidth = 15;
            } else {
                routeWidth = 30f;
            }
        }

        daySliderX = preferenceManager.getPrefInt("slider_x", 0);
        daySliderY = preferenceManager.getPrefInt("slider_y", 0);

        // firstTime is reset here, so this resume is not treated as the first one.
        firstTime = false;

        // The updater is created once and reused. It reposts itself every timeInterval ms and
        // redraws radar images only while isTimerRunning is true, so pausing the radar stops the
        // redraws but keeps the loop going.
        if(timerHandler != null) {
            if (updater == null) {
                updater = new Runnable() {
                    @Override
                    public void run() {
                        if (isTimerRunning) {
                            updateRadarImages();
                        }
                        timerHandler.postDelayed(updater, timeInterval);
                    }
                };
            }

            timerHandler.post(updater);
        }


        // The broadcast receiver is registered again only when the user went to settings, and any
        // failure to register is ignored.
        if (settingsClicked) {
            if (broadcastReceiver != null) {
                try {
                    registerReceiver(broadcastReceiver, new IntentFilter("PACKAGE_NAME" + ".android.action.broadcast"));
                } catch (Exception ex) {
                }
            }
        }

        // A country change saved by another screen forces the whole activity to reset before the
        // map is refreshed.
        boolean updateMapCountrySettings = preferenceManager.getPrefBoolean("COUNTRY_UPDATED_BROADCAST", false);
        if (updateMapCountrySettings) {
            resetActivity();
        }
        refreshMapOnWindSetting();

        // Decides whether the current GPS position may be used to re-plot the route. Paid users
        // always may. Free users may only when the route-selection layout is hidden and a free
        // route has been selected.
        boolean currentCoordsAvailable = false;
        if (!paidUser) {
            if ( selectRouteLayout.getVisibility() == View.GONE) {
                freeUserRouteSelection = false;
                currentCoordsAvailable = true;
            } else {
                freeUserRouteSelection = true;
                currentCoordsAvailable = false;
            }

        } else {
            currentCoordsAvailable = true;
        }
        if ( !paidUser && !globals.isFreeuserRouteSelected()) {
            currentCoordsAvailable = false;
        }

        // Route re-plotting from the current location needs all of these: auto-location on, a move
        // of more than 1 km, usable coordinates, and distance-based forecasts (mode 0).
        if (globals.isAutoLocationFlag() && isGreaterThan1KM() && currentCoordsAvailable
                && globals.getForcastCalculateTimeDistance() == 0) {
            if (searchModel != null && startCoords != null
                    && searchModel.getTotal_duration() != null && !searchModel.getTotal_duration().isEmpty()) {
                try {
                    // The total duration string is read as whole seconds and divided by 3600. For
                    // example, "5400" gives 1 hour, so the route is updated without an API call,
                    // while "3000" gives 0 and the periodic update timer is stopped. A non-numeric
                    // string is caught and logged.
                    int totalDurationHours = Integer.parseInt(searchModel.getTotal_duration())/(60 * 60);
                    if (totalDurationHours >= 1) {
                        updateRouteWithAPI = false;
                        updateRouteFromCurrentLoc(true);
                    } else {
                        stopTimerForRouteUpdateWithoutAPI();
                    }


                } catch (Exception ex) {
                    LogsAndToasts.showLogE("issue", "" + ex.getLocalizedMessage());
                }
            }
        } else if (globals.isLastRouteLoaded()) {
            currentCoordsAvailable = true;
            if ( !paidUser && !globals.isFreeuserRouteSelected()) {
                currentCoordsAvailable = false;
            }
            if (searchModel != null && currentCoordsAvailable ) {
                long nowTime = globals.getNow();
                long lastUpdate = globals.getLastUpdate();
                // The gap between getNow and getLastUpdate is divided by 60 and compared with 30.
                // If both values are in seconds, a gap of 1900 gives 31 minutes and triggers a
                // fresh weather request, but only when a cached result exists.
                int minutes = (int) ((nowTime - lastUpdate) / 60);

                if (globals.getLastJsonResultStr() != null &&
                        !globals.getLastJsonResultStr().isEmpty() && minutes > 30) {
                    callUpdateWeatherAPI = true;
                    updateWeather();
                } else {
                    callUpdateWeatherAPI = false;
                    // use time from last APIs query
                    try {
                        // Reuses the cached JSON when it contains a trip; otherwise it falls back
                        // to a network update. Parse failures are swallowed.
                        JSONObject lastJson = new JSONObject(globals.getLastJsonResultStr());
                        if (containsTrip(lastJson)) {
                            setJsonResult(lastJson, false);
                        } else {
                            updateWeather();
                        }

                    } catch (Exception ex) {
                        ex.getLocalizedMessage();
                    }
                }
            }
        }

        // When the search box was open before the pause, the pager gets a new adapter from the
        // saved fragment list, and the box and saved page are restored.
        if (globals.isSearchBoxOpened()) {
            fragmentsListViewModel.select(fragmentsList);
            viewPagerAdapter = new ViewPagerAdapter(fragmentsListViewModel, this, routesDataInterface, removeAreaTab);
            viewPager.setAdapter(viewPagerAdapter);

            currentPage = globals.getCurrentViewPagerPage();
            Handler handler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    searchBoxVisibility(true);
                    viewPager.setCurrentItem(currentPage, true);
                }
            };
            // The 100 ms delay lets the pager take its new adapter before setCurrentItem runs.
            // Jumping at once could target a page that does not exist yet.
            handler.postDelayed(runnable, 100);

        }

        setTopBarBGColor();
        // The saved threshold code chooses thresholdType. A code that matches none of the three
        // branches leaves the previous value in place.
        int thresholdtypeCode = globals.getSavedThresholdType();
        showAll();
        if(thresholdtypeCode == ThresholdType.ShowAll.getCode()) {
            thresholdType = ThresholdType.ShowAll;
        } else if(thresholdtypeCode == ThresholdType.WxOnly.getCode()) {
            thresholdType = ThresholdType.ShowAll;
        } else if(thresholdtypeCode == ThresholdType.Thresholds.getCode()) {
            thresholdType = ThresholdType.Thresholds;
        }

        // Forecast mode 0 means forecasts along the drive; any other value switches to
        // current-conditions forecasts.
        if (globals.getForcastCalculateTimeDistance() == 0) {
            driveForecastEnabled();
        } else {
            currentForecastEnabled();
        }
        if(paidUser){
            sigmentAPI();
        }
    }

    /**
     * Runs only once after settings are applied. It re-reads the slider position, rebuilds the map
     * and legend, then clears SETTINGSAPPLIED so later resumes skip the rebuild.
     */
    private void refreshMapOnWindSetting() {
        if (globals.isLastRouteLoaded() && preferenceManager.getPrefBoolean("SETTINGSAPPLIED", false)) {
            daySliderX = preferenceManager.getPrefInt("slider_x", 0);
            daySliderY = preferenceManager.getPrefInt("slider_y", 0);

            globals.getFlightStarttime();
            globals.getNow();
            reInit();
            setUpLegendImage();
            preferenceManager.savePrefBoolean("SETTINGSAPPLIED", false);
        }
    }

    /**
     * Starts the repeating route re-plot for paid users, or for anyone with a non-empty saved
     * weather JSON; otherwise it makes sure no timer is running. The first run comes after 5 ms,
     * then repeats every notify_interval_update_route times forceRouteUpdateTimeInterval ms.
     */
    private void startTimerForRouteUpdateWithoutAPI() {
        if (paidUser ||
                (lastSavedWeatherJson != null && !lastSavedWeatherJson.isEmpty())) {
            stopTimerForRouteUpdateWithoutAPI();
            mTimerUpdateRouteWithoutAPI = new Timer();


            LogsAndToasts.showLogD("timer_calls:", "without API timer is started!");

            long timeInterval = notify_interval_update_route * UpdateLocationPresets.forceRouteUpdateTimeInterval;
            mTimerUpdateRouteWithoutAPI.schedule(new TimerTaskToGetLocationWithoutAPI(), 5L, timeInterval);

        } else {
            stopTimerForRouteUpdateWithoutAPI();
        }
    }

    /**
     * Does nothing when no timer exists. Otherwise it cancels the timer, purges queued tasks and
     * drops the reference, so a later start creates a new Timer (a cancelled Timer cannot be
     * scheduled again).
     */
    private void stopTimerForRouteUpdateWithoutAPI() {
        if(mTimerUpdateRouteWithoutAPI != null){
            mTimerUpdateRouteWithoutAPI.cancel();
            mTimerUpdateRouteWithoutAPI.purge();
            mTimerUpdateRouteWithoutAPI = null;
            LogsAndToasts.showLogD("timer_calls:", "without API timer is canceled!");
        }
    }

    /**
     * Runs on the Timer's background thread, so it only posts the work to
     * mHandlerUpdateRouteWithoutAPI and leaves the map and views untouched itself.
     */
    private class TimerTaskToGetLocationWithoutAPI extends TimerTask {
        @Override
        public void run() {

            mHandlerUpdateRouteWithoutAPI.post(new Runnable() {
                @Override
                public void run() {
                    // The conditions are checked again at run time, so a timer still running after
                    // auto-location is turned off or the forecast mode is changed does nothing.
                    if (globals.isAutoLocationFlag()) {
                        if (globals.getForcastCalculateTimeDistance() == 0) {
                            LogsAndToasts.showLogD("timer_calls:", "without API timer called");
                            updateRouteWithAPI = false;
                            updateRouteFromCurrentLoc(true);
                        }
                    }
                }
            });
        }
    }

    /**
     * Slider position, loaded from preferences slider_x and slider_y on resume and after settings
     * are applied, and saved in the instance state bundle.
     */
    private int daySliderX;
    private int daySliderY;

    // horizontal scrollview for legend buttons
    private transient CustomHSV horizontalScrollView;
    int currentSelectedLayout = 0;
    private boolean scrollNotAllowed;
    private transient View redLine;


    /**
     * Despite its name, it does no conversion: it returns the pixel size of the landscapeheight
     * dimension resource for the given context.
     */
    public int convertDpToPixel(Context context) {
        return context.getResources().getDimensionPixelSize(R.dimen.landscapeheight);
    }

    /**
     * Saved and restored with the instance state under the key "myval".
     */
    double myValue;


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The ORIENTATION_CHANGE flag tells the next creation that it follows a saved state. The
        // legend scroll offset and the help popup's visibility are stored as ints. Both views must
        // already exist when this runs.
        outState.putBoolean("ORIENTATION_CHANGE", true);
        outState.putInt("scrollval", horizontalScrollView.getScrollX());
        outState.putDouble("myval", myValue);
        outState.putBoolean("settingsClicked", settingsClicked);
        outState.putInt("currentSelectedLayout", currentSelectedLayout);
        outState.putSerializable("weatherMode", weatherMode);
        outState.putInt("isHelpVisible", weatherIconsPopUpImage.getVisibility());
        outState.putLong("timeZoneConvertedTimeThread", timeZoneConvertedTimeThread);
        outState.putInt("daySliderX", daySliderX);
        outState.putInt("daySliderY", daySliderY);
        // The camera position is saved only once the map is ready, so an early rotation restores
        // without it.
        if (mMap != null) {
            outState.putParcelable("map_camera_position", mMap.getCameraPosition());
        }

    }

    /**
     * Highlights one of the five layer buttons and resets the others. Selections 0 to 6 are
     * handled. The radar flag is cleared first and set again only for selection 3.
     */
    private void buttonSelection(int selection) {
        radarImagesDisplayed = false;
        switch (selection) {
            case 0: // main weather button
                mapWxLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.mapselected));
                tempLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.mapunselected));
                windLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.mapunselected));
                radarLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.mapunselected));
                prognosisLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.mapunselected));
                mapWxIamgeview.setImageResource(R.drawable.weatherwhite);
                tempImageView.setImageResource(R.drawable.temperature2);
                windImageView.setImageResource(R.drawable.wind);
                break;
            case 1: // temperature button
                mapWxLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.mapunselected));
                tempLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.mapselected));
                windLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.mapunselected));
                radarLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.mapunselected));
                prognosisLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.mapunselected));
                mapWxIamgeview.setImageResource(R.drawable.mapwx);
                tempImageView.setImageResource(R.drawable.temperature2white);
                windImageView.setImageResource(R.drawable.wind);
                break;
            case 2: // wind button
                mapWxLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.mapunselected));
                tempLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.mapunselected));
                windLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.mapselected));
                radarLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.mapunselected));
                prognosisLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.mapunselected));
                mapWxIamgeview.setImageResource(R.drawable.mapwx);
                tempImageView.setImageResource(R.drawable.temperature2);
                windImageView.setImageResource(R.drawable.windwhite);
                break;
            case 3: // radar button
                mapWxLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.mapunselected));
                tempLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.mapunselected));
                windLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.mapunselected));
                radarLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.mapselected));
                prognosisLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.mapunselected));
                // The radar path refreshes the radar files, fits the images to the map bounds,
                // draws the current frame and shows the radar overlay, in that order.
                radarImagesDisplayed = true;
                updateRadarFiles();
                setImagesMapBounds();
                updateRadarImages();
                showRadar();
                mapWxIamgeview.setImageResource(R.drawable.mapwx);
                tempImageView.setImageResource(R.drawable.temperature2);
                windImageView.setImageResource(R.drawable.wind);
                break;
            // The prognosis case changes only backgrounds and leaves the three button icons as
            // they were.
            case 4: // prognosis button
                mapWxLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.mapunselected));
                tempLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.mapunselected));
                windLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.mapunselected));
                radarLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.mapunselected));
                prognosisLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.mapselected));
                break;
            case 5:
                mapWxLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.mapunselected));
                tempLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.mapunselected));
                windLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.mapunselected));
                radarLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.mapunselected));
                prognosisLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.mapunselected));
                mapWxIamgeview.setImageResource(R.drawable.mapwx);
                tempImageView.setImageResource(R.drawable.temperature2);
                windImageView.setImageResource(R.drawable.wind);
                break;

            case 6:
                mapWxLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.mapunselected));
                tempLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.mapunselected));
                windLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.mapunselected));
                radarLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.mapunselected));
                prognosisLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.mapunselected));
                mapWxIamgeview.setImageResource(R.drawable.mapwx);
                tempImageView.setImageResource(R.drawable.temperature2);
                windImageView.setImageResource(R.drawable.wind);
                break;
        }
        // The legend scroller and red line are shown for every selection except radar, including
        // values outside 0 to 6.
        if (selection == 3) {
            horizontalScrollView.setVisibility(View.INVISIBLE);
            redLine.setVisibility(View.INVISIBLE);
            // radar button is selected, hide legend buttons and red line
        } else {
            horizontalScrollView.setVisibility(View.VISIBLE);
            redLine.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Treats the string as a package name. Any NameNotFoundException means the package is not
     * installed, and any other result means it is.
     */
    private boolean isAppInstalled(String uri) {
        PackageManager pm = getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Copies the time-zone value of the last extra station into the global end time zone. An empty
     * station list leaves it unchanged.
     */
    private void checkTz() {
        if (globals.getStationsExtra().size() > 0) {
            globals.setEndTzsdt(
                    ((Stations) globals.getStationsExtra().get(
                            globals.getStationsExtra().size() - 1)).getTzdst());
        }
    }


    /**
     * A 5 ms pulse, used as light haptic feedback; on API 26 and later it uses the VibrationEffect
     * API.
     */
    public void vibrate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(VibrationEffect.createOneShot(5, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(5);
        }
    }

    /**
     * A stronger pulse: 100 ms on API 26 and later, 80 ms on older versions.
     */
    public void vibrateMore() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(80);
        }
    }

    /**
     * Formats an hour index as a two-digit clock label, for example 7 gives "07:00" and 13 gives
     * "13:00". Values above 99 are not clipped.
     */
    private String getHour(int index) {
        return String.format("%02d", index) + ":" + "00";
    }


    /**
     * Returns 80 percent of the marker count, capped at 2000. For example, 1000 markers give 800,
     * and 3000 markers give 2400, which is capped to 2000.
     */
    private int getTimeOffset() {
        int iterations = (int) (stationMarkers.size() * 0.8);
        if (iterations > 2000) {
            iterations = 2000;
        }

        return iterations;
    }

    /**
     * Looks up the locality for a point. The saved locale chooses the geocoder language, with
     * "NONE" or "caus" meaning the device default.
     */
    private String getCityName(LatLng latLng) {
        String savedCountry = preferenceManager.getPrefString(Constants.SAVED_COUNTRY, "NONE");
        String savedLocale = preferenceManager.getPrefString(Constants.SAVED_LOCALE, "NONE");

        List<Address> addresses;
        Geocoder geocoder = new Geocoder(MapActivity.this, Locale.getDefault());

        if (savedLocale.equalsIgnoreCase("NONE") || savedLocale.toLowerCase().equalsIgnoreCase("caus")) {
            geocoder = new Geocoder(MapActivity.this, Locale.getDefault());
        } else {
            Locale myLocale = new Locale(savedLocale);
            geocoder = new Geocoder(MapActivity.this, myLocale);
        }

        // Returns an empty string for a null point, for no match, or for an IOException. It asks
        // for one result only, and the locality it returns can itself be null.
        if (latLng != null) {
            try {
                addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
                if (addresses != null && addresses.size() > 0) {
                    return addresses.get(0).getLocality();
                } else {
                    return "";
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return "";
    }

    /**
     * Reports whether the last rendered line of the view is ellipsized. It returns false until the
     * view has been laid out, because getLayout is null before then.
     */
    public static boolean isTextTruncated(String text, TextView textView) {
        if (textView == null || text == null) {
            return false;
        }
        Layout layout = textView.getLayout();
        if (layout == null) {
            return false;
        }
        int linesLeft = layout.getLineCount();
        if (linesLeft <= 0)
            return false;
        int lastLineIndex = linesLeft - 1;
        return layout.getEllipsisCount(lastLineIndex) > 0;
    }

    /**
     * Adds a centred marker for the station and stores it by its station code. A second station
     * with the same code replaces the stored reference. Any error while adding is logged, not
     * thrown.
     */
    public void addMarker(Stations currentStation, Bitmap bitmap) {
        try {
            if (mMap != null && stationMarkers != null) {
                Marker lastCreatedMarker = mMap.addMarker(new MarkerOptions()
                        .position(new LatLng(currentStation.getLat(), currentStation.getLng()))
                        .icon(BitmapDescriptorFactory.fromBitmap(bitmap)));

                // The tag holds the station code as a string, so a click on the marker can be
                // mapped back to its station.
                lastCreatedMarker.setTag("" + currentStation.getIcao());
                lastCreatedMarker.setAnchor(0.5f, 0.5f);
                stationMarkers.put(currentStation.getIcao(), lastCreatedMarker);
            }

        } catch (Exception ex) {
            LogsAndToasts.showLogE("marker_add_crash", "" + ex.getLocalizedMessage());
        }
    }

}
