package com.torvenex.sos

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.renrafen.utils.PostDataHelper
import com.torvenex.sub.AmberUtils
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.Result
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationListener
import com.google.android.gms.maps.OnMapReadyCallback
import com.telnenor.security.StringDecryptor
import org.json.JSONObject

class Map_Fragment : Fragment(), OnMapReadyCallback, CountDownAnimation.CountDownListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, ResultCallback<Result>, LocationListener, android.location.LocationListener, ShakeInterface {
    val mAmberUtils: AmberUtils = AmberUtils()
    private var gps_linear: LinearLayout? = null

    private var mFusedLocationClient: FusedLocationProviderClient? = null
    private var location: Location? = null
    private var helpMeUpgradeMsg: String? = null





    /**
     * Posts the stored credentials to the help-me login endpoint and caches the reply in the
     * companion fields and in settings. It returns true whenever a reply was parsed, whatever its
     * status.
     */
    private inner class HelpMeLogin : AsyncTask<Void, Void, Boolean>() {
        override fun onPreExecute() {
            super.onPreExecute()
            val editor = settings!!.edit()
            // Sets the stored key to the same value used as the default below before the request
            // runs, so a key from an earlier run is not kept if this request gets no usable reply.
            editor.putString(mAmberUtils.hELPME_Key, StringDecryptor.decrypt("}z{"))
            editor.commit()
        }

        override fun doInBackground(vararg params: Void): Boolean? {
            // These two lists are parallel: the field name at each index pairs with the value at
            // that index, so additions must stay in matching order.
            val arrfield = ArrayList<String>()
            val arrValue = ArrayList<String>()
            arrfield.add(StringDecryptor.decrypt("us{y"))
            // Used both as the prefix of each value and as the default for missing settings
            val defaultValue = StringDecryptor.decrypt("}z{")
            arrValue.add(defaultValue + settings!!.getString(mAmberUtils.aMBERAUTHTOKEN, defaultValue))

            arrfield.add(StringDecryptor.decrypt("urzu"))
            arrValue.add(defaultValue + settings!!.getString(mAmberUtils.vINNUMBER, defaultValue))

            arrfield.add(StringDecryptor.decrypt("usz~"))
            arrValue.add(defaultValue + settings!!.getString(mAmberUtils.uSERTOKEN, defaultValue))

            arrfield.add(StringDecryptor.decrypt("urrx"))
            arrValue.add(defaultValue + settings!!.getString(mAmberUtils.lANGUAGE, defaultValue))

            arrfield.add(StringDecryptor.decrypt("u\u007fw}"))
            arrValue.add(defaultValue + settings!!.getString(mAmberUtils.pushToken, defaultValue))

            var responsestr: String? = null
            var objStatus: String?
            var _obj: JSONObject?
            val serviceHelper: PostDataHelper? = activity?.let { PostDataHelper(arrfield, arrValue, it) }
            if (serviceHelper != null) {
                responsestr = serviceHelper.postData((mAmberUtils.hELPMELOGIN as CharSequence).trim().toString())
            }

            try {
                mAmberUtils.Logcats(StringDecryptor.decrypt("ussy"), StringDecryptor.decrypt("}zsys") + responsestr)
                if (responsestr != null) {
                    _obj = JSONObject(responsestr)
                    objStatus = _obj.getString(StringDecryptor.decrypt("uszt"))
                    // Any other status is treated as a refusal, and only the message is read from
                    // the reply.
                    if (objStatus == StringDecryptor.decrypt("u\u007fw{")) {
                        callNumber = mAmberUtils.hasStringForKey(_obj, StringDecryptor.decrypt("}zsyr"))
                        helpMeType = mAmberUtils.hasStringForKey(_obj, StringDecryptor.decrypt("{rsz"))
                        key = mAmberUtils.hasStringForKey(_obj, StringDecryptor.decrypt("}{qty"))
                        dateCreate = mAmberUtils.hasStringForKey(_obj, StringDecryptor.decrypt("}{wuy"))
                        message = mAmberUtils.hasStringForKey(_obj, StringDecryptor.decrypt("uszu"))
                        striplocation = mAmberUtils.hasStringForKey(_obj, StringDecryptor.decrypt("u\u007fz"))
                        helpSubScriptionFlag = mAmberUtils.hasStringForKey(_obj, StringDecryptor.decrypt("}zsz{"))
                        val profileCompleteFlag = mAmberUtils.hasStringForKey(_obj, StringDecryptor.decrypt("uz{z"))
                        helpMeFlag = mAmberUtils.hasStringForKey(_obj, StringDecryptor.decrypt("uzpy"))

                        // commit() writes synchronously, which blocks only the worker thread here.
                        val editor = settings!!.edit()
                        editor.putString(mAmberUtils.hELPME_Key, key)
                        editor.putString(mAmberUtils.hELPME_Call, callNumber)
                        editor.putString(mAmberUtils.hELPME_FLAG, helpMeFlag)
                        editor.putString(mAmberUtils.hELPME_PROFILE_COMPLETEFLAG, profileCompleteFlag)
                        editor.putString(mAmberUtils.hELPME_SUBS_FLAG, helpSubScriptionFlag)
                        editor.commit()
                        helpMeUpgradeMsg = mAmberUtils.hasStringForKey(_obj, StringDecryptor.decrypt("}zszz"))

                        // getJSONObject throws if this nested object is absent. The catch then
                        // returns false even though the first settings block above is already
                        // committed.
                        val _temp_obj = _obj.getJSONObject(StringDecryptor.decrypt("}zszy"))

                        val gaUrdF = mAmberUtils.hasStringForKey(_temp_obj, StringDecryptor.decrypt("}zsz\u007f"))
                        val mediCalF = mAmberUtils.hasStringForKey(_temp_obj, StringDecryptor.decrypt("}zsz~"))
                        val roadSideF = mAmberUtils.hasStringForKey(_temp_obj, StringDecryptor.decrypt("}zsz}"))
                        val accidentF = mAmberUtils.hasStringForKey(_temp_obj, StringDecryptor.decrypt("}zsz|"))
                        mAmberUtils.hasStringForKey(_temp_obj, StringDecryptor.decrypt("}zszs"))

                        val editorDetails = settings!!.edit()
                        editorDetails.putString(mAmberUtils.gaURD_F, gaUrdF)
                        editorDetails.putString(mAmberUtils.accidENT_F, accidentF)
                        editorDetails.putString(mAmberUtils.mediCAL_F, mediCalF)
                        editorDetails.putString(mAmberUtils.roadSIDE_F, roadSideF)
                        editorDetails.putString(mAmberUtils.upgrageTxt, helpMeUpgradeMsg)
                        editorDetails.commit()
                    } else {
                        message = mAmberUtils.hasStringForKey(_obj, StringDecryptor.decrypt("y{vx"))
                    }
                    // True means only that the reply parsed. Callers tell success from refusal by
                    // what was stored, such as message.
                    return true
                }

            } catch (jsonException: Exception) {
            }
            return false
        }
    }



    /**
     * Shows gps_linear while the provider is off. When the provider comes back, it hides the view
     * and restarts location updates.
     */
    private inner class locationReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            // matches() treats its argument as a regular expression, not a literal string.
            if (action?.matches(StringDecryptor.decrypt("}zpy\u007f"))!!) {

                val manager = activity!!.getSystemService(StringDecryptor.decrypt("t\u007f{")) as LocationManager

                val statusOfGPS = manager.isProviderEnabled(StringDecryptor.decrypt("}{uux"))
                manager.isProviderEnabled(StringDecryptor.decrypt("yzpy"))

                if ((statusOfGPS)) {
                    // Updates are requested only once the fused client exists. Before that, only
                    // the view visibility changes.
                    if (mFusedLocationClient != null) {
                        requestLocationUpdates()

                    }
                    gps_linear!!.visibility = View.GONE
                    mAmberUtils.Logcats(StringDecryptor.decrypt("}zrzs"), StringDecryptor.decrypt("}zqt\u007f") + statusOfGPS)

                } else {
                    gps_linear!!.visibility = View.VISIBLE
                }


            }
        }
    }

    override fun onConnectionSuspended(i: Int) {
    }

    override fun onStatusChanged(s: String, i: Int, bundle: Bundle) {

    }

    override fun onProviderEnabled(s: String) {

    }

    override fun onProviderDisabled(s: String) {

    }

    override fun onResult(result: Result) {
    }

    /**
     * These fields are shared by every instance and are written from the background thread in
     * doInBackground.
     */
    companion object {
        var helpSubScriptionFlag: String? = null
        var helpMeFlag: String? = null
        var callNumber: String? = null
        var helpMeType: String? = null
        var key: String? = null
        var dateCreate: String? = null
        var message: String? = null
        var striplocation: String? = null
    }

}
