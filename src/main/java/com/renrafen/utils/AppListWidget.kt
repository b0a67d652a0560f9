/*
 * Drives a home-screen app widget that shows a list of records fetched from a server for the
 * signed-in user. Broadcasts and onUpdate both lead into updateAppWidget, which rebuilds a
 * RemoteViews for each widget id and picks a visible state from connectivity, the stored user
 * token and a code string. A refresh code starts LanguageTask, which posts the token and language
 * in the background, refills mAmberUtils.widget_VehicleList and then calls updateAppWidget again
 * for every widget with a result code. State is shared through the companion's mgr and instatnce,
 * the settings field and mAmberUtils, and settings must be loaded by onReceive or onUpdate before
 * any code that dereferences it with !! runs.
 */
package com.renrafen.utils

import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.AsyncTask
import android.view.View
import android.widget.RemoteViews

import com.torvenex.MainActivity
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.StringDecryptor

import java.text.SimpleDateFormat
import java.util.Date

import org.json.JSONObject

class AppListWidget : AppWidgetProvider() {
    /**
     * Replaced with a fresh RemoteViews on every updateAppWidget call and then changed step by
     * step, so each push to the manager sends everything set so far in that call.
     */
    private var remoteViews: RemoteViews? = null
    /**
     * Set by onUpdate and updateAppWidget; reading it before either has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context
    /**
     * Null until onReceive or onUpdate loads it; updateAppWidget and LanguageTask read it with !!,
     * so they throw NullPointerException if they run first.
     */
    private var settings: SharedPreferences? = null

    /**
     * Holds the same HashMap objects as mAmberUtils.widget_VehicleList: both are cleared in
     * onPreExecute and appended together in doInBackground.
     */
    var vehicleList: ArrayList<HashMap<String, String>> = ArrayList()


    /**
     * Appended to the loading text in the error state; onPostExecute overwrites it with the task's
     * message, which can be null, and string concatenation then shows the text "null".
     */
    private var Error_message: String? = StringDecryptor.decrypt("")
    /**
     * Each provider object builds its own AmberUtils, which supplies the preference name and keys,
     * the connectivity check, logging, the server address and the shared widget list.
     */
    val mAmberUtils = AmberUtils()

    /**
     * Assigned only in onUpdate, so getInstance throws if called on an object that has not
     * received onUpdate.
     */
    lateinit var mWidgetInstance: AppListWidget

    fun getInstance(): AppListWidget {
        return mWidgetInstance
    }


    /**
     * Loads settings first on every broadcast so later code that uses settings!! works, then
     * compares the action with decrypted action strings. Each matching branch acts on every widget
     * id of this provider.
     */
    override fun onReceive(context: Context, intent: Intent) {
        settings = context.getSharedPreferences(mAmberUtils.preferenceName, Context.MODE_PRIVATE)
        val action = intent.action
        if (action == StringDecryptor.decrypt("")) {
            mgr = AppWidgetManager.getInstance(context)
            val cn = ComponentName(context, AppListWidget::class.java)
            // Asks the system to reload the collection behind widget_list for all instances; the
            // list's factory then rebuilds its rows through its data-changed callback.
            mgr.notifyAppWidgetViewDataChanged(mgr.getAppWidgetIds(cn), R.id.widget_list)
        }
        // Re-renders every instance with the refresh code; each call can start its own
        // LanguageTask if that code selects the refresh branch.
        if (action == StringDecryptor.decrypt("")) {
            mgr = AppWidgetManager.getInstance(context)
            val cn = ComponentName(context, AppListWidget::class.java)
            val appwidget = mgr.getAppWidgetIds(cn)
            val mCodeRefresh = StringDecryptor.decrypt("")
            for (mapwidget in appwidget) {
                updateAppWidget(context, mgr, mapwidget, mCodeRefresh)
            }
        }

        if (action.equals(StringDecryptor.decrypt(""), ignoreCase = true)) {
            intent.getStringExtra(StringDecryptor.decrypt(""))
        }
        // Called last so the standard widget broadcasts still reach onUpdate and the other
        // callbacks after the custom branches have run.
        super.onReceive(context, intent)
    }

    /**
     * Records this object in mWidgetInstance and the companion, loads settings, caches the manager
     * and context, and renders each id with the refresh code. It then starts a single LanguageTask
     * when a connection exists and a token is stored.
     */
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        mWidgetInstance = this
        instatnce = this
        settings =
            context.getSharedPreferences(mAmberUtils.preferenceName, Context.MODE_PRIVATE)

        mgr = AppWidgetManager.getInstance(context)
        mContext = context
        instatnce = this

        val N = appWidgetIds.size
        val mCodeRefresh = StringDecryptor.decrypt("")
        // Visits each index once; with N = 0 the range 0..-1 is empty and no widget is rendered.
        for (i in 0..N - 1) {
            val appWidgetId: Int
            appWidgetId = appWidgetIds.get(i)
            updateAppWidget(context, mgr, appWidgetId, mCodeRefresh)
        }
        if (mAmberUtils.isDataConnected(mContext)) {
            // getString falls back to mCodeRefresh when no token is saved, so the task starts only
            // when a saved token exists and differs from that code.
            if (settings!!.getString(mAmberUtils.USERTOKEN, mCodeRefresh) != mCodeRefresh) {
                LanguageTask(context).execute()
            }
        }
    }

    /**
     * Builds the views for one widget id and pushes them several times, so each stage shows even
     * if a later step returns early. After the shared setup it picks one state: no connection, no
     * token, or, when connected with a token, a state chosen by mCodeUpdate.
     */
    fun updateAppWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        mCodeUpdate: String
    ) {
        mContext = context
        val packageName = context.packageName

        remoteViews = RemoteViews(packageName, R.layout.item_widget_vehicle)

        // The refresh button broadcasts back to this same provider with a decrypted action, which
        // onReceive compares against its own action strings.
        val intentService = Intent(context, AppListWidget::class.java)
        val actionRefreshLocation = StringDecryptor.decrypt("")
        intentService.action = actionRefreshLocation
        val pendingUpdate = PendingIntent.getBroadcast(
            context, 0,
            intentService, 0
        )
        remoteViews!!.setOnClickPendingIntent(R.id.img_refresh2, pendingUpdate)

        // First push, so the refresh button is wired before any early return below.
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)


        val vehicleListSize = mAmberUtils.widget_VehicleList.size
        // Attaches the list adapter only when the shared list already holds rows; with 0 rows
        // widget_list keeps no adapter until a later call attaches one.
        if (vehicleListSize > 0) {
            val adapter = Intent(mContext, MyWidgetRemoteViewsService::class.java)
            remoteViews!!.setRemoteAdapter(R.id.widget_list, adapter)
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)

        }

        val tag = StringDecryptor.decrypt("")

        mAmberUtils.Logcats(
            tag,
            StringDecryptor.decrypt("")
        )
        // Rows in widget_list supply fill-in intents that the system merges into this template.
        // TaskStackBuilder adds MainActivity's declared parent activities, so Back from the opened
        // screen goes to its parent.
        val clickIntentTemplate = Intent(context, MainActivity::class.java)
        clickIntentTemplate.putExtra(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
        val clickPendingIntentTemplate = TaskStackBuilder.create(context)
            .addNextIntentWithParentStack(clickIntentTemplate)
            .getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)
        remoteViews!!.setPendingIntentTemplate(R.id.widget_list, clickPendingIntentTemplate)
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)

        mAmberUtils.Logcats(
            tag,
            StringDecryptor.decrypt("")
        )


        // No data connection: the loading panel replaces the list and the method returns, skipping
        // the final push at its end and starting no request.
        if (!mAmberUtils.isDataConnected(mContext)) {
            remoteViews!!.setViewVisibility(R.id.loading_linear, View.VISIBLE)
            remoteViews!!.setViewVisibility(R.id.widget_list, View.GONE)
            remoteViews!!.setTextViewText(
                R.id.loading_txt,
                StringDecryptor.decrypt("") + mContext.resources.getString(R.string.str_To_use_this_app)
            )
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
            mAmberUtils.Logcats(
                tag,
                StringDecryptor.decrypt("")
            )
            return

        } else if (settings!!.getString(mAmberUtils.USERTOKEN, StringDecryptor.decrypt("")) == StringDecryptor.decrypt("")) {
            // Connected, but the stored token equals the decrypted default, so a fixed message is
            // shown in place of the list and no request is made.
            remoteViews!!.setViewVisibility(R.id.loading_linear, View.VISIBLE)
            remoteViews!!.setViewVisibility(R.id.widget_list, View.GONE)
            remoteViews!!.setTextViewText(
                R.id.loading_txt,
                StringDecryptor.decrypt("")
            )
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
            mAmberUtils.Logcats(
                tag,
                StringDecryptor.decrypt("")
            )
        } else {
            // Connected with a token. The codes below are checked in order and the first match
            // wins, so two equal codes would make the later branch unreachable.
            mAmberUtils.Logcats(
                tag,
                StringDecryptor.decrypt("")
            )

            if (mCodeUpdate.equals(StringDecryptor.decrypt(""), ignoreCase = true)) {

            } else if (mCodeUpdate == StringDecryptor.decrypt("")) {
                mAmberUtils.Logcats(
                    tag,
                    StringDecryptor.decrypt("")
                )


                // Error state: the spinner is hidden and the refresh button and timestamp return,
                // while the loading panel shows the decrypted prefix plus Error_message.
                remoteViews!!.setViewVisibility(R.id.widget_progress2, View.INVISIBLE)
                remoteViews!!.setViewVisibility(R.id.img_refresh2, View.VISIBLE)
                remoteViews!!.setViewVisibility(R.id.time_update_linear, View.VISIBLE)

                remoteViews!!.setViewVisibility(R.id.loading_linear, View.VISIBLE)
                remoteViews!!.setViewVisibility(R.id.widget_list, View.GONE)
                remoteViews!!.setTextViewText(
                    R.id.loading_txt,
                    StringDecryptor.decrypt("") + Error_message
                )
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
            } else if (mCodeUpdate == actionRefreshLocation) {

                // Refresh state: shows the spinner, hides the refresh button and timestamp, stamps
                // the current time and starts a request. onPostExecute later calls back here with
                // a result code that restores the button.
                instatnce = this
                mAmberUtils.Logcats(
                    tag,
                    StringDecryptor.decrypt("")
                )

                remoteViews!!.setViewVisibility(R.id.widget_progress2, View.VISIBLE)
                remoteViews!!.setViewVisibility(R.id.img_refresh2, View.INVISIBLE)
                remoteViews!!.setViewVisibility(R.id.time_update_linear, View.INVISIBLE)

                // Formats the current time with a decrypted pattern in the device's default
                // locale.
                val date = Date()
                val datetime =
                    SimpleDateFormat(StringDecryptor.decrypt("")).format(
                        date
                    )
                remoteViews!!.setTextViewText(
                    R.id.lastupdate_timetxt,
                    StringDecryptor.decrypt("") + datetime
                )

                appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
                // Each call starts its own task, so a loop over three widget ids starts three
                // requests, and each one clears and refills the same shared list.
                LanguageTask(mContext).execute()

            } else if (mCodeUpdate == StringDecryptor.decrypt("")) {
                // List state: the list is shown and the loading panel removed from the layout.
                mAmberUtils.Logcats(
                    tag,
                    StringDecryptor.decrypt("") + mAmberUtils.widget_VehicleList.size
                )

                remoteViews!!.setViewVisibility(R.id.widget_progress2, View.INVISIBLE)
                remoteViews!!.setViewVisibility(R.id.img_refresh2, View.VISIBLE)
                remoteViews!!.setViewVisibility(R.id.time_update_linear, View.VISIBLE)

                remoteViews!!.setViewVisibility(R.id.loading_linear, View.GONE)
                remoteViews!!.setViewVisibility(R.id.widget_list, View.VISIBLE)

                appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
                val adapter = Intent(mContext, MyWidgetRemoteViewsService::class.java)
                // The adapter is set again on the same views and pushed, so the list has a source
                // even if the earlier conditional attach was skipped when the list was empty.
                remoteViews!!.setRemoteAdapter(R.id.widget_list, adapter)
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews)

                val widgetManager = AppWidgetManager.getInstance(context)
                val provider = ComponentName(context, AppListWidget::class.java)
                val ids = widgetManager.getAppWidgetIds(provider)


                if (mAmberUtils.widget_VehicleList.size > 0) {
                    // Notifies every instance of this provider, not just appWidgetId, and only
                    // when rows exist; with 0 rows the list is left unrefreshed.
                    widgetManager.notifyAppWidgetViewDataChanged(ids, R.id.widget_list)
                }

            } else {
                // Any other code hides both the loading panel and the list with INVISIBLE, which
                // keeps their layout space, and shows the refresh button.
                mAmberUtils.Logcats(
                    tag,
                    StringDecryptor.decrypt("")
                )

                remoteViews!!.setViewVisibility(R.id.widget_progress2, View.INVISIBLE)
                remoteViews!!.setViewVisibility(R.id.img_refresh2, View.VISIBLE)
                remoteViews!!.setViewVisibility(R.id.time_update_linear, View.VISIBLE)

                remoteViews!!.setViewVisibility(R.id.loading_linear, View.INVISIBLE)
                remoteViews!!.setViewVisibility(R.id.widget_list, View.INVISIBLE)

                appWidgetManager.updateAppWidget(appWidgetId, remoteViews)

            }

        }

        // Final push, reached on every path except the no-connection return.
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
    }

    /**
     * Renders every instance directly without sending a broadcast. It passes the decrypted refresh
     * prefix followed by code, and updateAppWidget compares whole strings, so the result picks a
     * named branch only if the joined text equals one of its codes exactly.
     */
    fun sendRefreshBroadcast(context: Context, code: String) {

        mgr = AppWidgetManager.getInstance(context)
        val cn = ComponentName(context, AppListWidget::class.java)
        val appwidget = mgr.getAppWidgetIds(cn)
        val mCodeRefresh = StringDecryptor.decrypt("")
        for (mapwidget in appwidget) {
            updateAppWidget(context, mgr, mapwidget, mCodeRefresh + code)

        }
    }


    /**
     * Background request for the widget list. onPreExecute and onPostExecute run on the main
     * thread and doInBackground on a worker thread, and as an inner class it reads and writes the
     * outer settings, mAmberUtils, vehicleList and Error_message.
     */
    private inner class LanguageTask(var context: Context) :
        AsyncTask<String, Void, Boolean>() {
        var response: String? = StringDecryptor.decrypt("")

        var HelpSubScriptionFlag: String = StringDecryptor.decrypt("")
        var HelpMeFlag: String = StringDecryptor.decrypt("")
        var Type: String = StringDecryptor.decrypt("")
        /**
         * Filled from the server's message when the status check fails or the returned array is
         * empty; onPostExecute copies it into Error_message.
         */
        var message: String? = null
        var dateCreate: String? = null

        /**
         * Empties both lists before the request, so a data-change notification that arrives while
         * the request is running shows no rows.
         */
        override fun onPreExecute() {
            vehicleList.clear()
            mAmberUtils.widget_VehicleList.clear()
        }

        /**
         * Posts two pairs, built from the stored token and language, to the widget list address
         * and parses the reply. It returns false on a null response, a failed status or any
         * exception inside the try, and true on success even when the array holds no items.
         */
        override fun doInBackground(vararg arg0: String): Boolean? {
            val A_AMBER_BOX_TYPE = StringDecryptor.decrypt("")
            val S_AMBER_TAG = StringDecryptor.decrypt("")
            val L_CHANGE_BY = StringDecryptor.decrypt("")
            val L_EXTRA_FIELD = StringDecryptor.decrypt("")
            val L_RENEWAL_DATE = StringDecryptor.decrypt("")
            val L_ACTIVATION_DATE = StringDecryptor.decrypt("")
            val L_EXPIRY_DATE = StringDecryptor.decrypt("")
            val L_DURATION = StringDecryptor.decrypt("")
            val L_DESCRIPTION = StringDecryptor.decrypt("")
            val L_TYPE = StringDecryptor.decrypt("")
            val L_PERSONALIZED_EXPIRY_DATE = StringDecryptor.decrypt("")
            val L_PERSONALIZED_ACTIVATION_DATE = StringDecryptor.decrypt("")
            val L_PLAN_TIME_STAMP = StringDecryptor.decrypt("")
            val L_FOP_PAYMENT_ID = StringDecryptor.decrypt("")
            val L_FOP_PAYMENT_TYPE = StringDecryptor.decrypt("")
            val L_AMOUNT = StringDecryptor.decrypt("")

            // Parallel lists: the value at index i is sent for the key at index i, so additions
            // must stay paired.
            val keys = ArrayList<String>()
            val vlues = ArrayList<String>()

            keys.add(StringDecryptor.decrypt(""))
            vlues.add(
                StringDecryptor.decrypt("") + settings!!.getString(mAmberUtils.USERTOKEN, StringDecryptor.decrypt(""))
            )

            keys.add(StringDecryptor.decrypt(""))
            vlues.add(
                StringDecryptor.decrypt("") + settings!!.getString(mAmberUtils.LANGUAGE, StringDecryptor.decrypt(""))
            )

            val postData = PostDataHelper(keys, vlues, context)

            // The address is trimmed and read with !!, which sits outside the try, so a null
            // address throws out of doInBackground rather than returning false.
            response = postData.postData(mAmberUtils.WIDGET_VEHICLELIST!!.trim())
            if (response != null) {
                try {
                    mAmberUtils.Logcats(
                        StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt("") + response
                    )
                    // A reply that is not a JSON object, or that lacks a key read with getString,
                    // throws JSONException, which the catch below turns into false.
                    val obj = JSONObject(response!!)
                    if (obj.getString(StringDecryptor.decrypt("")) == StringDecryptor.decrypt("")) {
                        val mResponseCode = obj.getString(StringDecryptor.decrypt(""))
                        val R_Message = obj.getString(StringDecryptor.decrypt(""))
                        // hasArrayForKey can yield null, which the check below treats the same as
                        // an empty array.
                        val lastCommandArray = mAmberUtils.hasArrayForKey(obj, StringDecryptor.decrypt(""))
                        mAmberUtils.hasStringForKey(obj, StringDecryptor.decrypt(""))
                        if (lastCommandArray != null && lastCommandArray.length() != 0) {
                            for (j in 0 until lastCommandArray.length()) {

                                // One map per array element, keyed by the same decrypted field
                                // names that are read from element j. Each map also carries the
                                // top-level response code.
                                val itemVehicle = java.util.HashMap<String, String>()

                                itemVehicle.put(
                                    L_FOP_PAYMENT_TYPE,
                                    mAmberUtils.hasStringForKey(lastCommandArray.getJSONObject(j), L_FOP_PAYMENT_TYPE)
                                )
                                itemVehicle.put(
                                    L_FOP_PAYMENT_ID,
                                    mAmberUtils.hasStringForKey(lastCommandArray.getJSONObject(j), L_FOP_PAYMENT_ID)
                                )
                                val L_AMOURNT = mAmberUtils.hasStringForKey(lastCommandArray.getJSONObject(j), L_FOP_PAYMENT_ID)
                                mAmberUtils.Logcats(
                                    StringDecryptor.decrypt(""),
                                    StringDecryptor.decrypt("") + L_AMOURNT
                                )
                                itemVehicle.put(
                                    L_PLAN_TIME_STAMP,
                                    mAmberUtils.hasStringForKey(lastCommandArray.getJSONObject(j), L_PLAN_TIME_STAMP)
                                )
                                itemVehicle.put(
                                    L_PERSONALIZED_ACTIVATION_DATE,
                                    mAmberUtils.hasStringForKey(
                                        lastCommandArray.getJSONObject(j),
                                        L_PERSONALIZED_ACTIVATION_DATE
                                    )
                                )

                                itemVehicle.put(
                                    L_PERSONALIZED_EXPIRY_DATE,
                                    mAmberUtils.hasStringForKey(lastCommandArray.getJSONObject(j), L_PERSONALIZED_EXPIRY_DATE)
                                )

                                itemVehicle.put(
                                    L_TYPE,
                                    mAmberUtils.hasStringForKey(lastCommandArray.getJSONObject(j), L_TYPE)
                                )

                                itemVehicle.put(
                                    L_DESCRIPTION,
                                    mAmberUtils.hasStringForKey(lastCommandArray.getJSONObject(j), L_DESCRIPTION)
                                )

                                itemVehicle.put(
                                    L_DURATION,
                                    mAmberUtils.hasStringForKey(lastCommandArray.getJSONObject(j), L_DURATION)
                                )

                                itemVehicle.put(
                                    L_EXPIRY_DATE,
                                    mAmberUtils.hasStringForKey(lastCommandArray.getJSONObject(j), L_EXPIRY_DATE)
                                )

                                itemVehicle.put(
                                    L_ACTIVATION_DATE,
                                    mAmberUtils.hasStringForKey(lastCommandArray.getJSONObject(j), L_ACTIVATION_DATE)
                                )

                                itemVehicle.put(
                                    L_RENEWAL_DATE,
                                    mAmberUtils.hasStringForKey(lastCommandArray.getJSONObject(j), L_RENEWAL_DATE)
                                )

                                itemVehicle.put(
                                    L_CHANGE_BY,
                                    mAmberUtils.hasStringForKey(lastCommandArray.getJSONObject(j), L_CHANGE_BY)
                                )

                                val extraField =
                                    mAmberUtils.hasStringForKey(lastCommandArray.getJSONObject(j), L_EXTRA_FIELD)
                                itemVehicle.put(L_EXTRA_FIELD, extraField)

                                itemVehicle.put(StringDecryptor.decrypt(""), mResponseCode)

                                itemVehicle.put(
                                    A_AMBER_BOX_TYPE,
                                    mAmberUtils.hasStringForKey(lastCommandArray.getJSONObject(j), A_AMBER_BOX_TYPE)
                                )
                                itemVehicle.put(
                                    S_AMBER_TAG,
                                    mAmberUtils.hasStringForKey(lastCommandArray.getJSONObject(j), S_AMBER_TAG)
                                )
                                itemVehicle.put(
                                    L_AMOUNT,
                                    mAmberUtils.hasStringForKey(lastCommandArray.getJSONObject(j), L_AMOUNT)
                                )

                                val amberDate = mAmberUtils.hasStringForKey(
                                    lastCommandArray.getJSONObject(j),
                                    StringDecryptor.decrypt("")
                                )
                                mAmberUtils.Logcats(
                                    StringDecryptor.decrypt(""),
                                    StringDecryptor.decrypt("") + amberDate
                                )

                                // Stores the date as converted by convertion_date_MMM1 under its
                                // own key, while the raw value only goes to the log.
                                itemVehicle.put(StringDecryptor.decrypt(""), mAmberUtils.convertion_date_MMM1(amberDate))
                                mAmberUtils.Logcats(
                                    StringDecryptor.decrypt(""),
                                    StringDecryptor.decrypt("") + amberDate + StringDecryptor.decrypt("") +
                                            mAmberUtils.convertion_date_MMM1(amberDate)
                                )

                                val amberimg = mAmberUtils.hasStringForKey(
                                    lastCommandArray.getJSONObject(j),
                                    StringDecryptor.decrypt("")
                                )
                                itemVehicle.put(StringDecryptor.decrypt(""), amberimg)

                                // The same map object goes into both lists, so a change to one
                                // entry is seen through either list.
                                mAmberUtils.widget_VehicleList.add(itemVehicle)
                                vehicleList.add(itemVehicle)
                            }
                        } else {
                            // Success with no items still returns true; onPostExecute then finds
                            // the list empty and shows this message through the error path.
                            message = R_Message
                        }
                    } else {
                        // A failed status stores the server's message and returns false without
                        // touching the lists, which onPreExecute already emptied.
                        message = obj.getString(StringDecryptor.decrypt(""))
                        return false
                    }
                    return true
                } catch (e: Exception) {
                    return false

                }

            } else return false
        }

        /**
         * Runs on the main thread with the task's result. Rows present after success render every
         * widget with one code; an empty list after success, or any failure, copies message into
         * Error_message and renders every widget with mCodeData. For example, a success reply with
         * an empty array and message m leaves 0 rows, so each widget is rendered with mCodeData
         * and m.
         */
        override fun onPostExecute(result: Boolean) {
            mAmberUtils.Logcats(
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt("") + mAmberUtils.widget_VehicleList.size
            )

            val mCodeData = StringDecryptor.decrypt("")
            if (result) {
                if (mAmberUtils.widget_VehicleList.size > 0) {

                    mgr = AppWidgetManager.getInstance(context)
                    val cn = ComponentName(context, AppListWidget::class.java)
                    val appwidget = mgr.getAppWidgetIds(cn)
                    for (mapwidget in appwidget) {
                        // Uses its own decrypted code for the rows-present case, separate from
                        // mCodeData used in the other two paths.
                        updateAppWidget(context, mgr, mapwidget, StringDecryptor.decrypt(""))
                    }
                } else {
                    mgr = AppWidgetManager.getInstance(context)
                    val cn = ComponentName(context, AppListWidget::class.java)
                    val appwidget = mgr.getAppWidgetIds(cn)
                    // Set before the loop so every updateAppWidget call in it reads the new
                    // message.
                    Error_message = message
                    for (mapwidget in appwidget) {
                        updateAppWidget(context, mgr, mapwidget, mCodeData)
                    }
                }
            } else {
                mgr = AppWidgetManager.getInstance(context)
                val cn = ComponentName(context, AppListWidget::class.java)
                val appwidget = mgr.getAppWidgetIds(cn)
                Error_message = message
                for (mapwidget in appwidget) {
                    updateAppWidget(context, mgr, mapwidget, mCodeData)


                }
            }

        }


    }

    /**
     * Shared by every AppListWidget object in the process, unlike the instance fields above.
     */
    companion object {

        /**
         * Written in onUpdate and in the refresh branch.
         */
        var instatnce: AppListWidget? = null

        /**
         * Lateinit and assigned right before each use in this file; reading it before any
         * assignment throws.
         */
        lateinit var mgr: AppWidgetManager
        private const val REFRESH_CLICKED = ""
        const val ERROR = ""
        const val EXTRA_LABEL = ""
        const val TABCLICKED = ""
        const val CONTENT_CLICKED = ""


    }


}
