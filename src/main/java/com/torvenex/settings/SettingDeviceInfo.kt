/*
 * Lists the account's open and past sign-in sessions and can end one of them. onCreate attaches
 * both adapters to livelist and historylist and starts SessionTask. SessionTask reads all rows in
 * the background into its own lists, then copies them into the shared lists on the main thread and
 * notifies the adapters. TerminateTask posts one row's instance token and, when the server reports
 * success, removes that row from livelist. Returning from SessionInfoFilter with RESULT_OK starts
 * a new SessionTask.
 */
package com.torvenex.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.Bundle
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import com.renrafen.utils.PostDataHelper
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.StringDecryptor

import org.json.JSONArray
import org.json.JSONObject

/**
 * The account's sign-in sessions, opened from menu/Activity_Settings: the open sessions
 * (DeviceInfoAdapterLive, whose action ends one through teminateFun) and the past ones
 * (DeviceInfoAdapter). The filter opens SessionInfoFilter and the list is read again when it returns.
 */
class SettingDeviceInfo : Activity() {

    /**
     * Set in onResume and cleared in onPause, so getInstance returns this screen only while it is
     * in the foreground.
     */
    companion object {
        private var instance: SettingDeviceInfo? = null

        fun getInstance(): SettingDeviceInfo? {
            return instance
        }
    }

    val mAmberUtils = AmberUtils()
    private var settings: SharedPreferences? = null
    /**
     * The adapters hold these same lists, so they are only changed in place on the main thread,
     * each change followed by notifyDataSetChanged.
     */
    internal val livelist = ArrayList<HashMap<String, String>>()
    internal val historylist = ArrayList<HashMap<String, String>>()
    internal var lst_live_sessions: ListView? = null
    internal var lst_session_history: ListView? = null
    internal var tv_no_sessions: TextView? = null
    /**
     * The most recently started SessionTask; a reload replaces the reference, and onDestroy
     * cancels the one held then.
     */
    private var sessionTask: AsyncTask<String, Void, Boolean>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting_device_info)
        settings = getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
        lst_live_sessions = findViewById(R.id.lst_live_sessions) as ListView
        lst_session_history = findViewById(R.id.lst_session_history) as ListView
        tv_no_sessions = findViewById(R.id.tv_no_sessions) as TextView
        (findViewById(R.id.tv_session_filter) as TextView).setOnClickListener {
            // Request code 1 is what onActivityResult checks before reloading.
            startActivityForResult(Intent(this, SessionInfoFilter::class.java), 1)
        }
        lst_live_sessions!!.adapter = DeviceInfoAdapterLive(this, livelist)
        lst_session_history!!.adapter = DeviceInfoAdapter(this, historylist)
        sessionTask = SessionTask().execute()
    }

    override fun onResume() {
        super.onResume()
        instance = this
    }

    override fun onPause() {
        if (instance === this) {
            instance = null
        }
        super.onPause()
    }

    override fun onDestroy() {
        // A cancelled task skips onPostExecute, so the lists and views are not touched after
        // destroy.
        sessionTask?.cancel(true)
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result, such as the filter being cancelled, keeps the rows as they are.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            sessionTask = SessionTask().execute()
        }
    }

    /**
     * Ends the open session whose instance token the row holds, and drops that row once the
     * server agrees.
     */
    fun teminateFun(instanceToken: String, position: Int) {
        // position is used only to capture the row when the task is built; see TerminateTask.
        TerminateTask(instanceToken, position).execute()
    }

    /**
     * Builds fresh lists on each call, so TerminateTask can append its own pair without touching
     * other requests. Token and language are read at call time, on the background thread.
     */
    private fun sessionParams(): Pair<ArrayList<String>, ArrayList<String>> {
        val defaultValue = StringDecryptor.decrypt("}z{")
        val keys = ArrayList<String>()
        val values = ArrayList<String>()
        keys.add(StringDecryptor.decrypt("usz~"))
        values.add(defaultValue + settings!!.getString(mAmberUtils.getUSERTOKEN(), defaultValue))
        keys.add(StringDecryptor.decrypt("urrx"))
        values.add(defaultValue + settings!!.getString(mAmberUtils.getLANGUAGE(), defaultValue))
        return Pair(keys, values)
    }

    /**
     * Case-insensitive status check shared by both tasks.
     */
    private fun isSuccess(jsonObject: JSONObject): Boolean {
        return mAmberUtils.hasStringForKey(jsonObject, StringDecryptor.decrypt("uszt")).equals(StringDecryptor.decrypt("u\u007fw{"), ignoreCase = true)
    }

    /**
     * Reads the sessions (SESSIONINFO). Every object of every array in the answer is one row; a
     * row without a logout time is an open session.
     */
    inner class SessionTask : AsyncTask<String, Void, Boolean>() {
        /**
         * Rows are collected here and copied into the shared lists only in onPostExecute. The
         * adapters never see a half-read answer, and a failed read keeps the previous rows.
         */
        private val live = ArrayList<HashMap<String, String>>()
        private val history = ArrayList<HashMap<String, String>>()

        override fun doInBackground(vararg params: String): Boolean {
            try {
                val (keys, values) = sessionParams()
                val response = PostDataHelper(keys, values, this@SettingDeviceInfo).postData(mAmberUtils.SESSIONINFO.trim { it <= ' ' })
                val jsonObject = JSONObject(response)
                if (!isSuccess(jsonObject)) {
                    return false
                }
                collect(jsonObject)
                return true
            } catch (e: Exception) {
                return false
            }
        }

        private fun collect(jsonObject: JSONObject) {
            // Walks nested objects depth first. Plain values such as the status are ignored, and
            // array elements that are not objects are skipped.
            for (name in jsonObject.keys()) {
                val value = jsonObject.get(name)
                if (value is JSONObject) {
                    collect(value)
                } else if (value is JSONArray) {
                    for (i in 0 until value.length()) {
                        val row = value.optJSONObject(i) ?: continue
                        val map = HashMap<String, String>()
                        for (key in row.keys()) {
                            // optString gives every value as text, so each row is a map of
                            // strings.
                            map[key] = row.optString(key)
                        }
                        // A missing or empty value under this key puts the row in the open list;
                        // any other value puts it in the past list.
                        if (map[StringDecryptor.decrypt("}yw{|")].isNullOrEmpty()) live.add(map) else history.add(map)
                    }
                }
            }
        }

        override fun onPostExecute(resp: Boolean) {
            if (resp) {
                livelist.clear()
                livelist.addAll(live)
                historylist.clear()
                historylist.addAll(history)
                (lst_live_sessions!!.adapter as DeviceInfoAdapterLive).notifyDataSetChanged()
                (lst_session_history!!.adapter as DeviceInfoAdapter).notifyDataSetChanged()
            }
            // Runs on failure too, over the lists as they stand.
            tv_no_sessions!!.visibility = if (livelist.isEmpty() && historylist.isEmpty()) android.view.View.VISIBLE else android.view.View.GONE
        }
    }

    inner class TerminateTask(private val instanceToken: String, private val position: Int) : AsyncTask<String, Void, Boolean>() {
        private var error = StringDecryptor.decrypt("}z{")
        /**
         * Captured when the task is built, before the request. A position outside the list gives
         * null, and nothing is removed.
         */
        private val row = livelist.getOrNull(position)

        override fun doInBackground(vararg params: String): Boolean {
            try {
                val (keys, values) = sessionParams()
                keys.add(StringDecryptor.decrypt("}ywzr"))
                values.add(instanceToken)
                val response = PostDataHelper(keys, values, this@SettingDeviceInfo).postData(mAmberUtils.TERMINATE.trim { it <= ' ' })
                val jsonObject = JSONObject(response)
                // The server message is read whatever the status, but it is shown only on failure.
                error = mAmberUtils.hasStringForKey(jsonObject, StringDecryptor.decrypt("y{vx"))
                return isSuccess(jsonObject)
            } catch (e: Exception) {
                return false
            }
        }

        override fun onPostExecute(resp: Boolean) {
            // The row is found again by content, because a reload may have refilled livelist in
            // the meantime; indexOf compares maps by equality, and -1 means the row is gone.
            val index = if (row != null) livelist.indexOf(row) else -1
            if (resp && index >= 0) {
                livelist.removeAt(index)
                (lst_live_sessions!!.adapter as DeviceInfoAdapterLive).notifyDataSetChanged()
            } else if (!resp && error.length > 0) {
                // A success whose row has disappeared changes nothing; a failure with an empty
                // message shows no toast.
                Toast.makeText(this@SettingDeviceInfo, error, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
