/*
 * Lets the user pick a date range and saves it in shared preferences as a trip filter, then closes
 * the screen. onCreate sets up two calendars: a picker that shows a one-month window, moved by the
 * previous and next arrows, and a second calendar limited to the current time. The confirm button
 * reads its dates only from the second calendar. The start and end fields hold the picker's
 * current window; onCreate and both arrow handlers share them, and each handler rebuilds them
 * before calling init again. On confirm, the first and last selected dates are reformatted by
 * convertDate and written under keys supplied by AmberUtils.
 */
package com.torvenex.menu

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.applandeo.materialcalendarview.CalendarView
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.squareup.timessquare.CalendarPickerView
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.json.JSONArray

class SampleTimesScore : Activity() {
    /**
     * Month-window picker; it is re-initialised from start and end whenever the window moves.
     */
    private var calendar: CalendarPickerView? = null
    /**
     * Lower bound of the picker window; after setup and after the next arrow it is the first day
     * of a month.
     */
    var start: Calendar? = null
    /**
     * Always one month after start, because every path clones start and adds one month.
     */
    var end: Calendar? = null
    val mAmberUtils = AmberUtils()
    var date1: Date? = null
    var date2: Date? = null
    /**
     * Opened once in onCreate, before any listener can run, so the later non-null assertions hold.
     */
    var settings:SharedPreferences?=null
override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sample_calendar_picker)
        settings = getSharedPreferences(this!!.mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
        calendar = findViewById(R.id.calendar_view) as CalendarPickerView
        val nextYear = Calendar.getInstance()
        nextYear.add(Calendar.MONTH, 0)
        val calendarView = findViewById(R.id.calendarView) as CalendarView
        calendarView.setMaximumDate(nextYear)

        start = Calendar.getInstance()
        // Moves to the first day of the current month and keeps the time of day; for example, 17
        // March becomes 1 March.
        start!!.set(Calendar.DAY_OF_MONTH, nextYear.getActualMinimum(Calendar.DAY_OF_MONTH))

        // Cloning keeps end a separate object, so adding a month leaves start alone; the window
        // becomes 1 March to 1 April.
        end = start!!.clone() as Calendar
        end!!.add(Calendar.MONTH, 1)
        calendar!!.init(start!!.getTime(), end!!.getTime())
            .inMode(CalendarPickerView.SelectionMode.RANGE)
            .withHighlightedDate(Date())

        val tv_prev = findViewById(R.id.img_prev) as ImageView
        val tv_nnext = findViewById(R.id.img_next) as ImageView
        val button = findViewById(R.id.tv_custom_date) as TextView
        // The custom-date label is shrunk to 12 (TextView's default unit, sp) only when the stored
        // language value differs from the compared constant.
        if (settings!!.getString(mAmberUtils.getLANGUAGE(),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{ypu")) {
        } else {
            button.textSize=12.toFloat()
        }
        tv_prev.setOnClickListener {
            // Steps the window back a month; with start on 1 March, the window becomes 1 February
            // to 1 March.
            start = start!!.clone() as Calendar
            start!!.add(Calendar.MONTH, -1)

            end = start!!.clone() as Calendar
            end!!.add(Calendar.MONTH, 1)
            calendar!!.init(start!!.getTime(), end!!.getTime())
                .inMode(CalendarPickerView.SelectionMode.RANGE)
        }
        tv_nnext.setOnClickListener {
            // The new window begins where the old one ended; 1 March to 1 April becomes 1 April to
            // 1 May, and the day is reset to the month's first.
            start = end!!.clone() as Calendar

            start!!.set(Calendar.DAY_OF_MONTH, start!!.getActualMinimum(Calendar.DAY_OF_MONTH))

            end = start!!.clone() as Calendar
            end!!.add(Calendar.MONTH, 1)
            calendar!!.init(start!!.getTime(), end!!.getTime())
                .inMode(CalendarPickerView.SelectionMode.RANGE)
        }
        findViewById<View>(R.id.tv_cancel).setOnClickListener { finish() }
        findViewById<View>(R.id.getDate).setOnClickListener {
            // Wrapping the list in a JSONArray serves only to count the selected dates here.
            val dates: JSONArray = JSONArray(calendarView.selectedDates);
            if (dates.length() == 0) {
                Toast.makeText(this, resources.getString(R.string.str_validate_select_date), Toast.LENGTH_SHORT).show()
            } else {
                if (dates.length() == 1) {
                    Toast.makeText(this, resources.getString(R.string.str_select_last_date), Toast.LENGTH_SHORT).show()

                } else {
                    // never assigned; only written to the log
                    var loggedDate: String? = null
                    var startdates: String? = null
                    var enddates: String? = null
                    var calcount = 0
                    // Takes the first entry as the start and the last as the end, in the order the
                    // calendar returns them; at least two entries reach this loop.
                    for (cal in calendarView.selectedDates) {
                        if (calcount == 0) {
                            startdates = convertDate(cal!!.time.toString())
                            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zt}{"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zt}y")+startdates)
                        }
                        if(calcount == calendarView.selectedDates.size-1){
                            enddates = convertDate(cal!!.time.toString())
                            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zt}{"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zt}x")+enddates)

                        }

                        calcount = calcount + 1
                    }
                    // Stays null when convertDate could not parse the last selected date.
                    if (enddates == null) {
                        Toast.makeText(this, resources.getString(R.string.str_validate_select_date), Toast.LENGTH_SHORT).show()

                    } else {
                        // String concatenation turns a missing extra into the text "null" instead
                        // of throwing.
                        val imien = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zt}\u007f")+intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{t}"))
                        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zt}~"),imien)
                        val editor = settings!!.edit()
                        editor.putString(mAmberUtils.getSCORE_ALERTS_TRIPS_FILTER(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{~x"))
                        editor.putString(mAmberUtils.getSCORE_ALERTS_TRIPS_FILTER_STARTDATE(), startdates)
                        editor.putString(mAmberUtils.getSCORE_ALERTS_TRIPS_FILTER_ENDDATE(), enddates)
                        // commit writes synchronously, so the filter is stored before finish runs.
                        editor.commit()
                        // Parses the stored strings back with the same pattern convertDate formats
                        // with, but in the default locale.
                        val sdf = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|r}"))
                        try {
                            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xs|\u007f"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xs|~") + loggedDate + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xs|}") + enddates)
                            date1 = sdf.parse(startdates)
                            date2 = sdf.parse(enddates)
                        } catch (e: ParseException) {
                        }
                        finish()
                    }

                }

        } }
    }

    /**
     * Despite the parameter name, it receives Date.toString() text. It parses that text with a
     * fixed locale and input pattern, then formats the result with the output pattern. Any
     * exception returns null.
     */
    private fun convertDate(dateInMilliseconds: String): String? {
        return try {
            val locale = Locale(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{ypu"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zuyz"))
            val `in` = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zuyy"), locale)
            val intime = `in`.parse(dateInMilliseconds)
            val cal = Calendar.getInstance()
            cal.time = intime
            val out = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|r}"), locale)
            // Sets the formatter's calendar to the parsed instant, so the formatted result matches
            // formatting intime directly.
            out.calendar = cal
            out.format(cal.time)
        } catch (e: Exception) {
            null
        }
    }
    companion object {
        private const val TAG = "SampleTimesSquareActivity"
    }
}
