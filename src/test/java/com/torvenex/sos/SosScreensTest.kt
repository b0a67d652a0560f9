/*
 * Checks the SOS-side screens and helpers in a Robolectric sandbox. Each test builds its own
 * activity or object and then calls it the way the app's own callbacks would. Work a screen posts
 * to the main looper runs only when a test idles it, so each step that should show a result is
 * followed by an idle or idleFor before its assertion. The geocoder shadow at the end replaces
 * Geocoder only for the one test that names it in its Config. The AsyncTask executor override is
 * undone in a finally, so later tests run tasks normally.
 */
package com.torvenex.sos

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.hardware.Sensor
import android.location.Address
import android.location.Geocoder
import android.os.Looper
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.WebView
import android.widget.AbsListView
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.torvenex.R
import com.torvenex.sosrecovery.recovery_sos
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPausedAsyncTask
import org.robolectric.shadows.ShadowSensor
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SosScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun supportWebViewLoadsTheLinkItIsGiven() {
        // The extra's key is produced at run time by ic901dmpd6mavaekekqhjnmqm7 rather than
        // written out, and the screen reads the link under that key.
        val intent = Intent(app, Support_WebView::class.java)
            .putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v}"), "https://example.org/help")
        val activity = Robolectric.buildActivity(Support_WebView::class.java, intent).setup().get()
        val web = activity.findViewById<WebView>(R.id.help_me_webview)
        // endsWith rather than equals, so the check still holds if the screen puts something
        // before the link it was given.
        assertTrue(shadowOf(web).lastLoadedUrl.endsWith("https://example.org/help"))
    }

    @Test
    fun supportWebViewGivesAPageTheLocationOnlyWhenTheUserAllowsIt() {
        val intent = Intent(app, Support_WebView::class.java)
            .putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v}"), "https://example.org/help")
        val activity = Robolectric.buildActivity(Support_WebView::class.java, intent).setup().get()
        val chrome = shadowOf(activity.findViewById<WebView>(R.id.help_me_webview)).webChromeClient
        val answers = ArrayList<Boolean>()
        val callback = GeolocationPermissions.Callback { _, allow, _ -> answers.add(allow) }
        // Clicks one button of the newest dialog, then idles the main looper so any work the click
        // posts has run before the next assertion.
        fun answer(button: Int) {
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
            ShadowLooper.idleMainLooper()
        }

        chrome.onGeolocationPermissionsShowPrompt("https://example.org", callback)
        assertEquals(emptyList<Boolean>(), answers)
        answer(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(listOf(false), answers)
        // A second prompt for the same origin is asked again rather than answered from the first
        // refusal, as the final list of false then true shows.
        chrome.onGeolocationPermissionsShowPrompt("https://example.org", callback)
        answer(DialogInterface.BUTTON_POSITIVE)
        assertEquals(listOf(false, true), answers)
    }

    @Test
    fun remarksShowTheRequestAndTakePushedRemarksWhileOpen() {
        val intent = Intent(app, HelpMe_Remarks::class.java).putExtra("address", "12 Harbour Road")
        val controller = Robolectric.buildActivity(HelpMe_Remarks::class.java, intent).setup()
        val remarks = controller.get().findViewById<TextView>(R.id.txt_remarks)
        assertTrue(remarks.text.contains("12 Harbour Road"))
        // While the screen is open it keeps itself in a static instance, and pushed remarks reach
        // it only through that reference.
        assertSame(controller.get(), HelpMe_Remarks.instance)

        HelpMe_Remarks.instance!!.getResult("On our way", app)
        ShadowLooper.idleMainLooper()
        assertTrue(remarks.text.contains("On our way"))

        // Ending the lifecycle must clear the static reference, so a later push finds no destroyed
        // screen.
        controller.pause().stop().destroy()
        assertNull(HelpMe_Remarks.instance)
    }

    @Test
    fun countDownEndsOnceAfterItsLastNumberAndCancelStopsIt() {
        val activity = Robolectric.buildActivity(recovery_sos::class.java).setup().get()
        val text = TextView(activity)
        var ends = 0
        val countDown = CountDownAnimation(text, 3)
        countDown.setCountDownListener(object : CountDownAnimation.CountDownListener {
            override fun onCountDownEnd(animation: CountDownAnimation?) { ends++ }
        })
        countDown.start()
        assertEquals("3", text.text.toString())
        // Five seconds of simulated clock is more than a count from 3 needs, so the end must have
        // fired by now, and exactly once. The last number stays in the view, which is then hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(1, ends)
        assertEquals("1", text.text.toString())
        assertEquals(View.GONE, text.visibility)

        countDown.start()
        // Cancelling straight after a restart must stop every pending step, so the counter stays
        // at 1 even after another five seconds.
        countDown.cancel()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(1, ends)
    }

    @Test
    fun shakeDetectorCallsOnceForAJoltAndIgnoresSteadyReadings() {
        var shakes = 0
        val detector = ShakeDetector()
        detector.setOnShakeListener(object : ShakeInterface { override fun shakeResult() { shakes++ } })
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        // Every reading puts x on one axis and about 1 g on z, all with timestamp 0, so only x
        // decides whether the force counts as a jolt.
        fun reading(x: Float) = SensorEventBuilder.newBuilder().setSensor(accelerometer)
            .setValues(floatArrayOf(x, 0f, 9.81f)).setTimestamp(0).build()

        detector.onSensorChanged(reading(0f))
        assertEquals(0, shakes)
        // About 3.3 g: a shake. A second jolt right after it falls in the gap and is ignored.
        detector.onSensorChanged(reading(30f))
        detector.onSensorChanged(reading(30f))
        assertEquals(1, shakes)
        // All event timestamps are 0, so the gap that ignored the second jolt is not measured from
        // them. Sleeping 600 ms of real time passes that gap, and the next jolt counts again.
        Thread.sleep(600)
        detector.onSensorChanged(reading(30f))
        assertEquals(2, shakes)
    }

    @Test
    fun alertListAsksForTheNextPageAgainAfterTheFirstPageReloads() {
        // Runs each AsyncTask's background work at once on the test thread, so page loads finish
        // in step with the test.
        ShadowPausedAsyncTask.overrideExecutor { it.run() }
        try {
            val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
            val alerts = Alert_Fragment()
            controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, alerts).commitNow()
            ShadowLooper.idleMainLooper()
            val list = alerts.requireView().findViewById<ListView>(R.id.listview_alrt_frag)
            // The user scrolls to the last of 15 rows, which asks for page 2.
            fun scrollToTheEnd() {
                // Calls the fragment's own scroll listener directly, with the state change first,
                // so the scroll that follows counts as a user scroll.
                val scroll = alerts.Listscrollclass!!
                scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL)
                // First visible row 10 plus 5 visible rows reaches the total of 15, so the last
                // row is on screen and page 2 is requested.
                scroll.onScroll(list, 10, 5, 15)
                ShadowLooper.idleMainLooper()
            }
            scrollToTheEnd()
            assertEquals(2, alerts.page)

            // Leaving and coming back reloads the first page; scrolling to its end asks for page 2 again.
            controller.pause().resume()
            ShadowLooper.idleMainLooper()
            assertEquals(1, alerts.page)
            scrollToTheEnd()
            assertEquals(2, alerts.page)
        } finally {
            ShadowPausedAsyncTask.reset()
        }
    }

    @Test
    @Config(shadows = [StreetGeocoder::class])
    fun mapAddressOfAStreetEndsWithItsCountry() {
        val text = Map_Fragment.getMyLocationAddress(app, -33.9, 18.4, app.getSharedPreferences("sos", 0))
        assertTrue(text, text.endsWith("Southland"))
        // Splitting on the town name gives one more part than it has occurrences, so size minus 1
        // is the count: an address naming the town twice would give 2. The message argument shows
        // the whole address on failure.
        assertEquals(text, 1, text.split("Port Town").size - 1)
    }

    /** A geocoder that finds one address with a street name. */
    @Implements(Geocoder::class)
    class StreetGeocoder {
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
            listOf(Address(Locale.ENGLISH).apply {
                featureName = "12"
                thoroughfare = "Harbour Road"
                locality = "Port Town"
                adminArea = "Coast"
                postalCode = "8001"
                countryName = "Southland"
            })
    }
}
