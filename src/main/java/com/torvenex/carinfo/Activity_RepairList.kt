/*
 * Shows the stored vehicle's repair log as an expandable list, one group per top-level key of the
 * server response, with keys listed newest first and loaded in pages. onCreate applies the saved
 * theme, binds the views and starts RepairLogTask, which resets all paging state, loads page 1 and
 * installs a new ExpandableListAdapter. FeaturedListScrollClass watches scrolling and starts
 * GetMoreRepairLogTask for later pages, which appends into the same listDataHeader and
 * listChildData objects the adapter reads, then calls notifyDataSetChanged. The overflow menu
 * toggles the adapter's deleteStatus to show close icons on rows; a close tap goes to
 * ChildClickListener, and RemoveRepairLogTask posts a delete and restarts the screen on success.
 * All tasks share page, sortList, keysIterator and the two data collections, and each load clears
 * or replaces them in onPreExecute.
 */
package com.torvenex.carinfo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.AbsListView
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.renrafen.utils.MyTextView
import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.squareup.picasso.Picasso
import java.io.IOException
import java.io.StringReader
import java.util.Collections
import java.util.Properties
import org.json.JSONException
import org.json.JSONObject

class Activity_RepairList : Activity() {
    /**
     * Opened in onCreate and read again by every task and by the adapter for language and
     * currency, so it must be set before any of them run.
     */
    private var settings: SharedPreferences? = null
    /**
     * These three values are read once in onCreate and sent with every request, so preference
     * changes made elsewhere are not seen until this screen is created again.
     */
    private var AccessToken: String? = null
    private var UserToken: String? = null
    private var VinNumber: String? = null
    private var currencyCode: String? = null
    internal lateinit var expListView: ExpandableListView
    /**
     * One single-entry map per group, in display order; its value is also the lookup key the
     * adapter uses to find that group's children in listChildData.
     */
    internal var listDataHeader: ArrayList<HashMap<String, String>> = ArrayList()
    /**
     * Scratch map for the group being parsed; each loop pass assigns a fresh map, so maps already
     * added to a header list are not overwritten.
     */
    internal var monthmap = HashMap<String, String>()
    /**
     * Children per group, built alongside listDataHeader; every header needs a matching entry here
     * or the adapter's getChild and getChildrenCount throw on the !!.
     */
    internal var listChildData: HashMap<String, ArrayList<HashMap<String, String>>> = HashMap()
    internal var submonthmap = HashMap<String, String>()
    internal lateinit var listAdapter: ExpandableListAdapter
    private var mProgressHUD: ProgressHUD? = null
    /**
     * Replaced on every full reload and after a failed page load; GetMoreRepairLogTask sets its
     * myloading flag to open or close paging.
     */
    internal lateinit var Listscrollclass: FeaturedListScrollClass
    /**
     * Request code for Activity_AddRepair; onActivityResult reloads only when this code comes back
     * with RESULT_OK.
     */
    private val ADD_REPAIR = 98

    internal lateinit var progressBar: ProgressBar
    internal lateinit var txt_save: MyTextView
    internal lateinit var txt_edit: MyTextView
    internal lateinit var img_menu_repair_log: ImageView
    internal lateinit var layout_overflow: LinearLayout
    internal lateinit var rlt_header: RelativeLayout
    internal lateinit var bottom: LinearLayout
    /**
     * Set by GetMoreRepairLogTask when a page brings fewer groups than LIST_LIMIT, and then used
     * to keep the scroll listener from asking for more.
     */
    internal var noMoreList = false
    /**
     * 1-based page sent with each list request: reset to 1 by RepairLogTask, incremented by
     * onScroll before a page load, and decremented again when that load fails.
     */
    internal var page = 1
    /**
     * Sent to the server as the page size and compared with the number of groups a page returns to
     * decide whether more pages may exist.
     */
    internal var LIST_LIMIT = 15
    /**
     * Iterator over the keys of the last parsed response; each parse drains it into sortList
     * straight after assigning it, so the removal loops in onPreExecute only act on an iterator
     * left part-way.
     */
    internal var keysIterator: MutableIterator<String>? = null
    /**
     * Message taken from the first-page response and shown as a toast when count_zero matches its
     * fixed value, just before the screen closes.
     */
    private var error_msg: String? = null
    private var count_zero: String? = null
    /**
     * Holds the most recently started load task of either kind, so onDestroy can cancel it if it
     * is still running.
     */
    private var repair_log: AsyncTask<String, Void, Boolean>? = null
    /**
     * True only for a reload after a repair was added: that reload shows the bottom bar instead of
     * the progress dialog, and RepairLogTask.onPostExecute clears the flag.
     */
    internal var refreshsts = false

    /**
     * Keys of the page being parsed, sorted ascending and then read from the end, so keys "a",
     * "c", "b" become groups "c", "b", "a".
     */
    internal var sortList: MutableList<String> = ArrayList()


    val mAmberUtils = AmberUtils();
    /**
     * True for API 19 and below, which picks the alternate layout aty_repairlist_k in onCreate.
     */
    val isKitKat = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT

    /**
     * Setting the theme must come before super.onCreate and setContentView, because Android
     * applies the theme when the window and views are created.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        settings = getSharedPreferences(mAmberUtils.preferenceName, Context.MODE_PRIVATE)

        // The stored theme position is compared with five fixed values; any other value falls
        // through to Default_Theme, and the same five-way test below picks the matching header
        // background.
        if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")) {
            setTheme(R.style.Block_Theme)
        } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")) {
            setTheme(R.style.Green_Theme)
        } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")) {
            setTheme(R.style.Pink_Theme)
        } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")) {
            setTheme(R.style.Orange_Theme)
        } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u")) {
            setTheme(R.style.Blue_Theme)
        } else {
            setTheme(R.style.Default_Theme)
        }
        super.onCreate(savedInstanceState)

        // Both layouts must supply every view id looked up below, since each result is cast to a
        // non-null type and a missing id throws.
        if (isKitKat) {
            setContentView(R.layout.aty_repairlist_k)
        } else {
            setContentView(R.layout.aty_repairlist)
        }

        txt_save = findViewById<View>(R.id.txt_add_repairlog) as MyTextView
        expListView = findViewById<View>(R.id.explist_repairlist) as ExpandableListView
        img_menu_repair_log = findViewById<View>(R.id.img_menu_repair_log) as ImageView
        bottom = findViewById<View>(R.id.bottom_repairlist) as LinearLayout
        layout_overflow = findViewById<View>(R.id.layout_overflow) as LinearLayout
        txt_edit = findViewById<View>(R.id.txt_edit_repairlog) as MyTextView
        progressBar = findViewById<View>(R.id.pgsbr_repair) as ProgressBar
        rlt_header = findViewById<View>(R.id.rlt_header) as RelativeLayout

        AccessToken = settings!!.getString(mAmberUtils.AMBERAUTHTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        UserToken = settings!!.getString(mAmberUtils.USERTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        VinNumber = settings!!.getString(mAmberUtils.VINNUMBER, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

        // Mirrors the theme chain above, so the header drawable always matches the theme chosen
        // before super.onCreate.
        if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")) {
            rlt_header.setBackgroundResource(R.drawable.black_header)
        } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")) {
            rlt_header.setBackgroundResource(R.drawable.green_header)
        } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")) {
            rlt_header.setBackgroundResource(R.drawable.pink_header)
        } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")) {
            rlt_header.setBackgroundResource(R.drawable.orange_header)
        } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u")) {
            rlt_header.setBackgroundResource(R.drawable.blue_header)
        } else {
            rlt_header.setBackgroundResource(R.drawable.header_store)
        }

        // A listener is installed before the first load, but RepairLogTask.onPreExecute replaces
        // it again, so paging state always starts fresh with each full load.
        Listscrollclass = FeaturedListScrollClass()
        expListView.setOnScrollListener(Listscrollclass)
        // First load runs with refreshsts false, so the blocking progress dialog is shown instead
        // of the bottom bar.
        repair_log = RepairLogTask().execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

        txt_save.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                // The overflow menu is hidden before leaving, so it is not left open when this
                // screen comes back.
                layout_overflow.visibility = View.INVISIBLE
                val repair_addintent = Intent(this@Activity_RepairList, Activity_AddRepair::class.java)
                startActivityForResult(repair_addintent, ADD_REPAIR)
            }
        })
        // Returning false leaves child clicks unhandled, so the list's default click handling
        // still runs; deletion goes through the close icon instead.
        expListView.setOnChildClickListener { _, _, _, _, _ -> false }
        // Any touch on the list hides the overflow menu, and returning false lets the list still
        // scroll and handle clicks normally.
        expListView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (layout_overflow.isShown) {
                    layout_overflow.visibility = View.INVISIBLE
                }
                return false
            }
        })
        img_menu_repair_log.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The label is chosen from deleteStatus before the menu opens, so it always offers
                // the opposite of the current mode.
                if (listAdapter.deleteStatus) {
                    txt_edit.setText(resources.getString(R.string.str_Cancel2))
                } else {
                    txt_edit.setText(resources.getString(R.string.str_Delete))
                }
                if (layout_overflow.isShown) {
                    layout_overflow.visibility = View.INVISIBLE
                } else {
                    layout_overflow.visibility = View.VISIBLE
                }
            }
        })
        txt_edit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Flipping deleteStatus and then calling notifyDataSetChanged makes getChildView
                // run again for visible rows, swapping arrow and close icons.
                if (listAdapter.deleteStatus) {
                    listAdapter.deleteStatus = false
                    txt_edit.setText(resources.getString(R.string.str_Delete))

                } else {
                    listAdapter.deleteStatus = true
                    txt_edit.setText(resources.getString(R.string.str_Cancel2))
                }
                listAdapter.notifyDataSetChanged()
                layout_overflow.visibility = View.INVISIBLE
            }
        })
    }

    /**
     * Only a RESULT_OK answer to ADD_REPAIR triggers a reload; cancelled results and other request
     * codes change nothing.
     */
    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {

                ADD_REPAIR -> {
                    // Set before execute, so RepairLogTask.onPreExecute sees it and shows the
                    // bottom bar instead of the dialog while it rebuilds from page 1.
                    refreshsts = true
                    repair_log = RepairLogTask().execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

                }
            }

        }
    }

    /**
     * Only a task still RUNNING is cancelled; AsyncTask then calls onCancelled instead of
     * onPostExecute, so no view of the closing screen gets updated.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (repair_log != null) {
            if (repair_log!!.status == AsyncTask.Status.RUNNING) {
                repair_log!!.cancel(true)
            }
        }
        // The dialog is dismissed here so it does not outlive this activity's window.
        if (mProgressHUD != null && mProgressHUD!!.isShowing) {
            mProgressHUD!!.dismiss()
        }
    }

    /**
     * Loads the page given by the shared page counter, parses it into task-local lists and merges
     * them in onPostExecute on the UI thread, so the lists the adapter reads are never changed
     * from the background thread.
     */
    inner class GetMoreRepairLogTask : AsyncTask<String, Void, Boolean>() {
        /**
         * Children of the group being parsed; after each group is stored a fresh list is assigned,
         * so groups never share one list.
         */
        internal var subList = ArrayList<HashMap<String, String>>()
        private val pageHeaders = ArrayList<HashMap<String, String>>()
        private val pageChildData = HashMap<String, ArrayList<HashMap<String, String>>>()
        /**
         * Marks a null response or a JSON error; only then is the page counter rolled back, while
         * a valid response that yields no groups leaves it advanced.
         */
        internal var failed = false

        /**
         * Shows the bottom loading bar and clears sortList so keys from the previous page are not
         * parsed a second time.
         */
        override fun onPreExecute() {
            bottom.visibility = View.VISIBLE
            sortList.clear()
            if (keysIterator != null) {
                while (keysIterator!!.hasNext()) {
                    keysIterator!!.remove()
                }
            }

        }

        /**
         * Sends the same fields as RepairLogTask plus the current page and LIST_LIMIT; page has
         * already been incremented by onScroll.
         */
        override fun doInBackground(vararg params: String): Boolean? {
            val keys = ArrayList<String>()
            val values = ArrayList<String>()
            val responseStr: String?

            try {
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + AccessToken)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + VinNumber)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + UserToken)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vur"))
                values.add(page.toString())
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}\u007f"))
                values.add(LIST_LIMIT.toString())
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
                val postdatahelper = PostDataHelper(keys, values, applicationContext)
                responseStr = postdatahelper.postData(mAmberUtils.GET_REPAIR_LOG.trim { it <= ' ' })


                if (responseStr != null) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), responseStr)
                    val `object` = JSONObject(responseStr)
                    val status = mAmberUtils.hasStringForKey(`object`, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))
                    // Any status other than the fixed value returns false without setting failed,
                    // so myloading stays true and no further pages are requested.
                    if (status.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase = true)) {
                        currencyCode = mAmberUtils.hasStringForKey(`object`, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzz~"))
                        val repairLog = mAmberUtils.hasJsonForKey(`object`, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xt{x"))
                        if (repairLog != null) {
                            keysIterator = repairLog.keys()

                            while (keysIterator!!.hasNext()) {
                                sortList.add(keysIterator!!.next())
                            }
                            Collections.sort(sortList)
                            // An empty key set also returns false without failed, which likewise
                            // ends paging for this listener.
                            if (sortList.size > 0) {

                                // Walks the sorted keys from last to first, so each page's groups
                                // are appended in descending key order.
                                for (y in sortList.size - 1 downTo 0) {
                                    monthmap = HashMap()
                                    monthmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urr~")] = sortList[y].trim { it <= ' ' }
                                    pageHeaders.add(monthmap)
                                    // org.json's getJSONArray throws JSONException rather than
                                    // returning null. A value that is not an array ends the parse
                                    // in the catch, and the groups parsed for this page are not
                                    // added to listDataHeader.
                                    val m = repairLog.getJSONArray(sortList[y])
                                    if (m != null) {
                                        for (z in 0 until m.length()) {
                                            submonthmap = HashMap()
                                            submonthmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}}t")] = mAmberUtils.hasStringForKey(m.getJSONObject(z), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}}t"))
                                            submonthmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{|\u007f")] = mAmberUtils.hasStringForKey(m.getJSONObject(z), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{|\u007f"))
                                            submonthmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xz")] = mAmberUtils.hasStringForKey(m.getJSONObject(z), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xz"))
                                            submonthmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xt{z")] = mAmberUtils.hasStringForKey(m.getJSONObject(z), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xt{z"))
                                            submonthmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{ztr")] = mAmberUtils.hasStringForKey(m.getJSONObject(z), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{ztr"))
                                            submonthmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv|")] = mAmberUtils.hasStringForKey(m.getJSONObject(z), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv|"))
                                            subList.add(submonthmap)
                                        }
                                        // Children are stored under the same header value just put
                                        // in pageHeaders, which is what the adapter's getChild
                                        // lookup needs.
                                        pageChildData[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + monthmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urr~")]] = subList
                                        subList = ArrayList()
                                    }


                                }

                                // For example, with LIST_LIMIT 15, a page with 9 groups sets
                                // noMoreList true; a page with exactly 15 sets it false, so one
                                // more page may be requested and can come back empty.
                                if (pageHeaders.size < LIST_LIMIT) {
                                    noMoreList = true
                                } else {
                                    noMoreList = false
                                }

                                // Returning true is what makes onPostExecute merge pageHeaders and
                                // pageChildData into the shared lists.
                                return true
                            }
                        }
                    }


                } else {
                    failed = true
                }

            } catch (e: JSONException) {
                failed = true
            }

            return false

        }

        /**
         * On success the new groups are appended to the adapter's own list objects, and myloading
         * then follows noMoreList: true blocks onScroll, false lets the next scroll near the end
         * load page + 1.
         */
        override fun onPostExecute(resp: Boolean) {

            bottom.visibility = View.GONE
            if (resp) {
                listDataHeader.addAll(pageHeaders)
                listChildData.putAll(pageChildData)
                listAdapter.notifyDataSetChanged()
                if (noMoreList) {
                    Listscrollclass.myloading = true
                } else {
                    Listscrollclass.myloading = false
                }

            } else if (failed) {
                // A fresh listener lets the next scroll request this page again.
                page--
                Listscrollclass = FeaturedListScrollClass()
                expListView.setOnScrollListener(Listscrollclass)
            }


        }

    }

    /**
     * Decides when to fetch the next page; myloading is the gate and starts true, so nothing loads
     * until a non-idle scroll state clears it.
     */
    inner class FeaturedListScrollClass : AbsListView.OnScrollListener {

        /**
         * Counts load requests made through this listener; once above zero, scroll-state changes
         * no longer touch myloading, and only GetMoreRepairLogTask.onPostExecute reopens loading.
         */
        private var mystopOverLoading = 0
        private val myvisibleThreshold = 1        // The minimum amount of items to have below your current scroll position before loading more.
        var myloading = true

        /**
         * Before the first request, a fling or drag sets myloading false and an idle state sets it
         * true, so a load can only start while the list is moving.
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

        /**
         * Example: with 20 rows in total, 8 visible and the first visible at position 11, 20 - 8 =
         * 12 is not above 11 + 1, so the next page is requested; the total counts group rows and
         * expanded child rows alike.
         */
        override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
            if (totalItemCount > 0 && !myloading && totalItemCount - visibleItemCount <= firstVisibleItem + myvisibleThreshold) {
                // Incremented before the task starts so the task sends the new page; a failed load
                // rolls it back.
                mystopOverLoading++
                page++
                repair_log = GetMoreRepairLogTask().execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                // Set straight after starting the task, so later onScroll calls in the same fling
                // do not start a second request for the same page.
                myloading = true
            }

        }
    }

    /**
     * Full reload from page 1: onPreExecute resets paging and replaces the data lists,
     * doInBackground fills them, and onPostExecute installs a new adapter over them.
     */
    inner class RepairLogTask : AsyncTask<String, Void, Boolean>() {
        /**
         * Request fields are kept on the task instance; each AsyncTask can execute only once, so
         * each reload makes a new task and these lists start empty.
         */
        internal var keys = ArrayList<String>()
        internal var values = ArrayList<String>()
        internal var subList = ArrayList<HashMap<String, String>>()
        override fun onPreExecute() {

            // After an add, the reload shows the bottom bar; otherwise it shows a non-cancelable
            // progress dialog that onPostExecute dismisses.
            if (refreshsts) {
                bottom.visibility = View.VISIBLE
            } else {
                mProgressHUD = ProgressHUD.show(this@Activity_RepairList, resources.getString(R.string.str_Loading_dot), true, true)
                mProgressHUD!!.setCancelable(false)
            }
            // New list objects are assigned here, so an adapter already showing keeps its old
            // lists until onPostExecute sets a new one.
            listDataHeader = ArrayList()
            listChildData = HashMap()
            Listscrollclass = FeaturedListScrollClass()
            expListView.setOnScrollListener(Listscrollclass)
            // Clearing sortList and setting page to 1 lets the first page start with no keys left
            // over from earlier loads.
            sortList.clear()
            page = 1
            if (keysIterator != null) {
                while (keysIterator!!.hasNext()) {
                    keysIterator!!.remove()
                }
            }


        }

        override fun doInBackground(vararg params: String): Boolean? {

            val responseStr: String?


            try {
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + UserToken)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + AccessToken)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + VinNumber)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vur"))
                values.add(page.toString())
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}\u007f"))
                values.add(LIST_LIMIT.toString())
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
                val postdatahelper = PostDataHelper(keys, values, applicationContext)
                responseStr = postdatahelper.postData(mAmberUtils.GET_REPAIR_LOG.trim { it <= ' ' })


                if (responseStr != null) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), responseStr)
                    val `object` = JSONObject(responseStr)
                    // Both values are read before the status check, so they are set even when the
                    // status does not match and the parse stops early.
                    error_msg = mAmberUtils.hasStringForKey(`object`, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszu"))
                    count_zero = mAmberUtils.hasStringForKey(`object`, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~yvt"))
                    val status = mAmberUtils.hasStringForKey(`object`, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))
                    // Only a matching status, compared ignoring case, leads to parsing; any other
                    // status skips to the final return false.
                    if (status.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase = true)) {
                        currencyCode = mAmberUtils.hasStringForKey(`object`, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzz~"))
                        val repairLog = mAmberUtils.hasJsonForKey(`object`, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xt{x"))
                        if (repairLog != null) {
                            keysIterator = repairLog.keys()
                            while (keysIterator!!.hasNext()) {
                                sortList.add(keysIterator!!.next())
                            }
                            Collections.sort(sortList)
                            // Same descending walk as in GetMoreRepairLogTask, but groups go
                            // straight into listDataHeader because these lists are new and no
                            // adapter reads them yet.
                            if (sortList.size > 0) {
                                var y = sortList.size - 1
                                while (y >= 0) {
                                    monthmap = HashMap()
                                    monthmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urr~")] = sortList[y].trim { it <= ' ' }
                                    listDataHeader.add(monthmap)
                                    val m = repairLog.getJSONArray(sortList[y])
                                    if (m != null) {
                                        for (z in 0 until m.length()) {
                                            submonthmap = HashMap()
                                            submonthmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}}t")] = mAmberUtils.hasStringForKey(m.getJSONObject(z), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}}t"))
                                            submonthmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{|\u007f")] = mAmberUtils.hasStringForKey(m.getJSONObject(z), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{|\u007f"))
                                            submonthmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xz")] = mAmberUtils.hasStringForKey(m.getJSONObject(z), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xz"))
                                            submonthmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xt{z")] = mAmberUtils.hasStringForKey(m.getJSONObject(z), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xt{z"))
                                            submonthmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{ztr")] = mAmberUtils.hasStringForKey(m.getJSONObject(z), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{ztr"))
                                            submonthmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv|")] = mAmberUtils.hasStringForKey(m.getJSONObject(z), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv|"))
                                            subList.add(submonthmap)

                                        }
                                        listChildData[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + monthmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urr~")]] = subList
                                        subList = ArrayList()
                                    }
                                    y--
                                }
                            }
                            // Returns true even when the response has no keys, so onPostExecute
                            // still runs its count_zero check, but installs no adapter when no
                            // groups were parsed.
                            return true
                        }
                    }

                }

            } catch (e: Exception) {
            }

            // Any exception, including a failed array lookup, lands here and the load counts as
            // failed.
            return false

        }

        /**
         * The dialog is only dismissed when this was not a refresh, because onPreExecute creates
         * mProgressHUD only in that branch.
         */
        override fun onPostExecute(resp: Boolean?) {
            if (refreshsts) {
                bottom.visibility = View.GONE
                refreshsts = false
            } else {
                if (mProgressHUD!!.isShowing) {
                    mProgressHUD!!.dismiss()
                }

            }

            if (resp!!) {
                // When count_zero equals the fixed value, the server's message is shown and this
                // screen closes instead of showing an empty list.
                if (count_zero!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u")) {
                    val ulv = Toast.makeText(applicationContext, error_msg, Toast.LENGTH_LONG)
                    ulv.show()
                    this@Activity_RepairList.finish()
                } else {

                    // A new adapter is installed only when at least one group was parsed;
                    // deleteStatus starts false, so a reload always leaves delete mode.
                    if (listDataHeader.size > 0) {
                        listAdapter = ExpandableListAdapter(this@Activity_RepairList, listDataHeader, listChildData)
                        listAdapter.deleteStatus = false
                        expListView.setAdapter(listAdapter)
                    }
                }
            }
        }
    }

    /**
     * Deletes one record: params[0] is sent as the record field and params[1] and params[2] are
     * read as integers; selView is the row that slides out on success.
     */
    inner class RemoveRepairLogTask(internal var selView: View) : AsyncTask<String, Void, Boolean>() {
        /** The list screen, for the extracted listeners that reach it through here. */
        val activity get() = this@Activity_RepairList

        internal var grpPos = 0
        internal var childPos = 0

        /**
         * The small progress bar shows while the delete request runs and is hidden again in
         * onPostExecute on either outcome.
         */
        override fun onPreExecute() {
            progressBar.visibility = View.VISIBLE
        }

        override fun doInBackground(vararg params: String): Boolean? {
            val keys = ArrayList<String>()
            val values = ArrayList<String>()
            val responseStr: String?


            try {
                // Integer.parseInt throws NumberFormatException for a value that is not a number,
                // and only JSONException is caught below.
                grpPos = Integer.parseInt(params[1])
                childPos = Integer.parseInt(params[2])
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + AccessToken)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + VinNumber)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + UserToken)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xu}z"))
                values.add(params[0])
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))

                val postdatahelper = PostDataHelper(keys, values, applicationContext)
                // Posts to DELETE_LOG; a null response or a non-matching status returns false and
                // the list stays as it is.
                responseStr = postdatahelper.postData(mAmberUtils.DELETE_LOG.trim { it <= ' ' })


                if (responseStr != null) {

                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), responseStr)
                    val `object` = JSONObject(responseStr)

                    val status = mAmberUtils.hasStringForKey(`object`, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))

                    if (status.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase = true)) {

                        return true

                    }


                }

            } catch (e: JSONException) {
            }

            return false


        }

        /**
         * On success the row's slide-out animation starts, then a fresh instance of this screen is
         * started and this one finishes at once, without waiting for the animation callbacks,
         * which are empty.
         */
        override fun onPostExecute(resp: Boolean) {
            if (resp) {
                val anim = AnimationUtils.loadAnimation(this@Activity_RepairList, android.R.anim.slide_out_right)
                selView.startAnimation(anim)
                anim.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {
                    }

                    override fun onAnimationRepeat(animation: Animation) {
                    }

                    override fun onAnimationEnd(animation: Animation) {
                    }
                })
                // A new instance reloads the whole list from page 1, so the in-memory lists are
                // never edited to drop the deleted record.
                val intent = Intent(this@Activity_RepairList.applicationContext, Activity_RepairList::class.java)
                startActivity(intent)
                finish()
            }
            progressBar.visibility = View.INVISIBLE
        }
    }

    /**
     * Adapts the group and child lists it is given; they are the same objects the activity holds,
     * so GetMoreRepairLogTask's addAll and notifyDataSetChanged show new pages without a new
     * adapter.
     */
    inner class ExpandableListAdapter(private val _context: Context, private val _listDataHeader: ArrayList<HashMap<String, String>>,
                                      internal var _listChildData: HashMap<String, ArrayList<HashMap<String, String>>>) : BaseExpandableListAdapter() {
        /** The list screen, for the extracted listeners that reach it through here. */
        val activity get() = this@Activity_RepairList

        protected var imageLoader: ImageLoader = ImageLoader.getInstance()
        internal var options: DisplayImageOptions
        internal var infalInflater: LayoutInflater
        /**
         * Toggled by the overflow menu and read in getChildView to choose between the arrow and
         * the close icon on each row.
         */
        var deleteStatus = false
        val picasso = Picasso.get()

        init {
            imageLoader.init(ImageLoaderConfiguration.createDefault(_context))

            options = DisplayImageOptions.Builder().cacheInMemory(false)
                    .cacheOnDisc(false).displayer(RoundedBitmapDisplayer(0)).build()
            infalInflater = _context.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urs{")) as LayoutInflater


        }

        /**
         * Finds the group's header value and looks up its children by it; a group with no entry in
         * _listChildData throws here because of the !!.
         */
        override fun getChild(groupPosition: Int, childPosititon: Int): HashMap<String, String> {
            return this._listChildData[this.getGroup(groupPosition)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urr~")]]!![childPosititon]
        }

        override fun getChildId(groupPosition: Int, childPosition: Int): Long {
            return childPosition.toLong()
        }

        /**
         * Reuses convertView through the ChildViewHolder kept in its tag, so findViewById runs
         * only when a row is first inflated.
         */
        override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
            var convertview = convertView
            val holder: ChildViewHolder
            if (convertview == null) {
                convertview = infalInflater.inflate(R.layout.repairlist_item, null)
                holder = ChildViewHolder()

                holder.txt_date_rpritm = convertview!!.findViewById<View>(R.id.txt_date_rpritm) as MyTextView
                holder.txt_amoutnt_rpritm = convertview.findViewById<View>(R.id.txt_amoutnt_rpritm) as MyTextView
                holder.vw_top = convertview.findViewById<View>(R.id.vw_top_rpritm) as View
                holder.vw_btm = convertview.findViewById<View>(R.id.vw_btm_rpritm) as View
                holder.img_arrow = convertview.findViewById<View>(R.id.img_arrow) as ImageView
                holder.img_close = convertview.findViewById<View>(R.id.img_close) as ImageView
                holder.img_crop = convertview.findViewById<View>(R.id.img_crop) as ImageView

                convertview.tag = holder
            } else {
                holder = convertview.tag as ChildViewHolder
            }

            // Date line is one field of the record, a fixed separator and the result of
            // convertion_date_MMMTime on another field.
            holder.txt_date_rpritm!!.text = getChild(groupPosition, childPosition)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xz")]!! + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + mAmberUtils.convertion_date_MMMTime(getChild(groupPosition, childPosition)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xt{z")]!!)
            val properties = Properties()
            try {
                properties.load(StringReader(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w|") + settings!!.getString(mAmberUtils.CURRENCYCODE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!))
                holder.txt_amoutnt_rpritm!!.text = properties.getProperty(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~|s}")) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + mAmberUtils.getSepareteNumbers(getChild(groupPosition, childPosition)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{|\u007f")]!!)
            } catch (e: IOException) {
            }

            // The last child of a group shows the bottom divider and the others show the top one;
            // both branches set both views because rows are recycled.
            if (isLastChild) {
                holder.vw_top!!.visibility = View.GONE
                holder.vw_btm!!.visibility = View.VISIBLE
            } else {
                holder.vw_top!!.visibility = View.VISIBLE
                holder.vw_btm!!.visibility = View.GONE
            }
            // Both icon visibilities are set in each branch, so a recycled row never keeps the
            // icon state of the row it showed before.
            if (deleteStatus) {
                holder.img_arrow!!.visibility = View.INVISIBLE
                holder.img_close!!.visibility = View.VISIBLE
            } else {
                holder.img_arrow!!.visibility = View.VISIBLE
                holder.img_close!!.visibility = View.INVISIBLE
            }
            // A tap on the close icon asks to delete this record.
            holder.img_close!!.setOnClickListener { ChildClickListener(this@Activity_RepairList).onChildClick(expListView, convertview!!, groupPosition, childPosition, getChildId(groupPosition, childPosition)) }

            // A non-empty image field loads through Picasso; otherwise any pending request on this
            // recycled view is cancelled and the image cleared, so an older row's image cannot
            // arrive late.
            if (getChild(groupPosition, childPosition)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv|")]!!.isNotEmpty()) {
                picasso.load(getChild(groupPosition, childPosition)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv|")])
                        .into(holder.img_crop)
                // Setting a listener makes the image clickable, so taps on it are taken by the
                // image and do not reach the row.
                holder.img_crop!!.setOnClickListener { }
            } else {
                picasso.cancelRequest(holder.img_crop!!)
                holder.img_crop!!.setImageDrawable(null)
            }

            return convertview
        }

        /**
         * Same lookup as getChild, with the same rule that every group must have a child list.
         */
        override fun getChildrenCount(groupPosition: Int): Int {
            return _listChildData[getGroup(groupPosition)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urr~")]]!!.size
        }

        override fun getGroup(groupPosition: Int): HashMap<String, String> {
            return this._listDataHeader[groupPosition]
        }

        override fun getGroupCount(): Int {
            return this._listDataHeader.size
        }

        override fun getGroupId(groupPosition: Int): Long {
            return groupPosition.toLong()
        }

        /**
         * Binds the group's header value, trimmed of surrounding spaces and control characters,
         * and expands the group on every bind, so a collapsed group opens again when it is
         * redrawn.
         */
        override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
            var convertview = convertView
            val holder: GroupViewHolder
            if (convertview == null) {
                convertview = infalInflater.inflate(R.layout.repairlist_group, null)
                holder = GroupViewHolder()
                holder.txt_year_rprgrp = convertview!!.findViewById<View>(R.id.txt_year_rprgrp) as MyTextView

                convertview.tag = holder
            } else {
                holder = convertview.tag as GroupViewHolder
            }


            holder.txt_year_rprgrp!!.text = getGroup(groupPosition)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urr~")]!!.trim { it <= ' ' }
            (parent as ExpandableListView).expandGroup(groupPosition)
            return convertview
        }

        /**
         * Ids are positions, which shift when groups are added, so they are not reported as
         * stable.
         */
        override fun hasStableIds(): Boolean {
            return false
        }

        override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
            return true
        }

    }

    /**
     * Kept in a child row's tag so getChildView can rebind a recycled row without looking up its
     * views again.
     */
    inner class ChildViewHolder {
        internal var txt_date_rpritm: TextView? = null
        internal var txt_amoutnt_rpritm: TextView? = null
        internal var vw_top: View? = null
        internal var vw_btm: View? = null
        internal var img_arrow: ImageView? = null
        internal var img_crop: ImageView? = null
        internal var img_close: ImageView? = null
    }

    /**
     * Kept in a group row's tag for the same reuse in getGroupView.
     */
    inner class GroupViewHolder {
        internal var txt_year_rprgrp: TextView? = null
    }
}
