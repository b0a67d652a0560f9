package com.torvenex.carinfo

import android.os.Looper
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.telnenor.security.StringDecryptor
import com.torvenex.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SelectionTest {

    @Before
    fun picasso() {
        // Android creates this provider at start-up; the screen's Picasso.get() fields need it.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
    }
    private fun brand(id: String, name: String) = hashMapOf(
        StringDecryptor.decrypt("urv\u007f") to id, StringDecryptor.decrypt("urwx") to name,
        StringDecryptor.decrypt("urwy") to "", StringDecryptor.decrypt("urqz") to StringDecryptor.decrypt("uyr\u007f"))

    private fun waitFor(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun brandListNarrowsToTypedPrefixAndPicksFromWhatIsShown() {
        val selection = Robolectric.buildActivity(Activity_Selection::class.java).setup().get()
        val brands = arrayListOf(brand("1", "Alfa Romeo"), brand("2", "Audi"), brand("3", "BMW"), brand("4", "Seat"))
        selection.brandadapter = Brandadapter(selection, brands, selection)
        val list = selection.findViewById<ListView>(R.id.lst_brand)
        list.adapter = selection.brandadapter

        selection.findViewById<EditText>(R.id.edt_search_brand).setText("a")
        waitFor { selection.brandadapter.count == 2 }
        assertEquals(listOf("Alfa Romeo", "Audi"), (0 until 2).map { selection.brandadapter.getItem(it)[StringDecryptor.decrypt("urwx")] })

        list.performItemClick(null, 1, 1)
        assertEquals("Audi", selection.brand_makename)
        assertTrue(selection.findViewById<TextView>(R.id.txt_next).isEnabled)

        selection.findViewById<EditText>(R.id.edt_search_brand).setText("")
        waitFor { selection.brandadapter.count == 4 }
        assertEquals(4, selection.brandadapter.count)
    }
}
