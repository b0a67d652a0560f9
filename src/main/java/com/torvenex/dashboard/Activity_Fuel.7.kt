package com.torvenex.dashboard

import android.content.SharedPreferences
import android.os.AsyncTask
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.StringDecryptor
import org.json.JSONObject

// This file shows part 7 of 8 of the Activity_Fuel class. It holds fields of the
// activity and an inner AsyncTask that loads the car data and refreshes the form fields.
// Members used here and declared in other parts:
//   internal val edt_mileage: EditText
//   internal val edt_price: EditText
//   internal val edt_odameter: EditText
class Activity_Fuel : AppCompatActivity(){

    private var settings: SharedPreferences? = null
    private var mProgressHUD: ProgressHUD? = null
    val mAmberUtils = AmberUtils()

    private var edt_mileage_cost: EditText? = null
    private var edt_mileage_cost_volume: EditText? = null

    private var AccessToken: String? = null
    private var VinNumber: String? = null
    private var UserToken: String? = null

    /**
     * Loads the car record for the current VIN, saves it to settings, then refreshes the fuel
     * form; the result is true only after the settings have been written.
     */
    inner class HighlightsTask : AsyncTask<String, Void, Boolean>() {
        internal var response: String? = null

        override fun onPreExecute() {

            mProgressHUD = ProgressHUD.show(this@Activity_Fuel,
                resources.getString(R.string.str_Loading_dot), true, true)
            // The HUD cannot be dismissed by the user, so the form stays blocked until
            // onPostExecute runs.
            mProgressHUD!!.setCancelable(false)
        }

        /**
         * Runs off the main thread, so it only writes settings and never touches views. It returns
         * false for a null response, a status mismatch, a missing car object or any exception.
         */
        override fun doInBackground(vararg params: String): Boolean? {

            val str_DATE_KEY = StringDecryptor.decrypt("}{z}\u007f")
            val str_EMPTY = StringDecryptor.decrypt("}z{")

            try {
                val keys = ArrayList<String>()
                val values = ArrayList<String?>()

                keys.add(StringDecryptor.decrypt("us{y"))
                values.add(AccessToken)

                keys.add(StringDecryptor.decrypt("urzu"))
                values.add(VinNumber)

                keys.add(StringDecryptor.decrypt("usz~"))
                values.add(UserToken)

                keys.add(StringDecryptor.decrypt("urrx"))
                // Concatenating with str_EMPTY makes the sent value a String rather than a
                // nullable one.
                values.add(str_EMPTY + settings!!.getString(mAmberUtils.LANGUAGE, str_EMPTY))

                // trim with this predicate strips leading and trailing spaces and control
                // characters from the configured endpoint.
                val jsonData = PostDataHelper(keys, values, applicationContext).postData(mAmberUtils.MENU_CAR.trim { it <= ' ' })

                if (jsonData != null) {
                    val json_RequestData = JSONObject(jsonData)

                    // The status is compared ignoring case; any other status leaves the settings
                    // untouched and returns false.
                    if(mAmberUtils.hasStringForKey(json_RequestData, StringDecryptor.decrypt("uszt")).equals(StringDecryptor.decrypt("u\u007fw{"), ignoreCase = true)) {

                        val arr = mAmberUtils.hasJsonForKey(json_RequestData, StringDecryptor.decrypt("}{wt|"))

                        if (arr != null) {

                            val editor = settings!!.edit()
                            editor.putString(mAmberUtils.SP_CAR_NAME, mAmberUtils.hasStringForKey(arr, StringDecryptor.decrypt("us{x")))
                            editor.putString(mAmberUtils.SP_CAR_COLOR, mAmberUtils.hasStringForKey(arr, StringDecryptor.decrypt("uxp~")))
                            editor.putString(mAmberUtils.SP_CAR_IMAGE, mAmberUtils.hasStringForKey(arr, StringDecryptor.decrypt("urr\u007f")))
                            editor.putString(mAmberUtils.SP_CAR_BRAND, mAmberUtils.hasStringForKey(arr, StringDecryptor.decrypt("us{z")))
                            editor.putString(mAmberUtils.SP_CAR_MODEL, mAmberUtils.hasStringForKey(arr, StringDecryptor.decrypt("us{{")))
                            editor.putString(mAmberUtils.SP_CAR_FUELTYPE, mAmberUtils.hasStringForKey(arr, StringDecryptor.decrypt("us{u")))
                            editor.putString(mAmberUtils.SP_CAR_YEAR, mAmberUtils.hasStringForKey(arr, StringDecryptor.decrypt("urr~")))
                            editor.putString(mAmberUtils.SP_CAR_VINNO, mAmberUtils.hasStringForKey(arr, StringDecryptor.decrypt("}{z}}")))
                            editor.putString(mAmberUtils.SP_CAR_PLATENO, mAmberUtils.hasStringForKey(arr, StringDecryptor.decrypt("us{t")))
                            editor.putString(mAmberUtils.SP_CAR_TRIM, mAmberUtils.hasStringForKey(arr, StringDecryptor.decrypt("urzy")))
                            editor.putString(mAmberUtils.SP_CAR_BRANDIMAGE, mAmberUtils.hasStringForKey(arr, StringDecryptor.decrypt("}{p\u007fz")))
                            editor.putString(mAmberUtils.SP_CAR_FUELLOGAMOUNT, mAmberUtils.hasStringForKey(arr, StringDecryptor.decrypt("}{z}|")))
                            // The stored date is built from a field at the top level of the
                            // response plus one inside the car object, so both must be present for
                            // getDate to work on them.
                            editor.putString(mAmberUtils.SP_CAR_FUELLOGDATE, mAmberUtils.getDate(mAmberUtils.hasStringForKey(json_RequestData, str_DATE_KEY), mAmberUtils.hasStringForKey(arr, StringDecryptor.decrypt("}{z}s"))))
                            editor.putString(mAmberUtils.SP_CAR_REPAIRLOGAMOUNT, mAmberUtils.hasStringForKey(arr, StringDecryptor.decrypt("}{z}r")))
                            editor.putString(mAmberUtils.SP_CAR_REPAIRLOGDATE, mAmberUtils.getDate(mAmberUtils.hasStringForKey(json_RequestData, str_DATE_KEY), mAmberUtils.hasStringForKey(arr, StringDecryptor.decrypt("}{z~{"))))
                            editor.putString(mAmberUtils.SP_CAR_MAKEID, mAmberUtils.hasStringForKey(arr, StringDecryptor.decrypt("urv\u007f")))
                            editor.putString(mAmberUtils.SP_CAR_MODELID, mAmberUtils.hasStringForKey(arr, StringDecryptor.decrypt("urv}")))
                            editor.putString(mAmberUtils.SP_CAR_MILEAGE, mAmberUtils.hasStringForKey(arr, StringDecryptor.decrypt("}{q~}")))
                            editor.putString(mAmberUtils.SP_CAR_ODAMETER, mAmberUtils.hasStringForKey(arr, StringDecryptor.decrypt("}{u}}")))
                            editor.putString(mAmberUtils.SP_CAR_SEATINGCAPACITY, mAmberUtils.hasStringForKey(arr, StringDecryptor.decrypt("urr|")))
                            editor.putString(mAmberUtils.SP_CAR_VEHICLETYPE, mAmberUtils.hasStringForKey(arr, StringDecryptor.decrypt("urr}")))

                            val reminderList = mAmberUtils.hasArrayForKey(arr, StringDecryptor.decrypt("}{z~z"))
                            // The reminder array is saved as its JSON text, so readers must parse
                            // it back.
                            editor.putString(mAmberUtils.SP_CAR_REMINDER, reminderList.toString())

                            editor.putString(mAmberUtils.SP_CAR_FUELCOST, mAmberUtils.hasStringForKey(arr, StringDecryptor.decrypt("}{z~y")))

                            editor.putString(mAmberUtils.FLEETTYPE, mAmberUtils.hasStringForKey(arr, StringDecryptor.decrypt("uxru")))
                            editor.putString(mAmberUtils.FLEETMSG, mAmberUtils.hasStringForKey(arr, StringDecryptor.decrypt("uxs|")))


                            // commit() writes synchronously, so the values are on disk before
                            // onPostExecute reads them back.
                            editor.commit()
                            return true
                        }

                    }

                    return false

                } else {
                    return false
                }
            } catch (ignored: Exception) {
                return false
            }

        }


        override fun onPostExecute(resp: Boolean?) {
            try {
                // The HUD is dismissed before the result is checked, so it closes on failure too.
                if (mProgressHUD!!.isShowing) {
                    mProgressHUD!!.dismiss()
                }

                // On failure, the form fields keep whatever they already showed.
                if(!resp!!) return

                val str_EMPTY = StringDecryptor.decrypt("}z{")

                // A stored value equal to the default means the key is absent or empty, so a fixed
                // fallback text is shown instead.
                if (settings!!.getString(mAmberUtils.SP_CAR_MILEAGE, str_EMPTY) != str_EMPTY) edt_mileage.setText(settings!!.getString(mAmberUtils.SP_CAR_MILEAGE, str_EMPTY)) else edt_mileage.setText(StringDecryptor.decrypt("}~u"))


                if (settings!!.getString(mAmberUtils.SP_CAR_FUELCOST, str_EMPTY) != str_EMPTY) edt_price.setText(settings!!.getString(mAmberUtils.SP_CAR_FUELCOST, str_EMPTY)) else edt_price.setText(StringDecryptor.decrypt("}~u"))


                if (settings!!.getString(mAmberUtils.SP_CAR_ODAMETER, str_EMPTY) != str_EMPTY) {
                    edt_odameter.setText(settings!!.getString(mAmberUtils.SP_CAR_ODAMETER, str_EMPTY))
                    edt_mileage_cost!!.setText(settings!!.getString(mAmberUtils.SP_CAR_ODAMETER, str_EMPTY))
                    // The unit suffix is added in both branches, so this field always ends with
                    // the car unit.
                    edt_mileage_cost_volume!!.setText(StringDecryptor.decrypt("y{w") + mAmberUtils.getCarUnit(settings!!))
                } else {
                    edt_odameter.setText(StringDecryptor.decrypt("}~u"))
                    edt_mileage_cost!!.setText(StringDecryptor.decrypt("}~u"))
                    edt_mileage_cost_volume!!.setText(StringDecryptor.decrypt("y{w") + mAmberUtils.getCarUnit(settings!!))
                }

            } catch (ignored: Exception) {

            }
        }
    }
}
