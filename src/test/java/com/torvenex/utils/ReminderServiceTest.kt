/*
 * Runs the reminder IntentService once with a stored user token and VIN, and checks that no alarm
 * is scheduled both when offline and when the reminder request fails.
 */
package com.torvenex.utils

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import com.renrafen.utils.ReminderService
import com.torvenex.sub.AmberUtils
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReminderServiceTest {
    private val amber = AmberUtils()

    /**
     * Connectivity and preferences must be in place before the service runs, because handleIntent
     * runs onHandleIntent synchronously on this thread.
     */
    private fun handle(online: Boolean) {
        val app = serveConnectivity(online)
        // commit() writes synchronously, so the values are there when the service reads them.
        app.getSharedPreferences(amber.getPreferenceName(), Context.MODE_PRIVATE).edit()
            .putString(amber.USERTOKEN, "token-1").putString(amber.VINNUMBER, "VIN1").commit()
        Robolectric.buildIntentService(ReminderService::class.java, Intent(app, ReminderService::class.java)).create().handleIntent()
    }

    /**
     * This is the same application's AlarmManager the service would schedule on.
     */
    private fun alarms() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    @Test
    fun offlineTheServiceSchedulesNoReminder() {
        handle(online = false)
        assertTrue(alarms().scheduledAlarms.isEmpty())
    }

    @Test
    fun aFailedReminderRequestSchedulesNothingAndEndsQuietly() {
        // The reminder service address is hidden here, so the request fails; the pass ends without alarms.
        handle(online = true)
        assertTrue(alarms().scheduledAlarms.isEmpty())
    }
}
