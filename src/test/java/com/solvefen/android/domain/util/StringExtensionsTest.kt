/*
 * Checks this package's string and number extensions on fixed inputs: street names shortened and
 * abbreviations expanded in the input's case, letter labels for route indexes, two-decimal
 * formatting and HTML tag removal.
 */
package com.solvefen.android.domain.util

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StringExtensionsTest {

    @Test
    fun summaryAddressesAreShortenedAndExpanded() {
        assertEquals("12 Oak St", "12 Oak street".replaceAddressWithShortName())
        assertEquals("12 Oak Drive", "12 Oak Dr".replaceAbbreviations())
        assertEquals("12 oak drive", "12 oak dr".replaceAbbreviations())
        assertEquals("Unit B", "Unit b".uppercaseLastTwoDigits())
    }

    @Test
    fun routesAreLabelledByLetter() {
        assertEquals("A", 0.toAlphabet())
        // Only indexes 0 to 25 get a letter; 26 gives an empty string.
        assertEquals("", 26.toAlphabet())
        assertEquals(2, "C".toAlphabetIndex())
        // A string longer than one letter has no index, so -1 is returned.
        assertEquals(-1, "AB".toAlphabetIndex())
    }

    @Test
    fun twoDecimalPlacesKeepTheFraction() {
        // 3.789 rounds up to 3.79, and -1.2 is padded to -1.20.
        assertEquals("3.79", 3.789.toTwoDecimalPlaces())
        assertEquals("-1.20", (-1.2).toTwoDecimalPlaces())
    }

    @Test
    fun htmlTextLosesItsTags() {
        assertEquals("Hi there", "<b>Hi</b> there".htmlToString().toString())
    }
}
