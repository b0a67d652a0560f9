/*
 * Lets the user pick one of four fixed durations and posts the choice to a server, then opens
 * ShareUpdateActivity with values taken from the reply. onCreate copies three stored credentials
 * from SharedPreferences into fields and binds the companion hourslist to the list view. A tap
 * stores the chosen entry in hours and starts a Getsharedetails task, which reads those fields off
 * the main thread and fills url and locationtime on success. onPostExecute then records a flag in
 * preferences, starts the next screen and finishes this one.
 */
package com.torvenex.dashboard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ListView

import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

import java.util.ArrayList

import org.json.JSONObject

class SelectTimeActivity : Activity() {
    internal lateinit var lv: ListView
    /**
     * Only the click listener sets this, and it starts the task right after, so doInBackground
     * always sees it initialised.
     */
    internal lateinit var hours: String
    /**
     * Each tap replaces this reference, so onDestroy can only reach the most recently started
     * task.
     */
    private var async_postsharing: AsyncTask<String, Void, Boolean>? = null
    /**
     * Created in onPreExecute and dismissed in onPostExecute, or in onDestroy if the screen closes
     * first.
     */
    private var mProgressHUD: ProgressHUD? = null
    internal var context: Context? = null
    internal lateinit var adp: HoursAdapter
    private var settings: SharedPreferences? = null
    internal var flag: Int = 0
    /**
     * Assigned in doInBackground only when the status matches. onPostExecute reads it only when
     * the result is true, so it is set whenever it is read.
     */
    internal lateinit var url: String
    internal var UserToken: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var vinnumber: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var authotoken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    val mAmberUtils: AmberUtils = AmberUtils()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_share_location)

        settings = getSharedPreferences(mAmberUtils.preferenceName, android.content.Context.MODE_PRIVATE)
        // The three credentials are read once here, so the task sends these copies even if
        // preferences change later.
        UserToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.USERTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")).toString()
        authotoken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.AMBERAUTHTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")).toString()
        vinnumber = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.VINNUMBER, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")).toString()
        lv = findViewById(R.id.lst_hour) as ListView
        // The adapter and the click handler index the same companion array, so a list position
        // maps directly to an entry of hourslist.
        adp = HoursAdapter(this, hourslist)
        lv.adapter = adp
        lv.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // mark the chosen duration and post it to the server
                hours = hourslist[position]
                // Setting the index and then notifying redraws the rows so the selection shows.
                adp.setSelectedIndex(position)
                adp.notifyDataSetChanged()
                // doInBackground never reads params, so the argument passed here has no effect.
                async_postsharing = Getsharedetails().execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

            }

        }

    }

    override fun onDestroy() {
        if (mProgressHUD != null && mProgressHUD!!.isShowing) {
            mProgressHUD!!.dismiss()
        }
        super.onDestroy()
        // The task is cancelled only while RUNNING. With cancel(true), AsyncTask calls onCancelled
        // instead of onPostExecute, so no activity is started after destroy.
        if (async_postsharing != null) {
            if (async_postsharing!!.status == AsyncTask.Status.RUNNING)
                async_postsharing!!.cancel(true)
        }
    }

    /**
     * Inner so it can read hours, settings and the credentials and write url on the activity.
     */
    inner class Getsharedetails : AsyncTask<String, Void, Boolean>() {

        /**
         * Keeps its initial value unless the server reports the matching status.
         */
        internal var locationtime = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(this@SelectTimeActivity, resources.getString(R.string.str_Loading_dot), true, true)
            // Not cancelable, so the user cannot dismiss it while the request is in flight.
            mProgressHUD!!.setCancelable(false)

        }

        override fun doInBackground(vararg params: String): Boolean? {
            try {
                // Keys and values are parallel lists: each add to dap_key is followed by the
                // matching add to dap_value, so index i in both forms one pair.
                val dap_key = ArrayList<String>()
                val dap_value = ArrayList<String>()

                dap_key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                dap_value.add(authotoken)
                dap_key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
                dap_value.add(vinnumber)
                dap_key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                dap_value.add(UserToken)
                dap_key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyv\u007f"))
                // Two substrings are replaced in the chosen entry before it is sent.
                dap_value.add(hours.replace(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zr|{"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")).replace(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zr|z"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
                dap_key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))

                dap_value.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")).toString())
                val postdata_helper_contacts = PostDataHelper(dap_key, dap_value, applicationContext)
                val result = postdata_helper_contacts.postData(mAmberUtils.POSTSHARING.trim { it <= ' ' })
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), result)

                // This inner try covers JSON parsing of the reply, while the outer one covers
                // building and sending the request. Both turn any exception into false.
                try {
                    // A null result from postData is treated as a failure.
                    if (result != null) {
                        val jobj = JSONObject(result)
                        val status = mAmberUtils.hasStringForKey(jobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))
                        // The status is compared ignoring case, and any other value yields false.
                        if (status.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase = true)) {
                            url = mAmberUtils.hasStringForKey(jobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszz"))
                            val share_date = mAmberUtils.hasStringForKey(jobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wys"))
                            val share_time = mAmberUtils.hasStringForKey(jobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wyr"))
                            // Combines the returned date and time into the single value passed on
                            // as an extra.
                            locationtime = mAmberUtils.shareTimeCalculation(share_date, share_time)
                            return true
                        } else {
                            return false
                        }
                    } else {
                        return false
                    }

                } catch (ex: Exception) {
                    return false
                }


            } catch (ex: Exception) {
                return false
            }

        }

        override fun onPostExecute(result: Boolean?) {
            if (mProgressHUD!!.isShowing) {

                mProgressHUD!!.dismiss()
            }

            // On false only the dialog is dismissed, and the screen stays so the user can tap
            // another duration.
            if (result!!) {
                val editors: SharedPreferences.Editor
                editors = settings!!.edit()
                editors.putString(mAmberUtils.SHAREDFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                // commit writes synchronously, so the flag is stored before the next activity
                // starts.
                editors.commit()

                val i = Intent(this@SelectTimeActivity, ShareUpdateActivity::class.java)
                i.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{t|y"), locationtime)
                i.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("xrty"), url)
                startActivity(i)
                // Finishing removes this screen, so back from ShareUpdateActivity does not return
                // here.
                finish()

            }
        }

    }

    companion object {
        /**
         * Four entries, held in the companion and so shared by every instance of the activity.
         */
        var hourslist = arrayOf(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{|r"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{}{"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{}z"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{}y"))
    }

}
