/*
 * Fires one-shot vibrations through the platform vibrator, choosing the API by Android version.
 * Instances come only from from(), which returns null when the device has no vibrator.
 */
package com.solvefen.android.essentials.utils

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import kotlin.jvm.JvmStatic

class VibratorHelper private constructor(private val context: Context) {

    fun vibrate(duration: Long) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            val vibrator = vibratorManager.defaultVibrator
            // Cancels any current vibration, so each call starts from a stopped vibrator.
            vibrator.cancel()
            vibrator.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibrator.cancel()
            // VibrationEffect exists from API 26; below that only the duration-based vibrate is
            // available. DEFAULT_AMPLITUDE leaves the strength to the device.
            if (Build.VERSION.SDK_INT >= 26)
                vibrator.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE))
            else
                vibrator.vibrate(duration)
        }
    }

    companion object {
        @JvmStatic
        fun from(context: Context): VibratorHelper? {

            // Uses the same version split as vibrate, so the vibrator checked here is the one that
            // vibrate later uses.
            val hasVibrator: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val vibratorManager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                vibratorManager.defaultVibrator.hasVibrator()
            } else {
                val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                vibrator.hasVibrator()
            }

            return if (hasVibrator) {
                // Keeps the application context rather than the passed one, so a long-lived helper
                // does not hold an activity.
                VibratorHelper(context.applicationContext)
            } else {
                null
            }
        }
    }
}
