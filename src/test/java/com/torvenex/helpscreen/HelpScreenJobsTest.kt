/*
 * Robolectric tests of the setup walk-through and nearby screens: HelpScreenAdapter's page order,
 * Activity_HelpScreen with a two-step count in preferences, the Add_Qr_Info brand step, the
 * diagnostics and scheduler list rows, the torch control when the camera cannot be opened, and the
 * language check on NewWalkActivity. Step counts, intent extras and row map keys are passed as
 * StringDecryptor output. settle polls the main looper for work that finishes off the main thread,
 * and CameraHeldElsewhere is a shadow applied to one test through @Config.
 */
package com.torvenex.helpscreen

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.telnenor.security.StringDecryptor
import com.torvenex.R
import com.torvenex.adapter.DiagnosticsAdapter
import com.torvenex.adapter.SchedulerAdapter
import com.torvenex.signup.Activity_HelpScreen
import com.torvenex.sub.AmberUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class HelpScreenJobsTest {
    private val amber = AmberUtils()
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences(amber.getPreferenceName(), Context.MODE_PRIVATE)

    @Before
    fun pictureLoaderHasItsContext() {
        // Android creates this provider at start-up; Picasso.get() (fragment and adapter fields) needs it.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
    }

    /**
     * Runs up to 3000 rounds of idle plus a 20 ms sleep, about a minute at most, and returns as
     * soon as done() is true; it never fails by itself, so the caller asserts afterwards.
     */
    private fun settle(done: () -> Boolean) {
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun sixStepSetOrdersTheHelpPages() {
        val host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        // A fresh ViewPager, a StringDecryptor step kind and a count of 6; the expected list pins
        // the order of all six pages.
        val adapter = com.torvenex.adapter.HelpScreenAdapter(androidx.viewpager.widget.ViewPager(host), host.supportFragmentManager,
            StringDecryptor.decrypt("}{q|"), 6)
        assertEquals(listOf(Fragment_SetupAmber::class.java, Fragment_AddDeviceQr::class.java, Fragment_AuthSuccess::class.java,
            Fragment_AmberOnCar::class.java, Fragment_SetupDevice::class.java, Fragment_AwaitingSignal::class.java), (0 until adapter.count).map { adapter.getItem(it).javaClass })
    }

    @Test
    fun twoStepSetEndsOnTheMainScreen() {
        // Committed before the activity is built, so setup already sees the two-step count.
        prefs.edit().putString(amber.getSTEPCOUNT(), StringDecryptor.decrypt("z{u\u007f")).commit()
        val activity = Robolectric.buildActivity(Activity_HelpScreen::class.java).setup().get()
        val pager = activity.getViewPager()
        assertEquals(2, pager.adapter!!.count)
        // Moving to page 1 and idling lets the pager create that page, whose single
        // Fragment_AwaitingSignal is looked up next.
        pager.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()

        val last = activity.supportFragmentManager.fragments.filterIsInstance<Fragment_AwaitingSignal>().single()
        last.view!!.findViewById<TextView>(R.id.tv_skip).performClick()
        // Skip on the last page is expected to start com.torvenex.MainActivity, not the help-me
        // MainActivity, and finish the help screen.
        assertEquals(com.torvenex.MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun twoStepSetIsBuiltAgainAfterARotation() {
        prefs.edit().putString(amber.getSTEPCOUNT(), StringDecryptor.decrypt("z{u\u007f")).commit()
        val controller = Robolectric.buildActivity(Activity_HelpScreen::class.java).setup()
        controller.recreate()
        // After recreate the fragment manager must hold exactly the two pages; sorting by simple
        // name keeps the check independent of restore order.
        assertEquals(listOf(Fragment_AwaitingSignal::class.java, Fragment_SetupDevice::class.java),
            controller.get().supportFragmentManager.fragments.map { it.javaClass }.sortedBy { it.simpleName })
    }

    @Test
    fun brandStepFiltersAsTheUserTypesThenGoesToTheYear() {
        val intent = Intent(app, Add_Qr_Info::class.java).putExtra(StringDecryptor.decrypt("}{rxr"), StringDecryptor.decrypt("}{ry{"))
        val activity = Robolectric.buildActivity(Add_Qr_Info::class.java, intent).setup().get()
        val brands = ArrayList<HashMap<String, String>>()
        for (name in listOf("Honda", "Hyundai", "Toyota")) {
            // Each brand row is a map with four keys: the first holds the name, the last its
            // length as text, the middle two are blank.
            brands.add(hashMapOf(StringDecryptor.decrypt("urwx") to name, StringDecryptor.decrypt("urwy") to "",
                StringDecryptor.decrypt("urqz") to "", StringDecryptor.decrypt("urv\u007f") to name.length.toString()))
        }
        // The list the brand service would have sent.
        activity.brandadapter = com.torvenex.carinfo.Brandadapter(activity, brands, activity)
        val search = activity.findViewById<EditText>(R.id.edt_search_brand)

        search.setText("h")
        // Filtering can finish off the main thread, so settle waits for the count to reach 2:
        // Honda and Hyundai contain "h" ignoring case, Toyota does not.
        settle { activity.brandadapter.count == 2 }
        assertEquals(2, activity.brandadapter.count)

        // "Lada" is not in the list, yet txt_next is still expected to leave the brand step for
        // the year step.
        search.setText("Lada")
        activity.findViewById<TextView>(R.id.txt_next).performClick()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.include_carbrand).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.include_caryear).visibility)
    }

    @Test
    fun brandSearchBeforeAnyBrandListKeepsTheStepOpen() {
        val intent = Intent(app, Add_Qr_Info::class.java).putExtra(StringDecryptor.decrypt("}{rxr"), StringDecryptor.decrypt("}{ry{"))
        val activity = Robolectric.buildActivity(Add_Qr_Info::class.java, intent).setup().get()
        // Offline the brand service sends no list, so there is no brand adapter to filter.
        activity.findViewById<EditText>(R.id.edt_search_brand).setText("h")
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.include_carbrand).visibility)
    }

    @Test
    fun diagnosticsAndSchedulerRowsShowTheirData() {
        val parent = android.widget.FrameLayout(app)
        // Four keys per row; the first supplies txt_alerts_title and the third the reading in
        // txt_alerts_title_sec.
        val diag = DiagnosticsAdapter(app, arrayListOf(hashMapOf(StringDecryptor.decrypt("}{ztr") to "Battery",
            StringDecryptor.decrypt("}yq~\u007F") to "", StringDecryptor.decrypt("}yq~~") to "12.6 V", StringDecryptor.decrypt("urv|") to "")))
        val row = diag.getView(0, null, parent)!!
        assertEquals("Battery", row.findViewById<TextView>(R.id.txt_alerts_title).text.toString())
        assertEquals("12.6 V", row.findViewById<TextView>(R.id.txt_alerts_title_sec).text.toString())

        // The scheduler row is expected to put the third key's value in tv_fencename and the
        // second's in txt_safety_geolocation.
        val sched = SchedulerAdapter(app, arrayListOf(hashMapOf(StringDecryptor.decrypt("uyt\u007f") to "08:00-18:00",
            StringDecryptor.decrypt("}yq|r") to "Weekdays", StringDecryptor.decrypt("}yq}{") to "Office")))
        val srow = sched.getView(0, null, parent)!!
        assertEquals("Office", srow.findViewById<TextView>(R.id.tv_fencename).text.toString())
        assertEquals("Weekdays", srow.findViewById<TextView>(R.id.txt_safety_geolocation).text.toString())
    }

    /** Another app holds the camera: Camera.open() throws, as Android's does. */
    @Implements(android.hardware.Camera::class)
    class CameraHeldElsewhere {
        companion object {
            @JvmStatic @Implementation
            fun open(): android.hardware.Camera = throw RuntimeException("Fail to connect to camera service")
        }
    }

    @Test
    @Config(shadows = [CameraHeldElsewhere::class])
    fun torchTapWhileTheCameraIsHeldElsewhereSaysThereIsNoFlash() {
        val host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        // The page is built for position 3 and added with commitNow, so its view exists before the
        // click.
        val page = Fragment_AmberOnCar(3)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        page.view!!.findViewById<View>(R.id.tgb_torch).performClick()

        // The dialog's message is compared with a StringDecryptor string rather than a resource.
        assertEquals(StringDecryptor.decrypt("}{r{x"), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
    }

    @Test
    fun firstRunWalkAsksForALanguageBeforeSignIn() {
        val activity = Robolectric.buildActivity(com.torvenex.newwalk.NewWalkActivity::class.java).setup().get()
        // Every entry of the language list stores the value the sign-in check refuses (the list's
        // texts are blank in the source), so a tap on sign-in asks for a language.
        for (button in listOf(R.id.txt_login, R.id.txt_signup)) {
            // Sign-in and sign-up are each expected to give the same toast and start no activity.
            activity.findViewById<TextView>(button).performClick()
            assertEquals(app.getString(R.string.str_Please_Select_Your_Language), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
            assertEquals(null, shadowOf(activity).nextStartedActivity)
        }
    }
}
