/*
 * Shows a themed sign-in form, checks its fields and posts the credentials through LoginTask off
 * the main thread. LoginTask keeps the session values from the reply in its own fields during
 * doInBackground. Its onPostExecute then writes them to the shared preferences and starts
 * DashboardTask, which reads the tokens back from those preferences, so the commit has to come
 * first. DashboardTask either opens MainActivity and finishes this screen, or shows a subscription
 * dialog whose buttons are handled by separate listener classes. onDestroy cancels a running
 * LoginTask and closes the progress overlay, so neither outlives the screen.
 */
package com.torvenex.signup

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.MainActivity
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

import java.util.ArrayList

import org.json.JSONObject

/**
 * Sign-in screen, opened from NewWalkActivity and from the passcode screen's reset link. A
 * successful sign-in stores the session values that SplashActivity and MainActivity read, then
 * DashboardTask checks the subscription before MainActivity opens.
 */
class Activity_Login : Activity() {
    /**
     * These lateinit views are assigned in onCreate after setContentView. Reading one before that
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var edt_email: EditText
    internal lateinit var edt_password: EditText
    internal lateinit var btn_login: Button
    internal lateinit var txt_forgot_password: TextView
    /**
     * One AmberUtils instance supplies the preference name, keys, URLs and input checks for the
     * activity and both inner tasks.
     */
    val mAmberUtils = AmberUtils()
    /**
     * Created only by LoginTask.onPreExecute when a connection exists and stays null otherwise,
     * which is why every use checks for null first.
     */
    private var mProgressHUD: ProgressHUD? = null
    /**
     * Null until onCreate runs. Both tasks dereference it with !!, so they must only be started
     * after onCreate.
     */
    private var settings: SharedPreferences? = null
    /**
     * Holds only the most recent LoginTask. Each valid tap replaces it, so onDestroy can cancel
     * only the latest one.
     */
    private var async_login: AsyncTask<String, Void, Boolean>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The preferences are opened before super.onCreate because the theme has to be chosen from
        // them before the window is created.
        this.settings = getSharedPreferences(mAmberUtils.getPreferenceName(),
                Context.MODE_PRIVATE)
        // Theme is chosen from the stored position, as on the other signup screens.
        if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!
                        .equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|"))) {
            setTheme(R.style.Block_Theme)
        } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!
                        .equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f"))) {
            setTheme(R.style.Green_Theme)
        } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!
                        .equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{"))) {
            setTheme(R.style.Pink_Theme)
        } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!
                        .equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz"))) {
            setTheme(R.style.Orange_Theme)
        } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!
                        .equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u"))) {
            setTheme(R.style.Blue_Theme)
        } else {
            // Any stored value that matches none of the five compared values falls back to
            // Default_Theme.
            setTheme(R.style.Default_Theme)
        }
        // super.onCreate and setContentView run only after setTheme, so the chosen theme applies
        // to the inflated layout.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        // The casts assume activity_login has these ids with these widget types. A missing id
        // returns null and the cast throws.
        edt_email = findViewById(R.id.edt_email) as EditText
        edt_password = findViewById(R.id.edt_password) as EditText
        btn_login = findViewById(R.id.btn_login) as Button
        txt_forgot_password = findViewById(R.id.txt_forgot_password) as TextView

        btn_login.setOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View) {
                // Checks run in order: email, a valid email, then password. The first one that
                // fails shows a single toast and nothing is sent.
                if (edt_email.text.toString().trim { it <= ' ' }.length == 0) {
                    Toast.makeText(applicationContext, resources.getString(R.string.login_email), Toast.LENGTH_SHORT).show()
                } else if (mAmberUtils.isValidEmail(edt_email.text.toString().trim { it <= ' ' }) == false) {
                    Toast.makeText(applicationContext, resources.getString(R.string.login_email_valid), Toast.LENGTH_SHORT).show()
                } else if (edt_password.text.toString().length == 0) {
                    Toast.makeText(applicationContext, resources.getString(R.string.login_pwd), Toast.LENGTH_SHORT).show()
                } else {
                    // The email is sent trimmed, as in the checks above, while the password is
                    // sent exactly as typed, so spaces at either end of a password are part of it.
                    async_login = LoginTask(applicationContext, edt_email.text.toString().trim { it <= ' ' },
                            edt_password.text.toString()).execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                }
            }
        })

        // ForgotPassword opens on top of this screen, which stays in the back stack.
        txt_forgot_password.setOnClickListener {
            startActivity(Intent(applicationContext, ForgotPassword::class.java))
        }

        val btn_back = findViewById(R.id.btn_back) as Button
        btn_back.setOnClickListener { finish() }
    }

    /**
     * cancel(true) is applied only to a task in the RUNNING state. A cancelled task skips
     * onPostExecute, so a closed screen neither stores a session nor starts DashboardTask.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (async_login != null) {
            if (async_login!!.status == AsyncTask.Status.RUNNING) {
                async_login!!.cancel(true)
            }
        }
        // Dismissing here keeps the overlay from staying attached to a destroyed activity's
        // window.
        if (mProgressHUD != null && mProgressHUD!!.isShowing) {
            mProgressHUD!!.dismiss()
        }
    }

    /**
     * Posts the email, password, push token and language. On success the session values of the
     * reply are kept in fields and stored in onPostExecute.
     */
    internal inner class LoginTask(applicationContext: Context, internal var email: String, internal var password: String) :
            AsyncTask<String, Void, Boolean>() {
        /**
         * Set only on the failure paths, from the reply's message or the exception text, and shown
         * in the failure toast.
         */
        internal var error: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        /**
         * These session fields start with the same value and are overwritten only when the status
         * matches. AsyncTask runs onPostExecute after doInBackground returns, so the main thread
         * reads them only once they are filled.
         */
        internal var UserToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        internal var AuthToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        internal var CarName = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        internal var DeviceCategory = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        internal var VinNumber = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        internal var HelpMeFlag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

        /**
         * When offline, an alert is shown instead of the progress overlay, and mProgressHUD keeps
         * whatever value it had.
         */
        override fun onPreExecute() {
            if (mAmberUtils.isDataConnected(applicationContext) == false) {
                mAmberUtils.InternetAlert(this@Activity_Login)
            } else {
                mProgressHUD = ProgressHUD.show(this@Activity_Login,
                        resources.getString(R.string.str_Loading_dot), true, true)
                // The overlay cannot be dismissed by the user. Only onPostExecute or onDestroy
                // closes it.
                mProgressHUD!!.setCancelable(false)
            }
        }

        override fun doInBackground(vararg arg0: String): Boolean? {
            val defaultStr = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            try {
                // Keys and values are parallel lists; entry i of key pairs with entry i of value.
                val key = ArrayList<String>()
                val value = ArrayList<String>()
                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszx"))
                value.add(email)
                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{t{"))
                value.add(password)
                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw}"))
                // Adding the getString result to defaultStr turns its nullable String? into a
                // String for the value list. The same is done for the language.
                value.add(defaultStr + settings!!.getString(mAmberUtils.pushToken, defaultStr))
                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                value.add(defaultStr + settings!!.getString(mAmberUtils.LANGUAGE, defaultStr))
                val helper = PostDataHelper(key, value, applicationContext)
                // trim { it <= ' ' } removes every leading or trailing character whose code is at
                // or below a space, control characters included.
                val responses: String? = helper.postData(mAmberUtils.LOGIN.trim { it <= ' ' })
                // A null response, or one that is not valid JSON, gives false.
                if (responses != null) {
                    val output = JSONObject(responses)
                    // Only an exact match of the status counts as success. Any other status falls
                    // through and reads the reply's message into error.
                    if (mAmberUtils.hasStringForKey(output, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))
                                    == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                        UserToken = mAmberUtils.hasStringForKey(output, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                        AuthToken = mAmberUtils.hasStringForKey(output, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                        CarName = mAmberUtils.hasStringForKey(output, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{x"))
                        DeviceCategory = mAmberUtils.hasStringForKey(output, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uys\u007f"))
                        VinNumber = mAmberUtils.hasStringForKey(output, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrz"))
                        HelpMeFlag = mAmberUtils.hasStringForKey(output, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzpy"))
                        // Returning here leaves error at its initial value, because onPostExecute
                        // shows it only on failure.
                        return true
                    }
                    error = mAmberUtils.hasStringForKey(output, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{vx"))
                }
            } catch (exception: Exception) {
                // localizedMessage can be null, and toString then gives at least the exception's
                // class name. For example, a reply that is not JSON makes the JSONObject
                // constructor throw and ends here.
                error = exception.localizedMessage ?: exception.toString()
            }
            return false
        }

        /**
         * The overlay is closed before either branch, so it also closes after a failure.
         */
        override fun onPostExecute(resp: Boolean?) {
            if (mProgressHUD != null && mProgressHUD!!.isShowing) {
                mProgressHUD!!.dismiss()
            }
            if (resp == true) {
                // commit writes synchronously, so the next screen starts with the session stored.
                val editor = settings!!.edit()
                editor.putString(mAmberUtils.USERTOKEN, UserToken)
                editor.putString(mAmberUtils.AMBERAUTHTOKEN, AuthToken)
                editor.putString(mAmberUtils.VINNUMBER, VinNumber)
                editor.putString(mAmberUtils.CARNAME, CarName)
                editor.putString(mAmberUtils.DEVICECATEGORY, DeviceCategory)
                editor.putString(mAmberUtils.HELPME_FLAG, HelpMeFlag)
                editor.putString(mAmberUtils.USERNAME, email)
                // LOGINFLAG and VERSION_UPDATE are set on every successful sign-in, whichever
                // screen opened this one.
                editor.putString(mAmberUtils.LOGINFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urs|"))
                editor.putBoolean(mAmberUtils.VERSION_UPDATE, true)
                // Signing in again from the passcode screen's reset link clears the passcode lock.
                if (intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{s{z")) != null) {
                    editor.putBoolean(mAmberUtils.PASSFLAG, false)
                }
                // DashboardTask reads USERTOKEN and AMBERAUTHTOKEN back from these preferences, so
                // the commit has to finish before it is executed.
                editor.commit()
                DashboardTask(applicationContext).execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            } else {
                // error holds either the server's message or the exception text from
                // doInBackground.
                Toast.makeText(applicationContext, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + error,
                        Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Asks the dashboard service about the signed-in device. When the reply says the subscription
     * has ended, a dialog offers the upgrade page; otherwise MainActivity opens in a fresh task.
     */
    inner class DashboardTask(internal var context: Context) : AsyncTask<String, Void, Boolean>() {
        /**
         * Filled only when the reply's status marks the subscription as ended, and shown in the
         * dialog.
         */
        internal var message = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        /**
         * Gives anything holding this task access to the outer Activity_Login.
         */
        val activity: Activity_Login get() = this@Activity_Login

        /**
         * It posts the tokens that LoginTask has just stored, together with the language, so it
         * relies on that commit having run.
         */
        override fun doInBackground(vararg params: String): Boolean {
            val defaultStr = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            try {
                val key = ArrayList<String>()
                val value = ArrayList<String>()
                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                value.add(defaultStr + settings!!.getString(mAmberUtils.USERTOKEN, defaultStr))
                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                value.add(defaultStr + settings!!.getString(mAmberUtils.AMBERAUTHTOKEN, defaultStr))
                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                value.add(defaultStr + settings!!.getString(mAmberUtils.LANGUAGE, defaultStr))
                val response = PostDataHelper(key, value, context).postData(mAmberUtils.DASHBOARD.trim { it <= ' ' })
                if (response != null) {
                    val output = JSONObject(response)
                    // Only the expired-subscription status gives false; it carries the message.
                    if (mAmberUtils.hasStringForKey(output, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))
                                    == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                        message = mAmberUtils.hasStringForKey(output, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{vx"))
                        return false
                    }
                }
            } catch (e: Exception) {
            }
            // A null response, any other status or any exception ends here. So only the
            // ended-subscription status keeps the user from MainActivity.
            return true
        }

        override fun onPostExecute(result: Boolean) {
            if (result) {
                val intent = Intent(context, MainActivity::class.java)
                // CLEAR_TASK works only together with NEW_TASK. Together they empty the task, so
                // Back from MainActivity cannot return to the sign-in screens.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                finish()
            } else {
                // The dialog is built on the activity rather than on the application context held
                // in context, because a Dialog needs an activity window.
                val dialog = Dialog(this@Activity_Login)
                dialog.setContentView(R.layout.help_me_sub_dialog)
                val txt = dialog.findViewById(R.id.sub_txt) as TextView
                txt.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + message)
                dialog.findViewById<View>(R.id.cancel).setOnClickListener(DashboardTaskCancelClickListener(dialog))
                // The update listener receives this task as well as the dialog, while the cancel
                // listener receives only the dialog.
                dialog.findViewById<View>(R.id.update).setOnClickListener(DashboardTaskUpdateClickListener(this, dialog))
                dialog.show()
            }
        }
    }
}
