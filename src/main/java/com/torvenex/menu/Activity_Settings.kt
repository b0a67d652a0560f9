/*
 * Shows the settings menu and sends the user on to other settings screens, a share chooser or
 * external links. onCreate opens the preferences file named by AmberUtils, picks a theme and a
 * matching header drawable from the stored theme position, binds the menu views and gives each its
 * click action. Most entries first read their own flag from the preferences and show
 * AmberUtils.TraceCommandAlert when it matches one value. Five entries also check the stored fleet
 * type and show AmberUtils.customdialog. Sign-out runs Logout, which starts LogoutTask; on a
 * success code the task clears stored account and vehicle data, refreshes both widget types and
 * restarts the app at NewWalkActivity in a fresh task.
 */
package com.torvenex.menu

import android.app.Activity
import android.app.KeyguardManager
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.hardware.fingerprint.FingerprintManagerCompat

import com.renrafen.utils.AppListWidget
import com.renrafen.utils.AppWidget
import com.renrafen.utils.GoogleAnalyticsApplication
import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.fingprint.PassCodeConfirmActivity
import com.torvenex.fingprint.TouchIdActivity
import com.torvenex.newwalk.NewWalkActivity
import com.torvenex.settings.PrivacySettings_Settings
import com.torvenex.settings.ProfileSettings
import com.torvenex.settings.SetTheme
import com.torvenex.settings.SettingAccount
import com.torvenex.settings.SettingChangeMeasurement
import com.torvenex.settings.SettingDeviceInfo
import com.torvenex.settings.SettingNotification
import com.torvenex.settings.SubscriptionActivity
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

import java.util.ArrayList

import org.json.JSONException
import org.json.JSONObject

/**
 * A plain Activity with no fragments: all state lives in the preferences file and in the fields
 * below, and LogoutTask reaches back into this instance for them.
 */
class Activity_Settings : Activity() {
    /**
     * Assigned as the first step of onCreate, before setTheme, because the theme choice and every
     * click listener read it. Being lateinit, any access before onCreate throws
     * UninitializedPropertyAccessException. LogoutTask writes to it through its editor.
     */
    internal lateinit var settings: SharedPreferences

    /**
     * Evaluated once per instance when the activity is constructed. It is true on API 19 and
     * lower, so on API 19 it is true and on API 20 it is false. onCreate uses it to pick the
     * layout and to hide the theme entry.
     */
    private val isKitKat = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT

    fun isKitKat(): Boolean {
        return isKitKat
    }

    private var type: String? = null
    /**
     * Created in Logout just before LogoutTask starts and dismissed at the end of
     * LogoutTask.onPostExecute, which reads it with !!. The task therefore expects Logout to have
     * set it first.
     */
    private var mProgressHUD: ProgressHUD? = null

    internal lateinit var tv_account_settings: TextView
    internal lateinit var settings_header: TextView
    internal lateinit var tv_profile_settings: TextView
    private lateinit var tv_lang_settings: TextView
    private lateinit var tv_touch_id_settings: TextView
    private lateinit var tv_privacy_settings: TextView
    internal lateinit var tv_theme: TextView
    internal lateinit var tv_signout: TextView
    private lateinit var txt_spread: TextView
    private lateinit var tv_frq: TextView
    private lateinit var tv_sub: TextView
    internal lateinit var tv_notification_setting: TextView

    internal lateinit var tv_measurement: TextView
    internal lateinit var tv_shake: TextView
    internal lateinit var tv_contactus: TextView
    private lateinit var tv_deviceinfo_settings: TextView
    private lateinit var settings_follow_fb: RelativeLayout
    private lateinit var settings_follow_twitter: RelativeLayout
    private lateinit var settings_follow_insta: RelativeLayout
    private lateinit var settings_follow_linked: RelativeLayout
    /**
     * Container of the touch ID entry. onCreate shows it only above API 23.
     */
    private lateinit var lay_touch_id: LinearLayout
    private var getdistance: String? = null
    private var getmeasurement: AsyncTask<String, Void, Boolean>? = null

    private var rupees: String? = null

    /**
     * Copied from the preferences during onCreate. Logout and LogoutTask read the token from the
     * preferences again rather than from this field.
     */
    private var UserToken: String? = null

    /**
     * Supplies the preference key names, the login endpoint getters and the dialog helpers used
     * throughout. It is created together with the activity, so each activity instance has its own.
     */
    internal val mAmberUtils = AmberUtils()

    fun getMAmberUtils(): AmberUtils {
        return mAmberUtils
    }

    /**
     * The order matters. The preferences are read and setTheme is called before super.onCreate and
     * setContentView, because a theme set after the content view is built does not style the views
     * already inflated. Only after that are the views bound and the listeners attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        settings = getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
        // The stored theme position is read again in each branch with the same default and
        // compared with a different value, top to bottom. The first match wins. A missing key, or
        // a value that matches none of the five, falls through to Default_Theme.
        if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")) {
            setTheme(R.style.Block_Theme)
        } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")) {
            setTheme(R.style.Green_Theme)
        } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")) {
            setTheme(R.style.Pink_Theme)
        } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")) {
            setTheme(R.style.Orange_Theme)
        } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u")) {
            setTheme(R.style.Blue_Theme)
        } else {
            setTheme(R.style.Default_Theme)
        }
        // Called after setTheme so that the window is created with the chosen style.
        super.onCreate(savedInstanceState)

        // The two layouts must both define every id looked up below. A missing id makes the cast
        // to TextView, RelativeLayout or LinearLayout throw when onCreate runs.
        if (isKitKat) {
            setContentView(R.layout.fragment_settings_k)
        } else {
            setContentView(R.layout.fragment_settings)
        }

        // Fetched once here and captured by the touch ID listener's lambda. That listener uses it
        // to test whether a secure lock screen is set up.
        val keyguardManager = getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p\u007f|")) as KeyguardManager

        tv_account_settings = findViewById(R.id.tv_account_settings) as TextView
        settings_header = findViewById(R.id.settings_header) as TextView
        tv_profile_settings = findViewById(R.id.tv_profile_settings) as TextView
        tv_lang_settings = findViewById(R.id.tv_lang_settings) as TextView
        tv_touch_id_settings = findViewById(R.id.tv_touch_id_settings) as TextView
        tv_privacy_settings = findViewById(R.id.tv_privacy_settings) as TextView
        tv_theme = findViewById(R.id.tv_theme) as TextView
        tv_signout = findViewById(R.id.tv_signout) as TextView
        txt_spread = findViewById(R.id.txt_spread) as TextView
        tv_frq = findViewById(R.id.tv_frq) as TextView
        tv_sub = findViewById(R.id.tv_sub) as TextView
        tv_notification_setting = findViewById(R.id.tv_notification_setting) as TextView

        tv_measurement = findViewById(R.id.tv_measurement) as TextView
        tv_shake = findViewById(R.id.tv_shake) as TextView
        tv_contactus = findViewById(R.id.tv_contactus) as TextView
        tv_deviceinfo_settings = findViewById(R.id.tv_deviceinfo_settings) as TextView
        settings_follow_fb = findViewById(R.id.settings_follow_fb) as RelativeLayout
        settings_follow_twitter = findViewById(R.id.settings_follow_twitter) as RelativeLayout
        settings_follow_insta = findViewById(R.id.settings_follow_insta) as RelativeLayout
        settings_follow_linked = findViewById(R.id.settings_follow_linked) as RelativeLayout
        lay_touch_id = findViewById(R.id.lay_touch_id) as LinearLayout

        val versionNameView = findViewById(R.id.amber_connect_versionName) as TextView

        // On API 19 and lower the theme entry is hidden, so SetTheme can only be opened from the
        // other layout.
        if (isKitKat) {
            tv_theme.setVisibility(View.GONE)
        } else {
            tv_theme.setVisibility(View.VISIBLE)
        }

        // Follows the same compare chain as the theme selection above, in the same order. If a
        // theme is added or reordered there, the header chain here must change with it, or the
        // header will not match the theme.
        if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")) {
            settings_header.setBackgroundResource(R.drawable.black_header)
        } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")) {
            settings_header.setBackgroundResource(R.drawable.green_header)
        } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")) {
            settings_header.setBackgroundResource(R.drawable.pink_header)
        } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")) {
            settings_header.setBackgroundResource(R.drawable.orange_header)
        } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u")) {
            settings_header.setBackgroundResource(R.drawable.blue_header)
        } else {
            settings_header.setBackgroundResource(R.drawable.header_store)
        }

        // Starts with a fallback value. If the package lookup throws NameNotFoundException, the
        // empty catch leaves the fallback in place and the label is still set.
        var versionName = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            versionName = packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {

        }

        // The label text is a fixed prefix followed by the version name found above.
        versionNameView.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xsy{") + versionName)

        // The current label text is compared with a fixed value. Only when it differs is the label
        // rebuilt from the str_lang_Settings resource followed by three fixed pieces joined in
        // order.
        if (tv_lang_settings.getText().toString() != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u}")) {
            tv_lang_settings.setText(resources.getString(R.string.str_lang_Settings) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}\u007fwz") + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx") + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fu"))
        }

        // Build.VERSION_CODES.M is API 23, and the test is strictly greater. API 24 and above show
        // the touch ID entry; API 23 and below hide it.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            lay_touch_id.setVisibility(View.VISIBLE)
        } else {
            lay_touch_id.setVisibility(View.GONE)
        }

        UserToken = settings.getString(mAmberUtils.getUSERTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

        tv_notification_setting.setVisibility(View.VISIBLE)


        // This is the gating pattern most entries share. The entry's flag is read with a fixed
        // default and compared with a second value; on a match, TraceCommandAlert is shown in
        // place of the screen. Otherwise an analytics event is sent and the fleet type decides
        // between customdialog and opening the screen. SettingAccount opens only when both checks
        // pass.
        tv_account_settings.setOnClickListener {
            if (settings.getString(mAmberUtils.getDEVICESETTINGSFLAG(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                GoogleAnalyticsApplication.getInstance()!!.trackEvent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu||"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{{x"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{{x"))
                if (settings.getString(mAmberUtils.getFLEETTYPE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{y}")) {
                    mAmberUtils.customdialog(settings, this@Activity_Settings)
                } else {
                    val accountsettings = Intent(this@Activity_Settings, SettingAccount::class.java)
                    startActivity(accountsettings)
                }
            } else {
                mAmberUtils.TraceCommandAlert(this@Activity_Settings, settings)
            }
        }

        // There is no flag check here, only the fleet type check. An analytics event is always
        // sent before either outcome.
        tv_sub.setOnClickListener {
            GoogleAnalyticsApplication.getInstance()!!.trackEvent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu||"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpy\u007f"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpy\u007f"))
            if (settings.getString(mAmberUtils.getFLEETTYPE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{y}")) {
                mAmberUtils.customdialog(settings, this@Activity_Settings)
            } else {
                val sub = Intent(this@Activity_Settings, SubscriptionActivity::class.java)
                startActivity(sub)
            }
        }

        // Gated by the session info flag, not by a device flag. There is no fleet type check, so
        // any user who passes the flag check reaches SettingDeviceInfo.
        tv_deviceinfo_settings.setOnClickListener {
            if (settings.getString(mAmberUtils.getSESSIONINFOFLAG(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                GoogleAnalyticsApplication.getInstance()!!.trackEvent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu||"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{zs"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{zs"))
                val quickaccess = Intent(this@Activity_Settings, SettingDeviceInfo::class.java)
                startActivity(quickaccess)
            } else {
                mAmberUtils.TraceCommandAlert(this@Activity_Settings, settings)
            }
        }

        // Builds an implicit intent with a fixed action, a subject extra, a long fixed body text
        // and a MIME type. Intent.createChooser then lets the user pick the app to share with,
        // even when a default handler is set.
        txt_spread.setOnClickListener {
            GoogleAnalyticsApplication.getInstance()!!.trackEvent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu||"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xr~z"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xr~z"))
            val emailIntent = Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u{qu"))
            emailIntent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u{v\u007f"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xr~y"))
            emailIntent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usp|"), "Introducing Trekora" + "\n" +
                    "Trekora Link offers you an intelligent,insightful and affordable tracking. The" +
                    "Trekora App is packed with features every individual should have and truly" +
                    "connects your Trekora Car devices to your digital life, making not only your" +
                    "driving experience safer, easier and less expensive, but also protecting you" +
                    "and your loves ones in case of emergency.\n " +
                    "Trekora Link App Features:" +
                    "Find My Ride\n" +
                    "Always" +
                    "know your vehicle's location via Smartphone App or web browser 24/7.\n" +
                    "Driver Protect\n" +
                    "Automatic" +
                    "SOS message from the device on a crash or accident, SOS feature in the App to notify for" +
                    "assistance to 3 preset numbers.\n" +
                    "Safety" +
                    "Alerts\n" +
                    "GeoFencing, Idle time notification, speed limit notifications, Ignition on/off" +
                    "notification**, Fatigue driving time notification, Vehicle engine health diagnostics*," +
                    "Remote Engine cut off**\n" +
                    "*OBDII devices only, **Not applicable to wireless devices\n" +
                    "Trip Metrics\n" +
                    "Log" +
                    "every trip with comprehensive details of distance, time, speed and fuel spent" +
                    "at close of every trip. Weekly reports.\n" +
                    "Vehicle Expense Manager\n" +
                    "Log" +
                    "fuel and repair expenses and upload and store images of expense receipts.\n" +
                    "Visit: https://www.trekora.example")
            // The type must be set before createChooser. The system matches handler apps by action
            // and type, so a different type changes which apps are offered.
            emailIntent.setType(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rz"))
            startActivity(Intent.createChooser(emailIntent, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xr~x")))
        }

        // Uses the same flag-then-fleet-type gating as the account entry, with the profile flag
        // and its own analytics label.
        tv_profile_settings.setOnClickListener {
            if (settings.getString(mAmberUtils.getPROFILESETTINGSFLAG(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                GoogleAnalyticsApplication.getInstance()!!.trackEvent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu||"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xsyy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xsyy"))
                if (settings.getString(mAmberUtils.getFLEETTYPE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{y}")) {
                    mAmberUtils.customdialog(settings, this@Activity_Settings)
                } else {
                    val profilepages = Intent(this@Activity_Settings, ProfileSettings::class.java)
                    startActivity(profilepages)
                }
            } else {
                mAmberUtils.TraceCommandAlert(this@Activity_Settings, settings)
            }
        }

        // Theme changes are not gated. The entry is also hidden on API 19 and lower, so this
        // listener can only fire on the other layout.
        tv_theme.setOnClickListener {
            val themeChooserIntent = Intent(this@Activity_Settings, SetTheme::class.java)
            startActivity(themeChooserIntent)
        }
        // Follows the same gating as the account entry, using the notification flag. The entry is
        // made visible in onCreate unconditionally.
        tv_notification_setting.setOnClickListener {
            if (settings.getString(mAmberUtils.getNOTIFICATIONSETTINGSFLAG(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                GoogleAnalyticsApplication.getInstance()!!.trackEvent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu||"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{zr"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{zr"))
                if (settings.getString(mAmberUtils.getFLEETTYPE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{y}")) {
                    mAmberUtils.customdialog(settings, this@Activity_Settings)
                } else {
                    val packages = Intent(this@Activity_Settings, SettingNotification::class.java)
                    startActivity(packages)
                }
            } else {
                mAmberUtils.TraceCommandAlert(this@Activity_Settings, settings)
            }
        }

        // Checks only the language flag. No analytics event and no fleet type check apply before
        // Activity_Language opens.
        tv_lang_settings.setOnClickListener {
            if (settings.getString(mAmberUtils.getLANGUAGESETTINGSFLAG(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                val i = Intent(this@Activity_Settings, Activity_Language::class.java)
                startActivity(i)
            } else {
                mAmberUtils.TraceCommandAlert(this@Activity_Settings, settings)
            }
        }

        // Checks only the privacy flag. No analytics event and no fleet type check apply.
        tv_privacy_settings.setOnClickListener {
            if (settings.getString(mAmberUtils.getPRIVACYSETTINGSFLAG(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                val tellAmberIntent = Intent(this@Activity_Settings, PrivacySettings_Settings::class.java)
                startActivity(tellAmberIntent)
            } else {
                mAmberUtils.TraceCommandAlert(this@Activity_Settings, settings)
            }
        }

        // Follows the same flag-then-fleet-type gating as the account entry, with the measurement
        // flag. SettingChangeMeasurement opens only when both checks pass.
        tv_measurement.setOnClickListener {
            if (settings.getString(mAmberUtils.getCHANGEMEASUREFLAG(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                GoogleAnalyticsApplication.getInstance()!!.trackEvent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu||"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{t~"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{t~"))
                if (settings.getString(mAmberUtils.getFLEETTYPE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{y}")) {
                    mAmberUtils.customdialog(settings, this@Activity_Settings)
                } else {

                    val Units = Intent(this@Activity_Settings, SettingChangeMeasurement::class.java)
                    startActivity(Units)
                }
            } else {
                mAmberUtils.TraceCommandAlert(this@Activity_Settings, settings)
            }
        }

        // After the flag check, three cases are tried in order. With no fingerprint hardware,
        // PassCodeConfirmActivity opens. With hardware but no secure lock screen, a toast asks the
        // user to set one up and a system screen is started with request code 0. Otherwise
        // TouchIdActivity opens. The order matters: the keyguard test is reached only on devices
        // that do have the hardware.
        tv_touch_id_settings.setOnClickListener {
            if (settings.getString(mAmberUtils.getTOUCHIDSETTINGSFLAG(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                val fingerprintManagerCompat = FingerprintManagerCompat.from(applicationContext)
                if (!fingerprintManagerCompat.isHardwareDetected) {
                    val touchId = Intent(applicationContext, PassCodeConfirmActivity::class.java)
                    startActivity(touchId)
                } else if (!keyguardManager.isKeyguardSecure) {
                    Toast.makeText(applicationContext, resources.getString(R.string.str_Please_enable_your_touch_Id_in_settings), Toast.LENGTH_LONG).show()
                    startActivityForResult(Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vxr")), 0)
                } else {
                    val touchId = Intent(this@Activity_Settings, TouchIdActivity::class.java)
                    startActivity(touchId)
                }
            } else {
                mAmberUtils.TraceCommandAlert(this@Activity_Settings, settings)
            }
        }

        // Contact handling lives in SettingsHelpClickListener, which is given this activity as its
        // context.
        tv_contactus.setOnClickListener(SettingsHelpClickListener(this@Activity_Settings))

        // All four social link entries share the app settings flag, so one stored value enables or
        // blocks them together. Each sends its own analytics label before starting a view intent
        // for a fixed URI.
        settings_follow_insta.setOnClickListener(View.OnClickListener {
            val intentAction = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usrt")
            val instagramurl = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xsyr")
            if (settings.getString(mAmberUtils.getAPPSETTINGSFLAG(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                GoogleAnalyticsApplication.getInstance()!!.trackEvent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu||"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xsz{"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xsz{"))
                try {
                    val uri2 = Uri.parse(instagramurl)
                    val intent2 = Intent(intentAction, uri2)
                    startActivity(intent2)
                } catch (e: Exception) {
                    val uri2 = Uri.parse(instagramurl)
                    val intent2 = Intent(intentAction, uri2)
                    startActivity(intent2)
                }
            } else {
                mAmberUtils.TraceCommandAlert(this@Activity_Settings, settings)
            }
        })

        // The target URI comes from the preferences under the FAQ link key, not from a fixed
        // value. There is no flag check and no analytics event for this entry.
        tv_frq.setOnClickListener {
            val uri2 = Uri.parse(settings.getString(mAmberUtils.getFAQLINK(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
            val intent2 = Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usrt"), uri2)
            startActivity(intent2)
        }

        // Follows the same flag check and analytics step as the Instagram entry, using a different
        // fixed URI and label.
        settings_follow_linked.setOnClickListener {
            val intentAction = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usrt")
            val linkedurl = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{t}")
            if (settings.getString(mAmberUtils.getAPPSETTINGSFLAG(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                GoogleAnalyticsApplication.getInstance()!!.trackEvent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu||"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{t|"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{t|"))
                try {
                    val uri2 = Uri.parse(linkedurl)
                    val intent2 = Intent(intentAction, uri2)
                    startActivity(intent2)
                } catch (e: Exception) {
                    val uri2 = Uri.parse(linkedurl)
                    val intent2 = Intent(intentAction, uri2)
                    startActivity(intent2)
                }
            } else {
                mAmberUtils.TraceCommandAlert(this@Activity_Settings, settings)
            }
        }

        // If starting the first URI throws, for example when no installed app handles it, the
        // catch starts a second, different URI instead.
        settings_follow_twitter.setOnClickListener {
            val intentAction = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usrt")
            if (settings.getString(mAmberUtils.getAPPSETTINGSFLAG(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                GoogleAnalyticsApplication.getInstance()!!.trackEvent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu||"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{{{"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{{{"))
                try {
                    val intent2 = Intent(intentAction, Uri.parse(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{{z")))
                    startActivity(intent2)
                } catch (e: Exception) {

                    startActivity(Intent(intentAction, Uri.parse(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{{y"))))
                }
            } else {
                mAmberUtils.TraceCommandAlert(this@Activity_Settings, settings)
            }
        }

        // Uses the same two-URI approach as the Twitter entry: the catch falls back to a second
        // fixed URI when the first cannot be started.
        settings_follow_fb.setOnClickListener {
            val intentAction = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usrt")
            if (settings.getString(mAmberUtils.getAPPSETTINGSFLAG(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                GoogleAnalyticsApplication.getInstance()!!.trackEvent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu||"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpy|"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpy|"))
                try {
                    val intent2 = Intent(intentAction, Uri.parse(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpys")))
                    startActivity(intent2)
                } catch (e: Exception) {
                    val intent2 = Intent(intentAction, Uri.parse(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpyr")))
                    startActivity(intent2)
                }
            } else {
                mAmberUtils.TraceCommandAlert(this@Activity_Settings, settings)
            }
        }

        // Logout is declared to throw JSONException, and the try here catches it, so such a
        // failure ends the click without any message.
        tv_signout.setOnClickListener{
            try {
                val servicetype = settings.getString(mAmberUtils.getUSERTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                Logout()
            } catch (e: JSONException) {
            }
        }

    }

    /**
     * The slide animation applies to every finish of this activity, including the one LogoutTask
     * calls after a successful sign-out.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    }

    /**
     * Shows a non-cancelable progress HUD, then builds two parallel lists: index i of keys names
     * the field and index i of values holds its value. Three pairs are added: the user token, the
     * auth token and the push token, each value being a fixed prefix followed by the stored
     * string. The lists then go to LogoutTask with the logout endpoint. The HUD stays up until
     * onPostExecute dismisses it.
     */
    @Throws(JSONException::class)
    private fun Logout() {
        try {
            mProgressHUD = ProgressHUD.show(this, resources.getString(R.string.str_Loading_dot), true, true)
            mProgressHUD!!.setCancelable(false)
            val keys = ArrayList<String>()
            val values = ArrayList<String>()

            keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
            values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.getUSERTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))

            keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
            values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.getAMBERAUTHTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))

            keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw}"))
            values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.getPushToken(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))

            // execute runs doInBackground off the main thread and then onPostExecute on the main
            // thread. This is why the network post lives in doInBackground and all preference and
            // UI changes live in onPostExecute.
            LogoutTask(keys, values, mAmberUtils.getLOGOUT()).execute()

        } catch (e: Exception) {
        }
    }

    /**
     * Sends a screen view on every resume, so returning from any sub-screen counts as a new view.
     */
    override fun onResume() {
        super.onResume()
        GoogleAnalyticsApplication.getInstance()!!.trackScreenView(this, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xsyz"))
    }

    /**
     * Declared inner so it can use the activity's settings, mAmberUtils, mProgressHUD,
     * startActivity and finish directly. This also means it keeps a reference to the activity
     * until it completes.
     */
    inner class LogoutTask(_keys: ArrayList<String>, _values: ArrayList<String>, url: String) : AsyncTask<String, Void, Boolean>() {

        /**
         * The empty lists are replaced in init with the caller's lists. The task holds those same
         * list objects, not copies.
         */
        var keys: ArrayList<String> = ArrayList()
        var values: ArrayList<String> = ArrayList()
        /**
         * Written in doInBackground and read again in onPostExecute, where the JSON is parsed a
         * second time.
         */
        private var response: String? = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        /**
         * Changed only when the server answers with a code other than the success value.
         * onPostExecute shows it if it differs from its initial value, and falls back to the
         * tst_Logout_error string otherwise.
         */
        internal var error = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        private var _url = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

        init {
            keys = _keys
            values = _values
            _url = url
        }

        /**
         * Returns true only when the response parses as JSON and its code field equals the success
         * value. A null response skips parsing and returns false. A parse failure is logged and
         * returns false. A mismatched code stores the server's message in error and returns false.
         */
        override fun doInBackground(vararg params: String): Boolean? {

            var returnVal: Boolean? = false
            val pdh = PostDataHelper(keys, values, applicationContext)
            // trim with it <= ' ' strips leading and trailing spaces and control characters from
            // the endpoint before posting.
            response = pdh.postData(_url.trim { it <= ' ' })
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r~~"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{t|r") + response)

            if (response != null) {
                try {
                    val eventObject = JSONObject(response)

                    // The code is read through AmberUtils.hasStringForKey and compared as a
                    // string, so a code that the server sends in a different form does not count
                    // as success.
                    val responsecode = mAmberUtils.hasStringForKey(eventObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))
                    if (responsecode == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                        returnVal = true
                    } else {
                        error = mAmberUtils.hasStringForKey(eventObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{vx"))
                        returnVal = false
                    }
                } catch (e: Exception) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r~~"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{t}{") + e.message)
                    returnVal = false
                }
            }
            return returnVal
        }

        /**
         * On success the response is parsed again and the same code test is repeated before any
         * data is cleared. Data is cleared only on that path; every other path only shows a toast.
         * The HUD is dismissed at the end in every case.
         */
        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)

            if (result!!) {

                val eventObject = JSONObject(response)

                val responsecode = mAmberUtils.hasStringForKey(eventObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))
                if (responsecode == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {

                    // Each account, vehicle, log, image and token key is overwritten with the same
                    // fixed value rather than removed, so later reads return that value and not
                    // their own defaults. The passcode and fingerprint flags are set to false, and
                    // the language change flag is set to true.
                    val edit = settings.edit()
                    edit.putString(mAmberUtils.getUSERTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    edit.putString(mAmberUtils.getSTEPCOUNT(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    edit.putString(mAmberUtils.getUSERNAME(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    edit.putString(mAmberUtils.getCARNAME(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    edit.putString(mAmberUtils.getAMBERAUTHTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    edit.putString(mAmberUtils.getDISTANCEUNIT(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    edit.putString(mAmberUtils.getCURRENCYCODE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    edit.putString(mAmberUtils.getVINNUMBER(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    edit.putString(mAmberUtils.getLOGINFLAG(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    edit.putString(mAmberUtils.getPushToken(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

                    edit.putString(mAmberUtils.getSP_CAR_NAME(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    edit.putString(mAmberUtils.getSP_CAR_IMAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    edit.putString(mAmberUtils.getSP_CAR_BRAND(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    edit.putString(mAmberUtils.getSP_CAR_MODEL(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    edit.putString(mAmberUtils.getSP_CAR_FUELTYPE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    edit.putString(mAmberUtils.getSP_CAR_YEAR(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    edit.putString(mAmberUtils.getSP_CAR_VINNO(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    edit.putString(mAmberUtils.getSP_CAR_PLATENO(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    edit.putString(mAmberUtils.getSP_CAR_TRIM(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    edit.putString(mAmberUtils.getSP_CAR_BRANDIMAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

                    edit.putString(mAmberUtils.getSP_CAR_FUELLOGAMOUNT(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    edit.putString(mAmberUtils.getSP_CAR_FUELLOGDATE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    edit.putString(mAmberUtils.getSP_CAR_REPAIRLOGAMOUNT(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    edit.putString(mAmberUtils.getSP_CAR_REPAIRLOGDATE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

                    edit.putString(mAmberUtils.getSP_CAR_MAKEID(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    edit.putString(mAmberUtils.getSP_CAR_MODELID(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

                    edit.putString(mAmberUtils.getDEVICELOADINGIMAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    edit.putString(mAmberUtils.getTRACEANDCOMMANDPAKAGEDATE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    edit.putString(mAmberUtils.getLOADINGIMAGEDASHBOARD(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

                    edit.putBoolean(mAmberUtils.getPASSFLAG(), false)
                    edit.putBoolean(mAmberUtils.getFINGFLAG(), false)
                    edit.putBoolean(mAmberUtils.getCHANGELANGFLAG(), true)
                    edit.putString(mAmberUtils.getHELP_DIALOUGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

                    // commit writes to disk synchronously, which ensures the cleared values are
                    // stored before NewWalkActivity starts and reads them.
                    edit.commit()
                    // Removes every notification this app has posted, so none from the signed-out
                    // account remain.
                    val notificationManager = getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{|p{")) as NotificationManager
                    notificationManager.cancelAll()
                    // Sends AppWidget an explicit broadcast carrying a fixed action and the ids of
                    // all its placed instances. The ids array is empty when no widget of that kind
                    // is on the home screen.
                    val intent = Intent(applicationContext, AppWidget::class.java)
                    val idsa = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yv\u007f~")
                    intent.setAction(idsa)
                    val componentName = ComponentName(applicationContext, AppWidget::class.java)
                    val ids = AppWidgetManager.getInstance(application).getAppWidgetIds(componentName)
                    intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zv{z"), ids)
                    sendBroadcast(intent)

                    // Repeats the same broadcast for AppListWidget, with its own ids under the
                    // same extra key and action.
                    val i = Intent(applicationContext, AppListWidget::class.java)
                    i.setAction(idsa)
                    val cn = ComponentName(applicationContext, AppListWidget::class.java)
                    val widgetId = AppWidgetManager.getInstance(application).getAppWidgetIds(cn)
                    i.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zv{z"), widgetId)
                    sendBroadcast(i)

                    // FLAG_ACTIVITY_NEW_TASK together with FLAG_ACTIVITY_CLEAR_TASK removes every
                    // existing activity in the task. Back therefore cannot return to this screen
                    // or any signed-in screen, and finish then closes this one with the slide
                    // animation.
                    val mainIntent = Intent(applicationContext, NewWalkActivity::class.java)
                    mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(mainIntent)
                    finish()
                } else {
                    // This is reached only if the second parse reads a different code than
                    // doInBackground did.
                    Toast.makeText(applicationContext, resources.getString(R.string.tst_Logout_error), Toast.LENGTH_SHORT).show()
                }
            } else {
                // Shows the server's message when one was stored. Otherwise, for example after a
                // null response or a parse failure, it shows the generic logout error string.
                Toast.makeText(applicationContext, if (error != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) error else resources.getString(R.string.tst_Logout_error), Toast.LENGTH_SHORT).show()
            }
            // The HUD is dismissed only if it is still showing, so a HUD already closed is not
            // dismissed twice.
            if (mProgressHUD!!.isShowing) {
                mProgressHUD!!.dismiss()
            }
        }
    }

}
