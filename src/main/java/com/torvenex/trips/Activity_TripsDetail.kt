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
import android.content.Context
import android.os.Bundle
import com.torvenex.R
import android.content.Intent
import com.renrafen.utils.GoogleAnalyticsApplication
import android.annotation.SuppressLint
import android.graphics.Color
import android.net.Uri
import android.os.Parcelable
import androidx.core.content.FileProvider
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Polyline
import java.io.File
import java.io.IOException
import java.io.OutputStream
import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.ActivityNotFoundException
import android.os.Handler
import android.util.Log
import android.util.TypedValue
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.firebase.iid.FirebaseInstanceId
import java.io.StringReader
import java.util.Calendar
import java.util.Properties
import org.json.JSONException
import org.json.JSONObject
import android.os.SystemClock
import android.view.animation.LinearInterpolator
import com.telnenor.security.StringDecryptor
import java.text.ParseException
import java.util.Date
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import com.renrafen.utils.PostDataHelper
import java.io.Reader

/**
 * Shows one trip on a Google map with its summary figures and driving events. The data comes
 * either straight from intent extras or from a TripsDetail request.
 *
 * This screen shows one trip's summary, alert counters and route on a Google Map.
 *
 * Trip detail screen that shows the trip on a Google map, with road and satellite buttons coloured
 * to match the saved theme.
 *
 * Trip detail screen with a map, trip figures and a device type label that can be tapped to
 * reclassify the trip. The empty primary constructor lets the platform create the activity.
 *
 * FragmentActivity is needed to host the SupportMapFragment; as OnMapReadyCallback, this activity
 * receives the map once it is ready.
 *
 * Implements OnMapReadyCallback, so the map is handed back through onMapReady. The companion
 * members are shared by every instance of this activity.
 */
/** The trip model the detail screen may hold. */
typealias Trip = com.torvenex.menu.TripData

/**
 * The activity is both the screen and the map callback. initparams passes this to getMapAsync, so
 * onMapReady runs on the main thread once the map exists, after onCreate has set the theme,
 * layout, views and settings. Back navigation goes through the overridden onBackPressed. onDestroy
 * stops what the screen started: the play animators, a running TripsDetail task and the progress
 * dialog.
 */
class Activity_TripsDetail : FragmentActivity(), OnMapReadyCallback {
    /**
     * These seven fields all start from the same value and are vars, so later code can replace
     * each one.
     *
     * Each of these is assigned only when its event count is shown. The alert layout checks below
     * read them.
     */
    private var overspeed = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var hardbreak = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var sudden = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var harshcorner = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    /**
     * UserToken is rebuilt in onCreate from the stored user token preference. It is the only token
     * sent to the server here, as the first value TripsDetail posts. AccessToken and VinNumber are
     * filled the same way from their own preference keys.
     */
    private var UserToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var AccessToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var VinNumber = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var TripID: String? = null
    /**
     * Filled by TripsDetail.doInBackground on a worker thread and read only by onPostExecute on
     * the main thread, which shows just index 0. It is cleared only when the response array is
     * non-null. Each array element becomes its own HashMap, keyed by the same field keys that the
     * intent path reads from extras.
     */
    private val tripslist = ArrayList<HashMap<String, String>>()
    /**
     * Holds the decoded route positions in order. Each render path replaces this list with a new
     * one. It then reads the first and last entries for the start and end markers, and all entries
     * for the polyline and the camera bounds.
     */
    internal var points: ArrayList<LatLng>? = null
    private var lineOptions: PolylineOptions? = null
    val mAmberUtils = AmberUtils()
    /**
     * Holds the TripsDetail task started in onMapReady, or null when the intent gave no trip id.
     * onBackPressed cancels it whenever it is set; onDestroy cancels it only while its status is
     * RUNNING.
     */
    private var async_addtrips: AsyncTask<String, Void, Boolean>? = null
    /**
     * Panel toggle state for the intent path. It is false while rlt_trips is shown and the panel
     * is in place, and true after rlt_trips was tapped and the panel moved by 150 dp. Each of the
     * two click listeners in onMapReady acts in only one state, so a second tap on the same view
     * does nothing.
     */
    internal var flag_trips = false
    private var myBitmap: Bitmap? = null
    /**
     * The encoded route string, taken from an intent extra or from tripslist[0]. Both paths pass
     * it to decodePoly with !!, so rendering needs it to be present.
     */
    private var polyline: String? = null

    /**
     * Created in onPreExecute and dismissed first thing in onPostExecute. onDestroy also dismisses
     * it if it is still showing when the screen goes away.
     */
    private var mProgressHUD: ProgressHUD? = null
    private val mTripsUtils = TripsUtils()
    /**
     * The time zone string from the server response. It is written in doInBackground and read in
     * onPostExecute to convert the start and end times. AsyncTask runs onPostExecute only after
     * doInBackground returns, so the read sees the written value.
     */
    private var ServerTz: String? = null
    /**
     * True on API level 19 and below.
     *
     * This is fixed when the instance is built, so the layout chosen in onCreate never changes for
     * that instance.
     */
    private val isKitKat = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT
    /**
     * SimpleDateFormat is not thread-safe, so this instance should only be used from one thread at
     * a time.
     *
     * SimpleDateFormat keeps mutable state. Every use of it shown here runs on the main thread, in
     * onMapReady and onPostExecute.
     *
     * Used to print the dates that stand in for the today and yesterday tokens.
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
    /**
     * Its drawing cache supplies the layer that the snapshot callback lays over the map image. Its
     * size also sets the size of the shared picture.
     */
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
    /**
     * Reset to false right after the camera move in onMapReady, and set to true by the camera
     * change listener after its one scrollBy. The listener fires on every camera change, but this
     * flag makes the vertical shift happen once per render.
     */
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
    /**
     * Assigned in onMapReady and removed from the map straight after it is added, so it never
     * stays visible. Its icon still depends on the device category.
     */
    internal lateinit var trackingMarker: Marker

    /**
     * The row code builds one LayoutParams with width 0 and weight 1 and gives it to both cells of
     * an alert row, so the two cells split the row's width equally. Each row gets a fresh instance
     * before use.
     */
    lateinit var params: LinearLayout.LayoutParams

    private var polyLine: Polyline? = null; var marker: Marker?= null

    var bounds: LatLngBounds? = null

    var trip: Trip? = null
    /**
     * Read by the play button's marker animation and by onBackPressed; nothing on this screen
     * assigns them, so the animation target and the current location stay at 0,0 (distance 0,
     * so the marker stays where it is) and the panel animates from 0.
     */
    internal var start = LatLng(0.0, 0.0)
    internal var currLoactionlat = 0.0
    internal var currLoactionlong = 0.0
    internal var asyncupdatemarker: AsyncTask<String, Void, Boolean>? = null
    /**
     * Every tap on play adds an animator that repeats forever. Nothing removes them from this
     * list, and onDestroy cancels each one, which also stops their marker updates.
     */
    private val playAnimators = ArrayList<ValueAnimator>()
    /**
     * Created along with the activity, so it posts to the main thread's looper. onBackPressed
     * removes mRunnable_start_trips from it. The play button and animateMarker1 use their own
     * local handlers instead.
     */
    internal val handler = Handler()
    internal val mRunnable_start_trips = Runnable { }
    internal var popupheight = 0f
    private val required = 1
    private lateinit var trip_detail_img_start_stop: ImageView
    private lateinit var trip_detail_img_vehiclestatus: ImageView
    private lateinit var txt_alerts_count: TextView

    // Draws the map snapshot under the frame's drawing cache and stores the result as a PNG on external storage.
    private val callback: GoogleMap.SnapshotReadyCallback = object : GoogleMap.SnapshotReadyCallback {
        // Keeps the last snapshot the map delivered; the composition below uses the snapshot
        // parameter directly.
        internal lateinit var bitmap: Bitmap

        override fun onSnapshotReady(snapshot: Bitmap) {
            bitmap = snapshot
            try {
                val v = frame1
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}x{}\u007f"))

                // The image goes to external storage, so it is written only when the permission
                // named here is already granted. Otherwise the callback requests the permission,
                // shows the bottom bar that the share button hid, and returns without writing a
                // file. This callback does not run again after the user answers, so sharing needs
                // another tap.
                if (ContextCompat.checkSelfPermission(
                        this@Activity_TripsDetail,
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~\u007fs}")
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}x{}~"))
                    ActivityCompat.requestPermissions(
                        this@Activity_TripsDetail,
                        arrayOf(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~\u007fs}")),
                        0
                    )
                    llt_bottom.visibility = View.VISIBLE
                } else {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}x{}}"))
                    // Enabling the drawing cache lets getDrawingCache return a bitmap of frame1's
                    // current rendering, which becomes the top layer. getDrawingCache can return
                    // null. backBitmap.width then throws, and the catch below shows the bar again.
                    v.setDrawingCacheEnabled(true)
                    val backBitmap = v.getDrawingCache()
                    // The output takes the frame's width, height and pixel config. The snapshot is
                    // drawn at the origin without scaling, so a snapshot of a different size is
                    // cropped or leaves part of the output uncovered.
                    val bmOverlay = Bitmap.createBitmap(backBitmap.width, backBitmap.height, backBitmap.config)
                    val canvas = Canvas(bmOverlay)
                    // The draw order matters. The map snapshot goes first and the frame's cache
                    // over it, so whatever frame1 draws on top of the map also sits on top in the
                    // saved image.
                    canvas.drawBitmap(snapshot, Matrix(), null)
                    canvas.drawBitmap(backBitmap, 0f, 0f, null)

                    // The file path is the external storage root followed by two constant parts.
                    // Every share therefore writes to the same file, and FileOutputStream replaces
                    // its contents.
                    val mPath =
                        Environment.getExternalStorageDirectory().toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}x{}s") + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                            "}{wz}"
                        )
                    // saveBitmap writes the PNG and makes the bar visible again. It opens the mail
                    // chooser with the file only when the write succeeded.
                    saveBitmap(bmOverlay, mPath)
                }
            } catch (e: Exception) {
                // Every failure here, such as a missing cache, is logged and the bottom bar is
                // shown again; saveBitmap shows it again on an I/O error. No file is produced and
                // the caller is not told.
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}x{~{") + e.message)
                llt_bottom.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The saved theme has to be applied before the layout is inflated
        settings = getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
        // Each branch reads the theme preference again and compares it with one of five constant
        // values. The first match picks the style. Anything else, including the default returned
        // when the key is unset, gives Default_Theme. getString returns the given non-null default
        // for a missing key, and the !! relies on that. settings lives in the companion, so this
        // also replaces the instance that every other screen of this class reads.
        when {
            settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")) -> setTheme(R.style.Block_Theme)
            settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")) -> setTheme(R.style.Green_Theme)
            settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")) -> setTheme(R.style.Pink_Theme)
            settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")) -> setTheme(R.style.Orange_Theme)
            settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u")) -> setTheme(R.style.Blue_Theme)
            else -> setTheme(R.style.Default_Theme)
        }
        // super.onCreate runs after setTheme, so the chosen style is in place when the activity
        // and its fragments, the map fragment among them, are created.
        super.onCreate(savedInstanceState)
        // isKitKat is fixed per instance, so API 19 and below always get activity_tripsdetail_k.
        // Both layouts must contain every id that initparams looks up, because each lookup is cast
        // without a null check.
        if (isKitKat) {
            setContentView(R.layout.activity_tripsdetail_k)
        } else {
            setContentView(R.layout.activity_tripsdetail)
        }
        // Each value is a constant prefix joined to the stored preference, and the defaults keep
        // getString from returning null. They are read only here, so a token saved later takes
        // effect only on a new screen.
        AccessToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getAMBERAUTHTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        UserToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getUSERTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        VinNumber = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getVINNUMBER(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        // initparams must come after setContentView because it looks up every view. It must also
        // come before the button colouring below, which uses btn_road and btn_satellite bound
        // there.
        initparams()

        // Road map button is highlighted in the current theme's colour
        if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|"))) {
            btn_road.setImageDrawable(resources.getDrawable(R.drawable.map_black))
            btn_road_txt.setTextColor(resources.getColor(R.color.blk_dash_ic_select_color))
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f"))) {
            btn_road.setImageDrawable(resources.getDrawable(R.drawable.map_green))
            btn_road_txt.setTextColor(resources.getColor(R.color.green_dash_ic_select_color))
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{"))) {
            btn_road.setImageDrawable(resources.getDrawable(R.drawable.map_pink))
            btn_road_txt.setTextColor(resources.getColor(R.color.pnk_dash_ic_select_color))
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz"))) {
            btn_road.setImageDrawable(resources.getDrawable(R.drawable.map_orange))
            btn_road_txt.setTextColor(resources.getColor(R.color.org_dash_ic_select_color))
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u"))) {
            btn_road.setImageDrawable(resources.getDrawable(R.drawable.map_blue))
            btn_road_txt.setTextColor(resources.getColor(R.color.blu_dash_ic_select_color))
        } else {
            btn_road.setImageDrawable(resources.getDrawable(R.drawable.map_default))
            btn_road_txt.setTextColor(resources.getColor(R.color.sartlite_color))
        }

        // The screen starts with the road button highlighted and the satellite button dimmed. The
        // llt_satellite and llt_map listeners in onMapReady swap these two looks when the map type
        // changes.
        btn_satellite.setImageDrawable(resources.getDrawable(R.drawable.detail_satellite_deselect))
        btn_satellite_txt.setTextColor(resources.getColor(R.color.sartlite_color_deselect))

    }

	/**
	 * Binds all views, labels the trip's device type, asks for the map, and wires the device type,
	 * cancel and share buttons. It runs once from onCreate, before the map exists, so anything
	 * that needs map is left to onMapReady or to later clicks.
	 */
	private fun initparams() {
		txt_tripsdetail_starttitle = findViewById<View>(R.id.txt_tripsdetail_starttitle) as TextView
		txt_tripsdetail_endtitle = findViewById<View>(R.id.txt_tripsdetail_endtitle) as TextView
		txt_tripsdetail_calender = findViewById<View>(R.id.txt_tripsdetail_calender) as TextView
		txt_tripsdetails_distance = findViewById<View>(R.id.txt_tripsdetails_distance) as TextView
		txt_tripsdetails_time = findViewById<View>(R.id.txt_tripsdetails_time) as TextView
		txt_tripsdetails_fuel = findViewById<View>(R.id.txt_tripsdetails_fuel) as TextView
		txt_tripsdetails_avgspeed = findViewById<View>(R.id.txt_tripsdetails_avgspeed) as TextView
		txt_tripsdetails_idle = findViewById<View>(R.id.txt_tripsdetails_idle) as TextView
		txt_tripsdetails_milege = findViewById<View>(R.id.txt_tripsdetails_milege) as TextView
		txt_tripsdetails_cancel = findViewById<View>(R.id.txt_tripsdetails_cancel) as TextView
		txt_tripsdetails_share = findViewById<View>(R.id.txt_tripsdetails_share) as TextView
		txt_trips_speedings = findViewById<View>(R.id.txt_trips_speedings) as TextView
		txt_trips_harshcorner = findViewById<View>(R.id.txt_trips_harshcorner) as TextView
		txt_trips_hardbrakes = findViewById<View>(R.id.txt_trips_hardbrakes) as TextView
		txt_trips_suddenaccel = findViewById<View>(R.id.txt_trips_suddenaccel) as TextView
		llt_tripsdetail = findViewById<View>(R.id.llt_tripsdetail) as LinearLayout
		txt_tripsdetail_startdate = findViewById<View>(R.id.txt_tripsdetail_startdate) as TextView
		txt_tripsdetail_enddate = findViewById<View>(R.id.txt_tripsdetail_enddate) as TextView
		txt_tripsdetail_endtime = findViewById<View>(R.id.txt_tripsdetail_endtime) as TextView
		txt_tripsdetail_starttime = findViewById<View>(R.id.txt_tripsdetail_starttime) as TextView
		llt_bottom = findViewById<View>(R.id.llt_bottom) as LinearLayout
		llt_alerts = findViewById<View>(R.id.llt_alerts) as LinearLayout
		llt_alerts2 = findViewById<View>(R.id.llt_alerts2) as LinearLayout
		llt_overspeed_tripdet = findViewById<View>(R.id.llt_overspeed_tripdet) as LinearLayout
		llt_harshcorner_tripdet = findViewById<View>(R.id.llt_harshcorner_tripdet) as LinearLayout
		llt_hardbrake_tripdet = findViewById<View>(R.id.llt_hardbrake_tripdet) as LinearLayout
		llt_sudden_tripdet = findViewById<View>(R.id.llt_sudden_tripdet) as LinearLayout
		llt_fuel = findViewById<View>(R.id.llt_fuel) as LinearLayout
		llt_milege = findViewById<View>(R.id.llt_milege) as LinearLayout
		llt_idle = findViewById<View>(R.id.llt_idle) as LinearLayout
		rlt_trips = findViewById<View>(R.id.rlt_trips) as RelativeLayout
		txt_tripsdetail_extsstarttitle = findViewById<View>(R.id.txt_tripsdetail_extsstarttitle) as TextView
		txt_tripsdetail_extsendtitle = findViewById<View>(R.id.txt_tripsdetail_extsendtitle) as TextView
		vw_divone_tripdet = findViewById<View>(R.id.vw_divone_tripdet)
		// vw_divtwo_tripdet is bound to the view whose id is vw_divfour_tripdet.
		vw_divtwo_tripdet = findViewById<View>(R.id.vw_divfour_tripdet)
		frame1 = findViewById<View>(R.id.frame1) as FrameLayout
		btn_navigate = findViewById<View>(R.id.btn_navigate) as ImageView
		btn_satellite = findViewById<View>(R.id.btn_satellite) as ImageView
		btn_road = findViewById<View>(R.id.btn_road) as ImageView
		btn_satellite_txt = findViewById<View>(R.id.btn_satellite_txt) as TextView
		btn_road_txt = findViewById<View>(R.id.btn_road_txt) as TextView
		llt_map = findViewById<View>(R.id.llt_map) as LinearLayout
		llt_satellite = findViewById<View>(R.id.llt_satellite) as LinearLayout
		llt_play = findViewById<View>(R.id.llt_play) as LinearLayout
		// selct_device_type lives in the companion, so this assignment points it at this screen's
		// label for every instance.
		selct_device_type = findViewById<View>(R.id.selct_device_type) as TextView
		trip_detail_drivername = findViewById<View>(R.id.trip_detail_drivername) as TextView
		trip_detail_parktime = findViewById<View>(R.id.trip_detail_parktime) as TextView
		tv_header_parked_for = findViewById<View>(R.id.tv_header_parked_for) as TextView
		tv_header_driver_name = findViewById<View>(R.id.tv_header_driver_name) as TextView

		// The label text is a constant prefix joined to the device type extra. The branches below
		// compare it, case-insensitively, against three constant values.
		val str_DeviceType: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{").toString() + this.intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypu{"))
		// The order of the cases decides the colour. One value gives device_type_pesonal and a
		// second gives device_type_business. Any other non-empty text except a third value gives
		// device_type_other and is shown as it is. The third value, or an empty string, shows a
		// fixed label with device_type_unclasified.
		if (str_DeviceType.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypu\u007f"), ignoreCase = true)) {
			selct_device_type.text = str_DeviceType
			selct_device_type.setBackgroundColor(resources.getColor(R.color.device_type_pesonal))
		} else if (str_DeviceType.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypu|"), ignoreCase = true)) {
			selct_device_type.text = str_DeviceType
			selct_device_type.setBackgroundColor(resources.getColor(R.color.device_type_business))
		} else if (!str_DeviceType.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypux"), ignoreCase = true) && str_DeviceType.length != 0) {
			selct_device_type.text = str_DeviceType
			selct_device_type.setBackgroundColor(resources.getColor(R.color.device_type_other))
		} else {
			selct_device_type.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xzx\u007f")
			selct_device_type.setBackgroundColor(resources.getColor(R.color.device_type_unclasified))
		}

		// The map fragment must be in the inflated layout, because the cast throws if
		// findFragmentById finds nothing.
		fm = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
		// The map arrives later through onMapReady. Until then this screen has not set the
		// companion map, which the share button's map.snapshot reads.
		fm.getMapAsync(this)

		/* Personal and business classification */
		selct_device_type.setOnClickListener(object : View.OnClickListener {
			override fun onClick(v: View) {
				// When the stored classification flag equals a constant value, a tap only raises
				// TraceCommandAlert. Otherwise it records an analytics event and opens the trip
				// type screen. The flag falls back to another constant when it is unset.
				if (settings!!.getString(mAmberUtils.TRIPSCLASSIFICATIONFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
					mAmberUtils.TraceCommandAlert(this@Activity_TripsDetail, settings!!)
				} else {
					/* Google analytics */
					GoogleAnalyticsApplication.getInstance()!!.trackEvent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzqz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xzus"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xzus"))
					// The trip type screen gets the trip id extra under the same key. It is
					// started with startActivity, so no result comes back here.
					val intent: Intent = Intent(applicationContext, Activity_Trip_Type::class.java)
					intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}}t"), this@Activity_TripsDetail.getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}}t")).toString())
					this@Activity_TripsDetail.startActivity(intent)
				}
			}
		})
		// Cancel sends the current device type label and a trip number back to the caller as
		// RESULT_OK, then closes the screen without the back animation.
		txt_tripsdetails_cancel.setOnClickListener(object : View.OnClickListener {
			override fun onClick(v: View) {
				/* Putting Device type reverse to the previous screen */
				val intent: Intent = Intent()
				mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}x{yy") + selct_device_type.text.toString())

				// The fixed unclassified label set in initparams is mapped back to the third
				// constant value, so the caller gets a type value rather than the display text.
				// Any other label is returned as it is shown.
				if (selct_device_type.text.toString().equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xzx\u007f"), ignoreCase = true)) {
					intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypu{"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypux"))
				} else {
					intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypu{"), selct_device_type.text.toString())
				}
				// This extra must hold an integer string. toInt throws when it does not, and then
				// no result is set and the screen stays open.
				intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq}}"), this@Activity_TripsDetail.getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq}}")).toInt())
				// setResult comes before finish so that the caller receives this intent.
				this@Activity_TripsDetail.setResult(RESULT_OK, intent)
				this@Activity_TripsDetail.finish()
			}
		})
		txt_tripsdetails_share.setOnClickListener(object : View.OnClickListener {
			override fun onClick(v: View) {
				/* Map share */
				if (settings!!.getString(mAmberUtils.SHARETRIPDETAILSFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
					mAmberUtils.TraceCommandAlert(applicationContext, settings!!)
				} else {
					/* Google analytics */
					GoogleAnalyticsApplication.getInstance()!!.trackEvent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzqz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}x{xz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}x{xz"))
					// The bottom bar is hidden while the snapshot and the drawing cache are taken.
					// Every path through callback and saveBitmap, success or failure, makes it
					// visible again.
					llt_bottom.visibility = View.INVISIBLE
					mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}x{xy"))
					//we call the method to handle snapshot
					map.snapshot(callback)
				}
			}
		})
	}

    /**
     * Stores the map in the companion and then chooses one of two render paths: fill everything
     * from intent extras, or hide the panels and load the trip with TripsDetail. Both paths decode
     * a polyline, add event markers and move the camera to the route, so they need map to be set
     * first.
     */
    override fun onMapReady(googleMap: GoogleMap) {

        // Assigned before any other step, because every marker, polyline, camera and listener call
        // below goes through the companion map, as do the onPostExecute and share paths.
        map = googleMap
        try {
            // The my-location layer is turned on only when the permission is already granted. If
            // the permission has to be requested, this screen leaves the layer off.
            if (ContextCompat.checkSelfPermission(this@Activity_TripsDetail, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uus")) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this@Activity_TripsDetail, arrayOf<String>(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uus")), 0)
            } else {
                map.isMyLocationEnabled = true
            }

        } catch (e: ActivityNotFoundException) {
        }

        // A missing value for this extra selects the intent path. When the extra is present, the
        // else branch at the end loads the trip from the server instead.
        if (intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yt|x")) == null) {

            // Required on this path, because decodePoly(polyline!!) below throws if the extra is
            // missing.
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
            // Times go through convertion_date only when the extra exists. A missing extra passes
            // null to setText, which leaves the view empty.
            txt_tripsdetail_endtime.setText(intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007fz"))?.let { mAmberUtils.convertion_date(it) })
            txt_tripsdetail_starttime.setText(intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f{"))?.let { mAmberUtils.convertion_date(it) })
            // The distance text is the separated number, a constant separator, and the unit that
            // getDistanceUnit picks from settings and the same raw value.
            txt_tripsdetails_distance.setText(intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~{"))?.let { mAmberUtils.getSepareteNumbers(it) } + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~{"))?.let { mAmberUtils.getDistanceUnit(settings!!, it) })
            txt_tripsdetails_time.setText(intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~z")))
            // The driver rows are hidden only when the extra is present and empty. A missing extra
            // makes the comparison null == 0, which is false, so the rows stay and the text is set
            // to null.
            if (intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u|\u007f"))?.length == 0) {
                trip_detail_drivername.visibility = View.GONE
                tv_header_driver_name.visibility = View.GONE

            } else {
                trip_detail_drivername.text = intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u|\u007f"))

            }
            try {
                // Parking time is a whole number of seconds, formatted by secToTime. A missing or
                // non-numeric value makes parseInt throw NumberFormatException, which is caught,
                // so the parked row keeps its inflated text.
                if (intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yptr"))?.length == 0) {
                    trip_detail_parktime.visibility = View.GONE
                    tv_header_parked_for.visibility = View.GONE

                } else {
                    trip_detail_parktime.text = mTripsUtils.secToTime(Integer.parseInt(intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yptr"))))
                }
            } catch (ex: NumberFormatException) {

            }

            // The fuel and mileage rows appear unless this unit extra equals one constant value.
            // The fuel figure comes from Properties text built from a constant prefix and another
            // extra, and is then joined to the unit. When load throws IOException, the rows stay
            // visible with their inflated text.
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
            // The idle row and the idle, fuel and mileage separators show unless the stored device
            // category equals one constant value. The same category test also decides the route
            // markers and the line colour below.
            if (settings!!.getString(mAmberUtils.DEVICECATEGORY, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fxq\u007f")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p|\u007f")) {
                llt_idle.visibility = View.VISIBLE
                findViewById<View>(R.id.view_idle).visibility = View.VISIBLE
                findViewById<View>(R.id.view_idle).visibility = View.VISIBLE
                findViewById<View>(R.id.view_fuel).visibility = View.VISIBLE
                findViewById<View>(R.id.view_mileage).visibility = View.VISIBLE

                // The idle extra is a decimal number of hours. calculateDuration turns it into
                // text; for example, 2.5 becomes 2 and 30 joined by constant words. A missing or
                // empty value gives a fixed string.
                txt_tripsdetails_idle.setText(calculateDuration(intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007fx"))))
            } else {
                findViewById<View>(R.id.view_idle).visibility = View.GONE
                findViewById<View>(R.id.view_idle).visibility = View.GONE
                findViewById<View>(R.id.view_fuel).visibility = View.GONE
                findViewById<View>(R.id.view_mileage).visibility = View.GONE

                llt_idle.visibility = View.GONE
            }
            txt_tripsdetails_milege.setText(intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~}")) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + mAmberUtils.getMileageUnit(settings!!))

            // When the start-day extra equals a constant value, the end date view keeps its
            // inflated state and the start date view shows the end day instead. Otherwise both
            // date views are filled.
            var startDay = intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{z}"))
            val endDay = intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{z~"))
            if (startDay.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"), ignoreCase = true)) {
                // the start date then takes the end date's value
                startDay = endDay
            } else {
                txt_tripsdetail_enddate.visibility = View.VISIBLE

                val calenderstart = Calendar.getInstance()

                // Two constant tokens stand for relative days. The first prints the current date
                // through formatter; the second subtracts one calendar day first. Any other value
                // is shown as given. The start date just below follows the same rule.
                if (endDay.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ytxy"), ignoreCase = true)) {
                    txt_tripsdetail_enddate.text = formatter.format(java.util.Date(calenderstart.timeInMillis))
                } else if (endDay.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xrzs"), ignoreCase = true)) {
                    calenderstart.add(Calendar.DATE, -1)
                    txt_tripsdetail_enddate.text = formatter.format(java.util.Date(calenderstart.timeInMillis))
                } else {
                    txt_tripsdetail_enddate.text = endDay

                }
            }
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


            // options is the companion MarkerOptions shared by every marker added below. Each
            // marker sets its own position and icon on it right before addMarker.
            options = MarkerOptions()
            val path = ArrayList<HashMap<String, String>>()

            val listPoints = decodePoly(polyline!!)


            // Each point goes through a string map and back. Double.toString and parseDouble
            // round-trip a double exactly, so the positions do not change.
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
                val position = LatLng(pointlat, pointlng)

                points!!.add(position)
                // The comparison against false means interior markers are drawn only when the
                // device category equals the constant value. With five decoded points, markers go
                // on indices 1, 2 and 3.
                if ((settings!!.getString(mAmberUtils.DEVICECATEGORY, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fxq\u007f")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p|\u007f")) == false) {
                    // The first and last points are skipped here; they get the start and end
                    // markers below.
                    if (i != 0 && i < path.size - 1) {

                        options.position(points!![i])
                        options.icon(BitmapDescriptorFactory.fromResource(R.drawable.markerc))
                        map.addMarker(options)

                    }
                }
                // After the loop, position1 holds the route's last point. An empty route leaves it
                // at whatever the companion already held. The later position1!! reads throw if
                // that value is null.
                position1 = LatLng(pointlat, pointlng)

            }

            try {
                // The alert JSON comes from an extra. A JSONException from parsing or from any
                // access below jumps to the empty catch, so the remaining counters and event
                // markers are skipped. The listeners and route code after the catch still run.
                val finalObject = JSONObject(intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzq")))
                // A counter is shown when hasStringForKey returns neither of two constant values.
                // Its field then holds separator, count, separator and label. Otherwise the field
                // keeps its initial value, and the row checks below compare against that value.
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


                // Both rows hide only when all four counters are unset. Otherwise a row is made
                // visible only when both of its counters are set, with cells of equal width. If
                // just one counter of a pair is set, that row keeps its inflated visibility; for
                // example, overspeed set and hard brakes unset leaves llt_alerts untouched.
                if (hardbreak == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") && sudden == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") && overspeed == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") && harshcorner == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) {
                    llt_alerts.visibility = View.GONE
                    llt_alerts2.visibility = View.GONE
                } else {
                    if (overspeed != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") && hardbreak != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) {

                        params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                        llt_alerts.visibility = View.VISIBLE
                        llt_overspeed_tripdet.layoutParams = params
                        llt_hardbrake_tripdet.layoutParams = params
                        if (overspeed != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") && hardbreak == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) {

                        } else if (overspeed == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") && hardbreak != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) {

                        }
                    }
                    if (sudden != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") && harshcorner != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) {
                        params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                        llt_alerts2.visibility = View.VISIBLE

                        llt_sudden_tripdet.layoutParams = params
                        llt_harshcorner_tripdet.layoutParams = params
                        if (sudden != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") && harshcorner == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) {

                        } else if (sudden == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") && harshcorner != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) {

                        }
                    }
                }
                // Each event gives one marker, placed at the latitude and longitude read from its
                // two string fields with parseDouble.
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

                    // The icon is chosen by comparing the event type with three of the constants
                    // used above as counter keys, which give the corner, speed and accel icons.
                    // Any other type value gets the hard icon.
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
            // Earlier markers and animators keep running until onDestroy cancels the animators.
            llt_play.setOnClickListener(object : View.OnClickListener {

                override fun onClick(v: View) {

                    // Every tap adds a new flat marker, centred on position1, and animates that
                    // marker. position1!! throws if no route point was ever decoded.
                    val m1 = map.addMarker(
                            MarkerOptions()
                                    .flat(true)
                                    .anchor(0.5f, 0.5f)
                                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.help_play1))
                                    .position(position1!!)
                                    .title(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("xrpu"))
                                    .snippet(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zzuy")))

                    val handler = Handler()
                    // The animator runs from 0 to 100 over 5 s after a 0.5 s delay and repeats
                    // forever, so it keeps running until onDestroy cancels it.
                    val animator: ValueAnimator = ValueAnimator.ofFloat(0f, 100f)
                    animator.duration = 5000
                    animator.startDelay = 500
                    animator.repeatCount = ValueAnimator.INFINITE

                    // The update listener reads animatedFraction, which goes from 0 to 1 in each
                    // cycle, not the 0 to 100 value. Each frame works out a heading and a position
                    // from the marker's current state and posts the change.
                    animator.addUpdateListener(ValueAnimator.AnimatorUpdateListener { valueAnimator ->
                        val v = valueAnimator.animatedFraction

                        val route = m1

                        var head = route.rotation

                        val startPosition = route.position

                        val endPosition = LatLng(start.latitude, start.longitude)

                        val results = mAmberUtils.getdistance_betweenpoints(currLoactionlat, currLoactionlong, start.latitude, start.longitude)

                        Log.e("results", results.toString() + "")

                        val duration: Double

                        duration = 0.0023 / results

                        val bearing = mTripsUtils.bearing(startPosition.latitude, startPosition.longitude, endPosition.latitude, endPosition.longitude)

                        var rotation: Double? = null

                        // When head exceeds bearing by less than the distance the other way round,
                        // rotation is bearing minus head. For example, head 90 and bearing 30 give
                        // -60, so the marker turns back to 30. The last two branches use the same
                        // difference.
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

                        // Position and rotation are applied through the handler created in onClick
                        // on the main thread.
                        handler.post(Runnable {

                            // Each frame moves the marker from its current position toward
                            // endPosition by the fraction v / duration of the remaining difference
                            // in latitude and longitude.
                            route.position = LatLng(startPosition.latitude + (endPosition.latitude - startPosition.latitude) * v / duration, startPosition.longitude + (endPosition.longitude - startPosition.longitude) * v / duration)
                            route.rotation = head
                        })


                    })
                    animator.start()
                    // Keeping the animator in this list lets onDestroy cancel it. Animators from
                    // earlier taps stay in the list as well.
                    playAnimators.add(animator)


                }
            })
            llt_satellite.setOnClickListener(object : View.OnClickListener {

                override fun onClick(v: View) {

                    // Satellite view is allowed only when the stored flag differs from a constant
                    // value. Otherwise the tap shows TraceCommandAlert and nothing else changes.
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
                            btn_satellite_txt.setTextColor(resources.getColor(R.color.blu_dash_ic_select_color))

                        } else {
                            btn_satellite.setImageDrawable(resources.getDrawable(R.drawable.satellite_default))
                            btn_satellite_txt.setTextColor(resources.getColor(R.color.sartlite_color))

                        }


                        btn_road.setImageDrawable(resources.getDrawable(R.drawable.detail_map_deselect))
                        btn_road_txt.setTextColor(resources.getColor(R.color.sartlite_color_deselect))

                        // The hybrid type shows satellite imagery; the road button switches back
                        // to the normal type. The satellite button's look is set from the theme,
                        // the same way onCreate sets the road button.
                        map.mapType = GoogleMap.MAP_TYPE_HYBRID
                    } else {
                        mAmberUtils.TraceCommandAlert(applicationContext, settings!!)
                    }
                }
            })
            llt_map.setOnClickListener(object : View.OnClickListener {

                override fun onClick(v: View) {

                    // Unlike satellite, switching back to the road map has no flag check. It logs
                    // an analytics event, highlights the road button in the theme colour, dims
                    // satellite and sets the normal map type.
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

            // The marker icon follows the device category. The marker is only built and then
            // removed below, and position1!! throws when no route point was decoded.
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

            // Removal comes right after the add, so no tracking marker stays on the map on this
            // path.
            trackingMarker.remove()

            // Start and end markers, the polyline and the camera move need at least two points. A
            // one-point route gets none of them, and the camera stays where it was.
            if (points!!.size > 1) {

                options.position(points!!.get(0))
                options.icon(BitmapDescriptorFactory.fromResource(R.drawable.tripsdetail_marker_a))
                map.addMarker(options)

                options.position(points!!.get(points!!.size - 1))
                options.icon(BitmapDescriptorFactory.fromResource(R.drawable.tripsdetail_marker_b))

                map.addMarker(options)
                lineOptions!!.addAll(points!!)
                lineOptions!!.width(8f)
                // The line colour follows the device category: one constant colour string for
                // every category except one value, and another for that value. Color.parseColor
                // throws for a string it cannot parse.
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
                // Both sizes are in density-independent pixels, converted to pixels. On a screen
                // with density 2 they come to 400 and 200.
                val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        200f, resources.displayMetrics).toInt()
                val padding2 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100f,
                        resources.displayMetrics).toInt()

                // This overload takes the bounds, a width, a height and a padding. The route is
                // fitted into a box of padding by padding2 pixels with 20 pixels of padding inside
                // it, not into the whole map view. Because the box size is given, the call does
                // not depend on the map view having been measured.
                val cu = CameraUpdateFactory.newLatLngBounds(bounds, padding, padding2, 20)

                map.moveCamera(cu)
                updateCameraPositionOnce = false;

                // The listener runs on every camera change. Past zoom 17.5 it turns off zoom
                // gestures and animates to 17, which fires the listener again at 17 and turns them
                // back on; zooming to 18 therefore ends at 17 with gestures enabled. The first
                // call also scrolls the camera by padding2 pixels down the screen, which moves the
                // route up by that much, and then sets the once flag.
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

            // The details panel slides up from 1000 pixels below its place, starting after 2 s and
            // lasting 600 ms. The bottom bar slides from 300 pixels below after 2.6 s for 400 ms,
            // so it lands last. fillAfter keeps the end state, which is each view's own position.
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

            // Acts only while flag_trips is false. It hides rlt_trips, sets the flag and animates
            // the named property of llt_tripsdetail from 0 to 150 dp over 400 ms. The
            // llt_tripsdetail listener below undoes exactly this.
            rlt_trips.setOnClickListener(object : View.OnClickListener {

                override fun onClick(v: View) {

                    if (!flag_trips) {
                        rlt_trips.visibility = View.GONE;
                        flag_trips = true
                        val oa = ObjectAnimator.ofFloat(llt_tripsdetail, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{|{{"), 0f, mAmberUtils.dpconversion(150, applicationContext).toFloat())

                        oa.setDuration(400);
                        oa.start();

                    }


                }
            })

            // Acts only after the rlt_trips tap. It clears the flag, shows rlt_trips again and
            // animates the same property from 150 dp back to 0.
            llt_tripsdetail.setOnClickListener(object : View.OnClickListener {

                override fun onClick(v: View) {

                    if (flag_trips) {
                        flag_trips = false
                        rlt_trips.visibility = View.VISIBLE
                        val oa = ObjectAnimator.ofFloat(llt_tripsdetail, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{|{{"), mAmberUtils.dpconversion(150, applicationContext).toFloat(), 0f)
                        oa.setDuration(400);
                        oa.start();
                    }

                }
            })
        } else {
            // The fetch path. Both panels are hidden, so nothing shows until onPostExecute makes
            // them visible. If the trip id extra is missing, no task starts and the panels stay
            // hidden.
            llt_tripsdetail.visibility = View.INVISIBLE
            llt_bottom.visibility = View.INVISIBLE
            val tripid = intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}}t"))
            async_addtrips = if (tripid != null) {
                // The task gets the application context, UserToken and the trip id. doInBackground
                // does not read the argument passed to execute.
                TripsDetail(applicationContext, UserToken, tripid).execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            } else {
                null
            }

        }


    }

    /**
     * Decodes the encoded polyline algorithm format. Each character minus 63 gives 6 bits: the low
     * 5 bits are data, and bit 0x20 means another chunk follows, least significant chunk first.
     * Values come in pairs, a latitude delta then a longitude delta, in units of 1e-5 degrees. For
     * example, "o}@" gives chunks 16, 30 and 1, and 16 + 30*32 + 1*1024 = 2000, which the sign
     * step halves to 1000, or 0.01 degrees. An empty string gives an empty list, and a string that
     * ends inside a pair makes encoded[index++] throw.
     */
    private fun decodePoly(encoded: String): List<LatLng> {

        val poly = ArrayList<LatLng>()
        var index = 0; val len = encoded.length
        var lat = 0; var lng = 0

        while (index < len) {
            var shift = 0
            var result = 0
            do {
                val b = encoded[index++].toInt() - 63
                result = result or (b and 0x1f shl shift)
                shift += 5
            } while (b >= 0x20)
            // The lowest bit carries the sign. An even result is halved; an odd one is halved and
            // then inverted. For example, "A" decodes to 2 and a delta of +1, and "@" to 1 and a
            // delta of -1, so "A@" is one point at 0.00001, -0.00001.
            val dlat = if (result and 1 != 0) (result shr 1).inv() else result shr 1
            // lat and lng are running sums, so each point is the previous point plus its deltas.
            // The first point's deltas are counted from 0,0.
            lat += dlat

            shift = 0
            result = 0
            do {
                val b = encoded[index++].toInt() - 63
                result = result or (b and 0x1f shl shift)
                shift += 5
            } while (b >= 0x20)
            val dlng = if (result and 1 != 0) (result shr 1).inv() else result shr 1
            lng += dlng
            val p = LatLng((lat.toDouble() / 1E5), (java.lang.Double.valueOf(lng.toDouble()) / 1E5))
            poly.add(p)
        }
        return poly
    }

    // Saving the Bitmap
    fun saveBitmap(bitmap: Bitmap, filePath: String) {
        val file = File(filePath)
        try {
            val fOut: OutputStream = FileOutputStream(file)
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut)
            fOut.flush()
            fOut.close()

            // The bar is shown and mail sent only after the file is written and closed; an
            // IOException skips the mail and only shows the bar again.
            llt_bottom.visibility = View.VISIBLE
            sendMail(filePath)

        } catch (e: IOException) {
            llt_bottom.visibility = View.VISIBLE
        }
    }

    // Sending Mail
    fun sendMail(path: String) {
        val m_subject = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r~~")
        val emailIntent = Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u{qu"))
        emailIntent.putExtra(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u{vz"),
            arrayOf(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        )
        emailIntent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u{v\u007f"), m_subject)
        emailIntent.putExtra(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usp|"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xzu}")
        )
        emailIntent.type = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~yuu")
        val streamKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u{v}")
        // On API 24 and above, the file goes as a FileProvider content URI with the constant
        // authority. That authority must match a provider declared for this app, because a file
        // URI passed to another app throws on these versions. The same URI is also put under a
        // second key.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val uri: Parcelable = FileProvider.getUriForFile(
                this,
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{{|"),
                File(path)
            )
            emailIntent.putExtra(streamKey, uri)
            emailIntent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~stt"), uri)
        } else {
            // Below API 24, a URI is parsed from a constant prefix followed by the path.
            emailIntent.putExtra(
                streamKey,
                Uri.parse(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xzu|") + path) as Parcelable
            )
        }
        // The chooser lets the user pick an app each time. This method returns as soon as the
        // chooser is started.
        startActivity(
            Intent.createChooser(emailIntent, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{ty"))
        )
    }

    /**
     * Back is handled without calling super. It cancels the fetch and any marker task, removes the
     * start runnable, then runs a 400 ms animation. It finishes only when that animation ends,
     * with a fade transition.
     */
    override fun onBackPressed() {


        if (async_addtrips != null) {

            async_addtrips!!.cancel(true)
        }
        if (asyncupdatemarker != null) {

            asyncupdatemarker!!.cancel(true)
        }

        handler.removeCallbacks(mRunnable_start_trips)

        // popupheight is not assigned anywhere on this screen, so the property animates from 0 to
        // 0. The 400 ms run mainly delays the call to finish.
        val animupper = ObjectAnimator.ofFloat(llt_tripsdetail, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{|{{"), popupheight, 0f)

        animupper.setDuration(400);


        animupper.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            // overridePendingTransition is called just before finish, so the exit uses the
            // platform fade animations.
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
     * Runs after the platform teardown. It cancels every play animator, which otherwise repeats
     * forever. It cancels the fetch only if its status is RUNNING. It dismisses the progress
     * dialog if it is still showing, so its window is not left attached to the destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        for (playAnimator in playAnimators) playAnimator.cancel()
        if(async_addtrips!=null) {
            if (async_addtrips!!.status == AsyncTask.Status.RUNNING) {
                async_addtrips!!.cancel(true)
            }
        }
        if (mProgressHUD != null && mProgressHUD!!.isShowing) {
            mProgressHUD!!.dismiss()
        }
    }

    /**
     * Parses with a new SimpleDateFormat on each call, so doInBackground on its worker thread does
     * not share the formatter field. Returns null when the text does not match the pattern; the
     * caller then throws on its !! and the whole fetch reports failure.
     */
    fun convertStringtoDate(datestring:String?):Date?{
        val sdf = SimpleDateFormat(StringDecryptor.decrypt("u|r}"))
        var convertedDate: Date? = null
        try {
            convertedDate = sdf.parse(datestring)

        } catch (e: ParseException) {

        }
        return  convertedDate
    }

    /**
     * Returns midnight of the given date in the default time zone, so two times on the same
     * calendar day give the same value.
     */
    private fun startOfDay(date: Date): Long {
        val cal = Calendar.getInstance()
        cal.time = date
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        return cal.timeInMillis
    }

    /**
     * Labels a date relative to today. The gap between the two midnights is measured in days and
     * rounded, so a 23 or 25 hour day still counts as one day. A gap of 0 gives the first constant
     * and 1 gives the second. Any other gap, a future date included, gives the date formatted with
     * a new SimpleDateFormat. For example, 23:50 yesterday seen at 00:10 today is 1 day, though
     * only 20 minutes passed.
     */
    fun calculateday(date:Date):String{
        val sdf = SimpleDateFormat(StringDecryptor.decrypt("u|s\u007f"))
        val currentDate = Date()
        //in milliseconds
        val diff = startOfDay(currentDate) - startOfDay(date)
        // in days
        val diffDays = Math.round(diff / (24 * 60 * 60 * 1000).toDouble())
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

    /**
     * Formats a decimal number of hours. The whole part gives hrs and the fraction gives mins,
     * truncated. Above 24 hours the total splits into days and remaining hours. An empty or null
     * string gives a fixed value, and a non-numeric one makes toFloat throw NumberFormatException.
     */
    fun  calculateDuration(duration:String?):String{
        var rcvdDuration:String
        if (duration != null && duration.length > 0) {
            val mDuration: Float = duration.toFloat()
            val hrs: Int = mDuration.toInt()
            // mins is the fraction of an hour in whole minutes. For example, 2.5 gives (9000 -
            // 7200) / 60 = 30, and 0.75 gives 45.
            val mins: Int = ((mDuration * 3600 - hrs * 3600) / 60).toInt()
            var hrsdisplayContent=StringDecryptor.decrypt("}yvu|")
            val min_string=StringDecryptor.decrypt("}yvu}")
            rcvdDuration = if (hrs > 0) {
                val _string=StringDecryptor.decrypt("}xrz}")
                val and=StringDecryptor.decrypt("}xrz~")
                val hour=StringDecryptor.decrypt("}xrz|")
                // Only values above 24 split into days. For example, 26.25 gives hrs 26 and mins
                // 15, then 1 day and 2 hours. Exactly 24 hours stays in the else branch and is
                // shown as 24 hours.
                if (hrs > 24) {
                    val extratime = hrs / 24
                    val hours = hrs % 24
                    if (extratime == 1) extratime.toString() + _string + mAmberUtils.mins_roundoff(hours) + and + mAmberUtils.mins_roundoff(mins) + hrsdisplayContent else extratime.toString() + _string + mAmberUtils.mins_roundoff(hours) + and + mAmberUtils.mins_roundoff(mins) + hrsdisplayContent
                } else {
                    // For 1 to 24 hours, exactly 1 hour is joined with the hour word and more
                    // hours with the and word. Each number is passed through mins_roundoff.
                    if (hrs == 1) mAmberUtils.mins_roundoff(hrs) + hour + mAmberUtils.mins_roundoff(mins) + hrsdisplayContent else mAmberUtils.mins_roundoff(hrs) + and + mAmberUtils.mins_roundoff(mins) + hrsdisplayContent
                }
            } else {
                // Under an hour only minutes are shown, with the singular word for exactly 1.
                if (mins == 1) mins.toString() + min_string else mins.toString() + hrsdisplayContent
            }
        } else {
            rcvdDuration=StringDecryptor.decrypt("}z{")
        }
        return rcvdDuration
    }

    /**
     * Walks a marker along directionPoint, one point per 100 ms tick, for 30 s. Each tick moves
     * the marker to point i and turns it toward point i + 1, which happens only for points that
     * have a successor. When the stored device category equals a constant value, each tick also
     * drops a start, end or interior marker at point i on the companion map. After 30 s, or about
     * 300 ticks, it stops rescheduling, so points beyond that count are never reached.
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
                // t is the elapsed time over 30000 ms, and LinearInterpolator returns it
                // unchanged, so v reaches 1 after 30 s. v decides only when to stop, not where the
                // marker is.
                t = elapsed / durationInMs
                v = interpolator.getInterpolation(t)
                if (i < directionPoint.size) {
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
                    if (i < directionPoint.size - 1) {
                        // Computes the initial great-circle bearing from point i to point i + 1 as
                        // atan2(sin dLong cos endLat, cos startLat sin endLat - sin startLat cos
                        // endLat cos dLong). Moving east along the equator gives y = sin dLong and
                        // x = 0, which is 90 degrees; moving west gives -90.
                        val startLat = degtoradiant(directionPoint.get(i).latitude)
                        val startLng = degtoradiant(directionPoint.get(i).longitude)
                        val endLat = degtoradiant(
                            directionPoint.get(i + 1).latitude
                        )
                        val endLng =
                            degtoradiant(directionPoint.get(i + 1).longitude)
                        val dLong = endLng - startLng
                        val y = sin(dLong) * cos(endLat)
                        val x =
                            cos(startLat) * sin(endLat) - sin(startLat) * cos(endLat) * cos(dLong)
                        val doubleAngle = radtodeg(atan2(y, x))
                        val suffix = StringDecryptor.decrypt("}z{")
                        // Negative angles get 360 added, so the rotation falls between 0 and 360;
                        // for example, -90 becomes 270.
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
                    // Reached once v is at least 1. No further tick is posted after this, and the
                    // marker's visibility is set from hideMarker.
                    if (hideMarker) {
                        marker.isVisible = false
                    } else {
                        marker.isVisible = true
                    }
                }
            }
        })
    }

    // Fetches the trip details from the server in the background and rebuilds tripslist.
    inner class TripsDetail(context: Context,internal var userToken:String,internal var TripId:String) : AsyncTask<String, Void, Boolean>() {
        /** The screen this task fills; the trips panel listeners reach it through here. */
        val activity get() = this@Activity_TripsDetail
        internal var context: Context? = null
        /**
         * Runs on the main thread before the request. It shows a progress dialog that cannot be
         * cancelled, so the user waits until onPostExecute dismisses it.
         */
        override fun onPreExecute() {
            mProgressHUD= ProgressHUD
                .show(
                    this@Activity_TripsDetail,
                    resources.getString(R.string.str_Loading_dot), true, true
                )
            mProgressHUD!!.setCancelable(false)

        }

        /**
         * Posts the trip request and copies the response into tripslist. It returns true when the
         * status matches a constant case-insensitively, even if the array is missing or empty. It
         * returns false when the response is null, the status differs, or anything throws, a date
         * that fails to parse included. It reads the companion settings with !!, so onCreate must
         * have run first.
         */
        override fun doInBackground(vararg params: String): Boolean? {
            var fifteenthFieldKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f|")
            var fourteenthFieldKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f}")
            var thirteenthFieldKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzq")
            var twelfthFieldKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypuz")
            var eleventhFieldKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f~")
            var tenthFieldKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f\u007f")
            var ninthFieldKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007fx")
            var eighthFieldKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~}")
            var seventhFieldKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~z")
            var sixthFieldKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~y")
            var fifthFieldKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urz\u007f")
            var fourthFieldKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~{")
            var thirdFieldKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{~r")
            var secondFieldKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{~s")
            var firstFieldKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}}t")
            var startDateKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007fz")
            var stopDateKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f{")
            var fallbackValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            var repeatedFieldKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq|y")

            try {
                val name = ArrayList<String>()
                val value = ArrayList<String>()
                // name and value are parallel lists holding the user token, the trip id and the
                // language, each value at the same index as its name.
                name.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                value.add(userToken)
                name.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zt}}"))
                value.add(TripId)
                name.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                value.add(fallbackValue + settings!!.getString(mAmberUtils.LANGUAGE, fallbackValue))

                val post = PostDataHelper(name, value, this@Activity_TripsDetail.applicationContext)
                // postData gets the TRIPS_DETAIL address with characters up to space trimmed from
                // both ends. A null result makes the task return false.
                val responseStr = post.postData(mAmberUtils.TRIPS_DETAIL.trim { it <= ' ' })
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), responseStr)
                if (responseStr != null) {
                    val tripDetailObject = JSONObject(responseStr)
                    val mStatus = mAmberUtils.hasStringForKey(tripDetailObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))
                    if (mStatus.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), true)) {
                        val tripDetailArray  = mAmberUtils.hasArrayForKey(tripDetailObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzqz"))
                        ServerTz = mAmberUtils.hasStringForKey(tripDetailObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{z}\u007f"))
                        // When the array is missing, tripslist is not cleared and the task still
                        // returns true. With an empty list, onPostExecute's read of tripslist[0]
                        // throws into its catch, so rendering stops with the panels hidden.
                        if (tripDetailArray != null) {
                            var mTripDetailsMap : HashMap<String, String> = HashMap()
                            tripslist.clear()
                            for (i in 0 until tripDetailArray.length()) {
                                // Each response element is copied key by key with hasStringForKey.
                                // repeatedFieldKey is copied twice, with the same value both
                                // times.
                                mTripDetailsMap[firstFieldKey] = mAmberUtils.hasStringForKey(tripDetailArray.getJSONObject(i), firstFieldKey);
                                mTripDetailsMap[stopDateKey] = mAmberUtils.hasStringForKey(tripDetailArray.getJSONObject(i),stopDateKey);
                                mTripDetailsMap[startDateKey] = mAmberUtils.hasStringForKey(tripDetailArray.getJSONObject(i),startDateKey);
                                mTripDetailsMap[secondFieldKey] = mAmberUtils.hasStringForKey(tripDetailArray.getJSONObject(i),secondFieldKey);
                                mTripDetailsMap[thirdFieldKey] = mAmberUtils.hasStringForKey(tripDetailArray.getJSONObject(i),thirdFieldKey);
                                mTripDetailsMap[fourthFieldKey] = mAmberUtils.hasStringForKey(tripDetailArray.getJSONObject(i),fourthFieldKey);
                                mTripDetailsMap[fifthFieldKey] = mAmberUtils.hasStringForKey(tripDetailArray.getJSONObject(i),fifthFieldKey);
                                mTripDetailsMap[sixthFieldKey] = mAmberUtils.hasStringForKey(tripDetailArray.getJSONObject(i),sixthFieldKey);
                                mTripDetailsMap[seventhFieldKey] = mAmberUtils.hasStringForKey(tripDetailArray.getJSONObject(i),seventhFieldKey);
                                mTripDetailsMap[eighthFieldKey] = mAmberUtils.hasStringForKey(tripDetailArray.getJSONObject(i),eighthFieldKey);
                                mTripDetailsMap[ninthFieldKey] = mAmberUtils.hasStringForKey(tripDetailArray.getJSONObject(i),ninthFieldKey);
                                mTripDetailsMap[tenthFieldKey] = mAmberUtils.hasStringForKey(tripDetailArray.getJSONObject(i),tenthFieldKey);
                                mTripDetailsMap[eleventhFieldKey] = mAmberUtils.hasStringForKey(tripDetailArray.getJSONObject(i),eleventhFieldKey);
                                mTripDetailsMap[repeatedFieldKey] = mAmberUtils.hasStringForKey(tripDetailArray.getJSONObject(i),repeatedFieldKey);
                                mTripDetailsMap[twelfthFieldKey] = mAmberUtils.hasStringForKey(tripDetailArray.getJSONObject(i),twelfthFieldKey);
                                mTripDetailsMap[thirteenthFieldKey] = mAmberUtils.hasStringForKey(tripDetailArray.getJSONObject(i),thirteenthFieldKey);
                                mTripDetailsMap[fourteenthFieldKey] = mAmberUtils.hasStringForKey(tripDetailArray.getJSONObject(i),fourteenthFieldKey);
                                mTripDetailsMap[fifteenthFieldKey] = mAmberUtils.hasStringForKey(tripDetailArray.getJSONObject(i),fifteenthFieldKey);
                                // This key is read from the top-level response rather than from
                                // the element, so every entry gets the same value. onPostExecute
                                // parses it as Properties text for the fuel figure.
                                mTripDetailsMap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzz~")] = mAmberUtils.hasStringForKey(tripDetailObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzz~"))
                                mTripDetailsMap[repeatedFieldKey] = mAmberUtils.hasStringForKey(tripDetailArray.getJSONObject(i),repeatedFieldKey);
                                // Both dates are parsed with convertStringtoDate. A null from it
                                // reaches a !! below and throws, and the catch then makes the task
                                // return false.
                                var mStartDateTime = convertStringtoDate(mTripDetailsMap[startDateKey])
                                var mStopDateTime = convertStringtoDate(mTripDetailsMap[stopDateKey])
                                // When the two parsed dates are equal, the end-day key gets the
                                // calculateday label and the start-day key gets fallbackValue,
                                // which onPostExecute tests for to show a single date. Otherwise,
                                // the date from startDateKey labels the key that onPostExecute
                                // shows as the end date, and the date from stopDateKey labels the
                                // one shown as the start date.
                                if (mStopDateTime == mStartDateTime) {
                                    mTripDetailsMap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{z~")] = calculateday(mStartDateTime!!)
                                     mTripDetailsMap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{z}")] = fallbackValue
                                }
                                else{
                                    mTripDetailsMap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{z~")] = calculateday(mStartDateTime!!)
                                    mTripDetailsMap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{z}")] = calculateday(mStopDateTime!!)
                                }
                                tripslist.add(mTripDetailsMap)
                                // A new map for each element, so every tripslist entry is its own
                                // object and the next element does not overwrite it.
                                mTripDetailsMap = HashMap()

                            }
                            
                        }
                        return true
                    }
                }
                return false

            } catch (e: Exception) {
                // Any exception in the request, the parsing or the date handling ends here as
                // false. onPostExecute then only dismisses the dialog.
                return false
            }

        }

        /**
         * Runs on the main thread. It dismisses the dialog first. On success it renders
         * tripslist[0] much like the intent path: fuel, titles, times, figures, dates, alert
         * counters and event markers, then the route, start and end markers and the camera.
         * Everything sits in one try with an empty catch, so the first exception silently stops
         * the rest of the rendering, but the dialog is already gone.
         */
        override fun onPostExecute(result: Boolean?) {
            try {
                if (mProgressHUD != null) {
                    mProgressHUD!!.dismiss()
                }
                if (result!!) {
                    // The show-or-hide test reads the fuel unit from tripslist[0], but the text
                    // set inside this block comes from intent extras. The block further down sets
                    // the fuel text again from tripslist[0] when it runs without throwing.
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
                    // The panels become visible here, before their values are set. If a later step
                    // throws, they stay visible with partly filled views.
                    llt_tripsdetail.visibility = View.VISIBLE
                    llt_bottom.visibility = View.VISIBLE
                    // polyline must be present in the response, because decodePoly(polyline!!)
                    // below throws otherwise.
                    polyline = tripslist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f~")]

                    // Titles are trimmed of characters up to space and are shown only when
                    // something remains. The !! needs both keys to be present in the entry.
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
                    // Times are converted with getDate, using the server time zone, before
                    // convertion_date formats them. The end time view reads startDateKey and the
                    // start time view reads stopDateKey, the same keys the intent path uses.
                    txt_tripsdetail_endtime.text = mAmberUtils.convertion_date(mAmberUtils.getDate(ServerTz, tripslist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007fz")]))
                    txt_tripsdetail_starttime.text =
                        mAmberUtils.convertion_date(mAmberUtils.getDate(ServerTz, tripslist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f{")]))
                    txt_tripsdetails_distance.text =
                        ("" + mAmberUtils.getSepareteNumbers(tripslist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~{")]!!) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w")
                                + mAmberUtils.getDistanceUnit(settings!!, tripslist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~{")]!!))
                    // On this path the trip duration goes through calculateDuration; the intent
                    // path shows the extra unchanged.
                    txt_tripsdetails_time.text = calculateDuration(tripslist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~z")])
                    // On this path the driver name still comes from the intent. An empty extra
                    // clears the text, but unlike the intent path the rows stay visible.
                    if (intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u|\u007f"))?.length == 0) {
                        trip_detail_drivername.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                    } else {
                        trip_detail_drivername.text = intent
                            .getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u|\u007f"))
                    }

                    // Parking time is read from the intent with !! and toInt. A missing or
                    // non-numeric extra throws an exception that this IOException catch does not
                    // take, so the outer catch ends the rendering here, before the route is drawn.
                    try {
                        trip_detail_parktime
                            .text = mTripsUtils
                            .secToTime(intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yptr"))!!.toInt())
                        val props = Properties()
                        val `is`: Reader = StringReader(
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w|")
                                    + tripslist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzz~")]!!)
                        props.load(`is`)
                        txt_tripsdetails_fuel
                            .text = (props.getProperty(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~|s}")) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w")
                                + tripslist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urz\u007f")])
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                    txt_tripsdetails_avgspeed
                        .text = "" + tripslist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~y")] + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") +
                            mAmberUtils.getSpeedUnit(settings!!)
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
                    // TripsDetail stores fallbackValue's constant under the start-day key when
                    // start and stop parse to equal dates. Matching it here leaves the end date
                    // view as inflated and shows the end-day label as the start date. Relative-day
                    // tokens become real dates through formatter, as on the intent path.
                    if (stritxt_tripsdetail_startdate!!.equals(
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),
                            true
                        )
                    ) {
                        stritxt_tripsdetail_startdate = stritxt_tripsdetail_enddate
                    } else {
                        txt_tripsdetail_enddate.visibility = View.VISIBLE
                        val cal = Calendar.getInstance()
                        if (stritxt_tripsdetail_enddate!!.equals(
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ytxy"),
                                true
                            )
                        ) {
                            txt_tripsdetail_enddate
                                .setText(formatter.format(Date(cal.timeInMillis)))
                        } else if (stritxt_tripsdetail_enddate.equals(
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xrzs"),
                                true
                            )
                        ) {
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
                    options = MarkerOptions()

                    // Decoding the route polyline
                    val linko = decodePoly(polyline!!)
                    // Uses the same string round trip as the intent path; each latitude and
                    // longitude is parsed back after a constant prefix is joined to it.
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
                        // The counters use the inverted form of the intent path's test. A value
                        // equal to either constant hides the cell; anything else fills the field
                        // and shows the cell.
                        val alertsjob = JSONObject(tripslist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzq")])
                        if (mAmberUtils.hasStringForKey(alertsjob, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~x"))
                            == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                            || mAmberUtils.hasStringForKey(alertsjob, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~x")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u")
                        ) {
                            llt_hardbrake_tripdet.visibility = View.GONE
                        } else {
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
                        // The row rules match the intent path. All four counters unset hides both
                        // rows, and a row is shown with equal-width cells only when both of its
                        // counters are set.
                        if (hardbreak == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") && sudden == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") && overspeed == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                            && harshcorner == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                        ) {
                            llt_alerts.visibility = View.GONE
                            llt_alerts2!!.visibility = View.GONE
                        } else {
                            if (overspeed != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") && hardbreak != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) {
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
                    // There is no size check here. An empty route throws IndexOutOfBoundsException
                    // into the outer catch, and a one-point route puts both markers on the same
                    // spot.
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
                    lineOptions!!.width(8.0f)
                    // This path always uses the first route colour, whatever the device category.
                    lineOptions!!.color(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xzu\u007f")))
                    // Drawing polyline in the Google Map
                    map!!.addPolyline(lineOptions)
                    val builder = LatLngBounds.Builder()
                    for (position in points!!) builder.include(position)
                    // The route bounds use the same 200 by 100 dp box and the same 20 pixel
                    // padding as the intent path. No camera change listener is set here, so this
                    // path has no zoom cap and no one-time scroll.
                    val bounds = builder.build()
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

                    // Sets an empty loaded callback, which replaces any loaded callback set on the
                    // shared map earlier.
                    map!!.setOnMapLoadedCallback(GoogleMap.OnMapLoadedCallback { })

                    map!!.moveCamera(
                        CameraUpdateFactory.newLatLngBounds(
                            bounds,
                            padding_right,
                            padding_bottom,
                            20
                        )
                    )
                    val llttripsdetail = TranslateAnimation(0f, 0f, 1000f, 0f)
                    llttripsdetail.fillAfter = true
                    llttripsdetail.interpolator = DecelerateInterpolator()
                    llttripsdetail.startOffset = 2000
                    llttripsdetail.duration = 600
                    llt_tripsdetail!!.startAnimation(llttripsdetail)
                    val lltbottom = TranslateAnimation(0f, 0f, 300f, 0f)
                    lltbottom.fillAfter = true
                    lltbottom.interpolator = DecelerateInterpolator()
                    lltbottom.startOffset = 2600
                    lltbottom.duration = 400
                    llt_bottom!!.startAnimation(lltbottom)
                    // On this path, tapping rlt_trips closes the screen with the push-right
                    // transition instead of moving the panel.
                    rlt_trips!!.setOnClickListener {
                        finish()
                        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out)
                    }

                    // The panel's click listener does nothing here, so the panel toggle from the
                    // intent path is not available.
                    llt_tripsdetail!!.setOnClickListener(View.OnClickListener { })
                }
            } catch (e: Exception) {
            }
        }
    }

    // Holds the shared map, marker options, position and device-type view,
    // and the two helpers that convert between radians and degrees.
    /**
     * These fields are static. Every instance of this activity shares them, and they keep their
     * values after it finishes. A new screen therefore sees the previous trip's position1 until
     * its own loop sets it.
     *
     * Companion fields are shared by every instance of this screen, so the last instance to run
     * initparams owns selct_device_type.
     */
    companion object {
        /**
         * Set in onMapReady and kept after the screen finishes. Reading it before any onMapReady
         * has run throws UninitializedPropertyAccessException.
         */
        lateinit var map: GoogleMap
        /**
         * A single mutable MarkerOptions reused for every marker; each use sets position and icon
         * right before addMarker. Each render path assigns a new one at its start.
         */
        lateinit var options: MarkerOptions
        internal var position1: LatLng? = null
        lateinit var selct_device_type: TextView

        /**
         * Held in the companion object, so one instance is shared by every copy of this activity
         * and outlives each one. It is reassigned on every onCreate, and the !! reads throw
         * NullPointerException if they run before the first assignment.
         *
         * Must be assigned before TripsDetail runs, because doInBackground dereferences it with
         * !!.
         *
         * Read with !! throughout rendering, so it must be set before the task finishes.
         */
        internal var settings: SharedPreferences? = null

        /**
         * Converts radians to degrees, rounded through Float, so results keep about seven
         * significant digits; for example, pi / 2 gives 90.0.
         */
        fun radtodeg(brng: Double): Double {
            return (brng * 180 / Math.PI).toFloat().toDouble()
        }
        /**
         * Converts degrees to radians through Float, so 180 gives 3.1415927410125732 rather than
         * Math.PI.
         */
        fun degtoradiant(brng: Double): Double {
            return (brng * Math.PI / 180).toFloat().toDouble()
        }
    }
}
