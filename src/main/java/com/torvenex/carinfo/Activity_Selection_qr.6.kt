package com.torvenex.carinfo

import android.app.Activity
import android.content.SharedPreferences
import android.os.AsyncTask
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.renrafen.utils.FilterResultnterf
import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import org.json.JSONObject
import java.util.HashMap

class Activity_Selection_qr : Activity(), View.OnClickListener, FilterResultnterf {

    private var txt_next_brand: TextView? = null
    private var edt_year_search: EditText? = null
    private var lst_brand: ListView? = null
    private var edt_search_vehicle: EditText? = null
    private var async_model: AsyncTask<String, Void, Boolean>? = null
    private var edt_search_model: EditText? = null

    internal lateinit var settings: SharedPreferences

    private val brandlist = ArrayList<HashMap<String, String>>()

    private var str_year: String? = null

    private var flag_brand: Boolean = false
    private var flag_model: Boolean = false
    private var flag_vehicle: Boolean = false

    val mAmberUtils = AmberUtils()
    private var mProgressHUD: ProgressHUD? = null

    private var model_id: String? = null
    private var model_name: String? = null
    private var vehicle_name: String? = null

    fun veh_model() {
        async_model = ModelTask().execute()

        val editor = settings.edit()
        // A set flag or an empty search box means a listed model was picked, so its stored name
        // and id are saved. Otherwise the typed text is saved with a fixed id.
        if (flag_model || edt_search_model!!.length() <= 0) {
            // Each value goes under both the plain key and the QR key so the two stay in step.
            editor.putString(mAmberUtils.getSP_CAR_DUP_MODEL(), model_name)
            editor.putString(mAmberUtils.getSP_CAR_DUP_MODELID(), model_id)

            editor.putString(mAmberUtils.getSP_CAR_DUP_MODEL_QR(), model_name)
            editor.putString(mAmberUtils.getSP_CAR_DUP_MODELID_QR(), model_id)
        } else {
            editor.putString(mAmberUtils.getSP_CAR_DUP_MODEL(), edt_search_model!!.text.toString())
            editor.putString(
                mAmberUtils.getSP_CAR_DUP_MODELID(),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            )

            editor.putString(mAmberUtils.getSP_CAR_DUP_MODEL_QR(), edt_search_model!!.text.toString())
            editor.putString(
                mAmberUtils.getSP_CAR_DUP_MODELID_QR(),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            )
        }
        // commit() writes synchronously, so the values are stored before the trim panel replaces
        // the model panel.
        editor.commit()
        findViewById<View>(R.id.include_carmodel).setVisibility(View.GONE)
        findViewById<View>(R.id.include_cartrim).setVisibility(View.VISIBLE)
    }

    fun veh_year() {
        // The typed year is saved as it stands, even when empty.
        str_year = edt_year_search!!.text.toString()
        val editor = settings.edit()

        editor.putString(mAmberUtils.getSP_CAR_DUP_YEAR(), str_year)
        editor.putString(mAmberUtils.getSP_CAR_DUP_YEAR_QR(), str_year)
        editor.commit()

        findViewById<View>(R.id.include_caryear).setVisibility(View.GONE)
        findViewById<View>(R.id.include_carmodel).setVisibility(View.VISIBLE)

    }

    fun veh_type() {
        val editor = settings.edit()
        // This follows the same rule as veh_model: a set flag or an empty box saves the picked
        // name, otherwise the typed text.
        if (flag_vehicle || edt_search_vehicle!!.length() <= 0) {
            editor.putString(mAmberUtils.getSP_CAR_DUP_VEHICLETYPE(), vehicle_name)
            editor.putString(mAmberUtils.getSP_CAR_DUP_VEHICLETYPE_QR(), vehicle_name)
        } else {
            editor.putString(mAmberUtils.getSP_CAR_DUP_VEHICLETYPE(), edt_search_vehicle!!.text.toString())
            editor.putString(mAmberUtils.getSP_CAR_DUP_VEHICLETYPE_QR(), edt_search_vehicle!!.text.toString())
        }
        // The values are committed before finish(), so the next screen can read them.
        editor.commit()
        finish()
    }

    // Loads the car brands and marks the one matching the saved make.
    inner class BrandTask : AsyncTask<String, Void, Boolean>() {

        internal var keys = ArrayList<String>()
        internal var values = ArrayList<String>()

        override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(
                this@Activity_Selection_qr,
                resources.getString(R.string.str_Loading_dot), true, true
            )
            // The overlay can't be dismissed, so it stays up until onPostExecute closes it.
            mProgressHUD!!.setCancelable(false)
        }

        override fun doInBackground(vararg params: String): Boolean? {
            val taskID = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urwy")
            val key_status = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")
            val key_token = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            val key_makeid = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urwx")
            val key_makeheader = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv\u007f")
            try {
                var i: Int
                // Clearing first keeps a repeated load from doubling the rows.
                this@Activity_Selection_qr.brandlist.clear()

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                // keys and values are parallel lists: index 0 of each forms one request field. The
                // token is prefixed with key_token, and key_token also stands in when no token is
                // saved.
                values.add(key_token + settings.getString(mAmberUtils.getUSERTOKEN(), key_token))

                val helper = PostDataHelper(keys, values, applicationContext)
                val brandresponse = helper.postData(mAmberUtils.getCARBRANDS().trim { it <= ' ' })
                // read from json function
                if (brandresponse != null) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), brandresponse)
                    val `object` = JSONObject(brandresponse)
                    // The status is matched without regard to case. Any other status, or a null
                    // response, returns false.
                    if (mAmberUtils.hasStringForKey(`object`, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))
                            .equals(key_status, ignoreCase = true)
                    ) {
                        val groupArray = mAmberUtils.hasArrayForKey(`object`, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urvx"))

                        // A response with no array still counts as success, with an empty list.
                        if (groupArray != null) {
                            var mapList = HashMap<String, String>()
                            i = 0
                            val limit = groupArray.length()
                            while (i < limit) {
                                val jsonobject = groupArray.getJSONObject(i)
                                mapList[key_makeheader] = mAmberUtils.hasStringForKey(jsonobject, key_makeheader)
                                mapList[key_makeid] = mAmberUtils.hasStringForKey(jsonobject, key_makeid)

                                // brand_makename is checked against the key_makeid field and
                                // brand_makeid against key_makeheader. A row is marked with
                                // key_status only when both match, and every other row gets the
                                // other value.
                                if (brand_makename == mapList[key_makeid]!!.trim { it <= ' ' }) {
                                    if (brand_makeid == mapList[key_makeheader]!!.trim { it <= ' ' }) {
                                        mapList[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz")] =
                                            key_status
                                    } else {
                                        mapList[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz")] =
                                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")
                                    }
                                } else {
                                    mapList[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz")] =
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")
                                }
                                mapList[taskID] = mAmberUtils.hasStringForKey(jsonobject, taskID)
                                brandlist.add(mapList)
                                // brandlist keeps a reference to each map, so each row needs a
                                // fresh map. Reusing one would make every row the same.
                                mapList = HashMap()
                                i++
                            }

                        }
                        return true
                    }
                }

            } catch (e: Exception) {
                // any failure is reported as an unsuccessful load
            }

            // This is reached after any exception or failed status, and it leaves the screen
            // unchanged.
            return false
        }

        override fun onPostExecute(resp: Boolean?) {
            if (mProgressHUD!!.isShowing) {
                mProgressHUD!!.dismiss()
            }
            // doInBackground never returns null, so the unwrap cannot fail.
            if (resp!!) {
                if (brandlist.size > 0) {
                    txt_next_brand!!.setTextColor(resources.getColor(R.color.car_headercolor))
                    txt_next_brand!!.isEnabled = true

                    brandadapter = Brandadapter(applicationContext, brandlist, this@Activity_Selection_qr)
                    lst_brand!!.adapter = brandadapter
                } else {
                    // With no brands, Next is still enabled but no adapter is set, so the list
                    // keeps whatever adapter it had.
                    flag_brand = false
                    txt_next_brand!!.setTextColor(resources.getColor(R.color.car_headercolor))
                    txt_next_brand!!.isEnabled = true
                }
            }
        }
    }

    override fun getRest(model_makeid: Int) {

    }

}
