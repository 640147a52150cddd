/*
 * MapActivity is the map screen. initViews binds every widget, routes most taps to this activity
 * as the shared View.OnClickListener, and starts the map loading asynchronously through
 * getMapAsync. It builds the search tabs from fragmentsList via the view model and a ViewPager
 * adapter. A horizontal day slider turns scroll offset into a time value and a day index, and a
 * vertical time slider moves the route marker. Both sliders read and write fields shared across
 * the class, such as daySliderX, myValue, day and weatherMode. Which controls are locked or shown
 * depends on subscription access and demo mode from MyApplication.
 */
package com.solvefen.MapView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.solvefen.Base.Constants;
import com.solvefen.Base.MyApplication;
import com.solvefen.Base.PreferenceManager;
import com.solvefen.Enums.WeatherMode;
import com.solvefen.Helpers.CustomHSV;
import com.solvefen.Helpers.MySupportMapFragment;
import com.solvefen.Helpers.TouchableWrapper;
import com.solvefen.MapView.SearchHistoryTabs.Enum.FragmentName;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.AreaWeatherInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.PlacesAdapterInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.RoutesDataInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.WayPointsInterface;
import com.solvefen.MapView.SearchHistoryTabs.ViewModel.FragmentsListViewModel;
import com.solvefen.MapView.SearchHistoryTabs.ViewPager.ViewPagerAdapter;
import com.solvefen.R;
import com.solvefen.Utils.LogsAndToasts;
import com.solvefen.Utils.OnSwipeTouchListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.material.tabs.TabLayoutMediator;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Acts as the map ready callback, the touch wrapper callback, the click listener, and several tab
 * and adapter interfaces, so tab fragments and widgets call back into this one object. Because it
 * implements Serializable, its transient fields are left out by Java serialization.
 */
public class MapActivity extends FragmentActivity implements OnMapReadyCallback, TouchableWrapper.UpdateMapAfterUserInterection, View.OnClickListener, WayPointsInterface, PlacesAdapterInterface, RoutesDataInterface, Serializable, AreaWeatherInterface {

    /**
     * Banner ad view. Its container adViewLayout is shown only for free users once the stored
     * search counter reaches 3.
     */
    private transient AdView adView;
    private transient RelativeLayout adViewLayout;
    private transient ImageView addStation;
    private transient ConstraintLayout addStationPopUpNew;
    private transient RelativeLayout addTimeLayout;
    private transient TextView agree;
    private transient TextView all;
    private transient TextView areaWeatherLeaveTime;
    private transient TextView areaWeatherLeaveTimeArea;
    private transient LinearLayout arrivalLayout;
    private transient TextView arrivalTime;
    private transient TextView arriveDest;
    private transient ImageView atmosWx;
    private transient TextView blueSky;
    private transient ConstraintLayout bottomBar;
    private transient ScrollView buttonScrollViewUpdateRoute;
    private transient RelativeLayout cancelLegend;
    private transient Switch chanceSwitch;
    private transient LinearLayout changeStopTimeLayout;
    private transient ImageView click_set_route;
    private transient TextView currentForecast;
    private transient ImageView currentLocation;
    private transient ImageView currentModeAddStation;
    private transient LinearLayout currentModeTopbar;
    private transient Switch definiteSwitch;
    private transient ConstraintLayout departureTime;
    private transient RelativeLayout dimBackground;
    /**
     * Overlay that initViews shows when a user without subscription access, outside demo mode,
     * scrolls the day slider past the allowed day.
     */
    private transient ConstraintLayout disableUI;
    private transient TextView disagree;
    private transient ConstraintLayout disclaimerLayout;
    private transient TextView disclaimerText;
    private transient ConstraintLayout dismissAlternateRoutesLayout;
    private transient ImageView dismissPopUp;
    private transient ImageView dismissSearchHistoryPopUp;
    private transient ImageView dismissWeatherIconPopUp;
    private transient RelativeLayout downloadradarLayout;
    private transient TextView driveForecast;
    private transient TextView drivePath;
    private transient TextView endDayTimeTextView;
    private transient TextView endMilesTextView;
    private transient TextView endNameTextView;
    private transient ImageView externalMap;
    private transient ConstraintLayout filterLayoutPopUp;
    private transient ImageView filters;
    /**
     * Passed to ViewPagerAdapter and given the tab list through select(), so the adapter and this
     * activity share the same list of tab names.
     */
    private FragmentsListViewModel fragmentsListViewModel;
    /**
     * Shared application state that initViews reads: reader size, legal text, subscription access,
     * demo mode, slider rule, search country, marker settings and wind format. It must be assigned
     * before initViews runs.
     */
    private MyApplication globals;
    private TextView gustBtn;
    private transient RelativeLayout helpLayout;
    private transient ImageView hideFilterPopUp;
    private transient ImageView hideVerticalLayout;
    private transient ImageView hideVerticalLayoutStation;
    /**
     * Day slider. Its scroll position is turned into myValue and day in the scroll listener set up
     * in initViews.
     */
    private transient CustomHSV horizontalScrollView;
    private transient TextView leaveDest;
    private transient LinearLayout leaveLayout;
    private transient TextView leaveTime;
    private transient ImageView legendImage;
    private transient ImageView legends;
    private transient RelativeLayout lessTimeLayout;
    private transient Switch likeSwitch;
    private transient LinearLayout linearLayoutDays;
    private transient LinearLayout linearLayoutDaysCheck;
    private transient LinearLayout linearLayoutHours;
    private transient LinearLayout linearLayoutNames;
    private transient LinearLayout linearLayoutVerticalHours;
    private transient LinearLayout linearLayoutVerticalHoursStation;
    private transient RelativeLayout loaderView;
    private transient RelativeLayout loaderViewCircle;
    private transient ImageView loadingAnimation;
    private transient MySupportMapFragment mapFragment;
    private transient ImageView mapWxIamgeview;
    private transient RelativeLayout mapWxLayout;
    private transient ConstraintLayout markersLayout;
    /**
     * Holds the marker interval. Its text watcher writes the parsed value back to globals as
     * either a time or a miles value.
     */
    private transient EditText markervalue;
    private transient ImageView mins;
    private transient ImageView minsImageView;
    private transient RelativeLayout minsLayout;
    private transient RelativeLayout minsNew;
    private transient Button nextTutorial;
    /**
     * Read in initViews only for the search counter, and only on the free-user branch.
     */
    private transient PreferenceManager preferenceManager;
    private transient RelativeLayout prognosisLayout;
    private transient ProgressBar progressBar;
    private transient TextView quickStartGuide;
    private transient TextView quickVideoGuide;
    private transient ImageView quick_guide_btn;
    private transient RelativeLayout radarLayout;
    private transient RelativeLayout recalculateLocationLayout;
    private transient View redLine;
    private transient TextView routeAreaArrive;
    private transient TextView routeAreaLeave;
    private transient TextView routeWeather;
    private transient ConstraintLayout routesButtonsLayout;
    private transient RecyclerView routesButtonsRecyclerView;
    /**
     * Handed unchanged to ViewPagerAdapter when the tabs are built.
     */
    private RoutesDataInterface routesDataInterface;
    private transient TextView searchRoute;
    private transient TextView selectRoute;
    private transient ConstraintLayout selectRouteLayout;
    private transient TextView selectRouteX;
    private transient ImageView settings;
    private transient ImageView share;
    /**
     * When checked, draws distance markers on the selected route in radar mode. When unchecked,
     * removes them and restores the mode of the selected layer.
     */
    private transient Switch showMarkersSwitch;
    private transient ImageView showMarkersSwitchImageView;
    private transient TextView size0;
    private transient TextView size1;
    private transient TextView size2;
    private transient TextView startDayTimeTextView;
    private transient TextView startNameTextView;
    private transient TextView startTutorial;
    private transient ImageView start_screen_bg;
    private transient ImageView stopCancelImageView;
    private transient RelativeLayout stopCancelLayout;
    private transient ImageView stopPointImageView;
    private transient RelativeLayout stopPointLayout;
    private transient ConstraintLayout summaryViewLayout;
    private transient TextView summaryviewEdit;

    /**
     * Binds views and wires listeners in a fixed order. globals and fragmentsListViewModel must
     * already be set, because they are dereferenced here, and preferenceManager must be set for
     * free users. The map is not ready when this returns: getMapAsync only schedules the
     * onMapReady callback.
     */
    private void initViews() {
        // Vertical hour slider used on the route screen; VerticalSliderAsync runs when this layout
        // is visible and its scroll view moves.
        verticalScrollView = findViewById(R.id.verticalScrollView);
        verticalScrollViewLayout = findViewById(R.id.verticalScrollViewLayout);
        linearLayoutVerticalHours = findViewById(R.id.linearLayoutVerticalHours);
        verticalTimetext = findViewById(R.id.verticalTimetext);
        verticalLeaveTime = findViewById(R.id.verticalLeaveTime);
        verticalArriveTime = findViewById(R.id.verticalArriveTime);
        hideVerticalLayout = findViewById(R.id.hideVerticalLayout);

        // A second, parallel set of vertical slider views, bound from the Searchbox layout ids.
        verticalScrollViewStation = findViewById(R.id.verticalScrollViewSearchbox);
        verticalScrollViewLayoutStation = findViewById(R.id.verticalScrollViewLayoutSearchbox);
        linearLayoutVerticalHoursStation = findViewById(R.id.linearLayoutVerticalHoursSearchbox);
        verticalTimetextStation = findViewById(R.id.verticalTimetextSearchbox);
        hideVerticalLayoutStation = findViewById(R.id.hideVerticalLayoutSearchbox);


        startNameTextView = findViewById(R.id.startNameTextView);
        startDayTimeTextView = findViewById(R.id.startDayTimeTextView);
        endMilesTextView = findViewById(R.id.endMilesTextView);
        endNameTextView = findViewById(R.id.endNameTextView);
        endDayTimeTextView = findViewById(R.id.endDayTimeTextView);
        summaryViewRecyclerView = findViewById(R.id.summaryViewRecyclerView);

        // Passing this sends these taps to the activity's own onClick handler.
        verticalTimetextStation.setOnClickListener(this);
        verticalTimetext.setOnClickListener(this);
        hideVerticalLayout.setOnClickListener(this);

        hideVerticalLayoutStation.setOnClickListener(this);

        markersLayout = findViewById(R.id.markersLayout);
        textmiles = findViewById(R.id.textmiles);
        texttime = findViewById(R.id.texttime);
        markervalue = findViewById(R.id.markervalue);
        size0 = findViewById(R.id.size0);
        size1 = findViewById(R.id.size1);
        size2 = findViewById(R.id.size2);
        all = findViewById(R.id.all);
        blueSky = findViewById(R.id.blueSky);
        wxOnly = findViewById(R.id.wxOnly);
        driveForecast = findViewById(R.id.driveForecast);
        currentForecast = findViewById(R.id.currentForecast);
        departureTime = findViewById(R.id.departureTime);
        // Starts hidden. The day slider's onEndScroll hides it again after a manual scroll.
        departureTime.setVisibility(View.GONE);
        waitingLayout = findViewById(R.id.waitingLayout);
        size0.setOnClickListener(this);
        size1.setOnClickListener(this);
        size2.setOnClickListener(this);
        all.setOnClickListener(this);
        blueSky.setOnClickListener(this);
        wxOnly.setOnClickListener(this);
        driveForecast.setOnClickListener(this);
        currentForecast.setOnClickListener(this);
        textmiles.setOnClickListener(this);
        texttime.setOnClickListener(this);
        // Reader value 0 selects size0 and 1 selects size1; any other value, such as 2 or -1,
        // falls through to size2.
        if (globals.getReaderValue() == 0)
            size0Enabled();
        else if (globals.getReaderValue() == 1)
            size1Enabled();
        else
            size2Enabled();

        changeStopTimeLayout = findViewById(R.id.changeStopTimeLayout);
        addTimeLayout = findViewById(R.id.addTimeLayout);
        lessTimeLayout = findViewById(R.id.lessTimeLayout);
        adViewLayout = findViewById(R.id.adViewLayout);
        disclaimerLayout = findViewById(R.id.disclaimerPopup);
        agree = findViewById(R.id.agree);
        disagree = findViewById(R.id.disagree);
        disclaimerText = findViewById(R.id.legalText);
        // The disclaimer body comes from shared state rather than a resource string.
        disclaimerText.setText(globals.legalText);
        agree.setOnClickListener(this);
        disagree.setOnClickListener(this);
        searchRoute = findViewById(R.id.searchRoute);
        startTutorial = findViewById(R.id.startTutorial);
        quickStartGuide = findViewById(R.id.quickStartGuide);
        quickVideoGuide = findViewById(R.id.quickVideoGuide);
        userNavigationLayout = findViewById(R.id.userNavigationLayout);
        searchRoute.setOnClickListener(this);
        startTutorial.setOnClickListener(this);
        quickStartGuide.setOnClickListener(this);
        quickVideoGuide.setOnClickListener(this);
        disableUI = findViewById(R.id.disableUI);

        bottomBar = findViewById(R.id.bottomBar);
        topBar = findViewById(R.id.topBar);
        currentModeTopbar = findViewById(R.id.linearLayoutCurrentMode);
        linearLayoutNames = findViewById(R.id.linearLayoutNames);
        routeAreaArrive = findViewById(R.id.routeAreaArrive);
        routeAreaLeave = findViewById(R.id.routeAreaLeave);
        linearLayoutDaysCheck = findViewById(R.id.linearLayoutDaysCheck);
        windFormatButtonsLayout = findViewById(R.id.windFormatButtonsLayout);

        // The cast needs the fragment with id map to be a MySupportMapFragment. The map object
        // arrives later through the onMapReady callback on this activity.
        mapFragment = (MySupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        loadingAnimation = findViewById(R.id.loadingAnimation);
        // Runs after loadingAnimation is bound, so it has a view to load the animation into.
        loadRelevantGif();
        drivePath = findViewById(R.id.drivePath);
        selectRoute = findViewById(R.id.selectRoute);
        selectRouteX = findViewById(R.id.selectRouteX);
        selectRouteLayout = findViewById(R.id.selectRouteLayout);
        dismissAlternateRoutesLayout = findViewById(R.id.dismissAlternateRoutesLayout);
        leaveTime = findViewById(R.id.leaveTime);
        areaWeatherLeaveTime = findViewById(R.id.areaWeatherLeaveTime);
        areaWeatherLeaveTimeArea = findViewById(R.id.areaWeatherLeaveTimeArea);
        arrivalTime = findViewById(R.id.arrivalTime);
        arrivalLayout = findViewById(R.id.arrivalLayout);
        leaveLayout = findViewById(R.id.leaveLayout);
        arriveDest = findViewById(R.id.arrive);
        leaveDest = findViewById(R.id.leave);
        mins = findViewById(R.id.mins);
        // Hidden at startup; minsNew is the variant made visible further down for both free and
        // paid users.
        mins.setVisibility(View.GONE);
        externalMap = findViewById(R.id.externalMaps);
        routeWeather = findViewById(R.id.routeWeather);
        atmosWx = findViewById(R.id.atmosWx);
        windImageView = findViewById(R.id.windImageView);
        mapWxIamgeview = findViewById(R.id.mapWxImageView);
        stopPointImageView = findViewById(R.id.stopPointImageView);
        tempImageView = findViewById(R.id.temperatureImageView);
        progressBar = findViewById(R.id.progressBar);
        addStation = findViewById(R.id.addStation);
        currentModeAddStation = findViewById(R.id.addStationCurrent);
        loaderView = findViewById(R.id.loaderView);
        loaderViewCircle = findViewById(R.id.loaderViewCircle);
        weatherIconsPopUp = findViewById(R.id.weatherIconsPopUp);
        weatherIconsPopUpImage = findViewById(R.id.weatherIconsPopUpImage);
        cancelLegend = findViewById(R.id.cancel_legend);
        dimBackground = findViewById(R.id.dim_background);
        legendImage = findViewById(R.id.imageView_legend);
        weatherLegendRecyclerView = findViewById(R.id.legendRecyclerView);
        currentLocation = findViewById(R.id.currentLocation);
        nextTutorial = findViewById(R.id.nextTutorial);
        dismissPopUp = findViewById(R.id.dismissPopUp);
        dismissWeatherIconPopUp = findViewById(R.id.dismissWeatherPopUp);
        redLine = findViewById(R.id.redLine);
        downloadradarLayout = findViewById(R.id.downloadradarLayout);
        minsLayout = findViewById(R.id.minsLayout);
        mapWxLayout = findViewById(R.id.mapWxLayout);
        stopPointLayout = findViewById(R.id.stopPointLayout);
        stopCancelLayout = findViewById(R.id.stopCancelLayout);
        stopCancelImageView = findViewById(R.id.stopCancelImageView);
        tempLayout = findViewById(R.id.tempLayout);
        windLayout = findViewById(R.id.windLayout);
        radarLayout = findViewById(R.id.radarLayout);
        prognosisLayout = findViewById(R.id.prognosisLayout);
        helpLayout = findViewById(R.id.helpLayout);
        legends = findViewById(R.id.legends);
        settings = findViewById(R.id.settings);
        share = findViewById(R.id.share);
        showMarkersSwitch = findViewById(R.id.showMarkersSwitch);
        showMarkersSwitchImageView = findViewById(R.id.showMarkersSwitchImageView);
        // Hidden until a stop is being edited.
        stopCancelLayout.setVisibility(View.GONE);
        minsNew = findViewById(R.id.minsNew);
        minsImageView = findViewById(R.id.minsImageView);
        filters = findViewById(R.id.filters);
        horizontalScrollView = findViewById(R.id.horizontalScrollView1);
        linearLayoutHours = findViewById(R.id.linearLayoutHours);

        linearLayoutDays = findViewById(R.id.linearLayoutDays);


        routesButtonsRecyclerView = findViewById(R.id.routesButtonsRecyclerView);
        routesButtonsLayout = findViewById(R.id.routesButtonsLayout);
        toolTipLayout = findViewById(R.id.oneRouteToolTipLayout);
        toolTip = findViewById(R.id.oneRouteToolTip);

        addStationPopUpNew = findViewById(R.id.addStationPopUpNew);
        dismissSearchHistoryPopUp = findViewById(R.id.dismissSearchHistoryPopUp);

        summaryViewLayout = findViewById(R.id.summaryViewLayout);
        summaryviewStartLayout = findViewById(R.id.summaryviewStartLayout);
        summaryviewEndLayout = findViewById(R.id.summaryviewEndLayout);
        summaryviewEdit = findViewById(R.id.summaryviewEdit);
        summaryviewFormat = findViewById(R.id.summaryviewFormat);

        summaryviewSave = findViewById(R.id.summaryviewSave);


        summaryViewLoader = findViewById(R.id.summaryViewLoader);

        textviewCumulative = findViewById(R.id.textviewCumulative);
        textviewPerLeg = findViewById(R.id.textviewPerLeg);

        tabLayout = findViewById(R.id.tablayout);

        viewPager = findViewById(R.id.viewpager);
        start_screen_bg = findViewById(R.id.start_screen_bg);
        quick_guide_btn = findViewById(R.id.quick_guide_btn);
        video_tutorial_btn = findViewById(R.id.video_tutorial_btn);
        click_set_route = findViewById(R.id.click_set_route);
        buttonScrollViewUpdateRoute = findViewById(R.id.buttonScrollViewUpdateRoute);
        recalculateLocationLayout = findViewById(R.id.recalculateLocationLayout);
        adView = findViewById(R.id.adView);

        // removeAreaTab is passed here and also decides below whether the Area tab is added, so
        // the adapter and the list must agree on it.
        viewPagerAdapter = new ViewPagerAdapter(fragmentsListViewModel, MapActivity.this, routesDataInterface, removeAreaTab);
        viewPager.setAdapter(viewPagerAdapter);
        // With at most four tabs, a limit of 4 on each side keeps every tab page alive while the
        // user switches between them.
        viewPager.setOffscreenPageLimit(4);

        // Tabs are appended in the order AddStation, Area (left out when removeAreaTab is true),
        // Favorite, History, which gives three or four tabs. The list is expected to be empty
        // before this.
        fragmentsList.add(FragmentName.AddStationFragment);
        if (!removeAreaTab) {

            fragmentsList.add(FragmentName.AreaFragment);
        }
        fragmentsList.add(FragmentName.FavoriteFragment);
        fragmentsList.add(FragmentName.HistoryFragment);

        fragmentsListViewModel.select(fragmentsList);
        // Runs before the mediator is attached, because the mediator's callback reads
        // titles[position] for every tab at attach time.
        updateTabNames();


        // The mediator labels each tab from titles by position, so titles needs an entry for every
        // item in fragmentsList.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            tab.setText(titles[position]);
        }).attach();


        stopCancelLayout.setOnClickListener(this);
        stopCancelImageView.setOnClickListener(this);
        textviewCumulative.setOnClickListener(this);
        textviewPerLeg.setOnClickListener(this);
        showMarkersSwitchImageView.setOnClickListener(this);

        summaryviewStartLayout.setOnClickListener(this);
        summaryviewEndLayout.setOnClickListener(this);

        summaryViewRecyclerView.setOnClickListener(this);
        // This listener is replaced later in initViews by the one that opens the summary view.
        topBar.setOnClickListener(this);

        summaryviewEdit.setOnClickListener(this);
        summaryviewSave.setOnClickListener(this);
        buttonScrollViewUpdateRoute.setOnClickListener(this);
        recalculateLocationLayout.setOnClickListener(this);
        summaryviewFormat.setOnClickListener(this);
        minsLayout.setOnClickListener(this);
        mapWxLayout.setOnClickListener(this);
        stopPointLayout.setOnClickListener(this);
        tempLayout.setOnClickListener(this);
        windLayout.setOnClickListener(this);
        radarLayout.setOnClickListener(this);
        prognosisLayout.setOnClickListener(this);
        helpLayout.setOnClickListener(this);
        legends.setOnClickListener(this);

        dismissPopUp.setOnClickListener(this);
        dismissWeatherIconPopUp.setOnClickListener(this);
        nextTutorial.setOnClickListener(this);
        currentLocation.setOnClickListener(this);

        share.setOnClickListener(this);
        filters.setOnClickListener(this);
        settings.setOnClickListener(this);
        atmosWx.setOnClickListener(this);
        addStation.setOnClickListener(this);
        currentModeAddStation.setOnClickListener(this);
        routeWeather.setOnClickListener(this);
        mins.setOnClickListener(this);
        externalMap.setOnClickListener(this);
        selectRoute.setOnClickListener(this);
        selectRouteX.setOnClickListener(this);

        addTimeLayout.setOnClickListener(this);
        lessTimeLayout.setOnClickListener(this);
        dismissSearchHistoryPopUp.setOnClickListener(this);

        minsNew.setOnClickListener(this);
        start_screen_bg.setOnClickListener(this);
        quick_guide_btn.setOnClickListener(this);
        video_tutorial_btn.setOnClickListener(this);
        click_set_route.setOnClickListener(this);
        cancelLegend.setOnClickListener(this);
        dimBackground.setOnClickListener(this);
        weatherIconsPopUpImage.setOnClickListener(this);

        horizontalScrollView.setVisibility(View.VISIBLE);

        // Both setup calls run after horizontalScrollView and the legend views are bound.
        setUpLegendImage();
        setUpDaySlider();
        // handle double tap
        GestureDetector gd = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Resetting the stored position as well as scrolling keeps the stored position
                // matching the slider. The scroll listener then updates daySliderX and daySliderY
                // again as the smooth scroll moves.
                daySliderX = 0;
                daySliderY = 0;
                horizontalScrollView.smoothScrollTo(daySliderX, daySliderY);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }
        });
        // The listener returns the detector's result. Events the detector reports as unhandled
        // still reach the scroll view's own touch handling, so dragging keeps working.
        horizontalScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gd.onTouchEvent(event);
            }
        });

        // An access value of 0 is treated as a free user; every other value takes the paid branch
        // and starts the billing check.
        if (globals.checkSubscrptionAccess() == 0) {
            yourLocation = "Starting at your City";
            paidUser = false;
            freeUserRouteSelection = true;
            minsNew.setVisibility(View.VISIBLE);

            int counter;

            counter = preferenceManager.getPrefInt(Constants.SEARCHCOUNTER, 0);

            // The banner appears from the third counted search on: a counter of 2 hides it, and 3
            // or more shows it.
            if (counter >= 3) {
                adViewLayout.setVisibility(View.VISIBLE);
            } else {
                adViewLayout.setVisibility(View.GONE);
            }
            buttonScrollViewUpdateRoute.setVisibility(View.GONE);
        } else {
            paidUser = true;
            adViewLayout.setVisibility(View.GONE);
            minsNew.setVisibility(View.VISIBLE);
            buttonScrollViewUpdateRoute.setVisibility(View.GONE);
            checkBillingSubscription();
        }
        // Posting waits until the scroll view has been laid out, so smoothScrollTo has a measured
        // width to scroll within. This restore is skipped on an orientation change.
        horizontalScrollView.post(new Runnable() {
            public void run() {
                if (!isOrientationChange) {
                    // Cleared so the onEndScroll caused by this programmatic scroll is not taken
                    // as a user scroll. onEndScroll sets it back to true without hiding
                    // departureTime.
                    mannualScrollChange = false;
                    int x = daySliderX;
                    int y = daySliderY;
                    if (scrollNotAllowed)

                        x = daySliderX;
                    horizontalScrollView.smoothScrollTo(x, y);
                }
            }
        });
        // Fires on every vertical scroll, but only acts when the slider is being moved and scrollY
        // / 3 is a multiple of 15. Integer division means scrollY values 45, 46 and 47 all give y
        // = 15 and trigger, while 48 gives 16 and does not.
        verticalScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int y = scrollY / 3;
                // Set on every scroll, even when the step check below fails, so other code can
                // tell that the vertical time changed.
                verticalTimeSliderChanged = true;
                if (y % 15 == 0 && verticalSliderMoving) {
                    lastScrollUpdate = globals.getNowMill();
                    // Without a current marker there is nothing to move, so both the position
                    // update and the background task are skipped.
                    if (currentMarkerIndex != null) {
                            updateMarkerLocation();
                            verticalSliderPositon = y;
                                new VerticalSliderAsync().execute();
                    }


                }
            }
        });
        // Turns the horizontal offset into a time value and a day. The rest of the screen is
        // updated through sliderChangeValue: with false while scrolling and with true when
        // scrolling ends.
        horizontalScrollView.setScrollViewListener(new CustomHSV.ScrollViewListener() {
            @Override
            public void onScrollChanged(CustomHSV scrollView, int x, int y, int oldx, int oldy) {
                // Stored so the post() restore and the double-tap reset scroll back to this
                // position.
                daySliderX = x;
                daySliderY = y;
                // When the seven-day rule is off, myValue and day keep their previous values, yet
                // sliderChangeValue below still runs with them.
                if (globals.isSliderRuleForSevenDays()) {
                    // Every 20 pixels adds one unit, plus whole hours of offset. For example x =
                    // 960 and offset = 90 give 48 + 1 = 49, and day = (int)(49 * 20 / 480) = 2, so
                    // a new day starts every 24 units.
                    myValue = ((double) x / 20) + (int) (offset / 60.0);
                    day = (int) ((myValue * 20) / 480);
                    // Vibrates once per day boundary crossed, not on every scroll step.
                    if (day != lastDay) {
                        vibrate();
                    }
                    lastDay = day;
                }
                // While scrolling, the lock uses day > 1 for every country; onEndScroll then
                // applies the country-specific limit.
                if (globals.checkSubscrptionAccess() == 0 && globals.getDemoMode() == 0 && day > 1) {
                    disableUI.setVisibility(View.VISIBLE);
                } else {
                    disableUI.setVisibility(View.GONE);
                }
                sliderChangeValue(myValue, false);
                // The vertical slider is refreshed only while its panel is visible.
                if (verticalScrollViewLayout.getVisibility() == View.VISIBLE) {
                    new VerticalSliderAsync().execute();
                }
            }

            @Override
            public void onEndScroll() {
                // The final day is written to shared state only when scrolling ends, not on each
                // step.
                globals.setDay(day);


                // For country gb a free user outside demo mode is locked from day 1 onward;
                // elsewhere the lock starts at day 2. For example day 1 is locked for gb but open
                // elsewhere.
                if (globals.getSearchCountry().equalsIgnoreCase("gb")) {
                    if (globals.checkSubscrptionAccess() == 0 && globals.getDemoMode() == 0 && day > 0) {
                        disableUI.setVisibility(View.VISIBLE);
                    } else {
                        disableUI.setVisibility(View.GONE);
                    }
                } else {
                    if (globals.checkSubscrptionAccess() == 0 && globals.getDemoMode() == 0 && day > 1) {
                        disableUI.setVisibility(View.VISIBLE);
                    } else {
                        disableUI.setVisibility(View.GONE);
                    }
                }



                sliderChangeValue(myValue, true);
                // Only a user-driven scroll hides the departure time popup; the first end after
                // the programmatic restore just re-arms the flag.
                if (mannualScrollChange) {

                    if (departureTime.getVisibility() == View.VISIBLE) {
                        departureTimeDisappear();
                    }
                }
                else {
                    mannualScrollChange  = true;
                }
                verticalTimeSliderChanged = true;
            }
        });
        filterLayoutPopUp = findViewById(R.id.filterLayoutPopUp);
        hideFilterPopUp = findViewById(R.id.hideFilterPopUp);
        definiteSwitch = findViewById(R.id.definiteSwitch);
        likeSwitch = findViewById(R.id.likelySwitch);
        chanceSwitch = findViewById(R.id.chanceSwitch);
        timeTweakerValue = findViewById(R.id.timeTweakerValue);

        // Step size 1 lets the tweaker select every integer value.
        timetweakerSeekbar = findViewById(R.id.timeTweakerSeekbar);
        timetweakerSeekbar.incrementProgressBy(1);
        hideFilterPopUp.setOnClickListener(this);
        // The filter data is filled before switchChanges runs.
        populateFilterData();

        switchChanges();


        int orientation = getResources().getConfiguration().orientation;
        String markerSecondValue = "";
        // Shows the stored interval in the unit that is selected. If reading it throws, the field
        // is left empty.
        try {

            if (globals.isMarkertime()) {
                markerSecondValue = String.valueOf(globals.getMarkerTimeValue());
                timeEnabled();
            } else {
                markerSecondValue = String.valueOf(globals.getMarkerMilesValue());
                milesEnabled();
            }

        } catch (Exception e) {
            markerSecondValue = "";
        }

        // Set before the text watcher below is attached, so filling the field here does not write
        // the value back to globals.
        markervalue.setText(markerSecondValue);
        showMarkersSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Records the switch state before any redraw, so the redraw code sees the new
                // value.
                showMarker = isChecked;
                if (isChecked) {
                    // Showing markers forces radar mode. Stations are removed and redrawn only
                    // when the mode actually changes; if radar was already active, they are left
                    // in place.
                    if (weatherMode != WeatherMode.Radar) {
                        weatherMode = WeatherMode.Radar;
                        LogsAndToasts.showLogI("stations_log", "remove called from markerswitch");

                        removeStationMarkers();
                        drawStations();
                    }

                    markersLayout.setVisibility(View.VISIBLE);
                    // Markers are drawn only when a route has been selected; otherwise the layout
                    // is shown empty.
                    if (selectedRouteModel != null)
                        showMilesMarkers(selectedRouteModel.getPoints());
                } else {
                    // Restores the mode for the selected layer: 0 Wx, 1 Temp, 2 Wind, 3 Radar, 4
                    // Surface, 5 Activity. Any other index leaves weatherMode unchanged.
                    if (currentSelectedLayout == 0) {
                        if (weatherMode != WeatherMode.Wx) {
                            weatherMode = WeatherMode.Wx;
                        }
                    } else if (currentSelectedLayout == 1) {
                        if (weatherMode != WeatherMode.Temp) {
                            weatherMode = WeatherMode.Temp;
                        }
                    } else if (currentSelectedLayout == 2) {
                        if (weatherMode != WeatherMode.Wind) {
                            weatherMode = WeatherMode.Wind;
                        }
                    } else if (currentSelectedLayout == 3) {
                        if (weatherMode != WeatherMode.Radar) {
                            weatherMode = WeatherMode.Radar;
                        }
                    } else if (currentSelectedLayout == 4) {
                        if (weatherMode != WeatherMode.Surface) {
                            weatherMode = WeatherMode.Surface;
                        }
                    } else if (currentSelectedLayout == 5) {
                        if (weatherMode != WeatherMode.Activity) {
                            weatherMode = WeatherMode.Activity;
                        }
                    }

                    // Each marker is removed from the map before the list is cleared, so no marker
                    // is left on the map without a reference in the list.
                    if (milesMarkersList != null && !milesMarkersList.isEmpty()) {
                        for (int i = 0; i < milesMarkersList.size(); i++) {
                            milesMarkersList.get(i).remove();
                        }
                        milesMarkersList.clear();
                    }
                    milesMarkersList = new ArrayList<>();
                    LogsAndToasts.showLogI("stations_log", "remove called from showmarkerclick_oldfunc");
                    removeStationMarkers();
                    drawStations();
                    markersLayout.setVisibility(View.GONE);
                }
            }
        });
        //showMarkersTextWatcher
        markervalue.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    String markerSecondValue = s.toString();
                    // An empty field or a lone dot stores the defaults: 11 for time or 400 for
                    // miles.
                    if (markerSecondValue == null || markerSecondValue.isEmpty() || markerSecondValue.equalsIgnoreCase(".")) {
                        if (globals.isMarkertime()) {
                            globals.setMarkerTimeValue(11);

                        } else {
                            globals.setMarkerMilesValue(400);
                        }
                    } else {
                        // Integer.valueOf accepts only whole numbers within int range. Input such
                        // as 2.5 or 99999999999 throws, so the catch block logs it and the stored
                        // value stays as it was.
                        int value = Integer.valueOf(markerSecondValue);
                        if (globals.isMarkertime()) {
                            globals.setMarkerTimeValue(value);

                        } else {
                            globals.setMarkerMilesValue(value);
                        }
                    }
                } catch (Exception e) {

                    LogsAndToasts.showLogE("---!text", s.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        // Replaces the earlier activity listener, so a tap on the top bar opens the summary view
        // with true instead of going to onClick.
        topBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                summaryView(true);
            }
        });
        // Swiping up calls summaryView(false) and swiping down calls summaryView(true), the same
        // as a tap; sideways swipes do nothing.
        topBar.setOnTouchListener(new OnSwipeTouchListener(MapActivity.this) {
            @Override
            public void onSwipeTop() {
                summaryView(false);
            }

            @Override
            public void onSwipeBottom() {
                summaryView(true);

            }

            @Override
            public void onSwipeLeft() {

            }

            @Override
            public void onSwipeRight() {

            }
        });

        // On the start and end rows of the summary only an upward swipe acts, calling
        // summaryView(false).
        summaryviewStartLayout.setOnTouchListener(new OnSwipeTouchListener(MapActivity.this) {
            @Override
            public void onSwipeTop() {
                summaryView(false);
            }

            @Override
            public void onSwipeBottom() {

            }

            @Override
            public void onSwipeLeft() {

            }

            @Override
            public void onSwipeRight() {

            }
        });

        summaryviewEndLayout.setOnTouchListener(new OnSwipeTouchListener(MapActivity.this) {
            @Override
            public void onSwipeTop() {
                summaryView(false);
            }

            @Override
            public void onSwipeBottom() {

            }

            @Override
            public void onSwipeLeft() {

            }

            @Override
            public void onSwipeRight() {

            }
        });
        // Runs after all views are bound, so every bound view exists when it is called.
        applyFont();


        sustainedBtn= findViewById(R.id.sustainedBtn);
        gustBtn=findViewById(R.id.gustBtn);

        // A tap sets the wind format, then calls settingsApplied and refreshes the map, in that
        // order.
        sustainedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sustainedWind();
                settingsApplied();
                refreshMapOnWindSetting();
            }
        });

        gustBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gustWind();
                settingsApplied();
                refreshMapOnWindSetting();
            }
        });

        // Format 0 selects sustained and any other value selects gust. At startup only the format
        // call runs, without the settingsApplied and map refresh that a tap triggers.
        if(globals.getWindFormat() == 0){
            sustainedWind();
        }
        else{
            gustWind();
        }

    }
}
