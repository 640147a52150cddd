/*
 * Thin wrappers over Android logging and toasts, where each call is skipped when its static flag
 * is off.
 */
package com.solvefen.Utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

//this used to show log and toast messages, each switchable by a flag
public class LogsAndToasts {

    /**
     * Both flags are static and shared by every caller in the process, so clearing one silences
     * every log method or both toast methods at once.
     */
    static boolean showLogFlag = true;
    static boolean showToastFlag = true;

    /**
     * Appending an empty string turns a null tag or message into the text "null" before it reaches
     * Log.
     */
    public static void showLogD(String TAG, String msg) {
        if (showLogFlag)
            Log.d(TAG + "", msg + "");
    }

    public static void showLogE(String TAG, String msg) {
        if (showLogFlag)
            Log.e(TAG + "", msg + "");
    }

    public static void showLogI(String TAG, String msg) {
        if (showLogFlag)
            Log.i(TAG + "", msg + "");
    }

    public static void showLogV(String TAG, String msg) {
        if (showLogFlag)
            Log.v(TAG + "", msg + "");
    }

    public static void showLogW(String TAG, String msg) {
        if (showLogFlag)
            Log.w(TAG + "", msg + "");
    }

    public static void showShortToast(Context activity, String msg) {
        if (showToastFlag) {
            // The text goes through the same null-to-"null" conversion as the log methods, and the
            // toast is shown at once with the short duration.
            Toast.makeText(activity, msg + "", Toast.LENGTH_SHORT).show();
        }
    }

    public static void showLongToast(Context activity, String msg) {
        if (showToastFlag) {
            Toast.makeText(activity, msg + "", Toast.LENGTH_LONG).show();
        }
    }

}
