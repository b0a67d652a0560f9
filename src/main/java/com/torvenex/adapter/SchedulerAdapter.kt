/*
 * Shows a list of string maps as scheduler rows, one row per map in toplist order. getView
 * inflates a row layout, chosen by API level, only when no recycled view is passed in. It keeps
 * the row's child views in a ViewHolder stored as the view's tag, then fills three text views from
 * the map.
 */
package com.torvenex.adapter

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.torvenex.R
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class SchedulerAdapter(context: Context, toplist: ArrayList<HashMap<String,String>>) : BaseAdapter() {

    internal var context: Context
    internal var toplist: ArrayList<HashMap<String,String>>
    internal var mInflater: LayoutInflater

    override fun getCount(): Int {
        return toplist.size
    }

    override fun getItem(position: Int): Any {
        return toplist[position]
    }

    /**
     * The id is just the position, so an item's id changes when rows before it are removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        var _convertView = convertView

        // This is true on API 19 and below. For example, API 19 inflates row_for_scheduler_k while
        // API 21 inflates row_for_scheduler. Both layouts must contain the four ids looked up
        // below.
        val isKitKat = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT

        val holder: ViewHolder


        if (_convertView == null) {

            if (isKitKat)
                _convertView = mInflater.inflate(R.layout.row_for_scheduler_k, null)
            else
                _convertView = mInflater.inflate(R.layout.row_for_scheduler, null)


            holder = ViewHolder()

            holder.txt_safety_geolocation = _convertView!!.findViewById(R.id.txt_safety_geolocation) as TextView
            holder.txt_safety_geodistance = _convertView.findViewById(R.id.txt_safety_geodistance) as TextView

            holder.tv_fencename = _convertView.findViewById(R.id.tv_fencename) as TextView

            holder.img_geo_on = _convertView.findViewById(R.id.img_geo_on) as ImageView

            // The tag lets a recycled view skip the findViewById lookups. The else branch assumes
            // every view it receives was inflated here.
            _convertView.tag = holder

        } else
            holder = _convertView.tag as ViewHolder

        val msg = toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszu")]

        // If a map lacks one of these keys, the lookup gives null for that text.
        holder.txt_safety_geodistance!!.text = toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyt\u007f")]
        holder.txt_safety_geolocation!!.text = toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq|r")]
        holder.tv_fencename!!.text = toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq}{")]


        return _convertView
    }


    inner class ViewHolder {
        internal var img_geo_on: ImageView? = null
        internal var txt_safety_geolocation: TextView? = null
        internal var txt_safety_geodistance: TextView? = null
        internal var tv_fencename: TextView? = null
    }

    /**
     * The inflater is made once from the constructor's context and reused for every new row.
     */
    init {
        this.context = context
        this.toplist = toplist
        mInflater = LayoutInflater.from(context)
    }
}
