/*
 * Shows a name-editing screen whose field is prefilled from a string extra of the launching
 * Intent, then either posts the new name to a server or hands it straight back to the caller.
 * onCreate reads the stored theme value to pick both the theme and the background, loads the saved
 * token, and wires the cancel and update buttons. Update rejects blank text and quietly closes on
 * an unchanged name. Otherwise a boolean extra decides whether ChangeNameTask runs or the name is
 * returned at once. The task posts token, name and language, and on success returns the name with
 * RESULT_OK; onDestroy cancels a running task and dismisses its overlay.
 */
package com.torvenex.settings

import android.app.Activity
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
import com.torvenex.sub.AmberUtils
import com.telnenor.security.StringDecryptor

import org.json.JSONObject

class ChangeName : Activity() {
    val mAmberUtils = AmberUtils()
    private var edt_change_name: EditText? = null
    private var change_email_bg: LinearLayout? = null
    private var tv_cancel: TextView? = null
    private var tv_update: TextView? = null

    /**
     * Overwritten in onCreate with the token stored in settings; ChangeNameTask reads it from the
     * background thread.
     */
    private var UserToken = StringDecryptor.decrypt("}z{")
    private var settings: SharedPreferences? = null
    private var mProgressHUD: ProgressHUD? = null
    /**
     * Kept only so onDestroy can cancel a request that is still running.
     */
    private var async_changename: AsyncTask<String, Void, Boolean>? = null
    // API 19 (KitKat) or lower uses its own layout
    val isKitKat = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT
    /**
     * Read from a boolean Intent extra that defaults to false; when true, update skips the network
     * and returns the name directly.
     */
    private var doNotSave = false

    /**
     * Holds the trimmed starting name, used by the update handler to detect an unchanged entry.
     */
    private var fullName: String? = StringDecryptor.decrypt("}z{")

    override fun onCreate(savedInstanceState: Bundle?) {
        // Preferences are loaded first because the theme has to be chosen before super.onCreate
        // and setContentView inflate the layout.
        settings = applicationContext.getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
        // Each branch re-reads the same preference and compares it with one constant; any value
        // that matches none, including the default, falls through to Default_Theme.
        if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), StringDecryptor.decrypt("}z{"))!! == StringDecryptor.decrypt("}{q|")) {
            setTheme(R.style.Block_Theme)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), StringDecryptor.decrypt("}z{"))!! == StringDecryptor.decrypt("z{u\u007f")) {
            setTheme(R.style.Green_Theme)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), StringDecryptor.decrypt("}z{"))!! == StringDecryptor.decrypt("x\u007fr{")) {
            setTheme(R.style.Pink_Theme)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), StringDecryptor.decrypt("}z{"))!! == StringDecryptor.decrypt("z{uz")) {
            setTheme(R.style.Orange_Theme)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), StringDecryptor.decrypt("}z{"))!! == StringDecryptor.decrypt("t|u")) {
            setTheme(R.style.Blue_Theme)
        } else {
            setTheme(R.style.Default_Theme)
        }
        super.onCreate(savedInstanceState)
        if (isKitKat) {
            setContentView(R.layout.change_name_layout_k)
        } else setContentView(R.layout.change_name_layout)
        edt_change_name = findViewById<View>(R.id.edt_change_name) as EditText
        tv_cancel = findViewById<View>(R.id.tv_cancel) as TextView
        tv_update = findViewById<View>(R.id.tv_update) as TextView
        change_email_bg = findViewById<View>(R.id.change_email_bg) as LinearLayout
        doNotSave = intent.getBooleanExtra(StringDecryptor.decrypt("}ytu}"), false)

        // The token is read only after settings has been assigned above.
        UserToken = StringDecryptor.decrypt("}z{") + "${settings!!.getString(mAmberUtils.getUSERTOKEN(), StringDecryptor.decrypt("}z{"))}"

        // The background repeats the theme comparisons; the last two branches use the same
        // drawable.
        if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), StringDecryptor.decrypt("}z{"))!! == StringDecryptor.decrypt("}{q|")) {
            change_email_bg!!.setBackgroundResource(R.drawable.black)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), StringDecryptor.decrypt("}z{"))!! == StringDecryptor.decrypt("z{u\u007f")) {
            change_email_bg!!.setBackgroundResource(R.drawable.green_dash)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), StringDecryptor.decrypt("}z{"))!! == StringDecryptor.decrypt("x\u007fr{")) {
            change_email_bg!!.setBackgroundResource(R.drawable.pink)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), StringDecryptor.decrypt("}z{"))!! == StringDecryptor.decrypt("z{uz")) {
            change_email_bg!!.setBackgroundResource(R.drawable.orange_dash)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), StringDecryptor.decrypt("}z{"))!! == StringDecryptor.decrypt("t|u")) {
            change_email_bg!!.setBackgroundResource(R.drawable.bg_newdashboard1)
        } else {
            change_email_bg!!.setBackgroundResource(R.drawable.bg_newdashboard1)
        }
        if (intent == null) {
            finish()
        }

        fullName = ("${intent.getStringExtra(StringDecryptor.decrypt("}zstr"))}").run { trim { it <= ' ' } }

        edt_change_name!!.setText("${intent.getStringExtra(StringDecryptor.decrypt("}zstr"))}")

        // The cursor index is the trimmed length, which never exceeds the length of the untrimmed
        // text just set, so it stays in range.
        edt_change_name!!.setSelection(fullName!!.length)

        tv_cancel!!.setOnClickListener { finish() }
        tv_update!!.setOnClickListener {
            val newName = edt_change_name!!.text.toString()

            // Whitespace-only input is refused with a toast, and the screen stays open for another
            // try.
            if (newName.trim { it <= ' ' }.length == 0) {
                Toast.makeText(applicationContext, resources.getString(R.string.tst_Please_Enter_a_User_Name), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // Case is ignored, so "anna" against a stored "Anna" closes the screen with no request
            // and no result set.
            if (newName.trim { it <= ' ' }.equals(fullName!!, ignoreCase = true)) {
                finish()
                return@setOnClickListener
            }

            mAmberUtils.Logcats(StringDecryptor.decrypt("ussy"), StringDecryptor.decrypt("}yuy{"))

            // The name is sent or returned untrimmed, exactly as typed.
            if (!doNotSave) {
                // doInBackground ignores the argument passed here and takes the name from the
                // constructor.
                async_changename = ChangeNameTask(newName).execute(StringDecryptor.decrypt("}z{"))
            } else {
                // hand the new name back to the caller without saving it
                val data = Intent()
                data.putExtra(StringDecryptor.decrypt("}zstr"), newName)
                setResult(RESULT_OK, data)
                finish()
            }
        }

    }

    inner class ChangeNameTask(internal var name: String) : AsyncTask<String, Void, Boolean>() {
        internal var context: Context? = null

        override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(this@ChangeName, getResources().getString(R.string.str_Loading_dot), true, true)
            // Not cancelable, so the overlay cannot be dismissed while the request is in flight.
            mProgressHUD!!.setCancelable(false)
        }

        override fun doInBackground(vararg params: String): Boolean? {
            var resultData: String?
            try {
                // Keys and values go into two parallel lists, so each add to one list must be
                // paired at the same index in the other.
                val nameValuePairs: ArrayList<String> = ArrayList()
                val nameValuePairs1: ArrayList<String> = ArrayList()
                nameValuePairs.add(StringDecryptor.decrypt("usz~"))
                nameValuePairs1.add(UserToken)
                nameValuePairs.add(StringDecryptor.decrypt("}{vu}"))
                nameValuePairs1.add(name)
                nameValuePairs.add(StringDecryptor.decrypt("urrx"))
                nameValuePairs1.add(StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.getLANGUAGE(), StringDecryptor.decrypt("}z{")))

                val mJSONPostMethod = PostDataHelper(nameValuePairs, nameValuePairs1, applicationContext)

                // A null response leads to false below; malformed JSON throws and is turned into
                // false by the catch.
                resultData = mJSONPostMethod.postData(mAmberUtils.getCHANGE_NAME().trim { it <= ' ' })

                mAmberUtils.Logcats(StringDecryptor.decrypt("\u007fst"), resultData)

                return if (resultData != null) {

                    val jObj = JSONObject(resultData)

                    val status = mAmberUtils.hasStringForKey(jObj, StringDecryptor.decrypt("uszt"))

                    // Success requires the status field to equal one constant, ignoring case; any
                    // other status counts as failure.
                    status.equals(StringDecryptor.decrypt("u\u007fw{"), ignoreCase = true)
                } else {
                    false
                }

            } catch (e: Exception) {
                return false
            }

        }

        /**
         * On failure the overlay is dismissed with no message and the screen stays open, so the
         * user can press update again.
         */
        override fun onPostExecute(resp: Boolean?) {
            try {
                if (mProgressHUD!!.isShowing) {
                    mProgressHUD!!.dismiss()
                }

                if (resp!!) {
                    val data = Intent()
                    data.putExtra(StringDecryptor.decrypt("}zstr"), name)
                    setResult(RESULT_OK, data)
                    finish()
                }
            } catch (e: Exception) {
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels only a task in RUNNING state; a finished or pending task is left alone.
        if (async_changename != null) {
            if (async_changename!!.status == AsyncTask.Status.RUNNING) {
                async_changename!!.cancel(true)
            }
        }
        if (mProgressHUD != null && mProgressHUD!!.isShowing) {
            mProgressHUD!!.dismiss()
        }
    }
}
