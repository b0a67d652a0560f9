/*
 * Lets a user change their password and then signs them out through a chain of three background
 * requests. Tapping save checks the three fields and starts ChangePasswordTask, which posts the
 * stored helpme token with the old and new passwords. On success, GetLogoutTask posts the general
 * user token and the stored language. If that also succeeds, Logout collects three stored tokens
 * and runs LogoutTask, which clears the saved session, cancels notifications and restarts at
 * NewWalkActivity. The tasks share `settings` (loaded in onCreate, so it must run first),
 * `mProgressHUD` (replaced by each HUD task) and `pd` (created by GetLogoutTask and dismissed by
 * LogoutTask).
 */
package com.torvenex.helpme.ui.settingshelpme

import android.app.Activity
import android.app.NotificationManager
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.helpme.ui.request.details.RequestDetailsActivity
import com.torvenex.newwalk.NewWalkActivity
import com.torvenex.sub.AmberUtils
import com.telnenor.security.StringDecryptor

import org.json.JSONObject

class Change_Password_Helpme : Activity() {
    private var back_press: ImageView? = null
    private var old_pw: EditText? = null
    private var new_pw: EditText? = null
    private var confirm_new_pw: EditText? = null
    private var submit: TextView? = null
    private var err_old_pw: TextView? = null
    private var err_new_pw: TextView? = null
    private var err_confirm_new_pw: TextView? = null
    private var mProgressHUD: ProgressHUD? = null
    private var pref: SharedPreferences? = null
    /**
     * Starts as the decrypted constant; onCreate replaces it with the stored helpme token behind
     * that prefix, and ChangePasswordTask sends this value.
     */
    internal var UserToken = StringDecryptor.decrypt("}z{")
    private var settings: SharedPreferences? = null
    /**
     * Copies UserToken's initial value when the object is built. onCreate then reassigns it from
     * the general USERTOKEN key, and GetLogoutTask sends it.
     */
    internal var UserToken1 = UserToken
    /**
     * These three are assigned only inside the save click listener, so reading them before the
     * first tap would throw.
     */
    internal lateinit var confirmpassword: String
    internal lateinit var newpassword: String
    internal lateinit var oldpassword: String
    private var async_changePassword: AsyncTask<String, Void, Boolean>? = null
    /**
     * Created by GetLogoutTask.onPostExecute and dismissed at the end of LogoutTask.onPostExecute,
     * which is what ties the two tasks together.
     */
    private var pd: ProgressDialog? = null
    val mAmberUtils = AmberUtils()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.change_pw_helpme)
        // Must run before the token reads below and before any task runs, because every task reads
        // the stored preferences through `settings`.
        settings = getSharedPreferences(mAmberUtils?.getPreferenceName(), Context.MODE_PRIVATE)
        old_pw = findViewById(R.id.old_pw) as EditText
        new_pw = findViewById(R.id.new_pw) as EditText
        confirm_new_pw = findViewById(R.id.conf_new_pw) as EditText
        submit = findViewById(R.id.btn_save) as TextView
        // Two different stored tokens are read here: the helpme token goes to the password change,
        // and the general token goes to the forced logout.
        UserToken = StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils?.getHELPME_USERTOKEN(), StringDecryptor.decrypt("}z{"))
        UserToken1 = StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils?.getUSERTOKEN(), StringDecryptor.decrypt("}z{"))

        // Checks old, new and confirm in that order. Only the toast for the first blank field
        // appears and nothing is sent. A field holding only spaces trims to nothing (the trim
        // drops every char <= ' ') and counts as blank.
        submit!!.setOnClickListener {
            oldpassword = old_pw!!.text.toString()
            newpassword = new_pw!!.text.toString()
            confirmpassword = confirm_new_pw!!.text.toString()
            if (!oldpassword.trim { it <= ' ' }.isEmpty()) {
                if (!newpassword.trim { it <= ' ' }.isEmpty()) {
                    if (!confirmpassword.trim { it <= ' ' }.isEmpty()) {
                        // Both sides are compared as typed, so inputs that differ only in
                        // leading or trailing whitespace or control characters do not match.
                        // The untrimmed field text is what gets sent.
                        if (newpassword.equals(confirmpassword)) {
                            // The execute argument is never read by doInBackground. The token
                            // comes from the UserToken value that onCreate filled in.
                            async_changePassword = ChangePasswordTask(applicationContext, UserToken, oldpassword, newpassword).execute(StringDecryptor.decrypt("}z{"))

                        } else {
                            Toast.makeText(applicationContext, resources.getString(R.string.tst_Please_Check_Your_Confirm_Password), Toast.LENGTH_SHORT).show()
                        }

                    } else {
                        Toast.makeText(applicationContext, resources.getString(R.string.tst_Please_Enter_a_Confirm_Password), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(applicationContext, resources.getString(R.string.tst_Please_Enter_a_New_Password), Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(applicationContext, resources.getString(R.string.tst_Please_Enter_a_Old_Password), Toast.LENGTH_SHORT).show()
            }
        }
    }
    /**
     * Holds its own copies of the token and passwords, so edits to the fields after the tap do not
     * change what is posted.
     */
    inner class ChangePasswordTask(
            applicationContext: Context,
            private var userToken: String,
            private var oldpassword: String,
            private var newpassword: String) : AsyncTask<String, Void, Boolean>() {

        private var context: Context? = null
        /**
         * Text shown in the failure toast. It changes only when the server answers with the second
         * recognised status. Otherwise the initial value stays.
         */
        private var error: String = StringDecryptor.decrypt("}z{")
        internal fun getUserToken(): String {
            return userToken
        }

        internal fun setUserToken(userToken: String) {
            this.userToken = userToken
        }

        internal fun getOldpassword(): String {
            return oldpassword
        }

        internal fun setOldpassword(oldpassword: String) {
            this.oldpassword = oldpassword
        }

        internal fun getNewpassword(): String {
            return newpassword
        }

        internal fun setNewpassword(newpassword: String) {
            this.newpassword = newpassword
        }

        internal fun getContext(): Context? {
            return context
        }

        internal fun setContext(context: Context?) {
            this.context = context
        }

        internal fun getError(): String {
            return error
        }

        internal fun setError(error: String) {
            this.error = error
        }

        /**
         * Runs on the UI thread before the request starts. The HUD is stored in the activity field
         * so that onPostExecute can dismiss it.
         */
        override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(this@Change_Password_Helpme, resources.getString(R.string.str_Loading_dot), true, true)
            mProgressHUD!!.setCancelable(false)
        }

        /**
         * Keys and values are parallel lists, and index i of one pairs with index i of the other,
         * so adds must stay in matching order. The result is true only if the status field equals
         * the success value, ignoring case. A null response, any other status or an exception
         * gives false.
         */
        override fun doInBackground(vararg params: String): Boolean? {
            val responseKey = StringDecryptor.decrypt("uszt")
            try {
                val keys = ArrayList<String>()
                val values = ArrayList<String>()
                keys.add(StringDecryptor.decrypt("usz~"))
                values.add(userToken)
                keys.add(StringDecryptor.decrypt("}z{t{"))
                values.add(oldpassword)
                keys.add(StringDecryptor.decrypt("}z{tz"))
                values.add(newpassword)
                // Uses postData_AU, while both logout requests use postData.
                val response = PostDataHelper(keys, values, applicationContext).postData_AU(mAmberUtils.getCHANGE_PASSWORDHELPME().trim({ it <= ' ' }))

                mAmberUtils.Logcats(StringDecryptor.decrypt("\u007fst"), response)
                if (response != null) {
                    val jObject = JSONObject(response)
                    if (mAmberUtils.hasStringForKey(jObject, responseKey).equals(StringDecryptor.decrypt("u\u007fw{"), ignoreCase = true)) {

                        return true
                    } else if (mAmberUtils.hasStringForKey(jObject, responseKey).equals(StringDecryptor.decrypt("uyr\u007f"), ignoreCase = true)) {
                        // Only this status copies the server's message into `error`. Other
                        // failures keep the previous text.
                        error = mAmberUtils.hasStringForKey(jObject, StringDecryptor.decrypt("y{vx"))
                    }

                }
                return false
            } catch (e: Exception) {
                return false
            }

        }

        /**
         * Dismisses the HUD first. On success it shows the update toast and starts the logout
         * chain. On failure it shows whatever `error` holds.
         */
        override fun onPostExecute(resp: Boolean?) {
            if (mProgressHUD!!.isShowing()) {
                mProgressHUD!!.dismiss()
            }
            if (resp!!) {
                Toast.makeText(applicationContext, resources.getString(R.string.tst_Password_Updated_Successfully), Toast.LENGTH_SHORT).show()
                // Starting it here, after the HUD above is dismissed, lets GetLogoutTask safely
                // overwrite mProgressHUD with its own HUD.
                GetLogoutTask().execute()
            } else {
                Toast.makeText(applicationContext, error, Toast.LENGTH_SHORT).show()
            }


        }
    }

    /**
     * Runs on each resume. It reads a stored value using the key from RequestDetailsActivity's
     * companion mAmberUtils, not this activity's instance, and passes it to AmberUtils' static
     * setter.
     */
    override fun onResume() {
        super.onResume()
        val m_Bamber_Ken = StringDecryptor.decrypt("}z{") + settings?.getString(RequestDetailsActivity.mAmberUtils!!.getKENOFEND(), StringDecryptor.decrypt("}z{"))
        AmberUtils.setM_BAMBER_KEN(m_Bamber_Ken)
    }

    inner class GetLogoutTask : AsyncTask<String, Void, Boolean>() {
        private var context: Context? = null
        private var serverTz: String? = null

        internal fun getServerTz(): String? {
            return serverTz
        }

        internal fun setServerTz(serverTz: String?) {
            this.serverTz = serverTz
        }

        internal fun getContext(): Context? {
            return context
        }

        internal fun setContext(context: Context?) {
            this.context = context
        }

        override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(this@Change_Password_Helpme, resources.getString(R.string.str_Loading_dot), true, true)
            mProgressHUD!!.setCancelable(false)
        }

        /**
         * Posts the general token (UserToken1) and the stored language value with the prefix. It
         * reports success only for a case-insensitive status match. No server message is kept, so
         * a failed logout just closes the HUD with no toast.
         */
        override fun doInBackground(vararg params: String): Boolean? {
            val prefix = StringDecryptor.decrypt("}z{")
            try {
                val keys = ArrayList<String>()
                val values = ArrayList<String>()
                keys.add(StringDecryptor.decrypt("usz~"))
                values.add(UserToken1)
                keys.add(StringDecryptor.decrypt("urrx"))
                values.add(prefix + settings!!.getString(mAmberUtils.getLANGUAGE(), prefix))

                val response = PostDataHelper(keys, values, applicationContext).postData(mAmberUtils.getFORCE_LOGOUT().trim({ it <= ' ' }))

                mAmberUtils.Logcats(StringDecryptor.decrypt("\u007fst"), response)
                if (response != null) {
                    val jObject = JSONObject(response)
                    if (mAmberUtils.hasStringForKey(jObject, StringDecryptor.decrypt("uszt")).equals(StringDecryptor.decrypt("u\u007fw{"), ignoreCase = true)) {


                        return true
                    }


                }
                return false
            } catch (e: Exception) {
                return false
            }

        }

        /**
         * Every exception here is caught, including from the result check. On success it shows a
         * fresh ProgressDialog in `pd`, and Logout then starts the final request while that dialog
         * stays up.
         */
        override fun onPostExecute(result: Boolean?) {
            try {
                if (mProgressHUD!!.isShowing()) {
                    mProgressHUD!!.dismiss()
                }
                if (result!!) {
                    pd = null
                    pd = ProgressDialog(this@Change_Password_Helpme)
                    pd!!.setMessage(resources.getString(R.string.str_Loading_dot))
                    pd!!.show()
                    Logout()
                }
            } catch (e: Exception) {
            }

        }

    }

    /**
     * Reads the general token, the auth token and the push token at call time, each behind the
     * same prefix. Any exception while building the request is caught, and then no LogoutTask
     * starts.
     */
    private fun Logout() {

        val prefix = StringDecryptor.decrypt("}z{")
        try {
            val keys = ArrayList<String>()
            val values = ArrayList<String>()

            keys.add(StringDecryptor.decrypt("usz~"))
            values.add(prefix + settings!!.getString(mAmberUtils!!.getUSERTOKEN(), prefix))
            keys.add(StringDecryptor.decrypt("us{y"))
            values.add(prefix + settings!!.getString(mAmberUtils!!.getAMBERAUTHTOKEN(), prefix))
            keys.add(StringDecryptor.decrypt("u\u007fw}"))
            values.add(prefix + settings!!.getString(mAmberUtils!!.getPushToken(), prefix))

            LogoutTask(keys, values, mAmberUtils!!.getLOGOUT()).execute()
        } catch (e: Exception) {

        }
    }

    /**
     * Property initializers run before init, so the decrypted defaults are replaced right away by
     * the constructor arguments.
     */
    inner class LogoutTask(keys: ArrayList<String>, values: ArrayList<String>, _url: String) : AsyncTask<String, Void, Boolean>() {

        private var keys = ArrayList<String>()
        private var values = ArrayList<String>()
        private var response = StringDecryptor.decrypt("}z{")
        private var _url = StringDecryptor.decrypt("}z{")
        private var error = StringDecryptor.decrypt("}z{")

        init {

            this.keys = keys
            this.values = values
            this._url = _url
        }

        fun getKeys(): ArrayList<String> {
            return keys
        }

        fun setKeys(keys: ArrayList<String>) {
            this.keys = keys
        }

        fun getValues(): ArrayList<String> {
            return values
        }

        fun setValues(values: ArrayList<String>) {
            this.values = values
        }

        internal fun getError(): String {
            return error
        }

        internal fun setError(error: String) {
            this.error = error
        }

        /**
         * Unlike the two earlier tasks, this compares the status with ==, so case matters. On a
         * mismatch the message field goes into `error`. A parse failure is logged and returns
         * false.
         */
        override fun doInBackground(vararg param: String): Boolean? {

            response = PostDataHelper(keys, values, applicationContext!!).postData(_url.trim { it <= ' ' })
            mAmberUtils!!.Logcats(StringDecryptor.decrypt("}{r~~"), StringDecryptor.decrypt("}{t|r") + response)
            if (response != null) {

                try {
                    val jObject = JSONObject(response)
                    if ((mAmberUtils!!.hasStringForKey(jObject, StringDecryptor.decrypt("uszt")) == StringDecryptor.decrypt("u\u007fw{"))) {

                        return true
                    } else {
                        error = mAmberUtils!!.hasStringForKey(jObject, StringDecryptor.decrypt("y{vx"))

                        return false
                    }
                } catch (e: Exception) {
                    mAmberUtils!!.Logcats(StringDecryptor.decrypt("}{r~~"), StringDecryptor.decrypt("}{t}{") + e.message)

                    return false
                }

            }

            return false
        }

        /**
         * Parses the same stored response again and repeats the doInBackground check. Because true
         * only came from that exact match, the inner check passes whenever result is true.
         */
        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)
            if (result!!) {

                val jObject = JSONObject(response)
                if ((mAmberUtils!!.hasStringForKey(jObject, StringDecryptor.decrypt("uszt")) == StringDecryptor.decrypt("u\u007fw{"))) {

                    // Resets the session values: every listed string gets the decrypted constant,
                    // the password and fingerprint flags become false, and the language-change
                    // flag becomes true. commit() writes them synchronously before the next
                    // activity starts, so that screen reads the cleared values.
                    var editor = settings!!.edit()

                    editor?.putString(mAmberUtils!!.getUSERTOKEN(), StringDecryptor.decrypt("}z{"))
                    editor?.putString(mAmberUtils!!.getSTEPCOUNT(), StringDecryptor.decrypt("}z{"))
                    editor?.putString(mAmberUtils!!.getUSERNAME(), StringDecryptor.decrypt("}z{"))
                    editor?.putString(mAmberUtils!!.getCARNAME(), StringDecryptor.decrypt("}z{"))
                    editor?.putString(mAmberUtils!!.getAMBERAUTHTOKEN(), StringDecryptor.decrypt("}z{"))
                    editor?.putString(mAmberUtils!!.getDISTANCEUNIT(), StringDecryptor.decrypt("}z{"))
                    editor?.putString(mAmberUtils!!.getCURRENCYCODE(), StringDecryptor.decrypt("}z{"))
                    editor?.putString(mAmberUtils!!.getVINNUMBER(), StringDecryptor.decrypt("}z{"))
                    editor?.putString(mAmberUtils!!.getLOGINFLAG(), StringDecryptor.decrypt("}z{"))
                    editor?.putString(mAmberUtils!!.getPushToken(), StringDecryptor.decrypt("}z{"))
                    editor?.putString(mAmberUtils!!.getSP_CAR_NAME(), StringDecryptor.decrypt("}z{"))
                    editor?.putString(mAmberUtils!!.getSP_CAR_IMAGE(), StringDecryptor.decrypt("}z{"))
                    editor?.putString(mAmberUtils!!.getSP_CAR_BRAND(), StringDecryptor.decrypt("}z{"))
                    editor?.putString(mAmberUtils!!.getSP_CAR_MODEL(), StringDecryptor.decrypt("}z{"))
                    editor?.putString(mAmberUtils!!.getSP_CAR_FUELTYPE(), StringDecryptor.decrypt("}z{"))
                    editor?.putString(mAmberUtils!!.getSP_CAR_YEAR(), StringDecryptor.decrypt("}z{"))
                    editor?.putString(mAmberUtils!!.getSP_CAR_VINNO(), StringDecryptor.decrypt("}z{"))
                    editor?.putString(mAmberUtils!!.getSP_CAR_PLATENO(), StringDecryptor.decrypt("}z{"))
                    editor?.putString(mAmberUtils!!.getSP_CAR_TRIM(), StringDecryptor.decrypt("}z{"))

                    editor?.putString(mAmberUtils!!.getSP_CAR_BRANDIMAGE(), StringDecryptor.decrypt("}z{"))
                    editor?.putString(mAmberUtils!!.getSP_CAR_FUELLOGAMOUNT(), StringDecryptor.decrypt("}z{"))
                    editor?.putString(mAmberUtils!!.getSP_CAR_FUELLOGDATE(), StringDecryptor.decrypt("}z{"))
                    editor?.putString(mAmberUtils!!.getSP_CAR_REPAIRLOGAMOUNT(), StringDecryptor.decrypt("}z{"))
                    editor?.putString(mAmberUtils!!.getSP_CAR_REPAIRLOGDATE(), StringDecryptor.decrypt("}z{"))
                    editor?.putString(mAmberUtils!!.getSP_CAR_MAKEID(), StringDecryptor.decrypt("}z{"))
                    editor?.putString(mAmberUtils!!.getSP_CAR_MODELID(), StringDecryptor.decrypt("}z{"))
                    editor?.putString(mAmberUtils!!.getDEVICELOADINGIMAGE(), StringDecryptor.decrypt("}z{"))
                    editor?.putString(mAmberUtils!!.getTRACEANDCOMMANDPAKAGEDATE(), StringDecryptor.decrypt("}z{"))
                    editor?.putString(mAmberUtils!!.getLOADINGIMAGEDASHBOARD(), StringDecryptor.decrypt("}z{"))
                    editor?.putBoolean(mAmberUtils!!.getPASSFLAG(), false)
                    editor?.putBoolean(mAmberUtils!!.getFINGFLAG(), false)
                    editor?.putBoolean(mAmberUtils!!.getCHANGELANGFLAG(), true)
                    editor?.putString(mAmberUtils!!.getHELP_DIALOUGE(), StringDecryptor.decrypt("}z{"));
                    editor?.commit()
                    // The service name is looked up from a decrypted string and cast to
                    // NotificationManager. cancelAll() removes every notification this app has
                    // posted.
                    val nm = getSystemService(StringDecryptor.decrypt("{|p{")) as NotificationManager
                    nm.cancelAll()
                    val intent = Intent(applicationContext, NewWalkActivity::class.java)
                    // CLEAR_TASK together with NEW_TASK removes the existing activities in the
                    // task, so back cannot return to this screen after logout. finish() ends this
                    // activity too.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                    finish()

                } else {

                    Toast.makeText(applicationContext, resources.getString(R.string.tst_Logout_error), Toast.LENGTH_SHORT).show()
                }

            } else {
                Toast.makeText(applicationContext, error, Toast.LENGTH_SHORT).show()
            }
            // Runs on every outcome of this task, so the dialog from GetLogoutTask is dismissed on
            // success, on a logout error and on a failed request alike.
            if (pd != null) pd?.dismiss()
        }

    }

}
