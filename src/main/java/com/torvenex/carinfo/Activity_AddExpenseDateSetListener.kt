/*
 * Handles the date chosen for an expense. The picked date is shown and stored on the owning
 * Activity_AddExpense at once, then a 24-hour RangeTimePickerDialog asks for the time, and its
 * callback stores that time later. Both steps share the activity's day, month, years, mHour and
 * mMinute fields, which seed the time picker and decide whether its minimum applies.
 */
package com.torvenex.carinfo

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.widget.DatePicker
import android.widget.TimePicker
import com.renrafen.utils.RangeTimePickerDialog
import com.telnenor.security.StringDecryptor

class Activity_AddExpenseDateSetListener(internal val ActivityAddExpense: Activity_AddExpense) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {

        // Logs the activity's mYear and its previously stored years next to the newly picked year;
        // these values are only written to the log.
        ActivityAddExpense.mAmberUtils.Logcats(StringDecryptor.decrypt("ussy"), StringDecryptor.decrypt("}{{\u007fy") + ActivityAddExpense.mYear + " " + ActivityAddExpense.years + " " + year)
        val timePickerDialog: RangeTimePickerDialog
        // Opens at the last stored hour and minute; the final true selects 24-hour mode.
        timePickerDialog = RangeTimePickerDialog(
                ActivityAddExpense,
                object : TimePickerDialog.OnTimeSetListener {
                    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {

                        // Hour and minute each go through Formatnumber with the same decrypted
                        // suffix appended, and another decrypted separator joins them.
                        ActivityAddExpense.txt_expense_time!!.text = (ActivityAddExpense.mAmberUtils.Formatnumber(hourOfDay.toString() + StringDecryptor.decrypt("}z{")) + StringDecryptor.decrypt("~~s")
                                + ActivityAddExpense.mAmberUtils.Formatnumber(minute.toString() + StringDecryptor.decrypt("}z{")))
                        // fuelTime repeats the displayed text and appends one more decrypted piece
                        // at the end, which the label lacks.
                        ActivityAddExpense.fuelTime = ActivityAddExpense.mAmberUtils.Formatnumber(hourOfDay.toString() + StringDecryptor.decrypt("}z{")) + StringDecryptor.decrypt("~~s") + ActivityAddExpense.mAmberUtils.Formatnumber(minute.toString() + StringDecryptor.decrypt("}z{")) + StringDecryptor.decrypt("}{wt~")
                        // Saved so the next picker starts here and, if the same date is picked
                        // again, cannot go below it.
                        ActivityAddExpense.mHour = hourOfDay
                        ActivityAddExpense.mMinute = minute

                    }
                }, ActivityAddExpense.mHour, ActivityAddExpense.mMinute, true)

        // Runs before day is overwritten below, so it compares the new date with the
        // previously stored one. When they match, the time picker cannot go earlier than the last
        // stored hour and minute.
        if (ActivityAddExpense.day == dayOfMonth && ActivityAddExpense.month == monthOfYear && ActivityAddExpense.years == year) {

            timePickerDialog.setMin(ActivityAddExpense.mHour, ActivityAddExpense.mMinute)

        }

        // show() returns at once, so the date below is written before a time is chosen; cancelling
        // the time picker keeps the new date with the old time.
        timePickerDialog.show()
        // Shown as day, month, year. DatePicker months are zero-based, so March arrives as 2 and
        // is formatted from 3.
        ActivityAddExpense.txtExpenseDate1!!.text = (ActivityAddExpense.mAmberUtils.Formatnumber(dayOfMonth.toString() + StringDecryptor.decrypt("}z{")) + StringDecryptor.decrypt("~yuy")
                + ActivityAddExpense.mAmberUtils.Formatnumber((monthOfYear + 1).toString() + StringDecryptor.decrypt("}z{")) + StringDecryptor.decrypt("~yuy") + ActivityAddExpense.mAmberUtils.Formatnumber(year.toString() + StringDecryptor.decrypt("}z{")))
        // Stored as year, month, day, the reverse of the displayed order.
        ActivityAddExpense.fuelDate = ActivityAddExpense.mAmberUtils.Formatnumber(year.toString() + StringDecryptor.decrypt("}z{")) + StringDecryptor.decrypt("~yuy") + ActivityAddExpense.mAmberUtils.Formatnumber((monthOfYear + 1).toString() + StringDecryptor.decrypt("}z{")) + StringDecryptor.decrypt("~yuy") + ActivityAddExpense.mAmberUtils.Formatnumber(dayOfMonth.toString() + StringDecryptor.decrypt("}z{"))

        // These become the reference for the same-date check on the next call.
        ActivityAddExpense.day = dayOfMonth
        ActivityAddExpense.month = monthOfYear
        ActivityAddExpense.years = year
    }


}
