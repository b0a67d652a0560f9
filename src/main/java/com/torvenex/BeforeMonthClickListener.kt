/*
 * Handles a tap on one row of BeforeMonthAdapter. It clears the select flag on the previously
 * chosen entry in olderMonthHashmap, flags the tapped entry, passes it to ChartValue and asks the
 * adapter to redraw.
 */
package com.torvenex

import android.view.View
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

internal class BeforeMonthClickListener(private val adapter: StatisticsActivity.BeforeMonthAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(view: View?) {

        if (adapter.activity.SelectPos != -1) {
            StatisticsActivity.olderMonthHashmap.get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + adapter.Datevalue[adapter.activity.SelectPos].fulldate!!)!!.select = false
        }
        // SelectPos is stored on the activity, so the next tap can find and unflag this entry. The
        // key is a fixed prefix plus the row's fulldate.
        adapter.activity.SelectPos = position
        val data = StatisticsActivity.olderMonthHashmap.get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + adapter.Datevalue[position].fulldate!!)!!
        data.select = true
        adapter.activity.ChartValue(data)
        adapter.notifyDataSetChanged()
    }

}
