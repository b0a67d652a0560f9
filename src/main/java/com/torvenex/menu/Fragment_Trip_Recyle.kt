/*
 * Shows a vehicle's trips as a scrolling list with a header for the parked or driving state, or a
 * subscription panel, depending on flags in the server response. onViewCreated binds the views,
 * resets the stored trip filters and attaches one scroll listener. Each onResume with a data
 * connection then runs TripsTask, which posts the saved tokens and filters, parses the trips into
 * a side list and, on the main thread, swaps them into tripList and rebuilds the adapter.
 * Scrolling near the end raises page and starts GetmoreCouponlist, which appends the next page
 * until one comes back shorter than LIST_LIMIT. The same listener moves the row highlight, tracked
 * in pre_pos and select_pos, while SharedPreferences carry tokens, filters and flags between this
 * screen, the filter screen and both loaders.
 */
package com.torvenex.menu

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.renrafen.utils.ProgressHUD
import com.renrafen.utils.TripsUtils
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.squareup.picasso.Picasso
import java.util.ArrayList
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import com.torvenex.MainActivity
import com.torvenex.trips.Activity_Filter
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import android.os.AsyncTask
import com.renrafen.utils.PostDataHelper
import org.json.JSONObject
import com.telnenor.security.StringDecryptor
import org.json.JSONException
import android.annotation.SuppressLint

/**
 * State lives in plain fields; with retainInstance set in onCreate these outlive configuration
 * changes, while the views are looked up again in onViewCreated.
 */
class Fragment_Trip_Recyle : Fragment() {

    /**
     * Bound only in the normal branch of onViewCreated; when the TRIPSFLAG check shows its alert
     * instead, this and the other lateinit views stay unset.
     */
    private lateinit var recylerView: RecyclerView
    /**
     * Replaced by a new TripListAdapter on each successful load with trips, so it carries the
     * latest parking, server time and parking flag; GetmoreCouponlist and onActivityResult notify
     * whichever instance is current.
     */
    private lateinit var trip_adapter: TripListAdapter
    /**
     * Taken from recylerView right after its layout manager is set; onScrolled reads the first
     * visible position and the counts from it, so it must remain the list's manager.
     */
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Created in TripsTask.onPreExecute and dismissed in its onPostExecute; a dialog still showing
     * from an earlier load is dismissed before the new one replaces it.
     */
    private var mProgressHUD: ProgressHUD? = null
    /**
     * Shown when a successful load brings no trips, or when onPostExecute fails while the list is
     * empty; hidden once trips arrive.
     */
    internal lateinit var txt_empty_alert: TextView
    /**
     * Backing list shared with the adapter: TripsTask replaces its contents, GetmoreCouponlist
     * appends to it, onActivityResult edits entries and onScrolled reads rows by adapter position,
     * so adapter positions are indexes into this list. Each change happens on the main thread and
     * is followed by notifyDataSetChanged.
     */
    var tripList = ArrayList<TripData>()

    /**
     * Inflated in onViewCreated and again on each successful load with trips, where its title,
     * date, logo and colour bar are filled from the parking data.
     */
    private var headerrow: View? = null
    /**
     * One-based page counter. TripsTask.onPreExecute resets it to 1, onScrolled adds one before
     * starting GetmoreCouponlist, and a failed page subtracts it again, so the number sent is the
     * page being asked for.
     */
    internal var page: Int = 1
    /**
     * Page size sent with each GetmoreCouponlist request and used as the end test: a page of 15
     * rows lets paging go on, a page of 9 sets noMoreList.
     */
    internal var LIST_LIMIT = 15
    /**
     * Set by GetmoreCouponlist once a page comes back short and cleared by TripsTask.onPreExecute;
     * while it is true, onPostExecute keeps myloading true, which stops onScrolled from requesting
     * more.
     */
    internal var noMoreList = false
    /**
     * Opened in onViewCreated; later uses dereference it with !!, so onResume, the menu handler
     * and both tasks depend on onViewCreated having run first.
     */
    var settings: SharedPreferences? = null

    /**
     * Set from the full-load response and loaded into img_profile with Picasso only when it is
     * non-null and non-empty.
     */
    internal var profileImage: String? = null
    /**
     * VinNumber, UserToken and AccessToken are read once in onViewCreated and prefixed with
     * defaultValue into both request bodies; a missing preference falls back to the same default
     * string used for the other fields.
     */
    private var VinNumber: String? = null
    private var UserToken: String? = null
    private var AccessToken: String? = null
    /**
     * The trip type and the filter fields are refreshed from SharedPreferences in onResume before
     * each full load; GetmoreCouponlist reuses whatever values they hold when it runs, so later
     * pages follow the same filter as the first.
     */
    private var tripstype: String? = null
    private var filter: String? = null
    /**
     * In onResume the two dates fall back to their _OLD keys when the current key holds the
     * default; each loader sends a date with a suffix appended unless it is null or equals the
     * default.
     */
    private var filterstartdate: String? = null
    private var filterendate: String? = null

    /**
     * Replaced from the parking JSON after each successful load with trips; onScrolled compares it
     * to choose the first row's top bar colour, and the header and new adapter receive it too.
     */
    internal var parkingFlag: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal lateinit var options: DisplayImageOptions
    protected var imageLoader = ImageLoader.getInstance()
    /**
     * Subscription panel: made visible when the response withholds the list, hidden after a
     * successful list load or a successful extra page.
     */
    internal lateinit var whole: RelativeLayout
    var headerTitle: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    var carname: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    var time: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    /**
     * Created with the views in onViewCreated, so it stays unset in the TRIPSFLAG branch;
     * TripsTask.onPreExecute checks isInitialized before touching it, while GetmoreCouponlist is
     * only started by this listener and so finds it set.
     */
    internal lateinit var Listscrollclass: FeaturedListScrollClass
    /**
     * These six strings are assigned from a successful TripsTask response. Reading one earlier
     * throws UninitializedPropertyAccessException; in TripsTask.onPostExecute and
     * GetmoreCouponlist.doInBackground the surrounding catch blocks turn that into the empty-list
     * path or a false result.
     */
    internal lateinit var subscriptionFlag: String
    internal lateinit var subscriptionText: String
    internal lateinit var subscriptionLink: String
    internal lateinit var timezone: String
    /**
     * Sent with each page request and overwritten from that page's response before its rows are
     * parsed, so every request carries the value from the latest page received.
     */
    internal lateinit var laststarttime: String
    internal lateinit var dashSubscriptionText: String


    /**
     * Helper instances made with the fragment: preference keys, URLs, JSON lookups, dialogs and
     * logging go through mAmberUtils, and time-of-day classification and parked duration through
     * mTripUtils.
     */
    val mAmberUtils = AmberUtils()
    val mTripUtils = TripsUtils()
    /**
     * Picasso singleton, used here only for the profile image on the subscription panel.
     */
    val picasso = Picasso.get()
    private lateinit var img_profile: ImageView
    private lateinit var tv_username: TextView
    private lateinit var tv_desc: TextView
    private lateinit var tv_cancel: TextView
    /**
     * Footer shown in GetmoreCouponlist.onPreExecute and hidden in its onPostExecute whatever the
     * result.
     */
    private lateinit var bottom: LinearLayout
    private lateinit var tv_subscribe: TextView

    /**
     * Receives the raw parking string after each successful load with trips, even when parsing it
     * for the header failed.
     */
    var Park_JSON: String? = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    /**
     * First driver of the most recent parsed trip whose driver array was non-empty; it is not
     * cleared between trips or loads, so a trip without drivers is built with the name left by an
     * earlier one.
     */
    var dr_name: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    /**
     * Adapter position last styled as selected; -1 means none yet, which makes the next onScrolled
     * style the first row from scratch. TripsTask.onPostExecute sets it back to -1 when a load
     * brings trips.
     */
    var pre_pos = -1
    /**
     * First completely visible position from the latest onScrolled, or -1 when no row is fully
     * visible.
     */
    var select_pos = -1

    /**
     * Asks for menu callbacks and keeps this fragment instance across configuration changes, so
     * fields such as tripList, page and pre_pos survive while the view is rebuilt.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
        retainInstance = true

    }

    /**
     * Inflates without attaching to container, leaving the attach to the FragmentManager; all
     * findViewById work waits for onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_trips, container, false)




        return view
    }

    /**
     * Reads the tokens and marks tab 2 in MainActivity, then either shows TraceCommandAlert and
     * stops, or clears the stored filters, binds the views, builds an empty adapter and shows the
     * one-time help overlay. No trips are requested here; onResume, which follows, starts
     * TripsTask.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Private preferences file named by preferenceName; every read and write of tokens,
        // filters and flags in this fragment goes through this one object.
        settings = activity!!.getSharedPreferences(mAmberUtils.preferenceName, Context.MODE_PRIVATE)

        AccessToken = settings!!.getString(mAmberUtils.AMBERAUTHTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        UserToken = settings!!.getString(mAmberUtils.USERTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        VinNumber = settings!!.getString(mAmberUtils.VINNUMBER, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        // The cast requires the host to be MainActivity; getTabselect and setTabBarBg both receive
        // index 2.
        val mainAc: MainActivity? = activity as MainActivity
        mainAc?.getTabselect(2)

        mainAc?.setTabBarBg(2)

        // TRIPSFLAG is compared with a fixed value; on a match TraceCommandAlert is shown and
        // nothing in the else branch runs, leaving every lateinit view, recylerView,
        // Listscrollclass and the adapter unset.
        if (settings!!.getString(mAmberUtils.TRIPSFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
            mAmberUtils.TraceCommandAlert(activity!!, settings!!)
        } else {
            // All filter keys, both _OLD fallbacks, the six-month flag and the trip type are
            // written back to the default, so each fresh view starts unfiltered; onResume reads
            // these keys again without resetting them.
            val editor = settings?.edit()
            editor?.putString(mAmberUtils.TRIPS_FILTER, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            editor?.putString(mAmberUtils.TRIPS_FILTER_STARTDATE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            editor?.putString(mAmberUtils.TRIPS_FILTER_ENDDATE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            editor?.putString(mAmberUtils.TRIPS_FILTER_STARTDATE_OLD,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            editor?.putString(mAmberUtils.TRIPS_FILTER_ENDDATE_OLD, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            editor?.putString(mAmberUtils.OLDER_SIX_MONTH_TRIPS, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            editor?.putString(mAmberUtils.TRIPS_TYPE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            // commit writes synchronously, so the reads just below and the TripsTask started from
            // onResume see the cleared values.
            editor?.commit()

            filter =  settings!!.getString(mAmberUtils.TRIPS_FILTER, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            filterendate =  settings!!.getString(mAmberUtils.TRIPS_FILTER_ENDDATE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            tripstype = settings!!.getString(mAmberUtils.TRIPS_TYPE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            filterstartdate =  settings!!.getString(mAmberUtils.TRIPS_FILTER_STARTDATE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

            // The inflater comes from the activity with !!, so this throws if the fragment has no
            // attached activity.
            val li = activity?.layoutInflater!!
            headerrow = li.inflate(R.layout.row_for_tripsheader, null)

            recylerView = view.findViewById(R.id.recylerView)
            whole = view.findViewById(R.id.whole) as RelativeLayout
            bottom = view.findViewById(R.id.bottom) as LinearLayout
            txt_empty_alert = view.findViewById(R.id.txt_empty_alert) as TextView
            img_profile = view.findViewById(R.id.img_profile) as ImageView
            tv_username = view.findViewById(R.id.tv_username) as TextView
            tv_desc = view.findViewById(R.id.tv_desc) as TextView
            tv_cancel = view.findViewById(R.id.tv_cancel) as TextView
            tv_subscribe = view.findViewById(R.id.tv_subscribe) as TextView
            // The last three arguments are placeholders until the first successful load builds a
            // new adapter with the real parking string, server time and parking flag.
            trip_adapter =  TripListAdapter(this@Fragment_Trip_Recyle, tripList,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            recylerView.layoutManager = LinearLayoutManager(activity)
            recylerView.adapter = trip_adapter
            // The cast holds because a LinearLayoutManager was set two lines above; onScrolled
            // relies on this field.
            linearLayoutManager = recylerView.layoutManager as LinearLayoutManager
            // One listener handles both paging and row highlighting; it is created here, before
            // the TripsTask started from onResume resets its myloading gate.
            Listscrollclass = FeaturedListScrollClass()
            recylerView.addOnScrollListener(Listscrollclass)


            // The trips help overlay is shown only once
            if (!settings!!.getBoolean(mAmberUtils.HELP2, false)) {

                var dialog: Dialog? = null
                // Full-screen translucent dialog; without a context it stays null and the calls
                // below are skipped, yet HELP2 is still written, so the overlay is not tried
                // again.
                dialog = context?.let { Dialog(it, android.R.style.Theme_Translucent_NoTitleBar) }

                val inflater = getLayoutInflater(savedInstanceState)
                val dialogView = inflater.inflate(R.layout.helpscreen1, null)
                dialog?.setContentView(dialogView)
                dialog?.show()

                // The flag is saved right after show rather than on dismissal, so leaving the
                // overlay by any route counts as having seen it.
                settings!!.edit().putBoolean(mAmberUtils.HELP2, true).commit()
                val rlt_help1 = dialogView.findViewById<View>(R.id.rlt_help1) as RelativeLayout
                val img_banner = dialogView.findViewById<View>(R.id.img_banner) as ImageView
                // The banner follows the stored LANGUAGE value: two specific codes pick localised
                // drawables, and any other value, including the default, falls to help_trips.
                when (settings!!.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))) {
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fqy") -> img_banner.setBackgroundResource(R.drawable.help_trips_spanish)

                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fry") -> img_banner.setBackgroundResource(R.drawable.help_trips_ru)

                    else

                    -> img_banner.setBackgroundResource(R.drawable.help_trips)
                }
                // Tapping anywhere on the overlay's root layout dismisses it through
                // HelpClickListener.
                rlt_help1.setOnClickListener(HelpClickListener(dialog))
            }

        }

    }

    /**
     * Builds the alert for id 0, whose OK button finishes the host activity; any other id returns
     * null. The click lambda's dialog parameter shadows the local variable.
     */
    fun onCreateDialog(id: Int): Dialog? {
        var dialog: Dialog? = null
        when (id) {
            0 -> {
                val builder = AlertDialog.Builder(activity!!)
                builder.setTitle(R.string.settitle)
                builder.setIcon(android.R.drawable.ic_dialog_alert)
                builder.setMessage(R.string.setmessage)

                builder.setPositiveButton(resources.getString(R.string.str_OK)) { dialog, which -> activity!!.finish() }


                dialog = builder.create()

            }
        }
        return dialog
    }

    /**
     * Runs a full reload on every resume, including the return from Activity_Filter, after
     * refreshing the filter fields from SharedPreferences; the stored values, not earlier field
     * values, decide what is requested.
     */
    override fun onResume() {
        super.onResume()
        filter = settings!!.getString(mAmberUtils.TRIPS_FILTER, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        tripstype = settings!!.getString(mAmberUtils.TRIPS_TYPE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        // Without a current filter date the previous one is used
        filterendate = settings!!.getString(mAmberUtils.TRIPS_FILTER_ENDDATE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        // equals here is Kotlin's nullable extension, so a null stored value does not take the
        // fallback and stays null.
        if (filterendate.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
            filterendate = settings!!.getString(mAmberUtils.TRIPS_FILTER_ENDDATE_OLD, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

        filterstartdate = settings!!.getString(mAmberUtils.TRIPS_FILTER_STARTDATE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        if (filterstartdate.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))) {
            filterstartdate = settings!!.getString(mAmberUtils.TRIPS_FILTER_STARTDATE_OLD, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        }

            // Without a data connection only InternetAlert appears and tripList keeps what the
            // last load left. The task gets the application context, and its string argument is
            // not read by doInBackground.
            if (!mAmberUtils.isDataConnected(activity!!)) {
                mAmberUtils.InternetAlert(activity!!)
            } else
                TripsTask(activity!!.applicationContext).execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        }


    /**
     * Reads getItem(0) before calling super, so the menu must already hold at least one item; that
     * item gets a white icon tint and a title built from a prefix and str_Filter.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        val item = menu.getItem(0)
        var drawable  : Drawable? = null

        if (item != null) {
            drawable = item.icon
        }
        if (drawable != null) {
            // mutate gives this item its own drawable state, so the colour filter does not tint
            // other users of the same icon resource.
            drawable.mutate()
            drawable.setColorFilter(
                    resources.getColor(R.color.white),
                    PorterDuff.Mode.SRC_ATOP
            )
        }


        if (item != null) {
            item.title = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + resources.getString(R.string.str_Filter)
        }
        super.onCreateOptionsMenu(menu, inflater)

    }

    /**
     * Only action_settings is handled; the result of super is returned in every case, so other
     * handlers still see the item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.action_settings) {
            // Same fixed-value check as TRIPSFLAG in onViewCreated, here on TRIPSFILTERFLAG: a
            // match shows TraceCommandAlert instead of opening Activity_Filter. The filter screen
            // is started without a request code, and its effect on this list comes through the
            // reload in onResume.
            if (settings!!.getString(mAmberUtils.TRIPSFILTERFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                startActivity(Intent(activity, Activity_Filter::class.java))
            } else {
                mAmberUtils.TraceCommandAlert(activity!!, settings!!)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Holds a possibly null dialog, matching how the help overlay is built in onViewCreated, and
     * dismisses it on any click.
     */
    internal inner class HelpClickListener(private val dialogHelp: Dialog?) : View.OnClickListener {

        override fun onClick(arg0: View) {
            dialogHelp?.dismiss()
        }
    }

    /**
     * Updates one trip's timeline name after a result with request code 100 and RESULT_OK; any
     * other result only logs. The position extra defaults to 0, so a missing one edits the first
     * trip, and a position outside tripList throws.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)

        val position = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq}}")

        if(data != null)
        {
            // Logging checks data for null, but the update below dereferences it with !!, so a
            // RESULT_OK result with code 100 must carry an Intent.
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu{{"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xr{z") + requestCode + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~zq}") + resultCode);
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu{{"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yuzs") + data.getIntExtra(position, 0));
        }

        when {
            resultCode == Activity.RESULT_OK && requestCode == 100 -> {

                // A string extra compared without regard to case picks the field: on a match
                // timelinename is set, otherwise timelineendname. A missing name extra becomes the
                // text null, since toString on a nullable String gives that.
                if (data!!.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq}y")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq}x"), ignoreCase = true))
                {
                    tripList[data.getIntExtra(position, 0)].timelinename = data.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xr{y")).toString()
                }
                else
                {
                    tripList[data.getIntExtra(position, 0)].timelineendname = data.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xr{y")).toString()
                }

                // All rows rebind; the highlight state in pre_pos and select_pos is left as it is.
                trip_adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Styles a date marker and its text by the time-of-day period of value. With flag true the
     * icon gets the period drawable and the circle background; with flag false the circle drawable
     * becomes the icon and the background is left alone. If no period matches, nothing changes, so
     * a recycled row keeps its earlier styling.
     */
    private fun comparedate(value: String, img: ImageView, txt_view: TextView, flag:Boolean)
    {
        // Period codes compared with the result of mTripUtils.comparedate, then colour strings for
        // Color.parseColor; the same sets are repeated in setTopViewColor and comparedateforview,
        // so a change must be made in all three.
        val CONS_TIME_MIDNIGHT = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yp{s")
        val CONS_TIME_MORNING = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypt~")
        val CONS_TIME_NOON = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypt\u007f")
        val CONS_TIME_EVENING = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypty")
        val CONS_TIME_NIGHT = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypt{")
        val CONS_TIME_EARLYMORNIGN = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypt}")

        val midnight_color = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yp{~")
        val morning_color = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yptz")
        val noon_color = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yp{r")
        val afternoon_color = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yptx")
        val evening_color = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yp{|")
        val night_color = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yp{}")

        if(flag)
        {
            // mTripUtils.comparedate is called again in each else-if, so it must return the same
            // result for the same value. The early-morning period uses the colour held in
            // afternoon_color; no branch tests an afternoon period.
            if(mTripUtils.comparedate(value) == CONS_TIME_EARLYMORNIGN){
                img.setImageResource(R.drawable.trips_date_earlymorning)
                img.setBackgroundResource(R.drawable.trips_date_cirearlymorning)
                txt_view.setTextColor(Color.parseColor(afternoon_color))

            }

            else if(mTripUtils.comparedate(value) == CONS_TIME_MORNING){
                img.setImageResource(R.drawable.trips_date_morning)
                img.setBackgroundResource(R.drawable.trips_date_cirmorning)
                txt_view.setTextColor(Color.parseColor(morning_color))

            }

            else if(mTripUtils.comparedate(value) == CONS_TIME_NOON){
                img.setImageResource(R.drawable.trips_date_noon)
                img.setBackgroundResource(R.drawable.trips_date_cirnoon)
                txt_view.setTextColor(Color.parseColor(noon_color))

            }

            else if(mTripUtils.comparedate(value) == CONS_TIME_EVENING){
                img.setImageResource(R.drawable.trips_date_evening)
                img.setBackgroundResource(R.drawable.trips_date_cirevening)
                txt_view.setTextColor(Color.parseColor(evening_color))

            }

            else if(mTripUtils.comparedate(value) == CONS_TIME_NIGHT){
                img.setImageResource(R.drawable.trips_date_night)
                img.setBackgroundResource(R.drawable.trips_date_cirnight)
                txt_view.setTextColor(Color.parseColor(night_color))
            }

            else if(mTripUtils.comparedate(value) == CONS_TIME_MIDNIGHT){
                img.setImageResource(R.drawable.trips_date_midnight)
                img.setBackgroundResource(R.drawable.trips_date_cirmidnight)
                txt_view.setTextColor(Color.parseColor(midnight_color))
            }
        }
        else{
            // Flag false uses the same period-to-colour pairs as the branch above, but only the
            // circle drawable is set, as the image.
            if(mTripUtils.comparedate(value) == CONS_TIME_EARLYMORNIGN){
                img.setImageResource(R.drawable.trips_date_cirearlymorning)
                txt_view.setTextColor(Color.parseColor(afternoon_color))

            }

            else if(mTripUtils.comparedate(value) == CONS_TIME_MORNING){
                txt_view.setTextColor(Color.parseColor(morning_color))
                img.setImageResource(R.drawable.trips_date_cirmorning)
            }

            else if(mTripUtils.comparedate(value) == CONS_TIME_NOON){
                txt_view.setTextColor(Color.parseColor(noon_color))
                img.setImageResource(R.drawable.trips_date_cirnoon)
            }

            else if(mTripUtils.comparedate(value) == CONS_TIME_EVENING){
                txt_view.setTextColor(Color.parseColor(evening_color))
                img.setImageResource(R.drawable.trips_date_cirevening)
            }

            else if(mTripUtils.comparedate(value) == CONS_TIME_NIGHT){
                txt_view.setTextColor(Color.parseColor(night_color))
                img.setImageResource(R.drawable.trips_date_cirnight)
            }

            else if(mTripUtils.comparedate(value) == CONS_TIME_MIDNIGHT){

                txt_view.setTextColor(Color.parseColor(midnight_color))
                img.setImageResource(R.drawable.trips_date_cirmidnight)
            }

        }
    }

    /**
     * Sets the background of top to the period colour of value, with the same pairs comparedate
     * uses for text; an unmatched period leaves the background as it was.
     */
    private fun setTopViewColor(value: String, top: View)
    {
        val CONS_TIME_MIDNIGHT = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yp{s")
        val CONS_TIME_MORNING = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypt~")
        val CONS_TIME_NOON = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypt\u007f")
        val CONS_TIME_EVENING = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypty")
        val CONS_TIME_NIGHT = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypt{")
        val CONS_TIME_EARLYMORNIGN = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypt}")

        val midnight_color = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yp{~")
        val morning_color = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yptz")
        val noon_color = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yp{r")
        val afternoon_color = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yptx")
        val evening_color = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yp{|")
        val night_color = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yp{}")

        if(mTripUtils.comparedate(value) == CONS_TIME_EARLYMORNIGN){
            top.setBackgroundColor(Color.parseColor(afternoon_color))
        }

        else if(mTripUtils.comparedate(value) == CONS_TIME_MORNING){
            top.setBackgroundColor(Color.parseColor(morning_color))
        }

        else if(mTripUtils.comparedate(value) == CONS_TIME_NOON){
            top.setBackgroundColor(Color.parseColor(noon_color))

        }

        else if(mTripUtils.comparedate(value) == CONS_TIME_EVENING){
            top.setBackgroundColor(Color.parseColor(evening_color))

        }

        else if(mTripUtils.comparedate(value) == CONS_TIME_NIGHT){
            top.setBackgroundColor(Color.parseColor(night_color))

        }

        else if(mTripUtils.comparedate(value) == CONS_TIME_MIDNIGHT){
            top.setBackgroundColor(Color.parseColor(midnight_color))
        }
    }

    // Vertical gradient from the period colour of value (top) to that of value1 (bottom)
    private fun comparedateforview(value1: String, value: String, view_common: View)
    {
        // startcolor comes from value and endcolor from value1; each stays 0, the fully
        // transparent colour, when no period matches. Callers pass startTime as value1 and endTime
        // as value, so the end time's colour sits at the top and the start time's at the bottom.
        val CONS_TIME_MIDNIGHT = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yp{s")
        val CONS_TIME_MORNING = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypt~")
        val CONS_TIME_NOON = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypt\u007f")
        val CONS_TIME_EVENING = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypty")
        val CONS_TIME_NIGHT = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypt{")
        val CONS_TIME_EARLYMORNIGN = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypt}")

        var startcolor = 0
        var endcolor = 0

        if(mTripUtils.comparedate(value) == CONS_TIME_EARLYMORNIGN)
        {
            // Colours here are packed ARGB ints as GradientDrawable takes them, unlike the parsed
            // colour strings in comparedate and setTopViewColor.
            startcolor = -11776
        }
        else if(mTripUtils.comparedate(value) == CONS_TIME_MORNING)
        {
            startcolor = -27136

        }
        else if(mTripUtils.comparedate(value) == CONS_TIME_NOON)
        {
            startcolor = -40960
        }
        else if(mTripUtils.comparedate(value) == CONS_TIME_EVENING)
        {
            startcolor = -10449183

        }
        else if(mTripUtils.comparedate(value) == CONS_TIME_NIGHT)
        {
            startcolor = -9608008
        }
        else if(mTripUtils.comparedate(value) == CONS_TIME_MIDNIGHT)
        {
            startcolor = -13688994
        }
        if(mTripUtils.comparedate(value1) == CONS_TIME_EARLYMORNIGN)
        {
            endcolor = -11776

        }
        else if(mTripUtils.comparedate(value1) == CONS_TIME_MORNING)
        {
            endcolor = -27136

        }
        else if(mTripUtils.comparedate(value1) == CONS_TIME_NOON)
        {
            endcolor = -40960

        }
        else if(mTripUtils.comparedate(value1) == CONS_TIME_EVENING)
        {
            endcolor = -10449183

        }
        else if(mTripUtils.comparedate(value1) == CONS_TIME_NIGHT)
        {
            endcolor = -9608008

        }
        else if(mTripUtils.comparedate(value1) == CONS_TIME_MIDNIGHT)
        {
            endcolor = -13688994

        }
        // A new drawable per call, so rows never share gradient state; cornerRadius 0 keeps square
        // edges.
        val drawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(startcolor, endcolor)
        )
        drawable.cornerRadius = 0f
        view_common.setBackgroundDrawable(drawable)
    }

    /**
     * Turns a decimal number of hours into a label of days, hours and minutes. The string must
     * parse with toFloat, or NumberFormatException reaches the caller's try block; null or empty
     * input returns the default string without parsing.
     */
    fun calculateDuration(time: String?): String
    {
        if((time != null) && (time.isNotEmpty())) {
            val timeinfloat = time.toFloat()
            // Whole hours, truncated toward zero.
            val d: Int = timeinfloat.toInt()//hours
            // The hour's fraction in minutes: for 1.5, (5400 - 3600) / 60 = 30. Rounding follows
            // the split, so min runs from 0 to 60; 1.999 gives 59.94, rounded to 60.
            val f =
                (timeinfloat * 3600 - d * 3600.0f) / 60.0f //To get minutes
            val min = Math.round(f) //Round off minutes to upper or lower form.

            // Worked cases: 0.4 gives min 24 and the minutes-only label; 5.25 gives d 5, min 15
            // and the hours label; 26.5 gives days 1, hrs 2 and min 30. Exactly 24 hours stays in
            // the hours branch because the test is d > 24.
            return if(d > 0)
            {
                if(d > 24)
                {
                    val days = d/24
                    val hrs = d%24

                    if(days == 1)
                    {
                        "$days" + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xrz}") + mAmberUtils.mins_roundoff(hrs) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xrz~") + mAmberUtils.mins_roundoff(min) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvu|")
                    }
                    else
                    {
                        "$days" + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xrz}") + mAmberUtils.mins_roundoff(hrs) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xrz~") + mAmberUtils.mins_roundoff(min) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvu|")
                    }
                }
                else
                {
                    // One hour takes its own label after the hour count; counts from 2 to 24 take
                    // the label that follows the hour count in the day format.
                    if(d == 1)
                        mAmberUtils.mins_roundoff(d) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xrz|") + mAmberUtils.mins_roundoff(min) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvu|")
                    else
                        mAmberUtils.mins_roundoff(d) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xrz~") + mAmberUtils.mins_roundoff(min) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvu|")

                }
            }
            else
            {
                "" + min.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvu|")
            }
        }
        else
        {
            return q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        }
    }

    /**
     * Parses time with a fixed pattern in the default locale and time zone; on ParseException it
     * returns null, which calculateday turns into an empty label. parse reads from the start of
     * the string and ignores trailing text.
     */
    fun convertStringtoDate(time: String) : Date ?
    {
        val sdf = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|r}"))
        var date: Date? = null
        try {
            date = sdf.parse(time)
        } catch (e: ParseException) {
        }

        return date
    }

    /**
     * Truncates to local midnight in the default time zone, so two times on the same calendar day
     * give the same value.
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

    fun calculateday(time: Date?): String
    {
        var day = ""
        // A new SimpleDateFormat per call keeps the two loaders, which call this from their
        // background threads, from sharing one; the class holds mutable parse state.
        val sdf = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|s\u007f"))
        val c = Date().time
        // d counts calendar days, so yesterday 23:59 gives 1 just after midnight. A time on a later
        // day gives a negative d and falls to the formatted date. A null time, which
        // convertStringtoDate returns on bad input, gives an empty day.
        if (time == null) return day
        // Math.round absorbs daylight-saving days: a 23-hour gap of 82,800,000 ms divides to about
        // 0.958 and a 25-hour gap to about 1.042, and both round to 1.
        val d = Math.round((startOfDay(Date(c)) - startOfDay(time)) / (1000 * 60 * 60 * 24).toDouble())
        day = if(d == 0L)
        {
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ytxy")
        }
        else if(d == 1L)
        {
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xrzs")

        }
        else
        {
            sdf.format(time)
        }

        return day
    }

    /**
     * Scroll listener with two jobs: onScrolled starts GetmoreCouponlist when the end of the list
     * nears and moves the selected-row styling to the first fully visible trip;
     * onScrollStateChanged acts only when scrolling stops.
     */
    inner class FeaturedListScrollClass : RecyclerView.OnScrollListener() {

        /**
         * Adds no lead rows to the load test in onScrolled.
         */
        private val myvisibleThreshold = 0
        private var STARTPOINT = false
        private val ENDPOINT = true
        /**
         * Paging gate: set true when a page request starts, cleared by
         * GetmoreCouponlist.onPostExecute unless noMoreList, and cleared by
         * TripsTask.onPreExecute, so no second page is requested while one is pending, except
         * after a full reload reopens it.
         */
        internal var myloading: Boolean = false
        /**
         * Counts page requests started by this listener; it is only ever incremented.
         */
        private var mystopOverLoading: Int = 0

        /**
         * Only SCROLL_STATE_IDLE does any work: while the list can still scroll, a runnable is
         * posted to the main looper 1500 ms later if paging has not ended, and the last visible
         * position is looked up by layout type.
         */
        override fun onScrollStateChanged(mRecyclerView: RecyclerView, newState: Int) {

            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {

            } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                if (mRecyclerView.canScrollVertically(RecyclerView.SCROLL_AXIS_VERTICAL)) {

                    if (page > -1 && !noMoreList) {

                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed({
                            when (tripstype) {
                                Contants.TRIPSALL -> {

                                    if (filter.equals("")) {
                                    } else {
                                    }
                                }
                                Contants.TRIPSHISTORY -> {
                                    if (filter.equals("")) {
                                    } else {
                                    }
                                }
                            }
                        }, 1500)
                    }

                    var maxPosition = 0
                    val layoutManager = mRecyclerView.layoutManager
                    // Each layout type reports its last visible position differently; the
                    // staggered grid gives one per span and the largest is taken.
                    // GridLayoutManager is tested before LinearLayoutManager because it extends it
                    // and when takes the first match.
                    when (layoutManager) {
                        is StaggeredGridLayoutManager -> {
                            val maxPositions = layoutManager.findLastVisibleItemPositions(null)
                            maxPosition = maxPositions.max()!!
                        }
                        is GridLayoutManager -> maxPosition = layoutManager.findLastVisibleItemPosition()
                        is LinearLayoutManager -> {
                            maxPosition = layoutManager.findLastVisibleItemPosition()
                        }
                    }

                } else if (!mRecyclerView.canScrollVertically(-1)) {

                } else {

                }
            }
        }

        /**
         * Called for each scroll step. It first decides whether to fetch the next page, then moves
         * the highlight from pre_pos to select_pos by restyling the old row, the row above the new
         * one, the new row and the row below it.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // firstvisibleitem is -1 when no row is fully visible; childCount counts attached
            // rows, partly visible ones included, and itemCount is the adapter size.
            val firstvisibleitem = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
            val visibleitemcount = linearLayoutManager.childCount
            val totalitemcount = linearLayoutManager.itemCount

            select_pos = firstvisibleitem

            mAmberUtils.Logcats(
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{xy") + totalitemcount + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{xx") + visibleitemcount + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{x\u007f") + firstvisibleitem + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                    "}y{x~"
                ) + myvisibleThreshold
            )

            val flg = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

            // Load the next page once the end of the list comes near
            if (totalitemcount > 0 && !myloading && totalitemcount - visibleitemcount <= firstvisibleitem + myvisibleThreshold) {
                // Worked case: 15 trips, 6 attached rows and first full row 9 give 15 - 6 = 9 <=
                // 9, so page 2 is requested. page is raised before execute so doInBackground reads
                // the new number.
                mystopOverLoading = mystopOverLoading + 1
                page = page + 1

                activity?.let {
                    GetmoreCouponlist(it).execute(flg)
                }

                // Set after execute; onPostExecute cannot run in between, because it is delivered
                // to this same main thread after this callback returns.
                myloading = true
            }

            try {

                mAmberUtils.Logcats(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{x}") + pre_pos + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                        "}y{xz"
                    ) + select_pos
                )

                // First pass: nothing was selected before, style the first row
                if (pre_pos == -1) {

                    // On the first pass the view comes from position 0. When select_pos is -1,
                    // tripList[select_pos] below throws IndexOutOfBoundsException, the outer catch
                    // returns, and pre_pos stays -1 for the next call.
                    val view = recyclerView.layoutManager?.findViewByPosition(0)

                    // parkingFlag sets the first row's top bar to the same colour
                    // TripsTask.onPostExecute gives the header for the parked or driving state.
                    if (parkingFlag.equals(
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                                "u\u007fw{"
                            )
                        )
                    ) {
                        view?.findViewById<View>(R.id.view_top)?.setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yzyz")))
                    } else {
                        view?.findViewById<View>(R.id.view_top)?.setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yzx{")))
                    }


                    // headerLay is shown only on the row at position 0 and hidden on any other row
                    // being styled.
                    if (select_pos == 0) {
                        (view?.findViewById(R.id.headerLay) as View?)?.visibility = View.VISIBLE

                    } else {
                        (view?.findViewById(R.id.headerLay) as View?)?.visibility = View.GONE

                    }

                    // Gradient between the trip's start and end periods on the connector view;
                    // comparedateforview explains which end is on top.
                    comparedateforview(
                        tripList[select_pos].startTime,
                        tripList[select_pos].endTime,
                        view!!.findViewById(R.id.view_common)
                    )
                    // The selected row shows its end date, type, coloured end marker img_date_end1
                    // and top edit icon; img_date_end and img_date_end2 are hidden while it is
                    // selected.
                    val txt_enddate = view.findViewById<View>(R.id.txt_trips_enddate) as TextView
                    txt_enddate.visibility = View.VISIBLE
                    view.findViewById<View>(R.id.txt_trips_type).visibility = View.VISIBLE
                    view.findViewById<View>(R.id.img_date_end2).visibility = View.INVISIBLE
                    view.findViewById<View>(R.id.img_date_end1).visibility = View.VISIBLE
                    view.findViewById<View>(R.id.img_date_end).visibility = View.INVISIBLE
                    view.findViewById<View>(R.id.view_common).visibility = View.VISIBLE
                    view.findViewById<View>(R.id.llt_endtitle).visibility = View.VISIBLE
                    view.findViewById<View>(R.id.img_editplace_top).visibility = View.VISIBLE

                    // endDay is trimmed of characters up to and including space before comparing
                    // with flg; any other value is appended after a separator, otherwise flg
                    // follows the formatted time.
                    if (tripList[select_pos].endDay.trim { it <= ' ' } != flg) {
                        txt_enddate.setText(
                            mAmberUtils.convertion_date(
                                tripList[select_pos].endTime
                            ) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{") + tripList[select_pos].endDay.trim { it <= ' ' })
                    } else {
                        txt_enddate.setText(
                            mAmberUtils.convertion_date(
                                tripList[select_pos].endTime
                            ) + flg
                        )
                    }



                    comparedate(
                        tripList[select_pos].endTime,
                        view.findViewById<View>(R.id.img_date_end1) as ImageView,
                        txt_enddate,
                        true
                    )
                    view.findViewById<View>(R.id.view_common).visibility = View.VISIBLE




                    // A non-blank timelineendname decides the layout of this row and the next:
                    // with one, the start date stays here and the row below is reduced to a plain
                    // end marker; without one, this trip's start date goes into the end-date slot
                    // of the row below.
                    val timelineend_name =
                        tripList[select_pos].timelineendname.trim { it <= ' ' }


                    if (timelineend_name.length > 0) {
                        val txt_startdate = view.findViewById<View>(R.id.txt_trips_startdate) as TextView
                        txt_startdate.visibility = View.VISIBLE
                        view.findViewById<View>(R.id.img_date_start).visibility = View.INVISIBLE
                        view.findViewById<View>(R.id.img_date_start1).visibility = View.VISIBLE





                        val p_timedurartion =
                            tripList[select_pos].parkedTimeDurartion.trim { it <= ' ' }

                        // The parked-time text is only made visible here; nothing in this listener
                        // hides it again.
                        if (p_timedurartion.length > 0) {
                            view.findViewById<View>(R.id.txt_trips_parked_time).visibility =
                                View.VISIBLE
                        }

                        view.findViewById<View>(R.id.txt_trips_driver_name).visibility =
                            View.VISIBLE
                        view.findViewById<View>(R.id.img_editplace_btm).visibility =
                            View.VISIBLE

                        if (tripList[select_pos].startDay.trim { it <= ' ' } != flg) {
                            txt_startdate.setText(
                                mAmberUtils.convertion_date(
                                    tripList[select_pos].startTime
                                ) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{") + tripList[select_pos].startDay.trim { it <= ' ' })
                        } else {
                            txt_startdate.setText(
                                mAmberUtils.convertion_date(
                                    tripList[select_pos].startTime
                                ) + flg
                            )
                        }

                        comparedate(
                            tripList[select_pos].startTime,
                            view.findViewById<View>(R.id.img_date_start1) as ImageView,
                            txt_startdate,
                            false
                        )

                        // A row below exists only when select_pos + 1 is below itemCount;
                        // findViewByPosition returns null for a row not laid out, view1!! then
                        // throws, and the empty catch skips that row's styling.
                        if (select_pos + 1 < totalitemcount) {
                            val view1: View? =
                                recyclerView.layoutManager?.findViewByPosition(select_pos + 1)
                            val p_1 = select_pos + 1
                            try {
                                // When the row below was the previous selection, both its end
                                // markers stay visible; otherwise both are hidden and only the
                                // plain img_date_end shows.
                                if (p_1.equals(pre_pos)) {
                                    view1!!.findViewById<View>(R.id.img_date_end2).visibility =
                                        View.VISIBLE
                                    view1.findViewById<View>(R.id.img_date_end1).visibility =
                                        View.VISIBLE
                                } else {
                                    view1!!.findViewById<View>(R.id.img_date_end2).visibility =
                                        View.INVISIBLE
                                    view1.findViewById<View>(R.id.img_date_end1).visibility =
                                        View.INVISIBLE
                                }


                                view1.findViewById<View>(R.id.txt_trips_enddate).visibility =
                                    View.INVISIBLE
                                view1.findViewById<View>(R.id.img_date_end).visibility =
                                    View.VISIBLE

                                view1.findViewById<View>(R.id.img_editplace_top).visibility =
                                    View.INVISIBLE
                                view1.findViewById<View>(R.id.view_top).visibility =
                                    View.VISIBLE

                                view1.findViewById<View>(R.id.view_top).setBackgroundColor(
                                    Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{y|"))
                                )

                            } catch (e: Exception) {
                            }

                        }


                    } else {

                        // Without an end name the selected row's start views are removed from
                        // layout with GONE, and its start appears on the next row instead.
                        view.findViewById<View>(R.id.txt_trips_startdate).visibility =
                            View.GONE
                        view.findViewById<View>(R.id.img_date_start).visibility = View.GONE
                        view.findViewById<View>(R.id.img_date_start1).visibility = View.GONE


                        if (select_pos + 1 < totalitemcount) {
                            val view1: View? =
                                recyclerView.layoutManager?.findViewByPosition(select_pos + 1)
                            try {

                                val next_enddate =
                                    view1!!.findViewById<View>(R.id.txt_trips_enddate) as TextView
                                view1.findViewById<View>(R.id.img_date_end1).visibility =
                                    View.INVISIBLE
                                view1.findViewById<View>(R.id.img_date_end2).visibility =
                                    View.VISIBLE
                                next_enddate.visibility =
                                    View.VISIBLE

                                view1.findViewById<View>(R.id.img_date_end).visibility =
                                    View.INVISIBLE

                                view1.findViewById<View>(R.id.img_editplace_top).visibility =
                                    View.VISIBLE
                                view1.findViewById<View>(R.id.view_top).visibility =
                                    View.VISIBLE

                                // The next row's top bar takes the colour of the selected trip's
                                // start period, and its img_date_end1 is cleared with resource 0,
                                // so only img_date_end2 carries the styling.
                                setTopViewColor(
                                    tripList[select_pos].startTime,
                                    view1.findViewById(R.id.view_top)
                                )

                                (view1.findViewById<View>(R.id.img_date_end1) as ImageView).setImageResource(
                                    0
                                )
                                (view1.findViewById<View>(R.id.img_date_end1) as ImageView).setBackgroundResource(
                                    0
                                )
                                if (tripList[select_pos].startDay.trim { it <= ' ' } != flg) {
                                    next_enddate.setText(
                                        mAmberUtils.convertion_date(
                                            tripList[select_pos].startTime
                                        ) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{") + tripList[select_pos].startDay.trim { it <= ' ' })
                                } else {
                                    next_enddate.setText(
                                        mAmberUtils.convertion_date(
                                            tripList[select_pos].startTime
                                        ) + flg
                                    )
                                }



                                // Flag false sets the start period's circle drawable on
                                // img_date_end2 and colours next_enddate to match.
                                comparedate(
                                    tripList[select_pos].startTime,
                                    view1.findViewById<View>(R.id.img_date_end2) as ImageView,
                                    next_enddate,
                                    false
                                )

                            } catch (ber: Exception) {
                            }

                        }

                    }


                    // Recorded only after the first row is styled; an IndexOutOfBoundsException
                    // earlier leaves pre_pos at -1, so the first pass runs again on the next
                    // scroll event.
                    pre_pos = select_pos

                    return
                }

                // Same row still first, so nothing is restyled; this also covers the many calls
                // made while one row stays first.
                if (select_pos == pre_pos) {
                    return
                }

                // No row is fully visible; the previous highlight stays until one is.
                if (select_pos == -1) {
                    return
                }

                // Reset the row that was selected before
                var view = recyclerView.layoutManager?.findViewByPosition(pre_pos)

                // Both bars of the old row get the fixed unselected colour; for a row outside the
                // laid-out range findViewByPosition gives null, and the ?. calls skip it.
                view?.findViewById<View>(R.id.view_common)
                    ?.setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{z{")))
                view?.findViewById<View>(R.id.view_top)
                    ?.setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{z{")))
                view?.findViewById<View>(R.id.view_common)?.visibility = View.VISIBLE

                // Color.TRANSPARENT clears any highlight behind the end markers.
                view?.findViewById<View>(R.id.img_date_end2)?.setBackgroundColor(Color.TRANSPARENT)
                view?.findViewById<View>(R.id.img_date_end1)?.setBackgroundColor(Color.TRANSPARENT)
                view?.findViewById<View>(R.id.img_date_end2)?.visibility = View.VISIBLE



                mAmberUtils.Logcats(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                        "}y{zz"
                    ) + tripList[pre_pos].timelineendname
                )

                val pre_timelineend_name =
                    tripList[pre_pos].timelineendname.trim { it <= ' ' }


                // The old row keeps img_date_start1 only if its trip has an end name; without one
                // both start markers are removed, since that trip's start was shown on the row
                // below.
                if (pre_timelineend_name.length > 0) {
                    view?.let {
                        (it.findViewById<View>(R.id.img_date_start1) as ImageView).visibility = View.VISIBLE
                    }
                } else {
                    view?.let {
                        (it.findViewById<View>(R.id.img_date_start1) as ImageView).visibility = View.GONE
                        (it.findViewById<View>(R.id.img_date_start) as ImageView).visibility = View.GONE
                    }
                }



                // Restyle the row above the new selection
                if (select_pos - 1 > 0) {
                    // The test select_pos - 1 > 0 leaves out position 0: moving the selection to
                    // row 1 does not restyle row 0. The row above gets unselected colours and
                    // trips_normal markers.
                    view = recyclerView.layoutManager?.findViewByPosition(select_pos - 1)


                    view?.findViewById<View>(R.id.view_common)
                        ?.setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{z{")))
                    view?.findViewById<View>(R.id.view_top)
                        ?.setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{z{")))
                    view?.findViewById<View>(R.id.view_common)?.visibility = View.VISIBLE

                    view?.findViewById<View>(R.id.img_date_end2)?.visibility = View.VISIBLE


                    // The null check covers the casts below; img_date_end2 is taken to be present
                    // whenever img_date_end1 is.
                    if (view?.findViewById<View>(R.id.img_date_end1) !== null) {
                        (view?.findViewById<View>(R.id.img_date_end1) as ImageView).setImageResource(
                            R.drawable.trips_normal
                        )
                        (view?.findViewById<View>(R.id.img_date_end1) as ImageView).setBackgroundResource(
                            R.drawable.trips_normal
                        )
                        (view?.findViewById<View>(R.id.img_date_end2) as ImageView).setImageResource(
                            R.drawable.trips_normal
                        )
                        (view?.findViewById<View>(R.id.img_date_end2) as ImageView).setBackgroundResource(
                            R.drawable.trips_normal
                        )
                    }


                    val timelineend_name =
                        tripList[select_pos - 1].timelineendname.trim { it <= ' ' }


                    if (timelineend_name.length > 0) {

                        // With an end name, the row above keeps a plain start marker only if it
                        // was the previous selection; otherwise its start markers are removed.
                        if (select_pos - 1 == pre_pos) {
                            view!!.findViewById<View>(R.id.img_date_start1).visibility =
                                View.VISIBLE
                            (view.findViewById<View>(R.id.img_date_start1) as ImageView).setBackgroundResource(
                                R.drawable.trips_normal
                            )
                            (view.findViewById<View>(R.id.img_date_start1) as ImageView).setImageResource(
                                R.drawable.trips_normal
                            )
                        } else if (view != null) {
                            view.findViewById<View>(R.id.img_date_start1).visibility = View.GONE
                            view.findViewById<View>(R.id.img_date_start)?.visibility = View.GONE

                        }
                    }
                }



                // Style the newly selected row
                view = recyclerView.layoutManager?.findViewByPosition(select_pos)


                // From here the new selection is styled as in the first pass, except that view_top
                // gets the same fixed colour as the reset rows instead of one chosen by
                // parkingFlag.
                if (select_pos == 0) {

                    (view?.findViewById(R.id.headerLay) as View?)?.visibility = View.VISIBLE
                } else {

                    (view?.findViewById(R.id.headerLay) as View?)?.visibility = View.GONE

                }

                comparedateforview(
                    tripList[select_pos].startTime,
                    tripList[select_pos].endTime,
                    view!!.findViewById(R.id.view_common)
                )
                val txt_enddate = view.findViewById<View>(R.id.txt_trips_enddate) as TextView
                txt_enddate.visibility = View.VISIBLE
                view.findViewById<View>(R.id.txt_trips_type).visibility = View.VISIBLE

                view.findViewById<View>(R.id.img_date_end2).visibility = View.INVISIBLE
                view.findViewById<View>(R.id.img_date_end1).visibility = View.VISIBLE
                view.findViewById<View>(R.id.img_date_end).visibility = View.INVISIBLE
                view.findViewById<View>(R.id.view_common).visibility = View.VISIBLE
                view.findViewById<View>(R.id.txt_trips_type).visibility = View.VISIBLE

                view.findViewById<View>(R.id.llt_endtitle).visibility = View.VISIBLE
                view.findViewById<View>(R.id.img_editplace_top).visibility = View.VISIBLE


                if (tripList[select_pos].endDay.trim { it <= ' ' } != flg) {
                    txt_enddate.setText(
                        mAmberUtils.convertion_date(
                            tripList[select_pos].endTime
                        ) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{") + tripList[select_pos].endDay.trim { it <= ' ' })
                } else {
                    txt_enddate.setText(
                        mAmberUtils.convertion_date(
                            tripList[select_pos].endTime
                        ) + flg
                    )
                }

                comparedate(
                    tripList[select_pos].endTime,
                    view.findViewById<View>(R.id.img_date_end1) as ImageView,
                    txt_enddate,
                    true
                )
                view.findViewById<View>(R.id.view_common).visibility = View.VISIBLE
                view.findViewById<View>(R.id.view_top).visibility = View.VISIBLE

                view.findViewById<View>(R.id.view_top)?.setBackgroundColor(
                    Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{z{"))
                )



                // Same split on the end name as in the first pass, now for the newly selected
                // trip.
                val timelineend_name = tripList[select_pos].timelineendname.trim { it <= ' ' }


                if (timelineend_name.length > 0) {
                    val txt_startdate = view.findViewById<View>(R.id.txt_trips_startdate) as TextView
                    txt_startdate.visibility = View.VISIBLE
                    view.findViewById<View>(R.id.img_date_start).visibility = View.INVISIBLE
                    view.findViewById<View>(R.id.img_date_start1).visibility = View.VISIBLE



                    val p_timedurartion =
                        tripList[select_pos].parkedTimeDurartion.trim { it <= ' ' }

                    if (p_timedurartion.length > 0) {
                        view.findViewById<View>(R.id.txt_trips_parked_time).visibility =
                            View.VISIBLE
                    }

                    view.findViewById<View>(R.id.txt_trips_driver_name).visibility = View.VISIBLE
                    view.findViewById<View>(R.id.img_editplace_btm).visibility = View.VISIBLE



                    if (tripList[select_pos].startDay.trim { it <= ' ' } != flg) {
                        txt_startdate.setText(
                            mAmberUtils.convertion_date(
                                tripList[select_pos].startTime
                            ) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{") + tripList[select_pos].startDay.trim { it <= ' ' })
                    } else {
                        txt_startdate.setText(
                            mAmberUtils.convertion_date(
                                tripList[select_pos].startTime
                            ) + flg
                        )
                    }


                    comparedate(
                        tripList[select_pos].startTime,
                        view.findViewById<View>(R.id.img_date_start1) as ImageView,
                        txt_startdate,
                        false
                    )

                    // Same handling of the row below as in the first pass; here the p_1 test can
                    // match, when the selection moved up by exactly one.
                    if (select_pos + 1 < totalitemcount) {
                        val view1: View? =
                            recyclerView.layoutManager?.findViewByPosition(select_pos + 1)
                        val p_1 = select_pos + 1
                        try {
                            if (p_1.equals(pre_pos)) {
                                view1!!.findViewById<View>(R.id.img_date_end2).visibility =
                                    View.VISIBLE
                                view1.findViewById<View>(R.id.img_date_end1).visibility =
                                    View.VISIBLE
                            } else {
                                view1!!.findViewById<View>(R.id.img_date_end2).visibility =
                                    View.INVISIBLE
                                view1.findViewById<View>(R.id.img_date_end1).visibility =
                                    View.INVISIBLE
                            }

                            view1.findViewById<View>(R.id.txt_trips_enddate).visibility =
                                View.INVISIBLE

                            view1.findViewById<View>(R.id.img_date_end).visibility = View.VISIBLE
                            view1.findViewById<View>(R.id.img_editplace_top).visibility =
                                View.INVISIBLE
                            view1.findViewById<View>(R.id.view_top).visibility = View.VISIBLE
                            view1.findViewById<View>(R.id.view_top).setBackgroundColor(
                                Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{y|"))
                            )
                        } catch (e: Exception) {
                        }

                    }


                } else {


                    // Unless the selection moved down by exactly one, the row after the old
                    // selection is reset: its top bar takes the unselected colour and
                    // img_date_start is shown on a clear background. After a one-step move down
                    // that row is the new selection and is styled here instead.
                    if (select_pos != pre_pos + 1) {
                        val view1: View? = recyclerView.layoutManager?.findViewByPosition(pre_pos + 1)
                        view1?.findViewById<View>(R.id.view_top)?.visibility = View.VISIBLE

                        view1?.findViewById<View>(R.id.view_top)?.setBackgroundColor(
                            Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{z{"))
                        )
                        view1?.findViewById<View>(R.id.img_date_start)?.visibility = View.VISIBLE
                        // Color.TRANSPARENT removes any highlight behind the start markers.
                        view1?.findViewById<View>(R.id.img_date_start)?.setBackgroundColor(Color.TRANSPARENT)
                        view1?.findViewById<View>(R.id.img_date_start1)?.setBackgroundColor(Color.TRANSPARENT)
                    }

                    // The new selection has no end name, so its start views are removed and its
                    // start date goes onto the row below, as in the first pass.
                    view.findViewById<View>(R.id.txt_trips_startdate).visibility =
                        View.GONE
                    view.findViewById<View>(R.id.img_date_start).visibility = View.GONE
                    view.findViewById<View>(R.id.img_date_start1).visibility = View.GONE



                    if (select_pos + 1 < totalitemcount) {
                        val view1: View? =
                            recyclerView.layoutManager?.findViewByPosition(select_pos + 1)
                        try {

                            val next_enddate =
                                view1!!.findViewById<View>(R.id.txt_trips_enddate) as TextView
                            view1.findViewById<View>(R.id.img_date_end1).visibility =
                                View.INVISIBLE
                            view1.findViewById<View>(R.id.img_date_end2).visibility = View.VISIBLE



                            next_enddate.visibility =
                                View.VISIBLE
                            view1.findViewById<View>(R.id.img_date_end).visibility =
                                View.INVISIBLE
                            view1.findViewById<View>(R.id.img_editplace_top).visibility =
                                View.VISIBLE
                            view1.findViewById<View>(R.id.view_top).visibility = View.VISIBLE

                            setTopViewColor(
                                tripList[select_pos].startTime,
                                view1.findViewById(R.id.view_top)
                            )

                            (view1.findViewById<View>(R.id.img_date_end1) as ImageView).setImageResource(
                                0
                            )
                            (view1.findViewById<View>(R.id.img_date_end1) as ImageView).setBackgroundResource(
                                0
                            )
                            if (tripList[select_pos].startDay.trim { it <= ' ' } != flg) {
                                next_enddate.setText(
                                    mAmberUtils.convertion_date(
                                        tripList[select_pos].startTime
                                    ) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{") + tripList[select_pos].startDay.trim { it <= ' ' })
                            } else {
                                next_enddate.setText(
                                    mAmberUtils.convertion_date(
                                        tripList[select_pos].startTime
                                    ) + flg
                                )
                            }

                            comparedate(
                                tripList[select_pos].startTime,
                                view1.findViewById<View>(R.id.img_date_end2) as ImageView,
                                next_enddate,
                                false
                            )

                        } catch (ber: Exception) {
                        }

                    }

                }


                // Stored last, so an IndexOutOfBoundsException anywhere above leaves the old
                // pre_pos and the move is tried again on the next scroll event.
                pre_pos = select_pos

            } catch (e: IndexOutOfBoundsException)
            {
                // Reached when pre_pos, select_pos or a neighbour index falls outside tripList, as
                // with -1 on the first pass.
                return
            }

        }
    }

    /**
     * Inner so it can store the dialog in the fragment's mProgressHUD.
     */
    // Once the trips request finishes, shows either the subscription prompt or the
    // trip list with a parking or driving header.
    inner class TripsTask(internal var context: Context) : AsyncTask<String, Void, Boolean>() {
        // The extracted listeners reach the fragment through the task.
        val fragment get() = this@Fragment_Trip_Recyle
        internal var response: String? = null
        /**
         * Rows built on the background thread; onPostExecute copies them into tripList on the main
         * thread, so the adapter's list is never changed from the worker.
         */
        internal val loaded = ArrayList<TripData>()
        /**
         * Raw parking JSON string from the response, parsed in onPostExecute for parkingFlag and
         * the header and handed to the new adapter; servertime starts from the same initial value.
         */
        internal var parking = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        internal var servertime = parking

        /**
         * Runs on the main thread before each full reload and starts paging over: page 1,
         * noMoreList cleared and the listener's myloading gate opened.
         */
        override fun onPreExecute() {
            if (mProgressHUD?.isShowing() == true) {
                mProgressHUD!!.dismiss()
            }
            page = 1
            noMoreList = false
            if (this@Fragment_Trip_Recyle::Listscrollclass.isInitialized) {
                Listscrollclass.myloading = false
            }
            // Needs an attached activity; onResume, the caller here, already dereferences activity
            // with !! before execute.
            mProgressHUD = ProgressHUD.show(activity ?: throw KotlinNullPointerException(), resources.getString(R.string.str_Loading_dot), true, true)
            // Not cancelable, so the indicator stays until onPostExecute dismisses it.
            mProgressHUD!!.setCancelable(false)
        }

        /**
         * Builds the request from the fields refreshed in onResume, posts it and, on a matching
         * status, stores the header and subscription values in fields and parses each trip into
         * loaded. Only that path returns true; a null response, another status or any exception
         * returns false.
         */
        override fun doInBackground(vararg args: String): Boolean? {
            // Values used more than once by the request and the response parsing
            val serverTimeKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            val parkingKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            val responseTag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            val expectedValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            val boundaryKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            val tripsTypeKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            val tripCountLabel = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            val timeZoneKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            val logTag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            val defaultValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            try {
                loaded.clear()


                //Parameters
                val kList = ArrayList<String>()
                // kList and vList are filled in step, each key followed at once by its value, so
                // index i of one pairs with index i of the other when both go to PostDataHelper.
                val vList = ArrayList<String>()

                kList.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                vList.add(defaultValue + AccessToken)

                kList.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                vList.add(defaultValue + VinNumber)

                kList.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                vList.add(defaultValue + UserToken)

                kList.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                // page was reset to 1 in onPreExecute.
                vList.add(defaultValue + page)

                kList.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                vList.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

                kList.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                if (filter == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
                    vList.add(defaultValue);
                } else {
                    vList.add(defaultValue + filter)
                }

                kList.add(tripsTypeKey)
                vList.add(defaultValue + tripstype)

                kList.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                // When a date is null or equals the default only the default is sent; the order of
                // the two tests does not matter, because equals on a null receiver returns false.
                if (!filterstartdate.equals(defaultValue) && filterstartdate != null) {
                    vList.add(defaultValue + filterstartdate + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                } else {
                    vList.add(defaultValue)
                }

                kList.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                if (!filterendate.equals(defaultValue) && filterendate != null) {
                    vList.add(defaultValue + filterendate + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                } else {
                    vList.add(defaultValue)
                }

                kList.add(boundaryKey)
                vList.add(defaultValue)

                kList.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                vList.add(defaultValue)

                kList.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                vList.add(defaultValue + settings!!.getString(mAmberUtils.LANGUAGE, defaultValue))

                // activity!! needs the fragment still attached while this runs off the main
                // thread; if it is not, the throw lands in the catch below and the load returns
                // false.
                val sh = PostDataHelper(kList, vList, activity!!.applicationContext)

                var s: String?=null
                // The stored OLDER_SIX_MONTH_TRIPS flag picks the endpoint; onPostExecute writes
                // the flag back to the default after this load, so the older endpoint serves one
                // full load unless the flag is set again.
                if(settings!!.getString(mAmberUtils.OLDER_SIX_MONTH_TRIPS,defaultValue)==(expectedValue)){
                     s = sh.postData(mAmberUtils.TRIPSOLD.trim())
                }
                else{
                    s = sh.postData(mAmberUtils.TRIPS.trim())
                }


                if (s != null) {
                    mAmberUtils.Logcats(responseTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + s!!)
//run when response came from server
                    val jsonObj = JSONObject(s)
                    // Only a status equal to expectedValue leads to parsing; the subscription,
                    // profile and time-zone fields set here on the worker thread are read in
                    // onPostExecute, which AsyncTask runs after this method.
                    val serverResp = mAmberUtils.hasStringForKey(jsonObj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                    if (serverResp == expectedValue) {

                        subscriptionFlag = mAmberUtils.hasStringForKey(jsonObj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        subscriptionText = mAmberUtils.hasStringForKey(jsonObj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        subscriptionLink = mAmberUtils.hasStringForKey(jsonObj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        dashSubscriptionText = mAmberUtils.hasStringForKey(jsonObj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        profileImage = mAmberUtils.hasStringForKey(jsonObj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

                        val trips = mAmberUtils.hasArrayForKey(jsonObj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

                        // parking and servertime stay raw strings; onPostExecute parses parking as
                        // JSON and passes servertime to mTripUtils.time.
                        parking = mAmberUtils.hasStringForKey(jsonObj, parkingKey)
                        mAmberUtils.Logcats(
                            responseTag,
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + parking
                        )

                        servertime = mAmberUtils.hasStringForKey(jsonObj, serverTimeKey)
                        timezone = mAmberUtils.hasStringForKey(jsonObj, timeZoneKey)
                        laststarttime = mAmberUtils.hasStringForKey(jsonObj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))


                        mAmberUtils.Logcats(
                            logTag,
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +
                                    tripList!!.size +
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +
                                    trips.length() +
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +
                                    servertime +
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +
                                    parking
                        )

                        if (trips != null) {


                            for (index in 0 until trips.length()) {

                                // getJSONObject throws for an entry that is not an object, ending
                                // the load with false while the trips parsed so far stay in
                                // loaded, which onPostExecute still copies into tripList.
                                val vTrips = trips.getJSONObject(index)
                                val duration = mAmberUtils.hasStringForKey(vTrips, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                val endTime = mAmberUtils.hasStringForKey(vTrips, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                val id = mAmberUtils.hasStringForKey(vTrips, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                val startTime = mAmberUtils.hasStringForKey(vTrips, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                val tripLog = mAmberUtils.hasStringForKey(vTrips, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                // Start and end dates are converted with the response's time zone
                                // through getDate, then parsed back by convertStringtoDate so
                                // calculateday can label them relative to today.
                                val mStartDate = mAmberUtils.getDate(
                                    mAmberUtils.hasStringForKey(jsonObj, timeZoneKey),
                                    mAmberUtils.hasStringForKey(vTrips, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                )
                                val mEndDate = mAmberUtils.getDate(
                                    mAmberUtils.hasStringForKey(jsonObj, timeZoneKey),
                                    mAmberUtils.hasStringForKey(vTrips, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                )
                                // user and vin come from the top-level object under parkingKey and
                                // serverTimeKey, so every trip in a load carries the same two
                                // values as parking and servertime.
                                val user = mAmberUtils.hasStringForKey(jsonObj, parkingKey)
                                val vin = mAmberUtils.hasStringForKey(jsonObj, serverTimeKey)
                                mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                // Only the first driver is kept, and only when the array is
                                // non-empty; dr_name describes what an empty array leaves.
                                val driver = mAmberUtils.hasArrayForKey(vTrips, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                if (driver.length() > 0) {
                                    dr_name = driver[0].toString()
                                }

                                val mAEndDate = convertStringtoDate(defaultValue + mEndDate)
                                val mAStartDate = convertStringtoDate(defaultValue + mStartDate)

                                mAmberUtils.Logcats(
                                    logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                                )

                                val TripEndDate = calculateday(mAEndDate)
                                val TripStartDate = calculateday(mAStartDate)
                                val endLocation = mAmberUtils.hasStringForKey(vTrips, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                val startLocation =
                                    mAmberUtils.hasStringForKey(vTrips, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                val movingTime =
                                    mAmberUtils.hasStringForKey(vTrips, tripsTypeKey)
                                var averageSpeed =
                                    mAmberUtils.hasStringForKey(vTrips, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                // calculateDuration throws NumberFormatException for a non-numeric
                                // value, which stops the loop like any other parse error.
                                val CalSurationMin =
                                    calculateDuration(mAmberUtils.hasStringForKey(vTrips, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))

                                var myDrivingScore =
                                    mAmberUtils.hasStringForKey(vTrips, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                var distance =
                                    mAmberUtils.hasStringForKey(vTrips, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                var mapURL =
                                    mAmberUtils.hasStringForKey(vTrips, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                var fuelUsed = mAmberUtils.hasJsonForKey(vTrips, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                    .toString()
                                var tripUrl =
                                    mAmberUtils.hasStringForKey(vTrips, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                var vehicle =
                                    mAmberUtils.hasStringForKey(vTrips, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                var boundary =
                                    mAmberUtils.hasStringForKey(vTrips, boundaryKey)
                                var tripType =
                                    mAmberUtils.hasStringForKey(vTrips, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                var rapidEvent =
                                    mAmberUtils.hasStringForKey(vTrips, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                var iDrivingScore =
                                    mAmberUtils.hasStringForKey(vTrips, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                var tripScore =
                                    mAmberUtils.hasStringForKey(vTrips, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                var other = mAmberUtils.hasStringForKey(vTrips, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                var tripLogIdling = mAmberUtils.hasJsonForKey(vTrips, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                    .toString()

                                mAmberUtils.Logcats(
                                    logTag,
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                                )

                                var counter = 0
                                // Optional per-trip entries: counter holds their number and
                                // TerminateList their parsed rows, with each start date converted
                                // using the timezone field set above.
                                val arrTResult = mAmberUtils.hasArrayForKey(vTrips, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                var TerminateList: ArrayList<TerminateData> = ArrayList<TerminateData>()
                                if(arrTResult.length()>0){
                                    counter = arrTResult.length()
                                    for (ter in 0 until arrTResult.length()) {
                                        var vTerminate = arrTResult.getJSONObject(ter)
                                        var terArt =
                                            mAmberUtils.hasStringForKey(vTerminate, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                        var terCount =
                                            mAmberUtils.hasStringForKey(vTerminate, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                        var terTitle =
                                            mAmberUtils.hasStringForKey(vTerminate, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                        var terStartDate = mAmberUtils.getDate(timezone,
                                            mAmberUtils.hasStringForKey(vTerminate, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                        )


                                        var mTerminate = TerminateData(
                                            terArt,
                                            terCount,
                                            terTitle,
                                            terStartDate
                                        )
                                        TerminateList.add(mTerminate)

                                    }
                                }
                                mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + counter)

                                // TripData takes its 32 arguments by position, so this order must
                                // follow its constructor; GetmoreCouponlist also builds it with 32
                                // positional arguments.
                                loaded.add(
                                    TripData(
                                        duration,
                                        endTime,
                                        id,
                                        startTime,
                                        tripLog,
                                        mStartDate,
                                        mEndDate,
                                        user,
                                        vin,
                                        dr_name,
                                        TripEndDate,
                                        TripStartDate,
                                        endLocation,
                                        startLocation,
                                        movingTime,
                                        averageSpeed,
                                        CalSurationMin,
                                        myDrivingScore,
                                        distance,
                                        mapURL,
                                        fuelUsed,
                                        tripUrl,
                                        vehicle,
                                        boundary,
                                        tripType,
                                        rapidEvent,
                                        iDrivingScore,
                                        tripScore,
                                        other,
                                        tripLogIdling,
                                        counter,
                                        TerminateList
                                    )
                                )
                            }

                        }

                        mAmberUtils.Logcats(
                            logTag,
                            tripCountLabel + tripList!!.size
                        )
                        return true
                    }
                }

            } catch (e: Exception) {
                // The logged size is still the previous contents of tripList, since loaded is
                // copied only in onPostExecute.
                mAmberUtils.Logcats(
                    logTag,
                    tripCountLabel + tripList!!.size + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + e.message
                )
            }

            mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + tripList!!.size)
            return false
        }

        /**
         * Runs on the main thread. tripList is replaced with loaded before success is looked at,
         * so a failed load leaves the list with whatever was parsed, possibly nothing.
         */
        override fun onPostExecute( success: Boolean?) {
            tripList.clear()
            tripList.addAll(loaded)
            // isInitialized covers a view where onViewCreated skipped binding; the adapter shares
            // tripList, so a notify is enough for it to see the new rows.
            if (this@Fragment_Trip_Recyle::trip_adapter.isInitialized) {
                trip_adapter.notifyDataSetChanged()
            }
            try {
                if (mProgressHUD!!.isShowing()) {
                    mProgressHUD!!.dismiss()
                }
                // The six-month flag is reset after any load that reaches this line, successful or
                // not, so the next full request uses TRIPS unless the flag is written again.
                val editor = settings!!.edit()
                editor.putString(mAmberUtils.OLDER_SIX_MONTH_TRIPS, StringDecryptor.decrypt("}z{"))
                editor.apply()

                mAmberUtils.Logcats(
                    StringDecryptor.decrypt("ussy"),
                    StringDecryptor.decrypt("}xs\u007f~") +
                            subscriptionFlag +
                            StringDecryptor.decrypt("}xs\u007f}") + success
                )
                // subscriptionFlag is lateinit: if no response set it, this read throws and the
                // catch below takes over. The default value triggers emptysubscriptiondialog; one
                // other fixed value together with success shows the list; anything else shows the
                // subscription panel.
                if (subscriptionFlag == StringDecryptor.decrypt("}z{")) {
                    mAmberUtils.emptysubscriptiondialog(settings!!, activity!!)

                } else {


                    if (success!! && subscriptionFlag == StringDecryptor.decrypt("u\u007fw{")) {
                        whole.visibility = View.GONE
                        // A successful load with trips resets pre_pos so the next onScrolled
                        // styles the first row afresh.
                        if (success && tripList.size > 0) {


                            pre_pos = -1
                            txt_empty_alert.visibility = View.GONE
                            // A fresh header row is inflated for each such load and filled from
                            // the parking JSON below.
                            headerrow = activity!!.layoutInflater.inflate(R.layout.row_for_tripsheader, null)
                            val headertitle = headerrow?.findViewById<View>(R.id.txt_headertrips_title) as TextView
                            val headertitlename = headerrow?.findViewById<TextView>(R.id.txt_headertrips_title_name) as TextView
                            val headertitledate = headerrow?.findViewById<TextView>(R.id.txt_headertrips_date) as TextView
                            val headerotgertitledate = headerrow?.findViewById<TextView>(R.id.txt_headertrips_date1) as TextView
                            val headertipslogo = headerrow?.findViewById<ImageView>(R.id.img_headertrips_logo) as ImageView
                            val headertipsview = headerrow?.findViewById<View>(R.id.vw_hdr_row) as View
                            var json: JSONObject? = null
                            try {
                                // parking must be a JSON object; parkingFlag comes from one of its
                                // keys. A malformed string or missing key raises JSONException,
                                // which is only printed, leaving the header partly filled and
                                // parkingFlag unchanged for the adapter.
                                json = JSONObject(parking)
                                parkingFlag = json!!.getString(StringDecryptor.decrypt("}{w}\u007f"))
                                mAmberUtils.Logcats(
                                    StringDecryptor.decrypt("ussy"),
                                    StringDecryptor.decrypt("}xs\u007f|") +
                                            settings!!.getString(mAmberUtils.DEVICECATEGORY, StringDecryptor.decrypt("\u007fxq\u007f"))
                                )
                                // A fixed DEVICECATEGORY value selects the parked style without
                                // reading parkingFlag; otherwise parkingFlag chooses between the
                                // parked header, whose date line is a duration from
                                // mTripUtils.time, and the driving header, whose second date line
                                // comes from another JSON key.
                                if (settings!!.getString(mAmberUtils.DEVICECATEGORY, StringDecryptor.decrypt("\u007fxq\u007f")) == StringDecryptor.decrypt("}{p|\u007f")) {
                                    headertitle.text = settings!!.getString(mAmberUtils.CARNAME, StringDecryptor.decrypt("\u007fxq\u007f"))
                                    headertitledate.visibility = View.VISIBLE
                                    headerotgertitledate.visibility = View.GONE
                                    headertitledate.text = StringDecryptor.decrypt("}yzyy")
                                    headertitle.setTextColor(Color.parseColor(StringDecryptor.decrypt("}yzyz")))
                                    headertipsview.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("}yzyz")))
                                    headertipslogo.setBackgroundResource(R.drawable.trips_header_cirparking)
                                    headertipslogo.setImageResource(R.drawable.trips_header_parking)

                                } else {
                                    if (parkingFlag == StringDecryptor.decrypt("u\u007fw{")) {
                                        headertitlename.text = settings!!.getString(mAmberUtils.CARNAME, StringDecryptor.decrypt("\u007fxq\u007f"))
                                        headertitle.text = resources.getString(R.string.str_Currently_Parked)
                                        headertitledate.visibility = View.VISIBLE
                                        headerotgertitledate.visibility = View.GONE
                                        headertitledate.text = resources.getString(R.string.str_for) + StringDecryptor.decrypt("y{w") + mTripUtils.time(
                                            servertime,
                                            json!!.getString(StringDecryptor.decrypt("}yq|~"))
                                        )
                                        headertitle.setTextColor(Color.parseColor(StringDecryptor.decrypt("}yzyz")))
                                        headertitlename.setTextColor(Color.parseColor(StringDecryptor.decrypt("}yzyz")))
                                        headertipsview.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("}yzyz")))
                                        headertipslogo.setBackgroundResource(R.drawable.trips_header_cirparking)
                                        headertipslogo.setImageResource(R.drawable.trips_header_parking)

                                    } else {
                                        headertipslogo.setBackgroundResource(R.drawable.trips_header_cirdriving)
                                        headertipslogo.setImageResource(R.drawable.trips_header_drving)
                                        headertipsview.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("}yzx{")))
                                        headertitle.setTextColor(Color.parseColor(StringDecryptor.decrypt("}yzx{")))
                                        headertitle.text = resources.getString(R.string.str_Currently_Driving)
                                        headertitlename.text = settings!!.getString(mAmberUtils.CARNAME, StringDecryptor.decrypt("\u007fxq\u007f"))
                                        headertitlename.setTextColor(Color.parseColor(StringDecryptor.decrypt("}yzx{")))
                                        headertitledate.visibility = View.GONE
                                        headerotgertitledate.visibility = View.VISIBLE
                                        headerotgertitledate.text = json!!.getString(StringDecryptor.decrypt("}yzyx"))

                                    }

                                }

                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }


                            headerrow?.invalidate()

                            mAmberUtils.Logcats(
                                StringDecryptor.decrypt("ussy"),
                                StringDecryptor.decrypt("}xs\u007fs") +
                                        headertitle.text.toString() +
                                        StringDecryptor.decrypt("~zq}") +
                                        headertitlename.text.toString() +
                                        StringDecryptor.decrypt("}xs\u007fr") +
                                        parking
                            )
                            Park_JSON = parking
                            if (trip_adapter != null) {
                                mAmberUtils.Logcats(
                                    StringDecryptor.decrypt("ussy"),
                                    StringDecryptor.decrypt("}xsx{") + parking
                                )

                                // A new adapter for each successful load with trips, so it
                                // receives the latest parking string, servertime and parkingFlag;
                                // both branches build it the same way.
                                trip_adapter = TripListAdapter(
                                    this@Fragment_Trip_Recyle,
                                    tripList,
                                    parking,
                                    servertime,
                                    parkingFlag
                                )
                                recylerView.adapter = trip_adapter
                                trip_adapter!!.notifyDataSetChanged()

                            } else {
                                mAmberUtils.Logcats(
                                    StringDecryptor.decrypt("ussy"),
                                    StringDecryptor.decrypt("}xsxz") + parking
                                )


                                trip_adapter = TripListAdapter(
                                    this@Fragment_Trip_Recyle,
                                    tripList,
                                    parking,
                                    servertime,
                                    parkingFlag
                                )
                                recylerView.adapter = trip_adapter
                                trip_adapter!!.notifyDataSetChanged()
                            }
                            recylerView.visibility = View.VISIBLE

                        } else {
                            // Success with zero trips: the empty alert replaces the list.
                            txt_empty_alert.visibility = View.VISIBLE
                            recylerView.visibility = View.GONE
                        }


                    } else {
                        // The panel greets the user with the stored USERNAME and shows
                        // subscriptionText.
                        whole.visibility = View.VISIBLE
                        tv_username.text = resources.getString(R.string.str_Hi1) + StringDecryptor.decrypt("y{w") + settings!!.getString(mAmberUtils.USERNAME, StringDecryptor.decrypt("}z{"))
                        tv_desc.text = subscriptionText
                        if (profileImage != null && profileImage!!.length != 0) {
                            picasso
                                .load(profileImage)
                                .into(img_profile)


                        }


                        // Both listeners receive this task; the cancel listener also gets the
                        // success value.
                        tv_subscribe.setOnClickListener(TripRecyleSubscribeClickListener(this))

                        tv_cancel.setOnClickListener(TripRecyleHeaderClickListener(this, success))
                    }
                }

            } catch (e: Exception) {
                // Reached on any exception above, including reads of unset lateinit fields, as
                // when onViewCreated took the TRIPSFLAG branch or no response set
                // subscriptionFlag. The empty alert appears only if its view is bound and no trips
                // are held.
                if (this@Fragment_Trip_Recyle::txt_empty_alert.isInitialized && tripList.isEmpty()) {
                    txt_empty_alert.visibility = View.VISIBLE
                    recylerView.visibility = View.GONE
                }
            }

        }
    }

    // Loads the next page of trips, parses them and appends them to tripList
    @SuppressLint("StaticFieldLeak")
    private inner class GetmoreCouponlist(activity: Activity) :
        AsyncTask<String, Void, Boolean>() {

        /**
         * Rows of this page only; onPostExecute appends them to tripList on the main thread when
         * the request succeeds.
         */
        private val loaded = ArrayList<TripData>()

        override fun onPreExecute() {
            bottom!!.visibility = View.VISIBLE
        }

        /**
         * Requests page number page with LIST_LIMIT rows and returns true only when the status
         * equals okValue. An empty tripList, an unset laststarttime, a null response, a parse
         * error or any other exception gives false.
         */
        override fun doInBackground(vararg arg0: String): Boolean? {

            // Size when the request starts; the last held trip, at otherSize - 1, supplies the
            // timelineid sent below, which throws for an empty list.
            val otherSize = tripList.size
            return try {
                val timeZoneKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{z}\u007f")
                val okValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")
                val timelineIdKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{~~")
                val tripsTypeKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypu{")
                val defaultValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

                val POST = ArrayList<String>()
                val VALUE = ArrayList<String?>()

                POST.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                // Prefixing with defaultValue turns each field into a String. In Kotlin a null field
                // becomes the text "null".
                VALUE.add(defaultValue+AccessToken)
                POST.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
                VALUE.add(defaultValue+VinNumber)
                POST.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                VALUE.add(defaultValue+UserToken)
                POST.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ywty"))
                if (filter == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yz{}"))
                {
                    VALUE.add(defaultValue)
                }
                else
                {
                    VALUE.add(defaultValue + filter)
                }
                POST.add(tripsTypeKey)
                VALUE.add(defaultValue+tripstype)
                POST.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~~"))//Date filter startdate
                // For a null receiver, Kotlin's equals extension returns false, so a null date
                // still reaches the null check and sends only defaultValue.
                if (filterstartdate.equals(defaultValue) || filterstartdate == null)
                {
                    VALUE.add(defaultValue)
                }
                else
                {
                    VALUE.add(defaultValue+filterstartdate+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ywtx"))
                }
                POST.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~}"))//Date filter enddate
                if (filterendate.equals(defaultValue) || filterendate == null)
                {
                    VALUE.add(defaultValue)
                }
                else
                {
                    VALUE.add(defaultValue+filterendate+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zwzs"))
                }
                POST.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vur"))
                // page was raised by onScrolled before this task started.
                VALUE.add(page.toString())

                POST.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}\u007f"))
                VALUE.add(LIST_LIMIT.toString())

                POST.add(timelineIdKey)
                VALUE.add(tripList[otherSize - 1].timelineid)

                POST.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{~}"))
                VALUE.add(laststarttime)
                POST.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                VALUE.add(defaultValue + settings!!.getString(mAmberUtils.LANGUAGE, defaultValue))
                // The endpoint depends on the stored OLDER_SIX_MONTH_TRIPS flag. TRIPSOLD is used
                // only when the flag equals okValue. Both URLs are trimmed of leading and trailing
                // characters up to and including space.
                var result: String? = PostDataHelper(POST, VALUE, activity!!.applicationContext)
                        .postData(if (settings!!.getString(mAmberUtils.OLDER_SIX_MONTH_TRIPS, defaultValue)
                            == okValue)
                            mAmberUtils.TRIPSOLD.trim { it <= ' ' }
                        else
                            mAmberUtils.TRIPS.trim { it <= ' ' })
                if (result == null) {
                    false
                } else {
                    val `object` = JSONObject(result)
                    val status = mAmberUtils.hasStringForKey(`object`, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))
                    // Rows are read only when the status equals okValue. Any other status returns
                    // false without touching tripList.
                    if (status == okValue) {

                        val array= mAmberUtils.hasArrayForKey(`object`, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzqz"))
                        // Replaced before the rows are read, so the next page request sends this
                        // page's value.
                        laststarttime = mAmberUtils.hasStringForKey(`object`, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{~|"))
                        if (array != null) {
                            val length = array.length()
                            for (j_inner in 0 until length) {
                                val response = array.getJSONObject(j_inner)

                                // STIME and ETIME come from the top-level object, so every row of
                                // this page gets the same pair; the other fields are read per row.
                                val VIN =       mAmberUtils.hasStringForKey(response,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}}t"))
                                val TRIPID =    mAmberUtils.hasStringForKey(response,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq}~"))
                                val TRIPIDS =   mAmberUtils.hasStringForKey(response,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{~s"))
                                val TRIPUUID=   mAmberUtils.hasStringForKey(response,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{~r"))
                                val TRIPTYPE =  mAmberUtils.hasStringForKey(response,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yptr"))
                                val TRIPSTDT =  mAmberUtils.getDate(mAmberUtils.hasStringForKey(`object`, timeZoneKey),mAmberUtils.hasStringForKey(response,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f{")))
                                val TRIPEDDT =  mAmberUtils.getDate(mAmberUtils.hasStringForKey(`object`, timeZoneKey),mAmberUtils.hasStringForKey(response,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007fz")))
                                val STIME =     mAmberUtils.hasStringForKey(`object`, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007fy"))
                                val ETIME =     mAmberUtils.hasStringForKey(`object`, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wyr"))
                                val DRVER =     mAmberUtils.hasArrayForKey(response, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u|\u007f"))
                                // dr_name is updated only when the array is non-empty, as in
                                // TripsTask.
                                if (DRVER.length()>0)
                                {
                                    dr_name= DRVER.get(0).toString()
                                }
                                // The defaultValue prefix makes the argument a String even when the
                                // date value is null.
                                val enddate = convertStringtoDate(defaultValue + TRIPEDDT)
                                val startdate = convertStringtoDate(defaultValue + TRIPSTDT)
                                // calculateday turns each parsed date into a day label; a date
                                // that failed to parse gives an empty label.
                                val TRPEND_time = calculateday(enddate)
                                val TRIPS_st = calculateday(startdate)

                                val DISTCOV =   mAmberUtils.hasStringForKey(response, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~{"))
                                val TIPUUID =   mAmberUtils.hasStringForKey(response, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urz\u007f"))
                                val RPSTAT =    mAmberUtils.hasStringForKey(response, tripsTypeKey)
                                val TRECST =    mAmberUtils.hasStringForKey(response, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~y"))
                                val TREND =     calculateDuration(mAmberUtils.hasStringForKey(response, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~z")))
                                val RVSETRIMTVER =      mAmberUtils.hasStringForKey(response, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~}"))
                                val RVSETRIPVERTID =    mAmberUtils.hasStringForKey(response, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007fx"))
                                val TRIPLISTID =        mAmberUtils.hasStringForKey(response, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f\u007f"))
                                val SOURCE =            mAmberUtils.hasJsonForKey(response, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq|y")).toString()
                                val VINNN =             mAmberUtils.hasStringForKey(response, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f~"))

                                val TRID =              mAmberUtils.hasStringForKey(response, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypuz"))
                                val TIMELINID =         mAmberUtils.hasStringForKey(response, timelineIdKey)
                                val TRIPSTS =           mAmberUtils.hasStringForKey(response, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypuy"))
                                val TRIPU_ID =          mAmberUtils.hasStringForKey(response, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypts"))
                                val TRIPTVERT =         mAmberUtils.hasStringForKey(response, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f}"))
                                val TRIP_MD =           mAmberUtils.hasStringForKey(response, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f|"))
                                val TRIMVER_I =         mAmberUtils.hasStringForKey(response, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007fs"))
                                val TIMELNS =           mAmberUtils.hasJsonForKey(response, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzq")).toString()
                                val END_A =             mAmberUtils.hasArrayForKey(response, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq|x"))

                                val arrayend: ArrayList<TerminateData> = ArrayList()
                                var TERMINATEDLEN=0
                                // TERMINATEDLEN stays 0 and arrayend empty when END_A has no
                                // entries.
                                if (END_A.length()>0)
                                {
                                    TERMINATEDLEN=END_A.length()
                                    val arrayendSize = END_A.length()
                                    for (k_inner in 0 until arrayendSize)
                                    {

                                        val endresponse = END_A.getJSONObject(k_inner)

                                        val LOG =           mAmberUtils.hasStringForKey(endresponse,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fz"))
                                        val TERMINATED_ON = mAmberUtils.hasStringForKey(endresponse,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~x"))
                                        val DIST_RDN =      mAmberUtils.hasStringForKey(endresponse,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~y"))
                                        // HR_SET uses the timezone field from the last full load,
                                        // while the trip dates above use the time zone in this
                                        // page's response.
                                        val HR_SET =        mAmberUtils.getDate(timezone,mAmberUtils.hasStringForKey(endresponse, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq|~")))
                                        val terminator = TerminateData(LOG,TERMINATED_ON, DIST_RDN, HR_SET)
                                        arrayend.add(terminator)
                                    }

                                }

                                val `val` =     TripData(VIN, TRIPID, TRIPIDS, TRIPUUID, TRIPTYPE, TRIPSTDT,
                                        TRIPEDDT, STIME, ETIME, dr_name, TRPEND_time, TRIPS_st, DISTCOV, TIPUUID, RPSTAT, TRECST,
                                        TREND, RVSETRIMTVER, RVSETRIPVERTID, TRIPLISTID, SOURCE, VINNN, TRID, TIMELINID, TRIPSTS,
                                        TRIPU_ID, TRIPTVERT, TRIP_MD, TRIMVER_I, TIMELNS, TERMINATEDLEN, arrayend)

                                loaded.add(`val`)
                            }
                        }

                        // finalSize - otherSize equals loaded.size: a page of 15 keeps noMoreList
                        // false, while 7 or 0 rows set it true and end paging.
                        val finalSize = otherSize + loaded.size
                        if (finalSize - otherSize < LIST_LIMIT) {
                            noMoreList = true
                        } else {
                            noMoreList = false
                        }
                        true
                    } else {
                        false
                    }
                }
            } catch (e: Exception) {
                false
            }

        }

        /**
         * Main-thread end of a page request; the footer is hidden whatever the result.
         */
        override fun onPostExecute(res: Boolean?) {
            bottom!!.visibility = View.GONE
            if (res!!) {
                // On success the page is appended and myloading follows noMoreList, so after a
                // short page the gate stays closed until TripsTask.onPreExecute opens it again.
                tripList.addAll(loaded)
                if (noMoreList) {
                    Listscrollclass.myloading = true
                } else {
                    Listscrollclass.myloading = false
                }
                trip_adapter.notifyDataSetChanged()

                val settings = settings!!
                val editor = settings.edit()
                // After a successful page, the flag is overwritten, so the endpoint choice above
                // uses TRIPS unless the flag is set back to okValue.
                editor.putString(mAmberUtils.OLDER_SIX_MONTH_TRIPS, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                editor.apply()
                // A successful page also hides the subscription panel.
                whole.visibility = View.GONE
            } else {
                // On failure page goes back by one so the next request repeats the number: page 3
                // failing returns it to 2, and the next trigger raises it to 3 again. Opening
                // myloading lets that trigger happen.
                page = page - 1
                Listscrollclass.myloading = false
            }
        }
    }

    /**
     * newInstance takes and sets no arguments; the fragment reads what it needs from
     * SharedPreferences in onViewCreated and onResume.
     */
    companion object {

        @JvmStatic
        fun newInstance(): Fragment_Trip_Recyle {
            val fragment_name = Fragment_Trip_Recyle()
            return fragment_name
        }
    }
}
