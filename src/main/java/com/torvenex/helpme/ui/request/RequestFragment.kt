/*
 * Shows the user's help requests in two tabs, "my requests" and requests from others, loaded page
 * by page from the server and narrowed by an optional date range kept in shared preferences.
 * RequestFragment prepares each list call in setupModel and then attaches to it in setupObserve,
 * so setupModel must run first on every load. Tab taps, swipe refresh, clearing the filter,
 * onResume and scrolling all go through that pair. ReqRecyleAdapter draws each request row and
 * sends accept, close and cancel updates through a new view model per call; the observers of those
 * calls reload the list on success. When a response carries a particular status code, both classes
 * fetch fresh keys with setupRefresh, wait five seconds, then call observeRefresh, which stores
 * the keys and repeats the call chosen by an integer code; much of the state they use lives in the
 * companion object.
 */
package com.torvenex.helpme.ui.request

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.renrafen.utils.ProgressHUD
import com.torvenex.LogStub
import com.torvenex.R
import com.torvenex.helpme.api.ApiClient
import com.torvenex.helpme.api.ApiHelper
import com.torvenex.helpme.api.EnableInft
import com.torvenex.helpme.ui.MainActivity
import com.torvenex.helpme.ui.contacts.ContactsRepo
import com.torvenex.helpme.ui.request.details.RequestDetailsActivity
import com.torvenex.helpme.ui.settingshelpme.Data_Update_settings
import com.torvenex.helpme.ui.settingshelpme.SettingsUpdateModel
import com.torvenex.helpme.utils.PaginationListener
import com.torvenex.helpme.utils.RefYEKData
import com.torvenex.helpme.utils.RefreshModel
import com.torvenex.helpme.utils.RefreshReo
import com.torvenex.helpme.utils.Resource
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

import java.util.ArrayList

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject

import android.view.Window
import androidx.lifecycle.Observer
import com.torvenex.helpme.utils.Status
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telnenor.security.StringDecryptor

/**
 * Registered as its own location listener and swipe-refresh listener; of those callbacks only
 * onLocationChanged and onRefresh do any work.
 */
class RequestFragment : Fragment(), LocationListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Swipe container found in onCreateView; a pull gesture on it calls onRefresh on this
     * fragment.
     */
    var swipeRefresh: SwipeRefreshLayout? =null
    companion object{
        /**
         * One progress dialog shared by the fragment and the adapter. Each show replaces this
         * reference and each dismiss checks isShowing first, so only the dialog shown most
         * recently can be dismissed through it.
         */
        var mProgressHUD: ProgressHUD? = null
        /**
         * User token added to every request payload; onCreateView loads it from preferences, and
         * onResume loads it again while it still equals a fixed string.
         */
        var Usertoken: String? = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
       /**
        * Host activity, set in onCreateView. Every reqBody call uses !! on it, so a load that runs
        * before onCreateView throws.
        */
       var mMainactivity: MainActivity?= null
        /**
         * Preferences taken from the host activity in onCreateView; they hold the token, the date
         * filter, the refresh keys, the location permission and the last position.
         */
        var sharePref: SharedPreferences?= null
        /**
         * This fragment as reached by the adapter's observers, which click its my-requests tab;
         * set in onCreateView and cleared in onDestroy.
         */
        var instance: RequestFragment?= null
        val mAmberUtils =AmberUtils()
        /**
         * Value passed to the details screen as an extra; each tab tap overwrites it with a fixed
         * string.
         */
        var tabSelect: String? =q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        /**
         * Last known position, written by onLocationChanged and sent in every accept, close and
         * cancel payload; it stays 0.0 until the first location update.
         */
        var currentLat = 0.00
        var currentLong = 0.00
        /**
         * Request id of the last accept, written by the adapter both when the sheet sends an
         * accept and when observeRefresh repeats one.
         */
        private var accept_reqId: String? =q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")

        /** Lower-case name ItemMenuClickListener reads the token by. */
        @get:JvmName("usertokenValue")
        val usertoken: String? get() = Usertoken
    }
    /**
     * Created again by each setupModel call and declared lateinit, so setupObserve throws if no
     * setupModel ran before it.
     */
    private lateinit var requestmodel: RequestViewModel
    /**
     * Adapters over mylist and otherlist, built in setupUI. The list on screen uses a third
     * adapter over commonLsist, made in onViewCreated.
     */
    private var myAdapter: ReqRecyleAdapter? =null
    private var otherAdapter: ReqRecyleAdapter? =null
    private var myReqlinear: LinearLayout?=null
    private var otherReqlinear: LinearLayout?=null
    /**
     * Bar that shows the active date filter: onResume shows it when the stored dates differ from
     * the reset value, and the clear button hides it.
     */
    var listlinear: LinearLayout?=null
    var clearlinear: LinearLayout?=null
    var notxtlinear: LinearLayout? =null
    var date_filter_txt: TextView? =null
    private var filter_clearimg: ImageView? =null
    /**
     * Load state read by the pagination listener. setupModel sets it to 0 at the start of every
     * list call, and another page is asked for only when it equals 2.
     */
    var API_STATUS =0
    /**
     * Codes handed to the list observers and to observeRefresh to name the list to reload: 365 for
     * my requests and 366 for requests from others.
     */
    private val MYREQUEST_LIST_VAL =365
    private val OTHERREQUEST_LIST_VAL =366
    /**
     * Page number sent with each list call. Tabs, refresh, filter clearing and onResume reset it
     * to 1, and the pagination listener increases it by one per extra page.
     */
    var page =1
    /**
     * Page size sent as the limit field of every list call.
     */
    var limit =15
    /**
     * Returned to the pagination listener through isLastPage(); onRefresh and the fragment's
     * observeRefresh reset it to false.
     */
    var isLastPage: Boolean = false
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * The fragment's own key-refresh result and model, separate from the adapter's fields with the
     * same names.
     */
    private var refData: MutableLiveData<Resource<RefYEKData>>?= null
    private var refreshModel : RefreshModel?= null
    /**
     * Backing list of the adapter on screen. Swipe refresh and the list reload after a key refresh
     * clear it before they request page 1.
     */
    val commonLsist = ArrayList<DataRequest.MyReqList>()
    var mylist = ArrayList<DataRequest.MyReqList>()
    var otherlist = ArrayList<DataRequest.MyReqList>()
    /**
     * Last tapped tab, compared by onResume against ACTIVE_TAB_OTHERREQ; the starting value -1
     * matches neither tab, so onResume treats it as my requests.
     */
    private var ACTIVE_TAB= -1
    private var ACTIVE_TAB_MYREQ= 555
    private var ACTIVE_TAB_OTHERREQ= 777
    /**
     * Replaced with the view model's LiveData on every setupObserve call.
     */
    var reqlistdata : MutableLiveData<Resource<DataRequest>> = MutableLiveData()
    /**
     * Returned to the pagination listener through isLoading(); it starts true, and loadMoreItems
     * sets it to true again before it fetches the next page.
     */
    var isLoading: Boolean = true

    /**
     * Attaches an observer to the list call that setupModel prepared. The code tells that observer
     * which list is loading, so a later key refresh can reload the same list. Each call adds one
     * more observer, tied to this fragment's lifecycle.
     */
    fun setupObserve(code: Int) {
        reqlistdata =requestmodel.getReqList()
        reqlistdata.observe(this, SetupObserveObserver(this, code))


    }
    /**
     * Prepares one list call. It resets API_STATUS, shows the shared progress dialog, builds the
     * JSON payload from the token, page, limit and date range, and wraps the payload in a new
     * RequestViewModel. It does not observe anything itself, so callers follow it with
     * setupObserve.
     */
    private fun setupModel(page: Int) {
        API_STATUS=0
        // The dialog is shown only while the fragment is attached; when it is detached,
        // mProgressHUD keeps whatever dialog it held before.
        if (activity != null) mProgressHUD = activity?.let { ProgressHUD.show(it, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), true, false) }
        val jsonObject = JSONObject()

        // Each value is joined to a fixed string, so the token, page and limit go out as strings;
        // a null token is sent as the text null.
        jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + Usertoken)
        jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + page)
        jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + limit)
        // Only the stored start date decides the branch. When it equals the reset value, fixed
        // strings go into both date fields. Otherwise the stored start and end dates are sent,
        // each framed by fixed strings, so a stored end date is not sent on its own.
        if(sharePref?.getString(mAmberUtils.getREQUEST_FILTER_STARTDATE(),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
            jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        } else {
            jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + sharePref?.getString(mAmberUtils.getREQUEST_FILTER_STARTDATE(),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + sharePref?.getString(mAmberUtils.getREQUEST_FILTER_ENDDATE(),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        }
        // reqBody on the host activity turns the JSON into the request body; a null host throws
        // here.
        val body = mMainactivity!!.reqBody(jsonObject)
        LogStub.log(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        // A new view model per call ties the LiveData that setupObserve reads to this exact page
        // and filter.
        requestmodel = RequestViewModel(RequestRepo(ApiHelper(ApiClient().getInstance(), body)))

    }


    /**
     * Sets up shared state before it builds the UI. It registers this fragment as instance,
     * resolves the host MainActivity, reads the token and resets both filter dates, so every new
     * view starts without a date range. When the host activity's intent carries extras, it opens
     * RequestDetailsActivity at once.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        // Needed before onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true)
        // Registered before any row can be tapped, so the adapter's observers can reach this
        // fragment.
        instance =this
        val rootView = inflater.inflate(R.layout.fragment_request, container, false)
        // Casts the host activity, so hosting this fragment in any other activity throws
        // ClassCastException.
        mMainactivity = (activity as MainActivity).instance
        sharePref = mMainactivity?.sharedPref()
        swipeRefresh = rootView.findViewById(R.id.swipe_refresh)
        swipeRefresh?.setOnRefreshListener(this)

        Usertoken= sharePref?.getString(mAmberUtils.getHELPME_USERTOKEN(),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        // Both filter dates are overwritten each time the view is created, so the load in the
        // following onResume sees the reset values.
        val editor = sharePref?.edit()
        editor?.putString(mAmberUtils.getREQUEST_FILTER_STARTDATE(),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        editor?.putString(mAmberUtils.getREQUEST_FILTER_ENDDATE(),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        // commit writes synchronously, so the reset is stored before setupUI and onResume read the
        // preferences.
        editor?.commit()

        setupUI(rootView)
        /* Open the request details when started with extras */
        if (activity!!.intent.extras != null) {
            // The as String cast throws when getString returns null, so an intent whose extras
            // lack either key fails here.
            val blurb = activity!!.intent.extras!!.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) as String
            val test  = activity!!.intent.extras!!.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) as String

            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + blurb + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + test)
            // Passes a fixed mode value, the second extra, the token and the first extra to the
            // details screen.
            val intent= Intent(getActivity(), RequestDetailsActivity::class.java)
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""));
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), test);
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), Usertoken);
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), blurb);
            activity?.startActivity(intent)
        }
        return rootView
    }

    private fun ShowBottomsheet(test: String, status: String, desc: String) {

    }

    /**
     * Finds the tab, filter and empty-state views, builds the two tab adapters and installs the
     * click handlers. The my-requests tab starts styled as selected, matching the default of
     * ACTIVE_TAB.
     */
    private fun setupUI(root: View) {
        myReqlinear =root.findViewById(R.id.myreq_linear)
        otherReqlinear =root.findViewById(R.id.otherreq_linear)
        listlinear =root.findViewById(R.id.list_linear)
        clearlinear=root.findViewById(R.id.clear_linear)
        notxtlinear=root.findViewById(R.id.notxtLinear)
        notxtlinear?.visibility=View.VISIBLE
        myAdapter = ReqRecyleAdapter(activity, mylist)
        otherAdapter = ReqRecyleAdapter(activity, otherlist)
        filter_clearimg=root.findViewById(R.id.filter_clear_img)
        date_filter_txt=root.findViewById(R.id.date_fromto_txt)

        val mytxt: TextView =root.findViewById(R.id.myreqtxt)
        val othertxt: TextView =root.findViewById(R.id.otherreqtxt)
        myReqlinear?.setBackgroundResource(R.drawable.left_curve_tab)
        mytxt.setTextColor(this.resources.getColor(R.color.white))
        otherReqlinear?.setBackgroundResource(R.drawable.right_curve_tab_deselect)
        othertxt.setTextColor(this.resources.getColor(R.color.black))

        // A tab tap sets the shared OTHER_REQUEST flag that the adapter reads when it binds rows,
        // records the tab for onResume, and restarts at page 1 before it loads.
        myReqlinear?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                mAmberUtils.setOTHER_REQUEST(false)
                ACTIVE_TAB=ACTIVE_TAB_MYREQ
                page = 1
                tabSelect =q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")

                // getApplicationContext()!! throws when the fragment is detached. Without a
                // connection only an alert is shown and no list call is made.
                if (mAmberUtils.isDataConnected(activity?.getApplicationContext()!!)) {
                    setupModel(page)
                    setupObserve(MYREQUEST_LIST_VAL)
                } else{
                    activity?.getApplicationContext()?.let { mAmberUtils.InternetAlert(it) }!!
                }
                // The tab styling is applied after the load attempt, whether or not a call was
                // made.
                myReqlinear?.setBackgroundResource(R.drawable.left_curve_tab)
                mytxt.setTextColor(resources.getColor(R.color.white))
                otherReqlinear?.setBackgroundResource(R.drawable.right_curve_tab_deselect)
                othertxt.setTextColor(resources.getColor(R.color.black))
            }
        })
        // Mirror of the my-requests handler: the flag is set to true and the code is 366, so rows
        // bind in their other-requests form.
        otherReqlinear?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                mAmberUtils.setOTHER_REQUEST(true)
                ACTIVE_TAB=ACTIVE_TAB_OTHERREQ
                page = 1
                tabSelect =q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                if (mAmberUtils.isDataConnected(activity?.getApplicationContext()!!)) {
                    setupModel(page)
                    setupObserve(OTHERREQUEST_LIST_VAL)
                } else {
                    activity?.getApplicationContext()?.let { mAmberUtils.InternetAlert(it) }!!
                }
                otherReqlinear?.setBackgroundResource(R.drawable.right_curve_tab)
                othertxt.setTextColor(resources.getColor(R.color.white))
                myReqlinear?.setBackgroundResource(R.drawable.left_curve_deselect)
                mytxt.setTextColor(resources.getColor(R.color.black))
            }
        })

        // Stores the reset dates, hides the filter bar and reloads page 1 of whichever tab the
        // shared flag names. Unlike the tab handlers, it does not check connectivity first.
        filter_clearimg?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {

                val editor = sharePref?.edit()
                editor?.putString(mAmberUtils.getREQUEST_FILTER_STARTDATE(),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                editor?.putString(mAmberUtils.getREQUEST_FILTER_ENDDATE(),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                editor?.commit()

                clearlinear?.visibility=View.GONE
                page = 1
                setupModel(page)
                if (mAmberUtils.getOTHER_REQUEST()){
                    setupObserve(OTHERREQUEST_LIST_VAL)
                }else{
                    setupObserve(MYREQUEST_LIST_VAL)
                }

            }
        })
    }


    /**
     * A nested class, not an inner one, so it reaches the fragment only through companion members
     * such as instance, sharePref, Usertoken and mMainactivity. Besides binding rows, it runs the
     * update flow for single requests: it builds payloads, records LastReqId and LastTripId, and
     * repeats a call through observeRefresh after a key refresh.
     */
    class ReqRecyleAdapter(var context: FragmentActivity?, var list: ArrayList<DataRequest.MyReqList>?)
        : RecyclerView.Adapter<ReqRecyleAdapter.ViewHolder>(), EnableInft {

        /**
         * Runnable form of a delayed observeRefresh call with a fixed code.
         */
        inner class ObserveMy2Runnable constructor(private val Val: Int) : Runnable {
            override fun run() {
                observeRefresh(Val)
            }
        }

        /**
         * Closes the confirmation sheet without sending anything.
         */
        inner class CancelSheetListener constructor(private val bottomSheetDialog: BottomSheetDialog?) : View.OnClickListener {

             override fun onClick(v: View) {
                bottomSheetDialog?.dismiss()
            }
        }

        /**
         * Builds and shows a confirmation sheet for the row at position. The title and text follow
         * the shared OTHER_REQUEST flag, and the confirm button sends an accept for a request from
         * others or a close for one of the user's own.
         */
        inner class ShowSheetListener constructor(private val position: Int) : View.OnClickListener {
             override fun onClick(v: View) {
                val bottomSheetDialog = context?.let { BottomSheetDialog(it, R.style.SheetDialog) }
                val sheetView =
                    context!!.layoutInflater.inflate(R.layout.layout_bottom_sheet_delete, null)
                val cancel_action = sheetView.findViewById(R.id.cancel_action) as TextView
                val delete_action = sheetView.findViewById(R.id.delete_action) as TextView
                val confirm_dialog_title = sheetView.findViewById(R.id.confirm_dialog_title) as TextView
                val desc_dialog = sheetView.findViewById(R.id.desc_dialog) as TextView
                val img_status_ic = sheetView.findViewById(R.id.img_status_ic) as ImageView
                // The same tick icon is used for both versions of the text.
                img_status_ic.setBackgroundResource(R.drawable.tick_accept)
                if (mAmberUtils.OTHER_REQUEST) {
                    confirm_dialog_title.text = context!!.resources.getString(R.string.contact_accpt_tilte)
                    desc_dialog.text = context!!.resources.getString(R.string.contact_accpt_desc)
                } else {
                    confirm_dialog_title.text =
                        context!!.resources.getString(R.string.contact_close_tilte)
                    desc_dialog.text = context!!.resources.getString(R.string.contact_close_desc)
                }

                cancel_action.setOnClickListener(CancelSheetListener(bottomSheetDialog))
                delete_action.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // Only rows whose status equals one of three fixed strings send anything;
                        // any other status just dismisses the sheet. position is fixed when the
                        // listener is made, so list!![position] throws if the list has shrunk
                        // below it by the time of the tap.
                        if ((list!![position].status.equals(StringDecryptor.decrypt("uzst"))) || (list!![position].status.equals(StringDecryptor.decrypt("}zwu~"))) || (list!![position].status.equals(StringDecryptor.decrypt("}zwu\u007F")))
                        ) {
                            if (mAmberUtils.OTHER_REQUEST) {

                                // When the stored location-permission value equals a fixed string,
                                // the user is first asked to share their location. This adapter
                                // receives the answer through clickEnable, and no accept is sent
                                // on that path.
                                if (sharePref?.getString(
                                        mAmberUtils.HELPME_LOCATIONPERMISSION, StringDecryptor.decrypt("}z{")
                                    ).equals(StringDecryptor.decrypt("}~u"), false)
                                ) {

                                    context?.let {
                                        mAmberUtils.ShareLocationDialog(
                                            it,
                                            this@ReqRecyleAdapter
                                        )
                                    }

                                } else {

                                    // Accept path: shows progress, builds a payload with the
                                    // token, current position, a fixed action value, the trip id
                                    // and the request id, then sends it through a new
                                    // UpdateOtherrerViewmodel.
                                    mProgressHUD = context?.let {
                                        ProgressHUD.show(
                                            it,
                                            StringDecryptor.decrypt(
                                                "}zwz\u007F"
                                            ), true, false
                                        )
                                    }

                                    val `object` = JSONObject()

                                    `object`.put(
                                        StringDecryptor.decrypt("usz~"),
                                        StringDecryptor.decrypt("}z{") + Usertoken
                                    )


                                    `object`.put(
                                        StringDecryptor.decrypt(
                                            "}zvu~"
                                        ),
                                        StringDecryptor.decrypt("}z{") + currentLat
                                    )
                                    `object`.put(
                                        StringDecryptor.decrypt(
                                            "}zvu}"
                                        ),
                                        StringDecryptor.decrypt("}z{") + currentLong
                                    )
                                    `object`.put(
                                        StringDecryptor.decrypt(
                                            "}{u{~"
                                        ), StringDecryptor.decrypt("}z{") + StringDecryptor.decrypt(
                                            "}zwu~"
                                        )
                                    )


                                    `object`.put(
                                        StringDecryptor.decrypt(
                                            "}zt}}"
                                        ),
                                        StringDecryptor.decrypt("}z{") + list?.get(position)?.tripId
                                    )
                                    `object`.put(
                                        StringDecryptor.decrypt("}zw\u007Fs"),
                                        StringDecryptor.decrypt("}z{") + list?.get(position)?.reqId
                                    )

                                    // Recorded so that observeRefresh can rebuild this payload if
                                    // the server asks for a key refresh.
                                    LastReqId = list?.get(position)?.reqId
                                    LastTripId = list?.get(position)?.tripId


                                    val body = mMainactivity!!.reqBody(`object`)
                                    accept_reqId = list?.get(position)?.reqId
                                    otherviewmodel2 =
                                        UpdateOtherrerViewmodel(
                                            RequestRepo(
                                                ApiHelper(
                                                    ApiClient().getInstance(),
                                                    body
                                                )
                                            )
                                        )
                                    // Code 369 marks this call as an accept, both for the observer
                                    // and for any later observeRefresh.
                                    setupObserveOther2(
                                        StringDecryptor.decrypt("}zt}|"),
                                        ACCEPT_OTHER_REQ_VAL
                                    )

                                }


                            } else {

                                // Close path for the user's own request: the same fields as the
                                // accept with a different action value, sent through
                                // UpdateReqViewModel with code 370.
                                mProgressHUD = context?.let {
                                    ProgressHUD.show(
                                        it,
                                        StringDecryptor.decrypt(
                                            "}zwz\u007F"
                                        ), true, false
                                    )
                                }

                                val `object` = JSONObject()
                                `object`.put(
                                    StringDecryptor.decrypt("usz~"),
                                    StringDecryptor.decrypt("}z{") + Usertoken
                                )
                                `object`.put(
                                    StringDecryptor.decrypt(
                                        "}zvu~"
                                    ),
                                    StringDecryptor.decrypt("}z{") + currentLat
                                )
                                `object`.put(
                                    StringDecryptor.decrypt(
                                        "}zvu}"
                                    ),
                                    StringDecryptor.decrypt("}z{") + currentLong
                                )
                                `object`.put(
                                    StringDecryptor.decrypt(
                                        "}{u{~"
                                    ),
                                    StringDecryptor.decrypt("}z{") + StringDecryptor.decrypt("uzsu")
                                )
                                `object`.put(
                                    StringDecryptor.decrypt(
                                        "}zt}}"
                                    ),
                                    StringDecryptor.decrypt("}z{") + list?.get(position)?.tripId
                                )
                                `object`.put(
                                    StringDecryptor.decrypt("}zw\u007Fs"),
                                    StringDecryptor.decrypt("}z{") + list?.get(position)?.reqId
                                )


                                LastReqId = list?.get(position)?.reqId
                                LastTripId = list?.get(position)?.tripId
                                val body = mMainactivity!!.reqBody(`object`)
                                LogStub.log(
                                    StringDecryptor.decrypt(
                                        "}zt}s"
                                    ), StringDecryptor.decrypt(
                                        "}zt}r"
                                    )
                                )

                                myviewmodel2 =
                                    UpdateReqViewModel(
                                        RequestRepo(
                                            ApiHelper(
                                                ApiClient().getInstance(), body
                                            )
                                        )
                                    )
                                setupObserveMy2(
                                    StringDecryptor.decrypt(
                                        "}zt~{"
                                    ), CLOSED_MY_REQ_VAL
                                )
                            }

                            // The sheet closes as soon as the call is set up; its result arrives
                            // later in MyObserver.
                            bottomSheetDialog!!.dismiss()

                        } else {
                            bottomSheetDialog!!.dismiss()

                        }

                    }
                })

                bottomSheetDialog!!.setContentView(sheetView)
                val window: Window? = bottomSheetDialog.getWindow()
                if (window != null) {
                    // Clears the window background so that only the sheet layout draws.
                    window.setBackgroundDrawableResource(android.R.color.transparent)
                }
                bottomSheetDialog.show()

            }
        }

        /**
         * Handles the result of any single-request update. On success it dismisses progress, then
         * either shows the message it was created with and reloads my requests, or, for the
         * refresh status code, fetches new keys and five seconds later repeats the call named by
         * Val.
         */
        inner class MyObserver<T>(
            private val s: String,
            private val Val: Int
        ) :
            Observer<Resource<DataRequest_Action>> {

            override fun onChanged(resdata: Resource<DataRequest_Action>) {


                // Statuses other than SUCCESS and FAIL are ignored, and the dialog stays on
                // screen.
                when (resdata.status) {
                    Status.SUCCESS -> {
                        if (mProgressHUD != null && mProgressHUD!!.isShowing) {
                            mProgressHUD!!.dismiss()
                        }

                        // The success check reads the resdata passed in. The toast shows the
                        // message this observer was created with.
                        if (resdata.data?.success.equals(
                                StringDecryptor.decrypt(
                                    "u\u007Fw{"
                                ), false
                            )
                        ) {
                            Toast.makeText(
                                context,
                                StringDecryptor.decrypt("}z{") + s,
                                Toast.LENGTH_SHORT
                            ).show()

                            // Goes through the fragment's tab click, so after any successful
                            // update the view switches to page 1 of my requests. Nothing happens
                            // if no fragment is registered.
                            instance?.myReqlinear?.performClick()


                        } else if (resdata.data?.statuscode.equals(
                                StringDecryptor.decrypt(
                                    "uzru"
                                ), false
                            )
                        ) {

                            // setupRefresh only prepares the key call. The five-second delay
                            // leaves time for its result before observeRefresh reads the value
                            // once; if the result has not arrived by then, observeRefresh finds no
                            // data and stores no keys.
                            setupRefresh()
                            Handler().postDelayed(Runnable {
                                observeRefresh(Val)
                            }, 5000)


                        }
                    }
                    // A failure shows a fixed message and dismisses progress; nothing is retried.
                    Status.FAIL -> {
                        Toast.makeText(
                            context,
                            StringDecryptor.decrypt(
                                "}zwuy"
                            ), Toast.LENGTH_SHORT
                        ).show()
                        if (mProgressHUD != null && mProgressHUD!!.isShowing) {
                            mProgressHUD!!.dismiss()
                        }
                    }


                }
            }
        }

        /**
         * Result of the adapter's latest key refresh, read once by observeRefresh.
         */
        private var refData: MutableLiveData<Resource<RefYEKData>> ?= null
        /**
         * Progress dialog of the location-permission flow, kept apart from the shared
         * mProgressHUD.
         */
        private var mmProgressHUD: ProgressHUD? = null
        /**
         * Trip and request ids of the last accept or close sent from the sheet. observeRefresh
         * puts them into every payload it rebuilds, whichever code it is repeating.
         */
        var LastTripId: String? =q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        var LastReqId: String? =q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")

        /**
         * Latest LiveData of an update to a request from others; each setupObserveOther or
         * setupObserveOther2 call replaces it.
         */
        private var othersData: MutableLiveData<Resource<DataRequest_Action>> = MutableLiveData()
        /**
         * State of the location-permission settings update, set in setupSearchContactModel1 and
         * read in setupObservesearch1.
         */
        private var contdSettings1: MutableLiveData<Resource<Data_Update_settings>>?= null
        private var refreshModel : RefreshModel?= null
        private var settingsModel1: SettingsUpdateModel?= null
        private var mysData: MutableLiveData<Resource<DataRequest_Action>> = MutableLiveData()
        /**
         * Cancel view models. Within this class only observeRefresh assigns them, and
         * setupObserveOther and setupObserveMy use !! on them.
         */
        var otherviewmodel: UpdateOtherrerViewmodel?= null
        var myviewmodel: UpdateReqViewModel?= null
        /**
         * Accept and close view models, set by the sheet and by observeRefresh before
         * setupObserveOther2 and setupObserveMy2 use them.
         */
        private var otherviewmodel2: UpdateOtherrerViewmodel?= null
        private var myviewmodel2: UpdateReqViewModel?= null
        /**
         * Codes that tell observeRefresh which call to repeat: 367 cancel-other, 368 cancel-my,
         * 369 accept-other, 370 close-my. They differ from the fragment's 365 and 366, and each
         * observeRefresh acts only on its own codes.
         */
        val CANCEL_OTHER_REQ_VAL =367
        val CANCEL_MY_REQ_VAL =368
        private val ACCEPT_OTHER_REQ_VAL =369
        private val CLOSED_MY_REQ_VAL =370
        /**
         * Every row uses the same layout, and the view type is ignored.
         */
        override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ReqRecyleAdapter.ViewHolder {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.row_requesthelp_list, viewGroup, false)
            return ViewHolder(view)
        }

        /**
         * Fills the texts, then compares the status with five fixed strings to pick the icon and
         * to decide whether the action area shows. Whether the close action shows, and how it
         * looks, depends on the shared OTHER_REQUEST flag. A status that matches none of them is
         * logged and drawn with the orange progress icon.
         */
        override fun onBindViewHolder(viewHolder: ViewHolder, i: Int) {
            viewHolder.statusAdr.text= q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + list?.get(i)?.reqLocName
            viewHolder.statusMsg.text= q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + list?.get(i)?.name
            viewHolder.statusTxt.text= q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + list?.get(i)?.status

            // The raw date, joined to a fixed string, goes through req_convertion_date_MMM for
            // display.
            val req_dates = mAmberUtils.req_convertion_date_MMM(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + list?.get(i)?.date)

            viewHolder.statustim.text= req_dates
            // The listeners capture this adapter and the bound index i, so they act on whatever
            // item is at that index when clicked.
            viewHolder.statusCan.setOnClickListener(OnCancelClickListener(this, i))
            viewHolder.statusCls.setOnClickListener(OnCloseClickListener(this, i))

            // The !! throws when the list is null; a row's status is read as non-null.
            val status : String = list?.get(i)!!.status
            // First status: dark green closed icon. The action area shows, but the close action
            // shows only on the my-requests tab.
            if (status.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))){
                viewHolder.statusImg.setBackgroundResource(R.drawable.dark_green_circle)
                viewHolder.statusImg.setImageResource(R.drawable.ic_closed)
                viewHolder.exposeLin.visibility = View.VISIBLE
                if (mAmberUtils.getOTHER_REQUEST()) {
                    viewHolder.statusCls.visibility = View.GONE
                }else{
                    viewHolder.statusCls.visibility = View.VISIBLE
                    viewHolder.accepttxt.text=q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                    viewHolder.acceptImg.setBackgroundResource(R.drawable.blue_circle)
                }
            } else if (status.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))){
                // Second status: red cancel icon, with the action area hidden.
                viewHolder.statusImg.setBackgroundResource(R.drawable.red_circle)
                viewHolder.statusImg.setImageResource(R.drawable.ic_req_cancel)
                viewHolder.exposeLin.visibility = View.GONE
            } else if (status.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))){
                // Third status: orange progress icon, handled like the first status for the close
                // action.
                viewHolder.statusImg.setBackgroundResource(R.drawable.orange_circle)
                viewHolder.statusImg.setImageResource(R.drawable.ic_req_progress)
                viewHolder.exposeLin.visibility = View.VISIBLE
                if (mAmberUtils.getOTHER_REQUEST()) {
                    viewHolder.statusCls.visibility = View.GONE
                }else{
                    viewHolder.statusCls.visibility = View.VISIBLE
                    viewHolder.accepttxt.text=q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                    viewHolder.acceptImg.setBackgroundResource(R.drawable.blue_circle)
                }
            } else if (status.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))){
                // Fourth status: blue closed icon, with the action area hidden.
                viewHolder.statusImg.setBackgroundResource(R.drawable.blue_circle)
                viewHolder.statusImg.setImageResource(R.drawable.ic_req_closed)
                viewHolder.exposeLin.visibility = View.GONE
            }else if (status.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))){
                // Fifth status: the close action shows on both tabs, on a dark green circle for
                // requests from others and a blue one for the user's own.
                viewHolder.statusImg.setBackgroundResource(R.drawable.green_circle)
                viewHolder.statusImg.setImageResource(R.drawable.ic_req_open)
                viewHolder.exposeLin.visibility = View.VISIBLE
                if (mAmberUtils.getOTHER_REQUEST()) {
                    viewHolder.statusCls.visibility = View.VISIBLE
                    viewHolder.accepttxt.text=q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                    viewHolder.acceptImg.setBackgroundResource(R.drawable.dark_green_circle)
                }else{
                    viewHolder.statusCls.visibility = View.VISIBLE
                    viewHolder.accepttxt.text=q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                    viewHolder.acceptImg.setBackgroundResource(R.drawable.blue_circle)
                }
            }else{
                // Any other status is logged and drawn like the fifth, apart from the orange
                // progress icon.
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+status)
                viewHolder.statusImg.setBackgroundResource(R.drawable.orange_circle)
                viewHolder.statusImg.setImageResource(R.drawable.ic_req_progress)
                viewHolder.exposeLin.visibility = View.VISIBLE
                if (mAmberUtils.getOTHER_REQUEST()) {
                    viewHolder.statusCls.visibility = View.VISIBLE
                    viewHolder.accepttxt.text=q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                    viewHolder.acceptImg.setBackgroundResource(R.drawable.dark_green_circle)
                }else{
                    viewHolder.statusCls.visibility = View.VISIBLE
                    viewHolder.accepttxt.text=q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                    viewHolder.acceptImg.setBackgroundResource(R.drawable.blue_circle)
                }

            }

            // Tapping a row opens the details screen unless the status equals the excluded fixed
            // string. Both inner branches build the same intent, with a fixed mode value,
            // tabSelect, the token and the row's request id.
            viewHolder.toplinear.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View) {
                    RequestDetailsActivity.mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+ tabSelect)
                    if (!status.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))){
                        if(status.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) || status.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))){
                            val intent= Intent(context, RequestDetailsActivity::class.java)
                            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""));
                            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), tabSelect);
                            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), Usertoken);
                            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), list?.get(i)!!.reqId);
                            context?.startActivity(intent)
                        }else {
                            val intent= Intent(context, RequestDetailsActivity::class.java)
                            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""));
                            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), tabSelect);
                            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), Usertoken);
                            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), list?.get(i)!!.reqId);
                            context?.startActivity(intent)
                        }
                    }

                }
            })
        }
        /**
         * The observers of the four update requests: each shows its message on success and
         * reloads the list, retrying after a key refresh.
         */
        fun SetupObserveOtherObserver(adapter: ReqRecyleAdapter, s: String, code: Int) = adapter.MyObserver<Any>(s, code)
        fun SetupObserveOther2Observer(adapter: ReqRecyleAdapter, s: String, code: Int) = adapter.MyObserver<Any>(s, code)
        fun SetupObserveMyObserver(adapter: ReqRecyleAdapter, s: String, code: Int) = adapter.MyObserver<Any>(s, code)
        fun SetupObserveMy2Observer(adapter: ReqRecyleAdapter, s: String, code: Int) = adapter.MyObserver<Any>(s, code)

        /** SET OTHER UPDATE OBSERVE**/
        fun setupObserveOther(test: String, code: Int) {
            // The activity is the lifecycle owner, so the observer lives as long as the activity
            // rather than the fragment; context!! throws when the adapter has no activity.
            othersData=otherviewmodel!!.getupdateotherReq()
            othersData.observe(context!!, SetupObserveOtherObserver(this, test, code))
        }
        fun setupObserveOther2(test: String, code: Int) {
            othersData=otherviewmodel2!!.getupdateotherReq()
            othersData.observe(context!!, SetupObserveOther2Observer(this, test, code))
        }
        /** SET MY UPDATE OBSERVE **/
        fun setupObserveMy(test: String, code: Int) {
            mysData=myviewmodel!!.getupdateReq()
            mysData.observe(context!!, SetupObserveMyObserver(this, test, code))
        }
        fun setupObserveMy2(test: String, code: Int) {
            mysData=myviewmodel2!!.getupdateReq()
            mysData.observe(context!!, SetupObserveMy2Observer(this, test, code))
        }
        /** * Setup Refresh Key * */
        fun setupRefresh() {
            // Replaces any visible dialog, so the refresh shows a single progress dialog.
            if (mProgressHUD != null && mProgressHUD!!.isShowing) {
                mProgressHUD?.dismiss()
            }
            // The dialog is shown on the host activity, not on the adapter's context, and the
            // reference becomes null when no host is registered.
            mProgressHUD = if (mMainactivity!= null) mMainactivity?.let { ProgressHUD.show(it, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), true, false) } else null
            val usertoken= sharePref?.getString(mAmberUtils.getHELPME_USERTOKEN(),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            val jsonObject = JSONObject()
            // The refresh payload carries the stored user token, password and refresh key;
            // sharePref!! throws if the preferences were never loaded.
            jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + sharePref!!.getString(mAmberUtils.getUSERTOKEN(),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
            jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + sharePref?.getString(mAmberUtils.getGOTPASSWORD(),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
            jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + sharePref?.getString(mAmberUtils.getKENOFEND_SHR(),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
            val body = mMainactivity!!.reqBody(jsonObject)
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            // Uses the second client instance and only builds the model; observeRefresh later
            // reads the value of getYekReq directly instead of observing it.
            refreshModel = RefreshModel(RefreshReo(ApiHelper(ApiClient().getInstance2(), body!!)))

        }
        /** * Observe Refresh Key * */
        fun observeRefresh(code: Int) {
            // Reads the LiveData value once. If the call has not finished, refdata1 is null and no
            // editor is opened.
            val date = refreshModel?.getYekReq()
            refData = date
            val refdata1= refData?.value?.data
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + refdata1?.forceLogout)
            // putString with a null value removes that key from SharedPreferences, so a response
            // without a key clears the stored one.
            val editor = if (refdata1 != null) sharePref?.edit() else null
            editor?.putString(mAmberUtils.getKENOFEND(), refdata1?.helpTHuAYEK)
            editor?.putString(mAmberUtils.getKENOFEND_SHR(), refdata1?.sHFresYEK)
            editor?.commit()
            // The in-memory key is rebuilt from preferences whether or not new keys arrived.
            AmberUtils.m_BAMBER_KEN = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + sharePref?.getString(mAmberUtils.getKENOFEND(),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            if (mProgressHUD != null && mProgressHUD!!.isShowing) {
                mProgressHUD?.dismiss()
            }
            // When forceLogout equals a fixed string, only a message is shown and nothing is
            // repeated.
            if (refdata1?.forceLogout.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
                Toast.makeText(context, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), Toast.LENGTH_SHORT).show()
            } else {
                when (code) {
                    // Each repeated call rebuilds its payload from LastTripId and LastReqId as
                    // they stand at that moment, together with the token and the current position.
                    CANCEL_OTHER_REQ_VAL -> {
                        // The refresh dialog was dismissed above, so each repeated call shows a
                        // new one, which MyObserver dismisses when the result arrives.
                        mProgressHUD = if (context != null) context?.let {
                            ProgressHUD.show(it, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), true, false)
                        } else null
                        val jsonObject = JSONObject()
                        jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + Usertoken)
                        jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + currentLat)
                        jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + currentLong)
                        jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + LastTripId)
                        jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + LastReqId)

                        val body = mMainactivity!!.reqBody(jsonObject)
                        otherviewmodel = UpdateOtherrerViewmodel(RequestRepo(ApiHelper(ApiClient().getInstance(), body)))
                        setupObserveOther(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), CANCEL_OTHER_REQ_VAL)
                    }
                    CANCEL_MY_REQ_VAL -> {
                        mProgressHUD = if (context != null) context?.let {
                            ProgressHUD.show(it, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), true, false)
                        } else null
                        val jsonObject = JSONObject()
                        jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + Usertoken)
                        jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + currentLat)
                        jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + currentLong)
                        jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + LastTripId)
                        jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + LastReqId)

                        val body = mMainactivity!!.reqBody(jsonObject)
                        myviewmodel = UpdateReqViewModel(RequestRepo(ApiHelper(ApiClient().getInstance(), body)))
                        setupObserveMy(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), CANCEL_MY_REQ_VAL)
                    }
                    ACCEPT_OTHER_REQ_VAL -> {
                        mProgressHUD = if (context != null) context?.let {
                            ProgressHUD.show(it, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), true, false)
                        } else null
                        val jsonObject = JSONObject()
                        jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + Usertoken)
                        jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + currentLat)
                        jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + currentLong)
                        jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + LastTripId)
                        jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + LastReqId)

                        val body = mMainactivity!!.reqBody(jsonObject)
                        // A repeated accept also records the request id in accept_reqId.
                        accept_reqId = LastReqId
                        otherviewmodel2 = UpdateOtherrerViewmodel(RequestRepo(ApiHelper(ApiClient().getInstance(), body)))
                        setupObserveOther2(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), ACCEPT_OTHER_REQ_VAL)
                    }
                    CLOSED_MY_REQ_VAL -> {
                        mProgressHUD = if (context != null) context?.let {
                            ProgressHUD.show(it, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), true, false)
                        } else null
                        val jsonObject = JSONObject()
                        jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + Usertoken)
                        jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + currentLat)
                        jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + currentLong)
                        jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + LastTripId)
                        jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + LastReqId)

                        val body = mMainactivity!!.reqBody(jsonObject)
                        LogStub.log(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        myviewmodel2 = UpdateReqViewModel(RequestRepo(ApiHelper(ApiClient().getInstance(), body)))
                        setupObserveMy2(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), CLOSED_MY_REQ_VAL)
                    }
                    // Code 1 repeats the location-permission settings update. The model is rebuilt
                    // from the previous model's repo, and five seconds later setupObservesearch1
                    // reads its result; if settingsModel1 is null it stays null, and that later
                    // read finds no data.
                    1 -> {
                        settingsModel1 = settingsModel1?.let { SettingsUpdateModel(it.repo) }
                        Handler().postDelayed({
                            setupObservesearch1(1)
                        }, 5000)
                    }
                    else -> {
                    }
                }

            }
        }

        /**
         * list!! throws when the list is null as soon as the RecyclerView asks for its size.
         */
        override fun getItemCount(): Int {
            return list!!.size
        }

        override fun clickCancel() {

        }
        /**
         * Called back by the location-sharing dialog. It sends the settings update with a fixed
         * permission value, checks the result five seconds later, and stores the permission value
         * at once, before that result is known.
         */
        override fun clickEnable() {

            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

            if (mmProgressHUD != null && mmProgressHUD!!.isShowing) {
                mmProgressHUD?.dismiss()
            }
            mmProgressHUD =if (context != null) context?.let { ProgressHUD.show(it, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), true, false) } else null
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

            // Both the device token and the permission are fixed strings here.
            val devicetoken=q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            val locationpermission=q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            setupSearchContactModel1(devicetoken, locationpermission)
            // The result is read after a five-second delay instead of being observed.
            Handler().postDelayed({
                setupObservesearch1(1)
            }, 5000)

            val editor = sharePref?.edit()
            editor?.putString(mAmberUtils.getHELPME_LOCATIONPERMISSION(),locationpermission)
            editor?.commit()
        }

        /**
         * Looks up every row view once, so binding only has to set values.
         */
        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var statusImg: ImageView =itemView.findViewById(R.id.req_status_img)
            var acceptImg: ImageView =itemView.findViewById(R.id.acctpimg)
            var statusTxt: TextView =itemView.findViewById(R.id.req_status_txt)
            var statusMsg: TextView =itemView.findViewById(R.id.req_msg_txt)
            var statusAdr: TextView =itemView.findViewById(R.id.req_addr_txt)
            var statustim: TextView =itemView.findViewById(R.id.req_time_txt)
            var accepttxt: TextView =itemView.findViewById(R.id.accptTxt)
            var statusCls: LinearLayout =itemView.findViewById(R.id.close_linear)
            var statusCan: LinearLayout =itemView.findViewById(R.id.cancel_linear)
            var exposeLin: LinearLayout =itemView.findViewById(R.id.expand_layout)
            var toplinear: ConstraintLayout =itemView.findViewById(R.id.top_cons)
            var root_card: CardView =itemView.findViewById(R.id.root_card)
        }
        /**
         * Builds the settings payload with the token, device token, permission, time offset,
         * device id, time zone and two fixed fields, then wraps it in a new SettingsUpdateModel
         * over ContactsRepo. It creates the body directly with RequestBody.create, not through the
         * activity's reqBody.
         */
        fun setupSearchContactModel1(deviceToken: String, locationpermission: String) {
            val jsonObject = JSONObject()
            // sharePref!! throws if the preferences were never loaded.
            val usertoken = sharePref!!.getString(mAmberUtils.getHELPME_USERTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), usertoken)
            jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), deviceToken)
            jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), locationpermission)

            // Integer division by 1000, so an offset of 3600000 becomes 3600 and any remainder is
            // dropped.
            val timeOffset: Int = mAmberUtils.getDeviceOffset(context!!) / 1000
            jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), timeOffset)
            // context!! throws when the adapter has no activity.
            val DeviceID = mAmberUtils.getAndroidID(context!!)
            jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), DeviceID)
            val DeviceTimeZone = mAmberUtils.gettimezone(context!!)
            jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), DeviceTimeZone)
            jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            val body = RequestBody.create(MediaType.parse(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")), jsonObject.toString())
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            settingsModel1 = SettingsUpdateModel(ContactsRepo(ApiHelper(ApiClient().getInstance(), body)))

        }

        /**
         * Reads the settings result once instead of observing it, after the delay set by its
         * caller. On success it shows a message and stores a fixed permission value. On the
         * refresh status code it refreshes the keys and, five seconds later, repeats the call
         * through observeRefresh with the same code, which for 1 rebuilds the settings model.
         */
        fun setupObservesearch1(test: Int) {
            contdSettings1 = settingsModel1?.getSettingsupdatemod()
            var editor: SharedPreferences.Editor? = null
            if (mmProgressHUD != null && mmProgressHUD!!.isShowing) {
                mmProgressHUD?.dismiss()
            }
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            if (contdSettings1?.value?.data?.success.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
                Toast.makeText(context, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), Toast.LENGTH_SHORT).show()
                editor = sharePref?.edit()
                editor?.putString(mAmberUtils.getHELPME_LOCATIONPERMISSION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                editor?.commit()
            }else if (contdSettings1?.value?.data?.statusCode.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))){
                setupRefresh()
                Handler().postDelayed({
                    observeRefresh(test)
                }, 5000)
            }
        }
    }



    /**
     * Attaches the adapter over commonLsist and a pagination listener to the request list; all
     * three lookups find the same RecyclerView by id.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view!!.findViewById<RecyclerView>(R.id.recyle_req_list)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = ReqRecyleAdapter(activity, commonLsist)

        val rvview= view.findViewById<RecyclerView>(R.id.recyle_req_list)
        // The pagination listener below is given this manager, which was set on the same view
        // above.
        linearLayoutManager = rvview.layoutManager as LinearLayoutManager
        /* pagination */
        val recyclerview2=view.findViewById<RecyclerView>(R.id.recyle_req_list)
        if (recyclerview2 != null) {
            // loadMoreItems asks for the next page only when API_STATUS equals 2. setupModel
            // resets API_STATUS to 0, so no further page is requested until it is 2 again.
            // Example: with page at 1, the first such scroll requests page 2 and the next one page
            // 3.
            recyclerview2.addOnScrollListener(object : PaginationListener(linearLayoutManager) {
                override fun loadMoreItems() {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + API_STATUS + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + page)
                    if (API_STATUS === 2) {
                        this@RequestFragment.isLoading = true
                        page += 1
                        setupModel(page)
                        setupObserve(MYREQUEST_LIST_VAL)
                    }
                }

                // Both answers come from the fragment fields of the same name.
                override fun isLastPage(): Boolean {
                    return this@RequestFragment.isLastPage
                }

                override fun isLoading(): Boolean {

                    return this@RequestFragment.isLoading
                }
            })
        }
    }

    /**
     * Reloads page 1 on every resume. It refills the token if needed, shows or hides the filter
     * bar from the stored dates, sets the shared OTHER_REQUEST flag again from ACTIVE_TAB and
     * loads the matching list.
     */
    override fun onResume() {
        super.onResume()

        if (Usertoken.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))){
            Usertoken= sharePref?.getString(mAmberUtils.getHELPME_USERTOKEN(),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        }
        val date_filter= sharePref?.getString(mAmberUtils.getREQUEST_FILTER_STARTDATE(),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        val date_todate= sharePref?.getString(mAmberUtils.getREQUEST_FILTER_ENDDATE(),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        // The bar is hidden only when both dates equal the reset value; otherwise it shows the
        // start and end dates joined by fixed strings.
        if (date_filter.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) && date_todate.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))){
            clearlinear?.visibility=View.GONE
        } else {
            date_filter_txt?.text=q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+date_filter+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+date_todate
            clearlinear?.visibility=View.VISIBLE
        }


        // Setting the shared flag again here keeps adapter binding in step with the tab that this
        // fragment last showed.
        if (ACTIVE_TAB== ACTIVE_TAB_OTHERREQ){
            mAmberUtils.setOTHER_REQUEST(true)
        }else{
            mAmberUtils.setOTHER_REQUEST(false)
        }
        page = 1
        setupModel(page)
        if (mAmberUtils.getOTHER_REQUEST()){
            setupObserve(OTHERREQUEST_LIST_VAL)
        }else{
            setupObserve(MYREQUEST_LIST_VAL)
        }
    }

    override fun onDestroy() {
        // Clears instance only while it still points at this fragment, so destroying an older
        // fragment cannot unregister a newer one.
        if (instance === this) instance = null
        super.onDestroy()
    }
    /**
     * Adds the filter menu; this runs because setHasOptionsMenu(true) was called in onCreateView.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.request_filter_menu, menu)
    }

    /**
     * The filter item opens RequestFilterActivity with request code 2, which onActivityResult
     * matches.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.filter_menu -> {
                val intent1 = Intent(context, RequestFilterActivity::class.java)
                startActivityForResult(intent1, 2)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Only an OK result for request code 2 resets page to 1. The reload itself happens in
     * onResume, which runs after this callback when the fragment returns to the screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            2 -> page = 1
            else -> {
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onLocationChanged(p0: Location) {
        /* Save current latlong in preference*/
        LogStub.log(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+p0?.latitude+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+p0?.longitude)
        val editor= sharePref?.edit()
        editor?.putString(mAmberUtils.getHELPME_USER_CURRENT_LAT(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+p0?.latitude)
        editor?.putString(mAmberUtils.getHELPME_USER_CURRENT_LNG(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+p0?.longitude)
        editor?.commit()
        currentLat= sharePref?.getString(mAmberUtils.getHELPME_USER_CURRENT_LAT(),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))?.toDouble()!!
        currentLong= sharePref?.getString(mAmberUtils.getHELPME_USER_CURRENT_LNG(),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))?.toDouble()!!

    }

    override fun onStatusChanged(p0: String?, p1: Int, p2: Bundle?) {

    }

    override fun onProviderEnabled(p0: String) {
    }

    override fun onProviderDisabled(p0: String) {

    }

    /**
     * Clears the list on screen and restarts the current tab at page 1; the shared OTHER_REQUEST
     * flag decides the tab.
     */
    override fun onRefresh() { //call on swipe refresh
        page = 1
        isLastPage = false
        commonLsist.clear()
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            setupModel(page)
            if (mAmberUtils.getOTHER_REQUEST()){
                setupObserve(OTHERREQUEST_LIST_VAL)
            }else{
                setupObserve(MYREQUEST_LIST_VAL)
            }

    }
    /** SetupOberver For Refresh **/
    fun setupRefresh() {
        // Same as the adapter's setupRefresh, except that the dialog is shown on this fragment's
        // activity and is skipped while the fragment is detached.
        if (mProgressHUD != null && mProgressHUD!!.isShowing) {
            mProgressHUD?.dismiss()
        }
        mProgressHUD = activity?.let { ProgressHUD.show(it, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), true, false) }
        val usertoken= sharePref?.getString(mAmberUtils.getHELPME_USERTOKEN(),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        val jsonObject = JSONObject()
        jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + sharePref!!.getString(mAmberUtils.getUSERTOKEN(),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
        jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + sharePref?.getString(mAmberUtils.getGOTPASSWORD(),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
        jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + sharePref?.getString(mAmberUtils.getKENOFEND_SHR(),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
        val body = mMainactivity!!.reqBody(jsonObject)
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        // Builds only the model; observeRefresh reads its value later instead of observing it.
        refreshModel = RefreshModel(RefreshReo(ApiHelper(ApiClient().getInstance2(), body!!)))
    }

    /**
     * Fragment version of the key-refresh follow-up. It stores the refreshed keys exactly as the
     * adapter's version does, then for codes 365 and 366 resets paging, clears the list and
     * reloads page 1 of that list. Any other code stores the keys and does nothing more.
     */
    fun observeRefresh(code: Int) {
        val date = refreshModel?.getYekReq()
        refData = date
        val refdata1= refData?.value?.data
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + refdata1?.forceLogout)
        val editor = if (refdata1 != null) sharePref?.edit() else null
        editor?.putString(mAmberUtils.getKENOFEND(), refdata1?.helpTHuAYEK)
        editor?.putString(mAmberUtils.getKENOFEND_SHR(), refdata1?.sHFresYEK)
        editor?.commit()
        AmberUtils.m_BAMBER_KEN = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + sharePref?.getString(mAmberUtils.getKENOFEND(),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        if (mProgressHUD != null && mProgressHUD!!.isShowing) {
            mProgressHUD?.dismiss()
        }
        // A forceLogout equal to the fixed string stops the reload and shows a message instead.
        if (refdata1?.forceLogout.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
            Toast.makeText(activity, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), Toast.LENGTH_SHORT).show()
        } else {
            if (code == MYREQUEST_LIST_VAL) {
                page = 1
                isLastPage = false
                commonLsist.clear()
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                setupModel(page)
                setupObserve(MYREQUEST_LIST_VAL)
            } else if (code == OTHERREQUEST_LIST_VAL) {
                page = 1
                isLastPage = false
                commonLsist.clear()
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                setupModel(page)
                setupObserve(OTHERREQUEST_LIST_VAL)
            }
        }
    }
}
