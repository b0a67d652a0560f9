package com.torvenex.safety

import android.app.Activity
import android.content.SharedPreferences
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class Activity_ConNight : Activity() {
    private var ShieldZoneCount: String? = null
    private var Hours: String? = null
    private val mAmberUtils: AmberUtils = AmberUtils(this)
    var settings: SharedPreferences? = null
    private var mHour = 0
    private var mMinute = 0
    private var mHour1 = 0
    private var mMinute1 = 0
    private var watchstart: String = ""
    private var watchend: String = ""
    lateinit var llt_start_nightguard: LinearLayout
    lateinit var llt_end_nightguard: LinearLayout
    private var img_enable: ImageView? = null
    private var img_lock_on: ImageView? = null
    private var img_night_on: ImageView? = null
    private var img_sentry_on: ImageView? = null
    private var tv_end_mins: TextView? = null
    private var tv_new_end_hours: TextView? = null
    private var tv_new_start_hours: TextView? = null
    private var tv_new_start_mins: TextView? = null
    private var txt_lock_hours: TextView? = null
    private var txt_lock_hours_zone: TextView? = null
    private var txt_lock_left: TextView? = null
    private var txt_lock_status: TextView? = null
    private var txt_lock_status_zone: TextView? = null
    private var handler: Handler? = null
    private var updateTimer: Runnable? = null

    // Reads the saved night guard, zone, lock and sentry settings and refreshes the matching views.
    private fun setvalue() {
        val Tag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xvxy")
        var Shield_NightModeStartTime_value = settings!!.getString(mAmberUtils
                .getShield_NightModeStartTime(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}t{"))!!
        watchstart = mAmberUtils
                .Converstion_datevalue(Shield_NightModeStartTime_value)
        // The start-time variable is reused to hold the raw end time.
        Shield_NightModeStartTime_value = settings!!.getString(mAmberUtils
                .getShield_NightModeEndTime(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}t{"))!!
        watchend = mAmberUtils.Converstion_datevalue(Shield_NightModeStartTime_value)
        // Any exception in here, such as a time with fewer than two parts or non-numeric parts, is
        // swallowed. Views already updated keep their state, and later fields keep their old text.
        try {
            mAmberUtils!!.Logcats(Tag, watchstart)
            mAmberUtils!!.Logcats(Tag, watchend)
            // The start and end rows become visible only when a start time exists. An end time
            // alone never shows them.
            if (watchstart.length > 0) {
                llt_start_nightguard!!.setVisibility(View.VISIBLE)
                llt_end_nightguard!!.setVisibility(View.VISIBLE)
                // The stored time is split by the pattern, and trailing empty pieces are dropped.
                // The first piece is the hour and the second is the minute.
                val arr = watchstart.split(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~s")
                        .toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val ShieldNightStartDate = settings!!.getString(mAmberUtils
                        .getShield_NightStartDate(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!
                val TV_IsChengeNGStartDate = mAmberUtils
                        .convertion_nightdate(ShieldNightStartDate)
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

        val IsShieldZoneEnableCheckByKey = mAmberUtils!!
                .getShieldZoneEnableFlag()
        val Shield_Zone_value = settings!!.getString(IsShieldZoneEnableCheckByKey,
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!
        // The zone flag is compared case-sensitively. Any other value, including the default,
        // shows the zone as off.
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
        // When night mode reads as the off default (case ignored), all three flags are reset and
        // both guard rows are hidden. This overrides what the try block above displayed.
        if (Key_ShieldNightMode.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}"), true)) {
            txt_lock_hours!!.setText(getResources().getString(R.string.str_Off))
            txt_lock_status!!.setVisibility(View.GONE)
            txt_lock_hours!!.setVisibility(View.GONE)
            txt_lock_left!!.setVisibility(View.GONE)
            flag_sentry = false
            // This chained assignment sets all three flags to false.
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
            var Key_ShieldSentryModeEnableCheck = settings!!.getString(mAmberUtils
                    .getShield_SentryModeType(), q4etlbsnckoasn710k7l69ii7n
                    .ic901dmpd6mavaekekqhjnmqm7("~rt}"))
            // The sentry, lock and night checks run in this order and are independent. Each later
            // block overwrites the text and visibility of the txt_lock views that an earlier one
            // set. If lock and night are both set, the night block decides the final state.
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
                var shieldHours = settings!!.getString(mAmberUtils
                        .getShield_Hours(), q4etlbsnckoasn710k7l69ii7n
                        .ic901dmpd6mavaekekqhjnmqm7("}~u"))!!
                // The value is re-read instead of reusing shieldHours. It must be non-blank after
                // trimming spaces and control characters, and must not equal the off default (case
                // ignored).
                if (!shieldHours.trim { it <= ' ' }.isEmpty() && !settings!!.getString(mAmberUtils
                                .getShield_Hours(), q4etlbsnckoasn710k7l69ii7n
                                .ic901dmpd6mavaekekqhjnmqm7("}~u"))!!
                                .equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}"), true)) {
                    shieldHours = settings!!.getString(mAmberUtils
                            .getShield_Hours(), q4etlbsnckoasn710k7l69ii7n
                            .ic901dmpd6mavaekekqhjnmqm7("}~u"))!!
                    // Stored hours are minutes, turned into whole hours by integer division. For
                    // example, "150" gives 2 and shows "02", and "600" gives 10 and shows "10". A
                    // non-numeric value throws here, outside the try block.
                    val lockhours = shieldHours.toInt() / 60
                    var str = java.lang.String.valueOf(lockhours)
                    if (java.lang.String.valueOf(lockhours).length == 1) {
                        str = "0$str"
                    }
                    txt_lock_hours!!.setText(str)
                    txt_lock_hours!!.setVisibility(View.VISIBLE)
                    txt_lock_left!!.setVisibility(View.VISIBLE)
                    txt_lock_status!!.setVisibility(View.VISIBLE)
                    // A zero delay runs updateTimer on the next turn of the message loop. The
                    // handler must already be set here, while the else branch tolerates null.
                    handler!!.postDelayed(updateTimer, 0)
                } else {
                    // Cancels any pending updateTimer run so the lock countdown stops.
                    if (handler != null) handler!!.removeCallbacks(updateTimer)
                    txt_lock_hours!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}u~"))
                    txt_lock_status!!.setVisibility(View.VISIBLE)
                    txt_lock_hours!!.setVisibility(View.VISIBLE)
                    txt_lock_left!!.setVisibility(View.VISIBLE)
                }
                flag_lock = true
                img_lock_on!!.setImageResource(R.drawable.on_zone_button)
            }
            Key_ShieldSentryModeEnableCheck = settings!!.getString(mAmberUtils
                    .getShield_NightModeType(), q4etlbsnckoasn710k7l69ii7n
                    .ic901dmpd6mavaekekqhjnmqm7("~rt}"))
            if (Key_ShieldSentryModeEnableCheck!!.equals(q4etlbsnckoasn710k7l69ii7n
                            .ic901dmpd6mavaekekqhjnmqm7("~rt|"), true)) {
                // This logs the Hours field, not the stored shield hours.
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
                    // Same minutes-to-hours step as in the lock block: "90" shows "01".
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
                // The guard rows are also hidden here, so they stay visible only when the night
                // mode type is set.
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
     * These flags live on the class, not the instance. They are shared by every instance of this
     * screen and keep their values when the activity is recreated in the same process.
     */
    companion object {
        private var flag_lock = false
        private var flag_sentry = false
        private var flag_watch = false
    }
}
