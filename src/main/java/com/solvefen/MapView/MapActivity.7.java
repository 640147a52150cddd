/*
 * Runs a map screen that shows the selected route with its wait points (stop points) and way
 * points, a radar image overlay, a collapsible summary panel and a tabbed search pane, and can
 * share a map snapshot. Route state lives in selectedRouteModel and multipleRoutesArrayList, and
 * wait times sit in the MyApplication globals keyed by wait-point index. addStopPoint relies on
 * getLatestCurrentWaitValue to pick the next free index before it builds markers and the
 * stop-point model. Map markers are tracked in draggableMarkerList and draggableMarkerCircleList
 * so that later code can find and remove them. Because the activity is Serializable, map, view and
 * file handles are marked transient and are left out of Java serialization.
 */
package com.solvefen.MapView;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;
import com.solvefen.Base.Constants;
import com.solvefen.Base.MyApplication;
import com.solvefen.Base.PreferenceManager;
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
import com.solvefen.R;
import com.solvefen.Utils.LogsAndToasts;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MapActivity extends FragmentActivity implements OnMapReadyCallback,
        TouchableWrapper.UpdateMapAfterUserInterection, View.OnClickListener, WayPointsInterface,
        PlacesAdapterInterface, RoutesDataInterface, Serializable, AreaWeatherInterface {

    private transient RouteButtonsAdapter adapter;
    private transient LatLng circlePosition;
    private transient Marker draggableMarker;
    private transient Marker draggableMarkerCircle;
    private transient PreferenceManager preferenceManager;
    private MyApplication globals;
    /**
     * Display height in pixels, set by screenSizes.
     */
    double height;
    private transient GoogleMap mMap;
    private transient ConstraintLayout summaryViewLayout;
    private transient RelativeLayout verticalScrollViewLayout;
    private FragmentsListViewModel fragmentsListViewModel;
    private RoutesDataInterface routesDataInterface;
    private transient TabLayout tabLayout;
    private transient ViewPager2 viewPager;
    private transient ViewPagerAdapter viewPagerAdapter;
    private transient GroundOverlayOptions newarkMap;
    private transient File[] radarFiles;
    /**
     * Derived from width in screenSizes: equal to width in portrait, half of it in landscape.
     */
    double endMargin = 0;
    /**
     * Share of the display width in pixels: 50% in portrait and 70% in landscape, set by
     * screenSizes.
     */
    double width;
    /**
     * Position in radarFiles of the frame that showRadar draws; showRadar only draws while it is
     * below radarFiles.length.
     */
    int currentRadarIndex;
    private transient List<Stations> allStations;
    int delayExtraTime;
    private String startCity, endCity;
    /**
     * Tells showRadar whether an overlay is already on the map, so it updates that overlay instead
     * of adding a new one.
     */
    boolean isImageShowing;
    private transient LatLngBounds newarkBoundsRadar;
    private transient List<Marker> draggableMarkerList;
    private transient List<Marker> draggableMarkerCircleList;
    /**
     * Index given to the wait point being added, taken from getLatestCurrentWaitValue; it also
     * keys the globals wait-time map.
     */
    int currentWaitPointIndex;
    boolean isEdit;
    private CustomStopPointsModel stoppointToBeEdited;
    private transient List<CustomWayPointsModel> wayPoints;
    private transient List<CustomStopPointsModel> stopPoints;
    boolean addPlusVisible;
    boolean changeInMarkerVisibility;
    private transient TextView stopTime;
    private Integer currentMarkerIndex;
    private transient File screenShot;
    private List<MultipleRoutesModel> multipleRoutesArrayList;
    private MultipleRoutesModel selectedRouteModel;
    /**
     * Position of selectedRouteModel inside multipleRoutesArrayList; addStopPoint writes the
     * edited route back at this position.
     */
    private Integer selectedMultipleRouteArrayIndex;
    private Boolean paidUser;
    private String[] titles;
    private transient TextView textviewCumulative, textviewPerLeg;
    private transient GroundOverlay imageOverlay;
    /**
     * Mirrors the CUMULATIVE preference, which defaults to true, and chooses which of the two
     * summary text views is switched on.
     */
    private transient boolean cumulative;
    private boolean draggablethread;
    private boolean verticalSliderMoving;
    private boolean canChangeMarkerLocation;
    private boolean removeAreaTab;
    private ArrayList<FragmentName> fragmentsList;
    private int currentPage;

    /**
     * Rebuilds the summary panel from empty each time. It opens only for a paid user when
     * getForcastCalculateTimeDistance() returns 0, and every other case collapses it.
     */
    private void summaryView(Boolean open) {
        clearSummaryViewList();
        if (paidUser && globals.getForcastCalculateTimeDistance() == 0) {
            cumulative = preferenceManager.getPrefBoolean(Constants.CUMULATIVE, true);
            // The two text views swap argument positions depending on the preference, so exactly
            // one order is used per call.
            if (cumulative) {
                textViewSwitchEnabled(textviewCumulative, textviewPerLeg);
            } else {
                textViewSwitchEnabled(textviewPerLeg, textviewCumulative);
            }
            // The save control is shown only when the selected route has at least one stop point.
            if (selectedRouteModel != null) {
                if (selectedRouteModel.getCustomStopPoints() != null &&
                        !selectedRouteModel.getCustomStopPoints().isEmpty()) {
                    selectedRouteModel.getCustomStopPoints().size();
                    summaryViewSaveVisible(true);
                } else {
                    summaryViewSaveVisible(false);
                }
                if (selectedRouteModel.getCustomWayPoints() != null &&
                        !selectedRouteModel.getCustomWayPoints().isEmpty()) {
                    selectedRouteModel.getCustomWayPoints().size();
                }
            }
            if (open) {
                setDataInSummaryView();
                // The hint arrow appears only when stop and way points together number more than
                // two, for example 2 stop points plus 1 way point gives 3.
                if (stopPoints.size() + wayPoints.size() > 2) {
                    ImageView downarrow = findViewById(R.id.summary_down_arrow);
                    downarrow.setVisibility(View.VISIBLE);
                    doBounceAnimation(downarrow);
                    Handler handler = new Handler();
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            // hide the scroll hint arrow after 2000ms
                            downarrow.setVisibility(View.GONE);
                        }
                    };
                    handler.postAtTime(runnable, System.currentTimeMillis() + 2000);
                    handler.postDelayed(runnable, 2000);
                }
                // Expansion waits 800 ms after the panel data is set, and the runnable is routed
                // through runOnUiThread so the layout change runs on the UI thread.
                new Handler().postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        expand(summaryViewLayout);
                                    }
                                });
                            }
                        },
                        800
                );
            } else {
                collapse(summaryViewLayout);
            }
        } else {
            collapse(summaryViewLayout);
        }
    }

    /**
     * Moves the view 25 pixels down and back with a quadratic ease-in. Each cycle lasts 800 ms
     * after a 200 ms start delay, and a repeat count of 3 makes it play four times in all.
     */
    private void doBounceAnimation(View targetView) {
        Interpolator interpolator = new Interpolator() {
            @Override
            public float getInterpolation(float v) {
                return getPowIn(v, 2);
            }
        };

        ObjectAnimator animator = ObjectAnimator.ofFloat(targetView, "translationY", 0, 25, 0);
        animator.setInterpolator(interpolator);
        animator.setStartDelay(200);
        animator.setDuration(800);
        animator.setRepeatCount(3);
        animator.start();
    }

    /**
     * Raises the animation fraction to the given power. With pow 2 a fraction of 0.5 becomes 0.25,
     * so motion starts slowly and speeds up toward the end of each half.
     */
    private float getPowIn(float elapsedTimeRate, double pow) {
        return (float) Math.pow(elapsedTimeRate, pow);
    }
    /**
     * Pauses both update timers and hides the vertical slider before showing the search tabs.
     * Setup errors are only logged, so the search box is still made visible afterwards.
     */
    private void showAddNewStationPopup() {
        stopTimerForRouteUpdateWithoutAPI();
        stopWeatherUpdateTimer();
        verticalSliderMoving = false;

        verticalScrollViewLayout.setVisibility(View.GONE);

        try {
            // The pager adapter is built only on the first call and then reused; the fragment list
            // is handed to the view model at that moment.
            if (viewPagerAdapter == null) {
                viewPagerAdapter = new ViewPagerAdapter(fragmentsListViewModel, this, routesDataInterface, removeAreaTab);
                viewPager.setAdapter(viewPagerAdapter);
                // Keeps up to four pages on each side of the current one alive, so switching
                // between tabs does not recreate their fragments.
                viewPager.setOffscreenPageLimit(4);
                fragmentsListViewModel.select(this.fragmentsList);
            }
            currentPage = globals.getCurrentViewPagerPage();
            // Page 0 is the pager's starting page, so only a nonzero saved page needs a move. The
            // move is posted and runs after this method returns, once the tab mediator below is
            // attached.
            if (currentPage != 0) {
                new Handler().postDelayed(() -> viewPager.setCurrentItem(currentPage, true), 100);
            }
            // Tab labels are read from titles by position, so titles needs an entry for every page
            // the adapter provides.
            TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(titles[position]));
            tabLayoutMediator.attach();

        } catch (Exception e) {
            LogsAndToasts.showLogE("issue_showAddNewStationPopup", e.getLocalizedMessage());
        }
        preferenceManager.getPrefInt(Constants.SEARCHCOUNTER, 0);
        searchBoxVisibility(true);

    }

    /**
     * Adds one draggable wait point to the selected route, with a limit of six stop points. It
     * pauses both timers, removes the previous draggable marker and places the new one at the
     * middle of the visible route path, or at the middle station when no path exists. It then adds
     * a circle marker, creates the stop-point model with the default wait time, looks up its city
     * and stores the updated route and wait time.
     */
    private void addStopPoint() {
        globals.setKeyToBeRemoved(null);
        if (selectedRouteModel != null) {
            if (selectedRouteModel.getCustomStopPoints().size() >= 6) {
                errorDialog("Alert", "Wait point limit of 6");
                simpleLoader(false);
            } else {
                simpleLoader(true);

                stopTimerForRouteUpdateWithoutAPI();
                stopWeatherUpdateTimer();
                // The new index is one above the highest existing way-point or stop-point index,
                // so it does not collide with an existing point.
                currentWaitPointIndex = getLatestCurrentWaitValue();
                // Removes any listed marker at exactly the same coordinates as the current
                // draggable marker and drops that marker from the list before it is itself removed
                // from the map.
                if (draggableMarker != null) {
                    for (int i = 0; i < draggableMarkerList.size(); i++) {
                        if (draggableMarkerList.get(i).getPosition().latitude == draggableMarker.getPosition().latitude &&
                                draggableMarkerList.get(i).getPosition().longitude == draggableMarker.getPosition().longitude
                        ) {
                            draggableMarkerList.get(i).setVisible(false);
                            draggableMarkerList.get(i).remove();
                        }
                        if (draggableMarkerList.contains(draggableMarker)) {
                            draggableMarkerList.remove(draggableMarker);
                        }

                    }
                    draggableMarker.remove();
                }
                // The marker icon is a bitmap drawn from the draggablemarkr layout.
                Bitmap bmp = createDrawableFromView(this,
                        ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(
                                R.layout.draggablemarkr, null));

                int index = 0;
                Boolean coordinatesNotFound = false;
                LatLng draggableMarkerCLatLng = null;
                com.google.maps.model.LatLng stepLocationLatLng = null;

                // place the new wait point in the middle of the visible route, or of the stations as a fallback
                if (selectedRouteModel != null && selectedRouteModel.getStepDecodedModelList() != null &&
                        !selectedRouteModel.getStepDecodedModelList().isEmpty()) {
                    List<LatLng> pathForSteps = getVisiblePathListFromSteps(selectedRouteModel.getStepDecodedModelList());
                    if (pathForSteps != null && !pathForSteps.isEmpty()) {
                        // Takes the middle point of the visible path after rounding. For example,
                        // 9 points gives index 4 and 10 points gives index 5.
                        index = pathForSteps.size() / 2;
                        draggableMarkerCLatLng = new LatLng(roundOffDouble(pathForSteps.get(index).latitude),
                                roundOffDouble(pathForSteps.get(index).longitude));
                        // The top z-index keeps this draggable marker above every other marker so
                        // that the user can grab it.
                        draggableMarker = mMap.addMarker(new MarkerOptions()
                                .position(draggableMarkerCLatLng)
                                .anchor(0.5f, 0.5f)
                                .draggable(true)
                                .zIndex(Float.MAX_VALUE)
                                .icon(BitmapDescriptorFactory.fromBitmap(bmp)));
                        stepLocationLatLng = new com.google.maps.model.LatLng(roundOffDouble(pathForSteps.get(index).latitude),
                                roundOffDouble(pathForSteps.get(index).longitude));
                    } else {
                        coordinatesNotFound = true;
                    }
                } else {
                    coordinatesNotFound = true;
                }
                if (coordinatesNotFound) {
                    // Fallback placement at the middle station. For example, 5 stations gives
                    // index 2.
                    index = allStations.size() / 2;

                    draggableMarkerCLatLng = new LatLng(roundOffDouble(allStations.get(index).getLat()),
                            roundOffDouble(allStations.get(index).getLng()));
                    draggableMarker = mMap.addMarker(new MarkerOptions()
                            .position(draggableMarkerCLatLng)
                            .anchor(0.5f, 0.5f)
                            .draggable(true)
                            .zIndex(Float.MAX_VALUE)
                            .icon(BitmapDescriptorFactory.fromBitmap(bmp)));
                    stepLocationLatLng =
                            new com.google.maps.model.LatLng(roundOffDouble(allStations.get(index).getLat()),
                                    roundOffDouble(allStations.get(index).getLng()));
                }

                // A midpoint index of 0 means a path or station list of one entry (1 / 2 = 0). In
                // that case no wait point, circle marker or model is created.
                if (index > 0 && mMap != null) {
                    draggableMarker.setTag("DraggableMarker");
                    // The snippet carries the wait-point index in front of the marker tag, for
                    // example "3 DraggableMarker".
                    draggableMarker.setSnippet(currentWaitPointIndex + " DraggableMarker");
                    draggableMarker.showInfoWindow();
                    draggableMarkerList.add(draggableMarker);
                    currentMarkerIndex = currentWaitPointIndex;
                    final
                    View markerView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
                            .inflate(
                                    R.layout.draggablemarkercircle, null);
                    stopTime = markerView.findViewById(R.id.stopTime);
                    Bitmap bmp1 = createDrawableFromView(this, markerView);
                    // The circle marker sits at the same position with z-index 1 and is not
                    // draggable, so it stays beneath the draggable marker.
                    draggableMarkerCircle = mMap.addMarker(new MarkerOptions()
                            .position(draggableMarkerCLatLng)
                            .anchor(0.5f, 0.5f)
                            .zIndex(1)
                            .icon(BitmapDescriptorFactory.fromBitmap(bmp1)));
                    draggableMarkerCircle.showInfoWindow();
                    changeInMarkerVisibility = false;
                    addPlusVisible = false;
                    draggableMarkerCircleList.add(draggableMarkerCircle);
                    // The wait time is stored in seconds: a default of 10 minutes becomes 600.0.
                    CustomStopPointsModel customStopPointsModel =
                            new CustomStopPointsModel(currentWaitPointIndex,
                                    stepLocationLatLng,
                                    (globals.getDefaultWaitTime() * 60.0), 0f);

                    List<CustomStopPointsModel> customStopPointsModelList = this.selectedRouteModel.getCustomStopPoints();
                    if (customStopPointsModelList == null) {
                        customStopPointsModelList = new ArrayList<>();
                        customStopPointsModelList.add(customStopPointsModel);
                    }
                    stoppointToBeEdited = customStopPointsModel;
                    customStopPointsModelList.add(customStopPointsModel);
                    this.selectedRouteModel.setCustomStopPoints(customStopPointsModelList);
                    // stopPoints and the route model now share one list, so counts in summaryView
                    // include the new point.
                    stopPoints = customStopPointsModelList;
                    // The city lookup targets the last entry of the list, which is the point just
                    // appended. An offline path is used when there is no network.
                    if (stepLocationLatLng != null) {
                        if (globals.haveNetworkConnection()) {
                            findCityForStopPoints(stepLocationLatLng.lat,
                                    stepLocationLatLng.lng,
                                    customStopPointsModelList.size() - 1);
                        } else {
                            findCityStoppointsWithoutInternetFlow(stepLocationLatLng, customStopPointsModelList.size() - 1);
                        }
                    }

                    // Writes the edited route back at its known position. If that position is out
                    // of range, it searches for the entry flagged isSelected and adopts that
                    // entry's position.
                    if (selectedMultipleRouteArrayIndex < multipleRoutesArrayList.size()) {
                        multipleRoutesArrayList.set(selectedMultipleRouteArrayIndex, this.selectedRouteModel);
                    } else {
                        for (int i = 0; i < multipleRoutesArrayList.size(); i++) {
                            if (multipleRoutesArrayList.get(i).isSelected()) {
                                selectedMultipleRouteArrayIndex = i;
                                multipleRoutesArrayList.set(selectedMultipleRouteArrayIndex, this.selectedRouteModel);
                            }
                        }
                    }
                    // Wait times in globals are keyed by wait-point index and include
                    // delayExtraTime. For example, a 10-minute default with delayExtraTime 120
                    // stores 720.0.
                    HashMap<Integer, Double> waitTimes = new HashMap<>();
                    waitTimes = globals.getWaitTimes();
                    waitTimes.put(currentWaitPointIndex, (globals.getDefaultWaitTime() * 60.0)
                            + delayExtraTime);
                    globals.setWaitTimes(waitTimes);
                    removeStopLayout(true);
                    isEdit = true;

                    changeInMarkerVisibility = false;
                    // The seconds value is truncated to int for the click-listener update.
                    updateClickListener((int) (globals.getDefaultWaitTime() * 60.0), false, currentWaitPointIndex);

                    getTime1();
                    circlePosition = draggableMarkerCircle.getPosition();

                    // These flags are set only after both markers and the model exist, and the
                    // loader is hidden as the last step.
                    draggablethread = true;
                    summaryViewSaveVisible(true);
                    canChangeMarkerLocation = true;
                    simpleLoader(false);
                }
            }
        } else {
            simpleLoader(false);
        }
    }

    /**
     * Returns the next free wait-point index. It scans way points and then stop points for the
     * highest index, and any entry with a null index is given the running maximum at that moment.
     * A maximum of 0 is raised to 1, so the smallest result is 2. For example, way-point indexes 2
     * and 3 with a stop point at 5 return 6, and a route with no points returns 2.
     */
    @Override
    public int getLatestCurrentWaitValue() {
        int maxStopPointIndex = 0;
        int i = 0;
        int j;
        if (selectedRouteModel != null) {
            try {
                if (selectedRouteModel.getCustomWayPoints() != null && !
                        selectedRouteModel.getCustomWayPoints().isEmpty()) {
                    if (selectedRouteModel.getCustomWayPoints().size() > 0) {
                        for (j = 0; j < selectedRouteModel.getCustomWayPoints().size(); j++) {
                            if (selectedRouteModel.getCustomWayPoints().get(j).getIndex() == null) {
                                selectedRouteModel.getCustomWayPoints().get(j).setIndex(maxStopPointIndex);
                            } else {
                                if (selectedRouteModel.getCustomWayPoints().get(j).getIndex() > maxStopPointIndex) {
                                    maxStopPointIndex = selectedRouteModel.getCustomWayPoints().get(j).getIndex();
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // If the way-point scan throws, the way-point count stands in for the maximum.
                maxStopPointIndex = selectedRouteModel.getCustomWayPoints().size();
            }

            try {
                if (selectedRouteModel.getCustomStopPoints() != null && !
                        selectedRouteModel.getCustomStopPoints().isEmpty()) {
                    if (selectedRouteModel.getCustomStopPoints().size() > 0) {
                        // Doubles as a UI update: the save control follows whether the route has
                        // any stop points.
                        summaryViewSaveVisible(true);
                        for (; i < selectedRouteModel.getCustomStopPoints().size(); i++) {
                            if (selectedRouteModel.getCustomStopPoints().get(i).getIndex() == null) {
                                selectedRouteModel.getCustomStopPoints().get(i).setIndex(maxStopPointIndex);
                            } else {
                                if (selectedRouteModel.getCustomStopPoints().get(i).getIndex() > maxStopPointIndex) {
                                    maxStopPointIndex = selectedRouteModel.getCustomStopPoints().get(i).getIndex();
                                }
                            }
                        }
                    }
                } else {
                    summaryViewSaveVisible(false);
                }
            } catch (Exception e) {
                // If the stop-point scan throws, the stop-point count is added to whatever maximum
                // was found so far.
                maxStopPointIndex = maxStopPointIndex + selectedRouteModel.getCustomStopPoints().size();
            }
        }
        if (maxStopPointIndex == 0) {
            maxStopPointIndex = 1;
        }
        return maxStopPointIndex + 1;

    }

    /**
     * Draws radar frame currentRadarIndex as a ground overlay with 30% transparency, reusing the
     * existing overlay when one is showing. When there are no frames or the index has run past the
     * last one, it removes the overlay instead. It always ends by calling startTimer.
     */
    private void showRadar() {
        if (radarFiles != null && radarFiles.length > 0 && currentRadarIndex < radarFiles.length) {
            if (isImageShowing && newarkMap != null && imageOverlay != null) {
                // A missing frame file is skipped, which leaves the previous image on the map.
                if (radarFiles[currentRadarIndex].exists()) {

                    newarkMap.positionFromBounds(newarkBoundsRadar);
                    newarkMap.transparency((float) 0.3);
                    setImageOverlay(radarFiles[currentRadarIndex].getAbsolutePath());

                }
            } else {
                // A decode failure leaves bmp null, and the overlay image is then loaded straight
                // from the file path instead.
                Bitmap bmp = null;
                try {
                    bmp = BitmapFactory.decodeFile(radarFiles[currentRadarIndex].getPath());
                } catch (Exception e) {
                }

                try {
                    if (bmp != null) {
                        newarkMap = new GroundOverlayOptions()
                                .image(BitmapDescriptorFactory.fromBitmap(bmp))
                                .positionFromBounds(newarkBoundsRadar)
                                .transparency((float) 0.3);
                    } else {
                        newarkMap = new GroundOverlayOptions()
                                .image(BitmapDescriptorFactory.fromPath(radarFiles[currentRadarIndex].getAbsolutePath()))
                                .positionFromBounds(newarkBoundsRadar)
                                .transparency((float) 0.3);

                    }


                    // If the map is not ready, the options are built but no overlay is added, and
                    // imageOverlay keeps its previous value.
                    if (mMap != null) {
                        imageOverlay = mMap.addGroundOverlay(newarkMap);
                    }
                } catch (Exception e) {
                    isImageShowing = false;
                    e.printStackTrace();
                }
            }
            isImageShowing = true;
        } else {
            if (imageOverlay != null) {
                imageOverlay.remove();
                isImageShowing = false;
            }
        }
        startTimer();
    }

    /**
     * The snapshot is taken only after the map reports that it has loaded. The image is stored
     * before sharing because shareImageText reads the screenShot file that store sets.
     */
    private void takeScreenshot() {
        if (mMap != null) {
            mMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                @Override
                public void onMapLoaded() {
                    mMap.snapshot(new GoogleMap.SnapshotReadyCallback() {
                        @Override
                        public void onSnapshotReady(Bitmap bitmap) {
                            store(bitmap);
                            shareImageText();
                        }
                    });
                }
            });
        }

    }

    /**
     * Each call overwrites screenshot.png in the app's internal files directory and points
     * screenShot at it. Write errors are only logged.
     */
    public void store(Bitmap bm) {
        screenShot = new File(getFilesDir() + "/screenshot.png");
        try {
            FileOutputStream out = new FileOutputStream(screenShot);
            bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            LogsAndToasts.showLogE("GREC", e.getLocalizedMessage());
        } catch (IOException e) {
            LogsAndToasts.showLogE("GREC", e.getLocalizedMessage());
        }

    }

    /**
     * Shares the stored screenshot through FileProvider. The authority, package name plus
     * ".fileprovider", must match the app's provider declaration or getUriForFile throws.
     */
    private void shareImageText() {
        Uri bmpUri = FileProvider.getUriForFile(
                this,
                this.getApplicationContext().getPackageName() + ".fileprovider",
                screenShot);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        String s = "Drive Weather for";
        String shareBody;
        // When no stations are set, a fixed text replaces the start and end cities.
        if (globals.getStations().size() > 0) {
            shareBody = s + ": " + startCity + " to " + endCity;
        } else {
            shareBody = "Drive Weather for: station not selected";
        }
        String webLink = "\nhttps://app.example";
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody + webLink);
        shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            // up to KitKat, read access to the shared file is granted to every matching app
            List<ResolveInfo> resInfoList =
                    getPackageManager().queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                grantUriPermission(packageName, bmpUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        }

        // The chooser opens only if some app can handle the send intent; otherwise nothing
        // happens.
        if (shareIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(Intent.createChooser(shareIntent, "Share using?"));
        }
    }

    /**
     * Records the display size and warns, without stopping, when the device country is not gb, uk,
     * us or ca. For example, a 1080-pixel-wide portrait screen gives width 540 and endMargin 540,
     * while a 2400-pixel-wide landscape screen gives width 1680 and endMargin 840.
     * runAfterGettingScreenSizes runs only after these values are set.
     */
    private void screenSizes() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        height = displayMetrics.heightPixels;

        if (!globals.getDeviceCountry().toLowerCase().equalsIgnoreCase("gb") &&
                !globals.getDeviceCountry().toLowerCase().equalsIgnoreCase("uk") &&
                !globals.getDeviceCountry().toLowerCase().equalsIgnoreCase("us") &&
                !globals.getDeviceCountry().toLowerCase().equalsIgnoreCase("ca")) {
            errorDialog("Alert", "The app currently works only in UK, US, or Canada");
        }
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            width = displayMetrics.widthPixels * 0.50;
            endMargin = width;
            runAfterGettingScreenSizes();
        } else {
            width = displayMetrics.widthPixels * 0.70;
            endMargin = width / 2;
            runAfterGettingScreenSizes();
        }
    }
}
