package com.solvefen.android.domain.util

import android.text.Spanned

import androidx.core.text.HtmlCompat

import com.solvefen.android.domain.model.enums.StreetSuffix

import java.util.Locale
import java.util.TimeZone

fun String.removePunctuation(): String {
    return this.replace(Regex("[^\\w\\s]"), "")  // Keep letters, numbers, and spaces
}

/**
 * Only the final character can change: "Unit b" becomes "Unit B", while "Apt 4b" is returned
 * unchanged.
 */
fun String.uppercaseLastTwoDigits(): String {
    // Ensure the string has at least two characters from the end
    if (length < 3) return this.uppercase()

    // Check if the second-to-last character is a space
    return if (getOrNull(length - 2) == ' ') {
        val lastTwoDigits = this.substring(length - 2) // Extract the last two characters
        val rest = this.substring(0, length - 2) // Get the rest of the string
        rest + lastTwoDigits.uppercase() // Convert last two to uppercase
    } else {
        this // Return unchanged if not matching the pattern
    }
}

fun String.replaceAddressWithShortName(): String {
    // Words are split on single spaces and looked up in lowercase. A word with attached
    // punctuation, such as "St,", is not replaced.
    return this.split(" ").toMutableList().apply {
        forEachIndexed { index, word ->
            Constants.SUMMERY_VIEW_ADDRESS_MAP[word.lowercase()]?.let {
                this[index] = it
            }
        }
    }.joinToString(" ")
}

fun String.replaceAbbreviations(): String {
    var updatedAddress = this

    // Suffixes are applied one after another in enum order, so a later suffix can match text that
    // an earlier expansion produced.
    StreetSuffix.entries.forEach { streetSuffix ->
        val pattern = "\\b${Regex.escape(streetSuffix.name)}\\b".toRegex(RegexOption.IGNORE_CASE)
        updatedAddress = pattern.replace(updatedAddress) { match ->
            val matchedText = match.value
            // A capitalised match keeps fullForm as is. Any other match gets it in lowercase.
            if (matchedText.first().isUpperCase()) streetSuffix.fullForm else streetSuffix.fullForm.lowercase()
        }
    }

    return updatedAddress
}

fun String.htmlToString(): Spanned {
    return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT)
}

fun Double.toTwoDecimalPlaces(): String {
    // Rounded half up to two places, so 3.789 gives "3.79" and -1.2 gives "-1.20".
    // Kotlin's format uses the default locale, so the separator may be a comma.
    return "%.2f".format(this)
}

fun Double.toOneDecimalPlaces(): String {
    return "%.1f".format(this)
}

fun Char.isLatinLetterOrWhitespace(): Boolean {
    val c = this
    return c.isWhitespace() ||                     // Keep spaces
            c in '0'..'9' ||                  // Keep digits
            c in 'A'..'Z' ||                  // Keep uppercase Latin letters
            c in 'a'..'z' ||                  // Keep lowercase Latin letters
            (c.code in 0x00C0..0x00FF && c !in setOf('×', '÷')) || // Latin-1 Supplement (excluding × and ÷)
            c.code in 0x0100..0x017F          // Latin Extended-A
}

fun String.removeNonLatinPreserveWhitespace(): String {
    val result = StringBuilder()
    for (i in 0 until this.length) {
        val char = this[i]
        if (char.isLatinLetterOrWhitespace()) {
            result.append(char)
        }
    }
    return result.toString()
}


fun String.getFirstTwoWords(): String {
    val words = this.trim().split("\\s+".toRegex())
    return when {
        words.size >= 2 -> ("${words[0]} ${words[1]}")
        words.size == 1 -> words[0]
        else -> ""
    }
}

fun String.getFirstWordWithSecondWordsFirstLatter(): String {
    // An empty or blank input splits to a single "", so "" is returned.
    val words = this.trim().split("\\s+".toRegex())
    return when {
        words.size >= 2 -> ("${words[0]} ${words[1].firstOrNull()}")
        words.size == 1 -> words[0]
        else -> ""
    }
}

fun String.removeTownOrCityPrefix(): String {
    return this.replace(Regex("(?i)\\b(Town of |City of )"), "")
}

fun String.hasTwoOrMoreValidWords(): Boolean {
    val words = this.trim().split(Regex("\\s+")).toMutableList()
        .filter { it.length > 2 }
    return words.size >= 2
}

fun String.headerTitle(): String {
    val fire = if (this.isNotEmpty()) {
        this[0].uppercase() + this.substring(1)
    } else {
        this
    }
    return "$fire:"
}

fun String.headerTitleWithoutColon(): String {
    val fire = if (this.isNotEmpty()) {
        this[0].uppercase() + this.substring(1)
    } else {
        this
    }
    return "$fire "
}

fun String.removeComma(): String = this.replace(",", "")
fun String.removeLeadingZero(): String {
    // Only one zero is removed: "007" becomes "07".
    return if (this.isNotEmpty() && this[0] == '0') {
        this.substring(1)
    } else {
        this
    }
}

fun String.removeSigns(): String = this.replace(Regex("[-+]"), "")

/**
 * The receiver is the zone id. A non-numeric tz is returned as is. Java maps an unknown id to GMT.
 */
public fun String.getTimeZoneAbbreviation(tz: String, currentTimeZoneId: String) : String {
    if (tz.toIntOrNull() == null) {
        return tz
    }
    val timeZone = TimeZone.getTimeZone(this)
    // Get the full display name (e.g., "Eastern Standard Time")
    val fullName = timeZone.displayName

    // Create abbreviation by taking first letter of each word
    val abbreviation = fullName.split(" ")
        .mapNotNull { it.firstOrNull()?.toString()?.uppercase() }
        .joinToString("")

    // Returns "" when the initials equal currentTimeZoneId, ignoring case, e.g. "EST" against
    // "est".
    return abbreviation.takeIf { abbreviation.lowercase(Locale.ROOT) != currentTimeZoneId.lowercase(Locale.ROOT) } ?: ""
}

fun String.toAlphabetIndex(): Int {
    if (this.length == 1 && this[0] in 'A'..'Z') {
        return this[0] - 'A'
    }
    return -1 // Return -1 for invalid strings
}

fun Int.toAlphabet(): String {
    return if (this in 0..25) ('A' + this).toString() else ""
}

/**
 * toInt truncates toward zero: 100.0 gives 37, from 37.8.
 */
fun Double.fahrenheitToCelsius(): Int = ((this - 32) * 5 / 9).toInt()

fun Double.celsiusToFahrenheit(): Int = ((this * 9 / 5) + 32).toInt()

fun toCorrectString(value1: String, value2: String, value3: String): String {
    val sb = StringBuffer()
    if (value1.isNotEmpty())
        sb.append(value1)
    if (value2.isNotEmpty())
        sb.append(" " + value2)
    if (value3.isNotEmpty())
        sb.append(" " + value3)

    return sb.toString()
}
