/*
 * Holds the map screen's route state and two background tasks that feed it. GetJson parses the
 * bundled cities JSON off the UI thread and then starts the radar image download.
 * FilterDataAsyntask does no background work; on the UI thread it thins the selected route's
 * decoded steps and caches the result on that route's model. It then rebuilds the horizontal
 * route-button bar, with different rules for paid and free users, and finally starts
 * saveRouteData. The tasks share the selected route, its index and step lists with the rest of the
 * activity through fields.
 */
package com.solvefen.MapView;
import android.os.AsyncTask;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.solvefen.Base.MyApplication;
import com.solvefen.Helpers.TouchableWrapper;
import com.solvefen.MapView.Adapters.RouteButtonsAdapter;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.AreaWeatherInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.PlacesAdapterInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.RoutesDataInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.WayPointsInterface;
import com.solvefen.Models.MultipleRoutesModel;
import com.solvefen.Models.StepDecodedModel;
import com.solvefen.Networking.RadarImageLoader;
import com.solvefen.R;
import com.solvefen.Utils.LogsAndToasts;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class MapActivity
        extends FragmentActivity
        implements OnMapReadyCallback,
        TouchableWrapper.UpdateMapAfterUserInterection,
        View.OnClickListener,
        WayPointsInterface, PlacesAdapterInterface, RoutesDataInterface,
        Serializable, AreaWeatherInterface {

    //local members
    private transient RouteButtonsAdapter adapter;
    private MyApplication globals;
    private transient ConstraintLayout routesButtonsLayout;
    private transient RecyclerView routesButtonsRecyclerView;
    private transient ConstraintLayout selectRouteLayout;
    /**
     * Raw decoded steps of the selected route; the filter reads every entry, so it must be filled
     * before FilterDataAsyntask runs.
     */
    private transient List<StepDecodedModel> stepDecodedModelList;
    /**
     * Rebuilt from scratch on each filtering pass and then stored on the selected route model.
     */
    private transient List<StepDecodedModel> filteredModelList;
    boolean addPlusVisible;
    private List<MultipleRoutesModel> multipleRoutesArrayList;
    private MultipleRoutesModel selectedRouteModel;
    /**
     * Position in multipleRoutesArrayList where the filtered route is written back; a null or
     * out-of-range value skips the write-back.
     */
    private Integer selectedMultipleRouteArrayIndex;
    private Boolean paidUser;
    private boolean compareRoutesFlag;
    private boolean routeRemoved;
    /**
     * Cleared when the select-route panel is gone; while it stays false, filtering ends with
     * doneUpdateButtonPressed.
     */
    private transient boolean freeUserRouteSelection;
    private boolean lastSavedDataFlag;


    /**
     * Shows the loader before parsing and hides it after the radar download has been started.
     */
    private class GetJson extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            simpleLoader(true);
        }

        protected Void doInBackground(Void... params) {
            try {
                // On a JSONException the error is only logged, the cities JSON is not set, and
                // onPostExecute still starts the radar download.
                globals.setCitiesJson(new JSONArray(globals.loadJSONFromAsset()));
            } catch (JSONException e) {
                LogsAndToasts.showLogE("issue", e.getLocalizedMessage());
            }
            return null;
        }

        protected void onPostExecute(Void dummy) {
            RadarImageLoader imageLoader = new RadarImageLoader(MapActivity.this, globals);
            imageLoader.downloadImagesWithTimeStamp();
            simpleLoader(false);
        }
    }

    /**
     * doInBackground returns at once, so all of the filtering and view updates in onPostExecute
     * run on the UI thread.
     */
    private class FilterDataAsyntask extends AsyncTask<Void, Void, Void> {
        /**
         * When true, the free-user branch hides the select-route panel after everything else has
         * run.
         */
        boolean freeUserClick = false;

        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            lastSavedDataFlag = false;
            // Filtering runs only once per route; later runs skip straight to refreshing the
            // views.
            if (selectedRouteModel != null && !selectedRouteModel.isLoadedOnce()) {

                double totalduD = 0.0;
                double totaldisD = 0.0;
                LatLng previousPo = null;
                filteredModelList = new ArrayList<>();
                for (int i = 0; i < stepDecodedModelList.size(); i++) {
                    try {
                        LatLng currentPoint = stepDecodedModelList.get(i).getCoord();
                        totaldisD += stepDecodedModelList.get(i).getDistance();
                        totalduD += stepDecodedModelList.get(i).getDuration();

                        // The first and last steps are always kept, each carrying the distance and
                        // duration summed since the last kept point.
                        if (i == 0 || i == stepDecodedModelList.size() - 1) {

                            filteredModelList.add(new StepDecodedModel(currentPoint, totaldisD, totalduD));
                            totalduD = 0.0;
                            totaldisD = 0.0;
                        } else {
                            // The heading runs from the current point back to the last kept point,
                            // in the range -180 to 180. Negative values get 180 added, so -179
                            // becomes 1 and fails the test, as does 0 to 2.
                            double angle = SphericalUtil.computeHeading(currentPoint, previousPo);
                            double distanceInkm = (SphericalUtil.computeDistanceBetween(currentPoint, previousPo)) / 1000;
                            if (angle < 0) {
                                angle += 180.0;
                            }
                            // Because skipped steps never update previousPo, distance is measured
                            // from the last kept point. For example, a step 0.6 km away is
                            // skipped, its distance is added in, and a later step 1.4 km away at a
                            // heading of 30 is kept with both distances summed.
                            if (angle > 2 && distanceInkm > 1) {
                                // this point is added in list
                                filteredModelList.add(new StepDecodedModel(currentPoint, totaldisD, totalduD));
                                totaldisD = 0.0;
                                totalduD = 0.0;
                            } else {
                                // skipped points keep adding up until the next kept point
                                continue;
                            }
                        }
                        previousPo = currentPoint;
                    } catch (Exception e) {
                    }

                }

                // The loaded-once flag and the lists are saved only when the index is valid, so an
                // invalid index means the route is filtered again next time.
                if (selectedMultipleRouteArrayIndex != null &&
                        selectedMultipleRouteArrayIndex < multipleRoutesArrayList.size()) {
                    selectedRouteModel.setLoadedOnce(true);
                    selectedRouteModel.setFilteredModelList(filteredModelList);
                    selectedRouteModel.setStepDecodedModelList(stepDecodedModelList);
                    multipleRoutesArrayList.set(selectedMultipleRouteArrayIndex, selectedRouteModel);
                }


            }
            // This is checked before reInit so that a hidden panel forces doneUpdateButtonPressed
            // below.
            if (selectRouteLayout.getVisibility() == View.GONE) {
                freeUserRouteSelection = false;
            }
            reInit();

            if (!freeUserRouteSelection) {
                doneUpdateButtonPressed();
            }
            hideShowButtons(0);

            // Paid users see the button bar whenever at least one route exists. A tooltip shows
            // for exactly one route when comparing and no route was just removed.
            if (paidUser) {
                if (multipleRoutesArrayList != null && multipleRoutesArrayList.size() > 0) {
                    sortMultipleRoutes();
                    showSelectRoute(false);
                    routesButtonsLayout.setVisibility(View.VISIBLE);
                    adapter = new RouteButtonsAdapter(MapActivity.this, multipleRoutesArrayList, paidUser);
                    routesButtonsRecyclerView.setLayoutManager(new LinearLayoutManager(MapActivity.this,
                            LinearLayoutManager.HORIZONTAL, false));
                    routesButtonsRecyclerView.setAdapter(adapter);
                    if (multipleRoutesArrayList.size() == 1 && selectedRouteModel != null
                            && compareRoutesFlag && !routeRemoved) {
                        String s = getString(R.string.oneroutetooltip);
                        showTooltip(s);
                    }

                } else {
                    routesButtonsLayout.setVisibility(View.GONE);
                }
            } else {//Free User

                // Free users get the button bar, with buttons enabled, and the select-route panel
                // only when more than one route exists.
                if (multipleRoutesArrayList.size() > 1) {
                    if (multipleRoutesArrayList != null && multipleRoutesArrayList.size() > 0) {
                        sortMultipleRoutes();
                        routesButtonsLayout.setVisibility(View.VISIBLE);
                        adapter = new RouteButtonsAdapter(MapActivity.this, multipleRoutesArrayList, paidUser);
                        routesButtonsRecyclerView.setLayoutManager(new LinearLayoutManager(MapActivity.this,
                                LinearLayoutManager.HORIZONTAL, false));
                        routesButtonsRecyclerView.setAdapter(adapter);
                        if (adapter != null) adapter.setEnableButtons(true);
                        if (multipleRoutesArrayList.size() == 1 && selectedRouteModel != null
                                && compareRoutesFlag && !routeRemoved) {
                            String s = getString(R.string.oneroutetooltip);
                            showTooltip(s);
                        }
                    }
                    showSelectRoute(true);
                } else if (paidUser) {
                    showSelectRoute(false);

                }
                if (freeUserClick) {
                    showSelectRoute(false);
                }


            }

            addPlusVisible = true;
            // Runs on the thread-pool executor instead of the default serial one, so it does not
            // queue behind other AsyncTasks.
            new saveRouteData().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);


        }
    }

}
