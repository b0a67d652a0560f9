package com.torvenex

import android.app.Activity
import android.os.AsyncTask
import com.renrafen.utils.ProgressHUD
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import java.util.ArrayList

class StatisticsActivity : Activity() {
    private lateinit var dayadapter: LastDayAdapter
    private lateinit var weekadapter: LastWeekAdapter
    private lateinit var monthadapter: LastMonthAdapter
    private lateinit var beforedayadapter: BeforeDayAdapter
    private lateinit var beforeweekadapter: BeforeWeekAdapter
    private lateinit var beforemonthadapter: BeforeMonthAdapter
    private val last6Daylist = ArrayList<datesData>()
    private val before6Daylist = ArrayList<datesData>()

    private val last6Weeklist = ArrayList<datesData>()
    private val before6Weeklist = ArrayList<datesData>()

    private val last6Monthlist = ArrayList<datesData>()
    private val before6Monthlist = ArrayList<datesData>()
    val mAmberUtils = AmberUtils()

    /**
     * Chains two steps: fills the period lists before execution, then starts DaysTask once
     * finished; the constructor arguments are kept for both steps.
     */
    private inner class getLast6_MonthTask internal constructor(mMonth: Int, mYear: Int, lastdate: Int) : AsyncTask<String, Void, Boolean>() {
        private var mProgressHUD: ProgressHUD? = null
        private val mMonth :Int
        private val mYear :Int
        private val lastdate: Int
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
            // The lateinit adapters are first assigned here, so reading any of them before this
            // task runs throws UninitializedPropertyAccessException.
            dayadapter = LastDayAdapter(this@StatisticsActivity, last6Daylist)
            weekadapter = LastWeekAdapter(this@StatisticsActivity, last6Weeklist)
            monthadapter = LastMonthAdapter(this@StatisticsActivity, last6Monthlist)

            // adapters for the earlier day, week and month periods
            beforedayadapter = BeforeDayAdapter(this@StatisticsActivity, before6Daylist)
            beforeweekadapter = BeforeWeekAdapter(this@StatisticsActivity, before6Weeklist)
            beforemonthadapter = BeforeMonthAdapter(this@StatisticsActivity, before6Monthlist)
            // Runs on the UI thread before doInBackground, so the date lists are filled before
            // DaysTask starts.
            getLastAllDates(mMonth, mYear)
        }

        // No background work; true is returned so onPostExecute runs straight after.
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
            // The month is not zero-padded, so a single-digit month gives a one-digit part after
            // the hyphen.
            DaysTask().execute(mYear.toString() + "-" + mMonth, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + lastdate)
        }

    }

    companion object
}
