/*
 * Wraps one Context so callers can look up resources, device and country details, show toasts and
 * open pages without handling the Context themselves. Country detection tries the locale first,
 * then the SIM, then the network. Each of those methods catches its own exceptions and returns
 * null, so getDeviceCountry can fall through to the next source. Resource helpers pass ids
 * straight to ContextCompat or Resources, so an unknown id throws from those calls. The two launch
 * methods start activities differently: one from the held context with a new-task flag, the other
 * from a context passed in.
 */
package com.solvefen.android.essentials.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import java.util.Locale

class ContextUtils(val context: Context) {

    /**
     * Returns "" for null or empty input; otherwise only the first char is uppercased, e.g. "pixel
     * x" becomes "Pixel x".
     */
    private fun capitalize(s: String?) : String {
        if (s == null || s.isEmpty()) return ""
        val first = s[0]
        return if (Character.isUpperCase(first)) {
            s
        } else {
            Character.toUpperCase(first).toString() + s.substring(1)
        }
    }
    
    fun detectLocaleCountry(): String? {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From N on, locales[0] is the user's top preferred locale; older versions expose
                // only the single locale field.
                context.resources.configuration.locales[0].country
            } else {
                context.resources.configuration.locale.country
            }
        } catch (e: Exception) {
            e.printStackTrace();
            null
        }
    }

    fun detectNetworkCountry(): String? {
        return try {
            // If the returned service is not a TelephonyManager the cast throws, and the catch
            // yields null.
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            tm.networkCountryIso
        } catch (e: Exception) {
            e.printStackTrace();
            return null
        }
    }

    fun detectSIMCountry(): String? {
        return try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            tm.simCountryIso
        } catch (e: Exception) {
            e.printStackTrace();
            return null
        }
    }

    fun getBitmapFromDrawable(drawableId: Int): Bitmap? {
        // The !! makes an id with no drawable throw here rather than return null.
        val drawable = getDrawable(drawableId)!!
        // Drawables with no intrinsic size report -1 here, which createBitmap rejects.
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth.coerceAtLeast(1), drawable.intrinsicHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The bounds span the whole bitmap, so the drawable is scaled to fill it, and a drawable
        // with no intrinsic size is drawn into a single pixel.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        return bitmap
    }

    /**
     * Resolves against the held context's theme; it gives the same result as getColorResource and
     * also sets the custom tab toolbar color.
     */
    fun getColor(@ColorRes color: Int) : Int {
        return ContextCompat.getColor(context, color)
    }

    fun getColorResource(@ColorRes color: Int): Int {
        return ContextCompat.getColor(context, color)
    }

    fun getDeviceCountry(): String {
        // Falls through only on null: an empty locale country is returned as is, and "" is
        // returned when all three sources give null.
        return detectLocaleCountry() ?: (detectSIMCountry() ?: (detectNetworkCountry() ?: ""))
    }
    
    fun getDeviceName(): String? {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // The comparison is case-insensitive: maker "abc" with model "ABC One" gives "ABC One",
        // and with model "One" it gives "Abc One".
        return if (model.lowercase(Locale.getDefault()).contains(manufacturer.lowercase(Locale.getDefault()))) {
            capitalize(model)
        } else {
            capitalize(manufacturer) + " " + model
        }
    }

    fun getDimensionFloatSize(@DimenRes dimen: Int): Float {
        // Returns the scaled value as a float; getDimensionPixelSize rounds it to whole pixels
        // instead.
        return context.resources.getDimension(dimen)
    }

    fun getDimensionPixelSize(@DimenRes dimen: Int): Int {
        return context.resources.getDimensionPixelSize(dimen)
    }

    fun getDrawable(@DrawableRes drawableId: Int): Drawable? {
        return ContextCompat.getDrawable(context, drawableId)
    }

    fun getStringArray(@StringRes textId: Int) : List<String> {
        return context.resources.getStringArray(textId).toList()
    }

    fun getStringById(@StringRes textId: Int) : String {
        return context.getString(textId)
    }

    fun openSubscriptionManagePage() {
        val uri = Uri.parse("https://play.google.com/store/account/subscriptions?package=com.solvefen")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // The held context may not be an Activity, and starting an activity from a non-Activity
        // context needs this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * The launch uses the context parameter, while the held context is used only to resolve the
     * toolbar color.
     */
    fun openVideoTutorialScreen(context: Context, @ColorRes color: Int) {
        val builder = CustomTabsIntent.Builder()
        builder.setShowTitle(false)

        val colorSchemeParams = CustomTabColorSchemeParams
                .Builder()
                .setToolbarColor(getColor(color))
                .build()

        builder.setDefaultColorSchemeParams(colorSchemeParams)
        // Setting no per-scheme params lets the default toolbar color apply in both light and dark
        // system modes.
        builder.setColorScheme(CustomTabsIntent.COLOR_SCHEME_SYSTEM)
        // The URL bar hides while the page scrolls down.
        builder.setUrlBarHidingEnabled(true)
        val customTabsIntent = builder.build()

        customTabsIntent.launchUrl(context, Uri.parse("https://tutorials.example/video-tutorials/"))
    }

    fun showToast(@StringRes message: Int) {
        // Toast.makeText needs a thread with a Looper, which is normally the main thread.
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}
