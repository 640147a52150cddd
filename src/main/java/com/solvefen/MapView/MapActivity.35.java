/*
 * Loads and applies route weather for the map screen. fetchStations builds a station list from a
 * directions result, URL-encodes it and requests updated weather for those stations. It passes the
 * reply to setJsonResult, or passes the selected route's stored stations JSON when no station list
 * exists. DataParsing and AreaWeatherDataParsing write the raw JSON to the search-history row,
 * process it through dataStore off the main thread, then refresh the UI, restore the day slider
 * and re-enable route buttons. The tasks share activity fields such as counter, daySliderX/Y,
 * newSearch and lastSavedWeatherJson with the rest of the activity.
 */
package com.solvefen.MapView;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.fragment.app.FragmentActivity;
import com.solvefen.Base.Constants;
import com.solvefen.Base.MyApplication;
import com.solvefen.Base.PreferenceManager;
import com.solvefen.Database.AppDatabase;
import com.solvefen.Helpers.CustomHSV;
import com.solvefen.Helpers.TouchableWrapper;
import com.solvefen.MapView.Adapters.RouteButtonsAdapter;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.AreaWeatherInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.PlacesAdapterInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.RoutesDataInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.WayPointsInterface;
import com.solvefen.Models.MultipleRoutesModel;
import com.solvefen.Networking.APIHandler;
import com.solvefen.Networking.DataStore;
import com.solvefen.Networking.SearchModel;
import com.solvefen.Utils.LogsAndToasts;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.maps.model.DirectionsRoute;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import org.json.JSONObject;

/**
 * The activity is Serializable, and views and helpers are marked transient so they are excluded
 * from serialization, while the route list, selection index and slider flags are not.
 */
public class MapActivity extends FragmentActivity implements OnMapReadyCallback, TouchableWrapper.UpdateMapAfterUserInterection, View.OnClickListener, WayPointsInterface, PlacesAdapterInterface, RoutesDataInterface, Serializable, AreaWeatherInterface {

    /**
     * Passed unchanged, together with progressBar, to every dataStore processing call below.
     */
    int counter;
    private MyApplication globals;
    private transient ProgressBar progressBar;
    private transient CustomHSV horizontalScrollView;
    private List<MultipleRoutesModel> multipleRoutesArrayList;
    private MultipleRoutesModel selectedRouteModel;
    /**
     * Position of selectedRouteModel within multipleRoutesArrayList; DataParsing writes the
     * updated model back to this slot only when it is within the list's size.
     */
    private Integer selectedMultipleRouteArrayIndex;
    private transient RouteButtonsAdapter adapter;
    private transient View redLine;
    private transient SearchModel searchModel;
    private transient LinearLayout arrivalLayout, leaveLayout;
    private transient ImageView addStation;
    private transient PreferenceManager preferenceManager;
    private transient DataStore dataStore;
    private transient AppDatabase appDatabase;
    /**
     * Search-history row that receives the raw weather JSON; while it is null, parsing still runs
     * but nothing is written to the database.
     */
    private Integer routeDBID;
    /**
     * mannualScrollChange is set false before each programmatic slider scroll; newSearch is
     * consumed by the first posted scroll after a load.
     */
    private boolean mannualScrollChange, newSearch;
    boolean isTutorial;
    double offset;
    private boolean resetDaySlider;
    /**
     * Slider scroll offsets restored after each load; an X of 0 makes the parsing tasks reset the
     * flight start time to now.
     */
    private int daySliderX, daySliderY;
    private transient boolean freeUserRouteSelection;
    private boolean callUpdateWeatherAPI;
    /**
     * Total route distance in meters, converted to whole miles for the request's m parameter.
     */
    private long totalDist;
    /**
     * Set true immediately before the driveUpdate7 request is sent.
     */
    private boolean weatherCallInProgress;
    /**
     * The last JSON string written to the search-history row by either parsing task.
     */
    private transient String lastSavedWeatherJson;

    private class FilterDataAsyntask extends AsyncTask<Void, Void, Void> {
        DirectionsRoute route;
        boolean freeUserClick = false;

        /**
         * With this constructor freeUserClick keeps its default of false.
         */
        public FilterDataAsyntask(DirectionsRoute route) {
            this.route = route;
        }

        public FilterDataAsyntask(DirectionsRoute route, boolean freeUserClick) {
            this.route = route;
            this.freeUserClick = freeUserClick;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }
    }

    class fetchStations extends AsyncTask<String, Integer, String> {
        JSONObject result;
        String airports = "";
        String key = null;
        String endpoint = null;

        public fetchStations(JSONObject result) {
            this.result = result;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... f_url) {
            // The result is processed into the global station list only when that list is empty,
            // so a list filled earlier is reused as is.
            if (globals.getStationList() == null || globals.getStationList().isEmpty() || globals.getStationList().size() == 0) {
                dataStore.processJsonNew(result, progressBar, counter, false);
            }
            return null;
        }

        @Override
        protected void onPostExecute(String file_url) {
            // Runs on the main thread, so the loader appears before the station string is built
            // and the request is sent.
            simpleLoader(true);
            try {
                // Stations are joined with single spaces and no trailing space, e.g. A, B and C
                // give "A B C".
                for (int i = 0; i < globals.getStationList().size(); i++) {
                    airports = airports + globals.getStationList().get(i);
                    if (i < globals.getStationList().size() - 1) {
                        airports = airports + " ";
                    }
                }

                // URLEncoder turns spaces into '+', which is then rewritten to %20, so "A B C"
                // becomes "A%20B%20C".
                key = URLEncoder.encode(airports, "UTF-8").replace("+", "%20");
                // The cast drops any fraction of the converted distance, so 9.99 becomes 9.
                int i = (int) metersToMiles(totalDist);
                endpoint = "wx24api/driveUpdate7?ska=" + globals.getSim() + "&key=" + key + "&v=" + globals.getVersion() + "&o=A&c=" + globals.getSearchCountry().toLowerCase() + "&m=" + i + "&sb=" + globals.getSimBackup() + "&m=" + searchModel.getTotal_distance();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A non-empty station string triggers a network request; otherwise the selected
            // route's saved stations JSON is applied instead, flagged as not being an update.
            if (airports != null && !airports.isEmpty() && !airports.equalsIgnoreCase("")) {
                if (isInternetConnected()) {

                    LogsAndToasts.showLogI("api_calls", "driveUpdate7_called. timeStamp : " + globals.getNow());
                    weatherCallInProgress = true;
                    APIHandler.GET(endpoint, new APIHandler.APICallback() {
                        @Override
                        public void onSuccess(JSONObject result) {
                            LogsAndToasts.showLogI("api_calls", "driveUpdate7_success. timeStamp : " + globals.getNow());
                            // Cleared on every successful callback, even when the body is null.
                            callUpdateWeatherAPI = false;
                            if (result != null) {
                                // The reply is stored and applied as an update, then the current
                                // time is recorded, cast to int, as the last drive update.
                                dataStore.saveJson(result, true);
                                setJsonResult(result, true);
                                globals.setLastUpdateDrive5((int) globals.getNow());
                            }
                            else {
                                // With no usable reply, both loaders are hidden, since no parsing
                                // task will hide them.
                                simpleLoader(false);
                                fullScreenLoader(false);
                            }
                        }

                        @Override
                        public void onFail(JSONObject result) {
                            simpleLoader(false);
                            fullScreenLoader(false);
                        }
                    });
                } else {
                    LogsAndToasts.showLongToast(MapActivity.this, "Please connect to internet to update weather.");
                }
            } else {
                try {
                    // Needs selectedRouteModel to be non-null; any failure, including bad JSON, is
                    // only logged.
                    JSONObject object = new JSONObject(selectedRouteModel.getStationsJson());
                    setJsonResult(object, false);
                } catch (Exception e) {
                    LogsAndToasts.showLogE("issue", e.getLocalizedMessage());
                }

            }
        }

    }

    class DataParsing extends AsyncTask<String, Integer, String> {
        JSONObject result;
        boolean updateWeatherCall;
        String stringResult = "";

        public DataParsing(JSONObject result, boolean updateWeatherCall) {
            this.result = result;
            this.updateWeatherCall = updateWeatherCall;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            simpleLoader(true);
            // The string form is taken on the main thread before the background step reads it.
            stringResult = result.toString();
        }

        @Override
        protected String doInBackground(String... f_url) {
            if (routeDBID != null) {
                // Only fresh, non-update results are written to the database, and an empty string
                // or the literal "0" is skipped. A zero last-update time is first set to now, so
                // the row always gets a timestamp.
                if (!updateWeatherCall && stringResult != null && !stringResult.isEmpty() && !stringResult.equalsIgnoreCase("0")) {
                    lastSavedWeatherJson = stringResult;
                    if (globals.getLastUpdate() == 0)
                        globals.setLastUpdate((int) globals.getNow());
                    String updatedAt = String.valueOf(globals.getLastUpdate());
                    LogsAndToasts.showLogD("check_db_values", "json:" + lastSavedWeatherJson + "\ntimeStamp : " + updatedAt);
                    appDatabase.searchHistoryDao().updateWeatherJson(routeDBID, lastSavedWeatherJson, updatedAt);
                }
            }
            // Processing runs whether or not the JSON was saved to the database.
            dataStore.processJsonNew(result, progressBar, counter, updateWeatherCall);


            return null;
        }

        @Override
        protected void onPostExecute(String file_url) {
            updateWeatherTimer();
            // The bounds check keeps set() from throwing when the index is beyond the current
            // list; the route is then marked loaded and weather-loaded.
            if (selectedRouteModel != null && selectedMultipleRouteArrayIndex != null && multipleRoutesArrayList != null && multipleRoutesArrayList.size() > selectedMultipleRouteArrayIndex) {
                selectedRouteModel.setLoadedOnce(true);
                selectedRouteModel.setWeatherLoaded(true);
                multipleRoutesArrayList.set(selectedMultipleRouteArrayIndex, selectedRouteModel);
            }
            reInit();
            mannualScrollChange = false;
            if (daySliderX == 0) {
                globals.setFlightStarttime((int) globals.getNow());
            }
            resetDaySlider = true;
            // Posting defers the scroll to the view's message queue, after the UI changes made in
            // reInit.
            horizontalScrollView.post(new Runnable() {
                @Override
                public void run() {
                    mannualScrollChange = false;
                    int day = daySliderX;

                    // a new search nudges the slider so the scroll is applied again
                    if (newSearch) {
                        newSearch = false;
                        // With daySliderX at 300 the target becomes 302; because newSearch is
                        // cleared first, only the first load after a search gets the offset.
                        day = (daySliderX + 2);
                    }

                    horizontalScrollView.smoothScrollTo(day, daySliderY);
                }
            });
            redLine.setVisibility(View.VISIBLE);
            horizontalScrollView.setVisibility(View.VISIBLE);
            leaveLayout.setVisibility(View.VISIBLE);
            arrivalLayout.setVisibility(View.VISIBLE);
            addStation.setVisibility(View.VISIBLE);
            enableButtons();
            // The tutorial appears only while the ISTUTORIALSHOWN preference is false, and each
            // showing bumps the demo-mode counter by one.
            if (isTutorial && !preferenceManager.getPrefBoolean(Constants.ISTUTORIALSHOWN, false)) {
                globals.setDemoMode(globals.getDemoMode() + 1);
                showTutorialSlide();
            }
            // Runs only after route weather is parsed; the area task does not clear these
            // coordinates.
            clearTempCoordinates();

            if (adapter != null) {
                adapter.setEnableButtons(true);
            }
        }
    }

    /**
     * Area weather counterpart of DataParsing: it always saves non-empty JSON, since there is no
     * update flag, and parses it with processAreaJson. It also leaves the route list and temporary
     * coordinates untouched.
     */
    class AreaWeatherDataParsing extends AsyncTask<String, Integer, String> {
        JSONObject result;
        String stringResult = "";

        public AreaWeatherDataParsing(JSONObject result) {
            this.result = result;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            simpleLoader(true);
            stringResult = result.toString();
        }

        @Override
        protected String doInBackground(String... f_url) {
            if (routeDBID != null) {
                // The same empty-string and "0" checks apply as for route weather, but every
                // result qualifies, since there is no update case.
                if (stringResult != null && !stringResult.isEmpty() && !stringResult.equalsIgnoreCase("0")) {
                    lastSavedWeatherJson = stringResult;
                    if (globals.getLastUpdate() == 0)
                        globals.setLastUpdate((int) globals.getNow());
                    String updatedAt = String.valueOf(globals.getLastUpdate());
                    LogsAndToasts.showLogD("check_db_values", "json:" + lastSavedWeatherJson + "\ntimeStamp : " + updatedAt);
                    appDatabase.searchHistoryDao().updateWeatherJson(routeDBID, lastSavedWeatherJson, updatedAt);
                }
            }

            dataStore.processAreaJson(result, progressBar, counter);

            return null;
        }

        @Override
        protected void onPostExecute(String file_url) {

            updateWeatherTimer();
            // An area load ends any free-user route selection that was in progress.
            freeUserRouteSelection = false;
            reInit();
            mannualScrollChange = false;
            if (daySliderX == 0) {
                globals.setFlightStarttime((int) globals.getNow());
            }
            resetDaySlider = true;
            horizontalScrollView.post(new Runnable() {
                @Override
                public void run() {
                    mannualScrollChange = false;
                    int day = daySliderX;

                    // a new search nudges the slider so the scroll is applied again
                    if (newSearch) {
                        newSearch = false;
                        day = (daySliderX + 2);
                    }

                    horizontalScrollView.smoothScrollTo(day, daySliderY);
                }
            });
            redLine.setVisibility(View.VISIBLE);
            horizontalScrollView.setVisibility(View.VISIBLE);
            leaveLayout.setVisibility(View.VISIBLE);
            arrivalLayout.setVisibility(View.VISIBLE);
            addStation.setVisibility(View.VISIBLE);
            enableButtons();
            if (isTutorial && !preferenceManager.getPrefBoolean(Constants.ISTUTORIALSHOWN, false)) {
                globals.setDemoMode(globals.getDemoMode() + 1);
                showTutorialSlide();
            }
            // Route buttons are re-enabled only when the adapter has been created.
            if (adapter != null) {
                adapter.setEnableButtons(true);
            }
        }
    }
}
