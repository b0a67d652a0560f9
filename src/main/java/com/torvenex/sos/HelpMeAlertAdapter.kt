/*
 * A list adapter that shows one help alert per entry of toplist, where each entry is a map of
 * string fields, and lets the user open a remarks screen or cancel an alert. getView reuses row
 * views through a ViewHolder kept in the view's tag. It picks the status text, title, header
 * colour and icon by comparing map values with constants from AmberUtils. The close button opens a
 * confirm dialog whose OK button runs CancelHelpMeAlert, which posts stored tokens and the row key
 * to the cancel URL and, on a success status, rewrites that row's status and redraws the list.
 * Remarks launches are gated by the companion value FLAFG, which every adapter instance shares and
 * each constructor resets.
 */
package com.torvenex.sos

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.renrafen.utils.PostDataHelper
import com.torvenex.LogStub
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

import org.json.JSONObject

/**
 * Holds the caller's list, not a copy, so CancelHelpMeAlert's status write in onPostExecute
 * changes the caller's data too.
 */
class HelpMeAlertAdapter(
    var context: Context,
    var toplist: ArrayList<HashMap<String, String>>,
    var settings: SharedPreferences
) : BaseAdapter() {

    /**
     * Set once in init from the context passed in and used for every inflation in getView.
     */
    var mInflater: LayoutInflater
    val mAmberUtils = AmberUtils()
    /**
     * Text of the Toast that CancelHelpMeAlert shows at the end; each task overwrites it only when
     * the server's reply parses, so a failed request shows whatever text the last good reply or
     * this start value left here.
     */
    var msg: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    var IdleTimeSecs: String? = null
    var strin2: Long = 0

    protected var imageLoader = ImageLoader.getInstance()
    /**
     * Memory and disc caching with a RoundedBitmapDisplayer radius of 0, which gives square
     * corners.
     */
    var options: DisplayImageOptions

    init {
        mInflater = LayoutInflater.from(context)
        options = DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisc(true)
            .displayer(RoundedBitmapDisplayer(0))
            .build()
        val config = ImageLoaderConfiguration.createDefault(context)
        imageLoader.init(config)
        // Re-arms the remarks gate whenever a new adapter is built, so the first chat tap after
        // building the adapter opens HelpMe_Remarks again.
        FLAFG = -1
    }

    override fun getCount(): Int {
        return toplist.size
    }

    override fun getItem(position: Int): Any {
        return toplist[position]
    }

    /**
     * The id is just the position, so it names a different row once entries are added or removed
     * ahead of it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Caches the child views of one row so findViewById runs only when a row is inflated. getView
     * fills nine of its fields and stores it with setTag; recycled views get it back with getTag.
     */
    inner class ViewHolder {
        var title: TextView? = null
        var helpme_address: TextView? = null
        var chat_helpme: TextView? = null
        var close_helpme: TextView? = null
        var helpme_date: TextView? = null
        var helpme_status: TextView? = null
        var layout_rel_score: RelativeLayout? = null
        var img_helpme_remarks: ImageView? = null
        var btn_helpme_header: LinearLayout? = null
        var img_badge: ImageView? = null
        var llt_help_alert: LinearLayout? = null
    }


    /**
     * Rebinds every child on each call because a recycled view still shows the previous row's
     * text, colours, visibility and listeners.
     */
    override fun getView(position: Int, v: View?, parent: ViewGroup): View {
        var v = v
        var holder: ViewHolder
        if (v == null) {

            run {
                // With a null parent the layout_* attributes on the row layout's root are not
                // applied; the ListView gives the row default layout params.
                v = mInflater.inflate(R.layout.row_for_helpme_alert, null)
                holder = ViewHolder()
                holder.btn_helpme_header = v!!.findViewById<View>(R.id.btn_helpme_header) as LinearLayout
                holder.title = v!!.findViewById<View>(R.id.title) as TextView
                holder.helpme_address = v!!.findViewById<View>(R.id.helpme_address) as TextView
                holder.helpme_date = v!!.findViewById<View>(R.id.helpme_date) as TextView
                holder.chat_helpme = v!!.findViewById<View>(R.id.chat_helpme) as TextView
                holder.close_helpme = v!!.findViewById<View>(R.id.close_helpme) as TextView
                holder.helpme_status = v!!.findViewById<View>(R.id.helpme_status) as TextView
                holder.llt_help_alert = v!!.findViewById<View>(R.id.llt_help_alert) as LinearLayout
                holder.img_helpme_remarks = v!!.findViewById<View>(R.id.img_helpme_remarks) as ImageView
                v!!.setTag(holder)
            };
            settings.getString(mAmberUtils.getLANGUAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

        } else {
            // The cast assumes every recycled view passed in was inflated here and tagged with a
            // ViewHolder.
            holder = v!!.getTag() as ViewHolder
        }


        holder.helpme_address!!.setText(toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~{")])
        if (holder.helpme_date != null) {
            holder.helpme_date!!.setText(
                mAmberUtils.convertion_date_inc_date_MMM_Remarks(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wuy")]
                )
            )
        }

        // Null when the map has no such key; null never equals the built strings below, so it
        // falls to the last branch and the close button is shown.
        val str_helpme_status_list = toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u{~")]

        // Hidden first so a recycled view that showed the button for an open alert does not keep
        // it; only the final branch turns it back on.
        holder.close_helpme!!.setVisibility(View.GONE)
        // Three known statuses (cancel, closed, init) each get their own label and no close
        // button; any other value counts as still open and can be cancelled.
        if (str_helpme_status_list == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + mAmberUtils.getSTATUS_CANCEL()) {
            holder.helpme_status!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq}x"))
        } else if (str_helpme_status_list == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + mAmberUtils.getSTATUS_CLOSED()) {
            holder.helpme_status!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq}\u007f"))
        } else if (str_helpme_status_list == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + mAmberUtils.getSTATUS_INIT()) {
            holder.helpme_status!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq}~"))

        } else {
            holder.helpme_status!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq}}"))
            holder.close_helpme!!.setVisibility(View.VISIBLE)
        }

        // The same map value picks title, header colour and icon together; accident, medical,
        // roadside and response each have a branch, and anything else, including a missing key,
        // gets the general SOS look.
        if (toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rsz")] == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + mAmberUtils.getACCIDENT_NOTIFY()) {
            holder.title!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + context.resources.getString(R.string.str_assist))
            holder.btn_helpme_header!!.setBackgroundColor(context.resources.getColor(R.color.helpme_green_dark))
            holder.img_helpme_remarks!!.setBackgroundResource(R.drawable.helpme_accident)
        } else if (toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rsz")] == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + mAmberUtils.getMEDICAL_NOTIFY()) {
            holder.title!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + context.resources.getString(R.string.Str_Help_Ambulance))
            holder.btn_helpme_header!!.setBackgroundColor(context.resources.getColor(R.color.helpme_red_light))
            holder.img_helpme_remarks!!.setBackgroundResource(R.drawable.helpme_ambulance)
        } else if (toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rsz")] == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + mAmberUtils.getROADSIDE_NOTIFY()) {
            holder.title!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + context.resources.getString(R.string.str_Roadside))
            holder.btn_helpme_header!!.setBackgroundColor(context.resources.getColor(R.color.helpme_purbble_dark))
            holder.img_helpme_remarks!!.setBackgroundResource(R.drawable.helpme_roadside)
        } else if (toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rsz")] == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + mAmberUtils.getRESPONSE_NOTIFY()) {
            holder.title!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + context.resources.getString(R.string.str_escort))
            holder.btn_helpme_header!!.setBackgroundColor(context.resources.getColor(R.color.helpme_blue_dark))
            holder.img_helpme_remarks!!.setBackgroundResource(R.drawable.helpme_security)
        } else {
            holder.title!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + context.resources.getString(R.string.str_Help_Me))
            holder.btn_helpme_header!!.setBackgroundColor(context.resources.getColor(R.color.helpme_red_helpme_header))
            holder.img_helpme_remarks!!.setBackgroundResource(R.drawable.helpme_sos)
        }

        // A new listener is set on every bind, so position always names the row this view shows
        // now, not the row it was first inflated for.
        holder.close_helpme!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val alertDialog = AlertDialog.Builder(
                    context
                )

                // The dialog cannot be dismissed with back or an outside tap; only its two buttons
                // close it.
                alertDialog.setCancelable(false)
                alertDialog.setTitle(context.resources.getString(R.string.str_Cancel))
                alertDialog.setMessage(context.resources.getString(R.string.str_Are_you_sure_cancel_helpme))
                alertDialog.setPositiveButton(
                    context.resources.getString(R.string.str_Ok_sm),
                    object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface, which: Int) {
                            // The request only starts when the row key is non-empty; an empty key
                            // shows a short Toast and nothing is sent.
                            if (toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~\u007f")]!!.length != 0) {


                                // position is captured here and CancelHelpMeAlert writes the new
                                // status to that index later, so the list must keep its order
                                // until the task ends.
                                val taskcancelhelpme = CancelHelpMeAlert(
                                    context,
                                    toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~\u007f")]!!,
                                    toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u{~")],
                                    position
                                )
                                // AsyncTask.execute runs tasks one after another on the platform's
                                // shared serial executor, so two quick cancels do not overlap.
                                taskcancelhelpme.execute()

                            } else {
                                Toast.makeText(context, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zp|z"), Toast.LENGTH_SHORT)
                                    .show()
                            }

                        }
                    }).setNegativeButton(
                    context.resources.getString(R.string.str_Cancel),
                    object : DialogInterface.OnClickListener {
                        // Empty on purpose: AlertDialog dismisses itself after any button click,
                        // so Cancel only closes the dialog.
                        override fun onClick(dialog: DialogInterface, which: Int) {

                        }
                    })

                alertDialog.create().show()
            }
        })

        holder.chat_helpme!!.setEnabled(true)
        holder.chat_helpme!!.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                // getView enables this again on the next bind of this view, for whichever row
                // reuses it.
                holder.chat_helpme!!.setEnabled(false)

                // Copies thirteen fields from the row into the extras under the same keys; a key
                // the row lacks is put as null rather than left out.
                val b = Bundle()
                b.putString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~\u007f"), toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~\u007f")])
                b.putString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u{~"), toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u{~")])
                b.putString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszx"), toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszx")])
                b.putString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uywu"), toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uywu")])
                b.putString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rsz"), toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rsz")])
                b.putString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~x"), toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~x")])
                b.putString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~y"), toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~y")])
                b.putString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~z"), toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~z")])
                b.putString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~{"), toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~{")])
                b.putString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs}r"), toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs}r")])
                b.putString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wuy"), toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wuy")])
                b.putString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs}s"), toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs}s")])
                b.putString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs}|"), toplist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs}|")])


                mAmberUtils.setREQUEST_FLAG(true)
                // Logs the gate value before the check, for example -1 on the first tap after the
                // adapter is built and 1 on any later tap.
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zp|y") + FLAFG)
                // Only the first tap opens the remarks screen until the adapter is created again
                if (FLAFG == -1) {
                    // Set before startActivity, so a second tap that arrives before the new screen
                    // appears finds 1 and does nothing.
                    FLAFG = 1
                    val intent = Intent(context, HelpMe_Remarks::class.java)
                    intent.putExtras(b)
                    context.startActivity(intent)
                }
            }
        })
        // A tap anywhere on the row body acts like a tap on the chat button. performClick calls
        // the listener even when the button is disabled, so here only the FLAFG check stops a
        // second launch.
        holder.llt_help_alert!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                holder.chat_helpme!!.performClick()
            }
        })

        return v!!
    }


    /**
     * Inner, so it reads settings, mAmberUtils and toplist and writes msg on the adapter. The
     * status argument is accepted but not kept.
     */
    inner class CancelHelpMeAlert(
        var context: Context,
        var key: String,
        status: String?,
        pos: Int
    ) : AsyncTask<String, Void, Boolean>() {

        /**
         * Index into toplist, copied from the constructor argument in init; the task writes the
         * cancelled status there.
         */
        var pos: Int = 0
        var response: String? = null

        init {
            this.pos = pos
        }

        /**
         * Runs off the main thread. The local lists named key hide the key property, which is why
         * the row key is read as this.key below.
         */
        override fun doInBackground(vararg arg0: String): Boolean? {
            val key = ArrayList<String>()
            val value = ArrayList<String>()

            // Five pairs are built in step, so key and value entries match by index: auth token,
            // VIN number, user token, row key and language, the three stored ones read from
            // settings.
            key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
            value.add(
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(
                    mAmberUtils.getAMBERAUTHTOKEN(),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                )
            )

            key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
            value.add(
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(
                    mAmberUtils.getVINNUMBER(),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                )
            )

            key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
            value.add(
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(
                    mAmberUtils.getUSERTOKEN(),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                )
            )

            key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsx\u007f"))
            value.add(this.key)

            key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
            value.add(
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(
                    mAmberUtils.getLANGUAGE(),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                )
            )

            // The helper gets both lists and the context; the trimmed URL from
            // getHELPMEALERTCANCEL is where the pairs are posted.
            val mPostDataHelper = PostDataHelper(key, value, context)
            response = mPostDataHelper.postData(mAmberUtils.getHELPMEALERTCANCEL().trim())
            // When the response is null or parsing fails, msg is not updated and keeps its earlier
            // value, which onPostExecute then shows, and the task reports no cancellation.
            var cancelled = false
            if (response != null) {
                try {
                    // Throws on a body that is not a JSON object; the catch below then only logs,
                    // and cancelled stays false.
                    val objResponse = JSONObject(response!!)
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + response)

                    // Success only when the status field equals one fixed string; getString throws
                    // if that field is missing, which also lands in the catch.
                    cancelled = objResponse.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")
                    // On success the message comes from one field of the reply, otherwise from
                    // another, both read through hasStringForKey.
                    msg = if (cancelled)
                        mAmberUtils.hasStringForKey(objResponse, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszu"))
                    else
                        mAmberUtils.hasStringForKey(objResponse, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{vx"))


                } catch (e: Exception) {
                    // The exception's own text is appended to a fixed prefix and sent to LogStub;
                    // the user sees only the Toast with the current msg.
                    val errorText =
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsx~") + e
                    LogStub.log(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsx}"), errorText)

                }

            }

            // True only when the server answered with the success status.
            return cancelled
        }


        override fun onPreExecute() {

        }

        /**
         * Marks the row cancelled in the list when the server confirmed the cancellation. After
         * the refresh the close button for that row is hidden.
         */
        override fun onPostExecute(resp: Boolean) {

            val cancelto = HashMap<String, String>()
            // Built but never read; only the branch below changes toplist.
            cancelto[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u{~")] = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsx|")
            if (resp) {
                // Only this one field of the entry changes; notifyDataSetChanged then makes the
                // ListView call getView again for the visible rows.
                toplist[pos][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u{~")] = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + mAmberUtils.getSTATUS_CANCEL()
                notifyDataSetChanged()
            }
            // Shown on success and on failure alike, on the main thread, with the text
            // doInBackground left in msg.
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
        }

    }

    companion object {

        /**
         * Belongs to the class, not to an adapter, so all instances share one gate: -1 lets the
         * next chat tap open remarks, 1 blocks it until an adapter is built again.
         */
        var FLAFG = -1
    }
}
