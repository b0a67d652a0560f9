package com.torvenex.carinfo

import android.content.Context
import android.view.View
import android.widget.EditText
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CarEditTest {

    @Test
    fun typedDetailsGoToTheWorkingKeysAndBrandIsPickedFirst() {
        val amber = AmberUtils()
        val edit = Robolectric.buildActivity(Activity_CarEdit::class.java).setup().get()
        val prefs = edit.getSharedPreferences(amber.getPreferenceName(), Context.MODE_PRIVATE)

        edit.findViewById<EditText>(R.id.edt_car_name).setText("Family Van")
        edit.findViewById<EditText>(R.id.edt_caredit_plateno).setText(" KA01 AB 1234 ")
        assertEquals("Family Van", prefs.getString(amber.getSP_CAR_DUP_NAME(), null))
        assertEquals("KA01 AB 1234", prefs.getString(amber.getSP_CAR_DUP_PLATENO(), null))

        // The name filter drops an inserted chunk holding anything but letters, digits and spaces.
        edit.findViewById<EditText>(R.id.edt_car_name).append("-2")
        assertEquals("Family Van", prefs.getString(amber.getSP_CAR_DUP_NAME(), null))

        // With no brand stored yet, the year row opens the selection at the brand step.
        edit.findViewById<View>(R.id.llt_carinfo_year).performClick()
        val next = shadowOf(edit).nextStartedActivity
        assertEquals(Activity_Selection::class.java.name, next.component!!.className)
        assertEquals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{ry{"),
            next.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{rxr")))
    }
}
