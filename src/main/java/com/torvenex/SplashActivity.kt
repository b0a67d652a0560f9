/*
 * Acts as the app's launch screen: it plays an intro clip, then reads saved preferences to choose
 * the next screen and hands control to it. onCreate stores the push token and may start a
 * push-registration request. It then either calls init directly on API 19 and older, or plays
 * v_c_v first and calls init when the clip ends. init sends some users to NewWalkActivity and
 * shows a session-expired dialog unless the update flag and version checks pass; otherwise it
 * reaches splashFn after an optional second clip, a timed loading image, or at once. splashFn
 * waits on a worker thread and starts one next activity based on auth, help, login, version,
 * fingerprint and passcode settings, with the SharedPreferences in settings as the state every
 * step reads.
 */
package com.torvenex

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.app.KeyguardManager
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.MediaController
import android.widget.Toast
import android.widget.VideoView

import com.renrafen.utils.AppListWidget
import com.renrafen.utils.AppWidget
import com.renrafen.utils.PostDataHelper
import com.torvenex.fingprint.FingerprintActivity
import com.torvenex.fingprint.PassCodeActivity
import com.torvenex.newwalk.NewWalkActivity
import com.torvenex.signup.Activity_HelpScreen
import com.torvenex.signup.Activity_Signup
import com.torvenex.signup.ChangePasswordForce
import com.torvenex.sub.AmberUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.iid.FirebaseInstanceId
import com.telnenor.security.TelnenorSecurity
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

import java.util.Locale

import org.json.JSONObject

/**
 * When this instance is not the root of its task it finishes inside onCreate. Navigation is split
 * between the UI thread (init, the dialog, Handler posts) and the thread t created by splashFn,
 * and both read the same settings object.
 */
class SplashActivity : Activity() {
    /**
     * Installed version number, filled in onCreate and compared in splashFn against a stored int;
     * it stays 0 if the package lookup fails, and 0 never exceeds that stored value's fallback of
     * 19.
     */
    internal var versionCode: Int = 0
    internal var PromotionalOffers = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var EmailAlertNotification = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    /**
     * Reference to the push-registration task that onCreate starts only when the version-update
     * flag is true.
     */
    private var reg_push_async: AsyncTask<String, Void, Boolean>? = null  //registerpush classObj
    /**
     * Supplies preference key names, logging and helper calls; both inner tasks use this same
     * instance.
     */
    val mAmberUtils = AmberUtils()
    /**
     * Created on the main thread, so the delayed runnables init posts (the splash_video start and
     * the delayed splashFn) run there; onDestroy removes all of them.
     */
    internal var handler = Handler()
    internal var robotto_bold: Typeface? = null
    internal var robotto_light: Typeface? = null
    internal var arialroundedmt_bold: Typeface? = null
    internal var submit_flag: String? = null
    internal var submit_flag_driver: String? = null
    internal var DashBoardDisplayFlag: String? = null
    private var update_async: AsyncTask<String, Void, Boolean>? = null
    internal var userid: String? = null

    internal var token: String? = null //push token
    internal var LinkText: String? = null

    internal var bitmapret: Bitmap? = null
    /**
     * Replaced in onCreate by a path built from the package name and R.raw.splash_amber; init
     * plays it in splash_video.
     */
    var uriPath = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") //video path
    /**
     * On these older releases onCreate skips the intro clip and calls init at once.
     */
    val isKitKat = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT  //kitkat is API level 19
    /**
     * Opened in onCreate before any routing; init, splashFn, onResume and both tasks read it, so
     * it must be assigned before any of them runs.
     */
    internal lateinit var settings: SharedPreferences
    /**
     * Worker created by splashFn; onDestroy interrupts it only if it was ever created, which cuts
     * its sleep short.
     */
    internal lateinit var t: Thread
    /**
     * Second clip, played by init from uriPath only when the stored video flag and video name both
     * match their expected values.
     */
    internal lateinit var splash_video: VideoView
    /**
     * Intro clip played by startVideo; its completion listener is what calls init on newer
     * releases.
     */
    internal lateinit var v_c_v: VideoView
    /**
     * Stays on top of v_c_v until the prepared listener hides it.
     */
    internal lateinit var bg: ImageView //splash_image for video
    /**
     * Shown by init during the 2000 ms wait before splashFn, holding a bitmap read from
     * preferences.
     */
    internal lateinit var bg1: ImageView //bg1 for loading image
    /**
     * Keeps a reference to the session-expired dialog that init builds and shows.
     */
    private var alertDialogBuiler: android.app.AlertDialog? = null
    /**
     * Checked before FingerprintActivity is chosen, so fingerprint login is offered only when the
     * device has a secure lock.
     */
    internal lateinit var keyguardManager: KeyguardManager //keyguardManager is Interface to global system services for key locking.
    internal lateinit var success: String

    /**
     * Returns true only when an active network exists and reports itself connected; when
     * activeNetworkInfo is null the result is false rather than an exception.
     */
    fun isDataConnected(): Boolean {
        val connectivityManager = getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007ftu")) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return if (activeNetworkInfo != null) activeNetworkInfo.isConnected else false
    }

    /**
     * Order matters here: the task-root check runs before any view, preference or token setup, so
     * a duplicate launch leaves the lateinit fields unset, which is why onDestroy guards t with
     * isInitialized. Views, settings, keyguardManager and userid must all be ready before init or
     * startVideo runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        //Starts a full screen activity by hiding the notification bar.
        TelnenorSecurity.initialize(this)
        super.onCreate(savedInstanceState)
        // Crash reporting is switched on at every launch, before the layout is set.
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.setCrashlyticsCollectionEnabled(true)
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.splash)
        // A second launch into an existing task closes at once; finish() called inside onCreate
        // leads straight to onDestroy, so onResume never reads the unset settings.
        if (!isTaskRoot) {
            finish()
            return
        }
        bg = findViewById(R.id.bg) as ImageView
        bg1 = findViewById(R.id.bg1) as ImageView
        splash_video = findViewById(R.id.splash_video) as VideoView
        v_c_v = findViewById(R.id.splash_common_video) as VideoView
        // Built the same way as the path in startVideo, but it points at R.raw.splash_amber.
        uriPath = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qy{") + packageName + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rr") + R.raw.splash_amber
        keyguardManager = getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p\u007f|")) as KeyguardManager
        settings = getSharedPreferences(mAmberUtils.preferenceName, MODE_PRIVATE)
        // The force-update flag is reset to false on every launch; commit writes synchronously, so
        // later reads in this process see false.
        settings.edit().putBoolean(mAmberUtils.forceupdate, false).commit()
        // Read once here; init compares it with the default string and one other value to decide
        // whether the user goes to NewWalkActivity.
        userid = settings.getString(mAmberUtils.uSERTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        token = FirebaseInstanceId.getInstance().token

        if (token == null) {
            token = FirebaseInstanceId.getInstance().token
        }
        // A null token is written as null; per SharedPreferences, putString with null removes the
        // key, so later reads of pushToken fall back to the default string.
        val editor1 = settings.edit()
        editor1.putString(mAmberUtils.pushToken, token)
        editor1.commit()
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}\u007fr|y") + settings.getString(mAmberUtils.uSERTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
        // Push registration runs only when the version-update flag is also true; the request runs
        // off the UI thread, and its outcome changes nothing in this activity.
        if (!settings.getString(mAmberUtils.uSERTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                || settings.getString(mAmberUtils.uSERTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))?.length != 0) {
            if (settings.getBoolean(mAmberUtils.vERSION_UPDATE, false) == true) {
                // The argument passed to execute is ignored, because doInBackground builds its own
                // payload from preferences.
                reg_push_async = RegpushTask(applicationContext).execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            }
        }
        // Start state: the video view is hidden and the cover image is visible until a clip is
        // prepared.
        v_c_v.visibility = View.GONE
        bg.visibility = View.VISIBLE
        try {
            // NameNotFoundException is swallowed, and versionCode then keeps its initial 0.
            versionCode = packageManager.getPackageInfo(packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
        }

        // init has two entry points: it is called directly here on API 19 and older, or from
        // startVideo's completion listener on newer releases.
        if (isKitKat) {
            v_c_v.visibility = View.GONE
            bg.visibility = View.VISIBLE
            init()
        } else {
            v_c_v.visibility = View.GONE
            bg.visibility = View.VISIBLE
            startVideo()
        }
    }

    /**
     * The saved language is re-applied on every resume. Any value other than the two matched
     * strings, including the default string, falls back to setLocaleSpanish. The What's New path
     * in splashFn instead falls back to setLocaleEnglish.
     */
    override fun onResume() {
        super.onResume()
        val lang = settings.getString(mAmberUtils.lANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        if (lang == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{ypu")) {
            setLocaleEnglish()
        } else if (lang == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fry")) {
            setLocaleRussian()
        } else {
            setLocaleSpanish()
        }
    }

    /**
     * Removes every pending Handler runnable and interrupts t; if t is still sleeping, its sleep
     * throws InterruptedException and the thread ends without starting another screen.
     */
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        if (::t.isInitialized) {
            t.interrupt()
        }
        super.onDestroy()
    }

    /**
     * Managed-dialog hook: id 0 builds an alert whose OK button finishes the activity, and any
     * other id returns null.
     */
    override fun onCreateDialog(id: Int): Dialog? {
        var dialog: Dialog? = null
        when (id) {
            0 -> {
                val builder = AlertDialog.Builder(this)
                builder.setTitle(R.string.settitle)
                builder.setIcon(android.R.drawable.ic_dialog_alert)
                builder.setMessage(R.string.setmessage)
                        .setPositiveButton(this.resources.getString(R.string.str_OK)) { dialog, id ->
                            finish()
                        }

                dialog = builder.create()
            }
            else -> {
            }
        }
        return dialog
    }

    /**
     * Sets the process default locale and pushes a new Configuration carrying that locale into the
     * base context's resources, so strings loaded afterwards use it. Views already inflated are
     * not redrawn. The three setLocale methods differ only in the language string passed to
     * Locale, and each uses the same string that onResume and splashFn compare against when
     * choosing it.
     */
    private fun setLocaleSpanish() {
        val myLocale = Locale(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fqy"))
        Locale.setDefault(myLocale)
        val config = Configuration()
        config.locale = myLocale
        baseContext.resources.updateConfiguration(config,
                baseContext.resources.displayMetrics)
    }

    private fun setLocaleEnglish() {
        val myLocale = Locale(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{ypu"))
        Locale.setDefault(myLocale)
        val config = Configuration()
        config.locale = myLocale
        baseContext.resources.updateConfiguration(config,
                baseContext.resources.displayMetrics)
    }

    private fun setLocaleRussian() {
        val myLocale = Locale(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fry"))
        Locale.setDefault(myLocale)
        val config = Configuration()
        config.locale = myLocale
        baseContext.resources.updateConfiguration(config,
                baseContext.resources.displayMetrics)
    }

    /**
     * Plays the intro clip in v_c_v and calls init when it finishes. The path joins fixed strings,
     * the package name and the numeric id shown below.
     */
    fun startVideo() {
        val TAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy")
        val defaultStr = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        // 2131886104 is the raw video resource id
        val videoPath = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qy{") + packageName + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rr") + 2131886104
        try {
            // A MediaController is created and anchored, but null is what gets attached, so the
            // clip plays with no on-screen controls.
            val videomediacontroller = MediaController(this)
            videomediacontroller.setAnchorView(v_c_v)
            v_c_v.setMediaController(null)
            v_c_v.setVideoURI(Uri.parse(videoPath))
        } catch (e: Exception) {
            // A failure to set the URI is only logged, along with the stored video flag and name,
            // and the listeners below are still attached.
            mAmberUtils.Logcats(TAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvy{") + settings.getString(mAmberUtils.vIDEOFLAG, defaultStr) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvyz") + settings.getString(mAmberUtils.vIDEONAME, defaultStr))
        }

        mAmberUtils.Logcats(TAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}\u007fr|x"))
        // Focus and visibility are set before preparation finishes; bg stays visible until the
        // prepared listener hides it.
        v_c_v.requestFocus()
        v_c_v.visibility = View.VISIBLE
        // Runs once the media is ready: the cover image is hidden only at this point, and then
        // playback starts.
        v_c_v.setOnPreparedListener { mp ->
            mAmberUtils.Logcats(TAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yuy|"))
            bg.visibility = View.GONE
            v_c_v.start()
        }
        mAmberUtils.Logcats(TAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}\u007fr|\u007f"))
        // When the clip ends, control passes to init on the UI thread; if playback never
        // completes, this path does not reach init.
        v_c_v.setOnCompletionListener { mp ->
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypy}"))
            init()
        }
    }

    /**
     * After the configured wait on a new thread, picks and starts one next activity and finishes
     * this one. Branches are tested in order: no auth token with the jAMHELPME flag set, a
     * dashboard flag, two further no-auth-token cases, and finally the version, fingerprint,
     * passcode and launch-extra routing. Every branch that starts an activity also calls finish,
     * so only one screen follows the splash.
     */
    private fun splashFn() {
        t = Thread(Runnable {
            val defaultStr = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

            // For example, a stored "3" sleeps 3 × 1000 = 3000 ms; a stored value of length 0 is
            // replaced by a fixed fallback string before parsing. Only InterruptedException is
            // caught, which is what onDestroy's interrupt raises during the sleep.
            try {
                // waits the loading image time (seconds) stored in the preferences
                Thread.sleep((Integer.parseInt((if (settings.getString(mAmberUtils.dEVICELOADINGIMAGETIME, defaultStr)!!.length == 0) q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{") else settings.getString(mAmberUtils.dEVICELOADINGIMAGETIME, defaultStr)).toString()) * 1000).toLong())

                // Each read is appended to defaultStr, so the comparisons below see defaultStr
                // joined with the stored value and never a null.
                val dashBoardDisplayFlag = defaultStr + settings.getString(mAmberUtils.sTEPCOUNT, defaultStr)
                val loginFlag = defaultStr + settings.getString(mAmberUtils.lOGINFLAG, defaultStr)
                // True when the stored auth token equals the default string, which is also what a
                // missing key reads as.
                val noAuthToken = settings.getString(mAmberUtils.aMBERAUTHTOKEN, defaultStr) == defaultStr

                // First gate: no auth token and the jAMHELPME flag at its marker value. A
                // help-dialog value equal to the default string leads to Activity_Signup, and any
                // other value leads to MainActivity; both get the same extra.
                if (noAuthToken && settings.getString(mAmberUtils.jAMHELPME_FLAG, defaultStr) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{szy") + settings.getString(mAmberUtils.hELP_DIALOUGE, defaultStr))
                    if (settings.getString(mAmberUtils.hELP_DIALOUGE, defaultStr).equals(defaultStr)) {
                        val intent = Intent(applicationContext, Activity_Signup::class.java)
                        intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urpt"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{szz"))
                        startActivity(intent)
                        finish()
                        // Leaving the runnable here ensures no later branch starts a second
                        // activity.
                        return@Runnable
                    }
                    val intent = Intent(applicationContext, MainActivity::class.java)
                    intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urpt"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{szz"))
                    startActivity(intent)
                    finish()
                    return@Runnable
                }

                // Dashboard branch: taken when the prefixed step-count value is neither the bare
                // default string nor one marker. A matching loginFlag applies the saved language
                // and opens Activity_HelpScreen; any other loginFlag opens MainActivity and
                // forwards a launch extra if one is present.
                if (dashBoardDisplayFlag != defaultStr && dashBoardDisplayFlag != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u")) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{s{x") + loginFlag)
                    if (loginFlag == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urs|")) {
                        val lang = settings.getString(mAmberUtils.lANGUAGE, defaultStr)
                        if (lang == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{ypu")) {
                            setLocaleEnglish()
                        } else if (lang == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fry")) {
                            setLocaleRussian()
                        } else {
                            setLocaleSpanish()
                        }
                        if (settings.getString(mAmberUtils.jAMHELPME_FLAG, defaultStr) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")
                                && settings.getString(mAmberUtils.aMBERAUTHTOKEN, defaultStr) == defaultStr) {
                            if (settings.getBoolean(mAmberUtils.fINGFLAG, false) == true && keyguardManager.isKeyguardSecure()) {
                                val language = settings.getString(mAmberUtils.lANGUAGE, defaultStr)
                                if (language == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{ypu")) {
                                    setLocaleEnglish()
                                } else if (language == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fry")) {
                                    setLocaleRussian()
                                } else {
                                    setLocaleSpanish()
                                }
                                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sz\u007f"))
                                val intent1 = Intent(applicationContext, FingerprintActivity::class.java)
                                intent1.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{s{z"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{szx"))
                                intent1.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urpt"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{szz"))
                                startActivity(intent1)
                                finish()
                                return@Runnable
                            }
                            if (settings.getBoolean(mAmberUtils.pASSFLAG, false) == true) {
                                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sz~"))
                                val language = settings.getString(mAmberUtils.lANGUAGE, defaultStr)
                                if (language == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{ypu")) {
                                    setLocaleEnglish()
                                } else if (language == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fry")) {
                                    setLocaleRussian()
                                } else {
                                    setLocaleSpanish()
                                }
                                val intent1 = Intent(applicationContext, PassCodeActivity::class.java)
                                intent1.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{s{z"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{s{\u007f"))
                                intent1.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urpt"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{szz"))
                                startActivity(intent1)
                                finish()
                                return@Runnable
                            }
                            val intent1 = Intent(applicationContext, MainActivity::class.java)
                            intent1.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urpt"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{szz"))
                            startActivity(intent1)
                            finish()
                            return@Runnable
                        }
                        // Opened without extras once loginFlag matched.
                        val intent1 = Intent(applicationContext, Activity_HelpScreen::class.java)
                        startActivity(intent1)
                        finish()
                    } else {
                        // getIntent() returns the intent that launched the splash. When its extras
                        // hold the checked key, MainActivity receives that key with a fixed value;
                        // otherwise MainActivity starts with no extras.
                        val intent = getIntent()
                        val bundle = intent.extras
                        if (bundle != null) {
                            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{szs") + bundle.get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{s{y")))
                            if (bundle.get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{s{y")) != null) {
                                val intent1 = Intent(applicationContext, MainActivity::class.java)
                                intent1.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{s{y"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sz}"))
                                startActivity(intent1)
                                finish()
                            } else {
                                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sz|"))
                                val intent1 = Intent(applicationContext, MainActivity::class.java)
                                startActivity(intent1)
                                finish()
                            }
                        } else {
                            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{szr"))
                            val intent1 = Intent(applicationContext, MainActivity::class.java)
                            startActivity(intent1)
                            finish()
                        }
                    }
                } else if (settings.getString(mAmberUtils.aMBERAUTHTOKEN, defaultStr) == defaultStr
                        && settings.getString(mAmberUtils.hELPME_FLAG, defaultStr) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                    // No auth token and the hELPME flag at its marker: MainActivity receives an
                    // extra whose key and value are the same string.
                    val intent = Intent(applicationContext, MainActivity::class.java)
                    intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urpt"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urpt"))
                    startActivity(intent)
                    finish()
                } else if (settings.getString(mAmberUtils.aMBERAUTHTOKEN, defaultStr) == defaultStr
                        && settings.getString(mAmberUtils.jAMHELPME_FLAG, defaultStr) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                    val intent = Intent(applicationContext, MainActivity::class.java)
                    intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urpt"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{szz"))
                    startActivity(intent)
                    finish()
                } else {
                    // Reached when none of the branches above applies. Priority order: a newer
                    // installed version, then fingerprint, then passcode, then plain MainActivity
                    // with launch-extra forwarding.
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{s{~"))
                    // The stored int defaults to 19 when absent; for example, versionCode 60 with
                    // no stored value gives 60 > 19, so WhatsNewActivity opens.
                    if (versionCode > settings.getInt(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sz{"), 19)) {
                        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{s{}") + versionCode + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{s{|") + settings.getInt(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sz{"), 19))
                        val lang = settings.getString(mAmberUtils.lANGUAGE, defaultStr)
                        // With no saved language, the device's default display language decides.
                        // That name is given in the language itself, so a Spanish device reports
                        // "español" and a Russian one "русский"; anything else stores and applies
                        // the English choice. The choice is saved, so onResume and later launches
                        // reuse it.
                        if (lang == defaultStr || lang == null) {

                            val currentLocale = Locale.getDefault().displayLanguage
                            if (currentLocale == "español") {
                                val editor1 = settings.edit()
                                editor1.putString(mAmberUtils.lANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fqy"))
                                editor1.commit()
                                setLocaleSpanish()
                            } else {
                                val currentLocale1 = Locale.getDefault().displayLanguage
                                if (currentLocale1 == "русский") {
                                    val editor1 = settings.edit()
                                    editor1.putString(mAmberUtils.lANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fry"))
                                    editor1.commit()
                                    setLocaleRussian()
                                } else {
                                    val editor = settings.edit()
                                    editor.putString(mAmberUtils.lANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{ypu"))
                                    editor.commit()
                                    setLocaleEnglish()
                                }
                            }
                            val intent1 = Intent(applicationContext, WhatsNewActivity::class.java)
                            // NEW_TASK together with CLEAR_TASK discards the existing task, so
                            // pressing back from WhatsNewActivity cannot return to the splash.
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            startActivity(intent1)
                            finish()
                        } else {
                            // A saved language is applied here with English as the fallback,
                            // unlike the Spanish fallback used elsewhere in this class.
                            if (lang == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fqy")) {
                                setLocaleSpanish()
                            } else if (lang == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fry")) {
                                setLocaleRussian()
                            } else {
                                setLocaleEnglish()
                            }
                            val intent1 = Intent(applicationContext, WhatsNewActivity::class.java)
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            startActivity(intent1)
                            finish()
                        }
                    } else if (settings.getBoolean(mAmberUtils.fINGFLAG, false) == true && keyguardManager.isKeyguardSecure()) {
                        val lang = settings.getString(mAmberUtils.lANGUAGE, defaultStr)
                        if (lang == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{ypu")) {
                            setLocaleEnglish()
                        } else if (lang == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fry")) {
                            setLocaleRussian()
                        } else {
                            setLocaleSpanish()
                        }
                        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sz\u007f"))
                        val intent1 = Intent(applicationContext, FingerprintActivity::class.java)
                        intent1.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{s{z"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{szx"))
                        startActivity(intent1)
                        finish()
                    } else if (settings.getBoolean(mAmberUtils.pASSFLAG, false) == true) {
                        // Used when fingerprint is off or the keyguard is not secure.
                        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sz~"))
                        val lang = settings.getString(mAmberUtils.lANGUAGE, defaultStr)
                        if (lang == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{ypu")) {
                            setLocaleEnglish()
                        } else if (lang == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fry")) {
                            setLocaleRussian()
                        } else {
                            setLocaleSpanish()
                        }
                        val intent1 = Intent(applicationContext, PassCodeActivity::class.java)
                        // FingerprintActivity and PassCodeActivity receive the same extra key with
                        // different values.
                        intent1.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{s{z"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{s{\u007f"))
                        startActivity(intent1)
                        finish()
                    } else {
                        // Same forwarding as in the dashboard branch, but a second key is checked
                        // first and maps to the first key with a different value. The key that the
                        // dashboard branch checks comes second here and keeps that branch's value.
                        val intent = getIntent()
                        val bundle = intent.extras
                        if (bundle != null) {
                            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{szs") + bundle.get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{s{y")))
                            if (bundle.get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{s{s")) != null) {
                                val intent1 = Intent(applicationContext, MainActivity::class.java)
                                intent1.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{s{y"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{s{r"))
                                startActivity(intent1)
                                finish()
                            } else if (bundle.get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{s{y")) != null) {
                                val intent1 = Intent(applicationContext, MainActivity::class.java)
                                intent1.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{s{y"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sz}"))
                                startActivity(intent1)
                                finish()
                            } else {
                                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sz|"))
                                val intent1 = Intent(applicationContext, MainActivity::class.java)
                                startActivity(intent1)
                                finish()
                            }
                        } else {
                            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{szr"))
                            val intent1 = Intent(applicationContext, MainActivity::class.java)
                            startActivity(intent1)
                            finish()
                        }
                    }
                }
            } catch (e: InterruptedException) {
            }
        })
        // The routing runs on this worker thread, so the sleep does not block the UI thread;
        // startActivity and finish are called from the worker.
        t.start()
    }

    /**
     * Runs on the UI thread and decides whether the user may go on to splashFn. Users whose saved
     * token equals the default string or one other value, or whose login-profile flag matches, go
     * to NewWalkActivity. Everyone else needs the version-update flag true and a versionCode of at
     * least 55, or they get the session-expired dialog. Those who pass reach splashFn through the
     * second clip, a 2000 ms loading image, or directly, unless a forced password reset sends them
     * to ChangePasswordForce.
     */
    private fun init() {
        // Both this value and the default string, which is what a missing user token reads as,
        // lead to NewWalkActivity.
        if (userid == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}x{uy")) {

            val Nwa = Intent(applicationContext, NewWalkActivity::class.java)
            startActivity(Nwa)
            finish()
        } else if (userid == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) {
            val Nwa = Intent(applicationContext, NewWalkActivity::class.java)
            startActivity(Nwa)
            finish()
        } else {

            // A matching login-profile flag also leads to NewWalkActivity, in a cleared task.
            if (settings.getString(mAmberUtils.lOGINPROFILEFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                val intent1 = Intent(applicationContext, NewWalkActivity::class.java)
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent1)
                finish()

            } else {

                // This local shadows the field and starts at -1, so a failed package lookup fails
                // the >= 55 test and leads to the dialog; for example, 54 fails and 55 passes.
                var versionCode = -1
                try {
                    val pInfo = packageManager.getPackageInfo(packageName, 0)
                    versionCode = pInfo.versionCode

                } catch (e: PackageManager.NameNotFoundException) {
                }
                // Going on requires both the version-update flag and the version threshold; any
                // other case ends in the dialog below.
                if (settings.getBoolean(mAmberUtils.vERSION_UPDATE, false) == true && versionCode >= 55) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}x{ux") + settings.getString(mAmberUtils.vIDEOFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvyz") + settings.getString(mAmberUtils.vIDEONAME, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
                    // When the stored video name matches, splashFn is reached only from the
                    // completion listener of splash_video, after playback starts 1000 ms later.
                    if (settings.getString(mAmberUtils.vIDEOFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                        if (settings.getString(mAmberUtils.vIDEONAME, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}x{u\u007f")) {
                            splash_video.setVideoURI(Uri.parse(uriPath))
                            // Playback starts 1000 ms after the URI is set, and onDestroy removes
                            // this runnable if the activity goes away first.
                            handler.postDelayed(Runnable {
                                splash_video.start()
                            }, 1000)
                            splash_video.setOnCompletionListener {
                                splashFn()
                                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ust}"))
                                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ust~") + settings.getString(mAmberUtils.hELP_DIALOUGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
                            }
                        } else {
                            // The video flag is set but the name differs, so there is no second
                            // clip and splashFn runs directly.
                            splashFn()
                        }
                    } else {

                        // The loading-image path needs this key to be present and its value to
                        // differ from the default string.
                        if (settings.getAll().containsKey(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|{~"))) {
                            if (settings.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|{~"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) {
                                bg1.visibility = View.VISIBLE
                                // With the jAMHELPME flag at its marker and no auth token, bg1 is
                                // shown with no bitmap set; otherwise mAmberUtils loads the bitmap
                                // from preferences.
                                if (settings.getString(mAmberUtils.jAMHELPME_FLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{") && settings.getString(mAmberUtils.aMBERAUTHTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) {

                                } else {
                                    bg1.setImageBitmap(mAmberUtils.retriveBitMapInSharedPreferences(settings))
                                }
                                // splashFn starts after 2000 ms and then sleeps the configured
                                // time, so a stored "3" keeps the image up for about 2000 + 3000 =
                                // 5000 ms before navigation.
                                handler.postDelayed(Runnable {
                                    splashFn()
                                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sx|") + settings.getString(mAmberUtils.hELP_DIALOUGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
                                }, 2000)
                                // Returning here means this path skips the forced password-reset
                                // check and the logging below.
                                return
                            }
                        }

                        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}x{u|"))
                        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}x{us") + settings.getString(mAmberUtils.hELP_DIALOUGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
                        // A forced password reset takes priority over normal routing:
                        // ChangePasswordForce opens instead of splashFn.
                        if (settings.getString(mAmberUtils.fORCE_PW_RESET_FLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"))) {
                            val intent10 = Intent(applicationContext, ChangePasswordForce::class.java)
                            startActivity(intent10)
                            finish()
                        } else {
                            splashFn()
                        }

                        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}x{ur"))
                    }
                } else {
                    // Session-expired dialog: setCancelable(false) leaves OK as the only way out,
                    // and OK starts the logout, opens NewWalkActivity in a cleared task and
                    // finishes the splash.
                    val builder1 = AlertDialog.Builder(this)
                    builder1.setTitle(
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + resources.getString(R.string.str_Alert))
                    builder1.setMessage(
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + resources.getString(R.string.str_session_expired))
                    builder1.setCancelable(false)
                    builder1.setPositiveButton(
                            resources.getString(R.string.str_OK)
                    ) { dialog, id ->
                        dialog.dismiss()
                        // The LogoutTask constructor reads the current tokens on this thread,
                        // before any preference is cleared. finish() has already run by the time
                        // onPostExecute fires, so the task's isFinishing check skips its own
                        // navigation.
                        LogoutTask(mAmberUtils.lOGOUT).execute()
                        val Nwa = Intent(applicationContext, NewWalkActivity::class.java)
                        Nwa.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        startActivity(Nwa)
                        finish()
                    }
                    alertDialogBuiler = builder1.create()
                    alertDialogBuiler?.show()
                }
            }
        }
    }

    /**
     * Posts a push-registration request built from the saved user token, auth token, push token
     * and language plus one fixed pair. It returns true only when the response parses as JSON and
     * its status field equals the marker; a null response or any exception gives false.
     */
    internal inner class RegpushTask(internal var context: Context) : AsyncTask<String, Void, Boolean>() {

        internal var flag: String? = null

        override fun doInBackground(vararg url1: String): Boolean? {
            val defaultStr = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            try {
                // keys and values are parallel lists in which the nth key pairs with the nth
                // value, so the adds must stay in matching order.
                val keys = ArrayList<String>()
                val values = ArrayList<String>()
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                // Appending getString's nullable result to defaultStr yields a non-null String for
                // the list.
                values.add(defaultStr + settings.getString(mAmberUtils.uSERTOKEN, defaultStr))
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                values.add(defaultStr + settings.getString(mAmberUtils.aMBERAUTHTOKEN, defaultStr))
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw}"))
                values.add(defaultStr + settings.getString(mAmberUtils.pushToken, defaultStr))
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                values.add(defaultStr + settings.getString(mAmberUtils.lANGUAGE, defaultStr))
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uruy"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uruz"))


                val poster = PostDataHelper(keys, values, applicationContext.applicationContext)

                // The endpoint is stripped of leading and trailing characters at or below the
                // space character before posting.
                val output = poster.postData(mAmberUtils.rEGISTERPUSH.trim { it <= ' ' })

                if (output != null) {
                    val job = JSONObject(output)
                    // getString throws if the field is missing, and the catch below turns that
                    // into false.
                    if (job.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                        return true
                    }
                    return false
                } else {
                    return false
                }
            } catch (e: Exception) {
                return false
            }

        }

        override fun onPreExecute() {

        }

        /**
         * The result has no effect: true returns, false falls through, and a null result makes !!
         * throw, which the catch absorbs.
         */
        override fun onPostExecute(res: Boolean?) {

            try {
                if (res!!) {
                    return
                }
            } catch (e: Exception) {
            }

        }
    }

    /**
     * Logout request to the given URL. The constructor records the user token, auth token and push
     * token on the calling thread, and doInBackground posts them and keeps the raw response. On
     * success onPostExecute overwrites the session preferences, cancels notifications, tells both
     * widget providers to refresh and, if the activity is still active, opens NewWalkActivity.
     */
    inner class LogoutTask(private val _url: String) : AsyncTask<String, Void, Boolean>() {
        var keys = ArrayList<String>()
        var values = ArrayList<String>()
        /**
         * Set from the response's error field when the status does not match the marker.
         */
        internal var error = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        /**
         * Kept so onPostExecute can parse the response again; doInBackground replaces it, possibly
         * with null.
         */
        private var response: String? = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

        init {
            keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
            val defaultStr = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            values.add(defaultStr + settings.getString(mAmberUtils.uSERTOKEN, defaultStr))
            keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
            values.add(defaultStr + settings.getString(mAmberUtils.aMBERAUTHTOKEN, defaultStr))
            keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw}"))
            values.add(defaultStr + settings.getString(mAmberUtils.pushToken, defaultStr))
        }

        override fun doInBackground(vararg param: String): Boolean? {
            val TAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r~~")
            val poster = PostDataHelper(keys, values, applicationContext)
            response = poster.postData(_url.trim { it <= ' ' })

            mAmberUtils.Logcats(TAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{t|r") + response)
            if (response != null) {
                try {
                    val job = JSONObject(response)
                    // Any status other than the marker stores the error field and returns false.
                    val status = mAmberUtils.hasStringForKey(job, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))
                    if (status == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                        return true
                    } else {
                        error = mAmberUtils.hasStringForKey(job, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{vx"))
                        return false
                    }
                } catch (e: Exception) {
                    // Parse failures are logged with their message and count as a failed logout.
                    mAmberUtils.Logcats(TAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{t}{") + e.message)
                    return false
                }

            }
            // A null response reaches this line and counts as failure.
            return false
        }

        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)
            // doInBackground always returns true or false, and true means the response already
            // parsed with a matching status, so the second parse and check below repeat ones that
            // just passed.
            if (result!!) {
                val job = JSONObject(response)
                val status = mAmberUtils.hasStringForKey(job, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))
                if (status == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                    // Session and car keys are overwritten with the default string rather than
                    // removed, both lock flags become false and cHANGELANGFLAG becomes true.
                    // commit writes synchronously before notifications are cleared and the widgets
                    // are told to refresh.
                    val editor = settings.edit()
                    editor.putString(mAmberUtils.uSERTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    editor.putString(mAmberUtils.sTEPCOUNT, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    editor.putString(mAmberUtils.uSERNAME, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    editor.putString(mAmberUtils.cARNAME, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    editor.putString(mAmberUtils.aMBERAUTHTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    editor.putString(mAmberUtils.dISTANCEUNIT, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    editor.putString(mAmberUtils.cURRENCYCODE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    editor.putString(mAmberUtils.vINNUMBER, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    editor.putString(mAmberUtils.lOGINFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    editor.putString(mAmberUtils.pushToken, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    editor.putString(mAmberUtils.sP_CAR_NAME, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    editor.putString(mAmberUtils.sP_CAR_IMAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    editor.putString(mAmberUtils.sP_CAR_BRAND, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    editor.putString(mAmberUtils.sP_CAR_MODEL, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    editor.putString(mAmberUtils.sP_CAR_FUELTYPE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    editor.putString(mAmberUtils.sP_CAR_YEAR, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    editor.putString(mAmberUtils.sP_CAR_VINNO, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    editor.putString(mAmberUtils.sP_CAR_PLATENO, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    editor.putString(mAmberUtils.sP_CAR_TRIM, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    editor.putString(mAmberUtils.sP_CAR_BRANDIMAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    editor.putString(mAmberUtils.sP_CAR_FUELLOGAMOUNT, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    editor.putString(mAmberUtils.sP_CAR_FUELLOGDATE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    editor.putString(mAmberUtils.sP_CAR_REPAIRLOGAMOUNT, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    editor.putString(mAmberUtils.sP_CAR_REPAIRLOGDATE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    editor.putString(mAmberUtils.sP_CAR_MAKEID, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    editor.putString(mAmberUtils.sP_CAR_MODELID, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    editor.putString(mAmberUtils.dEVICELOADINGIMAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    editor.putString(mAmberUtils.tRACEANDCOMMANDPAKAGEDATE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    editor.putString(mAmberUtils.lOADINGIMAGEDASHBOARD, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    editor.putBoolean(mAmberUtils.pASSFLAG, false)
                    editor.putBoolean(mAmberUtils.fINGFLAG, false)
                    editor.putBoolean(mAmberUtils.cHANGELANGFLAG, true)
                    editor.putString(mAmberUtils.hELP_DIALOUGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    editor.commit()
                    val notificationManager = getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{|p{")) as NotificationManager
                    // Cancels every notification this app has posted.
                    notificationManager.cancelAll()

                    // Each widget provider receives a broadcast with a fixed action and the ids of
                    // its placed widgets, so every instance can redraw after logout; the same
                    // steps repeat for AppListWidget.
                    val intent2 = Intent(applicationContext, AppWidget::class.java)
                    intent2.action = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yv\u007f~")
                    val ids = ComponentName(applicationContext, AppWidget::class.java)
                    var allWidgetIds = AppWidgetManager.getInstance(application)
                            .getAppWidgetIds(ids)
                    intent2.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zv{z"), allWidgetIds)
                    sendBroadcast(intent2)

                    val intent3 = Intent(applicationContext, AppListWidget::class.java)
                    intent3.action = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yv\u007f~")
                    val ids3 = ComponentName(applicationContext, AppListWidget::class.java)
                    allWidgetIds = AppWidgetManager.getInstance(application)
                            .getAppWidgetIds(ids3)
                    intent3.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zv{z"), allWidgetIds)
                    sendBroadcast(intent3)

                    // Skipped when the activity is already finishing, as it is after the
                    // session-expired dialog, which has already opened NewWalkActivity itself.
                    if (!isFinishing) {
                        val Nwa = Intent(applicationContext, NewWalkActivity::class.java)
                        Nwa.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        startActivity(Nwa)
                        finish()
                    }

                } else {

                    // The status did not match the marker: a short error toast is shown and no
                    // preference changes.
                    Toast.makeText(applicationContext, resources.getString(R.string.tst_Logout_error), Toast.LENGTH_SHORT).show()
                }
            } else {
                // The network call or parse failed: the same toast is shown and preferences are
                // left as they were.
                Toast.makeText(applicationContext, resources.getString(R.string.tst_Logout_error), Toast.LENGTH_SHORT).show()
            }
        }
    }

}
