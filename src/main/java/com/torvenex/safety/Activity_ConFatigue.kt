/*
 * Lets the user choose one of eleven picker entries as a limit, or the last entry to switch it
 * off, and posts the choice to a server. onCreate applies the stored theme before inflating the
 * layout, calls initparams to read stored tokens and bind views, and then restores the picker from
 * the saved time. Picker changes keep fatiguetime in step with the selection. The save text and
 * the image each start FatigueTimeTask, which posts on a background thread and, when the reply
 * matches, writes the new time to SharedPreferences and finishes with RESULT_OK. onDestroy cancels
 * a running task and closes its progress dialog.
 */
package com.torvenex.safety

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.RelativeLayout
import android.widget.TextView

import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.safety.utils.ArrayWheelAdapter
import com.torvenex.safety.utils.OnWheelChangedListener
import com.torvenex.safety.utils.OnWheelScrollListener
import com.torvenex.safety.utils.WheelView
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

import org.json.JSONObject

/**
 * The selection lives in fatiguetime, which is what the save request sends and what a successful
 * save writes back to preferences.
 */
class Activity_ConFatigue : Activity() {

    private var txt_fatiguelimit: TextView? = null
    private var txt_messure: TextView? = null
    private var txt_save: TextView? = null
    internal lateinit var wheel: WheelView
    private var mProgressHUD: ProgressHUD? = null
    private var img_fatigue_on: ImageView? = null
    private var tv_min: ImageView? = null
    private var settings: SharedPreferences? = null
    /**
     * These start as the default constant and are replaced in initparams with stored values;
     * FatigueTimeTask sends all three with every request.
     */
    private var AccessToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var UserToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var VinNumber = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    /**
     * This is assigned in onCreate from the stored time, and in onValueChange and updateStatus.
     */
    internal lateinit var fatiguetime: String
    internal lateinit var layout_fatigue_overall: LinearLayout
    /**
     * While true, changedListener skips updateStatus; it is set only by the scroll listener's
     * onScrollStarts and onScrollEnds.
     */
    private var wheelScrolled = false
    /**
     * Kept so onDestroy can cancel a request that is still running.
     */
    private var fatigue_timeasyntask: AsyncTask<String, Void, Boolean>? = null
    private lateinit var num_wheel: NumberPicker
    internal lateinit var layout_fatigue_header: RelativeLayout
    internal lateinit var rlt_fatigue: RelativeLayout
    val mAmberUtils = AmberUtils()
    /**
     * True on API 19 and lower, where onCreate inflates the aty_confatigue_k layout instead of
     * aty_confatigue.
     */
    val isKitKat = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT


    /**
     * Eleven entries, indices 0 to 10, matching the NumberPicker range set in initparams. Index 10
     * is treated as the off state everywhere, and entries 0 to 9 must parse as integers because
     * they are multiplied by 60.
     */
    internal var wheelMenu1: Array<String> = arrayOf(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{z{"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw}x"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw}y"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw}z"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw}{"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw|r"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw|s"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw||"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw|}"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw|~"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xw~r"))

    /**
     * onScrollingStarted and onScrollingFinished do nothing here; the flag handling and the
     * refresh sit in onScrollStarts and onScrollEnds.
     */
    internal var scrolledListener: OnWheelScrollListener = object : OnWheelScrollListener {
        override fun onScrollingStarted(wheel: WheelView) {

        }

        override fun onScrollingFinished(wheel: WheelView) {
        }

        fun onScrollStarts(wheel: WheelView) {
            wheelScrolled = true
        }

        fun onScrollEnds(wheel: WheelView) {
            wheelScrolled = false
            // Refreshes once the scroll settles, since changedListener ignores changes made while
            // wheelScrolled is true.
            updateStatus()

        }
    }

    private val changedListener = object : OnWheelChangedListener {
        override fun onChanged(wheel: WheelView, oldValue: Int, newValue: Int) {
            // Skipped mid-scroll so that updateStatus runs once per scroll rather than once for
            // each item passed.
            if (!wheelScrolled) {
                updateStatus()
            }
        }
    }

    /**
     * Must run after setContentView, because every findViewById here needs the inflated layout and
     * later code dereferences these fields with !!.
     */
    private fun initparams() {
        // Each stored value is appended to the default constant; if a key is absent, getString
        // returns that same constant as the fallback.
        AccessToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getAMBERAUTHTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        UserToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getUSERTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        VinNumber = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getVINNUMBER(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

        txt_fatiguelimit = findViewById<View>(R.id.txtlimit_fatiguelimit) as TextView
        txt_messure = findViewById<View>(R.id.tv_hrs) as TextView
        txt_save = findViewById<View>(R.id.txt_save_fatigue) as TextView
        layout_fatigue_overall = findViewById<View>(R.id.layout_fatigue_overall) as LinearLayout
        layout_fatigue_header = findViewById<View>(R.id.layout_fatigue_header) as RelativeLayout
        rlt_fatigue = findViewById<View>(R.id.rlt_fatigue) as RelativeLayout
        img_fatigue_on = findViewById<View>(R.id.img_fatigue_on) as ImageView
        tv_min = findViewById<View>(R.id.tv_min) as ImageView
        wheel = findViewById<View>(R.id.fatiguewheel) as WheelView
        num_wheel = findViewById<View>(R.id.num_pick_wheel) as NumberPicker
        // The WheelView gets the same entries as the NumberPicker, so an index from either one
        // maps to the same wheelMenu1 item.
        wheel.setViewAdapter(ArrayWheelAdapter<String>(applicationContext, wheelMenu1))
        wheel.addChangingListener(changedListener)
        wheel.addScrollingListener(scrolledListener)

        img_fatigue_on!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Sends the flag that FatigueTimeTask treats as granted. The request then carries
                // that flag instead of fatiguetime, and a successful reply stores the flag itself
                // as the saved time.
                fatigue_timeasyntask = FatigueTimeTask().execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpus"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}"))
            }
        })

        // The range 0 to 10 covers all eleven wheelMenu1 entries, as setDisplayedValues needs at
        // least max minus min plus one labels. Wrapping lets the user go from the last entry
        // straight to the first.
        num_wheel.setMinValue(0);
        num_wheel.setMaxValue(10);
        num_wheel.setWrapSelectorWheel(true);
        num_wheel.setDisplayedValues(wheelMenu1);
        num_wheel.setOnValueChangedListener(object : NumberPicker.OnValueChangeListener {

            override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {

                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xq|z") + picker.getValue() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xq|y") + oldVal + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xq|x") + newVal)
                // Index 10 is the off entry: the unit label is hidden and fatiguetime goes back to
                // the default constant. Otherwise the entry is scaled by 60; for example, an entry
                // parsing to 3 gives fatiguetime "180".
                if (picker.getValue() == 10) {
                    txt_messure!!.visibility = View.INVISIBLE
                    fatiguetime = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                } else {
                    txt_messure!!.visibility = View.VISIBLE
                    fatiguetime = (wheelMenu1[newVal].toInt() * 60).toString()
                }
                // Shows the entry text itself, not the scaled number.
                txt_fatiguelimit!!.text = wheelMenu1[newVal]

            }

        })

    }

    /**
     * Mirrors onValueChange for the WheelView, reading its current item by id on each use through
     * getWheelValue.
     */
    private fun updateStatus() {
        if (getWheelValue(R.id.fatiguewheel) == 10) {
            txt_messure!!.visibility = View.INVISIBLE
            fatiguetime = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        } else {
            txt_messure!!.visibility = View.VISIBLE
            fatiguetime = (wheelMenu1[getWheelValue(R.id.fatiguewheel)].toInt() * 60).toString()
        }
        txt_fatiguelimit!!.text = wheelMenu1[getWheelValue(R.id.fatiguewheel)]

    }


    override fun onCreate(savedInstanceState: Bundle?) {

        // The theme is set before super.onCreate and setContentView so the inflated views pick it
        // up.
        settings = getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
        // Each branch compares the stored theme position to a different constant, and no match
        // falls through to Default_Theme. The drawable chain below uses the same comparisons, so
        // adding a theme means updating both chains.
        val isBlackTheme = settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")

        if (isBlackTheme) {
            setTheme(R.style.Block_Theme)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")) {
            setTheme(R.style.Green_Theme)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")) {
            setTheme(R.style.Pink_Theme)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")) {
            setTheme(R.style.Orange_Theme)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u")) {
            setTheme(R.style.Blue_Theme)
        } else {
            setTheme(R.style.Default_Theme)
        }


        super.onCreate(savedInstanceState)

        if (isKitKat)
            setContentView(R.layout.aty_confatigue_k)
        else
            setContentView(R.layout.aty_confatigue)


        initparams()

        val isBlackTheme1 = settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")

        if (isBlackTheme1) {
            layout_fatigue_header!!.setBackgroundResource(R.drawable.black_header)
            tv_min!!.setBackgroundResource(R.drawable.safety_black_strip_hdpi)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")) {
            layout_fatigue_header!!.setBackgroundResource(R.drawable.green_header)
            tv_min!!.setBackgroundResource(R.drawable.safety_green_strip_hdpi)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")) {
            layout_fatigue_header!!.setBackgroundResource(R.drawable.pink_header)
            tv_min!!.setBackgroundResource(R.drawable.safety_pink_strip_hdpi)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")) {
            layout_fatigue_header!!.setBackgroundResource(R.drawable.orange_header)
            tv_min!!.setBackgroundResource(R.drawable.safety_org_strip_hdpi)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u")) {
            layout_fatigue_header!!.setBackgroundResource(R.drawable.blue_header)
            tv_min!!.setBackgroundResource(R.drawable.safety_blue2_strip_hdpi)
        } else {
            layout_fatigue_header!!.setBackgroundResource(R.drawable.header_store)
            tv_min!!.setBackgroundResource(R.drawable.safety_blue_strip_hdpi)
        }


        // Restores the saved time. Any value that is non-blank and not the granted flag is read as
        // a number, divided by 60 and zero-padded to two digits to match the picker labels. For
        // example, a stored "120" gives 2, then "02", and the loop picks the first wheelMenu1
        // entry equal to it, ignoring case; if none matches, ind stays 0.
        val tresded = settings!!.getString(mAmberUtils.getSHRD_FTQUETIME(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        if (tresded!!.trim { it <= ' ' }.length > 0 && !tresded.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}"), ignoreCase = true)) {
            var rets = (tresded.toInt() / 60).toString()
            if (rets.length == 1)
                rets = "0" + rets
            var ind = 0
            for (z in wheelMenu1.indices) {
                if (rets.equals(wheelMenu1[z], ignoreCase = true)) {
                    ind = z
                    break
                }
            }
            num_wheel.value = ind
            // fatiguetime keeps the stored raw number, so saving without touching the picker sends
            // the same value back.
            fatiguetime = tresded
            txt_fatiguelimit!!.text = rets
            txt_messure!!.visibility = TextView.VISIBLE
        } else {
            // A blank value or the flag shows the off state at index 10, with the str_Off text
            // instead of an entry.
            num_wheel.value = 10
            fatiguetime = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            txt_fatiguelimit!!.text = resources.getString(R.string.str_Off)
            txt_messure!!.visibility = TextView.INVISIBLE
        }

        // Slides the overall layout up from 1400 pixels below its place over 500 ms. When it ends,
        // rlt_fatigue appears at once and the header appears a second later.
        val animation = TranslateAnimation(0f, 0f, 1400f, 0f)
        animation.duration = 500
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {


            }

            override fun onAnimationRepeat(animation: Animation) {


            }

            override fun onAnimationEnd(animation: Animation) {

                Handler().postDelayed(object : Runnable {
                    override fun run() {

                        layout_fatigue_header!!.visibility = RelativeLayout.VISIBLE
                    }
                }, 1000)
                rlt_fatigue!!.visibility = RelativeLayout.VISIBLE
            }
        })
        layout_fatigue_overall!!.animation = animation

        // Save sends the other flag, so FatigueTimeTask takes the non-granted branch and posts the
        // current fatiguetime.
        txt_save!!.setOnClickListener {
            fatigue_timeasyntask = FatigueTimeTask().execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpus"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|"))
        }
    }

    /**
     * Looks the view up again on each call rather than using the wheel field; with
     * R.id.fatiguewheel both resolve to the same view.
     */
    private fun getWheel(id: Int): WheelView {
        return findViewById<View>(id) as WheelView
    }

    private fun getWheelValue(id: Int): Int {
        return getWheel(id).currentItem
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Cancels a task only while it is running and dismisses a visible progress dialog, so neither
     * outlives the activity.
     */
    public override fun onDestroy() {
        super.onDestroy()
        if (fatigue_timeasyntask != null) {
            if (fatigue_timeasyntask!!.status == AsyncTask.Status.RUNNING) {
                fatigue_timeasyntask!!.cancel(true)
            }
        }
        if (mProgressHUD != null && mProgressHUD!!.isShowing) {
            mProgressHUD!!.dismiss()
        }
    }

    /**
     * Takes two params: params[0] is the request key for the flag and params[1] is the flag
     * itself. Returns true only when the server reply parses and its status field equals the
     * expected constant.
     */
    inner class FatigueTimeTask : AsyncTask<String, Void, Boolean>() {

        /**
         * Set from params[1] in doInBackground and read in onPostExecute to choose which value to
         * store.
         */
        internal var value = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

        /**
         * Parallel lists: the key at each index is posted with the value at the same index, so
         * every add to one list needs a matching add to the other.
         */
        internal var keys = ArrayList<String>()
        internal var values = ArrayList<String>()

        override fun onPreExecute() {
            // The dialog is not cancelable, so the user cannot dismiss it while the request runs;
            // onPostExecute and onDestroy close it.
            mProgressHUD = ProgressHUD.show(this@Activity_ConFatigue, resources.getString(R.string.str_Loading_dot), true, true)
            mProgressHUD!!.setCancelable(false)
        }

        override fun doInBackground(vararg params: String): Boolean? {
            try {
                value = params[1]
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                values.add(UserToken)

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                values.add(AccessToken)

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
                values.add(VinNumber)
                // With the granted flag, the flag is sent as given and the time field is set to
                // the default constant. With any other flag, the fixed non-granted constant is
                // sent and the time field carries fatiguetime.
                val granted = params[1] == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}")
                try {


                    if (granted) {
                        keys.add(params[0])
                        values.add(params[1])

                        keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyz~"))
                        values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    } else {
                        keys.add(params[0])
                        values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|"))
                        keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyz~"))
                        values.add(fatiguetime)
                    }
                    keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                    values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getLANGUAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
                    // Runs the post on the background thread. A null reply, or any exception
                    // including a JSON parse failure, leads to false.
                    val jsonResponse = PostDataHelper(keys, values, applicationContext)
                                .postData(mAmberUtils.getFATIGUE_TIME().trim { it <= ' ' })


                    if (jsonResponse != null) {
                        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), jsonResponse)
                        val jObjAuth = JSONObject(jsonResponse)
                        val error = mAmberUtils.hasStringForKey(jObjAuth, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))

                        // Only this exact status value counts as success; any other value or a
                        // missing key falls through to the final return false.
                        if (error == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                            return true
                        }
                    }

                } catch (e: Exception) {

                    return false
                }


            } catch (e: Exception) {
                return false
            }

            return false
        }

        /**
         * On false, only the dialog closes and the screen stays open. On true, the saved time
         * becomes the flag or fatiguetime; commit writes it synchronously before RESULT_OK is set
         * and the activity finishes.
         */
        override fun onPostExecute(resp: Boolean?) {

            if (mProgressHUD!!.isShowing) {
                mProgressHUD!!.dismiss()
            }



            if (resp!!) {
                if (value == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}")) {
                    val editor = settings!!.edit()
                    // Storing the flag makes the next onCreate show the off state, since the
                    // restore check excludes this value.
                    editor.putString(mAmberUtils.getSHRD_FTQUETIME(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}"))
                    editor.commit()
                    val iData = Intent()
                    setResult(Activity.RESULT_OK, iData)
                    finish()
                } else {
                    val editor = settings!!.edit()
                    editor.putString(mAmberUtils.getSHRD_FTQUETIME(), fatiguetime)
                    editor.commit()
                    val iData = Intent()
                    setResult(Activity.RESULT_OK, iData)
                    finish()
                }
            }

        }
    }


}
