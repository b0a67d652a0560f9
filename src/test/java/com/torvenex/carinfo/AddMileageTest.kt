/*
 * Robolectric test of Activity_AddMileage. It seeds three car figures into the app's preferences,
 * builds the screen and checks the figures show in disabled fields. It then clicks the save button
 * twice: to edit and to save. Finally it waits for the error toast that the failed save request
 * produces.
 */
package com.torvenex.carinfo

import android.content.Context
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AddMileageTest {

    @Test
    fun savedFiguresAreShownAndEditToggledBackOnSave() {
        val amber = AmberUtils()
        // commit() writes synchronously, so the figures are stored before the activity reads them
        // during setup().
        RuntimeEnvironment.getApplication().getSharedPreferences(amber.getPreferenceName(), Context.MODE_PRIVATE).edit()
            .putString(amber.getSP_CAR_MILEAGE(), "14.5")
            .putString(amber.getSP_CAR_FUELCOST(), "1.79")
            .putString(amber.getSP_CAR_ODAMETER(), "40210")
            .commit()
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences(amber.getPreferenceName(), Context.MODE_PRIVATE)
        // setup() drives the activity through create, start and resume, so the fields are already
        // filled when the assertions run.
        val screen = Robolectric.buildActivity(Activity_AddMileage::class.java).setup().get()
        val mileage = screen.findViewById<EditText>(R.id.edt_mileage)
        val button = screen.findViewById<TextView>(R.id.txt_expense_save)
        // Each field shows what is stored under its key (the stand-in keys may coincide).
        assertEquals(prefs.getString(amber.getSP_CAR_MILEAGE(), null), mileage.text.toString())
        assertEquals(prefs.getString(amber.getSP_CAR_FUELCOST(), null), screen.findViewById<EditText>(R.id.edt_price).text.toString())
        assertEquals(prefs.getString(amber.getSP_CAR_ODAMETER(), null), screen.findViewById<EditText>(R.id.edt_odameter).text.toString())
        assertFalse(mileage.isEnabled)

        // The first click unlocks the fields and relabels the button as save.
        button.performClick()
        assertTrue(mileage.isEnabled)
        assertEquals(screen.getString(R.string.save), button.text.toString())
        mileage.setText("15.2")

        // The second click locks the fields again and restores the Edit label.
        button.performClick()
        assertFalse(mileage.isEnabled)
        assertEquals(screen.getString(R.string.str_Edit), button.text.toString())
        // The save request cannot reach its server here, so the typed figure stays in the field.
        assertEquals("15.2", mileage.text.toString())
        // Idles the main looper and sleeps 20 ms per round, for up to 3000 rounds, stopping the
        // work once any toast has shown, because the failure toast is posted after background
        // work.
        repeat(3000) { if (ShadowToast.shownToastCount() == 0) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertEquals(screen.getString(R.string.tst_errorMessage), ShadowToast.getTextOfLatestToast())
    }
}
