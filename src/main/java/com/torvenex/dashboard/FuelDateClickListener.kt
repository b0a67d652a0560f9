package com.torvenex.dashboard

import android.app.DatePickerDialog
import android.os.Build
import android.view.View

import java.util.Calendar

internal class FuelDateClickListener(val activity: Activity_Fuel) : View.OnClickListener {
    override fun onClick(view: View?) {
        val sdk = Build.VERSION.SDK_INT
        // years, month and day are reset to today on every click. FuelDateSetListener compares the
        // picked date against them.
        activity.calendar = Calendar.getInstance()
        val c = activity.calendar
        c!!.timeInMillis = System.currentTimeMillis()
        activity.years = c.get(Calendar.YEAR)
        activity.month = c.get(Calendar.MONTH)
        activity.day = c.get(Calendar.DATE)
        activity.datedialog = DatePickerDialog(
            activity,
            if (sdk == Build.VERSION_CODES.LOLLIPOP_MR1) 3 else 4,
            FuelDateSetListener(this),
            activity.years,
            activity.month,
            activity.day
        )
        // The picker opens on the last chosen date rather than today.
        activity.datedialog.datePicker.updateDate(activity.mYear, activity.mMonth, activity.mDay)
        // Caps selection at one second before now, so future dates cannot be picked.
        activity.datedialog.datePicker.maxDate = System.currentTimeMillis() - 1000
        activity.datedialog.show()
    }
}

// Activity_Fuel sets this listener on the date row under this name.
internal typealias OnCreateClickListener = FuelDateClickListener
