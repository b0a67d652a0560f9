/*
 * Binds a list of score-history rows, each a map of string keys to string values, to list item
 * views through Android's BaseAdapter contract. For each visible row, getView applies a theme to
 * the shared context from the THEME_POSITION preference and inflates or reuses a row view, caching
 * its children in a ViewHolder. It then copies map entries into the text fields and formats the
 * idle-time entry through calculateDuration. It also colours one label from a colour code in the
 * map and loads or clears the badge image with Picasso. Map keys, preference defaults and fixed
 * texts come from q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7, so the rows must use the
 * same keys.
 */
package com.torvenex.menu

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.squareup.picasso.Picasso

/**
 * The list, preferences and context are held by reference, and getView reads them on every call,
 * so changes to the list show up after the owning view is told the data changed.
 */
class ScoreHistoryAdapter(
    internal var context: Context,
    internal var toplist: ArrayList<HashMap<String, String>>,
    internal var settings: SharedPreferences,
    internal var serverCurrentTime: String
) : BaseAdapter() {
    internal var idleTimeSecs: String? = null
    internal var strin2: Long = 0
    internal var mInflater: LayoutInflater
    /**
     * Picasso.get() returns the shared Picasso instance, so every row's image requests go through
     * the same loader and cache.
     */
    val picasso = Picasso.get()
    /**
     * Supplies the preference keys, the distance unit and mins_roundoff used by getView and
     * calculateDuration.
     */
    val mAmberUtils = AmberUtils()

    init {
        // The inflater is built from the adapter's context, so views it inflates resolve theme
        // attributes against whichever theme getView last set on that context.
        this.mInflater = LayoutInflater.from(this.context)
    }


    override fun getCount(): Int {
        return toplist.size
    }

    override fun getItem(position: Int): Any {
        return toplist[position]
    }

    /**
     * Ids are the positions themselves, so a row's id changes if the list is reordered or
     * shortened.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView

        val holder: ViewHolder

        // The theme preference is read again for each comparison, and the first match wins. A
        // value matching none of the five strings, or the default, falls through to Default_Theme.
        // The !! assumes getString returns non-null, which holds when a default is given. The
        // theme is applied before inflation so new rows pick it up.
        if (settings.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|"))) {
            context.setTheme(R.style.Block_Theme)
        } else if (settings.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f"))) {
            context.setTheme(R.style.Green_Theme)
        } else if (settings.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{"))) {
            context.setTheme(R.style.Pink_Theme)
        } else if (settings.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz"))) {
            context.setTheme(R.style.Orange_Theme)
        } else if (settings.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u"))) {
            context.setTheme(R.style.Blue_Theme)
        } else {
            context.setTheme(R.style.Default_Theme)
        }

        if (convertView == null) {

            // Inflating with a null parent means the row's root layout parameters from the XML are
            // not applied against the list.
            convertView = mInflater.inflate(R.layout.row_for_scorehistory, null)
            holder = ViewHolder()

            holder.kpy_total_diatance = convertView!!.findViewById(R.id.kpy_total_diatance) as TextView
            holder.kpy_idle_time = convertView.findViewById(R.id.kpy_idle_time) as TextView
            holder.score_sudden_accel = convertView.findViewById(R.id.score_sudden_accel) as TextView
            holder.score_speeding = convertView.findViewById(R.id.score_speeding) as TextView
            holder.score_harsh_brake = convertView.findViewById(R.id.score_harsh_brake) as TextView
            holder.score_outofhourdis = convertView.findViewById(R.id.score_outofhourdis) as TextView

            holder.date_score_history  = convertView.findViewById(R.id.date_score_history) as TextView
            holder.layout_rel_score  = convertView.findViewById(R.id.layout_rel_score) as RelativeLayout
            holder.row_total_distance  = convertView.findViewById(R.id.row_total_distance) as TextView
            holder.row_time_spent  = convertView.findViewById(R.id.row_time_spent) as TextView
            holder.row_speed_distance  = convertView.findViewById(R.id.row_speed_distance) as TextView
            holder.row_harsh_braking  = convertView.findViewById(R.id.row_harsh_braking) as TextView
            holder.row_sudden_acc  = convertView.findViewById(R.id.row_sudden_acc) as TextView
            holder.row_out_of_hour  = convertView.findViewById(R.id.row_out_of_hour) as TextView
            holder.img_badge  = convertView.findViewById(R.id.img_badge) as ImageView
            holder.textView2  = convertView.findViewById(R.id.textView2) as TextView

            // Storing the holder in the tag lets a recycled row skip every findViewById lookup
            // below.
            convertView.tag = holder

            // Labels are localised only when a row is first inflated, and only for the two
            // matching language values. Other languages keep the layout's own texts. A recycled
            // row keeps the labels it got at inflation.
            val language = settings.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            if (language == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fqy")) {
                holder.row_total_distance!!.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yz||")
                holder.row_time_spent!!.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yz|s")
                holder.row_speed_distance!!.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yz|r")
                holder.row_harsh_braking!!.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yz}{")
                holder.row_sudden_acc!!.text = "ACELERACIÓN SÚBITA"
                holder.row_out_of_hour!!.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yz}z")
            }else if (language == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fry")) {
                holder.row_total_distance!!.text = "ИТОГОВОЕ РАССТОЯНИЕ"
                holder.row_time_spent!!.text = "ВРЕМЯ ПРОСТОЯ"
                holder.row_speed_distance!!.text = "РАССТОЯНИЕ СКОРОСТИ"
                holder.row_harsh_braking!!.text = "РЕЗКОЕ ТОРМОЖЕНИЕ"
                holder.row_sudden_acc!!.text = "РЕЗКОЕ УСКОРЕНИЕ"
                holder.row_out_of_hour!!.text = "ВНЕУРОЧНОЕ ВРЕМЯ"
            }


        } else {
            // view already defined, retrieve view holder
            holder = convertView.getTag() as ViewHolder
        }


        // A missing key makes the map return null, and the TextView then shows empty text.
        holder.textView2!!.text = toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzqu")]


        // This raw idle value is overwritten further down by the formatted duration, so only the
        // later assignment is visible.
        holder.kpy_idle_time!!.text = toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yuur")]
        holder.score_sudden_accel!!.text = toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yuu|")]
        holder.score_speeding!!.text = toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yuu}")]
        holder.score_harsh_brake!!.text = toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yuus")]
        holder.score_outofhourdis!!.text = toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yz}y")]
        holder.date_score_history!!.text = toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yz}x")]




        // When the configured unit equals the encoded comparison string, a fixed suffix is shown
        // instead of the unit itself. Either way, a separator string sits between the distance
        // value and the unit.
        if (mAmberUtils.DISTANCE_UNIT_SCORE == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|vz")) {

            holder.kpy_total_diatance!!.text = toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~{")]+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w")+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|qy")
        } else {
            holder.kpy_total_diatance!!.text = toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~{")]+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w")+mAmberUtils.DISTANCE_UNIT_SCORE
        }


        // The idle-time entry is formatted as a duration. The result is split on a regex built
        // from the separator string, trailing empty pieces are dropped, and only the first piece
        // is shown.
        if (calculateDuration(toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yuur")]).contains(q4etlbsnckoasn710k7l69ii7n
                .ic901dmpd6mavaekekqhjnmqm7("}yvyx"))) {
            val item =  calculateDuration(toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yuur")])
            val secsarray = (item).split(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w").toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // A first piece of exactly two characters, such as "15", gets a fixed prefix. Any
            // other length, such as "5" or "120", is shown as is.
            if(secsarray[0].length==2){
                holder.kpy_idle_time!!.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yz}\u007f")+secsarray[0]
            }
            else {
                holder.kpy_idle_time!!.text = secsarray[0]
            }
        } else {
            val item =  calculateDuration(toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yuur")])
            val secsarray = (item).split(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w").toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if(secsarray[0].length==2){
                holder.kpy_idle_time!!.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yz}\u007f")+secsarray[0]
            }
            else {
                holder.kpy_idle_time!!.text = secsarray[0]
            }
        }

        // Color.parseColor throws on a colour code it cannot parse (an empty or missing one too);
        // only the colour is then skipped.
        try {
            holder.textView2!!.setTextColor(Color.parseColor(toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yp{{")]))
        } catch (e: Exception) {
        }


        // The badge entry must be present because of !!. Surrounding whitespace and control
        // characters are trimmed before the emptiness check.
        val badgeUrl = toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv|")]!!.trim { it <= ' ' }
        if (badgeUrl.length > 0) {
            // Picasso loads the map value itself, not the trimmed badgeUrl, into the row's image
            // view.
            picasso.load(toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(("urv|"))]).into(holder.img_badge)
        } else {
            // Cancelling any pending load stops an image requested for an earlier row from
            // arriving later in this recycled view, and clearing the drawable removes the previous
            // badge.
            picasso.cancelRequest(holder.img_badge!!)
            holder.img_badge!!.setImageDrawable(null)
        }

        // The returned view is either the freshly inflated row or the recycled convertView, now
        // filled for this position.
        return convertView
    }

    /**
     * Holds the looked-up child views of one inflated row. All fields start null and are filled
     * once in getView, which dereferences them with !!.
     */
    inner class ViewHolder {
        internal var kpy_total_diatance: TextView? = null
        internal var kpy_idle_time: TextView? = null
        internal var score_sudden_accel: TextView? = null
        internal var score_speeding: TextView? = null
        internal var score_harsh_brake: TextView? = null
        internal var score_outofhourdis: TextView? = null

        internal var date_score_history: TextView? = null
        internal var layout_rel_score: RelativeLayout? = null
        internal var row_total_distance: TextView? = null
        internal var row_time_spent : TextView? = null
        internal var row_speed_distance: TextView? = null
        internal var row_harsh_braking: TextView? = null
        internal var row_sudden_acc: TextView? = null
        internal var row_out_of_hour: TextView? = null
        internal var img_badge: ImageView? = null
        internal var textView2: TextView? = null
        internal var tv_badge : TextView? = null
        internal var tv_badge_behave : TextView? = null
    }

    /**
     * Converts a fractional-hours string into text of hours and minutes. Null or empty input
     * returns the initial encoded value. Input that Float parsing rejects throws
     * NumberFormatException out of getView.
     */
    fun calculateDuration(time: String?): String {
        var fulltime = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        if (time != null && time.length > 0) {
            // time holds fractional hours
            val hours = time.toFloat()
            val hrs = hours.toInt()
            // Minutes are the fractional part of the hours, converted to seconds, divided by 60
            // and truncated. For example, "1.5" gives hrs 1 and mins (5400 - 3600) / 60 = 30, and
            // "0.25" gives hrs 0 and mins 15.
            val mins = ((3600 * hours - hrs * 3600) / 60).toInt()

            if ((hrs > 0)) {
                // With at least one hour, both hours and minutes are shown. Exactly one hour with
                // zero minutes, as in "1.0", selects a different suffix from every other hour
                // value.
                if (hrs == 1 && mins == 0) {
                    fulltime = mAmberUtils.mins_roundoff(hrs) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~s") + mAmberUtils.mins_roundoff(mins) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvu\u007f")
                } else {
                    fulltime = mAmberUtils.mins_roundoff(hrs) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~s") + mAmberUtils.mins_roundoff(mins) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvu~")
                }
            } else {
                // Under an hour, only minutes are shown, with a separate suffix when the minute
                // count is exactly 1.
                if (mins == 1) {
                    fulltime = mAmberUtils.mins_roundoff(mins) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvu}")
                } else {
                    fulltime = mAmberUtils.mins_roundoff(mins) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvu|")
                }
            }
        }

        return fulltime
    }

}
