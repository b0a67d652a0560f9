/*
 * Handles a tap on one row of LastMonthAdapter. It clears the select flag on the previously chosen
 * entry in MonthHashmap, flags the tapped entry, passes it to ChartValue and asks the adapter to
 * redraw.
 */
package com.torvenex

import android.view.View
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

internal class LastMonthClickListener(private val adapter: StatisticsActivity.LastMonthAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(view: View?) {

        // A SelectPos of -1 means nothing was chosen yet. Otherwise the old row's entry is
        // unflagged, so only one stays selected.
        if (adapter.activity.SelectPos != -1) {
            StatisticsActivity.MonthHashmap.get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + adapter.Datevalue[adapter.activity.SelectPos].fulldate!!)!!.select = false
        }
        adapter.activity.SelectPos = position
        val data = StatisticsActivity.MonthHashmap.get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + adapter.Datevalue[position].fulldate!!)!!
        data.select = true
        adapter.activity.ChartValue(data)
        adapter.notifyDataSetChanged()
    }

}
