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

class StatisticsActivity : Activity() {

    private var statics_bg: LinearLayout? = null
    private var beforemonth: LinearLayout? = null
    private var lastmonth: LinearLayout? = null
    private var txt_detaildashboard_months: TextView? = null
    private var txt_detaildashboard_weeks: TextView? = null
    private var txt_detaildashboard_day: TextView? = null

    private var time_linear: LinearLayout? = null
    private var distance_linear: LinearLayout? = null
    private var fuel_linear: LinearLayout? = null
    private var timeTxt: TextView? = null
    private var distanceTxt: TextView? = null
    private var fuelTxt: TextView? = null
    private var firstvalue: TextView? = null
    private var secondvalue: TextView? = null
    private var thirdvalue: TextView? = null
    private var firstvalue_unit: TextView? = null
    private var secondvalue_unit: TextView? = null
    private var thirdvalue_unit: TextView? = null
    private var firstvalue_header: TextView? = null
    private var secondvalue_header: TextView? = null
    private var thirdvalue_header: TextView? = null

    internal var sel_pos: Int = 0

    private var chooseddatetxt: TextView? = null


    private var pre_img: ImageView? = null
    private var calenderIcon: ImageView? = null
    private var next_img: ImageView? = null

    private var txt_detaildashboard_header: TextView? = null

    private var accelTxt: TextView? = null
    private var speedingTxt: TextView? = null
    private var hardbreakTxt: TextView? = null
    private var harshCornerTxt: TextView? = null
    private var txt_detaildashboard_highlights: TextView? = null

    // Adapters
    private var beforemonthadapter: BeforeMonthAdapter? = null
    private var monthadapter: LastMonthAdapter? = null
    private var weekadapter: LastWeekAdapter? = null
    private var beforeweekadapter: BeforeWeekAdapter? = null
    private var dayadapter: LastDayAdapter? = null
    private var beforedayadapter: BeforeDayAdapter? = null
    // End Adapters

    private var monthview: View? = null
    private var weekview: View? = null
    private var dayview: View? = null
    private var mHzListview: HListView? = null

    private var registerdDate: String? = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var todaycalendar: Calendar? = null
    private var last6mnthCalender2: Calendar? = null
    private var currentdateCalendar: Calendar? = null
    private var deviceregister_calendar: Calendar? = null
    private var last_6_month_calendar: Calendar? = null
    private var before6mnthCalendar: Calendar? = null
    internal var min_date: Date? = null
    internal var max_date: Date? = null

    /**
     * SimpleDateFormat built from a pattern alone uses the default locale and is not thread-safe,
     * so each activity keeps its own instances.
     */
    internal var format_curfulldate = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}t~"))
    internal var format_date_mm_yyyy = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvyy"))

    private var last6mnthCalender: Calendar? = null
    private var startDate: Date? = null

    private var settings: SharedPreferences? = null

    /**
     * These lists are vals, so the list objects never change. Only their contents are added to or
     * cleared.
     */
    private val lastmtnList = ArrayList<datesData>()
    private val beforemnthList = ArrayList<datesData>()
    private val last6Daylist = ArrayList<datesData>()
    private val before6Daylist = ArrayList<datesData>()
    private val last6Weeklist = ArrayList<datesData>()
    private val before6Weeklist = ArrayList<datesData>()
    private val last6Monthlist = ArrayList<datesData>()
    private val before6Monthlist = ArrayList<datesData>()

    private var mOlderMonthCount = 0
    private var mOlderEveryMonthCount = 0

    private var LEVEL_TAG = -1
    /**
     * Starts at -1, which matches none of DAYTAG, WEEKTAG or MONTHTAG.
     */
    private var DMW_TAG = -1 // Day OR Month OR Week.
    internal var SelectPos = -1
    private var preMnth = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var preYear = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    /**
     * Starts at -1, which matches none of FUELTAG, DISTANCETAG or TIMETAG.
     */
    private var STATISTIC_TAG = -1

    private var AccessToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var UserToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var VinNumber = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    private var OlderMonth: Int = 0
    private var OlderYear: Int = 0

    internal var format_curdate = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|r}"))
    internal val olderYearlist = ArrayList<String>()
    internal val oldermonthnamelist = ArrayList<String>()
    internal val olderMonthNumberlist = ArrayList<String>()

    private var LastYear = -1
    private var LastMonth = -1
    private val lastYearlist = ArrayList<String>()
    private val lastmonthnamelist = ArrayList<String>()
    private val lastMonthNumberlist = ArrayList<String>()

    /**
     * Holds the current date and time, in the default time zone, from when the activity object was
     * built. It does not advance on its own.
     */
    private var mCal = Calendar.getInstance()

    private val monthstatisticsArray = ArrayList<String>()
    private val totalmonthsArray = ArrayList<String>()

    internal var FirstWeekFirstday = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var LastWeekLastday = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")


    val mAmberUtils = AmberUtils()
    /**
     * Evaluated once when the activity object is built. It is true for API level 19 and below.
     */
    val isKitKat = Build.VERSION.SDK_INT <= 19

    /**
     * Everything in here belongs to the class, not to one screen, so it is shared by all instances
     * and outlives activity recreation for as long as the process lives.
     */
    companion object {
        /**
         * These tags are vars, not constants, so nothing stops them being reassigned. Keep each
         * value distinct, because a tag field set to one of them must match only that one.
         */
        private var DAYTAG = 666
        private var MONTHTAG = 777
        private var WEEKTAG = 888
        private var FUELTAG = 66
        private var DISTANCETAG = 77
        private var TIMETAG = 88

        /**
         * These maps are plain HashMaps with no locking and are never cleared by the code here, so
         * entries from an earlier visit stay until they are overwritten or removed.
         */
        private val mDayHashmap = HashMap<String, Float>()
        private val mWeekHashmap = HashMap<String, Float>()
        private val mMonthHashmap = HashMap<String, Float>()

        private val molderDayHashmap = HashMap<String, Float>()
        private val molderWeekHashmap = HashMap<String, Float>()
        private val molderMonthHashmap = HashMap<String, Float>()

        internal val MonthHashmap = HashMap<String, datesData>()
        internal val olderMonthHashmap = HashMap<String, datesData>()

        internal val DayHashmap = HashMap<String, datesData>()
        internal val olderDayHashmap = HashMap<String, datesData>()

        internal val WeekHashmap = HashMap<String, datesData>()
        internal val olderWeekHashmap = HashMap<String, datesData>()
    }

}
