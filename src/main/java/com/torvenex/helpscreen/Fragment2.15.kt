package com.torvenex.helpscreen

import android.content.Intent
import android.content.SharedPreferences
import android.os.AsyncTask
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.renrafen.utils.FilterResultnterf
import com.renrafen.utils.PostDataHelper
import com.torvenex.R
import com.torvenex.newwalk.NewWalkActivity
import com.dlazaro66.qrcodereaderview.QRCodeReaderView
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import org.json.JSONException
import org.json.JSONObject

class Fragment2 : Fragment(), QRCodeReaderView.OnQRCodeReadListener , FilterResultnterf {

    /**
     * Must be assigned before LogoutTask runs, because onPreExecute and doInBackground dereference
     * it with !!.
     */
    var settings: SharedPreferences? = null

    // Posts the logout request and clears the saved preferences when the server accepts it.
    inner class LogoutTask : AsyncTask<String, Void, Boolean>() {

        /**
         * Keys and values are parallel lists: entry i of keys pairs with entry i of values, so
         * both adds for a field must stay together and in order.
         */
        internal var keys = ArrayList<String>()
        internal var values = ArrayList<String>()

        /**
         * Runs on the main thread before doInBackground. It builds three request fields, each a
         * fixed prefix plus a stored preference, using the same literal as the fallback when the
         * preference is missing.
         */
        override fun onPreExecute() {

            keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
            values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.USERTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
            keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
            values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.AMBERAUTHTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
            keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw}"))
            values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.pushToken, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
            // mProgressHUD must already exist here, or this line throws.
            mProgressHUD!!.setCancelable(false)

        }

        /**
         * Every path returns false, so onPostExecute never sees success; a successful logout is
         * handled entirely inside this method.
         */
        override fun doInBackground(vararg param: String): Boolean? {
            try {
                val mPostDataHelper = PostDataHelper(keys, values, activity!!)
                val response: String?
                response = mPostDataHelper.postData(mAmberUtils.LOGOUT.trim { it <= ' ' })
                // A null response leaves the preferences untouched.
                if (response != null) {
                    try {

                        val obj = JSONObject(response)

                        // Logout counts as accepted only when this response field exactly equals
                        // the expected value; any other value shows the error toast.
                        if (mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {

                            // Every listed session and car string is overwritten with the same
                            // literal, and the three flags are reset, with CHANGELANGFLAG set to
                            // true.
                            val edit = settings!!.edit()
                            edit.putString(mAmberUtils.USERTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            edit.putString(mAmberUtils.STEPCOUNT, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            edit.putString(mAmberUtils.USERNAME, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            edit.putString(mAmberUtils.CARNAME, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            edit.putString(mAmberUtils.AMBERAUTHTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            edit.putString(mAmberUtils.DISTANCEUNIT, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            edit.putString(mAmberUtils.CURRENCYCODE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            edit.putString(mAmberUtils.VINNUMBER, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            edit.putString(mAmberUtils.LOGINFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            edit.putString(mAmberUtils.pushToken, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            edit.putString(mAmberUtils.SP_CAR_NAME, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            edit.putString(mAmberUtils.SP_CAR_IMAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            edit.putString(mAmberUtils.SP_CAR_BRAND, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            edit.putString(mAmberUtils.SP_CAR_MODEL, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            edit.putString(mAmberUtils.SP_CAR_FUELTYPE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            edit.putString(mAmberUtils.SP_CAR_YEAR, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            edit.putString(mAmberUtils.SP_CAR_VINNO, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            edit.putString(mAmberUtils.SP_CAR_PLATENO, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            edit.putString(mAmberUtils.SP_CAR_TRIM, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            edit.putString(mAmberUtils.SP_CAR_BRANDIMAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            edit.putString(mAmberUtils.SP_CAR_FUELLOGAMOUNT, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            edit.putString(mAmberUtils.SP_CAR_FUELLOGDATE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            edit.putString(mAmberUtils.SP_CAR_REPAIRLOGAMOUNT, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            edit.putString(mAmberUtils.SP_CAR_REPAIRLOGDATE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            edit.putString(mAmberUtils.SP_CAR_MAKEID, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            edit.putString(mAmberUtils.SP_CAR_MODELID, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            edit.putString(mAmberUtils.DEVICELOADINGIMAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            edit.putString(mAmberUtils.TRACEANDCOMMANDPAKAGEDATE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            edit.putString(mAmberUtils.LOADINGIMAGEDASHBOARD, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            edit.putBoolean(mAmberUtils.PASSFLAG, false)
                            edit.putBoolean(mAmberUtils.FINGFLAG, false)
                            edit.putBoolean(mAmberUtils.CHANGELANGFLAG,true)
                            // commit() writes synchronously, so the cleared values are stored
                            // before the restarted task reads them.
                            edit.commit()

                            val mainAct = Intent(context!!, NewWalkActivity::class.java)
                            // CLEAR_TASK only takes effect together with NEW_TASK; together they
                            // drop the whole back stack, so Back cannot return to the signed-in
                            // screens.
                            mainAct.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK

                            startActivity(mainAct)

                            activity!!.finish()

                        } else {

                            Toast.makeText(context!!, resources.getString(R.string.tst_Logout_error), Toast.LENGTH_SHORT).show()
                        }
                    } catch (e: JSONException) {
                        // Malformed JSON only prints the trace; the preferences stay as they were.
                        e.printStackTrace()
                    }

                }
            } catch (e: Exception) {

            }

            return false
        }

        override fun onPostExecute(resp: Boolean?) {
        }
    }
    companion object {

        /**
         * Always returns null and ignores dg, so callers must handle a null fragment.
         */
        fun newInstance(dg : String) : Fragment? {
            return null
        }
    }
}
