/*
 * Converts between the app's date text formats and Joda DateTime values, builds readable durations
 * and relative-time labels, and provides DateTime extensions that pin clock fields. Most text
 * conversions parse with parseDate under one pattern, print with formatDate under another, and
 * return "" when parsing throws. The feed-style conversions try each pattern in FEED_DATE_FORMATS
 * in order and return the first success. Many functions read the current clock, so their results
 * depend on when they are called. Formatting and parsing use the default locale and zone unless
 * formatDateEngLocale is used.
 */
package com.solvefen.android.domain.util

import android.annotation.SuppressLint
import android.util.Log
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.format.DateTimeFormat

object DateTimeUtil {
    /**
     * Read only by feedDate; it is the same pattern as DATE_SPECIFIC.
     */
    private const val DATE_FORMAT = "MMM dd, yyyy"
    const val MMMM_YYYY = "MMMM, yyyy"
    const val MONTH_FORMAT = "MMMM"
    const val E = "E"
    const val ONLY_DATE_FORMAT = "d"
    const val ONLY_DAY_FORMAT = "EEE"
    const val ONLY_MONTH_FORMAT = "MMM"
    const val MMM_YYYY = "MMM, yyyy"
    const val DATE_TIME = "dd/MM/yyyy, hh:mm aa"
    const val PICKER_FORMAT = "dd MMMM yyyy"
    const val DATE_12 = "h:mma"
    const val DATE_12_HR = "h:mm a  EEE"
    const val DATE_12_WITHOUT_MIN = "ha"
    const val DATE_24_HR = "HH:mm  EEE"
    const val EEE = "EEE"
    const val YYYY_MM_DD = "yyyy-MM-dd"
    const val DATE_SPECIFIC = "MMM dd, yyyy"
    const val HISTORY_FORMAT = "h:mma"
    const val DAY_FORMAT = "EEEE"
    const val EEE_D_MMM = "EEE, d MMM"
    const val EMP_DATE_FORMAT = "dd/MM/yyyy"
    const val EXPENSE_PICKER_FORMAT = "dd MMM yyyy"
    const val DATE_PICKER_FORMAT = "dd MMMM yy"
    const val NOTIFICATION_DATE_FORMAT = "dd/MM/yyyy"
    const val ATTENDANCE_PARSE_FORMAT = "yyyy-MM-dd"
    const val EXPENSE_PARSE_FORMAT = "yyyy-MM-dd"
    const val LOCAL_FORMAT = "dd-MM-yyyy"

    const val ETA_FORMAT = "EEE h:mma"
    const val TIME_FORMAT = "HH:mm"

    const val TIME_FORMAT_CLOCKING = "HH:mm"
    const val SERVER_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS"
    const val SERVER_DATE_FORMAT_DIFF = "yyyy-MM-dd'T'HH:mm:ss"
    /**
     * The quoted 'Z' is a literal letter, whereas the unquoted Z in EXPENSE_SERVER_DATE_FORMAT
     * prints or parses a numeric offset such as +0530.
     */
    const val SERVER_SEND_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    const val EXPENSE_SERVER_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
    const val SERVER_DATE_FORMAT_EMP = "yyyy-MM-dd'T'HH:mm:ss"

    /**
     * This is 86,400,000, which fits in an Int.
     */
    const val DAY_MILLIS = 24 * 60 * 60 * 1000

    /**
     * Read by showHotelLinkByTime as hours of the station's own day, with 15 as the upper cut and
     * 8 as the lower one.
     */
    const val HIDE_HOTEL_LINK_START_HOUR = 15
    const val HIDE_HOTEL_LINK_END_HOUR = 8



    /**
     * Order matters: text carrying milliseconds matches the first pattern, and text ending at
     * seconds fails it and falls through to the second.
     */
    private val FEED_DATE_FORMATS = listOf(
        SERVER_DATE_FORMAT,
        SERVER_DATE_FORMAT_DIFF
    )

    /**
     * DateTime is immutable, so this returns a new instance on the same date and zone with only
     * the time replaced; for example setTo(15) gives 15:00:00.000.
     */
    fun DateTime.setTo(hour: Int, min: Int = 0, sec: Int = 0, milliSeconds: Int = 0) = this
        .withHourOfDay(hour)
        .withMinuteOfHour(min)
        .withSecondOfMinute(sec)
        .withMillisOfSecond(milliSeconds)

    fun DateTime.setTo3Pm() = this
        .withHourOfDay(15)
        .withMinuteOfHour(0)
        .withSecondOfMinute(0)
        .withMillisOfSecond(0)

    fun DateTime.setTo4PM() = this
        .withHourOfDay(16)
        .withMinuteOfHour(0)
        .withSecondOfMinute(0)
        .withMillisOfSecond(0)


    fun DateTime.setTo7am() = this
        .withHourOfDay(7)
        .withMinuteOfHour(0)
        .withSecondOfMinute(0)
        .withMillisOfSecond(0)

    fun DateTime.setSecondToZero() = this
        .withSecondOfMinute(0)
        .withMillisOfSecond(0)

    fun DateTime.setMinuteSecondToZero() = this
        .withMinuteOfHour(0)
        .withSecondOfMinute(0)
        .withMillisOfSecond(0)

    /**
     * Despite the name, this copies seconds and milliseconds too, so the result takes the
     * receiver's date with the argument's full time of day.
     */
    fun DateTime.copyHourAndMinutes(datetime: DateTime) =
        this.withHourOfDay(datetime.hourOfDay)
            .withMinuteOfHour(datetime.minuteOfHour)
            .withSecondOfMinute(datetime.secondOfMinute)
            .withMillisOfSecond(datetime.millisOfSecond)

    /**
     * Comparing the day, month and year fields ignores the time of day, and a null argument gives
     * false.
     */
    fun DateTime.isSameDate(dateTime: DateTime?) =
        dateTime != null
                && this.dayOfMonth() == dateTime.dayOfMonth()
                && this.monthOfYear() == dateTime.monthOfYear()
                && this.year() == dateTime.year()

    /**
     * The receiver's fields are compared with today's date from the default clock.
     */
    fun DateTime.isToday(): Boolean {
        val today = DateTime.now()
        return this.dayOfMonth() == today.dayOfMonth()
                && this.monthOfYear() == today.monthOfYear()
                && this.year() == today.year()
    }

    fun DateTime.isYesterday(): Boolean {
        // minusDays rolls across month and year ends, so on the first of January this matches the
        // last day of the previous December.
        val yesterday = DateTime.now().minusDays(1)
        return this.dayOfMonth() == yesterday.dayOfMonth()
                && this.monthOfYear() == yesterday.monthOfYear()
                && this.year() == yesterday.year()
    }

    /**
     * A null in either argument yields false, because a null dateTime2 turns each safe call into
     * null, which never equals a field.
     */
    fun isSameCalendarDate(dateTime1: DateTime?, dateTime2: DateTime?): Boolean {
        return dateTime1 != null
                && dateTime2?.dayOfMonth() == dateTime1.dayOfMonth()
                && dateTime2?.monthOfYear() == dateTime1.monthOfYear()
                && dateTime2?.year() == dateTime1.year()
    }

    /**
     * Adding 500 rounds to the nearest second, and negative input clamps to zero. Hours do not
     * wrap, so 3,725,600 ms becomes 3726 s and prints as "01:02:06".
     */
    private fun millisToHHmmSS(millis: Long): String {
        var seconds = ((millis + 500) / 1000).coerceAtLeast(0)
        val minutes = seconds / 60
        val hours = minutes / 60
        seconds %= 60
        return String.format("%02d:%02d:%02d", hours, minutes % 60, seconds)
    }

    fun millisToRemainingHHmmSS(millis: Long): String {
        // Negative input is clamped inside the helper, so it gives "-00:00:00".
        return "-${millisToHHmmSS(millis)}"
    }

    fun minToHm(min: Int): String {
        val pattern = "%02d:%02d"
        // min*60/3600 reduces to whole hours and min*60/60%60 to leftover minutes, so 135 gives
        // "02:15".
        val hours = min * 60 / 3600
        return String.format(pattern, hours, min * 60 / 60 % 60)
    }

    fun convertToHHMM(totalMinutes: Int): String {
        // 125 minutes gives "02:05"; above 99 hours, the hour field simply widens.
        val h: Int = totalMinutes.div(60)
        val m: Int = totalMinutes % 60
        return String.format("%02d:%02d", h, m)

    }

    fun convertToDDHHMM(totalMinutes: Int): String {
        val daysInHour: Int = 24

        // 1440 minutes make a day, so 1565 gives d=1, h=2 and m=5, which prints as "1d 2:05".
        // Anything under a day takes the "HH:mm" branch and is then passed through
        // removeLeadingZero.
        val d: Int = totalMinutes.div(60 * daysInHour)
        val h: Int = totalMinutes % (60 * daysInHour) / 60
        val m: Int = totalMinutes % 60
        Log.d("TAG", "convertToDDHHMM: $totalMinutes")
        return if (d > 0) {
            String.format("%01dd %01d:%02d", d, h, m)
        } else {
            String.format("%02d:%02d", h, m).removeLeadingZero()
        }
    }

    /**
     * convert seconds into hours and min format as String
     */
    fun secondsToHm(totalSeconds: Int): String {
        // Leftover seconds are dropped, so 3725 gives "1hr 2min".
        val minutes = (totalSeconds / 60) % 60
        val hours = totalSeconds / 3600
        return hours.toString() + "hr " + minutes + "min"
    }

    fun daysOfMonth(year: Int, month: Int): Int {
        // The month is 1-based. Day 14 exists in every month, so the maximum day is read safely;
        // for example, February of a leap year gives 29. An invalid month throws.
        val dateTime = DateTime(year, month, 14, 12, 0, 0, 0)
        return dateTime.dayOfMonth().maximumValue
    }


    fun timeSheetDate(date: String, time: String = ""): String {
        return try {
            // This turns "dd/MM/yyyy" into "yyyy-MM-dd". A non-empty time is appended after a
            // literal T exactly as given, and any parse failure yields "".
            val timesheetDate = parseDate(date, EMP_DATE_FORMAT)
            timesheetDate?.let {
                val dateAsString = formatDate(it, YYYY_MM_DD)
                if (time.isNotEmpty()) "$dateAsString" + "T" + time else dateAsString
            } ?: ""
        } catch (ex: Exception) {
            ""
        }
    }

    fun pipToServerDate(date: String): String {
        return try {
            val timesheetDate = parseDate(date, EMP_DATE_FORMAT)
            timesheetDate?.let {
                // This return leaves the whole function, so the elvis branch only supplies "" if
                // the parse result is null.
                return formatDate(it, SERVER_DATE_FORMAT_EMP)
            } ?: ""
        } catch (ex: Exception) {
            ""
        }
    }

    fun snapShotDate(date: String): String {
        // Each pattern's failure is swallowed so the next one can be tried. Text that matches
        // neither pattern falls through to "".
        FEED_DATE_FORMATS.forEach {
            try {
                val timesheetDate = parseDate(date, it)
                timesheetDate?.let {
                    return formatDate(it, LOCAL_FORMAT)
                }

            } catch (ex: Exception) {
                // try the next format
            }
        }
        return ""

    }

    fun snapShotDateToServerDate(date: String): String {
        return try {
            // Date-only input parses to midnight, so the server form ends in T00:00:00.
            val timesheetDate = parseDate(date, LOCAL_FORMAT)
            timesheetDate?.let {
                return formatDate(it, SERVER_DATE_FORMAT_EMP)
            } ?: ""
        } catch (ex: Exception) {
            ""
        }
    }

    fun ticketDate(date: String): String {
        return try {
            // This rearranges "yyyy-MM-dd" into "dd-MM-yyyy".
            val timesheetDate = parseDate(date, YYYY_MM_DD)
            timesheetDate?.let {
                return formatDate(it, LOCAL_FORMAT)
            } ?: ""
        } catch (ex: Exception) {
            ""
        }
    }

    fun timesheetDate(date: String): DateTime {
        return try {
            // An unparseable string returns the current time rather than failing, so callers
            // cannot tell a fallback from real data.
            parseDate(date, SERVER_DATE_FORMAT_EMP) ?: DateTime.now()
        } catch (ex: Exception) {
            DateTime.now()
        }
    }

    fun expanseDate(date: String, formats: String): String {
        // The caller's output pattern is used inside the try, so an invalid pattern is also
        // caught. The loop then moves on and ends with "".
        FEED_DATE_FORMATS.forEach {
            try {
                val expanseDate = parseDate(date, it)
                expanseDate?.let {
                    return formatDate(it, formats)
                }
            } catch (ex: Exception) {
                // try the next format
            }
        }
        return ""
    }

    fun dateToTime(date: String): String {
        return try {
            // Output is the 24-hour "HH:mm" time, and any parse failure gives "".
            val feedDate = parseDate(date, SERVER_DATE_FORMAT_EMP) ?: DateTime.now()
            feedDate?.let { formatDate(it, TIME_FORMAT) } ?: ""

        } catch (ex: Exception) {
            ""
        }
    }

    fun feedDate(date: String): String {
        FEED_DATE_FORMATS.forEach {
            try {
                val feedDate = parseDate(date, it)
                feedDate?.let {
                    // The month name comes from the default locale.
                    return formatDate(it, DATE_FORMAT)
                }
            } catch (ex: Exception) {
                // try the next format
            }
        }
        return ""
    }

    fun dispenseDate(date: String): String {
        return try {
            val timesheetDate = parseDate(date, SERVER_DATE_FORMAT_EMP)
            timesheetDate?.let {
                // Only the full month name and year are kept from the server timestamp.
                return formatDate(it, MMMM_YYYY)
            } ?: ""
        } catch (ex: Exception) {
            ""
        }
    }

    fun ddMMYYYYWithSlash(date: String): String {
        // This has no try, so input not matching the server pattern throws to the caller instead
        // of giving "".
        val requestedDate = parseDate(date, SERVER_DATE_FORMAT_EMP)
        return requestedDate?.let { formatDate(it, EMP_DATE_FORMAT) } ?: ""

    }

    /**
     * The value is read as epoch milliseconds in the default zone.
     */
    fun Long.toDateTime(): DateTime {
        return DateTime(this)
    }

    // Plain forms of the extensions above, for callers that pass the receiver as an argument.
    @JvmName("toDateTimeOf") fun toDateTime(millis: Long): DateTime = millis.toDateTime()
    @JvmName("replacePMAMOf") fun replacePMAM(text: String): String = text.replacePMAM()
    @JvmName("setSecondToZeroOf") fun setSecondToZero(date: DateTime): DateTime = date.setSecondToZero()
    @JvmName("setMinuteSecondToZeroOf") fun setMinuteSecondToZero(date: DateTime): DateTime = date.setMinuteSecondToZero()
    @JvmName("copyHourAndMinutesOf") fun copyHourAndMinutes(date: DateTime, time: DateTime): DateTime = date.copyHourAndMinutes(time)
    @JvmName("isTodayOf") fun isToday(date: DateTime): Boolean = date.isToday()

    fun getDifference(datetime: DateTime): String {
        // A time now or in the past shows zeros. Hours are not capped at 24, so 5,430,000 ms left
        // prints "01 : 30 : 30".
        if (!datetime.isAfterNow) return "00 : 00 : 00"
        val diff = datetime.millis - DateTime.now().millis
        val hr = diff / (60 * 60 * 1000)
        val min = ((diff % (60 * 60 * 1000))) / (60 * 1000)
        val sec = (((diff % (60 * 60 * 1000)) % (60 * 1000)) / 1000)
        return "${"%02d".format(hr)} : ${"%02d".format(min)} : ${"%02d".format(sec)}"
    }

    fun getDaysDiff(startDate: DateTime, endDateTime: DateTime): Int {
        // Truncating both values to midnight counts calendar-day boundaries, so 23:00 to 01:00 the
        // next day counts as 1. An end before the start is negative.
        return Days.daysBetween(startDate.withTimeAtStartOfDay(), endDateTime.withTimeAtStartOfDay()).days
    }

    fun getTimeDiff(datetime: DateTime?): String {
        // daysBetween counts whole 24-hour spans up to now. For example, 50 hours ago shows "2
        // Days", while under a day, or a future time, shows that time as "HH:mm". Null input gives
        // "".
        val days = Days.daysBetween(datetime ?: return "", DateTime.now()).days
        val builder = StringBuilder()
        if (days > 0) {
            builder.append("$days" + (if (days > 1) " Days" else " Day"))
        } else {
            builder.append(datetime?.let { formatDate(it, TIME_FORMAT) })
        }
        return builder.toString()
    }

    fun getFloatingTime(date: DateTime): String {
        var time = ""
        // This counts whole days ahead. For example, 30 hours ahead gives "+1 Day" on its own
        // line, followed by the weekday and the time with a or p.
        val daysDiff = Days.daysBetween(DateTime.now(), date).days
        if (daysDiff > 1) {
            time += "+$daysDiff Days\n"
        } else if (daysDiff == 1) {
            time += "+1 Day\n"
        }
        time += formattedDateTime(date.millis, "EEE\nhh:mma")
        time = time.replacePMAM()
        return time
    }

    fun getFixTimeWaypoint(date: DateTime): String {
        val time = formattedDateTime(date.millis, "EEE\nhh:mma").replacePMAM()
        // Day 22 gives "22nd", followed by weekday and time lines.
        return "${getDayOfMonthWithSuffix(date)}\n$time"
    }

    fun getWaypointTime(date: DateTime): String {
        return formattedDateTime(date.millis, "hh:mma EEE").replace("PM", "p").replace("AM", "a")
    }

    fun getDayOfMonthWithSuffix(date: DateTime): String {
        val n = date.dayOfMonth().get()
        // The 11..13 check must come first, or 11, 12 and 13 would get st, nd and rd; instead 21
        // gives "21st" and 12 gives "12th".
        return when {
            n in 11..13 -> {
                "${n}th"
            }
            n % 10 == 1 -> {
                "${n}st"
            }
            n % 10 == 2 -> {
                "${n}nd"
            }
            n % 10 == 3 -> {
                "${n}rd"
            }
            else -> {
                "${n}th"
            }
        }
    }

    fun String.replacePMAM(): String {
        // Only upper-case markers are replaced, and every occurrence changes, so "10:30PM" becomes
        // "10:30p".
        return replace("PM", "p").replace("AM", "a")
    }

    fun notificationTime(date: DateTime): String {
        return formatDate(date, "HH:mm")
    }

    fun getGreetingMessage(): String {
        val c: Calendar = Calendar.getInstance()
        // The hour reads 0 to 23 in the device zone: 0 to 11 is morning, 12 to 16 afternoon and 17
        // to 23 evening.
        return when (c.get(Calendar.HOUR_OF_DAY)) {
            in 0..11 -> {
                "Good Morning!"
            }
            in 12..16 -> {
                "Good Afternoon!"
            }
            in 17..23 -> {
                "Good Evening!"
            }
            else -> {
                ""
            }
        }
    }

    fun formattedDateTime(time: Long, format: String): String {
        // Zero or negative millis count as unset and give "".
        return if (time > 0) formatDate(DateTime(time), format) else ""
    }

    /**
     * The result has no zone marker and shows the time in the default zone.
     */
    fun serverDocumentDate(dateLong: Long): String {
        val documentDate = DateTime(dateLong)
        return formatDate(documentDate, SERVER_DATE_FORMAT)
    }

    fun nowDate(): String {
        val date = DateTime.now()
        return formatDate(date, SERVER_DATE_FORMAT)
    }

    fun logDate(): String {
        return formatDate(DateTime.now(), "mm:ss SSS")
    }

    fun showHotelLinkByTime(dateOfStation: DateTime): Boolean {
        // Both cut-offs are set on the station's own day and compared strictly. So 16:10 and 07:59
        // show the link, while 15:00 exactly and 12:00 do not.
        return dateOfStation.isAfter(dateOfStation.setTo(HIDE_HOTEL_LINK_START_HOUR))
                || dateOfStation.isBefore(dateOfStation.setTo(HIDE_HOTEL_LINK_END_HOUR))
    }

    fun generateUniqueId(wishTypeId: Int?, date: DateTime?, id: String?): String {
        val birthDay = date?.let { formatDate(it, EMP_DATE_FORMAT) }?.split("/")
        // Splitting on "" yields one-character pieces plus empty ends, which the blank check
        // skips. Any non-digit character makes toInt throw.
        val empCode = id?.trim()?.split("")

        var empTotal = 0
        empCode?.forEach {
            if (it.trim().isNotEmpty()) {
                empTotal += it.toInt()
            }
        }
        var birthDayTotal = 0
        birthDay?.forEach {
            if (it.trim().isNotEmpty()) {
                birthDayTotal += it.toInt()
            }
        }
        // The day, month and year numbers are summed, as are the digits of the id. For example,
        // type 2, a birthday sum of 2000 and id "1023" give "220006", and a null date or id
        // contributes "0".
        return "${wishTypeId ?: ""}$birthDayTotal$empTotal"
    }

    fun getTimeDiffAgo(datetime: DateTime): String = with(DateTime.now().millis - datetime.millis) {
        val days = TimeUnit.MILLISECONDS.toDays(this)
        var hours = TimeUnit.MILLISECONDS.toHours(this)
        var minutes = TimeUnit.MILLISECONDS.toMinutes(this)
        var seconds = TimeUnit.MILLISECONDS.toSeconds(this)

        // Hours come from the total span, so they stay under 24 here, and the minute branch is
        // only reached at zero hours. A future time makes every unit non-positive and lands on
        // "just now"; 90 minutes gives "1 hour ago".
        when {
            days < 1L -> {
                when {
                    hours >= 1 -> {
                        if (hours == 1L) "$hours hour ago" else "$hours hours ago"
                    }
                    minutes in 1L..59L -> {
                        if (minutes == 1L) "$minutes minute ago" else "$minutes minutes ago"
                    }
                    seconds < 2 -> {
                        "just now"
                    }
                    seconds in 2L..59L -> {
                        "$seconds secs ago"
                    }
                    else -> ""
                }
            }
            days == 1L -> {
                "1 day ago"
            }
            else -> {
                "$days days ago"
            }
        }
    }

    fun getTimeDiffAgoWithMonth(datetime: DateTime): String = with(DateTime.now().millis - datetime.millis) {
        val days = TimeUnit.MILLISECONDS.toDays(this)
        val hours = TimeUnit.MILLISECONDS.toHours(this)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(this)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(this)

        when {
            days < 1L -> {
                when {
                    hours >= 1 -> {
                        if (hours == 1L) "$hours hour ago" else "$hours hours ago"
                    }
                    minutes in 1L..59L -> {
                        if (minutes == 1L) "$minutes minute ago" else "$minutes minutes ago"
                    }
                    seconds < 2 -> {
                        "just now"
                    }
                    seconds in 2L..59L -> {
                        "$seconds secs ago"
                    }
                    else -> ""
                }
            }
            days == 1L -> {
                "1 day ago"
            }
            // Beyond a day the spans are bucketed: 20 days gives "2 weeks ago" (20/7), 100 days
            // gives "3 months ago" (100/30), and 390 days or more gives fixed text.
            days in 2L..6L -> {
                "$days days ago"
            }
            days in 7L..29L -> {
                val weeks = days / 7
                "$weeks weeks ago"
            }
            days in 30L..389L -> {
                val months = days / 30
                "$months months ago"
            }
            else -> {
                "a years ago"
            }
        }
    }

    /**
     * A pattern is built on each call, and the value prints in its own zone with the default
     * locale. An invalid pattern throws IllegalArgumentException.
     */
    fun formatDate(date: DateTime, format: String): String {
        val dateTimeFormatter = DateTimeFormat.forPattern(format)
        return dateTimeFormatter.print(date)
    }

    fun formatDateEngLocale(date: DateTime, format: String): String {
        val dateTimeFormatter = DateTimeFormat.forPattern(format).withLocale(Locale.ENGLISH)
        return dateTimeFormatter.print(date)
    }

    fun parseDate(date: String, dateFormat: String): DateTime? {
        // Joda throws IllegalArgumentException when the text does not match, which is why callers
        // wrap this call in try.
        val dateTimeFormatter = DateTimeFormat.forPattern(dateFormat)
        return dateTimeFormatter.parseDateTime(date)
    }

    /**
     * SimpleDateFormat uses the default locale and zone. Only ParseException is caught, so an
     * invalid pattern throws from the constructors before the try.
     */
    @SuppressLint("SimpleDateFormat")

    fun changeDateFormat(dateTime: String, dateFormat:String, outFormat:String):String? {
        val inputSdf = SimpleDateFormat(dateFormat)
        val outputSdf = SimpleDateFormat(outFormat)
        return try {
            val date = inputSdf.parse(dateTime)
            date?.let {
                outputSdf.format(it)
            }?:""
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

}
