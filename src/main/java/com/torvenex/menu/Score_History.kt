/*
 * Shows a paged list of score history rows fetched from a server, with four tabs that choose the
 * report type and an optional date filter shown in a banner. onCreate applies a theme read from
 * shared preferences, colors the header and the selected tab, and starts ScorehistoryTask, which
 * posts credentials, filter dates, report type, page and page size and replaces historylist with
 * the first page. FeaturedListScrollClass watches the ListView and, near the end of the list,
 * raises page and starts more_async_scorehistory, which appends the next page to the same
 * historylist. The filter dates travel through shared preferences: onResume reads them and may
 * reload, while the banner's close button and onBackPressed overwrite them.
 */
package com.torvenex.menu

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import android.widget.AbsListView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import com.renrafen.utils.GoogleAnalyticsApplication
import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

import org.json.JSONObject

 /**
  * The two AsyncTask subclasses and the scroll listener are inner classes, so they read and write
  * this activity's fields directly; doInBackground runs on a worker thread, while onPreExecute,
  * onPostExecute and the listeners run on the UI thread.
  */
 class Score_History : Activity() {
    /**
     * Backing list of the adapter, one map per row with string keys and values. ScorehistoryTask
     * clears and refills it and more_async_scorehistory appends to it, both only in onPostExecute,
     * so the ListView never sees it change off the UI thread.
     */
    private val historylist = ArrayList<HashMap<String, String>>()
    /**
     * Assigned at the top of onCreate before any read, because the theme has to be chosen from it
     * before super.onCreate runs.
     */
    private lateinit var settings: SharedPreferences
     /**
      * Access token, user token and VinNumber are read from shared preferences in onCreate and
      * sent as the first three parameters of each request from both tasks.
      */
     private var AccessToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
     private var UserToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
     private var VinNumber = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
     /**
      * Set in onCreate after setContentView; later code reaches it with !!.
      */
     private var list_scorehistory: ListView? = null
     /**
      * Overwritten from each parsed server answer by both tasks and handed to each new
      * ScoreHistoryAdapter; reassigning the field later does not change the String an existing
      * adapter was given.
      */
     private var ServerCurrentTime = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
     /**
      * Filter bounds sent with each request; set in onCreate and by the close button, and re-read
      * from preferences in onResume.
      */
     private var filterendate = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
     private var filterstartdate = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
     /**
      * Message stored when a server answer fails its status check; shared by both tasks and shown
      * in their failure toast, which falls back to the no-internet text while it is still null.
      */
     private var error: String? = null
     /**
      * Raw text of the latest server answer, written by whichever task ran last.
      */
     private var response: String? = null
     private var ReportType: String? = null
     /**
      * Page number sent with each request. ScorehistoryTask resets it to 1, onScroll adds one
      * before each page load, and a failed page load subtracts one again: after pages 2 and 3
      * load, a failing try at 4 leaves it at 3, so the next load asks for 4 again.
      */
     internal var page = 1
     /**
      * Page size sent with each request and compared with the row count of each loaded page: a
      * page of 15 rows keeps paging on, a page of 9 rows sets noMoreList.
      */
     internal var LIST_LIMIT = 15
    /**
     * Written by more_async_scorehistory on the worker thread; its onPostExecute reads it to leave
     * myloading true, which keeps onScroll from asking for more.
     */
    internal var noMoreList = false
    internal var Refreshlist = false
     /**
      * Holds the most recently started reload; onCreate, each tab, the filter close button and
      * onResume put a new task here.
      */
     private lateinit var _async_scorehistory: AsyncTask<String, Void, Boolean>
     /**
      * Footer view shown while a page load runs and hidden in its onPostExecute.
      */
     private var btm_loader: LinearLayout? = null

     /**
      * Null until the first reload that returns rows; each later reload with rows builds a fresh
      * adapter, and more_async_scorehistory creates one if it is still null.
      */
     private var adap: ScoreHistoryAdapter? = null
     private var _more_async_scorehistory: AsyncTask<String, Void, Boolean>? = null
     /**
      * Created in ScorehistoryTask.onPreExecute and dismissed in its onPostExecute.
      */
     private var mProgressHUD: ProgressHUD? = null
     /**
      * Assigned just after the first ScorehistoryTask is started; that task's onPostExecute writes
      * its flags, but it runs on the UI thread only after onCreate returns, so the field is set by
      * then.
      */
     internal lateinit var Listscrollclass: FeaturedListScrollClass
     internal lateinit var filter_alert: TextView
     internal lateinit var filter_alert_close: TextView
     internal lateinit var filter_alert_layout: LinearLayout
     internal lateinit var textView_filter_history: ImageView
     internal lateinit var tv1: TextView
     internal lateinit var tv2: TextView
     internal lateinit var tv3: TextView
     internal lateinit var tv4: TextView
     internal lateinit var llt_score_history: LinearLayout
    /**
     * Supplies preference key names, endpoint names, logging and the current report type used by
     * all the code below.
     */
    val mAmberUtils = AmberUtils()
     /**
      * Order matters here: the theme must be set before super.onCreate and setContentView, views
      * are looked up after the layout is inflated, and the first reload starts before the
      * listeners are attached.
      */
     override fun onCreate(savedInstanceState: Bundle?) {

        // Read before the layout exists so the stored theme position can pick the style.
        settings = applicationContext.getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
         // Used only as the comparison value of the first theme branch.
         val mString = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")

         // Picks one of six styles by comparing the stored theme position with a string per
         // branch; the first match wins and no match gives Default_Theme. The nullable equals used
         // here returns false rather than throwing when getString yields null.
         if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")).equals(mString)) {
            setTheme(R.style.Block_Theme)
        }
         else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
            setTheme(R.style.Green_Theme)
        }
         else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
            setTheme(R.style.Pink_Theme)
        }
         else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
            setTheme(R.style.Orange_Theme)
        }
         else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
            setTheme(R.style.Blue_Theme)
        }
         else {
            setTheme(R.style.Default_Theme)
        }
        // Called after setTheme so the window and the inflated layout use the chosen style.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.score_history)
        // Read again after the layout is set; the rest of onCreate uses this instance.
        settings = applicationContext.getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
        // Adding the nullable getString result to a String gives a non-null String, which lets
        // AccessToken stay a non-null field; UserToken and VinNumber are built the same way.
        AccessToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + settings.getString(mAmberUtils.getAMBERAUTHTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        UserToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + settings.getString(mAmberUtils.getUSERTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        // findViewById only finds views after setContentView; before it this lookup would return
        // null and the cast would throw.
        list_scorehistory = findViewById<View>(R.id.list_scorehistory) as ListView
        VinNumber = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + settings.getString(mAmberUtils.getVINNUMBER(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

        tv1 = findViewById<View>(R.id.tv1) as TextView
        tv2 = findViewById<View>(R.id.tv2) as TextView
        tv3 = findViewById<View>(R.id.tv3) as TextView
        tv4 = findViewById<View>(R.id.tv4) as TextView
        btm_loader = findViewById<View>(R.id.bottom) as LinearLayout


        // The !! throws if GoogleAnalyticsApplication has no instance, which would stop onCreate
        // here.
        val mGaApplication = GoogleAnalyticsApplication.getInstance()!!
        // Reports this screen to analytics under a name string from
        // q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7.
        mGaApplication.trackScreenView(this, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        textView_filter_history = findViewById<View>(R.id.textView_filter_history) as ImageView
        filter_alert = findViewById<View>(R.id.filter_alert) as TextView
        filter_alert_close = findViewById<View>(R.id.filter_alert_close) as TextView

        filter_alert_layout = findViewById<View>(R.id.filter_alert_layout) as LinearLayout
        llt_score_history = findViewById<View>(R.id.llt_score_history) as LinearLayout

         // Header background follows the same theme preference, tested branch by branch with
         // header_store as the fallback; the !! here throws if getString returns null.
         if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))!!
                .equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
            llt_score_history.setBackgroundResource(R.drawable.black_header)
        }
         else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))!!
                .equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
            llt_score_history.setBackgroundResource(R.drawable.green_header)
        }
         else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))!!
                .equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
            llt_score_history.setBackgroundResource(R.drawable.pink_header)
        }
         else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))!!
                .equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
            llt_score_history.setBackgroundResource(R.drawable.orange_header)
        }
         else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))!!
                .equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
            llt_score_history.setBackgroundResource(R.drawable.blue_header)
        }
         else {
            llt_score_history.setBackgroundResource(R.drawable.header_store)
        }


         // Highlights the tab matching the report type held in mAmberUtils: the other three get
         // the unselected background with white text, and the match gets its theme's header color
         // and selected text color. If no branch matches, none of the four tabs is recolored here.
         if (mAmberUtils.getREPORT_TYPE() === q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") || mAmberUtils.getREPORT_TYPE() === q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
            tv2.setBackgroundColor(resources.getColor(R.color.menu_unselect))
            tv3.setBackgroundColor(resources.getColor(R.color.menu_unselect))
            tv4.setBackgroundColor(resources.getColor(R.color.menu_unselect))
            tv2.setTextColor(resources.getColor(R.color.white))
            tv3.setTextColor(resources.getColor(R.color.white))
            tv4.setTextColor(resources.getColor(R.color.white))
             // Theme colors for the selected tab use the same order of branches as the header
             // above, ending in the default pair.
             if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))!!
                    .equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
                tv1.setBackgroundColor(resources.getColor(R.color.blk_trips_header))
                tv1.setTextColor(resources.getColor(R.color.blk_dash_ic_select_color))
            }
             else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))!!
                    .equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
                tv1.setBackgroundColor(resources.getColor(R.color.green_trips_header))
                tv1.setTextColor(resources.getColor(R.color.green_dash_ic_select_color))
            }
             else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))!!
                    .equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
                tv1.setBackgroundColor(resources.getColor(R.color.pnk_trips_header))
                tv1.setTextColor(resources.getColor(R.color.pnk_dash_ic_select_color))
            }
             else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))!!
                    .equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
                tv1.setBackgroundColor(resources.getColor(R.color.org_trips_header))
                tv1.setTextColor(resources.getColor(R.color.org_dash_ic_select_color))
            }
             else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))!!
                    .equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
                tv1.setBackgroundColor(resources.getColor(R.color.blu_trips_header))
                tv1.setTextColor(resources.getColor(R.color.blu_dash_ic_select_color))
            }
             else {
                tv1.setBackgroundColor(resources.getColor(R.color.def_trips_header))
                tv1.setTextColor(resources.getColor(R.color.def_dash_ic_select_color))
            }
        }
         else if (mAmberUtils.getREPORT_TYPE() === q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
            tv1.setBackgroundColor(resources.getColor(R.color.menu_unselect))
            tv3.setBackgroundColor(resources.getColor(R.color.menu_unselect))
            tv4.setBackgroundColor(resources.getColor(R.color.menu_unselect))
            tv1.setTextColor(resources.getColor(R.color.white))
            tv3.setTextColor(resources.getColor(R.color.white))
            tv4.setTextColor(resources.getColor(R.color.white))
             if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))!!
                    .equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
                tv2.setBackgroundColor(resources.getColor(R.color.blk_trips_header))
                tv2.setTextColor(resources.getColor(R.color.blk_dash_ic_select_color))
            }
             else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))!!
                    .equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
                tv2.setBackgroundColor(resources.getColor(R.color.green_trips_header))
                tv2.setTextColor(resources.getColor(R.color.green_dash_ic_select_color))
            }
             else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))!!
                    .equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
                tv2.setBackgroundColor(resources.getColor(R.color.pnk_trips_header))
                tv2.setTextColor(resources.getColor(R.color.pnk_dash_ic_select_color))
            }
             else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))!!
                    .equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
                tv2.setBackgroundColor(resources.getColor(R.color.org_trips_header))
                tv2.setTextColor(resources.getColor(R.color.org_dash_ic_select_color))
            }
             else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))!!
                    .equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
                tv2.setBackgroundColor(resources.getColor(R.color.blu_trips_header))
                tv2.setTextColor(resources.getColor(R.color.blu_dash_ic_select_color))
            }
             else {
                tv2.setBackgroundColor(resources.getColor(R.color.def_trips_header))
                tv2.setTextColor(resources.getColor(R.color.def_dash_ic_select_color))
            }
        }
         else if (mAmberUtils.getREPORT_TYPE() === q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
            tv1.setBackgroundColor(resources.getColor(R.color.menu_unselect))
            tv2.setBackgroundColor(resources.getColor(R.color.menu_unselect))
            tv4.setBackgroundColor(resources.getColor(R.color.menu_unselect))
            tv1.setTextColor(resources.getColor(R.color.white))
            tv2.setTextColor(resources.getColor(R.color.white))
            tv4.setTextColor(resources.getColor(R.color.white))
             if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))!!
                    .equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
                tv3.setBackgroundColor(resources.getColor(R.color.blk_trips_header))
                tv3.setTextColor(resources.getColor(R.color.blk_dash_ic_select_color))
            }
             else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))!!
                    .equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
                tv3.setBackgroundColor(resources.getColor(R.color.green_trips_header))
                tv3.setTextColor(resources.getColor(R.color.green_dash_ic_select_color))
            }
             else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))!!
                    .equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
                tv3.setBackgroundColor(resources.getColor(R.color.pnk_trips_header))
                tv3.setTextColor(resources.getColor(R.color.pnk_dash_ic_select_color))
            }
             else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))!!
                    .equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
                tv3.setBackgroundColor(resources.getColor(R.color.org_trips_header))
                tv3.setTextColor(resources.getColor(R.color.org_dash_ic_select_color))
            }
             else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))!!
                    .equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
                tv3.setBackgroundColor(resources.getColor(R.color.blu_trips_header))
                tv3.setTextColor(resources.getColor(R.color.blu_dash_ic_select_color))
            }
             else {
                tv3.setBackgroundColor(resources.getColor(R.color.def_trips_header))
                tv3.setTextColor(resources.getColor(R.color.def_dash_ic_select_color))
            }
        }
         else if (mAmberUtils.getREPORT_TYPE() === q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
            tv1.setBackgroundColor(resources.getColor(R.color.menu_unselect))
            tv2.setBackgroundColor(resources.getColor(R.color.menu_unselect))
            tv3.setBackgroundColor(resources.getColor(R.color.menu_unselect))
            tv1.setTextColor(resources.getColor(R.color.white))
            tv2.setTextColor(resources.getColor(R.color.white))
            tv3.setTextColor(resources.getColor(R.color.white))
             if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))!!
                    .equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
                tv4.setBackgroundColor(resources.getColor(R.color.blk_trips_header))
                tv4.setTextColor(resources.getColor(R.color.blk_dash_ic_select_color))
            } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
                tv4.setBackgroundColor(resources.getColor(R.color.green_trips_header))
                tv4.setTextColor(resources.getColor(R.color.green_dash_ic_select_color))
            } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
                tv4.setBackgroundColor(resources.getColor(R.color.pnk_trips_header))
                tv4.setTextColor(resources.getColor(R.color.pnk_dash_ic_select_color))
            } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
                tv4.setBackgroundColor(resources.getColor(R.color.org_trips_header))
                tv4.setTextColor(resources.getColor(R.color.org_dash_ic_select_color))
            } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
                tv4.setBackgroundColor(resources.getColor(R.color.blu_trips_header))
                tv4.setTextColor(resources.getColor(R.color.blu_dash_ic_select_color))
            } else {
                tv4.setBackgroundColor(resources.getColor(R.color.def_trips_header))
                tv4.setTextColor(resources.getColor(R.color.def_dash_ic_select_color))
            }
        }
        // Both dates are reset before the first request is built, so that request ignores any
        // stored filter; onResume reads the stored dates afterward.
        filterendate = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        filterstartdate = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        // AsyncTask.execute() queues on the default serial executor, so reloads and page loads
        // started later wait for this one instead of running at the same time.
        _async_scorehistory = ScorehistoryTask().execute()
        Listscrollclass = FeaturedListScrollClass()
        // From here on onScroll can start page loads, but only once the user scrolls, since
        // myloading starts true.
        list_scorehistory!!.setOnScrollListener(Listscrollclass)

        // Writes the filter flag and both dates; commit() writes synchronously, so onResume, which
        // runs right after onCreate, reads these values.
        val editor = settings.edit()
        editor.putString(mAmberUtils.getSCORE_ALERTS_TRIPS_FILTER(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        editor.putString(mAmberUtils.getSCORE_ALERTS_TRIPS_FILTER_STARTDATE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        editor.putString(mAmberUtils.getSCORE_ALERTS_TRIPS_FILTER_ENDDATE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        editor.commit()
         // The banner is shown here only when both dates differ from the strings they are compared
         // with.
         if (filterendate != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") && filterstartdate != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
            filter_alert_layout.setVisibility(View.VISIBLE)
            // Banner text joins the applied label, start date, the "to" label and end date, with
            // strings from q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7 between them.
            filter_alert.setText(resources.getString(R.string.str_Filter_is_Applied) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + filterstartdate +q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+  resources.getString(R.string.str_TO) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + filterendate)
        }
        // Close button: overwrites the filter flag and both dates in preferences and in the
        // fields, hides the banner and reloads, so the new request carries the reset dates.
        filter_alert_close.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val editor = settings.edit()
                editor.putString(mAmberUtils.getSCORE_ALERTS_TRIPS_FILTER(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                editor.putString(mAmberUtils.getSCORE_ALERTS_TRIPS_FILTER_STARTDATE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                editor.putString(mAmberUtils.getSCORE_ALERTS_TRIPS_FILTER_ENDDATE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                editor.commit()
                filterendate = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                filterstartdate = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                filter_alert_layout.setVisibility(View.GONE)
                // Like any reload, this also sets page back to 1 and resets the scroll flags in
                // onPostExecute.
                _async_scorehistory = ScorehistoryTask().execute()
            }
        }
        )

        // Opens SampleTimesScore; when this screen comes back, onResume picks up whatever filter
        // dates are then stored in preferences.
        textView_filter_history.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val mIntent = Intent(applicationContext, SampleTimesScore::class.java)
                startActivity(mIntent)
            }
        }
        )
        // Tab click: recolors the four tabs as the initial highlight does, stores tab 1's report
        // type in mAmberUtils and reloads from page 1; later page loads read the same stored type.
        tv1.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                tv2.setBackgroundColor(resources.getColor(R.color.menu_unselect))
                tv3.setBackgroundColor(resources.getColor(R.color.menu_unselect))
                tv4.setBackgroundColor(resources.getColor(R.color.menu_unselect))
                tv2.setTextColor(resources.getColor(R.color.white))
                tv3.setTextColor(resources.getColor(R.color.white))
                tv4.setTextColor(resources.getColor(R.color.white))

                 if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))!!
                        .equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
                    tv1.setBackgroundColor(resources.getColor(R.color.blk_trips_header))
                    tv1.setTextColor(resources.getColor(R.color.blk_dash_ic_select_color))
                } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
                    tv1.setBackgroundColor(resources.getColor(R.color.green_trips_header))
                    tv1.setTextColor(resources.getColor(R.color.green_dash_ic_select_color))
                } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
                    tv1.setBackgroundColor(resources.getColor(R.color.pnk_trips_header))
                    tv1.setTextColor(resources.getColor(R.color.pnk_dash_ic_select_color))
                } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
                    tv1.setBackgroundColor(resources.getColor(R.color.org_trips_header))
                    tv1.setTextColor(resources.getColor(R.color.org_dash_ic_select_color))
                } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
                    tv1.setBackgroundColor(resources.getColor(R.color.blu_trips_header))
                    tv1.setTextColor(resources.getColor(R.color.blu_dash_ic_select_color))
                } else {
                    tv1.setBackgroundColor(resources.getColor(R.color.def_trips_header))
                    tv1.setTextColor(resources.getColor(R.color.def_dash_ic_select_color))
                }
                // The type must be stored before execute, because doInBackground reads it both as
                // a parameter and to choose the endpoint.
                mAmberUtils.setREPORT_TYPE(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                _async_scorehistory = ScorehistoryTask().execute()
            }
        }
        )
        // Same as tab 1, with tv2 selected and its report type stored.
        tv2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                tv1.setBackgroundColor(resources.getColor(R.color.menu_unselect))
                tv3.setBackgroundColor(resources.getColor(R.color.menu_unselect))
                tv4.setBackgroundColor(resources.getColor(R.color.menu_unselect))
                tv1.setTextColor(resources.getColor(R.color.white))
                tv3.setTextColor(resources.getColor(R.color.white))
                tv4.setTextColor(resources.getColor(R.color.white))

                 if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))!!
                        .equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
                    tv2.setBackgroundColor(resources.getColor(R.color.blk_trips_header))
                    tv2.setTextColor(resources.getColor(R.color.blk_dash_ic_select_color))
                } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
                    tv2.setBackgroundColor(resources.getColor(R.color.green_trips_header))
                    tv2.setTextColor(resources.getColor(R.color.green_dash_ic_select_color))
                } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
                    tv2.setBackgroundColor(resources.getColor(R.color.pnk_trips_header))
                    tv2.setTextColor(resources.getColor(R.color.pnk_dash_ic_select_color))
                } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
                    tv2.setBackgroundColor(resources.getColor(R.color.org_trips_header))
                    tv2.setTextColor(resources.getColor(R.color.org_dash_ic_select_color))
                } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
                    tv2.setBackgroundColor(resources.getColor(R.color.blu_trips_header))
                    tv2.setTextColor(resources.getColor(R.color.blu_dash_ic_select_color))
                } else {
                    tv2.setBackgroundColor(resources.getColor(R.color.def_trips_header))
                    tv2.setTextColor(resources.getColor(R.color.def_dash_ic_select_color))
                }

                // Stored before the reload for the same reason as in tab 1.
                mAmberUtils.setREPORT_TYPE(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                _async_scorehistory = ScorehistoryTask().execute()
            }
        }
        )
        // Same as tab 1, with tv3 selected and its report type stored.
        tv3.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                tv1.setBackgroundColor(resources.getColor(R.color.menu_unselect))
                tv2.setBackgroundColor(resources.getColor(R.color.menu_unselect))
                tv4.setBackgroundColor(resources.getColor(R.color.menu_unselect))
                tv1.setTextColor(resources.getColor(R.color.white))
                tv2.setTextColor(resources.getColor(R.color.white))
                tv4.setTextColor(resources.getColor(R.color.white))

                 if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))!!
                        .equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
                    tv3.setBackgroundColor(resources.getColor(R.color.blk_trips_header))
                    tv3.setTextColor(resources.getColor(R.color.blk_dash_ic_select_color))
                } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
                    tv3.setBackgroundColor(resources.getColor(R.color.green_trips_header))
                    tv3.setTextColor(resources.getColor(R.color.green_dash_ic_select_color))
                } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
                    tv3.setBackgroundColor(resources.getColor(R.color.pnk_trips_header))
                    tv3.setTextColor(resources.getColor(R.color.pnk_dash_ic_select_color))
                } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
                    tv3.setBackgroundColor(resources.getColor(R.color.org_trips_header))
                    tv3.setTextColor(resources.getColor(R.color.org_dash_ic_select_color))
                } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
                    tv3.setBackgroundColor(resources.getColor(R.color.blu_trips_header))
                    tv3.setTextColor(resources.getColor(R.color.blu_dash_ic_select_color))
                } else {
                    tv3.setBackgroundColor(resources.getColor(R.color.def_trips_header))
                    tv3.setTextColor(resources.getColor(R.color.def_dash_ic_select_color))
                }
                mAmberUtils.setREPORT_TYPE(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                _async_scorehistory = ScorehistoryTask().execute()
            }
        }
        )
        // Same as tab 1, with tv4 selected and its report type stored.
        tv4.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                tv1.setBackgroundColor(resources.getColor(R.color.menu_unselect))
                tv2.setBackgroundColor(resources.getColor(R.color.menu_unselect))
                tv3.setBackgroundColor(resources.getColor(R.color.menu_unselect))
                tv1.setTextColor(resources.getColor(R.color.white))
                tv2.setTextColor(resources.getColor(R.color.white))
                tv3.setTextColor(resources.getColor(R.color.white))

                 if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))!!
                        .equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
                    tv4.setBackgroundColor(resources.getColor(R.color.blk_trips_header))
                    tv4.setTextColor(resources.getColor(R.color.blk_dash_ic_select_color))
                } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
                    tv4.setBackgroundColor(resources.getColor(R.color.green_trips_header))
                    tv4.setTextColor(resources.getColor(R.color.green_dash_ic_select_color))
                } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
                    tv4.setBackgroundColor(resources.getColor(R.color.pnk_trips_header))
                    tv4.setTextColor(resources.getColor(R.color.pnk_dash_ic_select_color))
                } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
                    tv4.setBackgroundColor(resources.getColor(R.color.org_trips_header))
                    tv4.setTextColor(resources.getColor(R.color.org_dash_ic_select_color))
                } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
                    tv4.setBackgroundColor(resources.getColor(R.color.blu_trips_header))
                    tv4.setTextColor(resources.getColor(R.color.blu_dash_ic_select_color))
                } else {
                    tv4.setBackgroundColor(resources.getColor(R.color.def_trips_header))
                    tv4.setTextColor(resources.getColor(R.color.def_dash_ic_select_color))
                }

                mAmberUtils.setREPORT_TYPE(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                // Reload from page 1 with the newly stored type.
                _async_scorehistory = ScorehistoryTask().execute()
            }
        }
        )

    }

    /**
     * Runs after onCreate and each time the screen returns; re-reads the filter dates and reloads
     * only when a filter is found, otherwise just hides the banner.
     */
    override fun onResume() {
        super.onResume()
        // Prefixing a string turns the nullable preference value into a non-null String, as in
        // onCreate.
        filterstartdate = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + settings.getString(mAmberUtils.getSCORE_ALERTS_TRIPS_FILTER_STARTDATE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        filterendate = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + settings.getString(mAmberUtils.getSCORE_ALERTS_TRIPS_FILTER_ENDDATE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
         // Both dates must match to hide the banner; if only one differs, the banner shows and the
         // request carries both values.
         if (filterstartdate == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") && filterendate == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
            filter_alert_layout.setVisibility(View.GONE)
        } else {
            filter_alert_layout.setVisibility(View.VISIBLE)
            filter_alert.setText(resources.getString(R.string.str_Filter_is_Applied) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + filterstartdate + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")+  resources.getString(R.string.str_TO) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + filterendate)
            // Logs the current report type together with a tag string.
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +mAmberUtils.getREPORT_TYPE())
            // On a first start with a stored filter, this reload follows the one from onCreate on
            // the serial executor, and its onPostExecute replaces the rows of the earlier one.
            _async_scorehistory = ScorehistoryTask().execute()

        }
    }

    /**
     * super.onBackPressed finishes the activity by default; the two filter dates are then
     * overwritten in preferences, while the filter flag key is not written here.
     */
    public override fun onBackPressed() {
        super.onBackPressed()
        val editor = settings.edit()


        editor.putString(mAmberUtils.getSCORE_ALERTS_TRIPS_FILTER_STARTDATE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        editor.putString(mAmberUtils.getSCORE_ALERTS_TRIPS_FILTER_ENDDATE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        editor.commit()
    }

    /**
     * Full reload: shows a progress HUD, fetches page 1 into loaded on the worker thread, then
     * replaces historylist and resets the scroll listener's flags.
     */
    inner class ScorehistoryTask : AsyncTask<String, Void, Boolean>() {
         // rows of this answer; they replace historylist, which the adapter shows, on the UI thread
         internal val loaded = ArrayList<HashMap<String, String>>()
         /**
          * Runs on the UI thread before the request; setCancelable(false) keeps the HUD up until
          * onPostExecute dismisses it.
          */
         override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(this@Score_History, resources.getString(R.string.str_Loading_dot), true, true)
            mProgressHUD!!.setCancelable(false)
        }

         /**
          * Returns false when the status check fails or any exception is thrown, and true
          * otherwise, including an answer without a row array.
          */
         override fun doInBackground(vararg params: String): Boolean? {
             // Every reload asks for the first page, whatever page the list had reached.
             page = 1

            try {
                loaded.clear()
                // tags and value are parallel lists: the n-th name goes with the n-th value, so
                // any added parameter must be added to both at the same position.
                val tags = ArrayList<String>()
                val value = ArrayList<String>()
                tags.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                value.add(AccessToken)
                tags.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                value.add(VinNumber)

                 tags.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                 value.add(UserToken)

                 tags.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                 // trim with it <= ' ' strips spaces and control characters, so a date made only
                 // of whitespace counts as unset and the alternative string is sent.
                 if (filterstartdate.trim { it <= ' ' }.length != 0) {
                    value.add(filterstartdate + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                } else {
                    value.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                }
                 tags.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                 if (filterendate.trim { it <= ' ' }.length != 0) {
                    value.add(filterendate + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                } else {
                    value.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                }
                 tags.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                 // The report type is sent as a parameter and also picks the endpoint below.
                 value.add(mAmberUtils.getREPORT_TYPE())
                 tags.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                 // Always 1 here, set at the start of this method.
                 value.add(page.toString())

                 tags.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                 value.add(LIST_LIMIT.toString())
                 tags.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                 // Sends the stored language preference, prefixed like the other preference
                 // values.
                 value.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + settings.getString(mAmberUtils.getLANGUAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                 // Three report-type strings map to the week, month and year endpoints; any other
                 // value goes to the general score history endpoint. Each endpoint name is trimmed
                 // of surrounding whitespace before posting.
                 if (mAmberUtils.getREPORT_TYPE() == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
                    val Helper = PostDataHelper(tags, value, applicationContext)
                    response = Helper.postData(mAmberUtils.getSCORE_HISTORY_WEEK().trim { it <= ' ' })
                }
                 else if (mAmberUtils.getREPORT_TYPE() == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
                    val Helper = PostDataHelper(tags, value, applicationContext)
                    response = Helper.postData(mAmberUtils
                            .getSCORE_HISTORY_MONTH().trim { it <= ' ' })
                } else if (mAmberUtils.getREPORT_TYPE() == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
                    val Helper = PostDataHelper(tags, value, applicationContext)
                    response = Helper.postData(mAmberUtils
                            .getSCORE_HISTORY_YEAR().trim { it <= ' ' })
                } else {
                    val Helper = PostDataHelper(tags, value, applicationContext)
                    response = Helper.postData(mAmberUtils
                            .getSCORE_HISTORY().trim { it <= ' ' })
                }
                // response!! throws when postData returns null; the catch below turns that into
                // false, so the failure toast shows.
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), response!!)

                if (response != null) {
                    // JSONObject throws on text that is not a JSON object, which also ends in the
                    // catch.
                    val Obj = JSONObject(response!!)
                    // The server time is taken before the status check, so it changes even on a
                    // failed answer.
                    ServerCurrentTime = mAmberUtils.hasStringForKey(Obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                     // Status compared ignoring case; a match reads the rows, anything else stores
                     // the server's message and fails.
                     if (mAmberUtils.hasStringForKey(Obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                            .equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), ignoreCase = true)) {
                        // A missing array adds no rows, yet the task still returns true.
                        val array = mAmberUtils.hasArrayForKey(Obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

                         if (array != null) {
                            val length = array!!.length()

                            // One map per array element, ten fields each: an array of 15 objects
                            // gives 15 rows. getJSONObject throws if an element is not an object,
                            // failing the whole task.
                            for (i in 0 until length) {
                                val map = HashMap<String, String>()
                                val obJsk = array!!.getJSONObject(i)

                                // each row field is stored under the same key it has in the JSON object
                                map.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils
                                        .hasStringForKey(obJsk, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                map.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils
                                        .hasStringForKey(obJsk, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                map.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils
                                        .hasStringForKey(obJsk, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                map.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils
                                        .hasStringForKey(obJsk, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                map.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils
                                        .hasStringForKey(obJsk, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                map.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils
                                        .hasStringForKey(obJsk, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                map.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils
                                        .hasStringForKey(obJsk, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                map.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils
                                        .hasStringForKey(obJsk, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                map.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils
                                        .hasStringForKey(obJsk, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                map.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils
                                        .hasStringForKey(obJsk, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                loaded.add(map)
                            }
                        }
                    } else {
                        // Kept in error so onPostExecute can show the server's message in the
                        // toast.
                        error = mAmberUtils.hasStringForKey(Obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        return false
                    }
                }
                return true
            } catch (e: Exception) {
                // error keeps its earlier value here, which may still be null, in which case the
                // toast falls back to the no-internet text.
                return false
            }

        }

         /**
          * Runs on the UI thread with the result of doInBackground.
          */
         override fun onPostExecute(resp: Boolean?) {
             // Done before resp is checked, so after a failure historylist holds only the rows
             // parsed before it, usually none.
             historylist.clear()
             historylist.addAll(loaded)
             // An adapter already attached shows the replaced rows at once.
             adap?.notifyDataSetChanged()
             // a new list pages from the user's next scroll, as the first one does
             Listscrollclass.mystopOverLoading = 0
             Listscrollclass.myloading = true
            /**
             * Dismiss the "Loading ..." state!
             */
             if (mProgressHUD != null) {
                // Dismissed before the result is checked, so both outcomes hide it.
                mProgressHUD!!.dismiss()
            }

             // doInBackground returns true or false on every path, so the !! does not meet null.
             if (resp!!) {
                 // A new adapter is built only when rows came back; with zero rows the old
                 // adapter, already notified of the cleared list, stays on the ListView.
                 if (historylist.size > 0) {
                    adap = ScoreHistoryAdapter(applicationContext, historylist, settings, ServerCurrentTime)
                    list_scorehistory!!.setAdapter(adap)
                }
            } else {
                // Shows the server's message if one was stored, otherwise the no-internet text.
                Toast.makeText(applicationContext, error ?: resources.getString(R.string.str_There_is_no_internet_connection), Toast.LENGTH_LONG).show()
            }

        }


    }

    /**
     * Loads the next page of the score history when the list is scrolled near its end.
     */
    inner class more_async_scorehistory : AsyncTask<String, Void, Boolean>() {
         // rows of this page; they are added to historylist, which the adapter shows, on the UI thread
         internal val loaded = ArrayList<HashMap<String, String>>()
         /**
          * Runs on the UI thread before the request.
          */
         override fun onPreExecute() {
            /**
             * Setting Visibility of Loader
             */

            btm_loader!!.setVisibility(View.VISIBLE)
        }

         /**
          * Same parameters and endpoint choice as the full reload, but with page as raised by
          * onScroll and the filter dates sent as they stand, without the whitespace check.
          */
         override fun doInBackground(vararg params: String): Boolean {
             try {
                val tags = ArrayList<String>()
                val value = ArrayList<String>()
                tags.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                value.add(AccessToken)
                tags.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                value.add(VinNumber)

                 tags.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                 value.add(UserToken)

                 tags.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                 value.add(filterstartdate)

                 tags.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                 value.add(filterendate)

                 tags.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                 value.add(mAmberUtils.getREPORT_TYPE())

                 tags.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                 // Already raised by onScroll on the UI thread before this task was started.
                 value.add(page.toString())

                 tags.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                 value.add(LIST_LIMIT.toString())
                 tags.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                 value.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + settings.getString(mAmberUtils.getLANGUAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                 var Helper: PostDataHelper
                 if (mAmberUtils.getREPORT_TYPE() == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
                    Helper = PostDataHelper(tags, value, applicationContext)
                    response = Helper.postData(mAmberUtils.getSCORE_HISTORY_WEEK().trim { it <= ' ' })
                }
                 else if (mAmberUtils.getREPORT_TYPE() == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
                    Helper = PostDataHelper(tags, value, applicationContext)
                    response = Helper.postData(mAmberUtils.getSCORE_HISTORY_MONTH().trim { it <= ' ' })
                } else if (mAmberUtils.getREPORT_TYPE() == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
                    Helper = PostDataHelper(tags, value, applicationContext)
                    response = Helper.postData(mAmberUtils.getSCORE_HISTORY_YEAR().trim { it <= ' ' })
                } else {
                    Helper = PostDataHelper(tags, value, applicationContext)
                    response = Helper.postData(mAmberUtils.getSCORE_HISTORY().trim { it <= ' ' })
                }

                // As in the full reload, a null response makes the !! throw and the task return
                // false.
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), response!!)
                if (response != null) {
                    val Obj = JSONObject(response!!)
                    // Updates the shared server time, but no adapter is rebuilt with it unless
                    // none exists yet.
                    ServerCurrentTime = mAmberUtils.hasStringForKey(Obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                     if (mAmberUtils.hasStringForKey(Obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                            .equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), ignoreCase = true)) {
                        val array = mAmberUtils.hasArrayForKey(Obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

                         if (array != null) {
                            val length = array!!.length()

                            for (i in 0 until length) {
                                val map = HashMap<String, String>()
                                val obJsk = array!!.getJSONObject(i)

                                // each row field is stored under the same key it has in the JSON object
                                map.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils
                                        .hasStringForKey(obJsk, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                map.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils
                                        .hasStringForKey(obJsk, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                map.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils
                                        .hasStringForKey(obJsk, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                map.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils
                                        .hasStringForKey(obJsk, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                map.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils
                                        .hasStringForKey(obJsk, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                map.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils
                                        .hasStringForKey(obJsk, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                map.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils
                                        .hasStringForKey(obJsk, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                map.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils
                                        .hasStringForKey(obJsk, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                map.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils
                                        .hasStringForKey(obJsk, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                map.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils
                                        .hasStringForKey(obJsk, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                loaded.add(map)
                            }
                        }
                         // A page shorter than LIST_LIMIT is taken as the last one: with 15, a
                         // page of 15 rows leaves noMoreList false and one of 9 sets it true. It
                         // is only updated when the status check passes.
                         if (loaded.size < LIST_LIMIT) {
                            noMoreList = true
                        } else {
                            noMoreList = false
                        }
                    } else {
                        // Kept for the failure toast in onPostExecute.
                        error = mAmberUtils.hasStringForKey(Obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        return false
                    }
                }
                return true
            } catch (e: Exception) {
                return false
            }

        }

         /**
          * Runs on the UI thread; the footer loader is hidden first so both outcomes remove it.
          */
         override fun onPostExecute(resp: Boolean) {
            /**
             * Setting Visibility of Loader
             */
            btm_loader!!.setVisibility(View.GONE)

             // New rows go after the rows already shown.
             if (resp) {
                 historylist.addAll(loaded)
                /**
                 * Setting Adapter
                 */

                adap!!.notifyDataSetChanged()

                 // On the last page myloading stays true, so onScroll starts no more loads;
                 // otherwise it becomes false, so the next near-end onScroll loads again without
                 // waiting for a scroll-state change, since mystopOverLoading is no longer 0 and
                 // onScrollStateChanged ignores changes.
                 if (noMoreList) {
                    Listscrollclass.myloading = true
                    adap!!.notifyDataSetChanged()
                } else {
                    adap!!.notifyDataSetChanged()
                    Listscrollclass.myloading = false
                }

                 // Builds and attaches an adapter if none exists yet, otherwise notifies the
                 // existing one.
                 if (adap == null) {
                    adap = ScoreHistoryAdapter(applicationContext, historylist, settings, ServerCurrentTime)

                    list_scorehistory!!.setAdapter(adap)
                } else {
                    adap!!.notifyDataSetChanged()
                }
            } else {
                // the page that failed is asked again on the user's next scroll
                page -= 1
                // With the counter back at 0, onScrollStateChanged again sets myloading from the
                // scroll state, so the next scroll that moves the list makes it false and lets
                // onScroll retry.
                Listscrollclass.mystopOverLoading = 0
                Toast.makeText(applicationContext, error ?: resources.getString(R.string.str_There_is_no_internet_connection), Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * myloading true blocks page loads; mystopOverLoading counts loads started since the last
     * reset and, while non-zero, keeps scroll-state changes from touching myloading.
     */
    inner class FeaturedListScrollClass : AbsListView.OnScrollListener {

        /**
         * Raised by each page load onScroll starts; reset to 0 by each reload and each failed page
         * load.
         */
        var mystopOverLoading: Int = 0

        /**
         * Starts true, so nothing loads until the scroll state first turns non-idle.
         */
        var myloading = true
        /**
         * How many rows from the end the last visible row may be when a load starts.
         */
        private val myvisibleThreshold = 1

         /**
          * Only while no page load has been started since the last reset: the idle state (0, which
          * is AbsListView's SCROLL_STATE_IDLE) sets myloading true, and touch scrolling or
          * flinging sets it false.
          */
         override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
             if (mystopOverLoading == 0) {
                 if (scrollState == 0) {
                    myloading = true
                } else {
                    myloading = false
                }
            }
        }

         /**
          * Starts a load when the list has rows, loading is not blocked and the end is near: with
          * 15 rows, 8 visible and the first visible at 6, 15 - 8 = 7 is not greater than 6 + 1 =
          * 7, so a load starts.
          */
         override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
             if (totalItemCount > 0 && !myloading &&
                    totalItemCount - visibleItemCount <= firstVisibleItem + myvisibleThreshold) {
                // Freezes myloading against scroll-state changes until a reload or a failed page
                // load resets the counter.
                mystopOverLoading++
                 page += 1
                 _more_async_scorehistory = more_async_scorehistory().execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                // Blocks further loads until more_async_scorehistory.onPostExecute decides whether
                // to clear it.
                myloading = true
            }
        }
    }
}
