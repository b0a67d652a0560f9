/*
 * Polls a remote endpoint for the latest location snapshot, then stores it in shared preferences
 * and broadcasts it inside the app. onCreate reads the credentials once and starts the first
 * GetLocationTask. Each task posts in the background, parses the JSON reply and, on success, saves
 * and broadcasts the values on the main thread. Each finished task schedules updateTimer on
 * mHandler, and updateTimer starts the next task unless isDestory is set. Coordinates and flag
 * live on the service and are shared by successive tasks; the other parsed values live on each
 * task.
 */
package com.torvenex.trips

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.Handler
import android.os.IBinder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.TripsUtils
import com.torvenex.sub.AmberUtils
import com.telnenor.security.StringDecryptor
import java.util.ArrayList
import org.json.JSONObject

class CurrentLocationService : Service() {

    /**
     * Written only by a successful background parse, and read afterwards by the same task's
     * onPostExecute, so they keep the last good values between polls.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    private var settings: SharedPreferences? = null
    private var flag = StringDecryptor.decrypt("u\u007fw{")
    private var isDestory: Boolean = false

    /**
     * The no-argument Handler binds to the looper of the thread constructing the service, so
     * updateTimer runs there.
     */
    private val mHandler = Handler()
    private var UserToken = StringDecryptor.decrypt("}z{")
    private var authotoken = StringDecryptor.decrypt("}z{")
    private var vinnumber = StringDecryptor.decrypt("}z{")
    val mAmberUtils = AmberUtils()
    val mTripsUtils = TripsUtils()
    override fun onCreate() {
        super.onCreate()
        settings = getSharedPreferences(mAmberUtils.preferenceName, Context.MODE_PRIVATE)
        // Credentials are read only here, so later preference changes reach the polls only after
        // the service is recreated.
        UserToken = StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.USERTOKEN, StringDecryptor.decrypt("}z{"))
        authotoken = StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.AMBERAUTHTOKEN, StringDecryptor.decrypt("}z{"))
        vinnumber = StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.VINNUMBER, StringDecryptor.decrypt("}z{"))
        isDestory = false
        // Runs the first poll at once; every later poll comes through updateTimer.
        GetLocationTask().execute(StringDecryptor.decrypt("}z{"))
    }

    /**
     * Called by the system to notify a Service that it is no longer used and is being removed.  The
     * service should clean up any resources it holds (threads, registered
     * receivers, etc) at this point.  Upon return, there will be no more calls
     * in to this Service object and it is effectively dead.  Do not call this method directly.
     */
    override fun onDestroy() {
        super.onDestroy()
        mAmberUtils.Logcats(StringDecryptor.decrypt("\u007fst"), StringDecryptor.decrypt("}x{y}"))
        this.stopSelf()
        // removeCallbacks only drops a runnable that is already queued; a task still running will
        // post again in onPostExecute, and this flag makes that late runnable do nothing.
        isDestory = true
        mHandler.removeCallbacks(updateTimer)
    }

    /**
     * Returns null, so the service can be started but not bound.
     */
    override fun onBind(arg0: Intent): IBinder? {
        return null
    }

    /**
     * Each run starts one new task, and that task re-posts this runnable when it finishes, which
     * forms a single repeating chain.
     */
    var updateTimer: Runnable = object : Runnable {
        override fun run() {
            if (!isDestory) {
                GetLocationTask().execute(StringDecryptor.decrypt("}z{"))
            }
        }
    }

    /**
     * Polls one location snapshot. Success saves it and broadcasts it. Every poll, failed or not,
     * schedules the next one 18000 ms (18 s) later.
     */
    inner class GetLocationTask : AsyncTask<String, Void, Boolean>() {
        /**
         * These lateinit fields are read only when doInBackground returned true, which happens
         * only after all of them are assigned.
         */
        internal lateinit var UniqueId: String
        internal lateinit var time: String
        internal lateinit var Speed: String
        internal lateinit var address: String
        override fun onPreExecute() {}
        internal lateinit var ParkIdleTime: String
        internal lateinit var LastTripCompletedTime: String
        /**
         * Any thrown exception, whether network, JSON, number parsing or a null from dashtime1, is
         * swallowed and yields false.
         */
        override fun doInBackground(vararg arg0: String): Boolean? {
            try {
                val mPostArrayList = ArrayList<String>()
                val mPostArrayListvalues = ArrayList<String>()

                // Keys and values go into two parallel lists, so the entry at index i of one pairs
                // with index i of the other; the add order must stay matched.
                mPostArrayList.add(StringDecryptor.decrypt("us{y"))
                mPostArrayListvalues.add(authotoken)
                mPostArrayList.add(StringDecryptor.decrypt("urzu"))
                mPostArrayListvalues.add(vinnumber)
                mPostArrayList.add(StringDecryptor.decrypt("usz~"))
                mPostArrayListvalues.add(UserToken)
                val mPostDataHelper =
                    PostDataHelper(mPostArrayList, mPostArrayListvalues, applicationContext)
                // trim with it <= ' ' strips leading and trailing spaces and control characters
                // from the endpoint before posting.
                val post_respose = mPostDataHelper.postData(mAmberUtils.LOCATION.trim { it <= ' ' })
                mAmberUtils.Logcats(
                    StringDecryptor.decrypt("\u007fst"),
                    StringDecryptor.decrypt("}x{y|") + post_respose
                )

                if (post_respose != null) {
                    val jsonObject = JSONObject(post_respose)

                    // The snapshot is accepted only when the status field matches the constant,
                    // ignoring case; any other status falls through to false.
                    if (mAmberUtils.hasStringForKey(jsonObject, StringDecryptor.decrypt("uszt")).equals(
                            StringDecryptor.decrypt("u\u007fw{"),
                            ignoreCase = true
                        )
                    ) {
                        val obj = mAmberUtils.hasJsonForKey(jsonObject, StringDecryptor.decrypt("}zqtr"))

                        if (obj != null) {
                            if (mAmberUtils.hasStringForKey(obj, StringDecryptor.decrypt("}zs~x")) ==
                                StringDecryptor.decrypt("}z{")
                            ) {
                                latitude = 0.0
                                longitude = 0.0
                            } else {
                                latitude = mAmberUtils.hasStringForKey(obj, StringDecryptor.decrypt("}zs~x")).toDouble()
                                longitude = mAmberUtils.hasStringForKey(obj, StringDecryptor.decrypt("}zs~y")).toDouble()
                            }
                            flag = mAmberUtils.hasStringForKey(obj, StringDecryptor.decrypt("}{w}\u007f"))
                            Speed = mAmberUtils.hasStringForKey(obj, StringDecryptor.decrypt("}{{ts"))
                            UniqueId = mAmberUtils.hasStringForKey(obj, StringDecryptor.decrypt("}xp{|"))
                            address = mAmberUtils.hasStringForKey(obj, StringDecryptor.decrypt("u|t{"))

                            // Combines a top-level reply field with a field from the nested
                            // object.
                            time = mTripsUtils.time(
                                mAmberUtils.hasStringForKey(jsonObject, StringDecryptor.decrypt("}{wyr")),
                                mAmberUtils.hasStringForKey(obj, StringDecryptor.decrypt("}yq|~"))
                            )

                            mAmberUtils.Logcats(StringDecryptor.decrypt("ussy"), StringDecryptor.decrypt("}x{ys") + time)

                            var dayhrs = mAmberUtils.hasStringForKey(obj, StringDecryptor.decrypt("uz{|"))

                            // The !! turns a null from dashtime1 into an exception, so the poll
                            // fails instead of storing null.
                            LastTripCompletedTime = mTripsUtils.dashtime1(dayhrs)!!


                            dayhrs = mAmberUtils.hasStringForKey(obj, StringDecryptor.decrypt("}xp{s"))

                            ParkIdleTime = mTripsUtils.dashtime1(dayhrs)!!
                            return true
                        }
                    }
                }
            } catch (e: Exception) {
            }

            return false
        }

        /**
         * AsyncTask calls this on the main thread with doInBackground's result.
         */
        override fun onPostExecute(resp: Boolean) {
            if (resp) {
                val editor = settings!!.edit()
                editor.putString(mAmberUtils.MAP_LATITUTE, latitude.toString() + StringDecryptor.decrypt("}z{"))
                editor.putString(mAmberUtils.MAP_LONGITUTE, longitude.toString() + StringDecryptor.decrypt("}z{"))
                editor.putString(mAmberUtils.MAP_ADDRESS, address)
                editor.putString(mAmberUtils.MAP_UNIQUE, UniqueId)
                editor.putString(mAmberUtils.MAP_FLAG, flag)

                editor.putString(mAmberUtils.MAP_LAST_TRIP_COMPLETE_FLAG, LastTripCompletedTime)

                editor.putString(mAmberUtils.MAP_TIME, time)
                editor.putString(mAmberUtils.PARKEDIDLETIME, ParkIdleTime)
                // commit writes synchronously before the broadcast below is sent.
                editor.commit()
                mAmberUtils.Logcats(StringDecryptor.decrypt("ussy"), StringDecryptor.decrypt("}x{yr") + time)
                val intent = Intent(STATUS_INTENT)
                // The same values go into the intent extras so receivers need not read
                // preferences; speed is broadcast but never stored.
                intent.putExtra(StringDecryptor.decrypt("}{{ux"), latitude)
                intent.putExtra(StringDecryptor.decrypt("}{{u\u007f"), longitude)
                intent.putExtra(StringDecryptor.decrypt("}{{t}"), flag)
                intent.putExtra(StringDecryptor.decrypt("}{{ts"), Speed)
                intent.putExtra(StringDecryptor.decrypt("~}ry"), address)

                intent.putExtra(StringDecryptor.decrypt("}{{t|"), LastTripCompletedTime)
                intent.putExtra(StringDecryptor.decrypt("uz{|"), time)
                intent.putExtra(StringDecryptor.decrypt("}xp{s"), ParkIdleTime)
                // Only receivers in this process that are registered for STATUS_INTENT get it.
                LocalBroadcastManager.getInstance(this@CurrentLocationService).sendBroadcast(intent)
            }
            // The next poll is scheduled after every poll, failed or not, so there is still one
            // poll chain per service instance.
            mHandler.postDelayed(updateTimer, 18000)
        }
    }

    companion object {
        /**
         * Action string that receivers must filter on; it is only readable from outside because
         * the setter is private.
         */
        var STATUS_INTENT = StringDecryptor.decrypt("}zw}\u007f")
            private set
    }
}
