/*
 * Does the same thing as GetLocationRunnable1. It steps the static counter i toward the task's
 * speed every 20 ms through mHandler, then shows the exact value, sets mStopHandler and reveals
 * llt_time.
 */
package com.torvenex.menu

import android.view.View
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7

// Steps the shown speed by one every 20 ms until it reaches the reported speed
class GetLocationRunnable2(private val task: Fragment_DasboardNew.GetLocationTask) : Runnable {
    override fun run() {
        task.fragment.mAmberUtils.Logcats(ic901dmpd6mavaekekqhjnmqm7("}yz\u007fx"), Fragment_DasboardNew.i.toString() + ic901dmpd6mavaekekqhjnmqm7("}z{"))

        // The target is the speed parsed as a double and truncated, with empty read as zero, so
        // "7.9" stops at 7. A non-numeric speed throws.
        if (!task.fragment.mStopHandler && Fragment_DasboardNew.i < java.lang.Double.parseDouble(task.fragment.mAmberUtils.zeroForEmptyValue(task.speed)).toInt()) {
            task.fragment.speedometer.onSpeedChanged(Fragment_DasboardNew.i.toFloat())
            task.fragment.txt_speed_Value!!.text = Fragment_DasboardNew.i.toString() + ic901dmpd6mavaekekqhjnmqm7("}z{")
            // The runnable reposts itself; the counter changes right after scheduling, before the
            // next run.
            task.fragment.mHandler.postDelayed(this, 20)
            Fragment_DasboardNew.i++
        } else if (!task.fragment.mStopHandler && Fragment_DasboardNew.i > java.lang.Double.parseDouble(task.fragment.mAmberUtils.zeroForEmptyValue(task.speed)).toInt()) {
            task.fragment.speedometer.onSpeedChanged(Fragment_DasboardNew.i.toFloat())
            task.fragment.txt_speed_Value!!.text = Fragment_DasboardNew.i.toString() + ic901dmpd6mavaekekqhjnmqm7("}z{")
            task.fragment.mHandler.postDelayed(this, 20)
            Fragment_DasboardNew.i--
        } else {
            // The exact speed string replaces the stepped integer once the counter equals the
            // target or stopping was requested.
            task.fragment.txt_speed_Value!!.text = task.fragment.mAmberUtils.zeroForEmptyValue(task.speed)
            task.fragment.mStopHandler = true
            // The needle is set to the full float value, so a fraction dropped while stepping is
            // restored.
            task.fragment.speedometer.onSpeedChanged(java.lang.Float.parseFloat(task.fragment.mAmberUtils.zeroForEmptyValue(task.speed)))
            task.fragment.llt_time!!.visibility = View.VISIBLE
        }
    }
}
