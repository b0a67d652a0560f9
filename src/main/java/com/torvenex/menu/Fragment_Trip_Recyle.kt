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

class Fragment_Trip_Recyle : Fragment() {

    private lateinit var recylerView: RecyclerView
    private lateinit var trip_adapter: TripListAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager
    private var mProgressHUD: ProgressHUD? = null
    private lateinit var txt_empty_alert: TextView
    var tripList = ArrayList<TripData>()

    private var headerrow: View? = null
    internal var page: Int = 1
    internal var LIST_LIMIT = 15
    internal var noMoreList = false
    private var settings: SharedPreferences? = null

    internal var ProfileImage: String? = null
    private var VinNumber: String? = null
    private var UserToken: String? = null
    private var AccessToken: String? = null
    private var tripstype: String? = null
    private var filter: String? = null
    private var filterstartdate: String? = null
    private var filterendate: String? = null

    internal var ParkingFlag: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal lateinit var options: DisplayImageOptions
    protected var imageLoader = ImageLoader.getInstance()
    private lateinit var whole: RelativeLayout
    var headerTitle: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    var carname: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    var time: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal lateinit var Listscrollclass: FeaturedListScrollClass
    internal lateinit var SubscriptionFlag: String
    internal lateinit var SubscriptionText: String
    internal lateinit var SubscriptionLink: String
    internal lateinit var timezone: String
    internal lateinit var laststarttime: String
    internal lateinit var DashSubscriptionText: String


    val mAmberUtils = AmberUtils()
    val mTripUtils = TripsUtils()
    val picasso = Picasso.get()
    private lateinit var img_profile: ImageView
    private lateinit var tv_username: TextView
    private lateinit var tv_desc: TextView
    private lateinit var tv_cancel: TextView
    private lateinit var bottom: LinearLayout
    private lateinit var tv_subscribe: TextView

    var Park_JSON: String? = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    var dr_name: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    /**
     * -1 is outside every adapter position, so it matches no row.
     */
    var pre_pos = -1
    var select_pos = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
        // Keeps this instance across configuration changes, so tripList, page and noMoreList
        // survive a rotation while the view is still rebuilt.
        retainInstance = true

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_trips, container, false)




        return view
    }

    inner class FeaturedListScrollClass : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(mRecyclerView: RecyclerView, newState: Int) {

            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {

            } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                // A positive direction asks whether the list can still scroll downward.
                if (mRecyclerView.canScrollVertically(RecyclerView.SCROLL_AXIS_VERTICAL)) {

                    // Paging continues only while page is non-negative and noMoreList has not been
                    // set.
                    if (page > -1 && !noMoreList) {

                        val handler = Handler(Looper.getMainLooper())
                        // Runs on the main thread after a 1500 ms delay, after the scroll has
                        // settled.
                        handler.postDelayed({
                            when (tripstype) {
                                Contants.TRIPSALL -> {

                                    // For a null filter this String? equals returns false, so null
                                    // takes the same branch as a non-empty filter.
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
                    // GridLayoutManager extends LinearLayoutManager, so it matches its own branch
                    // first; both branches make the same call.
                    when (layoutManager) {
                        is StaggeredGridLayoutManager -> {
                            // Returns one last-visible position per span, and max takes the
                            // furthest one down the list.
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
    }

    companion object {

        fun newInstance(): Fragment_Trip_Recyle {
            return Fragment_Trip_Recyle()
        }
    }
}
