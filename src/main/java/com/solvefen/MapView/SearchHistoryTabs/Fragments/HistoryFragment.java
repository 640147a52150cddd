/*
 * Shows the saved search history in a list that stays in step with a database query, and turns a
 * tapped entry into a popup whose buttons drive the host screen through the RoutesDataInterface
 * passed in the fragment arguments. Each time the query emits, the first 25 rows are shown and
 * every row past them is deleted on background tasks, together with its stored directions-route
 * data. Tapping an area-search entry opens the popup at once. Any other entry first loads its
 * stored route on a background task into the shared directionsRouteDBData field, and only then
 * opens the popup. onCreateView must set context, the database, preferences and globals before the
 * query or any click handler uses them.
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

public class HistoryFragment extends Fragment implements HistoryAdapterInterface, Serializable {

    /**
     * Argument key for the first string parameter; onCreate reads it back into mParam1.
     */
    private static final String ARG_PARAM1 = "param1";
    /**
     * Argument key under which the host callback is stored as a Serializable, so any
     * RoutesDataInterface passed in must be serializable.
     */
    private static final String ARG_PARAM2 = "callback";

    private RecyclerView recyclerViewHistory;

    private SearchHistoryAdapter searchHistoryAdapter;
    private List<SearchHistoryDBData> allData;
    private Context context;
    private AppDatabase appDatabase;
    /**
     * Route data most recently loaded by getDirectionsRouteData; each popup copies it when it
     * opens.
     */
    DirectionsRouteDBData directionsRouteDBData;
    private LinearLayout parent;
    PreferenceManager preferenceManager;
    private TextView nohistoryfound;

    private MyApplication globals;

    private HistoryAdapterInterface historyAdapterInterface;

    private RoutesDataInterface routesDataInterface;
    private String mParam1;

    /**
     * Starts true and is recomputed from the subscription level on every onCreateView.
     */
    private Boolean paidUser = true;

    /**
     * When the fragment is being removed, it also removes its target fragment through the parent
     * manager; any exception from that, such as when there is no target, is logged and not
     * rethrown.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        LogsAndToasts.showLogI("lifecycle_HistoryFragment","onDetach");
        try {
            if (isRemoving()) {
                getParentFragmentManager().beginTransaction().remove(getTargetFragment()).commit();

            }
        }catch (Exception e){
            LogsAndToasts.showLogE("issue",e.getLocalizedMessage());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        LogsAndToasts.showLogI("lifecycle_HistoryFragment","onstop");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogsAndToasts.showLogI("lifecycle_HistoryFragment","onpause");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        LogsAndToasts.showLogI("lifecycle_HistoryFragment","onDestroy");
    }

    /**
     * Puts both values in the argument bundle rather than in fields, so onCreate can read them
     * back after the framework recreates the fragment.
     */
    public static HistoryFragment newInstance(String param1, RoutesDataInterface routesDataInterface) {
        HistoryFragment fragment = new HistoryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putSerializable(ARG_PARAM2,  routesDataInterface);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The superclass is called only for a non-null bundle; either way the call is logged.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            super.onSaveInstanceState(outState);
            LogsAndToasts.showLogI("lifecycle_HistoryFragment","onSaveInstanceState_bundlenotnull");
        }else {
            LogsAndToasts.showLogI("lifecycle_HistoryFragment","onSaveInstanceState");
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the stored callback cannot be cast, the exception is logged and routesDataInterface
        // stays null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            try {
                routesDataInterface = (RoutesDataInterface) getArguments().getSerializable(ARG_PARAM2);
            }catch (Exception e){
                LogsAndToasts.showLogE("issue",e.getLocalizedMessage());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        // context is set here and not in onCreate, so the database tasks and popups can run only
        // after the view has been created.
        context = getActivity();

        preferenceManager = PreferenceManager.getInstance(context);
        appDatabase = AppDatabase.getAppDatabase(context);

        historyAdapterInterface = this;

        globals = (MyApplication) getActivity().getApplication();
        // Level 0 marks a free user and any other level a paid one; for example 0 gives paidUser
        // false and 2 gives true.
        int currentSubscriptionLevel = globals.checkSubscrptionAccess();
        if(currentSubscriptionLevel==0){
            paidUser = false;
        }else {
            paidUser = true;
        }

        initViews(view);

        // Must run after initViews, because the observer writes to recyclerViewHistory and
        // nohistoryfound.
        presetValues();

        return view;
    }

    private void presetValues() {

        try {
            // The observer is tied to the view lifecycle, so it stops when the view is destroyed
            // and the list is rebuilt from the query on every emission.
            appDatabase.searchHistoryDao().getAllLiveSearchResults().observe(getViewLifecycleOwner(), new Observer<List<SearchHistoryDBData>>() {
                @Override
                public void onChanged(List<SearchHistoryDBData> searchHistoryDBData) {

                    allData = searchHistoryDBData;
                    List<SearchHistoryDBData> firstIndexes = new ArrayList<SearchHistoryDBData>();

                    if(allData!=null && !allData.isEmpty()) {

                        // keep the newest 25 entries and delete the rest
                        if (allData.size() > 25) {
                            // For example 30 rows: indices 0 to 24 are shown through a subList
                            // view of allData, and indices 25 to 29 each get their own delete
                            // task, five in all.
                            int startindex = 0;
                            int endindex = 25;
                            firstIndexes = allData.subList(startindex, endindex);

                            startindex = 25;
                            endindex = allData.size();

                            for (int i = startindex; i < endindex; i++) {
                                SearchHistoryDBData searchHistoryDBData1 = allData.get(i);
                                deleteHistoryItem deleteHistoryItem = new deleteHistoryItem(searchHistoryDBData1);
                                // Each delete runs on the shared thread pool, so the deletes can
                                // finish in any order.
                                deleteHistoryItem.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            }
                        }else {
                            firstIndexes = allData;
                        }

                        final List<SearchHistoryDBData> finalFirstIndexes = firstIndexes;
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A new adapter is built on every emission and replaces the
                                // previous one; updateAdapter uses whichever adapter was set last.
                                searchHistoryAdapter = new SearchHistoryAdapter(context, finalFirstIndexes, historyAdapterInterface);
                                RecyclerView.LayoutManager recentTrackLayout = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
                                nohistoryfound.setVisibility(View.GONE);
                                recyclerViewHistory.setLayoutManager(recentTrackLayout);
                                recyclerViewHistory.setAdapter(searchHistoryAdapter);
                            }
                        });
                    }else {
                        // A null or empty result only shows the no-history message; any adapter
                        // already set is left in place.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                nohistoryfound.setVisibility(View.VISIBLE);
                            }
                        });
                    }

                }
            });
        }catch (Exception e){
            // If subscribing fails, the exception is logged and the empty message is shown in
            // place of the list.
            LogsAndToasts.showLogE("issue", e.getLocalizedMessage());
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    nohistoryfound.setVisibility(View.VISIBLE);
                }
            });        }
    }

    private void initViews(View view) {
        recyclerViewHistory = view.findViewById(R.id.recyclerViewHistory);
        parent = view.findViewById(R.id.parent);
        nohistoryfound = view.findViewById(R.id.nohistoryfound);
    }

    /**
     * Only entries whose activity type matches AREA_SEARCH's string, ignoring case, skip the route
     * lookup. Entries with a blank or any other type query their stored route first.
     */
    @Override
    public void itemClicked(SearchHistoryDBData searchHistoryDBData) {
        if(searchHistoryDBData.getActivityType()!=null && !searchHistoryDBData.getActivityType().isEmpty() && searchHistoryDBData.getActivityType().equalsIgnoreCase(UserActivityType.AREA_SEARCH.getUserActivityType())){
            newLoadRoutePopup(searchHistoryDBData);
        }else {
            getDirectionsRouteData getDirectionsRouteData = new getDirectionsRouteData(searchHistoryDBData);
            getDirectionsRouteData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Relies on searchHistoryAdapter having been set by a non-empty emission. It refreshes the
     * rows and shows the empty message when the adapter reports zero items.
     */
    @Override
    public void updateAdapter() {
        searchHistoryAdapter.notifyDataSetChanged();
        if(searchHistoryAdapter.getItemCount() == 0){
            nohistoryfound.setVisibility(View.VISIBLE);
        }else {
            nohistoryfound.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a dialog with four actions: show the search, load the route, toggle favorite and
     * dismiss. The entry's stored activity type decides which branch the show and load buttons
     * take.
     */
    private void newLoadRoutePopup(final SearchHistoryDBData searchHistoryDBData) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final View customLayout = getLayoutInflater().inflate(R.layout.new_load_route_popup,null);

        // Back or outside taps do not close the dialog; only the dismiss, show, load and favorite
        // buttons do.
        builder.setCancelable(false);
        builder.setView(customLayout);

        final AlertDialog alert = builder.create();
        // For an area-search entry opened straight from itemClicked, this is whatever route the
        // field last held, and the area branch of the load button never reads it.
        final DirectionsRouteDBData popupRouteData = directionsRouteDBData;

        alert.show();

        TextView headerText = customLayout.findViewById(R.id.headerText);
        TextView dismissPopUp = customLayout.findViewById(R.id.dismissPopUp);
        TextView showSearchButton = customLayout.findViewById(R.id.showSearchButton);
        TextView favorite = customLayout.findViewById(R.id.favorite);
        TextView loadRouteButton = customLayout.findViewById(R.id.loadRouteButton);

        // The label reflects the favorite state at the moment the popup opens.
        if(searchHistoryDBData.getFavorite()){
            favorite.setText("Remove from Favorite");
        }else {
            favorite.setText("Add to Favorite");
        }

        dismissPopUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss();
            }
        });

        showSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle args = new Bundle();
                int routeId = searchHistoryDBData.getId();
                args.putInt(Constants.ROUTEID, routeId);

                UserActivityType userActivityType = UserActivityType.ROUTE_SEARCH;

                // A blank type falls back to ROUTE_SEARCH. Otherwise valueOf needs the exact enum
                // constant name and throws for any other string.
                if(searchHistoryDBData.getActivityType()!=null && !searchHistoryDBData.getActivityType().isEmpty()){
                    userActivityType = UserActivityType.valueOf(searchHistoryDBData.getActivityType());
                }

                // Route types open screen index 0 with the parsed stop and way points; AREA_SEARCH
                // opens index 1 with empty lists and the saved station JSON. Any other type opens
                // nothing, but the dialog is still dismissed.
                if(userActivityType == UserActivityType.ROUTE_SEARCH || userActivityType == UserActivityType.ROUTE_AREA_SEARCH){

                    routesDataInterface.showSelectRoute(false);
                    List<CustomStopPointsModel> stopPointsList = Converters.fromStringToStoppointsList(searchHistoryDBData.getStoppoints());
                    List<CustomWayPointsModel> waypointList = Converters.fromStringToWaypointsList(searchHistoryDBData.getWaypoints());
                    routesDataInterface.openSpecificFragment(0,args, routeId,stopPointsList, waypointList, userActivityType);

                }else if(userActivityType == UserActivityType.AREA_SEARCH){
                    args.putInt(Constants.ROUTEID, routeId);
                    args.putString(Constants.JSONSTATIONSELECTED, searchHistoryDBData.getJsonStation());
                    List<CustomStopPointsModel> stopPointsList = new ArrayList<>();
                    List<CustomWayPointsModel> waypointsList = new ArrayList<>();
                    routesDataInterface.openSpecificFragment(1,args, routeId,stopPointsList, waypointsList, userActivityType);
                }

                alert.dismiss();
            }
        });
        loadRouteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The loader is shown before any host state changes. Then the previous route
                // history, weather and removed or selected routes are reset from this entry before
                // new coordinates and routes are pushed.
                routesDataInterface.displayFullLoader(true);

                UserActivityType userActivityType = UserActivityType.ROUTE_SEARCH;

                if(searchHistoryDBData.getActivityType()!=null && !searchHistoryDBData.getActivityType().isEmpty()){
                    userActivityType = UserActivityType.valueOf(searchHistoryDBData.getActivityType());
                }

                int routeId = searchHistoryDBData.getId();
                String startname = searchHistoryDBData.getStartName();
                String startaddress = searchHistoryDBData.getStartAddress();
                String endname = searchHistoryDBData.getEndName();
                String endaddress = searchHistoryDBData.getEndAddress();
                // Drives updateFlags below: true gives (true, false) and false gives (false,
                // true), so the two flags are always opposite.
                Boolean comparedirections = searchHistoryDBData.getCompareRoutes();
                String waypoints = searchHistoryDBData.getWaypoints();
                String stoppoints = searchHistoryDBData.getStoppoints();
                String removedirectionslist = searchHistoryDBData.getRemovedRoutes();
                String selectedroute = searchHistoryDBData.getSelectedRoute();
                String startICAO = searchHistoryDBData.getStartIcao();
                String endICAO = searchHistoryDBData.getEndIcao();
                String startPlaceId = searchHistoryDBData.getStartPlaceID();
                String endPlaceId = searchHistoryDBData.getEndPlaceId();

                List<CustomStopPointsModel> stopPointsList = new ArrayList<>();
                List<CustomWayPointsModel> waypointsList = new ArrayList<>();

                routesDataInterface.freshSearch(false);

                routesDataInterface.clearRouteHistory();
                routesDataInterface.clearPreviousWeatherArray();
                routesDataInterface.updateRemovedAndSelectedFromDB(removedirectionslist,selectedroute,true);

                // Clears the last saved weather data with an empty string and "0" before the
                // stored entry is loaded.
                routesDataInterface.lastSavedWeatherData("", "0");
                routesDataInterface.saveIcaoPlaceId(startICAO,endICAO,startPlaceId,endPlaceId);
                routesDataInterface.updateFlags(comparedirections,!comparedirections);
                routesDataInterface.updateRouteID(routeId);

                // The stored truncated-route preference is reset to false on every load.
                preferenceManager.savePrefBoolean("trunc_route_status", false);
                globals.setUserActivityType(userActivityType);

                if(userActivityType == UserActivityType.ROUTE_SEARCH || userActivityType == UserActivityType.ROUTE_AREA_SEARCH){

                    routesDataInterface.resetForecastMode();

                    waypointsList = Converters.fromStringToWaypointsList(waypoints);

                    // Stop points are parsed only when the stored text is non-empty and not the
                    // literal "null"; otherwise the empty list built above is sent.
                    if(stoppoints!=null && !stoppoints.isEmpty() && !stoppoints.contentEquals("null") && !stoppoints.contentEquals("")){
                        stopPointsList =  Converters.fromStringToStoppointsList(stoppoints);
                    }

                    LatLng startlatlng = Converters.fromStringToLatLng(startaddress);
                    LatLng endlatlng = Converters.fromStringToLatLng(endaddress);
                    // Free users are shown the route selection and paid users are not.
                    if(!paidUser){
                        routesDataInterface.showSelectRoute(true);
                    }else {
                        routesDataInterface.showSelectRoute(false);
                    }
                    // update stop point and way points
                    routesDataInterface.updateStopPointsList(stopPointsList);
                    routesDataInterface.updateWayPoints(waypointsList);

                    // The start and end positions are each passed twice, once for each pair of
                    // coordinate arguments.
                    routesDataInterface.updateCoordinates(startname,startlatlng,startlatlng,endname,endlatlng,endlatlng);

                    // This reads the route data captured when this popup opened, set by the
                    // getDirectionsRouteData run that opened it.
                    ArrayList<DirectionsRoute> directionsRouteArrayList = Converters.fromStringToDirectionsRouteList(popupRouteData.getDirectionRoutesList());

                    routesDataInterface.directionRoutesFromGoogle(directionsRouteArrayList);

                    routesDataInterface.closeSearchPopup();

                }else if(userActivityType == UserActivityType.AREA_SEARCH){
                    // An area search has one location, so the stored start address supplies all
                    // four coordinate arguments, and the stop and way point lists are cleared.
                    LatLng stationLatLng = Converters.fromStringToLatLng(startaddress);
                    globals.setForcastCalculateTimeDistance(1);
                    List<CustomStopPointsModel> stopPointsList2 = new ArrayList<>();
                    routesDataInterface.updateStopPointsList(stopPointsList2);

                    List<CustomWayPointsModel> waypointsList2 = new ArrayList<>();
                    routesDataInterface.updateWayPoints(waypointsList2);

                    routesDataInterface.resetButtonsReset(true);
                    routesDataInterface.updateCoordinates(startname,stationLatLng,stationLatLng,endname,stationLatLng,stationLatLng);

                    // The area weather is loaded from the stored history row, not from directions
                    // data.
                    routesDataInterface.loadAreaWeatherFromDB(searchHistoryDBData);
                    routesDataInterface.closeSearchPopup();
                }

                alert.dismiss();
            }
        });
        favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the favorite flag on the in-memory entry, then writes the row back through
                // insertAll on a background thread. The list updates only if the observed query
                // emits again.
                if(searchHistoryDBData.getFavorite()){
                    searchHistoryDBData.setFavorite(false);
                }else {
                    searchHistoryDBData.setFavorite(true);
                }
                updateHistoryItem updateHistoryItem = new updateHistoryItem(searchHistoryDBData);
                updateHistoryItem.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                alert.dismiss();
            }
        });



    }



    /**
     * Loads one stored directions route by the entry's id. onPreExecute reads the id on the main
     * thread, the query runs in the background, and onPostExecute publishes the result. If no row
     * is found, no popup opens.
     */
    private class getDirectionsRouteData extends AsyncTask<Void,Void,Void> {

        SearchHistoryDBData searchHistoryDBData = null;
        DirectionsRouteDBData routeResult = null;
        int routeID;
        public getDirectionsRouteData(SearchHistoryDBData searchHistoryDBData){
            this.searchHistoryDBData = searchHistoryDBData;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Refetches the database from the fragment's context, so the task must start after
            // onCreateView.
            appDatabase = AppDatabase.getAppDatabase(context);
            routeID = searchHistoryDBData.getId() ;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Runs off the main thread and keeps the result in this task until onPostExecute.
            routeResult = appDatabase.directionsRouteDao().getSingleDirectionsRouteData(routeID);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if(routeResult!=null) {
                // Writes the shared field before opening the popup, because the popup copies the
                // field as it is built.
                directionsRouteDBData = routeResult;
                newLoadRoutePopup(searchHistoryDBData);
            }
        }
    }

    /**
     * Deletes one history row and then the directions-route data matched by the same id, so no
     * stored route outlives its entry.
     */
    private class deleteHistoryItem extends AsyncTask<Void,Void,Void> {

        SearchHistoryDBData searchHistoryDBData;
        public deleteHistoryItem(SearchHistoryDBData searchHistoryDBData){
            this.searchHistoryDBData = searchHistoryDBData;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            appDatabase = AppDatabase.getAppDatabase(context);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Both deletes run on one background thread in this order; nothing is reported back to
            // the fragment.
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
     * Writes a changed history entry back to the database with insertAll on a background thread.
     */
    private class updateHistoryItem extends AsyncTask<Void,Void,Void> {

        long[] ids;
        SearchHistoryDBData searchHistoryDBData;

        public updateHistoryItem(SearchHistoryDBData searchHistoryDBData){
            this.searchHistoryDBData = searchHistoryDBData;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            appDatabase = AppDatabase.getAppDatabase(context);
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // insertAll returns the row ids, and only the first one is read in onPostExecute.
            ids =  appDatabase.searchHistoryDao().insertAll(searchHistoryDBData);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if(ids!=null && ids.length>0) {
                long idd = ids[0];
                int id = Math.toIntExact(idd);
            }
        }
    }

}
