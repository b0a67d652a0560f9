package com.torvenex.start

import android.content.Context
import android.widget.VideoView
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.torvenex.R
import com.torvenex.SplashActivity
import com.torvenex.newwalk.NewWalkActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl

/** The launcher screen's route on a first run (needs the Crashlytics component that SplashActivity turns on). */
@RunWith(RobolectricTestRunner::class)
class SplashFirstRunTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun firstRunSplashMovesOnToTheWalkthroughAfterTheVideo() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // It asks for the keyguard service by a hidden name and casts it; the real one is served under that name.
        val controller = Robolectric.buildActivity(SplashActivity::class.java, launch)
        Shadow.extract<ShadowContextImpl>(controller.get().baseContext).setSystemService(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p\u007f|"), app.getSystemService(Context.KEYGUARD_SERVICE))
        val splash = controller.setup().get()
        assertNull(shadowOf(splash).nextStartedActivity)

        shadowOf(splash.findViewById<VideoView>(R.id.splash_common_video)).onCompletionListener.onCompletion(null)
        assertEquals(NewWalkActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }
}
