package com.torvenex.menu

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.StringDecryptor
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

/**
 * Popup screen for choosing the score alerts trip filter. Each choice writes three preference
 * entries under mAmberUtils keys (the filter value, a start date and an end date) in one commit.
 * Today and week then open TabBarActivity with the filter value as an extra and close, while
 * remove filter only writes and closes. The custom date row hands off to SampleTimesScore and
 * leaves this popup open.
 */
class Activity_Score_Filter : Activity() {
    internal lateinit var popup_main: LinearLayout
    internal lateinit var customdate: View
    internal lateinit var cancel: TextView
    internal lateinit var week: TextView
    internal lateinit var removefilter: TextView
    internal lateinit var Today: TextView
    internal var month: TextView? = null
    internal lateinit var view_divider: View
    internal lateinit var settings: SharedPreferences
    internal var refresh = 0
    internal var isBottom = true
    val mAmberUtils = AmberUtils()
    /**
     * Each read builds a new calendar set to the current moment, so a caller can change its fields
     * without affecting the next read.
     */
    private val calendarForNow: Calendar
        private get() {
            val calendar = GregorianCalendar.getInstance()
            calendar.setTime(Date())
            return calendar
        }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_alertsfilter)
        // Must be assigned before any listener runs, because every option reads or writes this
        // private preferences file named by mAmberUtils.preferenceName.
        settings = getSharedPreferences(mAmberUtils.preferenceName, Context.MODE_PRIVATE)

        popup_main = findViewById<View>(R.id.llty_popup_main) as LinearLayout
        customdate = findViewById<View>(R.id.tv_last_sixmonth)
        cancel = findViewById<View>(R.id.tv_cancel) as TextView


        Today = findViewById<View>(R.id.tv_today) as TextView
        week = findViewById<View>(R.id.tv_week) as TextView
        removefilter = findViewById<View>(R.id.tv_removefilter) as TextView

        view_divider = findViewById(R.id.view_divider)

        // defaultFilter is both the fallback for a missing key and one of the two values that
        // count as no active filter in the check below.
        val defaultFilter = StringDecryptor.decrypt("}ywty")
        // A missing key yields defaultFilter, so on first use the remove option below is hidden;
        // the comparison ignores case.
        val filter = settings.getString(mAmberUtils.SCORE_ALERTS_TRIPS_FILTER, defaultFilter)!!
        // The remove option is only shown while a filter is active
        if (filter.equals(defaultFilter, ignoreCase = true) ||
            filter.equals(StringDecryptor.decrypt("}z{"), ignoreCase = true)
        ) {
            removefilter.setVisibility(View.GONE)
            // The divider is hidden and shown together with the remove option so no separator is
            // left without an item below it.
            view_divider.setVisibility(View.GONE)
        } else {
            removefilter.setVisibility(View.VISIBLE)
            view_divider.setVisibility(View.VISIBLE)
        }
        // Starts SampleTimesScore with a fixed extra and does not finish, so backing out of that
        // screen returns to this popup.
        customdate.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val i = Intent(this@Activity_Score_Filter, SampleTimesScore::class.java)
                i.putExtra(StringDecryptor.decrypt("}{{t}"), StringDecryptor.decrypt("uzqu"))
                startActivity(i)
            }
        })
        // Tapping the outer layout dismisses the popup the same way cancel does, leaving the
        // stored filter unchanged.
        popup_main.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        cancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })


        Today.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val sdf = SimpleDateFormat(StringDecryptor.decrypt("u|r}"))
                val date = Date()
                val formattedDate = sdf.format(date)
                println(formattedDate)
                val prefsEditor = settings.edit()
                // The start and end dates below get the same StringDecryptor input that onCreate
                // checks for and that remove filter writes, so Today stores no date range, only
                // its own filter value.
                val filterValue = StringDecryptor.decrypt("}yt}z")
                prefsEditor.putString(
                    mAmberUtils.SCORE_ALERTS_TRIPS_FILTER,
                    filterValue
                )
                val noDate = StringDecryptor.decrypt("}z{")
                prefsEditor.putString(
                    mAmberUtils.SCORE_ALERTS_TRIPS_FILTER_STARTDATE,
                    noDate
                )
                prefsEditor.putString(
                    mAmberUtils.SCORE_ALERTS_TRIPS_FILTER_ENDDATE, noDate
                )
                // All three entries are written in a single commit, so the filter and its dates
                // are saved together.
                prefsEditor.commit()
                val intent =
                    Intent(this@Activity_Score_Filter.applicationContext, TabBarActivity::class.java)
                // The filter value travels both in the preferences and as this extra, under the
                // same key that the week option uses.
                intent.putExtra(StringDecryptor.decrypt("}y{tx"), filterValue)
                startActivity(intent)
                // Finishing after the start keeps this popup out of the back stack behind
                // TabBarActivity.
                finish()
            }
        })
        week.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val formatter = SimpleDateFormat(StringDecryptor.decrypt("u|r}"))
                val calendar = Calendar.getInstance()
                // The first day of week must be set before DAY_OF_WEEK; otherwise, in a locale
                // whose week starts on Monday, setting Sunday on a Wednesday would move forward to
                // the following Sunday instead of back.
                calendar.setFirstDayOfWeek(Calendar.SUNDAY)
                // Moves to the Sunday of the current Sunday-based week and keeps the time of day;
                // on Wednesday the 10th this gives Sunday the 7th.
                calendar[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
                // Dates from Sunday to Saturday of the current week
                val date = arrayOfNulls<String>(7)
                // Formats seven consecutive days, advancing one day after each; in the example,
                // date[0] is Sunday the 7th and date[6] is Saturday the 13th, and only these two
                // entries are saved.
                for (i in 0..6) {
                    date[i] = formatter.format(calendar.getTime())
                    calendar.add(Calendar.DATE, 1)
                }
                val prefsEditor = settings.edit()
                val filterValue = StringDecryptor.decrypt("}ytxs")
                // The week option stores its own filter value, so a later onCreate sees an active
                // filter and shows the remove option.
                prefsEditor.putString(mAmberUtils.SCORE_ALERTS_TRIPS_FILTER, filterValue)
                prefsEditor.putString(
                    mAmberUtils.SCORE_ALERTS_TRIPS_FILTER_STARTDATE,
                    date[0]
                )
                prefsEditor.putString(
                    mAmberUtils.SCORE_ALERTS_TRIPS_FILTER_ENDDATE, date[6]
                )
                prefsEditor.commit()
                val intent =
                    Intent(this@Activity_Score_Filter.applicationContext, TabBarActivity::class.java)
                intent.putExtra(StringDecryptor.decrypt("}y{tx"), filterValue)
                startActivity(intent)
                finish()
            }
        })
        month?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val formatter = SimpleDateFormat(StringDecryptor.decrypt("u|r}"))
                val calendar = calendarForNow
                calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
                setTimeToBeginningOfDay(calendar)
                val date = calendar.time
                val firstDateOfPreviousMonth = formatter.format(date)
                val calendar1 = calendarForNow
                calendar1[Calendar.DAY_OF_MONTH] =
                    calendar1.getActualMaximum(Calendar.DAY_OF_MONTH)
                setTimeToEndofDay(calendar1)
                val date1 = calendar1.time
                val lastDateOfPreviousMonth = formatter.format(date1)
                val prefsEditor = settings.edit()
                val filterValue = StringDecryptor.decrypt("}y{uy")
                prefsEditor.putString(mAmberUtils.SCORE_ALERTS_TRIPS_FILTER, filterValue)
                prefsEditor.putString(
                    mAmberUtils.SCORE_ALERTS_TRIPS_FILTER_STARTDATE,
                    firstDateOfPreviousMonth
                )
                prefsEditor.putString(
                    mAmberUtils.SCORE_ALERTS_TRIPS_FILTER_ENDDATE, lastDateOfPreviousMonth
                )
                prefsEditor.commit()
                val intent =
                    Intent(this@Activity_Score_Filter.applicationContext, TabBarActivity::class.java)
                intent.putExtra(StringDecryptor.decrypt("}y{tx"), filterValue)
                startActivity(intent)
                finish()
            }
        })
        // Writes the no-filter value into the filter and both dates, then closes without starting
        // TabBarActivity or sending an extra, so the cleared values exist only in the preferences.
        removefilter.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val prefsEditor = settings.edit()
                val noFilter = StringDecryptor.decrypt("}z{")
                prefsEditor.putString(mAmberUtils.SCORE_ALERTS_TRIPS_FILTER, noFilter)
                prefsEditor.putString(mAmberUtils.SCORE_ALERTS_TRIPS_FILTER_STARTDATE, noFilter)
                prefsEditor.putString(mAmberUtils.SCORE_ALERTS_TRIPS_FILTER_ENDDATE, noFilter)
                // The same single commit as the other options, so the filter and both dates are
                // cleared together before the popup closes.
                prefsEditor.commit()
                finish()
            }
        })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == RESULT_OK) {
            val returnIntent = Intent()
            setResult(RESULT_OK, returnIntent)
            finish()
        }
    }

    private fun setTimeToBeginningOfDay(calendar: Calendar) {
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
    }

    private fun setTimeToEndofDay(calendar: Calendar) {
        calendar[Calendar.HOUR_OF_DAY] = 23
        calendar[Calendar.MINUTE] = 59
        calendar[Calendar.SECOND] = 59
        calendar[Calendar.MILLISECOND] = 999
    }
}
