package com.torvenex.safety

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import java.util.Calendar
import org.json.JSONArray
import org.json.JSONException

class Activity_ConNight : Activity() {

    private var img_new_day: TextView? = null
    internal lateinit var settings: SharedPreferences
    internal var watch_timeasyntask: AsyncTask<String, Void, Boolean>? = null
    private var img_start: ImageView? = null
    private var img_new_end: ImageView? = null
    internal lateinit var rlt_shield: RelativeLayout
    lateinit var layout_watch_header: RelativeLayout

    private var txt2_img_shild_guard_sentry: TextView? = null
    private var watchMode: String = ""
    private var watchstart: String = ""
    private var watchend: String = ""
    private var ModeType: String = ""
    private var Hours: String = ""
    private var SentryModeType: String = ""
    private var ServerStartTime: String = ""
    private var ServerEndTime: String = ""
    private var LockModeType: String = ""
    private var NightModeType: String = ""
    private var DeviceType: String = ""
    lateinit var array: JSONArray
    private var mHour: Int = 0
    private var mMinute: Int = 0
    private var ShieldZoneEnableFlag: String = ""
    private var NightStartDate: String = ""
    private var NightEndDate: String = ""
    private var ShieldZoneCount: String = ""
    private var ActiveZoneCount: String = ""

    private val mAmberUtils = AmberUtils()
    private val isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT

    public override fun onCreate(savedInstanceState: Bundle?) {

        // String literals are stored encrypted and decoded at runtime
        settings = getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
        // The theme has to be set before super.onCreate, or the window is built with the manifest
        // theme instead. Each branch reads the same preference again. Any value that matches none
        // of the five falls back to Default_Theme.
        if (settings.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|"))
            setTheme(R.style.Block_Theme)
        else if (settings.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f"))
            setTheme(R.style.Green_Theme)
        else if (settings.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{"))
            setTheme(R.style.Pink_Theme)
        else if (settings.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz"))
            setTheme(R.style.Orange_Theme)
        else if (settings.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u"))
            setTheme(R.style.Blue_Theme)
        else
            setTheme(R.style.Default_Theme)

        // This call must come after setTheme, as explained above.
        super.onCreate(savedInstanceState)

        // isKitKat is true from API 19 upward, and those devices get the _k variant of the layout.
        if (isKitKat)
            setContentView(R.layout.shield_new_k)
        else
            setContentView(R.layout.shield_new)

        // The views used below, such as the header, rlt_shield and the text views, are touched
        // only after setContentView and this call.
        initparams()

        // The header background follows the same theme value and the same fallback as the setTheme
        // chain above. A new theme needs an entry in both chains.
        if (settings.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|"))
            layout_watch_header.setBackgroundResource(R.drawable.black_header)
        else if (settings.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f"))
            layout_watch_header.setBackgroundResource(R.drawable.green_header)
        else if (settings.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{"))
            layout_watch_header.setBackgroundResource(R.drawable.pink_header)
        else if (settings.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz"))
            layout_watch_header.setBackgroundResource(R.drawable.orange_header)
        else if (settings.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u"))
            layout_watch_header.setBackgroundResource(R.drawable.blue_header)
        else
            layout_watch_header.setBackgroundResource(R.drawable.header_store)

        // flag_type is set to true here but never set back to false in this class. Once one
        // instance takes this path, the flag stays true for later instances.
        if(DeviceType!=q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p~x"))
        {
            rlt_shield.visibility=View.GONE
            flag_type=true
            txt2_img_shild_guard_sentry!!.text=resources.getString(R.string.str_when_ng)
            img_new_day!!.text=resources.getString(R.string.str_Ng_allows)
        }
        /*****get watch mode details   */

        val c = Calendar.getInstance()
        // The time is read once, at creation, and is not refreshed while the screen stays open.
        mHour = c.get(Calendar.HOUR_OF_DAY)
        mMinute = c.get(Calendar.MINUTE)
        var Shield_NightParksArray: String? = settings.getString(mAmberUtils.getSHRD_NightTIMEArray(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xvy{") + Shield_NightParksArray + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~zq}") + Shield_NightParksArray!!.length)

        // A stored string of length 2 or less skips parsing entirely. That covers an empty string
        // and an empty JSON array "[]". In that case every field keeps its initial empty value and
        // nothing is written back to preferences.
        if (Shield_NightParksArray!!.length > 2) {

            // Only the first element of the array is read. A missing key or an empty array throws
            // JSONException before commit, so a partial parse never overwrites the stored values.
            try
            {
                array = JSONArray(Shield_NightParksArray)

                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xvy{") + array)

                watchMode = array.getJSONObject(0).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyqu"))
                // An empty start or end value skips date conversion and uses a fixed fallback
                // string instead.
                if (array.getJSONObject(0).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyv|")).length > 0)
                    watchstart = mAmberUtils.Converstion_datevalue(array.getJSONObject(0).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyv|")))
                else
                    watchstart = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}t{")

                if (array.getJSONObject(0).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyv}")).length > 0)
                    watchend = mAmberUtils.Converstion_datevalue(array.getJSONObject(0).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyv}")))
                else
                    watchend = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}t{")


                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xvyz"))


                ServerStartTime = array.getJSONObject(0).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xqus"))
                // This value is derived from the stored server time together with a field of the
                // first array element, rather than read directly like ServerStartTime.
                ServerEndTime = mAmberUtils.getDate(settings.getString(mAmberUtils.getSERVERTIME(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")), array.getJSONObject(0).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xqur")))

                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xvyy"))

                ModeType = array.getJSONObject(0).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyv~"))
                Hours = array.getJSONObject(0).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyv\u007f"))
                SentryModeType = array.getJSONObject(0).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyvx"))
                LockModeType = array.getJSONObject(0).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyvy"))
                NightModeType = array.getJSONObject(0).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyvz"))
                ShieldZoneEnableFlag = array.getJSONObject(0).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyv{"))
                NightStartDate = array.getJSONObject(0).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zwz}"))
                NightEndDate = array.getJSONObject(0).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zwz~"))
                ShieldZoneCount = array.getJSONObject(0).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyw\u007f"))
                ActiveZoneCount = array.getJSONObject(0).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyw~"))

                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xvy~") + ModeType)


                // All values go through one editor so they are saved together. commit() writes
                // synchronously on the main thread, so the values are on disk before the task
                // below starts.
                val editor = settings.edit()
                editor.putString(mAmberUtils.shield_NightMode, watchMode)
                editor.putString(mAmberUtils.shield_NightModeStartTime, watchstart)
                editor.putString(mAmberUtils.shield_NightModeEndTime, watchend)
                editor.putString(mAmberUtils.shield_NightModeType, ModeType)
                editor.putString(mAmberUtils.shield_Hours, Hours)
                editor.putString(mAmberUtils.shield_SentryModeType, SentryModeType)
                editor.putString(mAmberUtils.shield_LockModeType, LockModeType)
                editor.putString(mAmberUtils.shield_NightModeType, NightModeType)
                editor.putString(mAmberUtils.shieldZoneEnableFlag, ShieldZoneEnableFlag)
                editor.putString(mAmberUtils.shield_NightStartDate, NightStartDate)
                editor.putString(mAmberUtils.shield_NightEndDate, NightEndDate)
                editor.putString(mAmberUtils.shieldZoneCount, ShieldZoneCount)
                editor.putString(mAmberUtils.activeZoneCount, ActiveZoneCount)
                editor.commit()
            }
            catch (e: JSONException) {
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xvy}") + e.message)
            }


        }


        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xvy|") + settings.getBoolean(mAmberUtils.getSHIELDPARKINGFLAG(), false))

        if (settings.getBoolean(mAmberUtils.getSHIELDPARKINGFLAG(), false)) {


            // The flag is cleared before the task is started. This means the task runs once per
            // time the flag is set, even if this activity is created again later.
            settings.edit().putBoolean(mAmberUtils.getSHIELDPARKINGFLAG(), false).commit()


            // The hours count picks which second argument the task gets. Both branches still pass
            // the count, with a suffix appended, as the fifth argument.
            if (settings.getInt(mAmberUtils.getSHIELDPARKINGHOURS(), 0) > 0) {


                watch_timeasyntask = FatigueTimeTask().execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyvy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"), settings.getInt(mAmberUtils.getSHIELDPARKINGHOURS(), 0).toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"), settings.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uxqu"), mAmberUtils.getGOTPASSWORD()))


            } else {


                watch_timeasyntask = FatigueTimeTask().execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyvy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"), settings.getInt(mAmberUtils.getSHIELDPARKINGHOURS(), 0).toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"), settings.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uxqu"), mAmberUtils.getGOTPASSWORD()))

            }
        }

        // This runs after preferences have been updated above, so it sees the values just
        // committed.
        setvalue();

        img_start!!.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                // Both the start and end views open the same guard screen, and only while
                // flag_watch is true. Request code 3 is what identifies that result when it comes
                // back.
                if(flag_watch){
                    val intent = Intent(applicationContext, Activity_ConNightGuard::class.java)
                    startActivityForResult(intent, 3)}

            }
        })
        img_new_end!!.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                if(flag_watch){
                    val intent = Intent(applicationContext, Activity_ConNightGuard::class.java)
                    startActivityForResult(intent, 3)}

            }
        })
    }

    /**
     * These flags live in the companion object, so every instance of this activity shares them.
     * They survive the activity being recreated and are reset only when the process restarts.
     */
    companion object {
        private var flag_type: Boolean = false
        private var flag_watch: Boolean = false
    }

}
