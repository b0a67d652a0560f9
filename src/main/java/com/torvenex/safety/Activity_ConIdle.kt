/*
 * Lets the user pick an idle-time limit from a twelve-entry wheel, or switch it off, and saves the
 * choice on a server and then in SharedPreferences. onCreate sets the theme from a stored
 * preference, inflates the layout, and calls initparams to read tokens and bind views and
 * listeners. It then restores the last saved limit into the picker and slides the form in with an
 * animation. The picker listeners and updateStatus keep the shared fields idletime and flag in
 * step with the selection. Tapping save or the off image starts IdleTimeTask, which posts the
 * fields and, only on a matching status reply, stores the value, returns RESULT_OK and finishes.
 */
package com.torvenex.safety

import android.app.Activity
import android.content.Context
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
import com.telnenor.security.StringDecryptor
import android.content.Intent
import org.json.JSONObject

class Activity_ConIdle : Activity() {


    /**
     * Null until onCreate opens the preference file, so nothing that reads it may run before
     * onCreate.
     */
    private var settings: SharedPreferences? = null
    /**
     * Holds the menu entry that will be sent and saved; selecting index 11 resets it to the same
     * constant it starts with.
     */
    internal var idletime: String
    /**
     * Either the "on" or the "off" constant; IdleTimeTask compares it case-insensitively against
     * the off constant to decide which payload to build.
     */
    private var flag: String

    internal lateinit var wheel: WheelView
    private lateinit var num_wheel: NumberPicker
    /**
     * Read by changedListener to hold back updates while this flag is true.
     */
    private var wheelScrolled = false

    private var txt_idlelimit: TextView? = null
    private var txt_save: TextView? = null
    private var txt_mesure: TextView? = null
    private var img_idle_on: ImageView? = null

    internal lateinit var rlt_idle: RelativeLayout
    internal lateinit var layout_idle_header: RelativeLayout
    internal lateinit var layout_overall: LinearLayout
    private var tv_min: ImageView? = null

    /**
     * Kept so onDestroy can cancel a request that is still running.
     */
    private var idle_time: AsyncTask<String, Void, Boolean>? = null
    private var mProgressHUD: ProgressHUD? = null

    /**
     * Twelve entries, indices 0 to 11; index 11 is treated everywhere as "off" rather than as a
     * limit.
     */
    internal var wheelMenu1: Array<String>

    /**
     * These three start as the same constant and are replaced in initparams before any request can
     * be sent.
     */
    private var UserToken: String
    private var AccessToken: String
    private var VinNumber: String


    val mAmberUtils: AmberUtils
    val isKitKat: Boolean


    init {
        VinNumber = StringDecryptor.decrypt("}z{")
        UserToken = VinNumber
        AccessToken = UserToken
        idletime = AccessToken
        flag = StringDecryptor.decrypt("~rt|")

        wheelMenu1 = arrayOf(StringDecryptor.decrypt("zzu{"), StringDecryptor.decrypt("zzt{"),StringDecryptor.decrypt("zzw{"), StringDecryptor.decrypt("zzv{"),StringDecryptor.decrypt("zzq{"), StringDecryptor.decrypt("zzp{"),StringDecryptor.decrypt("zzs{"), StringDecryptor.decrypt("zzr{"),StringDecryptor.decrypt("z{{{"), StringDecryptor.decrypt("z{z{"),StringDecryptor.decrypt("}yw|r"), StringDecryptor.decrypt("}xw~r"))

        mAmberUtils = AmberUtils()
        // True on API levels up to and including KitKat, which selects the alternate layout in
        // onCreate.
        isKitKat = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // The theme must be chosen before super.onCreate and setContentView so that the inflated
        // views use it; each branch reads the same key again and falls through to Default_Theme
        // when no stored value matches.
        settings = getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
        var bgSettings = settings!!.getString(mAmberUtils.getTHEME_POSITION(), StringDecryptor.decrypt("}z{"))!!
        if(bgSettings.equals(StringDecryptor.decrypt("}{q|"))){
            setTheme(R.style.Block_Theme)
        }
        else{
            bgSettings = settings!!.getString(mAmberUtils.getTHEME_POSITION(), StringDecryptor.decrypt("}z{"))!!
            if(bgSettings.equals(StringDecryptor.decrypt("z{u\u007f"))){
                setTheme(R.style.Green_Theme)
            }
            else{
                bgSettings = settings!!.getString(mAmberUtils.getTHEME_POSITION(), StringDecryptor.decrypt("}z{"))!!
                if(bgSettings.equals(StringDecryptor .decrypt("x\u007fr{"))){
                    setTheme(R.style.Pink_Theme)
                }
                else{

                    bgSettings = settings!!.getString(mAmberUtils.getTHEME_POSITION(), StringDecryptor.decrypt("}z{"))!!
                    if(bgSettings.equals(StringDecryptor.decrypt("z{uz"))){
                        setTheme(R.style.Orange_Theme)
                    }
                    else{
                        bgSettings = settings!!.getString(mAmberUtils.getTHEME_POSITION(), StringDecryptor.decrypt("}z{"))!!
                        if(bgSettings.equals(StringDecryptor.decrypt("t|u"))){
                            setTheme(R.style.Blue_Theme)
                        }
                        else{
                            setTheme(R.style.Default_Theme)
                        }
                    }


                }


            }
        }

        super.onCreate(savedInstanceState)
        // The layout is chosen after the theme, so both layouts pick up the chosen style.
        if (isKitKat) {
            setContentView(R.layout.aty_conidle_k)
        } else {
            setContentView(R.layout.aty_conidle)

        }
        // Must run before the header colouring and the saved-value restore below, since both use
        // views it binds.
        initparams()

        // Uses the same chain of stored values as the theme choice, so the header and strip images
        // match the theme; unmatched values get the store header and the blue strip.
        bgSettings = settings!!.getString(mAmberUtils.getTHEME_POSITION(),
                StringDecryptor.decrypt("}z{"))!!
        if(bgSettings.equals(StringDecryptor.decrypt("}{q|"))) {
            layout_idle_header.setBackgroundResource(R.drawable.black_header)
            tv_min!!.setBackgroundResource(R.drawable.safety_black_strip_hdpi)

        }else{
            bgSettings = settings!!.getString(mAmberUtils.getTHEME_POSITION(),                     StringDecryptor.decrypt("}z{"))!!

            if(bgSettings.equals(StringDecryptor.decrypt("z{u\u007f"))) {
                layout_idle_header.setBackgroundResource(R.drawable.green_header)
                tv_min!!.setBackgroundResource(R.drawable.safety_green_strip_hdpi)

            }
            else{
                bgSettings = settings!!.getString(mAmberUtils.getTHEME_POSITION(),                       StringDecryptor.decrypt("}z{"))!!

                if(bgSettings.equals(StringDecryptor.decrypt("x\u007fr{"))) {
                    layout_idle_header.setBackgroundResource(R.drawable.pink_header)
                    tv_min!!.setBackgroundResource(R.drawable.safety_pink_strip_hdpi)

                }
                else{

                    bgSettings = settings!!.getString(mAmberUtils.getTHEME_POSITION(),                         StringDecryptor.decrypt("}z{"))!!

                    if(bgSettings.equals(StringDecryptor.decrypt("z{uz"))) {
                        layout_idle_header.setBackgroundResource(R.drawable.orange_header)
                        tv_min!!.setBackgroundResource(R.drawable.safety_org_strip_hdpi)

                    }
                    else{

                        bgSettings = settings!!.getString(mAmberUtils.getTHEME_POSITION(),                           StringDecryptor.decrypt("}z{"))!!

                        if(bgSettings.equals(StringDecryptor.decrypt("t|u"))) {
                            layout_idle_header.setBackgroundResource(R.drawable.blue_header)
                            tv_min!!.setBackgroundResource(R.drawable.safety_blue2_strip_hdpi)

                        }
                        else{
                            layout_idle_header.setBackgroundResource(R.drawable.header_store)
                            tv_min!!.setBackgroundResource(R.drawable.safety_blue_strip_hdpi)

                        }
                    }
                }
            }
        }





        // Restores the last saved limit; an empty or whitespace-only value, or the off constant,
        // selects the off branch.
        var savedIdleTime = settings!!.getString(mAmberUtils.getSHRD_IDLETIME(),
                StringDecryptor.decrypt("}z{"))!!

        if (savedIdleTime.trim({ it <= ' ' }).length > 0
                && !savedIdleTime.equals(StringDecryptor.decrypt("~rt}"), ignoreCase = true)) {

            // A one-character value is zero-padded so it can match the two-character menu entries,
            // e.g. a stored "5" becomes "05" before the case-insensitive search.
            if (savedIdleTime.length == 1)
                savedIdleTime = "0" + savedIdleTime

            // Linear search for the index of the saved value in wheelMenu1; after the loop, i
            // equals wheelMenu1.size when nothing matched.
            var i = 0

            while (i < wheelMenu1.size) {

                if (savedIdleTime.equals(wheelMenu1[i], ignoreCase = true)) {
                    break
                }

                i++
            }
            // not found in the menu: fall back to the first entry
            if (i == wheelMenu1.size) {
                i = 0
            }

            num_wheel.value = i
            idletime = wheelMenu1[i]
            flag = StringDecryptor.decrypt("~rt|")
            // Shows the padded saved string rather than the menu entry, which differs only in case
            // when a match was found.
            txt_idlelimit!!.text = savedIdleTime
            txt_mesure!!.visibility = View.VISIBLE
        } else {
            // Index 11 is the off entry, so the picker opens on it and the units label is hidden.
            num_wheel.value = 11
            idletime = StringDecryptor.decrypt("}z{")
            flag = StringDecryptor.decrypt("~rt}")
            txt_idlelimit!!.text = resources.getString(R.string.str_Off)
            txt_mesure!!.visibility = View.INVISIBLE

        }

        // Slides the form up from 1400 px below to its place over 500 ms; the body is shown as
        // soon as it ends, and the header one second later.
        val anim = TranslateAnimation(0f, 0f, 1400f, 0f)
        anim.duration = 500
        anim.setAnimationListener(object : Animation.AnimationListener {

            override fun onAnimationEnd(animation: Animation) {

                Handler().postDelayed({
                    // This method will be executed once the timer is over
                    layout_idle_header.visibility = View.VISIBLE
                }, 1000)

                rlt_idle.visibility = View.VISIBLE

            }

            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationStart(animation: Animation) {
            }
        })
        // The animation is attached before the view is first drawn, so it plays when the screen
        // appears.
        layout_overall.setAnimation(anim)


        // Sends the current flag, so the request matches whatever the picker last set; a new task
        // is made per tap because an AsyncTask can run only once.
        txt_save!!.setOnClickListener {
            idle_time = IdleTimeTask().execute(StringDecryptor.decrypt("uyty"), flag)

        }
    }

    /**
     * initialize the layout & other Parameters
     *
     */
    internal fun initparams() {

        // Each token is the stored preference value with the same constant prefixed that serves as
        // the default.
        AccessToken = StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.getAMBERAUTHTOKEN(), StringDecryptor.decrypt("}z{"))
        UserToken = StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.getUSERTOKEN(), StringDecryptor.decrypt("}z{"))
        VinNumber = StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.getVINNUMBER(), StringDecryptor.decrypt("}z{"))
        txt_idlelimit = findViewById<View>(R.id.txtlimit_idlelimit) as TextView
        txt_save = findViewById<View>(R.id.txt_save_idle) as TextView



        rlt_idle = findViewById<View>(R.id.rlt_idle) as RelativeLayout

        txt_mesure = findViewById<View>(R.id.tv_hrs) as TextView


        rlt_idle = findViewById<View>(R.id.rlt_idle) as RelativeLayout

        layout_idle_header = findViewById<View>(R.id.layout_idle_header) as RelativeLayout

        layout_overall = findViewById<View>(R.id.layout_overall) as LinearLayout

        img_idle_on = findViewById<View>(R.id.img_idle_on) as ImageView

        tv_min = findViewById<View>(R.id.tv_min) as ImageView

        wheel = findViewById<View>(R.id.idlewheel) as WheelView

        num_wheel = findViewById<View>(R.id.num_pick_wheel) as NumberPicker

        // The WheelView gets the same twelve entries as the NumberPicker, and its listeners run
        // updateStatus.
        wheel.viewAdapter = ArrayWheelAdapter<String>(applicationContext, wheelMenu1)
        wheel.addChangingListener(changedListener)
        wheel.addScrollingListener(scrolledListener)

        // Always sends the off constant, whatever the picker shows.
        img_idle_on!!.setOnClickListener {

            idle_time = IdleTimeTask().execute(StringDecryptor.decrypt("uyty"), StringDecryptor.decrypt("~rt}"))
        }

        // The range 0 to 11 matches the twelve displayed values; wrapping lets the user scroll
        // from the last entry back to the first.
        num_wheel.minValue = 0
        num_wheel.maxValue = 11
        num_wheel.wrapSelectorWheel = true
        num_wheel.displayedValues = wheelMenu1
        num_wheel.setOnValueChangedListener { picker, oldVal, newVal ->

            mAmberUtils.Logcats(StringDecryptor.decrypt("ussy"), StringDecryptor.decrypt("}xq|z") + picker.value + StringDecryptor.decrypt("}xq|y") + oldVal + StringDecryptor.decrypt("}xq|x") + newVal)
            // Index 11 means off: units are hidden and idletime returns to its initial constant,
            // otherwise the chosen entry becomes the value to send.
            if (picker.value == 11) {

                txt_mesure!!.visibility = View.INVISIBLE
                idletime = StringDecryptor.decrypt("}z{")
                flag = StringDecryptor.decrypt("~rt}")
            } else {
                flag = StringDecryptor .decrypt("~rt|")
                txt_mesure!!.visibility = View.VISIBLE
                idletime = wheelMenu1[newVal]
            }


            // The label shows the entry text even for the off index.
            txt_idlelimit!!.text = wheelMenu1[newVal]

        }


    }

    /**
     * Only the two overridden methods come from the interface, and both are empty.
     */
    internal var scrolledListener: OnWheelScrollListener = object : OnWheelScrollListener {
        override fun onScrollingStarted(wheel: WheelView) {}
        override fun onScrollingFinished(wheel: WheelView) {}
        fun onScrollStarts(wheel: WheelView) {
            wheelScrolled = true
        }

        fun onScrollEnds(wheel: WheelView) {
            wheelScrolled = false
            updateStatus()
        }
    }
    /**
     * Refreshes the state on every wheel change unless wheelScrolled is true.
     */
    private val changedListener = object : OnWheelChangedListener {
        override fun onChanged(wheel: WheelView, oldValue: Int, newValue: Int) {
            if (!wheelScrolled) {
                updateStatus()
            }
        }
    }

    /**
     * Does the same work as the NumberPicker listener, but for the WheelView, by looking up the
     * wheel by id and reading its current item.
     */
    private fun updateStatus() {

        // As with the picker, item 11 is the off entry.
        if (getWheel(R.id.idlewheel).currentItem == 11) {


            txt_mesure!!.visibility = View.INVISIBLE
            idletime = StringDecryptor.decrypt("}z{")
            flag = StringDecryptor .decrypt("~rt}")
        } else {
            flag = StringDecryptor .decrypt("~rt|")
            txt_mesure!!.visibility = View.VISIBLE
            idletime = wheelMenu1[getWheel(R.id.idlewheel).currentItem]
        }

        txt_idlelimit!!.text = wheelMenu1[getWheel(R.id.idlewheel).currentItem]
    }
    private fun getWheel(id: Int): WheelView {
        return findViewById<View>(id) as WheelView
    }

    private fun getWheelValue(id: Int): Int {
        return getWheel(id).currentItem
    }

    /**
     * Builds parallel key and value lists, posts them, and reports success only when the reply's
     * status field equals the expected constant.
     */
    inner class IdleTimeTask : AsyncTask<String, Void, Boolean>() {
        /**
         * Keys and values are paired by position, so every add to one list must be matched by an
         * add to the other in the same order.
         */
        internal var keys: ArrayList<String> = ArrayList()
        internal var values: ArrayList<String> = ArrayList()
        /**
         * Records whether this request switched the limit off, so onPostExecute knows which value
         * to store.
         */
        private var sentOff = false

        override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(this@Activity_ConIdle, resources.getString(R.string.str_Loading_dot), true, true)
            mProgressHUD!!.setCancelable(false)

        }

        /**
         * params[0] is the key for the on/off field and params[1] is the flag; the limit is taken
         * from the idletime field as it is when the thread runs.
         */
        override fun doInBackground(vararg params: String): Boolean? {

            val off = StringDecryptor.decrypt("~rt}")

            try {

                    // The user token, access token and VIN are always sent first.
                    keys.add(StringDecryptor.decrypt("usz~"))
                    values.add(UserToken)

                    keys.add(StringDecryptor.decrypt("us{y"))
                    values.add(AccessToken)

                    keys.add(StringDecryptor.decrypt("urzu"))
                    values.add(VinNumber)

                // Case-insensitive, so a flag differing only in case still counts as off.
                val bool = params[1].equals(off, ignoreCase = true)
                sentOff = bool

                // Off sends the off constant and an empty-default limit; on sends the on constant
                // with the chosen idletime.
                if (bool) {
                    keys.add(params[0])
                    values.add(StringDecryptor.decrypt("~rt}"))

                    keys.add(StringDecryptor.decrypt("uytx"))
                    values.add(StringDecryptor.decrypt("}z{"))

                } else {
                    keys.add(params[0])
                    values.add(StringDecryptor.decrypt("~rt|"))

                    keys.add(StringDecryptor.decrypt("uytx"))
                    values.add(idletime)

                }




                // The language setting is sent with the same constant prefixed that the tokens
                // use.
                keys.add(StringDecryptor.decrypt("urrx"))
                values.add(StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.getLANGUAGE(),
                        StringDecryptor.decrypt("}z{")))

                // Posts to the trimmed URL from getIDLE_TIME; a null result falls through to
                // false.
                val helper = PostDataHelper(keys, values, applicationContext)
                val result = helper.postData(mAmberUtils
                        .getIDLE_TIME().trim { it <= ' ' })

                if (result != null) {
                    mAmberUtils.Logcats(StringDecryptor.decrypt("\u007fst"), result)
                    val response = JSONObject(result)
                    // Only this exact status value counts as success; any other reply, a parse
                    // error or any other exception gives false.
                    if (mAmberUtils.hasStringForKey(response, StringDecryptor.decrypt("uszt")) == StringDecryptor.decrypt("u\u007fw{")) {

                     return true
                    }
                }

            } catch (e: Exception) {

            }

            return false
        }

        /**
         * The progress dialog is closed on both outcomes; on failure the screen stays open with
         * nothing saved.
         */
        override fun onPostExecute(resp: Boolean?) {

            if (mProgressHUD!!.isShowing) {
                mProgressHUD!!.dismiss()
            }
            if (resp!!) {

                val editor = settings!!.edit()
                // On off the stored value is the default constant, which the restore code in
                // onCreate treats as off on the next visit.
                editor.putString(mAmberUtils.getSHRD_IDLETIME(), if (sentOff) StringDecryptor.decrypt("}z{") else idletime)
                // commit writes synchronously, so the value is on disk before the caller receives
                // RESULT_OK.
                editor.commit()
                val intent = Intent()
                setResult(Activity.RESULT_OK, intent)
                finish()

            }


        }

    }

    override fun onResume() {
        super.onResume()


    }

    /**
     * Cancels an in-flight request and closes the progress dialog so neither outlives the
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (idle_time != null) {
            if (idle_time!!.status == AsyncTask.Status.RUNNING) {
                idle_time!!.cancel(true)
            }
        }
        if (mProgressHUD != null && mProgressHUD!!.isShowing) {
            mProgressHUD!!.dismiss()
        }

    }

}
