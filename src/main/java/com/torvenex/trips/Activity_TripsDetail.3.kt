package com.torvenex.trips

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.renrafen.utils.TripsUtils
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.PolylineOptions
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import java.text.SimpleDateFormat
import java.util.ArrayList

/**
 * Trip detail screen that shows the trip on a Google map, with road and satellite buttons coloured
 * to match the saved theme.
 */
class  Activity_TripsDetail : FragmentActivity(), OnMapReadyCallback {

    internal var flag_trips = false
    internal var lineOptions: PolylineOptions? = null
    internal lateinit var trackingMarker: Marker
    internal var myBitmap : Bitmap? = null
    val mAmberUtils = AmberUtils
    val mTripsUtils = TripsUtils
    /**
     * This is fixed when the instance is built, so the layout chosen in onCreate never changes for
     * that instance.
     */
    val isKitKat = !mTripsUtils.shouldUseVideoView()

    internal var points: ArrayList<LatLng>?= null
    internal var polyline: String? = null

    internal lateinit var btn_road: ImageView
    internal lateinit var btn_satellite: ImageView
    internal lateinit var btn_road_txt: TextView
    internal lateinit var btn_satellite_txt: TextView
    internal lateinit var btn_navigate: ImageView
    internal lateinit var llt_map: LinearLayout
    internal lateinit var llt_satellite: LinearLayout
    internal lateinit var llt_play: LinearLayout
    internal lateinit var frame1: FrameLayout
    internal lateinit var rlt_trips: RelativeLayout

    internal lateinit var params: LinearLayout.LayoutParams
    internal var formatter = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|s\u007f") )
    internal var overspeed: String = ""
    internal var hardbreak: String = ""
    internal var sudden: String = ""
    internal var harshcorner: String = ""

    private lateinit var UserToken:String
    private lateinit var AccessToken:String
    private lateinit var VinNumber:String

    /**
     * Each snapshot replaces the previous bitmap, and myBitmap stays null until the first snapshot
     * arrives.
     */
    internal val callback = object : GoogleMap.SnapshotReadyCallback {
        override fun onSnapshotReady(snapshot: Bitmap) {
            myBitmap = snapshot
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The saved theme has to be applied before the layout is inflated
        settings = getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
        // Every branch reads the same key with the same default, and the first match wins. A
        // stored value matching none of them, or a missing key, falls through to Default_Theme.
        when {
            settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")) -> setTheme(R.style.Block_Theme)
            settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")) -> setTheme(R.style.Green_Theme)
            settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")) -> setTheme(R.style.Pink_Theme)
            settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")) -> setTheme(R.style.Orange_Theme)
            settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u")) -> setTheme(R.style.Blue_Theme)
            else -> setTheme(R.style.Default_Theme)
        }
        // This runs after setTheme and before setContentView, so the chosen style applies to the
        // inflated views.
        super.onCreate(savedInstanceState)
        if (isKitKat) {
            setContentView(R.layout.activity_tripsdetail_k)
        } else {
            setContentView(R.layout.activity_tripsdetail)
        }
        // These are read once per onCreate. Preference changes made later are not seen until the
        // activity is created again.
        AccessToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getAMBERAUTHTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        UserToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getUSERTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        VinNumber = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getVINNUMBER(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        // The road and satellite views are used just below. A lateinit read before its assignment
        // throws UninitializedPropertyAccessException.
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

        // The screen always opens with the road map marked as selected and the satellite button
        // shown unselected, whatever the theme.
        btn_satellite.setImageDrawable(resources.getDrawable(R.drawable.detail_satellite_deselect))
        btn_satellite_txt.setTextColor(resources.getColor(R.color.sartlite_color_deselect))

    }

    companion object {
        /**
         * Held in the companion object, so one instance is shared by every copy of this activity
         * and outlives each one. It is reassigned on every onCreate, and the !! reads throw
         * NullPointerException if they run before the first assignment.
         */
        private var settings: SharedPreferences?  = null
    }
}
