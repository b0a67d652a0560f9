/*
 * Lets the user place a circular zone on a map, size it with a seek bar, and send it with account
 * values through PostDataHelper, storing center, radius and place text in shared preferences when
 * the reply reports success. The center can come from a stored point, the device location, a typed
 * place name resolved by a network lookup, an autocomplete pick or a dragged pin, and these paths
 * converge on createGeofence, which redraws the map and records the drawn center in latpoint and
 * longpoint. The georadius field is shared by all of them: callers set it in seek units, and
 * createGeofence divides it by ten, so it must be set fresh before each redraw. The seek and save
 * listeners are installed only at the end of onMapReady, after googleMap is set.
 */
package com.torvenex.safety

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity

import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

import java.io.InputStreamReader
import java.text.DecimalFormat
import java.util.ArrayList

import org.apache.http.client.methods.HttpPost
import org.apache.http.impl.client.DefaultHttpClient
import org.json.JSONObject

/**
 * Registers itself as the LocationListener and the marker-drag listener, so device fixes and pin
 * drops both write the same center fields and end in a redraw.
 */
class Activity_ConGeofence : FragmentActivity(), OnMapReadyCallback, LocationListener, GoogleMap.OnMarkerDragListener {
    /**
     * Multiplier from seek progress to georadius. At 1, progress and georadius are equal until
     * createGeofence scales georadius down, e.g. progress 3 gives 3.0, then 0.3.
     */
    private val distance = 1
    /**
     * Holds only the task started by the save button, so onDestroy can cancel it. The task started
     * from img_geo_on is not stored here.
     */
    private var async_save: AsyncTask<String, Void, Boolean>? = null
    /**
     * Shared by both tasks: each onPreExecute replaces it, and each onPostExecute dismisses
     * whichever dialog it holds at that moment.
     */
    private var mProgressHUD: ProgressHUD? = null
    /**
     * Filled by handleIntent from an extra when the intent action matches; within this class it is
     * only logged.
     */
    private var query: String? = null
    /**
     * Mirrors the save button's label. The click handler compares it with R.string.str_Reset to
     * choose between restoring the stored point and sending the fence.
     */
    private var btnstatus: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    /**
     * Place text. It is loaded from SHRD_GFLOCATION, set to the query by a successful lookup,
     * replaced from edt_search when a save starts, and shown in txt_location_geofence by
     * onMapReady when not blank.
     */
    internal var geolocation: String? = null
    /**
     * JSON of a saved center, read from SHRD_GFCORD in onCreate and parsed by onMapReady.
     * SaveContactTask writes it back using the same two keys.
     */
    internal var geolatlong: String? = null
    /**
     * Both times are loaded from preferences and sent unchanged by SaveContactTask; nothing here
     * edits them.
     */
    internal var geostart: String? = null
    internal var geoend: String? = null
    /**
     * Account values read in initparams and added to every save request.
     */
    private var AccessToken: String? = null
    private var UserToken: String? = null
    private var VinNumber: String? = null

    /**
     * Current fence center. onResume and onMapReady treat 0.0,0.0 as unset. createGeofence
     * overwrites both with the center it draws, and SaveContactTask sends them.
     */
    private var latpoint = 0.0
    private var longpoint = 0.0
    /**
     * Point from the last autocomplete pick or pin drop. It is passed to createGeofence, which
     * copies it into latpoint and longpoint.
     */
    private var latitude : Double = 0.0
    private var longitude : Double = 0.0
    internal var zoom = 0
    /**
     * Radius shared by every redraw. Callers set it in seek units (progress × distance),
     * createGeofence divides it by ten, and SaveContactTask sends the divided value, so seek 5 is
     * drawn and saved as 0.5.
     */
    internal var georadius = 0.0
    /**
     * Last seek value set by code or by the user. onResume and the reset path rebuild georadius
     * from it, because georadius itself has been divided after each draw.
     */
    private var radius = 0
    /**
     * Number pattern for the radius labels. It is assigned in onCreate after initparams, and both
     * onMapReady and createGeofence format with it.
     */
    internal lateinit var df: DecimalFormat

    /**
     * Null until onMapReady. createGeofence dereferences it with !!, so every path that calls
     * createGeofence needs the map to have been delivered.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Options for the draggable center pin, rebuilt on every call to createGeofence.
     */
    private lateinit var dragmarker : MarkerOptions
    internal lateinit var mapFragment: SupportMapFragment
    /**
     * Last fix read by getCurrentLocation. It persists between calls, so a fix kept from an
     * earlier call stops the fallback provider from being queried when the preferred provider
     * gives nothing new.
     */
    internal var location: Location? = null
    internal lateinit var layout_geo_overall: LinearLayout
    internal lateinit var edt_search: EditText
    /**
     * Autocomplete field filled by GeoAutoCompleteAdapter; picking a suggestion recenters the
     * fence.
     */
    internal lateinit var ed_location: DelayAutoCompleteTextView
    /**
     * Radius seek bar. initparams sets its maximum from the distance unit, and onMapReady installs
     * its change listener.
     */
    private lateinit var volumeControl: SeekBar
    private lateinit var img_geo_on: ImageView
    private lateinit var settings: SharedPreferences
    internal lateinit var rlt_geo: RelativeLayout
    internal lateinit var layout_geo_header: RelativeLayout
    internal lateinit var txt_distance_geofence: TextView
    internal lateinit var txt_addgeo_geofence: TextView
    internal lateinit var txt_location_geofence: TextView
    internal lateinit var txt_save_geofence: TextView
    internal lateinit var txt_schedule: TextView
    /**
     * Visible only while ed_location holds text; a click resets the field's text.
     */
    private lateinit var geo_autocomplete_clear: ImageView

    private lateinit var addressAdapter: GeoAutoCompleteAdapter

    companion object {
        /**
         * Number of characters that must be typed into ed_location before suggestions are offered.
         */
        private var THRESHOLD = 2
        /**
         * Trims the text, then runs it through a fixed chain of substring replacements so it can
         * be appended to the lookup URL. Each replace works on the output of the one before it, so
         * reordering the chain can change the result whenever one replacement's output contains a
         * later pattern.
         */
        fun convertURL(str: String): String? {
            return try {
                str.trim { it <= ' ' }
                        .replace(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~xvu"))
                        .replace(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uru"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xwur"))
                        .replace(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007f|{"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xt|{"))
                        .replace(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{su~"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xt|z"))
                        .replace(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fu"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xt|y"))
                        .replace(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{yr"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xt|x"))
                        .replace(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t\u007f"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fzu"))
                        .replace(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~}st"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xt|\u007f"))
                        .replace(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t{s}"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xt|~"))
                        .replace(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xq"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xt|}"))
                        .replace(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007f{"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xt||"))
                        .replace(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{zt"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xt|s"))
                        .replace(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}}z"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xt|r"))
                        .replace(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~yuy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xt}{"))
                        .replace(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007f}r"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xt}z"))
                        .replace(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rr"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xt}y"))
                        .replace(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~s"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xt}x"))
                        .replace(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~{u"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xt}\u007f"))
                        .replace(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xp"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xt}~"))
                        .replace(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xp\u007f"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xt}}"))
                        .replace(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("yzu"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xt}|"))
                        .replace(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xt}s"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xt}r"))
                        .replace(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}x"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xt~{"))
                        .replace(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~x{t"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xt~z"))
                        .replace(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xt~y"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xt~x"))
                        .replace(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urt"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xt~\u007f"))
                        .replace(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~zzt"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xt~~"))
                        .replace(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007f\u007f"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xt~}"))
            } catch (e: Exception) {
                // Any exception in the chain yields null rather than a partial string; the caller
                // concatenates the result as it is.
                null
            }
        }
    }

    /**
     * Supplies the preference key names, endpoints, logging and JSON lookups used throughout; each
     * activity gets its own instance.
     */
    val mAmberUtils = AmberUtils()

    /**
     * True on API 19 and below, which makes onCreate inflate the aty_congeofence_k layout.
     */
    val isKitKat: Boolean = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT

    /**
     * Applies the theme, inflates the layout and binds views through initparams, then loads the
     * saved fence values and wires up the search, autocomplete and clear controls.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Preferences are opened before super.onCreate because the theme choice has to be read
        // first. initparams opens them again.
        settings = getSharedPreferences(mAmberUtils.preferenceName, Context.MODE_PRIVATE)
        // setTheme runs before super.onCreate and setContentView so the inflated views take the
        // chosen style. THEME_POSITION is compared with five fixed values, and anything else,
        // including a missing key that returns the default, gets Seek_Default_Theme.
        if (settings.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")) {
            setTheme(R.style.Seek_Block_Theme)
        } else if (settings.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")) {
            setTheme(R.style.Seek_Green_Theme)
        } else if (settings.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")) {
            setTheme(R.style.Seek_Pink_Theme)
        } else if (settings.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")) {
            setTheme(R.style.Seek_Orange_Theme)
        } else if (settings.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u")) {
            setTheme(R.style.Seek_Blue_Theme)
        } else {
            setTheme(R.style.Seek_Default_Theme)
        }
        super.onCreate(savedInstanceState)
        if (isKitKat)
            setContentView(R.layout.aty_congeofence_k)
        else
            setContentView(R.layout.aty_congeofence)
        // initparams has to run before the header lines below: it assigns layout_geo_header and
        // the other lateinit views, and reading any of them earlier throws
        // UninitializedPropertyAccessException.
        initparams()
        // Repeats the five-way THEME_POSITION choice to pick the header drawable that matches the
        // theme set above.
        if (settings.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")) {
            layout_geo_header.setBackgroundResource(R.drawable.black_header)
        } else if (settings.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")) {
            layout_geo_header.setBackgroundResource(R.drawable.green_header)
        } else if (settings.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")) {
            layout_geo_header.setBackgroundResource(R.drawable.pink_header)
        } else if (settings.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")) {
            layout_geo_header.setBackgroundResource(R.drawable.orange_header)
        } else if (settings.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u")) {
            layout_geo_header.setBackgroundResource(R.drawable.blue_header)
        } else {
            layout_geo_header.setBackgroundResource(R.drawable.header_store)
        }
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xvts"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xvtr"))
        val intent = intent
        // Applies to the launching intent the same action check that onNewIntent applies to later
        // intents.
        handleIntent(intent)
        // The pattern decides how radius labels such as 0.5 are printed, both in
        // txt_distance_geofence and on the map label marker.
        df = DecimalFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xrtx"))
        geolatlong = settings.getString(mAmberUtils.SHRD_GFCORD, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        geolocation = settings.getString(mAmberUtils.SHRD_GFLOCATION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        geostart = settings.getString(mAmberUtils.SHRD_GEOSTARTTIME, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|{|"))
        geoend = settings.getString(mAmberUtils.SHRD_GEOENDTIME, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|{|"))
        georadius = (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.SHRD_GFRADIUS, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"))).toDouble()
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xvu{") + georadius)
        // Slides layout_geo_overall up from 1400 px below its place to its place over 500 ms. The
        // listener's callbacks are empty.
        val animation1 = TranslateAnimation(0f, 0f, 1400f, 0f)
        animation1.duration = 500
        animation1.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {}

            override fun onAnimationRepeat(animation: Animation) {}
        })
        layout_geo_overall.animation = animation1
        // On the keyboard's search action, GetLocationTask looks up the trimmed text. Returning
        // false in both cases leaves the event unconsumed, so the editor's default handling still
        // runs.
        edt_search.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val getLocationTask = GetLocationTask()
                    getLocationTask.execute(edt_search.text.toString().trim { it <= ' ' })
                    return false
                }
                return false
            }
        })
        ed_location.threshold = THRESHOLD
        addressAdapter = GeoAutoCompleteAdapter(this)
        ed_location.setAdapter(addressAdapter)
        // A pick moves the center to the suggestion's coordinates and restarts at seek value 2.
        // That is georadius 2.0, which createGeofence draws as 0.2, a 200 m circle.
        ed_location.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv}{"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv}z"))
                val result = parent.getItemAtPosition(position) as GeoSearchResult
                ed_location.setText(result.address)
                latitude = result.lat
                longitude = result.longi

                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv}\u007f"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv}y") + latitude + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv}x") + longitude)

                // The place label is reset to a fixed value instead of the picked address. The
                // label that gets saved is read later from edt_search in
                // SaveContactTask.onPreExecute.
                geolocation = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                // With the save label, the next click on the button sends the fence instead of
                // restoring the stored point.
                btnstatus = resources.getString(R.string.save)
                radius = 2
                georadius = (radius * distance).toDouble()
                volumeControl.progress = radius
                txt_save_geofence.text = btnstatus
                txt_save_geofence.setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv}}")))
                // Hides the keyboard that the autocomplete field opened.
                val imm = getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vuy")) as InputMethodManager
                imm.hideSoftInputFromWindow(ed_location.windowToken, 0)
                (getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t\u007f{")) as LocationManager).removeUpdates(this@Activity_ConGeofence)

                // Location updates were just removed, so a later onLocationChanged cannot replace
                // the picked point. createGeofence then draws the point and copies it into
                // latpoint and longpoint.
                createGeofence(latitude, longitude, georadius, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y~t}"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv}|"))
            }
        })
        ed_location.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int,
                                       before: Int, count: Int) {
            }

            // Toggles the clear icon: visible for any non-empty text, gone when the field is
            // empty.
            override fun afterTextChanged(s: Editable) {
                if(s.isNotEmpty()) geo_autocomplete_clear.visibility = View.VISIBLE
                else geo_autocomplete_clear.visibility = View.GONE
            }
        })

        // Replaces the field's text with a fixed value, and the TextWatcher above then sets the
        // icon's visibility to match.
        geo_autocomplete_clear.setOnClickListener {
            ed_location.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        }
    }

    /**
     * Repeats the action check when the running activity receives a new intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Only an intent whose action equals the fixed value fills query; any other intent leaves it
     * unchanged. A null action never matches, because the fixed value is the left side of the
     * comparison.
     */
    private fun handleIntent(intent: Intent) {
        val action = intent.action
        if (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv{|") == action) {
            query = intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv{s"))
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xvt{"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv{r") + query)
        }
    }

    /**
     * Whenever the map already exists, rebuilds georadius from radius and redraws. When no center
     * is known yet, it first tries the stored point or the device location.
     */
    override fun onResume() {
        super.onResume()
        // Only 0,0 counts as no point yet. Every other path redraws the current point at the
        // current seek radius.
        if(latpoint == 0.0 && longpoint == 0.0){
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~|vy"), (latpoint + longpoint).toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            // The stored point and the device location are consulted only when the launching
            // intent carries the fixed extra value. Otherwise the center stays 0,0 and the redraw
            // below uses it.
            if (intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xr~\u007f")) != null
                    && intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xr~\u007f")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}")) {
                // A stored latitude that differs from the default is parsed into latpoint. If none
                // is stored and neither location permission is granted, onResume returns without
                // drawing.
                if (settings.getString(mAmberUtils.MAP_LATITUTE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

                    latpoint = (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.MAP_LATITUTE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"))).toDouble()
                else if (ActivityCompat.checkSelfPermission(this, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uus")) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvz~")) != PackageManager.PERMISSION_GRANTED)
                    return
                // getCurrentLocation is a separate statement, not part of the else. It runs
                // whenever the method has not returned, and any last known fix it finds overwrites
                // latpoint and longpoint, including a latitude just read from preferences.
                getCurrentLocation()
                // The longitude step repeats the same pattern. A stored longitude is applied after
                // the first getCurrentLocation, and the second call can replace both coordinates
                // with a device fix again.
                if (settings.getString(mAmberUtils.MAP_LONGITUTE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    longpoint = (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.MAP_LONGITUTE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"))).toDouble()
                else if (ActivityCompat.checkSelfPermission(this, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uus")) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvz~")) != PackageManager.PERMISSION_GRANTED)
                    return
                getCurrentLocation()
            }
            // The redraw happens only if onMapReady has already set googleMap. On a resume before
            // the map arrives, onMapReady does the first drawing.
            if (googleMap != null) {
                googleMap!!.clear()
                // georadius is rebuilt from radius because the previous createGeofence left it
                // divided by ten; e.g. radius 4 gives 4.0, which is drawn and labelled as 0.4.
                georadius = (radius * distance).toDouble()
                createGeofence(latpoint, longpoint, georadius, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y~t}"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv}|"))
            }
            // Returning here skips the shared redraw below, which would draw the same fence a
            // second time.
            return
        }
        // With a known center, the fence is redrawn at the current seek radius.
        if (googleMap != null) {
            googleMap!!.clear()
            georadius = (radius * distance).toDouble()
            createGeofence(latpoint, longpoint, georadius, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y~t}"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv}|"))
        }
    }

    /**
     * Reads the account values, binds every view and asks the map fragment for its map, which
     * onMapReady receives later. It relies on setContentView having run, since findViewById
     * searches the inflated layout.
     */
    internal fun initparams() {
        settings = getSharedPreferences(mAmberUtils.preferenceName, Context.MODE_PRIVATE)
        AccessToken = settings.getString(mAmberUtils.AMBERAUTHTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        UserToken = settings.getString(mAmberUtils.USERTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        VinNumber = settings.getString(mAmberUtils.VINNUMBER, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xvt}") + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xvt|") + VinNumber)
        volumeControl = findViewById<View>(R.id.seek1) as SeekBar
        // The unit string sets the seek range: 100 steps when it contains the fixed marker, 62
        // otherwise.
        val unit = settings.getString(mAmberUtils.DISTANCEUNIT, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        if (unit!!.contains(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|qy"))) {
            volumeControl.max = 100
            // incrementProgressBy(1) raises the current progress by one; it does not set a step
            // size.
            volumeControl.incrementProgressBy(1)
        } else {
            volumeControl.max = 62
            volumeControl.incrementProgressBy(1)
        }
        layout_geo_overall = findViewById<View>(R.id.layout_geo_overall) as LinearLayout
        rlt_geo = findViewById<View>(R.id.rlt_geo) as RelativeLayout
        layout_geo_header = findViewById<View>(R.id.layout_geo_header) as RelativeLayout
        txt_distance_geofence = findViewById<View>(R.id.txt_distance_geofence) as TextView
        txt_addgeo_geofence = findViewById<View>(R.id.txt_addgeo_geofence) as TextView
        txt_location_geofence = findViewById<View>(R.id.txt_location_geofence) as TextView
        txt_save_geofence = findViewById<View>(R.id.txt_save_geofence) as TextView
        img_geo_on = findViewById<View>(R.id.img_geo_on) as ImageView
        edt_search = findViewById<View>(R.id.edt_search_geofence) as EditText
        txt_schedule = findViewById<View>(R.id.txt_schedule) as TextView
        ed_location = findViewById<View>(R.id.ed_location) as DelayAutoCompleteTextView
        geo_autocomplete_clear = findViewById<View>(R.id.geo_autocomplete_clear) as ImageView
        // The map fragment is looked up by id in the inflated layout; getMapAsync hands the map to
        // onMapReady.
        mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
        // This image sends the fence with the flag value that doInBackground passes through
        // unchanged. The task is not kept in async_save, so onDestroy cannot cancel it.
        img_geo_on.setOnClickListener { SaveContactTask().execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{~y"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}")) }
        // Clicks on the schedule label are consumed without any action.
        txt_schedule.setOnClickListener { }
    }

    /**
     * Clears the map, then draws the center pin, the circle, a radius line and a label marker, and
     * fits the camera to the circle's east–west span. It divides both mRadius and the georadius
     * field by ten, so every caller must reset georadius first. Example: 5.0 becomes 0.5, and the
     * circle radius is 0.5 × 1000 = 500 m. googleMap must be set.
     */
    private fun createGeofence(lat: Double, longi: Double, mRadius: Double, geofenceType: String, title: String) {
        var mRadius = mRadius
        mRadius = mRadius / 10
        // The field is scaled as well as the parameter, which is why SaveContactTask later sends
        // the tenth-scaled value and why callers rebuild georadius before every call.
        georadius = georadius / 10
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv{}") + georadius)
        // Removes every earlier pin, circle and line so only the new fence is shown.
        googleMap!!.clear()
        latpoint = lat
        longpoint = longi
        val circleOptions = CircleOptions()
        val markerOptions = MarkerOptions()
        // Angle 0 points along the east–west axis, so the negative distance places the label point
        // one radius west of the center, e.g. 500 m west for mRadius 0.5.
        val globePoint = translateCoordinates(-mRadius * 1000, LatLng(lat, longi), 0.0)
        // Only this pin is draggable. Dropping it triggers onMarkerDragEnd, which redraws around
        // the new spot.
        dragmarker =
                MarkerOptions().draggable(true).position(LatLng(lat, longi)).title(title).icon(
                    BitmapDescriptorFactory.fromResource(R.drawable.map_pin))
        googleMap!!.addMarker(dragmarker)
        circleOptions.strokeColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xq{y")))
        circleOptions.center(LatLng(lat, longi))
        // CircleOptions takes its radius in meters, so mRadius is scaled up by a thousand: 0.2
        // gives a 200 m circle.
        circleOptions.radius(mRadius * 1000)
        circleOptions.fillColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xq{x")))
        googleMap!!.addCircle(circleOptions)
        // The label shows georadius after the division, formatted with df, followed by the unit
        // text from getDistanceUnit. showInfoWindow opens it without a tap.
        val mmarker = markerOptions.draggable(false).position(globePoint).title(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + df.format(georadius / distance) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + (mAmberUtils.getDistanceUnit(settings, df.format(georadius / distance)).toLowerCase()))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.tripsdetail_marker_small_a))
        googleMap!!.addMarker(mmarker).showInfoWindow()
        // A 2 px black line from the center to the west label point marks the radius.
        val mPolylineOptions = PolylineOptions()
        mPolylineOptions.add(LatLng(lat, longi))
        mPolylineOptions.add(globePoint)
        mPolylineOptions.width(2f)
        mPolylineOptions.color(Color.BLACK)
        googleMap!!.addPolyline(mPolylineOptions)
        // The bounds include the center and the points one radius east and west. The circle's
        // north and south edges are not included.
        val builder = LatLngBounds.Builder()
        builder.include(LatLng(lat, longi))
        builder.include(translateCoordinates((mRadius * 1000),LatLng(lat, longi) , 0.0))
        builder.include(globePoint)
        val bounds = builder.build()
        // newLatLngBounds with an explicit size fits the bounds into a 200×100 dp box with 20 px
        // padding, and moveCamera applies it without animation.
        val width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200f, resources.displayMetrics).toInt()
        val height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100f, resources.displayMetrics).toInt()
        googleMap!!.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, width, height, 20))
    }

    override fun onMarkerDrag(marker: Marker) {}

    /**
     * After a pin drop, the drop point becomes the center and the radius is taken from the seek
     * bar's progress. For example, progress 6 redraws a 600 m circle around the new spot.
     */
    override fun onMarkerDragEnd(marker: Marker) {
        if(marker.position != null){
            latpoint = marker.position.latitude
            longpoint = marker.position.longitude
            latitude = latpoint
            longitude = longpoint
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xq{z") + latitude + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p|x") + longitude + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~zq}") + georadius)
            georadius = volumeControl.progress.toDouble()
            createGeofence(latitude, longitude, georadius, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y~t}"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv}|"))
        }
    }

    override fun onMarkerDragStart(marker: Marker) {
    }

    /**
     * Subscribes to location updates (at most once a minute, with a 10 m minimum move) and copies
     * a last known fix into latpoint and longpoint. The preferred provider is tried first, and the
     * fallback only while location is still null. With both disabled, the settings dialog is shown
     * instead. Later fixes arrive through onLocationChanged, which redraws.
     */
    internal fun getCurrentLocation() {
        var isFallbackProviderEnabled = false
        var isPreferredProviderEnabled = false
        val MIN_DISTANCE_CHANGE_FOR_UPDATES: Long = 10 // 10 meters
        val MIN_TIME_BW_UPDATES = (1000 * 60 * 1).toLong()
        // Any exception from the provider calls, including a refused permission, lands in the
        // empty catch and leaves the center as it was.
        try {
            val locationManager = getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t\u007f{")) as LocationManager
            // Both provider names are fixed values; the enabled checks only decide which providers
            // get queried.
            isFallbackProviderEnabled = locationManager.isProviderEnabled(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uux"))
            isPreferredProviderEnabled = locationManager.isProviderEnabled(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("yzpy"))
            if (!isFallbackProviderEnabled && !isPreferredProviderEnabled) {
                showSettingsAlert()
            } else {
                if (isPreferredProviderEnabled) {
                    // Without either permission, the method returns before requesting anything.
                    if (ActivityCompat.checkSelfPermission(this, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uus")) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvz~")) != PackageManager.PERMISSION_GRANTED) {
                        return
                    }
                    locationManager.requestLocationUpdates(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("yzpy"), MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES.toFloat(), this)
                    // getLastKnownLocation can return null, and the center changes only when a fix
                    // exists.
                    location = locationManager.getLastKnownLocation(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("yzpy"))
                    if (location != null) {
                        latpoint = location!!.latitude
                        longpoint = location!!.longitude
                    }
                }
                if (isFallbackProviderEnabled) {
                    // Tests the field, not this call's result. A fix kept from an earlier call
                    // also skips the fallback.
                    if (location == null) {
                        locationManager.requestLocationUpdates(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uux"), MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES.toFloat(), this)
                        val fallbackLocation = locationManager.getLastKnownLocation(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uux"))
                        location = fallbackLocation
                        if (fallbackLocation != null) {
                            latpoint = location!!.latitude
                            longpoint = location!!.longitude
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Offers to open the settings screen named by the intent action value; Cancel just closes the
     * dialog. When the user comes back, only onResume redraws.
     */
    fun showSettingsAlert() {
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setTitle(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xvus"))
        alertDialog.setMessage(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zrtz"))
        alertDialog.setPositiveButton(resources.getString(R.string.menu_settings)) { dialog, which ->
            val intent = Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{ur"))
            startActivity(intent)
        }
        alertDialog.setNegativeButton(resources.getString(R.string.str_Cancel)) { dialog, which -> dialog.cancel() }
        alertDialog.show()
    }

    /**
     * Each fix recenters the fence on the device, restarts at seek value 2 (a 200 m circle) and
     * switches the button to save. Without a map the redraw is skipped, but the center is kept for
     * onMapReady.
     */
    override fun onLocationChanged(location: Location) {
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv}\u007f"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xvuz") + location.latitude + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xvuy") + location.longitude)
        latpoint = location.latitude
        longpoint = location.longitude
        geolocation = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        btnstatus = resources.getString(R.string.save)
        radius = 2
        georadius = (radius * distance).toDouble()
        volumeControl.progress = radius
        txt_save_geofence.text = btnstatus
        txt_save_geofence.setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv}}")))
        if (googleMap != null)
            createGeofence(latpoint, longpoint, georadius, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y~t}"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv}|"))
    }

    override fun onProviderDisabled(provider: String) {}

    override fun onProviderEnabled(provider: String) {}

    override fun onStatusChanged(provider: String, status: Int, extras: Bundle?) {}

    // Moves a point by the given distance along the given angle on the earth's surface
    fun translateCoordinates(
            distance: Double, //in meters
            origpoint: LatLng,
            angle: Double
    ): LatLng {
        //latitude
        val deltaNorth = distance * Math.sin(angle)
        //longitude
        val deltaEast = distance * Math.cos(angle)

        val radiusEarth = 6378137.0 // WGS84 equatorial radius of earth in meters
        // The sine and cosine take the angle in radians. North meters over the earth radius give
        // radians, which are converted to degrees; with angle 0 the north delta is 0, so the
        // latitude is unchanged.
        val newLatitude = origpoint.latitude + deltaNorth / radiusEarth * 180 / Math.PI
        // A degree of longitude shrinks with cos(latitude). Example at latitude 0, distance 500,
        // angle 0: 500 / 6378137 ≈ 7.84e-5 rad ≈ 0.00449° east; a negative distance gives the same
        // offset west.
        val deltaLongitude = deltaEast / (Math.cos(newLatitude * Math.PI / 180) * radiusEarth)

        val newPoint = LatLng(newLatitude, origpoint.longitude + deltaLongitude * 180 / Math.PI)
        return newPoint
    }

    /**
     * Stores the map, then chooses the starting radius. A stored radius above 0 and below 11
     * counts as a saved fence: it is scaled tenfold back to seek units and shown with a Reset
     * button. Anything else shows the add prompt and a default of 20.0. The two large branches
     * differ mainly in whether the center must be resolved first, and the seek and save listeners
     * are installed last.
     */
    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        // Only the center pin is draggable, so drag callbacks always concern that pin.
        googleMap!!.setOnMarkerDragListener(this)
        val uiSettings = googleMap!!.uiSettings
        uiSettings.isZoomControlsEnabled = false
        // Uses the same center resolution as onResume when no point is known. Returning early here
        // skips the drawing and also skips installing the seek and save listeners at the end.
        if (latpoint == 0.0 && longpoint == 0.0) {
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~|vy"), (latpoint + longpoint).toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            if (intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xr~\u007f")) != null
                    && intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xr~\u007f")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}")) {
                if (settings.getString(mAmberUtils.MAP_LATITUTE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

                    latpoint = (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.MAP_LATITUTE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"))).toDouble()
                else if (ActivityCompat.checkSelfPermission(this, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uus")) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvz~")) != PackageManager.PERMISSION_GRANTED)
                    return
                getCurrentLocation()
                if (settings.getString(mAmberUtils.MAP_LONGITUTE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    longpoint = (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.MAP_LONGITUTE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"))).toDouble()
                else if (ActivityCompat.checkSelfPermission(this, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uus")) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvz~")) != PackageManager.PERMISSION_GRANTED)
                    return
                getCurrentLocation()
            }
            if (googleMap != null) {
                googleMap!!.clear()
                // A stored radius in (0, 11) counts as a saved fence, e.g. 0.5 saved from seek 5.
                // The test reads the value loaded in onCreate unless a redraw has changed it
                // since.
                if (georadius > 0 && georadius < 11) {
                    settings.getString(mAmberUtils.DISTANCEUNIT, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.contains(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|qy"))
                    // The label shows the stored, tenth-scaled value, e.g. 0.5, before it is
                    // scaled back up below.
                    txt_distance_geofence.text = Html.fromHtml(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypz|") + df.format(georadius / distance) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + (mAmberUtils.getDistanceUnit(settings, df.format(georadius)).toLowerCase()) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xrt}") + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + resources.getString(R.string.str_range_around))
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xvux") + georadius)
                    // Scaling by ten restores seek units: 0.5 becomes 5.0 and radius 5, and
                    // createGeofence below divides it back to 0.5.
                    georadius *= 10
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xvu\u007f") + georadius)
                    radius = (georadius / distance).toInt()
                    // The progress is set before the seek listener is installed at the end of this
                    // method, so setting it here does not trigger a redraw.
                    volumeControl.progress = radius
                    // In the Reset state, the next click on the save button restores the stored
                    // point instead of sending.
                    btnstatus = resources.getString(R.string.str_Reset)
                    txt_save_geofence.text = btnstatus
                    txt_save_geofence.setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xvu}")))
                    // geolocation was read with a non-null default; blank text hides the location
                    // line.
                    if (geolocation!!.trim { it <= ' ' }.length > 0) {
                        txt_location_geofence.text = geolocation
                        txt_location_geofence.visibility = View.VISIBLE
                    } else
                        txt_location_geofence.visibility = View.GONE
                    txt_addgeo_geofence.visibility = View.GONE
                    txt_distance_geofence.visibility = View.VISIBLE
                    try {
                        // With the fixed extra, the stored map point is used. Otherwise the saved
                        // coordinates JSON is parsed and copied into MAP_LATITUTE and
                        // MAP_LONGITUTE, so a later Reset click can restore that point.
                        if (intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xr~\u007f")) != null
                                && intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xr~\u007f")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}")) {

                            latpoint = (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.MAP_LATITUTE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz"))).toDouble()
                            longpoint = (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.MAP_LONGITUTE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz"))).toDouble()
                        } else {
                            if (geolatlong!!.trim { it <= ' ' }.length > 0) {
                                val gfCoordinates = JSONObject(geolatlong)
                                // A key whose value equals the default is replaced by another
                                // fixed value before parsing. A bad number or malformed JSON
                                // throws into the empty catch and leaves the center as resolved
                                // above.
                                latpoint = (if (mAmberUtils.hasStringForKey(gfCoordinates, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~x")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u")
                                else
                                    mAmberUtils.hasStringForKey(gfCoordinates, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~x"))).toDouble()
                                longpoint = (if (mAmberUtils.hasStringForKey(gfCoordinates, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~y")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u")
                                else
                                    mAmberUtils.hasStringForKey(gfCoordinates, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~y"))).toDouble()
                                val editor = settings.edit()
                                editor.putString(mAmberUtils.MAP_LATITUTE, latpoint.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                                editor.putString(mAmberUtils.MAP_LONGITUTE, longpoint.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                                editor.apply()
                            }
                        }


                    } catch (e: Exception) {
                    }

                } else {
                    // No saved fence in range: the add prompt is shown, and the fence starts at
                    // 20.0, which createGeofence draws as a 2 km circle. radius and the seek bar
                    // keep their previous values.
                    txt_distance_geofence.visibility = View.GONE
                    txt_addgeo_geofence.visibility = View.VISIBLE
                    txt_location_geofence.visibility = View.GONE
                    georadius = 20.0
                }
                // Draws whichever center was resolved, which can still be 0,0 if no source
                // supplied one.
                createGeofence(latpoint, longpoint, georadius, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y~t}"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv}|"))
            }
        } else {
            // A center is already known, e.g. from a fix that arrived before the map. The same
            // radius logic runs without resolving the center, and a saved fence can still replace
            // it.
            if (googleMap != null) {
                googleMap!!.clear()
                if (georadius > 0 && georadius < 11) {
                    settings.getString(mAmberUtils.DISTANCEUNIT, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.contains(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|qy"))
                    txt_distance_geofence.text = Html.fromHtml(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypz|") + df.format(georadius / distance) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + (mAmberUtils.getDistanceUnit(settings, df.format(georadius)).toLowerCase()) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xrt}") + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + resources.getString(R.string.str_range_around))
                    georadius *= 10
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xvu|") + georadius)
                    radius = (georadius / distance).toInt()
                    volumeControl.progress = radius
                    btnstatus = resources.getString(R.string.str_Reset)
                    txt_save_geofence.text = btnstatus
                    txt_save_geofence.setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xvu}")))
                    if (geolocation!!.trim { it <= ' ' }.length > 0) {
                        txt_location_geofence.text = geolocation
                        txt_location_geofence.visibility = View.VISIBLE
                    } else
                        txt_location_geofence.visibility = View.GONE
                    txt_addgeo_geofence.visibility = View.GONE
                    txt_distance_geofence.visibility = View.VISIBLE
                    try {
                        if (intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xr~\u007f")) != null
                                && intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xr~\u007f")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}")) {

                            latpoint = (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.MAP_LATITUTE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz"))).toDouble()
                            longpoint = (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.MAP_LONGITUTE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz"))).toDouble()
                        } else {
                            if (geolatlong!!.trim { it <= ' ' }.length > 0) {
                                val gfCoordinates = JSONObject(geolatlong)
                                latpoint = (if (mAmberUtils.hasStringForKey(gfCoordinates, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~x")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u")
                                else
                                    mAmberUtils.hasStringForKey(gfCoordinates, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~x"))).toDouble()
                                longpoint = (if (mAmberUtils.hasStringForKey(gfCoordinates, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~y")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u")
                                else
                                    mAmberUtils.hasStringForKey(gfCoordinates, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~y"))).toDouble()
                                val editor = settings.edit()
                                editor.putString(mAmberUtils.MAP_LATITUTE, latpoint.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                                editor.putString(mAmberUtils.MAP_LONGITUTE, longpoint.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                                editor.apply()
                            }
                        }


                    } catch (e: Exception) {
                    }

                } else {
                    txt_distance_geofence.visibility = View.GONE
                    txt_addgeo_geofence.visibility = View.VISIBLE
                    txt_location_geofence.visibility = View.GONE
                    georadius = 20.0
                }
                createGeofence(latpoint, longpoint, georadius, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y~t}"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv}|"))
            }
        }
        // Installed only now, so progress set by code earlier in this method does not redraw. From
        // here on, every change, by the user or by code (fromUser is ignored), resets the button
        // to save and redraws: progress 7 gives 7.0, drawn as a 700 m circle.
        volumeControl.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                btnstatus = resources.getString(R.string.save)
                radius = progress
                georadius = (radius * distance).toDouble()
                txt_save_geofence.text = btnstatus
                txt_save_geofence.setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv}}")))
                googleMap!!.clear()

                createGeofence(latpoint, longpoint, georadius, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y~t}"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv}|"))

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
        // The button acts on btnstatus. The Reset label restores the stored point, or asks for the
        // device location when none is stored. Any other label except the default value sends the
        // fence with SaveContactTask.
        txt_save_geofence.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (btnstatus != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) {
                    if(btnstatus == resources.getString(R.string.str_Reset)){
                        // The stored map point is restored only when MAP_LATITUTE holds a value
                        // other than the default.
                        if (settings.getString(mAmberUtils.MAP_LATITUTE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz")) != null
                                && settings.getString(mAmberUtils.MAP_LATITUTE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) {
                            latpoint = (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.MAP_LATITUTE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz"))).toDouble()
                            longpoint = (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.MAP_LONGITUTE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz"))).toDouble()
                            btnstatus = resources.getString(R.string.save)
                            googleMap!!.clear()
                            volumeControl.progress = radius
                            txt_save_geofence.text = btnstatus
                            txt_save_geofence.setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv}}")))

                            // georadius is rebuilt from radius because the last createGeofence
                            // left it divided by ten.
                            georadius = (radius * distance).toDouble()
                            createGeofence(latpoint, longpoint, georadius, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y~t}"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv}|"))
                        } else {
                            if (ActivityCompat.checkSelfPermission(this@Activity_ConGeofence, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uus")) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this@Activity_ConGeofence, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvz~")) != PackageManager.PERMISSION_GRANTED) {
                                return
                            }
                            // No stored point, so the device location is requested. The redraw
                            // then comes from onLocationChanged, and the label stays Reset until
                            // that fix arrives.
                            getCurrentLocation()
                        }
                    }else{
                        // Kept in async_save so onDestroy can cancel a save that is still running.
                        // This flag value takes the else path in doInBackground.
                        async_save = SaveContactTask().execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{~y"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|"))}

                }

            }
        })
    }
    /**
     * Resolves the typed place name to coordinates through a network request. On success it stops
     * device updates and recenters the fence at seek value 2. On failure the only visible effect
     * is the progress dialog closing.
     */
    private inner class GetLocationTask : AsyncTask<String, Void, Boolean>() {
        internal var jsonObject: JSONObject? = JSONObject()
        /**
         * The dialog cannot be cancelled, so it stays on screen until onPostExecute dismisses it.
         */
        override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(this@Activity_ConGeofence, resources.getString(R.string.str_Loading_dot), true,
                    true)
            mProgressHUD!!.setCancelable(false)
        }

        override fun doInBackground(vararg params: String): Boolean? {

            var equalsR = false
            var json: JSONObject? = null
            try {

                // The query passes through convertURL and is wrapped in fixed values after
                // API_GETLOCATION. The POST carries no body.
                val post = HttpPost(mAmberUtils.API_GETLOCATION + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xw{|") + convertURL(params[0]) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xw{s"))

                val client = DefaultHttpClient()

                val stringBuilder = StringBuilder()
                // The inner finally closes the reader and the outer one shuts down the client's
                // connection manager, so both run even when reading throws.
                try {
                    val response = client.execute(post)

                    val rd = response.entity
                    val stream = InputStreamReader(rd.content, Charsets.UTF_8)
                    try {
                        // Reads one UTF-8 character at a time until read returns -1 at the end of
                        // the stream.
                        var content = stream.read()

                        while (true) {
                            if (content == -1)
                                break
                            stringBuilder.append(content.toChar())
                            content = stream.read()
                        }
                    } finally {
                        stream.close()
                    }
                } finally {
                    client.connectionManager.shutdown()
                }

                // A body that is not JSON throws into the catch below, which returns false.
                jsonObject = JSONObject(stringBuilder.toString())
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{vx"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xwtz") + jsonObject!!.toString())

                if (jsonObject == null) {
                    return false
                }
                // The reply is accepted only if the status key matches the fixed value (ignoring
                // case), the data array is non-empty and its first element holds both nested
                // objects. Any missing level returns false.
                if (mAmberUtils.hasStringForKey(jsonObject!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zw}\u007f")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{u"), ignoreCase = true)) {
                    val data = mAmberUtils.hasArrayForKey(jsonObject!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{su|"))
                    if (data.length() > 0) {
                        val jsonObj = data.getJSONObject(0)
                        val getjson = mAmberUtils.hasJsonForKey(jsonObj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xwtx")) ?: return false
                        json = mAmberUtils.hasJsonForKey(getjson, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t\u007f{")) ?: return false

                        // equalsR records whether the latitude value equals the default, which
                        // selects the fallback value below.
                        equalsR = mAmberUtils.hasStringForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{xp}")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                    } else
                        return false
                } else
                    return false
            } catch (e: Exception) {
                return false
            }

            // latpoint and longpoint are written on the background thread; AsyncTask makes these
            // writes visible to onPostExecute on the main thread.
            try {
                latpoint = (if (equalsR)
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u")
                else
                    mAmberUtils.hasStringForKey(json!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{xp}"))).toDouble()
                longpoint = (if (mAmberUtils.hasStringForKey(json!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zzyz")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u")
                else
                    mAmberUtils.hasStringForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zzyz"))).toDouble()
                // The raw query, not a resolved address, becomes the place label.
                geolocation = params[0]
                return true
            } catch (e: Exception) {
                // A coordinate that fails to parse returns false. If only the longitude fails,
                // latpoint has already been changed.
                return false
            }

        }

        /**
         * Result is never null here, because every path through doInBackground returns true or
         * false.
         */
        override fun onPostExecute(Result: Boolean?) {
            if (mProgressHUD!!.isShowing)
                mProgressHUD!!.dismiss()
            // Updates are removed first so a later fix cannot replace the searched point. The
            // fence restarts at seek value 2, drawn as 200 m, and createGeofence needs the
            // googleMap that onMapReady set.
            if (Result!!) {

                (getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t\u007f{")) as LocationManager).removeUpdates(this@Activity_ConGeofence)
                radius = 2
                volumeControl.progress = radius
                georadius = (distance * radius).toDouble()
                createGeofence(latpoint, longpoint, georadius, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y~t}"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv}|"))

            }
        }
    }
    /**
     * Sends the current fence with the account values. On a success reply it stores center, radius
     * and place label in preferences, returns RESULT_OK and finishes. An AsyncTask instance runs
     * only once, so keys and values start empty for every save.
     */
    private inner class SaveContactTask : AsyncTask<String, Void, Boolean>() {
        /**
         * Parallel lists: each value belongs to the key at the same index, so each pair must be
         * added together.
         */
        internal var keys: ArrayList<String> = ArrayList()
        internal var values: ArrayList<String> = ArrayList()
        override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(this@Activity_ConGeofence, resources.getString(R.string.str_Loading_dot), true,
                    true)
            mProgressHUD!!.setCancelable(false)
            // The place label is read from edt_search on the main thread, before the background
            // work uses it.
            geolocation = edt_search.text.toString()
        }

        override fun doInBackground(vararg params: String): Boolean? {

            try {
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + UserToken)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + AccessToken)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + VinNumber)


                // The center sent is whichever one createGeofence drew last.
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~x"))
                values.add("" + latpoint)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~y"))
                values.add("" + longpoint)

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xwt~"))
                // The radius sent is georadius as createGeofence left it, the seek value divided
                // by ten: 0.5 for seek 5. When the unit string lacks the fixed marker, the value
                // goes through convertIntoKms first.
                if (settings.getString(mAmberUtils.DISTANCEUNIT, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.contains(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|qy")))
                    values.add("" + georadius)
                else
                    values.add("" + mAmberUtils.convertIntoKms(georadius))
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq|r"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + geolocation)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq|r"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + geolocation)


                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xtx{"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + geostart)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uy{}"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + geoend)

                // Only the first flag value passes through unchanged; any other second parameter
                // is replaced by the second fixed value, so the flag field carries one of two
                // values.
                if (params[1] == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}")) {
                    keys.add(params[0])
                    values.add(params[1])
                } else {
                    keys.add(params[0])
                    values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|"))
                }
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.LANGUAGE,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
                val helper = PostDataHelper(keys, values, applicationContext)
                // postData receives the trimmed SAFETY_GEOFENCE endpoint, and a null response
                // counts as failure.
                val response = helper.postData(mAmberUtils.SAFETY_GEOFENCE.trim { it <= ' ' })

                if (response != null) {
                    val `object` = JSONObject(response)


                    // Success requires the status key to equal the fixed value exactly. Any
                    // exception, including an unparsable reply, falls through to false.
                    if (mAmberUtils.hasStringForKey(`object`, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                        return true
                    }
                }
            } catch (e: Exception) {
            }

            return false
        }

        /**
         * On failure only the dialog closes and the screen stays open, so the user can try again.
         */
        override fun onPostExecute(Result: Boolean?) {
            if (mProgressHUD!!.isShowing)
                mProgressHUD!!.dismiss()
            if (Result!!) {
                // Stored under the same two keys that onMapReady reads from SHRD_GFCORD.
                val gfCoordinates = JSONObject()
                try {
                    gfCoordinates.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~x"), latpoint)
                    gfCoordinates.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~y"), longpoint)
                } catch (e: Exception) {
                }

                val editor = settings.edit()
                editor.putString(mAmberUtils.SHRD_GFCORD, gfCoordinates.toString())
                // The stored radius is the distance sent, as Activity_Configure stores the server's,
                // for example "0.5" for a seek value of 5, which onMapReady scales back up tenfold.
                editor.putString(mAmberUtils.SHRD_GFRADIUS, georadius.toString())
                editor.putString(mAmberUtils.SHRD_GFLOCATION, geolocation)
                editor.apply()

                // Returns RESULT_OK to the starting activity with an intent that carries no
                // extras.
                val intent = Intent()
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }
    /**
     * Removes this activity as a location listener, cancels a save that is still running and
     * dismisses any open progress dialog, so none of them outlives the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        (getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t\u007f{")) as LocationManager).removeUpdates(this)

        // Only the task stored in async_save is cancelled. After cancel, AsyncTask calls
        // onCancelled instead of onPostExecute, so nothing is saved and the activity does not
        // finish.
        if (async_save != null)
            if (async_save!!.status == AsyncTask.Status.RUNNING)
                async_save!!.cancel(true)
        if (mProgressHUD != null && mProgressHUD!!.isShowing)
            mProgressHUD!!.dismiss()
    }
}
