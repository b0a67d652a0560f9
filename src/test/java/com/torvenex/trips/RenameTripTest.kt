package com.torvenex.trips

import android.content.Intent
import android.widget.EditText
import android.widget.HeaderViewListAdapter
import android.widget.ListView
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.torvenex.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RenameTripTest {

    @Test
    fun headerPicksFillTheNameAndSaveTakesIt() {
        val intent = Intent(RuntimeEnvironment.getApplication(), Activity_RenameTrip::class.java)
            .putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq}\u007f"), "Trip to the lake")
            .putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}}t"), "T-42")
            .putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq}}"), 3)
        val rename = Robolectric.buildActivity(Activity_RenameTrip::class.java, intent).setup().get()
        val name = rename.findViewById<EditText>(R.id.edt_name_trips_rename)
        assertEquals("Trip to the lake", name.text.toString())
        assertEquals(3, rename.position)

        val list = rename.findViewById<ListView>(R.id.lst_trips_rename)
        val header = (list.adapter as HeaderViewListAdapter).getView(0, null, list)
        header.findViewById<android.view.View>(R.id.tv_office_renamehdr).performClick()
        assertEquals(rename.getString(R.string.str_Office1), name.text.toString())
        header.findViewById<android.view.View>(R.id.tv_home_renamehdr).performClick()
        assertEquals(rename.getString(R.string.str_Home1), name.text.toString())

        rename.findViewById<android.view.View>(R.id.tv_save_trips_rename).performClick()
        assertEquals(rename.getString(R.string.str_Home1), rename.tripnewname)
    }
}
