/*
 * Drives the alerts filter screen under Robolectric through its two calendar rows. Clicking a row
 * starts the calendar activity for a result, with a mode extra that differs per row. The calendar
 * refuses a confirm with no date picked, and its cancel finishes with RESULT_CANCELED. An OK
 * result shows the picked row's date line and hides the other row's. The second test sets the
 * calendar view's selection directly and checks that a range the screen cannot read back is
 * refused the same way as an empty pick.
 */
package com.torvenex.trips

import android.app.Activity
import android.content.Intent
import android.view.View
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.torvenex.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class AlertsFilterTest {
    /**
     * Each literal goes through the app's string helper, so assertions compare against the same
     * values the screens read; the literals are kept exactly as they stand.
     */
    private fun hidden(s: String) = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(s)

    @Test
    fun calendarRefusesAnEmptyPickAndAConfirmedRangeShowsUnderItsRow() {
        val filter = Robolectric.buildActivity(Activity_AlertsFilter::class.java).setup().get()
        filter.findViewById<View>(R.id.tv_last_sixmonth).performClick()
        // This pops the request the row click recorded; its intent is reused below to build the
        // calendar and as the request key for receiveResult.
        val request = shadowOf(filter).nextStartedActivityForResult
        assertEquals(SampleTimesSquareActivity::class.java.name, request.intent.component!!.className)
        assertEquals(hidden("}x{\u007fs"), request.intent.getStringExtra(hidden("}{{t}")))

        // Building the calendar from the filter's own intent gives it the same mode extra the row
        // sent.
        val calendar = Robolectric.buildActivity(SampleTimesSquareActivity::class.java, request.intent).setup().get()
        calendar.findViewById<View>(R.id.getDate).performClick()
        // Confirming with nothing selected shows the validation toast instead of finishing.
        assertEquals(calendar.getString(R.string.str_validate_select_date), ShadowToast.getTextOfLatestToast())
        calendar.findViewById<View>(R.id.tv_cancel).performClick()
        assertTrue(calendar.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(calendar).resultCode)

        // The empty Intent shows that the row's visibility change depends only on which request
        // returned OK, not on data carried back.
        shadowOf(filter).receiveResult(request.intent, Activity.RESULT_OK, Intent())
        assertEquals(View.VISIBLE, filter.findViewById<View>(R.id.tv_last_sixmonth_date).visibility)
        assertEquals(View.GONE, filter.findViewById<View>(R.id.tv_old_six_months_date).visibility)

        filter.findViewById<View>(R.id.tv_old_six_months).performClick()
        val older = shadowOf(filter).nextStartedActivityForResult
        // The older row sends a different mode value under the same extra key as the first row.
        assertEquals(hidden("}x{\u007fz"), older.intent.getStringExtra(hidden("}{{t}")))
        shadowOf(filter).receiveResult(older.intent, Activity.RESULT_OK, Intent())
        // Picking the older range hides the recent row's date line again, so only one range line
        // is visible at a time.
        assertEquals(View.GONE, filter.findViewById<View>(R.id.tv_last_sixmonth_date).visibility)
        assertEquals(View.VISIBLE, filter.findViewById<View>(R.id.tv_old_six_months_date).visibility)
    }

    @Test
    fun aRangeWhoseDatesCannotBeReadAsksForADateAgain() {
        // This is built by hand with the same mode extra the filter's recent row sends.
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), SampleTimesSquareActivity::class.java)
            .putExtra(hidden("}{{t}"), hidden("}x{\u007fs"))
        val calendar = Robolectric.buildActivity(SampleTimesSquareActivity::class.java, intent).setup().get()
        // Two days of the last six months; the date pattern that reads them back is hidden, so
        // neither can be converted here.
        val first = Calendar.getInstance()
        first.add(Calendar.DATE, -2)
        val second = Calendar.getInstance()
        second.add(Calendar.DATE, -1)
        // Setting selectedDates directly stands in for taps on the calendar.
        calendar.findViewById<com.applandeo.materialcalendarview.CalendarView>(R.id.calendarView).selectedDates = listOf(first, second)
        calendar.findViewById<View>(R.id.getDate).performClick()
        assertEquals(calendar.getString(R.string.str_validate_select_date), ShadowToast.getTextOfLatestToast())
        // The screen stays open so the user can pick again.
        assertFalse(calendar.isFinishing)
    }
}
