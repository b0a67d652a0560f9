/*
 * Lets a user ask for a password reset by entering an email address. onCreate reads a stored theme
 * value and applies the matching style, then wires a submit button and a back button. Submit
 * checks the trimmed email locally, then starts ForgotPasswordTask. The task posts the email to
 * the reset endpoint, reads a status field from the JSON reply and reports the outcome in a toast.
 * The activity and its inner task share mProgressHUD and async_forgetpassword, so onDestroy can
 * cancel a running request and close the dialog.
 */
package com.torvenex.signup

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Toast

import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

import java.util.ArrayList

import org.json.JSONObject

/**
 * The activity owns the views and shared state, and the inner task reads and writes that state
 * directly.
 */
class ForgotPassword : Activity() {
    internal lateinit var btn_submit: Button
    internal lateinit var edt_email: EditText
    val mAmberUtils = AmberUtils()
    private var mProgressHUD: ProgressHUD? = null
    // SharedPrefserence Object
    private var settings: SharedPreferences? = null
    /**
     * Keeps the last started request so onDestroy can stop it, and it is replaced on every valid
     * submit.
     */
    private var async_forgetpassword: AsyncTask<String, Void, Boolean>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Preferences are loaded first because the theme has to be chosen before super.onCreate
        // and setContentView inflate the layout.
        this.settings = getSharedPreferences(mAmberUtils.getPreferenceName(),
                Context.MODE_PRIVATE) // Getting Shared Preference
        // Each branch reads THEME_POSITION again with the same fallback and tests it against a
        // different stored value. Any value that matches none of them falls through to
        // Default_Theme.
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
            setTheme(R.style.Default_Theme)
        }
        // This call follows setTheme so the chosen style applies to the window and the layout
        // inflated next.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_password)
        edt_email = findViewById(R.id.edt_email) as EditText

        btn_submit = findViewById(R.id.btn_submit) as Button
        btn_submit.setOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View) {

                // Trimming removes every character at or below a space, so input such as "   "
                // counts as empty and shows the forgot_email toast.
                if (!edt_email.text.toString().trim { it <= ' ' }.length!!.equals(0)) {
                    // Text that is not empty but fails isValidEmail shows forgot_email_valid
                    // instead, and no request starts.
                    if (mAmberUtils.isValidEmail(edt_email.text.toString().trim { it <= ' ' }) === true) {
                        // The trimmed email reaches the task through its constructor.
                        // doInBackground ignores the argument passed to execute.
                        async_forgetpassword = ForgotPasswordTask(applicationContext,
                                edt_email.text.toString().trim { it <= ' ' })
                                .execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    } else {
                        Toast.makeText(applicationContext, resources
                                .getString(R.string.forgot_email_valid), Toast.LENGTH_SHORT).show()
                    }


                } else {
                    Toast.makeText(applicationContext,
                            resources.getString(R.string.forgot_email),
                            Toast.LENGTH_SHORT).show()
                }

            }
        })

        // The back button only closes this screen and does not cancel any request.
        val btn_forgotpassword = findViewById(R.id.btn_back) as Button

        btn_forgotpassword.setOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View?) {

                finish()

            }
        })

    }

    override fun onDestroy() {
        super.onDestroy()
        // Only a task in the RUNNING state is cancelled, and cancel(true) may interrupt its worker
        // thread. A pending or finished task is left alone.
        if (async_forgetpassword != null) {
            if (async_forgetpassword!!.status == AsyncTask.Status.RUNNING) {
                async_forgetpassword!!.cancel(true)
            }
        }
        // Closes the progress dialog if it is still up, so it does not outlive this activity.
        if (mProgressHUD != null && mProgressHUD!!.isShowing()) {
            mProgressHUD!!.dismiss()
        }

    }

    /**
     * This is an inner class so it can use mAmberUtils, mProgressHUD, resources and finish from
     * the activity.
     */
    internal inner class ForgotPasswordTask(applicationContext: Context, internal var email: String) :
            AsyncTask<String, Void, Boolean>() {
        internal var context: Context? = null
        /**
         * onPostExecute compares error against this starting value. If it is unchanged, the
         * request succeeded, and if not, the server sent a message.
         */
        internal var error: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

        protected override fun onPreExecute() {

            // When there is no connection, only the alert is shown and no dialog is created.
            // doInBackground still runs afterward.
            if (mAmberUtils.isDataConnected(applicationContext) === false) {
                mAmberUtils.InternetAlert(this@ForgotPassword)
            } else {
                mProgressHUD = ProgressHUD.show(this@ForgotPassword,
                        resources.getString(R.string.str_Loading_dot), true,
                        true)
                mProgressHUD!!.setCancelable(false)
            }

        }

        /**
         * Sends one key/value pair holding the email to the trimmed getFORGOT_PASSWORD address,
         * then reads the field named by path from the JSON reply. The first match returns true and
         * leaves error unchanged. The second returns true and copies a message into error. Any
         * other status, a null response, or any exception, including bad JSON, returns false.
         */
        protected override fun doInBackground(vararg arg0: String): Boolean? {
            var status: Boolean = false
            val path: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")
            try {
                val key: ArrayList<String> = ArrayList<String>()
                val value: ArrayList<String> = ArrayList<String>()
                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszx"))
                value.add(email)
                val helper: PostDataHelper = PostDataHelper(key, value, applicationContext)
                val responses: String? = helper
                        .postData(mAmberUtils.getFORGOT_PASSWORD().trim { it <= ' ' })
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), responses.toString())
                if (responses != null) {
                    val output: JSONObject = JSONObject(responses)
                    if (mAmberUtils.hasStringForKey(output, path).equals(
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase = true)) {
                        status = true
                    } else if (mAmberUtils.hasStringForKey(output, path).equals(
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f"), ignoreCase = true)) {
                        status = true
                        error = mAmberUtils.hasStringForKey(output, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{vx"))

                    } else {
                        status = false
                    }
                }
            } catch (exception: Exception) {
                status = false
            }

            return status
        }

        /**
         * Closes the dialog, then checks the result. On true with error unchanged, it shows the
         * success toast and finishes. On true with a server message, it shows that message and
         * stays open. On false, no toast appears. Any exception in this method is caught and
         * ignored.
         */
        protected override fun onPostExecute(resp: Boolean?) {

            try {
                if (mProgressHUD!!.isShowing()) {
                    mProgressHUD!!.dismiss()
                }
                if (resp!!) {

                    if (error.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))) {
                        Toast.makeText(applicationContext, resources
                                .getString(R.string.str_forgot_pass_toast),
                                Toast.LENGTH_SHORT).show()
                        finish()
                    } else {
                        Toast.makeText(applicationContext,
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + error,
                                Toast.LENGTH_SHORT).show()
                    }


                }
            } catch (e: Exception) {

            }

        }

    }

}
