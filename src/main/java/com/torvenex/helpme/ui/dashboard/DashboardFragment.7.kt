package com.torvenex.helpme.ui.dashboard

import android.content.SharedPreferences
import android.location.Location
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.helpme.api.ApiClient
import com.torvenex.helpme.api.ApiHelper
import com.torvenex.helpme.api.EnableInft
import com.torvenex.helpme.ui.contacts.ContactsRepo
import com.torvenex.helpme.ui.request.details.RequestDetailsActivity
import com.torvenex.helpme.ui.settingshelpme.Data_Update_settings
import com.torvenex.helpme.ui.settingshelpme.SettingsUpdateModel
import com.torvenex.helpme.utils.Resource
import com.torvenex.sub.AmberUtils
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class DashboardFragment : Fragment(), OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, LocationListener,
    android.location.LocationListener, GoogleApiClient.OnConnectionFailedListener,
    GoogleMap.OnMarkerDragListener, GoogleMap.OnMarkerClickListener, EnableInft {

    var settings: SharedPreferences? = null

    var contdSettings1: MutableLiveData<Resource<Data_Update_settings>>? = null  //contact Search
    private var settingsModel1: SettingsUpdateModel? = null

    private var helpme_Usertoken : String? = null
    var mCountDowntimer: CountDownTimer? = null
    val DASHBOARD_VAL = 1
    var DASHBOARD_INTERVEL_TIME: Long = 1000 * 60 * 60.toLong()
    private var uplink: LinearLayout? = null

    private val mAmberUtils: AmberUtils=
        AmberUtils()

    private var location: Location? = null
    var mProgressHUD: ProgressHUD? = null

    /**
     * Restarts the dashboard countdown timer; when it finishes the dashboard model is reloaded.
     */
    fun dashboardTimerStart() {

        if (mCountDowntimer != null) {
            mCountDowntimer!!.cancel()
            mCountDowntimer = null
            mCountDowntimer = object : CountDownTimer(DASHBOARD_INTERVEL_TIME, 1000) {

                override fun onTick(millisUntilFinished: Long) {
                    RequestDetailsActivity.getMAmberUtils().Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zuzs") + DASHBOARD_INTERVEL_TIME)
                    getMAmberUtils().Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zst\u007f") + millisUntilFinished)
                }

                override fun onFinish() {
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

    fun dashboardTimerCancel() {
        if (mCountDowntimer != null)
            mCountDowntimer?.cancel()
    }

    private fun ShowBottomsheet() {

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
        mProgressHUD = ProgressHUD.show(
            context!!, resources.getString(R.string.str_Loading_dot), true, false
        )
       mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zu{r"));
        val locationIneble= q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zt~r")
        val locationGranted = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")
        setupSearchContactModel1(locationIneble,locationGranted)
        setupObservesearch1(1)

        val prefsEditor=settings?.edit()
        prefsEditor?.putString(mAmberUtils.HELPME_LOCATIONPERMISSION, locationGranted)
        prefsEditor?.commit()
    }

    fun setupSearchContactModel1(
        locationEnabled: String, Ilocationgranted: String) {

        val jsonObject = JSONObject()
        jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"), helpme_Usertoken)
        jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007fz"), locationEnabled)
        jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007fy"), Ilocationgranted)

        jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007fx"), mAmberUtils.getDeviceOffset(activity!!) / 1000)
        jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007f\u007f"), mAmberUtils.getAndroidID(activity!!))
        jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007f~"), mAmberUtils.gettimezone(activity!!))
        jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007f}"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007f|"))
        jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007fs"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~\u007frx"))

        val body : RequestBody = RequestBody.create(
            MediaType.parse(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007fr")), jsonObject.toString()
        )
        settingsModel1= SettingsUpdateModel(repository = ContactsRepo(ApiHelper(ApiClient().getInstance(), body)))

    }

    fun setupObservesearch1(code: Int) {
        contdSettings1 = settingsModel1?.settingsupdatemod
        contdSettings1?.observe(this, SearchObserver(this,code))
    }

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
        val encryptedvalue : String = Base64.encodeToString(cipher.doFinal(this.toByteArray()),
            Base64.DEFAULT)
        return encryptedvalue
    }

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
        val decryptedvalue : String = cipher.doFinal(Base64.decode(this,Base64.DEFAULT)).toString(
            Charsets.UTF_8)
        return decryptedvalue
    }



    private fun changeLocation(lat: Double, lang: Double) {
    }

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

}
