/*
 * Writes the date picked in the dialog that DatePickerClickListener opens into the activity's date
 * text view.
 */
package com.torvenex.settings

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

internal class DatePickerDateSetListener(private val activity: AddReminderActivity) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {

        // monthOfYear is zero-based, so 1 is added (the third month arrives as 2 and is shown as
        // 3). Each part gets a fixed suffix from ic901dmpd6mavaekekqhjnmqm7, goes through
        // Formatnumber, and the parts are joined by a second fixed string.
        activity.txt_date!!.text = activity.mAmberUtils.Formatnumber(year.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rr") + activity.mAmberUtils.Formatnumber((monthOfYear + 1).toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rr") + activity.mAmberUtils.Formatnumber(dayOfMonth.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
    }
}
