/*
 * Renders drawables into bitmaps, samples a color from the middle row of a BitmapManager bitmap by
 * scaling a code onto its width, and converts between hex strings and color ints. Colors that are
 * sampled or parsed come back fully opaque.
 */
package com.solvefen.android.essentials.ext

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import com.solvefen.android.essentials.utils.BitmapManager

fun drawableToBitmap(drawable : Drawable): Bitmap {
    // For a BitmapDrawable, its bitmap object is returned directly instead of drawing a new one.
    if (drawable is BitmapDrawable) {
        return drawable.bitmap
    }

    // Each side is at least 1 because drawables with no intrinsic size report -1, which
    // createBitmap rejects.
    val bitmap : Bitmap = Bitmap.createBitmap(
        drawable.intrinsicWidth.coerceAtLeast(1),
        drawable.intrinsicHeight.coerceAtLeast(1),
        Bitmap.Config.ARGB_8888)

    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
}

fun getPixelColor(pixelPoint : Point, b : Bitmap, width: Double): Int {
    // Clamps x into 0..width, and this changes the caller's Point.
    if (pixelPoint.x > width) {
        pixelPoint.x = width.toInt()
    }

    if (pixelPoint.x < 0) {
        pixelPoint.x = 0
    }

    // Example: with width 850 and a 425-pixel bitmap, x=850 maps to 425, which the next line pulls
    // back to the last column, 424.
    val scaledX = ((pixelPoint.x * b.width / width)).toInt()

    val pixel = b.getPixel(
        if (scaledX >= b.width) b.width - 1 else scaledX,
        b.height / 2)

    val red = Color.red(pixel)
    val blue = Color.blue(pixel)
    val green = Color.green(pixel)
    return Color.argb(255, red, green, blue)
}

fun calculateSkyColor(colorCode : Int): Int {
    val bitmap = BitmapManager.skyImage
    // Subtracting 1 maps code 1 to the left edge.
    val point = Point(colorCode - 1, bitmap.height / 2)
    return getPixelColor(point, bitmap, 850.0)
}

fun calculateColor(colorCode : Int): Int {
    val bitmap = BitmapManager.tempColor
    val point = Point(colorCode, bitmap.height / 2)
    return getPixelColor(point, bitmap, 853.0)
}

@ColorInt
fun hexToColorInt(hex: String): Int {
    val color = hex.removePrefix("#").toInt(16)
    // Only the low 24 bits are used, so "#FF8800" gives red 255, green 136 and blue 0, with alpha
    // forced to 255.
    return Color.argb(255, color shr 16 and 0xff, color shr 8 and 0xff, color and 0xff)
}

fun colorIntToHexString(
    @ColorInt color: Int,
    includeAlpha: Boolean = true
): String {
    val alpha = Color.alpha(color)
    val red = Color.red(color)
    val green = Color.green(color)
    val blue = Color.blue(color)

    // Example: opaque red gives "#FFFF0000", or "#FF0000" when alpha is left out.
    return if (includeAlpha) {
        String.format("#%02X%02X%02X%02X", alpha, red, green, blue)
    } else {
        String.format("#%02X%02X%02X", red, green, blue)
    }
}
