/*
 * Lets the user pick a date range on a calendar and saves it as a filter in shared preferences.
 * The intent extra read into alerts_flag decides whether the selectable dates are the last six
 * months or only older dates. It also decides which group of preference keys gets the marker value
 * and the start and end dates. A second calendar shows a one-month window that the previous and
 * next buttons move. Confirming writes the values, commits, and finishes with RESULT_OK; cancel
 * and back reset the older-six-months entries instead.
 */
package com.torvenex.trips

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.renrafen.utils.MyTextView
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.applandeo.materialcalendarview.CalendarView
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.squareup.timessquare.CalendarPickerView

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.json.JSONArray

/**
 * Screen for choosing a date range; it returns results only through shared preferences and a
 * RESULT_OK with an empty Intent.
 */
class SampleTimesSquareActivity : Activity() {
    companion object {
        private val TAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zuy{")
    }

    /**
     * Month-window picker; it is re-initialised with start and end on every previous or next
     * click.
     */
    private var calendar: CalendarPickerView? = null
    /**
     * Start of the visible month window; every assignment puts it on day 1 of a month.
     */
    internal lateinit var start: Calendar
    /**
     * Always one month after start, so a window starting 1 June ends 1 July.
     */
    internal lateinit var end: Calendar
    internal lateinit var settings: SharedPreferences
    /**
     * Replaced in onCreate by the launching intent's extra; every branch below compares against
     * it.
     */
    internal var alerts_flag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    /**
     * Supplies the preference file name and every key name used here.
     */
    val mAmberUtils = AmberUtils()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.sample_calendar_picker)
        // The same preference file is edited by cancel, back and the confirm button.
        settings = getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
        calendar = findViewById(R.id.calendar_view) as CalendarPickerView

        val nextYear = Calendar.getInstance()

        val simpleCalendarView = findViewById(R.id.calendarView) as CalendarView

        // min is six months before now, and max stays now because adding zero months changes
        // nothing; on 15 June, min is 15 December of the prior year.
        val min = Calendar.getInstance()
        val max = Calendar.getInstance()
        min.add(Calendar.MONTH, -6)
        max.add(Calendar.MONTH, 0)


        // Snap to the first day of the current month, so on 15 June the window becomes 1 June to 1
        // July.
        start = Calendar.getInstance()
        start.set(Calendar.DAY_OF_MONTH, nextYear.getActualMinimum(Calendar.DAY_OF_MONTH))
        end = start.clone() as Calendar
        end.add(Calendar.MONTH, 1)
        calendar!!.init(start.time, end.time).inMode(CalendarPickerView.SelectionMode.RANGE).withHighlightedDate(Date())

        var previosBtn = findViewById(R.id.img_prev) as ImageView
        var nextBtn = findViewById(R.id.img_next) as ImageView
        var dateValue = findViewById(R.id.tv_custom_date) as TextView
        var getDate = findViewById(R.id.getDate) as MyTextView
        // The stored language falls back to the same default string used for alerts_flag; any
        // language other than the one compared below gets a smaller label.
        var languageFlow = settings.getString(mAmberUtils.getLANGUAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        alerts_flag = intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{t}")).toString()
        if (languageFlow != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{ypu"))
            dateValue.textSize = 10f
        // Three flag values allow only dates up to six months ago; every other value, including an
        // unmatched one, allows the last six months.
        when (alerts_flag) {
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}x{\u007fz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}x{\u007f}"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yt}y") -> {
                simpleCalendarView.setMaximumDate(min)
                dateValue.text = resources.getString(R.string.str_Older_Than_6_Months)
            }
            else -> {
                simpleCalendarView.setMinimumDate(min)
                simpleCalendarView.setMaximumDate(max)
                dateValue.text = resources.getString(R.string.str_last_six_month)
            }
        }

        previosBtn.setOnClickListener {
            // Steps back one month; day 1 is kept because start is always on day 1.
            start = start.clone() as Calendar
            start.add(Calendar.MONTH, -1)

            end = start.clone() as Calendar
            end.add(Calendar.MONTH, 1)
            calendar!!.init(start.time, end.time).inMode(CalendarPickerView.SelectionMode.RANGE)
        }
        nextBtn.setOnClickListener {

            // The next window begins where the current one ends, snapped to day 1 so the range
            // stays whole months.
            start = end.clone() as Calendar
            start.set(Calendar.DAY_OF_MONTH, start.getActualMinimum(Calendar.DAY_OF_MONTH))
            end = start.clone() as Calendar
            end.add(Calendar.MONTH, 1)
            calendar!!.init(start.time, end.time).inMode(CalendarPickerView.SelectionMode.RANGE)
        }
        val cancelBtn = findViewById<android.view.View>(R.id.tv_cancel)
        // Resets the three older-six-months keys to the default string; commit writes
        // synchronously before the activity closes.
        cancelBtn.setOnClickListener {

            val editor = settings.edit()
            editor.putString(
                    mAmberUtils!!.getOLDER_SIX_MONTH_TRIPS(),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            )
            editor.putString(
                    mAmberUtils!!.getOLDER_SIX_MONTH_AlERT(),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            )
            editor.putString(
                    mAmberUtils!!.getOLDER_SIX_MONTH_SESSION_FILTER(),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            )
            editor.commit()
            finish()
        }

        getDate.setOnClickListener {
            // The JSONArray is used only to count the selected dates: none asks for a date, and
            // one asks for the last date.
            var jsonArray = JSONArray(simpleCalendarView.selectedDates)
            if (jsonArray.length() == 0) {
                Toast.makeText(this@SampleTimesSquareActivity, resources.getString(R.string.str_validate_select_date), Toast.LENGTH_SHORT)
                        .show()
            } else if (jsonArray.length() == 1) {
                Toast.makeText(this@SampleTimesSquareActivity, resources.getString(R.string.str_select_last_date), Toast.LENGTH_SHORT)
                        .show()
            } else {
                var startDate: String? = null
                var endDate: String? = null
                var count = 0
                // The first entry becomes startDate and the last becomes endDate, so the order of
                // selectedDates sets the range; with three entries, index 0 is the start and index
                // 2 is the end.
                for (date in simpleCalendarView.selectedDates) {
                    if (count.equals(0)) {
                        startDate = convertDate(date.time.toString())
                        mAmberUtils!!.Logcats(
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zt}{"),
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zt}y") + startDate
                        )
                    }
                    if (count == simpleCalendarView.selectedDates.size - 1) {
                        endDate = convertDate(date.time.toString())
                        mAmberUtils!!.Logcats(
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zt}{"),
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zt}x") + endDate
                        )
                    }
                    count++
                }
                // endDate is null when convertDate fails on the last entry, because that method
                // returns null on any exception.
                if (endDate == null) {
                    Toast.makeText(this@SampleTimesSquareActivity, resources.getString(R.string.str_validate_select_date), Toast.LENGTH_SHORT)
                            .show()
                } else {
                    mAmberUtils!!.Logcats(
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zt}~"),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zt}\u007f") + intent.getStringExtra(
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{t}")
                            )
                    )
                    val editor = settings.edit()

                    // Each flag value picks a key group: session, alerts-trips or trips. The group
                    // gets the same marker string plus both dates, and any unmatched flag falls
                    // back to the trips keys.
                    if (alerts_flag == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu\u007fx")) {
                        editor.putString(
                                mAmberUtils!!.getSESSION_FILTER(),
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{~x")
                        )
                        editor.putString(mAmberUtils!!.getSESSION_FILTER_STARTDATE(), startDate)
                        editor.putString(mAmberUtils!!.getSESSION_FILTER_ENDDATE(), endDate)
                    } else if (alerts_flag == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}x{\u007fs")
                    ) {
                        editor.putString(
                                mAmberUtils!!.getALERTS_TRIPS_FILTER(),
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{~x")
                        )
                        editor.putString(mAmberUtils!!.getALERTS_TRIPS_FILTER_STARTDATE(), startDate)
                        editor.putString(mAmberUtils!!.getALERTS_TRIPS_FILTER_ENDDATE(), endDate)
                    } else if (alerts_flag == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}x{\u007fz")
                    ) {
                        editor.putString(
                                mAmberUtils!!.getALERTS_TRIPS_FILTER(),
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{~x")
                        )
                        editor.putString(mAmberUtils!!.getALERTS_TRIPS_FILTER_STARTDATE(), startDate)
                        editor.putString(mAmberUtils!!.getALERTS_TRIPS_FILTER_ENDDATE(), endDate)
                    } else if (alerts_flag == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yt}y")
                    ) {
                        editor.putString(
                                mAmberUtils!!.getSESSION_FILTER(),
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{~x")
                        )
                        editor.putString(mAmberUtils!!.getSESSION_FILTER_STARTDATE(), startDate)
                        editor.putString(mAmberUtils!!.getSESSION_FILTER_ENDDATE(), endDate)
                    } else if (alerts_flag == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}x{~y")
                    ) {
                        editor.putString(
                                mAmberUtils!!.getTRIPS_FILTER(),
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{~x")
                        )
                        editor.putString(mAmberUtils!!.getTRIPS_FILTER_STARTDATE(), startDate)
                        editor.putString(mAmberUtils!!.getTRIPS_FILTER_ENDDATE(), endDate)
                    } else {
                        editor.putString(
                                mAmberUtils!!.getTRIPS_FILTER(),
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{~x")
                        )
                        editor.putString(mAmberUtils!!.getTRIPS_FILTER_STARTDATE(), startDate)
                        editor.putString(mAmberUtils!!.getTRIPS_FILTER_ENDDATE(), endDate)
                    }

                    // Committed synchronously so the values are stored before the result reaches
                    // the caller.
                    editor.commit()

                    // Both branches return RESULT_OK with an empty Intent; the first also resets
                    // the range label.
                    if (alerts_flag == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}x{\u007fz") || alerts_flag == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}x{\u007f}")
                    ) {
                        setResult(Activity.RESULT_OK, Intent())
                        finish()
                        dateValue.text = resources.getString(R.string.str_Older_Than_6_Months)
                    } else {
                        setResult(Activity.RESULT_OK, Intent())
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Parses the string from Date.toString with the pattern and locale returned by the
     * q4etlbsnckoasn710k7l69ii7n helper, then re-formats it with a second pattern. Any parse or
     * format exception yields null.
     */
    private fun convertDate(dateInMilliseconds: String): String? {
        var formatedDate: String? = null
        try {
            val local = Locale(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{ypu"),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zuyz")
            )
            val sdf = SimpleDateFormat(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zuyy"),
                    local
            )
            // parse throws on text that does not match the pattern, and the empty catch below
            // turns that into a null return.
            val parsed: Date? = sdf.parse(dateInMilliseconds)
            val cal: Calendar = Calendar.getInstance()
            cal.time = parsed as Date?
            val formatter1 = SimpleDateFormat(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|r}"),
                    local
            )
            // The formatter uses cal's settings when it formats cal.time.
            formatter1.calendar = cal
            formatedDate = formatter1.format(cal.time)
        } catch (e: Exception) {
        }
        return formatedDate
    }

    /**
     * Resets the trips and alert keys to the default string but leaves the session-filter key that
     * cancel also resets.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val editor = settings.edit()
        editor.putString(
                mAmberUtils!!.getOLDER_SIX_MONTH_TRIPS(),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        )
        editor.putString(
                mAmberUtils!!.getOLDER_SIX_MONTH_AlERT(),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        )
        editor.commit()
    }
}
