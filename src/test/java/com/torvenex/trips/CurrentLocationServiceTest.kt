/*
 * Tests the location polling service with Robolectric. The first test skips the network: it writes
 * decoded coordinates into the service's private fields by reflection, fills the task's public
 * fields and calls onPostExecute directly. It then checks that the address and a suffixed latitude
 * reach the app's shared preferences and that a local broadcast on STATUS_INTENT carries longitude
 * and speed. The second test runs tasks in step and checks that after a failed first poll the
 * service's handler still holds updateTimer.
 */
package com.torvenex.trips

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.telnenor.security.StringDecryptor
import com.torvenex.sub.AmberUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPausedAsyncTask

@RunWith(RobolectricTestRunner::class)
class CurrentLocationServiceTest {

    @Test
    fun aPolledLocationIsStoredAndBroadcast() {
        val service = Robolectric.buildService(CurrentLocationService::class.java).create().get()
        var heard: Intent? = null
        // The receiver is registered before the task runs so the broadcast from onPostExecute is
        // caught; heard keeps the last intent seen.
        LocalBroadcastManager.getInstance(service).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { heard = intent }
        }, IntentFilter(CurrentLocationService.STATUS_INTENT))

        // What a successful poll decodes before it hands over to onPostExecute.
        for ((name, value) in listOf("latitude" to 12.9716, "longitude" to 77.5946)) {
            // The names must match the service's declared fields exactly, or getDeclaredField
            // throws NoSuchFieldException.
            CurrentLocationService::class.java.getDeclaredField(name).apply { isAccessible = true }.setDouble(service, value)
        }
        val task = service.GetLocationTask()
        task.UniqueId = "U-1"; task.time = "2 min"; task.Speed = "36"; task.address = "MG Road"
        task.ParkIdleTime = "5 min"; task.LastTripCompletedTime = "1 hr"
        // onPostExecute is protected, so it is reached by reflection through AsyncTask's erased
        // signature with an Object parameter; true is passed as the poll's result.
        AsyncTask::class.java.getDeclaredMethod("onPostExecute", Any::class.java).apply { isAccessible = true }.invoke(task, true)
        // LocalBroadcastManager.sendBroadcast posts delivery to the main looper, so the looper
        // must idle before heard is set.
        shadowOf(Looper.getMainLooper()).idle()

        val amber = AmberUtils()
        val prefs = service.getSharedPreferences(amber.getPreferenceName(), Context.MODE_PRIVATE)
        assertEquals("MG Road", prefs.getString(amber.MAP_ADDRESS, null))
        // The stored latitude is the double's text with a suffix appended; the suffix is taken
        // from the helper rather than written out.
        assertEquals("12.9716" + StringDecryptor.decrypt("}z{"), prefs.getString(amber.MAP_LATITUTE, null))
        assertNotNull(heard)
        // A delta of 0.0 demands the exact double back.
        assertEquals(77.5946, heard!!.getDoubleExtra(StringDecryptor.decrypt("}{{u\u007f"), 0.0), 0.0)
        assertEquals("36", heard!!.getStringExtra(StringDecryptor.decrypt("}{{ts")))
    }

    @Test
    fun aFailedPollStillSchedulesTheNext() {
        // Each AsyncTask now runs inline on the calling thread, so the first poll finishes inside
        // create().
        ShadowPausedAsyncTask.overrideExecutor { it.run() }
        // The poll's request stops at a hidden date pattern here, so the first poll fails.
        val service = Robolectric.buildService(CurrentLocationService::class.java).create().get()
        shadowOf(Looper.getMainLooper()).idle()
        // mHandler is private, so reflection reads it.
        val handler = CurrentLocationService::class.java.getDeclaredField("mHandler").apply { isAccessible = true }.get(service) as Handler
        assertTrue(handler.hasCallbacks(service.updateTimer))
    }
}
