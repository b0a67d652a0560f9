/*
 * On each broadcast, reads stored tokens and vinnumber from shared preferences and, when
 * mAmberUtils.isDataConnected is true and a stored category matches one value, samples the device
 * position and starts a background request for a remote position. getLocation registers this
 * receiver as a LocationListener and seeds latpoint/longpoint from a last known fix, and
 * onLocationChanged keeps them current until GetLocationTask finishes. The task posts the stored
 * values and parses a position and an alert flag from the JSON reply. onPostExecute then
 * unregisters the listener, measures the distance between the two positions and may start
 * MyAlarmService. The receiver's fields carry state between these steps, so onReceive must fill
 * them before the task runs.
 */
package com.renrafen.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.AsyncTask
import android.os.Bundle

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.torvenex.remainder.MyAlarmService
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

import org.json.JSONObject

/**
 * Acts both as the broadcast entry point and as the listener for position updates; the same
 * instance is passed to requestLocationUpdates and later to removeUpdates.
 */
class BackgroundUpdate : BroadcastReceiver(), LocationListener {

    /**
     * Last known fix from getLocation; onPostExecute uses it only to check that a fix existed,
     * while the compared coordinates come from latpoint and longpoint.
     */
    internal var location: Location? = null

    val mAmberUtils =  AmberUtils()
    /**
     * Filled in onReceive and read later by GetLocationTask on a worker thread, so they must be
     * set before the task starts.
     */
    internal var UserToken: String? = null
    internal var authotoken: String? = null
    internal var vinnumber: String? = null
    private var settings: SharedPreferences? = null
    /**
     * Device coordinates; they stay 0.0 until a last known fix or onLocationChanged supplies a
     * value.
     */
    private var latpoint: Double = 0.0
    private var longpoint: Double = 0.0
    override fun onReceive(context: Context, intent: Intent) {
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu\u007f{"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}\u007fs}}"))

        // Loaded first because every later step, including the task and onPostExecute, reads
        // through settings with !!.
        settings = context.getSharedPreferences(mAmberUtils.getPreferenceName(), android.content.Context.MODE_PRIVATE)

        UserToken = settings!!.getString(mAmberUtils.getUSERTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

        authotoken = settings!!.getString(mAmberUtils.getAMBERAUTHTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

        //geting vin number user
        vinnumber = settings!!.getString(mAmberUtils.getVINNUMBER(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        // Checking for valid network before request

        if (mAmberUtils.isDataConnected(context.applicationContext)) {
            // Location work runs only when the stored category equals one value; with nothing
            // stored the default is compared instead, and any other value ends the broadcast with
            // nothing done.
            if (settings!!.getString(mAmberUtils.getDEVICECATEGORY(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fxq\u007f")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p|\u007f")) {

                // getLocation runs synchronously before the task starts, so latpoint and longpoint
                // already hold any last known fix when the request begins.
                getLocation(context)
                val task = GetLocationTask(context)
                task.execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            }
        }


    }

    /**
     * Tries the provider in NET_Provider first and the one in GPS_Provider only when no fix came
     * from it. Each branch checks the permission, registers this object for updates and copies the
     * last known fix into location, latpoint and longpoint. Exceptions other than
     * ActivityNotFoundException reach the outer catch and are only logged.
     */
    internal fun getLocation(context: Context) {

        var locationManager: LocationManager? = null
        val GPS_Provider = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uux")

        val NET_Provider = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("yzpy")

        val permission = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uus")

        val isNetWorkEnabled: Boolean
        val isGpsProviderEnabled: Boolean
        // Updates are requested at most every MIN_TIME_BW_UPDATES milliseconds and after a move of
        // at least 10 metres; 1000 * 60 * 1 gives 60000 ms, one minute.
        val MIN_DISTANCE_CHANGE_FOR_UPDATES: Long = 10
        val MIN_TIME_BW_UPDATES = (1000 * 60 * 1).toLong()

        try {
            locationManager = context.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t\u007f{")) as LocationManager

            isGpsProviderEnabled = locationManager!!.isProviderEnabled(GPS_Provider)
            isNetWorkEnabled = locationManager.isProviderEnabled(NET_Provider)


            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zrzs"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zrzr"))

            // With neither provider enabled nothing is registered, and latpoint/longpoint keep
            // their prior values.
            if (!isGpsProviderEnabled && !isNetWorkEnabled) {
            } else {
                // First get location from Network Provider
                if (isNetWorkEnabled) {
                    try {
                        // Without the permission the code only asks for it and skips registration,
                        // so no fix is read in this broadcast.
                        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(context as Activity, arrayOf(permission), 0)
                        } else {

                            // From here onLocationChanged can overwrite the coordinates until
                            // onPostExecute calls removeUpdates.
                            locationManager!!.requestLocationUpdates(NET_Provider, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES.toFloat(), this)

                            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zrzs"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zrzs"))

                            if (locationManager != null) {
                                // The cached fix gives coordinates at once, since a fresh update
                                // may not arrive before the task completes; a null result leaves
                                // latpoint/longpoint unchanged.
                                location = locationManager.getLastKnownLocation(NET_Provider)

                                if (location != null) {
                                    latpoint = location!!.latitude
                                    longpoint = location!!.longitude
                                }
                            }
                        }
                    } catch (ee: ActivityNotFoundException) {
                    }
                }

                // If GPS enabled, get latitude/longitude using GPS Services
                if (isGpsProviderEnabled) {
                    try {
                        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(context as Activity, arrayOf(permission), 0)
                        } else {
                            // The provider in GPS_Provider is registered only when the first
                            // branch produced no fix, so at most one provider's last known
                            // location is used.
                            if (location == null) {

                                locationManager!!.requestLocationUpdates(GPS_Provider, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES.toFloat(), this)

                                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zrzs"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zr{{"))
                                if (locationManager != null) {

                                    location = locationManager.getLastKnownLocation(GPS_Provider)

                                    if (location != null) {
                                        latpoint = location!!.latitude
                                        longpoint = location!!.longitude
                                    }
                                }
                            }
                        }
                    } catch (ee: ActivityNotFoundException) {
                    }

                }

                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zrzs"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zrzr")+ latpoint +
                                        longpoint)
            }



        } catch (e: Exception) {
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zrzs"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zr{z"))
        }

    }

    override fun onProviderDisabled(provider: String) {

    }

    override fun onProviderEnabled(provider: String) {

    }

    override fun onStatusChanged(provider: String, status: Int, extras: Bundle?) {

    }

    /**
     * Called for each update from any registered provider; only the coordinates change, so
     * location keeps the fix cached in getLocation.
     */
    override fun onLocationChanged(location: Location) {
        latpoint = location.latitude
        longpoint = location.longitude
    }

    /**
     * An inner class, so its methods read the receiver's tokens, settings, location and
     * coordinates directly.
     */
    inner class GetLocationTask(internal var context: Context) : AsyncTask<String, Void, Boolean>() {

        /**
         * Remote position; it stays null unless doInBackground returns true, the only case in
         * which onPostExecute unwraps it.
         */
        internal var latitude: Double? = null
        internal var longitude: Double? = null
        internal lateinit var ProximityAlerts: String



        override fun onPreExecute() {

        }

        /**
         * Returns true only when the reply parses, its status field matches one value ignoring
         * case, the nested object exists and both coordinates parse as doubles. Any exception,
         * including a null reply hitting !!, is swallowed and yields false.
         */
        override fun doInBackground(vararg params: String): Boolean? {
            try {

                // The two lists stay in step by index: each name added is followed by its value,
                // so four names pair with four values.
                val data_name = ArrayList<String>()
                val data_content = ArrayList<String>()

                data_name.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                // Each value is a prefix joined with a field; Kotlin renders a null field as the
                // text null.
                data_content.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + authotoken)
                data_name.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
                data_content.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + vinnumber)
                data_name.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                data_content.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + UserToken)

                data_name.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                data_content.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getLANGUAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))


                val obj_saverepaisService = PostDataHelper(data_name, data_content, context.applicationContext)
                // trim removes leading and trailing characters up to a space, so an address ending
                // in a newline or tab is sent without it.
                val jsonstring = obj_saverepaisService.postData(mAmberUtils.getLOCATION().trim({ it <= ' ' }))


                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu\u007f{"), jsonstring!!)

                val LocationObject = JSONObject(jsonstring)

                if (mAmberUtils.hasStringForKey(LocationObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase = true)) {

                    val LocationJson = mAmberUtils.hasJsonForKey(LocationObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zqtr"))


                    // Set before the LocationJson check, so it holds a value even when the nested
                    // object is missing and the method returns false.
                    ProximityAlerts = mAmberUtils.hasStringForKey(LocationJson,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uywz") )

                    if (LocationJson != null) {

                        // A missing or non-numeric coordinate makes parseDouble throw, and the
                        // catch turns that into false.
                        latitude = java.lang.Double.parseDouble(mAmberUtils.hasStringForKey(LocationJson, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~x")))
                        longitude = java.lang.Double.parseDouble(mAmberUtils.hasStringForKey(LocationJson, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~y")))
                        return true
                    }
                }

            } catch (ex: Exception) {

            }

            return false
        }


        /**
         * Runs on the main thread after doInBackground. Updates are removed first, whatever the
         * result, so the listener registered in getLocation stops after each broadcast's single
         * check.
         */
        override fun onPostExecute(resp: Boolean) {
            (context.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t\u007f{")) as LocationManager).removeUpdates(this@BackgroundUpdate)

            // Needs both a parsed remote position and a cached fix; coordinates that came only
            // from onLocationChanged never set location, so no distance is computed for them.
            if (resp && location != null) {
                // toInt truncates toward zero, so 5000.9 becomes 5000.
                val distance = mAmberUtils.distance(latitude!!, longitude!!, latpoint, longpoint).toInt()

                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu\u007f{"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+distance+
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+
                                settings!!.getString(mAmberUtils.getProximityDistance(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))


                // no alert is started unless the server reports proximity alerts as on
                if (ProximityAlerts != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) return

                try {
                    // An alert starts only when distance is at least the stored threshold. With a
                    // threshold of 300, 299 does nothing and 300 starts the service. A threshold
                    // that is not an Int throws, and the catch drops the alert silently.
                    if (distance < settings!!.getString(mAmberUtils.getProximityDistance(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.toInt()) {

                    } else {
                        val myIntent = Intent(context, MyAlarmService::class.java)
                        // Above 5000 the message includes the distance; at 5000 or below, a fixed
                        // text without it is used.
                        if (distance > 5000) {

                            myIntent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszu"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}\u007fs}r") + settings!!.getString(mAmberUtils.getCARNAME(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}\u007fp|{") + distance + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}\u007fp|z"))

                        } else {
                            myIntent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszu"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}\u007fs}r") + settings!!.getString(mAmberUtils.getCARNAME(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}\u007fp|y"))

                        }
                        myIntent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rsz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{st|"))

                        // Any failure here ends in the surrounding catch with no retry.
                        context.startService(myIntent)


                    }
                } catch (e: Exception) {
                }


            }
        }


    }

}
