/*
 * Handles a tap on one row of BeforeDayAdapter. It clears the select flag on the previously chosen
 * entry in olderDayHashmap, flags the tapped entry, passes it to ChartValue and asks the adapter
 * to redraw.
 */
package com.torvenex

import android.view.View
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

internal class BeforeDayClickListener(private val adapter: StatisticsActivity.BeforeDayAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(view: View?) {

        // A SelectPos of -1 means no row is chosen yet, so there is no old flag to clear. Each
        // fulldate must have a map entry, or the !! throws.
        if (adapter.activity.SelectPos != -1) {
            StatisticsActivity.olderDayHashmap.get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + adapter.Datevalue[adapter.activity.SelectPos].fulldate!!)!!.select = false
        }
        adapter.activity.SelectPos = position
        val data = StatisticsActivity.olderDayHashmap.get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + adapter.Datevalue[position].fulldate!!)!!
        data.select = true
        adapter.activity.ChartValue(data)
        adapter.notifyDataSetChanged()
    }

}
