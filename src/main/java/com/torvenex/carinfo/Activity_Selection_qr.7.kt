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
import com.telnenor.security.StringDecryptor
import java.util.ArrayList
import java.util.HashMap
import org.json.JSONObject

class Activity_Selection_qr : Activity(), View.OnClickListener, FilterResultnterf {
    /*--------All Variable------*/
    private var txt_next_model: TextView? = null
    private var lst_model: ListView? = null
    private var str_year: String? = null


    private val modellist = ArrayList<HashMap<String, String>>()
    private var flag_model = false

    /*---------All Class Object -------*/

    private var mProgressHUD: ProgressHUD? = null

    val mAmberUtils: AmberUtils

    /**
     * Posts brand id, year, language and user token to the car-model endpoint and fills modellist;
     * result is true only when the response code matches strSuccess.
     */
    inner class ModelTask : AsyncTask<String, Void, Boolean>() {
        /**
         * Keys and values pair up by index, so each key must be added right before its value.
         */
        internal var keys: ArrayList<String> = ArrayList()
        internal var values: ArrayList<String> = ArrayList()
        override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(this@Activity_Selection_qr, resources.getString(R.string.str_Loading_dot), true, true)
            // The HUD blocks cancel so the list cannot be touched while the request runs.
            mProgressHUD!!.setCancelable(false)
        }

        override fun doInBackground(vararg params: String): Boolean? {

            val strsuccess = StringDecryptor.decrypt("urv|")
            val strERRORRES = StringDecryptor.decrypt("urv}")
            val strnamekey = StringDecryptor.decrypt("}}t")
            val strSuccess = StringDecryptor.decrypt("u\u007fw{")
            val strmodelname = StringDecryptor.decrypt("urv~")
            val strSpace = StringDecryptor.decrypt("}z{")
            try {

                modellist.clear()
                keys.add(StringDecryptor.decrypt("urv\u007f"))
                values.add(brand_makeid)
                keys.add(StringDecryptor.decrypt("urr~"))
                // Every value except the brand id is prefixed with strSpace.
                values.add(strSpace + str_year)
                keys.add(StringDecryptor.decrypt("urrx"))
                values.add(strSpace + settings.getString(mAmberUtils.getLANGUAGE(), strSpace))
                keys.add(StringDecryptor.decrypt("usz~"))
                values.add(strSpace + settings.getString(mAmberUtils.getUSERTOKEN(), strSpace))
                val finaldata = PostDataHelper(keys, values, applicationContext).postData(mAmberUtils.getCARMODEL().trim { it <= ' ' })

                if (finaldata != null) {
                    mAmberUtils.Logcats(StringDecryptor.decrypt("\u007fst"), finaldata)

                    val jobj = JSONObject(finaldata)
                    val responseCode = mAmberUtils.hasStringForKey(jobj, StringDecryptor.decrypt("uszt"))
                    if (responseCode.equals(strSuccess, ignoreCase = true)) {

                        val jarray = mAmberUtils.hasArrayForKey(jobj, StringDecryptor.decrypt("urvx"))

                        /* Set Data */
                        if (jarray != null) {
                            var havebrand = HashMap<String, String>()
                            for (i in 0 until jarray.length()) {
                                val jobjsub = jarray.getJSONObject(i)

                                havebrand.put(strnamekey, mAmberUtils.hasStringForKey(jobjsub, strnamekey))
                                havebrand.put(strERRORRES, mAmberUtils.hasStringForKey(jobjsub, strERRORRES))
                                havebrand.put(strmodelname, mAmberUtils.hasStringForKey(jobjsub, strmodelname))

                                // Only rows whose trimmed model name equals model_name, ignoring
                                // case, get strSuccess under this key; all others get the other
                                // marker.
                                if (model_name.equals(havebrand[strmodelname]!!.trim { it <= ' ' }, ignoreCase = true)) {
                                    havebrand.put(StringDecryptor.decrypt("urqz"), strSuccess)
                                } else {
                                    havebrand.put(StringDecryptor.decrypt("urqz"), StringDecryptor.decrypt("uyr\u007f"))
                                }

                                havebrand.put(strsuccess, mAmberUtils.hasStringForKey(jobjsub, strsuccess))

                                modellist.add(havebrand)
                                // A fresh map per row keeps rows from sharing one map, which would
                                // make every row show the last item.
                                havebrand = HashMap()

                            }// for Loop
                        }

                        // Also true when the array is absent, leaving modellist empty.
                        return true
                    } else {
                        return false
                    }
                } else {
                    return false
                }
            } catch (e: Exception) {
                // Any network or JSON failure ends as false, like a non-success response code.
                return false
            }


        }

        override fun onPostExecute(resp: Boolean?) {

            if (mProgressHUD!!.isShowing) {
                mProgressHUD!!.dismiss()
            }
            // On false only the HUD is dismissed; the list and next button stay as they were.
            if (resp!!) {
                if (modellist.size > 0) {

                    modeladapter = Modeladapter(applicationContext, modellist)
                    lst_model!!.adapter = modeladapter


                    txt_next_model!!.setTextColor(resources.getColor(R.color.car_headercolor))
                    txt_next_model!!.isEnabled = true
                } else {
                    // With no models the next button is still enabled, with flag_model cleared.
                    flag_model = false

                    txt_next_model!!.setTextColor(resources.getColor(R.color.car_headercolor))
                    txt_next_model!!.isEnabled = true
                }

            }
        }
    }

}
