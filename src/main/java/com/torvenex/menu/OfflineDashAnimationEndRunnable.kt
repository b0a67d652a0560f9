/*
 * Animates Fragment_DasboardNew's speedometer toward a target value by re-posting itself on the
 * fragment's handler. The shared static counter Fragment_DasboardNew.i is read and advanced on
 * each run but never reset here. ParkingFlag picks the source of the target: locationobj in one
 * case, weekObj otherwise. Both branches finish the same way: they set mStopHandler, show the
 * exact target text, and reveal llt_time with timeanimZoomIn.
 */
package com.torvenex.menu

import android.view.View

import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class OfflineDashAnimationEndRunnable(private val listener: OfflineDashAnimationListener) : Runnable {

    // Counts the gauge up by one every 20 ms until the stored value is reached, then shows the final value
    override fun run() {
        if (listener.fragment.ParkingFlag == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
            if (!listener.fragment.mStopHandler && Fragment_DasboardNew.i < listener.fragment.mAmberUtils.zeroForEmptyValue(listener.fragment.mAmberUtils.hasStringForKey(listener.fragment.locationobj!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{ts"))).toDouble()
                .toInt()) {
                listener.fragment.speedometer.onSpeedChanged(Fragment_DasboardNew.i.toFloat())
                listener.fragment.txt_speed_Value!!.text = Fragment_DasboardNew.i.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                // The next run is only queued, so the increment below always happens before it
                // executes on the handler's thread.
                listener.fragment.mHandler.postDelayed(this, 20)
                Fragment_DasboardNew.i++
            } else {
                // Setting mStopHandler sends any run still queued straight to this final branch,
                // so the count cannot resume.
                listener.fragment.mStopHandler = true
                listener.fragment.txt_speed_Value!!.text = listener.fragment.mAmberUtils.zeroForEmptyValue(listener.fragment.mAmberUtils.hasStringForKey(listener.fragment.locationobj!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{ts")))
                // The untruncated target goes to the gauge here, so its needle can end slightly
                // past the last counted integer.
                listener.fragment.speedometer.onSpeedChanged(listener.fragment.mAmberUtils.zeroForEmptyValue(listener.fragment.mAmberUtils.hasStringForKey(listener.fragment.locationobj!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{ts"))).toFloat())
                listener.fragment.llt_time!!.visibility = View.VISIBLE
                listener.fragment.llt_time!!.startAnimation(listener.fragment.timeanimZoomIn)
            }
        } else {
            // Logs the current counter on every run of this branch, including the final one.
            listener.fragment.mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yz\u007fx"), Fragment_DasboardNew.i.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            // Same count-up as above, but the target is read from weekObj; a null weekObj throws
            // through the !!.
            if (!listener.fragment.mStopHandler && Fragment_DasboardNew.i < listener.fragment.mAmberUtils.zeroForEmptyValue(listener.fragment.mAmberUtils.hasStringForKey(listener.fragment.weekObj!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~y"))).toDouble().toInt()) {
                listener.fragment.speedometer.onSpeedChanged(Fragment_DasboardNew.i.toFloat())
                listener.fragment.txt_speed_Value!!.text = Fragment_DasboardNew.i.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                listener.fragment.mHandler.postDelayed(this, 20)
                Fragment_DasboardNew.i++
            } else {
                listener.fragment.mStopHandler = true
                listener.fragment.txt_speed_Value!!.text = listener.fragment.mAmberUtils.zeroForEmptyValue(listener.fragment.mAmberUtils.hasStringForKey(listener.fragment.weekObj!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~y")))
                listener.fragment.speedometer.onSpeedChanged(listener.fragment.mAmberUtils.zeroForEmptyValue(listener.fragment.mAmberUtils.hasStringForKey(listener.fragment.weekObj!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~y"))).toFloat())
                listener.fragment.llt_time!!.visibility = View.VISIBLE
                listener.fragment.llt_time!!.startAnimation(listener.fragment.timeanimZoomIn)
            }
        }
    }
}
