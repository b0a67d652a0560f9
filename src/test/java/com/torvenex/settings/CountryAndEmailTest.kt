/*
 * Checks two profile settings flows: picking a country from the spinner, and updating the primary
 * email. Values the screens compare against are produced at run time through hidden. settle pumps
 * the main looper until the outcome of a background request has been posted back.
 */
package com.torvenex.settings

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.torvenex.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CountryAndEmailTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Each literal is turned into the value the tests compare or pass as an extra; the literals
     * themselves are never used directly.
     */
    private fun hidden(s: String) = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(s)

    /** Runs the main looper until a background task's result has been posted back. */
    private fun settle(done: () -> Boolean) {
        // Up to 3000 rounds of 20 ms, about a minute, returning as soon as done() holds. The check
        // runs after idling, so a result posted during the last sleep is still seen.
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun choosingTheHandTypedCountryShowsItsField() {
        val activity = Robolectric.buildActivity(ProfileSettings::class.java).setup().get()
        val countries = activity.findViewById<Spinner>(R.id.dropdown_country)
        // The adapter is replaced with two rows, so position 1 is the hand-typed country entry.
        countries.adapter = ArrayAdapter(activity, android.R.layout.simple_spinner_item, listOf("Kenya", hidden("}zs\u007f~")))
        // The listener is built from the activity's own GetSettingsTask instance, so it acts on
        // this activity's views.
        val listener: AdapterView.OnItemSelectedListener = CountryChangeListener(activity.GetSettingsTask())

        // The spinner reports its first selection, then the user's; neither comes with a row view.
        listener.onItemSelected(countries, null, 0, 0)
        // setSelection does not call this hand-made listener, so onItemSelected is invoked
        // directly after it.
        countries.setSelection(1)
        listener.onItemSelected(countries, null, 1, 1)

        val field = activity.findViewById<EditText>(R.id.edt_id_home_country)
        assertEquals(View.VISIBLE, field.visibility)
        assertEquals(hidden("}zs\u007fs"), field.hint.toString())
    }

    @Test
    fun aFailedPrimaryEmailUpdateSaysWhy() {
        val intent = Intent(app, ChangeEmail::class.java)
            .putExtra(hidden("}ytz~"), hidden("x}uz")).putExtra(hidden("~|qt"), "ann@example.com")
        val activity = Robolectric.buildActivity(ChangeEmail::class.java, intent).setup().get()
        activity.findViewById<EditText>(R.id.edt_change_name).setText("ann.lee@example.com")
        activity.findViewById<TextView>(R.id.tv_update).performClick()

        // The update address is hidden, so the request fails; the toast must say something.
        val loading = ShadowDialog.getLatestDialog()
        settle { !loading.isShowing }
        assertFalse(loading.isShowing)
        assertFalse(ShadowToast.getTextOfLatestToast().isNullOrBlank())
        assertFalse(activity.isFinishing)
    }
}
