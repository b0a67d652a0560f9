package com.torvenex

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import com.renrafen.utils.ForceUpdateChecker
import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.newwalk.NewWalkActivity
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import java.util.ArrayList
import org.json.JSONObject

class MainActivity : AppCompatActivity(), ForceUpdateChecker.OnUpdateNeededListener, TabSelectInterface,
        DrawerLayout.DrawerListener {

    val mAmberUtils = AmberUtils()
    private var mProgressHUD: ProgressHUD? = null


    private var page = 0




    inner class AddNewCarTask(applicationContext: Context, internal var userToken: String) : AsyncTask<String, Void, Boolean>() {

        // Not filled from the constructor argument; only set through its setter.
        internal var context: Context? = null

        internal var FullName = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        internal var ConnectedCarsCount: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        internal var ProfileImage: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        internal var FaqLink: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        internal var TotalCarsCount: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

        var total_devices_end: Int = 0


        /**
         * This shadows the activity's mProgressHUD, so onPreExecute fills this one and the
         * activity's field stays untouched.
         */
        private var mProgressHUD: ProgressHUD? = null

        override fun onPreExecute() {
            // Each run restarts from page 1.
            page = 1
            mProgressHUD = ProgressHUD.show(this@MainActivity, this@MainActivity.resources.getString(R.string.str_Loading_dot), true, true)
            // The HUD cannot be cancelled, so it stays up until the task dismisses it.
            mProgressHUD!!.setCancelable(false)

            // The lists are emptied before loading, so the new results replace earlier ones and
            // are not appended to them.
            orgi_carList.clear()
            orgi_famList.clear()
            carList.clear()

        }


    }

    /**
     * Posts keys and values to the given URL, and returns true only when the response's status
     * equals the expected value. On success, onPostExecute resets stored settings and opens
     * NewWalkActivity as a fresh task.
     */
    inner class CampaignTask(_keys: ArrayList<String>, _values: ArrayList<String>, url: String) : AsyncTask<String, Void, Boolean>() {
        private var response: String? = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        private var _url: String = url
        var keys: ArrayList<String> = _keys
        var values: ArrayList<String> = _values
        internal var error: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

        override fun doInBackground(vararg sUrl: String): Boolean? {

            val postData: PostDataHelper
            postData = PostDataHelper(keys, values, this@MainActivity.applicationContext)
            // The URL is trimmed of leading and trailing spaces and control characters (every char
            // <= ' ') before posting.
            response = postData.postData(_url.trim({ it <= ' ' }))
            val jobGetParam = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{t|r") + response
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r~~"), jobGetParam)
            // A null response returns false and leaves error at its initial value.
            if (response != null) {
                try {
                    val responsejObject: JSONObject
                    responsejObject = JSONObject(response)
                    val status = mAmberUtils.hasStringForKey(responsejObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))
                    if (status == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {

                        return true
                    } else {
                        // A status that does not match keeps the server's message in error for the
                        // caller.
                        error = mAmberUtils.hasStringForKey(responsejObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{vx"))
                        return false
                    }
                } catch (e: Exception) {
                    // A response that is not valid JSON is logged and counted as failure, not
                    // thrown.
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r~~"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{t}{") + e.message)
                    return false
                }
            }

            return false
        }

        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)
            // CampaignTask declares no HUD of its own, so this dismisses the activity's field; the
            // null check skips the dismiss when no HUD was shown.
            if (mProgressHUD != null) {
                mProgressHUD!!.dismiss()
            }
            when {
                // doInBackground never returns null, so the !! always holds; a false result falls
                // through with no message.
                result!! -> {
                    // This re-parse cannot fail, since doInBackground already parsed the same
                    // response to reach true.
                    val FinalJson = JSONObject(response)

                    val status = mAmberUtils.hasStringForKey(FinalJson, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))

                    if (status == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                        // Clear the stored session and car data
                        val editor = settings.edit()
                        editor.putString(mAmberUtils.USERTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.STEPCOUNT, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.USERNAME, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.CARNAME, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.AMBERAUTHTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.DISTANCEUNIT, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.CURRENCYCODE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.VINNUMBER, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.LOGINFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.pushToken, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.SP_CAR_NAME, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.SP_CAR_IMAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.SP_CAR_BRAND, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.SP_CAR_MODEL, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.SP_CAR_FUELTYPE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.SP_CAR_YEAR, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.SP_CAR_VINNO, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.SP_CAR_PLATENO, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.SP_CAR_TRIM, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.SP_CAR_BRANDIMAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.SP_CAR_FUELLOGAMOUNT, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.SP_CAR_FUELLOGDATE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.SP_CAR_REPAIRLOGAMOUNT, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.SP_CAR_REPAIRLOGDATE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.SP_CAR_MAKEID, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.SP_CAR_MODELID, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.DEVICELOADINGIMAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.TRACEANDCOMMANDPAKAGEDATE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.LOADINGIMAGEDASHBOARD, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putBoolean(mAmberUtils.PASSFLAG, false)
                        editor.putBoolean(mAmberUtils.FINGFLAG, false)
                        // Unlike the other flags, this one is set to true during the reset.
                        editor.putBoolean(mAmberUtils.CHANGELANGFLAG, true)
                        editor.putString(mAmberUtils.HELP_DIALOUGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        // commit() writes synchronously, so the cleared values are stored before
                        // the next screen starts and this activity finishes.
                        editor.commit()
                        if (this@MainActivity.applicationContext != null) {
                            val notificationManager = getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{|p{")) as NotificationManager
                            // This removes every notification this app still shows.
                            notificationManager.cancelAll()
                        }
                        val loginact = Intent(this@MainActivity.applicationContext, NewWalkActivity::class.java)
                        // NEW_TASK is needed to start from the application context, and CLEAR_TASK
                        // empties the back stack so Back cannot return to screens that used the
                        // cleared session.
                        loginact.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(loginact)
                        finish()
                    } else {
                        Toast.makeText(this@MainActivity.applicationContext, this@MainActivity.resources.getString(R.string.tst_Logout_error), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

    }

}
