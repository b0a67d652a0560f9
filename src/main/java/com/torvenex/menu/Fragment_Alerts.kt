package com.torvenex.menu

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.renrafen.utils.CircularImageView
import com.renrafen.utils.GoogleAnalyticsApplication
import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.MainActivity
import com.torvenex.R
import com.torvenex.adapter.Alertsadapter
import com.torvenex.safety.Activity_Configure
import com.torvenex.safety.Activity_Vehicle_Diagnostics
import com.torvenex.sub.AmberUtils
import com.torvenex.trips.Activity_AlertsFilter
import com.telnenor.security.StringDecryptor
import com.squareup.picasso.Picasso

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.json.JSONObject

/**
 * Fragment_Alerts shows the list of alerts, bound to lst_alerts
 * through an Alertsadapter, together with the engine status and the subscription view.
 */
class Fragment_Alerts : Fragment() {

    internal lateinit var txtstatus: TextView
    internal lateinit var txtcount: TextView
    internal lateinit var txt_notify: TextView
    internal lateinit var parent: LinearLayout
    internal lateinit var welcome: LinearLayout
    /**
     * View is the Fragment's view.
     */
    internal lateinit var view: View

    /**
     * Alertsadapter is the customized adapter class is used to bind data to listview.
     */
    internal var adap: Alertsadapter? = null

    /**
     * Application preferences.
     */
    private var settings: SharedPreferences? = null

    /**
     * boolean to notify alertlist is finished or not
     */
    internal var noMoreList: Boolean = false

    /**
     * instance for FeaturedListScrollClass for Listview scroll
     */
    internal lateinit var Listscrollclass: FeaturedListScrollClass

    /**
     * instance for AsyncTask class
     */
    private var async_alerts: AsyncTask<String, Void, Boolean>? = null

    /**
     * For accessing images from url
     */
    val picasso: Picasso = Picasso.get()

    internal var lst_alerts: ListView? = null
    internal var llt_engine: RelativeLayout? = null
    private var llt_configure: RelativeLayout? = null
    private var llt_diagnostics: RelativeLayout? = null

    internal lateinit var tv_username: TextView
    internal lateinit var tv_desc: TextView

    internal lateinit var tv_cancel: TextView
    internal lateinit var tv_subscribe: TextView
    internal lateinit var img_profile: CircularImageView
    internal lateinit var whole: RelativeLayout

    /**
     * Progress HUD is used for displaying Loading...
     */
    private var mProgressHUD: ProgressHUD? = null

    /**
     * instance for AmberUtils class
     */
    val mAmberUtils = AmberUtils()

    /**
     * A list that contains all the alerts.
     */
    internal val alertslist = ArrayList<HashMap<String, String>>()

    internal lateinit var SubscriptionFlag: String
    internal lateinit var DashSubscriptionText: String
    internal lateinit var FleetPermissionType: String
    internal lateinit var FleetAuthMessage: String

    /**
     * String to hold acesstoken ,usertoken, vinnumber, filter, filterStartDAte,filterEndDAte etc
     */
    private var AccessToken = StringDecryptor.decrypt("}z{")
    private var UserToken = StringDecryptor.decrypt("}z{")
    private var VinNumber = StringDecryptor.decrypt("}z{")
    private var filterendate = StringDecryptor.decrypt("}z{")
    private var filterstartdate = StringDecryptor.decrypt("}z{")
    private var DayDiff = StringDecryptor.decrypt("}z{")

    /**
     * Integer variables are page and limit of the api
     */
    internal var page = 1
    /**
     * The page size sent as the limit. GetMoreAlertTask also uses it to detect the last page.
     */
    internal var LIST_LIMIT = 15

    /**
     * String to Filter the data from API
     */
    internal var filter = StringDecryptor.decrypt("}z{")
    internal var SubscriptionText = StringDecryptor.decrypt("}z{")
    internal var SubscriptionLink = StringDecryptor.decrypt("}z{")
    internal var DeviceType = StringDecryptor.decrypt("}z{")
    internal var ProfileImage: String? = null

    /**
     * True when the device runs API level 19 or lower.
     */
    val isKitKat: Boolean = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT

    /**
     * Indicates that this fragment adds items to the options menu.
     *
     * @see Fragment.onCreate
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        mAmberUtils.Logcats(StringDecryptor.decrypt("ussy"), StringDecryptor.decrypt("}yzz{"))
    }

    /**
     * Inflates fragment_alerts.xml (fragment_alerts_k.xml on KitKat and lower),
     * reads the stored values, resets the alert filter and shows the help screen once.
     *
     * @see Fragment.onCreateView
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (isKitKat) {
            view = inflater.inflate(R.layout.fragment_alerts_k, null)
        } else {
            view = inflater.inflate(R.layout.fragment_alerts, null)
        }

        //Calling the Application class for tracking the application from GA
        GoogleAnalyticsApplication.instance!!.trackScreenView(activity as Activity, StringDecryptor.decrypt("uzq{"))

        //SharedPreferences
        settings = activity!!.getSharedPreferences(mAmberUtils.preferenceName, Context.MODE_PRIVATE)
        // On this branch the fragment returns early. initparams and Listscrollclass are set up
        // only on the other branch.
        if (settings!!.getString(mAmberUtils.SAFETYALERTSFLAG, StringDecryptor.decrypt("u\u007fw{")) == StringDecryptor.decrypt("uyr\u007f")) {
            mAmberUtils.TraceCommandAlert(activity!! as Context, settings!!)
            return view
        } else {
            //Initializer
            initparams(view)
            //Bind the scroll done by user in Listview
            Listscrollclass = FeaturedListScrollClass()
            txtstatus.visibility = View.GONE

            //get values from SharedPreferences
            AccessToken = StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.AMBERAUTHTOKEN, StringDecryptor.decrypt("}z{"))
            UserToken = StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.USERTOKEN, StringDecryptor.decrypt("}z{"))
            VinNumber = StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.VINNUMBER, StringDecryptor.decrypt("}z{")).toString()
            //Today's date is used as both filter start and end date
            val sdf = SimpleDateFormat(StringDecryptor.decrypt("u|r}"))
            val date = Date()
            val currentdate = sdf.format(date)
            println(currentdate)

            //SharedPreferences
            val editor = settings?.edit()

            //Intialize the filter list
            editor?.putString(mAmberUtils.ALERTS_TRIPS_FILTER, StringDecryptor.decrypt("}yt}z"))

            //Set today date as start date(filterstartdate)
            editor?.putString(mAmberUtils.ALERTS_TRIPS_FILTER_STARTDATE, sdf.format(date))

            //Set today date as end date(filterendate)
            editor?.putString(mAmberUtils.ALERTS_TRIPS_FILTER_ENDDATE, sdf.format(date))

            editor?.putString(mAmberUtils.OLDER_SIX_MONTH_AlERT, StringDecryptor.decrypt("}z{"))

            // commit writes before the values are read back below, so the fields hold the reset
            // filter.
            editor?.commit()

            //get values from SharedPreferences
            DayDiff = StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.OLDER_SIX_MONTH_AlERT, StringDecryptor.decrypt("}z{")).toString()
            filter = StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.ALERTS_TRIPS_FILTER, StringDecryptor.decrypt("}z{"))
            filterendate = StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.ALERTS_TRIPS_FILTER_ENDDATE, StringDecryptor.decrypt("}z{"))
            filterstartdate = StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.ALERTS_TRIPS_FILTER_STARTDATE, StringDecryptor.decrypt("}z{"))


            val mainActivity = activity as MainActivity
            // Both calls use tab index 3 to mark this screen in MainActivity.
            mainActivity.getTabselect(3)
            mainActivity.setTabBarBg(3)

            llt_configure!!.setOnClickListener {
                // Uses the FLEETTYPE saved by AlertTask.onPostExecute to decide between the dialog
                // and Activity_Configure.
                if (settings!!.getString(mAmberUtils.FLEETTYPE, StringDecryptor.decrypt("}z{")) == StringDecryptor.decrypt("}{{y}"))
                    mAmberUtils.customdialog(settings!!, activity!! as Context)
                else {
                    GoogleAnalyticsApplication.instance!!.trackEvent(StringDecryptor.decrypt("}xs}~"), StringDecryptor.decrypt("}xs}}"), StringDecryptor.decrypt("}xs}|"))
                    startActivity(Intent(activity!! as Context, Activity_Configure::class.java))
                }
            }

            llt_diagnostics!!.setOnClickListener {
                if (settings!!.getString(mAmberUtils.SAFETYOBDDIAGNOSTICS, StringDecryptor.decrypt("u\u007fw{")) != StringDecryptor.decrypt("uyr\u007f")) {
                    val i = Intent(activity!! as Context, Activity_Vehicle_Diagnostics::class.java)
                    startActivity(i)
                } else
                    mAmberUtils.TraceCommandAlert(activity!! as Context, settings!!)

            }

            //Intialise alerts
            mAmberUtils.FRAGM_FLAG = mAmberUtils.ALERT_FLAG
            //Show the help screen only once
            if (!settings!!.getBoolean(mAmberUtils.HELP3, false)) {
                // context can be null here, and then no dialog is shown. HELP3 is still set to
                // true below.
                val helpDialog = context?.let { Dialog(it, android.R.style.Theme_Translucent_NoTitleBar) }

                val buttonView = getLayoutInflater(savedInstanceState).inflate(R.layout.helpscreen1, null)
                /**Setting helpView for specific screen
                 */
                helpDialog?.setContentView(buttonView)
                helpDialog?.show()
                val editor2 = settings!!.edit()
                // HELP3 is saved as soon as the dialog is shown, so the help screen appears only
                // once for these preferences.
                editor2.putBoolean(mAmberUtils.HELP3, true).commit()
                val helpLayout = buttonView.findViewById<View>(R.id.rlt_help1) as RelativeLayout
                val banner_layout = buttonView.findViewById<View>(R.id.img_banner) as ImageView
                //Banner image depends on the selected language
                when (settings!!.getString(mAmberUtils.LANGUAGE, StringDecryptor.decrypt("}z{"))) {
                    StringDecryptor.decrypt("{\u007fqy") -> banner_layout.setBackgroundResource(R.drawable.help_safety_spanish)
                    StringDecryptor.decrypt("{\u007fry") -> banner_layout.setBackgroundResource(R.drawable.help_safety_ru)
                    else -> banner_layout.setBackgroundResource(R.drawable.help_safety)
                }
                helpLayout.setOnClickListener(HelpButtonListener(helpDialog))
            }
        }
        mAmberUtils.Logcats(StringDecryptor.decrypt("ussy"), StringDecryptor.decrypt("}yzzx"))
        return view

    }

    /**
     * Tints the first menu item's icon white and sets its title.
     *
     * @see Fragment.onCreateOptionsMenu
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // getItem(0) throws if the menu has no items yet. The menu must already be inflated with
        // at least one item.
        val menuItem = menu.getItem(0)
        val drawable = menuItem?.icon

        if (drawable != null) {
            // mutate gives this icon its own state, so the white tint does not spread to other
            // uses of the same drawable.
            drawable.mutate()
            drawable.setColorFilter(this.resources.getColor(R.color.white),
                    PorterDuff.Mode.SRC_ATOP)
        }
        menuItem?.setTitle(StringDecryptor.decrypt("}z{") + this.resources.getString(R.string.str_Filter))
        super.onCreateOptionsMenu(menu, inflater)

    }

    /**
     * Opens Activity_AlertsFilter from the settings item.
     *
     * @see Fragment.onOptionsItemSelected
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_settings) {
            //Activity_AlertsFilter
            if (settings!!.getString(mAmberUtils.SAFETYALERTFILTERSFLAG, StringDecryptor.decrypt("u\u007fw{")) != StringDecryptor.decrypt("uyr\u007f")) {
                startActivity(Intent(activity, Activity_AlertsFilter::class.java))
            } else
                mAmberUtils.TraceCommandAlert(activity!! as Context, settings!!)

        }

        // Returns the superclass result, so opening the filter screen does not mark the item as
        // handled.
        return super.onOptionsItemSelected(item)
    }


    /**
     * Intializing screen values
     *
     * @return nothing
     */
    private fun initparams(view: View) {
        lst_alerts = view.findViewById<View>(R.id.lst_trips) as ListView
        llt_engine = view.findViewById<View>(R.id.llt_engine_safety) as RelativeLayout
        llt_configure = view.findViewById<View>(R.id.llt_configure_safety) as RelativeLayout
        llt_diagnostics = view.findViewById<View>(R.id.llt_diagonatics) as RelativeLayout
        parent = view.findViewById<View>(R.id.llt_parent_safety) as LinearLayout
        welcome = view.findViewById<View>(R.id.llt_welcome_safety) as LinearLayout
        txtstatus = view.findViewById<View>(R.id.txtstatus_engine_safety) as TextView
        txtcount = view.findViewById<View>(R.id.txt_count_engine_safety) as TextView
        txt_notify = view.findViewById<View>(R.id.txt_notify) as TextView

        tv_username = view.findViewById<View>(R.id.tv_username) as TextView
        tv_desc = view.findViewById<View>(R.id.tv_desc) as TextView
        tv_cancel = view.findViewById<View>(R.id.tv_cancel) as TextView
        tv_subscribe = view.findViewById<View>(R.id.tv_subscribe) as TextView
        whole = view.findViewById<View>(R.id.whole) as RelativeLayout
        img_profile = view.findViewById<View>(R.id.img_profile) as CircularImageView
    }

    /**
     * AlertTask is the AsyncTask to get the first page of alerts from the API.
     * On success the alerts are added to the alerts list.
     */
    inner class AlertTask : AsyncTask<String, Void, Boolean>() {
        // The extracted listeners reach the fragment through the task.
        val fragment get() = this@Fragment_Alerts
        internal val newalerts = ArrayList<HashMap<String, String>>()
        internal var context: Context? = null
        internal var response: String? = null
        internal var enginestatus = StringDecryptor.decrypt("}z{")
        internal var enginecount = StringDecryptor.decrypt("}z{")
        /**
         * Request parameter names and values
         */
        internal var keys = ArrayList<String>()
        internal var values = ArrayList<String>()

        /**
         * Progress HUD is used for displaying Loading...
         *
         * @see AsyncTask.onPreExecute
         */
        override fun onPreExecute() {
            // setCancelable(false) keeps the user from dismissing the HUD while the first page
            // loads.
            mProgressHUD?.dismiss()
            mProgressHUD = ProgressHUD.show(activity!! as Context, resources.getString(R.string.str_Loading_dot), true, true)

            mProgressHUD!!.setCancelable(false)
        }

        /**
         * Background service to receive response from API and adding data to
         * alerts list. Returns false if the request fails.
         *
         * @see AsyncTask.doInBackground
         */
        override fun doInBackground(vararg arg0: String): Boolean? {
            val keyData = StringDecryptor.decrypt("}ypz~")
            val keyTitle = StringDecryptor.decrypt("urv|")
            val keyDate = StringDecryptor.decrypt("}{wuy")
            val keyEvent = StringDecryptor.decrypt("uszu")
            val keySTATUS = StringDecryptor.decrypt("}ywux")
            val VALue = StringDecryptor.decrypt("u\u007fw{")

            // The first page is collected in newalerts and replaces the whole list in
            // onPostExecute. The adapter is bound to that list, and GetMoreAlertTask later appends to it.
            /*putting new page*/
            page = 1
            try {

                /**
                 * putting access token under api key
                 */
                keys.add(StringDecryptor.decrypt("us{y"))
                // keys and values are parallel lists, so each value must be added right after its
                // key. These lists belong to this task instance, and an AsyncTask runs only once,
                // so entries do not pile up across requests.
                values.add(AccessToken)

                /**
                 * putting VinNumber under api key
                 */
                keys.add(StringDecryptor.decrypt("urzu"))
                values.add(VinNumber)
                /**
                 * putting usertoken under api key
                 */
                keys.add(StringDecryptor.decrypt("usz~"))
                values.add(UserToken)

                /**
                 * putting page under api key
                 */
                keys.add(StringDecryptor.decrypt("}{vur"))
                values.add(page.toString())
                /**
                 * putting limit under api key
                 */
                keys.add(StringDecryptor.decrypt("}{q}\u007f"))
                values.add(LIST_LIMIT.toString())

                /**
                 * putting filter under api key
                 */
                keys.add(StringDecryptor.decrypt("}ywty"))
                values.add(filter)

                /**
                 * putting filterStartDate under api key
                 */
                keys.add(StringDecryptor.decrypt("}zs~~"))
                val filterStartDate = filterstartdate
                // Trimming with it <= ' ' removes spaces and control characters, so a blank date
                // is sent as the fixed value instead of getting the suffix.
                val filterstartDateTrim = filterStartDate.trim { it <= ' ' }.length

                if (filterstartDateTrim == 0)
                    values.add(StringDecryptor.decrypt("}z{"))
                else
                    values.add(filterstartdate + StringDecryptor.decrypt("}ywtx"))

                /**
                 * putting filterEndDate under api key
                 */
                keys.add(StringDecryptor.decrypt("}zs~}"))
                val filterEndDate = filterendate
                val filterendDateTrim = filterEndDate.trim { it <= ' ' }.length

                if (filterendDateTrim == 0)
                    values.add(StringDecryptor.decrypt("}z{"))
                else
                    values.add(filterendate + StringDecryptor.decrypt("}ywt\u007f"))

                /**
                 * putting language under api key
                 */
                keys.add(StringDecryptor.decrypt("urrx"))
                values.add(StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.LANGUAGE, StringDecryptor.decrypt("}z{")))

                /**
                 * post data to the alert list API and parse the response.
                 */
                val handler = PostDataHelper(keys, values, activity!!.applicationContext)
                // The stored OLDER_SIX_MONTH_AlERT value picks ALERT_LIST_OLD or ALERT_LIST.
                // onCreateView resets this value each time the view is created.
                if (settings!!.getString(mAmberUtils.OLDER_SIX_MONTH_AlERT, StringDecryptor.decrypt("}z{")).equals(VALue)) {
                    response = handler.postData(mAmberUtils.ALERT_LIST_OLD.trim { it <= ' ' })
                } else {
                    response = handler.postData(mAmberUtils.ALERT_LIST.trim { it <= ' ' })
                }

                if (response != null) {
                    mAmberUtils.Logcats(StringDecryptor.decrypt("\u007fst"), response!!)

                    val jsonResponse = JSONObject(response!!)
                    // Only a response whose status matches VALue is parsed. Any other status
                    // returns false.
                    if (mAmberUtils.hasStringForKey(jsonResponse, StringDecryptor.decrypt("uszt")) == VALue) {

                        val alertsarray = mAmberUtils.hasArrayForKey(jsonResponse, StringDecryptor.decrypt("}yz}|"))

                        // These lateinit fields are assigned only on this success path before true
                        // is returned. onPostExecute reads them only when the result is true.
                        SubscriptionFlag = mAmberUtils.hasStringForKey(jsonResponse, StringDecryptor.decrypt("}{w}y"))
                        SubscriptionText = mAmberUtils.hasStringForKey(jsonResponse, StringDecryptor.decrypt("}y{t{"))
                        SubscriptionLink = mAmberUtils.hasStringForKey(jsonResponse, StringDecryptor.decrypt("}zq~\u007f"))
                        DashSubscriptionText = mAmberUtils.hasStringForKey(jsonResponse, StringDecryptor.decrypt("}yuzz"))
                        DeviceType = mAmberUtils.hasStringForKey(jsonResponse, StringDecryptor.decrypt("}{w}x"))
                        ProfileImage = mAmberUtils.hasStringForKey(jsonResponse, StringDecryptor.decrypt("}{w|x"))
                        FleetPermissionType = mAmberUtils.hasStringForKey(jsonResponse, StringDecryptor.decrypt("uxru"))
                        FleetAuthMessage = mAmberUtils.hasStringForKey(jsonResponse, StringDecryptor.decrypt("uxs|"))


                        enginestatus = mAmberUtils.hasStringForKey(mAmberUtils.hasJsonForKey(jsonResponse, keySTATUS), StringDecryptor.decrypt("}{u{~"))
                        enginecount = mAmberUtils.hasStringForKey(mAmberUtils.hasJsonForKey(jsonResponse, keySTATUS), StringDecryptor.decrypt("}{vu~"))

                        if (alertsarray != null) {
                            // A fresh map is made for each alert after it is added. Reusing one
                            // map would make every row show the last alert.
                            var alertstemp = HashMap<String, String>()
                            for (j in 0 until alertsarray.length()) {
                                val e = alertsarray.getJSONObject(j)

                                alertstemp[keyEvent] = mAmberUtils.hasStringForKey(e, keyEvent)
                                // The date is built from one value of the top-level response
                                // together with this alert's own date.
                                alertstemp[keyDate] = mAmberUtils.getDate(mAmberUtils.hasStringForKey(jsonResponse, StringDecryptor.decrypt("}{z}\u007f")), mAmberUtils.hasStringForKey(e, keyDate))
                                alertstemp[keyTitle] = mAmberUtils.hasStringForKey(e, keyTitle)
                                // The nested array is stored as its text form, because the row map
                                // holds only strings.
                                val arryDataDecompound = mAmberUtils.hasArrayForKey(e, keyData).toString()
                                alertstemp[keyData] = arryDataDecompound
                                newalerts.add(alertstemp)
                                alertstemp = HashMap()
                            }
                        }
                        // Returns true even when the alerts array is absent. alertslist then stays
                        // empty and onPostExecute shows the welcome view.
                        return true
                    }
                    return false
                } else {
                    return false
                }
            } catch (e: Exception) {

            }

            return false
        }

        /**
         * Stores the fleet values and shows either the alerts list
         * or the subscription view, depending on the subscription flag.
         *
         * @see AsyncTask.onPostExecute
         */
        override fun onPostExecute(resp: Boolean?) {
            val Value = StringDecryptor.decrypt("}z{")
            try {
                // The HUD is closed before the result is checked, so it also goes away on failure.
                if (mProgressHUD!!.isShowing) {
                    mProgressHUD!!.dismiss()
                }
                alertslist.clear()
                alertslist.addAll(newalerts)
                adap?.notifyDataSetChanged()
                // doInBackground returns only true or false, so resp is never null here.
                if (resp!!) {
                    val editor = settings!!.edit()

                    // Saved so that the llt_configure click in onCreateView checks the fleet type
                    // from the latest response. Before the first successful load, it sees the
                    // value stored earlier.
                    editor.putString(mAmberUtils.FLEETTYPE, FleetPermissionType)
                    editor.putString(mAmberUtils.FLEETMSG, FleetAuthMessage)
                    editor.commit()

                    // SubscriptionFlag chooses among three outcomes: the empty-subscription
                    // dialog, the alerts list, or the subscription offer in whole.
                    if (SubscriptionFlag == Value) {
                        mAmberUtils.emptysubscriptiondialog(settings!!, activity!! as Context)
                    } else if (SubscriptionFlag == StringDecryptor.decrypt("u\u007fw{")) {
                        whole.visibility = View.GONE
                        txtstatus.visibility = View.VISIBLE
                        txtstatus.text = enginestatus

                        // The length check keeps an empty count away from parseInt. A count that
                        // is not a number still throws, and the outer catch then skips the rest of
                        // this update.
                        if (enginecount.trim { it <= ' ' }.length > 0 && Integer.parseInt(enginecount) > 0) {
                            txtcount.visibility = View.VISIBLE
                            txtcount.text = enginecount
                        } else {
                            txtcount.visibility = View.INVISIBLE
                        }
                        // The engine row opens MainActivityEngine only when the count is above
                        // zero.
                        if (enginecount.trim { it <= ' ' }.length > 0 && Integer.parseInt(enginecount) > 0) {
                            /**
                             * Setting onClickListener to llt_engine
                             */
                            llt_engine!!.setOnClickListener(EngineClickListener(this))
                        }

                        /**
                         * Binds the Alertsadapter to lst_alerts listview and listens to its scroll events.
                         * Displays the welcome view if there is no data to display.
                         */
                        if (alertslist.size > 0) {
                            txt_notify.visibility = View.VISIBLE
                            welcome.visibility = View.GONE
                            // A new adapter is built on every first-page load. GetMoreAlertTask
                            // then calls notifyDataSetChanged on this adapter.
                            adap = Alertsadapter(activity!!.applicationContext, alertslist)
                            lst_alerts!!.adapter = adap
                            // The scroll listener is attached only when there are rows, so an
                            // empty list never pages.
                            lst_alerts!!.setOnScrollListener(Listscrollclass)
                        } else {
                            welcome.visibility = View.VISIBLE
                            txt_notify.visibility = View.GONE
                        }
                    } else {
                        whole.visibility = View.VISIBLE
                        tv_username.text = StringDecryptor.decrypt("}xs|y") + settings!!.getString(mAmberUtils.USERNAME, Value)!!
                        tv_desc.text = SubscriptionText

                        // ProfileImage may be null when the response has no image value, so it is
                        // checked before Picasso loads it.
                        if (ProfileImage != null && ProfileImage != Value) {
                            picasso.load(ProfileImage).into(img_profile)
                        }

                        tv_subscribe.setOnClickListener(SubscribeClickListener())
                        tv_cancel.setOnClickListener(CancelClickListener())
                    }

                    // This only shows the diagnostics row. Nothing in this class hides it again.
                    if (DeviceType == StringDecryptor.decrypt("}xs|x"))
                        llt_diagnostics!!.visibility = View.VISIBLE
                } else {
                    welcome.visibility = View.VISIBLE
                    txt_notify.visibility = View.GONE

                }
            } catch (e: Exception) {

            }

        }

    }

    /*CancelClickListener*/
    inner class CancelClickListener : View.OnClickListener {
        override fun onClick(arg0: View) {
            welcome.visibility = View.VISIBLE
            txt_notify.visibility = View.GONE
        }
    }

    /*SubscribeClickListener*/
    inner class SubscribeClickListener : View.OnClickListener {
        override fun onClick(arg0: View) {
            // SubscriptionLink comes from the last successful AlertTask response and is opened
            // with ACTION_VIEW.
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(SubscriptionLink))
            startActivity(browserIntent)
            welcome.visibility = View.VISIBLE
            txt_notify.visibility = View.GONE
        }
    }

    /*EngineClickListener*/
    inner class EngineClickListener(internal var mAlerts: AlertTask) : View.OnClickListener {
        override fun onClick(v: View) {
            // context here is the fragment's own context, because this listener declares no
            // context field.
            val reset = Intent(context, com.torvenex.safety.EngineActivity::class.java)
            startActivity(reset)
        }

    }

    /**
     * Cancels the running AsyncTask.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Only a running task is cancelled. After cancel, AsyncTask does not call onPostExecute,
        // so no views are touched after destroy.
        if (async_alerts != null) {
            if (async_alerts!!.status == AsyncTask.Status.RUNNING)
                async_alerts!!.cancel(true)
        }
        mProgressHUD?.dismiss()

    }

    /**
     * On Resume check if device connected or not
     * call the AlertTask
     */
    override fun onResume() {
        super.onResume()
        mAmberUtils.Logcats(StringDecryptor.decrypt("ussy"), StringDecryptor.decrypt("}yzz\u007f"))
        //get values from SharedPreferences
        filter = StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.ALERTS_TRIPS_FILTER, StringDecryptor.decrypt("}z{"))
        filterendate = StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.ALERTS_TRIPS_FILTER_ENDDATE, StringDecryptor.decrypt("}z{"))
        filterstartdate = StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.ALERTS_TRIPS_FILTER_STARTDATE, StringDecryptor.decrypt("}z{"))

        if (!mAmberUtils.isDataConnected(activity!! as Context))
            onCreateDialog(0)?.show()
        else {
            mAmberUtils.Logcats(StringDecryptor.decrypt("ussy"), StringDecryptor.decrypt("}yzz~"))
            // Each resume starts a new AlertTask. This reloads page 1 and replaces the list, so
            // scroll position and extra pages are lost.
            async_alerts = AlertTask().execute(StringDecryptor.decrypt("}z{"))
        }


    }

    /**
     * This method for creating the Dialog boxes.
     *
     */
    private fun onCreateDialog(id: Int): Dialog? {
        // Only id 0 is handled. Its OK button finishes the host activity.
        when (id) {
            0 -> {
                val builder = AlertDialog.Builder(activity!! as Context)
                builder.setTitle(R.string.settitle)
                builder.setIcon(android.R.drawable.ic_dialog_alert)
                builder.setMessage(R.string.setmessage)
                builder.setPositiveButton(resources.getString(R.string.str_OK)) { dialog, which -> activity!!.finish() }
                return builder.create()
            }
        }
        return null
    }

    /**
     * Changes the language of the application.
     */
    private fun setLocaleSpanish() {
        // Locale.setDefault also changes the default locale that the SimpleDateFormat in
        // onCreateView uses.
        val myLocale = Locale(StringDecryptor.decrypt("{\u007fqy"))
        Locale.setDefault(myLocale)
        val config = Configuration()
        config.locale = myLocale
        // updateConfiguration changes the base context's resources, so strings loaded after this
        // use the new locale.
        activity!!.baseContext.resources.updateConfiguration(config, activity!!.baseContext.resources.displayMetrics)
    }

    /**
     * Changes the language of the application.
     */
    private fun setLocaleEnglish() {
        val myLocale = Locale(StringDecryptor.decrypt("{ypu"))
        Locale.setDefault(myLocale)
        val config = Configuration()
        config.locale = myLocale
        activity!!.baseContext.resources.updateConfiguration(config, activity!!.baseContext.resources.displayMetrics)
    }

    /**
     * Loads the next page of alerts when the list is scrolled to its end.
     */
    inner class FeaturedListScrollClass : AbsListView.OnScrollListener {
        /**
         * With a threshold of 1, the next page is requested when at most one item remains below
         * the visible ones.
         */
        private val myvisibleThreshold = 1
        private var mystopOverLoading = 0
        var myloading = true

        /**
         * Callback method to be invoked when the list or grid has been scrolled.
         * This will be called after the scroll has completed
         *
         * @see AbsListView.OnScrollListener.onScroll
         */
        override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
            if (totalItemCount > 0) {
                // Starts the next page when the last item is within myvisibleThreshold of the
                // screen. For example, with 15 items, 8 visible and the first visible at 6, 15 - 8
                // = 7 <= 6 + 1, so a load starts.
                if (!myloading && totalItemCount - visibleItemCount <= firstVisibleItem + myvisibleThreshold) {

                    // A non-zero mystopOverLoading stops onScrollStateChanged from touching
                    // myloading. From then on, only GetMoreAlertTask.onPostExecute re-enables
                    // paging.
                    mystopOverLoading++
                    page += 1
                    async_alerts = GetMoreAlertTask().execute(StringDecryptor.decrypt("}z{"))
                    // Set at once so that further onScroll calls do not start a second request for
                    // the same page while this one runs.
                    myloading = true
                }
            }
        }

        /**
         * Callback method to be invoked while the list view or grid view is being scrolled.
         *
         * @see AbsListView.OnScrollListener.onScrollStateChanged
         */
        override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
            // AlertTask sets page back to 1 on each reload. This clears the counter so that
            // scrolling can enable paging again.
            if (page == 1) {
                mystopOverLoading = 0
            }
            // Until the first extra page is requested, scrolling turns paging on and an idle list
            // turns it off.
            if (mystopOverLoading == 0) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    myloading = true
                } else {
                    myloading = false
                }
            }
        }

    }


    /**
     * GetMoreAlertTask is the AsyncTask to get the next page of alerts from the API.
     * On success the alerts are added to the alerts list.
     */
    inner class GetMoreAlertTask : AsyncTask<String, Void, Boolean>() {
        internal val newalerts = ArrayList<HashMap<String, String>>()
        internal var context: Context? = null
        internal var response: String? = null
        internal var enginestatus = StringDecryptor.decrypt("}z{")
        internal var enginecount = StringDecryptor.decrypt("}z{")
        /**
         * Request parameter names and values
         */
        internal var keys = ArrayList<String>()
        internal var values = ArrayList<String>()


        /**
         * Background service to receive response from API and adding new data to
         * alerts list. Returns false if the request fails.
         *
         * @see AsyncTask.doInBackground
         */
        override fun doInBackground(vararg arg0: String): Boolean? {
            val keyData = StringDecryptor.decrypt("}ypz~")
            val keyTitle = StringDecryptor.decrypt("urv|")
            val keyDate = StringDecryptor.decrypt("}{wuy")
            val keyEvent = StringDecryptor.decrypt("uszu")
            val keySTATUS = StringDecryptor.decrypt("}ywux")
            val VALue = StringDecryptor.decrypt("u\u007fw{")
            // Taken before this page is appended, so the difference below is the number of alerts
            // this page added.
            val previoussize = alertslist.size
            try {
                /**
                 * putting access token under api key
                 */
                keys.add(StringDecryptor.decrypt("us{y"))
                values.add(AccessToken)

                /**
                 * putting VinNumber under api key
                 */
                keys.add(StringDecryptor.decrypt("urzu"))
                values.add(VinNumber)
                /**
                 * putting usertoken under api key
                 */
                keys.add(StringDecryptor.decrypt("usz~"))
                values.add(UserToken)

                /**
                 * putting page under api key
                 */
                keys.add(StringDecryptor.decrypt("}{vur"))
                values.add(page.toString())
                /**
                 * putting limit under api key
                 */
                keys.add(StringDecryptor.decrypt("}{q}\u007f"))
                values.add(LIST_LIMIT.toString())

                /**
                 * putting filter under api key
                 */
                keys.add(StringDecryptor.decrypt("}ywty"))
                values.add(filter)

                /**
                 * putting filterStartDate under api key
                 */
                keys.add(StringDecryptor.decrypt("}zs~~"))
                val filterStartDate = filterstartdate
                val filterstartDateTrim = filterStartDate.trim { it <= ' ' }.length

                if (filterstartDateTrim == 0)
                    values.add(StringDecryptor.decrypt("}z{"))
                else
                    values.add(filterstartdate + StringDecryptor.decrypt("}ywtx"))
                /**
                 * putting filterEndDate under api key
                 */
                keys.add(StringDecryptor.decrypt("}zs~}"))
                val filterEndDate = filterendate
                val filterendDateTrim = filterEndDate.trim { it <= ' ' }.length

                if (filterendDateTrim == 0)
                    values.add(StringDecryptor.decrypt("}z{"))
                else
                    values.add(filterendate + StringDecryptor.decrypt("}ywt\u007f"))
                /**
                 * putting language under api key
                 */
                keys.add(StringDecryptor.decrypt("urrx"))
                values.add(StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.LANGUAGE, StringDecryptor.decrypt("}z{")))

                /**
                 * post data to the alert list API and parse the response.
                 */
                val handler = PostDataHelper(keys, values, activity!!.applicationContext)
                if (settings!!.getString(mAmberUtils.OLDER_SIX_MONTH_AlERT, StringDecryptor.decrypt("}z{")).equals(VALue)) {
                    response = handler.postData(mAmberUtils.ALERT_LIST_OLD.trim { it <= ' ' })
                } else {
                    response = handler.postData(mAmberUtils.ALERT_LIST.trim { it <= ' ' })
                }
                if (response != null) {
                    mAmberUtils.Logcats(StringDecryptor.decrypt("\u007fst"), response!!)
                    val jsonResponse = JSONObject(response!!)
                    if (mAmberUtils.hasStringForKey(jsonResponse, StringDecryptor.decrypt("uszt")) == VALue) {
                        val alertsarray = mAmberUtils.hasArrayForKey(jsonResponse, StringDecryptor.decrypt("}yz}|"))

                        enginestatus = mAmberUtils.hasStringForKey(mAmberUtils.hasJsonForKey(jsonResponse, keySTATUS), StringDecryptor.decrypt("}{u{~"))
                        enginecount = mAmberUtils.hasStringForKey(mAmberUtils.hasJsonForKey(jsonResponse, keySTATUS), StringDecryptor.decrypt("}{vu~"))
                        if (alertsarray != null) {
                            var alertstemp = HashMap<String, String>()
                            for (j in 0 until alertsarray.length()) {
                                val e = alertsarray.getJSONObject(j)
                                alertstemp[keyEvent] = mAmberUtils.hasStringForKey(e, keyEvent)
                                alertstemp[keyDate] = mAmberUtils.getDate(mAmberUtils.hasStringForKey(jsonResponse, StringDecryptor.decrypt("}{z}\u007f")), mAmberUtils.hasStringForKey(e, keyDate))
                                alertstemp[keyTitle] = mAmberUtils.hasStringForKey(e, keyTitle)
                                alertstemp[keyData] = mAmberUtils.hasArrayForKey(e, keyData).toString()
                                newalerts.add(alertstemp)
                                alertstemp = HashMap()
                            }
                        }

                        // A page shorter than LIST_LIMIT is the last one
                        val newlist = previoussize + newalerts.size
                        // A page shorter than LIST_LIMIT ends paging. For example, 30 alerts
                        // before and 37 after gives 7 < 15, so noMoreList becomes true. A full
                        // page of 15 keeps paging on.
                        if (newlist - previoussize < LIST_LIMIT)
                            noMoreList = true
                        else
                            noMoreList = false
                        return true
                    }
                    return false
                } else {
                    return false
                }
            } catch (e: Exception) {

            }

            return false
        }

        /**
         * Updates the engine status and refreshes the list with the new page.
         *
         * @see AsyncTask.onPostExecute
         */
        override fun onPostExecute(resp: Boolean?) {
            try {
                if (resp!!) {
                    alertslist.addAll(newalerts)
                    txtstatus.text = enginestatus

                    if (enginecount.trim { it <= ' ' }.length > 0 && Integer.parseInt(enginecount) > 0) {
                        txtcount.visibility = View.VISIBLE
                        txtcount.text = enginecount
                    } else {
                        txtcount.visibility = View.INVISIBLE
                    }

                    adap!!.notifyDataSetChanged()

                    //Stop paging when the last page was reached
                    if (noMoreList) {
                        // myloading stays true, so onScroll requests no further pages after the
                        // last one.
                        Listscrollclass.myloading = true
                        adap!!.notifyDataSetChanged()

                    } else {
                        adap!!.notifyDataSetChanged()

                        // Re-enables onScroll only after the new rows are in the adapter, so the
                        // next page is not requested too early.
                        Listscrollclass.myloading = false
                    }
                } else {
                    // The same page is requested again on a later scroll.
                    page -= 1
                    Listscrollclass.myloading = false
                }
            } catch (e: Exception) {
            }

        }

        /**
         * Extra pages load without the ProgressHUD, so the list stays usable while they load.
         */
        override fun onPreExecute() {

        }

    }


    /**
     * HelpButtonListener is for triggering on button click in helpdialog.
     *
     */
    inner class HelpButtonListener(internal var dialog: Dialog?) : View.OnClickListener {

        /**
         * On clicking ok button HelpDialog is disappeared
         *
         * @return nothing
         */
        override fun onClick(arg0: View) {
            dialog?.dismiss()
        }

    }

}
