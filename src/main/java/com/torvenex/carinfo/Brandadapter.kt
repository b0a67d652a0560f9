/*
 * Binds a list of car brand records, each a map of string fields, to list rows and filters them by
 * title prefix. The adapter always renders from toplist, while filterList keeps the list passed in
 * at construction so each new filter starts from the full set. getFilter builds the matching
 * subset off the UI thread, and publishResults swaps it into toplist and triggers a redraw. When a
 * non-empty constraint is applied, the callback receives the number of matches.
 */
package com.torvenex.carinfo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView

import com.renrafen.utils.FilterResultnterf
import com.torvenex.R
import com.telnenor.security.StringDecryptor
import com.squareup.picasso.Picasso

class Brandadapter(internal var context: Context, internal var toplist: ArrayList<HashMap<String, String>>,var callback: FilterResultnterf) : BaseAdapter(),Filterable {

    internal var mInflater: LayoutInflater
    /**
     * Assigned the same list object as toplist in init, so it holds the full set of brands that
     * every filter pass searches.
     */
    internal var filterList = ArrayList<HashMap<String, String>>()
    /**
     * Receives the result of the most recent non-empty filter pass.
     */
    internal var after_filterList = ArrayList<HashMap<String, String>>()
    val picasso: Picasso
    init {

        picasso = Picasso.get()
        filterList = toplist
        this.mInflater = LayoutInflater.from(context)


    }

    override fun getCount(): Int {
        return toplist.size
    }

    override fun getItem(position: Int): HashMap<String, String> {
        return toplist[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Recycles rows through the ViewHolder kept in each row's tag, so findViewById runs only when
     * a row is first inflated.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        var convertView = convertView
        val holder: ViewHolder
        if (convertView == null) {

            convertView = mInflater.inflate(R.layout.row_for_carbrand, null)
            holder = ViewHolder()

            holder.txt_brand_title = convertView!!.findViewById<View>(R.id.txt_brand_title) as TextView
            holder.img_brand_logo = convertView.findViewById<View>(R.id.img_brand_logo) as ImageView
            holder.img_brand_select=convertView.findViewById<View>(R.id.img_brand_select) as ImageView
            convertView.tag = holder


        } else {
            holder = convertView.tag as ViewHolder
        }



        holder.img_brand_select!!.visibility=View.INVISIBLE
        val i = toplist[position]
        // Only load the logo when its URL is not blank
        if (i[StringDecryptor.decrypt("urwy")]!!.trim { it <= ' ' }.length > 0) {


            picasso.load(toplist[position][StringDecryptor.decrypt("urwy")]).into(holder.img_brand_logo)

        }

        holder.txt_brand_title!!.text = toplist[position][StringDecryptor.decrypt("urwx")]

        // Shows the selection mark only when this field equals the decrypted value, ignoring case;
        // every map must contain this key, because the !! throws when it is missing.
        if (toplist[position][StringDecryptor.decrypt("urqz")]!!.equals(StringDecryptor.decrypt("u\u007fw{"), ignoreCase = true)) {
            holder.img_brand_select!!.visibility=View.VISIBLE
        }
        else{
            holder.img_brand_select!!.visibility=View.INVISIBLE
        }
        return convertView
    }

    override fun getFilter(): Filter {

        val filter = object : Filter() {

            // Runs on a background thread per the Filter contract and matches titles by
            // case-insensitive prefix, so "to" keeps "Toyota" but drops "Auto"; a null or empty
            // constraint returns the full filterList.
            override fun performFiltering(constraint: CharSequence?): Filter.FilterResults {

                val results = Filter.FilterResults()

                if (constraint != null && constraint.length != 0) {
                    val filteredBrands = ArrayList<HashMap<String, String>>()
                    for (g in filterList) {
                        if (g[StringDecryptor.decrypt("urwx")]!!.toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                            filteredBrands.add(g)
                        }
                    }
                    after_filterList = filteredBrands
                    results.values = filteredBrands
                    results.count = filteredBrands.size
                    // Called on the filtering thread and only for a non-empty constraint, so the
                    // callback does not hear about a reset to the full list.
                    callback.getRest(results.count)

                } else {
                    results.values = filterList
                    results.count = filterList.size
                }
                return results
            }


            // Runs on the UI thread after filtering and replaces toplist, so getCount and getView
            // read the new list once notifyDataSetChanged fires.
            override fun publishResults(constraint: CharSequence?, results: Filter.FilterResults) {
                if (toplist == null)
                    toplist = filterList

                if (results.values != null) {
                    toplist = results.values as ArrayList<HashMap<String, String>>
                    notifyDataSetChanged()

                }
            }
        }
        return filter
    }
    fun getF(){
    }

    /**
     * Holds the row's title, logo and selection views so a recycled row skips the view lookups.
     */
    inner class ViewHolder {
        internal var txt_brand_title: TextView? = null
        internal var img_brand_logo: ImageView? = null
        internal var img_brand_select: ImageView? = null
    }


}
