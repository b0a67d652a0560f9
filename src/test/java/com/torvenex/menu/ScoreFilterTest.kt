/*
 * Tests Activity_Score_Filter in two cases. When a trips filter and start date are already stored,
 * the remove row is shown, and tapping it overwrites both values and finishes the screen. With
 * nothing stored, the row is hidden and tapping tv_last_sixmonth starts SampleTimesScore.
 */
package com.torvenex.menu

import android.content.Context
import android.view.View
import com.telnenor.security.StringDecryptor
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScoreFilterTest {
    private val amber = AmberUtils()
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences(amber.getPreferenceName(), Context.MODE_PRIVATE)

    @Test
    fun removingAStoredFilterClearsItAndCloses() {
        // Both values are stored before the activity is built, because it decides on creation
        // whether to show the remove row.
        prefs.edit().putString(amber.SCORE_ALERTS_TRIPS_FILTER, "week")
            .putString(amber.SCORE_ALERTS_TRIPS_FILTER_STARTDATE, "01-05-2026").commit()
        val activity = Robolectric.buildActivity(Activity_Score_Filter::class.java).setup().get()
        val remove = activity.findViewById<View>(R.id.tv_removefilter)
        // Visible because a filter was found in the preferences.
        assertEquals(View.VISIBLE, remove.visibility)

        // Removing the filter writes the preferences and finishes the screen within this same
        // click.
        remove.performClick()

        // Both keys are overwritten with a decoded value rather than removed, so getString returns
        // that value and not the null default.
        assertEquals(StringDecryptor.decrypt("}z{"), prefs.getString(amber.SCORE_ALERTS_TRIPS_FILTER, null))
        assertEquals(StringDecryptor.decrypt("}z{"), prefs.getString(amber.SCORE_ALERTS_TRIPS_FILTER_STARTDATE, null))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withoutAFilterThereIsNothingToRemoveAndCustomDatesOpenTheCalendar() {
        val activity = Robolectric.buildActivity(Activity_Score_Filter::class.java).setup().get()
        // Hidden because no filter is stored in the fresh preference file of this test.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tv_removefilter).visibility)

        activity.findViewById<View>(R.id.tv_last_sixmonth).performClick()

        // The activity is started through the application, so the application's shadow records it.
        assertEquals(SampleTimesScore::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }
}
