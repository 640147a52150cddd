/*
 * Shows the saved favorite searches in a list and lets the user reopen, reload or unfavorite one
 * through a popup. A Room LiveData query in presetValues feeds the RecyclerView, keeps at most 25
 * entries and deletes the rest in background tasks. Clicks come back through
 * HistoryAdapterInterface. Route entries first load their saved directions in an AsyncTask, which
 * stores them in directionsRouteDBData before the popup opens; area entries open the popup
 * directly. Popup buttons push the entry's fields into the RoutesDataInterface callback read from
 * the fragment arguments, and favorite toggles are written back before the list is queried again.
 */
package com.solvefen.MapView.SearchHistoryTabs.Fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvefen.Base.Constants;
import com.solvefen.Base.Converters;
import com.solvefen.Base.MyApplication;
import com.solvefen.Base.PreferenceManager;
import com.solvefen.Database.AppDatabase;
import com.solvefen.Database.DBModels.DirectionsRouteDBData;
import com.solvefen.Database.DBModels.SearchHistoryDBData;
import com.solvefen.Enums.UserActivityType;
import com.solvefen.MapView.SearchHistoryTabs.Adapters.SearchHistoryAdapter;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.HistoryAdapterInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.RoutesDataInterface;
import com.solvefen.Models.CustomStopPointsModel;
import com.solvefen.Models.CustomWayPointsModel;
import com.solvefen.R;
import com.solvefen.Utils.LogsAndToasts;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.model.DirectionsRoute;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link FavoriteFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FavoriteFragment extends Fragment implements HistoryAdapterInterface, Serializable {

    /**
     * Activity context captured in onCreateView and used for the adapter, layout manager, dialog,
     * toast and database lookups, so it is null until the view has been created.
     */
    private Context context;
    /**
     * Set in onCreateView and set again from the same getAppDatabase call in each task's
     * onPreExecute.
     */
    private AppDatabase appDatabase;
    /**
     * Holds this fragment so the adapter reports clicks and refreshes back to itemClicked and
     * updateAdapter.
     */
    private HistoryAdapterInterface historyAdapterInterface;
    private static final String ARG_PARAM1 = "param1";
    /**
     * Argument key under which newInstance stores the RoutesDataInterface callback as a
     * Serializable.
     */
    private static final String ARG_PARAM2 = "callback";

    private String mParam1;
    /**
     * Receives every action the popup buttons trigger; it stays null when the arguments are
     * missing or the cast in onCreate fails.
     */
    private RoutesDataInterface routesDataInterface;
    /**
     * Latest list delivered by the favorites query, before it is trimmed to 25 entries for
     * display.
     */
    private List<SearchHistoryDBData> allData;
    private RecyclerView recyclerViewHistory;
    private SearchHistoryAdapter searchHistoryAdapter;
    private LinearLayout parent;

    private MyApplication globals;

    private TextView nohistoryfound;

    /**
     * Stays true until onCreateView reads the subscription level; only a level of 0 turns it
     * false.
     */
    private Boolean paidUser = true;


    /**
     * When the fragment is being removed, it also asks the parent fragment manager to remove its
     * target fragment; any exception from that lookup or transaction is only logged.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        LogsAndToasts.showLogI("lifecycle_FavoriteFragment", "onDetach");
        try {
            if(isRemoving() ) {
                getParentFragmentManager().beginTransaction().remove(this.getTargetFragment()).commit();
            }
        }catch (Exception e ){
            LogsAndToasts.showLogE("issue", e.getLocalizedMessage());
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        LogsAndToasts.showLogI("lifecycle_FavoriteFragment", "onstop");

    }

    @Override
    public void onPause() {
        super.onPause();
        LogsAndToasts.showLogI("lifecycle_FavoriteFragment", "onpause");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogsAndToasts.showLogI("lifecycle_FavoriteFragment", "onDestroy");
    }

    /**
     * The framework recreates fragments through this no-argument constructor, so values are passed
     * through the arguments Bundle instead.
     */
    public FavoriteFragment() {
        // Required empty public constructor
    }

    /**
     * Packs both values into the arguments Bundle, which onCreate reads back; the callback goes in
     * through putSerializable and comes out through a cast.
     */
    public static FavoriteFragment newInstance(String param1, RoutesDataInterface callback) {
        FavoriteFragment fragment = new FavoriteFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putSerializable(ARG_PARAM2, callback);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Calls super only for a non-null Bundle; a null one is just logged.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState != null){
            super.onSaveInstanceState(outState);
            LogsAndToasts.showLogD("lifecycle_FavoriteFragment", "onSaveInstanceState_bundlenotnull");
        }else{
            LogsAndToasts.showLogD("lifecycle_FavoriteFragment", "onSaveInstanceState");
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, both mParam1 and routesDataInterface stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            try {
                routesDataInterface = (RoutesDataInterface) getArguments().getSerializable(ARG_PARAM2);
            } catch (Exception ex) {
                LogsAndToasts.showLogE("issue", ex.getLocalizedMessage());
            }
        }
    }

    /**
     * Runs the favorites query again on every resume, in addition to the call made in
     * onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
        presetValues();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View myView = inflater.inflate(R.layout.fragment_favorite, container, false);
        // Context, database and views must be set before presetValues runs, since its observer
        // uses all of them.
        context = getActivity();

        preferenceManager = PreferenceManager.getInstance(context);


        appDatabase = AppDatabase.getAppDatabase(context);
        historyAdapterInterface = this;

        globals = (MyApplication) getActivity().getApplication();
        // A subscription level of 0 marks a free user and any other value counts as paid; this
        // later decides whether loadRoute shows the route picker.
        if(globals.checkSubscrptionAccess() ==0 ){
            paidUser = false;
        }else {
            paidUser = true;
        }

        initViews(myView);
        presetValues();
        return myView;
    }

    /**
     * Subscribes to the Room LiveData of favorites with the view lifecycle as owner, so results
     * arrive on the main thread and delivery stops once the view is destroyed; each call adds
     * another observer.
     */
    private void presetValues() {
        // Empties the current adapter before subscribing again, but only when earlier data exists,
        // so old rows disappear while the new result is pending.
        if (allData != null && !allData.isEmpty()) {
            if (searchHistoryAdapter != null) {
                searchHistoryAdapter.clear();
                searchHistoryAdapter.notifyDataSetChanged();
            }
        }

            try {
                appDatabase.searchHistoryDao().getAllLiveFavSearchResults().observe(getViewLifecycleOwner(), new Observer<List<SearchHistoryDBData>>() {
                    @Override
                    public void onChanged(@Nullable final List<SearchHistoryDBData> list) {
                        allData = list;
                        List<SearchHistoryDBData> displayedList = new ArrayList<>();
                        if (allData != null && !allData.isEmpty()) {
                            // Only the first 25 favorites are kept; the rest are deleted
                            if(allData.size() > 25) {
                                // subList is a view over allData, so the adapter shows indices 0
                                // to 24. With 30 favorites, indices 25 to 29, five entries, each
                                // get their own background delete task.
                                displayedList = allData.subList(0, 25);
                                for (int i = 25; i < allData.size(); i++) {
                                    new deleteHistoryItem(allData.get(i)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                }
                            }else {
                                displayedList = allData;
                            }
                            // A new adapter and layout manager are attached on every emission
                            // instead of the existing adapter being updated.
                            searchHistoryAdapter = new SearchHistoryAdapter(context, displayedList, historyAdapterInterface);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
                            nohistoryfound.setVisibility(View.GONE);
                            recyclerViewHistory.setLayoutManager(linearLayoutManager);
                            recyclerViewHistory.setAdapter(searchHistoryAdapter);
                        } else {
                            // A null or empty result only shows the no-favorites label.
                            nohistoryfound.setVisibility(View.VISIBLE);

                        }
                    }
                });
            }catch (Exception ex){
                // Any failure while subscribing is logged and falls back to the empty label, which
                // is set through runOnUiThread.
                LogsAndToasts.showLogE("issue", ex.getLocalizedMessage());
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        nohistoryfound.setVisibility(View.VISIBLE);

                    }
                });

            }

    }

    /**
     * These lookups must happen before presetValues, whose observer writes to nohistoryfound and
     * recyclerViewHistory.
     */
    private void initViews(View view) {
        recyclerViewHistory = view.findViewById(R.id.recyclerViewHistory);
        parent = view.findViewById(R.id.parent);
        nohistoryfound = view.findViewById(R.id.nohistoryfound);
    }

    @Override
    public void itemClicked(SearchHistoryDBData model) {

        // Area searches, matched case-insensitively against the AREA_SEARCH text, open the popup
        // at once with whatever directionsRouteDBData already holds. Every other entry first loads
        // its saved directions in the background.
        if (model.getActivityType() != null && !model.getActivityType().isEmpty() &&  model.getActivityType().equalsIgnoreCase(UserActivityType.AREA_SEARCH.getUserActivityType())) {
            newLoadRoutePopup(model);
        }else {
            new getDirectionsRouteData(model).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    @Override
    public void updateAdapter() {
        // Relies on searchHistoryAdapter already being set, which only happens after a non-empty
        // query result; the empty label then follows the adapter's item count.
        searchHistoryAdapter.notifyDataSetChanged();
        if (searchHistoryAdapter.getItemCount() == 0) {
            nohistoryfound.setVisibility(View.VISIBLE);
        } else nohistoryfound.setVisibility(View.GONE);
    }

    /**
     * Obtained in onCreateView and used only to reset the truncation flag when a route is
     * reloaded.
     */
    PreferenceManager preferenceManager;

    /**
     * Most recent directions row loaded by getDirectionsRouteData. newLoadRoutePopup copies it
     * when it opens, so a later load does not change a popup that is already open.
     */
    DirectionsRouteDBData directionsRouteDBData;


    /**
     * Loads the saved directions for the clicked entry off the main thread, keeps them in this
     * task, and hands them to the popup through the directionsRouteDBData field on the main thread.
     */
    private class getDirectionsRouteData extends AsyncTask<Void, Void, Void> {
        int routeID;
        SearchHistoryDBData searchHistoryDBData = null;
        DirectionsRouteDBData routeResult = null;

        public getDirectionsRouteData(SearchHistoryDBData data) {
            searchHistoryDBData = data;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            appDatabase = AppDatabase.getAppDatabase(context);
            // The directions row is looked up by the history entry's own id, so both tables share
            // that key.
            routeID = searchHistoryDBData.getId();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Runs on the thread pool executor, keeping the Room query off the main thread.
            routeResult = appDatabase.directionsRouteDao().getSingleDirectionsRouteData(routeID);

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // With no saved directions the popup is never opened, so the click has no visible
            // effect.
            if (routeResult != null) {
                directionsRouteDBData = routeResult;
                newLoadRoutePopup(searchHistoryDBData);
            }
        }
    }

    /**
     * Builds a non-cancelable dialog with four buttons: dismiss it, reopen the search screen,
     * reload the saved route, or toggle the favorite flag. Each button dismisses the dialog after
     * its work.
     */
    private void newLoadRoutePopup(SearchHistoryDBData searchHistoryDBData) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = getLayoutInflater().inflate(R.layout.new_load_route_popup, null);
        builder.setCancelable(false);
        builder.setView(view);
        AlertDialog alert = builder.create();
        // Captured before any button is pressed, so loadRoute uses the data loaded for this entry
        // even if another load later replaces the field.
        final DirectionsRouteDBData popupRouteData = directionsRouteDBData;
        alert.show();

        TextView headerText = view.findViewById(R.id.headerText);
        TextView dismiss = view.findViewById(R.id.dismissPopUp);

        TextView showSearchButton = view.findViewById(R.id.showSearchButton);

        TextView favorite = view.findViewById(R.id.favorite);

        TextView loadRouteButton = view.findViewById(R.id.loadRouteButton);


        // The label shows the entry's current flag, and the favorite button below flips that same
        // flag.
        if(searchHistoryDBData.getFavorite()){
            favorite.setText("Remove from Favorite");
        }else{
            favorite.setText("Add to Favorite");
        }
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss();
            }
        });
        showSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle =new Bundle();
                int routeID =  searchHistoryDBData.getId();
                bundle.putInt(Constants.ROUTEID, routeID);
                UserActivityType userActivityType =  UserActivityType.ROUTE_SEARCH;

                // A null or empty stored type keeps ROUTE_SEARCH. Otherwise valueOf needs the text
                // to match a constant name exactly, or it throws IllegalArgumentException.
                if(searchHistoryDBData.getActivityType() != null && !searchHistoryDBData.getActivityType().isEmpty()) {
                    userActivityType = UserActivityType.valueOf(searchHistoryDBData.getActivityType());
                }
                // Route searches reopen screen 0 with the stored stop and way points. Area
                // searches reopen screen 1 with the station JSON and empty point lists. Any other
                // type only dismisses the dialog.
                if(userActivityType == UserActivityType.ROUTE_SEARCH || userActivityType == UserActivityType.ROUTE_AREA_SEARCH) {
                    routesDataInterface.showSelectRoute(false);
                    String stringWayPoints = searchHistoryDBData.getWaypoints();
                    String stringStopPoints = searchHistoryDBData.getStoppoints();
                    List<CustomWayPointsModel> listSearchStringRouteCustomWayPointsModel = Converters.fromStringToWaypointsList(stringWayPoints);
                    List<CustomStopPointsModel> saveStringStopPointsModel = Converters.fromStringToStoppointsList(stringStopPoints);
                    routesDataInterface.openSpecificFragment(0,bundle, routeID, saveStringStopPointsModel, listSearchStringRouteCustomWayPointsModel,  userActivityType);
                }else if (userActivityType == UserActivityType.AREA_SEARCH){
                    bundle.putInt(Constants.ROUTEID, routeID);
                    bundle.putString(Constants.JSONSTATIONSELECTED, searchHistoryDBData.getJsonStation());
                    List<CustomStopPointsModel> saveStringStopPointsModel = new ArrayList<>();
                    List<CustomWayPointsModel> listSearchStringRouteCustomWayPointsModel = new ArrayList<>();
                    routesDataInterface.openSpecificFragment(1,bundle, routeID, saveStringStopPointsModel, listSearchStringRouteCustomWayPointsModel,  userActivityType);
                }

                alert.dismiss();
            }
        });
        loadRouteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Shows the full loader first, then resets the previous route state before the
                // saved entry's values are applied.
                routesDataInterface.displayFullLoader(true);
                UserActivityType userActivityType =  UserActivityType.ROUTE_SEARCH;

                if(searchHistoryDBData.getActivityType() != null && !searchHistoryDBData.getActivityType().isEmpty()) {
                    userActivityType = UserActivityType.valueOf(searchHistoryDBData.getActivityType());
                }
                int routeId = searchHistoryDBData.getId();
                String startLocationName = searchHistoryDBData.getStartName();
                String startLocationAddress = searchHistoryDBData.getStartAddress();
                String endLocationName = searchHistoryDBData.getEndName();
                String endLocationAddress = searchHistoryDBData.getEndAddress();
                Boolean compareRoutes = searchHistoryDBData.getCompareRoutes();
                String stringWayPoints = searchHistoryDBData.getWaypoints();
                String saveStringStopPoints = searchHistoryDBData.getStoppoints();
                String removedRoutes = searchHistoryDBData.getRemovedRoutes();
                String selectedRoute = searchHistoryDBData.getSelectedRoute();
                String startLocationIcao = searchHistoryDBData.getStartIcao();
                String endLocationIcao = searchHistoryDBData.getEndIcao();
                String startLocationPlaceID = searchHistoryDBData.getStartPlaceID();
                String endLocationPlaceId = searchHistoryDBData.getEndPlaceId();

                List<CustomStopPointsModel> saveStringStopPointsModel = new ArrayList<>();
                List<CustomWayPointsModel> listSearchStringRouteCustomWayPointsModel = new ArrayList<>();
                // The previous search, route history and weather are cleared first. Then the saved
                // removed and selected routes, ICAO codes and place ids are restored, and the
                // weather record is set to an empty string with "0".
                routesDataInterface.freshSearch(false);
                routesDataInterface.clearRouteHistory();
                routesDataInterface.clearPreviousWeatherArray();
                routesDataInterface.updateRemovedAndSelectedFromDB(removedRoutes, selectedRoute, true);
                routesDataInterface.lastSavedWeatherData("","0");
                routesDataInterface.saveIcaoPlaceId(startLocationIcao, endLocationIcao, startLocationPlaceID, endLocationPlaceId);
                // Passes compareRoutes and its negation; compareRoutes must be non-null because
                // the negation unboxes it.
                routesDataInterface.updateFlags(compareRoutes, !compareRoutes);
                routesDataInterface.updateRouteID(routeId);
                preferenceManager.savePrefBoolean("trunc_route_status", false);
                // Stores the entry's activity type in the application object before branching on
                // it.
                globals.setUserActivityType(userActivityType);

                if(userActivityType == UserActivityType.ROUTE_SEARCH || userActivityType == UserActivityType.ROUTE_AREA_SEARCH) {
                    routesDataInterface.resetForecastMode();
                    listSearchStringRouteCustomWayPointsModel = Converters.fromStringToWaypointsList(stringWayPoints);
                    // Stop points are parsed only when the text is present and is not the literal
                    // "null"; otherwise the empty list created above is kept.
                    if (saveStringStopPoints != null && !saveStringStopPoints.isEmpty() && !saveStringStopPoints.contentEquals("null") && !saveStringStopPoints.contentEquals("")) {
                        saveStringStopPointsModel = Converters.fromStringToStoppointsList(saveStringStopPoints);
                    }

                    // Start and end positions are parsed from the stored address strings, and each
                    // LatLng is passed twice to updateCoordinates.
                    LatLng startLocation = Converters.fromStringToLatLng(startLocationAddress);
                    LatLng endLocationDestination = Converters.fromStringToLatLng(endLocationAddress);

                    // Free users get the route picker shown, and paid users have it hidden.
                    if(!paidUser){
                        routesDataInterface.showSelectRoute(true);
                    }else{
                        routesDataInterface.showSelectRoute(false);
                    }
                    routesDataInterface.updateStopPointsList(saveStringStopPointsModel);
                    routesDataInterface.updateWayPoints(listSearchStringRouteCustomWayPointsModel);
                    routesDataInterface.updateCoordinates(startLocationName, startLocation, startLocation, endLocationName, endLocationDestination, endLocationDestination);

                    // This reads the route data captured when this popup opened, loaded by
                    // getDirectionsRouteData for this same entry.
                    ArrayList<DirectionsRoute> directionRoutesListFromDb = Converters.fromStringToDirectionsRouteList(popupRouteData.getDirectionRoutesList());
                    routesDataInterface.directionRoutesFromGoogle(directionRoutesListFromDb);
                    routesDataInterface.closeSearchPopup();
                }else if (userActivityType == UserActivityType.AREA_SEARCH) {
                    // Area entries use the start position for both ends, empty stop and way point
                    // lists, and a forecast time-distance setting of 1. The saved area weather is
                    // then loaded from the entry itself.
                    LatLng startLocation = Converters.fromStringToLatLng(startLocationAddress);
                    globals.setForcastCalculateTimeDistance(1);
                    saveStringStopPointsModel = new ArrayList<>();
                    routesDataInterface.updateStopPointsList(saveStringStopPointsModel);
                    listSearchStringRouteCustomWayPointsModel = new ArrayList<>();
                    routesDataInterface.updateWayPoints(listSearchStringRouteCustomWayPointsModel);
                    routesDataInterface.resetButtonsReset(true);
                    routesDataInterface.updateCoordinates(startLocationName, startLocation, startLocation, endLocationName, startLocation, startLocation);
                    routesDataInterface.loadAreaWeatherFromDB(searchHistoryDBData);
                    routesDataInterface.closeSearchPopup();

                }

                alert.dismiss();
            }
        });
        favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               // Flips the flag on the in-memory entry and writes the whole entry back in the
               // background.
               if(searchHistoryDBData.getFavorite()){
                   searchHistoryDBData.setFavorite(false);
               }else {
                   searchHistoryDBData.setFavorite(true);
               }
                new updateHistoryItem(searchHistoryDBData).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
               alert.dismiss();
            }
        });


    }

    /**
     * Persists the changed entry through insertAll. When a row id comes back, it shows a toast and
     * subscribes again through presetValues.
     */
    private class updateHistoryItem extends AsyncTask<Void, Void, Void> {
        SearchHistoryDBData searchHistoryDBData = null;
        long[] ids;
        public updateHistoryItem(SearchHistoryDBData searchHistoryDBData) {
            this.searchHistoryDBData = searchHistoryDBData;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            appDatabase = AppDatabase.getAppDatabase(context);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            ids = appDatabase.searchHistoryDao().insertAll(searchHistoryDBData);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (ids != null && ids.length > 0) {
                long id = ids[0];
                // Math.toIntExact throws ArithmeticException if the returned row id does not fit
                // in an int.
                int innnerId = Math.toIntExact(id);
                Toast.makeText(context, "updated", Toast.LENGTH_SHORT).show();
                presetValues();
            }
        }
    }

    /**
     * Deletes the history row and then the directions row stored under the same id, both on the
     * thread pool. Nothing follows on the main thread.
     */
    private class deleteHistoryItem extends AsyncTask<Void, Void, Void> {
        SearchHistoryDBData searchHistoryDBData = null;
        public deleteHistoryItem(SearchHistoryDBData searchHistoryDBData) {
            this.searchHistoryDBData = searchHistoryDBData;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            appDatabase = AppDatabase.getAppDatabase(context);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            appDatabase.searchHistoryDao().delete(searchHistoryDBData);
            appDatabase.directionsRouteDao().deleteSearchOnRouteId(searchHistoryDBData.getId());
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

        }
    }


    /**
     * One-shot, non-live form of the favorites query. It loads the list in the background, then
     * applies the same 25-entry trimming and adapter binding as the observer in presetValues.
     */
    private class getSearchHistory extends AsyncTask<Void, Void, Void>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... voids) {
            // allData is written on the background thread and read in onPostExecute, which
            // AsyncTask runs on the main thread after doInBackground completes.
            allData = appDatabase.searchHistoryDao().getAllFavSearchResults();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            List<SearchHistoryDBData> displayedList = new ArrayList<>();
            if (allData != null && !allData.isEmpty()) {

                if(allData.size() > 25) {
                    displayedList = allData.subList(0, 25);
                    for (int i = 25; i < allData.size(); i++) {
                        new deleteHistoryItem(allData.get(i)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                }else {
                    displayedList = allData;
                }

                searchHistoryAdapter = new SearchHistoryAdapter(context, displayedList, historyAdapterInterface);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
                nohistoryfound.setVisibility(View.GONE);
                recyclerViewHistory.setLayoutManager(linearLayoutManager);
                recyclerViewHistory.setAdapter(searchHistoryAdapter);
            } else {
                nohistoryfound.setVisibility(View.VISIBLE);
            }
        }
    }
}
