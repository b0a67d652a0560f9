package com.torvenex

import android.app.Activity
import android.app.Dialog
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * The companion maps are shared by every instance of this activity, so a call to getAllDates on
 * any instance replaces the entries all of them see.
 */
class StatisticsActivity : Activity() {
    private var mCal: Calendar? =null
    lateinit var examplepop:Dialog

    private val before6Monthlist = arrayListOf<datesData>()
    private val before6Weeklist = arrayListOf<datesData>()
    private val before6Daylist = arrayListOf<datesData>()
    private var FirstWeekFirstday: String? = null
    private var LastWeekLastday: String?=null
    private var etcDates=0
    private var j = 0
    private var preMnth: String? = null
    private var preYear: String? = null
    private val monthstatisticsArray= arrayListOf<String>()
    private var last6Monthsnum=6
    var codeSwitch="0"
    var phoneSwitch="0"
    var firstphone=""
    private val totalmonthsArray= arrayListOf<String>()
    private var last6Months= arrayListOf<String>()
    private val mAmberUtils = AmberUtils()

    //daily week and month Hash map declaration
    companion object {
        val olderMonthHashmap = HashMap<String, datesData>()
        val olderDayHashmap = HashMap<String, datesData>()
        val olderWeekHashmap = HashMap<String, datesData>()
    }

    /**
     * mMonth is 1-based (1 to 12), because the Calendar month is set to mMonth-1. mCal must be set
     * before this call, or the log line throws.
     */
    private fun getAllDates(mMonth: Int, mYear: Int){
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), "${q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvyr")}${mCal!!.get(Calendar.MONTH)}${q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq|\u007f")}${mCal!!.get(Calendar.MONTH)}${q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{z{}")}${mMonth}${q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq|\u007f")}$mYear")

        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = mYear
        calendar[Calendar.MONTH] = mMonth-1
        // The day is set to 1 before anything is read back. If the current day (say 31) were left
        // in place, a shorter month could roll into the next one before getActualMaximum runs.
        calendar[Calendar.DAY_OF_MONTH] = 1
        val monthMaxDays: Int = calendar.getActualMaximum(Calendar.DATE)
        val format = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|r}"))
        val formattedval = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|r}"))
        val formatteddat = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvz{"))
        val formatedMonth = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvzz"))
        val forDate = format.format(calendar.time)
        System.out.print(forDate)
        // All six lists and maps are cleared first, so each call rebuilds them for one month only.
        before6Weeklist.clear()
        olderWeekHashmap.clear()
        before6Daylist.clear()
        olderDayHashmap.clear()
        before6Monthlist.clear()
        olderMonthHashmap.clear()
        // i2 starts at 12, so the first new month makes it 13. monthstatisticsArray only gets an
        // entry when i2 reaches 24, which is twelve month changes later. After that, i2 is reset
        // to 0 and an entry is added on every twelfth change.
        var i2 =12
        // This local j hides the field j. The field is never changed here.
        var j=0
        for (i in 0 until monthMaxDays) {
            calendar.set(Calendar.DATE, i+1)
            val showmonth = formatedMonth.format(calendar.time)
            val today: String = formattedval.format(calendar.time)
            // Indexes 0 to 3 are read below, so the formatted text must split into at least four
            // parts or this throws.
            val recivedmonthDate: Array<String> = showmonth.split(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~yuy").toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val monthMaxDate = recivedmonthDate[0]
            val year = recivedmonthDate[1]
            // textCode falls in the range 33 to just under 133, so toInt gives 33 to 132.
            val textCode = 33+Math.random()*100

            if(preMnth==q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") || preMnth!=recivedmonthDate[2]){
                i2++
                val recivedDATE: Array<String> = today.split(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~yuy").toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val month = recivedmonthDate[2]
                preMnth=recivedmonthDate[2]
                val MntYr = recivedmonthDate[3]+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~yuy")+recivedDATE[1]+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}|")
                val last6month = recivedmonthDate[3]+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~yuy")+recivedDATE[1]+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                totalmonthsArray.add(last6month)
                if(i2%12==0){
                    monthstatisticsArray.add(MntYr)
                    i2=0
                }
                val textCodes=textCode.toInt()

                val data=datesData(month,recivedmonthDate[3],(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+textCodes).toInt(),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+MntYr,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"), false, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"))
                before6Monthlist.add(data)
                olderMonthHashmap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+MntYr,data)
            } else {
                preMnth = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fyq{")
            }

            // preMnth and preYear are overwritten again below on every pass. The values set in
            // this branch only reach the day entry built next.
            if ((preYear != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") && preYear == recivedmonthDate[3]) && i != monthMaxDays - 1 && i != 0) {
                preYear = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fyq{")
                preMnth = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fyq{")
            } else {
                preYear = recivedmonthDate[3]
                preMnth = recivedmonthDate[2]
            }

            val data=datesData(monthMaxDate,year,preMnth,preYear,(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+textCode.toInt()).toInt(),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+today,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"), false, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"))
            before6Daylist.add(data)
            olderDayHashmap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+today,data)

            preMnth=recivedmonthDate[2]
            preYear=recivedmonthDate[3]
            // j rises with i, so this runs on day indexes 0, 5, 10, 15, 20, 25 and 30, and also on
            // the last day. Sampled days are never more than 5 apart, so every Sunday-to-Saturday
            // week that overlaps the month gets visited, and some weeks are visited twice.
            if (j % 5 == 0 || i == 0 || i == monthMaxDays - 1) {
                // Walk the week containing this day, starting on Sunday
                val mycal = Calendar.getInstance()
                mycal.setTime(calendar.getTime())
                // The first day of the week must be set before DAY_OF_WEEK. Otherwise, moving to
                // SUNDAY could land in a different week. The Sunday found may fall in the previous
                // month.
                mycal.setFirstDayOfWeek(Calendar.SUNDAY)
                mycal[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
                val daysdate = arrayOfNulls<String>(7)
                var todaysdate = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                for (k in 0..6) {
                    daysdate[k] = formatteddat.format(mycal.time)
                    if (i == 0 && k == 0) {
                        // FirstWeekFirstday is the Sunday on or before day 1, and LastWeekLastday
                        // is the Saturday on or after the last day.
                        FirstWeekFirstday = format.format(mycal.time)
                    }
                    if(i == monthMaxDays - 1 && k == 6){
                        LastWeekLastday = format.format(mycal.time)
                    }
                    if(k==0){
                        // The week is keyed by its Sunday, the first of the seven days.
                        todaysdate=format.format(mycal.time)
                    }
                    mycal.add(Calendar.DAY_OF_MONTH, 1)
                }

                val mnthYr =daysdate[0]!!.split(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~yuy").toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val mnthYr2=daysdate[6]!!.split(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~yuy").toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                // weekspace joins part 2 of the Sunday's text and part 2 of the Saturday's text.
                val weekspace=mnthYr[2]+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~yuy")+mnthYr2[2]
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
}
