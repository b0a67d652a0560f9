/*
 * Runs a home-screen widget for help requests. Taps on the widget arrive as broadcasts whose
 * actions are the constants below, and onReceive turns each one into a code string.
 * updateAppWidget then renders that code as one layout on every placed widget. Some codes start a
 * dashboard or trip request through ApiHelper on a background scheduler; the reply handlers join a
 * code and a detail text into one string and pass it to getResult, which splits it into TypE and
 * result and renders again. Coordinates come from a LocationManager listener that stores the first
 * fix in shared preferences, and both requests read them from there. All state is kept in instance
 * fields, so a value set in one call is seen only by later calls on the same object.
 */
package com.torvenex.helpme

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.renrafen.utils.WidgetInterface
import com.torvenex.LogStub
import com.torvenex.MainActivity
import com.torvenex.R
import com.torvenex.SplashActivity
import com.torvenex.helpme.api.ApiClient
import com.torvenex.helpme.api.ApiHelper
import com.torvenex.helpme.ui.dashboard.Data_dashboard
import com.torvenex.helpme.ui.dashboard.Data_request
import com.torvenex.sub.AmberUtils
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Date

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject

/**
 * Serves three roles at once: the AppWidgetProvider that receives clicks and updates, the
 * WidgetInterface target whose getResult feeds renders, and a LocationListener whose own
 * onLocationChanged only copies coordinates into the fields.
 */
class AppHelpmeWidget : AppWidgetProvider(), WidgetInterface, LocationListener {

    /**
     * Supplies the preference file name, the preference key names, the notify codes compared in
     * updateAppWidget, the connectivity check and the Logcats logging used throughout.
     */
    val mAmberUtils = AmberUtils()
    // Built on first use: a MainActivity needs Picasso, which is not ready while the receiver itself is created.
    val mMainActivity by lazy { MainActivity() }
    /**
     * currentLong and currentLat start at 0.0 and are set back to 0.0 before each location probe
     * in onReceive. onLocationChanged, loc_listener and the fused callback write them, but the two
     * requests read coordinates from preferences, not from these fields.
     */
    var currentLong: Double = 0.0
    var currentLat: Double = 0.0
    /**
     * Stays null until locationInit runs, and onReceive's location branch skips
     * requestLocationUpdates while it is null.
     */
    private var mFusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Replaced by a new LocationRequest on every requestLocationUpdates call, which also sets it
     * before the first read.
     */
    private lateinit var mLocationRequest: LocationRequest
    /**
     * Assigned in locationInit and handed to the fused client, and it writes only currentLat and
     * currentLong.
     */
    var mLocationCallback: LocationCallback? = null
    /**
     * Rebuilt by every updateAppWidget call. The delayed Runnable in the CONTENT branch and the
     * pushes after a nested getResult read this field when they run, so they act on whatever views
     * the most recent call built.
     */
    private lateinit var remoteViews: RemoteViews
    /**
     * Reassigned by onReceive, sendRefreshBroadcast, onUpdate and updateAppWidget, so it always
     * holds the manager from the latest of these calls.
     */
    private lateinit var mAppWidgetManager: AppWidgetManager
    /**
     * lateinit, set by onReceive, getResult, updateAppWidget, locationInit and both request
     * methods. loc_listener, requestLocationUpdates and the reply handlers read it, and they throw
     * if none of those setters has run on this instance.
     */
    lateinit var mContext: Context
    /**
     * lateinit, set in onReceive's location branch and in locationInit. loc_listener calls
     * removeUpdates on it, so it must be assigned before the listener is registered.
     */
    private lateinit var loca_manager: LocationManager
    /**
     * settings and sharePref open the same preference file in updateAppWidget. sharePref is
     * nullable and is dereferenced with !! in updateTripTask and dashboardTask, so one of
     * updateAppWidget or loc_listener must have set it on this instance before either request is
     * built.
     */
    private lateinit var settings : SharedPreferences
    var sharePref : SharedPreferences? = null

    /**
     * Each constant holds a string from q4etlbsnckoasn710k7l69ii7n. CALL, ESCORT, SOS, AMBULANCE,
     * REFRESH and CONTENT serve as broadcast actions in onReceive, and they also serve, with the
     * rest, as render codes in updateAppWidget. The branches there compare these values with == or
     * equals, so any two constants with equal strings could not be told apart.
     */
    val CALL_CLICKED = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zv~r")
    val ESCORT_CLICKED = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zv\u007f{")
    val SOS_CLICKED = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u{z")
    val AMBULANCE_CLICKED = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zv\u007fz")
    val REFRESH = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zv\u007fy")
    val CONTENT = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zv\u007fx")
    /**
     * ERROR_STAGE_MORE_DEVICE, ERROR_STAGE_ONE and ERROR_STAGE_TWO are matched in updateAppWidget
     * with ignoreCase set to true, while ERROR_STAGE is matched case-sensitively with ==.
     */
    val ERROR_STAGE_MORE_DEVICE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zv\u007f\u007f")
    val ERROR_STAGE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zv\u007f~")
    val  ERROR_STAGE_ONE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zv\u007f}")
    val ERROR_STAGE_TWO = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zv\u007f|")
    /**
     * RESULT_STAGE leads to the normal item row with a fresh update time; handleResults2 sends it
     * after a successful REFRESH dashboard reply.
     */
    val RESULT_STAGE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zv\u007fs")
    /**
     * HELP_INIT_REQ carries a message in result; both reply handlers send it, together with the
     * separator and a detail text, through getResult.
     */
    val HELP_INIT_REQ = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zv\u007fr")
    /**
     * REQ_SENT is the code handleResults2 sends for any dashboard reply whose request did not
     * start from REFRESH, and it schedules updateTripTask.
     */
    val REQ_SENT = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvx{")
    /**
     * Holds the detail text that getResult took from the part after the separator; updateAppWidget
     * shows it in req_txt or loading_txt. Each click branch in onReceive resets it before
     * rendering.
     */
    var result: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    /**
     * Holds the code part that getResult split off and passes to sendRefreshBroadcast. It starts
     * as the same string as result.
     */
    var TypE: String? = result



    /**
     * super.onReceive runs first, so the framework's standard widget broadcasts still reach
     * onUpdate. After that the action picks a branch: REFRESH and the four button actions reset
     * result and render every widget of this provider with the action as the code, CONTENT opens
     * an activity, and one more action checks the location providers and registers listeners. Any
     * other action does nothing more.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        // Throws NullPointerException if the framework passes a null context; every later branch
        // relies on mContext being set.
        mContext = context!!
        // A null action matches no branch, because the nullable String equals extension returns
        // false when it compares null with a non-null constant.
        val action = intent?.action
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvz{")+action)
        if(action.equals(REFRESH)){
             result = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            mAppWidgetManager = AppWidgetManager.getInstance(mContext)
            val componentName = ComponentName(mContext, AppHelpmeWidget::class.java)
            val mAppWidgetIds = mAppWidgetManager.getAppWidgetIds(componentName)
            // Renders every placed widget of this provider with the same code; when no widget is
            // placed the array is empty and nothing is drawn.
            for(appWidgetId in  mAppWidgetIds){
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvzx")+action)
                // updateAppWidget treats REFRESH as: show the spinner, then call dashboardTask
                // after 10000 ms.
                updateAppWidget(mContext, mAppWidgetManager, appWidgetId, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+REFRESH)
            }
        }
        else if(action.equals(CONTENT)){
            // MainActivity is chosen when mMainActivity.getMInstance() returns non-null, and
            // SplashActivity otherwise. Both intents carry the same extra, and
            // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an activity.
            try {
                // The first access here builds mMainActivity through its lazy initializer, so a
                // failure in that constructor lands in the catch below.
                if (mMainActivity.getMInstance() != null) {
                    val intents = Intent(mContext, MainActivity::class.java)
                    intents.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{s{s"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{s{r"))
                    intents.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intents)
                } else {
                    val intents = Intent(mContext, SplashActivity::class.java)
                    intents.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{s{s"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{s{r"))
                    intents.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intents)
                }
            }catch (e:Exception){
                // Every exception in this branch is only logged, so a failed launch leaves the
                // widget as it was.
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvz\u007f")+e.message)
            }
        }

        else if (action.equals(AMBULANCE_CLICKED)){

           // The ambulance, SOS, escort and call branches repeat the REFRESH pattern with their
           // own action as the code. In updateAppWidget these codes reach the final else. There,
           // if the permission and GPS checks pass, SOS_CLICKED starts dashboardTask. Any of the
           // other three that matches none of mAmberUtils' notify codes ends with the item row and
           // a new update time.
           result = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            mAppWidgetManager = AppWidgetManager.getInstance(mContext)
            val componentName = ComponentName(mContext, AppHelpmeWidget::class.java)
            val mAppWidgetIds = mAppWidgetManager.getAppWidgetIds(componentName)
            for(appWidgetId in  mAppWidgetIds){
                updateAppWidget(mContext, mAppWidgetManager, appWidgetId, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+AMBULANCE_CLICKED)
            }
        }
        else if (action.equals(SOS_CLICKED)){

            // SOS_CLICKED is the only action whose render calls dashboardTask with no delay, and
            // it does so only for the first widget id.
            result = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            mAppWidgetManager = AppWidgetManager.getInstance(mContext)
            val componentName = ComponentName(mContext, AppHelpmeWidget::class.java)
            val mAppWidgetIds = mAppWidgetManager.getAppWidgetIds(componentName)
            for(appWidgetId in  mAppWidgetIds){
                updateAppWidget(mContext, mAppWidgetManager, appWidgetId, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+SOS_CLICKED)
            }
        }
        else if (action.equals(ESCORT_CLICKED)){

            result = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            mAppWidgetManager = AppWidgetManager.getInstance(mContext)
            val componentName = ComponentName(mContext, AppHelpmeWidget::class.java)
            val mAppWidgetIds = mAppWidgetManager.getAppWidgetIds(componentName)
            for(appWidgetId in  mAppWidgetIds){
                updateAppWidget(mContext, mAppWidgetManager, appWidgetId, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+ESCORT_CLICKED)
            }
        }
        else if (action.equals(CALL_CLICKED)){

            result = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            mAppWidgetManager = AppWidgetManager.getInstance(mContext)
            val componentName = ComponentName(mContext, AppHelpmeWidget::class.java)
            val mAppWidgetIds = mAppWidgetManager.getAppWidgetIds(componentName)
            for(appWidgetId in  mAppWidgetIds){
                updateAppWidget(mContext, mAppWidgetManager, appWidgetId, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+CALL_CLICKED)
            }
        }

        else if(action.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpy\u007f"))){
            // The string service name must resolve to a LocationManager; any other service type
            // makes this cast throw ClassCastException.
            val manager :LocationManager  = context.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t\u007f{")) as LocationManager
            // Everything inside the branch depends on this provider being enabled. When it is
            // disabled, the broadcast only computes the two flags and returns.
            val gps_enabled: Boolean = manager.isProviderEnabled(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uux"))
            val network_enabled: Boolean = manager.isProviderEnabled(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("yzpy"))
            if(gps_enabled) {
                // Reset so the log lines below show 0.0 until a listener reports a new fix.
                currentLat = 0.0
                currentLong = 0.0
                // mFusedLocationClient is set only by locationInit, so on an instance where
                // locationInit never ran this step is skipped.
                if(mFusedLocationClient != null){
                    requestLocationUpdates()
                }
                // Stored in the field before the listener is registered, because loc_listener
                // calls removeUpdates on loca_manager when its first fix arrives.
                loca_manager = context.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t\u007f{")) as LocationManager
                // Updates are requested only when both permissions are granted. Otherwise only a
                // log line is written.
                if (ActivityCompat.checkSelfPermission(
                        context,
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uus")
                    ) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(
                        context,
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvz~")
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvz}")+currentLat+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvz|")+currentLong)
                } else {
                    // Intervals are in milliseconds and distance in meters: 1000 ms and 2000 ms
                    // minimum spacing, and 20 m minimum movement. Both calls use the same provider
                    // and loc_listener, which saves the first fix to preferences and then removes
                    // itself. With no looper
                    // argument, callbacks arrive on the calling thread's looper.
                    loca_manager.requestLocationUpdates(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uux"),
                        1000,
                        20F, loc_listener
                    )
                    loca_manager.requestLocationUpdates(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uux"),
                        2000,
                        20F, loc_listener
                    )
                    // Passing true as enabledOnly limits the choice to enabled providers. The
                    // provider chosen here only feeds the last-known lookup below.
                    val bestProvider: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + loca_manager.getBestProvider(Criteria(), true)

                    // The last known fix is only logged. It is not written to the fields or to
                    // preferences, so the requests do not use it.
                    val location : Location? = loca_manager.getLastKnownLocation(bestProvider)

                    // A null result means the provider has no cached fix yet, and nothing is
                    // logged.
                    if(location != null){
                        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvzr")+location.latitude+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p|x")+location.longitude)
                    }
                }
            }
        }
    }

    /**
     * Builds a high-accuracy fused request with an interval and fastest interval of 120000 ms,
     * which is two minutes, and registers mLocationCallback on the calling thread's looper.
     * Nothing is registered when the permission check fails. mContext must be set before the call,
     * since the permission check reads it.
     */
    fun requestLocationUpdates(){
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zv{y")+currentLat+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~zq}")+currentLong)
        // A fresh request replaces the previous one in the lateinit field each time, so the
        // settings below always apply to the request that is registered.
        mLocationRequest = LocationRequest()
        mLocationRequest.interval = 120000
        mLocationRequest.fastestInterval = 120000
        mLocationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zv{\u007f")+currentLat+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~zq}")+currentLong)
        // Only one permission string is checked here, while onReceive's location branch requires
        // two.
        if (ContextCompat.checkSelfPermission(
                mContext,
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uus")
            ) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zv{~")+currentLat+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~zq}")+currentLong)

            // The safe call makes this a no-op while mFusedLocationClient is null.
            mFusedLocationClient?.requestLocationUpdates(mLocationRequest,
                mLocationCallback,
                Looper.myLooper())
        }
    }

    /**
     * Splits res at the separator string. Two parts set TypE and result, one part sets TypE and
     * resets result, and three or more parts leave both unchanged. An empty res resets both. The
     * method then renders every widget with TypE and returns res unchanged. Example: HELP_INIT_REQ
     * plus separator plus "Sent" gives TypE = HELP_INIT_REQ and result = "Sent".
     */
    override fun getResult(res: String,context: Context): String {
        mContext = context
        if(!res.isNullOrEmpty()){
            // Kotlin's split keeps empty trailing parts. A string that ends with the separator,
            // such as RESULT_STAGE plus separator, therefore gives two parts, and the second one
            // is empty.
            val lst = res.split(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvxr")).toList()
            // A detail text that itself contains the separator makes three or more parts, and
            // neither TypE nor result changes.
            if (lst.size == 2) {
                TypE = lst[0]
                result = lst[1]
            }
            if (lst.size == 1) {
                TypE = lst[0]
               result = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            }
        }
        else{
            TypE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            result = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        }
        // TypE is only ever assigned non-null values in this class, so the assertion holds for
        // every path through this method.
        sendRefreshBroadcast(mContext,TypE!!)
        return res
    }
    /**
     * Does not send a broadcast. It calls updateAppWidget directly and synchronously for every
     * placed widget, so the whole render, including any nested getResult, finishes before this
     * returns.
     */
    fun sendRefreshBroadcast(context: Context,str : String) {
        mAppWidgetManager = AppWidgetManager.getInstance(context)
        val componentName = ComponentName(context, AppHelpmeWidget::class.java)
        val mAppWidgetIds = mAppWidgetManager.getAppWidgetIds(componentName)
        // Logs how many widget ids were found; zero means no widget is placed and nothing is
        // rendered.
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zv{s")+mAppWidgetIds.size)
        for (appWidgetId in mAppWidgetIds) {
            updateAppWidget(context, mAppWidgetManager, appWidgetId,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+str)
        }
    }

    /**
     * Updates only the two fields and logs them. Unlike loc_listener it writes nothing to
     * preferences and removes no registration, so the request bodies never see these values.
     */
    override fun onLocationChanged(location: Location) {
        currentLong = location.longitude
        currentLat = location.latitude
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvys")+currentLat+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p|x")+currentLong)
    }

    /**
     * Records the manager and renders each requested id with the plain prefix string as the code;
     * the framework chooses which ids are in appWidgetIds.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        mAppWidgetManager = appWidgetManager
        for(appWidgetIdL in appWidgetIds){
            updateAppWidget(context, mAppWidgetManager, appWidgetIdL,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        }
    }

    /**
     * Builds fresh RemoteViews, binds five click targets to broadcasts back to this provider, and
     * then chooses a layout. The order is: no data connection, missing USERTOKEN, missing
     * HELPME_USERTOKEN, and otherwise one branch per code in str. The branches set the visibility
     * of item_linear, content_linear, time_update_linear, widget_progress and loading_linear on
     * top of the defaults set just below. Some branches call getResult or start requests, which
     * re-enter this method.
     */
    fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, str: String){
        mContext = context
        // Replaces the shared field, so any earlier delayed Runnable that still reads remoteViews
        // will now work on this new object.
        remoteViews = RemoteViews(context.getPackageName(), R.layout.help_widget_layout)
        mAppWidgetManager = appWidgetManager
        // settings and sharePref are opened on the same file, and sharePref must be set here so
        // that dashboardTask and updateTripTask can dereference it.
        settings = mContext.getSharedPreferences(mAmberUtils.getPreferenceName(),Context.MODE_PRIVATE)
        sharePref= mContext.getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zv{r")+str)
        // These defaults show the item row and the update time and hide the loading and content
        // panels. Every branch below changes only the views it names.
        remoteViews.setViewVisibility(R.id.item_linear,View.VISIBLE)
        remoteViews.setViewVisibility(R.id.content_linear,View.GONE)
        remoteViews.setViewVisibility(R.id.time_update_linear,View.VISIBLE)
        remoteViews.setViewVisibility(R.id.widget_progress,View.GONE)
        remoteViews.setViewVisibility(R.id.loading_linear,View.GONE)

        val intentContent = Intent(context, AppHelpmeWidget::class.java)
        intentContent.action = CONTENT
        // All five PendingIntents use request code 0. They stay distinct because each Intent has
        // its own action, and Intent.filterEquals compares actions when matching pending intents.
        val pendingIntents = PendingIntent.getBroadcast(context, 0, intentContent, 0)
        // The CONTENT click is attached to loading_linear, so it only responds while the message
        // or progress panel is visible.
        remoteViews.setOnClickPendingIntent(R.id.loading_linear, pendingIntents)
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        val refreshIntent = Intent(context, AppHelpmeWidget::class.java)
        refreshIntent.action = REFRESH
        val refreshPendingIntent = PendingIntent.getBroadcast(context, 0, refreshIntent, 0)
        remoteViews.setOnClickPendingIntent(R.id.img_refresh, refreshPendingIntent)
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)

        val ambulanceIntent = Intent(context, AppHelpmeWidget::class.java)
        ambulanceIntent.action = AMBULANCE_CLICKED
        val ambulancePendingIntent = PendingIntent.getBroadcast(context, 0, ambulanceIntent, 0)
        remoteViews.setOnClickPendingIntent(R.id.widget_img1, ambulancePendingIntent)
        // Of the four action buttons bound here, ambulance, escort and call are set to GONE. In
        // the item row, widget_img0 stays visible together with img_refresh.
        remoteViews.setViewVisibility(R.id.widget_img1,View.GONE)
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)

        val sosIntent = Intent(context, AppHelpmeWidget::class.java)
        sosIntent.action = SOS_CLICKED
        val sosPendingIntent = PendingIntent.getBroadcast(context, 0, sosIntent, 0)
        remoteViews.setOnClickPendingIntent(R.id.widget_img0, sosPendingIntent)
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)

        val escortIntent = Intent(context, AppHelpmeWidget::class.java)
        escortIntent.action = ESCORT_CLICKED
        val escortPendingIntent = PendingIntent.getBroadcast(context, 0, escortIntent, 0)
        remoteViews.setOnClickPendingIntent(R.id.widget_img2, escortPendingIntent)
        remoteViews.setViewVisibility(R.id.widget_img2,View.GONE)
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)

        val callIntent = Intent(context, AppHelpmeWidget::class.java)
        callIntent.action = CALL_CLICKED
        val callPendingIntent = PendingIntent.getBroadcast(context, 0, callIntent, 0)
        remoteViews.setOnClickPendingIntent(R.id.widget_img4, callPendingIntent)
        remoteViews.setViewVisibility(R.id.widget_img4,View.GONE)
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        // Without a data connection the widget shows a resource message in loading_txt and returns
        // early, which also skips the final push at the end of the method.
        val isDataConnected = mAmberUtils.isDataConnected(mContext)
        if(!isDataConnected){
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvt{")+str)
            remoteViews.setViewVisibility(R.id.item_linear,View.INVISIBLE)
            remoteViews.setViewVisibility(R.id.widget_progress,View.GONE)
            remoteViews.setViewVisibility(R.id.time_update_linear,View.VISIBLE)
            remoteViews.setViewVisibility(R.id.content_linear,View.GONE)
            remoteViews.setViewVisibility(R.id.loading_linear,View.VISIBLE)
            remoteViews.setTextViewText(R.id.loading_txt,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+mContext.resources.getString(R.string.str_To_use_this_app))
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
            return
        }
        else{
            // getString returns its default when the key is absent. A token that is missing, or
            // stored as exactly that default string, gives a fixed message instead of the action
            // row; the HELPME_USERTOKEN check below works the same way.
            if(settings.getString(mAmberUtils.getUSERTOKEN(),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) {
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvtz") + str)
                remoteViews.setViewVisibility(R.id.item_linear, View.INVISIBLE)
                remoteViews.setViewVisibility(R.id.widget_progress, View.GONE)
                remoteViews.setViewVisibility(R.id.time_update_linear, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.content_linear, View.GONE)
                remoteViews.setViewVisibility(R.id.loading_linear, View.VISIBLE)
                remoteViews.setTextViewText(R.id.loading_txt, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvty"))
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
            }
            else if(settings.getString(mAmberUtils.getHELPME_USERTOKEN(),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")){
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvtz")+str)
                remoteViews.setViewVisibility(R.id.item_linear,View.INVISIBLE)
                remoteViews.setViewVisibility(R.id.widget_progress,View.GONE)
                remoteViews.setViewVisibility(R.id.time_update_linear,View.VISIBLE)
                remoteViews.setViewVisibility(R.id.content_linear,View.GONE)
                remoteViews.setViewVisibility(R.id.loading_linear,View.VISIBLE)
                remoteViews.setTextViewText(R.id.loading_txt,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvtx"))
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
            }
            else{
                // Reached only with a connection and both tokens present; from here str alone
                // decides the layout.
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvt\u007f")+str)
                // HELP_INIT_REQ shows result, the detail text from getResult, in loading_txt with
                // the spinner hidden. Because this branch is checked first, a HELP_INIT_REQ code
                // never reaches the permission checks further down.
                if(str == HELP_INIT_REQ){
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvt~")+str+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~zq}")+result)
                    remoteViews.setViewVisibility(R.id.item_linear,View.INVISIBLE)
                    remoteViews.setViewVisibility(R.id.content_linear,View.GONE)
                    remoteViews.setViewVisibility(R.id.widget_progress,View.GONE)
                    remoteViews.setViewVisibility(R.id.time_update_linear,View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.loading_linear,View.VISIBLE)
                    remoteViews.setTextViewText(R.id.loading_txt,result)
                    appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
                }
                else if( str == REFRESH){
                    remoteViews.setViewVisibility(R.id.item_linear,View.INVISIBLE)
                    remoteViews.setViewVisibility(R.id.content_linear,View.GONE)
                    remoteViews.setViewVisibility(R.id.widget_progress,View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.time_update_linear,View.GONE)
                    remoteViews.setViewVisibility(R.id.loading_linear,View.VISIBLE)
                    remoteViews.setTextViewText(R.id.loading_txt,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvt}"))
                    appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
                    Handler().postDelayed(object : Runnable{
                        override fun run() {
                            dashboardTask(context,str)
                        }
                    },10000)
                }
                else if(str == REQ_SENT){
                    remoteViews.setViewVisibility(R.id.item_linear,View.INVISIBLE)
                    remoteViews.setViewVisibility(R.id.content_linear,View.GONE)
                    remoteViews.setViewVisibility(R.id.widget_progress,View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.time_update_linear,View.GONE)
                    remoteViews.setViewVisibility(R.id.loading_linear,View.VISIBLE)
                    remoteViews.setTextViewText(R.id.loading_txt,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvt}"))
                    appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
                    if(isFirstWidget(context, appWidgetManager, appWidgetId)) {
                        Handler().postDelayed(object : Runnable{
                            override fun run() {
                                updateTripTask(context)
                            }
                        },10000)
                    }
                }
                else if( str == CONTENT){
                    remoteViews.setViewVisibility(R.id.item_linear,View.INVISIBLE)
                    remoteViews.setViewVisibility(R.id.content_linear,View.GONE)
                    remoteViews.setViewVisibility(R.id.widget_progress,View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.time_update_linear,View.GONE)
                    remoteViews.setViewVisibility(R.id.loading_linear,View.VISIBLE)
                    remoteViews.setTextViewText(R.id.loading_txt,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvt}"))
                    Handler().postDelayed(object : Runnable{
                        override fun run() {
                            remoteViews.setViewVisibility(R.id.item_linear,View.VISIBLE)
                            remoteViews.setViewVisibility(R.id.widget_progress,View.GONE)
                            remoteViews.setViewVisibility(R.id.time_update_linear,View.VISIBLE)
                            // SimpleDateFormat uses the default locale with the pattern string
                            // from q4etlbsnckoasn710k7l69ii7n, and the label text is added in
                            // front of the formatted time.
                            var currentTime: String =
                                SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvts")).format(Date())
                            remoteViews.setTextViewText(R.id.lastupdate_timetxt,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvt|")+currentTime)
                            remoteViews.setViewVisibility(R.id.content_linear,View.GONE)
                            remoteViews.setViewVisibility(R.id.loading_linear,View.GONE)
                            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
                        }
                    },5000)

                    appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
                }
                else if(str.equals(ERROR_STAGE_ONE , true)){
                    remoteViews.setViewVisibility(R.id.item_linear,View.GONE)
                    remoteViews.setViewVisibility(R.id.widget_progress,View.GONE)
                    remoteViews.setViewVisibility(R.id.time_update_linear,View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.content_linear,View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.loading_linear,View.GONE)
                    remoteViews.setViewVisibility(R.id.content_linear,View.VISIBLE)

                    remoteViews.setImageViewResource(R.id.widget_req_img,R.drawable.widget_gps)
                    remoteViews.setTextViewText(R.id.widget_req_txt,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zr{z"))
                    remoteViews.setTextViewText(R.id.req_txt,result)
                    var currentTime: String =
                        SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvts")).format(Date())
                    remoteViews.setTextViewText(R.id.lastupdate_timetxt,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvt|")+currentTime)
                    appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
                }
                else if(str.equals(ERROR_STAGE_TWO , true)){
                    remoteViews.setViewVisibility(R.id.item_linear,View.GONE)
                    remoteViews.setViewVisibility(R.id.widget_progress,View.GONE)
                    remoteViews.setViewVisibility(R.id.time_update_linear,View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.content_linear,View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.loading_linear,View.GONE)
                    remoteViews.setImageViewResource(R.id.widget_req_img,R.drawable.widget_upgrade)
                    remoteViews.setTextViewText(R.id.widget_req_txt,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvtr"))
                    remoteViews.setTextViewText(R.id.req_txt,result)
                    var currentTime: String =
                        SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvts")).format(Date())
                    remoteViews.setTextViewText(R.id.lastupdate_timetxt,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvt|")+currentTime)
                    appWidgetManager.updateAppWidget(appWidgetId, remoteViews)

                }
                else if(str.equals(ERROR_STAGE_MORE_DEVICE , true)){
                    remoteViews.setViewVisibility(R.id.item_linear,View.GONE)
                    remoteViews.setViewVisibility(R.id.widget_progress,View.GONE)
                    remoteViews.setViewVisibility(R.id.time_update_linear,View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.content_linear,View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.loading_linear,View.GONE)
                    remoteViews.setImageViewResource(R.id.widget_req_img,R.drawable.widget_moredevice)
                    remoteViews.setTextViewText(R.id.widget_req_txt,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvu{"))
                    remoteViews.setTextViewText(R.id.req_txt,result)
                    var currentTime: String =
                        SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvts")).format(Date())
                    remoteViews.setTextViewText(R.id.lastupdate_timetxt,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvt|")+currentTime)
                    appWidgetManager.updateAppWidget(appWidgetId, remoteViews)

                }
                else{
                    // The service is cast to a nullable type and then asserted with !!, so a
                    // missing location service throws NullPointerException here.
                    val manager : LocationManager? = mContext.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t\u007f{")) as LocationManager?
                    val gps_enabled: Boolean = manager!!.isProviderEnabled(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uux"))

                    // The permission is checked before GPS. Either failure calls getResult with an
                    // ERROR_STAGE_ONE-based string, and that renders every widget again before
                    // this call goes on. The nested call rebuilds the remoteViews field, so the
                    // pushes left in this call send the views it built.
                    if(ContextCompat.checkSelfPermission(mContext,
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uus"))!=
                        PackageManager.PERMISSION_GRANTED){
                        getResult(ERROR_STAGE_ONE+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvuz"),context)
                    }
                    else if(!gps_enabled){
                        getResult(ERROR_STAGE_ONE+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvuy"),context)
                    }
                    else{
                        // Each notify code from mAmberUtils picks an image and a title resource
                        // for the content panel, with result as the detail line. The medical,
                        // helpme, response, accident and roadside branches differ only in these
                        // two values.
                        if(str == mAmberUtils.getMEDICAL_NOTIFY()){
                            remoteViews.setViewVisibility(R.id.item_linear,View.GONE)
                            remoteViews.setViewVisibility(R.id.widget_progress,View.GONE)
                            remoteViews.setViewVisibility(R.id.time_update_linear,View.VISIBLE)
                            remoteViews.setViewVisibility(R.id.content_linear,View.VISIBLE)
                            remoteViews.setViewVisibility(R.id.loading_linear,View.GONE)
                            remoteViews.setImageViewResource(R.id.widget_req_img,R.drawable.helpme_ambulance)
                            remoteViews.setTextViewText(R.id.widget_req_txt,context.resources.getString(R.string.Str_Help_Ambulance))
                            remoteViews.setTextViewText(R.id.req_txt,result)
                            var currentTime: String =
                                SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvts")).format(Date())
                            remoteViews.setTextViewText(R.id.lastupdate_timetxt,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvt|")+currentTime)
                            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
                        }
                        else if(str == mAmberUtils.getHELPME_NOTIFY()){
                            remoteViews.setViewVisibility(R.id.item_linear,View.GONE)
                            remoteViews.setViewVisibility(R.id.widget_progress,View.GONE)
                            remoteViews.setViewVisibility(R.id.time_update_linear,View.VISIBLE)
                            remoteViews.setViewVisibility(R.id.content_linear,View.VISIBLE)
                            remoteViews.setViewVisibility(R.id.loading_linear,View.GONE)
                            remoteViews.setImageViewResource(R.id.widget_req_img,R.drawable.helpme_sos)
                            remoteViews.setTextViewText(R.id.widget_req_txt,context.resources.getString(R.string.str_Help_Me))
                            remoteViews.setTextViewText(R.id.req_txt,result)
                            var currentTime: String =
                                SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvts")).format(Date())
                            remoteViews.setTextViewText(R.id.lastupdate_timetxt,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvt|")+currentTime)
                            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
                        }
                        else if(str == mAmberUtils.getRESPONSE_NOTIFY()){
                            remoteViews.setViewVisibility(R.id.item_linear,View.GONE)
                            remoteViews.setViewVisibility(R.id.widget_progress,View.GONE)
                            remoteViews.setViewVisibility(R.id.time_update_linear,View.VISIBLE)
                            remoteViews.setViewVisibility(R.id.content_linear,View.VISIBLE)
                            remoteViews.setViewVisibility(R.id.loading_linear,View.GONE)
                            remoteViews.setImageViewResource(R.id.widget_req_img,R.drawable.helpme_security)
                            remoteViews.setTextViewText(R.id.widget_req_txt,context.resources.getString(R.string.str_escort))
                            remoteViews.setTextViewText(R.id.req_txt,result)
                            var currentTime: String =
                                SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvts")).format(Date())
                            remoteViews.setTextViewText(R.id.lastupdate_timetxt,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvt|")+currentTime)
                            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
                        }
                        else if(str == mAmberUtils.getACCIDENT_NOTIFY()){
                            remoteViews.setViewVisibility(R.id.item_linear,View.GONE)
                            remoteViews.setViewVisibility(R.id.widget_progress,View.GONE)
                            remoteViews.setViewVisibility(R.id.time_update_linear,View.VISIBLE)
                            remoteViews.setViewVisibility(R.id.content_linear,View.VISIBLE)
                            remoteViews.setViewVisibility(R.id.loading_linear,View.GONE)
                            remoteViews.setImageViewResource(R.id.widget_req_img,R.drawable.helpme_accident)
                            remoteViews.setTextViewText(R.id.widget_req_txt,context.resources.getString(R.string.str_assist))
                            remoteViews.setTextViewText(R.id.req_txt,result)
                            var currentTime: String =
                                SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvts")).format(Date())
                            remoteViews.setTextViewText(R.id.lastupdate_timetxt,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvt|")+currentTime)
                            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
                        }
                        else if(str == mAmberUtils.getROADSIDE_NOTIFY()){
                            remoteViews.setViewVisibility(R.id.item_linear,View.GONE)
                            remoteViews.setViewVisibility(R.id.widget_progress,View.GONE)
                            remoteViews.setViewVisibility(R.id.time_update_linear,View.VISIBLE)
                            remoteViews.setViewVisibility(R.id.content_linear,View.VISIBLE)
                            remoteViews.setViewVisibility(R.id.loading_linear,View.GONE)
                            remoteViews.setImageViewResource(R.id.widget_req_img,R.drawable.helpme_roadside)
                            remoteViews.setTextViewText(R.id.widget_req_txt,context.resources.getString(R.string.str_Roadside))
                            remoteViews.setTextViewText(R.id.req_txt,result)
                            var currentTime: String =
                                SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvts")).format(Date())
                            remoteViews.setTextViewText(R.id.lastupdate_timetxt,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvt|")+currentTime)
                            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
                        }
                        else if(str==RESULT_STAGE){
                            remoteViews.setViewVisibility(R.id.item_linear,View.VISIBLE)
                            remoteViews.setViewVisibility(R.id.widget_progress,View.GONE)
                            remoteViews.setViewVisibility(R.id.time_update_linear,View.VISIBLE)
                            var currentTime: String =
                                SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvts")).format(Date())
                            remoteViews.setTextViewText(R.id.lastupdate_timetxt,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvt|")+currentTime)
                            remoteViews.setViewVisibility(R.id.content_linear,View.GONE)
                            remoteViews.setViewVisibility(R.id.loading_linear,View.GONE)
                            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
                        }
                        else if(str== HELP_INIT_REQ){
                            LogStub.log(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvux")+result)
                            remoteViews.setViewVisibility(R.id.item_linear,View.GONE)
                            remoteViews.setViewVisibility(R.id.widget_progress,View.GONE)
                            remoteViews.setViewVisibility(R.id.time_update_linear,View.VISIBLE)
                            remoteViews.setViewVisibility(R.id.content_linear,View.INVISIBLE)
                            remoteViews.setViewVisibility(R.id.item_linear,View.INVISIBLE)
                            remoteViews.setViewVisibility(R.id.loading_linear,View.VISIBLE)
                            remoteViews.setTextViewText(R.id.loading_txt,result)
                            remoteViews.setViewVisibility(R.id.item_linear,View.INVISIBLE)
                            remoteViews.setViewVisibility(R.id.content_linear,View.GONE)
                            remoteViews.setViewVisibility(R.id.widget_progress,View.VISIBLE)
                            remoteViews.setViewVisibility(R.id.time_update_linear,View.GONE)
                            remoteViews.setViewVisibility(R.id.loading_linear,View.VISIBLE)
                            remoteViews.setTextViewText(R.id.loading_txt,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvt}")+result)
                            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
                        }
                        else if(str== ERROR_STAGE){
                            remoteViews.setViewVisibility(R.id.item_linear,View.GONE)
                            remoteViews.setViewVisibility(R.id.widget_progress,View.GONE)
                            remoteViews.setViewVisibility(R.id.time_update_linear,View.VISIBLE)
                            remoteViews.setViewVisibility(R.id.content_linear,View.GONE)
                            remoteViews.setViewVisibility(R.id.loading_linear,View.VISIBLE)
                            remoteViews.setTextViewText(R.id.loading_txt,result)
                            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
                        }
                        // Pushes whichever branch above ran, or the unchanged defaults when no
                        // code matched, before the SOS and item-row step that follows.
                        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
                        // SOS_CLICKED starts dashboardTask immediately, with no delay, and only
                        // for the first widget id. That gives one request per render pass whatever
                        // the number of placed widgets.
                        if(str == SOS_CLICKED) {
                            LogStub.log(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvu\u007f"))
                            if(isFirstWidget(context, appWidgetManager, appWidgetId)) {
                                dashboardTask(context,str)
                            }
                        }
                        else{
                            // Runs for every code other than SOS_CLICKED, including those handled
                            // above. It shows the item row with a new update time and hides the
                            // content and loading panels.
                            remoteViews.setViewVisibility(R.id.item_linear,View.VISIBLE)
                            remoteViews.setViewVisibility(R.id.widget_progress,View.GONE)
                            remoteViews.setViewVisibility(R.id.time_update_linear,View.VISIBLE)
                            var currentTime: String =
                                SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvts")).format(Date())
                            remoteViews.setTextViewText(R.id.lastupdate_timetxt,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvt|")+currentTime)
                            remoteViews.setViewVisibility(R.id.content_linear,View.GONE)
                            remoteViews.setViewVisibility(R.id.loading_linear,View.GONE)
                            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
                        }

                        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
                    }
                    appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
                }
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
            }
        }
        // The final push runs on every path except the no-connection return.
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)




    }

    /**
     * Creates the fused client and its callback, sets mContext, and then registers the callback
     * through requestLocationUpdates. The callback only writes currentLat and currentLong; the
     * stored preferences used by the requests are written by loc_listener alone.
     */
    internal  fun locationInit(context: Context){
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvxy")+currentLat+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~zq}")+currentLong)
        // Assigned here so that loc_listener can remove its registration even when the listener
        // was registered after a locationInit call on this instance.
        loca_manager = context.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t\u007f{")) as LocationManager

        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvxx")+currentLat+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~zq}")+currentLong)
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvx\u007f"))
        // Each batch is processed in order, so after the loop the fields hold the last location in
        // locationResult.locations.
        mLocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zwzz")+locationResult.locations.size)
                for (location in locationResult.locations) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zwzy"))
                    currentLat = location.latitude
                    currentLong = location.longitude
                    val gps_enabled: Boolean = (context.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t\u007f{")) as LocationManager).isProviderEnabled(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uux"))
                    if(gps_enabled) {
                        currentLat = location.latitude
                        currentLong = location.longitude
                    }
                }
            }
        }
        if(mFusedLocationClient != null){
            // Must be set before requestLocationUpdates, which reads mContext for its permission
            // check.
            mContext = context
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvx~")+currentLat+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~zq}")+currentLong)
            requestLocationUpdates()
        }

    }

    /**
     * Builds a JSON body from preferences: HELPME_USERTOKEN, the latitude and longitude stored by
     * loc_listener, and the default service type and id. It posts the body through
     * ApiHelper.sentRequest. The request runs on the io scheduler, and the reply arrives on the
     * main thread at handleResults or handleError. A missing preference sends its default string.
     */
    fun updateTripTask(context: Context){
        var json =JSONObject()
        var  token = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+sharePref!!.getString(mAmberUtils.getHELPME_USERTOKEN(),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"));
        json.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"), token)
        var lat=q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+sharePref!!.getString(mAmberUtils.getHELPME_USER_CURRENT_LAT(),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"));
        json.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvu~"), lat)
        var lng=q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+sharePref!!.getString(mAmberUtils.getHELPME_USER_CURRENT_LNG(),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"));
        json.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvu}"), lng)
        var serviceType=q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+sharePref!!.getString(mAmberUtils.getHELPME_DEFAULTSERVICE_TYPE(),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"));
        json.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvu|"), serviceType)
        var serviceId=q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+sharePref!!.getString(mAmberUtils.getHELPME_DEFAULTSERVICE_ID(),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"));
        json.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvus"), serviceId)
        // OkHttp 3's RequestBody.create(MediaType, String) serializes json now. Later changes to
        // json are therefore not sent, and the copy below cannot alter the body.
        val body = RequestBody.create(
            MediaType.parse(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007fr")),
            json.toString()
        )

        // the user token is left out of the logged request
        val loggedJson = JSONObject(json.toString())
        // Removing the token from a parsed copy leaves the sent body unchanged and keeps the token
        // out of the log line.
        loggedJson.remove(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvur")+loggedJson.toString())

        val apiClient = ApiClient().getInstance()
        val _requestLander = ApiHelper(apiClient,body).sentRequest()
        // Set before subscribing because handleResults and handleError pass mContext to getResult
        // when the reply arrives.
        mContext = context
        // The returned Disposable is not kept, so nothing here cancels the request; its callbacks
        // run on this object whenever the reply comes in.
        _requestLander.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { t: Data_request? -> handleResults((t!!)!!) },
                { t: Throwable? -> handleError((t!!)!!) }
            )
    }

    /**
     * Both outcomes render HELP_INIT_REQ: the message on success and the error text otherwise.
     * Example: a success reply with message "Sent" gives getResult(HELP_INIT_REQ + separator +
     * "Sent"). The HELP_INIT_REQ branch of updateAppWidget then shows "Sent" in loading_txt, if
     * the device is connected and both tokens are set.
     */
    fun handleResults(datea: Data_request){
        LogStub.log(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvyy")+datea!!.success+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvyx")+datea!!.helpMeReq)
        // Only a success field equal to the fixed string counts as success; every other value,
        // including one that differs only in case, takes the error path.
        if (datea!!.success.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"))) {
            getResult(HELP_INIT_REQ+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvxr")+datea.getMessage(),mContext);

        }
        else{
            getResult(HELP_INIT_REQ+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvxr")+datea.getError(),mContext);

        }
    }

    /**
     * Logs, then re-renders as HELP_INIT_REQ with the error message as the detail text.
     */
    fun handleError(t: Throwable) {
        // A null message is added as the text "null", so the widget shows that text as the detail.
        LogStub.log(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvy{")+t.message)
        getResult(HELP_INIT_REQ+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvxr")+t.message,mContext)
    }

    /**
     * Remembers the code that dashboardTask was last called with, so handleResults2 can answer a
     * REFRESH with RESULT_STAGE and anything else with REQ_SENT. Each call overwrites it, so two
     * requests in flight both see the latest code.
     */
    var DashboarCOde: String = REFRESH
    /**
     * Builds a dashboard body from USERTOKEN, not HELPME_USERTOKEN, along with the stored latitude
     * and longitude under their own field names, the signup country name and one fixed pair. The
     * request runs on the io scheduler, and the reply is handled on the main thread by
     * handleResults2 or handleError2.
     */
    fun dashboardTask(context: Context,str :String){
        var json =JSONObject()
        DashboarCOde = str
        var  token = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+sharePref!!.getString(mAmberUtils.getUSERTOKEN(),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"));
        json.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"), token)
        var lat = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+sharePref!!.getString(mAmberUtils.getHELPME_USER_CURRENT_LAT(),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"));
        json.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~x"), lat)
        var lng = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+sharePref!!.getString(mAmberUtils.getHELPME_USER_CURRENT_LNG(),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"));
        json.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~y"), lng)
        var countryName = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+sharePref!!.getString(mAmberUtils.getSIGNUPCOUNTRYNAME(),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"));
        json.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uywu"), countryName)
        // A fixed key and value, both strings from q4etlbsnckoasn710k7l69ii7n, sent with every
        // dashboard request.
        json.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvx}"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f"))
        val body = RequestBody.create(
            MediaType.parse(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007fr")),
            json.toString()
        )

        // the user token is left out of the logged request
        val loggedJson = JSONObject(json.toString())
        loggedJson.remove(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvx|")+loggedJson.toString())

        val apiClient = ApiClient().getInstance()
        val _requestLander = ApiHelper(apiClient,body).getDashboard()
        mContext = context
        // getDashboard's result is asserted non-null, so a null return throws here before anything
        // is subscribed.
        _requestLander!!.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { t: Data_dashboard? -> handleResults2((t!!)!!) },
                { t: Throwable? -> handleError2((t!!)!!) }
            )
    }

    /**
     * When success matches, the reply is checked in this order: a contactCount equal to either of
     * two fixed strings gives ERROR_STAGE with the contact message; otherwise a matching mapping
     * gives HELP_INIT_REQ with an HTML-built message; otherwise RESULT_STAGE or REQ_SENT. If
     * success does not match, no branch runs and nothing is rendered. Example: SOS tap, then
     * dashboardTask(SOS_CLICKED), then REQ_SENT, then updateTripTask 10 s later, then
     * handleResults.
     */
    fun handleResults2(datea: Data_dashboard){
    LogStub.log(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvy\u007f")+datea!!.success+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvyx")+datea!!.contactCount+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~zq}")+datea!!.mapping)
        if (datea!!.success.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"))) {
            if(datea.contactCount.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) || datea.contactCount.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"))) {
                var str = ERROR_STAGE+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvxr")+mContext.resources.getString(R.string.helpme_atleastonecontact)
                getResult(str,mContext)
            }
            else if(datea!!.mapping.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"))){
                LogStub.log(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvy~"))
                // The message is put together from the reply's message, its address and the last
                // request time formatted by convertion_date_MMM1, with fixed strings between the
                // parts.
                var str =datea.getMessage3()+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvy}")+datea.getLocAddrd()+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs{{")+mAmberUtils.convertion_date_MMM1(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+datea.lastReqTime)+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs{z")
                // Html.fromHtml returns a Spanned, and adding it to a String keeps only its plain
                // text, so markup is converted and any styling is dropped before getResult.
                var resultText = HELP_INIT_REQ+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvxr")+ Html.fromHtml(str)
                getResult(resultText,mContext)
            }
            else{
                LogStub.log(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvy|")+DashboarCOde)
                var stage =REQ_SENT
                if(DashboarCOde == REFRESH){
                    stage =RESULT_STAGE
                    // Ending with the separator makes getResult split this into the stage and an
                    // empty detail, so result becomes empty text.
                    var stageText = stage+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvxr")
                    getResult(stageText,mContext)
                }
                else{
                     stage =REQ_SENT
                    var stageText = stage+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvxr")
                    getResult(stageText,mContext)
                }

            }
        }
    }

    /**
     * Logs, then re-renders as HELP_INIT_REQ with the error message as the detail text.
     */
    fun handleError2(t: Throwable) {
        // Like handleError, a null message is shown as the text "null" in the HELP_INIT_REQ
        // render.
        LogStub.log(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvy{")+t.message)
        getResult(HELP_INIT_REQ+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvxr")+t.message,mContext)

    }

    /**
     * Provider and status changes are ignored by this class; only onLocationChanged does any work.
     */
    override fun onProviderDisabled(provider: String) {
    }

    override fun onProviderEnabled(provider: String) {
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
    }

    /**
     * Returns true for the first id in the manager's list, or when the list is empty. Example: ids
     * [12, 15] give true for 12 and false for 15, so a step guarded by this check runs once per
     * render pass.
     */
    private fun isFirstWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int): Boolean {
        val ids = appWidgetManager.getAppWidgetIds(ComponentName(context, AppHelpmeWidget::class.java))
        return ids.isEmpty() || ids[0] == appWidgetId
    }

    /**
     * Registered with the LocationManager in onReceive. The first fix is stored in both fields and
     * in preferences, then the listener is removed.
     */
    private var loc_listener: LocationListener = object : LocationListener {
        // Both registrations from onReceive use this same object, so removeUpdates(this) ends both
        // of them after the first fix. Coordinates are stored as their text form added to the
        // prefix string, and commit writes to disk before returning.
        override fun onLocationChanged(location: Location) {
            currentLat = location.latitude
            currentLong = location.longitude
            // Opening the preference file here keeps sharePref set even on an instance where
            // updateAppWidget never ran.
            sharePref= mContext.getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
            val sharePref_editor = sharePref?.edit()
            sharePref_editor?.putString(mAmberUtils.getHELPME_USER_CURRENT_LAT(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+location.latitude)
            sharePref_editor?.putString(mAmberUtils.getHELPME_USER_CURRENT_LNG(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+location.longitude)
            sharePref_editor?.commit()
            loca_manager.removeUpdates(this)

        }

        // Status and provider callbacks are no-ops, so disabling the provider does not remove this
        // listener.
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        }

        override fun onProviderEnabled(provider: String) {
        }

        override fun onProviderDisabled(provider: String) {
        }
    }





}
