/*
 * Shows a list of engine records for the vehicle whose tokens and VIN are stored in shared
 * preferences, filtered by one of two status values chosen with two toggle text views, and loads
 * more pages as the user scrolls. onCreate reads the stored values and, if a connection is
 * reported, starts EngineTask, which posts form fields to the endpoint from mAmberUtils.getENGINE,
 * turns the JSON array into row maps and, on the UI thread, replaces enginelist and installs a
 * fresh adapter and scroll listener. That listener increments page and starts GetMoreEngineTask
 * near the end of the list, which appends rows and uses noMoreList to decide whether scrolling may
 * request again. The tasks and listener share resolve, page, async_engine, enginelist and
 * Listscrollclass, and Listscrollclass exists only once an EngineTask has started.
 */
package com.torvenex.safety

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import android.widget.AbsListView
import android.widget.ListView
import android.widget.TextView

import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.adapter.Engineadapter
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7

import org.json.JSONObject

class EngineActivity : Activity() {

    /**
     * Holds the most recently started task of either type, so a new filter or onDestroy can cancel
     * it; onScroll also stores GetMoreEngineTask instances here.
     */
    private var async_engine: AsyncTask<String, Void, Boolean>? = null
    private var txt_engine_open: TextView? = null
    private var txt_engine_resolved: TextView? = null
    private var lst_engine: ListView? = null
    private var mProgressHUD: ProgressHUD? = null
    /**
     * Supplies the preference name and keys, the endpoint, the connectivity check and the JSON
     * helpers that both tasks rely on.
     */
    val mAmberUtils = AmberUtils()

    /**
     * Backing rows for the list; it is handed to Engineadapter and later cleared or appended to,
     * with notifyDataSetChanged called after each change.
     */
    private val enginelist = ArrayList<HashMap<String, String>>()
    private var adap: Engineadapter? = null

    private var settings: SharedPreferences? = null
    // Post Data
    private var AccessToken = ic901dmpd6mavaekekqhjnmqm7("}z{")
    /**
     * These post fields start with a placeholder and are replaced in onCreate with stored
     * preference values before any task reads them.
     */
    private var UserToken = ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var VinNumber = ic901dmpd6mavaekekqhjnmqm7("}z{")

    /**
     * Status filter sent as a form field; set by onCreate and the two click listeners, and reused
     * by onScroll so further pages follow the current filter.
     */
    internal var resolve = ic901dmpd6mavaekekqhjnmqm7("}z{")

    //List
    internal lateinit var Listscrollclass: FeaturedListScrollClass

    /**
     * Page number sent with each request; EngineTask resets it to 1 and onScroll raises it before
     * each further request, so the first load sends 1 and the first scroll load sends 2.
     */
    internal var page = 1
    /**
     * Page size sent to the server and compared with the row count of each further page.
     */
    internal var LIST_LIMIT = 15
    /**
     * Written by GetMoreEngineTask on its background thread and read in its onPostExecute after
     * the task completes.
     */
    internal var noMoreList: Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_engine)

        // Views must be looked up before the listeners below are attached, since those calls use
        // the fields with !!.
        initparams()
        // settings must be set before any task starts, because both doInBackground methods read
        // the language from it with !!.
        settings = getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)

        // Post Data
        this.AccessToken = ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getAMBERAUTHTOKEN(), ic901dmpd6mavaekekqhjnmqm7("}z{"))
        this.UserToken = ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getUSERTOKEN(), ic901dmpd6mavaekekqhjnmqm7("}z{"))
        this.VinNumber = ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getVINNUMBER(), ic901dmpd6mavaekekqhjnmqm7("}z{"))

        // Engine Open/Closed Task
        if(!mAmberUtils.isDataConnected(applicationContext)){
            // With no connection reported nothing is loaded, but the click listeners below are
            // still attached and start tasks without checking again.
            mAmberUtils.InternetAlert(this)
        }
        else{
            this.resolve = ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")
            // The initial load uses the same filter value that the open button sets.
            async_engine = EngineTask().execute(resolve)
        }



        // Engine Open Status Click Event
        txt_engine_open!!.setOnClickListener {
            // The first argument gets the selected background and color, the second the unselected
            // ones.
            buttonreset(txt_engine_open!!, txt_engine_resolved!!)
            this@EngineActivity.resolve = ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")
            // A running task is cancelled so its onPostExecute does not run and cannot overwrite
            // rows of the newly chosen filter.
            if (async_engine != null) {
                if (async_engine!!.status == AsyncTask.Status.RUNNING) {
                    async_engine!!.cancel(true)
                }
            }
            async_engine = EngineTask().execute(resolve)
        }

        // Engine Resolved Status Click Event
        txt_engine_resolved!!.setOnClickListener {
            // The arguments are swapped relative to the open button, so here the resolved view
            // shows as selected.
            buttonreset(txt_engine_resolved!!, txt_engine_open!!)

            this@EngineActivity.resolve = ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")
            if (async_engine != null) {
                if (async_engine!!.status == AsyncTask.Status.RUNNING) {
                    async_engine!!.cancel(true)
                }
            }
            async_engine = EngineTask().execute(resolve)
        }

    }

    // INITLIZE THE PARAMETERS
    fun initparams() {
        // These lookups must follow setContentView; a missing view would make the cast throw.
        this.txt_engine_open = findViewById<View>(R.id.txt_engine_open) as TextView
        this.txt_engine_resolved = findViewById<View>(R.id.txt_engine_resolved) as TextView
        this.lst_engine = findViewById<View>(R.id.lst_engine) as ListView
    }

    /**
     * Cancelling the task and dismissing the loader keeps neither running or attached to a
     * destroyed activity.
     */
    public override fun onDestroy() {
        super.onDestroy()
        if (async_engine != null) {
            if (async_engine!!.status == AsyncTask.Status.RUNNING) {
                async_engine!!.cancel(true)
            }
        }
        if (mProgressHUD != null && mProgressHUD!!.isShowing) {
            mProgressHUD!!.dismiss()
        }
    }

    /**
     * The parameter names shadow the fields; whichever view is passed first is styled as selected.
     */
    private fun buttonreset(txt_engine_open: TextView, txt_engine_resolved: TextView) {

        txt_engine_open.setBackgroundResource(R.drawable.btn_engine_select)
        txt_engine_resolved.setBackgroundResource(R.drawable.btn_engine_unselect)

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        txt_engine_open.setTextColor(Color.parseColor(ic901dmpd6mavaekekqhjnmqm7("}yuts")))
        txt_engine_resolved.setTextColor(Color.parseColor(ic901dmpd6mavaekekqhjnmqm7("~yv}")))
    }
    // AsyncTask Class
    inner class EngineTask: AsyncTask<String, Void, Boolean>() {

        /**
         * keys and values are parallel lists: each key added is followed by its value, and
         * PostDataHelper receives both lists.
         */
        internal var keys = ArrayList<String>()
        /**
         * Filled on the background thread and only read in onPostExecute, after doInBackground has
         * finished.
         */
        internal var rows = ArrayList<HashMap<String, String>>()
        internal var values = ArrayList<String>()

        /**
         * Runs on the UI thread before the request; a new scroll listener is made for each reload,
         * so its load counter starts at zero again.
         */
        override fun onPreExecute() {

            // Call ListScroll Level Class
            this@EngineActivity.Listscrollclass = FeaturedListScrollClass()


            // Showing Progress Loader
            this@EngineActivity.mProgressHUD = ProgressHUD.show(this@EngineActivity, this@EngineActivity.resources.getString(R.string.str_Loading_dot), true, true)
            // The loader cannot be dismissed by the user and is closed in onPostExecute or onDestroy.
            this@EngineActivity.mProgressHUD!!.setCancelable(false)

        }

        /**
         * Returns true only when a response arrives and its result field matches the expected
         * value; a null response, another result or any exception gives false.
         */
        override fun doInBackground(vararg params: String): Boolean? {


            // CONSTANT
            val lastFieldKey = ic901dmpd6mavaekekqhjnmqm7("}yp{z")
            val sixthFieldKey = ic901dmpd6mavaekekqhjnmqm7("}yp{{")
            val dateFieldKey = ic901dmpd6mavaekekqhjnmqm7("}{wuy")
            val fourthFieldKey = ic901dmpd6mavaekekqhjnmqm7("urv|")
            val thirdFieldKey = ic901dmpd6mavaekekqhjnmqm7("}{ztr")
            val secondFieldKey = ic901dmpd6mavaekekqhjnmqm7("}ypzr")
            val firstFieldKey = ic901dmpd6mavaekekqhjnmqm7("{rsz")
            // Used as both prefix and fallback for the language value, matching how onCreate
            // builds the stored fields.
            val defaultText = ic901dmpd6mavaekekqhjnmqm7("}z{")

            try {
                // CLEAR DATA
                this.rows.clear()
                // Resetting to 1 makes a filter change restart paging from the first page.
                this@EngineActivity.page = 1

                // INITLIZE THE POST FORM PARAMETERS
                this.keys.add(ic901dmpd6mavaekekqhjnmqm7("us{y"))
                this.values.add(this@EngineActivity.AccessToken)
                this.keys.add(ic901dmpd6mavaekekqhjnmqm7("urzu"))
                this.values.add(this@EngineActivity.VinNumber)
                this.keys.add(ic901dmpd6mavaekekqhjnmqm7("usz~"))
                this.values.add(this@EngineActivity.UserToken)
                this.keys.add(ic901dmpd6mavaekekqhjnmqm7("}xqu{"))
                // params[0] is the resolve value passed to execute.
                this.values.add(params[0])
                this.keys.add(ic901dmpd6mavaekekqhjnmqm7("}{vur"))
                this.values.add(this@EngineActivity.page.toString())
                this.keys.add(ic901dmpd6mavaekekqhjnmqm7("}{q}\u007f"))
                this.values.add(this@EngineActivity.LIST_LIMIT.toString())
                this.keys.add(ic901dmpd6mavaekekqhjnmqm7("urrx"))
                this.values.add(defaultText + settings!!.getString(mAmberUtils.getLANGUAGE(), defaultText))


                // CALL THE POST DATA CLASS
                val obj = PostDataHelper(this.keys, this.values, this@EngineActivity.applicationContext)
                // trim with it <= ' ' removes leading and trailing spaces and control characters
                // from the endpoint string.
                var PostData: String? = obj.postData(this@EngineActivity.mAmberUtils.getENGINE().trim { it <= ' ' })
                //  PARSE THE JSON DATA
                if (PostData != null) {
                    mAmberUtils.Logcats(ic901dmpd6mavaekekqhjnmqm7("\u007fst"), PostData)
                    // A body that is not valid JSON throws here and the catch returns false.
                    val vehicleObj = JSONObject(PostData)
                    val resultValue = mAmberUtils.hasStringForKey(vehicleObj, ic901dmpd6mavaekekqhjnmqm7("uszt"))
                    if (resultValue == ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                        val engine_array = mAmberUtils.hasArrayForKey(vehicleObj, ic901dmpd6mavaekekqhjnmqm7("}ywux"))
                        // A missing array still returns true with no rows, which onPostExecute
                        // shows by hiding the list.
                        if (engine_array != null) {
                            var enginemap = HashMap<String, String>()
                            val cnt = engine_array.length()
                            for (i in 0 until cnt) {
                                val ojs = engine_array.getJSONObject(i)
                                enginemap[firstFieldKey] = mAmberUtils.hasStringForKey(ojs, firstFieldKey)
                                enginemap[secondFieldKey] = mAmberUtils.hasStringForKey(ojs, secondFieldKey)
                                enginemap[thirdFieldKey] = mAmberUtils.hasStringForKey(ojs, thirdFieldKey)
                                enginemap[fourthFieldKey] = mAmberUtils.hasStringForKey(ojs, fourthFieldKey)
                                // The date column is built by getDate from a value in the
                                // top-level response object and the row's own date field.
                                enginemap[dateFieldKey] = mAmberUtils.getDate(mAmberUtils.hasStringForKey(vehicleObj, ic901dmpd6mavaekekqhjnmqm7("}{z}\u007f")), mAmberUtils.hasStringForKey(ojs, dateFieldKey))
                                enginemap[sixthFieldKey] = mAmberUtils.hasStringForKey(ojs, sixthFieldKey)
                                enginemap[lastFieldKey] = mAmberUtils.hasStringForKey(ojs, lastFieldKey)
                                this.rows.add(enginemap)
                                // A new map per row keeps every row from sharing one map that
                                // would hold only the last item's values.
                                enginemap = HashMap<String, String>()
                            }
                        }
                        return true
                    }

                }
            } catch (se: Exception) {

                return false
            }

            return false
        }


        /**
         * Runs on the UI thread; on false the list keeps whatever rows it showed before.
         */
        override fun onPostExecute(resp: Boolean?) {

            if (this@EngineActivity.mProgressHUD!!.isShowing()) {
                this@EngineActivity.mProgressHUD!!.dismiss()
            }
            if (resp!!) {
                this@EngineActivity.enginelist.clear()
                this@EngineActivity.enginelist.addAll(rows)
                // The old adapter, if any, is told its list was emptied before a new adapter
                // replaces it.
                adap?.notifyDataSetChanged()
                if (this@EngineActivity.enginelist.size > 0) {
                    lst_engine!!.setVisibility(View.VISIBLE)
                    // A new adapter and the listener created in onPreExecute are installed on each
                    // successful reload with rows.
                    adap = Engineadapter(this@EngineActivity.applicationContext, enginelist)
                    lst_engine!!.setAdapter(adap)
                    lst_engine!!.setOnScrollListener(Listscrollclass)

                } else {
                    lst_engine!!.setVisibility(View.GONE)
                }
            }

        }
    }


    // AsyncTask Class
    inner class GetMoreEngineTask: AsyncTask<String, Void, Boolean>() {

        /**
         * rows holds only this page's items, which onPostExecute appends to enginelist.
         */
        internal var keys = ArrayList<String>()
        internal var rows = ArrayList<HashMap<String, String>>()
        internal var values = ArrayList<String>()

        /**
         * No loader is shown for further pages.
         */
        override fun onPreExecute() {

        }

        override fun doInBackground(vararg params: String): Boolean? {


            // CONSTANT
            val lastFieldKey = ic901dmpd6mavaekekqhjnmqm7("}yp{z")
            val sixthFieldKey = ic901dmpd6mavaekekqhjnmqm7("}yp{{")
            val dateFieldKey = ic901dmpd6mavaekekqhjnmqm7("}{wuy")
            val fourthFieldKey = ic901dmpd6mavaekekqhjnmqm7("urv|")
            val thirdFieldKey = ic901dmpd6mavaekekqhjnmqm7("}{ztr")
            val secondFieldKey = ic901dmpd6mavaekekqhjnmqm7("}ypzr")
            val firstFieldKey = ic901dmpd6mavaekekqhjnmqm7("{rsz")
            val defaultText = ic901dmpd6mavaekekqhjnmqm7("}z{")

            // Only this page's additions, kept in rows until onPostExecute, are compared with
            // LIST_LIMIT.
            try {

                // INITLIZE THE POST FORM PARAMETERS
                this.keys.add(ic901dmpd6mavaekekqhjnmqm7("us{y"))
                this.values.add(this@EngineActivity.AccessToken)
                this.keys.add(ic901dmpd6mavaekekqhjnmqm7("urzu"))
                this.values.add(this@EngineActivity.VinNumber)
                this.keys.add(ic901dmpd6mavaekekqhjnmqm7("usz~"))
                this.values.add(this@EngineActivity.UserToken)
                this.keys.add(ic901dmpd6mavaekekqhjnmqm7("}xqu{"))
                this.values.add(params[0])
                this.keys.add(ic901dmpd6mavaekekqhjnmqm7("}{vur"))
                this.values.add(this@EngineActivity.page.toString())
                this.keys.add(ic901dmpd6mavaekekqhjnmqm7("}{q}\u007f"))
                this.values.add(this@EngineActivity.LIST_LIMIT.toString())
                this.keys.add(ic901dmpd6mavaekekqhjnmqm7("urrx"))
                this.values.add(defaultText + settings!!.getString(mAmberUtils.getLANGUAGE(), defaultText))


                // CALL THE POST DATA CLASS
                val obj = PostDataHelper(this.keys, this.values, this@EngineActivity.applicationContext)
                var PostData: String? = obj.postData(this@EngineActivity.mAmberUtils.getENGINE().trim { it <= ' ' })
                //  PARSE THE JSON DATA
                if (PostData != null) {
                    mAmberUtils.Logcats(ic901dmpd6mavaekekqhjnmqm7("\u007fst"), PostData)
                    val vehicleObj = JSONObject(PostData)
                    val resultValue = mAmberUtils.hasStringForKey(vehicleObj, ic901dmpd6mavaekekqhjnmqm7("uszt"))
                    if (resultValue == ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                        val engine_array = mAmberUtils.hasArrayForKey(vehicleObj, ic901dmpd6mavaekekqhjnmqm7("}ywux"))
                        if (engine_array != null) {
                            var enginemap = HashMap<String, String>()
                            val cnt = engine_array.length()
                            for (i in 0 until cnt) {
                                val ojs = engine_array.getJSONObject(i)
                                enginemap[firstFieldKey] = mAmberUtils.hasStringForKey(ojs, firstFieldKey)
                                enginemap[secondFieldKey] = mAmberUtils.hasStringForKey(ojs, secondFieldKey)
                                enginemap[thirdFieldKey] = mAmberUtils.hasStringForKey(ojs, thirdFieldKey)
                                enginemap[fourthFieldKey] = mAmberUtils.hasStringForKey(ojs, fourthFieldKey)
                                enginemap[dateFieldKey] = mAmberUtils.getDate(mAmberUtils.hasStringForKey(vehicleObj, ic901dmpd6mavaekekqhjnmqm7("}{z}\u007f")), mAmberUtils.hasStringForKey(ojs, dateFieldKey))
                                enginemap[sixthFieldKey] = mAmberUtils.hasStringForKey(ojs, sixthFieldKey)
                                enginemap[lastFieldKey] = mAmberUtils.hasStringForKey(ojs, lastFieldKey)
                                this.rows.add(enginemap)
                                enginemap = HashMap<String, String>()
                            }
                        }
                        // With LIST_LIMIT 15, a page of 9 rows sets noMoreList to true and a page
                        // of 15 sets it to false.
                        if (rows.size < LIST_LIMIT) {
                            noMoreList = true
                        } else {
                            noMoreList = false
                        }
                        return true
                    }

                }
            } catch (se: Exception) {

                return false
            }

            return false
        }


        /**
         * The result is applied to the listener stored in Listscrollclass at this time.
         */
        override fun onPostExecute(resp: Boolean) {
            if (resp) {
                enginelist.addAll(rows)
                adap!!.notifyDataSetChanged()
                // Leaving myloading true stops onScroll from requesting again; false lets the next
                // approach to the end load another page.
                if (noMoreList) {
                    Listscrollclass.myloading = true
                    adap!!.notifyDataSetChanged()
                } else {
                    adap!!.notifyDataSetChanged()
                    Listscrollclass.myloading = false
                }
            }

        }
    }

    // Implement the OnScrollListener
    inner class FeaturedListScrollClass: AbsListView.OnScrollListener {
        /**
         * Counts further loads started from onScroll; once it is above zero, onScrollStateChanged
         * no longer changes myloading.
         */
        private var mystopOverLoading = 0
        /**
         * With 1, loading starts when the last visible item is within one item of the end.
         */
        private val myvisibleThreshold = 1
        /**
         * True blocks onScroll from starting a request; it starts true, so nothing loads until a
         * scroll begins.
         */
        var myloading = true


        /**
         * Before any further load, state 0, which is SCROLL_STATE_IDLE, blocks loading and any
         * active scroll state allows it.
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
         * With 15 items, 6 visible and first visible 8, 15 - 6 = 9 is not above 8 + 1, so a
         * request starts; with first visible 7 it does not.
         */
        override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {

            if (totalItemCount > 0) {
                if (!myloading && totalItemCount - visibleItemCount <= firstVisibleItem + myvisibleThreshold) {
                    mystopOverLoading++
                    this@EngineActivity.page += 1
                    // The new task replaces async_engine, so a filter change or onDestroy cancels
                    // this request if it is still running.
                    async_engine = GetMoreEngineTask().execute(resolve)
                    // Set at once so further scroll callbacks during the request do not start
                    // duplicates; GetMoreEngineTask's onPostExecute sets it back to false only
                    // after a full page.
                    myloading = true
                }

            }

        }

    }


}
