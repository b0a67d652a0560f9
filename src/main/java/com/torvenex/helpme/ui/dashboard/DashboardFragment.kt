/*
 * Runs the help-me dashboard screen. It builds the panel views, shows the user's position on a
 * Google map, and sends dashboard, help-request and request-update calls. Each call goes through a
 * view model whose LiveData result is handed to an observer class together with a request code.
 * Location fixes come from the fused provider callback, the platform LocationManager listener and
 * last-known fixes. The fixes are written as strings to shared preferences, and most request
 * bodies later read them back from there. A help tap starts a ten-second countdown whose finish
 * sends the request, and the cancel text can stop it before that. onResume restarts location
 * updates, registers the GPS receiver and reloads the dashboard. onPause and onStop stop updates
 * and cancel the dashboard refresh timer.
 */
package com.torvenex.helpme.ui.dashboard

import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.location.Location
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.helpme.api.EnableInft
import com.torvenex.helpme.ui.MainActivity
import com.torvenex.helpme.ui.request.DataRequest_Action
import com.torvenex.helpme.ui.request.UpdateReqViewModel
import com.torvenex.helpme.ui.settingshelpme.Data_Update_settings
import com.torvenex.helpme.ui.settingshelpme.SettingsUpdateModel
import com.torvenex.helpme.utils.RefYEKData
import com.torvenex.helpme.utils.RefreshModel
import com.torvenex.helpme.utils.Resource
import com.torvenex.sos.CountDownAnimation
import com.torvenex.sub.AmberUtils
import kotlin.jvm.internal.Ref
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.MarkerOptions
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.squareup.picasso.Picasso
import java.util.ArrayList
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.LocationManager
import android.net.MailTo
import android.net.Uri
import android.os.Looper
import android.telecom.PhoneAccount
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.Base64
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.telnenor.security.StringDecryptor.decrypt
import com.torvenex.LogStub
import com.torvenex.helpme.api.ApiClient
import com.torvenex.helpme.api.ApiHelper
import com.torvenex.helpme.ui.contacts.AddContact
import com.torvenex.helpme.ui.contacts.ContactsRepo
import com.torvenex.helpme.ui.request.RequestRepo
import com.torvenex.helpme.ui.request.details.RequestDetailsActivity
import com.torvenex.helpme.utils.RefreshReo
import com.torvenex.menu.Fragment_DashboardFamily
import com.torvenex.sos.matches
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import pl.bclogic.pulsator4droid.library.PulsatorLayout

/**
 * Dashboard screen: hosts the help-me map, tracks location, and swaps between the help,
 * more-services and poke panels. It receives map, marker, location and connection callbacks
 * itself.
 *
 * Acts as the listener for map, location, connection and marker callbacks, and as the EnableInft
 * implementation, so one instance receives all of these events.
 *
 * One onLocationChanged(Location) satisfies both the Play services LocationListener and
 * android.location.LocationListener, because the two interfaces declare the same signature, so
 * fixes from either source land in the same method.
 */
class DashboardFragment : Fragment(), OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, LocationListener, android.location.LocationListener, GoogleApiClient.OnConnectionFailedListener, GoogleMap.OnMarkerDragListener, GoogleMap.OnMarkerClickListener, EnableInft {

    /**
     * Several string fields below start from this value, so they all begin equal to it. The checks
     * at the help and cancel buttons compare against the same helper call to see whether a field
     * has been set since.
     */
    private var encry_email: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    /**
     * Set in onCreateView and again in setupUI from MainActivity.getInstance(). Its reqBody builds
     * most request bodies, so any request method that dereferences it with !! needs the fragment
     * to be attached to a MainActivity first.
     */
    var mMainactivity: MainActivity? = null
    /**
     * The request codes 265, 266 and 267 must stay distinct so results can be told apart.
     * These three codes tell observeRefresh and the observers which request a response belongs to.
     */
    val DASHBOARD_VAL = 265
    private val REQ_HELP_VAL = 266
    private val UPDATE_REQ_HELP_VAL = 267
    /**
     * Reset to a fresh MarkerOptions in setupUI; map markers themselves are built per call by
     * customeMarker.
     */
    private var marker: MarkerOptions? = null
    private var marker_Image: ImageView? = null
    private var _title: TextView? = null
    private var _tops_constrain: ConstraintLayout? = null
    private var _tops_constrain_linr: LinearLayout? = null
    private var _marker_share: LinearLayout? = null
    private var _call_img: ImageView? = null
    private var _marker_mesg: LinearLayout? = null
    private var _extend_img: ImageView? = null
    private var _marker_call: LinearLayout? = null
    private var _marker_close: ImageView? = null
    private var map_detailsView: CardView? = null
    private var _marker_address: TextView? = null
    private var _cancel_txt1: TextView? = null
    private var strip_txt: TextView? = null
    /**
     * Replaced in setupUI with the Android ID from AmberUtils; setupRefresh sends it as the device
     * field of the refresh body.
     */
    private var _deviceId: String = encry_email
    private var alertDialogBuiler: AlertDialog? = null
    private var _marker_name: TextView? = null
    private var _on_gps: Button? = null
    private var _more_Txt: TextView? = null
    var gaurdImg: ImageView? = null
    var fireImg: ImageView? = null
    var medicalImg: ImageView? = null
    var recoveryImg: ImageView? = null
    var warningImg: ImageView? = null
    var gaurdTxt: TextView? = null
    var fireTxt: TextView? = null
    var medicalTxt: TextView? = null
    var recoveryTxt: TextView? = null
    var serviceGrid: GridView? = null
    /**
     * hidelinear's click shows the "more services" row only when this list has entries, so it
     * decides whether the grid panel can be reached.
     */
    var moreserData = ArrayList<Data_service>()
   /**
    * onMarkerClick indexes this list by marker tag 0 to 4. A marker tagged n therefore needs at
    * least n + 1 entries here, or the lookup throws IndexOutOfBoundsException.
    */
   var resArray = ArrayList<Data_dashboard.coordAry>()
    /**
     * Entries shown by the call and message dialogs. When the list is empty, both buttons show a
     * toast and open no dialog.
     */
    var phonelist = ArrayList<phoneData>()

    var morelinear: LinearLayout? = null
    private var hidelinear: LinearLayout? = null
    private var moreserviceconstriant: ConstraintLayout? = null
    private var uplink: LinearLayout? = null
    var strip_linear: LinearLayout? = null
    var poke_again_linear: LinearLayout? = null
    val mAmberUtils: AmberUtils = AmberUtils()

    var help_Img: ImageView? = null
    var help_txt: TextView? = null
    private var helpConstrain: ConstraintLayout? = null
    /**
     * Length of each dashboard refresh countdown in milliseconds. 60000 with the 1000 ms tick used
     * in dashboardTimerStart gives about 60 ticks, then one reload.
     */
    var DASHBOARD_INTERVEL_TIME: Long = 60000
    /**
     * The help button copies hel_service and hel_serviceId into mServiceType and mServiceId. It
     * starts the countdown only when both differ from their starting value.
     */
    var hel_service: String = encry_email
    var hel_serviceId: String = encry_email
    /**
     * While this still equals its starting value, a help tap shows a toast and returns before any
     * other check.
     */
    var helpActFlag: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")
    var locationAddresname: String = encry_email


    var map_DetailsData = ArrayList<Data_dashboard.ReqDetails>()
    /**
     * The poke text sends an update only when PokeFLAG and requestFlag both match the same helper
     * value. Anything else makes the tap do nothing.
     */
    var PokeFLAG: String = encry_email
    var requestFlag: String = encry_email
    private var refreshModel: RefreshModel? = null
    var User_fullName: String = encry_email
    var User_fullAddr: String = encry_email
    var myphoto: String = encry_email
    internal var lat: Double = 0.toDouble()
    internal var lng: Double = 0.toDouble()
    private var timer: Int? = 0
    /**
     * tripId and reqId identify the active request in update bodies, both in updateHelpMeReq and
     * in observeRefresh's UPDATE_REQ_HELP_VAL branch.
     */
    var tripId: String = encry_email
    var reqId: String = encry_email
    /**
     * Replaced by the view model's LiveData on every setupObserveMy call. An observer registered
     * on an earlier instance stays attached to that instance.
     */
    var mysData = MutableLiveData<Resource<DataRequest_Action>>()
    private var refData: MutableLiveData<Resource<RefYEKData>>? = null
    private var _Country: String? = encry_email
    private var Usertoken: String? = encry_email
    /**
     * Reset by every updateHelpMeReq call and switched only when dataValue is 1. observeRefresh
     * reuses the value left here when it rebuilds an update, so it must still hold the status of
     * the last update sent.
     */
    private var Update_Status: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zu{x")
    private var helpme_Usertoken: String? = encry_email
    var contdSettings1: MutableLiveData<Resource<Data_Update_settings>>? = null  //contact Search
    private var settingsModel1: SettingsUpdateModel? = null

    /**
     * Default used until setupUI rereads it from sharePref. Both dashboard request builders send
     * it.
     */
    var helpme_PushFlag: String? = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")
    /**
     * Kept as a string. The help and hide handlers treat an empty value and a parsed 0 as "no
     * contacts". A non-numeric value makes toInt() throw NumberFormatException on those paths.
     */
    var mContactCount: String? = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u")
    /**
     * Request state read by the help button, the hide panel and onLocationChanged. The map is
     * redrawn around the user only while it equals one of two values, and one specific value
     * blocks a new request with a toast.
     */
    var mRequestMapping: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")
    var LocationStatus: String? = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")

    var FaqLink: String = encry_email
    var PolicyLink: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")
    /**
     * The service sent by sentReq_help and by observeRefresh's REQ_HELP_VAL branch. startTimer and
     * the help button write it before the countdown can finish.
     */
    var mServiceType: String = encry_email
    var mServiceId: String = encry_email

    /**
     * 0x238 is 568; fragment-level permission requests use this code. onMapReady instead asks
     * through the activity with code 0.
     */
    private val REQUEST_CODE_ASK_PERMISSIONS = 0x238
    /**
     * Passed to startResolutionForResult in enableLoc, so the location-settings dialog result
     * comes back to the activity with 199.
     */
    private val REQUEST_LOCATION = 199

    /**
     * getLocation registers GPS updates and reads the last known fix only while this is null. Once
     * a last-known fix is stored here, later getLocation calls skip that block.
     */
    private var location: Location? = null
    var _address: TextView? = null
    var _bottom_f: FrameLayout? = null
    var _cancel_Txt: TextView? = null
    var _cancel_frame: FrameLayout? = null
    var _left_f: FrameLayout? = null
    var _poke_txt: TextView? = null
    var _requestcounttxt: TextView? = null
    var _right_f: FrameLayout? = null
    var _time: TextView? = null
    var _top_f: FrameLayout? = null

    // Google client to interact with Google API
    private var mLocationCallback: LocationCallback? = null
    private var mLocationRequest: LocationRequest? = null
    private var mFusedLocationClient: FusedLocationProviderClient? = null
    /**
     * In-memory coordinates that start at 0.0. The location callbacks update them. setupModel,
     * sentReq_help and the DASHBOARD_VAL branch read these, while the update and refresh paths
     * reread the strings stored in sharePref.
     */
    private var currentLat: Double = 0.toDouble()
    private var currentLong: Double = 0.toDouble()
    /**
     * lateinit. enableLoc and onDestroy check isInitialized before disconnecting, because reading
     * it before enableLoc has run would throw.
     */
    private lateinit var mGoogleApiClient: GoogleApiClient
    var googleMap: GoogleMap? = null
    /**
     * Created in setupUI. onResume registers it for the provider-change action, and onStop
     * unregisters it.
     */
    private var gpsReceiver: locationReceiver? = null //location broadcast register
    // Progress Dialog Declaration
    var mProgressHUD: ProgressHUD? = null

    /**
     * Two preference handles: settings comes from the activity preferences named by
     * getPreferenceName(), and sharePref comes from MainActivity.sharedPref(). The refresh body
     * reads settings, while location and help tokens go through sharePref.
     */
    var settings: SharedPreferences? = null
    var sharePref: SharedPreferences? = null

    /**
     * Both view models are lateinit. setupObserve needs setupModel or observeRefresh to have
     * created dashboardViewModel first, and setupObserve2 needs sentReq_help or observeRefresh for
     * dashboardViewModel2. Otherwise the read throws UninitializedPropertyAccessException.
     */
    private lateinit var dashboardViewModel: DashboardViewModel
    private lateinit var dashboardViewModel2: DashboardViewModel2
    lateinit var dash: LiveData<Resource<Data_dashboard>>
    lateinit var reqdata: MutableLiveData<Resource<Data_request>>
    /**
     * Set to this in onCreateView and handed to the phone-list adapters as their dashInstance
     * argument.
     */
    var dashInstance: DashboardFragment? = null
    private lateinit var myviewmodel: UpdateReqViewModel

    private var countDownAnimation: CountDownAnimation? = null
    /**
     * Dashboard refresh timer. It stays null until dashboardTimerStart first runs, and
     * dashboardTimerCancel only stops it without clearing it.
     */
    private var mCountDowntimer: CountDownTimer? = null

    /**
     * Inflates fragment_dashboard, caches the host activity and the settings preferences, turns on
     * the Up arrow, then lets setupUI bind every view. The cast to MainActivity throws
     * ClassCastException if another activity hosts the fragment.
     */
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        setHasOptionsMenu(false)
        dashInstance = this
        mMainactivity = (activity as MainActivity).getInstance()
        val root = inflater.inflate(R.layout.fragment_dashboard, container, false)
        // activity!! throws if onCreateView runs while the fragment is detached; the later refresh
        // body reads this handle with settings!!.
        settings = activity!!.getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
        showBackButton()
        // setupUI must run before anything that uses the views or sharePref, because those fields
        // stay null until it assigns them.
        setupUI(root)
        return root
    }

    /**
     * Builds the view that customeMarker turns into a marker bitmap. The local drawable goes into
     * one image. The second image is loaded with Picasso only when the URL is non-empty, and the
     * name goes into the distance text after the helper prefix.
     */
    fun customMarkeroption(name: String, img: Int, img1: String): View{
        val mlayout = context!!.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urs{")) as LayoutInflater
        val mView = mlayout.inflate(R.layout.custom_marker, null)
        val marker_img = mView.findViewById<View>(R.id.img) as ImageView
        val marker_img1 = mView.findViewById<View>(R.id.img1) as ImageView
        marker_img.setImageResource(img)
        // An empty img1 skips Picasso, because Picasso throws on an empty path.
        if (img1.isNotEmpty()){
            Picasso.get().load(img1).into(marker_img1)
        }
        val txt_name = mView.findViewById<View>(R.id.txt_distance) as TextView
        txt_name.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + name

        return mView
    }

    /**
     * Logs and enables the action bar's Up arrow only when the host is a MainActivity; otherwise
     * only the log runs.
     */
    fun showBackButton() {

            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zz|~"))
            if (activity is MainActivity) {
                (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
            }

    }

    /**
     * The help countdown: 10 * 1000 = 10000 ms total, ticking every 1000 ms. onTick and onFinish
     * dereference view!!, so onDestroyView cancels this timer before the view goes away.
     */
    private val mCountDownTimer_help = object : CountDownTimer((10 * 1000).toLong(), 1000) {
        override fun onTick(millisUntilFinished: Long) {
            view!!.findViewById<TextView>(R.id.txtcountdown)?.visibility = View.VISIBLE
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zz{\u007f") + millisUntilFinished / 1000)
            // Integer division truncates, so a tick with 9500 ms left shows 9 and one with 999 ms
            // left shows 0.
            view!!.findViewById<TextView>(R.id.txtcountdown)?.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + millisUntilFinished / 1000
            _cancel_frame?.visibility = View.VISIBLE
        }

        // When the countdown ends, the countdown text is hidden, the help text comes back, the
        // cancel frame is hidden and the help request is sent. cancelCountdown prevents all of
        // this by cancelling first.
        override fun onFinish() {
            view!!.findViewById<TextView>(R.id.txtcountdown)?.visibility = View.INVISIBLE
            help_txt?.visibility=View.VISIBLE
            _cancel_frame?.visibility = View.INVISIBLE
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zz{x"))
            sentReq_help()

        }
    }

    /**
     * Binds all views, reads tokens and flags from sharePref, and starts map loading. It installs
     * every click handler and the fused location callback, then starts fused updates. The order
     * matters: sharePref must be read before any handler that uses the tokens can fire.
     */
    fun setupUI(root: View) {

        gpsReceiver = locationReceiver()
        marker = MarkerOptions()
        mMainactivity = (activity as MainActivity).getInstance()
        sharePref = mMainactivity?.sharedPref()
        // Usertoken goes into dashboard bodies, and helpme_Usertoken goes into help and update
        // bodies. Both default to the prefix value when the key is missing.
        Usertoken = sharePref?.getString(
            mAmberUtils.getUSERTOKEN(),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        )
        helpme_Usertoken = sharePref?.getString(
            mAmberUtils.getHELPME_USERTOKEN(),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        )
        helpme_PushFlag = sharePref?.getString(
            mAmberUtils.getHELPME_PUSHFLAG(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")
        )
        // getApplicationContext()!! throws if the fragment is detached; the ID becomes the device
        // field of the refresh request.
        _deviceId = mAmberUtils.getAndroidID(activity?.getApplicationContext()!!)

        _Country =
            sharePref?.getString(
                mAmberUtils.getSIGNUPCOUNTRYNAME(),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            )

        help_txt = root.findViewById<TextView>(com.torvenex.R.id.requestTxt)
        help_Img = root.findViewById<ImageView>(com.torvenex.R.id.helpImg)
        _extend_img = root.findViewById<ImageView>(com.torvenex.R.id.extend_img)
        _call_img = root.findViewById<ImageView>(com.torvenex.R.id.call_img)
        _call_img?.setVisibility(View.GONE)
        _on_gps = root.findViewById<Button>(com.torvenex.R.id.btn_on_gps)

        // The map loads asynchronously. googleMap stays null until onMapReady runs, and
        // onLocationChanged uses googleMap!! when it redraws.
        val mapFragment = childFragmentManager.findFragmentById(com.torvenex.R.id.map_helpme) as SupportMapFragment
        mapFragment.getMapAsync(this)

        _cancel_frame = root.findViewById<FrameLayout>(com.torvenex.R.id.cancel_frame)
        _cancel_Txt = root.findViewById<TextView>(com.torvenex.R.id.cancel_add_contactTxt)
        _more_Txt = root.findViewById<TextView>(com.torvenex.R.id.moreserviceTxt)
        // The cancel frame and the four service frames start hidden; the countdown and the panel
        // handlers make them visible later.
        _cancel_frame!!.setVisibility(View.INVISIBLE)
        root.findViewById<FrameLayout>(com.torvenex.R.id.top_f)?.setVisibility(View.INVISIBLE)
        root.findViewById<FrameLayout>(com.torvenex.R.id.bottom_f)?.setVisibility(View.INVISIBLE)
        root.findViewById<FrameLayout>(com.torvenex.R.id.left_f)?.setVisibility(View.INVISIBLE)
        root.findViewById<FrameLayout>(com.torvenex.R.id.right_f)?.setVisibility(View.INVISIBLE)
        //Initializing text view
        val content = SpannableString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zz|z"))
        // The span covers 0 to content.length, so the whole label is underlined; content1 below
        // gets the same treatment.
        content.setSpan(UnderlineSpan(), 0, content.length, 0)
        _more_Txt?.setText(content)
        val _hide_txt = root.findViewById<TextView>(com.torvenex.R.id.hideTxt)
        val content1 = SpannableString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zz|y"))
        content1.setSpan(UnderlineSpan(), 0, content1.length, 0)
        _hide_txt?.setText(content1)

        morelinear = root.findViewById(com.torvenex.R.id.more_linear)
        hidelinear = root.findViewById(com.torvenex.R.id.hide_linear)
        // The "more services" row stays hidden until hidelinear's click checks moreserData.
        morelinear?.setVisibility(View.GONE)
        _tops_constrain_linr = root.findViewById<LinearLayout>(com.torvenex.R.id.tops_constrain_linr)
        _tops_constrain = root.findViewById<ConstraintLayout>(com.torvenex.R.id.tops_constrain)
        helpConstrain = root.findViewById(com.torvenex.R.id.helpmeConstrnt)
        moreserviceconstriant = root.findViewById(com.torvenex.R.id.moreserviceConstrnt)
        serviceGrid = root.findViewById(com.torvenex.R.id.gridview)
        medicalTxt = root.findViewById(com.torvenex.R.id.right_medical_label_txt)
        medicalImg = root.findViewById(com.torvenex.R.id.icon_medical_imag)
        fireTxt = root.findViewById(com.torvenex.R.id.left_service_label_txt)
        fireImg = root.findViewById(com.torvenex.R.id.icon_fire_imag)
        gaurdTxt = root.findViewById(com.torvenex.R.id.left_gaurd_label_txt)
        gaurdImg = root.findViewById(com.torvenex.R.id.icon_gaurd_imag)
        recoveryTxt = root.findViewById(com.torvenex.R.id.right_recovery_label_txt)
        recoveryImg = root.findViewById(com.torvenex.R.id.icon_recovery_imag)
        (root.findViewById(com.torvenex.R.id.pulsator) as PulsatorLayout).start() //set pulsating

        poke_again_linear = root.findViewById<LinearLayout>(com.torvenex.R.id.poke_again_linear)
        poke_again_linear?.setVisibility(View.GONE)
        strip_txt = root.findViewById<TextView>(com.torvenex.R.id.sending_notifyTxt)
        // The !! makes a layout without req_linear fail here with a NullPointerException, not
        // later.
        root.findViewById<LinearLayout>(com.torvenex.R.id.req_linear)!!
            .setBackgroundColor(
                (activity as MainActivity).getResources()
                    .getColor(com.torvenex.R.color.helpme_red_helpme_header)
            )
        strip_linear = root.findViewById<LinearLayout>(com.torvenex.R.id.strip_linear)
        warningImg = root.findViewById<ImageView>(com.torvenex.R.id.warning_img)
        // The warning icon and the notification strip start hidden; the request-state handling
        // shows the strip.
        warningImg?.setVisibility(View.GONE)
        strip_linear?.setVisibility(View.GONE)

        // Each tap builds a new non-cancelable dialog and keeps it in alertDialogBuiler. Only the
        // Close button dismisses it.
        warningImg?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val _alertDialog: AlertDialog.Builder = AlertDialog.Builder(this@DashboardFragment.activity)
                _alertDialog.setTitle(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") +
                            resources.getString(com.torvenex.R.string.str_Warning)
                )
                _alertDialog.setMessage(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") +
                            resources.getString(com.torvenex.R.string.str_personal_info_warn)
                )
                _alertDialog.setCancelable(false)
                _alertDialog.setPositiveButton(
                    resources.getString(com.torvenex.R.string.str_Close)
                ) { dialog, _ -> dialog.dismiss() }
                alertDialogBuiler = _alertDialog.create()
                alertDialogBuiler?.show()
            }
        })
        uplink = root.findViewById(com.torvenex.R.id.uplink) as LinearLayout

        _title = root.findViewById<TextView>(com.torvenex.R.id.txt1)
        _address = root.findViewById<TextView>(com.torvenex.R.id.txt2)
        _time = root.findViewById<TextView>(com.torvenex.R.id.txt3)
        _cancel_txt1 = root.findViewById<TextView>(com.torvenex.R.id.cancel_notifyTxt)
        _poke_txt = root.findViewById<TextView>(com.torvenex.R.id.poke_notifyTxt)
        _top_f = root.findViewById<FrameLayout>(com.torvenex.R.id.top_f)
        _bottom_f = root.findViewById<FrameLayout>(com.torvenex.R.id.bottom_f)
        _left_f = root.findViewById<FrameLayout>(com.torvenex.R.id.left_f)
        _right_f = root.findViewById<FrameLayout>(com.torvenex.R.id.right_f)
        _requestcounttxt = root.findViewById<TextView>(com.torvenex.R.id.requestCountTxt)

        map_detailsView = root.findViewById<CardView>(com.torvenex.R.id.map_details_view)
        // The marker detail card stays hidden until onMarkerClick fills it in.
        map_detailsView?.setVisibility(View.GONE)
        _marker_close = root.findViewById(com.torvenex.R.id.marker_close_img) as ImageView
        _marker_share = root.findViewById(com.torvenex.R.id.marker_share_img) as LinearLayout
        _marker_mesg = root.findViewById(com.torvenex.R.id.marker_mess_img) as LinearLayout
        _marker_call = root.findViewById(com.torvenex.R.id.marker_call_img) as LinearLayout
        _marker_address = root.findViewById(com.torvenex.R.id.addresTxtt) as TextView
        _marker_name = root.findViewById(com.torvenex.R.id.nameTxtt) as TextView


        // Closing only hides the card; its texts stay until the next marker tap overwrites them.
        _marker_close?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                map_detailsView?.setVisibility(View.GONE)
            }
        })


        // The call button opens a dialog listing phonelist with MyPhoneListAdapter, whose rows
        // open the dialer. The month arrows of the shared list layout are hidden, because the list
        // has no paging.
        _marker_call?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {

                if (phonelist.size == 0) {
                    Toast.makeText(
                        this@DashboardFragment.activity,
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zzxy"),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                } else {
                    // activity!! throws if the fragment has been detached by the time of the tap.
                    val dialog = Dialog(activity!!)
                    dialog.setContentView(com.torvenex.R.layout.helpme_phone_list)
                    val listview = dialog.findViewById(com.torvenex.R.id.list) as ListView

                    val pre_img = dialog.findViewById(com.torvenex.R.id.pre_Arrow) as ImageView
                    pre_img.setVisibility(View.INVISIBLE)
                    val next_img = dialog.findViewById(com.torvenex.R.id.next_Arrow) as ImageView
                    next_img.setVisibility(View.INVISIBLE)
                    val month_txt = dialog.findViewById(com.torvenex.R.id.year_value_txt) as TextView
                    month_txt.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zzxx");
                    val listAdapter =
                        MyPhoneListAdapter(dashInstance, phonelist, context)
                    listview.setAdapter(listAdapter)
                    // The item listener is empty on purpose: each row's own click listener in the
                    // adapter handles the tap.
                    listview.setOnItemClickListener { _, _, _, _ -> }
                    // A transparent window background lets the layout's own shape show, with no
                    // default dialog frame.
                    dialog.getWindow()!!.setBackgroundDrawableResource(android.R.color.transparent)
                    dialog.show()
                }
            }
        })

        // Same dialog as the call button, but MyPhoneListAdapter2 makes each row open a mail
        // composer.
        _marker_mesg?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {

                if (phonelist.size == 0) {
                    Toast.makeText(
                        this@DashboardFragment.activity,
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zzxy"),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                } else {
                    val dialog = Dialog(activity!!)
                    dialog.setContentView(com.torvenex.R.layout.helpme_phone_list)
                    val listview = dialog.findViewById(com.torvenex.R.id.list) as ListView

                    val pre_img = dialog.findViewById(com.torvenex.R.id.pre_Arrow) as ImageView
                    pre_img.setVisibility(View.INVISIBLE)
                    val next_img = dialog.findViewById(com.torvenex.R.id.next_Arrow) as ImageView
                    next_img.setVisibility(View.INVISIBLE)
                    val month_txt = dialog.findViewById(com.torvenex.R.id.year_value_txt) as TextView
                    month_txt.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zzxx");
                    val listAdapter =
                        MyPhoneListAdapter2(dashInstance, phonelist, context)
                    listview.setAdapter(listAdapter)
                    listview.setOnItemClickListener { _, _, _, _ -> }
                    dialog.getWindow()!!.setBackgroundDrawableResource(android.R.color.transparent)
                    dialog.show()
                }
            }
        })


        _marker_share?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                currentLat = sharePref?.getString(
                    mAmberUtils.getHELPME_USER_CURRENT_LAT(),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz")
                )!!
                    .toDouble()
                currentLong = sharePref?.getString(
                    mAmberUtils.getHELPME_USER_CURRENT_LNG(),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz")
                )!!
                    .toDouble()
                val sharingIntent: Intent = Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u{qu"))
                sharingIntent.setType(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~t"))
                sharingIntent.putExtra(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u{v\u007f"),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq\u007fx")
                )
                // For example, a stored 12.5 and 77.25 give the prefix text followed by
                // "12.5,77.25".
                val shareBody =
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zp|{") + currentLat + "," + currentLong
                sharingIntent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usp|"), shareBody)
                startActivity(
                    Intent.createChooser(
                        sharingIntent,
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zr}y")
                    )
                )
            }
        })

        // Tapping the address hands off to MainActivity.directToRequest().
        _address?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                mMainactivity?.directToRequest()
            }
        })

        // Tapping the strip swaps it for the poke panel and slides that panel down.
        strip_txt?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {

                poke_again_linear?.setVisibility(View.VISIBLE)
                strip_linear?.setVisibility(View.GONE)
                val in_animation: Animation? =
                    AnimationUtils.loadAnimation(activity, com.torvenex.R.anim.slipde_down)
                poke_again_linear?.startAnimation(in_animation)
            }
        })
        // uplink reverses the strip: it slides the poke panel up, hides it and shows the strip
        // again. Other handlers call performClick() on it to collapse the panel.
        uplink!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val in_animation: Animation? =
                    AnimationUtils.loadAnimation(activity, com.torvenex.R.anim.slipde_up)
                poke_again_linear?.startAnimation(in_animation)
                poke_again_linear?.setVisibility(View.GONE)
                strip_linear?.setVisibility(View.VISIBLE)
            }
        })
        // Tapping anywhere on the poke panel collapses it the same way.
        poke_again_linear?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                uplink!!.performClick()
            }
        })


        // Help-button checks, in order: is help active, has location permission been recorded, are
        // there contacts (checked as empty and then as 0), and is a request already mapped. Only
        // when all of them pass, and a service is set, does the countdown start.
        help_txt?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                mAmberUtils.Logcats(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zu{{") + mContactCount
                )

                // equals(..., false) is a case-sensitive exact match; the same applies to the
                // other flag checks here.
                if (helpActFlag.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f"), false)) {
                    Toast.makeText(
                        activity,
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zuz\u007f"),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                mServiceType = hel_service
                mServiceId = hel_serviceId

                // When the stored permission value matches, ShareLocationDialog is shown with this
                // fragment as its EnableInft. A confirmation then reaches clickEnable; the
                // countdown is not started on this path.
                if (sharePref?.getString(
                        mAmberUtils.getHELPME_LOCATIONPERMISSION(),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                    ).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"), false)
                ) {
                    context?.apply {
                        mAmberUtils.ShareLocationDialog(this, this@DashboardFragment)
                    }
                } else if (mContactCount?.length == 0) {
                    Toast.makeText(
                        activity, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") +
                                activity?.getResources()?.getString(com.torvenex.R.string.helpme_atleastonecontact),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                } else if (mContactCount?.toInt() == 0) {
                    Toast.makeText(
                        activity, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") +
                                activity?.getResources()?.getString(com.torvenex.R.string.helpme_atleastonecontact),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                } else if (mRequestMapping.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), false)) {
                    Toast.makeText(
                        activity, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") +
                                activity?.getResources()?.getString(com.torvenex.R.string.helpme_alreadyreq),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                } else {
                    mAmberUtils.Logcats(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zu{z")
                    )
                    // Both fields must have moved off their starting value. A help tap before any
                    // service has been chosen passes every check and still does nothing.
                    if (!hel_service.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) && !hel_serviceId.equals(
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                                "}z{"
                            )
                        )
                    ) {
                        mAmberUtils.Logcats(
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zu{y")
                        )
                        startTimer(hel_service, hel_serviceId)
                    }

                }
            }
        })

        // Tapping the cancel text on the strip asks for confirmation in a bottom sheet first, so
        // no update is sent on this tap.
        _cancel_txt1?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                ShowBottomsheet()
            }
        })


        // Poke sends an update with dataValue 2, which keeps Update_Status at its default value,
        // then collapses the poke panel.
        _poke_txt?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                mAmberUtils.Logcats(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zzzy") + PokeFLAG
                )
                if (requestFlag.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) && PokeFLAG.equals(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                            "u\u007fw{"
                        )
                    )
                ) {
                    updateHelpMeReq(2)
                    uplink!!.performClick()
                }
            }
        })

        // Switches to the more-services grid: the help panel, the cancel frame, the more row, the
        // strip and the poke panel are all hidden.
        morelinear?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                helpConstrain?.setVisibility(View.GONE)
                _cancel_frame?.setVisibility(View.GONE)
                morelinear?.setVisibility(View.GONE)
                moreserviceconstriant?.setVisibility(View.VISIBLE)
                strip_linear?.setVisibility(View.GONE)
                poke_again_linear?.setVisibility(View.GONE)
            }
        })

        // Restores the help panel and refreshes its labels from the current state. onResume and
        // the grid adapter also trigger it with performClick().
        hidelinear?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                helpConstrain?.setVisibility(View.VISIBLE)
                _cancel_frame?.setVisibility(View.VISIBLE)
                // With no contacts, the cancel frame stays visible and its text invites adding
                // one. With contacts, the frame is hidden and gets the other text.
                if (mContactCount.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"), false)) {
                    _cancel_Txt?.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zuz~"))
                } else if (mContactCount?.toInt() == 0) {
                    _cancel_Txt?.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zuz~"))
                } else {
                    _cancel_frame?.setVisibility(View.INVISIBLE)
                    _cancel_Txt?.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{s}}"))
                }

                // A null or empty moreserData hides the "more" row.
                if (moreserData.isNullOrEmpty()) {
                    morelinear?.setVisibility(View.GONE)

                } else {
                    morelinear?.setVisibility(View.VISIBLE)

                }
                mAmberUtils.Logcats(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zuz}") + mRequestMapping
                )
                // The strip is shown only while a request is mapped. In both branches the button
                // turns to a red circle with white text.
                if (mRequestMapping.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), false)) {
                    strip_linear?.setVisibility(View.VISIBLE)

                    help_txt?.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussu"))
                    activity?.getResources()?.getColor(com.torvenex.R.color.white)?.let {
                        help_txt?.setTextColor(it)
                    }
                    help_Img?.setImageResource(com.torvenex.R.drawable.red_circle)
                    mAmberUtils.Logcats(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zuz|") + mRequestMapping
                    )
                } else {
                    strip_linear?.setVisibility(View.GONE)

                    help_txt?.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussu"))
                    activity?.getResources()?.getColor(com.torvenex.R.color.white)?.let {
                        help_txt?.setTextColor(it)
                    }
                    help_Img?.setImageResource(com.torvenex.R.drawable.red_circle)
                }
                moreserviceconstriant?.setVisibility(View.GONE)
            }
        })

        // Initial look before any panel switch: a white circle with black text. hidelinear's click
        // changes it to red and white.
        help_txt?.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussu"))
        help_Img?.setImageResource(com.torvenex.R.drawable.white_circle)
        activity?.getResources()?.getColor(com.torvenex.R.color.black)?.let {
            help_txt?.setTextColor(it)
        }


        // With no contacts this opens AddContact; otherwise it cancels the running help countdown
        // and resets the text size.
        _cancel_Txt?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if (mContactCount.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"), false)) {
                    (activity as MainActivity).startActivity(
                        Intent(
                            activity,
                            AddContact::class.java
                        )
                    )
                } else if (mContactCount?.toInt() == 0) {
                    (activity as MainActivity).startActivity(
                        Intent(
                            activity,
                            AddContact::class.java
                        )
                    )
                } else {
                    help_txt?.setTextSize(14f)
                    cancelCountdown()
                }
            }
        })

        // Fused location callback. For each fix in the batch, it stores the coordinates as strings
        // in sharePref only when the GPS provider is enabled at that moment. commit() writes
        // synchronously, so later readers of those keys see the newest fix.
        mLocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {

                for (location in locationResult.locations) {
                    mAmberUtils.Logcats(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zqty"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zqtz") + location.latitude + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                            "y{w"
                        ) + location.longitude
                    )
                    // Without an activity the fix is dropped entirely, with no preference write.
                    if (activity != null) {
                        val statusOfGPS: Boolean =
                            (activity!!.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t\u007f{")) as LocationManager).isProviderEnabled(
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uux")
                            )
                        if (statusOfGPS) {
                            changeLocation(location.latitude, location.longitude)
                            var editor: SharedPreferences.Editor? = sharePref?.edit()
                            editor?.putString(
                                mAmberUtils.getHELPME_USER_CURRENT_LAT(),
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + location.latitude
                            )
                            editor?.putString(
                                mAmberUtils.getHELPME_USER_CURRENT_LNG(),
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + location.longitude
                            )
                            editor?.commit()
                        }
                    }

                }
            }
        }
        // Fused client for requestLocationUpdates, onResume and the GPS receiver; onPause removes
        // mLocationCallback from it.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(activity!!)

        if (mFusedLocationClient != null) {
            mAmberUtils.Logcats(
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zz|x")
            )
            requestLocationUpdates()
        }
        // If permission is missing it is requested with REQUEST_CODE_ASK_PERMISSIONS; if granted,
        // getLocation either reads a fix or asks the user to turn GPS on.
        _on_gps?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if (ContextCompat.checkSelfPermission(
                        activity!!,
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uus")
                    )
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    requestPermissions(
                        arrayOf(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uus")),
                        REQUEST_CODE_ASK_PERMISSIONS
                    )

                } else {
                    mAmberUtils.Logcats(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zzx\u007f")
                    )
                    getLocation()
                }

            }
        })



        // Toggles the header. While it is shown, it is hidden and the map card loses its corner
        // radius (0f); otherwise it comes back with a 20f radius. The icon swaps between minimize
        // and extend.
        _extend_img?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // isShown() is false when any ancestor is hidden too, so a hidden parent also
                // sends this down the expand branch.
                if (_tops_constrain_linr!!.isShown()) {
                    _extend_img?.setImageResource(com.torvenex.R.drawable.map_minimize)
                    _tops_constrain_linr?.setVisibility(View.GONE)
                    view!!.findViewById<CardView>(com.torvenex.R.id.map_cardview).setRadius(0f)
                } else {
                    _extend_img?.setImageResource(com.torvenex.R.drawable.map_extend)
                    _tops_constrain_linr?.setVisibility(View.VISIBLE)
                    view!!.findViewById<CardView>(com.torvenex.R.id.map_cardview).setRadius(20f)
                }
            }
        })

        // The call icon is hidden in setupUI; when visible, a tap only shows a toast.
        _call_img?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {

                Toast.makeText(
                    activity!!,
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zzuz"),
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
    }

    /**
     * Sends a request update. It replaces any visible progress HUD and picks the status from
     * dataValue. It then reads the token and coordinates from sharePref, saves the body under
     * LAST_UPDATE_BODY, builds a fresh UpdateReqViewModel and observes it with code 267.
     */
    private fun updateHelpMeReq(dataValue: Int) {

        // The inner let sees the same HUD as the outer one, so this only dismisses a HUD that is
        // still showing.
        mProgressHUD?.let {
            mProgressHUD?.let {
                if (it.isShowing) {
                    mProgressHUD?.dismiss()
                }
            }
        }
        mProgressHUD = activity?.let {
            ProgressHUD.show(it, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zwtr"), true, true)
        }
        mProgressHUD!!.setCancelable(false)
        Update_Status = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zu{x")
        // dataValue 1 (confirmed cancel from the bottom sheet) selects the other status; 2 (poke)
        // and any other value keep the default set just above.
        if (dataValue == 1) {
            Update_Status = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}}u{")
        }
        helpme_Usertoken =
            sharePref?.getString(mAmberUtils.HELPME_USERTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        // Unlike sentReq_help, this reads the stored string coordinates. A missing key gives the
        // default string, and a non-numeric one throws NumberFormatException.
        currentLat = sharePref?.getString(
            mAmberUtils.HELPME_USER_CURRENT_LAT,
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz")
        )!!.toDouble()
        currentLong = sharePref?.getString(
            mAmberUtils.HELPME_USER_CURRENT_LNG,
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz")
        )!!.toDouble()
        val jsonParams = JSONObject()
        jsonParams.put(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + helpme_Usertoken.toString()
        )
        jsonParams.put(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvu~"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + currentLat.toString()
        )
        jsonParams.put(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvu}"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + currentLong.toString()
        )
        jsonParams.put(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u{~"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + Update_Status
        )
        jsonParams.put(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zt}}"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + tripId.toString()
        )
        jsonParams.put(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zw\u007fs"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + reqId.toString()
        )

        // reqBody turns the JSON into the RequestBody. mMainactivity!! throws when setupUI has not
        // set it.
        var body: RequestBody = mMainactivity!!.reqBody(jsonParams)
        // The body is serialized with Gson and saved with commit(), so it is written before the
        // request goes out.
        var json = Gson().toJson(body)
        val editor: SharedPreferences.Editor? = sharePref?.edit()
        editor?.putString(mAmberUtils.LAST_UPDATE_BODY, json)
        editor?.commit()
        myviewmodel = UpdateReqViewModel(
            RequestRepo(
                ApiHelper(
                    ApiClient().getInstance(),
                    body
                )
            )
        )
        // The observer always gets UPDATE_REQ_HELP_VAL (267), not the dataValue passed into this
        // method.
        setupObserveMy(UPDATE_REQ_HELP_VAL)
    }

    /**
     * The fragment is the lifecycle owner here, so delivery stops when it is destroyed. Each call
     * also adds one more observer to a freshly fetched LiveData.
     */
    private fun setupObserveMy(dataValue: Int) {
        mysData = myviewmodel!!.getupdateReq()
        mysData?.observe(
            this,
            DashboardFragmentObserverMy(this, dataValue)
        )
    }


    /**
     * Builds the dashboard request from Usertoken, the in-memory coordinates, the country and the
     * push flag, and creates a DashboardViewModel. It does not observe anything: callers follow it
     * with setupObserve(DASHBOARD_VAL), as onResume and the refresh timer do.
     */
    fun setupModel() {

        mProgressHUD?.let {
            mProgressHUD?.let {
                if (it.isShowing) {
                    mProgressHUD?.dismiss()
                }
            }
        }
        // The HUD shown here is not dismissed in this method; the dashboard observer path has to
        // close it.
        mProgressHUD = activity?.let {
            ProgressHUD.show(it, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zwtr"), true, true)
        }
        mProgressHUD!!.setCancelable(false)
        val jsonParams = JSONObject()
        jsonParams.put(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + Usertoken.toString()
        )
        jsonParams.put(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~x"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + currentLat.toString()
        )
        jsonParams.put(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~y"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + currentLong.toString()
        )
        jsonParams.put(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uywu"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + _Country.toString()
        )
        jsonParams.put(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvx}"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + helpme_PushFlag.toString()
        )

        // body!! below throws when mMainactivity is null, before any view model is made.
        var body: RequestBody? = mMainactivity?.reqBody(jsonParams)
        // The request carries the user token, so only the marker is logged
        mAmberUtils.Logcats(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zuus")
        )
        var json = Gson().toJson(body)
        val editor: SharedPreferences.Editor? = sharePref?.edit()
        editor?.putString(mAmberUtils.LAST_UPDATE_BODY, json)
        editor?.commit()
        dashboardViewModel = DashboardViewModel(
            DashboardRepo(
                ApiHelper(
                    ApiClient().getInstance(),
                    body!!
                )
            )
        )
    }


    /**
     * Observes the help-request response with the fragment as lifecycle owner. dashboardViewModel2
     * must already exist, from sentReq_help or observeRefresh's REQ_HELP_VAL branch.
     */
    fun setupObserve2(dataValue: Int) {
        reqdata = dashboardViewModel2.getReqResponse()
        reqdata.observe(
            this,
            DashboardFragmentObserver2(this, dataValue)
        )
    }

    /**
     * Builds the refresh request from the settings preferences: the user token, the GOTPASSWORD
     * value, the device ID and the KENOFEND_SHR value. The RefreshModel uses
     * ApiClient.getInstance2(), a different client from the other calls. Its result is read later
     * by observeRefresh.
     */
    fun setupRefresh() {

        mProgressHUD?.let {
            mProgressHUD?.let {
                if (it.isShowing) {
                    mProgressHUD?.dismiss()
                }
            }
        }
        mProgressHUD = activity?.let {
            ProgressHUD.show(it, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zt\u007f}"), true, true)
        }
        mProgressHUD!!.setCancelable(false)

        val jsonParams = JSONObject()
        jsonParams.put(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(
                mAmberUtils.USERTOKEN,
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            )
        )
        jsonParams.put(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u{\u007f"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings?.getString(
                mAmberUtils.GOTPASSWORD,
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            )
        )
        jsonParams.put(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007f\u007f"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + _deviceId
        )
        jsonParams.put(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zwu{"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings?.getString(
                mAmberUtils.KENOFEND_SHR,
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            )
        )
        var body: RequestBody? = mMainactivity?.reqBody(jsonParams)
        // The request carries the token and password, so only the marker is logged
        mAmberUtils.Logcats(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zwuz")
        )
        // No observer is attached here; observeRefresh reads yekReq's current value when a caller
        // invokes it with a request code.
        refreshModel = RefreshModel(
            RefreshReo(
                ApiHelper(
                    ApiClient().getInstance2(),
                    body!!
                )
            )

        )
    }

//Observe refrsh

    fun observeRefresh(code:Int){
        // Reads only the current value of yekReq; if nothing has been posted yet, refallData is
        // null and the stored keys are kept.
        refData = refreshModel?.yekReq
        val refallData = refData?.value?.data
        mAmberUtils.Logcats(decrypt("~~vz"),decrypt("}zw{z")+refData?.value?.data+decrypt("}zw{y")+refallData?.forceLogout+decrypt("}zw{x")+refallData?.helpTHuAYEK+decrypt("}zw{\u007f")+refallData?.sHFresYEK)

        // The local settings is an editor that shadows the preferences field. It is non-null only
        // when data arrived, so the puts and the commit below do nothing on an empty response.
        val settings = if (refallData != null) sharePref?.edit() else null
        settings?.putString(mAmberUtils.kENOFEND, refallData?.helpTHuAYEK)
        settings?.putString(mAmberUtils.kENOFEND_SHR, refallData?.sHFresYEK)
       settings?.commit()
        // this.settings reaches the shadowed field, so the static key is read back through the
        // settings handle after the sharePref editor has written kENOFEND.
        AmberUtils.m_BAMBER_KEN = decrypt("}z{") + this.settings?.getString(mAmberUtils.kENOFEND, decrypt("}z{"))

        if (mProgressHUD != null) {
            if (mProgressHUD!!.isShowing) {
                mProgressHUD!!.dismiss()
            }
        }
        // When forceLogout matches, only a toast appears and none of the three calls is resent.
        if (refallData?.forceLogout == decrypt("u\u007fw{")) {
            Toast.makeText(activity, decrypt("}zw{~"), Toast.LENGTH_SHORT).show()
        } else {
            if (code == REQ_HELP_VAL){

                //Dismiss progress
                if (mProgressHUD != null) {
                    if (mProgressHUD!!.isShowing) {
                        mProgressHUD!!.dismiss()
                    }
                }

                //Show progress
                mProgressHUD = activity?.let {
                    ProgressHUD.show(
                        it,
                        decrypt("}zuuz"),
                        true,
                        true
                    )
                }
                mProgressHUD!!.setCancelable(false)

                //sending help request through api
                helpme_Usertoken = sharePref?.getString(mAmberUtils.hELPME_USERTOKEN,decrypt("}z{"))
                // The help branch reads the stored string coordinates, while sentReq_help sends
                // the in-memory ones, so a resent request can carry a different position.
                currentLat =
                    sharePref?.getString(mAmberUtils.hELPME_USER_CURRENT_LAT, decrypt("{rrz"))!!
                        .toDouble()
                currentLong =
                    sharePref?.getString(mAmberUtils.hELPME_USER_CURRENT_LNG, decrypt("{rrz"))!!
                        .toDouble()

                val jsonObjects = JSONObject()
                jsonObjects.put(decrypt("usz~"), "" + decrypt("}z{") + helpme_Usertoken)
                jsonObjects.put(decrypt("}zvu~"), "" + decrypt("}z{") + currentLat)
                jsonObjects.put(decrypt("}zvu}"), "" + decrypt("}z{") + currentLong)
                jsonObjects.put(decrypt("}zvu|"), "" + decrypt("}z{") + mServiceType)
                jsonObjects.put(decrypt("}zvus"), "" + decrypt("}z{") + mServiceId)

                val body= mMainactivity!!.reqBody(jsonObjects)
                dashboardViewModel2 = DashboardViewModel2(
                    DashboardRepo(
                        ApiHelper(
                            ApiClient().getInstance(),
                            body
                        )
                    )
                )
                // The request is started before observing; setupObserve2 then attaches
                // DashboardFragmentObserver2 with code 266.
                dashboardViewModel2!!.sentRequest()
                setupObserve2(REQ_HELP_VAL)
            }else if(code == UPDATE_REQ_HELP_VAL){
                //Dismiss progress
                if (mProgressHUD != null) {
                    if (mProgressHUD!!.isShowing) {
                        mProgressHUD!!.dismiss()
                    }
                }

                //Show progress
                mProgressHUD = activity?.let {
                    ProgressHUD.show(
                        it,
                        decrypt("}zwtr"),
                        true,
                        true
                    )
                }
                mProgressHUD!!.setCancelable(false)

                //sending request update through api
                helpme_Usertoken = sharePref?.getString(mAmberUtils.hELPME_USERTOKEN,decrypt("}z{"))
                currentLat =
                    sharePref?.getString(mAmberUtils.hELPME_USER_CURRENT_LAT, decrypt("{rrz"))!!
                        .toDouble()
                currentLong =
                    sharePref?.getString(mAmberUtils.hELPME_USER_CURRENT_LNG, decrypt("{rrz"))!!
                        .toDouble()

                val jsonObjects = JSONObject()
                jsonObjects.put(decrypt("usz~"), "" + decrypt("}z{") + helpme_Usertoken)
                jsonObjects.put(decrypt("}zvu~"), "" + decrypt("}z{") + currentLat)
                jsonObjects.put(decrypt("}zvu}"), "" + decrypt("}z{") + currentLong)
                jsonObjects.put(decrypt("}{u{~"), "" + decrypt("}z{") + Update_Status)
                jsonObjects.put(decrypt("}zt}}"), "" + decrypt("}z{") + tripId)
                jsonObjects.put(decrypt("}zw\u007fs"), "" + decrypt("}z{") + reqId)

                val body= mMainactivity!!.reqBody(jsonObjects)
                myviewmodel = UpdateReqViewModel(
                    RequestRepo(
                        ApiHelper(
                            ApiClient().getInstance(),
                            body
                        )
                    )
                )
                setupObserveMy(UPDATE_REQ_HELP_VAL)
            }
            else if(code == DASHBOARD_VAL){
                //Dismiss progress
                if (mProgressHUD != null) {
                    if (mProgressHUD!!.isShowing) {
                        mProgressHUD!!.dismiss()
                    }
                }

                //Show progress
                mProgressHUD = activity?.let {
                    ProgressHUD.show(
                        it,
                        decrypt("}zwtr"),
                        true,
                        true
                    )
                }
                mProgressHUD!!.setCancelable(false)

                //sending dashboard through api
                val jsonObjects = JSONObject()
                jsonObjects.put(decrypt("usz~"), "" + decrypt("}z{") + Usertoken)
                jsonObjects.put(decrypt("}zs~x"), "" + decrypt("}z{") + currentLat)
                jsonObjects.put(decrypt("}zs~y"), "" + decrypt("}z{") + currentLong)
                jsonObjects.put(decrypt("uywu"), "" + decrypt("}z{") + _Country)
                jsonObjects.put(decrypt("}zvx}"), "" + decrypt("}z{") + helpme_PushFlag)
                val body = mMainactivity?.reqBody(jsonObjects)
                dashboardViewModel = DashboardViewModel(
                    DashboardRepo(
                        ApiHelper(
                            ApiClient().getInstance(),
                            body!!
                        )
                    )
                )
                // DashboardObserver receives code 265 so it can tell this response apart from the
                // others.
                setupObserve(DASHBOARD_VAL)
            }

            }
        }

    //disableHelpBtn
    fun disableHelpBtn(){
        // Disables the four service frames; view!! throws if the view has already been destroyed.
        view!!.findViewById<FrameLayout>(R.id.top_f).isEnabled = false
        view!!.findViewById<FrameLayout>(R.id.left_f).isEnabled = false
        view!!.findViewById<FrameLayout>(R.id.right_f).isEnabled = false
        view!!.findViewById<FrameLayout>(R.id.bottom_f).isEnabled = false
    }

    //enableHelpBtn
    fun enableHelpBtn(){
        view!!.findViewById<FrameLayout>(R.id.top_f).isEnabled = true
        view!!.findViewById<FrameLayout>(R.id.left_f).isEnabled = true
        view!!.findViewById<FrameLayout>(R.id.right_f).isEnabled = true
        view!!.findViewById<FrameLayout>(R.id.bottom_f).isEnabled = true
    }


    /**
     * Renders customMarkeroption's view to a bitmap through
     * Fragment_DashboardFamily.createDrawableFromView and uses it as the icon. The anchor 0.5, 0.5
     * puts the icon's centre, not its bottom edge, on the coordinate.
     */
    fun customeMarker(lat: Double, lng: Double, name: String,img :Int, img1 :String): MarkerOptions {
        val markerOptions = MarkerOptions()
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(activity?.let { Fragment_DashboardFamily.createDrawableFromView(it, customMarkeroption(decrypt("}z{")+name,img,img1)) }))
        markerOptions.anchor(0.5f, 0.5f)
        markerOptions.position(LatLng(lat, lng))
        return markerOptions
    }

    //---- Set up observation
    fun setupObserve(code:Int) {
        // detailsDash is read from whichever DashboardViewModel was created last, so the call that
        // created that model decides what is observed.
        dash = dashboardViewModel.detailsDash


        // A new DashboardObserver is added on each call, and it is bound to the fragment's
        // lifecycle.
        dash.observe(this, DashboardObserver(this,code))
    }

    /**
     * Rasterizes a drawable resource into an ARGB_8888 bitmap descriptor and returns null when the
     * resource is not found. A drawable with no intrinsic size reports -1, which makes
     * createBitmap throw IllegalArgumentException.
     */
    private fun bitmapDescriptorFromVector(context: Context, vectorResId: Int): BitmapDescriptor? {
        val vectorDrawable = ContextCompat.getDrawable(context, vectorResId)
        if (vectorDrawable == null) return null
        // Bounds must be set before draw(); with empty bounds the drawable paints nothing onto the
        // canvas.
        vectorDrawable.setBounds(0, 0, vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight)
        val bitmap = Bitmap.createBitmap(
            vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        vectorDrawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

/**
 * The countdown starts before the service fields are set. That is still in time, because the send
 * happens in onFinish ten seconds later on the main thread.
 */
fun startTimer(servicetype : String,serviceId :String){
startCountdown()
mServiceType =servicetype
mServiceId = serviceId
}

    /**
     * Sends the help request when the countdown ends. It replaces the HUD and builds the body from
     * helpme_Usertoken, the in-memory coordinates and the chosen service. It saves the serialized
     * body, creates a fresh DashboardViewModel2, starts the call and observes it with code 266.
     */
    fun sentReq_help() {

        // isShowing!! is reached only when mProgressHUD is non-null, because && stops at the first
        // false operand.
        if(mProgressHUD!=null && mProgressHUD?.isShowing!!)
            mProgressHUD?.dismiss()
        mProgressHUD= activity?.let {
            ProgressHUD.show(it, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zuuz"), true, true)
        }
        mProgressHUD!!.setCancelable(false)

        val bodyRequest = JSONObject()
        // valuePrefix is put in front of every value, so a null token becomes the prefix followed
        // by "null", not a missing key.
        val valuePrefix = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        bodyRequest.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"), "${valuePrefix}${helpme_Usertoken}" )
        bodyRequest.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvu~"), "${valuePrefix}${currentLat}" )
        bodyRequest.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvu}"), "${valuePrefix}${currentLong}" )
        bodyRequest.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvu|"), "${valuePrefix}${mServiceType}" )
        bodyRequest.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvus"), "${valuePrefix}${mServiceId}" )

        // HelpMe Request Service API call
        // Request Body
        val body = mMainactivity!!.reqBody(bodyRequest)
        LogStub.logDebug(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
            "${q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zuu|")}$body")

        // Stored with the same key name as the update and dashboard bodies, so whichever request
        // ran last owns that entry.
        val body22 = Gson().toJson(body)

        // Save previous Request Data
        sharePref?.edit()?.apply {
            putString(
                mAmberUtils.getLAST_UPDATE_BODY(),
                body22
            )
        }?.commit()

        // The view model is rebuilt for every send, so each request has its own LiveData, which
        // setupObserve2 then observes.
        dashboardViewModel2 = DashboardViewModel2(
            DashboardRepo(
                ApiHelper(ApiClient().getInstance() , body)))
        dashboardViewModel2?.sentRequest()
        setupObserve2(REQ_HELP_VAL)
    }

    /**
     * Stores the map, applies the raw style and turns off zoom buttons, location button, compass,
     * rotation and toolbar, leaving zoom gestures on. Missing location permission is requested
     * through the activity with code 0, so the result goes to the activity, not to this fragment.
     */
    override fun onMapReady(googleMap1: GoogleMap?) {
        googleMap = googleMap1

        // googleMap!! fails only if the callback delivers null; the style comes from
        // R.raw.style_json.
        googleMap!!.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.style_json))
        googleMap!!.mapType = GoogleMap.MAP_TYPE_NORMAL

        try {
            activity?.let {
                if (ContextCompat.checkSelfPermission(it, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uus"))
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    activity?.let { it1 ->
                        ActivityCompat.requestPermissions(
                            it1,
                            arrayOf(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uus")),
                            0
                        )
                    }
                }

            }
        }catch (ex:ActivityNotFoundException){

        }


        googleMap?.uiSettings?.isZoomControlsEnabled = false
        googleMap?.uiSettings?.isMyLocationButtonEnabled = false
        googleMap?.uiSettings?.isCompassEnabled = false
        googleMap?.uiSettings?.isRotateGesturesEnabled = false
        googleMap?.uiSettings?.isZoomGesturesEnabled = true
        googleMap?.uiSettings?.isMapToolbarEnabled = false

    }

    /**
     * Restarts fused updates and registers the GPS receiver. It shows or hides the "turn on GPS"
     * banner from permission and provider state, reloads the dashboard when data is connected, and
     * finally resets the panel through hidelinear.
     */
    override fun onResume() {
        super.onResume()
        if (mFusedLocationClient != null) {
            requestLocationUpdates()
        }

        activity!!.registerReceiver(gpsReceiver, IntentFilter(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpy\u007f")))
        val locationManager = activity!!.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t\u007f{")) as LocationManager

        val isGPSEnabled = locationManager!!.isProviderEnabled(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uux"))
        val isNetworkEnabled = locationManager!!.isProviderEnabled(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("yzpy"))

        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zrzs"),
            "${q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpy~")}${isGPSEnabled}")
        // With permission: GPS on means getLocation runs and the banner is hidden; GPS off means
        // the banner is shown.
        if(activity!=null && ContextCompat.checkSelfPermission(activity!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uus")) == PackageManager.PERMISSION_GRANTED){

            if(isGPSEnabled){
                getLocation()
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zrzs"),
                    "${q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpy}")}${isGPSEnabled}")
                val linearLayout = view!!.findViewById<LinearLayout>(R.id.gps_on_linear)!!
                linearLayout.visibility = View.GONE

            }else{
                val linearLayout = view!!.findViewById<LinearLayout>(R.id.gps_on_linear)!!
                linearLayout.visibility = View.VISIBLE

            }

        }else{

            val linearLayout = view!!.findViewById<LinearLayout>(R.id.gps_on_linear)!!
            // Without permission, it asks only if the banner is not already visible, REQUEST_FLAG
            // is set and the profile flag is clear. The visible banner then stops the prompt from
            // repeating on the next resume.
            if (!linearLayout.isShown && mAmberUtils.getREQUEST_FLAG() && !mAmberUtils.getHelpme_Profile_FLAG()){
                requestPermissions(
                    arrayOf(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uus")
                    ),
                    REQUEST_CODE_ASK_PERMISSIONS
                )
                val linearLayout = view!!.findViewById<LinearLayout>(R.id.gps_on_linear)!!
                linearLayout.visibility = View.VISIBLE

            }
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zrzs"),
                "${q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpy|")}${isGPSEnabled}")

        }

        val isDatatOnOff = activity?.applicationContext?.let {
            mAmberUtils.isDataConnected(
                it
            )
        }
        // isDatatOnOff!! throws if the activity is gone; with no connection, the dashboard is not
        // reloaded.
        if (isDatatOnOff!!){
            setupModel()
            setupObserve(DASHBOARD_VAL)
        }
        hidelinear?.performClick()

    }
    /**
     * Stops fused updates and the dashboard timer. The ten-second help countdown keeps running;
     * only cancelCountdown and onDestroyView stop it.
     */
    override fun onPause() {
        super.onPause()
        mFusedLocationClient?.removeLocationUpdates(mLocationCallback)
        help_txt?.setTextSize(14.0f)
        dashboardTimerCancel()
    }

    /**
     * Builds a balanced-power LocationRequest and registers mLocationCallback on the calling
     * thread's looper. Without permission it does nothing. Registering the same callback again
     * replaces its earlier request, so repeated calls from onResume and the receiver do not stack.
     */
    fun requestLocationUpdates() {
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zuu}"))
        mLocationRequest = LocationRequest()
        mLocationRequest!!.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        if (activity != null && ContextCompat.checkSelfPermission(
                activity!!,
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uus")
            )
            == PackageManager.PERMISSION_GRANTED
        ) {
            mFusedLocationClient!!.requestLocationUpdates(
                mLocationRequest, mLocationCallback,
                Looper.myLooper()
            )
        }

    }

    /**
     * GPS off: shows the banner and asks the user to enable location. GPS on with permission: on
     * the first call it registers platform GPS updates to this fragment and takes the last known
     * fix. On fixes at 0.0, it falls back to fused updates. Any exception is caught and logged.
     */
    fun getLocation() {
        try {
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zut|"))
            val locationManager =
                activity!!.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t\u007f{")) as LocationManager

            val isGPSEnabled = locationManager!!.isProviderEnabled(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uux"))
            val isNetworkEnabled =
                locationManager!!.isProviderEnabled(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("yzpy"))

            if (!isGPSEnabled) {
                val linearLayout1 = view!!.findViewById<LinearLayout>(R.id.gps_on_linear)!!
                linearLayout1.visibility = View.VISIBLE
                enableLoc()

            } else {
                val linearLayout = view!!.findViewById<LinearLayout>(R.id.gps_on_linear)!!
                linearLayout.visibility = View.GONE
                try {
                    activity.let {
                        if (it != null && ContextCompat.checkSelfPermission(
                                it,
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uus")
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            if (location == null) {

                                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zuts"))
                                   // Platform updates every 60000 ms or 10 m at most, delivered to
                                   // onLocationChanged; onDestroy removes them.
                                   locationManager.requestLocationUpdates(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uux"), 60000, 10F, this)
                                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zrzs"),
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zr{{"))
                                // Intital Get LatLang we using Last Location Functionality.
                                    location = locationManager?.getLastKnownLocation(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uux"))
                                    location?.let { location ->
                                        currentLat = location.latitude
                                        currentLong = (location.longitude)
                                        // Both coordinates must be non-zero. For example, 0.0 and
                                        // 36.8 count as no fix and trigger fused updates.
                                        if (currentLat != 0.0 && currentLong != 0.0) {
                                            changeLocation(currentLat,
                                                currentLong
                                            )
                                        } else {
                                            mFusedLocationClient?.let {
                                                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
                                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zutr"))
                                                requestLocationUpdates()
                                            }
                                        }
                                    }
                                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zuu{"))

                            }
                        } else {
                            // If permission was revoked, it asks again and keeps the banner
                            // visible.
                            requestPermissions(arrayOf(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uus")),REQUEST_CODE_ASK_PERMISSIONS)
                            val linearLayout = view!!.findViewById<LinearLayout>(R.id.gps_on_linear)!!
                            linearLayout.visibility = View.VISIBLE
                        }
                    }

                } catch (ex:ActivityNotFoundException){

                }
            }
        } catch (e: Exception) {
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zrzs"),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zr{z"))
        }
    }

    /**
     * Enabling Location using Google Api
     */
    private fun enableLoc() {
        mAmberUtils.Logcats(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zu{}")
        )
        // An earlier client is disconnected before the field is replaced, so the two don't both
        // stay connected.
        if (::mGoogleApiClient.isInitialized) {
            mGoogleApiClient.disconnect()
        }
        mGoogleApiClient = GoogleApiClient.Builder(activity!!)
            .addApi(LocationServices.API)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this).build()
        mGoogleApiClient.connect()
        val locationRequest = LocationRequest.create()
        // The settings check describes a high-accuracy request at 30000 ms with a 5000 ms fastest
        // interval; these values only drive the dialog, and no updates are registered here.
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationRequest.interval = 30 * 1000.toLong()
        locationRequest.fastestInterval = 5 * 1000.toLong()
        val setting = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        // setAlwaysShow(true) asks for the dialog to be shown without a "never" choice.
        setting.setAlwaysShow(true)
        val result = LocationServices.SettingsApi.checkLocationSettings(
            mGoogleApiClient, setting.build()
        )
        result.setResultCallback(
            object : ResultCallback<LocationSettingsResult> {
                override fun onResult(locationSettingsResult: LocationSettingsResult) {
                    val status = locationSettingsResult.status
                    mAmberUtils.Logcats(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zztr")
                    )
                    // Only RESOLUTION_REQUIRED is handled. SUCCESS and unavailable settings lead
                    // to no action, and a failed resolution intent is caught silently.
                    when (status.statusCode) {
                        LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
                            mAmberUtils.Logcats(
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zzu{") + status
                            )
                            // The result comes to the activity with REQUEST_LOCATION (199), not to
                            // this fragment.
                            status.startResolutionForResult(activity, REQUEST_LOCATION)
                        } catch (e: IntentSender.SendIntentException) {
                        }
                    }
                }
            })
    }

    /**
     * Method is use to interact with location change
     */
    override fun onLocationChanged(location: Location) {
        currentLat = location.latitude
        currentLong = location.longitude
        if (currentLat == 0.0 && currentLong == 0.0) {
            currentLat = location.latitude
            currentLong = location.longitude
            mAmberUtils.Logcats(
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
                (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpyz") + currentLat + "\n" +
                        currentLong)
            )
            changeLocation(currentLat, currentLong)
        }
        // The map update runs only while the GPS provider is enabled, as in the fused callback.
        if (activity != null) {
            val locationManager =
                activity!!.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t\u007f{")) as LocationManager
            if (locationManager.isProviderEnabled(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uux"))) {
                changeLocation(currentLat, currentLong)
            }
        }
        // Both coordinates go into one editor and one commit(), so readers never see a new
        // latitude paired with an old longitude.
        val editor = if (sharePref != null) sharePref!!.edit() else null
        if (editor != null) {
            editor.putString(
                mAmberUtils.HELPME_USER_CURRENT_LAT,
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + currentLat
            )
        }
        if (editor != null) {
            editor.putString(
                mAmberUtils.HELPME_USER_CURRENT_LNG,
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + currentLong
            )
        }
        editor?.commit()
        // Without an activity, the fix is stored but the map is not touched.
        if (activity == null) {
            return
        }
        // The map is redrawn around the user only while mRequestMapping equals one of these two
        // values; in any other state the existing markers stay.
        if (mRequestMapping.equals(
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f"),
                ignoreCase = false
            ) || mRequestMapping.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"), ignoreCase = false)
        ) {
            // clear() removes every marker, including service markers from the dashboard observer,
            // before the user's marker is added again.
            googleMap!!.clear()
            val builder = LatLngBounds.Builder()
            // The bounds hold one point, the coordinates just stored, read back from sharePref.
            builder.include(
                LatLng(
                    (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") +
                            if (sharePref != null) sharePref!!.getString(
                                mAmberUtils.HELPME_USER_CURRENT_LAT,
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz")
                            ) else null).toDouble(),
                    (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") +
                            if (sharePref != null) sharePref!!.getString(
                                mAmberUtils.HELPME_USER_CURRENT_LNG,
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz")
                            ) else null).toDouble()
                )
            )
            val bounds = builder.build()
            val marker = googleMap!!.addMarker(
                customeMarker(
                    (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") +
                            if (sharePref != null) sharePref!!.getString(
                                mAmberUtils.HELPME_USER_CURRENT_LAT,
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz")
                            ) else null).toDouble(),
                    (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") +
                            if (sharePref != null) sharePref!!.getString(
                                mAmberUtils.HELPME_USER_CURRENT_LNG,
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz")
                            ) else null).toDouble(),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + User_fullName,
                    R.drawable.helpme_my_marker,
                    myphoto!!
                )
            )
            // Tag 504 makes onMarkerClick show the user's name and address with share, message and
            // call visible.
            marker.tag = 504
            mAmberUtils.Logcats(
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zuuy")
            )
            // 100 is the pixel padding kept around the bounds inside the map view.
            val cu = CameraUpdateFactory.newLatLngBounds(bounds, 100)
            googleMap!!.animateCamera(cu)
        }
    }

    /**
     * Unregisters the GPS receiver and cancels the dashboard timer.
     */
    override fun onStop() {
        super.onStop()
        mAmberUtils.Logcats(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpyr")
        )
        if (gpsReceiver != null) {
            // Registering right before unregistering means unregisterReceiver finds a registered
            // receiver, so it does not throw IllegalArgumentException.
            activity!!.registerReceiver(
                gpsReceiver,
                IntentFilter(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpy\u007f"))
            )
            activity!!.unregisterReceiver(gpsReceiver)
        }
        dashboardTimerCancel()
    }

    override fun onDestroyView() {
        // Cancelled before the view is released, because the timer's callbacks use view!!.
        mCountDownTimer_help.cancel()
        super.onDestroyView()
    }

    override fun onDestroy() {
        (activity?.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t\u007f{")) as? LocationManager)?.removeUpdates(this)
        if (::mGoogleApiClient.isInitialized) {
            mGoogleApiClient.disconnect()
        }
        super.onDestroy()
    }

    /**
     * When clicking on Marker of the Maps, this method is used to get Tag of the marker and
     * display details
     */
    @SuppressLint("SetTextI18n")
    override fun onMarkerClick(marker: Marker?): Boolean {
        mAmberUtils.Logcats(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zuux") + marker
        )
        // The tag is cast to Int, so a marker without a tag throws here. Tags 0 to 4 show the
        // entry at that index of resArray with the action buttons hidden. Tags 504 and 505 show
        // the user's details with share, message and call visible.
        when (marker!!.tag as Int) {
            0 -> {
                _marker_share?.visibility = View.INVISIBLE
                _marker_mesg?.visibility = View.INVISIBLE
                _marker_call?.visibility = View.INVISIBLE
                if (map_detailsView != null) {
                    map_detailsView!!.visibility = View.VISIBLE
                }
                // For example, tag 2 shows resArray[2].name and resArray[2].addr.
                _marker_name?.text = resArray[0].name
                _marker_address?.text = resArray[0].addr
            }
            1 -> {
                _marker_share?.visibility = View.INVISIBLE
                _marker_mesg?.visibility = View.INVISIBLE
                _marker_call?.visibility = View.INVISIBLE
                if (map_detailsView != null) {
                    map_detailsView!!.visibility = View.VISIBLE
                }
                _marker_name?.text = resArray[1].name
                _marker_address?.text = resArray[1].addr
            }
            2 -> {
                _marker_share?.visibility = View.INVISIBLE
                _marker_mesg?.visibility = View.INVISIBLE
                _marker_call?.visibility = View.INVISIBLE
                if (map_detailsView != null) {
                    map_detailsView!!.visibility = View.VISIBLE
                }
                _marker_name?.text = resArray[2].name
                _marker_address?.text = resArray[2].addr
            }
            3 -> {
                _marker_share?.visibility = View.INVISIBLE
                _marker_mesg?.visibility = View.INVISIBLE
                _marker_call?.visibility = View.INVISIBLE
                if (map_detailsView != null) {
                    map_detailsView!!.visibility = View.VISIBLE
                }
                _marker_name?.text = resArray[3].name
                _marker_address?.text = resArray[3].addr
            }
            4 -> {
                _marker_share?.visibility = View.INVISIBLE
                _marker_mesg?.visibility = View.INVISIBLE
                _marker_call?.visibility = View.INVISIBLE
                if (map_detailsView != null) {
                    map_detailsView!!.visibility = View.VISIBLE
                }
                _marker_name?.text = resArray[4].name
                _marker_address?.text = resArray[4].addr
            }
            504 -> {
                if (map_detailsView != null) {
                    map_detailsView!!.visibility = View.VISIBLE
                }
                _marker_share?.visibility = View.VISIBLE
                _marker_mesg?.visibility = View.VISIBLE
                _marker_call?.visibility = View.VISIBLE
                _marker_name?.text = User_fullName
                _marker_address?.text = User_fullAddr
            }
            505 -> {
                if (map_detailsView != null) {
                    map_detailsView!!.visibility = View.VISIBLE
                }
                _marker_share?.visibility = View.VISIBLE
                _marker_mesg?.visibility = View.VISIBLE
                _marker_call?.visibility = View.VISIBLE
                _marker_name?.text = User_fullName
                _marker_address?.text = User_fullAddr
            }
        }
        // Returning false keeps the map's default marker behaviour (camera move and info window)
        // on top of the card shown here.
        return false
    }

    override fun onMarkerDragStart(marker: Marker?) {
        throw NotImplementedError(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zuu\u007f") +
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zuu~")
        )
    }

    override fun onMarkerDrag(marker: Marker?) {
        throw NotImplementedError(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zuu\u007f") +
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zuu~")
        )
    }

    override fun onMarkerDragEnd(marker: Marker?) {
        throw NotImplementedError(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zuu\u007f") +
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zuu~")
        )
    }

    /**
     * Hides the help text so the countdown text takes its place, then starts the ten-second timer.
     */
    fun startCountdown() {
        mAmberUtils.Logcats(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zz|}")
        )
        if (help_txt != null) help_txt!!.visibility = View.INVISIBLE
        mAmberUtils.Logcats(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zz||")
        )
        mCountDownTimer_help.start()
    }

    /**
     * Stops the help countdown and puts the button back the way it looked before: help text
     * restored at size 14, countdown hidden, cancel frame hidden. view!! throws if the view is
     * gone.
     */
    fun cancelCountdown() {
        mAmberUtils.Logcats(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zu{|")
        )
        if (mCountDownTimer_help != null) {
            mAmberUtils.Logcats(
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zu{s")
            )
            mCountDownTimer_help.cancel()
            if (help_txt != null) help_txt!!.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussu")
            if (help_txt != null) help_txt!!.textSize = 14f
            val txtcountdown =
                view!!.findViewById<View>(R.id.txtcountdown) as TextView?
            txtcountdown?.visibility = View.INVISIBLE
            if (help_txt != null) help_txt!!.visibility = View.VISIBLE
            _cancel_frame?.visibility = View.INVISIBLE
        }
    }

    /**
     * Restarts the dashboard countdown timer; when it finishes the dashboard model is reloaded.
     */
    fun dashboardTimerStart() {

        // Both branches build the same 60-second timer. Any existing one is cancelled and dropped
        // first, so only one refresh timer runs at a time.
        if (mCountDowntimer != null) {
            mCountDowntimer!!.cancel()
            mCountDowntimer = null
            // With DASHBOARD_INTERVEL_TIME at 60000 and a 1000 ms interval, onTick runs about 60
            // times before onFinish.
            mCountDowntimer = object : CountDownTimer(DASHBOARD_INTERVEL_TIME, 1000) {

                override fun onTick(millisUntilFinished: Long) {
                    RequestDetailsActivity.getMAmberUtils().Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zuzs") + DASHBOARD_INTERVEL_TIME)
                    getMAmberUtils().Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zst\u007f") + millisUntilFinished)
                }

                override fun onFinish() {
                    // onFinish reloads the dashboard only while attached, and does not start the
                    // timer again; a detached fragment just cancels.
                    if (activity != null) {
                        getMAmberUtils().Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zt{}"))

                        setupModel()
                        setupObserve(DASHBOARD_VAL)
                        getMAmberUtils().Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zt{|"))
                    } else {
                        cancel()
                    }
                }


            }
            (mCountDowntimer as CountDownTimer).start()
        } else {
            mCountDowntimer = object : CountDownTimer(DASHBOARD_INTERVEL_TIME, 1000) {

                override fun onTick(millisUntilFinished: Long) {
                    RequestDetailsActivity.getMAmberUtils().Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{|y") + DASHBOARD_INTERVEL_TIME)
                    getMAmberUtils().Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zst\u007f") + millisUntilFinished)
                }

                override fun onFinish() {
                    if (activity != null) {
                        getMAmberUtils().Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zt{}"))

                        setupModel()
                        setupObserve(DASHBOARD_VAL)
                        getMAmberUtils().Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zt{|"))
                    } else {
                        cancel()
                    }
                }


            }
            (mCountDowntimer as CountDownTimer).start()

        }
    }

    /**
     * Only cancels. The reference is kept, so the next dashboardTimerStart goes through the
     * cancel-and-rebuild branch.
     */
    fun dashboardTimerCancel() {
        if (mCountDowntimer != null)
            mCountDowntimer?.cancel()
    }

    /**
     * Confirmation sheet for cancelling a request. Cancel closes it through CancelClickListener.
     * Delete sends updateHelpMeReq(1), collapses the poke panel and dismisses the sheet.
     */
    private fun ShowBottomsheet() {

        // With no context, bottomSheet is null and the bottomSheet!! call below throws.
        val bottomSheet = context?.let { BottomSheetDialog(it, R.style.SheetDialog) }
        val sheetView: View = layoutInflater.inflate(R.layout.layout_bottom_sheet_delete, null)

        val cancel = sheetView.findViewById<View>(R.id.cancel_action) as TextView
        val delete = sheetView.findViewById<View>(R.id.delete_action) as TextView
        val title = sheetView.findViewById<View>(R.id.confirm_dialog_title) as TextView
        val desc = sheetView.findViewById<View>(R.id.desc_dialog) as TextView
        val imgstatus = sheetView.findViewById<View>(R.id.img_status_ic) as ImageView
        imgstatus.setBackgroundResource(R.drawable.delete_btm_sheet)

        title.text = resources.getString(R.string.contact_cancel_tilte)
        desc.text = resources.getString(R.string.contact_cancel_desc_req)

        cancel.setOnClickListener(CancelClickListener(bottomSheet))

        val sheet = bottomSheet
        delete.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // dataValue 1 selects the cancellation status in updateHelpMeReq.
                updateHelpMeReq(1);
                uplink!!.performClick()
                sheet!!.dismiss()
            }
        })

        bottomSheet!!.setContentView(sheetView)
        bottomSheet.window?.setBackgroundDrawableResource(android.R.color.transparent)
        bottomSheet.show()
        bottomSheet.show()

    }

    /*************
     * Contact search api
     */
    override fun clickEnable() {
        if (mProgressHUD != null && mProgressHUD!!.isShowing) {
            mProgressHUD!!.dismiss()
        }
        // The new HUD replaces any that is showing; context!! throws if the fragment is detached.
        mProgressHUD = ProgressHUD.show(
            context!!, resources.getString(R.string.str_Loading_dot), true, false
        )
       mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zu{r"));
        val locationIneble= q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zt~r")
        val locationGranted = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")
        // The search-settings request is built first and then observed with code 1, and the chosen
        // permission value is saved afterwards for the help button and grid checks.
        setupSearchContactModel1(locationIneble,locationGranted)
        setupObservesearch1(1)

        // Saved to the settings preferences, while the help button and the grid adapter read the
        // permission through sharePref.
        val prefsEditor=settings?.edit()
        prefsEditor?.putString(mAmberUtils.HELPME_LOCATIONPERMISSION, locationGranted)
        prefsEditor?.commit()
    }

    /**
     * Builds the settings-update body: the token, the two location values, the device offset, the
     * Android ID, the time zone and two fixed fields. The RequestBody is created directly with a
     * media type, not through MainActivity.reqBody.
     */
    fun setupSearchContactModel1(
        locationEnabled: String, Ilocationgranted: String) {

        val jsonObject = JSONObject()
        // JSONObject.put with a null value removes the key, so a null helpme_Usertoken leaves the
        // token out of the body.
        jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"), helpme_Usertoken)
        jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007fz"), locationEnabled)
        jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007fy"), Ilocationgranted)

        // The offset is integer-divided by 1000, so 19800000 becomes 19800.
        jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007fx"), mAmberUtils.getDeviceOffset(activity!!) / 1000)
        jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007f\u007f"), mAmberUtils.getAndroidID(activity!!))
        jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007f~"), mAmberUtils.gettimezone(activity!!))
        jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007f}"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007f|"))
        jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007fs"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~\u007frx"))

        val body : RequestBody = RequestBody.create(
            MediaType.parse(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007fr")), jsonObject.toString()
        )
        settingsModel1= SettingsUpdateModel(repo = ContactsRepo(ApiHelper(ApiClient().getInstance(), body)))

    }

    /**
     * If setupSearchContactModel1 has not run, settingsModel1 is null and nothing is observed.
     */
    fun setupObservesearch1(code: Int) {
        contdSettings1 = settingsModel1?.settingsupdatemod
        contdSettings1?.observe(this, SearchObserver(this,code))
    }

    /**
     * Encrypts the receiver string. The key is the password's bytes, and cipher.init rejects
     * lengths the algorithm does not accept. The 16-byte IV gets the password's characters by
     * index, so "abc" fills the first three bytes and leaves thirteen zero bytes. A password over
     * 16 characters throws ArrayIndexOutOfBoundsException. Output is Base64.DEFAULT, which adds
     * line breaks.
     */
    fun String.encrypt(password: String, _iv: String,sec : String) : String{
        val secretKey : SecretKeySpec = SecretKeySpec(password.toByteArray(),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v|s"))
        // The IV is filled with the password's characters
        val ivParameterSpec : IvParameterSpec = IvParameterSpec(ByteArray(16).apply
        {
            password.toCharArray().mapIndexed { i, c ->
                this[i] = c.code.toByte() }
        })
        val cipher : Cipher = Cipher.getInstance(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zuty"))
        cipher.init(Cipher.ENCRYPT_MODE,secretKey,ivParameterSpec)
        return Base64.encodeToString(cipher.doFinal(this.toByteArray()),
            Base64.DEFAULT)
    }

    /**
     * Reverses encrypt with the same key and IV rules and decodes the result as UTF-8. This member
     * extension needs a String receiver, unlike the imported decrypt that observeRefresh calls
     * with one argument.
     */
    fun String.decrypt(password: String) : String{
        val secretKey : SecretKeySpec = SecretKeySpec(
            password.toByteArray(),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v|s"))
        val ivParameterSpec : IvParameterSpec = IvParameterSpec(ByteArray(16).apply
        {
            password.toCharArray().mapIndexed { i, c ->
                this[i] = c.code.toByte() }
        })
        val cipher : Cipher = Cipher.getInstance(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zuty"))
        cipher.init(Cipher.DECRYPT_MODE,secretKey,ivParameterSpec)
        return cipher.doFinal(Base64.decode(this,Base64.DEFAULT)).toString(
            Charsets.UTF_8)
    }



    private fun changeLocation(lat: Double, lang: Double) {
    }

    /**
     * These listener and connection callbacks have empty bodies, so provider, connection and
     * cancel events cause no action here.
     */
    override fun onProviderDisabled(provider: String) {}
    override fun onProviderEnabled(provider: String) {}
    override fun onConnected(bundle: Bundle?) {
    }

    override fun onConnectionSuspended(i: Int) {}
    override fun onConnectionFailed(connectionResult: ConnectionResult) {
    }

    override fun onStatusChanged(
        provider: String?,
        status: Int,
        extras: Bundle?
    ) {

    }

    override fun clickCancel() {}

    /**
     * One row of the call and message dialogs. MyPhoneListAdapter2 uses the phone field as the
     * mail address.
     */
    data class phoneData(var phone: String, var name: String)


    /** Java-style getter the timer calls. */
    @JvmName("mAmberUtilsOf")
    fun getMAmberUtils(): AmberUtils = mAmberUtils

    /**
     * Listeners of the four service frames, each holding the observer and the service list it
     * placed: guard on the left, recovery on the right, medical on top, fire at the bottom.
     */
    fun LeftFrameClickListener(outer: SetupObserveObserver, serList: ArrayList<Data_service>): View.OnClickListener =
        SetupObserveGaurdClickListener(outer, Ref.ObjectRef<ArrayList<Data_service>>().apply { element = serList })
    /**
     * Each listener gets its list inside a Ref.ObjectRef, so the listener holds a reference whose
     * element can be reassigned.
     */
    fun RightFrameClickListener(outer: SetupObserveObserver, serList: ArrayList<Data_service>): View.OnClickListener =
        SetupObserveRecoveryClickListener(outer, Ref.ObjectRef<ArrayList<Data_service>>().apply { element = serList })
    fun TopFrameClickListener(outer: SetupObserveObserver, serList: ArrayList<Data_service>): View.OnClickListener =
        SetupObserveMedicalClickListener(outer, Ref.ObjectRef<ArrayList<Data_service>>().apply { element = serList })
    fun BottomFrameClickListener(outer: SetupObserveObserver, serList: ArrayList<Data_service>): View.OnClickListener =
        SetupObserveFireClickListener(outer, Ref.ObjectRef<ArrayList<Data_service>>().apply { element = serList })

    /**
     * List adapter for the call dialog. Rows reuse a ViewHolder stored in the view's tag, and
     * tapping a row opens the dialer with that row's number. The dashInstance argument is not
     * read; the fragment comes from the fragment getter.
     */
    inner class MyPhoneListAdapter(
        dashInstance: DashboardFragment?,
        mList: ArrayList<phoneData>,
        context: Context?,
    ) : BaseAdapter() {

        var mContext: Context? = null
        var contactlist: ArrayList<phoneData>? = null
        val fragment get() = this@DashboardFragment

        init {
            this.mContext = context
            this.contactlist = mList
            // A toast with the list size appears each time the adapter is created.
            Toast.makeText(context, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zzu|") + mList.size, Toast.LENGTH_SHORT).show()
        }

        override fun getView(pos: Int, convertView: View?, parent: ViewGroup?): View {
            val viewHolder: ViewHolder
            // A recycled convertView already carries its ViewHolder in the tag, so only new rows
            // are inflated and looked up.
            val view = if (convertView == null) {
                val inflater = mContext?.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urs{")) as LayoutInflater
                val viewNew = inflater.inflate(R.layout.marker_phone_list, parent, false)
                val viewHolderNew = ViewHolder()
                viewHolderNew.nameTxt = viewNew.findViewById(R.id.txt_name)
                viewHolderNew.phoneTxt = viewNew.findViewById(R.id.txt_phone2)
                viewHolderNew.callImg = viewNew.findViewById(R.id.marker_call_img1)
                viewHolderNew.linear = viewNew.findViewById(R.id.rootLinear)
                viewNew.tag = viewHolderNew
                viewHolder = viewHolderNew
                viewNew
            } else {
                viewHolder = convertView.tag as ViewHolder
                convertView
            }
            // getView runs for every bind, so this toast appears again whenever a row is shown or
            // scrolled back into view.
            Toast.makeText(activity, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zzur") + pos + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{|{") + contactlist?.get(pos)?.phone, Toast.LENGTH_SHORT).show()
            viewHolder.phoneTxt?.text = contactlist?.get(pos)?.phone
            mContext?.resources?.getColor(R.color.black)?.let { viewHolder.phoneTxt?.setTextColor(it) }
            viewHolder.nameTxt?.text = contactlist?.get(pos)?.name
            // The listener is set on every bind and captures the current pos, so a recycled row
            // always dials the contact it now shows.
            viewHolder.linear?.setOnClickListener {
                // Opens the dialer with the tapped contact's number.
                startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts(PhoneAccount.SCHEME_TEL, contactlist?.get(pos)?.phone, null)))
            }
            return view
        }

        override fun getItem(p0: Int): Any {
            // contactlist!! throws only if the list field was set to null after init.
            return contactlist!![p0]
        }

        override fun getCount(): Int {
            return contactlist!!.size
        }

        override fun getItemId(p0: Int): Long {
            // The row position doubles as the item ID.
            return p0.toLong()
        }

        inner class ViewHolder {
            var phoneTxt: TextView? = null
            var nameTxt: TextView? = null
            var callImg: ImageView? = null
            var linear: LinearLayout? = null
        }

    }


    /**
     * Same row binding as MyPhoneListAdapter, but it shows the email icon and opens a mail
     * composer.
     */
    inner class MyPhoneListAdapter2(
        dashInstance: DashboardFragment?,
        mList: ArrayList<phoneData>,
        context: Context?,
    ) : BaseAdapter() {

        /**
         * The empty starting list is replaced in init by mList.
         */
        var contactlist: ArrayList<phoneData>? = ArrayList()
        private var mContext: Context? = null
        val fragment get() = this@DashboardFragment

        init {
            this.mContext = context
            Toast.makeText(context, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{|x") + mList.size, Toast.LENGTH_SHORT).show()
            contactlist = mList
        }

        override fun getView(pos: Int, convertView: View?, parent: ViewGroup?): View {
            val viewHolder: ViewHolder
            val view = if (convertView == null) {
                val inflater = mContext?.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urs{")) as LayoutInflater
                val viewNew = inflater.inflate(R.layout.marker_phone_list, parent, false)
                val viewHolderNew = ViewHolder()
                viewHolderNew.nameTxt = viewNew.findViewById(R.id.txt_name)
                viewHolderNew.phoneTxt = viewNew.findViewById(R.id.txt_phone2)
                viewHolderNew.callImg = viewNew.findViewById(R.id.marker_call_img1)
                viewHolderNew.linear = viewNew.findViewById(R.id.rootLinear)
                viewNew.tag = viewHolderNew
                viewHolder = viewHolderNew
                viewNew
            } else {
                viewHolder = convertView.tag as ViewHolder
                convertView
            }
            // The icon is reset on every bind, so recycled rows keep the email drawable.
            viewHolder.callImg?.setImageResource(R.drawable.email)
            Toast.makeText(activity, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{|\u007f") + pos + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{|{") + contactlist?.get(pos)?.phone, Toast.LENGTH_SHORT).show()
            viewHolder.phoneTxt?.text = contactlist?.get(pos)?.phone
            mContext?.resources?.getColor(R.color.black)?.let { viewHolder.phoneTxt?.setTextColor(it) }
            viewHolder.nameTxt?.text = contactlist?.get(pos)?.name
            viewHolder.linear?.setOnClickListener {
                // Opens a mail composer addressed to the tapped entry.
                startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(MailTo.MAILTO_SCHEME + contactlist?.get(pos)?.phone)))
            }
            return view
        }

        override fun getItem(p0: Int): Any {
            return contactlist!![p0]
        }

        override fun getCount(): Int {
            return contactlist!!.size
        }

        override fun getItemId(p0: Int): Long {
            return p0.toLong()
        }

        inner class ViewHolder {
            var phoneTxt: TextView? = null
            var nameTxt: TextView? = null
            var callImg: ImageView? = null
            var linear: LinearLayout? = null
        }

    }

    // Shows or hides gps_on_linear when the location provider state changes.
    inner class locationReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // action?. with !! throws a NullPointerException when the broadcast has no action.
            if (intent.action?.matches(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpy\u007f"))!!) {
                val locationManager = activity!!
                    .getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t\u007f{")) as LocationManager
                val providerEnabled = locationManager.isProviderEnabled(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uux"))
                locationManager.isProviderEnabled(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("yzpy"))
                if (providerEnabled) {
                    // When GPS turns on, fused updates are registered again and the banner is
                    // hidden; when it turns off, the banner is shown.
                    if (null != mFusedLocationClient) {
                        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zz}{"))
                        requestLocationUpdates()
                    }
                    view!!.findViewById<LinearLayout?>(R.id.gps_on_linear)!!.visibility = View.GONE
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zrzs"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zqt\u007f") + providerEnabled)
                } else {
                    view!!.findViewById<LinearLayout?>(R.id.gps_on_linear)!!.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Grid adapter for the more-services panel. It is a nested class, not an inner one, so it gets
     * the fragment, AmberUtils and preferences through its constructor. It implements EnableInft
     * so it can be passed to ShareLocationDialog, and its clickEnable forwards to the fragment.
     */
    class gridAdapte(private val _context: Context, private val list: ArrayList<Data_service>
                     , private var dashInstance: DashboardFragment?, private var mAmberUtil: AmberUtils,
                     private var sharePref: SharedPreferences?) : BaseAdapter() ,
        EnableInft{
        var mContext: Context? = null
        private var mInflater: LayoutInflater

        /**
         * Overwritten from the tapped item on every tap, before the permission check.
         */
        private var serviceType:String=q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        private var serviceId:String=q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        override fun clickEnable() {
            dashInstance?.clickEnable()
        }

        override fun clickCancel() {

        }

        init {
            mContext=_context
            // _context is cast to Activity, so an adapter created with another Context throws
            // ClassCastException.
            mInflater = (_context as Activity).getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urs{")) as LayoutInflater
        }
        override fun getCount(): Int = list.size

        override fun getItem(position: Int): Any? {
            return list?.get(position)
        }

        override fun getItemId(position: Int): Long {
            // Every item reports ID 0.
            return 0
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
            val view: View?
            val vh: viewHolder

            // New rows are inflated and get a viewHolder in the tag; recycled rows read it back.
            if (convertView == null) {
                view = mInflater.inflate(R.layout.item_gridview, parent, false)
                vh = viewHolder()
                vh.imgView = view.findViewById<ImageView>(R.id.gridImg)
                vh.nameTxt = view.findViewById<TextView>(R.id.gridname)
                view?.tag = vh

            } else {
                view = convertView
                vh = view.tag as viewHolder
            }
            // Any exception during binding is swallowed, so a bad item leaves the row partly bound
            // instead of crashing the grid.
            try {
                // An empty image URL skips Picasso and leaves whatever image the recycled row
                // already had.
                if(list[position].image.isNotEmpty()) {
                    Picasso.get().load(list[position].image).into(vh.imgView)
                }
                vh.nameTxt?.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + list[position].displayName
                vh.let {
                    it?.imgView?.setOnClickListener(object : View.OnClickListener {

                        override fun onClick(view: View?) {

                            val activeFlag =list[position].activeFlag
                            serviceType=list[position].serviceType
                            serviceId=list[position].serviceId
                            // Inactive services show a toast. Active ones either ask to share
                            // location or return to the help panel and start the countdown with
                            // this item's service.
                            if (activeFlag == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {

                                val permission=sharePref?.getString(mAmberUtil.HELPME_LOCATIONPERMISSION,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

                                // Depending on the stored location permission, ask to share the location first or start the service directly
                                if(permission?.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"),false) ==true){
                                    _context?.let {
                                        mAmberUtil.ShareLocationDialog(_context,this@gridAdapte)
                                    }

                                }else{
                                    // Restores the help panel first, so the countdown runs with
                                    // the help button visible.
                                    dashInstance?.hidelinear?.performClick()
                                    dashInstance?.startTimer(serviceType,serviceId)
                                }


                            } else {
                                Toast.makeText(_context, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zuz\u007f"), Toast.LENGTH_SHORT).show()
                            }
                        }
                    })
                }
            }catch (e:Exception){

            }

            return view
        }

        inner class viewHolder {
            internal var imgView: ImageView? = null
            internal var nameTxt: TextView? = null
        }
    }

}
