package com.torvenex.safety

import android.app.DatePickerDialog
import android.os.Build
import android.view.View
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

internal class ConNightGuardEndDateClickListener(val activity: Activity_ConNightGuard) : View.OnClickListener {
    override fun onClick(v: View) {
        val TAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("xrty")
        val currentapiVersion = Build.VERSION.SDK_INT
        // The end time picker later opens at the default end time held in defaultEndCalendar.
        activity.mHour1 = activity.defaultEndCalendar[Calendar.HOUR_OF_DAY]
        activity.mMinute1 = activity.defaultEndCalendar[Calendar.MINUTE]
        // Dialog theme: Holo light on API 22, device default dark otherwise
        activity.datedialog = DatePickerDialog(activity, if (currentapiVersion == Build.VERSION_CODES.LOLLIPOP_MR1) 3 else 4, ConNightGuardEndDateSetListener(this), activity.year1, activity.month1, activity.day1)
        // Provisional bound from defaultEndCalendar, replaced by the start date once that parses below.
        activity.datedialog.datePicker.minDate = activity.defaultEndCalendar.timeInMillis
        val sdf = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|rt"))
        sdf.isLenient = false
        // Rebuilds the start date from day, month and years; month is zero-based, hence the + 1.
        val startDate = activity.day.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rr") + (activity.month + 1) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rr") + activity.years
        try {
            // Non-lenient parsing rejects out-of-range fields; on ParseException the dialog is
            // never shown.
            val s_date_parsed = sdf.parse(startDate)
            val startDateMillis = s_date_parsed!!.time
            activity.mAmberUtils.Logcats(TAG, (startDateMillis - 1000).toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + startDate)
            activity.mAmberUtils.Logcats(TAG, (System.currentTimeMillis() - 1000).toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            // The end date may lie between the start date and two days after it
            activity.datedialog.datePicker.minDate = startDateMillis
            // Two days in milliseconds: 2 × 86,400,000 = 172,800,000 past the start date.
            activity.datedialog.datePicker.maxDate = startDateMillis + 24 * 60 * 60 * 1000 + 24 * 60 * 60 * 1000
            activity.datedialog.show()
        } catch (e: ParseException) {
        }
    }
}
