/*
 * Shows a stored navigation link in an embedded WebView, or opens it in another app from a tap on
 * a text view, adding the device's last known coordinates when the link contains a marker string.
 * onCreateView reads the shared preferences, binds the views, sets up the WebView clients and
 * loads the first URL. onCreateView, the click listener and geolocation requests share the fields
 * that hold the link, the start URL and the device coordinates. getLocation and onLocationChanged
 * fill those coordinates. onResume reapplies the saved app language each time the fragment comes
 * to the front.
 */
package com.torvenex.menu

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment

import com.renrafen.utils.GoogleAnalyticsApplication
import com.torvenex.LogStub
import com.torvenex.MainActivity
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.StringDecryptor

import java.util.Locale

/**
 * Acts as its own LocationListener, so getLocation can pass `this` to requestLocationUpdates and
 * later fixes land in onLocationChanged.
 */
class Fragment_Navigation : Fragment(), LocationListener {
    lateinit var settings: SharedPreferences

    /**
     * Replaced in onCreateView by the value stored under NAVILINK; the click listener reads
     * whatever value it holds when tapped.
     */
    internal var navURL: String? = StringDecryptor.decryptString("}z{")
    internal var maplat: String = StringDecryptor.decryptString("}z{")
    internal var maplong: String = StringDecryptor.decryptString("}z{")
    val mAmberUtils: AmberUtils = AmberUtils()
    internal lateinit var tv_navigate_app: TextView
    internal lateinit var Pbar: ProgressBar
    internal lateinit var webv: WebView
    /**
     * Set only by getLocation from getLastKnownLocation, never by onLocationChanged, so a non-null
     * value from an earlier call stops the fallback provider from being queried again.
     */
    internal var location: Location? = null
    /**
     * Its initial 0.0 means no fix yet, and both URL builders check latpoint for that value before
     * using the device coordinates.
     */
    private var latpoint: Double = 0.toDouble()
    private var longpoint: Double = 0.toDouble()
    /**
     * The URL last handed to loadUrl, and the only origin that isStartOrigin will grant
     * geolocation to.
     */
    private var startUrl: String? = null

    /**
     * Compares scheme and host case-insensitively and the port exactly. Uri.getPort gives -1 when
     * no port is written, so an origin that spells out its default port does not match a start URL
     * that omits it. An origin with no scheme or host, or any request before a URL was loaded, is
     * refused.
     */
    private fun isStartOrigin(origin: String?): Boolean {
        val start = startUrl
        if (origin == null || start == null) return false
        val requested = Uri.parse(origin)
        val loaded = Uri.parse(start)
        return requested.scheme != null && requested.host != null &&
            requested.scheme.equals(loaded.scheme, ignoreCase = true) &&
            requested.host.equals(loaded.host, ignoreCase = true) &&
            requested.port == loaded.port
    }

    /**
     * settings is assigned in onCreateView, which the fragment lifecycle runs before onResume, so
     * the lateinit field is set by now. The host must be MainActivity, or the cast throws.
     */
    override fun onResume() {
        super.onResume()
        (activity as MainActivity).getTabselect(5)
        (activity as MainActivity).setTabBarBg(5)
        // Two language codes are matched explicitly. Any other stored value, including the
        // default, falls through to setLocaleSpanish.
        val language = settings!!.getString(mAmberUtils.LANGUAGE, StringDecryptor.decryptString("}z{"))
        if (language == StringDecryptor.decryptString("{ypu")) {
            setLocaleEnglish()
        } else if (language == StringDecryptor.decryptString("{\u007fry")) {
            setLocaleRussian()
        } else {
            setLocaleSpanish()
        }

        // Records this screen view through the application singleton's trackScreenView. The `!!`
        // requires that singleton to have been created.
        GoogleAnalyticsApplication.instance!!.trackScreenView(activity as Activity, StringDecryptor.decryptString("}zr{r"))
    }

    /**
     * All three locale setters work the same way: they set the JVM default locale, push a fresh
     * Configuration that carries only that locale into the base context's resources, then save the
     * code through LogStub. They differ only in the language code and the first argument to
     * saveLanguage.
     */
    private fun setLocaleSpanish() {
        val lang = StringDecryptor.decryptString("{\u007fqy")
        val locale = Locale(lang)
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        activity!!.baseContext.
            resources!!.updateConfiguration(config, activity!!.
            baseContext.resources!!.displayMetrics)
        // The first argument here is a different decrypted string from the one passed by
        // setLocaleEnglish and setLocaleRussian.
        LogStub.saveLanguage(StringDecryptor.decryptString("}xru|"), lang)

    }

    private fun setLocaleEnglish() {
        val lang = StringDecryptor.decryptString("{ypu")
        val locale = Locale(lang)
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        activity!!.baseContext.
            resources!!.updateConfiguration(config, activity!!.
            baseContext.resources!!.displayMetrics)
        LogStub.saveLanguage(StringDecryptor.decryptString("}xru}"), lang)

    }

    private fun setLocaleRussian() {
        val lang = StringDecryptor.decryptString("{\u007fry")
        val locale = Locale(lang)
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        activity!!.baseContext.
            resources!!.updateConfiguration(config, activity!!.
            baseContext.resources!!.displayMetrics)
        LogStub.saveLanguage(StringDecryptor.decryptString("}xru}"), lang)

    }


    /**
     * The root view is inflated with a null parent, so layout parameters from the container are
     * not applied to it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_navigation, null)
        // The same preference file is read here and later in onResume and in the click listener.
        settings = activity!!.getSharedPreferences(mAmberUtils.preferenceName, Context.MODE_PRIVATE)
        val navigateFlag = settings!!.getString(mAmberUtils.NAVIGATETOYOURVEHICLEFLAG, StringDecryptor.decryptString("u\u007fw{"))
        val alertFlag = StringDecryptor.decryptString("uyr\u007f")
        // When the stored flag equals the alert flag, an alert is shown and the method returns at
        // once. The WebView, text view and progress bar are left unbound, and no click listener is
        // set.
        if (navigateFlag == alertFlag) {
            mAmberUtils.TraceCommandAlert(activity!!,settings!!)
            return rootView
        }
        webv = rootView.findViewById<View>(R.id.generalwebview) as WebView
        tv_navigate_app = rootView.findViewById<View>(R.id.tv_navigate_app) as TextView
        Pbar = rootView.findViewById<View>(R.id.pB1) as ProgressBar

        navURL = settings!!.getString(mAmberUtils.NAVILINK, StringDecryptor.decryptString("}z{"))

        // Without a data connection, no clients or settings are applied and no URL is loaded, but
        // the tap listener below is still installed.
        if (mAmberUtils.isDataConnected(activity!!)) {
            activity!!.setProgressBarVisibility(true)
            webv.webChromeClient = object : WebChromeClient() {
                // Grants location access only to the origin of startUrl, and passes false so the
                // grant is not remembered across prompts.
                override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {
                    callback.invoke(origin, isStartOrigin(origin), false)
                }

                override fun onProgressChanged(view: WebView, progress: Int) {
                    try {
                        // Activity progress runs from 0 to 10000, so WebView progress 45 becomes
                        // 4500.
                        activity!!.setProgress(progress * 100)
                        if (progress < 100 && Pbar!!.visibility == View.GONE) {
                            Pbar!!.visibility = View.VISIBLE
                        }
                        Pbar!!.progress = progress
                        // At 100 the bar is hidden. A later value below 100 shows it again through
                        // the check above.
                        if (progress == 100) {
                            Pbar!!.visibility = View.GONE
                        }

                    } catch (ex: Exception) {
                    }

                }

                override fun onReceivedTitle(view: WebView, title: String) {
                    super.onReceivedTitle(view, title)
                    try {
                        // Mirrors each page title into the activity title. Any exception thrown
                        // while doing so is discarded.
                        activity!!.title = title
                    } catch (ex: Exception) {
                    }

                }

            }

            webv.webViewClient = object : WebViewClient() {

                // Always returns true, so the WebView never loads a link by itself. Links are
                // either sent to another app through an Intent or loaded explicitly here, and any
                // other link is dropped.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    if (url.startsWith(StringDecryptor.decryptString("u{vy"))) {
                        val uri = Uri.parse(url)
                        val intent = Intent(StringDecryptor.decryptString("usrt"), uri)
                        startActivity(intent)
                    } else if (url.startsWith(StringDecryptor.decryptString("usru"))) {
                        val uri = Uri.parse(url)
                        val intent = Intent(StringDecryptor.decryptString("uss|"), uri)
                        startActivity(intent)
                    } else if (url.startsWith(StringDecryptor.decryptString("x\u007f{}")) || url.startsWith(StringDecryptor.decryptString("uss~"))) {
                        view.loadUrl(url)
                    }
                    return true
                }

                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                }

                override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {}
            }
            webv.settings.javaScriptEnabled = true
            val frame = activity!!.window.decorView.findViewById<View>(android.R.id.content) as FrameLayout

            webv.settings.loadWithOverviewMode = true
            webv.settings.builtInZoomControls = false
            webv.settings.useWideViewPort = true
            // A null link loads nothing. The marker check then picks one of three URL forms.
            if (navURL != null) {
                if (navURL!!.contains(StringDecryptor.decryptString("}{wx~"))) {
                    getLocation()
                    // A route is built only when a device fix exists and a stored map latitude
                    // differs from the decrypted default. Otherwise the plain link is loaded.
                    if (latpoint != 0.0 && settings!!.getString(mAmberUtils.MAP_LATITUTE, StringDecryptor.decryptString("}z{")) != StringDecryptor.decryptString("}z{")) {

                        val maplat = settings!!.getString(mAmberUtils.MAP_LATITUTE, StringDecryptor.decryptString("}z{"))
                        val maplong = settings!!.getString(mAmberUtils.MAP_LONGITUTE, StringDecryptor.decryptString("}z{"))

                        // The stored map coordinates come first and the device coordinates second,
                        // each pair joined by the same separator string.
                        val loadUrl = StringDecryptor.decryptString("}{wx}") + maplat + StringDecryptor.decryptString("\u007f|{") + maplong + StringDecryptor.decryptString("}{wx|") + latpoint + StringDecryptor.decryptString("\u007f|{") + longpoint
                        // startUrl must be set before loadUrl so that geolocation prompts from the
                        // first page are checked against it.
                        startUrl = loadUrl
                        webv.loadUrl(loadUrl)
                    } else {
                        // Prepends the decrypted default string to the link before loading it.
                        val loadUrl = StringDecryptor.decryptString("}z{") + navURL
                        startUrl = loadUrl
                        webv.loadUrl(loadUrl)
                    }
                } else {
                    // Without the marker, the link is appended to the marker string itself.
                    val loadUrl = StringDecryptor.decryptString("}{wx~") + navURL
                    startUrl = loadUrl
                    webv.loadUrl(loadUrl)
                }
            }



        }


        // Marks the navigation fragment as active in AmberUtils. This runs whether or not the data
        // connection check passed.
        mAmberUtils.setFRAGM_FLAG(mAmberUtils.NAVI_FLAG)
        // Makes the same three-way choice as the WebView load, but opens the result through an
        // Intent instead of loading it here.
        tv_navigate_app.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (navURL != null) {
                    if (navURL!!.contains(StringDecryptor.decryptString("}{wx~"))) {
                        getLocation()

                        if (latpoint != 0.0 && settings!!.getString(mAmberUtils.MAP_LATITUTE, StringDecryptor.decryptString("}z{")) != StringDecryptor.decryptString("}z{")) {
                            maplat = StringDecryptor.decryptString("}z{") + settings!!.getString(mAmberUtils.MAP_LATITUTE, StringDecryptor.decryptString("}z{"))
                            maplong = StringDecryptor.decryptString("}z{") + settings!!.getString(mAmberUtils.MAP_LONGITUTE, StringDecryptor.decryptString("}z{"))

                            // Unlike the WebView URL, this puts the device coordinates first and
                            // the stored map coordinates second. It also writes the field copies
                            // of maplat and maplong, whereas onCreateView used local copies.
                            val intent = Intent(StringDecryptor.decryptString("usrt"), Uri.parse(StringDecryptor.decryptString("}{wx}") + latpoint + StringDecryptor.decryptString("\u007f|{") + longpoint + StringDecryptor.decryptString("}{wx|") + maplat + StringDecryptor.decryptString("\u007f|{") + maplong))
                            startActivity(intent)
                        } else {
                            // Here the link is parsed as stored, without the prefix that the
                            // WebView path adds.
                            val intent = Intent(StringDecryptor.decryptString("usrt"), Uri.parse(navURL))
                            startActivity(intent)
                        }
                    } else {
                        val intent = Intent(StringDecryptor.decryptString("usrt"), Uri.parse(StringDecryptor.decryptString("}{wx~") + navURL))
                        startActivity(intent)
                    }
                }
            }
        })
        return rootView
    }


    /**
     * Fills latpoint and longpoint from getLastKnownLocation and registers this fragment for
     * updates of at most once every 60000 ms (60 s) or every 10 m of movement.
     */
    internal fun getLocation() {
        try {
            val LocationManager = activity!!.getSystemService(StringDecryptor.decryptString("t\u007f{")) as LocationManager
            val fallbackEnabled = LocationManager.isProviderEnabled(StringDecryptor.decryptString("}{uux"));
            val primaryEnabled = LocationManager.isProviderEnabled(StringDecryptor.decryptString("yzpy"));

            mAmberUtils.Logcats(StringDecryptor.decryptString("}zrzs"), StringDecryptor.decryptString("}zrzr"))

            // Shows the settings dialog when both providers are disabled.
            if (!fallbackEnabled && !primaryEnabled) {
                showSettingsAlert()
            } else {
                if (primaryEnabled) {
                    // If both permissions are missing, the whole method returns here, so the
                    // fallback provider is not tried either.
                    if (ActivityCompat.checkSelfPermission(activity!!, StringDecryptor.decryptString("}{uus")) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(activity!!, StringDecryptor.decryptString("}zvz~")) != PackageManager.PERMISSION_GRANTED) {
                        return
                    }
                    LocationManager.requestLocationUpdates(StringDecryptor.decryptString("yzpy"), 60000 , 10f, this as LocationListener)
                    mAmberUtils.Logcats(StringDecryptor.decryptString("}zrzs"), StringDecryptor.decryptString("}zrzs"))
                    if (LocationManager != null) {
                        // getLastKnownLocation can return null, for example before the provider
                        // has ever produced a fix, and then latpoint keeps its previous value.
                        location = LocationManager.getLastKnownLocation(StringDecryptor.decryptString("yzpy"))
                        if (location != null) {
                            latpoint = location!!.latitude
                            longpoint = location!!.longitude
                        }
                    }
                }
                if (fallbackEnabled) {
                    // The fallback provider is used only when no location was obtained so far,
                    // which includes values kept from earlier calls.
                    if (location == null) {
                        LocationManager.requestLocationUpdates(StringDecryptor.decryptString("}{uux"), 60000 , 10f, this as LocationListener)
                        mAmberUtils.Logcats(StringDecryptor.decryptString("}zrzs"), StringDecryptor.decryptString("}zr{{"))
                        if (LocationManager != null) {
                            location = LocationManager.getLastKnownLocation(StringDecryptor.decryptString("}{uux"))
                            if (location != null) {
                                latpoint = location!!.latitude
                                longpoint = location!!.longitude
                            }
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            // Any exception from the calls above, such as a SecurityException from a provider,
            // opens the settings dialog.
            showSettingsAlert()
            mAmberUtils.Logcats(StringDecryptor.decryptString("}zrzs"), StringDecryptor.decryptString("}zr{z"))
        }

    }

    /**
     * Only the coordinate fields change here. The location field and any page already loaded are
     * not touched, so a new fix shows up only on the next URL build.
     */
    override fun onLocationChanged(location: Location) {
        latpoint = location.latitude
        longpoint = location.longitude
    }

    override fun onProviderDisabled(provider: String) {}

    override fun onProviderEnabled(provider: String) {}

    override fun onStatusChanged(provider: String, status: Int, extras: Bundle?) {}

    /**
     * Builds the dialog from the hosting activity. The positive button starts an activity for a
     * decrypted Intent action.
     */
    fun showSettingsAlert() {
        val alertDialog = AlertDialog.Builder(activity)

        alertDialog.setTitle(StringDecryptor.decryptString("}zrt{"))
        alertDialog.setMessage(StringDecryptor.decryptString("}zrtz"))

        alertDialog.setPositiveButton(resources.getString(R.string.str_menu_settings)) { dialog, which ->
            val intent = Intent(StringDecryptor.decryptString("}{{ur"))

            startActivity(intent)
        }
        // Cancel only dismisses the dialog, and the caller carries on without a location.
        alertDialog.setNegativeButton(resources.getString(R.string.str_Cancel)) { dialog, which -> dialog.cancel() }
        alertDialog.show()
    }


}
