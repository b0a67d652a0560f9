/*
 * Backs a list view with rows built from a list of string maps, each row showing a title and a
 * selection mark, and narrows the rows by a case-insensitive title prefix. The constructor keeps
 * the given list in two fields: toplist is what the adapter counts and draws, and filterList is
 * the full set that each filter pass searches. The filter builds a match list from filterList,
 * swaps it into toplist and calls notifyDataSetChanged, so later getView calls read the narrowed
 * list.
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

/**
 * toplist is reassigned by each published filter result, and getCount, getItem and getView all
 * read it, so they follow the latest filter.
 */
class Modeladapter(context: Context, internal var toplist: ArrayList<HashMap<String, String>>) : BaseAdapter(), Filterable {

    internal var context: Context
    /**
     * Holds the unfiltered rows, and performFiltering reads only this list, so a shorter or empty
     * constraint can bring back rows that an earlier filter dropped.
     */
    internal var filterList = ArrayList<HashMap<String,String>>()
    internal var mInflater: LayoutInflater

    init {
        this.context = context
        // Both fields now refer to one list object, not a copy, so changes to the passed list show
        // in both until a filter result replaces toplist.
        filterList = toplist
        this.mInflater = LayoutInflater.from(this.context)
    }

    override fun getCount(): Int {
        return toplist.size
    }

    override fun getItem(position: Int): HashMap<String, String> {
        return toplist[position]
    }

    override fun getItemId(position: Int): Long {
        // Ids are plain positions, so a row's id changes whenever filtering moves it.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val holder: ViewHolder

        var convert = convertView

        // A null convertView means there is no recycled row, so one is inflated and its child
        // views are looked up once and cached in the tag; recycled rows reuse that holder.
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

        // Size and color are reapplied on every call, recycled rows included: a 2 px high divider
        // spanning the width with 10 px side margins.
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2)

        params.setMargins(10, 0, 10, 0)

        holder.vw_brand_row!!.layoutParams = params

        holder.vw_brand_row!!.setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xu||")))

        val isSelected = toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz")]

        // The !! throws if the row lacks this key; a case-insensitive match shows the mark, and
        // anything else uses INVISIBLE, which keeps the mark's space so titles stay aligned.
        if (isSelected!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase = true)) {

            holder.img_brand_select!!.visibility = View.VISIBLE

        } else {

            holder.img_brand_select!!.visibility = View.INVISIBLE

        }

        holder.img_brand_logo!!.visibility = View.GONE

        holder.txt_brand_title!!.text = toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv~")]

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

                // A null or empty constraint hands back filterList itself, restoring every row.
                if (constraint == null || constraint.isEmpty()) {
                    results.values = filterList
                    results.count = filterList.size
                }else {

                    val filteredPlayers = ArrayList<HashMap<String, String>>()

                    for (data in filterList) {

                        // Case-insensitive prefix test: with constraint "Ab", titles "abc" and
                        // "ABX" pass and "xab" fails; a row with no title throws at the !!.
                        if (data[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv~")]!!.toLowerCase().startsWith(constraint.toString().toLowerCase())) {

                            filteredPlayers.add(data)

                        }
                    }

                    results.values = filteredPlayers
                    results.count = filteredPlayers.size
                }
                return results
            }

            override fun publishResults(constraint: CharSequence, results: FilterResults) {

                // Runs on the main thread after performFiltering; replacing toplist and then
                // notifying redraws the list with only the matching rows.
                toplist = results.values as ArrayList<HashMap<String, String>>
                notifyDataSetChanged()
            }
        }
    }
}
