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

class DashboardFragment : Fragment(), OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, LocationListener, android.location.LocationListener, GoogleApiClient.OnConnectionFailedListener, GoogleMap.OnMarkerDragListener, GoogleMap.OnMarkerClickListener, EnableInft {

    /**
     * Kotlin initializes properties in declaration order, so this must stay above every property
     * that copies it as its default; moving it lower would leave those properties null at
     * construction.
     */
    private var encry_email: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    lateinit var mMainactivity: MainActivity
    /**
     * The request codes 265, 266 and 267 must stay distinct so results can be told apart.
     */
    val DASHBOARD_VAL = 265
    private val REQ_HELP_VAL = 266
    private val UPDATE_REQ_HELP_VAL = 267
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
    var moreserData = ArrayList<Data_service>()
   var resArray = ArrayList<Data_dashboard.coordAry>()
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
     * 60000 ms is 60 seconds.
     */
    var DASHBOARD_INTERVEL_TIME: Long = 60000
    var hel_service: String = encry_email
    var hel_serviceId: String = encry_email
    var helpActFlag: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")
    var locationAddresname: String = encry_email


    var map_DetailsData = ArrayList<Data_dashboard.ReqDetails>()
    var PokeFLAG: String = encry_email
    var requestFlag: String = encry_email
    private var refreshModel: RefreshModel? = null
    var User_fullName: String = encry_email
    var User_fullAddr: String = encry_email
    var myphoto: String = encry_email
    /**
     * Coordinates start at 0.0 until a location is stored, so 0,0 cannot be told apart from "no
     * location yet".
     */
    internal var lat: Double = 0.toDouble()
    internal var lng: Double = 0.toDouble()
    private var timer: Int? = 0
    var tripId: String = encry_email
    var reqId: String = encry_email
    var mysData = MutableLiveData<Resource<DataRequest_Action>>()
    private var refData: MutableLiveData<Resource<RefYEKData>>? = null
    private var _Country: String = encry_email
    private var Usertoken: String = encry_email
    private var Update_Status: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zu{x")
    private var helpme_Usertoken: String = encry_email
    lateinit var contdSettings1: MutableLiveData<Resource<Data_Update_settings>>
    private var settingsModel1: SettingsUpdateModel? = null

    var helpme_PushFlag: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")
    var mContactCount: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u")
    var mRequestMapping: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")
    var LocationStatus: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")

    var FaqLink: String = encry_email
    var PolicyLink: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")
    var mServiceType: String = encry_email
    var mServiceId: String = encry_email

    /**
     * 0x238 is 568, which keeps it distinct from REQUEST_LOCATION (199).
     */
    private val REQUEST_CODE_ASK_PERMISSIONS = 0x238
    private val REQUEST_LOCATION = 199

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
    private var currentLat: Double = 0.toDouble()
    private var currentLong: Double = 0.toDouble()
    private var mGoogleApiClient: GoogleApiClient? = null
    lateinit var googleMap: GoogleMap
    private var gpsReceiver: locationReceiver? = null
    // Progress Dialog Declaration
    var mProgressHUD: ProgressHUD? = null

    var settings: SharedPreferences? = null
    var sharePref: SharedPreferences? = null

    private lateinit var dashboardViewModel: DashboardViewModel
    private lateinit var dashboardViewModel2: DashboardViewModel2
    lateinit var dash: LiveData<Resource<Data_dashboard>>
    lateinit var reqdata: MutableLiveData<Resource<Data_request>>
    var dashInstance: DashboardFragment? = null
    private lateinit var myviewmodel: UpdateReqViewModel

    private var countDownAnimation: CountDownAnimation? = null
    private var mCountDowntimer: CountDownTimer? = null

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        // This fragment adds no items to the options menu.
        setHasOptionsMenu(false)
        dashInstance = this
        // The cast throws ClassCastException unless the host activity is a MainActivity.
        mMainactivity = (activity as MainActivity).getInstance()
        val root = inflater.inflate(R.layout.fragment_dashboard, container, false)
        // activity!! throws if the fragment is not attached; onCreateView only runs while it is.
        settings = activity!!.getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
        showBackButton()
        setupUI(root)
        return root
    }

    /**
     * Builds a marker view from a drawable resource id (img) and an image URL (img1).
     */
    fun customMarkeroption(name: String, img: Int, img1: String): View{
        // context!! requires the fragment to be attached, and the looked-up service must be a
        // LayoutInflater or the cast throws.
        val mlayout = context!!.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urs{")) as LayoutInflater
        // With a null parent, the layout params on the root of custom_marker are not applied.
        val mView = mlayout.inflate(R.layout.custom_marker, null)
        val marker_img = mView.findViewById<View>(R.id.img) as ImageView
        val marker_img1 = mView.findViewById<View>(R.id.img1) as ImageView
        marker_img.setImageResource(img)
        // An empty URL skips loading, because Picasso rejects an empty path. img1 then keeps
        // whatever the layout sets.
        if (img1.isNotEmpty()){
            // Picasso loads the image asynchronously, so it may appear after this method returns.
            Picasso.get().load(img1).into(marker_img1)
        }
        val txt_name = mView.findViewById<View>(R.id.txt_distance) as TextView
        txt_name.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + name

        return mView
    }

    fun showBackButton() {

            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zz|~"))
            // The is-check guards the cast here, unlike the unconditional cast in onCreateView.
            if (activity is MainActivity) {
                (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
            }

    }

    /**
     * Runs 10 seconds in 1-second ticks and sends the help request when it finishes. Creating this
     * object does not start it.
     */
    private val mCountDownTimer_help = object : CountDownTimer((10 * 1000).toLong(), 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // view!! throws NullPointerException if a tick arrives after the fragment's view is
            // destroyed. The view must outlive the countdown.
            view!!.findViewById<TextView>(R.id.txtcountdown)?.visibility = View.VISIBLE
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zz{\u007f") + millisUntilFinished / 1000)
            // Integer division truncates. 9,400 ms remaining shows 9, so the display runs from
            // about 9 or 10 down to 1 and never shows 0.
            view!!.findViewById<TextView>(R.id.txtcountdown)?.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + millisUntilFinished / 1000
            // The cancel frame is shown only while the countdown is running.
            _cancel_frame?.visibility = View.VISIBLE
        }

        override fun onFinish() {
            // The countdown text is hidden and the cancel frame removed before the request goes
            // out, so the request can no longer be cancelled from here.
            view!!.findViewById<TextView>(R.id.txtcountdown)?.visibility = View.INVISIBLE
            help_txt?.visibility=View.VISIBLE
            _cancel_frame?.visibility = View.INVISIBLE
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zz{x"))
            // Reached only when the full 10 seconds elapse.
            sentReq_help()

        }
    }

}
