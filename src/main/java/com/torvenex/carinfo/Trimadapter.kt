/*
 * Feeds a list view of rows from a list of string maps, drawing a title and a selection mark per
 * row, and filters rows by a case-insensitive prefix of that title. filterList keeps the
 * constructor's full list, and toplist holds whatever the last published filter result was.
 * Filtering always starts from filterList, and publishing swaps the result into toplist and
 * notifies the view, which then calls getView against the new list.
 */
package com.torvenex.carinfo

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.torvenex.R
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class Trimadapter(context: Context, internal var toplist: ArrayList<HashMap<String, String>>) : BaseAdapter(), Filterable {

    internal var context: Context
    /**
     * This is the full row set that every filter pass scans, so rows hidden by one constraint can
     * come back under another.
     */
    internal var filterList = ArrayList<HashMap<String,String>>()
    internal var mInflater: LayoutInflater

    init {
        this.context = context
        // Here both fields refer to the same list object, with no copy made, until the first
        // published result replaces toplist.
        filterList = toplist
        this.mInflater = LayoutInflater.from(this.context)
    }

    override fun getCount(): Int {
        // Returns the size of the last published list, or of the constructor's list if no filter
        // has run.
        return toplist?.size ?: 0
    }

    override fun getItem(position: Int): HashMap<String, String> {
        return toplist[position]
    }

    override fun getItemId(position: Int): Long {
        // The position doubles as the id, so ids are not stable across filtering.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val holder: ViewHolder

        var convert = convertView

        // Only a missing convertView inflates a new row; its views are found once and stored in
        // the tag, and later reuse reads them back from it.
        if (convert == null) {

            convert = mInflater.inflate(R.layout.row_for_carbrand, null)

            holder = ViewHolder()

            holder.txt_brand_title = convert!!.findViewById<View>(R.id.txt_brand_title) as TextView

            holder.img_brand_logo = convert.findViewById<View>(R.id.img_brand_logo) as ImageView

            holder.img_brand_select = convert.findViewById<View>(R.id.img_brand_select) as ImageView

            holder.vw_brand_row = convert.findViewById<View>(R.id.vw_brand_row) as View

            convert.tag = holder

        } else {

            holder = convert.tag as ViewHolder

        }

        // Reapplied every call, even on recycled rows: the divider is 2 px tall, full width, inset
        // 10 px on each side.
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2)

        params.setMargins(10, 0, 10, 0)

        holder.vw_brand_row!!.layoutParams = params

        holder.vw_brand_row!!.setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xu||")))

        val isSelected = toplist!![position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz")]

        // A missing value throws at the !!; on a case-insensitive match the mark shows, otherwise
        // it is made INVISIBLE rather than GONE, so the row layout does not shift.
        if (isSelected!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase = true)) {

            holder.img_brand_select!!.visibility = View.VISIBLE

        } else {

            holder.img_brand_select!!.visibility = View.INVISIBLE

        }

        // The logo view is hidden on every row.
        holder.img_brand_logo!!.visibility = View.GONE

        // The title is read from the same key that the filter matches.
        holder.txt_brand_title!!.text = toplist!![position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzy")]


        return convert
    }

    inner class ViewHolder {

        internal var txt_brand_title: TextView? = null
        internal var img_brand_logo: ImageView? = null
        internal var img_brand_select: ImageView? = null
        internal var vw_brand_row: View? = null
    }

    override fun getFilter(): Filter {
        return object: Filter(){

            override fun performFiltering(constraint: CharSequence?): FilterResults {

                val results = FilterResults()

                // An empty or null constraint yields the unfiltered list itself.
                if (constraint == null || constraint.isEmpty()) {
                    results.values = filterList
                    results.count = filterList.size
                }else {

                    val filteredPlayers = ArrayList<HashMap<String, String>>()

                    for (data in filterList) {

                        // Rows whose title starts with the constraint, ignoring case, are kept:
                        // with "to", "Touring" matches and "Auto" does not; a row without a title
                        // throws.
                        if (data[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzy")]!!.toLowerCase().startsWith(constraint.toString().toLowerCase())) {

                            filteredPlayers.add(data)

                        }
                    }

                    results.values = filteredPlayers
                    results.count = filteredPlayers.size
                }

                return results
            }

            override fun publishResults(constraint: CharSequence, results: FilterResults) {

                // A result with null values leaves the current list and view untouched; otherwise
                // the match list becomes toplist and the view is told to refresh.
                if (results.values == null)
                else{
                    toplist = results.values as ArrayList<HashMap<String, String>>
                    notifyDataSetChanged()
                }
            }
        }
    }
}
