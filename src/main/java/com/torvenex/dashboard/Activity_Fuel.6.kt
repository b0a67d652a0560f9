package com.torvenex.dashboard

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.AsyncTask
import androidx.appcompat.app.AppCompatActivity
import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import org.json.JSONObject

class Activity_Fuel : AppCompatActivity() {

    private var settings: SharedPreferences? = null

    private var UserToken: String? = null
    private var AccessToken: String? = null
    private var VinNumber: String? = null

    private var mProgressHUD: ProgressHUD? = null


    val mAmberUtils: AmberUtils

    init {
        mAmberUtils = AmberUtils(this)
    }

    // Posts the fuel cost, mileage and odometer values and caches them once the server accepts them.
    inner class SAVETASKMILEAGE : AsyncTask<String, Void, Boolean>() {


        internal var response: String? = null

        override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(this@Activity_Fuel, resources.getString(R.string.str_Loading_dot), true, true)
            // The request cannot be abandoned by the user, so the HUD stays until onPostExecute
            // dismisses it.
            mProgressHUD!!.setCancelable(false)
        }

        /**
         * params holds fuel cost, mileage and odometer at 0, 1 and 2, matching what is cached
         * below; fewer than three throws and ends as false.
         */
        override fun doInBackground(vararg params: String): Boolean? {
            // Sentinel default for preference reads; a read equal to it means the key was never
            // stored.
            val nullval = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            try {
                val keys = ArrayList<String>()
                val values = ArrayList<String?>()

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                values.add(AccessToken)

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
                values.add(VinNumber)

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                values.add(UserToken)

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{z~y"))
                values.add(params[0])


                // The odometer value is sent before mileage, so the send order differs from the
                // params order.
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u}}"))
                values.add(params[2])

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~}"))
                values.add(params[1])

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                // The stored language is prefixed with the sentinel, and the sentinel alone is
                // sent when no language is stored.
                values.add(nullval + settings!!.getString(mAmberUtils.LANGUAGE, nullval))

                val mCustomPostDataHelper = PostDataHelper(keys, values, applicationContext)

                // Surrounding whitespace and control characters are trimmed from the endpoint
                // before posting.
                var response = mCustomPostDataHelper.postData(mAmberUtils.FIRSTTIME_CAR_SAVE.trim { it <= ' ' })

                if (response == null)
                    return false

                val TaskMileage = JSONObject(response)

                // The status is matched ignoring case; anything else falls through to false
                // without caching.
                if (mAmberUtils.hasStringForKey(TaskMileage, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase = true)) {

                    val mToken = mAmberUtils.hasJsonForKey(TaskMileage, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wt|"))

                    // Values are cached only when the response also carries this nested object, so
                    // an accepted status alone does not count as success.
                    if (mToken != null) {

                        val editor = settings!!.edit()
                        editor.putString(mAmberUtils.SP_CAR_MILEAGE, params[1])
                        editor.putString(mAmberUtils.SP_CAR_FUELCOST, params[0])
                        editor.putString(mAmberUtils.SP_CAR_ODAMETER, params[2])
                        // commit writes synchronously, so the values are stored before
                        // onPostExecute reads them back.
                        editor.commit()

                        return true
                    }

                }
            } catch (e: Exception) {
                // Network, JSON or index failures all report false rather than propagating.
                return false
            }

            return false

        }

        override fun onPostExecute(resp: Boolean?) {
            val nullval = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            try {

                if (mProgressHUD!!.isShowing) {
                    mProgressHUD!!.dismiss()
                }

                // On false the screen stays open with its current inputs; errors here are
                // swallowed.
                if (resp!!) {

                    // Each field shows its cached value, or a fixed default when the key is unset.
                    val mBoolmileage = settings!!.getString(mAmberUtils.SP_CAR_MILEAGE, nullval) == nullval

                    if (!mBoolmileage) {
                        edt_mileage.setText(settings!!.getString(mAmberUtils.SP_CAR_MILEAGE, nullval))
                    } else {
                        edt_mileage.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"))
                    }


                    if (settings!!.getString(mAmberUtils.SP_CAR_FUELCOST, nullval) != nullval) {
                        edt_price.setText(settings!!.getString(mAmberUtils.SP_CAR_FUELCOST, nullval))
                    } else {
                        edt_price.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"))
                    }

                    if (settings!!.getString(mAmberUtils.SP_CAR_ODAMETER, nullval) != nullval) {
                        edt_odameter.setText(settings!!.getString(mAmberUtils.SP_CAR_ODAMETER, nullval))
                    } else {
                        edt_odameter.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"))
                    }

                    finish()

                }

            } catch (e: Exception) {
            }

        }
    }

    // Posts a fuel expense entry and stores its amount and date once the server accepts it.
    private inner class AddExpenseTask : AsyncTask<String, Void, Boolean>() {

        /**
         * Keys and values must stay the same length, since each key is added with its value.
         */
        internal var keys = ArrayList<String>()
        internal var values = ArrayList<String?>()
        /**
         * amt is kept in a field because onPostExecute caches it after the request.
         */
        internal var amt: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        internal var milege: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

        override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(this@Activity_Fuel, resources.getString(R.string.str_Loading_dot), true, true)
            mProgressHUD!!.setCancelable(false)
        }

        override fun doInBackground(vararg params: String): Boolean? {
            val nullval = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

            try {


                amt = params[0]
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                values.add(UserToken)

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                values.add(AccessToken)

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
                values.add(VinNumber)

                // When no fuel date was chosen, datetimevalue is sent instead of the chosen date
                // and time.
                val boolDate = fuelDate == nullval
                if (boolDate) {
                    keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xz"))
                    values.add(datetimevalue)
                } else {
                    keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xz"))
                    values.add(fuelDate + " " + fuelTime)
                }

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{|\u007f"))
                values.add(params[0])

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{|~"))
                values.add(params[1])

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{|}"))
                values.add(params[2])
                // milege records the third parameter, the same value sent just above.
                milege = params[2]

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                values.add(nullval + settings!!.getString(mAmberUtils.LANGUAGE, nullval))

                val mCustomPostDataHelper = PostDataHelper(keys, values, applicationContext)

                val response = mCustomPostDataHelper.postData(mAmberUtils.CAR_ADDFUELEXPENSE.trim { it <= ' ' })

                if (response == null)
                    return false

                val TaskMileage = JSONObject(response)

                // Here the status must match exactly, including case.
                if (mAmberUtils.hasStringForKey(TaskMileage, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                    return true
                }
            } catch (e: Exception) {
                return false
            }

            return false
        }

        override fun onPostExecute(result: Boolean?) {

            if (mProgressHUD!!.isShowing) {
                mProgressHUD!!.dismiss()
            }

            // Nothing is cached and no result is set unless the server accepted the entry.
            if (result!!) {
                val editor = settings!!.edit()
                editor.putString(mAmberUtils.SP_CAR_FUELLOGAMOUNT, amt)
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{||") + fuelDate)
                // This repeats the date choice made when sending, so the cached date equals the
                // one posted.
                if (fuelDate == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{|s") + datetimevalue)
                    editor.putString(mAmberUtils.SP_CAR_FUELLOGDATE, datetimevalue)
                } else {
                    editor.putString(mAmberUtils.SP_CAR_FUELLOGDATE, fuelDate + " " + fuelTime)
                }
                editor.commit()

                val i = Intent()
                // RESULT_OK is set only on success, so the caller can tell a saved entry from a
                // back press.
                setResult(Activity.RESULT_OK, i)
                finish()
            }
        }
    }
}
