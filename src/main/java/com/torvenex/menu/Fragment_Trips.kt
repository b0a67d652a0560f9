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

class Fragment_Trips : Fragment() {
    internal lateinit var txt_empty_alert: TextView
    private var lst_trips: ListView? = null
    private var btm_loader: LinearLayout? = null

    internal val tripslist = ArrayList<HashMap<String, String>>()
    var adap: Tripsadapter? = null

    internal lateinit var Listscrollclass: FeaturedListScrollClass
    private var mProgressHUD: ProgressHUD? = null
    private var settings: SharedPreferences? = null
    internal lateinit var ParkingFlag: String
    private var UserToken: String? = null
    private var AccessToken: String? = null
    private var VinNumber: String? = null
    private var async_trips: AsyncTask<String, Void, Boolean>? = null
    private var tripstype: String? = null
    private var filter: String? = null
    private var filterstartdate: String? = null
    private var filterendate: String? = null
    private var filterstartdate_old: String? = null
    private var filterendate_old: String? = null

    /**
     * These lateinit views and strings throw UninitializedPropertyAccessException if read before
     * they are assigned, so touch them only after setup.
     */
    internal lateinit var img_profile: CircularImageView
    internal lateinit var tv_username: TextView
    internal lateinit var laststarttime: String
    internal var ProfileImage: String? = null
    internal lateinit var tv_desc: TextView
    internal lateinit var tv_cancel: TextView
    internal lateinit var tv_subscribe: TextView
    internal lateinit var whole: RelativeLayout
    internal lateinit var timezone: String
    internal lateinit var SubscriptionFlag: String
    internal lateinit var DashSubscriptionText: String
    internal lateinit var SubscriptionText: String
    internal lateinit var SubscriptionLink: String
    internal lateinit var options: DisplayImageOptions

    /**
     * Set once per fragment instance, when the field is initialized, from a decoded value rather
     * than a literal.
     */
    private var DayDiff = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    /**
     * Paging state: numbering starts at 1, not 0, and noMoreList starts false.
     */
    internal var page = 1
    internal var LIST_LIMIT = 15
    internal var noMoreList = false

    /**
     * ImageLoader.getInstance() returns the one shared loader, so its configuration is
     * process-wide, not per fragment.
     */
    protected var imageLoader: ImageLoader? = ImageLoader.getInstance()

    /**
     * Each fragment creates its own helper instances.
     */
    val mAmberUtils = AmberUtils()
    val mTripsUtils = TripsUtils()
}
