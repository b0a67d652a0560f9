/*
 * Shows the trip filter screen: a date range (today, this week, or one of two six-month ranges
 * picked on a calendar screen) and a trip classification list loaded from a web service. All
 * choices live in the SharedPreferences that onCreate opens first. setDefaultValue writes the date
 * keys and redraws the tick icons, while the list adapter reads and writes the trip type key.
 * onCreate must set the theme before inflating the layout and must read the tokens before starting
 * TripTypeTask. Only that task's onPostExecute creates classifyadapter, so the reset button
 * assumes the task has finished. Calendar results come back through onActivityResult under request
 * codes 1 and 2.
 */
package com.torvenex.trips

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import com.renrafen.utils.MyTextView
import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import org.json.JSONObject

class Activity_Filter : Activity() {


    internal lateinit var Today: TextView
    internal lateinit var week: TextView
    internal lateinit var last6month: TextView
    internal lateinit var old6month: TextView
    internal lateinit var tv_cancel: TextView
    internal lateinit var tv_apply: TextView
    internal lateinit var tv_reset: TextView
    /**
     * Holds every filter value this screen reads and writes. It is assigned as the first step of
     * onCreate, before any theme check or view setup reads it.
     */
    internal lateinit var settings: SharedPreferences

    lateinit var todaylinear: LinearLayout
    lateinit var weeklinear: LinearLayout
    lateinit var classifylinear: LinearLayout
    internal lateinit var old_six_month: LinearLayout
    internal lateinit var last_sixmonth: LinearLayout
    internal lateinit var classifyList: ListView

    internal lateinit var old_month_date_rangeTxt: TextView
    internal lateinit var last_month_date_rangeTxt: TextView
    val mAmberUtils = AmberUtils()
    /**
     * Assigned only in TripTypeTask.onPostExecute. Until then, the reset handler's
     * notifyDataSetChanged call would hit an uninitialised lateinit.
     */
    private lateinit var classifyadapter: WeatherAdapter
    /**
     * The start and end strings are refreshed from preferences in onCreate and in the two
     * six-month branches of setDefaultValue. They are joined into the visible range label.
     */
    internal var filter_start_date = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var filter_end_date = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    /**
     * These four values select the branch in setDefaultValue. Any other value makes that method do
     * nothing.
     */
    internal val TodayFlag: Int = 1
    internal val WeekFlag: Int = 2
    internal val Last6Flag: Int = 3
    internal val Old6Flag: Int = 4
    /**
     * AccessToken, UserToken and VinNumber are sent as POST fields by TripTypeTask. onCreate fills
     * them from preferences just before it starts the task.
     */
    internal var AccessToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var UserToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var VinNumber = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{");
    private var classification = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    /**
     * Rebuilt on the background thread and read on the UI thread in onPostExecute. Three fixed
     * entries come first, then one entry per classification from the server.
     */
    internal var type_list = ArrayList<String>()
    /**
     * True on API 19 and below, where onCreate inflates the alternate activity_filter_k layout.
     */
    val isKitKat = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come first, because the theme choice below reads the stored theme position from
        // these preferences.
        settings = getSharedPreferences(mAmberUtils.getPreferenceName(), MODE_PRIVATE)
        val SETTING_BACKGROUND_THEME = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        val BLACK_THEME = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")
        val BLUE_THEME = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u")
        val ORANGE_THEME = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")
        val PINK_THEME = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")
        val GREEN_THEME = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")
        val THEME_POSITION = mAmberUtils.getTHEME_POSITION()

        // Each branch compares the stored theme position with one theme constant. A missing key
        // yields SETTING_BACKGROUND_THEME, which matches none of them and falls through to
        // Default_Theme. setTheme runs before setContentView so the inflated views pick up the
        // chosen style.
        if (settings!!.getString(THEME_POSITION, SETTING_BACKGROUND_THEME) == BLACK_THEME) {
            setTheme(R.style.Block_Theme)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), SETTING_BACKGROUND_THEME) == GREEN_THEME) {
            setTheme(R.style.Green_Theme)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), SETTING_BACKGROUND_THEME) == PINK_THEME) {
            setTheme(R.style.Pink_Theme)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), SETTING_BACKGROUND_THEME) == ORANGE_THEME) {
            setTheme(R.style.Orange_Theme)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), SETTING_BACKGROUND_THEME) == BLUE_THEME) {
            setTheme(R.style.Blue_Theme)
        } else {
            setTheme(R.style.Default_Theme)
        }
        // The layout is inflated only after the theme is set; every findViewById below depends on
        // this call.
        super.onCreate(savedInstanceState)
        if (isKitKat) {
            setContentView(R.layout.activity_filter_k)
        } else {

            setContentView(R.layout.activity_filter)
        }
        // findViewById returns views only after setContentView, so these lookups cannot move above
        // it.
        todaylinear = findViewById(R.id.today_linear)
        weeklinear = findViewById(R.id.week_linear)
        classifylinear = findViewById(R.id.classify_linear)

        Today = findViewById<View>(R.id.tv_today) as TextView
        week = findViewById<View>(R.id.tv_week) as TextView
        last6month = findViewById<View>(R.id.tv_last_6month) as TextView
        old6month = findViewById<View>(R.id.tv_old_6month) as TextView

        old_month_date_rangeTxt = findViewById<View>(R.id.tv_old_six_months_date) as TextView
        last_month_date_rangeTxt = findViewById<View>(R.id.tv_last_sixmonth_date) as TextView
        old_six_month = findViewById<View>(R.id.tv_old_six_months) as LinearLayout
        last_sixmonth = findViewById<View>(R.id.tv_last_sixmonth) as LinearLayout
        classifyList = findViewById<View>(R.id.clasification_trip_type) as ListView
        // These ids must be MyTextView in the layout or the cast throws ClassCastException.
        // Storing the result in TextView fields compiles only because MyTextView is a TextView
        // subtype.
        tv_apply = findViewById<View>(R.id.tv_apply) as MyTextView
        tv_reset = findViewById<View>(R.id.tv_reset) as MyTextView
        tv_cancel = findViewById<View>(R.id.tv_cancel) as MyTextView
        // Serves both as the default for each preference lookup and as the prefix in the
        // concatenations below, which turn getString's nullable result into a non-null String.
        val TRIP_FILETER = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        val trip_filter_by = settings!!.getString(mAmberUtils.getTRIPS_FILTER(), TRIP_FILETER);
        filter_start_date = TRIP_FILETER + settings!!.getString(mAmberUtils.getTRIPS_FILTER_STARTDATE(), TRIP_FILETER)
        filter_end_date = TRIP_FILETER + settings!!.getString(mAmberUtils.getTRIPS_FILTER_ENDDATE(), TRIP_FILETER)
        AccessToken = TRIP_FILETER + settings!!.getString(mAmberUtils.getAMBERAUTHTOKEN(), TRIP_FILETER)
        UserToken = TRIP_FILETER + settings!!.getString(mAmberUtils.getUSERTOKEN(), TRIP_FILETER)
        VinNumber = TRIP_FILETER + settings!!.getString(mAmberUtils.getVINNUMBER(), TRIP_FILETER)

        // Started only after the three token fields are read, because doInBackground sends them as
        // POST values.
        TripTypeTask().execute()

        // Gives the today row the theme-coloured tick up front. The setDefaultValue call below may
        // replace it with an unchecked icon.
        val THEME_POSITIONs = settings!!.getString(mAmberUtils.getTHEME_POSITION(), SETTING_BACKGROUND_THEME)
        if (THEME_POSITIONs == BLACK_THEME) {
            (findViewById<View>(R.id.tv_today) as MyTextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_black_gradient, 0)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), SETTING_BACKGROUND_THEME) == GREEN_THEME) {
            (findViewById<View>(R.id.tv_today) as MyTextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_green_gradient, 0)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), SETTING_BACKGROUND_THEME) == PINK_THEME) {
            (findViewById<View>(R.id.tv_today) as MyTextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_pink_gradient, 0)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), SETTING_BACKGROUND_THEME) == ORANGE_THEME) {
            (findViewById<View>(R.id.tv_today) as MyTextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_orange_gradient, 0)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), SETTING_BACKGROUND_THEME) == BLUE_THEME) {
            (findViewById<View>(R.id.tv_today) as MyTextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_blue_gradient, 0)
        } else {
            (findViewById<View>(R.id.tv_today) as MyTextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_check_filter, 0)
        }


        // Restores the saved selection. A zero-length stored filter stores only the default trip
        // type and draws no date choice. The today and week constants select their rows directly.
        // Any other value falls to the older-six-month key, which chooses between the two
        // six-month rows. Calling setDefaultValue here also rewrites the stored dates: a week
        // filter saved in an earlier week is recomputed to the current Sunday-to-Saturday week.
        if (trip_filter_by != null && trip_filter_by.length == 0) {
            val editor = settings!!.edit()
            editor.putString(mAmberUtils.getTRIPS_TYPE(), TRIP_FILETER)
            editor.apply()
        } else if (trip_filter_by == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yt}z")) {
            //Today
            setDefaultValue(TodayFlag)
        } else if (trip_filter_by == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ytxs")) {
            //This week
            setDefaultValue(WeekFlag)
        } else {
            // Compared with the same literal that setDefaultValue stores in its Old6Flag branch;
            // any other stored value restores the last-six-months row.
            val old_month = settings!!.getString(mAmberUtils.getOLDER_SIX_MONTH_TRIPS(), TRIP_FILETER)
            if (old_month == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                setDefaultValue(Old6Flag)
            } else {
                setDefaultValue(Last6Flag)
            }
        }

        // Tapping today or week stores the filter at once; apply is not needed to save it.
        todaylinear.setOnClickListener { setDefaultValue(TodayFlag) }

        weeklinear.setOnClickListener { setDefaultValue(WeekFlag) }

        //for last six months
        last_sixmonth.setOnClickListener {
            // Opens the calendar screen with a marker extra. Request code 1 is mapped to Last6Flag
            // in onActivityResult.
            val tripsintent = Intent(this@Activity_Filter, SampleTimesSquareActivity::class.java)
            tripsintent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{t}"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}x{~y"))
            startActivityForResult(tripsintent, 1)
        }

        // Same as the last-six-months row, but with a different extra value and request code 2,
        // which onActivityResult maps to Old6Flag.
        old_six_month.setOnClickListener {
            val tripsintent = Intent(this@Activity_Filter, SampleTimesSquareActivity::class.java)
            tripsintent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{t}"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}x{\u007f}"))
            startActivityForResult(tripsintent, 2)
        }

        // Re-reads the filter instead of using the onCreate value, since taps after onCreate may
        // have written it. Only a zero-length filter is replaced by today before closing;
        // otherwise the stored values are kept.
        tv_apply.setOnClickListener {
            val trip_filter_by = settings!!.getString(mAmberUtils.getTRIPS_FILTER(), TRIP_FILETER);
            if (trip_filter_by != null && trip_filter_by.length == 0) {
                setDefaultValue(TodayFlag)
            }
            finish()
        }

        // Selects today and stores the default trip type. The adapter is then told to redraw, so
        // getView ticks row 0, which it treats as selected whenever the stored type equals the
        // default.
        tv_reset.setOnClickListener {
            setDefaultValue(TodayFlag)
            val editor = settings!!.edit()
            editor.putString(mAmberUtils.getTRIPS_TYPE(), TRIP_FILETER)
            editor.apply()
            classifyadapter.notifyDataSetChanged()
        }

        // Overwrites the five filter keys with the default constant. commit writes synchronously,
        // so the values are stored before finish closes the screen. Tokens and theme are left
        // untouched.
        tv_cancel.setOnClickListener {
            val editor = settings!!.edit()
            editor.putString(mAmberUtils.getTRIPS_TYPE(), TRIP_FILETER)
            editor.putString(mAmberUtils.getTRIPS_FILTER(), TRIP_FILETER)
            editor.putString(mAmberUtils.getTRIPS_FILTER_STARTDATE(), TRIP_FILETER)
            editor.putString(mAmberUtils.getTRIPS_FILTER_ENDDATE(), TRIP_FILETER)
            editor.putString(mAmberUtils.getOLDER_SIX_MONTH_TRIPS(), TRIP_FILETER)
            editor.commit()
            finish()

        }
    }


    /**
     * Applies one of the four date choices. Each branch first writes its preference keys with
     * commit and only then updates the views. It shows at most one range label, gives the chosen
     * row a theme-coloured tick, and resets the other rows to unchecked or calendar icons with
     * black text.
     */
    fun setDefaultValue(position: Int) {
        val ORANGE_BACK = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")
        val PINK_BACK = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")
        val GREEN_BACK = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")
        val BLACK_BACK = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")
        val TRIP_FILETER = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        val BLUE_BACK = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u")
        // Placed on both sides of the str_TO text in the range labels.
        val separator = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w")
        if (position == TodayFlag) {
            //Today
            val format = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|r}"))
            // Start and end are both the current date in the same format. This branch leaves the
            // older-six-month key as stored, which is harmless because onCreate tests the today
            // constant before that key.
            val c = Date()
            val formattedDate = format.format(c)
            System.out.println(formattedDate)
            val editor = settings!!.edit()
            editor.putString(mAmberUtils.getTRIPS_FILTER(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yt}z"))
            editor.putString(mAmberUtils.getTRIPS_FILTER_STARTDATE(), format.format(c))
            editor.putString(mAmberUtils.getTRIPS_FILTER_ENDDATE(), format.format(c))
            editor.commit()
            // Neither range label applies to a single day, so both are hidden.
            last_month_date_rangeTxt.visibility = View.GONE
            old_month_date_rangeTxt.visibility = View.GONE
            // The fallback here comes from the same literal as onCreate's
            // SETTING_BACKGROUND_THEME, so an unset theme gets from_check_filter just as onCreate
            // gets Default_Theme.
            if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), TRIP_FILETER) == BLACK_BACK) {
                (findViewById<View>(R.id.tv_today) as MyTextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_black_gradient, 0)
            } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), TRIP_FILETER) == GREEN_BACK) {
                (findViewById<View>(R.id.tv_today) as MyTextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_green_gradient, 0)
            } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), TRIP_FILETER) == PINK_BACK) {
                (findViewById<View>(R.id.tv_today) as MyTextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_pink_gradient, 0)
            } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), TRIP_FILETER) == ORANGE_BACK) {
                (findViewById<View>(R.id.tv_today) as MyTextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_orange_gradient, 0)
            } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), TRIP_FILETER) == BLUE_BACK) {
                (findViewById<View>(R.id.tv_today) as MyTextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_blue_gradient, 0)
            } else {
                (findViewById<View>(R.id.tv_today) as MyTextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_check_filter, 0)
            }
            (findViewById<View>(R.id.tv_week) as MyTextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter, 0)
            // The six-month rows show a calendar icon instead of an unchecked box, because they
            // open a date picker rather than toggling.
            last6month.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.trips_filter_cal_ic, 0)
            old6month.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.trips_filter_cal_ic, 0)


            (findViewById<View>(R.id.tv_week) as MyTextView).setTextColor(resources.getColor(R.color.black))
            last6month.setTextColor(resources.getColor(R.color.black))
            old6month.setTextColor(resources.getColor(R.color.black))


        } else if (position == WeekFlag) {
            //This Week
            val format = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|r}"))
            // With Sunday set as the first day of the week, setting DAY_OF_WEEK to Sunday moves
            // cal back to the Sunday of the current week. If today is a Wednesday, cal moves back
            // three days, and the loop yields Sunday through Saturday. add on DAY_OF_MONTH carries
            // across month and year ends.
            val cal = Calendar.getInstance()
            cal.firstDayOfWeek = Calendar.SUNDAY
            cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
            // The loop fills all seven slots, so indexes 0 and 6 are set before being stored.
            val weekdays = arrayOfNulls<String>(7)
            for (i in 0..6) {
                weekdays[i] = format.format(cal.time)
                cal.add(Calendar.DAY_OF_MONTH, 1)
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszz"), TRIP_FILETER + weekdays[i])
            }
            val editor = settings!!.edit()
            editor.putString(mAmberUtils.getTRIPS_FILTER(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ytxs"))
            editor.putString(mAmberUtils.getTRIPS_FILTER_STARTDATE(), weekdays[0])
            editor.putString(mAmberUtils.getTRIPS_FILTER_ENDDATE(), weekdays[6])
            // Clears the older-six-month marker, so a later return to a six-month state starts
            // from the last-six-months row.
            editor.putString(mAmberUtils.getOLDER_SIX_MONTH_TRIPS(), TRIP_FILETER)
            editor.commit()
            last_month_date_rangeTxt.visibility = View.GONE
            old_month_date_rangeTxt.visibility = View.GONE
            (findViewById<View>(R.id.tv_today) as MyTextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter, 0)
            if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), TRIP_FILETER) == BLACK_BACK) {
                (findViewById<View>(R.id.tv_week) as MyTextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_black_gradient, 0)
            } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), TRIP_FILETER) == GREEN_BACK) {
                (findViewById<View>(R.id.tv_week) as MyTextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_green_gradient, 0)
            } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), TRIP_FILETER) == PINK_BACK) {
                (findViewById<View>(R.id.tv_week) as MyTextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_pink_gradient, 0)
            } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), TRIP_FILETER) == ORANGE_BACK) {
                (findViewById<View>(R.id.tv_week) as MyTextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_orange_gradient, 0)
            } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), TRIP_FILETER) == BLUE_BACK) {
                (findViewById<View>(R.id.tv_week) as MyTextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_blue_gradient, 0)
            } else {
                (findViewById<View>(R.id.tv_week) as MyTextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_check_filter, 0)
            }
            last6month.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.trips_filter_cal_ic, 0)
            old6month.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.trips_filter_cal_ic, 0)


            (findViewById<View>(R.id.tv_today) as MyTextView).setTextColor(resources.getColor(R.color.black))
            last6month.setTextColor(resources.getColor(R.color.black))
            old6month.setTextColor(resources.getColor(R.color.black))


        } else if (position == Last6Flag) {
            //Last 6 months
            val editor = settings!!.edit()
            // Both six-month branches store the same filter constant; only the older-six-month key
            // tells them apart when onCreate restores the screen.
            editor.putString(mAmberUtils.getOLDER_SIX_MONTH_TRIPS(), TRIP_FILETER)
            editor.putString(mAmberUtils.getTRIPS_FILTER(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{~x"))
            editor.commit()
            // This branch does not write the start or end date. It shows whatever range is stored
            // at this point, which is why it re-reads both keys after the commit.
            filter_start_date = TRIP_FILETER + settings!!.getString(mAmberUtils.getTRIPS_FILTER_STARTDATE(), TRIP_FILETER)
            filter_end_date = TRIP_FILETER + settings!!.getString(mAmberUtils.getTRIPS_FILTER_ENDDATE(), TRIP_FILETER)
            // Builds the label as start, separator, str_TO, separator, end.
            last_month_date_rangeTxt.text = filter_start_date + separator + resources.getString(R.string.str_TO) + separator + filter_end_date

            last_month_date_rangeTxt.visibility = View.VISIBLE
            old_month_date_rangeTxt.visibility = View.GONE

            (findViewById<View>(R.id.tv_today) as MyTextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter, 0)
            (findViewById<View>(R.id.tv_week) as MyTextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter, 0)
            old6month.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.trips_filter_cal_ic, 0)

            // The theme tick goes on the last-six-months row, while today, week and the older row
            // were reset just above.
            if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), TRIP_FILETER) == BLACK_BACK) {
                last6month.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_black_gradient, 0)
            } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), TRIP_FILETER) == GREEN_BACK) {
                last6month.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_green_gradient, 0)
            } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), TRIP_FILETER) == PINK_BACK) {
                last6month.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_pink_gradient, 0)
            } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), TRIP_FILETER) == ORANGE_BACK) {
                last6month.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_orange_gradient, 0)
            } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), TRIP_FILETER) == BLUE_BACK) {
                last6month.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_blue_gradient, 0)
            } else {
                last6month.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_check_filter, 0)
            }

            (findViewById<View>(R.id.tv_today) as MyTextView).setTextColor(resources.getColor(R.color.black))
            (findViewById<View>(R.id.tv_week) as MyTextView).setTextColor(resources.getColor(R.color.black))
            old6month.setTextColor(resources.getColor(R.color.black))


        } else if (position == Old6Flag) {
            //Older 6 Month
            val editor = settings!!.edit()
            // Stores the marker that onCreate compares against to restore the older-six-months row
            // instead of the last-six-months row.
            editor.putString(mAmberUtils.getOLDER_SIX_MONTH_TRIPS(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"))
            editor.putString(mAmberUtils.getTRIPS_FILTER(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{~x"))
            editor.commit()
            // Re-read for the same reason as in the last-six-months branch: this branch does not
            // set the dates itself.
            filter_start_date = TRIP_FILETER + settings!!.getString(mAmberUtils.getTRIPS_FILTER_STARTDATE(), TRIP_FILETER)
            filter_end_date = TRIP_FILETER + settings!!.getString(mAmberUtils.getTRIPS_FILTER_ENDDATE(), TRIP_FILETER)
            old_month_date_rangeTxt.text = filter_start_date + separator + resources.getString(R.string.str_TO) + separator + filter_end_date

            last_month_date_rangeTxt.visibility = View.GONE
            old_month_date_rangeTxt.visibility = View.VISIBLE

            (findViewById<View>(R.id.tv_today) as MyTextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter, 0)
            (findViewById<View>(R.id.tv_week) as MyTextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter, 0)
            last6month.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.trips_filter_cal_ic, 0)

            if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), TRIP_FILETER) == BLACK_BACK) {
                old6month.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_black_gradient, 0)
            } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), TRIP_FILETER) == GREEN_BACK) {
                old6month.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_green_gradient, 0)
            } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), TRIP_FILETER) == PINK_BACK) {
                old6month.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_pink_gradient, 0)
            } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), TRIP_FILETER) == ORANGE_BACK) {
                old6month.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_orange_gradient, 0)
            } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), TRIP_FILETER) == BLUE_BACK) {
                old6month.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_blue_gradient, 0)
            } else {
                old6month.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_check_filter, 0)
            }

            (findViewById<View>(R.id.tv_today) as MyTextView).setTextColor(resources.getColor(R.color.black))
            (findViewById<View>(R.id.tv_week) as MyTextView).setTextColor(resources.getColor(R.color.black))
            last6month.setTextColor(resources.getColor(R.color.black))

        }


    }

    /**
     * Only RESULT_OK is handled. A cancelled calendar screen leaves the previous selection and
     * stored dates as they were. Codes 1 and 2 are the ones passed to startActivityForResult by
     * the two six-month rows.
     */
    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                //Last 6 Month
                setDefaultValue(Last6Flag)
            }
            if (requestCode == 2) {
                //Older 6 Month
                setDefaultValue(Old6Flag)
            }

        }
    }

    /**
     * Lists trip classifications from a one-element array, whose first Weather holds every row
     * title. A row is ticked when its title equals the stored trip type. When no type is stored,
     * row 0 is ticked instead; TripTypeTask always puts the "all" entry at position 0.
     */
    inner class WeatherAdapter(internal var context: Context, internal var layoutResourceId: Int, internal var data: Array<Weather>) : BaseAdapter() {
        /** The filter screen; WeatherItemClickListener reads its settings through here. */
        val activity get() = this@Activity_Filter
        internal var weather: Weather? = null

        /**
         * The row count is the size of the single Weather's title list; an empty list gives an
         * empty list view.
         */
        override fun getCount(): Int {
            return data[0].title.size
        }

        /**
         * No item objects or ids are exposed. Taps are handled by a listener that getView sets on
         * each row's text.
         */
        override fun getItem(position: Int): Any? {
            return null
        }

        override fun getItemId(position: Int): Long {
            return 0
        }

        /**
         * Uses the view holder pattern: a new row is inflated once and its holder stored in the
         * tag, and recycled rows reuse it. Every theme branch sets a drawable in all three cases,
         * so a recycled row never keeps a tick from its earlier position.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
            var convertView = convertView
            var holder: WeatherHolder? = null
            val TRIP_FILETER = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

            if (convertView == null) {
                val inflater = (context as Activity).layoutInflater
                convertView = inflater.inflate(layoutResourceId, parent, false)

                holder = WeatherHolder()
                holder.txtTitle = convertView!!.findViewById<View>(R.id.tv_row) as TextView
                convertView.tag = holder
            } else {
                holder = convertView.tag as WeatherHolder
            }
            // Row text comes from the shared title list at this position.
            holder!!.txtTitle!!.text = data[0].title[position]
            val BLACK_THEME = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")
            val BLUE_BACK = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u")
            val ORANGE_BACK = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")
            val PINK_BACK = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")
            val GREEN_BACK = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")

            // The theme only picks the tick drawable; the checked and unchecked logic is the same
            // in all six branches.
            if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), TRIP_FILETER) == BLACK_THEME) {

                // Row 0 is ticked when the stored type equals the default constant. The next test
                // falls back to the default plus the "all" string when the key is missing.
                // TripTypeTask builds row 0's title the same way, so row 0 is also ticked then.
                if (settings!!.getString(mAmberUtils.getTRIPS_TYPE(), TRIP_FILETER) == TRIP_FILETER && position == 0) {
                    if (holder != null && holder.txtTitle != null) {
                        holder.txtTitle!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_black_gradient, 0)
                    }

                } else if (data[0].title[position] == settings!!.getString(mAmberUtils.getTRIPS_TYPE(), TRIP_FILETER + resources.getString(R.string.all))) {
                    if (holder != null && holder.txtTitle != null) {
                        holder.txtTitle!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_black_gradient, 0)
                    }

                } else {
                    if (holder != null && holder.txtTitle != null) {
                        holder.txtTitle!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter, 0)
                    }

                }
            } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), TRIP_FILETER) == GREEN_BACK) {
                if (settings!!.getString(mAmberUtils.getTRIPS_TYPE(), TRIP_FILETER) == TRIP_FILETER && position == 0) {
                    if (holder != null && holder.txtTitle != null) {
                        holder.txtTitle!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_green_gradient, 0)
                    }
                } else if (data[0].title[position] == settings!!.getString(mAmberUtils.getTRIPS_TYPE(), TRIP_FILETER + resources.getString(R.string.all))) {
                    if (holder != null && holder.txtTitle != null) {
                        holder.txtTitle!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_green_gradient, 0)
                    }

                } else {
                    if (holder != null && holder.txtTitle != null) {
                        holder.txtTitle!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter, 0)
                    }

                }
            } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), TRIP_FILETER) == PINK_BACK) {
                if (settings!!.getString(mAmberUtils.getTRIPS_TYPE(), TRIP_FILETER) == TRIP_FILETER && position == 0) {
                    if (holder != null && holder.txtTitle != null) {
                        holder.txtTitle!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_pink_gradient, 0)
                    }

                } else if (data[0].title[position] == settings!!.getString(mAmberUtils.getTRIPS_TYPE(), TRIP_FILETER + resources.getString(R.string.all))) {
                    if (holder != null && holder.txtTitle != null) {
                        holder.txtTitle!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_pink_gradient, 0)
                    }

                } else {
                    if (holder != null && holder.txtTitle != null) {
                        holder.txtTitle!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter, 0)
                    }

                }
            } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), TRIP_FILETER) == ORANGE_BACK) {
                if (settings!!.getString(mAmberUtils.getTRIPS_TYPE(), TRIP_FILETER) == TRIP_FILETER && position == 0) {
                    if (holder != null && holder.txtTitle != null) {
                        holder.txtTitle!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_orange_gradient, 0)
                    }

                } else if (data[0].title[position] == settings!!.getString(mAmberUtils.getTRIPS_TYPE(), TRIP_FILETER + resources.getString(R.string.all))) {
                    if (holder != null && holder.txtTitle != null) {
                        holder.txtTitle!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_orange_gradient, 0)
                    }

                } else {
                    if (holder != null && holder.txtTitle != null) {
                        holder.txtTitle!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter, 0)
                    }

                }
            } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), TRIP_FILETER) == BLUE_BACK) {
                if (settings!!.getString(mAmberUtils.getTRIPS_TYPE(), TRIP_FILETER) == TRIP_FILETER && position == 0) {
                    if (holder != null && holder.txtTitle != null) {
                        holder.txtTitle!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_blue_gradient, 0)
                    }

                } else if (data[0].title[position] == settings!!.getString(mAmberUtils.getTRIPS_TYPE(), TRIP_FILETER + resources.getString(R.string.all))) {
                    if (holder != null && holder.txtTitle != null) {
                        holder.txtTitle!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_blue_gradient, 0)
                    }

                } else {
                    if (holder != null && holder.txtTitle != null) {
                        holder.txtTitle!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter, 0)
                    }

                }
            } else {
                if (settings!!.getString(mAmberUtils.getTRIPS_TYPE(), TRIP_FILETER) == TRIP_FILETER && position == 0) {
                    if (holder != null && holder.txtTitle != null) {
                        holder.txtTitle!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_check_filter, 0)
                    }

                } else if (data[0].title[position] == settings!!.getString(mAmberUtils.getTRIPS_TYPE(), TRIP_FILETER + resources.getString(R.string.all))) {
                    if (holder != null && holder.txtTitle != null) {
                        holder.txtTitle!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_check_filter, 0)
                    }

                } else {
                    if (holder != null && holder.txtTitle != null) {
                        holder.txtTitle!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter, 0)
                    }

                }
            }
            // Selecting a row stores its trip type and redraws the ticks
            holder.txtTitle!!.setOnClickListener {
                // apply updates the in-memory preferences at once and writes to disk later. The
                // getView calls triggered by notifyDataSetChanged therefore already read the new
                // type.
                val editor = settings.edit()
                // The lambda captures the position passed to this getView call. The listener is
                // replaced each time a row is bound, so a recycled row stores the title of its
                // current position.
                editor.putString(mAmberUtils.getTRIPS_TYPE(), data[0].title[position])
                editor.apply()
                notifyDataSetChanged()
            }
            return convertView
        }

        /**
         * Caches the row's title view so recycled rows skip findViewById.
         */
        inner class WeatherHolder {
            internal var txtTitle: TextView? = null
            internal var txtView: View? = null
        }

    }

    /**
     * Keeps a reference to the list passed in, not a copy. The adapter built in onPostExecute
     * reads type_list itself.
     */
    inner class Weather(title: ArrayList<String>) {
        var title = ArrayList<String>()

        init {
            this.title = title
        }

    }

    /**
     * Loads the classification list. The progress dialog is shown on the UI thread, the POST
     * request runs in the background, and onPostExecute builds the list adapter.
     */
    inner class TripTypeTask : AsyncTask<String, Void, Boolean>() {
        internal var time: String? = null
        internal var address: String? = null
        private var mProgressHUD: ProgressHUD? = null
        override fun onPreExecute() {

            mProgressHUD = ProgressHUD.show(this@Activity_Filter, resources.getString(R.string.str_Loading_dot), true, true)
            // Non-cancelable, so the dialog stays up until onPostExecute dismisses it. That keeps
            // the screen's buttons covered while classifyadapter is still unset.
            mProgressHUD!!.setCancelable(false)

        }

        /**
         * Returns false on any failure, including a null or non-JSON response.
         * onPostExecute still builds the adapter from whatever type_list holds, which may be
         * empty, giving zero rows.
         */
        override fun doInBackground(vararg params: String): Boolean? {
            var response: String? = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            try {

                // The endpoint comes from AmberUtils and is trimmed before posting.
                val webservice = mAmberUtils.getTRIP_TYPE_LIST()
                val name = ArrayList<String>()
                val value = ArrayList<String>()

                // name and value are parallel lists: the entry at each index of name is paired
                // with the same index of value. Additions must keep them aligned, giving four
                // fields here.
                name.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                value.add(UserToken)
                name.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                value.add(AccessToken)
                name.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
                value.add(VinNumber)
                name.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                // The stored language preference is sent with the request.
                value.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getLANGUAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))

                val postDataHelper = PostDataHelper(name, value, applicationContext)
                // trim with it <= ' ' strips spaces and control characters from both ends of the
                // endpoint string.
                response = postDataHelper.postData(webservice.trim { it <= ' ' })

                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), response)

                if (response != null) {
                    var jObj = JSONObject(response)
                    // type_list is rebuilt only when the result field matches the constant,
                    // ignoring case. Any other result leaves the list unchanged, and the method
                    // still returns true.
                    val _result = mAmberUtils.hasStringForKey(jObj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))
                    if (_result.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase = true)) {

                        // A missing or non-array value leaves type_list unchanged.
                        val _array = mAmberUtils.hasArrayForKey(jObj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~|r\u007f"))
                        if (_array != null) {
                            // Clearing first keeps repeated runs from duplicating rows. The three
                            // fixed entries come first, so position 0 is always the "all" entry
                            // that getView relies on. An array of two objects gives five rows.
                            type_list.clear()
                            type_list.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + resources.getString(R.string.all))
                            type_list.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + resources.getString(R.string.str_personal))
                            type_list.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + resources.getString(R.string.str_set_business))
                            for (i in 0 until _array.length()) {
                                jObj = _array.getJSONObject(i)
                                // getString throws JSONException when the field is absent. The
                                // catch then returns false, and type_list keeps the entries added
                                // before that object.
                                classification = jObj.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}x{x}"))
                                type_list.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + classification)
                            }
                        }

                    }
                } else {
                    return false
                }

            } catch (e: Exception) {
                return false
            }

            return true
        }

        override fun onPostExecute(resp: Boolean?) {

            // Dismissed before the adapter is built, whether the request succeeded or failed.
            mProgressHUD?.dismiss()

            // resp is never null here, because doInBackground always returns true or false.
            if (resp != null) {

                // Wraps the shared type_list in the single-element array that WeatherAdapter reads
                // through data[0].
                val weather = arrayOf(Weather(type_list))

                // This is the only place classifyadapter is assigned, which makes the reset button
                // usable from here on.
                classifyadapter = WeatherAdapter(this@Activity_Filter, R.layout.listview_header_row_triptype, weather)
                // Same view as classifyList, looked up again by id.
                val listView = findViewById<View>(R.id.clasification_trip_type) as ListView

                listView.adapter = classifyadapter
                // On failure the adapter is still attached, possibly with no rows, and the error
                // toast is shown on top of it.
                if (!resp) {
                    Toast.makeText(this@Activity_Filter, resources.getString(R.string.tst_errorMessage), Toast.LENGTH_LONG).show()
                }

            }
        }


    }
}
