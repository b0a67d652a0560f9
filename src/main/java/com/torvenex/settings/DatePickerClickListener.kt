/*
 * Opens a dark-themed date dialog starting at the activity's stored year, month and day, and hands
 * the chosen date to DatePickerDateSetListener.
 */
package com.torvenex.settings

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.view.View

internal class DatePickerClickListener(private val activity: AddReminderActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val datepicker = DatePickerDialog(activity, AlertDialog.THEME_DEVICE_DEFAULT_DARK, DatePickerDateSetListener(activity),
            activity.years, activity.month, activity.day)

        val datePicker = datepicker.datePicker

        // The earliest selectable date is one second before now, so past days are blocked.
        datePicker.minDate = System.currentTimeMillis() - 1000

        datepicker.show()
    }
}
