package com.torvenex.sos

import android.content.SharedPreferences
import android.location.Location
import android.os.CountDownTimer
import android.view.animation.Animation
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.renrafen.utils.ProgressHUD
import com.torvenex.sub.AmberUtils
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.MarkerOptions
import com.telnenor.security.StringDecryptor
import pl.bclogic.pulsator4droid.library.PulsatorLayout

/**
 * Fragment that shows the map, the location and the help-request controls, and takes its own map,
 * location, connection and shake callbacks.
 */
class Map_Fragment : Fragment(), OnMapReadyCallback, CountDownAnimation.CountDownListener,
    GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, com.google.android.gms.common.api.ResultCallback<com.google.android.gms.common.api.Result>, LocationListener, android.location.LocationListener,
    ShakeInterface {

    /**
     * Reading a lateinit field before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var address: TextView
    private lateinit var assist_linear: LinearLayout
    private var btn: Button? = null
    private lateinit var call_linear: LinearLayout
    private lateinit var cancel_linear: LinearLayout
    private var cancel_txt: TextView? = null
    private var datetime: TextView? = null
    lateinit var emergency_linear: LinearLayout
    private lateinit var escort_linear: LinearLayout
    private var googleMap: GoogleMap? = null
    private var gps_linear: LinearLayout? = null
    private var img_shake: ImageView? = null
    private var location: Location? = null
    private var locationAddress: TextView? = null
    private var mFusedLocationClient: FusedLocationProviderClient? = null
    private var mGoogleApiClient: GoogleApiClient? = null
    private var mLocationCallback: LocationCallback? = null
    private var mLocationRequest: LocationRequest? = null
    private var mProgressHUD: ProgressHUD? = null
    private var marker: MarkerOptions? = null
    private lateinit var poke_again_linear: LinearLayout
    private lateinit var poke_txt: TextView
    private var pulsator: PulsatorLayout? = null
    private var req_linear: LinearLayout? = null
    private var root_linear: LinearLayout? = null
    private var rotate: Animation? = null
    private var shareImg: ImageView? = null
    private lateinit var sos_linear: LinearLayout
    private lateinit var strip_linear: LinearLayout
    private lateinit var strip_txt: TextView
    private var time: TextView? = null
    private var title: TextView? = null

    /**
     * Request code for the location-settings result. Keep it distinct from
     * REQUEST_CODE_ASK_PERMISSIONS (89) so the two results can be told apart.
     */
    private val REQUEST_LOCATION = 199

    internal lateinit var settings: SharedPreferences
    private var vinnumber = StringDecryptor.decrypt("}z{")
    private var UserToken = StringDecryptor.decrypt("}z{")
    private var authotoken = StringDecryptor.decrypt("}z{")
    private var mType = StringDecryptor.decrypt("}z{")

    private var helpMeUpgradeMsg = StringDecryptor.decrypt("}z{")

    private lateinit var mapRefreshImg: ImageView
    private lateinit var countDownAnimation: CountDownAnimation
    private lateinit var countdownTxt : TextView
    val mAmberUtils = AmberUtils()

    private var gpsReceiver: locationReceiver? = null

    // User current Latlong
    private var currentLat = 0.0
    private var currentLong = 0.0

    /**
     * Counts 60000 ms in 1000 ms steps, so about 60 ticks before onFinish. Building the object
     * does not start it; start() must be called.
     */
    var mCountDowntimer: CountDownTimer? = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            mAmberUtils.Logcats(StringDecryptor.decrypt("ussy"),StringDecryptor.decrypt("}zst\u007f")+millisUntilFinished )
        }

        override fun onFinish() {
            // activity is null once the fragment is detached, so the request only runs while the
            // fragment is attached.
            if(activity!=null){
                // HelpMeType is logged before and after execute() to trace the request.
                mAmberUtils.Logcats(StringDecryptor.decrypt("~~vz"),StringDecryptor.decrypt("}zsty")+HelpMeType )
                HelpMeLogin().execute()
                mAmberUtils.Logcats(StringDecryptor.decrypt("~~vz"),StringDecryptor.decrypt("}zstx")+HelpMeType )
            }else{
                cancel()
            }
        }
    }

    /**
     * These fields are shared by every instance and outlive any single fragment, so a value set by
     * one instance is seen by the next.
     */
    companion object {
        private var CallNumber: String? = null
        private const val REQUEST_CODE_ASK_PERMISSIONS = 89
        var HelpMeType = StringDecryptor.decrypt("}z{")
        var Key = StringDecryptor.decrypt("}z{")
        var dateCreate = StringDecryptor.decrypt("}z{")
        var message = StringDecryptor.decrypt("}z{")
        var striplocation = StringDecryptor.decrypt("}z{")
        var HelpSubScriptionFlag = StringDecryptor.decrypt("}z{")
        var HelpMeFlag = StringDecryptor.decrypt("}z{")
        var HelpMeLink = StringDecryptor.decrypt("}z{")
    }

}
