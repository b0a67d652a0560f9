/*
 * Binds each offer map to a row showing a message, a formatted date and an image loaded by
 * Picasso. Every getView call inflates a fresh row, builds a ViewHolder and stores it as the row's
 * tag. Tapping a row opens WebViewForAUrl with three values from that row's map as extras. The map
 * keys are the same decrypt literals OfferActivity uses to fill the list.
 */
package com.torvenex.dashboard

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.renrafen.utils.WebViewForAUrl
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.StringDecryptor
import com.squareup.picasso.Picasso

import java.util.ArrayList
import java.util.HashMap

/**
 * toplist is the list OfferActivity filled; the adapter keeps the reference.
 */
class OfferAdapter(internal var context: Context, internal var toplist: ArrayList<HashMap<String, String>>) : BaseAdapter() {
    internal var mInflater: LayoutInflater
    val mAmberUtils = AmberUtils()
    val picasso: Picasso = Picasso.get()
    internal var settings: SharedPreferences

    init {
        settings = this.context.getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
        mInflater = LayoutInflater.from(this.context)
    }

    override fun getCount(): Int {
        return toplist.size
    }

    override fun getItem(position: Int): Any {
        return toplist[position]
    }

    /**
     * The id is the position itself.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView=convertView
        val holder: ViewHolder
        // A new row is inflated on each call, with no parent passed.
        convertView = mInflater.inflate(R.layout.row_for_offer, null)
        holder = ViewHolder()
        holder.tv_offer_msg = convertView!!.findViewById<View>(R.id.tv_offer_msg) as TextView
        holder.tv_offer_date_created = convertView.findViewById<View>(R.id.tv_offer_date_created) as TextView
        holder.img_offer = convertView.findViewById<View>(R.id.img_offer) as ImageView
        val value = toplist[position]
        // An empty string skips the image load for this row.
        if (value[StringDecryptor.decrypt("urv|")]?.length != 0) {
            picasso.load(toplist[position][StringDecryptor.decrypt("urv|")]).into(holder.img_offer)
        }
        convertView.setTag(holder)
        holder.tv_offer_msg!!.text = toplist[position][StringDecryptor.decrypt("uszu")]
        // The date key must be present, because !! throws on a missing value.
        holder.tv_offer_date_created!!.text = mAmberUtils.convertion_date_MMM1(toplist[position][StringDecryptor.decrypt("}{wuy")]!!)
        // The listener captures position, so it always reads the map this row was bound to.
        convertView.setOnClickListener {
            val mp = Intent(context, WebViewForAUrl::class.java)
            // This value goes under an extra name that differs from its map key, while the next
            // two extras use their map keys as names.
            mp.putExtra(StringDecryptor.decrypt("uszz"), toplist[position][StringDecryptor.decrypt("}{qu}")])
            mp.putExtra(
                    StringDecryptor.decrypt("}{qu\u007f"),
                    toplist[position][StringDecryptor.decrypt("}{qu\u007f")]
            )
            mp.putExtra(StringDecryptor.decrypt("}{qu~"), toplist[position][StringDecryptor.decrypt("}{qu~")])
            context.startActivity(mp)
        }
        return convertView
    }

    /**
     * Holds the three row views found in getView.
     */
    inner class ViewHolder {
        internal var tv_offer_msg: TextView? = null
        internal var tv_offer_date_created: TextView? = null
        internal var img_offer: ImageView? = null
    }
}
