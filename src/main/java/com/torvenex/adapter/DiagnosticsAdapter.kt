/*
 * Supplies diagnostic rows to a list view from a list of string maps, one map per row. getCount,
 * getItem and getItemId all index into toplist, and each item's id is just its position. getView
 * inflates row_for_diagnostics only when no recycled view is offered, and keeps its child views in
 * a ViewHolder stored as the view's tag. It then fills the title and secondary text, chooses a
 * background image from one map value, and loads an icon URL through the shared Picasso instance.
 * Every map key is decoded at the moment of use by
 * q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7.
 */
package com.torvenex.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.torvenex.R
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.squareup.picasso.Picasso
import java.util.ArrayList
import java.util.HashMap

class DiagnosticsAdapter(key: Context, toplist1: ArrayList<HashMap<String, String>>) : BaseAdapter() {
    internal var context: Context = key
    internal var toplist: ArrayList<HashMap<String, String>> = toplist1
    /**
     * A single Picasso instance serves all rows, so each load is tied to its target ImageView and
     * can be replaced or cancelled when the row is recycled.
     */
    val picasso = Picasso.get()
    internal var mInflater: LayoutInflater = LayoutInflater.from(this.context)


    override fun getCount(): Int {
        return toplist.size
    }

    override fun getItem(position: Int): Any {
        return toplist[position]

    }


    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {

        val holder: ViewHolder
        var convertView = convertView
        // A recycled row already carries its ViewHolder in the tag, so findViewById runs only once
        // for each inflated row.
        if (convertView == null) {


            convertView = mInflater.inflate(R.layout.row_for_diagnostics, null)
            holder = ViewHolder()
            holder.txt_alerts_title = convertView!!.findViewById(R.id.txt_alerts_title) as TextView
            holder.imgarrow_engine_safety = convertView.findViewById(R.id.imgarrow_engine_safety) as ImageView
            holder.additionalInfo = convertView.findViewById(R.id.txt_alerts_title_sec) as TextView
            holder.img_diag_ic = convertView.findViewById(R.id.imgicon_diagonatics) as ImageView
            convertView.tag = holder

        } else {

            holder = convertView.tag as ViewHolder
        }
        // If a map lacks a key, the lookup yields null, and setText shows null as empty text.
        val Head = toplist.get(position)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{ztr")]
        val DeviceValue = toplist.get(position)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq~\u007F")]
        val additionalInfo = toplist.get(position)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq~~")]


        holder.txt_alerts_title!!.setText(Head)
        holder.additionalInfo!!.setText(additionalInfo)


        // Any other value, including null, gets health_out.
        if (DeviceValue == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007Fw{")) {
            holder.imgarrow_engine_safety!!.setBackgroundResource(R.drawable.health_in)
        } else {
            holder.imgarrow_engine_safety!!.setBackgroundResource(R.drawable.health_out)
        }


        // The !! throws if the map has no icon key. A blank or whitespace-only value clears the
        // image, and cancelling first keeps an earlier load for this recycled view from filling it
        // later.
        if (toplist[position].get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv|"))!!.trim().length > 0) {

            picasso.load(toplist[position].get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv|"))).into(holder.img_diag_ic)
        } else {
            picasso.cancelRequest(holder.img_diag_ic!!)
            holder.img_diag_ic!!.setImageDrawable(null)
        }
        return convertView
    }


    inner class ViewHolder {
        internal var txt_alerts_title: TextView? = null
        internal var txt_alerts_time: TextView? = null
        internal var additionalInfo: TextView? = null
        internal var imgarrow_engine_safety: ImageView? = null
        internal var divider: View? = null
        internal var img_diag_ic: ImageView? = null
    }


}
