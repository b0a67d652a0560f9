/*
 * Robolectric tests that drive three parts of the app through their real views and the shared
 * preference file: the help-screen pager walk, the car-year step of Add_Qr_Info, and a single row
 * built by Tripsadapter. Each test first writes its inputs to the preferences or an intent. It
 * then builds the activity or adapter and idles the main looper so that posted work runs. Finally
 * it checks pager positions, visibility, label text or stored values. Keys and several values go
 * through hidden rather than appearing as literals.
 */
package com.torvenex.helpscreen

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.torvenex.R
import com.torvenex.adapter.Tripsadapter
import com.torvenex.menu.Fragment_Trips
import com.torvenex.signup.Activity_HelpScreen
import com.torvenex.sub.AmberUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HelpWalkTest {
    /**
     * Supplies the preference file name and the keys the app code reads and writes.
     */
    private val amber = AmberUtils()
    /**
     * A getter rather than a stored value, so each access returns the application Robolectric set
     * up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Opens the same private preference file the screens use, so values written here are what the
     * activity reads during creation.
     */
    private val prefs get() = app.getSharedPreferences(amber.getPreferenceName(), Context.MODE_PRIVATE)
    /**
     * Passes an encoded literal through the decoder; the result serves as a key or a value.
     */
    private fun hidden(s: String) = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(s)

    @Before
    fun pictureLoaderHasItsContext() {
        // Picasso.get() takes its context from PicassoProvider, so the provider must be set up
        // before any screen or adapter that loads images through Picasso is built.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
    }

    @Test
    fun sixStepWalkMovesOnFromTheFirstPageAndShowsEachStep() {
        // The step count has to be stored before buildActivity, because the activity reads it
        // while it is created; commit() writes it synchronously.
        prefs.edit().putString(amber.getSTEPCOUNT(), hidden("}{q|")).commit()
        val activity = Robolectric.buildActivity(Activity_HelpScreen::class.java).setup().get()
        val pager = activity.getViewPager()
        // Runs the tasks posted while the first page was built, including the move to the next
        // step, before the position is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Fragment_SetupAmber sends the pager on to the next step as soon as its page is built.
        assertEquals(1, pager.currentItem)

        // These four steps follow the first two pages, so step i sits at pager position i + 2:
        // Fragment_AuthSuccess at 2 and Fragment_AwaitingSignal at 5.
        val steps = listOf(Fragment_AuthSuccess::class.java, Fragment_AmberOnCar::class.java, Fragment_SetupDevice::class.java, Fragment_AwaitingSignal::class.java)
        for ((i, step) in steps.withIndex()) {
            pager.currentItem = i + 2
            // Setting currentItem only schedules the page; idling lets its fragment be created and
            // attached.
            shadowOf(Looper.getMainLooper()).idle()
            // first throws if no fragment of this class was added, which fails the test for a step
            // that was never built.
            val shown = activity.supportFragmentManager.fragments.first { step.isInstance(it) }
            // A non-null view shows that the step's onCreateView ran without failing.
            assertNotNull(shown.view)
        }
        // The loop last set position 5; this confirms that no step moved the pager on by itself.
        assertEquals(5, pager.currentItem)
    }

    @Test
    fun yearStepSavesTheTypedYearAndOpensTheModelStep() {
        // The extra is read in onCreate to choose which section opens; with this value the year
        // section is the one shown.
        val intent = Intent(app, Add_Qr_Info::class.java).putExtra(hidden("}{rxr"), hidden("}{ryy"))
        val activity = Robolectric.buildActivity(Add_Qr_Info::class.java, intent).setup().get()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.include_caryear).visibility)

        // Typing four digits is what enables the next button checked just below.
        activity.findViewById<EditText>(R.id.edt_year_search).setText("2019")
        val next = activity.findViewById<TextView>(R.id.txt_next_year)
        assertEquals(true, next.isEnabled)
        // Clicking saves the year and swaps the year section for the model section in the same
        // call, so no idle is needed before the checks.
        next.performClick()

        // The typed text is stored unchanged under SP_CAR_DUP_YEAR.
        assertEquals("2019", prefs.getString(amber.SP_CAR_DUP_YEAR, null))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.include_caryear).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.include_carmodel).visibility)
        // Let the model request (hidden address) end before the screen goes.
        repeat(3000) {
            // Each round first runs whatever the finished request posted to the main thread.
            shadowOf(Looper.getMainLooper()).idle()
            // Ends the test once no dialog is showing, whether none was ever shown or the latest
            // one was dismissed.
            if (org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing != true) return
            // Gives the background request time to progress; after 3000 rounds of 20 ms (about a
            // minute) the loop simply ends without failing.
            Thread.sleep(20)
        }
    }

    @Test
    fun tripRowShowsItsDriverEndPointAndStatistics() {
        // A plain FragmentActivity only supplies the context and the inflater for the adapter.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // A single trip whose keys and most values are hidden; only the driver name and end title
        // are readable so that they can be matched below.
        val trip = hashMapOf(hidden("}ypuz") to hidden("u\u007fw{"), hidden("uzq") to "{}",
            hidden("}{u|\u007f") to "Ravi", hidden("}yptr") to hidden("}z{"), hidden("}ypuy") to "Office",
            hidden("}ypu{") to hidden("}z{"))
        // The adapter receives the host, a fresh Fragment_Trips, the one-trip list and a hidden
        // fourth argument.
        val adapter = Tripsadapter(host, Fragment_Trips(), arrayListOf(trip), hidden("}z{"))
        // A null convertView makes the adapter inflate a new row; the FrameLayout parent gives it
        // layout params, and !! fails the test on a null row.
        val row = adapter.getView(0, null, FrameLayout(host))!!

        // For this trip the statistics block is shown and the alerts block is hidden.
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.llt_statics1).visibility)
        assertEquals(View.GONE, row.findViewById<View>(R.id.llt_alerts).visibility)
        // The driver label is the resource text, then a hidden separator, then the name from the
        // map.
        assertEquals(app.getString(R.string.str_Driver_Name) + hidden("t|") + "Ravi",
            row.findViewById<TextView>(R.id.txt_trips_driver_name).text.toString())
        // The end title is shown exactly as it was given in the map.
        assertEquals("Office", row.findViewById<TextView>(R.id.txt_trips_endtitle).text.toString())
    }
}
