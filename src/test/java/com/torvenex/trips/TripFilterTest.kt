/*
 * Covers the trip filter screen. The older-than-six-months row starts the calendar activity for a
 * result with its own mode extra. An OK result stores a filter value in the screen's settings and
 * shows the old-months range line. The second test drives trip type rows through WeatherAdapter
 * and WeatherItemClickListener: a row stores its title, except row 0, which stores a fixed value.
 * Cancel writes that same fixed value under the filter key before finishing.
 */
package com.torvenex.trips

import android.app.Activity
import android.content.Intent
import android.view.View
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.torvenex.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TripFilterTest {
    private fun hidden(s: String) = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(s)

    @Test
    fun olderThanSixMonthsPickIsStoredAfterTheCalendarConfirms() {
        val filter = Robolectric.buildActivity(Activity_Filter::class.java).setup().get()
        val amber = filter.mAmberUtils
        filter.findViewById<View>(R.id.tv_old_six_months).performClick()
        val calendar = shadowOf(filter).nextStartedActivityForResult
        assertEquals(SampleTimesSquareActivity::class.java.name, calendar.intent.component!!.className)
        // This mode value is the one this screen's older row sends.
        assertEquals(hidden("}x{\u007f}"), calendar.intent.getStringExtra(hidden("}{{t}")))

        shadowOf(filter).receiveResult(calendar.intent, Activity.RESULT_OK, Intent())
        // The Intent is empty, so the stored value follows from which row was picked, not from
        // returned data.
        assertEquals(hidden("}y{~x"), filter.settings.getString(amber.getTRIPS_FILTER(), null))
        assertEquals(View.VISIBLE, filter.old_month_date_rangeTxt.visibility)
    }

    @Test
    fun tripTypeRowsStoreTheirTitleAndRowZeroMeansAll() {
        val filter = Robolectric.buildActivity(Activity_Filter::class.java).setup().get()
        // Weather wraps the row titles; index 0 is the "All" entry.
        val types = filter.Weather(arrayListOf("All", "Business", "Personal"))
        val adapter = filter.WeatherAdapter(filter, R.layout.listview_header_row_triptype, arrayOf(types))
        // The listener is built from the adapter and a row index and clicked with a throwaway
        // View, so no list layout is needed.
        WeatherItemClickListener(adapter, 2).onClick(View(filter))
        assertEquals("Personal", filter.settings.getString(filter.mAmberUtils.getTRIPS_TYPE(), null))
        WeatherItemClickListener(adapter, 0).onClick(View(filter))
        // Row 0 stores the fixed value, not its title "All".
        assertEquals(hidden("}z{"), filter.settings.getString(filter.mAmberUtils.getTRIPS_TYPE(), null))

        filter.findViewById<View>(R.id.tv_cancel).performClick()
        // Cancel resets the filter key to the same fixed value.
        assertEquals(hidden("}z{"), filter.settings.getString(filter.mAmberUtils.getTRIPS_FILTER(), null))
        assertTrue(filter.isFinishing)
    }
}
