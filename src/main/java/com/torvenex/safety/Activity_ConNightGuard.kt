/*
 * Lets the user pick a start and an end date with time, checks identity by typed password,
 * fingerprint screen or passcode screen, and posts the chosen window to a server. onCreate applies
 * a stored theme, inflates a layout chosen by API level, and calls initparams, which binds the
 * views and loads the stored window into four text views; every submit path reads those texts.
 * FatigueTimeTask is started from three places: the save button with the typed password, and
 * onResume when SHIELDTOUCHFLAG is set or when a passcode round trip has finished. The task sends
 * parallel key and value lists through PostDataHelper. On success it writes the returned fields
 * back to SharedPreferences, including the password under GOTPASSWORD, which the fingerprint and
 * passcode buttons require before they do anything.
 */
package com.torvenex.safety

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.KeyguardManager
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Base64
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.hardware.fingerprint.FingerprintManagerCompat

import com.renrafen.utils.MyTextView
import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.fingprint.FingerprintActivity
import com.torvenex.fingprint.PassCodeActivity
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.squareup.picasso.Picasso

import java.security.Key
import java.util.Calendar

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The window exists in two layers: the four text views that display it and the int fields that
 * seed the pickers. Every submit reads the text views, so the ints only matter for where a picker
 * opens.
 */
class Activity_ConNightGuard : Activity() {

    /**
     * Opened first thing in onCreate; every handler, initparams and the task dereference it with
     * !!, so nothing that touches it may run before onCreate.
     */
    private var settings: SharedPreferences? = null
    private var img_start: ImageView? = null
    private var img_new_end: ImageView? = null
    /**
     * Shows the start time as HH:mm or the time placeholder string; the start date lives in
     * tv_new_start_hours, as the start picker writes it.
     */
    internal var tv_new_start_mins: TextView? = null
    /**
     * Shows the end time as HH:mm or the time placeholder; the end date lives in tv_new_end_hours.
     */
    internal var tv_end_mins: TextView? = null
    /**
     * Shows the start date as dd-MM-yyyy or the date placeholder string; a side counts as unset
     * only while its text equals a placeholder.
     */
    internal var tv_new_start_hours: TextView? = null
    internal var tv_new_end_hours: TextView? = null
    private var tv_sample_text: TextView? = null
    private var txtlimit_watchlimit: TextView? = null
    private var txt_save: TextView? = null
    /**
     * Kept so onDestroy can cancel a submit that is still running; each submit path replaces it
     * with a new task.
     */
    private var watch_timeasyntask: AsyncTask<String, Void, Boolean>? = null
    internal lateinit var edt_password: EditText
    /**
     * These three are replaced in initparams by the stored auth token, user token and VIN number,
     * and FatigueTimeTask sends all three with every request.
     */
    private var AccessToken: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var UserToken: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var VinNumber: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    /**
     * Filled only in onPostExecute from the response array; being lateinit, reading it before a
     * successful submit throws.
     */
    internal lateinit var array: JSONArray
    /**
     * Set non-null just before the passcode screen starts; onResume treats non-null together with
     * PASSFLAG as a finished passcode check and clears it so the submit fires once.
     */
    internal var fromActivity: String? = null
    /**
     * Created in onPreExecute and dismissed by onPostExecute or onDestroy, whichever comes first.
     */
    private var mProgressHUD: ProgressHUD? = null
    /**
     * These mirror the first object of the last successful response and are written straight back
     * to SharedPreferences in onPostExecute.
     */
    internal var watchMode = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    /**
     * initparams also sets watchstart and watchend from the stored times, and onCreate splits them
     * right after, so initparams must run first.
     */
    internal var watchstart = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var watchend = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var ModeType = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var Hours = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    /**
     * Starts from a different literal than its neighbours; only a successful response overwrites
     * it.
     */
    internal var SentryModeType = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|")
    internal var LockModeType = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    /**
     * Read from SOS_DEVICETYPE in initparams; it picks the help texts and, after a successful
     * submit, whether a dialog or an immediate finish follows.
     */
    internal var DeviceType: String? = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var NightStartDate = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var NightEndDate = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var NightModeType = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var txt_below: TextView? = null
    /**
     * These lateinit views are bound in initparams; onCreate touches them right after that call,
     * so binding must come before any listener or visibility change.
     */
    internal lateinit var layout_watch_overall: LinearLayout
    internal lateinit var layout_watch_header: RelativeLayout
    internal lateinit var rlt_watch: RelativeLayout
    internal lateinit var layout_touch_id_nightguard: LinearLayout
    internal lateinit var layout_touch_id_nightguard_passcode: LinearLayout
    internal lateinit var touchid_shield_nightguard: LinearLayout
    private var touchid_shield_nightguard_passcode: TextView? = null
    private var amb_shield_touch_id: MyTextView? = null
    private var amb_shield_or: MyTextView? = null
    internal lateinit var llt_nightguard: LinearLayout
    val picasso = Picasso.get()
    /**
     * Start date and time that seed the start pickers; month is zero-based as in Calendar, so a
     * stored month part of 03 becomes 2.
     */
    internal var years: Int = 0
    internal var month: Int = 0
    internal var day: Int = 0
    internal var mHour: Int = 0
    internal var mMinute: Int = 0
    /**
     * End time that seeds the end time picker; it is loaded from the stored end time in initparams
     * and onCreate.
     */
    internal var mHour1: Int = 0
    internal var mMinute1: Int = 0
    /**
     * Replaced by a new dialog on every tap of either picker image.
     */
    internal lateinit var datedialog: DatePickerDialog
    /**
     * End date for the end picker; year1 left at 0 means no end date has been loaded or chosen,
     * and the end picker then opens on the start date.
     */
    internal var year1: Int = 0
    internal var month1: Int = 0
    internal var day1: Int = 0
    internal var flag_start = false
    internal var defaultEndCalendar = Calendar.getInstance()
    internal var startCalendar = Calendar.getInstance()
    internal var seedValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xq|}")
    internal var normalTextEnc: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var normalTextDec: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")


    /**
     * Both methods build the same key, so text from encrypt can be read back by decrypt only while
     * KEY and ALGORITHM are unchanged.
     */
    object AESCrypt {
        // Passed both to Cipher.getInstance and as the SecretKeySpec algorithm name; an unknown
        // transformation makes getInstance throw.
        private var ALGORITHM = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v|s")
        // Its bytes become the raw key, so their count must suit the cipher or cipher.init throws.
        private var KEY = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xq}|")

        @Throws(Exception::class)
        fun encrypt(seedValue: String, value: String): String {
            val key = generateKey()
            val cipher = Cipher.getInstance(ALGORITHM)
            cipher.init(Cipher.ENCRYPT_MODE, key)
            val encryptedByteValue = cipher.doFinal(value.toByteArray(charset(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzry"))))
            return Base64.encodeToString(encryptedByteValue, Base64.DEFAULT)
        }

        @Throws(Exception::class)
        fun decrypt(seedValue: String, value: String): String {
            val key = generateKey()
            val cipher = Cipher.getInstance(ALGORITHM)
            cipher.init(Cipher.DECRYPT_MODE, key)
            val decryptedValue64 = Base64.decode(value, Base64.DEFAULT)
            val decryptedByteValue = cipher.doFinal(decryptedValue64)
            return String(decryptedByteValue, charset(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzry")))
        }

        @Throws(Exception::class)
        private fun generateKey(): Key {
            return SecretKeySpec(KEY.toByteArray(), ALGORITHM)
        }
    }

    /**
     * Supplies the preference keys, date converters, JSON helpers and logging that this screen and
     * its task use.
     */
    val mAmberUtils = AmberUtils()

    /**
     * True on API 19 and lower, where onCreate inflates the alternative layout.
     */
    val isKitKat = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT

    /**
     * Order matters here: theme before super.onCreate, layout before initparams, initparams before
     * the visibility changes and the date parsing, and the listeners last.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        settings = getSharedPreferences(mAmberUtils.preferenceName, Context.MODE_PRIVATE)
        // setTheme must run before super.onCreate and setContentView for the layout to inflate
        // with it; the stored theme value is tested against five values and anything else gets
        // Default_Theme.
        if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")) {
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r~s"))
            setTheme(R.style.Block_Theme)
        } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")) {
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r~s"))
            setTheme(R.style.Green_Theme)
        } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")) {
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r~r"))
            setTheme(R.style.Pink_Theme)
        } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")) {
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r~s"))
            setTheme(R.style.Orange_Theme)
        } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u")) {
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r\u007f{"))
            setTheme(R.style.Blue_Theme)
        } else {
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r\u007fz"))
            setTheme(R.style.Default_Theme)
        }
        super.onCreate(savedInstanceState)
        // Both layouts must contain every view id that initparams looks up, or its casts fail.
        if (isKitKat) {
            setContentView(R.layout.aty_connight_k)
        } else {
            setContentView(R.layout.aty_connight)
        }
        // Binds views and loads watchstart and watchend, which the code below depends on.
        initparams()

        // The header background follows the same five theme values as the setTheme chain above;
        // the two chains must be kept in step when a theme is added.
        if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")) {
            layout_watch_header!!.setBackgroundResource(R.drawable.black_header)
        } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")) {
            layout_watch_header!!.setBackgroundResource(R.drawable.green_header)
        } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")) {
            layout_watch_header!!.setBackgroundResource(R.drawable.pink_header)
        } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")) {
            layout_watch_header!!.setBackgroundResource(R.drawable.orange_header)
        } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u")) {
            layout_watch_header!!.setBackgroundResource(R.drawable.blue_header)
        } else {
            layout_watch_header!!.setBackgroundResource(R.drawable.header_store)
        }

        // Fetched once and captured by both click handlers below, which ask it whether the lock
        // screen is secure.
        val keyguardManager = getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p\u007f|")) as KeyguardManager
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            layout_touch_id_nightguard.visibility = View.VISIBLE
        } else {
            layout_touch_id_nightguard.visibility = View.GONE
        }

        // FINGFLAG with a secure lock screen shows the fingerprint row and leaves the passcode row
        // as the layout declares it; in every other case the fingerprint row is hidden and the
        // passcode row follows PASSFLAG.
        if (settings!!.getBoolean(mAmberUtils.FINGFLAG, false)) {
            if (keyguardManager.isKeyguardSecure) {
                layout_touch_id_nightguard.visibility = View.VISIBLE
            } else {
                layout_touch_id_nightguard.visibility = View.GONE
                if (settings!!.getBoolean(mAmberUtils.PASSFLAG, false)) {
                    layout_touch_id_nightguard_passcode.visibility = View.VISIBLE
                } else {
                    layout_touch_id_nightguard_passcode.visibility = View.GONE
                }
            }
        } else {
            layout_touch_id_nightguard.visibility = View.GONE
            if (settings!!.getBoolean(mAmberUtils.PASSFLAG, false)) {
                layout_touch_id_nightguard_passcode.visibility = View.VISIBLE
            } else {
                layout_touch_id_nightguard_passcode.visibility = View.GONE
            }
        }

        // The default picker seed is now plus five minutes; all five fields come from the same
        // Calendar, so at 23:57 the seed becomes 00:02 together with the next day's date.
        val c = Calendar.getInstance()
        c.add(Calendar.MINUTE, 5)
        mHour = c.get(Calendar.HOUR_OF_DAY)
        mMinute = c.get(Calendar.MINUTE)
        years = c.get(Calendar.YEAR)
        month = c.get(Calendar.MONTH)
        day = c.get(Calendar.DAY_OF_MONTH)

        // The stored mode is compared with the same literal used as its fallback, so an unset key
        // also takes the first branch, which keeps the now-plus-five seed; otherwise the stored
        // window replaces it.
        if (settings!!.getString(mAmberUtils.Shield_NightMode, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}")) {
            mHour = c.get(Calendar.HOUR_OF_DAY)
            mMinute = c.get(Calendar.MINUTE)
            years = c.get(Calendar.YEAR)
            month = c.get(Calendar.MONTH)
            day = c.get(Calendar.DAY_OF_MONTH)
        } else {
            flag_start = true

            // Index 0 of each part array is read as the hour and index 1 as the minute.
            val startTimeParts = watchstart.split(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~s").toRegex()).dropLastWhile({ it.isEmpty() }).toTypedArray()
            val endTimeParts = watchend.split(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~s").toRegex()).dropLastWhile({ it.isEmpty() }).toTypedArray()

            // convertion_nightdate turns the stored date into the form whose parts are read below
            // as day, month and year.
            val date = settings!!.getString(mAmberUtils.Shield_NightStartDate, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            val convert = mAmberUtils.convertion_nightdate(date!!)
            val startDateParts = convert.split(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rr").toRegex()).dropLastWhile({ it.isEmpty() }).toTypedArray()

            // Only a start date with exactly three parts restores the stored window; any other
            // count leaves the now-plus-five seed. The end date and both times have no checks of
            // their own, so a malformed one throws from onCreate.
            if (startDateParts.size == 3) {
                years = Integer.parseInt(startDateParts[2])
                // Stored parts hold a one-based month while Calendar and DatePickerDialog count
                // from zero: a month part of 03 gives month 2.
                month = Integer.parseInt(startDateParts[1]) - 1
                day = Integer.parseInt(startDateParts[0])

                val date2 = settings!!.getString(mAmberUtils.Shield_NightEndDate, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                val convert1 = mAmberUtils.convertion_nightdate(date2!!)
                val endDateParts = convert1.split(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rr").toRegex()).dropLastWhile({ it.isEmpty() }).toTypedArray()

                year1 = Integer.parseInt(endDateParts[2])
                month1 = Integer.parseInt(endDateParts[1]) - 1
                day1 = Integer.parseInt(endDateParts[0])

                mHour = Integer.parseInt(startTimeParts[0])
                mMinute = Integer.parseInt(startTimeParts[1])

                mHour1 = Integer.parseInt(endTimeParts[0])
                mMinute1 = Integer.parseInt(endTimeParts[1])
            }
        }

        // Slides the whole form from 1400 pixels below its place up to its place over 500 ms; the
        // listener callbacks do nothing.
        val an = TranslateAnimation(
                0.0f, 0.0f, 1400.0f, 0.0f
        )
        an.duration = 500
        an.setAnimationListener(object : Animation.AnimationListener {

            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
            }
        })
        layout_watch_overall.animation = an

        // Needs a password saved by an earlier successful submit under GOTPASSWORD; without one
        // only a non-cancelable notice with an OK button appears.
        touchid_shield_nightguard.setOnClickListener {
            if (settings!!.getString(mAmberUtils.GOTPASSWORD, null) != null) {
                val fingerprintManager = FingerprintManagerCompat.from(this@Activity_ConNightGuard)
                // A device with fingerprint hardware but no secure lock screen is sent to the
                // screen named by the intent action and the handler stops; without hardware the
                // check is skipped.
                if (fingerprintManager.isHardwareDetected) {
                    if (!keyguardManager.isKeyguardSecure) {
                        Toast.makeText(applicationContext, resources.getString(R.string.str_Please_enable_your_touch_Id_in_settings), Toast.LENGTH_LONG).show()
                        val intent = Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vxr"))
                        startActivityForResult(intent, 0)
                        return@setOnClickListener
                    }
                }

                // A side counts as missing only when both its date and its time still show
                // placeholders; a chosen date with a placeholder time passes this check.
                val startDateText = tv_new_start_hours!!.text.toString()
                if (startDateText.trim({ it <= ' ' }) == resources.getString(R.string.str_date_for_shield)) {
                    val startTimeText = tv_new_start_mins!!.text.toString()
                    if (startTimeText.trim({ it <= ' ' }) == resources.getString(R.string.str_time_for_shield)) {
                        Toast.makeText(applicationContext, resources.getString(R.string.str_Please_select_the_start_date_and_time), Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                }
                val endDateText = tv_new_end_hours!!.text.toString()
                if (endDateText.trim({ it <= ' ' }) == resources.getString(R.string.str_date_for_shield)) {
                    val endTimeText = tv_end_mins!!.text.toString()
                    if (endTimeText.trim({ it <= ' ' }) == resources.getString(R.string.str_time_for_shield)) {
                        Toast.makeText(applicationContext, resources.getString(R.string.str_Please_select_the_end_date_and_time), Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                }

                // Launches the fingerprint screen; the submit itself happens later in onResume,
                // and only if SHIELDTOUCHFLAG is found set.
                val intent = Intent(applicationContext, FingerprintActivity::class.java)
                intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{s{z"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v}x"))
                startActivity(intent)

            } else {
                val bl = AlertDialog.Builder(this@Activity_ConNightGuard, R.style.PasswordAlertDialogStyle)
                bl.setMessage(resources.getString(R.string.str_sorry_password_txt)).setCancelable(false).setPositiveButton(resources.getString(R.string.str_OK)) { dialog1, id -> }
                val alert = bl.create()
                alert.show()

            }
        }


        // Same GOTPASSWORD gate as the fingerprint handler, but the whole flow needs API 23 or
        // higher; older devices only get a not-supported toast.
        touchid_shield_nightguard_passcode!!.setOnClickListener {
            if (settings!!.getString(mAmberUtils.GOTPASSWORD, null) != null) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val fingerprintManager = FingerprintManagerCompat.from(this@Activity_ConNightGuard)
                    if (fingerprintManager.isHardwareDetected) {
                        // Here the settings screen is opened without leaving the handler, so the
                        // window checks and the passcode launch below still run.
                        if (!keyguardManager.isKeyguardSecure) {
                            Toast.makeText(applicationContext, resources.getString(R.string.str_Please_enable_your_touch_Id_in_settings), Toast.LENGTH_LONG).show()
                            val intent = Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vxr"))
                            startActivityForResult(intent, 0)
                        }
                    }
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    val startDateText = tv_new_start_hours!!.text.toString()
                    if (startDateText.trim({ it <= ' ' }) == resources.getString(R.string.str_date_for_shield)) {
                        val startTimeText = tv_new_start_mins!!.text.toString()
                        if (startTimeText.trim({ it <= ' ' }) == resources.getString(R.string.str_time_for_shield)) {
                            Toast.makeText(applicationContext, resources.getString(R.string.str_Please_select_the_start_date_and_time), Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                    }
                    val endDateText = tv_new_end_hours!!.text.toString()
                    if (endDateText.trim({ it <= ' ' }) == resources.getString(R.string.str_date_for_shield)) {
                        val endTimeText = tv_end_mins!!.text.toString()
                        if (endTimeText.trim({ it <= ' ' }) == resources.getString(R.string.str_time_for_shield)) {
                            Toast.makeText(applicationContext, resources.getString(R.string.str_Please_select_the_end_date_and_time), Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                    }
                    // fromActivity is read back from the intent just built, so it holds that extra
                    // once this runs and onResume's passcode check can fire.
                    val intent = Intent(applicationContext, PassCodeActivity::class.java)
                    intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{s{z"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vtx"))
                    // The passcode screen closes only once the code is passed; onResume then submits.
                    fromActivity = intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{s{z"))
                    startActivity(intent)
                } else {
                    Toast.makeText(applicationContext, resources.getString(R.string.str_Your_Device_Not_Supported_Passcode), Toast.LENGTH_SHORT).show()
                }

            } else {
                val bl = AlertDialog.Builder(this@Activity_ConNightGuard, R.style.PasswordAlertDialogStyle)
                bl.setMessage(resources.getString(R.string.str_sorry_password_txt)).setCancelable(false).setPositiveButton(resources.getString(R.string.str_OK)) { dialog1, id -> }
                val alert = bl.create()
                alert.show()
            }
        }

        //save option
        txt_save!!.setOnClickListener {
            // The typed password must be non-empty; the window is submitted only when the end date
            // text is non-empty and none of the four texts shows its placeholder.
            if (edt_password.text.toString().isNotEmpty()) {
                if (tv_new_end_hours!!.text.toString().isNotEmpty()) {
                    if (tv_new_end_hours!!.text.toString().trim({ it <= ' ' }) != resources.getString(R.string.str_date_for_shield) && tv_end_mins!!.text.toString().trim({ it <= ' ' }) != resources.getString(R.string.str_time_for_shield) && tv_new_start_hours!!.text.toString().trim({ it <= ' ' }) != resources.getString(R.string.str_date_for_shield) && tv_new_start_mins!!.text.toString().trim({ it <= ' ' }) != resources.getString(R.string.str_time_for_shield)) {
                        // Argument order is what doInBackground reads: 0 and 1 the mode key and
                        // its value, 2 and 3 start date and time, 4 and 5 end date and time, 6 the
                        // password. Dates go through reconvertion_nightdate, not as shown on
                        // screen.
                        watch_timeasyntask = FatigueTimeTask().execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyvz"),
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|"), mAmberUtils.reconvertion_nightdate(tv_new_start_hours!!.text.toString().trim({ it <= ' ' })), tv_new_start_mins!!.text.toString().trim({ it <= ' ' }), mAmberUtils.reconvertion_nightdate(tv_new_end_hours!!.text.toString().trim({ it <= ' ' })), tv_end_mins!!.text.toString().trim({ it <= ' ' }), edt_password.text.toString()
                        )
                        return@setOnClickListener
                    }
                }
                // Both start texts at their placeholders gives the start message; every other
                // incomplete case, such as a start date beside a placeholder time, gives the end
                // message.
                if (tv_new_start_hours!!.text.toString().trim({ it <= ' ' }) == resources.getString(R.string.str_date_for_shield)) {
                    if (tv_new_start_mins!!.text.toString().trim({ it <= ' ' }) == resources.getString(R.string.str_time_for_shield)) {
                        Toast.makeText(applicationContext, resources.getString(R.string.str_Please_select_the_start_date_and_time), Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                }
                Toast.makeText(applicationContext, resources.getString(R.string.str_Please_select_the_end_date_and_time), Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(applicationContext, resources.getString(R.string.login_pwd), Toast
                        .LENGTH_SHORT).show()
            }
        }

        //start date
        img_start!!.setOnClickListener {
            // Picking a date sets the start date text and at once opens a 24-hour time picker
            // seeded with mHour and mMinute; cancelling that picker keeps the new date beside the
            // old time. Example: day 7 of month index 0 shows as 07-01 and a four-digit year, and
            // 9:05 shows as 09:05.
            datedialog = DatePickerDialog(this@Activity_ConNightGuard, DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                years = year
                month = monthOfYear
                day = dayOfMonth
                tv_new_start_hours!!.text = String.format("%02d-%02d-%04d", dayOfMonth, monthOfYear + 1, year)
                TimePickerDialog(this@Activity_ConNightGuard, TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
                    mHour = hourOfDay
                    mMinute = minute
                    tv_new_start_mins!!.text = String.format("%02d:%02d", hourOfDay, minute)
                }, mHour, mMinute, true).show()
            }, years, month, day)
            datedialog.show()
        }

        //end date
        img_new_end!!.setOnClickListener {
            // Mirrors the start picker into the end fields; while year1 is 0 the date picker opens
            // on the start date instead.
            datedialog = DatePickerDialog(this@Activity_ConNightGuard, DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                year1 = year
                month1 = monthOfYear
                day1 = dayOfMonth
                tv_new_end_hours!!.text = String.format("%02d-%02d-%04d", dayOfMonth, monthOfYear + 1, year)
                TimePickerDialog(this@Activity_ConNightGuard, TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
                    mHour1 = hourOfDay
                    mMinute1 = minute
                    tv_end_mins!!.text = String.format("%02d:%02d", hourOfDay, minute)
                }, mHour1, mMinute1, true).show()
            }, if (year1 != 0) year1 else years, if (year1 != 0) month1 else month, if (year1 != 0) day1 else day)
            datedialog.show()
        }

    }


    /**
     * Runs on first display and after each return from the fingerprint or passcode screen; at most
     * one of the two branches submits per call.
     */
    override fun onResume() {
        super.onResume()
        if (settings!!.getBoolean(mAmberUtils.SHIELDTOUCHFLAG, false)) {
            // The flag tells one passed fingerprint check, so it is spent here.
            settings!!.edit().putBoolean(mAmberUtils.SHIELDTOUCHFLAG, false).commit()

            // Same completeness test as the save button; an incomplete window is skipped without a
            // message, and the flag is already spent by then.
            if (tv_new_end_hours!!.text.toString().isNotEmpty()) {
                if (tv_new_end_hours!!.text.toString().trim({ it <= ' ' }) != resources.getString(R.string.str_date_for_shield) && tv_end_mins!!.text.toString().trim({ it <= ' ' }) != resources.getString(R.string.str_time_for_shield) && tv_new_start_hours!!.text.toString().trim({ it <= ' ' }) != resources.getString(R.string.str_date_for_shield) && tv_new_start_mins!!.text.toString().trim({ it <= ' ' }) != resources.getString(R.string.str_time_for_shield)) {
                    // The password argument is read from SharedPreferences, not from edt_password,
                    // so this path works with the box left empty.
                    watch_timeasyntask = FatigueTimeTask().execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyvz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|"), mAmberUtils.reconvertion_nightdate(tv_new_start_hours!!.text.toString().trim({ it <= ' ' })), tv_new_start_mins!!.text.toString().trim({ it <= ' ' }), mAmberUtils.reconvertion_nightdate(tv_new_end_hours!!.text.toString().trim({ it <= ' ' })), tv_end_mins!!.text.toString().trim({ it <= ' ' }), settings!!.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uxqu"), mAmberUtils.GOTPASSWORD)
                    )
                }

            }
        } else {
            // Clearing fromActivity before the window checks keeps a later resume from submitting
            // again, even if the window turns out incomplete.
            if (fromActivity != null && settings!!.getBoolean(mAmberUtils.PASSFLAG, false)) {
                fromActivity = null
                if (tv_new_end_hours!!.text.toString().isNotEmpty()) {
                    if (tv_new_end_hours!!.text.toString().trim({ it <= ' ' }) != resources.getString(R.string.str_date_for_shield) && tv_end_mins!!.text.toString().trim({ it <= ' ' }) != resources.getString(R.string.str_time_for_shield) && tv_new_start_hours!!.text.toString().trim({ it <= ' ' }) != resources.getString(R.string.str_date_for_shield) && tv_new_start_mins!!.text.toString().trim({ it <= ' ' }) != resources.getString(R.string.str_time_for_shield)) {
                        watch_timeasyntask = FatigueTimeTask().execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyvz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|"), mAmberUtils.reconvertion_nightdate(tv_new_start_hours!!.text.toString().trim({ it <= ' ' })), tv_new_start_mins!!.text.toString().trim({ it <= ' ' }), mAmberUtils.reconvertion_nightdate(tv_new_end_hours!!.text.toString().trim({ it <= ' ' })), tv_end_mins!!.text.toString().trim({ it <= ' ' }), settings!!.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uxqu"), mAmberUtils.GOTPASSWORD)
                        )
                    }

                }
            }
        }

    }

    /**
     * Must run after setContentView, since it binds every view, and before onCreate's date
     * parsing, which reads watchstart and watchend set here.
     */
    private fun initparams() {
        // Each token is the fallback literal joined with the stored value, so the result is a
        // non-null String even when getString returns null.
        AccessToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.AMBERAUTHTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        UserToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.USERTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        VinNumber = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.VINNUMBER, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        DeviceType = settings!!.getString(mAmberUtils.SOS_DEVICETYPE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        txtlimit_watchlimit = findViewById<View>(R.id.txtlimit_watchlimit) as TextView
        edt_password = findViewById<View>(R.id.edit_password) as EditText
        txt_save = findViewById<View>(R.id.txt_save_watch) as TextView
        tv_sample_text = findViewById<View>(R.id.tv_sample_text) as TextView
        layout_watch_overall = findViewById<View>(R.id.layout_watch_overall) as LinearLayout
        layout_watch_header = findViewById<View>(R.id.layout_watch_header) as RelativeLayout
        rlt_watch = findViewById<View>(R.id.rlt_watch) as RelativeLayout
        img_start = findViewById<View>(R.id.img_start) as ImageView
        img_new_end = findViewById<View>(R.id.img_end) as ImageView
        layout_touch_id_nightguard = findViewById<View>(R.id.layout_touch_id_nightguard) as LinearLayout
        layout_touch_id_nightguard_passcode = findViewById<View>(R.id.layout_touch_id_nightguard_passcode) as LinearLayout
        touchid_shield_nightguard = findViewById<View>(R.id.touchid_shield_nightguard) as LinearLayout
        llt_nightguard = findViewById<View>(R.id.llt_nightguard) as LinearLayout
        touchid_shield_nightguard_passcode = findViewById<View>(R.id.touchid_shield_nightguard_passcode) as TextView
        amb_shield_touch_id = findViewById<View>(R.id.amb_shield_touch_id) as MyTextView
        amb_shield_or = findViewById<View>(R.id.amb_shield_or) as MyTextView

        // This text is replaced again in both branches of the DeviceType test below.
        tv_sample_text!!.text = Html.fromHtml(getString(R.string.str_night))
        tv_new_start_mins = findViewById<View>(R.id.tv_start_mins) as TextView
        tv_new_end_hours = findViewById<View>(R.id.tv_end_hours) as TextView

        tv_end_mins = findViewById<View>(R.id.tv_end_mins) as TextView

        tv_new_start_hours = findViewById<View>(R.id.tv_start_hours) as TextView
        txt_below = findViewById<View>(R.id.txt_below) as TextView

        // The help texts depend only on the stored device type: one value gets the HTML night text
        // and the second warning, any other gets the shield texts.
        if (DeviceType != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p~x")) {
            txt_below!!.text = resources.getString(R.string.str_Amb_shield_byentering)
            tv_sample_text!!.text = resources.getString(R.string.str_Amb_shield_warning)
        } else {
            txt_below!!.text = resources.getString(R.string.str_Amb_shield_warning2)
            tv_sample_text!!.text = Html.fromHtml(resources.getString(R.string.str_night))
        }

        // Stored start and end times pass through Converstion_datevalue; the results are split
        // into hour and minute below and again in onCreate.
        watchstart = mAmberUtils.Converstion_datevalue(settings!!.getString(mAmberUtils.Shield_NightModeStartTime, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xq||"))!!)
        watchend = mAmberUtils.Converstion_datevalue(settings!!.getString(mAmberUtils.Shield_NightModeEndTime, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xq||"))!!)

        // Any exception in this block, such as a time with fewer than two parts, is caught and
        // dropped, leaving whatever texts were set before it.
        try {
            // A stored time is shown only when it is non-empty and the stored mode differs from
            // its fallback literal; otherwise both texts show placeholders, which every submit
            // path treats as not chosen.
            if (watchstart.length > 0) {
                if (settings!!.getString(mAmberUtils.Shield_NightMode, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}")) {
                    val startTimeParts = watchstart.split(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~s").toRegex()).dropLastWhile({ it.isEmpty() }).toTypedArray()
                    tv_new_start_hours!!.text = mAmberUtils.convertion_nightdate(settings!!.getString(mAmberUtils.Shield_NightStartDate, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!)
                    tv_new_start_mins!!.setText(watchstart)
                    mHour = Integer.parseInt(startTimeParts[0])
                    mMinute = Integer.parseInt(startTimeParts[1])
                } else {
                    tv_new_start_hours!!.text = resources.getString(R.string.str_date_for_shield)
                    tv_new_start_mins!!.text = resources.getString(R.string.str_time_for_shield)
                }
            } else {
                tv_new_start_hours!!.text = resources.getString(R.string.str_date_for_shield)
                tv_new_start_mins!!.text = resources.getString(R.string.str_time_for_shield)
            }

            if (watchend.length > 0) {
                if (settings!!.getString(mAmberUtils.Shield_NightMode, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}")) {
                    val endTimeParts = watchend.split(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~s").toRegex()).dropLastWhile({ it.isEmpty() }).toTypedArray()
                    tv_new_end_hours!!.text = mAmberUtils.convertion_nightdate(settings!!.getString(mAmberUtils.Shield_NightEndDate, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!)
                    tv_end_mins!!.setText(watchend)
                    mHour1 = Integer.parseInt(endTimeParts[0])
                    mMinute1 = Integer.parseInt(endTimeParts[1])
                } else {
                    tv_new_end_hours!!.text = resources.getString(R.string.str_date_for_shield)
                    tv_end_mins!!.text = resources.getString(R.string.str_time_for_shield)
                }
            } else {
                tv_new_end_hours!!.text = resources.getString(R.string.str_date_for_shield)
                tv_end_mins!!.setText(resources.getString(R.string.str_time_for_shield))
            }

            // Runs last, so when the stored mode type equals its fallback literal, ignoring case,
            // all four texts become placeholders whatever was loaded above.
            if (settings!!.getString(mAmberUtils.Shield_NightModeType, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}"), ignoreCase = true)) {
                tv_new_start_hours!!.text = resources.getString(R.string.str_date_for_shield)
                tv_new_start_mins!!.text = resources.getString(R.string.str_time_for_shield)
                tv_new_end_hours!!.text = resources.getString(R.string.str_date_for_shield)
                tv_end_mins!!.setText(resources.getString(R.string.str_time_for_shield))
            }
        } catch (ex: Exception) {
        }

    }

    /**
     * The HUD is dismissed before super.onDestroy so its window does not outlive the activity; a
     * running task is then cancelled, and AsyncTask calls onCancelled instead of onPostExecute, so
     * no finish or preference write follows.
     */
    override fun onDestroy() {
        if (mProgressHUD != null && mProgressHUD!!.isShowing) {
            mProgressHUD!!.dismiss()
        }
        super.onDestroy()
        if (watch_timeasyntask != null) {
            if (watch_timeasyntask!!.status == AsyncTask.Status.RUNNING) {
                watch_timeasyntask!!.cancel(true)
            }
        }
    }

    override fun onPostResume() {
        super.onPostResume()
    }

    /**
     * One instance per submit, since an AsyncTask runs only once; its key and value lists
     * therefore start empty on each run.
     */
    inner class FatigueTimeTask : AsyncTask<String, Void, Boolean>() {
        // The screen this task belongs to; ConNightGuardFatigueDismissListener answers and finishes it.
        internal val activity get() = this@Activity_ConNightGuard
        /**
         * value and Mode keep params[1] and params[0] for onPostExecute, which uses them to choose
         * between the success dialog and an immediate finish.
         */
        internal var value = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        internal var Mode = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        /**
         * Holds params[4] in the second branch and the response value after success; inside this
         * class it shadows the activity's Hours.
         */
        internal var Hours = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        /**
         * Becomes the toast text on failure; it stays at its initial value when postData returns
         * null.
         */
        internal var error = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        internal var responsevalue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        /**
         * Set from params[6] only on success; onPostExecute stores it under GOTPASSWORD.
         */
        internal var passwordd = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        /**
         * Parallel lists: the key at each index is sent with the value at the same index, so every
         * add to one must be paired with an add to the other.
         */
        internal var keys = ArrayList<String>()
        internal var values = ArrayList<String>()

        override fun onPreExecute() {
            // setCancelable(false) keeps the back key from closing it; it stays up until
            // onPostExecute or onDestroy dismisses it.
            mProgressHUD = ProgressHUD.show(this@Activity_ConNightGuard, resources.getString(R.string.str_Loading_dot), true, true)
            mProgressHUD!!.setCancelable(false)
        }

        // call AsyncTask to perform network operation on separate thread
        override fun doInBackground(vararg params: String): Boolean? {
            try {
                // Apart from these two copies, every parameter is appended straight to the request
                // lists.
                value = params[1]
                Mode = params[0]
                // Entries sent on every request: user token, auth token, VIN number, the two start
                // fields, the two end fields, and two fixed values.
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                values.add(UserToken)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                values.add(AccessToken)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
                values.add(VinNumber)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zwz}"))
                values.add(params[2])
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f{"))
                values.add(params[3])
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zwz~"))
                values.add(params[4])
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007fz"))
                values.add(params[5])
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xquz"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyqu"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|"))

                // Every call in this class passes the same first two arguments, and they match
                // both tests below, so a call from here adds two fixed entries and the password;
                // the other branches fill those entries from stored mode types instead.
                if (params[0].equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyvz"), ignoreCase = true)) {

                    if (params[1] == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|")) {
                        keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyvx"))
                        values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|"))
                        keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyvy"))
                        values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|"))
                    } else {
                        keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyvx"))
                        values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.Shield_SentryModeType, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}")))
                        keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyvy"))
                        values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.Shield_LockModeType, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}")))
                    }

                    keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u{\u007f"))
                    values.add(params[6])
                } else {
                    // This branch also sends params[4] under its own key and records it in Hours,
                    // then adds the password.
                    if (params[0].equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyvy"), ignoreCase = true)) {
                        if (params[1] == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|")) {
                            keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyvx"))
                            values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|"))
                            keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyvz"))
                            values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.Shield_NightModeType, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}")))
                        } else {
                            keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyvx"))
                            values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.Shield_SentryModeType, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}")))
                            keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyvz"))
                            values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.Shield_NightModeType, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}")))
                        }
                        keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyv\u007f"))
                        values.add(params[4])
                        Hours = params[4].toString()

                        keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u{\u007f"))
                        values.add(params[6])

                    } else {
                        // This branch sends the stored lock and mode types and adds no password
                        // entry.
                        if (params[1] == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|")) {
                            keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyvy"))
                            values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.Shield_LockModeType, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}")))
                            keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyvz"))
                            values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.Shield_NightModeType, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}")))
                        } else {
                            keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyvy"))
                            values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.Shield_LockModeType, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}")))
                            keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyvz"))
                            values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.Shield_NightModeType, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}")))
                        }
                    }
                }
                // The mode key is also sent as a key with params[1] as its value, and once more as
                // the value of another key.
                keys.add(params[0])
                values.add(params[1])

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyv~"))
                values.add(params[0])

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                // The stored language goes with every request, joined to the fallback literal so
                // it is never null.
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))

                // postData runs on this background thread; the JSON string it returns, or null,
                // decides the result.
                val serviceHandler = PostDataHelper(keys, values,
                        applicationContext
                )
                val tag = mAmberUtils.NIGHTMODE.trim { it <= ' ' }
                val jsonStr = serviceHandler.postData(tag)

                // A null response falls through to false. A status field matching the success
                // literal stores the password and the array text; anything else copies the error
                // field. A missing field or unparsable text throws JSONException, which the catch
                // turns into error.
                if (jsonStr != null) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), jsonStr)
                    val jsonObj = JSONObject(jsonStr)
                    if (mAmberUtils.hasStringForKey(jsonObj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                        passwordd = params[6]
                        responsevalue = mAmberUtils.hasArrayForKey(jsonObj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u~{u")).toString()
                        return true
                    } else {
                        error = jsonObj.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{vx"))
                        return false
                    }
                }
            } catch (e: Exception) {
                error = e.localizedMessage ?: e.toString()
            }

            return false
        }

        /**
         * Runs on the main thread; resp is never null here because doInBackground returns only
         * true or false.
         */
        override fun onPostExecute(resp: Boolean?) {
            // mProgressHUD is set by this point because onPreExecute always runs before the
            // background work.
            if (mProgressHUD!!.isShowing) {
                mProgressHUD!!.dismiss()
            }
            if (resp!!) {
                try {
                    // Only the first object of the array is read; a missing field throws
                    // JSONException, which skips the whole preference write, password included,
                    // while the success handling below still runs.
                    array = JSONArray(responsevalue)
                    watchMode = array.getJSONObject(0).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyqu"))
                    watchstart = array.getJSONObject(0).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyv|"))
                    watchend = array.getJSONObject(0).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyv}"))
                    ModeType = array.getJSONObject(0).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyv~"))
                    Hours = array.getJSONObject(0).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyv\u007f"))
                    SentryModeType = array.getJSONObject(0).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyvx"))
                    LockModeType = array.getJSONObject(0).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyvy"))
                    NightModeType = array.getJSONObject(0).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyvz"))

                    NightStartDate = array.getJSONObject(0).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zwz}"))
                    NightEndDate = array.getJSONObject(0).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zwz~"))

                    // commit writes synchronously, so the values are stored before the screen
                    // finishes. Shield_NightModeType is put twice; the editor keeps the later
                    // value, NightModeType.
                    val editor = settings!!.edit()
                    editor.putString(mAmberUtils.Shield_NightMode, watchMode)
                    editor.putString(mAmberUtils.Shield_NightModeStartTime, watchstart)
                    editor.putString(mAmberUtils.Shield_NightModeEndTime, watchend)
                    editor.putString(mAmberUtils.Shield_NightModeType, ModeType)
                    editor.putString(mAmberUtils.Shield_Hours, Hours)
                    editor.putString(mAmberUtils.Shield_SentryModeType, SentryModeType)
                    editor.putString(mAmberUtils.Shield_LockModeType, LockModeType)

                    editor.putString(mAmberUtils.Shield_NightStartDate, NightStartDate)
                    editor.putString(mAmberUtils.Shield_NightEndDate, NightEndDate)
                    editor.putString(mAmberUtils.Shield_NightModeType, NightModeType)


                    // Saving the password here is what later lets the fingerprint and passcode
                    // buttons proceed.
                    editor.putString(mAmberUtils.GOTPASSWORD, passwordd)
                    editor.commit()
                } catch (e: JSONException) {
                }


                // Only this combination of device type, mode key and value shows the success
                // dialog, and the activity finishes when its button is tapped; every other success
                // sets RESULT_OK and finishes at once.
                if (DeviceType == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p~x") && Mode == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyvz") && value == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|")) {
                    // A translucent theme with no title bar, so the dialog layout shows over the
                    // form.
                    val dialog = Dialog(this@Activity_ConNightGuard, android.R.style.Theme_Translucent_NoTitleBar)
                    dialog.setContentView(R.layout.dialog_success)
                    dialog.setTitle(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    val text_exps_save = dialog.findViewById<View>(R.id.txt_expense_save) as TextView
                    text_exps_save.setOnClickListener {
                        dialog.dismiss()
                        finish()
                    }

                    dialog.show()
                } else {
                    // The toast uses the application context, so it still shows after finish().
                    val returnIntent = Intent()
                    setResult(Activity.RESULT_OK, returnIntent)
                    finish()

                    Toast.makeText(applicationContext, resources.getString(R.string.str_Successfully_Updated), Toast
                            .LENGTH_SHORT).show()
                }
            } else {
                // The activity stays open on failure so the user can retry; the toast shows the
                // server error, an exception message, or error's initial value.
                Toast.makeText(applicationContext, error, Toast.LENGTH_SHORT).show()
            }
        }
    }


}
