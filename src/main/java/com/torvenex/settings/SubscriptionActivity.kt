/*
 * Shows the signed-in user's device subscriptions in a list, styled by a theme value stored in
 * SharedPreferences. onCreate reads the preferences, picks the theme before inflating the layout,
 * builds the user token and starts GetSettingsTask. That task posts the token and language on a
 * background thread and parses the JSON reply into devicelist, one map per array entry;
 * onPostExecute then runs on the UI thread and either binds SubscriptionAdapter or hides the
 * device section. The task and onDestroy share the progress HUD, and onDestroy cancels a task that
 * is still running.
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

import com.renrafen.utils.MyTextView
import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.StringDecryptor

import org.json.JSONArray
import org.json.JSONObject

class SubscriptionActivity : Activity() {
    /**
     * Holds the GetSettingsTask started in onCreate, so that onDestroy can check its status and
     * cancel it.
     */
    private var async_addnewcar: AsyncTask<String, Void, Boolean>? = null
    val mAmberUtils: AmberUtils = AmberUtils()
    /**
     * Created in onPreExecute and dismissed either in onPostExecute or in onDestroy, whichever
     * runs first.
     */
    private var mProgressHUD: ProgressHUD? = null
    private var connectdevice: String? = null
    /**
     * Written from two places: the server reply in doInBackground, and the result of a CHANGE_NAME
     * request in onActivityResult.
     */
    private var fullName: String = StringDecryptor.decrypt("}z{")
    private var UserToken: String = StringDecryptor.decrypt("}z{")
    private var settings: SharedPreferences? = null
    private var connect_array: JSONArray? = null
    internal lateinit var listview: ListView
    internal lateinit var adapter: SubscriptionAdapter
    /**
     * Filled on the background thread in doInBackground, then handed to SubscriptionAdapter on the
     * UI thread in onPostExecute.
     */
    private val devicelist = ArrayList<HashMap<String, String>>()
    private lateinit var tv_connecteddevice:TextView
    /**
     * Request code that onActivityResult matches before it reads the returned name extra.
     */
    internal var CHANGE_NAME = 100
    private var  tv_signout:TextView? = null
    /**
     * True on API 19 and lower; onCreate then inflates the activity_account_setting_k layout
     * instead of the default one.
     */
    val isKitKat: Boolean = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT
    internal lateinit var title_device_setting: MyTextView
    private var layout_connect_devices: LinearLayout? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
      
        // The file name comes from AmberUtils.preferenceName; MODE_PRIVATE limits access to this
        // app.
        settings = applicationContext.getSharedPreferences(mAmberUtils.preferenceName, Context.MODE_PRIVATE)
      
        // setTheme must run before super.onCreate and setContentView, or the inflated views would
        // not pick up the style. Five stored values map to a named theme, and any other value,
        // including the default, falls through to Default_Theme.
        if (settings!!.getString(mAmberUtils.THEME_POSITION, StringDecryptor.decrypt("}z{"))!! == StringDecryptor.decrypt("}{q|")) {
            setTheme(R.style.Block_Theme)
        } else if (settings!!.getString(mAmberUtils.THEME_POSITION, StringDecryptor.decrypt("}z{"))!! == StringDecryptor.decrypt("z{u\u007f")) {
            setTheme(R.style.Green_Theme)
        } else if (settings!!.getString(mAmberUtils.THEME_POSITION, StringDecryptor.decrypt("}z{"))!! == StringDecryptor.decrypt("x\u007fr{")) {
            setTheme(R.style.Pink_Theme)
        } else if (settings!!.getString(mAmberUtils.THEME_POSITION, StringDecryptor.decrypt("}z{"))!! == StringDecryptor.decrypt("z{uz")) {
            setTheme(R.style.Orange_Theme)
        } else if (settings!!.getString(mAmberUtils.THEME_POSITION, StringDecryptor.decrypt("}z{"))!! == StringDecryptor.decrypt("t|u")) {
            setTheme(R.style.Blue_Theme)
        } else {
            setTheme(R.style.Default_Theme)
        }
        
        // Called only after the theme has been chosen above.
        super.onCreate(savedInstanceState)
        if(isKitKat) {
            setContentView(R.layout.activity_account_setting_k)
        }else{
            setContentView(R.layout.activity_account_setting)
        }
       
        tv_connecteddevice = findViewById<TextView>(R.id.tv_connecteddevice)
        title_device_setting = findViewById<View>(R.id.title_device_setting) as MyTextView
        title_device_setting.setText(resources.getString(R.string.str_Device_Subscription))
        // The same stored theme value picks the header drawable, so the title bar matches the
        // theme set earlier; any unmatched value gets header_store.
        if (settings!!.getString(mAmberUtils.THEME_POSITION, StringDecryptor.decrypt("}z{"))!! == StringDecryptor.decrypt("}{q|")) {
            title_device_setting.setBackgroundResource(R.drawable.black_header)
        } else if (settings!!.getString(mAmberUtils.THEME_POSITION, StringDecryptor.decrypt("}z{"))!! == StringDecryptor.decrypt("z{u\u007f")) {
            title_device_setting.setBackgroundResource(R.drawable.green_header)
        } else if (settings!!.getString(mAmberUtils.THEME_POSITION, StringDecryptor.decrypt("}z{"))!! == StringDecryptor.decrypt("x\u007fr{")) {
            title_device_setting.setBackgroundResource(R.drawable.pink_header)
        } else if (settings!!.getString(mAmberUtils.THEME_POSITION, StringDecryptor.decrypt("}z{"))!! == StringDecryptor.decrypt("z{uz")) {
            title_device_setting.setBackgroundResource(R.drawable.orange_header)
        } else if (settings!!.getString(mAmberUtils.THEME_POSITION, StringDecryptor.decrypt("}z{"))!! == StringDecryptor.decrypt("t|u")) {
            title_device_setting.setBackgroundResource(R.drawable.blue_header)
        } else {
            title_device_setting.setBackgroundResource(R.drawable.header_store)
        }
        layout_connect_devices = findViewById<LinearLayout>(R.id.layout_connect_devices)

        listview = findViewById<View>(R.id.listview_accountsetting) as ListView
        // If the user-token key is missing, the decrypted default is used, so UserToken is never
        // null when the task reads it.
        UserToken = StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.USERTOKEN, StringDecryptor.decrypt("}z{"))
        // The task starts once per onCreate, and the returned reference is kept for cancellation.
        async_addnewcar = GetSettingsTask().execute(StringDecryptor.decrypt("}z{"))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // fullName is updated only for an OK result of the CHANGE_NAME request that comes with a
        // non-null Intent.
        if (resultCode == RESULT_OK) {
            if (requestCode == CHANGE_NAME) {
                if (null != data) {
                    fullName = StringDecryptor.decrypt("}z{") +
                            data.getStringExtra(StringDecryptor.decrypt("}zstr"))
                }
            }
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        if (async_addnewcar != null) {
            // Only a RUNNING task is cancelled. cancel(true) may interrupt the network call, and
            // AsyncTask then calls onCancelled instead of onPostExecute.
            if (async_addnewcar!!.status == AsyncTask.Status.RUNNING) {
                async_addnewcar!!.cancel(true)
            }
        }
        // The HUD is dismissed here if it is still showing, so its window does not outlive the
        // activity.
        if (mProgressHUD != null && mProgressHUD!!.isShowing) {
            mProgressHUD!!.dismiss()
        }
    }

    /**
     * Declared inner so it can read and write the activity's fields, such as settings, UserToken,
     * devicelist and mProgressHUD.
     */
    inner class GetSettingsTask : AsyncTask<String, Void, Boolean>() {
        internal var context: Context? = null
        /**
         * Read from the reply and passed as the first argument to getDate for the three date
         * fields of each entry.
         */
        internal var serverTz: String = StringDecryptor.decrypt("}z{")
        override fun onPreExecute() {
            
            // Runs on the UI thread before doInBackground. The HUD is made non-cancelable so the
            // user cannot dismiss it while loading.
            mProgressHUD = ProgressHUD.show(
                this@SubscriptionActivity, resources.getString(R.string.str_Loading_dot), true,
                true
            )
        
                mProgressHUD!!.setCancelable(false)
          
        }

        /**
         * Returns true only when the reply is non-null and its status field equals the expected
         * decrypted value, compared without regard to case. A null reply, another status or any
         * exception during the request or parsing gives false.
         */
        override fun doInBackground(vararg aurl: String): Boolean {
            var exceptionStatus = false
           
            try {
                var value: String?
                var nameValues = ArrayList<String>()
                var valueArray = ArrayList<String>()
                nameValues.add(StringDecryptor.decrypt("usz~"))
                valueArray.add(UserToken)
                nameValues.add(StringDecryptor.decrypt("urrx"))
               
                valueArray.add(
                    StringDecryptor.decrypt("}z{") + settings!!.getString(
                        mAmberUtils.LANGUAGE,
                        StringDecryptor.decrypt("}z{")
                    )
                )
                var sh = PostDataHelper(
                    nameValues, valueArray,
                    applicationContext
                )
                // trim removes leading and trailing characters up to and including the space
                // character.
                val url = mAmberUtils.ACCOUNT_SETTING.trim { it <= ' ' }
                value = sh.postData(url)
               
                mAmberUtils.Logcats(StringDecryptor.decrypt("\u007fst"), value)
                if (value != null) {
                    // A reply that is not a JSON object throws here; the catch below turns that
                    // into false.
                    var json_Data = JSONObject(value)
                    val stat = mAmberUtils.hasStringForKey(json_Data, StringDecryptor.decrypt("uszt"))
                    if (stat.equals(StringDecryptor.decrypt("u\u007fw{"), ignoreCase = true)) {
                        
                        serverTz = mAmberUtils.hasStringForKey(json_Data, StringDecryptor.decrypt("}{z}\u007f"))
                       
                        connectdevice = mAmberUtils.hasStringForKey(json_Data, StringDecryptor.decrypt("}ytyr"))
                        fullName = mAmberUtils.hasStringForKey(json_Data, StringDecryptor.decrypt("}{vu}"))
                       
                        connect_array = mAmberUtils.hasArrayForKey(json_Data, StringDecryptor.decrypt("}ytz{"))

                        // A missing array leaves devicelist empty, but the result is still true,
                        // so the empty list is shown.
                        if (connect_array != null) {

                            var map = HashMap<String, String>()
                            val len: Int
                            len = connect_array!!.length()
                           
                                var i: Int = 0
                                while (i < len) {
                                  
                                    // A fresh map for each index is needed because devicelist
                                    // stores references; reusing one map would make every row show
                                    // the last entry.
                                    map = HashMap()
                                    
                                    map[StringDecryptor.decrypt("us{y")] = mAmberUtils.hasStringForKey(connect_array!!.getJSONObject(i), StringDecryptor.decrypt("us{y"))
                                    // Only the fields at this line and at 190 and 191 are passed
                                    // through getDate; the rest are copied exactly as
                                    // hasStringForKey returns them.
                                    map[StringDecryptor.decrypt("}{wuy")] = mAmberUtils.getDate(serverTz, mAmberUtils.hasStringForKey(connect_array!!.getJSONObject(i), StringDecryptor.decrypt("}{wuy")))
                                    map[StringDecryptor.decrypt("}{w|}")] = mAmberUtils.hasStringForKey(connect_array!!.getJSONObject(i), StringDecryptor.decrypt("}{w|}"))
                                    map[StringDecryptor.decrypt("us{x")] = mAmberUtils.hasStringForKey(connect_array!!.getJSONObject(i), StringDecryptor.decrypt("us{x"))
                                    map[StringDecryptor.decrypt("}{w}x")] = mAmberUtils.hasStringForKey(connect_array!!.getJSONObject(i), StringDecryptor.decrypt("}{w}x"))
                                    map[StringDecryptor.decrypt("uxp|")] = mAmberUtils.hasStringForKey(connect_array!!.getJSONObject(i), StringDecryptor.decrypt("uxp|"))
                                    map[StringDecryptor.decrypt("}ywy{")] = mAmberUtils.hasStringForKey(connect_array!!.getJSONObject(i), StringDecryptor.decrypt("}ywy{"))
                                    map[StringDecryptor.decrypt("}yty|")] = mAmberUtils.hasStringForKey(connect_array!!.getJSONObject(i), StringDecryptor.decrypt("}yty|"))
                                    map[StringDecryptor.decrypt("}yw{x")] = mAmberUtils.hasStringForKey(connect_array!!.getJSONObject(i), StringDecryptor.decrypt("}yw{x"))
                                    map[StringDecryptor.decrypt("}yty}")] = mAmberUtils.hasStringForKey(connect_array!!.getJSONObject(i), StringDecryptor.decrypt("}yty}"))
                                    map[StringDecryptor.decrypt("}yw{{")] = mAmberUtils.getDate(serverTz, mAmberUtils.hasStringForKey(connect_array!!.getJSONObject(i), StringDecryptor.decrypt("}yw{{")))
                                    map[StringDecryptor.decrypt("}yw{y")] = mAmberUtils.getDate(serverTz, mAmberUtils.hasStringForKey(connect_array!!.getJSONObject(i), StringDecryptor.decrypt("}yw{y")))

                                    devicelist.add(map)
                                    i++
                                }
                           }
                          
                        // Success is set after parsing whether or not the array existed.
                        exceptionStatus = true
                       
                    } else {
                        exceptionStatus = false
                    }
                   
                }
                else {
                   
                    exceptionStatus = false
                }
            } catch (e1: Exception) {
                
                // The error is logged with its stack trace, and false is returned, so
                // onPostExecute hides the device section.
                Log.e("SubscriptionActivity", "Settings request failed", e1)
                exceptionStatus = false
            }

            return exceptionStatus

        }

        /**
         * Runs on the UI thread with the value from doInBackground. It is not called if the task
         * was cancelled in onDestroy.
         */
        override fun onPostExecute(exceptionStatus: Boolean?) {

            try {
               
                // The HUD is dismissed before the result is examined, so it closes on both success
                // and failure.
                if (mProgressHUD!!.isShowing) {
                    mProgressHUD!!.dismiss()
                }

                // On success the section is made visible and a new adapter wraps devicelist
                // together with tv_connecteddevice. On failure the section is set to GONE.
                if (exceptionStatus!!) {
                    layout_connect_devices!!.visibility = View.VISIBLE
                    adapter = SubscriptionAdapter(
                        this@SubscriptionActivity,devicelist,tv_connecteddevice
                    )
                    
                    listview.adapter = adapter
                } else {
                    layout_connect_devices!!.visibility = View.GONE
                }
            } catch (e1: Exception) {

            }
           
        }
    }

}
