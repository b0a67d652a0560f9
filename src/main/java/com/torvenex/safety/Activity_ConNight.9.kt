package com.torvenex.safety

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.AsyncTask
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.renrafen.utils.PostDataHelper
import com.torvenex.LogStub
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import org.json.JSONArray
import org.json.JSONObject

class Activity_ConNight : Activity() {

    val mAmberUtils: AmberUtils = AmberUtils()

    var settings: SharedPreferences? = null
    lateinit var array: JSONArray
    private var AccessToken: String? = null
    private var ErStatisCode: String? = null
    private var errorno: String? = null
    private var img_enable: ImageView? = null
    private var txt_lock_hours_zone: TextView? = null
    private var txt_lock_status_zone: TextView? = null
    /**
     * Fetches the zone settings, caches them in settings, then shows the zone state from that
     * cache on the UI thread.
     */
    inner class ZoneSettingsTask (internal var context: Context) : AsyncTask<String, Void, Boolean>() {
        internal var response: String? = null

        protected override fun onPreExecute() {
        }

        /**
         * Returns false only when the server answers with a non-success status. A null response or
         * a parse failure returns true, so onPostExecute then shows whatever values are already
         * cached.
         */
        protected override fun doInBackground(vararg arg0: String): Boolean? {
            val keyName = ArrayList<String>()
            val postValue = ArrayList<String?>()

            // keyName and postValue are matched by index, so each key must be added in the same
            // order as its value.
            keyName.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))

            postValue.add(AccessToken)

            val myReq = PostDataHelper(keyName, postValue, getApplicationContext())

            response = myReq.postData(mAmberUtils.sHIELDZONESETTINGS.trim())
            if (response != null) {
                try {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"),response!!)
                    val object_ARR = JSONObject(response)
                    if (mAmberUtils.hasStringForKey(object_ARR, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                        // Requires settings to be set before the task runs.
                        val edit = settings!!.edit()
                        val array = mAmberUtils.hasArrayForKey(object_ARR, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv~z"))
                        if (array != null) {
                            // Only the first element of the array is read. A missing array stores
                            // nothing but still returns true.
                            edit.putString(mAmberUtils.shieldZoneEnableFlag, mAmberUtils.hasStringForKey(array.getJSONObject(0), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyv{")))
                            edit.putString(mAmberUtils.shieldZoneCount, mAmberUtils.hasStringForKey(array.getJSONObject(0), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyw\u007f")))
                            edit.putString(mAmberUtils.activeZoneCount, mAmberUtils.hasStringForKey(array.getJSONObject(0), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyw~")))
                            // commit() writes synchronously, so the values are stored before
                            // onPostExecute reads them back.
                            edit.commit()
                        }
                        return true
                    } else {
                        // These fields are set only on this path, which is the only one that
                        // returns false.
                        ErStatisCode = mAmberUtils.hasStringForKey(object_ARR, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{\u007f"))
                        errorno = mAmberUtils.hasStringForKey(object_ARR, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{vx"))
                        return false
                    }
                } catch (e: Exception) {
                    LogStub.log(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsx}"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsx~") + e)
                    return true
                }

            } else {

                return true
            }
        }

        protected override fun onPostExecute(resp: Boolean) {
            if (resp) {
                if (settings!!.getString(mAmberUtils.activeZoneCount, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) != null) {
                    // When the active count equals this value, the same value is also stored under
                    // zONE_EMPTY_FLAG.
                    if (settings!!.getString(mAmberUtils.activeZoneCount, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u")) {
                        val editor = settings!!.edit()
                        editor.putString(mAmberUtils.zONE_EMPTY_FLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"))
                        editor.commit()
                    }
                }

                // The on state is shown only if the enable flag matches and an active count is
                // stored that differs from the empty value.
                if (settings!!.getString(mAmberUtils.shieldZoneEnableFlag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{") && settings!!.getString(mAmberUtils.activeZoneCount, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) != null &&
                        !settings!!.getString(mAmberUtils.activeZoneCount, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"))) {
                    img_enable!!.setImageResource(R.drawable.on_zone_button)
                    txt_lock_hours_zone!!.text = settings!!.getString(mAmberUtils.activeZoneCount, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    // One specific count value selects str_Zone_Activated. Every other value
                    // selects str_Zones_Activated.
                    if (settings!!.getString(mAmberUtils.activeZoneCount, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")) {
                        txt_lock_status_zone!!.text = getResources().getString(R.string.str_Zone_Activated)
                    } else {
                        txt_lock_status_zone!!.text = getResources().getString(R.string.str_Zones_Activated)
                    }
                    txt_lock_hours_zone!!.visibility = View.VISIBLE
                    txt_lock_status_zone!!.visibility = View.VISIBLE
                } else {
                    img_enable!!.setImageResource(R.drawable.off_zone_button)
                    txt_lock_hours_zone!!.visibility = View.GONE
                    txt_lock_status_zone!!.visibility = View.GONE
                }

            } else {
                // Only this one status code is handed to emptyreposeerrhandl. Other failures leave
                // the view unchanged.
                if (ErStatisCode == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xs}x")) {
                    mAmberUtils.emptyreposeerrhandl(settings!!, getApplicationContext()!!, errorno!!)
                }
            }
        }
    }

    companion object
}
