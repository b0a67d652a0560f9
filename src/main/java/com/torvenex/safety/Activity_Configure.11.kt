package com.torvenex.safety

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.SharedPreferences
import android.os.AsyncTask
import android.view.View
import android.widget.Toast
import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import org.json.JSONObject

class Activity_Configure : Activity() {
    private var mProgressHUD: ProgressHUD? = null
    val mAmberUtils = AmberUtils()
    private var settings: SharedPreferences? = null
    private var AccessToken: String? = null
    private var UserToken: String? = null
    private var VinNumber: String? = null
    private var alert1: AlertDialog? = null

 /**
  * Posts the tokens, VIN and given text to SHOW_PHN_NUM and reports true only when the JSON reply
  * holds the expected status value.
  */
 private inner class ShowPhnTask(internal var text: String) : AsyncTask<String, Void, Boolean>() {

        /**
         * Parallel lists: the key at each index pairs with the value at the same index, so adds
         * must stay in step.
         */
        internal var keys = ArrayList<String>()
        internal var values = ArrayList<String?>()

        override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(this@Activity_Configure, resources.getString(R.string.str_Loading_dot), true, true)
            // Not cancelable, so the HUD stays up until onPostExecute dismisses it.
            mProgressHUD!!.setCancelable(false)
        }

        override fun doInBackground(vararg params: String): Boolean? {
            val languageFallback = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            try {
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                values.add(AccessToken)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
                values.add(VinNumber)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                values.add(UserToken)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u{\u007f"))
                values.add(text)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                // The fallback is both prefix and default: a stored value "x" sends fallback +
                // "x", and no stored value sends the fallback twice.
                values.add(languageFallback + settings!!.getString(mAmberUtils.LANGUAGE, languageFallback))
                val jsonParser = PostDataHelper(keys, values, applicationContext)
                // The trim drops leading and trailing characters up to and including space.
                val httpResponse: String? = jsonParser.postData((mAmberUtils.SHOW_PHN_NUM as CharSequence).trim { it <= ' ' }.toString())
                if (httpResponse != null) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), httpResponse)
                    val jsonObject = JSONObject(httpResponse)
                    if (mAmberUtils.hasStringForKey(jsonObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase = true)) {
                        return true
                    }
                }
            } catch (e: Exception) {
            }
            // A null reply, a parse error, any exception or a status mismatch all end here and
            // show the toast.
            return false
        }

        override fun onPostExecute(loggedin: Boolean?) {
            if (mProgressHUD!!.isShowing()) {
                mProgressHUD!!.dismiss()
            }
            if (loggedin == true) {
                // Unless the stored flag equals this constant, the five rows are hidden and
                // Activity_ConDevice opens with request code 2.
                if (settings!!.getString(mAmberUtils.DEVICEPHONENUMBERFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                    rlt_geo.visibility = View.GONE
                    rlt_emergency.visibility = View.GONE
                    rlt_fatigue.visibility = View.GONE
                    rlt_overlimit.visibility = View.GONE
                    rlt_door.visibility = View.GONE
                    val ADevice = Intent(applicationContext, Activity_ConDevice::class.java)
                    startActivityForResult(ADevice, 2)
                } else {
                    mAmberUtils.TraceCommandAlert(applicationContext, settings!!)
                }
                // The dialog is dismissed only after a true result.
                alert1?.dismiss()
            } else {
                Toast.makeText(applicationContext, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ytu~"),
                        Toast.LENGTH_LONG).show()
            }
        }
    }
}
