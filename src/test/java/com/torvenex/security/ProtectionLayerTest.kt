/*
 * Exercises the TelnenorSecurity layer under Robolectric: start-up on an activity, the
 * trial-period check, three integrity checkers and the crash report handler. The checks share
 * static state on TelnenorSecurity: the activity context, the app context and the
 * mFindHackingTypes collection. Each test sets the contexts it needs, and the detections are
 * cleared before every test and before each scan.
 */
package com.torvenex.security

import android.app.Activity
import android.content.Context
import android.preference.PreferenceManager
import com.telnenor.security.StringDecryptor
import com.telnenor.security.TelnenorSecurity
import com.torvenex.CrashReportHandler
import com.torvenex.DeviceIntegrityChecker
import com.torvenex.DeviceIntegrityChecker2
import com.torvenex.SecurityChecks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowProcess

@RunWith(RobolectricTestRunner::class)
class ProtectionLayerTest {
    /**
     * The application context, which is also assigned as the app context that the checkers and the
     * crash handler read.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun clearDetections() {
        // Detections build up in a static collection shared across tests, so it is emptied first
        // or counts would carry over from an earlier test.
        TelnenorSecurity.mFindHackingTypes.clear()
    }

    @Test
    fun initializeOnAnActivityRunsTheChecksThroughTheEventDispatcher() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // Clearing the default preferences means any entry that appears later was written by the
        // trial check.
        prefs.edit().clear().commit()

        TelnenorSecurity.initialize(activity, context)

        assertEquals(activity, TelnenorSecurity.mActivityContext)
        // The dispatcher's thread hands the activation event to EventHandler, whose trial check
        // stores the first-run date.
        val deadline = System.currentTimeMillis() + 5000
        // The event is handled on another thread, so this polls for up to five seconds in 20 ms
        // steps and stops as soon as any preference appears.
        while (prefs.all.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertFalse(prefs.all.isEmpty())
    }

    @Test
    fun trialCheckEndsTheAppOnlyPastTheTrialDays() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The trial check finishes the stored activity, so this activity is set as the current
        // one.
        TelnenorSecurity.mActivityContext = activity

        // Exactly TRIAL_DAYS is still inside the trial. One more day crosses it, which finishes
        // the activity and kills the process; ShadowProcess records the kill instead of exiting.
        assertFalse(StringDecryptor.trialPeriodExceeded(StringDecryptor.TRIAL_DAYS))
        assertFalse(activity.isFinishing)

        assertTrue(StringDecryptor.trialPeriodExceeded(StringDecryptor.TRIAL_DAYS + 1))
        assertTrue(activity.isFinishing)
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()))
    }

    @Test
    fun eachIntegrityCheckerReportsWhatItFindsOnTheAppAsBuilt() {
        TelnenorSecurity.mAppContext = context
        // Each triple holds a scan to run plus that same checker's rooted and emulator probes, so
        // the expected count comes from the checker under test.
        val checkers = listOf<Triple<() -> Unit, () -> Boolean, () -> Boolean>>(
            Triple({ SecurityChecks.reportHackingTypes(context) }, SecurityChecks::isRooted, SecurityChecks::isEmulator),
            Triple({ DeviceIntegrityChecker.scanForThreats(context) }, DeviceIntegrityChecker::isRooted, DeviceIntegrityChecker::isEmulator),
            Triple({ DeviceIntegrityChecker2.initIntegrityCheck(context) }, DeviceIntegrityChecker2::isRooted, DeviceIntegrityChecker2::isEmulator))
        // The first pass keeps the default installer. The second sets an unknown installer name,
        // which then stays for the rest of the test.
        for (official in listOf(true, false)) {
            // An installer the checks count as unofficial skips the rooted-device report.
            if (!official) context.packageManager.setInstallerPackageName(context.packageName, "store.unknown")
            for ((scan, rooted, emulator) in checkers) {
                TelnenorSecurity.mFindHackingTypes.clear()
                scan()
                // For example, a rooted emulator with the official installer gives 1 + 1 = 2;
                // after the installer change the same device gives 0 + 1 = 1.
                val expected = (if (rooted() && official) 1 else 0) + (if (emulator()) 1 else 0)
                assertEquals(expected, TelnenorSecurity.getHackingTypeCount())
            }
        }
    }

    @Test
    fun crashWhoseReportCannotBeBuiltStillReachesThePreviousHandler() {
        TelnenorSecurity.mAppContext = context
        val error = IllegalStateException("boom")
        var handed: Throwable? = null
        // The report's charset name is hidden, so building the report throws here.
        CrashReportHandler { _, e -> handed = e }.uncaughtException(Thread.currentThread(), error)
        assertSame(error, handed)
    }

    @Test
    fun crashReportHelpersGiveTheStackTraceAndTheStoredPreferences() {
        val error = IllegalStateException("boom")
        val trace = CrashReportHandler.getStackTraceString(error)
        // Every frame's toString must appear, so the string holds the whole trace and not just the
        // message.
        error.stackTrace.forEach { assertTrue(trace.contains(it.toString())) }

        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("user", "driver").commit()
        assertTrue(CrashReportHandler.getSharedPreferencesJson(context).contains("driver"))
    }
}
