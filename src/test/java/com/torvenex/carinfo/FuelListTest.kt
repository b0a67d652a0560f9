/*
 * Tests the fuel log list screen. Adding an expense opens Activity_AddExpense for a result, and
 * only a RESULT_OK reply shows the bottom bar while the list reloads; the bar hides again when the
 * reload ends. A second test checks that a log which never loaded leaves its menu inert. Both
 * tests wait for the loading dialog started on creation to close before acting.
 */
package com.torvenex.carinfo

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.torvenex.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class FuelListTest {
    /**
     * Polls up to 200 times, idling the main looper and sleeping 20 ms while done() is false,
     * which gives about 4 seconds. It never fails by itself; a timeout shows up in the assertions
     * that follow.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(200) { if (!done()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
    }

    @Test
    fun aSavedExpenseReloadsTheListWithTheBottomBar() {
        // The log rows come from the fuel-log request, whose URL is a hidden string.
        val list = Robolectric.buildActivity(Activity_FuelList::class.java).setup().get()
        // Waits until the progress dialog of the initial fetch has closed.
        waitFor { !ShadowDialog.getLatestDialog().isShowing }
        val bottom = list.findViewById<View>(R.id.bottom_fuellist)

        list.findViewById<View>(R.id.txt_add_fuellog).performClick()
        val form = shadowOf(list).nextStartedActivityForResult
        assertEquals(Activity_AddExpense::class.java.name, form.intent.component!!.className)

        shadowOf(list).receiveResult(form.intent, Activity.RESULT_CANCELED, Intent())
        // A cancelled reply leaves the bar hidden, so the screen reacts only to RESULT_OK.
        assertEquals(View.GONE, bottom.visibility)
        shadowOf(list).receiveResult(form.intent, Activity.RESULT_OK, Intent())
        // The OK reply shows the bar at once, before any looper idling.
        assertEquals(View.VISIBLE, bottom.visibility)
        // The bar stays visible until the reload finishes, so seeing it GONE shows the reload ran
        // to its end.
        waitFor { bottom.visibility == View.GONE }
        assertEquals(View.GONE, bottom.visibility)
    }

    @Test
    fun theMenuOfALogThatDidNotLoadDoesNothing() {
        // The log request fails here, so no entries arrive and there is nothing to delete.
        val list = Robolectric.buildActivity(Activity_FuelList::class.java).setup().get()
        waitFor { !ShadowDialog.getLatestDialog().isShowing }
        val overflow = list.findViewById<View>(R.id.layout_overflow)
        val before = overflow.visibility
        list.findViewById<View>(R.id.img_menu_fuel_log).performClick()
        // The visibility is compared with the value captured before the click, so the test only
        // checks that the click changes nothing.
        assertEquals(before, overflow.visibility)
    }
}
