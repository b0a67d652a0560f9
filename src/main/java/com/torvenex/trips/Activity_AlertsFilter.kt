/*
 * Lets the user pick a date-range filter (today, the current week, or one of two six-month ranges
 * picked on a calendar screen) and saves the choice to SharedPreferences. onCreate applies the
 * stored theme, inflates the layout, reads the stored filter type and restores that selection
 * through setDefaultValue. setDefaultValue is the one place that writes the filter keys and
 * redraws the row ticks, and the click handlers and onActivityResult all route through it. The two
 * six-month rows start SampleTimesSquareActivity for a result, and only a RESULT_OK reply selects
 * the matching range. Each selection is committed as soon as it is made, so Apply only closes the
 * screen.
 */
package com.torvenex.trips

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.renrafen.utils.MyTextView
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import java.text.SimpleDateFormat
import java.util.Calendar

class Activity_AlertsFilter : Activity() {

    /**
     * Supplies the preference file name and every key name used here; reads and writes must use
     * the same getter, or a stored value will not be found when the screen reopens.
     */
    val mAmberUtils = AmberUtils()
    /**
     * Assigned at the very start of onCreate; setDefaultValue and every click handler read it, so
     * none of them may run before onCreate.
     */
    internal lateinit var settings: SharedPreferences

    lateinit var todaylinear: LinearLayout
    lateinit var weeklinear: LinearLayout

    internal lateinit var Today: TextView
    internal lateinit var week: TextView
    internal lateinit var last6month: TextView
    internal lateinit var old6month: TextView
    internal lateinit var old_month_date_rangeTxt: TextView
    internal lateinit var last_month_date_rangeTxt: TextView
    internal lateinit var old_six_month: LinearLayout
    internal lateinit var last_sixmonth: LinearLayout
    /**
     * Display copies of the stored start and end dates. They are refreshed in onCreate and in the
     * two six-month branches, and are only used to build the visible range text.
     */
    internal var filter_start_date: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var filter_end_date: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal lateinit var tv_apply: TextView
    internal lateinit var tv_cancel: TextView
    internal lateinit var tv_reset: TextView

    /**
     * Selects a branch in setDefaultValue. These ints are never persisted; the stored filter type
     * uses separate encoded strings. An int other than 1 to 4 makes setDefaultValue do nothing.
     */
    internal val TodayFlag = 1
    internal val WeekFlag = 2
    internal val Last6Flag = 3
    internal val Old6Flag = 4

    override fun onCreate(savedInstanceState: Bundle?) {
        // Preferences are opened before anything else because the theme choice has to be read from
        // them.
        settings = getSharedPreferences(
            mAmberUtils.getPreferenceName(),
            Context.MODE_PRIVATE
        )
        // The theme must be set before super.onCreate and setContentView, or the inflated views
        // will not pick up the style. The same five comparisons are repeated in setDefaultValue to
        // choose the tick drawable, so a new theme has to be added in both places. A stored value
        // that matches none of the five falls through to Default_Theme.
        if (settings.getString(
                mAmberUtils.getTHEME_POSITION(),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            )!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|"))
        ) {
            setTheme(R.style.Block_Theme)
        } else if (settings.getString(
                mAmberUtils.getTHEME_POSITION(),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            )!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f"))
        ) {
            setTheme(R.style.Green_Theme)
        } else if (settings.getString(
                mAmberUtils.getTHEME_POSITION(),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            )!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{"))
        ) {
            setTheme(R.style.Pink_Theme)
        } else if (settings.getString(
                mAmberUtils.getTHEME_POSITION(),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            )!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz"))
        ) {
            setTheme(R.style.Orange_Theme)
        } else if (settings.getString(
                mAmberUtils.getTHEME_POSITION(),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            )!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u"))
        ) {
            setTheme(R.style.Blue_Theme)
        } else {
            setTheme(R.style.Default_Theme)
        }
        // Called only after setTheme, as the comment on the theme chain explains.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alertsfilter)


        todaylinear = findViewById<LinearLayout>(R.id.today_linear)
        weeklinear = findViewById<LinearLayout>(R.id.week_linear)

        // The casts throw ClassCastException at startup if the layout declares a different view
        // type for these ids.
        Today = findViewById<View>(R.id.tv_today) as TextView
        week = findViewById<View>(R.id.tv_week) as TextView
        last6month = findViewById<View>(R.id.tv_last_6month) as TextView
        old6month = findViewById<View>(R.id.tv_old_6month) as TextView

        old_month_date_rangeTxt = findViewById<View>(R.id.tv_old_six_months_date) as TextView
        last_month_date_rangeTxt = findViewById<View>(R.id.tv_last_sixmonth_date) as TextView


        old_six_month = findViewById<View>(R.id.tv_old_six_months) as LinearLayout
        last_sixmonth = findViewById<View>(R.id.tv_last_sixmonth) as LinearLayout
        // Looked up as MyTextView but stored in TextView fields. Only click listeners are attached
        // to them, so the wider type is enough.
        tv_apply = findViewById<View>(R.id.tv_apply) as MyTextView
        tv_reset = findViewById<View>(R.id.tv_reset) as MyTextView
        tv_cancel = findViewById<View>(R.id.tv_cancel) as MyTextView


        // The stored filter type decides which row is restored as selected when the screen opens.
        val alertfilterType = settings.getString(mAmberUtils.getALERTS_TRIPS_FILTER(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        // Concatenating onto the encoded prefix turns the nullable getString result into the
        // non-null String that the field requires.
        filter_start_date =
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.getALERTS_TRIPS_FILTER_STARTDATE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        filter_end_date =
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.getALERTS_TRIPS_FILTER_ENDDATE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))


        // An empty stored type means no filter has been chosen yet, so Today is selected, which
        // also writes today's dates.
        if (alertfilterType != null && alertfilterType.length == 0) {
            setDefaultValue(TodayFlag)
        } else if (alertfilterType.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yt}z"), ignoreCase = false)) {
            setDefaultValue(TodayFlag)
        } else if (alertfilterType.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ytxs"), ignoreCase = false)) {
            setDefaultValue(WeekFlag)
        } else {
            // Any stored type other than empty, today or week is treated as a six-month range. The
            // older-range flag, logged here, decides which of the two rows to restore.
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}x{}{") + settings.getString(mAmberUtils.getOLDER_SIX_MONTH_AlERT(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
            // Only the Old6 branch writes this exact value, and every other branch overwrites the
            // flag, so a match means the older range was the last one chosen.
            if (settings.getString(mAmberUtils.getOLDER_SIX_MONTH_AlERT(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase = false))
                setDefaultValue(Old6Flag)
            else
                setDefaultValue(Last6Flag)
        }


        // Today and Week take effect, and are committed, at the moment of the tap, with no
        // confirmation step.
        todaylinear.setOnClickListener { setDefaultValue(TodayFlag) }

        weeklinear.setOnClickListener { setDefaultValue(WeekFlag) }

        // Tapping a six-month row does not change the selection. It opens the calendar with an
        // extra that tells it which range is wanted, and the row is only selected when
        // onActivityResult sees RESULT_OK with request code 1.
        last_sixmonth.setOnClickListener {
            val i = Intent(this@Activity_AlertsFilter, SampleTimesSquareActivity::class.java)
            i.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{t}"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}x{\u007fs"))
            startActivityForResult(i, 1)

        }
        // Same as the row above but with request code 2, which onActivityResult maps to Old6Flag.
        // The codes here and there must stay in step.
        old_six_month.setOnClickListener {
            val i = Intent(this@Activity_AlertsFilter, SampleTimesSquareActivity::class.java)
            i.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{t}"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}x{\u007fz"))
            startActivityForResult(i, 2)
        }
        // Nothing is left to save, because every selection was already committed inside
        // setDefaultValue.
        tv_apply.setOnClickListener { finish() }
        tv_reset.setOnClickListener { setDefaultValue(TodayFlag) }
        // Cancel does not restore the filter that was stored when the screen opened. It overwrites
        // it with Today before closing.
        tv_cancel.setOnClickListener {
            setDefaultValue(TodayFlag)
            finish()
        }

    }

    // Stores the chosen filter range and marks the matching row with the theme's tick
    fun setDefaultValue(FilterType: Int) {

        // Today branch: formats the current date once and stores it as both start and end, so the
        // range covers a single day. It also clears the older-range flag so that onCreate will not
        // restore Old6.
        if (FilterType == TodayFlag) {
            val sdf = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|r}"))
            val currentDate = java.util.Date()
            val datetime = sdf.format(currentDate)
            println(datetime)
            val editor = settings.edit()
            editor.putString(mAmberUtils.getALERTS_TRIPS_FILTER(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yt}z"))
            editor.putString(mAmberUtils.getALERTS_TRIPS_FILTER_STARTDATE(), sdf.format(currentDate))
            editor.putString(mAmberUtils.getALERTS_TRIPS_FILTER_ENDDATE(), sdf.format(currentDate))
            editor.putString(mAmberUtils.getOLDER_SIX_MONTH_AlERT(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

            // commit writes synchronously, so the getString calls later in this method and in the
            // next onCreate see the new values.
            editor.commit()
            // Hides both six-month range texts, unchecks Week and puts the calendar icon back on
            // both six-month rows, so that only Today shows a tick.
            last_month_date_rangeTxt.visibility = View.GONE
            old_month_date_rangeTxt.visibility = View.GONE
            findViewById<MyTextView>(R.id.tv_week).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter, 0)
            last6month.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.trips_filter_cal_ic, 0)
            old6month.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.trips_filter_cal_ic, 0)
            // The tick drawable follows the same theme comparisons as onCreate, and falls back to
            // from_check_filter for any other stored theme.
            if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|"))) {
                findViewById<MyTextView>(R.id.tv_today).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_black_gradient, 0)
            } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                        "z{u\u007f")
                )) {
                findViewById<MyTextView>(R.id.tv_today).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_green_gradient, 0)
            } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                        "x\u007fr{")
                )) {
                findViewById<MyTextView>(R.id.tv_today).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_pink_gradient, 0)
            } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz"))) {
                findViewById<MyTextView>(R.id.tv_today).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_orange_gradient, 0)
            } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u"))) {
                findViewById<MyTextView>(R.id.tv_today).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_blue_gradient, 0)
            } else {
                findViewById<MyTextView>(R.id.tv_today).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_check_filter, 0)
            }
            // Only the unselected rows are reset to black. This branch never changes the text
            // colour of the selected row.
            findViewById<MyTextView>(R.id.tv_week).setTextColor(resources.getColor(R.color.black))
            last6month.setTextColor(resources.getColor(R.color.black))
            old6month.setTextColor(resources.getColor(R.color.black))
        } else if (FilterType == WeekFlag) {
            // Week branch: computes the seven dates of the current week, starting on Sunday, and
            // stores the first and last as the range.
            val sdf = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|r}"))

            val c = Calendar.getInstance()
            // With Sunday set as the first day, moving DAY_OF_WEEK to SUNDAY lands on the Sunday
            // on or before today. For example, on Wednesday the 10th, c moves to Sunday the 7th,
            // and the loop fills the 7th to the 13th.
            c.firstDayOfWeek = Calendar.SUNDAY
            val backspaces = Array<String>(7) { "" }

            c.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)

            // Each date is formatted before c advances by one day, so entry i is that Sunday plus
            // i days: index 0 is the start and index 6 is the end.
            for (i in 0..6) {
                backspaces[i] = sdf.format(c.time)
                c.add(Calendar.DATE, 1)
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + backspaces[i])
            }
            val editor = settings.edit()
            editor.putString(mAmberUtils.getALERTS_TRIPS_FILTER(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ytxs"))
            // Only the two ends of the week are persisted. The five middle entries are used only
            // in the log lines above.
            editor.putString(mAmberUtils.getALERTS_TRIPS_FILTER_STARTDATE(), backspaces[0])
            editor.putString(mAmberUtils.getALERTS_TRIPS_FILTER_ENDDATE(), backspaces[6])
            // Clearing the older-range flag keeps onCreate from restoring a six-month row after
            // Week was chosen.
            editor.putString(mAmberUtils.getOLDER_SIX_MONTH_AlERT(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            editor.commit()
            // Week is now the only ticked row: both range texts are hidden, Today is unchecked and
            // both six-month rows show the calendar icon.
            last_month_date_rangeTxt.visibility = View.GONE
            old_month_date_rangeTxt.visibility = View.GONE
            findViewById<MyTextView>(R.id.tv_today).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter, 0)
            last6month.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.trips_filter_cal_ic, 0)
            old6month.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.trips_filter_cal_ic, 0)
            if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|"))) {
                findViewById<MyTextView>(R.id.tv_week).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_black_gradient, 0)
            } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                        "z{u\u007f")
                )) {
                findViewById<MyTextView>(R.id.tv_week).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_green_gradient, 0)
            } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                        "x\u007fr{")
                )) {
                findViewById<MyTextView>(R.id.tv_week).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_pink_gradient, 0)
            } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz"))) {
                findViewById<MyTextView>(R.id.tv_week).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_orange_gradient, 0)
            } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u"))) {
                findViewById<MyTextView>(R.id.tv_week).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_blue_gradient, 0)
            } else {
                findViewById<MyTextView>(R.id.tv_week).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_check_filter, 0)
            }

            findViewById<MyTextView>(R.id.tv_today).setTextColor(resources.getColor(R.color.black))
            last6month.setTextColor(resources.getColor(R.color.black))
            old6month.setTextColor(resources.getColor(R.color.black))
        } else if (FilterType == Last6Flag) {
            // Last6 branch: clears only the older-range flag. The filter type and the start and
            // end dates are not written here; whatever is already stored is kept and displayed.
            val editor = settings.edit()
            editor.putString(mAmberUtils.getOLDER_SIX_MONTH_AlERT(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            editor.commit()

            // The dates are read back after the commit so that the text shows the values currently
            // in preferences.
            filter_start_date = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.getALERTS_TRIPS_FILTER_STARTDATE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            filter_end_date =
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.getALERTS_TRIPS_FILTER_ENDDATE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            // The range text is the start date, the encoded separator, the localized str_TO
            // string, the separator again and the end date.
            last_month_date_rangeTxt.text = filter_start_date + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + resources.getString(R.string.str_TO) +
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + filter_end_date
            // Only this row's range text is shown; the other row's text is hidden so that just one
            // range is visible.
            last_month_date_rangeTxt.visibility = View.VISIBLE
            old_month_date_rangeTxt.visibility = View.GONE

            // Today and Week are unchecked and the other six-month row gets its calendar icon
            // back, so that only this row shows a tick.
            findViewById<MyTextView>(R.id.tv_today).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter, 0)
            findViewById<MyTextView>(R.id.tv_week).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter, 0)
            old6month.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.trips_filter_cal_ic, 0)
            // The tick is chosen by theme, the same way as in the Today and Week branches.
            if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|"))) {
                last6month.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_black_gradient, 0)
            } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                        "z{u\u007f")
                )) {
                last6month.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_green_gradient, 0)
            } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                        "x\u007fr{")
                )) {
                last6month.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_pink_gradient, 0)
            } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz"))) {
                last6month.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_orange_gradient, 0)
            } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u"))) {
                last6month.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_blue_gradient, 0)
            } else {
                last6month.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_check_filter, 0)
            }



            findViewById<MyTextView>(R.id.tv_today).setTextColor(resources.getColor(R.color.black))
            findViewById<MyTextView>(R.id.tv_week).setTextColor(resources.getColor(R.color.black))
            old6month.setTextColor(resources.getColor(R.color.black))
        } else if (FilterType == Old6Flag) {
            // Old6 branch: logs the flag before and after the write, then stores the value that
            // onCreate checks, so reopening the screen restores this row.
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}x{}z") + settings.getString(mAmberUtils.getOLDER_SIX_MONTH_AlERT(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
            val editor = settings.edit()
            // This is the only place that writes this value to the older-range flag; every other
            // branch overwrites it.
            editor.putString(mAmberUtils.getOLDER_SIX_MONTH_AlERT(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"))
            editor.commit()

            // As in Last6, the stored dates are only read and shown. This branch does not set
            // them.
            filter_start_date = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.getALERTS_TRIPS_FILTER_STARTDATE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            filter_end_date =
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.getALERTS_TRIPS_FILTER_ENDDATE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}x{}y") + settings.getString(mAmberUtils.getOLDER_SIX_MONTH_AlERT(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
            // Same layout of the range text as in Last6, but written into the older-range text
            // view.
            old_month_date_rangeTxt.text = filter_start_date + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + resources.getString(R.string.str_TO) +
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + filter_end_date
            // Mirrors Last6: this row's range text is shown and the other one is hidden.
            last_month_date_rangeTxt.visibility = View.GONE
            old_month_date_rangeTxt.visibility = View.VISIBLE

            // Today and Week are unchecked and the last-six-months row gets its calendar icon
            // back.
            findViewById<MyTextView>(R.id.tv_today).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter, 0)
            findViewById<MyTextView>(R.id.tv_week).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter, 0)
            last6month.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.trips_filter_cal_ic, 0)
            // The theme-specific tick goes on the older-range row; any unmatched theme gets
            // from_check_filter.
            if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|"))) {
                old6month.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_black_gradient, 0)
            } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                        "z{u\u007f")
                )) {
                old6month.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_green_gradient, 0)
            } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                        "x\u007fr{")
                )) {
                old6month.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_pink_gradient, 0)
            } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz"))) {
                old6month.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_orange_gradient, 0)
            } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u"))) {
                old6month.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_blue_gradient, 0)
            } else {
                old6month.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_check_filter, 0)
            }



            // The other three rows are reset to black; the selected row's text colour is not
            // changed.
            findViewById<MyTextView>(R.id.tv_today).setTextColor(resources.getColor(R.color.black))
            findViewById<MyTextView>(R.id.tv_week).setTextColor(resources.getColor(R.color.black))
            last6month.setTextColor(resources.getColor(R.color.black))
        }

    }

    /**
     * A reply other than RESULT_OK, such as the user backing out, leaves the current selection and
     * stored values as they were. Request codes 1 and 2 match the two six-month click listeners.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                setDefaultValue(Last6Flag)
            }
            if (requestCode == 2) {
                setDefaultValue(Old6Flag)
            }

        }
    }


}
