/*
 * Exercises Activity_Selection and the adapters it uses. The tests cover the brand prefix filter
 * and item click, the brand step surviving a failed brand request, the trim filter, a mechanics
 * row, and the validation and saving of the year step. Filters publish their results
 * asynchronously, so each filter check polls with waitFor until the adapter count reaches the
 * expected number. A screen opened with an intent extra starts on the step that extra names.
 */
package com.torvenex.carinfo

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.telnenor.security.StringDecryptor
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.torvenex.R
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SelectionTest {

    @Before
    fun picasso() {
        // Android creates this provider at start-up; the screen's Picasso.get() fields need it.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
    }
    /**
     * Passes the literal through q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7 and returns
     * its result, for comparison with what the screen reads.
     */
    private fun hidden(s: String) = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(s)
    /**
     * Builds one brand row as a map of four entries keyed by StringDecryptor.decrypt results. The
     * row carries the given id and name, an empty third value, and a fixed fourth value.
     */
    private fun brand(id: String, name: String) = hashMapOf(
        StringDecryptor.decrypt("urv\u007f") to id, StringDecryptor.decrypt("urwx") to name,
        StringDecryptor.decrypt("urwy") to "", StringDecryptor.decrypt("urqz") to StringDecryptor.decrypt("uyr\u007f"))

    /**
     * Idles the main looper first and returns as soon as done() holds; otherwise it sleeps 20 ms.
     * After 3000 rounds, about a minute, it gives up silently.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun brandListNarrowsToTypedPrefixAndPicksFromWhatIsShown() {
        val selection = Robolectric.buildActivity(Activity_Selection::class.java).setup().get()
        val brands = arrayListOf(brand("1", "Alfa Romeo"), brand("2", "Audi"), brand("3", "BMW"), brand("4", "Seat"))
        // The adapter is set by hand on both the screen field and its ListView, so the test
        // controls the brand data without the brand request.
        selection.brandadapter = Brandadapter(selection, brands, selection)
        val list = selection.findViewById<ListView>(R.id.lst_brand)
        list.adapter = selection.brandadapter

        // Worked example: "a" keeps Alfa Romeo and Audi, whose names begin with A, so the match
        // ignores case. It drops BMW and also Seat, which contains an a but not at the start, so
        // the match is on the prefix.
        selection.findViewById<EditText>(R.id.edt_search_brand).setText("a")
        waitFor { selection.brandadapter.count == 2 }
        assertEquals(listOf("Alfa Romeo", "Audi"), (0 until 2).map { selection.brandadapter.getItem(it)[StringDecryptor.decrypt("urwx")] })

        // Clicking position 1 of the filtered list must store that row's name in brand_makename
        // and enable the next button.
        list.performItemClick(null, 1, 1)
        assertEquals("Audi", selection.brand_makename)
        assertTrue(selection.findViewById<TextView>(R.id.txt_next).isEnabled)

        selection.findViewById<EditText>(R.id.edt_search_brand).setText("")
        // Clearing the search must bring back all four rows.
        waitFor { selection.brandadapter.count == 4 }
        assertEquals(4, selection.brandadapter.count)
    }

    @Test
    fun typingABrandAfterTheBrandRequestFailedKeepsTheBrandStep() {
        // The car editor's brand row opens this screen on its brand step; its request fails here.
        val intent = Intent(RuntimeEnvironment.getApplication(), Activity_Selection::class.java)
            .putExtra(hidden("}{rxr"), hidden("}{ry{"))
        val selection = Robolectric.buildActivity(Activity_Selection::class.java, intent).setup().get()
        // The dialog of the failed brand request has to close first, so the typing happens after
        // the failure has been handled.
        waitFor { !ShadowDialog.getLatestDialog().isShowing }
        val search = selection.findViewById<EditText>(R.id.edt_search_brand)
        search.setText("Au")
        assertEquals("Au", search.text.toString())
        // The text stays as typed and the brand include stays visible, so typing after a failed
        // request neither clears the field nor leaves the brand step.
        assertEquals(View.VISIBLE, selection.findViewById<View>(R.id.include_carbrand).visibility)
    }

    @Test
    fun trimListNarrowsToTheTypedBeginningOfAShownTitle() {
        // Each trim row holds only its title, under the helper's key.
        val trims = arrayListOf(hashMapOf(hidden("urzy") to "Sport"), hashMapOf(hidden("urzy") to "Comfort"))
        val adapter = Trimadapter(RuntimeEnvironment.getApplication(), trims)
        // Worked example: lower-case "sp" keeps Sport and drops Comfort, so the trim filter
        // ignores case at the start of the title.
        adapter.filter.filter("sp")
        waitFor { adapter.count == 1 }
        assertEquals(listOf("Sport"), (0 until adapter.count).map { adapter.getItem(it)[hidden("urzy")] })
    }

    @Test
    fun aMechanicsRowShowsTheNameItIsGiven() {
        val row = hashMapOf(hidden("}xuxs") to hidden("u\u007fw{"), hidden("usz\u007f") to "Kerbside Motors")
        val app = RuntimeEnvironment.getApplication()
        // A null convertView makes the adapter inflate a new row for position 0.
        val view = Mechanicsadapter(app, arrayListOf(row)).getView(0, null, ListView(app))
        assertEquals("Kerbside Motors", view.findViewById<TextView>(R.id.txt_name_mechrow).text.toString())
    }

    @Test
    fun yearStepRefusesAnEmptyOrShortYearAndStoresAFullOne() {
        // The car editor's year row opens this screen on its year step.
        val intent = Intent(RuntimeEnvironment.getApplication(), Activity_Selection::class.java)
            .putExtra(hidden("}{rxr"), hidden("}{ryy"))
        val selection = Robolectric.buildActivity(Activity_Selection::class.java, intent).setup().get()
        val year = selection.findViewById<EditText>(R.id.edt_year_search)
        val next = selection.findViewById<TextView>(R.id.txt_next_year)
        val error = selection.findViewById<TextView>(R.id.error_txt_year_car)

        next.performClick()
        // An empty field shows the error with the enter-year message; only the ending of the error
        // text is checked.
        assertEquals(View.VISIBLE, error.visibility)
        assertTrue(error.text.endsWith(selection.getString(R.string.str_Please_Enter_Year)))
        year.setText("20")
        next.performClick()
        // Two digits are too short: the valid-year message replaces the previous one, and the year
        // step stays visible.
        assertTrue(error.text.endsWith(selection.getString(R.string.str_enter_valide_yr)))
        assertEquals(View.VISIBLE, selection.findViewById<View>(R.id.include_caryear).visibility)

        year.setText("2019")
        next.performClick()
        // Four digits pass. The error hides, the year is written under SP_CAR_DUP_YEAR, and the
        // screen moves on to the model step.
        assertEquals(View.GONE, error.visibility)
        val amber = AmberUtils()
        val prefs = selection.getSharedPreferences(amber.getPreferenceName(), Context.MODE_PRIVATE)
        assertEquals("2019", prefs.getString(amber.SP_CAR_DUP_YEAR, null))
        assertEquals(View.VISIBLE, selection.findViewById<View>(R.id.include_carmodel).visibility)
        // Let the model request (which fails here) end on this test's looper.
        waitFor { !ShadowDialog.getLatestDialog().isShowing }
    }
}
