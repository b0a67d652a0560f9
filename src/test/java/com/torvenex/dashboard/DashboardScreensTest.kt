/*
 * Launches four dashboard screens directly: the navigation map, offers, highlights and the
 * emergency circle. It checks what each does with stored preferences and with failing or absent
 * network answers. Around every test, AsyncTask work is set to run inline on the calling thread
 * and is then reset, so background fetches finish inside setup() or the next looper idle. Where a
 * screen looks up a system service, the real one is registered on the activity's base context
 * before setup() runs the screen's creation.
 */
package com.torvenex.dashboard

import android.content.Context
import android.location.Location
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.ListView
import androidx.viewpager.widget.ViewPager
import com.imangazaliev.circlemenu.CircleMenu
import com.telnenor.security.StringDecryptor
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.torvenex.utils.serveConnectivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPausedAsyncTask
import java.time.Duration

// Dashboard screens that nothing in the app opens yet: the navigation map, offers, highlights
// and the emergency circle, each launched directly.
@RunWith(RobolectricTestRunner::class)
class DashboardScreensTest {
    private val utils = AmberUtils()
    private val app get() = RuntimeEnvironment.getApplication()
    private fun q(s: String) = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(s)
    /**
     * Writes all the given pairs with one commit, so the values are on disk before the screen
     * reads them during creation.
     */
    private fun store(vararg prefs: Pair<String, String>) {
        val editor = app.getSharedPreferences(utils.getPreferenceName(), Context.MODE_PRIVATE).edit()
        prefs.forEach { editor.putString(it.first, it.second) }
        editor.commit()
    }

    /**
     * Each AsyncTask runs at once on the thread that executes it instead of being queued on a
     * background executor.
     */
    @Before
    fun tasksInPlace() = ShadowPausedAsyncTask.overrideExecutor { it.run() }

    /**
     * Restores the default executor so the inline override does not carry over into other tests.
     */
    @After
    fun resetTasks() = ShadowPausedAsyncTask.reset()

    @Test
    fun navigationMapLoadsTheStoredLinkAndRoutesFromAFixToTheCar() {
        serveConnectivity(true)
        // The stored link is a helper prefix followed by a plain path.
        val link = q("}{wx~") + "maps.example/route"
        store(utils.NAVILINK to link, utils.MAP_LATITUTE to "12.5", utils.MAP_LONGITUTE to "77.6")
        val controller = Robolectric.buildActivity(NavigationMap::class.java)
        // The location manager is looked up by a hidden name; the real one is served under it.
        Shadow.extract<ShadowContextImpl>(controller.get().baseContext)
            .setSystemService(q("t\u007f{"), app.getSystemService(Context.LOCATION_SERVICE))
        val activity = controller.setup().get()

        // No fix yet: the stored link itself is loaded, and the location settings are offered.
        assertEquals(q("}z{") + link, shadowOf(activity.findViewById<WebView>(R.id.generalwebview)).lastLoadedUrl)
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)

        // onLocationChanged is called directly with 10.5 and 76.25 as the current position.
        activity.onLocationChanged(Location("test").apply { latitude = 10.5; longitude = 76.25 })
        activity.findViewById<View>(R.id.tv_navigate_app).performClick()
        val route = shadowOf(activity).nextStartedActivity
        // Worked example: the route URI lists the current position first and then the stored car
        // position. It reads prefix, 10.5, separator, 76.25, second prefix, 12.5, separator, 77.6,
        // with the same separator inside each pair.
        assertEquals(q("}{wx}") + "10.5" + q("\u007f|{") + "76.25" + q("}{wx|") + "12.5" + q("\u007f|{") + "77.6", route.dataString)
    }

    @Test
    fun offersCloseTheLoaderAndListNothingWhenTheOffersCannotBeFetched() {
        val activity = Robolectric.buildActivity(OfferActivity::class.java).setup().get()
        // One idle lets the inline task's result run on the main looper, which must close the
        // loader.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // A failed fetch leaves the list with no adapter at all.
        assertNull(activity.findViewById<ListView>(R.id.list_offer).adapter)
    }

    @Test
    fun highlightsWithoutAnswerShowNoPagesAndSharingAsksForItsPermission() {
        val activity = Robolectric.buildActivity(Activity_Highlightsdetail::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // The pager likewise gets no adapter when highlights cannot be fetched.
        assertNull(activity.findViewById<ViewPager>(R.id.myviewpager).adapter)

        activity.findViewById<View>(R.id.btn_share).performClick()
        // The share click requests a permission rather than sharing, and the first requested name
        // is the one the helper yields.
        assertEquals(StringDecryptor.decrypt("~\u007fs}"), shadowOf(activity).lastRequestedPermission.requestedPermissions[0])
    }

    @Test
    fun emergencyCircleOpensItsMenuAndClosingTheMenuEndsIt() {
        store(utils.MAP_LATITUTE to "12.5", utils.MAP_LONGITUTE to "77.6")
        val controller = Robolectric.buildActivity(Activity_Emergency_Circle1::class.java)
        // The clipboard is looked up by a hidden name; the real one is served under it.
        Shadow.extract<ShadowContextImpl>(controller.get().baseContext)
            .setSystemService(q(""), app.getSystemService(Context.CLIPBOARD_SERVICE))
        val activity = controller.setup().get()
        // Advancing the main looper by 250 ms runs work posted with a delay after creation; the
        // menu must be open afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))

        val menu = activity.findViewById<CircleMenu>(R.id.circleMenu)
        assertTrue(menu.isOpened)
        // SOS is offered for every device type and category.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btn_sos).visibility)
        assertFalse(activity.isFinishing)

        menu.close(true)
        // Closing the menu finishes the activity at once, with no looper idling in between.
        assertTrue(activity.isFinishing)
    }
}
