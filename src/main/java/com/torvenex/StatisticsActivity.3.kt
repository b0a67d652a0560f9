package com.torvenex

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class StatisticsActivity : Activity() {

    private lateinit var format_curdate: SimpleDateFormat
    //Date formatting variable
    private var deviceregister_calendar: Calendar? = null
    //Calendar instance for storing the minimum date
    private var last_6_month_calendar: Calendar? = null
    //Calendar instance for storing the maximum date
    internal var min_date: Date? = null
    //Date variable for storing the minimum date
    internal var max_date: Date? = null
    //Date variable for storing the maximum date

    internal val oldermonthnamelist = ArrayList<String>()
    /**
     * Index i in oldermonthnamelist and olderMonthNumberlist describes the same month.
     */
    internal val olderMonthNumberlist = ArrayList<String>()
    internal val olderYearlist = ArrayList<String>()


    /**
     * Last chosen month, 1-based, and its year.
     */
    private var OlderMonth: Int = 0
    private var OlderYear: Int = 0

    private var mCal: Calendar? = null
    /**
     * Index into olderYearlist of the year shown in the dialog.
     */
    internal var sel_pos: Int = 0

    private var chooseddatetxt: TextView?= null

    private var next_img: ImageView?= null
    private var pre_img: ImageView?= null

    lateinit var mAmberUtils: AmberUtils

    private fun newUIDialog() {
        val TAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy")
        val year = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        val context = this
        val dialog_form = Dialog(context)
        dialog_form.setContentView(R.layout.month_year_dialog)
        val lv = dialog_form.findViewById<View>(R.id.list) as ListView
        val pre_arrow = dialog_form.findViewById<View>(R.id.pre_Arrow) as ImageView
        val next_arrow = dialog_form.findViewById<View>(R.id.next_Arrow) as ImageView
        val year_value = dialog_form.findViewById<View>(R.id.year_value_txt) as TextView
        val monthList = ArrayList<monthdata>()
        val total_year_data = olderYearlist
        val size = total_year_data.size
        val no_of_month = oldermonthnamelist.size
        val no_of_year = total_year_data.size


        try {
            // Formatting and re-parsing through format_curdate keeps only the fields its pattern
            // carries. Both calendars must be set before the dialog opens, or the !! throws. On
            // ParseException, min_date, max_date and the year label keep their previous values.
            min_date = format_curdate.parse(format_curdate.format(deviceregister_calendar!!.time))
            max_date = format_curdate.parse(format_curdate.format(last_6_month_calendar!!.time))


            mAmberUtils.Logcats(TAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvts") + min_date + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvtr") + max_date)
            year_value.text = year + total_year_data[size - 1]

        } catch (pe: ParseException) {
        }


        // Months outside the available date range are tagged and cannot be selected
        monthList.clear()
        for (i in 0 until no_of_month) {
            val sct = monthdata()
            sct.name = oldermonthnamelist[i]
            sct.isTag = false


            // Date.getYear() counts from 1900 and getMonth() from 0. So a month index of 2
            // compares as month number 3. The prefix joined to the list entry must parse as an
            // integer, or toInt throws NumberFormatException.
            if (max_date!!.year + 1900 == (year + total_year_data[no_of_year - 1]).toInt()) {

                if (olderMonthNumberlist[i].toInt() > max_date!!.month + 1)
                    sct.isTag = true

            }


            if ((year + total_year_data[no_of_year - 1]).toInt() == min_date!!.year + 1900) {

                if (olderMonthNumberlist[i].toInt() < min_date!!.month + 1)
                    sct.isTag = true
            }


            monthList.add(sct)
        }

        val state_array = monthAdapter(context, monthList)

        mAmberUtils.Logcats(TAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvu{") + max_date!!.year + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvuz") + year_value.text.toString())
        mAmberUtils.Logcats(TAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvuy") + min_date!!.year + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvuz") + year_value.text.toString())

        // No later year than max_date's, and no earlier one than min_date's, can be reached from
        // the dialog.
        if (max_date!!.year + 1900 == Integer.parseInt(year_value.text.toString())) {
            next_arrow.isEnabled = false
            next_arrow.alpha = 0.5f

        } else {
            next_arrow.isEnabled = true
            next_arrow.alpha = 1.0f
        }

        if (min_date!!.year + 1900 == Integer.parseInt(year_value.text.toString())) {
            pre_arrow.isEnabled = false
            pre_arrow.alpha = 0.5f
        } else {
            pre_arrow.isEnabled = true
            pre_arrow.alpha = 1.0f
        }
        // Matches the dialog opening on the last entry of olderYearlist.
        sel_pos = total_year_data.size - 1
        val month_list_closure = monthList
        val length = no_of_month
        val adapter_closure = state_array
        next_arrow.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                mAmberUtils.Logcats(TAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypzy") + size + "\n" + sel_pos)
                sel_pos = sel_pos + 1
                if (size - 1 == sel_pos) {
                    next_arrow.isEnabled = false
                    next_arrow.alpha = 0.5f
                    year_value.text = year + total_year_data[sel_pos]
                } else {
                    pre_arrow.isEnabled = true
                    pre_arrow.alpha = 1.0f
                    next_arrow.isEnabled = true
                    next_arrow.alpha = 1.0f
                    year_value.text = year + total_year_data[sel_pos]
                    sel_pos = sel_pos + 1
                }

                // Going back stays enabled only while the shown year is after min_date's year.
                if (min_date!!.year + 1900 < Integer.parseInt(year_value.text.toString())) {
                    pre_arrow.isEnabled = true
                    pre_arrow.alpha = 1.0f
                } else {
                    pre_arrow.isEnabled = false
                    pre_arrow.alpha = 0.5f
                }

                // Refilled in place, not replaced, so the list object given to monthAdapter is the
                // one that changes. notifyDataSetChanged then redraws it.
                month_list_closure.clear()
                for (i in 0 until length) {
                    val month_names = monthdata()
                    month_names.name = oldermonthnamelist[i]
                    month_names.isTag = false
                    mAmberUtils.Logcats(TAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypzx") + olderMonthNumberlist[i].toInt() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sty") + (max_date!!.month + 1))

                    if (max_date!!.year + 1900 == (year + total_year_data[sel_pos]).toInt()) {
                        if (olderMonthNumberlist[i].toInt() > max_date!!.month + 1) {
                            month_names.isTag = true
                        }
                    }
                    mAmberUtils.Logcats(TAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypz\u007f") + olderMonthNumberlist[i].toInt() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{st\u007f") + (min_date!!.month + 1))
                    if ((year + total_year_data[sel_pos]).toInt() == min_date!!.year + 1900) {
                        if (olderMonthNumberlist[i].toInt() < min_date!!.month + 1) {
                            month_names.isTag = true

                        }
                    }
                    month_list_closure.add(month_names)

                }
                adapter_closure.notifyDataSetChanged()


            }
        })

        // Backward navigation is handled separately but updates the same list and adapter.
        pre_arrow.setOnClickListener(PreArrowClickListener(this, size, pre_arrow, next_arrow, year_value, monthList, no_of_month, state_array))
        lv.adapter = state_array
        lv.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(adapterView: AdapterView<*>, view: View, i: Int, l: Long) {


                // Tagged months fall outside the date range and ignore taps.
                if (monthList[i].isTag == false) {

                    OlderYear = Integer.parseInt(year_value.text.toString())
                    val mcal = java.util.Calendar.getInstance()
                            mcal.set(java.util.Calendar.YEAR,OlderYear)
                            // Calendar.MONTH is 0-based while olderMonthNumberlist holds 1-based
                            // numbers, hence the - 1.
                            mcal.set(java.util.Calendar.MONTH,olderMonthNumberlist[i].toInt()-1 )
                    // Pin the day to the month's last day, for example 29 for month 2 of a leap
                    // year. That same day count is passed to getOlder6MonthTask.
                    mcal.set(
                        java.util.Calendar.DAY_OF_MONTH,
                        mcal.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)
                    )
                    mCal = mcal.clone() as Calendar
                    // Indexing by the 0-based calendar month assumes entry k of
                    // olderMonthNumberlist and oldermonthnamelist holds month k + 1.
                    OlderMonth = olderMonthNumberlist[mCal!!.get(Calendar.MONTH)].toInt()
                    OlderYear = mCal!!.get(Calendar.YEAR)
                    chooseddatetxt!!.text = oldermonthnamelist[mCal!!.get(Calendar.MONTH)] + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + OlderYear

                    // The main screen's arrows follow the chosen month. Next is disabled at
                    // max_date's month, previous at min_date's month, and both are enabled in
                    // between.
                    if ((OlderMonth == max_date!!.month + 1 && OlderYear == max_date!!.year + 1900)) {

                        mAmberUtils.Logcats(TAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypyr") + OlderMonth + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w{{") + (max_date!!.month) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p|x") + OlderYear + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usw~") + (max_date!!.year + 1900))
                        next_img!!.isEnabled = false
                        next_img!!.alpha = 0.5f
                        pre_img!!.isEnabled = true
                        pre_img!!.alpha = 1.0f
                    } else if (OlderMonth == min_date!!.month + 1 && OlderYear == min_date!!.year + 1900) {

                        mAmberUtils.Logcats(TAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypz{") + OlderMonth + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w{{") + (min_date!!.month) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p|x") + OlderYear + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usw~") + (min_date!!.year + 1900))
                        pre_img!!.isEnabled = false
                        pre_img!!.alpha = 0.5f
                        next_img!!.isEnabled = true
                        next_img!!.alpha = 1.0f

                    } else {

                        mAmberUtils.Logcats(TAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypzz") + OlderMonth + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w{{") + (min_date!!.month) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p|x") + OlderYear + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usw~") + (min_date!!.year + 1900))
                        next_img!!.isEnabled = true
                        next_img!!.alpha = 1.0f
                        pre_img!!.isEnabled = true
                        pre_img!!.alpha = 1.0f

                    }
                    // ZeroValue runs before the task starts for the chosen month, year and last
                    // day.
                    dialog_form.dismiss()
                    ZeroValue()
                    getOlder6MonthTask(OlderMonth, OlderYear, mcal.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)).execute()

                }


            }
        }
        val window = dialog_form.window!!
        // Transparent window background so only the layout's own drawing shows.
        window.setBackgroundDrawableResource(android.R.color.transparent)
        dialog_form.show()

    }



    /**
     * One row of the month list. isTag true marks a month outside the allowed range.
     */
    inner class monthdata {
        var name: String? = null
        var isTag: Boolean = false
    }




}
