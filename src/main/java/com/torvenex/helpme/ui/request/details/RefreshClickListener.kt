/*
 * Handles taps on the refresh control of RequestDetailsActivity. It first disables the control.
 * When isDataConnected reports a connection, it rotates the control, cancels the countdown, calls
 * setupModel and schedules RefreshDelayRunnable one second later. Otherwise it re-enables the
 * control and calls InternetAlert.
 */
package com.torvenex.helpme.ui.request.details

import android.os.Handler
import android.os.Looper
import android.view.View
import com.torvenex.helpme.ui.request.details.RequestDetailsActivity.Companion.mAmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

internal class RefreshClickListener(val host: RequestDetailsActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ztur"))
        // Disabling here blocks repeated taps; ResourceObserver enables the control again once a
        // success or failure arrives.
        if (host._refreshlinear != null) host._refreshlinear!!.isEnabled = false
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zu|{"))
        if (mAmberUtils.isDataConnected(host.applicationContext)) {
            host._refreshlinear!!.startAnimation(host.rotate)
            // Cancelled before reloading; ResourceObserver starts it again through startCountdown
            // only for one status value.
            host.cancelCountdown()
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zu|z"))

            host.setupModel()

            // setupModel runs at once, and setupObserve runs one second later on the main looper
            // through RefreshDelayRunnable.
            Handler(Looper.getMainLooper()).postDelayed(RefreshDelayRunnable(this), 1000)
        } else {
            // With no connection nothing is loaded, so the control is re-enabled right away.
            if (host._refreshlinear != null) host._refreshlinear!!.isEnabled = true
            mAmberUtils.InternetAlert(host)
        }
    }
}
