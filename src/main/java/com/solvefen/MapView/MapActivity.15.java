/*
 * Drives a map screen that the search and history tab fragments call back into, through several
 * listener interfaces, to reset weather and route state, pass way points and stop points, and open
 * a chosen tab. Route selection runs through multipleRoutesArrayList: the model flagged selected
 * gives the path name, which is stored in the background for paid users with a database id, and
 * its directions route goes to FilterDataAsyntask. The two loader methods flip
 * weatherCallInProgress and enable or disable the activity together. Radar frames are listed per
 * search country, sorted, then cycled by a Handler loop onto a ground overlay. Most view fields
 * are transient because the class is Serializable.
 */
package com.solvefen.MapView;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.bumptech.glide.Glide;
import com.solvefen.Base.MyApplication;
import com.solvefen.Base.PreferenceManager;
import com.solvefen.Enums.UserActivityType;
import com.solvefen.Helpers.CustomHSV;
import com.solvefen.Helpers.TouchableWrapper;
import com.solvefen.MapView.Adapters.RouteButtonsAdapter;
import com.solvefen.MapView.SearchHistoryTabs.Enum.FragmentName;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.AreaWeatherInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.PlacesAdapterInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.RoutesDataInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.WayPointsInterface;
import com.solvefen.MapView.SearchHistoryTabs.ViewModel.FragmentsListViewModel;
import com.solvefen.MapView.SearchHistoryTabs.ViewPager.ViewPagerAdapter;
import com.solvefen.Models.CustomStopPointsModel;
import com.solvefen.Models.CustomWayPointsModel;
import com.solvefen.Models.MultipleRoutesModel;
import com.solvefen.Models.Stations;
import com.solvefen.Networking.RadarImageLoader;
import com.solvefen.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;

import static com.solvefen.Base.Constants.SEARCHCOUNTER;
import static com.solvefen.Base.Constants.VEHICLETYPE;
import static com.solvefen.Base.Constants.enableDisableActivty;
import static com.solvefen.Utils.LogsAndToasts.showLogD;
import static com.solvefen.Utils.LogsAndToasts.showLogE;
import static com.solvefen.Utils.LogsAndToasts.showLogI;

public class MapActivity extends FragmentActivity implements OnMapReadyCallback,
        TouchableWrapper.UpdateMapAfterUserInterection, View.OnClickListener, WayPointsInterface,
        PlacesAdapterInterface, RoutesDataInterface, Serializable, AreaWeatherInterface {

    /**
     * Null until the map is assigned, so every method that clears it checks for null first.
     */
    private transient GoogleMap mMap;
    private transient PreferenceManager preferenceManager;
    private transient Button nextTutorial;

    private transient TabLayout tabLayout;
    private transient ViewPager2 viewPager;
    private transient ViewPagerAdapter viewPagerAdapter;
    private FragmentsListViewModel fragmentsListViewModel;
    private transient ConstraintLayout selectRouteLayout;
    private transient ConstraintLayout topBar;
    private transient ConstraintLayout bottomBar;
    private transient ImageView settings;
    private transient ImageView filters;
    private transient ImageView share;
    private transient ImageView externalMap;
    private transient ImageView loadingAnimation;
    private transient LinearLayout linearLayoutDaysCheck;

    private transient RouteButtonsAdapter adapter;
    private transient RecyclerView routesButtonsRecyclerView;

    private transient CustomHSV horizontalScrollView;

    private transient RelativeLayout loaderViewCircle;
    private transient RelativeLayout loaderView;
    private transient RelativeLayout verticalScrollViewLayout;
    private transient RelativeLayout mapWxLayout;
    private transient RelativeLayout stopPointLayout;
    private transient RelativeLayout tempLayout;
    private transient RelativeLayout windLayout;
    private transient RelativeLayout radarLayout;
    private transient RelativeLayout adViewLayout;
    private transient RelativeLayout helpLayout;
    private transient RelativeLayout downloadradarLayout;

    /**
     * clearPreviousWeatherArray always leaves this as a fresh empty list, even after clearing the
     * old one.
     */
    private transient List<Stations> allStations;


    /**
     * Cached radar image files for the current search country, ordered by sortByNumber; null when
     * the directory listing fails.
     */
    private transient File[] radarFiles;
    private transient Handler timerHandler;
    private transient Runnable updater;
    /**
     * currentRadarIndex is the frame shown from radarFiles and wraps to 0 after the last one;
     * timeInterval is the delay in milliseconds between frames.
     */
    int currentRadarIndex, timeInterval;
    boolean weatherAlreadyLoaded;

    /**
     * setImageOverlay does nothing while this is null.
     */
    private transient GroundOverlay imageOverlay;
    private transient LatLng radartopRightCoordinate;
    private transient LatLng radarbottomLeftCoordinate;

    /**
     * Built in setImagesMapBounds from the two corner coordinates.
     */
    private transient LatLngBounds newarkBoundsRadar;

    /**
     * Gates only the frame advance; the timer runnable keeps rescheduling itself whatever this
     * holds.
     */
    boolean isTimerRunning;

    private transient List<CustomWayPointsModel> wayPoints;
    private transient List<CustomStopPointsModel> stopPoints;
    public boolean updateDB;
    /**
     * Id of the current search-history row; when null, route selection is not written back by
     * drawPathFromAdapter.
     */
    private Integer routeDBID;
    boolean addPlusVisible;
    boolean changeInMarkerVisibility;
    private transient View redLine;
    private MyApplication globals;

    /**
     * Alternative routes for the current search; the entry whose isSelected is true is treated as
     * the current route.
     */
    private List<MultipleRoutesModel> multipleRoutesArrayList;
    private MultipleRoutesModel selectedRouteModel;
    private Boolean paidUser;
    private RoutesDataInterface routesDataInterface;
    private boolean fastestRouteEnabled, compareRoutesFlag, removeAreaTab;
    private transient boolean freeUserRouteSelection;
    private String[] titles;
    private ArrayList<FragmentName> fragmentsList;

    /**
     * These two strings are what saveRemovedAndSelectedRoute writes for routeDBID.
     */
    private transient String selectedRouteFromDB;
    private transient String removedRoutesFromDB;
    /**
     * Scroll position of the day slider, restored after a route is drawn.
     */
    private int daySliderX, daySliderY;
    private boolean verticalSliderMoving, weatherCallInProgress;
    boolean isStartAddress;
    private long totalDist;
    private boolean scrollNotAllowed, ignoreAreaWeatherApi;

    /**
     * Runs the route-data DAO calls nukeTable then deleteDuplicates, in that order, off the main
     * thread; it produces no result.
     */
    private class nukeRouteHistory extends AsyncTask<Void, Void, Void> {
        public nukeRouteHistory() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(final Void... param) {

            appDatabase.routeDataDao().nukeTable();
            appDatabase.routeDataDao().deleteDuplicates();
            return null;
        }

        @Override
        protected void onPostExecute(final Void result) {
            super.onPostExecute(result);
        }
    }

    /**
     * Resets the cached last station, last JSON result and both update timestamps to null, an
     * empty JSONObject and zero before touching the station collections.
     */
    @Override
    public void clearPreviousWeatherArray() {
        globals.setIcaoLastStation(null);
        globals.saveLastJsonResult(new JSONObject());
        globals.setLastUpdateDrive5(0);
        globals.setLastUpdate(0);
        try{

            // The station map and its entry are cleared only when it holds the current ICAO;
            // requireNonNull throws on a null entry, and the catch below absorbs that.
            if (globals.getStationsMapView().containsKey(globals.getCurrentIcao())) {
                Objects.requireNonNull(globals.getStationsMapView().get(globals.getCurrentIcao())).clear();
                globals.getStationsMapView().clear();
                showLogD("allstationssize_1:", "" + allStations.size());
            }
            if ((allStations != null && !allStations.isEmpty())) {
                allStations.clear();
            }
            allStations = new ArrayList<>();

        }catch (Exception e)
        {
            // Any failure while clearing is absorbed, so the resets of globals made above still
            // stand.
            e.getLocalizedMessage();
        }

    }

    /**
     * Empties or creates the route list, refreshes the route buttons, clears the map, then wipes
     * the stored route data in the background.
     */
    @Override
    public void clearRouteHistory() {

        if (multipleRoutesArrayList != null && !multipleRoutesArrayList.isEmpty()) {
            multipleRoutesArrayList.clear();
        } else if (multipleRoutesArrayList == null) {
            multipleRoutesArrayList = new ArrayList<>();
        }

        // RecyclerView throws IllegalStateException if notified while it is computing layout, so
        // the refresh is skipped in that case.
        if (!routesButtonsRecyclerView.isComputingLayout() && (adapter!=null)) {
            adapter.notifyDataSetChanged();
        }

        if (mMap != null) {
            mMap.clear();
        }

        new MapActivity.nukeRouteHistory().execute();
    }

    /**
     * Records the compare and fastest flags and marks that the database needs updating; paidUser
     * must already be set, as a null Boolean throws on unboxing.
     */
    @Override
    public void updateFlags(boolean compareRouteFlag, boolean fastestRoutesFlag) {
        isStartAddress = false;
        compareRoutesFlag = compareRouteFlag;
        fastestRouteEnabled = fastestRoutesFlag;
        updateDB = true;
        if (!paidUser) {
            freeUserRouteSelection = true;
        }
    }

    @Override
    public void showSelectRoute(Boolean isFree) {
        // The route-selection prompt shows only when the caller passes true and the user is not
        // paid.
        if (isFree && !paidUser) {
            selectRouteLayout.setVisibility(View.VISIBLE);
        } else {
            selectRouteLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the list, gives any entry without an index the list size, and attaches the list to
     * every route flagged selected.
     */
    @Override
    public void updateWayPoints(List<CustomWayPointsModel> list) {
        wayPoints = list;

        for (int index = 0; index < list.size(); index++) {
            if (list.get(index).getIndex() == null) {
                // For example, in a three-item list an entry with a null index gets 3; all such
                // entries get the same number.
                list.get(index).setIndex(list.size());
            }

        }

        for (int index = 0; index < multipleRoutesArrayList.size(); index++) {
            if (multipleRoutesArrayList.get(index).isSelected()) {
                multipleRoutesArrayList.get(index).setCustomWayPoints(list);
            }
        }
    }

    @Override
    public void hideVerticalScrollView() {
        if (verticalScrollViewLayout.getVisibility() == View.VISIBLE) {
            verticalSliderMoving = false;
            verticalScrollViewLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void clearAlternativeDataAndTooltip() {
        clearAlternateData();
        clearToolTipList();
    }

    /**
     * Resets the stored pager page to 0 and the search-box flag before hiding the popup.
     */
    @Override
    public void closeSearchPopup() {
        globals.setCurrentViewPagerPage(0);
        globals.setSearchBoxOpened(false);
        hideSearchHistoryPopUp();
    }

    /**
     * Builds a fresh pager adapter with the given bundle, attaches tab titles, then moves to the
     * requested tab; ids and lists are stored even when that setup fails.
     */
    @Override
    public void openSpecificFragment(int index, Bundle data, Integer routeDbID,
                                     List<CustomStopPointsModel> slist, List<CustomWayPointsModel> wlist, UserActivityType pageType)
    {
        hideSearchHistoryPopUp();

        try {
            if (pageType == UserActivityType.ROUTE_SEARCH) {

                // The casts need List implementations that are Serializable, as ArrayList is; a
                // ClassCastException is caught below and logged.
                data.putSerializable("wlist", (Serializable) wlist);
                data.putSerializable("slist", (Serializable) slist);

            } else if (pageType == UserActivityType.AREA_SEARCH) {

            }


            viewPagerAdapter = new ViewPagerAdapter(this, fragmentsListViewModel, this,
                routesDataInterface, data, removeAreaTab);

            viewPager.setAdapter(viewPagerAdapter);

            fragmentsListViewModel.select(fragmentsList);
            viewPagerAdapter.createFragment(index);
            // Tab labels come from titles by position, so titles needs an entry for every page the
            // adapter reports.
            new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> tab.setText(titles[position])
            ).attach();

            // The page switch is posted 300 ms later instead of made at once, after the adapter
            // and mediator are attached.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewPager.setCurrentItem(index, true);
                }
            }, 300);

        }
        catch (Exception e)
        {
            showLogE("issue_openSpecificFragment:>>", e.getLocalizedMessage());
        }
        // These steps run whether or not the pager setup above succeeded.
        searchBoxVisibility(true);
        routeDBID = routeDbID;
        if (routeDBID != null) {
            // The id is kept as a string under LAST_SAVED_DB_ID.
            preferenceManager.savePrefString("LAST_SAVED_DB_ID", String.valueOf(routeDBID));
        }
        stopPoints = slist;
        wayPoints = wlist;
    }

    /**
     * Orders routes ascending by getIndex; indexes 2, 0, 1 become 0, 1, 2.
     */
    private void sortMultipleRoutes() {
        Collections.sort(multipleRoutesArrayList, new Comparator<MultipleRoutesModel>() {
            @Override
            public int compare(MultipleRoutesModel object1, MultipleRoutesModel object2) {
                return object1.getIndex() - object2.getIndex();
            }
        });
    }

    /**
     * Writes the removed and selected path names for the current search-history row.
     */
    private class saveRemovedAndSelectedRoute extends AsyncTask<Void, Void, Void> {
        String removedRoutes = "";
        String selectedRoute = "";

        public saveRemovedAndSelectedRoute(String removed, String selected) {
            removedRoutes = removed;
            selectedRoute = selected;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(final Void... param) {
            // routeDBID is read from the activity when this runs, not when the task was created.
            appDatabase.searchHistoryDao().updateSelectedAndRemoved(routeDBID, removedRoutes, selectedRoute);
            return null;
        }

        @Override
        protected void onPostExecute(final Void result) {
            super.onPostExecute(result);
        }
    }

    /**
     * Clears the map and vertical slider, copies the weather-loaded state from selectedRouteModel,
     * which must be non-null, records the selected path name, persists it for paid users, then
     * starts filtering the selected route's directions and hides both loaders.
     */
    private void drawPathFromAdapter(int pos) {

        if (mMap != null) {
            mMap.clear();
        }
        if (verticalScrollViewLayout.getVisibility() == View.VISIBLE) {
            verticalSliderMoving = false;
            verticalScrollViewLayout.setVisibility(View.GONE);
        }


        addPlusVisible = true;
        changeInMarkerVisibility = true;

        weatherAlreadyLoaded = selectedRouteModel.isWeatherLoaded();
        // If several routes are flagged selected, the last one wins; if none is, the previous name
        // is kept.
        for (int index = 0; index < multipleRoutesArrayList.size(); index++) {
            MultipleRoutesModel model = multipleRoutesArrayList.get(index);
            if (model.isSelected()) {
                selectedRouteFromDB = model.getPathName();
            }
        }


        if (routeDBID != null && paidUser) {
            // THREAD_POOL_EXECUTOR lets this run in parallel instead of waiting in AsyncTask's
            // default serial queue behind other tasks.
            new saveRemovedAndSelectedRoute(removedRoutesFromDB, selectedRouteFromDB).executeOnExecutor(
                    AsyncTask.THREAD_POOL_EXECUTOR);
        }

        // Area weather is skipped for routes under 70 by metersToMiles, only in route-and-area
        // search with route comparison on; this method never sets the flag back to false.
        if ((metersToMiles(totalDist) < 70 &&
                globals.getUserActivityType() == UserActivityType.ROUTE_AREA_SEARCH && compareRoutesFlag)) {
            ignoreAreaWeatherApi = true;
        }
        new FilterDataAsyntask(selectedRouteModel.getDirectionsRoute()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        simpleLoader(false);

        fullScreenLoader(false);

        // Posted so the day slider scrolls after the views have been laid out again.
        horizontalScrollView.post(new Runnable() {
            public void run() {
                int temp_x = scrollNotAllowed ? daySliderX : daySliderX;
                horizontalScrollView.smoothScrollTo(temp_x, daySliderY);
            }
        });
    }

    /**
     * Showing loads a vehicle animation, marks a weather call in progress and reveals the loader;
     * hiding clears the mark, resets the top bar colour and hides it. Either way the activity is
     * enabled only when the loader is hidden.
     */
    private void fullScreenLoader(Boolean needToShow) {
        if (needToShow) {
            loadRelevantGif();
            weatherCallInProgress = true;
            if (loaderView != null && (loaderView.getVisibility() == View.GONE || loaderView.getVisibility() == View.INVISIBLE)) {
                loaderView.setVisibility(View.VISIBLE);
            }
        } else {
            weatherCallInProgress = false;
            setTopBarBGColor();
            if (loaderView != null) {
                loaderView.setVisibility(View.GONE);
            }
        }
        enableDisableActivty(!needToShow, this);
    }

    private void loadRelevantGif() {
        try {

            // 99 is the default when no vehicle type is saved, and it leads to a random pick
            // below.
            int vehicleType = preferenceManager.getPrefInt(VEHICLETYPE, 99);

            if (vehicleType == 99) {
                // nextInt(5) gives 0 to 4, so the pick is 1 to 5.
                vehicleType = new Random().nextInt(5) + 1; //1 to 5
            }

            if (vehicleType == 1) {
                Glide.with(getApplicationContext()).load(R.raw.truck).into(loadingAnimation);
            } else if (vehicleType == 2) {
                Glide.with(getApplicationContext()).load(R.raw.rv).into(loadingAnimation);
            } else if (vehicleType == 3) {
                Glide.with(getApplicationContext()).load(R.raw.van).into(loadingAnimation);
            } else if (vehicleType == 4) {
                Glide.with(getApplicationContext()).load(R.raw.loadinganimation3).into(loadingAnimation);
            } else {
                Glide.with(getApplicationContext()).load(R.raw.motorcycle).into(loadingAnimation);
            }
        } catch (Exception e) {
            showLogE("issue", e.getLocalizedMessage());
        }
    }

    /**
     * Same pattern as fullScreenLoader for the circular loader, without loading an animation.
     */
    private void simpleLoader(Boolean needToShow) {
        if (needToShow) {
            weatherCallInProgress = true;
            if (loaderViewCircle != null && loaderViewCircle.getVisibility() == View.GONE ||
                    loaderViewCircle.getVisibility() == View.INVISIBLE) {
                showLogI("simple_loader", "display");
                loaderViewCircle.setVisibility(View.VISIBLE);
            }
        } else {
            weatherCallInProgress = false;
            setTopBarBGColor();
            if (loaderViewCircle != null) {
                loaderViewCircle.setVisibility(View.GONE);
                showLogI("simple_loader", "hide");
            }
        }
        enableDisableActivty(!needToShow, this);
    }

    /**
     * Peels whole days, hours, minutes and seconds off the total in turn and keeps the rest as
     * milliseconds; 90061001 gives "01 days - 01:01:01.001".
     */
    public static String getIntervalTime(long millis) {
        long days = TimeUnit.MILLISECONDS.toDays(millis);
        millis -= TimeUnit.DAYS.toMillis(days);

        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        millis -= TimeUnit.HOURS.toMillis(hours);

        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        millis -= TimeUnit.MINUTES.toMillis(minutes);

        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis);
        millis -= TimeUnit.SECONDS.toMillis(seconds);

        return (String.format("%02d days - %02d:%02d:%02d.%03d", days, hours, minutes, seconds, millis));
    }

    /**
     * Enables the same controls that disableButtons turns off, so the two lists need to stay
     * matched.
     */
    private void enableButtons() {
        settings.setEnabled(true);
        filters.setEnabled(true);
        share.setEnabled(true);
        externalMap.setEnabled(true);
        mapWxLayout.setEnabled(true);
        stopPointLayout.setEnabled(true);
        tempLayout.setEnabled(true);
        windLayout.setEnabled(true);
        radarLayout.setEnabled(true);
        helpLayout.setEnabled(true);
        nextTutorial.setEnabled(true);
    }

    private void disableButtons() {
        settings.setEnabled(false);
        filters.setEnabled(false);
        share.setEnabled(false);
        externalMap.setEnabled(false);
        nextTutorial.setEnabled(false);
        mapWxLayout.setEnabled(false);
        stopPointLayout.setEnabled(false);
        tempLayout.setEnabled(false);
        windLayout.setEnabled(false);
        radarLayout.setEnabled(false);
        helpLayout.setEnabled(false);
    }

    /**
     * hide is a View visibility constant applied to every bar and layer button. Only when
     * checkSubscrptionAccess returns 0 does the ad layout change: with the bars visible it shows
     * once SEARCHCOUNTER is at least 3, and with the bars hidden it always shows.
     */
    private void hideShowButtons(int hide) {
        redLine.setVisibility(hide);
        mapWxLayout.setVisibility(hide);
        stopPointLayout.setVisibility(hide);
        tempLayout.setVisibility(hide);
        windLayout.setVisibility(hide);
        radarLayout.setVisibility(hide);
        bottomBar.setVisibility(hide);
        topBar.setVisibility(hide);
        linearLayoutDaysCheck.setVisibility(hide);

        if (globals.checkSubscrptionAccess() == 0) {
            if (hide == View.VISIBLE) {
                if (preferenceManager.getPrefInt(SEARCHCOUNTER, 0) >= 3) {
                    adViewLayout.setVisibility(View.VISIBLE);
                } else {
                    adViewLayout.setVisibility(View.GONE);
                }
            } else {
                adViewLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sorts descending by the single digit at character index 3 of each file name; a name that is
     * too short or has no digit there counts as 0, so digits 1, 3, 2 there give 3, 2, 1.
     */
    public void sortByNumber() {
        if (radarFiles == null) {
            return;
        }
        Arrays.sort(radarFiles, new Comparator<File>() {
            @Override
            public int compare(File f1, File f2) {
                int i1 = extractNumber(f1.getName());
                int i2 = extractNumber(f2.getName());
                return i2 - i1;
            }

            private int extractNumber(String name) {
                int i = 0;
                try {
                    String number = name.substring(3, 4);
                    i = Integer.parseInt(number);
                } catch (Exception e) {
                }
                return i;
            }
        });
    }


    /**
     * Maps the "caus" country to "us", lists files under the app files directory in
     * radar/<country>, starts a download when none are found, otherwise leaves the download layout
     * hidden, and always sorts what was found.
     */
    public void updateRadarFiles() {
        String country = globals.getSearchCountry().toLowerCase();
        if (globals.getSearchCountry().equalsIgnoreCase("caus")) {
            country = "us";
        }
        radarFiles = new File(getFilesDir() + File.separator + "radar" + File.separator + country).listFiles();
        if (radarFiles == null || radarFiles.length == 0) {
            new RadarImageLoader(this, globals).downloadImagesWithTimeStamp();
        } else {
            try {
                if (globals.isRadarDownloading()) {
                    if (radarFiles == null || (radarFiles != null && radarFiles.length == 0)) {
                        downloadradarLayout.setVisibility(View.VISIBLE);
                    } else {
                        downloadradarLayout.setVisibility(View.GONE);
                    }
                } else {
                    downloadradarLayout.setVisibility(View.GONE); //hide download layout if downloading completed
                }
            } catch (Exception e) {
                showLogE("issue", e.getLocalizedMessage());
            }
        }
        sortByNumber();

    }

    /**
     * Steps to the next frame and wraps at the end, so with four files the order is 0, 1, 2, 3, 0;
     * the overlay changes only if that file still exists, and errors are logged.
     */
    private void updateRadarImages() {
        try {
            if (radarFiles != null || radarFiles.length > 0) {
                currentRadarIndex++;
                if (radarFiles.length == currentRadarIndex) {
                    currentRadarIndex = 0;
                }
                if (radarFiles != null && radarFiles.length > 0 &&
                        radarFiles[currentRadarIndex].exists() &&
                        currentRadarIndex <= radarFiles.length - 1) {
                    setImageOverlay(radarFiles[currentRadarIndex].getAbsolutePath());
                }
            }
        } catch (Exception e) {
            showLogE("issue_updateRadarImages", e.getLocalizedMessage());
        }
    }

    /**
     * The handler and runnable are created only on the first call; later calls just set
     * isTimerRunning. The interval is fixed at creation: 1500 ms if the current frame is the last
     * one, else 200 ms.
     */
    private void startTimer() {
        isTimerRunning = true;
        if (radarFiles != null) {
            if (timerHandler == null) {
                timeInterval = currentRadarIndex == (radarFiles.length - 1) ? 1500 : 200;
                timerHandler = new Handler();
                updater = new Runnable() {
                    public void run() {
                        if (isTimerRunning) {
                            updateRadarImages();
                        }
                        // The runnable re-posts itself every time, so clearing isTimerRunning
                        // pauses frame changes without stopping the loop.
                        timerHandler.postDelayed(updater, timeInterval);
                    }
                };
                timerHandler.post(updater);
            }
        }
    }

    /**
     * Swaps the image on the existing overlay for one decoded from the file path; failures are
     * printed, not thrown.
     */
    private void setImageOverlay(String path) {
        if (imageOverlay != null) {
            try {
                BitmapDescriptor icon_temp = BitmapDescriptorFactory.fromPath(path);
                imageOverlay.setImage(icon_temp);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    /**
     * LatLngBounds takes the southwest corner then the northeast one, which the bottom-left and
     * top-right names match; the default box is replaced only for the search country "gb".
     */
    private void setImagesMapBounds() {
        radartopRightCoordinate = new LatLng(55.0000000, -60.0000016);
        radarbottomLeftCoordinate = new LatLng(20.0000008, -130.0000000);
        if (globals.getSearchCountry().toLowerCase().equalsIgnoreCase("gb")) {
            radartopRightCoordinate = new LatLng(61.0, 5);
            radarbottomLeftCoordinate = new LatLng(48.0, -12);
        }
        newarkBoundsRadar = new LatLngBounds(radarbottomLeftCoordinate, radartopRightCoordinate);
    }
}
