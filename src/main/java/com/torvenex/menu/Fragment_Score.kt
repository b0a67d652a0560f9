/*
 * Shows a driving-score screen for one vehicle and a shortcut to its score history. onCreateView
 * reads the stored tokens, vehicle number, theme and language from SharedPreferences, binds the
 * views, sizes the gauge frame and, unless a stored flag blocks it, starts ScoreReport.
 * ScoreReport posts the tokens, vehicle number and language on a worker thread, copies the JSON
 * reply into the String fields, and then fills the views and animates the gauge on the main
 * thread. Those fields are shared between the task's two threads, and the task depends on
 * onCreateView having set settings and the tokens first.
 */
package com.torvenex.menu

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.PorterDuff
import android.location.Location
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.renrafen.utils.GoogleAnalyticsApplication
import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.LogStub
import com.torvenex.MainActivity
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.squareup.picasso.Picasso

import org.json.JSONObject

import pl.pawelkleczkowski.customgauge.CustomGauge

/**
 * Holds the view references bound in onCreateView and the reply strings that ScoreReport writes in
 * doInBackground and reads back in onPostExecute.
 */
class Fragment_Score : Fragment(), SeekBar.OnSeekBarChangeListener {
    private var tvX: TextView? = null
    private var tvY: TextView? = null
    private var mSeekBarX: SeekBar? = null
    private var mSeekBarY: SeekBar? = null

    /**
     * The lateinit views are assigned only in onCreateView; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var kpy_total_diatance: TextView
    internal lateinit var kpy_idle_time: TextView
    internal var location: Location? = null
    private var latpoint: Double = 0.0
    private var longpoint: Double = 0.0
    internal lateinit var score_sudden_accel: TextView
    internal lateinit var score_harsh_brake: TextView
    internal lateinit var score_speeding: TextView
    internal lateinit var score_outofhourdis: TextView
    internal lateinit var tv_badge: TextView
    internal lateinit var tv_badge_behave: TextView
    internal lateinit var bg_score: LinearLayout
    /**
     * Kept so that onDestroy can cancel the request while it is still running.
     */
    private var score_report: AsyncTask<String, Void, Boolean>? = null
    /**
     * Shared by ScoreReport.onPreExecute, which creates it, and by onPostExecute and onDestroy,
     * which both dismiss it.
     */
    private var mProgressHUD: ProgressHUD? = null
    /**
     * Set in onCreateView; onOptionsItemSelected and ScoreReport.doInBackground read it, so both
     * need onCreateView to have run first.
     */
    private lateinit var settings: SharedPreferences
    private var gauge2: CustomGauge? = null
    /**
     * Loop counter of the gauge animation thread; the posted runnables read it when they run on
     * the main thread, not when they are posted.
     */
    internal var i: Int = 0
    /**
     * Parsed from DrivingScore in doInBackground; it sets how many steps the gauge animation
     * takes.
     */
    internal var score: Double = 0.0
    internal lateinit var img_badge: ImageView
    internal var navURL: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    /**
     * Picasso.get() returns the shared Picasso instance; it is used only to load the badge image
     * URL.
     */
    val picasso = Picasso.get()
    internal var Pbar: ProgressBar? = null
    internal var badge_img: ImageView? = null
    internal var webv: WebView? = null

    internal var rt: Thread? = null

    internal lateinit var textView3: TextView
    internal lateinit var textView2: TextView
    /**
     * The three token and vehicle fields are overwritten in onCreateView from preferences and then
     * sent as request values by ScoreReport.
     */
    internal var AccessToken: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var UserToken: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var VinNumber: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    /**
     * These reply fields are written on the worker thread and read in onPostExecute; AsyncTask
     * runs onPostExecute after doInBackground returns, so the writes are complete before they are
     * read.
     */
    internal var DrivingScore: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var ColorCode: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var BatchBehaviour: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var BatchType: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var SpeedingCount: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var SuddenAccel: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var HarshBraking: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var IdleTimeSecs: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var Distance: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var DistanceUnit: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var OutOfHoursDistance: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var BadgeImg: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var BadgeTitle: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var spa: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    /**
     * Supplies the preference key names, the report endpoint and the logging and alert helpers
     * used throughout.
     */
    val mAmberUtils: AmberUtils = AmberUtils()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without setHasOptionsMenu(true), onCreateOptionsMenu and onOptionsItemSelected are not
        // called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflating with a null parent means the layout's root layout parameters are not applied
        // by a parent here.
        val rootView = inflater.inflate(R.layout.score_activity, null)

        // activity!! throws if the fragment is not attached; every later read of settings depends
        // on this assignment.
        settings = activity!!.getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)


        // Prefixing with the helper string turns the nullable getString result into a non-null
        // String, because String.plus accepts Any?.
        AccessToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.getAMBERAUTHTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        UserToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.getUSERTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        VinNumber = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.getVINNUMBER(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))



        // The cast throws if the fragment has no activity at this point.
        val currentActivity = activity as Activity
        val application = GoogleAnalyticsApplication.instance

        // The !! throws if the application instance has not been set.
        application!!.trackScreenView(currentActivity, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzqu"))
        kpy_total_diatance = rootView.findViewById<View>(R.id.kpy_total_diatance) as TextView
        score_sudden_accel = rootView.findViewById<View>(R.id.score_sudden_accel) as TextView
        score_harsh_brake = rootView.findViewById<View>(R.id.score_harsh_brake) as TextView
        kpy_idle_time = rootView.findViewById<View>(R.id.kpy_idle_time) as TextView
        score_speeding = rootView.findViewById<View>(R.id.score_speeding) as TextView
        score_outofhourdis = rootView.findViewById<View>(R.id.score_outofhourdis) as TextView
        bg_score = rootView.findViewById<View>(R.id.bg_score) as LinearLayout
        tv_badge = rootView.findViewById<View>(R.id.tv_badge) as TextView
        tv_badge_behave = rootView.findViewById<View>(R.id.tv_badge_behave) as TextView
        img_badge = rootView.findViewById<View>(R.id.img_badge) as ImageView
        gauge2 = rootView.findViewById<View>(R.id.gauge2) as CustomGauge
        textView2 = rootView.findViewById<View>(R.id.textView2) as TextView
        textView3 = rootView.findViewById<View>(R.id.textView3) as TextView
        val firstFrame= rootView.findViewById<FrameLayout>(R.id.frame_gauage)
        // getString returns the given default when the key is absent; the !! throws only if a null
        // is actually stored.
        var theme = settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!
        // The value is compared with five helper strings in turn; any other value, including the
        // default, falls through to the plain score_bg background.
        if (theme == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|"))
        {
            bg_score.setBackgroundResource(R.drawable.score_bg_black)
        }
        else if (theme == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f"))
        {
            bg_score.setBackgroundResource(R.drawable.score_bg_green)
        }
        else if (theme == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{"))
        {
            bg_score.setBackgroundResource(R.drawable.score_bg_pink)
        }
        else if (theme == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz"))
        {
            bg_score.setBackgroundResource(R.drawable.score_bg_orange)
        }
        else if (theme == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u"))
        {
            bg_score.setBackgroundResource(R.drawable.score_bg_blue)
        }
        else {
            bg_score.setBackgroundResource(R.drawable.score_bg)
        }


        // Every call here uses ?., so the width is null when there is no activity; the !! on the
        // next line then throws.
        val devicewidth: Int? = activity?.resources?.displayMetrics?.widthPixels
        val deviceWidthLog = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yz\u007f{") + devicewidth
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), deviceWidthLog)
        // The gauge frame is a square of half the screen width
        val setgaugewidth = devicewidth!!.div(2)
        val setgaugeheight =devicewidth.div(2)
        // For example, a 1080-pixel-wide screen gives a 540 by 540 frame; the division is integer
        // division, so a width of 1081 also gives 540.
        val layoutParams = LinearLayout.LayoutParams(setgaugewidth, setgaugeheight)
        firstFrame.setLayoutParams(layoutParams)

        // The language is read here and again inside the help-dialog block; both reads use the
        // same key and default.
        var language: String? = settings.getString(mAmberUtils.getLANGUAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        val mainActivity = activity as MainActivity
        // Index 5 tells the host activity which tab to mark; onResume repeats both calls so the
        // tab is reselected on return.
        mainActivity.getTabselect(5)
        mainActivity.setTabBarBg(5)
        // The report runs only when the stored flag differs from the helper value; otherwise
        // TraceCommandAlert is shown. onOptionsItemSelected applies the same check, using a
        // different key, to the history screen.
        if(settings.getString(mAmberUtils.getVEHICLEDRIVINGBEHAVIOURSCOREFLAG(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f"))
        {
            // execute() runs onPreExecute right away on this thread, so the HUD appears before
            // this view is returned.
            score_report = ScoreReport().execute()
        }
        else
        {
            mAmberUtils.TraceCommandAlert(activity!!,settings)
        }
        // When the language matches, the label textView3 gets a smaller 14sp text size.
        if (language == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fqy"))
        {
                 textView3.textSize =14f
        }
        mAmberUtils.setFRAGM_FLAG(mAmberUtils.getSCORE_FLAG())

        // The help overlay appears only while the HELP5 flag is false; the flag is set right after
        // showing it, so it is shown at most once.
        if (!settings.getBoolean(mAmberUtils.getHELP5(), false)) {
            // custom dialog
            val dialog: Dialog? = context?.let {
                // When context is null, dialog is null and the ?. calls below skip showing it, yet
                // the flag is still stored.
                Dialog(
                        it,android.R.style.Theme_Translucent_NoTitleBar
                )
            }
            val inflater = getLayoutInflater(savedInstanceState)
            val promptsView = inflater.inflate(R.layout.helpscreen1, null)

            dialog?.setContentView(promptsView)

            dialog?.show()
            // commit() writes the flag synchronously before the method continues.
            settings.edit().putBoolean(mAmberUtils.getHELP5(), true).commit()
            val rltHelp = promptsView.findViewById<View>(R.id.rlt_help1) as RelativeLayout
            val imgbanner = promptsView.findViewById<View>(R.id.img_banner) as ImageView
            val language = settings.getString(mAmberUtils.getLANGUAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            // The banner is chosen by language: two helper values get their own images, and every
            // other value gets help_score.
            if (language == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fqy"))
            {
                imgbanner.setBackgroundResource(R.drawable.help_score_spanish)
            } else if (language == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fry"))
            {
                imgbanner.setBackgroundResource(R.drawable.help_score_ru)
            } else
                imgbanner.setBackgroundResource(R.drawable.help_score)

            // A tap anywhere on rlt_help1 closes the overlay.
            rltHelp.setOnClickListener {
                dialog?.dismiss()

            }
        }


        return rootView
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {

        // getItem(0) needs at least one item already in the menu; it throws
        // IndexOutOfBoundsException otherwise.
        val item = menu.getItem(0)
        val drawable = item?.icon
        if (drawable != null) {
            // mutate() gives this item its own drawable state, so the white tint does not change
            // other users of the same drawable.
            drawable.mutate()
            drawable.setColorFilter(resources.getColor(R.color.white), PorterDuff.Mode.SRC_ATOP)
        }
        item?.title = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + resources.getString(R.string.str_History)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        // The action_settings item opens Score_History; in both branches the method returns the
        // superclass result.
        if (id == R.id.action_settings) {
            if(settings.getString(mAmberUtils.getVEHICLEDRIVINGBEHAVIOURSCOREHISTORYFLAG(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f"))
            {
                startActivity(Intent(activity, Score_History::class.java))
            }
            else
            {
                mAmberUtils.TraceCommandAlert(activity!!,settings)
            }
        }

        return super.onOptionsItemSelected(item)
    }


    /**
     * Being an inner class, the task reads and writes the fragment's fields directly and keeps a
     * reference to the fragment while it runs.
     */
    internal inner class ScoreReport : AsyncTask<String, Void, Boolean>() {
        internal var address: String? = null
        internal var time: String? = null
        /**
         * Shown as a toast when the request fails; it changes only when the reply carries a
         * non-matching status.
         */
        internal var error_msg: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

        override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(activity!!,
                    resources.getString(R.string.str_Loading_dot), true, true)
            // The progress HUD cannot be dismissed by the user; only onPostExecute or onDestroy closes it.
            mProgressHUD!!.setCancelable(false)
        }

        /**
         * Returns true only when a reply arrives, its status matches and the score parses; any
         * other outcome returns false.
         */
        override fun doInBackground(vararg arg0: String): Boolean? {
            val TAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yuuy")
            var result = false
            try {
                // The two lists are index-aligned name and value pairs for PostDataHelper: access
                // token, vehicle number, user token and language, in that order.
                val nameValuePairs = ArrayList<String>()
                val postData = ArrayList<String>()
                nameValuePairs.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                postData.add(AccessToken)

                nameValuePairs.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
                postData.add(VinNumber)

                nameValuePairs.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                postData.add(UserToken)

                nameValuePairs.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                postData.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.getLANGUAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
                val helper = PostDataHelper(nameValuePairs,
                        postData, activity!!)
                // trim with it <= ' ' strips leading and trailing spaces and control characters
                // from the endpoint string.
                val SCOREREPORT = mAmberUtils.getSCOREREPORT().trim{ it <= ' '}
                val response = helper.postData(SCOREREPORT)
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), response)
                LogStub.log(TAG, response)
                // A null reply leaves result false, and error_msg keeps its initial value.
                if (response != null) {

                    val jobj = JSONObject(response)

                    // The status value is compared with the helper value ignoring case; only a
                    // match fills the fields.
                    if (mAmberUtils.hasStringForKey(jobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))
                            .equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase = true)) {

                        DrivingScore = mAmberUtils.hasStringForKey(jobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yuux"))
                        ColorCode = mAmberUtils.hasStringForKey(jobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yp{{"))
                        BatchBehaviour = mAmberUtils.hasStringForKey(jobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yuu\u007f"))
                        BatchType = mAmberUtils.hasStringForKey(jobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yuu~"))
                        SpeedingCount = mAmberUtils.hasStringForKey(jobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yuu}"))
                        SuddenAccel = mAmberUtils.hasStringForKey(jobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yuu|"))
                        HarshBraking = mAmberUtils.hasStringForKey(jobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yuus"))
                        IdleTimeSecs = mAmberUtils.hasStringForKey(jobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yuur"))
                        Distance = mAmberUtils.hasStringForKey(jobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~{"))
                        DistanceUnit = mAmberUtils.hasStringForKey(jobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzzy"))
                        OutOfHoursDistance = mAmberUtils.hasStringForKey(jobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yz|{"))
                        BadgeImg = mAmberUtils.hasStringForKey(jobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yz|z"))
                        BadgeTitle = mAmberUtils.hasStringForKey(jobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yz|y"))
                        // For example, "72.5" gives 72.5; a non-numeric score throws, the catch
                        // below sets false, and the fields already copied stay set.
                        score = DrivingScore.toDouble()
                        // Passes the unit to AmberUtils through setDISTANCE_UNIT_SCORE.
                        mAmberUtils.setDISTANCE_UNIT_SCORE(DistanceUnit)
                        LogStub.log(TAG, "$DrivingScore $ColorCode")
                        result = true
                    } else {
                        result = false
                        error_msg = mAmberUtils.hasStringForKey(jobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{vx"))
                    }
                }
            } catch (e: Exception) {
                // Any exception from posting, JSON parsing or number parsing ends in false.
                result = false
            }

            return result
        }


        /**
         * Runs on the main thread; the HUD is dismissed first so it also closes on failure.
         */
        override fun onPostExecute(resp: Boolean?) {
            if (mProgressHUD != null) {
                mProgressHUD!!.dismiss()
            }
            if (resp!!) {
                // When the idle time equals the helper default, another helper value replaces it
                // before formatting.
                if (IdleTimeSecs == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") || IdleTimeSecs == null)
                {
                    IdleTimeSecs = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz")
                }
                    // The idle text is split on a separator: part 0 is shown as hours, and part 1
                    // is scaled by 60/100 and rounded to minutes. For example, a part 1 of "50"
                    // gives 50*60/100 = 30.
                    kpy_idle_time!!.text =
                            (if (!IdleTimeSecs.contains(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zuy"))) {
                                IdleTimeSecs + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yz|\u007f")
                            }
                            else
                            {
                                IdleTimeSecs
                            })
                .replace(Regex(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007f|{")), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007f}r"))
                .split(Regex(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zuy")))
                .dropLastWhile { it.isEmpty() }
                .toTypedArray().let {
                    "${it[0]}" + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") +"${resources.getString(R.string.str_Hrssss)}" + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + "${Math.round(String.format(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yz|x"), it[1].toDouble()*60/100).replace(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007f|{"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007f}r")).toDouble())}" + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") +"${resources.getString(R.string.str_Minssss)}"
                }
                // The distance is shown with the unit from the same reply, separated by a space.
                kpy_total_diatance!!.text= "${Distance}" + " " +"${DistanceUnit}"
                score_sudden_accel!!.text = SuddenAccel
                score_harsh_brake!!.text = HarshBraking
                score_speeding!!.text = SpeedingCount
                score_outofhourdis!!.text = OutOfHoursDistance
                tv_badge!!.text = BadgeTitle
                tv_badge_behave!!.text = BatchBehaviour
                // Picasso loads only a non-empty badge URL, asynchronously, into img_badge.
                if(BadgeImg.length != 0)
                picasso.load(BadgeImg).into(img_badge)

                // A plain thread paces the gauge animation, and each step is posted back to the
                // main thread because views may be changed only there.
                if (activity != null) {
                    // Animates the gauge step by step up to the score
                    object : Thread() {
                        override fun run() {
                            if (activity != null) {
                                i = 0
                                // The loop runs while i < score + 1. For a score of 72.5, i goes
                                // from 0 to 73, which is 74 steps of about 50 ms each, roughly 3.7
                                // seconds.
                                while (i < score + 1) {
                                    try {
                                        // If the activity becomes null mid-loop, the !! throws,
                                        // the generic catch below absorbs it, and the loop
                                        // continues to the end.
                                        activity!!
                                                .runOnUiThread(Runnable {
                                                    // The gauge is set to whatever i holds when the
                                                    // runnable runs.
                                                    gauge2!!.setValue(i)
                                                    // Color.parseColor throws on a colour code it
                                                    // cannot parse (an empty one too); only the
                                                    // colour is then skipped.
                                                    try {
                                                        val color = Color.parseColor(ColorCode)
                                                        gauge2!!.setPointStartColor(color)
                                                        gauge2!!.setPointEndColor(color)
                                                    } catch (e: Exception) {
                                                    }
                                                    // The stroke colour is reset to gray on every step.
                                                    gauge2!!.setStrokeColor(Color.GRAY)
                                                    textView2!!.text = DrivingScore
                                                })
                                        // The 50 ms sleep sets the animation speed.
                                        sleep(50)
                                    } catch (e: InterruptedException) {
                                        // Ignore
                                    } catch (e: Exception) {
                                        // Ignore
                                    }

                                    // The increment happens on the worker thread, while the posted
                                    // runnables read i on the main thread.
                                    i++
                                }
                            }
                        }
                    }.start()
                }

            } else {

                // Shows error_msg for the long toast duration.
                Toast.makeText(activity, error_msg, Toast.LENGTH_LONG).show()

            }

        }
    }

    override fun onResume() {

        super.onResume()
        val mainActivity = activity as MainActivity
        // Repeats the tab marking from onCreateView each time the fragment resumes.
        mainActivity!!.getTabselect(5)
        mainActivity!!.setTabBarBg(5)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only a running task is cancelled. After cancel, AsyncTask does not call onPostExecute,
        // so no views or resources are touched after destroy.
        if (score_report != null) {
            // A task that is pending or finished is left alone.
            if (score_report!!.status == AsyncTask.Status.RUNNING)
                score_report!!.cancel(true)
        }
        mProgressHUD?.dismiss()
    }

    /**
     * The three SeekBar callbacks have empty bodies, so moving a bar that reports to this listener
     * has no effect.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

    override fun onStartTrackingTouch(seekBar: SeekBar) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
