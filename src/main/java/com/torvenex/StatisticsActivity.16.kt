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
import java.util.HashMap
import java.util.Properties

/**
 * Rows are keyed into the shared maps with the same prefix used for the bar label, so keys built
 * here must match the ones other code stores.
 */
class StatisticsActivity : Activity()
{
    /**
     * Starts at 0, so the first row is drawn as selected until a row is tapped or a stored item
     * has isSelect set.
     */
    var SelectPos = 0
    private var settings: SharedPreferences? = null
    private lateinit var mAmberUtils: AmberUtils
    private var STATISTIC_TAG = 0

    companion object {
        /**
         * These companion maps are shared by every StatisticsActivity instance and outlive a
         * single activity.
         */
        private val molderMonthHashmap = HashMap<String, Float?>()
        val olderMonthHashmap = HashMap<String, datesData>()
        private var TIMETAG = 0
        private var FUELTAG = 0
    }

    inner class BeforeMonthAdapter(activity: Activity, _myDataset: ArrayList<datesData>) : BaseAdapter() {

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
            // Rows are recycled, so every colour, visibility and background below is reset on each
            // call rather than only when the row is first inflated.
            if (convertView == null) {
                holder = ViewHolder()
                view = mInflater.inflate(R.layout.item_layout_bar, null)
                holder.bar = view.findViewById<View>(R.id.bar) as LinearLayout
                holder.barroot = view.findViewById<View>(R.id.llyt_mainchart) as LinearLayout
                holder.txt = view.findViewById<View>(R.id.day_value_txt) as TextView
                holder.marker = view.findViewById<View>(R.id.marker_Txt) as TextView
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
            val thisMonthKey=prefix +Datevalue[position].fulldate!!
            // A row whose key is missing from olderMonthHashmap fails at the selectDate!! uses
            // below.
            val selectDate:datesData? = olderMonthHashmap[thisMonthKey]
            // The maximum stored in molderMonthHashmap under the key for the current tag is the
            // scale for all bars.
            if (STATISTIC_TAG == TIMETAG) {
                maxvalue = molderMonthHashmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy\u007F")]!!.toString().toFloat()
                // A zero or negative maximum skips maketohundered and gives a weight of 0, so an
                // empty bar is drawn.
                maxvalue = if (maxvalue > 0) maketohundered(maxvalue, selectDate!!.time!!.toFloat()) else 0.0f
                // With weightSum 100, the bar's weight is a share of barroot's height: a weight of
                // 40 fills 40%.
                holder.barroot!!.weightSum = 100.0f
            } else if (STATISTIC_TAG == FUELTAG) {
                maxvalue = molderMonthHashmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy~")]!!.toString().toFloat()
                maxvalue = if (maxvalue > 0) maketohundered(maxvalue, selectDate!!.distance!!.toFloat()) else 0.0f
                holder.barroot!!.weightSum = 100.0f
            } else {
                maxvalue = molderMonthHashmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy}")]!!.toString().toFloat()
                maxvalue = if (maxvalue > 0) maketohundered(maxvalue, selectDate!!.distance!!.toFloat()) else 0.0f
                holder.barroot!!.weightSum = 100.0f
            }
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy|")+ maxvalue)

            // Height 0 with a weight lets the parent size the bar from the weight alone.
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                0, maxvalue)
            holder.bar!!.orientation = LinearLayout.VERTICAL
            holder.bar!!.layoutParams = params
            holder.txt!!.setTextColor(mContext.resources.getColor(R.color.white))
            holder.monthtxt!!.setTextColor(mContext.resources.getColor(R.color.white))
            holder.yeartxt!!.setTextColor(mContext.resources.getColor(R.color.white))
            // Binding a stored selected item moves SelectPos here and refreshes the chart each
            // time this row is bound.
            if (selectDate!!.isSelect){
                SelectPos=position
                val MDate= olderMonthHashmap[thisMonthKey]!!
                MDate.isSelect=true
                ChartValue(MDate)
            }
            holder.marker!!.visibility = View.INVISIBLE

            // Only the selected row shows the marker and highlight colours; every other row is set
            // back to the unselected look.
            if (SelectPos == position) {
                if (STATISTIC_TAG == TIMETAG) holder.marker!!.text = prefix+ calculateDuration(selectDate.time) else if (STATISTIC_TAG == FUELTAG) {
                    val mprops = Properties()
                    try {

                        // Properties.load parses the built text as key=value lines so the currency
                        // entry can be read by key.
                        mprops.load(StringReader(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w|")+ settings!!.getString(mAmberUtils.CURRENCYCODE, prefix)!!))
                        // The fuel value is rounded to a whole number before digit grouping.
                        var values1 = mprops.getProperty(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~|s}"))+prefix + mAmberUtils.getSepareteNumbers("" + Math.round(selectDate.fuel!!.toDouble())+ prefix)
                        holder.marker!!.text = values1
                    } catch (e: IOException) {
                    }
                } else holder.marker!!.text = selectDate.distance+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w")+ settings!!.getString(mAmberUtils.DISTANCEUNIT, prefix)
                // A zero-height bar hides its marker even when selected.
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

            holder.bar!!.setOnClickListener(object : View.OnClickListener {

                override fun onClick(v: View) {
                    // The position captured for this row becomes the selection, and
                    // notifyDataSetChanged redraws every row so the old highlight clears.
                    SelectPos = position
                    val GetDate:datesData=Datevalue.get(SelectPos)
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
}
