/*
 * Runs a help-request screen: a map follows the device position, and a main button, four
 * feature-gated tiles or a shake start a countdown whose end posts a request with the current
 * coordinates. Fixes come from the fused provider callback, the platform GPS listener and the
 * last-known fix read in getLocation, and they are drawn through changeLocation, which also stores
 * currentLat and currentLong and fills the address and time labels. Request state sits in the
 * companion object, so the HelpMeNotify, HelpMeLogin and CalcelHelpMe tasks and later fragment
 * instances share it; while attached, the notify and cancel tasks end by starting HelpMeLogin,
 * whose reply decides whether the request strip is shown. A 60-second timer, restarted after each
 * login while the fragment is resumed, repeats the login. onResume starts fused updates, registers
 * the GPS receiver and checks permission, and onPause, onStop and onDestroy stop the updates, the
 * timer and the receiver.
 */
package com.torvenex.sos

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.AsyncTask
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.Result
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.telnenor.security.StringDecryptor
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import pl.bclogic.pulsator4droid.library.PulsatorLayout

/**
 * Fragment that shows the map, the location and the help-request controls, and takes its own map,
 * location, connection and shake callbacks.
 *
 * Help-request screen with a map, one countdown tile per request type, and a panel to resend or
 * cancel. It receives map, location and shake callbacks. Only one request can be in progress at a
 * time, tracked through HelpMeType.
 *
 * Fragment that runs the SOS countdown and tracks the device position. It implements both the
 * framework and the Play services location listener interfaces, and handles shake events.
 *
 * This fragment receives map-ready, countdown, Play services connection, fused and platform
 * location, and shake callbacks, so all of these arrive on the same instance.
 */
class Map_Fragment : Fragment(), OnMapReadyCallback, CountDownAnimation.CountDownListener,
    GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, com.google.android.gms.common.api.ResultCallback<com.google.android.gms.common.api.Result>, LocationListener, android.location.LocationListener,
    ShakeInterface {

    /**
     * Views bound once in onCreateView. The lateinit ones throw if read before that, and the
     * nullable ones are dereferenced with !! in the listeners and task callbacks, so none of them
     * may be touched until onCreateView has run.
     */
    private lateinit var address: TextView
    private lateinit var assist_linear: LinearLayout
    private lateinit var btn: Button
    private lateinit var call_linear: LinearLayout
    private lateinit var cancel_linear: LinearLayout
    private lateinit var cancel_txt: TextView
    private var datetime: TextView? = null
    lateinit var emergency_linear: LinearLayout
    private lateinit var escort_linear: LinearLayout
    /**
     * Null until onMapReady. changeLocation does all its work inside a check on this, so a fix
     * that reaches it before the map is ready changes neither the marker nor currentLat and
     * currentLong through that path.
     */
    private var googleMap: GoogleMap? = null
    private var gps_linear: LinearLayout? = null
    private lateinit var img_shake: ImageView
    /**
     * Last-known GPS fix stored by getLocation. While it is non-null, getLocation skips
     * registering the platform listener and reading the last-known fix again, so after the first
     * stored fix a refresh depends on the fused and platform callbacks to move the map.
     */
    private var location: Location? = null
    private var locationAddress: TextView? = null
    private var mFusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Built on the first enableLoc call and reused afterwards; enableLoc disconnects and
     * reconnects it on each call, and onDestroy disconnects it.
     */
    private lateinit var mGoogleApiClient: GoogleApiClient
    /**
     * Created in onCreateView before requestLocationUpdates first runs. The same object is passed
     * to requestLocationUpdates and to removeLocationUpdates, which is how onPause matches the
     * registration it removes.
     */
    private var mLocationCallback: LocationCallback? = null
    private var mLocationRequest: LocationRequest? = null
    /**
     * Shown by HelpMeNotify.onPreExecute and dismissed in its onPostExecute; a new show first
     * dismisses any HUD still open, so only one is held here.
     */
    private var mProgressHUD: ProgressHUD? = null
    /**
     * One MarkerOptions reused for every redraw: changeLocation clears the map, moves this object
     * and adds it again, so after each redraw the map carries just this pin.
     */
    private var marker: MarkerOptions? = null
    private lateinit var poke_again_linear: LinearLayout
    private lateinit var poke_txt: TextView
    private lateinit var pulsator: PulsatorLayout
    private var req_linear: LinearLayout? = null
    private var root_linear: LinearLayout? = null
    /**
     * Spin animation for the refresh icon. Its click starts it, and it is cleared only in
     * changeLocation or when permission must first be requested, so the icon keeps spinning until
     * a fix is drawn.
     */
    private var rotate: Animation? = null
    private lateinit var shareImg: ImageView
    private lateinit var sos_linear: LinearLayout
    private lateinit var strip_linear: LinearLayout
    private lateinit var strip_txt: TextView
    private var time: TextView? = null
    private var title: TextView? = null

    private val REQUEST_LOCATION = 199

    /**
     * Loaded in onCreateView. The tile handlers read their feature flags from it and the three
     * network tasks read credentials from it, so it must be set before any of those run.
     */
    internal lateinit var settings: SharedPreferences
    /**
     * This value and the two below are overwritten from settings in onCreateView; the network
     * tasks read settings directly rather than these copies.
     */
    private var vinnumber = StringDecryptor.decrypt("}z{")
    private var UserToken = StringDecryptor.decrypt("}z{")
    private var authotoken = StringDecryptor.decrypt("}z{")
    /**
     * Copy of HelpMeType taken when a countdown starts; onCountDownEnd posts this copy, because
     * the shared HelpMeType can be overwritten by a login that finishes during the count.
     */
    private var mType = StringDecryptor.decrypt("}z{")

    /**
     * Filled from the login reply and passed to the upgrade dialog when a locked tile is tapped;
     * before the first successful login it holds its StringDecryptor initial value.
     */
    private var helpMeUpgradeMsg = StringDecryptor.decrypt("}z{")

    private lateinit var mapRefreshImg: ImageView
    /**
     * Created anew by initCountDownAnimation for each request, with its start count read from
     * countdownTxt at that moment.
     */
    private lateinit var countDownAnimation: CountDownAnimation
    /**
     * Shows the idle label, then the countdown digits. Its text also serves as the countdown's
     * starting number through startCount and as the idle marker that HelpMeLogin.onPostExecute
     * checks before refreshing.
     */
    private lateinit var countdownTxt : TextView
    /**
     * Each fragment instance has its own AmberUtils; the preference key names and the notify-type
     * values are read from it.
     */
    val mAmberUtils = AmberUtils()

    /**
     * Registered in onResume and unregistered in onStop; it toggles the GPS banner and fused
     * updates when provider state changes.
     */
    private var gpsReceiver: locationReceiver? = null

    /**
     * At most one detector is registered at a time: the shake icon replaces it, and onDestroyView
     * unregisters and clears it.
     */
    private var mShakeDetector: ShakeDetector? = null

    // User current Latlong
    /**
     * Both stay 0.0 until a location is stored, and HelpMeNotify posts them as they stand.
     */
    // 0.0 in either coordinate means "no fix yet". A real position on the equator or the prime
    // meridian is therefore treated as missing.
    private var currentLat = 0.0
    /**
     * Besides changeLocation, getLocation, onLocationChanged and setLoc_Lat (latitude only) write
     * these; the share button sends the pair as lat,long text.
     */
    private var currentLong = 0.0

    /**
     * Parses countdownTxt's current text, so each tile handler sets that text to a number before
     * initCountDownAnimation reads this; text that is not a plain integer makes toInt throw
     * NumberFormatException.
     */
    private val startCount :Int
        get() { return countdownTxt!!.text.toString().toInt() }

    internal var inst = Integer.parseInt(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekejwjynkaoe7("|roa}so"))

    private val poke_on_res = 101

    private val share_on_res = 105

    /**
     * Polling timer: 60000 ms in total with a tick every 1000 ms, so 60 ticks that only log.
     * HelpMeLogin.onPostExecute cancels and restarts it while the fragment is resumed, and
     * onFinish runs HelpMeLogin again, so a login finishing at t=0 schedules the next at about
     * t=60 s, and so on, until onPause, onStop or a tap on the message or cancel text cancels it.
     */
    var mCountDowntimer: CountDownTimer? = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            mAmberUtils.Logcats(StringDecryptor.decrypt("ussy"),StringDecryptor.decrypt("}zst\u007f")+millisUntilFinished )
        }

        override fun onFinish() {
            // onFinish can fire after the fragment is detached; HelpMeLogin needs settings and the
            // activity, so the login is started only while attached.
            if(activity!=null){
                mAmberUtils.Logcats(StringDecryptor.decrypt("~~vz"),StringDecryptor.decrypt("}zsty")+HelpMeType )
                HelpMeLogin().execute()
                mAmberUtils.Logcats(StringDecryptor.decrypt("~~vz"),StringDecryptor.decrypt("}zstx")+HelpMeType )
            }else{
                cancel()
            }
        }
    }

    /**
     * These fields are shared by every instance and outlive any single fragment, so a value set by
     * one instance is seen by the next. They are written from the background thread in
     * doInBackground.
     * HelpMeNotify and HelpMeLogin write key, and CalcelHelpMe sends whatever key holds when it runs.
     * HelpMeType and dateCreate must be set before HelpMeNotify completes, or the refresh reads
     * stale values.
     */
    companion object {
        /**
         * Call number from the login reply, kept here and stored in settings under hELPME_Call.
         */
        private var CallNumber: String? = null
        /**
         * Code used by this fragment's own requestPermissions calls; onRequestPermissionsResult
         * acts only on this code.
         */
        private const val REQUEST_CODE_ASK_PERMISSIONS = 89
        /**
         * Request type in progress. The tile and main-button handlers treat length zero as no
         * request; they set it before a countdown, cancel_linear resets it to its StringDecryptor
         * initial value, and a successful HelpMeLogin overwrites it from the reply.
         */
        var HelpMeType = StringDecryptor.decrypt("}z{")
        var key = StringDecryptor.decrypt("}z{")
        /**
         * Creation time from a reply; both refresh paths parse it with a formatter set to a fixed
         * time zone and turn it into minutes elapsed.
         */
        var dateCreate = StringDecryptor.decrypt("}z{")
        /**
         * Text shown in the request panel after a login; filled from the message field on success
         * and from the error field otherwise.
         */
        var message = StringDecryptor.decrypt("}z{")
        var striplocation = StringDecryptor.decrypt("}z{")
        var HelpSubScriptionFlag = StringDecryptor.decrypt("}z{")
        var HelpMeFlag = StringDecryptor.decrypt("}z{")
        var HelpMeLink = StringDecryptor.decrypt("}z{")

        private val poke_off_res = 102

        private val share_off_res = 104

        fun getMyLocationAddress(context: Context, lat: Double, lang: Double, settings: 
                SharedPreferences): String {
            val geocoder = Geocoder(context, Locale.ENGLISH)
            try {
                val addresses = geocoder.getFromLocation(lat, lang, 2)
                // An empty result list returns a fixed message without building anything.
                if (addresses.isEmpty()) {
                    return "Location not found"
                }
                if (addresses.isNotEmpty()) {
                    val fetchedAddress: Address = addresses[0]
                    val strAddress = StringBuilder()
                    val separator = StringDecryptor.decrypt("\u007f|{")
                    // featureName, subAdminArea and adminArea are added only when non-empty;
                    // street, locality, postcode and country are appended as they come.
                    if (fetchedAddress.thoroughfare != null) {
                        if (!fetchedAddress.featureName.isNullOrEmpty()) {
                            strAddress.append(fetchedAddress.featureName).append(separator)
                        }
                        strAddress.append(fetchedAddress.thoroughfare).append(separator)
                        strAddress.append(fetchedAddress.locality).append(separator)
                        if (!fetchedAddress.subAdminArea.isNullOrEmpty()) {
                            strAddress.append(fetchedAddress.subAdminArea).append(separator)
                        }
                        if (!fetchedAddress.adminArea.isNullOrEmpty()) {
                            strAddress.append(fetchedAddress.adminArea).append(separator)
                        }
                        strAddress.append(fetchedAddress.postalCode)
                                .append(separator)
                        return strAddress.append(fetchedAddress.countryName).toString()
                    } else {
                        var i = 0
                        while (i < fetchedAddress.maxAddressLineIndex) {
                            strAddress.append(fetchedAddress.getAddressLine(i))
                                    .append(separator)
                            i += 2
                        }
                        // Only the first address line is returned in this branch.
                        return fetchedAddress.getAddressLine(0)
                    }
                } else {
                    return StringDecryptor.decrypt("}zs{r")
                }
            } catch (ignored: IOException) {
            } catch (e: Exception) {
                // Only exceptions other than IOException return here; an IOException from the
                // geocoder is swallowed above and falls through to the final return.
                return StringDecryptor.decrypt("}z{")
            }
            return StringDecryptor.decrypt("u|u|")
        }

        /**
         * Returns the minutes between two timestamps in the shared pattern, start minus end. Null
         * or sentinel input returns 0. Under an hour the minutes come straight through, so 45 min
         * gives 45. From one hour on, the result is the leftover minutes plus 60, so 90 min gives
         * 90 and 150 min also gives 90. A start earlier than the end gives a negative count, which
         * the callers treat like 0.
         */
        fun shareTimeCalculation(shareTime: String?, endTime: String?): Long {
            if (shareTime == null || endTime == null) {
                return 0
            }
            val sentinel = StringDecryptor.decrypt("}z{")
            if (shareTime == sentinel || endTime == sentinel) {
                return 0
            }

            // No time zone is set on this formatter, so both strings are read in the device's
            // default zone; both callers format their strings in that zone first.
            val sdf = SimpleDateFormat(StringDecryptor.decrypt("u}t~"))
            var startDate: Date? = null
            var endDates: Date? = null
            try {
                endDates = sdf.parse(endTime)
                startDate = sdf.parse(shareTime)
            } catch (e: ParseException) {
            }

            val differenceInTime = startDate!!.time - endDates!!.time
            val differenceInHours = TimeUnit.MILLISECONDS.toHours(differenceInTime)
            // Kotlin's % keeps the sign of the dividend, so a negative difference gives a negative
            // minute count; minus 30 minutes gives -30.
            var differenceInMinutes = TimeUnit.MILLISECONDS.toMinutes(differenceInTime) % 60
            if (differenceInHours > 0) {
                differenceInMinutes += 60
            }
            if (0L == differenceInMinutes || 1L == differenceInMinutes) {
                "$differenceInMinutes${StringDecryptor.decrypt("u|pz")}"
            } else {
                "$differenceInMinutes${StringDecryptor.decrypt("u|p{")}"
            }
            return differenceInMinutes
        }
    }

    /**
     * Inflates the layout, binds the views, wires the click handlers, builds the fused location
     * callback and starts fused updates. The map arrives later through onMapReady, and the GPS
     * banner and refresh icon ask for permission when it is missing.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.sos_map_fragment, container, false)
        pulsator = root!!.findViewById(R.id.pulsator)
        pulsator.start()
        countdownTxt = root!!.findViewById(R.id.countdownTxt)
        // Idle label. HelpMeLogin.onPostExecute compares this text with R.string.str_HelpMe to
        // tell the idle screen from a running countdown, and the countdown-end and cancel paths
        // write the same text back.
        countdownTxt.setText(StringDecryptor.decrypt("}z{") + resources.getString(R.string.str_HelpMe))
        strip_txt = root.findViewById(R.id.strip_txt)
        strip_linear = root.findViewById(R.id.strip_linear)
        cancel_linear = root.findViewById(R.id.cancel_linear)
        // Strip and cancel controls start hidden; the strip appears once a request exists, and the
        // cancel control while a countdown runs.
        strip_linear.visibility = View.GONE
        cancel_linear.visibility = View.GONE

        sos_linear = root.findViewById(R.id.linear_center)
        emergency_linear = root.findViewById(R.id.emergency_linear)
        call_linear = root.findViewById(R.id.call_linear)
        assist_linear = root.findViewById(R.id.assist_linear)
        escort_linear = root.findViewById(R.id.escort_linear)
        req_linear = root.findViewById(R.id.req_linear)
        root_linear = root.findViewById(R.id.root_linear)
        poke_again_linear = root.findViewById(R.id.poke_again_linear)
        // The resend panel starts hidden; strip_txt slides it in and uplink slides it out.
        poke_again_linear.visibility = View.GONE

        shareImg = root.findViewById(R.id.shareImg)
        img_shake = root.findViewById(R.id.img_shake)

        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map_helpme) as SupportMapFragment
        // The map loads asynchronously and onMapReady stores it; until then changeLocation draws
        // nothing.
        mapFragment.getMapAsync(this)

        gpsReceiver = locationReceiver()
        marker = MarkerOptions()

        // activity!! holds here because onCreateView runs while attached; the three cached
        // credentials below are read from these preferences.
        settings = activity!!.getSharedPreferences(mAmberUtils.preferenceName, Context.MODE_PRIVATE)
        UserToken = StringDecryptor.decrypt("}z{") + settings.getString(
            mAmberUtils.USERTOKEN,
            StringDecryptor.decrypt("}z{")
        )
        authotoken = StringDecryptor.decrypt("}z{") + settings.getString(
            mAmberUtils.AMBERAUTHTOKEN,
            StringDecryptor.decrypt("}z{")
        )
        vinnumber = StringDecryptor.decrypt("}z{") + settings.getString(
            mAmberUtils.VINNUMBER,
            StringDecryptor.decrypt("}z{")
        )

        // Bottom Sheet
        locationAddress = root.findViewById(R.id.location_Txt)
        datetime = root.findViewById(R.id.share_loc_date_time)
        gps_linear = root.findViewById(R.id.gps_linear)
        btn = root.findViewById(R.id.btn_gps)
        mapRefreshImg = root.findViewById(R.id.mapRefreshImg)
        val uplink: LinearLayout = root.findViewById(R.id.uplink)

        title = root.findViewById(R.id.txt1)
        address = root.findViewById(R.id.txt2)
        time = root.findViewById(R.id.txt3)
        cancel_txt = root.findViewById(R.id.cancel_notifyTxt)

        poke_txt = root.findViewById(R.id.poke_notifyTxt)
        mAmberUtils.Logcats(
            StringDecryptor.decrypt("~~vz"),
            StringDecryptor.decrypt("}zpx\u007f") + countdownTxt.text.toString()
        )

        rotate = AnimationUtils.loadAnimation(activity, R.anim.rotate_refresh);

        // GPS banner button. Without permission it asks through the fragment, so the answer
        // returns to onRequestPermissionsResult with REQUEST_CODE_ASK_PERMISSIONS, which calls
        // getLocation on a grant; with permission it calls getLocation directly.
        btn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (ContextCompat.checkSelfPermission(
                        activity!!,
                        StringDecryptor.decrypt("}{uus")
                    )
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    //Requesting the permission
                    requestPermissions(
                        arrayOf(StringDecryptor.decrypt("}{uus")),
                        REQUEST_CODE_ASK_PERMISSIONS
                    )

                } else {
                    getLocation()
                }
            }
        })
        // Refresh icon. It spins until changeLocation clears the animation; when permission is
        // missing the spin stops at once, since no fix can come.
        mapRefreshImg.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                mapRefreshImg.startAnimation(rotate)
                if (ContextCompat.checkSelfPermission(
                        activity!!,
                        StringDecryptor.decrypt("}{uus")
                    )
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    //Requesting the permission
                    mapRefreshImg.clearAnimation()
                    requestPermissions(
                        arrayOf(StringDecryptor.decrypt("}{uus")),
                        REQUEST_CODE_ASK_PERMISSIONS
                    )
                }
                else {
                    getLocation()
                }

            }
        })

        // Tapping the request message stops the polling timer, closes the resend panel and
        // switches the host activity's bottom navigation. The timer restarts only after a later
        // HelpMeLogin finishes while resumed, such as the one onResume starts with GPS on.
        address.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (mCountDowntimer != null)
                    mCountDowntimer!!.cancel()

                uplink.performClick()
                var act: HelpMeActivity? = HelpMeActivity.instatnce
                if (act != null)
                    act.navigation?.selectedItemId = R.id.navigation_alert
            }
        })

        // Same steps as the message tap, but selects the home tab.
        cancel_txt.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (mCountDowntimer != null)
                    mCountDowntimer!!.cancel()

                uplink.performClick()
                var act: HelpMeActivity? = HelpMeActivity.instatnce
                if (act != null)
                    act.navigation?.selectedItemId = R.id.navigation_home

            }
        })
        // Resend: only while a request type is set does it post HelpMeNotify again with the
        // current coordinates, then close the panel. The refresh code enables this text only once
        // the request is at least one minute old.
        poke_txt.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (HelpMeType.length != 0) {
                    HelpMeNotify().execute()
                    uplink.performClick()
                }
            }
        })

        // Share: builds an intent whose extra ends with the coordinates as currentLat,currentLong
        // and opens a chooser; before any fix these are 0.0,0.0.
        shareImg.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                var sendIntent: Intent? = Intent();
                sendIntent!!.setAction(StringDecryptor.decrypt("u{qu"));
                sendIntent!!.setType(StringDecryptor.decrypt("~~t"));
                sendIntent!!.putExtra(
                    StringDecryptor.decrypt("u{v\u007f"),
                    StringDecryptor.decrypt("}zsur")
                );
                sendIntent!!.putExtra(
                    StringDecryptor.decrypt("usp|"),
                    StringDecryptor.decrypt("}zp|{") + currentLat.toString() + "," + currentLong.toString()
                );
                startActivity(
                    Intent.createChooser(
                        sendIntent,
                        StringDecryptor.decrypt("}zr}y")
                    )
                );

            }
        })


        img_shake.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                // Each tap replaces any earlier detector with a new one registered with this
                // fragment as the ShakeInterface target.
                val mSensorManager =
                    activity?.getSystemService(Context.SENSOR_SERVICE) as SensorManager
                mShakeDetector?.let { mSensorManager.unregisterListener(it) }
                mShakeDetector = ShakeDetector()
                mShakeDetector!!.setOnShakeListener(this@Map_Fragment)
                val mAccelerometer = mSensorManager
                    .getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
                // Readings come at SENSOR_DELAY_UI rate; a detected shake calls shakeResult, which
                // taps the main button.
                mSensorManager.registerListener(
                    mShakeDetector!!, mAccelerometer, SensorManager.SENSOR_DELAY_UI
                );
            }
        })

        mAmberUtils.Logcats(
            StringDecryptor.decrypt("~~vz"),
            StringDecryptor.decrypt("}zpxr") + HelpMeType
        )


        // Main help button. It starts a countdown only when no request type is set; otherwise it
        // shows a toast. The order matters: HelpMeType is set first, so a second tap, a shake or a
        // tile sees a request in progress, and the text is set to the start number before
        // initCountDownAnimation reads it through startCount. Unlike the four tiles, this path
        // checks no feature flag.
        countdownTxt.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                mAmberUtils.Logcats(
                    StringDecryptor.decrypt("~~vz"),
                    StringDecryptor.decrypt("}zqt~") + HelpMeType
                )
                if (HelpMeType.length == 0) {
                    mAmberUtils.Logcats(
                        StringDecryptor.decrypt("~~vz"),
                        StringDecryptor.decrypt("}zqt}") + HelpMeType
                    )
                    HelpMeType = mAmberUtils.HELPME_NOTIFY
                    key = StringDecryptor.decrypt("}z{")
                    countdownTxt.setText(StringDecryptor.decrypt("z{z{"))
                    Handler()

                    mAmberUtils.Logcats(
                        StringDecryptor.decrypt("~~vz"),
                        StringDecryptor.decrypt("}zqt|") + HelpMeType
                    )
                    // The tiles and the main button are disabled for the countdown so no second
                    // request can start; HelpMeNotify.onPostExecute, HelpMeLogin.onPostExecute or
                    // cancel_linear enable them again.
                    strip_linear.visibility = View.GONE
                    cancel_linear.visibility = View.VISIBLE
                    countdownTxt.setEnabled(false)
                    sos_linear.setEnabled(false)
                    escort_linear.setEnabled(false)
                    emergency_linear.setEnabled(false)
                    assist_linear.setEnabled(false)
                    call_linear.setEnabled(false)
                    mAmberUtils.Logcats(
                        StringDecryptor.decrypt("ussy"),
                        StringDecryptor.decrypt("}zs\u007fr")
                    )
                    mAmberUtils.Logcats(
                        StringDecryptor.decrypt("~~vz"),
                        StringDecryptor.decrypt("}zqts") + HelpMeType
                    )
                    initCountDownAnimation()
                    startCountDownAnimation()
                } else
                    Toast.makeText(
                        activity,
                        StringDecryptor.decrypt("}zsx{"),
                        Toast.LENGTH_SHORT
                    ).show()

            }
        })
        // Escort tile. The gaURD_F flag saved by HelpMeLogin must equal the enabled value;
        // otherwise the host activity shows the upgrade dialog with helpMeUpgradeMsg. When
        // enabled, it runs the same countdown steps as the main button with RESPONSE_NOTIFY.
        escort_linear.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                if (settings.getString(
                        mAmberUtils.gaURD_F,
                        StringDecryptor.decrypt("}z{")
                    )
                    .equals(StringDecryptor.decrypt("u\u007fw{"))
                ) {
                    if (HelpMeType.length == 0) {
                        HelpMeType = mAmberUtils.RESPONSE_NOTIFY
                        key = StringDecryptor.decrypt("}z{")
                        countdownTxt.setText(StringDecryptor.decrypt("z{z{"))
                        strip_linear.visibility = View.GONE
                        cancel_linear.visibility = View.VISIBLE
                        countdownTxt.setEnabled(false)
                        sos_linear.setEnabled(false)
                        escort_linear.setEnabled(false)
                        emergency_linear.setEnabled(false)
                        assist_linear.setEnabled(false)
                        call_linear.setEnabled(false)
                        mAmberUtils.Logcats(
                            StringDecryptor.decrypt("ussy"),
                            StringDecryptor.decrypt("}zs\u007fr")
                        )
                        initCountDownAnimation()
                        startCountDownAnimation()
                    } else
                        Toast.makeText(
                            activity,
                            StringDecryptor.decrypt("}zsx{"),
                            Toast.LENGTH_SHORT
                        ).show()
                } else {
                    // The dialog appears only when the host activity instance exists; otherwise
                    // the tap does nothing.
                    var act: HelpMeActivity? = HelpMeActivity.instatnce
                    if (act != null) {
                        act.upgradeDialog(helpMeUpgradeMsg)
                    }
                }
            }
        })
        // Emergency tile: gated by mediCAL_F, it starts a MEDICAL_NOTIFY countdown with the same
        // steps as the escort tile.
        emergency_linear.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                if (settings.getString(
                        mAmberUtils.mediCAL_F,
                        StringDecryptor.decrypt("}z{")
                    )
                    .equals(StringDecryptor.decrypt("u\u007fw{"))
                ) {
                    if (HelpMeType.length == 0) {
                        HelpMeType = mAmberUtils.MEDICAL_NOTIFY
                        key = StringDecryptor.decrypt("}z{")
                        countdownTxt.setText(StringDecryptor.decrypt("z{z{"))
                        strip_linear.visibility = View.GONE
                        cancel_linear.visibility = View.VISIBLE
                        countdownTxt.setEnabled(false)
                        sos_linear.setEnabled(false)
                        escort_linear.setEnabled(false)
                        emergency_linear.setEnabled(false)
                        assist_linear.setEnabled(false)
                        call_linear.setEnabled(false)
                        mAmberUtils.Logcats(
                            StringDecryptor.decrypt("ussy"),
                            StringDecryptor.decrypt("}zs\u007fr")
                        )
                        initCountDownAnimation()
                        startCountDownAnimation()
                    } else
                        Toast.makeText(
                            activity,
                            StringDecryptor.decrypt("}zsx{"),
                            Toast.LENGTH_SHORT
                        ).show()
                } else {
                    var act: HelpMeActivity? = HelpMeActivity.instatnce
                    if (act != null) {
                        act.upgradeDialog(helpMeUpgradeMsg)
                    }
                }

            }
        })
        // Call tile: gated by roadSIDE_F, it starts a ROADSIDE_NOTIFY countdown with the same
        // steps.
        call_linear.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (settings.getString(
                        mAmberUtils.roadSIDE_F,
                        StringDecryptor.decrypt("}z{")
                    )
                    .equals(StringDecryptor.decrypt("u\u007fw{"))
                ) {
                    if (HelpMeType.length == 0) {
                        HelpMeType = mAmberUtils.ROADSIDE_NOTIFY
                        key = StringDecryptor.decrypt("}z{")
                        countdownTxt.setText(StringDecryptor.decrypt("z{z{"))
                        strip_linear.visibility = View.GONE
                        cancel_linear.visibility = View.VISIBLE
                        countdownTxt.setEnabled(false)
                        sos_linear.setEnabled(false)
                        escort_linear.setEnabled(false)
                        emergency_linear.setEnabled(false)
                        assist_linear.setEnabled(false)
                        call_linear.setEnabled(false)
                        mAmberUtils.Logcats(
                            StringDecryptor.decrypt("ussy"),
                            StringDecryptor.decrypt("}zs\u007fr")
                        )
                        initCountDownAnimation()
                        startCountDownAnimation()
                    } else
                        Toast.makeText(
                            activity,
                            StringDecryptor.decrypt("}zsx{"),
                            Toast.LENGTH_SHORT
                        ).show()
                } else {
                    var act: HelpMeActivity? = HelpMeActivity.instatnce
                    if (act != null) {
                        act.upgradeDialog(helpMeUpgradeMsg)
                    }
                }
            }
        })
        // Assist tile: gated by accidENT_F, it starts an ACCIDENT_NOTIFY countdown with the same
        // steps.
        assist_linear.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (settings.getString(
                        mAmberUtils.accidENT_F,
                        StringDecryptor.decrypt("}z{")
                    )
                    .equals(StringDecryptor.decrypt("u\u007fw{"))
                ) {
                    if (HelpMeType.length == 0) {
                        HelpMeType = mAmberUtils.ACCIDENT_NOTIFY
                        key = StringDecryptor.decrypt("}z{")
                        countdownTxt.setText(StringDecryptor.decrypt("z{z{"))
                        strip_linear.visibility = View.GONE
                        cancel_linear.visibility = View.VISIBLE
                        countdownTxt.setEnabled(false)
                        sos_linear.setEnabled(false)
                        escort_linear.setEnabled(false)
                        emergency_linear.setEnabled(false)
                        assist_linear.setEnabled(false)
                        call_linear.setEnabled(false)
                        mAmberUtils.Logcats(
                            StringDecryptor.decrypt("ussy"),
                            StringDecryptor.decrypt("}zs\u007fr")
                        )
                        initCountDownAnimation()
                        startCountDownAnimation()
                    } else
                        Toast.makeText(
                            activity,
                            StringDecryptor.decrypt("}zsx{"),
                            Toast.LENGTH_SHORT
                        ).show()
                } else {
                    var act: HelpMeActivity? = HelpMeActivity.instatnce
                    if (act != null) {
                        act.upgradeDialog(helpMeUpgradeMsg)
                    }
                }
            }
        })
        // Cancel during the countdown: stops the animation, restores the idle label and re-enables
        // the tiles. It resets only HelpMeType; mType keeps the type copied at start, key is
        // untouched, and nothing is posted to the server.
        cancel_linear.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                cancelCountDownAnimation()
                HelpMeType = StringDecryptor.decrypt("}z{")
                countdownTxt.visibility = View.VISIBLE
                countdownTxt.text =
                    StringDecryptor.decrypt("}z{") + resources.getString(R.string.str_HelpMe)
                cancel_linear.visibility = View.GONE
                strip_linear.visibility = View.GONE
                countdownTxt.setEnabled(true)
                sos_linear.setEnabled(true)
                escort_linear.setEnabled(true)
                emergency_linear.setEnabled(true)
                assist_linear.setEnabled(true)
                call_linear.setEnabled(true)
                mAmberUtils.Logcats(
                    StringDecryptor.decrypt("~~vz"),
                    StringDecryptor.decrypt("}zq{{")
                )
            }
        })
        // Fused callback. For each location in a batch it logs and, while attached and with the
        // GPS provider on, turns on the my-location layer and redraws; with several locations in
        // one batch, the last one drawn stays. With GPS off the fix is ignored.
        mLocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                for (location in locationResult.locations) {
                    val msg = StringDecryptor.decrypt("}zqtz") + location.latitude + StringDecryptor.decrypt(
                        "y{w"
                    ) + location.longitude
                    mAmberUtils.Logcats(StringDecryptor.decrypt("}zqty"), msg)
                    if (activity != null) {
                        val manager =
                            activity!!.getSystemService(StringDecryptor.decrypt("t\u007f{")) as LocationManager
                        if (manager.isProviderEnabled(StringDecryptor.decrypt("}{uux"))) {
                            if (googleMap != null) {
                                // Turning on the layer lets changeLocation read
                                // googleMap.myLocation, which it prefers over the fix passed in.
                                googleMap!!.isMyLocationEnabled = true
                                googleMap!!.myLocation
                            }
                            changeLocation(location.latitude, location.longitude)
                        }
                    }
                }
            }
        }
        // Updates start here and again in each onResume; onPause removes them.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(activity!!)
        if (mFusedLocationClient != null) {
            requestLocationUpdates()
        }

        // Tapping the strip slides the resend panel in; uplink slides it out and hides it, and
        // tapping the panel itself goes through uplink.
        strip_txt.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                poke_again_linear.visibility = View.VISIBLE
                val animation: Animation = AnimationUtils.loadAnimation(
                    activity,
                    R.anim.slipde_down
                )
                poke_again_linear.startAnimation(animation)
            }
        })
        uplink.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                val animation: Animation = AnimationUtils.loadAnimation(
                    activity,
                    R.anim.slipde_up
                )
                poke_again_linear.startAnimation(animation)
                poke_again_linear.visibility = View.GONE


            }
        })

        poke_again_linear.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                uplink.performClick()
            }
        })

        return root
    }

    /**
     * Redraws the map for a fix and refreshes the address and time labels, and does nothing until
     * the map is ready. The passed point is stored first, then replaced by the map's own
     * my-location fix when one exists: called with 10.0, 20.0 while the layer reports 10.001,
     * 20.002, the marker, the camera and currentLat/currentLong all end on 10.001, 20.002.
     */
    private fun changeLocation(lat: Double, lang: Double) {
        var lat = lat
        var lang = lang

        // Stops the refresh spin whether or not the map is ready.
        mapRefreshImg.clearAnimation()
        if (googleMap != null) {
            // clear removes every marker, so the pin is added again below on each call.
            googleMap!!.clear()

            marker!!.anchor(0.5f, 0.5f)
            marker!!.position(LatLng(lat, lang))
            currentLat = lat
            currentLong = lang

            val locations = googleMap!!.myLocation
            if (locations != null) {

                lat = locations.latitude
                lang = locations.longitude
                marker!!.position(LatLng(lat, lang))
                currentLat = lat
                currentLong = lang
            }
            marker!!.icon(BitmapDescriptorFactory.fromResource(R.drawable.sos_map_pin))
            googleMap!!.addMarker(marker)

            // The camera jumps without animation to zoom 18 on the final point.
            val cameraPosition = CameraPosition.Builder()
                .target(LatLng(lat, lang)).zoom(18f)
                .build()
            googleMap!!.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))

            // The context and coordinates are copied into locals before the thread starts, so a
            // later fix that changes currentLat or currentLong does not affect this lookup. The
            // result is posted back with runOnUiThread because views may only be changed on the
            // main thread. activity!! requires the fragment to be attached.
            val geoContext = activity!!
            val geoLat = currentLat
            val geoLong = currentLong
            Thread {
                val addressText = getMyLocationAddress(geoContext, geoLat, geoLong, settings)
                geoContext.runOnUiThread { locationAddress?.text = addressText }
            }.start()
            // Date and time of this redraw, formatted with two patterns and joined into the time
            // label.
            val sdf = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|v|"))
            val simpleDateFormat = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}{t"))
            datetime!!.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + sdf.format(Date()) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zp}~") + simpleDateFormat.format(
                Date()
            )
        }
    }

    /**
     * Registers mLocationCallback with a fresh balanced-power request, only while attached and
     * with the permission granted. Looper.myLooper() is the calling thread's looper; the callers
     * here run on the main thread, so fixes arrive there.
     */
    fun requestLocationUpdates() {
        mLocationRequest = LocationRequest()
        mLocationRequest!!.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
        if (activity != null) {
            if (ContextCompat.checkSelfPermission(
                    activity!!,
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uus")
                ) === PackageManager.PERMISSION_GRANTED
            ) {
        mFusedLocationClient!!.requestLocationUpdates(
            mLocationRequest,
            mLocationCallback,
            Looper.myLooper()
        )
        }
        }
    }

   /**
    * Stores the map, styles it from R.raw.style_json and turns on the my-location layer if
    * permission is granted. Without permission it asks through ActivityCompat on the activity with
    * request code 0, so the answer goes to the activity, not to this fragment's
    * onRequestPermissionsResult.
    */
   override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap


       // Customise the styling of the base map using a JSON object defined
       // in a raw resource file.

       googleMap.setMapStyle(
           MapStyleOptions.loadRawResourceStyle(
               context, R.raw.style_json))
       googleMap!!.mapType = GoogleMap.MAP_TYPE_NORMAL

        try {
            if (activity != null && ContextCompat.checkSelfPermission(
                    activity!!,
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uus")
                ) === PackageManager.PERMISSION_GRANTED
            ) {
                googleMap!!.isMyLocationEnabled = true
            } else if (activity != null) {
                ActivityCompat.requestPermissions(
                    activity!!,
                    arrayOf(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uus")),
                    0
                )
            }
        } catch (e: ActivityNotFoundException){

        }
        // Only zoom gestures stay on; zoom buttons, the my-location button, the compass and
        // rotation are off.
        googleMap!!.uiSettings.isZoomControlsEnabled = false
        googleMap!!.uiSettings.isMyLocationButtonEnabled = false
        googleMap!!.uiSettings.isCompassEnabled = false
        googleMap!!.uiSettings.isRotateGesturesEnabled = false
        googleMap!!.uiSettings.isZoomGesturesEnabled = true
    }

    /**
     * Restarts fused updates, registers gpsReceiver and checks GPS. With permission, GPS on reads
     * the location, starts HelpMeLogin (whose completion restarts the polling timer) and hides the
     * banner, while GPS off shows the banner. Without permission it asks only when the banner is
     * hidden and the two AmberUtils flags allow, then shows the banner, so the onResume that
     * follows the permission dialog sees the banner and does not ask again.
     */
    override fun onResume() {
        super.onResume()
        if (mFusedLocationClient != null) {
            requestLocationUpdates()
        }
        poke_again_linear!!.visibility = View.GONE
        activity!!.registerReceiver(gpsReceiver, IntentFilter(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpy\u007f")))
        val locationManager = activity!!.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t\u007f{")) as LocationManager
        val statusOfGPS = locationManager.isProviderEnabled(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uux"))
        locationManager.isProviderEnabled(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("yzpy"))
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zrzs"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpy~") + statusOfGPS)

        if (activity != null && ContextCompat.checkSelfPermission(
                activity!!,
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uus")
            ) === PackageManager.PERMISSION_GRANTED
        ) {
        if (statusOfGPS) {
            getLocation()

            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zrzs"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpy}") + statusOfGPS)
            HelpMeLogin().execute()
            gps_linear!!.visibility = View.GONE

        }else{
            gps_linear!!.visibility = View.VISIBLE
        }
        } else {
            if (!gps_linear!!.isShown && mAmberUtils.REQUEST_FLAG
                && !mAmberUtils.helpme_Profile_FLAG) {
                requestPermissions(arrayOf(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uus")), REQUEST_CODE_ASK_PERMISSIONS)
                gps_linear!!.visibility = View.VISIBLE
            }
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zrzs"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpy|") + statusOfGPS)
        }
    }

    /**
     * The listener is this fragment, so the end of the count arrives in onCountDownEnd.
     */
    private fun initCountDownAnimation() {
        countDownAnimation = CountDownAnimation(countdownTxt, startCount)
        countDownAnimation.setCountDownListener(this)
    }
    private fun startCountDownAnimation() {
        val scale = ScaleAnimation(
            1F,
            0F,
            1F,
            0F,
            Animation.RELATIVE_TO_SELF,
            0.5F,
            Animation.RELATIVE_TO_SELF,
            0.5F
        )

        val alpha = AlphaAnimation(1F, 0F)
        val sd = AnimationSet(false) //animation set
        sd.addAnimation(scale)
        sd.addAnimation(alpha)
        countDownAnimation.getAnimation()
        countDownAnimation.getStartCount()
        // Captured at start, so the type chosen by the tap is the one posted when the count ends.
        mType = HelpMeType
        countDownAnimation.start()
    }
    private fun cancelCountDownAnimation() {
        if (countDownAnimation != null) {
            countDownAnimation.cancel()
        }
    }

        /**
         * Called when the countdown finishes: restores the idle label, then posts the request.
         * Example: the emergency tile sets HelpMeType to MEDICAL_NOTIFY and mType copies it; if
         * the polling login finishes during the count and overwrites HelpMeType from the reply,
         * restoring HelpMeType from mType puts MEDICAL_NOTIFY back before HelpMeNotify reads it.
         * The tiles stay disabled until HelpMeNotify or the login that follows enables them.
         */
        override fun onCountDownEnd(animation: CountDownAnimation?) {
        countdownTxt!!.visibility = View.VISIBLE
        countdownTxt!!.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + resources.getString(R.string.str_HelpMe)
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zp~{")+ HelpMeType+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zp~z")+mType)
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zp~y") + countdownTxt!!.text.toString())
        if (mType.isNotEmpty()) {
            HelpMeType = mType
            HelpMeNotify().execute()
        }
        else
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zp~x"))
        // Hides the cancel control once the request is started; HelpMeNotify runs asynchronously,
        // so its own refresh comes later.
        cancel_linear!!.visibility = View.GONE
        cancelCountDownAnimation()
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zp~\u007f"))
    }



     /**
      * Checks GPS, then reads a fix. With GPS off it shows the banner, opens the settings check
      * through enableLoc and returns; any exception in that step, such as activity!! on a detached
      * fragment, is logged and ends the call. With permission and no stored location it registers
      * this fragment for platform GPS updates and reads the last-known fix; without permission it
      * asks and shows the banner.
      */
     fun getLocation() {
         var gps_enabled = false
         var locationManager: LocationManager? = null
         try {
             locationManager = activity!!.getSystemService(
                 q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t\u007f{")
             ) as LocationManager
             gps_enabled =
                 locationManager!!.isProviderEnabled(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uux"))

             locationManager.isProviderEnabled(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("yzpy"))

             if (!gps_enabled) {
                 // notify user
                  gps_linear!!.visibility = View.VISIBLE
                  enableLoc()
                 return
             } else {
                  gps_linear!!.visibility = View.GONE
             }

         } catch (ex: Exception) {

             mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zrzs"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zr{z"))
             return
         }

         try {
             val fragment_activity = activity
             if (fragment_activity != null && ContextCompat.checkSelfPermission(
                     fragment_activity,
                     q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uus")
                 )
                 == PackageManager.PERMISSION_GRANTED
             ) {
                 if (locationManager != null && location == null ) {
                     // Platform updates come no more often than every 60000 ms and 10 m and are
                     // delivered to onLocationChanged; onDestroy removes them.
                     locationManager.requestLocationUpdates(
                         q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uux"),
                         60000,
                         10f,
                         this as android.location.LocationListener
                     )
                     mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zrzs"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zr{{"))
                     // The last-known fix is stored even when null; then nothing is drawn now, and
                     // the first platform fix is drawn by onLocationChanged.
                     val  sLocation = locationManager.getLastKnownLocation(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uux"))
                     location = sLocation
                     if (sLocation != null) {

                           currentLat = sLocation.latitude
                           currentLong = sLocation.longitude
                         // A last-known fix such as 51.5, 0.0 stops here and falls back to fused
                         // updates, whose callback does the redraw.
                         if(currentLat != 0.0 && currentLong !=0.0) {
                             changeLocation(currentLat, currentLong)
                             return
                         }else if(mFusedLocationClient != null){
                               requestLocationUpdates()
                         }
                     }
                 }
                 // With permission granted, the call ends here or earlier, whether or not anything
                 // was drawn.
                 return
             }
             // Reached only without permission; the fragment-level request routes the answer to
             // onRequestPermissionsResult, which calls getLocation again on a grant.
             requestPermissions(
                 Array(1){q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uus")},
                 REQUEST_CODE_ASK_PERMISSIONS
             )
             gps_linear!!.visibility = View.VISIBLE
             return
         }catch (content :android.content.ActivityNotFoundException){

         }
         catch (ex: Exception) {
             mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zrzs"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zr{z"))
         }
     }


    /**
     * Opens the system dialog for turning location on when the settings check needs it. The client
     * is built once with this fragment as its callbacks, which needs the fragment attached on the
     * first call; later calls disconnect and reconnect the same client. The high-accuracy request
     * with a 30 s interval and a 5 s fastest interval only describes the needed settings; no
     * updates are requested with it.
     */
    private fun enableLoc() {
        if (::mGoogleApiClient.isInitialized) {
            mGoogleApiClient.disconnect()
        }
        if (!this::mGoogleApiClient.isInitialized) {
            mGoogleApiClient = activity?.let {
                GoogleApiClient.Builder(it)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this).build()
            }!!
        }

        mGoogleApiClient.connect()
        val locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationRequest.interval = (30 * 1000).toLong()
        locationRequest.fastestInterval = (5 * 1000).toLong()
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        builder.setAlwaysShow(true)
        val result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build())
        result.setResultCallback(ResultCallback<LocationSettingsResult> { result ->
            val status = result.status
            when (status.statusCode) {
                // Only RESOLUTION_REQUIRED is acted on. Every other status is ignored. The outcome
                // goes to the activity's onActivityResult with REQUEST_LOCATION (199).
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
                    status.startResolutionForResult(activity,REQUEST_LOCATION)
                } catch (e: IntentSender.SendIntentException) {
                }
            }
        })
    }



    /**
     * Platform GPS listener registered by getLocation. The first fix while currentLat and
     * currentLong are both 0.0 is stored and drawn. Later fixes leave the stored pair unchanged:
     * the second changeLocation call, made whenever GPS is on, redraws with the stored pair, which
     * changeLocation replaces with the map's my-location fix when there is one. For that first fix
     * with GPS on, changeLocation runs twice with the same point.
     */
    override fun onLocationChanged(location: Location) {
            if(currentLat == 0.0 && currentLong == 0.0) {
                currentLat = location.latitude
                currentLong = location.longitude
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpyz") + currentLat + "\n" + currentLong)
                changeLocation(currentLat, currentLong)
            }

            if(activity != null) {
                val service = activity!!.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t\u007f{")) as LocationManager
                if (service.isProviderEnabled(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uux")))
                    changeLocation(currentLat, currentLong)
            }
    }

    /**
     * Sets only the latitude; the longitude, the map and the stored location are left as they are.
     */
    fun setLoc_Lat(lat: Double) {
        currentLat = lat
    }

    /**
     * A shake taps the main button. performClick runs the listener even while the button is
     * disabled, so the HelpMeType check inside that listener is what stops a second countdown.
     */
    override fun shakeResult() {
        countdownTxt.performClick()
    }




    override fun onConnectionFailed(connectionResult: ConnectionResult) {

    }

    /**
     * Pairs with onResume: stops fused updates and the polling timer. onResume does not restart
     * the timer itself; the next HelpMeLogin that finishes while resumed does.
     */
    override fun onPause(){
        super.onPause()
        if(mFusedLocationClient != null) {
            mFusedLocationClient!!.removeLocationUpdates(mLocationCallback)
        }
        if(mCountDowntimer != null) {
            mCountDowntimer!!.cancel()
        }


    }

    /**
     * Unregisters gpsReceiver, which onResume registered, and stops the polling timer again.
     */
    override fun onStop() {
        super.onStop()
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpyr"))
        if (gpsReceiver != null) {
                activity!!.registerReceiver(gpsReceiver, IntentFilter(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpy\u007f")))
                activity!!.unregisterReceiver(gpsReceiver)

        }
        if(mCountDowntimer != null)
            mCountDowntimer!!.cancel()
    }

    /**
     * Removes the platform GPS listener that getLocation may have registered and disconnects the
     * settings client if one was built.
     */
    override fun onDestroy() {
        (activity?.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t\u007f{")) as? LocationManager)?.removeUpdates(this)
        if (::mGoogleApiClient.isInitialized) {
            mGoogleApiClient.disconnect()
        }
        super.onDestroy()
    }

    /**
     * Unregisters the shake detector together with the view, so a shake cannot tap views that are
     * gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val sensorManager = activity?.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        mShakeDetector?.let { sensorManager?.unregisterListener(it) }
        mShakeDetector = null
    }

    override fun onConnected(bundle: Bundle?) {

    }

    /**
     * Handles only the fragment's own request code. A grant calls getLocation. A refusal shows one
     * of two toasts chosen by shouldShowRequestPermissionRationale, which returns false once the
     * user has chosen not to be asked again. With empty grantResults and empty permissions, as
     * when the dialog is interrupted, nothing happens.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {

        when (requestCode) {
            REQUEST_CODE_ASK_PERMISSIONS ->
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getLocation()
                } else if (permissions.isNotEmpty()) {
                    if (!shouldShowRequestPermissionRationale(permissions[0])) {
                        Toast.makeText(
                            activity,
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpyy"),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(
                            activity,
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpyx"),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onConnectionSuspended(i: Int) {
    }

    /**
     * Provider on and off changes are tracked by gpsReceiver, so these platform callbacks are left
     * empty.
     */
    override fun onStatusChanged(s: String, i: Int, bundle: Bundle?) {

    }

    override fun onProviderEnabled(s: String) {

    }

    override fun onProviderDisabled(s: String) {

    }

    override fun onResult(result: Result) {
    }

    /**
     * Posts the stored credentials to the help-me login endpoint and caches the reply in the
     * companion fields and in settings. It returns true whenever a reply was parsed, whatever its
     * status.
     */
    // Refreshes the help-me strip, the action buttons and the countdown view once the task is done
    private inner class HelpMeLogin : AsyncTask<Void, Void, Boolean>() {
        internal var msg = ""

        /**
         * Clears the stored hELPME_Key before the request; commit writes synchronously on the main
         * thread.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            val editor = settings!!.edit()
            editor.putString(mAmberUtils.hELPME_Key, StringDecryptor.decrypt("}z{"))
            editor.commit()
        }

        /**
         * Posts five field/value pairs. The two lists are matched by index, so a field and its
         * value must be added together and in the same order. With no activity or no reply it
         * returns false. A reply that is not JSON, or lacks the status or the nested object, also
         * returns false, possibly after some companion fields and the first settings commit have
         * already been written.
         */
        override fun doInBackground(vararg params: Void): Boolean? {
            val arrfield = ArrayList<String>()
            val arrValue = ArrayList<String>()
            arrfield.add(StringDecryptor.decrypt("us{y"))
            // Used both as the prefix of each value and as the default for missing settings
            val defaultValue = StringDecryptor.decrypt("}z{")
            arrValue.add(defaultValue + settings!!.getString(mAmberUtils.aMBERAUTHTOKEN, defaultValue))

            arrfield.add(StringDecryptor.decrypt("urzu"))
            arrValue.add(defaultValue + settings!!.getString(mAmberUtils.vINNUMBER, defaultValue))

            arrfield.add(StringDecryptor.decrypt("usz~"))
            arrValue.add(defaultValue + settings!!.getString(mAmberUtils.uSERTOKEN, defaultValue))

            arrfield.add(StringDecryptor.decrypt("urrx"))
            arrValue.add(defaultValue + settings!!.getString(mAmberUtils.lANGUAGE, defaultValue))

            arrfield.add(StringDecryptor.decrypt("u\u007fw}"))
            arrValue.add(defaultValue + settings!!.getString(mAmberUtils.pushToken, defaultValue))

            var responsestr: String? = null
            var objStatus: String?
            var _obj: JSONObject?
            val serviceHelper: PostDataHelper? = activity?.let { PostDataHelper(arrfield, arrValue, it) }
            // Built only while attached, since PostDataHelper takes the activity as context;
            // without it responsestr stays null.
            if (serviceHelper != null) {
                responsestr = serviceHelper.postData((mAmberUtils.hELPMELOGIN as CharSequence).trim().toString())
            }

            try {
                mAmberUtils.Logcats(StringDecryptor.decrypt("ussy"), StringDecryptor.decrypt("}zsys") + responsestr)
                if (responsestr != null) {
                    _obj = JSONObject(responsestr)
                    objStatus = _obj.getString(StringDecryptor.decrypt("uszt"))
                    // Only a status equal to the StringDecryptor value counts as success. These
                    // companion writes happen on the background thread, and onPostExecute reads
                    // them on the main thread.
                    if (objStatus == StringDecryptor.decrypt("u\u007fw{")) {
                        CallNumber = mAmberUtils.hasStringForKey(_obj, StringDecryptor.decrypt("}zsyr"))
                        HelpMeType = mAmberUtils.hasStringForKey(_obj, StringDecryptor.decrypt("{rsz"))
                        key = mAmberUtils.hasStringForKey(_obj, StringDecryptor.decrypt("}{qty"))
                        dateCreate = mAmberUtils.hasStringForKey(_obj, StringDecryptor.decrypt("}{wuy"))
                        message = mAmberUtils.hasStringForKey(_obj, StringDecryptor.decrypt("uszu"))
                        striplocation = mAmberUtils.hasStringForKey(_obj, StringDecryptor.decrypt("u\u007fz"))
                        HelpSubScriptionFlag = mAmberUtils.hasStringForKey(_obj, StringDecryptor.decrypt("}zsz{"))
                        val profileCompleteFlag = mAmberUtils.hasStringForKey(_obj, StringDecryptor.decrypt("uz{z"))
                        HelpMeFlag = mAmberUtils.hasStringForKey(_obj, StringDecryptor.decrypt("uzpy"))

                        // Saves the reply's request state for other screens and later launches;
                        // commit returns only after the write.
                        val editor = settings!!.edit()
                        editor.putString(mAmberUtils.hELPME_Key, key)
                        editor.putString(mAmberUtils.hELPME_Call, CallNumber)
                        editor.putString(mAmberUtils.hELPME_FLAG, HelpMeFlag)
                        editor.putString(mAmberUtils.hELPME_PROFILE_COMPLETEFLAG, profileCompleteFlag)
                        editor.putString(mAmberUtils.hELPME_SUBS_FLAG, HelpSubScriptionFlag)
                        editor.commit()
                        helpMeUpgradeMsg = mAmberUtils.hasStringForKey(_obj, StringDecryptor.decrypt("}zszz"))

                        // getJSONObject throws when the nested object is missing, which lands in
                        // the catch and returns false after the writes above.
                        val _temp_obj = _obj.getJSONObject(StringDecryptor.decrypt("}zszy"))

                        val gaUrdF = mAmberUtils.hasStringForKey(_temp_obj, StringDecryptor.decrypt("}zsz\u007f"))
                        val mediCalF = mAmberUtils.hasStringForKey(_temp_obj, StringDecryptor.decrypt("}zsz~"))
                        val roadSideF = mAmberUtils.hasStringForKey(_temp_obj, StringDecryptor.decrypt("}zsz}"))
                        val accidentF = mAmberUtils.hasStringForKey(_temp_obj, StringDecryptor.decrypt("}zsz|"))
                        mAmberUtils.hasStringForKey(_temp_obj, StringDecryptor.decrypt("}zszs"))

                        // These four flags gate the tiles: gaURD_F the escort tile, mediCAL_F
                        // emergency, roadSIDE_F call and accidENT_F assist; upgrageTxt stores the
                        // upgrade text.
                        val editorDetails = settings!!.edit()
                        editorDetails.putString(mAmberUtils.gaURD_F, gaUrdF)
                        editorDetails.putString(mAmberUtils.accidENT_F, accidentF)
                        editorDetails.putString(mAmberUtils.mediCAL_F, mediCalF)
                        editorDetails.putString(mAmberUtils.roadSIDE_F, roadSideF)
                        editorDetails.putString(mAmberUtils.upgrageTxt, helpMeUpgradeMsg)
                        editorDetails.commit()
                    } else {
                        // On a non-success status only message changes; HelpMeType and key keep
                        // their earlier values.
                        message = mAmberUtils.hasStringForKey(_obj, StringDecryptor.decrypt("y{vx"))
                    }
                    return true
                }

            } catch (jsonException: Exception) {
            }
            return false
        }

        /**
         * AsyncTask delivers this on the main thread, so the views can be changed directly; the
         * countdown timer is restarted only while the fragment is resumed.
         */
        override fun onPostExecute(aBoolean: Boolean) {
            // This local key shadows the companion key for the rest of the method, so the texts
            // and the strip comparisons below are prefixed with this StringDecryptor value; only
            // Map_Fragment.key in the check below reads the shared one.
            val key = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            super.onPostExecute(aBoolean)
            if (activity != null) {
                // Refreshes only on the idle screen. During a countdown the text holds digits and
                // the views are left alone, though the timer is still restarted at the end.
                if (countdownTxt!!.text.toString() == resources.getString(R.string.str_HelpMe)) {
                    val tag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz")
                    // A request counts as active when both the type and the shared key are
                    // non-empty.
                    if (HelpMeType.isNotEmpty() && Map_Fragment.key.isNotEmpty()) {
                        strip_linear!!.visibility = View.VISIBLE
                        val dateFormat1 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}t~")
                        val dateFormat = SimpleDateFormat(dateFormat1)
                        val dateFormat2 = SimpleDateFormat(dateFormat1)
                        var distance = (0).toLong()
                        // dateCreate is parsed in the fixed zone set here and reformatted in the
                        // device zone, so both strings given to shareTimeCalculation are in the
                        // same zone.
                        dateFormat2.timeZone = TimeZone.getTimeZone(
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z\u007fsy")
                        )
                        try {
                            val parsingStartDate = dateFormat.format(Date())
                            val parsingEndDate = dateFormat.format(dateFormat2.parse(dateCreate))
                            mAmberUtils!!.Logcats(
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zszr") + parsingStartDate + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                                    "}{p|x"
                                ) + parsingEndDate
                            )
                            // Minutes since the request was created: now 15:40 and created 15:10
                            // give 30, which enables resend; created 15:40 gives 0, and a creation
                            // time after now gives a negative count, both of which disable it. A
                            // ParseException leaves distance at 0.
                            distance =
                                shareTimeCalculation(key + parsingStartDate, key + parsingEndDate)
                        } catch (e: ParseException) {
                        }
                        // The cancel button is only usable while the computed time difference is positive
                        if (distance > 0) {
                            poke_txt!!.setBackgroundResource(R.drawable.helpme_cancel_bg)
                            poke_txt!!.isEnabled = true
                        } else {
                            poke_txt!!.setBackgroundResource(R.drawable.helpme_cancel_disable_bg)
                            poke_txt!!.isEnabled = false
                        }
                        var title_helpme = ""
                        // The four branches differ only in the title string and colours; each sets
                        // the panel background and the resend text colour, then dims the text when
                        // distance < 1. distance is a Long, so < 1 is exactly the case where
                        // resend was disabled above.
                        if (HelpMeType.equals(
                                mAmberUtils!!.getACCIDENT_NOTIFY()
                            )
                        ) {
                            title_helpme =
                                key + resources.getString(R.string.str_assist)
                            req_linear!!.setBackgroundColor(
                                resources.getColor(
                                    R.color.helpme_green_dark
                                )
                            )
                            poke_txt!!.setTextColor(
                                resources.getColor(
                                    R.color.helpme_green_dark
                                )
                            )
                            if (distance < 1) {
                                poke_txt!!.setTextColor(
                                    resources.getColor(
                                        R.color.helpme_green_dark_dis
                                    )
                                )
                            } else {
                                poke_txt!!.setTextColor(
                                    resources.getColor(
                                        R.color.helpme_green_dark
                                    )
                                )
                            }
                        } else if (HelpMeType.equals(
                                mAmberUtils!!.getMEDICAL_NOTIFY()
                            )
                        ) {
                            title_helpme =
                                key + resources.getString(R.string.Str_Help_Ambulance)
                            req_linear!!.setBackgroundColor(
                                resources.getColor(
                                    R.color.helpme_red_light
                                )
                            )
                            poke_txt!!.setTextColor(
                                resources.getColor(
                                    R.color.helpme_red_light
                                )
                            )
                            if (distance < 1) {
                                poke_txt!!.setTextColor(
                                    resources.getColor(
                                        R.color.helpme_red_dark_dis
                                    )
                                )
                            } else {
                                poke_txt!!.setTextColor(
                                    resources.getColor(
                                        R.color.helpme_red_light
                                    )
                                )
                            }
                        } else if (HelpMeType.equals(
                                mAmberUtils!!.getRESPONSE_NOTIFY()
                            )
                        ) {
                            title_helpme =
                                key + resources.getString(R.string.str_escort)
                            req_linear!!.setBackgroundColor(
                                resources.getColor(
                                    R.color.helpme_blue_dark
                                )
                            )
                            poke_txt!!.setTextColor(
                                resources.getColor(
                                    R.color.helpme_blue_dark
                                )
                            )
                            if (distance < 1) {
                                poke_txt!!.setTextColor(
                                    resources.getColor(
                                        R.color.helpme_blue_dark_dis
                                    )
                                )
                            } else {
                                poke_txt!!.setTextColor(
                                    resources.getColor(
                                        R.color.helpme_blue_dark
                                    )
                                )
                            }
                        } else if (HelpMeType.equals(
                                mAmberUtils!!.getROADSIDE_NOTIFY()
                            )
                        ) {
                            title_helpme =
                                key + resources.getString(R.string.str_Roadside)
                            req_linear!!.setBackgroundColor(
                                resources.getColor(
                                    R.color.helpme_purbble_dark
                                )
                            )
                            poke_txt!!.setTextColor(
                                resources.getColor(
                                    R.color.helpme_purbble_dark
                                )
                            )
                            if (distance < 1) {
                                poke_txt!!.setTextColor(
                                    resources.getColor(
                                        R.color.helpme_purbble_dark_dis
                                    )
                                )
                            } else {
                                poke_txt!!.setTextColor(
                                    resources.getColor(
                                        R.color.helpme_purbble_dark
                                    )
                                )
                            }
                        } else {
                            // Fallback for any HelpMeType that matches none of the four notify
                            // types.
                            title_helpme =
                                key + resources.getString(R.string.str_Help_Me)
                            req_linear!!.setBackgroundColor(
                                resources.getColor(
                                    R.color.helpme_red_helpme_header
                                )
                            )
                            poke_txt!!.setTextColor(
                                resources.getColor(R.color.helpme_red_helpme_header)
                            )
                            if (distance < 1) {
                                poke_txt!!.setTextColor(
                                    resources.getColor(
                                        R.color.helpme_red_dark_dis
                                    )
                                )
                            } else {
                                poke_txt!!.setTextColor(
                                    resources.getColor(R.color.helpme_red_helpme_header)
                                )
                            }
                        }
                        // The panel text uses message from the login reply, not the msg of a
                        // notify call.
                        val message_text = key + message
                        // The date is wrapped in two StringDecryptor values and rendered with
                        // Html.fromHtml, so those parts are read as markup.
                        val date_helpme =
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs{{") + mAmberUtils!!.convertion_date_MMM1(
                                dateCreate
                            ) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs{z")
                        val time_helpme =
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs{y")
                        address!!.text = message_text
                        time!!.text =
                            Html.fromHtml(date_helpme)
                        // Title and strip show the same text.
                        title!!.text = title_helpme + time_helpme
                        strip_txt!!.text = title_helpme + time_helpme
                        // The strip drawable is chosen by comparing HelpMeType with each notify
                        // type prefixed by key; a value matching none of them gets the red strip.
                        if (HelpMeType.equals(key + mAmberUtils!!.getACCIDENT_NOTIFY())) {
                            strip_txt!!.setBackgroundResource(R.drawable.green_strip)
                        } else if (HelpMeType.equals(key + mAmberUtils!!.getROADSIDE_NOTIFY())) {
                            strip_txt!!.setBackgroundResource(R.drawable.purbble_strip)
                        } else if (HelpMeType.equals(key + mAmberUtils!!.getMEDICAL_NOTIFY())) {
                            strip_txt!!.setBackgroundResource(R.drawable.orange_strip)
                        } else if (HelpMeType.equals(key + mAmberUtils!!.getRESPONSE_NOTIFY())) {
                            strip_txt!!.setBackgroundResource(R.drawable.blue_strip)
                        } else {
                            strip_txt!!.setBackgroundResource(R.drawable.red_strip)
                        }
                        // Clears the disabled state left by a countdown and restores the idle
                        // label.
                        countdownTxt!!.isEnabled = true
                        sos_linear!!.isEnabled = true
                        escort_linear!!.isEnabled = true
                        emergency_linear!!.isEnabled = true
                        assist_linear!!.isEnabled = true
                        call_linear!!.isEnabled = true
                        cancel_linear!!.visibility = View.GONE
                        countdownTxt!!.visibility = View.VISIBLE
                        countdownTxt!!.text =
                            key + resources.getString(R.string.str_HelpMe)
                        mAmberUtils!!.Logcats(
                            tag,
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs{x")
                        )
                        mAmberUtils!!.Logcats(
                            tag,
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs{\u007f") + countdownTxt!!.text.toString()
                        )
                    } else {
                        // No active request: hides the strip and the cancel control and re-enables
                        // the tiles.
                        strip_linear!!.visibility = View.GONE
                        cancel_linear!!.visibility = View.GONE
                        countdownTxt!!.isEnabled = true
                        sos_linear!!.isEnabled = true
                        escort_linear!!.isEnabled = true
                        emergency_linear!!.isEnabled = true
                        assist_linear!!.isEnabled = true
                        call_linear!!.isEnabled = true
                        mAmberUtils!!.Logcats(
                            tag,
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs{~")
                        )
                    }
                }
                // Fused updates are requested again only while resumed, so a reply that arrives
                // after onPause does not restart them.
                if (mFusedLocationClient != null && isResumed) {
                    requestLocationUpdates()
                }
            }
            // Outside the attachment check: while resumed, the polling timer restarts, so the next
            // login runs about 60 s after this one finished.
            if (mCountDowntimer != null && isResumed) {
                mCountDowntimer!!.cancel()
                mCountDowntimer!!.start()
            }
        }
    }

    /**
     * Registered in onResume and unregistered in onStop. On each matching broadcast it checks the
     * GPS provider again: with GPS on it restarts fused updates and hides the banner, with GPS off
     * it shows the banner. It does not call getLocation, so the map moves only when a fused fix
     * comes in.
     */
    private inner class locationReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            // String.matches reads its argument as a regular expression, so the action is tested
            // against the StringDecryptor value as a pattern.
            if (action?.matches(StringDecryptor.decrypt("}zpy\u007f"))!!) {

                val manager = activity!!.getSystemService(StringDecryptor.decrypt("t\u007f{")) as LocationManager

                val statusOfGPS = manager.isProviderEnabled(StringDecryptor.decrypt("}{uux"))
                manager.isProviderEnabled(StringDecryptor.decrypt("yzpy"))

                if ((statusOfGPS)) {
                    if (mFusedLocationClient != null) {
                        requestLocationUpdates()

                    }
                    gps_linear!!.visibility = View.GONE
                    mAmberUtils.Logcats(StringDecryptor.decrypt("}zrzs"), StringDecryptor.decrypt("}zqt\u007f") + statusOfGPS)

                } else {
                    gps_linear!!.visibility = View.VISIBLE
                }


            }
        }
    }

    /**
     * Posts the current request, with its type and coordinates, to the notify endpoint, shows the
     * reply text, refreshes the request panel and then starts HelpMeLogin. It is started at the
     * end of a countdown and by the resend text.
     */
    inner class HelpMeNotify : AsyncTask<Void, Void, Boolean>() {
        var msg: String = StringDecryptor.decrypt("}z{")

        /**
         * Any HUD left from an earlier call is dismissed before a new non-cancelable one is shown;
         * onPostExecute dismisses it.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            if (mProgressHUD != null) {
                mProgressHUD!!.dismiss()
            }
            mProgressHUD = context?.let { ProgressHUD.show(it,
                resources.getString(R.string.str_Loading_dot), true,
                true) }
            mProgressHUD!!.setCancelable(false)
        }

        /**
         * Seven index-matched field/value pairs. HelpMeType and the coordinates are sent as text,
         * so with no fix the coordinates go out as 0.0. It returns false when detached, when no
         * reply comes, or when the reply cannot be parsed.
         */
        override fun doInBackground(vararg voids: Void): Boolean {
            val allKey = ArrayList<String>()
            val allNames = ArrayList<String>()
            var postData: PostDataHelper? = null
            var responseData: String? = null

            allKey.add(StringDecryptor.decrypt("us{y"))
            allNames.add(StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.AMBERAUTHTOKEN, StringDecryptor.decrypt("}z{")))
            allKey.add(StringDecryptor.decrypt("urzu"))
            allNames.add(StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.VINNUMBER, StringDecryptor.decrypt("}z{")))
            allKey.add(StringDecryptor.decrypt("usz~"))
            allNames.add(StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.USERTOKEN, StringDecryptor.decrypt("}z{")))
            allKey.add(StringDecryptor.decrypt("{rsz"))
            allNames.add(StringDecryptor.decrypt("}z{") + HelpMeType)
            allKey.add(StringDecryptor.decrypt("}zs~x"))
            allNames.add(StringDecryptor.decrypt("}z{") + currentLat)
            allKey.add(StringDecryptor.decrypt("}zs~y"))
            allNames.add(StringDecryptor.decrypt("}z{") + currentLong)
            allKey.add(StringDecryptor.decrypt("urrx"))
            allNames.add(StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.LANGUAGE, StringDecryptor.decrypt("}z{")))

            if (activity != null)
                postData = PostDataHelper(allKey, allNames, activity as Context)
            if (postData != null)
                responseData = postData.postData(mAmberUtils.HELPMEEVENT!!.trim())
            if (responseData != null) {
                try {
                    mAmberUtils.Logcats(StringDecryptor.decrypt("ussy"), StringDecryptor.decrypt("}zpzy") + responseData)
                    val jsonObject = JSONObject(responseData)
                    if (jsonObject.getString(StringDecryptor.decrypt("uszt")) == StringDecryptor.decrypt("u\u007fw{")) {
                        // Success stores the new key in the companion and in settings, and the
                        // reply's creation time in dateCreate, which this refresh and later logins
                        // use to compute the request age.
                        key = mAmberUtils.hasStringForKey(jsonObject, StringDecryptor.decrypt("}zsx\u007f"))
                        msg = mAmberUtils.hasStringForKey(jsonObject, StringDecryptor.decrypt("uszu"))
                        dateCreate = mAmberUtils.hasStringForKey(jsonObject, StringDecryptor.decrypt("}{wyr"))
                        val editor = settings!!.edit()
                        editor.putString(mAmberUtils.HELPME_Key, key)
                        editor.commit()
                    } else {
                        // On failure msg takes the error text, and key and dateCreate keep their
                        // earlier values.
                        msg = mAmberUtils.hasStringForKey(jsonObject, StringDecryptor.decrypt("y{vx"))
                    }
                    return true
                } catch (e: Exception) {
                    return false
                }

            }
            return false
        }

        // Refreshes the request screen for the current help-me type, then logs in again.
        protected override fun onPostExecute(aBoolean: Boolean) {
            super.onPostExecute(aBoolean)


            // The HUD is dismissed before the attachment check, so it closes even when the
            // fragment has gone.
            if (mProgressHUD != null) {
                mProgressHUD!!.dismiss()
            }

            // Detached: returns before the toast, the refresh and the follow-up login.
            if (activity == null) {
                return
            }
            // msg is the reply text, or its StringDecryptor initial value when no reply was
            // parsed.
            Toast.makeText(activity, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + msg, Toast.LENGTH_SHORT).show()




            // The refresh runs whenever a type is set, whatever aBoolean says; the login started
            // at the end then redraws from the server's reply.
            if (HelpMeType.length != 0) {


                val dateFormatter = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}t~"))
                val dateFormatter2 = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}t~"))
                dateFormatter2.timeZone = TimeZone.getTimeZone(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z\u007fsy"))

                var diff: Long = 0

                try {
                    val dt = dateFormatter.format(Date())
                    val dt2 = dateFormatter.format(dateFormatter2.parse(dateCreate!!))
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpzx") + dt + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p|x") + dt2)
                    // Same age calculation as in HelpMeLogin: resend is enabled once the request
                    // is one minute old or more.
                    diff = shareTimeCalculation(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + dt, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + dt2)

                } catch (e: ParseException) {
                }

                if (diff > 0) {
                    poke_txt!!.setBackgroundResource(R.drawable.helpme_cancel_bg)
                    poke_txt!!.isEnabled = true

                } else {
                    poke_txt!!.setBackgroundResource(R.drawable.helpme_cancel_disable_bg)
                    poke_txt!!.isEnabled = false
                }

                val titleTxt: String


                if (HelpMeType == mAmberUtils.ACCIDENT_NOTIFY) {
                    titleTxt = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + resources.getString(R.string.str_assist)
                    req_linear!!.setBackgroundColor(resources.getColor(R.color.helpme_green_dark))
                    poke_txt!!.setTextColor(resources.getColor(R.color.helpme_green_dark))

                    if (diff < 1) {
                        poke_txt!!.setTextColor(resources.getColor(R.color.helpme_green_dark_dis))
                    } else {
                        poke_txt!!.setTextColor(resources.getColor(R.color.helpme_green_dark))
                    }


                } else if (HelpMeType == mAmberUtils.MEDICAL_NOTIFY) {
                    titleTxt = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + resources.getString(R.string.Str_Help_Ambulance)
                    req_linear!!.setBackgroundColor(resources.getColor(R.color.helpme_red_light))
                    poke_txt!!.setTextColor(resources.getColor(R.color.helpme_red_light))
                    if (diff < 1) {
                        poke_txt!!.setTextColor(resources.getColor(R.color.helpme_red_dark_dis))
                    } else {
                        poke_txt!!.setTextColor(resources.getColor(R.color.helpme_red_light))
                    }
                } else if (HelpMeType == mAmberUtils.ROADSIDE_NOTIFY) {
                    titleTxt = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + resources.getString(R.string.str_Roadside)
                    req_linear!!.setBackgroundColor(resources.getColor(R.color.helpme_purbble_dark))
                    poke_txt!!.setTextColor(resources.getColor(R.color.helpme_purbble_dark))
                    if (diff < 1) {
                        poke_txt!!.setTextColor(resources.getColor(R.color.helpme_purbble_dark_dis))
                    } else {
                        poke_txt!!.setTextColor(resources.getColor(R.color.helpme_purbble_dark))
                    }
                } else if (HelpMeType == mAmberUtils.RESPONSE_NOTIFY) {
                    titleTxt = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + resources.getString(R.string.str_escort)
                    req_linear!!.setBackgroundColor(resources.getColor(R.color.helpme_blue_dark))
                    poke_txt!!.setTextColor(resources.getColor(R.color.helpme_blue_dark))
                    if (diff < 1) {
                        poke_txt!!.setTextColor(resources.getColor(R.color.helpme_blue_dark_dis))
                    } else {
                        poke_txt!!.setTextColor(resources.getColor(R.color.helpme_blue_dark))
                    }
                } else {
                    titleTxt = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + resources.getString(R.string.str_Help_Me)
                    req_linear!!.setBackgroundColor(resources.getColor(R.color.helpme_red_helpme_header))
                    poke_txt!!.setTextColor(resources.getColor(R.color.helpme_red_helpme_header))
                    if (diff < 1) {
                        poke_txt!!.setTextColor(resources.getColor(R.color.helpme_red_dark_dis))
                    } else {
                        poke_txt!!.setTextColor(resources.getColor(R.color.helpme_red_helpme_header))
                    }


                }

                // The panel text uses msg from this reply, not the shared message.
                val adrsstr = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + msg

                val timeText = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs{{") + mAmberUtils.convertion_date_MMM1(dateCreate) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs{z")

                address!!.text = adrsstr
                time!!.text = Html.fromHtml(timeText)
                title!!.text = titleTxt + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs{y")
                strip_txt!!.text = titleTxt + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs{y")


                if (HelpMeType == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + mAmberUtils.ACCIDENT_NOTIFY) {
                    strip_txt!!.setBackgroundResource(R.drawable.green_strip)
                } else if (HelpMeType == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + mAmberUtils.ROADSIDE_NOTIFY) {
                    strip_txt!!.setBackgroundResource(R.drawable.purbble_strip)
                } else if (HelpMeType == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + mAmberUtils.MEDICAL_NOTIFY) {
                    strip_txt!!.setBackgroundResource(R.drawable.orange_strip)
                } else if (HelpMeType == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + mAmberUtils.RESPONSE_NOTIFY) {
                    strip_txt!!.setBackgroundResource(R.drawable.blue_strip)
                } else {
                    strip_txt!!.setBackgroundResource(R.drawable.red_strip)
                }


                // Re-enables the tiles that were disabled when the countdown began.
                sos_linear!!.isEnabled = true
                escort_linear!!.isEnabled = true
                emergency_linear!!.isEnabled = true
                assist_linear!!.isEnabled = true
                call_linear!!.isEnabled = true
                countdownTxt!!.isEnabled = true


                cancel_linear!!.visibility = View.GONE
                countdownTxt!!.visibility = View.VISIBLE
                countdownTxt!!.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + resources.getString(R.string.str_HelpMe)

                // Unlike the login refresh, the strip is shown here without checking key.
                strip_linear!!.visibility = View.VISIBLE
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpz\u007f"))
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpz~") + countdownTxt!!.text.toString())
            }

            // This runs whether or not the screen was refreshed, while the fragment is attached,
            // and only after the progress HUD has been dismissed.
            HelpMeLogin().execute()

        }

    }


    /**
     * Posts the shared key with the credentials to the cancel endpoint. It does not change
     * HelpMeType or key itself; the login started in onPostExecute brings them in line with the
     * server.
     */
    inner class CalcelHelpMe : AsyncTask<Void, Void, Boolean>() {
        var msg: String = StringDecryptor.decrypt("}z{")

        /**
         * Five index-matched pairs. It returns true for any parsed reply and false when detached,
         * when no reply comes or when the reply cannot be parsed; msg takes the message field on
         * success and the error field otherwise.
         */
        override fun doInBackground(vararg voids: Void): Boolean {
            val allKey = ArrayList<String>()
            val allNames = ArrayList<String>()
            var postData: PostDataHelper? = null
            var responseData: String? = null

            allKey.add(StringDecryptor.decrypt("us{y"))
            allNames.add(StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.AMBERAUTHTOKEN, StringDecryptor.decrypt("}z{")))
            allKey.add(StringDecryptor.decrypt("urzu"))
            allNames.add(StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.VINNUMBER, StringDecryptor.decrypt("}z{")))
            allKey.add(StringDecryptor.decrypt("usz~"))
            allNames.add(StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.USERTOKEN, StringDecryptor.decrypt("}z{")))
            allKey.add(StringDecryptor.decrypt("}zsx\u007f"))
            allNames.add(StringDecryptor.decrypt("}z{") + key)
            allKey.add(StringDecryptor.decrypt("urrx"))
            allNames.add(StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.LANGUAGE, StringDecryptor.decrypt("}z{")))


            if (activity != null)
                postData = PostDataHelper(allKey, allNames, activity as Context)
            if (postData != null)
                responseData = postData.postData(mAmberUtils.HELPME_CANCEL!!.trim())
            if (responseData != null) {
                try {
                    mAmberUtils.Logcats(StringDecryptor.decrypt("ussy"), StringDecryptor.decrypt("}zpzy") + responseData)
                    val jsonObject = JSONObject(responseData)
                    if (jsonObject.getString(StringDecryptor.decrypt("uszt")) == StringDecryptor.decrypt("u\u007fw{")) {
                        msg = mAmberUtils.hasStringForKey(jsonObject, StringDecryptor.decrypt("uszu"))
                    } else {
                        msg = mAmberUtils.hasStringForKey(jsonObject, StringDecryptor.decrypt("y{vx"))
                    }
                    return true
                } catch (e: Exception) {
                    return false
                }

            }
            return false
        }

        override fun onPostExecute(aBoolean: Boolean) {
            super.onPostExecute(aBoolean)

            // Detached: no toast and no follow-up login.
            if (activity == null) {
                return
            }
            Toast.makeText(activity as Context, StringDecryptor.decrypt("}z{") + msg, Toast.LENGTH_SHORT).show()
            // While the fragment is attached, HelpMeLogin starts after every cancel attempt,
            // whatever its result, so key is fetched again from the server.
            HelpMeLogin().execute()
        }
    }

}
