package com.torvenex.helpme.ui.dashboard

import android.annotation.SuppressLint
import android.content.IntentFilter
import android.content.IntentSender
import android.content.SharedPreferences
import android.location.Location
import android.location.LocationManager
import android.os.CountDownTimer
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.torvenex.R
import com.torvenex.helpme.api.EnableInft
import com.torvenex.sub.AmberUtils
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

/**
 * One onLocationChanged(Location) satisfies both the Play services LocationListener and
 * android.location.LocationListener, because the two interfaces declare the same signature, so
 * fixes from either source land in the same method.
 */
class DashboardFragment : Fragment(), OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, LocationListener,
    android.location.LocationListener, GoogleApiClient.OnConnectionFailedListener,
    GoogleMap.OnMarkerDragListener, GoogleMap.OnMarkerClickListener, EnableInft {

    val mAmberUtils: AmberUtils
    var googleMap: GoogleMap? = null
    private var _marker_name: TextView? = null
    private var _marker_address: TextView? = null
    private var _marker_mesg: LinearLayout? = null
    private var _marker_call: LinearLayout? = null
    private var _marker_share: LinearLayout? = null
    var _cancel_frame: FrameLayout? = null
    var help_txt: TextView? = null
    private var map_detailsView: CardView? = null
    private lateinit var mGoogleApiClient: GoogleApiClient
    private val REQUEST_LOCATION: Int
    /**
     * Both coordinates stay at 0.0 until the first location fix arrives.
     */
    private var currentLat = 0.0
    private var currentLong = 0.0
    private var gpsReceiver: locationReceiver? = null
    var sharePref: SharedPreferences? = null
    /**
     * Tags 0 to 4 in onMarkerClick read this list directly, so it must be initialised and hold at
     * least tag + 1 entries before such a marker can be clicked.
     */
    lateinit var resArray: ArrayList<Data_dashboard.coordAry>
    var User_fullName: String? = null
    var User_fullAddr: String? = null
    var myphoto: String? = null
    var mRequestMapping: String? = null
    private var location: Location? = null
    val mCountDownTimer_help: CountDownTimer

    /**
     * Enabling Location using Google Api
     */
    private fun enableLoc() {
        mAmberUtils.Logcats(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zu{}")
        )
        // This requires the fragment to be attached, because activity!! throws otherwise.
        mGoogleApiClient = GoogleApiClient.Builder(activity!!)
            .addApi(LocationServices.API)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this).build()
        mGoogleApiClient.connect()
        val locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        // 30 * 1000 = 30000 ms is the normal update interval. The fastest interval of 5 * 1000 =
        // 5000 ms caps how often updates can arrive when other apps request location.
        locationRequest.interval = 30 * 1000.toLong()
        locationRequest.fastestInterval = 5 * 1000.toLong()
        val setting = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        // setAlwaysShow(true) asks for the settings dialog to be shown without a "never" choice.
        setting.setAlwaysShow(true)
        val result = LocationServices.SettingsApi.checkLocationSettings(
            mGoogleApiClient, setting.build()
        )
        result.setResultCallback(
            object : ResultCallback<LocationSettingsResult> {
                override fun onResult(locationSettingsResult: LocationSettingsResult) {
                    val status = locationSettingsResult.status
                    mAmberUtils.Logcats(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zztr")
                    )
                    // Only RESOLUTION_REQUIRED is acted on, and every other status code is ignored
                    // here.
                    when (status.statusCode) {
                        LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
                            mAmberUtils.Logcats(
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zzu{") + status
                            )
                            // The dialog is started from the activity, so its outcome goes to the
                            // activity's onActivityResult with REQUEST_LOCATION, not to this
                            // fragment.
                            status.startResolutionForResult(activity, REQUEST_LOCATION)
                        } catch (e: IntentSender.SendIntentException) {
                        }
                    }
                }
            })
    }

    /**
     * Method is use to interact with location change
     */
    override fun onLocationChanged(location: Location) {
        currentLat = location.latitude
        currentLong = location.longitude
        if (currentLat == 0.0 && currentLong == 0.0) {
            currentLat = location.latitude
            currentLong = location.longitude
            mAmberUtils.Logcats(
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
                (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpyz") + currentLat + "\n" +
                        currentLong)
            )
            changeLocation(currentLat, currentLong)
        }
        // changeLocation is repeated on every fix only while the provider checked below is
        // enabled.
        if (activity != null) {
            val locationManager =
                activity!!.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t\u007f{")) as LocationManager
            if (locationManager.isProviderEnabled(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uux"))) {
                changeLocation(currentLat, currentLong)
            }
        }
        val editor = if (sharePref != null) sharePref!!.edit() else null
        if (editor != null) {
            editor.putString(
                mAmberUtils.HELPME_USER_CURRENT_LAT,
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + currentLat
            )
        }
        if (editor != null) {
            editor.putString(
                mAmberUtils.HELPME_USER_CURRENT_LNG,
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + currentLong
            )
        }
        // commit writes synchronously on the calling thread, unlike apply.
        editor?.commit()
        // When the fragment is detached, the fix is still stored in preferences but the map is not
        // redrawn.
        if (activity == null) {
            return
        }
        // The comparison is case-sensitive, and a null mRequestMapping never matches, so the map
        // is redrawn only for these two exact values.
        if (mRequestMapping.equals(
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f"),
                ignoreCase = false
            ) || mRequestMapping.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"), ignoreCase = false)
        ) {
            // clear removes every marker, including tagged place markers, so afterwards only the
            // user's marker is on the map.
            googleMap!!.clear()
            val builder = LatLngBounds.Builder()
            builder.include(
                LatLng(
                    (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") +
                            if (sharePref != null) sharePref!!.getString(
                                mAmberUtils.HELPME_USER_CURRENT_LAT,
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz")
                            ) else null).toDouble(),
                    (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") +
                            if (sharePref != null) sharePref!!.getString(
                                mAmberUtils.HELPME_USER_CURRENT_LNG,
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz")
                            ) else null).toDouble()
                )
            )
            val bounds = builder.build()
            // myphoto must be non-null whenever this redraw runs.
            val marker = googleMap!!.addMarker(
                customeMarker(
                    (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") +
                            if (sharePref != null) sharePref!!.getString(
                                mAmberUtils.HELPME_USER_CURRENT_LAT,
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz")
                            ) else null).toDouble(),
                    (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") +
                            if (sharePref != null) sharePref!!.getString(
                                mAmberUtils.HELPME_USER_CURRENT_LNG,
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz")
                            ) else null).toDouble(),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + User_fullName,
                    R.drawable.helpme_my_marker,
                    myphoto!!
                )
            )
            // This tag is matched by the 504 branch of onMarkerClick, which shows the share,
            // message and call actions with the user's own name and address.
            marker.tag = 504
            mAmberUtils.Logcats(
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zuuy")
            )
            // The bounds hold a single point, and the 100 is padding in pixels around it.
            val cu = CameraUpdateFactory.newLatLngBounds(bounds, 100)
            googleMap!!.animateCamera(cu)
        }
    }

    override fun onStop() {
        super.onStop()
        mAmberUtils.Logcats(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpyr")
        )
        if (gpsReceiver != null) {
            // Registering immediately before unregistering means unregisterReceiver does not throw
            // IllegalArgumentException when the receiver was never registered.
            activity!!.registerReceiver(
                gpsReceiver,
                IntentFilter(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpy\u007f"))
            )
            activity!!.unregisterReceiver(gpsReceiver)
        }
        dashboardTimerCancel()
    }

    /**
     * When clicking on Marker of the Maps, this method is used to get Tag of the marker and
     * display details
     */
    @SuppressLint("SetTextI18n")
    override fun onMarkerClick(marker: Marker?): Boolean {
        mAmberUtils.Logcats(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zuux") + marker
        )
        // Every marker on this map must carry an Int tag, or this cast throws. Tags 0 to 4 index
        // resArray, 504 is the user's own marker set in onLocationChanged, and 505 is treated the
        // same as 504. Any other Int leaves the details card unchanged.
        when (marker!!.tag as Int) {
            0 -> {
                _marker_share?.visibility = View.INVISIBLE
                _marker_mesg?.visibility = View.INVISIBLE
                _marker_call?.visibility = View.INVISIBLE
                if (map_detailsView != null) {
                    map_detailsView!!.visibility = View.VISIBLE
                }
                _marker_name?.text = resArray[0].name
                _marker_address?.text = resArray[0].addr
            }
            1 -> {
                _marker_share?.visibility = View.INVISIBLE
                _marker_mesg?.visibility = View.INVISIBLE
                _marker_call?.visibility = View.INVISIBLE
                if (map_detailsView != null) {
                    map_detailsView!!.visibility = View.VISIBLE
                }
                _marker_name?.text = resArray[1].name
                _marker_address?.text = resArray[1].addr
            }
            2 -> {
                _marker_share?.visibility = View.INVISIBLE
                _marker_mesg?.visibility = View.INVISIBLE
                _marker_call?.visibility = View.INVISIBLE
                if (map_detailsView != null) {
                    map_detailsView!!.visibility = View.VISIBLE
                }
                _marker_name?.text = resArray[2].name
                _marker_address?.text = resArray[2].addr
            }
            3 -> {
                _marker_share?.visibility = View.INVISIBLE
                _marker_mesg?.visibility = View.INVISIBLE
                _marker_call?.visibility = View.INVISIBLE
                if (map_detailsView != null) {
                    map_detailsView!!.visibility = View.VISIBLE
                }
                _marker_name?.text = resArray[3].name
                _marker_address?.text = resArray[3].addr
            }
            4 -> {
                _marker_share?.visibility = View.INVISIBLE
                _marker_mesg?.visibility = View.INVISIBLE
                _marker_call?.visibility = View.INVISIBLE
                if (map_detailsView != null) {
                    map_detailsView!!.visibility = View.VISIBLE
                }
                _marker_name?.text = resArray[4].name
                _marker_address?.text = resArray[4].addr
            }
            504 -> {
                if (map_detailsView != null) {
                    map_detailsView!!.visibility = View.VISIBLE
                }
                _marker_share?.visibility = View.VISIBLE
                _marker_mesg?.visibility = View.VISIBLE
                _marker_call?.visibility = View.VISIBLE
                _marker_name?.text = User_fullName
                _marker_address?.text = User_fullAddr
            }
            505 -> {
                if (map_detailsView != null) {
                    map_detailsView!!.visibility = View.VISIBLE
                }
                _marker_share?.visibility = View.VISIBLE
                _marker_mesg?.visibility = View.VISIBLE
                _marker_call?.visibility = View.VISIBLE
                _marker_name?.text = User_fullName
                _marker_address?.text = User_fullAddr
            }
        }
        // Returning false keeps the map's default click behaviour, so the camera still moves to
        // the marker and its info window still opens after the card is filled.
        return false
    }

    override fun onMarkerDragStart(marker: Marker?) {
        throw NotImplementedError(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zuu\u007f") +
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zuu~")
        )
    }

    override fun onMarkerDrag(marker: Marker?) {
        throw NotImplementedError(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zuu\u007f") +
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zuu~")
        )
    }

    override fun onMarkerDragEnd(marker: Marker?) {
        throw NotImplementedError(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zuu\u007f") +
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zuu~")
        )
    }

    fun startCountdown() {
        mAmberUtils.Logcats(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zz|}")
        )
        // The help text is hidden while the countdown runs, and cancelCountdown makes it visible
        // again.
        if (help_txt != null) help_txt!!.visibility = View.INVISIBLE
        mAmberUtils.Logcats(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zz||")
        )
        mCountDownTimer_help.start()
    }

    fun cancelCountdown() {
        mAmberUtils.Logcats(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zu{|")
        )
        if (mCountDownTimer_help != null) {
            mAmberUtils.Logcats(
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zu{s")
            )
            mCountDownTimer_help.cancel()
            if (help_txt != null) help_txt!!.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussu")
            // textSize is set in scaled pixels, which restores the 14sp size used before the
            // countdown.
            if (help_txt != null) help_txt!!.textSize = 14f
            // view!! throws once the fragment's view is destroyed, so this must only be called
            // while the view exists.
            val txtcountdown =
                view!!.findViewById<View>(R.id.txtcountdown) as TextView?
            txtcountdown?.visibility = View.INVISIBLE
            if (help_txt != null) help_txt!!.visibility = View.VISIBLE
            _cancel_frame?.visibility = View.INVISIBLE
        }
    }
}
