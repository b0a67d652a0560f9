/*
 * Lets a signed-in user change their password and then signs them out of the app. onCreate picks a
 * theme and background from the stored theme position and reads the stored user token. The update
 * click checks the three fields and starts ChangePasswordTask. When the change succeeds,
 * GetLogoutTask posts a forced-logout request. If that succeeds, Logout starts LogoutTask, which
 * clears the stored session and car preferences, cancels notifications and opens NewWalkActivity
 * in a fresh task. The tasks share settings, UserToken, mProgressHUD and pd, so settings must be
 * assigned in onCreate before any task runs.
 */
package com.torvenex.settings

import android.app.Activity
import android.app.NotificationManager
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.newwalk.NewWalkActivity
import com.torvenex.sub.AmberUtils
import com.telnenor.security.StringDecryptor

import org.json.JSONObject

class ChangePassword : Activity() {

    /**
     * Opened first thing in onCreate and then read by onCreate, GetLogoutTask, LogoutTask and
     * Logout for the theme position, tokens and language.
     */
    private lateinit var settings: SharedPreferences
    internal lateinit var change_email_bg: LinearLayout
    internal lateinit var tv_cancel: TextView
    internal lateinit var tv_update: TextView
    internal lateinit var edt_old_password: EditText
    internal lateinit var edt_new_password: EditText
    internal lateinit var edt_confirm_password: EditText

    /**
     * Starts as a decrypted constant and is replaced in onCreate with the stored token.
     * GetLogoutTask reads this field directly, while ChangePasswordTask gets its value through the
     * constructor.
     */
    internal var UserToken = StringDecryptor.decrypt("}z{")
    /**
     * Takes UserToken's value when the activity is constructed, so the reassignment of UserToken
     * in onCreate does not reach it.
     */
    internal var authotoken = UserToken
    /**
     * Keeps the running change-password task so that onDestroy can cancel it.
     */
    private var async_changePassword: AsyncTask<String, Void, Boolean>? = null
    private var pd: ProgressDialog? = null
    /**
     * Shared by ChangePasswordTask and GetLogoutTask. Each onPreExecute replaces it with a new
     * HUD, and the matching onPostExecute or onDestroy dismisses it.
     */
    private var mProgressHUD: ProgressHUD? = null
    val mAmberUtils:AmberUtils=AmberUtils()
    /**
     * True on API 19 and below, where the changepassword_k layout is inflated instead of
     * changepassword.
     */
    val isKitKat = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT


    /**
     * Assigned on every update click from the current field text, then handed by value to the
     * task's constructor.
     */
    internal lateinit var oldpassword: String
    internal lateinit var newpassword: String
    internal lateinit var confirmpassword: String


    public override fun onCreate(savedInstanceState: Bundle?) {
        settings = applicationContext.getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
        // The stored theme position, defaulting to a decrypted constant when the key is missing,
        // is compared with five decrypted values. The first match picks the style, and any other
        // value gives Default_Theme.
        if (settings.getString(mAmberUtils.getTHEME_POSITION(), StringDecryptor.decrypt("}z{")) ==  StringDecryptor.decrypt("}{q|")) {
            setTheme(R.style.Block_Theme)
        }else if (settings.getString(mAmberUtils.getTHEME_POSITION(), StringDecryptor.decrypt("}z{")) ==  StringDecryptor.decrypt("z{u\u007f")) {
            setTheme(R.style.Green_Theme)
        } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), StringDecryptor.decrypt("}z{")) ==  StringDecryptor.decrypt("x\u007fr{")) {
            setTheme(R.style.Pink_Theme)
        } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), StringDecryptor.decrypt("}z{")) ==  StringDecryptor.decrypt("z{uz")) {
            setTheme(R.style.Orange_Theme)
        } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), StringDecryptor.decrypt("}z{")) ==  StringDecryptor.decrypt("t|u")) {
            setTheme(R.style.Blue_Theme)
        } else {
            setTheme(R.style.Default_Theme)
        }
        // super.onCreate and setContentView come after setTheme so that the chosen style applies
        // to the layout inflated next.
        super.onCreate(savedInstanceState)
        if (isKitKat) {
            setContentView(R.layout.changepassword_k)
        } else {
            setContentView(R.layout.changepassword)
        }
        edt_old_password = findViewById(R.id.edt_old_password) as EditText
        edt_new_password = findViewById(R.id.edt_new_password) as EditText
        edt_confirm_password = findViewById(R.id.edt_confirm_password) as EditText
        change_email_bg = findViewById(R.id.change_email_bg) as LinearLayout
        tv_cancel = findViewById(R.id.tv_cancel) as TextView
        tv_update = findViewById(R.id.tv_update) as TextView

        // The same five comparisons choose the background of change_email_bg. The fifth value and
        // the fallback both use bg_newdashboard1.
        if (settings.getString(mAmberUtils.getTHEME_POSITION(), StringDecryptor.decrypt("}z{")) ==  StringDecryptor.decrypt("}{q|")) {
            change_email_bg.setBackgroundResource(R.drawable.black)
        } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), StringDecryptor.decrypt("}z{")) ==  StringDecryptor.decrypt("z{u\u007f")) {
            change_email_bg.setBackgroundResource(R.drawable.green_dash)
        } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), StringDecryptor.decrypt("}z{")) ==  StringDecryptor.decrypt("x\u007fr{")) {
            change_email_bg.setBackgroundResource(R.drawable.pink)
        } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), StringDecryptor.decrypt("}z{")) ==  StringDecryptor.decrypt("z{uz")) {
            change_email_bg.setBackgroundResource(R.drawable.orange_dash)
        } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), StringDecryptor.decrypt("}z{")) ==  StringDecryptor.decrypt("t|u")) {
            change_email_bg.setBackgroundResource(R.drawable.bg_newdashboard1)
        } else {
            change_email_bg.setBackgroundResource(R.drawable.bg_newdashboard1)
        }

        // The token is read once here, so a token stored later is not seen until the activity is
        // created again.
        UserToken = StringDecryptor.decrypt("}z{") +   settings.getString(mAmberUtils.getUSERTOKEN() ,  StringDecryptor.decrypt("}z{"))

        // Cancel only closes the screen and sends nothing.
        tv_cancel.setOnClickListener { finish() }

        tv_update.setOnClickListener {
            oldpassword = edt_old_password.text.toString()
            newpassword = edt_new_password.text.toString()
            confirmpassword = edt_confirm_password.text.toString()
            // The checks run in order: old password, then new, then confirm, then match. The first
            // failure shows its toast and no request is made. Trimming with it <= ' ' strips
            // spaces and control characters, so a field of only spaces counts as empty. The
            // untrimmed text is what gets compared and sent.
            if (oldpassword.trim { it <= ' ' }.isNotEmpty()) {
                if (newpassword.trim { it <= ' ' }.isEmpty()) {
                    Toast.makeText(applicationContext, resources.getString(R.string.tst_Please_Enter_a_New_Password), Toast.LENGTH_SHORT).show()
                } else if (confirmpassword.trim { it <= ' ' }.isEmpty()) {
                    Toast.makeText(applicationContext, resources.getString(R.string.tst_Please_Enter_a_Confirm_Password), Toast.LENGTH_SHORT).show()
                } else if (!(newpassword.equals(confirmpassword,ignoreCase=false))) {
                    Toast.makeText(applicationContext, resources.getString(R.string.tst_Please_Check_Your_Confirm_Password), Toast.LENGTH_SHORT).show()
                } else {
                    // A new task is built on each valid click and stored for onDestroy. The string
                    // passed to execute arrives in params, which doInBackground does not read.
                    async_changePassword = ChangePasswordTask(applicationContext, UserToken, oldpassword, newpassword).execute(StringDecryptor.decrypt("}z{"))
                }
            } else {
                Toast.makeText(applicationContext, resources.getString(R.string.tst_Please_Enter_a_Old_Password), Toast.LENGTH_SHORT).show()
            }
        }


    }

    /**
     * Posts the token, old password and new password to the change-password URL off the UI thread
     * and reports success as a Boolean. The applicationContext parameter is not stored, so the
     * context field stays null.
     */
    inner class ChangePasswordTask(applicationContext: Context, internal var userToken: String, internal var oldpassword: String, internal var newpassword: String) : AsyncTask<String, Void, Boolean>() {

        internal var context: Context? = null
        /**
         * Text toasted by onPostExecute when the change fails.
         */
        internal var error =  StringDecryptor.decrypt("}z{")

        /**
         * Runs on the UI thread before the request, showing the shared HUD and making it
         * non-cancelable while the request runs.
         */
        override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(this@ChangePassword, this@ChangePassword.resources.getString(R.string.str_Loading_dot), true, true);
            mProgressHUD!!.setCancelable(false)

        }


        /**
         * Returns true only when the status field equals the success value, ignoring case. On the
         * other recognised status, the message comes from the response. A null response leaves
         * false and keeps error at its initial value; an exception leaves false with its text in
         * error.
         */
        override fun doInBackground(vararg params: String): Boolean? {
            val response: String?
            val responurl: String
            // keys and Values are parallel lists: the entry at index i of keys names the entry at
            // index i of Values. Every add must stay paired and in the same order.
            val keys = ArrayList<String>()
            val Values = ArrayList<String>()
            val TagSTATUS = StringDecryptor.decrypt("uszt")
            var status = false
            try {
                keys.add(StringDecryptor.decrypt("usz~"))
                Values.add(userToken)
                keys.add(StringDecryptor.decrypt("}z{t{"))
                Values.add(oldpassword)
                keys.add(StringDecryptor.decrypt("}z{tz"))
                Values.add(newpassword)
                val jsonwebservicehelper = PostDataHelper(keys, Values, this@ChangePassword.applicationContext)
                responurl = mAmberUtils.getCHANGE_PASSWORD()
                // The URL is trimmed of surrounding whitespace and control characters. A null
                // result skips parsing and leaves status false.
                response = jsonwebservicehelper.postData(responurl.trim { it <= ' ' })
                mAmberUtils.Logcats(StringDecryptor.decrypt("\u007fst"), response)
                if (response != null) {
                    val jObject = JSONObject(response)
                    val Status = mAmberUtils.hasStringForKey(jObject, TagSTATUS)
                    // Both status checks ignore case.
                    if (Status.equals(StringDecryptor.decrypt("u\u007fw{"), true)) {
                        status = true
                    } else if (Status.equals(StringDecryptor.decrypt("uyr\u007f"), true)) {
                        error = mAmberUtils.hasStringForKey(jObject, StringDecryptor.decrypt("y{vx"))
                    }
                }
            } catch (e: Exception) {
                error = e.localizedMessage ?: e.toString()
            }

            return status
        }

        /**
         * Runs on the UI thread. The HUD is dismissed before either outcome, and a successful
         * change is always followed by a forced-logout attempt.
         */
        override fun onPostExecute(resp: Boolean) {
            if (mProgressHUD!!.isShowing)
                mProgressHUD!!.dismiss()
            if (resp) {
                Toast.makeText(this@ChangePassword.applicationContext,
                this@ChangePassword.resources.getString(R.string.tst_Password_Updated_Successfully), Toast.LENGTH_SHORT).show()
                // A new GetLogoutTask instance is needed because an AsyncTask can be executed only
                // once.
                GetLogoutTask().execute()
            } else {
                // The text shown is whatever error holds: the server message, the exception's
                // text, or the initial value.
                Toast.makeText(this@ChangePassword.applicationContext, error, Toast.LENGTH_SHORT).show()
            }

        }


    }

    /*---LOGOUT---*/
    inner class GetLogoutTask : AsyncTask<String, Void, Boolean>() {

        internal var context: Context? = null
        internal var serverTz: String? = null

        /**
         * Replaces mProgressHUD with a new HUD, because ChangePasswordTask has already dismissed
         * the previous one.
         */
        override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(this@ChangePassword, this@ChangePassword.resources.getString(R.string.str_Loading_dot), true, true);
            mProgressHUD!!.setCancelable(false)
        }


        /**
         * Sends UserToken and the stored language to the forced-logout URL. It returns true only
         * when the status matches the success value, ignoring case. A null response, another
         * status or any exception returns false. Exceptions are swallowed, so the caller can only
         * show its generic logout error.
         */
        override fun doInBackground(vararg param: String): Boolean? {
            val response: String?
            val responurl: String
            val Tagstatus = StringDecryptor.decrypt("uszt")
            var status = false
            try {
                val keys = ArrayList<String>()
                val Values = ArrayList<String>()
                keys.add(StringDecryptor.decrypt("usz~"))
                Values.add(UserToken)
                keys.add(StringDecryptor.decrypt("urrx"))
                // The language is read from settings at request time and prefixed with the same
                // decrypted constant used for the token.
                Values.add( StringDecryptor.decrypt("}z{") + settings.getString(mAmberUtils.getLANGUAGE() ,  StringDecryptor.decrypt("}z{")))

                val jsonwebservicehelper = PostDataHelper(keys, Values, this@ChangePassword.applicationContext)
                responurl = mAmberUtils.getFORCE_LOGOUT()
                response = jsonwebservicehelper.postData(responurl.trim { it <= ' ' })
                mAmberUtils.Logcats(StringDecryptor.decrypt("\u007fst"), response)
                if (response != null) {
                    val jObject = JSONObject(response)
                    val TAG_STATUS = mAmberUtils.hasStringForKey(jObject, Tagstatus)
                    if (TAG_STATUS.equals(StringDecryptor.decrypt("u\u007fw{"), true)) {
                        status = true
                    }

                }
            } catch (e: Exception) {

            }
            return status
        }

        /**
         * Moves on to Logout only when the forced-logout call succeeded; otherwise the logout
         * error is shown. pd stays open until LogoutTask.onPostExecute dismisses it.
         */
        override fun onPostExecute(result: Boolean) {
            try {
                if (mProgressHUD!!.isShowing)
                    mProgressHUD!!.dismiss()
                if (result) {
                    pd = null
                    // The dialog is built on the activity rather than the application context,
                    // because a dialog needs an activity window.
                    pd = ProgressDialog(this@ChangePassword)
                    pd!!.setMessage(this@ChangePassword.getResources().getString(R.string.str_Loading_dot))
                    pd!!.show()
                    Logout()
                } else {
                    Toast.makeText(this@ChangePassword.applicationContext, this@ChangePassword.resources.getString(R.string.tst_Logout_error), Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
            }

        }
    }

    /**
     * Posts the given parallel key and value lists to url. On success it wipes the stored session
     * and moves to NewWalkActivity. The constructor arguments are copied into fields in init.
     */
    inner class LogoutTask(_keys: ArrayList<String>, _values: ArrayList<String>, url: String) : AsyncTask<String, Void, Boolean>() {

        /**
         * Kept as a field so that onPostExecute can parse the same response again.
         */
        private var response: String? = StringDecryptor.decrypt("}z{")
        internal var error = StringDecryptor.decrypt("}z{")
        private var _url = StringDecryptor.decrypt("}z{")
        var keys: ArrayList<String>
        var values: ArrayList<String>

        init {
            _url = url
            keys = _keys
            values = _values
        }

        /**
         * Here the status is compared with ==, which is exact and case-sensitive, unlike the other
         * two tasks. Any non-matching status stores the message field in error, and a parse
         * failure is only logged. Either way the result is false.
         */
        override fun doInBackground(vararg param: String): Boolean {
            var status = false
            val jsonwebservicehelper = PostDataHelper(keys, values, this@ChangePassword.applicationContext)
            response = jsonwebservicehelper.postData(_url.trim { it <= ' ' })
            // Logs the raw response, or "null" when there is none.
            mAmberUtils.Logcats(StringDecryptor.decrypt("}{r~~"), StringDecryptor.decrypt("}{t|r") + response)
            if (response != null) {
                try {
                    val jObject = JSONObject(response)
                    val Status = mAmberUtils.hasStringForKey(jObject,  StringDecryptor.decrypt("uszt"))
                    if (Status == StringDecryptor.decrypt("u\u007fw{")) {
                        status = true
                    } else {
                        error = mAmberUtils.hasStringForKey(jObject, StringDecryptor.decrypt("y{vx"))
                    }
                } catch (e: Exception) {
                    mAmberUtils.Logcats(StringDecryptor.decrypt("}{r~~"),  StringDecryptor.decrypt("}{t}{")+e.message)
                }

            }
            return status
        }

        /**
         * result is true only after doInBackground has parsed the response and matched the status.
         * The response is parsed and checked again here before anything is cleared.
         */
        override fun onPostExecute(result: Boolean) {
            super.onPostExecute(result)
            if (result) {
                val jObject = JSONObject(response)
                val Status = mAmberUtils.hasStringForKey(jObject,  StringDecryptor.decrypt("uszt"))
                if (Status == StringDecryptor.decrypt("u\u007fw{")) {

                    // Every listed string key is overwritten with the decrypted default. The
                    // password and fingerprint flags become false, and the language-change flag
                    // becomes true. commit writes synchronously, so the values are stored before
                    // NewWalkActivity starts.
                    val editor = settings.edit()
                    editor.putString(mAmberUtils.getUSERTOKEN() ,  StringDecryptor.decrypt("}z{"))
                    editor.putString(mAmberUtils.getSTEPCOUNT(),  StringDecryptor.decrypt("}z{"))
                    editor.putString(mAmberUtils.getUSERNAME(),  StringDecryptor.decrypt("}z{"))
                    editor.putString(mAmberUtils.getCARNAME(),  StringDecryptor.decrypt("}z{"))
                    editor.putString(mAmberUtils.getAMBERAUTHTOKEN(),  StringDecryptor.decrypt("}z{"))
                    editor.putString(mAmberUtils.getDISTANCEUNIT(),  StringDecryptor.decrypt("}z{"))
                    editor.putString(mAmberUtils.getCURRENCYCODE(),  StringDecryptor.decrypt("}z{"))
                    editor.putString(mAmberUtils.getVINNUMBER(),  StringDecryptor.decrypt("}z{"))
                    editor.putString(mAmberUtils.getLOGINFLAG(),  StringDecryptor.decrypt("}z{"))
                    editor.putString(mAmberUtils.getPushToken(),  StringDecryptor.decrypt("}z{"))
                    editor.putString(mAmberUtils.getSP_CAR_NAME(),  StringDecryptor.decrypt("}z{"))
                    editor.putString(mAmberUtils.getSP_CAR_IMAGE(), StringDecryptor.decrypt("}z{"))
                    editor.putString(mAmberUtils.getSP_CAR_BRAND(), StringDecryptor.decrypt("}z{"))
                    editor.putString(mAmberUtils.getSP_CAR_MODEL(), StringDecryptor.decrypt("}z{"))
                    editor.putString(mAmberUtils.getSP_CAR_FUELTYPE(), StringDecryptor.decrypt("}z{"))
                    editor.putString(mAmberUtils.getSP_CAR_YEAR(), StringDecryptor.decrypt("}z{"))
                    editor.putString(mAmberUtils.getSP_CAR_VINNO(), StringDecryptor.decrypt("}z{"))
                    editor.putString(mAmberUtils.getSP_CAR_PLATENO(), StringDecryptor.decrypt("}z{"))
                    editor.putString(mAmberUtils.getSP_CAR_TRIM(), StringDecryptor.decrypt("}z{"))
                    editor.putString(mAmberUtils.getSP_CAR_BRANDIMAGE(), StringDecryptor.decrypt("}z{"))
                    editor.putString(mAmberUtils.getSP_CAR_FUELLOGAMOUNT(), StringDecryptor.decrypt("}z{"))
                    editor.putString(mAmberUtils.getSP_CAR_FUELLOGDATE(), StringDecryptor.decrypt("}z{"))
                    editor.putString(mAmberUtils.getSP_CAR_REPAIRLOGAMOUNT(), StringDecryptor.decrypt("}z{"))
                    editor.putString(mAmberUtils.getSP_CAR_REPAIRLOGDATE(), StringDecryptor.decrypt("}z{"))
                    editor.putString(mAmberUtils.getSP_CAR_MAKEID(), StringDecryptor.decrypt("}z{"))
                    editor.putString(mAmberUtils.getSP_CAR_MODELID(), StringDecryptor.decrypt("}z{"))
                    editor.putString(mAmberUtils.getDEVICELOADINGIMAGE(), StringDecryptor.decrypt("}z{"))
                    editor.putString(mAmberUtils.getTRACEANDCOMMANDPAKAGEDATE(), StringDecryptor.decrypt("}z{"))
                    editor.putString(mAmberUtils.getLOADINGIMAGEDASHBOARD(), StringDecryptor.decrypt("}z{"))

                    editor.putBoolean(mAmberUtils.getPASSFLAG(), false)
                    editor.putBoolean(mAmberUtils.getFINGFLAG(), false)
                    editor.putBoolean(mAmberUtils.getCHANGELANGFLAG(), true)
                    editor.putString(mAmberUtils.getHELP_DIALOUGE() ,  StringDecryptor.decrypt("}z{"))
                    editor.commit()

                    (getSystemService(StringDecryptor.decrypt("{|p{")) as NotificationManager).cancelAll()
                    // FLAG_ACTIVITY_CLEAR_TASK with NEW_TASK removes the existing task's
                    // activities, so Back cannot return to signed-in screens. finish also closes
                    // this activity.
                    val logout = Intent(this@ChangePassword.applicationContext, NewWalkActivity::class.java)
                    logout.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(logout)
                    finish()
                } else {
                    Toast.makeText(this@ChangePassword.applicationContext, resources.getString(R.string.tst_Logout_error), Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(this@ChangePassword.applicationContext, resources.getString(R.string.tst_Logout_error), Toast.LENGTH_SHORT).show()
            }
            // Runs after every outcome of this method, so the dialog shown by GetLogoutTask is
            // dismissed whether logout succeeded or not.
            if (pd!= null) pd!!.dismiss()

        }
    }

    /**
     * Builds three key/value pairs from settings at call time: the user token, the AMBERAUTHTOKEN
     * value and the push token, each with the same decrypted prefix. It then starts LogoutTask
     * against the logout URL. Any exception while building is swallowed, so no task runs.
     */
    private fun Logout() {
        try {
            val key = java.util.ArrayList<String>()
            val value = java.util.ArrayList<String>()
            key.add(StringDecryptor.decrypt("usz~"))
            value.add( StringDecryptor.decrypt("}z{") + settings.getString(mAmberUtils.getUSERTOKEN() ,  StringDecryptor.decrypt("}z{")))
            key.add(StringDecryptor.decrypt("us{y"))
            value.add( StringDecryptor.decrypt("}z{") + settings.getString(mAmberUtils.getAMBERAUTHTOKEN() ,  StringDecryptor.decrypt("}z{")))
            key.add(StringDecryptor.decrypt("u\u007fw}"))
            value.add( StringDecryptor.decrypt("}z{") + settings.getString(mAmberUtils.getPushToken() ,  StringDecryptor.decrypt("}z{")))
            LogoutTask(key, value, mAmberUtils.getLOGOUT()).execute()
        } catch (e: Exception) {
        }

    }

    /**
     * Only the change-password task is cancelled, and only while RUNNING. A cancelled AsyncTask
     * does not run onPostExecute, so no forced logout follows. The HUD is dismissed here if it is
     * still showing.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (async_changePassword != null && async_changePassword!!.status == AsyncTask.Status.RUNNING)
            async_changePassword!!.cancel(true)
        if (mProgressHUD != null && mProgressHUD!!.isShowing)
            mProgressHUD!!.dismiss()
    }
}
