package com.torvenex.helpme.ui.dashboard

import android.content.SharedPreferences
import android.location.Location
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

import com.renrafen.utils.ProgressHUD
import com.torvenex.helpme.api.ApiClient
import com.torvenex.helpme.api.ApiHelper
import com.torvenex.helpme.api.EnableInft
import com.torvenex.helpme.ui.MainActivity
import com.torvenex.helpme.ui.request.DataRequest_Action
import com.torvenex.helpme.ui.request.RequestRepo
import com.torvenex.helpme.ui.request.UpdateReqViewModel
import com.torvenex.helpme.utils.RefreshModel
import com.torvenex.helpme.utils.RefreshReo
import com.torvenex.helpme.utils.Resource
import com.torvenex.sub.AmberUtils
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.gson.Gson
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import okhttp3.RequestBody

import org.json.JSONObject

class DashboardFragment : Fragment(), OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks,
    LocationListener, android.location.LocationListener,
    GoogleApiClient.OnConnectionFailedListener,
    GoogleMap.OnMarkerDragListener, GoogleMap.OnMarkerClickListener,
    EnableInft {


    private val mAmberUtils: AmberUtils = AmberUtils()
    var settings: SharedPreferences? = null
    var sharePref: SharedPreferences? = null
    var mMainactivity: MainActivity? = null
    private var Update_Status = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zu{x")
    var tripId: String? = null
    var reqId: String? = null

    lateinit var reqdata: MutableLiveData<Resource<Data_request>>
    var mysData: MutableLiveData<Resource<DataRequest_Action>>? = null
    private var _Country: String? = null
    private var _deviceId: String? = null


    private var Usertoken: String? = null
    private val UPDATE_REQ_HELP_VAL: Int = 0


    private var dashboardViewModel: DashboardViewModel? = null
    private lateinit var dashboardViewModel2: DashboardViewModel2
    private var myviewmodel: UpdateReqViewModel? = null
    private var refreshModel: RefreshModel? = null


    private var helpme_PushFlag: String? = null
    private var helpme_Usertoken: String? = null


    var mProgressHUD: ProgressHUD? = null
    private var currentLat = 0.0
    private var currentLong = 0.0
    private var location: Location? = null

    private fun updateHelpMeReq(dataValue: Int) {

        // Any HUD still showing from an earlier request is dismissed first, so only one spinner is
        // ever on screen.
        mProgressHUD?.let {
            mProgressHUD?.let {
                if (it.isShowing) {
                    mProgressHUD?.dismiss()
                }
            }
        }
        // This is null when the fragment is not attached, and the !! on the next line then throws,
        // so this must only run while an activity is present.
        mProgressHUD = activity?.let {
            ProgressHUD.show(it, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zwtr"), true, true)
        }
        // After this the user cannot cancel the spinner, so the observer of the request has to
        // dismiss it.
        mProgressHUD!!.setCancelable(false)
        // The status is reset on every call so that a value chosen by an earlier call never
        // carries over. Only dataValue 1 selects the other status.
        Update_Status = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zu{x")
        if (dataValue == 1) {
            Update_Status = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}}u{")
        }
        helpme_Usertoken =
            sharePref?.getString(mAmberUtils.HELPME_USERTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        currentLat = sharePref?.getString(
            mAmberUtils.HELPME_USER_CURRENT_LAT,
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz")
        )!!.toDouble()
        currentLong = sharePref?.getString(
            mAmberUtils.HELPME_USER_CURRENT_LNG,
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz")
        )!!.toDouble()
        // Every value is appended to the same prefix string, so all fields are sent as strings. A
        // null tripId or reqId goes out as the text "null", because Kotlin's toString on null
        // returns that.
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
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + Update_Status.toString()
        )
        jsonParams.put(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zt}}"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + tripId.toString()
        )
        jsonParams.put(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zw\u007fs"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + reqId.toString()
        )

        var body: RequestBody = mMainactivity!!.reqBody(jsonParams)
        var json = Gson().toJson(body)
        // commit writes synchronously, so the last body is saved before the request object is
        // built.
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
        // The observer always gets UPDATE_REQ_HELP_VAL (0), not the dataValue passed into this
        // method.
        setupObserveMy(UPDATE_REQ_HELP_VAL)
    }

    /**
     * The activity is the lifecycle owner here, so the observer outlives the fragment's own
     * lifecycle. Each call also adds one more observer to a freshly fetched LiveData.
     */
    private fun setupObserveMy(dataValue: Int) {
        mysData = myviewmodel!!.getupdateReq()
        mysData?.observe(
            activity!!,
            DashboardFragmentObserverMy(this, dataValue)
        )
    }


    /**
     * This uses the currentLat and currentLong fields as they stand, and updateHelpMeReq is what
     * reloads them from preferences. It only builds the view model and starts no observation.
     */
    fun setupModel() {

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

        // body is null when mMainactivity is null, and the !! where the repo is built then throws.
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
     * dashboardViewModel2 is lateinit, so it must be assigned before this call or an
     * UninitializedPropertyAccessException is thrown.
     */
    fun setupObserve2(dataValue: Int) {
        reqdata = dashboardViewModel2.getReqResponse()
        reqdata.observe(
            this,
            DashboardFragmentObserver2(this, dataValue)
        )
    }

    /**
     * Unlike the other requests, this one reads its values from settings rather than sharePref,
     * and it is sent through getInstance2.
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
        refreshModel = RefreshModel(
            RefreshReo(
                ApiHelper(
                    ApiClient().getInstance2(),
                    body!!
                )
            )

        )
    }

}
