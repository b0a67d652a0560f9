package com.torvenex

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import java.io.IOException
import java.io.StringReader
import java.util.Properties

class StatisticsActivity : Activity() {

    private var settings: SharedPreferences? = null
    val mAmberUtils: AmberUtils = AmberUtils()
    var SelectPos: Int = 0

    companion object {
        /**
         * Companion maps are shared by every instance of this activity and outlive any single one.
         */
        private val molderDayHashmap = HashMap<String, Float>()
        internal val olderDayHashmap = HashMap<String, datesData>()
        private var TIMETAG: Int = 0
        private var FUELTAG: Int = 0
    }

    private var STATISTIC_TAG: Int = 0


    /**
     * An inner class, so it reads the activity's STATISTIC_TAG, settings and SelectPos directly.
     */
    inner class BeforeDayAdapter// Store the context

        (activity: Activity, _myDataset: ArrayList<datesData>) : BaseAdapter() {
        private val mInflater: LayoutInflater
        private val mContext: Context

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

            holder.txt!!.text = Datevalue[position].date + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~zq}") + Datevalue[position].day
            holder.monthtxt!!.text = Datevalue[position].month
            holder.yeartxt!!.text = Datevalue[position].year
            val barHeight = Datevalue[position].value
            var calcul = 0f

            // Every row's fulldate needs an entry in olderDayHashmap, or the later data!! throws
            // NullPointerException.
            val data = olderDayHashmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + Datevalue[position].fulldate!!]
            // The time branch is tested first, so if TIMETAG and FUELTAG hold the same value the
            // fuel branch is never taken; the final branch covers every other STATISTIC_TAG value.
            if (STATISTIC_TAG == TIMETAG) {

                // The maximum entry must be stored in molderDayHashmap before rows bind; a missing
                // key throws NullPointerException at the !!.
                val maxValue: Float = java.lang.Float.valueOf(molderDayHashmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy\u007f")]!!.toString());


                // When the maximum is zero or negative, calcul stays 0 and the bar collapses to no
                // height.
                if (maxValue > 0)
                    calcul =
                        maketohundered(maxValue.toFloat(), data!!.time!!.toFloat())

                // With weightSum 100 and a bar height of 0 plus weight calcul, the bar fills
                // calcul/100 of barroot's height; a calcul of 25 fills a quarter.
                holder.barroot!!.weightSum = 100f
            } else if (STATISTIC_TAG == FUELTAG) {

                val maxValue: Float = java.lang.Float.valueOf(molderDayHashmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy~")]!!.toString());


                if (maxValue > 0)
                    calcul =
                        maketohundered(maxValue.toFloat(), data!!.fuel!!.toFloat())
                holder.barroot!!.weightSum = 100f
            } else {
                val maxValue: Float = java.lang.Float.valueOf(molderDayHashmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy}")]!!.toString());


                if (maxValue > 0)
                    calcul =
                        maketohundered(maxValue.toFloat(), data!!.distance!!.toFloat())
                holder.barroot!!.weightSum = 100f
            }

            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy|")+calcul)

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
            // A row flagged isSelect takes SelectPos and calls ChartValue each time it is bound,
            // not just once.
            if (data!!.isSelect!!) {
                SelectPos = position
                val selectDate = olderDayHashmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + Datevalue[position].fulldate!!]!!
                selectDate.isSelect = true
                ChartValue(selectDate)// this day


            }

            // A recycled view may still show the previous row's marker, so it is hidden before the
            // selection check.
            holder.marker!!.visibility = View.INVISIBLE

            if (SelectPos == position) {
                if (STATISTIC_TAG == TIMETAG) {
                    val time = data!!.time
                    holder.marker!!.text =
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + calculateDuration(time)// format duration
                } else if (STATISTIC_TAG == FUELTAG)
                    try {
                        val fisc_props = Properties()
                        // The stored currency value, after the prefix, is parsed as Properties
                        // text so that one key can be read from it; settings must already be set
                        // or the !! throws.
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
                        // Math.round turns a fuel value of 12.6 into "13" before it is passed to
                        // getSepareteNumbers.
                        holder.marker!!.text = curencysym + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") +
                                mAmberUtils.getSepareteNumbers(Math.round(data!!.fuel!!.toDouble()).toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    } catch (e: IOException) {
                    }
                else
                    holder.marker!!.text =
                        data!!.distance.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + settings!!.getString(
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
                // Both branches reset the background and text colours because a recycled view
                // keeps the last row's styling.
                holder.bar!!.setBackgroundResource(R.drawable.bar_unselect_draw)
                holder.txt!!.setTextColor(mContext.resources.getColor(R.color.white))
                holder.monthtxt!!.setTextColor(mContext.resources.getColor(R.color.white))
                holder.yeartxt!!.setTextColor(mContext.resources.getColor(R.color.white))
            }


            // A tap only moves SelectPos and rebinds every visible row; highlighting happens in
            // getView.
            holder.bar!!.setOnClickListener {
                SelectPos = position
                notifyDataSetChanged()
            }

            return retView
        }

        // Caches the view lookups in the row's tag so a recycled row skips findViewById.
        inner class ViewHolder {
            var txt: TextView? = null
            var monthtxt: TextView? = null
            var yeartxt: TextView? = null
            var marker: TextView? = null
            var bar: LinearLayout? = null
            var barroot: LinearLayout? = null
        }
    }

}
