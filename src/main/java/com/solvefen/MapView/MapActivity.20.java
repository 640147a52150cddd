/*
 * Hosts a map screen that draws a driving route and its weather station markers, swaps marker
 * icons as images arrive, and walks the user through a tooltip tutorial on a fixed demo route.
 * Shared state lives in the MyApplication object held in globals (demo mode, drive path request
 * parameters, route coordinates, subscription access) and in PreferenceManager flags such as
 * first-run, tutorial-shown and the rating counters. loadDemoDrive has to run before the tutorial
 * slides, since it sets demo mode 1 and fills the route structures the slides point at; slide 10
 * sets the mode back to 0. Lifecycle callbacks stop timers, save preferences and unregister
 * receivers, and small helpers turn views into bitmaps and a pair of endpoints into a compass
 * letter.
 */
package com.solvefen.MapView;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.widget.ViewPager2;
import com.solvefen.Base.Colors;
import com.solvefen.Base.Constants;
import com.solvefen.Base.MyApplication;
import com.solvefen.Base.PreferenceManager;
import com.solvefen.Enums.HeadingMode;
import com.solvefen.Enums.TRIPE_TYPE;
import com.solvefen.Helpers.CustomHSV;
import com.solvefen.Helpers.TouchableWrapper;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.AreaWeatherInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.PlacesAdapterInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.RoutesDataInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.WayPointsInterface;
import com.solvefen.MapView.SearchHistoryTabs.ViewPager.ViewPagerAdapter;
import com.solvefen.Models.CustomWayPointsModel;
import com.solvefen.Models.Stations;
import com.solvefen.R;
import com.solvefen.SettingsPackage.SubscriptionsNew;
import com.solvefen.ToolTip.SimpleTooltip;
import com.solvefen.Utils.LogsAndToasts;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements several callback interfaces so that map, touch, pager and adapter events all land on
 * this one activity; because it is also Serializable, the view, map and list fields are marked
 * transient and are left out of Java serialization.
 */
public class MapActivity extends FragmentActivity implements OnMapReadyCallback,
        TouchableWrapper.UpdateMapAfterUserInterection, View.OnClickListener, WayPointsInterface, PlacesAdapterInterface,
        RoutesDataInterface, Serializable, AreaWeatherInterface {

    private transient GoogleMap mMap;
    private transient PolylineOptions polylineOptionsGeoDesic;
    private transient PolylineOptions polylineOptionsGeoDesicTrans;
    private transient RelativeLayout radarLayout;
    private transient RelativeLayout mapWxLayout;
    private transient RelativeLayout tempLayout;
    private transient RelativeLayout windLayout;
    private transient ViewPager2 viewPager;
    private transient ViewPagerAdapter viewPagerAdapter;
    private transient AdView adView;
    private transient ConstraintLayout topBar;
    private transient PreferenceManager preferenceManager;
    private transient Button nextTutorial;
    private transient CustomHSV horizontalScrollView;
    private transient ImageView filters;
    private transient ImageView share;
    private transient ImageView externalMap;
    private transient ImageView addStation;
    private transient ConstraintLayout disclaimerLayout;
    /**
     * Markers currently on the map, keyed by station ICAO code; updateMarker looks up the marker
     * to restyle by that key.
     */
    private transient HashMap<String, Marker> stationMarkers;
    /**
     * Points of the drawn route in order; the demo adds one POINT station per coordinate.
     */
    private transient List<Stations> path;
    /**
     * Step distances, one per route point, with 0 for the first point as in the demo data.
     */
    private transient List<Integer> apiDistances;
    /**
     * Step coordinates as maps with "lat" and "lng" keys, kept parallel to apiDistances and stored
     * in the drive path request parameters.
     */
    private transient List<HashMap<String, Object>> apiCooords;
    private transient LatLng startCoords;
    private transient LatLng endCoords;
    private transient LatLng startCoordsTemp;
    private transient LatLng endCoordsTemp;
    /**
     * Tooltips currently shown, keyed by the index passed to showToolTip, so clearToolTipList can
     * dismiss all of them before the next slide.
     */
    private transient HashMap<Integer, SimpleTooltip> viewTooltipMap;
    private String startCity, endCity;
    /**
     * Both receivers are unregistered in onStop and onDestroy only when this is true.
     */
    private boolean settingsClicked;
    BroadcastReceiver broadcastReceiver, broadcastReceiverCountryUpdate;
    private transient List<CustomWayPointsModel> wayPoints;
    private MyApplication globals;
    /**
     * Unboxed in the rating check of hideSearchHistoryPopUp, so it has to be set before that
     * method runs.
     */
    private Boolean paidUser;
    boolean isTutorial;
    boolean isDisclaimerShowing;

    /**
     * Returns whether globals reports a connection; on false it also hides both loaders so that no
     * spinner is left running while the error shows.
     */
    private boolean isInternetConnected() {
        if (globals.haveNetworkConnection()) {
            return true;
        } else {
            fullScreenLoader(false);
            simpleLoader(false);
            // A dialog cannot be shown on an activity whose window is going away, so the error is
            // skipped while the activity is finishing.
            if (!isFinishing()) {
                errorDialog("Network connection Error", "Unable to connect to the internet.");
            }
            return false;
        }
    }

    /**
     * counter must be a valid marker index; anything past the last index is ignored. Example: with
     * 3 markers, counters 0 to 2 update an icon and 3 does nothing.
     */
    public void updateMarker(final Stations station, final Bitmap bitmapImage, final int counter) {
        // The whole update sits in a try, so any failure, such as a station whose ICAO has no
        // marker, is only logged and never reaches the caller.
        try {
            if (counter <= stationMarkers.size() - 1) {
                final BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmapImage);
                if (bitmapDescriptor != null) {
                    final Marker enrouteStation = stationMarkers.get(station.getIcao());
                    enrouteStation.setIcon(bitmapDescriptor);
                }
            }
        } catch (Exception e) {
            LogsAndToasts.showLogE("marker_update_crash", e.getLocalizedMessage() + "");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        cancelRadarTimer();
        savePreferenceValuesOnClose();
        try {
            // onDestroy repeats these unregisters after onStop has already run, and
            // unregisterReceiver throws IllegalArgumentException for a receiver that is no longer
            // registered, so each call sits in its own try and only logs.
            if (settingsClicked) {
                if (broadcastReceiver != null) {
                    this.unregisterReceiver(this.broadcastReceiver);
                }
            }
        } catch (Exception e) {
            LogsAndToasts.showLogE("issue", e.getLocalizedMessage());
        }

        try {
            if (settingsClicked) {
                // The country update receiver is registered through LocalBroadcastManager, so it
                // must be removed there rather than from the activity.
                if (broadcastReceiverCountryUpdate != null) {
                    LocalBroadcastManager.getInstance(this).unregisterReceiver(this.broadcastReceiverCountryUpdate);
                }
            }
        } catch (Exception e) {
            LogsAndToasts.showLogE("issue", e.getLocalizedMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        globals.setSearchBoxOpened(false);
        if (adView != null) {
            // The ad view is destroyed only when checkSubscrptionAccess returns 0, the same value
            // that routes the end of the tutorial to tutorialCompleteAlert.
            if (globals.checkSubscrptionAccess() == 0) {
                adView.destroy();
            }
        }


        cancelRadarTimer();
        savePreferenceValuesOnClose();
        globals.setLastRouteLoaded(false);
        if (mMap != null) {
            mMap.clear();
        }
        try {
            if (settingsClicked) {
                if (broadcastReceiver != null) {
                    this.unregisterReceiver(this.broadcastReceiver);
                }
            }
        } catch (Exception e) {
            LogsAndToasts.showLogE("issue", e.getLocalizedMessage());
        }

        try {
            if (settingsClicked) {
                if (broadcastReceiverCountryUpdate != null) {
                    LocalBroadcastManager.getInstance(this).unregisterReceiver(this.broadcastReceiverCountryUpdate);
                }
            }
        } catch (Exception e) {
            LogsAndToasts.showLogE("issue", e.getLocalizedMessage());
        }

        stopTrackingLocationService();
        stopWeatherUpdateTimer();

    }

    /**
     * Opens the store listing through a market URI when some installed app can handle it;
     * otherwise falls back to the Play in-app review flow.
     */
    private void rateAppFromPlayStore() {
        Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // queryIntentActivities returns an empty list when nothing resolves the intent, and
        // startActivity would then throw ActivityNotFoundException, hence the check.
        if (getPackageManager().queryIntentActivities(goToMarket, 0).size() > 0) {
            startActivity(goToMarket);
        } else {
            ReviewManager manager = ReviewManagerFactory.create(this);
            Task<ReviewInfo> request = manager.requestReviewFlow();
            // The review flow is two chained tasks: requestReviewFlow yields a ReviewInfo that
            // launchReviewFlow needs before it can show anything; both outcomes are only logged.
            request.addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    // We can get the ReviewInfo object
                    ReviewInfo reviewInfo = task.getResult();
                    Task<Void> flow = manager.launchReviewFlow(MapActivity.this, reviewInfo);
                    flow.addOnCompleteListener(task2 -> {
                        LogsAndToasts.showLogE("error_code", ", ans:" + String.valueOf(task.getResult()));
                    });
                } else {
                    // There was some problem, log the error code.
                    int reviewErrorCode = ((ReviewException) task.getException()).getErrorCode();
                    LogsAndToasts.showLogE("error_code", reviewErrorCode + ", issue:" + task.getException().getLocalizedMessage());
                }
            });

        }
    }

    /**
     * Loads a default ad request into adView, which must already be non-null when this is called.
     */
    private void EUAdConsent() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Returns null only if the constant fails to parse, after printing the stack trace.
     */
    private URL getAppsPrivacyPolicy() {
        URL url = null;
        try {
            url = new URL("https://company.example/privacy-policy/");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return url;
    }

    public void initializeData() {
        // LEGALFIRSTTIME is read with a default of true, so on a first run with no stored value
        // the disclaimer layout is shown and isDisclaimerShowing is set.
        if (preferenceManager.getPrefBoolean(Constants.LEGALFIRSTTIME, true)) {
            isDisclaimerShowing = true;
            // Location is fetched only when permission is already granted; the disclaimer is shown
            // either way.
            if (isLocationPermissionGranted()) {
                getCurrentLocation();
            }

            disclaimerLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a fixed demo route without any network call and puts it into the same structures a
     * real route uses: apiCooords, path, both polyline option sets and the globals drive path
     * request parameters. Demo mode 1 and isTutorial mark the tutorial as started.
     */
    private void loadDemoDrive() {
        isTutorial = true;
        globals.setDemoMode(1);
        apiCooords = new ArrayList<>();
        apiDistances = new ArrayList<>();
        List<LatLng> coordinatesList = new ArrayList<>();
        LatLng latLang1 = new LatLng(42.359573012217886, -71.05969706342084);
        LatLng latLang2 = new LatLng(42.23145612515509, -71.0233906821868);
        LatLng latLang3 = new LatLng(42.205379353836165, -71.13570399375998);
        LatLng latLang4 = new LatLng(41.944201095029705, -71.31191523543373);
        LatLng latLang5 = new LatLng(41.678608171641834, -71.47750006790214);
        LatLng latLang6 = new LatLng(41.66833740659058, -71.48737730260176);
        LatLng latLang7 = new LatLng(41.46569500677288, -71.76556831034031);
        LatLng latLang8 = new LatLng(41.37097195722161, -72.13040372173543);
        LatLng latLang9 = new LatLng(41.29020100459456, -72.49998932529707);
        LatLng latLang10 = new LatLng(41.2878122460097, -72.88439581005001);
        LatLng latLang11 = new LatLng(41.165377199649804, -73.23548992938258);
        LatLng latLang12 = new LatLng(41.040258100256324, -73.58197131976065);
        LatLng latLang13 = new LatLng(40.83700038492678, -73.82527517011044);
        LatLng latLang14 = new LatLng(40.83018011413514, -73.83352028062414);
        LatLng latLang15 = new LatLng(40.846029790118344, -73.93022497974573);
        LatLng latLang16 = new LatLng(40.868358341977, -74.00412117922775);
        LatLng latLang17 = new LatLng(40.860426127910614, -74.0118640461033);
        LatLng latLang18 = new LatLng(40.83805507980286, -74.01956936205261);
        LatLng latLang19 = new LatLng(40.82516932860016, -74.03181968117872);
        LatLng latLang20 = new LatLng(40.813814280554645, -74.05579795922522);
        LatLng latLang21 = new LatLng(40.72001273743808, -74.13521414486115);
        LatLng latLang22 = new LatLng(40.48702608793973, -74.39814807716715);
        LatLng latLang23 = new LatLng(40.221510864794254, -74.56078348554689);
        LatLng latLang24 = new LatLng(40.10240075178446, -74.72509376581878);
        LatLng latLang25 = new LatLng(39.99925414100289, -74.86000904693735);
        LatLng latLang26 = new LatLng(39.933335250243545, -74.95068732531523);
        LatLng latLang27 = new LatLng(39.936482571065426, -74.96825462090045);
        LatLng latLang28 = new LatLng(39.94303646497428, -74.97812154585915);
        LatLng latLang29 = new LatLng(39.93409272283315, -75.07794691135126);
        LatLng latLang30 = new LatLng(39.940695147961364, -75.09853219499313);
        LatLng latLang31 = new LatLng(39.948360985144966, -75.1185441564579);
        LatLng latLang32 = new LatLng(39.95526297949254, -75.14743624142078);
        LatLng latLang33 = new LatLng(39.95804476551711, -75.16292013115314);
        LatLng latLang34 = new LatLng(39.952606000006206, -75.16528332493391);

        // The 34 points keep their order; every list built below follows it, so index i refers to
        // the same point in each list.
        LatLng[] listItems = new LatLng[]{latLang1, latLang2, latLang3, latLang4, latLang5, latLang6, latLang7,
                latLang8, latLang9, latLang10, latLang11, latLang12, latLang13, latLang14, latLang15, latLang16, latLang17,
                latLang18, latLang19, latLang20, latLang21, latLang22, latLang23, latLang24, latLang25, latLang26, latLang27,
                latLang28, latLang29, latLang30, latLang31, latLang32, latLang33, latLang34};
        path = new ArrayList<>();
        polylineOptionsGeoDesic = new PolylineOptions();
        polylineOptionsGeoDesicTrans = new PolylineOptions();

        // Each point goes into five places at once: the request coordinate maps, a POINT station
        // in path, both polyline option sets, and the coordinate list handed to globals.
        for (LatLng latLng : listItems) {

            HashMap<String, Object> coordinates = new HashMap<>();
            coordinates.put("lat", latLng.latitude);
            coordinates.put("lng", latLng.longitude);
            apiCooords.add(coordinates);

            Stations station = new Stations();
            station.setLat(latLng.latitude);
            station.setLng(latLng.longitude);
            station.setType(TRIPE_TYPE.POINT);

            path.add(station);
            polylineOptionsGeoDesic.add(new LatLng(latLng.latitude, latLng.longitude));
            polylineOptionsGeoDesicTrans.add(new LatLng(latLng.latitude, latLng.longitude));
            coordinatesList.add(latLng);
        }
        // One value per point, 34 in all, with 0 for the first point since no step leads to it.
        int[] meters = new int[]{0, 14542, 9715, 32469, 32550, 1406, 32325, 32263, 32213, 32201, 32426, 32252, 30484,
                1028, 8343,
                6705, 1096, 2567, 1765, 2383, 12388, 34126, 32559, 19257, 16238, 10657, 1541, 1113, 8589, 1906, 1910,
                2585, 1358, 636
        };

        double totalDuration = 21255;
        // Summing the array gives 483596, stored as the string "483596"; totalDuration is a
        // double, so String.valueOf writes "21255.0".
        int totalDistance = 0;
        for (int m : meters) {
            apiDistances.add(m);
            totalDistance = totalDistance + m;
        }
        globals.getDrivePathRequestParameters().put("step_distance", apiDistances);
        // Step durations are an empty list for the demo; only the totals are given.
        globals.getDrivePathRequestParameters().put("step_duration", new ArrayList<>());
        globals.getDrivePathRequestParameters().put("total_distance", String.valueOf(totalDistance));
        globals.getDrivePathRequestParameters().put("total_duration", String.valueOf(totalDuration));
        globals.getDrivePathRequestParameters().put("drive_route", HeadingMode.route);
        globals.getDrivePathRequestParameters().put("step_coordinates", apiCooords);
        // The demo route is stored with is_editable set to "no".
        globals.getDrivePathRequestParameters().put("is_editable", "no");
        globals.setCoordinatesOfDrivePath(new ArrayList<>());
        globals.setCoordinatesOfDrivePath(coordinatesList);
        startCity = "Boston, MA";
        endCity = "Philadelphia";
        // recenter and updateFlightPath1 come last so that they see the finished lists, polylines,
        // city names and request parameters.
        recenter();
        updateFlightPath1();

    }

    /**
     * Dismisses every tooltip currently shown and then empties the map, so each slide starts
     * without leftover tooltips from the previous one.
     */
    private void clearToolTipList() {
        if (viewTooltipMap != null) {
            for (Map.Entry<Integer, SimpleTooltip> entry : viewTooltipMap.entrySet()) {
                viewTooltipMap.get(entry.getKey()).dismiss();
            }
        }
        viewTooltipMap.clear();
    }

    /**
     * Tooltips are built without animation and are not dismissed by an outside touch, so they stay
     * up until clearToolTipList removes them; index is the key stored in viewTooltipMap.
     */
    private void showToolTip(View anchorView, String text, int gravity, int bgColor, boolean showArrow, int index) {
        SimpleTooltip tooltip = new SimpleTooltip.Builder(this)
                .anchorView(anchorView).text(text)
                .highlightShape(-1)
                .arrowHeight(30)
                .arrowWidth(40)
                .gravity(gravity)
                .backgroundColor(bgColor)
                .animated(false)
                .textColor(Color.BLACK)
                .arrowColor(bgColor).transparentOverlay(true)
                .dismissOnOutsideTouch(false)
                .showArrow(showArrow).build();
        tooltip.show();
        viewTooltipMap.put(index, tooltip);
    }

    /**
     * Shows the tooltips for the current demo mode: modes 2 to 9 each point at one control, except
     * mode 4, which shows three at once, and mode 10 ends the tutorial. Mode 1, which
     * loadDemoDrive sets, and any other value match no case and change nothing.
     */
    private void showTutorialSlide() {
        switch (globals.getDemoMode()) {

            case 2:
                clearToolTipList();
                // The next-tutorial button becomes visible at slide 2 and stays visible until
                // slide 10 hides it.
                nextTutorial.setVisibility(View.VISIBLE);
                int gravity = Gravity.BOTTOM;
                String tip2 = "Each dot along the route represents a weather location." +
                        "  Blue for blue skies and grey for overcast." +
                        "The forecast is shown when you are expected to be at that location.";
                showToolTip(topBar, tip2, gravity, Colors.ORANGE1, false, 0);
                break;
            case 3:
                clearToolTipList();
                String tip3 = "Interactive Time Slider\n\n" +
                        " Swipe left and right to see the forecast change based on your departure time.\n\n TRY IT NOW";
                int gravity3 = Gravity.TOP;
                showToolTip(horizontalScrollView, tip3, gravity3, Colors.ORANGE1, true, 1);
                break;

            case 4:
                clearToolTipList();
                String tip4;
                int gravity4 = Gravity.START;

                // One tooltip per map layer control under indexes 2, 3 and 4, all tracked so the
                // next slide can dismiss all three together.
                tip4 = "Tap Icon - Show Temperatures.";
                showToolTip(tempLayout, tip4, gravity4, Colors.ORANGE1, true, 2);
                tip4 = "Tap Icon - Show Winds";
                showToolTip(windLayout, tip4, gravity4, Colors.ORANGE1, true, 3);
                tip4 = "Show Current Radar";
                showToolTip(radarLayout, tip4, gravity4, Colors.ORANGE1, true, 4);
                break;
            case 5:
                clearToolTipList();

                int gravity5 = Gravity.START;
                String tip5;
                tip5 = "Show Weather Conditions";
                showToolTip(mapWxLayout, tip5, gravity5, Colors.ORANGE1, true, 5);
                break;
            case 6:
                clearToolTipList();
                int gravity6 = Gravity.TOP;
                String tip6 = "Send your route to Google Maps";
                showToolTip(externalMap, tip6, gravity6, Colors.ORANGE1, true, 6);
                break;
            case 7:
                clearToolTipList();
                int gravity7 = Gravity.TOP;
                String tip7 = "Set visibility of Chance and Likely weather conditions";
                showToolTip(filters, tip7, gravity7, Colors.ORANGE1, true, 7);
                break;
            case 8:
                clearToolTipList();
                int gravity8 = Gravity.TOP;
                String tip8 = "Share screen or post it on social media";
                showToolTip(share, tip8, gravity8, Colors.ORANGE1, true, 8);
                break;
            case 9:
                clearToolTipList();
                int gravit9 = Gravity.BOTTOM;
                String tip9 = "Start Your Search Here";
                showToolTip(addStation, tip9, gravit9, Colors.ORANGE1, true, 9);
                break;

            case 10:
                clearToolTipList();
                nextTutorial.setVisibility(View.GONE);
                // Resetting demo mode to 0 and saving ISTUTORIALSHOWN ends the tutorial, so later
                // calls match no case.
                globals.setDemoMode(0);
                preferenceManager.savePrefBoolean(Constants.ISTUTORIALSHOWN, true);
                // Access level 0 gets the upgrade dialog first; any other level goes straight to
                // the add station popup.
                if (globals.checkSubscrptionAccess() == 0) {
                    tutorialCompleteAlert();
                } else {
                    showAddNewStationPopup();
                }
                break;
        }
    }

    /**
     * Offers two choices once the tutorial ends: upgradeNow opens SubscriptionsNew, and
     * useFreeVersion continues to the add station popup, the same step subscribers reach directly.
     * Both handlers dismiss the dialog first so it is not left over the next screen.
     */
    private void tutorialCompleteAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(MapActivity.this);
        View subcsView = getLayoutInflater().inflate(R.layout.tutorialcomplete, null);
        alertDialog.setView(subcsView);
        AlertDialog dialog = alertDialog.create();
        TextView upgradeNow = subcsView.findViewById(R.id.upgradeNow);
        upgradeNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intentSubs = new Intent(MapActivity.this, SubscriptionsNew.class);
                startActivity(intentSubs);
            }
        });


        TextView useFreeVersion = subcsView.findViewById(R.id.useFreeVersion);
        useFreeVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                showAddNewStationPopup();

            }
        });


        dialog.show();


    }


    /**
     * Only hides the soft keyboard.
     */
    private void hideAddStationPopUp() {
        Constants.hideKeyboard(MapActivity.this);

    }

    /**
     * Tears down the search history pager, hides the search box and then decides whether to ask
     * for a rating.
     */
    private void hideSearchHistoryPopUp() {


        Constants.hideKeyboard(MapActivity.this);
        if (viewPager != null) {
            viewPager.setSaveFromParentEnabled(false);
            if (viewPagerAdapter != null) {
                // The adapter's stack is cleared and the adapter detached from the pager before
                // the field is set to null, so nothing in this activity can reach the old adapter
                // afterwards.
                viewPagerAdapter.clearStack();
                removeAdapterFromPager();
                viewPagerAdapter.notifyDataSetChanged();
                viewPagerAdapter = null;
            }
        }

        searchBoxVisibility(false);

        // checking app rating status
        boolean ratingStatus = preferenceManager.getPrefBoolean(Constants.RATE_STATUS, false);
        int searchCounter = preferenceManager.getPrefInt(Constants.SEARCHCOUNTER, 0);
        int thresholdPaid = preferenceManager.getPrefInt(Constants.PAID_USER_RATING_THRESHOLD, 5);
        // Both thresholds come from preferences, with defaults of 5 searches for paid users and 15
        // for free users.
        int thresholdFree = preferenceManager.getPrefInt(Constants.FREE_USER_RATING_THRESHOLD, 15);
        boolean showRatingDialogBox = false;
        // Once RATE_STATUS is true no prompt is shown again. Because && binds tighter than ||, the
        // test reads as paid and at its threshold, or free and at its own. Example with the
        // defaults: a free user with 12 searches gets no prompt, a paid user with 5 does.
        if (!ratingStatus) {
            showRatingDialogBox = paidUser && searchCounter >= thresholdPaid
                    || !paidUser && searchCounter >= thresholdFree;

        }

        if (showRatingDialogBox) {

            localRatingPopup();
        }
    }

    /**
     * Drops only the temporary endpoints; startCoords and endCoords are left as they are.
     */
    private void clearTempCoordinates() {
        endCoordsTemp = null;
        startCoordsTemp = null;
    }


    @Override
    public void removeWayPoint(int pos) {
        wayPoints.remove(pos);
        Constants.hideKeyboard(MapActivity.this);
    }


    /**
     * Splits seconds into whole hours and leftover minutes, truncating both. Example: 21255
     * seconds gives 5 hours, leaving 3255 seconds, which is 54 minutes, so "05:54". Hours of 100
     * or more print all their digits.
     */
    public String getHoursAndMin(double seconds) {
        int hours = (int) (seconds / 3600.0);
        int mins = (int) (seconds % 3600.0 / 60.0);
        return String.format("%02d:%02d", hours, mins);
    }

    /**
     * Measures the view with no constraints so it takes its natural size, lays it out at that size
     * and draws it into an ARGB_8888 bitmap of the same size; a view that measures zero in either
     * dimension makes createBitmap throw.
     */
    private Bitmap getMarkerBitmapFromView(View customMarkerView) {
        customMarkerView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        customMarkerView.layout(0, 0, customMarkerView.getMeasuredWidth(), customMarkerView.getMeasuredHeight());
        customMarkerView.buildDrawingCache();
        Bitmap returnedBitmap = Bitmap.createBitmap(customMarkerView.getMeasuredWidth(), customMarkerView.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_IN);
        Drawable drawable = customMarkerView.getBackground();
        if (drawable != null)
            drawable.draw(canvas);
        customMarkerView.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Unlike getMarkerBitmapFromView, lays the view out to the full screen size taken from the
     * display metrics; a non-null context must be an Activity for the cast, and a null context
     * returns null.
     */
    public static Bitmap createDrawableFromView(Context context, View view) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (context != null) {
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
            view.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
            view.buildDrawingCache();
            Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);

            return bitmap;
        } else {
            return null;
        }

    }

    /**
     * Reduces the trip to one compass letter using the larger of the two coordinate differences,
     * each computed as start minus end. Example: start (42.36, -71.06) and end (39.95, -75.17)
     * give 2.41 in latitude and 4.11 in longitude, so longitude wins and its positive sign means
     * the end lies to the west: "W".
     */
    private String findDirection() {
        String direction = "";
        try {
            // An empty string is returned when either endpoint is null.
            if (startCoords != null && endCoords != null) {
                double longDifference = startCoords.longitude - endCoords.longitude;
                double latDifference = startCoords.latitude - endCoords.latitude;
                // Equal magnitudes take the longitude branch, so identical endpoints return "E".
                if (Math.abs(latDifference) > Math.abs(longDifference)) {
                    if (latDifference > 0) {
                        direction = "S";
                    } else {
                        direction = "N";
                    }
                } else {
                    if (longDifference > 0) {
                        direction = "W";

                    } else {
                        direction = "E";
                    }
                }
            }
        } catch (Exception e) {
            direction = "";
        }

        return direction;

    }


}
