/*
 * Binds a list of string maps to alert rows. Each row shows an image loaded by Picasso from one
 * entry, a date passed through AmberUtils, and a text whose listed topics are wrapped in markup
 * and rendered as HTML. Rows are recycled through a ViewHolder stored as the view tag, so each
 * getView call must reset every view it touches. The adapter keeps a reference to the list it is
 * given and reads from it on every call.
 */
package com.torvenex.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.squareup.picasso.Picasso

import org.json.JSONArray
import org.json.JSONException

class Alertsadapter(
    context: Context,
    toplist: ArrayList<HashMap<String, String>>
) : BaseAdapter() {
    internal var toplist: ArrayList<HashMap<String, String>>
    internal var mInflater: LayoutInflater
    internal var context: Context
    val picasso = Picasso.get()
    val mAmberUtils = AmberUtils()


    init {
        this.context = context
        this.toplist = toplist
        this.mInflater = LayoutInflater.from(context)
    }

    override fun getCount(): Int {
        return toplist.size
    }

    override fun getItem(position: Int): Any {
        return toplist.get(position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Reuses convertView when one is passed in; otherwise it inflates a row and caches its child
     * views in a new holder, then fills every view for this position.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val holder: Alertsadapter.ViewHolder
        if (convertView == null) {
            convertView = this.mInflater.inflate(R.layout.row_for_alerts, null)
            holder = ViewHolder()
            holder.txt_alerts_title = convertView!!.findViewById<View>(R.id.txt_alerts_title) as TextView
            holder.txt_alerts_time = convertView.findViewById<View>(R.id.txt_alerts_time) as TextView
            holder.img_alerts_logo = convertView.findViewById<View>(R.id.img_alerts_logo) as ImageView
            holder.divider = convertView.findViewById<View>(R.id.vw_divider_safety)
            convertView.setTag(holder)
        } else {
            holder = convertView.tag as Alertsadapter.ViewHolder
        }

        // A missing entry for this key throws through !!. A blank or whitespace-only value takes
        // the else branch instead.
        if (toplist.get(position).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv|"))!!.trim().length > 0) {
            picasso.load(toplist.get(position).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv|"))).into(holder.img_alerts_logo)

        } else {
            // A recycled row may still have a pending load from its previous position, which could
            // otherwise land in this row after the image is cleared.
            picasso.cancelRequest(holder.img_alerts_logo!!)
            holder.img_alerts_logo!!.setImageDrawable(null)
        }

        var newstext = toplist.get(position).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszu"))

        try {
            // The entry is parsed as a JSON array of objects, and each object yields one topic
            // string to look for in the text.
            val jotp = JSONArray(toplist.get(position).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypz~")))
            for (ii in 0 until jotp.length()) {
                val topic = mAmberUtils.hasStringForKey(jotp.getJSONObject(ii), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~}t")).trim()
                // Wrap each topic found in the text with the markup tags
                if (newstext!!.contains(topic)) {
                    // String.replace wraps every occurrence, so for example "rain then rain" with
                    // topic "rain" gets both words wrapped.
                    newstext = newstext.replace("$topic", q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypz|") + topic + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs{z"))
                }
            }
        } catch (e: JSONException) {
        }

        holder.txt_alerts_time!!.text = mAmberUtils.convertion_date_MMM(toplist.get(position).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wuy"))!!)
        // Html.fromHtml parses the text, so the inserted markup is rendered instead of being shown
        // as literal characters.
        holder.txt_alerts_title!!.text = Html.fromHtml(newstext)


        // With 5 items, only position 4 hides its divider. Every other row must set VISIBLE
        // explicitly, because a recycled view may have been hidden before.
        if (position == count - 1) {
            holder.divider!!.visibility = View.GONE
        } else {
            holder.divider!!.visibility = View.VISIBLE
        }
        return convertView
    }

    /**
     * Caches the child views found once at inflation, so later binds skip findViewById.
     */
    inner class ViewHolder {
        internal var img_alerts_logo: ImageView? = null
        internal var txt_alerts_time: TextView? = null
        internal var txt_alerts_title: TextView? = null
        internal var divider: View? = null
    }


}
