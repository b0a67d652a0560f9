/*
 * Runs the settings screen for the help-me feature. onCreate reads the stored user token, wires
 * each toggle and link, and fetches the current settings through SettingsModel with the
 * GET_SETTINGS_VAL status. The notification, personal and location toggles, and turning off the
 * fingerprint toggle, each pass a key and value to setupSearchContactModel1. That method builds a
 * JSON body and remembers the pair in Lastkey and Lastvalue, and setupObservesearch1 then observes
 * the SettingsUpdateModel result with SET_SETTINGS_VAL. Turning on the fingerprint toggle goes
 * through device checks and a BiometricPrompt, and its outcome is kept in FINGFLAG and PASSFLAG,
 * which onResume checks. setupRefresh and observeRefresh rebuild a refresh request, store the
 * returned values in preferences and then replay either the last update or the settings fetch.
 */
package com.torvenex.helpme.ui.settingshelpme

import android.app.AlertDialog
import android.app.Dialog
import android.app.KeyguardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricPrompt
import android.os.Bundle
import android.os.CancellationSignal
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.ToggleButton

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.renrafen.utils.ProgressHUD
import com.torvenex.MainActivity
import com.torvenex.R
import com.torvenex.fingprint.PassCodeConfirmActivity
import com.torvenex.helpme.api.ApiClient
import com.torvenex.helpme.api.ApiHelper
import com.torvenex.helpme.ui.contacts.ContactsRepo
import com.torvenex.helpme.ui.request.RequestFragment
import com.torvenex.helpme.ui.request.details.RequestDetailsActivity
import com.torvenex.helpme.utils.RefYEKData
import com.torvenex.helpme.utils.RefreshModel
import com.torvenex.helpme.utils.RefreshReo
import com.torvenex.helpme.utils.Resource
import com.torvenex.sos.Support_WebView
import com.torvenex.sub.AmberUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.squareup.picasso.Picasso

import java.util.ArrayList
import java.util.HashMap

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject

/**
 * Views are lateinit fields assigned in onCreate, so no listener or callback that touches them may
 * run before setContentView and the findViewById calls.
 */
class HelpMeSettings : AppCompatActivity() {
    lateinit var tb_getNotificationsettings: ToggleButton
    lateinit var txt_subscription: TextView
    lateinit var tv_faq: TextView
    lateinit var tv_help_policy: TextView
    lateinit var settings_name: TextView
    lateinit var settings_address: TextView
    lateinit var img_settings: ImageView
    lateinit var tb_fingprint: ToggleButton
    lateinit var tb_pr_notifi: ToggleButton
    lateinit var tb_personal_togg: ToggleButton
    lateinit var tb_location_togg: ToggleButton
    lateinit var rlt_change_pw: RelativeLayout
    lateinit var llt_settings: LinearLayout
    /**
     * Nullable, unlike the other views, so its listener is attached through a safe call.
     */
    private var ifnoImg: ImageView? = null
    /**
     * Status code handed to SearchObserver and to observeRefresh. 987 selects the settings-fetch
     * path, and SET_SETTINGS_VAL (988) selects the update path.
     */
    private val GET_SETTINGS_VAL = 987
    val SET_SETTINGS_VAL = 988
    /**
     * Reassigned on every setupObservesearch and setupObservesearch1 call. Nothing in this class
     * removes the observers attached to earlier LiveData instances, so they stay bound until the
     * activity's lifecycle ends.
     */
    lateinit var contdSettings: LiveData<Resource<Data_settings>>
    lateinit var contdSettings1: LiveData<Resource<Data_Update_settings>>
    private lateinit var settingsModel: SettingsModel
    private lateinit var settingsModel1: SettingsUpdateModel
    private var refreshModel: RefreshModel? = null

    /**
     * Key of the most recent update, written by setupSearchContactModel1 and read by
     * observeRefresh so that the same update can be sent again after a refresh with
     * SET_SETTINGS_VAL.
     */
    var Lastkey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")

    /**
     * Value paired with Lastkey. The two are always written together, so a replay sends a matching
     * pair.
     */
    var Lastvalue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")

    /**
     * Single AmberUtils instance that supplies the preference name, the preference keys, logging
     * and the device values put into every request body.
     */
    val mAmberUtils = AmberUtils()

    /**
     * Set in onCreate from the HELPME_USERTOKEN preference and read whenever a fetch or update
     * body is built. It is not reloaded after a refresh.
     */
    internal var UserToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    internal var City_txt = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    internal var State_txt = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    var settings: SharedPreferences? = null
    /**
     * 1 while a fingerprint enable is pending, -1 otherwise. onResume uses it to send the update
     * once FINGFLAG or PASSFLAG turns true after the user comes back from another screen.
     */
    internal var clickflag=-1
    private var alertDialogBuiler: AlertDialog? = null
    /**
     * One loading overlay shared by every request path. Only the branches that call isShowing
     * dismiss a visible overlay before showing a new one.
     */
    var mProgressHUD: ProgressHUD? = null
    internal var contdSettingshashmap = HashMap<String, String>()
    private var refData: MutableLiveData<Resource<RefYEKData>>? = null

    internal var searchList = ArrayList<HashMap<String, String>>()
    val picasso = Picasso.get()
    /**
     * Replaced by getCancellationSignal each time a biometric prompt is started.
     */
    private var cancellationSignal: CancellationSignal? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setting layout for HelpMeSettings
        setContentView(R.layout.help_me_settings)

        // Must come before the UserToken read and before any listener can run, because those paths
        // dereference settings with !!.
        settings = getSharedPreferences(mAmberUtils.preferenceName, Context.MODE_PRIVATE)

        // The concatenation gives UserToken a non-null String type even though getString returns a
        // nullable one.
        UserToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + settings!!.getString(mAmberUtils.HELPME_USERTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

        tb_getNotificationsettings = findViewById(R.id.tb_getNotificationsettings)
        tb_fingprint = findViewById(R.id.tb_fingprint)
        tb_pr_notifi = findViewById(R.id.tb_pr_notifi)
        tb_personal_togg = findViewById(R.id.tb_personal_togg)
        ifnoImg = findViewById<View>(R.id.infoImg) as ImageView
        tb_location_togg = findViewById(R.id.tb_location_togg)
        img_settings = findViewById(R.id.img_settings)
        settings_name = findViewById(R.id.settings_name)
        settings_address = findViewById(R.id.settings_address)
        txt_subscription = findViewById(R.id.txt_subscription)
        rlt_change_pw = findViewById(R.id.rlt_change_pw)
        llt_settings = findViewById(R.id.llt_settings)
        tv_faq = findViewById(R.id.tv_faq)
        tv_help_policy = findViewById(R.id.tv_help_policy)

        // getStringExtra returns null when the extra is absent, and toString on that null yields
        // the text null rather than throwing.
        City_txt=intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")).toString()
        State_txt=intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")).toString()

        // km is captured by the fingerprint listener below, so isKeyguardSecure is checked again
        // on every tap rather than once here.
        val km: KeyguardManager = getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) as KeyguardManager


        // Each tap builds a dialog that cannot be cancelled, so the Close button is the only way
        // out.
        ifnoImg?.setOnClickListener {
            val alertDialogBuiler = AlertDialog.Builder(this)
            alertDialogBuiler.setTitle(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + resources.getString(R.string.share_information))
            alertDialogBuiler.setMessage(
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +
                        resources.getString(R.string.str_share_information_info)
            )
            alertDialogBuiler.setCancelable(false)

            alertDialogBuiler.setPositiveButton(resources.getString(R.string.str_Close),
                DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })

            // Stored in the field, and each tap replaces the previous dialog reference.
            this.alertDialogBuiler = alertDialogBuiler.create()

            if (this.alertDialogBuiler != null) {
                (this.alertDialogBuiler as AlertDialog).show()
            }
        }

        // Opens Support_WebView with the URL saved under HELPME_FAQ_LINK. When none is stored, the
        // helper's default is passed instead.
        tv_faq.setOnClickListener {

            val it = Intent(this, Support_WebView::class.java)
            var url = settings!!.getString(mAmberUtils.HELPME_FAQ_LINK, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            it.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), url)
            it.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            startActivity(it)
        }

        // Same flow as the FAQ link, but reads HELPME_POLICY_LINK.
        tv_help_policy.setOnClickListener {

            val it = Intent(this, Support_WebView::class.java)
            var url = settings!!.getString(mAmberUtils.HELPME_POLICY_LINK, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            it.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), url)
            it.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            startActivity(it)
        }

        llt_settings.setOnClickListener {
            finish()
        }

        // NEW_TASK together with CLEAR_TASK starts MainActivity as the only activity of a fresh
        // task, which removes this screen before finish runs.
        txt_subscription.setOnClickListener {

            var intent=Intent(getApplicationContext(),MainActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent)
            finish();

        }

        rlt_change_pw.setOnClickListener {
            val it = Intent(getApplicationContext(), Change_Password_Helpme::class.java)
            startActivity(it)
        }

        // Either state sends one update built by setupSearchContactModel1 and observed with
        // SET_SETTINGS_VAL. Only the checked branch first dismisses an overlay that is still
        // showing.
        tb_getNotificationsettings.setOnCheckedChangeListener { _, isChecked ->

            var All_key=q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")

            if (isChecked) {

                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

                if (mProgressHUD != null && mProgressHUD!!.isShowing()) {
                    mProgressHUD?.dismiss()
                }
                // setCancelable(false) keeps the user from dismissing the overlay while the
                // request is pending.
                mProgressHUD = ProgressHUD.show(this, resources.getString(R.string.str_Loading_dot), true, true)
                mProgressHUD!!.setCancelable(false)

                // setupSearchContactModel1 must run first because it replaces settingsModel1,
                // which setupObservesearch1 reads. In the other order the first toggle would hit
                // an uninitialised lateinit, and later toggles would observe the previous model.
                setupSearchContactModel1(All_key.toString(),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                setupObservesearch1(SET_SETTINGS_VAL)
            } else {
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                mProgressHUD = ProgressHUD.show(this, resources.getString(R.string.str_Loading_dot), true, true)
                mProgressHUD!!.setCancelable(false)

                setupSearchContactModel1(All_key.toString(),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                setupObservesearch1(SET_SETTINGS_VAL)

            }

        }


        // Setting On Click Listener for the Toggle Button
        tb_fingprint.setOnClickListener { view ->



                if (tb_fingprint.isChecked) {
                    // Marks an enable as pending so that onResume can finish it after
                    // PassCodeConfirmActivity or the security settings screen returns with a flag
                    // set.
                    clickflag=1
                    tb_fingprint.isChecked
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                // The checks run in order. With no fingerprint hardware,
                                // PassCodeConfirmActivity opens. With hardware but no secure lock
                                // screen, a toast appears and an intent is started. Otherwise a
                                // BiometricPrompt is shown.
                                val fingerPrintManagerCompat = FingerprintManagerCompat.from(applicationContext)
                                if (!fingerPrintManagerCompat.isHardwareDetected()) {
                                    val it = Intent(getApplicationContext(), PassCodeConfirmActivity::class.java)
                                    startActivity(it)
                                } else if (!km.isKeyguardSecure()) {
                                    Toast.makeText(getApplicationContext(),getResources().getString(R.string.str_Please_enable_your_touch_Id_in_settings),Toast.LENGTH_LONG).show()

                                    // Request code 0 has no onActivityResult handler in this
                                    // class, so the result is picked up only through onResume and
                                    // clickflag.
                                    startActivityForResult(Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")), 0);
                                }else{
                                    // The prompt below is built whatever this returns. Its visible
                                    // effect here is the toast it may show.
                                    checkBiometricSupport()
                                    // The negative button only unchecks the toggle. No request is
                                    // sent and the preferences stay unchanged.
                                    val biometricPrompt = BiometricPrompt.Builder(this)
                                        .setTitle(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                        .setNegativeButton(
                                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                                            mainExecutor, DialogInterface.OnClickListener { _, _ -> tb_fingprint.setChecked(false) }
                                        )
                                        .build()

                                    // Each prompt gets a fresh CancellationSignal. Errors and
                                    // cancellation uncheck the toggle, while success commits the
                                    // flags and sends the update.
                                    biometricPrompt.authenticate(
                                        getCancellationSignal(),
                                        mainExecutor, getAuthenticationCallback()
                                    )
                                }

                } else {
                    // Clearing clickflag means a later onResume will not send an enable for this
                    // toggle.
                    clickflag=-1
                    tb_fingprint.isChecked

                    // commit writes synchronously, so both flags are false before the update
                    // request is built.
                    var editor = settings!!.edit()
                    editor.putBoolean(mAmberUtils.FINGFLAG, false)
                    editor.putBoolean(mAmberUtils.PASSFLAG, false)
                    editor.commit()

                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

                    setupSearchContactModel1(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                    setupObservesearch1(SET_SETTINGS_VAL)
                }

        }

            // Same pattern as the notification toggle: either state sends one update observed with
            // SET_SETTINGS_VAL.
            tb_pr_notifi.setOnCheckedChangeListener { _, isChecked ->

                if (isChecked) {

                    if (mProgressHUD != null && mProgressHUD!!.isShowing()) {
                        mProgressHUD?.dismiss()
                    }
                    mProgressHUD = ProgressHUD.show(this, resources.getString(R.string.str_Loading_dot), true, true)
                    mProgressHUD!!.setCancelable(false)

                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

                    setupSearchContactModel1(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                    setupObservesearch1(SET_SETTINGS_VAL)


                } else {
                    mProgressHUD = ProgressHUD.show(this, resources.getString(R.string.str_Loading_dot), true, true)
                    mProgressHUD!!.setCancelable(false)
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

                    setupSearchContactModel1(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                    setupObservesearch1(SET_SETTINGS_VAL)
                }
            }

            // The value is also committed to HELPME_PERSONALPERMISSION before the update is
            // observed, so the local copy changes whatever the server answers.
            tb_personal_togg.setOnCheckedChangeListener { _, isChecked ->

                if (isChecked) {

                    if (mProgressHUD != null && mProgressHUD!!.isShowing()) {
                        mProgressHUD?.dismiss()
                    }
                    mProgressHUD = ProgressHUD.show(this, resources.getString(R.string.str_Loading_dot), true, true)
                    mProgressHUD!!.setCancelable(false)
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

                    var hELPME_PERSONALPERMISSION = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                    // The same variable goes into the request and the preference, which keeps the
                    // two in step.
                    setupSearchContactModel1(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),hELPME_PERSONALPERMISSION)

                    settings?.edit()?.putString(
                        mAmberUtils.HELPME_PERSONALPERMISSION,
                        hELPME_PERSONALPERMISSION
                    )?.commit()
                    setupObservesearch1(SET_SETTINGS_VAL)

                } else {
                    mProgressHUD = ProgressHUD.show(this, resources.getString(R.string.str_Loading_dot), true, true)
                    mProgressHUD!!.setCancelable(false)
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

                    var hELPME_PERSONALPERMISSION = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                    setupSearchContactModel1(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),hELPME_PERSONALPERMISSION)

                    settings?.edit()?.putString(
                        mAmberUtils.HELPME_PERSONALPERMISSION,
                        hELPME_PERSONALPERMISSION
                    )?.commit()
                    setupObservesearch1(SET_SETTINGS_VAL)
                }
            }

        // Like the personal toggle, the sent value is saved locally. Here the observer is attached
        // before the HELPME_LOCATIONPERMISSION commit rather than after it.
        tb_location_togg.setOnCheckedChangeListener { _, isChecked ->

            if (isChecked) {

                if (mProgressHUD != null && mProgressHUD!!.isShowing()) {
                    mProgressHUD?.dismiss()
                }
                mProgressHUD = ProgressHUD.show(this, resources.getString(R.string.str_Loading_dot), true, true)
                mProgressHUD!!.setCancelable(false)
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

                var hELPME_LOCATIONPERMISSION = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                setupSearchContactModel1(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),hELPME_LOCATIONPERMISSION)

                setupObservesearch1(SET_SETTINGS_VAL)
                settings?.edit()?.putString(
                    mAmberUtils.HELPME_LOCATIONPERMISSION,
                    hELPME_LOCATIONPERMISSION
                )?.commit()

            } else {
                mProgressHUD = ProgressHUD.show(this, resources.getString(R.string.str_Loading_dot), true, true)
                mProgressHUD!!.setCancelable(false)
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

                var hELPME_LOCATIONPERMISSION = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                setupSearchContactModel1(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),hELPME_LOCATIONPERMISSION)

                setupObservesearch1(SET_SETTINGS_VAL)

                settings?.edit()
                    ?.putString(
                        mAmberUtils.HELPME_LOCATIONPERMISSION,
                        hELPME_LOCATIONPERMISSION
                    )?.commit()

            }
        }
        // Initial load. The toggles above use setOnCheckedChangeListener, which also fires on
        // programmatic setChecked, so code that sets those toggles after this point sends update
        // requests too. tb_fingprint uses a click listener and does not.
        mProgressHUD = ProgressHUD.show(this, resources.getString(R.string.str_Loading_dot), true, true)
        setupSearchContactModel()
        setupObservesearch(GET_SETTINGS_VAL)

    }


    /**
     * Builds the same share-information dialog as the info icon on the application context and
     * returns it without showing it. It throws IllegalStateException when getApplicationContext
     * gives null.
     */
    private fun getDialogNew(): Dialog {
        var applicationContext = getApplicationContext()
        if (applicationContext != null) {
            val aBuilder = AlertDialog.Builder(applicationContext)
            aBuilder.setTitle(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + resources.getString(R.string.share_information))
            aBuilder.setMessage(R.string.str_share_information_info)
                .setPositiveButton(R.string.str_Close,
                    DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
            val thisDialog = aBuilder.create()
            if (thisDialog != null)
                return thisDialog
        }
        throw IllegalStateException(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

    }


    /**
     * Builds the settings-fetch body from the user token, the device offset, the Android ID, the
     * time zone and two fixed entries. It then wraps the body in a new ApiHelper, ContactsRepo and
     * SettingsModel, and setupObservesearch reads that model next.
     */
    fun setupSearchContactModel() {

        val searchJsonObject = JSONObject()
        searchJsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), UserToken)
        // If getDeviceOffset returns an integer type, the division truncates, so both 19800000 and
        // 19800999 are sent as 19800.
        searchJsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.getDeviceOffset(applicationContext)/1000)
        searchJsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.getAndroidID(applicationContext))
        searchJsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.gettimezone(applicationContext))

        searchJsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        searchJsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

        // okhttp3's MediaType.parse returns null for text it cannot parse, and the body is then
        // created without a content type.
        val requestBody : RequestBody= RequestBody.create(MediaType.parse(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")),
            searchJsonObject.toString()
        )

        settingsModel = SettingsModel(ContactsRepo(ApiHelper(ApiClient().instance, requestBody)))
    }

    /**
     * Each call asks the current settingsModel for its LiveData and adds a new SearchObserver
     * bound to this activity's lifecycle, passing status through.
     */
    fun setupObservesearch(status: Int) {
        contdSettings = settingsModel.getSettingsmod()
        contdSettings.observe(this, SearchObserver(this,status))
    }

    /**
     * Builds the same fields as the fetch body plus the key and value. Lastkey and Lastvalue are
     * set first so that observeRefresh can rebuild this exact request later.
     */
    fun setupSearchContactModel1(key:String,value:String) {
        Lastkey=key
        Lastvalue=value
        val searchJsonObject = JSONObject()
        searchJsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), UserToken)
        searchJsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), key)
        searchJsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), value)
        searchJsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.getDeviceOffset(applicationContext)/1000)
        searchJsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.getAndroidID(applicationContext))
        searchJsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.gettimezone(applicationContext))


        searchJsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        searchJsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

        val requestBody : RequestBody= RequestBody.create(MediaType.parse(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")),
            searchJsonObject.toString()
        )

        // Only settingsModel1 is replaced here. The request is observed only when
        // setupObservesearch1 is called afterwards.
        settingsModel1 = SettingsUpdateModel(ContactsRepo(ApiHelper(ApiClient().instance, requestBody)))
    }

    /**
     * Reads settingsModel1, so it assumes setupSearchContactModel1 or observeRefresh has just
     * replaced it. The status is handed to UpdateObserver.
     */
    fun setupObservesearch1(status: Int) {
        contdSettings1 = settingsModel1.getSettingsupdatemod()
        contdSettings1.observe(this, UpdateObserver(this,status))
    }

    override fun onResume() {
        super.onResume()

        // Refreshes the static M_BAMBER_KEN from the KENOFEND preference on every resume. The key
        // name is taken through RequestDetailsActivity's mAmberUtils.
        AmberUtils.M_BAMBER_KEN= q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+ (settings?.getString(RequestDetailsActivity.mAmberUtils.KENOFEND, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))

        // A pending enable is sent once either flag is true, and then clickflag is reset. After a
        // successful prompt clickflag is still 1, so the next resume sends the update again and
        // then clears it.
        if (clickflag==1){
            if (settings!!.getBoolean(mAmberUtils.FINGFLAG, false)||settings!!.getBoolean(mAmberUtils.PASSFLAG, false)){
                clickflag=-1
                setupSearchContactModel1(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                setupObservesearch1(SET_SETTINGS_VAL)
            }
                            }

    }


    /**
     * Inflates change_pw_helpme into a BottomSheetDialog. The save button's click listener is
     * empty, so tapping it does nothing.
     */
    private fun ShowBottomsheet() {
        val mBottomSheetDialog = BottomSheetDialog(this)
        val sheetView = this.layoutInflater.inflate(R.layout.change_pw_helpme, null)

        var btn_save: TextView =  sheetView.findViewById(R.id.btn_save)


        btn_save.setOnClickListener { }


        mBottomSheetDialog.setContentView(sheetView)
        mBottomSheetDialog.show()
          mBottomSheetDialog.show()
    }

    /**
     * Short toast on this activity, used by the biometric callbacks and checks.
     */
    private fun notifyUser(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

    }
    /**
     * On error, the toggle is unchecked and the preferences are left as they were. On success, the
     * toggle is checked, FINGFLAG and PASSFLAG are committed as true, the update is sent and
     * MainActivity is started without clearing the task.
     */
    private fun getAuthenticationCallback(): BiometricPrompt.AuthenticationCallback {
        return object : BiometricPrompt.AuthenticationCallback() {
            // Authentication 오류
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {
                super.onAuthenticationError(errorCode, errString)
                notifyUser(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+"$errString")

                // tb_fingprint reacts only to clicks, and programmatic setChecked does not fire a
                // click, so this sends no request.
                tb_fingprint.setChecked(false)
            }

            // Authentication 성공
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult?) {
                super.onAuthenticationSucceeded(result)

                val bn_enabled = getResources().getString(R.string.str_Touch_Id_Enabled)
                notifyUser(bn_enabled)

                tb_fingprint.setChecked(true)


                // Both flags are committed before the update, so onResume sees them true when the
                // user returns.
                var editor = settings!!.edit()
                editor.putBoolean(mAmberUtils.FINGFLAG, true)
                editor.putBoolean(mAmberUtils.PASSFLAG, true)
                editor.commit()


                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

                setupSearchContactModel1(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                setupObservesearch1(SET_SETTINGS_VAL)

                // Starts MainActivity on top of this screen, which stays in the back stack, unlike
                // the subscription link.
                startActivity(Intent(this@HelpMeSettings, MainActivity::class.java))
            }

        }
    }

    /**
     * Replaces the field on every prompt. The listener runs when cancel() is invoked on this
     * signal, shows a toast and unchecks the toggle.
     */
    private fun getCancellationSignal(): CancellationSignal {
        // 지문인식 취소 핸들러
        cancellationSignal = CancellationSignal()
        cancellationSignal?.setOnCancelListener(object : CancellationSignal.OnCancelListener {
            override fun onCancel() {
                notifyUser(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                tb_fingprint.setChecked(false)
            }

        })
        return cancellationSignal as CancellationSignal
    }

    /**
     * Returns false with a toast when the lock screen is not secure or the permission check fails.
     * Otherwise it returns true.
     */
    private fun checkBiometricSupport(): Boolean {
        val keyguardManager =
            getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) as KeyguardManager

        if (!keyguardManager.isKeyguardSecure) {
            val notSupported = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            notifyUser(notSupported)
            return false
        }



        if (ActivityCompat.checkSelfPermission(this,
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) != PackageManager.PERMISSION_GRANTED) {
            val notSupported = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            notifyUser(notSupported)
            return false
        }

        // The Boolean from hasSystemFeature is not used, so any device that passes both checks
        // above gets true.
        packageManager.hasSystemFeature(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        return true
    }
    /**
     * Shows a fresh overlay and builds a refresh body from the USERTOKEN, GOTPASSWORD and
     * KENOFEND_SHR preferences plus the device values. It stores a RefreshModel, and
     * observeRefresh reads that model's yekReq afterwards.
     */
    fun setupRefresh() {
        if (mProgressHUD != null && mProgressHUD!!.isShowing()) {
            mProgressHUD?.dismiss()
        }

        var applicationContext = getApplicationContext()
        if (applicationContext != null) {
            mProgressHUD = ProgressHUD.show(this, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), true, true)
        } else {
            mProgressHUD = null
        }
        mProgressHUD!!.setCancelable(false)
        settings?.getString(RequestFragment.mAmberUtils.HELPME_USERTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

        val searchJsonObject = JSONObject()
        searchJsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + settings!!.getString(mAmberUtils.USERTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
        searchJsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + settings?.getString(mAmberUtils.GOTPASSWORD, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
        searchJsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + settings?.getString(mAmberUtils.KENOFEND_SHR, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
        searchJsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.getDeviceOffset(applicationContext)/1000)
        searchJsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.getAndroidID(applicationContext))
        searchJsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.gettimezone(applicationContext))


        searchJsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        searchJsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))



        val requestBody : RequestBody= RequestBody.create(MediaType.parse(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")),
            searchJsonObject.toString()
        )

        // the request holds tokens and the password, so its content is not logged
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

        // Uses ApiClient().instance2, whereas the fetch and update requests use instance.
        val apiHelper2 = ApiHelper(ApiClient().instance2, requestBody)
        val refreshReo = RefreshReo(apiHelper2)
        refreshModel = RefreshModel(refreshReo)
    }
    /**
     * Reads refData's current value once instead of observing it, so it only sees a value already
     * present. With no value yet, yEKdata is null, no editor is created and the stored keys stay
     * as they were.
     */
    fun observeRefresh(status: Int) {
        refData = refreshModel?.yekReq
        val yEKdata = refData?.value?.data


        val stringBuilder = StringBuilder()
        // only the logout flag is logged, the keys stay out of the log
        stringBuilder.append(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")).append(yEKdata?.forceLogout)

        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), stringBuilder.toString())

        var editor = if (yEKdata != null) settings?.edit() else null

        // helpTHuAYEK goes to KENOFEND and SHFresYEK goes to KENOFEND_SHR. The next setupRefresh
        // sends KENOFEND_SHR back.
        editor?.putString(mAmberUtils.KENOFEND, yEKdata?.helpTHuAYEK)
        editor?.putString(mAmberUtils.KENOFEND_SHR, yEKdata?.SHFresYEK)
        editor?.commit()
        // commit has already written synchronously, so this read returns the new KENOFEND, and the
        // static M_BAMBER_KEN is updated for later requests.
        AmberUtils.M_BAMBER_KEN= q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+ settings?.getString(mAmberUtils.KENOFEND,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

        if (mProgressHUD != null && mProgressHUD!!.isShowing()) {
            mProgressHUD?.dismiss()
        }

        // When forceLogout matches the helper's value, only a toast is shown and nothing is
        // replayed. Otherwise status selects the replay, and a status other than 987 or 988 does
        // nothing further.
        if (yEKdata?.forceLogout.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))){
            Toast.makeText(getApplicationContext(),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                Toast.LENGTH_SHORT).show()
        }else{
            if (status==SET_SETTINGS_VAL){
                // Builds the same body as setupSearchContactModel1, but from the saved Lastkey and
                // Lastvalue without reassigning them. UserToken is still the value read in
                // onCreate.
                val searchJsonObject = JSONObject()
                searchJsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), UserToken)
                searchJsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), Lastkey)
                searchJsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), Lastvalue)
                searchJsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.getDeviceOffset(applicationContext)/1000)
                searchJsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.getAndroidID(applicationContext))
                searchJsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.gettimezone(applicationContext))


                searchJsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                searchJsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

                val requestBody : RequestBody= RequestBody.create(MediaType.parse(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")),
                    searchJsonObject.toString()
                )
                // Replaces settingsModel1 directly, so the setupObservesearch1 call below observes
                // this replayed request.
                settingsModel1 = SettingsUpdateModel(ContactsRepo(ApiHelper(ApiClient().instance, requestBody)))

                setupObservesearch1(SET_SETTINGS_VAL)
            }else if (status==GET_SETTINGS_VAL){
                // For the fetch path, both steps run again in their required order: build the
                // model, then observe it.
                setupSearchContactModel()
                setupObservesearch(GET_SETTINGS_VAL)
            }

        }

    }
}
