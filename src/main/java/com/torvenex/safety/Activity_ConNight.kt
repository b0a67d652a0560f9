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

class Activity_ConNight : Activity() {
    internal lateinit var array: JSONArray
    internal lateinit var layout_watch_header: RelativeLayout
    internal var RESET_FLAG = false
    internal lateinit var rlt_shield: RelativeLayout
    private var watch_timeasyntask: AsyncTask<String, Void, Boolean>? = null
    internal var watchtime: String? = null
    private var settings: SharedPreferences? = null
    private var rlt_shield_zone: RelativeLayout? = null
    private var hide_shield_zone: LinearLayout? = null
    private var more_shield_zone: LinearLayout? = null
    private var img_night_on: ImageView? = null
    private var img_sentry_on: ImageView? = null
    private var img_lock_on: ImageView? = null
    private var mHour: Int = 0
    private var mMinute: Int = 0
    private var mHour1: Int = 0
    private var mMinute1: Int = 0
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

    // Refreshes the remaining lock time until the server end time is reached, then switches the lock display off.
    var updateTimer: Runnable = object : Runnable {
        override fun run() {
            // Comparedate is called again on the next line, so the text shown can come from a
            // later reading than the one checked here. The off branch runs only when this first
            // call returns the end value.
            if (mAmberUtils.Comparedate(ServerEndTime) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|{|")) {
                txt_lock_left!!.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv|{") + mAmberUtils.Comparedate(ServerEndTime)
                // A zero delay re-posts this runnable as soon as the main queue is free. Nothing
                // else throttles the refresh; it stops only through the else branch.
                handler!!.postDelayed(this, 0L)
            } else {
                txt_lock_hours!!.text = resources.getString(R.string.str_Off)
                txt_lock_status!!.visibility = View.GONE
                txt_lock_hours!!.visibility = View.GONE
                txt_lock_left!!.visibility = View.GONE
                // flag_lock lives in the companion object, so clearing it here changes the lock
                // state seen by every instance of this activity.
                flag_lock = false
                img_lock_on!!.setImageResource(R.drawable.off_zone_button)
                txt_lock_left!!.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                // removeCallbacks drops any pending post of this runnable. Removing nothing is
                // harmless.
                if (handler != null) {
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

    private var AccessToken : String= q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var UserToken : String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var VinNumber : String= q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private val flag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|")
    private val imgflag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{~w}")

    internal var watchMode = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var watchstart = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var watchend = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var ModeType = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var Hours = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    /**
     * Sentry mode starts from the same value as the flag constant, not from the value shared by
     * the other mode fields.
     */
    internal var SentryModeType = flag
    internal var ServerStartTime = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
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
     * The no-argument Handler binds to the Looper of the thread running field initializers. That
     * is the main thread when the framework creates the activity, so updateTimer may touch views.
     */
    internal var handler: Handler? = Handler()
    val mAmberUtils = AmberUtils()
    /**
     * True on API level 19 and below.
     */
    val isKitKat = Build.VERSION.SDK_INT <= 19
    private var ErStatisCode=q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var errorno = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    /**
     * These flags outlive any single activity instance and keep their values across recreation
     * while the process lives.
     */
    companion object {
        internal var flag_all = false
        private var flag_lock = false
        private var flag_sentry = false
        private var flag_type = false
        private var flag_watch = false
    }
}
