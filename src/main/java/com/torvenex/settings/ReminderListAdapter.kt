/*
 * Turns a list of string maps into reminder rows for a list view, each showing a logo, a title, an
 * optional date line and an optional distance line. For each row, getView first sets the context
 * theme from the THEME_POSITION preference. It then inflates a new row or reuses a recycled one
 * through ViewHolder, and fills each view from the map at that position. Map keys and fixed texts
 * are all obtained through ic901dmpd6mavaekekqhjnmqm7. The preferences are read again on every
 * call, while ServerCurrentTime stays fixed from construction and is the reference time for
 * countdown rows.
 */
package com.torvenex.settings

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.renrafen.utils.TripsUtils
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.squareup.picasso.Picasso

import java.util.ArrayList
import java.util.HashMap

/**
 * The list is stored as passed, so getCount and getView read whatever it holds at the moment the
 * list view asks.
 */
class ReminderListAdapter(context: Context, toplist: ArrayList<HashMap<String, String>>, settings: SharedPreferences, ServerCurrentTime: String) : BaseAdapter() {

    internal var toplist: ArrayList<HashMap<String, String>>
    /**
     * One Picasso instance from Picasso.get() serves every row, both to load logos and to cancel
     * loads on recycled image views.
     */
    val picasso = Picasso.get()

    internal var settings: SharedPreferences
    internal var mInflater: LayoutInflater
    internal var context: Context

    internal var ServerCurrentTime: String

    init {
        this.context = context
        this.toplist = toplist
        this.settings = settings
        this.ServerCurrentTime = ServerCurrentTime

        mInflater = LayoutInflater.from(context)
    }

    override fun getCount(): Int {
        return toplist.size
    }

    override fun getItem(position: Int): Any {
        return toplist[position]
    }

    /**
     * Ids are plain positions, so an id does not follow its item if the list is reordered.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * These helpers provide the preference keys THEME_POSITION and SP_CAR_ODAMETER, plus the date,
     * unit and time-comparison texts used in getView.
     */
    val mAmberUtils = AmberUtils()
    val mTripsUtils = TripsUtils()

    /**
     * Kept in the row's tag so a recycled row can reach its views without another findViewById
     * lookup.
     */
    inner class ViewHolder {
        internal var txt_alerts_title: TextView? = null
        internal var txt_alerts_time: TextView? = null
        internal var txt_alerts_timeleft: TextView? = null
        internal var txt_alerts_message: TextView? = null
        internal var txt_alerts_messageleft: TextView? = null

        internal var img_alerts_logo: ImageView? = null
        internal var divider: View? = null
    }

    @SuppressLint("InflateParams")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val holder: ViewHolder
        // Apply the theme stored in the settings
        val defaultTheme = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        // The first of five stored values that matches selects its style, and any other value
        // selects Default_Theme. If the preference is missing, defaultTheme is compared instead.
        // The theme is set before inflation below, so a newly inflated row resolves its attributes
        // against it.
        if (settings.getString(mAmberUtils.THEME_POSITION, defaultTheme)!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|"))
            context.setTheme(R.style.Block_Theme)
        else if (settings.getString(mAmberUtils.THEME_POSITION, defaultTheme)!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f"))
            context.setTheme(R.style.Green_Theme)
        else if (settings.getString(mAmberUtils.THEME_POSITION, defaultTheme)!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{"))
            context.setTheme(R.style.Pink_Theme)
        else if (settings.getString(mAmberUtils.THEME_POSITION, defaultTheme)!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz"))
            context.setTheme(R.style.Orange_Theme)
        else if (settings.getString(mAmberUtils.THEME_POSITION, defaultTheme)!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u"))
            context.setTheme(R.style.Blue_Theme)
        else
            context.setTheme(R.style.Default_Theme)


        // A null convertView means no row is available for reuse, so one is inflated and its views
        // are looked up once. Otherwise the holder saved in the tag is reused.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.row_for_remlist, null)

            holder = ViewHolder()

            holder.txt_alerts_title = convertView!!.findViewById<View>(R.id.txt_alerts_title) as TextView

            holder.txt_alerts_time = convertView.findViewById<View>(R.id.txt_alerts_time) as TextView
            holder.txt_alerts_timeleft = convertView.findViewById<View>(R.id.txt_alerts_timeleft) as TextView

            holder.txt_alerts_message = convertView.findViewById<View>(R.id.txt_alerts_message) as TextView
            holder.txt_alerts_messageleft = convertView.findViewById<View>(R.id.txt_alerts_messageleft) as TextView

            holder.img_alerts_logo = convertView.findViewById<View>(R.id.img_alerts_logo) as ImageView
            holder.divider = convertView.findViewById(R.id.vw_divider_safety)

            convertView.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }

        // Every map must contain this key because of the !!. A blank or whitespace-only value
        // cancels any pending load into the recycled image view and clears it, so the row does not
        // keep an earlier item's logo.
        val logoKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv|")
        if (toplist[position][logoKey]!!.trim { it <= ' ' }.length > 0) {
            picasso.load(toplist[position][logoKey]).into(holder.img_alerts_logo)
        } else {
            picasso.cancelRequest(holder.img_alerts_logo!!)
            holder.img_alerts_logo!!.setImageDrawable(null)
        }

        // Use the title when present, otherwise the fallback entry
        val titleKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yt|{")
        // The title key must also be present. An empty title switches to the other entry, which is
        // not checked for null.
        val strShowOnly: String?
        if (toplist[position][titleKey]!!.length > 0)
            strShowOnly = toplist[position][titleKey]
        else
            strShowOnly = toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszu")]

        val dateKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yt|z")
        val defaultLeftText = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yt|y")
        val countdownType = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw\u007f|")
        val typeKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yt|x")

        // Both branches format the date the same way. Only countdown rows compute the time-left
        // text, by comparing ServerCurrentTime with the row's date; other rows show
        // defaultLeftText. Both visibilities are reset each time because the row may be recycled
        // from an item without a date.
        if (toplist[position][dateKey] != null && toplist[position][dateKey]!!.length > 0) {
            val timePrefix = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yt|~")
            if (toplist[position][typeKey] == countdownType) {
                holder.txt_alerts_time!!.text = Html.fromHtml(timePrefix + mAmberUtils.convertion_pagerdate(toplist[position][dateKey]!!))
                holder.txt_alerts_timeleft!!.text = Html.fromHtml(mTripsUtils.comparetime(ServerCurrentTime, toplist[position][dateKey]))
            } else {
                holder.txt_alerts_time!!.text = Html.fromHtml(timePrefix + mAmberUtils.convertion_pagerdate(toplist[position][dateKey]!!))
                holder.txt_alerts_timeleft!!.text = Html.fromHtml(defaultLeftText)
            }
            holder.txt_alerts_time!!.visibility = View.VISIBLE
            holder.txt_alerts_timeleft!!.visibility = View.VISIBLE
        } else {
            holder.txt_alerts_time!!.visibility = View.GONE
            holder.txt_alerts_timeleft!!.visibility = View.GONE
        }

        holder.txt_alerts_title!!.text = Html.fromHtml(strShowOnly)

        val distanceKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yt|}")
        val noDistance = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u")
        // The distance line is hidden when the value is missing or equal to noDistance. noDistance
        // is also the default odometer value read below.
        if (toplist[position][distanceKey] != null && toplist[position][distanceKey] != noDistance) {
            val messageMiddle = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rq\u007f")
            val messagePrefix = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yt||")
            val unitSeparator = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w")
            if (toplist[position][typeKey] == countdownType) {
                // Compare the due distance with the stored odometer reading
                val dueDistance = toplist[position][distanceKey]!!.toDouble().toInt()
                val odometer = settings.getString(mAmberUtils.SP_CAR_ODAMETER, noDistance)!!.toInt()
                // Example: due 15000 with odometer 12000 gives 15000 - 12000 = 3000 > 0, so the
                // left text starts with "3000", then the separator, the car unit and a fixed
                // suffix. An odometer of 15000 or more gives 0 or less, and a fixed text is shown
                // instead.
                if (dueDistance - odometer > 0) {
                    holder.txt_alerts_message!!.text = messagePrefix + mAmberUtils.getCarUnit(settings) + messageMiddle + toplist[position][distanceKey]!!.toDouble().toInt() + unitSeparator + mAmberUtils.getCarUnit(settings)
                    holder.txt_alerts_messageleft!!.text = (toplist[position][distanceKey]!!.toDouble().toInt() - settings.getString(mAmberUtils.SP_CAR_ODAMETER, noDistance)!!.toInt()).toString() + unitSeparator + mAmberUtils.getCarUnit(settings) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yt|s")
                } else {
                    holder.txt_alerts_message!!.text = Html.fromHtml(messagePrefix + mAmberUtils.getCarUnit(settings) + messageMiddle + toplist[position][distanceKey]!!.toDouble().toInt() + unitSeparator + mAmberUtils.getCarUnit(settings))
                    holder.txt_alerts_messageleft!!.text = Html.fromHtml(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yt|r"))
                }
            } else {
                // Non-countdown rows show the due distance with defaultLeftText and never consult
                // the odometer.
                holder.txt_alerts_message!!.text = Html.fromHtml(messagePrefix + mAmberUtils.getCarUnit(settings) + messageMiddle + toplist[position][distanceKey]!!.toDouble().toInt() + unitSeparator + mAmberUtils.getCarUnit(settings))
                holder.txt_alerts_messageleft!!.text = Html.fromHtml(defaultLeftText)
            }
            holder.txt_alerts_message!!.visibility = View.VISIBLE
            holder.txt_alerts_messageleft!!.visibility = View.VISIBLE
        } else {
            holder.txt_alerts_message!!.visibility = View.GONE
            holder.txt_alerts_messageleft!!.visibility = View.GONE
        }

        // The last row hides its divider and every other row shows it. Both cases must be set
        // explicitly because a recycled row keeps its previous visibility.
        if (position == count - 1) {
            holder.divider!!.visibility = View.GONE
        } else {
            holder.divider!!.visibility = View.VISIBLE
        }
        return convertView

    }
}
