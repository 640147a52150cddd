package com.solvefen.android.essentials.ext

import com.solvefen.Helpers.Obfuscate
import com.solvefen.android.domain.util.KMS_PER_MILE
import com.solvefen.android.domain.util.METERS_PER_MILE
import kotlin.math.roundToInt

/** Hands the bytes to the project's AES helper. */
fun ByteArray.decrypt() = Obfuscate().decrypt(this)

fun Int.milesToMeters(): Double = this * METERS_PER_MILE

fun milesToKm(miles: Int): Int = (miles * KMS_PER_MILE).roundToInt()

/** 9000.0 seconds gives "02:30". */
fun convertSecondsToHHmm(seconds: Double): String {
    val totalMinutes = (seconds / 60).toInt()
    return String.format("%02d:%02d", totalMinutes / 60, totalMinutes % 60)
}

/** "HH:mm" where HH may pass 24: "26:05" is 1 day, 2 hours and 5 minutes. */
fun getDaysFromHHmm(time: String): String = ((time.substringBefore(":").toIntOrNull() ?: 0) / 24).toString()

fun getHoursFromHHmm(time: String): String = ((time.substringBefore(":").toIntOrNull() ?: 0) % 24).toString()

fun getMinutesFromHHmm(time: String): String = (time.substringAfter(":").toIntOrNull() ?: 0).toString()
