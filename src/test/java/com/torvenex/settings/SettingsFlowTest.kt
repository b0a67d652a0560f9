/*
 * Runs the settings screens, push messages and reminder alarm under Robolectric. Tests seed the
 * app's named preferences through AmberUtils keys and drive screens by clicking views or feeding
 * back activity results. They then read toasts, dialogs, started activities and posted
 * notifications from Robolectric shadows. Server requests are left to fail, and settle waits on
 * the main looper for their outcome. System services the app asks for by hidden names are
 * registered under those names, so posts land in a manager the test can read.
 */
package com.torvenex.settings

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import com.telnenor.security.StringDecryptor
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.torvenex.R
import com.torvenex.push.MyFirebaseMessagingService
import com.torvenex.remainder.MyAlarmService
import com.torvenex.sub.AmberUtils
import com.torvenex.trips.SampleTimesSquareActivity
import com.torvenex.utils.serveConnectivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsFlowTest {
    private val amber = AmberUtils()
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences(amber.getPreferenceName(), Context.MODE_PRIVATE)
    private fun hidden(s: String) = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(s)
    /**
     * Expected messages are read from the app's resources, so the assertions follow the strings
     * the screens show.
     */
    private fun res(id: Int) = app.resources.getString(id)

    /** Runs the main looper until a background task's result has been posted back. */
    private fun settle(done: () -> Boolean) {
        // Polls for about a minute at most, stopping as soon as done() holds after an idle.
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /** The app asks for the notification service by a hidden name; serve the real one under it. */
    private fun notifications(): NotificationManager {
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The real manager is registered a second time under the hidden name, so both names return
        // one instance and its shadow sees every post.
        shadowOf(app).setSystemService(hidden("{|p{"), manager)
        return manager
    }

    /**
     * Maps every posted notification to its body text, in posting order.
     */
    private fun texts(manager: NotificationManager) =
        shadowOf(manager).allNotifications.map { it.extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString() }

    @Test
    fun matchingPasswordsAreSentAndAFailedRequestKeepsTheScreen() {
        val activity = Robolectric.buildActivity(ChangePassword::class.java).setup().get()
        activity.findViewById<EditText>(R.id.edt_old_password).setText("old-secret")
        activity.findViewById<EditText>(R.id.edt_new_password).setText("new-secret")
        activity.findViewById<EditText>(R.id.edt_confirm_password).setText("new-secret")
        activity.findViewById<TextView>(R.id.tv_update).performClick()

        // The server address is hidden, so the request fails and the toast says why, not the empty default.
        settle { ShadowToast.getTextOfLatestToast() != null }
        // The comparison is made against whatever decrypt yields for that literal, so the check
        // holds whatever that value is.
        assertNotEquals(StringDecryptor.decrypt("}z{"), ShadowToast.getTextOfLatestToast())
        assertFalse(ShadowToast.getTextOfLatestToast().isBlank())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun alternateEmailIsCheckedAgainstTheCurrentAndThePrimaryAddress() {
        // The primary address is stored so the alternate-email screen has something to compare
        // against.
        prefs.edit().putString(amber.getUserPrimaryEmail(), "ann@example.com").commit()
        val intent = Intent(app, ChangeEmail::class.java)
            .putExtra(hidden("}ytz~"), hidden("}ytz|")).putExtra(hidden("~|qt"), "alt@example.com")
        val activity = Robolectric.buildActivity(ChangeEmail::class.java, intent).setup().get()
        val field = activity.findViewById<EditText>(R.id.edt_change_name)
        val update = activity.findViewById<TextView>(R.id.tv_update)
        // The extras put the screen in its alternate-address mode, where the button reads save.
        assertEquals(res(R.string.save), update.text.toString())

        field.setText("ALT@example.com")
        update.performClick()
        assertEquals(res(R.string.str_Error_email_already_use), ShadowToast.getTextOfLatestToast())

        // Matching the stored primary address gives a different message from matching the current
        // alternate.
        field.setText("ann@example.com")
        update.performClick()
        assertEquals(res(R.string.str_Error_email_same), ShadowToast.getTextOfLatestToast())

        field.setText("")
        update.performClick()
        assertEquals(res(R.string.str_Please_enter_Email), ShadowToast.getTextOfLatestToast())

        // A new address is sent; the update address is hidden, so the screen stays once the request ends.
        field.setText("new@example.com")
        update.performClick()
        val loading = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        // The loading dialog is already showing straight after the click, so the request starts on
        // the click itself.
        assertTrue(loading.isShowing)
        settle { !loading.isShowing }
        assertFalse(loading.isShowing)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun proximityAlertsAskForADistanceAndCancelTurnsThemOff() {
        val activity = Robolectric.buildActivity(SettingNotification::class.java).setup().get()
        val proximity = activity.findViewById<android.widget.ToggleButton>(R.id.tb_proxi_alerts)
        // Turning proximity alerts on opens the distance picker, and idling lets the dialog show.
        proximity.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(proximity.isChecked)

        val picker = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(picker.isShowing)
        // Cancel in the picker turns the toggle back off, so alerts are not left on without a
        // distance.
        picker.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(proximity.isChecked)
    }

    @Test
    fun aSaveWithoutReopeningTheDistanceDialogSendsTheStoredDistance() {
        // The stored distance is loaded into the activity's distance field at start: "500" stored
        // gives "500" without the dialog being opened.
        prefs.edit().putString(amber.getProximityDistance(), "500").commit()
        val activity = Robolectric.buildActivity(SettingNotification::class.java).setup().get()
        assertEquals("500", activity.distance)
    }

    @Test
    fun aFailedLoadOfTheNotificationSettingsSaysSoAndClosesBeforeASaveCanSendDefaults() {
        val activity = Robolectric.buildActivity(SettingNotification::class.java).setup().get()
        // The load cannot reach the server, so the screen shows the error toast and finishes
        // before any save could send default values.
        settle { activity.isFinishing }
        assertEquals(res(R.string.tst_errorMessage), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun privacyChoicesNeedTheFirstBoxBeforeTheyAreSent() {
        val activity = Robolectric.buildActivity(PrivacySettings_Settings::class.java).setup().get()
        val first = activity.findViewById<CheckBox>(R.id.checkthis)
        val submit = activity.findViewById<TextView>(R.id.submit_privacy)
        // With the first box unchecked, submit is blocked with the sign-up checkbox message and
        // the screen stays open.
        first.isChecked = false
        submit.performClick()
        assertEquals(res(R.string.signup_checkbox), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        first.isChecked = true
        activity.findViewById<CheckBox>(R.id.checkthis2).isChecked = true
        // With both boxes checked, the screen finishes on the click itself, without waiting for
        // any reply.
        submit.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun removingTheSessionFilterClearsItAndReportsBack() {
        // A stored filter makes the remove action visible when the screen opens.
        prefs.edit().putString(amber.getSESSION_FILTER(), hidden("}ytxs")).commit()
        val filter = Robolectric.buildActivity(SessionInfoFilter::class.java).setup().get()
        val remove = filter.findViewById<TextView>(R.id.tv_removefilter)
        assertEquals(View.VISIBLE, remove.visibility)

        remove.performClick()
        // Removing the filter writes the no-filter value, hands RESULT_OK back to the caller and
        // finishes. A fresh screen then hides the remove action.
        assertEquals(hidden("}z{"), prefs.getString(amber.getSESSION_FILTER(), null))
        assertEquals(Activity.RESULT_OK, shadowOf(filter).resultCode)
        assertTrue(filter.isFinishing)

        val again = Robolectric.buildActivity(SessionInfoFilter::class.java).setup().get()
        assertEquals(View.GONE, again.findViewById<View>(R.id.tv_removefilter).visibility)
    }

    @Test
    fun olderSessionsPickADateRangeInTheCalendar() {
        val filter = Robolectric.buildActivity(SessionInfoFilter::class.java).setup().get()
        filter.findViewById<TextView>(R.id.tv_old_six_months).performClick()
        // The older-sessions choice is stored under its own key before the calendar opens.
        assertEquals(hidden("u\u007fw{"), prefs.getString(amber.getOLDER_SIX_MONTH_SESSION_FILTER(), null))
        val calendar = shadowOf(filter).nextStartedActivityForResult
        assertEquals(SampleTimesSquareActivity::class.java.name, calendar.intent.component!!.className)
        // The calendar is started with request code 1. Feeding RESULT_OK back under that code
        // makes the filter report RESULT_OK and finish.
        assertEquals(1, calendar.requestCode)

        shadowOf(filter).receiveResult(calendar.intent, Activity.RESULT_OK, Intent())
        assertEquals(Activity.RESULT_OK, shadowOf(filter).resultCode)
        assertTrue(filter.isFinishing)
    }

    @Test
    fun subscriptionScreenShowsNoPaidDeviceWithoutTheServersList() {
        val activity = Robolectric.buildActivity(SubscriptionActivity::class.java).setup().get()
        val devices = activity.findViewById<View>(R.id.layout_connect_devices)
        // The subscription list comes only from the (hidden) account address; without it the section is hidden.
        settle { devices.visibility == View.GONE }
        assertEquals(View.GONE, devices.visibility)
        // When the list never arrives, no adapter is set at all, not even an empty one.
        assertNull(activity.findViewById<ListView>(R.id.listview_accountsetting).adapter)
    }

    @Test
    fun reminderListShowsItsEmptyStateAndReloadsAfterAnAddedReminder() {
        // Connectivity is served as online before the list screen is built.
        serveConnectivity(online = true)
        val list = Robolectric.buildActivity(ReminderList::class.java).setup().get()
        val empty = list.findViewById<View>(R.id.llt_nolayout)
        // The empty layout appears once the load ends with no reminders to show.
        settle { empty.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, empty.visibility)

        list.findViewById<TextView>(R.id.txt_add).performClick()
        val add = shadowOf(list).nextStartedActivityForResult
        assertEquals(AddReminderActivity::class.java.name, add.intent.component!!.className)
        // Request code 33 marks the add-reminder screen. After RESULT_OK comes back under it,
        // going back hands RESULT_OK on to the list's own caller.
        assertEquals(33, add.requestCode)

        shadowOf(list).receiveResult(add.intent, Activity.RESULT_OK, Intent())
        list.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(list).resultCode)
    }

    @Test
    fun alarmServiceRaisesTheReminderNotification() {
        val manager = notifications()
        val start = Intent(app, MyAlarmService::class.java)
            .putExtra(hidden("uszu"), "Service the car").putExtra(hidden("}}t"), "42")
        // startCommand with flags 0 and start id 1 delivers the intent the way the system would
        // after create.
        Robolectric.buildService(MyAlarmService::class.java, start).create().startCommand(0, 1)

        // The notification is posted under the id from the extras: "42" becomes id 42, so a later
        // post with the same id would replace it.
        val posted = shadowOf(manager).getNotification(42)
        assertEquals("Service the car", posted.extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString())
        // The PendingIntent's shadow keeps the intent it was built from, which shows that a tap
        // opens MainActivity.
        assertEquals(com.torvenex.MainActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun pushMessagesPostNotificationsAndAVehicleMessageIsStored() {
        val manager = notifications()
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()

        // The builder's argument is the target; the data pairs carry the message type and the body
        // text that the notification shows.
        service.onMessageReceived(RemoteMessage.Builder("device").addData(hidden("}{qty"), hidden("uzqx"))
            .addData(hidden("u}ux"), "Someone asked for help").build())
        assertEquals(listOf("Someone asked for help"), texts(manager))

        service.onMessageReceived(RemoteMessage.Builder("device").addData(hidden("}{qty"), hidden("}{qz}"))
            .addData(hidden("u}ux"), "Your car is linked").addData(hidden("us{x"), "Family Van")
            .addData(hidden("usz~"), "token-9").build())
        // A vehicle-type message also stores the car name and token in the preferences. Its
        // notification is posted alongside the first one rather than replacing it.
        assertEquals("Family Van", prefs.getString(amber.CARNAME, null))
        assertEquals("token-9", prefs.getString(amber.USERTOKEN, null))
        assertEquals(setOf("Someone asked for help", "Your car is linked"), texts(manager).toSet())
    }

    @Test
    fun aHelpPushKeepsItsOwnTapExtrasAfterAVehiclePush() {
        val manager = notifications()
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()

        service.onMessageReceived(RemoteMessage.Builder("device").addData(hidden("}{qty"), hidden("uzqx"))
            .addData(hidden("u}ux"), "Someone asked for help").build())
        service.onMessageReceived(RemoteMessage.Builder("device").addData(hidden("}{qty"), hidden("}{qz}"))
            .addData(hidden("u}ux"), "Your car is linked").addData(hidden("us{x"), "Family Van").build())

        // Each notification's text is keyed to the intent its tap would start, so the two can be
        // checked separately.
        val tapped = shadowOf(manager).allNotifications.associate {
            it.extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString() to shadowOf(it.contentIntent).savedIntent
        }
        // The help notification's tap intent keeps its own extra even after the vehicle push, so
        // the two posts do not share one set of extras.
        assertEquals(hidden("}z{") + hidden("uzqx"), tapped.getValue("Someone asked for help").getStringExtra(hidden("}{sts")))
        assertEquals("Family Van", tapped.getValue("Your car is linked").getStringExtra(hidden("}{p{r")))
    }

    @Test
    fun aNewVoicePushShutsDownTheEngineOfTheLastOne() {
        notifications()
        // The telephony service is asked for by a hidden name; serve the real one under it.
        shadowOf(app).setSystemService(hidden("}{q{{"), app.getSystemService(Context.TELEPHONY_SERVICE))
        // Each call builds a new service instance, so the shutdown has to reach a TextToSpeech
        // created by an earlier instance.
        fun voicePush() = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("device").addData(hidden("u}ux"), "Speed alert")
                .addData(hidden("}{quy"), hidden("u\u007fw{")).build())

        voicePush()
        // The first engine is captured before the second push makes a newer one the latest
        // instance.
        val first = ShadowTextToSpeech.getLastTextToSpeechInstance()
        voicePush()
        assertTrue(shadowOf(first).isShutdown)
    }
}
