/*
 * Handles a tap on one row of BeforeWeekAdapter. It clears the select flag on the previously
 * chosen entry in olderWeekHashmap, flags the tapped entry, passes it to ChartValue and asks the
 * adapter to redraw.
 */
package com.torvenex

import android.view.View
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

internal class BeforeWeekClickListener(private val adapter: StatisticsActivity.BeforeWeekAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(view: View?) {

        // Unflagging first keeps at most one entry marked selected. A SelectPos of -1 skips this
        // because nothing was chosen before.
        if (adapter.activity.SelectPos != -1) {
            StatisticsActivity.olderWeekHashmap.get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + adapter.Datevalue[adapter.activity.SelectPos].fulldate!!)!!.select = false
        }
        adapter.activity.SelectPos = position
        val data = StatisticsActivity.olderWeekHashmap.get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + adapter.Datevalue[position].fulldate!!)!!
        data.select = true
        adapter.activity.ChartValue(data)
        adapter.notifyDataSetChanged()
    }

}
