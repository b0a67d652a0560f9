/*
 * Animates the speedometer from the shared static counter Fragment_DasboardNew.i toward the task's
 * speed, reposting itself on mHandler. When it arrives, it shows the exact speed text, sets
 * mStopHandler and reveals llt_time.
 */
package com.torvenex.menu

import android.view.View
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7

// Steps the shown speed by one every 20 ms until it reaches the reported speed
class GetLocationRunnable1(private val task: Fragment_DasboardNew.GetLocationTask) : Runnable {
    override fun run() {
        task.fragment.mAmberUtils.Logcats(ic901dmpd6mavaekekqhjnmqm7("}yz\u007fx"), Fragment_DasboardNew.i.toString() + ic901dmpd6mavaekekqhjnmqm7("}z{"))
        // An empty speed counts as zero, and toInt truncates. For example, with speed "42.7" and
        // i=40 the code shows 40, then 41, then at i=42 falls to the final branch. A non-numeric
        // speed makes parseDouble throw.
        if (!task.fragment.mStopHandler && Fragment_DasboardNew.i < java.lang.Double.parseDouble(task.fragment.mAmberUtils.zeroForEmptyValue(task.speed)).toInt()) {
            task.fragment.speedometer.onSpeedChanged(Fragment_DasboardNew.i.toFloat())

            task.fragment.txt_speed_Value!!.text = Fragment_DasboardNew.i.toString() + ic901dmpd6mavaekekqhjnmqm7("}z{")
            // The repost happens before i++, but the next run comes 20 ms later and sees the new
            // value.
            task.fragment.mHandler.postDelayed(this, 20)
            Fragment_DasboardNew.i++
        } else if (!task.fragment.mStopHandler && Fragment_DasboardNew.i > java.lang.Double.parseDouble(task.fragment.mAmberUtils.zeroForEmptyValue(task.speed)).toInt()) {
            task.fragment.speedometer.onSpeedChanged(Fragment_DasboardNew.i.toFloat())
            task.fragment.txt_speed_Value!!.text = Fragment_DasboardNew.i.toString() + ic901dmpd6mavaekekqhjnmqm7("}z{")
            task.fragment.mHandler.postDelayed(this, 20)
            Fragment_DasboardNew.i--
        } else {
            // The final text is the raw speed string, such as "42.7", not the truncated counter.
            task.fragment.txt_speed_Value!!.text = task.fragment.mAmberUtils.zeroForEmptyValue(task.speed)
            // Setting mStopHandler makes any later run of this runnable, or of any other runnable
            // that checks the same fragment flag, go straight to this branch.
            task.fragment.mStopHandler = true
            task.fragment.speedometer.onSpeedChanged(java.lang.Float.parseFloat(task.fragment.mAmberUtils.zeroForEmptyValue(task.speed)))
            task.fragment.llt_time!!.visibility = View.VISIBLE
        }
    }
}
