/*
 * Shows a screen of alert settings, keeps it in step with a server, and lets the user switch each
 * alert on or off or open that alert's setup screen. onCreate applies the stored theme, binds the
 * views and fills the labels from SharedPreferences through setValueForAlerts. It then starts
 * ConfigureTask, which posts the stored tokens, writes the returned settings into the preferences
 * and sets each toggle's flag and image. A toggle click flips its flag at once and runs SaveTask:
 * on success the image changes and, for some alerts, a sub-screen opens with request code 2; on
 * failure the flag is set back. Each return with request code 2 reruns ConfigureTask, onResume
 * refills the labels and shows the rows hidden before leaving, and ShowPhnTask checks text typed
 * into a dialog before the device screen opens.
 */
package com.torvenex.safety

import android.app.Activity
import android.app.AlertDialog
import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.Build
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.renrafen.utils.ProgressHUD
import com.torvenex.sub.AmberUtils
import com.telnenor.security.StringDecryptor
import android.animation.LayoutTransition
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.renrafen.utils.GoogleAnalyticsApplication
import com.renrafen.utils.MyTextView
import com.renrafen.utils.PostDataHelper
import com.torvenex.R
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

/**
 * All screen state lives in fields that the click listeners in onCreate and the three inner
 * AsyncTask classes share. Each task reads the tokens that onCreate builds, and the load and save
 * tasks both write the toggle flags. Nothing here runs work in parallel with itself on purpose, so
 * every change to a shared field should keep that order of onCreate, tasks and listeners in mind.
 */
class Activity_Configure : Activity() {

    //Speeding
    lateinit var img_over_on: ImageView

    /**
     * True on API level 19 and below. onCreate then inflates activity_configure_k instead of
     * activity_configure, so both layouts must define every id that initparams looks up.
     */
    private val isKitKat: Boolean = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT
    /**
     * Row containers bound in initparams. Before a sub-screen opens, the click listeners in
     * onCreate and SaveTask.onPostExecute set all rows except the chosen one to GONE, and resef
     * sets them back to VISIBLE in onResume.
     */
    internal lateinit var rlt_overlimit: RelativeLayout
    internal lateinit var txt_overlimit: TextView
    internal lateinit var txt_overlimit_mesures: TextView
    internal lateinit var txtmes_fatiguelimit: TextView
    internal lateinit var rlt_fatigue: RelativeLayout
    internal lateinit var rlt_harsh: RelativeLayout
    internal lateinit var rlt_idle: RelativeLayout
    internal lateinit var rlt_out: RelativeLayout
    internal lateinit var rlt_vibrate: RelativeLayout
    internal lateinit var rlt_collision: RelativeLayout
    internal lateinit var rlt_accel: RelativeLayout
    internal lateinit var rlt_door: RelativeLayout
    internal lateinit var rlt_geo: RelativeLayout
    internal lateinit var rlt_emergency: RelativeLayout
    internal lateinit var txt_emrgncy1: TextView

    lateinit var config_header: TextView
    private var spa: String? = null
    /**
     * Shared by all three tasks. Each onPreExecute replaces it with a new HUD that cannot be
     * cancelled, and each onPostExecute dismisses the current one if it is still showing.
     * onDestroy dismisses whichever HUD this field points to when the activity ends.
     */
    private var mProgressHUD: ProgressHUD? = null

    /**
     * Opened first thing in onCreate. Every later read uses !!, so no method or task in this class
     * may run before onCreate assigns it.
     */
    private var settings: SharedPreferences? = null
    lateinit var rlt_device: RelativeLayout

    /**
     * Keeps only the latest ConfigureTask, so that onDestroy can cancel it. SaveTask and
     * ShowPhnTask instances are started without being stored anywhere.
     */
    private var async_configure: AsyncTask<String, Void, Boolean>? = null
    internal lateinit var txt_fatiguelimit: TextView
    internal lateinit var txt_idlelimit: TextView
    internal lateinit var txt_vibratelimit: TextView
    internal lateinit var txt_doorlimit: TextView
    internal lateinit var txt_outlimit: TextView
    lateinit var txt_harsh_configure: TextView
    lateinit var txt_accel_configure: TextView
    lateinit var txt_collision_configure: TextView
    // Geofence text controls
    lateinit var txt_safety_geolocation: TextView
    lateinit var txt_safety_geodistance: TextView
    /**
     * The dialog built by popUpDevicePhone, kept so that ShowPhnTask.onPostExecute can close it
     * after the server accepts the typed text.
     */
    private var alert1: AlertDialog? = null
    internal lateinit var txt_safety_addgeofence: TextView
    /**
     * Local state of each toggle. A click reads the old value to pick what to send: false sends
     * the first value (the one compared in onPostExecute) and sets the flag true, while true sends
     * the second value and sets it false. ConfigureTask.onPostExecute overwrites these flags from
     * the server, and a failed SaveTask puts them back.
     */
    private var flag_accel: Boolean = false
    private var flag_harsh: Boolean = false
    private var flag_idle: Boolean = false
    private var flag_out: Boolean = false
    private var flag_vibrate: Boolean = false
    private var flag_door: Boolean = false
    private var flag_collision: Boolean = false
    private var flag_geo = false
    private var flag_fatigue = false
    private var flag_over = false
    internal lateinit var txtdummy_emrgncy1: TextView
    internal lateinit var txtmes_idlelimit: TextView
    internal lateinit var txtmes_outlimit: TextView
    internal lateinit var txtmes_vibratelimit: TextView
    lateinit var img_idle_on: ImageView
    lateinit var img_out_on: ImageView
    lateinit var img_harsh_on: ImageView
    lateinit var img_vibrate_on: ImageView
    lateinit var img_door_on: ImageView
    lateinit var img_collision_on: ImageView
    lateinit var img_accel_on: ImageView
    internal lateinit var img_geo_on: ImageView
    internal lateinit var img_fatigue_on: ImageView
    /**
     * Built in onCreate as a prefix plus the stored preference and sent with every request of all
     * three tasks. They are lateinit, so no task may be started before onCreate assigns them.
     */
    private lateinit var AccessToken: String
    private lateinit var UserToken: String
    private lateinit var VinNumber: String
    /**
     * NightMode and DevicePhoneNumberReqFlag are overwritten by ConfigureTask.doInBackground from
     * the loaded response.
     */
    private var NightMode: String = StringDecryptor.decrypt("}z{")
    private var DevicePhoneNumberReqFlag: String = StringDecryptor.decrypt("}z{")
    private var OverSpeedStatus: String = StringDecryptor.decrypt("}z{")
    private var GeoFenceStatus: String = StringDecryptor.decrypt("}z{")
    private var EmergencyNotifyStatus: String = StringDecryptor.decrypt("}z{")
    private var IdleTimeStatus: String = StringDecryptor.decrypt("}z{")
    private var VibrationStatus: String = StringDecryptor.decrypt("}z{")
    private var FatigueTimeStatus: String = StringDecryptor.decrypt("}z{")
    private var DoorNotificationStatus: String = StringDecryptor.decrypt("~rt}")
    private var CollisionAlert: String = StringDecryptor.decrypt("}z{")
    private var HarshCorneringAlert: String = StringDecryptor.decrypt("}z{")
    private var AccelerationAlert: String = StringDecryptor.decrypt("}z{")
    private var CollisionEnableFlag: String = StringDecryptor.decrypt("}z{")
    private var HarshCorneringEnableFlag: String = StringDecryptor.decrypt("}z{")
    private var AccelerationEnableFlag: String = StringDecryptor.decrypt("}z{")
    /**
     * Supplies the preference file name, the preference keys, the request addresses and helpers
     * such as hasStringForKey, isDataConnected, InternetAlert and TraceCommandAlert that every
     * part of this class uses.
     */
    private val mAmberUtils = AmberUtils()
    var Schedule: String = ""
    var Time: String = ""
    var days: String = ""
    private var result: String = ""

    // variables Services
    internal var geoFenceStatus: String = StringDecryptor.decrypt("|}yz")
    /**
     * Server-side status of each alert, including geoFenceStatus just above.
     * ConfigureTask.doInBackground overwrites them, and its onPostExecute compares each one with
     * the first value to set the matching flag and image. emergencyNotifyStatus drives the out
     * toggle, and geoFenceStatus is also passed as an extra to Activity_ConGeofence.
     */
    internal var overSpeedStatus: String = StringDecryptor.decrypt("|}yz")
    internal var fatigueTimeStatus: String = StringDecryptor.decrypt("|}yz")
    internal var idleTimeStatus: String = StringDecryptor.decrypt("|}yz")
    internal var emergencyNotifyStatus: String = StringDecryptor.decrypt("|}yz")
    internal var vibrationStatus: String = StringDecryptor.decrypt("|}yz")

    internal var doorNotificationStatus: String = StringDecryptor.decrypt("|}yz")

    internal var collisionAlert: String = StringDecryptor.decrypt("|}yz")
    internal var harshCorneringAlert: String = StringDecryptor.decrypt("|}yz")
    internal var accelerationAlert: String = StringDecryptor.decrypt("|}yz")

    /**
     * Decide whether the collision, harsh and acceleration rows become visible.
     * ConfigureTask.onPostExecute checks them whether or not the load succeeded, so after a failed
     * load they keep their initial values or those from the last load.
     */
    internal var collisionEnableFlag: String = StringDecryptor.decrypt("{}{")
    internal var harshCorneringEnableFlag: String = StringDecryptor.decrypt("{}{")
    internal var accelerationEnableFlag: String = StringDecryptor.decrypt("{}{")

/**
 * Runs in a fixed order. The theme is set before super.onCreate, then setContentView, then
 * initparams, because every later step touches lateinit views. After that come text sizes, the
 * first label fill, transitions and listeners. ConfigureTask starts last, so its onPostExecute
 * always finds bound views and attached listeners.
 */
public override fun onCreate(savedInstanceState: Bundle?) {
        // The saved theme has to be applied before the content view is created
        settings = this.getSharedPreferences(mAmberUtils.preferenceName, Activity.MODE_PRIVATE)
        // THEME_POSITION is read once per branch with the same default, and each branch compares
        // the whole stored text. A value that matches none of the five compared strings falls
        // through to Default_Theme. The header chain after initparams repeats the same five
        // comparisons, so a new theme must be added to both chains.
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
        // super.onCreate comes after setTheme so that the window and the views inflated next use
        // the chosen style.
        super.onCreate(savedInstanceState)

        // The layout is picked by API level; both layouts need the same view ids and types.
        if (isKitKat) {
            setContentView(R.layout.activity_configure_k)
        } else {
            setContentView(R.layout.activity_configure)
        }

        // Must come right after setContentView: before it, findViewById finds nothing, and every
        // lateinit view field used below would be unassigned.
        initparams()
        // Header background follows the same theme comparisons as above; an unmatched value gets
        // header_store.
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

        // Each token is the prefix string followed by the stored value, or by the given default
        // when the key is absent. The result is what the tasks send.
        AccessToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        AccessToken = AccessToken + settings!!.getString(mAmberUtils.AMBERAUTHTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        UserToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        UserToken = UserToken + settings!!.getString(mAmberUtils.USERTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        VinNumber = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        VinNumber = VinNumber + settings!!.getString(mAmberUtils.VINNUMBER, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

        // Some languages need smaller text in the limit labels
        val language = settings!!.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        // Only the two compared language values change sizes, and both get the same ones: 20 sp
        // for the five value labels, and 15 sp with 1 px padding for the four unit labels. Any
        // other language keeps the sizes from the layout.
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
        // Fills labels before any network reply, from whatever the preferences held after the last
        // successful load. ConfigureTask refreshes them again once its reply is stored.
        setValueForAlerts()
        // One transition is shared by all twelve rows. With DISAPPEARING disabled, a row set to
        // GONE vanishes at once, while rows that appear or move still animate.
        val transition = LayoutTransition()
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

        // Blocked when GOFENCEFLAG holds the compared value: TraceCommandAlert is shown and
        // nothing is sent. Otherwise the flag is flipped before the request starts, as described
        // at the flag fields, and SaveTask restores it if the save fails.
        img_geo_on.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (settings!!.getString(mAmberUtils.GOFENCEFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                    if (!flag_geo) {
                        flag_geo = true
                        // SaveTask reads these as params[0] address, params[1] type and params[2]
                        // value. The type string is the same one ConfigureTask reads as
                        // geoFencekey, so saving and loading use the same field name.
                        SaveTask().execute(mAmberUtils.SAFETY_GEOFENCE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{~y"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}"))
                    } else {
                        flag_geo = false
                        SaveTask().execute(mAmberUtils.SAFETY_GEOFENCE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{~y"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|"))
                    }
                } else {
                    // Shows the blocked-command alert with the application context; the out
                    // toggle's outer branch passes the activity instead.
                    mAmberUtils.TraceCommandAlert(applicationContext, settings!!)
                }
            }
        })

        // No preference gate. An analytics event is sent first, then the flag is flipped and saved
        // like the other toggles; success only swaps the image and label.
        img_door_on.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val instance = GoogleAnalyticsApplication.getInstance()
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

        // Blocked when OVERSPEEDLIMITFLAG equals the compared value. Otherwise it flips like the
        // geo toggle. A successful switch that sends the second value shows the on image and opens
        // Activity_OverSpeed from SaveTask.onPostExecute.
        img_over_on.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (settings!!.getString(mAmberUtils.OVERSPEEDLIMITFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f"))) {
                    mAmberUtils.TraceCommandAlert(applicationContext, settings!!)
                } else if (settings!!.getString(mAmberUtils.OVERSPEEDLIMITFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f"))) {
                    mAmberUtils.TraceCommandAlert(applicationContext, settings!!)
                } else {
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

        // Blocked when FATIQUEDRIVINGFLAG equals the compared value. A successful switch that
        // sends the second value opens Activity_ConFatigue.
        img_fatigue_on.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (settings!!.getString(mAmberUtils.FATIQUEDRIVINGFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f"))) {
                    mAmberUtils.TraceCommandAlert(applicationContext, settings!!)
                } else if (settings!!.getString(mAmberUtils.FATIQUEDRIVINGFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f"))) {
                    mAmberUtils.TraceCommandAlert(applicationContext, settings!!)
                } else {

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

        // The gate reads FATIQUEDRIVINGFLAG, the key the fatigue toggle also checks. When not
        // blocked, the flag flips and a successful switch that sends the second value opens
        // Activity_ConIdle.
        img_idle_on.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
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

        // Two gates apply. OUTOFHOURSDRIVINGSETTINGSFLAG must differ from the compared value, and
        // IDLETIMETHRESHOLDFLAG must differ too. A match on either shows TraceCommandAlert and
        // sends nothing.
        img_out_on.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (settings!!.getString(mAmberUtils.OUTOFHOURSDRIVINGSETTINGSFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                    if (settings!!.getString(mAmberUtils.IDLETIMETHRESHOLDFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                        mAmberUtils.TraceCommandAlert(applicationContext, settings!!)
                    } else if (settings!!.getString(mAmberUtils.IDLETIMETHRESHOLDFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                        mAmberUtils.TraceCommandAlert(applicationContext, settings!!)
                    } else {
                        if (!flag_out) {
                            flag_out = true
                            // This type string equals ConfigureTask's notificationkey; SaveTask
                            // sends it under typeKey instead of under its own name.
                            SaveTask().execute(mAmberUtils.OUTOFHOURS, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyt{"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}"))
                        } else {
                            flag_out = false
                            SaveTask().execute(mAmberUtils.OUTOFHOURS, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyt{"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|"))
                        }

                    }
                } else {
                    mAmberUtils.TraceCommandAlert(this@Activity_Configure, settings!!)
                }
            }
        })

        // No preference gate. These three toggles are reachable only after
        // ConfigureTask.onPostExecute has made their rows visible from the enable flags.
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

        // Blocked when VIBRATIONSETTINGSFLAG equals the compared value. A successful vibration
        // save changes only the label and image and never opens a sub-screen.
        img_vibrate_on.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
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

        // Opens Activity_ConEmercency with startActivity rather than startActivityForResult, so
        // returning from it does not reload through onActivityResult. Only onResume refills the
        // labels and shows the hidden rows again.
        rlt_emergency.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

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
                    startActivity(Intent(applicationContext, Activity_ConEmercency::class.java))
                } else {
                    mAmberUtils.TraceCommandAlert(applicationContext, settings!!)
                }
            }
        })

        // No preference gate. The other rows are hidden, and request code 2 makes onActivityResult
        // reload the settings when Activity_ConIdle returns.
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

        // Checks only OUTOFHOURSDRIVINGSETTINGSFLAG; the out toggle also checks
        // IDLETIMETHRESHOLDFLAG.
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
        // Opens the phone dialog at once. The DEVICEPHONENUMBERFLAG gate is checked later, in
        // ShowPhnTask.onPostExecute, after the server accepts the typed text.
        rlt_device.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                popUpDevicePhone()
            }
        })

        // Hides every other row, including rlt_device, before opening Activity_ConFatigue with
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

        // Passes the loaded geoFenceStatus under the extra key. SaveTask opens the same screen but
        // passes its type string under that key instead.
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
                    intentGeoFence.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xr~\u007f"), geoFenceStatus)
                    startActivityForResult(intentGeoFence, 2)
                } else {
                    mAmberUtils.TraceCommandAlert(applicationContext, settings!!)
                }
            }
        })

        // Hides every other row before opening Activity_OverSpeed with request code 2.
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
        // When offline no load runs, so the flags stay false and the toggle images stay as the
        // layout defines them. The labels show the stored preferences until a return with request
        // code 2 finds a connection.
        if (!amberUtils.isDataConnected(applicationContext)) {
            amberUtils.InternetAlert(this)
        } else {
            // The argument is not read by doInBackground; the task builds its request from the
            // token fields.
            async_configure = ConfigureTask().execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        }
    }

    /**
     * Binds every view field with an unchecked cast. Both layouts must define each id with the
     * cast type: a missing id returns null and the cast throws, and a different view type throws
     * ClassCastException.
     */
    private fun initparams() {

        rlt_emergency=findViewById(R.id.rlt_emergency) as RelativeLayout
        rlt_device=findViewById(R.id.rlt_device) as RelativeLayout

        rlt_idle=findViewById(R.id.rlt_idle) as RelativeLayout
        rlt_out=findViewById(R.id.rlt_out) as RelativeLayout
        rlt_vibrate=findViewById(R.id.rlt_vibrate) as RelativeLayout
        rlt_fatigue=findViewById(R.id.rlt_fatigue) as RelativeLayout
        rlt_geo=findViewById(R.id.rlt_geo) as RelativeLayout
        rlt_overlimit=findViewById(R.id.rlt_overlimit) as RelativeLayout
        rlt_door=findViewById(R.id.rlt_door) as RelativeLayout
        rlt_collision=findViewById(R.id.rlt_collision) as RelativeLayout
        rlt_harsh=findViewById(R.id.rlt_harsh) as RelativeLayout
        rlt_accel=findViewById(R.id.rlt_accel) as RelativeLayout


        txt_emrgncy1=findViewById(R.id.txt_emrgncy_configure1) as TextView
        txtdummy_emrgncy1=findViewById(R.id.txtdummy_emrgncy_configure1) as TextView
        txt_overlimit=findViewById(R.id.txt_overlimit_configure) as TextView
        txt_overlimit_mesures=findViewById(R.id.txt_overlimit_mesures) as TextView
        txt_fatiguelimit=findViewById(R.id.txt_fatiguelimit_configure) as TextView
        txt_idlelimit=findViewById(R.id.txt_idlelimit_configure) as TextView
        txt_outlimit=findViewById(R.id.txt_outlimit_configure) as TextView
        txt_vibratelimit=findViewById(R.id.txt_vibratelimit_configure) as TextView

        txtmes_fatiguelimit=findViewById(R.id.txt_fatiguelimit_mesures) as TextView
        txtmes_outlimit=findViewById(R.id.txt_outlimit_mesures) as TextView
        txtmes_idlelimit=findViewById(R.id.txt_idlelimit_mesures) as TextView
        txtmes_vibratelimit=findViewById(R.id.txt_vibratelimit_mesures) as TextView
        txt_doorlimit=findViewById(R.id.txt_doorlimit_configure) as TextView
        txt_collision_configure=findViewById(R.id.txt_collision_configure) as TextView
        txt_harsh_configure=findViewById(R.id.txt_harsh_configure) as TextView
        txt_accel_configure=findViewById(R.id.txt_accel_configure) as TextView


        config_header=findViewById(R.id.config_header) as TextView
        txt_safety_addgeofence=findViewById(R.id.txt_safety_addgeofence) as TextView
        txt_safety_geodistance=findViewById(R.id.txt_safety_geodistance) as TextView
        txt_safety_geolocation=findViewById(R.id.txt_safety_geolocation) as TextView

        img_geo_on=findViewById(R.id.img_geo_on) as ImageView
        img_over_on=findViewById(R.id.img_over_on) as ImageView

        img_fatigue_on=findViewById(R.id.img_fatigue_on) as ImageView
        img_out_on=findViewById(R.id.img_out_on) as ImageView

        img_idle_on=findViewById(R.id.img_idle_on) as ImageView
        img_vibrate_on=findViewById(R.id.img_vibrate_on) as ImageView

        img_door_on=findViewById(R.id.img_door_on) as ImageView
        img_collision_on=findViewById(R.id.img_collision_on) as ImageView

        img_harsh_on=findViewById(R.id.img_harsh_on) as ImageView
        img_accel_on=findViewById(R.id.img_accel_on) as ImageView

    }

    // Makes the main configuration rows visible again.
    private fun resef() {

        // Restores the nine rows that click listeners and SaveTask may hide. The collision, harsh
        // and acceleration rows are never hidden that way, so they stay as ConfigureTask left
        // them. rlt_door is shown here whatever DOOROPTION holds, until a successful ConfigureTask
        // applies that check again.
        rlt_emergency.visibility=View.VISIBLE
        rlt_device.visibility=View.VISIBLE
        rlt_idle.visibility=View.VISIBLE
        rlt_out.visibility=View.VISIBLE
        rlt_vibrate.visibility=View.VISIBLE
        rlt_fatigue.visibility=View.VISIBLE
        rlt_geo.visibility=View.VISIBLE
        rlt_overlimit.visibility=View.VISIBLE
        rlt_door.visibility=View.VISIBLE

    }

    /**
     * Runs after onCreate and after every return from a sub-screen. onActivityResult is delivered
     * before onResume, so any reload it starts begins first. This refill then shows the
     * preferences as they are now, and that task's onPostExecute fills the labels again from the
     * new values.
     */
    override fun onResume() {
        super.onResume()

        setValueForAlerts()
        resef()
        rlt_device.visibility=View.VISIBLE

    }

    // Fills the alert configuration views from the stored shared preferences.
    private fun setValueForAlerts() {
        // Setting values for Emergency Contacts
        val str_emergncy: String = settings!!.getString(mAmberUtils.SHRD_EMRGNYCNT, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))!!

        // Counts contacts for which both fields read from an entry are non-blank after trimming.
        var emrgncy_cnt = 0
        // Stored text that differs from the comparison string, ignoring case, is parsed as a JSON
        // array. A parse error, or a missing field in any entry, jumps to the empty catch and
        // keeps the count reached so far.
        if (!str_emergncy.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), ignoreCase = true)) {

            val strPhoneNumber = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            val strContectNumber = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")

            try {
                var length: Int? = 0
                var startIndex = 0
                var endIndex = 0
                var contactsnam: JSONArray? = null
                contactsnam = JSONArray(str_emergncy)
                length = contactsnam!!.length()
                // For an empty array the range is 0..-1, so the loop body never runs.
                for (m in 0..length - 1) {
                    var contectName = contactsnam!!.getJSONObject(m).getString(strPhoneNumber).toString()
                    run {
                        startIndex = 0
                        endIndex = contectName.length - 1
                        var startIndexMatched = false
                        // Trims by hand. startIndex moves right past characters <= ' ', then
                        // endIndex moves left the same way. For "  ab " (length 5), startIndex
                        // stops at 2 and endIndex at 3, and subSequence(2, 4) gives "ab". An
                        // all-blank string ends with startIndex = length and endIndex = length -
                        // 1, and an empty one with 0 and -1; both give an empty result.
                        while (startIndex <= endIndex) {
                            val startIndexChar =
                                contectName[if (!startIndexMatched) startIndex else endIndex]
                            val isStartIndexMatched = startIndexChar <= ' '
                            if (!startIndexMatched) {
                                if (!isStartIndexMatched) {
                                    startIndexMatched = true
                                } else {
                                    startIndex++
                                }
                            } else {
                                if (!isStartIndexMatched) {
                                    break
                                }
                                endIndex--
                            }
                        }
                    }
                    // Only entries whose first field is non-blank go on to the second check.
                    contectName = contectName.subSequence(startIndex, endIndex + 1).toString()
                    if (contectName.length > 0) {
                        // The same variable is reused for the entry's second field, trimmed the
                        // same way below.
                        contectName = contactsnam!!.getJSONObject(m).getString(strContectNumber)
                            .toString()

                        run {
                            startIndex = 0
                            endIndex = contectName.length - 1
                            var startIndexMatched = false
                            while (startIndex <= endIndex) {
                                val startIndexChar =
                                    contectName[if (!startIndexMatched) startIndex else endIndex]
                                val isStartIndexMatched = startIndexChar <= ' '
                                if (!startIndexMatched) {
                                    if (!isStartIndexMatched) {
                                        startIndexMatched = true
                                    } else {
                                        startIndex++
                                    }
                                } else {
                                    if (!isStartIndexMatched) {
                                        break
                                    }
                                    endIndex--
                                }
                            }
                        }
                        contectName = contectName.subSequence(startIndex, endIndex + 1).toString()
                        if (contectName.length > 0) {
                            // Incremented only when both fields are non-blank; an entry failing
                            // either check is skipped without an error.
                            emrgncy_cnt++
                        }
                    }
                }

            } catch (e: Exception) {

            }
        }

        //Setting for recovery
        val str_RecoveryCnt: String =
            settings!!.getString(mAmberUtils.SHRD_RECORYCNT, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))!!
        // Counts recovery contacts by the same two-field rule; this count decides the label below.
        var recoverycnt = 0
        // When the stored text matches the comparison string, the else branch shows the dummy
        // label and hides txt_emrgncy1 instead of parsing.
        if (!str_RecoveryCnt.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), ignoreCase = true)) {
            val strphoneNumber = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            val strcontectNumber = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            var startIndex: Int
            var endIndex: Int
            try {
                var contactsnam: JSONArray? = null
                contactsnam = JSONArray(str_RecoveryCnt)
                val length = contactsnam!!.length()
                for (i in 0..length - 1) {
                    var contectname =
                        contactsnam!!.getJSONObject(i).getString(strphoneNumber).toString()
                    run {
                        startIndex = 0
                        endIndex = contectname.length - 1
                        var startIndexMatched = false
                        while (startIndex <= endIndex) {
                            val startIndexChar =
                                contectname[if (!startIndexMatched) startIndex else endIndex]
                            val isStartIndexMatched = startIndexChar <= ' '
                            if (!startIndexMatched) {
                                if (!isStartIndexMatched) {
                                    startIndexMatched = true
                                } else {
                                    startIndex++
                                }
                            } else {
                                if (!isStartIndexMatched) {
                                    break
                                }
                                endIndex--
                            }
                        }
                    }
                    contectname = contectname.subSequence(startIndex, endIndex + 1).toString()
                    if (contectname.length > 0) {
                        contectname =
                            contactsnam!!.getJSONObject(i).getString(strcontectNumber).toString()
                        run {
                            startIndex = 0
                            endIndex = contectname.length - 1
                            var startIndexMatched = false
                            while (startIndex <= endIndex) {
                                val startIndexChar =
                                    contectname[if (!startIndexMatched) startIndex else endIndex]
                                val isStartIndexMatched = startIndexChar <= ' '
                                if (!startIndexMatched) {
                                    if (!isStartIndexMatched) {
                                        startIndexMatched = true
                                    } else {
                                        startIndex++
                                    }
                                } else {
                                    if (!isStartIndexMatched) {
                                        break
                                    }
                                    endIndex--
                                }
                            }
                        }
                        contectname = contectname.subSequence(startIndex, endIndex + 1).toString()
                        if (contectname.length > 0) {
                            recoverycnt++
                        }
                    }
                }

                // Only a positive count changes the labels. With zero entries counted, or on a
                // parse error before this line, both labels keep their current visibility and
                // text.
                if (recoverycnt > 0) {
                    txt_emrgncy1.visibility = View.VISIBLE
                    txtdummy_emrgncy1.visibility = View.INVISIBLE
                    txt_emrgncy1.text = resources.getString(R.string.str_edit_recovery_contact)
                }
            } catch (e: Exception) {

            }
        } else {
            // Empty-state labels: the placeholder takes the slot and the edit label is hidden but
            // keeps its space.
            txt_emrgncy1.visibility = View.INVISIBLE
            txtdummy_emrgncy1.visibility = View.VISIBLE
        }

        // Setting values for Over Speed Limit Configurations
        val str_overspdlmt: String = settings!!.getString(mAmberUtils.SHRD_OVRSPDLMT,
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        )!!
        // Shared by the trims that follow for speed, idle and fatigue; each trim resets both
        // indices before it starts.
        var startIndex: Int
        var endIndex: Int
        run {
            startIndex = 0
            endIndex = str_overspdlmt.length - 1
            var startIndexMatched = false
            while (startIndex <= endIndex) {
                val startIndexChar = str_overspdlmt[if (!startIndexMatched) startIndex else endIndex]
                val isStartIndexMatched = startIndexChar <= ' '
                if (!startIndexMatched) {
                    if (!isStartIndexMatched) {
                        startIndexMatched = true
                    } else {
                        startIndex++
                    }
                } else {
                    if (!isStartIndexMatched) {
                        break
                    }
                    endIndex--
                }
            }
        }
        // The trimmed copy only tests for blankness; the label below shows the stored text as it
        // is.
        val distanceUnitStr=str_overspdlmt.subSequence(startIndex, endIndex + 1).toString()

        // Blank or empty text shows str_01 and leaves the unit label unchanged. Otherwise the raw
        // limit is shown with the unit from getDistanceUnit, lowercased in the default locale.
        if (distanceUnitStr.length > 0) {
            txt_overlimit.text = str_overspdlmt
            txt_overlimit_mesures.setText(mAmberUtils.getDistanceUnit(settings!!,str_overspdlmt).lowercase(Locale.getDefault()))
        } else {
            txt_overlimit.text = resources.getString(R.string.str_01)
        }

        // Setting values for Idle Time Configurations
        var str_idletime: String = settings!!.getString(
            mAmberUtils.SHRD_IDLETIME, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        )!!
        run {
            startIndex = 0
            endIndex = str_idletime.length - 1
            var startIndexMatched = false
            while (startIndex <= endIndex) {
                val startIndexChar = str_idletime[if (!startIndexMatched) startIndex else endIndex]
                val isStartIndexMatched = startIndexChar <= ' '
                if (!startIndexMatched) {
                    if (!isStartIndexMatched) {
                        startIndexMatched = true
                    } else {
                        startIndex++
                    }
                } else {
                    if (!isStartIndexMatched) {
                        break
                    }
                    endIndex--
                }
            }
        }
        // Same trim as in the contact loop, applied to the idle time.
        val idleTimeStr = str_idletime.subSequence(startIndex, endIndex + 1).toString()

        // Shown only when the trimmed text is non-blank and the stored text differs from the
        // comparison string. Otherwise the label reads Off and the unit is hidden.
        if (idleTimeStr.length > 0 && !str_idletime.equals(
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                ignoreCase = true
            )
        ) {
            if (str_idletime.length == 1) {
                str_idletime = "" + str_idletime
            }
            txt_idlelimit.text = str_idletime
            txtmes_idlelimit.visibility = View.VISIBLE
        } else {
            txt_idlelimit.text = resources.getString(R.string.str_Off)
            txtmes_idlelimit.visibility = View.INVISIBLE
        }
        //Setting values for notification status
        val str_outlimit: String = settings!!.getString(
            mAmberUtils.SHRD_NOTIFYSTATUS,
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        )!!
        // Only a match with the comparison string, ignoring case, gives Off; any other stored text
        // gives On. The unit label is hidden in both branches.
        var iscompared = str_outlimit.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), ignoreCase = true)
        if (iscompared) {
            txt_outlimit.text = resources.getString(R.string.str_Off)
            txtmes_outlimit.visibility = View.INVISIBLE
        } else {
            txt_outlimit.text = resources.getString(R.string.str_On)
            txtmes_outlimit.visibility = View.INVISIBLE
        }

        var vibrateStatus: String = settings!!.getString(
            mAmberUtils.SHRD_VIBRATIONSTATUS,
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        )!!
        // Vibration uses the same rule: a match gives Off, anything else gives On, and the unit
        // label stays hidden.
        var iscomparedvib = vibrateStatus.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), ignoreCase = true)

        if (iscomparedvib) {
            txt_vibratelimit.text = resources.getString(R.string.str_Off)
            txtmes_vibratelimit.visibility = View.INVISIBLE
        } else {
            txt_vibratelimit.text = resources.getString(R.string.str_On)
            txtmes_vibratelimit.visibility = View.INVISIBLE
        }

        var doorStatus: String = settings!!.getString(
            mAmberUtils.SHRD_DOORSTATUS,
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        )!!
        // Door uses the same rule, with the branches written the other way round: no match gives
        // On.
        var iscompareddoor = doorStatus.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), ignoreCase = true)

        if (!iscompareddoor) {
            txt_doorlimit.text = resources.getString(R.string.str_On)
        } else {
            txt_doorlimit.text = resources.getString(R.string.str_Off)
        }

        var collisionstatus: String = settings!!.getString(
            mAmberUtils.SHRD_COLLISONSTATUS,
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        )!!
        // Collision follows the door rule.
        var iscomparedcollision = collisionstatus.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), ignoreCase = true)

        if (!iscomparedcollision) {
            txt_collision_configure.text = resources.getString(R.string.str_On)
        } else {
            txt_collision_configure.text = resources.getString(R.string.str_Off)
        }
        //Setting values for fatigue time limit
        var str_fatiguelimit: String = settings!!.getString(
            mAmberUtils.SHRD_FTQUETIME, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        )!!
        run {
            startIndex = 0
            endIndex = str_fatiguelimit.length - 1
            var startIndexMatched = false
            while (startIndex <= endIndex) {
                val startIndexChar =
                    str_fatiguelimit[if (!startIndexMatched) startIndex else endIndex]
                val isStartIndexMatched = startIndexChar <= ' '
                if (!startIndexMatched) {
                    if (!isStartIndexMatched) {
                        startIndexMatched = true
                    } else {
                        startIndex++
                    }
                } else {
                    if (!isStartIndexMatched) {
                        break
                    }
                    endIndex--
                }
            }
        }
        // Same trim as in the contact loop, applied to the fatigue limit.
        val fatigueTimeLimitStr=str_fatiguelimit.subSequence(startIndex, endIndex + 1).toString()


        // Same test as the idle time. In the shown branch the stored text must be an integer
        // string, because toInt() throws NumberFormatException otherwise.
        if (fatigueTimeLimitStr.length > 0 && !str_fatiguelimit.equals(
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                ignoreCase = true
            )
        ) {
            // Integer division by 60 drops the remainder: "150" gives 2, "59" gives 0 and "3600"
            // gives 60.
            val timeInMin = str_fatiguelimit.toInt() / 60

            if (timeInMin.toString().length == 1) {
                str_fatiguelimit = "" + timeInMin
            } else {
                str_fatiguelimit = timeInMin.toString()
            }
            txt_fatiguelimit.text = str_fatiguelimit
            txtmes_fatiguelimit.visibility = View.VISIBLE
        } else {

            txt_fatiguelimit.text = resources.getString(R.string.str_Off)
            txtmes_fatiguelimit.visibility = View.INVISIBLE
        }
        //Setting Values for GeoFence
        val gf_location: String? = settings!!.getString(
            mAmberUtils.SHRD_GFLOCATION,
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        )
        var gf_distance: String = settings!!.getString(
            mAmberUtils.SHRD_GFRADIUS, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        )!!
        var gfInDoub: Double = gf_distance.toDouble()
        // A positive radius shows the distance line and hides the add prompt; zero or a negative
        // radius shows only the add-geofence prompt.
        if (gfInDoub > 0) {
            var formatter:DecimalFormat
            // The pattern comes from the call. format() runs twice on the same number: once for
            // the shown text, and once, lowercased, as the input to getDistanceUnit.
            formatter = DecimalFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            // Built as one string and passed through Html.fromHtml, so any markup in the joined
            // pieces is rendered rather than shown as text.
            txt_safety_geodistance.text = Html.fromHtml(
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + formatter.format(gfInDoub)
                    .toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + mAmberUtils.getDistanceUnit(settings!!, formatter.format(gfInDoub).lowercase(Locale.getDefault())) +
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + resources.getString(
                    R.string.str_range_around
                )
            )
            var startIndex: Int
            var endIndex: Int

            // Same trim as in the contact loop. The !! before it means SHRD_GFLOCATION must not
            // return null here.
            startIndex = 0
            endIndex = gf_location!!.length - 1
            var startIndexMatched = false
            while (startIndex <= endIndex) {
                val startIndexChar = gf_location[if (!startIndexMatched) startIndex else endIndex]
                val isStartIndexMatched = startIndexChar <= ' '
                if (!startIndexMatched) {
                    if (!isStartIndexMatched) {
                        startIndexMatched = true
                    } else {
                        startIndex++
                    }
                } else {
                    if (!isStartIndexMatched) {
                        break
                    }
                    endIndex--
                }
            }
            val gfLocationStr=gf_location.subSequence(startIndex, endIndex + 1).toString()
            if (gfLocationStr.length > 0) {
                // The raw stored location is shown, not the trimmed copy; blank text hides the
                // line instead.
                txt_safety_geolocation.text = gf_location
                txt_safety_geolocation.visibility = View.VISIBLE
            } else {
                txt_safety_geolocation.visibility = View.GONE
            }

            txt_safety_addgeofence.visibility = View.GONE
            txt_safety_geodistance.visibility = View.VISIBLE

        }


        else {
            txt_safety_geodistance.visibility = View.GONE
            txt_safety_addgeofence.visibility = View.VISIBLE
            txt_safety_geolocation.visibility = View.GONE
        }


    }

    /**
     * Only a task in RUNNING state is cancelled, with interruption allowed. The current HUD is
     * dismissed because a dialog still showing when its activity is destroyed leaks its window.
     */
    public override fun onDestroy() {
        super.onDestroy()
        if (async_configure != null) {
            if (async_configure!!.getStatus() == AsyncTask.Status.RUNNING) {
                async_configure!!.cancel(true)
            }
        }
        if (mProgressHUD != null && mProgressHUD!!.isShowing) {
            mProgressHUD!!.dismiss()
        }
    }

    /**
     * Every sub-screen here is opened with request code 2. resultCode and data are ignored, so
     * even a screen closed without saving triggers a full reload when online.
     */
    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (requestCode == 2) {
            // With no data connection, the no-connection alert is shown instead of starting the task.
            if (!mAmberUtils.isDataConnected(applicationContext)) {
                mAmberUtils.InternetAlert(this)
            } else {
                async_configure = ConfigureTask().execute(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                )
            }
        }
    }

    /**
     * Each call inflates a new popup and replaces alert1. The dialog is cancelable with back, but
     * OK does not close it by itself; only a successful ShowPhnTask does.
     */
    fun popUpDevicePhone() {

        var inflater:LayoutInflater = layoutInflater
        var alertLayout:View = inflater.inflate(R.layout.popup_device_phone,null)
        var txtOK:MyTextView = alertLayout.findViewById(R.id.ok) as MyTextView
        var passwordedit:EditText = alertLayout.findViewById(R.id.edt_pw) as EditText

        var alert:AlertDialog.Builder = AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
        alert.setView(alertLayout)
        alert.setCancelable(true)

        txtOK.setOnClickListener(object : View.OnClickListener {
            public override fun onClick(v: View) {
                // length() counts every character, so text made only of spaces passes this check
                // and is sent.
                if(passwordedit.length() != 0) {
                   // The typed text is passed to the constructor, not to execute, so
                   // doInBackground reads it from the task's own field.
                   ShowPhnTask(passwordedit.getText().toString()).execute()
                } else {
                    // Empty input shows a long toast and keeps the dialog open.
                    Toast.makeText(applicationContext, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yuy~"), Toast.LENGTH_LONG).show()
                }
            }
        })

        alert1 = alert.create()
        alert1?.show()

    }

    /**
     * Finishes without calling super. overridePendingTransition gives no enter animation for the
     * screen underneath and bottom_to_top as this screen's exit.
     */
    override fun onBackPressed() {
        this.finish()
        overridePendingTransition(0, R.anim.bottom_to_top)
    }

    /**
     * Loads the device configuration from the server and stores it in the activity and the shared preferences.
     */
    private inner class ConfigureTask : AsyncTask<String, Void, Boolean>() {
        internal var keys: ArrayList<String> = ArrayList()
        internal var values: ArrayList<String> = ArrayList()
        /**
         * The HUD is shown as cancelable and then made non-cancelable, so back cannot dismiss it
         * while the load runs.
         */
        protected override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(
                this@Activity_Configure,
                this@Activity_Configure.getResources().getString(R.string.str_Loading_dot),
                true,
                true
            )
            mProgressHUD!!.setCancelable(false)
        }

        /**
         * Fields of the task instance. An AsyncTask instance executes only once, so these lists
         * never carry entries from an earlier run.
         */
        private val strParameterNames = ArrayList<String>()
        private val strParameterValues = ArrayList<String?>()

        /**
         * Runs off the main thread. It posts four parameters, parses the reply, copies the
         * statuses into the activity's fields and commits the preferences. It returns true only
         * when the result field matched and every getString found its key; a null reply returns
         * false, and any exception, including JSONException, returns false.
         */
        override fun doInBackground(vararg params: String): Boolean? {
            // Serves both as the prefix of the language parameter and as its default, and is
            // compared with the radius below.
            val STanguage = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

            // These are the same type strings that the toggles in onCreate pass to SaveTask, so
            // load and save use the same field names.
            val radiuskey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyt\u007f")
            val overspeedkey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xsy}")
            val geoFencekey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{~y")
            val idleTimekey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyty")
            val vibrationkey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uytz")
            val notificationkey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyt{")
            val collisionAlertkey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xq|{")
            val harshCorneringAlertkey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv~|")
            val accelerationAlertkey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv~}")
            val collisionEnableFlagkey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv~~")
            val harshCorneringEnableFlagkey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv~\u007f")
            val accelerationEnableFlagkey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv~x")
            val doorNotificationkey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uy{y")
            val fatigueTimekey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpus")
            val devicePhoneNumberReqFlagkey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xp{~")

            try {
                var status = false

                strParameterNames.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                strParameterValues.add(AccessToken)

                strParameterNames.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
                strParameterValues.add(VinNumber)

                strParameterNames.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                strParameterValues.add(UserToken)

                strParameterNames.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                // The language parameter is the prefix followed by the stored language, or by the
                // prefix again when none is stored.
                strParameterValues.add(STanguage + settings!!.getString(mAmberUtils.lANGUAGE, STanguage))

                val postDataHelper = PostDataHelper(strParameterNames, strParameterValues, applicationContext)
                // The address is trimmed of characters <= ' ' at both ends before posting;
                // SaveTask posts its address untrimmed.
                val strParamet = postDataHelper.postData(mAmberUtils.cONFIGURE_SETTING.trim { it <= ' ' })

                if (strParamet != null) {
                    // Logs the full reply before parsing it.
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv~s") + strParamet)

                    val jObject = JSONObject(strParamet)
                    // Compared ignoring case here; SaveTask compares the same field with an exact
                    // ==.
                    val strResultStamBy = mAmberUtils.hasStringForKey(jObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))
                    if (strResultStamBy.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase = true)) {

                        // Despite its name this is the object returned by hasJsonForKey, read with
                        // getString; a null result ends the block with false.
                        val jResultArray = mAmberUtils.hasJsonForKey(jObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xp{x"))
                        if (jResultArray != null) {

                            // getString coerces non-string values to text and throws when a key is
                            // absent. A missing key stops the block there: fields assigned before
                            // it keep their new values, nothing from the editor is committed, and
                            // false is returned.
                            overSpeedStatus = jResultArray.getString(overspeedkey)
                            geoFenceStatus = jResultArray.getString(geoFencekey)
                            idleTimeStatus = jResultArray.getString(idleTimekey)
                            vibrationStatus = jResultArray.getString(vibrationkey)
                            emergencyNotifyStatus = jResultArray.getString(notificationkey)
                            collisionAlert = jResultArray.getString(collisionAlertkey)
                            harshCorneringAlert = jResultArray.getString(harshCorneringAlertkey)
                            accelerationAlert = jResultArray.getString(accelerationAlertkey)
                            collisionEnableFlag = jResultArray.getString(collisionEnableFlagkey)
                            harshCorneringEnableFlag = jResultArray.getString(harshCorneringEnableFlagkey)
                            accelerationEnableFlag = jResultArray.getString(accelerationEnableFlagkey)
                            doorNotificationStatus = jResultArray.getString(doorNotificationkey)

                            NightMode = jResultArray.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyqu"))

                            fatigueTimeStatus = jResultArray.getString(fatigueTimekey)
                            DevicePhoneNumberReqFlag = jResultArray.getString(devicePhoneNumberReqFlagkey)

                            // Most entries use hasStringForKey. The last six use getString, so a
                            // missing key among those six also discards the whole editor.
                            val editer = settings!!.edit()
                            // Kotlin's toString() on a null result stores the text "null" rather
                            // than failing.
                            editer.putString(mAmberUtils.sHRD_GFCORD, mAmberUtils.hasJsonForKey(jResultArray, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyt}")).toString())
                            // A radius equal to the language prefix is replaced by a fixed value
                            if (mAmberUtils.hasStringForKey(jResultArray, radiuskey).equals(STanguage, ignoreCase = true)) {
                                editer.putString(mAmberUtils.sHRD_GFRADIUS, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"))
                            } else {
                                editer.putString(mAmberUtils.sHRD_GFRADIUS, mAmberUtils.hasStringForKey(jResultArray, radiuskey))
                            }
                            editer.putString(mAmberUtils.sHRD_DOORSTATUS, mAmberUtils.hasStringForKey(jResultArray, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uy{y")))
                            editer.putString(mAmberUtils.sHRD_DOOROPTION, mAmberUtils.hasStringForKey(jResultArray, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uy{z")))

                            editer.putString(mAmberUtils.sHRD_GFLOCATION, mAmberUtils.hasStringForKey(jResultArray, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq|r")))
                            editer.putString(mAmberUtils.sHRD_FTQUETIME, mAmberUtils.hasStringForKey(jResultArray, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyz~")))
                            editer.putString(mAmberUtils.sHRD_IDLETIME, mAmberUtils.hasStringForKey(jResultArray, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uytx")))
                            editer.putString(mAmberUtils.sHRD_IDLETIMESTATUS, mAmberUtils.hasStringForKey(jResultArray, idleTimekey))

                            editer.putString(mAmberUtils.sHRD_NOTIFYSTATUS, mAmberUtils.hasStringForKey(jResultArray, notificationkey))
                            editer.putString(mAmberUtils.sHRD_COLLISONSTATUS, mAmberUtils.hasStringForKey(jResultArray, collisionAlertkey))
                            editer.putString(mAmberUtils.sHRD_HARSHSTATUS, mAmberUtils.hasStringForKey(jResultArray, harshCorneringAlertkey))
                            editer.putString(mAmberUtils.sHRD_ACCELSTATUS, mAmberUtils.hasStringForKey(jResultArray, accelerationAlertkey))
                            editer.putString(mAmberUtils.sHRD_COLLISONSTATUSFLAG, mAmberUtils.hasStringForKey(jResultArray, collisionEnableFlagkey))
                            editer.putString(mAmberUtils.sHRD_HARSHSTATUSFLAG, mAmberUtils.hasStringForKey(jResultArray, harshCorneringEnableFlagkey))
                            editer.putString(mAmberUtils.sHRD_ACCELSTATUSFLAG, mAmberUtils.hasStringForKey(jResultArray, accelerationEnableFlagkey))
                            editer.putString(mAmberUtils.sHRD_VIBRATIONSTATUS, mAmberUtils.hasStringForKey(jResultArray, vibrationkey))

                            editer.putString(mAmberUtils.sHRD_OVRSPDLMT, mAmberUtils.hasStringForKey(jResultArray, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyz\u007f")))
                            // The contact arrays are stored as JSON text; setValueForAlerts parses
                            // that text back with JSONArray to count entries.
                            editer.putString(mAmberUtils.sHRD_EMRGNYCNT, mAmberUtils.hasArrayForKey(jResultArray, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyzx")).toString())
                            editer.putString(mAmberUtils.sHRD_RECORYCNT, mAmberUtils.hasArrayForKey(jResultArray, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyz{")).toString())

                            editer.putString(mAmberUtils.sHRD_DEVICEPHONE, jResultArray.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyzt")))
                            editer.putString(mAmberUtils.sHRD_DEVICEPHONEFLAG, jResultArray.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xp{~")))

                            editer.putString(mAmberUtils.sHRD_GEOSTARTTIME, jResultArray.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uy{|")))
                            editer.putString(mAmberUtils.sHRD_GEOENDTIME, jResultArray.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uy{}")))

                            editer.putString(mAmberUtils.sHRD_NOTIFYSTARTTIME, jResultArray.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uytt")))
                            editer.putString(mAmberUtils.sHRD_NOTIFYENDTIME, jResultArray.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uytu")))
                            // commit() writes synchronously on this background thread, so the
                            // preferences are already updated when onPostExecute calls
                            // setValueForAlerts.
                            editer.commit()
                            status = true
                        } else {
                            status = false
                        }
                    } else {
                        status = false
                    }
                }
                return status
            } catch (e: Exception) {
                return false
            }

        }

        /**
         * Runs on the main thread after doInBackground. AsyncTask makes the field writes from
         * doInBackground visible here.
         */
        override fun onPostExecute(result: Boolean?) {
            if (mProgressHUD!!.isShowing) {
                mProgressHUD!!.dismiss()
            }
            // These three rows are only ever shown here, whether or not the load succeeded, and
            // nothing in this class sets them back to GONE.
            if(collisionEnableFlag == StringDecryptor.decrypt("u\u007fw{")){
                rlt_collision.visibility = View.VISIBLE
            }

            if(harshCorneringEnableFlag == StringDecryptor.decrypt("u\u007fw{")){
                rlt_harsh.visibility = View.VISIBLE
            }

            if(accelerationEnableFlag == StringDecryptor.decrypt("u\u007fw{")){
                rlt_accel.visibility = View.VISIBLE
            }



            // doInBackground returns either status or false, so result is never null here.
            if (result!!) {

                // The door row follows the DOOROPTION value just committed by doInBackground.
                if (settings!!.getString(mAmberUtils.getSHRD_DOOROPTION(), StringDecryptor.decrypt("}z{")) == StringDecryptor.decrypt("u\u007fw{")) {
                    rlt_door.visibility = View.VISIBLE
                } else {
                    rlt_door.visibility = View.GONE
                }
                rlt_device.visibility = View.VISIBLE



                // Read once and used by every toggle below. The compared language value selects
                // the *_zone_button drawables; every other language, including a missing one, gets
                // the *_spanish drawables.
                var lang = settings!!.getString(mAmberUtils.getLANGUAGE(),
                        StringDecryptor.decrypt("}z{"))


                // Pairing rule for every toggle below: a status equal to the first value sets the
                // flag true and shows an off_ drawable, and any other status sets it false and
                // shows an on_ drawable. SaveTask.onPostExecute follows the same pairing.
                if (geoFenceStatus == StringDecryptor.decrypt("~rt}")) {
                    flag_geo = true
                    if (lang == StringDecryptor.decrypt("{ypu")) {
                        img_geo_on.setImageResource(R.drawable.off_zone_button)
                    } else {
                        img_geo_on.setImageResource(R.drawable.off_spanish)
                    }
                } else {
                    flag_geo = false
                    if (lang == StringDecryptor.decrypt("{ypu")) {
                        img_geo_on.setImageResource(R.drawable.on_zone_button)
                    } else {
                        img_geo_on.setImageResource(R.drawable.on_spanish)
                    }
                }

                // Over-speed status drives flag_over and img_over_on.
                if (overSpeedStatus == StringDecryptor.decrypt("~rt}")) {
                    flag_over = true
                    if (lang == StringDecryptor.decrypt("{ypu")) {
                        img_over_on.setImageResource(R.drawable.off_zone_button)
                    } else {
                        img_over_on.setImageResource(R.drawable.off_spanish)
                    }
                } else {
                    flag_over = false
                    if (lang == StringDecryptor.decrypt("{ypu")) {
                        img_over_on.setImageResource(R.drawable.on_zone_button)
                    } else {
                        img_over_on.setImageResource(R.drawable.on_spanish)
                    }
                }



                // Fatigue status drives flag_fatigue and img_fatigue_on.
                if (fatigueTimeStatus == StringDecryptor.decrypt("~rt}")) {
                    flag_fatigue = true
                    if (lang == StringDecryptor.decrypt("{ypu")) {
                        img_fatigue_on.setImageResource(R.drawable.off_zone_button)
                    } else {
                        img_fatigue_on.setImageResource(R.drawable.off_spanish)
                    }
                } else {
                    flag_fatigue = false
                    if (lang == StringDecryptor.decrypt("{ypu")) {
                        img_fatigue_on.setImageResource(R.drawable.on_zone_button)
                    } else {
                        img_fatigue_on.setImageResource(R.drawable.on_spanish)
                    }
                }


                // Idle status drives flag_idle and img_idle_on.
                if (idleTimeStatus == StringDecryptor.decrypt("~rt}")) {
                    flag_idle = true
                    if (lang == StringDecryptor.decrypt("{ypu")) {
                        img_idle_on.setImageResource(R.drawable.off_zone_button)
                    } else {
                        img_idle_on.setImageResource(R.drawable.off_spanish)
                    }
                } else {
                    flag_idle = false
                    if (lang == StringDecryptor.decrypt("{ypu")) {
                        img_idle_on.setImageResource(R.drawable.on_zone_button)
                    } else {
                        img_idle_on.setImageResource(R.drawable.on_spanish)
                    }
                }

                // The loaded notification status drives the out toggle's flag and image.
                if (emergencyNotifyStatus == StringDecryptor.decrypt("~rt}")) {
                    flag_out = true
                    if (lang == StringDecryptor.decrypt("{ypu")) {
                        img_out_on.setImageResource(R.drawable.off_zone_button)
                    } else {
                        img_out_on.setImageResource(R.drawable.off_spanish)
                    }
                } else {
                    flag_out = false
                    if (lang == StringDecryptor.decrypt("{ypu")) {
                        img_out_on.setImageResource(R.drawable.on_zone_button)
                    } else {
                        img_out_on.setImageResource(R.drawable.on_spanish)
                    }
                }

                // Collision, harsh and acceleration follow the same pairing.
                if (collisionAlert == StringDecryptor.decrypt("~rt}")) {
                    flag_collision = true
                    if (lang == StringDecryptor.decrypt("{ypu")) {
                        img_collision_on.setImageResource(R.drawable.off_zone_button)
                    } else {
                        img_collision_on.setImageResource(R.drawable.off_spanish)
                    }
                } else {
                    flag_collision = false

                    if (lang == StringDecryptor.decrypt("{ypu")) {
                        img_collision_on.setImageResource(R.drawable.on_zone_button)
                    } else {
                        img_collision_on.setImageResource(R.drawable.on_spanish)
                    }
                }

                if (harshCorneringAlert == StringDecryptor.decrypt("~rt}")) {
                    flag_harsh = true

                    if (lang == StringDecryptor.decrypt("{ypu")) {
                        img_harsh_on.setImageResource(R.drawable.off_zone_button)
                    } else {
                        img_harsh_on.setImageResource(R.drawable.off_spanish)
                    }

                } else {
                    flag_harsh = false

                    if (lang == StringDecryptor.decrypt("{ypu")) {
                        img_harsh_on.setImageResource(R.drawable.on_zone_button)
                    } else {
                        img_harsh_on.setImageResource(R.drawable.on_spanish)
                    }
                }

                if (accelerationAlert == StringDecryptor.decrypt("~rt}")) {
                    flag_accel = true

                    if (lang == StringDecryptor.decrypt("{ypu")) {
                        img_accel_on.setImageResource(R.drawable.off_zone_button)
                    } else {
                        img_accel_on.setImageResource(R.drawable.off_spanish)
                    }
                } else {
                    flag_accel = false
                    if (lang == StringDecryptor.decrypt("{ypu")) {
                        img_accel_on.setImageResource(R.drawable.on_zone_button)
                    } else {
                        img_accel_on.setImageResource(R.drawable.on_spanish)
                    }
                }



                // Vibration status drives flag_vibrate and img_vibrate_on.
                if (vibrationStatus == StringDecryptor.decrypt("~rt}")) {
                    flag_vibrate = true
                    if (lang == StringDecryptor.decrypt("{ypu")) {
                        img_vibrate_on.setImageResource(R.drawable.off_zone_button)
                    } else {
                        img_vibrate_on.setImageResource(R.drawable.off_spanish)
                    }
                } else {
                    flag_vibrate = false
                    if (lang == StringDecryptor.decrypt("{ypu")) {
                        img_vibrate_on.setImageResource(R.drawable.on_zone_button)
                    } else {
                        img_vibrate_on.setImageResource(R.drawable.on_spanish)
                    }
                }

                // Door status drives flag_door and img_door_on.
                if (doorNotificationStatus == StringDecryptor.decrypt("~rt}")) {
                    flag_door = true
                    if (lang == StringDecryptor.decrypt("{ypu")) {
                        img_door_on.setImageResource(R.drawable.off_zone_button)
                    } else {
                        img_door_on.setImageResource(R.drawable.off_spanish)
                    }
                } else {
                    flag_door = false
                    if (lang == StringDecryptor.decrypt("{ypu")) {
                        img_door_on.setImageResource(R.drawable.on_zone_button)
                    } else {
                        img_door_on.setImageResource(R.drawable.on_spanish)
                    }
                }



                // Called last and only on success.
                setValueForAlerts()
            }
        }
    }

    // Saves the on/off state of one alert type, then updates its row and, when switched on,
    // opens the matching configuration screen.
    private inner class SaveTask : AsyncTask<String, Void, Boolean>() {
        /**
         * Built fresh for each instance; the order of entries is the order in which PostDataHelper
         * receives the pairs.
         */
        private var keys = ArrayList<String>()
        private var values = ArrayList<String>()
        /**
         * Set from params in doInBackground and read in onPostExecute to route the result; flag
         * holds the value that was sent.
         */
        private var type = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        private var flag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

        override fun onPreExecute() {

            mProgressHUD = ProgressHUD.show(this@Activity_Configure,
                    resources.getString(R.string.str_Loading_dot), true, true)
            mProgressHUD!!.setCancelable(false)
        }

        /**
         * Must be called with three params: [0] the address, [1] the type string and [2] the
         * value. Fewer throw ArrayIndexOutOfBoundsException before any try.
         */
        override fun doInBackground(vararg params: String): Boolean {
            type = params[1]
            flag = params[2]
            val defaultValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

            try {
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                values.add(UserToken)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                values.add(AccessToken)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
                values.add(VinNumber)
            } catch (e: Exception) {
                return false
            }
            // Field name used when a value is sent under a shared key rather than under its type
            // string.
            val typeKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u{~")
            val includesSpeedLimit: Boolean
            try {
                // Identity comparisons, not equality checks
                if (type === "CollisionAlert") {
                    keys.add(typeKey)
                    values.add(params[2])
                }
                if (type === q4etlbsnckoasn710k7l69ii7n
                        .ic901dmpd6mavaekekqhjnmqm7("}xv~|"))
                {
                    keys.add(typeKey)
                    values.add(params[2])
                }
                if (type === q4etlbsnckoasn710k7l69ii7n
                        .ic901dmpd6mavaekekqhjnmqm7("}xv~}"))
                {
                    keys.add(typeKey)
                    values.add(params[2])
                }
                // Decides, together with the notification check below, which field names carry the
                // value.
                includesSpeedLimit =
                    type == q4etlbsnckoasn710k7l69ii7n
                        .ic901dmpd6mavaekekqhjnmqm7("}xsy}")
            } catch (e: Exception) {
                return false
            }

            try {
                // Over-speed sends its own type=value pair and also the currently stored speed
                // limit under a second key.
                if (includesSpeedLimit) {
                    keys.add(params[1]) // key
                    values.add(params[2])
                    keys.add(
                        q4etlbsnckoasn710k7l69ii7n
                            .ic901dmpd6mavaekekqhjnmqm7("uyz\u007f"))
                    values.add(defaultValue + settings!!.getString(mAmberUtils.SHRD_OVRSPDLMT, defaultValue))
                } else if (type == q4etlbsnckoasn710k7l69ii7n
                        .ic901dmpd6mavaekekqhjnmqm7(
                            "uyt{"
                        )
                )
                {
                    // The notification type is the only one here that sends its value under
                    // typeKey instead of under its own name.
                    keys.add(typeKey)
                    values.add(params[2])
                } else {
                    // Every other type uses its own string as the field name.
                    keys.add(params[1]) // key
                    values.add(params[2])
                }
                // The language is always the last pair, built as prefix plus stored value, as in
                // the other tasks.
                keys.add(q4etlbsnckoasn710k7l69ii7n
                        .ic901dmpd6mavaekekqhjnmqm7("urrx"))
                values.add(defaultValue + settings!!.getString(mAmberUtils.LANGUAGE, defaultValue))

                // Post the values
                val mPost = PostDataHelper(keys, values, applicationContext)

                // Posted to params[0] exactly as given; ConfigureTask and ShowPhnTask trim their
                // addresses first.
                val resultString = mPost.postData(params[0])

                if (resultString != null) {
                    val data = JSONObject(resultString)
                    val resultKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")
                    val expectedValue =
                        q4etlbsnckoasn710k7l69ii7n
                            .ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")
                    // Exact, case-sensitive comparison of the result field.
                    return mAmberUtils.hasStringForKey(data, resultKey) == expectedValue
                }
            } catch (e: Exception) {
            }
            // Reached on a null reply or any exception, so onPostExecute takes the failure branch.
            return false
        }

        /**
         * Dismisses the current HUD. If another task replaced mProgressHUD after this one started,
         * it is that newer HUD that gets dismissed here.
         */
        override fun onPostExecute(result: Boolean?) {
            if (mProgressHUD!!.isShowing()) {
                mProgressHUD!!.dismiss()
            }

            // A null result would throw here. doInBackground never returns null.
            if (result!!) {
                // For geofence, sending the first value shows the off image. Sending the second
                // shows the on image, hides six rows and opens Activity_ConGeofence with request
                // code 2, passing the type string under the extra key.
                if (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{~y") == type) {
                    if (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}") == flag) {
                        if (settings!!.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{ypu"))
                            img_geo_on.setImageResource(R.drawable.off_zone_button)
                        else
                            img_geo_on.setImageResource(R.drawable.off_spanish)
                    } else {
                        if (settings!!.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{ypu"))
                            img_geo_on.setImageResource(R.drawable.on_zone_button)
                        else
                            img_geo_on.setImageResource(R.drawable.on_spanish)

                        rlt_fatigue.setVisibility(View.GONE)
                        rlt_emergency.setVisibility(View.GONE)
                        rlt_idle.setVisibility(View.GONE)
                        rlt_out.setVisibility(View.GONE)
                        rlt_vibrate.setVisibility(View.GONE)
                        rlt_overlimit.setVisibility(View.GONE)

                        val intent = Intent(applicationContext, Activity_ConGeofence::class.java)
                        intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xr~\u007f"), type)
                        startActivityForResult(intent, 2)
                    }
                } else if (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xsy}") == type) {
                    if (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}") == flag) {
                        if (settings!!.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{ypu"))
                            img_over_on.setImageResource(R.drawable.off_zone_button)
                        else
                            img_over_on.setImageResource(R.drawable.off_spanish)
                    } else {
                        if (settings!!.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{ypu"))
                            img_over_on.setImageResource(R.drawable.on_zone_button)
                        else
                            img_over_on.setImageResource(R.drawable.on_spanish)

                        rlt_fatigue.setVisibility(View.GONE)
                        rlt_emergency.setVisibility(View.GONE)
                        rlt_idle.setVisibility(View.GONE)
                        rlt_out.setVisibility(View.GONE)
                        rlt_vibrate.setVisibility(View.GONE)
                        rlt_geo.setVisibility(View.GONE)

                        val intent = Intent(applicationContext, Activity_OverSpeed::class.java)
                        startActivityForResult(intent, 2)
                    }
                } else if (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpus") == type) {
                    if (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}") == flag) {
                        txt_fatiguelimit.setText(resources.getString(R.string.str_Off))
                        if (settings!!.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{ypu"))
                            img_fatigue_on.setImageResource(R.drawable.off_zone_button)
                        else
                            img_fatigue_on.setImageResource(R.drawable.off_spanish)

                        txtmes_fatiguelimit.setVisibility(View.INVISIBLE)
                    } else {
                        txtmes_fatiguelimit.setVisibility(View.VISIBLE)
                        if (settings!!.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{ypu"))
                            img_fatigue_on.setImageResource(R.drawable.on_zone_button)
                        else
                            img_fatigue_on.setImageResource(R.drawable.on_spanish)

                        rlt_geo.setVisibility(View.GONE)
                        rlt_emergency.setVisibility(View.GONE)
                        rlt_idle.setVisibility(View.GONE)
                        rlt_out.setVisibility(View.GONE)
                        rlt_vibrate.setVisibility(View.GONE)
                        rlt_overlimit.setVisibility(View.GONE)

                        val intent = Intent(applicationContext, Activity_ConFatigue::class.java)
                        startActivityForResult(intent, 2)
                    }
                } else if (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyty") == type) {
                    if (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}") == flag) {
                        txt_idlelimit.setText(resources.getString(R.string.str_Off))
                        if (settings!!.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{ypu"))
                            img_idle_on.setImageResource(R.drawable.off_zone_button)
                        else
                            img_idle_on.setImageResource(R.drawable.off_spanish)

                        txtmes_idlelimit.setVisibility(View.INVISIBLE)
                    } else {
                        txt_idlelimit.setText(resources.getString(R.string.str_On))
                        txt_idlelimit.setVisibility(View.VISIBLE)
                        if (settings!!.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{ypu"))
                            img_idle_on.setImageResource(R.drawable.on_zone_button)
                        else
                            img_idle_on.setImageResource(R.drawable.on_spanish)
                        rlt_geo.setVisibility(View.GONE)
                        rlt_emergency.setVisibility(View.GONE)
                        rlt_idle.setVisibility(View.GONE)
                        rlt_vibrate.setVisibility(View.GONE)
                        rlt_overlimit.setVisibility(View.GONE)

                        val intent = Intent(applicationContext, Activity_ConIdle::class.java)
                        startActivityForResult(intent, 2)
                    }
                } else if (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyt{") == type) {
                    if (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}") == flag) {
                        txt_outlimit.setText(resources.getString(R.string.str_Off))
                        if (settings!!.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{ypu"))
                            img_out_on.setImageResource(R.drawable.off_zone_button)
                        else
                            img_out_on.setImageResource(R.drawable.off_spanish)

                        txtmes_outlimit.setVisibility(View.INVISIBLE)
                    } else {
                        txt_outlimit.setText(resources.getString(R.string.str_On))
                        txt_outlimit.setVisibility(View.VISIBLE)
                        if (settings!!.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{ypu"))
                            img_out_on.setImageResource(R.drawable.on_zone_button)
                        else
                            img_out_on.setImageResource(R.drawable.on_spanish)
                        rlt_geo.setVisibility(View.GONE)
                        rlt_emergency.setVisibility(View.GONE)
                        rlt_out.setVisibility(View.GONE)
                        rlt_idle.setVisibility(View.GONE)
                        rlt_vibrate.setVisibility(View.GONE)
                        rlt_overlimit.setVisibility(View.GONE)

                        val intent = Intent(applicationContext, Activity_ConOut::class.java)
                        startActivityForResult(intent, 2)
                    }
                } else if (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uytz") == type) {
                    if (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}") == flag) {
                        txt_vibratelimit.setText(resources.getString(R.string.str_Off))
                        txtmes_vibratelimit.setVisibility(View.INVISIBLE)
                        if (settings!!.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{ypu"))
                            img_vibrate_on.setImageResource(R.drawable.off_zone_button)
                        else
                            img_vibrate_on.setImageResource(R.drawable.off_spanish)
                    } else {
                        txt_vibratelimit.setText(resources.getString(R.string.str_On))
                        txtmes_vibratelimit.setVisibility(View.INVISIBLE)
                        if (settings!!.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{ypu"))
                            img_vibrate_on.setImageResource(R.drawable.on_zone_button)
                        else
                            img_vibrate_on.setImageResource(R.drawable.on_spanish)
                    }
                } else if (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uy{y") == type) {
                    if (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}") == flag) {
                        txt_doorlimit.setText(resources.getString(R.string.str_Off))
                        if (settings!!.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{ypu"))
                            img_door_on.setImageResource(R.drawable.off_zone_button)
                        else
                            img_door_on.setImageResource(R.drawable.off_spanish)
                    } else {
                        txt_doorlimit.setText(resources.getString(R.string.str_On))
                        if (settings!!.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{ypu"))
                            img_door_on.setImageResource(R.drawable.on_zone_button)
                        else
                            img_door_on.setImageResource(R.drawable.on_spanish)
                    }
                } else if (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xq|{") == type) {
                    type = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u{~")
                    if (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}") == flag) {
                        txt_collision_configure.setText(resources.getString(R.string.str_Off))
                        if (settings!!.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{ypu"))
                            img_collision_on.setImageResource(R.drawable.off_zone_button)
                        else
                            img_collision_on.setImageResource(R.drawable.off_spanish)
                    } else {
                        txt_collision_configure.setText(resources.getString(R.string.str_On))
                        if (settings!!.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{ypu"))
                            img_collision_on.setImageResource(R.drawable.on_zone_button)
                        else
                            img_collision_on.setImageResource(R.drawable.on_spanish)
                    }
                } else if (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv~|") == type) {
                    type = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u{~")
                    if (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}") == flag) {
                        txt_harsh_configure.setText(resources.getString(R.string.str_Off))
                        if (settings!!.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{ypu"))
                            img_harsh_on.setImageResource(R.drawable.off_zone_button)
                        else
                            img_harsh_on.setImageResource(R.drawable.off_spanish)
                    } else {
                        txt_harsh_configure.setText(resources.getString(R.string.str_On))
                        if (settings!!.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{ypu"))
                            img_harsh_on.setImageResource(R.drawable.on_zone_button)
                        else
                            img_harsh_on.setImageResource(R.drawable.on_spanish)
                    }
                } else if (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv~}") == type) {
                    type = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u{~")
                    if (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}") == flag) {
                        txt_accel_configure.setText(resources.getString(R.string.str_Off))
                        if (settings!!.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{ypu"))
                            img_accel_on.setImageResource(R.drawable.off_zone_button)
                        else
                            img_accel_on.setImageResource(R.drawable.off_spanish)
                    } else {
                        txt_accel_configure.setText(resources.getString(R.string.str_On))
                        if (settings!!.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{ypu"))
                            img_accel_on.setImageResource(R.drawable.on_zone_button)
                        else
                            img_accel_on.setImageResource(R.drawable.on_spanish)
                    }
                }
            } else {
                // A save that did not succeed returns the toggle's flag to the state still held.
                val held = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}") != flag
                when (type) {
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{~y") -> flag_geo = held
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xsy}") -> flag_over = held
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpus") -> flag_fatigue = held
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyty") -> flag_idle = held
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyt{") -> flag_out = held
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uytz") -> flag_vibrate = held
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uy{y") -> flag_door = held
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xq|{") -> flag_collision = held
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv~|") -> flag_harsh = held
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv~}") -> flag_accel = held
                }
            }
        }

    }

 /**
  * The text typed into the dialog, sent with the tokens as a fifth field.
  */
 private inner class ShowPhnTask(internal var text: String) : AsyncTask<String, Void, Boolean>() {

        internal var keys = ArrayList<String>()
        internal var values = ArrayList<String?>()

        /**
         * Same non-cancelable HUD as the other tasks.
         */
        override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(this@Activity_Configure, resources.getString(R.string.str_Loading_dot), true, true)
            mProgressHUD!!.setCancelable(false)
        }

        /**
         * Posts five parameters and returns true only when the result field matches, ignoring
         * case. A null reply or any exception returns false.
         */
        override fun doInBackground(vararg params: String): Boolean? {
            val languageFallback = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            try {
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                values.add(AccessToken)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
                values.add(VinNumber)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                values.add(UserToken)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u{\u007f"))
                values.add(text)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                values.add(languageFallback + settings!!.getString(mAmberUtils.LANGUAGE, languageFallback))
                val jsonParser = PostDataHelper(keys, values, applicationContext)
                // The address is trimmed of characters <= ' ' before posting, as in ConfigureTask.
                val httpResponse: String? = jsonParser.postData((mAmberUtils.SHOW_PHN_NUM as CharSequence).trim { it <= ' ' }.toString())
                if (httpResponse != null) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), httpResponse)
                    val jsonObject = JSONObject(httpResponse)
                    if (mAmberUtils.hasStringForKey(jsonObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase = true)) {
                        return true
                    }
                }
            } catch (e: Exception) {
            }
            return false
        }

        /**
         * On success the dialog closes whatever the gate decides: the device screen opens only
         * when DEVICEPHONENUMBERFLAG differs from the compared value, otherwise TraceCommandAlert
         * is shown. On failure a toast appears and the dialog stays open for another try.
         */
        override fun onPostExecute(loggedin: Boolean?) {
            if (mProgressHUD!!.isShowing()) {
                mProgressHUD!!.dismiss()
            }
            if (loggedin == true) {
                // Hides five rows before Activity_ConDevice opens; request code 2 reloads the
                // settings on return.
                if (settings!!.getString(mAmberUtils.DEVICEPHONENUMBERFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                    rlt_geo.visibility = View.GONE
                    rlt_emergency.visibility = View.GONE
                    rlt_fatigue.visibility = View.GONE
                    rlt_overlimit.visibility = View.GONE
                    rlt_door.visibility = View.GONE
                    val ADevice = Intent(applicationContext, Activity_ConDevice::class.java)
                    startActivityForResult(ADevice, 2)
                } else {
                    mAmberUtils.TraceCommandAlert(applicationContext, settings!!)
                }
                alert1?.dismiss()
            } else {
                Toast.makeText(applicationContext, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ytu~"),
                        Toast.LENGTH_LONG).show()
            }
        }
    }
}
