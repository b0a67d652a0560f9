/*
 * Lets the user pick a centre and radius for a geofence on a Google map and posts it to a server,
 * storing the saved values in shared preferences. The centre (latpoint, longpoint) is shared state
 * set from stored settings, device location fixes, a typed search in GetLocationTask, or an
 * autocomplete pick, and most of these changes end in createGeofence, which redraws the circle and
 * moves the camera. The seek bar sets radius and georadius. SaveContactTask posts the current
 * centre, radius and location text, and on success stores them and finishes with RESULT_OK.
 * initparams must run before anything reads settings or the views, and the seek bar and save
 * listeners are installed only once onMapReady supplies the map.
 */
package com.torvenex.safety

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
import android.os.Bundle
import android.os.PersistableBundle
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

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

import org.apache.http.client.methods.HttpPost
import org.apache.http.impl.client.DefaultHttpClient
import org.json.JSONObject

/**
 * Acts as its own map-ready, location and marker-drag listener, so the same instance goes to
 * getMapAsync, requestLocationUpdates and setOnMarkerDragListener, and removeUpdates(this) in
 * stopLocationUpdates detaches exactly that registration.
 */
class Activity_ConGeofence1 : FragmentActivity(), GoogleMap.OnMarkerDragListener, LocationListener, OnMapReadyCallback {
    /**
     * Geofence centre shared by drawing, saving and searching; onResume and onMapReady treat the
     * pair 0.0, 0.0 as no centre chosen yet.
     */
    private var latpoint = 0.0
    private var longpoint = 0.0
    private lateinit var settings: SharedPreferences
    private var AccessToken: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var UserToken: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var VinNumber: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    /**
     * Seek bar position; multiplied by distance it gives georadius.
     */
    private var radius = 0
    /**
     * Fixed factor of 1 between the seek bar value and the radius, so radius and georadius hold
     * the same number, e.g. progress 35 gives georadius 35.0.
     */
    private val distance = 1
    /**
     * Text shown on the save button; each radius or centre change resets it to the save string.
     */
    private var btnstatus: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private lateinit var img_geo_on: ImageView
    private lateinit var volumeControl: SeekBar
    private var googleMap: GoogleMap? = null
    private lateinit var mProgressHUD: ProgressHUD
    /**
     * Radius sent to the server and shown in labels; createGeofence multiplies it by 1000 to get
     * the circle radius in metres.
     */
    internal var georadius: Double = 0.0
    /**
     * Stored coordinates as JSON text, read in onCreate; SaveContactTask writes them back under
     * the same preference key.
     */
    internal var geolatlong: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal lateinit var mapFragment: SupportMapFragment
    internal var zoom: Int = 0
    /**
     * Location text sent with the save; SaveContactTask.onPreExecute overwrites it from the search
     * field before posting.
     */
    internal var geolocation: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal lateinit var df: DecimalFormat
    /**
     * Last autocomplete pick, passed straight to createGeofence, which copies it into latpoint and
     * longpoint.
     */
    private var latitude: Double = 0.toDouble()
    private var longitude: Double = 0.toDouble()
    internal lateinit var layout_geo_header: RelativeLayout
    internal lateinit var rlt_geo: RelativeLayout
    internal lateinit var layout_geo_overall: LinearLayout
    /**
     * Last known fix from getLocation_2. It is kept across calls, so once it is set, later calls
     * skip the fallback provider.
     */
    internal var location: Location? = null
    /**
     * Only the save button's task is kept here, so onDestroy can cancel it while it runs.
     */
    private var async_save: AsyncTask<String, Void, Boolean>? = null
    val mAmberUtils: AmberUtils = AmberUtils()
    internal lateinit var txt_distance_geofence: TextView
    internal lateinit var txt_location_geofence: TextView
    internal lateinit var txt_addgeo_geofence: TextView
    private var geo_autocomplete_clear: ImageView? = null
    internal lateinit var txt_save_geofence: TextView
    internal lateinit var edt_search: EditText
    internal lateinit var ed_location: DelayAutoCompleteTextView
    private var addressAdapter: GeoAutoCompleteAdapter? = null


    /**
     * Reads the stored radius, location text and coordinates, fills the views, and wires the
     * search field, autocomplete list and clear icon. Drawing waits for onResume or onMapReady
     * because the map arrives asynchronously.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aty_congeofence1)
        // Must run first: it loads settings and binds every view used below.
        initparams()
        df = DecimalFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xrtx"))
        geolatlong = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.getSHRD_GFCORD(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        geolocation = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.getSHRD_GFLOCATION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        // The radius is stored as text; a stored value of 0 or less takes the no-geofence branch
        // below.
        val gfradius = java.lang.Double.parseDouble(settings.getString(mAmberUtils.getSHRD_GFRADIUS(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"))!!)
        georadius = gfradius
        if (gfradius > 0) {
            // distance is 1, so this only truncates, e.g. a stored 12.7 gives radius 12. The seek
            // bar listener is not installed yet, so setting progress here does not redraw.
            radius = (gfradius / distance).toInt()
            volumeControl.progress = radius
            txt_distance_geofence.text = Html.fromHtml((q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypz|") + df.format(gfradius / distance) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + mAmberUtils.getDistanceUnit(settings, df.format(georadius)).toLowerCase() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xrt}") + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + resources.getString(R.string.str_range_around)))
            btnstatus = resources.getString(R.string.save)
            txt_save_geofence.text = btnstatus
            txt_save_geofence.setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xvu}")))
            // trim with it <= ' ' drops spaces and control characters, so text made only of
            // whitespace counts as empty and hides the label.
            if (geolocation.trim { it <= ' ' }.length > 0) {
                txt_location_geofence.text = geolocation
                txt_location_geofence.visibility = View.VISIBLE
            } else {
                txt_location_geofence.visibility = View.GONE
            }
            txt_addgeo_geofence.visibility = View.GONE
            txt_distance_geofence.visibility = View.VISIBLE
            // Any parse failure in this block is swallowed and leaves the centre at 0,0, so
            // onResume and onMapReady fall back to the device location.
            try {

                // A case-sensitive exact match of the extra picks the stored map coordinates as
                // the centre; any other value, or no extra, uses the saved geofence JSON.
                if (intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xr~\u007f")) != null && intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xr~\u007f")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}"), ignoreCase = false)) {


                    latpoint = java.lang.Double.parseDouble(settings.getString(mAmberUtils.getMAP_LATITUTE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz"))!!)

                    longpoint = java.lang.Double.parseDouble(settings.getString(mAmberUtils.getMAP_LONGITUTE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz"))!!)
                } else {
                    if (geolatlong.trim { it <= ' ' }.length > 0) {
                        val jsonObject = JSONObject(geolatlong)

                        // Uses the same keys that SaveContactTask.onPostExecute writes. When
                        // hasStringForKey returns the fixed comparison string, a fixed fallback
                        // text is parsed instead of the field.
                        latpoint = java.lang.Double.parseDouble(if (mAmberUtils.hasStringForKey(jsonObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~x")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u") else mAmberUtils.hasStringForKey(jsonObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~x")))

                        longpoint = java.lang.Double.parseDouble(if (mAmberUtils.hasStringForKey(jsonObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~y")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u") else mAmberUtils.hasStringForKey(jsonObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~y")))
                    }
                }
            } catch (e: Exception) {
            }

        } else {
            // With no stored radius, the add prompt is shown instead of the distance and location
            // labels.
            txt_distance_geofence.visibility = View.GONE
            txt_addgeo_geofence.visibility = View.VISIBLE
            txt_location_geofence.visibility = View.GONE
        }

        // Slides the panel from 1400 pixels below its place up to its place over 500 ms; the
        // listener's callbacks do nothing.
        val anim = TranslateAnimation(0f, 0f, 1400f, 0f)
        anim.duration = 500
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        layout_geo_overall.animation = anim
        // Only the keyboard search action starts a lookup, and blank text is ignored. Returning
        // false in every case leaves the event unconsumed, so the editor's default handling still
        // runs.
        edt_search.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val strLoc = edt_search.text.toString().trim { it <= ' ' }
                    // A new task is made for each search because an AsyncTask can be executed only
                    // once.
                    val getLocTask = GetLocationTask()
                    if (strLoc.length > 0)
                        getLocTask.execute(edt_search.text.toString().trim { it <= ' ' })
                    return false
                }
                return false
            }
        })

        // THRESHOLD from the companion object is handed to the widget's setThreshold.
        ed_location.setThreshold(THRESHOLD)
        addressAdapter = GeoAutoCompleteAdapter(this)
        ed_location.setAdapter(addressAdapter)
        ed_location.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            // Get data associated with the specified position
            // in the list (AdapterView)
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv}{"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv}z"))
            // The adapter's items must be GeoSearchResult; any other item type throws
            // ClassCastException here.
            val result = parent.getItemAtPosition(position) as GeoSearchResult

            ed_location.setText(result.address)
            latitude = result.lat
            longitude = result.longi

            mAmberUtils.Logcats(
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv}\u007f"),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv}y") + latitude + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv}x") + longitude
            )


            // Choosing a suggestion resets the radius to 20, which gives a 20000 m circle, and
            // marks the button for saving.
            geolocation = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            btnstatus = resources.getString(R.string.save)
            radius = 20
            georadius = (radius * distance).toDouble()
            // If the value changes and onMapReady has already installed the seek bar listener,
            // this redraws around the old centre; createGeofence below then replaces that drawing
            // with the chosen point.
            volumeControl.progress = radius
            txt_save_geofence.text = btnstatus
            txt_save_geofence.setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv}}")))

            val inputManager = this@Activity_ConGeofence1.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vuy")) as InputMethodManager

            // Hides the soft keyboard opened by the suggestion field.
            inputManager.hideSoftInputFromWindow(ed_location.windowToken, 0)
            // Stops device fixes so a later onLocationChanged cannot move the centre away from the
            // chosen suggestion.
            stopLocationUpdates()

            // Needs the map to be ready. It copies the chosen point into latpoint and longpoint,
            // which is what a later save sends.
            createGeofence(latitude, longitude, georadius, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y~t}"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv}|"))

        }
        ed_location.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // The clear icon is visible only while the field holds text.
            override fun afterTextChanged(s: Editable) {
                if (s.length > 0)
                    geo_autocomplete_clear!!.visibility = View.VISIBLE
                else
                    geo_autocomplete_clear!!.visibility = View.GONE
            }
        })
        geo_autocomplete_clear!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Setting the text fires afterTextChanged above, which updates the icon's
                // visibility from the new length.
                ed_location.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            }
        })
    }

    /**
     * Runs on every return to the screen. The same centre decision is repeated in onMapReady
     * because either one may run first.
     */
    override fun onResume() {
        super.onResume()
        // Only the point 0,0 counts as having no centre yet. A centre then comes from the stored
        // map coordinates when the intent extra
        // matches exactly. Otherwise it comes from the device location, provided either location
        // permission is granted. With neither permission granted, nothing is drawn.
        if (latpoint == 0.0 && longpoint == 0.0) {
            if (intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xr~\u007f")) != null && intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xr~\u007f")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}"), ignoreCase = false)) {


                latpoint = java.lang.Double.parseDouble(settings.getString(mAmberUtils.getMAP_LATITUTE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz"))!!)

                longpoint = java.lang.Double.parseDouble(settings.getString(mAmberUtils.getMAP_LONGITUTE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz"))!!)
            } else {
                if (ActivityCompat.checkSelfPermission(this@Activity_ConGeofence1, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uus")) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this@Activity_ConGeofence1, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvz~")) != PackageManager.PERMISSION_GRANTED) {
                    return
                }
                // Only sets latpoint and longpoint from a last-known fix; nothing is drawn until
                // onLocationChanged or a later onResume.
                getLocation_2()
            }
        } else {
            // Redraws only when the map is ready; otherwise onMapReady draws the same centre.
            if (googleMap != null) {
                googleMap!!.clear()
                createGeofence(latpoint, longpoint, georadius, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y~t}"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv}|"))
            }
        }
    }

    /**
     * Loads the preference file and tokens, binds the views and requests the map. onMapReady runs
     * later on the main thread, after onCreate has filled in the stored values.
     */
    internal fun initparams() {
        settings = getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
        // Prepending the fixed string turns the nullable getString result into a non-null String.
        // The tokens are read once here and reused by every save.
        AccessToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.getAMBERAUTHTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        UserToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.getUSERTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        VinNumber = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.getVINNUMBER(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        volumeControl = findViewById(R.id.seek1) as SeekBar
        // A maximum of 200 caps radius and georadius at 200, which is a 200000 m circle.
        volumeControl.max = 200
        // incrementProgressBy adds 5 to the current progress, so the bar starts at 5 unless
        // onCreate sets a stored radius.
        volumeControl.incrementProgressBy(5)
        layout_geo_overall = findViewById(R.id.layout_geo_overall) as LinearLayout
        rlt_geo = findViewById(R.id.rlt_geo) as RelativeLayout
        layout_geo_header = findViewById(R.id.layout_geo_header) as RelativeLayout
        txt_distance_geofence = findViewById(R.id.txt_distance_geofence) as TextView
        txt_addgeo_geofence = findViewById(R.id.txt_addgeo_geofence) as TextView
        txt_location_geofence = findViewById(R.id.txt_location_geofence) as TextView
        txt_save_geofence = findViewById(R.id.txt_save_geofence) as TextView
        img_geo_on = findViewById(R.id.img_geo_on) as ImageView
        edt_search = findViewById(R.id.edt_search_geofence) as EditText
        ed_location = findViewById(R.id.ed_location) as DelayAutoCompleteTextView
        geo_autocomplete_clear = findViewById(R.id.geo_autocomplete_clear) as ImageView
        mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
        img_geo_on.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Saves with the first fixed value for the field named by the first argument; this
                // task is not kept in async_save.
                SaveContactTask().execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{~y"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}"))
            }
        })
    }

    /**
     * Clears the map and redraws the centre pin, the circle, a radius label marker and a line to
     * it, then fits the camera. It also copies the centre into latpoint and longpoint, the values
     * SaveContactTask sends. googleMap must already be set.
     */
    private fun createGeofence(latitude: Double, longitude: Double, mRadius: Double, geofenceType: String, title: String?) {
        googleMap!!.clear()
        latpoint = latitude;
        longpoint = longitude;
        // The result is used as metres by CircleOptions.radius and translateCoordinates, e.g.
        // georadius 20 gives 20000 m.
        val kmRadius = mRadius * 1000
        // Angle 0 with a negative distance puts this point due west of the centre, on the circle's
        // western edge.
        val seattle = translateCoordinates(-kmRadius, LatLng(latitude, longitude), 0.0)
        googleMap!!.addMarker(MarkerOptions()
                .draggable(false)
                .position(LatLng(latitude, longitude))
                .title(title)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin)))
        googleMap!!.addCircle(CircleOptions()
                .strokeColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xq{y")))
                .center(LatLng(latitude, longitude)).radius(kmRadius)
                .fillColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xq{x"))))
        // showInfoWindow keeps this radius label open; the map shows only one info window at a
        // time.
        googleMap!!.addMarker(MarkerOptions()
                .draggable(false)
                .position(seattle)
                .title(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + df.format(georadius / distance) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + mAmberUtils.getDistanceUnit(settings, df.format(georadius / distance)).toLowerCase())
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.tripsdetail_marker_small_a))).showInfoWindow()

        // A thin black line from the centre to the western edge marks the radius drawn in the
        // label.
        val line = PolylineOptions()
        line.add(LatLng(latpoint, longpoint))
        line.add(seattle)
        line.width(2f)
        line.color(Color.BLACK)
        googleMap!!.addPolyline(line)

        // The bounds cover the centre and the east and west edge points, so the camera fits the
        // circle's east-west width.
        val builder = LatLngBounds.Builder()
        builder.include(LatLng(latpoint, longpoint))
        builder.include(translateCoordinates(kmRadius, LatLng(latpoint, longpoint), 0.0))
        builder.include(seattle)
        val bounds = builder.build()

        // These are the width and height in pixels of the area given to newLatLngBounds, with 20
        // px padding, e.g. 400 by 200 px on a screen of density 2. This overload does not need the
        // map view to be laid out yet.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                200f, resources.displayMetrics).toInt()
        val padding2 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                100f, resources.displayMetrics).toInt()
        googleMap!!.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding, padding2, 20))

    }

    /**
     * Registers this activity for updates from the enabled providers and uses a last-known fix, if
     * any, as the centre; it never draws. Any exception, including a permission failure, is
     * swallowed.
     */
    internal fun getLocation_2() {
        try {
            val locationManager = getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t\u007f{")) as LocationManager

            val fallbackProviderEnabled = locationManager.isProviderEnabled(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uux"))

            val preferredProviderEnabled = locationManager.isProviderEnabled(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("yzpy"))

            if (!fallbackProviderEnabled && !preferredProviderEnabled) {
                // No provider is enabled: ask the user to turn one on
                this.showSettingsAlert()
            } else {
                // Try the preferred provider first, then the fallback one if no location was found
                if (preferredProviderEnabled) {
                    // Returns without registering when neither location permission is granted,
                    // which also skips the fallback provider.
                    if (ActivityCompat.checkSelfPermission(this@Activity_ConGeofence1, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uus")) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this@Activity_ConGeofence1, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvz~")) != PackageManager.PERMISSION_GRANTED) {
                        return
                    }
                    // Updates come at most every 60000 ms and only after 10 m of movement, and
                    // each one calls onLocationChanged.
                    locationManager.requestLocationUpdates(
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("yzpy"),
                            1000 * 60L,
                            (10).toFloat(), this)
                    if (locationManager != null) {
                        location = locationManager.getLastKnownLocation(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("yzpy"))

                        if (location != null) {
                            latpoint = location!!.latitude
                            longpoint = location!!.longitude
                        }
                    }
                }
                if (fallbackProviderEnabled) {
                    // The location field persists between calls, so a fix found above or in an
                    // earlier call skips the fallback provider.
                    if (location == null) {
                        locationManager.requestLocationUpdates(
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uux"),
                                1000 * 60L,
                                (10).toFloat(), this)
                        if (locationManager != null) {
                            location = locationManager.getLastKnownLocation(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uux"))

                            if (location != null) {
                                latpoint = location!!.latitude
                                longpoint = location!!.longitude
                            }
                        }
                    }
                }
            }

        } catch (e: Exception) {
        }

    }


    /**
     * Removes this listener from every provider it was registered with; if none were registered
     * there is nothing to remove.
     */
    private fun stopLocationUpdates() {
        val locationManager = getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t\u007f{")) as LocationManager
        locationManager.removeUpdates(this)
    }

    /**
     * Offers to open another screen through an intent action; the cancel button only closes the
     * dialog.
     */
    fun showSettingsAlert() {

        val alertDialog = AlertDialog.Builder(this)

        alertDialog.setTitle(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zrt{"))

        alertDialog.setMessage(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zrtz"))

        alertDialog.setPositiveButton(resources.getString(R.string.str_menu_settings)
        ) { dialog, which ->
            val intent = Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{ur"))
            startActivity(intent)
        }

        alertDialog.setNegativeButton(resources.getString(R.string.str_Cancel)) { dialog, which -> dialog.cancel() }

        alertDialog.show()
    }

    /**
     * Each fix moves the centre, resets the radius to 20 (a 20000 m circle) over any slider
     * choice, and redraws if the map is ready. Picking a suggestion or a successful search stops
     * these fixes.
     */
    override fun onLocationChanged(location: Location) {
        latpoint = location.latitude
        longpoint = location.longitude
        geolocation = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        btnstatus = resources.getString(R.string.save)
        radius = 20
        georadius = (radius * distance).toDouble()
        // May fire the seek bar listener, which redraws once before the call below redraws again.
        volumeControl.progress = radius
        txt_save_geofence.text = btnstatus
        txt_save_geofence.setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv}}")))
        if (googleMap != null)
            createGeofence(latpoint, longpoint, georadius, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y~t}"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv}|"))
    }

    /**
     * Provider changes are ignored; getLocation_2 checks which providers are enabled only when it
     * runs.
     */
    override fun onProviderDisabled(provider: String) {

    }

    override fun onProviderEnabled(provider: String) {

    }

    override fun onStatusChanged(provider: String, status: Int, extras: Bundle?) {

    }

    /**
     * Stores the map, hides the zoom controls, draws or looks up the centre, and only then
     * installs the seek bar and save listeners that depend on the map.
     */
    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        googleMap!!.setOnMarkerDragListener(this)
        val uiSettings = googleMap!!.uiSettings
        uiSettings.isZoomControlsEnabled = false
        // Same centre decision as onResume, except that it does not return early, so the listeners
        // below are installed even without location permission.
        if (latpoint == 0.0 && longpoint == 0.0) {
            if (intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xr~\u007f")) != null && intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xr~\u007f")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}"), ignoreCase = false)) {


                latpoint = java.lang.Double.parseDouble(settings.getString(mAmberUtils.getMAP_LATITUTE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz"))!!)

                longpoint = java.lang.Double.parseDouble(settings.getString(mAmberUtils.getMAP_LONGITUTE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz"))!!)
            } else {
                if (ActivityCompat.checkSelfPermission(this@Activity_ConGeofence1, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uus")) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this@Activity_ConGeofence1, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvz~")) != PackageManager.PERMISSION_GRANTED) {
                    // Without either permission there is no device location.
                } else {
                    getLocation_2()
                }
            }
        } else {
            if (googleMap != null) {
                googleMap!!.clear()
                createGeofence(latpoint, longpoint, georadius, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y~t}"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv}|"))
            }
        }

        // Installed only here, so googleMap!! below cannot be null. It fires for user drags and
        // for progress set in code, because fromUser is ignored; e.g. progress 35 gives georadius
        // 35.0 and a 35000 m circle.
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
        // Sends the second fixed value for the same field and keeps the task in async_save so
        // onDestroy can cancel it.
        txt_save_geofence.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                async_save = SaveContactTask().execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{~y"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|"))
            }
        })

    }

    // Moves a point by the given distance in metres along the given angle, on a spherical earth
    fun translateCoordinates(distance: Double, origpoint: LatLng, angle: Double): LatLng {
        // The angle is in radians from east: sin gives the north part and cos the east part, so
        // angle 0 moves only east, or west for a negative distance.
        val deltaLatitude = distance * sin(angle)

        val deltaLongitude = distance * cos(angle)

        // Metres divided by 6378137 give radians, and multiplying by 180/PI gives degrees, e.g.
        // 20000 m is about 0.1797 degrees.
        val newLatitude = origpoint.latitude + deltaLatitude / 6378137 * 180 / PI

        // The east offset is divided by cos of the new latitude, so 20000 m east is about 0.1797
        // degrees at latitude 0 and about 0.3593 at latitude 60. Near the poles cos approaches 0
        // and the offset grows without bound.
        return LatLng(
                newLatitude,
                origpoint.longitude + deltaLongitude / (6378137 * cos(newLatitude * PI / 180)) * 180 / PI)

    }


    /**
     * Posts the current centre, radius, location text and a two-valued field, together with the
     * stored tokens, to the geofence endpoint. args[0] names that field and args[1] picks its
     * value. On success the values are stored and the activity finishes.
     */
    private inner class SaveContactTask : AsyncTask<String, Void, Boolean>() {
        /**
         * keys and values are parallel lists: the value at each index belongs to the key at the
         * same index, so entries must be added in pairs.
         */
        internal var keys: ArrayList<String> = ArrayList()
        internal var values: ArrayList<String> = ArrayList()

        protected override fun onPreExecute() {
            // Replaces the shared mProgressHUD; setCancelable(false) keeps it up until
            // onPostExecute dismisses it.
            mProgressHUD = ProgressHUD.show(this@Activity_ConGeofence1, resources.getString(R.string.str_Loading_dot), true, true)
            mProgressHUD.setCancelable(false)
            // Runs on the main thread, so the search text is read before the background post.
            geolocation = edt_search.text.toString()
        }


        protected override fun doInBackground(vararg args: String): Boolean? {
            try {
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                values.add(UserToken)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                values.add(AccessToken)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
                values.add(VinNumber)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~x"))
                values.add(latpoint.toString())
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~y"))
                values.add(longpoint.toString())
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xwt~"))
                values.add(georadius.toString())
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq|r"))
                values.add(geolocation)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq|r"))
                values.add(geolocation)

                // Only the first fixed value passes through as given; any other args[1] is sent as
                // the second fixed value, so the field takes one of just two values.
                if (args[1] == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}")) {
                    keys.add(args[0])
                    values.add(args[1])
                } else {
                    keys.add(args[0])
                    values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|"))
                }

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                // The stored language is sent with each save, read from settings at post time.
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.getLANGUAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))

                val service = PostDataHelper(keys, values, applicationContext)
                val response = service.postData(mAmberUtils.getSAFETY_GEOFENCE().trim { it <= ' ' })
                // A null response, a status value that differs from the fixed string, or any
                // exception gives false.
                if (response != null) {

                    val jsonObject = JSONObject(response)

                    if (mAmberUtils.hasStringForKey(jsonObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"))
                        return true
                }
                return false
            } catch (exception: Exception) {
                return false
            }

        }

        /**
         * On false the HUD closes and the screen stays open with nothing stored. On true the
         * centre, radius and location text are committed and the result is RESULT_OK.
         */
        protected override fun onPostExecute(aBoolean: Boolean?) {
            if (mProgressHUD.isShowing) {
                mProgressHUD.dismiss()
            }
            if (aBoolean!!) {
                var gfcord = JSONObject()
                try {
                    // These keys match the ones onCreate reads back from the stored JSON.
                    gfcord.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~x"), latpoint)
                    gfcord.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~y"), longpoint)

                } catch (e: Exception) {
                }
                val editor = settings.edit()
                editor.putString(mAmberUtils.getSHRD_GFCORD(), gfcord.toString())
                // Stores the whole-number radius as text, e.g. "20", which onCreate later parses
                // back to 20.0.
                editor.putString(mAmberUtils.getSHRD_GFRADIUS(), (radius * distance).toString())
                editor.putString(mAmberUtils.getSHRD_GFLOCATION(), geolocation)
                // commit writes synchronously, so the values are stored before finish hands the
                // result to the caller.
                editor.commit()

                val returnIntent = Intent()
                setResult(RESULT_OK, returnIntent)
                finish()
            }
        }


    }

    /**
     * Looks up the typed place name on the location API, takes the first result's coordinates as
     * the centre, and on success redraws with a radius of 20.
     */
    private inner class GetLocationTask : AsyncTask<String, Void, Boolean>() {


        internal var jsonObject: JSONObject?

        init {
            jsonObject = JSONObject()
        }


        override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(this@Activity_ConGeofence1, resources.getString(R.string.str_Loading_dot), true, true)
            mProgressHUD.setCancelable(false)
        }

        protected override fun doInBackground(vararg params: String): Boolean? {
            var result: Boolean? = false
            try {
                // The query goes through convertURL and sits between two fixed strings after the
                // API base; the request is sent as a POST.
                val get = HttpPost(this@Activity_ConGeofence1.mAmberUtils.getAPI_GETLOCATION() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xw{|") + convertURL(params[0]) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xw{s"))
                val client = DefaultHttpClient()
                val sb = StringBuilder()
                // The inner finally closes the reader and the outer one shuts down the connection
                // manager, even when reading fails.
                try {
                    val response = client.execute(get)
                    val `is` = InputStreamReader(response.entity.content, Charsets.UTF_8)
                    try {
                        // Reads one UTF-8 character at a time until read returns -1 at the end of
                        // the stream.
                        var i = `is`.read() shl 0
                        while (i != -1) {
                            val c = i.toChar()
                            sb.append(c)
                            i = `is`.read() shl 0
                        }
                    } finally {
                        `is`.close()
                    }
                } finally {
                    client.connectionManager.shutdown()
                }

                jsonObject = JSONObject(sb.toString())
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{vx"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xt\u007fz") + jsonObject!!.toString())

                if (jsonObject == null)
                    return false

                // The status field must equal a fixed string, ignoring case.
                if (!(this@Activity_ConGeofence1.mAmberUtils.hasStringForKey(jsonObject!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zw}\u007f")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{u"), ignoreCase = true)))
                    return false

                val jsonarray = this@Activity_ConGeofence1.mAmberUtils.hasArrayForKey(jsonObject!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{su|"))

                // An empty result array counts as not found.
                if (jsonarray.length() <= 0) {
                    return false
                }

                val firstItemObj = this@Activity_ConGeofence1.mAmberUtils.hasJsonForKey(jsonarray.getJSONObject(0), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xwtx"))

                if (firstItemObj == null)
                    return false
                val coordinateObj = this@Activity_ConGeofence1.mAmberUtils.hasJsonForKey(firstItemObj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t\u007f{"))
                if (coordinateObj == null)
                    return false
                result = true
                // result is set before parsing, but a parse exception on either line is caught
                // below and turns it back to false.
                latpoint = java.lang.Double.parseDouble(if (this@Activity_ConGeofence1.mAmberUtils.hasStringForKey(coordinateObj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{xp}")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u") else this@Activity_ConGeofence1.mAmberUtils.hasStringForKey(coordinateObj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{xp}")))
                longpoint = java.lang.Double.parseDouble(if (this@Activity_ConGeofence1.mAmberUtils.hasStringForKey(coordinateObj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zzyz")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u") else this@Activity_ConGeofence1.mAmberUtils.hasStringForKey(coordinateObj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zzyz")))
                // The typed query becomes the location text; SaveContactTask.onPreExecute reads
                // the search field again before posting.
                geolocation = params[0]


            } catch (e: Exception) {
                result = false
            }

            return result
        }

        protected override fun onPostExecute(flag: Boolean?) {
            if (mProgressHUD.isShowing()) {
                mProgressHUD.dismiss()
            }
            // On success device updates stop so they cannot move the centre, and the radius resets
            // to 20. On failure the HUD closes and nothing changes.
            if (flag!!)
            {
                stopLocationUpdates()
                radius = 20
                // May fire the seek bar listener, which redraws before createGeofence redraws with
                // the new radius.
                volumeControl.setProgress(radius)
                georadius = (radius * distance).toDouble()
                createGeofence(latpoint, longpoint, georadius, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y~t}"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv}|"))
            }
        }


    }

    /**
     * Stops location updates, cancels a running save and closes the HUD. A cancelled AsyncTask
     * calls onCancelled instead of onPostExecute, so nothing is stored and finish is not called.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopLocationUpdates()
        if (async_save != null) {
            if (async_save!!.status == AsyncTask.Status.RUNNING) {
                async_save!!.cancel(true)
            }
        }
        // isInitialized is needed because mProgressHUD is created only when a task starts.
        if (this::mProgressHUD.isInitialized && mProgressHUD.isShowing) {
            mProgressHUD.dismiss()
        }
    }


    /**
     * Markers are created with draggable(false) in createGeofence, so these callbacks have nothing
     * to react to.
     */
    override fun onMarkerDrag(marker: Marker) {

    }

    override fun onMarkerDragEnd(marker: Marker) {

    }

    override fun onMarkerDragStart(marker: Marker) {

    }

    companion object {
        /**
         * Passed to ed_location.setThreshold in onCreate.
         */
        private var THRESHOLD = 2

        /**
         * Trims the text and applies a fixed chain of replacements, each on the output of the one
         * before. Order matters whenever one replacement's output contains a later pattern. Any
         * exception gives null.
         */
        fun convertURL(str: String): String? {
            try {
                return (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + str
                        .trim { it <= ' ' }.replace(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~xvu"))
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
                        .replace(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007f\u007f"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xt~}")))
            } catch (exception: Exception) {
                return null
            }

        }
    }
}
