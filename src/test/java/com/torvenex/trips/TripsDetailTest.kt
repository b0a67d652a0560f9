/*
 * Tests the trip detail screen. Its type label is a fixed prefix plus the type extra. Clicking the
 * label starts the trip type picker with the trip id, and cancel returns RESULT_OK with the label
 * and the row position. The second test checks calculateday's label for the last second of
 * yesterday.
 */
package com.torvenex.trips

import android.app.Activity
import android.content.Intent
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class TripsDetailTest {
    private fun hidden(s: String) = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(s)

    @Test
    fun typeLabelOpensTheTypePickAndCancelHandsTypeAndRowBack() {
        // Trip id, row position (as text) and trip type, as the trip list's row puts them.
        val intent = Intent(RuntimeEnvironment.getApplication(), Activity_TripsDetail::class.java)
            .putExtra(hidden("}}t"), "T-5").putExtra(hidden("}yq}}"), "4").putExtra(hidden("}ypu{"), "Business")
        val detail = Robolectric.buildActivity(Activity_TripsDetail::class.java, intent).setup().get()
        // The expected label is the prefix followed by the raw type, e.g. prefix + "Business".
        val label = hidden("}z{") + "Business"
        // selct_device_type is reached through the class, not the instance, so it is a static
        // member.
        assertEquals(label, Activity_TripsDetail.selct_device_type.text.toString())

        Activity_TripsDetail.selct_device_type.performClick()
        // The picker is started with a plain startActivity, not for a result.
        val type = shadowOf(detail).nextStartedActivity
        assertEquals(Activity_Trip_Type::class.java.name, type.component!!.className)
        assertEquals("T-5", type.getStringExtra(hidden("}}t")))

        detail.txt_tripsdetails_cancel.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
        assertEquals(label, shadowOf(detail).resultIntent.getStringExtra(hidden("}ypu{")))
        // The position was sent as the text "4" but comes back as the int 4; -1 would mean the
        // extra was missing.
        assertEquals(4, shadowOf(detail).resultIntent.getIntExtra(hidden("}yq}}"), -1))
    }

    @Test
    fun aTripFromLateYesterdayIsLabelledYesterday() {
        // The activity is only built, not set up, because calculateday needs no layout.
        val detail = Robolectric.buildActivity(Activity_TripsDetail::class.java).get()
        val lateYesterday = Calendar.getInstance()
        lateYesterday.add(Calendar.DATE, -1)
        // 23:59:59 on the previous calendar day is the latest moment still in yesterday, the
        // boundary for a day-based label.
        lateYesterday.set(Calendar.HOUR_OF_DAY, 23)
        lateYesterday.set(Calendar.MINUTE, 59)
        lateYesterday.set(Calendar.SECOND, 59)
        assertEquals(hidden("}xrzs"), detail.calculateday(lateYesterday.time))
    }
}
