/*
 * Checks that the add link of the repair list starts Activity_AddRepair for a result and that the
 * overflow layout is left invisible.
 */
package com.torvenex.carinfo

import android.view.View
import com.torvenex.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RepairListTest {

    @Test
    fun addOpensTheRepairFormForAResult() {
        // The list rows themselves come from the repair-log request, whose URL is a hidden string.
        val list = Robolectric.buildActivity(Activity_RepairList::class.java).setup().get()
        list.findViewById<View>(R.id.txt_add_repairlog).performClick()
        val form = shadowOf(list).nextStartedActivityForResult
        assertEquals(Activity_AddRepair::class.java.name, form.intent.component!!.className)
        // The overflow is expected to be INVISIBLE, not GONE, straight after the add click.
        assertEquals(View.INVISIBLE, list.findViewById<View>(R.id.layout_overflow).visibility)
    }
}
