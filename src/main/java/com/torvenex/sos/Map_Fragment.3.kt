package com.torvenex.sos

import android.content.ActivityNotFoundException
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import java.text.SimpleDateFormat
import java.util.Date

class Map_Fragment : Fragment(), OnMapReadyCallback, CountDownAnimation.CountDownListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, ResultCallback<com.google.android.gms.common.api.Result>, LocationListener, android.location.LocationListener, ShakeInterface {
    private lateinit var poke_again_linear:        LinearLayout
    private var gps_linear: LinearLayout? = null

    private var googleMap: GoogleMap? = null
    private var marker: MarkerOptions? = null
    lateinit var settings: SharedPreferences
    private var locationAddress: TextView? = null
    private var datetime: TextView? = null
    private var currentLat: Double = 0.toDouble()
    private var currentLong: Double = 0.toDouble()
    private lateinit var mapRefreshImg:    ImageView
    private var mFusedLocationClient: FusedLocationProviderClient? = null
    private var mLocationCallback: LocationCallback? = null
    private var mLocationRequest: LocationRequest? = null
    private var location: Location? = null
    private var gpsReceiver:      locationReceiver?= null
    private var mType:String? = null
    private val mAmberUtils:AmberUtils = AmberUtils()
    private lateinit var countDownAnimation: CountDownAnimation
    private lateinit var countdownTxt: TextView
    /**
     * Replaces the map contents with a single pin. The device's own location, when the map has
     * one, overrides the lat/lang passed in. Does nothing until onMapReady has stored the map, and
     * marker must already be set.
     */
    private fun changeLocation(lat: Double, lang: Double) {
        var lat = lat
        var lang = lang

        mapRefreshImg.clearAnimation()
        if (googleMap != null) {
            googleMap!!.clear()

            marker!!.anchor(0.5f, 0.5f)
            marker!!.position(LatLng(lat, lang))
            // Stored before the override so the address lookup always has a position, even when
            // the map has no own location yet.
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

            // The camera follows the final lat/lang, so it centres on the device location whenever
            // that replaced the arguments.
            val cameraPosition = CameraPosition.Builder()
                .target(LatLng(lat, lang)).zoom(18f)
                .build()
            googleMap!!.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))

            locationAddress!!.text = getMyLocationAddress(
                activity,
                currentLat,
                currentLong,
                settings
            )
            val sdf = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|v|"))
            val simpleDateFormat = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}{t"))
            datetime!!.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + sdf.format(Date()) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zp}~") + simpleDateFormat.format(
                Date()
            )
        }
    }

    /**
     * Updates start only while attached and with the permission granted; otherwise the call is
     * silently skipped. Callbacks run on the calling thread's looper, and mFusedLocationClient and
     * mLocationCallback must be set beforehand.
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

   override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap


       // Customise the styling of the base map using a JSON object defined
       // in a raw resource file.

       googleMap.setMapStyle(
           MapStyleOptions.loadRawResourceStyle(
               context, R.raw.style_json))
       googleMap!!.mapType = GoogleMap.MAP_TYPE_NORMAL

        // Enabling the my-location layer without the permission throws a SecurityException, so it
        // is turned on only after the check; otherwise the permission is requested through the
        // activity with request code 0.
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
        // Built-in buttons are hidden, but pinch zoom stays available.
        googleMap!!.uiSettings.isZoomControlsEnabled = false
        googleMap!!.uiSettings.isMyLocationButtonEnabled = false
        googleMap!!.uiSettings.isCompassEnabled = false
        googleMap!!.uiSettings.isRotateGesturesEnabled = false
        googleMap!!.uiSettings.isZoomGesturesEnabled = true
    }

    override fun onResume() {
        super.onResume()
        poke_again_linear!!.visibility = View.GONE
        // Registered on every resume.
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
        // Loading location and HelpMeLogin run only when both the permission is granted and the
        // provider reports enabled; otherwise the gps panel is shown instead.
        if (statusOfGPS) {
            getLocation()

            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zrzs"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpy}") + statusOfGPS)
            HelpMeLogin().execute()
            gps_linear!!.visibility = View.GONE

        }else{
            gps_linear!!.visibility = View.VISIBLE
        }
        } else {
            // The panel is shown right after asking, so later resumes with the panel still on
            // screen do not ask again. Results go to this fragment with request code 89, unlike
            // the code 0 used in onMapReady.
            if (!gps_linear!!.isShown && mAmberUtils.REQUEST_FLAG
                && !mAmberUtils.helpme_Profile_FLAG) {
                requestPermissions(arrayOf(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uus")), 89)
                gps_linear!!.visibility = View.VISIBLE
            }
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zrzs"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpy|") + statusOfGPS)
        }
    }

    /**
     * Must run before startCountDownAnimation or cancelCountDownAnimation, since
     * countDownAnimation is lateinit and reading it earlier throws.
     */
    private fun initCountDownAnimation() {
        countDownAnimation = CountDownAnimation(countdownTxt, getStartCount())
        countDownAnimation.setCountDownListener(this)
    }
    private fun startCountDownAnimation() {
        // Shrinks from full size to nothing around the view's centre (pivot 0.5, 0.5 of itself)
        // while fading from opaque to transparent.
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
        // false lets each child animation keep its own interpolator.
        val sd = AnimationSet(false) //animation set
        sd.addAnimation(scale)
        sd.addAnimation(alpha)
        countDownAnimation.getAnimation()
        countDownAnimation.getStartCount()
        // Snapshot of the shared type at the moment the countdown starts; later changes to
        // HelpMeType do not affect this run.
        mType = HelpMeType
        countDownAnimation.start()
    }
    private fun cancelCountDownAnimation() {
        if (countDownAnimation != null) {
            countDownAnimation.cancel()
        }
    }

    companion object {

        /**
         * Held in the companion, so one value is shared by every instance of this fragment.
         */
        private var HelpMeType:String? = null

    }
}
