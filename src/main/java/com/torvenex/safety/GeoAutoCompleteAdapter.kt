/*
 * Gives DelayAutoCompleteTextView its dropdown rows. When the field asks for suggestions, the
 * Filter's performFiltering runs findLocations on a worker thread, and publishResults then swaps
 * in the found list on the main thread. getView shows each result's address, and
 * convertResultToString supplies the text that goes into the field when a row is picked.
 */
package com.torvenex.safety

import android.content.Context
import android.location.Geocoder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

/**
 * Suggestions for DelayAutoCompleteTextView: the addresses the Geocoder finds for the typed text,
 * each held as a GeoSearchResult (the geofence screens read its address, lat and longi).
 */
class GeoAutoCompleteAdapter(private val mContext: Context) : BaseAdapter(), Filterable {

    /**
     * Starts empty, so getCount is 0 until a non-empty result is published.
     */
    private var resultList: List<GeoSearchResult> = ArrayList()

    override fun getCount(): Int = resultList.size

    override fun getItem(index: Int): GeoSearchResult = resultList[index]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is reused when one is given. The cast needs the root of
        // simple_dropdown_item_1line to be a TextView.
        val view = convertView ?: LayoutInflater.from(mContext).inflate(android.R.layout.simple_dropdown_item_1line, parent, false)
        (view as TextView).text = getItem(position).address
        return view
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filterResults = FilterResults()
            // A null constraint leaves count at 0, so publishResults takes the invalidate branch.
            if (constraint != null) {
                val found = findLocations(constraint.toString())
                filterResults.values = found
                filterResults.count = found.size
            }
            return filterResults
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // On zero results resultList keeps its earlier entries, and the dropdown is only told
            // its data is invalid.
            if (results != null && results.count > 0) {
                resultList = results.values as List<GeoSearchResult>
                notifyDataSetChanged()
            } else {
                notifyDataSetInvalidated()
            }
        }

        // A value that is not a GeoSearchResult gives an empty string.
        override fun convertResultToString(resultValue: Any?): CharSequence =
            (resultValue as? GeoSearchResult)?.address ?: ""
    }

    private fun findLocations(query: String): List<GeoSearchResult> {
        val results = ArrayList<GeoSearchResult>()
        try {
            @Suppress("DEPRECATION")
            val addresses = Geocoder(mContext).getFromLocationName(query, MAX_RESULTS)
            // At most MAX_RESULTS (10) addresses come back. A null list, or any exception below,
            // gives an empty list.
            if (addresses != null) for (address in addresses) results.add(GeoSearchResult(address))
        } catch (e: Exception) {
            // No geocoder or no network: no suggestions.
        }
        return results
    }

    companion object {
        private const val MAX_RESULTS = 10
    }
}
