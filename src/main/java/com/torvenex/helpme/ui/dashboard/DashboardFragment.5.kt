package com.torvenex.helpme.ui.dashboard

import android.content.ActivityNotFoundException
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.helpme.api.ApiClient
import com.torvenex.helpme.api.ApiHelper
import com.torvenex.helpme.api.EnableInft
import com.torvenex.helpme.ui.MainActivity
import com.torvenex.LogStub
import com.torvenex.sub.AmberUtils
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.gson.Gson
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

import org.json.JSONObject

class DashboardFragment : Fragment(), OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, LocationListener,
    android.location.LocationListener, GoogleApiClient.OnConnectionFailedListener, GoogleMap.OnMarkerDragListener,
    GoogleMap.OnMarkerClickListener, EnableInft {
    var mMainactivity: MainActivity? =null
    val DASHBOARD_VAL: Int
    private val REQ_HELP_VAL: Int
    private var helpme_Usertoken : String = ""
    var mProgressHUD: ProgressHUD? = null
    var mServiceType:String? = ""
    var mServiceId: String? = ""
    private val mAmberUtils: AmberUtils
    var googleMap : GoogleMap? = null
    var sharePref : SharedPreferences? = null

    private var dashboardViewModel2: DashboardViewModel2? = null
    private var currentLat:Double= 0.0
    private var currentLong:Double= 0.0
    private var gpsReceiver: locationReceiver? = null
    var help_txt: TextView? = null
    private var hidelinear: LinearLayout? = null
    private var location: Location? = null
    private var mFusedLocationClient: FusedLocationProviderClient? = null
    private var mLocationCallback: LocationCallback? = null
    private var mLocationRequest: LocationRequest? = null
    private val REQUEST_CODE_ASK_PERMISSIONS: Int

    fun sentReq_help() {

        // Dismiss a HUD that is still showing before a new one replaces it, so two dialogs never
        // stack.
        if(mProgressHUD!=null && mProgressHUD?.isShowing!!)
            mProgressHUD?.dismiss()
        mProgressHUD= activity?.let {
            ProgressHUD.show(it, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zuuz"), true, true)
        }
        // Non-cancelable, so back-press cannot dismiss the dialog while the request is running.
        mProgressHUD!!.setCancelable(false)

        val bodyRequest = JSONObject()
        // Every field gets the same prefix and is sent as a string, doubles included. For example,
        // currentLat 12.5 is sent as the prefix plus "12.5", and a null mServiceType is sent as
        // the prefix plus "null".
        val valuePrefix = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        bodyRequest.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"), "${valuePrefix}${helpme_Usertoken}" )
        bodyRequest.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvu~"), "${valuePrefix}${currentLat}" )
        bodyRequest.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvu}"), "${valuePrefix}${currentLong}" )
        bodyRequest.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvu|"), "${valuePrefix}${mServiceType}" )
        bodyRequest.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvus"), "${valuePrefix}${mServiceId}" )

        // HelpMe Request Service API call
        // Request Body
        val body = mMainactivity!!.reqBody(bodyRequest)
        LogStub.logDebug(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
            "${q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zuu|")}$body")

        // The body is stored as Gson JSON, so it can be read back later as the previous request.
        val body22 = Gson().toJson(body)

        // Save previous Request Data
        sharePref?.edit()?.apply {
            putString(
                mAmberUtils.getLAST_UPDATE_BODY(),
                body22
            )
        }?.commit()

        // Each send builds a new view model around this request body, and then observes it under
        // REQ_HELP_VAL.
        dashboardViewModel2 = DashboardViewModel2(
            DashboardRepo(
                ApiHelper(ApiClient().getInstance() , body)))
        dashboardViewModel2?.sentRequest()
        setupObserve2(REQ_HELP_VAL)
    }

    override fun onMapReady(googleMap1: GoogleMap?) {
        googleMap = googleMap1

        googleMap!!.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.style_json))
        googleMap!!.mapType = GoogleMap.MAP_TYPE_NORMAL

        try {
            activity?.let {
                // This goes through ActivityCompat with request code 0, so the result goes to the
                // activity. The fragment's own prompts below use REQUEST_CODE_ASK_PERMISSIONS.
                if (ContextCompat.checkSelfPermission(it, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uus"))
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    activity?.let { it1 ->
                        ActivityCompat.requestPermissions(
                            it1,
                            arrayOf(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uus")),
                            0
                        )
                    }
                }

            }
        }catch (ex:ActivityNotFoundException){

        }


        // Only zoom gestures stay enabled; buttons, compass, rotation and toolbar are off.
        googleMap?.uiSettings?.isZoomControlsEnabled = false
        googleMap?.uiSettings?.isMyLocationButtonEnabled = false
        googleMap?.uiSettings?.isCompassEnabled = false
        googleMap?.uiSettings?.isRotateGesturesEnabled = false
        googleMap?.uiSettings?.isZoomGesturesEnabled = true
        googleMap?.uiSettings?.isMapToolbarEnabled = false

    }

    override fun onResume() {
        super.onResume()

        activity!!.registerReceiver(gpsReceiver, IntentFilter(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpy\u007f")))
        val locationManager = activity!!.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t\u007f{")) as LocationManager

        val isGPSEnabled = locationManager!!.isProviderEnabled(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uux"))
        val isNetworkEnabled = locationManager!!.isProviderEnabled(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("yzpy"))

        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zrzs"),
            "${q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpy~")}${isGPSEnabled}")
        // With permission and GPS on, fetch a location and hide gps_on_linear. With GPS off, show
        // it instead.
        if(activity!=null && ContextCompat.checkSelfPermission(activity!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uus")) == PackageManager.PERMISSION_GRANTED){

            if(isGPSEnabled){
                getLocation()
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zrzs"),
                    "${q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpy}")}${isGPSEnabled}")
                val linearLayout = view!!.findViewById<LinearLayout>(R.id.gps_on_linear)!!
                linearLayout.visibility = View.GONE

            }else{
                val linearLayout = view!!.findViewById<LinearLayout>(R.id.gps_on_linear)!!
                linearLayout.visibility = View.VISIBLE

            }

        }else{

            val linearLayout = view!!.findViewById<LinearLayout>(R.id.gps_on_linear)!!
            // Prompt only when the banner is not already shown, REQUEST_FLAG is set and the
            // profile flag is not. The banner is then shown.
            if (!linearLayout.isShown && mAmberUtils.getREQUEST_FLAG() && !mAmberUtils.getHelpme_Profile_FLAG()){
                requestPermissions(
                    arrayOf(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uus")
                    ),
                    REQUEST_CODE_ASK_PERMISSIONS
                )
                val linearLayout = view!!.findViewById<LinearLayout>(R.id.gps_on_linear)!!
                linearLayout.visibility = View.VISIBLE

            }
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zrzs"),
                "${q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpy|")}${isGPSEnabled}")

        }

        val isDatatOnOff = activity?.applicationContext?.let {
            mAmberUtils.isDataConnected(
                it
            )
        }
        // Dashboard data is loaded only when a data connection is present.
        if (isDatatOnOff!!){
            setupModel()
            setupObserve(DASHBOARD_VAL)
        }
        // Runs hidelinear's click listener as if it had been tapped.
        hidelinear?.performClick()

    }
    override fun onPause() {
        super.onPause()
        // Stops fused updates that requestLocationUpdates started. The help text size goes back to
        // 14sp and the dashboard timer is cancelled.
        mFusedLocationClient?.removeLocationUpdates(mLocationCallback)
        help_txt?.setTextSize(14.0f)
        dashboardTimerCancel()
    }

    fun requestLocationUpdates() {
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zuu}"))
        // Balanced power accuracy, with no interval set here.
        mLocationRequest = LocationRequest()
        mLocationRequest!!.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        // Permission is checked again because requesting updates without it throws
        // SecurityException.
        if (activity != null && ContextCompat.checkSelfPermission(
                activity!!,
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uus")
            )
            == PackageManager.PERMISSION_GRANTED
        ) {
            // Callbacks run on the calling thread's looper, so this must be called from a thread
            // that has one.
            mFusedLocationClient!!.requestLocationUpdates(
                mLocationRequest, mLocationCallback,
                Looper.myLooper()
            )
        }

    }

    /**
     * Shows the banner and calls enableLoc when GPS is off. Otherwise it subscribes to GPS once
     * and seeds the position from the last known fix.
     */
    fun getLocation() {
        try {
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zut|"))
            val locationManager =
                activity!!.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t\u007f{")) as LocationManager

            val isGPSEnabled = locationManager!!.isProviderEnabled(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uux"))
            val isNetworkEnabled =
                locationManager!!.isProviderEnabled(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("yzpy"))

            if (!isGPSEnabled) {
                val linearLayout1 = view!!.findViewById<LinearLayout>(R.id.gps_on_linear)!!
                linearLayout1.visibility = View.VISIBLE
                enableLoc()

            } else {
                val linearLayout = view!!.findViewById<LinearLayout>(R.id.gps_on_linear)!!
                linearLayout.visibility = View.GONE
                try {
                    activity.let {
                        if (it != null && ContextCompat.checkSelfPermission(
                                it,
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uus")
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            // Once a last known fix is stored in location, later calls skip
                            // re-registering. If getLastKnownLocation returns null, the next call
                            // registers again.
                            if (location == null) {

                                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zuts"))
                                   // GPS updates go to this fragment's onLocationChanged at most
                                   // once per 60000 ms (one minute), and only after a 10 m move.
                                   locationManager.requestLocationUpdates(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uux"), 60000, 10F, this)
                                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zrzs"),
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zr{{"))
                                // Intital Get LatLang we using Last Location Functionality.
                                    location = locationManager?.getLastKnownLocation(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uux"))
                                    location?.let { location ->
                                        currentLat = location.latitude
                                        currentLong = (location.longitude)
                                        // A latitude or longitude of exactly 0.0 counts as no fix.
                                        // That includes a real fix on the equator or prime
                                        // meridian.
                                        if (currentLat != 0.0 && currentLong != 0.0) {
                                            changeLocation(currentLat,
                                                currentLong
                                            )
                                        } else {
                                            // The fused fallback runs only if mFusedLocationClient
                                            // was created. Otherwise the position stays at the
                                            // last known fix.
                                            mFusedLocationClient?.let {
                                                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
                                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zutr"))
                                                requestLocationUpdates()
                                            }
                                        }
                                    }
                                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zuu{"))

                            }
                        } else {
                            // Without permission, ask again and keep the GPS banner visible.
                            requestPermissions(arrayOf(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uus")),REQUEST_CODE_ASK_PERMISSIONS)
                            val linearLayout = view!!.findViewById<LinearLayout>(R.id.gps_on_linear)!!
                            linearLayout.visibility = View.VISIBLE
                        }
                    }

                } catch (ex:ActivityNotFoundException){

                }
            }
        } catch (e: Exception) {
            // Any failure in getLocation, including a missing view or activity, is only logged.
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zrzs"),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zr{z"))
        }
    }

}
