package com.torvenex.sos

import android.content.ActivityNotFoundException
import android.content.IntentFilter
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.maps.OnMapReadyCallback
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

/**
 * Fragment that runs the SOS countdown and tracks the device position. It implements both the
 * framework and the Play services location listener interfaces, and handles shake events.
 */
class Map_Fragment : Fragment(),OnMapReadyCallback,CountDownAnimation.CountDownListener,
    GoogleApiClient.ConnectionCallbacks,GoogleApiClient.OnConnectionFailedListener,
    ResultCallback<com.google.android.gms.common.api.Result>, LocationListener,android.location.LocationListener,ShakeInterface
{
    private  var location: Location? = null
    // 0.0 in either coordinate means "no fix yet". A real position on the equator or the prime
    // meridian is therefore treated as missing.
    private var currentLat: Double = 0.toDouble()
    private var currentLong: Double = 0.toDouble()
    private lateinit var mGoogleApiClient: GoogleApiClient
    private val REQUEST_LOCATION = 0
    var mCountDowntimer : CountDownTimer?= null
    private val mAmberUtils : AmberUtils = AmberUtils()
    private var mFusedLocationClient: FusedLocationProviderClient? = null
    private var mLocationCallback: LocationCallback? = null
    private var gps_linear : LinearLayout?= null
    private lateinit var countdownTxt : TextView
    private lateinit var cancel_linear : LinearLayout
    private  var gpsReceiver : locationReceiver?= null
    private var mType : String = ""
    // Throws NumberFormatException unless the countdown text holds only digits. After
    // onCountDownEnd replaces that text with the help message, reading this fails.
    private val startCount :Int
        get() { return countdownTxt!!.text.toString().toInt() }

    companion object {
        /**
         * Held in the companion, so it is shared by every instance of this fragment and outlives
         * any single view.
         */
        private var HelpMeType: String? = null
    }



        override fun onCountDownEnd(animation: CountDownAnimation?) {
        countdownTxt!!.visibility = View.VISIBLE
        countdownTxt!!.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + resources.getString(R.string.str_HelpMe)
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zp~{")+ HelpMeType+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zp~z")+mType)
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zp~y") + countdownTxt!!.text.toString())
        // The notification is sent only when mType is non-empty. Otherwise the countdown still
        // ends and the cancel row is hidden, but nothing is sent.
        if (mType.isNotEmpty()) {
            HelpMeType = mType
            HelpMeNotify().execute()
        }
        else
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zp~x"))
        cancel_linear!!.visibility = View.GONE
        cancelCountDownAnimation()
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zp~\u007f"))
    }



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

             // With the provider off, the banner is shown and a settings prompt is started. No
             // updates are requested on this call.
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
             // Any failure while getting the manager or checking the provider aborts the whole
             // lookup after logging.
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
                 // Updates are registered only while no location is cached. If the last known
                 // location is null, location stays null, so the next call registers again.
                 if (locationManager != null && location == null ) {
                     // At most one update per 60000 ms (one minute) and only after moving 10 m.
                     // Updates arrive in onLocationChanged.
                     locationManager.requestLocationUpdates(
                         q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uux"),
                         60000,
                         10f,
                         this as android.location.LocationListener
                     )
                     mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zrzs"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zr{{"))
                     val  sLocation = locationManager.getLastKnownLocation(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uux"))
                     location = sLocation
                     if (sLocation != null) {

                           currentLat = sLocation.latitude
                           currentLong = sLocation.longitude
                         if(currentLat != 0.0 && currentLong !=0.0) {
                             changeLocation(currentLat, currentLong)
                             return
                         }else if(mFusedLocationClient != null){
                               requestLocationUpdates()
                         }
                     }
                 }
                 // With permission granted this always returns, whether or not a fix was found.
                 return
             }
             // Request code 89 must match the case in onRequestPermissionsResult, which calls
             // getLocation again on grant.
             requestPermissions(
                 Array(1){q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uus")},
                 89
             )
             gps_linear!!.visibility = View.VISIBLE
             return
         }catch (content :android.content.ActivityNotFoundException){

         }
         catch (ex: Exception) {
             mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zrzs"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zr{z"))
         }
     }


    private fun enableLoc() {
        // Throws if the fragment is not attached to an activity.
        mGoogleApiClient = activity?.let {
            GoogleApiClient.Builder(it)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build()
        }!!

        mGoogleApiClient.connect()
        val locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        // Asks for a 30 s interval, accepting updates as often as every 5 s.
        locationRequest.interval = (30 * 1000).toLong()
        locationRequest.fastestInterval = (5 * 1000).toLong()
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        builder.setAlwaysShow(true)
        val result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build())
        result.setResultCallback(ResultCallback<LocationSettingsResult> { result ->
            val status = result.status
            when (status.statusCode) {
                // Only RESOLUTION_REQUIRED is acted on. Every other status is ignored. The outcome
                // goes to the activity's onActivityResult with REQUEST_LOCATION (0).
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
                    status.startResolutionForResult(activity,REQUEST_LOCATION)
                } catch (e: IntentSender.SendIntentException) {
                }
            }
        })
    }



    override fun onLocationChanged(location: Location) {
            // Coordinates are adopted only from the first fix, while both are 0.0. Later fixes
            // leave currentLat and currentLong unchanged.
            if(currentLat == 0.0 && currentLong == 0.0) {
                currentLat = location.latitude
                currentLong = location.longitude
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpyz") + currentLat + "\n" + currentLong)
                changeLocation(currentLat, currentLong)
            }

            // Runs on every update while the provider is enabled, passing the stored coordinates
            // rather than those of the new fix.
            if(activity != null) {
                val service = activity!!.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t\u007f{")) as LocationManager
                if (service.isProviderEnabled(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uux")))
                    changeLocation(currentLat, currentLong)
            }
    }

    // Setting a non-zero latitude stops onLocationChanged from adopting any fix, since its guard
    // needs both values to be 0.0.
    fun setLoc_Lat(lat: Double) {
        currentLat = lat
    }

    override fun shakeResult() {
        // A shake takes the same path as tapping the countdown text.
        countdownTxt.performClick()
    }




    override fun onConnectionFailed(connectionResult: ConnectionResult) {

    }

    override fun onPause(){
        super.onPause()
        // Stops fused updates and the countdown whenever the fragment leaves the foreground.
        if(mFusedLocationClient != null) {
            mFusedLocationClient!!.removeLocationUpdates(mLocationCallback)
        }
        if(mCountDowntimer != null) {
            mCountDowntimer!!.cancel()
        }


    }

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

    override fun onConnected(bundle: Bundle?) {

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {

        when (requestCode) {
            89 ->
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getLocation()
                } else {
                    // A false result after a denial means the system will not show the rationale
                    // again, so a different message is shown.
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
}
