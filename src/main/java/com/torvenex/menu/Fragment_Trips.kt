/*
 * Loads a vehicle's trips from the server and shows them in a list, or shows a subscription panel
 * when the response does not allow the list. TripsTask runs once when the view is created. It
 * posts the stored tokens, vehicle number, filter values and language, flattens each returned trip
 * into a string map in tripslist, and then builds a header row and a Tripsadapter.
 * FeaturedListScrollClass starts GetmoreCouponlist as the user nears the end of the list, and that
 * task appends the next page to the same tripslist. The scroll listener also restyles the date,
 * icon and colour views of the visible rows. Tapping a row copies that trip's fields into an
 * Activity_TripsDetail intent, and results coming back write single fields into tripslist before
 * the adapter is refreshed.
 */
package com.torvenex.menu

import android.content.SharedPreferences
import android.os.AsyncTask
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.renrafen.utils.CircularImageView
import com.renrafen.utils.ProgressHUD
import com.renrafen.utils.TripsUtils
import com.torvenex.adapter.Tripsadapter
import com.torvenex.sub.AmberUtils
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import com.torvenex.R
import com.torvenex.trips.Activity_Filter
import com.torvenex.trips.Activity_TripsDetail
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.nostra13.universalimageloader.core.assist.ImageScaleType
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer
import com.telnenor.security.StringDecryptor
import java.util.ArrayList
import java.util.HashMap
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import com.renrafen.utils.PostDataHelper
import org.json.JSONArray
import org.json.JSONObject
import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.widget.Button
import androidx.core.content.ContextCompat
import org.json.JSONException
import android.widget.AbsListView

/**
 * Fragment that shows the trip list and restyles its visible rows while scrolling; tripslist rows
 * line up with list positions.
 */
// Shows the trips list with a header row for the current parking or driving state,
// or the subscription prompt when trips are not available.
@SuppressLint("SimpleDateFormat")
@Suppress("DEPRECATION")
class Fragment_Trips : Fragment() {
    /**
     * Made visible only when the first load succeeds with zero trips, and hidden when it has at
     * least one.
     */
    internal lateinit var txt_empty_alert: TextView
    /**
     * Bound in initparams; TripsTask.onPostExecute adds a header view to it, so list position p
     * shows tripslist[p - 1].
     */
    var lst_trips: ListView? = null
    /**
     * Footer spinner, visible only while a GetmoreCouponlist request is running.
     */
    private var btm_loader: LinearLayout? = null

    /**
     * One map per trip, keyed by the same strings used to read the JSON. TripsTask clears it and
     * refills it on its background thread, and GetmoreCouponlist appends to it only in
     * onPostExecute. The click handler, onActivityResult and the scroll listener all index into it
     * directly.
     */
    internal val tripslist = ArrayList<HashMap<String, String>>()
    /**
     * Created only when the first load returns at least one trip, so it stays null when the list
     * is empty or the subscription panel is shown. onActivityResult and
     * GetmoreCouponlist.onPostExecute dereference it with !!.
     */
    var adap: Tripsadapter? = null

    /**
     * Its myloading flag is the gate that keeps onScroll from starting overlapping page requests.
     */
    internal lateinit var Listscrollclass: FeaturedListScrollClass
    /**
     * Shown in TripsTask.onPreExecute; dismissed in TripsTask.onPostExecute or in onDestroy if the
     * fragment goes away first.
     */
    private var mProgressHUD: ProgressHUD? = null
    var settings: SharedPreferences? = null
    /**
     * Set from the parking JSON in TripsTask.onPostExecute and kept afterwards. It chooses the
     * parking or driving colour for the strip under the header and is also handed to Tripsadapter.
     */
    internal var parkingFlag: String = ""
    private var UserToken: String? = null
    private var AccessToken: String? = null
    private var VinNumber: String? = null
    /**
     * Holds whichever task was started last, the first load or a page load, so that onDestroy can
     * cancel it.
     */
    private var async_trips: AsyncTask<String, Void, Boolean>? = null
    private var tripstype: String? = null
    /**
     * filter and the four date fields are read from preferences in onCreateView and again in
     * onResume, so values saved by Activity_Filter are sent with the next request.
     */
    private var filter: String? = null
    private var filterstartdate: String? = null
    private var filterendate: String? = null
    private var filterstartdate_old: String? = null
    private var filterendate_old: String? = null

    internal lateinit var img_profile: CircularImageView
    internal lateinit var tv_username: TextView
    /**
     * Set from the first response. Each page request sends it, and each successful page response
     * replaces it.
     */
    internal lateinit var laststarttime: String
    internal var profileImage: String?=null
    internal lateinit var tv_desc: TextView
    internal lateinit var tv_cancel: TextView
    internal lateinit var tv_subscribe: TextView
    internal lateinit var whole: RelativeLayout
    /**
     * Time zone string from the first response; GetmoreCouponlist also uses it to convert route
     * element times with getDate.
     */
    internal lateinit var timezone: String
    /**
     * Read from the response in TripsTask. In onPostExecute it decides between the subscription
     * dialog, the trip list and the subscription panel.
     */
    internal var subscriptionFlag: String? = null
    internal var dashSubscriptionText: String? = null
    internal var subscriptionText: String? = null
    internal var subscriptionLink: String? = null
    internal lateinit var options: DisplayImageOptions

    private var DayDiff = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    /**
     * Reset to 1 by TripsTask. onScroll increments it before each page request, and a failed page
     * request decrements it again, so the same page number is requested on the next attempt.
     */
    internal var page = 1
    /**
     * Page size sent with each page request. A page returning fewer rows than this, for example 9
     * of 15, marks the list as finished.
     */
    internal var LIST_LIMIT = 15
    /**
     * Written by GetmoreCouponlist after each parsed page; onPostExecute copies it into the scroll
     * listener's myloading flag.
     */
    internal var noMoreList = false

    /**
     * Universal Image Loader singleton, configured in initparams and used only for the profile
     * picture on the subscription panel.
     */
    private var imageLoader = ImageLoader.getInstance()

    val mAmberUtils = AmberUtils()
    val mTripsUtils = TripsUtils()

    /**
     * Binds the views, loads the session and filter values, starts the first load when a
     * connection exists, then attaches the scroll and click listeners. The fields must be filled
     * before TripsTask starts, because its doInBackground reads them on another thread.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected would not
        // be invoked.
        setHasOptionsMenu(true)
        val rootView = inflater.inflate(R.layout.fragment_trips, null)
        initparams(rootView)


        // Each lookup falls back to the same StringDecryptor.decrypt value when the key is absent.
        settings = activity!!.getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
        AccessToken = settings!!.getString(mAmberUtils.getAMBERAUTHTOKEN(),StringDecryptor.decrypt("}z{"))
        UserToken = settings!!.getString(mAmberUtils.getUSERTOKEN(),StringDecryptor.decrypt("}z{"))
        VinNumber = settings!!.getString(mAmberUtils.getVINNUMBER(),StringDecryptor.decrypt("}z{"))
        filter = settings!!.getString(mAmberUtils.getTRIPS_FILTER(), StringDecryptor.decrypt("}z{"))
        filterendate = settings!!.getString(mAmberUtils.getTRIPS_FILTER_ENDDATE(), StringDecryptor.decrypt("}z{"))
        tripstype= settings!!.getString(mAmberUtils.getTRIPS_TYPE(), StringDecryptor.decrypt("}z{"))
        filterstartdate = settings!!.getString(mAmberUtils.getTRIPS_FILTER_STARTDATE(), StringDecryptor.decrypt("}z{"))
        filterstartdate_old = settings!!.getString(mAmberUtils.getTRIPS_FILTER_STARTDATE_OLD(), StringDecryptor.decrypt("}z{"))
        filterendate_old = settings!!.getString(mAmberUtils.TRIPS_FILTER_ENDDATE_OLD, StringDecryptor.decrypt("}z{"))

        // When there is no connection only an alert is shown and no task starts, so the list,
        // header and adapter stay unset until the view is created again.
        if (!activity?.let { mAmberUtils.isDataConnected(it) }!!) {
            if (activity != null)
                mAmberUtils.InternetAlert(activity!!)
        } else {
            // The application context is handed to the task, while the task itself still reads
            // activity for the HUD and the post helper.
            async_trips = TripsTask(activity!!.applicationContext).execute(StringDecryptor.decrypt("}z{"))
        }

        //OnScrollListener
        Listscrollclass = FeaturedListScrollClass()
        // myloading starts true, so no page request can start from this listener until a scroll
        // state change or a finished page load clears it.
        lst_trips!!.setOnScrollListener(Listscrollclass)

        //OnItemClickListener
        lst_trips!!.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            // Position 0 is the header row added by TripsTask, so it opens nothing.
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {//position=position of list view.
                if (position > 0) {// List rows are offset by one from tripslist
                    val pos = position - 1

                    val intent_trips_detail = Intent(activity, Activity_TripsDetail::class.java)
                    // Each extra copies one field of the tapped trip under the same key it has in
                    // the map. A key the map lacks is sent as null.
                    intent_trips_detail.putExtra(StringDecryptor.decrypt("}}t"), tripslist[pos][StringDecryptor.decrypt("}}t")])
                    intent_trips_detail.putExtra(StringDecryptor.decrypt("}y{~s"), tripslist[pos][StringDecryptor.decrypt("}y{~s")])
                    intent_trips_detail.putExtra(StringDecryptor.decrypt("}y{~r"), tripslist[pos][StringDecryptor.decrypt("}y{~r")])
                    intent_trips_detail.putExtra(StringDecryptor.decrypt("}y{\u007f{"), tripslist[pos][StringDecryptor.decrypt("}y{\u007f{")])
                    intent_trips_detail.putExtra(StringDecryptor.decrypt("}y{\u007fz"), tripslist[pos][StringDecryptor.decrypt("}y{\u007fz")])
                    intent_trips_detail.putExtra(StringDecryptor.decrypt("}{q~{"), tripslist[pos][StringDecryptor.decrypt("}{q~{")])
                    intent_trips_detail.putExtra(StringDecryptor.decrypt("urz\u007f"), tripslist[pos][StringDecryptor.decrypt("urz\u007f")])
                    // The row index travels as text here; onActivityResult reads an int under the
                    // same key from the returned intent to find which row to update.
                    intent_trips_detail.putExtra(StringDecryptor.decrypt("}yq}}"), pos.toString()+StringDecryptor.decrypt("}z{"))
                    intent_trips_detail.putExtra(StringDecryptor.decrypt("}{q~y"), tripslist[pos][StringDecryptor.decrypt("}{q~y")])
                    intent_trips_detail.putExtra(StringDecryptor.decrypt("}ypu{"), tripslist[pos][StringDecryptor.decrypt("}ypu{")])
                    intent_trips_detail.putExtra(StringDecryptor.decrypt("}yq}~"), tripslist[pos][StringDecryptor.decrypt("}yq}~")])
                    intent_trips_detail.putExtra(StringDecryptor.decrypt("}{q~z"), tripslist[pos][StringDecryptor.decrypt("}{q~z")])
                    intent_trips_detail.putExtra(StringDecryptor.decrypt("}{q~}"), tripslist[pos][StringDecryptor.decrypt("}{q~}")])
                    intent_trips_detail.putExtra(StringDecryptor.decrypt("}y{\u007fx"), tripslist[pos][StringDecryptor.decrypt("}y{\u007fx")])
                    intent_trips_detail.putExtra(StringDecryptor.decrypt("}yq|y"), tripslist[pos][StringDecryptor.decrypt("}yq|y")])
                    intent_trips_detail.putExtra(StringDecryptor.decrypt("}y{\u007f~"), tripslist[pos][StringDecryptor.decrypt("}y{\u007f~")])
                    intent_trips_detail.putExtra(StringDecryptor.decrypt("}ypuz"), tripslist[pos][StringDecryptor.decrypt("}ypuz")])
                    intent_trips_detail.putExtra(StringDecryptor.decrypt("uzq"), tripslist[pos][StringDecryptor.decrypt("uzq")])
                    intent_trips_detail.putExtra(StringDecryptor.decrypt("}y{z~"), tripslist[pos][StringDecryptor.decrypt("}y{z~")])
                    intent_trips_detail.putExtra(StringDecryptor.decrypt("}y{z}"), tripslist[pos][StringDecryptor.decrypt("}y{z}")])
                    intent_trips_detail.putExtra(StringDecryptor.decrypt("}y{\u007f}"), tripslist[pos][StringDecryptor.decrypt("}y{\u007f}")])
                    intent_trips_detail.putExtra(StringDecryptor.decrypt("}y{\u007f|"), tripslist[pos][StringDecryptor.decrypt("}y{\u007f|")])
                    // The currency code comes from preferences, not from the trip map.
                    val currencycode = settings!!.getString(mAmberUtils.getCURRENCYCODE(), StringDecryptor.decrypt("}z{"))
                    intent_trips_detail.putExtra(StringDecryptor.decrypt("uzz~"), currencycode)
                    val firstValue = tripslist[pos][StringDecryptor.decrypt("}{wyr")]
                    intent_trips_detail.putExtra(StringDecryptor.decrypt("}{wyr"), firstValue)
                    val secondValue = tripslist[pos][StringDecryptor.decrypt("}{u|\u007f")]
                    intent_trips_detail.putExtra(StringDecryptor.decrypt("}{u|\u007f"), secondValue)
                    val thirdValue = tripslist[pos][StringDecryptor.decrypt("}yptr")]
                    intent_trips_detail.putExtra(StringDecryptor.decrypt("}yptr"), thirdValue)
                    // Request code 200 selects the branch in onActivityResult that rewrites one
                    // field of the returned row.
                    startActivityForResult(intent_trips_detail, 200)
                }
            }
        })
        return rootView
    }

    /**
     * Tints the first menu item's icon white and prefixes its title. menu.getItem(0) expects at
     * least one item to already be in the menu.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        val menuItem = menu.getItem(0)
        var drawable: Drawable? =null
        if(menuItem != null)
             drawable = menuItem.getIcon()
        if (drawable != null) {
            // mutate gives this item its own drawable state, so the colour filter does not spread
            // to other users of the same icon resource.
            drawable!!.mutate()
            drawable!!.setColorFilter(resources.getColor(R.color.white), PorterDuff.Mode.SRC_ATOP)
        }
        if(menuItem != null)
        {
            menuItem.setTitle(StringDecryptor.decrypt("}z{")+ resources.getString(R.string.str_Filter))
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Opens the filter screen. The values it saves are read back in onResume, but the list is
     * reloaded only when a new request runs.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_settings) {
            startActivity(Intent(activity, Activity_Filter::class.java))
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Looks up every view the fragment touches and prepares image loading. It must run before the
     * preferences are read or any task starts, because those steps use these views.
     */
    private fun initparams(initview: View) {
        lst_trips= initview.findViewById(R.id.lst_trips) as ListView
        txt_empty_alert = initview.findViewById(R.id.txt_empty_alert) as TextView
        btm_loader=initview.findViewById(R.id.bottom) as LinearLayout

        tv_username=initview.findViewById(R.id.tv_username) as TextView
        tv_desc=initview.findViewById(R.id.tv_desc) as TextView
        tv_cancel=initview.findViewById(R.id.tv_cancel) as TextView
        tv_subscribe=initview.findViewById(R.id.tv_subscribe) as TextView
        whole=initview.findViewById(R.id.whole) as RelativeLayout
        img_profile=initview.findViewById(R.id.img_profile) as CircularImageView
        imageLoader.init(ImageLoaderConfiguration.createDefault(activity!!.getApplicationContext()))
        // Images are cached in memory and on disc, drawn with a corner radius of 0, and decoded at
        // power-of-two sample sizes to save memory.
        options= DisplayImageOptions.Builder() .cacheInMemory(true).cacheOnDisc(true).displayer(RoundedBitmapDisplayer(0)) .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2) .build()

    }

    /**
     * Stops a running load with interruption and closes the HUD, so neither outlives the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (async_trips != null) {
            if (async_trips!!.status == AsyncTask.Status.RUNNING) {
                async_trips!!.cancel(true)
            }
        }
        if (mProgressHUD != null && mProgressHUD!!.isShowing) {
            mProgressHUD!!.dismiss()
        }
    }

    /**
     * Id 0 builds an alert whose OK button finishes the host activity. Any other id returns null.
     */
    private fun onCreateDialog(id: Int): Dialog? {
        var dialog: Dialog? = null
        when (id) {
            0 -> {
                val builder = AlertDialog.Builder(this.activity)
                builder.setTitle(R.string.settitle)
                builder.setIcon(android.R.drawable.ic_dialog_alert)
                builder.setMessage(R.string.setmessage)
                builder.setPositiveButton(resources.getString(R.string.str_OK)) { _, _ -> activity!!.finish() }
                dialog = builder.create()
            }
        }

        return dialog
    }

    /**
     * Refreshes only the filter and date values. The tokens, vehicle number and trip type keep the
     * values read in onCreateView.
     */
    override fun onResume() {
        super.onResume()
        filter = settings!!.getString(mAmberUtils.getTRIPS_FILTER(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        filterendate = settings!!.getString(mAmberUtils.getTRIPS_FILTER_ENDDATE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        filterstartdate = settings!!.getString(mAmberUtils.getTRIPS_FILTER_STARTDATE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        filterstartdate_old = settings!!.getString(mAmberUtils.getTRIPS_FILTER_STARTDATE_OLD(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        filterendate_old = settings!!.getString(mAmberUtils.TRIPS_FILTER_ENDDATE_OLD, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
    }

    /**
     * Turns a duration given in hours as decimal text into a label. Null or empty input returns
     * the default from the first line.
     */
    fun calculateDuration(timespent : String?): String {
        var timevalue:String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        if (timespent!=null && timespent.isNotEmpty()) {
            //Car traveled for 1.2 hours
            var duration = timespent
            // Non-numeric text throws NumberFormatException here, which ends the calling task's
            // try block and fails that load.
            val durationtime = duration.toFloat()
            var hour_ = durationtime.toInt()
            // Holds the seconds past the whole hours, despite its name. For "1.5": hour_ = 1, min
            // = 5400 - 3600 = 1800, and mins becomes 30.
            val min = (durationtime * 3600 - hour_ * 3600)

            var mins =  Math.round(min/60)

            val mins_text: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvu|")
            val hrs_text: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xrz~")
            val hr_text: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xrz|")
            val day_text: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xrz}")
            // For "0.25": hour_ = 0, min = 900 and mins = 15, so the result is "15" followed by
            // mins_text.
            if (hour_ > 0) {
                // Only more than 24 hours splits into days, so exactly 24 uses the hours branch.
                // For "26.5": day = 1, hr = 2 and mins = 30.
                if (hour_ > 24) {
                    var day = hour_/24
                    var hr = hour_%24
                    if(day == 1) {
                        timevalue = "$day" +day_text + mAmberUtils.mins_roundoff(hr) + hrs_text + mAmberUtils.mins_roundoff(mins) + mins_text
                    }else {
                        timevalue ="$day"  +day_text+
                                mAmberUtils.mins_roundoff(hr) + hrs_text +
                                mAmberUtils.mins_roundoff(mins) + mins_text
                    }
                } else {
                    // Exactly one hour uses hr_text; any other hour count from 2 to 24 uses
                    // hrs_text.
                    if (hour_==1) {
                        timevalue =  mAmberUtils.mins_roundoff(hour_) + hr_text +
                                mAmberUtils.mins_roundoff(mins) + mins_text
                    } else {
                        timevalue =  mAmberUtils.mins_roundoff(hour_) + hrs_text +
                                mAmberUtils.mins_roundoff(mins) + mins_text
                    }
                }
            } else {
                // Below one hour the minute count is written as is, without mins_roundoff.
                timevalue = mins.toString() + mins_text
            }

        }
        return timevalue
    }

    /**
     * Parses text with a fixed pattern. A ParseException yields null, and callers treat two nulls
     * as equal dates.
     */
    fun convertStringtoDate(timespent : String): Date? {
        val baseFormat = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|r}"))
        var serverTime: Date? = null
        try {
            serverTime = baseFormat.parse(timespent)
        } catch (pe: ParseException) {
        }

        return serverTime
    }

    /**
     * Truncates to midnight in the device's default time zone, so calculateday counts calendar
     * days and not 24-hour spans.
     */
    private fun startOfDay(date: Date): Long {
        val cal = Calendar.getInstance()
        cal.time = date
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        return cal.timeInMillis
    }

    /**
     * A null serverTime gives an empty label. The count is calendar days: yesterday 23:59 gives 1
     * just after midnight, and earlier today gives 0.
     */
    fun calculateday (serverTime : Date?): String {
        val baseFormat = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|s\u007f"))
        val currtime = Date()
        if (serverTime == null) return ""
        // Rounding absorbs daylight-saving days. A 23-hour day gives 82 800 000 / 86 400 000 ≈
        // 0.96, which rounds to 1.
        val days = Math.round((startOfDay(currtime) - startOfDay(serverTime)) / (1000 * 60 * 60 * 24).toDouble())
        var daystr:String
        if(days == 0L) {
            daystr = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ytxy")
        }else if(days == 1L) {
            daystr = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xrzs")
        } else {
            // Two or more days ago, and future days, where days is negative, fall through to
            // the formatted date.
            daystr= baseFormat.format(serverTime)
        }
        return daystr
    }


    /**
     * Asks mTripsUtils.comparedate for the time-of-day band of time and styles the icon and text
     * to match. With detail true it sets the icon, its circle background and the text colour;
     * otherwise it sets only the circle as the image plus the text colour. A time matching no band
     * leaves the views as they were, which on recycled rows keeps the previous row's styling.
     */
    private fun comparedate( time:String, img:ImageView, txt_view:TextView, detail:Boolean) {
        val midnightcolor = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yp{~")
        val nightcolor = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yp{}")
        val midnight = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yp{s")
        val eveningcolor = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yp{|")
        val night = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypt{")
        val noooncolor = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yp{r")
        val evening = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypty")
        val morningcolor = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yptz")
        val noon = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypt\u007f")
        val earlymorningcolor = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yptx")
        val morning = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypt~")
        val earlymorning = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypt}")
        if(detail) {
            // The checks run in order, and each calls mTripsUtils.comparedate again for the same
            // input.
            if (mTripsUtils.comparedate(time) === earlymorning) {
                img.setImageResource(R.drawable.trips_date_earlymorning)
                img.setBackgroundResource(R.drawable.trips_date_cirearlymorning)
                txt_view.setTextColor(Color.parseColor(earlymorningcolor))
            } else if (mTripsUtils.comparedate(time) === morning) {
                img.setImageResource(R.drawable.trips_date_morning)
                img.setBackgroundResource(R.drawable.trips_date_cirmorning)
                txt_view.setTextColor(Color.parseColor(morningcolor))
            } else if (mTripsUtils.comparedate(time) === noon) {
                img.setImageResource(R.drawable.trips_date_noon)
                img.setBackgroundResource(R.drawable.trips_date_cirnoon)
                txt_view.setTextColor(Color.parseColor(noooncolor))
            }else if (mTripsUtils.comparedate(time) === evening) {
                img.setImageResource(R.drawable.trips_date_evening)
                img.setBackgroundResource(R.drawable.trips_date_cirevening)
                txt_view.setTextColor(Color.parseColor(eveningcolor))
            }else if (mTripsUtils.comparedate(time) === night) {
                img.setImageResource(R.drawable.trips_date_night)
                img.setBackgroundResource(R.drawable.trips_date_cirnight)
                txt_view.setTextColor(Color.parseColor(nightcolor))
            }else if (mTripsUtils.comparedate(time) === midnight) {
                img.setImageResource(R.drawable.trips_date_midnight)
                img.setBackgroundResource(R.drawable.trips_date_cirmidnight)
                txt_view.setTextColor(Color.parseColor(midnightcolor))
            }

        } else {
            // In this branch the circle drawable is set as the image source, and the background is
            // not touched.
            if (mTripsUtils.comparedate(time) === earlymorning) {
                img.setImageResource(R.drawable.trips_date_cirearlymorning)
                txt_view.setTextColor(Color.parseColor(earlymorningcolor))
            } else if (mTripsUtils.comparedate(time) === morning) {
                txt_view.setTextColor(Color.parseColor(morningcolor))
                img.setImageResource(R.drawable.trips_date_cirmorning)
            } else if (mTripsUtils.comparedate(time) === noon) {
                txt_view.setTextColor(Color.parseColor(noooncolor))
                img.setImageResource(R.drawable.trips_date_cirnoon)
            } else if (mTripsUtils.comparedate(time) === evening) {
                txt_view.setTextColor(Color.parseColor(eveningcolor))
                img.setImageResource(R.drawable.trips_date_cirevening)
            } else if (mTripsUtils.comparedate(time) === night) {
                txt_view.setTextColor(Color.parseColor(nightcolor))
                img.setImageResource(R.drawable.trips_date_cirnight)
            } else if (mTripsUtils.comparedate(time) === midnight) {
                txt_view.setTextColor(Color.parseColor(midnightcolor))
                img.setImageResource(R.drawable.trips_date_cirmidnight)
            }
        }
    }

    /**
     * Colours the strip above a row by the same six bands; a time matching no band leaves the
     * strip's colour unchanged.
     */
    private fun setTopViewColor(time: String, top_view:View) {
        if (mTripsUtils.comparedate(time) === q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypt}")) {
            top_view.setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yptx")))
        }else if (mTripsUtils.comparedate(time) === q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypt~")) {
            top_view.setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yptz")))
        }else if (mTripsUtils.comparedate(time) === q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypt\u007f")) {
            top_view.setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yp{r")))
        }else if (mTripsUtils.comparedate(time) === q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypty")) {
            top_view.setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yp{|")))
        }else if (mTripsUtils.comparedate(time) === q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypt{")) {
            top_view.setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yp{}")))
        }else if (mTripsUtils.comparedate(time) === q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yp{s")) {
            top_view.setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yp{~")))
        }
    }


    // The gradient runs from the colour of the second time (top) to that of the first (bottom).
    private fun comparedateforview(timeone: String, timetwo:String, view_common:View) {

        // The result is kept for the first check only; the other branches call comparedate again.
        val time = mTripsUtils.comparedate(timetwo)

        val midnight = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yp{s")
        val night = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypt{")
        val evening = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypty")
        val noon = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypt\u007f")
        val morning = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypt~")
        val earlymorning = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypt}")

        var topColor: Int
        var bottomColor: Int
        // ARGB hex values, one per band. A time outside every band gives transparent, so that end
        // of the gradient fades out.
        topColor = when {
            (time === earlymorning) -> Color.parseColor("#FFFFD200")
            (mTripsUtils.comparedate(timetwo) === morning) -> Color.parseColor("#FFFF9600")
            (mTripsUtils.comparedate(timetwo) === noon) -> Color.parseColor("#FFFF6000")
            (mTripsUtils.comparedate(timetwo) === evening) -> Color.parseColor("#FF608EE1")
            (mTripsUtils.comparedate(timetwo) === night) -> Color.parseColor("#FF6D64B8")
            (mTripsUtils.comparedate(timetwo) === midnight) -> Color.parseColor("#FF2F1F5E")
            else -> Color.TRANSPARENT
        }

        bottomColor = when {
            (mTripsUtils.comparedate(timeone) === earlymorning) -> Color.parseColor("#FFFFD200")
            (mTripsUtils.comparedate(timeone) === morning) -> Color.parseColor("#FFFF9600")
            (mTripsUtils.comparedate(timeone) === noon) -> Color.parseColor("#FFFF6000")
            (mTripsUtils.comparedate(timeone) === evening) -> Color.parseColor("#FF608EE1")
            (mTripsUtils.comparedate(timeone) === night) -> Color.parseColor("#FF6D64B8")
            (mTripsUtils.comparedate(timeone) === midnight) -> Color.parseColor("#FF2F1F5E")
            else -> Color.TRANSPARENT
        }

        // Two colour stops run from top to bottom with square corners, and they replace the view's
        // whole background.
        val gd = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(topColor, bottomColor))
        gd.cornerRadius = 0f
        view_common.background = gd

    }


    /**
     * Writes a value returned by a child screen into one row of tripslist and redraws the list. A
     * RESULT_OK result must carry data, because data is dereferenced with !!.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val hrs_text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        // Cancelled or failed results leave the list untouched.
        if(resultCode == Activity.RESULT_OK) {
            if (requestCode == 200) {
                // A missing index extra defaults to 0, which updates the first trip.
                val position = data!!.getIntExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq}}"), 0)
                tripslist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypu{")] = hrs_text+data.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypu{"))
                adap!!.notifyDataSetChanged()
            }
            if (requestCode == 100) {
                // A case-insensitive match on the returned flag chooses which of the row's two
                // fields receives the new text.
                if (data!!.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq}y")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq}x"), ignoreCase = true)) {
                    val position = data.getIntExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq}}"), 0)
                    tripslist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypuy")] = hrs_text+data.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xr{y"))
                }else {
                    val position = data.getIntExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq}}"), 0)
                    tripslist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypts")] = hrs_text+data.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xr{y"))
                }
                // Needs adap to exist, which is only the case once the first load showed at least
                // one trip.
                adap!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * Performs the first-page load. onPreExecute shows the HUD on the main thread, doInBackground
     * posts the request and rebuilds tripslist on a worker thread, and onPostExecute builds the
     * header, the adapter or the subscription panel on the main thread. Fields written in the
     * background, such as timezone, laststarttime and the subscription values, are read afterwards
     * by onPostExecute and by GetmoreCouponlist.
     */
    inner class TripsTask(internal var context: Context) : AsyncTask<String, Void, Boolean>() {
        // The extracted listeners reach the fragment through the task.
        val fragment get() = this@Fragment_Trips

        internal var response: String? = null

        /**
         * Raw parking JSON text from the response; onPostExecute parses it for the header.
         */
        internal var parking: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

        /**
         * Server time from the response, used with the parking start value to compute the parked
         * duration shown in the header.
         */
        internal var servertime: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

        override fun onPreExecute() {

            // A HUD is shown only while the fragment is attached; setCancelable(false) keeps the
            // back key from dismissing it.
            mProgressHUD = if (activity != null) {
                ProgressHUD.show(activity as Context,
                        resources.getString(R.string.str_Loading_dot),
                        true, true)
            } else {
                null
            }
            mProgressHUD!!.setCancelable(false)
        }

        /**
         * Returns true only when the response status matches expectedFlag and the trips array
         * parsed without throwing. A null response, a status mismatch or any exception gives
         * false.
         */
        override fun doInBackground(vararg params: String): Boolean? {
            // Each key is computed once and reused both for the JSON lookup and as the map key, so
            // every row stores a field under the same string the response used.
            val fourthCopiedKey = StringDecryptor.decrypt("")
            val thirdCopiedKey = StringDecryptor.decrypt("")
            val secondCopiedKey = StringDecryptor.decrypt("")
            val firstCopiedKey = StringDecryptor.decrypt("")
            val expectedFlag = StringDecryptor.decrypt("")
            val waypointsKey = StringDecryptor.decrypt("")
            val tripsDetailKey = StringDecryptor.decrypt("")
            val secondTimestampKey = StringDecryptor.decrypt("")
            val firstTimestampKey = StringDecryptor.decrypt("")
            val timezoneKey = StringDecryptor.decrypt("")
            val servertimeKey = StringDecryptor.decrypt("")
            val parkingKey = StringDecryptor.decrypt("")
            val blankFieldKey = StringDecryptor.decrypt("")
            val tripstypeKey = StringDecryptor.decrypt("")
            val data = StringDecryptor.decrypt("")

            try {
                // Clearing first makes a reload replace the list instead of appending to it. Rows
                // added before a later exception stay in the list.
                tripslist.clear()
                // Parallel lists: the name at index k pairs with the value at index k, so adds
                // must stay in matching order.
                val name = ArrayList<String>()
                val value = ArrayList<String>()

                name.add(StringDecryptor.decrypt(""))
                value.add(data + AccessToken)

                name.add(StringDecryptor.decrypt(""))
                value.add(data + VinNumber)

                name.add(StringDecryptor.decrypt(""))
                value.add(data + UserToken)

                name.add(StringDecryptor.decrypt(""))
                value.add(StringDecryptor.decrypt(""))

                // Every first load restarts paging, so the first scroll-triggered request asks for
                // page 2.
                page = 1
                name.add(StringDecryptor.decrypt(""))
                value.add(StringDecryptor.decrypt(""))

                //Filter the trip
                name.add(StringDecryptor.decrypt(""))
                // When filter equals the compared value, only the prefix is sent in its place.
                if (filter == StringDecryptor.decrypt(""))
                    value.add(data)
                else
                    value.add(data + filter)

                name.add(tripstypeKey)
                value.add(data + tripstype)

                name.add(StringDecryptor.decrypt(""))
                val startDateSuffix = StringDecryptor.decrypt("")
                // Three cases: a current start date that is set and differs from data is sent with
                // its suffix. Otherwise the old start date is used, sent bare when it equals data
                // and with the suffix when it does not. A null current value falls through to the
                // old one.
                if (!filterstartdate.equals(data) && filterstartdate != null)
                    value.add(data + filterstartdate + startDateSuffix)
                else
                    if(filterstartdate_old.equals(data)) {
                value.add(data +filterstartdate_old)
                        }
                else
                    value.add(data + filterstartdate_old + startDateSuffix)

                name.add(StringDecryptor.decrypt(""))
                val endDateSuffix = StringDecryptor.decrypt("")
                // Same three-way choice as the start date, using the end-date pair and its own
                // suffix.
                if (!filterendate.equals(data) && filterendate != null)
                    value.add(data + filterendate + endDateSuffix)
                else
                    if(filterendate_old.equals(data)) {
                        value.add(data +filterendate_old)
                    }
                    else
                value.add(data + filterendate_old + endDateSuffix)

                name.add(blankFieldKey)
                value.add(data)

                name.add(StringDecryptor.decrypt(""))
                value.add(data)

                name.add(StringDecryptor.decrypt(""))
                // The stored language is sent, falling back to data when none is saved.
                value.add(data + settings!!.getString(mAmberUtils.LANGUAGE, data))


                val postDataHelper = PostDataHelper(name, value, activity!!.applicationContext)
                val result: String?
                result = if (settings!!.getString(mAmberUtils.OLDER_SIX_MONTH_TRIPS, data) == expectedFlag) {
                    postDataHelper.postData(mAmberUtils.TRIPSOLD.trim { it <= ' ' })
                } else {
                    postDataHelper.postData(mAmberUtils.TRIPS.trim { it <= ' ' })
                }

                var trip: JSONObject?
                var latlng: JSONArray?

                if (result == null) {

                    return false
                } else {

                    // Malformed response text throws JSONException here, which the outer catch
                    // turns into false.
                    trip = JSONObject(result)

                }
                // Only when the status matches are the subscription, parking and time fields read.
                // On any other status subscriptionFlag keeps its previous value and the method
                // falls through to return false.
                if (mAmberUtils.hasStringForKey(trip, StringDecryptor.decrypt("")) == expectedFlag) {

                    subscriptionFlag = mAmberUtils.hasStringForKey(trip, StringDecryptor.decrypt(""))
                    subscriptionText = mAmberUtils.hasStringForKey(trip, StringDecryptor.decrypt(""))
                    subscriptionLink = mAmberUtils.hasStringForKey(trip, StringDecryptor.decrypt(""))
                    dashSubscriptionText = mAmberUtils.hasStringForKey(trip, StringDecryptor.decrypt(""))
                   profileImage= mAmberUtils.hasStringForKey(trip, StringDecryptor.decrypt(""))
                    latlng = mAmberUtils.hasArrayForKey(trip, StringDecryptor.decrypt(""))
                    parking = mAmberUtils.hasStringForKey(trip, parkingKey)
                    servertime = mAmberUtils.hasStringForKey(trip, servertimeKey)
                    timezone = mAmberUtils.hasStringForKey(trip, timezoneKey)
                    laststarttime = mAmberUtils.hasStringForKey(trip, StringDecryptor.decrypt(""))
                    var map: HashMap<String, String>
                    // A missing trips array still returns true with an empty list, which
                    // onPostExecute shows as the empty alert.
                    if (latlng != null) {

                        map = HashMap();

                        val numberOfItems = latlng.length()
                        for (i in 0 until numberOfItems) {
                            val positions = latlng.getJSONObject(i)
                            map.put(firstCopiedKey, mAmberUtils.hasStringForKey(positions, firstCopiedKey))
                            map.put(secondCopiedKey, mAmberUtils.hasStringForKey(positions, secondCopiedKey))
                            map.put(thirdCopiedKey, mAmberUtils.hasStringForKey(positions, thirdCopiedKey))
                            map.put(fourthCopiedKey, mAmberUtils.hasStringForKey(positions, fourthCopiedKey))
                            map.put(StringDecryptor.decrypt(""), mAmberUtils.hasStringForKey(positions, StringDecryptor.decrypt("")))
                            // Both timestamps are converted with the response's time zone before
                            // storing, and the date labels below parse those converted strings.
                            map.put(firstTimestampKey, mAmberUtils.getDate(mAmberUtils.hasStringForKey(trip, timezoneKey), mAmberUtils.hasStringForKey(positions, firstTimestampKey)))
                            map.put(secondTimestampKey, mAmberUtils.getDate(mAmberUtils.hasStringForKey(trip, timezoneKey), mAmberUtils.hasStringForKey(positions, secondTimestampKey)))
                            // The response-level parking and server time are copied into every
                            // row, so the detail screen can read them per trip.
                            map.put(parkingKey, mAmberUtils.hasStringForKey(trip, parkingKey))
                            map.put(servertimeKey, mAmberUtils.hasStringForKey(trip, servertimeKey))
                            val tripsdetailinfo = mAmberUtils.hasArrayForKey(positions, tripsDetailKey)
                            // Only the first element of the detail array is kept, as its string
                            // form; an empty array stores data instead.
                            if (tripsdetailinfo!!.length() > 0)
                                map.put(tripsDetailKey, tripsdetailinfo.get(0).toString())
                            else
                                map.put(tripsDetailKey, data)

                            val secondDate = convertStringtoDate(data + map[secondTimestampKey])
                            val firstDate = convertStringtoDate(data + map[firstTimestampKey])


                            // Equal dates, including two failed parses, give one day label and set
                            // the second label to data. Different dates give a label for each, for
                            // example one showing the yesterday label and one showing a formatted
                            // date.
                            if (firstDate == secondDate) {
                                map[StringDecryptor.decrypt("")] = calculateday(secondDate)
                                map[StringDecryptor.decrypt("")] = data
                            }
                            else
                            {
                                map[StringDecryptor.decrypt("")] = calculateday(secondDate)
                                map[StringDecryptor.decrypt("")] = calculateday(firstDate)

                            }

                            map.put(StringDecryptor.decrypt(""), mAmberUtils.hasStringForKey(positions, StringDecryptor.decrypt("")))
                            map.put(StringDecryptor.decrypt(""), mAmberUtils.hasStringForKey(positions, StringDecryptor.decrypt("")))
                            map.put(tripstypeKey, mAmberUtils.hasStringForKey(positions, tripstypeKey))
                            map.put(StringDecryptor.decrypt(""), mAmberUtils.hasStringForKey(positions, StringDecryptor.decrypt("")))
                            // The raw duration is turned into display text by calculateDuration
                            // before it is stored.
                            map.put(StringDecryptor.decrypt(""), calculateDuration(mAmberUtils.hasStringForKey(positions, StringDecryptor.decrypt(""))))
                            map.put(StringDecryptor.decrypt(""), mAmberUtils.hasStringForKey(positions, StringDecryptor.decrypt("")))
                            map.put(StringDecryptor.decrypt(""), mAmberUtils.hasStringForKey(positions, StringDecryptor.decrypt("")))
                            map.put(StringDecryptor.decrypt(""), mAmberUtils.hasStringForKey(positions, StringDecryptor.decrypt("")))
                            map.put(StringDecryptor.decrypt(""), mAmberUtils.hasJsonForKey(positions, StringDecryptor.decrypt("")).toString())
                            map.put(StringDecryptor.decrypt(""), mAmberUtils.hasStringForKey(positions, StringDecryptor.decrypt("")))
                            map.put(StringDecryptor.decrypt(""), mAmberUtils.hasStringForKey(positions, StringDecryptor.decrypt("")))
                            map.put(blankFieldKey, mAmberUtils.hasStringForKey(positions, blankFieldKey))
                            map.put(StringDecryptor.decrypt(""), mAmberUtils.hasStringForKey(positions, StringDecryptor.decrypt("")))
                            map.put(StringDecryptor.decrypt(""), mAmberUtils.hasStringForKey(positions, StringDecryptor.decrypt("")))
                            map.put(StringDecryptor.decrypt(""), mAmberUtils.hasStringForKey(positions, StringDecryptor.decrypt("")))
                            map.put(StringDecryptor.decrypt(""), mAmberUtils.hasStringForKey(positions, StringDecryptor.decrypt("")))
                            map.put(StringDecryptor.decrypt(""), mAmberUtils.hasJsonForKey(positions, StringDecryptor.decrypt("")).toString())

                            // Each nested entry is stored under its own index-suffixed keys
                            val waypoints = mAmberUtils.hasArrayForKey(positions, waypointsKey)

                            // The array is flattened into the row map: its length goes under
                            // waypointsKey, and entry j has its fields stored under each key with
                            // j appended. Two entries produce keys ending in 0 and 1.
                            if (waypoints!!.length() > 0) {
                                map.put(waypointsKey, data + waypoints.length())
                                for (j in 0 until waypoints.length()) {
                                    val info = waypoints.getJSONObject(j)
                                    map.put(StringDecryptor.decrypt("") + j, mAmberUtils.hasStringForKey(info, StringDecryptor.decrypt("")))
                                    map.put(StringDecryptor.decrypt("") + j, mAmberUtils.hasStringForKey(info, StringDecryptor.decrypt("")))
                                    map.put(StringDecryptor.decrypt("") + j, mAmberUtils.hasStringForKey(info, StringDecryptor.decrypt("")))
                                    // Route element times are converted with the timezone field,
                                    // which was set a few lines above from the same response.
                                    map.put(StringDecryptor.decrypt("") + j, mAmberUtils.getDate(timezone, mAmberUtils.hasStringForKey(info, StringDecryptor.decrypt(""))))
                                }
                            } else {
                                map.put(waypointsKey, StringDecryptor.decrypt(""))
                            }

                            // A fresh map is created after each add, so every row keeps its own
                            // map.
                            tripslist.add(map);
                            map = HashMap();

                        }

                    }
                    return true

                }
            } catch (e: Exception) {

                // Any exception during the request or the parsing reports failure to onPostExecute
                // instead of crashing the worker thread.
                return false

            }
            return false
        }

        /**
         * Runs on the main thread after the load: it closes the HUD and resets the older-trips
         * preference, then shows the subscription dialog, the list with its header, the empty
         * alert or the subscription panel.
         */
        override fun onPostExecute(result: Boolean?) {

            try {
                if (mProgressHUD!!.isShowing) {
                    mProgressHUD!!.dismiss()
                }

                val editor = settings!!.edit()
                // Written after every load, so the endpoint choice in the next request no longer
                // sees the value set before this one.
                editor.putString(mAmberUtils.OLDER_SIX_MONTH_TRIPS, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                editor.apply()

                // Matching the default value shows the subscription dialog and stops here, leaving
                // the list and the panel untouched. A flag that was never set is null and does not
                // match.
                if(subscriptionFlag==q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")){
                    if(activity!=null){
                        mAmberUtils.emptysubscriptiondialog(settings!!,activity as Context)
                    }
                    return
                }

                val user = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")
                // The list is shown only on success with the matching flag value. Every other
                // combination, including a failed request, shows the subscription panel.
                if (result!! && subscriptionFlag==user) {
                    whole.visibility = View.GONE

                    if (tripslist.size > 0) {

                        txt_empty_alert.visibility = View.GONE

                        // A new header is inflated and added on every run of this branch.
                        val headerView = activity!!.layoutInflater.inflate(R.layout.row_for_tripsheader, null)
                        val txt_title = headerView.findViewById(R.id.txt_headertrips_title) as TextView
                        val title_name = headerView.findViewById(R.id.txt_headertrips_title_name) as TextView
                        val date = headerView.findViewById(R.id.txt_headertrips_date) as TextView
                        val date1 = headerView.findViewById(R.id.txt_headertrips_date1) as TextView
                        val img_headertrips_logo = headerView.findViewById(R.id.img_headertrips_logo)as ImageView
                        val vw_hdr_row = headerView.findViewById(R.id.vw_hdr_row) as View
                        try {

                            // A parse failure is caught below. The header is still added with its
                            // layout defaults, and parkingFlag keeps its earlier value.
                            val jsnobject = JSONObject(parking)
                            parkingFlag = jsnobject.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w}\u007f"))

                            // The device category check comes before the parking flag, so a
                            // matching category always shows the parked colours with a fixed date
                            // text, whatever the parking state is.
                            if(settings!!.getString(mAmberUtils.DEVICECATEGORY, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fxq\u007f")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p|\u007f"))){
                                txt_title.text = settings!!.getString(mAmberUtils.CARNAME, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fxq\u007f"))
                                date.visibility = View.VISIBLE
                                date1.visibility = View.GONE
                                date.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yzyy")
                                txt_title.setTextColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yzyz")))
                                vw_hdr_row.setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yzyz")))
                                img_headertrips_logo.setBackgroundResource(R.drawable.trips_header_cirparking)
                                img_headertrips_logo.setImageResource(R.drawable.trips_header_parking)
                            }else if (parkingFlag == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {

                                title_name!!.text = settings!!.getString(mAmberUtils.CARNAME, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fxq\u007f"))
                                txt_title!!.text = resources.getString(R.string.str_Currently_Parked)

                                date.visibility =View.VISIBLE
                                date1.visibility = View.GONE

                                date.text = resources.getString(R.string.str_for) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") +
                                        mTripsUtils.time(servertime, jsnobject.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq|~")))
                                txt_title.setTextColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yzyz")))
                                title_name.setTextColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yzyz")))
                                vw_hdr_row.setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yzyz")))
                                img_headertrips_logo.setBackgroundResource(R.drawable.trips_header_cirparking)
                                img_headertrips_logo.setImageResource(R.drawable.trips_header_parking)

                            } else {
                                img_headertrips_logo.setBackgroundResource(R.drawable.trips_header_cirdriving)
                                img_headertrips_logo.setImageResource(R.drawable.trips_header_drving)
                                vw_hdr_row.setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yzx{")))
                                txt_title.setTextColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yzx{")))
                                txt_title!!.text =  resources.getString(R.string.str_Currently_Driving)
                                title_name!!.text = settings!!.getString(mAmberUtils.CARNAME, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fxq\u007f"))
                                title_name.setTextColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yzx{")))
                                date.visibility = View.GONE
                                date1.visibility = View.VISIBLE

                                date1.text = jsnobject.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yzyx"))
                            }
                        }catch (e:JSONException){
                            e.printStackTrace()
                        }

                        // The header row sits above the trips in the list.
                        lst_trips!!.addHeaderView(headerView)

                        // The adapter receives parkingFlag as it stands now; later changes to the
                        // field are not passed on to it.
                        adap = Tripsadapter(activity!!, this@Fragment_Trips, tripslist, parkingFlag)
                        lst_trips!!.adapter = adap

                    } else {
                        // No adapter is set in this case, so adap stays null.
                        txt_empty_alert.visibility = View.VISIBLE
                    }

                } else {

                    // The subscription panel greets the stored user name and shows the server's
                    // subscription text.
                    whole.visibility = View.VISIBLE
                    tv_username.text = ""+resources.getString(R.string.str_Hi1) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") +
                            ""+settings!!.getString(mAmberUtils.USERNAME,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    tv_desc.text = subscriptionText
                    // A profile image is loaded only when the response gave a non-null value that
                    // differs from the default.
                    if(profileImage != null&&profileImage!=q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") ){
                        imageLoader.displayImage(profileImage,img_profile, options)
                    }

                    tv_subscribe.setOnClickListener(object :View.OnClickListener{
                        override fun onClick(v: View?) {
                            var intent = Intent(activity, com.torvenex.menu.AmberID::class.java)
                            startActivity(intent)
                        }

                    })

                    // The confirmation dialog opens only when the load itself succeeded. Its yes
                    // button dismisses it and opens AmberID, and its no button only dismisses it.
                    tv_cancel.setOnClickListener(object :View.OnClickListener{
                        override fun onClick(v: View?) {
                            if (result!!){

                                val builder = AlertDialog.Builder(activity as android.content.Context)
                                val customLayout = LayoutInflater.from(activity as android.content.Context).inflate(R.layout.tripscancel_dialog,null)
                                builder.setView(customLayout)
                                val alertDialog = builder.show()
                                val dialog_no = customLayout.findViewById(R.id.indeem_cancel)as Button
                                val dialog_yes = customLayout.findViewById(R.id.indeem_ok)as Button

                                // A transparent window background and full width let the custom
                                // layout define the dialog's look; tapping outside does not close
                                // it.
                                alertDialog.setCanceledOnTouchOutside(false)
                                alertDialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(
                                    activity as android.content.Context, R.color.trans)))
                                alertDialog.window!!.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
                                dialog_no.setOnClickListener(object : View.OnClickListener {
                                    override fun onClick(view: View) {
                                        alertDialog.dismiss()
                                    }
                                })
                                dialog_yes.setOnClickListener(object : View.OnClickListener {
                                    override fun onClick(view: View) {
                                        alertDialog.dismiss()
                                        var i = Intent()
                                        i.setClass(activity!!, com.torvenex.menu.AmberID::class.java)
                                        startActivity(i)
                                    }
                                })
                            }
                        }

                    })
                }
            } catch (e: Exception) {
                // Any other failure leaves the screen as it is.
            }

        }

    }

    /**
     * Fetches the next page and parses it the same way TripsTask does, into a private buffer.
     * tripslist and the adapter change only in onPostExecute on the main thread, so the list never
     * changes under the adapter during parsing.
     */
    private inner class GetmoreCouponlist(activity: Activity) : AsyncTask<String, Void, Boolean>() {
        /**
         * Rows of the page being fetched; they are merged into tripslist only after the whole page
         * has parsed.
         */
        private val newTrips = ArrayList<HashMap<String, String>>()

        override fun onPreExecute() {
            btm_loader!!.visibility = View.VISIBLE
        }

        override fun doInBackground(vararg params: String): Boolean? {
            // Prepended to request values and used as the default for preference lookups
            val prefix = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            // The current row count; the request reads the last loaded row through it. With an
            // empty tripslist the index is -1, which throws and makes the task return false.
            val startCommittedPage = tripslist.size

            var res_act: String? = null
            try {

                val key = ArrayList<String>()
                val value = ArrayList<String>()

                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                value.add(prefix + AccessToken)
                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                value.add(prefix + VinNumber)
                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                value.add(prefix + UserToken)
                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                if (filter == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
                    value.add(prefix)
                } else {
                    value.add(prefix + filter)
                }

                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                value.add(prefix + tripstype)
                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

                if (!filterstartdate.equals(prefix) && filterstartdate != null) {
                    value.add(prefix + filterstartdate + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                } else if (filterstartdate_old.equals(prefix)) {
                    value.add(prefix + filterstartdate_old)
                } else {
                    value.add(prefix + filterstartdate_old + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                }

                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

                if (!filterendate.equals(prefix) && filterendate != null) {
                    value.add(prefix + filterendate + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                } else if (filterendate_old.equals(prefix)) {
                    value.add(prefix + filterendate_old)
                } else {
                    value.add(prefix + filterendate_old + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                }

                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                // Page number and page size are sent as plain numbers without the prefix.
                value.add(page.toString())
                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                value.add(LIST_LIMIT.toString())
                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                // A field of the last loaded row, together with laststarttime, tells the server
                // where the next page begins.
                value.add(tripslist[startCommittedPage - 1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")].toString())
                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                value.add(laststarttime)
                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                value.add(prefix + settings!!.getString(mAmberUtils.LANGUAGE, prefix))

                val ph = PostDataHelper(key, value, activity!!.applicationContext)
                if (settings!!.getString(mAmberUtils.OLDER_SIX_MONTH_TRIPS, prefix) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
                    res_act = ph.postData(mAmberUtils.TRIPSOLD.trim { it <= ' ' })
                } else {
                    res_act = ph.postData(mAmberUtils.TRIPS.trim { it <= ' ' })
                }

                if (res_act == null) {
                    return false
                } else {
                    val root = JSONObject(res_act)
                    // A status that does not match fails the page, and onPostExecute then steps
                    // page back.
                    val success = mAmberUtils.hasStringForKey(root, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                    if (success == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
                        val result = mAmberUtils.hasArrayForKey(root, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        // Replaced before the rows are parsed, so the next request sends this
                        // response's value.
                        laststarttime = mAmberUtils.hasStringForKey(root, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        if (result != null) {
                            var tripMap = HashMap<String, String>()
                            for (i in 0..result.length() - 1) {
                                val obj = result.getJSONObject(i)
                                tripMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                tripMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                tripMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                tripMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))

                                tripMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.getDate(mAmberUtils.hasStringForKey(root, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")), mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))))
                                tripMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.getDate(mAmberUtils.hasStringForKey(root, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")), mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))))
                                val alertjson = mAmberUtils.hasJsonForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                tripMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), alertjson.toString())
                                val bolt = mAmberUtils.hasArrayForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                // Only the first element is kept, as its string form; an empty
                                // array stores the prefix.
                                if (bolt.length() > 0) {
                                    tripMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), bolt.get(0).toString())
                                } else {
                                    tripMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), prefix)
                                }
                                val strDate = convertStringtoDate(prefix + tripMap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
                                val endDate = convertStringtoDate(prefix + tripMap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])

                                // Same day-label rule as in TripsTask: equal dates give one label
                                // and set the second to the prefix.
                                if (endDate == strDate) {
                                    tripMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), calculateday(strDate))
                                    tripMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), prefix)
                                } else {
                                    tripMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), calculateday(strDate))
                                    tripMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), calculateday(endDate))
                                }

                                tripMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                tripMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                tripMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                tripMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                tripMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), calculateDuration(mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))))
                                tripMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                tripMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                tripMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                tripMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.hasJsonForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")).toString())
                                tripMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                tripMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                tripMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                tripMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                tripMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                tripMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                tripMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                tripMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))

                                val avrAccelerationjson = mAmberUtils.hasJsonForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                tripMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), avrAccelerationjson.toString())
                                tripMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.hasStringForKey(root, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                tripMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.hasStringForKey(root, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                tripMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))

                                val routeElements = mAmberUtils.hasArrayForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                // Flattened like the waypoints in TripsTask: the count under one
                                // key, and each element's fields under keys with its index
                                // appended.
                                if (routeElements.length() > 0) {
                                    tripMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), prefix + routeElements.length())
                                    for (j in 0..routeElements.length() - 1) {
                                        val routeElement = routeElements.getJSONObject(j)
                                        tripMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + j, mAmberUtils.hasStringForKey(routeElement, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                        tripMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + j, mAmberUtils.hasStringForKey(routeElement, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                        tripMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + j, mAmberUtils.hasStringForKey(routeElement, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                        tripMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + j, mAmberUtils.getDate(timezone, mAmberUtils.hasStringForKey(routeElement, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))))
                                    }
                                } else {
                                    tripMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                }

                                newTrips.add(tripMap)
                                tripMap = HashMap()
                            }
                        }

                        // A page shorter than LIST_LIMIT means there are no more trips to load
                        try {
                            // A full page of 15 rows clears noMoreList; 9 rows sets it, which
                            // makes onPostExecute stop further page requests.
                            if (newTrips.size < LIST_LIMIT) {
                                noMoreList = true
                            } else {
                                noMoreList = false
                            }
                        } catch (e: Exception) {
                            return false
                        }
                    } else {
                        return false
                    }

                }

            } catch (e: Exception) {
                return false
            }

            return true
        }

        /**
         * Hides the footer spinner. On success it appends the page, refreshes the adapter and sets
         * the paging gate from noMoreList; on failure it undoes the page increment and reopens the
         * gate so the same page can be requested again.
         */
        override fun onPostExecute(result: Boolean?) {
            btm_loader!!.visibility = View.GONE
            if (result!!) {
                // Appending here on the main thread keeps tripslist in step with the adapter's
                // notifyDataSetChanged.
                tripslist.addAll(newTrips)
                if (noMoreList) {
                    // Leaving myloading true stops onScroll from starting any further page
                    // requests once a short page has arrived.
                    Listscrollclass.myloading = true
                    adap!!.notifyDataSetChanged()
                } else {
                    adap!!.notifyDataSetChanged()
                    Listscrollclass.myloading = false
                }
                val editor = settings!!.edit()
                editor.putString(mAmberUtils.OLDER_SIX_MONTH_TRIPS, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                editor.apply()

                // The subscription panel is hidden again once a page has loaded successfully.
                whole.visibility = View.GONE
            } else {
                page--
                Listscrollclass.myloading = false
            }
        }
    }

    // Loads the next page of trips near the end of the list and shows or hides the date and colour views of the visible rows.
    inner class FeaturedListScrollClass : AbsListView.OnScrollListener {
        /**
         * onScroll starts a page request once the last item is this many rows or fewer from the
         * bottom of the visible window.
         */
        private val myvisibleThreshold = 2
        /**
         * Counts the page requests started so far. While it is 0, scroll state changes drive
         * myloading; after the first request only page results change it.
         */
        private var mystopOverLoading = 0
        /**
         * When true, onScroll starts no page request. It starts true, is cleared by scrolling
         * before the first request, and is then set or cleared only by
         * GetmoreCouponlist.onPostExecute.
         */
        internal var myloading = true

        /**
         * Before any page has been requested, an idle list blocks loading and an active scroll
         * allows it.
         */
        override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
            if (mystopOverLoading == 0) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    myloading = true
                } else {
                    myloading = false
                }
            }

        }

        override fun onScroll(view: AbsListView,  firstVisibleItem: Int, visibleItemCount: Int,  totalItemCount: Int) {
            if (totalItemCount > 0) {
                // totalItemCount includes the header. With 17 items, 8 visible and the first
                // visible at 7: 17 - 8 = 9 <= 7 + 2 = 9, so a request starts.
                if (!myloading && totalItemCount - visibleItemCount <= firstVisibleItem + myvisibleThreshold) {

                    mystopOverLoading++

                    page++
                    async_trips = activity?.let { GetmoreCouponlist(it)
                            .execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) }
                    // Closing the gate right away keeps further onScroll calls from starting a
                    // second request for the same page.
                    myloading = true

                }
            }

            if (totalItemCount > 0) {
                // With the header at child 0, child 1 is the first trip. Its top strip is given
                // the header's parking or driving colour so the two rows join.
                if (firstVisibleItem == 0){
                    if(parkingFlag == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")){
                        lst_trips!!.getChildAt(1).findViewById<View>(R.id.view_top).setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yzyz")))
                    } else {
                        lst_trips!!.getChildAt(1).findViewById<View>(R.id.view_top).setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yzx{")))
                    }
                }
                // Child i shows list position firstVisibleItem + i, which is
                // tripslist[firstVisibleItem + i - 1] because of the header. Child 1 therefore
                // shows tripslist[firstVisibleItem], and it is the only child given the expanded
                // date styling.
                for (i in 0 until visibleItemCount) {
                    if (firstVisibleItem == 0){
                        if(parkingFlag == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")){

                            lst_trips!!.getChildAt(1).findViewById<View>(R.id.view_top).setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yzyz")))
                        }else{
                            lst_trips!!.getChildAt(1).findViewById<View>(R.id.view_top).setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yzx{")))
                        }
                    }
                    // Child 1 is expanded: its end date, type, edit icon and gradient are shown,
                    // and the next child is adjusted to match.
                    if (i.equals(1)) {
                        try {
                            val txt_enddate = lst_trips!!.getChildAt(i).findViewById<View>(R.id.txt_trips_enddate) as TextView
                            txt_enddate.visibility = View.VISIBLE

                            lst_trips!!.getChildAt(i).findViewById<View>(R.id.txt_trips_type).visibility = View.VISIBLE
                            lst_trips!!.getChildAt(i).findViewById<View>(R.id.img_date_end2).visibility = View.INVISIBLE
                            lst_trips!!.getChildAt(i).findViewById<View>(R.id.img_date_end1).visibility = View.VISIBLE
                            lst_trips!!.getChildAt(i).findViewById<View>(R.id.img_date_end).visibility = View.INVISIBLE
                            lst_trips!!.getChildAt(i).findViewById<View>(R.id.view_common).visibility = View.VISIBLE
                            lst_trips!!.getChildAt(i).findViewById<View>(R.id.llt_enddate).visibility = View.VISIBLE
                            lst_trips!!.getChildAt(i).findViewById<View>(R.id.llt_endtitle).visibility = View.VISIBLE
                            lst_trips!!.getChildAt(i).findViewById<View>(R.id.img_editplace_top).visibility = View.VISIBLE


                            // A place name that differs from the default is appended after a
                            // separator. Otherwise the compared value itself is appended.
                            var edittext = tripslist[firstVisibleItem][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{z~")].toString().trim { it <= ' ' }
                            if (edittext != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) {
                                edittext =  q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{") + tripslist[firstVisibleItem][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{z~")].toString().trim { it <= ' ' }
                            }
                            // The end line shows the converted time plus the place name. The same
                            // time picks the icon band in the comparedate call below.
                            txt_enddate.text = mAmberUtils.convertion_date(tripslist[firstVisibleItem][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007fz")].toString()) + edittext
                            val pickup_time = tripslist[firstVisibleItem][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007fz")].toString()
                            val end_img = lst_trips!!.getChildAt(i).findViewById<View>(R.id.img_date_end1)
                            val img_endbtm: ImageView
                            if (end_img != null) {
                                img_endbtm = end_img as ImageView
                                comparedate(pickup_time,img_endbtm,txt_enddate,true)
                                // The gradient runs from this row's second time at the top to its
                                // first time at the bottom, matching the order described on
                                // comparedateforview.
                                comparedateforview(tripslist[firstVisibleItem][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f{")].toString(),tripslist[firstVisibleItem][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007fz")].toString(),lst_trips!!.getChildAt(i).findViewById(R.id.view_common))
                                // A non-blank value shows this row's start block and collapses the
                                // next child's end block. A blank one hides the start block and
                                // moves this row's start details onto the next child's end line.
                                if (tripslist[firstVisibleItem][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypts")].toString().trim { it <= ' ' }.length > 0) {

                                    val txt_startdate = lst_trips!!.getChildAt(i).findViewById<View>(R.id.txt_trips_startdate) as TextView
                                    txt_startdate.visibility = View.VISIBLE
                                    lst_trips!!.getChildAt(i).findViewById<View>(R.id.img_date_start).visibility = View.INVISIBLE
                                    lst_trips!!.getChildAt(i).findViewById<View>(R.id.img_date_start1).visibility = View.VISIBLE
                                    if (tripslist[firstVisibleItem][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yptr")].toString().trim { it <= ' ' }.length > 0) {
                                        lst_trips!!.getChildAt(i).findViewById<View>(R.id.txt_trips_parked_time).visibility = View.VISIBLE
                                    }

                                    lst_trips!!.getChildAt(i).findViewById<View>(R.id.txt_trips_driver_name).visibility = View.VISIBLE
                                    lst_trips!!.getChildAt(i).findViewById<View>(R.id.img_editplace_btm).visibility = View.VISIBLE


                                    var edittextstart = tripslist[firstVisibleItem][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{z}")].toString().trim { it <= ' ' }
                                    if (edittextstart != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) {
                                        edittextstart = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{") + tripslist[firstVisibleItem][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{z}")].toString().trim { it <= ' ' }
                                    }
                                    txt_startdate.setText(mAmberUtils.convertion_date(tripslist[firstVisibleItem][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f{")].toString()) + edittextstart)
                                    comparedate(tripslist[firstVisibleItem][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f{")].toString(),lst_trips!!.getChildAt(i).findViewById<View>(R.id.img_date_start1) as ImageView,txt_startdate,false)


                                    // Child i + 1 is the row below. Its end views are collapsed so
                                    // that only the expanded row shows dates.
                                    lst_trips!!.getChildAt(i + 1).findViewById<View>(R.id.img_date_end2).visibility = View.INVISIBLE
                                    lst_trips!!.getChildAt(i + 1).findViewById<View>(R.id.img_date_end1).visibility = View.INVISIBLE
                                    lst_trips!!.getChildAt(i + 1).findViewById<View>(R.id.txt_trips_enddate).visibility = View.INVISIBLE
                                    lst_trips!!.getChildAt(i + 1).findViewById<View>(R.id.txt_trips_type).visibility = View.GONE
                                    lst_trips!!.getChildAt(i + 1).findViewById<View>(R.id.img_date_end).visibility = View.VISIBLE
                                    lst_trips!!.getChildAt(i + 1).findViewById<View>(R.id.img_editplace_top).visibility = View.INVISIBLE

                                    lst_trips!!.getChildAt(i + 1).findViewById<View>(R.id.view_top).visibility = View.VISIBLE
                                    // A fixed colour, independent of the time band, marks the
                                    // strip above the next row in this case.
                                    lst_trips!!.getChildAt(i + 1).findViewById<View>(R.id.view_top).setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{y|")))
                                }else{

                                    // The start views are hidden with GONE, so they take no space
                                    // in the expanded row.
                                    lst_trips!!.getChildAt(i).findViewById<View>(R.id.txt_trips_startdate).visibility = View.GONE
                                    lst_trips!!.getChildAt(i).findViewById<View>(R.id.img_date_start).visibility = View.GONE
                                    lst_trips!!.getChildAt(i).findViewById<View>(R.id.img_date_start1).visibility = View.GONE

                                    val txt_nextenddate = lst_trips!!.getChildAt(i + 1).findViewById<View>(R.id.txt_trips_enddate) as TextView
                                    lst_trips!!.getChildAt(i + 1).findViewById<View>(R.id.img_date_end1).visibility = View.INVISIBLE
                                    lst_trips!!.getChildAt(i + 1).findViewById<View>(R.id.img_date_end2).visibility = View.VISIBLE
                                    txt_nextenddate.visibility = View.VISIBLE
                                    lst_trips!!.getChildAt(i + 1).findViewById<View>(R.id.img_date_end).visibility = View.INVISIBLE
                                    lst_trips!!.getChildAt(i + 1).findViewById<View>(R.id.img_editplace_top).visibility = View.VISIBLE

                                    lst_trips!!.getChildAt(i + 1).findViewById<View>(R.id.view_top).visibility = View.VISIBLE
                                    // The strip above the next row takes the colour of this row's
                                    // start time band.
                                    setTopViewColor(tripslist[firstVisibleItem][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f{")].toString(),lst_trips!!.getChildAt(i + 1).findViewById(R.id.view_top))
                                    (lst_trips!!.getChildAt(i + 1).findViewById<View>(R.id.img_date_end1) as ImageView).setImageResource(0)
                                    (lst_trips!!.getChildAt(i + 1).findViewById<View>(R.id.img_date_end1) as ImageView).setBackgroundResource(0)

                                    var edittextend = tripslist[firstVisibleItem][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{z}")].toString().trim { it <= ' ' }
                                    if (edittextend != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) {
                                        edittextend = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{") + tripslist[firstVisibleItem][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{z}")].toString().trim { it <= ' ' }
                                    }
                                    txt_nextenddate.text = mAmberUtils.convertion_date(tripslist[firstVisibleItem][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f{")].toString()) + edittextend
                                    comparedate(tripslist[firstVisibleItem][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f{")].toString(),lst_trips!!.getChildAt(i + 1).findViewById<View>(R.id.img_date_end2) as ImageView,txt_nextenddate,false)
                                }
                            }
                        } catch(e :Exception){

                        }
                    } else {
                        try {
                            // Child 2 keeps its end views, because the pass for child 1 has just
                            // set them through getChildAt(i + 1).
                            if (i != 2) {
                                lst_trips!!.getChildAt(i).findViewById<View>(R.id.img_date_end2).visibility = View.INVISIBLE
                                lst_trips!!.getChildAt(i).findViewById<View>(R.id.img_date_end1).visibility = View.INVISIBLE
                                lst_trips!!.getChildAt(i).findViewById<View>(R.id.txt_trips_enddate).visibility = View.INVISIBLE
                                lst_trips!!.getChildAt(i).findViewById<View>(R.id.txt_trips_type).visibility = View.GONE
                                lst_trips!!.getChildAt(i).findViewById<View>(R.id.img_date_end).visibility = View.VISIBLE

                                lst_trips!!.getChildAt(i).findViewById<View>(R.id.img_editplace_top).visibility = View.INVISIBLE
                                lst_trips!!.getChildAt(i).findViewById<View>(R.id.img_editplace_btm).visibility = View.INVISIBLE
                            }
                            // Every child other than 1 returns to the collapsed start state, with
                            // the small start icon shown and the text hidden.
                            lst_trips!!.getChildAt(i).findViewById<View>(R.id.img_date_start1).visibility = View.INVISIBLE
                            lst_trips!!.getChildAt(i).findViewById<View>(R.id.img_date_start).visibility = View.VISIBLE
                            lst_trips!!.getChildAt(i).findViewById<View>(R.id.txt_trips_startdate).visibility = View.INVISIBLE
                            lst_trips!!.getChildAt(i).findViewById<View>(R.id.view_common).visibility = View.GONE
                        } catch (e :Exception){

                        }

                        try {
                            // Only child 0 takes this path. It reads tripslist[firstVisibleItem -
                            // 1], which is index -1 while the header is on screen; that throws and
                            // ends in the catch below.
                            if (i < 1) {
                                if (tripslist[firstVisibleItem + i - 1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypts")].toString().trim { it <= ' ' }.length > 0) {
                                    lst_trips!!.getChildAt(i).findViewById<View>(R.id.view_top).visibility = View.VISIBLE
                                    lst_trips!!.getChildAt(i).findViewById<View>(R.id.view_top).setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{y|")))
                                } else {
                                    lst_trips!!.getChildAt(i).findViewById<View>(R.id.view_top).setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{z|")))
                                    lst_trips!!.getChildAt(i).findViewById<View>(R.id.view_top).visibility = View.VISIBLE
                                }
                            }


                            if(i.equals(1)) {

                            } else {
                                // For child i at i >= 2, the row it shows,
                                // tripslist[firstVisibleItem + i - 1], decides the strip above
                                // child i + 1. With firstVisibleItem = 4 and i = 3 this reads
                                // tripslist[6].
                                if (tripslist[firstVisibleItem + i - 1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypts")].toString().trim { it <= ' ' }.length > 0) {
                                    lst_trips!!.getChildAt(i + 1).findViewById<View>(R.id.view_top).visibility = View.VISIBLE
                                    lst_trips!!.getChildAt(i + 1).findViewById<View>(R.id.view_top).setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{y|")))
                                    lst_trips!!.getChildAt(i).findViewById<View>(R.id.img_editplace_btm).visibility = View.INVISIBLE
                                }else{
                                    lst_trips!!.getChildAt(i + 1).findViewById<View>(R.id.view_top).visibility = View.INVISIBLE
                                }
                            }
                        }catch (e:Exception){
                                // After a failure while the header is visible, the strip under the
                                // header is recoloured so it still matches the parking or driving
                                // state.
                                if(firstVisibleItem==0)
                                {
                                    if(parkingFlag == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")){
                                        lst_trips!!.getChildAt(1).findViewById<View>(R.id.view_top).setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yzyz")))
                                    }else{
                                        lst_trips!!.getChildAt(1).findViewById<View>(R.id.view_top).setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yzx{")))
                                    }

                                }
                        }
                    }
                }


            }
        }
    }

}
