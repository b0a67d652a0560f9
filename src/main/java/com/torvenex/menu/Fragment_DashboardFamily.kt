/*
 * Shows a family member's vehicle dashboard: it posts the stored tokens, VIN and language to the
 * dashboard endpoint, parses the reply into fields and amberlist, writes parts of it to
 * SharedPreferences, and draws the vehicle as a custom marker on a Google map. onCreateView wires
 * views and listeners, starts the first DashboardTask and reads the device position from
 * LocationManager; setUpMap later uses that position for the distance label. Building a
 * DashboardTask cancels the refresh Timer, and a successful onPostExecute schedules a new one, so
 * each 30-second UpdateTimeTask run sends one request and the cycle only continues after a success
 * or the next onResume. Getsharedetails fetches the sharing state behind the share button, and a
 * force-logout flag in the reply starts LogoutTask, which clears stored account values and
 * restarts at NewWalkActivity. The map and the vehicle coordinates sit in the companion object, so
 * every instance of this fragment shares them.
 */
package com.torvenex.menu

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.AsyncTask
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.renrafen.utils.CircularImageView
import com.renrafen.utils.GoogleAnalyticsApplication
import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.renrafen.utils.TripsUtils
import com.torvenex.DashBoardActivity
import com.torvenex.LogStub
import com.torvenex.MainActivity
import com.torvenex.R
import com.torvenex.dashboard.Activity_Emergency
import com.torvenex.dashboard.SelectTimeActivity
import com.torvenex.dashboard.ShareUpdateActivity
import com.torvenex.newwalk.NewWalkActivity
import com.torvenex.settings.SettingNotification
import com.torvenex.sub.AmberUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.squareup.picasso.Picasso

import java.util.ArrayList
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as its own LocationListener, which receives device fixes from getLocation, and as the
 * OnMapReadyCallback that getMapAsync answers through onMapReady.
 */
open class Fragment_DashboardFamily : Fragment(), LocationListener, OnMapReadyCallback {
    /**
     * Set in onCreateView from the preference file named by AmberUtils; every later read or write
     * uses settings!!, so nothing here may run before onCreateView.
     */
    internal var settings: SharedPreferences? = null
    private var DashSubscriptionText: String? = null

    internal lateinit var mapFragment: SupportMapFragment
    internal lateinit var view: View
    internal lateinit var rotate: Animation
    private var async_dashboard: AsyncTask<String, Void, Boolean>? = null
    private var async_getsharedetails: AsyncTask<String, Void, Boolean>? = null
    internal lateinit var dashBoardActivity: DashBoardActivity

    internal lateinit var txt_dashboard_percentag: TextView
    internal lateinit var txtTripsdetailStartdate: TextView
    internal lateinit var txtTripsdetailStarttitle: TextView
    internal lateinit var txtTripsdetailExtsstarttitle: TextView
    internal lateinit var txtTripsdetailEndtitle: TextView
    internal lateinit var txtTripsdetailExtsendtitle: TextView
    internal lateinit var btn_satellite1: ImageView
    internal lateinit var btn_road1: ImageView
    internal lateinit var btn_satellite_txt1: TextView
    internal lateinit var btn_road_txt1: TextView

    internal lateinit var tv_username: TextView
    internal lateinit var tv_desc: TextView
    internal lateinit var tv_cancel: TextView
    internal lateinit var tv_subscribe: TextView
    internal lateinit var whole: RelativeLayout
    internal lateinit var img_profile: CircularImageView
    internal lateinit var llt_alerts: LinearLayout

    internal lateinit var llt_satellite: LinearLayout
    internal lateinit var llt_map: LinearLayout

    internal lateinit var imgvw_refresh_fullmap: ImageView
    internal lateinit var img_share: ImageView

    internal var marker: View? = null

    internal var Address: String? = null
    internal var Carname: String? = null


    /**
     * Device position from getLocation or onLocationChanged; setUpMap treats a latpoint of exactly
     * 0.0 as "no fix yet" and hides the distance label.
     */
    private var latpoint: Double = 0.toDouble()
    private var longpoint: Double = 0.toDouble()

    internal lateinit var WeekObj: JSONObject

    private var mProgressHUD: ProgressHUD? = null

    private var locationtime: String? = null

    private var ProfileImage: String? = null
    private var UserName: String? = null
    private var ServerTz: String? = null
    private var AdditionalHighlights: JSONArray? = null

    internal var location: Location? = null
    private var poly: String? = null
    private var Voltage: String? = null
    private var TotalVoltage: String? = null

    private var servertime: String? = null
    private var SubscriptionFlag: String? = null
    private var ForceLogoutFlag: String? = null

    /**
     * Rebuilt on each DashboardTask run: doInBackground clears it, then offlineDashboard appends
     * one map per AdditionalInformation entry followed by one per AdditionalHighlights entry, and
     * each map records which array it came from.
     */
    private val amberlist = ArrayList<HashMap<String, String>>()
    private val picasso: Picasso

    /**
     * Location block of the details object; offlineDashSetValue reads the coordinates, address,
     * time and parking data from it.
     */
    internal var Locationobj: JSONObject? = null
    internal var Detailobj: JSONObject? = null
    // DashboardTaskSaveClickListener reads the details under this name.
    internal val detailobj @JvmName("detailobjOf") get() = Detailobj
    internal var EmergencyContactsObj: JSONObject? = null
    internal var flag = 0
    /**
     * Vehicle coordinates as text, read from Locationobj; offlineDashSetValue parses them into the
     * companion latitude and longitude.
     */
    private var lat: String? = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var log: String? = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var ParkingFlag: String? = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    /**
     * These three are copied from preferences in onCreateView and sent with every DashboardTask
     * and Getsharedetails request.
     */
    private var AccessToken: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var UserToken: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var VinNumber: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    /**
     * Recreated rather than reused each time, because a cancelled java.util.Timer rejects any
     * further schedule call with IllegalStateException.
     */
    internal var timer: Timer? = Timer()
    /**
     * Written by Getsharedetails on its background thread; the img_share listener reads it at
     * click time, so a value that arrives later still decides which screen opens.
     */
    internal var shareFlag: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var exptime: String? = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var url: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    /**
     * The same AmberUtils instance serves as preference-key registry, JSON accessor and dialog
     * helper across the fragment and its inner tasks.
     */
    internal val mAmberUtils = AmberUtils()
    private val mTripsUtils = TripsUtils()

    fun getPicasso(): Picasso {
        return this.picasso
    }

    init {
        picasso = Picasso.get()
    }

    fun getMAmberUtils(): AmberUtils {
        return this.mAmberUtils
    }

    fun getMTripsUtils(): TripsUtils {
        return this.mTripsUtils
    }

    /**
     * Tints the first menu item's icon white and gives it a title built from the default constant
     * and the SOS string, so the menu must already hold at least one item.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        val optionSosColor = menu.getItem(0)
        val drawable = optionSosColor?.icon
        if (drawable != null) {
            // mutate() gives this icon its own drawable state, so the white color filter does not
            // spread to other users of the same resource.
            drawable.mutate()
            drawable.setColorFilter(resources.getColor(R.color.white), PorterDuff.Mode.SRC_ATOP)
        }
        val tempTitle = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + resources.getString(R.string.family_Dashboard_SOS)
        val s = SpannableString(tempTitle)
        s.setSpan(UnderlineSpan(), 0, s.length, 0)
        optionSosColor?.title = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + s
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Settings opens the emergency screen and Home only shows a toast; both fall through to the
     * superclass result, so the menu event is not marked as handled here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_settings) {
            val intent = Intent(activity!!, Activity_Emergency::class.java)
            activity!!.startActivity(intent)
        }
        if (item.itemId == android.R.id.home) {
            Toast.makeText(activity, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xry}"), Toast.LENGTH_LONG).show()
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Sets up the whole screen in order: views, preferences and tokens, listeners, the device
     * location, then the first dashboard load and the one-time help overlay.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        if (container == null) {
            // With no container there is no view, and every lateinit view field stays unset, so
            // the other lifecycle methods depend on this method having run past this point.
            return null
        }
        setHasOptionsMenu(true)
        view = inflater.inflate(R.layout.fragment_dashboard_family, container, false)

        // initparams must run before any listener below, because those listeners go through the
        // lateinit view fields it assigns.
        initparams(view)
        rotate = AnimationUtils.loadAnimation(activity!!, R.anim.rotate_refresh)
        dashBoardActivity = DashBoardActivity()
        settings = this.activity!!.getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
        // Each value is the default constant followed by the stored preference, or by the default
        // again when the key is missing; the tasks send these strings as they are.
        AccessToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getAMBERAUTHTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        UserToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getUSERTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        VinNumber = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getVINNUMBER(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

        // The choice is made at click time: when shareFlag equals the status constant, the current
        // exptime and url go to ShareUpdateActivity; otherwise the user is sent to
        // SelectTimeActivity to choose a sharing time.
        img_share.setOnClickListener {
            if (shareFlag.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase = true)) {
                val intent = Intent(activity!!, ShareUpdateActivity::class.java)
                intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{t|y"), exptime)
                intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("xrty"), url)
                startActivity(intent)

            } else {
                val intent = Intent(activity!!, SelectTimeActivity::class.java)
                startActivity(intent)

            }
        }

        llt_alerts.setOnClickListener {
            val imgIntent = Intent(activity!!, SettingNotification::class.java)
            startActivity(imgIntent)
        }

        // Runs before the first request, so latpoint and longpoint may already hold a last-known
        // fix by the time setUpMap draws the distance label.
        getLocation()


        // The first load shows the progress HUD (showProgress true) and runs only when AmberUtils
        // reports a data connection; without one the screen stays empty until a refresh.
        if (mAmberUtils.isDataConnected(activity!!)) {
            async_dashboard = DashboardTask(activity!!.applicationContext, true).execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        }

        // A manual refresh skips the connectivity check and replaces async_dashboard, so onPause
        // and onDestroy can only cancel the latest task.
        imgvw_refresh_fullmap.setOnClickListener {
            async_dashboard = DashboardTask(activity!!.applicationContext, true).execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        }

        // Switches to the hybrid map: it logs an analytics event, marks satellite as selected and
        // road as deselected, then changes the map type.
        llt_satellite.setOnClickListener {
            if (!getMAmberUtils().isDataConnected(activity!!)) {
                Toast.makeText(activity, resources.getString(R.string.str_There_is_no_internet_connection), Toast.LENGTH_SHORT).show()
            } else {
                GoogleAnalyticsApplication.getInstance()!!.trackEvent(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|}"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xr{\u007f"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xr{\u007f"))
                btn_satellite1.setImageDrawable(resources
                        .getDrawable(R.drawable.satellite_process))
                btn_satellite_txt1.setTextColor(resources
                        .getColor(R.color.sartlite_color))
                btn_road1.setImageDrawable(resources
                        .getDrawable(R.drawable.detail_map_deselect))
                btn_road_txt1.setTextColor(resources
                        .getColor(R.color.sartlite_color_deselect))
                // Until onMapReady has delivered a map, mMap!! throws; the catch swallows that, so
                // the button restyles and the map type is left unchanged.
                try {
                    mMap!!.mapType = GoogleMap.MAP_TYPE_HYBRID

                } catch (e: NullPointerException) {
                }

            }

        }


        llt_map.setOnClickListener {
            if (!getMAmberUtils().isDataConnected(activity!!)) {
                Toast.makeText(activity!!, resources.getString(R.string.str_There_is_no_internet_connection), Toast.LENGTH_SHORT).show()
            } else {
                GoogleAnalyticsApplication.getInstance()!!.trackEvent(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|}"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xry|"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xry|"))
                btn_road1.setImageDrawable(resources
                        .getDrawable(R.drawable.map_process))
                btn_road_txt1.setTextColor(resources
                        .getColor(R.color.sartlite_color))
                btn_satellite1.setImageDrawable(resources
                        .getDrawable(R.drawable.detail_satellite_deselect))
                btn_satellite_txt1.setTextColor(resources
                        .getColor(R.color.sartlite_color_deselect))
                try {
                    mMap!!.mapType = GoogleMap.MAP_TYPE_NORMAL
                } catch (e: NullPointerException) {
                }

            }
        }

        // Shows the help overlay once per install: the HELP1 flag is read here and set to true
        // right after the dialog appears.
        if (!settings!!.getBoolean(mAmberUtils.getHELP1(), false)) {
            var dialog: Dialog? = context?.let { Dialog(it, android.R.style.Theme_Translucent_NoTitleBar) }
            val inflator = getLayoutInflater(savedInstanceState)
            val view = inflator.inflate(R.layout.helpscreen1, null)
            dialog?.setContentView(view)
            dialog?.show()
            // commit() writes synchronously, so the flag is stored even if the user leaves before
            // closing the overlay, and the overlay is not shown again.
            settings!!.edit().putBoolean(mAmberUtils.getHELP1(), true).commit()

            val rlt_help1 = view.findViewById<View>(R.id.rlt_help1) as RelativeLayout
            val img_banner = view.findViewById<View>(R.id.img_banner) as ImageView

            val lang = settings!!.getString(mAmberUtils.getLANGUAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

            // Two language constants choose the localized banners, and any other stored language,
            // including none at all, gets the default banner.
            if (lang == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fqy")) {
                img_banner.setBackgroundResource(R.drawable.help_dashboard_spanish)
            } else if (lang == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fry")) {
                img_banner.setBackgroundResource(R.drawable.help_dashboard_ru)
            } else {
                img_banner.setBackgroundResource(R.drawable.help_dashboard)
            }


            rlt_help1.setOnClickListener { dialog?.dismiss() }
        }


        return this.view
    }

    /**
     * Called by getMapAsync in setUpMapIfNeeded; this is the path by which the vehicle marker is
     * actually drawn, since setUpMapIfNeeded itself cannot reach setUpMap.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        if (mMap != null) {
            setUpMap()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Marks tab 1 in MainActivity, so the host must be a MainActivity or the cast throws
     * ClassCastException.
     */
    override fun onResume() {
        (activity as MainActivity).getTabselect(1)
        (activity as MainActivity).setTabBarBg(1)

        // The alerts row is shown only when both preferences match their compared constants; each
        // default equals the value it is compared with, so a missing key counts as a match.
        // offlineDashSetValue applies the same rule after a refresh.
        if (settings!!.getString(mAmberUtils.getDEVICECATEGORY(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p|\u007f")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p|\u007f")
                && settings!!.getString(mAmberUtils.getProximityAlerts(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
            llt_alerts.visibility = View.VISIBLE
        } else {
            llt_alerts.visibility = View.GONE
        }
        super.onResume()

        // Restarts the refresh cycle on every resume: the first UpdateTimeTask fires after 30000
        // ms and then every 30000 ms.
        if (timer != null) {
            timer!!.cancel()
        }
        timer = Timer()
        timer!!.schedule(UpdateTimeTask(), 30000, 30000)


        // Share details are fetched only while the stored share flag, or the default when none is
        // stored, equals the default constant; Getsharedetails then stores a new flag value.
        if (settings!!.getString(mAmberUtils.getSHAREDFLAG(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!
                        .equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"), ignoreCase = true)) {
            async_getsharedetails = Getsharedetails().execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        }

    }


    /**
     * Stops the refresh cycle and any running dashboard request while the fragment is not visible.
     */
    public override fun onPause() {
        super.onPause()
        if (timer != null) {
            timer!!.cancel()
        }
        if (async_dashboard != null) {
            // A cancelled AsyncTask does not call onPostExecute, so the spinner and progress HUD
            // must be cleared here or they would stay on screen.
            if (async_dashboard!!.status == AsyncTask.Status.RUNNING) {
                async_dashboard!!.cancel(true)
                imgvw_refresh_fullmap.clearAnimation()
                if (mProgressHUD != null && mProgressHUD!!.isShowing) {
                    mProgressHUD!!.dismiss()
                }
            }
        }
    }

    /**
     * Binds every view this fragment uses to a lateinit field; an id missing from the layout makes
     * the cast throw here, not later.
     */
    private fun initparams(view: View) {
        txtTripsdetailStartdate = view.findViewById<View>(R.id.txt_tripsdetail_startdate) as TextView
        txtTripsdetailStarttitle = view.findViewById<View>(R.id.txt_tripsdetail_starttitle) as TextView
        txtTripsdetailExtsstarttitle = view.findViewById<View>(R.id.txt_tripsdetail_extsstarttitle) as TextView
        txtTripsdetailEndtitle = view.findViewById<View>(R.id.txt_tripsdetail_endtitle) as TextView
        txtTripsdetailExtsendtitle = view.findViewById<View>(R.id.txt_tripsdetail_extsendtitle) as TextView

        imgvw_refresh_fullmap = view.findViewById<View>(R.id.imgvw_refresh_fullmap) as ImageView

        txt_dashboard_percentag = view.findViewById<View>(R.id.txt_dashboard_percentag) as TextView
        llt_alerts = view.findViewById<View>(R.id.llt_alerts) as LinearLayout

        //BottomLayout
        img_share = view.findViewById<View>(R.id.img_share) as ImageView
        btn_satellite1 = view.findViewById<View>(R.id.btn_satellite1) as ImageView
        btn_road1 = view.findViewById<View>(R.id.btn_road1) as ImageView
        btn_satellite_txt1 = view.findViewById<View>(R.id.btn_satellite_txt1) as TextView
        btn_road_txt1 = view.findViewById<View>(R.id.btn_road_txt1) as TextView
        llt_map = view.findViewById<View>(R.id.llt_map) as LinearLayout
        llt_satellite = view.findViewById<View>(R.id.llt_satellite) as LinearLayout

        //Dialog
        tv_username = view.findViewById<View>(R.id.tv_username) as TextView
        tv_desc = view.findViewById<View>(R.id.tv_desc) as TextView
        tv_cancel = view.findViewById<View>(R.id.tv_cancel) as TextView
        tv_subscribe = view.findViewById<View>(R.id.tv_subscribe) as TextView
        whole = view.findViewById<View>(R.id.whole) as RelativeLayout
        img_profile = view.findViewById<View>(R.id.img_profile) as CircularImageView
    }

    /**
     * Cancels a dashboard request that is still running, the same as onPause but without touching
     * views.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (async_dashboard != null) {
            if (async_dashboard!!.status == AsyncTask.Status.RUNNING) {
                async_dashboard!!.cancel(true)
            }
        }
    }

    /**
     * Id 0 builds an alert whose OK button finishes the host activity; any other id returns null.
     */
    private fun onCreateDialog(id: Int): Dialog? {
        var dialog: Dialog? = null
        when (id) {
            0 -> {
                val builder = AlertDialog.Builder(activity)
                builder.setTitle(R.string.settitle)
                builder.setIcon(android.R.drawable.ic_dialog_alert)

                builder.setMessage(R.string.setmessage)
                builder.setPositiveButton(resources.getString(R.string.str_OK)) { dialog, id -> activity!!.finish() }
                dialog = builder.create()

            }
        }

        return dialog
    }

    /**
     * Turns a decimal hour count into a label, for example "1.5" gives 1 hour and 30 minutes, and
     * "2.25" gives 2 hours and 15 minutes, each with its own suffix constant.
     */
    fun calculateDuration(time: String?): String {
        if (time != null && time.length > 0) {
            val totalHours = java.lang.Float.parseFloat(time)
            val hours = totalHours.toInt()
            // Minutes are the fractional hours in seconds divided by 60 and truncated: for 2.25
            // hours, (8100 - 7200) / 60 = 15; for 0.01 hours, 36 / 60 gives 0.
            val minutes = ((3600 * totalHours - hours * 3600) / 60).toInt()
            val duration: String
            if (hours > 0) {
                if (hours == 1) {
                    duration = mAmberUtils.mins_roundoff(hours) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~s") +
                            mAmberUtils.mins_roundoff(minutes) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xrx}")
                } else {
                    duration = mAmberUtils.mins_roundoff(hours) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~s") +
                            mAmberUtils.mins_roundoff(minutes) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xrx|")
                }
            } else {
                // The single-minute suffix applies only when minutes is exactly 1; zero minutes,
                // for example from "0.01", take the plural suffix.
                if (minutes <= 1 && minutes != 0) {
                    duration = mAmberUtils.mins_roundoff(minutes) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xrxs")
                } else {
                    duration = mAmberUtils.mins_roundoff(minutes) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xrxr")
                }
            }
            return duration
        }
        // A null or empty input returns the default constant; a non-numeric string throws
        // NumberFormatException from parseFloat, which this method does not catch.
        return q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    }

    /**
     * Parses a dashboard reply into fields and amberlist and stores the SOS, recovery and
     * proximity values in preferences; it runs on DashboardTask's background thread, and
     * offlineDashSetValue later renders what it leaves behind.
     */
    private fun offlineDashboard(response: String) {
        var AdditionalInformation: JSONArray? = null
        try {
            val resp = JSONObject(response)
            // Any status other than the success constant returns at once, so the fields keep the
            // values from the previous successful parse.
            if (getMAmberUtils().hasStringForKey(resp, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                return
            }

            // Without a details object nothing else is read, and the earlier Detailobj, which
            // offlineDashSetValue and onPostExecute use through Detailobj!!, is replaced by null.
            Detailobj = getMAmberUtils().hasJsonForKey(resp, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zqtr"))
            if (Detailobj == null)
                return

            ProfileImage = getMAmberUtils().hasStringForKey(Detailobj!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w|x"))
            Carname = getMAmberUtils().hasStringForKey(Detailobj!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{x"))
            UserName = getMAmberUtils().hasStringForKey(Detailobj!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xr\u007fx"))
            ServerTz = getMAmberUtils().hasStringForKey(resp, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{z}\u007f"))
            Locationobj = getMAmberUtils().hasJsonForKey(Detailobj!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fz"))
            Voltage = getMAmberUtils().hasStringForKey(Detailobj!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xr\u007f\u007f"))
            TotalVoltage = getMAmberUtils().hasStringForKey(Detailobj!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xr\u007f~"))
            WeekObj = getMAmberUtils().hasJsonForKey(Detailobj!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xr\u007f}"))
            servertime = getMAmberUtils().hasStringForKey(resp, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wyr"))
            AdditionalInformation = getMAmberUtils().hasArrayForKey(Detailobj!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}{y"))
            EmergencyContactsObj = getMAmberUtils().hasJsonForKey(Detailobj!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ywu|"))
            AdditionalHighlights = getMAmberUtils().hasArrayForKey(Detailobj!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xr\u007fy"))
        } catch (e: JSONException) {
            return
        }

        // Everything below runs only after Detailobj was parsed, so the Detailobj!! reads cannot
        // meet null here.
        try {
            if (AdditionalInformation != null) {
                var map = HashMap<String, String>()
                for (i in 0 until AdditionalInformation.length()) {
                    val c = AdditionalInformation.getJSONObject(i)
                    // Each information entry is tagged with a type key, which offlineDashSetValue
                    // checks on amberlist[0] to tell information entries from highlight entries.
                    map[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xr\u007fz")] = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}{y")
                    map[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rsz")] = getMAmberUtils().hasStringForKey(c, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rsz"))
                    map[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zqtr")] = getMAmberUtils().hasStringForKey(c, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zqtr"))
                    amberlist.add(map)
                    // A fresh map for each entry keeps each list item separate; reusing one map
                    // would leave every item pointing at the last entry.
                    map = HashMap()
                }
            }

            val deviceType = getMAmberUtils().hasStringForKey(Detailobj!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w}x"))

            // These preference values are overwritten on every successful parse; WarningOff and
            // WarningOn are stored as the JSON text of their arrays.
            val editor = settings!!.edit()
            editor.putString(getMAmberUtils().getSOS_DEVICETYPE(), deviceType)
            editor.putString(getMAmberUtils().getSOS_EngineStartImage(), getMAmberUtils().hasStringForKey(Detailobj!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{t}x")))
            editor.putString(getMAmberUtils().getSOS_EngineStopImage(), getMAmberUtils().hasStringForKey(Detailobj!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{t}\u007f")))
            editor.putString(getMAmberUtils().getSOS_TeleCutOffStatus(), getMAmberUtils().hasStringForKey(Detailobj!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{t}y")))
            editor.putString(getMAmberUtils().getSOS_WarningOff(), getMAmberUtils().hasArrayForKey(Detailobj!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xr\u007f|")).toString())
            editor.putString(getMAmberUtils().getSOS_WarningOn(), getMAmberUtils().hasArrayForKey(Detailobj!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xr\u007fs")).toString())
            editor.putString(getMAmberUtils().getSOS_RecoveryProviderPhone(), getMAmberUtils().hasStringForKey(Detailobj!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xr\u007fr")))
            editor.putString(getMAmberUtils().getSOS_VehicleRecoveryStatus1(), getMAmberUtils().hasStringForKey(Detailobj!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xrx{")))
            editor.putString(getMAmberUtils().getSOS_VehicleRecoveryStatusTxt1(), getMAmberUtils().hasStringForKey(Detailobj!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xrxz")))
            editor.putString(getMAmberUtils().getSOSRecoveryStatus(), getMAmberUtils().hasStringForKey(Detailobj!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uywx")))
            editor.putString(getMAmberUtils().getSOSRecoveryStatusTxt(), getMAmberUtils().hasStringForKey(Detailobj!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uywy")))
            editor.putString(getMAmberUtils().getProximityAlerts(), getMAmberUtils().hasStringForKey(Detailobj!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uywz")))
            editor.putString(getMAmberUtils().getProximityDistance(), getMAmberUtils().hasStringForKey(Detailobj!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyw{")))
            editor.putString(getMAmberUtils().getProximityTxt(), getMAmberUtils().hasStringForKey(Detailobj!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyt|")))
            editor.commit()

            // Read here but acted on in offlineDashSetValue, where the status constant triggers
            // Logout.
            ForceLogoutFlag = getMAmberUtils().hasStringForKey(Detailobj!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xrxy"))

            // Highlight entries follow all information entries in amberlist, so amberlist[0] is an
            // information entry whenever one exists.
            if (AdditionalHighlights != null) {
                for (i in 0 until AdditionalHighlights!!.length()) {
                    val map = HashMap<String, String>()
                    val c = AdditionalHighlights!!.getJSONObject(i)
                    map[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xr\u007fz")] = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xr\u007fy")
                    map[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}}t")] = getMAmberUtils().hasStringForKey(c, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}}t"))
                    map[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rsz")] = getMAmberUtils().hasStringForKey(c, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rsz"))
                    map[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{zu{")] = getMAmberUtils().hasStringForKey(c, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{zu{"))
                    map[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{ztr")] = getMAmberUtils().hasStringForKey(c, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{ztr"))
                    map[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{zts")] = getMAmberUtils().hasStringForKey(c, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{zts"))
                    map[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{zt|")] = getMAmberUtils().hasStringForKey(c, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{zt|"))
                    map[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{rzy")] = getMAmberUtils().hasStringForKey(c, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{rzy"))

                    amberlist.add(map)

                }
            }

        } catch (e: JSONException) {

        }

    }

    /**
     * Runs on the Timer's own thread, so it moves to the UI thread before starting DashboardTask,
     * because AsyncTask.execute must be called from the main thread.
     */
    inner class UpdateTimeTask : TimerTask() {

        public override fun run() {
            try {
                // activity!! throws once the fragment is detached; the catch then cancels the
                // timer, so refreshes stop instead of failing every 30 seconds.
                val act = activity!!
                act.runOnUiThread {
                    async_dashboard = DashboardTask(act.applicationContext, false).execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                }
            } catch (e: Exception) {

                // Only the Timer still held in the field is cancelled; a timer that onResume or
                // onPostExecute has since replaced goes on running.
                if (timer != null) {
                    timer!!.cancel()
                }
            }

        }
    }

    /**
     * Posts the dashboard request and decides the outcome: true means render the dashboard, false
     * means show the empty-subscription dialog or the subscription overlay. showProgress is true
     * for the first load and manual refreshes and false for timer runs.
     */
    inner class DashboardTask(internal var context: Context, internal var showProgress: Boolean) : AsyncTask<String, Void, Boolean>() {
        // The extracted listeners reach the fragment through the task.
        val fragment get() = this@Fragment_DashboardFamily
        internal var response: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        internal var SubscriptionText: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        internal var SubscriptionLink: String? = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        internal var HelpLink: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")


        /**
         * Building the task stops the periodic timer; only a successful onPostExecute, or the next
         * onResume, starts a new one.
         */
        init {

            if (timer != null) {
                timer!!.cancel()
            }
        }

        /**
         * The refresh icon spins for every request, while the blocking, non-cancelable HUD appears
         * only when showProgress is set.
         */
        override fun onPreExecute() {
            imgvw_refresh_fullmap.startAnimation(rotate)
            if (showProgress) {
                mProgressHUD = ProgressHUD.show(activity!!, resources.getString(R.string.str_Loading_dot), true, true)
                mProgressHUD!!.setCancelable(false)
            }
        }

        /**
         * Sends the access token, VIN, user token and language, then sorts the reply by its
         * subscription flag into one of three outcomes.
         */
        override fun doInBackground(vararg params: String): Boolean? {
            // Clearing first stops repeated refreshes from piling up entries, since
            // offlineDashboard only appends.
            amberlist.clear()
            val keys = ArrayList<String>()
            val values = ArrayList<String>()
            keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
            values.add(AccessToken)
            keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
            values.add(VinNumber)
            keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
            values.add(UserToken)
            keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
            values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(getMAmberUtils().getLANGUAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
            val post = PostDataHelper(keys, values, activity!!.applicationContext)
            // Spaces and control characters around the configured URL are trimmed before posting.
            val url = getMAmberUtils().getDASHBOARD_NEW().trim { it <= ' ' }
            response = post.postData(url)

            if (response == null) {
                return true
            }

            try {
                getMAmberUtils().Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), response)
                val resp = JSONObject(response)


                // A subscription flag equal to the default constant returns false without parsing,
                // which leads onPostExecute to the empty-subscription dialog.
                if (getMAmberUtils().hasStringForKey(resp, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w}y")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) {
                    SubscriptionFlag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                    return false
                } else {
                    // For this flag value the reply is still parsed, so ProfileImage and the
                    // stored values are current, but false makes onPostExecute show the
                    // subscription overlay instead of the dashboard.
                    if (getMAmberUtils().hasStringForKey(resp, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w}y")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                        SubscriptionFlag = getMAmberUtils().hasStringForKey(resp, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w}y"))
                        SubscriptionText = getMAmberUtils().hasStringForKey(resp, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{t{"))
                        SubscriptionLink = getMAmberUtils().hasStringForKey(resp, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq~\u007f"))
                        HelpLink = getMAmberUtils().hasStringForKey(resp, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w|\u007f"))
                        DashSubscriptionText = getMAmberUtils().hasStringForKey(resp, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yuzz"))
                        offlineDashboard(response)
                        return false
                    } else {
                        // Every other flag value is treated as an active subscription: the reply
                        // is parsed and true leads to rendering.
                        HelpLink = getMAmberUtils().hasStringForKey(resp, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w|\u007f"))
                        SubscriptionFlag = getMAmberUtils().hasStringForKey(resp, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w}y"))
                        offlineDashboard(response)
                        return true
                    }
                }

            } catch (e: Exception) {
                // A parse failure still returns true, so onPostExecute tries to render whatever
                // fields are left from earlier runs.
                return true
            }

        }

        /**
         * Runs on the UI thread after doInBackground; it always stops the spinner and dismisses
         * the HUD before handling the result.
         */
        override fun onPostExecute(resp: Boolean?) {
            imgvw_refresh_fullmap.clearAnimation()

            if (mProgressHUD != null && mProgressHUD!!.isShowing) {
                mProgressHUD!!.dismiss()
            }

            // resp comes from doInBackground, whose paths all return true or false, so the !! does
            // not meet null here.
            if (resp!!) {
                try {
                    // Restarts the 30-second cycle that the task's constructor stopped; this is
                    // the only place a refresh run restarts it.
                    timer = Timer()
                    timer!!.schedule(UpdateTimeTask(), 30000, 30000)

                    // If Detailobj is null this throws before anything is drawn; the catch below
                    // absorbs it, and the new timer is already running.
                    val editor = settings!!.edit()
                    editor.putString(getMAmberUtils().getCARNAME(), getMAmberUtils().hasStringForKey(Detailobj!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{x")))
                    editor.putString(getMAmberUtils().getCURRENCYCODE(), getMAmberUtils().hasStringForKey(Detailobj!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzz~")))
                    editor.putString(getMAmberUtils().getDISTANCEUNIT(), getMAmberUtils().hasStringForKey(Detailobj!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzzy")))
                    editor.putString(getMAmberUtils().getNAVILINK(), getMAmberUtils().hasStringForKey(Detailobj!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{tz")))
                    editor.commit()

                    // All rendering happens in offlineDashSetValue, inside the same try, so any
                    // exception there quietly ends the update.
                    offlineDashSetValue(resp)

                } catch (e: Exception) {
                }

            } else {
                // The default flag means there is no subscription at all, which AmberUtils handles
                // with its own dialog.
                if (SubscriptionFlag == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) {
                    mAmberUtils.emptysubscriptiondialog(settings!!, activity!!)
                } else {
                    // Shows the subscription overlay with a greeting, the server's subscription
                    // text and the profile image from the parsed reply, if one was sent.
                    whole.visibility = View.VISIBLE
                    tv_username.text = resources.getString(R.string.str_Hi1) +
                            settings!!.getString(getMAmberUtils().getUSERNAME(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!
                    tv_desc.text = SubscriptionText
                    if (ProfileImage != null && ProfileImage != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) {
                        picasso.load(ProfileImage).into(img_profile)
                    }
                    // Both buttons pass the server's subscription text and link to AmberUtils,
                    // which updates tv_desc and tv_subscribe in place.
                    tv_subscribe.setOnClickListener {
                        mAmberUtils.subscribeDialog(this@Fragment_DashboardFamily.context!!, SubscriptionText,
                                SubscriptionLink, tv_desc, tv_subscribe, SubscriptionFlag)
                    }

                    tv_cancel.setOnClickListener {
                        mAmberUtils.cancelDialog(SubscriptionText,
                                SubscriptionLink, tv_desc, tv_subscribe)
                    }


                }

            }
        }
    }

    /**
     * Renders the fields that offlineDashboard parsed: it may force a logout, sets alert and
     * battery visibility, fills the location texts, requests the map and stores the emergency
     * contacts. It does nothing when resp is false.
     */
    fun offlineDashSetValue(resp: Boolean) {
        if (resp) {

            // Logout only starts LogoutTask; the rest of this method still runs while that request
            // is in flight.
            if (ForceLogoutFlag == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                try {
                    Logout()
                } catch (e: JSONException) {
                }
            }

            // Same visibility rule as onResume, applied again because offlineDashboard may just
            // have rewritten the proximity preference.
            if (settings!!.getString(mAmberUtils.getDEVICECATEGORY(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p|\u007f")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p|\u007f")
                    && settings!!.getString(mAmberUtils.getProximityAlerts(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                llt_alerts.visibility = View.VISIBLE
            } else {
                llt_alerts.visibility = View.GONE
            }

            // The battery label is shown only when both values differ from the default constant;
            // both must then be integer strings, or toInt throws into the caller's catch.
            if (Voltage != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") && TotalVoltage != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) {

                // A percentage such as 3 * 100 / 5 = 60, using integer division.
                val battery = Voltage!!.toInt() * 100 / TotalVoltage!!.toInt()

                txt_dashboard_percentag.visibility = View.VISIBLE

                // The icon follows the raw Voltage level, not the percentage: 0 and 1 share the
                // first icon, 2 to 4 map to their own, and 5 uses family_battery6. Any other level
                // keeps whatever icon was set before.
                if (Voltage!!.toInt() == 0) {
                    txt_dashboard_percentag.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.family_battery1, 0)

                } else if (Voltage!!.toInt() == 1) {
                    txt_dashboard_percentag.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.family_battery1, 0)

                } else if (Voltage!!.toInt() == 2) {
                    txt_dashboard_percentag.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.family_battery2, 0)

                } else if (Voltage!!.toInt() == 3) {
                    txt_dashboard_percentag.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.family_battery3, 0)

                } else if (Voltage!!.toInt() == 4) {
                    txt_dashboard_percentag.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.family_battery4, 0)

                } else if (Voltage!!.toInt() == 5) {
                    txt_dashboard_percentag.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.family_battery6, 0)

                }
            } else {
                txt_dashboard_percentag.visibility = View.GONE
            }

            // With no location block, the address texts and the map keep their previous content.
            if (Locationobj != null) {
                lat = getMAmberUtils().hasStringForKey(Locationobj!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~x"))
                log = getMAmberUtils().hasStringForKey(Locationobj!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~y"))

                // Only a non-empty latitude is parsed, but the longitude is parsed along with it,
                // so the two must be present together.
                if (lat?.length != 0) {
                    latitude = java.lang.Double.parseDouble(lat!!)
                    longitude = java.lang.Double.parseDouble(log!!)
                }

                // The address becomes both the title text here and the marker snippet in setUpMap.
                Address = getMAmberUtils().hasStringForKey(Locationobj!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|t{"))
                ParkingFlag = getMAmberUtils().hasStringForKey(Locationobj!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w}\u007f"))

                // The raw time from the location block is formatted by TripsUtils.dashtime1 and
                // shown after a fixed label and a separator constant.
                locationtime = getMTripsUtils().dashtime1(getMAmberUtils().hasStringForKey(Locationobj!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uz{|")))

                txtTripsdetailStarttitle.text = Address
                txtTripsdetailExtsstarttitle.text = resources.getString(R.string.str_For_empty) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + locationtime
                txtTripsdetailStartdate.text = resources.getString(R.string.str_Current_Location)

                // When the parking flag matches, the parking object's polygon text is kept in
                // poly.
                if (ParkingFlag!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f"), ignoreCase = true)) {
                    val parkObj = getMAmberUtils().hasJsonForKey(Locationobj!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xr\u007f{"))
                    poly = getMAmberUtils().hasStringForKey(parkObj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f~"))
                }

                // The map is requested only when both coordinate strings are non-empty; the marker
                // is then drawn later, when onMapReady calls setUpMap.
                if (lat?.length != 0 && log?.length != 0) {
                    setUpMapIfNeeded()
                }
            }


            // Saved as JSON text so other screens can read the emergency contacts from
            // preferences.
            if (EmergencyContactsObj != null) {
                val editor = settings!!.edit()
                editor.putString(getMAmberUtils().getEMERGENCYCONTACTS(), EmergencyContactsObj!!.toString())
                editor.commit()
            }

            // amberlist[0] throws when both arrays were empty; the caller's catch absorbs that,
            // and since this is the last step, nothing above is lost.
            if (amberlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xr\u007fz")] == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}{y")) {
                try {
                    JSONObject(amberlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zqtr")])
                } catch (e: JSONException) {
                }


            }

        }
    }

    /**
     * Always asks the child SupportMapFragment for a fresh map, so each refresh redraws through
     * onMapReady.
     */
    fun setUpMapIfNeeded() {
        // The map is always reset before it is requested again.
        mMap = null
        if (mMap == null) {
            // Request the map from the SupportMapFragment.
            mapFragment = childFragmentManager
                    .findFragmentById(R.id.location_map) as SupportMapFragment
            // getMapAsync delivers the map later on the main thread, so mMap is still null on the
            // next line and setUpMap runs from onMapReady instead.
            mapFragment.getMapAsync(this)
            // Check if we were successful in obtaining the map.
            if (mMap != null) {
                setUpMap()
            }
        } else {
            setUpMap()
        }
    }

    /**
     * Draws the vehicle marker: it clears the map, turns on the my-location layer when permitted,
     * builds a marker bitmap with the stored profile image and the distance to the device, then
     * centres the camera on the vehicle.
     */
    private fun setUpMap() {
        val permission = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uus")
        mMap!!.clear()
        try {
            // Without the permission, it is requested with request code 0, and the my-location
            // layer stays off for this draw.
            if (ContextCompat.checkSelfPermission(context!!,
                            permission) != PackageManager.PERMISSION_GRANTED) {

                // Permission is not granted
                ActivityCompat.requestPermissions(activity!!, arrayOf(permission),
                        0)
            } else {
                // Permission has already been granted
                mMap!!.isMyLocationEnabled = true
            }
        } catch (e: ActivityNotFoundException) {
        }


        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~|ry"), ProfileImage!!)

        val li = activity!!.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urs{")) as LayoutInflater
        marker = li.inflate(R.layout.custom_marker_layout, null)

        val img = marker!!.findViewById<View>(R.id.img) as ImageView
        val txt_distance = marker!!.findViewById<View>(R.id.txt_distance) as TextView

        // The marker image comes from the stored family profile image, and this overwrites the
        // ProfileImage parsed from the reply, which the subscription overlay also reads.
        ProfileImage = settings!!.getString(mAmberUtils.getSP_FAMILY_PROFILE_IMAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

        if (ProfileImage?.length != 0) {
            picasso.load(ProfileImage).into(img)
        }

        // The distance label appears only once a device fix exists; it is measured from the device
        // to the vehicle's companion coordinates.
        if (latpoint != 0.0) {
            txt_distance.visibility = View.VISIBLE
            val dist = mAmberUtils.distance(latpoint, longpoint, latitude!!, longitude!!)
            // Distances above 5000, in whatever unit AmberUtils.distance returns, show one fixed
            // text; smaller ones show the number and a unit suffix, for example 1200 followed by
            // the suffix.
            if (dist > 5000) {
                txt_distance.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xrxx")
            } else {
                txt_distance.text = dist.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xrx\u007f")
            }
        } else {
            txt_distance.visibility = View.GONE
        }

        // The custom marker layout is turned into a bitmap, so the profile image and the distance
        // label become part of the map icon.
        mMap!!.addMarker(MarkerOptions()
                .position(LatLng(latitude!!, longitude!!))
                .title(Carname)
                .snippet(Address)
                .icon(BitmapDescriptorFactory.fromBitmap(createDrawableFromView(activity!!, marker!!)))
        )
        // Zoom 15 is a street-level view centred on the vehicle.
        mMap!!.moveCamera(CameraUpdateFactory.newCameraPosition(
                CameraPosition.Builder().target(LatLng(latitude!!, longitude!!)).zoom(15f).build()))

        val latlong = latitude.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{") + longitude

        LogStub.log(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xrx~"), latlong)

    }

    /**
     * Stops device location updates for this listener and drops the shared map, so a later view
     * does not draw on a map that belonged to this one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (activity?.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t\u007f{")) as? LocationManager)?.removeUpdates(this)
        // The map fragment is looked up through fragmentManager, not through the
        // childFragmentManager that setUpMapIfNeeded uses, and is removed only if found there;
        // mMap is cleared either way.
        if (mMap != null) {
            val fragment = fragmentManager?.findFragmentById(R.id.location_map) as? SupportMapFragment
            if (fragment != null) {
                fragmentManager?.beginTransaction()?.remove(fragment)?.commit()
            }
            mMap = null
        }

    }

    /**
     * Only the stored device position changes; the distance label updates on the next setUpMap,
     * after a dashboard refresh.
     */
    override fun onLocationChanged(location: Location) {
        latpoint = location.latitude
        longpoint = location.longitude
    }

    override fun onStatusChanged(provider: String, status: Int, extras: Bundle?) {

    }

    override fun onProviderEnabled(provider: String) {

    }

    override fun onProviderDisabled(provider: String) {

    }

    /**
     * Offers to open the location settings screen when no provider can supply a position; Cancel
     * only closes the dialog.
     */
    fun showSettingsAlert() {
        val alertDialog = AlertDialog.Builder(activity)

        // Setting Dialog Title
        alertDialog.setTitle(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zrt{"))

        // Setting Dialog Message
        alertDialog.setMessage(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zrtz"))

        // On pressing Settings button
        alertDialog.setPositiveButton(resources.getString(R.string.str_menu_settings)) { dialog, which ->
            val intent = Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{ur"))
            startActivity(intent)
        }

        // on pressing cancel button
        alertDialog.setNegativeButton(resources.getString(R.string.str_Cancel)) { dialog, which -> }

        // Showing Alert Message
        alertDialog.show()
    }

    /**
     * Registers this fragment for updates from the second provider, and from the first provider
     * only if no position is known yet, and seeds latpoint and longpoint from each provider's last
     * known location.
     */
    fun getLocation() {
        try {
            val locationManager = activity!!.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t\u007f{")) as LocationManager

            val isFirstProviderEnabled = locationManager
                    .isProviderEnabled(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uux"))

            val isSecondProviderEnabled = locationManager
                    .isProviderEnabled(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("yzpy"))

            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zrzs"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zrzr"))

            // With both providers disabled, the user is sent to the settings dialog and nothing is
            // registered.
            if (!isFirstProviderEnabled && !isSecondProviderEnabled) {
                showSettingsAlert()

                // no location provider is enabled
            } else {
                if (isSecondProviderEnabled) {
                    // The method returns only when both location permissions are missing; this
                    // return also skips the first-provider branch below.
                    if (ActivityCompat.checkSelfPermission(context!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uus")) != PackageManager.PERMISSION_GRANTED
                            && ActivityCompat.checkSelfPermission(context!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvz~")) != PackageManager.PERMISSION_GRANTED) {
                        return
                    }
                    // Updates come at most every 60000 ms and only after a move of at least 10
                    // metres, and each one goes to onLocationChanged.
                    locationManager.requestLocationUpdates(
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("yzpy"), 60000, 10f, this)

                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zrzs"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zrzs"))

                    location = locationManager.getLastKnownLocation(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("yzpy"))
                    if (location != null) {
                        latpoint = location!!.latitude
                        longpoint = location!!.longitude

                    }
                }
                // fall back to the other provider when no location is known yet
                if (isFirstProviderEnabled) {
                    // The first provider is used only when the second gave no last-known location,
                    // or when the second is disabled and location is still null.
                    if (location == null) {
                        locationManager.requestLocationUpdates(
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uux"), 60000, 10f, this)

                        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zrzs"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zr{{"))

                        location = locationManager.getLastKnownLocation(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uux"))
                        if (location != null) {
                            latpoint = location!!.latitude
                            longpoint = location!!.longitude
                        }
                    }

                }

                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zrzs"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zrzr") + latpoint + longpoint)
            }

        } catch (e: Exception) {
            // Any exception, including a SecurityException from the provider calls, leads to the
            // settings dialog and a log entry.
            showSettingsAlert()

            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zrzs"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zr{z"))
        }

    }


    /**
     * Sends the user token, auth token and push token to the logout endpoint through LogoutTask;
     * errors building the request are swallowed, so nothing is sent.
     */
    @Throws(JSONException::class)
    private fun Logout() {
        try {

            val logoutkey = ArrayList<String>()
            val logoutvalue = ArrayList<String>()

            // Each value is the default constant followed by the stored preference, in the same
            // form as the tokens read in onCreateView.
            logoutkey.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
            logoutvalue.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getUSERTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))

            logoutkey.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
            logoutvalue.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getAMBERAUTHTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))

            logoutkey.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw}"))
            logoutvalue.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getPushToken(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))

            // Runs without arguments; LogoutTask takes its keys, values and URL from the
            // constructor.
            LogoutTask(logoutkey, logoutvalue, mAmberUtils.getLOGOUT()).execute()
        } catch (e: Exception) {
        }

    }

    /**
     * Succeeds only when the status key matches. A null response, a parse error or any other
     * status returns false, and onPostExecute then shows the server's message or the logout error.
     */
    inner class LogoutTask(var keys: ArrayList<String>, var values: ArrayList<String>, private var _url: String) : AsyncTask<String, Void, Boolean>() {
        /**
         * Kept after doInBackground, because onPostExecute parses the same reply again.
         */
        private var response: String? = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        internal var error: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

        /**
         * Posts on a background thread and returns true only when the reply parses and its status
         * matches the success constant.
         */
        override fun doInBackground(vararg logout: String): Boolean? {
            val post = PostDataHelper(keys, values, activity!!)
            val url = _url.trim { it <= ' ' }
            response = post.postData(url)
            getMAmberUtils().Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r~~"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{t|r") + response)
            if (response != null) {
                try {
                    val resp = JSONObject(response)
                    // A failed status stores the server's error text, which onPostExecute shows
                    // instead of the generic logout error.
                    if (getMAmberUtils().hasStringForKey(resp, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                    } else {
                        error = getMAmberUtils().hasStringForKey(resp, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{vx"))

                        return false

                    }
                } catch (e: Exception) {
                    getMAmberUtils().Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r~~"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{t}{") + e.message)
                    return false
                }

            } else {

                return false
            }


            return true
        }

        /**
         * On success it wipes the stored account and car data, cancels notifications and restarts
         * the app flow; on failure it only shows a toast.
         */
        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)
            if (result!!) {
                val resp = JSONObject(response)
                if (getMAmberUtils().hasStringForKey(resp, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                    // Each account, car and device key is reset to the default constant, the
                    // password and fingerprint flags to false, and the language-change flag to
                    // true.
                    val editor = settings!!.edit()
                    editor.putString(getMAmberUtils().getUSERTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    editor.putString(getMAmberUtils().getSTEPCOUNT(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    editor.putString(getMAmberUtils().getUSERNAME(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    editor.putString(getMAmberUtils().getCARNAME(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    editor.putString(getMAmberUtils().getAMBERAUTHTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    editor.putString(getMAmberUtils().getDISTANCEUNIT(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    editor.putString(getMAmberUtils().getCURRENCYCODE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    editor.putString(getMAmberUtils().getVINNUMBER(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    editor.putString(getMAmberUtils().getLOGINFLAG(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    editor.putString(getMAmberUtils().getPushToken(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    editor.putString(getMAmberUtils().getSP_CAR_NAME(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    editor.putString(getMAmberUtils().getSP_CAR_IMAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    editor.putString(getMAmberUtils().getSP_CAR_BRAND(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    editor.putString(getMAmberUtils().getSP_CAR_MODEL(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    editor.putString(getMAmberUtils().getSP_CAR_FUELTYPE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    editor.putString(getMAmberUtils().getSP_CAR_YEAR(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    editor.putString(getMAmberUtils().getSP_CAR_VINNO(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    editor.putString(getMAmberUtils().getSP_CAR_PLATENO(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    editor.putString(getMAmberUtils().getSP_CAR_TRIM(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    editor.putString(getMAmberUtils().getSP_CAR_BRANDIMAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    editor.putString(getMAmberUtils().getSP_CAR_FUELLOGAMOUNT(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    editor.putString(getMAmberUtils().getSP_CAR_FUELLOGDATE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    editor.putString(getMAmberUtils().getSP_CAR_REPAIRLOGAMOUNT(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    editor.putString(getMAmberUtils().getSP_CAR_REPAIRLOGDATE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    editor.putString(getMAmberUtils().getSP_CAR_MAKEID(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    editor.putString(getMAmberUtils().getSP_CAR_MODELID(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    editor.putString(getMAmberUtils().getDEVICELOADINGIMAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    editor.putString(getMAmberUtils().getTRACEANDCOMMANDPAKAGEDATE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    editor.putString(getMAmberUtils().getLOADINGIMAGEDASHBOARD(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    editor.putBoolean(getMAmberUtils().getPASSFLAG(), false)
                    editor.putBoolean(getMAmberUtils().getFINGFLAG(), false)
                    editor.putBoolean(getMAmberUtils().getCHANGELANGFLAG(), true)
                    editor.putString(getMAmberUtils().getHELP_DIALOUGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    editor.commit()
                    // Removes every notification the app has posted, so none of them still points
                    // at the logged-out account.
                    val nm = activity!!.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{|p{")) as NotificationManager
                    nm.cancelAll()
                    val intent = Intent(activity!!, NewWalkActivity::class.java)
                    // CLEAR_TASK with NEW_TASK empties the back stack, so Back cannot return to
                    // this dashboard after logging out.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                    activity!!.finish()

                } else {
                    Toast.makeText(activity, resources.getString(R.string.tst_Logout_error), Toast.LENGTH_SHORT).show()
                }
            } else {
                // An error text that equals the default constant counts as missing, and the
                // generic logout message is shown.
                Toast.makeText(activity, if (error != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) error else resources.getString(R.string.tst_Logout_error), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Fetches the sharing state once per resume while no share flag is stored, and updates
     * shareFlag, exptime, url and the share button.
     */
    inner class Getsharedetails : AsyncTask<String, Void, Boolean>() {
        // The extracted listeners reach the fragment through the task.
        val fragment get() = this@Fragment_DashboardFamily

        override fun onPreExecute() {
        }

        /**
         * Sends the same four values as DashboardTask to the share-details endpoint; a null reply
         * or any exception returns false, and the fields keep their earlier values.
         */
        override fun doInBackground(vararg params: String): Boolean {
            try {
                val keys = ArrayList<String>()
                val values = ArrayList<String>()

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                // The qualified references reach the fragment's fields explicitly from inside the
                // inner task.
                values.add(this@Fragment_DashboardFamily.AccessToken)

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
                values.add(this@Fragment_DashboardFamily.VinNumber)

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                values.add(this@Fragment_DashboardFamily.UserToken)

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(getMAmberUtils().getLANGUAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))

                val post = PostDataHelper(keys, values, activity!!.applicationContext)
                val url = getMAmberUtils().getGET_SHARE_DETAILS().trim { it <= ' ' }

                val response = post.postData(url)

                getMAmberUtils().Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), response)

                // exptime is built by shareTimeCalculation from two values in the reply; the
                // qualified url below is needed because the local val url shadows the fragment's
                // field.
                if (response != null) {
                    val resp = JSONObject(response)
                    shareFlag = getMAmberUtils().hasStringForKey(resp, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyp\u007f"))
                    exptime = getMAmberUtils().shareTimeCalculation(getMAmberUtils().hasStringForKey(resp, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wys")),
                            getMAmberUtils().hasStringForKey(resp, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wyr")))
                    this@Fragment_DashboardFamily.url = getMAmberUtils().hasStringForKey(resp, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszz"))

                    return true
                }

            } catch (e: Exception) {
            }

            return false
        }

        /**
         * Stores the share flag and, while sharing is active, shows the share button; nothing
         * changes when doInBackground failed.
         */
        override fun onPostExecute(resp: Boolean) {
            if (resp) {
                // A default or matching flag means no active share, so that value is stored and
                // the button's visibility is left as it is.
                if (shareFlag == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                        || shareFlag.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f"), true)) {
                    val editor = settings!!.edit()
                    editor.putString(getMAmberUtils().getSHAREDFLAG(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f"))
                    editor.commit()
                } else {
                    val editor = settings!!.edit()
                    editor.putString(getMAmberUtils().getSHAREDFLAG(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"))
                    editor.commit()
                    img_share.visibility = View.VISIBLE

                    // Replaces the listener set in onCreateView, so from now on a tap always opens
                    // ShareUpdateActivity with the latest exptime and url.
                    img_share.setOnClickListener {
                        val intent = Intent(activity!!, ShareUpdateActivity::class.java)

                        intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{t|y"), exptime)
                        intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("xrty"), url)

                        startActivity(intent)
                    }

                }
            }
        }
    }

    /**
     * These are static, so every instance of the fragment shares the last vehicle position and the
     * current map.
     */
    companion object {
        /**
         * Starts at 0.0 and is set only when offlineDashSetValue parses a non-empty latitude;
         * setUpMap reads both values with !!.
         */
        internal var latitude: Double? = 0.0
        internal var longitude: Double? = 0.0
        /**
         * Set by onMapReady, cleared by setUpMapIfNeeded before each request and by onDestroyView;
         * the map-type buttons catch the NullPointerException while it is null.
         */
        internal var mMap: GoogleMap? = null

        /**
         * Renders a view that is not attached to a window into a bitmap at its wrap-content size;
         * context must be an Activity or the cast throws ClassCastException.
         */
        fun createDrawableFromView(context: Context, view: View): Bitmap {
            val displayMetrics = DisplayMetrics()
            (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
            view.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            // Raw pixel counts carry no MeasureSpec mode bits, so they are read as UNSPECIFIED and
            // the view measures at its natural size, not the screen size.
            view.measure(displayMetrics.widthPixels, displayMetrics.heightPixels)
            view.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)
            view.buildDrawingCache()
            // The bitmap takes the measured size, so a 120 by 150 pixel marker layout gives a 120
            // by 150 ARGB_8888 bitmap, and draw paints the view onto it.
            val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)

            val canvas = Canvas(bitmap)
            view.draw(canvas)

            return bitmap
        }
    }

}
