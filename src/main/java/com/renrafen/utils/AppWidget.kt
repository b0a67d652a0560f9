/*
 * Drives a home-screen help widget: taps on its buttons come back as broadcasts to onReceive,
 * which redraws every placed instance through updateAppWidget with a tag string that selects a
 * layout state. For the help buttons, updateAppWidget checks connectivity, a stored user token,
 * location permission and GPS, then fetches a fix through locationInit, logs in with LanguageTask,
 * or posts the request with HelpMeLogin. Both tasks report back through getResult, which splits a
 * type-and-text string into TypE and result and redraws all instances again. State is kept in
 * instance fields (coordinates, result, settings, remoteViews), and Runnables posted with delays
 * later push timeout or error states.
 */
package com.renrafen.utils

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
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.torvenex.MainActivity
import com.torvenex.R
import com.torvenex.SplashActivity
import com.torvenex.sub.AmberUtils
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

import org.json.JSONException
import org.json.JSONObject

/**
 * Implementation of App Widget functionality.
 */
class AppWidget : AppWidgetProvider(), WidgetInterface, LocationListener {
    /**
     * Reassigned on every path that redraws, always before it is read; reading it before
     * onReceive, onUpdate, sendRefreshBroadcast or updateAppWidget has assigned it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAppWidgetManager: AppWidgetManager
    /**
     * Holds the context that last entered onReceive, getResult, updateAppWidget or locationInit.
     * requestLocationUpdates and the location timeout Runnables read it later, so it must be set
     * before either runs.
     */
    lateinit var mContext: Context
    /**
     * Supplies preference key names, endpoint names, the notify type values, connectivity checks
     * and logging for the whole widget.
     */
    val mAmberUtils = AmberUtils()
    // Built on first use: a MainActivity needs Picasso, which is not ready while the receiver itself is created.
    val mMainActivity by lazy { MainActivity() }

    /**
     * Intent actions for the click PendingIntents built in updateAppWidget; onReceive compares the
     * incoming action with them in turn. They must all differ, because the PendingIntents share
     * request code 0 and are told apart only by their action.
     */
    val CALL_CLICKED: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    val ESCORT_CLICKED: String =q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    val SOS_CLICKED: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    val AMBULANCE_CLICKED: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    val REFRESH: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    val CONTENT: String =q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")

    /**
     * State tags put at the start of the item string to choose a layout in updateAppWidget. The
     * three error stages with an icon are matched ignoring case, while RESULT_STAGE and
     * ERROR_STAGE need an exact match.
     */
    val ERROR_STAGE_MORE_DEVICE: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    val ERROR_STAGE: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    val ERROR_STAGE_ONE: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    val ERROR_STAGE_TWO: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    val RESULT_STAGE: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    /**
     * Text shown in req_txt or loading_txt. getResult overwrites it with the part after the
     * separator, and each button branch of onReceive resets it before redrawing.
     */
    var result: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")

    /**
     * Type part of the last string handled by getResult. It starts with the initial value of
     * result and is force-unwrapped in getResult, so it must never be assigned null.
     */
    var TypE: String? = result

    /**
     * Runs on the main thread for each broadcast to this provider. super.onReceive first routes
     * the standard widget broadcasts, such as updates, to onUpdate; afterwards the action is
     * compared against the click constants, the first equal one wins, and an action matching none
     * of them does nothing more here.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        // A null context throws a NullPointerException here. From this point on, mContext is the
        // context of the current broadcast.
        mContext = context!!
        val action = intent?.action
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+action)
        // Each button branch follows one pattern: reset result, look up every instance of this
        // provider, and redraw each one with result followed by the action. An empty id array
        // means nothing is redrawn.
        if (action == REFRESH) {
            result = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            mAppWidgetManager = AppWidgetManager.getInstance(mContext)
            val thisAppWidget = ComponentName(
                mContext,
                AppWidget::class.java
            )
            val appWidgetIds = mAppWidgetManager.getAppWidgetIds(thisAppWidget)
            for (appWidgetId in appWidgetIds) {
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+action)
                // The tag is result + REFRESH, and updateAppWidget compares whole strings, so the
                // branch that handles it there depends on the value result was just given.
                updateAppWidget(mContext, mAppWidgetManager, appWidgetId, result + REFRESH)
            }
        } else if (action == CONTENT) {
            // Opens the app when the content panel is tapped. Any exception, including a failed
            // activity start, is only logged, and the widget is left as it was.
            try {
                // mMainActivity is built here on first use by its lazy delegate, only to ask
                // getMInstance() whether an instance is already registered.
                if(mMainActivity.getMInstance() != null) {
                    val IP_ADDRESS = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                    val KEY = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                    val i = Intent(mContext, MainActivity::class.java)
                    i.putExtra(KEY, IP_ADDRESS)
                    // FLAG_ACTIVITY_NEW_TASK is required because a receiver's context has no
                    // activity task to start into.
                    i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(i)
                }
                else
                {
                    // When getMInstance() reports no instance, SplashActivity is started instead,
                    // with the same kind of extra.
                    val IP_ADDRESS = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                    val KEY = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                    val i = Intent(mContext, SplashActivity::class.java)
                    i.putExtra(KEY, IP_ADDRESS)
                    i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(i)
                }
            } catch (ex: java.lang.Exception)

            {
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+ex.message)
            }
        } else if (action == AMBULANCE_CLICKED) {
            // Same redraw pattern as the refresh branch. The ambulance request itself starts in
            // updateAppWidget, and only once that method's connectivity, token, permission, GPS
            // and service-flag checks pass.
            result = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            mAppWidgetManager = AppWidgetManager.getInstance(mContext)
            val thisAppWidget = ComponentName(
                mContext,
                AppWidget::class.java
            )
            val appWidgetIds = mAppWidgetManager.getAppWidgetIds(thisAppWidget)
            for (appWidgetId in appWidgetIds) {
                updateAppWidget(mContext, mAppWidgetManager, appWidgetId, result + AMBULANCE_CLICKED)
            }
        } else if (action == SOS_CLICKED) {
            // SOS tap: result is reset and every instance is redrawn with result + SOS_CLICKED,
            // which leads into the SOS flow in updateAppWidget.
            result = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            mAppWidgetManager = AppWidgetManager.getInstance(mContext)
            val thisAppWidget = ComponentName(
                mContext,
                AppWidget::class.java
            )
            val appWidgetIds = mAppWidgetManager.getAppWidgetIds(thisAppWidget)
            for (appWidgetId in appWidgetIds) {
                updateAppWidget(mContext, mAppWidgetManager, appWidgetId, result + SOS_CLICKED)
            }
        } else if (action == ESCORT_CLICKED) {
            // Escort tap: same pattern. Its request additionally depends on the GaURD_F flag saved
            // by LanguageTask.
            result = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            mAppWidgetManager = AppWidgetManager.getInstance(mContext)
            val thisAppWidget = ComponentName(
                mContext,
                AppWidget::class.java
            )
            val appWidgetIds = mAppWidgetManager.getAppWidgetIds(thisAppWidget)
            for (appWidgetId in appWidgetIds) {
                updateAppWidget(mContext, mAppWidgetManager, appWidgetId, result + ESCORT_CLICKED)
            }
        } else if (action == CALL_CLICKED) {
            // Call tap: same pattern. Its request depends on the RoadSIDE_F flag and sends the
            // roadside notify type.
            result = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            mAppWidgetManager = AppWidgetManager.getInstance(mContext)
            val thisAppWidget = ComponentName(
                mContext,
                AppWidget::class.java
            )
            val appWidgetIds = mAppWidgetManager.getAppWidgetIds(thisAppWidget)
            for (appWidgetId in appWidgetIds) {
                updateAppWidget(mContext, mAppWidgetManager, appWidgetId, result + CALL_CLICKED)
            }
        } else if(action == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        {
            // Location broadcast: nothing happens unless the network provider is enabled. In that
            // case the stored coordinates are cleared and fresh lookups are started from the fused
            // client, from two platform providers and from the last known fix.
            val manager = context.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) as LocationManager
            val netWorkOn = manager.isProviderEnabled(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            val gpsOn = manager.isProviderEnabled(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            if(netWorkOn) {
                // 0.0/0.0 is the pair the help branches in updateAppWidget treat as no fix, so
                // clearing it makes the next tap on this instance wait for a new position.
                currentLat = 0.0
                currentLong = 0.0
                // mFusedLocationClient is only assigned in locationInit, so on an instance where
                // no help tap has run yet this step is skipped.
                if (mFusedLocationClient != null) {
                    requestLocationUpdates()
                }
                loca_manager = context.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) as LocationManager
                // The early return happens only when neither permission is granted; one granted
                // permission is enough to continue to the registrations below.
                if (ActivityCompat.checkSelfPermission(
                        context,
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                    ) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(
                        context,
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Returns before any registration, leaving the coordinates at the 0.0 just
                    // set.
                    mAmberUtils.Logcats(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + currentLat + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + currentLong
                    )
                    return
                }
                // Both registrations use loc_listener with a 20 m minimum distance and minimum
                // intervals of 1000 ms and 2000 ms. That listener removes itself, and with it both
                // registrations, at the first fix from either provider.
                loca_manager.requestLocationUpdates(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                    1000,
                    20F,
                    loc_listener
                )
                loca_manager.requestLocationUpdates(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                    2000,
                    20F,
                    loc_listener
                )
                // Seeds the coordinates from the last fix of the best enabled provider, so a tap
                // can proceed without waiting. Concatenating with a literal "" makes provider a
                // non-null String even when getBestProvider returns null.
                val criteria = Criteria()
                val provider = ("" + loca_manager!!.getBestProvider(criteria, true))
                val location = loca_manager!!.getLastKnownLocation(provider!!)
                // Without a last known fix the coordinates stay at 0.0 until loc_listener or the
                // fused callback writes them.
                if (location != null) {

                    mAmberUtils.Logcats(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + location.getLatitude() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + location.getLongitude()
                    )
                    currentLat = location.getLatitude()
                    currentLong = location.getLongitude()
                }
            }
        }
    }

    /**
     * Null until locationInit assigns it; without it requestLocationUpdates registers nothing.
     */
    private var mFusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Latest known position, written by loc_listener, the fused callback, onLocationChanged and
     * the last-known lookup, and sent by HelpMeLogin. 0.0/0.0 means no fix. As instance fields
     * they live only as long as this receiver object and the callbacks that hold it.
     */
    var currentLat = 0.0
    var currentLong= 0.0
    /**
     * Built by locationInit and passed to the fused client by requestLocationUpdates.
     */
    var mLocationCallback: LocationCallback? = null
    private lateinit var mLocationRequest: LocationRequest
    /**
     * Asks the fused provider for high-accuracy fixes every 120 * 1000 = 120000 ms (two minutes),
     * with the fastest interval set to the same value. mContext must be initialised first. Fixes
     * arrive on the looper of the calling thread, the main thread when called from a broadcast.
     * The callback from locationInit unregisters after its first result, so in practice only one
     * batch is used.
     */
    fun requestLocationUpdates() {
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + currentLat + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + currentLong)
        mLocationRequest = LocationRequest()
        mLocationRequest!!.setInterval((120 * 1000).toLong())
        mLocationRequest!!.setFastestInterval((120 * 1000).toLong())
        mLocationRequest!!.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + currentLat + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + currentLong)
        // The fused request is made only when the permission is granted and a client exists;
        // otherwise the method just logs and returns.
        if (ContextCompat.checkSelfPermission(
                mContext,
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            ) === PackageManager.PERMISSION_GRANTED
        ) {
            //Request location updates:
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + currentLat + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + currentLong)
            // The client is set only by locationInit, so even with the permission granted nothing
            // is requested on an instance where it has not run.
            if (mFusedLocationClient != null)
                mFusedLocationClient!!.requestLocationUpdates(
                    mLocationRequest,
                    mLocationCallback,
                    Looper.myLooper()
                )
        }
    }

    /**
     * Assigned at the start of every updateAppWidget call. LanguageTask and HelpMeLogin are
     * created only later in that method, so their reads find it initialised.
     */
    private lateinit var settings: SharedPreferences
    /**
     * Assigned in the location branch of onReceive and in locationInit, before loc_listener can be
     * registered or called.
     */
    private lateinit var loca_manager: LocationManager

    /**
     * Entry point for results from WidgetInterface callers, the tasks and the timeout Runnables.
     * It splits res at the separator into a type and a text, stores them in TypE and result, and
     * redraws every instance with the type. For example "A" + separator + "B" gives two parts, so
     * TypE = "A" and result = "B"; "A" alone gives one part, so result falls back to its default.
     * res is returned unchanged.
     */
    override fun getResult(res: String, context: Context): String {
        mContext = context
        // An empty res resets both fields to their defaults instead of being split.
        if (res.length == 0) {
            TypE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            result = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        } else {
            // With three or more parts neither branch below matches, so TypE and result keep their
            // previous values and the redraw reuses the old type.
            val parts = res.split(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            if (parts.size == 2) {
                TypE = parts.get(0)
                result = parts.get(1)
            }
            if (parts.size == 1) {
                TypE = parts.get(0)
                result = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            }
        }
        // TypE!! holds because every assignment above stores a non-null String. The redraw runs
        // synchronously, so updateAppWidget can call back into getResult before this call returns.
        sendRefreshBroadcast(mContext,TypE!!);
        return res
    }

    /**
     * Redraws directly rather than sending an Intent: every instance of this provider gets
     * updateAppWidget with a constant prefix followed by type. If there are no instances, the
     * logged count is 0 and nothing is redrawn.
     */
    fun sendRefreshBroadcast(context: Context, type: String) {
        mAppWidgetManager = AppWidgetManager.getInstance(context)
        val thisAppWidget = ComponentName(
            context,
            AppWidget::class.java
        )
        val appWidgetIds = mAppWidgetManager.getAppWidgetIds(thisAppWidget)
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + appWidgetIds.size)
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, mAppWidgetManager, appWidgetId, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + type)
        }
    }



    /**
     * Callback for this object itself as a LocationListener. It only stores the position; it
     * neither redraws nor starts a request.
     */
    override fun onLocationChanged(location: Location) {
        currentLong = location.getLongitude()
        currentLat = location.getLatitude()
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + currentLat + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + currentLong)
    }

    /**
     * Reached through super.onReceive for system update broadcasts. Each given id is redrawn with
     * a fixed tag, which passes through the connectivity and token checks in updateAppWidget
     * before any tag branch.
     */
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // There may be multiple widgets active, so update all of them

        super.onUpdate(context, appWidgetManager, appWidgetIds)
        mAppWidgetManager = appWidgetManager
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, mAppWidgetManager, appWidgetId, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        }
    }

    /**
     * Shared between calls. Each updateAppWidget call replaces it, and the delayed CONTENT block
     * and later push calls read the field rather than a local copy. A nested call through
     * getResult therefore changes what the outer call pushes afterwards.
     */
    lateinit var remoteViews: RemoteViews
    /**
     * Rebuilds the widget for one id: it wires the click targets, then picks one visual state from
     * connectivity, the stored user token and the item tag, and for help taps starts the location,
     * login or request work. Each appWidgetManager push sends the whole current remoteViews and
     * replaces what the widget showed, so the last push wins.
     */
    fun updateAppWidget(
        context: Context, appWidgetManager: AppWidgetManager,
        appWidgetId: Int, item: String
    ) {
        mContext = context
        // A new RemoteViews each call drops every earlier setting, so each state below has to set
        // every panel it depends on.
        remoteViews = RemoteViews(context.packageName, R.layout.widget_layout)
        mAppWidgetManager = appWidgetManager
        // settings must be loaded here, before any task below is created, because those tasks read
        // it from a background thread.
        settings = mContext.getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+item)
        // Default state before any branch: item list and time row shown; content, progress and
        // loading panels hidden.
        remoteViews.setViewVisibility(R.id.item_linear, View.VISIBLE)
        remoteViews.setViewVisibility(R.id.content_linear, View.GONE)
        remoteViews.setViewVisibility(R.id.time_update_linear, View.VISIBLE)
        remoteViews.setViewVisibility(R.id.widget_progress, View.GONE)
        remoteViews.setViewVisibility(R.id.loading_linear, View.GONE)

        // Five click targets, each a broadcast back to this provider with its own action. All use
        // request code 0 and flags 0, so PendingIntent tells them apart only by action, and an
        // existing PendingIntent with the same action is returned as it is.
        val intents = Intent(context, AppWidget::class.java)
        intents.setAction(CONTENT)
        val pendingIntents = PendingIntent.getBroadcast(context, 0, intents, 0)
        remoteViews.setOnClickPendingIntent(R.id.content_linear, pendingIntents)
        // Each push sends everything set so far, so the widget already shows the default layout
        // with the content target wired before the other buttons are added.
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)

        val intent = Intent(context, AppWidget::class.java)
        intent.setAction(REFRESH)
        val pendingIntent1 = PendingIntent.getBroadcast(context, 0, intent, 0)
        remoteViews.setOnClickPendingIntent(R.id.img_refresh, pendingIntent1)
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)

        val intent2 = Intent(context, AppWidget::class.java)
        intent2.setAction(AMBULANCE_CLICKED)
        val pendingIntent2 = PendingIntent.getBroadcast(context, 0, intent2, 0)
        remoteViews.setOnClickPendingIntent(R.id.widget_img1, pendingIntent2)
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)

        val intent3 = Intent(context, AppWidget::class.java)
        intent3.setAction(SOS_CLICKED)
        val pendingIntent3 = PendingIntent.getBroadcast(context, 0, intent3, 0)
        remoteViews.setOnClickPendingIntent(R.id.widget_img0, pendingIntent3)
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)

        val intent4 = Intent(context, AppWidget::class.java)
        intent4.setAction(ESCORT_CLICKED)
        val pendingIntent4 = PendingIntent.getBroadcast(context, 0, intent4, 0)
        remoteViews.setOnClickPendingIntent(R.id.widget_img2, pendingIntent4)
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)

        val intent5 = Intent(context, AppWidget::class.java)
        intent5.setAction(CALL_CLICKED)
        val pendingIntent5 = PendingIntent.getBroadcast(context, 0, intent5, 0)
        remoteViews.setOnClickPendingIntent(R.id.widget_img4, pendingIntent5)
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)


        // Without a data connection the widget shows only a prompt in the loading panel and the
        // method returns, so no tap work starts. This check runs before the token check.
        if (!mAmberUtils.isDataConnected(mContext)) {
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+item)
            remoteViews.setViewVisibility(R.id.item_linear, View.INVISIBLE)
            remoteViews.setViewVisibility(R.id.widget_progress, View.GONE)
            remoteViews.setViewVisibility(R.id.time_update_linear, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.content_linear, View.GONE)
            remoteViews.setViewVisibility(R.id.loading_linear, View.VISIBLE)
            remoteViews.setTextViewText(
                R.id.loading_txt,
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + mContext.getResources().getString(R.string.str_To_use_this_app)
            )
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
            return
        } else if (settings.getString(mAmberUtils.getUSERTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+item)
            remoteViews.setViewVisibility(R.id.item_linear, View.INVISIBLE)
            remoteViews.setViewVisibility(R.id.widget_progress, View.GONE)
            remoteViews.setViewVisibility(R.id.time_update_linear, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.content_linear, View.GONE)
            remoteViews.setViewVisibility(R.id.loading_linear, View.VISIBLE)
            remoteViews.setTextViewText(
                R.id.loading_txt,
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            )
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        } else {
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+item)
            // REFRESH shows progress and schedules RefreshErrorRunnable for 10000 ms (ten seconds)
            // later. Handler() binds to the calling thread's looper, here the main thread. The
            // Handler is not kept, so the redraw to the ERROR_STAGE tag cannot be cancelled and
            // runs after ten seconds whatever happens in between.
            if (item == REFRESH) {
                remoteViews.setViewVisibility(R.id.item_linear, View.INVISIBLE)
                remoteViews.setViewVisibility(R.id.content_linear, View.GONE)
                remoteViews.setViewVisibility(R.id.widget_progress, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.time_update_linear, View.GONE)
                remoteViews.setViewVisibility(R.id.loading_linear, View.VISIBLE)
                remoteViews.setTextViewText(
                    R.id.loading_txt,
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                )
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
                Handler().postDelayed(RefreshErrorRunnable(this,context,appWidgetId), 10000)


            }
            else if (item == CONTENT) {
                // CONTENT shows progress and pushes once. 5000 ms later the item list comes back
                // with a fresh time stamp. The delayed block reads the remoteViews field when it
                // runs, so it edits whichever RemoteViews the most recent call left there.
                remoteViews.setViewVisibility(R.id.item_linear, View.INVISIBLE)
                remoteViews.setViewVisibility(R.id.content_linear, View.GONE)
                remoteViews.setViewVisibility(R.id.widget_progress, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.time_update_linear, View.GONE)
                remoteViews.setViewVisibility(R.id.loading_linear, View.VISIBLE)
                remoteViews.setTextViewText(
                    R.id.loading_txt,
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                )
                Handler().postDelayed(
                    {
                        remoteViews.setViewVisibility(R.id.item_linear, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.widget_progress, View.GONE)
                        remoteViews.setViewVisibility(R.id.time_update_linear, View.VISIBLE)
                        val date = Date()
                        // SimpleDateFormat built with only a pattern uses the default locale and
                        // time zone of the device.
                        val sdf = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        val time = sdf.format(date)
                        remoteViews.setTextViewText(
                            R.id.lastupdate_timetxt,
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + time
                        )
                        remoteViews.setViewVisibility(R.id.content_linear, View.GONE)
                        remoteViews.setViewVisibility(R.id.loading_linear, View.GONE)
                        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
                    },
                    5000
                )
                // This push shows the progress state at once; the delayed block pushes again when
                // it runs.
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
            }

            else if (item.equals(ERROR_STAGE_ONE, ignoreCase = true))
            {
                // Error states with an icon show the content panel with a reason image and label,
                // and put result, the text part set by getResult, into req_txt. ERROR_STAGE_ONE is
                // what the permission, GPS and location-timeout paths report.
                remoteViews.setViewVisibility(R.id.item_linear, View.GONE)
                remoteViews.setViewVisibility(R.id.widget_progress, View.GONE)
                remoteViews.setViewVisibility(R.id.time_update_linear, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.content_linear, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.loading_linear, View.GONE)

                remoteViews.setImageViewResource(
                    R.id.widget_req_img,
                    R.drawable.widget_gps
                )
                remoteViews.setTextViewText(
                    R.id.widget_req_txt,
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                )
                remoteViews.setTextViewText(R.id.req_txt, result)
                val date = Date()
                val sdf = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                val time = sdf.format(date)
                remoteViews.setTextViewText(
                    R.id.lastupdate_timetxt,
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + time
                )
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
            }

            else if (item.equals(ERROR_STAGE_TWO, ignoreCase = true))
                {
                    // Reported when the service flag for ambulance, escort or call does not match;
                    // result then carries the upgrade text stored by LanguageTask.
                    remoteViews.setViewVisibility(R.id.item_linear, View.GONE)
                    remoteViews.setViewVisibility(R.id.widget_progress, View.GONE)
                    remoteViews.setViewVisibility(R.id.time_update_linear, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.content_linear, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.loading_linear, View.GONE)

                    remoteViews.setImageViewResource(
                        R.id.widget_req_img,
                        R.drawable.widget_upgrade
                    )
                    remoteViews.setTextViewText(
                        R.id.widget_req_txt,
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                    )
                    remoteViews.setTextViewText(R.id.req_txt, result)
                    val date = Date()
                    val sdf = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                    val time = sdf.format(date)
                    remoteViews.setTextViewText(
                        R.id.lastupdate_timetxt,
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + time
                    )
                    appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
                }
            else if (item.equals(ERROR_STAGE_MORE_DEVICE, ignoreCase = true))
            {
                // Reported by LanguageTask when the login fails with the matching error code;
                // result then carries the server message.
                remoteViews.setViewVisibility(R.id.item_linear, View.GONE)
                remoteViews.setViewVisibility(R.id.widget_progress, View.GONE)
                remoteViews.setViewVisibility(R.id.time_update_linear, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.content_linear, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.loading_linear, View.GONE)

                remoteViews.setImageViewResource(
                    R.id.widget_req_img,
                    R.drawable.widget_moredevice
                )
                remoteViews.setTextViewText(
                    R.id.widget_req_txt,
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                )
                remoteViews.setTextViewText(R.id.req_txt, result)
                val date = Date()
                val sdf = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                val time = sdf.format(date)
                remoteViews.setTextViewText(
                    R.id.lastupdate_timetxt,
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + time
                )
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
            }
            else  {
                // Every other tag first needs the location permission and an enabled provider. If
                // either check fails, control goes back through getResult with ERROR_STAGE_ONE,
                // which redraws every instance before this call goes on to its trailing pushes.
                var isGPSBool = false

                // The cast to LocationManager? followed by !! throws if the service lookup returns
                // null.
                val lm = mContext.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) as LocationManager?
                isGPSBool = lm!!.isProviderEnabled(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

                if (ContextCompat.checkSelfPermission(
                        mContext,
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                    )
                    != PackageManager.PERMISSION_GRANTED
                )
                {
                    val re = ERROR_STAGE_ONE + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                    getResult(re,mContext)
                }
                else if (!isGPSBool){
                    val re = ERROR_STAGE_ONE + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                    getResult(re,mContext)
                }
                else
                {
                    // Notify tags from mAmberUtils are the request types HelpMeLogin sends and
                    // echoes back through getResult. Each one shows its request icon and label,
                    // the result text and a time stamp.
                    if (item == mAmberUtils.getMEDICAL_NOTIFY())
                    {
                        remoteViews.setViewVisibility(R.id.item_linear, View.GONE)
                        remoteViews.setViewVisibility(R.id.widget_progress, View.GONE)
                        remoteViews.setViewVisibility(R.id.time_update_linear, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.content_linear, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.loading_linear, View.GONE)

                        remoteViews.setImageViewResource(R.id.widget_req_img,R.drawable.helpme_ambulance)
                        remoteViews.setTextViewText(R.id.widget_req_txt,mContext.getResources().getString(R.string.Str_Help_Ambulance))
                        remoteViews.setTextViewText(R.id.req_txt,result)
                        val date = Date()
                        val sdf = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        val time = sdf.format(date)
                        remoteViews.setTextViewText(R.id.lastupdate_timetxt, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+time)
                        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
                    }
                    else if (item == mAmberUtils.getHELPME_NOTIFY())
                    {
                        remoteViews.setViewVisibility(R.id.item_linear, View.GONE)
                        remoteViews.setViewVisibility(R.id.widget_progress, View.GONE)
                        remoteViews.setViewVisibility(R.id.time_update_linear, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.content_linear, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.loading_linear, View.GONE)

                        remoteViews.setImageViewResource(R.id.widget_req_img,R.drawable.helpme_sos)
                        remoteViews.setTextViewText(R.id.widget_req_txt,mContext.getResources().getString(R.string.str_Help_Me))
                        remoteViews.setTextViewText(R.id.req_txt,result)
                        val date = Date()
                        val sdf = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        val time = sdf.format(date)
                        remoteViews.setTextViewText(R.id.lastupdate_timetxt, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+time)
                        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
                    }
                    else if (item == mAmberUtils.getRESPONSE_NOTIFY())
                    {
                        remoteViews.setViewVisibility(R.id.item_linear, View.GONE)
                        remoteViews.setViewVisibility(R.id.widget_progress, View.GONE)
                        remoteViews.setViewVisibility(R.id.time_update_linear, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.content_linear, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.loading_linear, View.GONE)

                        remoteViews.setImageViewResource(R.id.widget_req_img,R.drawable.helpme_security)
                        remoteViews.setTextViewText(R.id.widget_req_txt,mContext.getResources().getString(R.string.str_escort))
                        remoteViews.setTextViewText(R.id.req_txt,result)
                        val date = Date()
                        val sdf = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        val time = sdf.format(date)
                        remoteViews.setTextViewText(R.id.lastupdate_timetxt, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+time)
                        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
                    }
                    else if (item == mAmberUtils.getACCIDENT_NOTIFY())
                    {
                        remoteViews.setViewVisibility(R.id.item_linear, View.GONE)
                        remoteViews.setViewVisibility(R.id.widget_progress, View.GONE)
                        remoteViews.setViewVisibility(R.id.time_update_linear, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.content_linear, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.loading_linear, View.GONE)

                        remoteViews.setImageViewResource(R.id.widget_req_img,R.drawable.helpme_accident)
                        remoteViews.setTextViewText(R.id.widget_req_txt,mContext.getResources().getString(R.string.str_assist))
                        remoteViews.setTextViewText(R.id.req_txt,result)
                        val date = Date()
                        val sdf = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        val time = sdf.format(date)
                        remoteViews.setTextViewText(R.id.lastupdate_timetxt, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+time)
                        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
                    }
                    else if (item == mAmberUtils.getROADSIDE_NOTIFY())
                    {
                        remoteViews.setViewVisibility(R.id.item_linear, View.GONE)
                        remoteViews.setViewVisibility(R.id.widget_progress, View.GONE)
                        remoteViews.setViewVisibility(R.id.time_update_linear, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.content_linear, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.loading_linear, View.GONE)

                        remoteViews.setImageViewResource(R.id.widget_req_img,R.drawable.helpme_roadside)
                        remoteViews.setTextViewText(R.id.widget_req_txt,mContext.getResources().getString(R.string.str_Roadside))
                        remoteViews.setTextViewText(R.id.req_txt,result)
                        val date = Date()
                        val sdf = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        val time = sdf.format(date)
                        remoteViews.setTextViewText(R.id.lastupdate_timetxt, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+time)
                        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
                    }
                    else if (item == RESULT_STAGE)
                    {
                        // Login finished with no server message: the item buttons come back and
                        // the time stamp is refreshed.
                        remoteViews.setViewVisibility(R.id.item_linear, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.widget_progress, View.GONE)
                        remoteViews.setViewVisibility(R.id.time_update_linear, View.VISIBLE)
                        val date = Date()
                        val sdf = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        val time = sdf.format(date)
                        remoteViews.setTextViewText(R.id.lastupdate_timetxt, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+time)
                        remoteViews.setViewVisibility(R.id.content_linear, View.GONE)
                        remoteViews.setViewVisibility(R.id.loading_linear, View.GONE)
                        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
                    }
                    else if (item == ERROR_STAGE)
                    {
                        // Generic failure: the loading panel shows result, which getResult filled
                        // with the error text.
                        remoteViews.setViewVisibility(R.id.item_linear, View.GONE)
                        remoteViews.setViewVisibility(R.id.widget_progress, View.GONE)
                        remoteViews.setViewVisibility(R.id.time_update_linear, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.content_linear, View.GONE)
                        remoteViews.setViewVisibility(R.id.loading_linear, View.VISIBLE)
                        remoteViews.setTextViewText(R.id.loading_txt,result)
                        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
                    }
                    appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
                    // Help taps share one flow. If the stored HELPME_Key equals the compared
                    // constant, a request is sent, after first fetching a fix when both
                    // coordinates are 0.0. Otherwise LanguageTask logs in; the user then sees the
                    // login outcome, but the tap is not repeated.
                    if (item == SOS_CLICKED) {
                        if (settings.getString(mAmberUtils.getHELPME_Key(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
                            // No fix yet: locationInit starts a one-shot fused request, and
                            // SosLocationTimeoutRunnable reports ERROR_STAGE_ONE after 4000 ms.
                            // The Handler is not kept, so that report runs even if a fix arrives
                            // first, and this path never sends the request itself.
                            if (currentLong == 0.00 && currentLat == 0.00) {
                                currentLong = 0.00
                                currentLat = 0.00
                                locationInit(mContext)
                                remoteViews.setViewVisibility(R.id.item_linear, View.INVISIBLE)
                                remoteViews.setViewVisibility(R.id.content_linear, View.GONE)
                                remoteViews.setViewVisibility(R.id.loading_linear, View.VISIBLE)
                                remoteViews.setTextViewText(R.id.loading_txt, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                Handler().postDelayed(SosLocationTimeoutRunnable(this,context), 4000)

                                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+currentLat+
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+currentLong)

                            }
                            else {
                                // A fix is already stored, so the request goes out immediately
                                // while the loading panel is shown.
                                remoteViews.setViewVisibility(R.id.item_linear, View.INVISIBLE)
                                remoteViews.setViewVisibility(R.id.content_linear, View.GONE)
                                remoteViews.setViewVisibility(R.id.loading_linear, View.VISIBLE)
                                remoteViews.setTextViewText(R.id.loading_txt, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

                                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+mAmberUtils.getHELPME_NOTIFY())
                                // HelpMeLogin posts HELPME_NOTIFY with the current coordinates;
                                // its outcome comes back through getResult.
                                HelpMeLogin(context).execute(mAmberUtils.getHELPME_NOTIFY())

                            }
                        }

                        else
                         {
                            remoteViews.setViewVisibility(R.id.item_linear, View.INVISIBLE)
                            remoteViews.setViewVisibility(R.id.content_linear, View.GONE)
                            remoteViews.setViewVisibility(R.id.loading_linear, View.VISIBLE)
                            remoteViews.setTextViewText(R.id.loading_txt, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                            // LanguageTask first stores the compared constant under HELPME_Key,
                            // then logs in and saves the new key and the service flags.
                            LanguageTask(context).execute()
                        }
                    }
                    else if (item == AMBULANCE_CLICKED) {
                        // The MediCAL_F flag saved by LanguageTask must equal the compared
                        // constant. Otherwise the stored upgrade text is shown through
                        // ERROR_STAGE_TWO.
                        if (settings.getString(mAmberUtils.getMediCAL_F(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
                            if (settings.getString(mAmberUtils.getHELPME_Key(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
                                if (currentLong == 0.00 && currentLat == 0.00) {
                                    currentLong = 0.00
                                    currentLat = 0.00
                                    locationInit(mContext)
                                    remoteViews.setViewVisibility(R.id.item_linear, View.INVISIBLE)
                                    remoteViews.setViewVisibility(R.id.item_linear, View.INVISIBLE)
                                    remoteViews.setViewVisibility(R.id.content_linear, View.GONE)
                                    remoteViews.setViewVisibility(R.id.loading_linear, View.VISIBLE)
                                    remoteViews.setTextViewText(R.id.loading_txt, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                    // Same 4000 ms timeout as the SOS path, also reporting
                                    // ERROR_STAGE_ONE.
                                    Handler().postDelayed(AmbulanceLocationTimeoutRunnable(this,context), 4000)

                                }
                                else {
                                    remoteViews.setViewVisibility(R.id.item_linear, View.INVISIBLE)
                                    remoteViews.setViewVisibility(R.id.content_linear, View.GONE)
                                    remoteViews.setViewVisibility(R.id.loading_linear, View.VISIBLE)
                                    remoteViews.setTextViewText(R.id.loading_txt, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

                                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+mAmberUtils.getMEDICAL_NOTIFY())
                                    // Sends MEDICAL_NOTIFY, so a successful reply carries that
                                    // type back to getResult.
                                    HelpMeLogin(context).execute(mAmberUtils.getMEDICAL_NOTIFY())

                                }
                            }

                            else
                             {
                                remoteViews.setViewVisibility(R.id.item_linear, View.INVISIBLE)
                                remoteViews.setViewVisibility(R.id.content_linear, View.GONE)
                                remoteViews.setViewVisibility(R.id.loading_linear, View.VISIBLE)
                                remoteViews.setTextViewText(R.id.loading_txt, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                LanguageTask(context).execute()
                            }
                        }

                        else
                         {
                            // The upgrade text defaults to the compared constant when LanguageTask
                            // has not saved one yet.
                            val re = ERROR_STAGE_TWO + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + settings.getString(mAmberUtils.getUpgrageTxt(),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                            getResult(re,mContext)
                        }
                    }
                    else if (item == ESCORT_CLICKED) {
                        // Escort needs the GaURD_F flag. It follows the same key, fix and timeout
                        // steps as ambulance and sends RESPONSE_NOTIFY.
                        if (settings.getString(mAmberUtils.getGaURD_F(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
                            if (settings.getString(mAmberUtils.getHELPME_Key(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
                                if (currentLong == 0.00 && currentLat == 0.00) {
                                    currentLong = 0.00
                                    currentLat = 0.00
                                    locationInit(mContext)
                                    remoteViews.setViewVisibility(R.id.item_linear, View.INVISIBLE)
                                    remoteViews.setViewVisibility(R.id.content_linear, View.GONE)
                                    remoteViews.setViewVisibility(R.id.loading_linear, View.VISIBLE)
                                    remoteViews.setTextViewText(R.id.loading_txt, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                    // The escort timeout reports ERROR_STAGE_ONE after 4000 ms
                                    // through the widget's mContext.
                                    Handler().postDelayed(EscortLocationTimeoutRunnable(this,context), 4000)

                                }
                                else {
                                    remoteViews.setViewVisibility(R.id.item_linear, View.INVISIBLE)
                                    remoteViews.setViewVisibility(R.id.content_linear, View.GONE)
                                    remoteViews.setViewVisibility(R.id.loading_linear, View.VISIBLE)
                                    remoteViews.setTextViewText(R.id.loading_txt, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

                                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+mAmberUtils.getRESPONSE_NOTIFY())
                                    // Sends RESPONSE_NOTIFY with the current coordinates.
                                    HelpMeLogin(context).execute(mAmberUtils.getRESPONSE_NOTIFY())

                                }
                            }
                            else
                             {
                                remoteViews.setViewVisibility(R.id.item_linear, View.INVISIBLE)
                                remoteViews.setViewVisibility(R.id.content_linear, View.GONE)
                                remoteViews.setViewVisibility(R.id.loading_linear, View.VISIBLE)
                                remoteViews.setTextViewText(R.id.loading_txt, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                LanguageTask(context).execute()
                            }
                        }

                        else
                         {
                            val re = ERROR_STAGE_TWO + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")  + settings.getString(mAmberUtils.getUpgrageTxt(),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                            getResult(re,mContext)
                        }
                    }
                    else if (item == CALL_CLICKED) {
                        // Call needs the RoadSIDE_F flag and otherwise follows the same steps as
                        // ambulance and escort.
                        if (settings.getString(mAmberUtils.getRoadSIDE_F(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
                            if (settings.getString(mAmberUtils.getHELPME_Key(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
                                if (currentLong == 0.00 && currentLat == 0.00) {
                                    currentLong = 0.00
                                    currentLat = 0.00
                                    locationInit(mContext)
                                    remoteViews.setViewVisibility(R.id.item_linear, View.INVISIBLE)
                                    remoteViews.setViewVisibility(R.id.content_linear, View.GONE)
                                    remoteViews.setViewVisibility(R.id.loading_linear, View.VISIBLE)
                                    remoteViews.setTextViewText(R.id.loading_txt, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                    // Same 4000 ms ERROR_STAGE_ONE timeout, posted through
                                    // CallLocationTimeoutRunnable.
                                    Handler().postDelayed(CallLocationTimeoutRunnable(this,context), 4000)

                                }
                                else {
                                    remoteViews.setViewVisibility(R.id.item_linear, View.INVISIBLE)
                                    remoteViews.setViewVisibility(R.id.content_linear, View.GONE)
                                    remoteViews.setViewVisibility(R.id.loading_linear, View.VISIBLE)
                                    remoteViews.setTextViewText(R.id.loading_txt, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

                                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+mAmberUtils.getRESPONSE_NOTIFY())
                                    // This path sends ROADSIDE_NOTIFY, so a successful reply comes
                                    // back with the roadside type.
                                    HelpMeLogin(context).execute(mAmberUtils.getROADSIDE_NOTIFY())

                                }
                            }
                            else
                             {
                                remoteViews.setViewVisibility(R.id.item_linear, View.INVISIBLE)
                                remoteViews.setViewVisibility(R.id.content_linear, View.GONE)
                                remoteViews.setViewVisibility(R.id.loading_linear, View.VISIBLE)
                                remoteViews.setTextViewText(R.id.loading_txt, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                LanguageTask(context).execute()
                            }
                        }

                        else
                         {
                            val re = ERROR_STAGE_TWO + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + settings.getString(mAmberUtils.getUpgrageTxt(),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                            getResult(re,mContext)
                        }
                    }
                    appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
                }
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
            }
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        }
        // The repeated pushes above and here resend the current remoteViews. After a nested
        // getResult call that is the RemoteViews the nested call built.
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
    }

    /**
     * Sets up a one-shot fused location request: it gets the client, builds a callback that stores
     * each delivered position and then unregisters itself, and hands both to
     * requestLocationUpdates. Repeated calls replace the client and callback fields; a callback
     * from an earlier call still unregisters only itself.
     */
    fun locationInit(context: Context) {
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+currentLat+
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+currentLong)

        loca_manager = context.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) as LocationManager
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+currentLat+
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+currentLong)
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        mLocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+locationResult.getLocations().size)
                // Latitude and longitude are written together for each location, so after the loop
                // both come from the last fix in the batch.
                for (location in locationResult.getLocations()) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                    currentLat = location.getLatitude()
                    currentLong = location.getLongitude()
                    val manager = context.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) as LocationManager
                    val gpsOn = manager.isProviderEnabled(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                    if (gpsOn) {
                        currentLat = location.getLatitude()
                        currentLong = location.getLongitude()
                    }
                }
                // Unregistering after the first delivered batch makes this a single lookup,
                // despite the two-minute interval in the request.
                mFusedLocationClient!!.removeLocationUpdates(this)
            }
        }

        if (mFusedLocationClient != null) {
            // mContext must point at this context before requestLocationUpdates reads it for the
            // permission check.
            mContext = context
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+currentLat+
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+currentLong)
            requestLocationUpdates()
        }
    }

    /**
     * Logs the user into the help service and caches the answer in settings. onPreExecute runs on
     * the main thread, doInBackground posts the form and parses the JSON, and onPostExecute turns
     * the outcome into a getResult string. As an inner class it keeps the widget object alive
     * until it finishes.
     */
    inner class LanguageTask(var context: Context) : AsyncTask<String, Void, Boolean>(){
        /**
         * Set in doInBackground and read in onPostExecute; AsyncTask makes the background writes
         * visible to the main-thread callback.
         */
        var response = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        var HelpSubScriptionFlag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        var HelpMeFlag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        var message= q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        var dateCreate: String? = null
        var Type = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        var code = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")

        override fun onPreExecute() {

            // HELPME_Key is overwritten before the request, so a failed login leaves it at this
            // constant. commit writes synchronously on the main thread.
            var editors = settings.edit()
            editors?.putString(mAmberUtils.getHELPME_Key(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            editors?.commit()
        }

        override fun doInBackground(vararg params: String?): Boolean {

            // Keys and values are parallel lists: index i of each forms one form field, so they
            // must always be added in pairs. A missing preference is sent as its default text.
            var ParamsKey = ArrayList<String>()
            var ParamsValue = ArrayList<String>()
            ParamsKey.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            ParamsValue.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + settings.getString(mAmberUtils.getAMBERAUTHTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
            ParamsKey.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            ParamsValue.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + settings.getString(mAmberUtils.getVINNUMBER(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
            ParamsKey.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            ParamsValue.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + settings.getString(mAmberUtils.getUSERTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
            ParamsKey.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            ParamsValue.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + settings.getString(mAmberUtils.getLANGUAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
            ParamsKey.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            ParamsValue.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + settings.getString(mAmberUtils.getPushToken(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
            var mPostDataHelper = PostDataHelper(ParamsKey, ParamsValue, context)
            // postData runs on the background thread. A null response counts as failure, and code
            // keeps its initial value.
            response = mPostDataHelper.postData(mAmberUtils.getHELPMELOGIN().trim())
            if (response == null) {
                return false
            } else {
                try {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + response)
                    // Any JSON error, including a missing required key, is caught below and
                    // reported as failure.
                    var json: JSONObject = JSONObject(response)
                    var success_json = json.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                    if (success_json == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
                        // hasStringForKey reads optional fields. Only the success field, the
                        // nested service object and, on failure, message and code use throwing
                        // getters.
                        var Call = mAmberUtils.hasStringForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        Type = mAmberUtils.hasStringForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        var Key = mAmberUtils.hasStringForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        dateCreate = mAmberUtils.hasStringForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        message = mAmberUtils.hasStringForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        HelpSubScriptionFlag = mAmberUtils.hasStringForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        HelpMeFlag = mAmberUtils.hasStringForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        var HelpMeComplete = mAmberUtils.hasStringForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        // First commit: session key, call data and the profile and subscription
                        // flags that onPostExecute checks.
                        var editor = settings.edit()
                        editor?.putString(mAmberUtils.getHELPME_Key(), Key)
                        editor?.putString(mAmberUtils.getHELPME_Call(), Call)
                        editor?.putString(mAmberUtils.getHELPME_FLAG(), HelpMeFlag)
                        editor?.putString(mAmberUtils.getHELPME_PROFILE_COMPLETEFLAG(), HelpMeComplete)
                        editor?.putString(mAmberUtils.getHELPME_SUBS_FLAG(), HelpSubScriptionFlag)
                        editor?.commit()

                        val EmergencyResponseServices = mAmberUtils.hasStringForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        // If this nested object is missing, getJSONObject throws after the first
                        // commit. The key and flags are then already saved, the service flags keep
                        // their old values, and the task reports failure.
                        val serviceresponse: JSONObject = json.getJSONObject(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        var ResponseSecurity = mAmberUtils.hasStringForKey(serviceresponse, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        var MedicalResponse = mAmberUtils.hasStringForKey(serviceresponse, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        var Roadside = mAmberUtils.hasStringForKey(serviceresponse, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        var AccidentAssist = mAmberUtils.hasStringForKey(serviceresponse, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        var Callcenter = mAmberUtils.hasStringForKey(serviceresponse, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        // Second commit: the per-service flags that the ambulance, escort and call
                        // branches of updateAppWidget test, plus the upgrade text.
                        var edits = settings.edit()
                        edits?.putString(mAmberUtils.getGaURD_F(), ResponseSecurity)
                        edits?.putString(mAmberUtils.getAccidENT_F(), AccidentAssist)
                        edits?.putString(mAmberUtils.getMediCAL_F(), MedicalResponse)
                        edits?.putString(mAmberUtils.getRoadSIDE_F(), Roadside)
                        edits?.putString(mAmberUtils.getUpgrageTxt(), EmergencyResponseServices)
                        edits?.commit()
                        return true
                    } else {
                        // Both getters throw if their key is missing; a missing code leaves code
                        // at its initial value, which decides the branch in onPostExecute.
                        message = json.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        code = json.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        return false
                    }
                } catch (e: Exception) {
                    return false
                }
            }
        }

        /**
         * Maps the outcome to a getResult string joined by k. Success with both flags equal to the
         * compared constants gives RESULT_STAGE, or the server type with message and formatted
         * date; success with other flags gives ERROR_STAGE; failure gives ERROR_STAGE_MORE_DEVICE
         * when code matches, and ERROR_STAGE with the message otherwise.
         */
        override fun onPostExecute(resp: Boolean) {
            val k = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            if (resp) {
                if (HelpSubScriptionFlag == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") && HelpMeFlag == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
                    if (message?.length == 0) {
                        getResult(RESULT_STAGE + k,context)
                    }
                    else {
                        // Html.fromHtml parses the message and date markup. Adding the resulting
                        // Spanned to a string keeps only its plain text.
                        val htmlString = message + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + mAmberUtils.convertion_date_MMM1(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+dateCreate) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                        getResult(Type + k + Html.fromHtml(htmlString),context)
                    }
                }
                else {
                    // Login succeeded but a subscription or profile flag did not match, so the
                    // generic error state is shown.
                    getResult(ERROR_STAGE + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),context )
                }
            }

            else if (code == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            {
                // The server code selects the more-devices state; the message becomes result
                // through getResult.
                getResult(ERROR_STAGE_MORE_DEVICE + k + message,context)
            }
            else {
                getResult(ERROR_STAGE + k + message,context)
            }
        }
    }

    /**
     * Sends one help request of the type given as the first execute argument, together with
     * credentials, coordinates and language, and reports the server's answer through getResult.
     * The constructor parameter mContext shadows the widget field of the same name inside this
     * class.
     */
    inner class HelpMeLogin(var mContext: Context):AsyncTask<String,String,Boolean>()
    {
        var msg= q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        var Key = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        var dateCreate= q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        /**
         * Parsed reply, kept from doInBackground for onPostExecute; it stays null when the request
         * or the parsing fails.
         */
        private var json: JSONObject? = null
        var type = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")

        init {
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+currentLat+
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+currentLong)
        }

        override fun onPreExecute() {
            super.onPreExecute()
        }

        /**
         * params[0] is required; calling execute with no argument throws
         * ArrayIndexOutOfBoundsException here.
         */
        override fun doInBackground(vararg params: String): Boolean {

            type = params.get(0)

            var ParamsKeys = ArrayList<String>()
            var ParamsValues = ArrayList<String>()
            ParamsKeys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            ParamsValues.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + settings.getString(mAmberUtils.getAMBERAUTHTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
            ParamsKeys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            ParamsValues.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + settings.getString(mAmberUtils.getVINNUMBER(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
            ParamsKeys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            ParamsValues.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + settings.getString(mAmberUtils.getUSERTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
            ParamsKeys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            ParamsValues.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + type)
            ParamsKeys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            // Coordinates are read when the background work starts, from fields written on the
            // main thread, and are sent as Double text, for example 0.0 when there is no fix.
            ParamsValues.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + currentLat)
            ParamsKeys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            ParamsValues.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + currentLong)
            ParamsKeys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            ParamsValues.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + settings.getString(mAmberUtils.getLANGUAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
            var mPostDataHelper: PostDataHelper = PostDataHelper(ParamsKeys, ParamsValues, mContext)
            var response = mPostDataHelper.postData(mAmberUtils.getHELPMEEVENT().trim())
            if (response == null) {
                return false
            } else {
                try {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + response)
                    json = JSONObject(response)

                }  catch (e: Exception) {
                    return false
                }
            }
            // true only means a JSON body was parsed; onPostExecute decides success from the
            // status field.
            return true
        }

        override fun onPostExecute(aBoolean: Boolean?) {
            super.onPostExecute(aBoolean)

            try {
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+json)
                // With json null, status_json is null and cannot equal the success constant, so
                // the error branch runs with msg still at its initial value.
                var status_json = json?.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                if (status_json == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
                    Key = mAmberUtils.hasStringForKey(json!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                    msg = mAmberUtils.hasStringForKey(json!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                    dateCreate = mAmberUtils.hasStringForKey(json!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                    // Only the returned key is saved; the next help tap compares it in the
                    // HELPME_Key check.
                    var editor = settings.edit()
                    editor?.putString(mAmberUtils.getHELPME_Key(), Key)
                    editor?.commit()

                    val k = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                    val htmlString =  msg + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+ mAmberUtils.convertion_date_MMM1(k+dateCreate) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                    // The string is the request type, a separator, k, then the plain text of the
                    // message and formatted date, so getResult can split off the type and show the
                    // rest in req_txt.
                    getResult(type + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + k + Html.fromHtml(htmlString).toString() , mContext)
                }
                else {
                    // no response was parsed when the request failed
                    if (json != null) {
                        // A failure reply may still carry a message, read with the optional
                        // getter.
                        msg = mAmberUtils.hasStringForKey(json!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                    }
                    getResult( ERROR_STAGE + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + msg,mContext )
                }
            } catch (e: JSONException) {
                // A JSONException, for example a missing status field, is only logged, and the
                // widget keeps the loading state pushed before the task started.
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+e.message)
            }
            // This log line runs after both branches and after a caught exception.
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+currentLat+ q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+currentLong)
        }
    }

    /**
     * Provider state changes need no handling here; only onLocationChanged acts.
     */
    override fun onProviderDisabled(provider: String) {
    }

    override fun onProviderEnabled(provider: String) {
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
    }

    /**
     * One-shot listener for the two platform registrations made in onReceive. The first fix from
     * either provider removes both, because they share this object, and stores the position.
     */
    private val loc_listener: LocationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            loca_manager.removeUpdates(this)
            currentLat = location.getLatitude()
            currentLong = location.getLongitude()
        }

        override fun onProviderDisabled(provider: String) {
        }

        override fun onProviderEnabled(provider: String) {
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        }
    }

}

/**
 * Posted by the REFRESH path. Ten seconds later it redraws the one widget id with ERROR_STAGE plus
 * a suffix by calling updateAppWidget directly, so TypE and result are left unchanged. mContext
 * must not be null when it runs, or the !! throws.
 */
internal class RefreshErrorRunnable
    (var mWidget: AppWidget, var mContext: Context?, var mAppWidgetId: Int ) : Runnable
{
    override fun run()
    {
        mWidget?.updateAppWidget(mContext!!, AppWidgetManager.getInstance(mContext), mAppWidgetId,mWidget?.ERROR_STAGE + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
    }
}

/**
 * Posted 4000 ms after an SOS tap that had no fix; it reports ERROR_STAGE_ONE through getResult,
 * which redraws every instance. It passes the widget's mContext field, not its own mContext.
 */
internal class SosLocationTimeoutRunnable
    (var mWidget: AppWidget, var mContext: Context?) : Runnable {
    override fun run() {
        val re = mWidget?.ERROR_STAGE_ONE + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        mWidget?.getResult(re, mWidget.mContext)

    }
}

/**
 * Ambulance timeout: same report as the SOS one, using the widget's mContext field.
 */
internal class AmbulanceLocationTimeoutRunnable
    (var mWidget: AppWidget, var mContext: Context?) : Runnable {
    override fun run() {
        val re = mWidget?.ERROR_STAGE_ONE + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        mWidget?.getResult(re, mWidget.mContext)
    }

}

/**
 * Escort timeout: reports ERROR_STAGE_ONE through getResult four seconds after the tap.
 */
internal class EscortLocationTimeoutRunnable
    (var mWidget: AppWidget, var mContext: Context?) : Runnable {
    override fun run() {
        val re = mWidget?.ERROR_STAGE_ONE + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        mWidget?.getResult(re, mWidget.mContext)
    }
}

/**
 * Call timeout: reports ERROR_STAGE_ONE through getResult, using the widget's mContext field
 * rather than its own.
 */
internal class CallLocationTimeoutRunnable
    (var mWidget: AppWidget, var mContext: Context?) : Runnable {
    override fun run() {
        val re = mWidget?.ERROR_STAGE_ONE + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        mWidget?.getResult(re, mWidget.mContext)

    }
}
