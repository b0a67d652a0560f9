/*
 * Drives a vehicle shield settings screen with three switches (sentry, lock and night guard) and a
 * shield zone summary, all kept in SharedPreferences. onCreate reads a stored settings array,
 * copies its first object into the activity's fields and preferences, and then setvalue() draws
 * the switches from those preferences. Each switch tap starts a FatigueTimeTask, which posts the
 * full mode set to the server, commits the returned values and redraws through setvalue().
 * ZoneSettingsTask runs on every onResume to refresh the zone summary. The companion's static
 * flags record which switches are on, and the click handlers use them to decide whether a tap
 * turns a mode on, turns it off or is refused.
 */
package com.torvenex.safety

import android.app.Activity
import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.Build
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.squareup.picasso.Picasso
import java.util.Calendar
import org.json.JSONArray
import android.annotation.SuppressLint
import android.app.Dialog
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.Toast
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import com.renrafen.utils.GoogleAnalyticsApplication
import com.renrafen.utils.PostDataHelper
import com.telnenor.security.StringDecryptor
import com.torvenex.LogStub
import com.torvenex.fingprint.PassCodeActivity
import java.util.ArrayList
import org.json.JSONException
import org.json.JSONObject

// Shield settings screen for the night, lock and sentry modes.
class Activity_ConNight : Activity() {
    /**
     * Parsed settings array; only its first object is ever read. It is assigned in onCreate when
     * the stored string is long enough, and again in onPostExecute after a successful response.
     */
    internal lateinit var array: JSONArray
    internal lateinit var layout_watch_header: RelativeLayout
    /**
     * When true, FatigueTimeTask adds one extra key paired with okValue just before the mode type
     * key.
     */
    internal var RESET_FLAG = false
    internal lateinit var rlt_shield: RelativeLayout
    /**
     * Holds only the most recently started FatigueTimeTask. Every execute overwrites the
     * reference, so onDestroy can cancel only the last one.
     */
    internal var watch_timeasyntask: AsyncTask<String, Void, Boolean>? = null
    internal var watchtime: String? = null
    internal lateinit var settings: SharedPreferences
    private var rlt_shield_zone: RelativeLayout? = null
    private var hide_shield_zone: LinearLayout? = null
    private var more_shield_zone: LinearLayout? = null
    private var img_night_on: ImageView? = null
    private var img_sentry_on: ImageView? = null
    private var img_lock_on: ImageView? = null
    private var img_enable: ImageView? = null
    /**
     * Start hour and minute of the night guard window. onCreate seeds them with the current time,
     * and setvalue() replaces them when a start time is stored.
     */
    private var mHour: Int = 0
    private var mMinute: Int = 0
    /**
     * End hour and minute, parsed by setvalue() from the stored end time in the same way as mHour
     * and mMinute.
     */
    private var mHour1: Int = 0
    private var mMinute1: Int = 0
    /**
     * Reassigned on every onResume. Nothing cancels it, so a zone refresh that is still running
     * completes even if the screen is closed.
     */
    private var zone_setting_task: AsyncTask<String, Void, Boolean>? = null
    internal lateinit var llt_start_nightguard: LinearLayout
    internal lateinit var llt_end_nightguard: LinearLayout
    private var tv_new_start_hours: TextView? = null
    private var tv_new_start_mins: TextView? = null
    private var tv_new_end_hours: TextView? = null
    private var tv_end_mins: TextView? = null
    private var img_new_end: ImageView? = null
    private var img_start: ImageView? = null
    private var hide_nightguard: LinearLayout? = null
    private var more_nightguard: LinearLayout? = null
    private var hide_parking: LinearLayout? = null
    private var more_parking: LinearLayout? = null
    private var hide_info_sentry: LinearLayout? = null
    private var more_info_sentry: LinearLayout? = null
    internal var c: Calendar? = null
    private var txt_lock_hours: TextView? = null
    private var txt_lock_left: TextView? = null
    private var txt_lock_status: TextView? = null
    private var txt_lock_hours_zone: TextView? = null
    private var txt_lock_status_zone: TextView? = null
    private var mProgressHUD: ProgressHUD? = null
    /**
     * True while the lock countdown should be running. setvalue() sets it when lock mode has
     * stored hours, onResume reposts updateTimer only while it is set, and the lock-off paths
     * clear it.
     */
    private var lockTimerActive = false

    // Refreshes the remaining lock time until the server end time is reached, then switches the lock display off.
    var updateTimer: Runnable = object : Runnable {
        // Runs on the handler's thread. It compares the result of Comparedate(ServerEndTime) with
        // one fixed literal, and any other result counts as time still remaining.
        override fun run() {
            if (mAmberUtils.Comparedate(ServerEndTime) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|{|")) {
                txt_lock_left!!.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv|{") + mAmberUtils.Comparedate(ServerEndTime)
                // A zero delay queues the next run behind the messages already pending on the main
                // looper. The label therefore refreshes as often as the looper allows until
                // Comparedate returns the end literal.
                handler!!.postDelayed(this, 0L)
            } else {
                txt_lock_hours!!.text = resources.getString(R.string.str_Off)
                txt_lock_status!!.visibility = View.GONE
                txt_lock_hours!!.visibility = View.GONE
                txt_lock_left!!.visibility = View.GONE
                // Clearing flag_lock means the next lock tap opens Activity_ConShield to start a
                // new lock instead of posting an off request.
                flag_lock = false
                img_lock_on!!.setImageResource(R.drawable.off_zone_button)
                txt_lock_left!!.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                // Removing this runnable ends the repeat loop, and lockTimerActive=false stops
                // onResume from starting it again.
                if (handler != null) {
                    lockTimerActive = false
                    handler!!.removeCallbacks(this)
                }
            }
        }
    }
    private var txt2_img_shild_guard_sentry: TextView? = null
    private var txt3_img_lock_shild_guard_sentry: TextView? = null
    private var txt3_img_lock_shild_guard_sentry_zone: TextView? = null
    private var tv_reset: TextView? = null
    private var img_new_day: TextView? = null
    private var img_new_day1: TextView? = null

    /**
     * These three tokens are reset in initparams() from preferences. initparams() runs inside
     * onCreate before any task starts, and both tasks send these values.
     */
    private var AccessToken : String= q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var UserToken : String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var VinNumber : String= q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    /**
     * The active marker literal. The same literal text is passed as params[1] to ask the server to
     * switch a mode on.
     */
    private val flag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|")
    private val imgflag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{~w}")

    /**
     * These fields mirror the first object of the settings array. onCreate and
     * FatigueTimeTask.onPostExecute copy them into preferences under the matching mAmberUtils
     * keys, and setvalue() reads them back from there.
     */
    internal var watchMode = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var watchstart = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var watchend = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var ModeType = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var Hours = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    /**
     * Starts equal to flag, so before any array is read the sentry mode type holds the active
     * marker literal.
     */
    internal var SentryModeType = flag
    internal var ServerStartTime = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    /**
     * End of the lock period as produced by mAmberUtils.getDate; updateTimer counts down against
     * it. It is set in onCreate, and in onPostExecute only when the response describes an active
     * lock.
     */
    internal var ServerEndTime = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var LockModeType = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var DeviceType: String? = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var NightModeType = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var ShieldZoneEnableFlag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var NightEndDate = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var NightStartDate = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var ShieldZoneCount = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var ActiveZoneCount = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    val picasso = Picasso.get()
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread. As a result, updateTimer can update views directly.
     */
    internal var handler: Handler? = Handler()
    val mAmberUtils = AmberUtils()
    /**
     * True on API 19 and below. It selects the _k layouts for the screen and for the password
     * dialog.
     */
    val isKitKat = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT
    private var ErStatisCode=q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    /**
     * Both fields are filled only by ZoneSettingsTask when the server status is not ok.
     * onPostExecute then uses them to decide on error handling.
     */
    private var errorno = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    /**
     * The order matters. The theme must be set before super.onCreate and setContentView, and
     * initparams() must bind the views and read DeviceType before the header or the device check
     * below touches them.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {

        // String literals are stored encrypted and decoded at runtime
        settings = getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
        // Each branch reads THEME_POSITION again and compares it with one of five literals. Any
        // other value, including the default, selects Default_Theme.
        if (settings.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|"))
            setTheme(R.style.Block_Theme)
        else if (settings.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f"))
            setTheme(R.style.Green_Theme)
        else if (settings.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{"))
            setTheme(R.style.Pink_Theme)
        else if (settings.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz"))
            setTheme(R.style.Orange_Theme)
        else if (settings.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u"))
            setTheme(R.style.Blue_Theme)
        else
            setTheme(R.style.Default_Theme)

        super.onCreate(savedInstanceState)

        // isKitKat is true on API 19 and below, and those devices get the _k variant of the layout.
        if (isKitKat)
            setContentView(R.layout.shield_new_k)
        else
            setContentView(R.layout.shield_new)

        // Binds every view and reads the tokens and DeviceType. The lateinit layout_watch_header
        // would throw if it were accessed before this call.
        initparams()

        // Uses the same five literals as the theme choice, so the header drawable always matches
        // the theme that was set. Unmatched values get header_store.
        if (settings.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|"))
            layout_watch_header.setBackgroundResource(R.drawable.black_header)
        else if (settings.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f"))
            layout_watch_header.setBackgroundResource(R.drawable.green_header)
        else if (settings.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{"))
            layout_watch_header.setBackgroundResource(R.drawable.pink_header)
        else if (settings.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz"))
            layout_watch_header.setBackgroundResource(R.drawable.orange_header)
        else if (settings.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u"))
            layout_watch_header.setBackgroundResource(R.drawable.blue_header)
        else
            layout_watch_header.setBackgroundResource(R.drawable.header_store)

        // When DeviceType is not this literal, the shield row is hidden and flag_type is set. That
        // changes the sentry tap's rule: turning sentry off then only requires night guard to be
        // off, not lock as well.
        if(DeviceType!=q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p~x"))
        {
            rlt_shield.visibility=View.GONE
            flag_type=true
            txt2_img_shild_guard_sentry!!.text=resources.getString(R.string.str_when_ng)
            img_new_day!!.text=resources.getString(R.string.str_Ng_allows)
        }
        /*****get watch mode details   */

        val c = Calendar.getInstance()
        // These current-time values only remain if setvalue() finds no stored start time.
        mHour = c.get(Calendar.HOUR_OF_DAY)
        mMinute = c.get(Calendar.MINUTE)
        // The stored settings array string; the !! below throws if the stored value is null.
        var Shield_NightParksArray: String? = settings.getString(mAmberUtils.getSHRD_NightTIMEArray(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xvy{") + Shield_NightParksArray + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~zq}") + Shield_NightParksArray!!.length)

        // Anything of length 2 or less, such as "[]", is treated as having no stored settings.
        // Parsing and writing to preferences are then skipped, and the fields keep their defaults.
        if (Shield_NightParksArray!!.length > 2) {

            try
            {
                // A malformed string, or an array with no object at index 0, throws JSONException.
                // The catch below only logs it, so nothing gets written to preferences.
                array = JSONArray(Shield_NightParksArray)

                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xvy{") + array)

                watchMode = array.getJSONObject(0).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyqu"))
                // An empty start time skips Converstion_datevalue and stores a fixed literal
                // instead. setvalue() uses that same literal as its default for a missing start
                // time.
                if (array.getJSONObject(0).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyv|")).length > 0)
                    watchstart = mAmberUtils.Converstion_datevalue(array.getJSONObject(0).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyv|")))
                else
                    watchstart = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}t{")

                if (array.getJSONObject(0).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyv}")).length > 0)
                    watchend = mAmberUtils.Converstion_datevalue(array.getJSONObject(0).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyv}")))
                else
                    watchend = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}t{")


                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xvyz"))


                ServerStartTime = array.getJSONObject(0).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xqus"))
                // The end time is derived by mAmberUtils.getDate from the stored server time and a
                // field of the first object. updateTimer compares against this result.
                ServerEndTime = mAmberUtils.getDate(settings.getString(mAmberUtils.getSERVERTIME(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")), array.getJSONObject(0).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xqur")))

                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xvyy"))

                ModeType = array.getJSONObject(0).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyv~"))
                Hours = array.getJSONObject(0).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyv\u007f"))
                SentryModeType = array.getJSONObject(0).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyvx"))
                LockModeType = array.getJSONObject(0).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyvy"))
                NightModeType = array.getJSONObject(0).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyvz"))
                ShieldZoneEnableFlag = array.getJSONObject(0).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyv{"))
                NightStartDate = array.getJSONObject(0).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zwz}"))
                NightEndDate = array.getJSONObject(0).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zwz~"))
                ShieldZoneCount = array.getJSONObject(0).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyw\u007f"))
                ActiveZoneCount = array.getJSONObject(0).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyw~"))

                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xvy~") + ModeType)


                // All values are written in one editor. shield_NightModeType is put twice, first
                // with ModeType and then with NightModeType, and the later put is the one stored.
                val editor = settings.edit()
                editor.putString(mAmberUtils.shield_NightMode, watchMode)
                editor.putString(mAmberUtils.shield_NightModeStartTime, watchstart)
                editor.putString(mAmberUtils.shield_NightModeEndTime, watchend)
                editor.putString(mAmberUtils.shield_NightModeType, ModeType)
                editor.putString(mAmberUtils.shield_Hours, Hours)
                editor.putString(mAmberUtils.shield_SentryModeType, SentryModeType)
                editor.putString(mAmberUtils.shield_LockModeType, LockModeType)
                editor.putString(mAmberUtils.shield_NightModeType, NightModeType)
                editor.putString(mAmberUtils.shieldZoneEnableFlag, ShieldZoneEnableFlag)
                editor.putString(mAmberUtils.shield_NightStartDate, NightStartDate)
                editor.putString(mAmberUtils.shield_NightEndDate, NightEndDate)
                editor.putString(mAmberUtils.shieldZoneCount, ShieldZoneCount)
                editor.putString(mAmberUtils.activeZoneCount, ActiveZoneCount)
                // commit() writes synchronously, so the setvalue() call further down already reads
                // these values.
                editor.commit()
            }
            catch (e: JSONException) {
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xvy}") + e.message)
            }


        }


        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xvy|") + settings.getBoolean(mAmberUtils.getSHIELDPARKINGFLAG(), false))

        // The parking flag is consumed once: it is cleared with a synchronous commit before the
        // request starts, so a later onCreate does not send the same request again.
        if (settings.getBoolean(mAmberUtils.getSHIELDPARKINGFLAG(), false)) {


            settings.edit().putBoolean(mAmberUtils.getSHIELDPARKINGFLAG(), false).commit()


            // The only difference between the branches is params[1]. Stored hours above 0 send the
            // active marker, and 0 or missing hours send the off literal.
            if (settings.getInt(mAmberUtils.getSHIELDPARKINGHOURS(), 0) > 0) {


                // params[0] is the same literal text as rcr_mode in doInBackground, so that branch
                // reads params[4] as the hours and params[5] as the extra value. params[5] is a
                // stored string whose default comes from mAmberUtils.getGOTPASSWORD().
                watch_timeasyntask = FatigueTimeTask().execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyvy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"), settings.getInt(mAmberUtils.getSHIELDPARKINGHOURS(), 0).toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"), settings.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uxqu"), mAmberUtils.getGOTPASSWORD()))


            } else {


                watch_timeasyntask = FatigueTimeTask().execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyvy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"), settings.getInt(mAmberUtils.getSHIELDPARKINGHOURS(), 0).toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"), settings.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uxqu"), mAmberUtils.getGOTPASSWORD()))

            }
        }

        // Draws all switches from preferences, now including anything onCreate just committed. It
        // can also start updateTimer if lock mode has hours.
        setvalue();

        // The start and end icons only open the night guard editor while night guard is on.
        // Request code 3 makes onActivityResult redraw the night rows when the editor returns.
        img_start!!.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                if(flag_watch){
                    val intent = Intent(applicationContext, Activity_ConNightGuard::class.java)
                    startActivityForResult(intent, 3)}

            }
        })
        img_new_end!!.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                if(flag_watch){
                    val intent = Intent(applicationContext, Activity_ConNightGuard::class.java)
                    startActivityForResult(intent, 3)}

            }
        })
    }

    // Reads the stored tokens, binds the views and sets up the click listeners.
    private fun initparams() {
        // Each token is a literal prefix joined to the stored value. FatigueTimeTask and
        // ZoneSettingsTask send these strings exactly as they are built here.
        AccessToken= q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.AMBERAUTHTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        UserToken= q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.USERTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        VinNumber= q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.VINNUMBER, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        // DeviceType is read here, so onCreate's device check and the password dialog's warning
        // text both depend on initparams() having run first.
        DeviceType= settings!!.getString(mAmberUtils.SOS_DEVICETYPE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        txt_lock_hours = findViewById<View>(R.id.txt_lock_hours) as TextView
        txt_lock_status = findViewById<View>(R.id.txt_lock_status) as TextView
        txt2_img_shild_guard_sentry = findViewById<View>(R.id.txt2_img_shild_guard_sentry) as TextView
        tv_reset = findViewById<View>(R.id.tv_reset) as TextView
        tv_new_start_hours = findViewById<View>(R.id.tv_new_start_hours) as TextView
       txt_lock_left = findViewById<View>(R.id.txt_lock_left) as TextView
        layout_watch_header = findViewById<View>(R.id.layout_watch_header) as RelativeLayout
        llt_start_nightguard = findViewById<View>(R.id.llt_start_nightguard) as LinearLayout
        llt_end_nightguard = findViewById<View>(R.id.llt_end_nightguard) as LinearLayout

        tv_new_start_mins = findViewById<View>(R.id.tv_new_start_mins) as TextView
        tv_new_end_hours = findViewById<View>(R.id.tv_new_end_hours) as TextView
        tv_end_mins = findViewById<View>(R.id.tv_end_mins) as TextView

        hide_info_sentry = findViewById<View>(R.id.hide_info_sentry) as LinearLayout
        more_info_sentry = findViewById<View>(R.id.more_info_sentry) as LinearLayout
        hide_parking = findViewById<View>(R.id.hide_parking) as LinearLayout
        more_parking = findViewById<View>(R.id.more_parking) as LinearLayout
        hide_nightguard = findViewById<View>(R.id.hide_nightguard) as LinearLayout
        more_nightguard = findViewById<View>(R.id.more_nightguard) as LinearLayout
        hide_shield_zone = findViewById<View>(R.id.hide_shield_zone) as LinearLayout
        more_shield_zone = findViewById<View>(R.id.more_shield_zone) as LinearLayout

        txt_lock_hours_zone = findViewById<View>(R.id.txt_lock_hours_zone) as TextView
        txt_lock_status_zone = findViewById<View>(R.id.txt_lock_status_zone) as TextView
        txt3_img_lock_shild_guard_sentry = findViewById<View>(R.id.txt3_img_lock_shild_guard_sentry) as TextView
        txt3_img_lock_shild_guard_sentry_zone = findViewById<View>(R.id.txt3_img_lock_shild_guard_sentry_zone) as TextView
        img_new_day = findViewById<View>(R.id.img_new_day) as TextView
        img_new_day1 = findViewById<View>(R.id.img_new_day1) as TextView

        img_lock_on = findViewById<View>(R.id.img_lock_on) as ImageView
        img_night_on = findViewById<View>(R.id.img_night_on) as ImageView
        img_start = findViewById<View>(R.id.img_start) as ImageView
        img_new_end = findViewById<View>(R.id.img_new_end) as ImageView
        rlt_shield = findViewById<View>(R.id.rlt_shield) as RelativeLayout
        img_sentry_on = findViewById<View>(R.id.img_sentry_on) as ImageView
        img_enable = findViewById<View>(R.id.img_enable) as ImageView
        rlt_shield_zone = findViewById<View>(R.id.rlt_shield_zone) as RelativeLayout
        // The zone editor is opened without a request code. When the user comes back, onResume
        // starts ZoneSettingsTask, which redraws the zone summary.
        rlt_shield_zone!!.setOnClickListener { v ->
            val shield_zone = Intent(applicationContext, Activity_Shield_Zone::class.java)
            startActivity(shield_zone)
        }
        // Each more/hide pair works as a disclosure toggle. The more button hides itself and shows
        // its hide button and detail text, and the hide button reverses that. There is one pair
        // for sentry, parking, night guard and zone.
        more_info_sentry!!.setOnClickListener {
            more_info_sentry!!.visibility = View.GONE
            hide_info_sentry!!.visibility = View.VISIBLE
            txt2_img_shild_guard_sentry!!.visibility = View.VISIBLE
        }


        hide_info_sentry!!.setOnClickListener {
            more_info_sentry!!.visibility = View.VISIBLE
            hide_info_sentry!!.visibility = View.GONE
            txt2_img_shild_guard_sentry!!.visibility = View.GONE
        }

        more_parking!!.setOnClickListener{
            more_parking!!.visibility = View.GONE
            hide_parking!!.visibility = View.VISIBLE
            txt3_img_lock_shild_guard_sentry!!.visibility = View.VISIBLE
        }


        hide_parking!!.setOnClickListener {
            more_parking!!.visibility = View.VISIBLE
            hide_parking!!.visibility = View.GONE
            txt3_img_lock_shild_guard_sentry!!.visibility = View.GONE
        }
        more_nightguard!!.setOnClickListener {
            more_nightguard!!.visibility = View.GONE
        img_new_day1!!.visibility=View.VISIBLE
        hide_nightguard!!.visibility = View.VISIBLE
        }


        hide_nightguard!!.setOnClickListener {
            more_nightguard!!.visibility = View.VISIBLE
            img_new_day1!!.visibility=View.GONE
            hide_nightguard!!.visibility = View.GONE
        }


        more_shield_zone!!.setOnClickListener {
           more_shield_zone!!.visibility = View.GONE
             hide_shield_zone!!.visibility = View.VISIBLE
            txt3_img_lock_shild_guard_sentry_zone!!.visibility = View.VISIBLE
        }


        hide_shield_zone!!.setOnClickListener {
           hide_shield_zone!!.visibility = View.GONE
            more_shield_zone!!.visibility = View.VISIBLE
            txt3_img_lock_shild_guard_sentry_zone!!.visibility = View.GONE
        }


        /** Sentry ON **/
        img_sentry_on!!.setOnClickListener { view ->
            flag_all=true

            // flag_all was set to true just above. A FatigueTimeTask reads it when the task is
            // constructed, so each branch that clears flag_all must do so before calling
            // FatigueTimeTask().
            GoogleAnalyticsApplication.getInstance()!!.trackEvent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xqt\u007f"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xqtr"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xqtr"))
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszz"),flag_sentry.toString()+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"));
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszz"),flag_type.toString()+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"));
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszz"),flag_watch.toString()+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"));
            // flag_type is set only in onCreate, for the other device type. In that case only
            // night guard has to be off before sentry can be turned off; otherwise lock must be
            // off as well.
            if (flag_type) {
                if (flag_sentry) {
                    if (!flag_watch) {
                        // With flag_all false the task takes the all-off path. Turning sentry off
                        // therefore sends the fallback value for every mode key, not just sentry.
                        flag_all=false;
                        watch_timeasyntask = FatigueTimeTask().execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyvx"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    } else {
                        Toast.makeText(applicationContext, resources.getString(R.string.str_you_must_diable_ng), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // Turning sentry on is never refused. The task keeps flag_all true and sends
                    // the stored lock and night values along with params[0] paired with the active
                    // marker.
                    watch_timeasyntask = FatigueTimeTask().execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyvx"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                }

            } else {
                if (flag_sentry) {
                    if (!flag_watch && !flag_lock) {
                        flag_all=false;
                        // Only four arguments are passed. This is safe only because the all-off
                        // path and the final else branch in doInBackground never read params[4] or
                        // params[5].
                        watch_timeasyntask = FatigueTimeTask().execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyvx"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    } else {
                        Toast.makeText(applicationContext, resources.getString(R.string.str_you_must_diable_pg), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    watch_timeasyntask = FatigueTimeTask().execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyvx"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                }
            }
        }



        // A lock tap either turns lock off through the server, refused while night guard is on, or
        // opens Activity_ConShield to choose hours. The result of that screen comes back as
        // request code 2.
        img_lock_on!!.setOnClickListener { view ->
            GoogleAnalyticsApplication.getInstance()!!.trackEvent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xqt\u007f"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xtxr"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xtxr"))
            flag_all=true
            if (flag_lock) {
                if (!flag_watch) {
                    // The countdown is stopped before the off request is sent, so the lock label
                    // freezes at its current text until onPostExecute hides it.
                    lockTimerActive = false
                    if (handler != null)
                        handler!!.removeCallbacks(updateTimer)
                    // Six arguments are needed because params[0] selects the rcr_mode branch,
                    // which reads params[4] as hours and params[5] as the extra value. Both of
                    // those are passed as the same literal here.
                    watch_timeasyntask = FatigueTimeTask().execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyvy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                } else {
                    Toast.makeText(applicationContext, resources.getString(R.string.str_you_must_diable_pg_off), Toast.LENGTH_SHORT).show()
                }

            } else {
                val car_watch = Intent(applicationContext, Activity_ConShield::class.java)
                // The same extra keys reappear when the result comes back in onActivityResult code
                // 2. There, the first extra's value chooses params[1] and the second supplies the
                // hours.
                car_watch.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v}~"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|"))
                car_watch.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyv\u007f"), Hours)
                startActivityForResult(car_watch, 2)

            }

        }
        /** Nightguard ON **/
        img_night_on!!.setOnClickListener { view ->
            flag_all=true

            GoogleAnalyticsApplication.getInstance()!!.trackEvent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xqt\u007f"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xqt~"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xqt~"))
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszz"),flag_sentry.toString()+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"));
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszz"),flag_type.toString()+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"));
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszz"),flag_watch.toString()+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"));
            // When night guard is on, a tap turns it off. flag_all=false sends the all-off
            // payload, but doInBackground's first block still sends the start and end text built
            // here under key_start and key_end.
            if (flag_watch) {
                flag_all =false
                llt_start_nightguard.visibility = View.VISIBLE
                llt_end_nightguard.visibility = View.VISIBLE
                watch_timeasyntask = FatigueTimeTask().execute(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyvz"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}"),
                        tv_new_start_hours!!.text.toString().trim { it <= ' ' } + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~s") + tv_new_start_mins!!.text.toString().trim { it <= ' ' },
                        tv_new_end_hours!!.text.toString().trim { it <= ' ' } + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~s") + tv_end_mins!!.text.toString().trim { it <= ' ' },
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            } else {
                // When night guard is off, a tap opens the night guard editor instead of posting.
                // onActivityResult code 3 redraws once the editor returns.
                val car_watch = Intent(applicationContext, Activity_ConNightGuard::class.java)
                startActivityForResult(car_watch, 3)
            }
        }
        tv_reset!!.setOnClickListener { }

    }

    @SuppressLint("ApplySharedPref")
    override fun onResume() {
        super.onResume()
        if (lockTimerActive && handler != null) {
            handler!!.removeCallbacks(updateTimer)
            handler!!.postDelayed(updateTimer, 0)
        }
        // A new zone refresh starts on every resume, including the first one right after onCreate.
        zone_setting_task = ZoneSettingsTask(applicationContext)
                .execute()
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xvys") + settings!!.getBoolean(mAmberUtils.shieldparkingflag, false))
        // The parking flag is one-shot: clear it, then start the fatigue timer task
        if (settings!!.getBoolean(mAmberUtils.shieldparkingflag, false)) {
            val ed = settings!!.edit()
            ed.putBoolean(mAmberUtils.shieldparkingflag, false)
            ed.commit()
            if (settings!!.getInt(mAmberUtils.shieldparkinghours, 0) > 0) {
                watch_timeasyntask = FatigueTimeTask()
                        .execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyvy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"), settings!!.getInt(mAmberUtils.shieldparkinghours, 0).toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"), settings!!.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uxqu"), mAmberUtils.gotpassword))
            } else {
                watch_timeasyntask = FatigueTimeTask()
                        .execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyvy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"), settings!!.getInt(mAmberUtils.shieldparkinghours, 0).toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"), settings!!.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uxqu"), mAmberUtils.gotpassword))
            }
        }
    }

    /**
     * Only the runnable is removed. lockTimerActive stays as it was, so onResume can restart the
     * countdown.
     */
    override fun onPause() {
        super.onPause()
        if (handler != null) {
            handler!!.removeCallbacks(updateTimer)
        }
    }

    /**
     * cancel(true) is used only when the last FatigueTimeTask is RUNNING. A cancelled AsyncTask
     * gets onCancelled instead of onPostExecute, so it does not update views of a destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (handler != null) {
            handler!!.removeCallbacks(updateTimer)
        }
        if (watch_timeasyntask != null) {
            if (watch_timeasyntask!!.status == AsyncTask.Status.RUNNING) {
                watch_timeasyntask!!.cancel(true)
            }
        }
    }

    // Reads the saved night guard, zone, lock and sentry settings and refreshes the matching views.
    private fun setvalue() {
        val Tag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xvxy")
        // The stored start and end times go through Converstion_datevalue again before use.
        // Missing values default to the same literal onCreate writes for an empty time.
        var Shield_NightModeStartTime_value = settings!!.getString(mAmberUtils
                .getShield_NightModeStartTime(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}t{"))!!
        watchstart = mAmberUtils
                .Converstion_datevalue(Shield_NightModeStartTime_value)
        Shield_NightModeStartTime_value = settings!!.getString(mAmberUtils
                .getShield_NightModeEndTime(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}t{"))!!
        watchend = mAmberUtils.Converstion_datevalue(Shield_NightModeStartTime_value)
        // Any exception inside this try, such as a time with no second part after splitting or a
        // non-numeric part, is swallowed. Views already updated before the throw keep their new
        // text, and the zone and switch sections below still run.
        try {
            mAmberUtils!!.Logcats(Tag, watchstart)
            mAmberUtils!!.Logcats(Tag, watchend)
            if (watchstart.length > 0) {
                llt_start_nightguard!!.setVisibility(View.VISIBLE)
                llt_end_nightguard!!.setVisibility(View.VISIBLE)
                // Splitting on the join literal gives the hour at index 0 and the minute at index
                // 1. For example, "22" and "30" joined with that literal give mHour=22 and
                // mMinute=30. dropLastWhile only drops trailing empty parts.
                val arr = watchstart.split(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~s")
                        .toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val ShieldNightStartDate = settings!!.getString(mAmberUtils
                        .getShield_NightStartDate(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!
                val TV_IsChengeNGStartDate = mAmberUtils
                        .convertion_nightdate(ShieldNightStartDate)
                // The hours view gets the formatted night start date and the minutes view gets the
                // whole start time string. The text does not follow the view names.
                tv_new_start_hours!!.setText(TV_IsChengeNGStartDate)
                tv_new_start_mins!!.setText(watchstart)
                mHour = arr[0].toInt()
                mMinute = arr[1].toInt()
            } else {
                tv_new_start_hours!!.setText(getResources().getString(R.string.str_date_for_shield))
                tv_new_start_mins!!.setText(getResources().getString(R.string.str_time_for_shield))
            }
            if (watchend.length > 0) {
                val arr = watchend.split(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~s")
                        .toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val ShieldNightEndDate = settings!!.getString(mAmberUtils
                        .getShield_NightEndDate(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!
                val TV_IsChengeNGEndDate = mAmberUtils
                        .convertion_nightdate(ShieldNightEndDate)
                tv_new_end_hours!!.setText(TV_IsChengeNGEndDate)
                tv_end_mins!!.setText(watchend)
                mHour1 = arr[0].toInt()
                mMinute1 = arr[1].toInt()
            } else {
                tv_new_end_hours!!.setText(getResources().getString(R.string.str_date_for_shield))
                tv_end_mins!!.setText(getResources().getString(R.string.str_time_for_shield))
            }
        } catch (e: Exception) {
        }

        // The zone is shown as enabled when the stored enable flag equals the same literal as
        // okValue. The count shown is the ShieldZoneCount field, which only onCreate fills;
        // ZoneSettingsTask.onPostExecute later writes activeZoneCount into the same view.
        val IsShieldZoneEnableCheckByKey = mAmberUtils!!
                .getShieldZoneEnableFlag()
        val Shield_Zone_value = settings!!.getString(IsShieldZoneEnableCheckByKey,
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!
        if (Shield_Zone_value == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
            img_enable!!.setImageResource(R.drawable.on_zone_button)
            txt_lock_hours_zone!!.setText(ShieldZoneCount)
            txt_lock_hours_zone!!.setVisibility(View.VISIBLE)
            txt_lock_status_zone!!.setVisibility(View.VISIBLE)
        } else {
            img_enable!!.setImageResource(R.drawable.off_zone_button)
            txt_lock_hours_zone!!.setVisibility(View.GONE)
            txt_lock_status_zone!!.setVisibility(View.GONE)
        }
        val lNightModeValue = mAmberUtils!!.getShield_NightMode()
        val Key_ShieldNightMode = settings!!.getString(lNightModeValue,
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}"))!!
        // A stored night mode equal to the off literal, compared without case, resets everything.
        // The chained assignments leave flag_sentry, flag_lock and flag_watch all false, all three
        // icons show off, and the date rows are hidden.
        if (Key_ShieldNightMode.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}"), true)) {
            txt_lock_hours!!.setText(getResources().getString(R.string.str_Off))
            txt_lock_status!!.setVisibility(View.GONE)
            txt_lock_hours!!.setVisibility(View.GONE)
            txt_lock_left!!.setVisibility(View.GONE)
            flag_sentry = false
            flag_lock = flag_sentry
            flag_watch = flag_lock
            img_sentry_on!!.setImageResource(R.drawable.off_zone_button)
            img_lock_on!!.setImageResource(R.drawable.off_zone_button)
            img_night_on!!.setImageResource(R.drawable.off_zone_button)
            llt_start_nightguard!!.setVisibility(View.GONE)
            llt_end_nightguard!!.setVisibility(View.GONE)
            tv_new_start_hours!!.setText(getResources().getString(R.string.str_date_for_shield))
            tv_new_start_mins!!.setText(getResources().getString(R.string.str_time_for_shield))
            tv_new_end_hours!!.setText(getResources().getString(R.string.str_date_for_shield))
            tv_end_mins!!.setText(getResources().getString(R.string.str_time_for_shield))
        } else {
            // In this branch each mode is checked on its own against the active marker, and a
            // match only ever sets its flag to true. A flag that is already true stays true here
            // until the all-off branch or onPostExecute clears it.
            var Key_ShieldSentryModeEnableCheck = settings!!.getString(mAmberUtils
                    .getShield_SentryModeType(), q4etlbsnckoasn710k7l69ii7n
                    .ic901dmpd6mavaekekqhjnmqm7("~rt}"))
            if (Key_ShieldSentryModeEnableCheck == q4etlbsnckoasn710k7l69ii7n
                            .ic901dmpd6mavaekekqhjnmqm7("~rt|")) {
                txt_lock_hours!!.setText(getResources().getString(R.string.str_Off))
                txt_lock_hours!!.setVisibility(View.GONE)
                txt_lock_left!!.setVisibility(View.GONE)
                txt_lock_status!!.setVisibility(View.GONE)
                flag_sentry = true
                img_sentry_on!!.setImageResource(R.drawable.on_zone_button)
            }
            Key_ShieldSentryModeEnableCheck = settings!!.getString(mAmberUtils
                    .getShield_LockModeType(), q4etlbsnckoasn710k7l69ii7n
                    .ic901dmpd6mavaekekqhjnmqm7("~rt}"))
            if (Key_ShieldSentryModeEnableCheck == q4etlbsnckoasn710k7l69ii7n
                            .ic901dmpd6mavaekekqhjnmqm7("~rt|")) {
                // The lock hours count as set when the stored value is not blank and is not the
                // off literal. The value is minutes: "150" gives 150/60=2 and is shown as "02",
                // while "720" gives 12 and stays "12".
                var shieldHours = settings!!.getString(mAmberUtils
                        .getShield_Hours(), q4etlbsnckoasn710k7l69ii7n
                        .ic901dmpd6mavaekekqhjnmqm7("}~u"))!!
                if (!shieldHours.trim { it <= ' ' }.isEmpty() && !settings!!.getString(mAmberUtils
                                .getShield_Hours(), q4etlbsnckoasn710k7l69ii7n
                                .ic901dmpd6mavaekekqhjnmqm7("}~u"))!!
                                .equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}"), true)) {
                    shieldHours = settings!!.getString(mAmberUtils
                            .getShield_Hours(), q4etlbsnckoasn710k7l69ii7n
                            .ic901dmpd6mavaekekqhjnmqm7("}~u"))!!
                    val lockhours = shieldHours.toInt() / 60
                    var str = java.lang.String.valueOf(lockhours)
                    if (java.lang.String.valueOf(lockhours).length == 1) {
                        str = "0$str"
                    }
                    txt_lock_hours!!.setText(str)
                    txt_lock_hours!!.setVisibility(View.VISIBLE)
                    txt_lock_left!!.setVisibility(View.VISIBLE)
                    txt_lock_status!!.setVisibility(View.VISIBLE)
                    // Only lock mode with stored hours starts the countdown. Night guard below
                    // formats the same hours but never posts updateTimer.
                    lockTimerActive = true
                    handler!!.postDelayed(updateTimer, 0)
                } else {
                    // Without usable hours, any running countdown is stopped and the label shows a
                    // fixed literal while staying visible.
                    lockTimerActive = false
                    if (handler != null) handler!!.removeCallbacks(updateTimer)
                    txt_lock_hours!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}u~"))
                    txt_lock_status!!.setVisibility(View.VISIBLE)
                    txt_lock_hours!!.setVisibility(View.VISIBLE)
                    txt_lock_left!!.setVisibility(View.VISIBLE)
                }
                flag_lock = true
                img_lock_on!!.setImageResource(R.drawable.on_zone_button)
            }
            // Lock and night guard both write txt_lock_hours. The night check runs last, so when
            // both are on, the night guard text is what remains.
            Key_ShieldSentryModeEnableCheck = settings!!.getString(mAmberUtils
                    .getShield_NightModeType(), q4etlbsnckoasn710k7l69ii7n
                    .ic901dmpd6mavaekekqhjnmqm7("~rt}"))
            if (Key_ShieldSentryModeEnableCheck!!.equals(q4etlbsnckoasn710k7l69ii7n
                            .ic901dmpd6mavaekekqhjnmqm7("~rt|"), true)) {
                mAmberUtils!!.Logcats(q4etlbsnckoasn710k7l69ii7n
                        .ic901dmpd6mavaekekqhjnmqm7("uszz"), Hours)
                var shieldHours = settings!!.getString(mAmberUtils
                        .getShield_Hours(), q4etlbsnckoasn710k7l69ii7n
                        .ic901dmpd6mavaekekqhjnmqm7("}~u"))!!
                if (!shieldHours.trim { it <= ' ' }.isEmpty() && !settings!!.getString(mAmberUtils
                                .getShield_Hours(), q4etlbsnckoasn710k7l69ii7n
                                .ic901dmpd6mavaekekqhjnmqm7("}~u"))!!
                                .equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}"), true)) {
                    shieldHours = settings!!.getString(mAmberUtils
                            .getShield_Hours(), q4etlbsnckoasn710k7l69ii7n
                            .ic901dmpd6mavaekekqhjnmqm7("}~u"))!!
                    val lockhours = shieldHours.toInt() / 60
                    var str = java.lang.String.valueOf(lockhours)
                    if (java.lang.String.valueOf(lockhours).length == 1) {
                        str = "0$str"
                    }
                    txt_lock_hours!!.setText(str)
                    txt_lock_status!!.setVisibility(View.VISIBLE)
                    txt_lock_hours!!.setVisibility(View.VISIBLE)
                    txt_lock_left!!.setVisibility(View.VISIBLE)
                } else {
                    txt_lock_hours!!.setText(getResources().getString(R.string.str_ON_caps))
                    txt_lock_status!!.setVisibility(View.GONE)
                    txt_lock_hours!!.setVisibility(View.GONE)
                    txt_lock_left!!.setVisibility(View.GONE)
                }
                flag_watch = true
                img_night_on!!.setImageResource(R.drawable.on_zone_button)
            } else {
                // With night guard off, the start and end rows are hidden and the date and time
                // views go back to their placeholder strings.
                llt_start_nightguard!!.setVisibility(View.GONE)
                llt_end_nightguard!!.setVisibility(View.GONE)
                tv_new_start_hours!!.setText(getResources().getString(R.string.str_date_for_shield))
                tv_new_start_mins!!.setText(getResources().getString(R.string.str_time_for_shield))
                tv_new_end_hours!!.setText(getResources().getString(R.string.str_date_for_shield))
                tv_end_mins!!.setText(getResources().getString(R.string.str_time_for_shield))
            }
        }
    }

    /**
     * arg0 is the request code: 6 is the passcode screen, 3 the night guard editor and 2 the lock
     * hours screen. arg1, the result code, is never checked, so a cancelled editor is handled like
     * a completed one.
     */
    override fun onActivityResult(arg0: Int, arg1: Int, arg2: Intent?) {
        super.onActivityResult(arg0, arg1, arg2)

        if (arg0 == 6) {
            LogStub.log(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xvx}"),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xvx|"))
        }

        if (arg0 == 3) {


            // The night rows are redrawn here from preferences, but setvalue() at the end redraws
            // the same views from the same preferences, so its output is what finally remains.
            if (settings!!.getString(mAmberUtils.shield_NightModeType,
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}"))!!.equals(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|"),
                    ignoreCase = true)) {

                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszz"), Hours)
                val card_num = settings!!.getString(mAmberUtils.shield_Hours,
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"))!!.trim { it <= ' ' }

                if (card_num.isNotEmpty() && !settings!!.getString(mAmberUtils.shield_Hours,
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"))!!.equals(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}"), ignoreCase = true)) {
                    // The hours use the same minutes-to-hours rule as setvalue(): a stored "90"
                    // gives 1 and is shown as "01".
                    val hours = Integer.parseInt(settings!!.getString(mAmberUtils.shield_Hours,
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"))!!) / 60

                    if (hours.toString().length == 1) {
                        val hour = "0$hours"
                        txt_lock_hours!!.text = hour
                    } else {
                        txt_lock_hours!!.text = hours.toString()
                    }
                    txt_lock_status!!.visibility = View.VISIBLE
                    txt_lock_hours!!.visibility = View.VISIBLE
                    txt_lock_left!!.visibility = View.VISIBLE
                } else {
                    txt_lock_hours!!.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}u~")
                    txt_lock_status!!.visibility = View.VISIBLE
                    txt_lock_hours!!.visibility = View.VISIBLE
                    txt_lock_left!!.visibility = View.VISIBLE
                }
                flag_watch = true
                img_night_on!!.setImageResource(R.drawable.on_zone_button)
            } else {

                llt_start_nightguard.visibility = View.GONE
                llt_end_nightguard.visibility = View.GONE
                tv_new_start_hours!!.text = resources.getString(R.string.str_date_for_shield)
                tv_new_start_mins!!.text = resources.getString(R.string.str_time_for_shield)
                // The end label gets a literal suffix here, but setvalue() then resets it to the
                // plain placeholder whenever its night check fails.
                tv_new_end_hours!!.text = resources.getString(R.string.str_date_for_shield) +
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~yuy")
                tv_end_mins!!.text = resources.getString(R.string.str_time_for_shield)
            }
            setvalue()
        } else {
            if (arg0 == 2 && arg2 != null) {
                val logText = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xvxs") +
                        arg2.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyv\u007f"))
                LogStub.log(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xvxr"), logText)


                if (mAmberUtils.isDataConnected(applicationContext)) {
                    onCreateDialog(0)
                    val d = Dialog(this@Activity_ConNight, android.R.style.Theme_Translucent_NoTitleBar)
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                        d.setContentView(R.layout.dialog_nighepassword_k)
                    } else {
                        d.setContentView(R.layout.dialog_nighepassword)
                    }

                    d.setTitle(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))


                    val edt_password = d.findViewById<View>(R.id.edt_password) as EditText

                    val save = d.findViewById<View>(R.id.txt_expense_save) as TextView
                    val layout_touch_id = d.findViewById<View>(
                        R.id.layout_touch_id_amb_parkingshield) as LinearLayout

                    val touchId = d.findViewById<View>(R.id.touchid_shield_park) as LinearLayout
                    val llt_passcode = d.findViewById<View>(
                        R.id.layout_touch_id_nightguard_parking_passcode) as LinearLayout
                    val passcode = d.findViewById<View>(R.id.touchid_shield_park_passcode) as TextView
                    val keyguardManager = getSystemService(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p\u007f|")) as KeyguardManager

                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        if (settings!!.getString(mAmberUtils.gOTPASSWORD, null) == null) {
                            layout_touch_id.visibility = View.GONE
                        } else {
                            layout_touch_id.visibility = View.VISIBLE
                        }
                    } else {
                        layout_touch_id.visibility = View.GONE
                    }

                    // The passcode option is only considered when the touch id option is unavailable
                    if (settings!!.getBoolean(mAmberUtils.fINGFLAG, false)==true && keyguardManager.isKeyguardSecure) {
                        if (settings!!.getString(mAmberUtils.gOTPASSWORD, null) == null) {
                            layout_touch_id.visibility = View.GONE
                        } else {
                            layout_touch_id.visibility = View.VISIBLE
                        }
                    } else {
                        layout_touch_id.visibility = View.GONE
                        val getPass = settings!!.getString(mAmberUtils.gOTPASSWORD, null)
                        if (settings!!.getBoolean(mAmberUtils.pASSFLAG, false)==true && getPass != null) {
                            llt_passcode.visibility = View.VISIBLE
                        } else {
                            llt_passcode.visibility = View.GONE
                        }
                    }
                    // The listener receives the dialog, the password field and the result Intent,
                    // so it can finish the same lock request without the typed password.
                    touchId.setOnClickListener(FingerprintResultListener(this@Activity_ConNight,keyguardManager,
                        edt_password, d, arg2))

                    // Below API 23 the passcode path is refused with a toast. On newer devices, a
                    // device that has fingerprint hardware but no secure keyguard also opens a
                    // settings Intent with request code 0, which onActivityResult does not handle.
                    passcode.setOnClickListener {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                            Toast.makeText(applicationContext,
                                resources.getString(R.string.str_Your_Device_Not_Supported_Passcode),
                                Toast.LENGTH_SHORT).show()
                        } else {

                            val manager = FingerprintManagerCompat.from(this@Activity_ConNight)

                            // Check whether fingerprint in this device or not.
                            if (manager.isHardwareDetected) {
                                if (!keyguardManager.isKeyguardSecure) {
                                    Toast.makeText(applicationContext,
                                        resources.getString(R.string.str_Please_enable_your_touch_Id_in_settings),
                                        Toast.LENGTH_LONG).show()

                                    startActivityForResult(Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vxr")), 0)
                                }
                            }

                            if (edt_password.text.toString().length >= 0) {
                                LogStub.log(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xvx}"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xqt\u007f"))
                                // The dialog is dismissed and the hours are saved before
                                // PassCodeActivity starts. The passcode screen's result, request
                                // code 6, is only logged in onActivityResult.
                                d.dismiss()

                                val editor = settings!!.edit()
                                // An empty extra is stored as 0; any other must parse as an
                                // integer. A null or non-numeric value throws before the
                                // preference is committed. The value is written before
                                // PassCodeActivity starts.
                                editor.putInt(mAmberUtils.SHIELDPARKINGHOURS,
                                    arg2.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyv\u007f")).let { if (it?.length == 0) 0 else Integer.parseInt(it) })
                                editor.commit()
                                val intent = Intent(applicationContext, PassCodeActivity::class.java)
                                intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{s{z"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vt|"))
                                intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v}~"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|"))
                                intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyv\u007f"), Hours)
                                startActivityForResult(intent, 6)
                            } else {
                                Toast.makeText(applicationContext, resources.getString(R.string.login_pwd), Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                    var wealcometoamberShield: TextView

                    wealcometoamberShield = d.findViewById<View>(R.id.txt_warning) as TextView


                    // The warning text is swapped for the same non-default device type that
                    // onCreate checks.
                    if (DeviceType != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p~x")) {
                        wealcometoamberShield.text = resources
                            .getString(R.string.str_dlg_amber_sheild)
                    }
                    // Saving requires a non-empty typed password, which becomes params[5]. An
                    // empty hours extra sends the off literal as params[1]; otherwise params[1]
                    // comes from the result's other extra. Both calls take the rcr_mode branch,
                    // which reads params[4] as hours.
                    save.setOnClickListener {
                        if (edt_password.text.toString().length > 0) {
                            if (arg2.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyv\u007f"))?.length == 0) {

                                watch_timeasyntask = FatigueTimeTask().execute(
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyvy"),
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}"),
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),
                                    arg2.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyv\u007f")),
                                    edt_password.text.toString())
                            } else {
                                watch_timeasyntask = FatigueTimeTask().execute(
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyvy"),
                                    arg2.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v}~")),
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),
                                    arg2.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyv\u007f")),
                                    edt_password.text.toString())
                            }
                            // The dialog closes as soon as the task starts. Success or failure is
                            // reported later by onPostExecute, with dialogs, icons or the error
                            // toast.
                            d.dismiss()
                        } else {
                            Toast.makeText(applicationContext, resources.getString(R.string.login_pwd), Toast.LENGTH_SHORT).show()
                        }
                    }
                    d.show()
                }
            }
        }
    }

    /**
     * super.onBackPressed() finishes the activity, and the countdown is then removed so it stops
     * touching views.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        if (handler != null) {
            handler!!.removeCallbacks(updateTimer)
        }
    }

    // Reads the night, lock and sentry settings from the JSON response, stores them
    // and updates the shield controls on screen.
    inner class FatigueTimeTask : AsyncTask<String, Void, Boolean>() {

       private var passworddnt: String? = null
      /**
       * This shadows the activity's Hours. Every unqualified Hours inside the task means this
       * field, which is why onPostExecute copies it back to the outer one explicitly.
       */
      internal var Hours = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
       /**
        * Filled only when the server replies with a non-ok status. Otherwise the failure toast
        * shows the initial value.
        */
       private var error = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
      /**
       * The response array as a string. onPostExecute parses it again into the activity's array.
       */
      private  var responsevalue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        /**
         * keys and values are parallel lists: every key add is followed by exactly one value add,
         * so an entry at index i pairs with the value at index i.
         */
        private var keys=ArrayList<String>()
        private var values=ArrayList<String>()
        private val allFlag = Activity_ConNight.flag_all

        /**
         * Builds the request as parallel key and value lists in four try blocks. An exception in
         * any block, such as reading a params index the caller did not pass, returns false and
         * leads to the error toast.
         */
        override fun doInBackground(vararg params: String): Boolean? {
            val key_end = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007fz")
            val key_start = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f{")
            val key_user_token = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~")
            val key_access_token = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y")
            val key_vin = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu")
            val key_timenight = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xquz")
            val key_extra = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u{\u007f")
            val defaultValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            val markerValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|")
            val fallbackValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}")
            val okValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")

            try {
                // This block always runs. It sends the tokens, the VIN, params[2] and params[3] as
                // start and end, and a default for key_timenight, so every caller must pass at
                // least four arguments.
                keys.add(key_user_token)
                values.add(UserToken)
                keys.add(key_access_token)
                values.add(AccessToken)
                keys.add(key_vin)
                values.add(VinNumber)
                keys.add(key_start)
                values.add(params[2])
                keys.add(key_end)
                values.add(params[3])
                keys.add(key_timenight)
                values.add(defaultValue)
            } catch (e: Exception) {
                return false
            }

            val rcr_unlock = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyqu")
            val rcr_locktype = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyvx")
            val night_mode = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyvz")
            val rcr_mode = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyvy")

            try {
                // flag_all is read on the UI thread when this task is created, so later changes
                // to the shared static do not affect it.
                if (allFlag) {
                    // key_start and key_end are added a second time with the same values. On the
                    // all-off path they are added again with defaultValue instead, so both paths
                    // send these keys twice.
                    keys.add(key_start)
                    values.add(params[2])
                    keys.add(key_end)
                    values.add(params[3])
                    keys.add(rcr_unlock)
                    values.add(markerValue)
                    // Night guard request: with the active marker, lock type and rcr_mode are both
                    // sent as active; otherwise both take their stored values. params[4] then
                    // becomes key_extra.
                    if (params[0].equals(night_mode, ignoreCase = true)) {
                        if (params[1] == markerValue) {
                            keys.add(rcr_locktype)
                            values.add(markerValue)
                            keys.add(rcr_mode)
                            values.add(markerValue)
                        } else {
                            keys.add(rcr_locktype)
                            values.add(defaultValue + settings!!.getString(mAmberUtils.shield_SentryModeType, fallbackValue))
                            keys.add(rcr_mode)
                            values.add(defaultValue + settings!!.getString(mAmberUtils.shield_LockModeType, fallbackValue))
                        }
                        keys.add(key_extra)
                        values.add(params[4])
                    } else if (params[0].equals(rcr_mode, ignoreCase = true)) {
                        if (params[1] == markerValue) {
                            keys.add(rcr_locktype)
                            values.add(markerValue)
                            keys.add(night_mode)
                            values.add(defaultValue + settings!!.getString(mAmberUtils.shield_NightModeType, fallbackValue))
                        } else {
                            keys.add(rcr_locktype)
                            values.add(defaultValue + settings!!.getString(mAmberUtils.shield_SentryModeType, fallbackValue))
                            keys.add(night_mode)
                            values.add(defaultValue + settings!!.getString(mAmberUtils.shield_NightModeType, fallbackValue))
                        }
                        keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyv\u007f"))
                        values.add(params[4])
                        Hours = params[4]
                        keys.add(key_extra)
                        values.add(params[5])
                    } else {
                        // For any other params[0], such as the sentry calls, both branches send
                        // the stored lock and night values. In that case params[1] only matters
                        // through the final pair added below.
                        if (params[1] == markerValue) {
                            keys.add(rcr_mode)
                            values.add(defaultValue + settings!!.getString(mAmberUtils.shield_LockModeType, fallbackValue))

                            keys.add(night_mode)
                            values.add(defaultValue + settings!!.getString(mAmberUtils.shield_NightModeType, fallbackValue))
                        } else {
                            keys.add(rcr_mode)
                            values.add(defaultValue + settings!!.getString(mAmberUtils.shield_LockModeType, fallbackValue))

                            keys.add(night_mode)
                            values.add(defaultValue + settings!!.getString(mAmberUtils.shield_NightModeType, fallbackValue))
                        }
                    }
                    // The toggled mode's own key is added here only. Each branch above adds just
                    // the other two mode keys, so the requested state is never sent twice.
                    keys.add(params[0])
                    values.add(params[1])
                } else {
                    // All-off payload, used when flag_all was false at construction. It sends
                    // default start and end values and the fallback value for the unlock key and
                    // all three mode keys, whatever params[1] says.
                    keys.add(key_start)
                    values.add(defaultValue)
                    keys.add(key_end)
                    values.add(defaultValue)
                    keys.add(rcr_unlock)
                    values.add(fallbackValue)
                    keys.add(rcr_mode)
                    values.add(fallbackValue)
                    keys.add(night_mode)
                    values.add(fallbackValue)
                    keys.add(rcr_locktype)
                    values.add(fallbackValue)
                }
            } catch (e: Exception) {
                return false
            }

            try {
                if (RESET_FLAG) {
                    keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yqx|"))
                    values.add(okValue)
                }
                // The mode type key repeats params[0], so the server can tell which switch was
                // tapped even on the all-off path.
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyv~"))
                values.add(params[0])
            } catch (e: Exception) {
                return false
            }

            try {
                // The language is the last key added, sent as defaultValue followed by the stored
                // language or defaultValue.
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                values.add(defaultValue + settings!!.getString(mAmberUtils.LANGUAGE, defaultValue))

                val postDataHelper = PostDataHelper(keys, values, applicationContext)
                var data: String? = mAmberUtils.NIGHTMODE
                data = data!!.trim { it <= ' ' }

                // The NIGHTMODE endpoint is trimmed before posting. A null response skips all
                // parsing, and the method falls through to return false.
                val response = postDataHelper.postData(data)
                if (response != null) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), response)
                    val jsonObject = JSONObject(response)
                    val res = mAmberUtils.hasStringForKey(jsonObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))

                    // Success requires the status field to equal okValue. The response array is
                    // then saved as a string for onPostExecute; any other status saves the
                    // server's error text and returns false.
                    if (res == okValue) {
                        responsevalue = mAmberUtils.hasArrayForKey(jsonObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u~{u")).toString()
                        return true
                    } else {
                        error = jsonObject.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{vx"))
                        return false
                    }
                }
            } catch (e: Exception) {
            }

            // Reached when the response is null or when building, posting or parsing threw. The
            // caught exception is dropped.
            return false
        }

        override fun onPreExecute() {}

        override fun onPostExecute(resp: Boolean) {
            val activeValue = StringDecryptor.decrypt("~rt|")
            val nightKey = StringDecryptor.decrypt("uyvz")
            val sentryKey = StringDecryptor.decrypt("uyvx")
            val dialogTitle = StringDecryptor.decrypt("}z{")
            val lockKey = StringDecryptor.decrypt("uyvy")

            // Runs on the main thread. A JSONException while copying the array is swallowed, and
            // the switch update below then works with whatever the fields held before.
            if (resp) {
                try {
                    array = JSONArray(responsevalue)
                    watchMode = array.getJSONObject(0).getString(StringDecryptor.decrypt("uyqu"))
                    watchstart = array.getJSONObject(0).getString(StringDecryptor.decrypt("uyv|"))
                    watchend = array.getJSONObject(0).getString(StringDecryptor.decrypt("uyv}"))
                    ModeType = array.getJSONObject(0).getString(StringDecryptor.decrypt("uyv~"))
                    Hours = array.getJSONObject(0).getString(StringDecryptor.decrypt("uyv\u007f"))
                    // The outer Hours must be updated by hand, because an unqualified Hours here
                    // refers to the task's shadowing field.
                    this@Activity_ConNight.Hours = Hours
                    SentryModeType = array.getJSONObject(0).getString(sentryKey)
                    LockModeType = array.getJSONObject(0).getString(lockKey)
                    NightModeType = array.getJSONObject(0).getString(nightKey)

                    // The lock period times are refreshed only when the response reports the
                    // active mode and its type is the lock key. Every other response leaves
                    // ServerEndTime unchanged.
                    if (watchMode == activeValue && ModeType == lockKey) {
                        ServerStartTime = array.getJSONObject(0).getString(StringDecryptor.decrypt("}xqus"))
                        ServerEndTime = mAmberUtils.getDate(settings!!.getString(mAmberUtils.SERVERTIME, dialogTitle), array.getJSONObject(0).getString(StringDecryptor.decrypt("}xqur")))
                    }

                    val editor = settings!!.edit()
                    editor.putString(mAmberUtils.shield_NightMode, watchMode)
                    editor.putString(mAmberUtils.shield_NightModeStartTime, watchstart)
                    editor.putString(mAmberUtils.shield_NightModeEndTime, watchend)
                    editor.putString(mAmberUtils.shield_NightModeType, ModeType)
                    editor.putString(mAmberUtils.shield_Hours, Hours)
                    // Clearing the parking flag here means a later onCreate or onResume will not
                    // resend the parking request this one already handled.
                    editor.putBoolean(mAmberUtils.SHIELDPARKINGFLAG, false)
                    editor.putString(mAmberUtils.shield_SentryModeType, SentryModeType)
                    editor.putString(mAmberUtils.shield_LockModeType, LockModeType)
                    // Same key as the earlier ModeType put; the later put wins in one editor, so
                    // NightModeType is what gets stored.
                    editor.putString(mAmberUtils.shield_NightModeType, NightModeType)
                    editor.commit()
                } catch (e: JSONException) {
                }

                val offValue = StringDecryptor.decrypt("~rt}")
                // Only the toggle named by ModeType is updated per response; the other two keep
                // their state.
                if (ModeType == sentryKey) {

                    if (SentryModeType == offValue) {
                        flag_sentry = false
                        img_sentry_on!!.setImageResource(R.drawable.off_zone_button)
                    } else {
                        flag_sentry = true
                        img_sentry_on!!.setImageResource(R.drawable.on_zone_button)
                    }
                } else if (ModeType == nightKey) {
                    if (NightModeType == offValue) {
                        // Turning night guard off shows the success dialog only for the same
                        // device type that onCreate checks.
                        if (DeviceType == StringDecryptor.decrypt("}{p~x")) {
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
                } else if (ModeType == lockKey) {
                    if (LockModeType == offValue) {
                        // The lock-off dialog is shown here. The lock-on dialog is shown
                        // separately after setvalue(), so each lock response opens exactly one
                        // success dialog.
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
                        // Lock hours are stored as minutes: "45" gives 0 and shows "00", while
                        // "600" shows "10". A blank value or the off literal hides the labels but
                        // leaves lock on.
                        if (Hours.trim { it <= ' ' }.isNotEmpty() && !Hours.equals(offValue, ignoreCase = true)) {
                            // Whole hours, padded to two digits
                            val hourVal = Integer.parseInt(Hours) / 60
                            var hourValStr = hourVal.toString()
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
                // Redraws every section from the values just committed. It may also restart
                // updateTimer with the newly stored lock hours.
                setvalue()

                if (ModeType == lockKey && LockModeType == activeValue) {
                    val dialog = Dialog(this@Activity_ConNight, android.R.style.Theme_Translucent_NoTitleBar)
                    dialog.setContentView(R.layout.dialog_success)
                    dialog.setTitle(dialogTitle)
                    (dialog.findViewById(R.id.txt_expense_save) as TextView).setOnClickListener { dialog.dismiss() }
                    dialog.show()
                }

            } else {
                // Failure toast. It shows the server's error text when one was returned, and the
                // field's initial value after a null response or an exception.
                Toast.makeText(applicationContext, error, Toast.LENGTH_SHORT).show()
            }


        }

    }

    /**
     * Fetches zone settings with only the access token. It stores the enable flag and the zone
     * counts in preferences, then redraws the zone row from those preferences in onPostExecute.
     */
    inner class ZoneSettingsTask (internal var context: Context) : AsyncTask<String, Void, Boolean>() {
        internal var response: String? = null

        protected override fun onPreExecute() {
        }

        protected override fun doInBackground(vararg arg0: String): Boolean? {
            val keyName = ArrayList<String>()
            val postValue = ArrayList<String?>()

            keyName.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))

            postValue.add(AccessToken)

            val myReq = PostDataHelper(keyName, postValue, getApplicationContext())

            response = myReq.postData(mAmberUtils.sHIELDZONESETTINGS.trim())
            if (response != null) {
                try {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"),response!!)
                    val object_ARR = JSONObject(response)
                    // Only an ok status stores values. A missing array stores nothing but still
                    // returns true, so the zone row is redrawn from older preferences.
                    if (mAmberUtils.hasStringForKey(object_ARR, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                        val edit = settings!!.edit()
                        val array = mAmberUtils.hasArrayForKey(object_ARR, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv~z"))
                        if (array != null) {
                            edit.putString(mAmberUtils.shieldZoneEnableFlag, mAmberUtils.hasStringForKey(array.getJSONObject(0), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyv{")))
                            edit.putString(mAmberUtils.shieldZoneCount, mAmberUtils.hasStringForKey(array.getJSONObject(0), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyw\u007f")))
                            edit.putString(mAmberUtils.activeZoneCount, mAmberUtils.hasStringForKey(array.getJSONObject(0), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyw~")))
                            edit.commit()
                        }
                        return true
                    } else {
                        // A non-ok status keeps the status code and error number in the activity's
                        // fields. onPostExecute uses them to decide whether the shared error
                        // handler runs.
                        ErStatisCode = mAmberUtils.hasStringForKey(object_ARR, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{\u007f"))
                        errorno = mAmberUtils.hasStringForKey(object_ARR, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{vx"))
                        return false
                    }
                } catch (e: Exception) {
                    LogStub.log(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsx}"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsx~") + e)
                    // A parse failure and a null response both return true. onPostExecute then
                    // redraws the zone row from stored preferences, just as after a success.
                    return true
                }

            } else {

                return true
            }
        }

        protected override fun onPostExecute(resp: Boolean) {
            if (resp) {
                if (settings!!.getString(mAmberUtils.activeZoneCount, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) != null) {
                    // When the stored active count equals this literal, zONE_EMPTY_FLAG is written
                    // with the same literal and committed.
                    if (settings!!.getString(mAmberUtils.activeZoneCount, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u")) {
                        val editor = settings!!.edit()
                        editor.putString(mAmberUtils.zONE_EMPTY_FLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"))
                        editor.commit()
                    }
                }

                // The zone shows on only when the enable flag equals the ok literal and the active
                // count is present and not the empty-count literal. Otherwise the icon is off and
                // both labels are hidden.
                if (settings!!.getString(mAmberUtils.shieldZoneEnableFlag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{") && settings!!.getString(mAmberUtils.activeZoneCount, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) != null &&
                        !settings!!.getString(mAmberUtils.activeZoneCount, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"))) {
                    img_enable!!.setImageResource(R.drawable.on_zone_button)
                    txt_lock_hours_zone!!.text = settings!!.getString(mAmberUtils.activeZoneCount, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    // One specific count literal gets the singular label str_Zone_Activated, and
                    // every other count gets str_Zones_Activated.
                    if (settings!!.getString(mAmberUtils.activeZoneCount, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")) {
                        txt_lock_status_zone!!.text = getResources().getString(R.string.str_Zone_Activated)
                    } else {
                        txt_lock_status_zone!!.text = getResources().getString(R.string.str_Zones_Activated)
                    }
                    txt_lock_hours_zone!!.visibility = View.VISIBLE
                    txt_lock_status_zone!!.visibility = View.VISIBLE
                } else {
                    img_enable!!.setImageResource(R.drawable.off_zone_button)
                    txt_lock_hours_zone!!.visibility = View.GONE
                    txt_lock_status_zone!!.visibility = View.GONE
                }

            } else {
                // Only this one status code triggers mAmberUtils.emptyreposeerrhandl. Any other
                // failure status leaves the zone row exactly as it was.
                if (ErStatisCode == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xs}x")) {
                    mAmberUtils.emptyreposeerrhandl(settings!!, getApplicationContext()!!, errorno!!)
                }
            }
        }
    }

    companion object {
        /**
         * flag_all is read once when each FatigueTimeTask is constructed. True means a normal
         * request built around the tapped mode, and false means the all-off payload.
         */
        @JvmField
        var flag_all = false
        /**
         * These switch states are static, so every instance of this activity shares them and they
         * outlive recreation. setvalue() and onPostExecute write them, and the click handlers read
         * them to decide on, off or refusal.
         */
        private var flag_lock = false
        private var flag_sentry = false
        /**
         * Set to true only in onCreate, for the non-default device type, and never set back to
         * false here. It therefore keeps the relaxed sentry rule for as long as the process lives.
         */
        private var flag_type = false
        private var flag_watch = false
    }
}
