package com.torvenex.safety

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.renrafen.utils.GoogleAnalyticsApplication
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class Activity_ConNight : Activity() {
    internal var handler: Handler? = null

    lateinit var rlt_shield: RelativeLayout

    private var img_sentry_on: ImageView? = null
    private var img_lock_on: ImageView? = null
    private var img_night_on: ImageView? = null

    private var img_enable: ImageView? = null

    private var img_start: ImageView? = null
    private var img_new_end: ImageView? = null

    private var img_new_day1: TextView? = null
    private var img_new_day: TextView? = null
    private var tv_reset: TextView? = null

    private var tv_new_end_hours: TextView? = null

    private var tv_new_start_mins: TextView? = null

    private var tv_end_mins: TextView? = null

    private var tv_new_start_hours: TextView? = null

    internal lateinit var llt_start_nightguard: LinearLayout

    private var txt_lock_status: TextView? = null
    private var txt_lock_hours: TextView? = null

    private var txt_lock_hours_zone: TextView? = null
    private var txt_lock_status_zone: TextView? = null

    private var txt2_img_shild_guard_sentry: TextView? = null
    private var txt3_img_lock_shild_guard_sentry: TextView? = null
    private var txt3_img_lock_shild_guard_sentry_zone: TextView? = null

    internal lateinit var llt_end_nightguard: LinearLayout


    private lateinit var AccessToken: String

    private lateinit var UserToken: String

    private lateinit var VinNumber: String

    private var DeviceType: String? = null
    private var rlt_shield_zone: RelativeLayout? = null

    private var txt_lock_left: TextView? = null

    private var hide_info_sentry: LinearLayout? = null
    private var more_info_sentry: LinearLayout? = null

    private var hide_parking: LinearLayout? = null
    private var more_parking: LinearLayout? = null

    private var hide_nightguard: LinearLayout? = null
    private var more_nightguard: LinearLayout? = null

    private var hide_shield_zone: LinearLayout? = null
    private var more_shield_zone: LinearLayout? = null

    lateinit var layout_watch_header: RelativeLayout

    /**
     * lateinit: reading this before any click has started a task throws
     * UninitializedPropertyAccessException.
     */
    lateinit  var watch_timeasyntask:AsyncTask<String, Void, Boolean>
    var settings: SharedPreferences? = null

    /**
     * These flags live on the companion, so every instance shares them and they outlive a
     * recreated activity within the same process.
     */
    companion object {
        private var flag_watch : Boolean = false
        private var flag_sentry  : Boolean = false
        private var flag_lock  : Boolean = false
        private var flag_type : Boolean = false
        var flag_all : Boolean = false
    }

    val mAmberUtils: AmberUtils = AmberUtils()

    // Reads the stored tokens, binds the views and sets up the click listeners.
    private fun initparams() {
        // Each value is the decoded prefix plus the stored string. The same decoded string is also
        // the default when the key is absent. settings must be assigned before this runs, or the
        // !! throws.
        AccessToken= q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.AMBERAUTHTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        UserToken= q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.USERTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        VinNumber= q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.VINNUMBER, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        // Unlike the three tokens above, DeviceType gets no prefix.
        DeviceType= settings!!.getString(mAmberUtils.SOS_DEVICETYPE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        // Each cast throws if the id is missing from the current layout or is bound to a different
        // view type. setContentView must run first.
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
        // Opened without a request code, so this screen returns no result here.
        rlt_shield_zone!!.setOnClickListener { v ->
            val shield_zone = Intent(applicationContext, Activity_Shield_Zone::class.java)
            startActivity(shield_zone)
        }
        // Each more/hide pair mirrors the other: one is GONE while the other is VISIBLE, and the
        // detail text follows the hide button. Changing one listener without its partner leaves
        // both buttons shown or both hidden.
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
        // The night guard pair toggles img_new_day1 as its detail view, not a txt_* view.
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

            // getInstance()!! throws if the analytics application instance is null.
            GoogleAnalyticsApplication.getInstance()!!.trackEvent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xqt\u007f"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xqtr"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xqtr"))
            // Flag states are logged before branching, so the log shows the values the decision
            // used.
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszz"),flag_sentry.toString()+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"));
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszz"),flag_type.toString()+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"));
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszz"),flag_watch.toString()+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"));
            // With flag_type set, only an active watch (flag_watch) blocks the sentry request.
            // Without it, an active lock (flag_lock) blocks it too, and a different message is
            // shown.
            if (flag_type) {
                if (flag_sentry) {
                    if (!flag_watch) {
                        // flag_all is reset only on the paths that start a task. A refused request
                        // (toast) leaves it true from the start of the handler.
                        flag_all=false;
                        // The second argument depends on flag_sentry: this branch passes one value
                        // and the flag_sentry-false branch passes another. Keep both pairs in step
                        // if either changes.
                        watch_timeasyntask = FatigueTimeTask().execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyvx"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    } else {
                        Toast.makeText(applicationContext, resources.getString(R.string.str_you_must_diable_ng), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    watch_timeasyntask = FatigueTimeTask().execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyvx"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                }

            } else {
                if (flag_sentry) {
                    if (!flag_watch && !flag_lock) {
                        flag_all=false;
                        watch_timeasyntask = FatigueTimeTask().execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyvx"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    } else {
                        Toast.makeText(applicationContext, resources.getString(R.string.str_you_must_diable_pg), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    watch_timeasyntask = FatigueTimeTask().execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyvx"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                }
            }
        }



        img_lock_on!!.setOnClickListener { view ->
            GoogleAnalyticsApplication.getInstance()!!.trackEvent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xqt\u007f"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xtxr"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xtxr"))
            flag_all=true
            // flag_lock selects between sending a request here and opening Activity_ConShield,
            // which also receives hours.
            if (flag_lock) {
                if (!flag_watch) {
                    // handler may never have been created, hence the null check. removeCallbacks
                    // drops any pending posts of updateTimer so they don't run alongside the new
                    // task.
                    if (handler != null)
                        handler!!.removeCallbacks(updateTimer)
                    // This request passes six arguments, while the sentry and night requests pass
                    // four or five.
                    watch_timeasyntask = FatigueTimeTask().execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyvy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                } else {
                    Toast.makeText(applicationContext, resources.getString(R.string.str_you_must_diable_pg_off), Toast.LENGTH_SHORT).show()
                }

            } else {
                val car_watch = Intent(applicationContext, Activity_ConShield::class.java)
                car_watch.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v}~"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|"))
                car_watch.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyv\u007f"), hours)
                // Request code 2 marks this result. The night guard screen uses 3, so results must
                // be told apart by code.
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
            // When flag_watch is set, the request is sent directly from the times on screen.
            // Otherwise the user is taken to the night guard screen to choose them.
            if (flag_watch) {
                flag_all =false
                // Both time rows are made visible before the task starts, on the same path that
                // reads their text.
                llt_start_nightguard.visibility = View.VISIBLE
                llt_end_nightguard.visibility = View.VISIBLE
                // The start and end values are built as hours + separator + minutes. For example,
                // " 9 " and "30" give "9", then the separator, then "30". trim { it <= ' ' }
                // strips spaces and control characters at both ends of each part.
                watch_timeasyntask = FatigueTimeTask().execute(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyvz"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}"),
                        tv_new_start_hours!!.text.toString().trim { it <= ' ' } + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~s") + tv_new_start_mins!!.text.toString().trim { it <= ' ' },
                        tv_new_end_hours!!.text.toString().trim { it <= ' ' } + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~s") + tv_end_mins!!.text.toString().trim { it <= ' ' },
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            } else {
                val car_watch = Intent(applicationContext, Activity_ConNightGuard::class.java)
                // Request code 3 marks the night guard screen's result.
                startActivityForResult(car_watch, 3)
            }
        }
        tv_reset!!.setOnClickListener { }

    }

}
