package com.torvenex.trips

import android.content.SharedPreferences
import android.graphics.Color
import android.os.AsyncTask
import android.util.TypedValue
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import java.io.IOException
import java.io.Reader
import java.io.StringReader
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Properties
import org.json.JSONException
import org.json.JSONObject

/**
 * This screen shows one trip's summary, alert counters and route on a Google Map.
 */
class Activity_TripsDetail : FragmentActivity(), OnMapReadyCallback {

    private var mProgressHUD: ProgressHUD? = null

    private lateinit var trip_detail_img_start_stop: ImageView
    private lateinit var trip_detail_img_vehiclestatus: ImageView
    internal lateinit var trip_detail_drivername: TextView
    internal lateinit var trip_detail_parktime: TextView
    internal lateinit var txt_tripsdetail_extsstarttitle: TextView
    internal lateinit var txt_tripsdetail_extsendtitle: TextView
    internal lateinit var txt_tripsdetail_starttitle: TextView
    internal lateinit var txt_tripsdetail_endtitle: TextView
    internal lateinit var txt_tripsdetail_starttime: TextView
    internal lateinit var txt_tripsdetail_endtime: TextView
    internal lateinit var txt_tripsdetail_enddate: TextView
    internal lateinit var txt_tripsdetail_startdate: TextView
    internal lateinit var txt_tripsdetails_distance: TextView
    internal lateinit var txt_tripsdetails_time: TextView
    internal lateinit var txt_tripsdetails_idle: TextView
    internal lateinit var txt_tripsdetails_fuel: TextView
    internal lateinit var txt_tripsdetails_avgspeed: TextView
    internal lateinit var txt_tripsdetails_milege: TextView
    internal lateinit var llt_overspeed_tripdet: LinearLayout
    internal lateinit var llt_hardbrake_tripdet: LinearLayout
    internal lateinit var llt_sudden_tripdet: LinearLayout
    internal lateinit var llt_harshcorner_tripdet: LinearLayout
    internal lateinit var llt_alerts: LinearLayout
    internal lateinit var llt_alerts2: LinearLayout
    internal lateinit var llt_tripsdetail: LinearLayout
    internal lateinit var llt_bottom: LinearLayout
    internal lateinit var rlt_trips: RelativeLayout
    internal lateinit var txt_trips_hardbrakes: TextView
    internal lateinit var txt_trips_speedings: TextView
    /**
     * Passed to getDate when converting the start and end times.
     */
    private var ServerTz: String? = null
    internal lateinit var txt_trips_harshcorner: TextView
    internal lateinit var txt_trips_suddenaccel: TextView
    private lateinit var txt_alerts_count: TextView
    internal lateinit var llt_fuel: LinearLayout
    internal lateinit var llt_milege: LinearLayout
    internal lateinit var llt_idle: LinearLayout
    /**
     * Used to print the dates that stand in for the today and yesterday tokens.
     */
    internal lateinit var formatter: SimpleDateFormat
    internal var polyline: String? = null
    internal var points: ArrayList<LatLng>? = null
    internal var lineOptions: PolylineOptions? = null
    /**
     * Rows of string fields. Only index 0 is read.
     */
    private val tripslist = ArrayList<HashMap<String, String>>()

    internal lateinit var hardbreak: String
    internal lateinit var overspeed: String
    internal lateinit var sudden: String
    internal lateinit var harshcorner: String
    val mAmberUtils: AmberUtils = AmberUtils()
    internal var params: LinearLayout.LayoutParams? = null

    companion object {
        /**
         * map and options are static, so all instances of this screen share them. Reading map
         * before it is assigned throws UninitializedPropertyAccessException.
         */
        internal lateinit var map: GoogleMap
        internal lateinit var options: MarkerOptions
        /**
         * Read with !! throughout rendering, so it must be set before the task finishes.
         */
        private var settings: SharedPreferences? = null
    }

    /**
     * onPostExecute runs on the main thread and fills the views from tripslist. Any exception not
     * caught by an inner block ends it silently, leaving the views set so far as they are.
     */
    inner class TripsDetail : AsyncTask<String, Void, Boolean>() {
        override fun onPostExecute(result: Boolean?) {
            try {
                // The HUD is dismissed before the result is checked, so it goes away whether
                // loading succeeded or not.
                if (mProgressHUD != null) {
                    mProgressHUD!!.dismiss()
                }
                // A null result throws here and is swallowed by the outer catch. Only true renders
                // anything.
                if (result!!) {
                    // Every value on this screen is read from the first row only. The list must be
                    // non-empty when result is true, or indexing throws and the outer catch ends
                    // rendering.
                    if (tripslist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urz\u007f")] != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u")) {
                        try {
                            llt_fuel.visibility = View.VISIBLE
                            llt_milege.visibility = View.VISIBLE
                            val props = Properties()
                            val `is`: Reader =
                                StringReader(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w|") + intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzz~")))
                            props.load(`is`)
                            txt_tripsdetails_fuel.text = ("" + props.getProperty(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~|s}")) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w")
                                    + intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urz\u007f"))?.let { mAmberUtils.getSepareteNumbers(it) })
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                    } else {
                        llt_fuel.visibility = View.GONE
                        llt_milege.visibility = View.GONE
                    }
                    llt_tripsdetail.visibility = View.VISIBLE
                    llt_bottom.visibility = View.VISIBLE
                    polyline = tripslist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f~")]

                    // trim { it <= ' ' } strips spaces and control characters. The value must be
                    // present, or !! throws.
                    if (tripslist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f}")]!!.trim { it <= ' ' }.length > 0) {
                        txt_tripsdetail_extsstarttitle!!.text = tripslist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f}")]!!.trim { it <= ' ' };
                        txt_tripsdetail_extsstarttitle.visibility = View.VISIBLE
                    } else {
                        txt_tripsdetail_extsstarttitle.visibility = View.GONE

                    }
                    if (tripslist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f|")]!!.trim { it <= ' ' }.length > 0) {
                        txt_tripsdetail_extsendtitle!!.text = tripslist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f|")]!!.trim { it <= ' ' }
                        txt_tripsdetail_extsendtitle.visibility = View.VISIBLE
                    } else {
                        txt_tripsdetail_extsendtitle.visibility = View.GONE
                    }
                    txt_tripsdetail_starttitle.text = tripslist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{~s")]
                    txt_tripsdetail_endtitle.text = tripslist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{~r")]
                    txt_tripsdetail_endtime.text = mAmberUtils.convertion_date(mAmberUtils.getDate(ServerTz, tripslist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007fz")]))
                    txt_tripsdetail_starttime.text =
                        mAmberUtils.convertion_date(mAmberUtils.getDate(ServerTz, tripslist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f{")]))
                    txt_tripsdetails_distance.text =
                        ("" + mAmberUtils.getSepareteNumbers(tripslist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~{")]!!) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w")
                                + mAmberUtils.getDistanceUnit(settings!!, tripslist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~{")]!!))
                    txt_tripsdetails_time.text = calculateDuration(tripslist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~z")])
                    // getStringExtra returns null when the extra is absent. null?.length == 0 is
                    // false, so a missing extra reaches the else branch and the view gets null
                    // text.
                    if (intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u|\u007f"))?.length == 0) {
                        trip_detail_drivername.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                    } else {
                        trip_detail_drivername.text = intent
                            .getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u|\u007f"))
                    }

                    try {
                        // toInt() throws NumberFormatException and a missing extra throws
                        // NullPointerException. Neither is an IOException, so both go past this
                        // catch to the outer one, and nothing after this point is rendered: no
                        // speed, dates, polyline or markers.
                        trip_detail_parktime
                            .text = mTripsUtils
                            .secToTime(intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yptr"))!!.toInt())
                        val props = Properties()
                        val `is`: Reader = StringReader(
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w|")
                                    + tripslist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzz~")]!!)
                        props.load(`is`)
                        // This runs after the fuel text set above and replaces it. When both
                        // branches run, the value built here is the one shown.
                        txt_tripsdetails_fuel
                            .text = (props.getProperty(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~|s}")) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w")
                                + tripslist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urz\u007f")])
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                    txt_tripsdetails_avgspeed
                        .text = "" + tripslist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~y")] + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w")
                            + mAmberUtils.getSpeedUnit(settings!!)
                    // When the device category read from settings differs from this value, idle
                    // time, fuel and mileage dividers are shown. The fixed value is also the
                    // default used when the key is absent. settings must be set, or !! throws.
                    if (settings!!
                            .getString(
                                mAmberUtils.DEVICECATEGORY,
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fxq\u007f")
                            ) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p|\u007f")
                    ) {
                        findViewById<View>(R.id.view_idle).visibility = View.VISIBLE
                        findViewById<View>(R.id.view_fuel).visibility = View.VISIBLE
                        findViewById<View>(R.id.view_mileage).visibility = View.VISIBLE
                        llt_idle.visibility = View.VISIBLE
                        txt_tripsdetails_idle
                            .text = calculateDuration(tripslist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007fx")])
                    } else {
                        findViewById<View>(R.id.view_idle).visibility = View.GONE
                        findViewById<View>(R.id.view_fuel).visibility = View.GONE
                        findViewById<View>(R.id.view_mileage).visibility = View.GONE
                        llt_idle.visibility = View.GONE
                    }
                    txt_tripsdetails_milege
                        .text = ("" + tripslist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~}")] + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w")
                            + mAmberUtils.getMileageUnit(settings!!))
                    var stritxt_tripsdetail_startdate: String?
                    val stritxt_tripsdetail_enddate: String?
                    stritxt_tripsdetail_startdate = tripslist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{z}")]
                    stritxt_tripsdetail_enddate = tripslist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{z~")]
                    if (stritxt_tripsdetail_startdate!!.equals(
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),
                            true
                        )
                    ) {
                        // When the start date matches this value, the start label takes the end
                        // date string. The end label's visibility is left as it was.
                        stritxt_tripsdetail_startdate = stritxt_tripsdetail_enddate
                    } else {
                        txt_tripsdetail_enddate.visibility = View.VISIBLE
                        val cal = Calendar.getInstance()
                        if (stritxt_tripsdetail_enddate!!.equals(
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ytxy"),
                                true
                            )
                        ) {
                            // The two special tokens are compared case-insensitively and stand for
                            // today and yesterday. They are shown as real dates through formatter.
                            // Any other value is shown as it is.
                            txt_tripsdetail_enddate
                                .setText(formatter.format(Date(cal.timeInMillis)))
                        } else if (stritxt_tripsdetail_enddate.equals(
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xrzs"),
                                true
                            )
                        ) {
                            // Calendar.add rolls over month and year boundaries. On 1 March of a
                            // non-leap year, subtracting one day gives 28 February.
                            cal.add(Calendar.DATE, -1)
                            txt_tripsdetail_enddate
                                .setText(formatter.format(Date(cal.timeInMillis)))
                        } else {
                            txt_tripsdetail_enddate.text = stritxt_tripsdetail_enddate
                        }
                    }
                    txt_tripsdetail_startdate.visibility = View.VISIBLE
                    val calstartdate = Calendar.getInstance()
                    if (stritxt_tripsdetail_startdate!!.equals(
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ytxy"),
                            true
                        )
                    ) {
                        txt_tripsdetail_startdate
                            .setText(
                                formatter.format(
                                    Date(calstartdate.timeInMillis)
                                )
                            )
                    } else if (stritxt_tripsdetail_startdate.equals(
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xrzs"),
                            true
                        )
                    ) {
                        calstartdate.add(Calendar.DATE, -1)
                        txt_tripsdetail_startdate
                            .setText(
                                formatter.format(
                                    Date(calstartdate.timeInMillis)
                                )
                            )
                    } else {
                        txt_tripsdetail_startdate.text = stritxt_tripsdetail_startdate
                    }
                    // A single MarkerOptions is reused for every marker. Position and icon are set
                    // again before each addMarker call.
                    options = MarkerOptions()

                    // Decoding the route polyline
                    val linko = decodePoly(polyline!!)
                    val data = ArrayList<HashMap<String?, String?>>()
                    // looping through coords
                    for (c in linko.indices) {
                        val path = HashMap<String?, String?>()
                        path[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{xp}")] = linko[c].latitude.toString()
                        path[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zzyz")] = linko[c].longitude.toString()
                        data.add(path)
                    }
                    points = ArrayList()
                    lineOptions = PolylineOptions()
                    for (j in data.indices) {
                        val point = data[j]
                        val lat = (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + point[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{xp}")]!!).toDouble()
                        val lng = (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + point[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zzyz")]).toDouble()
                        val position = LatLng(lat, lng)
                        points!!.add(position)
                    }
                    try {
                        // A JSONException anywhere in this block skips the remaining counters and
                        // all alert markers. The start and end markers below are still drawn
                        // because they come after the catch.
                        val alertsjob = JSONObject(tripslist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzq")])
                        // A counter row is hidden when its value equals either of the two sentinel
                        // values. Otherwise its text is separator, count, separator, localized
                        // label.
                        if (mAmberUtils.hasStringForKey(alertsjob, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~x"))
                            == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                            || mAmberUtils.hasStringForKey(alertsjob, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~x")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u")
                        ) {
                            llt_hardbrake_tripdet.visibility = View.GONE
                        } else {
                            // hardbreak, sudden, overspeed and harshcorner are lateinit and
                            // assigned only in these else branches. If one was never assigned,
                            // reading it below throws UninitializedPropertyAccessException. The
                            // JSONException catch does not handle that, so it ends the whole
                            // method through the outer catch.
                            hardbreak = (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w")
                                    + mAmberUtils.hasStringForKey(alertsjob, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~x")) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w")
                                    + resources.getString(R.string.str_Hard_Brakes))
                            txt_trips_hardbrakes
                                .setText(hardbreak)
                            llt_hardbrake_tripdet.visibility = View.VISIBLE
                        }
                        if (mAmberUtils.hasStringForKey(alertsjob, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~\u007f"))
                            == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                            || mAmberUtils.hasStringForKey(alertsjob, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~\u007f")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                                "}~u"
                            )
                        ) {
                            llt_sudden_tripdet.visibility = View.GONE
                        } else {
                            sudden = (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w")
                                    + mAmberUtils.hasStringForKey(alertsjob, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~\u007f")) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w")
                                    + resources.getString(R.string.str_Sudden_Accels))
                            txt_trips_suddenaccel
                                .setText(sudden)
                            llt_sudden_tripdet.visibility = View.VISIBLE
                        }
                        if (mAmberUtils.hasStringForKey(alertsjob, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~~"))
                            == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                            || mAmberUtils.hasStringForKey(alertsjob, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~~")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u")
                        ) {
                            llt_overspeed_tripdet.visibility = View.GONE
                        } else {
                            overspeed = (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w")
                                    + mAmberUtils.hasStringForKey(alertsjob, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~~")) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w")
                                    + resources.getString(R.string.str_Over_Speeding))
                            txt_trips_speedings
                                .setText(overspeed)
                            llt_overspeed_tripdet.visibility = View.VISIBLE
                        }
                        if (mAmberUtils.hasStringForKey(alertsjob, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~s"))
                            == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                            || mAmberUtils.hasStringForKey(alertsjob, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~s")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u")
                        ) {
                            llt_harshcorner_tripdet.visibility = View.GONE
                        } else {
                            harshcorner = (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w")
                                    + mAmberUtils.hasStringForKey(alertsjob, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~s")) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w")
                                    + resources.getString(R.string.str_Harsh_Corner))
                            txt_trips_harshcorner
                                .setText(harshcorner)
                            llt_harshcorner_tripdet.visibility = View.VISIBLE
                        }
                        // Both alert rows are hidden only when all four strings equal the
                        // sentinel. Otherwise each row is shown only when both of its counters
                        // have values.
                        if (hardbreak == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") && sudden == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") && overspeed == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                            && harshcorner == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                        ) {
                            llt_alerts.visibility = View.GONE
                            llt_alerts2!!.visibility = View.GONE
                        } else {
                            if (overspeed != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") && hardbreak != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) {
                                // Width 0 with weight 1.0 makes the two counters split the row
                                // equally. In a 600px row, each one gets 300px. One params
                                // instance is shared by both children.
                                params = LinearLayout.LayoutParams(
                                    0,
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    1.0f
                                )
                                llt_alerts.visibility = View.VISIBLE
                                llt_overspeed_tripdet.layoutParams = params
                                llt_hardbrake_tripdet.layoutParams = params
                                if (overspeed == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) {
                                    val up_alert = hardbreak != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                                }
                            }
                            if (sudden != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") && harshcorner != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) {
                                params = LinearLayout.LayoutParams(
                                    0,
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    1.0f
                                )
                                llt_alerts2!!.visibility = View.VISIBLE
                                llt_sudden_tripdet.layoutParams = params
                                llt_harshcorner_tripdet.layoutParams = params
                                if (sudden == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) {
                                    val down_alert = harshcorner != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                                }
                            }
                        }
                        val alertArray = mAmberUtils.hasArrayForKey(
                            alertsjob,
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xzux")
                        )
                        for (i in 0 until alertArray.length()) {
                            val alat = mAmberUtils
                                .hasStringForKey(
                                    alertArray.getJSONObject(i),
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~x")
                                )
                                .toDouble()
                            val alng = mAmberUtils
                                .hasStringForKey(
                                    alertArray.getJSONObject(i),
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~y")
                                )
                                .toDouble()
                            val position = LatLng(alat, alng)
                            options!!.position(position)
                            // The icon is picked from the alert's type. Any type that matches none
                            // of the three values gets the hard-brake icon.
                            if ((mAmberUtils
                                    .hasStringForKey(
                                        alertArray.getJSONObject(i),
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rsz")
                                    ) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~x"))
                            ) {
                                options!!.icon(
                                    BitmapDescriptorFactory
                                        .fromResource(R.drawable.tripsdetail_map_corner)
                                )
                            } else if ((mAmberUtils
                                    .hasStringForKey(
                                        alertArray.getJSONObject(i),
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rsz")
                                    ) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~~"))
                            ) {
                                options!!.icon(
                                    BitmapDescriptorFactory
                                        .fromResource(R.drawable.tripsdetail_map_speed)
                                )
                            } else if ((mAmberUtils
                                    .hasStringForKey(
                                        alertArray.getJSONObject(i),
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rsz")
                                    ) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~\u007f"))
                            ) {
                                options!!.icon(
                                    BitmapDescriptorFactory
                                        .fromResource(R.drawable.tripsdetail_map_accel)
                                )
                            } else {
                                options!!.icon(
                                    BitmapDescriptorFactory
                                        .fromResource(R.drawable.tripsdetail_map_hard)
                                )
                            }
                            map!!.addMarker(options)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // This needs at least one decoded point. An empty route throws
                    // IndexOutOfBoundsException here and ends the method, so no polyline, camera
                    // move or panel animation happens. A single point gives markers A and B at the
                    // same spot.
                    options!!.position(points!![0])
                    options!!.icon(
                        BitmapDescriptorFactory.fromResource(R.drawable.tripsdetail_marker_a)
                    )
                    map!!.addMarker(options)
                    options!!.position(points!![points!!.size - 1])
                    options!!.icon(
                        BitmapDescriptorFactory.fromResource(R.drawable.tripsdetail_marker_b)
                    )
                    map!!.addMarker(options)
                    // Adding all the points in the route to LineOptions
                    lineOptions!!.addAll(points!!)
                    // Width is in screen pixels, not dp.
                    lineOptions!!.width(8.0f)
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse.
                    lineOptions!!.color(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xzu\u007f")))
                    // Drawing polyline in the Google Map
                    map!!.addPolyline(lineOptions)
                    val builder = LatLngBounds.Builder()
                    for (position in points!!) builder.include(position)
                    // build() throws IllegalStateException when no position was included, so this
                    // also depends on the route having points.
                    val bounds = builder.build()
                    // 200dp and 100dp are converted to pixels for the current density. At density
                    // 2.0 this gives 400px and 200px.
                    val padding_right = TypedValue
                        .applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 200f, resources
                                .displayMetrics
                        )
                        .toInt()
                    val padding_bottom = TypedValue
                        .applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 100f, resources
                                .displayMetrics
                        )
                        .toInt()

                    // This registers a callback that does nothing and replaces any earlier load
                    // callback on this map.
                    map!!.setOnMapLoadedCallback(GoogleMap.OnMapLoadedCallback { })

                    // The four-argument newLatLngBounds takes a width, a height and a padding, in
                    // that order, so padding_right and padding_bottom are used as the size of the
                    // box the route is fitted into, and 20 is the pixel inset inside it. Unlike
                    // the two-argument form, this one does not need the map view to be laid out
                    // first.
                    map!!.moveCamera(
                        CameraUpdateFactory.newLatLngBounds(
                            bounds,
                            padding_right,
                            padding_bottom,
                            20
                        )
                    )
                    // The panel starts 1000px below its place and slides up, decelerating, over
                    // 600ms after a 2000ms delay. This leaves time for the camera move above.
                    val llttripsdetail = TranslateAnimation(0f, 0f, 1000f, 0f)
                    llttripsdetail.fillAfter = true
                    llttripsdetail.interpolator = DecelerateInterpolator()
                    llttripsdetail.startOffset = 2000
                    llttripsdetail.duration = 600
                    llt_tripsdetail!!.startAnimation(llttripsdetail)
                    val lltbottom = TranslateAnimation(0f, 0f, 300f, 0f)
                    lltbottom.fillAfter = true
                    lltbottom.interpolator = DecelerateInterpolator()
                    // The bottom bar starts at 2600ms, exactly when the panel's animation ends
                    // (2000 + 600), so the two slide in one after the other. fillAfter keeps each
                    // view at its final position.
                    lltbottom.startOffset = 2600
                    lltbottom.duration = 400
                    llt_bottom!!.startAnimation(lltbottom)
                    // Tapping the outer layout closes the screen with a slide-right transition.
                    rlt_trips!!.setOnClickListener {
                        finish()
                        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out)
                    }

                    // Setting a listener makes the panel clickable, so taps on it are consumed
                    // there and do not reach the parent's click handling.
                    llt_tripsdetail!!.setOnClickListener(View.OnClickListener { })
                }
            } catch (e: Exception) {
            }
        }
    }
}
