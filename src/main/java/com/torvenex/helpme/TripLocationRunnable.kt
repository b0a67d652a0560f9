/*
 * Sets up the widget's location tracking for a trip and then runs updateTripTask. It calls
 * locationInit on the widget's context, installs a LocationCallback on widget.mLocationCallback,
 * and passes on the stored context. The callback copies each reported fix into the widget's
 * current coordinates and, while the checked provider is enabled, saves them to widget.sharePref.
 */
package com.torvenex.helpme

import android.content.Context
import android.location.LocationManager
import com.torvenex.LogStub
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

/**
 * Keeps only the context, used for the provider check and for updateTripTask; unlike
 * LocationUpdateRunnable, no code is carried.
 */
internal class TripLocationRunnable(private val widget: AppHelpmeWidget, context: Context) : Runnable {
    private val context: Context;

    override fun run() {
        widget.mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zv~}"))
        widget.locationInit(widget.mContext)
        widget.mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zv~|"))
        // Each reported location becomes the widget's current position and is saved to preferences
        widget.mLocationCallback = object : LocationCallback() {
            // Fixes are applied in list order, so the widget ends each batch holding the last
            // location reported.
            override fun onLocationResult(locationResult: LocationResult?) {
                widget.mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zv~\u007f").plus(locationResult?.locations?.size))
                for (location in locationResult!!.locations) {
                    widget.mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zv~~"))

                    widget.currentLat = location.latitude
                    widget.currentLong = location.longitude
                    val locationManager =
                        context.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t\u007f{")) as LocationManager
                    // Preferences are updated only while this provider is enabled; otherwise the
                    // saved strings keep the older fix.
                    if (locationManager.isProviderEnabled(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uux"))) {
                        widget.currentLat = location.latitude
                        widget.currentLong = location.longitude
                        // A null sharePref turns the edit, both puts and the synchronous commit
                        // into no-ops.
                        val shareLocation = widget.sharePref?.edit()
                        shareLocation?.putString(
                            widget.mAmberUtils.HELPME_USER_CURRENT_LAT,
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{").plus(location.latitude)
                        )
                        shareLocation?.putString(
                            widget.mAmberUtils.HELPME_USER_CURRENT_LNG,
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{").plus(location.longitude)
                        )
                        shareLocation?.commit()
                    }
                }
            }
        }
        LogStub.log(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zv~s"))
        // Runs after locationInit and after the callback is in place.
        widget.updateTripTask(context)
    }

    init {
        this.context = context
    }
}
