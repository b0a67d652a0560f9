package com.torvenex.helpscreen

import android.content.Context
import android.content.SharedPreferences
import android.os.AsyncTask
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.renrafen.utils.FilterResultnterf
import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.dlazaro66.qrcodereaderview.QRCodeReaderView
import com.telnenor.security.StringDecryptor
import java.util.ArrayList
import java.util.HashMap
import org.json.JSONArray
import org.json.JSONObject

@Suppress("NAME_SHADOWING", "UNNECESSARY_NOT_NULL_ASSERTION")
class Fragment2 : Fragment(), QRCodeReaderView.OnQRCodeReadListener, FilterResultnterf {

    private var mProgressHUD: ProgressHUD? = null
    private var UserToken: String? = null
    var settings: SharedPreferences? = null
    private var async_engine: AsyncTask<*, *, *>? = null
    var lay_veh: RelativeLayout? = null
    var lay_personal: RelativeLayout? = null
    val mAmberUtils: AmberUtils = AmberUtils()
    val brandlist = ArrayList<HashMap<String, String>>()


    /**
     * Posts the user token, name, mobile number and email to the help callback endpoint. Success
     * switches to the personal/QR layout; failure shows the vehicle details and starts the brand
     * and vehicle tasks.
     */
    inner class Callbackasyntask(context: Context) : AsyncTask<String?, Void?, Boolean>() {
        var context: Context = context

        override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(activity!!, resources.getString(R.string.str_Loading_dot), true, true)
            mProgressHUD!!.setCancelable(false)
        }

        override fun doInBackground(vararg theParams: String?): Boolean {
            return try {
                // slot and slotvalue are parallel lists: the key at each index pairs with the
                // value at the same index, so entries must be added in pairs.
                val slot = ArrayList<String>()
                val slotvalue = ArrayList<String>()
                slot.add(StringDecryptor.decrypt("usz~"))
                // A null UserToken is appended as the text "null".
                slotvalue.add(StringDecryptor.decrypt("}z{") + UserToken)
                slot.add(StringDecryptor.decrypt("zx"))
                slotvalue.add(edt_help_Name.text.toString())
                slot.add(StringDecryptor.decrypt("usz\u007f"))
                slotvalue.add(edt_help_mob_no.text.toString())
                slot.add(StringDecryptor.decrypt("uszx"))
                slotvalue.add(edt_help_email.text.toString())

                val obj = PostDataHelper(slot, slotvalue, activity!!.applicationContext)
                val s = obj.postData(mAmberUtils.HELPMECALLBACK.trim { it <= ' ' })
                if (s != null) {
                    val responseObj = JSONObject(s)
                    // This match is case-sensitive, unlike the case-insensitive check in
                    // BrandTask.
                    if (mAmberUtils.hasStringForKey(responseObj, StringDecryptor.decrypt("uszt")) == StringDecryptor.decrypt("u\u007fw{")) {
                        message = responseObj.getString(StringDecryptor.decrypt("uszu"))
                        true
                    } else {
                        error = responseObj.getString(StringDecryptor.decrypt("y{vx"))
                        false
                    }
                } else
                    false
            } catch (e: Exception) {
                false
            }

        }

        override fun onPostExecute(res: Boolean) {
            if (mProgressHUD!!.isShowing)
                mProgressHUD!!.dismiss()
            if (res) {
                lay_veh!!.visibility = View.GONE
                lay_personal!!.visibility = View.VISIBLE
                layout_qrbg!!.visibility = View.VISIBLE
                lay_buton_help_me!!.visibility = View.GONE
                lay_helpme!!.visibility = View.GONE
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            } else {
                lay_veh!!.visibility = View.VISIBLE
                title_vehicle_details!!.text = resources.getString(R.string.str_third_veh_details)
                // Only the BrandTask handle is kept. VehicleTask is started without storing a
                // reference.
                async_engine = BrandTask().execute()
                VehicleTask().execute()
                Toast.makeText(activity, error, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Fills brandlist from the brands endpoint. An entry is flagged selected only when both its
     * trimmed name and its trimmed id equal brand_makename and brand_makeid.
     */
    inner class BrandTask : AsyncTask<String?, Void?, Boolean>() {

        /**
         * These lists are never cleared. An AsyncTask instance can execute only once, so each run
         * needs a new BrandTask.
         */
        internal var keys = ArrayList<String>()
        internal var values = ArrayList<String>()

        override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(activity!!, resources.getString(R.string.str_Loading_dot), true, true)
            mProgressHUD!!.setCancelable(false)
        }

        override fun doInBackground(vararg params: String?): Boolean {
            val extraKey = StringDecryptor.decrypt("urwy")
            val matchValue = StringDecryptor.decrypt("u\u007fw{")
            val value = StringDecryptor.decrypt("}z{")
            val field = StringDecryptor.decrypt("urwx")
            val key = StringDecryptor.decrypt("urv\u007f")
            try {
                brandlist.clear()
                keys.add(StringDecryptor.decrypt("usz~"))
                // If the stored token is missing, the default is used, so the prefix appears
                // twice. With prefix P and token T the value is "PT"; with no token it is "PP".
                values.add(value + settings?.getString(mAmberUtils.USERTOKEN, value))
                val obj = PostDataHelper(keys, values, activity!!)
                val s = obj.postData(mAmberUtils.CARBRANDS.trim { it <= ' ' })
                if (s != null) {
                    mAmberUtils.Logcats(StringDecryptor.decrypt("\u007fst"), s)
                    val json = JSONObject(s)
                    if (mAmberUtils.hasStringForKey(json, StringDecryptor.decrypt("uszt")).equals(matchValue, ignoreCase = true)) {
                        // A missing array counts as success and leaves brandlist empty.
                        val resArray: JSONArray = mAmberUtils.hasArrayForKey(json, StringDecryptor.decrypt("urvx")) ?: return true
                        var brandobj: HashMap<String, String>
                        brandobj = HashMap()
                        for (i in 0 until resArray.length()) {
                            val datobj = resArray.getJSONObject(i)
                            brandobj[key] = mAmberUtils.hasStringForKey(datobj, key)
                            brandobj[field] = mAmberUtils.hasStringForKey(datobj, field)
                            var selectbrand = brand_makename == brandobj[field]!!.trim { it <= ' ' }
                            if (selectbrand) {
                                selectbrand = brand_makeid == brandobj[key]!!.trim { it <= ' ' }
                                if (selectbrand) {
                                    brandobj[StringDecryptor.decrypt("urqz")] = matchValue
                                } else {
                                    brandobj[StringDecryptor.decrypt("urqz")] = StringDecryptor.decrypt("uyr\u007f")
                                }
                            } else {
                                brandobj[StringDecryptor.decrypt("urqz")] = StringDecryptor.decrypt("uyr\u007f")
                            }
                            brandobj[extraKey] = mAmberUtils.hasStringForKey(datobj, extraKey)
                            brandlist.add(brandobj)
                            // A new map per row is needed; reusing one would make every list entry
                            // the same object.
                            brandobj = HashMap()
                        }
                        return true
                    }
                }
            } catch (e: Exception) {
            }
            // On an exception, brandlist keeps any rows added before the failure.
            return false
        }

        override fun onPostExecute(resp: Boolean?) {
            if (mProgressHUD!!.isShowing) {
                mProgressHUD!!.dismiss()
            }
        }

    }

    companion object {
        /**
         * Always returns null and ignores param1.
         */
        fun newInstance(param1: String): Fragment? {
            return null
        }
    }
}
