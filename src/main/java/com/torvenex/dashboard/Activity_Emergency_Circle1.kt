/*
 * Runs an emergency screen for a vehicle account, built around a circular button menu whose SOS,
 * incident, recovery and engine buttons are styled and shown according to saved preferences.
 * onCreate reads the shared preferences first, then prepares an option dialog, resolves a position
 * and parses the saved emergency contacts before wiring the menu listeners. Coordinates come from
 * saved preferences, or from the last known GPS or network fix, or from a one-shot
 * LocationListener, and they are kept as strings in latitude and longitude for the message and
 * call intents. Server requests run in AsyncTask subclasses that post parallel key and value lists
 * through PostDataHelper. On success these tasks store the results in the same preferences, show a
 * toast and usually finish the activity.
 */
package com.torvenex.dashboard

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.renrafen.utils.PostDataHelper
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.torvenex.sub.Upgrade_WebView
import com.imangazaliev.circlemenu.CenterMenuButton
import com.imangazaliev.circlemenu.CircleMenu
import com.imangazaliev.circlemenu.CircleMenuButton
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import kotlin.jvm.internal.Ref

class Activity_Emergency_Circle1 : Activity() {
    /**
     * Holds the SOS text; onCreate appends one entry per emergency contact to its starting value,
     * so it only has meaning after onCreate has run.
     */
    var str_sos = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")

    var HelpSupportLink = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")

    /**
     * Assigned at the very start of onCreate; it is lateinit, so any member that reads it before
     * then would throw UninitializedPropertyAccessException.
     */
    lateinit var settings: SharedPreferences
    /**
     * The option list dialog that captureImageInitialization builds; CampaignTask dismisses it
     * with !!, so that task needs captureImageInitialization to have run first.
     */
    var dialog: AlertDialog? = null
    lateinit var mDialog: AlertDialog
    /**
     * Phone number read from the recovery provider preference, not from the contacts JSON;
     * ShareCall and ShareMessage append it to their intent URIs.
     */
    var str_king: String? = null
    var str_kingmsg: String? = null
    lateinit var btn_engine_on: CircleMenuButton
    lateinit var circleMenu: CircleMenu
    private var btn_incident: CircleMenuButton? = null
    private var btn_recovery: CircleMenuButton? = null
    private var btn_engine_off: CircleMenuButton? = null
    private var btn_sos: CircleMenuButton? = null
    private var llt_emergency: LinearLayout? = null

    var position: Int = 0
    /**
     * Set by the location getter; MyLocationListener uses it with !! to remove its own updates,
     * which only works once the getter has assigned it.
     */
    var lm: LocationManager? = null
    /**
     * Coordinates are kept as strings because they come straight from preferences or from
     * Double.toString, and they are concatenated into message text.
     */
    var latitude: String? = null
    var longitude: String? = null
    /**
     * Dismissed by CampaignTask after every result, and only when it is non-null.
     */
    var pd: ProgressDialog? = null

    var centerButton: CenterMenuButton? = null
    var DeviceType: String? = null
    var KingAlarmText: String? = null
    var KingAlarmImage: String? = null
    var SOSMessage: String? = null
    var State: String? = null

    var _clipboard: ClipboardManager? = null
    var asynrecoverycode: AsyncTask<String, Void, Boolean>? = null
    /**
     * A single listener instance is kept so that removeUpdates can match the same object that
     * requestLocationUpdates registered.
     */
    private val locListener: LocationListener = MyLocationListener()
    private var trace_dialog: Dialog? = null
    var array: JSONArray? = null
    /**
     * Supplies every preference key and request URL this activity uses, so all reads and writes of
     * settings go through its getters.
     */
    val mAmberUtils = AmberUtils()

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate and before every other step because
        // captureImageInitialization, the location getter and the button styling below all read
        // the lateinit settings.
        settings = getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_emergency_circle1)


        circleMenu = findViewById<View>(R.id.circleMenu) as CircleMenu
        btn_sos = findViewById<View>(R.id.btn_sos) as CircleMenuButton

        btn_incident = findViewById<View>(R.id.btn_incident) as CircleMenuButton
        btn_engine_on = findViewById<View>(R.id.btn_engine_on) as CircleMenuButton
        btn_recovery = findViewById<View>(R.id.btn_recovery) as CircleMenuButton


        llt_emergency = findViewById<View>(R.id.llt_emergency) as LinearLayout


        // The clipboard manager is kept in a field so that the extracted listeners can reach it
        // through get_clipboard().
        _clipboard = getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) as ClipboardManager

        // DeviceType and State are read once here; the button styling below branches on both, and
        // later preference changes made by CampaignTask do not update these fields.
        DeviceType = settings.getString(mAmberUtils.getSOS_DEVICETYPE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        State = settings.getString(mAmberUtils.getSOS_TeleCutOffStatus(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        // Builds the option dialog but does not show it; it reads the recovery code from settings,
        // so it has to come after settings is assigned.
        captureImageInitialization()
        // A bare access to the location property runs its getter only for its side effects, which
        // fill latitude and longitude before any share or call action can use them.
        location



        try {
            val str_setings = settings.getString(mAmberUtils.getEMERGENCYCONTACTS(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))!!
            val jsonObject = JSONObject(str_setings)


            // This value comes from its own preference, and the JSON object has already been
            // parsed by this point, so a malformed contacts string throws before str_king is set.
            str_king = settings.getString(mAmberUtils.getSOS_RecoveryProviderPhone(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            str_kingmsg = jsonObject.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            KingAlarmText = jsonObject.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            KingAlarmImage = jsonObject.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            SOSMessage = jsonObject.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            if (jsonObject.getJSONArray(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) != null) {
                if (jsonObject.getJSONArray(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")).length() > 0) {
                    // Each pass appends one contact field plus a separator; for contacts A and B,
                    // str_sos ends up as its starting value followed by A, the separator, B and
                    // the separator.
                    for (i in 0 until jsonObject.getJSONArray(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")).length()) {
                        str_sos += jsonObject.getJSONArray(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")).getJSONObject(i).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                    }
                } else {
                    str_sos = jsonObject.getJSONArray(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")).getJSONObject(0).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                }
            }
        } catch (e: JSONException) {
            // Missing or malformed emergency contacts leave the SOS fields as they are
        }


        // Tapping the surrounding layout closes the screen without taking any action.
        llt_emergency!!.setOnClickListener { finish() }



        // commit() writes synchronously, so the flag is on disk before the rest of onCreate
        // continues.
        settings.edit().putBoolean(mAmberUtils.getHELP_UPDATE(), true).commit()
        val str_language = settings.getString(mAmberUtils.getLANGUAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

        // Button artwork is picked from a decision tree: device type first, then device category,
        // then language, with three language cases in each branch and a default for any other
        // language.
        if (DeviceType == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
            if (str_language == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
                btn_sos!!.setBackgroundResource(R.drawable.sos_circle_spanish)
                btn_incident!!.setBackgroundResource(R.drawable.inc_report_circle_spanish)
                btn_recovery!!.setBackgroundResource(R.drawable.safety_recovery_spanish)

            } else if (str_language == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
                btn_sos!!.setBackgroundResource(R.drawable.sos_circle_rusian)
                btn_incident!!.setBackgroundResource(R.drawable.inc_report_circle_russian)
                btn_recovery!!.setBackgroundResource(R.drawable.safety_recovery_russian)
            } else {

                btn_sos!!.setBackgroundResource(R.drawable.sos_circle)
                btn_incident!!.setBackgroundResource(R.drawable.inc_report_circle)
                btn_recovery!!.setBackgroundResource(R.drawable.safety_recovery)
            }
            // State selects the engine button image: a match with the constant shows the
            // engine-off artwork in the chosen language, and anything else, including a missing
            // preference, shows engine-on.
            if (State == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
                if (str_language == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
                    btn_engine_on.setBackgroundResource(R.drawable.engine_off_circle_spanish)

                } else if (str_language == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
                    btn_engine_on.setBackgroundResource(R.drawable.engine_off_circle_rusian)
                } else {
                    btn_engine_on.setBackgroundResource(R.drawable.engine_off_circle)
                }
            } else {
                if (str_language == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
                    btn_engine_on.setBackgroundResource(R.drawable.engine_on_circle_spanish)

                } else if (str_language == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
                    btn_engine_on.setBackgroundResource(R.drawable.engine_on_circle_rusian)
                } else {
                    btn_engine_on.setBackgroundResource(R.drawable.engine_on_circle)
                }
            }

        } else {
            // When the device category matches, only the SOS button stays usable; the incident,
            // recovery and engine buttons are hidden further down.
            if (settings.getString(mAmberUtils.getDEVICECATEGORY(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
                if (str_language == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
                    btn_sos!!.setBackgroundResource(R.drawable.sos_circle_spanish)
                    btn_incident!!.setBackgroundResource(resources.getColor(R.color.transperent_color))
                    btn_recovery!!.setBackgroundResource(resources.getColor(R.color.transperent_color))
                    btn_engine_on.setBackgroundColor(resources.getColor(R.color.transperent_color))

                } else if (str_language == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
                    btn_sos!!.setBackgroundResource(R.drawable.sos_circle_rusian)
                    btn_incident!!.setBackgroundResource(resources.getColor(R.color.transperent_color))
                    btn_recovery!!.setBackgroundResource(resources.getColor(R.color.transperent_color))
                    btn_engine_on.setBackgroundColor(resources.getColor(R.color.transperent_color))
                } else {
                    btn_sos!!.setBackgroundResource(R.drawable.sos_circle)
                    btn_incident!!.setBackgroundResource(resources.getColor(R.color.transperent_color))
                    btn_recovery!!.setBackgroundResource(resources.getColor(R.color.transperent_color))
                    btn_engine_on.setBackgroundColor(resources.getColor(R.color.transperent_color))
                }

                // GONE rather than INVISIBLE, so the hidden buttons take up no place in the circle
                // layout.
                btn_incident!!.visibility = View.GONE
                btn_engine_on.visibility = View.GONE

                btn_recovery!!.visibility = View.GONE
            } else {
                if (str_language == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
                    btn_sos!!.setBackgroundResource(R.drawable.sos_circle_spanish)
                    btn_incident!!.setBackgroundResource(R.drawable.inc_report_circle_spanish)
                    btn_recovery!!.setBackgroundResource(R.drawable.safety_recovery_spanish)
                    btn_engine_on.setBackgroundColor(resources.getColor(R.color.transperent_color))

                } else if (str_language == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
                    btn_sos!!.setBackgroundResource(R.drawable.sos_circle_rusian)
                    btn_incident!!.setBackgroundResource(R.drawable.inc_report_circle_russian)
                    btn_recovery!!.setBackgroundResource(R.drawable.safety_recovery_russian)
                    btn_engine_on.setBackgroundColor(resources.getColor(R.color.transperent_color))
                } else {
                    btn_sos!!.setBackgroundResource(R.drawable.sos_circle)
                    btn_incident!!.setBackgroundResource(R.drawable.inc_report_circle)
                    btn_recovery!!.setBackgroundResource(R.drawable.safety_recovery)
                    btn_engine_on.setBackgroundColor(resources.getColor(R.color.transperent_color))
                }

                // In this category the engine button is hidden, while SOS, incident and recovery
                // keep their localized artwork.
                btn_engine_on.visibility = View.GONE
            }
        }







        // Both menu listeners receive the activity itself, so they can reach its fields and the
        // extension accessors declared after the class.
        circleMenu.setOnItemClickListener(CircleItemClickListener(this))
        circleMenu.setEventListener(CircleEventListener(this))


    }

    private fun captureImageInitialization() {
        // The recovery code is read once, when the dialog is built; the click listener keeps this
        // snapshot, so a later change to the preference is not seen by the same dialog.
        val str_recover_code = settings.getString(mAmberUtils.getSOS_RECOVERY_CODE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))


        val option = arrayOf(resources.getString(R.string.str_Call),
                resources.getString(R.string.str_Copy_Location),
                resources.getString(R.string.str_Notify_Security_Provider),
                resources.getString(R.string.str_recovery_code))

        // The four options map to positions 0 to 3 in this order: call, copy location, notify
        // security provider and recovery code, and the click listener receives these positions.
        val arrayAdapter = ArrayAdapter(this, android.R.layout.select_dialog_item, option)
        val builder = AlertDialog.Builder(this)


        builder.setTitle(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        // Because the dialog cannot be cancelled, the key listener below is the only way back: the
        // back key finishes the whole activity.
        builder.setCancelable(false)
        builder.setOnKeyListener(DialogInterface.OnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish()
            }
            // Returning false leaves the key event unconsumed, so the dialog's own key handling
            // still runs after finish() is called.
            false
        })
        builder.setAdapter(arrayAdapter, CaptureImageClickListener(this, str_recover_code))
        dialog = builder.create()
    }

    /**
     * The message carries str_kingmsg followed by the coordinates twice, each time as
     * "latitude,longitude" between fixed text pieces; the recipient is str_king appended to a URI
     * prefix.
     */
    private fun ShareMessage() {
        val sendIntent = Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        sendIntent.data = Uri.parse(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + str_king)
        val mID = str_kingmsg +
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + latitude + "," + longitude +
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + latitude + "," + longitude +
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")



        sendIntent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mID)
        startActivity(sendIntent)
    }

    /**
     * The call goes out only when permission is already granted; otherwise the permission is
     * requested and the method returns, so the user has to trigger the call again after granting
     * it.
     */
    fun ShareCall() {
        val phPermission = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        try {
            if (ContextCompat.checkSelfPermission(this, phPermission) != PackageManager.PERMISSION_GRANTED) {
                // Every permission request in this class uses request code 0, and the class does
                // not override onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, arrayOf(phPermission), 0)
            } else {
                val intent = Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                intent.data = Uri.parse(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + str_king)
                startActivity(intent)
            }


        } catch (activityException: ActivityNotFoundException) {

        }

    }

    /**
     * A getter with a Unit type, used as a procedure: stored coordinates are used when present,
     * otherwise the device's last known fix, otherwise a location update request whose result
     * arrives later through MyLocationListener.
     */
    val location: Unit
        get() {
            var e: Exception? = null
            val provider_gps = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            val provider_network = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            latitude = settings.getString(mAmberUtils.getMAP_LATITUTE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            longitude = settings.getString(mAmberUtils.getMAP_LONGITUTE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

            // Only look up the device location when no stored coordinates are available
            if (latitude == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") || latitude!!.trim { it <= ' ' }.length == 0) {
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                var isGPSOn = false
                var isNetworkOn = false
                var gpsLocation: Location? = null
                var netLocation: Location? = null
                var bestLocation: Location? = null
                try {


                    // Any exception while getting the service or checking the providers is kept in
                    // e, which skips the lookup below and is logged at the end.
                    lm = getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) as LocationManager
                    isGPSOn = lm!!.isProviderEnabled(provider_gps)
                    isNetworkOn = lm!!.isProviderEnabled(provider_network)


                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + isGPSOn)
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + isNetworkOn)


                } catch (ex: Exception) {
                    e = ex
                }


                if (e == null) {
                    try {


                        // One permission string guards both the GPS and the network provider
                        // lookups.
                        val phPermission = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")

                        if (isGPSOn) {
                            try {
                                // If the permission is missing, gpsLocation stays null and the
                                // network branch below asks for the same permission again.
                                if (ContextCompat.checkSelfPermission(this, phPermission) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(this, arrayOf(phPermission), 0)
                                } else {
                                    gpsLocation = lm!!.getLastKnownLocation(provider_gps)
                                }

                            } catch (activityException: ActivityNotFoundException) {

                            }


                        }


                        if (isNetworkOn) {
                            try {
                                if (ContextCompat.checkSelfPermission(this, phPermission) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(this, arrayOf(phPermission), 0)
                                } else {
                                    netLocation = lm!!.getLastKnownLocation(provider_network)
                                }

                            } catch (activityException: ActivityNotFoundException) {

                            }

                        }

                        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + gpsLocation)
                        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + netLocation)


                        // A lower accuracy value means a smaller error radius, so the smaller
                        // value wins; with GPS at 8 and network at 30, GPS is chosen, and on a tie
                        // such as 30 and 30, GPS is also chosen because of <=.
                        if (gpsLocation != null && netLocation != null) {
                            if (gpsLocation.accuracy <= netLocation.accuracy)
                                bestLocation = gpsLocation
                            else
                                bestLocation = netLocation
                        } else {

                            if (gpsLocation != null) {
                                bestLocation = gpsLocation
                            } else if (netLocation != null) {
                                bestLocation = netLocation
                            }
                        }
                        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + bestLocation)
                        // Double.toString gives strings such as "12.5"; if no fix is found,
                        // latitude and longitude keep whatever came from the preferences.
                        if (bestLocation != null) {
                            latitude = bestLocation.latitude.toString()
                            longitude = bestLocation.longitude.toString()
                            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + latitude)
                        } else {
                            // With no cached fix, updates are requested with a minimum time of 0
                            // and a minimum distance of 0, and the listener removes itself after
                            // the first fix, so at most one update is used.
                            if (isGPSOn) {
                                try {
                                    if (ContextCompat.checkSelfPermission(this, phPermission) != PackageManager.PERMISSION_GRANTED) {
                                        ActivityCompat.requestPermissions(this, arrayOf(phPermission), 0)
                                    } else {
                                        lm!!.requestLocationUpdates(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), 0, 0f, locListener)
                                    }

                                } catch (activityException: ActivityNotFoundException) {

                                }

                            }
                            if (isNetworkOn) {
                                try {
                                    if (ContextCompat.checkSelfPermission(this, phPermission) != PackageManager.PERMISSION_GRANTED) {
                                        ActivityCompat.requestPermissions(this, arrayOf(phPermission), 0)
                                    } else {
                                        lm!!.requestLocationUpdates(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), 0, 0f, locListener)
                                    }


                                } catch (activityException: ActivityNotFoundException) {

                                }

                            }
                        }

                    } catch (ex: Exception) {
                        e = ex
                    }


                }
                // Errors from either try block are only logged, so the activity keeps working with
                // whatever coordinates it already holds.
                if (e != null) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + e.localizedMessage)
                }
            }
        }

    @Throws(JSONException::class)
    fun Logout(password: String, status: String) {
        // Keys and values are added in pairs so that each key and its value share the same index
        // in the two lists.
        try {
            var mString = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            val keys = ArrayList<String>()
            val values = ArrayList<String>()

            keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            mString = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            // The prefix is passed as the getString default, so a missing token still produces a
            // value that starts with the prefix.
            mString += settings.getString(mAmberUtils.getUSERTOKEN(), mString)
            values.add(mString)

            keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            mString = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            mString += settings.getString(mAmberUtils.getAMBERAUTHTOKEN(), mString)
            values.add(mString)


            keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            mString = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            mString += settings.getString(mAmberUtils.getVINNUMBER(), mString)
            values.add(mString)

            keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            // The password and status arguments are sent exactly as passed in, without a prefix.
            values.add(password)

            keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            values.add(status)


            keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            mString = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            mString += settings.getString(mAmberUtils.getLANGUAGE(), mString)
            values.add(mString)



            // The request is posted to the engine start URL; CampaignTask handles the response
            // and, on success, finishes the activity.
            val campaignTask = CampaignTask(keys, values, mAmberUtils.getENGINE_START())
            campaignTask.execute()
        } catch (ex: Exception) {
            // Any exception while building the lists dismisses the progress dialog with !!, so pd
            // has to be set before this method runs.
            pd!!.dismiss()
        }

    }


    @Throws(JSONException::class)
    fun ftn_notify(status: String, notifyid: String, types: String) {
        // Sends the same three account fields as Logout; notifyid is passed as the request URL and
        // types selects the toast branch in CampaignTask1.
        var mString = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        try {


            val keys = ArrayList<String>()
            val values = ArrayList<String>()


            // The user token, the auth token and the VIN value follow each other in the same
            // paired order used by Logout.
            keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

            mString = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            mString += settings.getString(mAmberUtils.getUSERTOKEN(), mString)
            values.add(mString)

            keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            mString = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            mString += settings.getString(mAmberUtils.getAMBERAUTHTOKEN(), mString)
            values.add(mString)


            keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

            mString = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            mString += settings.getString(mAmberUtils.getVINNUMBER(), mString)
            values.add(mString)




            val mset2 = CampaignTask1(keys, values, notifyid, types)
            mset2.execute()
        } catch (ex: Exception) {

        }

    }

    override fun onResume() {

        super.onResume()
        // Every time the activity resumes, the menu is looked up again and opened with animation
        // 200 milliseconds later, including the first resume after onCreate.
        Handler().postDelayed({
            circleMenu = findViewById<View>(R.id.circleMenu) as CircleMenu
            circleMenu.open(true)
        }, 200)// time in milisecond
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With the menu open, back finishes directly; in either case super.onKeyDown still
            // runs and keeps the usual back handling.
            if (circleMenu!!.isOpened) {
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                finish()

            } else {
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            }

        }
        return super.onKeyDown(keyCode, event)
    }

    fun handAnim() {
        // Opens the menu with animation after the same 200 millisecond delay that onResume uses.
        Handler().postDelayed({
            circleMenu!!.open(true)
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        }, 200)// time in milisecond
    }

    /**
     * Posts a key and value request on a background thread and applies the result on the main
     * thread; as an inner class, it can write to settings and finish the activity.
     */
    inner class CampaignTask(_keys: ArrayList<String>, _values: ArrayList<String>, _url: String) : AsyncTask<String, Void, Boolean>() {
        private var _url = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        var keys: ArrayList<String> = ArrayList()
        var values: ArrayList<String> = ArrayList()
        private var response: String? = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        internal var error: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")

        init {
            keys = _keys
            values = _values
            this._url = _url
        }

        override fun doInBackground(vararg params: String): Boolean? {

            // Runs off the main thread; the URL is trimmed of surrounding whitespace and control
            // characters before it is posted.
            response = PostDataHelper(keys, values, applicationContext).postData(_url.trim { it <= ' ' })
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + response)

            try {
                if (response != null) {
                    val jsonObject = JSONObject(response!!)
                    // True only when the status field matches the expected constant; any other
                    // value saves the server's error text for the toast.
                    return if (mAmberUtils.hasStringForKey(jsonObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {

                        true
                    } else {
                        error = mAmberUtils.hasStringForKey(jsonObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        false
                    }
                }
            } catch (ex: Exception) {
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + ex.message)
            }

            // Reached when the response is null or its JSON cannot be parsed, so every failure
            // becomes false rather than null, which makes the result!! in onPostExecute safe.
            return false
        }

        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + response)

            // The response is parsed again on the main thread because doInBackground keeps only
            // the raw string.
            if (result!!) {
                val jsonObject = JSONObject(response!!)
                if (mAmberUtils.hasStringForKey(jsonObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
                    val editor = settings.edit()


                    // Three server values are stored: the cut-off status that onCreate reads as
                    // State, and the engine start and stop images.
                    editor.putString(mAmberUtils.getSOS_TeleCutOffStatus(), mAmberUtils.hasStringForKey(jsonObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                    editor.putString(mAmberUtils.getSOS_EngineStartImage(), mAmberUtils.hasStringForKey(jsonObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                    editor.putString(mAmberUtils.getSOS_EngineStopImage(), mAmberUtils.hasStringForKey(jsonObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))


                    val message = mAmberUtils.hasStringForKey(jsonObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                    Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()
                    // commit() runs before finish(), so the next screen reads the new cut-off
                    // status.
                    editor.commit()
                    dialog!!.dismiss()
                    finish()

                } else {
                    val jsonObjec = JSONObject(response!!)
                    error = mAmberUtils.hasStringForKey(jsonObjec, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                    Toast.makeText(applicationContext, error, Toast.LENGTH_SHORT).show()

                }
            } else {
                // With a null response, response!! throws a NullPointerException, which the catch
                // turns into the no-internet message; with a parseable body, the server's own
                // error text is shown instead.
                error = try {
                    mAmberUtils.hasStringForKey(JSONObject(response!!), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                } catch (ex: Exception) {
                    resources.getString(R.string.str_There_is_no_internet_connection)
                }
                Toast.makeText(applicationContext, error, Toast.LENGTH_SHORT).show()
            }
            // This runs after both success and failure, so the progress dialog is always dismissed
            // when one is showing.
            if (pd != null) {
                pd!!.dismiss()
            }
        }


    }

    /**
     * Follows the same request and response flow as CampaignTask, but on success it only shows the
     * message and finishes, without writing any preferences.
     */
    inner class CampaignTask1(_keys: ArrayList<String>, _values: ArrayList<String>, _url: String, _types: String) : AsyncTask<String, Void, Boolean>() {
        private var _url = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        private var _types = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        var keys: ArrayList<String> = ArrayList()
        var values: ArrayList<String> = ArrayList()
        private var response: String? = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        internal var error: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")

        init {
            keys = _keys
            values = _values
            this._url = _url
            this._types = _types
        }

        override fun doInBackground(vararg params: String): Boolean? {

            // _url holds the notifyid passed in by ftn_notify, trimmed before the post.
            response = PostDataHelper(keys, values, applicationContext).postData(_url.trim { it <= ' ' })

            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + response)

            try {

                if (response != null) {

                    val jsonObject = JSONObject(response!!)
                    return if (mAmberUtils.hasStringForKey(jsonObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
                        true
                    } else {
                        error = mAmberUtils.hasStringForKey(jsonObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        false
                    }
                }
            } catch (ex: Exception) {
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + ex.message)
            }

            return false
        }

        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + response)

            // Both toast branches for _types show the same message; in either case the activity
            // finishes afterwards.
            if (result!!) {
                val jsonObject = JSONObject(response!!)
                if (mAmberUtils.hasStringForKey(jsonObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
                    val message = mAmberUtils.hasStringForKey(jsonObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                    if (_types == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
                        Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()
                    }

                    finish()
                } else {
                    val jsonObjec = JSONObject(response!!)
                    error = mAmberUtils.hasStringForKey(jsonObjec, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                    Toast.makeText(applicationContext, error, Toast.LENGTH_SHORT).show()

                }
            } else {
                // As in CampaignTask, a null response ends up in the catch and shows the
                // no-internet string; the activity stays open after a failure.
                error = try {
                    mAmberUtils.hasStringForKey(JSONObject(response!!), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                } catch (ex: Exception) {
                    resources.getString(R.string.str_There_is_no_internet_connection)
                }
                Toast.makeText(applicationContext, error, Toast.LENGTH_SHORT).show()
            }
        }


    }

    /**
     * Builds and shows a custom dialog whose artwork and button colours follow the saved theme;
     * the settings passed in as a parameter hide the activity field of the same name.
     */
    fun TraceCommandAlert(context: Context, settings: SharedPreferences) {
        // custom dialog
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.trace_command_alert)
        val txt_help_support = dialog.findViewById<View>(R.id.txt_help_support) as TextView
        val img_upgrade = dialog.findViewById<View>(R.id.img_upgrade) as ImageView

        val no_thanks = dialog.findViewById<View>(R.id.no_thanks) as TextView
        val curve_bg = dialog.findViewById<View>(R.id.curve_bg) as LinearLayout


        // Seven vertical gradients with 10-pixel corners are built; shape to shape5 are used for
        // the help button, one per theme case, and shape6 is used for the dismiss button in every
        // theme.
        val shape = GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, intArrayOf(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")), Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))))
        shape.cornerRadius = 10f
        val shape1 = GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, intArrayOf(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")), Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))))
        shape1.cornerRadius = 10f
        val shape2 = GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, intArrayOf(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")), Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))))
        shape2.cornerRadius = 10f
        val shape3 = GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, intArrayOf(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")), Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))))
        shape3.cornerRadius = 10f
        val shape4 = GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, intArrayOf(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")), Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))))
        shape4.cornerRadius = 10f

        val shape5 = GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, intArrayOf(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")), Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))))
        shape5.cornerRadius = 10f
        val shape6 = GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, intArrayOf(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")), Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))))
        shape6.cornerRadius = 10f

        no_thanks.setBackgroundDrawable(shape6)

        // The first comparison uses str_theme, while the later ones read the preference again; all
        // of them see the same value because nothing writes it in between.
        val str_theme = settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        if (str_theme!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
            img_upgrade.setBackgroundResource(R.drawable.black_upgrade)
            curve_bg.setBackgroundResource(R.drawable.trace_black_bg)
            txt_help_support.setBackgroundDrawable(shape)
        } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
            img_upgrade.setBackgroundResource(R.drawable.green_upgrade)
            curve_bg.setBackgroundResource(R.drawable.trace_green)
            txt_help_support.setBackgroundDrawable(shape1)
        } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
            img_upgrade.setBackgroundResource(R.drawable.pink_upgrade)
            curve_bg.setBackgroundResource(R.drawable.trace_pink)
            txt_help_support.setBackgroundDrawable(shape2)
        } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
            img_upgrade.setBackgroundResource(R.drawable.orange_upgrade)
            curve_bg.setBackgroundResource(R.drawable.trace_orange)
            txt_help_support.setBackgroundDrawable(shape3)
        } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
            img_upgrade.setBackgroundResource(R.drawable.blue_upgrade)
            curve_bg.setBackgroundResource(R.drawable.trace_blue)
            txt_help_support.setBackgroundDrawable(shape4)
        } else {
            img_upgrade.setBackgroundResource(R.drawable.trace_command_bg_ic)
            curve_bg.setBackgroundResource(R.drawable.trace_command_bg_top)
            txt_help_support.setBackgroundDrawable(shape5)
        }
        no_thanks.setOnClickListener(NoThanksClickListener(dialog))


        // The dialog is dismissed before the web view is started, so it is not left behind the new
        // screen.
        txt_help_support.setOnClickListener {
            dialog.dismiss()
            val i = Intent(context, Upgrade_WebView::class.java)
            i.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            startActivity(i)
        }

        // A transparent window background lets the rounded layout show without the default dialog
        // frame.
        val dialogWindow = dialog.window
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent)
        }
        dialog.show()


    }

    /**
     * Posts a new recovery code and saves it locally only after the server accepts it; the
     * constructor's context is used for the request, while the toast uses the outer activity's
     * context.
     */
    internal inner class ResetRecoveryCode(internal var applicationContext: Context) : AsyncTask<String, Void, Boolean>() {

        override fun onPreExecute() {
            super.onPreExecute()


        }

        /**
         * param[0] has to be the new code; calling execute() without an argument throws
         * ArrayIndexOutOfBoundsException, which the catch turns into false.
         */
        override fun doInBackground(vararg param: String): Boolean? {
            val mString = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            try {

                val keys = ArrayList<String>()
                val values = ArrayList<String>()

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                var str_md5 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                // The IMEI preference is appended to a prefix, with the prefix itself as the
                // default when the preference is missing.
                str_md5 += settings.getString(mAmberUtils.getIMEI(), str_md5)
                values.add(str_md5)

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                values.add(mString + param[0])

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                str_md5 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                str_md5 += settings.getString(mAmberUtils.getUSERTOKEN(), str_md5)
                values.add(str_md5)


                val response = PostDataHelper(keys, values, applicationContext).postData(mAmberUtils.getRESET_RECOVERY_CODE())
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + response)

                if (response != null) {
                    val jsonObject = JSONObject(response)
                    // The status check ignores case here, unlike the exact match used in
                    // CampaignTask.
                    if (mAmberUtils.hasStringForKey(jsonObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), ignoreCase = true)) {

                        val editor = settings.edit()
                        // The stored code is the same one sent to the server, so the local and
                        // remote values stay the same.
                        editor.putString(mAmberUtils.getSOS_RECOVERY_CODE(), param[0])

                        editor.commit()

                        return true
                    }
                }

            } catch (ex: Exception) {

            }

            // Any failure, including a null response, returns false; onPostExecute then shows
            // nothing and the activity stays open.
            return false
        }

        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)
            // Only success shows a toast and finishes.
            if (result!!) {
                Toast.makeText(this@Activity_Emergency_Circle1.applicationContext, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), Toast.LENGTH_SHORT).show()
                finish()
            }


        }


    }

    /**
     * Receives at most one fix: it cancels its own registrations as soon as the first location
     * arrives.
     */
    inner class MyLocationListener : LocationListener {

        override fun onLocationChanged(loc: Location) {

            // removeUpdates cancels every registration made for this listener, so whichever of the
            // GPS or network providers delivers first ends both.
            lm!!.removeUpdates(locListener)
            // This overwrites the fields that ShareMessage reads, so a share made before the fix
            // arrives uses the earlier values.
            latitude = loc.latitude.toString()
            longitude = loc.longitude.toString()


        }

        override fun onProviderDisabled(provider: String) {
        }

        override fun onProviderEnabled(provider: String) {
        }

        override fun onStatusChanged(provider: String, status: Int, extras: Bundle?) {
        }

    }

    /**
     * Shows one text page per string in arry; the page count follows the list size, so changing
     * the list calls for notifyDataSetChanged.
     */
    inner class MyPagerAdapter(context: Context?, private val arry: ArrayList<String>) : PagerAdapter() {
        override fun getCount(): Int {
            return arry.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        /**
         * Each page is inflated, gets its text and is added to the pager; the view itself is
         * returned as the page key, which is why isViewFromObject compares by identity.
         */
        override fun instantiateItem(container: View, position: Int): Any {
            val view = (getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) as LayoutInflater).inflate(R.layout.pager_text, null, false)
            val tv_txt = view.findViewById<View>(R.id.tv_text) as TextView

            tv_txt.text = arry[position]
            //add View to the ViewPager
            (container as ViewPager).addView(view, 0)


            //return inflated view;
            return view
        }

        /**
         * Returning null means no adapter state is saved or restored with the pager.
         */
        override fun saveState(): Parcelable? {
            return null
        }

        /**
         * The cast requires the root of pager_text to be a LinearLayout; any other root type would
         * throw ClassCastException here.
         */
        override fun destroyItem(container: View, position: Int, `object`: Any) {
            (container as ViewPager).removeView(`object` as LinearLayout)
        }
    }
}

// The names the extracted listeners read these members by.
internal val Activity_Emergency_Circle1.deviceType: String? get() = DeviceType
/**
 * Returns the State field captured in onCreate, not the preference, so it does not reflect a
 * cut-off status that CampaignTask has just saved.
 */
internal val Activity_Emergency_Circle1.state: String? get() = State
/**
 * Gives the extracted listeners the clipboard manager that onCreate obtained; it is null until
 * onCreate has run.
 */
internal fun Activity_Emergency_Circle1.get_clipboard(): ClipboardManager? = _clipboard

// The listeners onCreate and TraceCommandAlert build, under the names they call them by.
internal typealias CircleItemClickListener = EmergencyCircleItemClickListener
/**
 * Registered through setEventListener in onCreate, next to the item click listener.
 */
internal typealias CircleEventListener = EmergencyCircleMenuListener
/**
 * TraceCommandAlert passes its own Dialog instance to this listener, which is attached to the
 * dismiss button.
 */
internal typealias NoThanksClickListener = TraceCommandAlertDismissListener

// captureImageInitialization's option list listener; it keeps the recovery code in a Ref.
internal fun CaptureImageClickListener(activity: Activity_Emergency_Circle1, recoveryCode: String?): DialogInterface.OnClickListener =
    CaptureImageInitializationListener(activity, Ref.ObjectRef<String?>().also { it.element = recoveryCode })
