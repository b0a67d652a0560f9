/*
 * Steps the month picker back one year. It decrements the activity's sel_pos, updates the back and
 * next arrows and the year label, and rebuilds mList with one entry per month. A month is tagged
 * when it lies after max_date or before min_date in the shown year. The adapter is notified last,
 * so it sees the finished list. yyLength is only logged.
 */
package com.torvenex

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import java.util.ArrayList

internal class NewUIDialogClickListener(private val activity: StatisticsActivity, private val yyLength: Int, private val pre: ImageView, private val nexxt: ImageView, private val yyValue: TextView, private val mList: ArrayList<StatisticsActivity.monthdata>, private val mmLength: Int, private val adapter: StatisticsActivity.monthAdapter) : View.OnClickListener {
    override fun onClick(view: View?) {
        val pos = yyLength
        activity.mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{st{") + pos + "\n" + activity.sel_pos)

        // sel_pos indexes olderYearlist. At -1 there is no earlier year, so the back arrow is
        // dimmed and the method returns before touching the label or list.
        activity.sel_pos--
        if (activity.sel_pos == -1) {
            pre.isEnabled = false
            pre.alpha = 0.5f
            return
        } else if (activity.sel_pos == 0) {
            pre.isEnabled = false
            pre.alpha = 0.5f
        } else {
            pre.isEnabled = true
            pre.alpha = 1f
            nexxt.isEnabled = true
            nexxt.alpha = 1f
        }
        yyValue.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + activity.olderYearlist.get(activity.sel_pos))
        // max_date's year gets 1900 added before it is compared with the label's number. Next
        // stays enabled only while the shown year is earlier than that.
        if (activity.max_date!!.year + 1900 > Integer.parseInt(yyValue.getText().toString())) {
            nexxt.isEnabled = true
            nexxt.alpha = 1f
        } else {
            nexxt.isEnabled = false
            nexxt.alpha = 0.5f
        }

        mList.clear()
        // Names and numbers are paired by index. Only the first mmLength entries of
        // oldermonthnamelist and olderMonthNumberlist are read.
        for (i in 0 until mmLength) {
            val monthdata = activity.monthdata()
            monthdata.name = activity.oldermonthnamelist.get(i)
            monthdata.isTag = false
            activity.mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{stz") + Integer.parseInt(activity.olderMonthNumberlist.get(i)) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sty") + (activity.max_date!!.month + 1))
            // In max_date's year, months past max_date.month + 1 are tagged. For example, if that
            // sum is 6, months 7 to 12 get isTag true.
            if (activity.max_date!!.year + 1900 == Integer.parseInt(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + activity.olderYearlist.get(activity.sel_pos))) {
                if (Integer.parseInt(activity.olderMonthNumberlist.get(i)) > activity.max_date!!.month + 1) {

                    monthdata.isTag = true
                }
            }
            activity.mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{stx") + Integer.parseInt(activity.olderMonthNumberlist.get(i)) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{st\u007f") + (activity.min_date!!.month + 1))
            // Likewise, in min_date's year, months before min_date.month + 1 are tagged. When both
            // dates fall in the shown year, both checks apply.
            if (Integer.parseInt(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + activity.olderYearlist.get(activity.sel_pos)) == activity.min_date!!.year + 1900) {
                if (Integer.parseInt(activity.olderMonthNumberlist.get(i)) < activity.min_date!!.month + 1) {
                    monthdata.isTag = true
                }
            }
            mList.add(monthdata)
        }

        // Tells the adapter its data changed once the whole list is rebuilt.
        adapter.notifyDataSetChanged()
    }

}
