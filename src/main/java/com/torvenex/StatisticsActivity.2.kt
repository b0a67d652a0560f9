package com.torvenex

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.renrafen.utils.GoogleAnalyticsApplication
import com.renrafen.utils.MyTextView
import com.torvenex.dashboard.Activity_Highlightsdetail
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

import it.sephiroth.android.library.widget.HListView
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.Date

class StatisticsActivity : Activity() {
    private var LEVEL_TAG: Int = 0
    private var registerdDate = ""
    private var startDate: Date? = null
    private var last6mnthCalender: Calendar? = null
    private var last6mnthCalender2: Calendar? = null
    private var OlderYear: Int = 0
    private var OlderMonth: Int = 0
    private val olderYearlist = ArrayList<String>()
    private val oldermonthnamelist = ArrayList<String>()
    private val olderMonthNumberlist = ArrayList<String>()
    private var before6mnthCalendar: Calendar? = null
    private var last_6_month_calendar: Calendar? = null
    private var deviceregister_calendar: Calendar? = null
    private var DMW_TAG: Int = 0
    var SelectPos: Int = 0
    private var STATISTIC_TAG: Int = 0
    private var AccessToken: String? = ""
    private var UserToken: String? = ""
    private var VinNumber: String? = ""
    private var mHzListview: HListView? = null
    private var todaycalendar: Calendar? = null
    private var currentdateCalendar: Calendar? = null
    private var LastYear: Int = 0
    private var LastMonth: Int = 0
    private val lastYearlist = ArrayList<String>()
    private val lastmonthnamelist = ArrayList<String>()
    private val lastMonthNumberlist = ArrayList<String>()
    private var mCal = Calendar.getInstance()
    private var lastmonth: LinearLayout? = null
    private var beforemonth: LinearLayout? = null
    private var calenderIcon: ImageView? = null
    private var pre_img: ImageView? = null
    private var next_img: ImageView? = null
    private var chooseddatetxt: TextView? = null
    private var dayview: View? = null
    private var weekview: View? = null
    private var monthview: View? = null
    private var txt_detaildashboard_day: TextView? = null
    private var txt_detaildashboard_weeks: TextView? = null
    private var txt_detaildashboard_months: TextView? = null
    private var distance_linear: LinearLayout? = null
    private var fuel_linear: LinearLayout? = null
    private var time_linear: LinearLayout? = null
    private var txt_detaildashboard_header: TextView? = null
    private var txt_detaildashboard_highlights: TextView? = null
    private var firstvalue_header: TextView? = null
    private var firstvalue: TextView? = null
    private var firstvalue_unit: TextView? = null
    private var secondvalue_header: TextView? = null
    private var secondvalue: TextView? = null
    private var secondvalue_unit: TextView? = null
    private var thirdvalue_header: TextView? = null
    private var thirdvalue: TextView? = null
    private var thirdvalue_unit: TextView? = null
    private var speedingTxt: TextView? = null
    private var hardbreakTxt: TextView? = null
    private var accelTxt: TextView? = null
    private var harshCornerTxt: TextView? = null
    private var distanceTxt: TextView? = null
    private var timeTxt: TextView? = null
    private var fuelTxt: TextView? = null
    private lateinit var format_curfulldate: SimpleDateFormat
    private var statics_bg: LinearLayout? = null
    private var settings: SharedPreferences? = null
    val mAmberUtils = AmberUtils()
    private val isKitKat = false

    override fun onCreate(savedInstanceState: Bundle?) {
        settings = getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)

        // The theme has to be applied before super.onCreate and setContentView, because views
        // inflated after that take their styles from it. The same preference key is read with the
        // same fallback in each branch. Any stored value that matches none of the five branches,
        // including the fallback, gives Default_Theme.
        if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")))
            setTheme(R.style.Block_Theme)
        else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")))
            setTheme(R.style.Green_Theme)
        else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")))
            setTheme(R.style.Pink_Theme)
        else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")))
            setTheme(R.style.Orange_Theme)
        else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u")))
            setTheme(R.style.Blue_Theme)
        else
            setTheme(R.style.Default_Theme)
        super.onCreate(savedInstanceState)
        // getStringExtra returns null when the extra is absent, and Kotlin's toString on a null
        // reference gives the text "null". registerdDate is therefore never null, but it can hold
        // text that will not parse as a date.
        registerdDate = intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usq{")).toString().trim()
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvus") + registerdDate)

        // isKitKat is a val set to false, so activity_statistics is always the layout inflated.
        setContentView(if (isKitKat) R.layout.activity_statistics_k else R.layout.activity_statistics)

        // String concatenation turns a null preference into the text "null" instead of a null
        // reference.
        AccessToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getAMBERAUTHTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        UserToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getUSERTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        VinNumber = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getVINNUMBER(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        val langauage = settings!!.getString(mAmberUtils.getLANGUAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

        todaycalendar = Calendar.getInstance()
        // Zeroing the time fields pins todaycalendar, and the six-months-back boundary cloned from
        // it, to midnight. Boundary comparisons then depend on the date only.
        todaycalendar!!.set(Calendar.HOUR_OF_DAY, 0)
        todaycalendar!!.set(Calendar.MINUTE, 0)
        todaycalendar!!.set(Calendar.SECOND, 0)
        todaycalendar!!.set(Calendar.MILLISECOND, 0)

        // This is a clone, so the six-month shift leaves todaycalendar untouched. Calendar.add
        // clamps the day of month: a day 31 lands on the last day of a shorter target month rather
        // than spilling into the next month.
        last_6_month_calendar = todaycalendar!!.clone() as Calendar
        last_6_month_calendar!!.add(Calendar.MONTH, -6)
        deviceregister_calendar = Calendar.getInstance()

        mHzListview = findViewById(R.id.listvw_dshbrd) as HListView

        lastmonth = findViewById(R.id.last6month_linear) as LinearLayout
        beforemonth = findViewById(R.id.older6month_linear) as LinearLayout
        calenderIcon = findViewById(R.id.calendar_img) as ImageView
        // This tints the calendar icon white.
        calenderIcon!!.setColorFilter(resources.getColor(R.color.white))
        pre_img = findViewById(R.id.pre_img) as ImageView
        next_img = findViewById(R.id.next_img) as ImageView
        chooseddatetxt = findViewById(R.id.date_title_txt) as TextView

        txt_detaildashboard_header = findViewById(R.id.txt_detaildashboard_header) as TextView
        // The view behind this id has to be a MyTextView, or the cast throws a ClassCastException.
        txt_detaildashboard_highlights = findViewById(R.id.txt_detaildashboard_highlights) as MyTextView
        val text = resources.getString(R.string.str_Highlights)
        val content = SpannableString(text)
        // The underline covers the whole string, from 0 to its length.
        content.setSpan(UnderlineSpan(), 0, content.length, 0)
        txt_detaildashboard_highlights!!.text = content

        txt_detaildashboard_highlights!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(arg0: View) {
                // The analytics event is sent before Highlightsdetail opens.
                val mGaInstance = GoogleAnalyticsApplication.instance
                mGaInstance!!.trackEvent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|}"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xtyz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xtyz"))
                startActivity(Intent(this@StatisticsActivity, Activity_Highlightsdetail::class.java))
            }
        })

        val lastmonthTxt = findViewById(R.id.last6month_Txt) as TextView
        val oldermonthTxt = findViewById(R.id.older6month_Txt) as TextView
        txt_detaildashboard_day = findViewById(R.id.days_txt) as TextView
        dayview = findViewById(R.id.dayview) as View
        txt_detaildashboard_weeks = findViewById(R.id.week_txt) as TextView
        weekview = findViewById(R.id.weekview) as View
        txt_detaildashboard_months = findViewById(R.id.month_txt) as TextView
        monthview = findViewById(R.id.monthview) as View

        distance_linear = findViewById(R.id.fuel_linear) as LinearLayout
        fuel_linear = findViewById(R.id.distance_linear) as LinearLayout
        time_linear = findViewById(R.id.time_linear) as LinearLayout
        statics_bg = findViewById(R.id.statics_bg) as LinearLayout

        firstvalue_header = findViewById(R.id.first_value_header) as TextView
        firstvalue = findViewById(R.id.first_value) as TextView
        firstvalue_unit = findViewById(R.id.first_value_unit) as TextView
        secondvalue_header = findViewById(R.id.second_value_header) as TextView
        secondvalue = findViewById(R.id.second_value) as TextView
        secondvalue_unit = findViewById(R.id.second_value_unit) as TextView
        thirdvalue_header = findViewById(R.id.third_value_header) as TextView
        thirdvalue = findViewById(R.id.third_value) as TextView
        thirdvalue_unit = findViewById(R.id.third_value_unit) as TextView
        speedingTxt = findViewById(R.id.speeding_txt) as TextView
        hardbreakTxt = findViewById(R.id.hardbreak_txt) as TextView
        accelTxt = findViewById(R.id.accel_txt) as TextView
        harshCornerTxt = findViewById(R.id.harsh_corn_txt) as TextView
        distanceTxt = findViewById(R.id.distanceTxt) as TextView
        fuelTxt = findViewById(R.id.fuelTxt) as TextView
        timeTxt = findViewById(R.id.timeTxt) as TextView

        if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")))
            statics_bg!!.setBackgroundResource(R.drawable.black)
        else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")))
            statics_bg!!.setBackgroundResource(R.drawable.green_dash)
        else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")))
            statics_bg!!.setBackgroundResource(R.drawable.pink)
        else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")))
            statics_bg!!.setBackgroundResource(R.drawable.orange_dash)
        else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u")))
            statics_bg!!.setBackgroundResource(R.drawable.bg_newdashboard1)
        else
            statics_bg!!.setBackgroundResource(R.drawable.bg_newdashboard1)

        // Only these two language values change text sizes. Any other language keeps the sizes
        // from the layout.
        if (langauage == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fry")) {
            txt_detaildashboard_highlights!!.textSize = 18f
            txt_detaildashboard_header!!.textSize = 18f
            firstvalue_header!!.textSize = 16f
            secondvalue_header!!.textSize = 16f
            thirdvalue_header!!.textSize = 16f
            firstvalue!!.textSize = 18f
            secondvalue!!.textSize = 18f
            thirdvalue!!.textSize = 18f
            firstvalue_unit!!.textSize = 16f
            secondvalue_unit!!.textSize = 16f
            thirdvalue_unit!!.textSize = 16f
        } else if (langauage == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fqy")) {
            firstvalue_header!!.textSize = 14f
            secondvalue_header!!.textSize = 14f
            thirdvalue_header!!.textSize = 14f
            firstvalue!!.textSize = 16f
            secondvalue!!.textSize = 16f
            thirdvalue!!.textSize = 16f
            firstvalue_unit!!.textSize = 10f
            secondvalue_unit!!.textSize = 10f
            thirdvalue_unit!!.textSize = 10f
        }

        currentdateCalendar = Calendar.getInstance()
        last6mnthCalender = Calendar.getInstance()
        last6mnthCalender!!.set(Calendar.MONTH, -5)
        last6mnthCalender2 = Calendar.getInstance()
        last6mnthCalender2!!.set(Calendar.MONTH, -5)

        var oldest_Year = last6mnthCalender!!.get(Calendar.YEAR)
        val Latest_Year = currentdateCalendar!!.get(Calendar.YEAR)

        lastYearlist.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + oldest_Year)
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvur") + lastYearlist.size)
        // This loop only ends if oldest_Year starts at or below Latest_Year. lastYearlist then
        // holds every year from oldest_Year to the current year inclusive, as strings.
        while (oldest_Year != Latest_Year) {
            oldest_Year++
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw|{") + oldest_Year)
            lastYearlist.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + oldest_Year)
        }

        // registerdDate must match format_curfulldate. On a ParseException the error is only
        // logged and startDate stays null. The !! on the next log line then throws before any
        // calendar is set from it.
        try {
            startDate = format_curfulldate.parse(registerdDate)
        } catch (e1: ParseException) {
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw|z") + e1.message)
        }

        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw|y") + startDate!!)

        before6mnthCalendar = Calendar.getInstance()
        // before6mnthCalendar and deviceregister_calendar both start at the registration instant,
        // including its time of day. The comparisons later strip the time through format_curdate.
        before6mnthCalendar!!.setTime(startDate)
        deviceregister_calendar!!.setTime(startDate)

        var registeredYear = deviceregister_calendar!!.get(Calendar.YEAR)

        val Last6Year = last_6_month_calendar!!.get(Calendar.YEAR)

        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw|x") + registeredYear + "\n" + Last6Year)
        olderYearlist.clear()
        // olderYearlist runs from the registration year up to the year six months back, inclusive.
        // If the device was registered two years before that boundary, it holds three years. It
        // stays empty when registration is later than the boundary year.
        if (registeredYear <= Last6Year) {
            olderYearlist.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + registeredYear)
            // The != loop only ends because the guard above ensures registeredYear starts at or
            // below Last6Year.
            while (registeredYear != Last6Year) {
                registeredYear++
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw|\u007f") + registeredYear)
                olderYearlist.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + registeredYear)
            }
        }

        val mont_array = resources.getStringArray(R.array.material_calendar_months_array)
        oldermonthnamelist.addAll(Arrays.asList(*mont_array))
        // olderMonthNumberlist is indexed by Calendar.MONTH (0 to 11) everywhere below. The twelve
        // entries must stay in month order, line up with mont_array, and each must parse with
        // toInt().
        olderMonthNumberlist.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw|~"))
        olderMonthNumberlist.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw|}"))
        olderMonthNumberlist.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw||"))
        olderMonthNumberlist.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw|s"))
        olderMonthNumberlist.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw|r"))
        olderMonthNumberlist.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw}{"))
        olderMonthNumberlist.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw}z"))
        olderMonthNumberlist.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw}y"))
        olderMonthNumberlist.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw}x"))
        olderMonthNumberlist.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{z{"))
        olderMonthNumberlist.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{zu"))
        olderMonthNumberlist.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{{}"))

        // The recent-range lists are copies of the older-range lists, so both ranges show the same
        // month names and numbers.
        lastmonthnamelist.addAll(oldermonthnamelist)
        lastMonthNumberlist.addAll(olderMonthNumberlist)

        // The calendar icon is visible only while the older range is selected. The older-range
        // listener shows it and the recent-range listener hides it again.
        calenderIcon!!.visibility = View.INVISIBLE

        lastmonth!!.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                // LEVEL_TAG 1 marks the recent range and 2 the older range. The arrow handlers
                // choose their bounds and their month and number lists from it.
                LEVEL_TAG = 1
                // SelectPos is set back to -1 on every range, month or tab change.
                SelectPos = -1
                calenderIcon!!.visibility = View.INVISIBLE
                // mCal is a clone because the arrows mutate mCal in place. currentdateCalendar
                // must stay fixed as the upper bound.
                mCal = currentdateCalendar!!.clone() as Calendar

                LastMonth = lastMonthNumberlist[mCal.get(Calendar.MONTH)].toInt()
                LastYear = mCal.get(Calendar.YEAR)
                chooseddatetxt!!.text = lastmonthnamelist[mCal.get(Calendar.MONTH)] + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + LastYear

                // ZeroValue runs before the new task starts, so values from the previous month are
                // not shown while it loads.
                ZeroValue()
                pre_img!!.alpha = 1f
                pre_img!!.isEnabled = true

                // The third argument is the number of days in mCal's month, from 28 to 31, for
                // example 29 for a leap February.
                val mLast6_MonthTask = getLast6_MonthTask(LastMonth, mCal.get(Calendar.YEAR), mCal.getActualMaximum(Calendar.DAY_OF_MONTH))
                mLast6_MonthTask.execute()
                // mCal was just cloned from currentdateCalendar, so this branch always runs and
                // next starts disabled in the recent range.
                if (currentdateCalendar!!.get(Calendar.MONTH) == mCal.get(Calendar.MONTH)) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvx~"))
                    next_img!!.isEnabled = false
                    next_img!!.alpha = 0.5f
                }
                lastmonth!!.setBackgroundResource(R.drawable.border_statistic_fuel)
                beforemonth!!.setBackgroundColor(resources.getColor(android.R.color.transparent))

                oldermonthTxt.setTextColor(resources.getColor(R.color.white))

                if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|"))) {
                    txt_detaildashboard_weeks!!.setTextColor(resources.getColor(R.color.blk_dash_ic_select_color))
                    weekview!!.setBackgroundColor(resources.getColor(R.color.blk_dash_ic_select_color))
                    lastmonthTxt.setTextColor(resources.getColor(R.color.blk_dash_ic_select_color))
                } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f"))) {
                    txt_detaildashboard_weeks!!.setTextColor(resources.getColor(R.color.green_dash_ic_select_color))
                    weekview!!.setBackgroundColor(resources.getColor(R.color.green_dash_ic_select_color))
                    lastmonthTxt.setTextColor(resources.getColor(R.color.green_dash_ic_select_color))
                } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{"))) {
                    txt_detaildashboard_weeks!!.setTextColor(resources.getColor(R.color.pnk_dash_ic_select_color))
                    weekview!!.setBackgroundColor(resources.getColor(R.color.pnk_dash_ic_select_color))
                    lastmonthTxt.setTextColor(resources.getColor(R.color.pnk_dash_ic_select_color))
                } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz"))) {
                    txt_detaildashboard_weeks!!.setTextColor(resources.getColor(R.color.org_dash_ic_select_color))
                    weekview!!.setBackgroundColor(resources.getColor(R.color.org_dash_ic_select_color))
                } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u"))) {
                    txt_detaildashboard_weeks!!.setTextColor(resources.getColor(R.color.blu_dash_ic_select_color))
                    weekview!!.setBackgroundColor(resources.getColor(R.color.blu_dash_ic_select_color))
                    lastmonthTxt.setTextColor(resources.getColor(R.color.blu_dash_ic_select_color))
                } else {
                    txt_detaildashboard_weeks!!.setTextColor(resources.getColor(R.color.statistics_blue_color))
                    weekview!!.setBackgroundColor(resources.getColor(R.color.statistics_blue_color))
                    lastmonthTxt.setTextColor(resources.getColor(R.color.statistics_blue_color))
                }
            }
        })

        beforemonth!!.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {

                var deviceregisterDate: Date
                var last6monthDate: Date
                try {
                    // Formatting and reparsing with format_curdate cuts both dates down to that
                    // format's precision before they are compared.
                    deviceregisterDate = format_curdate.parse(format_curdate.format(deviceregister_calendar!!.getTime()))
                    last6monthDate = format_curdate.parse(format_curdate.format(last_6_month_calendar!!.getTime()))
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}\u007fryr") + deviceregisterDate + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}\u007frys") + last6monthDate)
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}\u007frz{") + deviceregisterDate.month + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}\u007frys") + last6monthDate.month)
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}\u007frzz") + deviceregisterDate.year + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}\u007frys") + last6monthDate.year)

                    // The older range opens only when registration is strictly before the
                    // six-months-back date. Otherwise there is no data older than the recent
                    // range, and only a toast is shown.
                    if (deviceregisterDate.compareTo(last6monthDate) < 0) {
                        LEVEL_TAG = 2
                        SelectPos = -1
                        calenderIcon!!.visibility = View.VISIBLE
                        // The older range starts at its newest month, six months back. That month
                        // is its upper bound, so next is disabled just below.
                        mCal = last_6_month_calendar!!.clone() as Calendar
                        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}\u007frzy") + mCal.get(Calendar.MONTH) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~yuy") + mCal.get(Calendar.YEAR))

                        OlderMonth = olderMonthNumberlist.get(mCal.get(Calendar.MONTH)).toInt()
                        OlderYear = mCal.get(Calendar.YEAR)
                        chooseddatetxt!!.text = oldermonthnamelist[mCal.get(Calendar.MONTH)] + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + OlderYear

                        ZeroValue()
                        pre_img!!.alpha = 1.0f
                        pre_img!!.isEnabled = true

                        val mOlder6MonthTask = getOlder6MonthTask(olderMonthNumberlist.get(mCal.get(Calendar.MONTH)).toInt(), mCal.get(Calendar.YEAR), mCal.getActualMaximum(Calendar.DAY_OF_MONTH))
                        mOlder6MonthTask.execute()

                        if (last_6_month_calendar!!.get(Calendar.MONTH) == mCal.get(Calendar.MONTH)) {
                            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}\u007frzx"))
                            next_img!!.isEnabled = false
                            next_img!!.alpha = 0.5f
                        }

                        // The two range buttons are highlighted exclusively: selecting one clears
                        // the other's background and resets its text to white.
                        lastmonth!!.setBackgroundColor(resources.getColor(android.R.color.transparent))
                        beforemonth!!.setBackgroundResource(R.drawable.border_statistics_time)
                        lastmonthTxt.setTextColor(resources.getColor(R.color.white))

                        if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|"))) {
                            oldermonthTxt.setTextColor(resources.getColor(R.color.blk_dash_ic_select_color))
                        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f"))) {
                            oldermonthTxt.setTextColor(resources.getColor(R.color.green_dash_ic_select_color))
                        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{"))) {
                            oldermonthTxt.setTextColor(resources.getColor(R.color.pnk_dash_ic_select_color))
                        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz"))) {
                            oldermonthTxt.setTextColor(resources.getColor(R.color.org_dash_ic_select_color))
                        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u"))) {
                            oldermonthTxt.setTextColor(resources.getColor(R.color.blu_dash_ic_select_color))
                        } else {
                            oldermonthTxt.setTextColor(resources.getColor(R.color.statistics_blue_color))
                        }
                    } else {
                        Toast.makeText(this@StatisticsActivity, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + resources.getString(R.string.str_no_dattaaa), Toast.LENGTH_SHORT).show()
                    }
                } catch (e: ParseException) {
                }
            }

        })

        txt_detaildashboard_day!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Each tab stores its mode in DMW_TAG, clears SelectPos, rebuilds the adapter and
                // then calls reset with the new mode.
                DMW_TAG = DAYTAG
                SelectPos = -1
                setCustomAdapter()
                reset(DMW_TAG)
            }

        })

        txt_detaildashboard_months!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                DMW_TAG = MONTHTAG
                SelectPos = -1
                setCustomAdapter()
                reset(DMW_TAG)
            }

        })

        txt_detaildashboard_weeks!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                DMW_TAG = WEEKTAG
                SelectPos = -1
                setCustomAdapter()
                reset(DMW_TAG)
            }

        })

        fuel_linear!!.setOnClickListener(object : View.OnClickListener {

            override fun onClick(arg0: View) {
                // STATISTIC_TAG is set before adapterRefresh so the refresh sees the new metric.
                // Only the tapped metric's label is tinted with the theme colour, and the other
                // two go back to white.
                STATISTIC_TAG = FUELTAG
                adapterRefresh()
                fuel_linear!!.setBackgroundColor(resources.getColor(android.R.color.white ))
                distance_linear!!.setBackgroundColor(resources.getColor(android.R.color.transparent ))
                time_linear!!.setBackgroundColor(resources.getColor(android.R.color.transparent))
                distanceTxt!!.setTextColor(resources.getColor(R.color.white))
                timeTxt!!.setTextColor(resources.getColor(R.color.white))
                if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|"))) {
                    fuelTxt!!.setTextColor(resources.getColor(R.color.blk_dash_ic_select_color))
                } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f"))) {
                    fuelTxt!!.setTextColor(resources.getColor(R.color.green_dash_ic_select_color))
                } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{"))) {
                    fuelTxt!!.setTextColor(resources.getColor(R.color.pnk_dash_ic_select_color))
                } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz"))) {
                    fuelTxt!!.setTextColor(resources.getColor(R.color.org_dash_ic_select_color))
                } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u"))) {
                    fuelTxt!!.setTextColor(resources.getColor(R.color.blu_dash_ic_select_color))
                } else {
                    fuelTxt!!.setTextColor(resources.getColor(R.color.statistics_blue_color))
                }
            }

        })

        distance_linear!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(arg0: View) {
                STATISTIC_TAG = DISTANCETAG
                adapterRefresh()
                distance_linear!!.setBackgroundResource(R.drawable.border_statistic_fuel)
                time_linear!!.setBackgroundColor(resources.getColor(android.R.color.transparent ))
                fuel_linear!!.setBackgroundColor(resources.getColor(android.R.color.transparent))
                fuelTxt!!.setTextColor(resources.getColor(R.color.white))
                timeTxt!!.setTextColor(resources.getColor(R.color.white))
                if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|"))) {
                    distanceTxt!!.setTextColor(resources.getColor(R.color.blk_dash_ic_select_color))
                } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f"))) {
                    distanceTxt!!.setTextColor(resources.getColor(R.color.green_dash_ic_select_color))
                } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{"))) {
                    distanceTxt!!.setTextColor(resources.getColor(R.color.pnk_dash_ic_select_color))
                } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz"))) {
                    distanceTxt!!.setTextColor(resources.getColor(R.color.org_dash_ic_select_color))
                } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u"))) {
                    distanceTxt!!.setTextColor(resources.getColor(R.color.blu_dash_ic_select_color))
                } else {
                    distanceTxt!!.setTextColor(resources.getColor(R.color.statistics_blue_color))
                }
            }

        })

        time_linear!!.setOnClickListener(object : View.OnClickListener {

            override fun onClick(arg0: View) {
                STATISTIC_TAG = TIMETAG
                adapterRefresh()

                time_linear!!.setBackgroundResource(R.drawable.border_statistics_time)
                distance_linear!!.setBackgroundColor(resources.getColor(android.R.color.transparent ))
                fuel_linear!!.setBackgroundColor(resources.getColor(android.R.color.transparent))
                fuelTxt!!.setTextColor(resources.getColor(R.color.white))
                distanceTxt!!.setTextColor(resources.getColor(R.color.white))
                if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|"))) {
                    timeTxt!!.setTextColor(resources.getColor(R.color.blk_dash_ic_select_color))
                } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f"))) {
                    timeTxt!!.setTextColor(resources.getColor(R.color.green_dash_ic_select_color))
                } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{"))) {
                    timeTxt!!.setTextColor(resources.getColor(R.color.pnk_dash_ic_select_color))
                } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz"))) {
                    timeTxt!!.setTextColor(resources.getColor(R.color.org_dash_ic_select_color))
                } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u"))) {
                    timeTxt!!.setTextColor(resources.getColor(R.color.blu_dash_ic_select_color))
                } else {
                    timeTxt!!.setTextColor(resources.getColor(R.color.statistics_blue_color))
                }
            }

        })

        calenderIcon!!.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sx}") + LEVEL_TAG)
                newUIDialog()
            }

        })

        pre_img!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                var CurrentDateCal: Date?
                var ReportDateCal: Date? = null
                var ReportLastDateCal: Date? = null

                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw~}") + mCal.get(Calendar.MONTH) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usw|") + mCal.get(Calendar.YEAR))
                // Stepping back one month happens before any range check. Every rejected step is
                // undone further down.
                mCal.add(Calendar.MONTH, -1)
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw~|") + mCal.get(Calendar.MONTH) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usw|") + mCal.get(Calendar.YEAR))

                val actualMaximum = mCal.getActualMaximum(Calendar.DAY_OF_MONTH)
                // After stepping back, the day is moved to the month's last day, for example 30
                // for a 30-day month. In the older range this puts mCal on the end of the month
                // that is compared against the registration date.
                mCal.set(Calendar.DAY_OF_MONTH, actualMaximum)

                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw~s"))

                // Any backward step makes a newer month available again, so next is always
                // re-enabled here.
                next_img!!.isEnabled = true
                next_img!!.alpha = 1.0f
                SelectPos = -1
                ZeroValue()
                try {
                    if (LEVEL_TAG == 2) {
                        ReportDateCal = format_curdate.parse(format_curdate.format(mCal.getTime()))
                        ReportLastDateCal = format_curdate.parse(format_curdate.format(deviceregister_calendar!!.getTime()))
                        CurrentDateCal = format_curdate.parse(format_curdate.format(last_6_month_calendar!!.getTime()))
                        // Date.month is 0-based and Date.year counts from 1900. Every comparison
                        // below puts two Date values side by side, so both offsets cancel.
                        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw~r") + ReportDateCal!!.month + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw~~") + ReportLastDateCal!!.month + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw~\u007f") + CurrentDateCal!!.month)
                        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw\u007f{") + ReportDateCal.year + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw~~") + ReportLastDateCal.year + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw~\u007f") + CurrentDateCal.year)
                        // The step back is kept when the new month equals either bound (six months
                        // back or registration), or passes the looser month/year comparisons.
                        // Otherwise mCal.add(MONTH, 1) undoes it and the display does not change.
                        if (ReportDateCal.month == CurrentDateCal.month && ReportDateCal.year == CurrentDateCal.year
                                || ReportDateCal.month == ReportLastDateCal.month && ReportDateCal.year == ReportLastDateCal.year
                                || ReportDateCal.month <= CurrentDateCal.month && ReportDateCal.year <= CurrentDateCal.year
                                || ReportDateCal.month >= ReportLastDateCal.month && ReportDateCal.year >= ReportLastDateCal.year) {
                            OlderMonth = olderMonthNumberlist.get(mCal.get(Calendar.MONTH)).toInt()
                            OlderYear = mCal.get(Calendar.YEAR)
                            chooseddatetxt!!.text = oldermonthnamelist[mCal.get(Calendar.MONTH)] + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + OlderYear

                            val mOlder6MonthTask = getOlder6MonthTask(olderMonthNumberlist.get(mCal.get(Calendar.MONTH)).toInt(), mCal.get(Calendar.YEAR), mCal.getActualMaximum(Calendar.DAY_OF_MONTH))
                            mOlder6MonthTask.execute()
                        } else {
                            mCal.add(Calendar.MONTH, 1)
                        }
                    } else {
                        // In the recent range mCal is pinned to day 1 instead, so it is the
                        // month's first day that is compared with the six-months-back boundary.
                        mCal.set(Calendar.DAY_OF_MONTH, 1)
                        ReportDateCal = format_curdate.parse(format_curdate.format(mCal.getTime()))
                        ReportLastDateCal = format_curdate.parse(format_curdate.format(last_6_month_calendar!!.getTime()))
                        CurrentDateCal = format_curdate.parse(format_curdate.format(currentdateCalendar!!.getTime()))
                        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw\u007fz") + ReportDateCal + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yv\u007f|") + ReportLastDateCal + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yv\u007f|") + CurrentDateCal)
                        // In the recent range, a month is accepted when it is no later than the
                        // current month in the current year, or no earlier than the boundary month
                        // in the boundary's year. Anything else is undone with add(MONTH, 1).
                        if ((ReportDateCal!!.month > CurrentDateCal!!.month || ReportDateCal.year != CurrentDateCal.year)
                                && (ReportDateCal.month < ReportLastDateCal!!.month || ReportDateCal.year != ReportLastDateCal.year)) {
                            mCal.add(Calendar.MONTH, 1)
                        } else {
                            LastMonth = lastMonthNumberlist.get(mCal.get(Calendar.MONTH)).toInt()
                            LastYear = mCal.get(Calendar.YEAR)
                            chooseddatetxt!!.text = lastmonthnamelist[mCal.get(Calendar.MONTH)] + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + LastYear

                            val mLast6_MonthTask = getLast6_MonthTask(LastMonth, mCal.get(Calendar.YEAR), mCal.getActualMaximum(Calendar.DAY_OF_MONTH))
                            mLast6_MonthTask.execute()
                            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw\u007fy") + LastMonth)
                        }
                    }
                } catch (e1: ParseException) {
                }

                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw~r") + ReportDateCal!!.month + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usw~") + ReportLastDateCal!!.month + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw\u007fx") + ReportLastDateCal.year)
                // Once mCal reaches the lower bound's month in its year, or an earlier month in
                // that year, there is nothing older to page to, so the previous arrow is greyed
                // out. The lower bound is the registration month in the older range and the
                // six-months-back month in the recent range.
                if ((ReportDateCal.month == ReportLastDateCal.month || ReportDateCal.month < ReportLastDateCal.month) && ReportDateCal.year == ReportLastDateCal.year) {
                    pre_img!!.isEnabled = false
                    pre_img!!.alpha = 0.5f
                }
            }

        })

        next_img!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                var CurrentDateCal: Date? = null
                var ReportDateCal: Date? = null
                var ReportLastDateCal: Date?

                mCal.add(Calendar.MONTH, 1)
                // Calendar.add may already have clamped the day. Setting day 1 makes every forward
                // step start from the first of the month, whatever day mCal held before.
                mCal.set(Calendar.DAY_OF_MONTH, 1)
                // Any forward step makes an older month available again, so previous is always
                // re-enabled here.
                pre_img!!.alpha = 1.0f
                pre_img!!.isEnabled = true
                SelectPos = -1
                ZeroValue()
                try {
                    if (LEVEL_TAG == 2) {
                        ReportDateCal = format_curdate.parse(format_curdate.format(mCal.getTime()))
                        ReportLastDateCal = format_curdate.parse(format_curdate.format(deviceregister_calendar!!.getTime()))
                        CurrentDateCal = format_curdate.parse(format_curdate.format(last_6_month_calendar!!.getTime()))
                        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yv\u007fr") + ReportDateCal + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yv\u007f|") + ReportLastDateCal + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yv\u007f|") + CurrentDateCal)
                        // A rejected forward step in the older range disables next and rolls mCal
                        // back one month, so mCal always points at a month that was loaded.
                        if ((ReportDateCal!!.month > CurrentDateCal!!.month || ReportDateCal.year > CurrentDateCal.year)
                                && (ReportDateCal.month < ReportLastDateCal!!.month || ReportDateCal.year < ReportLastDateCal.year)) {
                            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvx{"))
                            next_img!!.isEnabled = false
                            next_img!!.alpha = 0.5f
                            mCal.add(Calendar.MONTH, -1)
                        } else {
                            OlderMonth = olderMonthNumberlist.get(mCal.get(Calendar.MONTH)).toInt()
                            OlderYear = mCal.get(Calendar.YEAR)
                            chooseddatetxt!!.text = oldermonthnamelist[mCal.get(Calendar.MONTH)] + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + OlderYear

                            val mOlder6MonthTask = getOlder6MonthTask(olderMonthNumberlist.get(mCal.get(Calendar.MONTH)).toInt(), mCal.get(Calendar.YEAR), mCal.getActualMaximum(Calendar.DAY_OF_MONTH))
                            mOlder6MonthTask.execute()
                        }
                    } else {
                        ReportDateCal = format_curdate.parse(format_curdate.format(mCal.getTime()))
                        ReportLastDateCal = format_curdate.parse(format_curdate.format(last_6_month_calendar!!.getTime()))
                        CurrentDateCal = format_curdate.parse(format_curdate.format(currentdateCalendar!!.getTime()))
                        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvxz") + ReportDateCal + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usw~") + ReportLastDateCal + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usw~") + CurrentDateCal)
                        // In the recent range, forward steps use the same acceptance rule as
                        // backward ones. A rejection shows a toast and rolls mCal back one month.
                        if ((ReportDateCal!!.month > CurrentDateCal!!.month || ReportDateCal.year != CurrentDateCal.year)
                                && (ReportDateCal.month < ReportLastDateCal!!.month || ReportDateCal.year != ReportLastDateCal.year)) {
                            Toast.makeText(this@StatisticsActivity, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvxx"), Toast.LENGTH_SHORT).show()
                            mCal.add(Calendar.MONTH, -1)
                        } else {
                            LastMonth = lastMonthNumberlist.get(mCal.get(Calendar.MONTH)).toInt()
                            LastYear = mCal.get(Calendar.YEAR)
                            chooseddatetxt!!.text = lastmonthnamelist[mCal.get(Calendar.MONTH)] + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + LastYear
                            val mLast6_MonthTask = getLast6_MonthTask(LastMonth, mCal.get(Calendar.YEAR), mCal.getActualMaximum(Calendar.DAY_OF_MONTH))
                            mLast6_MonthTask.execute()
                            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvxy") + LastMonth)
                        }
                    }
                } catch (e1: ParseException) {
                }

                // Reaching the upper bound's month in its year disables next. The upper bound is
                // the current month in the recent range and the six-months-back month in the older
                // range.
                if ((ReportDateCal!!.month == CurrentDateCal!!.month || ReportDateCal.month > CurrentDateCal.month) && ReportDateCal.year == CurrentDateCal.year) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvx\u007f"))
                    next_img!!.isEnabled = false
                    next_img!!.alpha = 0.5f
                }
            }
        })

        // Each of the six maps gets the same three keys set to 0f. put overwrites an existing key,
        // so every onCreate resets these totals to zero, even when the maps already hold values
        // from an earlier instance.
        mDayHashmap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy~"), 0f)
        mDayHashmap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy}"), 0f)
        mDayHashmap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy\u007f"), 0f)
        mWeekHashmap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy~"), 0f)
        mWeekHashmap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy}"), 0f)
        mWeekHashmap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy\u007f"), 0f)
        mMonthHashmap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy~"), 0f)
        mMonthHashmap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy}"), 0f)
        mMonthHashmap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy\u007f"), 0f)

        molderDayHashmap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy~"), 0f)
        molderDayHashmap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy}"), 0f)
        molderDayHashmap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy\u007f"), 0f)
        molderWeekHashmap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy~"), 0f)
        molderWeekHashmap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy}"), 0f)
        molderWeekHashmap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy\u007f"), 0f)
        molderMonthHashmap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy~"), 0f)
        molderMonthHashmap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy}"), 0f)
        molderMonthHashmap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy\u007f"), 0f)


        val sizes = lastYearlist.size

        // The current year is always in lastYearlist because the loop above stops there, so
        // LastYear ends up holding it.
        for (i in 0 until sizes) {
            val yearInt = Integer.parseInt(lastYearlist.get(i))
            if (yearInt == currentdateCalendar!!.get(Calendar.YEAR)) {
                LastYear = Integer.parseInt(lastYearlist.get(i))
            }
        }

        // The screen opens in the mode held by DAYTAG.
        DMW_TAG = DAYTAG
        val size2 = lastMonthNumberlist.size
        // This finds the entry equal to Calendar.MONTH + 1 for today, which is how the month
        // number list is matched to the 0-based calendar month. It then loads the current month
        // and sets mCal to today.
        for (j in 0 until size2) {
            val monthInt = Integer.parseInt(lastMonthNumberlist.get(j))
            if (monthInt == currentdateCalendar!!.get(Calendar.MONTH) + 1) {
                LastMonth = Integer.parseInt(lastMonthNumberlist.get(j))
                chooseddatetxt!!.text = lastmonthnamelist[j] + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + LastYear
                ZeroValue()
                val mLast6_MonthTask = getLast6_MonthTask(LastMonth, LastYear, currentdateCalendar!!.getActualMaximum(Calendar.DAY_OF_MONTH))
                mLast6_MonthTask.execute()

                // This is a clone for the same reason as in the lastmonth listener: paging must
                // not move currentdateCalendar.
                mCal = currentdateCalendar!!.clone() as Calendar
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw}\u007f"))

                // The current month is the newest that can be shown, so the screen opens with next
                // disabled.
                next_img!!.isEnabled = false
                next_img!!.alpha = 0.5f
            }
        }
        // On first display the distance_linear view carries the selected border, and the other two
        // metric views start transparent.
        distance_linear!!.setBackgroundResource(R.drawable.border_statistic_fuel)
        time_linear!!.setBackgroundColor(resources.getColor(android.R.color.transparent ))
        fuel_linear!!.setBackgroundColor(resources.getColor(android.R.color.transparent))
    }

    /**
     * Members of the companion object belong to the class, not to one activity instance. The six
     * maps are therefore shared by every StatisticsActivity and outlive a recreated activity. Only
     * the reseeding in onCreate clears them.
     */
    companion object {
        private var DAYTAG: Int = 0
        private var WEEKTAG: Int = 0
        private var MONTHTAG: Int = 0
        private var FUELTAG: Int = 0
        private var DISTANCETAG: Int = 0
        private var TIMETAG: Int = 0
        private val mDayHashmap = HashMap<String, Float?>()
        private val mWeekHashmap = HashMap<String, Float?>()
        private val mMonthHashmap = HashMap<String, Float?>()
        private val molderDayHashmap = HashMap<String, Float?>()
        private val molderWeekHashmap = HashMap<String, Float?>()
        private val molderMonthHashmap = HashMap<String, Float?>()
    }

}
