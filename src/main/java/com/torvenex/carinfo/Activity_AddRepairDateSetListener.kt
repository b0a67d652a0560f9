/*
 * Handles the date chosen for a repair. The date is copied into the activity's calendar, shown and
 * stored at once, and a 24-hour RangeTimePickerDialog then asks for the time. Shared fields on
 * Activity_AddRepair (day, month, years, mHour, mMinute) seed the time picker and decide whether
 * its lower bound applies.
 */
package com.torvenex.carinfo

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.widget.DatePicker
import android.widget.TimePicker
import com.renrafen.utils.RangeTimePickerDialog
import com.telnenor.security.StringDecryptor
import java.util.Calendar

class Activity_AddRepairDateSetListener(internal val AddRepair: Activity_AddRepair) : DatePickerDialog.OnDateSetListener {


    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // calendar must already be set on the activity, or !! throws. Only year, month and date
        // change here, and its time fields keep their values.
        AddRepair.calendar!!.set(Calendar.YEAR, year)
        AddRepair.calendar!!.set(Calendar.MONTH, monthOfYear)
        AddRepair.calendar!!.set(Calendar.DATE, dayOfMonth)

        val timePickerDialog: RangeTimePickerDialog
        // Starts at the last stored hour and minute in 24-hour mode.
        timePickerDialog = RangeTimePickerDialog(
                AddRepair,
                object : TimePickerDialog.OnTimeSetListener {
                    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {

                        AddRepair.txt_expense_time!!.text = (AddRepair.mAmberUtils.Formatnumber(hourOfDay.toString() + StringDecryptor.decrypt("}z{")) + StringDecryptor.decrypt("~~s")
                                + AddRepair.mAmberUtils.Formatnumber(minute.toString() + StringDecryptor.decrypt("}z{")))
                        // Same text as the time label, with no extra trailing piece.
                        AddRepair.fuelTime = AddRepair.mAmberUtils.Formatnumber(hourOfDay.toString() + StringDecryptor.decrypt("}z{")) + StringDecryptor.decrypt("~~s") + AddRepair.mAmberUtils.Formatnumber(minute.toString() + StringDecryptor.decrypt("}z{"))

                        // Kept as the next picker's start and, for an unchanged date, as its
                        // minimum.
                        AddRepair.mHour = hourOfDay
                        AddRepair.mMinute = minute
                    }
                }, AddRepair.mHour, AddRepair.mMinute, true)

        // The new date is compared with the stored one before it is overwritten below. When they
        // match, earlier times than the last stored hour and minute are blocked.
        if (AddRepair.day == dayOfMonth && AddRepair.month == monthOfYear && AddRepair.years == year) {

            timePickerDialog.setMin(AddRepair.mHour, AddRepair.mMinute)

        }

        // Non-blocking: the date fields below are updated before any time is picked, and
        // cancelling leaves the old time.
        timePickerDialog.show()
        // Day, month, year for display. monthOfYear is zero-based, so 11 is shown from 12.
        AddRepair.txtExpenseDate1!!.text = (AddRepair.mAmberUtils.Formatnumber(dayOfMonth.toString() + StringDecryptor.decrypt("}z{")) + StringDecryptor.decrypt("~yuy")
                + AddRepair.mAmberUtils.Formatnumber((monthOfYear + 1).toString() + StringDecryptor.decrypt("}z{")) + StringDecryptor.decrypt("~yuy") + AddRepair.mAmberUtils.Formatnumber(year.toString() + StringDecryptor.decrypt("}z{")))
        // Stored year first, the opposite order to the label.
        AddRepair.fuelDate = AddRepair.mAmberUtils.Formatnumber(year.toString() + StringDecryptor.decrypt("}z{")) + StringDecryptor.decrypt("~yuy") + AddRepair.mAmberUtils.Formatnumber((monthOfYear + 1).toString() + StringDecryptor.decrypt("}z{")) + StringDecryptor.decrypt("~yuy") + AddRepair.mAmberUtils.Formatnumber(dayOfMonth.toString() + StringDecryptor.decrypt("}z{"))

        // The next call compares against these before replacing them.
        AddRepair.day = dayOfMonth
        AddRepair.month = monthOfYear
        AddRepair.years = year
    }
}
