/*
 * Forces a password change and then signs the user out. A themed form collects the old, new and
 * confirm passwords, and ChangePasswordTask posts them to CHANGE_PASSWORD. On success
 * GetLogoutTask posts to FORCE_LOGOUT, and when that succeeds Logout builds a third request from
 * stored preferences and runs LogoutTask against LOGOUT. LogoutTask's success clears session and
 * car entries in SharedPreferences, cancels notifications and restarts NewWalkActivity in a fresh
 * task. The three tasks run strictly in sequence, each started from the previous one's
 * onPostExecute on the main thread, and they share the activity's settings, UserToken,
 * mProgressHUD and pd fields.
 */
package com.torvenex.signup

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

import java.util.ArrayList

import org.json.JSONException
import org.json.JSONObject

/**
 * The fields hold the form views, the entered passwords, the preference handle and the running
 * task, so the inner task classes can read and update them.
 */
class ChangePasswordForce : Activity() {

    internal lateinit var edt_old_password: EditText
    internal lateinit var edt_new_password: EditText
    internal lateinit var edt_confirm_password: EditText
    internal lateinit var change_email_bg: LinearLayout
    internal lateinit var tv_cancel: TextView
    internal lateinit var tv_update: TextView
    
    internal lateinit var confirmpassword: String
    /**
     * UserToken is replaced in onCreate by the stored token. authotoken copies UserToken's value
     * at construction, so that later reassignment does not change authotoken.
     */
    internal var UserToken:String = StringDecryptor.decrypt("}z{")
    internal var authotoken:String = UserToken


    private var settings: SharedPreferences? = null
    internal lateinit var oldpassword:String
    internal lateinit var newpassword:String
    private var mProgressHUD: ProgressHUD? = null
    val mAmberUtils = AmberUtils()
    /**
     * Evaluated once per instance: true on API level 19 or lower.
     */
    private val isKitKat = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT
    private var async_changePassword: AsyncTask<String, Void, Boolean>? = null

    fun isKitKat(): Boolean {
        return isKitKat
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Every later settings!! access depends on this assignment, so onCreate must run before
        // any task or click handler touches settings.
        settings = applicationContext.getSharedPreferences(mAmberUtils.preferenceName, Context.MODE_PRIVATE)

        // The theme has to be set before super.onCreate and setContentView so the layout inflates
        // with it. The stored THEME_POSITION is compared against five constant codes, and any
        // value matching none of them selects Default_Theme.
        if (settings!!.getString(mAmberUtils.THEME_POSITION,StringDecryptor.decrypt("}z{"))!! == StringDecryptor.decrypt("}{q|")) {
            this.setTheme(R.style.Block_Theme)
        } else if (settings!!.getString(mAmberUtils.THEME_POSITION,StringDecryptor.decrypt("}z{"))!! == StringDecryptor.decrypt("z{u\u007f")) {
            this.setTheme(R.style.Green_Theme)
        } else if (settings!!.getString(mAmberUtils.THEME_POSITION,StringDecryptor.decrypt("}z{"))!! == StringDecryptor.decrypt("x\u007fr{")) {
            this.setTheme(R.style.Pink_Theme)
        } else if (settings!!.getString(mAmberUtils.THEME_POSITION,StringDecryptor.decrypt("}z{"))!! == StringDecryptor.decrypt("z{uz")) {
            this.setTheme(R.style.Orange_Theme)
        } else if (settings!!.getString(mAmberUtils.THEME_POSITION,StringDecryptor.decrypt("}z{"))!! == StringDecryptor.decrypt("t|u")) {
            this.setTheme(R.style.Blue_Theme)
        } else
            this.setTheme(R.style.Default_Theme)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.changepwforce)

        edt_old_password = findViewById<EditText>(R.id.edt_old_password)
        edt_new_password = findViewById<EditText>(R.id.edt_new_password)
        edt_confirm_password = findViewById<EditText>(R.id.edt_confirm_password)
        change_email_bg = findViewById<LinearLayout>(R.id.change_email_bg)
        tv_cancel = findViewById<TextView>(R.id.tv_cancel)
        tv_update = findViewById<TextView>(R.id.tv_update)

        // The same five codes pick the background drawable. The Blue code and the fallback both
        // use bg_newdashboard1.
        if (settings!!.getString(mAmberUtils.THEME_POSITION,StringDecryptor.decrypt("}z{"))!! == StringDecryptor.decrypt("}{q|"))
            change_email_bg.setBackgroundResource(R.drawable.black)
        else if (settings!!.getString(mAmberUtils.THEME_POSITION,StringDecryptor.decrypt("}z{"))!! == StringDecryptor.decrypt("z{u\u007f"))
            change_email_bg.setBackgroundResource(R.drawable.green_dash)
        else if (settings!!.getString(mAmberUtils.THEME_POSITION,StringDecryptor.decrypt("}z{"))!! == StringDecryptor.decrypt("x\u007fr{"))
            change_email_bg.setBackgroundResource(R.drawable.pink)
        else if (settings!!.getString(mAmberUtils.THEME_POSITION,StringDecryptor.decrypt("}z{"))!! == StringDecryptor.decrypt("z{uz"))
            change_email_bg.setBackgroundResource(R.drawable.orange_dash)
        else if (settings!!.getString(mAmberUtils.THEME_POSITION,StringDecryptor.decrypt("}z{"))!! == StringDecryptor.decrypt("t|u"))
            change_email_bg.setBackgroundResource(R.drawable.bg_newdashboard1)
        else
            change_email_bg.setBackgroundResource(R.drawable.bg_newdashboard1)

        // The token is prefixed with the same constant used as its default, and ChangePasswordTask
        // and GetLogoutTask send this value as it stands.
        UserToken = StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.USERTOKEN,StringDecryptor.decrypt("}z{"))

        // Cancel only closes the screen; no request is sent.
        tv_cancel.setOnClickListener { finish() }

        // Checks run in this order: a non-blank new password, a non-blank confirmation, then an
        // exact case-sensitive match. The old password is not checked locally. For example, new
        // "abc" with confirm "ABC" shows the mismatch toast and sends nothing.
        tv_update.setOnClickListener {
            oldpassword = edt_old_password.text.toString()
            newpassword = edt_new_password.text.toString()
            confirmpassword =edt_confirm_password.text.toString()
            // The trim lambda drops any character at or below a space, so a password of only
            // spaces or tabs counts as blank.
            if (newpassword.trim { it <= ' ' }.isNotEmpty()){
                if (confirmpassword.trim { it <= ' ' }.isEmpty()){
                    Toast.makeText(applicationContext,resources.getString(R.string.tst_Please_Enter_a_Confirm_Password),Toast.LENGTH_SHORT).show()
                }else if (!newpassword.equals(confirmpassword,ignoreCase = false)){
                    Toast.makeText(applicationContext,resources.getString(R.string.tst_Please_Check_Your_Confirm_Password),Toast.LENGTH_SHORT).show()
                }else {
                    // The task is kept so onDestroy can cancel it. doInBackground ignores the
                    // argument passed to execute.
                    async_changePassword = ChangePasswordTask(applicationContext,UserToken,oldpassword,newpassword).execute(StringDecryptor.decrypt("}z{"))
                }
                }else{
                Toast.makeText(applicationContext,resources.getString(R.string.tst_Please_Enter_a_New_Password),Toast.LENGTH_SHORT).show()
            }
        }
    }


    /**
     * Only the change-password task is tracked here, and it is cancelled only while RUNNING. The
     * HUD is dismissed if still showing so the window is not left attached to a destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        async_changePassword?.let {
            if (it.status == AsyncTask.Status.RUNNING) {
                it.cancel(true)
            }
        }
        if (mProgressHUD != null && mProgressHUD!!.isShowing) {
            mProgressHUD!!.dismiss()
        }
    }

    /**
     * Being inner gives the task access to mProgressHUD, resources and the logout chain. The token
     * and passwords are copied into fields at construction, so later edits to the form do not
     * affect a running request.
     */
    inner class ChangePasswordTask(applicationContext: Context,userToken:String,oldpassword:String,newpassword:String) :
        AsyncTask<String, Void, Boolean>() {

        internal var context: Context? = null
        /**
         * The text shown on failure. It is overwritten by the server's message field or by an
         * exception's text.
         */
        internal var error = StringDecryptor.decrypt("}z{")
        internal var userToken=userToken
        internal var oldpassword=oldpassword
        internal var newpassword=newpassword

        override fun onPreExecute() {
            // The HUD is stored on the activity so onPostExecute and onDestroy can dismiss it. It
            // is made non-cancelable so it stays up while the request is in flight.
            mProgressHUD = ProgressHUD.show(this@ChangePasswordForce, resources.getString(R.string.str_Loading_dot), true, true)
            mProgressHUD!!.setCancelable(false)
        }

        /**
         * Keys and values go in two parallel lists in which index i of one pairs with index i of
         * the other, so the add calls must stay in step. It returns true only when the status
         * field equals successValue ignoring case. If the status equals the second constant, the
         * message field is copied into error. Any other status, a null response or an exception
         * returns false.
         */
        override fun doInBackground(vararg params: String): Boolean? {

            var _keysList = ArrayList<String>()
            var _valuesList = ArrayList<String>()

            // Decrypt strings once

            var statusKey = StringDecryptor.decrypt("uszt")
            var successValue = StringDecryptor.decrypt("u\u007fw{")
            try {

                _keysList.add(StringDecryptor.decrypt("usz~"))
                _valuesList.add(userToken)
                _keysList.add(StringDecryptor.decrypt("}z{t{"))
                _valuesList.add(oldpassword)
                _keysList.add(StringDecryptor.decrypt("}z{tz"))
                _valuesList.add(newpassword)
                // The value sent under the fourth key is the same constant the response status is
                // later compared against.
                _keysList.add(StringDecryptor.decrypt("}yqx|"))
                _valuesList.add(successValue)

                var changepassword: PostDataHelper
                changepassword = PostDataHelper(_keysList, _valuesList, applicationContext)
                // postData runs synchronously on this background thread, and a null return falls
                // through to false.
                var response = changepassword.postData(mAmberUtils.CHANGE_PASSWORD.trim { it <= ' ' })

                mAmberUtils.Logcats(StringDecryptor.decrypt("\u007fst"),response)


                if (response != null) {
                    // Malformed response text makes JSONObject throw. The catch below handles it
                    // and shows the exception text.
                    var resultJson = JSONObject(response)

                        if (mAmberUtils.hasStringForKey(resultJson,statusKey).equals(successValue, ignoreCase = true))
                            return true
                        else if (mAmberUtils.hasStringForKey(resultJson,statusKey).equals(StringDecryptor.decrypt("uyr\u007f"), ignoreCase = true))
                            error = mAmberUtils.hasStringForKey(resultJson,StringDecryptor.decrypt("y{vx"))

                }
            } catch (e: Exception) {
                // When the exception has no message, its toString is shown instead.
                error = e.message ?: e.toString()
                return false
            }
            return false
        }

        /**
         * This runs on the main thread. doInBackground never returns null here, so resp!! holds.
         * If the status matched neither constant, error still has its initial value when shown.
         */
        override fun onPostExecute(resp: Boolean?) {
            if (mProgressHUD!!.isShowing) {
                mProgressHUD!!.dismiss()
            }
            if (resp!!) {
                Toast.makeText(applicationContext, resources.getString(R.string.tst_Password_Updated_Successfully), Toast.LENGTH_SHORT).show()
                // Success leads straight into the forced logout, so the user must sign in again
                // with the new password.
                GetLogoutTask().execute()
            } else {
                Toast.makeText(applicationContext, error, Toast.LENGTH_SHORT).show()
            }
        }
    }
    /**
     * pd is a second spinner. It is shown after FORCE_LOGOUT succeeds and dismissed by
     * LogoutTask.onPostExecute once the final logout request finishes.
     */
    private var pd: ProgressDialog? = null

    inner class GetLogoutTask : AsyncTask<String, Void, Boolean>() {
        internal var context: Context? = null
        internal var serverTz: String? = null

        override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(this@ChangePasswordForce, resources.getString(R.string.str_Loading_dot), true, true)
            mProgressHUD!!.setCancelable(false)
        }

        override fun doInBackground(vararg params: String): Boolean? {
            var _keysList = ArrayList<String>()
            var _valuesList = ArrayList<String>()
            // tag serves both as the default for missing preferences and as the prefix on values
            // read from them.
            val tag = StringDecryptor.decrypt("}z{")
            try {

                _keysList.add(StringDecryptor.decrypt("usz~"))
                // This sends the token built in onCreate, not one read fresh from settings.
                _valuesList.add(UserToken)
                _keysList.add(StringDecryptor.decrypt("urrx"))
                _valuesList.add(tag + settings!!.getString(mAmberUtils.LANGUAGE, tag))


                var logout: PostDataHelper
                logout = PostDataHelper(_keysList, _valuesList, applicationContext)
                val response = logout.postData(mAmberUtils.FORCE_LOGOUT.trim { it <= ' ' })

                mAmberUtils.Logcats(StringDecryptor.decrypt("\u007fst"),response)

                if (response != null) {
                    var result = ""
                    var resultJson = JSONObject(response)
                    result = mAmberUtils.hasStringForKey(resultJson,StringDecryptor.decrypt("uszt"))
                    // The status is compared ignoring case. No message is captured, so any failure
                    // shows the generic tst_Logout_error toast.
                    return (result.equals(StringDecryptor.decrypt("u\u007fw{"), ignoreCase = true))
                }
            } catch (e: Exception) {
                return false
            }

            return false
        }

        /**
         * Any exception thrown while handling dialogs or starting Logout is caught and ignored, so
         * the screen stays as it is.
         */
        override fun onPostExecute(result: Boolean?) {
            try {
                if (mProgressHUD!!.isShowing) {
                    mProgressHUD!!.dismiss()
                }
                if (result!!) {
                    pd = null
                    // A new ProgressDialog is created on each success, and it is shown before
                    // Logout starts the final request.
                    pd = ProgressDialog(this@ChangePasswordForce)
                    pd!!.setMessage(resources.getString(R.string.str_Loading_dot))
                    pd!!.show()
                    Logout()
                } else {
                    Toast.makeText(applicationContext, resources.getString(R.string.tst_Logout_error), Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
            }

        }
    }

    /**
     * Token, auth token and push token are read fresh from settings rather than from the UserToken
     * field, each prefixed with tag. The built lists are then handed to LogoutTask.
     */
    @Throws(JSONException::class)
    private fun Logout() {
        val tag = StringDecryptor.decrypt("}z{")
        try {
            var _keysList = ArrayList<String>()
            var _valuesList = ArrayList<String>()

            _keysList.add(StringDecryptor.decrypt("usz~"))
            _valuesList.add(tag + settings!!.getString(mAmberUtils.USERTOKEN, tag))
            _keysList.add(StringDecryptor.decrypt("us{y"))
            _valuesList.add(tag + settings!!.getString(mAmberUtils.AMBERAUTHTOKEN, tag))
            _keysList.add(StringDecryptor.decrypt("u\u007fw}"))
            _valuesList.add(tag+settings!!.getString(mAmberUtils.pushToken,tag))


            // execute returns at once, so Logout finishes before the request does. The outcome is
            // handled entirely in LogoutTask.onPostExecute.
            LogoutTask(_keysList,_valuesList, mAmberUtils.LOGOUT).execute()


        } catch (e: Exception) {
        }

    }

    inner class LogoutTask(_keys: ArrayList<String>, _values: ArrayList<String>, url: String) : AsyncTask<String, Void, Boolean>() {
        /**
         * response is kept as a field so onPostExecute can parse it again after the background
         * work ends.
         */
        private var response: String? = StringDecryptor.decrypt("}z{")
        private var _url = url
        var keys: ArrayList<String> = _keys
        var values: ArrayList<String> = _values
        internal var error = StringDecryptor.decrypt("}z{")

        /**
         * Unlike the other two tasks, this one sets no HUD of its own; pd from GetLogoutTask
         * covers it.
         */
        override fun doInBackground(vararg param: String): Boolean {
            val posthelper = PostDataHelper(keys, values, applicationContext)
            response = posthelper.postData(_url.trim { it <= ' ' })

            mAmberUtils.Logcats(StringDecryptor.decrypt("}{r~~"),StringDecryptor.decrypt("}{t|r") + response)

            val statusKey = StringDecryptor.decrypt("uszt")
            val successValue = StringDecryptor.decrypt("u\u007fw{")

            if (response != null) {
                try {
                    val responseJson = JSONObject(response)
                    // This comparison is case-sensitive, so a status that differs only in letter
                    // case counts as success in the earlier tasks but as failure here.
                    if (mAmberUtils.hasStringForKey(responseJson,statusKey) == successValue)
                        return true
                    else
                        error = mAmberUtils.hasStringForKey(responseJson,StringDecryptor.decrypt("y{vx"))

                } catch (e: Exception) {

                    // A parse error is logged with its message and treated as failure.
                    mAmberUtils.Logcats(StringDecryptor.decrypt("}{r~~"),StringDecryptor.decrypt("}{t}{") + e.message)
                    return false
                }

            } else return false

            return false
        }

        /**
         * On success the response is parsed and its status checked again before any preference is
         * cleared. String keys are reset to tag, PASSFLAG and FINGFLAG are set to false, and
         * CHANGELANGFLAG is set to true.
         */
        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)
            val tag = StringDecryptor.decrypt("}z{")
            if (result!!) {
                val responseJson = JSONObject(response)
                if (mAmberUtils.hasStringForKey(responseJson,StringDecryptor.decrypt("uszt")) == StringDecryptor.decrypt("u\u007fw{")) {

                    // Clear the stored session and car data
                    val editor= settings!!.edit()
                    editor.putString(mAmberUtils.USERTOKEN, tag)
                    editor.putString(mAmberUtils.STEPCOUNT, tag)
                    editor.putString(mAmberUtils.USERNAME,tag)
                    editor.putString(mAmberUtils.CARNAME,tag)
                    editor.putString(mAmberUtils.AMBERAUTHTOKEN,tag)
                    editor.putString(mAmberUtils.DISTANCEUNIT,tag)
                    editor.putString(mAmberUtils.CURRENCYCODE,tag)
                    editor.putString(mAmberUtils.VINNUMBER,tag)
                    editor.putString(mAmberUtils.LOGINFLAG,tag)
                    editor.putString(mAmberUtils.pushToken,tag)

                    editor.putString(mAmberUtils.SP_CAR_NAME,tag)
                    editor.putString(mAmberUtils.SP_CAR_IMAGE,tag)
                    editor.putString(mAmberUtils.SP_CAR_BRAND,tag)
                    editor.putString(mAmberUtils.SP_CAR_MODEL,tag)
                    editor.putString(mAmberUtils.SP_CAR_FUELTYPE,tag)
                    editor.putString(mAmberUtils.SP_CAR_YEAR,tag)
                    editor.putString(mAmberUtils.SP_CAR_VINNO,tag)
                    editor.putString(mAmberUtils.SP_CAR_PLATENO,tag)
                    editor.putString(mAmberUtils.SP_CAR_TRIM,tag)
                    editor.putString(mAmberUtils.SP_CAR_BRANDIMAGE,tag)
                    editor.putString(mAmberUtils.SP_CAR_FUELLOGAMOUNT,tag)
                    editor.putString(mAmberUtils.SP_CAR_FUELLOGDATE,tag)
                    editor.putString(mAmberUtils.SP_CAR_REPAIRLOGAMOUNT,tag)
                    editor.putString(mAmberUtils.SP_CAR_REPAIRLOGDATE,tag)
                    editor.putString(mAmberUtils.SP_CAR_MAKEID,tag)
                    editor.putString(mAmberUtils.SP_CAR_MODELID,tag)
                    editor.putString(mAmberUtils.DEVICELOADINGIMAGE,tag)
                    editor.putString(mAmberUtils.TRACEANDCOMMANDPAKAGEDATE,tag)
                    editor.putString(mAmberUtils.LOADINGIMAGEDASHBOARD,tag)
                    editor.putBoolean(mAmberUtils.PASSFLAG, false)
                    editor.putBoolean(mAmberUtils.FINGFLAG, false)
                    editor.putBoolean(mAmberUtils.CHANGELANGFLAG,true)
                    editor.putString(mAmberUtils.HELP_DIALOUGE, tag)
                    // commit writes synchronously, so the cleared values are on disk before
                    // NewWalkActivity starts and reads them.
                    editor.commit()
                    // Cancels every notification this app has posted, so none for the signed-out
                    // account remain.
                    val manager = getSystemService(StringDecryptor.decrypt("{|p{")) as NotificationManager
                    manager.cancelAll()

                    val intent = Intent(applicationContext, NewWalkActivity::class.java)
                    // NEW_TASK with CLEAR_TASK empties the existing task, so Back cannot return to
                    // screens from the signed-in session. finish then closes this activity.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                    finish()



                } else {
                    Toast.makeText(applicationContext, resources.getString(R.string.tst_Logout_error), Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(applicationContext, resources.getString(R.string.tst_Logout_error), Toast.LENGTH_SHORT).show()
            }

            // pd is dismissed in every branch, whether the logout succeeded or failed.
            if (pd != null) {
                pd!!.dismiss()
            }
        }

    }





}
