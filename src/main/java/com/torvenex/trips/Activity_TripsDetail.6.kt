package com.torvenex.trips

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.AsyncTask
import android.os.Handler
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.renrafen.utils.GoogleAnalyticsApplication
import com.renrafen.utils.TripsUtils
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.firebase.iid.FirebaseInstanceId
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import java.io.IOException
import java.io.StringReader
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Properties

import org.json.JSONException
import org.json.JSONObject

/**
 * Shows one trip on a Google map with its summary figures and driving events. The data comes
 * either straight from intent extras or from a TripsDetail request.
 */
class Activity_TripsDetail : FragmentActivity(), OnMapReadyCallback {
    /**
     * SimpleDateFormat keeps mutable state. Every use of it shown here runs on the main thread, in
     * onMapReady and onPostExecute.
     */
    private var formatter = java.text.SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|s\u007f"))

    lateinit var txt_tripsdetail_starttitle: TextView
    lateinit var txt_tripsdetail_endtitle: TextView
    lateinit var txt_tripsdetail_extsstarttitle: TextView
    lateinit var txt_tripsdetail_extsendtitle: TextView
    lateinit var txt_tripsdetail_starttime: TextView
    lateinit var txt_tripsdetail_endtime: TextView
    lateinit var txt_tripsdetail_startdate: TextView
    lateinit var txt_tripsdetail_enddate: TextView
    lateinit var txt_tripsdetails_distance: TextView
    lateinit var txt_tripsdetails_time: TextView
    lateinit var txt_tripsdetails_fuel: TextView
    lateinit var txt_tripsdetails_avgspeed: TextView
    lateinit var txt_tripsdetails_idle: TextView
    lateinit var txt_tripsdetails_milege: TextView
    /**
     * Each of these is assigned only when its event count is shown. The alert layout checks below
     * read them.
     */
    private var overspeed: String? = null
    private var hardbreak: String? = null
    private var sudden: String? = null
    private var harshcorner: String? = null
    lateinit var txt_trips_speedings: TextView
    lateinit var txt_trips_hardbrakes: TextView
    lateinit var txt_trips_suddenaccel: TextView
    lateinit var txt_trips_harshcorner: TextView
    private var UserToken: String? = null
    lateinit var trip_detail_drivername: TextView
    lateinit var trip_detail_parktime: TextView
    lateinit var tv_header_driver_name: TextView
    lateinit var tv_header_parked_for: TextView
    lateinit var llt_fuel: View
    lateinit var llt_milege: View
    lateinit var llt_idle: View
    lateinit var llt_alerts: LinearLayout
    lateinit var llt_alerts2: LinearLayout
    lateinit var llt_bottom: LinearLayout
    lateinit var llt_hardbrake_tripdet: LinearLayout
    lateinit var llt_harshcorner_tripdet: LinearLayout
    lateinit var llt_map: LinearLayout
    lateinit var llt_overspeed_tripdet: LinearLayout
    lateinit var llt_play: LinearLayout
    lateinit var llt_satellite: LinearLayout
    lateinit var llt_sudden_tripdet: LinearLayout
    internal lateinit var llt_tripsdetail: LinearLayout
    internal lateinit var rlt_trips: RelativeLayout
    lateinit var params: LinearLayout.LayoutParams
    lateinit var trackingMarker: Marker
    /**
     * Held so that onBackPressed can cancel the request. It is null when no trip id extra was
     * given.
     */
    private var async_addtrips: AsyncTask<String, Void, Boolean>? = null
    private var lineOptions: PolylineOptions? = null
    private var points: ArrayList<LatLng>? = null
    private var polyline: String? = null
    /**
     * Reset to false after each moveCamera so that the first camera change scrolls the view
     * exactly once.
     */
    internal var updateCameraPositionOnce: Boolean = false
    val mAmberUtils = AmberUtils()
    private val mTripsUtils = TripsUtils()


    /**
     * All trip drawing starts here, so nothing is placed on the map before it exists. map must be
     * assigned first because every marker and line below goes through it.
     */
    override fun onMapReady(googleMap: GoogleMap) {

        map = googleMap
        try {
            // Without the permission, it is requested with request code 0 and the my-location
            // layer stays off. Enabling the layer without that permission would throw
            // SecurityException. The trip drawing below runs either way.
            if (ContextCompat.checkSelfPermission(this@Activity_TripsDetail, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uus")) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this@Activity_TripsDetail, arrayOf<String>(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uus")), 0)
            } else {
                map.isMyLocationEnabled = true
            }

        } catch (e: ActivityNotFoundException) {
        }

        // If this extra is missing, the whole trip arrives in intent extras and is drawn now.
        // Otherwise only a trip id is read, and TripsDetail fetches the trip.
        if (intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yt|x")) == null) {

            polyline = intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f~"))

            // a missing title is shown as well, only a blank one is hidden
            val extStartTitle = intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f}"))
            if (extStartTitle == null || !extStartTitle.trim().isEmpty()) {
                txt_tripsdetail_extsstarttitle.visibility = View.VISIBLE
                txt_tripsdetail_extsstarttitle.setText(intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f}"))?.trim())

            } else {
                txt_tripsdetail_extsstarttitle.visibility = View.GONE
            }

            val extEndTitle = intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f|"))
            if (extEndTitle == null || !extEndTitle.trim().isEmpty()) {
                txt_tripsdetail_extsendtitle.visibility = View.VISIBLE
                txt_tripsdetail_extsendtitle.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f|"))?.trim())
            } else {
                txt_tripsdetail_extsendtitle.visibility = View.GONE
            }

            txt_tripsdetail_starttitle.setText(intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{~s")))
            txt_tripsdetail_endtitle.setText(intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{~r")))
            txt_tripsdetail_endtime.setText(intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007fz"))?.let { mAmberUtils.convertion_date(it) })
            txt_tripsdetail_starttime.setText(intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f{"))?.let { mAmberUtils.convertion_date(it) })
            // The distance text is the formatted number, a separator, and the unit chosen from
            // settings for the same value.
            txt_tripsdetails_distance.setText(intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~{"))?.let { mAmberUtils.getSepareteNumbers(it) } + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~{"))?.let { mAmberUtils.getDistanceUnit(settings!!, it) })
            txt_tripsdetails_time.setText(intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~z")))
            // null?.length is null, not 0, so a missing driver name takes the else branch. The
            // views stay visible, and the text is set to null, which a TextView shows as empty.
            // Only an empty string hides them.
            if (intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u|\u007f"))?.length == 0) {
                trip_detail_drivername.visibility = View.GONE
                tv_header_driver_name.visibility = View.GONE

            } else {
                trip_detail_drivername.text = intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u|\u007f"))

            }
            try {
                // Same rule as the driver name: only an empty string hides the row.
                // Integer.parseInt throws NumberFormatException for a missing value as well as a
                // non-numeric one. The exception is caught below, and the views keep their current
                // text and visibility.
                if (intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yptr"))?.length == 0) {
                    trip_detail_parktime.visibility = View.GONE
                    tv_header_parked_for.visibility = View.GONE

                } else {
                    trip_detail_parktime.text = mTripsUtils.secToTime(Integer.parseInt(intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yptr"))))
                }
            } catch (ex: NumberFormatException) {

            }

            // Whether the fuel and mileage rows show depends on one extra differing from a fixed
            // value. The number shown comes from a different extra, and the first extra is
            // appended after the separator.
            if (intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urz\u007f")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u")) {
                llt_fuel.visibility = View.VISIBLE
                llt_milege.visibility = View.VISIBLE
                val properties = Properties()
                try {
                    properties.load(StringReader(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w|") + intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzz~"))))
                    txt_tripsdetails_fuel.text = properties.getProperty(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~|s}")) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urz\u007f"))
                } catch (e: IOException) {
                }

            } else {
                llt_fuel.visibility = View.GONE
                llt_milege.visibility = View.GONE
            }


            txt_tripsdetails_avgspeed.setText(intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~y")) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + mAmberUtils.getSpeedUnit(settings!!))
            // The idle row and the fuel and mileage separators show unless the stored device
            // category equals the compared value. The default applies when no category is stored.
            if (settings!!.getString(mAmberUtils.DEVICECATEGORY, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fxq\u007f")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p|\u007f")) {
                llt_idle.visibility = View.VISIBLE
                findViewById<View>(R.id.view_idle).visibility = View.VISIBLE
                findViewById<View>(R.id.view_idle).visibility = View.VISIBLE
                findViewById<View>(R.id.view_fuel).visibility = View.VISIBLE
                findViewById<View>(R.id.view_mileage).visibility = View.VISIBLE

                txt_tripsdetails_idle.setText(calculateDuration(intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007fx"))))
            } else {
                findViewById<View>(R.id.view_idle).visibility = View.GONE
                findViewById<View>(R.id.view_idle).visibility = View.GONE
                findViewById<View>(R.id.view_fuel).visibility = View.GONE
                findViewById<View>(R.id.view_mileage).visibility = View.GONE

                llt_idle.visibility = View.GONE
            }
            txt_tripsdetails_milege.setText(intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~}")) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + mAmberUtils.getMileageUnit(settings!!))

            // If the start day matches the fixed value (ignoring case), it takes the end day's
            // text, and the end date label is left as it is. Otherwise the end date label is shown
            // and its text is resolved first.
            var startDay = intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{z}"))
            val endDay = intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{z~"))
            if (startDay.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"), ignoreCase = true)) {
                // the start date then takes the end date's value
                startDay = endDay
            } else {
                txt_tripsdetail_enddate.visibility = View.VISIBLE

                val calenderstart = Calendar.getInstance()

                // One fixed value formats the current date and another formats the day before. Any
                // other text is shown as given, and a missing end day leaves the label empty.
                if (endDay.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ytxy"), ignoreCase = true)) {
                    txt_tripsdetail_enddate.text = formatter.format(java.util.Date(calenderstart.timeInMillis))
                } else if (endDay.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xrzs"), ignoreCase = true)) {
                    // Calendar.add rolls over month and year boundaries, so on the first of a
                    // month this gives the last day of the previous month.
                    calenderstart.add(Calendar.DATE, -1)
                    txt_tripsdetail_enddate.text = formatter.format(java.util.Date(calenderstart.timeInMillis))
                } else {
                    txt_tripsdetail_enddate.text = endDay

                }
            }
            // The start date label is shown in every case, and its text follows the same rule as
            // the end date.
            txt_tripsdetail_startdate.visibility = View.VISIBLE
            val calenderend = Calendar.getInstance()
            if (startDay.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ytxy"), ignoreCase = true)) {
                txt_tripsdetail_startdate.text = formatter.format(java.util.Date(calenderend.timeInMillis))
            } else if (startDay.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xrzs"), ignoreCase = true)) {
                calenderend.add(Calendar.DATE, -1)
                txt_tripsdetail_startdate.text = formatter.format(java.util.Date(calenderend.timeInMillis))
            } else {
                txt_tripsdetail_startdate.text = startDay
            }


            // options is reset to a new MarkerOptions here. It is then reused for every marker on
            // this path, with position and icon set before each addMarker.
            options = MarkerOptions()
            val path = ArrayList<HashMap<String, String>>()

            // The polyline extra is required on this path: polyline!! throws if it was absent.
            val listPoints = decodePoly(polyline!!)


            for (i in listPoints.indices) {


                // Coordinates pass through strings and back. Double.toString and parseDouble
                // round-trip a double exactly, so points holds the same values decodePoly
                // returned.
                val point = HashMap<String, String>()
                point[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{xp}")] = java.lang.Double.toString(listPoints[i].latitude)
                point[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zzyz")] = java.lang.Double.toString(listPoints[i].longitude)
                path.add(point)


            }
            points = ArrayList()
            lineOptions = PolylineOptions()
            for (i in path.indices) {
                val pointHash = path.get(i)
                val pointlat = java.lang.Double.parseDouble(pointHash[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{xp}")]!!)
                val pointlng = java.lang.Double.parseDouble(pointHash[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zzyz")]!!)
                val position = LatLng(pointlat, pointlng)

                points!!.add(position)
                // True only when the stored device category equals the compared value. This is the
                // opposite of the check that shows the idle row.
                if ((settings!!.getString(mAmberUtils.DEVICECATEGORY, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fxq\u007f")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p|\u007f")) == false) {
                    // Inside the loop, i < path.size always holds, so this condition is always
                    // true. On this path every decoded point gets a markerc marker.
                    if (i != 0 || i < path.size) {

                        options.position(points!![i])
                        options.icon(BitmapDescriptorFactory.fromResource(R.drawable.markerc))
                        map.addMarker(options)

                    }
                }
                // position1 lives in the companion, and after the loop it holds the last decoded
                // point. If no point was decoded, the loop never assigns it. It then keeps the
                // value from an earlier trip, or null, and the position1!! calls below throw on
                // null.
                position1 = LatLng(pointlat, pointlng)

            }

            try {
                val finalObject = JSONObject(intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzq")))
                if (mAmberUtils.hasStringForKey(finalObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~x")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") && mAmberUtils.hasStringForKey(finalObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~x")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u")) {
                    hardbreak = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + mAmberUtils.hasStringForKey(finalObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~x")) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + resources.getString(R.string.str_Hard_Brakes)
                    txt_trips_hardbrakes.text = hardbreak
                    llt_hardbrake_tripdet.visibility = View.VISIBLE
                } else {
                    llt_hardbrake_tripdet.visibility = View.GONE
                }
                if (mAmberUtils.hasStringForKey(finalObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~\u007f")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") && mAmberUtils.hasStringForKey(finalObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~\u007f")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u")) {
                    sudden = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + mAmberUtils.hasStringForKey(finalObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~\u007f")) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + resources.getString(R.string.str_Sudden_Accels)
                    txt_trips_suddenaccel.text = sudden
                    llt_sudden_tripdet.visibility = View.VISIBLE
                } else {
                    llt_sudden_tripdet.visibility = View.GONE
                }
                if (mAmberUtils.hasStringForKey(finalObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~~")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") && mAmberUtils.hasStringForKey(finalObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~~")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u")) {
                    overspeed = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + mAmberUtils.hasStringForKey(finalObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~~")) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + resources.getString(R.string.str_Over_Speeding)
                    txt_trips_speedings.text = overspeed
                    llt_overspeed_tripdet.visibility = View.VISIBLE
                } else {
                    llt_overspeed_tripdet.visibility = View.GONE
                }
                if (mAmberUtils.hasStringForKey(finalObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~s")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") && mAmberUtils.hasStringForKey(finalObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~s")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u")) {
                    harshcorner = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + mAmberUtils.hasStringForKey(finalObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~s")) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + resources.getString(R.string.str_Harsh_Corner)
                    txt_trips_harshcorner.text = harshcorner
                    llt_harshcorner_tripdet.visibility = View.VISIBLE
                } else {
                    llt_harshcorner_tripdet.visibility = View.GONE
                }


                // Both alert rows are hidden only when all four strings equal the same fixed
                // value.
                if (hardbreak == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") && sudden == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") && overspeed == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") && harshcorner == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) {
                    llt_alerts.visibility = View.GONE
                    llt_alerts2.visibility = View.GONE
                } else {
                    if (overspeed != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") && hardbreak != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) {

                        // Width 0 with weight 1 on both views makes the pair split the row
                        // equally, each taking half its width. The same LayoutParams instance is
                        // shared by both views.
                        params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                        llt_alerts.visibility = View.VISIBLE
                        llt_overspeed_tripdet.layoutParams = params
                        llt_hardbrake_tripdet.layoutParams = params
                        if (overspeed != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") && hardbreak == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) {

                        } else if (overspeed == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") && hardbreak != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) {

                        }
                    }
                    if (sudden != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") && harshcorner != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) {
                        // Same equal split as the first row: width 0 and weight 1 on each of the
                        // two views.
                        params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                        llt_alerts2.visibility = View.VISIBLE

                        llt_sudden_tripdet.layoutParams = params
                        llt_harshcorner_tripdet.layoutParams = params
                        if (sudden != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") && harshcorner == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) {

                        } else if (sudden == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") && harshcorner != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) {

                        }
                    }
                }
                // With an empty array, the range 0..-1 is empty and no event markers are added. A
                // JSONException inside the loop skips the remaining events and everything after
                // them in this try. A parseDouble failure throws NumberFormatException, which this
                // catch does not handle.
                val listEvents = mAmberUtils.hasArrayForKey(finalObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xzux"))
                for (i in 0..listEvents.length() - 1) {
                    val lat_array_event = listEvents.getJSONObject(i)
                    val events_lat = java.lang.Double.parseDouble(mAmberUtils.hasStringForKey(lat_array_event, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~x")))
                    val lat_array = listEvents.getJSONObject(i)
                    val events_lng = java.lang.Double.parseDouble(mAmberUtils.hasStringForKey(lat_array, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~y")))

                    val point = LatLng(events_lat, events_lng)
                    options.position(point)
                    val jsonobject = listEvents.getJSONObject(i)
                    val attducation_type = mAmberUtils.hasStringForKey(jsonobject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rsz"))

                    // Any type not matched by the first three checks, including a missing type,
                    // gets the tripsdetail_map_hard icon.
                    if (attducation_type == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~x")) {
                        options.icon(BitmapDescriptorFactory.fromResource(R.drawable.tripsdetail_map_corner));
                    } else if (mAmberUtils.hasStringForKey(listEvents.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rsz")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~~")) {
                        options.icon(BitmapDescriptorFactory.fromResource(R.drawable.tripsdetail_map_speed));
                    } else if (mAmberUtils.hasStringForKey(listEvents.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rsz")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~\u007f")) {
                        options.icon(BitmapDescriptorFactory.fromResource(R.drawable.tripsdetail_map_accel));
                    } else {
                        options.icon(BitmapDescriptorFactory.fromResource(R.drawable.tripsdetail_map_hard));
                    }
                    map.addMarker(options)

                }

            } catch (e: JSONException) {
            }

            // Every click adds a new marker at position1 and starts a new endless animator.
            // Earlier markers and animators keep running, and this listener keeps no reference to
            // them.
            llt_play.setOnClickListener(object : View.OnClickListener {

                override fun onClick(v: View) {

                    val m1 = map.addMarker(
                            MarkerOptions()
                                    .flat(true)
                                    .anchor(0.5f, 0.5f)
                                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.help_play1))
                                    .position(position1!!)
                                    .title(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("xrpu"))
                                    .snippet(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zzuy")))

                    // This is created inside onClick on the main thread, so it posts to the main
                    // looper. The marker update is deferred to a later pass of that loop instead
                    // of running inside the animator callback.
                    val handler = Handler()
                    // Only animatedFraction (0 to 1) is read below, so the 0 to 100 range does not
                    // affect the motion. Each cycle lasts 5000 ms and repeats with no end. The 500
                    // ms delay applies to the first start only.
                    val animator: ValueAnimator = ValueAnimator.ofFloat(0f, 100f)
                    animator.duration = 5000
                    animator.startDelay = 500
                    animator.repeatCount = ValueAnimator.INFINITE

                    animator.addUpdateListener(ValueAnimator.AnimatorUpdateListener { valueAnimator ->
                        val v = valueAnimator.animatedFraction

                        val route = m1

                        var head = route.rotation

                        val startPosition = route.position

                        val endPosition = LatLng(start.latitude, start.longitude)

                        val results = mAmberUtils.getdistance_betweenpoints(currLoactionlat.toDouble(), currLoactionlong.toDouble(), start.latitude, start.longitude)

                        Log.e("results", results.toString() + "")

                        val duration: Double

                        // With results equal to 0.0023, duration is 1.0 and v maps straight onto
                        // the distance to endPosition. With 0.0046, duration is 0.5 and v /
                        // duration runs up to 2. A results of 0 gives an infinite duration, so the
                        // offset below is 0 and the marker stays where it is.
                        duration = 0.0023 / results.toDouble()

                        val bearing = mTripsUtils.bearing(startPosition.latitude, startPosition.longitude, endPosition.latitude, endPosition.longitude)

                        var rotation: Double? = null

                        // In the first, third and last branches rotation equals bearing - head, so
                        // head ends up equal to bearing.
                        if ((head.toDouble() > bearing) && (head.toDouble() - bearing < 360.0 - head.toDouble() + bearing)) {
                            rotation = bearing - head.toDouble()

                        } else if (bearing > head.toDouble() && bearing - head.toDouble() > 360 - bearing + head.toDouble()) {
                            rotation = 360 - bearing + head.toDouble()

                        } else if (head.toDouble() <= bearing && bearing - head.toDouble() < 360.0 - bearing + head.toDouble()) {
                            rotation = bearing - head.toDouble()

                        } else {
                            rotation = bearing - head.toDouble()
                        }

                        head += rotation.toFloat()

                        handler.post(Runnable {

                            // startPosition is read from the marker on every frame, so each step
                            // starts from wherever the marker already is, not from a fixed point.
                            // With duration 1.0 and v at 0.5, a marker at latitude 10 heading for
                            // 12 is placed at 11. The next frame then starts from 11.
                            route.position = LatLng(startPosition.latitude + (endPosition.latitude - startPosition.latitude) * v / duration, startPosition.longitude + (endPosition.longitude - startPosition.longitude) * v / duration)
                            route.rotation = head
                        })


                    })
                    animator.start()


                }
            })
            // Switching to satellite is allowed only while the stored flag differs from a fixed
            // value. Otherwise TraceCommandAlert is called and the map type stays unchanged.
            llt_satellite.setOnClickListener(object : View.OnClickListener {

                override fun onClick(v: View) {

                    if (settings!!.getString(mAmberUtils.TRIPSSATELITEVIEWFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                        GoogleAnalyticsApplication.getInstance()!!.trackEvent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzqz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}x{~z"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}x{~z"))
                        // The stored theme position picks the icon and text colour, and an
                        // unmatched value falls back to the default pair. getString returns the
                        // given default when the key is absent.
                        if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")) {
                            btn_satellite.setImageDrawable(resources.getDrawable(R.drawable.satellite_black))
                            btn_satellite_txt.setTextColor(resources.getColor(R.color.blk_dash_ic_select_color))


                        } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")) {
                            btn_satellite.setImageDrawable(resources.getDrawable(R.drawable.satellite_green))
                            btn_satellite_txt.setTextColor(resources.getColor(R.color.green_dash_ic_select_color))

                        } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")) {
                            btn_satellite.setImageDrawable(resources.getDrawable(R.drawable.satellite_pink))
                            btn_satellite_txt.setTextColor(resources.getColor(R.color.pnk_dash_ic_select_color))

                        } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")) {
                            btn_satellite.setImageDrawable(resources.getDrawable(R.drawable.satellite_orange))
                            btn_satellite_txt.setTextColor(resources.getColor(R.color.org_dash_ic_select_color))

                        } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u")) {
                            btn_satellite.setImageDrawable(resources.getDrawable(R.drawable.satellite_blue))
                            btn_satellite_txt.setTextColor(resources.getColor(R.color.blk_dash_ic_select_color))

                        } else {
                            btn_satellite.setImageDrawable(resources.getDrawable(R.drawable.satellite_default))
                            btn_satellite_txt.setTextColor(resources.getColor(R.color.sartlite_color))

                        }


                        btn_road.setImageDrawable(resources.getDrawable(R.drawable.detail_map_deselect))
                        btn_road_txt.setTextColor(resources.getColor(R.color.sartlite_color_deselect))

                        map.mapType = GoogleMap.MAP_TYPE_HYBRID
                    } else {
                        mAmberUtils.TraceCommandAlert(applicationContext, settings!!)
                    }
                }
            })
            llt_map.setOnClickListener(object : View.OnClickListener {

                override fun onClick(v: View) {

                    GoogleAnalyticsApplication.getInstance()!!.trackEvent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzqz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}x{{{"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}x{{{"))
                    if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")) {
                        btn_road.setImageDrawable(resources.getDrawable(R.drawable.map_black))
                        btn_road_txt.setTextColor(resources.getColor(R.color.blk_dash_ic_select_color))

                    } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")) {
                        btn_road.setImageDrawable(resources.getDrawable(R.drawable.map_green))
                        btn_road_txt.setTextColor(resources.getColor(R.color.green_dash_ic_select_color))

                    } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")) {
                        btn_road.setImageDrawable(resources.getDrawable(R.drawable.map_pink))
                        btn_road_txt.setTextColor(resources.getColor(R.color.pnk_dash_ic_select_color))

                    } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")) {
                        btn_road.setImageDrawable(resources.getDrawable(R.drawable.map_orange))
                        btn_road_txt.setTextColor(resources.getColor(R.color.org_dash_ic_select_color))

                    } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u")) {
                        btn_road.setImageDrawable(resources.getDrawable(R.drawable.map_blue))
                        btn_road_txt.setTextColor(resources.getColor(R.color.blu_dash_ic_select_color))

                    } else {
                        btn_road.setImageDrawable(resources.getDrawable(R.drawable.map_default))
                        btn_road_txt.setTextColor(resources.getColor(R.color.sartlite_color))

                    }


                    btn_satellite.setImageDrawable(resources.getDrawable(R.drawable.detail_satellite_deselect))
                    btn_satellite_txt.setTextColor(resources.getColor(R.color.sartlite_color_deselect))

                    map.mapType = GoogleMap.MAP_TYPE_NORMAL
                }
            })

            // The tracking marker's icon depends on the device category. It reads position1!!, so
            // it throws when no route point was ever decoded.
            if (!(settings!!.getString(mAmberUtils.DEVICECATEGORY, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fxq\u007f")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p|\u007f"))) {

                trackingMarker = map.addMarker(
                        MarkerOptions()
                                .flat(true)
                                .anchor(0.5f, 0.5f)
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.help_play1))
                                .position(position1!!)
                                .title(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("xrpu"))
                                .snippet(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zzuy")))
            } else {

                trackingMarker = map.addMarker(
                        MarkerOptions()
                                .flat(true)
                                .anchor(0.5f, 0.5f)
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.foot))
                                .position(position1!!)
                                .title(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("xrpu"))
                                .snippet(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zzuy")))

            }

            // The marker is removed right after it is added. trackingMarker still refers to the
            // removed marker afterwards.
            trackingMarker.remove()

            // The start and end markers, the line and the camera fit all need at least two points.
            // A route with one point or none gets none of them. This also keeps
            // LatLngBounds.Builder.build, which throws when no point was included, from running
            // empty.
            if (points!!.size > 1) {

                options.position(points!!.get(0))
                options.icon(BitmapDescriptorFactory.fromResource(R.drawable.tripsdetail_marker_a))
                map.addMarker(options)

                options.position(points!!.get(points!!.size - 1))
                options.icon(BitmapDescriptorFactory.fromResource(R.drawable.tripsdetail_marker_b))

                map.addMarker(options)
                lineOptions!!.addAll(points!!)
                // PolylineOptions.width is in screen pixels, so the line is 8 px wide at any
                // density.
                lineOptions!!.width(8f)
                if ((settings!!.getString(mAmberUtils.DEVICECATEGORY, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fxq\u007f")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p|\u007f"))) {

                    lineOptions!!.color(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xzu\u007f")))

                } else {
                    lineOptions!!.color(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{z|")))
                }
                map.addPolyline(lineOptions)


                val builder = LatLngBounds.Builder()
                for (i in 0..points!!.size - 1) {
                    builder.include(points!![i])
                }
                val bounds = builder.build()
                // 200dp and 100dp are converted to pixels for this screen. At density 2.0 they
                // come out as 400 and 200 pixels, and at 3.0 as 600 and 300.
                val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        200f, resources.displayMetrics).toInt()
                val padding2 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100f,
                        resources.displayMetrics).toInt()

                // This is the four-argument form newLatLngBounds(bounds, width, height, padding).
                // padding and padding2 are passed as the width and height of the box the route
                // must fit into, and 20 is the padding in pixels. Fitting the route into that
                // smaller box, rather than the whole map view, leaves the camera zoomed out around
                // it. Because width and height are explicit, this update can be applied before the
                // map view has been laid out.
                val cu = CameraUpdateFactory.newLatLngBounds(bounds, padding, padding2, 20)

                map.moveCamera(cu)
                updateCameraPositionOnce = false;

                // Zoom is capped here. Above 17.5 the zoom gestures are turned off and the camera
                // is animated back to 17. That animation fires this listener again, and zoom 17
                // turns the gestures back on.
                map.setOnCameraChangeListener { arg0 ->

                    if (arg0.zoom > 17.5) {

                        map.uiSettings.setZoomGesturesEnabled(false)

                        map.animateCamera(CameraUpdateFactory.zoomTo(17f));

                    } else {

                        map.uiSettings.setZoomGesturesEnabled(true)
                    }

                    // updateCameraPositionOnce was reset just before moveCamera, so the first
                    // camera change after it scrolls the camera by padding2 pixels once. Later
                    // changes do not scroll it again.
                    if (!updateCameraPositionOnce) {
                        val update = CameraUpdateFactory.scrollBy(0f, padding2.toFloat())
                        map.animateCamera(update)
                        updateCameraPositionOnce = true
                    }
                }
            }

            // The details panel slides up from 1000 px below, starting after 2000 ms and lasting
            // 600 ms. The bottom bar starts at 2600 ms, just as the panel finishes. fillAfter
            // keeps both views at their end positions.
            val animBottom = TranslateAnimation(0f, 0f, 1000f, 0f)
            animBottom.fillAfter = true
            animBottom.interpolator = DecelerateInterpolator()
            animBottom.startOffset = 2000
            animBottom.duration = 600
            llt_tripsdetail.startAnimation(animBottom)

            val animdrive = TranslateAnimation(0f, 0f, 300f, 0f)
            animdrive.fillAfter = true
            animdrive.interpolator = DecelerateInterpolator()
            animdrive.startOffset = 2600
            animdrive.duration = 400
            llt_bottom.startAnimation(animdrive)

            // flag_trips records whether the panel is pushed down. A tap here hides rlt_trips and
            // animates the panel's property from 0 to 150 dp, and a tap on the panel reverses it.
            // The flag keeps a repeated tap from running the same animation twice.
            rlt_trips.setOnClickListener(object : View.OnClickListener {

                override fun onClick(v: View) {

                    if (!flag_trips) {
                        rlt_trips.visibility = View.GONE;
                        flag_trips = true
                        val oa = ObjectAnimator.ofFloat(llt_tripsdetail, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{|{{"), 0f, mAmberUtils.dpconversion(150, applicationContext))

                        oa.setDuration(400);
                        oa.start();

                    }


                }
            })

            llt_tripsdetail.setOnClickListener(object : View.OnClickListener {

                override fun onClick(v: View) {

                    if (flag_trips) {
                        flag_trips = false
                        rlt_trips.visibility = View.VISIBLE
                        val oa = ObjectAnimator.ofFloat(llt_tripsdetail, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{|{{"), mAmberUtils.dpconversion(150, applicationContext), 0f)
                        oa.setDuration(400);
                        oa.start();
                    }

                }
            })
        } else {
            // Fetch path: the panels are made INVISIBLE, so they still take their space until the
            // response arrives. Without a trip id extra no request is made, and async_addtrips
            // stays null.
            llt_tripsdetail.visibility = View.INVISIBLE
            llt_bottom.visibility = View.INVISIBLE
            val tripid = intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}}t"))
            async_addtrips = if (tripid != null) {
                TripsDetail(applicationContext, UserToken, tripid).execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            } else {
                null
            }

        }


    }

    /**
     * Fetches one trip by id and fills the same views as the intent path. Success carries the
     * server's flag from the background thread to onPostExecute.
     */
    inner class TripsDetail(internal var context: Context, token: String?, tripid: String) :
            AsyncTask<String, Void, Boolean>() {
        internal var requestToken: String? = null
        lateinit var tripsDetailresponse: JSONObject
        internal var Success: Boolean = false
        internal var tripid: String
        lateinit var Httpsutils: HttpsUtils
        internal var http: String
        internal var smsauthorization: String
        internal var Basepostcmd: HashMap<String, String>? = null

        /**
         * The base address and authorization value are read when the task is built, on the main
         * thread, not in doInBackground.
         */
        init {
            this.tripid = tripid
            requestToken = token
            http = mAmberUtils.fetchResponse(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("upyqzw~"))
            smsauthorization = mAmberUtils.fetchResponse(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u{t|v}{"))

        }

        override fun onPreExecute() {}

        /**
         * Returns true only when the response has a Success key. That key's value goes into
         * Success, which onPostExecute checks instead of the returned result. A JSONException or
         * IOException returns false and leaves Success false.
         */
        override fun doInBackground(vararg params: String): Boolean? {
            try {
                Httpsutils = HttpsUtils()
                Basepostcmd = HashMap()
                val newUrl = http + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("rpu~syzSw|qzt/sq\u007fy/")

                Basepostcmd!![q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007ftytr")] = tripid
                Basepostcmd!![q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x~ys")] = applicationContext.packageName
                Basepostcmd!![q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("txzuz~|s")] = mAmberUtils.nullTostringyset(FirebaseInstanceId.getInstance().token)
                Basepostcmd!![q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y|z")] = mAmberUtils.nullTostringyset(settings!!.getString(mAmberUtils.DEVICECATEGORY, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fxq\u007f")))
                tripsDetailresponse = JSONObject(Httpsutils.postMethod(newUrl, Basepostcmd, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ppu"), http, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("txl}t|rg}zrv"), smsauthorization, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urz"), "0", q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ppu"), "1", applicationContext, settings!!))
                return if (tripsDetailresponse.has("Success")) {
                    Success = tripsDetailresponse.getBoolean("Success")
                    true
                } else {
                    false
                }
            } catch (e: JSONException) {
            } catch (e: IOException) {
            }

            return false
        }

        /**
         * Response fields are read only when Success is true, which also means tripsDetailresponse
         * was assigned. Otherwise the activity finishes.
         */
        override fun onPostExecute(result: Boolean?) {


            try {

                if (!Success) {

                    finish()
                    // async_addtrips was assigned on the main thread right after execute()
                    // returned, before this callback could run, so it is not null here.
                    async_addtrips!!.cancel(true)
                } else {

                    val tripdetails_response = tripsDetailresponse.getJSONObject("Response")

                    txt_tripsdetail_starttitle.text = mAmberUtils.hasStringForKey(tripdetails_response, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("r{t|x"))
                    txt_tripsdetail_endtitle.text = mAmberUtils.hasStringForKey(tripdetails_response, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("r{t|z"))
                    txt_tripsdetail_starttime.text = mAmberUtils.convertion_date(mAmberUtils.hasStringForKey(tripdetails_response, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("r{t|z")))
                    txt_tripsdetail_endtime.text = mAmberUtils.convertion_date(mAmberUtils.hasStringForKey(tripdetails_response, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("r{t|x")))
                    txt_tripsdetails_distance.text = mAmberUtils.getSepareteNumbers(mAmberUtils.hasStringForKey(tripdetails_response, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ysrt{pz"))) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + mAmberUtils.getDistanceUnit(settings!!, mAmberUtils.hasStringForKey(tripdetails_response, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ysrt{pz")))
                    txt_tripsdetails_time.text = mAmberUtils.hasStringForKey(tripdetails_response, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ysrt{psx"))
                    if (mAmberUtils.hasStringForKey(tripdetails_response, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~ypt{r")).length == 0) {
                        trip_detail_drivername.visibility = View.GONE
                        tv_header_driver_name.visibility = View.GONE
                    } else {
                        trip_detail_drivername.text = mAmberUtils.hasStringForKey(tripdetails_response, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~ypt{r"))
                    }
                    if (mAmberUtils.hasStringForKey(tripdetails_response, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("whrw{")).length == 0) {
                        trip_detail_parktime.visibility = View.GONE
                        tv_header_parked_for.visibility = View.GONE

                    } else {
                        trip_detail_parktime.text = mTripsUtils.secToTime(Integer.parseInt(mAmberUtils.hasStringForKey(tripdetails_response, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("whrw{"))))

                    }


                    if (mAmberUtils.hasStringForKey(tripdetails_response, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("stp}"))
                            != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u")) {
                        llt_fuel.visibility = View.VISIBLE
                        llt_milege.visibility = View.VISIBLE

                        txt_tripsdetails_fuel.text = mAmberUtils.hasStringForKey(tripdetails_response, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("stp}")) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + mAmberUtils.hasStringForKey(tripdetails_response, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("stp}~"))

                    } else {
                        llt_fuel.visibility = View.GONE
                        llt_milege.visibility = View.GONE
                    }

                    txt_tripsdetails_avgspeed.text = mAmberUtils.hasStringForKey(tripdetails_response, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ysrt{qy")) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + mAmberUtils.getSpeedUnit(settings!!)
                    if (settings!!.getString(mAmberUtils.DEVICECATEGORY, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fxq\u007f")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p|\u007f")) {
                        llt_idle.visibility = View.VISIBLE

                        findViewById<View>(R.id.view_idle).visibility = View.VISIBLE
                        findViewById<View>(R.id.view_fuel).visibility = View.VISIBLE
                        findViewById<View>(R.id.view_mileage).visibility = View.VISIBLE


                        txt_tripsdetails_idle.text = mAmberUtils.hasStringForKey(tripdetails_response, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~}r~qt{"))
                    } else {
                        findViewById<View>(R.id.view_idle).visibility = View.GONE
                        findViewById<View>(R.id.view_fuel).visibility = View.GONE
                        findViewById<View>(R.id.view_mileage).visibility = View.GONE

                        llt_idle.visibility = View.GONE
                    }
                    txt_tripsdetails_milege.text = mAmberUtils.hasStringForKey(tripdetails_response, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ztz|")) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + mAmberUtils.getMileageUnit(settings!!)

                    if (mAmberUtils.hasStringForKey(tripdetails_response, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ysx~r")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"), ignoreCase = true)) {
                        txt_tripsdetail_startdate.text = mAmberUtils.hasStringForKey(tripdetails_response, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ysx~s"))
                    } else {
                        txt_tripsdetail_enddate.visibility = View.VISIBLE
                        val calenderstart = Calendar.getInstance()
                        if (mAmberUtils.hasStringForKey(tripdetails_response, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ysx~s")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ytxy"), ignoreCase = true)) {
                            txt_tripsdetail_enddate.text = formatter.format(java.util.Date(calenderstart.timeInMillis))
                        } else if (mAmberUtils.hasStringForKey(tripdetails_response, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ysx~s")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xrzs"), ignoreCase = true)) {
                            // Rolls back across month and year boundaries the same way as on the
                            // intent path.
                            calenderstart.add(Calendar.DATE, -1)
                            txt_tripsdetail_enddate.text = formatter.format(java.util.Date(calenderstart.timeInMillis))
                        } else {
                            txt_tripsdetail_enddate.text = mAmberUtils.hasStringForKey(tripdetails_response, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ysx~s"))

                        }
                    }

                    txt_tripsdetail_startdate.visibility = View.VISIBLE
                    val calenderend = Calendar.getInstance()
                    if (mAmberUtils.hasStringForKey(tripdetails_response, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ysx~s")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ytxy"), ignoreCase = true)) {
                        txt_tripsdetail_startdate.text = formatter.format(java.util.Date(calenderend.timeInMillis))
                    } else if (mAmberUtils.hasStringForKey(tripdetails_response, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ysx~s")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xrzs"), ignoreCase = true)) {
                        calenderend.add(Calendar.DATE, -1)
                        txt_tripsdetail_startdate.text = formatter.format(java.util.Date(calenderend.timeInMillis))

                    } else {
                        txt_tripsdetail_startdate.text = mAmberUtils.hasStringForKey(tripdetails_response, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ysx~s"))
                    }


                    // A new MarkerOptions for this path, reused with a new position and icon
                    // before each addMarker.
                    options = MarkerOptions()
                    val path = ArrayList<HashMap<String, String>>()

                    // On this path the polyline comes from the response, not from an intent extra.
                    val listPoints = decodePoly(mAmberUtils.hasStringForKey(tripdetails_response, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~w")))


                    for (i in listPoints.indices) {


                        val point = HashMap<String, String>()
                        point[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{xp}")] = java.lang.Double.toString(listPoints[i].latitude)
                        point[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zzyz")] = java.lang.Double.toString(listPoints[i].longitude)
                        path.add(point)


                    }
                    points = ArrayList()
                    lineOptions = PolylineOptions()
                    for (i in path.indices) {


                        val pointHash = path.get(i)


                        val pointlat = java.lang.Double.parseDouble(pointHash[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{xp}")]!!)
                        val pointlng = java.lang.Double.parseDouble(pointHash[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zzyz")]!!)

                        // Set on every pass, so after the loop it holds the last point.
                        position1 = LatLng(pointlat, pointlng)

                        points!!.add(position1!!)
                        // True only when the stored device category equals the compared value.
                        if ((settings!!.getString(mAmberUtils.DEVICECATEGORY, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fxq\u007f")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p|\u007f")) == false) {
                            // The outer condition always holds inside the loop. Only the inner i
                            // == 0 check limits this path to a single markerc marker, placed at
                            // the first point.
                            if (i != 0 || i < path.size) {
                                if (i == 0) {

                                    options.position(points!![i])
                                    options.icon(BitmapDescriptorFactory.fromResource(R.drawable.markerc))
                                    map.addMarker(options)
                                }

                            }
                        }

                    }

                    try {
                        // An empty array adds no event markers. A JSONException skips the
                        // remaining events, and the buttons below are still wired.
                        val listEvents = mAmberUtils.hasArrayForKey(tripdetails_response, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xzux"))
                        for (i in 0..listEvents.length() - 1) {
                            val lat_array_event = listEvents.getJSONObject(i)
                            val events_lat = java.lang.Double.parseDouble(mAmberUtils.hasStringForKey(lat_array_event, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~x")))
                            val lat_array = listEvents.getJSONObject(i)
                            val events_lng = java.lang.Double.parseDouble(mAmberUtils.hasStringForKey(lat_array, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~y")))
                            val point = LatLng(events_lat, events_lng)
                            options.position(point)
                            val jsonobject = listEvents.getJSONObject(i)
                            val attducation_type = mAmberUtils.hasStringForKey(jsonobject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rsz"))

                            if (attducation_type == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypz}")) {
                                options.icon(BitmapDescriptorFactory.fromResource(R.drawable.tripsdetail_map_corner));
                            } else if (mAmberUtils.hasStringForKey(listEvents.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rsz")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~~")) {
                                options.icon(BitmapDescriptorFactory.fromResource(R.drawable.tripsdetail_map_speed));
                            } else if (mAmberUtils.hasStringForKey(listEvents.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rsz")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~\u007f")) {
                                options.icon(BitmapDescriptorFactory.fromResource(R.drawable.tripsdetail_map_accel));
                            } else {
                                options.icon(BitmapDescriptorFactory.fromResource(R.drawable.tripsdetail_map_hard));
                            }

                            map.addMarker(options)

                        }

                    } catch (e: JSONException) {
                    }


                    // Same as the play button on the intent path: each click adds another marker
                    // and another endless animator.
                    llt_play.setOnClickListener(object : View.OnClickListener {

                        override fun onClick(v: View) {

                            val m1 = map.addMarker(
                                    MarkerOptions()
                                            .flat(true)
                                            .anchor(0.5f, 0.5f)
                                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.help_play1))
                                            .position(position1!!)
                                            .title(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("xrpu"))
                                            .snippet(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zzuy")))
                            val handler = Handler()
                            // Same timing as on the intent path: 5000 ms cycles, a 500 ms first
                            // delay, no end, and only the fraction is used.
                            val animator = ValueAnimator.ofFloat(0f, 100f)
                            animator.duration = 5000
                            animator.startDelay = 500
                            animator.repeatCount = ValueAnimator.INFINITE

                            animator.addUpdateListener { valueAnimator ->
                                val v = valueAnimator.animatedFraction

                                val route = m1

                                var head = route.rotation

                                val startPosition = route.position

                                val endPosition = LatLng(start.latitude, start.longitude)

                                var results: Float = 0.0f
                                results = mAmberUtils.getdistance_betweenpoints(currLoactionlat.toDouble(), currLoactionlong.toDouble(), start.latitude, start.longitude)

                                Log.e("results", results.toString() + "")

                                var duration: Double = 0.0

                                // Same arithmetic as on the intent path: with results 0.0023
                                // duration is 1.0, and with results 0 the marker does not move.
                                duration = 0.0023 / results.toDouble()

                                val bearing = mTripsUtils.bearing(startPosition.latitude, startPosition.longitude, endPosition.latitude, endPosition.longitude)

                                var rotation: Double? = null

                                if (head.toDouble() > bearing && head.toDouble() - bearing < 360.0 - head.toDouble() + bearing) {
                                    rotation = bearing - head.toDouble()

                                } else if (bearing > head.toDouble() && bearing - head.toDouble() > 360 - bearing + head.toDouble()) {
                                    rotation = 360 - bearing + head.toDouble()

                                } else if (head.toDouble() <= bearing && bearing - head.toDouble() < 360.0 - bearing + head.toDouble()) {
                                    rotation = bearing - head.toDouble()

                                } else {
                                    rotation = bearing - head.toDouble()
                                }

                                head += rotation.toFloat()

                                handler.post(Runnable {

                                    // Same step as on the intent path: each frame starts from the
                                    // marker's current position, not from where it first was.
                                    route.position = LatLng(startPosition.latitude + (endPosition.latitude - startPosition.latitude) * v / duration, startPosition.longitude + (endPosition.longitude - startPosition.longitude) * v / duration)
                                    route.setRotation(head)
                                })


                            }
                            animator.start()
                        }
                    })
                    llt_satellite.setOnClickListener(object : View.OnClickListener {

                        override fun onClick(v: View) {

                            if (settings!!.getString(mAmberUtils.TRIPSSATELITEVIEWFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                                GoogleAnalyticsApplication.getInstance()!!.trackEvent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzqz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}x{~z"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}x{~z"))
                                if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")) {
                                    btn_satellite.setImageDrawable(resources.getDrawable(R.drawable.satellite_black))
                                    btn_satellite_txt.setTextColor(resources.getColor(R.color.blk_dash_ic_select_color))

                                } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")) {
                                    btn_satellite.setImageDrawable(resources.getDrawable(R.drawable.satellite_green))
                                    btn_satellite_txt.setTextColor(resources.getColor(R.color.green_dash_ic_select_color))

                                } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")) {
                                    btn_satellite.setImageDrawable(resources.getDrawable(R.drawable.satellite_pink))
                                    btn_satellite_txt.setTextColor(resources.getColor(R.color.pnk_dash_ic_select_color))

                                } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")) {
                                    btn_satellite.setImageDrawable(resources.getDrawable(R.drawable.satellite_orange))
                                    btn_satellite_txt.setTextColor(resources.getColor(R.color.org_dash_ic_select_color))

                                } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u")) {
                                    btn_satellite.setImageDrawable(resources.getDrawable(R.drawable.satellite_blue))
                                    btn_satellite_txt.setTextColor(resources.getColor(R.color.blk_dash_ic_select_color))

                                } else {
                                    btn_satellite.setImageDrawable(resources.getDrawable(R.drawable.satellite_default))
                                    btn_satellite_txt.setTextColor(resources.getColor(R.color.sartlite_color))

                                }

                                btn_road.setImageDrawable(resources.getDrawable(R.drawable.detail_map_deselect))
                                btn_road_txt.setTextColor(resources.getColor(R.color.sartlite_color_deselect))

                                // Assigning MAP_TYPE_NONE first makes the hybrid assignment a
                                // change of type even when hybrid was already set.
                                map.mapType = GoogleMap.MAP_TYPE_NONE
                                map.mapType = GoogleMap.MAP_TYPE_HYBRID
                            } else {
                                mAmberUtils.TraceCommandAlert(applicationContext, settings!!)
                            }
                        }
                    })
                    llt_map.setOnClickListener(object : View.OnClickListener {

                        override fun onClick(v: View) {

                            GoogleAnalyticsApplication.getInstance()!!.trackEvent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzqz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}x{{{"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}x{{{"))
                            if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")) {
                                btn_road.setImageDrawable(resources.getDrawable(R.drawable.map_black))
                                btn_road_txt.setTextColor(resources.getColor(R.color.blk_dash_ic_select_color))

                            } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")) {
                                btn_road.setImageDrawable(resources.getDrawable(R.drawable.map_green))
                                btn_road_txt.setTextColor(resources.getColor(R.color.green_dash_ic_select_color))

                            } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")) {
                                btn_road.setImageDrawable(resources.getDrawable(R.drawable.map_pink))
                                btn_road_txt.setTextColor(resources.getColor(R.color.pnk_dash_ic_select_color))

                            } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")) {
                                btn_road.setImageDrawable(resources.getDrawable(R.drawable.map_orange))
                                btn_road_txt.setTextColor(resources.getColor(R.color.org_dash_ic_select_color))

                            } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u")) {
                                btn_road.setImageDrawable(resources.getDrawable(R.drawable.map_blue))
                                btn_road_txt.setTextColor(resources.getColor(R.color.blu_dash_ic_select_color))

                            } else {
                                btn_road.setImageDrawable(resources.getDrawable(R.drawable.map_default))
                                btn_road_txt.setTextColor(resources.getColor(R.color.sartlite_color))

                            }


                            btn_satellite.setImageDrawable(resources.getDrawable(R.drawable.detail_satellite_deselect))
                            btn_satellite_txt.setTextColor(resources.getColor(R.color.sartlite_color_deselect))

                            // Assigning MAP_TYPE_NONE first makes the normal assignment a change
                            // of type even when normal was already set.
                            map.mapType = GoogleMap.MAP_TYPE_NONE
                            map.mapType = GoogleMap.MAP_TYPE_NORMAL
                        }
                    })
                    if (!(settings!!.getString(mAmberUtils.DEVICECATEGORY, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fxq\u007f")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p|\u007f"))) {

                        trackingMarker = map.addMarker(
                                MarkerOptions()
                                        .flat(true)
                                        .anchor(0.5f, 0.5f)
                                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.help_play1))
                                        .position(position1!!)
                                        .title(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("xrpu"))
                                        .snippet(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zzuy")))
                    } else {

                        trackingMarker = map.addMarker(
                                MarkerOptions()
                                        .flat(true)
                                        .anchor(0.5f, 0.5f)
                                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.foot))
                                        .position(position1!!)
                                        .title(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("xrpu"))
                                        .snippet(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zzuy")))

                    }

                    trackingMarker.remove()

                    if (points!!.size > 1) {

                        options.position(points!!.get(0))
                        options.icon(BitmapDescriptorFactory.fromResource(R.drawable.tripsdetail_marker_a))
                        map.addMarker(options)

                        options.position(points!!.get(points!!.size - 1))
                        options.icon(BitmapDescriptorFactory.fromResource(R.drawable.tripsdetail_marker_b))

                        map.addMarker(options)
                        lineOptions!!.addAll(points!!)
                        lineOptions!!.width(8f)
                        if ((settings!!.getString(mAmberUtils.DEVICECATEGORY, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fxq\u007f")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p|\u007f"))) {

                            lineOptions!!.color(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xzu\u007f")))

                        } else {
                            lineOptions!!.color(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{z|")))
                        }

                        map.addPolyline(lineOptions)


                        val builder = LatLngBounds.Builder()
                        for (i in 0..points!!.size - 1) {
                            builder.include(points!![i])
                        }
                        val bounds = builder.build()
                        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                200f, resources.displayMetrics).toInt()
                        val padding2 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100f,
                                resources.displayMetrics).toInt()

                        // Same four-argument form as on the intent path: padding is the width,
                        // padding2 the height and 20 the padding in pixels of the box the route is
                        // fitted into.
                        val cu = CameraUpdateFactory.newLatLngBounds(bounds, padding, padding2, 20)

                        map.moveCamera(cu)
                        updateCameraPositionOnce = false;

                        // Same zoom cap and one-time scroll as on the intent path.
                        map.setOnCameraChangeListener { arg0 ->


                            if (arg0.zoom > 17.5) {

                                map.uiSettings.setZoomGesturesEnabled(false)

                                map.animateCamera(CameraUpdateFactory.zoomTo(17f));

                            } else {

                                map.uiSettings.setZoomGesturesEnabled(true)
                            }

                            if (!updateCameraPositionOnce) {
                                val update = CameraUpdateFactory.scrollBy(0f, padding2.toFloat())
                                map.animateCamera(update)
                                updateCameraPositionOnce = true
                            }
                        }
                    }

                    // Same slide-in as on the intent path: the panel runs from 2000 ms to 2600 ms,
                    // and then the bottom bar starts.
                    val animBottom = TranslateAnimation(0f, 0f, 1000f, 0f)
                    animBottom.fillAfter = true
                    animBottom.interpolator = DecelerateInterpolator()
                    animBottom.startOffset = 2000
                    animBottom.duration = 600
                    llt_tripsdetail.startAnimation(animBottom)

                    val animdrive = TranslateAnimation(0f, 0f, 300f, 0f)
                    animdrive.fillAfter = true
                    animdrive.interpolator = DecelerateInterpolator()
                    animdrive.startOffset = 2600
                    animdrive.duration = 400
                    llt_bottom.startAnimation(animdrive)
                    // Same toggle as on the intent path: flag_trips decides which of the two taps
                    // may animate the panel.
                    rlt_trips.setOnClickListener(object : View.OnClickListener {

                        override fun onClick(v: View) {

                            if (!flag_trips) {
                                rlt_trips.visibility = View.GONE;
                                flag_trips = true
                                val oa = ObjectAnimator.ofFloat(llt_tripsdetail, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{|{{"), 0f, mAmberUtils.dpconversion(150, applicationContext))

                                oa.setDuration(400);
                                oa.start();

                            }


                        }
                    })

                    llt_tripsdetail.setOnClickListener(object : View.OnClickListener {

                        override fun onClick(v: View) {

                            if (flag_trips) {
                                flag_trips = false
                                rlt_trips.visibility = View.VISIBLE
                                val oa = ObjectAnimator.ofFloat(llt_tripsdetail, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{|{{"), mAmberUtils.dpconversion(150, applicationContext), 0f)
                                oa.setDuration(400);
                                oa.start();
                            }

                        }
                    })

                }
            } catch (e: JSONException) {
            }

        }

    }


    /**
     * Cancels the fetch task and the marker task if they exist and removes the pending runnable.
     * It then animates the panel's property from popupheight back to 0 over 400 ms. The activity
     * finishes only when that animation ends.
     */
    override fun onBackPressed() {


        if (async_addtrips != null) {

            async_addtrips!!.cancel(true)
        }
        if (asyncupdatemarker != null) {

            asyncupdatemarker!!.cancel(true)
        }

        handler.removeCallbacks(mRunnable_start_trips)

        val animupper = ObjectAnimator.ofFloat(llt_tripsdetail, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{|{{"), popupheight, 0f)

        animupper.setDuration(400);


        animupper.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            // ValueAnimator.cancel also calls onAnimationEnd, so a cancelled animation still
            // finishes the activity.
            override fun onAnimationEnd(animation: Animator) {

                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                finish()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })

        animupper.start()


    }

    /**
     * These fields are static. Every instance of this activity shares them, and they keep their
     * values after it finishes. A new screen therefore sees the previous trip's position1 until
     * its own loop sets it.
     */
    companion object {

        internal lateinit var map: GoogleMap
        lateinit var options: MarkerOptions

        /**
         * Last point of the most recently loaded route. The play marker and the tracking marker
         * both read it.
         */
        private var position1: LatLng? = null
        private var settings: SharedPreferences? = null

    }
}
