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
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Properties

class StatisticsActivity : Activity() {
    private var STATISTIC_TAG: Int = 0
    var SelectPos: Int = 0
    private var settings: SharedPreferences? = null
    val mAmberUtils: AmberUtils = AmberUtils()

    // Returns someValue as a percentage of max.
    private fun maketohundered(max: Float, someValue: Float): Float {
        val onePercentvalue = max / 100

        return someValue / onePercentvalue
    }

    /**
     * These maps live in the companion object, so they are shared by every instance and outlive
     * any single activity.
     */
    companion object {
        private var FUELTAG: Int = 0
        private var TIMETAG: Int = 0
        private val mDayHashmap: HashMap<String, Float> = HashMap()
        /**
         * Keys are a fixed prefix plus datesData.fulldate. Every row's date must have an entry, or
         * the month!! reads below throw.
         */
        val DayHashmap: HashMap<String, datesData> = HashMap()
    }

    inner class monthdata {
        var isTag: Boolean = false
        var name: String? = null
    }

    inner class monthAdapter : BaseAdapter {

        private val mContext: Context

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

            // A new row is inflated only when there is no recycled view. Otherwise the holder
            // stored in the view's tag is reused.
            if (view == null) {

                holder = ViewHolder()
                vi = mInflater.inflate(R.layout.spinner_item, null)
                holder.txt = vi.findViewById<View>(R.id.text1) as TextView

                vi.tag = holder
            } else {
                holder = view.tag as ViewHolder
                vi = view
            }

            try {

                holder.txt!!.text = monthlist[i].name
                mAmberUtils.Logcats(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvxs") + monthlist[i].isTag
                )
                // isTag alone picks the text colour, so a recycled row never keeps the previous
                // item's colour.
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

    inner class LastDayAdapter : BaseAdapter {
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

        override fun getItem(arg0: Int): Any {
            return Datevalue[arg0]
        }

        override fun getItemId(arg0: Int): Long {
            return arg0.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

            val holder: ViewHolder
            val vi: View

            // The marker starts hidden. A recycled view keeps whatever state it had from its last
            // binding.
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

            holder.txt!!.text = Datevalue[position].date + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~zq}") + Datevalue[position].day
            holder.monthtxt!!.text = Datevalue[position].month

            holder.yeartxt!!.text = Datevalue[position].year

            holder.txt!!.setTextColor(mContext.getResources().getColor(R.color.white))
            holder.monthtxt!!.setTextColor(mContext.getResources().getColor(R.color.white))
            holder.yeartxt!!.setTextColor(mContext.getResources().getColor(R.color.white))


            var max: Float = 0f

            var cal: Calendar
            cal = Calendar.getInstance()
            var formate = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|r}"))
            formate.format(cal.getTime())

            // A missing entry for this date throws at the first month!! below.
            val month = DayHashmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + Datevalue[position].fulldate!!]

            // The bar weight is the day's value as a percentage of the largest value.
            if (this@StatisticsActivity.STATISTIC_TAG == TIMETAG) {
                // The max entry must already be in mDayHashmap, or this !! throws.
                val maxValue = java.lang.Float.valueOf(mDayHashmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy\u007f")]!!.toString())
                if (maxValue > 0) {
                    max = maketohundered(maxValue, month!!.time!!.toFloat())
                }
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


            // The height is 0 and the weight is the percentage. With weightSum 100 on barroot, a
            // weight of 20 fills 20% of the chart height. When maxValue is not positive, the
            // weight stays 0 and the bar collapses.
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                0,
                max
            )

            holder.bar!!.orientation = android.widget.LinearLayout.VERTICAL

            holder.bar!!.layoutParams = params


            // Each time this row is bound while its entry is flagged, it takes the selection and
            // pushes its data to ChartValue again.
            if (month!!.isSelect) {
                this@StatisticsActivity.SelectPos = position
                val selectedDate = DayHashmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + Datevalue[position].fulldate!!]
                selectedDate!!.isSelect = true
                ChartValue(selectedDate)
            }

            // The marker is hidden on every bind because recycled views may still show it from
            // another position.
            holder.marker!!.setVisibility(View.INVISIBLE)
            // Only the row at SelectPos gets the marker and the highlight colours. Every other row
            // is reset to the unselected style.
            if (this@StatisticsActivity.SelectPos == position) {
                if (this@StatisticsActivity.STATISTIC_TAG == TIMETAG) {
                    holder.marker!!.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + this@StatisticsActivity.calculateDuration(month.time)
                } else if (this@StatisticsActivity.STATISTIC_TAG == FUELTAG) {
                    val details: Properties = Properties()
                    try {
                        // The stored currency code is appended to a fixed prefix and parsed as a
                        // Properties line. getProperty then looks up the display text for that
                        // code.
                        val abc1 = settings!!.getString(mAmberUtils.CURRENCYCODE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!
                        details.load(StringReader(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w|") + abc1))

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

            // After a click, SelectPos moves to this row and notifyDataSetChanged rebinds all
            // rows, so exactly one row shows as selected.
            holder.bar!!.setOnClickListener {
                this@StatisticsActivity.SelectPos = position
                val clickedDate = DayHashmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + Datevalue[position].fulldate!!]
                // A click on a date with no map entry still moves SelectPos but leaves the chart
                // values unchanged.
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

}
