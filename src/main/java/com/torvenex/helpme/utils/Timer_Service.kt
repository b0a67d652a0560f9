/*
 * Runs as a background service that, on a repeating timer, refreshes location and battery readings
 * and, while a request id is stored in shared preferences, posts them with other device data to
 * the server. A java.util.Timer fires TimeDisplayTimerTask, which hops to the main thread through
 * mHandler and then toastHandler. handleMessage requests location updates, re-reads the battery,
 * retimes the Timer when the interval band changes, and calls updateTripTask. onLocationChanged
 * writes the latest coordinates into the same preferences that updateTripTask reads later, so the
 * two meet only through stored strings. A matching flag in the server reply stops the service.
 */
package com.torvenex.helpme.utils

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.widget.Toast

import androidx.core.app.ActivityCompat

import com.torvenex.helpme.api.ApiClient
import com.torvenex.helpme.api.ApiHelper
import com.torvenex.LogStub
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Timer
import java.util.TimerTask

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject

/**
 * This instance is itself the LocationListener, so it is what getLocation passes to
 * requestLocationUpdates and what onDestroy removes.
 */
class Timer_Service : Service(), LocationListener {
        var calendar: Calendar? = null
        var simpleDateFormat: SimpleDateFormat? = null
        var strDate: String? =null
        var date_current: Date?=null
        var date_diff: Date?=null
        var mpref: SharedPreferences? = null
        var mEditor: SharedPreferences.Editor? = null
        var intent: Intent? = null
        private var mTimer: Timer? = null
        private var mTimerTask: TimeDisplayTimerTask? = null
        private var locationManager: LocationManager? = null
        /**
         * getLocation overwrites this on each tick from the provider's enabled state, and every
         * update payload sends it as it is. It keeps its last value when both location permissions
         * are missing.
         */
        private var GPS_FLAG:String? =q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")

        private val locationPermissionCode = 5005

        /**
         * Runs on the Timer's own background thread, so it does no work here and only posts to
         * mHandler, which runs the block on the main thread.
         */
        inner class TimeDisplayTimerTask : TimerTask() {
            override fun run() {
                mHandler.post {
                    LogStub.log(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uspu"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                    )
                    // This empty message is what triggers a full poll in
                    // toastHandler.handleMessage.
                    toastHandler.sendEmptyMessage(0)
                }
            }
        }

        /**
         * A cancelled Timer cannot take new tasks and a TimerTask cannot be scheduled twice, so
         * each call builds a fresh pair.
         */
        fun reScheduleTimer(duration: Int) {
            mTimer = Timer()
            mTimerTask = TimeDisplayTimerTask()
            // batteryLevel only registers a receiver, and battryLevel changes when the broadcast
            // arrives. The bands below therefore use the value from an earlier delivery, which is
            // 0 before the first one.
            batteryLevel()
            // Poll less often when the battery is low or not yet known
            if(battryLevel==0){ NOTIFY_INTERVAL =  (180 * 1000).toLong() } else if(battryLevel < 25){ NOTIFY_INTERVAL =  (180 * 1000).toLong() } else if(battryLevel < 60){ NOTIFY_INTERVAL =  (90 * 1000).toLong() } else { NOTIFY_INTERVAL =  (60 * 1000).toLong() }
            // The delay is 0, so the first tick fires at once. Example: battryLevel 40 falls in
            // the under-60 band, so ticks come every 90000 ms.
            mTimer!!.scheduleAtFixedRate(mTimerTask, 0, NOTIFY_INTERVAL)
        }

        /**
         * Holds a percentage from 0 to 100, or -1 when the broadcast lacks usable extras. Both -1
         * and 0 fall in the 180-second band.
         */
        private var battryLevel: Int = 0
        private fun batteryLevel() {
            // Unregisters itself on its first delivery, so each batteryLevel call yields at most
            // one reading.
            val batteryLevelReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    context.unregisterReceiver(this)
                    val rawlevel = intent.getIntExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), -1)
                    val scale = intent.getIntExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), -1)
                    var level = -1
                    // Guards against missing extras, which default to -1, and against division by
                    // zero. Example: raw 45 with scale 50 gives 45*100/50 = 90.
                    if (rawlevel >= 0 && scale > 0) {
                        level = rawlevel * 100 / scale
                    }
                    battryLevel = level
                    LogStub.log(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+battryLevel)
                }
            }
            val batteryLevelFilter = IntentFilter(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            registerReceiver(batteryLevelReceiver, batteryLevelFilter)
        }


        /**
         * Created with the no-argument Handler constructor while the service is constructed, so it
         * binds to that thread's looper, the main thread for a service.
         */
        private val mHandler = Handler()
        val mAmberUtils = AmberUtils()

        /**
         * Does one poll per tick on the main thread. Its bands give the same interval as
         * reScheduleTimer for every level, so the Timer is replaced only when a new reading moves
         * into another band. For example, a drop from 70 (60000 ms) to 50 (90000 ms) replaces it.
         */
        internal val toastHandler: Handler = object : Handler() {
            override fun handleMessage(msg: Message) {
                getLocation()
                batteryLevel()
                var interval:Long=(60 * 1000).toLong()
                if(battryLevel < 25){  interval=  (180 * 1000).toLong() } else if(battryLevel < 60){  interval =  (90 * 1000).toLong() } else { interval =  (60 * 1000).toLong() }
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+interval+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+ NOTIFY_INTERVAL)
                // Only a band change restarts the Timer; reScheduleTimer then reads the level
                // again and sets NOTIFY_INTERVAL itself.
                if(interval!= NOTIFY_INTERVAL) {
                    NOTIFY_INTERVAL = interval
                    // Cancelling first stops the old Timer thread, so two Timers never tick side
                    // by side.
                    if (!(mTimer == null || mTimerTask == null)) {
                        mTimer!!.cancel()
                        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        reScheduleTimer(0)
                    }
                }
                // Network updates are sent only while the stored request id differs from the
                // default returned for a missing key.
                if (mpref!!.getString(mAmberUtils.getHELPME_CURRENT_REQ_ID(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))!=q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")){
                    updateTripTask()
                }
            }
        }

        /**
         * These values are shared by every instance, and both reScheduleTimer and toastHandler
         * write NOTIFY_INTERVAL.
         */
        companion object {
            var str_receiver = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            var NOTIFY_INTERVAL: Long = 60 * 1000 // 1 minutes
        }

        override fun onCreate() {
            super.onCreate()
            // mpref and mEditor are set here, before the Timer starts. handleMessage,
            // onLocationChanged and updateTripTask later read them with !! or null checks.
            mpref = getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
            mEditor = mpref!!.edit()
            calendar = Calendar.getInstance()
            simpleDateFormat = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            reScheduleTimer(0)
            // handleResults passes this Intent to stopService.
            intent = Intent(str_receiver)
            LogStub.log(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        }

        /**
         * Returning null means the service can only be started, not bound.
         */
        override fun onBind(intent: Intent): IBinder? {
            return null
        }

        /**
         * Stops timer ticks and location callbacks so neither reaches this instance after it is
         * destroyed.
         */
        override fun onDestroy() {
            mTimer?.cancel()
            locationManager?.removeUpdates(this)
            super.onDestroy()
        }

        private fun fn_update(str_time: String) {
            Toast.makeText(
                applicationContext,
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                Toast.LENGTH_SHORT).show()

        }

        /**
         * Called on every tick. If both permission checks fail, it shows a toast and returns
         * before touching GPS_FLAG. If either is granted, it requests updates at most every 5000
         * ms or 5 metres with this service as listener, then records whether the provider is
         * enabled.
         */
        private fun getLocation() {
            locationManager = getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) as LocationManager
            if (ActivityCompat.checkSelfPermission(
                    this,
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                    this,
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                Toast.makeText(this,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), Toast.LENGTH_SHORT).show()
                return
            }
            if(locationManager!=null) {
                locationManager!!.requestLocationUpdates(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                    5000,
                    (5 * 1).toFloat(),
                    this
                )
            }
            val GPS_FLAG1 = locationManager!!.isProviderEnabled(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            if (GPS_FLAG1) {
                GPS_FLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            }else{
                GPS_FLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            }

        }

        /**
         * Stores the coordinates as strings in preferences. commit writes synchronously, so the
         * next updateTripTask reads these values.
         */
        override fun onLocationChanged(lat: Location) {
            val latitudeNetwork = lat.latitude
            val longitudeNetwork = lat.longitude
            LogStub.log(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+(latitudeNetwork)+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+longitudeNetwork)
            if(mEditor!=null){
                mEditor!!.putString(mAmberUtils.getHELPME_USER_CURRENT_LAT(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+lat.latitude)
            }
            if(mEditor!=null){
                mEditor!!.putString(mAmberUtils.getHELPME_USER_CURRENT_LNG(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+lat.longitude)
            }
            if(mEditor!=null){
                mEditor!!.commit()
            }
        }

        /**
         * Provider state changes are not tracked here; getLocation refreshes GPS_FLAG on each tick
         * instead.
         */
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

        override fun onProviderEnabled(provider: String) {}

        override fun onProviderDisabled(provider: String) {}

        /**
         * handleResults calls this with intent after stopSelf, so the Timer and its task are
         * cancelled before the request goes to the superclass.
         */
        override fun stopService(name: Intent?): Boolean {
            mTimer!!.cancel()
            if(mTimerTask!=null) {
                mTimerTask!!.cancel()
            }
            return super.stopService(name)
        }

        /**
         * Each preference is read with a default and turned into a string, so a missing key still
         * produces a field. If mpref were null, the safe call would send the text "null".
         */
        fun updateTripTask(){
            var jsonobject = JSONObject()
            jsonobject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+mpref?.getString(mAmberUtils.getHELPME_USERTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")).toString())
            jsonobject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+mpref?.getString(mAmberUtils.getHELPME_USER_CURRENT_LAT(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")).toString())
            jsonobject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+mpref?.getString(mAmberUtils.getHELPME_USER_CURRENT_LNG(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")).toString())
            jsonobject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+mpref?.getString(mAmberUtils.getHELPME_CURRENT_STATUS(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")).toString())
            jsonobject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+mpref?.getString(mAmberUtils.getHELPME_CURRENT_REQ_ID(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")).toString())
            jsonobject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+battryLevel.toString())
            jsonobject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+GPS_FLAG)
            // The offset is divided by 1000; for example, 19800000 becomes 19800.
            var timezone = mAmberUtils.getDeviceOffset(applicationContext)/1000
            jsonobject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),timezone)
            var android_id = mAmberUtils.getAndroidID(applicationContext)
            jsonobject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),android_id)
            var timezonee = mAmberUtils.gettimezone(applicationContext)
            jsonobject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),timezonee)
            jsonobject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            jsonobject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            var body = RequestBody.create(MediaType.parse(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")),jsonobject.toString())
            // The request body carries the user token, so it is not logged
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            val apiService=ApiClient().getInstance()
            val apiHelper = ApiHelper(apiService,body)
            // The request runs on the IO scheduler, and its reply or error is delivered on the
            // main thread to handleResults or handleError.
            apiHelper.updateTrips().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({handleResults(it)},{handleError(it)})
        }
        /**
         * Stops the service only when the reply flag equals the compared value; any other flag
         * leaves the Timer running.
         */
        fun handleResults(datea: UpdateData){
            LogStub.log(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+datea.getRequestFlag())
            if(datea.getRequestFlag()==q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")){
                stopSelf()
                stopService(intent)
            }
        }
        /**
         * Only logs the message, since the Timer's next tick builds and sends a fresh request
         * anyway.
         */
        fun handleError(t: Throwable){
            LogStub.log(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+t.message)
        }
    }
