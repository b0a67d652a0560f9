package com.torvenex.sos

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.MarkerOptions
import com.telnenor.security.StringDecryptor
import pl.bclogic.pulsator4droid.library.PulsatorLayout

/**
 * Help-request screen with a map, one countdown tile per request type, and a panel to resend or
 * cancel. It receives map, location and shake callbacks. Only one request can be in progress at a
 * time, tracked through HelpMeType.
 */
class Map_Fragment : Fragment(), OnMapReadyCallback, CountDownAnimation.CountDownListener,
    GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
    ResultCallback<com.google.android.gms.common.api.Result>, LocationListener , android.location.LocationListener, ShakeInterface{

    val mAmberUtils = AmberUtils()
    private lateinit var settings: SharedPreferences
    private var UserToken: String = ""
    private var authotoken: String = ""
    private lateinit var vinnumber: String


    // Main Content
    private lateinit var pulsator: PulsatorLayout
    private lateinit var countdownTxt: TextView
    private lateinit var strip_txt: TextView
    private lateinit var cancel_txt: TextView
    private lateinit var strip_linear: LinearLayout
    private lateinit var cancel_linear: LinearLayout
    private lateinit var sos_linear: LinearLayout
    lateinit var emergency_linear: LinearLayout
    private lateinit var call_linear: LinearLayout
    private lateinit var assist_linear: LinearLayout
    private lateinit var escort_linear: LinearLayout
    private var req_linear: LinearLayout? = null
    private var root_linear: LinearLayout? = null
    private lateinit var poke_again_linear: LinearLayout
    private lateinit var shareImg: ImageView

    private var currentLat: Double = 0.0
    private var currentLong: Double = 0.0
    private var mFusedLocationClient: FusedLocationProviderClient? = null
    private var mLocationCallback: LocationCallback? = null
    private var location: Location? = null
    private var googleMap: GoogleMap? = null
    private var marker: MarkerOptions? = null
    private var locationAddress: TextView? = null
    private lateinit var address: TextView
    private var datetime: TextView? = null
    private var gps_linear: LinearLayout? = null
    private lateinit var btn: Button
    private var time: TextView? = null
    private var title: TextView? = null
    private lateinit var poke_txt: TextView
    private lateinit var mapRefreshImg: ImageView
    private var gpsReceiver: locationReceiver? = null
    private lateinit var img_shake: ImageView

    private var rotate: Animation? = null

    private var helpMeUpgradeMsg: String? = null

    companion object {
        /**
         * Process-wide request state. It is empty while no request is in progress and set to one
         * notify type when a tile starts a countdown. The cancel button clears it again. Every
         * tile checks that it is empty before starting, so a second request is refused with a
         * toast. Because it lives in the companion, it outlives this fragment's view.
         */
        var HelpMeType: String = ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Every lateinit view below is assigned here before any listener can fire. Handlers that
        // run after the view is destroyed would still touch these fields.
        val root = inflater.inflate(R.layout.sos_map_fragment, container, false)
        pulsator = root!!.findViewById(R.id.pulsator)
        pulsator.start()
        countdownTxt = root!!.findViewById(R.id.countdownTxt)
        countdownTxt.setText(StringDecryptor.decrypt("}z{") + resources.getString(R.string.str_HelpMe))
        strip_txt = root.findViewById(R.id.strip_txt)
        strip_linear = root.findViewById(R.id.strip_linear)
        cancel_linear = root.findViewById(R.id.cancel_linear)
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
        poke_again_linear.visibility = View.GONE

        shareImg = root.findViewById(R.id.shareImg)
        img_shake = root.findViewById(R.id.img_shake)

        // The cast fails if the layout lacks this child fragment. The map then arrives later
        // through onMapReady, so code that uses googleMap must allow it to be null until then.
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map_helpme) as SupportMapFragment
        mapFragment.getMapAsync(this)

        gpsReceiver = locationReceiver()
        marker = MarkerOptions()

        // onCreateView only runs while attached, so activity is non-null here. The same assumption
        // inside click handlers holds only while the fragment stays attached.
        settings = activity!!.getSharedPreferences(mAmberUtils.preferenceName, Context.MODE_PRIVATE)
        // The non-null default means a missing key yields the prefix plus the default, never the
        // text "null".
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

        // Loaded once and reused by every refresh tap.
        rotate = AnimationUtils.loadAnimation(activity, R.anim.rotate_refresh);

        btn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Request code 89 comes back in the permission result. Both location buttons share
                // it, so the result cannot tell which button asked.
                if (ContextCompat.checkSelfPermission(
                        activity!!,
                        StringDecryptor.decrypt("}{uus")
                    )
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    //Requesting the permission
                    requestPermissions(
                        arrayOf(StringDecryptor.decrypt("}{uus")),
                        89
                    )

                } else {
                    getLocation()
                }
            }
        })
        mapRefreshImg.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The spin starts at once and is cleared again if permission must be requested
                // first. That keeps it from spinning behind the permission dialog.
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
                        89
                    )
                }
                else {
                    getLocation()
                }

            }
        })

        address.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The timer is stopped before leaving this screen, so a countdown cannot finish
                // while another tab is shown.
                if (mCountDowntimer != null)
                    mCountDowntimer!!.cancel()

                uplink.performClick()
                // instatnce may be null when the host activity is gone. In that case only the
                // panel collapses.
                var act: HelpMeActivity? = HelpMeActivity.instatnce
                if (act != null)
                    act.navigation?.selectedItemId = R.id.navigation_alert
            }
        })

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
        poke_txt.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Resending needs an active request. With HelpMeType empty, the tap does nothing
                // and the panel stays open.
                if (HelpMeType.length != 0) {
                    HelpMeNotify().execute()
                    uplink.performClick()
                }
            }
        })

        shareImg.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                var sendIntent: Intent? = Intent();
                sendIntent!!.setAction(StringDecryptor.decrypt("u{qu"));
                sendIntent!!.setType(StringDecryptor.decrypt("~~t"));
                sendIntent!!.putExtra(
                    StringDecryptor.decrypt("u{v\u007f"),
                    StringDecryptor.decrypt("}zsur")
                );
                // Shares the last known fix as "lat,long", for example 12.5 and 77.6 give
                // "12.5,77.6". Both stay 0.0 until a location update sets them.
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

                // Each tap builds and registers a new detector with this fragment as the
                // ShakeInterface target.
                var mShakeDetector = ShakeDetector()
                mShakeDetector.setOnShakeListener(this@Map_Fragment)
                val mSensorManager =
                    activity?.getSystemService(Context.SENSOR_SERVICE) as SensorManager
                val mAccelerometer = mSensorManager
                    .getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
                mSensorManager.registerListener(
                    mShakeDetector, mAccelerometer, SensorManager.SENSOR_DELAY_UI
                );
            }
        })

        mAmberUtils.Logcats(
            StringDecryptor.decrypt("~~vz"),
            StringDecryptor.decrypt("}zpxr") + HelpMeType
        )


        countdownTxt.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                mAmberUtils.Logcats(
                    StringDecryptor.decrypt("~~vz"),
                    StringDecryptor.decrypt("}zqt~") + HelpMeType
                )
                // Entry guard shared by every tile: start only when no request is in progress,
                // otherwise show the toast.
                if (HelpMeType.length == 0) {
                    mAmberUtils.Logcats(
                        StringDecryptor.decrypt("~~vz"),
                        StringDecryptor.decrypt("}zqt}") + HelpMeType
                    )
                    // HelpMeType is set before the countdown starts, so the countdown and the
                    // resend button see the chosen type.
                    HelpMeType = mAmberUtils.HELPME_NOTIFY
                    key = StringDecryptor.decrypt("}z{")
                    countdownTxt.setText(StringDecryptor.decrypt("z{z{"))
                    Handler()

                    mAmberUtils.Logcats(
                        StringDecryptor.decrypt("~~vz"),
                        StringDecryptor.decrypt("}zqt|") + HelpMeType
                    )
                    // Every tile is disabled during the countdown. The cancel handler re-enables
                    // exactly this set, so a change to one list must be mirrored in the other.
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
        escort_linear.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                // The tile is gated by a stored feature flag. A missing key falls back to the
                // default and is treated like an unmatched value, which opens the upgrade dialog
                // instead.
                if (settings.getString(
                        mAmberUtils.gaURD_F,
                        StringDecryptor.decrypt("}z{")
                    )
                    .equals(StringDecryptor.decrypt("u\u007fw{"))
                ) {
                    if (HelpMeType.length == 0) {
                        // This block matches the other tiles except for the notify type, so
                        // changes to the start sequence must be made in all four tiles and the
                        // centre button.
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
                    var act: HelpMeActivity? = HelpMeActivity.instatnce
                    if (act != null) {
                        act.upgradeDialog(helpMeUpgradeMsg)
                    }
                }
            }
        })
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
        // The animation is cancelled before HelpMeType is cleared, so nothing still counting can
        // act on a type that was just reset. Afterwards every tile's empty check passes again.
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
        // Updates can arrive after the fragment detaches, hence the activity check. The map is
        // moved only while the provider is enabled.
        mLocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // A batch may hold several fixes. Each one moves the map, so the last fix in the
                // batch is the one left showing.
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
                                // The maps library requires location permission for the
                                // my-location layer. This runs only after updates were delivered.
                                googleMap!!.isMyLocationEnabled = true
                                googleMap!!.myLocation
                            }
                            changeLocation(location.latitude, location.longitude)
                        }
                    }
                }
            }
        }
        // Location updates start as soon as the view is built, before any button is pressed.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(activity!!)
        if (mFusedLocationClient != null) {
            requestLocationUpdates()
        }

        strip_txt.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The panel is made visible before it animates, otherwise the slide-down would not
                // be seen.
                poke_again_linear.visibility = View.VISIBLE
                val animation: Animation = AnimationUtils.loadAnimation(
                    activity,
                    R.anim.slipde_down
                )
                poke_again_linear.startAnimation(animation)
            }
        })
        // Shared collapse action. The address, cancel, resend and panel handlers all call
        // performClick on it, so changes here affect all of them.
        uplink.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                val animation: Animation = AnimationUtils.loadAnimation(
                    activity,
                    R.anim.slipde_up
                )
                poke_again_linear.startAnimation(animation)
                // The view is hidden right after the slide-up starts, so the slide-up may not be
                // seen before the view disappears.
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

}
