/*
 * Shows a list of incident rows held as string maps in toplist, and lets the user open or delete
 * each one. getView inflates or reuses a row view, caches its child views in a ViewHolder, fills
 * them with the row's date (formatted four ways by AmberUtils), the driver name and the
 * tv_whether_inc text, and sets two click handlers. Tapping the row copies the row's values into
 * Intent extras and starts Activity_Incident_Form. Tapping img_close asks for confirmation and
 * then runs DeleteListTask, which posts the row's identifiers and the stored language to
 * DELETE_INCIDENT_LIST. Only a matching success value removes the row from toplist and refreshes
 * the list on the main thread.
 */
package com.torvenex.carinfo

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.AsyncTask
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.renrafen.utils.PostDataHelper
import com.torvenex.R
import com.torvenex.dashboard.Activity_Incident_Form
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import org.json.JSONObject

/**
 * toplist is the caller's own ArrayList, not a copy, so rows removed by DeleteListTask also vanish
 * from the caller's list. settings is read only for the language value sent with a delete request.
 */
class IncidentListAdapter constructor(internal var context: Context, internal var toplist: ArrayList<HashMap<String, String>>, internal var settings: SharedPreferences, internal var ServerCurrentTime: String) : BaseAdapter() {
    /**
     * Created once in init from the adapter's context and reused to inflate every new row.
     */
    internal var mInflater: LayoutInflater

    /**
     * One shared helper instance supplies date formatting, logging, the LANGUAGE preference key
     * and the DELETE_INCIDENT_LIST address.
     */
    val mAmberUtils: AmberUtils
    = AmberUtils()

    init {
        mInflater = LayoutInflater.from(context)
    }

    /**
     * Reads the live size, so after onPostExecute removes a row, the notifyDataSetChanged call
     * makes the list ask again and get one fewer.
     */
    override fun getCount(): Int {
        return toplist.size
    }

    override fun getItem(position: Int): Any {
        return toplist[position]
    }

    /**
     * The id is just the index, so ids move down by one for every row after a removed one.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Called for each visible row. A null convertView means a fresh view is inflated and its
     * holder stored as the tag. Otherwise the recycled view's holder is reused, and every field
     * and both listeners are set again for the new position.
     */
    override fun getView(position: Int, f_convertView: View?, parent: ViewGroup): View {
        var convertView = f_convertView
        val holder: ViewHolder
        if (convertView == null) {
            // Inflated with a null parent, so the view is not attached to the list here; the list
            // attaches the returned view itself.
            convertView = mInflater.inflate(R.layout.row_for_incident_list, null)
            holder = ViewHolder()
            holder.date_and_time_inc =  convertView!!.findViewById<View>(R.id.date_and_time_inc) as TextView
            holder.driver_name_ince = convertView.findViewById<View>(R.id.driver_name_ince) as TextView
            holder.tv_date =  convertView.findViewById<View>(R.id.tv_date) as TextView
            holder.tv_month_name = convertView.findViewById<View>(R.id.tv_month_name) as TextView
            holder.tv_whether_inc = convertView.findViewById<View>(R.id.tv_whether_inc) as TextView
            holder.time_inc =  convertView.findViewById<View>(R.id.time_inc) as TextView
            holder.img_close =  convertView.findViewById<View>(R.id.img_close) as ImageView
            holder.img_close_llt =  convertView.findViewById<View>(R.id.img_close_llt) as LinearLayout
            holder.linear_item = convertView.findViewById<View>(R.id.linear_item) as LinearLayout

            // Keeping the holder in the tag lets recycled rows skip the nine findViewById lookups.
            convertView.setTag(holder)
        } else {
            // Assumes every recycled view came from this adapter, so its tag is a ViewHolder; any
            // other tag makes this cast throw.
            holder = convertView.tag as ViewHolder

        }

        // the same row value feeds all four date and time views
        val dateKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        // The !! makes a row without the date key throw a NullPointerException while the list is
        // drawing, and the same happens on the three later date lines.
        holder.date_and_time_inc!!.setText(mAmberUtils.convertion_date_inc_date_MMM(toplist[position][dateKey]!!))

        val driverNameKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        // No !! here, so a missing driver name leaves the TextView empty instead of throwing.
        holder.driver_name_ince!!.setText(toplist[position][driverNameKey])
        holder.tv_date!!.setText(mAmberUtils.convertion_date_inc_MMM(toplist[position][dateKey]!!))
        holder.tv_month_name!!.setText(mAmberUtils.convertion_date_inc_month_MMM(toplist[position][dateKey]!!))

        holder.tv_whether_inc!!.text = toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")]
        holder.time_inc!!.setText(mAmberUtils.convertion_date_inc_date_time_MMM(toplist[position][dateKey]!!))
        // The listener is replaced on every bind, so a recycled view opens the row it currently
        // shows. toplist[position] is read when the tap happens, not when the row is bound.
        holder.linear_item!!.setOnClickListener {
            val k = Intent(context, Activity_Incident_Form::class.java)
            // Needed because the adapter's context is not guaranteed to be an Activity, and
            // starting an activity from a non-Activity context requires a new task.
            k.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The value of this first extra is a fixed string, not a value taken from the row.
            k.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            // The key variable is reused so that the extra name and the map lookup are one value.
            // A key missing from the row is put as a null String extra rather than skipped.
            var key = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            k.putExtra(key, toplist[position][key])
            key = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            k.putExtra(key, toplist[position][key])
            key = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            k.putExtra(key, toplist[position][key])
            key = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            k.putExtra(key, toplist[position][key])
            key = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            k.putExtra(key, toplist[position][key])
            key = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            k.putExtra(key, toplist[position][key])
            key = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            k.putExtra(key, toplist[position][key])
            key = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            k.putExtra(key, toplist[position][key])
            key = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            k.putExtra(key, toplist[position][key])
            key = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            k.putExtra(key, toplist[position][key])
            key = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            k.putExtra(key, toplist[position][key])
            key = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            k.putExtra(key, toplist[position][key])
            key = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            k.putExtra(key, toplist[position][key])
            key = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            k.putExtra(key, toplist[position][key])
            key = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            k.putExtra(key, toplist[position][key])
            key = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            k.putExtra(key, toplist[position][key])
            key = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            k.putExtra(key, toplist[position][key])
            key = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            k.putExtra(key, toplist[position][key])
            key = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            k.putExtra(key, toplist[position][key])
            key = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            k.putExtra(key, toplist[position][key])
            key = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            k.putExtra(key, toplist[position][key])
            // From here on the extra name and the lookup key are computed separately, so an
            // extra's name can differ from the row key it reads.
            k.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            k.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            k.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            k.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            k.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            k.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            k.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            k.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            k.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            k.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            k.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            k.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])

            key = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            k.putExtra(key, toplist[position][key])

            k.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])

            k.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])

            k.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])

            // the same key as four extras above is put once more
            k.putExtra(key, toplist[position][key])

            k.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            k.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            k.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            k.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            k.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            k.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            k.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            k.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            k.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            k.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            k.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            k.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            k.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            k.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            k.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            k.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            k.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            k.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            k.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            k.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            k.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            // Every extra is a String. A duplicate name, as in the repeated put above, overwrites
            // the earlier extra with the same value.
            context.startActivity(k)
        }

        // Starts the delete flow: log, confirmation dialog, then DeleteListTask on the background
        // thread only if the user confirms.
        holder.img_close!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                // The dialog is built with the clicked view's root context. The title, message and
                // button labels still come from the adapter's own context resources.
                val vw = v.rootView
                val context = vw.context
                val alertDialog = AlertDialog.Builder(context)
                // The dialog cannot be dismissed with back or an outside tap, so the user has to
                // choose OK or Cancel.
                alertDialog.setCancelable(false)
                alertDialog.setTitle(this@IncidentListAdapter.context.resources.getString(R.string.str_Delete))
                alertDialog.setMessage(this@IncidentListAdapter.context.resources.getString(R.string.str_Are_you_sure_inc_photo))
                alertDialog.setPositiveButton(this@IncidentListAdapter.context.resources.getString(R.string.str_Ok_sm), object : DialogInterface.OnClickListener {
                    override fun onClick(di: DialogInterface, i: Int) {
                        // Token, id and user id must all be present in the row. If any is null,
                        // the dialog just closes with no request and no message.
                        val token = toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")]
                        if (token != null) {
                            val id = toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")]
                            if (id != null) {
                                val userid = toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")]
                                if (userid != null) {
                                    // position is passed so the task can capture the row map at
                                    // construction time, while the dialog is still open.
                                    DeleteListTask(id, token, userid, position).execute()
                                }
                            }
                        }
                    }
                })
                // Cancel only closes the dialog; the row is left untouched.
                alertDialog.setNegativeButton(this@IncidentListAdapter.context.resources.getString(R.string.str_Cancel), object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {

                    }
                })
                alertDialog.show()

            }
        })


        // Unlike the setText above, this !! throws for a row that has no driver name key.
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), toplist[position][driverNameKey]!!)
        // Non-null on both branches by this point: freshly inflated or recycled.
        return convertView
    }

    /**
     * Fields start as null and are filled once when the row is inflated. After that they are only
     * read from the tag.
     */
    inner class ViewHolder {
        internal var date_and_time_inc: TextView? = null
        internal var driver_name_ince: TextView? = null
        internal var tv_date: TextView? = null
        internal var tv_month_name: TextView? = null
        internal var tv_whether_inc: TextView? = null
        internal var time_inc: TextView? = null
        internal var img_close: ImageView? = null
        internal var img_close_llt: LinearLayout? = null
        internal var linear_item: LinearLayout? = null
    }

    /**
     * Runs one delete request off the main thread and applies the result on it. id, token and
     * userid come from the row, and pos is only used to capture that row below.
     */
    private inner class DeleteListTask internal constructor(internal var id: String, internal var token: String, internal var userid: String, internal var pos: Int) : AsyncTask<Void, Void, Void>() {
        /**
         * keys and values are parallel lists: the entry at index i of keys names the entry at
         * index i of values when PostDataHelper builds the request.
         */
        internal var keys = ArrayList<String>()
        internal var values = ArrayList<String>()
        /**
         * Written in doInBackground and read in onPostExecute. AsyncTask makes writes from the
         * background step visible to the result step.
         */
        internal var deleted = false
        // the row itself, since the index can shift when an earlier delete finishes first
        internal val row = toplist[pos]

        protected override fun onPreExecute() {

        }


        /**
         * Adds four pairs in order (user id, token, id, language), posts them, and sets deleted
         * from the response. Any failure leaves deleted false.
         */
        protected override fun doInBackground(vararg params: Void): Void? {

            // Used both as the fallback when no language is stored and as a prefix of the value
            // that is sent.
            val defaultValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            try {

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                values.add(userid)

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                values.add(token)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                values.add(id)

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                // If LANGUAGE is not stored, getString returns defaultValue, so the value sent is
                // defaultValue twice over.
                values.add(defaultValue + settings.getString(mAmberUtils.LANGUAGE, defaultValue))
                val params = PostDataHelper(keys, values, context)

                var responseString: String? = null
                // The trim drops spaces and control characters at either end of the configured
                // address before it is posted.
                responseString = params.postData(mAmberUtils.DELETE_INCIDENT_LIST.trim { it <= ' ' })

                // A null response skips parsing, so deleted stays false and the row stays.
                if (responseString != null) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), responseString)
                    // Malformed JSON throws here and is caught below, which leaves deleted false.
                    val json_mainobject = JSONObject(responseString)

                    // the row is removed only when this check holds
                    val LIST_CAR_SUCCESS_BOOLEAN = mAmberUtils.hasStringForKey(json_mainobject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                    // The match ignores case, so the same word in upper or lower case counts as
                    // success.
                    deleted = LIST_CAR_SUCCESS_BOOLEAN.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), ignoreCase = true)

                }

            } catch (e: Exception) {
            }

            // Nothing is returned because the result travels in the deleted field.
            return null
        }

        /**
         * Runs on the main thread, which is why toplist is changed and the list refreshed here
         * rather than in doInBackground.
         */
        protected override fun onPostExecute(result: Void?) {

            if (deleted) {
                // remove(row) matches by map equality, not by index. If two rows hold identical
                // maps, for example the same date, driver and ids, the first equal one is removed.
                // If row was already removed, nothing changes, but the list is still refreshed.
                toplist.remove(row)
                notifyDataSetChanged()
            }
        }

    }

}
