package com.torvenex

import android.app.Activity
import android.content.SharedPreferences
import android.widget.TextView
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import it.sephiroth.android.library.widget.HListView
import java.io.IOException
import java.io.StringReader
import java.util.Properties

/**
 * Shows driving statistics in a horizontal list, with three summary fields and four event counters
 * whose labels depend on the selected statistic.
 */
class StatisticsActivity : Activity() {

    private lateinit var settings: SharedPreferences
    private var STATISTIC_TAG: Int = 0
    private var LEVEL_TAG: Int = 0
    private var DMW_TAG: Int = 0

    private lateinit var mHzListview: HListView


    private lateinit var firstvalue: TextView
    private lateinit var firstvalue_unit: TextView
    private lateinit var firstvalue_header: TextView
    private lateinit var secondvalue: TextView
    private lateinit var secondvalue_unit: TextView
    private lateinit var secondvalue_header: TextView
    private lateinit var thirdvalue: TextView
    private lateinit var thirdvalue_unit: TextView
    private lateinit var thirdvalue_header: TextView
    private lateinit var speedingTxt: TextView
    private lateinit var hardbreakTxt: TextView
    private lateinit var accelTxt: TextView
    private lateinit var harshCornerTxt: TextView



    //日周月のアダプター
    private lateinit var dayadapter: LastDayAdapter
    private lateinit var beforedayadapter: BeforeDayAdapter
    private lateinit var beforeweekadapter: BeforeWeekAdapter
    private lateinit var weekadapter: LastWeekAdapter
    private lateinit var monthadapter: LastMonthAdapter
    private lateinit var beforemonthadapter: BeforeMonthAdapter



    companion object {
        /**
         * Companion fields are shared by every instance of this activity. STATISTIC_TAG is
         * compared against these values to pick the summary layout.
         */
        private var TIMETAG: Int = 0
        private var FUELTAG: Int = 0
    }


    private val mAmberUtils: AmberUtils = AmberUtils()




    // The selected period is identified by the product of LEVEL_TAG and DMW_TAG.
    private fun adapterRefresh() {
        // The "before" periods are exactly double the base ones: 1332 = 2 × 666, 1776 = 2 × 888,
        // 1554 = 2 × 777. Any other product refreshes no adapter, but the fields are still reset.
        val mTotalNum = LEVEL_TAG * DMW_TAG
        // Runs before the adapter refresh, so the summary fields and counters hold their initial
        // values until something else writes them.
        ZeroValue()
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


    private fun setCustomAdapter() {
        // Uses the same product values as adapterRefresh. Each branch selects the last item, so
        // the list opens at its end.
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


    private fun ZeroValue(){
        val timeUnit = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvy\u007f")
        val defaultText = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        val initialValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u")

        // The time tag is tested first, then the fuel tag. Any other tag value gets the distance,
        // run time and top speed layout.
        if(STATISTIC_TAG == TIMETAG){
            firstvalue_header.text= resources.getString(R.string.str_run_time)
            secondvalue_header.text = resources.getString(R.string.str_Idle_Time)
            thirdvalue_header.text = resources.getString(R.string.str_idle_time_cost)
            firstvalue.text = initialValue
            firstvalue_unit.text = timeUnit
            secondvalue.text = initialValue
            secondvalue_unit.text = timeUnit
            thirdvalue.text = initialValue
            // The third field is a cost, so its unit is the stored currency code.
            thirdvalue_unit.text = settings.getString(mAmberUtils.CURRENCYCODE, defaultText)

        } else if(STATISTIC_TAG == FUELTAG){
            firstvalue_header.text = resources.getString(R.string.str_Fuel_Spend)
            secondvalue_header.text = resources.getString(R.string.str_Mileage)
            thirdvalue_header.text = resources.getString(R.string.str_fuel_used)

            val mString = Properties()

            try {
                // The stored currency code is appended to a fixed prefix, and the result is parsed
                // by Properties rules, including escapes. The key read below must come out of that
                // text.
                mString.load(StringReader(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w|") + settings.getString(mAmberUtils.CURRENCYCODE, defaultText)!!))
                firstvalue.text = mString.getProperty(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~|s}")) + initialValue

            } catch (e: IOException) {
            }

            secondvalue.text = initialValue
            thirdvalue.text = initialValue
            // In this branch the currency already leads the value text, so the unit slot gets the
            // default text.
            firstvalue_unit.text = defaultText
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
        // The same prefix is used for all four event counter labels.
        val countPrefix = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvy~")
        speedingTxt.text = countPrefix + resources.getString(R.string.str_Speeding)
        hardbreakTxt.text = countPrefix + resources.getString(R.string.str_Hard_Brakes)
        accelTxt.text =  countPrefix + resources.getString(R.string.str_Sudden_Accels)
        harshCornerTxt.text =  countPrefix + resources.getString(R.string.str_Harsh_Corner)

    }

}
