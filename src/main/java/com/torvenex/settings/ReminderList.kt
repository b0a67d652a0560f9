package com.torvenex.settings

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import com.renrafen.utils.GoogleAnalyticsApplication
import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.LogStub
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

import org.json.JSONObject

class ReminderList : Activity() {

    /**
     * Set once any child screen returns RESULT_OK, and never cleared.
     */
    internal var Refreshlist = false
    private var VinNumber = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var AccessToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var UserToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var ServerCurrentTime = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var Type = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw\u007f|")
    /**
     * 1-based page number. AlertTask resets it to 1, and each paged load raises it by one before
     * the request.
     */
    internal var page = 1
    /**
     * Page size sent to the server, and the threshold for detecting the last page.
     */
    internal var LIST_LIMIT = 15
    /**
     * Shared by both tasks and the adapter. Each map holds one reminder, keyed as the click
     * handler reads it.
     */
    private val alertslist = ArrayList<HashMap<String, String>>()
    private lateinit var settings: SharedPreferences
    private var async_alerts: AsyncTask<String, Void, Boolean>? = null
    private var lst_alerts: ListView? = null

    internal lateinit var title_service_rem: TextView

    /**
     * Set by GetMoreAlertTask when a page came back shorter than LIST_LIMIT.
     */
    internal var noMoreList = false
    private var adap: ReminderListAdapter? = null
    internal lateinit var Listscrollclass: FeaturedListScrollClass
    internal lateinit var llt_nolayout: LinearLayout
    private var mProgressHUD: ProgressHUD? = null
    internal lateinit var txt_active: TextView
    internal lateinit var txt_closed: TextView
    internal lateinit var txt_add: TextView
    private var service_completed: FrameLayout? = null
    private var service_active: FrameLayout? = null
    private var service_active_view: View? = null
    private var service_completed_view: View? = null
    val mAmberUtils = AmberUtils()
    /**
     * True on API 19 and below, which selects the reminderlist_k layout.
     */
    val isKitKat = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT

    override fun onCreate(savedInstanceState: Bundle?) {
        settings = applicationContext.getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
        val THEME_POSITION = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        val BLACK_THEME = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")
        val BLUE_THEME = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u")
        val ORANGE_THEME = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")
        val PINK_THEME = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")
        val GREEN_THEME = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")
        // getString is given a non-null default, so the !! holds when the key is absent. Any
        // stored value not matched below falls back to Default_Theme.
        if (settings.getString(mAmberUtils.THEME_POSITION, THEME_POSITION)!! == BLACK_THEME) {
            // The current theme is black. Set theme to black.
            setTheme(R.style.Block_Theme)
        } else {
            if (settings.getString(mAmberUtils.THEME_POSITION, THEME_POSITION)!! == GREEN_THEME) {
                // The current theme is green. Set theme to green.
                setTheme(R.style.Green_Theme)
            } else {
                if (settings.getString(mAmberUtils.THEME_POSITION, THEME_POSITION)!! == PINK_THEME) {
                    // The current theme is pink. Set theme to pink.
                    setTheme(R.style.Pink_Theme)
                } else {
                    if (settings.getString(mAmberUtils.THEME_POSITION, THEME_POSITION)!! == ORANGE_THEME) {
                        // The current theme is orange. Set theme to orange.
                        setTheme(R.style.Orange_Theme)
                    } else {
                        if (settings.getString(mAmberUtils.THEME_POSITION, THEME_POSITION)!! == BLUE_THEME) {
                            // The current theme is blue. Set theme to blue.
                            setTheme(R.style.Blue_Theme)
                        } else {
                            setTheme(R.style.Default_Theme)
                        }
                    }
                }
            }
        }
        // The theme must be chosen before super.onCreate and setContentView, or the views inflated
        // below keep the default theme.
        super.onCreate(savedInstanceState)
        if (isKitKat) {
            setContentView(R.layout.reminderlist_k)
        } else {
            setContentView(R.layout.reminderlist)
        }
        // findViewById in initparams only works after setContentView has been called above.
        initparams()
        Listscrollclass = FeaturedListScrollClass()
        lst_alerts!!.setOnScrollListener(Listscrollclass)
        // Concatenation gives a non-null String, which these String fields need, whatever
        // getString returns.
        AccessToken = THEME_POSITION + settings.getString(mAmberUtils.AMBERAUTHTOKEN, THEME_POSITION)
        UserToken = THEME_POSITION + settings.getString(mAmberUtils.USERTOKEN, THEME_POSITION)
        VinNumber = THEME_POSITION + settings.getString(mAmberUtils.VINNUMBER, THEME_POSITION)

        if (settings.getString(mAmberUtils.THEME_POSITION, THEME_POSITION)!! == BLACK_THEME) {
            title_service_rem.setBackgroundResource(R.drawable.black_header)

        } else {
            if (settings.getString(mAmberUtils.THEME_POSITION, THEME_POSITION)!! == GREEN_THEME) {
                title_service_rem.setBackgroundResource(R.drawable.green_header)

            } else {
                if (settings.getString(mAmberUtils.THEME_POSITION, THEME_POSITION)!! == PINK_THEME) {
                    title_service_rem.setBackgroundResource(R.drawable.pink_header)

                } else {
                    if (settings.getString(mAmberUtils.THEME_POSITION, THEME_POSITION)!! == ORANGE_THEME) {
                        title_service_rem.setBackgroundResource(R.drawable.orange_header)
                    } else {
                        if (settings.getString(mAmberUtils.THEME_POSITION, THEME_POSITION)!! == BLUE_THEME) {
                            title_service_rem.setBackgroundResource(R.drawable.blue_header)
                        } else {
                            title_service_rem.setBackgroundResource(R.drawable.header_store)
                        }
                    }
                }
            }
        }
        // For one language setting, the title and add texts drop to 15sp.
        if (settings.getString(mAmberUtils.LANGUAGE, THEME_POSITION) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fry")) {
            title_service_rem.setTextSize(15f)
            txt_add.setTextSize(15f)
        }
        val mConnectivity = applicationContext
        if (!mAmberUtils.isDataConnected(mConnectivity)) {
            // With no connection, only the dialog is shown and nothing is loaded.
            mAmberUtils.InternetAlert(this)
        } else {
            async_alerts = AlertTask().execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw\u007f|"))
        }
            // The row click listener is set whatever the connection state, so rows loaded later
            // from a tab click also get click handling.
            // Opens the selected reminder in AddReminderActivity, passing its fields and the current Type.
            lst_alerts!!.onItemClickListener = AdapterView.OnItemClickListener { _, _, pos, _ ->
                val rIntent = Intent(this@ReminderList, AddReminderActivity::class.java)
                rIntent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rsz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu|x"))
                rIntent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"), alertslist[pos][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y")])
                // The extra keys must match the ones AddReminderActivity reads. Values come from
                // the row map filled in AlertTask.doInBackground.
                val alt_id = alertslist[pos][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszu")]
                rIntent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ytyz"), alt_id)
                val actmileage = alertslist[pos][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv|")]
                rIntent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ytz\u007f"), actmileage)
                rIntent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ytxr"), alertslist[pos][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ytxr")])
                rIntent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yty{"), alertslist[pos][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yty{")])
                rIntent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wuy"), alertslist[pos][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wuy")])
                rIntent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yt|z"), alertslist[pos][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yt|z")])
                rIntent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yt|}"), alertslist[pos][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yt|}")])
                rIntent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yt|{"), alertslist[pos][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yt|{")])
                rIntent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yt|x"), Type)
                GoogleAnalyticsApplication.getInstance()!!.trackEvent(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zqz~"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ytts"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu|\u007f"))
                if (mAmberUtils.Check_OSVersion()) {
                    val com = ActivityOptions.makeCustomAnimation(this@ReminderList, R.anim.slide_in_left, R.anim.slide_out_left)
                    // Request code 33 is what onActivityResult checks before reloading the list.
                    startActivityForResult(rIntent, 33, com.toBundle())
                } else {
                    startActivityForResult(rIntent, 33)
                }
            }
        // Active button click event
        txt_active.setOnClickListener {
            service_completed_view!!.visibility = View.GONE
            service_active_view!!.visibility = View.VISIBLE
            txt_closed.setTextColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw\u007f}")))
            txt_active.setTextColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~yv}")))
            // Type drives both this first-page load and every later paged load.
            Type = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw\u007f|")
            async_alerts = AlertTask().execute(Type)
        }
        // Completed button click event
        txt_closed.setOnClickListener {
            service_completed_view!!.visibility = View.VISIBLE
            service_active_view!!.visibility = View.GONE
            txt_active.setTextColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw\u007f}")))
            txt_closed.setTextColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~yv}")))
            // Switching tabs replaces Type and reloads from page 1, so rows from the other tab are
            // cleared.
            Type = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq}\u007f")
            async_alerts = AlertTask().execute(Type)
        }
    }

    /**
     * This method is used to find the items by id
     */
    private fun initparams() {
        lst_alerts = findViewById<View>(R.id.lst_rmlist) as ListView
        txt_add = findViewById<View>(R.id.txt_add) as TextView
        txt_active = findViewById<View>(R.id.txt_active) as TextView
        txt_closed = findViewById<View>(R.id.txt_closed) as TextView
        title_service_rem = findViewById<View>(R.id.title_service_rem) as TextView
        llt_nolayout = findViewById<View>(R.id.llt_nolayout) as LinearLayout

        service_active = findViewById<View>(R.id.service_active) as FrameLayout
        service_completed = findViewById<View>(R.id.service_completed) as FrameLayout
        service_active_view = findViewById<View>(R.id.service_active_view)
        service_completed_view = findViewById<View>(R.id.service_completed_view)
        /**
         * This Add button click event opens AddReminderActivity, which is
         * used to add new reminders
         */
        txt_add.setOnClickListener {
            GoogleAnalyticsApplication.getInstance()!!.trackEvent(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zqz~"),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ytts"),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{z~z"))
            if (mAmberUtils.Check_OSVersion()) {
                val com = ActivityOptions.makeCustomAnimation(this@ReminderList, R.anim.slide_in_left, R.anim.slide_out_left)
                startActivityForResult(Intent(applicationContext, AddReminderActivity::class.java),
                        33, com.toBundle())
            } else {
                startActivityForResult(Intent(applicationContext, AddReminderActivity::class.java),
                        33)
            }
        }
    }

    /** Loads the first page of reminders for the given type **/
    inner class AlertTask : AsyncTask<String, Void, Boolean>() {
        internal var context: Context? = null
        internal var response: String? = null
        internal var keys = java.util.ArrayList<String>()
        internal var values = java.util.ArrayList<String>()

        override fun onPreExecute() {
            // The HUD is not cancelable; it is dismissed in onPostExecute whatever the result.
            mProgressHUD = ProgressHUD.show(this@ReminderList, resources.getString(R.string.str_Loading_dot), true, true)
            mProgressHUD!!.setCancelable(false)
            lst_alerts!!.adapter = null
        }

        override fun doInBackground(vararg params: String): Boolean? {
            val REM_NOTE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ytxr")
            val REM_NAME = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yt|}")
            val REM_STARTDATE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yt|z")
            val SERVERTIME = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{z}\u007f")
            val REM_ENDDATE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wuy")
            val REM_CREATED = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yty{")
            val REM_SUBTYPE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yt|{")
            val DEFAULT_VALUE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            val REMN_ID = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ytyz")
            val SAUTHTOKEN = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y")
            // Each AlertTask is a fresh first page, so it drops old rows and resets page to 1
            // before the request.
            alertslist.clear()
            page = 1
            try {
                keys.add(SAUTHTOKEN)
                values.add(AccessToken)

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
                values.add(VinNumber)

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                values.add(UserToken)

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vur"))
                values.add(page.toString())

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}\u007f"))
                values.add(LIST_LIMIT.toString())

                keys.add(REMN_ID)
                // The caller's argument is sent under the REMN_ID key as the list type.
                // GetMoreAlertTask sends Type in this slot instead.
                values.add(params[0])

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                values.add(DEFAULT_VALUE + settings.getString(mAmberUtils.LANGUAGE, DEFAULT_VALUE))
                val mPostHelper = PostDataHelper(keys, values, applicationContext)
                // trim with it <= ' ' strips spaces and control characters from both ends of the
                // URL.
                val response = mPostHelper.postData(mAmberUtils.getREMN_LIST().trim { it <= ' ' })
                if (response != null) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), response)
                    val json = JSONObject(response)
                    // Rows are parsed only when the status field has the expected value. Any other
                    // status returns false.
                    if (mAmberUtils.hasStringForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                        val jsonRemarray = mAmberUtils.hasArrayForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uru|"))
                        // Kept for ReminderListAdapter, which is given it when the list is
                        // rebuilt.
                        ServerCurrentTime = mAmberUtils.hasStringForKey(json, SERVERTIME)
                        if (jsonRemarray != null) {
                            // Each row needs its own HashMap, which is why a fresh map is made
                            // after every add; reusing one map would leave every list entry
                            // pointing at the last row's values.
                            var map = HashMap<String, String>()
                            var state: JSONObject
                            var count = 0
                            while (count < jsonRemarray.length()) {
                                state = jsonRemarray.getJSONObject(count)
                                // The row id is stored under a different map key from the one the
                                // response uses. The click handler reads that key back and sends
                                // it as the REMN_ID extra.
                                map[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszu")] = mAmberUtils.hasStringForKey(state, REMN_ID)
                                map[REM_SUBTYPE] = mAmberUtils.hasStringForKey(state, REM_SUBTYPE)
                                map[SAUTHTOKEN] = mAmberUtils.hasStringForKey(state, SAUTHTOKEN)
                                map[REM_NOTE] = mAmberUtils.hasStringForKey(state, REM_NOTE)
                                map[REM_CREATED] = mAmberUtils.hasStringForKey(state, REM_CREATED)
                                // Dates are computed from the server time in this same response,
                                // not the device clock.
                                map[REM_ENDDATE] = mAmberUtils.getDate(mAmberUtils.hasStringForKey(json, SERVERTIME), mAmberUtils.hasStringForKey(state, REM_ENDDATE))
                                map[REM_STARTDATE] = mAmberUtils.getDate(mAmberUtils.hasStringForKey(json, SERVERTIME), mAmberUtils.hasStringForKey(state, REM_STARTDATE))
                                map[REM_NAME] = mAmberUtils.hasStringForKey(state, REM_NAME)
                                // This value is also stored under a different key from the
                                // response field. The click handler sends it on under the response
                                // field's key.
                                map[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv|")] = mAmberUtils.hasStringForKey(state, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ytz\u007f"))
                                // Each row remembers the tab it was loaded for, so the editor
                                // receives the list type with the row.
                                map[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yt|x")] = Type
                                alertslist.add(map)
                                LogStub.log(alertslist.toString(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yuyy"))
                                map = HashMap()
                                count += 1
                            }
                        }
                        // Returns true even when the array is absent, which leaves an empty list
                        // and shows the no-data layout.
                        return true
                    }
                }
            } catch (e: Exception) {
            }

            return false
        }

        override fun onPostExecute(resp: Boolean?) {
            try {
                if (mProgressHUD!!.isShowing) {
                    mProgressHUD!!.dismiss()
                }
                // doInBackground always returns true or false, never null.
                if (resp!!) {

                    settings.edit().commit()
                }

                // This runs whatever resp is. Since AlertTask cleared the list first, a failed
                // load also shows the empty-state layout.
                if (alertslist.size > 0) {
                    llt_nolayout.visibility = View.GONE
                    lst_alerts!!.visibility = View.VISIBLE
                    // A new adapter is built for each first-page load. Paged loads only notify
                    // this adapter.
                    adap = ReminderListAdapter(applicationContext, alertslist, settings, ServerCurrentTime)
                    lst_alerts!!.adapter = adap
                } else {
                    llt_nolayout.visibility = View.VISIBLE
                    lst_alerts!!.visibility = View.GONE
                }
            } catch (e: Exception) {
            }

        }
    }

    /**
     * Pagination class
     */
    internal inner class FeaturedListScrollClass : AbsListView.OnScrollListener {

        /**
         * Starts true, so no page is requested until a scroll gesture has set it false.
         */
        var myloading = true
        /**
         * Raised on the first paged load. From then on, scroll-state changes no longer touch
         * myloading, and only GetMoreAlertTask.onPostExecute reopens loading.
         */
        private var mystopOverLoading = 0
        private val myvisibleThreshold = 1

        override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
            if (mystopOverLoading == 0) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    myloading = true
                } else {
                    myloading = false
                }
            }
        }

        override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
            // Fires one row before the end. For example, with 15 rows and 6 visible, 15 - 6 <=
            // first + 1 holds once firstVisibleItem reaches 8, so rows 8 to 13 are showing and
            // only row 14 is left.
            if (totalItemCount > 0 && !myloading && totalItemCount - visibleItemCount <= firstVisibleItem + myvisibleThreshold) {

                mystopOverLoading++
                page = page + 1
                // The argument is not read. GetMoreAlertTask sends the current Type.
                async_alerts = GetMoreAlertTask().execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                // Blocks further triggers while this page is loading. onPostExecute sets it false
                // only if a full page came back.
                myloading = true
            }
        }
    }

    /**
     * Async get more list
     */
    inner class GetMoreAlertTask : AsyncTask<String, Void, Boolean>() {
        internal var context: Context? = null
        internal var response: String? = null
        internal var keys = java.util.ArrayList<String>()
        internal var values = java.util.ArrayList<String>()
        internal var enginestatus: String? = null
        internal var enginecount: String? = null
        internal val newRows = ArrayList<HashMap<String, String>>()

        override fun onPreExecute() {

        }

        protected override fun doInBackground(vararg params: String): Boolean? {
            val REM_NOTE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ytxr")
            val REM_NAME = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yt|}")
            val REM_STARTDATE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yt|z")
            val SERVERTIME = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{z}\u007f")
            val REM_ENDDATE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wuy")
            val REM_CREATED = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yty{")
            val REM_SUBTYPE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yt|{")
            val DEFAULT_VALUE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            val REMN_ID = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ytyz")
            val SAUTHTOKEN = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y")


            // Rows for this page are collected in newRows and appended to alertslist on the UI
            // thread in onPostExecute.
            try {
                keys.add(SAUTHTOKEN)
                values.add(AccessToken)

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
                values.add(VinNumber)

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                values.add(UserToken)

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vur"))
                values.add(page.toString())

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}\u007f"))
                values.add(LIST_LIMIT.toString())

                keys.add(REMN_ID)
                values.add(Type)

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                values.add(DEFAULT_VALUE + settings.getString(mAmberUtils.LANGUAGE, DEFAULT_VALUE))

                val mPostHelper = PostDataHelper(keys, values, applicationContext)
                val response = mPostHelper.postData(mAmberUtils.getREMN_LIST().trim { it <= ' ' })
                if (response != null) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), response)
                    val json = JSONObject(response)
                    if (mAmberUtils.hasStringForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                        val jsonRemarray = mAmberUtils.hasArrayForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uru|"))

                        if (jsonRemarray != null) {
                            var map = HashMap<String, String>()
                            var state: JSONObject
                            var count = 0
                            while (count < jsonRemarray.length()) {
                                state = jsonRemarray.getJSONObject(count)
                                map[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszu")] = mAmberUtils.hasStringForKey(state, REMN_ID)
                                map[REM_SUBTYPE] = mAmberUtils.hasStringForKey(state, REM_SUBTYPE)
                                map[REM_CREATED] = mAmberUtils.hasStringForKey(state, REM_CREATED)
                                map[REM_ENDDATE] = mAmberUtils.getDate(mAmberUtils.hasStringForKey(json, SERVERTIME), mAmberUtils.hasStringForKey(state, REM_ENDDATE))
                                map[REM_STARTDATE] = mAmberUtils.getDate(mAmberUtils.hasStringForKey(json, SERVERTIME), mAmberUtils.hasStringForKey(state, REM_STARTDATE))
                                map[REM_NAME] = mAmberUtils.hasStringForKey(state, REM_NAME)
                                map[SAUTHTOKEN] = mAmberUtils.hasStringForKey(state, SAUTHTOKEN)
                                map[REM_NOTE] = mAmberUtils.hasStringForKey(state, REM_NOTE)
                                map[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv|")] = mAmberUtils.hasStringForKey(state, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ytz\u007f"))
                                map[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yt|x")] = Type
                                newRows.add(map)
                                map = HashMap()
                                count += 1
                            }
                        }

                        // A short page means the server has no more rows. For example, with
                        // LIST_LIMIT 15, 15 old rows and 9 new ones, 9 < 15 sets noMoreList.
                        if (newRows.size < LIST_LIMIT) {
                            noMoreList = true
                        } else {
                            noMoreList = false
                        }
                        return true
                    }
                }
            } catch (e: Exception) {
            }
            return false
        }

        override fun onPostExecute(resp: Boolean?) {
            try {
                if (resp!!) {
                    alertslist.addAll(newRows)
                    adap!!.notifyDataSetChanged()
                    if (noMoreList) {
                        // Keeping myloading true stops all further page requests for this list. It
                        // also stays true when the task returns false, so a failed page ends
                        // paging too.
                        Listscrollclass.myloading = true
                        adap!!.notifyDataSetChanged()
                    } else {
                        adap!!.notifyDataSetChanged()
                        Listscrollclass.myloading = false
                    }
                }
            } catch (e: Exception) {
            }

        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // async_alerts holds only the most recently started task, so only that task is cancelled,
        // and only while running.
        if (async_alerts != null) {
            if (async_alerts!!.status == AsyncTask.Status.RUNNING) {
                async_alerts!!.cancel(true)
            }
        }
        if (mProgressHUD != null && mProgressHUD!!.isShowing) {
            mProgressHUD!!.dismiss()
        }
    }

    /**
     * Here we refresh the reminder page after adding a new reminder in the
     * particular vehicle
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // 33 is the code used for both the add and the edit launches of AddReminderActivity.
            if (requestCode == 33) {
                // Read in onBackPressed to tell the caller that reminders changed.
                Refreshlist = true
                val mConnectivity = applicationContext
                if (!mAmberUtils.isDataConnected(mConnectivity)) {
                    mAmberUtils.InternetAlert(this)
                } else {
                    // Reloads the first page of the tab that is currently showing.
                    async_alerts = AlertTask().execute(Type)
                }
            }
        }
    }

    /**
     * Reports RESULT_OK to the caller when the list was refreshed, then
     * closes this screen
     */
    override fun onBackPressed() {
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu|y"), "" + Refreshlist + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        // RESULT_OK goes to the caller only if an add or edit returned OK during this visit.
        if (Refreshlist) {
            setResult(Activity.RESULT_OK, Intent())
            finish()
        } else {
            finish()
        }
        super.onBackPressed()
    }
}
