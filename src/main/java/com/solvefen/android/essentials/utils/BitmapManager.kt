/*
 * Holds one process-wide Context and uses it to resolve colors, bitmaps and named drawables for
 * callers that have no Context of their own. setApplicationContext must run before any property or
 * getDrawable is used, because every lazy value reads the context on first access and lateinit
 * throws if it was never set. Each lazy value is computed once and cached, so setting another
 * context later does not change values already read.
 */
package com.solvefen.android.essentials.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.solvefen.android.essentials.R
import com.solvefen.android.essentials.ext.drawableToBitmap
import java.util.Locale

object BitmapManager {
    const val TAG = "BitmapManager"

    /**
     * Being inside an object, this reference lives as long as the process, so whatever Context is
     * passed in stays reachable.
     */
    @SuppressLint("StaticFieldLeak")
    private lateinit var context: Context

    /**
     * The color is read from the first context seen and then cached; the resource's value is not
     * looked up again.
     */
    val grayColor: Int by lazy { ContextCompat.getColor(context, R.color.grey) }
    val liteGrayColor: Int by lazy { ContextCompat.getColor(context, R.color.gray99) }
    val advisoryColor: Int by lazy { ContextCompat.getColor(context, R.color.advisory) }
    val warningColor: Int by lazy { ContextCompat.getColor(context, R.color.warning) }
    val watchColor: Int by lazy { ContextCompat.getColor(context, R.color.watch) }
    val transparentColor: Int by lazy { ContextCompat.getColor(context, R.color.transparent_station) }
    val icyOrangeColor: Int by lazy { ContextCompat.getColor(context, R.color.icy_orange) }
    val icyOrangeColorLite: Int by lazy { ContextCompat.getColor(context, R.color.icy_orange_lite) }

    /**
     * The !! throws if the resource yields no drawable; the converted bitmap is kept for the
     * process lifetime.
     */
    val skyImage: Bitmap by lazy { drawableToBitmap(ContextCompat.getDrawable(context, R.drawable.skyimage)!!) }
    val tempColor: Bitmap by lazy { drawableToBitmap(ContextCompat.getDrawable(context, R.drawable.tempcolor)!!) }
    val windColor: Bitmap by lazy { drawableToBitmap(ContextCompat.getDrawable(context, R.drawable.windcolor)!!) }

    fun getDrawable(name: String): Drawable? {
        return try {
            // Resource names cannot contain '-' or '+', so they are spelled out
            val resId: Int = context.resources.getIdentifier(
                name.lowercase(Locale.ROOT).replace("-", "minus").replace("+", "plus"),
                "drawable", context.packageName
            )
            // getIdentifier returns 0 when no drawable has that name, and getDrawable(0) then
            // throws; the catch turns that into null.
            val drawable: Drawable = context.resources.getDrawable(resId)

            drawable
        } catch (e: Exception) {
            // The catch also turns an unset context into null here instead of a crash.
            null
        }
    }

    fun setApplicationContext(appContext: Context) {
        context = appContext
    }
}
