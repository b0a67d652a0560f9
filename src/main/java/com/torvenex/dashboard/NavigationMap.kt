/*
 * Shows a navigation page in an embedded WebView, and a tap on tv_navigate_app hands a navigation
 * URI to another activity. onCreate picks a theme and layout from SharedPreferences, reads the
 * stored link into navURL and, when a data connection exists, sets up the WebView and loads a URL
 * built from that link. For links that contain a marker string, getLocation runs first so the
 * current position (latpoint, longpoint) and a stored destination can be spliced into the URL. The
 * activity is its own LocationListener: getLocation registers it, onLocationChanged keeps the
 * coordinates current, and onDestroy unregisters it.
 */
package com.torvenex.dashboard

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.renrafen.utils.GoogleAnalyticsApplication
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

/**
 * Implements LocationListener so that getLocation can pass this as the update target and
 * onLocationChanged receives the fixes.
 */
class NavigationMap : Activity(), LocationListener {

    /**
     * Current position. 0.0 doubles as the "no fix yet" value that the click handler and onCreate
     * test before building a route URL.
     */
    private var latpoint: Double = 0.toDouble()
    private var longpoint: Double = 0.toDouble()
    /**
     * The stored link, read from preferences in onCreate. Whether it contains the marker string
     * decides between a routed URL and a plain prefixed one.
     */
    internal var navURL: String? = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    /**
     * Destination coordinates copied from preferences by the click handler. onCreate uses local
     * vals of the same names, so it leaves these fields unchanged.
     */
    internal var maplat: String? = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var maplong: String? = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var location: Location? = null
    /**
     * Kept only so onDestroy can remove updates. It stays null until getLocation has run at least
     * once.
     */
    private var mLocationManager: LocationManager? = null

    val mAmberUtils = AmberUtils()

    internal lateinit var webv: WebView
    internal lateinit var tv_navigate_app: TextView
    internal lateinit var Pbar: ProgressBar
    lateinit var settings: SharedPreferences
    /**
     * True on API 19 and below, where the alternate fragment_navigation_k layout is inflated.
     */
    val isKitKat = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT

    override fun onCreate(savedInstanceState: Bundle?) {
        // Settings are read before super.onCreate because the theme has to be chosen before any
        // view is inflated.
        settings = applicationContext.getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)

        val defaultValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

        // Reads the same theme key once per branch and compares it with a fixed code. A stored
        // value that matches none of the codes, or a missing key that yields defaultValue, falls
        // through to Default_Theme. The !! throws if getString returns null.
        if (settings.getString(mAmberUtils.getTHEME_POSITION(), defaultValue)!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")) {
            setTheme(R.style.Block_Theme)
        } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), defaultValue)!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")) {
            setTheme(R.style.Green_Theme)
        } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), defaultValue)!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")) {
            setTheme(R.style.Pink_Theme)
        } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), defaultValue)!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")) {
            setTheme(R.style.Orange_Theme)
        } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), defaultValue)!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u")) {
            setTheme(R.style.Blue_Theme)
        } else {
            setTheme(R.style.Default_Theme)
        }
        // super.onCreate runs only after setTheme, so the chosen style applies to the layout set
        // just below.
        super.onCreate(savedInstanceState)
        if (isKitKat) {
            setContentView(R.layout.fragment_navigation_k)
        } else {
            setContentView(R.layout.fragment_navigation)
        }
        webv = findViewById(R.id.generalwebview)
        tv_navigate_app = findViewById(R.id.tv_navigate_app)
        Pbar = findViewById(R.id.pB1)
        // navURL can be null only if the key holds null, because a missing key yields
        // defaultValue.
        navURL = settings.getString(mAmberUtils.getNAVILINK(), defaultValue)

        tv_navigate_app.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                // Rebuilds the target on every tap. Links that contain the marker try a route from
                // the current fix to a stored destination, and all other links are opened with a
                // fixed prefix.
                if (navURL!!.contains(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wx~")!!)) {
                    // getLocation fills latpoint from the last known location or keeps an earlier
                    // onLocationChanged value. If permission is still missing it only requests it,
                    // so latpoint can remain 0.0 on this tap.
                    getLocation()
                    if (latpoint != 0.0) {
                        // A stored latitude that differs from the default means a destination was
                        // saved, so the route uses it. Otherwise the raw navURL is opened.
                        if (settings.getString(mAmberUtils.getMAP_LATITUTE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) {
                            maplat = settings.getString(mAmberUtils.getMAP_LATITUTE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            maplong = settings.getString(mAmberUtils.getMAP_LONGITUTE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            // The URI order here is prefix, current lat, separator, current long,
                            // second piece, stored lat, separator, stored long.
                            val intent = Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usrt"), Uri.parse(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wx}") + latpoint + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007f|{") + longpoint + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wx|") + maplat + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007f|{") + maplong))
                            startActivity(intent)
                        } else {
                            val intent = Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usrt"), Uri.parse(navURL))
                            startActivity(intent)
                        }
                    } else {
                        val intent = Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usrt"), Uri.parse(navURL))
                        startActivity(intent)
                    }
                } else {
                    val intent = Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usrt"), Uri.parse(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wx~") + navURL))
                    startActivity(intent)
                }
            }
        })

        // With no data connection nothing below runs, so the WebView stays unconfigured and blank
        // while the button still works.
        if (mAmberUtils.isDataConnected(applicationContext)) {
            setProgressBarVisibility(true)

            webv.setWebChromeClient(object : WebChromeClient() {
                // Asks the user before granting a page geolocation. OK grants it without retaining
                // the choice (third argument false). Cancel calls dialog.cancel, which fires the
                // OnCancelListener, so both Cancel and a back-press deny the request.
                override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {
                    val promptDialog = AlertDialog.Builder(this@NavigationMap)
                    promptDialog.setMessage("Allow " + origin + " to use your location?")
                    promptDialog.setPositiveButton(android.R.string.ok, object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface, which: Int) {
                            callback.invoke(origin, true, false)
                        }
                    })
                    promptDialog.setNegativeButton(resources.getString(R.string.str_Cancel), object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface, which: Int) {
                            dialog.cancel()
                        }
                    })
                    promptDialog.setOnCancelListener(object : DialogInterface.OnCancelListener {
                        override fun onCancel(dialog: DialogInterface) {
                            callback.invoke(origin, false, false)
                        }
                    })
                    promptDialog.show()
                }

                override fun onProgressChanged(view: WebView, progress: Int) {
                    try {
                        // Activity.setProgress expects 0..10000 while WebView reports 0..100, so a
                        // value of 37 becomes 3700.
                        setProgress(progress * 100)
                        // Pbar reappears whenever a new load starts below 100 and is hidden at
                        // exactly 100. Any exception thrown here is swallowed.
                        if (progress < 100 && Pbar.visibility == View.GONE) {
                            Pbar.visibility = View.VISIBLE
                        }
                        Pbar.progress = progress
                        if (progress == 100) {
                            Pbar.visibility = View.GONE
                        }
                    } catch (e: Exception) {
                    }

                }

                override fun onReceivedTitle(view: WebView, title: String) {
                    super.onReceivedTitle(view, title)
                    try {

                        // Puts the page title on the activity title bar. Any failure is ignored.
                        setTitle(title)
                    } catch (e: Exception) {
                    }

                }
            })

            webv.setWebViewClient(object : WebViewClient() {
                override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {

                }

                // Always returns true, so the WebView never follows a link on its own. URLs
                // matching the first two prefixes go to external activities, the third pair is
                // loaded in place, and any other URL is dropped.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {

                    // URLs with the first prefix go out as an Intent with the first action string,
                    // so the matching app handles them.
                    if (url.startsWith(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u{vy")!!)) {

                        val intent = Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usrt"), Uri.parse(url))
                        startActivity(intent)
                    } else if (url.startsWith(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usru")!!)) {

                        // The second prefix uses a different action string with the same URL.
                        val intent = Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uss|"), Uri.parse(url))
                        startActivity(intent)
                    } else if (url.startsWith(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007f{}")!!) || url.startsWith(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uss~")!!)) {

                        // Only these two prefixes are loaded inside this WebView.
                        view.loadUrl(url)
                    }

                    return true
                }

                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)

                }

            })
            // JavaScript is enabled before any loadUrl call, so the first page already runs its
            // scripts.
            webv.getSettings().setJavaScriptEnabled(true)
            val mContent = window.decorView.findViewById(Window.ID_ANDROID_CONTENT) as FrameLayout

            // Overview mode together with a wide viewport fits the page to the screen width.
            // Built-in zoom controls are turned off.
            webv.getSettings().setLoadWithOverviewMode(true)
            webv.getSettings().setBuiltInZoomControls(false)
            webv.getSettings().setUseWideViewPort(true)

            // Mirrors the click handler. A marker link with a fix and a saved destination loads a
            // route, and every other case loads navURL with a prefix.
            if (navURL != null) {
                if (navURL!!.contains(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wx~")!!)) {

                    getLocation()
                    if (latpoint != 0.0) {
                        if (settings.getString(mAmberUtils.getMAP_LATITUTE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) {
                            // Local vals shadow the fields, so the click handler's maplat and
                            // maplong remain unchanged.
                            val maplat = settings.getString(mAmberUtils.getMAP_LATITUTE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            val maplong = settings.getString(mAmberUtils.getMAP_LONGITUTE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zr{|"), maplat + "," + maplong)

                            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zr{s"), latpoint.toString() + "," + longpoint)

                            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zr{s"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wx}") + maplat + "," + maplong + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wx|") + latpoint + "," + longpoint)
                            // Here the stored destination comes first and the current position
                            // second, the reverse of the order used in the click handler's URI.
                            webv.loadUrl(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wx}") + maplat + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007f|{") + maplong + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wx|") + latpoint + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007f|{") + longpoint)
                        } else {
                            webv.loadUrl(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + navURL)
                        }
                    } else {

                        webv.loadUrl(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + navURL)
                    }
                } else {

                    webv.loadUrl(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wx~") + navURL)
                }
            }

        }
    }

    /**
     * Fills latpoint and longpoint synchronously from the last known location and registers this
     * activity for later updates. The first provider is tried first, and the second only while
     * location is still null. A missing permission triggers a request with code 0 and does not
     * wait for the answer. Any other exception, or both providers disabled, opens
     * showSettingsAlert.
     */
    fun getLocation() {
        val firstProvider = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("yzpy")
        val secondProvider = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uux")
        val TAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zrzs")
        val permission = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uus")
        try {
            var isSecondProviderEnabled: Boolean
            var isFirstProviderEnabled: Boolean
            val locationManager: LocationManager
            // 60,000 ms and 10 m: updates arrive at most once a minute and only after the device
            // moves at least ten meters.
            val MIN_TIME_BW_UPDATES = (1000 * 60 * 1).toLong()
            val MIN_DISTANCE_CHANGE_FOR_UPDATES = 10f

            locationManager = getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t\u007f{")) as LocationManager
            // Stored so onDestroy can unregister this listener.
            mLocationManager = locationManager

            isSecondProviderEnabled = locationManager.isProviderEnabled(secondProvider)
            isFirstProviderEnabled = locationManager.isProviderEnabled(firstProvider)

            mAmberUtils.Logcats(TAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zrzr"))

            // If either provider is enabled
            if (isSecondProviderEnabled || isFirstProviderEnabled) {

                if (isFirstProviderEnabled) {

                    try {

                        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                            // The request is asynchronous, so this call goes on with latpoint
                            // unchanged. The grant takes effect only on a later getLocation call.
                            ActivityCompat.requestPermissions(this, arrayOf(permission), 0)
                        } else {
                            // Registers for future fixes, then takes the cached fix so a value is
                            // available right away.
                            locationManager.requestLocationUpdates(firstProvider, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this)

                            mAmberUtils.Logcats(TAG, TAG)
                            if (locationManager != null) {
                                location = locationManager.getLastKnownLocation(firstProvider)
                                if (location != null) {
                                    latpoint = location!!.getLatitude()
                                    longpoint = location!!.getLongitude()

                                }
                            }
                        }
                    } catch (ex: ActivityNotFoundException) {
                    }

                }

                if (isSecondProviderEnabled) {
                    try {

                        // Unlike the first block, a missing permission here ends getLocation at
                        // once.
                        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(this, arrayOf(permission), 0)
                            return
                        }
                        // The second provider is used only when the first yielded no cached fix.
                        if (location == null) {
                            locationManager.requestLocationUpdates(secondProvider, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this)

                            mAmberUtils.Logcats(TAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zr{{"))
                            if (locationManager != null) {
                                location = locationManager.getLastKnownLocation(secondProvider)
                                if (location != null) {
                                    latpoint = location!!.getLatitude()
                                    longpoint = location!!.getLongitude()
                                }
                            }
                        }
                    } catch (ex: ActivityNotFoundException) {
                    }

                }
            } else {
                // If neither providers are available, show the alert dialog
                showSettingsAlert()

            }

        } catch (ne: Exception) {
            // Any unexpected failure in the lookup is treated like disabled providers and offers
            // the settings screen.
            showSettingsAlert()

            mAmberUtils.Logcats(TAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zr{z"))
        }

    }

    /**
     * Keeps the coordinates current for the next tap or reload. Nothing is redrawn here.
     */
    override fun onLocationChanged(location: Location) {
        latpoint = location.getLatitude()
        longpoint = location.getLongitude()

    }

    /**
     * Offers to open a settings screen through the Intent action string. Cancel only closes the
     * dialog.
     */
    fun showSettingsAlert() {
        val alertDialog = AlertDialog.Builder(this@NavigationMap)

        // Setting Dialog Title
        alertDialog.setTitle(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zrt{"))

        // Setting Dialog Message
        alertDialog.setMessage(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zrtz"))

        // On Pressing Setting button
        alertDialog.setPositiveButton(resources.getString(R.string.str_menu_settings), object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                val intent = Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{ur"))
                startActivity(intent)
            }
        })

        // on pressing cancel button
        alertDialog.setNegativeButton(resources.getString(R.string.str_Cancel), object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                dialog.cancel()
            }
        })

        // Showing Alert Message
        alertDialog.show()
    }

    /**
     * Records a screen view on each resume. The !! throws if getInstance returns null.
     */
    public override fun onResume() {
        super.onResume()
        val googleAnalyticsApplication = GoogleAnalyticsApplication.getInstance()
        googleAnalyticsApplication!!.trackScreenView(this, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zr{r"))
    }

    override fun onDestroy() {
        // Unregisters this listener so that no more fixes are delivered to a destroyed activity.
        // The null-safe call skips this step when getLocation never ran.
        mLocationManager?.removeUpdates(this)
        super.onDestroy()
    }

    /**
     * Provider state changes are ignored. A disabled provider is only noticed the next time
     * getLocation runs.
     */
    override fun onProviderDisabled(provider: String) {

    }

    override fun onProviderEnabled(provider: String) {

    }

    override fun onStatusChanged(provider: String, status: Int, extras: Bundle?) {

    }

}
