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
import java.util.ArrayList
import java.util.HashMap
import java.util.Properties

class StatisticsActivity : Activity() {

    val mAmberUtils = AmberUtils()
    private var settings: SharedPreferences? = null
    var SelectPos = 0
    private var STATISTIC_TAG = 0

    /**
     * Adapter that draws one bar per entry in Datevalue, with a marker showing the value of the
     * selected bar.
     */
    inner class LastMonthAdapter(activity: Activity, _myDataset: ArrayList<datesData>) : BaseAdapter() {
        private val mInflater: LayoutInflater
        private val mContext: Context
        var Datevalue = ArrayList<datesData>()
        override fun getCount(): Int {
            return Datevalue.size
        }

        override fun getItem(position: Int): Any {
            return Datevalue[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Recycled rows keep their old colours, background and marker text, so every one of these
         * is set again on each bind.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A new row looks up its views once and keeps them in a ViewHolder stored as the view
            // tag. A recycled row reads them back from that tag.
            val ViewHolder: ViewHolder
            val finalView: View?
            if (convertView == null) {
                ViewHolder = ViewHolder()
                finalView = mInflater.inflate(R.layout.item_layout_bar, null)
                ViewHolder.bar = finalView!!.findViewById<View>(R.id.bar) as LinearLayout
                ViewHolder.barroot = finalView.findViewById<View>(R.id.llyt_mainchart) as LinearLayout
                ViewHolder.txt = finalView.findViewById<View>(R.id.day_value_txt) as TextView
                ViewHolder.marker = finalView.findViewById<View>(R.id.marker_Txt) as TextView
                ViewHolder.txt!!.visibility = View.GONE
                ViewHolder.marker!!.visibility = View.INVISIBLE
                ViewHolder.monthtxt = finalView.findViewById<View>(R.id.month_value_txt) as TextView
                ViewHolder.yeartxt = finalView.findViewById<View>(R.id.year_value_txt) as TextView
                finalView.tag = ViewHolder
            } else {
                finalView = convertView
                ViewHolder = finalView.tag as ViewHolder
            }
            ViewHolder.monthtxt!!.setText(Datevalue[position].month)
            ViewHolder.yeartxt!!.setText(Datevalue[position].year)

            // The key is a prefix plus fulldate. With no matching entry, data is null and the
            // first data!! below throws.
            val data = MonthHashmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + Datevalue[position].fulldate!!]

            // The value comes from mMonthHashmap under a key chosen by STATISTIC_TAG. The !!
            // throws if that key was never stored.
            val mBarValue: Float = when {
                STATISTIC_TAG == TIMETAG -> mMonthHashmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy\u007f")]!!
                STATISTIC_TAG == FUELTAG -> mMonthHashmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy~")]!!
                else -> mMonthHashmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy}")]!!
            }.toString().toFloat()

            // When mBarValue is zero or negative, the bar gets weight 0 and maketohundered is
            // never called.
            val mChartValue: Float = when {
                STATISTIC_TAG == TIMETAG -> {
                    if (mBarValue > 0) maketohundered(mBarValue, data!!.time!!.toFloat()) else 0f
                }
                STATISTIC_TAG == FUELTAG -> {
                    if (mBarValue > 0) maketohundered(mBarValue, data!!.fuel!!.toFloat()) else 0f
                }
                else -> {
                    if (mBarValue > 0) maketohundered(mBarValue, data!!.distance!!.toFloat()) else 0f
                }
            }

            // The bar's weight is measured against this sum of 100. For example, a chart value of
            // 40 fills 40 of 100 parts of barroot.
            ViewHolder.barroot!!.weightSum = 100f

            mAmberUtils.Logcats(
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypy|") + mChartValue
            )

            // The bar's height is weighted by the scaled chart value
            val leftLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, mChartValue)
            ViewHolder.bar!!.orientation = LinearLayout.VERTICAL
            ViewHolder.bar!!.layoutParams = leftLayoutParams
            // The white colours here are the default, and the selection branch below may override
            // them.
            ViewHolder.txt!!.setTextColor(mContext.resources.getColor(R.color.white))
            ViewHolder.monthtxt!!.setTextColor(mContext.resources.getColor(R.color.white))
            ViewHolder.yeartxt!!.setTextColor(mContext.resources.getColor(R.color.white))

            // An entry flagged isSelect takes the selection whenever it is bound, even after
            // another bar was clicked.
            if (data!!.isSelect) {
                SelectPos = position
                val selected = MonthHashmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + Datevalue[position].fulldate!!]
                selected!!.isSelect = true
                ChartValue(selected)
            }
            ViewHolder.marker!!.visibility = View.INVISIBLE
            if (SelectPos == position) {
                if (STATISTIC_TAG == TIMETAG) {
                    ViewHolder.marker!!.text =
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + calculateDuration(data.time)
                } else if (STATISTIC_TAG == FUELTAG) {
                    // Properties.load resolves any backslash escapes in the stored currency
                    // setting. If it throws IOException, the marker keeps the text it already had.
                    val props = Properties()
                    try {
                        props.load(StringReader(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w|") + settings!!.getString(mAmberUtils.getCURRENCYCODE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!))
                        ViewHolder.marker!!.text = props.getProperty(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~|s}")) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + mAmberUtils.getSepareteNumbers(Math.round(data.fuel!!.toDouble()).toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    } catch (e: IOException) {
                    }
                } else ViewHolder.marker!!.text =
                    data.distance + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + settings!!.getString(mAmberUtils.getDISTANCEUNIT(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

                // The marker is shown only for the selected bar, and only when its chart value is
                // non-zero.
                if (mChartValue == 0f) ViewHolder.marker!!.visibility = View.INVISIBLE else ViewHolder.marker!!.visibility = View.VISIBLE
                ViewHolder.bar!!.setBackgroundResource(R.drawable.bar_select_draw)
                ViewHolder.txt!!.setTextColor(mContext.resources.getColor(R.color.chart_btm_value_color))
                ViewHolder.monthtxt!!.setTextColor(mContext.resources.getColor(R.color.chart_btm_value_color))
                ViewHolder.yeartxt!!.setTextColor(mContext.resources.getColor(R.color.chart_btm_value_color))
            } else {
                ViewHolder.marker!!.visibility = View.INVISIBLE
                ViewHolder.bar!!.setBackgroundResource(R.drawable.bar_unselect_draw)
                ViewHolder.txt!!.setTextColor(mContext.resources.getColor(R.color.white))
                ViewHolder.monthtxt!!.setTextColor(mContext.resources.getColor(R.color.white))
                ViewHolder.yeartxt!!.setTextColor(mContext.resources.getColor(R.color.white))
            }
            // The listener is set again on each bind so that it holds this row's position.
            // Redrawing the whole list moves the highlight to the new bar.
            ViewHolder.bar!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    SelectPos = position
                    notifyDataSetChanged()
                }
            })
            return finalView
        }

        init {
            mContext = activity
            Datevalue = _myDataset
            mInflater = LayoutInflater.from(mContext)
        }

        /**
         * These fields stay null until getView fills them when the row is first inflated.
         */
        inner class ViewHolder {
            var bar: LinearLayout? = null
            var barroot: LinearLayout? = null
            var txt: TextView? = null
            var monthtxt: TextView? = null
            var yeartxt: TextView? = null
            var marker: TextView? = null
        }
    }

    /**
     * These maps are shared by every instance and must be filled before the adapter binds, because
     * getView reads them with !!.
     */
    companion object {
        private var TIMETAG = 0
        private var FUELTAG = 0
        private val mMonthHashmap = HashMap<String, Float>()
        internal val MonthHashmap = HashMap<String, datesData>()
    }
}
