/*
 * Shows one help request as a map with the user's own position and other people's positions, a
 * chat-style comment list and a status list, and lets the user post comments and phone people from
 * the status list. onCreate reads the request extras and calls setupUI to wire the views, adapters
 * and map. It then calls setupModel to build the details request and setupObserve to observe it,
 * and setupObserve1 rebuilds the lists and markers from each response. When the response status
 * matches, startCountdown repeats that fetch on a timer whose length depends on battery level, and
 * onPause and onStop cancel it. A matching statusCode sends the screen through setupRefresh and
 * observeRefresh, which store new keys and then repeat the details fetch or the comment post
 * chosen by the request code.
 */
package com.torvenex.helpme.ui.request.details

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renrafen.utils.CircularImageView
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.helpme.api.ApiClient
import com.torvenex.helpme.api.ApiHelper
import com.torvenex.helpme.ui.MainActivity
import com.torvenex.helpme.utils.BaseData
import com.torvenex.helpme.utils.PushInterf
import com.torvenex.helpme.utils.RefYEKData
import com.torvenex.helpme.utils.RefreshModel
import com.torvenex.helpme.utils.RefreshReo
import com.torvenex.helpme.utils.Resource
import com.torvenex.menu.Fragment_DashboardFamily
import com.torvenex.sub.AmberUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.squareup.picasso.Picasso

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject

/**
 * Implements OnMapReadyCallback to receive the map, OnMarkerClickListener to fill the details
 * card, and PushInterf so that a push can trigger a fresh details fetch through pushReceived.
 */
class RequestDetailsActivity : AppCompatActivity(), OnMapReadyCallback, GoogleMap.OnMarkerClickListener, PushInterf {
    /**
     * The refresh button. Its click listener disables it while a key refresh runs, and the end of
     * setupObserve1 enables it again.
     */
    var _refreshlinear: ImageView? = null
    var _sentlinear: LinearLayout? = null
    var commentUserTxt: TextView? = null
    var googleMap: GoogleMap? = null
    /**
     * The single polling timer. startCountdown replaces it and cancelCountdown stops it, so at
     * most one timer is ticking at a time.
     */
    var mCountDowntimer: CountDownTimer? = null
    /**
     * The one progress dialog in use. Every request step dismisses any dialog still showing before
     * it shows a new one, so dialogs never stack.
     */
    var mProgressHUD: ProgressHUD? = null
    var CHAT_SENT_FLAG = false
    /**
     * Set once in onCreate and never cleared, unlike the companion's mInstance. It is handed to
     * the status adapter so that adapter has an activity to request permissions from.
     */
    var ReqInstance: RequestDetailsActivity? = null

    /**
     * The last comment typed. It is kept in a field so that observeRefresh can resend the same
     * text after new keys have been stored.
     */
    var commtn = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    /**
     * The refresh button's spin animation. It is lateinit and is loaded in onCreate before
     * setupUI, because the click listener set up there starts it.
     */
    internal lateinit var rotate: Animation

    private val CALL_PERMISSION_REQUEST_CODE = 2
    /**
     * Request codes passed through setupObserve, setupsentObserve, setupObserve1 and
     * observeRefresh. After a key refresh they tell observeRefresh which call to repeat: 235
     * re-fetches the details and 236 resends the comment.
     */
    val REQ_DETAILS_VAL = 235
    private val SENT_COMT_VAL = 236
    var mLayoutManager: LinearLayoutManager? = null
    /**
     * Other people's coordinates from the last response. Their markers are tagged with their index
     * in this list, so onMarkerClick reads the name and address back from it.
     */
    var otherdetail: ArrayList<DataRequestDetails.coordAry>? = ArrayList()

    private var chatImg: ImageView? = null

    var commentEdt: EditText? = null
    private var commentModel: RequestCommentModel? = null

    private var detailsModel: RequestDetailsModel? = null
    /**
     * The polling delay in milliseconds (60000 is one minute). setupObserve1 sets it from the
     * battery level, and startCountdown reads it only when it builds a timer, so a change affects
     * the next timer and not the one already running.
     */
    var DASHBOARD_INTERVEL_TIME = 60000L
    private var extRas: Bundle? = null

    private var infoImg: ImageView? = null
    private var map_detailsView: CardView? = null
    private var mapMarker: MarkerOptions? = null
    private var sentImg: ImageView? = null

    private var sharedPref: SharedPreferences? = null
    private var toolbar: Toolbar? = null
    var chatFlag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    private var userToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    private var reqId = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    var _TabSelect_Flag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")

    private var _marker_address: TextView? = null
    private var _marker_close: ImageView? = null
    private var _marker_name: TextView? = null
    private var refreshModel: RefreshModel? = null
    /**
     * The key-refresh result. observeRefresh reads its current value directly and never registers
     * an observer on it.
     */
    private var refData: MutableLiveData<Resource<RefYEKData>>? = null
    /**
     * The user's own address and name from the last response. The details card shows them when the
     * marker tagged 505 is tapped.
     */
    var myaddress = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    var mynamepop = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    /**
     * Starts as an empty LiveData. setupObserve and setupObserve1 replace it with whatever
     * getDetails returns.
     */
    var detailsData: MutableLiveData<Resource<DataRequestDetails>>? = MutableLiveData()
    var sentData: MutableLiveData<Resource<BaseData>>? = null
    /**
     * The zoom used for the first camera position in onMapReady. Later responses fit the camera to
     * the markers instead of using this zoom.
     */
    val Map_Zoom_Level = 15.0f

    /**
     * The starting camera centre, used only by onMapReady until a response moves the camera to fit
     * the markers.
     */
    var latitude = 11.118

    var longitude = 76.9657

    /**
     * These exact ArrayList objects are handed to the two adapters in setupUI. setupObserve1 must
     * therefore clear and refill them in place, because assigning new lists would leave the
     * adapters showing the old ones.
     */
    var commonLsist =  ArrayList<DataRequestDetails.ReqDetailsCmts>()
    var reqstatuslist = ArrayList<DataRequestDetails.ReqStatusList>()

    /**
     * Returns the companion's mInstance, which is null while the screen is paused or stopped.
     */
    val instance: RequestDetailsActivity?
        get() = mInstance

    /**
     * Runs the setup in a fixed order: extras first, then the layout, then views and adapters in
     * setupUI, and only after that the network model and its observer.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Later code dereferences this with !! for the battery level and for building the refresh
        // body, so a MainActivity instance must exist while this screen polls or refreshes.
        mMainactivity = MainActivity.getInstatnce()
        ReqInstance = this
        mInstance = this
        extRas = intent.extras
        sharedPref = getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
        // Kotlin's toString on a null value returns the text "null". A missing extra or a missing
        // extras bundle therefore leaves these fields holding "null" rather than null.
        chatFlag = extRas?.get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")).toString()
        userToken = extRas?.get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")).toString()
        reqId = extRas?.get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")).toString()
        _TabSelect_Flag = extRas?.get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")).toString()
        mAmberUtils.Logcats(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + _TabSelect_Flag
        )

        // The layout must be set before any findViewById call, including the toolbar lookups just
        // below.
        setContentView(R.layout.request_details_layout)
        toolbar = findViewById<Toolbar>(R.id.h_toolbar)
        toolbar?.title = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        setSupportActionBar(toolbar)
        val toolbartitlet = toolbar!!.findViewById<TextView>(R.id.h_toolbar_title)
        toolbartitlet?.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        // Loaded before setupUI because the refresh click listener created there uses rotate.
        rotate = AnimationUtils.loadAnimation(this, R.anim.rotate_requst_helpme)
        setupUI()
        val applicationContext = applicationContext

        // Without a data connection no request is built, no progress dialog appears and no polling
        // timer starts, and the screen shows its empty lists.
        if (mAmberUtils.isDataConnected(applicationContext)) {
            // setupModel has to run first because setupObserve reads detailsModel. If setupObserve
            // ran alone, getDetails would be reached through a null model and nothing would be
            // observed.
            setupModel()

            setupObserve(REQ_DETAILS_VAL)

        }
    }

    /**
     * Only the home item has its own action, going back. Every item is still passed to super, and
     * super's result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()

        }
        return super.onOptionsItemSelected(item)
    }
    /**
     * Wires the map fragment, both lists, the send row, the refresh button and the tab buttons,
     * and sets the starting visibility of each view. It must run after setContentView.
     */
    fun setupUI() {

       // The cast throws if the fragment is missing from the layout. getMapAsync calls onMapReady
       // later, so googleMap can still be null when the first response arrives, which is why later
       // code uses googleMap?.
       val  mapFragment =
            supportFragmentManager.findFragmentById(R.id.map_helpme) as SupportMapFragment
        mapFragment.getMapAsync(this)

        mLayoutManager = LinearLayoutManager(applicationContext)
        val chat_listview: RecyclerView = findViewById(R.id.chat_listview)
        chat_listview.layoutManager = mLayoutManager
        // The adapter gets applicationContext and the shared comment list, so notifyDataSetChanged
        // is enough to show new rows.
        chat_listview.adapter = ReqRecyleAdapter(applicationContext, commonLsist)

        val info_listview: RecyclerView = findViewById(R.id.info_listview)
        val infoLayoutManager = LinearLayoutManager(applicationContext)

        info_listview.layoutManager = infoLayoutManager
        // The status adapter also gets this activity, for permission requests, and
        // _TabSelect_Flag, which decides whether its call button can appear.
        info_listview.adapter = Req_Status_RecyleAdapter(applicationContext, reqstatuslist, ReqInstance, _TabSelect_Flag)




        _sentlinear = findViewById(R.id.sentlinear)
        _refreshlinear = findViewById(R.id.img_refresh1)


        // When chatFlag matches, the send row is hidden so that no comment can be typed. The chat
        // tab button and the final setup step repeat this check.
        if (chatFlag.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
            _sentlinear?.visibility = View.GONE
        }

        commentUserTxt = findViewById(R.id.comment_titletxt)
        infoImg = findViewById(R.id.info_img)
        chatImg = findViewById(R.id.chat_img)
        commentEdt = findViewById<EditText>(R.id.commentedt)
        sentImg = findViewById<ImageView>(R.id.comment_sent_img)
        _marker_close = findViewById<ImageView>(R.id.marker_close_img)
        map_detailsView = findViewById<CardView>(R.id.map_details_view)
        _marker_address = findViewById<TextView>(R.id.addresTxtt)
        _marker_name = findViewById<TextView>(R.id.nameTxtt)
        // The details card stays hidden until a marker is tapped, and its close button hides it
        // again.
        map_detailsView?.visibility = View.GONE

        _marker_close!!.setOnClickListener {
            map_detailsView?.visibility = View.GONE
        }
        // Sends the typed comment. It builds a fresh request body and a fresh comment model each
        // time, then starts the request through setupsentObserve.
        sentImg?.setOnClickListener {

            commtn = commentEdt?.text.toString()
            // A field with zero characters only shows a toast and sends nothing.
            if (commtn.length == 0) {
                Toast.makeText(
                    applicationContext,
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                    Toast.LENGTH_SHORT
                )
                    .show()
            } else {
                var insid: String
                // Reads the stored help status. insid becomes one of two decoded values, depending
                // on whether the stored status matches.
                val insid1 = sharedPref?.getString(
                    mAmberUtils.getHELPME_CURRENT_STATUS(),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                )
                insid = if (insid1 == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") else q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                    ""
                )
                val inst = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + commtn
                 insid = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + insid



                DataRequestDetails.ReqDetailsCmts(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                    inst,
                    insid,
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + sharedPref?.getString(
                        mAmberUtils.getHELPME_USERNAME(),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                    ),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + sharedPref?.getString(
                        mAmberUtils.getHELPME_USERPICURL(),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                    ),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + mAmberUtils
                            .convertion_date_local_date_MMM(
                                mAmberUtils.getDeviceTimeStamp()
                            )
                )
                // The input field is cleared here, but the text survives in commtn so that a
                // resend after a key refresh uses the same comment.
                commentEdt?.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                if (mProgressHUD != null && mProgressHUD!!.isShowing) {
                    mProgressHUD!!.dismiss()
                }
                // The dialog cannot be cancelled, so the user cannot dismiss it while the post is
                // in flight. A later step dismisses it.
                mProgressHUD = ProgressHUD.show(
                    this@RequestDetailsActivity, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                    , true, true
                )
                mProgressHUD!!.setCancelable(false)
                // The body holds the user token, the request id, the comment, the device offset,
                // the Android ID, the time zone and two fixed pairs. observeRefresh builds the
                // same fields when it resends.
                val obj = JSONObject()
                obj.put(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + userToken
                )

                obj.put(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + reqId
                )
                obj.put(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + commtn
                )
                // The device offset is divided by 1000 before it is sent. For example, 19800000
                // becomes 19800.
                obj.put(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                    mAmberUtils.getDeviceOffset(applicationContext) / 1000
                )
                val androidID = mAmberUtils.getAndroidID(applicationContext)
                obj.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), androidID)
                val timeZoneId = mAmberUtils.gettimezone(applicationContext)
                obj.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), timeZoneId)
                obj.put(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                )
                obj.put(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                )

                val comptBody: RequestBody = RequestBody.create(
                    MediaType.parse(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")),
                    obj.toString()
                )
                // The request body carries the user token, so it is not logged.
                mAmberUtils.Logcats(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                )
                // Each send creates a new client, ApiHelper, repository and RequestCommentModel.
                // The post result is then obtained by observing the model in setupsentObserve.
                val cltWithoutHeader = ApiClient().getInstance()
                val apiHelper = ApiHelper(cltWithoutHeader, comptBody)
                val commentRepo = RequestDetailsRepo(apiHelper)
                commentModel = RequestCommentModel(commentRepo)
                setupsentObserve(SENT_COMT_VAL)
            }
        }
        chatImg?.visibility = View.VISIBLE
        infoImg?.visibility = View.GONE
        _sentlinear?.visibility = View.GONE

        // Disables the button and spins it, then builds the key-refresh request. Two seconds later
        // it reads the result through observeRefresh with REQ_DETAILS_VAL, so that a normal result
        // re-fetches the details, and then it stops the spin.
        _refreshlinear?.setOnClickListener { view ->
            mAmberUtils.Logcats(
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            )

            view.isEnabled = false
            _refreshlinear?.startAnimation(rotate)
            setupRefresh()
            // A Handler made with no arguments posts to the current thread's looper, which here is
            // the main thread, so the delayed block may touch views.
            Handler().postDelayed({
                observeRefresh(REQ_DETAILS_VAL)
                _refreshlinear?.clearAnimation()
            }, 2000)
        }
        // Info tab: shows the status list and hides the chat list, the send row and the refresh
        // button.
        infoImg?.setOnClickListener {
            chatImg?.visibility = View.VISIBLE
            infoImg?.visibility = View.GONE
            findViewById<RecyclerView>(R.id.chat_listview)?.visibility = View.GONE
            findViewById<RecyclerView>(R.id.info_listview)?.visibility = View.VISIBLE
            _sentlinear?.visibility = View.GONE
            _refreshlinear?.visibility = View.GONE

        }

        // Chat tab: the reverse of the info tab. The send row is hidden again when chatFlag
        // matches.
        chatImg?.setOnClickListener {
            chatImg?.visibility = View.GONE
            infoImg?.visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.chat_listview)?.visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.info_listview)?.visibility = View.GONE
            _sentlinear?.visibility = View.VISIBLE
            _refreshlinear?.visibility = View.VISIBLE

            if (chatFlag.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
                _sentlinear?.visibility = View.GONE
            }

        }
        // Sets the screen's real starting state: the chat list is visible, the info button is
        // shown and the status list is hidden. It overrides the visibility values set a few lines
        // above.
        chatImg?.visibility = View.GONE
        infoImg?.visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.chat_listview)?.visibility = View.VISIBLE
        _sentlinear?.visibility = View.VISIBLE

        if (chatFlag.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
            _sentlinear?.visibility = View.GONE
        }
        findViewById<RecyclerView>(R.id.info_listview)?.visibility = View.GONE

        // Asks for the permission at setup with request code 2. The result comes back in
        // onRequestPermissionsResult.
        ActivityCompat.requestPermissions(
            this@RequestDetailsActivity,
            arrayOf(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")),
            CALL_PERMISSION_REQUEST_CODE
        )
    }

    /**
     * commentModel must already be set. If it is not, sentData is null and no observer is added.
     * SentObserver receives this activity and the code that says which request it belongs to.
     */
    private fun setupsentObserve(code: Int) {
        sentData = commentModel?.sentcomment()
        if (sentData != null) {
            sentData!!.observe(this, SentObserver(this, code))
        }
    }

    /**
     * Builds the details request body and the RequestDetailsModel that holds it. Nothing here
     * reads a result; setupObserve does that through getDetails, so the two calls are always made
     * together.
     */
    fun setupModel() {
        // Dismisses any dialog left by an earlier step before showing a non-cancellable one for
        // this fetch. The observer in setupObserve dismisses it.
        if (mProgressHUD != null && mProgressHUD!!.isShowing) {
            mProgressHUD!!.dismiss()
        }

        mProgressHUD = this@RequestDetailsActivity.let {
            ProgressHUD.show(
                it, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), true, true
            )
        }
        mProgressHUD!!.setCancelable(false)

        val obj = JSONObject()
        obj.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + userToken)
        obj.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + reqId)
        // The same offset conversion as the comment body: the value is divided by 1000.
        obj.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.getDeviceOffset(applicationContext) / 1000)
        obj.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.getAndroidID(applicationContext))
        obj.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.gettimezone(applicationContext))
        obj.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        obj.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

        // The request body carries the user token, so it is not logged.
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

        // Uses the OkHttp 3 form RequestBody.create(MediaType, String) and serialises the JSON
        // with toString.
        val comptBody = RequestBody.create(MediaType.parse(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")), obj.toString())
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

        val apiHelper = ApiHelper(ApiClient().getInstance(), comptBody)
        val requestRepo = RequestDetailsRepo(apiHelper)
        detailsModel = RequestDetailsModel(requestRepo)
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
    }





    /**
     * Observes the details LiveData, tied to this activity's lifecycle. On each emission it
     * dismisses the progress dialog and calls setupObserve1, which reads the data itself instead
     * of using the value the observer passes in.
     */
    fun setupObserve(code: Int) {
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        detailsData = detailsModel?.getDetails()
        if (detailsData != null) {
            detailsData!!.observe(this, Observer {
                if (mProgressHUD != null && mProgressHUD!!.isShowing) {
                    mProgressHUD!!.dismiss()
                }
                setupObserve1(code)
            })
        }
    }


    /**
     * Applies one details response. A success result rebuilds both lists and the map markers and
     * may start polling. A matching statusCode instead refreshes the keys and retries the request
     * named by code. In every case the refresh button is enabled again at the end.
     */
    fun setupObserve1(code: Int) {

        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") )
        // Calls getDetails again and takes its current value, so the data shown is whatever that
        // LiveData holds at this moment.
        detailsData = detailsModel?.getDetails()
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        val data: DataRequestDetails? =  detailsData?.value?.data
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")  + data)
        // If neither success nor statusCode matches, nothing changes except that the refresh
        // button is enabled again.
        if (data?.success.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {

            val milist = data?.reqlist
            otherdetail = data?.reqlist?.resCoordList
            val cmntList = data?.reqcommentlist
            val stsList = data?.reqstatuslist

            val rusername = milist?.requsername
            val status = milist?.status
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + status)
            commentUserTxt?.text = rusername + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            // The markers and both lists are cleared before refilling, so repeated polls and
            // pushes do not pile up duplicate rows or markers.
            googleMap?.clear()
            commonLsist.clear()
            reqstatuslist.clear()
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")  + cmntList?.size)

            if (cmntList != null) {
                commonLsist.addAll(cmntList)
                findViewById<RecyclerView>(R.id.chat_listview).adapter?.notifyDataSetChanged()
                // Scrolls to the last position, which is the newest comment in list order.
                mLayoutManager?.scrollToPosition(commonLsist.size - 1)
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+ commonLsist.size)
            }



            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+ commonLsist.size)
            if (stsList != null) {
                reqstatuslist.addAll(stsList)
                findViewById<RecyclerView>(R.id.info_listview).adapter?.notifyDataSetChanged()
            }



            var location1 = LatLng(0.0,0.0)

            var myada = milist?.mycoord
            var myMarkerLat = myada?.lat
            var myMarkerLongi = myada?.longi
            var mypicurl = myada?.pic_url
            var myaddres = myada?.addr
            myaddress = myaddres.toString()
            var myname = myada?.name
            mynamepop = myname.toString()
            // A null or empty latitude places the own position at 0,0 and puts the same decoded
            // string into both coordinate strings. That string is what gets parsed to a double
            // further down.
            if (myMarkerLat == null || myMarkerLat.length == 0) {
                location1 = LatLng(0.0, 0.0)
                myMarkerLat = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                myMarkerLongi = myMarkerLat
            } else {
                location1 = LatLng(myMarkerLat!!.toDouble(), myMarkerLongi!!.toDouble())
            }

            val latLngBuilder = LatLngBounds.Builder()

            // Markers, bounds and polling are handled only when mycoord is present. Without it the
            // map stays cleared and no timer starts.
            if (milist?.mycoord != null) {
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                latLngBuilder.include(location1)
                // Tag 505 marks the user's own marker; other markers are tagged with their list index.
                googleMap?.addMarker(customeMarker(myMarkerLat!!.toDouble(), myMarkerLongi!!.toDouble(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + milist?.mycoord?.name, R.drawable.helpme_my_marker, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + mypicurl))

                    ?.tag = 505

                if (otherdetail != null) {
                    // Each other coordinate gets a marker tagged with its index, and its point is
                    // added to the camera bounds.
                    for (i in otherdetail!!.indices) {
                        var realtiveLat = otherdetail!![i].lat
                        var realtiveLong = otherdetail!![i].longi
                        var picurl = otherdetail!![i].pic_url

                        // A latitude that matches one decoded value is replaced, for both latitude
                        // and longitude, by another decoded value before parsing.
                        if (realtiveLat.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
                            realtiveLat = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                            realtiveLong = realtiveLat
                        }

                        latLngBuilder.include(LatLng(realtiveLat.toDouble(), realtiveLong.toDouble()))

                        googleMap?.addMarker(
                            customeMarker(
                                realtiveLat.toDouble(),
                                realtiveLong.toDouble(),
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + otherdetail!![i].name,
                                R.drawable.helpme_frd_marker,
                                picurl
                            )
                        )?.tag = i
                    }
                }
                // build() needs at least one point. location1 is always included first in this
                // branch, so the builder is never empty here.
                val bounds = latLngBuilder.build()

                val padding = 50 // offset from edges of the map in pixels

                // Fits every included point on screen with 50 pixels of padding and animates there
                // instead of jumping.
                val cu = CameraUpdateFactory.newLatLngBounds(bounds, padding)
                googleMap?.animateCamera(cu)
                // The listener is set after the markers exist. onMarkerClick reads their tags.
                googleMap?.setOnMarkerClickListener(this)

                // The polling delay is chosen from the battery level. For example, level 0 gives
                // 60000 ms, 10 gives 180000, 40 gives 90000 and 75 keeps 60000.
                if (status == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {

                    // Poll less often when the battery is low.
                    DASHBOARD_INTERVEL_TIME = 60000L
                    val mainactivity = mMainactivity!!
                    val batryLevel = mainactivity.getBattryLevel()

                    if (batryLevel == 0) {
                        DASHBOARD_INTERVEL_TIME = 60000L
                    } else {
                        if (batryLevel < 25) {
                            DASHBOARD_INTERVEL_TIME = 180000L
                        } else if (batryLevel < 60) {
                            DASHBOARD_INTERVEL_TIME = 90000L
                        }


                    }
                    // The timer's onFinish calls setupModel and setupObserve, which come back
                    // here. Polling therefore keeps going for as long as each response's status
                    // matches.
                    startCountdown()

                    mAmberUtils.Logcats(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + commonLsist.size
                    )
                }
            }
        } else if (data?.statusCode.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
            // Builds the key-refresh request and waits five seconds before reading it through
            // observeRefresh, passing on code so that the right request is repeated.
            setupRefresh()
            Handler().postDelayed({
                observeRefresh(code)
            }, 5000)
        }
        // Enables the refresh button again, since the refresh click listener disabled it.
        _refreshlinear?.setEnabled(true)
    }

    /**
     * Stores the map, moves it instantly to the fixed starting point at zoom 15 and turns off the
     * map toolbar. Response markers are drawn later by setupObserve1.
     */
    override fun onMapReady(googleMap: GoogleMap?) {

        // Initialises the Maps SDK before the map is used.
        MapsInitializer.initialize(applicationContext)

        this.googleMap = googleMap
        val location1 = LatLng(latitude, longitude)
        val cameraPosition =
            CameraUpdateFactory.newLatLngZoom(location1, Map_Zoom_Level)
        this.googleMap!!.moveCamera(cameraPosition)
        val  mUiSettings =  this.googleMap!!.getUiSettings()


        // Turns off the map toolbar, so tapping a marker does not show the navigation and
        // open-in-Maps buttons.
        mUiSettings.isMapToolbarEnabled = false
        mapMarker = MarkerOptions().position(location1)
    }

    /**
     * Inflates the custom marker layout with no parent, because the view is drawn to a bitmap and
     * never attached. It puts the drawable img into one image view, loads the URL img1 into the
     * other with Picasso and writes name into the text view.
     */
    fun customMarkeroption(name: String, img: Int, img1: String): View {
        // The service returned for the decoded name is cast to LayoutInflater, and the cast throws
        // if it is of another type.
        val systemService = getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        val marker = (systemService as LayoutInflater).inflate(R.layout.custom_marker, null)
        val txt_title = marker.findViewById<ImageView>(R.id.img)
        val img1View = marker.findViewById<ImageView>(R.id.img1)
        txt_title.setImageResource(img)

        // An empty URL skips Picasso and leaves the second image view as the layout defines it.
        if (img1.length != 0) {
            Picasso.get()
                .load(img1)
                .into(img1View)
        }
        val txt_distance = marker.findViewById<TextView>(R.id.txt_distance)


        txt_distance.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + name

        return marker
    }

    /**
     * Builds marker options whose icon is the view from customMarkeroption, drawn to a bitmap by
     * createDrawableFromView and placed at lat and lng.
     */
    fun customeMarker(
        lat: Double,
        lng: Double,
        name: String,
        img: Int,
        img1: String
    ): MarkerOptions {

        val markerOptions = MarkerOptions()
        markerOptions.icon(
            BitmapDescriptorFactory.fromBitmap(
                Fragment_DashboardFamily.createDrawableFromView(
                    this,
                    customMarkeroption(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + name, img, img1)
                )
            )
        )
        // Centres the icon on the point, replacing the default anchor at the bottom centre.
        markerOptions.anchor(0.5f, 0.5f)
        markerOptions.position(
            LatLng(
                lat, lng
            )
        )

        return markerOptions
    }

    /**
     * Results for CALL_PERMISSION_REQUEST_CODE arrive here. Nothing is done on a denial, and the
     * call button checks the permission again on the next tap.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == CALL_PERMISSION_REQUEST_CODE) {
            if (grantResults.size > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {

            }
        }
    }

    /**
     * Reloads the stored key into the shared static AmberUtils.M_BAMBER_KEN and registers this
     * screen again as the live instance.
     */
    public override fun onResume() {
        super.onResume()
        AmberUtils.M_BAMBER_KEN =
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + sharedPref?.getString(
                mAmberUtils.getKENOFEND(),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            )
        mInstance = this
    }

    /**
     * Clears the live instance and stops the timer. Nothing restarts polling on resume; it
     * restarts only when setupObserve1 next reaches startCountdown, for example after a push or a
     * refresh.
     */
    public override fun onPause() {
        super.onPause()
        mInstance = null
        cancelCountdown()
    }

    /**
     * Repeats the pause cleanup. cancel on a CountDownTimer that is already cancelled has no
     * effect, so running both is harmless.
     */
    public override fun onStop() {
        super.onStop()
        cancelCountdown()
        mInstance = null
    }

    /**
     * Every marker added in setupObserve1 has an Int tag. Tags 0 to 4 show the matching
     * otherdetail entry, 505 shows the user's own name and address, and any other tag leaves the
     * card as it is. Returning false lets the map still run its default marker handling.
     */
    override fun onMarkerClick(marker: Marker?): Boolean {
        when (marker!!.tag as Int) {
            0 -> {
                map_detailsView?.visibility = View.VISIBLE
                _marker_name?.text = otherdetail?.get(0)?.name
                _marker_address?.text = otherdetail?.get(0)?.addr
            }
            1 -> {
                map_detailsView?.visibility = View.VISIBLE
                _marker_name?.text = otherdetail?.get(1)?.name
                _marker_address?.text = otherdetail?.get(1)?.addr
            }
            2 -> {
                map_detailsView?.visibility = View.VISIBLE
                _marker_name?.text = otherdetail?.get(2)?.name
                _marker_address?.text = otherdetail?.get(2)?.addr
            }
            3 -> {
                map_detailsView?.visibility = View.VISIBLE
                _marker_name?.text = otherdetail?.get(3)?.name
                _marker_address?.text = otherdetail?.get(3)?.addr
            }
            4 -> {
                map_detailsView?.visibility = View.VISIBLE
                _marker_name?.text = otherdetail?.get(4)?.name
                _marker_address?.text = otherdetail?.get(4)?.addr
            }
            505 -> {
                map_detailsView?.visibility = View.VISIBLE
                _marker_name?.text = mynamepop
                _marker_address?.text = myaddress
            }
        }
        return false
    }

    /**
     * Cancels and drops any running timer, then starts a new one that lasts
     * DASHBOARD_INTERVEL_TIME and ticks every second. The ticks only log, and the finish starts a
     * new details fetch. Both branches build the same timer; the first one only cancels the old
     * timer first.
     */
    fun startCountdown() {
        if (mCountDowntimer != null) {
            mCountDowntimer!!.cancel()
            mCountDowntimer = null
            mCountDowntimer =
                object : CountDownTimer(
                    DASHBOARD_INTERVEL_TIME,
                    1000
                ) {
                    override fun onTick(millisUntilFinished: Long) {
                        mAmberUtils.Logcats(
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + DASHBOARD_INTERVEL_TIME
                        )
                        mAmberUtils.Logcats(
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + millisUntilFinished
                        )
                    }

                    override fun onFinish() {
                        // Re-fetches with setupModel followed by setupObserve. If
                        // applicationContext is null, the timer cancels itself instead.
                        if (applicationContext != null) {
                            mAmberUtils.Logcats(
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                            )

                            setupModel()

                            setupObserve(REQ_DETAILS_VAL)

                            mAmberUtils.Logcats(
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                            )
                        } else {
                            cancel()
                        }
                    }
                }.start()
        } else {
            mCountDowntimer =
                object : CountDownTimer(
                    DASHBOARD_INTERVEL_TIME,
                    1000
                ) {
                    override fun onTick(millisUntilFinished: Long) {
                        mAmberUtils.Logcats(
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + DASHBOARD_INTERVEL_TIME
                        )
                        mAmberUtils.Logcats(
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + millisUntilFinished
                        )
                    }

                    override fun onFinish() {

                        if (applicationContext != null) {
                            mAmberUtils.Logcats(
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                            )

                            setupModel()
                            setupObserve(REQ_DETAILS_VAL)

                            mAmberUtils.Logcats(
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                            )

                        } else {
                            cancel()
                        }
                    }
                }.start()
        }

    }

    /**
     * Stops the timer but keeps the reference. startCountdown cancels and replaces it later.
     */
    fun cancelCountdown() {


        if (mCountDowntimer != null) {
            mCountDowntimer!!.cancel()
        }
    }
    /**
     * Builds the key-refresh request from stored preference values through MainActivity.reqBody
     * and sends it on the getInstance2 client. The result is not observed; observeRefresh reads it
     * after a fixed delay.
     */
    fun setupRefresh() {
        if (mProgressHUD != null && mProgressHUD!!.isShowing) {
            mProgressHUD!!.dismiss()
        }
        mProgressHUD = this@RequestDetailsActivity.let {
            ProgressHUD.show(
                it, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), true, true
            )
        }
        mProgressHUD!!.setCancelable(false)
        val inst = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")

        sharedPref?.getString(mAmberUtils.getHELPME_USERTOKEN(), inst)

        val obj = JSONObject()
        // sharedPref is set in onCreate and is dereferenced with !!, so this method may only run
        // after onCreate.
        obj.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+sharedPref!!.getString(mAmberUtils.getUSERTOKEN(),  q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))

        obj.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+sharedPref?.getString(mAmberUtils.getGOTPASSWORD(),  q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
        obj.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+sharedPref?.getString(mAmberUtils.getKENOFEND_SHR(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
        val refreshBody = mMainactivity!!.reqBody(obj)

        // The refresh request carries credentials, so it is not logged.
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        val cltWithHeader = ApiClient().getInstance2()
        // reqBody must return a body. A null result throws here.
        val apiHelper = ApiHelper(cltWithHeader, refreshBody!!)
        val refReo = RefreshReo(apiHelper)
        refreshModel = RefreshModel(refReo)
    }


    /**
     * Stores the refreshed keys, updates the shared static key and then either shows the
     * force-logout toast or repeats the request chosen by code. The result is the LiveData's value
     * at call time, so if no value has arrived yet, yerKey is null and the preferences are left
     * untouched.
     */
    fun observeRefresh(code: Int) {
        refData = refreshModel?.getYekReq()
        val yerKey: RefYEKData? = refData?.value?.data

        // Only the logout flag is logged; the refreshed keys stay out of the log.
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                "")+yerKey?.ForceLogout)

        // An editor is created only when a result exists, so a missing result writes nothing.
        val sharedPreferencesEditor: SharedPreferences.Editor? = if (yerKey != null) sharedPref?.edit() else null
        sharedPreferencesEditor?.putString(
            mAmberUtils.getKENOFEND(),
            yerKey?.HelpTHuAYEK
        )
        sharedPreferencesEditor?.putString(
            mAmberUtils.getKENOFEND_SHR(),
            yerKey?.SHFresYEK
        )
        // commit updates the in-memory values before it returns, so the getString call just below
        // reads the new key.
        sharedPreferencesEditor?.commit()

        AmberUtils.M_BAMBER_KEN =
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + sharedPref?.getString(
                mAmberUtils.getKENOFEND(),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            )

        // Dismisses the dialog shown by setupRefresh before either branch below runs.
        if (mProgressHUD != null && mProgressHUD!!.isShowing) {
            mProgressHUD!!.dismiss()
        }
        // When the logout flag matches, only a toast is shown and no request is repeated.
        if (yerKey?.ForceLogout == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
            Toast.makeText(
                applicationContext,
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                Toast.LENGTH_SHORT
            ).show()
        } else {

            // Code 236 rebuilds the comment body from commtn with the same fields as the send
            // button and posts it again through setupsentObserve.
            if (code == SENT_COMT_VAL) {
                if (mProgressHUD != null && mProgressHUD!!.isShowing()) {
                    mProgressHUD!!.dismiss();
                }
                mProgressHUD = ProgressHUD.show(
                    this@RequestDetailsActivity, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), true, true
                )
                mProgressHUD!!.setCancelable(false);
                val obj = JSONObject();

                obj.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+ userToken);

                obj.put(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + reqId
                );
                obj.put(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + commtn
                );
                obj.put(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                    mAmberUtils.getDeviceOffset(applicationContext) / 1000
                );
                var androidID = mAmberUtils.getAndroidID(applicationContext)
                obj.put(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                    androidID
                );
                var timeZoneId = mAmberUtils.gettimezone(applicationContext)
                obj.put(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                    timeZoneId
                );
                obj.put(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                );
                obj.put(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                );

                val comptBody: RequestBody = RequestBody.create(
                    MediaType.parse(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")),
                    obj.toString()
                );
                // The request body carries the user token, so it is not logged.
                mAmberUtils.Logcats(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                );

                val apiHelper =
                    ApiHelper(ApiClient().getInstance(), comptBody);
                val requestRepo =
                    RequestDetailsRepo(apiHelper);
                commentModel = RequestCommentModel(requestRepo);
                setupsentObserve(SENT_COMT_VAL);

            } else

                if (code == REQ_DETAILS_VAL) {
                    setupModel()

                    setupObserve(REQ_DETAILS_VAL)
                }

        }
    }

    /**
     * A push can arrive off the main thread. LiveData.observe and the view updates must run on the
     * main thread, so the re-fetch is posted there.
     */
    override fun pushReceived(_mInstance: RequestDetailsActivity) {
        runOnUiThread {
            setupModel()
            setupObserve(REQ_DETAILS_VAL)
        }
    }

    /**
     * Static state that other classes reach without holding this activity. The nested adapters
     * also use it because they are not inner classes.
     */
    companion object {
        /**
         * The live screen. It is set in onCreate and onResume and cleared in onPause and onStop.
         */
        var mInstance: RequestDetailsActivity? = null

        /**
         * One AmberUtils instance shared by the activity and both adapters.
         */
        val mAmberUtils = AmberUtils()
        /**
         * Set from MainActivity.getInstatnce in onCreate and dereferenced with !! in setupObserve1
         * and setupRefresh.
         */
        var mMainactivity: MainActivity? = null

        /** Java-style getter DashboardFragment calls. */
        @JvmStatic @JvmName("mAmberUtilsOf")
        fun getMAmberUtils(): AmberUtils = mAmberUtils
    }

    /**
     * Binds comment rows. Each row layout holds an own-message block and an other-message block,
     * and exactly one of them is shown per row.
     */
    class ReqRecyleAdapter(
        var context: Context,
        var commonLsist: ArrayList<DataRequestDetails.ReqDetailsCmts>,
    ) : RecyclerView.Adapter<ReqRecyleAdapter.ViewHolder>() {

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.help_req_chat_item, viewGroup, false)
            return ViewHolder(view)
        }


        override fun getItemCount(): Int {
            return commonLsist.size
        }


        /**
         * Picks the block from admin, formats the date and loads the avatar. For example, a row
         * whose admin matches uses the own-message block, and every other row uses the other
         * block.
         */
        override fun onBindViewHolder(viewHolder: RequestDetailsActivity.ReqRecyleAdapter.ViewHolder, position: Int) {
            val listitem = commonLsist[position]
             var admin = listitem.admin
             var user = listitem.user
             var comment = listitem.comment
             var date = listitem.date
                var  id    = listitem.id

            // When id does not match, the date is reformatted with
            // convertion_date_inc_date_MMM_Remarks. Otherwise the raw date string is shown.
            if (!id.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
                date = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + mAmberUtils.convertion_date_inc_date_MMM_Remarks(listitem.date)
            }

            // Both blocks are hidden first because recycled holders keep the visibility set for
            // the row they showed before.
            viewHolder.otherConstr.visibility = View.GONE
            viewHolder.myConstr.visibility = View.GONE

            if (admin.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {

                viewHolder.myConstr.visibility = View.VISIBLE
                viewHolder.mydate.text = date
                viewHolder.mymsgTxt.text = comment
                viewHolder.mynameTxt.text = user

                // A user_pic that matches the decoded value skips Picasso, so the image view keeps
                // whatever it held before.
                if (!listitem.user_pic.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
                    Picasso.get()
                        .load(listitem.user_pic)
                        .into(viewHolder.mychatimg)
                }
            } else {

                viewHolder.otherConstr.visibility = View.VISIBLE
                viewHolder.otherdate.text = date
                viewHolder.othermsgTxt.text = comment
                viewHolder.othernameTxt.text = user

                if (!listitem.user_pic.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
                    Picasso.get()
                        .load(listitem.user_pic)
                        .into(viewHolder.otherchatimg)
                }
            }

        }

        /**
         * Looks up both blocks' views once per holder, so binding only sets their values.
         */
        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var otherConstr: ConstraintLayout = itemView.findViewById(R.id.other_constr)
            var myConstr: RelativeLayout = itemView.findViewById(R.id.my_rel)
            var otherdate: TextView = itemView.findViewById(R.id.txt1)
            var othernameTxt: TextView = itemView.findViewById(R.id.nametxt)
            var othermsgTxt: TextView = itemView.findViewById(R.id.message_txt1)
            var otherchatimg: CircularImageView = itemView.findViewById(R.id.chat_img)
            var mydate: TextView = itemView.findViewById(R.id.my_txt1)
            var mynameTxt: TextView = itemView.findViewById(R.id.my_nametxt)
            var mymsgTxt: TextView = itemView.findViewById(R.id.my_message_txt1)
            var mychatimg: CircularImageView = itemView.findViewById(R.id.my_chat_img)

        }
    }

    /**
     * Binds status rows with a name initial, a location line, a coloured status card and a call
     * button. The call button can appear only for the first status value, and only when
     * _TabSelect_Flag matches.
     */
    class Req_Status_RecyleAdapter(
        var context: Context,
        var commonLsist: ArrayList<DataRequestDetails.ReqStatusList>,

        var reqInstance:RequestDetailsActivity?,
        var _TabSelect_Flag: String
    ) : RecyclerView.Adapter<RequestDetailsActivity.Req_Status_RecyleAdapter.C_ViewHolder>() {

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): C_ViewHolder {
            val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.row_request_details_resp, viewGroup, false)
            return C_ViewHolder(view)
        }


        override fun getItemCount(): Int {
            return commonLsist.size
        }


        /**
         * Sets the texts, the status card colour and the call button's visibility for one status
         * row.
         */
        override fun onBindViewHolder(viewHolder: C_ViewHolder, position: Int) {
            val listitem = commonLsist[position]
            val name = listitem.name
            val status = listitem.status
            val loc_name = listitem.loc_name
            // The first character of name is shown as the initial, so name must not be empty.
            val char = name[0]
            mAmberUtils.Logcats(
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + status
            )

            viewHolder.detailsnameTxt.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + name
            viewHolder.initChar.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + char
            viewHolder.commentTxt.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + loc_name
            // Hidden by default. Only the first status branch below may show it again.
            viewHolder.detailscall.visibility = View.GONE
            // Places a phone call when a number exists and the permission is held. Otherwise it
            // requests the permission and returns, and the user has to tap again.
            viewHolder.detailscall.setOnClickListener {
                val str_phone = listitem.phone

                // An empty phone number does nothing.
                if (!(str_phone.length == 0)) {
                    var flag = ContextCompat.checkSelfPermission(
                        context,
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                    )
                    // Without the permission, the request goes through reqInstance with request
                    // code 2 and no call is placed.
                    if (flag != PackageManager.PERMISSION_GRANTED) {
                        reqInstance?.let {
                            ActivityCompat.requestPermissions(
                                it,

                                arrayOf(
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                                        ""
                                    )
                                ), it.CALL_PERMISSION_REQUEST_CODE
                            )
                        }
                    } else {

                        // Builds the call intent from a decoded action, with a URI made of a
                        // decoded prefix followed by the phone number.
                        val callIntent = Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        callIntent.data = Uri.parse(
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +
                                str_phone
                        )
                        // A second permission check. If the permission is missing, it is requested
                        // with code 0 and the listener returns.
                        if (ContextCompat.checkSelfPermission(context, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                            != PackageManager.PERMISSION_GRANTED
                        ) {

                            ActivityCompat.requestPermissions(
                                (context as RequestDetailsActivity?)!!,
                                arrayOf(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")),
                                0
                            )
                            return@setOnClickListener
                        } else {
                            // context is the applicationContext passed in setupUI, not an
                            // activity, and starting an activity from a non-activity context
                            // requires FLAG_ACTIVITY_NEW_TASK.
                            callIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            context.startActivity(callIntent)
                        }
                    }
                }
            }
            mAmberUtils.Logcats(
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + _TabSelect_Flag
            )

            // The first status value turns the card green and may show the call button, the second
            // uses the cancelled colour, and the third and any other value use the light red
            // colour.
            if (status.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {


                viewHolder.status_txt.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                viewHolder.statuscard_view.setCardBackgroundColor(context.resources.getColor(R.color.helpme_green_light))
                if (_TabSelect_Flag.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
                    viewHolder.detailscall.visibility = View.VISIBLE
                } else {
                    viewHolder.detailscall.visibility = View.GONE
                }
            } else if (status.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
                viewHolder.status_txt.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                viewHolder.detailscall.visibility = View.GONE

                viewHolder.statuscard_view.setCardBackgroundColor(context.resources.getColor(R.color.helpme_contact_cencelled))
            } else if (status.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
                viewHolder.status_txt.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                viewHolder.detailscall.visibility = View.GONE

                viewHolder.statuscard_view.setCardBackgroundColor(context.resources.getColor(R.color.helpme_red_light))
            } else {
                viewHolder.status_txt.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                viewHolder.detailscall.visibility = View.GONE

                viewHolder.statuscard_view.setCardBackgroundColor(context.resources.getColor(R.color.helpme_red_light))
            }

        }

        /**
         * Finds the row views once per holder and starts with the call button hidden.
         */
        inner class C_ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var status_txt: TextView = itemView.findViewById(R.id.req_detailstatus_txt)
            var statuscard_view: CardView
            var commentTxt: TextView = itemView.findViewById(R.id.req_detailscommentTxt)
            var detailsnameTxt: TextView = itemView.findViewById<TextView>(R.id.req_detailsnameTxt)
            var initChar: TextView = itemView.findViewById(R.id.initChar_txt)
            var detailscall: ImageView = itemView.findViewById<ImageView>(R.id.req_detailscall)

            init {

                // Kotlin runs property initialisers and init blocks in declaration order, so
                // detailscall, declared above this block, is already set when it is hidden here.
                statuscard_view = itemView.findViewById(R.id.statuscard_view)

                detailscall.visibility = View.GONE
            }
        }
    }


}
