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
import org.json.JSONObject

class Activity_Selection_qr : Activity(), View.OnClickListener, FilterResultnterf {

    private var txt_next_vehicle: TextView? = null
    private var lst_vehicle: ListView? = null
    private val vehiclelist = ArrayList<HashMap<String, String>>()

    private var flag_trim: Boolean = false
    val mAmberUtils: AmberUtils = AmberUtils()
    private var mProgressHUD: ProgressHUD? = null

    // Loads the vehicle list and marks the entry whose name matches vehicle_name.
    inner class VehicleTask : AsyncTask<String, Void, Boolean>() {
        internal var keys: ArrayList<String> = ArrayList()
        internal var values: ArrayList<String> = ArrayList()

        override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(this@Activity_Selection_qr, resources.getString(R.string.str_Loading_dot), true, true)
            // The user cannot dismiss this while the request runs; onPostExecute closes it.
            mProgressHUD!!.setCancelable(false)
        }

        /**
         * Returns false on a null response, a non-success code or any exception, including a JSON
         * parse error. A success with no array returns true with an empty list.
         */
        override fun doInBackground(vararg params: String): Boolean? {
            val RESPONSE_CODE_SUCCESS = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")
            val XXX = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            val Key_NAME = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urr}")

            try {
                // Cleared before the request so a rerun does not append to earlier rows. A failed
                // request therefore leaves the list empty.
                vehiclelist.clear()
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                // With no stored token, the value is XXX twice.
                values.add(XXX + settings.getString(mAmberUtils.USERTOKEN, XXX))
                val helper = PostDataHelper(keys, values, applicationContext)
                val response = helper.postData(mAmberUtils.VEHICLE_LIST.trim({ it <= ' ' }))
                if (response != null) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), response)

                    val `object` = JSONObject(response)
                    if (mAmberUtils.hasStringForKey(`object`, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")).equals(RESPONSE_CODE_SUCCESS, ignoreCase = true)) {
                        val array_contact = mAmberUtils.hasArrayForKey(`object`, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uru|"))

                        if (array_contact != null) {
                            var map = HashMap<String, String>()
                            for (i in 0 until array_contact.length()) {
                                val objectAtIndex = array_contact.getJSONObject(i)

                                map.put(Key_NAME, mAmberUtils.hasStringForKey(objectAtIndex, Key_NAME))

                                // The match ignores case and any characters up to a space at
                                // either end of the name. Only matching rows get
                                // RESPONSE_CODE_SUCCESS as their flag.
                                if (vehicle_name.equals(map[Key_NAME]!!.toString().trim({ it <= ' ' }), ignoreCase = true)) {
                                    map.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz"), RESPONSE_CODE_SUCCESS)
                                } else {
                                    map.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f"))
                                }

                                vehiclelist.add(map)
                                // A new map is needed for each element because vehiclelist keeps
                                // references; reusing one map would make every row hold the last
                                // vehicle's values.
                                map = HashMap()
                            }
                        }
                    } else {
                        return false
                    }
                } else {
                    return false
                }
            } catch (e: Exception) {
                return false
            }

            return true
        }

        override fun onPostExecute(resp: Boolean?) {

            if (mProgressHUD!!.isShowing) {
                mProgressHUD!!.dismiss()
            }

            // The next button is enabled in every outcome. Only a non-empty success attaches an
            // adapter, and an empty success also resets flag_trim.
            if (resp!!) {
                if (vehiclelist.size > 0) {
                    vehicleadapter = Vehicleadapter(applicationContext, vehiclelist)
                    lst_vehicle!!.adapter = vehicleadapter

                    txt_next_vehicle!!.setTextColor(resources.getColor(R.color.car_headercolor))
                    txt_next_vehicle!!.isEnabled = true
                } else {
                    flag_trim = false
                    txt_next_vehicle!!.setTextColor(resources.getColor(R.color.car_headercolor))
                    txt_next_vehicle!!.isEnabled = true
                }
            } else {
                txt_next_vehicle!!.setTextColor(resources.getColor(R.color.car_headercolor))
                txt_next_vehicle!!.isEnabled = true
            }
        }
    }

}
