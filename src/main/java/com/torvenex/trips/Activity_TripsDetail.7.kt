package com.torvenex.trips

import android.content.Context
import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.Handler
import android.os.SystemClock
import android.view.animation.LinearInterpolator
import androidx.fragment.app.FragmentActivity
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.telnenor.security.StringDecryptor
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

class Activity_TripsDetail : FragmentActivity(), OnMapReadyCallback{

    companion object {
        var settings: SharedPreferences? = null
    }

    private var mProgressHUD: ProgressHUD? = null

    val mAmberUtils: AmberUtils = AmberUtils()

    override fun onDestroy() {
        super.onDestroy()
        // Stops a running task so it does not keep working after the activity is destroyed.
        if(async_addtrips!=null) {
            if (async_addtrips!!.status == AsyncTask.Status.RUNNING) {
                async_addtrips!!.cancel(true)
            }
        }
    }

    private var async_addtrips: AsyncTask<String, Void, Boolean>? = null

    fun convertStringtoDate(datestring:String?):Date?{
        val sdf = SimpleDateFormat(StringDecryptor.decrypt("u|r}"))
        var convertedDate: Date? = null
        try {
            // Returns null when the string does not match the pattern.
            convertedDate = sdf.parse(datestring)

        } catch (e: ParseException) {

        }
        return  convertedDate
    }

    fun calculateday(date:Date):String{
        val sdf = SimpleDateFormat(StringDecryptor.decrypt("u|s\u007f"))
        val currentDate = Date()
        //in milliseconds
        val diff = currentDate.time - date.time
        // in days
        val diffDays = diff / (24 * 60 * 60 * 1000)
        val returndate:String =
            if(diffDays==0L){
                StringDecryptor.decrypt("}ytxy")
            }else if(diffDays==1L){
                StringDecryptor.decrypt("}xrzs")
            }else{
                sdf.format(date)
            }

        return returndate
    }

    fun  calculateDuration(duration:String?):String{
        var rcvdDuration:String
        if (duration != null && duration.length > 0) {
            // duration is decimal hours. For example, 1.5 gives hrs = 1 and mins = 30. A value
            // that is not a number makes toFloat throw.
            val mDuration: Float = duration.toFloat()
            val hrs: Int = mDuration.toInt()
            val mins: Int = ((mDuration * 3600 - hrs * 3600) / 60).toInt()
            var hrsdisplayContent=StringDecryptor.decrypt("}yvu|")
            val min_string=StringDecryptor.decrypt("}yvu}")
            rcvdDuration = if (hrs > 0) {
                val _string=StringDecryptor.decrypt("}xrz}")
                val and=StringDecryptor.decrypt("}xrz~")
                val hour=StringDecryptor.decrypt("}xrz|")
                // Above 24 hours the value is split into days and leftover hours. For example, 50
                // gives 2 and 2.
                if (hrs > 24) {
                    val extratime = hrs / 24
                    val hours = hrs % 24
                    if (extratime == 1) extratime.toString() + _string + mAmberUtils.mins_roundoff(hours) + and + mAmberUtils.mins_roundoff(mins) + hrsdisplayContent else extratime.toString() + _string + mAmberUtils.mins_roundoff(hours) + and + mAmberUtils.mins_roundoff(mins) + hrsdisplayContent
                } else {
                    if (hrs == 1) mAmberUtils.mins_roundoff(hrs) + hour + mAmberUtils.mins_roundoff(mins) + hrsdisplayContent else mAmberUtils.mins_roundoff(hrs) + and + mAmberUtils.mins_roundoff(mins) + hrsdisplayContent
                }
            } else {
                if (mins == 1) mins.toString() + min_string else mins.toString() + hrsdisplayContent
            }
        } else {
            rcvdDuration=StringDecryptor.decrypt("}z{")
        }
        return rcvdDuration
    }


    /**
     * Steps through directionPoint one index per 100 ms tick until 30 s have elapsed, so a list
     * longer than about 300 points is cut short. Once i passes the end, the ticks continue without
     * moving the marker. Visibility is only set after the full 30 s.
     */
    fun animateMarker1(mMap: GoogleMap, marker: Marker, directionPoint: List<LatLng>, hideMarker:Boolean) {
        val handler = Handler()
        val start = SystemClock.uptimeMillis()
        mMap.projection
        val interpolator = LinearInterpolator()
        val durationInMs = 30000f
        handler.post(object : Runnable {
            var elapsed: Long = 0
            var t = 0f
            var v = 0f
            internal var i = 0
            override fun run() {
                elapsed = SystemClock.uptimeMillis() - start
                t = elapsed / durationInMs
                v = interpolator.getInterpolation(t)
                if (i < directionPoint.size) {
                    // settings must be assigned before this runs, or the !! throws on the first
                    // tick.
                    if (settings!!.getString(mAmberUtils.getDEVICECATEGORY(), StringDecryptor.decrypt("\u007fxq\u007f")) ==
                        StringDecryptor.decrypt("}{p|\u007f")
                    ) {
                        options.position(directionPoint[i])
                        if (i == 0) {
                            options.icon(
                                BitmapDescriptorFactory.fromResource(R.drawable.tripsdetail_marker_a)
                            )
                        } else if (i == directionPoint.size - 1) {
                            options.icon(BitmapDescriptorFactory.fromResource(R.drawable.tripsdetail_marker_b))
                        } else {
                            options.icon(BitmapDescriptorFactory.fromResource(R.drawable.markerc))
                        }
                        map.addMarker(options)
                    }
                    // The marker is moved only to points that have a successor, since each heading
                    // needs the next point. It is therefore never placed on the final point.
                    if (i < directionPoint.size - 1) {
                        val startLat = degtoradiant(directionPoint.get(i).latitude)
                        val startLng = degtoradiant(directionPoint.get(i).longitude)
                        val endLat = degtoradiant(
                            directionPoint.get(i + 1).latitude
                        )
                        val endLng =
                            degtoradiant(directionPoint.get(i + 1).longitude)
                        val dLong = endLng - startLng
                        // Initial great-circle bearing from point i to point i+1. For example, a
                        // point due east on the equator gives atan2(1, 0) = 90 degrees.
                        val y = sin(dLong) * cos(endLat)
                        val x =
                            cos(startLat) * sin(endLat) - sin(startLat) * cos(endLat) * cos(dLong)
                        val doubleAngle = radtodeg(atan2(y, x))
                        val suffix = StringDecryptor.decrypt("}z{")
                        // atan2 returns -180..180, so negative headings get 360 added to land in
                        // 0..360. For example, -90 becomes 270.
                        if (doubleAngle >= 0) {
                            marker.rotation = (doubleAngle.toString() + suffix).toFloat()
                        } else {
                            marker.rotation = ((360 + doubleAngle).toString() + suffix).toFloat()
                        }
                        marker.position = (directionPoint[i])
                    }
                }
                i++
                if (v < 1.0) {
                    handler.postDelayed(this, 100)
                } else {
                    if (hideMarker) {
                        marker.isVisible = false
                    } else {
                        marker.isVisible = true
                    }
                }
            }
        })
    }

    inner class TripsDetail(context: Context,internal var userToken:String,internal var TripId:String) : AsyncTask<String, Void, Boolean>() {
        internal var context: Context? = null
        override fun onPreExecute() {
            mProgressHUD= ProgressHUD
                .show(
                    this@Activity_TripsDetail,
                    resources.getString(R.string.str_Loading_dot), true, true
                )
            // The loading dialog cannot be dismissed with back while the request runs.
            mProgressHUD!!.setCancelable(false)

        }


    }

}
