/*
 * Pins the numeric and input rules of AmberUtils. It covers distance in metres between
 * coordinates, mile/kilometre conversion by a factor of 1.609, rounding to given places,
 * whole-number percentages, age from a birth date, null-safe help image storage, email checks and
 * integer parsing.
 */
package com.torvenex.utils

import android.content.Context
import com.torvenex.sub.AmberUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class AmberUtilsRulesTest {
    private val amber = AmberUtils()

    @Test
    fun distancesAreMetresAndUnitsConvert() {
        // One degree of latitude is about 111.19 km; the result is cut to whole centimetres.
        assertEquals(111189.57, amber.distance(10.0, 20.0, 11.0, 20.0), 0.02)
        // Identical points must give exactly 0 here.
        assertEquals(0.0, amber.distance(48.1, 11.5, 48.1, 11.5), 0.0)
        // 10 miles × 1.609 = 16.09 km, and the inverse brings 16.09 back to 10.
        assertEquals(16.09, amber.convertIntoKms(10.0), 1e-9)
        assertEquals(10.0, amber.convertIntoMiles(16.09), 1e-9)
        // 1.2367 to two places gives 1.24.
        assertEquals(1.24, amber.round(1.2367, 2), 1e-9)
    }

    @Test(expected = IllegalArgumentException::class)
    fun roundingToNegativePlacesIsRefused() {
        amber.round(1.5, -1)
    }

    @Test
    fun percentagesRoundAndAZeroTotalGivesZero() {
        assertEquals(75, amber.PercentageCalculation(45.0, 60.0))
        // There is no cap at 100: 120 of 100 gives 120.
        assertEquals(120, amber.PercentageCalculation(120.0, 100.0))
        // A zero total gives 0 instead of dividing by zero.
        assertEquals(0, amber.PercentageFuel(5.0, 0.0))
    }

    @Test
    fun ageCountsOnlyBirthdaysAlreadyReached() {
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }
        // The month is passed zero-based, as Calendar.MONTH gives it. Born 30 years ago with the
        // birthday tomorrow, the person is still 29; with the birthday yesterday, 30.
        assertEquals("29", amber.getAge(tomorrow.get(Calendar.YEAR) - 30, tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH)))
        assertEquals("30", amber.getAge(yesterday.get(Calendar.YEAR) - 30, yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH)))
    }

    @Test
    fun theSamePointIsUnderAMetreAwayAtAnyLatitude() {
        // The cosine formula rounds to a little under or over 1 for one point; it is never NaN.
        for (tenth in -899..899) {
            val lat = tenth / 10.0
            // A one-metre tolerance absorbs the rounding in the cosine step.
            assertEquals("latitude $lat", 0.0, amber.distance(lat, 11.5, lat, 11.5), 1.0)
        }
    }

    @Test
    fun noHelpImageIsReadWhenNoneWasStored() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("help_image_test", Context.MODE_PRIVATE)
        // Nothing stored yet reads back as null.
        assertNull(amber.retriveBitMapInSharedPreferencesHelpme(prefs))
        // Storing null leaves nothing readable.
        amber.storeBitMapInSharedPreferencesHelpme(null, prefs)
        assertNull(amber.retriveBitMapInSharedPreferencesHelpme(prefs))
    }

    @Test
    fun inputChecks() {
        assertTrue(amber.isValidEmail("driver@example.com"))
        assertFalse(amber.isValidEmail("driver@"))
        // A null address is rejected rather than throwing.
        assertFalse(amber.isValidEmail(null))
        // "12.9" gives 12: the fraction is dropped, not rounded.
        assertEquals(12, amber.IntegerCheck("12.9"))
    }
}
