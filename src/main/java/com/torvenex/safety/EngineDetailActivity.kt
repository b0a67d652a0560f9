/*
 * Shows the details for a code passed in the launching intent, fetched from the server. onCreate
 * binds the views and reads three stored values from private SharedPreferences in initparams, then
 * reads the code into dtc. If there is no data connection it only shows an alert; otherwise it
 * starts EngineDetailTask. The task shows a progress HUD, posts the stored values, the code and
 * the language setting, and parses the JSON reply into one map in enginedetaillist, which
 * onPostExecute copies into the views. Tapping the outer layout closes the screen, and onDestroy
 * cancels a running task and dismisses the HUD.
 */
package com.torvenex.safety

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.squareup.picasso.Picasso
import org.json.JSONObject

class EngineDetailActivity : Activity() {
    private var tv_dtc: TextView? = null
    private var tv_symptoms: TextView? = null
    private var tv_fuel_title: TextView? = null
    private var tv_symptoms_info: TextView? = null
    private var tv_solution_info: TextView? = null
    internal lateinit var img_fuelinfo: ImageView

    internal lateinit var parent: LinearLayout
    internal lateinit var dialog: LinearLayout
    /**
     * Written by doInBackground on the worker thread and read by onPostExecute on the main thread;
     * it is cleared at the start of each run, so it holds at most one map.
     */
    private val enginedetaillist = ArrayList<HashMap<String, String>>()

    private var settings: SharedPreferences? = null
    /**
     * Initial values only; initparams replaces all three before the task can read them.
     */
    private var AccessToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var UserToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var VinNumber = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    private var mProgressHUD: ProgressHUD? = null
    /**
     * Kept so onDestroy can cancel the request if the screen closes while it is still running.
     */
    private var async_engine_details: AsyncTask<String, Void, Boolean>? = null
    val picasso = Picasso.get()
    val mAmberUtils = AmberUtils()
    /**
     * Set in onCreate before the task starts, and read by doInBackground as one of the posted
     * values.
     */
    internal lateinit var dtc: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enginedetails)
        initparams()
        // Kotlin's nullable toString means a missing extra becomes the text "null" rather than
        // throwing.
        dtc = getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypzr")).toString()

        if (!mAmberUtils.isDataConnected(applicationContext)) {

            // When offline, only the no-connection alert is shown and no server call is made.
            mAmberUtils.InternetAlert(this)
        } else {
            // The argument is passed to execute, but doInBackground never reads params.
            async_engine_details = EngineDetailTask(applicationContext).execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f"))
        }
        parent.setOnClickListener() {
            finish()
        }
    }

    /**
     * Must run before the task starts, because the task reads these views and stored values and
     * fills the lateinit fields.
     */
    fun initparams() {
        tv_fuel_title = findViewById(R.id.tv_fuel_title) as TextView
        tv_symptoms_info = findViewById(R.id.tv_symptoms_info) as TextView
        tv_solution_info = findViewById(R.id.tv_solution_info) as TextView
        parent = findViewById(R.id.llyt_parent_enginedet) as LinearLayout
        dialog = findViewById(R.id.llyt_dialog_enginedet) as LinearLayout
        img_fuelinfo = findViewById(R.id.img_fuelinfo) as ImageView
        tv_dtc = findViewById(R.id.tv_dtc) as TextView
        tv_symptoms = findViewById(R.id.tv_symptoms) as TextView
        settings = getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)

        val defaultValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        // Each value is defaultValue followed by the stored string, or by defaultValue again when
        // the key is absent.
        AccessToken = defaultValue + settings!!.getString(mAmberUtils.getAMBERAUTHTOKEN(), defaultValue)
        UserToken = defaultValue + settings!!.getString(mAmberUtils.getUSERTOKEN(), defaultValue)
        VinNumber = defaultValue + settings!!.getString(mAmberUtils.getVINNUMBER(), defaultValue)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancels only while RUNNING. cancel(true) may interrupt the worker thread, and AsyncTask
        // then skips onPostExecute.
        if (async_engine_details != null) {
            if (async_engine_details!!.getStatus() == AsyncTask.Status.RUNNING) {
                async_engine_details!!.cancel(true)
            }
        }
        // The HUD is dismissed here so it does not outlive the activity when the screen closes
        // mid-load.
        if (mProgressHUD != null && mProgressHUD!!.isShowing) {
            mProgressHUD!!.dismiss()
        }
    }

    /**
     * An inner class so it can read and write the activity's fields directly. keys and values are
     * parallel lists whose entries pair up by index.
     */
    internal inner class EngineDetailTask(internal var context: Context) : AsyncTask<String, Void, Boolean>() {
        internal var keys = ArrayList<String>()
        internal var values = ArrayList<String>()

        override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(
                this@EngineDetailActivity,
                getResources().getString(R.string.str_Loading_dot),
                true,
                true
            )
            // Prevents the user from dismissing the HUD while the request runs; only onPostExecute
            // or onDestroy removes it.
            mProgressHUD!!.setCancelable(false)
        }

        /**
         * Returns true only when the reply is non-null and parses, and its status field equals the
         * expected constant. This holds even when the detail object is absent and the list stays
         * empty. A null reply, a different status or any exception gives false.
         */
        override fun doInBackground(vararg params: String): Boolean? {
            val colorKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yp{{")
            val solutionInfoKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xwu}")
            val symptomsInfoKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xwu|")
            val titleKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{ztr")
            val imageKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv|")
            val defaultValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            val dtcKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zqxs")
            try {

                enginedetaillist.clear()
                // Five pairs are added in this order; each key sits at the same index as its
                // value.
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                values.add(AccessToken)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
                values.add(VinNumber)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                values.add(UserToken)
                keys.add(dtcKey)
                values.add(dtc)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                values.add(defaultValue + settings!!.getString(mAmberUtils.getLANGUAGE(), defaultValue))
                val mPostDataHelper = PostDataHelper(keys, values, applicationContext)
                // trim with it <= ' ' strips spaces and control characters from both ends of the
                // URL.
                val mServerResponse = mPostDataHelper.postData(mAmberUtils.ENGINE_INFO.trim { it <= ' ' })
                if (mServerResponse != null) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), mServerResponse)

                    val jsonobj = JSONObject(mServerResponse)
                    if (mAmberUtils.hasStringForKey(jsonobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                            "u\u007fw{"
                        )
                    ) {

                        // If this object is missing, nothing is added, but the method still
                        // returns true.
                        val detailJson = mAmberUtils.hasJsonForKey(jsonobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ywux"))
                        if (detailJson != null) {
                            // The map uses the JSON field names as its keys, so onPostExecute
                            // reads the fields back with the same keys.
                            val map = java.util.HashMap<String, String>()
                            map[imageKey] = mAmberUtils.hasStringForKey(detailJson, imageKey)
                            map[dtcKey] = mAmberUtils.hasStringForKey(detailJson, dtcKey)
                            map[titleKey] = mAmberUtils.hasStringForKey(detailJson, titleKey)
                            map[symptomsInfoKey] = mAmberUtils.hasStringForKey(detailJson, symptomsInfoKey)
                            map[solutionInfoKey] = mAmberUtils.hasStringForKey(detailJson, solutionInfoKey)
                            map[colorKey] = mAmberUtils.hasStringForKey(detailJson, colorKey)

                            // Only one map is ever added, which is why onPostExecute reads index
                            // 0.
                            enginedetaillist.add(map)
                        }
                        return true
                    }
                }
            } catch (e: Exception) {
                return false

            }
            return false
        }

        /**
         * Runs on the main thread after doInBackground, so it can update the views.
         */
        override fun onPostExecute(resp: Boolean?) {
            val imageKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv|")
            val colorKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yp{{")
            val colorPrefix = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xq")
            try {
                // onPreExecute always creates the HUD before this runs, so the !! does not fail
                // here.
                if (mProgressHUD!!.isShowing) {
                    mProgressHUD!!.dismiss()
                }
                if (resp!!) {
                    // The dialog becomes visible on any true result, even with an empty list, in
                    // which case its fields keep their layout text.
                    dialog.visibility = View.VISIBLE
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r~~"), enginedetaillist.toString())
                    if (enginedetaillist.size > 0) {
                        tv_dtc!!.text = dtc
                        // Color.parseColor throws on a malformed colour; only the colour is then
                        // skipped and the remaining fields are still set.
                        try {
                            // The colour string is colorPrefix joined with the colour field, and
                            // the same colour is applied to both the code and the symptoms
                            // heading.
                            tv_dtc!!.setTextColor(Color.parseColor(colorPrefix + enginedetaillist[0][colorKey]!!))
                            tv_symptoms!!.setTextColor(Color.parseColor(colorPrefix + enginedetaillist[0][colorKey]!!))
                        } catch (e: Exception) {
                        }
                        // These three reads use the same keys doInBackground used when filling the
                        // map.
                        tv_fuel_title!!.text = enginedetaillist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{ztr")]
                        tv_symptoms_info!!.text = enginedetaillist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xwu|")]
                        tv_solution_info!!.text = enginedetaillist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xwu}")]

                        // The image is requested only when the URL is non-blank after trimming;
                        // for example, "  " trims to length 0 and nothing is loaded.
                        if (enginedetaillist[0][imageKey]!!.trim { it <= ' ' }.length > 0) {

                                picasso.load(enginedetaillist[0][imageKey]).into(img_fuelinfo)

                        }
                    }
                }
            } catch (e: Exception) {
            }
            return
        }
    }
}
