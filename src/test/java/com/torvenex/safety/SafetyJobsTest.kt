/*
 * Robolectric tests for the safety screens and their adapters, in a setting where no server
 * answers. Screen tests call serveConnectivity(false) and store a radius first, where the screen
 * needs them. Requests that go out are waited for with settle(). The tests check which screen each
 * configure row starts, and that incomplete forms are refused with a toast. They also check that
 * failed saves leave the stored preferences and the open screen as they were. Finally, they check
 * that DiagnosticsAdapter clears a recycled icon and that ZoneListAdapter keeps a zone whose
 * change is not confirmed.
 */
package com.torvenex.safety

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.app.KeyguardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.fingerprint.FingerprintManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.NumberPicker
import android.widget.TextView
import com.squareup.picasso.PicassoProvider
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.torvenex.R
import com.torvenex.adapter.DiagnosticsAdapter
import com.torvenex.sub.AmberUtils
import com.torvenex.utils.serveConnectivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowFingerprintManager
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SafetyJobsTest {
    private val amber = AmberUtils()
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences(amber.getPreferenceName(), Context.MODE_PRIVATE)
    /**
     * Decodes an encoded literal used as a key, an extra name, an action or expected text.
     */
    private fun hidden(s: String) = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(s)

    @Test
    fun configureShowsTheStoredGeofenceStateAndEachRowOpensItsScreen() {
        // Called before the screen is built, as the configure screen is built only after it.
        serveConnectivity(false)
        // The screen parses the stored radius; its default is a hidden value, so the test stores one.
        prefs.edit().putString(amber.getSHRD_GFRADIUS(), "0").commit()
        val activity = Robolectric.buildActivity(Activity_Configure::class.java).setup().get()
        // No stored radius above 0: the row offers to add a geofence.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.txt_safety_addgeofence).visibility)
        // The distance label is hidden while the add-geofence label is shown.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.txt_safety_geodistance).visibility)

        // linkedMapOf keeps insertion order, so rows are clicked in the listed order, each paired
        // with the screen it should start.
        val rows = linkedMapOf(
            R.id.rlt_emergency to Activity_ConEmercency::class.java, R.id.rlt_idle to Activity_ConIdle::class.java,
            R.id.rlt_out to Activity_ConOut::class.java, R.id.rlt_fatigue to Activity_ConFatigue::class.java,
            R.id.rlt_geo to Activity_ConGeofence::class.java, R.id.rlt_overlimit to Activity_OverSpeed::class.java)
        for ((row, screen) in rows) {
            activity.findViewById<View>(row).performClick()
            // Popping the intent leaves only the next row's intent for the following round.
            val opened = shadowOf(activity).nextStartedActivity
            assertEquals(screen.name, opened.component!!.className)
            // The geofence screen stops in its own onCreate on hidden values.
            if (screen != Activity_ConGeofence::class.java) {
                // Each opened screen is built from the intent it received; isFinishing is false if
                // its onCreate did not finish it.
                assertFalse(Robolectric.buildActivity(screen, opened).setup().get().isFinishing)
            }
        }
    }

    @Test
    fun configureDevicePhonePopupRefusesAnEmptyPassword() {
        serveConnectivity(false)
        prefs.edit().putString(amber.getSHRD_GFRADIUS(), "0").commit()
        val activity = Robolectric.buildActivity(Activity_Configure::class.java).setup().get()
        // The device row opens a popup rather than a new screen.
        activity.findViewById<View>(R.id.rlt_device).performClick()
        val popup = ShadowDialog.getLatestDialog()
        // OK is pressed with the password field left empty.
        popup.findViewById<View>(R.id.ok).performClick()
        assertEquals(hidden("}yuy~"), ShadowToast.getTextOfLatestToast())
        // The refusal starts no activity.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun configureOpenedWithoutAConnectionShowsTheNoConnectionAlert() {
        serveConnectivity(false)
        prefs.edit().putString(amber.getSHRD_GFRADIUS(), "0").commit()
        // Only setup() is needed: the alert appears while the screen is created.
        Robolectric.buildActivity(Activity_Configure::class.java).setup()
        val alert = ShadowDialog.getLatestDialog()
        assertTrue(alert.isShowing)
        // The no_thanks button identifies the dialog as the no-connection alert.
        assertNotNull(alert.findViewById<View>(R.id.no_thanks))
    }

    @Test
    fun phoneNumberRefusesASaveWithoutACompleteRowAndKeepsTheStoredListWhenTheSaveFails() {
        // An empty JSON list is stored so that the end of the test can show the list was not
        // rewritten.
        prefs.edit().putString(amber.getSHRD_PHONE(), "[]").commit()
        val activity = Robolectric.buildActivity(Activity_ConPhoneNumber::class.java).setup().get()
        fun edit(id: Int) = activity.findViewById<EditText>(id)
        val refused = app.getString(R.string.str_Please_add_your_phone_book_contacts)
        // Saving with every row empty is refused.
        activity.findViewById<View>(R.id.txt_save).performClick()
        assertEquals(refused, ShadowToast.getTextOfLatestToast())

        // A row with a name but no number does not count either.
        ShadowToast.reset()
        edit(R.id.edt_name2).setText("Ann")
        activity.findViewById<View>(R.id.txt_save).performClick()
        assertEquals(refused, ShadowToast.getTextOfLatestToast())

        // A complete row is sent; no server answers here, so nothing is stored and the screen stays.
        ShadowToast.reset()
        // Name and number together make the second row complete, so this save is sent.
        edit(R.id.edt_people2).setText("5550101")
        activity.findViewById<View>(R.id.txt_save).performClick()
        settle()
        // No toast appeared after the reset, so neither a refusal nor a result was shown.
        assertNull(ShadowToast.getTextOfLatestToast())
        // The stored list is still the original empty array.
        assertEquals("[]", prefs.getString(amber.getSHRD_PHONE(), null))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun emergencyContactsAskForThePhoneWhenTheSecondRowHasOnlyAName() {
        val activity = Robolectric.buildActivity(Activity_ConEmercency::class.java).setup().get()
        activity.findViewById<EditText>(R.id.edt_name2).setText("Ann")
        activity.findViewById<View>(R.id.txt_save).performClick()
        // A name without a number is refused with the phone-number message.
        assertEquals(app.getString(R.string.tst_Please_add_your_Phone_Number), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun fatigueShowsTheStoredHoursAndTheOffChoiceHidesTheUnit() {
        // The stored fatigue time is in minutes.
        prefs.edit().putString(amber.getSHRD_FTQUETIME(), "120").commit()
        val activity = Robolectric.buildActivity(Activity_ConFatigue::class.java).setup().get()
        val label = activity.findViewById<TextView>(R.id.txtlimit_fatiguelimit)
        val unit = activity.findViewById<View>(R.id.tv_hrs)
        // 120 minutes are shown as two hours.
        assertEquals("02", label.text.toString())
        assertEquals(View.VISIBLE, unit.visibility)

        val picker = activity.findViewById<NumberPicker>(R.id.num_pick_wheel)
        // Setting the value from code does not call the listener, so the test calls it itself just
        // after.
        picker.value = 10
        shadowOf(picker).onValueChangeListener.onValueChange(picker, 0, 10)
        // The label shows the picker's display text for index 10.
        assertEquals(picker.displayedValues[10], label.text.toString())
        // INVISIBLE hides the unit but keeps its space in the layout.
        assertEquals(View.INVISIBLE, unit.visibility)

        // The save goes to the server, which does not answer here: the stored time is kept.
        activity.findViewById<View>(R.id.txt_save_fatigue).performClick()
        settle()
        // The stored 120 is unchanged, so the failed save wrote nothing locally.
        assertEquals("120", prefs.getString(amber.getSHRD_FTQUETIME(), null))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun diagnosticsAndSchedulerListsStayEmptyWithoutAServerAnswer() {
        val diagnostics = Robolectric.buildActivity(Activity_Vehicle_Diagnostics::class.java).setup().get()
        val scheduler = Robolectric.buildActivity(Activity_ConScheduler::class.java).setup().get()
        // Both screens' requests go unanswered.
        settle()
        // A null adapter means neither list was ever filled.
        assertNull(diagnostics.findViewById<ListView>(R.id.lst_trips).adapter)
        assertNull(scheduler.findViewById<ListView>(R.id.lst_scheduler).adapter)
        assertFalse(diagnostics.isFinishing)
        assertFalse(scheduler.isFinishing)
    }

    @Test
    fun aDiagnosticsRowWithoutAnIconDropsTheIconItsRecycledViewShowed() {
        Robolectric.setupContentProvider(PicassoProvider::class.java) // the adapter takes Picasso.get()
        // Each row maps a name and an icon address under hidden keys.
        fun row(icon: String) = hashMapOf(hidden("}{ztr") to "Engine", hidden("urv|") to icon)
        // The first row's icon points at a packaged drawable; the second row's icon is empty.
        val adapter = DiagnosticsAdapter(app, arrayListOf(row("android.resource://${app.packageName}/${R.drawable.map_mechanics}"), row("")))
        val list = ListView(app)
        // A fresh row for item 0 whose view will be reused for item 1.
        val view = adapter.getView(0, null, list)!!
        val icon = view.findViewById<ImageView>(R.id.imgicon_diagonatics)
        // Picasso loads asynchronously, so a drawable is set directly to stand for the loaded
        // first icon.
        icon.setImageDrawable(ColorDrawable(Color.RED)) // the first row's icon, once loaded

        // Binding item 1 into the same view reuses the ImageView that still shows the first row's
        // icon.
        adapter.getView(1, view, list)
        // A null drawable shows the adapter cleared the icon when the row had none.
        assertNull(icon.drawable)
    }

    @Test
    fun aZoneWhoseDeleteTheServerDoesNotConfirmStaysInTheList() {
        // A plain Activity is only the context and dialog host for the adapter.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val zone = hashMapOf(hidden("u|t{") to "Home", hidden("us{y") to "token", hidden("}{qu~") to "7", hidden("usz~") to "42")
        // The adapter receives the activity, the one-zone list, the preferences and an empty
        // string.
        val adapter = ZoneListAdapter(activity, arrayListOf(zone), prefs, "")
        val row = adapter.getView(0, null, ListView(activity))
        // The delete control asks for confirmation first; the positive button confirms it.
        row.findViewById<View>(R.id.tv_name_delete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // No server answers here, so the delete is not confirmed.
        settle()
        // The zone is removed only on a confirmed answer, so the count stays at 1.
        assertEquals(1, adapter.count)
    }

    @Test
    fun aZoneWhoseEnableTheServerDoesNotConfirmStaysInTheList() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val zone = hashMapOf(hidden("u|t{") to "Home", hidden("us{y") to "token", hidden("}{qu~") to "7", hidden("usz~") to "42")
        val adapter = ZoneListAdapter(activity, arrayListOf(zone), prefs, "")
        // The enable control also asks for confirmation before sending.
        adapter.getView(0, null, ListView(activity)).findViewById<View>(R.id.tv_zone_on).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // No server answers here, so the update is not confirmed.
        settle()
        // Without a confirmed answer the zone stays in the list.
        assertEquals(1, adapter.count)
    }

    @Test
    fun touchIdWithoutASecureLockScreenOpensOnlyTheSecuritySettings() {
        // The screen only hosts the listener; the hardware state is set after it is built.
        val activity = Robolectric.buildActivity(Activity_ConNight::class.java).setup().get()
        // The feature and the detected hardware are in place, but the lock screen is not secure.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        Shadow.extract<ShadowFingerprintManager>(activity.getSystemService(FingerprintManager::class.java)).setIsHardwareDetected(true)
        val keyguard = app.getSystemService(KeyguardManager::class.java)
        shadowOf(keyguard).setIsKeyguardSecure(false)
        // The dialog is shown so the test can check that the listener leaves it open.
        val dialog = Dialog(activity).apply { show() }
        // The result intent carries one hidden extra with an empty value.
        val result = Intent().putExtra(hidden("uyv\u007f"), "")
        // onClick is called directly with a throwaway view.
        FingerprintResultListener(activity, keyguard, EditText(activity), dialog, result).onClick(View(activity))

        // The security settings are the only screen started.
        assertEquals(hidden("}{vxr"), shadowOf(activity).nextStartedActivity.action)
        // A second pop returns null, so only one activity was started.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(dialog.isShowing)
    }

    // Lets the background task finish and its result reach the main thread.
    private fun settle() {
        // 50 rounds of 20 ms give about one second, idling the main looper after each sleep so
        // results posted from a background thread are run; a task taking longer is not waited for.
        repeat(50) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
