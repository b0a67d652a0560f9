/*
 * Shows and edits a car's stored mileage, fuel price and odometer values, kept in the
 * SharedPreferences file named by AmberUtils. The three input fields start disabled. One button
 * toggles between an edit step that enables them and a save step that disables them and starts
 * SAVETASK. SAVETASK posts the values with the access token, user token, VIN and language through
 * PostDataHelper, and writes them back to preferences only when the reply passes two checks. On
 * success the activity reloads the fields and finishes; the flag field decides which half of the
 * toggle a click runs.
 */
package com.torvenex.carinfo

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.renrafen.utils.GoogleAnalyticsApplication
import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import org.json.JSONObject

class Activity_AddMileage : Activity() {
    val mAmberUtils = AmberUtils()
    private var settings: SharedPreferences? = null
    private var mProgressHUD: ProgressHUD? = null
    /**
     * Created anew on each save click and cancelled in onDestroy; a later save replaces this
     * reference without cancelling an earlier task.
     */
    private var saveTask: SAVETASK? = null
    private var VinNumber: String? = null
    private var AccessToken: String? = null
    private var UserToken: String? = null
    internal lateinit var txt_average_labe: TextView
    internal lateinit var txt_fuel_label: TextView
    internal lateinit var txt_odameter_label: TextView
    internal lateinit var txt_expense_save: TextView
    internal lateinit var edt_mileage: EditText
    internal lateinit var edt_price: EditText
    internal lateinit var edt_odameter: EditText
    /**
     * False is view mode (fields disabled, so the next click unlocks them); true is edit mode (the
     * next click saves). It starts false, so the screen opens read-only.
     */
    internal var flag: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aty_carinfo_addmileage)

        settings = getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
        // The tokens and VIN are read once here and read later by SAVETASK, so preference changes
        // made while this activity is open are not sent.
        AccessToken = settings!!.getString(mAmberUtils.getAMBERAUTHTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        UserToken = settings!!.getString(mAmberUtils.getUSERTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        VinNumber = settings!!.getString(mAmberUtils.getVINNUMBER(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        // findViews must run before any lateinit view is touched below; otherwise Kotlin throws
        // UninitializedPropertyAccessException.
        findViews()
        if (!flag) {
            edt_mileage!!.isEnabled = false
            edt_price!!.isEnabled = false
            edt_odameter!!.isEnabled = false
        }
        // A stored value is shown only when it differs from the default passed to getString. A
        // missing key returns that default, so the field gets the separate placeholder text
        // instead. The same three-way pattern is repeated for fuel cost and odometer.
        if (settings!!.getString(mAmberUtils.getSP_CAR_MILEAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) {
            edt_mileage!!.setText(settings!!.getString(mAmberUtils.getSP_CAR_MILEAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
        } else {
            edt_mileage!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"))
        }
        if (settings!!.getString(mAmberUtils.getSP_CAR_FUELCOST(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) {
            edt_price!!.setText(settings!!.getString(mAmberUtils.getSP_CAR_FUELCOST(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
        } else {
            edt_price!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"))
        }
        if (settings!!.getString(mAmberUtils.getSP_CAR_ODAMETER(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) {
            edt_odameter!!.setText(settings!!.getString(mAmberUtils.getSP_CAR_ODAMETER(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
        } else {
            edt_odameter!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"))
        }
        // Each label joins a resource string with the unit currently chosen in preferences,
        // through getMileageUnit, getFuelUnit or getCarUnit and fixed separators.
        txt_average_labe!!.text = resources.getString(R.string.str_avg_milage_empty) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{su~") + mAmberUtils.getMileageUnit(settings!!) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fu")
        txt_fuel_label!!.text = resources.getString(R.string.str_Fuel_price) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{z{}") + mAmberUtils.getFuelUnit(settings!!)

        txt_odameter_label!!.text = resources.getString(R.string.str_Odometer_empty) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}\u007fwz") + mAmberUtils.getCarUnit(settings!!) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fu")


        txt_expense_save!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // When the stored fleet type equals the compared value, the click never edits or
                // saves and shows customdialog instead.
                if (settings!!.getString(mAmberUtils.getFLEETTYPE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{y}")) {
                    // In edit mode the click saves. The UI switches back to view mode at once,
                    // before the server answers, so the button reads Edit while the request is
                    // still running.
                    if (flag) {
                        GoogleAnalyticsApplication.instance!!.trackEvent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wt|"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wts"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wts"))
                        saveTask = SAVETASK()
                        // Arguments go in the order price, mileage, odometer, which become
                        // params[0], params[1] and params[2]. Trimming drops spaces and control
                        // characters at both ends, for example "  12.5\n" becomes "12.5".
                        saveTask!!.execute(edt_price!!.text.toString().trim { it <= ' ' }, edt_mileage!!.text.toString().trim { it <= ' ' }, edt_odameter!!.text.toString().trim { it <= ' ' })
                        txt_expense_save!!.text = resources.getString(R.string.str_Edit)
                        flag = false
                        edt_mileage!!.isEnabled = false
                        edt_price!!.isEnabled = false
                        edt_odameter!!.isEnabled = false
                    } else {
                        // In view mode the click only unlocks the fields, relabels the button and
                        // focuses mileage; nothing is sent.
                        txt_expense_save!!.text = resources.getString(R.string.save)
                        flag = true
                        edt_mileage!!.isEnabled = true
                        edt_price!!.isEnabled = true
                        edt_odameter!!.isEnabled = true
                        edt_mileage!!.requestFocus()
                    }
                } else {
                    mAmberUtils.customdialog(settings!!, this@Activity_AddMileage)
                }
            }
        })
    }

    private fun findViews() {
        edt_mileage = findViewById(R.id.edt_mileage) as EditText
        edt_price = findViewById(R.id.edt_price) as EditText
        edt_odameter = findViewById(R.id.edt_odameter) as EditText
        txt_average_labe = findViewById(R.id.txt_average_labe) as TextView
        txt_fuel_label = findViewById(R.id.txt_fuel_label) as TextView
        txt_odameter_label = findViewById(R.id.txt_odameter_label) as TextView
        txt_expense_save = findViewById(R.id.txt_expense_save) as TextView
    }

    override fun onDestroy() {
        // With cancel(false), a running doInBackground may still finish and commit to preferences,
        // but onPostExecute is skipped. So no views are updated and finish is not called after
        // destruction.
        saveTask?.cancel(false)
        saveTask = null
        // The HUD has to be closed here because a cancelled task never reaches the dismiss in
        // onPostExecute.
        if (mProgressHUD != null && mProgressHUD!!.isShowing)
            mProgressHUD!!.dismiss()
        super.onDestroy()
    }

    inner class SAVETASK : AsyncTask<String, Void, Boolean>() {
        internal var response: String? = null

        override fun onPreExecute() {
            // setCancelable(false) keeps the user from dismissing the HUD, so it closes only in
            // onPostExecute or onDestroy.
            mProgressHUD = ProgressHUD.show(this@Activity_AddMileage, resources.getString(R.string.str_Loading_dot), true, true)
            mProgressHUD!!.setCancelable(false)
        }

        override fun doInBackground(vararg params: String): Boolean? {
            // This local flag shadows the activity's flag field. It is the task's result and stays
            // false unless every check below passes, including when an exception is thrown.
            var flag = false
            try {
                // key and value are paired by index, so each key.add must be followed by exactly
                // one value.add.
                val key = ArrayList<String>()
                val value = ArrayList<String>()
                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                value.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + AccessToken)
                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
                value.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + VinNumber)
                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                value.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + UserToken)

                // Keys are added in the order price, odometer, mileage, so the params indices do not
                // follow the order of arguments.
                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{z~y"))
                value.add(params[0])
                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u}}"))
                value.add(params[2])
                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~}"))
                value.add(params[1])
                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                value.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getLANGUAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))

                val helper = PostDataHelper(key, value, applicationContext)
                // The target passed to postData is the trimmed value of getFIRSTTIME_CAR_SAVE. A
                // null result skips parsing and leaves the result false.
                val result = helper.postData(mAmberUtils.getFIRSTTIME_CAR_SAVE().trim { it <= ' ' })
                if (result != null) {
                    val Obj = JSONObject(result)
                    // Two checks must both pass: the string hasStringForKey returns for one key
                    // must match a fixed value, ignoring case, and hasJsonForKey must return
                    // non-null for another key.
                    if (mAmberUtils.hasStringForKey(Obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase = true)) {
                        if (mAmberUtils.hasJsonForKey(Obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wt|")) != null) {
                            val editor = settings!!.edit()
                            // Preferences change only after the server accepts the values. Mileage
                            // comes from params[1], fuel cost from params[0] and odometer from
                            // params[2]. commit writes synchronously, which happens here on the
                            // background thread.
                            editor.putString(mAmberUtils.getSP_CAR_MILEAGE(), params[1])
                            editor.putString(mAmberUtils.getSP_CAR_FUELCOST(), params[0])
                            editor.putString(mAmberUtils.getSP_CAR_ODAMETER(), params[2])
                            editor.commit()
                            flag = true
                        }
                    }
                }
            } catch (e: Exception) {
            }

            return flag
        }

        override fun onPostExecute(resp: Boolean?) {
            try {
                // mProgressHUD was set in onPreExecute, which runs before this on the same task.
                if (mProgressHUD!!.isShowing)
                    mProgressHUD!!.dismiss()
                // On a false result the progress view is closed, an error is shown, and the
                // activity stays open with the fields keeping the typed text.
                if (resp!!) {
                    // On success the fields are refilled from the values just committed, with the
                    // same placeholder fallback as onCreate. This is done before finish closes the
                    // activity.
                    if (settings!!.getString(mAmberUtils.getSP_CAR_MILEAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) {
                        edt_mileage!!.setText(settings!!.getString(mAmberUtils.getSP_CAR_MILEAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
                    } else {
                        edt_mileage!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"))
                    }
                    if (settings!!.getString(mAmberUtils.getSP_CAR_FUELCOST(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) {
                        edt_price!!.setText(settings!!.getString(mAmberUtils.getSP_CAR_FUELCOST(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
                    } else {
                        edt_price!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"))
                    }
                    if (settings!!.getString(mAmberUtils.getSP_CAR_ODAMETER(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) {
                        edt_odameter!!.setText(settings!!.getString(mAmberUtils.getSP_CAR_ODAMETER(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
                    } else {
                        edt_odameter!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"))
                    }
                    finish()
                } else {
                    // A false result covers a null reply, a failed check or any exception in
                    // doInBackground, and all of them show the same toast.
                    Toast.makeText(applicationContext, resources.getString(R.string.tst_errorMessage), Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
            }

        }
    }
}
