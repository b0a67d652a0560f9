/*
 * A fragment that shows a trips list: it inflates the trips layout, binds its views, sets up a
 * shared image loader with caching, and logs a screen view. It then reads the auth token, user
 * token, VIN, day range, filter, filter dates and trip type from private SharedPreferences into
 * string fields. Everything happens in onCreateView, so the lateinit views and the options must
 * not be touched before it runs. A FeaturedListScrollClass instance keeps a loading flag that
 * follows the list's scroll state.
 */
package com.torvenex.menu

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.renrafen.utils.CircularImageView
import com.renrafen.utils.GoogleAnalyticsApplication
import com.renrafen.utils.ProgressHUD
import com.renrafen.utils.TripsUtils
import com.torvenex.R
import com.torvenex.adapter.Tripsadapter
import com.torvenex.sub.AmberUtils
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.nostra13.universalimageloader.core.assist.ImageScaleType
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class Fragment_TripScreesn : Fragment() {


    internal lateinit var tv_desc: TextView
    internal lateinit var tv_subscribe: TextView
    internal lateinit var tv_cancel: TextView
    /**
     * Starts false; nothing in this class changes it.
     */
    internal var noMoreList: Boolean = false
    internal lateinit var img_profile: CircularImageView
    internal lateinit var whole: RelativeLayout
    internal lateinit var tv_username: TextView
    internal lateinit var options: DisplayImageOptions
    internal lateinit var txt_empty_alert: TextView
    /**
     * Nullable until onCreateView assigns it, so the later settings!! reads throw if they run
     * first.
     */
    private var settings: SharedPreferences? = null
    internal lateinit var Listscrollclass: FeaturedListScrollClass
    private val tripslist = ArrayList<HashMap<String, String>>()
    private var lst_trips: ListView? = null
    private var adap: Tripsadapter? = null
    private var btm_loader: LinearLayout? = null
    private var mProgressHUD: ProgressHUD? = null

    /**
     * These eight string fields all start from the same ic901dmpd6mavaekekqhjnmqm7 call on one
     * constant. onCreateView overwrites each of them from preferences.
     */
    private var tripstype = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var filter = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var filterstartdate = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var filterendate = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var AccessToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var UserToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var VinNumber = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var DayDiff = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var page = 1
    internal var LIST_LIMIT = 15
    /**
     * This is the library-wide singleton, so its configuration and caches are shared with any
     * other screen that uses ImageLoader.
     */
    protected var imageLoader = ImageLoader.getInstance()
    val mAmberUtils = AmberUtils()
    val mTripsUtils = TripsUtils()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // Opts the fragment into the host activity's options menu callbacks.
        setHasOptionsMenu(true)
        // With a null parent, the layout_ attributes on the XML root are not applied against any
        // container.
        val view = inflater.inflate(R.layout.fragment_trips, null)
        // Each cast throws if the id is missing from fragment_trips or points to a different view
        // type.
        lst_trips = view.findViewById<View>(R.id.lst_trips) as ListView
        txt_empty_alert = view.findViewById<View>(R.id.txt_empty_alert) as TextView
        btm_loader = view.findViewById<View>(R.id.bottom) as LinearLayout
        tv_username = view.findViewById<View>(R.id.tv_username) as TextView
        tv_desc = view.findViewById<View>(R.id.tv_desc) as TextView
        tv_cancel = view.findViewById<View>(R.id.tv_cancel) as TextView
        tv_subscribe = view.findViewById<View>(R.id.tv_subscribe) as TextView
        whole = view.findViewById<View>(R.id.whole) as RelativeLayout
        img_profile = view.findViewById<View>(R.id.img_profile) as CircularImageView

        // activity!! throws when the fragment is not attached to an activity.
        imageLoader.init(ImageLoaderConfiguration.createDefault(activity!!.applicationContext))

        // Images are cached in memory and on disk. RoundedBitmapDisplayer(0) uses a zero corner
        // radius, so corners stay square, and IN_SAMPLE_POWER_OF_2 decodes at power-of-two
        // downsample factors.
        options = DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisc(true)
            .displayer(RoundedBitmapDisplayer(0))
            .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
            .build()


        // getInstance may return null, and the safe call then skips tracking.
        val ga_app = GoogleAnalyticsApplication.getInstance()
        ga_app?.trackScreenView(activity!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzqz"))


        // The preferences file name comes from AmberUtils, and MODE_PRIVATE keeps the file private
        // to this app.
        settings = activity!!.getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
        // Each field is the decoded constant concatenated with the stored string. If the key is
        // absent, the second part is the same decoded constant used as the default.
        AccessToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getAMBERAUTHTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        UserToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getUSERTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        VinNumber = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getVINNUMBER(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        DayDiff = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getOLDER_SIX_MONTH_TRIPS(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        // The keys are independent, so the order of these reads does not affect the result.
        filter = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getTRIPS_FILTER(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        filterendate = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getTRIPS_FILTER_ENDDATE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        tripstype = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getTRIPS_TYPE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        filterstartdate = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getTRIPS_FILTER_STARTDATE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

        // A new listener is built each time the view is created, so its flags return to their
        // starting values.
        Listscrollclass = FeaturedListScrollClass()


        return view
    }

    /**
     * As an inner class it can reach the fragment's fields.
     */
    inner class FeaturedListScrollClass : AbsListView.OnScrollListener {
        /**
         * While this is 0, scroll state changes toggle myloading. Any other value freezes
         * myloading at its current value.
         */
        private var mystopOverLoading: Int = 0

        private val myvisibleThreshold: Int = 1
        /**
         * Starts true, so loading counts as allowed before any scroll happens.
         */
        var myloading = true

        // Loading is allowed again only while the list is idle
        override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
            // Example: a fling sets myloading to false, and once scrolling settles to
            // SCROLL_STATE_IDLE it returns to true.
            if (mystopOverLoading == 0) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    myloading = true
                } else {
                    myloading = false
                }
            }
        }

        /**
         * The body is empty, so changes in scroll position alone never change myloading.
         */
        override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
        }


    }


}
