/*
 * Shows and edits the user's alert settings on one screen, backed by a server and by
 * SharedPreferences. onCreate picks a theme and layout from stored preferences, binds the views,
 * and starts GetNotificationTask. That task fetches the current settings, stores the raw strings
 * in the activity's alert fields, and its onPostExecute turns them into toggle states. The save
 * button starts UpdateNotificationTask, sometimes after a confirmation dialog. That task posts one
 * JSON entry per toggle; on success it saves the proximity state and distance and closes the
 * screen. Both tasks share mProgressHUD and async_notification, which onDestroy cleans up, while
 * the AlertDialogRadio callbacks set the distance that the update sends.
 */
package com.torvenex.settings

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.ToggleButton
import com.renrafen.utils.AlertDialogRadio
import com.renrafen.utils.GoogleAnalyticsApplication
import com.renrafen.utils.MyTextView
import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements both AlertDialogRadio listener interfaces, so the distance picker opened from the
 * proximity toggle reports the user's choice back through onPositiveClick and onNegativeClick on
 * this activity.
 */
class SettingNotification : Activity(), AlertDialogRadio.AlertPositiveListener, AlertDialogRadio.AlertNegativeListener {

    /**
     * One toggle per alert type. GetNotificationTask.onPostExecute sets their checked state from
     * the server, and UpdateNotificationTask.doInBackground reads all nine back in a fixed order
     * to build the request.
     */
    internal lateinit var tb_engine_alerts: ToggleButton
    internal lateinit var tb_driving_alerts: ToggleButton
    internal lateinit var tb_highlight_alerts: ToggleButton
    internal lateinit var tb_proxi_alerts: ToggleButton
    internal lateinit var tb_email_alerts: ToggleButton
    internal lateinit var tb_sound_alerts: ToggleButton
    internal lateinit var tb_offer_alerts: ToggleButton
    internal lateinit var tb_combine_alerts: ToggleButton
    internal lateinit var tb_emergency_alerts: ToggleButton
    internal lateinit var tv_proxi_alerts: TextView
    internal lateinit var txt_save_notifysetting: MyTextView
    internal lateinit var tv_text: MyTextView
    /**
     * Row containers whose visibility onCreate switches by device category; rt_promi is set to
     * GONE in both branches.
     */
    internal lateinit var rt_promi: RelativeLayout
    internal lateinit var rt_offer: RelativeLayout
    internal lateinit var rlt_email: RelativeLayout
    internal lateinit var rt_engine: RelativeLayout
    internal lateinit var rlt_driving: RelativeLayout
    internal lateinit var rlt_ignition: RelativeLayout
    internal lateinit var rlt_notification_settings: RelativeLayout
    /**
     * Index last picked in AlertDialogRadio. It is placed in the dialog's argument Bundle each
     * time the proximity toggle is switched on, and only onPositiveClick changes it.
     */
    internal var position: Int = 0
    /**
     * Replaced in onCreate by the stored token and handed to each task's constructor; the tasks
     * keep their own copy in userToken.
     */
    private var UserToken: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    /**
     * Raw per-alert strings. GetNotificationTask.doInBackground writes them on the worker thread
     * and its onPostExecute reads them on the main thread. They are compared case-insensitively
     * with on/off constants and never parsed.
     */
    private var EngineAlerts: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    private var OfferAlerts: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    private var SoundAlerts: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    private var ProximityAlerts: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    private var DrivingAlerts: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    private var HighlightAlerts: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    private var CombinedReportAlerts: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    /**
     * The only nullable alert field. It stays null until a successful fetch assigns it, and
     * onPostExecute dereferences it only on that success path.
     */
    private var MonthlyReportAlerts: String? = null
    private var EmergencyAlerts: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    /**
     * Proximity distance sent with every update request. onCreate seeds it from preferences,
     * onPositiveClick sets it from AlertDialogRadio.code, and onNegativeClick resets it to a
     * constant.
     */
    internal var distance: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    private var settings: SharedPreferences? = null
    /**
     * Holds the task started last. Starting another task overwrites the reference, so onDestroy
     * can reach only the most recent one.
     */
    private var async_notification: AsyncTask<String, Void, Boolean>? = null
    /**
     * Shared by both tasks: each onPreExecute replaces it with a new HUD, and each onPostExecute
     * dismisses it if it is showing.
     */
    private var mProgressHUD: ProgressHUD? = null
    val mAmberUtils = AmberUtils()
    /**
     * True on API 19 and below; onCreate uses it to pick the _k layout variant.
     */
    val isKitKat = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT
    /**
     * The theme is applied before super.onCreate and setContentView so the inflated views take its
     * styles. Preferences must therefore be opened before anything else.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        settings = applicationContext.getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
        // The !! holds because getString is given a non-null default, so a missing key yields that
        // default rather than null.
        val sharedPrefer = settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))!!

        // Each flag compares the stored theme value with its own constant. If none match, the
        // default theme here and the header_store drawable below are used.
        val isBlack = sharedPrefer == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        val isBlue = sharedPrefer == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        val isOrange = sharedPrefer == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        val isPink = sharedPrefer == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        val isGreen = sharedPrefer == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")

        if (isBlack) {
            setTheme(R.style.Block_Theme)
        } else if (isGreen) {
            setTheme(R.style.Green_Theme)
        } else if (isPink) {
            setTheme(R.style.Pink_Theme)
        } else if (isOrange) {
            setTheme(R.style.Orange_Theme)
        } else if (isBlue) {
            setTheme(R.style.Blue_Theme)
        } else {
            setTheme(R.style.Default_Theme)
        }

        super.onCreate(savedInstanceState)

        // Both layout variants must define every id bound below, or the cast after findViewById
        // fails.
        if (isKitKat)
            setContentView(R.layout.activity_notifiaction_settings_k)
        else
            setContentView(R.layout.activity_notifiaction_settings)

        tb_engine_alerts = findViewById(R.id.tb_engine_alerts) as ToggleButton
        tb_driving_alerts = findViewById(R.id.tb_driving_behavior) as ToggleButton
        tb_highlight_alerts = findViewById(R.id.tb_highlight_alerts) as ToggleButton
        tb_proxi_alerts = findViewById(R.id.tb_proxi_alerts) as ToggleButton
        tb_email_alerts = findViewById(R.id.tb_email_alerts) as ToggleButton
        tb_sound_alerts = findViewById(R.id.tb_sound_alerts) as ToggleButton
        tb_offer_alerts = findViewById(R.id.tb_offer_alerts) as ToggleButton
        tb_combine_alerts = findViewById(R.id.tb_combine_alerts) as ToggleButton
        tb_emergency_alerts = findViewById(R.id.tb_emergency_alerts) as ToggleButton
        tv_proxi_alerts = findViewById(R.id.tv_proxi_alerts) as TextView
        txt_save_notifysetting = findViewById(R.id.txt_save_notifysetting) as MyTextView
        tv_text = findViewById(R.id.tv_text) as MyTextView
        rt_promi = findViewById(R.id.rt_promi) as RelativeLayout
        rt_offer = findViewById(R.id.rt_offer) as RelativeLayout
        rlt_email = findViewById(R.id.rt_email) as RelativeLayout
        rt_engine = findViewById(R.id.rt_engine) as RelativeLayout
        rlt_driving = findViewById(R.id.rlt_driving) as RelativeLayout
        rlt_ignition = findViewById(R.id.rlt_ignition) as RelativeLayout
        rlt_notification_settings = findViewById(R.id.rlt_notification_settings) as RelativeLayout

        /*** For set application theme header color change ***/
        val header = when {
            isBlack -> R.drawable.black_header
            isBlue -> R.drawable.blue_header
            isOrange -> R.drawable.orange_header
            isPink -> R.drawable.pink_header
            isGreen -> R.drawable.green_header
            else -> R.drawable.header_store

        }
        rlt_notification_settings.setBackgroundResource(header)


        // The token is read once here, so a token stored in preferences later is seen only when
        // the activity is created again.
        UserToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + settings!!.getString(mAmberUtils.getUSERTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        // Falls back to the current distance field when no distance is stored. That default is
        // non-null, so the !! does not throw.
        distance = settings!!.getString(mAmberUtils.getProximityDistance(), distance)!!

        // Device category decides which rows show. A match hides the proximity, engine, driving,
        // ignition and offer rows and tv_text; otherwise all of them show except rt_promi. Toggles
        // in hidden rows are still set by the fetch and sent by the update.
        if (settings!!.getString(mAmberUtils.getDEVICECATEGORY(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
            rt_promi.visibility = View.GONE
            rt_engine.visibility = View.GONE
            rlt_driving.visibility = View.GONE
            rlt_ignition.visibility = View.GONE
            rt_offer.visibility = View.GONE
            tv_text.visibility = View.GONE
        } else {
            rt_offer.visibility = View.VISIBLE
            rt_promi.visibility = View.GONE
            tv_text.visibility = View.VISIBLE
            rt_engine.visibility = View.VISIBLE
            rlt_driving.visibility = View.VISIBLE
            rlt_ignition.visibility = View.VISIBLE

        }
        // When this runs, the toggle has already flipped. Turning proximity on opens the distance
        // picker at the last position, and onNegativeClick unchecks the toggle if the user
        // cancels. Turning it off only logs and leaves distance unchanged.
        tb_proxi_alerts.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (tb_proxi_alerts.isChecked) {
                    val fm = fragmentManager
                    val alert = AlertDialogRadio()
                    val listSelected = Bundle()
                    listSelected.putInt(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), position)
                    alert.arguments = listSelected
                    alert.show(fm, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                } else {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                }
            }
        })

        // Save logs an analytics event, then sends the update. With proximity on, the user must
        // first confirm a message read from preferences; choosing cancel sends nothing and leaves
        // the screen open.
        txt_save_notifysetting.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                GoogleAnalyticsApplication.getInstance()!!.trackEvent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                // The same constant is the fallback text for the dialog message and the task
                // argument in the direct branch; UpdateNotificationTask.doInBackground never reads
                // its params.
                val nullValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                if (tb_proxi_alerts.isChecked) {
                    val alertDialog = AlertDialog.Builder(this@SettingNotification)
                    alertDialog.setMessage(settings!!.getString(mAmberUtils.getProximityTxt(), nullValue))
                    // The confirming button starts the same update as the branch without the
                    // dialog. It reads toggle states and distance when the task runs, not when the
                    // dialog opened.
                    alertDialog.setPositiveButton(resources.getString(R.string.str_Continue3), DialogInterface.OnClickListener { dialog, which ->
                        async_notification = UpdateNotificationTask(applicationContext, UserToken).execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                    })

                    alertDialog.setNegativeButton(resources.getString(R.string.str_Cancel), DialogInterface.OnClickListener { dialog, which ->
                    })

                    // Showing Alert Message
                    alertDialog.create().show()
                } else
                    async_notification = UpdateNotificationTask(applicationContext, UserToken).execute(nullValue)
            }
        })
        // The initial fetch starts only after every view and listener is set up, because its
        // onPostExecute writes to the toggles and tv_proxi_alerts.
        async_notification = GetNotificationTask(applicationContext, UserToken).execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))


    }

    /**
     * Cancels the last task only while its status is RUNNING. The HUD is dismissed so it does not
     * stay attached to the finishing activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (async_notification != null) if (async_notification!!.status == AsyncTask.Status.RUNNING) async_notification!!.cancel(true)
        if (mProgressHUD != null && mProgressHUD!!.isShowing) mProgressHUD!!.dismiss()
    }

    /**
     * Maps the picked index through AlertDialogRadio.code to get the distance string; picking
     * position 2, for example, makes distance code[2]. Only the label changes here, and
     * preferences are written after a successful save.
     */
    override fun onPositiveClick(position: Int) {
        this.position = position
        distance = AlertDialogRadio.code[this.position]
        tv_proxi_alerts.text = resources.getString(R.string.str_Proximity_Alerts1) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + distance + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    }

    /**
     * Cancelling clears distance to a constant and unchecks the toggle, so proximity cannot stay
     * on without a chosen distance.
     */
    override fun onNegativeClick(position: Int) {
        distance = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        tb_proxi_alerts.isChecked = false

    }

    /**
     * Loads the current settings from the server. AsyncTask runs onPreExecute and onPostExecute on
     * the main thread and doInBackground on a worker between them.
     */
    inner class GetNotificationTask(context: Context, internal var userToken: String) : AsyncTask<String, Void, Boolean>() {
        internal var context: Context? = null
        override fun onPreExecute() {
            // A non-cancelable HUD blocks the screen until onPostExecute dismisses it.
            mProgressHUD = ProgressHUD.show(this@SettingNotification, resources.getString(R.string.str_Loading_dot), true, true)
            mProgressHUD!!.setCancelable(false)
        }

        /**
         * Posts the token and stored language to the get endpoint. Returns true only when the
         * response's status field equals the expected constant. A null response, another status,
         * or any exception, including malformed JSON, gives false.
         */
        override fun doInBackground(vararg params: String): Boolean? {

            try {

                val nullValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                // Names and values are parallel lists paired by index, so each name add must be
                // followed by its value add in the same order.
                val nameValuePairs = ArrayList<String>()
                val nameValue = ArrayList<String>()
                nameValuePairs.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                nameValue.add(userToken)

                nameValuePairs.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                nameValue.add(nullValue + settings!!.getString(mAmberUtils.getLANGUAGE(), nullValue))
                val sh = PostDataHelper(nameValuePairs, nameValue, applicationContext)
                val s = sh.postData(mAmberUtils.getGET_NOTIFICATION().trim())
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), s)
                if (s != null) {
                    val resultresponse = JSONObject(s)
                    if (mAmberUtils.hasStringForKey(resultresponse, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), ignoreCase = true)) {
                        // Reads the nested settings object, then each alert string from it by its
                        // own key. The fields are written here and read only after onPostExecute
                        // runs.
                        val jsonObject = mAmberUtils.hasJsonForKey(resultresponse, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        EngineAlerts = mAmberUtils.hasStringForKey(jsonObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        DrivingAlerts = mAmberUtils.hasStringForKey(jsonObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        HighlightAlerts = mAmberUtils.hasStringForKey(jsonObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        CombinedReportAlerts = mAmberUtils.hasStringForKey(jsonObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        EmergencyAlerts = mAmberUtils.hasStringForKey(jsonObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        ProximityAlerts = mAmberUtils.hasStringForKey(jsonObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        SoundAlerts = mAmberUtils.hasStringForKey(jsonObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        OfferAlerts = mAmberUtils.hasStringForKey(jsonObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        MonthlyReportAlerts = mAmberUtils.hasStringForKey(jsonObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        return true
                    } else {
                        return false
                    }
                } else {
                    return false
                }

            } catch (e: Exception) {
                return false
            }

        }

        /**
         * On success the first five toggles are on only when their string equals onValue. Email,
         * combined and emergency are on unless their string equals offValue, so an unexpected
         * value leaves those three on and the first five off. Any exception here is swallowed.
         */
        override fun onPostExecute(resp: Boolean?) {
            val offValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            val onValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            try {
                if (mProgressHUD!!.isShowing)
                    mProgressHUD!!.dismiss()
                if (resp!!) {
                    tb_engine_alerts.isChecked = EngineAlerts.equals(onValue, ignoreCase = true)
                    tb_driving_alerts.isChecked = DrivingAlerts.equals(onValue, ignoreCase = true)
                    tb_highlight_alerts.isChecked = HighlightAlerts.equals(onValue, ignoreCase = true)
                    tb_sound_alerts.isChecked = SoundAlerts.equals(onValue, ignoreCase = true)
                    tb_offer_alerts.isChecked = OfferAlerts.equals(onValue, ignoreCase = true)
                    // The email toggle reflects MonthlyReportAlerts.
                    tb_email_alerts.isChecked = !MonthlyReportAlerts!!.equals(offValue, ignoreCase = true)
                    tb_combine_alerts.isChecked = !CombinedReportAlerts.equals(offValue, ignoreCase = true)
                    tb_emergency_alerts.isChecked = !EmergencyAlerts.equals(offValue, ignoreCase = true)

                    // The proximity label shows the distance saved in preferences, not a value
                    // from the response.
                    if (ProximityAlerts.equals(onValue, ignoreCase = true)) {
                        tv_proxi_alerts.text = resources.getString(R.string.str_Proximity_Alerts1) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + settings!!.getString(mAmberUtils.getProximityDistance(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                        tb_proxi_alerts.isChecked = true
                    } else {
                        tb_proxi_alerts.isChecked = false
                        tv_proxi_alerts.text = resources.getString(R.string.str_Proximity_Alerts1)
                    }
                } else {
                    Toast.makeText(applicationContext, resources.getString(R.string.tst_errorMessage), Toast.LENGTH_SHORT).show()
                    // A failed load closes the screen instead of leaving the toggles in their
                    // layout defaults.
                    finish()
                }

            } catch (e: Exception) {
            }

        }
    }

    /**
     * Sends the edited settings. On success it persists the proximity state and distance and
     * closes the screen, so onCreate reads them back next time.
     */
    inner class UpdateNotificationTask(context: Context, internal var userToken: String) : AsyncTask<String, Void, Boolean>() {
        internal var context: Context? = null
        override fun onPreExecute() {
            // The HUD is non-cancelable, so the toggles cannot be changed while doInBackground
            // reads them.
            mProgressHUD = ProgressHUD.show(this@SettingNotification, resources.getString(R.string.str_Loading_dot), true, true)
            mProgressHUD!!.setCancelable(false)
        }

        /**
         * Sends the token, distance, a JSON array and the language. Returns true only when the
         * response's status field equals onValue; a null response, another status, or any
         * exception gives false.
         */
        override fun doInBackground(vararg params: String): Boolean? {
            val onValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            val offValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            val typeValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            val enableValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            try {

                val nameValuePairs = ArrayList<String>()
                val nameValue = ArrayList<String>()
                nameValuePairs.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                nameValue.add(userToken)

                nameValuePairs.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                // Sent even when proximity is off. It then holds the stored distance, the last
                // pick, or the value reset by onNegativeClick.
                nameValue.add(distance)

                val jsonarray = JSONArray()

                // Each array entry has the typeValue key set to a per-alert constant and the
                // enableValue key set to onValue or offValue from its toggle. The order is engine,
                // driving, highlight, proximity, sound, offer, email, combined, emergency.
                var jsonobject = JSONObject()
                jsonobject.put(typeValue, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

                if (tb_engine_alerts.isChecked) {
                    jsonobject.put(enableValue, onValue)
                } else {
                    jsonobject.put(enableValue, offValue)
                }
                jsonarray.put(jsonobject)
                // A fresh JSONObject is made for each entry because JSONArray.put stores the
                // reference; reusing one object would make every entry equal the last.
                jsonobject = JSONObject()
                jsonobject.put(typeValue, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                if (tb_driving_alerts.isChecked) {
                    jsonobject.put(enableValue, onValue)
                } else {
                    jsonobject.put(enableValue, offValue)
                }
                jsonarray.put(jsonobject)
                jsonobject = JSONObject()
                jsonobject.put(typeValue, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                if (tb_highlight_alerts.isChecked) {
                    jsonobject.put(enableValue, onValue)
                } else {
                    jsonobject.put(enableValue, offValue)
                }
                jsonarray.put(jsonobject)
                jsonobject = JSONObject()
                jsonobject.put(typeValue, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                if (tb_proxi_alerts.isChecked) {
                    jsonobject.put(enableValue, onValue)
                } else {
                    jsonobject.put(enableValue, offValue)
                }
                jsonarray.put(jsonobject)
                jsonobject = JSONObject()
                jsonobject.put(typeValue, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                if (tb_sound_alerts.isChecked) {
                    jsonobject.put(enableValue, onValue)
                } else {
                    jsonobject.put(enableValue, offValue)
                }
                jsonarray.put(jsonobject)
                jsonobject = JSONObject()
                jsonobject.put(typeValue, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                if (tb_offer_alerts.isChecked) {
                    jsonobject.put(enableValue, onValue)
                } else {
                    jsonobject.put(enableValue, offValue)
                }
                jsonarray.put(jsonobject)
                jsonobject = JSONObject()
                jsonobject.put(typeValue, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                if (tb_email_alerts.isChecked) {
                    jsonobject.put(enableValue, onValue)
                } else {
                    jsonobject.put(enableValue, offValue)
                }
                jsonarray.put(jsonobject)
                jsonobject = JSONObject()
                jsonobject.put(typeValue, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                if (tb_combine_alerts.isChecked) {
                    jsonobject.put(enableValue, onValue)
                } else {
                    jsonobject.put(enableValue, offValue)
                }
                jsonarray.put(jsonobject)
                jsonobject = JSONObject()
                jsonobject.put(typeValue, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                if (tb_emergency_alerts.isChecked) {
                    jsonobject.put(enableValue, onValue)
                } else {
                    jsonobject.put(enableValue, offValue)
                }
                jsonarray.put(jsonobject)
                // The whole array goes as a single string value under one name.
                nameValuePairs.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                nameValue.add(jsonarray.toString())

                nameValuePairs.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                // The language is read from preferences the same way as in GetNotificationTask.
                nameValue.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + settings!!.getString(mAmberUtils.getLANGUAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))

                val sh = PostDataHelper(nameValuePairs, nameValue, applicationContext)

                val s = sh.postData(mAmberUtils.getUPDATE_NOTIFICATION().trim())
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), s)
                if (s != null) {
                    val resultresponse = JSONObject(s)

                    if (mAmberUtils.hasStringForKey(resultresponse, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")).equals(onValue, ignoreCase = true)) {
                        return true
                    } else {
                        return false
                    }


                } else {
                    return false
                }
            } catch (e: Exception) {
                return false
            }

        }

        /**
         * On success it updates the proximity label, saves the proximity state and distance, shows
         * a success toast and closes the screen. On failure it shows an error toast and stays
         * open, so the user can save again.
         */
        override fun onPostExecute(resp: Boolean?) {
            val nullValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            try {
                if (mProgressHUD!!.isShowing)
                    mProgressHUD!!.dismiss()
                if (resp!!) {
                    // The label branch tests ProximityAlerts, the value fetched on load, not the
                    // current toggle.
                    if (ProximityAlerts.equals(nullValue, ignoreCase = true)) {
                        tv_proxi_alerts.text = resources.getString(R.string.str_Proximity_Alerts1) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + settings!!.getString(mAmberUtils.getProximityDistance(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                    } else {
                        tv_proxi_alerts.text = resources.getString(R.string.str_Proximity_Alerts1)
                    }

                    // commit writes synchronously, so the values are stored before finish below.
                    val editor = settings!!.edit()
                    // Proximity state is stored as one of two constants chosen by the toggle;
                    // distance is stored as is, and onCreate reads it back.
                    editor.putString(mAmberUtils.getProximityAlerts(), if (tb_proxi_alerts.isChecked) nullValue else q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                    editor.putString(mAmberUtils.getProximityDistance(), distance)
                    editor.commit()

                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), if (tb_proxi_alerts.isChecked) nullValue else "" + distance)

                    if (tb_proxi_alerts.isChecked) {

                    }
                    // The success toast uses applicationContext, so it stays visible after finish
                    // closes the activity.
                    Toast.makeText(applicationContext, resources.getString(R.string.tst_Successfully_Updated), Toast.LENGTH_SHORT).show()
                    finish()
                } else {
                    // Only a toast here; the toggles keep the user's edits and no preferences are
                    // written.
                    Toast.makeText(applicationContext, resources.getString(R.string.tst_errorMessage), Toast.LENGTH_SHORT).show()
                }

            } catch (e: Exception) {
            }

        }
    }
}
