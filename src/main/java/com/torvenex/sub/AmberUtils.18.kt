package com.torvenex.sub

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.torvenex.R
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.pow

// This file shows part of the AmberUtils class: date and time formatting, number and percentage
// helpers, display metrics, rounding and an internet alert dialog.
// Members used here and declared in other parts of the class:
//   fun Logcats(value: String, msg: String)
class AmberUtils {

    /**
     * A new SimpleDateFormat is built on every call because instances are not thread-safe and must
     * not be shared.
     */
    @SuppressLint("SimpleDateFormat")
    fun currentdate(): String {
        val calendar = Calendar.getInstance()
        Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|sz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|sz") + calendar.time)
        return SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|st")).format(calendar.time)
    }

    fun display(context: Context): Int {
        val metrics = DisplayMetrics()
        val windowManager =
            context.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~yp}")) as WindowManager
        windowManager.defaultDisplay.getMetrics(metrics)
        val watch = metrics.widthPixels
        val hoc = metrics.heightPixels
        // Only the width in pixels is returned.
        return watch
    }

    fun Formatnumber(value: String): String {
        return if (value.isNotEmpty()) {
            // Integer.parseInt throws NumberFormatException for text that is not a whole number.
            // Empty text skips parsing and returns a fixed string.
            String.format(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}u}"), Integer.parseInt(value))
        } else {
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}u~")
        }
    }

    fun PercentageCalculation(current: Double, total: Double): Int? {
        Logcats(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}uy"),
            total.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        )
        var minus: Int
        // A total of zero or less returns 0 rather than dividing by zero. The result is not
        // clamped: 45 of 60 gives 75, 120 of 100 gives 120, and null is never returned.
        if (total > 0) {
            minus = Math.round(current * 100 / total).toInt()
        } else {
            minus = 0
        }
        return minus
    }

    fun PercentageFuel(current: Double, total: Double): Int? {
        Logcats(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}uy"),
            total.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        )
        var minus: Int
        if (total > 0) {
            minus = Math.round(current * 100 / total).toInt()
        } else {
            minus = 0
        }
        return minus
    }

    @SuppressLint("SimpleDateFormat")
    fun Comparedate(current: String): String {
        var days = ""

        val Logtag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}t}")
        val format = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}t~"))
        var dateobjOne: Date? = null
        var dateobjTwo: Date? = null
        dateobjTwo = Calendar.getInstance().time
        // Formatting now and parsing it back trims the current time to the same pattern as the
        // input, so both dates are compared at equal precision.
        val date = format.format(dateobjTwo)
        try {
            dateobjOne = format.parse(date)
            dateobjTwo = format.parse(current)
            days = printDifference(dateobjOne, dateobjTwo)
        } catch (e: ParseException) {
            Logcats(
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}tz"),
                current + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z\u007fp}") + date
            )
            // Any unparsable input returns this fixed text instead of a time difference.
            days = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        }


        Logcats(
            Logtag,
            current + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z\u007fp}") + date
        )
        return days
    }

    fun printDifference(startDate: Date, endDate: Date): String {
        //milliseconds
        var different = endDate.time - startDate.time
        endDate.time
        startDate.time

        System.out.println(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|zz") + startDate)
        System.out.println(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|z{") + endDate)
        System.out.println(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|zt") + different)

        val sixty: Long = 60
        val minutesInMilli = sixty * 1000L
        val hoursInMilli = sixty * minutesInMilli

        // Whole hours are not folded into days, so a gap of 26 hours gives 26 here. Example:
        // 3,725,000 ms gives 1 hour, then 125,000 ms left gives 2 minutes and 5 seconds.
        val elapsedHours = different / hoursInMilli
        different = different % hoursInMilli

        val elapsedMinutes = different / minutesInMilli

        // The remainder keeps the sign of the difference, so seconds go negative only when endDate
        // is at least a full second before startDate; a 500 ms shortfall still yields 0 and takes
        // the first branch.
        val elapsedSeconds = different % minutesInMilli / 1000L
        var returnDiff = ""
        if (elapsedSeconds >= 0) {
            returnDiff = String.format(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|zu"), elapsedHours) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                "~~s"
            ) + String.format(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|zu"), elapsedMinutes) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                "~~s"
            ) + String.format(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|zu"), elapsedSeconds) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                "}z{"
            )
        } else {
            returnDiff = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|{|")
        }
        return returnDiff

    }

    fun getDateOnly(time: Long): String {
        val sdf = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|v|"), Locale.getDefault())
        // DateFormat.format accepts a Number and treats it as epoch milliseconds.
        return sdf.format(time)
    }

    fun getDateAndTime(time: Long): String {
        val sdf = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|qt"), Locale.getDefault())
        return sdf.format(Date(time))
    }


    fun round(value: Double, places: Int): Double {
        var value = value
        return if (places < 0) {
            throw IllegalArgumentException()
        } else {
            // Example: round(1.2367, 2) uses factor 100, scales to 123.67, rounds to 124 and
            // returns 1.24. Negative places throw.
            val factor = 10.0.pow(places.toDouble()).toLong()
            value *= factor.toDouble()
            val tmp = Math.round(value)
            tmp.toDouble() / factor
        }
    }


    fun IntegerCheck(value: String?): Int {
        var value = value
        if (value == null)
            value = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u")
        // Going through Double accepts decimal text and truncates toward zero, so "12.9" becomes
        // 12. Non-numeric text throws NumberFormatException.
        return value.toDouble().toInt()
    }
    private val BOTTOM_MENU_FLAG: String
    fun InternetAlert(context: Context) {
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.no_internet)
        val tvmarksolved = dialog.findViewById<View>(R.id.positive_yes) as TextView
        val tvaddbacklog = dialog.findViewById<View>(R.id.no_thanks) as TextView
        // This button cancels the dialog, opens Wi-Fi settings, then finishes the calling screen.
        // The context must be an Activity or the cast throws.
        tvaddbacklog.setOnClickListener {
            dialog.cancel()
            context.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            (context as Activity).finish()
        }
        // The other button only dismisses the dialog and leaves the screen open.
        tvmarksolved.setOnClickListener { dialog.cancel() }
        // A transparent window background lets the layout's own shape show without the default
        // dialog frame.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
    }
    fun saveString(settings: SharedPreferences, value: String) {
        val editor = settings.edit()
        // Always writes under the BOTTOM_MENU_FLAG key, so each call replaces the previous value.
        editor.putString(BOTTOM_MENU_FLAG, value.toString())
        // commit writes synchronously on the calling thread.
        editor.commit()
    }
    @SuppressLint("SimpleDateFormat")
    fun convertion_date_MMM2(date: String): String {
        var converted_date: String

        val inputFormat = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}t~"))
        // Input is read in this fixed zone and output in the device zone, so the result is shifted
        // to local time.
        inputFormat.timeZone = TimeZone.getTimeZone(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z\u007fsy"))
        var parsedDate: Date? = null
        try {
            parsedDate = inputFormat.parse(date)
            val outputFormat = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|r|"))
            converted_date = outputFormat.format(parsedDate)
        } catch (e: ParseException) {
            converted_date = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        }

        return converted_date
    }

    /**
     * Month is zero-based as in Calendar. Only year, month and day are set, so the age changes on
     * the birthday itself.
     */
    fun getAge(year: Int, month: Int, day: Int): String {
        val dob = Calendar.getInstance()
        val today = Calendar.getInstance()

        dob.set(year, month, day)

        var age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR)

        // one year less while this year's birthday is still ahead
        if (today.get(Calendar.MONTH) < dob.get(Calendar.MONTH) ||
            (today.get(Calendar.MONTH) == dob.get(Calendar.MONTH) &&
                    today.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH))
        ) {
            age--
        }

        val ageInt = age

        return ageInt.toString()
    }

    @SuppressLint("SimpleDateFormat")
    fun convertion_date_MMM3(date: String): String {
        var converted_date: String

        val inputFormat = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|r}"))
        inputFormat.timeZone = TimeZone.getTimeZone(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z\u007fsy"))
        var parsedDate: Date? = null
        try {
            parsedDate = inputFormat.parse(date)
            val outputFormat = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|r~"))
            converted_date = outputFormat.format(parsedDate)
        } catch (e: ParseException) {
            converted_date = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        }

        return converted_date
    }

    fun dpToPx(dp: Int, context: Context): Int {
        val density = context.resources.displayMetrics.density
        // Example: 16 dp at density 2.625 gives 42 px.
        return Math.round(dp.toFloat() * density)
    }

    @SuppressLint("SimpleDateFormat")
    fun convertion_date_inc_date_MMM_Remarks(date: String): String {
        var converted_date: String

        val tmp = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|r\u007f") + date
        val logTag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|rx")
        Logcats(logTag, tmp)

        val inputFormat = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}t~"))
        inputFormat.timeZone = TimeZone.getTimeZone(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z\u007fsy"))
        var parsedDate: Date? = null
        try {
            parsedDate = inputFormat.parse(date)
            val outputFormat = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|ru"))
            Logcats(logTag, logTag + outputFormat.format(parsedDate))
            converted_date = outputFormat.format(parsedDate)
        } catch (e: ParseException) {
            converted_date = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        }

        return converted_date
    }

    @SuppressLint("SimpleDateFormat")
    fun convertion_date_local_date_MMM(date: String): String {
        var converted_date: String

        val tmp = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|r\u007f") + date
        val logTag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|rx")

        Logcats(logTag, tmp)
        val inputFormat = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}t~"))
        // No zone is set here, so input and output both use the device zone and no shift happens.
        var parsedDate: Date? = null
        try {
            parsedDate = inputFormat.parse(date)
            val outputFormat = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|ru"))
            Logcats(logTag, logTag + outputFormat.format(parsedDate))
            converted_date = outputFormat.format(parsedDate)
        } catch (e: ParseException) {
            converted_date = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        }

        return converted_date
    }

    @SuppressLint("SimpleDateFormat")
    fun convertion_date_inc_date_MMM_HelpMe(date: String): String {
        var converted_date: String

        val tmp = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|r\u007f") + date
        val logTag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|rx")

        Logcats(logTag, tmp)
        val inputFormat = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}t~"))
        var parsedDate: Date? = null
        try {
            parsedDate = inputFormat.parse(date)
            val outputFormat = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|rt"))
            Logcats(logTag, logTag + outputFormat.format(parsedDate))
            converted_date = outputFormat.format(parsedDate)
        } catch (e: ParseException) {
            converted_date = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        }

        return converted_date
    }

}
