package com.solvefen.android.essentials.utils

import android.content.Context

/** Vibrates the device when it has a vibrator; does nothing otherwise. */
class VibratorUtils(private val context: Context) {
    fun vibrate(duration: Long) {
        VibratorHelper.from(context)?.vibrate(duration)
    }
}
