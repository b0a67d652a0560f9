package com.torvenex.safety

import android.app.Activity
import android.os.AsyncTask
import android.widget.ImageView
import android.widget.Toast
import com.renrafen.utils.PostDataHelper
import com.torvenex.R
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import java.util.ArrayList
import org.json.JSONObject

class Activity_Shield_Zone : Activity() {
    private var incident_log: AsyncTask<String, Void, Boolean>? = null
    private var img_shield_on: ImageView? = null
    private var enable_tag_text_all = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|")

    /**
     * Deletes one entry by id, shows the outcome in a toast and then reloads the list. Each
     * instance runs once, as AsyncTask allows, so its key and value lists never carry pairs over
     * from an earlier run.
     */
    private inner class DeleteListTask(internal var id: String, internal var token: String, internal var userid: String) : AsyncTask<Void, Void, Void>() {
        var error: String
        internal var keys = ArrayList<String>()
        internal var values = ArrayList<String>()

        init {
            // This default survives when the response is null or parsing throws, so the toast
            // always has text to show.
            this.error = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        }

        override fun onPreExecute() {}

        override fun doInBackground(vararg params: Void): Void? {

            try {

                // keys and values are parallel lists: the key at index i is sent with the value at
                // index i. Add them strictly in pairs.
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                values.add(userid)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                values.add(token)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qu~"))
                values.add(id)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                // The value is a fixed prefix followed by the stored language. When no language is
                // stored, the encoded default is used in its place.
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))

                val pH = PostDataHelper(keys, values, applicationContext)
                // The predicate strips leading and trailing spaces and control characters
                // (anything up to ' ') from the endpoint before it is posted.
                var response:String = mAmberUtils.SHIELDZONEDELETE.trim {it <= ' '}
                response = pH.postData(response)
                if (response != null) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), response)
                    val jsonOBJ = JSONObject(response)
                    var msg: String = mAmberUtils.hasStringForKey(jsonOBJ, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))
                    // The status is compared ignoring case. A match gives a fixed message;
                    // anything else shows the server's own text from another key.
                    if (msg.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase = true)) {
                        error = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xwuy")
                    } else {
                        msg = mAmberUtils.hasStringForKey(jsonOBJ, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{vx"))
                        error = msg
                    }
                }
            } catch (e: Exception) {
            }

            return null
        }

        override fun onPostExecute(result: Void?) {
            Toast.makeText(applicationContext, error, Toast.LENGTH_LONG).show()
            // The reload runs after every delete, whatever the outcome, and replaces the earlier
            // incident_log reference.
            incident_log = IncidentList().execute()
        }
    }

    /**
     * Sends the same request as EnableTask, with the same endpoint, but without the id pair.
     */
    private inner class EnableTaskAll(internal var token: String, internal var userid: String, internal var enableflag: String) : AsyncTask<Void, Void, Void>() {

        internal var keys = ArrayList<String>()
        internal var values = ArrayList<String>()

        override fun onPreExecute() {}

        override fun doInBackground(vararg params: Void): Void? {

            val pH: PostDataHelper
            try {
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                values.add(userid)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                values.add(token)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u{~"))
                values.add(enableflag)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
                pH = PostDataHelper(keys, values, applicationContext)

                var response:String = mAmberUtils.SHIELDZONEUPDATE.trim {it <= ' '}
                response = pH.postData(response)
                val msg: String
                if (response != null) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), response)
                    val jsonOBJ = JSONObject(response)
                    msg = mAmberUtils.hasStringForKey(jsonOBJ, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))
                    // The status comparison result is not used
                    msg.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase = true)
                }
            } catch (e: Exception) {
            }

            return null
        }

        /**
         * onPostExecute runs on the main thread, so touching the views here is allowed.
         */
        override fun onPostExecute(result: Void?) {

            // In Kotlin, == compares String contents, not references.
            if (enable_tag_text_all == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|")) {
                // The flag flips on every completion, and the button image follows it, whatever
                // the response was.
                enable_tag_text_all = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}")
                // The !! throws if img_shield_on was never assigned before this task finishes.
                img_shield_on!!.setImageResource(R.drawable.on_zone_button)
            } else {
                enable_tag_text_all = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|")
                img_shield_on!!.setImageResource(R.drawable.off_zone_button)
            }
            incident_log = IncidentList().execute()
        }
    }

    /**
     * Updates a single entry by id. Unlike EnableTaskAll it changes no local state, so only the
     * list reload reflects the result.
     */
    private inner class EnableTask(internal var id: String, internal var token: String, internal var userid: String, internal var enableflag: String) : AsyncTask<Void, Void, Void>() {

        internal var keys = ArrayList<String>()
        internal var values = ArrayList<String>()

        override fun onPreExecute() {}

        override fun doInBackground(vararg params: Void): Void? {

            val pH: PostDataHelper
            try {
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                values.add(userid)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                values.add(token)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qu~"))
                values.add(id)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u{~"))
                values.add(enableflag)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
                pH = PostDataHelper(keys, values, applicationContext)

                var response: String=mAmberUtils.SHIELDZONEUPDATE.trim {it <= ' '}
                response = pH.postData(response)
                val msg: String
                if (response != null) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), response)
                    val jsonOBJ = JSONObject(response)
                    msg = mAmberUtils.hasStringForKey(jsonOBJ, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))
                    // The status comparison result is not used
                    msg.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase = true)
                }
            } catch (e: Exception) {
            }

            return null
        }

        override fun onPostExecute(result: Void?) {

            incident_log = IncidentList().execute()
        }
    }
}
