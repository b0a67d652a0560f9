/*
 * Handles a date picked in the fuel entry date picker. It logs mYear, years and the picked year,
 * and opens a time picker. It then writes the picked date to txtExpenseDate1 and fuelDate. Later,
 * when the user sets a time, the time picker's callback fills txt_expense_time, fuelTime, mHour
 * and mMinute.
 */
package com.torvenex.dashboard

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.widget.DatePicker
import android.widget.TimePicker

import com.renrafen.utils.RangeTimePickerDialog
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

internal class FuelDateSetListener(private val clickListener: FuelDateClickListener) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(datePicker: DatePicker?, year: Int, month: Int, day: Int) {
        val activity = clickListener.activity
        val mAmberUtils = activity.mAmberUtils
        mAmberUtils.Logcats(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{\u007fy") +
                    activity.mYear + " " + activity.years + " " + year
        )
        val timepickerdialog = RangeTimePickerDialog(
            activity,
            object : TimePickerDialog.OnTimeSetListener {
                // This runs only after the user sets a time, after onDateSet has returned, so the
                // date fields are already written.
                override fun onTimeSet(timePicker: TimePicker?, hour: Int, min: Int) {
                    val formatSuffix = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                    val timeSeparator = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~s")
                    activity.txt_expense_time!!.text =
                        activity.mAmberUtils.Formatnumber(hour.toString() + formatSuffix) + timeSeparator +
                                activity.mAmberUtils.Formatnumber(min.toString() + formatSuffix)
                    activity.fuelTime = activity.mAmberUtils.Formatnumber(hour.toString() + formatSuffix) +
                            timeSeparator + activity.mAmberUtils.Formatnumber(min.toString() + formatSuffix) +
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wt~")
                    // The chosen time is stored so the next time picker starts there and uses it
                    // as its minimum on a matching date.
                    activity.mHour = hour
                    activity.mMinute = min
                }
            },
            activity.mHour,
            activity.mMinute,
            true
        )
        // The day, month and year are compared with activity.day, month and years. When they match,
        // the earliest selectable time is mHour:mMinute.
        if (activity.day == day && activity.month == month && activity.years == year) {
            timepickerdialog.setMin(activity.mHour, activity.mMinute)
        }
        timepickerdialog.show()
        val formatSuffix = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        val dateSeparator = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~yuy")
        // The shown text runs day, month, year while fuelDate runs year, month, day. DatePicker
        // months start at zero, hence month + 1: a picked March arrives as 2 and is written as 3.
        activity.txtExpenseDate1!!.text =
            mAmberUtils.Formatnumber(day.toString() + formatSuffix) + dateSeparator + mAmberUtils.Formatnumber(
                (month + 1).toString() + formatSuffix
            ) + dateSeparator + mAmberUtils.Formatnumber(year.toString() + formatSuffix)
        activity.fuelDate = mAmberUtils.Formatnumber(year.toString() + formatSuffix) +
                dateSeparator + mAmberUtils.Formatnumber((month + 1).toString() + formatSuffix) +
                dateSeparator + mAmberUtils.Formatnumber(day.toString() + formatSuffix)
        // These are overwritten only after the setMin check, which has to compare against their
        // earlier values.
        activity.day = day
        activity.month = month
        activity.years = year
    }
}
