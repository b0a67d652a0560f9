package com.torvenex.helpme.ui.dashboard

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.helpme.api.ApiClient
import com.torvenex.helpme.api.ApiHelper
import com.torvenex.helpme.api.EnableInft
import com.torvenex.helpme.ui.MainActivity
import com.torvenex.helpme.ui.request.RequestRepo
import com.torvenex.helpme.ui.request.UpdateReqViewModel
import com.torvenex.helpme.utils.RefYEKData
import com.torvenex.helpme.utils.RefreshModel
import com.torvenex.helpme.utils.Resource
import com.torvenex.menu.Fragment_DashboardFamily
import com.torvenex.sub.AmberUtils
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.telnenor.security.StringDecryptor.decrypt

import org.json.JSONObject

/**
 * Acts as the listener for map, location, connection and marker callbacks, and as the EnableInft
 * implementation, so one instance receives all of these events.
 */
class DashboardFragment : Fragment(),
        OnMapReadyCallback,
        GoogleApiClient.ConnectionCallbacks, LocationListener,
        android.location.LocationListener, GoogleApiClient.OnConnectionFailedListener,
        GoogleMap.OnMarkerDragListener,
    GoogleMap.OnMarkerClickListener, EnableInft {

    var mMainactivity: MainActivity? = null
    private var dashboardViewModel2: DashboardViewModel2?= null
    lateinit var dash: LiveData<Resource<Data_dashboard>>
    private var myviewmodel: UpdateReqViewModel? = null
    private var refData :MutableLiveData<Resource<RefYEKData>>? = null
    private var refreshModel: RefreshModel? = null
    private lateinit var dashboardViewModel: DashboardViewModel
    /**
     * These three codes tell observeRefresh and the observers which request a response belongs to.
     */
    val DASHBOARD_VAL: Int
    private val UPDATE_REQ_HELP_VAL: Int
    private val REQ_HELP_VAL: Int
    var tripId : String? = null
    var reqId : String? = null
    private val mAmberUtils:AmberUtils
    var mProgressHUD: ProgressHUD? = null
    private var location: Location? = null
    var settings: SharedPreferences? = null
    var sharePref: SharedPreferences? = null
    private var currentLat: Double = 0.0
    private var currentLong: Double = 0.0
    /**
     * Sent as the status field of the update request built in observeRefresh.
     */
    private var Update_Status : String? =decrypt("}zu{x")
    private var _Country: String? = null
    private var Usertoken: String? = null
    private var helpme_Usertoken: String? = null
    var helpme_PushFlag : String? = null
    var mServiceType : String? =null
    var mServiceId : String? = null

//Observe refrsh

    fun observeRefresh(code:Int){
        // Reads only the current value of yekReq; if nothing has been posted yet, refallData is
        // null and null values are written to preferences below.
        refData = refreshModel?.yekReq
        val refallData = refData?.value?.data
        mAmberUtils.Logcats(decrypt("~~vz"),decrypt("}zw{z")+refData?.value?.data+decrypt("}zw{y")+refallData?.forceLogout+decrypt("}zw{x")+refallData?.helpTHuAYEK+decrypt("}zw{\u007f")+refallData?.sHFresYEK)

        // This local shadows the settings field, so the read below uses this.settings, not
        // sharePref.
        val settings = sharePref?.edit()
        settings?.putString(mAmberUtils.kENOFEND, refallData?.helpTHuAYEK)
        settings?.putString(mAmberUtils.kENOFEND_SHR, refallData?.sHFresYEK)
       // commit() writes synchronously, so the stored values can be read back straight after.
       settings?.commit()
        AmberUtils.m_BAMBER_KEN = decrypt("}z{") + this.settings?.getString(mAmberUtils.kENOFEND, decrypt("}z{"))

        if (mProgressHUD != null) {
            if (mProgressHUD!!.isShowing) {
                mProgressHUD!!.dismiss()
            }
        }
        // On forced logout, only a toast is shown and no request is sent.
        if (refallData?.forceLogout == decrypt("u\u007fw{")) {
            Toast.makeText(activity, decrypt("}zw{~"), Toast.LENGTH_SHORT).show()
        } else {
            // The code picks which request goes out after the tokens are refreshed.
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
                // Requires the fragment to be attached; otherwise mProgressHUD stays null and this
                // throws.
                mProgressHUD!!.setCancelable(false)

                //sending help request through api
                helpme_Usertoken = sharePref?.getString(mAmberUtils.hELPME_USERTOKEN,decrypt("}z{"))
                currentLat =
                    sharePref?.getString(mAmberUtils.hELPME_USER_CURRENT_LAT, decrypt("{rrz"))!!
                        .toDouble()
                currentLong =
                    sharePref?.getString(mAmberUtils.hELPME_USER_CURRENT_LNG, decrypt("{rrz"))!!
                        .toDouble()

                val jsonObjects = JSONObject()
                // Concatenating onto "" turns every value into a string, so a null field is sent
                // as the text null after the prefix.
                jsonObjects.put(decrypt("usz~"), "" + decrypt("}z{") + helpme_Usertoken)
                jsonObjects.put(decrypt("}zvu~"), "" + decrypt("}z{") + currentLat)
                jsonObjects.put(decrypt("}zvu}"), "" + decrypt("}z{") + currentLong)
                jsonObjects.put(decrypt("}zvu|"), "" + decrypt("}z{") + mServiceType)
                jsonObjects.put(decrypt("}zvus"), "" + decrypt("}z{") + mServiceId)

                // Requires mMainactivity to be set before a help request is made.
                val body= mMainactivity!!.reqBody(jsonObjects)
                dashboardViewModel2 = DashboardViewModel2(
                    DashboardRepo(
                        ApiHelper(
                            ApiClient().getInstance(),
                            body
                        )
                    )
                )
                // The request is started before setupObserve2 attaches the observer that handles
                // its result.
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
                // Unlike the help paths, this uses the currentLat, currentLong and Usertoken
                // fields as they stand, without reloading them from preferences, and sends them
                // under different keys.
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
                setupObserve(DASHBOARD_VAL)
            }

            }
        }

    //disableHelpBtn
    fun disableHelpBtn(){
        // Turns off the four direction frames; only valid while the fragment's view exists.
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


    fun customeMarker(lat: Double, lng: Double, name: String,img :Int, img1 :String): MarkerOptions {
        val markerOptions = MarkerOptions()
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(activity?.let { Fragment_DashboardFamily.createDrawableFromView(it, customMarkeroption(decrypt("}z{")+name,img,img1)) }))
        // Centers the icon on the coordinate instead of the default bottom-center anchor.
        markerOptions.anchor(0.5f, 0.5f)
        markerOptions.position(LatLng(lat, lng))
        return markerOptions
    }

    //---- Set up observation
    fun setupObserve(code:Int) {
        // Each call adds another observer to the same LiveData; the fragment is the lifecycle
        // owner, so delivery stops when it is destroyed.
        dash = dashboardViewModel.detailsDash


        dash.observe(this, DashboardObserver(this,code))
    }

    /**
     * Returns null when the resource cannot be loaded.
     */
    private fun bitmapDescriptorFromVector(context: Context, vectorResId: Int): BitmapDescriptor? {
        val vectorDrawable = ContextCompat.getDrawable(context, vectorResId)
        if (vectorDrawable == null) return null
        // A drawable with zero intrinsic width or height makes createBitmap throw
        // IllegalArgumentException.
        vectorDrawable.setBounds(0, 0, vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight)
        // ARGB_8888 keeps transparency; a 24×24 px drawable takes 24·24·4 = 2304 bytes.
        val bitmap = Bitmap.createBitmap(
            vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        vectorDrawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

fun startTimer(servicetype : String,serviceId :String){
// The service type and id saved here are what the REQ_HELP_VAL branch of observeRefresh sends.
startCountdown()
mServiceType =servicetype
mServiceId = serviceId
}


}
