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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AlertsFilterTest {
    private fun hidden(s: String) = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(s)

    @Test
    fun calendarRefusesAnEmptyPickAndAConfirmedRangeShowsUnderItsRow() {
        val filter = Robolectric.buildActivity(Activity_AlertsFilter::class.java).setup().get()
        filter.findViewById<View>(R.id.tv_last_sixmonth).performClick()
        val request = shadowOf(filter).nextStartedActivityForResult
        assertEquals(SampleTimesSquareActivity::class.java.name, request.intent.component!!.className)
        assertEquals(hidden("}x{\u007fs"), request.intent.getStringExtra(hidden("}{{t}")))

        val calendar = Robolectric.buildActivity(SampleTimesSquareActivity::class.java, request.intent).setup().get()
        calendar.findViewById<View>(R.id.getDate).performClick()
        assertEquals(calendar.getString(R.string.str_validate_select_date), ShadowToast.getTextOfLatestToast())
        calendar.findViewById<View>(R.id.tv_cancel).performClick()
        assertTrue(calendar.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(calendar).resultCode)

        shadowOf(filter).receiveResult(request.intent, Activity.RESULT_OK, Intent())
        assertEquals(View.VISIBLE, filter.findViewById<View>(R.id.tv_last_sixmonth_date).visibility)
        assertEquals(View.GONE, filter.findViewById<View>(R.id.tv_old_six_months_date).visibility)

        filter.findViewById<View>(R.id.tv_old_six_months).performClick()
        val older = shadowOf(filter).nextStartedActivityForResult
        assertEquals(hidden("}x{\u007fz"), older.intent.getStringExtra(hidden("}{{t}")))
        shadowOf(filter).receiveResult(older.intent, Activity.RESULT_OK, Intent())
        assertEquals(View.GONE, filter.findViewById<View>(R.id.tv_last_sixmonth_date).visibility)
        assertEquals(View.VISIBLE, filter.findViewById<View>(R.id.tv_old_six_months_date).visibility)
    }
}
