/*
 * Presents a popup of session filter choices and saves the chosen one in the private
 * SharedPreferences file named by AmberUtils, under the filter, start-date, end-date and
 * older-six-month keys it supplies. The today, week and remove choices write their keys, commit,
 * set RESULT_OK and finish, so the calling screen knows a new filter was saved. The customdate and
 * old_six_month choices first store an older-six-month value, then open SampleTimesSquareActivity
 * with request code 1. When that screen returns RESULT_OK, onActivityResult passes RESULT_OK back
 * and closes this popup.
 */
package com.torvenex.settings

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.torvenex.trips.SampleTimesSquareActivity
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Holds no filter state of its own; every choice lives in settings, which onCreate assigns before
 * any click listener is attached.
 */
class SessionInfoFilter : Activity() {
    internal lateinit var popup_main: LinearLayout
    internal var isBottom = true
    internal lateinit var customdate: TextView
    internal lateinit var old_six_month: TextView
    internal lateinit var cancel: TextView
    internal lateinit var Today: TextView
    internal lateinit var week: TextView
    internal lateinit var removefilter: TextView
    internal lateinit var settings: SharedPreferences
    internal lateinit var view_divider: View
    internal var refresh = 0

    val mAmberUtils = AmberUtils()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.session_info_filter)
        // Every listener writes through this one preferences object, so it has to be opened before
        // they are set up.
        settings = getSharedPreferences(mAmberUtils.getPreferenceName(), MODE_PRIVATE)

        popup_main = findViewById<View>(R.id.llty_popup_main) as LinearLayout

        customdate = findViewById<View>(R.id.tv_last_sixmonth) as TextView
        cancel = findViewById<View>(R.id.tv_cancel) as TextView
        Today = findViewById<View>(R.id.tv_today) as TextView
        week = findViewById<View>(R.id.tv_last_week) as TextView
        old_six_month = findViewById<View>(R.id.tv_old_six_months) as TextView
        removefilter = findViewById<View>(R.id.tv_removefilter) as TextView
        view_divider = findViewById<View>(R.id.view_divider)

        // The remove option is shown only while a filter is active
        val sessionFilter = settings.getString(mAmberUtils.getSESSION_FILTER(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ywty"))!!
        // Compares without regard to case against two values from
        // q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7. The first is also the default
        // when the filter key is missing, so the remove row stays hidden until a filter has been
        // stored.
        if (!sessionFilter.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ywty"), ignoreCase = true) &&
            !sessionFilter.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"), ignoreCase = true)
        ) {
            removefilter.visibility = View.VISIBLE
            view_divider.visibility = View.VISIBLE
        } else {
            removefilter.visibility = View.GONE
            view_divider.visibility = View.GONE
        }
        customdate.setOnClickListener {
            var editor = settings.edit()
            editor.putString(mAmberUtils.getOLDER_SIX_MONTH_SESSION_FILTER(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            // commit writes synchronously, so the stored flag is in place before the calendar
            // screen starts.
            editor.commit()



            val intent =  Intent(this, SampleTimesSquareActivity::class.java)
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{t}"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu\u007fx"))
            // Request code 1 is the only code onActivityResult acts on. This launch differs from
            // the old_six_month one only in the stored flag and in the value of this extra.
            startActivityForResult(intent, 1)
        }
        old_six_month.setOnClickListener {
            var editor = settings.edit()
            editor.putString(mAmberUtils.getOLDER_SIX_MONTH_SESSION_FILTER(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"))
            editor.commit()



            val intent =  Intent(this, SampleTimesSquareActivity::class.java)
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{t}"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yt}y"))
            startActivityForResult(intent, 1)
        }

        // Closes without writing preferences or calling setResult, so the caller receives the
        // default RESULT_CANCELED.
        popup_main.setOnClickListener {
            finish()
        }
        // Stores the same one-day range as Today and also resets the older-six-month flag. It
        // never calls setResult, so the caller gets the default RESULT_CANCELED even though the
        // preferences changed.
        cancel.setOnClickListener {
            val sdf = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|r}"))
            val currentDate = Date()
            val mdate = sdf.format(currentDate)
            println(mdate)
            var editor = settings.edit()
            editor.putString(mAmberUtils.getSESSION_FILTER(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yt}z"))
            // Start and end are formatted from the same Date, so both hold the same day.
            editor.putString(mAmberUtils.getSESSION_FILTER_STARTDATE(), sdf.format(currentDate))
            editor.putString(mAmberUtils.getSESSION_FILTER_ENDDATE(), sdf.format(currentDate))

            editor.putString(mAmberUtils.getOLDER_SIX_MONTH_SESSION_FILTER(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            editor.commit()
            this.finish()
        }
        Today.setOnClickListener {
            val sdf = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|r}"))
            val currentDate = Date()
            val mdate = sdf.format(currentDate)
            println(mdate)
            var editor = settings.edit()
            editor.putString(mAmberUtils.getSESSION_FILTER(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yt}z"))
            editor.putString(mAmberUtils.getSESSION_FILTER_STARTDATE(), sdf.format(currentDate))
            editor.putString(mAmberUtils.getSESSION_FILTER_ENDDATE(), sdf.format(currentDate))
            editor.commit()
            var intent = Intent()
            // Activity finished ok, return the data
            setResult(Activity.RESULT_OK, intent)
            this.finish()
        }
        week.setOnClickListener {
            val sdf = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|r}"))
            val calendar = Calendar.getInstance()
            calendar.setFirstDayOfWeek(Calendar.SUNDAY)
            // With Sunday as the first day of the week, setting DAY_OF_WEEK to SUNDAY moves the
            // calendar to the Sunday of the current week, on or before today. For example, on a
            // Wednesday the loop produces that Sunday through the following Saturday.
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
            val dates = arrayOfNulls<String>(7)
            for (i in 0..6) {
                // Each date is formatted before the calendar moves ahead, so dates[0] is the
                // Sunday and dates[6] the Saturday, and no entry is left null.
                dates[i] = sdf.format(calendar.getTime())
                calendar.add(Calendar.DAY_OF_MONTH, 1)
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+dates[i])
            }
            var editor = settings.edit()
            editor.putString(mAmberUtils.getSESSION_FILTER(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ytxs"))
            editor.putString(mAmberUtils.getSESSION_FILTER_STARTDATE(), dates[0])
            editor.putString(mAmberUtils.getSESSION_FILTER_ENDDATE(), dates[6])
            editor.commit()

            var intent = Intent()
            // Activity finished ok, return the data
            setResult(Activity.RESULT_OK, intent)
            this.finish()
        }
        removefilter.setOnClickListener {
            var editor = settings.edit()
            // Writes one value into all four keys. It is also the second of the two values that
            // hide this row in onCreate, so the next time the popup opens, remove is hidden again.
            editor.putString(mAmberUtils.getSESSION_FILTER(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            editor.putString(mAmberUtils.getSESSION_FILTER_STARTDATE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            editor.putString(mAmberUtils.getSESSION_FILTER_ENDDATE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            editor.putString(mAmberUtils.getOLDER_SIX_MONTH_SESSION_FILTER(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            editor.commit()

            var intent = Intent()
            // Activity finished ok, return the data
            setResult(Activity.RESULT_OK, intent)
            this.finish()
        }
    }

    override fun onBackPressed() {
        // No result is set on this path, so the caller receives RESULT_CANCELED.
        super.onBackPressed()
        finish()
    }


    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other outcome, such as leaving the calendar without a result, keeps this popup open
        // so another choice can be made.
        if (resultCode == RESULT_OK && requestCode == 1) {
            var intent = Intent()
            // Activity finished ok, return the data
            setResult(Activity.RESULT_OK, intent)
            this.finish()
        }
    }
}
