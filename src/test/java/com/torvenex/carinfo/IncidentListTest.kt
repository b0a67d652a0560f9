/*
 * Checks that the add button of the incident list starts Activity_Incident_Form. It also checks
 * that, once the incident fetch fails, the screen shows the no-data toast and finishes itself.
 */
package com.torvenex.carinfo

import android.os.Looper
import android.view.View
import com.torvenex.R
import com.torvenex.dashboard.Activity_Incident_Form
import com.torvenex.utils.serveConnectivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class IncidentListTest {

    @Test
    fun addOpensTheIncidentFormAndAFailedFetchSaysSoAndCloses() {
        // Connectivity is reported as up before launch, so the screen goes on to make its request.
        serveConnectivity(true)
        val list = Robolectric.buildActivity(Activity_Incident_List::class.java).setup().get()
        list.findViewById<View>(R.id.incident_add).performClick()
        assertEquals(Activity_Incident_Form::class.java.name, shadowOf(list).nextStartedActivity.component!!.className)

        // The incident request's URL is a hidden string, so the fetch fails.
        repeat(3000) { if (!list.isFinishing) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        // The poll above allows up to 3000 rounds of idling and 20 ms sleeps, about a minute, and
        // it stops idling once isFinishing is true.
        assertTrue(list.isFinishing)
        assertEquals(list.getString(R.string.str_no_dattaaa), ShadowToast.getTextOfLatestToast())
    }
}
