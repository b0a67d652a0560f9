/*
 * Shows a list of string maps as rows with a title, a selection icon and a divider, and narrows
 * that list by title prefix. The constructor list is kept as filterList, the full source for
 * filtering, while toplist holds the rows currently shown. getFilter builds matches from
 * filterList, then publishResults swaps them into toplist and refreshes. getView, getItem and
 * getCount all read toplist.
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

class Vehicleadapter(context: Context, toplist: ArrayList<HashMap<String, String>>):
        BaseAdapter(), Filterable {
    var context=context
    var toplist=toplist
    var filterList = ArrayList<HashMap<String,String>>()
    var mInflater:LayoutInflater
    inner class ViewHolder{
        internal var txt_brand_title: TextView? = null
        internal var img_brand_select: ImageView?=null
        internal var vw_brand_row:View?=null
    }
    init {
        // Both fields start out pointing to the same list. Filtering later replaces only toplist,
        // so filterList keeps every row.
        this.filterList =toplist
        this.mInflater = LayoutInflater.from(this.context)
    }
    override fun getView(position: Int, convert: View?, parent: ViewGroup): View {
        var convert=convert
        var holder: ViewHolder? = null
        // A null convert means no row is being reused, so a new one is inflated. Its views are
        // looked up once and stored in the tag. A reused row reads its holder back from that tag.
        if(convert==null) {
            convert = mInflater.inflate(R.layout.row_for_carbrand, null)
            holder = ViewHolder()
            holder!!.txt_brand_title = convert!!.findViewById(R.id.txt_brand_title) as TextView
            holder!!.img_brand_select = convert.findViewById(R.id.img_brand_select) as ImageView
            holder!!.vw_brand_row = convert.findViewById(R.id.vw_brand_row) as View
            convert.setTag(holder)
        }else{
            holder = convert.getTag() as ViewHolder
        }
        var params:LinearLayout.LayoutParams?=null
        // The divider is 2 pixels high with 10-pixel side margins. It is set again on every call,
        // including for reused rows.
        params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2);
        params.setMargins(10, 0, 10, 0)
        holder!!.vw_brand_row!!.setLayoutParams(params)
        holder!!.vw_brand_row!!.setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xu||")))
        // The `!!` throws if a row has no value for this key. INVISIBLE hides the icon but keeps
        // its space, so titles stay lined up.
        if(toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz")]!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"),true))
        {
            holder!!.img_brand_select!!.visibility=View.VISIBLE
        }else
        {
            holder!!.img_brand_select!!.visibility=View.INVISIBLE
        }
        holder!!.txt_brand_title!!.setText(toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urr}")])
        return convert!!
    }

    override fun getItem(position: Int): HashMap<String, String> {
        return toplist[position]!!
    }

    override fun getItemId(position: Int): Long {
        // The id is only the position, so after a filter the same id can point to a different row.
        return position.toLong()
    }
    override fun getCount(): Int {
        return toplist.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                // After this swap, getCount and getView use the filtered rows.
                toplist=results.values as ArrayList<HashMap<String, String>>
                notifyDataSetChanged()
            }

            override fun performFiltering(constraint: CharSequence?): FilterResults {
                var result = FilterResults()
                // With an empty or null constraint the full filterList comes back, which undoes
                // any earlier filter.
                if (constraint == null || constraint.length == 0) {
                    // no constraint: pass the whole list back
                    result.values = filterList
                    result.count = filterList.size
                } else {
                    var filterResultsData = ArrayList<HashMap<String, String>>()
                    for (data in filterList) {
                        // This is a case-insensitive prefix match on the title key. For example,
                        // "to" matches "Toyota" but not "Auto". A row missing that key throws
                        // here.
                        if (data.get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urr}"))!!.toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                            filterResultsData.add(data)
                        }
                    }
                    result.values = filterResultsData
                    result.count = filterResultsData.size
                }
                return result
            }
        }
    }

}
