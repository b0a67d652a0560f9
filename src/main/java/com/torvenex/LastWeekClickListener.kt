/*
 * Handles a tap on one row of LastWeekAdapter. It clears the select flag on the previously chosen
 * entry in WeekHashmap, flags the tapped entry, passes it to ChartValue and asks the adapter to
 * redraw.
 */
package com.torvenex

import android.view.View
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

internal class LastWeekClickListener(private val adapter: StatisticsActivity.LastWeekAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(view: View?) {

        if (adapter.activity.SelectPos != -1) {
            StatisticsActivity.WeekHashmap.get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + adapter.Datevalue[adapter.activity.SelectPos].fulldate!!)!!.select = false
        }
        adapter.activity.SelectPos = position
        val data = StatisticsActivity.WeekHashmap.get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + adapter.Datevalue[position].fulldate!!)!!
        data.select = true
        adapter.activity.ChartValue(data)
        // The redraw runs after both flags change, so the old and new rows both show their updated
        // state.
        adapter.notifyDataSetChanged()
    }

}
