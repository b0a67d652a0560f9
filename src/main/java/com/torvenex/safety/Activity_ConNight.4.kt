package com.torvenex.safety

import android.annotation.SuppressLint
import android.app.Activity
import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.Handler
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class Activity_ConNight : Activity() {
    internal var settings: SharedPreferences? = null
    internal var watch_timeasyntask: AsyncTask<String, Void, Boolean>? = null
    private var zone_setting_task: AsyncTask<String, Void, Boolean>? = null
    private var handler: Handler? = null
    private val mAmberUtils = AmberUtils()
    private var updateTimer: Runnable? = null

    /**
     * commit() rather than apply() so the cleared flag is written to disk before the fatigue task
     * starts.
     */
    @SuppressLint("ApplySharedPref")
    override fun onResume() {
        super.onResume()
        // Runs on every resume, whether or not the parking flag is set.
        zone_setting_task = ZoneSettingsTask(applicationContext)
                .execute()
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xvys") + settings!!.getBoolean(mAmberUtils.shieldparkingflag, false))
        // The parking flag is one-shot: clear it, then start the fatigue timer task
        if (settings!!.getBoolean(mAmberUtils.shieldparkingflag, false)) {
            val ed = settings!!.edit()
            ed.putBoolean(mAmberUtils.shieldparkingflag, false)
            ed.commit()
            if (settings!!.getInt(mAmberUtils.shieldparkinghours, 0) > 0) {
                watch_timeasyntask = FatigueTimeTask()
                        .execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyvy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"), settings!!.getInt(mAmberUtils.shieldparkinghours, 0).toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"), settings!!.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uxqu"), mAmberUtils.gotpassword))
            } else {
                // In this branch the hours value is at most 0, so the fifth argument is that value
                // as text plus the same suffix; only the second argument differs from the branch
                // above.
                watch_timeasyntask = FatigueTimeTask()
                        .execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyvy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"), settings!!.getInt(mAmberUtils.shieldparkinghours, 0).toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"), settings!!.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uxqu"), mAmberUtils.gotpassword))
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (handler != null) {
            // Stops updateTimer from firing while the activity is paused.
            handler!!.removeCallbacks(updateTimer)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (handler != null) {
            handler!!.removeCallbacks(updateTimer)
        }
        if (watch_timeasyntask != null) {
            // Only a running task is cancelled; true interrupts its worker thread, while a pending
            // or finished task is left as is.
            if (watch_timeasyntask!!.status == AsyncTask.Status.RUNNING) {
                watch_timeasyntask!!.cancel(true)
            }
        }
    }
}
