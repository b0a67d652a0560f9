package com.torvenex.safety

import android.app.DatePickerDialog
import android.os.Build
import android.view.View
import java.util.Calendar

internal class ConNightGuardStartDateClickListener(val activity: Activity_ConNightGuard) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentapiVersion = Build.VERSION.SDK_INT
        val day = Calendar.getInstance()
        day.timeInMillis = System.currentTimeMillis()
        // Stores today's date and the current time; the start date listener later compares its
        // picked day against this day and, for today, takes this time as the earliest start.
        activity.years = day[Calendar.YEAR]
        activity.month = day[Calendar.MONTH]
        activity.day = day[Calendar.DAY_OF_MONTH]
        activity.mHour = day[Calendar.HOUR_OF_DAY]
        activity.mMinute = day[Calendar.MINUTE]
        // Dialog theme: Holo light on API 22, device default dark otherwise
        activity.datedialog = DatePickerDialog(activity, if (currentapiVersion == Build.VERSION_CODES.LOLLIPOP_MR1) 3 else 4, ConNightGuardStartDateSetListener(this), activity.years, activity.month, activity.day)
        val datePicker = activity.datedialog.datePicker
        // Past dates are blocked; the one-second margin keeps the bound just behind the current
        // moment.
        datePicker.minDate = System.currentTimeMillis() - 1000
        activity.datedialog.show()
    }
}
