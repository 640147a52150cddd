/*
 * Hosts the map screen and keeps the editing state for stop points and way points of the route
 * selected among several alternatives. removeStopLayout either only swaps the stop controls for
 * the cancel controls, or it fully removes the point under edit. A full removal drops the point's
 * wait time from the shared application object, writes the trimmed lists back into the selected
 * route, and starts FilterDataAsyntask to recompute the route. On first launch, checkCountry picks
 * a search country from the mobile network or asks the user through a dialog. Every choice saves
 * locale and country preferences, sets the search country on the application object, and starts
 * GetJson, which parses the cities JSON off the main thread and then starts the radar image
 * download.
 */
package com.solvefen.MapView;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.AsyncTask;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.solvefen.Base.Constants;
import com.solvefen.Base.MyApplication;
import com.solvefen.Base.PreferenceManager;
import com.solvefen.Helpers.DialogManager;
import com.solvefen.Helpers.TouchableWrapper;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.AreaWeatherInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.PlacesAdapterInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.RoutesDataInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.WayPointsInterface;
import com.solvefen.Models.CustomStopPointsModel;
import com.solvefen.Models.CustomWayPointsModel;
import com.solvefen.Models.MultipleRoutesModel;
import com.solvefen.Networking.RadarImageLoader;
import com.solvefen.R;
import com.solvefen.Utils.LogsAndToasts;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Marker;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Because the class is Serializable, Java serialization skips the transient fields and writes the
 * rest, such as globals, the edited point models and the flags declared without transient.
 */
public class MapActivity extends FragmentActivity implements OnMapReadyCallback, TouchableWrapper.UpdateMapAfterUserInterection, View.OnClickListener, WayPointsInterface, PlacesAdapterInterface, RoutesDataInterface, Serializable, AreaWeatherInterface {


    /**
     * Shared application object that supplies wait times, the default wait time and the cities
     * JSON, and receives the chosen search country.
     */
    private MyApplication globals;
    private transient PreferenceManager preferenceManager;
    private transient GoogleMap mMap;
    private transient Marker draggableMarker;
    /**
     * The way or stop point picked for editing; when set, removeStopLayout removes exactly this
     * object, checking the stop point first and nulling both afterwards, and when both are null
     * the point is found by currentWaitPointIndex instead.
     */
    private CustomWayPointsModel waypointToBeEdited;
    private CustomStopPointsModel stoppointToBeEdited;
    private transient TextView summaryviewSave;
    private transient RelativeLayout stopPointLayout;
    private transient RelativeLayout stopCancelLayout;
    private transient RelativeLayout verticalScrollViewLayout;
    private transient TextView verticalArriveTime;
    private transient TextView verticalLeaveTime;
    private transient ScrollView verticalScrollView;
    /**
     * Working copies of the route's points; when one is null or empty, removal falls back to the
     * matching list held by selectedRouteModel.
     */
    private transient List<CustomWayPointsModel> wayPoints;
    private transient List<CustomStopPointsModel> stopPoints;
    private transient Marker draggableMarkerCircle;
    /**
     * Parallel arrays in which the same index gives a country's code and its saved name; indices 0
     * to 3 are read below, so both need four entries for the four-button dialog.
     */
    private transient String[] countries;
    private transient String[] countrycodes;

    /**
     * When true, removeStopLayout calls summaryView(true) after either mode.
     */
    private transient boolean isSummaryViewOpened;
    /**
     * Cleared at the end of a full removal, just before the route is filtered again.
     */
    private boolean removeStopFlag;

    /**
     * onPreExecute and onPostExecute run on the main thread around the simpleLoader(true) and
     * simpleLoader(false) calls, while doInBackground runs on the thread pool executor each caller
     * starts it on; every country choice launches a new instance.
     */
    private class GetJson extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            simpleLoader(true);
        }

        @Override
        protected Void doInBackground(Void... params) {

            // A JSONException is only logged, so setCitiesJson is skipped and any array stored
            // earlier stays; onPostExecute still runs.
            try {
                globals.setCitiesJson(new JSONArray(globals.loadJSONFromAsset()));
            } catch (JSONException e) {
                LogsAndToasts.showLogE("issue", e.getLocalizedMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            // The radar download starts only after parsing has ended, whether or not it succeeded.
            RadarImageLoader radarImageLoader = new RadarImageLoader(MapActivity.this, globals);
            radarImageLoader.downloadImagesWithTimeStamp();
            simpleLoader(false);
        }
    }

    /**
     * With true, only the stop controls are swapped for the cancel controls before the shared tail
     * runs; with false the point under edit is fully removed, and draggableMarker,
     * draggableMarkerCircle, selectedRouteModel and selectedMultipleRouteArrayIndex must then be
     * non-null, since each is dereferenced or unboxed without a check.
     */
    private void removeStopLayout(boolean showGO_Button) {

        if (showGO_Button) {

            stopCancelLayout.setVisibility(View.VISIBLE);
            stopPointLayout.setVisibility(View.GONE);

        } else {


            // Clears every overlay from the map before the slider times are reset; skipped when no
            // map has been assigned.
            if (mMap != null) {
                mMap.clear();
            }

            verticalArriveTime.setText("A  " + "--:--");
            verticalLeaveTime.setText("L  " + "--:--");
            changeInMarkerVisibility = true;
            stopCancelLayout.setVisibility(View.GONE);
            stopPointLayout.setVisibility(View.VISIBLE);

            draggableMarker.remove();
            draggableMarkerCircle.remove();
            // The wait-time map is keyed by wait point index: index 3 with {1: 0.5, 3: 1.0} leaves
            // {1: 0.5}. The key is handed to setKeyToBeRemoved even when absent, and the same map
            // instance is set back.
            HashMap<Integer, Double> stopTimes = globals.getWaitTimes();
            globals.setKeyToBeRemoved(currentWaitPointIndex);
            if (stopTimes != null && !stopTimes.isEmpty()) {
                if (stopTimes.containsKey(currentWaitPointIndex)) {
                    stopTimes.remove(currentWaitPointIndex);
                }
            }
            globals.setWaitTimes(stopTimes);

            // An edited stop point wins over an edited way point and only that one list is
            // touched; the activity's list is used when it holds anything, otherwise the route
            // model's own list.
            if (stoppointToBeEdited != null) {

                if (stopPoints != null && !stopPoints.isEmpty()) {
                    stopPoints.remove(stoppointToBeEdited);
                } else {

                    if (selectedRouteModel != null && selectedRouteModel.getCustomStopPoints() != null &&
                            !selectedRouteModel.getCustomStopPoints().isEmpty()) {

                        selectedRouteModel.getCustomStopPoints().remove(stoppointToBeEdited);
                    }
                }

            } else if (waypointToBeEdited != null) {

                if (wayPoints != null && !wayPoints.isEmpty()) {
                    wayPoints.remove(waypointToBeEdited);
                } else {

                    if (selectedRouteModel != null && selectedRouteModel.getCustomWayPoints() != null &&
                            !selectedRouteModel.getCustomWayPoints().isEmpty()) {

                        selectedRouteModel.getCustomWayPoints().remove(waypointToBeEdited);
                    }
                }
            } else {

                // No point is being edited: remove the stop and way points at the current wait index
                if (stopPoints != null && !stopPoints.isEmpty()) {

                    // Removes only the first stop point whose index matches and breaks at once, so
                    // the loop never reads the shifted list; a duplicate index would leave later
                    // matches in place.
                    for (int i = 0; i < stopPoints.size(); i++) {

                        CustomStopPointsModel stopPointsModel = stopPoints.get(i);

                        if (stopPointsModel.getIndex() == currentWaitPointIndex) {

                            stopPoints.remove(stopPointsModel);
                            break;
                        }
                    }

                } else {
                    if (selectedRouteModel != null && selectedRouteModel.getCustomStopPoints() != null &&
                            !selectedRouteModel.getCustomStopPoints().isEmpty()) {

                        for (int i = 0; i < selectedRouteModel.getCustomStopPoints().size(); i++) {

                            CustomStopPointsModel stopPointsModel = (CustomStopPointsModel) selectedRouteModel.getCustomStopPoints().get(i);

                            if (stopPointsModel.getIndex() == currentWaitPointIndex) {

                                selectedRouteModel.getCustomStopPoints().remove(stopPointsModel);
                                break;
                            }
                        }
                    }
                }

                // Runs after the stop-point search rather than instead of it, so one index can
                // remove both a stop point and a way point.
                if (wayPoints != null && !wayPoints.isEmpty()) {

                    for (int i = 0; i < wayPoints.size(); i++) {

                        CustomWayPointsModel wayPointsModel = wayPoints.get(i);

                        if (wayPointsModel.getIndex() == currentWaitPointIndex) {

                            wayPoints.remove(wayPointsModel);
                            break;
                        }
                    }

                } else {
                    if (selectedRouteModel != null && selectedRouteModel.getCustomWayPoints() != null &&
                            !selectedRouteModel.getCustomWayPoints().isEmpty()) {

                        for (int i = 0; i < selectedRouteModel.getCustomWayPoints().size(); i++) {

                            CustomWayPointsModel wayPointsModel = (CustomWayPointsModel) selectedRouteModel.getCustomWayPoints().get(i);

                            if (wayPointsModel.getIndex() == currentWaitPointIndex) {

                                selectedRouteModel.getCustomWayPoints().remove(wayPointsModel);
                                break;
                            }
                        }
                    }
                }
            }

            // Stores the activity's lists on the route and puts the route back at
            // selectedMultipleRouteArrayIndex, so multipleRoutesArrayList reflects the removal.
            selectedRouteModel.setCustomStopPoints(stopPoints);
            selectedRouteModel.setCustomWayPoints(wayPoints);
            multipleRoutesArrayList.set(selectedMultipleRouteArrayIndex, selectedRouteModel);

            // Resets the edit target so the next edit starts with no point chosen.
            waypointToBeEdited = null;
            stoppointToBeEdited = null;
            verticalSliderMoving = false;
            verticalScrollViewLayout.setVisibility(View.GONE);
            addPlusVisible = true;
            // Scrolls the slider to the default wait time at 180 per unit, so a default of 2.0
            // gives y = 360.
            verticalScrollView.smoothScrollTo(0, (int) (globals.getDefaultWaitTime() * 180D));


            currentMarkerIndex = null;
            draggablethread = false;
            removeStationMarkers();

            simpleLoader(false);

            removeStopFlag = false;
            // Recomputes from the selected route's directions on the thread pool, so it can run
            // alongside a GetJson task instead of queuing behind it.
            new FilterDataAsyntask(selectedRouteModel.getDirectionsRoute()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        // Shared tail for both modes: reopens the summary if it was open, refreshes, then shows
        // the save control while the selected route still has stop points (calling only when it is
        // GONE or INVISIBLE) and hides it otherwise.
        if (isSummaryViewOpened) {
            summaryView(true);
        }
        refreshView(true);

        if (selectedRouteModel != null && selectedRouteModel.getCustomStopPoints() != null && !selectedRouteModel.getCustomStopPoints().isEmpty()) {

            if (summaryviewSave.getVisibility() == View.GONE || summaryviewSave.getVisibility() == View.INVISIBLE) {
                summaryViewSaveVisible(true);
            }
        } else {

            summaryViewSaveVisible(false);
        }
    }

    /**
     * Does nothing once FIRST_COUNTRY_CHECK is true; the flag is saved after every branch,
     * including the dialog branch before the user answers, so the check runs once.
     */
    private void checkCountry() {

        preferenceManager.getPrefString(Constants.SAVED_COUNTRY, "NONE");

        Boolean isFirstCountryCheck = preferenceManager.getPrefBoolean("FIRST_COUNTRY_CHECK", false);

        if (!isFirstCountryCheck) {

            String countryName;
            String countryCode;

            // Pick the country from the mobile network, otherwise ask the user
            TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
            // Matching ignores case, so "GB", "gb" and "uk" take the same branch; any unmatched
            // value opens the four-button dialog.
            String countryCodeValue = tm.getNetworkCountryIso();

            if (countryCodeValue.equalsIgnoreCase("united kingdom")
                    || countryCodeValue.equalsIgnoreCase("gb")
                    || countryCodeValue.equalsIgnoreCase("uk")) {

                // The GB/UK branch uses entry 1 of countrycodes and countries, the same index as
                // the UK button.
                countryCode = countrycodes[1];
                Locale locale = new Locale(countryCode);
                // Sets the process-wide default Locale, which later Locale-dependent formatting in
                // the process picks up.
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.setLocale(locale);
                createConfigurationContext(config);

                countryName = countries[1];

                // Both preferences and the search country are recorded before GetJson starts.
                preferenceManager.savePrefString(Constants.SAVED_LOCALE, countryCode);
                preferenceManager.savePrefString(Constants.SAVED_COUNTRY, countryName);
                globals.setSearchCountry(countryCode);

                new GetJson().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            } else if (countryCodeValue.equalsIgnoreCase("united states")
                    || countryCodeValue.equalsIgnoreCase("us")) {

                // The US branch uses entry 0, the same index as the US button.
                countryCode = countrycodes[0];
                Locale locale = new Locale(countryCode);
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.setLocale(locale);
                createConfigurationContext(config);

                countryName = countries[0];

                preferenceManager.savePrefString(Constants.SAVED_LOCALE, countryCode);
                preferenceManager.savePrefString(Constants.SAVED_COUNTRY, countryName);
                globals.setSearchCountry(countryCode);

                new GetJson().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            } else if (countryCodeValue.equalsIgnoreCase("canada")
                    || countryCodeValue.equalsIgnoreCase("ca")) {

                // The Canada branch uses entry 2, the same index as the CA button.
                countryCode = countrycodes[2];
                Locale locale = new Locale(countryCode);
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.setLocale(locale);
                createConfigurationContext(config);

                countryName = countries[2];

                preferenceManager.savePrefString(Constants.SAVED_LOCALE, countryCode);
                preferenceManager.savePrefString(Constants.SAVED_COUNTRY, countryName);
                globals.setSearchCountry(countryCode);

                new GetJson().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            } else {
                chooseCountryPopupWithCanada();
            }

            preferenceManager.savePrefBoolean("FIRST_COUNTRY_CHECK", true);
        }
    }

    /**
     * Two-choice variant in which the yes button selects entry 1 and the no button entry 0; each
     * does the same save, GetJson start and COUNTRY_UPDATED_BROADCAST flag as the four-button
     * dialog before dismissing.
     */
    private void chooseCountryPopup() {

        final DialogManager dialogManager = new DialogManager(MapActivity.this);

        // The listener is attached before the dialog is shown, so either button press is handled.
        dialogManager.setCustomButtonListener(new DialogManager.ButtonListener() {
            @Override
            public void yesButtonListener() {

                String countryCode = countrycodes[1];
                Locale locale = new Locale(countryCode);
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.setLocale(locale);
                createConfigurationContext(config);

                String countryName = countries[1];

                preferenceManager.savePrefString(Constants.SAVED_LOCALE, countryCode);
                preferenceManager.savePrefString(Constants.SAVED_COUNTRY, countryName);
                globals.setSearchCountry(countryCode);

                new GetJson().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                preferenceManager.savePrefBoolean("COUNTRY_UPDATED_BROADCAST", true);
                dialogManager.dismissDialog();
            }

            @Override
            public void noButtonListener() {

                String countryCode = countrycodes[0];
                Locale locale = new Locale(countryCode);
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.setLocale(locale);
                createConfigurationContext(config);

                String countryName = countries[0];

                preferenceManager.savePrefString(Constants.SAVED_LOCALE, countryCode);
                preferenceManager.savePrefString(Constants.SAVED_COUNTRY, countryName);
                globals.setSearchCountry(countryCode);

                new GetJson().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                preferenceManager.savePrefBoolean("COUNTRY_UPDATED_BROADCAST", true);
                dialogManager.dismissDialog();
            }
        });

        // Showing a dialog for a finishing activity fails with a bad window token, so the dialog
        // is skipped then.
        if (!isFinishing()) {

            dialogManager.showAlertDialog("Alert", "This app only displays weather for the US and UK.  Please select country.", "US", "UK", 2, MapActivity.this);
        }
    }

    /**
     * Non-cancelable dialog whose four buttons map to indices 0 to 3 of countrycodes and
     * countries; picking one is the only way to close it, and each pick sets
     * COUNTRY_UPDATED_BROADCAST to true.
     */
    public void chooseCountryPopupWithCanada() {

        final Dialog countriesdialog = new Dialog(this);
        countriesdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        countriesdialog.setCancelable(false);
        countriesdialog.setContentView(R.layout.countries_buttons_popup);

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Dialog width is the screen width minus 100 pixels, so 1080 becomes 980.
        int width = size.x - 100;

        WindowManager.LayoutParams parms = new WindowManager.LayoutParams();
        // Copies the current window attributes first so that only the width changes.
        parms.copyFrom(countriesdialog.getWindow().getAttributes());
        parms.width = width;
        countriesdialog.getWindow().setAttributes(parms);

        Button usBtn = (Button) countriesdialog.findViewById(R.id.usBtn);
        Button ukBtn = (Button) countriesdialog.findViewById(R.id.ukBtn);
        Button caBtn = (Button) countriesdialog.findViewById(R.id.caBtn);
        Button causBtn = (Button) countriesdialog.findViewById(R.id.causBtn);


        usBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String countryCode = countrycodes[0];
                Locale locale = new Locale(countryCode);
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.setLocale(locale);
                createConfigurationContext(config);

                String countryName = countries[0];

                preferenceManager.savePrefString(Constants.SAVED_LOCALE, countryCode);
                preferenceManager.savePrefString(Constants.SAVED_COUNTRY, countryName);
                globals.setSearchCountry(countryCode);

                new GetJson().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                preferenceManager.savePrefBoolean("COUNTRY_UPDATED_BROADCAST", true);
                countriesdialog.dismiss();
            }
        });
        ukBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String countryCode = countrycodes[1];
                Locale locale = new Locale(countryCode);
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.setLocale(locale);
                createConfigurationContext(config);

                String countryName = countries[1];

                preferenceManager.savePrefString(Constants.SAVED_LOCALE, countryCode);
                preferenceManager.savePrefString(Constants.SAVED_COUNTRY, countryName);
                globals.setSearchCountry(countryCode);

                new GetJson().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                preferenceManager.savePrefBoolean("COUNTRY_UPDATED_BROADCAST", true);
                countriesdialog.dismiss();
            }
        });
        caBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String countryCode = countrycodes[2];
                // For this button the default Locale is built from "US", while countrycodes[2] is
                // what gets saved and set as the search country.
                Locale locale = new Locale("US");
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.setLocale(locale);
                createConfigurationContext(config);

                String countryName = countries[2];

                preferenceManager.savePrefString(Constants.SAVED_LOCALE, countryCode);
                preferenceManager.savePrefString(Constants.SAVED_COUNTRY, countryName);
                globals.setSearchCountry(countryCode);

                new GetJson().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                preferenceManager.savePrefBoolean("COUNTRY_UPDATED_BROADCAST", true);
                countriesdialog.dismiss();
            }
        });
        causBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Entry 3 can be chosen only from this dialog; the network check never selects it.
                String countryCode = countrycodes[3];
                Locale locale = new Locale(countryCode);
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.setLocale(locale);
                createConfigurationContext(config);

                String countryName = countries[3];

                preferenceManager.savePrefString(Constants.SAVED_LOCALE, countryCode);
                preferenceManager.savePrefString(Constants.SAVED_COUNTRY, countryName);
                globals.setSearchCountry(countryCode);

                new GetJson().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                preferenceManager.savePrefBoolean("COUNTRY_UPDATED_BROADCAST", true);
                countriesdialog.dismiss();
            }
        });

        countriesdialog.show();
    }

    /**
     * Set to false at the end of a full removal.
     */
    private boolean draggablethread;

    /**
     * Set to false when the vertical slider is hidden during removal.
     */
    private boolean verticalSliderMoving;
    /**
     * Package-private flags that a full removal sets to true.
     */
    boolean addPlusVisible;
    boolean changeInMarkerVisibility;

    /**
     * Nullable marker index, set to null once the point is removed.
     */
    private Integer currentMarkerIndex;

    double width;

    /**
     * Index of the wait point under edit, used as the key in the wait-time map and matched against
     * getIndex() when no point object is set.
     */
    int currentWaitPointIndex;

    /**
     * Alternative routes; the selected one is written back at selectedMultipleRouteArrayIndex
     * after edits.
     */
    private List<MultipleRoutesModel> multipleRoutesArrayList;
    private MultipleRoutesModel selectedRouteModel;

    /**
     * Boxed index that List.set unboxes during a full removal, so it must be set before one runs.
     */
    private Integer selectedMultipleRouteArrayIndex;

}
