package com.torvenex.safety

import android.animation.LayoutTransition
import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.renrafen.utils.GoogleAnalyticsApplication
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

/**
 * This screen applies the stored theme, reads the account tokens and wires two kinds of controls.
 * The toggle images save one of two encoded states through SaveTask, and the rows open
 * sub-screens.
 */
class Activity_Configure : Activity() {
    /**
     * This is null until ConfigureTask is started, and it stays null when onCreate finds no data
     * connection.
     */
    private var async_configure: AsyncTask<String, Void, Boolean>? = null
    /**
     * This is assigned first thing in onCreate. Every settings!! in this class depends on that
     * assignment having run.
     */
    private var settings: SharedPreferences? = null
    val mAmberUtils = AmberUtils()
    private val isKitKat = false

    internal lateinit var rlt_geo: RelativeLayout
    internal lateinit var rlt_emergency: RelativeLayout
    internal lateinit var rlt_idle: RelativeLayout
    internal lateinit var rlt_out: RelativeLayout
    internal lateinit var rlt_vibrate: RelativeLayout
    internal lateinit var rlt_fatigue: RelativeLayout
    internal lateinit var rlt_overlimit: RelativeLayout
    internal lateinit var rlt_door: RelativeLayout

    /**
     * These are assigned in onCreate after the theme and header are set. Reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var AccessToken: String
    private lateinit var UserToken: String
    private lateinit var VinNumber: String

    lateinit var txt_idlelimit: TextView
    lateinit var txt_fatiguelimit: TextView
    lateinit var txt_vibratelimit: TextView
    lateinit var txt_outlimit: TextView

    lateinit var txtmes_idlelimit: TextView
    lateinit var txtmes_fatiguelimit: TextView
    lateinit var txtmes_vibratelimit: TextView
    lateinit var txtmes_outlimit: TextView
    lateinit var txt_doorlimit: TextView
    lateinit var config_header: TextView

    lateinit var img_out_on: ImageView
    lateinit var img_idle_on: ImageView
    lateinit var img_fatigue_on: ImageView
    lateinit var img_door_on: ImageView
    lateinit var img_over_on: ImageView
    lateinit var img_geo_on: ImageView
    lateinit var img_vibrate_on: ImageView
    lateinit var img_collision_on: ImageView
    lateinit var img_harsh_on: ImageView
    lateinit var img_accel_on: ImageView

    lateinit var rlt_collision: RelativeLayout
    lateinit var rlt_harsh: RelativeLayout
    lateinit var rlt_accel: RelativeLayout
    internal lateinit var rlt_device: RelativeLayout

public override fun onCreate(savedInstanceState: Bundle?) {
        // The saved theme has to be applied before the content view is created
        settings = this.getSharedPreferences(mAmberUtils.preferenceName, Activity.MODE_PRIVATE)
        // A non-null default makes getString return that default when the key is absent, which is
        // what the !! relies on. The same encoded values are checked in the same order again for
        // the header below, so a theme added here needs a matching header branch.
        val blackTheme = settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|"))
        if (blackTheme) {
            setTheme(R.style.Block_Theme)
        } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f"))) {
            setTheme(R.style.Green_Theme)
        } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{"))) {
            setTheme(R.style.Pink_Theme)
        } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz"))) {
            setTheme(R.style.Orange_Theme)
        } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u"))) {
            setTheme(R.style.Blue_Theme)
        } else {
            setTheme(R.style.Default_Theme)
        }
        super.onCreate(savedInstanceState)

        if (isKitKat) {
            setContentView(R.layout.activity_configure_k)
        } else {
            setContentView(R.layout.activity_configure)
        }

        // config_header, the limit labels, the rows and the toggle images are lateinit and are
        // only touched after initparams(). Reading one that is still unassigned throws
        // UninitializedPropertyAccessException.
        initparams()
        if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|"))) {
            config_header.setBackgroundResource(R.drawable.black_header)
        } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f"))) {
            config_header.setBackgroundResource(R.drawable.green_header)
        } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{"))) {
            config_header.setBackgroundResource(R.drawable.pink_header)
        } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz"))) {
            config_header.setBackgroundResource(R.drawable.orange_header)
        } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u"))) {
            config_header.setBackgroundResource(R.drawable.blue_header)
        } else {
            config_header.setBackgroundResource(R.drawable.header_store)
        }

        // Each token is the decoded prefix followed by the stored value. With the non-null
        // default, a missing key appends that default rather than the text "null".
        AccessToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        AccessToken = AccessToken + settings!!.getString(mAmberUtils.AMBERAUTHTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        UserToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        UserToken = UserToken + settings!!.getString(mAmberUtils.USERTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        VinNumber = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        VinNumber = VinNumber + settings!!.getString(mAmberUtils.VINNUMBER, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

        // Some languages need smaller text in the limit labels
        val language = settings!!.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        // Both matched language codes get the same sizes: 20sp for the limit values, and 15sp with
        // 1px padding on every side for the messages. setTextSize(float) is in sp and setPadding
        // is in pixels. Any other language keeps the sizes from the layout.
        if (language.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fqy"))) {
            txt_idlelimit.setTextSize(20f)
            txt_fatiguelimit.setTextSize(20f)
            txt_vibratelimit.setTextSize(20f)
            txt_doorlimit.setTextSize(20f)
            txt_outlimit.setTextSize(20f)

            txtmes_idlelimit.setTextSize(15f)
            txtmes_idlelimit.setPadding(1, 1, 1, 1)
            txtmes_fatiguelimit.setTextSize(15f)
            txtmes_fatiguelimit.setPadding(1, 1, 1, 1)
            txtmes_vibratelimit.setTextSize(15f)
            txtmes_vibratelimit.setPadding(1, 1, 1, 1)
            txtmes_outlimit.setTextSize(15f)
            txtmes_outlimit.setPadding(1, 1, 1, 1)
        } else if (language.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fry"))) {
            txt_idlelimit.setTextSize(20f)
            txt_fatiguelimit.setTextSize(20f)
            txt_vibratelimit.setTextSize(20f)
            txt_doorlimit.setTextSize(20f)
            txt_outlimit.setTextSize(20f)

            txtmes_idlelimit.setTextSize(15f)
            txtmes_idlelimit.setPadding(1, 1, 1, 1)
            txtmes_fatiguelimit.setTextSize(15f)
            txtmes_fatiguelimit.setPadding(1, 1, 1, 1)
            txtmes_vibratelimit.setTextSize(15f)
            txtmes_vibratelimit.setPadding(1, 1, 1, 1)
            txtmes_outlimit.setTextSize(15f)
            txtmes_outlimit.setPadding(1, 1, 1, 1)
        }
        setValueForAlerts()
        val transition = LayoutTransition()
        // One LayoutTransition is shared by every row. With DISAPPEARING disabled, a row set to
        // GONE vanishes at once instead of fading, while the remaining rows still animate into the
        // freed space.
        transition.disableTransitionType(LayoutTransition.DISAPPEARING)
        rlt_geo.setLayoutTransition(transition)
        rlt_device.setLayoutTransition(transition)
        rlt_emergency.setLayoutTransition(transition)
        rlt_idle.setLayoutTransition(transition)
        rlt_out.setLayoutTransition(transition)
        rlt_vibrate.setLayoutTransition(transition)
        rlt_fatigue.setLayoutTransition(transition)
        rlt_overlimit.setLayoutTransition(transition)
        rlt_door.setLayoutTransition(transition)
        rlt_collision.setLayoutTransition(transition)
        rlt_harsh.setLayoutTransition(transition)
        rlt_accel.setLayoutTransition(transition)

        img_geo_on.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Kotlin's != on strings compares content, the same as the .equals() calls
                // elsewhere. The toggle saves unless the stored flag matches the encoded value, in
                // which case TraceCommandAlert is shown instead. A missing key yields the encoded
                // default, not null.
                if (settings!!.getString(mAmberUtils.GOFENCEFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                    if (!flag_geo) {
                        flag_geo = true
                        // A new SaveTask is created on every click because an AsyncTask instance
                        // can be executed only once; a second execute() on the same instance
                        // throws IllegalStateException. The flag is flipped before the task
                        // starts, so it holds the requested state whether or not the save
                        // succeeds.
                        SaveTask().execute(mAmberUtils.SAFETY_GEOFENCE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{~y"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}"))
                    } else {
                        flag_geo = false
                        SaveTask().execute(mAmberUtils.SAFETY_GEOFENCE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{~y"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|"))
                    }
                } else {
                    mAmberUtils.TraceCommandAlert(applicationContext, settings!!)
                }
            }
        })

        // The door toggle has no stored-flag gate. Every click tracks an event, flips flag_door
        // and saves under DOOR_LOCK.
        img_door_on.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val instance = GoogleAnalyticsApplication.getInstance()
                // The event is tracked before the toggle runs. The !! throws a
                // NullPointerException if getInstance() returns null, and then no save is
                // attempted.
                instance!!.trackEvent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xs}~"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xs}}"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv}r"))
                if (!flag_door) {
                    flag_door = true
                    SaveTask().execute(mAmberUtils.DOOR_LOCK, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uy{y"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}"))
                } else {
                    flag_door = false
                    SaveTask().execute(mAmberUtils.DOOR_LOCK, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uy{y"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|"))
                }
            }
        })

        img_over_on.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (settings!!.getString(mAmberUtils.OVERSPEEDLIMITFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f"))) {
                    mAmberUtils.TraceCommandAlert(applicationContext, settings!!)
                } else if (settings!!.getString(mAmberUtils.OVERSPEEDLIMITFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f"))) {
                    mAmberUtils.TraceCommandAlert(applicationContext, settings!!)
                } else {
                    // This is reached only when the stored overspeed flag does not match the
                    // encoded value. The click then flips flag_over and saves the opposite state.
                    if (!flag_over) {
                        flag_over = true
                        SaveTask().execute(mAmberUtils.OVERSPEED_LIMIT, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xsy}"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}"))
                    } else {
                        flag_over = false
                        SaveTask().execute(mAmberUtils.OVERSPEED_LIMIT, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xsy}"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|"))
                    }

                }
            }
        })

        img_fatigue_on.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (settings!!.getString(mAmberUtils.FATIQUEDRIVINGFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f"))) {
                    mAmberUtils.TraceCommandAlert(applicationContext, settings!!)
                } else if (settings!!.getString(mAmberUtils.FATIQUEDRIVINGFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f"))) {
                    mAmberUtils.TraceCommandAlert(applicationContext, settings!!)
                } else {

                    // This is reached only when the stored fatigue flag does not match. The click
                    // then flips flag_fatigue and saves.
                    if (!flag_fatigue) {
                        flag_fatigue = true
                        SaveTask().execute(mAmberUtils.FATIGUE_TIME, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpus"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}"))
                    } else {
                        flag_fatigue = false
                        SaveTask().execute(mAmberUtils.FATIGUE_TIME, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpus"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|"))
                    }

                }
            }
        })

        img_idle_on.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The idle toggle is gated on FATIQUEDRIVINGFLAG. When it does not match, the
                // click flips flag_idle and saves under IDLE_TIME.
                if (settings!!.getString(mAmberUtils.FATIQUEDRIVINGFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {

                    if (!flag_idle) {
                        flag_idle = true
                        SaveTask().execute(mAmberUtils.IDLE_TIME, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyty"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}"))
                    } else {
                        flag_idle = false
                        SaveTask().execute(mAmberUtils.IDLE_TIME, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyty"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|"))
                    }

                } else {
                    mAmberUtils.TraceCommandAlert(applicationContext, settings!!)
                }
            }
        })

        img_out_on.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The out-of-hours toggle needs two stored flags to pass: its own flag here, then
                // IDLETIMETHRESHOLDFLAG below. If either one matches the encoded value, the alert
                // is shown and nothing is saved.
                if (settings!!.getString(mAmberUtils.OUTOFHOURSDRIVINGSETTINGSFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                    if (settings!!.getString(mAmberUtils.IDLETIMETHRESHOLDFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                        mAmberUtils.TraceCommandAlert(applicationContext, settings!!)
                    } else if (settings!!.getString(mAmberUtils.IDLETIMETHRESHOLDFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                        mAmberUtils.TraceCommandAlert(applicationContext, settings!!)
                    } else {
                        if (!flag_out) {
                            flag_out = true
                            SaveTask().execute(mAmberUtils.OUTOFHOURS, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyt{"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}"))
                        } else {
                            flag_out = false
                            SaveTask().execute(mAmberUtils.OUTOFHOURS, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyt{"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|"))
                        }

                    }
                } else {
                    // This branch passes the activity as the context; every other
                    // TraceCommandAlert call in this screen passes applicationContext.
                    mAmberUtils.TraceCommandAlert(this@Activity_Configure, settings!!)
                }
            }
        })

        // The collision, harsh and acceleration toggles have no stored-flag gate, so every click
        // flips the flag and saves.
        img_collision_on.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                if (!flag_collision) {
                    flag_collision = true
                    SaveTask().execute(mAmberUtils.COLLISIONALERT, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xq|{"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}"))
                } else {
                    flag_collision = false
                    SaveTask().execute(mAmberUtils.COLLISIONALERT, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xq|{"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|"))
                }
            }
        })

        img_harsh_on.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                if (!flag_harsh) {
                    flag_harsh = true
                    SaveTask().execute(mAmberUtils.HARSHALERT, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv~|"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}"))
                } else {
                    flag_harsh = false
                    SaveTask().execute(mAmberUtils.HARSHALERT, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv~|"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|"))
                }
            }
        })

        img_accel_on.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!flag_accel) {
                    flag_accel = true
                    SaveTask().execute(mAmberUtils.ACCELALERT, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv~}"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}"))
                } else {
                    flag_accel = false
                    SaveTask().execute(mAmberUtils.ACCELALERT, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv~}"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|"))
                }
            }
        })

        img_vibrate_on.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The vibration toggle is gated on VIBRATIONSETTINGSFLAG. When it matches, only
                // the alert is shown.
                if (settings!!.getString(mAmberUtils.VIBRATIONSETTINGSFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {

                    if (!flag_vibrate) {
                        flag_vibrate = true

                        SaveTask().execute(mAmberUtils.VIBRATE_TIME, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uytz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}"))
                    } else {
                        flag_vibrate = false
                        SaveTask().execute(mAmberUtils.VIBRATE_TIME, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uytz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|"))
                    }

                } else {
                    mAmberUtils.TraceCommandAlert(applicationContext, settings!!)
                }
            }
        })

        rlt_emergency.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                // When the stored emergency-contacts flag does not match, the other rows are
                // hidden and the contacts screen opens. When it matches, only the alert is shown.
                if (settings!!.getString(mAmberUtils.ADDEMERGENCYCONTACTSFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                    rlt_geo.setVisibility(View.GONE)
                    rlt_idle.setVisibility(View.GONE)
                    rlt_out.setVisibility(View.GONE)
                    rlt_vibrate.setVisibility(View.GONE)
                    rlt_fatigue.setVisibility(View.GONE)
                    rlt_overlimit.setVisibility(View.GONE)
                    rlt_device.setVisibility(View.GONE)

                    val instance = GoogleAnalyticsApplication.getInstance()
                    instance!!.trackEvent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{pty"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xtx\u007f"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xtx\u007f"))
                    // Unlike the other rows, the emergency screen is started without a result.
                    // Every other row uses startActivityForResult with request code 2.
                    startActivity(Intent(applicationContext, Activity_ConEmercency::class.java))
                } else {
                    mAmberUtils.TraceCommandAlert(applicationContext, settings!!)
                }
            }
        })

        // The idle row has no stored-flag gate. It hides the geofence, emergency, fatigue,
        // out-of-hours, overspeed and door rows before opening its screen for request code 2.
        rlt_idle.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                rlt_geo.setVisibility(View.GONE)
                rlt_emergency.setVisibility(View.GONE)
                rlt_fatigue.setVisibility(View.GONE)
                rlt_out.setVisibility(View.GONE)
                rlt_overlimit.setVisibility(View.GONE)
                val instance = GoogleAnalyticsApplication.getInstance()
                instance!!.trackEvent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{pty"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpur"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpur"))
                rlt_door.setVisibility(View.GONE)
                startActivityForResult(Intent(applicationContext, Activity_ConIdle::class.java), 2)
            }
        })

        // The out-of-hours row checks only its own flag, unlike the toggle, which also checks the
        // idle threshold flag.
        rlt_out.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                if (settings!!.getString(mAmberUtils.OUTOFHOURSDRIVINGSETTINGSFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                    rlt_geo.setVisibility(View.GONE)
                    rlt_emergency.setVisibility(View.GONE)
                    rlt_fatigue.setVisibility(View.GONE)
                    rlt_idle.setVisibility(View.GONE)
                    rlt_overlimit.setVisibility(View.GONE)
                    val instance = GoogleAnalyticsApplication.getInstance()

                    instance!!.trackEvent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{pty"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xq\u007fy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xq\u007fy"))
                    rlt_door.setVisibility(View.GONE)

                    startActivityForResult(Intent(applicationContext, Activity_ConOut::class.java), 2)
                } else {
                    mAmberUtils.TraceCommandAlert(applicationContext, settings!!)
                }
            }
        })
        // The device row hides nothing and starts no activity. It only calls popUpDevicePhone().
        rlt_device.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                popUpDevicePhone()
            }
        })

        // The fatigue row hides every other row except emergency before opening its screen for
        // request code 2.
        rlt_fatigue.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (settings!!.getString(mAmberUtils.FATIQUEDRIVINGFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                    rlt_geo.setVisibility(View.GONE)
                    rlt_emergency.setVisibility(View.GONE)
                    rlt_idle.setVisibility(View.GONE)
                    rlt_out.setVisibility(View.GONE)
                    rlt_vibrate.setVisibility(View.GONE)
                    rlt_overlimit.setVisibility(View.GONE)
                    rlt_device.setVisibility(View.GONE)
                    rlt_door.setVisibility(View.GONE)
                    val instance = GoogleAnalyticsApplication.getInstance()
                    instance!!.trackEvent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{pty"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xw{x"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xw{x"))
                    startActivityForResult(Intent(applicationContext, Activity_ConFatigue::class.java), 2)
                } else {
                    mAmberUtils.TraceCommandAlert(applicationContext, settings!!)
                }
            }
        })

        // The geofence row hides every other row except geofence before opening its screen.
        rlt_geo.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                if (settings!!.getString(mAmberUtils.GOFENCEFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                    rlt_fatigue.setVisibility(View.GONE)
                    rlt_emergency.setVisibility(View.GONE)
                    rlt_idle.setVisibility(View.GONE)
                    rlt_out.setVisibility(View.GONE)
                    rlt_vibrate.setVisibility(View.GONE)
                    rlt_overlimit.setVisibility(View.GONE)
                    rlt_device.setVisibility(View.GONE)
                    rlt_door.setVisibility(View.GONE)

                    val instance = GoogleAnalyticsApplication.getInstance()
                    instance!!.trackEvent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{pty"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xw{y"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xw{y"))

                    val intentGeoFence = Intent(applicationContext, Activity_ConGeofence::class.java)
                    // The geofence screen receives geoFenceStatus under this encoded extra key, so
                    // it has to read the extra with the same key.
                    intentGeoFence.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xr~\u007f"), geoFenceStatus)
                    startActivityForResult(intentGeoFence, 2)
                } else {
                    mAmberUtils.TraceCommandAlert(applicationContext, settings!!)
                }
            }
        })

        // The overspeed row hides every other row except overspeed before opening its screen.
        rlt_overlimit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                if (settings!!.getString(mAmberUtils.OVERSPEEDLIMITFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                    rlt_fatigue.setVisibility(View.GONE)
                    rlt_emergency.setVisibility(View.GONE)
                    rlt_idle.setVisibility(View.GONE)
                    rlt_out.setVisibility(View.GONE)
                    rlt_vibrate.setVisibility(View.GONE)
                    rlt_geo.setVisibility(View.GONE)
                    rlt_device.setVisibility(View.GONE)
                    rlt_door.setVisibility(View.GONE)

                    val instance = GoogleAnalyticsApplication.getInstance()
                    instance!!.trackEvent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{pty"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xwt\u007f"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xwt\u007f"))
                    startActivityForResult(Intent(applicationContext, Activity_OverSpeed::class.java), 2)
                } else {
                    mAmberUtils.TraceCommandAlert(applicationContext, settings!!)
                }
            }
        })

        // Load the configuration only when a data connection is available
        val amberUtils = mAmberUtils
        // When there is no data connection, ConfigureTask is never started and async_configure
        // stays null. Any later use of it has to allow for that.
        if (!amberUtils.isDataConnected(applicationContext)) {
            onCreateDialog(0)
        } else {
            // AsyncTask.execute() returns the task itself, so the running task is kept in
            // async_configure. The single encoded argument becomes the task's only parameter.
            async_configure = ConfigureTask().execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        }
    }

}
