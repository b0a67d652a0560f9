package com.torvenex.safety

import android.app.Activity
import android.app.Dialog
import android.content.SharedPreferences
import android.os.AsyncTask
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.StringDecryptor
import org.json.JSONArray
import org.json.JSONException

// Shield settings screen for the night, lock and sentry modes. Members used here and
// declared elsewhere in the class:
//   internal var array: JSONArray
//   internal var watchMode: String
//   internal var watchstart: String
//   internal var watchend: String
//   internal var modeType: String
//   internal var sentryModeType: String
//   internal var serverStartTime: String
//   internal var serverEndTime: String
//   internal var lockModeType: String
//   internal val deviceType: String
//   internal var nightModeType: String
//   private fun setvalue()
class Activity_ConNight : Activity() {

    companion object {
        /**
         * Held in the companion, so these flags are shared by every instance of this screen and
         * outlive any one of them.
         */
        private var flag_watch: Boolean = false
        private var flag_sentry: Boolean = false
        private var flag_lock: Boolean = false
    }

    val mAmberUtils: AmberUtils = AmberUtils()
    var settings: SharedPreferences? = null
    private var img_night_on: ImageView? = null
    private var img_sentry_on: ImageView? = null
    private var img_lock_on: ImageView? = null
    private var txt_lock_hours: TextView? = null
    private var txt_lock_left: TextView? = null
    private var txt_lock_status: TextView? = null
    private var Hours: String = ""

    // Reads the night, lock and sentry settings from the JSON response, stores them
    // and updates the shield controls on screen.
    inner class FatigueTimeTask : AsyncTask<String, Void, Boolean>() {

        /**
         * Shadows the outer Hours, so everything in this task reads and writes its own copy, not
         * the activity's field.
         */
        private var Hours: String = ""
        private var error: String = ""
        private var responsevalue: String = ""

        /**
         * Returns true only when a response body is present; onPostExecute parses only in that
         * case.
         */
        override fun doInBackground(vararg params: String?): Boolean {
            return responsevalue.isNotEmpty()
        }

        override fun onPreExecute() {}

        override fun onPostExecute(resp: Boolean) {
            val activeValue = StringDecryptor.decrypt("~rt|")
            val nightKey = StringDecryptor.decrypt("uyvz")
            val sentryKey = StringDecryptor.decrypt("uyvx")
            val dialogTitle = StringDecryptor.decrypt("}z{")
            val lockKey = StringDecryptor.decrypt("uyvy")

            if (resp) {
                try {
                    // Every value comes from the first object in the array. On a JSONException the
                    // later assignments and the save are skipped, and the branches below run with
                    // the values the fields already held.
                    array = JSONArray(responsevalue)
                    watchMode = array.getJSONObject(0).getString(StringDecryptor.decrypt("uyqu"))
                    watchstart = array.getJSONObject(0).getString(StringDecryptor.decrypt("uyv|"))
                    watchend = array.getJSONObject(0).getString(StringDecryptor.decrypt("uyv}"))
                    modeType = array.getJSONObject(0).getString(StringDecryptor.decrypt("uyv~"))
                    Hours = array.getJSONObject(0).getString(StringDecryptor.decrypt("uyv\u007f"))
                    sentryModeType = array.getJSONObject(0).getString(sentryKey)
                    lockModeType = array.getJSONObject(0).getString(lockKey)
                    nightModeType = array.getJSONObject(0).getString(nightKey)

                    // Server start and end times are refreshed only when watch mode is active and
                    // the mode type is lock.
                    if (watchMode == activeValue && modeType == lockKey) {
                        serverStartTime = array.getJSONObject(0).getString(StringDecryptor.decrypt("}xqus"))
                        // If SERVERTIME is not stored, dialogTitle is passed in its place.
                        serverEndTime = mAmberUtils.getDate(settings!!.getString(mAmberUtils.SERVERTIME, dialogTitle), array.getJSONObject(0).getString(StringDecryptor.decrypt("}xqur")))
                    }

                    val editor = settings!!.edit()
                    editor.putString(mAmberUtils.shield_NightMode, watchMode)
                    editor.putString(mAmberUtils.shield_NightModeStartTime, watchstart)
                    editor.putString(mAmberUtils.shield_NightModeEndTime, watchend)
                    editor.putString(mAmberUtils.shield_NightModeType, modeType)
                    editor.putString(mAmberUtils.shield_Hours, Hours)
                    editor.putBoolean(mAmberUtils.SHIELDPARKINGFLAG, false)
                    editor.putString(mAmberUtils.shield_SentryModeType, sentryModeType)
                    editor.putString(mAmberUtils.shield_LockModeType, lockModeType)
                    // Same key as the earlier modeType put; the later put wins in one editor, so
                    // nightModeType is what gets stored.
                    editor.putString(mAmberUtils.shield_NightModeType, nightModeType)
                    editor.commit()
                } catch (e: JSONException) {
                }

                val offValue = StringDecryptor.decrypt("~rt}")
                // Only the toggle named by modeType is updated per response; the other two keep
                // their state.
                if (modeType == sentryKey) {

                    if (sentryModeType == offValue) {
                        flag_sentry = false
                        img_sentry_on!!.setImageResource(R.drawable.off_zone_button)
                    } else {
                        flag_sentry = true
                        img_sentry_on!!.setImageResource(R.drawable.on_zone_button)
                    }
                } else if (modeType == nightKey) {
                    if (nightModeType == offValue) {
                        // The confirmation dialog for night mode off appears only on this one
                        // device type.
                        if (deviceType == StringDecryptor.decrypt("}{p~x")) {
                            val dialog = Dialog(this@Activity_ConNight, android.R.style.Theme_Translucent_NoTitleBar)
                            dialog.setContentView(R.layout.dialog_success)
                            dialog.setTitle(dialogTitle)
                            (dialog.findViewById(R.id.txt_expense_save) as TextView).setOnClickListener { dialog.dismiss() }
                            dialog.show()
                        }
                        flag_watch = false
                        img_night_on!!.setImageResource(R.drawable.off_zone_button)
                    } else {
                        flag_watch = true
                        img_night_on!!.setImageResource(R.drawable.on_zone_button)
                    }
                } else if (modeType == lockKey) {
                    if (lockModeType == offValue) {
                        // A lock change shows this dialog when lock turns off; the block after
                        // setvalue() shows it again when lock is active.
                        val dialog = Dialog(this@Activity_ConNight, android.R.style.Theme_Translucent_NoTitleBar)
                        dialog.setContentView(R.layout.dialog_success)
                        dialog.setTitle(dialogTitle)
                        (dialog.findViewById(R.id.txt_expense_save) as TextView).setOnClickListener { dialog.dismiss() }
                        dialog.show()
                        txt_lock_hours!!.text = resources.getString(R.string.str_Off)
                        txt_lock_status!!.visibility = View.GONE
                        txt_lock_hours!!.visibility = View.GONE
                        txt_lock_left!!.visibility = View.GONE
                        flag_lock = false
                        img_lock_on!!.setImageResource(R.drawable.off_zone_button)
                    } else {
                        mAmberUtils.Logcats(StringDecryptor.decrypt("uszz"), Hours)
                        // Hours is a count of minutes shown as whole hours, e.g. "150" gives 150 /
                        // 60 = 2, shown as "02". A non-numeric value throws NumberFormatException,
                        // which the JSONException catch does not cover.
                        if (Hours.trim { it <= ' ' }.isNotEmpty() && !Hours.equals(offValue, ignoreCase = true)) {
                            // Whole hours, padded to two digits
                            val hourVal = Integer.parseInt(Hours) / 60
                            var hourValStr = hourVal.toString()
                            // Only single digits are padded; 600 minutes gives "10" and 6000 gives
                            // "100".
                            if (hourValStr.length == 1)
                                hourValStr = "0" + hourValStr
                            txt_lock_hours!!.text = hourValStr
                            txt_lock_status!!.visibility = View.VISIBLE
                            txt_lock_hours!!.visibility = View.VISIBLE
                            txt_lock_left!!.visibility = View.VISIBLE
                        } else {
                            txt_lock_hours!!.text = resources.getString(R.string.str_Off)
                            txt_lock_hours!!.visibility = View.GONE
                            txt_lock_left!!.visibility = View.GONE
                            txt_lock_status!!.visibility = View.GONE
                        }
                        flag_lock = true
                        img_lock_on!!.setImageResource(R.drawable.on_zone_button)

                    }

                }
                // Runs after the flags and icons above are set, whichever branch ran.
                setvalue()

                if (modeType == lockKey && lockModeType == activeValue) {
                    val dialog = Dialog(this@Activity_ConNight, android.R.style.Theme_Translucent_NoTitleBar)
                    dialog.setContentView(R.layout.dialog_success)
                    dialog.setTitle(dialogTitle)
                    (dialog.findViewById(R.id.txt_expense_save) as TextView).setOnClickListener { dialog.dismiss() }
                    dialog.show()
                }

            } else {
                // Shown when there was no response to parse.
                Toast.makeText(applicationContext, error, Toast.LENGTH_SHORT).show()
            }


        }

    }
}
