package com.torvenex

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The app's start under Robolectric (the README's start command): launches the LAUNCHER activity that the
 * manifest names, follows each screen it opens and prints the screen it reaches. Not part of the test run
 * (its name matches no test pattern); run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var reached: Activity? = null
        var steps = 0
        while (intent != null && steps++ < 6) {
            @Suppress("UNCHECKED_CAST")
            val screen = Class.forName(intent.component!!.className) as Class<out Activity>
            println("Opening ${screen.name}")
            try {
                reached = Robolectric.buildActivity(screen, intent).setup().get()
            } catch (e: Throwable) {
                // With the hidden-string stand-ins a screen can stop in its own setup (see the README).
                println("Stopped in ${screen.name}: $e")
                return
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
            intent = shadowOf(reached).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        }
        println("Screen reached: ${reached?.javaClass?.name}")
    }
}
