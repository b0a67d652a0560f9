/*
 * Renders each map in toplist as one bar row of a list-backed chart: getView inflates or recycles
 * a row, fills its two labels from the map's entries, and sizes the bar by layout weight. chartFor
 * picks which entries fill the labels (DAYS, WEEKS or MONTHS). statsFor picks which pair of
 * entries gives the bar's value and its maximum (FUEL, DISTANCE or TIME). A selection entry in
 * each map switches the bar drawable and the label colours. Both modes are read on every getView
 * call, so changing them only shows once the list redraws its rows.
 */
package com.torvenex

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout

import com.renrafen.utils.MyTextView
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

/**
 * toplist is used by reference and is not copied, so changes the caller makes to that list show up
 * in getCount and getItem.
 */
class BarChartAdapter(internal var context: Context, internal var toplist: ArrayList<HashMap<String, String>>,
                            internal var statsFor: String, internal var chartFor: String) : BaseAdapter() {
    internal var mInflater: LayoutInflater

    /**
     * Shared across rows and overwritten per row in getView; if statsFor matches none of the three
     * modes, it keeps whatever the previously bound row set.
     */
    internal var maxvalue: Float = 0.toFloat()

    init {
        mInflater = LayoutInflater.from(context)
    }

    /**
     * Only stores the value; rows already on screen keep their old bars until getView runs for
     * them again.
     */
    fun setStatsFor(statsFor: String) {
        this.statsFor = statsFor
    }

    fun setChartFor(chartFor: String) {
        this.chartFor = chartFor
    }

    override fun getCount(): Int {
        return toplist.size
    }

    /**
     * A position outside 0 until toplist.size makes ArrayList.get throw IndexOutOfBoundsException.
     */
    override fun getItem(position: Int): HashMap<String, String> {
        return toplist.get(position)
    }

    /**
     * Ids are just positions, so they shift when toplist is reordered or changed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    /**
     * Every entry read with !! must be present in the map, or a NullPointerException is thrown;
     * numeric entries must parse as floats, or toFloat throws NumberFormatException.
     */
    override fun getView(position: Int, convertView: View?,
                         parent: ViewGroup): View {
        var convertView = convertView
        val holder: ViewHolder
        // A null convertView means no recycled row is available, so one is inflated and its child
        // views are looked up once and cached in a ViewHolder.
        if (convertView == null) {

            convertView = mInflater.inflate(R.layout.row_bar_dashboard,
                    parent, false)

            holder = ViewHolder()

            // inflate returns a non-null View, so the !! only converts the nullable parameter
            // type.
            holder.llyt_chart = convertView!!

                    .findViewById<View>(R.id.llyt_chart) as LinearLayout
            holder.llyt_btmchart = convertView

                    .findViewById<View>(R.id.llyt_btmchart) as LinearLayout
            holder.txt_date_row_dashbrd = convertView

                    .findViewById<View>(R.id.txt_date_row_dashbrd) as MyTextView
            holder.txt_day_row_dashbrd = convertView

                    .findViewById<View>(R.id.txt_day_row_dashbrd) as MyTextView

            // Storing the holder in the tag lets the else branch reuse the cached views without
            // calling findViewById again.
            convertView.tag = holder

        } else {
            holder = convertView.tag as ViewHolder
        }
        val item = getItem(position)

        // If chartFor matches none of the three modes, a recycled row keeps the label text it
        // showed for its previous position.
        if (chartFor.equals(DetailDashboard_Activity.DAYS, ignoreCase = true)) {
            if (item[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xtz\u007f")]!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw|~"), ignoreCase = true)) {
                holder.txt_date_row_dashbrd!!.text = item[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xtzx")]!! + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + item[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xtz\u007f")]!!
            } else {
                holder.txt_date_row_dashbrd!!.text = item[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xtz\u007f")]!!
            }
            // Only the first character of that entry is shown; an empty string makes substring(0,
            // 1) throw StringIndexOutOfBoundsException.
            holder.txt_day_row_dashbrd!!.text = getItem(position).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xtz~"))!!.substring(0, 1)
        } else if (chartFor.equals(DetailDashboard_Activity.WEEKS, ignoreCase = true)) {
            holder.txt_date_row_dashbrd!!.text = item[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xtz}")]!!
            holder.txt_day_row_dashbrd!!.text = item[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xtzx")]!!
        } else if (chartFor.equals(DetailDashboard_Activity.MONTHS, ignoreCase = true)) {
            holder.txt_date_row_dashbrd!!.text = item[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xtzx")]!!
            if (item[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xtzx")]!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xtz|"))
             holder.txt_day_row_dashbrd!!.text = item[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urr~")]!!
            else
               holder.txt_day_row_dashbrd!!.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        }

        if (statsFor.equals(DetailDashboard_Activity.FUEL, ignoreCase = true)) {
            maxvalue = item[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy~")]!!.toFloat()
        } else if (statsFor.equals(DetailDashboard_Activity.DISTANCE, ignoreCase = true)) {
            maxvalue = item[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy}")]!!.toFloat()
        } else if (statsFor.equals(DetailDashboard_Activity.TIME, ignoreCase = true)) {
            maxvalue = item[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy\u007f")]!!.toFloat()
        }

        // Bar weight as a percentage of the maximum value
        var per = 0f
        // Example: a value of 30 with a maximum of 120 gives per = 100 * 30 / 120 = 25. A maximum
        // of 0 or less skips the division, and the bar gets weight 0.
        if (maxvalue > 0) {
            if (statsFor.equals(DetailDashboard_Activity.FUEL, ignoreCase = true)) {
                per = 100 * (item[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urz\u007f")]!!.toFloat() / maxvalue)
            } else if (statsFor.equals(DetailDashboard_Activity.DISTANCE, ignoreCase = true)) {
                per = 100 * (item[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~{")]!!.toFloat() / maxvalue)
            } else if (statsFor.equals(DetailDashboard_Activity.TIME, ignoreCase = true)) {
                per = 100 * (item[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~z")]!!.toFloat() / maxvalue)
            }

        }

        // A height of 0 with per as the weight lets the parent LinearLayout share out its height
        // by the ratio of weights, so the bar's height follows per.
        val param = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                0, per)
        holder.llyt_chart!!.orientation = LinearLayout.VERTICAL
        holder.llyt_chart!!.layoutParams = param
        val isselect = item[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xtzs")]

        // A match with that constant gives the unselected drawable and colours parsed from
        // strings; Color.parseColor throws IllegalArgumentException on an unrecognised colour
        // string. Anything else gets the selected drawable and a colour resource.
        if (isselect!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f"), ignoreCase = true)) {
            holder.llyt_chart!!.setBackgroundResource(R.drawable.bar_unselect_draw)
            holder.txt_date_row_dashbrd!!.setTextColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{ttz")))
            holder.txt_day_row_dashbrd!!.setTextColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xtzr")))
        } else {
            holder.llyt_chart!!.setBackgroundResource(R.drawable.bar_select_draw)
            holder.txt_date_row_dashbrd!!.setTextColor(context.resources.getColor(R.color.dashboard_detail_select))
            holder.txt_day_row_dashbrd!!.setTextColor(context.resources.getColor(R.color.dashboard_detail_select))
        }

        return convertView
    }


    /**
     * Holds the child views found once per inflated row, reached later through the row's tag.
     */
    inner class ViewHolder {
        internal var txt_date_row_dashbrd: MyTextView? = null
        internal var txt_day_row_dashbrd: MyTextView? = null
        internal var llyt_chart: LinearLayout? = null
        internal var llyt_btmchart: LinearLayout? = null
    }
}
