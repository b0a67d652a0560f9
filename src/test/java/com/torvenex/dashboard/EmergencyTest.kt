/*
 * Tests the SOS screen Activity_Emergency and the circle screen Activity_Emergency_Circle. The
 * cases cover sharing and copying the stored location, the engine on and off warning pagers with
 * their password step, confirmations that close the screen, and the circle's report and share
 * actions. Each menu row opens a list dialog. The tests pick items by index and then inspect the
 * started intent, the clipboard or the next dialog.
 */
package com.torvenex.dashboard

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.renrafen.utils.NonSwipeableViewPager
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPausedAsyncTask
import org.robolectric.shadows.ShadowToast
import android.content.DialogInterface
import android.os.Looper

// The family dashboard's SOS screen (Activity_Emergency) and the SOS listeners it wires.
@RunWith(RobolectricTestRunner::class)
class EmergencyTest {

    private val utils = AmberUtils()

    /**
     * Commits every pair under its key before building the activity, because the screen reads
     * location, warnings and status during creation; the whole create, start and resume cycle then
     * runs.
     */
    private fun launch(vararg prefs: Pair<String, String>): Activity_Emergency {
        val context = RuntimeEnvironment.getApplication()
        val editor = context.getSharedPreferences(utils.getPreferenceName(), Context.MODE_PRIVATE).edit()
        prefs.forEach { editor.putString(it.first, it.second) }
        editor.commit()
        return Robolectric.buildActivity(Activity_Emergency::class.java).setup().get()
    }

    @Test
    fun sosMessageCarriesTheStoredLocation() {
        val activity = launch(utils.MAP_LATITUTE to "12.5", utils.MAP_LONGITUTE to "77.6")
        activity.findViewById<View>(R.id.linear_sos).performClick()
        // Item 0 of the SOS list sends a message rather than asking for confirmation.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)

        val sent = shadowOf(activity).nextStartedActivity
        val body = sent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w\u007f~"))!!
        // The body must hold latitude and longitude joined by a comma, as in 12.5,77.6. Passing
        // the body as the assertion message shows it on failure.
        assertTrue(body, body.contains("12.5,77.6"))
    }

    @Test
    fun recoveryCopiesTheLocation() {
        val activity = launch(utils.MAP_LATITUTE to "12.5", utils.MAP_LONGITUTE to "77.6")
        activity.findViewById<View>(R.id.linear_recovery).performClick()
        // Item 1 of the recovery list puts the same latitude,longitude text on the clipboard.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)

        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.toString().contains("12.5,77.6"))
    }

    @Test
    fun engineOffPagesThroughTheWarningsAndAsksForThePassword() {
        val page = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszu")
        // Worked example: a JSON array of two objects, each with one page key, gives a pager of
        // two pages.
        val activity = launch(utils.SOS_WarningOff to "[{\"$page\":\"first\"},{\"$page\":\"second\"}]")
        activity.findViewById<View>(R.id.linear_engine_off).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val pager = dialog.findViewById<NonSwipeableViewPager>(R.id.viewpager)
        val next = dialog.findViewById<TextView>(R.id.tv_next)
        assertEquals(2, pager.adapter!!.count)

        next.performClick()
        // The first Next click moves from page 0 to page 1, the last page.
        assertEquals(1, pager.currentItem)

        // The last page needs the password before anything is sent.
        next.performClick()
        // On the last page, Next with an empty password only shows the login-password toast and
        // leaves the dialog open.
        assertEquals(activity.getString(R.string.login_pwd), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)

        dialog.findViewById<EditText>(R.id.edt_password).setText("secret")
        next.performClick()
        // Once a password is typed, the third click leaves the activity's pd progress dialog
        // showing.
        assertTrue(activity.pd!!.isShowing)
    }

    @Test
    fun engineOnIsRefusedWhenAlreadyOnElsePagesTheWarningsAndCancels() {
        // With this status value stored, the engine-on row is refused with a toast and no pager
        // opens.
        val on = launch(utils.SOS_TeleCutOffStatus to q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|"))
        on.findViewById<View>(R.id.linear_engine_on).performClick()
        assertEquals(on.getString(R.string.tst_Car_Engine_already_Enabled), ShadowToast.getTextOfLatestToast())

        val page = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszu")
        val activity = launch(utils.SOS_WarningOn to "[{\"$page\":\"first\"},{\"$page\":\"second\"}]")
        activity.findViewById<View>(R.id.linear_engine_on).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val pager = dialog.findViewById<NonSwipeableViewPager>(R.id.viewpager)
        assertEquals(2, pager.adapter!!.count)
        // The password field shows on the last page.
        dialog.findViewById<TextView>(R.id.tv_next).performClick()
        assertEquals(1, pager.currentItem)
        // The password field becomes visible once the pager reaches its last page.
        assertEquals(View.VISIBLE, dialog.findViewById<EditText>(R.id.edt_password).visibility)

        dialog.findViewById<TextView>(R.id.tv_cancel).performClick()
        assertTrue(!dialog.isShowing)
        // Cancel dismisses the dialog and never creates pd.
        assertTrue(activity.pd == null)
    }

    @Test
    fun engineOnOrOffWithNoStoredWarningsOpensNoPasswordDialog() {
        // Both rows are tried on fresh launches with no warnings stored. The check passes whether
        // there is no dialog at all or the latest one is closed.
        for (menu in listOf(R.id.linear_engine_on, R.id.linear_engine_off)) {
            launch().findViewById<View>(menu).performClick()
            assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)
        }
    }

    @Test
    fun notifyingOrReportingToTheProviderAsksForConfirmationThenCloses() {
        // Tasks run inline during this test, and the finally block resets them even when an
        // assertion fails.
        ShadowPausedAsyncTask.overrideExecutor { it.run() }
        try {
            // SOS "notify security provider" and recovery "report", each confirmed.
            for ((menu, question) in listOf(R.id.linear_sos to R.string.str_Are_you_provider,
                    R.id.linear_recovery to R.string.str_Are_Sure_Report)) {
                val activity = launch()
                activity.findViewById<View>(menu).performClick()
                // Index 1 of the SOS list and index 2 of the recovery list are the provider
                // options, and each opens a confirmation dialog.
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(if (menu == R.id.linear_sos) 1 else 2)
                val confirm = ShadowAlertDialog.getLatestAlertDialog()
                assertEquals(activity.getString(question), shadowOf(confirm).message.toString())
                assertTrue(!activity.isFinishing)

                confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                shadowOf(Looper.getMainLooper()).idle()
                // Confirming runs the inline task, and after one idle the screen is finishing.
                assertTrue(activity.isFinishing)
            }
        } finally {
            ShadowPausedAsyncTask.reset()
        }
    }

    @Test
    fun reportIncidentOnTheCircleMenuOpensTheFormOnce() {
        val app = RuntimeEnvironment.getApplication()
        // Device type and category share one hidden key here: a type of its own takes the last branch.
        app.getSharedPreferences(utils.getPreferenceName(), Context.MODE_PRIVATE).edit()
            .putString(utils.getSOS_DEVICETYPE(), "tracker").putString(utils.MAP_LATITUTE, "12.5").commit()
        val controller = Robolectric.buildActivity(Activity_Emergency_Circle::class.java)
        Shadow.extract<ShadowContextImpl>(controller.get().baseContext)
            .setSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), app.getSystemService(Context.CLIPBOARD_SERVICE))
        val activity = controller.setup().get()

        activity.menu_report.performClick()
        assertEquals(Activity_Incident_Form::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // A second call returns null, so the report click started exactly one activity.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun circleShareMessageWorksWithoutStoredEmergencyContacts() {
        val app = RuntimeEnvironment.getApplication()
        // Only the coordinates are stored; no emergency contacts are.
        app.getSharedPreferences(utils.getPreferenceName(), Context.MODE_PRIVATE).edit()
            .putString(utils.MAP_LATITUTE, "12.5").putString(utils.MAP_LONGITUTE, "77.6").commit()
        val controller = Robolectric.buildActivity(Activity_Emergency_Circle::class.java)
        Shadow.extract<ShadowContextImpl>(controller.get().baseContext)
            .setSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), app.getSystemService(Context.CLIPBOARD_SERVICE))
        val activity = controller.setup().get()

        // The recovery options' "notify security provider" shares the message with the location.
        activity.dialog!!.show()
        shadowOf(activity.dialog).clickOnItem(2)
        // Item 2 starts the share intent, and its text extra has to include 12.5,77.6 even with no
        // contacts stored.
        val body = shadowOf(activity).nextStartedActivity.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))!!
        assertTrue(body, body.contains("12.5,77.6"))
    }
}
