/*
 * Opens the rename screen with the extras a trip list row supplies. It checks that the name field
 * starts from the passed name and that the header's office shortcut overwrites it. A blank entry
 * falls back to prevName, and a typed name is trimmed before it becomes tripnewname. The rename
 * request cannot reach a server here, so the screen is expected to show the error toast and finish
 * with RESULT_CANCELED.
 */
package com.torvenex.trips

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.torvenex.R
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
class RenameTripTest {
    private fun hidden(s: String) = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(s)

    @Test
    fun typedNameIsTrimmedABlankOneFallsBackAndAFailedRenameReturnsNothing() {
        // The extras the trip list's rename button puts on the intent.
        val intent = Intent(serveConnectivity(true), Activity_RenameTrip::class.java)
            .putExtra(hidden("}yq}y"), hidden("}yq}x"))
            .putExtra(hidden("}yq}\u007f"), "Depot")
            .putExtra(hidden("}yq|y"), "{}")
            .putExtra(hidden("}}t"), "T-9")
            .putExtra(hidden("}yq}~"), "T-9")
            .putExtra(hidden("}yq}}"), 3)
        // The context comes from serveConnectivity(true), so the screen finds an active network
        // under the name it looks up and goes on to send the rename.
        val rename = Robolectric.buildActivity(Activity_RenameTrip::class.java, intent).setup().get()
        assertEquals("Depot", rename.edt_name.text.toString())

        // The list header's shortcut fills in the office name.
        val header = rename.listview.adapter.getView(0, null, rename.listview)
        // getView(0) builds the header row directly; its office label writes into the same
        // edt_name.
        header.findViewById<View>(R.id.tv_office_renamehdr).performClick()
        assertEquals(rename.getString(R.string.str_Office1), rename.edt_name.text.toString())

        rename.edt_name.setText("   ")
        rename.save.performClick()
        // A name of only spaces trims to nothing, so the save keeps prevName.
        assertEquals(rename.prevName, rename.tripnewname)
        rename.edt_name.setText("  Gym ")
        rename.save.performClick()
        // "  Gym " is saved as "Gym", with both ends trimmed.
        assertEquals("Gym", rename.tripnewname)

        // The rename request cannot reach its server here: the error is shown and the screen closes
        // without a result.
        repeat(3000) { if (!rename.isFinishing) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        // The loop above waits at most 3000 × 20 ms, about 60 s, idling the main looper so the
        // failed request can post back and finish the screen.
        assertTrue(rename.isFinishing)
        // No result was set, so the default RESULT_CANCELED shows that the failure reports no new
        // name.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(rename).resultCode)
        assertEquals(rename.getString(R.string.tst_errorMessage), ShadowToast.getTextOfLatestToast())
    }
}
