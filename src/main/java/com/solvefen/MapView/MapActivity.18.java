/*
 * Backs the route-weather map screen. It fills a four-column legend grid, ties the Likely and
 * Chance switches and the time seekbar to shared filter state in MyApplication, draws each route
 * as a coloured polyline with a travel-time label, and shows error dialogs. The `globals` object
 * is the shared state: the switches and seekbar write to it, and the legend and route drawing read
 * from it. The three alternate-route lists must exist before drawAlternatePath appends to them,
 * and clearAlternateData replaces them with fresh empty lists.
 */
package com.solvefen.MapView;
import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.solvefen.Base.MyApplication;
import com.solvefen.Enums.FieldType;
import com.solvefen.Enums.Filter;
import com.solvefen.Enums.UserActivityType;
import com.solvefen.Helpers.DialogManager;
import com.solvefen.Helpers.TouchableWrapper;
import com.solvefen.MapView.Adapters.WeatherLegendAdapter;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.AreaWeatherInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.PlacesAdapterInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.RoutesDataInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.WayPointsInterface;
import com.solvefen.Models.FilterOptionsModel;
import com.solvefen.Models.MultipleRoutesModel;
import com.solvefen.Models.TimeMarker;
import com.solvefen.Models.WeatherLegendModel;
import com.solvefen.R;
import com.solvefen.Utils.LogsAndToasts;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.ui.IconGenerator;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;


/**
 * The class implements Serializable, so the map, view and map-overlay fields are marked transient
 * and default Java serialization skips them.
 */
public class MapActivity extends FragmentActivity implements OnMapReadyCallback,
        TouchableWrapper.UpdateMapAfterUserInterection, View.OnClickListener, WayPointsInterface, PlacesAdapterInterface, RoutesDataInterface, Serializable, AreaWeatherInterface {
    private transient GoogleMap mMap;
    private MyApplication globals;
    private transient RecyclerView weatherLegendRecyclerView;
    private transient List<WeatherLegendModel> weatherLegendModels;
    /**
     * Rounds seekbar-derived values to at most two decimal places, so a progress of 37 becomes
     * 0.37.
     */
    DecimalFormat df = new DecimalFormat("#.##");
    private transient Switch likeSwitch, chanceSwitch;
    private transient Switch definiteSwitch;
    private transient SeekBar timetweakerSeekbar;
    private transient TextView timeTweakerValue;
    private transient ConstraintLayout departureTime;
    /**
     * When true, mile markers are drawn along the selected route only.
     */
    private boolean showMarker = false;
    /**
     * Markers currently on the map. Every drawAlternatePath call removes them and starts a new
     * list.
     */
    private transient List<Marker> milesMarkersList = new ArrayList<>();
    /**
     * Filled in step with alternatePolyoptions and alternateLengths: each successful
     * drawAlternatePath call appends one entry to each list, in draw order.
     */
    private transient List<Polyline> alternatePolyline;
    private transient List<TimeMarker> alternateLengths;
    private transient List<PolylineOptions> alternatePolyoptions;
    /**
     * A single stroke width shared by every route line, selected or not.
     */
    private float routeWidth;
    /**
     * Compared with each route's zIndex to decide which line is highlighted and which gets mile
     * markers.
     */
    int selectedRoute;
    /**
     * Only its size is read here. One route means no comparison, and more than one enables
     * comparison colouring.
     */
    private List<MultipleRoutesModel> multipleRoutesArrayList;
    private Boolean paidUser;
    private boolean compareRoutesFlag;

    /**
     * Builds a flat list that the GridLayoutManager below lays out four entries per row. Each row
     * is one label cell followed by three icon cells. Adding or removing a single entry shifts
     * every later cell into the wrong column, so changes must come in groups of four. Header rows
     * pass 0 for both drawables, and icon cells pass a circle drawable plus a symbol drawable.
     */
    private void setupLegendAdapter() {

        weatherLegendModels = new ArrayList<>();
        // First row: a blank cell, the "Cloud Cover" title, then two blanks. Together with the
        // next two entries it makes a full row of four.
        weatherLegendModels.add(new WeatherLegendModel("", 0, 0));
        weatherLegendModels.add(new WeatherLegendModel("Cloud Cover", 0, 0));

        weatherLegendModels.add(new WeatherLegendModel("", 0, 0));
        weatherLegendModels.add(new WeatherLegendModel("", 0, 0));

        weatherLegendModels.add(new WeatherLegendModel("Blue Skies", 0, 0));
        weatherLegendModels.add(new WeatherLegendModel(null, R.drawable.legendcloudblue, 0));
        weatherLegendModels.add(new WeatherLegendModel("", R.drawable.legendbluecircle, R.drawable.sn));
        weatherLegendModels.add(new WeatherLegendModel("", R.drawable.legendbluecircle, R.drawable.sn));

        weatherLegendModels.add(new WeatherLegendModel("Overcast", 0, 0));
        weatherLegendModels.add(new WeatherLegendModel(null, R.drawable.legendcloudgray, 0));
        weatherLegendModels.add(new WeatherLegendModel("", R.drawable.legendbluecircle, R.drawable.sn));
        weatherLegendModels.add(new WeatherLegendModel("", R.drawable.legendbluecircle, R.drawable.sn));

        weatherLegendModels.add(new WeatherLegendModel("In-between", 0, 0));
        weatherLegendModels.add(new WeatherLegendModel(null, R.drawable.legendcloudbetween, 0));
        weatherLegendModels.add(new WeatherLegendModel("", R.drawable.legendbluecircle, R.drawable.sn));
        weatherLegendModels.add(new WeatherLegendModel("", R.drawable.legendblackcircle, R.drawable.sn));

        // Column-header row (blank, Light, Moderate, Heavy). The Rain, Snow and Storm rows below
        // place their three intensity symbols under these headings.
        weatherLegendModels.add(new WeatherLegendModel("", 0, 0));
        weatherLegendModels.add(new WeatherLegendModel("Light", 0, 0));
        weatherLegendModels.add(new WeatherLegendModel("Moderate", 0, 0));
        weatherLegendModels.add(new WeatherLegendModel("Heavy", 0, 0));

        weatherLegendModels.add(new WeatherLegendModel("Rain", 0, 0));
        weatherLegendModels.add(new WeatherLegendModel(null, R.drawable.legendgreencircle, R.drawable.minusra));
        weatherLegendModels.add(new WeatherLegendModel(null, R.drawable.legendgreencircle, R.drawable.ra));
        weatherLegendModels.add(new WeatherLegendModel(null, R.drawable.legendgreencircle, R.drawable.plusra));

        weatherLegendModels.add(new WeatherLegendModel("Snow", 0, 0));
        weatherLegendModels.add(new WeatherLegendModel(null, R.drawable.legendbluecircle, R.drawable.minussn));
        weatherLegendModels.add(new WeatherLegendModel(null, R.drawable.legendbluecircle, R.drawable.sn));
        weatherLegendModels.add(new WeatherLegendModel(null, R.drawable.legendbluecircle, R.drawable.plussn));


        weatherLegendModels.add(new WeatherLegendModel("Storm", 0, 0));
        weatherLegendModels.add(new WeatherLegendModel(null, R.drawable.legendredcircle, R.drawable.minusts));
        weatherLegendModels.add(new WeatherLegendModel(null, R.drawable.legendredcircle, R.drawable.ts));
        weatherLegendModels.add(new WeatherLegendModel(null, R.drawable.legendredcircle, R.drawable.plusts));

        // Second header row (blank, Chance, Likely, Definite). The following rows vary the circle
        // drawable across the three columns while keeping one symbol per row.
        weatherLegendModels.add(new WeatherLegendModel("", 0, 0));
        weatherLegendModels.add(new WeatherLegendModel("Chance", 0, 0));
        weatherLegendModels.add(new WeatherLegendModel("Likely", 0, 0));
        weatherLegendModels.add(new WeatherLegendModel("Definite", 0, 0));

        weatherLegendModels.add(new WeatherLegendModel("Rain", 0, 0));
        weatherLegendModels.add(new WeatherLegendModel(null, R.drawable.legendlightgreencircle, R.drawable.ra));
        // Only a wxLevel of exactly 1 picks this circle. Any other value gets the moderate shade.
        // For Snow and Storm, level 1 makes the Likely cell use the same circle as the Definite
        // cell.
        if (globals.getWxLevel() == 1) {
            weatherLegendModels.add(new WeatherLegendModel(null, R.drawable.legendgreencircle, R.drawable.ra));
        } else {
            weatherLegendModels.add(new WeatherLegendModel(null, R.drawable.legendmorderatelightgreencircle, R.drawable.ra));
        }
        weatherLegendModels.add(new WeatherLegendModel(null, R.drawable.legenddarkgreencirclenew, R.drawable.ra));

        weatherLegendModels.add(new WeatherLegendModel("Snow", 0, 0));
        weatherLegendModels.add(new WeatherLegendModel(null, R.drawable.legendlightblue, R.drawable.sn));
        if (globals.getWxLevel() == 1) {
            weatherLegendModels.add(new WeatherLegendModel(null, R.drawable.legenddarkbluecirclenew, R.drawable.sn));
        } else {
            weatherLegendModels.add(new WeatherLegendModel(null, R.drawable.legendmorderatelightblue, R.drawable.sn));
        }
        weatherLegendModels.add(new WeatherLegendModel(null, R.drawable.legenddarkbluecirclenew, R.drawable.sn));

        weatherLegendModels.add(new WeatherLegendModel("Storm", 0, 0));
        weatherLegendModels.add(new WeatherLegendModel(null, R.drawable.legendlightredcircle, R.drawable.ts));
        if (globals.getWxLevel() == 1) {
            weatherLegendModels.add(new WeatherLegendModel(null, R.drawable.legenddarkredcirclenew, R.drawable.ts));
        } else {
            weatherLegendModels.add(new WeatherLegendModel(null, R.drawable.legendmorderatelightredcircle, R.drawable.ts));
        }
        weatherLegendModels.add(new WeatherLegendModel(null, R.drawable.legenddarkredcirclenew, R.drawable.ts));

        // A row of four blank cells that spaces the probability table from the obstruction rows
        // below.
        weatherLegendModels.add(new WeatherLegendModel("", 0, 0));
        weatherLegendModels.add(new WeatherLegendModel("", 0, 0));
        weatherLegendModels.add(new WeatherLegendModel("", 0, 0));
        weatherLegendModels.add(new WeatherLegendModel("", 0, 0));

        weatherLegendModels.add(new WeatherLegendModel("Fog", 0, 0));
        weatherLegendModels.add(new WeatherLegendModel(null, R.drawable.legendmagentacircle, R.drawable.fg));
        weatherLegendModels.add(new WeatherLegendModel("", R.drawable.legendbluecircle, R.drawable.sn));
        weatherLegendModels.add(new WeatherLegendModel("", R.drawable.legendblackcircle, R.drawable.sn));

        weatherLegendModels.add(new WeatherLegendModel("Freezing Fog", 0, 0));
        weatherLegendModels.add(new WeatherLegendModel(null, R.drawable.legendmagentacircle, R.drawable.fgz));
        weatherLegendModels.add(new WeatherLegendModel("", R.drawable.legendbluecircle, R.drawable.sn));
        weatherLegendModels.add(new WeatherLegendModel("", R.drawable.legendblackcircle, R.drawable.sn));

        weatherLegendModels.add(new WeatherLegendModel("Hail", 0, 0));
        weatherLegendModels.add(new WeatherLegendModel(null, R.drawable.legendcyancircle, R.drawable.gs));
        weatherLegendModels.add(new WeatherLegendModel("", R.drawable.legendbluecircle, R.drawable.sn));
        weatherLegendModels.add(new WeatherLegendModel("", R.drawable.legendbluecircle, R.drawable.sn));

        weatherLegendModels.add(new WeatherLegendModel("Freezing Rain", 0, 0));
        weatherLegendModels.add(new WeatherLegendModel(null, R.drawable.legendcyancircle, R.drawable.fzra));
        weatherLegendModels.add(new WeatherLegendModel("", R.drawable.legendbluecircle, R.drawable.sn));
        weatherLegendModels.add(new WeatherLegendModel("", R.drawable.legendbluecircle, R.drawable.sn));

        weatherLegendModels.add(new WeatherLegendModel("Smoke", 0, 0));
        weatherLegendModels.add(new WeatherLegendModel(null, R.drawable.legenddarkgray, R.drawable.fu));
        weatherLegendModels.add(new WeatherLegendModel("", R.drawable.legendbluecircle, R.drawable.sn));
        weatherLegendModels.add(new WeatherLegendModel("", R.drawable.legendblackcircle, R.drawable.sn));

        weatherLegendModels.add(new WeatherLegendModel("Haze", 0, 0));
        weatherLegendModels.add(new WeatherLegendModel(null, R.drawable.legendbrowncircle, R.drawable.hz));
        weatherLegendModels.add(new WeatherLegendModel("", R.drawable.legendbluecircle, R.drawable.sn));
        weatherLegendModels.add(new WeatherLegendModel("", R.drawable.legendblackcircle, R.drawable.sn));

        weatherLegendModels.add(new WeatherLegendModel("Dust/Sand", 0, 0));
        weatherLegendModels.add(new WeatherLegendModel(null, R.drawable.legendbrowncircle, R.drawable.du));
        weatherLegendModels.add(new WeatherLegendModel("", R.drawable.legendbluecircle, R.drawable.sn));
        weatherLegendModels.add(new WeatherLegendModel("", R.drawable.legendblackcircle, R.drawable.sn));



        WeatherLegendAdapter adapter = new WeatherLegendAdapter(MapActivity.this, weatherLegendModels);
        weatherLegendRecyclerView.setAdapter(adapter);
        // Span 4 must match the four-entries-per-row layout of the list above, or the labels and
        // icons misalign.
        GridLayoutManager manager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);

        weatherLegendRecyclerView.setLayoutManager(manager);
    }

    /**
     * Puts the stored filter state into the controls and then installs the seekbar listener.
     * Definite is always shown as on. Likely and Chance are only ever switched on here, never off,
     * so a false global leaves those switches as they already were.
     */
    private void populateFilterData() {
        definiteSwitch.setChecked(true);
        if (globals.isFilterLikley()) {
            likeSwitch.setChecked(true);
        }
        if (globals.isFilterChance()) {
            chanceSwitch.setChecked(true);
        }
        // The stored tweak value is scaled by 100 to a seekbar position, so 0.5 becomes 50. The
        // cast drops any fraction.
        timetweakerSeekbar.setProgress((int) (globals.getTimeTweakerValue() * 100));
        timeTweakerValue.setText("" + globals.getTimeTweakerValue());
        timetweakerSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags are handled. Programmatic setProgress calls leave the global
                // value and the views alone.
                if (fromUser) {
                    double value = 1;
                    try {
                        // Turns the integer progress into a value with two decimals, for example
                        // 137 becomes 1.37. If parsing or formatting throws, the value falls back
                        // to 1.
                        value = Double.parseDouble(String.valueOf(progress));
                        value = value / 100;
                        value = Double.parseDouble(df.format(value));
                    } catch (Exception e) {
                        LogsAndToasts.showLogE("number_format_exception_issue", e.getLocalizedMessage());
                        value = 1;
                    }
                    timeTweakerValue.setText(String.valueOf(value));
                    // The global is updated before refreshView, getTime1 and setDataInSummaryView
                    // run. Whatever of these reads the global therefore sees the new value.
                    globals.setTimeTweakerValue(value);
                    refreshView(false);
                    getTime1();
                    setDataInSummaryView();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    /**
     * Installs listeners on the Likely and Chance switches only. Each toggle first stores the
     * boolean on globals, then replaces that filter's entry in the filter-options map.
     */
    private void switchChanges() {
        likeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    globals.setFilterLikley(true);
                } else {
                    globals.setFilterLikley(false);
                }
                // The model is built after the setter above because it reads isFilterLikley(). Its
                // value array holds the boolean as "true" or "false", followed by the likely
                // colour.
                globals.getFilterOptions().put(Filter.LIKELY, new FilterOptionsModel(1, FieldType.SWITCH, "Likely", new String[]{String.valueOf(globals.isFilterLikley()), globals.getLikelyColor()}, new String[0]));
            }
        });
        chanceSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    globals.setFilterChance(true);

                } else {
                    globals.setFilterChance(false);
                }
                // Same pattern as Likely, with id 2, the "Chance" label and the chance colour.
                globals.getFilterOptions().put(Filter.CHANCE, new FilterOptionsModel(2, FieldType.SWITCH, "Chance", new String[]{String.valueOf(globals.isFilterChance()), globals.getChanceColor()}, new String[0]));
            }
        });


    }

    /**
     * Draws one route and records it, but only when the map exists and the activity type is
     * ROUTE_SEARCH or ROUTE_AREA_SEARCH. Otherwise nothing is drawn or appended. The colour is
     * chosen by the rule described at the selectedRoute check.
     */
    private void drawAlternatePath(int zIndex, List<LatLng> path, double timeSecs) {
        try {
            if (mMap != null && (globals.getUserActivityType() == UserActivityType.ROUTE_SEARCH || globals.getUserActivityType() == UserActivityType.ROUTE_AREA_SEARCH)) {
                PolylineOptions tm = new PolylineOptions();
                for (int i = 0; i < path.size(); i++) {
                    tm.add(new com.google.android.gms.maps.model.LatLng(path.get(i).latitude, path.get(i).longitude));
                }
                // Non-selected routes are grey. The selected route is grey only when there are
                // several routes and comparison is off. Otherwise it is path_blue for area search,
                // or for route search purple (paid, comparing) or magenta. Each unbraced else-if
                // governs the single tm.color line after it. The outer activity-type check
                // guarantees that one of the two branches applies.
                if (zIndex == selectedRoute) {
                    if (compareRoutesFlag && multipleRoutesArrayList.size() > 1) {
                        if (paidUser) {
                            if (globals.getUserActivityType() == UserActivityType.ROUTE_AREA_SEARCH) {
                                tm.color(ContextCompat.getColor(this, R.color.path_blue)).width(routeWidth).geodesic(true);
                            }else  if (globals.getUserActivityType() == UserActivityType.ROUTE_SEARCH)
                            tm.color(ContextCompat.getColor(this, R.color.purple)).width(routeWidth).geodesic(true);
                        } else {
                            if (globals.getUserActivityType() == UserActivityType.ROUTE_AREA_SEARCH) {
                                tm.color(ContextCompat.getColor(this, R.color.path_blue)).width(routeWidth).geodesic(true);
                            }else  if (globals.getUserActivityType() == UserActivityType.ROUTE_SEARCH)

                            tm.color(Color.MAGENTA).width(routeWidth).geodesic(true);
                        }
                    } else if (multipleRoutesArrayList.size() == 1) {
                        if (globals.getUserActivityType() == UserActivityType.ROUTE_AREA_SEARCH) {
                            tm.color(ContextCompat.getColor(this, R.color.path_blue)).width(routeWidth).geodesic(true);
                        }else  if (globals.getUserActivityType() == UserActivityType.ROUTE_SEARCH)

                        tm.color(Color.MAGENTA).width(routeWidth).geodesic(true);
                    } else {
                        tm.color(getColor(R.color.grey)).width(routeWidth).geodesic(true);
                    }
                } else {
                    tm.color(getColor(R.color.grey)).width(routeWidth).geodesic(true);
                }
                Polyline pp = mMap.addPolyline(tm);
                // The route index is stored as a string tag, so a click on the clickable line can
                // be mapped back to its route.
                pp.setTag(zIndex + "");
                pp.setClickable(true);
                alternatePolyoptions.add(tm);
                alternatePolyline.add(pp);
                // Runs on every call, so the camera ends up fitted to whichever path was drawn
                // last.
                if (!(path == null || path.isEmpty())) {
                    zoomRoute(mMap, path);
                }
                // Mile markers from any earlier call are removed here, even when the route now
                // being drawn is not the selected one. The selected route must be drawn last for
                // its markers to stay visible.
                if (!(milesMarkersList == null || milesMarkersList.isEmpty())) {
                    for (int i = 0; i < milesMarkersList.size(); i++) {
                        milesMarkersList.get(i).remove();
                    }
                    milesMarkersList.clear();
                }
                milesMarkersList = new ArrayList<>();
                if (showMarker && zIndex == selectedRoute) {
                    showMilesMarkers(path);
                }
                int halfIndex;
                IconGenerator iconFactory2 = new IconGenerator(MapActivity.this);
                iconFactory2.setColor(Color.WHITE);
                iconFactory2.makeIcon(getHoursAndMin(timeSecs));
                // place each route's time label at a different point along its path
                int r = path.size() / 6;
                // Spreads the labels of different routes along their paths. For a 120-point path r
                // is 20, so zIndex 0 lands on index 39, zIndex 1 on 59, and zIndex 3 on 99. Larger
                // results are clamped to the last point. With fewer than six points r is 0,
                // halfIndex becomes -1 and path.get throws. The catch below then logs it, leaving
                // the polyline drawn but no TimeMarker appended.
                halfIndex = (r * (zIndex + 2)) - 1;
                if (halfIndex >= path.size() - 1) {
                    halfIndex = path.size() - 1;
                }
                alternateLengths.add(new TimeMarker(getHoursAndMin(timeSecs), new LatLng(path.get(halfIndex).latitude, path.get(halfIndex).longitude)));
                LogsAndToasts.showLogI("===", "alternateLenghts size " + alternateLengths.size());
            }
        } catch (Exception e) {
            LogsAndToasts.showLogI("issue", e.getLocalizedMessage());
        }

    }

    /**
     * Removes every route line from the map, then replaces the three lists with new empty ones
     * instead of clearing them in place. Mile markers are left untouched. alternatePolyline must
     * be non-null when this is called.
     */
    private void clearAlternateData() {
        for (int i = 0; i < alternatePolyline.size(); i++) {
            alternatePolyline.get(i).remove();
        }
        alternateLengths = new ArrayList<>();
        alternatePolyline = new ArrayList<>();
        alternatePolyoptions = new ArrayList<>();
    }

    /**
     * Hides both loaders before showing a single-button "Ok" alert. The same false flag is
     * captured by the listener below and reused.
     */
    private void errorDialog(String title, String msg) {

        Boolean b = false;
        fullScreenLoader(b);
        simpleLoader(b);
        DialogManager dialogManager = new DialogManager(this);
        dialogManager.setCustomButtonListener(new DialogManager.ButtonListener() {
            @Override
            public void yesButtonListener() {
                // On "Ok" the dialog is dismissed, both loaders are hidden again, and the
                // departure-time panel is hidden if it is visible. This leaves the screen in a
                // neutral state after the error.
                dialogManager.dismissDialog();
                fullScreenLoader(b);
                simpleLoader(b);
                if (departureTime != null && departureTime.getVisibility() == View.VISIBLE) {
                    departureTime.setVisibility(View.GONE);
                }
            }

            @Override
            public void noButtonListener() {
            }
        });
        // Skips the dialog when the activity is finishing, because showing a dialog over a closing
        // window fails.
        if (!this.isFinishing()) {
            dialogManager.showAlertDialog(title, msg, "", "Ok", 1, MapActivity.this);
        }
    }

}
