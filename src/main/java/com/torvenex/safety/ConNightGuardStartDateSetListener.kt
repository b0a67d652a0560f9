/*
 * Finishes the start selection begun by the start date click listener, which stores today's date
 * and time on the activity before it opens the date dialog. The picked date first limits the time
 * picker and then replaces the stored day, month and years. The time callback later reads those
 * updated fields to build startCalendar. flag_start becomes true once a date is picked, even if no
 * time is confirmed.
 */
package com.torvenex.safety

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.widget.DatePicker
import com.renrafen.utils.RangeTimePickerDialog
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Takes the start date, then asks for the start time; date and time go into startCalendar, and defaultEndCalendar becomes the
 * default end.
 */
internal class ConNightGuardStartDateSetListener(private val clickListener: ConNightGuardStartDateClickListener) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(
            view: DatePicker,
            year: Int,
            monthOfYear: Int,
            dayOfMonth: Int
    ) {
        // This callback runs only after the user confirms a time, and by then onDateSet has
        // already stored the picked date in day, month and years.
        val tpd = RangeTimePickerDialog(clickListener.activity, TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->
            clickListener.activity.tv_new_start_mins!!.text = clickListener.activity.mAmberUtils.Formatnumber(hourOfDay.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~s") + clickListener.activity.mAmberUtils.Formatnumber(minute.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            clickListener.activity.mHour = hourOfDay
            clickListener.activity.mMinute = minute
            // Calendar.set with year, month, day, hour and minute leaves the seconds and
            // milliseconds that startCalendar already held.
            clickListener.activity.startCalendar[clickListener.activity.years, clickListener.activity.month, clickListener.activity.day, clickListener.activity.mHour] = clickListener.activity.mMinute
            // The end time defaults to twelve hours after the chosen start
            val hrs12 = clickListener.activity.startCalendar.timeInMillis + 12 * 60 * 60 * 1000
            // defaultEndCalendar now holds the default end; for a 20:00 start it reads 08:00 the next day.
            clickListener.activity.defaultEndCalendar.timeInMillis = hrs12
            // The end date click listener uses this same pattern string to parse the start date,
            // so the label formats stay consistent.
            val dateFormatter = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|rt"))
            var hours = String.format(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}u}"), clickListener.activity.defaultEndCalendar[Calendar.HOUR_OF_DAY])
            val min = String.format(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}u}"), clickListener.activity.defaultEndCalendar[Calendar.MINUTE])
            val aTime = hours + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~s") + min
            // The end date comes from defaultEndCalendar, not the start date, so it rolls over: a
            // 20:00 start on the 10th shows the 11th.
            val date1 = dateFormatter.format(clickListener.activity.defaultEndCalendar.time)
            clickListener.activity.tv_new_end_hours!!.text = date1
            clickListener.activity.tv_end_mins!!.text = aTime
        }, clickListener.activity.mHour, clickListener.activity.mMinute, false)
        // Must run before day, month and years are overwritten below, since it compares the picked
        // date with the date stored when the picker opened.
        if (clickListener.activity.day == dayOfMonth && clickListener.activity.month == monthOfYear && clickListener.activity.years == year) {
            // A start on today's date cannot be earlier than the time stored when the date dialog
            // opened; other days get no minimum here.
            tpd.setMin(clickListener.activity.mHour, clickListener.activity.mMinute)
        }

        // show() returns at once, so the start label and stored date below are set while the time
        // dialog is still open.
        tpd.show()
        clickListener.activity.tv_new_start_hours!!.text = clickListener.activity.mAmberUtils.Formatnumber(dayOfMonth.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rr") + clickListener.activity.mAmberUtils.Formatnumber((monthOfYear + 1).toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rr") + clickListener.activity.mAmberUtils.Formatnumber(year.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        clickListener.activity.day = dayOfMonth
        clickListener.activity.month = monthOfYear
        clickListener.activity.years = year
        // Set once a date is picked, whether or not a time is confirmed afterwards.
        clickListener.activity.flag_start = true
    }
}
