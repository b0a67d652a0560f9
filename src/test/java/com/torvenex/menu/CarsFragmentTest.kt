package com.torvenex.menu

import android.content.Context
import android.widget.TextView
import com.telnenor.security.StringDecryptor
import com.torvenex.MainActivity
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CarsFragmentTest {
    private val amber = AmberUtils()

    @Test
    fun theInfoTabShowsTheStoredVehicle() {
        RuntimeEnvironment.getApplication().getSharedPreferences(amber.getPreferenceName(), Context.MODE_PRIVATE).edit()
            .putString(amber.SP_CAR_NAME, "Civic").putString(amber.CARNAME, "Civic")
            .putString(amber.SP_CAR_BRAND, "Honda").putString(amber.SP_CAR_YEAR, "2019")
            .putBoolean(amber.HELP4, true).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = Fragment_Cars()

        main.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()

        val view = fragment.requireView()
        assertEquals("Civic", view.findViewById<TextView>(R.id.txt_car_name).text.toString())
        assertEquals("Honda" + StringDecryptor.decrypt("{") + "2019", view.findViewById<TextView>(R.id.txt_car_value).text.toString())
    }
}
