/*
 * Checks the language screen end to end: selecting radioButton2 and tapping save stores a language
 * value in the preference file. It then restarts MainActivity with FLAG_ACTIVITY_CLEAR_TASK and
 * finishes the language screen.
 */
package com.torvenex.menu

import android.content.Context
import android.content.Intent
import android.widget.RadioButton
import com.telnenor.security.StringDecryptor
import com.torvenex.MainActivity
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LanguageTest {
    private val amber = AmberUtils()
    /**
     * A getter, so it always opens the file of the application belonging to the current test.
     */
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences(amber.getPreferenceName(), Context.MODE_PRIVATE)

    @Test
    fun choosingRussianStoresItAndRestartsTheMainScreen() {
        val activity = Robolectric.buildActivity(Activity_Language::class.java).setup().get()

        // performClick selects the radio button just as a tap would, before save reads the
        // selection.
        activity.findViewById<RadioButton>(R.id.radioButton2).performClick()
        activity.findViewById<android.view.View>(R.id.txt_save_language).performClick()

        // The stored value is the decrypted form of the literal, not the literal itself.
        assertEquals(StringDecryptor.decrypt("{\u007fry"), prefs.getString(amber.getLANGUAGE(), null))
        // nextStartedActivity removes and returns the oldest intent the application started, here
        // the restart of the main screen.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // Tests a single bit: the AND result is non-zero only if CLEAR_TASK is among the intent's
        // flags.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(activity.isFinishing)
    }
}
