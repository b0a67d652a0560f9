package com.torvenex

import android.app.Activity
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class StatisticsActivity : Activity() {
    private val mAmberUtils = AmberUtils(this, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("xsuttx}"))
    private var mCal: Calendar = Calendar.getInstance()
    private var preMnth: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var preYear: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private val last6Monthlist = ArrayList<datesData>()
    private val last6Weeklist = ArrayList<datesData>()
    private val last6Daylist = ArrayList<datesData>()
    private var LastWeekLastday: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t~qy")
    private var FirstWeekFirstday: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t~qy")

    // Fills the month, day and week statistics lists and their lookup maps for the given month.
    private fun getLastAllDates(mMonth: Int, mYear: Int) {
        mAmberUtils.Logcats(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvzs") + mCal.get(Calendar.MONTH) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq|\u007f") + mCal.get(
                Calendar.YEAR
            ) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{z{}") + mMonth + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq|\u007f") + mYear
        )
        // This local shadows the field. The log above reads the field; everything below uses this
        // target-month calendar, and the field is never changed here.
        val mCal = Calendar.getInstance()
        mCal.set(Calendar.YEAR, mYear)
        // mMonth is 1-based while Calendar.MONTH is 0-based.
        mCal.set(Calendar.MONTH, mMonth - 1)
        // Set the day to 1 before anything reads the calendar. Otherwise today's day of month
        // would be kept. For example, 31 in a 30-day target month makes the lenient calendar roll
        // into the next month, so the month and the day count would both be wrong.
        mCal.set(Calendar.DATE, 1)
        val cal = Calendar.getInstance()
        mAmberUtils.Logcats(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yv{z"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvzr") + mCal.get(Calendar.MONTH) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yv{{") + cal[Calendar.MONTH]
        )
        // DAY_OF_MONTH and DATE are the same field, so daysInMonth and days_mCal always hold the
        // same count, 28 to 31.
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
        // The lists and the shared companion maps are emptied first so repeated calls don't
        // accumulate entries.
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
        // Single-element array used as a mutable counter; it advances once per day with i, so
        // counters[0] == i whenever it is read.
        val counters = intArrayOf(0)
        var i = 0
        while (i < daysInMonth) {
            mCal[Calendar.DATE] = i + 1
            val dayYearmonth = monthDateFormat.format(mCal.time)
            val daydate = df.format(mCal.time)
            // The formatted date must split into at least four parts, since indexes 0 to 3 are
            // read below; fewer throws ArrayIndexOutOfBoundsException. dropLastWhile drops
            // trailing empty parts.
            val DayArraydates = dayYearmonth.split(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~yuy").toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()

            // Random value in [33, 133); toInt() truncates it to 33..132.
            val da = Math.random() * 100 + 33
            // preMnth is reset to the day's month part at the end of every iteration. So this
            // branch can only run for the first day of a call, and only if preMnth differs from
            // that day's part or still holds its initial value. That gives at most one month entry
            // per call.
            if (preMnth == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") || preMnth != DayArraydates[2]) {
                val dateArray = daydate.split(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~yuy").toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                preMnth = DayArraydates[2]
                val monthKey = DayArraydates[3] + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~yuy") + dateArray[1] +
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}|")
                val strDate = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                val dmb = datesData(
                    DayArraydates[2],
                    DayArraydates[3],
                    (strDate + da.toInt()).toInt(),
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
            // On the first and last day, day entries get the real month and year. On other days
            // both fields get the string LastWeekLastday starts with. The checks on the next day
            // are unaffected because both are restored from DayArraydates at the end of each
            // iteration.
            if (preYear == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") || preYear != DayArraydates[3] || i == daysInMonth - 1 || i == 0) {
                preYear = DayArraydates[3]
                preMnth = DayArraydates[2]
            } else {
                preYear = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t~qy")
                preMnth = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t~qy")
            }

            // Days are limited only when the requested month is the current month; any other month
            // gets an entry for every day.
            if (cal[Calendar.YEAR] == mCal[Calendar.YEAR] && cal[Calendar.MONTH] == mCal[Calendar.MONTH]) {
                // Locale.US keeps the digits ASCII, which toInt() needs; the other formatters use
                // the device default locale.
                val sdf = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|ry"), Locale.US)
                val currentDateandTime = sdf.format(cal.time)
                mAmberUtils.Logcats(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yv{s") + currentDateandTime
                )
                // i is zero-based, so i < n admits the first n days of the month.
                if (i < currentDateandTime.toInt()) {
                    val dmd = datesData(
                        DayArraydates[0],
                        DayArraydates[1],
                        preMnth,
                        preYear,
                        (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + da.toInt()).toInt(),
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
                val dmd = datesData(
                    DayArraydates[0],
                    DayArraydates[1],
                    preMnth,
                    preYear,
                    (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + da.toInt()).toInt(),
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
                // weekcal gets its own copy of the instant, so stepping through the week doesn't
                // move mCal, which the outer loop still reads.
                weekcal.time = mCal.time

                // firstDayOfWeek must be set before DAY_OF_WEEK. With Sunday as week start,
                // setting Sunday lands on the Sunday on or before the date. Under a Monday-first
                // default locale it would land on the following Sunday.
                weekcal.firstDayOfWeek = Calendar.SUNDAY
                val dayOfWeek = Calendar.DAY_OF_WEEK
                weekcal[dayOfWeek] = Calendar.SUNDAY
                for (j in 0..6) {
                    weekList.add(shortMonthDateFormat.format(weekcal.time))
                    if (i == 0 && j == 0) {
                        // The Sunday of the week holding day 1 can fall in the previous month.
                        // Likewise, the Saturday below can fall in the next month.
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

                // weekList holds exactly seven entries here because it is cleared after each
                // sample, so [0] is Sunday and [6] is Saturday. Each entry must split into at
                // least three parts.
                val weekRange = weekList[0].split(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~yuy").toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()[2] + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~yuy") + weekList[6].split(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~yuy").toRegex()
                ).dropLastWhile { it.isEmpty() }.toTypedArray()[2]
                if (!StatisticsActivity.WeekHashmap.containsKey(WeekFirstday)) {
                    val dmw = datesData(
                        weekRange,
                        preMnth,
                        preYear,
                        (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + da.toInt()).toInt(),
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
                weekList.clear()
            }

            // The prefix increment already stores the new value, and the assignment writes the
            // same number back, so the net effect is +1.
            counters[0] = ++counters[0]
            i++
        }
    }

    companion object {
        @JvmField
        val MonthHashmap = HashMap<String, datesData>()
        @JvmField
        val DayHashmap = HashMap<String, datesData>()
        @JvmField
        val WeekHashmap = HashMap<String, datesData>()
    }
}
