package com.torvenex.carinfo

import android.view.View
import android.widget.ExpandableListView
import android.widget.TextView
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.torvenex.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RepairListTest {
    private fun hidden(s: String) = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(s)

    @Test
    fun addOpensTheRepairFormAndLoadedRepairsAreListedByYear() {
        val list = Robolectric.buildActivity(Activity_RepairList::class.java).setup().get()
        list.findViewById<View>(R.id.txt_add_repairlog).performClick()
        assertEquals(Activity_AddRepair::class.java.name, shadowOf(list).nextStartedActivityForResult.intent.component!!.className)

        // Rows as the repair-log load stores them: a year group and its repairs.
        list.listDataHeader.add(hashMapOf(hidden("urr~") to "2024"))
        list.listChildData["2024"] = arrayListOf(hashMapOf(hidden("}xz") to "12 Mar", hidden("}xt{z") to "2024-03-12 08:15",
            hidden("}{{|\u007f") to "180", hidden("urv|") to "", hidden("}}t") to "R-1"))
        val expList = list.findViewById<ExpandableListView>(R.id.explist_repairlist)
        list.listAdapter = list.ExpandableListAdapter(list, list.listDataHeader, list.listChildData)
        expList.setAdapter(list.listAdapter)

        val group = list.listAdapter.getGroupView(0, true, null, expList)
        assertEquals("2024", group.findViewById<TextView>(R.id.txt_year_rprgrp).text.toString())
        val row = list.listAdapter.getChildView(0, 0, true, null, expList)
        assertTrue(row.findViewById<TextView>(R.id.txt_date_rpritm).text.startsWith("12 Mar"))
        assertTrue(row.findViewById<TextView>(R.id.txt_amoutnt_rpritm).text.endsWith("180"))
        assertEquals(View.INVISIBLE, row.findViewById<View>(R.id.img_close).visibility)

        list.listAdapter.deleteStatus = true
        val deleting = list.listAdapter.getChildView(0, 0, true, null, expList)
        assertEquals(View.VISIBLE, deleting.findViewById<View>(R.id.img_close).visibility)
    }
}
