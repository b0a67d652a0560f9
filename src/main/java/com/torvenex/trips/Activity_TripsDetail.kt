package com.torvenex.trips

import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.os.AsyncTask
import android.os.Build
import android.os.Environment
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.renrafen.utils.ProgressHUD
import com.renrafen.utils.TripsUtils
import com.torvenex.sub.AmberUtils
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap

class Activity_TripsDetail : FragmentActivity(), OnMapReadyCallback {
    /**
     * These seven fields all start from the same value and are vars, so later code can replace
     * each one.
     */
    private var overspeed = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var hardbreak = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var sudden = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var harshcorner = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var UserToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var AccessToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var VinNumber = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var TripID: String? = null
    private val tripslist = ArrayList<HashMap<String, String>>()
    private var points: java.util.ArrayList<LatLng>? = null
    private var lineOptions: PolylineOptions? = null
    val mAmberUtils = AmberUtils()
    private var async_addtrips: AsyncTask<String, Void, Boolean>? = null
    private var flag_trips = false
    private var myBitmap: Bitmap? = null
    private var polyline: String? = null

    private var mProgressHUD: ProgressHUD? = null
    private val mTripsUtils = TripsUtils()
    private var ServerTz: String? = null
    /**
     * True on API level 19 and below.
     */
    private val isKitKat = Build.VERSION.SDK_INT <= 19
    /**
     * SimpleDateFormat is not thread-safe, so this instance should only be used from one thread at
     * a time.
     */
    private var formatter = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|s\u007f"))

    internal lateinit var txt_trips_speedings: TextView
    internal lateinit var txt_trips_harshcorner: TextView
    internal lateinit var txt_trips_hardbrakes: TextView

    internal lateinit var txt_trips_suddenaccel: TextView

    internal lateinit var txt_tripsdetails_avgspeed: TextView
    internal lateinit var txt_tripsdetails_distance: TextView
    internal lateinit var txt_tripsdetails_time: TextView
    internal lateinit var txt_tripsdetails_idle: TextView
    internal lateinit var txt_tripsdetails_fuel: TextView
    internal lateinit var frame1: FrameLayout
    internal lateinit var txt_tripsdetails_milege: TextView

    lateinit var trip_detail_parktime: TextView
    lateinit var trip_detail_drivername: TextView
    lateinit var tv_header_driver_name: TextView
    lateinit var tv_header_parked_for: TextView

    lateinit var llt_tripsdetail: LinearLayout
    lateinit var llt_map: LinearLayout

    lateinit var llt_bottom: LinearLayout
    lateinit var llt_alerts: LinearLayout
    lateinit var llt_alerts2: LinearLayout
    internal var updateCameraPositionOnce = false

    lateinit var txt_tripsdetail_enddate: TextView
    lateinit var txt_tripsdetail_endtime: TextView
    lateinit var txt_tripsdetail_startdate: TextView
    lateinit var txt_tripsdetail_starttime: TextView

    internal lateinit var txt_tripsdetail_calender: TextView
    internal lateinit var txt_tripsdetail_starttitle: TextView

    internal lateinit var txt_tripsdetail_endtitle: TextView

    lateinit var txt_tripsdetail_extsstarttitle: TextView
    lateinit var txt_tripsdetail_extsendtitle: TextView

    internal lateinit var txt_tripsdetails_share: TextView

    internal lateinit var txt_tripsdetails_cancel: TextView

    lateinit var llt_fuel: View
    lateinit var llt_idle: View
    lateinit var llt_milege: View

    lateinit var vw_divone_tripdet: View
    lateinit var vw_divtwo_tripdet: View

    lateinit var llt_hardbrake_tripdet: LinearLayout
    lateinit var llt_harshcorner_tripdet: LinearLayout
    lateinit var llt_sudden_tripdet: LinearLayout
    lateinit var llt_overspeed_tripdet: LinearLayout

    internal lateinit var btn_navigate: ImageView
    internal lateinit var btn_road: ImageView
    internal lateinit var btn_road_txt: TextView
    internal lateinit var btn_satellite: ImageView
    internal lateinit var btn_satellite_txt: TextView
    internal lateinit var fm: SupportMapFragment
    internal lateinit var llt_play: LinearLayout
    internal lateinit var llt_satellite: LinearLayout
    internal lateinit var rlt_trips: RelativeLayout
    internal lateinit var trackingMarker: Marker

    lateinit var params: LinearLayout.LayoutParams

    // Draws the map snapshot under the frame's drawing cache and stores the result as a PNG on external storage.
    private val callback: GoogleMap.SnapshotReadyCallback = object : GoogleMap.SnapshotReadyCallback {
        // Holds the latest snapshot. Reading it before the first onSnapshotReady call throws.
        internal lateinit var bitmap: Bitmap

        override fun onSnapshotReady(snapshot: Bitmap) {
            bitmap = snapshot
            try {
                val v = frame1
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}x{}\u007f"))

                // When the permission is missing, this snapshot is dropped after the request. No
                // file is written until a later snapshot arrives with the permission granted.
                if (ContextCompat.checkSelfPermission(
                        this@Activity_TripsDetail,
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~\u007fs}")
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}x{}~"))
                    // Request code 0 identifies this request in the permission result callback.
                    ActivityCompat.requestPermissions(
                        this@Activity_TripsDetail,
                        arrayOf(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~\u007fs}")),
                        0
                    )
                } else {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}x{}}"))
                    // The drawing cache has to be enabled before it is read. If getDrawingCache
                    // still returns null, the width access below throws, and the catch block only
                    // logs it.
                    v.setDrawingCacheEnabled(true)
                    val backBitmap = v.getDrawingCache()
                    // The output takes its size and config from the frame, not from the snapshot.
                    // A larger snapshot drawn with an identity Matrix is clipped at the right and
                    // bottom edges.
                    val bmOverlay = Bitmap.createBitmap(backBitmap.width, backBitmap.height, backBitmap.config)
                    val canvas = Canvas(bmOverlay)
                    // The map snapshot is drawn first and the frame's cached pixels are drawn over
                    // it, so any opaque part of the frame covers the map. Swapping the two calls
                    // would hide the frame's content under the map.
                    canvas.drawBitmap(snapshot, Matrix(), null)
                    canvas.drawBitmap(backBitmap, 0f, 0f, null)

                    val mPath =
                        Environment.getExternalStorageDirectory().toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}x{}s") + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                            "}{wz}"
                        )
                    val outputStream = FileOutputStream(mPath)
                    val quality = 90
                    // PNG is lossless, so compress ignores the quality value of 90.
                    bmOverlay.compress(Bitmap.CompressFormat.PNG, quality, outputStream)

                    saveBitmap(bmOverlay, mPath)
                }
            } catch (e: Exception) {
                // Every failure here, including a missing cache or an I/O error, ends in a log
                // line only. No file is produced and the caller is not told.
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}x{~{") + e.message)
            }
        }
    }

    companion object {
        /**
         * Held in the companion, so this map is shared by every instance of the activity. Reading
         * it before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var map: GoogleMap
        lateinit var options: MarkerOptions
        private var position1: LatLng? = null
        lateinit var selct_device_type: TextView

        internal var settings: SharedPreferences? = null
    }
}
