package com.renrafen.utils

import android.app.TimePickerDialog
import android.content.Context
import android.widget.TimePicker

/**
 * A TimePickerDialog that does not let the user pick a time earlier than the one set by setMin.
 */
class RangeTimePickerDialog(context: Context, private val callBack: OnTimeSetListener?, hourOfDay: Int, minute: Int, is24HourView: Boolean) :
    TimePickerDialog(context, callBack, hourOfDay, minute, is24HourView) {

    private var minHour = -1
    private var minMinute = -1

    fun setMin(hour: Int, minute: Int) {
        minHour = hour
        minMinute = minute
    }

    override fun onTimeChanged(view: TimePicker, hourOfDay: Int, minute: Int) {
        if (hourOfDay < minHour || (hourOfDay == minHour && minute < minMinute)) {
            updateTime(minHour, minMinute)
        } else {
            super.onTimeChanged(view, hourOfDay, minute)
        }
    }
}
