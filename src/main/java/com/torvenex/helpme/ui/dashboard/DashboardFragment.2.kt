package com.torvenex.helpme.ui.dashboard

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.torvenex.helpme.api.EnableInft
import com.torvenex.helpme.ui.MainActivity
import com.torvenex.helpme.ui.contacts.AddContact
import com.torvenex.sub.AmberUtils
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.MarkerOptions
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import java.util.ArrayList
import pl.bclogic.pulsator4droid.library.PulsatorLayout

/**
 * Dashboard screen: hosts the help-me map, tracks location, and swaps between the help,
 * more-services and poke panels. It receives map, marker, location and connection callbacks
 * itself.
 */
class DashboardFragment : Fragment(), OnMapReadyCallback,
    GoogleApiClient.ConnectionCallbacks,
    LocationListener,
    android.location.LocationListener,
    GoogleApiClient.OnConnectionFailedListener,
    GoogleMap.OnMarkerDragListener,
    GoogleMap.OnMarkerClickListener,
    EnableInft {

    var mMainactivity: MainActivity? = null

    private var sharePref: SharedPreferences? = null
    private var uplink: LinearLayout? = null
    private var location: Location? = null
    private var mFusedLocationClient: FusedLocationProviderClient? = null
    private var mLocationCallback: LocationCallback? = null
    private var _title: TextView? = null
    private var _address: TextView? = null
    private var _time: TextView? = null
    private var _top_f: FrameLayout? = null
    private var _bottom_f: FrameLayout? = null
    private var _left_f: FrameLayout? = null
    private var _right_f: FrameLayout? = null
    private var _marker_address: TextView? = null
    private var _marker_name: TextView? = null
    private var map_detailsView: CardView? = null
    private var _marker_close: ImageView? = null
    private var _marker_share: LinearLayout? = null
    private var _marker_mesg: LinearLayout? = null
    private var _marker_call: LinearLayout? = null
    private var marker: MarkerOptions? = null
    private var _deviceId: String? = null
    private var currentLat: Double = 0.0
    private var currentLong: Double = 0.0
    private var hidelinear: LinearLayout? = null
    private var _tops_constrain: ConstraintLayout? = null
    private var _tops_constrain_linr: LinearLayout? = null
    private var _cancel_txt1: TextView? = null
    private var _extend_img: ImageView? = null
    private var _call_img: ImageView? = null
    private var _requestcounttxt: TextView? = null
    private var _on_gps: Button? = null
    private var alertDialogBuiler: AlertDialog? = null
    var help_txt: TextView? = null
    var help_Img: ImageView? = null
    private var _more_Txt: TextView? = null
    var _cancel_Txt: TextView? = null
    private var helpConstrain: ConstraintLayout? = null
    var _cancel_frame: FrameLayout? = null
    var morelinear: LinearLayout? = null
    var poke_again_linear: LinearLayout? = null
    var strip_linear: LinearLayout? = null
    var gaurdImg: ImageView? = null
    var gaurdTxt: TextView? = null
    var fireTxt: TextView? = null
    var fireImg: ImageView? = null
    var medicalTxt: TextView? = null
    var medicalImg: ImageView? = null
    var recoveryTxt: TextView? = null
    var recoveryImg: ImageView? = null
    private var strip_txt: TextView? = null
    var warningImg: ImageView? = null
    private var moreserviceconstriant: ConstraintLayout? = null
    var serviceGrid: GridView? = null
    var moreserData: ArrayList<Data_service>? = null
    var _poke_txt: TextView? = null
    /**
     * These lateinit fields must be assigned before any tap that reads them. phonelist is read by
     * the call and message taps, hel_service and hel_serviceId by the help tap, and PokeFLAG and
     * requestFlag by the poke tap. Reading one before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var phonelist: ArrayList<phoneData>
    lateinit var hel_service: String
    lateinit var hel_serviceId: String
    var helpActFlag: String? = null
    lateinit var PokeFLAG: String
    lateinit var requestFlag: String
    var mContactCount: String? = null
    var mRequestMapping: String? = null
    var mServiceType: String? = null
    var mServiceId: String? = null

    private var Usertoken: String? = null
    private var helpme_Usertoken: String? = null
    var helpme_PushFlag: String? = null
    private var _Country: String? = null

    val mAmberUtils: AmberUtils
    var dashInstance: DashboardFragment? = null

    private var gpsReceiver: locationReceiver? = null //location broadcast register

    private val REQUEST_CODE_ASK_PERMISSIONS: Int

    /**
     * Binds every view under root, loads stored user values and wires all click handlers. It must
     * run while the fragment is attached to a MainActivity, since the casts and activity!! calls
     * below throw otherwise.
     */
    fun setupUI(root: View) {

        gpsReceiver = locationReceiver()
        marker = MarkerOptions()
        mMainactivity = (activity as MainActivity).getInstance()
        sharePref = mMainactivity?.sharedPref()
        // Each stored string falls back to the given default when its key is absent, so these
        // fields are never null while sharePref is set.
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
        // Read from the application context; activity!! throws if the fragment is detached.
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

        // The map must be a child fragment with this id, or the cast throws. onMapReady arrives
        // later, asynchronously, so the map is not usable when setupUI returns.
        val mapFragment = childFragmentManager.findFragmentById(com.torvenex.R.id.map_helpme) as SupportMapFragment
        mapFragment.getMapAsync(this)

        _cancel_frame = root.findViewById<FrameLayout>(com.torvenex.R.id.cancel_frame)
        _cancel_Txt = root.findViewById<TextView>(com.torvenex.R.id.cancel_add_contactTxt)
        _more_Txt = root.findViewById<TextView>(com.torvenex.R.id.moreserviceTxt)
        // The cancel frame starts hidden. The hide handler decides later whether it shows.
        _cancel_frame!!.setVisibility(View.INVISIBLE)
        _top_f?.setVisibility(View.INVISIBLE)
        _bottom_f?.setVisibility(View.INVISIBLE)
        _left_f?.setVisibility(View.INVISIBLE)
        _right_f?.setVisibility(View.INVISIBLE)
        //Initializing text view
        val content = SpannableString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zz|z"))
        // Underlines the whole label: the span runs from 0 to the full length with no flags.
        content.setSpan(UnderlineSpan(), 0, content.length, 0)
        _more_Txt?.setText(content)
        val _hide_txt = root.findViewById<TextView>(com.torvenex.R.id.hideTxt)
        val content1 = SpannableString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zz|y"))
        content1.setSpan(UnderlineSpan(), 0, content1.length, 0)
        _hide_txt?.setText(content1)

        morelinear = root.findViewById(com.torvenex.R.id.more_linear)
        hidelinear = root.findViewById(com.torvenex.R.id.hide_linear)
        // The "more" row stays hidden until the hide handler finds service data to show.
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
        root.findViewById<LinearLayout>(com.torvenex.R.id.req_linear)!!
            .setBackgroundColor(
                (activity as MainActivity).getResources()
                    .getColor(com.torvenex.R.color.helpme_red_helpme_header)
            )
        strip_linear = root.findViewById<LinearLayout>(com.torvenex.R.id.strip_linear)
        warningImg = root.findViewById<ImageView>(com.torvenex.R.id.warning_img)
        warningImg?.setVisibility(View.GONE)
        strip_linear?.setVisibility(View.GONE)

        // The warning dialog cannot be cancelled by back or an outside tap; only Close dismisses
        // it. Each tap builds a new dialog and replaces the one held in alertDialogBuiler.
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
        map_detailsView?.setVisibility(View.GONE)
        _marker_close = root.findViewById(com.torvenex.R.id.marker_close_img) as ImageView
        _marker_share = root.findViewById(com.torvenex.R.id.marker_share_img) as LinearLayout
        _marker_mesg = root.findViewById(com.torvenex.R.id.marker_mess_img) as LinearLayout
        _marker_call = root.findViewById(com.torvenex.R.id.marker_call_img) as LinearLayout
        _marker_address = root.findViewById(com.torvenex.R.id.addresTxtt) as TextView
        _marker_name = root.findViewById(com.torvenex.R.id.nameTxtt) as TextView


        _marker_close?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                map_detailsView?.setVisibility(View.GONE)
            }
        })


        _marker_call?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {

                // With no phone numbers, a toast is shown instead of an empty list dialog.
                if (phonelist.size == 0) {
                    Toast.makeText(
                        this@DashboardFragment.activity,
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zzxy"),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                } else {
                    // Single-page list dialog: the previous and next arrows are hidden and the
                    // header gets fixed text. The message handler below builds the same dialog but
                    // with MyPhoneListAdapter2.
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
                    // Clicks on whole rows do nothing.
                    listview.setOnItemClickListener { _, _, _, _ -> }
                    dialog.getWindow()!!.setBackgroundDrawableResource(android.R.color.transparent)
                    dialog.show()
                }
            }
        })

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
                // The body is a fixed prefix followed by "lat,long". For example, lat 25.2 and
                // long 55.3 append "25.2,55.3".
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

        _address?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                mMainactivity?.directToRequest()
            }
        })

        // strip_txt and uplink are opposite toggles. The first swaps the strip for the poke panel
        // sliding down. The second slides the poke panel up, hides it and brings the strip back.
        strip_txt?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {

                poke_again_linear?.setVisibility(View.VISIBLE)
                strip_linear?.setVisibility(View.GONE)
                val in_animation: Animation? =
                    AnimationUtils.loadAnimation(activity, com.torvenex.R.anim.slipde_down)
                poke_again_linear?.startAnimation(in_animation)
            }
        })
        uplink!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val in_animation: Animation? =
                    AnimationUtils.loadAnimation(activity, com.torvenex.R.anim.slipde_up)
                // The slide-up animation starts before the panel is set GONE.
                poke_again_linear?.startAnimation(in_animation)
                poke_again_linear?.setVisibility(View.GONE)
                strip_linear?.setVisibility(View.VISIBLE)
            }
        })
        poke_again_linear?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Tapping the open poke panel collapses it the same way uplink does.
                uplink!!.performClick()
            }
        })


        // The checks run in order and the first match wins: blocked flag, location permission
        // dialog, empty contact count, zero contacts, request already mapped. Only when none match
        // can the countdown start.
        help_txt?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                mAmberUtils.Logcats(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zu{{") + mContactCount
                )

                if (helpActFlag.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f"), false)) {
                    Toast.makeText(
                        activity,
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zuz\u007f"),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                // Recorded before the checks below, so these fields are updated even when a check
                // stops the request.
                mServiceType = hel_service
                mServiceId = hel_serviceId

                if (sharePref?.getString(
                        mAmberUtils.getHELPME_LOCATIONPERMISSION(),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                    ).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"), false)
                ) {
                    // Skipped when the fragment has no context.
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
                    // The timer starts only when both the service and its id differ from the same
                    // value used as the preference default above.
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

        _cancel_txt1?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                ShowBottomsheet()
            }
        })


        _poke_txt?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                mAmberUtils.Logcats(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zzzy") + PokeFLAG
                )
                // Poking again needs both requestFlag and PokeFLAG to match. After updating the
                // request with 2, the poke panel is collapsed.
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

        // Switches to the more-services panel and hides every help-panel element, including the
        // strip and the poke panel.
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

        // Restores the help panel. The cancel frame stays visible only when the contact count is
        // the default value or 0. Any other count, null included, hides it and sets a different
        // label.
        hidelinear?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                helpConstrain?.setVisibility(View.VISIBLE)
                _cancel_frame?.setVisibility(View.VISIBLE)
                if (mContactCount.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"), false)) {
                    _cancel_Txt?.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zuz~"))
                } else if (mContactCount?.toInt() == 0) {
                    _cancel_Txt?.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zuz~"))
                } else {
                    _cancel_frame?.setVisibility(View.INVISIBLE)
                    _cancel_Txt?.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{s}}"))
                }

                // A null moreserData makes this comparison false, so the "more" row is shown.
                if (moreserData?.size == 0) {
                    morelinear?.setVisibility(View.GONE)

                } else {
                    morelinear?.setVisibility(View.VISIBLE)

                }
                mAmberUtils.Logcats(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zuz}") + mRequestMapping
                )
                // Both branches set the same text, white colour and red circle; only the strip
                // visibility depends on mRequestMapping.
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

        // Initial idle look: white circle with black text. The hide handler switches it to a red
        // circle with white text.
        help_txt?.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussu"))
        help_Img?.setImageResource(com.torvenex.R.drawable.white_circle)
        activity?.getResources()?.getColor(com.torvenex.R.color.black)?.let {
            help_txt?.setTextColor(it)
        }


        // With no contacts (default value or 0), the same label opens AddContact. Otherwise it
        // cancels the running countdown.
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
                    // The text size is reset before cancelling the countdown.
                    help_txt?.setTextSize(14f)
                    cancelCountdown()
                }
            }
        })

        // Every fix in a batch is logged. A fix is used only while the fragment is attached and
        // the provider tested here is enabled. Each used fix moves the map via changeLocation and
        // overwrites the stored position, so the last fix in a batch wins.
        mLocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {

                for (location in locationResult.locations) {
                    mAmberUtils.Logcats(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zqty"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zqtz") + location.latitude + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                            "y{w"
                        ) + location.longitude
                    )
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
                            // commit writes synchronously, so a share tap right after sees the new
                            // position. Its boolean result is ignored.
                            editor?.commit()
                        }
                    }

                }
            }
        }
        // The location callback is assigned above, before updates are requested here.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(activity!!)

        if (mFusedLocationClient != null) {
            mAmberUtils.Logcats(
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zz|x")
            )
            requestLocationUpdates()
        }
        // Without the permission, this asks for it with REQUEST_CODE_ASK_PERMISSIONS, and the
        // answer arrives in the fragment's permission result callback. With the permission already
        // granted, it fetches the location at once.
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


        var count_fl: FrameLayout? = root.findViewById(com.torvenex.R.id.count_frame)

        // Toggles the full-size map. Hiding the top panel squares the card corners (radius 0);
        // showing it restores radius 20. view!! requires the fragment view to exist at tap time.
        _extend_img?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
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

        // This button is set GONE above, so this handler runs only if something makes it visible
        // again.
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
}
