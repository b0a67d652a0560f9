package com.torvenex.carinfo

import android.app.Activity
import android.os.AsyncTask
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.renrafen.utils.FilterResultnterf
import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import org.json.JSONException
import org.json.JSONObject

class Activity_Selection_qr : Activity(), View.OnClickListener, FilterResultnterf {
    val mAmberUtils: AmberUtils = AmberUtils()
    private var lst_trim: ListView? = null
    private var mProgressHUD: ProgressHUD? = null
    private var flag_trim = false
    private var txt_next_trim: TextView? = null

    private val trimlist = ArrayList<HashMap<String, String>>()

    /**
     * Posts the model id, language and user token to the trim endpoint, then fills trimlist with
     * one map per returned row. It marks the row whose name matches trim_name with matchValue.
     */
    internal inner class TrimTask : AsyncTask<String, Void, Boolean>() {
        internal var keys = ArrayList<String>()
        internal var values = ArrayList<String>()

        override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(this@Activity_Selection_qr, resources.getString(R.string.str_Loading_dot),
                    true, true)
            // The HUD cannot be dismissed by the user, so it stays up until onPostExecute hides
            // it.
            mProgressHUD!!.setCancelable(false)
        }

        override fun doInBackground(vararg params: String): Boolean? {
            var response: String? = null
            var b = false
            val matchValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")
            val firstFieldKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzx")
            val middleFieldKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urz\u007f")
            val trimNameKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzy")
            val defaultValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            val lastFieldKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv|")
            try {
                // Cleared first so a repeat run does not append rows to the previous result.
                trimlist.clear()
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}}t"))
                values.add(model_id)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                // Sends defaultValue followed by the stored setting, or defaultValue twice when
                // nothing is stored.
                values.add(defaultValue + settings.getString(mAmberUtils.language, defaultValue))
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                values.add(defaultValue + settings.getString(mAmberUtils.usertoken, defaultValue))

                val mPostData = PostDataHelper(keys, values, applicationContext)
                // trim drops leading and trailing whitespace and control characters (anything <= '
                // ') from the URL.
                response = mPostData.postData(mAmberUtils.cartrim.trim { it <= ' ' })
                if (response != null) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), response)
                    var resp: JSONObject? = null
                    try {
                        resp = JSONObject(response)
                        // Success requires the status field to equal matchValue, ignoring case.
                        if (mAmberUtils.hasStringForKey(resp, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))
                                        .equals(matchValue, ignoreCase = true)) {
                            // Set before the array is read, so a success reply without the array
                            // still returns true with an empty trimlist.
                            b = true

                            var trSet = HashMap<String, String>()

                            val array = mAmberUtils.hasArrayForKey(resp, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urvx"))
                            if (array != null) {
                                for (i in 0 until array.length()) {
                                    val obj_store = array.getJSONObject(i)
                                    trSet[firstFieldKey] = mAmberUtils.hasStringForKey(obj_store, firstFieldKey)
                                    trSet[trimNameKey] = mAmberUtils.hasStringForKey(obj_store, trimNameKey)
                                    trSet[middleFieldKey] = mAmberUtils.hasStringForKey(obj_store, middleFieldKey)
                                    // Mark the entry that matches the current trim name
                                    if (trim_name.equals(trSet[trimNameKey]!!.trim { it <= ' ' }, ignoreCase = true)) {
                                        trSet[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz")] = matchValue
                                    } else {
                                        trSet[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz")] = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")
                                    }
                                    trSet[lastFieldKey] = mAmberUtils.hasStringForKey(obj_store, lastFieldKey)
                                    trimlist.add(trSet)
                                    // A fresh map per row is needed because trimlist keeps
                                    // references, and reusing one map would make every entry the
                                    // last row.
                                    trSet = HashMap()
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        b = false
                    }

                } else {
                    b = false
                }

                return b
            } catch (e: Exception) {
                // Any other failure, such as a network error, also reports false.
                b = false
            }

            return b
        }

        override fun onPostExecute(result: Boolean?) {
            if (mProgressHUD!!.isShowing()) {
                mProgressHUD!!.dismiss()
            }
            // The next button is enabled in every branch, so the user can continue even when
            // loading fails or returns no trims.
            if (result!!) {
                if (trimlist.size > 0) {
                    trimadapter = Trimadapter(applicationContext, trimlist)
                    lst_trim!!.adapter = trimadapter
                    txt_next_trim!!.setTextColor(resources.getColor(R.color.car_headercolor))
                    txt_next_trim!!.isEnabled = true
                } else {
                    // With no trims returned, flag_trim is cleared.
                    flag_trim = false
                    txt_next_trim!!.setTextColor(resources.getColor(R.color.car_headercolor))
                    txt_next_trim!!.isEnabled = true
                }
            } else {
                txt_next_trim!!.setTextColor(resources.getColor(R.color.car_headercolor))
                txt_next_trim!!.isEnabled = true
            }
        }
    }

}
