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
    /**
     * This is shared with the adapter, which writes to it on taps and when binding a selected
     * entry.
     */
    var SelectPos = 0

    val mAmberUtils = AmberUtils()

    companion object {
        // These maps live in the companion, so every instance shares them and they outlive any
        // single activity.
        private val molderWeekHashmap = HashMap<String, Float>()
        private val olderWeekHashmap = HashMap<String, datesData>()
        private var TIMETAG = 0
        private var FUELTAG = 0
    }

    private var STATISTIC_TAG = 0

    inner class BeforeWeekAdapter(activity: Activity, _myDataset: ArrayList<datesData>) : BaseAdapter() {
        private val mContext: Context
        private val mInflater: LayoutInflater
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
            // The holder is cached in the view's tag so a recycled row skips the findViewById
            // lookups.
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
            holder.txt!!.text = Datevalue[position].week
            val commonText = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            // Only the first and last bars get month and year labels, and both show entry 0's
            // values. Middle rows are set to commonText explicitly so a recycled view does not
            // keep an old label.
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
            // The key is commonText plus fulldate, the same key used below for the selected entry.
            // Every fulldate in Datevalue needs an entry here, because dateData is force-unwrapped
            // further down.
            val dateData: datesData? = olderWeekHashmap[commonText + Datevalue[position].fulldate!!]
            // Each metric reads its own maximum from molderWeekHashmap, and that key must exist. A
            // maximum of 0 or less skips maketohundered and leaves the bar at weight 0.
            if (STATISTIC_TAG == TIMETAG) {
                val maxhundered = molderWeekHashmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy\u007f")]!!.toString().toFloat()
                val heightpx_maxhundered = maxhundered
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
            // The height is 0, so the weight alone sizes the bar against the root's weightSum of
            // 100. For example, a weight of 40 fills 40 of the 100 units.
            val llp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                0, heightPxHundered)
            holder.bar!!.orientation = LinearLayout.VERTICAL
            holder.bar!!.layoutParams = llp
            holder.txt!!.setTextColor(mContext.resources.getColor(R.color.white))
            holder.monthtxt!!.setTextColor(mContext.resources.getColor(R.color.white))
            holder.yeartxt!!.setTextColor(mContext.resources.getColor(R.color.white))
            // An entry whose isSelect is true sets SelectPos to its own position every time its
            // row is bound, and ChartValue runs again on each such binding.
            if (dateData!!.isSelect) {
                SelectPos = position
                val selectedData = olderWeekHashmap[commonText + Datevalue[position].fulldate!!]
                selectedData!!.isSelect = true
                ChartValue(selectedData)
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypyy") + selectedData)
            }
            holder.marker!!.visibility = View.INVISIBLE
            // Every row sets its marker, background and text colours in both branches, because a
            // recycled view still carries the selected look from an earlier position.
            if (SelectPos == position) {
                if (STATISTIC_TAG == TIMETAG) {
                    holder.marker!!.text = commonText + calculateDuration(dateData!!.time)
                } else if (STATISTIC_TAG == FUELTAG) {
                    try {
                        val prop = Properties()
                        prop.load(StringReader(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w|") + settings!!.getString(mAmberUtils.getCURRENCYCODE(), commonText)!!))
                        // Fuel is rounded to the nearest whole number before grouping, so 12.6 is
                        // shown as 13.
                        holder.marker!!.text = prop.getProperty(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~|s}")) + commonText + mAmberUtils.getSepareteNumbers(Math.round(dateData!!.fuel!!.toDouble()).toString() + commonText)
                    } catch (ignore: IOException) {
                    }
                } else {
                    holder.marker!!.text = dateData!!.distance.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + settings!!.getString(mAmberUtils.getDISTANCEUNIT(), commonText)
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
            // Moving the selection rebinds every row, which clears the marker from the previously
            // selected bar.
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

        init {
            mContext = activity
            Datevalue = _myDataset
            mInflater = LayoutInflater.from(mContext)
        }
    }
}
