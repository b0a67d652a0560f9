/*
 * Supplies engine alert rows to a list view from a list of string maps, using the same
 * ViewHolder-in-tag recycling as the diagnostics adapter but with row_for_engine. Each bind does
 * several things in turn: it loads or clears the logo through Picasso, formats the row's date with
 * AmberUtils.convertion_date_MMM, and sets the code text. It also colours that text from a map
 * value, shows or hides an info icon, and wires the icon to open EngineDetailActivity. All map
 * keys and the extra's key are decoded at call time through
 * q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7.
 */
package com.torvenex.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.torvenex.R
import com.torvenex.safety.EngineDetailActivity
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.squareup.picasso.Picasso
import java.util.ArrayList
import java.util.HashMap

class Engineadapter(key: Context, toplist1: ArrayList<HashMap<String, String>>) : BaseAdapter() {
    internal var context: Context = key
    internal var toplist: ArrayList<HashMap<String, String>> = toplist1
    internal var color_code: String? = null
    val picasso = Picasso.get()
    /**
     * One AmberUtils instance does the date formatting for every row.
     */
    val mAmberUtils = AmberUtils()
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
        if (convertView == null) {


            convertView = mInflater.inflate(R.layout.row_for_engine, null)
            holder = ViewHolder()
            holder.txt_alerts_title = convertView!!.findViewById(R.id.txt_alerts_title) as TextView
            holder.txt_alerts_time = convertView.findViewById(R.id.txt_alerts_time) as TextView
            holder.tv_dtc_code = convertView.findViewById(R.id.tv_dtc_code) as TextView
            holder.img_alerts_logo = convertView.findViewById(R.id.img_alerts_logo) as ImageView
            holder.img_inform = convertView.findViewById(R.id.img_inform) as ImageView
            convertView.tag = holder

        } else {

            holder = convertView.tag as ViewHolder
        }

        // The !! throws if the logo key is absent. A blank value cancels any pending load on this
        // recycled view and clears it, so the image of a previous row does not show.
        if (toplist[position].get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv|"))!!.trim().length > 0) {

            picasso.load(toplist[position].get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv|"))).into(holder.img_alerts_logo)
        } else {
            picasso.cancelRequest(holder.img_alerts_logo!!)
            holder.img_alerts_logo!!.setImageDrawable(null)
        }
        // The !! makes a row without the date key throw a NullPointerException before anything is
        // formatted.
        holder.txt_alerts_time!!.text = mAmberUtils.convertion_date_MMM(toplist[position].get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wuy"))!!)
        holder.txt_alerts_title!!.text = toplist[position].get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{ztr"))
        holder.tv_dtc_code!!.text = toplist[position].get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypzr"))
        // The colour string is a decoded prefix joined to the row's value. Color.parseColor throws
        // IllegalArgumentException if the result is not a colour format it accepts, and the !!
        // throws if the value is missing.
        holder.tv_dtc_code!!.setTextColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xq")+toplist[position].get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yp{{"))!!))


        // INVISIBLE rather than GONE keeps the icon's space, so row layouts stay the same whether
        // or not the icon shows.
        if (toplist[position].get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yp{z")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007Fw{")) {
            holder.img_inform!!.visibility = View.VISIBLE
        } else {
            holder.img_inform!!.visibility = View.INVISIBLE
        }

        // The listener is reset on every bind, so a recycled view opens the detail for its current
        // position.
        holder.img_inform!!.setOnClickListener {
            val intent = Intent(context, EngineDetailActivity::class.java)
            // The extra uses the same decoded string for its name and for the map key whose value
            // it carries.
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypzr"),toplist[position].get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypzr")))
            // This flag lets startActivity work when context is not an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
        return convertView
    }


    /**
     * All five fields are assigned once, when the row is inflated, and reused on every later bind
     * of that view.
     */
    inner class ViewHolder {
        internal var txt_alerts_title: TextView? = null
        internal var txt_alerts_time: TextView? = null
        internal var img_inform: ImageView? = null
        internal var tv_dtc_code: TextView? = null
        internal var img_alerts_logo: ImageView? = null

    }


}
