/*
 * Supplies an AdapterView with one image per Uri in mArrayUri. getCount and getItem read that list
 * directly, and getView inflates gv_item and loads the Uri at the requested position into its
 * ivGallery image. mArrayUri is an internal var, so code in the same module can replace or change
 * it and should then call notifyDataSetChanged so the view asks again.
 */
package com.torvenex.dashboard

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView

import com.torvenex.R
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class GalleryAdapter(private val ctx: Context, internal var mArrayUri: ArrayList<Uri>) : BaseAdapter() {

    private var ivGallery: ImageView? = null
    private var inflater: LayoutInflater? = null
    private var pos: Int = 0

    override fun getCount(): Int {

        return mArrayUri.size
    }

    override fun getItem(position: Int): Any {

        return mArrayUri[position]
    }

    override fun getItemId(position: Int): Long {

        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        // pos and ivGallery hold only the values from the most recent getView call and are
        // overwritten on each call.
        pos = position
        inflater = ctx.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) as LayoutInflater
        var convertView = convertView

        convertView = inflater!!.inflate(R.layout.gv_item, parent, false)
        ivGallery = convertView.findViewById(R.id.ivGallery)
        ivGallery!!.setImageURI(mArrayUri[position])


        return convertView
    }
}
