/*
 * Draws one marker bitmap per station from the forecast periods (Ndfd) that overlap a station time
 * worked out from the station's ETA value and global settings. Depending on the WeatherMode, the
 * marker is a colored circle with a temperature, a number with a rotated arrow bitmap, an activity
 * color, or a weather icon. drawStation makes a fresh bitmap, fills the seven-day daylight and icy
 * windows and computes the station time. It then calls drawNDFD, which applies the free-tier
 * cutoffs and saved threshold segments and delegates to the render helpers, and finally hands the
 * bitmap to MapActivity as a new or updated marker. All helpers draw on the shared canvas field
 * and share the paints, the size fields and the onlyRendered and shouldBeDot flags, so drawStation
 * must run first and its steps keep their order.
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
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.BitmapCompat;

import com.solvefen.Base.Colors;
import com.solvefen.Base.Constants;
import com.solvefen.Base.MyApplication;
import com.solvefen.Base.PreferenceManager;
import com.solvefen.Enums.ThresholdType;
import com.solvefen.Enums.UserActivityType;
import com.solvefen.Enums.WeatherMode;
import com.solvefen.Models.MinSegmentThresholdModel;
import com.solvefen.Models.Ndfd;
import com.solvefen.Models.Stations;
import com.solvefen.Models.WxIcon;
import com.solvefen.R;
import com.solvefen.Utils.LogsAndToasts;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

/**
 * One instance holds mutable drawing state (canvas, sizes, paints, flags) that each drawStation
 * call overwrites, so calls are meant to run one after another; the scaled wind bitmaps and the
 * threshold mode are fixed when it is built.
 */
class StationViewRefectored {

    /**
     * Set from the saved code in the constructor; stays null when the code matches none of
     * ShowAll, WxOnly or Thresholds, and then all three mode flags below stay false.
     */
    ThresholdType thresholdType;
    private MapActivity activity;
    private Canvas canvas;
    private Bitmap windBitmap;
    private Bitmap windBitmapArrow;
    private Bitmap windBitmapGust;
    /**
     * Large-marker sizes: the constructor scales them by getReaderFactor(), resetCircleDimensions
     * restores them and setOnlyCircleDimension swaps in the small values below; stattionWidth and
     * stationHeight decide the size of the next bitmap drawStation creates.
     */
    private int stattionWidth = 180;
    private int stationHeight = 140;
    private int stationBorderWidth = 5;
    private int wxIconSize = 70;
    private int tafHeight = 75;
    /**
     * Field initialisers run before the constructor body, so this starts as 75 * 24 = 1800 before
     * any scaling.
     */
    private int width = tafHeight * 24;
    private int smallStattionWidth = 90;
    /**
     * Takes the unscaled tafHeight of 75, because initialisers run in declaration order before the
     * constructor scales anything.
     */
    private int smallStationHeight = tafHeight;
    private int smallStationBorderWidth = 2;
    private int smallWxIconSize = 30;

    private int smallTafHeight = 35;
    /**
     * Starts as 35 * 14 = 490 before scaling.
     */
    private int smallWidth = smallTafHeight * 14;
    private int smallWindimageSize = smallTafHeight;
    /**
     * The exclusion preferences are only read in Thresholds mode; in the other modes they stay
     * false and drawWxIcons3 filters nothing out by them.
     */
    private Boolean savedExcludeLightPrecep = false;
    private Boolean savedExcludeChanceOf = false;
    /**
     * At most one of threshold, showAll and wxOnly becomes true, chosen from the saved threshold
     * type in the constructor.
     */
    private Boolean threshold = false;
    private Boolean showAll = false;
    private Boolean wxOnly = false;

    private Matrix matrix;
    private int windimageSize = 65;
    /**
     * Unlike windimageSize this is not scaled by the reader factor, so the gust bitmap stays 130
     * by 130 pixels.
     */
    private int windGustimageSize = 65;
    private WeatherMode weatherMode;
    private Point centerOfCanvas;
    private Paint stationColor;
    private Paint outerCirclePaint;
    private Paint imagePaint;
    private Paint textPaint;
    private Rect bounds;
    private HashMap<String, MinSegmentThresholdModel> thisSegmentArray;
    private Resources resources;
    /**
     * onlyRendered records that something was drawn in threshold mode for the current forecast
     * period, and shouldBeDot asks for the grey dot marker; drawNDFD reads both to decide on the
     * dot. Neither is reset at the start of drawStation, so values left by the previous station
     * carry over until assigned.
     */
    public boolean onlyRendered = false;
    public boolean shouldBeDot = false;
    /**
     * Half-width in seconds of the window drawNDFD uses to match forecast periods against the
     * station time.
     */
    private int timeRange = 1800;
    /**
     * Seven daily entries, filled in drawStation only when the subscription check is positive;
     * drawNight and isIcy scan all seven.
     */
    private Double[] riseTimes = new Double[7];
    private Double[] setTimes = new Double[7];
    private Double[] icyRiseTimes = new Double[7];
    private Double[] icySetTimes = new Double[7];
    int originalCanvasHeight = 0;
    int originalCanvasWidth = 0;
    /**
     * drawStation stores a value from min to max inclusive in random on each call.
     */
    int min = 20;
    int max = 80;
    int random = 0;

    boolean paidUser = false;

    private MyApplication globals;
    private PreferenceManager preferenceManager;

    int offsetFromUtc;//tz +dst= offset time in seconds

    StationViewRefectored(MapActivity activity, MyApplication globals, WeatherMode weatherMode) {
        // paidUser captures access once at construction, while several checks in drawStation and
        // drawNDFD query checkSubscrptionAccess() again at draw time.
        if (globals.checkSubscrptionAccess() > 0) {
            paidUser = true;
        } else {
            paidUser = false;
        }

        // windimageSize is computed from the still-unscaled tafHeight, so with a reader factor of
        // 1.5 it becomes (75 - 10) * 1.5 = 97 while tafHeight becomes 112; swapping these two
        // lines would change the arrow size.
        windimageSize = (int) ((tafHeight - 10) * globals.getReaderFactor());
        tafHeight = (int) (tafHeight * globals.getReaderFactor());
        stationHeight = (int) (stationHeight * globals.getReaderFactor());
        stattionWidth = (int) (stattionWidth * globals.getReaderFactor());
        width = (int) (width * globals.getReaderFactor());
        wxIconSize = (int) (wxIconSize * globals.getReaderFactor());
        smallWindimageSize = (int) ((smallTafHeight - 10) * globals.getReaderFactor());
        smallTafHeight = (int) (smallTafHeight * globals.getReaderFactor());
        smallStationHeight = (int) (smallStationHeight * globals.getReaderFactor());
        smallStattionWidth = (int) (smallStattionWidth * globals.getReaderFactor());
        smallWidth = (int) (smallWidth * globals.getReaderFactor());
        smallWxIconSize = (int) (smallWxIconSize * globals.getReaderFactor());
        // TimeZone.getOffset returns milliseconds and includes any daylight saving in effect now,
        // so dividing by 1000 gives seconds, for example 3600 for a zone one hour ahead of UTC.
        offsetFromUtc = TimeZone.getDefault().getOffset(new Date().getTime()) / 1000;



        this.activity = activity;
        this.globals = globals;
        preferenceManager = PreferenceManager.getInstance(activity);

        // Maps the stored integer code to one mode and its boolean flag; the two exclusion
        // preferences are loaded only in the Thresholds case.
        int savedType = globals.getSavedThresholdType();
        if (savedType == ThresholdType.ShowAll.getCode()) {
            this.thresholdType = ThresholdType.ShowAll;
            this.showAll = true;
        } else if (savedType == ThresholdType.WxOnly.getCode()) {
            this.thresholdType = ThresholdType.WxOnly;
            this.wxOnly = true;
        } else if (savedType == ThresholdType.Thresholds.getCode()) {
            this.thresholdType = ThresholdType.Thresholds;
            this.threshold = true;

            savedExcludeLightPrecep = preferenceManager.getPrefBoolean("EXCLUDE_LIGHT_PRECP_NEW", false);
            savedExcludeChanceOf = preferenceManager.getPrefBoolean("EXCLUDE_CHANGE_OF_NEW", false);
        }

        this.resources = activity.getResources();

        // Both wind bitmaps are decoded and scaled once here and reused for every station; each
        // side is twice the image size, so translating by minus that size in drawNDFD puts the
        // bitmap centre on the canvas centre.
        windBitmapArrow = Constants.drawableToBitmap(getDrawable("windmaparrow"));
        windBitmapArrow = Bitmap.createScaledBitmap(windBitmapArrow, (windimageSize * 2), (windimageSize * 2), true);
        windBitmapGust = Constants.drawableToBitmap(getDrawable("gust_arrow_new"));
        windBitmapGust = Bitmap.createScaledBitmap(windBitmapGust, (windGustimageSize * 2), (windGustimageSize * 2), true);

        this.weatherMode = weatherMode;
        this.matrix = new Matrix();
        // stationColor starts transparent and is recolored before every fill; outerCirclePaint is
        // a stroke-only ring whose color resetCircleDimensions and setOnlyCircleDimension switch
        // between grey and transparent.
        this.stationColor = new Paint();
        this.stationColor.setColor(Color.TRANSPARENT);
        this.stationColor.setAntiAlias(true);
        this.outerCirclePaint = new Paint();
        this.outerCirclePaint.setColor(Color.TRANSPARENT);
        this.outerCirclePaint.setStrokeWidth(4);
        this.outerCirclePaint.setStyle(Paint.Style.STROKE);
        this.imagePaint = new Paint();
        this.textPaint = new Paint();
        this.bounds = new Rect();
        this.imagePaint.setAntiAlias(true);
        this.imagePaint.setFilterBitmap(true);
        this.textPaint.setAntiAlias(true);
        // Centred alignment makes the x passed to drawText the horizontal middle of the string,
        // which the render helpers rely on to place text at the circle centre.
        this.textPaint.setTextAlign(Paint.Align.CENTER);
    }


    /**
     * Resource names cannot hold '-' or '+', so these become 'minus' and 'plus' before the lookup;
     * for example '-sn' looks up minussn and '+ra' looks up plusra, resolved as a drawable in the
     * app's own package.
     */
    private Drawable getDrawable(String filename) {
        filename = filename.toLowerCase(Locale.ROOT).replace("-", "minus").toLowerCase().replace("+", "plus");
        int resID = this.resources.getIdentifier(filename, "drawable", this.activity.getPackageName());
        return this.resources.getDrawable(resID);
    }


    /**
     * Builds one marker: creates a bitmap from stattionWidth and stationHeight as they currently
     * stand, points the shared canvas at it, fills the daylight and icy windows, works out the
     * station time and draws it via drawNDFD; isUpdate chooses updateMarker with
     * lastStatIndexPopup over addMarker.
     */
    void drawStation(Stations station, int lastStatIndexPopup, boolean isUpdate, boolean isZoom) {
        // nextInt(61) yields 0 to 60, so random lands in 20 to 80.
        random = new Random().nextInt((max - min) + 1) + min;

        Bitmap.Config conf = Bitmap.Config.ARGB_8888;// see other conf types
        // A new bitmap per call means markers never share pixels; every helper draws on
        // this.canvas, so none of them may run before this line.
        Bitmap stationBitmap = Bitmap.createBitmap(this.stattionWidth, this.stationHeight, conf); // this creates a MUTABLE bitmap
        this.canvas = new Canvas(stationBitmap);

        originalCanvasHeight = this.canvas.getHeight();
        originalCanvasWidth = this.canvas.getWidth();

        // resetCircleDimensions and setOnlyCircleDimension call set on this Point, so it must
        // exist before drawNDFD runs.
        this.centerOfCanvas = new Point(this.canvas.getWidth() / 2, this.canvas.getHeight() / 2);

        //calculate sunrise and sunset times
        if(globals.checkSubscrptionAccess() > 0){
            // For day i the sunset is pushed by i whole days plus i times getSetInc(), and the
            // sunrise likewise with getRiseInc(); each stored sunset is 30 * 60 * 2 = 3600 seconds
            // earlier, so drawNight treats the last hour before sunset as night.
            for(int i = 0; i < 7; i ++) {
                int setTime = ((station.getSunsetUTC() + ((Constants.DAYSECONDS) * i)) +(station.getSetInc() * i));//need to add in a -1 hour buffer for dark lines
                int riseTime = ((station.getSunriseUTC() + ((Constants.DAYSECONDS) * i) + (station.getRiseInc() * i) ));

                setTimes[i] = setTime - 30 * 60 * 2.0;
                riseTimes[i] = (double) riseTime;
            }

            // The icy window is narrower: it opens 7800 seconds after the shifted sunrise and
            // closes 7800 + 3600 seconds before the shifted sunset; isIcy treats times outside
            // every such window as possibly icy.
            for (int i = 0; i < 7; i++) {

                int setTime = (station.getSunsetUTC() + ((Constants.DAYSECONDS) * i) + (station.getSetInc() * i)) - 7800;//offset by 2h10m to tell if its icy
                int riseTime = (station.getSunriseUTC() + ((Constants.DAYSECONDS) * i) + (station.getRiseInc() * i)) + 7800;

                icySetTimes[i] = setTime - 30 * 60 * 2.0;
                icyRiseTimes[i] = (double) riseTime;
            }
        }

        // Sum of all the station's wait time values, used only by the second offset formula below.
        double totalTime = 0.0;
        for (Map.Entry<Integer, Double> entry : station.getWaitTimes().entrySet()) {
            double val = entry.getValue();
            totalTime += val;
        }

        double offset;
        // With setting 1 the raw ETA is used; otherwise the ETA is divided by
        // getTimeTweakerValue() and the waits are added. Example: ETA 1200, tweaker 1.2, waits
        // 300, getSOD() 36000 and getDeptTime() 10 give 1000 + 300 + 36000 + 600 = 37900.
        if (this.globals.getForcastCalculateTimeDistance() == 1){
            offset = station.getEtaTime() + (this.globals.getSOD() + this.globals.getDeptTime() * 60.0);
        } else {
            offset = station.getEtaTime() * (1.0 / this.globals.getTimeTweakerValue()) + totalTime + (this.globals.getSOD() + this.globals.getDeptTime() * 60.0);
        }

        // After subtracting getTzdst(), this is the time drawNDFD compares with each period's
        // getSt() and getEt() and with the daylight and icy arrays.
        double zulu_offset = offset - this.globals.getTzdst();
        this.drawNDFD(station, zulu_offset, this.timeRange);

        // The bitmap is handed over only after all drawing is complete.
        if (isUpdate) {
            this.activity.updateMarker(station, stationBitmap, lastStatIndexPopup);
        } else {
            this.activity.addMarker(station, stationBitmap);
        }
    }

    /**
     * Draws one circle with optional text, layered bottom to top: icy halo (paid users in Wx mode
     * with renderIcy), dark grey night halo, then the colored circle. With isTemp the circle sits
     * at the midpoint of X1..X2 and Y1..Y2, otherwise at (X1, Y1), while the night halo always
     * uses the midpoint. Example: centre (90, 70) and Y2 75 put a temp circle at (90, 72) with
     * radius 35.
     */
    private void renderBarNight(double X1, double X2, double Y1, double Y2, int color, boolean isNight, String text, boolean isTemp, int textColor, boolean renderIcy) {
        if(paidUser && this.weatherMode == WeatherMode.Wx && renderIcy){
            renderIcyConditions(X1,X2,Y1,Y2);
        }
        if (isNight) {
            stationColor.setColor(Colors.DARK_GREY);
            if (isTemp) {
                this.canvas.drawCircle((int) ((X1 + X2) / 2), (int) ((Y1 + Y2) / 2), (int) (Y2 / 2) + 1, stationColor);
            } else {
                this.canvas.drawCircle((int) ((X1 + X2) / 2), (int) ((Y1 + Y2) / 2), (int) (Y2 / 2) + 3, stationColor);
            }
        }
        stationColor.setColor(color);

        textPaint.getTextBounds(
                text, 0, text.length(),
                bounds);


        // Tablets use a fixed dimension; phones derive the size from the circle height, so Y2 75
        // on a 480 dpi screen gives (75 * 2.2 - 20) / 3 = 48.3.
        if (globals.isTab()) {
            float textSize = activity.getResources().getDimension(R.dimen.textsizeslarge);
            textPaint.setTextSize(textSize);
        } else {
            textPaint.setTextSize(convertPixelsToDp((float) (Y2*2.2) -20, activity));
        }
        textPaint.setColor(textColor);
        // ascent is negative and descent positive, so subtracting half their sum moves the
        // baseline down until the glyphs are vertically centred on the circle centre.
        int textY = (int) (((Y1 + Y2) / 2.0) - ((textPaint.descent() + textPaint.ascent()) / 2));

        if (isTemp) {
            this.canvas.drawCircle((int) ((X1 + X2) / 2), (int) ((Y1 + Y2) / 2), (int) (Y2 / 2) - 2, stationColor);
            // An empty label skips drawText and leaves a plain colored circle.
            if(!text.isEmpty()){
                this.canvas.drawText(text, (int) ((X1 + X2) / 2), textY, textPaint);
            }
        } else {
            textY = (int) (Y1 - ((textPaint.descent() + textPaint.ascent()) / 2));
            this.canvas.drawCircle((int) X1, (int) Y1, (int) (Y2 / 2) - 2, stationColor);
            this.canvas.drawText(text, (int) X1, textY, textPaint);
        }
    }

    /**
     * Same layering and placement as renderBarNight, plus two nullable overrides that replace the
     * fill and the text color when non-null; drawNDFD uses them for black circles with white text
     * when a reading passes a limit outside threshold mode. The phone text size is smaller: Y2 75
     * at 480 dpi gives (150 - 40) / 3 = 36.7.
     */
    private void renderBarNightAndThreshold(double X1, double X2, double Y1, double Y2, int color, boolean isNight, String text, boolean isTemp, int textColor, Integer stationColorOverride, Integer textColorOverride, boolean renderIcy) {

        if(paidUser && this.weatherMode == WeatherMode.Wx && renderIcy){
            renderIcyConditions(X1,X2,Y1,Y2);
        }



        if (isNight) {
            stationColor.setColor(Colors.DARK_GREY);

            if (isTemp) {
                this.canvas.drawCircle((int) ((X1 + X2) / 2), (int) ((Y1 + Y2) / 2), (int) (Y2 / 2) + 1, stationColor);
            } else {
                this.canvas.drawCircle((int) ((X1 + X2) / 2), (int) ((Y1 + Y2) / 2), (int) (Y2 / 2) + 3, stationColor);
            }

        }
        stationColor.setColor(color);
        if (stationColorOverride != null) {
            stationColor.setColor(stationColorOverride);
        }

        textPaint.getTextBounds(
                text, 0, text.length(),
                bounds);

        if (globals.isTab()) {
            float textSize = activity.getResources().getDimension(R.dimen.textsizeslarge);
            textPaint.setTextSize(textSize);
        } else {
            textPaint.setTextSize(convertPixelsToDp((float) (Y2*2.0) -40, activity));
        }

        textPaint.setColor(textColor);
        if (textColorOverride != null) {
            textPaint.setColor(textColorOverride);
        }
        int textY = (int) (((Y1 + Y2) / 2.0) - ((textPaint.descent() + textPaint.ascent()) / 2));//center at the middle



        if (isTemp) {
            this.canvas.drawCircle((int) ((X1 + X2) / 2), (int) ((Y1 + Y2) / 2), (int) (Y2 / 2) - 2, stationColor);

            if(!text.isEmpty()){
                this.canvas.drawText(text, (int) ((X1 + X2) / 2), textY, textPaint);
            }
        } else {
            textY = (int) (Y1 - ((textPaint.descent() + textPaint.ascent()) / 2));
            this.canvas.drawCircle((int) X1, (int) Y1, (int) (Y2 / 2) - 2, stationColor);
            this.canvas.drawText(text, (int) X1, textY, textPaint);
        }

        // In threshold mode any drawing here counts as rendered, which keeps drawNDFD from
        // replacing the marker with a dot.
        if (this.threshold) {
            this.onlyRendered = true;
        }
    }

    /**
     * Divides by the density scale densityDpi / 160 (DENSITY_DEFAULT), computed in float, so on a
     * 320 dpi screen 100 becomes 50.
     */
    private static float convertPixelsToDp(float px, Context context) {
        return px / ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Draws the large weather icon for one icon entry. Checks run in order and the first match
     * wins, so FZRA is taken before the plain RA test and TSRA before RA; each drawing branch
     * paints a circle colored by processColor, then the image. Most branches draw only in wxOnly
     * or showAll mode, heavy snow and heavy rain also draw in threshold mode when HEAVY_PRECIP is
     * active, and the PFG, dust and FU branches draw in every mode.
     */
    private void drawWxIcons3(WxIcon forecastIcon) {

        // Icon top-left from the circle centre: with centre (90, 70), tafHeight 75 and icon size
        // 70, imageBottom is 145, integer division gives 72, so the icon is drawn at (55, 37) and
        // its centre lands on the circle centre (90, 72).
        int imageBottom = ((this.centerOfCanvas.y) + this.tafHeight);
        double middle = imageBottom / 2;
        double middleY = middle - (this.wxIconSize / 2);
        double middleX = centerOfCanvas.x - (this.wxIconSize / 2);

        // Probability code 3 counts as chance and 2 as likley; any other code leaves both false,
        // which processColor handles as neither.
        boolean chance = forecastIcon.getProbability() == 3;
        boolean likley = forecastIcon.getProbability() == 2;


        // With the exclude-chance preference on, chance icons are skipped before any circle or
        // image is drawn.
        if (savedExcludeChanceOf && chance) {
            return;
        }

        boolean excludeLightPrecip = false;
        // The test is case-sensitive and only looks for '-RA' or '-SN' in the raw icon string.
        if(savedExcludeLightPrecep) {
            if (forecastIcon.getIcons().contains("-RA") || forecastIcon.getIcons().contains("-SN")) {
                excludeLightPrecip = true;
            }
        }

        resetCircleDimensions();


        if (forecastIcon.getIcons().toUpperCase().contains("FC")) {
            Integer color = processColor(Colors.BLACK_TRANS, chance, likley, false);
            if (this.wxOnly || this.showAll) {
                this.onlyRendered = true;
                this.shouldBeDot = false;
                this.renderCircle(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight, color);
                Point wxIconPosition = new Point((int) (middleX), (int) (middleY));
                this.renderImage2("fc", wxIconPosition, this.wxIconSize, this.wxIconSize, -1);
            }
        } else if (forecastIcon.getIcons().toUpperCase().contains("FZRA")) {
            Integer color = processColor(Colors.FZ_BLUE, chance, likley, false);
            if (this.wxOnly || this.showAll) {
                this.onlyRendered = true;
                this.shouldBeDot = false;
                this.renderCircle(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight, color);
                Point wxIconPosition = new Point((int) (middleX), (int) (middleY));
                this.renderImage2("fzra", wxIconPosition, this.wxIconSize, this.wxIconSize, -1);
            }
        } else if (forecastIcon.getIcons().toUpperCase().contains("FGZ")) {
            Integer color = processColor(Colors.FZ_BLUE, chance, likley, false);
            if (this.wxOnly || this.showAll) {
                this.onlyRendered = true;
                this.shouldBeDot = false;
                this.renderCircle(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight, color);
                Point wxIconPosition = new Point((int) (middleX), (int) (middleY));
                this.renderImage2("fzra", wxIconPosition, this.wxIconSize, this.wxIconSize, -1);
            }
        }
        else if (forecastIcon.getIcons().toUpperCase().contains("TS") || forecastIcon.getIcons().toUpperCase().contains("SQ")) {
            if (this.wxOnly || this.showAll) {
                Integer color = processColor(Color.RED, chance, likley, false);
                this.onlyRendered = true;
                this.shouldBeDot = false;
                this.renderCircle(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight, color);
                Point wxIconPosition = new Point((int) (middleX), (int) (middleY));
                this.renderImage2("ts", wxIconPosition, this.wxIconSize, this.wxIconSize, -1);
            }
        } else if (forecastIcon.getIcons().toUpperCase().contains("GR") || forecastIcon.getIcons().toUpperCase().contains("GS")) {
            if (this.wxOnly || this.showAll) {
                Integer color = processColor(Colors.FZ_BLUE, chance, likley, false);
                this.onlyRendered = true;
                this.shouldBeDot = false;
                this.renderCircle(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight, color);
                Point wxIconPosition = new Point((int) (middleX), (int) (middleY));
                this.renderImage2("gr", wxIconPosition, this.wxIconSize, this.wxIconSize, -1);
            }
        }
        else if (forecastIcon.getIcons().toUpperCase().contains("SN")) {
            // Snow uses the MVFR color; a '-' selects the light image, a '+' the heavy one,
            // anything else the plain one.
            Integer color = processColor(Colors.MVFR, chance, likley, false);
            if (forecastIcon.getIcons().contains("-") && !excludeLightPrecip) {
                if (excludeLightPrecip) {
                    return;
                }

                if (this.wxOnly || this.showAll) {
                    this.onlyRendered = true;
                    this.shouldBeDot = false;
                    this.renderCircle(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight, color);
                    Point wxIconPosition = new Point((int) (middleX), (int) (middleY));
                    this.renderImage2("-sn", wxIconPosition, this.wxIconSize, this.wxIconSize, -1);
                }
            } else if (forecastIcon.getIcons().contains("+")) {
                // True only when the HEAVY_PRECIP segment exists and is active; showAll clears it
                // because showAll draws heavy snow anyway.
                Boolean activeHeavyPrecep = false;
                if (this.thisSegmentArray.containsKey("HEAVY_PRECIP")) {
                    if (this.thisSegmentArray.get("HEAVY_PRECIP").isActive()) {
                        activeHeavyPrecep = true;
                    }
                }

                if (this.showAll) {
                    activeHeavyPrecep = false;
                }

                if (this.wxOnly || this.showAll || (activeHeavyPrecep && this.threshold)) {
                    this.onlyRendered = true;
                    this.renderCircle(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight, color);
                    Point wxIconPosition = new Point((int) (middleX), (int) (middleY));
                    this.renderImage2("+sn", wxIconPosition, this.wxIconSize, this.wxIconSize, -1);
                }

            } else {
                if (this.wxOnly || this.showAll) {
                    this.onlyRendered = true;
                    this.renderCircle(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight, color);
                    Point wxIconPosition = new Point((int) (middleX), (int) (middleY));
                    this.renderImage2("sn", wxIconPosition, this.wxIconSize, this.wxIconSize, -1);
                }
            }
        } else if (forecastIcon.getIcons().toUpperCase().equalsIgnoreCase("FG")) {
            if (this.wxOnly || this.showAll || (false && this.threshold)) {
                Integer color = processColor(Colors.FOG_PURPLE, chance, likley, false);
                this.onlyRendered = true;
                this.shouldBeDot = false;
                this.renderCircle(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight, color);
                Point wxIconPosition = new Point((int) (middleX), (int) (middleY));
                this.renderImage2("fg", wxIconPosition, this.wxIconSize, this.wxIconSize, -1);
            }

        } else if (forecastIcon.getIcons().toUpperCase().equalsIgnoreCase("PFG")) {
            Integer color = processColor(Colors.FOG_PURPLE, chance, likley, false);
                this.onlyRendered = true;
                this.shouldBeDot = false;
                this.renderCircle(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight, color);
                Point wxIconPosition = new Point((int) (middleX), (int) (middleY));
                this.renderImage2("fg", wxIconPosition, this.wxIconSize, this.wxIconSize, -1);

        } else if (forecastIcon.getIcons().toUpperCase().contains("RA") || forecastIcon.getIcons().toUpperCase().contains("DZ")) {

            // Drizzle is rewritten to '-RA' so it follows the light-rain path, including the early
            // return when light precipitation is excluded.
            String filename = forecastIcon.getIcons().toUpperCase();
            if (forecastIcon.getIcons().toUpperCase().contains("DZ")) {
                filename = "-RA";// drizzle is drawn as light rain
            }

            // isRain true makes the chance case return LIGHT_GREEN instead of a lightened VFR
            // color.
            Integer color = processColor(Colors.VFR, chance, likley, true);
            Boolean heavyRain = false;
            if (filename.contains("-")) {
                if (excludeLightPrecip) {
                    return;
                }

                if (this.wxOnly || this.showAll) {
                    this.onlyRendered = true;
                    this.shouldBeDot = false;
                    this.renderCircle(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight, color);
                    Point wxIconPosition = new Point((int) (middleX), (int) (middleY));
                    this.renderImage2("-ra", wxIconPosition, this.wxIconSize, this.wxIconSize, -1);
                }
            } else if (filename.contains("+")) {
                heavyRain = false;
                if (this.thisSegmentArray.containsKey("HEAVY_PRECIP")) {
                    if (this.thisSegmentArray.get("HEAVY_PRECIP").isActive()) {
                        heavyRain = true;
                    }
                }

                if (this.showAll) {
                    heavyRain = false;
                }

                // Outside threshold mode the segment cannot trigger the heavy-rain path, so only
                // wxOnly or showAll draw it.
                if (!this.threshold) {
                    heavyRain = false;
                }

                if (this.wxOnly || this.showAll || (heavyRain && this.threshold)) {
                    color = processColor(Colors.VFR, chance, likley, true);
                    this.onlyRendered = true;
                    this.shouldBeDot = false;
                    this.renderCircle(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight, color);
                    Point wxIconPosition = new Point((int) (middleX), (int) (middleY));
                    this.renderImage2("+ra", wxIconPosition, this.wxIconSize, this.wxIconSize, -1);
                }

            } else {
                if (this.wxOnly || this.showAll) {
                    color = processColor(Colors.VFR, chance, likley, true);
                    this.onlyRendered = true;
                    this.shouldBeDot = false;
                    this.renderCircle(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight, color);
                    Point wxIconPosition = new Point((int) (middleX), (int) (middleY));
                    this.renderImage2("ra", wxIconPosition, this.wxIconSize, this.wxIconSize, -1);
                }
            }

        } else if (forecastIcon.getIcons().toUpperCase().contains("DU") || forecastIcon.getIcons().toUpperCase().contains("SS") || forecastIcon.getIcons().toUpperCase().contains("SA") || forecastIcon.getIcons().toUpperCase().contains("DS")) {
            this.onlyRendered = true;
            this.shouldBeDot = false;
            this.renderCircle(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight, Colors.DUST);
            Point wxIconPosition = new Point((int) (middleX), (int) (middleY));
            this.renderImage2("du", wxIconPosition, this.wxIconSize, this.wxIconSize, -1);
        } else if (forecastIcon.getIcons().toUpperCase().contains("FU")) {
            LogsAndToasts.showLogI("stations_debugging", "weather_mode_" + "WX, icon:" + forecastIcon.getIcons() + " DRAWN");
            this.onlyRendered = true;
            this.shouldBeDot = false;
            this.renderCircle(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight, Colors.SMOKE_GREY);
            Point wxIconPosition = new Point((int) (middleX), (int) (middleY));
            this.renderImage2("fu", wxIconPosition, this.wxIconSize, this.wxIconSize, -1);
        }
    }

    /**
     * Returns true unless utcTime falls strictly inside one of the seven daylight windows; with a
     * window from 1000 to 5000, 3000 is day and 6000 is night.
     */
    private boolean drawNight(double utcTime) {
        //First we resetCircleDimensions  to make sure we always have the same size
        this.resetCircleDimensions();

        boolean renderNight = true;
        for(int i = 0; i< 7; i++){
            if(utcTime > riseTimes[i] && utcTime < setTimes[i]){
                renderNight = false;
                break;
            }
        }

        return renderNight;
    }

    /**
     * Returns false when the ice flag is off. Otherwise true when utcTime is outside every icy
     * window, or cloud cover is 30 or more, or temperature is below 23. Example: ice set,
     * temperature 30, cloud 10, inside a window gives false; the same with cloud 40 gives true.
     */
    private boolean isIcy(double utcTime, int thisTemp, boolean isIcy, int thisCloudcover) {

        if (!isIcy) {
            return false;
        }

        boolean isIcySegment = false;
        for (int i = 0; i < 7; i++) {
            if (utcTime > icyRiseTimes[i] && utcTime < icySetTimes[i]) {
                isIcySegment = true;
                break;
            }
        }
        boolean result = !isIcySegment || (thisCloudcover >= 30) || (thisTemp < 23);
        return result;

    }

    /**
     * Draws the icy_orange halo eight pixels wider than the bar radius at the midpoint, before the
     * night halo and main circle so both sit on top of it; resetCircleDimensions only affects
     * later drawing because the coordinates were already passed in.
     */
    private void renderIcyConditions(double X1, double X2, double Y1, double Y2){

        if(paidUser) {
            resetCircleDimensions();
            int icyColor = ContextCompat.getColor(activity, R.color.icy_orange);
            stationColor.setColor(icyColor);
            this.canvas.drawCircle((int) ((X1 + X2) / 2), (int) ((Y1 + Y2) / 2), (int) (Y2 / 2) + 8, stationColor);
            if (this.threshold) {
                this.onlyRendered = true;
            }
        }
    }

    /**
     * Fills a circle of radius Y2 / 2; the cast binds to (Y1 + Y2) before the integer division, so
     * centre 70 and tafHeight 75 give y = 145 / 2 = 72.
     */
    private void renderCircle(double X1, double X2, double Y1, double Y2, int color) {
        stationColor.setColor(color);
        this.canvas.drawCircle((int) ((X1 + X2) / 2), (int) (Y1 + Y2) / 2, (int) (Y2 / 2), stationColor);
        if (this.threshold) {
            this.onlyRendered = true;
        }

    }

    /**
     * Strokes the outline circle with outerCirclePaint, so its look depends on which dimension
     * method ran last: grey and 4 pixels wide after resetCircleDimensions, transparent and zero
     * wide after setOnlyCircleDimension.
     */
    private void renderOff(double X1, double X2, double Y1, double Y2) {
        this.canvas.drawCircle((int) ((X1 + X2) / 2), (int) (Y1 + Y2) / 2, (int) (Y2 / 2), outerCirclePaint);
        if (this.threshold) {
            this.onlyRendered = true;
        }
    }

    /**
     * Loads the named drawable, scales it to sizeX by sizeY and draws it with its top-left at
     * position. Any non-zero color installs an SRC_IN filter that paints the opaque pixels in that
     * color; callers here pass -1, opaque white as an ARGB int, and the filter stays on the shared
     * imagePaint afterwards.
     */
    private void renderImage2(String filename, Point position, int sizeX, int sizeY, int color) {
        Drawable wxImage = getDrawable(filename);

        if (color != 0) {
            imagePaint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        }

        Bitmap wxBitmap = Constants.drawableToBitmap(wxImage);
        wxBitmap = Bitmap.createScaledBitmap(wxBitmap, sizeX, sizeY, true);

        this.imagePaint.setFilterBitmap(true);
        // A scaled bitmap at or above the canvas's maximum bitmap size in either dimension is
        // first resized to the canvas size minus 10.
        if (wxBitmap.getHeight() >= this.canvas.getMaximumBitmapHeight() || wxBitmap.getWidth() >= this.canvas.getMaximumBitmapWidth()) {
            wxBitmap = Constants.resize(wxBitmap, this.canvas.getWidth() - 10, this.canvas.getHeight() - 10);
        }

        // Drawing failures are logged rather than thrown, so one failing icon does not stop the
        // marker.
        try {
            this.canvas.drawBitmap(wxBitmap, position.x, position.y, imagePaint);

            if (this.threshold) {
                this.onlyRendered = true;
            }
        } catch (Exception e) {
            LogsAndToasts.showLogE("image_too_large", e.getLocalizedMessage());
        }
    }


    /**
     * Draws the marker contents for forecast periods overlapping epoh_utc_time plus or minus
     * timeRange. It applies the free-tier cutoffs, picks the threshold segments, then for each
     * overlapping period draws according to weatherMode; the Wx block runs after the mode chain.
     * Later overlapping periods paint over earlier ones on the same canvas, and a period that
     * needs a dot draws it and ends the method.
     */
    private void drawNDFD(Stations station, double epoh_utc_time, int timeRange) {

        this.resetCircleDimensions();


        //check to make sure that index has drawable limit
        if ((this.globals.checkSubscrptionAccess() == 0) &&
                globals.getUserActivityType() == UserActivityType.ROUTE_SEARCH && globals.getFreeIndexDistanceThreshold() > -1 &&
                (station.getIdx() >= this.globals.getFreeIndexDistanceThreshold())) {
            if (globals.getFreeIndexDistanceThreshold() == -1) {
                globals.setFreeIndexDistanceThreshold(station.getIdx());
            }

            // Free users on a route search whose station index is at or beyond the free index
            // threshold get only a grey ring and no forecast.
            this.renderOff(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight);
            return;
        }

        // Without forecast periods nothing visible is drawn, so the new bitmap stays transparent.
        if (station.getNdfds() != null) {
            // ARGB ints for opaque black and opaque white.
            int black = -16777216;
            int white = -1;
            // A non-empty saved threshold map wins; otherwise the first entry of the minimum
            // segment thresholds is used. Keys read below include WIND, HEAVY_PRECIP and two
            // spellings each of LOW and HIGH TEMPERATURE.
            if (this.globals.getSavedThreshold() != null && !this.globals.getSavedThreshold().isEmpty()) {
                thisSegmentArray = this.globals.getSavedThreshold();
            } else {
                thisSegmentArray = this.globals.getMinimumSegmentThresholds().get(0);
            }

            boolean hasRendered = false;// to help set the minimum
            boolean isIcyWeather = false;

            // Declared outside the loop, so once a reading sets these overrides to black and white
            // they also apply to later periods of this station.
            Integer stationColor = null;
            Integer textColor = null;
            Ndfd lastNdfd = null;
            for (Ndfd ndfd : station.getNdfds()) {
                // Uses the previous period's temperature, ice and cloud values; the temperature
                // branch recomputes it from the current period for paid users.
                if (paidUser && lastNdfd != null) {
                    isIcyWeather = isIcy(epoh_utc_time,  lastNdfd.getTemp() , lastNdfd.getIce(), lastNdfd.getCloud());
                }
                // Free users whose getFlightStarttime() is after getCutTime() get a grey ring for
                // each period instead of forecast values.
                if (this.globals.checkSubscrptionAccess() == 0) {
                    if (this.globals.getFlightStarttime() > this.globals.getCutTime()) {
                        this.renderOff(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight);//grey out pro subscription weather forecats
                        continue;
                    }
                }

                double startTime = ndfd.getSt();
                double endTime = ndfd.getEt();

                // Overlap test: with time 10000 and range 1800, a period from 11000 to 12000
                // passes because 11000 < 11800 and 12000 >= 8200, while a period ending at 8000
                // fails.
                if ((startTime < (epoh_utc_time + timeRange) && endTime >= (epoh_utc_time - timeRange))) {


                    if (ndfd != null) {
                        // Cleared per period so the dot decision below reflects only what this
                        // period draws.
                        this.onlyRendered = false;
                        if (this.weatherMode == WeatherMode.Temp) {

                            Integer textColor1 = white;
                            // Black text for 20 to 89 inclusive, white outside that range.
                            if (ndfd.getTemp() <= 89 && ndfd.getTemp() >= 20) {
                                textColor1 = black;
                            }

                            // Readings of 999, and of -999 or below, are skipped entirely in this
                            // mode.
                            if (ndfd.getTemp() != 999 && ndfd.getTemp() > -999) {

                                String tempString = String.valueOf(ndfd.getTemp());
                                if (this.globals.getTempMode1() == 1) {
                                    tempString = String.valueOf(ndfd.getTemp_c());
                                }


                                // render, showThreshold and doRender together choose the full
                                // circle or the dot at the end; the dot is chosen only when render
                                // ends false and showThreshold true in threshold mode.
                                boolean render = true;
                                boolean renderNight = false;
                                boolean showThreshold = false;
                                boolean doRender = false;

                                if (this.paidUser) {
                                    renderNight = drawNight(epoh_utc_time);
                                    isIcyWeather = isIcy(epoh_utc_time, ndfd.getTemp(), ndfd.getIce(), ndfd.getCloud());
                                }



                                // The segment may be stored under an underscore key or a space
                                // key; the underscore one is tried first.
                                if (thisSegmentArray.containsKey("LOW_TEMPERATURE") || thisSegmentArray.containsKey("LOW TEMPERATURE")) {
                                    MinSegmentThresholdModel threshol = thisSegmentArray.get("LOW_TEMPERATURE");
                                    if (threshol == null) {
                                        threshol = thisSegmentArray.get("LOW TEMPERATURE");
                                    }


                                    if (threshol.isActive()) {
                                        if (threshol.getThreshold() != null) {
                                            // In showAll mode, or with a blank limit, doRender
                                            // stays false.
                                            if (!threshol.getThreshold().isEmpty() && !showAll) {
                                                double limit = Double.valueOf(threshol.getThreshold());
                                                double curr = ndfd.getTemp_c();

                                                // The comparison uses the displayed unit:
                                                // getTemp_c() when getTempMode1() is 1, otherwise
                                                // getTemp().
                                                if (this.globals.getTempMode1() == 1) {
                                                    curr = ndfd.getTemp_c();
                                                } else {
                                                    curr = ndfd.getTemp();
                                                }
                                                LogsAndToasts.showLogD("TEMP_LOW","limit:" + limit);
                                                LogsAndToasts.showLogD("TEMP_LOW","curr:" + curr);
                                                // Example in Fahrenheit with limit 32: a reading of
                                                // 30 sets doRender, 40 clears it.
                                                if (curr <= limit) {
                                                    if (!this.threshold) {
                                                        stationColor = black;
                                                        textColor = white;
                                                    }
                                                    doRender = true;

                                                } else {
                                                    doRender = false;
                                                }
                                            }
                                        }
                                    }

                                    // In threshold mode a reading at or below the limit ends in a
                                    // full circle, while one above it sets showThreshold and drops
                                    // the night halo; with limit 32, a reading of 40 and no HIGH
                                    // segment, render becomes !true = false and a dot is drawn.
                                    if (!showAll && this.threshold && doRender) {
                                        render = false;
                                        showThreshold = false;
                                    } else if (!showAll && this.threshold && !doRender) {
                                        render = false;
                                        showThreshold = true;
                                        renderNight = false;
                                    } else {
                                        render = true;
                                        showThreshold = false;
                                    }

                                }

                                // doRender is only set true here, never cleared, so a LOW match
                                // from above carries into this decision.
                                if (thisSegmentArray.containsKey("HIGH_TEMPERATURE") || thisSegmentArray.containsKey("HIGH TEMPERATURE")) {
                                    MinSegmentThresholdModel threshol = thisSegmentArray.get("HIGH_TEMPERATURE");
                                    if (threshol == null) {
                                        threshol = thisSegmentArray.get("HIGH TEMPERATURE");
                                    }

                                    if (threshol.isActive()) {
                                        if (threshol.getThreshold() != null) {
                                            if (!threshol.getThreshold().isEmpty() && !showAll) {
                                                double limit = Double.valueOf(threshol.getThreshold());
                                                double curr = ndfd.getTemp_c();

                                                if (this.globals.getTempMode1() == 1) {
                                                    curr = ndfd.getTemp_c();
                                                } else {
                                                    curr = ndfd.getTemp();
                                                }

                                                if (curr >= limit) {
                                                    doRender = true;
                                                }
                                            }
                                        }
                                    }

                                    // Outside threshold mode, or in showAll, this forces a full
                                    // render; in threshold mode without any match it requests the
                                    // dot, and with a match it leaves render unchanged.
                                    if (showAll || !this.threshold || !doRender) {
                                        if (!showAll && this.threshold && !doRender) {
                                            showThreshold = true;
                                            renderNight = false;
                                        } else {
                                            resetCircleDimensions();
                                            render = true;
                                            showThreshold = false;
                                        }
                                    } else {
                                        showThreshold = false;
                                    }

                                } else {
                                    // Without a HIGH segment, render is simply the opposite of
                                    // showThreshold.
                                    render = !showThreshold;
                                    resetCircleDimensions();
                                }


                                // Both full-draw calls pass isTemp true, tempString and the
                                // override colors; the dot branch first switches to the small
                                // dimensions.
                                if (render) {
                                    resetCircleDimensions();
                                    this.renderBarNightAndThreshold(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight, ndfd.getTempColor(), renderNight, tempString, true, textColor1, stationColor, textColor , isIcyWeather);
                                } else if (showThreshold && this.threshold) {
                                    this.setOnlyCircleDimension();
                                    Log.d("temperature", "-- dot");
                                    this.drawDot(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight);
                                }
                                else {
                                    Log.d("temperature", "-- regular");
                                    resetCircleDimensions();
                                    this.renderBarNightAndThreshold(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight, ndfd.getTempColor(), renderNight, tempString, true, textColor1,stationColor, textColor , isIcyWeather);

                                }
                            }
                        } else if (this.weatherMode == WeatherMode.Wind) {
                            // windSpeedCalc starts as getWs(); when getGu() is larger,
                            // windBitmapGust is used and, with wind format 1, getGu() becomes the
                            // shown number.
                            int windSpeedCalc = ndfd.getWs();
                            boolean thisIsGust = false;
                            int windMode = this.globals.getWindFormat();
                            if (ndfd.getGu() > ndfd.getWs()) {
                                thisIsGust = true;
                                if (windMode == 1) {
                                    windSpeedCalc = ndfd.getGu();
                                }
                                this.windBitmap = windBitmapGust;
                            } else {
                                this.windBitmap = windBitmapArrow;
                            }

                            int minSpeed = this.globals.getWindSpeedLimit();
                            int thisValue = windSpeedCalc;
                            // Values below zero or below getWindSpeedLimit() draw nothing for this
                            // period and clear hasRendered.
                            if (thisValue >= 0 && thisValue >= minSpeed) {

                                // The shifted direction only gates the arrow; the rotation below
                                // uses getWd() directly. Example: 200 becomes 380, wrapped to 20.
                                int windDirection = ndfd.getWd() + 180;
                                if (windDirection > 360) {
                                    windDirection -= 360;
                                }
                                String windSpeed = String.valueOf(windSpeedCalc);

                                int windColor = this.calculateWind(windSpeedCalc);


                                Integer windFontColor = white;
                                // A getWs() of -999 gets the transparent_station text color
                                // instead of white.
                                if (ndfd.getWs() == -999) {
                                    windFontColor = ContextCompat.getColor(activity.getApplicationContext(), R.color.transparent_station);
                                }

                                if(thisSegmentArray.containsKey("WIND")) {

                                    MinSegmentThresholdModel segment = thisSegmentArray.get("WIND");

                                    boolean doRender = false;
                                    if (segment.isActive()) {

                                        if (segment.getThreshold() != null) {
                                            // The limit is compared with getWs(), not with
                                            // windSpeedCalc, so the shown number and the tested
                                            // one can differ.
                                            if (!segment.getThreshold().isEmpty() && !showAll) {
                                                double thresh = Double.valueOf(segment.getThreshold());
                                                double windSpeed3 = ndfd.getWs();

                                                if (windSpeed3 >= thresh) {
                                                    if (!this.threshold) {

                                                        stationColor = black;
                                                        textColor = white;
                                                    }
                                                    doRender = true;
                                                } else {
                                                    doRender = false;
                                                }
                                            }
                                        }
                                    }

                                    // In threshold mode a period below the limit draws nothing
                                    // here and asks for the dot instead.
                                    if (!showAll && this.threshold && !doRender) {
                                        shouldBeDot = true;
                                        hasRendered = false;
                                    } else {
                                        resetCircleDimensions();
                                        this.renderBarNightAndThreshold(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight, windColor, false, windSpeed, false, windFontColor,stationColor, textColor, isIcyWeather);
                                        hasRendered = true;
                                    }
                                } else {

                                    resetCircleDimensions();
                                    this.renderBarNightAndThreshold(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight, windColor, false, windSpeed, false, windFontColor,stationColor, textColor, isIcyWeather);
                                    hasRendered = true;
                                }

                                // The arrow is translated so its centre sits on the canvas centre,
                                // then rotated by getWd() degrees around that centre; the shared
                                // matrix is reset first so earlier transforms do not accumulate.
                                if (windDirection > 0) {

                                    Point cntr = new Point(centerOfCanvas.x, centerOfCanvas.y);
                                    this.matrix.reset();
                                    if (thisIsGust) {
                                        this.matrix.postTranslate(cntr.x - this.windGustimageSize, cntr.y - this.windGustimageSize);
                                    } else {
                                        this.matrix.postTranslate(cntr.x - this.windimageSize, cntr.y - this.windimageSize);
                                    }

                                    this.matrix.postRotate(ndfd.getWd(), cntr.x, cntr.y);
                                    if (!this.matrix.isIdentity()) {
                                        try {
                                            int bitmapSize = BitmapCompat.getAllocationByteCount(this.windBitmap);
                                            Constants.getMaxTextureSize();
                                            // Oversized bitmaps are resized to the canvas size
                                            // plus 10 for windBitmapGust and minus 10 for the
                                            // arrow, and the byte count is re-read for the log.
                                            if (windBitmap.getHeight() >= this.canvas.getMaximumBitmapHeight() || windBitmap.getWidth() >= this.canvas.getMaximumBitmapWidth()) {
                                                if (thisIsGust) {
                                                    this.windBitmap = Constants.resize(this.windBitmap, this.canvas.getWidth() + 10, this.canvas.getHeight() + 10);
                                                } else {
                                                    this.windBitmap = Constants.resize(this.windBitmap, this.canvas.getWidth() - 10, this.canvas.getHeight() - 10);
                                                }
                                                bitmapSize = BitmapCompat.getAllocationByteCount(this.windBitmap);
                                            }

                                            Log.d("drawBitmap_wind", "drawBitmap_windBitmap_size_: " + bitmapSize);
                                            this.canvas.drawBitmap(this.windBitmap, this.matrix, null);
                                        } catch (Exception e) {
                                            Log.d("image_too_large", e.getLocalizedMessage());
                                        }
                                    }
                                }
                            } else {
                                hasRendered = false;
                            }
                        } else if (this.weatherMode == WeatherMode.Activity) {
                            // Activity mode draws an unlabelled circle through renderBarNight,
                            // then a slightly larger fill at the midpoint in getActivityColor(),
                            // or in getColor() when the activity color is GRAY.
                            boolean renderNight = false;
                            if (this.globals.checkSubscrptionAccess() > 0) {
                                renderNight = drawNight(epoh_utc_time);
                            }

                            this.renderBarNight(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight, ndfd.getActivityColor(), renderNight, "", false, -16777216, isIcyWeather);

                            if (ndfd.getActivityColor() != Color.GRAY) {
                                this.stationColor.setColor(ndfd.getActivityColor());
                            } else {
                                this.stationColor.setColor(ndfd.getColor());
                            }
                            if (this.threshold) {
                                this.onlyRendered = true;
                            }
                            this.canvas.drawCircle(centerOfCanvas.x, (centerOfCanvas.y + tafHeight) / 2, tafHeight / 2, this.stationColor);
                            hasRendered = true;
                        }
                    }

                    // Runs after the mode chain for every period, but only acts in Wx mode.
                    if (this.weatherMode == WeatherMode.Wx) {//WX MODE
                        if (ndfd != null) {
                            this.stationColor.setColor(ndfd.getColor());
                            // In threshold mode, or with no saved mode, no base circle is drawn
                            // here and only the dot is requested.
                            if (!this.showAll && !this.wxOnly) {
                                this.shouldBeDot = true;
                                Log.d("only_should be", "dot_render night");
                            } else {
                                boolean renderNight = false;
                                // Night shading needs a live subscription and the render-night
                                // setting.
                                if (this.globals.checkSubscrptionAccess() > 0 && this.globals.isRenderNightSetting()) {//make sure they  have  paidat
                                    renderNight = drawNight(epoh_utc_time);
                                }
                                this.renderBarNight(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight, ndfd.getColor(), renderNight, "", false, -16777216, isIcyWeather);
                                this.canvas.drawCircle(centerOfCanvas.x, (centerOfCanvas.y + tafHeight) / 2, tafHeight / 2, this.stationColor);
                                hasRendered = true;
                            }


                            // With no icons, wxOnly turns the period into a dot; in the other
                            // modes the flags are left as they are.
                            if (ndfd.getIcons() == null || ndfd.getIcons().isEmpty() || ndfd.getIcons().size() == 0) {
                                if (this.wxOnly) {
                                    hasRendered = false;
                                    this.onlyRendered = false;
                                    this.shouldBeDot = true;
                                }
                            } else {
                                // Only the first icon is drawn because the loop breaks after one
                                // pass; any non-empty list sets hasRendered, which keeps the dot
                                // step below from running.
                                for (WxIcon forecastIcon : ndfd.getIcons()) {
                                    this.shouldBeDot = false;
                                    this.drawWxIcons3(forecastIcon);
                                    break;
                                }
                                hasRendered = true;
                            }
                        }
                    }

                    // The dot wipes the whole canvas, and the return keeps later overlapping
                    // periods from drawing over it.
                    if (!this.onlyRendered && this.shouldBeDot && !hasRendered) {
                        this.setOnlyCircleDimension();
                        this.drawDot(centerOfCanvas.x, centerOfCanvas.x, centerOfCanvas.y, tafHeight);
                        resetCircleDimensions();
                        return;
                    }

                    // Remembers this period for the icy check at the top of the next pass.
                    lastNdfd = ndfd;
                }
            }


        }
    }

    /**
     * Affects later drawStation calls only; markers already built are not redrawn here.
     */
    void setWeatherMode(WeatherMode wxMode) {
        this.weatherMode = wxMode;
    }

    /**
     * Multiplies by 17 before asking globals for a color, so a value of 10 is passed as 170.
     */
    private int calculateWind(int windSpeed) {
        int color;
        int lookBack = windSpeed * 17;
        color = this.globals.calculateWindColor(this.activity, lookBack);
        return color;
    }

    /**
     * Moves each channel toward 255 by factor and keeps alpha: with factor 0.5 a red of 100
     * becomes 177 after the int cast, factor 0 leaves channels essentially as they are and factor
     * 1 gives white.
     */
    private static int lighter(int color, float factor) {
        float red = (float) Color.red(color) * (1 - factor) / 255 + factor;
        float green = (float) Color.green(color) * (1 - factor) / 255 + factor;
        float blue = (float) Color.blue(color) * (1 - factor) / 255 + factor;
        return Color.argb(Color.alpha(color), (int) (red * 255), (int) (green * 255), (int) (blue * 255));
    }

    /**
     * Scales each channel by factor, capped at 255, and keeps alpha: factor 0.7 turns 200 into
     * 140.
     */
    private static int darker(int color, float factor) {
        int a = Color.alpha(color);
        int r = Math.round(Color.red(color) * factor);
        int g = Math.round(Color.green(color) * factor);
        int b = Math.round(Color.blue(color) * factor);
        return Color.argb(a,
                Math.min(r, 255),
                Math.min(g, 255),
                Math.min(b, 255));
    }


    /**
     * Adjusts a base color by probability for wx levels 1 and 2; other levels return it unchanged.
     * Likley always keeps the base color, chance lightens it by half or gives LIGHT_GREEN for
     * rain, and neither keeps it at level 1 but darkens it to 70 percent at level 2.
     */
    private int processColor(int colorCode, boolean chance, boolean likley, boolean isRain) {
        if (this.globals.getWxLevel() == 1) {//TODO change to enum
            if (!chance && !likley) {
                return lighter(colorCode, 0.0f);
            } else if (likley) {
                return colorCode;
            } else if (chance) {
                if (isRain) {
                    return Colors.LIGHT_GREEN;
                }
                return lighter(colorCode, 0.5f);
            }
        } else if (this.globals.getWxLevel() == 2) {
            if (!chance && !likley) {
                return darker(colorCode, 0.7f);
            } else if (likley) {
                return colorCode;
            } else if (chance) {
                if (isRain) {
                    return Colors.LIGHT_GREEN;
                }
                return lighter(colorCode, 0.5f);
            }
        }
        return colorCode;
    }


    /**
     * Restores the large sizes from their base values times the reader factor, re-centres
     * centerOfCanvas on the current canvas and makes outerCirclePaint a grey 4-pixel stroke for
     * renderOff; the sizes only change the next bitmap, not the current canvas.
     */
    private void resetCircleDimensions() {

        Paint clearPaint = new Paint();
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRect(0, 0, 0, 0, clearPaint);

        this.tafHeight = (int) (75 * this.globals.getReaderFactor());
        this.stationHeight = (int) (140 * this.globals.getReaderFactor());
        this.stattionWidth = (int) (180 * this.globals.getReaderFactor());

        this.width = (int) (width * this.globals.getReaderFactor());
        this.wxIconSize = (int) (70 * this.globals.getReaderFactor());
        this.centerOfCanvas.set(canvas.getWidth() / 2, canvas.getHeight() / 2);

        this.outerCirclePaint.setColor(Color.GRAY);
        this.outerCirclePaint.setStrokeWidth(4);
        this.outerCirclePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Switches every size field to its small value and makes the outline transparent with zero
     * width, so a later renderOff leaves no visible ring; this stays in effect until
     * resetCircleDimensions runs, and drawStation sizes its next bitmap from whatever is left.
     */
    private void setOnlyCircleDimension() {
        this.tafHeight = smallTafHeight;
        this.stationHeight = smallStationHeight;
        this.stattionWidth = smallStattionWidth;

        this.width = smallWidth;
        this.wxIconSize = smallWxIconSize;
        this.centerOfCanvas.set(this.canvas.getWidth() / 2, this.canvas.getHeight() / 2);

        this.outerCirclePaint.setColor(Color.TRANSPARENT);
        this.outerCirclePaint.setStrokeWidth(0);
    }

    /**
     * Marks the period as rendered, wipes the canvas to transparent and draws a grey dot of radius
     * Y2 / 5 at the midpoint; with centre (90, 70) and a small tafHeight of 35 passed as Y2, the
     * dot sits at (90, 52) with radius 7.
     */
    private void drawDot(double X1, double X2, double Y1, double Y2) {
        this.onlyRendered = true;

        this.setOnlyCircleDimension();
        stationColor.setColor(ContextCompat.getColor(activity, R.color.grey));

        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        this.canvas.drawCircle((int) ((X1 + X2) / 2), (int) ((Y1 + Y2) / 2), (int) (Y2 / 5), stationColor);

        this.renderOff(X1, X2, Y1, Y2);
    }

}
