/*
 * Handles the end date picked in the date dialog. It opens a time picker for the end time, and the
 * picked day, month and year go into the end date label. DatePicker gives months from zero, so one
 * is added before display. Here the date is shown only as text and is not stored on the activity.
 */
package com.torvenex.safety

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.widget.DatePicker
import com.renrafen.utils.RangeTimePickerDialog
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

internal class ConNightGuardEndDateSetListener(private val clickListener: ConNightGuardEndDateClickListener) : DatePickerDialog.OnDateSetListener {
    /**
     * The time dialog is opened first and the date label set after it, because show() returns at
     * once and the label is filled while the time dialog is still open.
     */
    override fun onDateSet(
            view: DatePicker,
            year: Int,
            monthOfYear: Int,
            dayOfMonth: Int
    ) {

        // The picker opens at defaultEndCalendar's hour and minute, copied into mHour1 and mMinute1 by the click
        // listener; the picked time only updates the end time label.
        RangeTimePickerDialog(clickListener.activity, TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->
            clickListener.activity.tv_end_mins!!.text = clickListener.activity.mAmberUtils.Formatnumber(hourOfDay.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~s") + clickListener.activity.mAmberUtils.Formatnumber(minute.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

        }, clickListener.activity.mHour1, clickListener.activity.mMinute1, false).show()

        // Each part passes through Formatnumber before joining; a picked 5 March arrives as
        // monthOfYear 2 and is shown with month 3.
        clickListener.activity.tv_new_end_hours!!.text = clickListener.activity.mAmberUtils.Formatnumber(dayOfMonth.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rr") + clickListener.activity.mAmberUtils.Formatnumber((monthOfYear + 1).toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rr") + clickListener.activity.mAmberUtils.Formatnumber(year.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
    }
}
