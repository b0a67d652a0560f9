package com.torvenex.start

import android.content.Intent
import android.net.Uri
import android.view.View
import com.torvenex.MainActivity
import com.torvenex.R
import com.torvenex.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The launcher entry and MainActivity's force-update prompt. */
@RunWith(RobolectricTestRunner::class)
class StartFlowTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun launcherOpensSplashActivity() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
    }

    @Test
    fun forceUpdatePromptOpensTheUpdateUrl() {
        val main = Robolectric.buildActivity(MainActivity::class.java).get()
        // ForceUpdateChecker calls this when the stored version is behind.
        main.onUpdateNeeded("https://example.test/update")
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.update).performClick()

        val opened = shadowOf(main).nextStartedActivity
        assertEquals(Uri.parse("https://example.test/update"), opened.data)
        assertTrue(opened.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }
}
