/*
 * Lets the user pick a daily start and end time, send them to a server endpoint and, once the
 * server accepts them, keep them in SharedPreferences and close with RESULT_OK. onCreate picks a
 * theme from stored preferences, inflates the layout, calls initparams to bind views, load
 * credentials and restore the saved times, then animates the screen in. The Save button and
 * img_out_on both fill geostart and geoend and then start IdleTimeTask. That task reads those two
 * fields together with the token fields, posts them, and on success writes the same two fields
 * back to preferences. onDestroy cancels the task and hides its progress dialog.
 */
package com.torvenex.safety

import android.app.Activity
import android.app.TimePickerDialog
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
import android.widget.RelativeLayout
import android.widget.TextView
import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import org.json.JSONObject
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class Activity_ConOut : Activity() {
    private lateinit var txt_outlimit: TextView
    private var txt_save: TextView? = null

    private var tv_start_hours: TextView? = null
    private var tv_start_mins: TextView? = null
    private var tv_end_hours: TextView? = null
    private var tv_end_mins: TextView? = null
    private var img_out_on: ImageView? = null
    private var img_end: ImageView? = null
    private var img_start: ImageView? = null
    private lateinit var txt_mesure: TextView
    private var settings: SharedPreferences? = null
    /**
     * Holds the most recently started task so onDestroy can cancel it. Each click replaces the
     * reference without cancelling a task that is already running.
     */
    private var idle_time: AsyncTask<String, Void, Boolean>? = null
    /**
     * Created in IdleTimeTask.onPreExecute and dismissed either in onPostExecute or in onDestroy.
     */
    private var mProgressHUD: ProgressHUD? = null
    /**
     * These start as a literal and are replaced in initparams with the stored values.
     * doInBackground sends them as the first three posted pairs.
     */
    private var AccessToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var UserToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var VinNumber = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    internal var idletime: String? = null
    internal lateinit var geostart: String
    internal lateinit var geoend: String
    internal var mHour: Int = 0
    internal var mMinute: Int = 0
    internal lateinit var c: Calendar
    internal lateinit var rlt_out: RelativeLayout
    internal lateinit var layout_out_header: RelativeLayout
    internal lateinit var layout_overall: LinearLayout
    /**
     * Save passes this as the task's second parameter. doInBackground compares that parameter with
     * the literal at 245 to choose which times to send.
     */
    private val flag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|")
    val mAmberUtils = AmberUtils()
    /**
     * True on API 19 and below, where the alternate layout aty_conout_k is inflated.
     */
    val isKitKat = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT

    /**
     * The theme is set before super.onCreate and setContentView so that the inflated views use it.
     * A missing key returns the default literal, so the `!!` only sees the stored value or that
     * default.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        settings = getSharedPreferences(mAmberUtils.preferenceName, Context.MODE_PRIVATE)
        when (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!) {
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|") -> setTheme(R.style.Block_Theme)
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f") -> setTheme(R.style.Green_Theme)
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{") -> setTheme(R.style.Pink_Theme)
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz") -> setTheme(R.style.Orange_Theme)
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u") -> setTheme(R.style.Blue_Theme)
            else -> setTheme(R.style.Default_Theme)
        }
        super.onCreate(savedInstanceState)
        if (isKitKat) setContentView(R.layout.aty_conout_k) else setContentView(R.layout.aty_conout)
        // The current time is read once, so both pickers always open at this time rather than at
        // the time already shown.
        c = Calendar.getInstance()
        mHour = c.get(Calendar.HOUR_OF_DAY)
        mMinute = c.get(Calendar.MINUTE)
        // Must run after setContentView, because it calls findViewById. It must also run before
        // the next switch, which uses the lateinit layout_out_header.
        initparams()
        // Uses the same key-to-literal mapping as the theme switch above, so a new theme needs a
        // case in both switches.
        when (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!) {
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|") -> layout_out_header.setBackgroundResource(R.drawable.black_header)
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f") -> layout_out_header.setBackgroundResource(R.drawable.green_header)
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{") -> layout_out_header.setBackgroundResource(R.drawable.pink_header)
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz") -> layout_out_header.setBackgroundResource(R.drawable.orange_header)
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u") -> layout_out_header.setBackgroundResource(R.drawable.blue_header)
            else -> layout_out_header.setBackgroundResource(R.drawable.header_store)
        }
        // Slides layout_overall up from 1400 pixels below its place over 500 ms.
        val animation = TranslateAnimation(0f, 0f, 1400f, 0f)
        animation.duration = 500
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                // The header appears 1000 ms after the slide ends, while img_out_on appears at
                // once. This listener is the only place in this class where either view is made
                // visible.
                Handler().postDelayed({ layout_out_header.visibility = View.VISIBLE }, 1000)
                img_out_on!!.visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

            override fun onAnimationStart(animation: Animation) {

            }
        })

        layout_overall.animation = animation

        txt_save!!.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // The result is the hours, a separator literal, the minutes and a suffix
                        // literal, with each number passed through Formatnumber. This is the same
                        // shape that initparams later splits on the separator.
                        geostart = mAmberUtils.Formatnumber(tv_start_hours!!.text.toString().trim { it <= ' ' }) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~s") + mAmberUtils.Formatnumber(tv_start_mins!!
                                .text.toString()) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wt~")
                        geoend = mAmberUtils.Formatnumber(tv_end_hours!!.text.toString().trim { it <= ' ' }) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~s") + mAmberUtils.Formatnumber(tv_end_mins!!.text.toString().trim { it <= ' ' }) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wt~")
                        // The task reads geostart and geoend, so they must be set before execute
                        // is called, as they are here.
                        idle_time = IdleTimeTask().execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u{~"), flag)

                    }

                })

    }

    /**
     * Loads the credentials, binds every view, restores the saved times and wires the clock and
     * reset buttons. Each token is a literal prefix plus the stored value. Because of that
     * concatenation, a null from getString becomes text instead of throwing.
     */
    internal fun initparams() {
        AccessToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.AMBERAUTHTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        UserToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.USERTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        VinNumber = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.VINNUMBER, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        txt_outlimit = findViewById<View>(R.id.txtlimit_outlimit) as TextView
        txt_save = findViewById<View>(R.id.txt_save_out) as TextView
        rlt_out = findViewById<View>(R.id.rlt_out) as RelativeLayout
        txt_mesure = findViewById<View>(R.id.txtmes_outlimit) as TextView
        layout_out_header = findViewById<View>(R.id.layout_out_header) as RelativeLayout
        layout_overall = findViewById<View>(R.id.layout_overall) as LinearLayout
        img_out_on = findViewById<View>(R.id.img_out_on) as ImageView
        tv_start_hours = findViewById<View>(R.id.tv_start_hours) as TextView
        tv_start_mins = findViewById<View>(R.id.tv_start_mins) as TextView
        tv_end_hours = findViewById<View>(R.id.tv_end_hours) as TextView
        tv_end_mins = findViewById<View>(R.id.tv_end_mins) as TextView
        img_start = findViewById<View>(R.id.img_start) as ImageView
        img_end = findViewById<View>(R.id.img_end) as ImageView
        // The save stores the local times picked on screen, so they are shown as stored.
        try {
            // These read the exact strings that onPostExecute stored. If nothing has been stored
            // yet, both fall back to the same literal default.
            geostart = settings!!.getString(mAmberUtils.SHRD_NOTIFYSTARTTIME, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|{|"))!!
            geoend = settings!!.getString(mAmberUtils.SHRD_NOTIFYENDTIME, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|{|"))!!
        } catch (e: ParseException) {
        }

        try {
            // The separator is compiled as a regex. Index 0 becomes the hours text and index 1
            // becomes everything after the separator, including the suffix added at save time. For
            // example, a stored value of hours, separator, then minutes plus suffix gives
            // starttime[1] as minutes plus suffix.
            val starttime = geostart.split(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~s").toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // If either string has fewer than two parts, the index exception is swallowed and the
            // views keep their layout text. A failure on the start time also skips the end time,
            // because both sit in this same try.
            try {
                tv_start_hours!!.text = starttime[0]
                tv_start_mins!!.text = starttime[1]

                val endtime = geoend.split(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~s").toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                tv_end_hours!!.text = endtime[0]
                tv_end_mins!!.text = endtime[1]
            } catch (e: Exception) {

            }

        } catch (e: Exception) {

        }

        // Sends the fixed schedule literal as the second parameter, so doInBackground takes its
        // schedule branch and posts literal times instead of these fields. The fields are still
        // reset first because onPostExecute stores them.
        img_out_on!!.setOnClickListener {
            geostart = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            geoend = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            idle_time = IdleTimeTask().execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u{~"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}"))
        }

        img_start!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The false argument shows a 12-hour picker, but hourOfDay is still 0–23. For
                // example, picking 3:05 PM gives 15 and 5, and each has a literal appended before
                // Formatnumber. Picking a time only updates the text views; nothing is sent until
                // Save.
                val timePickerDialog = TimePickerDialog(this@Activity_ConOut, 4, TimePickerDialog.OnTimeSetListener { picker, hourOfDay, minute -> tv_start_hours!!.text = mAmberUtils.Formatnumber(hourOfDay.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

                    tv_start_mins!!.text = mAmberUtils.Formatnumber(minute.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

                }, mHour, mMinute, false)
                timePickerDialog.show()
            }
        })

        img_end!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Works the same way as the start picker and also opens at the mHour and mMinute
                // captured in onCreate.
                val timePickerDialog = TimePickerDialog(this@Activity_ConOut, 4, TimePickerDialog.OnTimeSetListener { picker, hourOfDay, minute ->
                    tv_end_hours!!.text = mAmberUtils.Formatnumber(hourOfDay.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

                    tv_end_mins!!.text = mAmberUtils.Formatnumber(minute.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                }, mHour, mMinute, false)
                timePickerDialog.show()
            }
        })

    }

    /**
     * Only a RUNNING task is cancelled, and a PENDING one is left alone. After a cancel, AsyncTask
     * skips onPostExecute, so no preferences are written. Dismissing the HUD here keeps a dialog
     * from outliving the activity window.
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

    /**
     * Prepends two literals to date and parses the result with serverFormat in the time zone named
     * by a literal. It then formats the parsed Date with a second pattern. That second formatter
     * has no time zone set, so its output is in the device's default zone. A null date throws at
     * `date!!` before the try is reached.
     */
    @Throws(ParseException::class)
    fun getCurrentUTC(date: String?): String {
        var dateStartTime = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xwz\u007f") + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + date!!
        val tz = TimeZone.getTimeZone(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z\u007fsy"))
        val serverFormat = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xwz~"))
        serverFormat.timeZone = tz
        var Dateconverter: Date?
        try {
            Dateconverter = serverFormat.parse(dateStartTime)
            dateStartTime = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}tt")).format(Dateconverter)
        } catch (e1: ParseException) {
            // A parse failure does not propagate; the method returns this literal instead.
            dateStartTime = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        }

        return dateStartTime
    }

    /**
     * keys and values are parallel lists, where keys[i] is posted with values[i]. Since an
     * AsyncTask instance runs only once, each instance starts with empty lists.
     */
    internal inner class IdleTimeTask : AsyncTask<String, Void, Boolean>() {
        internal var keys: ArrayList<String> = ArrayList()
        internal var values: ArrayList<String> = ArrayList()

        override fun onPreExecute() {
            // The dialog cannot be cancelled, so it stays up until onPostExecute or onDestroy
            // dismisses it.
            mProgressHUD = ProgressHUD.show(this@Activity_ConOut, this@Activity_ConOut.resources.getString(R.string.str_Loading_dot), true, true)
            mProgressHUD!!.setCancelable(false)
        }

        override fun doInBackground(vararg params: String): Boolean? {

            try {
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                values.add(UserToken)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                values.add(AccessToken)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
                values.add(VinNumber)
            } catch (e: Exception) {
                return false
            }

            // params[0] is the key under which the mode value is sent, and params[1] picks the
            // mode. An empty params array throws at params[1] and returns false.
            var schedule = false
            try {
                schedule = params[1].equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}"), ignoreCase = true)
            } catch (ex: Exception) {
                return false
            }

            val result: String?
            try {
                // The schedule branch sends literal values for mode, start and end. The other
                // branch sends its own mode literal plus the geostart and geoend built by Save.
                if (schedule) {
                    keys.add(params[0])
                    values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}"))
                    keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uytt"))
                    values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uytu"))
                    values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                } else {
                    keys.add(params[0])
                    values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|"))
                    keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uytt"))
                    values.add(geostart)
                    keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uytu"))
                    values.add(geoend)
                }
                // The language pair is added last on both branches.
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))

                val postDataHelper = PostDataHelper(keys, values, applicationContext)
                // A null result skips the JSON check and falls through to return false.
                result = postDataHelper.postData(mAmberUtils.OUTOFHOURS.trim { it <= ' ' })
                if (result != null) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), result)
                    val jObj = JSONObject(result)
                    // Success requires this key's value to equal the literal below. Any other
                    // value, or a body that is not valid JSON, returns false.
                    val response = mAmberUtils.hasStringForKey(jObj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))

                    if (response == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                        return true
                    }
                }
            } catch (ex: Exception) {
                return false
            }

            return false
        }

        override fun onPostExecute(resp: Boolean?) {

            // mProgressHUD was set in onPreExecute, which always runs before this method.
            if (mProgressHUD!!.isShowing) {
                mProgressHUD!!.dismiss()
            }
            // doInBackground returns true or false on every path, so resp is never null here. On
            // false the screen stays open, shows no message and leaves the preferences unchanged.
            if (resp!!) {
                val editor: SharedPreferences.Editor = settings!!.edit()
                // The times stored are those sent, so after the img_out_on path they are the fixed
                // schedule literals. The next onCreate shows them as stored.
                editor.putString(mAmberUtils.SHRD_NOTIFYENDTIME, geoend)
                // commit writes to disk synchronously, so the new times are stored before finish
                // returns control to the caller.
                editor.putString(mAmberUtils.SHRD_NOTIFYSTARTTIME, geostart)
                editor.commit()
                val in_return = Intent()
                // The returned Intent carries no extras, so the caller only learns that the save
                // succeeded.
                setResult(RESULT_OK, in_return)
                finish()
            }

        }
    }

}
