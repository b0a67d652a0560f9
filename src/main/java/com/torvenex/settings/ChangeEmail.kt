/*
 * Lets the user edit the primary email address, add an alternate address or edit an alternate
 * address, and posts the new address to the update-email URL from AmberUtils. onCreate applies a
 * theme from shared preferences before super.onCreate and picks a layout by API level. It then
 * fills the form from intent extras and sets the type value that the request carries. Tapping the
 * update view validates the input and starts ChangeEmailTask, which on success closes this screen
 * and the ProfileSettings instance, or otherwise shows the server's error. GetLogoutTask, Logout
 * and LogoutTask form a chain that ends by wiping stored session and car data and restarting at
 * NewWalkActivity. All the tasks share the activity's settings, userToken, type, error,
 * mProgressHUD and pd fields.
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
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.newwalk.NewWalkActivity
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import org.json.JSONObject

/**
 * Every AsyncTask below is an inner class, so each one reads and writes this activity's fields
 * directly and keeps a reference to the activity while it runs.
 */
class ChangeEmail : Activity() {

    /**
     * Supplies preference key names, endpoint URLs, email validation, logging and JSON lookups to
     * every method in this class.
     */
    val mAmberUtils = AmberUtils()
    val mProfileSettings = ProfileSettings()
    /**
     * Holds the latest ChangeEmailTask so that onDestroy can cancel it. Each tap that passes
     * validation replaces it with a new task.
     */
    private var asyncChangeName: AsyncTask<String, Void, Boolean>? = null

    /**
     * onCreate overwrites this with the stored user token. ChangeEmailTask and GetLogoutTask send
     * this copy, but Logout reads the preference again.
     */
    private var userToken: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private lateinit var settings: SharedPreferences
    private lateinit var edtChangeName: EditText
    private lateinit var tvUpdate: TextView
    private lateinit var tvChangeName: TextView
    /**
     * Set by ChangeEmailTask.doInBackground when a request fails, and shown in the toast of its
     * onPostExecute.
     */
    private var error: String? = null
    /**
     * Set by the mode branch in onCreate and sent as a request field. The click handler also
     * compares it with the value shared by the two alternate setups to decide whether the
     * primary-email check applies.
     */
    private var type: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var doNotSave = false
    /**
     * True on API 19 and below. In that case onCreate inflates change_email_k instead of
     * change_email.
     */
    val isKitKat = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT
    /**
     * Assigned in each task's onPreExecute. Because it is lateinit, onDestroy checks isInitialized
     * first, since no task may have run.
     */
    private lateinit var mProgressHUD: ProgressHUD
    /**
     * GetLogoutTask.onPostExecute creates this just before calling Logout, and
     * LogoutTask.onPostExecute dismisses it.
     */
    private var pd: ProgressDialog? = null
    private lateinit var emailNoteTxt: TextView
    private lateinit var changeEmailBg: LinearLayout
    /**
     * The current address from the intent, trimmed. A new entry equal to it, ignoring case, is
     * rejected as unchanged.
     */
    private var email: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    /**
     * The steps run in a fixed order: theme, super.onCreate, layout, view lookups, extras,
     * background, mode branch and finally the click handler. The handler depends on the email and
     * type values that the mode branch sets.
     */
    override fun onCreate(savedInstanceState: Bundle?) {


        // Everything below reads this private preferences file, whose name comes from mAmberUtils.
        settings = applicationContext.getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
        // The stored theme position is compared with five fixed values in turn. A missing key
        // yields the default passed to getString, and a value that matches none of the five falls
        // through to Default_Theme.
        if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")) {

            setTheme(R.style.Block_Theme)

        } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")) {

            setTheme(R.style.Green_Theme)

        } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")) {

            setTheme(R.style.Pink_Theme)

        } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")) {

            setTheme(R.style.Orange_Theme)

        } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u")) {

            setTheme(R.style.Blue_Theme)

        } else {

            setTheme(R.style.Default_Theme)

        }
        // setTheme has to come before this call and before setContentView, because a theme set
        // later does not restyle views that already exist.
        super.onCreate(savedInstanceState)

        if (isKitKat) {

            setContentView(R.layout.change_email_k)

        } else {

            setContentView(R.layout.change_email)

        }
        // These views are looked up by id in whichever layout was inflated. Both layouts therefore
        // need all five ids, because casting a null result to a non-null view type throws.
        edtChangeName = findViewById(R.id.edt_change_name) as EditText
        tvUpdate = findViewById(R.id.tv_update) as TextView
        tvChangeName = findViewById(R.id.tv_change_name) as TextView
        emailNoteTxt  = findViewById(R.id.email_note_txt) as TextView
        changeEmailBg  = findViewById(R.id.change_email_bg) as LinearLayout
        doNotSave = intent.getBooleanExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ytu}"),false)

        // String concatenation always gives a non-null String. If getString returns null, Kotlin
        // appends the text null instead.
        userToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.getUSERTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        if (intent == null) {
            finish()
        }
        // Repeats the same five-way theme comparison to choose the root background drawable. The
        // fifth branch and the fallback both use bg_newdashboard1.
        if(settings.getString(mAmberUtils.getTHEME_POSITION(),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")){
            changeEmailBg.setBackgroundResource(R.drawable.black)
        }else  if(settings.getString(mAmberUtils.getTHEME_POSITION(),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) ==q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")){
            changeEmailBg.setBackgroundResource(R.drawable.green_dash)
        }
        else  if(settings.getString(mAmberUtils.getTHEME_POSITION(),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) ==q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")){
            changeEmailBg.setBackgroundResource(R.drawable.pink    )
        }
        else  if(settings.getString(mAmberUtils.getTHEME_POSITION(),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) ==q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")){
            changeEmailBg.setBackgroundResource(R.drawable.orange_dash)
        }
        else  if(settings.getString(mAmberUtils.getTHEME_POSITION(),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) ==q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u")){
            changeEmailBg.setBackgroundResource(R.drawable.bg_newdashboard1    )
        }
        else {
            changeEmailBg.setBackgroundResource(R.drawable.bg_newdashboard1)
        }

        // The mode extra selects one of three setups: primary edit, alternate create, and
        // everything else (including a missing extra) as alternate edit. With ignoreCase false the
        // match is case-sensitive. On a null receiver, Kotlin's String?.equals returns true only
        // when the argument is also null.
        if(intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ytz~")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x}uz"),false)){

            tvChangeName.setText(resources.getString(R.string.str_Edit_Primary_Email))
            // Only the primary setup hides the note. Both alternate setups show str_Note_prof
            // instead.
            emailNoteTxt.visibility = View.GONE
            // If the extra is missing, toString on null gives the text null, and that text becomes
            // both the stored email and the field contents.
            email = intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~|qt")).toString().trim()
            // The primary setup sends its own type value, while the create and edit alternate
            // setups share a second one. Only the words shown in the title and the button differ
            // between the two alternate setups.
            type = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yt}x")
            edtChangeName.setText(intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~|qt")).toString())
            edtChangeName.setSelection(email.length)
            tvUpdate.text = resources.getString(R.string.str_Update)
        }else if(intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ytz~")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ytz|"),false)){


            tvChangeName.setText(resources.getString(R.string.str_Create_Alternate_Email))
            emailNoteTxt.setText(resources.getString(R.string.str_Note_prof))
            email = intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~|qt")).toString().trim()
            type = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yt}\u007f")
            edtChangeName.setText(intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~|qt")).toString())
            edtChangeName.setSelection(email.length)
            tvUpdate.text = resources.getString(R.string.save)

        }else{

            tvChangeName.setText(resources.getString(R.string.str_edit_Alternate_Email))
            emailNoteTxt.setText(resources.getString(R.string.str_Note_prof))
            email = intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~|qt")).toString().trim()
            type = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yt}\u007f")
            edtChangeName.setText(intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~|qt")).toString())
            edtChangeName.setSelection(email.length)
            tvUpdate.text = resources.getString(R.string.str_Update)

        }


        // Checks run in this order: blank input, same as the current address, email format, and
        // then (for the alternate type only) a match with the stored primary address. Each failure
        // shows its own toast, and only input that passes every check starts ChangeEmailTask.
        tvUpdate.setOnClickListener {
            val strNewName = edtChangeName.text.toString()
            val UTILLOG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz")
            if (strNewName.trim().isNotEmpty()) {

                if (strNewName.trim().equals(email,true)) {

                    Toast.makeText(applicationContext, resources.getString(R.string.str_Error_email_already_use), Toast.LENGTH_SHORT).show()

                }else {

                    // isValidEmail and ChangeEmailTask both receive the untrimmed text, so any
                    // surrounding spaces reach the validator and the request.
                    if (mAmberUtils.isValidEmail(strNewName)) {

                        if(type.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yt}\u007f"))){
                            mAmberUtils.Logcats(UTILLOG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu}r") + strNewName + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu}s")+settings.getString(mAmberUtils.getUserPrimaryEmail(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
                            // This comparison with the stored primary email is exact: unlike the
                            // check above, it neither trims nor ignores case.
                            if (strNewName == settings.getString(mAmberUtils.getUserPrimaryEmail(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))) {
                                Toast.makeText(applicationContext, resources.getString(R.string.str_Error_email_same), Toast.LENGTH_SHORT).show()
                            } else {
                                // doInBackground never reads the execute argument. It builds the
                                // request from name, type, userToken and the stored language
                                // instead.
                                asyncChangeName = ChangeEmailTask(strNewName).execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            }
                        }
                        else
                        {
                            // The primary type goes straight to the request. Its only duplicate
                            // check is the comparison with email above.
                            mAmberUtils.Logcats(UTILLOG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu~{") + strNewName + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu}s")+settings.getString(mAmberUtils.getUserPrimaryEmail(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
                            asyncChangeName = ChangeEmailTask(strNewName).execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

                        }

                    } else {

                        Toast.makeText(applicationContext,  resources.getString(R.string.signup_email_valid), Toast.LENGTH_SHORT).show()
                    }

                }

            } else {

                Toast.makeText(applicationContext, resources.getString(R.string.str_Please_enter_Email), Toast.LENGTH_SHORT).show()

            }

        }


    }

    /**
     * Reads the user token, auth token and push token from preferences at call time and hands
     * them, with the logout URL, to LogoutTask. An exception while building or starting the task
     * is caught and ignored, so no message appears.
     */
    private fun Logout() {
        try {


            val keys = ArrayList<String>()
            val values = ArrayList<String>()

            keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
            values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.getUSERTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))

            keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
            values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.getAMBERAUTHTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))

            keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw}"))
            values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.getPushToken(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))

            // LogoutTask ignores the execute parameters. The URL and fields reach it only through
            // its constructor.
            LogoutTask(keys, values, mAmberUtils.getLOGOUT()).execute()
        } catch (e: Exception) {

        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Only a task whose status is RUNNING is cancelled. After cancel(true), AsyncTask calls
        // onCancelled instead of onPostExecute, so the success toast and the finish calls never
        // happen.
        if (asyncChangeName != null) {
            if (asyncChangeName?.status == android.os.AsyncTask.Status.RUNNING) {
                asyncChangeName?.cancel(true)

            }
        }
        // Checking isInitialized avoids the lateinit exception when no task ever showed the HUD.
        // Dismissing here keeps the dialog from outliving the activity.
        if (this::mProgressHUD.isInitialized && mProgressHUD.isShowing) {
            mProgressHUD.dismiss()
        }
    }

    /**
     * Sends name, the user token, type and the stored language to the update-email URL. The result
     * is a Boolean that onPostExecute turns into either closing the screens or an error toast.
     */
    inner class ChangeEmailTask(internal var name: String) : AsyncTask<String, Void, Boolean>() {
        internal var context: Context? = null

        override fun onPreExecute() {
            // Stores the HUD in the shared mProgressHUD field, so that this task's onPostExecute
            // or the activity's onDestroy can dismiss it.
            mProgressHUD = ProgressHUD.show(this@ChangeEmail, resources.getString(R.string.str_Loading_dot), true, true)
            mProgressHUD.setCancelable(false)
        }

        /**
         * Any exception here, whether from the network or from JSON parsing, becomes false. In
         * that case error holds the exception's text for the toast.
         */
        override fun doInBackground(vararg urls: String): Boolean? {

            try {
                val keys = java.util.ArrayList<String>()
                val values = java.util.ArrayList<String>()

                // Keys and values are added in step, one value per key, so any new field needs an
                // add to both lists at the same position.
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                values.add(userToken)

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszx"))
                values.add(name)

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rsz"))
                values.add(type)

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.getLANGUAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))

                val changeNameRequest = PostDataHelper(keys, values, applicationContext)

                // The URL from mAmberUtils is trimmed before posting.
                val response = changeNameRequest.postData(mAmberUtils.getUPDATEEMAILID().trim())
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), response)

                // A null response returns false without touching error, so the toast shows
                // whatever an earlier attempt left there, or null.
                if (response != null) {
                    val respnsObj = JSONObject(response)
                    // Success is a case-insensitive match between the value under the status key
                    // and a fixed value. Any other value stores the text under the message key in
                    // error.
                    if (mAmberUtils.hasStringForKey(respnsObj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), true)) {


                        return true
                    } else {

                        error = mAmberUtils.hasStringForKey(respnsObj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{vx"))
                        return false
                    }

                } else {

                    return false
                }
            } catch (e: Exception) {

                error = e.toString()
                return false
            }


        }

        override fun onPostExecute(resp: Boolean?) {

            try {
                if (mProgressHUD.isShowing) {
                    mProgressHUD.dismiss()
                }
                // The cast throws on null, and the catch below would swallow that. doInBackground
                // always returns true or false, so one of the two branches normally runs.
                if (resp as Boolean) {
                    Toast.makeText(applicationContext, resources.getString(R.string.tst_Password_Updated_Successfully_email), Toast.LENGTH_SHORT).show()
                    // This activity finishes first and then the one returned by
                    // ProfileSettings.MyClass.getInstance(). If that returns null, !! throws and
                    // the empty catch ends the method; the toast and this finish have already run
                    // by then.
                    finish()
                    ProfileSettings.MyClass.getInstance()!!.finish()
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ywz|"))


                } else {

                    Toast.makeText(applicationContext, error, Toast.LENGTH_LONG).show()
                }
            } catch (e: Exception) {

            }

        }
    }

    /**
     * Final step of the logout chain. It shows no HUD of its own and relies on pd, which
     * GetLogoutTask creates before Logout starts this task.
     */
    inner class LogoutTask : AsyncTask<String, Void, Boolean> {
        /**
         * Filled in by doInBackground and parsed again in onPostExecute, so it carries the server
         * reply between the two threads.
         */
        private var response: String? = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        private var requestUrl: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        var keys: java.util.ArrayList<String> = java.util.ArrayList()
        var values: java.util.ArrayList<String> = java.util.ArrayList()
        internal var error: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

        constructor(_keys: java.util.ArrayList<String>, _values: java.util.ArrayList<String>, url: String) : super() {
            this.keys = _keys
            this.values = _values
            this.requestUrl = url
        }

        /**
         * Returns true only when the response is non-null, parses as JSON, and its status value
         * equals the fixed value exactly. Unlike ChangeEmailTask this check is case-sensitive. A
         * parse error is logged and gives false.
         */
        override fun doInBackground(vararg params: String): Boolean {
            var ret = false
            val data = PostDataHelper(keys, values, applicationContext)
            response = data.postData(requestUrl.trim())
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r~~"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{t|r") + response)
            if (response != null) {
                try {
                    val jsonResponse = JSONObject(response)
                    val success = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")
                    if (mAmberUtils.hasStringForKey(jsonResponse, success) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                        ret = true
                    } else {

                        error = mAmberUtils.hasStringForKey(jsonResponse, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{vx"))
                    }
                } catch (e: Exception) {

                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r~~"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{t}{") + e.message)
                    ret = false
                }

            }

            return ret
        }

        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)
            if (result as Boolean) {
                // Parses the stored response string again and rechecks the status before any data
                // is cleared.
                val jsonResponse = JSONObject(response)
                if (mAmberUtils.hasStringForKey(jsonResponse, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                    // Blanks every stored session, profile and car string, sets PASSFLAG and
                    // FINGFLAG to false and CHANGELANGFLAG to true. commit writes synchronously,
                    // so the data is cleared before the restart below.
                    val mEditor = settings.edit()

                    mEditor.putString(mAmberUtils.getUSERTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    mEditor.putString(mAmberUtils.getSTEPCOUNT(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    mEditor.putString(mAmberUtils.getUSERNAME(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    mEditor.putString(mAmberUtils.getCARNAME(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    mEditor.putString(mAmberUtils.getAMBERAUTHTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    mEditor.putString(mAmberUtils.getDISTANCEUNIT(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    mEditor.putString(mAmberUtils.getCURRENCYCODE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

                    mEditor.putString(mAmberUtils.getVINNUMBER(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

                    mEditor.putString(mAmberUtils.getLOGINFLAG(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    mEditor.putString(mAmberUtils.getPushToken(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

                    mEditor.putString(mAmberUtils.getSP_CAR_NAME(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    mEditor.putString(mAmberUtils.getSP_CAR_IMAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    mEditor.putString(mAmberUtils.getSP_CAR_BRAND(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    mEditor.putString(mAmberUtils.getSP_CAR_MODEL(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    mEditor.putString(mAmberUtils.getSP_CAR_FUELTYPE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    mEditor.putString(mAmberUtils.getSP_CAR_YEAR(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    mEditor.putString(mAmberUtils.getSP_CAR_VINNO(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    mEditor.putString(mAmberUtils.getSP_CAR_PLATENO(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    mEditor.putString(mAmberUtils.getSP_CAR_TRIM(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    mEditor.putString(mAmberUtils.getSP_CAR_BRANDIMAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    mEditor.putString(mAmberUtils.getSP_CAR_FUELLOGAMOUNT(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    mEditor.putString(mAmberUtils.getSP_CAR_FUELLOGDATE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    mEditor.putString(mAmberUtils.getSP_CAR_REPAIRLOGAMOUNT(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    mEditor.putString(mAmberUtils.getSP_CAR_REPAIRLOGDATE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    mEditor.putString(mAmberUtils.getSP_CAR_MAKEID(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    mEditor.putString(mAmberUtils.getSP_CAR_MODELID(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    mEditor.putString(mAmberUtils.getDEVICELOADINGIMAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    mEditor.putString(mAmberUtils.getTRACEANDCOMMANDPAKAGEDATE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    mEditor.putString(mAmberUtils.getLOADINGIMAGEDASHBOARD(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    mEditor.putBoolean(mAmberUtils.getPASSFLAG(), false)
                    mEditor.putBoolean(mAmberUtils.getFINGFLAG(), false)
                    mEditor.putBoolean(mAmberUtils.getCHANGELANGFLAG(), true)
                    mEditor.putString(mAmberUtils.getHELP_DIALOUGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    mEditor.commit()

                    // The cast requires the returned service to be a NotificationManager.
                    // cancelAll then removes every notification this app has posted.
                    val nMgr = getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{|p{")) as NotificationManager
                    nMgr.cancelAll()
                    val intent = Intent(applicationContext, NewWalkActivity::class.java)
                    // FLAG_ACTIVITY_NEW_TASK together with FLAG_ACTIVITY_CLEAR_TASK removes every
                    // activity in the task before NewWalkActivity starts, so back cannot return to
                    // the signed-in screens.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                    finish()
                    // pd comes from GetLogoutTask, and !! throws if it is null. Here that can only
                    // happen after finish and the restart have already been requested.
                    pd!!.dismiss()

                } else {
                    pd!!.dismiss()
                    Toast.makeText(applicationContext, resources.getString(R.string.tst_Logout_error), Toast.LENGTH_SHORT).show()

                }
            } else {
                // The ?. operator skips the dismiss when pd is null, and the toast still appears.
                pd?.dismiss()
                Toast.makeText(applicationContext, resources.getString(R.string.tst_Logout_error), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * First step of the logout chain. It posts the user token and language to the force-logout
     * URL, and on a status match (ignoring case) creates pd and calls Logout, which starts
     * LogoutTask.
     */
    inner class GetLogoutTask : AsyncTask<String, Void, Boolean>() {
        internal var context: Context? = null
        internal var serverTz: String? = null

        override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(this@ChangeEmail, resources.getString(R.string.str_Loading_dot), true, true)
            mProgressHUD.setCancelable(false)
        }

        override fun doInBackground(vararg urls: String): Boolean? {

            try {
                val keys = java.util.ArrayList<String>()
                val values = java.util.ArrayList<String>()
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                values.add(userToken)

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.getLANGUAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))

                val logoutStauts = PostDataHelper(keys, values, applicationContext)

                // A null response or any exception, network or JSON, returns false. onPostExecute
                // then only dismisses the HUD and shows nothing else.
                val response = logoutStauts.postData(mAmberUtils.getFORCE_LOGOUT().trim())
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), response)

                if (response != null) {
                    val respnsObj = JSONObject(response)
                    return mAmberUtils.hasStringForKey(respnsObj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), true)

                } else {

                    return false
                }
            } catch (e: Exception) {

                return false
            }


        }

        override fun onPostExecute(resp: Boolean?) {

            try {
                if (mProgressHUD.isShowing) {
                    mProgressHUD.dismiss()
                }
                if (resp as Boolean) {
                    // pd is replaced with a fresh dialog shown on this activity before Logout
                    // runs. LogoutTask.onPostExecute dismisses it once the server answers.
                    pd = null
                    pd = ProgressDialog(this@ChangeEmail)
                    pd!!.setMessage(resources.getString(R.string.str_Loading_dot))
                    pd!!.show()
                    Logout()

                }
            } catch (e: Exception) {

            }

        }
    }
}
