package com.torvenex

import android.app.Activity
import android.content.SharedPreferences
import android.view.View
import android.widget.TextView
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import java.util.Date

/**
 * Screen whose day, week and month tabs are each a label plus a view; reset highlights one tab and
 * greys out the other two.
 */
class StatisticsActivity : Activity() {
    private val mAmberUtils = AmberUtils()
    private var settings: SharedPreferences? = null
    private var txt_detaildashboard_day: TextView? = null
    private var txt_detaildashboard_weeks: TextView? = null
    private var txt_detaildashboard_months: TextView? = null
    private var dayview: View? = null
    private var weekview: View? = null
    private var monthview: View? = null

    /**
     * All three tags start at 0, and reset matches its argument against them by value.
     */
    companion object {
        private var DAYTAG: Int = 0
        private var WEEKTAG: Int = 0
        private var MONTHTAG: Int = 0
    }

    /**
     * True only when date equals from or equals to; a date strictly between them gives false.
     */
    private fun date_comparing2(
        date: Date,
        from: Date,
        to: Date
    ): Boolean {

        // The log line shows the months and both comparison results; Date.month counts from 0, so
        // January logs as 0.
        mAmberUtils.Logcats(
            q4etlbsnckoasn710k7l69ii7n
                .ic901dmpd6mavaekekqhjnmqm7("ussy"),
            q4etlbsnckoasn710k7l69ii7n
                .ic901dmpd6mavaekekqhjnmqm7("}yvys")
                .plus(date.month).plus(q4etlbsnckoasn710k7l69ii7n
                    .ic901dmpd6mavaekekqhjnmqm7("usw~"))
                .plus(from.month).plus(q4etlbsnckoasn710k7l69ii7n
                    .ic901dmpd6mavaekekqhjnmqm7("usw|"))
                .plus(to.month).plus(q4etlbsnckoasn710k7l69ii7n
                    .ic901dmpd6mavaekekqhjnmqm7("xysu"))
                .plus(from.compareTo(date)).plus(q4etlbsnckoasn710k7l69ii7n
                            .ic901dmpd6mavaekekqhjnmqm7("}{rxx"))
                .plus(date.compareTo(to))
        )
        // Date.compareTo yields only -1, 0 or 1, so the product stays in that set and cannot
        // overflow. It is 0 exactly when one factor is 0, meaning an exact millisecond match, so
        // the same day at another time does not count.
        return (from.compareTo(date)*date.compareTo(to)==0 )

    }

    /**
     * Inclusive range test that accepts the bounds in either order: true for from <= date <= to
     * and also for to <= date <= from.
     */
    private fun date_comparing(
        date: Date,
        from: Date,
        to: Date
    ): Boolean {
        mAmberUtils.Logcats(
            q4etlbsnckoasn710k7l69ii7n
                .ic901dmpd6mavaekekqhjnmqm7("ussy"),
            q4etlbsnckoasn710k7l69ii7n
                .ic901dmpd6mavaekekqhjnmqm7("}yvy}")
                .plus(date.month).plus(q4etlbsnckoasn710k7l69ii7n
                    .ic901dmpd6mavaekekqhjnmqm7("usw~"))
                .plus(from.month).plus(q4etlbsnckoasn710k7l69ii7n
                    .ic901dmpd6mavaekekqhjnmqm7("usw|"))
                .plus(to.month).plus(q4etlbsnckoasn710k7l69ii7n
                    .ic901dmpd6mavaekekqhjnmqm7("xysu"))
                .plus(from.compareTo(date)).plus(q4etlbsnckoasn710k7l69ii7n
                    .ic901dmpd6mavaekekqhjnmqm7("}{rxx"))
                .plus(date.compareTo(to)).plus(q4etlbsnckoasn710k7l69ii7n
                                .ic901dmpd6mavaekekqhjnmqm7("}yvy|"))
                .plus(from.compareTo(date)*date.compareTo(to))
        )
        // Worked example: from before date before to gives (-1)*(-1) = 1, so true. Date before
        // from gives 1*(-1) = -1, so false. Either bound equal gives 0, so true.
        return (from.compareTo(date)*date.compareTo(to)>=0 )

    }

    /**
     * Precondition: settings and all six views must be assigned first, since every access uses !!
     * and throws NullPointerException on null.
     */
    private fun reset(tag: Int) {

        // Branches are checked top to bottom and only the first one equal to tag runs.
        when (tag) {
            DAYTAG -> {
                // Only the DAYTAG branch writes a log line; the week and month branches do not.
                mAmberUtils.Logcats(
                    q4etlbsnckoasn710k7l69ii7n
                        .ic901dmpd6mavaekekqhjnmqm7
                        ("ussy"),
                    q4etlbsnckoasn710k7l69ii7n
                        .ic901dmpd6mavaekekqhjnmqm7
                        ("}yvux")
                )

                // getString falls back to the default when the theme key is absent; the !! still
                // throws if the result is null.
                when (settings!!.getString(mAmberUtils.getTHEME_POSITION(),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!) {
                    // Each theme string picks one colour that goes on both the label text and its
                    // indicator view, so the two always match.
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")-> {
                        txt_detaildashboard_day!!.setTextColor(resources
                            .getColor(R.color.blk_dash_ic_select_color))
                        dayview!!.setBackgroundColor(resources
                            .getColor(R.color.blk_dash_ic_select_color))
                    }
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")-> {
                        txt_detaildashboard_day!!.setTextColor(resources
                            .getColor(R.color.green_dash_ic_select_color))
                        dayview!!.setBackgroundColor(resources
                            .getColor(R.color.green_dash_ic_select_color))
                    }
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")-> {
                        txt_detaildashboard_day!!.setTextColor(resources
                            .getColor(R.color.pnk_dash_ic_select_color))
                        dayview!!.setBackgroundColor(resources
                            .getColor(R.color.pnk_dash_ic_select_color))
                    }
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")-> {
                        txt_detaildashboard_day!!.setTextColor(resources
                            .getColor(R.color.org_dash_ic_select_color))
                        dayview!!.setBackgroundColor(resources
                            .getColor(R.color.org_dash_ic_select_color))
                    }
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u")-> {
                        txt_detaildashboard_day!!.setTextColor(resources
                            .getColor(R.color.blu_dash_ic_select_color))
                        dayview!!.setBackgroundColor(resources
                            .getColor(R.color.blu_dash_ic_select_color))
                    }
                    else-> {
                        // A theme value that matches none of the five strings, including the
                        // default, gets statistics_blue_color.
                        txt_detaildashboard_day!!.setTextColor(resources
                            .getColor(R.color.statistics_blue_color))
                        dayview!!.setBackgroundColor(resources
                            .getColor(R.color.statistics_blue_color))
                    }
                }

                // The two unselected tabs always get rounded_container_bg text and a transparent
                // indicator whatever the theme, so they clear any earlier highlight.
                txt_detaildashboard_weeks!!.setTextColor(resources
                    .getColor(R.color.rounded_container_bg))
                weekview!!.setBackgroundColor(resources
                    .getColor(android.R.color.transparent))
                txt_detaildashboard_months!!.setTextColor(resources
                    .getColor(R.color.rounded_container_bg))
                monthview!!.setBackgroundColor(resources
                    .getColor(android.R.color.transparent))
            }
            // Same pattern as the day branch, with the week tab highlighted and day and month
            // cleared.
            WEEKTAG -> {
                when (settings!!.getString(mAmberUtils.getTHEME_POSITION(),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!) {
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|") -> {
                        txt_detaildashboard_weeks!!.setTextColor(resources
                            .getColor(R.color.blk_dash_ic_select_color))
                        weekview!!.setBackgroundColor(resources
                            .getColor(R.color.blk_dash_ic_select_color))
                    }
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f") -> {
                        txt_detaildashboard_weeks!!.setTextColor(resources
                            .getColor(R.color.green_dash_ic_select_color))
                        weekview!!.setBackgroundColor(resources
                            .getColor(R.color.green_dash_ic_select_color))
                    }
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{") -> {
                        txt_detaildashboard_weeks!!.setTextColor(resources
                            .getColor(R.color.pnk_dash_ic_select_color))
                        weekview!!.setBackgroundColor(resources
                            .getColor(R.color.pnk_dash_ic_select_color))
                    }
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz") -> {
                        txt_detaildashboard_weeks!!.setTextColor(resources
                            .getColor(R.color.org_dash_ic_select_color))
                        weekview!!.setBackgroundColor(resources
                            .getColor(R.color.org_dash_ic_select_color))
                    }
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u") -> {
                        txt_detaildashboard_weeks!!.setTextColor(resources
                            .getColor(R.color.blu_dash_ic_select_color))
                        weekview!!.setBackgroundColor(resources
                            .getColor(R.color.blu_dash_ic_select_color))
                    }
                    else-> {
                        txt_detaildashboard_weeks!!.setTextColor(resources
                            .getColor(R.color.statistics_blue_color))
                        weekview!!.setBackgroundColor(resources
                            .getColor(R.color.statistics_blue_color))
                    }
                }
                txt_detaildashboard_day!!.setTextColor(resources
                    .getColor(R.color.rounded_container_bg))
                dayview!!.setBackgroundColor(resources
                    .getColor(android.R.color.transparent))
                txt_detaildashboard_months!!.setTextColor(resources
                    .getColor(R.color.rounded_container_bg))
                monthview!!.setBackgroundColor(resources
                    .getColor(android.R.color.transparent))
            }
            // Same pattern as the day branch, with the month tab highlighted and week and day
            // cleared.
            MONTHTAG -> {
                when (settings!!.getString(mAmberUtils.getTHEME_POSITION(),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!) {
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|") -> {
                        txt_detaildashboard_months!!.setTextColor(resources
                            .getColor(R.color.blk_dash_ic_select_color))
                        monthview!!.setBackgroundColor(resources
                            .getColor(R.color.blk_dash_ic_select_color))
                    }
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f") -> {
                        txt_detaildashboard_months!!.setTextColor(resources
                            .getColor(R.color.green_dash_ic_select_color))
                        monthview!!.setBackgroundColor(resources
                            .getColor(R.color.green_dash_ic_select_color))
                    }
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{") -> {
                        txt_detaildashboard_months!!.setTextColor(resources
                            .getColor(R.color.pnk_dash_ic_select_color))
                        monthview!!.setBackgroundColor(resources
                            .getColor(R.color.pnk_dash_ic_select_color))
                    }
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz") -> {
                        txt_detaildashboard_months!!.setTextColor(resources
                            .getColor(R.color.org_dash_ic_select_color))
                        monthview!!.setBackgroundColor(resources
                            .getColor(R.color.org_dash_ic_select_color))
                    }
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u") -> {
                        txt_detaildashboard_months!!.setTextColor(resources
                            .getColor(R.color.blu_dash_ic_select_color))
                        monthview!!.setBackgroundColor(resources
                            .getColor(R.color.blu_dash_ic_select_color))
                    }
                    else-> {

                        txt_detaildashboard_months!!.setTextColor(resources
                            .getColor(R.color.statistics_blue_color))
                        monthview!!.setBackgroundColor(resources
                            .getColor(R.color.statistics_blue_color))
                    }
                }
                txt_detaildashboard_weeks!!.setTextColor(resources
                    .getColor(R.color.rounded_container_bg))
                weekview!!.setBackgroundColor(resources
                    .getColor(android.R.color.transparent))
                txt_detaildashboard_day!!.setTextColor(resources
                    .getColor(R.color.rounded_container_bg))
                dayview!!.setBackgroundColor(resources
                    .getColor(android.R.color.transparent))
            }
        }
    }

}
