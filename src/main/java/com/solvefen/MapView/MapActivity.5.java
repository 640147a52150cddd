/*
 * Runs the map screen's option toggles and its day/hour time slider. Each toggle highlights one
 * button of a group, clears the other buttons and stores the choice in the shared MyApplication
 * object, often also as PreferenceManager flags. setUpDaySlider rebuilds the slider from nothing:
 * it sizes a day row and an hour row from the same cell width so the two rows stay aligned, and
 * shades the days that are locked for users without subscription access. It then fills the route
 * labels and refreshes the view. The presentation toggles remove station markers and reinitialise,
 * then post a scroll back to the stored slider position. Subscription prompts appear after a short
 * delay and lead to SubscriptionsNew.
 */
package com.solvefen.MapView;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import com.solvefen.Base.Colors;
import com.solvefen.Base.Constants;
import com.solvefen.Base.MyApplication;
import com.solvefen.Base.PreferenceManager;
import com.solvefen.Helpers.CustomHSV;
import com.solvefen.Helpers.DialogManager;
import com.solvefen.Helpers.TouchableWrapper;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.AreaWeatherInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.PlacesAdapterInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.RoutesDataInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.WayPointsInterface;
import com.solvefen.Models.MultipleRoutesModel;
import com.solvefen.R;
import com.solvefen.SettingsPackage.SubscriptionsNew;
import com.solvefen.Utils.LogsAndToasts;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Serves as the callback target for the map, the touch wrapper, view clicks and the search-history
 * tab interfaces. Its view fields are transient, so Java serialization of the activity skips them.
 */
public class MapActivity extends FragmentActivity
        implements OnMapReadyCallback,
        TouchableWrapper.UpdateMapAfterUserInterection,
        View.OnClickListener, WayPointsInterface,
        PlacesAdapterInterface, RoutesDataInterface, Serializable, AreaWeatherInterface {


    /**
     * Shows the marker interval; milesEnabled and timeEnabled write the current miles or time
     * value into it.
     */
    private transient EditText markervalue;
    /**
     * Cleared at the very end of setUpDaySlider, after the slider has been rebuilt and the view
     * refreshed.
     */
    private boolean resetDaySlider;

    /**
     * Shared app state that the toggles read and write: wind format, reader size, presentation,
     * forecast mode, marker settings, the subscription and demo checks, and the time values behind
     * the slider offset.
     */
    private MyApplication globals;


    private transient TextView
            textmiles,texttime,textviewPerLeg
            ,textviewCumulative;

    /**
     * Starts as null and must be assigned before any toggle runs, since the toggles write flags
     * such as SHOW_ALL, WX_ONLY, BLUE_SKY, THRESHOLD_MODE and SETTINGSAPPLIED through it.
     */
    private transient PreferenceManager preferenceManager = null;


    private transient RelativeLayout adViewLayout;

    private transient TextView verticalTimetext, verticalLeaveTime, verticalArriveTime;

    private transient TextView summaryviewEdit, summaryviewSave;


    private transient TextView startNameTextView,endNameTextView;
    private transient TextView routeAreaLeave,routeAreaArrive;


    /**
     * setUpDaySlider gives disableUI constraints that stretch it from the top, or from the ad
     * layout, down to bottomBar.
     */
    private transient ConstraintLayout bottomBar,disableUI;

    /**
     * Slider rows: the days row holds one block per day, the hours row holds one cell per slider
     * step, and the check row holds the upgrade banner. All three are emptied at the start of
     * every rebuild.
     */
    private transient LinearLayout linearLayoutHours, linearLayoutDays, linearLayoutDaysCheck;


    /**
     * Scroll container of the slider. It is hidden when there are no extra stations, and the
     * presentation toggles scroll it to daySliderY.
     */
    private transient CustomHSV horizontalScrollView;

    /**
     * Marker line over the slider; setUpDaySlider sets its height to the slider height plus 20 px.
     */
    private transient View redLine;

    private transient TextView all, blueSky, wxOnly;
    private TextView sustainedBtn,gustBtn;
    private transient TextView driveForecast,currentForecast;

    private transient TextView size0, size1, size2;

    private transient TextView  arriveDest, leaveDest;

    /**
     * Left margin in px given to the first day block and the first hour cell, so the slider starts
     * shifted by the elapsed offset. setUpDaySlider resets it to 0 and recomputes it on every
     * rebuild.
     */
    double margin = 0;
    /**
     * endMargin becomes the right margin of the last day block and the last hour cell. width is
     * the span that the left margin is measured from.
     */
    double endMargin = 0.0, height, width;
    private transient SimpleDateFormat
            dayFormat;

    /**
     * Holds the result of calculateOffSet7Days or calculateOffSet3Days, floored at 0. Truncated,
     * offset / 60 is the number of hour cells by which the slider start moves left.
     */
    double offset;

    /**
     * Vertical scroll target that the presentation toggles return the slider to.
     */
    private int daySliderY;
    /**
     * Substituted by updateSliderTime whenever it receives the 999 marker.
     */
    private int delayTimeThread;

    /**
     * setUpDaySlider copies the start and end names into the leave/arrive, start/end and
     * route-area labels.
     */
    private String startCity;
    private String endCity;


    /**
     * Supplies the points for showMilesMarkers. While it is null, no route is selected and the
     * marker redraw is skipped.
     */
    private MultipleRoutesModel selectedRouteModel;

   /**
    * Sends a broadcast with a fixed action string, then records SETTINGSAPPLIED as true.
    */
   private void settingsApplied() {
        Intent intent = new Intent("PACKAGE_NAME.android.action.broadcast");
        sendBroadcast(intent);
        preferenceManager.savePrefBoolean("SETTINGSAPPLIED", true);
    }



    /**
     * Works as a pair with gustWind. The chosen button gets the purple background and elevation,
     * the other button loses its background, and the wind format is stored as 0 for sustained or 1
     * for gust.
     */
    private void sustainedWind() {
        sustainedBtn.setBackground(ContextCompat.getDrawable(MapActivity.this, R.drawable.purpleroundback_new));
        sustainedBtn.setElevation(10);
        gustBtn.setBackground(null);
        globals.setWindFormat(0);
    }

    private void gustWind() {
        gustBtn.setBackground(ContextCompat.getDrawable(MapActivity.this, R.drawable.purpleroundback_new));
        gustBtn.setElevation(10);
        sustainedBtn.setBackground(null);
        globals.setWindFormat(1);
    }









    /**
     * Fills the vertical slider labels. The arrival label is longTime passed through
     * addMinutesToTimeForLong with 0 minutes; the leave label is the same time passed with time
     * minutes. For example, time 45 makes the two labels differ by whatever that helper does with
     * 45 minutes.
     */
    private void updateSliderTime(long longTime, int time) {
        // 999 means: use the stored delay time
        if (time == 999) {
            time = delayTimeThread;
        }

        LogsAndToasts.showLogI("updateSliderTime", "" + time);
        String leaveTimeStr = addMinutesToTimeForLong(longTime, time);
        String leaveTime= timeFormatForVerticalSlider(leaveTimeStr);

        // Passing 0 keeps the arrival label on the same formatting path as the leave label.
        String date = addMinutesToTimeForLong(longTime, 0);
        String ArriveTime = timeFormatForVerticalSlider(date);

        verticalArriveTime.setText(("A  " + ArriveTime));
        verticalLeaveTime.setText(("L  " + leaveTime));

    }



    /**
     * Each apply call returns the view, which is stored back into its field. Tablets get the
     * medium Avenir face for the three vertical slider labels and phones get the regular face.
     */
    private void applyFont() {
        summaryviewEdit = globals.applyLightFont(summaryviewEdit);
        summaryviewSave = globals.applyLightFont(summaryviewSave);
        textviewCumulative = globals.applyLightFont(textviewCumulative);
        textviewPerLeg = globals.applyLightFont(textviewPerLeg);

        if (globals.isTab()) {
            verticalArriveTime = globals.applyAvenirMediumFont(verticalArriveTime);
            verticalLeaveTime = globals.applyAvenirMediumFont(verticalLeaveTime);
            verticalTimetext = globals.applyAvenirMediumFont(verticalTimetext);

        } else {
            verticalArriveTime = globals.applyAvenirRegularFont(verticalArriveTime);
            verticalLeaveTime = globals.applyAvenirRegularFont(verticalLeaveTime);
            verticalTimetext = globals.applyAvenirRegularFont(verticalTimetext);

        }
    }



    /**
     * Takes now minus start-of-day plus the tz/dst term from globals, casts the sum to int and
     * divides by 60 with Java truncation toward zero. For example, 7260 gives 121, -30 gives 0 and
     * -90 gives -1; setUpDaySlider then clamps any negative result to 0.
     */
    private double calculateOffSet7Days() {
        int iOffSet = (int) (globals.getNow() - globals.getSOD() + globals.getTzdst());
        iOffSet /= 60;

        return iOffSet;
    }

    /**
     * Same as the 7-day version, except 3600 is added before dividing, which raises the result by
     * 60. For example, 7260 becomes 10860 and gives 181 instead of 121.
     */
    private double calculateOffSet3Days() {
        int iOffSet = (int) (globals.getNow() - globals.getSOD() + globals.getTzdst() + 3600L);
        iOffSet = iOffSet / 60;

        return iOffSet;
    }


    /**
     * Appends the fixed feature list to the caller's text and shows it in a two-button dialog.
     */
    private void subscriptionAlertMessage(String msg) {
        msg = msg + "\nUpgrade today to get more features\n\n"
                + "• 7 Days of Weather\n"
                + "• Unlimited Trip Length\n"
                + "• Address to Address Routing\n"
                + "• Wind Speed and Directions\n"
                + "• No Ads\n"
                + "• Add Waypoints\n"
                + "• Add Stop Points\n"
                + "• Compare Routes";
        // msg is reassigned above, so the Runnable cannot capture it; this final copy can.
        final String alertMsg = msg;

        // The dialog is built and shown 500 ms later through a Handler created on the calling
        // thread.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {

                final DialogManager dialogManager = new DialogManager(MapActivity.this);
                dialogManager.setCustomButtonListener(new DialogManager.ButtonListener() {

                    @Override
                    public void yesButtonListener() { // yes button is clicked

                        dialogManager.dismissDialog();
                        Intent intent = new Intent(MapActivity.this, SubscriptionsNew.class);
                        // With NEW_TASK and CLEAR_TOP, if SubscriptionsNew is already running in
                        // the target task, the activities above it are closed instead of stacking
                        // another copy.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        MapActivity.this.startActivity(intent);
                    }

                    @Override
                    public void noButtonListener() // no button is clicked
                    {
                        dialogManager.dismissDialog();
                    }
                });

                // Checked inside the Runnable because the activity may begin finishing during the
                // 500 ms delay; in that case no dialog is shown.
                if (!MapActivity.this.isFinishing())
                    dialogManager.showAlertDialog(
                            "",
                            alertMsg,
                            "Use Free Version",
                            "Upgrade Now",
                            3,
                            MapActivity.this);
            }
        }, 500);

    }


    /**
     * Rebuilds both slider rows in seven-day or three-day form, positions them with margin and
     * endMargin, adds the upgrade banner when access is missing, lays out disableUI, fills the
     * route labels and ends with refreshView(true).
     */
    private void setUpDaySlider() {
        horizontalScrollView.setVisibility(View.VISIBLE);
        // isThreedays is simply the inverse of the seven-day setting, and it is passed to every
        // hour cell.
        boolean sevenDayView = globals.isSliderRuleForSevenDays();
        boolean isThreedays = false;
        if (!sevenDayView) {
            isThreedays = true;
        }
        // With no extra stations, the line is made invisible but still takes space, while the
        // scroll view is removed from layout.
        if(globals.getStationsExtra().size()>0){
            redLine.setVisibility(View.VISIBLE);
            horizontalScrollView.setVisibility(View.VISIBLE);
        }else{
            redLine.setVisibility(View.INVISIBLE);
            horizontalScrollView.setVisibility(View.GONE);

        }
        // set days slider
        linearLayoutDays.removeAllViews();
        linearLayoutHours.removeAllViews();
        linearLayoutDaysCheck.removeAllViews();
        // Default slider height. Landscape replaces it, and a tablet height above 100 is reduced
        // by 30.
        int h = Constants.DAYSLIDERHEIGHT;
        margin = 0;
        int w;
        // In seven-day mode, each whole 60 of offset moves the start left by one cell. For
        // example, with width 1080, offset 150 and w 10, 150 / 60 = 2.5 truncates to 2, so margin
        // = 1080 - 20 = 1060.
        if (globals.isSliderRuleForSevenDays()) {
            w = Constants.DAYSLIDERWIDTHMAP;

            offset = calculateOffSet7Days();
            if (offset < 0) {
                offset = 0;
            }
            margin = width - ((int) (offset / 60) * w);
        } else {
            w = Constants.DAYSLIDERWIDTHMAP3DAY;
            offset = calculateOffSet3Days();
            if (offset < 0) {
                offset = 0;
            }
            // In three-day mode the difference is doubled after subtracting. For example, with
            // width 1080, offset 150 and w 10, margin = 2 × (1080 - 20) = 2120, which the cap
            // below reduces to 1080.
            int dayDiff = ((int) (offset / 60)) * w;
            margin = width - dayDiff;
           margin = margin + margin;

        }

        // Caps the left margin at width; a negative margin passes through unchanged.
        if (margin > width) {
            margin = width;

        }

        RelativeLayout layoutDay;
        View dayViewMap;
        TextView dateForWeekendMap;
        Calendar calCalendarMap;
        RelativeLayout.LayoutParams daysLayoutParamsMap;

        // slider for landscape
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape replaces the capped margin with half the width minus the same shift, and
            // this value is not capped again.
            margin = width / 2 - ((int) (offset / 60) * w);
             h = convertDpToPixel(MapActivity.this);

        }
        if(globals.isTab() && h>100) h-=30;
        // redLine gets the final slider height plus 20.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) redLine.getLayoutParams();
        layoutParams.height = h+20;
        redLine.setLayoutParams(layoutParams);

        // 7 days
        if (globals.isSliderRuleForSevenDays()) {
            // Seven-day mode: one block per day, each holding a coloured background and a date
            // label.
            for (int i = 0; i < 7; i++) {
                try {
                    layoutDay = new RelativeLayout(MapActivity.this);
                    dayViewMap = new View(MapActivity.this);

                    // Each day block is 24 hour cells wide, so day i lines up with hour cell 24·i
                    // because both rows share the same left margin.
                    daysLayoutParamsMap = new RelativeLayout.LayoutParams(w * 24, h);
                    if (i == 0)
                        daysLayoutParamsMap.setMargins((int) margin, 0, 0, 0);

                    if (i == 6)
                        daysLayoutParamsMap.setMargins(0, 0, (int) endMargin, 0);

                    dayViewMap.setLayoutParams(daysLayoutParamsMap);
                    // days past the free limit get the locked colors
                    if (i % 2 == 0) {
                        // Locked shading applies only when there is no subscription access, demo
                        // mode is off and the day index reaches getDayLimit(). For example, a
                        // limit of 3 gives days 3 to 6 the C1/C2 colours, and index parity still
                        // alternates the stripes.
                        if(globals.checkSubscrptionAccess() == 0 && globals.getDemoMode() == 0 && i>=globals.getDayLimit()){
                            dayViewMap.setBackgroundColor(Colors.C2);
                        }else
                            dayViewMap.setBackgroundColor(Colors.SLIDER2);

                    } else {

                        if(globals.checkSubscrptionAccess() == 0 && globals.getDemoMode() == 0 && i>=globals.getDayLimit() ){
                            dayViewMap.setBackgroundColor(Colors.C1);
                        }else
                            dayViewMap.setBackgroundColor(Colors.SLIDER1);
                    }



                    layoutDay.addView(dayViewMap);

                    // The label date is today plus i calendar days, formatted by dayFormat and
                    // upper-cased.
                    calCalendarMap = new GregorianCalendar();
                    calCalendarMap.add(Calendar.DATE, i);
                    dateForWeekendMap = new TextView(MapActivity.this);
                    dateForWeekendMap.setGravity(Gravity.CENTER);
                    dateForWeekendMap.setText(dayFormat.format(calCalendarMap.getTime())
                            .toUpperCase());

                    dateForWeekendMap.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsizesmedium));
                    dateForWeekendMap.setTextColor(Color.BLACK);
                    dateForWeekendMap.setTypeface(dateForWeekendMap.getTypeface(), Typeface.BOLD);
                    // The label gets its own params with the same size and margins, so it covers
                    // the coloured background exactly.
                    daysLayoutParamsMap = new RelativeLayout.LayoutParams(w * 24, h);
                    if (i == 0)
                        daysLayoutParamsMap.setMargins((int) margin, 0, 0, 0);

                    if (i == 6)
                        daysLayoutParamsMap.setMargins(0, 0, (int) endMargin, 0);
                    dateForWeekendMap.setLayoutParams(daysLayoutParamsMap);
                    layoutDay.addView(dateForWeekendMap);
                    linearLayoutDays.addView(layoutDay);
                } catch (Exception e) {

                    // Any failure stops adding days, leaving a shorter row while the rest of the
                    // method still runs.
                    break;
                }
            }

            CustomMapDaySlider textDaySlider;
            LinearLayout.LayoutParams hoursLayoutParamsMap;
            // 168 cells of width w, seven days of 24, which together span the same width as the
            // seven day blocks.
            for (int i = 0; i < 24 * 7; i++) {

                try {
                    textDaySlider = new CustomMapDaySlider(MapActivity.this);
                    hoursLayoutParamsMap = new LinearLayout.LayoutParams(w, h);
                    if (i == 0) {
                        hoursLayoutParamsMap.setMargins((int) margin, 0, 0, 0);
                    }
                    if (i == 24 * 7 - 1) {
                        hoursLayoutParamsMap.setMargins(0, 0, (int) endMargin, 0);
                    }
                    textDaySlider.setLayoutParams(hoursLayoutParamsMap);
                    // Each cell receives its step index and the mode, and CustomMapDaySlider draws
                    // from these.
                    textDaySlider.setData(i, isThreedays);
                    linearLayoutHours.addView(textDaySlider);
                } catch (Exception e) {
                    break;
                }

            }
        }
        // 3 days
        else {
            TextView textForHour;
            // Three-day mode: each day is split into six steps per hour.
            for (int i = 0; i < 3; i++) {
                try {
                    layoutDay = new RelativeLayout(MapActivity.this);
                    dayViewMap = new View(MapActivity.this);

                    // A day covers 6 × 24 cells here, so the background is w·144 wide while the
                    // date label stays w·24 wide at the block's left edge.
                    daysLayoutParamsMap = new RelativeLayout.LayoutParams(w * 24 * 6, h);
                    if (i == 0)
                        daysLayoutParamsMap.setMargins((int) margin, 0, 0, 0);
                    if (i == 2)
                        daysLayoutParamsMap.setMargins(0, 0, (int) endMargin, 0);
                    dayViewMap.setLayoutParams(daysLayoutParamsMap);
                    if (i % 2 == 0) {
                        // In this mode the lock starts at the fixed index 2, the third day, and
                        // getDayLimit() is not used. Unlocked stripes use PURPLETRANS and
                        // WHITETRANS.
                        if(globals.checkSubscrptionAccess() == 0 && globals.getDemoMode() == 0 && i>=2){
                            dayViewMap.setBackgroundColor(Colors.C2);
                        }else
                            dayViewMap.setBackgroundColor(Colors.PURPLETRANS);
                    } else {
                        if(globals.checkSubscrptionAccess() == 0 && globals.getDemoMode() == 0 && i>=2 ){
                            dayViewMap.setBackgroundColor(Colors.C1);
                        }
                        else
                        dayViewMap.setBackgroundColor(Colors.WHITETRANS);
                    }
                    layoutDay.addView(dayViewMap);
                    calCalendarMap = new GregorianCalendar();
                    calCalendarMap.add(Calendar.DATE, i);
                    dateForWeekendMap = new TextView(MapActivity.this);
                    dateForWeekendMap.setGravity(Gravity.CENTER);
                    dateForWeekendMap.setText(dayFormat.format(calCalendarMap.getTime())
                            .toUpperCase());
                    dateForWeekendMap.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsizesmedium));
                    dateForWeekendMap.setTextColor(Color.BLACK);
                    dateForWeekendMap.setTypeface(dateForWeekendMap.getTypeface(), Typeface.BOLD);
                    daysLayoutParamsMap = new RelativeLayout.LayoutParams(w * 24, h);
                    if (i == 0)
                        daysLayoutParamsMap.setMargins((int) margin, 0, 0, 0);
                    if (i == 2)
                        daysLayoutParamsMap.setMargins(0, 0, (int) endMargin, 0);
                    dateForWeekendMap.setLayoutParams(daysLayoutParamsMap);

                    layoutDay.addView(dateForWeekendMap);

                    // hour labels, one every 6 slider steps
                    for (int j = 0; j < 6 * 24; j += 6) {
                        textForHour = new TextView(MapActivity.this);

                        // j runs 0, 6, …, 138, so j / 6 labels the hours 0 to 23.
                        textForHour.setText(j / 6 + "");
                        textForHour.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsizesmall));
                        textForHour.setTextColor(Color.BLACK);
                        textForHour.setTypeface(textForHour.getTypeface(), Typeface.BOLD);
                        daysLayoutParamsMap = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, h);
                        int extra = 0;
                        if (i == 0)
                            extra = (int) margin;
                        // Each label sits at its hour's first cell, pulled 20 px left. For
                        // example, j = 12 puts label 2 at 12w - 20. Day 0 adds margin because its
                        // background starts after that left margin inside the same block.
                        daysLayoutParamsMap.setMargins(w * j - 20 + extra, 0, 0, 0);
                        textForHour.setLayoutParams(daysLayoutParamsMap);

                        layoutDay.addView(textForHour);
                    }

                    linearLayoutDays.addView(layoutDay);
                } catch (Exception e) {
                    // The failure is logged, then the remaining days are skipped.
                    LogsAndToasts.showLogE("exp", e.getLocalizedMessage());

                    break;
                }
            }

            CustomMapDaySlider textDaySlider;
            LinearLayout.LayoutParams hoursLayoutParamsMap;

            // 432 cells (6 per hour × 24 × 3 days), matching the total width of the three 144-cell
            // day blocks.
            for (int i = 0; i < 6 * 24 * 3; i++) {
                try {
                    textDaySlider = new CustomMapDaySlider(MapActivity.this);
                    hoursLayoutParamsMap = new LinearLayout.LayoutParams(w, h);
                    if (i == 0)
                        hoursLayoutParamsMap.setMargins((int) margin, 0, 0, 0);
                    if (i == 6 * 24 * 3 - 1)
                        hoursLayoutParamsMap.setMargins(0, 0, (int) endMargin, 0);
                    textDaySlider.setLayoutParams(hoursLayoutParamsMap);
                    textDaySlider.setData(i, isThreedays);
                    linearLayoutHours.addView(textDaySlider);
                } catch (Exception e) {
                    break;
                }
            }
        }

        // The banner appears only when there is no subscription access and demo mode is off;
        // otherwise the check row is removed from layout.
        if(globals.checkSubscrptionAccess() == 0 && globals.getDemoMode() == 0){

            linearLayoutDaysCheck.setVisibility(View.VISIBLE);
            TextView upgrade = new TextView(MapActivity.this);
            LinearLayout.LayoutParams upgradeLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Placed at margin + 48w, two 24-cell days past the slider start; in seven-day mode
            // this is where day index 2 begins.
            upgradeLayoutParams.setMargins((int)(margin +(24 * w ) * 2), 0, 0, 0 );

            upgrade.setLayoutParams(upgradeLayoutParams);
            upgrade.setPadding(5,5,5,5);
            upgrade.setBackground(ContextCompat.getDrawable(MapActivity.this, R.drawable.purpleroundback));
            upgrade.setText("▼ Upgrade for 7 days of weather and more features.");
            upgrade.setTextColor(Color.WHITE);
            upgrade.setGravity(Gravity.CENTER);

            linearLayoutDaysCheck.addView(upgrade);
            upgrade.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    Intent intent = new Intent(MapActivity.this, SubscriptionsNew.class);
                    startActivity(intent);
                }
            });
        }else{
            linearLayoutDaysCheck.setVisibility(View.GONE);
        }
        // A 0 × 0 size with constraints on both sides makes disableUI stretch between them; 0 is
        // the parent id in ConstraintLayout.
        ConstraintLayout.LayoutParams daysLayoutParams = new ConstraintLayout.LayoutParams(0, 0);
        daysLayoutParams.leftToLeft=0;
        daysLayoutParams.rightToRight=0;
        // The top edge is the ad layout when it is showing and the parent otherwise; the bottom
        // edge is always the top of bottomBar.
        if(adViewLayout !=null && adViewLayout.getVisibility()==View.VISIBLE)
            daysLayoutParams.topToTop= R.id.adViewLayout;
        else
            daysLayoutParams.topToTop= 0;
        daysLayoutParams.bottomToTop= R.id.bottomBar;
        disableUI.setLayoutParams(daysLayoutParams);
        getTime1();
        leaveDest.setText(startCity);
        arriveDest.setText(endCity);

        startNameTextView.setText(startCity);
        endNameTextView.setText(endCity);

        routeAreaLeave.setText(startCity);
        routeAreaArrive.setText(endCity);



        // The view refresh runs only after both rows and all route labels are in place.
        refreshView(true);
        resetDaySlider = false;


    }




    /**
     * size0Enabled, size1Enabled and size2Enabled form a three-way group: the chosen label gets
     * the white background and elevation, the other two lose theirs, and reader value 0, 1 or 2 is
     * stored.
     */
    public void size0Enabled() {
        size0.setBackground(ContextCompat.getDrawable(MapActivity.this, R.drawable.whiteroundback));
        size0.setElevation(10);
        size1.setBackground(null);
        size2.setBackground(null);
        globals.setReaderValue(0);
    }

    public void size1Enabled() {
        size1.setBackground(ContextCompat.getDrawable(MapActivity.this, R.drawable.whiteroundback));
        size1.setElevation(10);
        size2.setBackground(null);
        size0.setBackground(null);
        globals.setReaderValue(1);


    }

    public void size2Enabled() {
        size2.setBackground(ContextCompat.getDrawable(MapActivity.this, R.drawable.whiteroundback));
        size2.setElevation(10);
        size1.setBackground(null);
        size0.setBackground(null);
        globals.setReaderValue(2);
    }


    /**
     * The presentation group: all, blueSky and wxOnly store presentation 0, 1 or 2 along with
     * matching flags. Only wxOnly passes true to saveMinsForPresentation and sets SHOW_ALL to
     * false, and allEnabled leaves THRESHOLD_MODE as it was.
     */
    public void allEnabled(boolean enableAll) {
        all.setBackground(ContextCompat.getDrawable(MapActivity.this, R.drawable.whiteroundback));
        all.setElevation(10);
        blueSky.setBackground(null);
        wxOnly.setBackground(null);
        globals.setPresentationValue(0);
        saveMinsForPresentation(false);
        preferenceManager.savePrefBoolean("SHOW_ALL", true);
        preferenceManager.savePrefBoolean("WX_ONLY", false);
        preferenceManager.savePrefBoolean("BLUE_SKY", false);

        // Old station markers are removed before reInit runs.
        removeStationMarkers();
        reInit();
        // Posted so the scroll runs after the current work on the UI thread, and only when
        // enableAll is true.
        horizontalScrollView.post(new Runnable() {
            @Override
            public void run() {
                if (enableAll) {
                    horizontalScrollView.smoothScrollTo(0, daySliderY);
                }
            }
        });
    }

    /**
     * Same steps as allEnabled with presentation 1, and it also sets THRESHOLD_MODE and BLUE_SKY
     * to true.
     */
    public void blueSkyEnabled(boolean isDayslider) {
        blueSky.setBackground(ContextCompat.getDrawable(MapActivity.this, R.drawable.whiteroundback));
        blueSky.setElevation(10);

        wxOnly.setBackground(null);
        all.setBackground(null);
        globals.setPresentationValue(1);
        saveMinsForPresentation(false);
        preferenceManager.savePrefBoolean("SHOW_ALL", true);
        preferenceManager.savePrefBoolean("THRESHOLD_MODE", true);
        preferenceManager.savePrefBoolean("WX_ONLY", false);
        preferenceManager.savePrefBoolean("BLUE_SKY", true);

        removeStationMarkers();
        reInit();

        horizontalScrollView.post(new Runnable() {
            @Override
            public void run() {
                if (isDayslider) {
                    horizontalScrollView.smoothScrollTo(0, daySliderY);
                }
            }
        });
    }

    /**
     * Same steps with presentation 2; this is the only mode that hides SHOW_ALL and saves minutes
     * with true.
     */
    public void wxOnlyEnabled(boolean showDayslider) {
        wxOnly.setBackground(ContextCompat.getDrawable(MapActivity.this, R.drawable.whiteroundback));
        wxOnly.setElevation(10);

        blueSky.setBackground(null);
        all.setBackground(null);
        globals.setPresentationValue(2);
        saveMinsForPresentation(true);
        preferenceManager.savePrefBoolean("SHOW_ALL", false);
        preferenceManager.savePrefBoolean("THRESHOLD_MODE", true);
        preferenceManager.savePrefBoolean("WX_ONLY", true);
        preferenceManager.savePrefBoolean("BLUE_SKY", false);



        removeStationMarkers();
        reInit();

        horizontalScrollView.post(new Runnable() {
            @Override
            public void run() {
                if (showDayslider) {
                    horizontalScrollView.smoothScrollTo(0, daySliderY);
                }
            }
        });

    }

    /**
     * Drive and current forecast form a pair that stores 0 or 1 and switches the current-mode UI
     * off or on to match.
     */
    public void driveForecastEnabled() {
        driveForecast.setBackground(ContextCompat.getDrawable(MapActivity.this, R.drawable.purpleroundback));
        driveForecast.setElevation(10);
        currentForecast.setBackground(null);
        globals.setForcastCalculateTimeDistance(0);
        setCurrentModeUIEnabled(false);
    }

    public void currentForecastEnabled() {
        currentForecast.setBackground(ContextCompat.getDrawable(MapActivity.this, R.drawable.purpleroundback));
        currentForecast.setElevation(10);
        driveForecast.setBackground(null);
        globals.setForcastCalculateTimeDistance(1);
        setCurrentModeUIEnabled(true);
    }

    /**
     * Distance markers: clears the time flag, writes the stored miles value back (400 only when
     * its string form is empty), shows it in markervalue and redraws the markers for the selected
     * route.
     */
    public void milesEnabled() {
        textmiles.setBackground(ContextCompat.getDrawable(MapActivity.this, R.drawable.purpleroundback));
        textmiles.setElevation(10);
        texttime.setBackground(null);
        globals.setMarkertime(false);
        String miles = String.valueOf(globals.getMarkerMilesValue());
        if (miles != null && !miles.isEmpty()) {
            int miless = Integer.valueOf(miles);
            globals.setMarkerMilesValue(miless);
        } else {
            globals.setMarkerMilesValue(400);
        }
        markervalue.setText(miles);

        // Both marker modes redraw through showMilesMarkers, and the markertime flag set above is
        // what tells them apart.
        if(selectedRouteModel!=null)
        showMilesMarkers(selectedRouteModel.getPoints());
    }

    /**
     * Time markers: sets the time flag, writes the stored time value back (11 only when its string
     * form is empty), shows it and redraws the markers for the selected route.
     */
    public void timeEnabled() {
        texttime.setBackground(ContextCompat.getDrawable(MapActivity.this, R.drawable.purpleroundback));
        texttime.setElevation(10);
        textmiles.setBackground(null);
        globals.setMarkertime(true);
        String marker_time = String.valueOf(globals.getMarkerTimeValue());
        if (marker_time != null && !marker_time.isEmpty()) {
            int time = Integer.valueOf(marker_time);
            globals.setMarkerTimeValue(time);
        } else {
            globals.setMarkerTimeValue(11);
        }
        markervalue.setText(marker_time);
        if(selectedRouteModel!=null)
        showMilesMarkers(selectedRouteModel.getPoints());
    }

}
