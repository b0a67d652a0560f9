/*
 * Backs a list of zones, where each row is one HashMap in toplist, and binds each row's fields
 * into a recycled row layout. Each row's delete and zone-on buttons open a confirmation dialog.
 * Confirming reads the row's token, id and user id and starts an AsyncTask that posts them, with
 * the stored language setting, to a server endpoint. When the JSON reply carries the expected
 * status, the task removes the row it captured at construction and calls notifyDataSetChanged. The
 * adapter-level enableflag is set before the zone-on dialog opens, reset on cancel, and handed to
 * EnableTask on confirm.
 */
package com.torvenex.safety

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.AsyncTask
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.renrafen.utils.PostDataHelper
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

import java.util.ArrayList
import java.util.HashMap

import org.json.JSONObject

class ZoneListAdapter(
    context: Context,
    toplist: ArrayList<HashMap<String, String>>,
    settings: SharedPreferences,
    serverCurrentTime: String
) : BaseAdapter() {

    internal var context: Context
    /**
     * The caller's list reference is kept, not copied, so rows removed by the tasks also disappear
     * from the list the caller holds.
     */
    internal var toplist: ArrayList<HashMap<String, String>>
    internal var settings: SharedPreferences
    internal var serverCurrentTime: String
    val mAmberUtils = AmberUtils()
    /**
     * Adapter-wide rather than per row, so the most recent zone-on tap decides the value. It
     * starts with the same value the cancel button restores at 211.
     */
    var enableflag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|")
    internal var mInflater: LayoutInflater

    init {

        this.context = context
        this.toplist = toplist
        this.settings = settings

        this.serverCurrentTime = serverCurrentTime

        // Built once from the adapter's context and reused for every row that has no recycled view
        // to bind into.
        mInflater = LayoutInflater.from(this.context)
    }

    override fun getCount(): Int {
        return toplist.size
    }

    override fun getItem(position: Int): Any {
        return toplist[position]
    }

    /**
     * Ids are list positions, so after a row is removed every later row's id shifts down by one.
     */
    override fun getItemId(position: Int): Long {

        return position.toLong()
    }

    /**
     * Standard view recycling: a new row is inflated only when convertView is null, and its
     * ViewHolder rides in the view's tag so later binds skip the findViewById calls.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView: View? = convertView
        val holder: ViewHolder
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.row_for_zone_list, null)
            holder = ViewHolder()
            holder.txt_view_name = convertView!!.findViewById<View>(R.id.txt_view_name) as TextView
            holder.txt_view_location = convertView.findViewById<View>(R.id.txt_view_location) as TextView
            holder.txt_viw_radius = convertView.findViewById<View>(R.id.txt_viw_radius) as TextView
            holder.txt_viw_start = convertView.findViewById<View>(R.id.txt_viw_start) as TextView
            holder.tv_name_edit = convertView.findViewById<View>(R.id.tv_name_edit) as TextView
            holder.tv_name_delete = convertView.findViewById<View>(R.id.tv_name_delete) as TextView
            holder.tv_zone_on = convertView.findViewById<View>(R.id.tv_zone_on) as TextView
            convertView.tag = holder
        } else {
            // A recycled view always carries the holder set at 77, since every view this adapter
            // creates gets one.
            holder = convertView.tag as ViewHolder
        }

        // The !! means a row map with no value under this key throws NullPointerException during
        // binding.
        holder.txt_view_name!!.setText(toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|t{")]!!)

        // No !! here, so a missing location value is passed to setText as null instead of
        // throwing.
        holder.txt_view_location!!.setText(toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~{")])

        // Radius text is a fixed prefix, the row value, then a fixed suffix. Because Kotlin string
        // concatenation turns null into "null", a row with no radius value shows that word between
        // the two fixed parts.
        holder.txt_viw_radius!!.setText(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xw{\u007f") + toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                "}xpu~"
            )] + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xw{~")
        )

        // Start text joins two row values with three fixed strings between them; either value, if
        // missing, also renders as "null".
        holder.txt_viw_start!!.setText(
            toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                "}y{\u007f{"
            )] + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~yuy") + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                "y{w"
            ) + toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                "}y{\u007fz"
            )]
        )

        // Listeners are reattached on every bind, so a recycled view always acts on the position
        // it was last bound to, captured here by the closure.
        holder.tv_name_delete!!.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {

                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xqt|"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xqts"))


                // The dialog is built from the root view's context rather than from the adapter's
                // stored context.
                val W = (v.rootView).context
                val adbDel = AlertDialog.Builder(W)


                // With cancelling disabled, back presses and outside touches do nothing; only the
                // two buttons close the dialog.
                adbDel.setCancelable(false)
                adbDel.setTitle(context.resources.getString(R.string.str_Delete))
                adbDel.setMessage(context.resources.getString(R.string.str_Are_you_sure_inc_photo))

                adbDel.setPositiveButton(
                    context.resources.getString(R.string.str_Ok_sm),
                    object : DialogInterface.OnClickListener {

                        override fun onClick(dialog: DialogInterface, which: Int) {
                            // Token, id and user id are read when OK is pressed, not at bind time.
                            // If any of the three is missing, no task starts and nothing tells the
                            // user.
                            val token = toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y")]

                            if (token != null) {
                                val id = toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                                    "}{qu~"
                                )]

                                if (id != null) {
                                    val userid = toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~")]

                                    if (userid != null) {


                                        // The position goes in so the task can capture the row
                                        // object itself at construction, before any later list
                                        // change.
                                        val mdt = DeleteListTask(
                                            id, token, userid,
                                            position
                                        )
                                        mdt.execute()
                                    }
                                }
                            }


                        }
                    }).setNegativeButton(
                    context.resources.getString(R.string.str_Cancel),
                    object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface, which: Int) {
                            // Nothing to do; the dialog just closes.
                        }
                    })

                adbDel.show()

            }
        })

        holder.tv_zone_on!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xqt|"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xqts"))


                // Set before the dialog appears, so the value is already in place when OK builds
                // the task, and the cancel handler at 211 can put back the starting value.
                enableflag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}")

                val W = (v.rootView).context
                val adbDel = AlertDialog.Builder(W)


                adbDel.setCancelable(false)
                // Title and message come from the same call with the same argument, so both show
                // the same text.
                adbDel.setTitle(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xwu~"))
                adbDel.setMessage(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xwu~"))

                adbDel.setPositiveButton(
                    context.resources.getString(R.string.str_Ok_sm),
                    object : DialogInterface.OnClickListener {


                        override fun onClick(dialog: DialogInterface, which: Int) {
                            val token = toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y")]

                            if (token != null) {
                                val id = toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                                    "}{qu~"
                                )]

                                if (id != null) {
                                    val userid = toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~")]

                                    if (userid != null) {
                                        // EnableTask receives the current enableflag as its own
                                        // property, so later changes to the adapter field do not
                                        // reach a task already built.
                                        val mdt =
                                            EnableTask(
                                                id,
                                                token,
                                                userid,
                                                position,
                                                enableflag
                                            )
                                        mdt.execute()
                                    }
                                }
                            }


                        }
                    }).setNegativeButton(
                    context.resources.getString(R.string.str_Cancel),
                    object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface, which: Int) {
                            // Restores the starting value from 37 so a cancelled tap does not
                            // leave the changed flag behind for the next confirmation.
                            enableflag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|")

                        }
                    })

                adbDel.show()

            }
        })



        return convertView
    }

    /**
     * Caches the seven row views looked up at 70-76. Fields are nullable and only filled when a
     * new row is inflated.
     */
    inner class ViewHolder {
        internal var txt_view_name: TextView? = null
        internal var txt_view_location: TextView? = null
        internal var txt_viw_radius: TextView? = null
        internal var txt_viw_start: TextView? = null
        internal var tv_name_edit: TextView? = null
        internal var tv_name_delete: TextView? = null
        internal var tv_zone_on: TextView? = null
    }

    /**
     * Posts a delete for one zone to the delete endpoint, then drops that row from the list when
     * the server reports success.
     */
    private inner class DeleteListTask
        (
        internal var id: String,
        internal var token: String,
        internal var userid: String,
        internal var pos: Int
    ) : AsyncTask<Void, Void, Void>() {

        // Parallel lists: the key at index i is sent with the value at index i, so each key and
        // value pair must be added together and in the same order.
        internal var keys = ArrayList<String>()
        internal var values = ArrayList<String>()
        // Captured on the UI thread when the task is built. Later, remove(row) uses HashMap
        // equality, so if two rows hold identical entries, the first match in toplist is removed,
        // which may not be the row at pos.
        private val row = toplist[pos]
        private var deleted = false

        override fun onPreExecute() {

        }


        // Runs off the UI thread. It only fills keys and values, posts them, and sets deleted;
        // toplist is not touched here.
        override fun doInBackground(vararg params: Void): Void? {


            // prefix is prepended to the stored language setting and is also the default for
            // getString. If nothing is stored under the getLANGUAGE key, the value sent is prefix
            // written twice.
            val prefix = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            try {


                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                values.add(userid)

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                values.add(token)

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qu~"))
                values.add(id)

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                values.add(
                    prefix + settings.getString(
                        mAmberUtils.getLANGUAGE(),
                        prefix
                    )
                )


                val postDataHelper = PostDataHelper(
                    keys,
                    values, context
                )

                var response: String? = null
                // Characters up to and including space are trimmed from both ends of the endpoint
                // string before it is used.
                response = postDataHelper.postData(
                    mAmberUtils.getSHIELDZONEDELETE().trim { it <= ' ' })

                if (response != null) {

                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), response)

                    // A reply that is not valid JSON makes JSONObject throw; the catch below
                    // swallows it, and deleted stays false.
                    val _jResponseObjsf = JSONObject(response)

                    // The value hasStringForKey gives for the status key is compared, ignoring
                    // case, with one fixed string. Only an exact match sets deleted, so any other
                    // reply leaves the row in place.
                    if (mAmberUtils.hasStringForKey(_jResponseObjsf, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase = true)) {
                        deleted = true

                    }

                }
            } catch (e: Exception) {
            }

            // A Void task has nothing to return; the outcome travels to onPostExecute only through
            // the deleted field.
            return null
        }


        override fun onPostExecute(result: Void?) {
            // onPostExecute runs on the UI thread, so the row removal and notifyDataSetChanged
            // happen where the ListView reads the adapter. row is the entry at pos when the task
            // was built. Exceptions in doInBackground are caught, so this runs whether or not the
            // post succeeded, but the row is removed only when the server reported success.
            if (deleted) {
                toplist.remove(row)
                notifyDataSetChanged()
            }


        }

    }

    /**
     * Posts the zone's id and enableflag to the update endpoint, then drops that row from the list
     * when the server reports success.
     */
    private inner class EnableTask
        (internal var id: String,
         internal var token: String,
         internal var userid: String,
         internal var pos: Int,
         internal var enableflag: String
    ) : AsyncTask<Void, Void, Void>() {

        // Same parallel key and value pairing as in DeleteListTask, with one extra pair carrying
        // enableflag.
        internal var keys = ArrayList<String>()
        internal var values = ArrayList<String>()
        // Captured at construction like DeleteListTask's row, with the same first-equal-match
        // removal rule.
        private val row = toplist[pos]
        private var enabled = false

        override fun onPreExecute() {

        }


        // Builds the same request as DeleteListTask plus the enableflag pair, and posts it to the
        // update endpoint instead of the delete endpoint.
        override fun doInBackground(vararg params: Void): Void? {


            val prefix = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            try {


                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                values.add(userid)

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                values.add(token)

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qu~"))
                values.add(id)

                // Sends the value the task was built with, which is the adapter's enableflag at
                // the moment OK was pressed.
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u{~"))
                values.add(enableflag)

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                values.add(
                    prefix + settings.getString(
                        mAmberUtils.getLANGUAGE(),
                        prefix
                    )
                )


                val postDataHelper = PostDataHelper(
                    keys,
                    values, context
                )

                var response: String? = null
                // Like the delete post, a null response skips parsing, so enabled stays false and
                // the list is left unchanged.
                response = postDataHelper.postData(
                    mAmberUtils.getSHIELDZONEUPDATE().trim { it <= ' ' })

                if (response != null) {

                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), response)

                    val _jResponseObjsf = JSONObject(response)

                    // Same status check as in DeleteListTask. A match sets enabled, which tells
                    // onPostExecute to remove the row.
                    if (mAmberUtils.hasStringForKey(_jResponseObjsf, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase = true)) {
                        enabled = true

                    } else {
                        enableflag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|")
                    }

                }
            } catch (e: Exception) {
            }

            return null
        }


        override fun onPostExecute(result: Void?) {
            // The row that was at pos when the task was built is removed from toplist and the list
            // is redrawn, only when the server reported success.
            if (enabled) {
                toplist.remove(row)
                notifyDataSetChanged()
            }


        }

    }

}
