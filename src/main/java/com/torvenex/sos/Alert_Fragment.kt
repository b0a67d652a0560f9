/*
 * Shows a paged list of alert records fetched from a server by POST, with an empty-state text when
 * there are none. onCreateView reads three stored credentials from shared preferences and attaches
 * the scroll listener. onResume, unless the AmberUtils request flag is set, runs async_alert,
 * which resets page to 1 and replaces helpme_alert_list with the first page. After a scroll
 * gesture nears the bottom, FeaturedListScrollClass increments page and runs more_async_alert,
 * which appends the next page and sets noMoreList when fewer than LIST_LIMIT rows came back.
 * Background work reads page, the tokens and settings and writes response, while the list itself
 * changes only in onPostExecute.
 */
package com.torvenex.sos

import android.content.Context
import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import org.json.JSONObject

class Alert_Fragment : Fragment() {
    private var listview_alrt_frag: ListView? = null
    private var no_alerts: TextView? = null
    private var btm_loader: LinearLayout? = null
    private var async_alert1: AsyncTask<String, Void, Boolean>? = null
    private var more_async_alert1: AsyncTask<String, Void, Boolean>? = null
    /**
     * Assigned in onCreateView and read by both tasks on their worker threads, so a task must not
     * start before onCreateView has run.
     */
    private lateinit var settings: SharedPreferences
    /**
     * These three values are read once in onCreateView and sent with every request; each falls
     * back to the same decoded default when its preference key is missing.
     */
    private var VinNumber: String? = null
    private var UserToken: String? = null
    private var AccessToken: String? = null
    /**
     * Shared by both tasks: written on the worker thread by postData, then read in onPostExecute
     * only for logging.
     */
    private var response: String? = null
    /**
     * Created by async_alert when the first page has rows, or by more_async_alert if it is still
     * null when a later page arrives.
     */
    private var adap: HelpMeAlertAdapter? = null
    val mAmberUtils = AmberUtils()
    /**
     * One-based page index sent with each request. async_alert resets it to 1 and the scroll
     * listener increments it before each more_async_alert, so after the first load the first
     * scroll load asks for page 2.
     */
    var page = 1
    /**
     * Page size sent to the server and also the threshold for noMoreList: a page with fewer rows
     * than this is treated as the last one.
     */
    var LIST_LIMIT = 15
    /**
     * Written only by more_async_alert on a successful response; when true, its onPostExecute
     * keeps the scroll gate closed so no further pages are requested.
     */
    var noMoreList = false
    /**
     * Replaced on every reloading onResume, so the new listener starts with its gate and counter
     * reset.
     */
    var Listscrollclass: FeaturedListScrollClass? = null
    /**
     * The end filter below is the same value, so the start and end filter parameters are always
     * sent identical.
     */
    private val filterstartdate = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private val filterendate = filterstartdate

    /**
     * Filled on the UI thread from the background tasks' results and shown directly by the
     * adapter, so appending here and calling notifyDataSetChanged updates the view.
     */
    private val helpme_alert_list = ArrayList<HashMap<String, String>>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.sos_alert_fragment, container, false)
        listview_alrt_frag = view.findViewById<View>(R.id.listview_alrt_frag) as ListView
        no_alerts = view.findViewById<View>(R.id.no_alerts) as TextView
        btm_loader = view.findViewById<View>(R.id.bottom) as LinearLayout
        // activity!! throws if the fragment is not attached; the preference file name comes from
        // AmberUtils.
        settings = activity!!.getSharedPreferences(mAmberUtils.preferenceName, Context.MODE_PRIVATE)
        AccessToken = settings.getString(mAmberUtils.getAMBERAUTHTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        UserToken = settings.getString(mAmberUtils.getUSERTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        VinNumber = settings.getString(mAmberUtils.getVINNUMBER(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

        // The same listener setup is repeated in onResume, which replaces this instance whenever
        // it reloads.
        Listscrollclass = FeaturedListScrollClass()
        listview_alrt_frag!!.setOnScrollListener(Listscrollclass)

        return view
    }

    override fun onResume() {
        super.onResume()
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq{r"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq{s")+mAmberUtils.getREQUEST_FLAG())
        // Reloads only when the AmberUtils request flag is false; when it is true, the list,
        // adapter and scroll listener from the last load are kept as they are.
        if (!mAmberUtils.getREQUEST_FLAG()) {
            Listscrollclass = FeaturedListScrollClass()
            listview_alrt_frag!!.setOnScrollListener(Listscrollclass)
            // execute runs the task on the default serial executor, so a pending more_async_alert
            // finishes before this reload starts its network call.
            async_alert1 = async_alert().execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        }
    }

    /**
     * Loads the first page: shows a non-cancelable progress HUD, posts the parameters on a worker
     * thread, parses the rows, then replaces the shown list on the UI thread.
     */
    inner class async_alert : AsyncTask<String, Void, Boolean>() {
        lateinit var mProgressHUD: ProgressHUD
        /**
         * A worker-side buffer, so helpme_alert_list is changed only on the UI thread in
         * onPostExecute.
         */
        private val rows = ArrayList<HashMap<String, String>>()

        override fun onPreExecute() {
            // If the fragment has no context when the task starts, the !! throws here on the UI
            // thread.
            mProgressHUD = context?.let { ProgressHUD.show(it, resources.getString(R.string.str_Loading_dot), true, true) }!!
            mProgressHUD.setCancelable(false)
        }

        override fun doInBackground(vararg params: String): Boolean? {

            // Resetting here makes every reload start from the first page, even after scrolling
            // has loaded later ones.
            page = 1

            try {
                // Rows are collected here and replace the list on the UI thread. On any failure it
                // keeps whatever rows were added before the error, but the list view is hidden.
                rows.clear()

                // The two lists are parallel: the nth key pairs with the nth value, so additions
                // must keep the same order in both.
                val key = ArrayList<String>()
                val value = ArrayList<String>()

                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                // String concatenation makes every value non-null; a missing token is sent as the
                // text null after the decoded prefix.
                value.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + AccessToken)

                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
                value.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + VinNumber)

                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                value.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + UserToken)

                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~~"))
                value.add(filterstartdate)

                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~}"))
                value.add(filterendate)

                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vur"))
                value.add(page.toString())

                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}\u007f"))
                value.add(LIST_LIMIT.toString())

                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                // The language is read from settings at request time, so a change to it applies to
                // the next request.
                value.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getLANGUAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))

                // If the fragment has been detached, activity!! throws here; the exception is
                // caught below and the task returns false, so the empty-state text is shown.
                val obj_post = PostDataHelper(key, value, activity!!.applicationContext)
                // postData blocks this worker thread; if helpmealert is null, the !! throws and
                // the catch turns that into false.
                response = obj_post.postData(mAmberUtils.helpmealert!!.trim())
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + response)
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~|") + response)
                // A null response skips parsing and reaches the final return true with no rows, so
                // onPostExecute shows the empty-state text, not the failure branch.
                if (response != null) {
                    // Malformed JSON throws a JSONException here, which the catch turns into a
                    // false result.
                    val all_data_hash = JSONObject(response!!)
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~s") + response)
                    val responseval = mAmberUtils.hasStringForKey(all_data_hash, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))
                    // Rows are parsed only when the status field equals the expected decoded
                    // value; any other status returns false.
                    if (responseval.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"))) {
                        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~r") + response)

                        // Retrieve the whole content array
                        val messag_contents = mAmberUtils.hasArrayForKey(all_data_hash, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~|r\u007f"))
                        // A missing content array still returns true with zero rows, which the UI
                        // treats the same as an empty page.
                        if (messag_contents != null) {

                            val messageLength = messag_contents.length()
                            for (i in 0 until messageLength) {
                                val res = HashMap<String, String>()
                                val currentMessage = messag_contents.getJSONObject(i)
                                // Each row copies the same fourteen fields, each stored under the
                                // same key it has in the JSON object, via hasStringForKey.
                                res[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~\u007f")] = mAmberUtils.hasStringForKey(currentMessage, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~\u007f"))
                                res[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u{~")] = mAmberUtils.hasStringForKey(currentMessage, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u{~"))
                                res[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vu}")] = mAmberUtils.hasStringForKey(currentMessage, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vu}"))
                                res[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszx")] = mAmberUtils.hasStringForKey(currentMessage, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszx"))
                                res[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uywu")] = mAmberUtils.hasStringForKey(currentMessage, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uywu"))
                                res[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rsz")] = mAmberUtils.hasStringForKey(currentMessage, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rsz"))
                                res[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~x")] = mAmberUtils.hasStringForKey(currentMessage, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~x"))
                                res[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~y")] = mAmberUtils.hasStringForKey(currentMessage, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~y"))
                                res[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~z")] = mAmberUtils.hasStringForKey(currentMessage, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~z"))
                                res[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~{")] = mAmberUtils.hasStringForKey(currentMessage, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~{"))
                                res[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs}r")] = mAmberUtils.hasStringForKey(currentMessage, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs}r"))
                                res[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wuy")] = mAmberUtils.hasStringForKey(currentMessage, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wuy"))
                                res[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs}s")] = mAmberUtils.hasStringForKey(currentMessage, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs}s"))
                                res[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs}|")] = mAmberUtils.hasStringForKey(currentMessage, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs}|"))

                                rows.add(res)
                            }

                        }
                        return true
                    } else
                        return false
                }

            } catch (je: Exception) {
                return false
            }

            // Reached only when the response was null.
            return true
        }

        override fun onPostExecute(resp: Boolean) {
            // Replacing rather than appending keeps the list equal to the fresh first page; this
            // runs on failure too, so the list then holds whatever rows were parsed before the
            // error.
            helpme_alert_list.clear()
            helpme_alert_list.addAll(rows)
            if (mProgressHUD != null) {
                mProgressHUD.dismiss()
            }
            if (resp) {
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs\u007f{") + response + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~zq}") + helpme_alert_list.size)

                // On every successful load with rows, a new adapter is built on helpme_alert_list,
                // so later appends to that list show after notifyDataSetChanged.
                if (helpme_alert_list.size > 0) {
                    adap = context?.let { HelpMeAlertAdapter(it, helpme_alert_list, settings) }
                    listview_alrt_frag!!.adapter = adap
                    listview_alrt_frag!!.visibility = View.VISIBLE
                    no_alerts!!.visibility = View.GONE
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs\u007fz") + response)
                } else {
                    listview_alrt_frag!!.visibility = View.GONE
                    no_alerts!!.visibility = View.VISIBLE
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs\u007fy") + response)
                }

            } else {
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs\u007fx") + response)
                // A failed load hides the list exactly like an empty result, differing only in
                // what is logged.
                listview_alrt_frag!!.visibility = View.GONE
                no_alerts!!.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Decides when to request the next page. myloading is a gate: true blocks loading. It starts
     * true, so nothing loads until a scroll gesture opens it.
     */
    inner class FeaturedListScrollClass : AbsListView.OnScrollListener {
        /**
         * Counts page requests. Once it is nonzero, onScrollStateChanged no longer touches the
         * gate, and only more_async_alert's onPostExecute reopens it.
         */
        private var mystopOverLoading: Int = 0
        var myloading = true
        /**
         * How many rows from the end a scroll may be and still trigger the next page.
         */
        private val myvisibleThreshold = 1

        override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
            if (mystopOverLoading == 0) {
                // State 0 is AbsListView's idle state: idle closes the gate and any active scroll
                // state opens it, but only until the first page request.
                if (scrollState == 0) {
                    myloading = true
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsu|"))
                } else {
                    myloading = false
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsus"))
                }
            }
        }

        override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
            if (totalItemCount > 0) {
                if (!myloading) {

                    // Example: 15 rows with 8 visible starting at row 6 gives 15-8=7 <= 6+1=7, so
                    // the next page loads; starting at row 5 gives 7 <= 6, which is false, so
                    // nothing loads yet.
                    if (totalItemCount - visibleItemCount <= firstVisibleItem + myvisibleThreshold) {
                        // page is incremented before the task starts, so the request carries the
                        // new page number even though the task runs later.
                        mystopOverLoading += 1
                        page += 1
                        more_async_alert1 = more_async_alert().execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        // Closing the gate immediately stops later onScroll calls in the same
                        // gesture from starting duplicate loads. If the load fails, nothing
                        // reopens it, so paging stays stopped until a new listener is installed.
                        myloading = true

                    }
                }
            }
        }


    }

    /**
     * Loads the page after the one shown: it shows the bottom loader, posts the same parameters as
     * the first-page load with the current page, and appends the parsed rows on the UI thread.
     */
    inner class more_async_alert : AsyncTask<String, Void, Boolean>() {
        private val rows = ArrayList<HashMap<String, String>>()

        override fun onPreExecute() {
            btm_loader!!.visibility = View.VISIBLE
        }

        override fun doInBackground(vararg params: String): Boolean? {

            // Read on the worker thread before the request; only compared with the new size below.
            val oldListSize = helpme_alert_list.size

            try {

                val key = ArrayList<String>()
                val value = ArrayList<String>()

                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                value.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + AccessToken)

                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
                value.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + VinNumber)

                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                value.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + UserToken)

                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~~"))
                value.add(filterstartdate)

                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~}"))
                value.add(filterendate)

                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vur"))
                value.add(page.toString())

                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}\u007f"))
                value.add(LIST_LIMIT.toString())

                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                value.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getLANGUAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))

                val obj_post = PostDataHelper(key, value, activity!!.applicationContext)
                response = obj_post.postData(mAmberUtils.helpmealert!!.trim())
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + response)
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~|") + response)
                if (response != null) {
                    val all_data_hash = JSONObject(response!!)
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~s") + response)
                    val responseval = mAmberUtils.hasStringForKey(all_data_hash, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))
                    if (responseval.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"))) {
                        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~r") + response)

                        // Retrieve the whole content array
                        val messag_contents = mAmberUtils.hasArrayForKey(all_data_hash, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~|r\u007f"))
                        if (messag_contents != null) {

                            val messageLength = messag_contents.length()
                            for (i in 0 until messageLength) {
                                val res = HashMap<String, String>()
                                val currentMessage = messag_contents.getJSONObject(i)
                                res[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~\u007f")] = mAmberUtils.hasStringForKey(currentMessage, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~\u007f"))
                                res[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u{~")] = mAmberUtils.hasStringForKey(currentMessage, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u{~"))
                                res[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vu}")] = mAmberUtils.hasStringForKey(currentMessage, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vu}"))
                                res[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszx")] = mAmberUtils.hasStringForKey(currentMessage, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszx"))
                                res[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uywu")] = mAmberUtils.hasStringForKey(currentMessage, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uywu"))
                                res[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rsz")] = mAmberUtils.hasStringForKey(currentMessage, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rsz"))
                                res[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~x")] = mAmberUtils.hasStringForKey(currentMessage, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~x"))
                                res[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~y")] = mAmberUtils.hasStringForKey(currentMessage, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~y"))
                                res[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~z")] = mAmberUtils.hasStringForKey(currentMessage, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~z"))
                                res[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~{")] = mAmberUtils.hasStringForKey(currentMessage, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~{"))
                                res[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs}r")] = mAmberUtils.hasStringForKey(currentMessage, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs}r"))
                                res[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wuy")] = mAmberUtils.hasStringForKey(currentMessage, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wuy"))
                                res[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs}s")] = mAmberUtils.hasStringForKey(currentMessage, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs}s"))
                                res[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs}|")] = mAmberUtils.hasStringForKey(currentMessage, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs}|"))

                                rows.add(res)
                            }
                        }
                        // newListSize minus oldListSize is just rows.size, so noMoreList is true
                        // exactly when this page returned fewer than LIST_LIMIT rows: with a limit
                        // of 15, 9 rows sets it and 15 rows clears it; zero rows or a missing
                        // array also sets it.
                        val newListSize = oldListSize + rows.size

                        noMoreList = newListSize - oldListSize < LIST_LIMIT

                        return true
                    } else
                        return false
                }

            } catch (je: Exception) {
                return false
            }

            return true
        }

        override fun onPostExecute(resp: Boolean) {
            // The bottom loader is hidden on every outcome, while rows are appended only on
            // success.
            btm_loader!!.visibility = View.GONE
            if (resp) {
                helpme_alert_list.addAll(rows)
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs\u007f{") + response)
                // On the last page the gate stays closed for good; otherwise it reopens so the
                // next scroll near the bottom can request another page.
                if (noMoreList) {
                    Listscrollclass!!.myloading = true
                    if (adap != null) {
                        adap!!.notifyDataSetChanged()
                    }
                } else {
                    if (adap != null) {
                        adap!!.notifyDataSetChanged()
                    }
                    Listscrollclass!!.myloading = false
                }

                // An adapter exists only if the first load had rows, so this creates one when
                // earlier pages were empty or failed; it is bound to the same helpme_alert_list.
                if (adap == null) {
                    adap = activity?.let { HelpMeAlertAdapter(it, helpme_alert_list, settings) }
                    listview_alrt_frag!!.adapter = adap
                } else {
                    if (adap != null) {
                        adap!!.notifyDataSetChanged()
                    }
                }
            } else
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs\u007fx") + response)
        }
    }
}
