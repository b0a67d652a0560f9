/*
 * Shows a vehicle's driving statistics for one month as a horizontal bar chart of days, weeks or
 * the month total, for either the recent range (the last six months) or the older range (from
 * registration up to that point). Changing month runs getLast6_MonthTask or getOlder6MonthTask.
 * These build placeholder datesData entries with getLastAllDates or getAllDates, then chain
 * DaysTask and MonthsTask (or OlderDaysTask and OlderMonthsTask). The chained tasks post to the
 * chart endpoints and write results and per-statistic maxima into the companion maps. The six
 * adapters scale bars against those maxima and call ChartValue for the selected entry. LEVEL_TAG
 * times DMW_TAG picks the adapter, and STATISTIC_TAG picks distance, fuel or time.
 */
package com.torvenex

import android.app.Activity
import android.content.SharedPreferences
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import it.sephiroth.android.library.widget.HListView
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.widget.Toast
import com.renrafen.utils.GoogleAnalyticsApplication
import com.renrafen.utils.MyTextView
import com.torvenex.dashboard.Activity_Highlightsdetail
import java.text.ParseException
import java.util.Arrays
import android.app.Dialog
import android.widget.AdapterView
import android.widget.ListView
import java.io.IOException
import java.io.StringReader
import java.util.Properties
import com.renrafen.utils.PostDataHelper
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.os.AsyncTask
import com.renrafen.utils.ProgressHUD

/**
 * Theme, tokens, unit settings and the registration date come from SharedPreferences and the
 * launching Intent. Every view field is bound in onCreate, so all listeners, helpers and tasks
 * assume onCreate has already run on this instance.
 */
class StatisticsActivity : Activity() {

    private var statics_bg: LinearLayout? = null
    /**
     * The two range selectors. Tapping lastmonth sets LEVEL_TAG to 1 and loads the current month.
     * Tapping beforemonth sets LEVEL_TAG to 2 and loads the newest older month, but only when
     * registration lies before last_6_month_calendar.
     */
    private var beforemonth: LinearLayout? = null
    private var lastmonth: LinearLayout? = null
    /**
     * The three tab labels. Each tab's click sets DMW_TAG and calls setCustomAdapter, which
     * attaches one of the adapters that already exist; no new data is fetched. reset then paints
     * the chosen tab in the theme's select color.
     */
    private var txt_detaildashboard_months: TextView? = null
    private var txt_detaildashboard_weeks: TextView? = null
    private var txt_detaildashboard_day: TextView? = null

    /**
     * The fuel, distance and time buttons set STATISTIC_TAG. The three TextViews below are their
     * labels, recolored whenever the selection changes.
     */
    private var time_linear: LinearLayout? = null
    private var distance_linear: LinearLayout? = null
    private var fuel_linear: LinearLayout? = null
    private var timeTxt: TextView? = null
    private var distanceTxt: TextView? = null
    private var fuelTxt: TextView? = null
    /**
     * The three header, value and unit rows. ZeroValue fills them with placeholders while data
     * loads, and ChartValue fills them with the selected entry's figures. They are lateinit
     * because onCreate binds them before any listener or task can touch them.
     */
    private lateinit var firstvalue: TextView
    private lateinit var secondvalue: TextView
    private lateinit var thirdvalue: TextView
    private lateinit var firstvalue_unit: TextView
    private lateinit var secondvalue_unit: TextView
    private lateinit var thirdvalue_unit: TextView
    private lateinit var firstvalue_header: TextView
    private lateinit var secondvalue_header: TextView
    private lateinit var thirdvalue_header: TextView

    /**
     * Index into olderYearlist of the year shown in the month-year dialog. newUIDialog sets it to
     * the last index when the dialog opens, and the dialog's next arrow raises it by one per tap.
     */
    internal var sel_pos: Int = 0

    /**
     * Shows the month name and year of mCal. It is rewritten whenever a range is chosen, an arrow
     * loads a new month, or a month is picked in the dialog.
     */
    private var chooseddatetxt: TextView? = null


    /**
     * pre_img and next_img step mCal one month at a time. At a range bound they are disabled and
     * dimmed to half alpha rather than hidden. calenderIcon is visible only while the older range
     * is shown.
     */
    private var pre_img: ImageView? = null
    private var calenderIcon: ImageView? = null
    private var next_img: ImageView? = null

    private var txt_detaildashboard_header: TextView? = null

    /**
     * Event counters shown under the value rows. ZeroValue writes countPrefix in front of each
     * label, and ChartValue writes the entry's count in front of it.
     */
    private lateinit var accelTxt: TextView
    private lateinit var speedingTxt: TextView
    private lateinit var hardbreakTxt: TextView
    private lateinit var harshCornerTxt: TextView
    /**
     * Underlined label that opens Activity_Highlightsdetail.
     */
    private var txt_detaildashboard_highlights: TextView? = null

    // Adapters
    //日周月のアダプター
    private lateinit var beforemonthadapter: BeforeMonthAdapter
    /**
     * All six adapters are created only in getLast6_MonthTask.onPreExecute. The older-range path
     * uses beforedayadapter, beforeweekadapter and beforemonthadapter without creating them, so it
     * depends on a getLast6_MonthTask having run on this instance first.
     */
    private lateinit var monthadapter: LastMonthAdapter
    private lateinit var weekadapter: LastWeekAdapter
    private lateinit var beforeweekadapter: BeforeWeekAdapter
    private lateinit var dayadapter: LastDayAdapter
    private lateinit var beforedayadapter: BeforeDayAdapter
    // End Adapters

    private var monthview: View? = null
    /**
     * Underline views beneath the week, day and month tabs. reset colors the active one with the
     * theme's select color and makes the other two transparent.
     */
    private var weekview: View? = null
    private var dayview: View? = null
    /**
     * The horizontal chart. setCustomAdapter swaps its adapter and scrolls it to the last bar.
     */
    private lateinit var mHzListview: HListView

    /**
     * Replaced in onCreate by the trimmed Intent extra. format_curfulldate must be able to parse
     * it, because onCreate dereferences the parsed startDate with !! right after.
     */
    private var registerdDate: String? = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    /**
     * Today at midnight. It serves only as the base that last_6_month_calendar is cloned from, so
     * the lower bound of the recent range carries no time of day.
     */
    private var todaycalendar: Calendar? = null
    private var last6mnthCalender2: Calendar? = null
    /**
     * The current moment, captured in onCreate. It is the upper bound of the recent range and the
     * month the screen opens on.
     */
    private var currentdateCalendar: Calendar? = null
    //Calendar instance for storing the minimum date
    private var deviceregister_calendar: Calendar? = null
    //Calendar instance for storing the maximum date
    private var last_6_month_calendar: Calendar? = null
    private var before6mnthCalendar: Calendar? = null
    //Date variable for storing the minimum date
    internal var min_date: Date? = null
    //Date variable for storing the maximum date
    internal var max_date: Date? = null

    /**
     * Used once in onCreate to parse the registration extra into startDate.
     */
    internal var format_curfulldate = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}t~"))
    internal var format_date_mm_yyyy = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvyy"))

    /**
     * Only its year is read, to seed lastYearlist.
     */
    private var last6mnthCalender: Calendar? = null
    /**
     * Registration date. It is copied into deviceregister_calendar, which is the lower bound of
     * the older range and of the month picker.
     */
    private var startDate: Date? = null

    /**
     * Private preferences named by AmberUtils. Theme position, tokens, VIN, language, currency,
     * fuel unit and distance unit are all read from here.
     */
    private lateinit var settings: SharedPreferences

    private val lastmtnList = ArrayList<datesData>()
    private val beforemnthList = ArrayList<datesData>()
    /**
     * Entry lists that back the adapters. The last6 lists hold the recent range and are filled by
     * getLastAllDates; the before6 lists hold the older range and are filled by getAllDates. Both
     * methods clear and refill these same list objects, so an adapter built on one keeps showing
     * its current entries.
     */
    private val last6Daylist = ArrayList<datesData>()
    private val before6Daylist = ArrayList<datesData>()
    private val last6Weeklist = ArrayList<datesData>()
    private val before6Weeklist = ArrayList<datesData>()
    private val last6Monthlist = ArrayList<datesData>()
    private val before6Monthlist = ArrayList<datesData>()

    private var mOlderMonthCount = 0
    private var mOlderEveryMonthCount = 0

    /**
     * Set to 1 for the recent range and 2 for the older one, and -1 before either has loaded.
     * setCustomAdapter and adapterRefresh multiply it by DMW_TAG, so -1 yields a negative product
     * that matches no case and leaves the chart untouched.
     */
    private var LEVEL_TAG = -1
    private var DMW_TAG = -1 // Day OR Month OR Week.
    /**
     * Position of the highlighted bar, or -1 for none. It is cleared on every month or tab change.
     * While drawing, an adapter moves it to any entry whose isSelect flag is set; a tap on a bar
     * also moves it.
     */
    internal var SelectPos = -1
    /**
     * preMnth and preYear carry the month and year parts of the previous day between loop turns in
     * getAllDates and getLastAllDates. Because they are fields, their last values also carry over
     * from one call to the next.
     */
    private var preMnth = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var preYear = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    /**
     * Holds FUELTAG, DISTANCETAG or TIMETAG. It starts at -1, which ZeroValue, ChartValue and
     * every adapter treat as distance because distance is their else branch. onCreate highlights
     * distance_linear so the buttons match.
     */
    private var STATISTIC_TAG = -1

    /**
     * Set in onCreate from the default constant plus the stored value. They are sent as the first
     * three fields of every chart request.
     */
    private var AccessToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var UserToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var VinNumber = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    /**
     * Month number and year of the month shown in the older range. They are set each time a
     * getOlder6MonthTask is started from a listener or from the dialog.
     */
    private var OlderMonth: Int = 0
    private var OlderYear: Int = 0

    //Date formatting variable
    internal var format_curdate = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|r}"))
    /**
     * Years from the registration year up to the year of last_6_month_calendar, inclusive. The
     * list stays empty when registration is later, and that is also the case in which the
     * beforemonth listener refuses to open the older range. It feeds the dialog's year stepper.
     */
    internal val olderYearlist = ArrayList<String>()
    /**
     * Both name lists and both number lists have twelve entries indexed by Calendar.MONTH. The
     * code parses entry i of a number list as the 1-based number of month i, and subtracts one
     * when setting Calendar.MONTH.
     */
    internal val oldermonthnamelist = ArrayList<String>()
    internal val olderMonthNumberlist = ArrayList<String>()

    /**
     * Year and 1-based month shown in the recent range. They stay -1 until onCreate finds the
     * current month in the lists.
     */
    private var LastYear = -1
    private var LastMonth = -1
    /**
     * Years spanned by the recent range, built once in onCreate from last6mnthCalender's year up
     * to the current year.
     */
    private val lastYearlist = ArrayList<String>()
    private val lastmonthnamelist = ArrayList<String>()
    private val lastMonthNumberlist = ArrayList<String>()

    /**
     * The month currently on screen. It is cloned from a range bound when a range is chosen, and
     * the arrow listeners move it, test it against the bounds, and step it back when a move is
     * refused. getLastAllDates declares a local with the same name.
     */
    private var mCal = Calendar.getInstance()

    private val monthstatisticsArray = ArrayList<String>()
    private val totalmonthsArray = ArrayList<String>()

    /**
     * getLastAllDates and getAllDates set this to the Sunday of the month's first week, and
     * LastWeekLastday to the Saturday of its last week. getWeeksData and getolderWeeksData then
     * post both values as the week request's range.
     */
    internal var FirstWeekFirstday = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var LastWeekLastday = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")


    /**
     * Helper that supplies preference keys, endpoint names, unit lookups, number formatting and
     * logging.
     */
    val mAmberUtils = AmberUtils()
    /**
     * True on KitKat and older. onCreate then inflates activity_statistics_k instead of
     * activity_statistics.
     */
    val isKitKat = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT

    lateinit var examplepop:Dialog
    private var etcDates=0
    private var j = 0
    private var last6Monthsnum=6
    var codeSwitch="0"
    var phoneSwitch="0"
    var firstphone=""
    private var last6Months= arrayListOf<String>()

    /**
     * The order of steps matters here. The theme is applied before super.onCreate and
     * setContentView so the views inflate with it, and views are bound before any listener uses
     * them. The range bounds, year lists and month lists are built before the first
     * getLast6_MonthTask starts at the end.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        settings = getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)

        // The stored theme position is compared with five constants in turn. A value that matches
        // none of them falls back to Default_Theme, and the same chain is repeated for the
        // background and every selection color below.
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
        // getStringExtra returns null when the extra is missing, and Kotlin's toString on a null
        // reference gives the text null. That text is then handed to format_curfulldate like any
        // other value.
        registerdDate = intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usq{")).toString().trim()
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvus") + registerdDate)

        // The layout choice depends only on the platform version. Both layouts must define every
        // id bound below, or the casts fail.
        setContentView(if (isKitKat) R.layout.activity_statistics_k else R.layout.activity_statistics)

        // Each value is the default constant joined with the stored string. Kotlin's string
        // concatenation turns a null from getString into the text null rather than throwing.
        AccessToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getAMBERAUTHTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        UserToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getUSERTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        VinNumber = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getVINNUMBER(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        val langauage = settings!!.getString(mAmberUtils.getLANGUAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

        // Time fields are zeroed so that dates derived from this calendar sit at midnight.
        todaycalendar = Calendar.getInstance()
        todaycalendar!!.set(Calendar.HOUR_OF_DAY, 0)
        todaycalendar!!.set(Calendar.MINUTE, 0)
        todaycalendar!!.set(Calendar.SECOND, 0)
        todaycalendar!!.set(Calendar.MILLISECOND, 0)

        // Cloned rather than shared, so subtracting six months leaves todaycalendar unchanged. For
        // example, the fifteenth of August becomes the fifteenth of February at midnight.
        last_6_month_calendar = todaycalendar!!.clone() as Calendar
        last_6_month_calendar!!.add(Calendar.MONTH, -6)
        // Starts as now and is moved to the registration date once startDate is parsed.
        deviceregister_calendar = Calendar.getInstance()

        // findViewById results are cast to the concrete widget types. A layout without one of
        // these ids fails at the cast during onCreate.
        mHzListview = findViewById(R.id.listvw_dshbrd) as HListView

        lastmonth = findViewById(R.id.last6month_linear) as LinearLayout
        beforemonth = findViewById(R.id.older6month_linear) as LinearLayout
        calenderIcon = findViewById(R.id.calendar_img) as ImageView
        // Tinted white so the icon shows on every theme background.
        calenderIcon!!.setColorFilter(resources.getColor(R.color.white))
        pre_img = findViewById(R.id.pre_img) as ImageView
        next_img = findViewById(R.id.next_img) as ImageView
        chooseddatetxt = findViewById(R.id.date_title_txt) as TextView

        txt_detaildashboard_header = findViewById(R.id.txt_detaildashboard_header) as TextView
        txt_detaildashboard_highlights = findViewById(R.id.txt_detaildashboard_highlights) as MyTextView
        val text = resources.getString(R.string.str_Highlights)
        // An UnderlineSpan over the whole string makes the highlights label look like a link.
        val content = SpannableString(text)
        content.setSpan(UnderlineSpan(), 0, content.length, 0)
        txt_detaildashboard_highlights!!.text = content

        // Logs an analytics event and opens the highlights screen; no extras are passed along.
        txt_detaildashboard_highlights!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(arg0: View) {
                val mGaInstance = GoogleAnalyticsApplication.instance
                mGaInstance!!.trackEvent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|}"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xtyz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xtyz"))
                startActivity(Intent(this@StatisticsActivity, Activity_Highlightsdetail::class.java))
            }
        })

        // Kept local because only the two range listeners below recolor these labels.
        val lastmonthTxt = findViewById(R.id.last6month_Txt) as TextView
        val oldermonthTxt = findViewById(R.id.older6month_Txt) as TextView
        txt_detaildashboard_day = findViewById(R.id.days_txt) as TextView
        dayview = findViewById(R.id.dayview) as View
        txt_detaildashboard_weeks = findViewById(R.id.week_txt) as TextView
        weekview = findViewById(R.id.weekview) as View
        txt_detaildashboard_months = findViewById(R.id.month_txt) as TextView
        monthview = findViewById(R.id.monthview) as View

        distance_linear = findViewById(R.id.distance_linear) as LinearLayout
        fuel_linear = findViewById(R.id.fuel_linear) as LinearLayout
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

        // The background drawable follows the same theme chain as setTheme. The fifth constant and
        // the fallback share bg_newdashboard1.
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

        // Two language values get their own text sizes for the header and value rows. Any other
        // language keeps the sizes defined in the layout.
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
        // Calendar.set with MONTH -5 sets an absolute month rather than stepping back. The default
        // lenient calendar resolves -5 to August of the previous year, since -1 is December, so
        // oldest_Year is always the current year minus one.
        last6mnthCalender!!.set(Calendar.MONTH, -5)
        last6mnthCalender2 = Calendar.getInstance()
        last6mnthCalender2!!.set(Calendar.MONTH, -5)

        var oldest_Year = last6mnthCalender!!.get(Calendar.YEAR)
        val Latest_Year = currentdateCalendar!!.get(Calendar.YEAR)

        lastYearlist.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + oldest_Year)
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvur") + lastYearlist.size)
        // The loop stops only on equality, so oldest_Year must not start above Latest_Year.
        // Starting one below, it adds the current year and lastYearlist ends up with two entries.
        while (oldest_Year != Latest_Year) {
            oldest_Year++
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw|{") + oldest_Year)
            lastYearlist.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + oldest_Year)
        }

        // If parsing fails, startDate stays null and only a log line is written. The next
        // statements dereference it with !!, so the registration extra must match
        // format_curfulldate.
        try {
            startDate = format_curfulldate.parse(registerdDate)
        } catch (e1: ParseException) {
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw|z") + e1.message)
        }

        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw|y") + startDate!!)

        before6mnthCalendar = Calendar.getInstance()
        before6mnthCalendar!!.setTime(startDate)
        deviceregister_calendar!!.setTime(startDate)

        // Builds the older range's years. For example, registration three years before the year of
        // last_6_month_calendar gives four entries, and registration in that same year gives one.
        var registeredYear = deviceregister_calendar!!.get(Calendar.YEAR)

        val Last6Year = last_6_month_calendar!!.get(Calendar.YEAR)

        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw|x") + registeredYear + "\n" + Last6Year)
        olderYearlist.clear()
        // When registration falls after that year the list stays empty. The guard also keeps the
        // counting loop from running upward forever.
        if (registeredYear <= Last6Year) {
            olderYearlist.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + registeredYear)
            while (registeredYear != Last6Year) {
                registeredYear++
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw|\u007f") + registeredYear)
                olderYearlist.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + registeredYear)
            }
        }

        // Month names come from resources in Calendar.MONTH order. The twelve number constants
        // added next must line up with them index for index.
        val mont_array = resources.getStringArray(R.array.material_calendar_months_array)
        oldermonthnamelist.addAll(Arrays.asList(*mont_array))
        // Entry i is later parsed as the 1-based month number of Calendar.MONTH index i.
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

        // The recent range reuses the same twelve names and numbers.
        lastmonthnamelist.addAll(oldermonthnamelist)
        lastMonthNumberlist.addAll(olderMonthNumberlist)

        // The month-year picker applies only to the older range, so the icon starts hidden.
        calenderIcon!!.visibility = View.INVISIBLE

        // Switches to the recent range and reloads the current month. It sets LEVEL_TAG to 1,
        // clears the selection, moves mCal back to now, and re-enables pre.
        lastmonth!!.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                LEVEL_TAG = 1
                SelectPos = -1
                calenderIcon!!.visibility = View.INVISIBLE
                // A clone, so later arrow steps on mCal never move currentdateCalendar.
                mCal = currentdateCalendar!!.clone() as Calendar

                // The month number is read from the number list at the Calendar.MONTH index. For
                // example, August is index 7 and gives the list's eighth entry.
                LastMonth = lastMonthNumberlist[mCal.get(Calendar.MONTH)].toInt()
                LastYear = mCal.get(Calendar.YEAR)
                chooseddatetxt!!.text = lastmonthnamelist[mCal.get(Calendar.MONTH)] + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + LastYear

                // Clears the previous month's figures before the task chain refills them.
                ZeroValue()
                pre_img!!.alpha = 1f
                pre_img!!.isEnabled = true

                // Starts the chain that rebuilds the recent entries and adapters and then fetches
                // days, weeks and the month total. The actual maximum supplies the month's last
                // day, for example 29 for February of a leap year.
                val mLast6_MonthTask = getLast6_MonthTask(LastMonth, mCal.get(Calendar.YEAR), mCal.getActualMaximum(Calendar.DAY_OF_MONTH))
                mLast6_MonthTask.execute()
                // mCal was just cloned from currentdateCalendar, so the months always match and
                // next is disabled: nothing lies after the current month.
                if (currentdateCalendar!!.get(Calendar.MONTH) == mCal.get(Calendar.MONTH)) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvx~"))
                    next_img!!.isEnabled = false
                    next_img!!.alpha = 0.5f
                }
                // Highlights lastmonth, clears beforemonth's background, and turns the older label
                // white.
                lastmonth!!.setBackgroundResource(R.drawable.border_statistic_fuel)
                beforemonth!!.setBackgroundColor(resources.getColor(android.R.color.transparent))

                oldermonthTxt.setTextColor(resources.getColor(R.color.white))

                // Applies the theme's select color to the week tab, its underline and
                // lastmonthTxt, using the same five-way theme comparison as onCreate.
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
                    lastmonthTxt.setTextColor(resources.getColor(R.color.org_dash_ic_select_color))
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

        // Opens the older range only when registration lies strictly before last_6_month_calendar.
        // Otherwise it only shows a no-data toast and leaves the range, labels and data as they
        // were.
        beforemonth!!.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {

                var deviceregisterDate: Date
                var last6monthDate: Date
                try {
                    // Formatting and parsing back through format_curdate drops every field the
                    // pattern does not carry. The comparison below therefore ignores those fields,
                    // for example the time of day.
                    deviceregisterDate = format_curdate.parse(format_curdate.format(deviceregister_calendar!!.getTime()))
                    last6monthDate = format_curdate.parse(format_curdate.format(last_6_month_calendar!!.getTime()))
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}\u007fryr") + deviceregisterDate + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}\u007frys") + last6monthDate)
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}\u007frz{") + deviceregisterDate.month + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}\u007frys") + last6monthDate.month)
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}\u007frzz") + deviceregisterDate.year + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}\u007frys") + last6monthDate.year)

                    // A result below 0 means registration is strictly earlier. Equal dates count
                    // as having no older data.
                    if (deviceregisterDate.compareTo(last6monthDate) < 0) {
                        LEVEL_TAG = 2
                        SelectPos = -1
                        calenderIcon!!.visibility = View.VISIBLE
                        // Starts at the newest month of the older range, which is the month of
                        // last_6_month_calendar.
                        mCal = last_6_month_calendar!!.clone() as Calendar
                        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}\u007frzy") + mCal.get(Calendar.MONTH) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~yuy") + mCal.get(Calendar.YEAR))

                        OlderMonth = olderMonthNumberlist.get(mCal.get(Calendar.MONTH)).toInt()
                        OlderYear = mCal.get(Calendar.YEAR)
                        chooseddatetxt!!.text = oldermonthnamelist[mCal.get(Calendar.MONTH)] + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + OlderYear

                        ZeroValue()
                        pre_img!!.alpha = 1.0f
                        pre_img!!.isEnabled = true

                        // getOlder6MonthTask rebuilds the older entries with getAllDates and then
                        // chains OlderDaysTask and OlderMonthsTask. It reuses the older adapters
                        // created earlier by getLast6_MonthTask.
                        val mOlder6MonthTask = getOlder6MonthTask(olderMonthNumberlist.get(mCal.get(Calendar.MONTH)).toInt(), mCal.get(Calendar.YEAR), mCal.getActualMaximum(Calendar.DAY_OF_MONTH))
                        mOlder6MonthTask.execute()

                        // mCal is a clone of last_6_month_calendar, so this test always passes and
                        // next is disabled: the older range ends at that month.
                        if (last_6_month_calendar!!.get(Calendar.MONTH) == mCal.get(Calendar.MONTH)) {
                            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}\u007frzx"))
                            next_img!!.isEnabled = false
                            next_img!!.alpha = 0.5f
                        }

                        // The visual state mirrors the lastmonth listener with the two roles
                        // swapped.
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
                        // The default constant joined with the no-data resource string, shown
                        // briefly.
                        Toast.makeText(this@StatisticsActivity, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + resources.getString(R.string.str_no_dattaaa), Toast.LENGTH_SHORT).show()
                    }
                } catch (e: ParseException) {
                }
            }

        })

        // A tab change keeps the loaded data. Only DMW_TAG changes, so setCustomAdapter picks
        // another existing adapter for the same LEVEL_TAG and reset recolors the tabs. SelectPos
        // is cleared so no bar stays highlighted unless an entry is flagged.
        txt_detaildashboard_day!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                DMW_TAG = DAYTAG
                SelectPos = -1
                setCustomAdapter()
                reset(DMW_TAG)
            }

        })

        // Same as the day tab with MONTHTAG. For example, LEVEL_TAG 2 gives 2 × 777 = 1554, which
        // selects beforemonthadapter.
        txt_detaildashboard_months!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                DMW_TAG = MONTHTAG
                SelectPos = -1
                setCustomAdapter()
                reset(DMW_TAG)
            }

        })

        // Same as the day tab with WEEKTAG. LEVEL_TAG 1 gives 888 and weekadapter; LEVEL_TAG 2
        // gives 1776 and beforeweekadapter.
        txt_detaildashboard_weeks!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                DMW_TAG = WEEKTAG
                SelectPos = -1
                setCustomAdapter()
                reset(DMW_TAG)
            }

        })

        // Switches the statistic without fetching anything. adapterRefresh clears the value rows
        // and redraws the current adapter. Its getView then recomputes bar weights against the
        // fuel maximum and reruns ChartValue for the flagged entry.
        fuel_linear!!.setOnClickListener(object : View.OnClickListener {

            override fun onClick(arg0: View) {
                STATISTIC_TAG = FUELTAG
                adapterRefresh()
                // The fuel button gets a plain white background, while distance and time use
                // bordered drawables when they are selected.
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

        // Same as the fuel button with DISTANCETAG. Distance is also the else branch in ZeroValue,
        // ChartValue and the adapters, so it matches the initial STATISTIC_TAG of -1.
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

        // Same as the fuel button with TIMETAG. The values then go through calculateDuration and
        // are shown as hours and minutes.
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

        // The icon is visible only after beforemonth has accepted the older range. That also means
        // olderYearlist is not empty when newUIDialog indexes it.
        calenderIcon!!.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sx}") + LEVEL_TAG)
                newUIDialog()
            }

        })

        // Steps one month back, then loads that month or undoes the step when it falls outside the
        // current range. The lower bound is the registration month in the older range and the
        // month of last_6_month_calendar in the recent one.
        pre_img!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                var CurrentDateCal: Date?
                var ReportDateCal: Date? = null
                var ReportLastDateCal: Date? = null

                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw~}") + mCal.get(Calendar.MONTH) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usw|") + mCal.get(Calendar.YEAR))
                // add carries over into the year, so one month back from January is December of
                // the previous year.
                mCal.add(Calendar.MONTH, -1)
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw~|") + mCal.get(Calendar.MONTH) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usw|") + mCal.get(Calendar.YEAR))

                // Moves to the month's last day. add has already clamped a day that does not
                // exist, so stepping back from the 31st of March lands on February's last day, and
                // this confirms it.
                val actualMaximum = mCal.getActualMaximum(Calendar.DAY_OF_MONTH)
                mCal.set(Calendar.DAY_OF_MONTH, actualMaximum)

                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw~s"))

                // A step back always leaves a later month to return to, so next is re-enabled
                // before any test.
                next_img!!.isEnabled = true
                next_img!!.alpha = 1.0f
                SelectPos = -1
                ZeroValue()
                try {
                    // Older range: the upper bound is last_6_month_calendar and the lower bound is
                    // deviceregister_calendar. Date.month is 0-based and Date.year counts from
                    // 1900, but each test compares like with like.
                    if (LEVEL_TAG == 2) {
                        ReportDateCal = format_curdate.parse(format_curdate.format(mCal.getTime()))
                        ReportLastDateCal = format_curdate.parse(format_curdate.format(deviceregister_calendar!!.getTime()))
                        CurrentDateCal = format_curdate.parse(format_curdate.format(last_6_month_calendar!!.getTime()))
                        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw~r") + ReportDateCal!!.month + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw~~") + ReportLastDateCal!!.month + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw~\u007f") + CurrentDateCal!!.month)
                        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw\u007f{") + ReportDateCal.year + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw~~") + ReportLastDateCal.year + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw~\u007f") + CurrentDateCal.year)
                        // The month is loaded if any of the four month/year tests passes; only
                        // when all four fail is the step undone. For example, with the upper bound
                        // in February, January of the same year passes the third test (month 0 ≤
                        // 1, year equal).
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
                            // Undoes the step, so the screen keeps the previous month and its
                            // data.
                            mCal.add(Calendar.MONTH, 1)
                        }
                    } else {
                        // Recent range: mCal is moved to day 1 before the comparison. The bounds
                        // here are currentdateCalendar and last_6_month_calendar.
                        mCal.set(Calendar.DAY_OF_MONTH, 1)
                        ReportDateCal = format_curdate.parse(format_curdate.format(mCal.getTime()))
                        ReportLastDateCal = format_curdate.parse(format_curdate.format(last_6_month_calendar!!.getTime()))
                        CurrentDateCal = format_curdate.parse(format_curdate.format(currentdateCalendar!!.getTime()))
                        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw\u007fz") + ReportDateCal + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yv\u007f|") + ReportLastDateCal + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yv\u007f|") + CurrentDateCal)
                        // The step is undone when the month is neither at or before the current
                        // month of the current year, nor at or after last_6_month_calendar's month
                        // in its year. For example, with now in August and the bound in February
                        // of the same year, December of the previous year fails both and is
                        // refused.
                        if ((ReportDateCal!!.month > CurrentDateCal!!.month || ReportDateCal.year != CurrentDateCal.year)
                                && (ReportDateCal.month < ReportLastDateCal!!.month || ReportDateCal.year != ReportLastDateCal.year)) {
                            mCal.add(Calendar.MONTH, 1)
                        } else {
                            // Loaded: LastMonth, LastYear and the title follow mCal, and the
                            // recent chain starts.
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

                // Runs after either branch. It disables pre once the stepped month is at or before
                // the lower bound's month in the same year; for example, a lower bound in February
                // and mCal in February disables it.
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw~r") + ReportDateCal!!.month + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usw~") + ReportLastDateCal!!.month + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw\u007fx") + ReportLastDateCal.year)
                if ((ReportDateCal.month == ReportLastDateCal.month || ReportDateCal.month < ReportLastDateCal.month) && ReportDateCal.year == ReportLastDateCal.year) {
                    pre_img!!.isEnabled = false
                    pre_img!!.alpha = 0.5f
                }
            }

        })

        // Mirror of the back arrow: one month forward, then load or undo, and disable next at the
        // upper bound.
        next_img!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                var CurrentDateCal: Date? = null
                var ReportDateCal: Date? = null
                var ReportLastDateCal: Date?

                mCal.add(Calendar.MONTH, 1)
                // Day 1 ensures that adding a month never spills into the month after. The tasks
                // still receive the month's actual maximum as the last day.
                mCal.set(Calendar.DAY_OF_MONTH, 1)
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
                        // Older range: the step is undone only when the month is past
                        // last_6_month_calendar and also before the registration month, by
                        // separate month and year tests. For example, with the bound in February
                        // and registration in May, March gives 2 > 1 and 2 < 4, so the step is
                        // refused.
                        if ((ReportDateCal!!.month > CurrentDateCal!!.month || ReportDateCal.year > CurrentDateCal.year)
                                && (ReportDateCal.month < ReportLastDateCal!!.month || ReportDateCal.year < ReportLastDateCal.year)) {
                            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvx{"))
                            // Stepping is refused, so next is disabled and mCal returns to the
                            // bound month.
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
                        // Recent range: the same test as the back arrow. A refused step shows a
                        // toast with a constant text and undoes the move.
                        ReportDateCal = format_curdate.parse(format_curdate.format(mCal.getTime()))
                        ReportLastDateCal = format_curdate.parse(format_curdate.format(last_6_month_calendar!!.getTime()))
                        CurrentDateCal = format_curdate.parse(format_curdate.format(currentdateCalendar!!.getTime()))
                        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvxz") + ReportDateCal + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usw~") + ReportLastDateCal + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usw~") + CurrentDateCal)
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

                // Disables next once mCal reaches the upper bound's month in its year. That bound
                // is currentdateCalendar in the recent range and last_6_month_calendar in the
                // older one.
                if ((ReportDateCal!!.month == CurrentDateCal!!.month || ReportDateCal.month > CurrentDateCal.month) && ReportDateCal.year == CurrentDateCal.year) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvx\u007f"))
                    next_img!!.isEnabled = false
                    next_img!!.alpha = 0.5f
                }
            }
        })

        // Sets the recent maxima to zero under the three keys that the tasks and adapters use. The
        // adapters read these with !!, so the keys must exist before any bar is drawn. Because the
        // maps live in the companion object, this also drops maxima left by an earlier instance.
        mDayHashmap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy~"), 0f)
        mDayHashmap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy}"), 0f)
        mDayHashmap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy\u007f"), 0f)
        mWeekHashmap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy~"), 0f)
        mWeekHashmap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy}"), 0f)
        mWeekHashmap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy\u007f"), 0f)
        mMonthHashmap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy~"), 0f)
        mMonthHashmap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy}"), 0f)
        mMonthHashmap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy\u007f"), 0f)

        // The same three keys, reset for the older range's maxima.
        molderDayHashmap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy~"), 0f)
        molderDayHashmap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy}"), 0f)
        molderDayHashmap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy\u007f"), 0f)
        molderWeekHashmap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy~"), 0f)
        molderWeekHashmap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy}"), 0f)
        molderWeekHashmap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy\u007f"), 0f)
        molderMonthHashmap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy~"), 0f)
        molderMonthHashmap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy}"), 0f)
        molderMonthHashmap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy\u007f"), 0f)


        // Finds the current year in lastYearlist. The onCreate loop always ends that list at the
        // current year, so LastYear ends up as the current year.
        val sizes = lastYearlist.size

        for (i in 0 until sizes) {
            val yearInt = Integer.parseInt(lastYearlist.get(i))
            if (yearInt == currentdateCalendar!!.get(Calendar.YEAR)) {
                LastYear = Integer.parseInt(lastYearlist.get(i))
            }
        }

        // The day view is shown first. Once DaysTask sets LEVEL_TAG to 1, the product 666 selects
        // dayadapter.
        DMW_TAG = DAYTAG
        val size2 = lastMonthNumberlist.size
        // Finds the number-list entry equal to the current 1-based month and opens that month in
        // the recent range. If no entry matches, no task starts and the chart stays empty.
        for (j in 0 until size2) {
            val monthInt = Integer.parseInt(lastMonthNumberlist.get(j))
            if (monthInt == currentdateCalendar!!.get(Calendar.MONTH) + 1) {
                LastMonth = Integer.parseInt(lastMonthNumberlist.get(j))
                chooseddatetxt!!.text = lastmonthnamelist[j] + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + LastYear
                ZeroValue()
                val mLast6_MonthTask = getLast6_MonthTask(LastMonth, LastYear, currentdateCalendar!!.getActualMaximum(Calendar.DAY_OF_MONTH))
                mLast6_MonthTask.execute()

                mCal = currentdateCalendar!!.clone() as Calendar
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw}\u007f"))

                // The current month is the newest one that can be shown, so next starts disabled.
                next_img!!.isEnabled = false
                next_img!!.alpha = 0.5f
            }
        }
        // Distance starts as the selected statistic because STATISTIC_TAG -1 falls into every
        // distance branch. These calls only make the buttons show that.
        distance_linear!!.setBackgroundResource(R.drawable.border_statistic_fuel)
        time_linear!!.setBackgroundColor(resources.getColor(android.R.color.transparent ))
        fuel_linear!!.setBackgroundColor(resources.getColor(android.R.color.transparent))
    }

    /**
     * Month-year picker for the older range. Years come from olderYearlist, starting at the last
     * one. In the boundary years, months before min_date or after max_date are tagged, drawn grey
     * and ignore taps. Picking a month loads it through getOlder6MonthTask and sets the main
     * screen's arrow states.
     */
    private fun newUIDialog() {
        val TAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy")
        val year = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        val context = this
        val dialog_form = Dialog(context)
        dialog_form.setContentView(R.layout.month_year_dialog)
        val lv = dialog_form.findViewById<View>(R.id.list) as ListView
        val pre_arrow = dialog_form.findViewById<View>(R.id.pre_Arrow) as ImageView
        val next_arrow = dialog_form.findViewById<View>(R.id.next_Arrow) as ImageView
        val year_value = dialog_form.findViewById<View>(R.id.year_value_txt) as TextView
        val monthList = ArrayList<monthdata>()
        // The same list object as olderYearlist, not a copy.
        val total_year_data = olderYearlist
        val size = total_year_data.size
        val no_of_month = oldermonthnamelist.size
        val no_of_year = total_year_data.size


        try {
            // min_date is the registration date and max_date is last_6_month_calendar. Both are
            // passed through format_curdate so fields the pattern does not carry are dropped.
            min_date = format_curdate.parse(format_curdate.format(deviceregister_calendar!!.time))
            max_date = format_curdate.parse(format_curdate.format(last_6_month_calendar!!.time))


            mAmberUtils.Logcats(TAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvts") + min_date + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvtr") + max_date)
            // The dialog opens on the newest year, which is the year of max_date.
            year_value.text = year + total_year_data[size - 1]

        } catch (pe: ParseException) {
        }


        // Months outside the available date range are tagged and cannot be selected
        monthList.clear()
        for (i in 0 until no_of_month) {
            val sct = monthdata()
            sct.name = oldermonthnamelist[i]
            sct.isTag = false


            // Date.year counts from 1900 and Date.month from 0, hence the +1900 and +1 to match
            // the year label and the 1-based month numbers. For example, max_date in February tags
            // March to December of that year.
            if (max_date!!.year + 1900 == (year + total_year_data[no_of_year - 1]).toInt()) {

                if (olderMonthNumberlist[i].toInt() > max_date!!.month + 1)
                    sct.isTag = true

            }


            // Lower side: in the registration year, months before it are tagged; registration in
            // May tags January to April. When both bounds fall in one year, both tests apply to
            // it.
            if ((year + total_year_data[no_of_year - 1]).toInt() == min_date!!.year + 1900) {

                if (olderMonthNumberlist[i].toInt() < min_date!!.month + 1)
                    sct.isTag = true
            }


            monthList.add(sct)
        }

        // The adapter keeps this same monthList object, so clearing and refilling it and then
        // calling notifyDataSetChanged shows the new tags.
        val state_array = monthAdapter(context, monthList)

        mAmberUtils.Logcats(TAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvu{") + max_date!!.year + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvuz") + year_value.text.toString())
        mAmberUtils.Logcats(TAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvuy") + min_date!!.year + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvuz") + year_value.text.toString())

        // Each arrow starts disabled when the label is already at its end of the range, so a
        // single-year range disables both.
        if (max_date!!.year + 1900 == Integer.parseInt(year_value.text.toString())) {
            next_arrow.isEnabled = false
            next_arrow.alpha = 0.5f

        } else {
            next_arrow.isEnabled = true
            next_arrow.alpha = 1.0f
        }

        if (min_date!!.year + 1900 == Integer.parseInt(year_value.text.toString())) {
            pre_arrow.isEnabled = false
            pre_arrow.alpha = 0.5f
        } else {
            pre_arrow.isEnabled = true
            pre_arrow.alpha = 1.0f
        }
        // Starts at the last index; next_arrow raises it, and pre_arrow's listener receives the
        // size and views so it can step down.
        sel_pos = total_year_data.size - 1
        val month_list_closure = monthList
        val length = no_of_month
        val adapter_closure = state_array
        // Moves to the next year, updates the arrows and the label, then rebuilds the month tags
        // for that year in the same list.
        next_arrow.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                mAmberUtils.Logcats(TAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypzy") + size + "\n" + sel_pos)
                sel_pos = sel_pos + 1
                // Reaching the last index disables next; otherwise both arrows are enabled.
                if (size - 1 == sel_pos) {
                    next_arrow.isEnabled = false
                    next_arrow.alpha = 0.5f
                    year_value.text = year + total_year_data[sel_pos]
                } else {
                    pre_arrow.isEnabled = true
                    pre_arrow.alpha = 1.0f
                    next_arrow.isEnabled = true
                    next_arrow.alpha = 1.0f
                    year_value.text = year + total_year_data[sel_pos]
                }

                // Recomputed from the shown year, so pre is disabled only on the registration
                // year.
                if (min_date!!.year + 1900 < Integer.parseInt(year_value.text.toString())) {
                    pre_arrow.isEnabled = true
                    pre_arrow.alpha = 1.0f
                } else {
                    pre_arrow.isEnabled = false
                    pre_arrow.alpha = 0.5f
                }

                // Cleared and refilled rather than replaced, because the adapter holds this very
                // list.
                month_list_closure.clear()
                for (i in 0 until length) {
                    val month_names = monthdata()
                    month_names.name = oldermonthnamelist[i]
                    month_names.isTag = false
                    mAmberUtils.Logcats(TAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypzx") + olderMonthNumberlist[i].toInt() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sty") + (max_date!!.month + 1))

                    if (max_date!!.year + 1900 == (year + total_year_data[sel_pos]).toInt()) {
                        if (olderMonthNumberlist[i].toInt() > max_date!!.month + 1) {
                            month_names.isTag = true
                        }
                    }
                    mAmberUtils.Logcats(TAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypz\u007f") + olderMonthNumberlist[i].toInt() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{st\u007f") + (min_date!!.month + 1))
                    if ((year + total_year_data[sel_pos]).toInt() == min_date!!.year + 1900) {
                        if (olderMonthNumberlist[i].toInt() < min_date!!.month + 1) {
                            month_names.isTag = true

                        }
                    }
                    month_list_closure.add(month_names)

                }
                adapter_closure.notifyDataSetChanged()


            }
        })

        // Stepping back a year is handled by NewUIDialogClickListener, which receives the same
        // size, arrows, label, month list, month count and adapter.
        pre_arrow.setOnClickListener(NewUIDialogClickListener(this, size, pre_arrow, next_arrow, year_value, monthList, no_of_month, state_array))
        lv.adapter = state_array
        // Taps on tagged months do nothing and leave the dialog open.
        lv.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(adapterView: AdapterView<*>, view: View, i: Int, l: Long) {


                if (monthList[i].isTag == false) {

                    OlderYear = Integer.parseInt(year_value.text.toString())
                    // A new calendar for the chosen year and month becomes mCal, so the main
                    // screen's arrows continue from the picked month.
                    val mcal = java.util.Calendar.getInstance()
                            mcal.set(java.util.Calendar.YEAR,OlderYear)
                            mcal.set(java.util.Calendar.MONTH,olderMonthNumberlist[i].toInt()-1 )
                    mcal.set(
                        java.util.Calendar.DAY_OF_MONTH,
                        mcal.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)
                    )
                    mCal = mcal.clone() as Calendar
                    OlderMonth = olderMonthNumberlist[mCal!!.get(Calendar.MONTH)].toInt()
                    OlderYear = mCal!!.get(Calendar.YEAR)
                    chooseddatetxt!!.text = oldermonthnamelist[mCal!!.get(Calendar.MONTH)] + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + OlderYear

                    // Sets the main screen's arrows. At max_date's month next is disabled, at
                    // min_date's month pre is disabled, and otherwise both work. If min and max
                    // fall in the same month, only the first branch runs.
                    if ((OlderMonth == max_date!!.month + 1 && OlderYear == max_date!!.year + 1900)) {

                        mAmberUtils.Logcats(TAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypyr") + OlderMonth + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w{{") + (max_date!!.month) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p|x") + OlderYear + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usw~") + (max_date!!.year + 1900))
                        next_img!!.isEnabled = false
                        next_img!!.alpha = 0.5f
                        pre_img!!.isEnabled = true
                        pre_img!!.alpha = 1.0f
                    } else if (OlderMonth == min_date!!.month + 1 && OlderYear == min_date!!.year + 1900) {

                        mAmberUtils.Logcats(TAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypz{") + OlderMonth + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w{{") + (min_date!!.month) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p|x") + OlderYear + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usw~") + (min_date!!.year + 1900))
                        pre_img!!.isEnabled = false
                        pre_img!!.alpha = 0.5f
                        next_img!!.isEnabled = true
                        next_img!!.alpha = 1.0f

                    } else {

                        mAmberUtils.Logcats(TAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypzz") + OlderMonth + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w{{") + (min_date!!.month) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p|x") + OlderYear + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usw~") + (min_date!!.year + 1900))
                        next_img!!.isEnabled = true
                        next_img!!.alpha = 1.0f
                        pre_img!!.isEnabled = true
                        pre_img!!.alpha = 1.0f

                    }
                    // The dialog closes and the old figures are cleared before the load starts.
                    dialog_form.dismiss()
                    ZeroValue()
                    getOlder6MonthTask(OlderMonth, OlderYear, mcal.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)).execute()

                }


            }
        }
        // A transparent window background, so only the layout's own shape is visible.
        val window = dialog_form.window!!
        window.setBackgroundDrawableResource(android.R.color.transparent)
        dialog_form.show()

    }

    private fun date_comparing2(
        date: Date,
        from: Date,
        to: Date
    ): Boolean {

        mAmberUtils.Logcats(
            q4etlbsnckoasn710k7l69ii7n
                .ic901dmpd6mavaekekqhjnmqm7("ussy"),
            q4etlbsnckoasn710k7l69ii7n
                .ic901dmpd6mavaekekqhjnmqm7("}yvys")
                .plus(date.month).plus(q4etlbsnckoasn710k7l69ii7n
                    .ic901dmpd6mavaekekqhjnmqm7("usw~"))
                .plus(from.month).plus(q4etlbsnckoasn710k7l69ii7n
                    .ic901dmpd6mavaekekqhjnmqm7("usw|"))
                .plus(to.month).plus(q4etlbsnckoasn710k7l69ii7n
                    .ic901dmpd6mavaekekqhjnmqm7("xysu"))
                .plus(from.compareTo(date)).plus(q4etlbsnckoasn710k7l69ii7n
                            .ic901dmpd6mavaekekqhjnmqm7("}{rxx"))
                .plus(date.compareTo(to))
        )
        return (from.compareTo(date)*date.compareTo(to)==0 )

    }

    private fun date_comparing(
        date: Date,
        from: Date,
        to: Date
    ): Boolean {
        mAmberUtils.Logcats(
            q4etlbsnckoasn710k7l69ii7n
                .ic901dmpd6mavaekekqhjnmqm7("ussy"),
            q4etlbsnckoasn710k7l69ii7n
                .ic901dmpd6mavaekekqhjnmqm7("}yvy}")
                .plus(date.month).plus(q4etlbsnckoasn710k7l69ii7n
                    .ic901dmpd6mavaekekqhjnmqm7("usw~"))
                .plus(from.month).plus(q4etlbsnckoasn710k7l69ii7n
                    .ic901dmpd6mavaekekqhjnmqm7("usw|"))
                .plus(to.month).plus(q4etlbsnckoasn710k7l69ii7n
                    .ic901dmpd6mavaekekqhjnmqm7("xysu"))
                .plus(from.compareTo(date)).plus(q4etlbsnckoasn710k7l69ii7n
                    .ic901dmpd6mavaekekqhjnmqm7("}{rxx"))
                .plus(date.compareTo(to)).plus(q4etlbsnckoasn710k7l69ii7n
                                .ic901dmpd6mavaekekqhjnmqm7("}yvy|"))
                .plus(from.compareTo(date)*date.compareTo(to))
        )
        return (from.compareTo(date)*date.compareTo(to)>=0 )

    }

    /**
     * Colors the active tab's label and underline with the theme's select color. The other two
     * labels get rounded_container_bg and their underlines become transparent. A tag matching none
     * of the three cases changes nothing.
     */
    private fun reset(tag: Int) {

        when (tag) {
            DAYTAG -> {
                mAmberUtils.Logcats(
                    q4etlbsnckoasn710k7l69ii7n
                        .ic901dmpd6mavaekekqhjnmqm7
                        ("ussy"),
                    q4etlbsnckoasn710k7l69ii7n
                        .ic901dmpd6mavaekekqhjnmqm7
                        ("}yvux")
                )

                // Compares the stored theme position with the same five constants used in
                // onCreate; else covers any other value.
                when (settings!!.getString(mAmberUtils.getTHEME_POSITION(),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!) {
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")-> {
                        txt_detaildashboard_day!!.setTextColor(resources
                            .getColor(R.color.blk_dash_ic_select_color))
                        dayview!!.setBackgroundColor(resources
                            .getColor(R.color.blk_dash_ic_select_color))
                    }
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")-> {
                        txt_detaildashboard_day!!.setTextColor(resources
                            .getColor(R.color.green_dash_ic_select_color))
                        dayview!!.setBackgroundColor(resources
                            .getColor(R.color.green_dash_ic_select_color))
                    }
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")-> {
                        txt_detaildashboard_day!!.setTextColor(resources
                            .getColor(R.color.pnk_dash_ic_select_color))
                        dayview!!.setBackgroundColor(resources
                            .getColor(R.color.pnk_dash_ic_select_color))
                    }
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")-> {
                        txt_detaildashboard_day!!.setTextColor(resources
                            .getColor(R.color.org_dash_ic_select_color))
                        dayview!!.setBackgroundColor(resources
                            .getColor(R.color.org_dash_ic_select_color))
                    }
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u")-> {
                        txt_detaildashboard_day!!.setTextColor(resources
                            .getColor(R.color.blu_dash_ic_select_color))
                        dayview!!.setBackgroundColor(resources
                            .getColor(R.color.blu_dash_ic_select_color))
                    }
                    else-> {
                        txt_detaildashboard_day!!.setTextColor(resources
                            .getColor(R.color.statistics_blue_color))
                        dayview!!.setBackgroundColor(resources
                            .getColor(R.color.statistics_blue_color))
                    }
                }

                // The two inactive tabs are reset explicitly each time, so no earlier tab stays
                // highlighted.
                txt_detaildashboard_weeks!!.setTextColor(resources
                    .getColor(R.color.rounded_container_bg))
                weekview!!.setBackgroundColor(resources
                    .getColor(android.R.color.transparent))
                txt_detaildashboard_months!!.setTextColor(resources
                    .getColor(R.color.rounded_container_bg))
                monthview!!.setBackgroundColor(resources
                    .getColor(android.R.color.transparent))
            }
            WEEKTAG -> {
                when (settings!!.getString(mAmberUtils.getTHEME_POSITION(),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!) {
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|") -> {
                        txt_detaildashboard_weeks!!.setTextColor(resources
                            .getColor(R.color.blk_dash_ic_select_color))
                        weekview!!.setBackgroundColor(resources
                            .getColor(R.color.blk_dash_ic_select_color))
                    }
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f") -> {
                        txt_detaildashboard_weeks!!.setTextColor(resources
                            .getColor(R.color.green_dash_ic_select_color))
                        weekview!!.setBackgroundColor(resources
                            .getColor(R.color.green_dash_ic_select_color))
                    }
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{") -> {
                        txt_detaildashboard_weeks!!.setTextColor(resources
                            .getColor(R.color.pnk_dash_ic_select_color))
                        weekview!!.setBackgroundColor(resources
                            .getColor(R.color.pnk_dash_ic_select_color))
                    }
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz") -> {
                        txt_detaildashboard_weeks!!.setTextColor(resources
                            .getColor(R.color.org_dash_ic_select_color))
                        weekview!!.setBackgroundColor(resources
                            .getColor(R.color.org_dash_ic_select_color))
                    }
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u") -> {
                        txt_detaildashboard_weeks!!.setTextColor(resources
                            .getColor(R.color.blu_dash_ic_select_color))
                        weekview!!.setBackgroundColor(resources
                            .getColor(R.color.blu_dash_ic_select_color))
                    }
                    else-> {
                        txt_detaildashboard_weeks!!.setTextColor(resources
                            .getColor(R.color.statistics_blue_color))
                        weekview!!.setBackgroundColor(resources
                            .getColor(R.color.statistics_blue_color))
                    }
                }
                // Week case: the day and month tabs are the inactive ones.
                txt_detaildashboard_day!!.setTextColor(resources
                    .getColor(R.color.rounded_container_bg))
                dayview!!.setBackgroundColor(resources
                    .getColor(android.R.color.transparent))
                txt_detaildashboard_months!!.setTextColor(resources
                    .getColor(R.color.rounded_container_bg))
                monthview!!.setBackgroundColor(resources
                    .getColor(android.R.color.transparent))
            }
            MONTHTAG -> {
                when (settings!!.getString(mAmberUtils.getTHEME_POSITION(),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!) {
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|") -> {
                        txt_detaildashboard_months!!.setTextColor(resources
                            .getColor(R.color.blk_dash_ic_select_color))
                        monthview!!.setBackgroundColor(resources
                            .getColor(R.color.blk_dash_ic_select_color))
                    }
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f") -> {
                        txt_detaildashboard_months!!.setTextColor(resources
                            .getColor(R.color.green_dash_ic_select_color))
                        monthview!!.setBackgroundColor(resources
                            .getColor(R.color.green_dash_ic_select_color))
                    }
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{") -> {
                        txt_detaildashboard_months!!.setTextColor(resources
                            .getColor(R.color.pnk_dash_ic_select_color))
                        monthview!!.setBackgroundColor(resources
                            .getColor(R.color.pnk_dash_ic_select_color))
                    }
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz") -> {
                        txt_detaildashboard_months!!.setTextColor(resources
                            .getColor(R.color.org_dash_ic_select_color))
                        monthview!!.setBackgroundColor(resources
                            .getColor(R.color.org_dash_ic_select_color))
                    }
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u") -> {
                        txt_detaildashboard_months!!.setTextColor(resources
                            .getColor(R.color.blu_dash_ic_select_color))
                        monthview!!.setBackgroundColor(resources
                            .getColor(R.color.blu_dash_ic_select_color))
                    }
                    else-> {

                        txt_detaildashboard_months!!.setTextColor(resources
                            .getColor(R.color.statistics_blue_color))
                        monthview!!.setBackgroundColor(resources
                            .getColor(R.color.statistics_blue_color))
                    }
                }
                // Month case: the week and day tabs are the inactive ones.
                txt_detaildashboard_weeks!!.setTextColor(resources
                    .getColor(R.color.rounded_container_bg))
                weekview!!.setBackgroundColor(resources
                    .getColor(android.R.color.transparent))
                txt_detaildashboard_day!!.setTextColor(resources
                    .getColor(R.color.rounded_container_bg))
                dayview!!.setBackgroundColor(resources
                    .getColor(android.R.color.transparent))
            }
        }
    }

    // The selected period is identified by the product of LEVEL_TAG and DMW_TAG.
    private fun adapterRefresh() {
        val mTotalNum = LEVEL_TAG * DMW_TAG
        // The value rows are cleared first. notifyDataSetChanged makes getView run again, and a
        // flagged entry then refills the rows through ChartValue.
        ZeroValue()
        // The products are 666 for recent days, 1332 older days, 888 recent weeks, 1776 older
        // weeks, 777 recent months and 1554 older months. LEVEL_TAG -1 gives a negative product,
        // so nothing is redrawn.
        when (mTotalNum) {
            666 -> {
                dayadapter.notifyDataSetChanged()
                dayadapter.getCount()
            }
            1332 -> beforedayadapter.notifyDataSetChanged()
            888 -> weekadapter.notifyDataSetChanged()
            1776 -> beforeweekadapter.notifyDataSetChanged()
            777 -> monthadapter.notifyDataSetChanged()
            1554 -> beforemonthadapter.notifyDataSetChanged()
        }
    }

    /**
     * Attaches the adapter for the current LEVEL_TAG × DMW_TAG product and scrolls to its last
     * bar, the newest day, week or month. The chosen adapter must already exist, which
     * getLast6_MonthTask ensures.
     */
    private fun setCustomAdapter() {
        val mTotalNum = LEVEL_TAG * DMW_TAG
        when (mTotalNum) {
            666 -> {
                mHzListview.adapter = dayadapter
                mHzListview.setSelection(dayadapter.getCount() - 1)
            }
            1332 -> {
                mHzListview.adapter = beforedayadapter
                mHzListview.setSelection(beforedayadapter.getCount() - 1)
            }
            888 -> {
                mHzListview.adapter = weekadapter
                mHzListview.setSelection(weekadapter.getCount() - 1)
            }
            1776 -> {
                mHzListview.adapter = beforeweekadapter
                mHzListview.setSelection(beforeweekadapter.getCount() - 1)
            }
            777 -> {
                mHzListview.adapter = monthadapter
                mHzListview.setSelection(monthadapter.getCount() - 1)
            }
            1554 -> {
                mHzListview.adapter = beforemonthadapter
                mHzListview.setSelection(beforemonthadapter.getCount() - 1)
            }
        }
    }

    /**
     * Puts the headers for the current statistic and placeholder values back into the three rows
     * and the event counters. This way nothing from the previous month or statistic stays on
     * screen while new data loads. The headers match those ChartValue writes for the same
     * statistic.
     */
    private fun ZeroValue(){
        val timeUnit = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvy\u007f")
        val defaultText = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        val initialValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u")

        // Time: run time, idle time and idle cost, each with initialValue.
        if(STATISTIC_TAG == TIMETAG){
            firstvalue_header.text= resources.getString(R.string.str_run_time)
            secondvalue_header.text = resources.getString(R.string.str_Idle_Time)
            thirdvalue_header.text = resources.getString(R.string.str_idle_time_cost)
            firstvalue.text = initialValue
            firstvalue_unit.text = timeUnit
            secondvalue.text = initialValue
            secondvalue_unit.text = timeUnit
            thirdvalue.text = initialValue
            // The third time row is a cost, so its unit is the stored currency code.
            thirdvalue_unit.text = settings.getString(mAmberUtils.CURRENCYCODE, defaultText)

        } else if(STATISTIC_TAG == FUELTAG){
            firstvalue_header.text = resources.getString(R.string.str_Fuel_Spend)
            secondvalue_header.text = resources.getString(R.string.str_Mileage)
            thirdvalue_header.text = resources.getString(R.string.str_fuel_used)

            // The fuel placeholder is prefixed by a value read from a Properties text. The text is
            // built from a constant prefix and the stored currency code, and the value is read
            // under a fixed key. An IOException leaves firstvalue as it was.
            val mString = Properties()

            try {
                mString.load(StringReader(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w|") + settings.getString(mAmberUtils.CURRENCYCODE, defaultText)!!))
                firstvalue.text = mString.getProperty(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~|s}")) + initialValue

            } catch (e: IOException) {
            }

            secondvalue.text = initialValue
            thirdvalue.text = initialValue
            firstvalue_unit.text = defaultText
            // The mileage, distance and speed units come from AmberUtils helpers that read the
            // unit preferences.
            secondvalue_unit.text = mAmberUtils.getMileageUnit(settings)
            thirdvalue_unit.text = settings.getString(mAmberUtils.FUELUNIT, defaultText)
        } else {
            firstvalue_header.text = resources.getString(R.string.str_Distance)
            secondvalue_header.text = resources.getString(R.string.str_run_time)
            thirdvalue_header.text = resources.getString(R.string.str_Top_Speed)
            firstvalue.text = initialValue
            firstvalue_unit.text = mAmberUtils.getDistanceUnit(settings, initialValue)
            secondvalue.text = initialValue
            secondvalue_unit.text = timeUnit
            thirdvalue.text = initialValue
            thirdvalue_unit.text = mAmberUtils.getSpeedUnit(settings)

        }
        // Until data arrives, each counter shows countPrefix before its label.
        val countPrefix = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvy~")
        speedingTxt.text = countPrefix + resources.getString(R.string.str_Speeding)
        hardbreakTxt.text = countPrefix + resources.getString(R.string.str_Hard_Brakes)
        accelTxt.text =  countPrefix + resources.getString(R.string.str_Sudden_Accels)
        harshCornerTxt.text =  countPrefix + resources.getString(R.string.str_Harsh_Corner)

    }

    // Fills the three value fields with their headers and units for the current statistic,
    // then the event counters, for the selected date.
    fun ChartValue(selectDate: datesData?) {
        // selectDate must not be null: every branch dereferences it with !!, and so do the
        // counters at the end.
        val tag = STATISTIC_TAG
        val timeTag = TIMETAG
        val propertyKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~|s}")
        val propertiesPrefix = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w|")
        val durationMarker = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvyx")
        val fallback = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        val separator = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w")

        if (tag == timeTag) {
            firstvalue_header!!.setText(resources.getString(R.string.str_run_time))
            secondvalue_header!!.setText(resources.getString(R.string.str_Idle_Time))
            thirdvalue_header!!.setText(resources.getString(R.string.str_idle_time_cost))

            // calculateDuration joins number and unit with separator, so splitting on it puts the
            // number at index 0 and the unit at index 1. Both branches of the contains test split
            // the text the same way.
            if (calculateDuration(selectDate!!.time).contains(durationMarker)) {
                val duration = calculateDuration(selectDate.time).split(separator.toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                firstvalue!!.setText(duration[0])
                firstvalue_unit!!.setText(duration[1])

            } else {
                val duration = calculateDuration(selectDate.time).split(separator.toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                firstvalue!!.setText(duration[0])
                firstvalue_unit!!.setText(duration[1])
            }

            // Idle cost is the currency value from the Properties text, separator, then the cost
            // rounded to a whole number and formatted by getSepareteNumbers; 12.6, for example,
            // becomes 13.
            try {
                var imperialprops = Properties()

                imperialprops.load(
                    StringReader(
                        propertiesPrefix + settings!!.getString(
                            mAmberUtils.getCURRENCYCODE(), fallback
                        )!!
                    )
                )


                // Math.round on a Double returns a Long, so the text has no decimal part.
                thirdvalue!!.setText(imperialprops.getProperty(propertyKey) + separator + mAmberUtils.getSepareteNumbers((Math.round(selectDate.idletimecost!!.toDouble())).toString() + fallback))

                thirdvalue_unit!!.setText(fallback)
            } catch (e: IOException) {
            }

            // Idle time goes through calculateDuration like run time and fills the second row.
            if (calculateDuration(selectDate.idletime).contains(durationMarker)) {
                val duration = calculateDuration(selectDate.idletime).split(separator.toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                secondvalue!!.setText(duration[0])
                secondvalue_unit!!.setText(duration[1])
            } else {
                val duration = calculateDuration(selectDate.idletime).split(separator.toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                secondvalue!!.setText(duration[0])
                secondvalue_unit!!.setText(duration[1])
            }
        } else if (tag == FUELTAG) {
            firstvalue_header!!.setText(resources.getString(R.string.str_Fuel_Spend))
            secondvalue_header!!.setText(resources.getString(R.string.str_Mileage))
            thirdvalue_header!!.setText(resources.getString(R.string.str_fuel_used))
            try {
                var imperialprops = Properties()
                imperialprops.load(
                    StringReader(
                        propertiesPrefix + settings!!.getString(
                            mAmberUtils.getCURRENCYCODE(), fallback
                        )!!
                    )
                )

                firstvalue!!.setText(imperialprops.getProperty(propertyKey) + separator + mAmberUtils.getSepareteNumbers((Math.round(selectDate!!.fuel!!.toDouble())).toString() + fallback))
            } catch (e: IOException) {
            }

            // The !! here also smart-casts selectDate for the rest of the method.
            secondvalue!!.setText(mAmberUtils.zeroForEmptyValue(selectDate!!.mileage!!))
            thirdvalue!!.setText(mAmberUtils.zeroForEmptyValue(selectDate.fuelused!!))

            firstvalue_unit!!.setText(fallback)
            secondvalue_unit!!.setText(mAmberUtils.getMileageUnit(settings!!))
            thirdvalue_unit!!.setText(fallback + settings!!.getString(mAmberUtils.getFUELUNIT(), fallback)!!)
        } else {
            firstvalue_header!!.setText(resources.getString(R.string.str_Distance))
            secondvalue_header!!.setText(resources.getString(R.string.str_run_time))
            thirdvalue_header!!.setText(resources.getString(R.string.str_Top_Speed))

            firstvalue!!.setText(mAmberUtils.getSepareteNumbers(selectDate!!.distance!!))
            thirdvalue!!.setText(mAmberUtils.zeroForEmptyValue(selectDate.topspleed!!))

            firstvalue_unit!!.setText(mAmberUtils.getDistanceUnit(settings!!, selectDate.distance!!))
            thirdvalue_unit!!.setText(mAmberUtils.getSpeedUnit(settings!!))

            if (calculateDuration(selectDate.time).contains(durationMarker)) {
                val duration = calculateDuration(selectDate.time).split(separator.toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                secondvalue!!.setText(duration[0])
                secondvalue_unit!!.setText(duration[1])
            } else {
                val duration = calculateDuration(selectDate.time).split(separator.toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                secondvalue!!.setText(duration[0])
                secondvalue_unit!!.setText(duration[1])
            }
        }

        // The event counters are written for every statistic, each count passing through
        // zeroForEmptyValue before its label.
        speedingTxt!!.setText(mAmberUtils.zeroForEmptyValue(selectDate.speeding!!) + separator + resources.getString(R.string.str_Speeding))
        hardbreakTxt!!.setText(mAmberUtils.zeroForEmptyValue(selectDate.hardbreak!!) + separator + resources.getString(R.string.str_Hard_Brakes))
        accelTxt!!.setText(mAmberUtils.zeroForEmptyValue(selectDate.accels!!) + separator + resources.getString(R.string.str_Sudden_Accels))
        harshCornerTxt!!.setText(mAmberUtils.zeroForEmptyValue(selectDate.horshcorner!!) + separator + resources.getString(R.string.str_Harsh_Corner))
    }

    /**
     * Turns a decimal number of hours into text. From one hour up it shows whole hours and
     * leftover minutes; below one hour it shows minutes only, with separate suffixes for exactly
     * one hour or one minute. Null or empty input returns the default constant.
     */
    fun calculateDuration(time: String?): String {

        var duration: String

        // Both null and zero length take the fallback branch.
        if (time != null && time.length>0) {

            // Text that is not a number makes toFloat throw NumberFormatException, and nothing
            // here catches it.
            val totalHours = time.toFloat()
            var hrs = totalHours.toInt()
            // Minutes come from the fractional part and are truncated. For example, 1.5 gives hrs
            // 1 and (5400 − 3600) / 60 = 30; 0.26 gives hrs 0 and 936 / 60 = 15.6, so 15.
            var minutes = ((totalHours * 3600 - hrs * 3600) / 60).toInt()


            if (hrs > 0) {

                // Exactly one hour with zero minutes takes its own suffix constant. Any other
                // count of one hour or more takes the other suffix.
                if (hrs == 1 && minutes == 0) {
                    duration = (mAmberUtils.mins_roundoff(hrs)
                            + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~s")
                            + mAmberUtils.mins_roundoff(minutes)
                            + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvu\u007f"))
                } else {
                    duration = (mAmberUtils.mins_roundoff(hrs)
                            + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~s")
                            + mAmberUtils.mins_roundoff(minutes)
                            + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvu~"))
                }
            } else {
                // Below an hour only minutes are shown, and exactly one minute gets its own
                // suffix.
                if (minutes == 1) {
                    duration = (mAmberUtils.mins_roundoff(minutes)
                            + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvu}"))
                } else {
                    duration = (mAmberUtils.mins_roundoff(minutes)
                            + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvu|"))
                }
            }
        } else {

            // The fallback for null or empty time.
            duration = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        }
        return duration
    }

    /**
     * Runs on DaysTask's worker thread. Appends the week range to the caller's lists and posts
     * them to the week endpoint. Each returned week is copied into its WeekHashmap entry, and the
     * week maxima are raised. Returns true when the status field matches the constant, false for
     * another status or malformed JSON.
     */
    private fun getWeeksData(key: ArrayList<String>, value: ArrayList<String>):Boolean
    {
        // The variable named topspeed holds the key under which this method stores the week's time
        // maximum. distance11 and fuel11 hold the distance and fuel keys, the same keys the week
        // adapter reads.
        val topspeed=q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy\u007f")
        val distance11=q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy}")
        val fuel11=q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy~")
        val workSucess=q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy")
        val  Dashboard=q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}y")

        // These adds change the caller's lists, so the two week fields stay in them after this
        // method returns.
        key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}}"))
        value.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+FirstWeekFirstday)

        key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}s"))
        value.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+LastWeekLastday)

        // The helper receives the caller's lists with the two week fields appended.
        val postData = PostDataHelper(key, value, applicationContext)

        // call post data

        val resultFromServer = postData.postData(mAmberUtils.getCHART_WEEK()!!.trim { it <= ' ' })


        // soon as we get result from server we are getting results to printing
        try {
            mAmberUtils.Logcats(workSucess, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvt{") + resultFromServer)
            // A null response makes the !! throw, which is not a JSONException. It leaves this
            // method and is caught by DaysTask's catch of Exception.
            val statisticsfetch = JSONObject(resultFromServer!!)


            val orderdetails = mAmberUtils.hasStringForKey(statisticsfetch, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))

            // The status is compared with the constant ignoring case.
            if (orderdetails.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase = true)) {

                // hasArrayForKey may return null; then no week is updated, but the call still
                // returns true.
                val jsonarray = mAmberUtils.hasArrayForKey(statisticsfetch, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}r"))

                if (jsonarray != null) {
                        for (i in 0 until jsonarray.length()) {

                        val date = mAmberUtils.hasStringForKey(jsonarray.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvtz"))
                        val time = mAmberUtils.hasStringForKey(jsonarray.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvty"))
                        val distance = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(jsonarray.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~{")))
                        val fuel = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(jsonarray.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urz\u007f")))
                        val duration = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(jsonarray.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~z")))


                        val totaldistance = distance.toFloat()
                        val totalfuel = fuel.toFloat()
                        val totaltime = duration.toFloat()
                        var existing: Float

                        // Keeps the largest value seen. The maps start at zero after onCreate and
                        // are not reset when the month changes, so a maximum from an earlier month
                        // in the same session stays.
                        existing = mWeekHashmap[fuel11]!!
                        if (existing < totalfuel)
                            mWeekHashmap[fuel11] = totalfuel

                        existing = mWeekHashmap[distance11]!!
                        if (existing < totaldistance)
                            mWeekHashmap[distance11] = totaldistance

                        existing = mWeekHashmap[topspeed]!!
                        if (existing < totaltime)
                            mWeekHashmap[topspeed] = totaltime


                        val tpsped = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(jsonarray.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~y")))
                        val hbreak = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(jsonarray.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~x")))

                        val accels = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(jsonarray.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~\u007f")))
                        val spding = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(jsonarray.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~~")))
                        val mileage = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(jsonarray.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~}")))
                        val idle_time = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(jsonarray.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uytx")))


                        val fuelUsed = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(jsonarray.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~|")))
                        val horsecorner = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(jsonarray.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~s")))
                        val Idletimecost = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(jsonarray.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~r")))


                        // A week with no entry under the returned date is skipped. getLastAllDates
                        // created entries only for the weeks of the chosen month.
                        val datesDatas = WeekHashmap[date]

                        if (datesDatas != null) {
                            // Only the last returned week is flagged, so it becomes the
                            // highlighted bar and fills the value rows when the week adapter
                            // draws.
                            if (i == jsonarray.length() - 1) {
                                mAmberUtils.Logcats(workSucess,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvtx") + date)
                                datesDatas.select = true
                            } else {
                                datesDatas.select = false
                            }

                            datesDatas!!.fulldate = date
                            datesDatas!!.distance = distance
                            datesDatas!!.fuel = fuel
                            datesDatas!!.time = duration

                            datesDatas!!.topspleed = tpsped
                            datesDatas!!.hardbreak = hbreak
                            datesDatas!!.accels = accels
                            datesDatas!!.speeding = spding
                            datesDatas!!.mileage = mileage
                            datesDatas!!.idletime = idle_time

                            datesDatas.fuelused= fuelUsed
                            datesDatas.horshcorner= horsecorner
                            datesDatas.idletimecost= Idletimecost



                        }
                    }
                }
                // True once the status matches, whatever the array held.
                return true
            } else return false
        } catch (ex: JSONException) {
            return false
        }

    }

	/**
	 * Older-range counterpart of getWeeksData. It posts to the old week endpoint and fills
	 * olderWeekHashmap and molderWeekHashmap. A JSONException inside one item returns false at
	 * once, and items before it keep their new values.
	 */
	private fun getolderWeeksData(datakey: ArrayList<String>, datavalues: ArrayList<String>): Boolean {
		val logs = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvt\u007f")
		val tag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy")
		val timetag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy\u007f")
		val distancetag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy}")
		val fueltag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy~")
		val logsn = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvt~")


		datakey.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}}"))
		datavalues.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + FirstWeekFirstday)
		datakey.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}s"))
		datavalues.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + LastWeekLastday)

		// As in getWeeksData, the caller's lists carry the week fields out of this method.
		val mService = PostDataHelper(datakey, datavalues, applicationContext)
		val data = mService.postData(mAmberUtils.getCHART_WEEK_OLD().trim { it <= ' ' })
		try {

			val `object` = JSONObject(data)

			if (mAmberUtils.hasStringForKey(`object`, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase = true)) {

				val array = mAmberUtils.hasArrayForKey(`object`, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}r"))
				if (array != null) {
					// Each item is parsed inside its own try, so malformed JSON is caught per
					// item.
					for (i in 0 until array.length()) {

						// The three numbers must parse as floats, since they raise the maxima
						// below.
						try {
							val todaydate = mAmberUtils.hasStringForKey(array.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvtz"))
							mAmberUtils.hasStringForKey(array.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvty"))

							val distance = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(array.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~{")))
							val fuel = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(array.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urz\u007f")))
							val time = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(array.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~z")))
							val distances = java.lang.Float.parseFloat(distance)
							val fuels = java.lang.Float.parseFloat(fuel)
							val times = java.lang.Float.parseFloat(time)
							// Keep the largest fuel, distance and time values seen so far
							if (molderWeekHashmap[fueltag]!! < fuels)
								molderWeekHashmap[fueltag] = fuels
							if (molderWeekHashmap[distancetag]!! < distances)
								molderWeekHashmap[distancetag] = distances
							if (molderWeekHashmap[timetag]!! < times)
								molderWeekHashmap[timetag] = times

							val topspeeds = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(array.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~y")))
							val hardbrakes = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(array.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~x")))
							val accels = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(array.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~\u007f")))
							val speeding = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(array.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~~")))
							val mileage = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(array.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~}")))
							val idletime = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(array.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uytx")))

							val fuelused = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(array.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~|")))
							val horsecorner = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(array.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~s")))
							val idletimeCost = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(array.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~r")))

							// Dates without an entry are only logged, as in getWeeksData.
							val currect = olderWeekHashmap[todaydate]

							mAmberUtils.Logcats(tag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvt}") + todaydate + logs + distance + logsn + fuel + logsn + time)
							if (currect != null) {
								// Only the last returned week ends up flagged.
								currect.select = i == array.length() - 1
								currect.fuelused = fuelused
								currect.horshcorner = horsecorner
								currect.idletimecost = idletimeCost
								currect.fulldate = todaydate
								currect.distance = distance
								currect.fuel = fuel
								currect.time = time
								currect.topspleed = topspeeds
								currect.hardbreak = hardbrakes
								currect.accels = accels
								currect.speeding = speeding
								currect.mileage = mileage
								currect.idletime = idletime
							} else {
								mAmberUtils.Logcats(tag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvt|") + todaydate + logs + distance + logsn + fuel + logsn + time)
							}
						} catch (e: JSONException) {
							// Returns at the first bad item and leaves the rest unprocessed.
							return false
						}

					}

				}


			} else
				return false
		} catch (e1: JSONException) {
			return false
		}

		// True also when the status matched but the array was missing.
		return true
	}

    /**
     * Rebuilds the older range's month, day and week entries for one month, with placeholder
     * statistics. It clears the before6 lists and older maps first. The older tasks later write
     * real data into these same objects through the maps. It also sets FirstWeekFirstday and
     * LastWeekLastday for the week request.
     */
    private fun getAllDates(mMonth: Int, mYear: Int){
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), "${q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvyr")}${mCal!!.get(Calendar.MONTH)}${q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq|\u007f")}${mCal!!.get(Calendar.MONTH)}${q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{z{}")}${mMonth}${q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq|\u007f")}$mYear")

        // Starts on day 1 of the given 1-based month, so getActualMaximum and the per-day set
        // below cover the whole month.
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = mYear
        calendar[Calendar.MONTH] = mMonth-1
        calendar[Calendar.DAY_OF_MONTH] = 1
        val monthMaxDays: Int = calendar.getActualMaximum(Calendar.DATE)
        val format = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|r}"))
        val formattedval = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|r}"))
        val formatteddat = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvz{"))
        val formatedMonth = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvzz"))
        val forDate = format.format(calendar.time)
        System.out.print(forDate)
        // Cleared in place. The older adapters hold these same list objects and show the refilled
        // entries on their next redraw.
        before6Weeklist.clear()
        olderWeekHashmap.clear()
        before6Daylist.clear()
        olderDayHashmap.clear()
        before6Monthlist.clear()
        olderMonthHashmap.clear()
        // monthChangeCount starts at 12, so the first new month makes it 13. monthstatisticsArray only gets an
        // entry when monthChangeCount reaches 24, which is twelve month changes later. After that, monthChangeCount is reset
        // to 0 and an entry is added on every twelfth change.
        var monthChangeCount =12
        var j=0
        for (i in 0 until monthMaxDays) {
            // DATE is set absolutely each turn: i = 0 is day 1 and i = 29 is day 30.
            calendar.set(Calendar.DATE, i+1)
            val showmonth = formatedMonth.format(calendar.time)
            val today: String = formattedval.format(calendar.time)
            // Split on the separator constant. Parts 0 and 1 feed the day entry, part 2 is used as
            // the month part and part 3 as the year part.
            val recivedmonthDate: Array<String> = showmonth.split(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~yuy").toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val monthMaxDate = recivedmonthDate[0]
            val year = recivedmonthDate[1]
            val textCode = 33+Math.random()*100

            // A month entry is added when preMnth is still its initial constant or differs from
            // this day's month part. preMnth is set to the month part at the end of every turn, so
            // within one call this can only happen on day 1, and only when the previous call ended
            // in another month.
            if(preMnth==q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") || preMnth!=recivedmonthDate[2]){
                monthChangeCount++
                val recivedDATE: Array<String> = today.split(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~yuy").toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val month = recivedmonthDate[2]
                preMnth=recivedmonthDate[2]
                // MntYr becomes both the month entry's key in olderMonthHashmap and its fulldate.
                // It is formed from the year part, the separator, part 1 of today and a suffix
                // constant.
                val MntYr = recivedmonthDate[3]+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~yuy")+recivedDATE[1]+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}|")
                val last6month = recivedmonthDate[3]+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~yuy")+recivedDATE[1]+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                totalmonthsArray.add(last6month)
                if(monthChangeCount%12==0){
                    monthstatisticsArray.add(MntYr)
                    monthChangeCount=0
                }
                val textCodes=textCode.toInt()

                // The statistics start as placeholder constants until OlderMonthsTask writes into
                // this entry.
                val data=datesData(month,recivedmonthDate[3],(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+textCodes).toInt(),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+MntYr,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"), false, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"))
                before6Monthlist.add(data)
                // The entry goes into both the list the adapter draws and the map the task writes
                // through.
                olderMonthHashmap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+MntYr,data)
            } else {
                preMnth = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fyq{")
            }

            // On the first and last day preYear and preMnth take the real year and month parts. On
            // the days between, preYear already matches from the previous turn, so both become
            // another constant. The day entry below is built from them, so only the first and last
            // day entries carry a real month and year label.
            if ((preYear != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") && preYear == recivedmonthDate[3]) && i != monthMaxDays - 1 && i != 0) {
                preYear = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fyq{")
                preMnth = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fyq{")
            } else {
                preYear = recivedmonthDate[3]
                preMnth = recivedmonthDate[2]
            }

            val data=datesData(monthMaxDate,year,preMnth,preYear,(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+textCode.toInt()).toInt(),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+today,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"), false, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"))
            // Every day of the month gets an entry, keyed by the prefixed formatted date.
            before6Daylist.add(data)
            olderDayHashmap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+today,data)

            // Reset to the real parts so the week entry below and the next turn compare against
            // this day.
            preMnth=recivedmonthDate[2]
            preYear=recivedmonthDate[3]
            // Samples every fifth day plus the first and last. Consecutive samples are at most
            // five days apart and a week spans seven, so every Sunday-to-Saturday week touching
            // the month gets a sample; the containsKey check drops repeats. A 30-day month samples
            // i = 0, 5, 10, 15, 20, 25 and 29.
            if (j % 5 == 0 || i == 0 || i == monthMaxDays - 1) {
                // Walk the week containing this day, starting on Sunday
                val mycal = Calendar.getInstance()
                mycal.setTime(calendar.getTime())
                // Setting DAY_OF_WEEK to SUNDAY with Sunday as the first day moves to the Sunday
                // of the same week, which may fall in the previous month.
                mycal.setFirstDayOfWeek(Calendar.SUNDAY)
                mycal[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
                val daysdate = arrayOfNulls<String>(7)
                var todaysdate = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                for (k in 0..6) {
                    daysdate[k] = formatteddat.format(mycal.time)
                    // The first sample's Sunday and the last sample's Saturday bound every week of
                    // the month. For example, a month whose day 1 is a Wednesday starts its range
                    // three days earlier.
                    if (i == 0 && k == 0) {
                        FirstWeekFirstday = format.format(mycal.time)
                    }
                    // Only the last day's week supplies the Saturday, at k = 6.
                    if(i == monthMaxDays - 1 && k == 6){
                        LastWeekLastday = format.format(mycal.time)
                    }
                    if(k==0){
                        todaysdate=format.format(mycal.time)
                    }
                    mycal.add(Calendar.DAY_OF_MONTH, 1)
                }

                // weekspace joins part 2 of the Sunday's and the Saturday's short dates, and
                // becomes the bar's week label.
                val mnthYr =daysdate[0]!!.split(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~yuy").toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val mnthYr2=daysdate[6]!!.split(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~yuy").toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val weekspace=mnthYr[2]+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~yuy")+mnthYr2[2]
                // Weeks are keyed by their Sunday, so a second sample in the same week adds
                // nothing.
                if(!olderWeekHashmap.containsKey(todaysdate)){
                    val data1=datesData(weekspace,preMnth,preYear,(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+textCode.toInt()).toInt(),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+todaysdate,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"), false, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"))
                    before6Weeklist.add(data1)
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), "${q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvz}")}$todaysdate${q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvz|")}$weekspace")
                    olderWeekHashmap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+todaysdate,data1)
                }

            }
            j++
        }

    }

    // Fills the month, day and week statistics lists and their lookup maps for the given month.
    private fun getLastAllDates(mMonth: Int, mYear: Int) {
        // This log still reads the mCal field; the local declared next shadows it for the rest of
        // the method. The method clears the last6 lists and recent maps and builds entries for
        // mMonth of mYear. In the current month, days past today get no entry.
        mAmberUtils.Logcats(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvzs") + mCal.get(Calendar.MONTH) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq|\u007f") + mCal.get(
                Calendar.YEAR
            ) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{z{}") + mMonth + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq|\u007f") + mYear
        )
        val mCal = Calendar.getInstance()
        mCal.set(Calendar.YEAR, mYear)
        // mMonth is 1-based, hence the minus one.
        mCal.set(Calendar.MONTH, mMonth - 1)
        mCal.set(Calendar.DATE, 1)
        // cal holds now and is used below to stop the current month's days at today.
        val cal = Calendar.getInstance()
        mAmberUtils.Logcats(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yv{z"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvzr") + mCal.get(Calendar.MONTH) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yv{{") + cal[Calendar.MONTH]
        )
        val daysInMonth = mCal.getActualMaximum(Calendar.DAY_OF_MONTH)
        val monthDayDateFormat = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|r}"))
        val days_mCal = mCal.getActualMaximum(Calendar.DATE)
        mAmberUtils.Logcats(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yv{y") + monthDayDateFormat.format(mCal.time) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                "usw~"
            ) + days_mCal + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usw~") + daysInMonth
        )
        val df = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|r}"))
        val shortMonthDateFormat = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvz{"))
        val monthDateFormat = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvzz"))
        System.out.print(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yv{x") + monthDayDateFormat.format(mCal.time))
        // Cleared in place so the adapters built on these lists show the new entries.
        last6Weeklist.clear()
        StatisticsActivity.WeekHashmap.clear()
        last6Daylist.clear()
        StatisticsActivity.DayHashmap.clear()
        last6Monthlist.clear()
        StatisticsActivity.MonthHashmap.clear()
        mAmberUtils.Logcats(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uspu"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yv{\u007f") + daysInMonth
        )
        val weekList = ArrayList<String>()
        // A one-element array used as a counter; it advances once per day, like i.
        val counters = intArrayOf(0)
        var i = 0
        // Walks every day of the month, one turn per day, as getAllDates does.
        while (i < daysInMonth) {
            mCal[Calendar.DATE] = i + 1
            val dayYearmonth = monthDateFormat.format(mCal.time)
            val daydate = df.format(mCal.time)
            val DayArraydates = dayYearmonth.split(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~yuy").toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()

            val randomValue = Math.random() * 100 + 33
            // The same month-entry rule as getAllDates: preMnth holds the month part after every
            // turn, so an entry is added on day 1 when the previous call ended in another month or
            // preMnth is still initial.
            if (preMnth == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") || preMnth != DayArraydates[2]) {
                val dateArray = daydate.split(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~yuy").toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                preMnth = DayArraydates[2]
                // The month key joins the year part, part 1 of the formatted date and a suffix.
                // MonthsTask later looks up MonthHashmap with the date the server returns.
                val monthKey = DayArraydates[3] + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~yuy") + dateArray[1] +
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}|")
                val strDate = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                val dmb = datesData(
                    DayArraydates[2],
                    DayArraydates[3],
                    (strDate + randomValue.toInt()).toInt(),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz"),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz"),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz"),
                    strDate + monthKey,
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"),
                    false,
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u")
                )
                last6Monthlist.add(dmb)
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yv{~") + monthKey)
                StatisticsActivity.MonthHashmap[strDate + monthKey] = dmb
            } else {
                preMnth = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t~qy")
            }
            // The reverse of getAllDates' test, with the same outcome. The real parts are used on
            // the first and last day and whenever the year changed, and another constant is used
            // on the days between.
            if (preYear == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") || preYear != DayArraydates[3] || i == daysInMonth - 1 || i == 0) {
                preYear = DayArraydates[3]
                preMnth = DayArraydates[2]
            } else {
                preYear = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t~qy")
                preMnth = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t~qy")
            }

            // For the current month only, days whose index is below the number sdf formats from
            // now get entries, so the chart stops there. Any other month gets every day.
            if (cal[Calendar.YEAR] == mCal[Calendar.YEAR] && cal[Calendar.MONTH] == mCal[Calendar.MONTH]) {
                val sdf = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|ry"), Locale.US)
                val currentDateandTime = sdf.format(cal.time)
                mAmberUtils.Logcats(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yv{s") + currentDateandTime
                )
                // For example, if that number is 15, entries exist for i = 0 to 14, days 1 to 15.
                if (i < currentDateandTime.toInt()) {
                    val dmd = datesData(
                        DayArraydates[0],
                        DayArraydates[1],
                        preMnth,
                        preYear,
                        (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + randomValue.toInt()).toInt(),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+daydate,
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"),
                        false,
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u")
                    )
                    last6Daylist.add(dmd)
                    mAmberUtils.Logcats(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yv{}") + daydate
                    )
                    StatisticsActivity.DayHashmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + daydate] = dmd
                }
            } else {
                // Past and future months take every day without a limit.
                val dmd = datesData(
                    DayArraydates[0],
                    DayArraydates[1],
                    preMnth,
                    preYear,
                    (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + randomValue.toInt()).toInt(),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz"),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz"),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz"),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+daydate,
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"),
                    false,
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u")
                )
                last6Daylist.add(dmd)
                mAmberUtils.Logcats(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yv{}") + daydate
                )
                StatisticsActivity.DayHashmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + daydate] = dmd
            }
            preMnth = DayArraydates[2]
            preYear = DayArraydates[3]
            // Every fifth day, plus the first and last day, records the surrounding week
            if (counters[0] % 5 == 0 || i == 0 || i == daysInMonth - 1) {
                var WeekFirstday = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                val weekcal: Calendar = Calendar.getInstance()
                weekcal.time = mCal.time

                // The same Sunday-based week walk as getAllDates. weekList collects the seven
                // short dates and is cleared after each sample.
                weekcal.firstDayOfWeek = Calendar.SUNDAY
                val dayOfWeek = Calendar.DAY_OF_WEEK
                weekcal[dayOfWeek] = Calendar.SUNDAY
                for (j in 0..6) {
                    weekList.add(shortMonthDateFormat.format(weekcal.time))
                    if (i == 0 && j == 0) {
                        FirstWeekFirstday = monthDayDateFormat.format(weekcal.time)
                    }
                    if (i == daysInMonth - 1 && j == 6) {
                        LastWeekLastday = monthDayDateFormat.format(weekcal.time)
                    }
                    if (j == 0) {
                        WeekFirstday = monthDayDateFormat.format(weekcal.time)
                    }
                    weekcal.add(Calendar.DATE, 1)
                }

                // The week label joins part 2 of the first and the seventh short date.
                val weekRange = weekList[0].split(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~yuy").toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()[2] + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~yuy") + weekList[6].split(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~yuy").toRegex()
                ).dropLastWhile { it.isEmpty() }.toTypedArray()[2]
                // Weeks already present, keyed by their Sunday, are skipped.
                if (!StatisticsActivity.WeekHashmap.containsKey(WeekFirstday)) {
                    val dmw = datesData(
                        weekRange,
                        preMnth,
                        preYear,
                        (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + randomValue.toInt()).toInt(),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz"),
                        WeekFirstday,
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"),
                        false,
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u")
                    )
                    last6Weeklist.add(dmw)
                    mAmberUtils.Logcats(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yv{r") + WeekFirstday + "\n" +
                                weekRange + "\n" + preMnth + "\n" + preYear
                    )
                    StatisticsActivity.WeekHashmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + WeekFirstday] = dmw
                }
                // Emptied so the next sample's week starts at index 0.
                weekList.clear()
            }

            // Assigning the pre-incremented value back to the same slot just adds one.
            counters[0] = ++counters[0]
            i++
        }
    }

    // Returns someValue as a percentage of max.
    private fun maketohundered(max: Float, someValue: Float): Float {
        // For example, max 80 and someValue 20 give 0.8 per percent and a result of 25. Callers
        // check max > 0 first, since max 0 would divide by zero and give Infinity or NaN.
        val onePercentvalue = max / 100

        return someValue / onePercentvalue
    }

    /**
     * One row of the month picker; isTag marks a month outside the selectable range.
     */
    inner class monthdata {
        var name: String? = null
        var isTag: Boolean = false
    }

    /**
     * Shows monthdata names in the picker, tagged months in R.color.line and the rest in black. It
     * keeps the caller's list object, so changes to that list appear after notifyDataSetChanged.
     */
    inner class monthAdapter : BaseAdapter {

        private val mContext: Context

        /**
         * Replaced in the constructor by the caller's list; the empty list is never shown.
         */
        private var monthlist: ArrayList<monthdata> = ArrayList()

        private val mInflater: LayoutInflater

        inner class ViewHolder {
            var txt: TextView? = null
        }

        constructor(mContext: Context, mlist: ArrayList<monthdata>) : super() {
            this.mContext = mContext
            monthlist = mlist
            mInflater = LayoutInflater.from(mContext)
        }

        override fun getCount(): Int {
            return monthlist.size
        }

        override fun getItem(i: Int): Any {
            return monthlist[i]
        }

        override fun getItemId(i: Int): Long {
            return i.toLong()
        }

        override fun getView(i: Int, view: View?, viewGroup: ViewGroup): View {

            val holder: ViewHolder
            val vi: View

            // ViewHolder reuse: a new row is inflated and tagged only when no recycled view is
            // offered.
            if (view == null) {

                holder = ViewHolder()
                vi = mInflater.inflate(R.layout.spinner_item, null)
                holder.txt = vi.findViewById<View>(R.id.text1) as TextView

                vi.tag = holder
            } else {
                holder = view.tag as ViewHolder
                vi = view
            }

            // Any exception while filling the row is caught and ignored, leaving the row as
            // inflated or recycled.
            try {

                holder.txt!!.text = monthlist[i].name
                mAmberUtils.Logcats(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvxs") + monthlist[i].isTag
                )
                // Tagged months are drawn in the line color so they read as unavailable.
                if (monthlist[i].isTag) {
                    holder.txt!!.setTextColor(mContext.getResources().getColor(R.color.line))
                } else {
                    holder.txt!!.setTextColor(mContext.getResources().getColor(R.color.black))
                }

            } catch (e: Exception) {
            }

            return vi
        }

    }

    /**
     * Bars for the recent range's days. Each bar's weight is its value as a percentage of the day
     * maximum for the current statistic. The bar at SelectPos is highlighted and shows a marker
     * with its value. Tapping a bar moves SelectPos there, refills the value rows and redraws.
     */
    inner class LastDayAdapter : BaseAdapter {
        // The extracted row click listeners reach the activity through the adapter.
        val activity get() = this@StatisticsActivity
        /**
         * The same object as last6Daylist, so getLastAllDates refills it in place.
         */
        var Datevalue: ArrayList<datesData> = ArrayList()
        private val mContext: Context
        private val mInflater: LayoutInflater

        constructor(activity: Activity, _myDataset: ArrayList<datesData>) : super() {

            mContext = activity
            Datevalue = _myDataset

            mInflater = LayoutInflater.from(mContext)
        }

        override fun getCount(): Int {
            return Datevalue.size
        }

        override fun getItem(position: Int): Any {
            return Datevalue[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

            val holder: ViewHolder
            val vi: View

            if (convertView == null) {
                holder = ViewHolder()
                vi = mInflater.inflate(R.layout.item_layout_bar, null)
                holder.bar = vi.findViewById<View>(R.id.bar) as LinearLayout
                holder.barroot = vi.findViewById<View>(R.id.llyt_mainchart) as LinearLayout
                holder.txt = vi.findViewById<View>(R.id.day_value_txt) as TextView
                holder.marker = vi.findViewById<View>(R.id.marker_Txt) as TextView
                holder.marker!!.setVisibility(View.INVISIBLE)
                holder.monthtxt = vi.findViewById<View>(R.id.month_value_txt) as TextView
                holder.yeartxt = vi.findViewById<View>(R.id.year_value_txt) as TextView


                vi.tag = holder
            } else {
                holder = convertView.tag as ViewHolder
                vi = convertView
            }

            // The label is the entry's date, a separator constant and its day.
            holder.txt!!.text = Datevalue[position].date + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~zq}") + Datevalue[position].day
            holder.monthtxt!!.text = Datevalue[position].month

            holder.yeartxt!!.text = Datevalue[position].year

            holder.txt!!.setTextColor(mContext.getResources().getColor(R.color.white))
            holder.monthtxt!!.setTextColor(mContext.getResources().getColor(R.color.white))
            holder.yeartxt!!.setTextColor(mContext.getResources().getColor(R.color.white))


            // The bar weight; it stays 0 when the maximum is 0.
            var max: Float = 0f

            var cal: Calendar
            cal = Calendar.getInstance()
            var formate = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|r}"))
            formate.format(cal.getTime())

            // The entry found by prefixed fulldate supplies the values. It must be non-null
            // whenever the maximum is positive, and for the flag check below.
            val month = DayHashmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + Datevalue[position].fulldate!!]

            // The bar weight is the day's value as a percentage of the largest value.
            if (this@StatisticsActivity.STATISTIC_TAG == TIMETAG) {
                // A maximum of 0 keeps the weight at 0 and skips the entry's own value. For
                // example, a time maximum of 4 hours and an entry of 1 hour give a weight of 25
                // out of 100.
                val maxValue = java.lang.Float.valueOf(mDayHashmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy\u007f")]!!.toString())
                if (maxValue > 0) {
                    max = maketohundered(maxValue, month!!.time!!.toFloat())
                }
                // weightSum 100 lets the bar's weight act as a percentage of barroot's height.
                holder.barroot!!.setWeightSum(100.0f)

            } else if (this@StatisticsActivity.STATISTIC_TAG == FUELTAG) {
                val maxValue = java.lang.Float.valueOf(mDayHashmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy~")]!!.toString())
                if (maxValue > 0) {
                    max = maketohundered(maxValue, month!!.fuel!!.toFloat())
                }
                holder.barroot!!.setWeightSum(100.0f)
            } else {
                val maxValue = java.lang.Float.valueOf(mDayHashmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy}")]!!.toString())
                if (maxValue > 0) {
                    max = maketohundered(maxValue, month!!.distance!!.toFloat())
                }
                holder.barroot!!.setWeightSum(100.0f)
            }


            // Height 0 with weight max makes the bar's height come entirely from its weight share.
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                0,
                max
            )

            holder.bar!!.orientation = android.widget.LinearLayout.VERTICAL

            holder.bar!!.layoutParams = params


            // A flagged entry claims SelectPos and fills the value rows whenever it is drawn. That
            // is how the last day DaysTask flagged becomes the initial selection.
            if (month!!.isSelect) {
                this@StatisticsActivity.SelectPos = position
                val selectedDate = DayHashmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + Datevalue[position].fulldate!!]
                selectedDate!!.isSelect = true
                ChartValue(selectedDate)
            }

            // The marker is hidden by default and shown only for the selected position.
            holder.marker!!.setVisibility(View.INVISIBLE)
            // The marker shows the selected value: a duration for time, the currency value plus
            // the rounded amount for fuel, or distance with the stored distance unit.
            if (this@StatisticsActivity.SelectPos == position) {
                if (this@StatisticsActivity.STATISTIC_TAG == TIMETAG) {
                    holder.marker!!.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + this@StatisticsActivity.calculateDuration(month.time)
                } else if (this@StatisticsActivity.STATISTIC_TAG == FUELTAG) {
                    val details: Properties = Properties()
                    try {
                        val currencyCode = settings!!.getString(mAmberUtils.CURRENCYCODE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!
                        details.load(StringReader(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w|") + currencyCode))

                        holder.marker!!.text = details.getProperty(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~|s}")) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + mAmberUtils.getSepareteNumbers("" + Math.round(month.fuel!!.toDouble()) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    } catch (e: IOException) {
                    }
                } else {
                    holder.marker!!.text = month.distance + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + settings!!.getString(mAmberUtils.DISTANCEUNIT, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                }
                holder.marker!!.setVisibility(View.VISIBLE)
                holder.bar!!.setBackgroundResource(R.drawable.bar_select_draw)
                holder.txt!!.setTextColor(mContext.getResources().getColor(R.color.chart_btm_value_color))
                holder.monthtxt!!.setTextColor(mContext.getResources().getColor(R.color.chart_btm_value_color))
                holder.yeartxt!!.setTextColor(mContext.getResources().getColor(R.color.chart_btm_value_color))
            } else {
                holder.marker!!.setVisibility(View.INVISIBLE)
                holder.bar!!.setBackgroundResource(R.drawable.bar_unselect_draw)
                holder.txt!!.setTextColor(mContext.getResources().getColor(R.color.white))
                holder.monthtxt!!.setTextColor(mContext.getResources().getColor(R.color.white))
                holder.yeartxt!!.setTextColor(mContext.getResources().getColor(R.color.white))
            }

            // A tap selects the bar, fills the value rows from the map's entry if there is one,
            // and redraws so the highlight moves.
            holder.bar!!.setOnClickListener {
                this@StatisticsActivity.SelectPos = position
                val clickedDate = DayHashmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + Datevalue[position].fulldate!!]
                if (clickedDate != null) {
                    ChartValue(clickedDate)
                }
                notifyDataSetChanged()
            }


            return vi
        }

        inner class ViewHolder {
            var txt: TextView? = null
            var monthtxt: TextView? = null
            var yeartxt: TextView? = null
            var bar: LinearLayout? = null
            var barroot: LinearLayout? = null
            var marker: TextView? = null
        }
    }

    /**
     * Bars for the older range's days, like LastDayAdapter but against olderDayHashmap and
     * molderDayHashmap. A tap only moves SelectPos and redraws; the value rows change only when a
     * flagged entry is drawn.
     */
    inner class BeforeDayAdapter// Store the context

        (activity: Activity, _myDataset: ArrayList<datesData>) : BaseAdapter() {
        // The extracted row click listeners reach the activity through the adapter.
        val activity get() = this@StatisticsActivity
        private val mInflater: LayoutInflater
        private val mContext: Context

        // Replaced in init by the caller's list, which is before6Daylist.
        var Datevalue: ArrayList<datesData> = ArrayList()

        init {
            mContext = activity
            this.Datevalue = _myDataset
            mInflater = LayoutInflater.from(mContext)
        }

        override fun getCount(): Int = Datevalue.size

        override fun getItem(position: Int): Any = Datevalue[position]

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

            val holder: ViewHolder
            val retView: View
            if (convertView == null) {
                holder = ViewHolder()
                retView = mInflater.inflate(R.layout.item_layout_bar, null)
                holder.bar = retView.findViewById<View>(R.id.bar) as LinearLayout
                holder.barroot = retView.findViewById<View>(R.id.llyt_mainchart) as LinearLayout
                holder.txt = retView.findViewById<View>(R.id.day_value_txt) as TextView
                holder.marker = retView.findViewById<View>(R.id.marker_Txt) as TextView
                holder.marker!!.visibility = View.INVISIBLE
                holder.monthtxt = retView.findViewById<View>(R.id.month_value_txt) as TextView
                holder.yeartxt = retView.findViewById<View>(R.id.year_value_txt) as TextView

                retView.tag = holder
            } else {
                retView = convertView
                holder = retView.tag as ViewHolder

            }

            // The same label scheme as the recent day bars.
            holder.txt!!.text = Datevalue[position].date + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~zq}") + Datevalue[position].day
            holder.monthtxt!!.text = Datevalue[position].month
            holder.yeartxt!!.text = Datevalue[position].year
            var calcul = 0f

            // data is dereferenced with !! further down whatever the statistic, so every fulldate
            // must resolve in olderDayHashmap.
            val data = olderDayHashmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + Datevalue[position].fulldate!!]
            if (STATISTIC_TAG == TIMETAG) {

                val maxValue: Float = java.lang.Float.valueOf(molderDayHashmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy\u007f")]!!.toString());


                // A zero maximum leaves calcul at 0 and the bar empty.
                if (maxValue > 0)
                    calcul =
                        maketohundered(maxValue, data!!.time!!.toFloat())

                holder.barroot!!.weightSum = 100f
            } else if (STATISTIC_TAG == FUELTAG) {

                val maxValue: Float = java.lang.Float.valueOf(molderDayHashmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy~")]!!.toString());


                if (maxValue > 0)
                    calcul =
                        maketohundered(maxValue, data!!.fuel!!.toFloat())
                holder.barroot!!.weightSum = 100f
            } else {
                val maxValue: Float = java.lang.Float.valueOf(molderDayHashmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy}")]!!.toString());


                if (maxValue > 0)
                    calcul =
                        maketohundered(maxValue, data!!.distance!!.toFloat())
                holder.barroot!!.weightSum = 100f
            }

            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy|")+calcul)

            // FILL_PARENT is the older name for MATCH_PARENT; height 0 means the weight sets the
            // height.
            val param =
                LinearLayout.LayoutParams(
                    android.view.ViewGroup.LayoutParams.FILL_PARENT,
                    0,
                    calcul
                );


            holder.bar!!.orientation = LinearLayout.VERTICAL
            holder.bar!!.layoutParams = param
            holder.txt!!.setTextColor(mContext.resources.getColor(R.color.white))
            holder.monthtxt!!.setTextColor(mContext.resources.getColor(R.color.white))
            holder.yeartxt!!.setTextColor(mContext.resources.getColor(R.color.white))
            // A flagged entry claims SelectPos and refills the value rows on every draw.
            if (data!!.isSelect!!) {
                SelectPos = position
                val selectDate = olderDayHashmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + Datevalue[position].fulldate!!]!!
                selectDate.isSelect = true
                ChartValue(selectDate)// this day


            }

            holder.marker!!.visibility = View.INVISIBLE

            // Marker text is chosen per statistic as in LastDayAdapter.
            if (SelectPos == position) {
                if (STATISTIC_TAG == TIMETAG) {
                    val time = data!!.time
                    holder.marker!!.text =
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + calculateDuration(time)// format duration
                } else if (STATISTIC_TAG == FUELTAG)
                    try {
                        val fisc_props = Properties()
                        fisc_props.load(
                            StringReader(
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w|") +
                                        settings!!.getString(
                                            mAmberUtils.getCURRENCYCODE(),
                                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                                        )!!
                            )
                        )


                        val curencysym = fisc_props.getProperty(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~|s}"))
                        holder.marker!!.text = curencysym + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") +
                                mAmberUtils.getSepareteNumbers(Math.round(data!!.fuel!!.toDouble()).toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    } catch (e: IOException) {
                    }
                else
                    holder.marker!!.text =
                        data!!.distance + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + settings!!.getString(
                            mAmberUtils.getDISTANCEUNIT(),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                        )
                holder.marker!!.visibility = View.VISIBLE
                holder.bar!!.setBackgroundResource(R.drawable.bar_select_draw)
                holder.txt!!.setTextColor(mContext.resources.getColor(R.color.chart_btm_value_color))
                holder.monthtxt!!.setTextColor(mContext.resources.getColor(R.color.chart_btm_value_color))
                holder.yeartxt!!.setTextColor(mContext.resources.getColor(R.color.chart_btm_value_color))
            } else {
                holder.marker!!.visibility = View.INVISIBLE
                holder.bar!!.setBackgroundResource(R.drawable.bar_unselect_draw)
                holder.txt!!.setTextColor(mContext.resources.getColor(R.color.white))
                holder.monthtxt!!.setTextColor(mContext.resources.getColor(R.color.white))
                holder.yeartxt!!.setTextColor(mContext.resources.getColor(R.color.white))
            }


            // A tap only moves SelectPos and redraws.
            holder.bar!!.setOnClickListener {
                SelectPos = position
                notifyDataSetChanged()
            }

            return retView
        }

        inner class ViewHolder {
            var txt: TextView? = null
            var monthtxt: TextView? = null
            var yeartxt: TextView? = null
            var marker: TextView? = null
            var bar: LinearLayout? = null
            var barroot: LinearLayout? = null
        }
    }

    /**
     * Bars for the older range's weeks, scaled against molderWeekHashmap. The month and year
     * labels appear only on the first and last bar, both taken from the first entry.
     */
    inner class BeforeWeekAdapter(activity: Activity, _myDataset: ArrayList<datesData>) : BaseAdapter() {
        // The extracted row click listeners reach the activity through the adapter.
        val activity get() = this@StatisticsActivity
        private val mContext: Context
        private val mInflater: LayoutInflater
        /**
         * The same object as before6Weeklist, which getAllDates refills in place.
         */
        var Datevalue = _myDataset
        override fun getCount(): Int {
            return Datevalue.size
        }

        override fun getItem(position: Int): Any {
            return Datevalue[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val holder: ViewHolder
            val view: View
            if (convertView == null) {
                holder = ViewHolder()
                view = mInflater.inflate(R.layout.item_layout_bar, null)!!
                holder.bar = view.findViewById<View>(R.id.bar) as LinearLayout
                holder.barroot = view.findViewById<View>(R.id.llyt_mainchart) as LinearLayout
                holder.txt = view.findViewById<View>(R.id.day_value_txt) as TextView
                holder.marker = view.findViewById<View>(R.id.marker_Txt) as TextView
                holder.marker!!.visibility = View.GONE
                holder.monthtxt = view.findViewById<View>(R.id.month_value_txt) as TextView
                holder.yeartxt = view.findViewById<View>(R.id.year_value_txt) as TextView
                view.tag = holder
            } else {
                holder = convertView.tag as ViewHolder
                view = convertView
            }
            // week holds the range label built in getAllDates.
            holder.txt!!.text = Datevalue[position].week
            val commonText = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            // The middle bars get the constant in place of month and year.
            if (position == 0) {
                holder.monthtxt!!.text = Datevalue[position].month
                holder.yeartxt!!.text = Datevalue[position].year
            } else if (position == Datevalue.size - 1) {
                holder.monthtxt!!.text = Datevalue[0].month
                holder.yeartxt!!.text = Datevalue[0].year
            } else {
                holder.monthtxt!!.text = commonText
                holder.yeartxt!!.text = commonText
            }
            var heightPxHundered = 0f
            // Looked up by prefixed fulldate. It must be non-null when the maximum is positive,
            // for the logs and for the flag check.
            val dateData: datesData? = olderWeekHashmap[commonText + Datevalue[position].fulldate!!]
            if (STATISTIC_TAG == TIMETAG) {
                val maxhundered = molderWeekHashmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy\u007f")]!!.toString().toFloat()
                val heightpx_maxhundered = maxhundered
                // A zero maximum leaves heightPxHundered at 0, so the bar is empty.
                if (heightpx_maxhundered > 0) heightPxHundered = maketohundered(heightpx_maxhundered, dateData!!.time!!.toFloat())
                holder.barroot!!.weightSum = 100f
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypxr") + Datevalue[position].fulldate + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypxs") + dateData!!.time + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~zq}") + heightpx_maxhundered)
            } else if (STATISTIC_TAG == FUELTAG) {
                val maxhundered = molderWeekHashmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy~")]!!.toString().toFloat()
                val heightpx_maxhundered = maxhundered
                if (heightpx_maxhundered > 0) heightPxHundered = maketohundered(heightpx_maxhundered, dateData!!.fuel!!.toFloat())
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypy{") + Datevalue[position].fulldate + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypxs") + dateData!!.fuel + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~zq}") + heightpx_maxhundered)
                holder.barroot!!.weightSum = 100f
            } else {
                val maxhundered = molderWeekHashmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy}")]!!.toString().toFloat()
                val heightpx_maxhundered = maxhundered
                if (heightpx_maxhundered > 0) heightPxHundered = maketohundered(heightpx_maxhundered, dateData!!.distance!!.toFloat())
                holder.barroot!!.weightSum = 100f
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypyz") + Datevalue[position].fulldate + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypxs") + dateData!!.distance + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~zq}") + heightpx_maxhundered)
            }
            val llp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                0, heightPxHundered)
            holder.bar!!.orientation = LinearLayout.VERTICAL
            holder.bar!!.layoutParams = llp
            holder.txt!!.setTextColor(mContext.resources.getColor(R.color.white))
            holder.monthtxt!!.setTextColor(mContext.resources.getColor(R.color.white))
            holder.yeartxt!!.setTextColor(mContext.resources.getColor(R.color.white))
            // A flagged entry claims SelectPos on every draw.
            if (dateData!!.isSelect) {
                SelectPos = position
                val selectedData = olderWeekHashmap[commonText + Datevalue[position].fulldate!!]
                selectedData!!.isSelect = true
                ChartValue(selectedData)
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypyy") + selectedData)
            }
            // The marker is hidden by default and shown only for the selected position.
            holder.marker!!.visibility = View.INVISIBLE
            if (SelectPos == position) {
                if (STATISTIC_TAG == TIMETAG) {
                    holder.marker!!.text = commonText + calculateDuration(dateData!!.time)
                } else if (STATISTIC_TAG == FUELTAG) {
                    try {
                        val prop = Properties()
                        prop.load(StringReader(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w|") + settings!!.getString(mAmberUtils.getCURRENCYCODE(), commonText)!!))
                        holder.marker!!.text = prop.getProperty(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~|s}")) + commonText + mAmberUtils.getSepareteNumbers(Math.round(dateData!!.fuel!!.toDouble()).toString() + commonText)
                    } catch (ignore: IOException) {
                    }
                } else {
                    holder.marker!!.text = dateData!!.distance + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + settings!!.getString(mAmberUtils.getDISTANCEUNIT(), commonText)
                }

                holder.marker!!.visibility = View.VISIBLE
                holder.bar!!.setBackgroundResource(R.drawable.bar_select_draw)
                holder.txt!!.setTextColor(mContext.resources.getColor(R.color.chart_btm_value_color))
                holder.monthtxt!!.setTextColor(mContext.resources.getColor(R.color.chart_btm_value_color))
                holder.yeartxt!!.setTextColor(mContext.resources.getColor(R.color.chart_btm_value_color))
            } else {
                holder.marker!!.visibility = View.INVISIBLE
                holder.bar!!.setBackgroundResource(R.drawable.bar_unselect_draw)
                holder.txt!!.setTextColor(mContext.resources.getColor(R.color.white))
                holder.monthtxt!!.setTextColor(mContext.resources.getColor(R.color.white))
                holder.yeartxt!!.setTextColor(mContext.resources.getColor(R.color.white))
            }
            // A tap moves SelectPos and redraws.
            holder.bar!!.setOnClickListener {
                SelectPos = position
                notifyDataSetChanged()
            }
            return view
        }

        inner class ViewHolder {
            var txt: TextView? = null
            var monthtxt: TextView? = null
            var yeartxt: TextView? = null
            var marker: TextView? = null
            var bar: LinearLayout? = null
            var barroot: LinearLayout? = null
        }

        /**
         * Runs before getView can be called, so mContext and mInflater are set by then.
         */
        init {
            mContext = activity
            Datevalue = _myDataset
            mInflater = LayoutInflater.from(mContext)
        }
    }

    /**
     * Bars for the recent range's weeks, scaled against mWeekHashmap. A tap clears every entry's
     * flag before flagging the tapped week, so the week DaysTask flagged does not take SelectPos
     * back on the redraw.
     */
    inner class LastWeekAdapter(activity: Activity,
        myDataset: ArrayList<datesData>) : BaseAdapter() {
        // The extracted row click listeners reach the activity through the adapter.
        val activity get() = this@StatisticsActivity
        private val mContext: Context
        private val mInflater: LayoutInflater
        /**
         * Replaced in init by the caller's list, which is last6Weeklist.
         */
        var Datevalue: ArrayList<datesData> = ArrayList()

        inner class ViewHolder {
            var bar: LinearLayout? = null
            var barroot: LinearLayout? = null
            var marker: TextView? = null
            var monthtxt: TextView? = null
            var txt: TextView? = null
            var yeartxt: TextView? = null
        }

        override fun getCount(): Int {
            return this.Datevalue.size
        }

        override fun getItem(position: Int): Any {
            return this.Datevalue[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // The parameter is copied to a var so it can hold the inflated row, which is then
            // returned.
            var convertView = convertView
            val holder: ViewHolder
            if (convertView == null) {
                holder = ViewHolder()
                convertView = this.mInflater.inflate(R.layout.item_layout_bar, null)
                holder.bar = convertView!!.findViewById<View>(R.id.bar) as LinearLayout
                holder.barroot = convertView.findViewById<View>(R.id.llyt_mainchart) as LinearLayout
                holder.txt = convertView.findViewById<View>(R.id.day_value_txt) as TextView
                holder.marker = convertView.findViewById<View>(R.id.marker_Txt) as TextView
                holder.marker!!.setVisibility(View.INVISIBLE)
                holder.monthtxt = convertView.findViewById<View>(R.id.month_value_txt) as TextView
                holder.yeartxt = convertView.findViewById<View>(R.id.year_value_txt) as TextView
                convertView.setTag(holder)
            } else {
                holder = convertView.getTag() as ViewHolder
            }

            // The week range label built in getLastAllDates.
            holder.txt!!.setText(this.Datevalue[position].week)
            val s = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            // Month and year labels are shown only on the first and the last bar
            if (position == 0) {
                holder.monthtxt!!.setText(this.Datevalue[position].month)
                holder.yeartxt!!.setText(this.Datevalue[position].year)
            } else if (position == this.Datevalue.size - 1) {
                holder.monthtxt!!.setText(this.Datevalue[0].month)
                holder.yeartxt!!.setText(this.Datevalue[0].year)
            } else {
                holder.monthtxt!!.setText(s)
                holder.yeartxt!!.setText(s)
            }

            this.Datevalue[position].value
            var barWeight = 0.0f

            val cal = Calendar.getInstance()
            val df = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|r}"))
            cal.firstDayOfWeek = Calendar.SUNDAY
            cal[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
            val WeekDates = arrayOfNulls<String>(7)
            var i = 0
            while (i < 7) {
                WeekDates[i] = df.format(cal.time)
                cal.add(Calendar.DATE, 1)
                if (i == 1) {
                    break
                }
                i++
            }

            // The map entry that supplies values and the flag; it must be non-null for the flag
            // check below.
            val typedatavalue = WeekHashmap[s + Datevalue[position].fulldate!!]

            val statisticTag = STATISTIC_TAG

            // Bar height is the day's value scaled against the week's maximum
            if (statisticTag == StatisticsActivity.TIMETAG) {
                val OverAll_T: Float = java.lang.Float.valueOf(mWeekHashmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy\u007f")]!!.toString())

                if (OverAll_T > 0) {
                    // Reached only for a positive week total, so a zero total leaves barWeight at 0 and
                    // the day's own value is never read.
                    barWeight = maketohundered(OverAll_T, typedatavalue!!.time!!.toFloat())
                }

                // With weightSum 100, barWeight acts as a percentage of the bar area: barWeight = 25 fills a
                // quarter of barroot's height.
                holder.barroot!!.weightSum = 100f
            } else if (statisticTag == StatisticsActivity.FUELTAG) {
                val OverAll_T: Float = java.lang.Float.valueOf(mWeekHashmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy~")]!!.toString())

                if (OverAll_T > 0) {
                    barWeight = maketohundered(OverAll_T, typedatavalue!!.fuel!!.toFloat())
                }

                holder.barroot!!.weightSum = 100f
            } else {
                val OverAll_T: Float = java.lang.Float.valueOf(mWeekHashmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy}")]!!.toString())

                if (OverAll_T > 0) {
                    barWeight = maketohundered(OverAll_T, typedatavalue!!.distance!!.toFloat())
                }

                holder.barroot!!.weightSum = 100f
            }

            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xtyy") + Datevalue[position].fulldate!!)
            // Height 0 with weight barWeight makes the height come entirely from the weight share, not
            // from the content.
            val param = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, barWeight
            )

            holder.bar!!.orientation = LinearLayout.VERTICAL
            holder.bar!!.layoutParams = param
            holder.txt!!.setTextColor(this.mContext.resources.getColor(R.color.white))
            holder.monthtxt!!.setTextColor(this.mContext.resources.getColor(R.color.white))
            holder.yeartxt!!.setTextColor(this.mContext.resources.getColor(R.color.white))

            // A flagged week claims SelectPos and fills the value rows when drawn.
            if (typedatavalue!!.isSelect) {
                SelectPos = position
                val typedata = WeekHashmap[s + Datevalue[position].fulldate!!]
                typedata!!.isSelect = true
                ChartValue(typedata)
            }

            holder.marker!!.setVisibility(View.INVISIBLE)

            if (SelectPos == position) {
                // The marker shows a duration for time, the currency value plus the rounded amount
                // for fuel, or distance with the stored unit.
                var value: String? = s
                val separator: String? = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w")
                if (STATISTIC_TAG == StatisticsActivity.TIMETAG) {
                    value = calculateDuration(typedatavalue.time)
                    holder.marker!!.setText(s + value + s)
                } else if (STATISTIC_TAG == StatisticsActivity.FUELTAG) {
                    val prop = Properties()
                    try {
                        prop.load(StringReader(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w|") + settings!!.getString(mAmberUtils.CURRENCYCODE, s)!!))
                        holder.marker!!.setText(prop.getProperty(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~|s}")) + separator + mAmberUtils.getSepareteNumbers(Math.round(typedatavalue.fuel!!.toDouble()).toString() + s))
                    } catch (e: IOException) {
                    }

                } else {
                    value = settings!!.getString(mAmberUtils.DISTANCEUNIT, s)
                    holder.marker!!.setText(typedatavalue.distance + separator + value)
                }

                holder.marker!!.setVisibility(View.VISIBLE)
                holder.bar!!.setBackgroundResource(R.drawable.bar_select_draw)
                holder.txt!!.setTextColor(this.mContext.resources.getColor(R.color.chart_btm_value_color))
                holder.monthtxt!!.setTextColor(this.mContext.resources.getColor(R.color.chart_btm_value_color))
                holder.yeartxt!!.setTextColor(this.mContext.resources.getColor(R.color.chart_btm_value_color))
            } else {
                holder.marker!!.setVisibility(View.INVISIBLE)
                holder.bar!!.setBackgroundResource(R.drawable.bar_unselect_draw)
                holder.txt!!.setTextColor(this.mContext.resources.getColor(R.color.white))
                holder.monthtxt!!.setTextColor(this.mContext.resources.getColor(R.color.white))
                holder.yeartxt!!.setTextColor(this.mContext.resources.getColor(R.color.white))
            }

            holder.bar!!.setOnClickListener {
                // getLastAllDates put each of these objects into both last6Weeklist and
                // WeekHashmap, so clearing the flags through the list clears the map's entries
                // too. Only the tapped week is then flagged, and ChartValue shows it.
                for (entry in Datevalue) {
                    entry.isSelect = false
                }
                SelectPos = position
                val typedata = WeekHashmap[s + Datevalue[position].fulldate!!]
                typedata!!.isSelect = true
                ChartValue(typedata)
                notifyDataSetChanged()
            }
            return convertView
        }

        /**
         * Runs before getView, so mContext, Datevalue and mInflater are set in time.
         */
        init {
            this.mContext = activity
            this.Datevalue = myDataset
            this.mInflater = LayoutInflater.from(this.mContext)
        }
    }

    /**
     * Bars for the recent range's month. The day label is hidden, month and year are shown, and
     * bars scale against mMonthHashmap. A selected bar whose weight is 0 keeps its marker hidden.
     */
    inner class LastMonthAdapter(activity: Activity, _myDataset: ArrayList<datesData>) : BaseAdapter() {
        // The extracted row click listeners reach the activity through the adapter.
        val activity get() = this@StatisticsActivity
        private val mInflater: LayoutInflater
        private val mContext: Context
        var Datevalue = ArrayList<datesData>()
        override fun getCount(): Int {
            return Datevalue.size
        }

        override fun getItem(position: Int): Any {
            return Datevalue[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val ViewHolder: ViewHolder
            val finalView: View?
            if (convertView == null) {
                ViewHolder = ViewHolder()
                finalView = mInflater.inflate(R.layout.item_layout_bar, null)
                ViewHolder.bar = finalView!!.findViewById<View>(R.id.bar) as LinearLayout
                ViewHolder.barroot = finalView.findViewById<View>(R.id.llyt_mainchart) as LinearLayout
                ViewHolder.txt = finalView.findViewById<View>(R.id.day_value_txt) as TextView
                ViewHolder.marker = finalView.findViewById<View>(R.id.marker_Txt) as TextView
                // Month bars have no day label, so it is removed from the layout.
                ViewHolder.txt!!.visibility = View.GONE
                ViewHolder.marker!!.visibility = View.INVISIBLE
                ViewHolder.monthtxt = finalView.findViewById<View>(R.id.month_value_txt) as TextView
                ViewHolder.yeartxt = finalView.findViewById<View>(R.id.year_value_txt) as TextView
                finalView.tag = ViewHolder
            } else {
                finalView = convertView
                ViewHolder = finalView.tag as ViewHolder
            }
            // Every month bar shows its own month and year.
            ViewHolder.monthtxt!!.setText(Datevalue[position].month)
            ViewHolder.yeartxt!!.setText(Datevalue[position].year)

            // The entry is dereferenced with !! when the maximum is positive and for the flag
            // check.
            val data = MonthHashmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + Datevalue[position].fulldate!!]

            // A when without a subject picks the maximum for the current statistic.
            val mBarValue: Float = when {
                STATISTIC_TAG == TIMETAG -> mMonthHashmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy\u007f")]!!
                STATISTIC_TAG == FUELTAG -> mMonthHashmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy~")]!!
                else -> mMonthHashmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy}")]!!
            }.toString().toFloat()

            // The entry's value is scaled only if that maximum is positive; otherwise the weight
            // is 0.
            val mChartValue: Float = when {
                STATISTIC_TAG == TIMETAG -> {
                    if (mBarValue > 0) maketohundered(mBarValue, data!!.time!!.toFloat()) else 0f
                }
                STATISTIC_TAG == FUELTAG -> {
                    if (mBarValue > 0) maketohundered(mBarValue, data!!.fuel!!.toFloat()) else 0f
                }
                else -> {
                    if (mBarValue > 0) maketohundered(mBarValue, data!!.distance!!.toFloat()) else 0f
                }
            }

            // weightSum 100 lets mChartValue act as a percentage of the bar area.
            ViewHolder.barroot!!.weightSum = 100f

            mAmberUtils.Logcats(
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypy|") + mChartValue
            )

            // The bar's height is weighted by the scaled chart value
            val leftLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, mChartValue)
            ViewHolder.bar!!.orientation = LinearLayout.VERTICAL
            ViewHolder.bar!!.layoutParams = leftLayoutParams
            ViewHolder.txt!!.setTextColor(mContext.resources.getColor(R.color.white))
            ViewHolder.monthtxt!!.setTextColor(mContext.resources.getColor(R.color.white))
            ViewHolder.yeartxt!!.setTextColor(mContext.resources.getColor(R.color.white))

            // MonthsTask flags the fetched month, so it claims SelectPos when drawn.
            if (data!!.isSelect) {
                SelectPos = position
                val selected = MonthHashmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + Datevalue[position].fulldate!!]
                selected!!.isSelect = true
                ChartValue(selected)
            }
            ViewHolder.marker!!.visibility = View.INVISIBLE
            if (SelectPos == position) {
                if (STATISTIC_TAG == TIMETAG) {
                    ViewHolder.marker!!.text =
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + calculateDuration(data.time)
                } else if (STATISTIC_TAG == FUELTAG) {
                    val props = Properties()
                    try {
                        props.load(StringReader(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w|") + settings!!.getString(mAmberUtils.getCURRENCYCODE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!))
                        ViewHolder.marker!!.text = props.getProperty(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~|s}")) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + mAmberUtils.getSepareteNumbers(Math.round(data.fuel!!.toDouble()).toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    } catch (e: IOException) {
                    }
                } else ViewHolder.marker!!.text =
                    data.distance + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + settings!!.getString(mAmberUtils.getDISTANCEUNIT(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

                // An empty bar gets no marker.
                if (mChartValue == 0f) ViewHolder.marker!!.visibility = View.INVISIBLE else ViewHolder.marker!!.visibility = View.VISIBLE
                ViewHolder.bar!!.setBackgroundResource(R.drawable.bar_select_draw)
                ViewHolder.txt!!.setTextColor(mContext.resources.getColor(R.color.chart_btm_value_color))
                ViewHolder.monthtxt!!.setTextColor(mContext.resources.getColor(R.color.chart_btm_value_color))
                ViewHolder.yeartxt!!.setTextColor(mContext.resources.getColor(R.color.chart_btm_value_color))
            } else {
                ViewHolder.marker!!.visibility = View.INVISIBLE
                ViewHolder.bar!!.setBackgroundResource(R.drawable.bar_unselect_draw)
                ViewHolder.txt!!.setTextColor(mContext.resources.getColor(R.color.white))
                ViewHolder.monthtxt!!.setTextColor(mContext.resources.getColor(R.color.white))
                ViewHolder.yeartxt!!.setTextColor(mContext.resources.getColor(R.color.white))
            }
            // A tap moves SelectPos and redraws.
            ViewHolder.bar!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    SelectPos = position
                    notifyDataSetChanged()
                }
            })
            return finalView
        }

        init {
            mContext = activity
            Datevalue = _myDataset
            mInflater = LayoutInflater.from(mContext)
        }

        inner class ViewHolder {
            var bar: LinearLayout? = null
            var barroot: LinearLayout? = null
            var txt: TextView? = null
            var monthtxt: TextView? = null
            var yeartxt: TextView? = null
            var marker: TextView? = null
        }
    }

    /**
     * Bars for the older range's month, scaled against molderMonthHashmap. A tap flags the tapped
     * entry in olderMonthHashmap and shows its values; flags set earlier stay set.
     */
    inner class BeforeMonthAdapter(activity: Activity, _myDataset: ArrayList<datesData>) : BaseAdapter() {
        // The extracted row click listeners reach the activity through the adapter.
        val activity get() = this@StatisticsActivity

        /**
         * Assigned in init from the caller's list, which is before6Monthlist.
         */
        var Datevalue: ArrayList<datesData>
        private val mInflater: LayoutInflater
        private val mContext: Context

        init {
            Datevalue = _myDataset
            mContext = activity
            mInflater = LayoutInflater.from(mContext)
        }

        override fun getCount(): Int = Datevalue.size

        override fun getItem(position: Int): Any = Datevalue[position]

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val holder: ViewHolder
            var view: View
            if (convertView == null) {
                holder = ViewHolder()
                view = mInflater.inflate(R.layout.item_layout_bar, null)
                holder.bar = view.findViewById<View>(R.id.bar) as LinearLayout
                holder.barroot = view.findViewById<View>(R.id.llyt_mainchart) as LinearLayout
                holder.txt = view.findViewById<View>(R.id.day_value_txt) as TextView
                holder.marker = view.findViewById<View>(R.id.marker_Txt) as TextView
                // Month bars hide the day label, as in LastMonthAdapter.
                holder.txt!!.visibility = View.GONE
                holder.marker!!.visibility = View.INVISIBLE
                holder.monthtxt = view.findViewById<View>(R.id.month_value_txt) as TextView
                holder.yeartxt = view.findViewById<View>(R.id.year_value_txt) as TextView
                view.tag = holder
            } else {
                holder = convertView.tag as ViewHolder
                view = convertView
            }

            holder.monthtxt!!.text=Datevalue[position].month
            holder.yeartxt!!.text=Datevalue[position].year
            Datevalue[position].value

            var maxvalue = 0.0f
            val prefix = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            // Key for olderMonthHashmap: the prefix constant plus the entry's fulldate.
            val thisMonthKey=prefix +Datevalue[position].fulldate!!
            val selectDate:datesData? = olderMonthHashmap[thisMonthKey]
            if (STATISTIC_TAG == TIMETAG) {
                // maxvalue first holds the maximum and is then replaced by the scaled weight, or
                // by 0 when the maximum is 0.
                maxvalue = molderMonthHashmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy\u007F")]!!.toString().toFloat()
                maxvalue = if (maxvalue > 0) maketohundered(maxvalue, selectDate!!.time!!.toFloat()) else 0.0f
                holder.barroot!!.weightSum = 100.0f
            } else if (STATISTIC_TAG == FUELTAG) {
                maxvalue = molderMonthHashmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy~")]!!.toString().toFloat()
                maxvalue = if (maxvalue > 0) maketohundered(maxvalue, selectDate!!.fuel!!.toFloat()) else 0.0f
                holder.barroot!!.weightSum = 100.0f
            } else {
                maxvalue = molderMonthHashmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy}")]!!.toString().toFloat()
                maxvalue = if (maxvalue > 0) maketohundered(maxvalue, selectDate!!.distance!!.toFloat()) else 0.0f
                holder.barroot!!.weightSum = 100.0f
            }
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy|")+ maxvalue)

            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                0, maxvalue)
            holder.bar!!.orientation = LinearLayout.VERTICAL
            holder.bar!!.layoutParams = params
            holder.txt!!.setTextColor(mContext.resources.getColor(R.color.white))
            holder.monthtxt!!.setTextColor(mContext.resources.getColor(R.color.white))
            holder.yeartxt!!.setTextColor(mContext.resources.getColor(R.color.white))
            // A flagged month claims SelectPos and fills the value rows when drawn.
            if (selectDate!!.isSelect){
                SelectPos=position
                val MDate= olderMonthHashmap[thisMonthKey]!!
                MDate.isSelect=true
                ChartValue(MDate)
            }
            holder.marker!!.visibility = View.INVISIBLE

            // Marker text is chosen per statistic; the marker shows only when the weight is not 0.
            if (SelectPos == position) {
                if (STATISTIC_TAG == TIMETAG) holder.marker!!.text = prefix+ calculateDuration(selectDate.time) else if (STATISTIC_TAG == FUELTAG) {
                    val mprops = Properties()
                    try {

                        mprops.load(StringReader(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w|")+ settings!!.getString(mAmberUtils.CURRENCYCODE, prefix)!!))
                        var values1 = mprops.getProperty(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~|s}"))+prefix + mAmberUtils.getSepareteNumbers("" + Math.round(selectDate.fuel!!.toDouble())+ prefix)
                        holder.marker!!.text = values1
                    } catch (e: IOException) {
                    }
                } else holder.marker!!.text = selectDate.distance+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w")+ settings!!.getString(mAmberUtils.DISTANCEUNIT, prefix)
                // An empty bar gets no marker.
                if (maxvalue == 0.0f) holder.marker!!.visibility = View.INVISIBLE else holder.marker!!.visibility = View.VISIBLE
                holder.bar!!.setBackgroundResource(R.drawable.bar_select_draw)
                holder.txt!!.setTextColor(mContext.resources.getColor(R.color.chart_btm_value_color))
                holder.monthtxt!!.setTextColor(mContext.resources.getColor(R.color.chart_btm_value_color))
                holder.yeartxt!!.setTextColor(mContext.resources.getColor(R.color.chart_btm_value_color))
            } else {
                holder.marker!!.visibility = View.INVISIBLE
                holder.bar!!.setBackgroundResource(R.drawable.bar_unselect_draw)
                holder.txt!!.setTextColor(mContext.resources.getColor(R.color.white))
                holder.monthtxt!!.setTextColor(mContext.resources.getColor(R.color.white))
                holder.yeartxt!!.setTextColor(mContext.resources.getColor(R.color.white))
            }

            // A tap flags the tapped month through the map, shows its values and redraws.
            holder.bar!!.setOnClickListener(object : View.OnClickListener {

                override fun onClick(v: View) {
                    SelectPos = position
                    val GetDate:datesData=Datevalue.get(SelectPos)
                    // The !! requires a map entry for the tapped month's key.
                    val MDate= olderMonthHashmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+GetDate.fulldate]!!
                    MDate.isSelect=true
                    ChartValue(MDate)
                    notifyDataSetChanged()
                }
            })
            return view
        }

        inner class ViewHolder {
            var txt: TextView? = null
            var bar: LinearLayout? = null
            var barroot: LinearLayout? = null
            var marker: TextView? = null
            var monthtxt: TextView? = null
            var yeartxt: TextView? = null
        }
    }

    /**
     * One bar's data: labels, a fulldate key and the statistics as strings. Three constructors
     * cover days (day and date), weeks (week) and months. The lists and maps of this class hold
     * the same instances, so tasks writing through a map change what the adapters draw.
     */
    inner class datesData {

        // Only set by the constructors that take them; otherwise left null
        var day: String? = null;
        /**
         * Filled with a random number when the entries are built.
         */
        var value: Int;
        var date: String? = null;
        var month: String;
        var week: String? = null;
        var year: String;
        var distance: String;
        var fuel: String;
        var time: String;
        /**
         * The entry's own key text, overwritten by the tasks with the date the server returns.
         */
        var fulldate: String;
        var topspleed: String;
        var mileage: String;
        var idletime: String;
        var accels: String;
        var hardbreak: String;
        var speeding: String;
        var isSelect: Boolean;
        // Several callers set the flag under this name.
        var select: Boolean
            get() = isSelect
            /**
             * isSelect already generates a JVM setter named setSelect, and this property's default
             * setter would have the same signature, so it is renamed to setSelectFlag.
             */
            @JvmName("setSelectFlag") set(value) { isSelect = value }
        var horshcorner: String;
        var fuelused: String;
        var idletimecost: String;

        /**
         * Day constructor: day and date are parts 0 and 1 of the formatted date, and month and
         * year come from preMnth and preYear.
         */
        constructor(
            _day: String,
            _date: String,
            _month: String,
            _year: String,
            _value: Int,
            _distance: String,
            _fuel: String,
            _time: String,
            _fulldate: String,
            _topspeed: String,
            _mileage: String,
            _idletime: String,
            _accels: String,
            _hardbreak: String,
            _speeding: String,
            _select: Boolean,
            _horshcorner: String,
            _fuelused: String,
            _idletimecost: String
        ) {
            day = _day;
            date = _date
            month = _month;
            year = _year;
            value = _value;
            distance = _distance;
            fuel = _fuel;
            time = _time;
            fulldate = _fulldate;
            topspleed = _topspeed;
            mileage = _mileage;
            idletime = _idletime;
            accels = _accels;
            hardbreak = _hardbreak;
            speeding = _speeding;
            isSelect = _select;
            horshcorner = _horshcorner;
            fuelused = _fuelused;
            idletimecost = _idletimecost;

        }

        /**
         * Week constructor: week is the range label, and day and date stay null.
         */
        constructor(
            _week: String,
            _month: String,
            _year: String,
            _value: Int,
            _distance: String,
            _fuel: String,
            _time: String,
            _fulldate: String,
            _topspeed: String,
            _mileage: String,
            _idletime: String,
            _accels: String,
            _hardbreak: String,
            _speeding: String,
            _select: Boolean,
            _horshcorner: String,
            _fuelused: String,
            _idletimecost: String
        ) {
            week = _week;
            month = _month;
            year = _year;
            value = _value;
            distance = _distance;
            fuel = _fuel;
            time = _time;
            fulldate = _fulldate;
            topspleed = _topspeed;
            mileage = _mileage;
            idletime = _idletime;
            accels = _accels;
            hardbreak = _hardbreak;
            speeding = _speeding;
            isSelect = _select;
            horshcorner = _horshcorner;
            fuelused = _fuelused;
            idletimecost = _idletimecost;
        }

        /**
         * Month constructor: only month and year label the bar; day, date and week stay null.
         */
        constructor(
            _month: String,
            _year: String,
            _value: Int,
            _distance: String,
            _fuel: String,
            _time: String,
            _fulldate: String,
            _topspeed: String,
            _mileage: String,
            _idletime: String,
            _accels: String,
            _hardbreak: String,
            _speeding: String,
            _select: Boolean,
            _horshcorner: String,
            _fuelused: String,
            _idletimecost: String
        ) {
            month = _month;
            year = _year;
            value = _value;
            distance = _distance;
            fuel = _fuel;
            time = _time;
            fulldate = _fulldate;
            topspleed = _topspeed;
            mileage = _mileage;
            idletime = _idletime;
            accels = _accels;
            hardbreak = _hardbreak;
            speeding = _speeding;
            isSelect = _select;
            horshcorner = _horshcorner;
            fuelused = _fuelused;
            idletimecost = _idletimecost;
        }
    }

    // Loads the day statistics, stores the highest values and fills the day entries.
    private inner class DaysTask : AsyncTask<String, Void, Boolean>() {
        /**
         * Shown in onPreExecute and dismissed in onPostExecute if still showing.
         */
        private var mProgressHUD: ProgressHUD? = null;
        /**
         * selectedDate and lastdate keep the task's two parameters for the MonthsTask started in
         * onPostExecute.
         */
        internal var response: String? = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{");
        internal var selectedDate: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{");
        internal var lastdate: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{");

        /**
         * The progress HUD is shown on the main thread and cannot be cancelled, so the user waits
         * for the fetch.
         */
        override fun onPreExecute() {
            super.onPreExecute();
            mProgressHUD = ProgressHUD.show(
                    this@StatisticsActivity, resources.getString(R.string.str_Loading_dot), true, true);
            mProgressHUD!!.setCancelable(false);
        }

        /**
         * Runs off the main thread and writes into the companion maps the adapters read; nothing
         * redraws until onPostExecute. params[0] is year-month, for example ending in -3 for March
         * with no zero padding, and params[1] is the month's last day.
         */
        override fun doInBackground(vararg params: String): Boolean {
            val strTemDate = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy\u007f");
            val strTemDate1 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy}");
            val strTemDate2 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy~");
            val val1 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{");
            try {
                selectedDate = params[0];
                lastdate = params[1];
                var subkeysArrayList = ArrayList<String>();
                var subvaluesArrayList = ArrayList<String>();
                // Request fields in order: user token, access token, VIN, the last day, the
                // default constant and the language.
                subkeysArrayList.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"));
                subvaluesArrayList.add(UserToken);
                subkeysArrayList.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"));
                subvaluesArrayList.add(AccessToken);
                subkeysArrayList.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"));
                subvaluesArrayList.add(VinNumber);
                subkeysArrayList.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}\u007f"));
                subvaluesArrayList.add(lastdate);
                subkeysArrayList.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}~"));
                subvaluesArrayList.add(val1);
                subkeysArrayList.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"));
                // The language value is the default constant followed by the stored language.
                subvaluesArrayList.add(val1 + settings!!.getString(mAmberUtils.LANGUAGE, val1));

                // The week fetch runs first on this same thread. Its result is ignored, so a
                // failed week request still lets the day request go out.
                getWeeksData(subkeysArrayList, subvaluesArrayList);

                // The day request carries the two week fields as well as these two, because
                // getWeeksData left them in the lists.
                subkeysArrayList.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}}"));
                subvaluesArrayList.add(params[0] + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}|"));

                subkeysArrayList.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}s"));
                subvaluesArrayList.add(params[0] + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~yuy") + params[1]);
                val mHelper = PostDataHelper(subkeysArrayList, subvaluesArrayList, applicationContext);
                // The endpoint name is trimmed of leading and trailing spaces and control
                // characters before posting.
                response = mHelper.postData(mAmberUtils.CHART_DAY.trim { it <= ' ' });

                if (response != null) {
                    val jobj = JSONObject(response);
                    val missionString = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt");
                    if (mAmberUtils.hasStringForKey(jobj, missionString).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase = true)) {
                        val journey = mAmberUtils.hasArrayForKey(jobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}r"));
                        if (journey != null) {
                            var i = 0;
                            val n = journey.length();
                            while (i < n) {
                                // srl is the returned date key. DayHashmap[srl]!! then requires an
                                // entry for every returned day; a missing one throws into the
                                // catch and ends the loop.
                                var srl = mAmberUtils.hasStringForKey(journey.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xz"));
                                var distance = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(journey.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~{")));
                                var fuel = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(journey.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urz\u007f")));
                                var time = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(journey.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~z")));
                                val localdistance = distance.toFloat();
                                var localfuel = fuel.toFloat();
                                var localtime = time.toFloat();

                                // Raises the day maxima for fuel, distance and time; they are
                                // reset only in onCreate.
                                val fuelHassmath = mDayHashmap[strTemDate2]!!;
                                if (fuelHassmath < localfuel) mDayHashmap[strTemDate2] = localfuel;
                                val distHaspmath = mDayHashmap[strTemDate1]!!;
                                if (distHaspmath < localdistance) mDayHashmap[strTemDate1] = localdistance;
                                val timeHashmath = mDayHashmap[strTemDate]!!;
                                if (timeHashmath < localtime) mDayHashmap[strTemDate] = localtime;

                                var topspleed = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(journey.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~y")));
                                var hardbreak = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(journey.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~x")));
                                var accels = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(journey.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~\u007f")));
                                var speeding = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(journey.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~~")));
                                var mileage = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(journey.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~}")));
                                var idletime = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(journey.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uytx")));
                                var fuelused = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(journey.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~|")));
                                var horshcorner = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(journey.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~s")));
                                var idletimecost = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(journey.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~r")));


                                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xty{") + srl);
                                // The entry is the same object held in last6Daylist, so the day
                                // adapter shows these values.
                                var modifydatesData = DayHashmap[srl]!!;
                                // Only the last returned day is flagged, so it becomes the initial
                                // selection.
                                var select = i == n - 1;
                                modifydatesData.fuelused = fuelused;
                                modifydatesData.horshcorner = horshcorner;
                                modifydatesData.idletimecost = idletimecost;
                                modifydatesData.select = select;
                                modifydatesData.fulldate = srl;
                                modifydatesData.distance = distance;
                                modifydatesData.fuel = fuel;
                                modifydatesData.time = time;
                                modifydatesData.topspleed = topspleed;
                                modifydatesData.hardbreak = hardbreak;
                                modifydatesData.accels = accels;
                                modifydatesData.speeding = speeding;
                                modifydatesData.mileage = mileage;
                                modifydatesData.idletime = idletime;


                                i++;
                            }
                        }
                        // True once the status matches, even if the array was missing.
                        return true;
                    }

                }
            } catch (ex: Exception) {
                // Any exception, whether JSON, number format or a missing entry, returns false.
                // Entries updated before it keep their data.
                return false;
            }
            // Reached when the response is null or the status does not match.
            return false;
        }

        /**
         * Runs on the main thread whatever doInBackground returned. It switches to the recent
         * range, attaches the adapter for DMW_TAG and starts MonthsTask with the same dates.
         */
        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result);
            if (mProgressHUD != null) {
                if (mProgressHUD!!.isShowing) {
                    mProgressHUD!!.dismiss();
                }
            }
            // LEVEL_TAG must be 1 before setCustomAdapter, which picks the adapter from the
            // product.
            LEVEL_TAG = 1;
            reset(DMW_TAG);
            setCustomAdapter();
            // The month total is fetched only after the day chart is attached.
            MonthsTask().execute(selectedDate, lastdate);
        }
    }

    /**
     * Fetches the recent range's month total, writes the first returned item into MonthHashmap and
     * raises the month maxima.
     */
    private inner class MonthsTask : AsyncTask<String, Void, Boolean>() {
        internal var response: String? = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

        /**
         * Runs off the main thread; aurl holds the year-month and last-day values passed on by
         * DaysTask.
         */
        override fun doInBackground(vararg aurl: String): Boolean? {
            val rKey: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy\u007f")
            val dkey: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy}")
            val ykey: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy~")
            val namkey: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            try {
                val name = ArrayList<String>()
                val values = ArrayList<String?>()
                name.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                values.add(UserToken)
                name.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                values.add(AccessToken)
                name.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
                values.add(VinNumber)
                name.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}}"))
                // The same date fields as the day request, followed by a constant under another
                // key.
                values.add(aurl[0] + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}|"))
                name.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}s"))
                values.add(aurl[0] + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~yuy") + aurl[1])
                // The field that carries the last day in DaysTask carries a constant here.
                name.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}\u007f"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|"))
                name.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}~"))
                values.add(namkey)
                name.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                values.add(namkey + settings!!.getString(mAmberUtils.getLANGUAGE(), namkey))
                val newAsyncGetTokenCall =
                    PostDataHelper(name, values, applicationContext)
                // The month endpoint name, trimmed before posting.
                val chartMonth = mAmberUtils.getCHART_MONTH().trim({ it <= ' ' })
                response = newAsyncGetTokenCall.postData(chartMonth)
                if (response != null) {
                    val obj = JSONObject(response)
                    val status = mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))
                    if (status.equals(
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"),
                            ignoreCase = true
                        )
                    ) {
                        val data = mAmberUtils.hasArrayForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}r"))
                        // Only item 0 is read, since a recent-range view shows one month at a
                        // time.
                        if (data != null && data.length() > 0) {
                            // The date returned under this key selects the MonthHashmap entry to
                            // update.
                            val s = mAmberUtils.hasStringForKey(data.getJSONObject(0), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq~|"))
                            val distance = mAmberUtils.zeroForEmptyValue(
                                mAmberUtils.hasStringForKey(
                                    data.getJSONObject(0), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~{"))
                            )
                            val fuel = mAmberUtils.zeroForEmptyValue(
                                mAmberUtils.hasStringForKey(
                                    data.getJSONObject(0), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urz\u007f"))
                            )
                            val time = mAmberUtils.zeroForEmptyValue(
                                mAmberUtils.hasStringForKey(
                                    data.getJSONObject(0), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~z"))
                            )
                            // parseFloat throws on non-numeric text, and the catch below then
                            // returns false.
                            val fdistance = java.lang.Float.parseFloat(distance)
                            val ffuel = java.lang.Float.parseFloat(fuel)
                            val ftime = java.lang.Float.parseFloat(time)

                            // keep the highest value seen for each chart axis
                            if (mMonthHashmap[ykey]!! < ffuel) {
                                mMonthHashmap[ykey] = ffuel
                            }
                            if (mMonthHashmap[dkey]!! < fdistance) {
                                mMonthHashmap[dkey] = fdistance
                            }
                            if (mMonthHashmap[rKey]!! < ftime) {
                                mMonthHashmap[rKey] = ftime
                            }

                            val topspped = mAmberUtils.zeroForEmptyValue(
                                mAmberUtils.hasStringForKey(
                                    data.getJSONObject(0), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~y"))
                            )
                            val hardbreak = mAmberUtils.zeroForEmptyValue(
                                mAmberUtils.hasStringForKey(
                                    data.getJSONObject(0), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~x"))
                            )
                            val accels = mAmberUtils.zeroForEmptyValue(
                                mAmberUtils.hasStringForKey(
                                    data.getJSONObject(0), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~\u007f"))
                            )
                            val speeding = mAmberUtils.zeroForEmptyValue(
                                mAmberUtils.hasStringForKey(
                                    data.getJSONObject(0),
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~~")
                                )
                            )
                            val mileage = mAmberUtils.zeroForEmptyValue(
                                mAmberUtils.hasStringForKey(
                                    data.getJSONObject(0),
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~}")
                                )
                            )
                            val idletime = mAmberUtils.zeroForEmptyValue(
                                mAmberUtils.hasStringForKey(
                                    data.getJSONObject(0), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uytx"))
                            )
                            val fuelused = mAmberUtils.zeroForEmptyValue(
                                mAmberUtils.hasStringForKey(
                                    data.getJSONObject(0),
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~|")
                                )
                            )
                            val hornshcorner = mAmberUtils.zeroForEmptyValue(
                                mAmberUtils.hasStringForKey(
                                    data.getJSONObject(0),
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~s")
                                )
                            )
                            val idletimecost = mAmberUtils.zeroForEmptyValue(
                                mAmberUtils.hasStringForKey(
                                    data.getJSONObject(0),
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~r")
                                )
                            )
                            this@StatisticsActivity.mAmberUtils.Logcats(
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq~s") + s
                            )
                            // A month without a matching entry is skipped.
                            val mdata = MonthHashmap[s]
                            if (mdata != null) {
                                mdata!!.fuelused = fuelused
                                mdata!!.horshcorner = hornshcorner
                                mdata!!.idletimecost = idletimecost
                                // The fetched month is flagged, so its bar becomes selected when
                                // drawn.
                                mdata!!.select = true
                                mdata!!.fulldate = s
                                mdata!!.distance = distance
                                mdata!!.fuel = fuel
                                mdata!!.time = time
                                mdata!!.topspleed = topspped
                                mdata!!.hardbreak = hardbreak
                                mdata!!.accels = accels
                                mdata!!.speeding = speeding
                                mdata!!.mileage = mileage
                                mdata!!.idletime = idletime
                            }
                            // Both branches return true: an empty array counts as success.
                            return true
                        } else {
                            return true
                        }
                    }
                }
            } catch (e: Exception) {
                return false
            }

            return false

        }

        /**
         * Redraws with the month data; the current adapter is refreshed whatever the result.
         */
        override fun onPostExecute(aVoid: Boolean?) {
            super.onPostExecute(aVoid)
            adapterRefresh()
        }
    }

    // Loads the statistics of the older days and stores them in olderDayHashmap.
    private inner  class OlderDaysTask : AsyncTask<String, Void, Boolean>() {

        /**
         * Shown in onPreExecute and dismissed in onPostExecute with !!.
         */
        private var mProgressHUD:ProgressHUD? = null
        internal var response:String? = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        internal var lastdate = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        internal var selectedDate = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        override fun onPreExecute(){
            super.onPreExecute()
            mProgressHUD=ProgressHUD.show(this@StatisticsActivity,resources.getString(R.string.str_Loading_dot),true,true);
            mProgressHUD!!.setCancelable(false);
        }

        /**
         * The same sequence as DaysTask for the older range. getolderWeeksData posts first with
         * the shared lists, then the day request goes to the old day endpoint and fills
         * olderDayHashmap and molderDayHashmap.
         */
        override fun doInBackground(vararg params: String): Boolean? {
            val timeCAL = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy\u007f")
            val distanceCAL = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy}")
            val fuelCAL = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy~")
            val messageCAL = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

            try {
                selectedDate = params[0]
                lastdate = params[1]

                val keys = ArrayList<String>()
                val values = ArrayList<String>()

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                values.add(UserToken)

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                values.add(AccessToken)

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
                values.add(VinNumber)



                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}\u007f"))
                // The last day, prefixed with the default constant.
                values.add(messageCAL + lastdate)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}~"))
                values.add(messageCAL)


                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                values.add(messageCAL + settings!!.getString(mAmberUtils!!.LANGUAGE, messageCAL))

                // Its result is ignored, and the week fields stay in keys and values for the day
                // request.
                getolderWeeksData(keys, values)

                // Added after the week fields, so the day request carries both pairs.
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}}"))
                values.add(selectedDate + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}|"))

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}s"))
                values.add(params[0]!! + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~yuy") + lastdate!!)

                val collection = PostDataHelper(keys, values, applicationContext)

                // The old day endpoint name, trimmed before posting.
                var result = mAmberUtils!!.CHART_DAY_OLD

                result = result.trim { it <= ' ' }

                response = collection.postData(result)
                if(response != null){
                    val jsonobj= JSONObject(response)

                    if(mAmberUtils!!.hasStringForKey(jsonobj,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"),true)){
                        val jsonArray= mAmberUtils!!.hasArrayForKey(jsonobj,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}r"))


                        if(jsonArray != null){
                            // 0..length-1 is an empty range when the array is empty.
                            for(i in 0..jsonArray.length()-1){

                                var fullDate =  mAmberUtils!!.hasStringForKey(jsonArray.getJSONObject(i),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xz"))
                                var distance =  mAmberUtils!!.zeroForEmptyValue( mAmberUtils!!.hasStringForKey(jsonArray.getJSONObject(i),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~{")))
                                var fuel =  mAmberUtils!!.zeroForEmptyValue( mAmberUtils!!.hasStringForKey(jsonArray.getJSONObject(i),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urz\u007f")))
                                var time =  mAmberUtils!!.zeroForEmptyValue( mAmberUtils!!.hasStringForKey(jsonArray.getJSONObject(i),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~z")))

                                var disResult = java.lang.Float.parseFloat(distance)
                                var fuelResult = java.lang.Float.parseFloat(fuel)
                                var timeResult = java.lang.Float.parseFloat(time)

                                // keeps the largest fuel, distance and time values seen so far
                                if (molderDayHashmap[fuelCAL]!! < fuelResult) {
                                    molderDayHashmap[fuelCAL] = fuelResult
                                }

                                if (molderDayHashmap[distanceCAL]!! < disResult) {
                                    molderDayHashmap[distanceCAL] = disResult
                                }
                                if (molderDayHashmap[timeCAL]!! < timeResult) {
                                    molderDayHashmap[timeCAL] = timeResult
                                }

                                var topspleed =  mAmberUtils!!.zeroForEmptyValue( mAmberUtils!!.hasStringForKey(jsonArray.getJSONObject(i),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~y")))

                                var hardbreak =  mAmberUtils!!.zeroForEmptyValue( mAmberUtils!!.hasStringForKey(jsonArray.getJSONObject(i),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~x")))

                                var accels =  mAmberUtils!!.zeroForEmptyValue( mAmberUtils!!.hasStringForKey(jsonArray.getJSONObject(i),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~\u007f")))

                                var speeding =  mAmberUtils!!.zeroForEmptyValue( mAmberUtils!!.hasStringForKey(jsonArray.getJSONObject(i),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~~")))

                                var mileage =  mAmberUtils!!.zeroForEmptyValue( mAmberUtils!!.hasStringForKey(jsonArray.getJSONObject(i),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~}")))

                                var idletime =  mAmberUtils!!.zeroForEmptyValue( mAmberUtils!!.hasStringForKey(jsonArray.getJSONObject(i),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uytx")))

                                var fuelused =  mAmberUtils!!.zeroForEmptyValue( mAmberUtils!!.hasStringForKey(jsonArray.getJSONObject(i),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~|")))

                                var horshcorner =  mAmberUtils!!.zeroForEmptyValue( mAmberUtils!!.hasStringForKey(jsonArray.getJSONObject(i),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~s")))

                                var idletimecost =  mAmberUtils!!.zeroForEmptyValue( mAmberUtils!!.hasStringForKey(jsonArray.getJSONObject(i),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~r")))


                                // Only the last returned day is flagged, as in DaysTask.
                                var select = false
                                if(i==jsonArray.length()-1){
                                    mAmberUtils!!.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q\u007f{")+fullDate)
                                    select = true
                                }

                                // A returned date with no entry throws here, and the catch returns
                                // false.
                                var dayData = olderDayHashmap[fullDate]!!

                                (dayData).fulldate = fullDate
                                (dayData).distance = distance
                                (dayData).fuel = fuel
                                (dayData).time = time
                                (dayData).topspleed = topspleed
                                (dayData).hardbreak = hardbreak
                                (dayData).accels = accels
                                (dayData).speeding = speeding
                                (dayData).mileage = mileage
                                (dayData).idletime = idletime
                                (dayData).fuelused = fuelused
                                (dayData).horshcorner = horshcorner
                                (dayData).idletimecost = idletimecost
                                (dayData).select = select
                            }
                        }
                        // False is returned for a null response or a different status.
                        return true
                    }else{
                        return false
                    }
                }else{
                    return false
                }
            } catch (e: Exception) {
                return false
            }
        }



        /**
         * LEVEL_TAG is set to 2 before setCustomAdapter so the product selects an older adapter.
         * The HUD is dismissed with !!, which relies on onPreExecute having created it.
         */
        override fun onPostExecute(bool:Boolean?){
            super.onPostExecute(bool)
            LEVEL_TAG = 2
            reset(DMW_TAG)
            setCustomAdapter()
            mProgressHUD!!.dismiss()
            // The month total for the same dates follows the day chart.
            OlderMonthsTask().execute(selectedDate,lastdate)
        }
    }

    /**
     * Fetches the older month total, writes item 0 into olderMonthHashmap and raises the
     * molderMonthHashmap maxima. onPostExecute redraws.
     */
    private inner class OlderMonthsTask : AsyncTask<String, Void, Boolean>() {
        internal var response: String? = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

        /**
         * Runs off the main thread; params hold the year-month and last-day values from
         * OlderDaysTask.
         */
        override fun doInBackground(vararg params: String): Boolean? {
            val mHashmap_text_key_time = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy\u007f")
            val mHashmap_text_key = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy}")
            val mHashmap_text_key_fuel = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy~")
            val paramSeparator = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~yuy")
            val firstParamSuffix = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}|")
            val defaultValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            try {
                val POST: ArrayList<String>
                val POST_VALUES: ArrayList<String?>
                val mAmberUtilsPost: PostDataHelper
                val jsonData: JSONObject

                POST = java.util.ArrayList<String>()
                POST_VALUES = java.util.ArrayList<String?>()
                POST.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                POST_VALUES.add(UserToken)
                POST.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                POST_VALUES.add(AccessToken)
                POST.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
                POST_VALUES.add(VinNumber)
                POST.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}}"))
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xz\u007fz") + params[0] + firstParamSuffix
                        + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xz\u007fy") + params[0] + paramSeparator + params[1])
                POST_VALUES.add(params[0] + firstParamSuffix)
                POST.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}s"))
                POST_VALUES.add(params[0] + paramSeparator + params[1])
                POST.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}\u007f"))
                // This request sends a different constant in that field than MonthsTask.
                POST_VALUES.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{{}"))
                POST.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}~"))
                POST_VALUES.add(defaultValue)
                POST.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                POST_VALUES.add(defaultValue + settings!!.getString(mAmberUtils.getLANGUAGE(), defaultValue))
                mAmberUtilsPost = PostDataHelper(POST, POST_VALUES, applicationContext)
                // The old month endpoint name, trimmed before posting.
                response = mAmberUtilsPost.postData(mAmberUtils.getCHART_MONTH_OLD().trim({ it <= ' ' }))

                if (response != null) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xz\u007fx") + response!!)

                    jsonData = JSONObject(response)
                    val data = mAmberUtils.hasStringForKey(jsonData, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))
                    if (data.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase = true)) {
                        val data1 = mAmberUtils.hasArrayForKey(jsonData, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}r"))

                        // Only item 0 is read, as in MonthsTask.
                        if (data1 != null && data1.length() > 0) {

                            val date = mAmberUtils.hasStringForKey(data1.getJSONObject(0), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq~|"))
                            val distancekm = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(data1.getJSONObject(0), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~{")))
                            val fuel = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(data1.getJSONObject(0), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urz\u007f")))
                            val time = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(data1.getJSONObject(0), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~z")))

                            val set_km = java.lang.Float.parseFloat(distancekm)
                            val set_fuel = java.lang.Float.parseFloat(fuel)
                            val set_time = java.lang.Float.parseFloat(time)

                            // Keep the highest values seen so far
                            if (molderMonthHashmap[mHashmap_text_key_fuel]!! < set_fuel) {
                                molderMonthHashmap[mHashmap_text_key_fuel] = set_fuel
                            }
                            if (molderMonthHashmap[mHashmap_text_key]!! < set_km) {
                                molderMonthHashmap[mHashmap_text_key] = set_km
                            }
                            if (molderMonthHashmap[mHashmap_text_key_time]!! < set_time) {
                                molderMonthHashmap[mHashmap_text_key_time] = set_time
                            }

                            val topspleed = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(data1.getJSONObject(0), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~y")))
                            val hardbreak = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(data1.getJSONObject(0), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~x")))

                            val accels = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(data1.getJSONObject(0), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~\u007f")))
                            val speeding = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(data1.getJSONObject(0), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~~")))
                            val mileage = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(data1.getJSONObject(0), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~}")))
                            val idletime = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(data1.getJSONObject(0), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uytx")))

                            val fuelused = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(data1.getJSONObject(0), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~|")))
                            val horshcorner = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(data1.getJSONObject(0), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~s")))
                            val idletimecost = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(data1.getJSONObject(0), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~r")))

                            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xz\u007f\u007f") + date)
                            // A month without a matching entry is skipped; a match is flagged so
                            // its bar is selected.
                            val mdatesData = olderMonthHashmap[date]
                            if (mdatesData != null) {
                                mdatesData.fuelused = fuelused
                                mdatesData.horshcorner = horshcorner
                                mdatesData.idletimecost = idletimecost
                                mdatesData.select = true
                                mdatesData.fulldate = date
                                mdatesData.distance = distancekm
                                mdatesData.fuel = fuel
                                mdatesData.time = time
                                mdatesData.topspleed = topspleed
                                mdatesData.hardbreak = hardbreak
                                mdatesData.accels = accels
                                mdatesData.speeding = speeding
                                mdatesData.mileage = mileage
                                mdatesData.idletime = idletime
                            }
                        }
                        // True once the status matches; an empty array counts as success.
                        return true
                    }
                }
            } catch (e: Exception) {
                return false
            }

            return false
        }

        /**
         * Redraws the current adapter whatever the result.
         */
        override fun onPostExecute(aBoolean: Boolean?) {
            super.onPostExecute(aBoolean)
            adapterRefresh()
        }

    }

    /**
     * Entry point for loading an older month. All the work happens in onPreExecute on the main
     * thread: it shows the HUD and rebuilds the entries with getAllDates. doInBackground does
     * nothing, and onPostExecute starts OlderDaysTask. The adapters created by getLast6_MonthTask
     * are reused.
     */
    private inner class getOlder6MonthTask(private val mMonth: Int, private val mYear: Int, private val lastdate: Int) : AsyncTask<String, Void, Boolean>() {
        private var mProgressHUD: ProgressHUD? = null

        override fun onPreExecute() {
            super.onPreExecute()
            mProgressHUD = ProgressHUD.show(this@StatisticsActivity, resources.getString(R.string.str_Loading_dot), true, true)
            mProgressHUD!!.setCancelable(false)
            // getAllDates runs on the main thread before the background step, so the lists are
            // full when OlderDaysTask starts.
            getAllDates(mMonth, mYear)
        }

        /**
         * Nothing runs in the background; the result is ignored.
         */
        override fun doInBackground(vararg params: String): Boolean? {
            return false
        }

        override fun onPostExecute(aBoolean: Boolean?) {
            super.onPostExecute(aBoolean)
            mProgressHUD!!.dismiss()
            // Passes year-month with no zero padding and the default constant followed by the last
            // day, for example 30.
            OlderDaysTask().execute(mYear.toString() + "-" + mMonth, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + lastdate)
        }
    }

    /**
     * Entry point for loading a recent month. onPreExecute recreates all six adapters on their
     * backing lists and rebuilds the recent entries with getLastAllDates. onPostExecute starts
     * DaysTask, which chains MonthsTask.
     */
    private inner class getLast6_MonthTask internal constructor(mMonth: Int, mYear: Int, lastdate: Int) : AsyncTask<String, Void, Boolean>() {
        private var mProgressHUD: ProgressHUD? = null
        private val mMonth :Int
        private val mYear :Int
        private val lastdate: Int
        /**
         * The month is 1-based and lastdate is the month's actual maximum day.
         */
        init {
            this.mMonth = mMonth
            this.mYear = mYear
            this.lastdate = lastdate
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yuys") + mMonth + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yuyr") + mYear)
        }

        override fun onPreExecute() {
            super.onPreExecute()
            mProgressHUD = ProgressHUD.show(this@StatisticsActivity, resources.getString(R.string.str_Loading_dot), true, true)
            mProgressHUD!!.setCancelable(false)
            // The adapters are built before getLastAllDates refills the lists. They hold the list
            // objects, so the new entries show once DaysTask.onPostExecute attaches an adapter.
            dayadapter = LastDayAdapter(this@StatisticsActivity, last6Daylist)
            weekadapter = LastWeekAdapter(this@StatisticsActivity, last6Weeklist)
            monthadapter = LastMonthAdapter(this@StatisticsActivity, last6Monthlist)

            // adapters for the earlier day, week and month periods
            beforedayadapter = BeforeDayAdapter(this@StatisticsActivity, before6Daylist)
            beforeweekadapter = BeforeWeekAdapter(this@StatisticsActivity, before6Weeklist)
            beforemonthadapter = BeforeMonthAdapter(this@StatisticsActivity, before6Monthlist)
            // Runs on the main thread, so the entry maps are complete before DaysTask writes into
            // them.
            getLastAllDates(mMonth, mYear)
        }

        /**
         * Nothing runs in the background; the result is ignored.
         */
        override fun doInBackground(vararg params: String): Boolean? {
            return true
        }

        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)
            if (mProgressHUD != null) {
                if (mProgressHUD!!.isShowing) {
                    mProgressHUD!!.dismiss()
                }
            }
            // year-month with no zero padding, followed by the default constant joined with the
            // month's last day.
            DaysTask().execute(mYear.toString() + "-" + mMonth, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + lastdate)
        }

    }

    /**
     * These maps belong to the class rather than to one activity, so every instance shares them
     * and they outlive a recreated activity. doInBackground writes to them off the main thread.
     */
    //daily week and month Hash map declaration
    companion object {
        /**
         * Tag values chosen so that LEVEL_TAG × DMW_TAG gives six different products: 666, 777,
         * 888 and their doubles.
         */
        private var DAYTAG = 666
        private var MONTHTAG = 777
        private var WEEKTAG = 888
        /**
         * FUELTAG, DISTANCETAG and TIMETAG are the values STATISTIC_TAG takes.
         */
        private var FUELTAG = 66
        private var DISTANCETAG = 77
        private var TIMETAG = 88

        /**
         * Recent-range maxima under the three keys the tasks raise and the adapters divide by to
         * get bar weights.
         */
        private val mDayHashmap = HashMap<String, Float>()
        private val mWeekHashmap = HashMap<String, Float>()
        private val mMonthHashmap = HashMap<String, Float>()

        /**
         * The same three maxima for the older range.
         */
        private val molderDayHashmap = HashMap<String, Float>()
        private val molderWeekHashmap = HashMap<String, Float>()
        private val molderMonthHashmap = HashMap<String, Float>()

        /**
         * Month entries by key for the recent and the older range; the month tasks write through
         * these.
         */
        internal val MonthHashmap = HashMap<String, datesData>()
        internal val olderMonthHashmap = HashMap<String, datesData>()

        /**
         * Day entries by key; DaysTask and OlderDaysTask look up each returned date here with !!.
         */
        internal val DayHashmap = HashMap<String, datesData>()
        internal val olderDayHashmap = HashMap<String, datesData>()

        /**
         * Week entries by key, keyed by the formatted Sunday of each week.
         */
        internal val WeekHashmap = HashMap<String, datesData>()
        internal val olderWeekHashmap = HashMap<String, datesData>()
    }
}
