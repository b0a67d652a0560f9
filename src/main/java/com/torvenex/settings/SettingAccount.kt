/*
 * Loads and shows the signed-in account's connected devices. onCreate applies a theme chosen from
 * a stored preference before inflating a layout picked by API level, colours the header to match,
 * appends the stored token to UserToken and starts GetSettingsTask. The task shows a progress
 * overlay, posts the token and language to the account-setting endpoint, and turns the response
 * into devicelist rows off the UI thread. onPostExecute then hides the overlay and either binds
 * those rows to DeviceAdapter or hides the device section. onDestroy cancels a running task and
 * dismisses the overlay, and onActivityResult refreshes fullName from a returned extra.
 */
package com.torvenex.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

import org.json.JSONArray
import org.json.JSONObject

class SettingAccount : Activity() {
    private lateinit var title_device_setting: TextView
    private lateinit var layout_connect_devices: LinearLayout
    private var mProgressHUD: ProgressHUD? = null
    /**
     * Keeps the started GetSettingsTask so onDestroy can check its status and cancel it.
     */
    private var async_addnewcar: AsyncTask<String, Void, Boolean>? = null
    internal lateinit var listview: ListView
    private lateinit var tv_connecteddevice: TextView
    private var tv_signout: TextView? = null
    /**
     * Overwritten by doInBackground from the response, only when the status check passes.
     */
    private var connectdevice = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    /**
     * Starts as a constant; onCreate appends the stored token, so the value posted is that
     * constant followed by the stored token.
     */
    private var UserToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var fullName = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal lateinit var adapter: DeviceAdapter
    /**
     * Stays null when the response yields no array; the row loop is then skipped but the task
     * still reports success.
     */
    private var connect_array: JSONArray? = null
    /**
     * Filled only in doInBackground and handed to DeviceAdapter in onPostExecute, which runs after
     * the background work ends, so the two threads never touch it at the same time.
     */
    private val devicelist: ArrayList<HashMap<String, String>> = ArrayList()
    /**
     * Request code that onActivityResult requires before it reads the returned name.
     */
    internal var CHANGE_NAME = 100
    val mAmberUtils = AmberUtils()
    private lateinit var settings: SharedPreferences;
    /**
     * True on API 19 and below, for example true on 19 and false on 21; onCreate uses it to pick
     * the layout.
     */
    val isKitKat= Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT

    public override fun onCreate(savedInstanceState: Bundle?) {
        settings = this.getApplicationContext().getSharedPreferences(mAmberUtils.getPreferenceName(),
            Context.MODE_PRIVATE)
        // The stored theme position is compared against five constants and the first match picks
        // the style; a missing preference or any other value falls through to Default_Theme.
        // setTheme has to run before super.onCreate and setContentView so the inflated views use
        // that theme.
        if (settings.getString( mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) ==  q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|"))
        {
            setTheme(R.style.Block_Theme)
        }
        else if(settings.getString( mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) ==  q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f") )
        {
            setTheme(R.style.Green_Theme)
        }
        else if(settings.getString( mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) ==  q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{") )
        {
            setTheme(R.style.Pink_Theme)
        }
        else if(settings.getString( mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) ==  q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz") )
        {
            setTheme(R.style.Orange_Theme)
        }
        else if(settings.getString( mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) ==  q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u") )
        {
            setTheme(R.style.Blue_Theme)
        }
        else
        {
            setTheme(R.style.Default_Theme)
        }

        super.onCreate(savedInstanceState)
        // On API 19 this inflates activity_account_setting_k; on API 21 it inflates
        // activity_account_setting.
        if(isKitKat) {
            setContentView(R.layout.activity_account_setting_k)

        }
        else {
            setContentView(R.layout.activity_account_setting)
        }
              tv_connecteddevice = findViewById<View>(R.id.tv_connecteddevice) as TextView
              title_device_setting = findViewById<View>(R.id.title_device_setting) as TextView

        // Repeats the five comparisons used for the theme so the header drawable matches the
        // chosen style; an unmatched value gets header_store.
        if(settings.getString( mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) ==  q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|"))
        {
            title_device_setting.setBackgroundResource(R.drawable.black_header);
        }
        else if(settings.getString( mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) ==   q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f"))
        {
            title_device_setting.setBackgroundResource(R.drawable.green_header);
        }
        else if(settings.getString( mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) ==   q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{"))
        {
            title_device_setting.setBackgroundResource(R.drawable.pink_header);
        }
        else if(settings.getString( mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) ==   q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz") )
        {
            title_device_setting.setBackgroundResource(R.drawable.orange_header);
        }
        else if(settings.getString( mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) ==   q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u"))
        {
            title_device_setting.setBackgroundResource(R.drawable.blue_header);
        }
        else
        {
            title_device_setting.setBackgroundResource(R.drawable.header_store);
        }
        layout_connect_devices = findViewById<LinearLayout>(R.id.layout_connect_devices)
        listview = findViewById<ListView>(R.id.listview_accountsetting)

        // Must run before the task starts, because doInBackground reads UserToken when it builds
        // the request.
        UserToken += settings.getString(mAmberUtils.getUSERTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

        async_addnewcar = GetSettingsTask().execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
    }

    /**
     * Inner, so it can read settings and UserToken and write the activity's fields and devicelist
     * directly.
     */
    inner class GetSettingsTask : AsyncTask<String, Void, Boolean>() {
        internal var context: Context? = null
        /**
         * Taken from the response and passed to getDate with each row's raw value to produce that
         * row's formatted field.
         */
        internal var serverTz = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

        override fun onPreExecute() {
            // Runs on the UI thread before the background work; non-cancelable so the user cannot
            // dismiss it while the request is in flight.
            mProgressHUD = ProgressHUD.show(this@SettingAccount, resources.getString(R.string.str_Loading_dot), true, true)
            mProgressHUD!!.setCancelable(false)
        }

        /**
         * Returns true only when a response comes back, parses as JSON and its status field equals
         * a constant ignoring case. A null response or a status mismatch returns false, and any
         * exception (network, JSON parse, a non-object array element) is logged and also returns
         * false.
         */
        override fun doInBackground(vararg arg0: String): Boolean? {
            try {
                // Parallel lists: the key at index i pairs with the value at index i, so each add
                // to nvp must be matched by one add to nvp_value in the same order.
                val nvp = ArrayList<String>()
                val nvp_value = ArrayList<String>()
                nvp.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                nvp_value.add(UserToken)
                nvp.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                // The language comes from preferences and is prefixed with a constant before
                // posting.
                nvp_value.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.getLANGUAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
                val postData = PostDataHelper(nvp, nvp_value, applicationContext)
                // The endpoint string is trimmed of leading and trailing characters at or below a
                // space before the post.
                val res = postData.postData(mAmberUtils.getACCOUNT_SETTING().trim { it <= ' ' })
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), res)
                if (res != null) {
                    val json = JSONObject(res)
                    val Result_status = mAmberUtils.hasStringForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))
                    if (Result_status.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase = true)) {
                        serverTz = mAmberUtils.hasStringForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{z}\u007f"))
                        connectdevice = mAmberUtils.hasStringForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ytyr"))
                        fullName = mAmberUtils.hasStringForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vu}"))
                        connect_array = mAmberUtils.hasArrayForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ytz{"))

                        if (connect_array != null) {
                            // A fresh map is made on every pass, so each row added to devicelist
                            // is its own object and not one shared map.
                            var hash = HashMap<String, String>()
                            for (i in 0 until connect_array!!.length()) {
                                hash = HashMap()
                                hash[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y")] = mAmberUtils.hasStringForKey(connect_array!!.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                                // The only column that passes through getDate with serverTz; the
                                // other six are copied as stored in the element.
                                hash[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wuy")] = mAmberUtils.getDate(serverTz, mAmberUtils.hasStringForKey(connect_array!!.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wuy")))
                                hash[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w|}")] = mAmberUtils.hasStringForKey(connect_array!!.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w|}"))
                                hash[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{x")] = mAmberUtils.hasStringForKey(connect_array!!.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{x"))
                                hash[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w}x")] = mAmberUtils.hasStringForKey(connect_array!!.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w}x"))
                                hash[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uxp|")] = mAmberUtils.hasStringForKey(connect_array!!.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uxp|"))
                                hash[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ywy{")] = mAmberUtils.hasStringForKey(connect_array!!.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ywy{"))
                                devicelist.add(hash)
                            }
                        }
                        // Success is reported even when no device array was found, so the section
                        // is shown with an empty list.
                        return true

                    }
                }
            } catch (e: Exception) {
                Log.e("SettingAccount", "Settings request failed", e)
            }
            return false
        }

        /**
         * Runs on the UI thread, so touching views here is allowed. The overlay is dismissed first
         * on both outcomes. A null result makes the unwrap throw; the catch swallows it and leaves
         * the section's visibility as inflated.
         */
        override fun onPostExecute(result_got: Boolean?) {
            try {
                if (mProgressHUD!!.isShowing) {
                    mProgressHUD!!.dismiss()
                }
                if (result_got!!) {
                    layout_connect_devices.visibility = View.VISIBLE
                    // The adapter receives the rows and the connected-device label view.
                    adapter = DeviceAdapter(this@SettingAccount, devicelist, tv_connecteddevice)
                    listview.adapter = adapter
                } else {
                    layout_connect_devices.visibility = View.GONE
                }
            } catch (e: Exception) {
            }

        }

    }

    /**
     * Acts only when the result is RESULT_OK, the request code is CHANGE_NAME and data is present;
     * in all other cases fullName stays as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == CHANGE_NAME && data != null) {
            // If the extra is absent, getStringExtra gives null and Kotlin string concatenation
            // appends the text null.
            fullName = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + data.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zstr"))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only a RUNNING task is cancelled with interruption; a PENDING or FINISHED one is left as
        // is.
        if (async_addnewcar != null) {
            if (async_addnewcar!!.status == AsyncTask.Status.RUNNING) {
                async_addnewcar!!.cancel(true)
            }
        }
        // Dismissing a still-showing overlay here keeps its window from outliving the activity.
        if (mProgressHUD != null && mProgressHUD!!.isShowing) {
            mProgressHUD!!.dismiss()
        }

    }


}
