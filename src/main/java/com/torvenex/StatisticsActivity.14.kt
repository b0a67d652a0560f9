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
    val mAmberUtils: AmberUtils = AmberUtils()

    inner class LastWeekAdapter(activity: Activity,
        myDataset: ArrayList<datesData>) : BaseAdapter() {
        private val mContext: Context
        private val mInflater: LayoutInflater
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
            var convertView = convertView
            val holder: ViewHolder
            // Views are looked up once per inflated row and kept in the tag, so recycled rows skip
            // findViewById.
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

            holder.txt!!.setText(this.Datevalue[position].week)
            val s = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            // Month and year labels are shown only on the first and the last bar
            if (position == 0) {
                holder.monthtxt!!.setText(this.Datevalue[position].month)
                holder.yeartxt!!.setText(this.Datevalue[position].year)
            } else if (position == this.Datevalue.size - 1) {
                // The last bar repeats the first item's month and year, not its own.
                holder.monthtxt!!.setText(this.Datevalue[0].month)
                holder.yeartxt!!.setText(this.Datevalue[0].year)
            } else {
                holder.monthtxt!!.setText(s)
                holder.yeartxt!!.setText(s)
            }

            this.Datevalue[position].value
            var a1th = 0.0f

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

            val firstdayoftheWeek = WeekDates[0]
            // Keyed by s plus fulldate; the same key is rebuilt for the click path, and a day
            // missing from WeekHashmap fails at the !! below.
            val typedatavalue = WeekHashmap[s + Datevalue[position].fulldate!!]

            val time01 = STATISTIC_TAG

            // Bar height is the day's value scaled against the week's maximum
            if (time01 == StatisticsActivity.TIMETAG) {
                val OverAll_T: Float = java.lang.Float.valueOf(mWeekHashmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy\u007f")]!!.toString())

                if (OverAll_T > 0) {
                    // Reached only for a positive week total, so a zero total leaves a1th at 0 and
                    // the day's own value is never read.
                    a1th = maketohundered(OverAll_T, typedatavalue!!.time!!.toFloat())
                }

                // With weightSum 100, a1th acts as a percentage of the bar area: a1th = 25 fills a
                // quarter of barroot's height.
                holder.barroot!!.weightSum = 100f
            } else if (time01 == StatisticsActivity.FUELTAG) {
                val OverAll_T: Float = java.lang.Float.valueOf(mWeekHashmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy~")]!!.toString())

                if (OverAll_T > 0) {
                    a1th = maketohundered(OverAll_T, typedatavalue!!.fuel!!.toFloat())
                }

                holder.barroot!!.weightSum = 100f
            } else {
                val OverAll_T: Float = java.lang.Float.valueOf(mWeekHashmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy}")]!!.toString())

                if (OverAll_T > 0) {
                    a1th = maketohundered(OverAll_T, typedatavalue!!.distance!!.toFloat())
                }

                holder.barroot!!.weightSum = 100f
            }

            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xtyy") + Datevalue[position].fulldate!!)
            // Height 0 with weight a1th makes the height come entirely from the weight share, not
            // from the content.
            val param = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, a1th
            )

            holder.bar!!.orientation = LinearLayout.VERTICAL
            holder.bar!!.layoutParams = param
            holder.txt!!.setTextColor(this.mContext.resources.getColor(R.color.white))
            holder.monthtxt!!.setTextColor(this.mContext.resources.getColor(R.color.white))
            holder.yeartxt!!.setTextColor(this.mContext.resources.getColor(R.color.white))

            // This adapter only ever sets isSelect to true. So a flagged day takes over SelectPos
            // and pushes its values to ChartValue every time the row is bound.
            if (typedatavalue!!.isSelect) {
                SelectPos = position
                val typedata = WeekHashmap[s + Datevalue[position].fulldate!!]
                typedata!!.isSelect = true
                ChartValue(typedata)
            }

            holder.marker!!.setVisibility(View.INVISIBLE)

            // Only the selected bar gets the value marker and the highlight colours; every other
            // row is reset, since recycled views keep the previous row's state.
            if (SelectPos == position) {
                var value: String? = s
                val separator: String? = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w")
                if (STATISTIC_TAG == StatisticsActivity.TIMETAG) {
                    value = calculateDuration(typedatavalue.time)
                    holder.marker!!.setText(s + value + s)
                } else if (STATISTIC_TAG == StatisticsActivity.FUELTAG) {
                    val prop = Properties()
                    try {
                        // The stored currency code falls back to s when unset. If loading throws
                        // IOException, the marker keeps whatever text it already had.
                        prop.load(StringReader(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w|") + settings!!.getString(mAmberUtils.CURRENCYCODE, s)!!))
                        // The fuel value is rounded to a whole number before grouping, e.g. 12.5
                        // becomes 13.
                        holder.marker!!.setText(prop.getProperty(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~|s}")) + separator + mAmberUtils.getSepareteNumbers(Math.round(typedatavalue.fuel!!.toDouble()).toString() + s))
                    } catch (e: IOException) {
                    }

                } else {
                    value = settings!!.getString(mAmberUtils.DISTANCEUNIT, s)
                    holder.marker!!.setText((typedatavalue.distance).toString() + separator + value)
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

            // Rebound on every getView, so a recycled row's listener uses its current position
            // instead of an old one.
            holder.bar!!.setOnClickListener {
                SelectPos = position
                val typedata = WeekHashmap[s + Datevalue[position].fulldate!!]
                typedata!!.isSelect = true
                ChartValue(typedata)
            }
            return convertView
        }

        init {
            this.mContext = activity
            this.Datevalue = myDataset
            this.mInflater = LayoutInflater.from(this.mContext)
        }
    }

    companion object {
        private var FUELTAG: Int = 0
        /**
         * Week totals are shared by every instance because they live in the companion object;
         * getView expects the entry for the active tag to be present.
         */
        private val mWeekHashmap = HashMap<String, Float>()
        private var TIMETAG: Int = 0
        /**
         * Per-day data is shared across instances and also read by the click listeners after
         * binding.
         */
        val WeekHashmap: HashMap<String, datesData> = HashMap()
    }
    private var STATISTIC_TAG = 0
    private var settings: SharedPreferences? = null
    /**
     * Index of the highlighted bar; it starts at 0, so the first bar is highlighted until a row or
     * click changes it.
     */
    var SelectPos: Int = 0
}
