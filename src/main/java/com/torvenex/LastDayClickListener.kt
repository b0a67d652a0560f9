/*
 * Handles a tap on one row of LastDayAdapter. It clears the select flag on the previously chosen
 * entry in DayHashmap, flags the tapped entry, passes it to ChartValue and asks the adapter to
 * redraw.
 */
package com.torvenex

import android.view.View
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

internal class LastDayClickListener(private val adapter: StatisticsActivity.LastDayAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(view: View?) {

        if (adapter.activity.SelectPos != -1) {
            StatisticsActivity.DayHashmap.get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + adapter.Datevalue[adapter.activity.SelectPos].fulldate!!)!!.select = false
        }
        adapter.activity.SelectPos = position
        // The lookup key is a fixed prefix plus fulldate. If no entry exists for it, the !!
        // throws.
        val data = StatisticsActivity.DayHashmap.get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + adapter.Datevalue[position].fulldate!!)!!
        data.select = true
        adapter.activity.ChartValue(data)
        adapter.notifyDataSetChanged()
    }

}
