/*
 * Holds app-wide string keys, numeric sizes and fixed coordinates as public static fields,
 * alongside helpers for bitmaps, the soft keyboard, touch blocking, number parsing and rounding,
 * EGL limits, running tasks, memory info and distances. The helpers keep no state of their own.
 * They work on their arguments, on the default EGL display, and on system services looked up from
 * the given Context, Activity or View. The rounding helpers are built on roundOffDouble, which
 * rounds by formatting to two decimals and parsing the text back. The static fields not marked
 * final are the only mutable values, and any caller can reassign them for the whole process.
 */
package com.solvefen.Base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.icu.text.NumberFormat;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.android.gms.maps.model.LatLng;

import java.text.ParseException;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

public class Constants {

    /**
     * These are not final, so any code in the process can reassign them and readers see the
     * current value at run time. The final String constants further down are compile-time
     * constants that get copied into calling classes, so changing one of those means recompiling
     * the classes that use it.
     */
    public static String sharedPreferencesSuiteName = "SolveFenPrefs";
    public static String sharedPreferencesSuiteNameLocal = "SolveFenPrefsLocal";
    public static String KEYINITIAL = "keyinitial";
    public static String TIME_FORMAT = "TIME_FORMAT";
    public static String DISTANCE_FORMAT = "DISTANCE_FORMAT";
    public static String LOCATION = "location";
    public static String MARKERTIME = "MARKERTIMEFLAG";
    public static String MARKERMILESVALUE = "INTMARKERMILESVALUE";
    public static String MARKERTIMEVALUE = "INTMARKERTIMEVALUE";
    public static String ROUTEID = "ROUTEID";
    public static String ROUTEWIDTH = "ROUTEWIDTH";
    public static String CUMULATIVE = "CUMULATIVE";
    public static String GPSDENIED = "GPSDENIED";
    public static String LEGALFIRSTTIME = "legalfirsttime";
    public static String VEHICLETYPE = "VEHICLETYPE";
    public static String AUTOLOCATIONFLAG = "AUTOLOCATIONFLAG";
    public static String FIRSTSEARCHDONE = "firstsearchdone";
    public static String ISTUTORIALSHOWN = "istutorialshown";

    public static String TEMPMODE1 = "tempMode1";
    public static String JSONSTATION = "JSONSTATION";
    public static String JSONSTATIONSELECTED = "JSONSTATIONSELECTED";
    public static String WINDSPEEDLIMIT = "WINDSPEEDLIMIT";
    public static String WEATHERLEVEL = "WEATHERLEVEL";
    public static String FREE_USER_RATING_THRESHOLD = "FREE_USER_RATING_THRESHOLD";
    public static String PAID_USER_RATING_THRESHOLD = "PAID_USER_RATING_THRESHOLD";
    public static String FIREBASE_TOKEN = "FIREBASE_TOKEN";
    public static String RENDERNIGHTSETTINGS = "RENDERNIGHTSETTINGS";
    public static String SEARCHCOUNTER = "SEARCHCOUNTER";
    public static String RATE_STATUS = "RATE_STATUS";
    public static String USERTIMEFORMATSETIING = "USERTIMEFORMATSETIING";
    public static final String COUNTRY_UPDATED_BROADCAST = "COUNTRY_UPDATED_BROADCAST";
    public static final String FIRST_COUNTRY_CHECK = "FIRST_COUNTRY_CHECK";
    public static final String CANADA_POPUP_SHOWN = "CANADA_POPUP_SHOWN";

    public static final String BROADCAST = "PACKAGE_NAME.android.action.broadcast";
    public static final String WX_ONLY = "WX_ONLY";
    public static final String AVERAGE_SPEED = "average_speed";
    public static final String SHOW_ALL = "SHOW_ALL";
    public static final String USER_ACTIVITY_TYPE = "user_activity_type";
    public static final String BLUE_SKY = "BLUE_SKY";
    public static final String PARAMETERS_DURATION_DISTANCE_HASHMAP = "PARAMETERS_DURATION_DISTANCE_HASHMAP";
    public static final String EXCLUDE_CHANGE_OF_NEW = "EXCLUDE_CHANGE_OF_NEW";
    public static final String EXCLUDE_LIGHT_PRECP_NEW = "EXCLUDE_LIGHT_PRECP_NEW";
    public static final String AREA_WEATHER_ENABLED = "area_weather_enabled";
    public static final String SLIDER_X = "slider_x";
    public static final String SLIDER_Y = "slider_y";
    public static final String ONEHOURERRORPOPUPDISPLAYED = "onehourerrorpopupdisplayed";
    public static final String PENDING_UFL_CALL = "PENDING_UFL_CALL";
    public static final String PATH_UPDATED = "PATH_UPDATED";
    public static final String SETTINGSAPPLIED = "SETTINGSAPPLIED";
    public static final String REMOVED_ROUTES = "REMOVED_ROUTES";

    /**
     * 86400 is 24 × 60 × 60, the number of seconds in one day.
     */
    public static int DAYSECONDS = 86400;
    public static int DAYSLIDERHEIGHT = 130;
    public static int DAYSLIDERWIDTH = 12;
    public static int DAYSLIDERWIDTHMAP = 20;
    public static int DAYSLIDERWIDTHMAP3DAY = 20;
    public static String DIRECTION_URL = "https://maps.googleapis.com/maps/api/directions/";
    public static String RATING_STARS = "RATING_STARS";
    public static String RATING_TEXT = "RATING_TEXT";

    public static String SAVED_COUNTRY = "SAVED_COUNTRY";
    public static String SAVED_LOCALE = "SAVED_LOCALE";
    public static String VIMEO_URL = "https://vimeo.com/506561077";


    /**
     * Process-wide mutable flag that starts as false each time the class is loaded.
     */
    public static boolean hideUpdateForcefully = false;

    public static final String LAST_SAVED_DB_ID = "LAST_SAVED_DB_ID";


    //****** THRESHOLDS *****//
    public static final String THRESHOLD_MODE = "THRESHOLD_MODE";
    public static final String SAVED_THRESHOLDS = "SAVED_THRESHOLDS";
    public static final String SAVED_THRESHOLD_TYPE = "SAVED_THRESHOLD_TYPE";
    //****** THRESHOLDS *****//



    // Obfuscating Base URLs
    public static final byte[] baseUrl = {98, -58, 77, 44, 37, -59, 25, -117, -64, 112, -5, 34, 41, -34, 51, -23, -100,
            112, -94, 112, -87, 46, 22, 25, 64, 18, -6, 116, -111, -124, -31, 6};
    public static final byte[] chartBaseUrl = {85, -10, -68, -28, 53, -115, -107, 71, -28, -122, 49, 115, -115, -74, 23,
            26, 86, 39, 92, 89, -113, -112, -17, 50, 68, 14, 1, -94, -90, 25, 117, 61};
    public final static int currentXrt = 7;
    public final static String chartBaseNewURL = "https://graphics.example/";


    //Hard boundaries for entire america
    public final static LatLng topRightCoordinate = new LatLng( 55 , -60.0000016);
    /**
     * Together with topRightCoordinate this spans latitudes 20 to 55 and longitudes -130 to -60.
     * The box does not cross the 180° meridian, so a point lies inside it when both of its values
     * fall between the two corners.
     */
    public final static LatLng bottomLeftCoordinate = new LatLng( 20.0000008 , -130.0);

    /**
     * A BitmapDrawable hands back its own bitmap, so changes to the result also show in the
     * drawable. Other drawables are drawn at their intrinsic size, or 1 px where they report -1
     * (no intrinsic size), which createBitmap would reject.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must cover the canvas, because a drawable that has never had bounds set has empty
        // ones and would draw nothing into the bitmap.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static void showKeyboard(final TimeEditText editText) {
        // post defers the block to the view's UI thread after the work already queued, so the view
        // can take focus before the input method is asked to show. SHOW_IMPLICIT allows the system
        // to decline to show the keyboard.
        editText.post(() -> {
            editText.requestFocus();
            ((InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        });
    }

    /**
     * Same steps as the TimeEditText overload, for any EditText.
     */
    public static void showKeyboard(final EditText editText) {
        editText.post(() -> {
            editText.requestFocus();
            ((InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        });
    }

    public static void hideKeyboard(Activity activity) {
        // hideSoftInputFromWindow needs a window token, taken here from the focused view. With no
        // focus there is no token, so the keyboard is left as it is.
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    // Blocks touches on the activity window when disable is false, restores them otherwise
    public static void enableDisableActivty(Boolean disable, Activity activity) {
        // disable is a Boolean that gets unboxed here, so passing null throws a
        // NullPointerException.
        if (!disable) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /**
     * Joins every digit in the string into one number and drops all other characters, so "a1b23"
     * gives 123 and "-5" gives 5. Null input, empty input and input with no digits all give 0. A
     * digit run too long for an int, such as "12345678901", also gives 0, because the
     * NumberFormatException is caught and number stays 0.
     */
    public static int extractNumberFromAnyAlphaNumeric(String alphaNumeric) {
        int number = 0;
        if (alphaNumeric != null) {
            try {
                if (!alphaNumeric.isEmpty()) {
                    String digits = "";
                    if (alphaNumeric.length() > 0) {
                        digits = alphaNumeric.replaceAll("\\D+", "");
                    }
                    if (digits.length() > 0) {
                        number = Integer.parseInt(digits);
                    }
                }
            } catch (Exception e) {
                e.getLocalizedMessage();
            }
        }
        return number;
    }

    // Largest pbuffer width over all EGL configs, at least 2048
    public static int getMaxTextureSize() {
        EGL10 egl = (EGL10) EGLContext.getEGL();
        EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        egl.eglInitialize(display, new int[2]);
        int[] configCount = new int[1];
        // This first call passes a null array only to learn the config count. The second call
        // fills an array of exactly that size.
        egl.eglGetConfigs(display, null, 0, configCount);
        EGLConfig[] configs = new EGLConfig[configCount[0]];
        egl.eglGetConfigs(display, configs, configCount[0], configCount);
        int[] attribute = new int[1];
        int maxSize = 0;
        for (int index = 0; index < configCount[0]; index++) {
            // The same one-slot array is reused to read each config's value.
            egl.eglGetConfigAttrib(display, configs[index], EGL10.EGL_MAX_PBUFFER_WIDTH, attribute);
            if (maxSize < attribute[0]) {
                maxSize = attribute[0];
            }
        }
        // Releases the display initialized above. With zero configs the loop never runs and the
        // 2048 floor is returned.
        egl.eglTerminate(display);
        return Math.max(maxSize, 2048);
    }

    /**
     * Scales the image to the largest size that fits inside maxWidth × maxHeight while keeping its
     * aspect ratio, scaling small images up as well. If either bound is zero or negative, the
     * input bitmap is returned unchanged.
     */
    public static Bitmap resize(Bitmap image, int maxWidth, int maxHeight) {
        if (maxHeight > 0 && maxWidth > 0) {
            float ratioBitmap = (float) image.getWidth() / image.getHeight();
            float width = maxWidth;
            float height = maxHeight;
            // A box wider than the image's ratio is limited by height. A 200×400 image (ratio 0.5)
            // in a 100×100 box gives 1.0 > 0.5, so the width becomes 50 and the result is 50×100.
            // A 400×200 image (ratio 2.0) takes the else branch, so the height becomes 50 and the
            // result is 100×50.
            if (width / height > ratioBitmap) {
                maxWidth = (int) (height * ratioBitmap);
            } else {
                maxHeight = (int) (width / ratioBitmap);
            }
            // Passing true applies filtering while scaling.
            image = Bitmap.createScaledBitmap(image, maxWidth, maxHeight, true);
        }
        return image;
    }

    /**
     * Returns true when any listed task has a base activity from this app's package, compared
     * ignoring case. getRunningTasks is deprecated, and newer Android releases list only the
     * caller's own tasks.
     */
    public static boolean isRunning(Context ctx) {
        for (ActivityManager.RunningTaskInfo info : ((ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE))
                .getRunningTasks(Integer.MAX_VALUE)) {
            if (ctx.getPackageName().equalsIgnoreCase(info.baseActivity.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    public static ActivityManager.MemoryInfo getAvailableMemory(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // Fills a new MemoryInfo with a snapshot taken at this call. Its values do not update
        // afterwards.
        activityManager.getMemoryInfo(info);
        return info;
    }

    public static Double roundOffDouble(Double d) {
        // %.2f rounds half up to two decimals in the default format locale, and
        // NumberFormat.getInstance() parses in that same locale, so a comma decimal separator also
        // round-trips. For example, 3.14159 becomes "3.14" and then 3.14. On a ParseException, d
        // is returned as passed, unrounded.
        String formatted = String.format("%.2f", d);
        NumberFormat numberFormat = NumberFormat.getInstance();
        try {
            d = numberFormat.parse(formatted).doubleValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }

    public static float roundOffFloat(double d) {
        String formatted = String.format("%.2f", Double.valueOf(d));
        NumberFormat numberFormat = NumberFormat.getInstance();
        float result;
        try {
            result = (float) numberFormat.parse(formatted).doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
            // Unlike roundOffDouble, any failure here returns 0.0F instead of the input value.
            result = 0.0F;
        }
        return result;
    }

    public static double roundOffToMultipleOfNumber(double num, int multipleOf) {
        // Adding half the step and then flooring to a step multiple rounds to the nearest
        // multiple. With multipleOf 10, 17 gives floor(22 / 10) × 10 = 20, and 14 gives floor(19 /
        // 10) × 10 = 10. multipleOf / 2 is integer division, so for a step of 5 the shift is 2.
        double shifted = num + multipleOf / 2;
        double multiple = multipleOf;
        // The float cast narrows the value before roundOffDouble trims it to two decimals.
        return roundOffDouble((double) (float) (Math.floor(shifted / multiple) * multiple));
    }

    public static int roundOffToMultipleOfNumberInt(double num, int multipleOf) {
        double shifted = num + multipleOf / 2;
        double multiple = multipleOf;
        // Same rounding as the method above, with the two-decimal result then truncated to an int.
        return (int) roundOffDouble((double) (float) (Math.floor(shifted / multiple) * multiple)).doubleValue();
    }

    public static int mod(int x, int y) {
        // Java's % keeps the sign of x, so adding y moves a negative remainder into 0..y-1 when y
        // is positive. For example, mod(-1, 7) is -1 + 7 = 6. A y of 0 throws an
        // ArithmeticException.
        int remainder = x % y;
        return remainder < 0 ? remainder + y : remainder;
    }

    // Great-circle distance in meters between two coordinates given in degrees
    public static double meterDistanceBetweenPoints(float lat_a, float lng_a, float lat_b, float lng_b) {
        // Dividing by 57.29578 converts degrees to radians.
        double latA = lat_a / 57.29578F;
        double cosLatA = Math.cos(latA);
        double lngA = lng_a / 57.29578F;
        double term = cosLatA * Math.cos(lngA);
        double latB = lat_b / 57.29578F;
        double term1 = term * Math.cos(latB);
        double lngB = lng_b / 57.29578F;
        // The sum equals cos(latA)·cos(latB)·cos(lngA − lngB) + sin(latA)·sin(latB), which is the
        // cosine of the central angle between the points. acos returns that angle in radians,
        // which is then scaled by 6.366E06.
        return Math.acos(term1 * Math.cos(lngB) + Math.cos(latA) * Math.sin(lngA) * Math.cos(latB) * Math.sin(lngB)
                + Math.sin(latA) * Math.sin(latB)) * 6.366E06;
    }

    public static void disableEnableControls(boolean enable, ViewGroup vg) {
        // Recurses into nested groups so every descendant is set. vg itself keeps its own enabled
        // state.
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            child.setEnabled(enable);
            if (child instanceof ViewGroup) {
                disableEnableControls(enable, (ViewGroup) child);
            }
        }
    }

    public static int convertMilesToKM(int miles) {
        // The cast truncates toward zero: 10 miles is 16.0934 km and returns 16.
        return (int) (miles * 1.60934);
    }

}
