/*
 * Shows an array of strings as list rows, with an image on each row that is visible only on the
 * row whose position equals the selected index. getView reuses recycled rows through a Holder kept
 * in each row's tag and sets both the text and the image visibility on every call.
 * setSelectedIndex only stores the index, so the mark moves when rows are next bound. The inflater
 * used by getView is fetched in init and kept in the companion object.
 */
package com.torvenex.dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.torvenex.R
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class HoursAdapter(activity: SelectTimeActivity, internal var result: Array<String>) : BaseAdapter() {
    /**
     * -1 matches no position, so no row shows its image until setSelectedIndex is called.
     */
    private var selectedIndex = -1
    internal var context: Context = activity

    override fun getItem(position: Int): String {
        return result[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return result.size
    }

    /**
     * Both visibility branches must run on every call, because a recycled row may still show the
     * image from the position it last held.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: Holder
        val myView: View
        if (convertView == null) {
            holder = Holder()
            // Uses the inflater held in the companion object, which init has set.
            myView = inflater!!.inflate(R.layout.row_hours_layout, null)!!
            holder.tv = myView.findViewById<View>(R.id.tv_one_hour) as TextView
            holder.img = myView.findViewById<View>(R.id.img_one) as ImageView
            myView.tag = holder
        } else {
            myView = convertView
            holder = convertView.tag as Holder
        }
        holder.tv!!.text = result[position]
        if (selectedIndex == position) {
            holder.img!!.visibility = ImageView.VISIBLE
        } else {
            holder.img!!.visibility = ImageView.INVISIBLE
        }
        return myView
    }

    /**
     * Only stores the index; rows already on screen change only when getView runs for them again.
     */
    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }

    inner class Holder {
        internal var tv: TextView? = null
        internal var img: ImageView? = null
    }

    companion object {
        private var inflater: LayoutInflater? = null
    }

    /**
     * Runs after the property initializers above, so context is already set. The inflater is
     * stored in the companion object, so every adapter shares it and each new adapter replaces it.
     */
    init {
        inflater = context.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urs{")) as LayoutInflater
    }
}
