/*
 * Renders one map-marker bitmap per station that shows forecast weather at the aircraft's
 * projected arrival time, then hands the bitmap to MapActivity to add or update a marker.
 * drawStation computes the arrival time from the flight start, the station ETA scaled by the time
 * tweaker, and accumulated wait times, then calls drawNDFD. drawNDFD picks the forecast periods
 * that overlap that time and draws according to weatherMode: a temperature badge, a wind-speed
 * circle with a rotated arrow, an activity or category colour circle, or a weather icon through
 * drawWxIcons3. All drawing goes through shared fields (canvas, centerOfCanvas, stationColor,
 * textPaint and the size fields); drawStation replaces them on each call, and
 * resetCircleDimensions, setOnlyCircleDimension and setRemoveDimension rewrite them mid-render.
 * Highlights come from threshold models keyed by names such as "TS", "RA", "WIND" and
 * "LOW_TEMPERATURE", combined with the presentation-mode and off-mins preferences.
 */
package com.solvefen.MapView;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.solvefen.Base.Colors;
import com.solvefen.Base.Constants;
import com.solvefen.Base.MyApplication;
import com.solvefen.Base.PreferenceManager;
import com.solvefen.Enums.WeatherMode;
import com.solvefen.Models.MinSegmentThresholdModel;
import com.solvefen.Models.MultipleRoutesModel;
import com.solvefen.Models.Ndfd;
import com.solvefen.Models.Stations;
import com.solvefen.Models.WxIcon;
import com.solvefen.R;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Holds per-render drawing state in fields rather than locals, so the private drawing helpers only
 * work while drawStation is running: drawStation must create canvas and centerOfCanvas before any
 * of them is called.
 */
class StationView {

    private MapActivity activity;
    private Bitmap windBitmap;
    private Matrix matrix;
    private MyApplication globals;

    private Canvas canvas;
    /**
     * Sizes are written here in unscaled units. The constructor multiplies them by the
     * application's reader factor, and resetCircleDimensions rebuilds the same values from literal
     * numbers, so changing a default here also requires the matching literal there. With a reader
     * factor of 1.5, tafHeight 75 becomes 112.
     */
    private int stattionWidth = 180;
    private int stationHeight = 140;
    private int stationBorderWidth = 5;
    private int wxIconSize = 70;
    private int tafHeight = 75;
    /**
     * The bar span is 75 * 24 = 1800 before scaling; it is passed to toBarTime when Wx mode
     * converts forecast times into horizontal positions.
     */
    private int width = tafHeight * 24;
    private Rect bounds;
    private Point centerOfCanvas;
    private Paint stationColor;
    private Paint outerCirclePaint;
    private Paint imagePaint;
    private Paint textPaint;
    private WeatherMode weatherMode;
    private MultipleRoutesModel selectedRouteModel;
    private Resources resources;
    /**
     * These preference flags are all overwritten in the constructor, so the initial values here
     * only matter until then. only holds the presentation-mode preference, and offMins switches
     * threshold highlighting off in every branch that tests it.
     */
    private Boolean excludeLightPrecep = true;
    private Boolean excludeChanceOf;
    private Boolean only = false;
    private Boolean offMins = true;
    private PreferenceManager preferenceManager;
    /**
     * Holds the device time zone's offset from UTC in seconds, taken once at construction. For
     * example, a zone five hours behind UTC gives -18000. drawNight subtracts it when shifting
     * sunrise and sunset times.
     */
    int offsetFromUtc;
    /**
     * Holds the threshold models for the current render, keyed by condition name. drawNDFD assigns
     * it before drawing, and drawWxIcons3 reads it without a null check, so it must only be
     * reached through drawNDFD.
     */
    private HashMap<String, MinSegmentThresholdModel> thisSegmentArray;

    /**
     * These are the compact dot-layout sizes that setOnlyCircleDimension swaps into the main size
     * fields. smallWidth is 35 * 14 = 490 before scaling.
     */
    private Canvas smallCanvas;
    private int smallStattionWidth = 90;
    private int smallStationHeight = 75;
    private int smallStationBorderWidth = 2;
    private int smallWxIconSize = 30;
    private int smallTafHeight = 35;
    private int smallWidth = smallTafHeight * 14;
    private Point smallCenterOfCanvas;
    private int smallWindimageSize = 35;
    private int windimageSize = 65;
    /**
     * Loads the display preferences, scales every size by the reader factor, prepares the wind
     * arrow bitmap once, and configures the shared paints. The paints are reused by every render
     * rather than recreated.
     */
    StationView(MapActivity activity, MyApplication applicatoin, WeatherMode weatherMode) {

        preferenceManager = PreferenceManager.getInstance(activity);
        excludeLightPrecep = preferenceManager.getPrefBoolean("EXCLUDE_LIGHT_PRECP", true);
        excludeChanceOf = preferenceManager.getPrefBoolean("EXCLUDE_CHANGE_OF", true);
        only = preferenceManager.getPrefBoolean("PRESENTATION_MODE", false);
        offMins = preferenceManager.getPrefBoolean("OFF_MINS", false);
        // The arrow size must be computed before the next line scales tafHeight, because it uses
        // the unscaled 75. With a reader factor of 1 it is (75 - 10) = 65, and the arrow bitmap
        // becomes 130 pixels square.
        this.windimageSize = (int) (((tafHeight - 10) * applicatoin.getReaderFactor()));

        tafHeight = (int) (tafHeight * applicatoin.getReaderFactor());
        stationHeight = (int) (stationHeight * applicatoin.getReaderFactor());
        stattionWidth = (int) (stattionWidth * applicatoin.getReaderFactor());
        width = (int) (width * applicatoin.getReaderFactor());
        wxIconSize = (int) (wxIconSize * applicatoin.getReaderFactor());

        // Like the full-size arrow, this is taken from the unscaled smallTafHeight before that
        // field is scaled: (35 - 10) * factor.
        smallWindimageSize = (int) (((smallTafHeight - 10) * applicatoin.getReaderFactor()));
        smallTafHeight = (int) (smallTafHeight * applicatoin.getReaderFactor());
        smallStationHeight = (int) (smallStationHeight * applicatoin.getReaderFactor());
        smallStattionWidth = (int) (smallStattionWidth * applicatoin.getReaderFactor());
        smallWidth = (int) (smallWidth * applicatoin.getReaderFactor());
        smallWxIconSize = (int) (smallWxIconSize * applicatoin.getReaderFactor());

        // TimeZone.getOffset returns milliseconds for the given instant, including daylight
        // saving, so dividing by 1000 gives seconds to match the station's sunrise and sunset
        // values.
        offsetFromUtc = TimeZone.getDefault().getOffset(new Date().getTime()) / 1000;
        this.activity = activity;
        this.globals = applicatoin;
        resources = activity.getResources();
        // The arrow is scaled to twice windimageSize, so its centre sits at (windimageSize,
        // windimageSize). drawNDFD relies on that offset when it translates the arrow onto the
        // canvas centre.
        windBitmap = Constants.drawableToBitmap(getDrawable("windmaparrow"));
        windBitmap = Bitmap.createScaledBitmap(windBitmap, windimageSize * 2, windimageSize * 2, true);
        this.weatherMode = weatherMode;
        matrix = new Matrix();

        // stationColor is recoloured by almost every helper, so each helper sets its colour just
        // before drawing and no colour can be assumed to persist between calls.
        stationColor = new Paint();
        stationColor.setColor(Color.DKGRAY);
        stationColor.setAntiAlias(true);
        outerCirclePaint = new Paint();
        outerCirclePaint.setColor(Color.GRAY);
        // This gray 4-pixel ring is drawn by renderOff. setOnlyCircleDimension and
        // setRemoveDimension make it transparent, and resetCircleDimensions restores gray and
        // width 4.
        outerCirclePaint.setStrokeWidth(4);
        outerCirclePaint.setStyle(Paint.Style.STROKE);
        imagePaint = new Paint();
        textPaint = new Paint();

        bounds = new Rect();
        imagePaint.setAntiAlias(true);
        imagePaint.setFilterBitmap(true);
        textPaint.setAntiAlias(true);
        // Centre alignment makes the x passed to drawText the horizontal centre of the label, so
        // the render helpers can pass the circle's centre directly.
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
    }


    /**
     * Turns a weather code into a drawable resource name by lower-casing it and replacing "-" with
     * "minus" and "+" with "plus"; for example "-sn" becomes "minussn" and "+ra" becomes "plusra".
     * getIdentifier returns 0 when no resource has that name, and Resources.getDrawable then
     * throws Resources.NotFoundException.
     */
    private android.graphics.drawable.Drawable getDrawable(String drawableName) {
        drawableName = drawableName.toLowerCase(Locale.ROOT).replace("-", "minus");
        drawableName = drawableName.toLowerCase().replace("+", "plus");
        int resId = resources.getIdentifier(drawableName, "drawable", activity.getPackageName());
        return resources.getDrawable(resId);
    }

    /**
     * Builds a new bitmap at the current station size, computes the arrival time, draws it through
     * drawNDFD for the four handled modes, and passes the bitmap to the activity. When updated is
     * true it replaces the marker at index i; otherwise it adds a new marker. The bitmap size is
     * read from fields that a previous render may have switched to the compact sizes.
     */
    void drawStation(Stations station, int i, boolean updated, boolean toDraw) {
        Bitmap bitmap = Bitmap.createBitmap(stattionWidth, stationHeight, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        // centerOfCanvas is replaced here, and the helpers later move it in place with set(), so
        // it always refers to the current canvas.
        centerOfCanvas = new Point(canvas.getWidth() / 2, canvas.getHeight() / 2);
        // A second bitmap and smallCanvas are created at the same full station size.
        Bitmap newbitmap = Bitmap.createBitmap(stattionWidth, stationHeight, Bitmap.Config.ARGB_8888);
        smallCanvas = new Canvas(newbitmap);
        smallCenterOfCanvas = new Point(smallCanvas.getWidth() / 2, smallCanvas.getHeight() / 2);
        double waitTime = 0;
        double totalWaitTime = 0;

        // Adds up every wait time in the station's map; an empty map contributes 0.
        for (Map.Entry<Integer, Double> entry : station.getWaitTimes().entrySet()) {
            totalWaitTime = totalWaitTime + entry.getValue();
        }
        // Custom stop waits are only added when setWeatherMode was given a route whose stop list
        // is not null.
        if (selectedRouteModel != null && selectedRouteModel.getCustomStopPoints() != null)
            for (int z = 0; z < selectedRouteModel.getCustomStopPoints().size(); z++) {
                waitTime = waitTime + selectedRouteModel.getCustomStopPoints().get(z).getWaitTime();
            }
        // The ETA is divided by the time tweaker, then the flight start and all waits are added.
        // For example, with a start of 1,000,000, an ETA of 3600, a tweaker of 2 and 600 of waits,
        // the result is 1,000,000 + 1800 + 600 = 1,002,400, in the same units as the forecast st
        // and et values.
        double arrivalTime = totalWaitTime + waitTime + (globals.getFlightStarttime()
                + (station.getEtaTime() * (1.0 / globals.getTimeTweakerValue())));
        Log.d("WaitTime", "" + totalWaitTime);
        // This is the half-width of the window a forecast period must overlap for the temperature,
        // wind, activity and category drawing. It is ±1800 normally and ±3600 for the station
        // whose ICAO matches the route end, ignoring case.
        int tempTimeRange = 1800;
        if (station.getIcao().equalsIgnoreCase(globals.getRouteEnd()))
            tempTimeRange = 3600;
        // Each handled mode makes the same call because drawNDFD branches on weatherMode itself.
        // Any other mode leaves the bitmap empty, but it is still sent to the activity below.
        switch (weatherMode) {
            case Wx:
                drawNDFD(station, arrivalTime, tempTimeRange);
                break;
            case Temp:
                drawNDFD(station, arrivalTime, tempTimeRange);
                break;
            case Wind:
                drawNDFD(station, arrivalTime, tempTimeRange);
                break;
            case Activity:
                drawNDFD(station, arrivalTime, tempTimeRange);
                break;
            default:
                break;
        }
        if (updated) {
            activity.updateMarker(station, bitmap, i);
        } else {
            activity.addMarker(station, bitmap);
        }
    }

    /**
     * Draws a coloured circle with an optional centred label. When night is true, it first draws a
     * larger dark grey circle behind it to form a ring: radius + 1 for the filled layout and + 3
     * otherwise. The filled layout centres at ((startx + starty) / 2, (middleY + endY) / 2); the
     * other layout centres at (startx, middleY). In both, the main radius is endY / 2 - 2. With
     * centre y 70 and tafHeight 75, the filled centre is y 72 with radius 35.
     */
    private void renderBarNight(double startx, double starty, double middleY, double endY, int color, boolean night, String label, boolean fillCircle, int labelColor) {
        // Resetting first restores the full sizes and the canvas centre, undoing any compact
        // layout that drawDot applied earlier in the same render.
        resetCircleDimensions();

        if (night) {
            stationColor.setColor(Colors.DARK_GREY);
            if (fillCircle)
                canvas.drawCircle((int) ((startx + starty) / 2), (int) ((middleY + endY) / 2), (int) (endY / 2) + 1, stationColor);
            else
                canvas.drawCircle((int) ((startx + starty) / 2), (int) ((middleY + endY) / 2), (int) (endY / 2) + 3, stationColor);
        }
        stationColor.setColor(color);
        String text = label;

        textPaint.getTextBounds(text, 0, text.length(), bounds);

        // Text size follows the circle height: 2.2 * endY - 20 pixels, then divided by density /
        // 160. For endY 75 that is 145, which becomes 72.5 at 320 dpi.
        float scale = (float) (2.2 * endY) - 20;
        scale = convertPixelsToDp(scale, activity);
        textPaint.setTextSize(scale);
        textPaint.setColor(labelColor);

        // ascent is negative and descent positive, so subtracting half their sum moves the
        // baseline down until the glyphs sit centred on the circle's y.
        int tempY = (int) ((middleY + endY) / 2 - (textPaint.descent() + textPaint.ascent()) / 2) ;
        if (fillCircle) {
            canvas.drawCircle((int) ((startx + starty) / 2), (int) ((middleY + endY) / 2), (int) (endY / 2) - 2, stationColor);
            // An empty label is skipped only in the filled layout; the other layout draws the text
            // even when it is empty.
            if (!label.isEmpty())
                canvas.drawText(text, (int) ((startx + starty) / 2), tempY, textPaint);
        } else {
            tempY = (int) (middleY - (textPaint.descent() + textPaint.ascent()) / 2) ;
            canvas.drawCircle((int) (startx), (int) (middleY), (int) (endY / 2) - 2, stationColor);
            canvas.drawText(text, (int) (startx), tempY, textPaint);
        }
    }

    /**
     * Uses the same geometry as renderBarNight. The nullable color1 and labelColor1 override the
     * bar and label colours when present, which is how threshold highlights turn the badge black
     * with a white label.
     */
    private void renderBarNightAndThreshold(double startx, double starty, double middleY, double endY, int color, boolean night, String label, boolean fillCircle, int labelColor, Integer color1, Integer labelColor1) {
        resetCircleDimensions();

        if (night) {
            stationColor.setColor(Colors.DARK_GREY);
            if (fillCircle)
                canvas.drawCircle((int) ((startx + starty) / 2), (int) ((middleY + endY) / 2), (int) (endY / 2) + 1, stationColor);
            else
                canvas.drawCircle((int) ((startx + starty) / 2), (int) ((middleY + endY) / 2), (int) (endY / 2) + 3, stationColor);
        }

        stationColor.setColor(color);
        // A non-null override replaces the base colour after it has been set, so null means "keep
        // the forecast colour".
        if (color1 != null) {
            stationColor.setColor(color1);
        }
        String text = label;

        textPaint.getTextBounds(text, 0, text.length(), bounds);

        float scale = (float) (2.2 * endY) - 20;
        scale = convertPixelsToDp(scale, activity);
        textPaint.setTextSize(scale);
        textPaint.setColor(labelColor);
        if (labelColor1 != null) {
            textPaint.setColor(labelColor1);
        }
        int tempY = (int) ((middleY + endY) / 2 - ((textPaint.descent() + textPaint.ascent()) / 2)) ;
        if (fillCircle) {

            canvas.drawCircle((int) ((startx + starty) / 2), (int) ((middleY + endY) / 2), (int) (endY / 2) - 2, stationColor);
            if (!label.isEmpty())
                canvas.drawText(text, (int) ((startx + starty) / 2), tempY, textPaint);
        } else {
            tempY = (int) (middleY - ((textPaint.descent() + textPaint.ascent()) / 2)) ;
            canvas.drawCircle((int) (startx), (int) (middleY), (int) (endY / 2) - 2, stationColor);
            canvas.drawText(text, (int) (startx), tempY, textPaint);
        }
    }

    /**
     * Divides by the density factor densityDpi / 160. For example, at 480 dpi the factor is 3, so
     * 90 pixels becomes 30.
     */
    private static float convertPixelsToDp(float px, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float dp = px / (metrics.densityDpi / 160f);
        return dp;
    }

    /**
     * Draws one weather icon for the station. It picks a category by substring match in a fixed
     * priority order: FZRA, TS/SQ, GR/GS, SN, exact FG, exact PFG, RA, then the dust and smoke
     * group. So "FZRA" never reaches the RA branch, and a code containing both SN and RA is drawn
     * as snow. Probability 3 counts as chance and 2 as probable. Only the FZRA branch uses startX,
     * endX and middleY.
     */
    private void drawWxIcons3(WxIcon icon, double startX, double endX, double middleY) {
        // Computes the icon's top-left corner so the icon centres where renderCircle centres the
        // circle. For a 180x140 canvas at factor 1, the centre is (90, 70), so x = 90 - 35 = 55
        // and y = (70 + 75) / 2 - 35 = 37.
        double x = centerOfCanvas.x;
        x -= wxIconSize / 2;

        double y = (centerOfCanvas.y + tafHeight) / 2;
        y -= wxIconSize / 2;

        // When the chance filter is off, chance-level icons are not drawn at all; when it is on,
        // they are drawn with lightened colours.
        if (!globals.isFilterChance() && icon.getProbability() == 3) return;

        boolean chance = globals.isFilterChance() && (icon.getProbability() == 3);
        boolean probable = icon.getProbability() == 2;

        if (probable) chance = false;

        // Freezing rain has no threshold gate and does not reset dimensions. Its circle is
        // enlarged on every side by the border width, using the bar coordinates passed in.
        if (icon.getIcons().contains("FZRA")) {
            double start = startX;
            double end = endX;
            double middle = middleY;
            double endY = tafHeight;
            int color = processColor(Colors.FZ_BLUE, chance, probable);
            int border = stationBorderWidth;

            renderCircle(start - border, end + border, middle - border, endY + border, color);
            Point centerPoint = new Point((int) (x), (int) (y));
            renderImage2("fzra", centerPoint, wxIconSize, wxIconSize, Color.WHITE);

        } else if (icon.getIcons().contains("TS") || icon.getIcons().contains("SQ")) {
            int color = processColor(Color.RED, chance, probable);
            Boolean isSegmentActive = false;
            // The segment counts as active only when a "TS" threshold exists and is marked active;
            // offMins then forces it back to false.
            if (this.thisSegmentArray.containsKey("TS") && this.thisSegmentArray.get("TS").isActive()) {
                isSegmentActive = true;
            }
            if (offMins) isSegmentActive = false;
            //for presentation mode
            if (!offMins && isSegmentActive != only && (!chance || (chance && !excludeChanceOf))) {
                if (isSegmentActive && !only) {
                    resetCircleDimensions();
                    renderCircle(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight, Color.BLACK);
                    Point centerPoint = new Point((int) (x), (int) (y));
                    renderImage2("ts", centerPoint, wxIconSize, wxIconSize, Color.WHITE);
                } else
                    drawDot(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight);
                return;
            }
            color = processColor(Color.RED, chance, probable);
            resetCircleDimensions();
            renderCircle(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight, color);
            Point centerPoint = new Point((int) (x), (int) (y));
            renderImage2("ts", centerPoint, wxIconSize, wxIconSize, Color.WHITE);
        } else if (icon.getIcons().contains("GR") || icon.getIcons().contains("GS")) {
            int color = processColor(Colors.FZ_BLUE, chance, probable);
            // Hail and graupel use the "GS" threshold key for both codes.
            Boolean isSegmentActive = false;
            if (this.thisSegmentArray.containsKey("GS") && this.thisSegmentArray.get("GS").isActive()) {
                isSegmentActive = true;
            }
            if (offMins) isSegmentActive = false;

            //for presentation mode
            if (!offMins && isSegmentActive != only && (!chance || (chance && !excludeChanceOf))) {
                if (isSegmentActive && !only) {
                    resetCircleDimensions();
                    renderCircle(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight, Color.BLACK);
                    Point centerPoint = new Point((int) (x), (int) (y));
                    renderImage2("gr", centerPoint, wxIconSize, wxIconSize, Color.WHITE);
                } else
                    drawDot(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight);
                return;
            }

            color = processColor(Colors.FZ_BLUE, chance, probable);
            resetCircleDimensions();
            renderCircle(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight, color);
            Point centerPoint = new Point((int) (x), (int) (y));
            renderImage2("gr", centerPoint, wxIconSize, wxIconSize, Color.WHITE);

        } else if (icon.getIcons().contains("SN")) {
            int color = processColor(Colors.MVFR, chance, probable);
            Boolean isSegmentActive = false;
            if (this.thisSegmentArray.containsKey("SN") && this.thisSegmentArray.get("SN").isActive()) {
                isSegmentActive = true;
                // The black set here survives only into the plain-snow branch, and only when the
                // chance-exclusion reset below does not apply. The light and heavy branches
                // recompute the colour before drawing.
                color = Color.BLACK;
            }
            if (offMins) isSegmentActive = false;

            if (chance && excludeChanceOf) {
                color = processColor(Colors.MVFR, chance, probable);
            }
            // Light snow ("-") uses the "SN" threshold. Heavy snow ("+") uses "HEAVY_PRECIP"
            // instead. Plain snow uses "SN" and draws differently.
            if (icon.getIcons().contains("-")) {
                if (excludeLightPrecep) {
                    color = processColor(Colors.MVFR, chance, probable);
                }
                //for presentation mode
                if (!offMins && isSegmentActive != only && (!chance || (chance && !excludeChanceOf))) {
                    if (isSegmentActive && !only) {
                        resetCircleDimensions();
                        renderCircle(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight, Color.BLACK);
                        Point centerPoint = new Point((int) (x), (int) (y));
                        renderImage2("-sn", centerPoint, wxIconSize, wxIconSize, Color.WHITE);
                    } else
                        drawDot(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight);
                } else {
                    color = processColor(Colors.MVFR, chance, probable);
                    resetCircleDimensions();
                    renderCircle(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight, color);
                    Point centerPoint = new Point((int) (x), (int) (y));
                    renderImage2("-sn", centerPoint, wxIconSize, wxIconSize, Color.WHITE);

                }
            } else if (icon.getIcons().contains("+")) {
                Boolean isSegmentActive2 = false;
                if (this.thisSegmentArray.containsKey("HEAVY_PRECIP") && this.thisSegmentArray.get("HEAVY_PRECIP").isActive()) {
                    isSegmentActive2 = true;
                }
                if (offMins) isSegmentActive2 = false;

                if (chance && excludeChanceOf) {
                    color = processColor(Colors.MVFR, chance, probable);
                }
                // for presentation mode
                if (!offMins && isSegmentActive2 != only && (!chance || (chance && !excludeChanceOf))) {
                    if (isSegmentActive2 && !only) {
                        resetCircleDimensions();
                        renderCircle(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight, Color.BLACK);
                        Point centerPoint = new Point((int) (x), (int) (y));
                        renderImage2("+sn", centerPoint, wxIconSize, wxIconSize, Color.WHITE);
                    } else
                        drawDot(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight);
                } else {
                    color = processColor(Colors.MVFR, chance, probable);
                    resetCircleDimensions();
                    renderCircle(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight, color);
                    Point centerPoint = new Point((int) (x), (int) (y));
                    renderImage2("+sn", centerPoint, wxIconSize, wxIconSize, Color.WHITE);

                }
            } else {
                // Plain snow draws its circle and icon before applying the gate. If the gate then
                // picks the dot, drawDot clears the whole canvas first, so only the dot remains.
                if (!isSegmentActive) {
                    color = processColor(Colors.MVFR, chance, probable);
                }
                resetCircleDimensions();
                renderCircle(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight, color);
                Point centerPoint = new Point((int) (x), (int) (y));
                renderImage2("sn", centerPoint, wxIconSize, wxIconSize, Color.WHITE);
                if (!offMins && isSegmentActive != only && (!chance || (chance && !excludeChanceOf))) {
                    if (isSegmentActive && !only) {
                        resetCircleDimensions();
                        renderCircle(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight, Color.BLACK);
                        Point centerPoint2 = new Point((int) (x), (int) (y));
                        renderImage2("sn", centerPoint2, wxIconSize, wxIconSize, Color.WHITE);
                    } else
                        drawDot(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight);
                } else {
                    color = processColor(Colors.MVFR, chance, probable);
                    resetCircleDimensions();
                    renderCircle(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight, color);
                    Point centerPoint2 = new Point((int) (x), (int) (y));
                    renderImage2("sn", centerPoint2, wxIconSize, wxIconSize, Color.WHITE);

                }
            }
        } else if (icon.getIcons().equalsIgnoreCase("FG")) {
            int color = processColor(Colors.FOG_PURPLE, chance, probable);
            Boolean isSegmentActive = false;
            if (this.thisSegmentArray.containsKey("FG") && this.thisSegmentArray.get("FG").isActive()) {
                isSegmentActive = true;
            }
            if (offMins) isSegmentActive = false;
            //for presentation mode
            if (!offMins && isSegmentActive != only && (!chance || (chance && !excludeChanceOf))) {
                if (isSegmentActive && !only) {
                    resetCircleDimensions();
                    renderCircle(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight, Color.BLACK);
                    Point centerPoint = new Point((int) (x), (int) (y));
                    renderImage2("fg", centerPoint, wxIconSize, wxIconSize, Color.WHITE);
                } else
                    drawDot(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight);
                return;
            }
            color = processColor(Colors.FOG_PURPLE, chance, probable);
            resetCircleDimensions();
            renderCircle(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight, color);
            Point centerPoint = new Point((int) (x), (int) (y));
            renderImage2("fg", centerPoint, wxIconSize, wxIconSize, Color.WHITE);
        } else if (icon.getIcons().equalsIgnoreCase("PFG")) {
            int color = processColor(Colors.FOG_PURPLE, chance, probable);
            renderCircle(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight, color);
            Point centerPoint = new Point((int) (x), (int) (y));
            renderImage2("pfg", centerPoint, wxIconSize, wxIconSize, Color.WHITE);
        } else if (icon.getIcons().contains("RA")) {
            // Rain follows the same pattern as snow: light rain and plain rain use the "RA"
            // threshold, and heavy rain uses "HEAVY_PRECIP".
            int color = processColor(Colors.VFR, chance, probable);
            Boolean isSegmentActive = false;
            if (this.thisSegmentArray.containsKey("RA") && this.thisSegmentArray.get("RA").isActive()) {
                isSegmentActive = true;
            }
            if (offMins) isSegmentActive = false;

            if (chance && excludeChanceOf) {
                color = processColor(Colors.VFR, chance, probable);
            }
            if (icon.getIcons().contains("-")) {
                //for presentation mode
                if (!offMins && isSegmentActive != only && (!chance || (chance && !excludeChanceOf))) {
                    if (isSegmentActive && !only) {
                        resetCircleDimensions();
                        renderCircle(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight, Color.BLACK);
                        Point centerPoint = new Point((int) (x), (int) (y));
                        renderImage2("-ra", centerPoint, wxIconSize, wxIconSize, Color.WHITE);
                    } else
                        drawDot(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight);
                } else {
                    color = processColor(Colors.VFR, chance, probable);
                    resetCircleDimensions();
                    renderCircle(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight, color);
                    Point centerPoint = new Point((int) (x), (int) (y));
                    renderImage2("-ra", centerPoint, wxIconSize, wxIconSize, Color.WHITE);

                }
            } else if (icon.getIcons().contains("+")) {
                Boolean isSegmentActive2 = false;
                if (this.thisSegmentArray.containsKey("HEAVY_PRECIP") && this.thisSegmentArray.get("HEAVY_PRECIP").isActive()) {
                    isSegmentActive2 = true;
                }
                if (offMins) isSegmentActive2 = false;

                //for presentation mode
                if (!offMins && isSegmentActive2 != only && (!chance || (chance && !excludeChanceOf))) {
                    if (isSegmentActive2 && !only) {
                        resetCircleDimensions();
                        renderCircle(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight, Color.BLACK);
                        Point centerPoint = new Point((int) (x), (int) (y));
                        renderImage2("+ra", centerPoint, wxIconSize, wxIconSize, Color.WHITE);
                    } else
                        drawDot(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight);
                } else {
                    color = processColor(Colors.VFR, chance, probable);
                    resetCircleDimensions();
                    renderCircle(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight, color);
                    Point centerPoint = new Point((int) (x), (int) (y));
                    renderImage2("+ra", centerPoint, wxIconSize, wxIconSize, Color.WHITE);
                }
            } else {
                //for presentation mode
                if (!offMins && isSegmentActive != only && (!chance || (chance && !excludeChanceOf))) {
                    if (isSegmentActive && !only) {
                        resetCircleDimensions();
                        renderCircle(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight, Color.BLACK);
                        Point centerPoint = new Point((int) (x), (int) (y));
                        renderImage2("ra", centerPoint, wxIconSize, wxIconSize, Color.WHITE);
                    } else
                        drawDot(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight);
                } else {
                    color = processColor(Colors.VFR, chance, probable);
                    resetCircleDimensions();
                    renderCircle(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight, color);
                    Point centerPoint = new Point((int) (x), (int) (y));
                    renderImage2("ra", centerPoint, wxIconSize, wxIconSize, Color.WHITE);
                }
            }
        } else if (icon.getIcons().contains("DU") || icon.getIcons().contains("SS") || icon.getIcons().contains("SA") || icon.getIcons().contains("DS") || icon.getIcons().contains("FU")) {
            int color = Colors.DUST;
            resetCircleDimensions();
            renderCircle(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight, color);
            Point centerPoint = new Point((int) (x), (int) (y));
            String iconName = "du";
            renderImage2(iconName, centerPoint, wxIconSize, wxIconSize, Color.WHITE);
        }
    }

    /**
     * Decides whether the arrival time falls at night. It is night if arrival is after today's
     * sunset, before the next sunrise and before the last forecast period's end. It is also night
     * if arrival is after the previous day's sunset and before today's sunrise. With no forecast
     * periods, maxEt stays 0 and only the second test can succeed.
     */
    private boolean drawNight(Stations station, double arrivalTime, int cx, double cy) {
        int maxEt = 0;
        if (station.getNdfds().size() > 0) {
            maxEt = station.getNdfds().get(station.getNdfds().size() - 1).getEt();
        }
        // Converts the station's tzdst value into the device's reference by subtracting the device
        // offset in seconds. For example, -18000 and -21600 give 3600.
        double NSetEpoch = station.getTzdst() - offsetFromUtc;
        // Moves the base sunset forward by globals.getDay() days of Constants.DAYSECONDS each,
        // plus the station's per-day drift setInc for each of those days. Sunrise and next sunrise
        // get the same shift with riseInc.
        double sunSet = station.getSunsetUTC() + globals.getDay() * Constants.DAYSECONDS + (station.getSetInc() * globals.getDay());
        sunSet = sunSet + NSetEpoch;
        double sunRise = station.getSunriseUTC() + (globals.getDay() * Constants.DAYSECONDS) + (station.getRiseInc() * globals.getDay()) + NSetEpoch;
        double nextDaySunRise = station.getNextrise() + (globals.getDay() * Constants.DAYSECONDS) + (station.getRiseInc() * globals.getDay()) + NSetEpoch;
        boolean night = false;
        if ((arrivalTime < (maxEt) && arrivalTime > sunSet) && arrivalTime < nextDaySunRise) {
            night = true;
        }
        if ((arrivalTime > (sunSet - Constants.DAYSECONDS) && arrivalTime < sunRise)) {
            night = true;
        }
        return night;
    }

    /**
     * Fills a circle whose centre x is the midpoint of start and end. Its y is (int)(middle +
     * endY) / 2, using integer division after the cast, and its radius is endY / 2. With middle 70
     * and endY 75, the centre y is 72 and the radius is 37.
     */
    private void renderCircle(double start, double end, double middle, double endY, int color) {
        stationColor.setColor(color);
        canvas.drawCircle((int) ((start + end) / 2), (int) (middle + endY) / 2, (int) (endY / 2), stationColor);
    }

    /**
     * Strokes a ring with the same geometry as renderCircle, using outerCirclePaint. It is gray
     * and 4 pixels wide normally, and transparent after setOnlyCircleDimension or
     * setRemoveDimension.
     */
    private void renderOff(double start, double end, double middle, double endY) {
        canvas.drawCircle((int) ((start + end) / 2), (int) (middle + endY) / 2, (int) (endY / 2), outerCirclePaint);

    }

    /**
     * Loads a drawable by name, converts and scales it to the requested size, and draws it with
     * startPoint as the top-left corner. Drawing only happens on API 21 and later. A non-zero
     * colour tints the opaque pixels through SRC_IN; colour 0 leaves whatever filter imagePaint
     * already holds. Exceptions from drawing are logged and swallowed.
     */
    private void renderImage2(String drawableName, Point startPoint, int width, int height, int color) {
        Drawable drawable = getDrawable(drawableName);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            if (color != 0) {
                imagePaint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            }
            Bitmap draw2 = Constants.drawableToBitmap(drawable);
            draw2 = Bitmap.createScaledBitmap(draw2, width, height, true);
            imagePaint.setFilterBitmap(true);
            try {
                canvas.drawBitmap(draw2, startPoint.x, startPoint.y, imagePaint);
            } catch (Exception e) {
                Log.d("image_too_large", e.getLocalizedMessage());
            }

        }
    }

    /**
     * Scans the station's forecast periods and keeps two of them: the last one overlapping arrival
     * ± timeRangeSelected (consideredModel) and the last one overlapping arrival ± wxTimeRange
     * (wxModel). Later periods in the list win. It then draws by mode: Temp, Wind and Activity
     * draw only from consideredModel; Wx draws the category circle from consideredModel and the
     * icon from wxModel.
     */
    private void drawNDFD(Stations station, double arrivalTime, int timeRangeSelected) {
        Ndfd consideredModel = null;
        Ndfd wxModel = null;
        boolean isUnLocked = true;
        double wxStarttime = 0, wxEndTime = 0;
        // A null forecast list leaves the bitmap empty.
        if (station.getNdfds() == null) {
            return;
        }
        // The threshold map must be set before the loop, because drawWxIcons3 reads it later in
        // this call.
        thisSegmentArray = globals.getMinimumSegmentThresholds().get(0);
        for (Ndfd model : station.getNdfds()) {
            // Without subscription access, once the flight start passes the cut time, every period
            // draws the gray ring and is skipped. The flag then returns before any weather is
            // drawn.
            if (globals.checkSubscrptionAccess() == 0) {
                if (globals.getFlightStarttime() > globals.getCutTime()) {
                    double x = centerOfCanvas.x;
                    renderOff(x, x, centerOfCanvas.y, tafHeight);
                    isUnLocked = false;
                    continue;
                }
            }
            double st = model.getSt();
            double et = model.getEt();
            // A period qualifies when it starts before the window's end and ends at or after its
            // start. With arrival 10000 and range 1800, a period from 11000 to 14000 qualifies
            // (11000 < 11800), but one ending at 8199 does not (8199 < 8200).
            if (st < arrivalTime + timeRangeSelected && et >= arrivalTime - timeRangeSelected) {
                consideredModel = model;
            }
            if (st < arrivalTime + globals.getWxTimeRange() && et >= arrivalTime - globals.getWxTimeRange()) {
                wxModel = model;
                wxStarttime = st;
                wxEndTime = et;
            }
        }
        if (!isUnLocked) {
            return;
        }
        if (consideredModel != null) {
            if (weatherMode == WeatherMode.Temp) {
                String tempString = "";
                int tempColor = -1;
                // The label is black only for Fahrenheit values from 20 to 89 inclusive, even when
                // Celsius is displayed. Otherwise it stays -1, the int value of Color.WHITE.
                if (consideredModel.getTemp() <= 89 && consideredModel.getTemp() >= 20) {
                    tempColor = Color.BLACK;
                }
                tempString = String.valueOf(consideredModel.getTemp());
                // A temperature mode of 1 shows the Celsius value; any other mode shows
                // Fahrenheit.
                if (globals.getTempMode1() == 1) {
                    tempString = String.valueOf(consideredModel.getTemp_c());
                } else {
                    tempString = String.valueOf(consideredModel.getTemp());
                }
                // Any displayed text containing "999", such as -999, stops drawing, leaving only
                // what was drawn earlier.
                if (tempString.contains("999") || tempString.contains("-999")) return;
                double x = centerOfCanvas.x;
                double y = centerOfCanvas.y;
                y -= (double) tafHeight / 2.0f;
                boolean night = false;
                // The night ring is only computed with subscription access; without it, night
                // stays false.
                if (globals.checkSubscrptionAccess() > 0) {
                    night = drawNight(station, arrivalTime, (int) x, y);
                }

                // Highlight colors carry over from the low to the high temperature check
                Integer barColor = null;
                Integer labelColor = null;
                // The threshold may be keyed with an underscore or a space; the underscored key is
                // tried first.
                if (thisSegmentArray.containsKey("LOW_TEMPERATURE") || thisSegmentArray.containsKey("LOW TEMPERATURE")) {
                    MinSegmentThresholdModel minSegmentThresholdModel = thisSegmentArray.get("LOW_TEMPERATURE");
                    if (minSegmentThresholdModel == null) {
                        minSegmentThresholdModel = thisSegmentArray.get("LOW TEMPERATURE");
                    }
                    // The threshold string is parsed with Double.valueOf, so non-numeric text
                    // throws NumberFormatException. Empty and null thresholds are skipped before
                    // parsing.
                    if (minSegmentThresholdModel.isActive() && (minSegmentThresholdModel.getThreshold() != null && !minSegmentThresholdModel.getThreshold().isEmpty())) {
                        if (!offMins && !only) {
                            double temp = Double.valueOf(minSegmentThresholdModel.getThreshold());
                            // Compares the Fahrenheit value against the threshold. For example, a
                            // threshold of "32" with a temperature of 30 gives a black bar with a
                            // white label.
                            if (consideredModel.getTemp() <= temp) {
                                barColor = Color.BLACK;
                                labelColor = Color.WHITE;
                            }
                        }
                    }

                    // The badge is drawn unless presentation mode is on, offMins is off and the
                    // threshold is inactive; that case gets the compact dot instead.
                    if (offMins || !only || minSegmentThresholdModel.isActive()) {
                        renderBarNightAndThreshold(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight, consideredModel.getTempColor(), night, tempString, true, tempColor, barColor, labelColor);
                    } else {
                        drawDot(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight);
                    }
                } else {
                    renderBarNightAndThreshold(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight, consideredModel.getTempColor(), night, tempString, true, tempColor, null, null);
                }

                // The high-temperature check draws again over the low-temperature result. Because
                // barColor carries over, a badge already highlighted for low temperature stays
                // black. When both keys exist, the badge is drawn twice.
                if (thisSegmentArray.containsKey("HIGH_TEMPERATURE") || thisSegmentArray.containsKey("HIGH TEMPERATURE")) {
                    MinSegmentThresholdModel minSegmentThresholdModel = thisSegmentArray.get("HIGH_TEMPERATURE");
                    if (minSegmentThresholdModel == null) {
                        minSegmentThresholdModel = thisSegmentArray.get("HIGH TEMPERATURE");
                    }
                    if (minSegmentThresholdModel.isActive() && (minSegmentThresholdModel.getThreshold() != null && !minSegmentThresholdModel.getThreshold().isEmpty())) {
                        if (!offMins && !only) {
                            double temp = Double.valueOf(minSegmentThresholdModel.getThreshold());
                            if (consideredModel.getTemp() >= temp) {
                                barColor = Color.BLACK;
                                labelColor = Color.WHITE;
                            }
                        }
                    }

                    if (offMins || !only || minSegmentThresholdModel.isActive()) {
                        renderBarNightAndThreshold(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight, consideredModel.getTempColor(), night, tempString, true, tempColor, barColor, labelColor);
                    } else {
                        drawDot(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight);
                    }
                } else {
                    renderBarNightAndThreshold(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight, consideredModel.getTempColor(), night, tempString, true, tempColor, barColor, labelColor);
                }
            } else if (weatherMode == WeatherMode.Wind) {
                int wd = consideredModel.getWd();
                int ws = consideredModel.getWs();
                int windlimit = globals.getWindSpeedLimit();
                // Speeds below zero or below the configured limit draw nothing.
                if (ws < 0 || ws < windlimit) return;
                // The reversed angle, wrapped into 1 to 360, only decides whether the arrow is
                // drawn. The rotation below uses the raw wind direction. For example, a direction
                // of 270 gives 450 - 360 = 90.
                int angle = wd + 180;
                if (angle > 360) angle = angle - 360;
                // Colour comes from the speed scaled by 17 in calculateWind.
                int wdColor = calculateWind(consideredModel.getWs());
                String wsTxt = String.valueOf(consideredModel.getWs());
                int wsColor = Color.WHITE;
                if (consideredModel.getWs() == -999) wsColor = ContextCompat.getColor(activity.getApplicationContext(), R.color.transparent_station);
                if (thisSegmentArray.containsKey("WIND")) {
                    MinSegmentThresholdModel minSegmentThresholdModel = thisSegmentArray.get("WIND");
                    Integer barColor = null;
                    Integer labelColor = null;
                    if (minSegmentThresholdModel.isActive() && (minSegmentThresholdModel.getThreshold() != null && !minSegmentThresholdModel.getThreshold().isEmpty())) {
                        if (!offMins && !only) {
                            double temp = Double.valueOf(minSegmentThresholdModel.getThreshold());
                            if (consideredModel.getWs() >= temp) {
                                barColor = Color.BLACK;
                                labelColor = Color.WHITE;
                            }
                        }
                    }

                    if (offMins || !only || minSegmentThresholdModel.isActive()) {
                        // Wind uses the unfilled layout: the circle is centred exactly on the
                        // canvas centre with radius tafHeight / 2 - 2, and there is never a night
                        // ring.
                        renderBarNightAndThreshold(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight, wdColor, false, wsTxt, false, wsColor, barColor, labelColor);
                    } else {
                        drawDot(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight);
                    }
                } else {
                    renderBarNightAndThreshold(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight, wdColor, false, wsTxt, false, wsColor, null, null);
                }
                if (angle > 0) {
                    Point centerPoint = new Point(centerOfCanvas.x, centerOfCanvas.y);
                    matrix.reset();

                    // Translates the arrow so its centre lands on the canvas centre, then rotates
                    // it about that point by the wind direction. With centre (90, 70) and
                    // windimageSize 65, the translation is (25, 5).
                    matrix.postTranslate(centerPoint.x - windimageSize, centerPoint.y - windimageSize);
                    matrix.postRotate(consideredModel.getWd(), centerPoint.x, centerPoint.y);
                    if (!matrix.isIdentity()) {
                        try {
                            canvas.drawBitmap(windBitmap, matrix, null);
                        } catch (Exception e) {
                            Log.d("image_too_large", e.getLocalizedMessage());
                        }
                    }
                }
            } else if (weatherMode == WeatherMode.Activity) {
                // Activity mode draws the night ring and base with renderBarNight. It then paints
                // a full-radius circle at the filled-layout position in the activity colour, or in
                // the general colour when the activity colour is gray.
                double x = centerOfCanvas.x;
                double y = centerOfCanvas.y;
                y -= (double) tafHeight / 2.0f;
                boolean night = false;
                // Night here requires subscription access or demo mode, but not the render-night
                // setting.
                if (globals.checkSubscrptionAccess() > 0 || globals.getDemoMode() > 0) {
                    night = drawNight(station, arrivalTime, (int) x, y);
                }
                renderBarNight(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight, consideredModel.getActivityColor(), night, "", false, Color.BLACK);
                if (consideredModel.getActivityColor() != Color.GRAY) {
                    stationColor.setColor(consideredModel.getActivityColor());
                    canvas.drawCircle(centerOfCanvas.x, (centerOfCanvas.y + tafHeight) / 2, tafHeight / 2, stationColor);
                } else {
                    stationColor.setColor(consideredModel.getColor());
                    canvas.drawCircle(centerOfCanvas.x, (centerOfCanvas.y + tafHeight) / 2, tafHeight / 2, stationColor);
                }
            } else {
                // This branch covers Wx and any other mode. It draws the category colour circle
                // only outside presentation mode, or when offMins is on. In Wx mode, the icon
                // below is drawn on top of it.
                stationColor.setColor(consideredModel.getColor());
                Log.i("clouds", "else case");
                double x = centerOfCanvas.x;
                double y = centerOfCanvas.y;
                y -= (double) tafHeight / 2.0f;
                boolean isNightSet = globals.isRenderNightSetting();
                boolean night = false;
                //for presentation mode
                if (offMins || !only) {
                    // Night additionally requires the render-night setting here, unlike the Temp
                    // and Activity branches.
                    if ((globals.checkSubscrptionAccess() > 0 || globals.getDemoMode() > 0) && isNightSet) {
                        night = drawNight(station, arrivalTime, (int) x, y);
                    }
                    renderBarNight(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight, consideredModel.getColor(), night, "", false, Color.BLACK);
                    // The full-radius circle covers renderBarNight's smaller inner circle; only
                    // the dark grey night ring, one pixel wider, stays visible around it.
                    canvas.drawCircle(centerOfCanvas.x, (centerOfCanvas.y + tafHeight) / 2, tafHeight / 2, stationColor);
                }
            }
        }
        // In Wx mode, the chosen period's start and end are clamped to arrival ± wxTimeRange,
        // converted to bar positions with toBarTime, and shifted so the arrival time maps to the
        // canvas centre x. Only drawWxIcons3's FZRA branch uses these positions.
        if (weatherMode == WeatherMode.Wx) {
            if (wxModel != null) {
                double startTime = wxStarttime;
                if (wxStarttime < (arrivalTime - globals.getWxTimeRange())) {
                    startTime = arrivalTime - globals.getWxTimeRange();
                }
                double endTime = wxEndTime;
                if (wxEndTime > (arrivalTime + globals.getWxTimeRange())) {
                    endTime = arrivalTime + globals.getWxTimeRange();
                }
                double x = centerOfCanvas.x;
                double y = centerOfCanvas.y;
                y -= (double) tafHeight / 2.0f;
                startTime = globals.toBarTime((int) startTime, width, 1);
                endTime = globals.toBarTime((int) endTime, width, 1);
                // The shift is the canvas centre minus the bar position of the arrival time, so
                // adding it to both ends places arrival exactly at the centre.
                double x2 = x - globals.toBarTime((int) arrivalTime, width, 1);
                startTime = startTime + x2;
                endTime = endTime + x2;
                // Only the first icon is drawn
                for (WxIcon wxIcon : wxModel.getIcons()) {
                    drawWxIcons3(wxIcon, startTime, endTime, y);
                    break;
                }
            }
        }

    }

    /**
     * Changes only the mode; any route set earlier keeps contributing its stop waits to the
     * arrival time.
     */
    void setWeatherMode(WeatherMode weatherMode) {
        this.weatherMode = weatherMode;
    }

    /**
     * The route's custom stop points add their wait times to every later arrival-time calculation.
     */
    void setWeatherMode(WeatherMode weatherMode, MultipleRoutesModel selectedRouteModel) {
        this.weatherMode = weatherMode;
        this.selectedRouteModel = selectedRouteModel;
    }

    /**
     * Scales the speed before the application's colour lookup; 10 becomes 170.
     */
    private int calculateWind(int speed) {
        speed = 17 * speed;
        return globals.calculateWindColor(activity, speed);
    }

    /**
     * Paints a transparent circle centred at the midpoint of startx and endX, at y (endY + width)
     * / 2, with radius width / 2.
     */
    private void renderBarForVicinity(double startx, double endX, double endY, double width) {
        stationColor.setColor(Color.TRANSPARENT);
        canvas.drawCircle((int) ((startx + endX) / 2), (int) ((endY + width) / 2), (int) (width / 2), stationColor);
    }

    /**
     * Blends each channel toward white: the result is c * (1 - f) + 255 * f, and alpha is kept.
     * With f = 0.5, a channel of 200 becomes 200 * 0.5 / 255 + 0.5 = 0.892, which gives 227.
     */
    private static int lighter(int color, float factor) {
        final float new_red = Color.red(color) * (1 - factor) / 255 + factor;
        final float new_green = Color.green(color) * (1 - factor) / 255 + factor;
        final float new_blue = Color.blue(color) * (1 - factor) / 255 + factor;
        return Color.argb(Color.alpha(color), (int) (new_red * 255), (int) (new_green * 255), (int) (new_blue * 255));
    }

    /**
     * Scales each RGB channel by the factor with rounding, clamps it at 255, and keeps alpha. For
     * example, 200 * 0.7 gives 140.
     */
    private static int darker(int color, float factor) {
        int a = Color.alpha(color);
        int r = Math.round(Color.red(color) * factor);
        int g = Math.round(Color.green(color) * factor);
        int b = Math.round(Color.blue(color) * factor);
        Log.d("perfect_rgb_with_darkness", "r:" + r + ", g:" + g + ", b:" + b);
        Log.d("perfect_rgb_with_darkness_code", "" + Color.argb(a, Math.min(r, 255), Math.min(g, 255), Math.min(b, 255)));
        return Color.argb(a, Math.min(r, 255), Math.min(g, 255), Math.min(b, 255));
    }

    /**
     * Adjusts a category colour by weather level and likelihood. At levels 1 and 2, chance
     * lightens the colour halfway toward white, and probable leaves it unchanged. Otherwise level
     * 1 passes it through lighter with factor 0, and level 2 darkens it to 0.7. Other levels
     * return the colour unchanged. For example, a red channel of 255 at level 2 becomes
     * Math.round(178.5) = 179.
     */
    private int processColor(int color, boolean chance, boolean prepability) {
        if (globals.getWxLevel() == 1) {

            if (chance || prepability) {
                if (prepability) {
                } else if (chance) {
                    color = lighter(color, 0.5f);
                }

            } else {
                color = lighter(color, 0f);
            }

        } else if (globals.getWxLevel() == 2) {

            if (chance || prepability) {
                if (prepability) {
                } else if (chance) {
                    color = lighter(color, 0.5f);
                }

            } else {
                color = darker(color, 0.7f);
            }
        }
        return color;
    }

    /**
     * Rebuilds the full sizes from literal defaults, using the current reader factor, and
     * recentres on the canvas. It also restores the gray 4-pixel ring, so it undoes both
     * setOnlyCircleDimension and setRemoveDimension. windimageSize is not touched.
     */
    private void resetCircleDimensions() {
        tafHeight = (int) (75 * globals.getReaderFactor());
        stationHeight = (int) (140 * globals.getReaderFactor());
        stattionWidth = (int) (180 * globals.getReaderFactor());
        width = (int) (75 * 24 * globals.getReaderFactor());
        wxIconSize = (int) (70 * globals.getReaderFactor());
        centerOfCanvas.set(canvas.getWidth() / 2, canvas.getHeight() / 2);
        outerCirclePaint.setColor(Color.GRAY);
        outerCirclePaint.setStrokeWidth(4);
    }

    /**
     * The small sizes were already scaled by the reader factor in the constructor. centerOfCanvas
     * is set to a fifth of the height and width, and the outer ring is made invisible.
     */
    private void setOnlyCircleDimension() {
        // Only the size fields change; the bitmap under canvas keeps the size it was created with.
        // The next drawStation also creates its bitmap from these compact sizes unless something
        // calls resetCircleDimensions first.
        tafHeight = smallTafHeight;
        stationHeight = smallStationHeight;
        stattionWidth = smallStattionWidth;
        width = smallWidth;
        wxIconSize = smallWxIconSize;
        canvas.clipRect(50, 50, 50, 50, Region.Op.DIFFERENCE);
        canvas.drawRect(100, 100, 100, 100, stationColor);
        centerOfCanvas.set(stationHeight / 5, stattionWidth / 5);
        outerCirclePaint.setColor(Color.TRANSPARENT);
        outerCirclePaint.setStrokeWidth(0);
    }

    /**
     * Clears the entire canvas to transparent with PorterDuff CLEAR, erasing everything drawn
     * earlier in this render. It then draws a light gray dot at one fifth of the given
     * coordinates. The arguments are evaluated before the compact sizes apply, so with centre (90,
     * 70) and tafHeight 75, the dot is at (36, 29) with radius 15. The ring drawn after it uses
     * the now-transparent ring paint.
     */
    private void drawDot(double start, double end, double middle, double endY) {
        setOnlyCircleDimension();
        stationColor.setColor(Color.LTGRAY);
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        canvas.drawCircle((int) ((start + end) / 5), (int) ((middle + endY) / 5), (int) (endY / 5), stationColor);
        renderOff(start, end, middle, endY);
    }

    /**
     * Shrinks every size field and the centre to 1 and makes the ring transparent, leaving these
     * values in the fields until resetCircleDimensions runs.
     */
    private void setRemoveDimension() {
        tafHeight = 1;
        stationHeight = (1);
        stattionWidth = 1;
        width = 1;
        wxIconSize = 1;
        canvas.clipRect(1, 1, 1, 1, Region.Op.DIFFERENCE);
        canvas.drawRect(1, 1, 1, 1, stationColor);
        centerOfCanvas.set(1, 1);
        outerCirclePaint.setColor(Color.TRANSPARENT);
        outerCirclePaint.setStrokeWidth(1);
    }

    /**
     * Clears the whole bitmap to transparent after setting the minimal dimensions, so the marker
     * shows nothing. The circle and ring drawn afterwards are transparent as well.
     */
    private void removeCanvas() {
        setRemoveDimension();
        stationColor.setColor(Color.TRANSPARENT);
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        canvas.drawCircle(1, 1, 1, stationColor);
        renderOff(1, 1, 1, 1);
    }
}
